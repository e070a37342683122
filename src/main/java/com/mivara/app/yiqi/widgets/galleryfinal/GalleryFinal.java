/*
 * Opens the system image picker from the top activity and returns the chosen images as PhotoInfo
 * objects through a callback tagged with the caller's request code. openGalleryMuti checks the
 * config, stores config, callback and request code in static fields, and adds a headless
 * PickFragment. The fragment launches the picker; in onActivityResult it collects the returned
 * URIs, copies content URIs into the photo folder, reads image sizes and reports success or
 * failure. A new call replaces the static callback and removes any earlier fragment, so only the
 * latest pick reports.
 */
package com.mivara.app.yiqi.widgets.galleryfinal;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mivara.app.yiqi.base.ActivityManager;
import com.mivara.app.yiqi.widgets.galleryfinal.model.PhotoInfo;
import com.mivara.app.yiqi.widgets.galleryfinal.utils.ILogger;
import com.mivara.app.yiqi.widgets.galleryfinal.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册选图：在当前页面打开系统相册（可多选），把选中的图片复制到拍照目录，
 * 按请求码回调 OnHanlderResultCallback
 */
public class GalleryFinal {

    /**
     * Set by init, or created with the default folder on the first getCoreConfig call.
     */
    private static CoreConfig mCoreConfig;
    /**
     * PickFragment reads this when launching the picker and when capping results, so it is set
     * before the fragment is added.
     */
    private static FunctionConfig mCurrentFunctionConfig;
    /**
     * Cleared as soon as a result arrives, so each stored callback fires at most once.
     */
    private static OnHanlderResultCallback mCallback;
    private static int mRequestCode;

    private static final String FRAGMENT_TAG = "gallery_final_pick";

    public static void init(CoreConfig coreConfig) {
        mCoreConfig = coreConfig;
    }

    public static CoreConfig getCoreConfig() {
        if (mCoreConfig == null) {
            mCoreConfig = new CoreConfig();
        }
        return mCoreConfig;
    }

    public static FunctionConfig getFunctionConfig() {
        return mCurrentFunctionConfig;
    }

    /**
     * 多选图片，最多 config 中的张数
     */
    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        // Failure is reported right away with the caller's request code, and nothing is opened.
        if (config == null || config.getMaxSize() <= 0) {
            if (callback != null) {
                callback.onHanlderFailure(requestCode, "请配置选择图片数量");
            }
            return;
        }
        Activity activity = ActivityManager.getInstance().getTopActivity();
        // A FragmentActivity is needed to host the fragment; having no activity on top also ends
        // here, since null fails instanceof.
        if (!(activity instanceof FragmentActivity)) {
            if (callback != null) {
                callback.onHanlderFailure(requestCode, "无法打开相册");
            }
            return;
        }
        mCurrentFunctionConfig = config;
        mCallback = callback;
        mRequestCode = requestCode;
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        // A leftover fragment from an unfinished pick is removed first so it cannot deliver a
        // second result; commitNow keeps this removal ahead of the add.
        Fragment old = fragmentActivity.getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (old != null) {
            fragmentActivity.getSupportFragmentManager().beginTransaction().remove(old).commitNowAllowingStateLoss();
        }
        // The transaction runs immediately, so the fragment's onCreate, which launches the picker,
        // can run before this method returns.
        fragmentActivity.getSupportFragmentManager().beginTransaction()
                .add(new PickFragment(), FRAGMENT_TAG).commitNowAllowingStateLoss();
    }

    /**
     * 选图结果回调
     */
    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    /**
     * 无界面的 Fragment：打开系统相册并接收结果
     */
    public static class PickFragment extends Fragment {

        /**
         * Request code used only between this fragment and the picker activity.
         */
        private static final int PICK_CODE = 0x6A1;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // After a recreation the picker was already launched, so it is not launched a second
            // time.
            if (savedInstanceState != null) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Multiple selection is requested only when more than one image is allowed; the
            // returned list is still capped below.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mCurrentFunctionConfig.getMaxSize() > 1);
            startActivityForResult(intent, PICK_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != PICK_CODE) {
                return;
            }
            // The callback and code are copied to locals and the static callback is cleared first,
            // and the fragment removes itself whatever the outcome.
            OnHanlderResultCallback callback = mCallback;
            int code = mRequestCode;
            mCallback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) {
                return;
            }
            // Cancelling, or getting no data, is reported as a failure with the stored request
            // code.
            if (resultCode != Activity.RESULT_OK || data == null) {
                callback.onHanlderFailure(code, "取消选择");
                return;
            }
            List<Uri> uris = new ArrayList<>();
            // Multiple picks arrive as ClipData, while a single pick may come only through
            // getData.
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            List<PhotoInfo> list = new ArrayList<>();
            for (Uri uri : uris) {
                // Stops once the configured maximum of converted images is reached; URIs that fail
                // to convert do not count toward it.
                if (list.size() >= mCurrentFunctionConfig.getMaxSize()) {
                    break;
                }
                PhotoInfo info = toPhotoInfo(uri);
                if (info != null) {
                    list.add(info);
                }
            }
            // If every URI failed to convert, the result is a failure rather than an empty
            // success.
            if (list.isEmpty()) {
                callback.onHanlderFailure(code, "没有选中图片");
            } else {
                callback.onHanlderSuccess(code, list);
            }
        }

        /**
         * file 地址直接使用，content 地址复制到拍照目录
         */
        private PhotoInfo toPhotoInfo(Uri uri) {
            String path;
            // File URIs are used in place; any other scheme is read through the content resolver
            // and copied to a local file.
            if ("file".equals(uri.getScheme())) {
                path = uri.getPath();
            } else {
                File folder = getCoreConfig().getTakePhotoFolder();
                // Falls back to the app's cache directory when the photo folder is missing and
                // cannot be created.
                if (!folder.exists() && !folder.mkdirs()) {
                    folder = requireContext().getCacheDir();
                }
                // The time plus a random number from getRandom(100, 999) makes name clashes
                // unlikely between images copied in the same millisecond.
                File file = new File(folder, "IMG_pick_" + System.currentTimeMillis() + "_" + Utils.getRandom(100, 999) + ".jpg");
                try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    // openInputStream may return null, which drops this image.
                    if (in == null) {
                        return null;
                    }
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                } catch (Exception e) {
                    // Any read or write failure drops this image from the result instead of
                    // failing the whole pick.
                    ILogger.e(e);
                    return null;
                }
                path = file.getAbsolutePath();
            }
            PhotoInfo info = new PhotoInfo();
            info.setPhotoId(Utils.getRandom(10000, 99999));
            info.setPhotoPath(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads the dimensions without loading pixels; if the file cannot
            // be decoded, outWidth and outHeight are -1.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            info.setWidth(options.outWidth);
            info.setHeight(options.outHeight);
            return info;
        }
    }
}
