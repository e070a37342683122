/*
 * A bottom sheet with four sources: pick images from the gallery, pick a local video, take a photo
 * with the system camera, or record a video. Gallery picks go through GalleryFinal with request
 * code 1001 and report to photoCallBack. The other three are started as activities for result on
 * the host Activity, with codes 9, 1001 and ChatPhotoListener.CAMERA_VIDEO. The two camera paths
 * first check runtime permissions and, if any is missing, request them with code 1 or 2 and show
 * an explanation popup. The check methods then take the grant results, close the popup and report
 * the outcome. For a system-camera photo, mTakePhotoUri keeps the target file so the host can find
 * the picture once the capture returns.
 */
package com.mivara.app.yiqi.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import cn.finalteam.toolsfinal.DateUtils;
import cn.finalteam.toolsfinal.DeviceUtils;
import cn.finalteam.toolsfinal.StringUtils;
import cn.finalteam.toolsfinal.io.FileUtils;

import com.mivara.app.home.dialog.PermissioPopup;
import com.mivara.app.part_cz.cz_project.view.ChatPhotoListener;
import com.mivara.app.yiqi.ui.CameraVideoActivity;
import com.mivara.app.yiqi.utils.DeviceUtil;
import com.mivara.app.yiqi.utils.video_select.VideoSelectActivity;
import com.mivara.app.yiqi.widgets.galleryfinal.FunctionConfig;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.mivara.app.yiqi.widgets.galleryfinal.utils.ILogger;
import com.ralledor.app.R;

import java.io.File;
import java.util.Date;

/**
 * 选择图片、选择视频、拍照或录制视频的弹框
 */
public class PhotoVideoDialog extends Dialog {

    private Activity activity;
    /**
     * Set just before the system camera is launched; getmTakePhotoUri exposes it to the host.
     */
    private Uri mTakePhotoUri;
    /**
     * Created lazily on the first gallery pick and reused after that; only its max size is
     * refreshed on each call.
     */
    private FunctionConfig.Builder functionConfigBuilder;
    /**
     * When null or empty, takePhotoAction falls back to the take-photo folder from GalleryFinal's
     * core config.
     */
    private String mPhotoTargetFolder;
    private GalleryFinal.OnHanlderResultCallback photoCallBack;//结果回调
    private PermissioPopup permissioPopup;
    /**
     * Read when the gallery item is clicked, so a value set through setMaxSize after construction
     * still takes effect.
     */
    private int maxSize;//最多选择图片个数
    /**
     * Index order camera, read storage, write storage, which is the order checkPermissionResult
     * expects.
     */
    private String[] permissionsO = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Index order camera, audio, read storage, write storage, which is the order
     * checkPermissionResultVideo expects.
     */
    private String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public PhotoVideoDialog(@NonNull Activity context, GalleryFinal.OnHanlderResultCallback photoCallBack, int maxSize) {
        super(context, R.style.MyDialog);
        this.activity = context;
        this.photoCallBack = photoCallBack;
        this.maxSize = maxSize;
        initView();
        Window window = this.getWindow();
        if (null != window) {
            // Makes the window full width and as tall as its content, pins it to the bottom and
            // dims what lies behind it to 0.4.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            layoutParams.dimAmount = 0.4f;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void show() {
        super.show();
        this.setCanceledOnTouchOutside(true);
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    private void initView() {
        View contentView = View.inflate(getContext(), R.layout.dialog_photo_video_select, null);
        View tvOne = contentView.findViewById(R.id.tv_one);
        View tvTwo = contentView.findViewById(R.id.tv_two);
        View tv_three = contentView.findViewById(R.id.tv_three);
        View tv_four = contentView.findViewById(R.id.tv_four);
        View tv_cacle = contentView.findViewById(R.id.tv_cacle);

        //从手机里面选择
        tvOne.setOnClickListener(v -> {
            dismiss();
            // The gallery pick runs without a permission check here, unlike the two camera items.
            takeImgFromSDCard(maxSize);
        });

        //选择本地视频
        tvTwo.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(activity, VideoSelectActivity.class);
            // Request code 9 identifies the local-video result in the host's onActivityResult.
            activity.startActivityForResult(intent, 9);
        });

        //相机
        tv_three.setOnClickListener(v -> {
            dismiss();
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //开启相机
                takePhotoAction();
            } else {
                // Request code 1 marks the photo-camera permission request.
                ActivityCompat.requestPermissions(activity, permissionsO, 1);
                permissioPopup = new PermissioPopup(activity);
                permissioPopup.setsConfirm(activity.getResources().getString(R.string.perm_xj_title),activity.getResources().getString(R.string.perm_xj_text)).show();
            }
        });

        //相机录制视频
        tv_four.setOnClickListener(v -> {
            dismiss();
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(activity, CameraVideoActivity.class);
                activity.startActivityForResult(intent, ChatPhotoListener.CAMERA_VIDEO);
            } else {
                // In this branch the popup is shown before the system request, and request code 2
                // marks the video path.
                permissioPopup = new PermissioPopup(activity);
                permissioPopup.setsConfirm(activity.getResources().getString(R.string.perm_xj_title),activity.getResources().getString(R.string.perm_xj_text)).show();
                ActivityCompat.requestPermissions(activity, permissions, 2);
            }
        });

        //取消
        tv_cacle.setOnClickListener(v -> dismiss());
        setContentView(contentView);
    }

    private void takeImgFromSDCard(int max) {
        // Camera and preview are switched on only when the builder is first created; the cap is
        // applied on every call. Example: setMaxSize(3) and then a click opens the gallery with a
        // limit of 3.
        if (functionConfigBuilder == null) {
            functionConfigBuilder = new FunctionConfig.Builder();
            functionConfigBuilder.setEnableCamera(true);
            functionConfigBuilder.setEnablePreview(true);
        }
        functionConfigBuilder.setMutiSelectMaxSize(max);

        // Selected images reach photoCallBack rather than the host's onActivityResult.
        GalleryFinal.openGalleryMuti(1001, functionConfigBuilder.build(),
                photoCallBack);
    }

    public void takePhotoAction() {
        // Without external storage it only shows a toast and returns, so mTakePhotoUri keeps its
        // previous value.
        if (!DeviceUtils.existSDCard()) {
            Toast.makeText(getContext(), "没有SD卡", Toast.LENGTH_SHORT).show();
            return;
        }
        File takePhotoFolder = null;
        if (StringUtils.isEmpty(mPhotoTargetFolder)) {
            takePhotoFolder = GalleryFinal.getCoreConfig().getTakePhotoFolder();
        } else {
            takePhotoFolder = new File(mPhotoTargetFolder);
        }

        // Creating the folder must succeed before anything is launched; on failure it only logs
        // and no camera opens.
        boolean isCreateSuccess = FileUtils.mkdirs(takePhotoFolder);
        // The name is "IMG", then a 14-digit timestamp down to the second, then ".jpg", so two
        // shots taken in the same second get the same name.
        String fileName = "IMG" + DateUtils.format(new Date(), "yyyyMMddHHmmss")
                + ".jpg";
        File toFile = new File(takePhotoFolder, fileName);
        if (isCreateSuccess) {
            // Stored before launch so the host can read the file after the camera returns, since
            // the dialog itself is already dismissed.
            mTakePhotoUri = Uri.fromFile(toFile);
            Intent takePhotoIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            DeviceUtil.putCameraOutput(activity, takePhotoIntent, toFile);
            // Uses the same request code 1001 as the gallery pick.
            activity.startActivityForResult(takePhotoIntent,
                    1001);
        } else {
            ILogger.e("create file failure");
        }
    }

    public Uri getmTakePhotoUri() {
        return mTakePhotoUri;
    }

    /**
     * Reads the results in permissionsO order and stops at the first one not granted, showing a
     * toast and returning false. An empty array returns true. Example: {GRANTED, GRANTED, DENIED}
     * fails at index 2 and shows the storage toast.
     */
    public boolean checkPermissionResult(int[] grantResults) {
        if (permissioPopup != null) {
            permissioPopup.dismiss();
        }
        if (grantResults.length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(),"请到设置-权限管理中开启相机权限",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (grantResults.length > 1
                && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(),"请到设置-权限管理中开启读写权限",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (grantResults.length > 2
                && grantResults[2] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(),"请到设置-权限管理中开启读写权限",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Same walk over the four video permissions: index 0 camera, index 1 audio, indexes 2 and 3
     * storage. Any denial returns false after its toast.
     */
    public boolean checkPermissionResultVideo(int[] grantResults) {
        if (permissioPopup != null) {
            permissioPopup.dismiss();
        }
        if (grantResults.length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(),"请到设置-权限管理中开启相机权限",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (grantResults.length > 1
                && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(),"请到设置-权限管理中开启录音权限",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (grantResults.length > 2
                && grantResults[2] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(),"请到设置-权限管理中开启读写权限",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (grantResults.length > 3
                && grantResults[3] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(),"请到设置-权限管理中开启读写权限",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
