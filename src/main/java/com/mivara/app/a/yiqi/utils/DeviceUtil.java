/*
 * Helpers for external storage paths, file checks, camera capture and stream copying. Storage
 * paths come from the primary external storage root and are null when it is not mounted. The
 * folder and file helpers create whatever is missing. The camera helper hands the capture app a
 * FileProvider content URI to write its photo into.
 */
package com.mivara.app.a.yiqi.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.mivara.app.a.yiqi.model.YqConstants;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 获取设备信息类
 */
public class DeviceUtil {

	/**
	 * 取得外部存储文件的路径
	 */
	public static String getExternalStorageDirectory() {
		return checkExternalStorageDirectory();
	}

	/**
	 * 当外部存储可用时候, 获取外部存储目录, 如果没有,返回null
	 */
	private static String checkExternalStorageDirectory() {
		return hasExternalStotage() ? Environment
				.getExternalStorageDirectory().getPath() : null;
	}

	/**
	 * 判断外部存储是否挂载
	 */
	public static boolean hasExternalStotage() {
		boolean sdCardAvailable = false;
		// Only the read-write MEDIA_MOUNTED state counts, so storage mounted read-only reports
		// false and the path getters return null.
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			sdCardAvailable = true;
		}
		return sdCardAvailable;
	}

	/**
	 * 外部存储/应用目录/images, 外部存储不可用时返回null
	 */
	public static String getObjectsImgFolderPath() {
		String externalStorageDirectory = getExternalStorageDirectory();
		String ret = null;
		if (null != externalStorageDirectory) {
			// Builds <external root>/<YqConstants.APP_VISIBLE_PATH>/images, and getFolderPath
			// creates it if absent.
			File objectsImgFolder = new File(externalStorageDirectory
					+ File.separator + YqConstants.APP_VISIBLE_PATH
					+ File.separator + "images");

			ret = DeviceUtil.getFolderPath(objectsImgFolder);
		}
		return ret;
	}

	/**
	 * 打开相机来进行拍照
	 * 
	 * @param context
	 * @param uriTmpFile
	 * @param requestCode
	 */
	public static void openImageCamera(Activity context, Uri uriTmpFile,
			int requestCode) {
		// If no app handles the capture intent, a message is shown and no result comes
		// back for requestCode.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		try {
			// The raw path of uriTmpFile is turned into a content URI with the authority
			// packageName + ".fileprovider". getUriForFile throws IllegalArgumentException for
			// files outside the provider's configured paths, and only ActivityNotFoundException is
			// caught here.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(uriTmpFile.getPath())));
			// The write grant lets the camera app store its output at the content URI it was
			// given.
			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			intent.putExtra("return-data", true);
			intent.putExtra("outputFormat",
					Bitmap.CompressFormat.JPEG.toString());
			context.startActivityForResult(intent, requestCode);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(context, "未找到可用的相机应用", Toast.LENGTH_SHORT).show();
		}
	}


	/**
	 * 获取文件夹路径，如果不存在就创建出来
	 * 
	 * @param folder
	 */
	public static String getFolderPath(File folder){
		if (!folder.exists()) {
			// The mkdirs result is not checked, so the returned absolute path may name a folder
			// that could not be created.
			folder.mkdirs();
		}
		return folder.getAbsolutePath();
	}

	/**
	 * 检测文件的存在， 不存在的话就创建
	 * 
	 * @param file
	 */
	public static boolean createFileIfNotExist(File file) {
		boolean ret = false;
		if (null != file) {
			if (file.exists()) {
				ret = true;
			} else {
				try {
					// The boolean from createNewFile is ignored. A missing parent directory raises
					// IOException, which makes the method return false, and a null file also
					// returns false.
					file.createNewFile();
					ret = true;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return ret;
	}

	/**
	 * 判断文件是否存在
	 * 
	 * @param path
	 *            文件路径
	 * @return 文件存在返回true 否则返回false
	 */
	public static boolean isFileExist(String path) {
		boolean ret = false;
		// Paths that StringUtil.isEmpty rejects return false before any file system check.
		if(StringUtil.isEmpty(path)) {
			return ret;
		}
		File file  = new File(path);
		if (file != null && file.exists()) {
			ret = true;
		}
		return ret;
	}




	public static void copyStream(InputStream input, OutputStream output)
			throws IOException {
		byte[] buffer = new byte[1024]; // Adjust if you want
		int bytesRead;
		// Copies in 1024-byte chunks until read returns -1. Neither stream is flushed or closed
		// here, so the caller still owns both.
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	}

}
