/*
 * Gathers file and camera helpers: it finds the external storage root, builds and creates the
 * app's image folder under it, launches a camera app that writes its photo into a given file, and
 * checks, creates or copies files. getObjectsImgFolderPath depends on getExternalStorageDirectory,
 * which returns null when storage is not mounted. openImageCamera goes through putCameraOutput to
 * hand the target file to the camera.
 */
package com.mivara.app.yiqi.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.mivara.app.yiqi.base.YqConstants;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DeviceUtil {

	public static String getExternalStorageDirectory() {
		return checkExternalStorageDirectory();
	}
   
	private static String checkExternalStorageDirectory() {
		// Only the MEDIA_MOUNTED state counts; read-only or unmounted storage gives null here, and
		// callers must handle it.
		if (hasExternalStotage()) {
			return Environment.getExternalStorageDirectory().getPath();
		}
		return null;
	}

	public static boolean hasExternalStotage() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	/**
	 * 获取图片存放的目录
	 * 
	 * @return
	 */
	public static String getObjectsImgFolderPath() {
		String storagePath = getExternalStorageDirectory();
		String imgFolderPath = null;
		// With storage unmounted this returns null and no folder is made; otherwise the images
		// folder under APP_VISIBLE_PATH is created if needed.
		if (storagePath != null) {
			imgFolderPath = getFolderPath(new File(storagePath
					+ File.separator + YqConstants.APP_VISIBLE_PATH
					+ File.separator + "images"));
		}
		return imgFolderPath;
	}

	/**
	 * Hands the camera app a content Uri for file, through the app's FileProvider, and leave to
	 * write it; another app can't be given a file:// Uri.
	 */
	public static void putCameraOutput(Context context, Intent intent, File file) {
		intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
	}

	public static void openImageCamera(Activity activity, Uri mUri,
			int requestCode) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		try {
			// Only mUri's path is used, as a file path on this device; the camera writes there
			// through the FileProvider content Uri.
			putCameraOutput(activity, intent, new File(mUri.getPath()));
			intent.putExtra("return-data", true);
			intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
			// If no app handles the intent, a message is shown and no result ever arrives for
			// requestCode.
			activity.startActivityForResult(intent, requestCode);// 采用ForResult打开
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(activity, "未找到可用的相机应用", Toast.LENGTH_SHORT).show();
		}
	}

	public static String getFolderPath(File file) {
		// Creates any missing parent folders as well; the path is returned whether or not creation
		// succeeded.
		if (!file.exists()) {
			file.mkdirs();
		}
		return file.getAbsolutePath();
	}

	/**
	 * 如果文件不存在,创建文件
	 * 
	 * @return true 如果文件已经存在或者创建成功
	 */
	public static boolean createFileIfNotExist(File file) {
		if (file == null) {
			return false;
		}
		if (file.exists()) {
			return true;
		}
		try {
			file.createNewFile();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 文件是否存在
	 * 
	 * @param path
	 *            文件路径
	 * @return
	 */
	public static boolean isFileExist(String path) {
		if (StringUtil.isEmpty(path)) {
			return false;
		}
		File tagFile = new File(path);
		if (tagFile.exists()) {
			return true;
		}
		return false;
	}

	/**
	 * Copies in 1024-byte blocks until read returns -1. Neither stream is closed or flushed here,
	 * so the caller keeps ownership of both.
	 */
	public static void copyStream(InputStream in, OutputStream out)
			throws IOException {
		byte[] buf = new byte[1024];
		int count;
		while ((count = in.read(buf)) != -1) {
			out.write(buf, 0, count);
		}
	}
}
