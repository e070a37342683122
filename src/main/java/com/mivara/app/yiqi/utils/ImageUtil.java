/*
 * Static image helpers. getImagePath turns server-relative paths into full addresses, setImg shows
 * either a Glide-loaded picture or a two-character text avatar, and compressPicWithLuBan runs
 * imageZoom and saveBitmap on a background thread to write downscaled JPEG copies into
 * getImageCacheDir. Other helpers draw a text watermark into a file in place, build photo and
 * thumbnail files, resolve gallery Uris to paths, insert bitmaps into MediaStore and request
 * storage permission.
 */
package com.mivara.app.yiqi.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.mivara.app.yiqi.base.YqConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * 图片工具：头像显示、图片地址拼接、压缩、水印、保存到相册
 */
public class ImageUtil {

    /**
     * 压缩后图片的最长边
     */
    private static final int MAX_SIDE = 1280;
    /**
     * Quality 80 is used for compressed copies and video thumbnails, while watermarking and
     * gallery saves use 100.
     */
    private static final int COMPRESS_QUALITY = 80;

    /**
     * Requested together by verifyStoragePermissions, which checks only the write permission
     * before asking for both.
     */
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 压缩结果回调（在主线程回调，每张图片一次）
     */
    public interface ICompressPicResult {
        /**
         * Receives the absolute path of the new JPEG; results arrive in input order, because one
         * thread handles the paths in sequence and posts in that order.
         */
        void compressPicSuccess(String compressPicPath);

        /**
         * Called instead of success for a failed path, with the exception message or, when that is
         * null, the exception's toString.
         */
        void compressPicError(String error);
    }

    /**
     * 服务器返回的相对路径拼成完整地址；已是完整地址的原样返回
     */
    public static String getImagePath(String path) {
        // Null or empty input returns an empty string rather than the bare server prefix.
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Remote urls, file: uris and absolute local paths are returned unchanged; anything else
        // gets the prefix by plain concatenation, so "img/a.jpg" becomes getShowImageServer() +
        // "img/a.jpg" with no slash added.
        if (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("file:")
                || path.startsWith("/storage") || path.startsWith("/sdcard") || path.startsWith("/data")) {
            return path;
        }
        return YqConstants.getShowImageServer() + path;
    }

    /**
     * 圆形头像：有图片时显示图片，否则显示名字的后两个字
     */
    public static void setCircleImg(Context context, String name, String imagePath, TextView avator, String sex, ImageView imageView) {
        setImg(context, name, imagePath, avator, sex, imageView);
    }

    /**
     * 头像：有图片时显示图片，否则显示名字的后两个字（sex 为 "2" 时按女性颜色）
     */
    public static void setImg(Context context, String name, String imagePath, TextView avator, String sex, ImageView imageView) {
        // Afterwards exactly one of the two views is visible; a null view is simply skipped.
        if (!TextUtils.isEmpty(imagePath)) {
            if (avator != null) {
                avator.setVisibility(View.GONE);
            }
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                Glide.with(context.getApplicationContext()).load(getImagePath(imagePath)).dontAnimate().into(imageView);
            }
        } else {
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            if (avator != null) {
                avator.setVisibility(View.VISIBLE);
                // The trimmed name keeps its last two characters: "ABCD" shows "CD", names of one
                // or two characters show in full, and a null name shows nothing.
                String text = name == null ? "" : name.trim();
                if (text.length() > 2) {
                    text = text.substring(text.length() - 2);
                }
                avator.setText(text);
                avator.setTextColor(Color.WHITE);
                // "2" selects the first colour; any other value, null included, selects the
                // second.
                avator.setBackgroundColor("2".equals(sex) ? 0xFFF08A9C : 0xFF5B9BE6);
            }
        }
    }

    /**
     * 逐张压缩，结果在主线程回调
     */
    public static void compressPicWithLuBan(final Context context, final List<String> paths, final ICompressPicResult result) {
        // One new thread processes all paths one after another, and the handler posts each result
        // back to the main looper. A null paths list throws inside that thread, not in the caller.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            for (final String path : paths) {
                // A failure on one path is reported and the loop moves on, so one unreadable file
                // does not stop the rest.
                try {
                    final String out = compressToCache(context, path);
                    handler.post(() -> result.compressPicSuccess(out));
                } catch (final Exception e) {
                    handler.post(() -> result.compressPicError(e.getMessage() == null ? e.toString() : e.getMessage()));
                }
            }
        }).start();
    }

    private static String compressToCache(Context context, String path) throws IOException {
        Bitmap bitmap = imageZoom(path);
        // A null bitmap from imageZoom becomes an IOException naming the path, which reaches the
        // error callback.
        if (bitmap == null) {
            throw new IOException("无法读取图片：" + path);
        }
        File dir = getImageCacheDir(context, "compress");
        // The file name is the current millisecond time, an underscore, then the original name
        // without its last extension plus ".jpg": "IMG_1.png" becomes "<millis>_IMG_1.jpg".
        File out = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName().replaceAll("\\.\\w+$", "") + ".jpg");
        saveBitmap(bitmap, out.getAbsolutePath(), COMPRESS_QUALITY);
        bitmap.recycle();
        return out.getAbsolutePath();
    }

    /**
     * 按最长边 1280 缩放读取图片，读不出时返回 null
     */
    public static Bitmap imageZoom(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels, so a sample size
        // can be chosen.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // The sample doubles while one more halving would still leave the long side at or above
        // 1280. A 5000-pixel side stops at sample 2 (about 2500), since 5000/4 = 1250 is below
        // 1280. Images with a long side under 2560 keep sample 1.
        while (side / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // The second pass decodes with that sample. For an unreadable file the bounds are -1, the
        // loop never runs, and this decode returns null.
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 以 JPEG 写入文件，失败时返回 false
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, int quality) {
        if (bitmap == null) {
            return false;
        }
        try (OutputStream os = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 在图片左下角写上文字（水印）并写回原文件
     */
    public static void addTextWatermark(String path, String text, int size, int color, boolean recycle) {
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) {
            return;
        }
        // decodeFile gives an immutable bitmap, so a mutable ARGB_8888 copy is made for the Canvas
        // to draw on.
        Bitmap bitmap = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setShadowLayer(2f, 1f, 1f, 0x80000000);
        // The text starts half the text size from the left edge, with its baseline half the text
        // size above the bottom: size 40 on a 1000-pixel-high image draws at x 20, y 980.
        canvas.drawText(text, size / 2f, bitmap.getHeight() - size / 2f, paint);
        // Overwrites the source file at quality 100, always as JPEG whatever the original format
        // was.
        saveBitmap(bitmap, path, 100);
        if (recycle) {
            src.recycle();
            bitmap.recycle();
        }
    }

    public static long getFileSize(File file) {
        return file != null && file.exists() ? file.length() : 0;
    }

    /**
     * 应用缓存下的图片目录（不存在时创建）
     */
    public static File getImageCacheDir(Context context, String name) {
        // getExternalCacheDir returns null when external storage is unavailable, and the internal
        // cache is used instead.
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, name);
        dir.mkdirs();
        return dir;
    }

    /**
     * 拍照文件名：员工 id + 时间
     */
    public static String getPicFileName(String employeeId) {
        // A null employee id gives a name that starts with the underscore.
        return (employeeId == null ? "" : employeeId) + "_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * 生成视频首帧缩略图，返回图片路径；生成失败时返回 null
     */
    public static String getVideoThumbnail(Context context, String videoPath, String videoId) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            // A null thumbnail returns here, before any directory or file is touched.
            return null;
        }
        File dir = getImageCacheDir(context, "video_thumb");
        // Naming by videoId makes repeat calls for one video overwrite the same file; a null id
        // falls back to the current time, which gives a new file on each call.
        File out = new File(dir, "thumb_" + (videoId == null ? System.currentTimeMillis() : videoId) + ".jpg");
        saveBitmap(bitmap, out.getAbsolutePath(), COMPRESS_QUALITY);
        return out.getAbsolutePath();
    }

    /**
     * 相册返回的 Uri 转成文件路径
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // file: Uris carry the path directly; any other Uri is queried through the content
        // resolver for the DATA column.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Returns the DATA value from the first row; no row, a null cursor or any
                // exception ends in null.
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 页面里保存到系统相册，成功返回图片地址（content Uri 文本），失败返回 null
     */
    public static String saveImageToGallery(AppCompatActivity activity, Bitmap bitmap, String name) {
        // The cast to Context selects the Uri-returning overload below instead of calling this
        // method again.
        Uri uri = saveImageToGallery((Context) activity, bitmap, name);
        return uri == null ? null : uri.toString();
    }

    /**
     * 保存到系统相册，成功返回图片 Uri，失败返回 null
     */
    public static Uri saveImageToGallery(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // ".jpg" is appended to name, so callers pass the name without an extension.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // insert creates the MediaStore entry first and returns the Uri to write into; a null Uri
        // means no entry was made.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream os = resolver.openOutputStream(uri)) {
            if (os == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return uri;
    }

    /**
     * 没有存储权限时申请
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Only the write permission is checked. If it is missing, both read and write are
        // requested with request code 1, and the answer arrives in the activity's
        // onRequestPermissionsResult.
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, 1);
        }
    }
}
