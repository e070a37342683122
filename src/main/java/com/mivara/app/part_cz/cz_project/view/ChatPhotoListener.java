/*
 * Handles the chat extend menu's photo items: a multi-select album picker and a camera screen
 * started for a result. Album picks arrive in mOnHanlderResultCallback, which copies their paths
 * into photoList, reports the count through onCompressStart and compresses them with ImageUtil,
 * passing compressed paths or a failure to the registered IChatPhotoListener. The camera item only
 * starts CameraVideoActivity with request code CAMERA_VIDEO, so its result returns to the host
 * activity's onActivityResult and not here. uri2path turns a content or file Uri into a
 * file-system path.
 */
package com.mivara.app.part_cz.cz_project.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.mivara.app.yiqi.ui.CameraVideoActivity;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.widgets.galleryfinal.FunctionConfig;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.mivara.app.yiqi.widgets.galleryfinal.model.PhotoInfo;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.ralledor.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatPhotoListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {
    /**
     * Labels, icons and itemIds line up by index: index 0 is the album entry and index 1 the
     * camera entry.
     */
    public String[] strName = {"相册", "拍摄"};
    public int[] itemdrawables = {R.drawable.chat_image, R.drawable.chat_take_photo};
    public static int LOCAL_PHOTO = 1;
    public static int CAMERA_VIDEO = 2;
    private Activity activity;
    /**
     * Built from the static codes when the instance is created, so it holds 1 and 2.
     */
    public int[] itemIds = {LOCAL_PHOTO, CAMERA_VIDEO};
    private File takePhtotFile;
    private String takeFilePath;
    private FunctionConfig config;
    private ArrayList<String> photoList;
    private FunctionConfig.Builder functionConfigBuilder;
    private IChatPhotoListener photoListener;


    public ChatPhotoListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int itemId, View view) {
        // The literals 1 and 2 match LOCAL_PHOTO and CAMERA_VIDEO, and the listener hears the open
        // event before the picker or camera starts.
        if (itemId == 1) {
            if (photoListener != null) {
                photoListener.onGalleryOpen();
            }
            takeImgFromSDCard();
        } else if (itemId == 2) {
            if (photoListener != null) {
                photoListener.onVideoOpen();
            }
            selectPicFromCamera();
        }
    }


    /**
     * 从sd卡选图片
     */
    private void selectPicFromLocal() {
        Intent intent;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        activity.startActivityForResult(intent, LOCAL_PHOTO);
    }

    /**
     * 照相获取图片
     */
    private void selectPicFromCamera() {
        // Without external storage only a toast is shown, so the caller has already received
        // onVideoOpen but gets no further callback.
        if (!EaseCommonUtils.isSdcardExist()) {
            Toast.makeText(activity, "SD卡不存在，不能拍照", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(activity, CameraVideoActivity.class);
        activity.startActivityForResult(intent, CAMERA_VIDEO);
    }

    public String uri2path(Uri uri) {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            // try-with-resources closes the cursor. A null cursor or a missing DATA column throws
            // inside the block and ends in the catch, which returns null. An empty cursor also
            // gives null because moveToFirst fails.
            try (Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null)) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                return cursor.moveToFirst() ? cursor.getString(column_index) : null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file Uri already carries the path; any other scheme returns null.
            return uri.getPath();
        }
        return null;
    }

    public File getTakePhtotFile() {
        return takePhtotFile;
    }

    public void setTakePhtotFile(File takePhtotFile) {
        this.takePhtotFile = takePhtotFile;
    }

    public String getTakeFilePath() {
        return takeFilePath;
    }

    /**
     * 跳转到相册选择照片
     */
    private void takeImgFromSDCard() {
        // The builder is created once and reused, and the limit is applied again on every open, so
        // each pick allows at most five images.
        if (functionConfigBuilder == null) {
            functionConfigBuilder = new FunctionConfig.Builder();
            functionConfigBuilder.setEnableCamera(true);
            functionConfigBuilder.setEnablePreview(true);
        }
        functionConfigBuilder.setMutiSelectMaxSize(5);
        config = functionConfigBuilder.build();
        GalleryFinal.openGalleryMuti(1001, config, mOnHanlderResultCallback);
    }

    /**
     * 返回显示图片路径
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A null or empty selection does nothing, so onCompressStart is not called for it.
            if (resultList != null && resultList.size() != 0) {
                if (photoList == null) {
                    photoList = new ArrayList<>();
                } else {
                    // The list is cleared rather than appended to, so each pick replaces the
                    // previous selection.
                    photoList.clear();
                }
                for (PhotoInfo photoInfo : resultList) {
                    photoList.add(photoInfo.getPhotoPath());
                }
                if (photoListener != null) {
                    // The count is the number of selected paths; for example, picking three images
                    // reports 3 before any compressed path is delivered.
                    photoListener.onCompressStart(photoList.size());
                }
                compressPic();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };


    /**
     * 启动鲁班压缩
     */
    private void compressPic() {
        // The storage permission check runs first, then the whole photoList is compressed.
        // Successes reach getCompressPhoto with the compressed path, and errors reach
        // onCompressError without the error text.
        ImageUtil.verifyStoragePermissions(activity);
        ImageUtil.compressPicWithLuBan(activity, photoList, new ImageUtil.ICompressPicResult() {
            @Override
            public void compressPicSuccess(String compressPicPath) {
                if (photoListener != null) {
                    photoListener.getCompressPhoto(compressPicPath);
                }
            }

            @Override
            public void compressPicError(String e) {
                if (photoListener != null) {
                    photoListener.onCompressError();
                }
            }
        });
    }

    public void setPhotoListener(IChatPhotoListener photoListener) {
        this.photoListener = photoListener;
    }

    public interface IChatPhotoListener {
        /**
         * 图片选择器打开了
         */
        void onGalleryOpen();

        /**
         * 照相机打开了
         */
        void onVideoOpen();

        /**
         * 当开始压缩图片回调
         *
         * @param imageSize 图片个数
         */
        void onCompressStart(int imageSize);

        /**
         * 获取压缩后的图片
         *
         * @param photoPath 压缩后的图片路径
         */
        void getCompressPhoto(String photoPath);

        /**
         * 图片压缩失败
         */
        void onCompressError();
    }
}
