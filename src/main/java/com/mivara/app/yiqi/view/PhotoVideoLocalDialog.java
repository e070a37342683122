/*
 * A bottom sheet for choosing existing media from the device: images through GalleryFinal
 * multi-select (request code 1001, results to photoCallBack) or a video through
 * VideoSelectActivity (request code 9). Both items first need the two storage permissions. If
 * either is missing, they are requested with code 1 and an album-permission popup is shown.
 * checkPermissionResult then closes that popup and reports whether the grant succeeded.
 * takePhotoAction can also be called to open DhCamActivity for a capture, forwarding max.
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
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.dhcam.DhCamActivity;
import com.mivara.app.yiqi.utils.video_select.VideoSelectActivity;
import com.mivara.app.yiqi.widgets.galleryfinal.FunctionConfig;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.ralledor.app.R;

/**
 * 从本地选择照片 或 视频
 */
public class PhotoVideoLocalDialog extends Dialog {

    private Activity activity;
    private Uri mTakePhotoUri;
    private FunctionConfig.Builder functionConfigBuilder;
    private String mPhotoTargetFolder;
    private GalleryFinal.OnHanlderResultCallback photoCallBack;//结果回调
    /**
     * Latest explanation popup; replaced on each denied click and dismissed in
     * checkPermissionResult.
     */
    private PermissioPopup permissioPopup;
    /**
     * Stored through setListener.
     */
    private ICameraPermissionCheckListener listener;
    /**
     * Sent to DhCamActivity by takePhotoAction; kept apart from maxSize, which caps the gallery
     * selection.
     */
    private int max;
    private int maxSize;
    /**
     * Only storage permissions, read first and write second; both list items request this same
     * array with the same code, 1.
     */
    private String[] permissionsO = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public void setMax(int max) {
        this.max = max;
    }

    public PhotoVideoLocalDialog(@NonNull Activity context, GalleryFinal.OnHanlderResultCallback photoCallBack, int maxSize) {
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
        View contentView = View.inflate(getContext(), R.layout.dialog_photo_select, null);
        View rlPhotoByCamera = contentView.findViewById(R.id.rl_photobycamer);
        View rlPhotoByGallery = contentView.findViewById(R.id.rl_photobygallery);
        TextView tv_item_one = (TextView) contentView.findViewById(R.id.tv_item_one);
        TextView tv_item_two = (TextView) contentView.findViewById(R.id.tv_item_two);
        // Reuses the two-item layout and relabels its rows as photo and video.
        tv_item_one.setText("照片");
        tv_item_two.setText("视频");

        contentView.findViewById(R.id.button_cancle).setOnClickListener(v -> dismiss());

        //照片
        rlPhotoByCamera.setOnClickListener(v -> {
            // Dismisses first, so the sheet is gone whether the gallery opens or the permission
            // prompt appears.
            dismiss();
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //打开相册
                takeImgFromSDCard(maxSize);
            } else {
                //申请权限
                ActivityCompat.requestPermissions(activity, permissionsO, 1);
                permissioPopup = new PermissioPopup(activity);
                // Uses the album strings perm_xc_*, not the camera strings the other dialogs use.
                permissioPopup.setsConfirm(activity.getResources().getString(R.string.perm_xc_title),activity.getResources().getString(R.string.perm_xc_text)).show();
            }
        });
        //视频
        rlPhotoByGallery.setOnClickListener(v -> {
            dismiss();
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(activity, VideoSelectActivity.class);
                // Request code 9 identifies the chosen video in the host's onActivityResult.
                activity.startActivityForResult(intent, 9);
            } else {
                //申请权限
                ActivityCompat.requestPermissions(activity, permissionsO, 1);
                permissioPopup = new PermissioPopup(activity);
                permissioPopup.setsConfirm(activity.getResources().getString(R.string.perm_xc_title),activity.getResources().getString(R.string.perm_xc_text)).show();
            }
        });
        setContentView(contentView);
    }

    /**
     * Checks the results in order and stops at the first one not granted, with a storage toast and
     * false. An empty array returns true. Because this dialog requests only two permissions, only
     * the first two checks can fire on its own requests.
     */
    public boolean checkPermissionResult(int[] grantResults) {
        if (permissioPopup != null) {
            permissioPopup.dismiss();
        }
        if (grantResults.length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(),"请到设置-权限管理中开启读写权限",Toast.LENGTH_SHORT).show();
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
     * Camera and preview are turned off only when the builder is first created, keeping this sheet
     * to local picks; the limit is refreshed on every call.
     */
    private void takeImgFromSDCard(int max) {
        if (functionConfigBuilder == null) {
            functionConfigBuilder = new FunctionConfig.Builder();
            functionConfigBuilder.setEnableCamera(false);
            functionConfigBuilder.setEnablePreview(false);
        }
        functionConfigBuilder.setMutiSelectMaxSize(max);

        GalleryFinal.openGalleryMuti(1001, functionConfigBuilder.build(),
                photoCallBack);
    }

    public void takePhotoAction() {
        // Without external storage it only shows a toast and starts nothing.
        if (!DeviceUtils.existSDCard()) {
            Toast.makeText(getContext(), "没有SD卡", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(activity.getApplicationContext(), DhCamActivity.class);
        intent.putExtra("userName", DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
        intent.putExtra("max",max);
        // Uses request code 1001, the same code as the gallery pick in this class.
        activity.startActivityForResult(intent, 1001);
    }

    public Uri getmTakePhotoUri() {
        return mTakePhotoUri;
    }

    public void setListener(ICameraPermissionCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Single-method callback that takes a permission array; setListener stores the implementation.
     */
    public interface ICameraPermissionCheckListener {
        void requestCameraPermission(String[] permissionsO);
    }
}
