/*
 * A bottom-anchored dialog with two actions: taking a photo or recording a video, each started as
 * an activity for result on the host Activity. Each click closes the dialog and then checks
 * runtime permissions. If every needed permission is granted, it opens DhCamActivity (request code
 * 1002) or CameraVideoActivity (ChatPhotoListener.CAMERA_VIDEO). Otherwise it requests the
 * permissions with code 4 or 5 and shows an explanation popup. checkPermissionResult and
 * checkPermissionResultVideo take the grant results of those requests, close that popup and report
 * whether everything was granted.
 */
package com.mivara.app.yiqi.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import cn.finalteam.toolsfinal.DeviceUtils;

import com.mivara.app.home.dialog.PermissioPopup;
import com.mivara.app.part_cz.cz_project.view.ChatPhotoListener;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.dhcam.DhCamActivity;
import com.mivara.app.yiqi.ui.CameraVideoActivity;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.ralledor.app.R;

/**
 * 点击 只有 拍照 和 拍视频
 */
public class PhotoVideoCameraDialog extends Dialog {

    /**
     * Host Activity that receives both the startActivityForResult results and the permission
     * results, so the dialog itself never sees them.
     */
    private Activity activity;
    private Uri mTakePhotoUri;
    private String mPhotoTargetFolder;
    private GalleryFinal.OnHanlderResultCallback photoCallBack;//结果回调
    /**
     * Holds the latest explanation popup; a new one is created on each denied click, and the two
     * check methods dismiss it.
     */
    private PermissioPopup permissioPopup;
    /**
     * Sent to DhCamActivity as the "max" extra; stays 0 until setMax is called.
     */
    private int max;
    /**
     * Order matters: checkPermissionResult reads the grant results by index as 0 camera, 1 read
     * storage, 2 write storage.
     */
    private String[] permissionsO = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Order matches checkPermissionResultVideo: 0 camera, 1 record audio, 2 read storage, 3 write
     * storage.
     */
    private String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public PhotoVideoCameraDialog(@NonNull Activity context, GalleryFinal.OnHanlderResultCallback photoCallBack) {
        super(context, R.style.MyDialog);
        this.activity = context;
        this.photoCallBack = photoCallBack;
        // Builds and sets the content view before the window is adjusted below.
        initView();
        Window window = this.getWindow();
        if (null != window) {
            // Makes the window full width and as tall as its content, pins it to the bottom edge
            // and dims what lies behind it to 0.4.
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
        // Applied on every show, so a tap outside the sheet cancels it.
        this.setCanceledOnTouchOutside(true);
    }

    private void initView() {
        View contentView = View.inflate(getContext(), R.layout.dialog_photo_select, null);
        View rlPhotoByCamera = contentView.findViewById(R.id.rl_photobycamer);
        View rlPhotoByGallery = contentView.findViewById(R.id.rl_photobygallery);
        TextView tv_item_one = (TextView) contentView.findViewById(R.id.tv_item_one);
        TextView tv_item_two = (TextView) contentView.findViewById(R.id.tv_item_two);
        tv_item_one.setText("拍照");
        tv_item_two.setText("拍视频");
        contentView.findViewById(R.id.button_cancle).setOnClickListener(v -> dismiss());

        //相机
        rlPhotoByCamera.setOnClickListener(v -> {
            // Dismisses first, so the sheet is gone whether the camera opens or the permission
            // prompt appears.
            dismiss();
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //开启相机
                takePhotoAction();
            } else {
                // Request code 4 marks the photo path; the popup is shown alongside the system
                // prompt to explain the request.
                ActivityCompat.requestPermissions(activity, permissionsO, 4);
                permissioPopup = new PermissioPopup(activity);
                permissioPopup.setsConfirm(activity.getResources().getString(R.string.perm_xj_title),activity.getResources().getString(R.string.perm_xj_text)).show();
            }
        });
        //拍视频
        rlPhotoByGallery.setOnClickListener(v -> {
            dismiss();
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Needs camera, microphone and storage permissions, a larger set than the photo
                // path.
                activity.startActivityForResult(new Intent(activity, CameraVideoActivity.class), ChatPhotoListener.CAMERA_VIDEO);
            } else {
                // Request code 5 marks the video path, whose results map to
                // checkPermissionResultVideo.
                ActivityCompat.requestPermissions(activity, permissions, 5);
                permissioPopup = new PermissioPopup(activity);
                permissioPopup.setsConfirm(activity.getResources().getString(R.string.perm_xj_title),activity.getResources().getString(R.string.perm_xj_text)).show();
            }
        });
        setContentView(contentView);
    }

    public void takePhotoAction() {
        // Without external storage it only shows a toast and starts nothing.
        if (!DeviceUtils.existSDCard()) {
            Toast.makeText(getContext(), "没有SD卡", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(activity.getApplicationContext(), DhCamActivity.class);
        // Passes the employee name from DbManager's employee info as the "userName" extra,
        // together with the current max.
        intent.putExtra("userName", DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
        intent.putExtra("max",max);
        activity.startActivityForResult(intent, 1002);
    }

    public Uri getmTakePhotoUri() {
        return mTakePhotoUri;
    }

    /**
     * Walks the results in permissionsO order and stops at the first one not granted, showing a
     * toast for that permission and returning false. An empty array passes every length guard and
     * returns true. Example: {GRANTED, DENIED, GRANTED} passes index 0, fails at index 1, shows
     * the storage toast and returns false.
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
     * Works like checkPermissionResult over the four video permissions. Index 1 is record audio,
     * so a denial there shows the audio toast; indexes 2 and 3 both show the storage toast.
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
