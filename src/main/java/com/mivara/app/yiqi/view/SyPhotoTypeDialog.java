/*
 * A bottom menu dialog with rows to take a photo, to pick from the gallery, and a third row that
 * calls IcallBack.onRest("OK"). The camera and gallery rows check runtime permissions first. If
 * one is missing, the row requests all three with request code 1, shows a PermissioPopup and
 * records which row asked in pendingGallery. The host activity must pass its permission result to
 * checkPermissionResult to continue. The camera path starts DhCamActivity for result 8898, and the
 * gallery path opens GalleryFinal with request 1001 and photoCallBack.
 */
package com.mivara.app.yiqi.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import cn.finalteam.toolsfinal.DeviceUtils;

import com.mivara.app.home.dialog.PermissioPopup;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.dhcam.DhCamActivity;
import com.mivara.app.yiqi.widgets.galleryfinal.FunctionConfig;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.ralledor.app.R;

/**
 * 拍照等菜单选择的dialog
 */
public class SyPhotoTypeDialog extends Dialog {
    private ICameraPermissionCheckListener listener;
    private Uri mTakePhotoUri;
    private String mPhotoTargetFolder;
    private GalleryFinal.OnHanlderResultCallback photoCallBack;
    private FunctionConfig.Builder functionConfigBuilder;
    private Activity activity;
    private int maxSize;
    /**
     * The layout is chosen once, in initView during construction, so setShowPhoto afterwards does
     * not change the rows shown.
     */
    private int showPhoto=0;//为1时使用不含图库的布局
    private String location="50";
    private String comp = "";
    private PermissioPopup permissioPopup;
    /**
     * Set by the row that triggered the permission request and read in checkPermissionResult: true
     * for the gallery, false for the camera.
     */
    private boolean pendingGallery;
    IcallBack icallBack;

    /**
     * checkPermissionResult reads grant results by this order: camera, read, then write.
     */
    private String[] permissionsO = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public SyPhotoTypeDialog(Activity context, IcallBack icallBack, int maxSize) {
        super(context, R.style.MyDialog);
        activity = context;
        this.icallBack = icallBack;
        this.maxSize = maxSize;
        initView();

        // Makes the dialog full width, sits it at the bottom of the screen and dims what lies
        // behind it to 40%.
        final Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            lp.dimAmount = 0.4f;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(lp);
        }

    }

    public SyPhotoTypeDialog(Activity context, IcallBack icallBack,int showPhoto, int maxSize) {
        super(context, R.style.MyDialog);
        activity = context;
        this.icallBack = icallBack;
        this.showPhoto=showPhoto;
        this.maxSize = maxSize;
        initView();

        final Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            lp.dimAmount = 0.4f;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(lp);
        }

    }

    public void setPhotoCallBack(GalleryFinal.OnHanlderResultCallback callback) {
        photoCallBack = callback;
    }

    @Override
    public void show() {
        super.show();
        setCanceledOnTouchOutside(true);
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }
    public  void setShowPhoto(int showPhoto){
        this.showPhoto=showPhoto;
    }

    public void setComp(String comp) {
        this.comp = comp;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    private void initView() {
        View v = View.inflate(getContext(), R.layout.dialog_syphoto_select, null);
        if(showPhoto==1){
            v = View.inflate(getContext(), R.layout.dialog_syphoto_select_nophoto, null);
        }
        View xjRl = v.findViewById(R.id.rl_photobycamer);
        View xcRl = v.findViewById(R.id.rl_photobygallery);
        Log.e("[INFO:CONSOLE", "handler: "+showPhoto );
        View rl_jtphoto = v.findViewById(R.id.rl_jtphoto);
        v.findViewById(R.id.button_cancle).setOnClickListener(view -> dismiss());
        xjRl.setOnClickListener(view -> {
            this.dismiss();
            // The camera needs all three permissions; the gallery row below checks only the two
            // storage ones.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                takePhotoAction();
            } else {
                // The result for request code 1 arrives in the activity, not in this dialog.
                ActivityCompat.requestPermissions(activity, permissionsO, 1);
                permissioPopup = new PermissioPopup(activity);
                pendingGallery = false;
                permissioPopup.setsConfirm(activity.getResources().getString(R.string.perm_xj_title),activity.getResources().getString(R.string.perm_xj_text)).show();
            }

        });
        xcRl.setOnClickListener(view -> {
            this.dismiss();
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                takeImgFromSDCard(maxSize);
            } else {
                ActivityCompat.requestPermissions(activity, permissionsO, 1);
                permissioPopup = new PermissioPopup(activity);
                pendingGallery = true;
                permissioPopup.setsConfirm(activity.getResources().getString(R.string.perm_xc_title),activity.getResources().getString(R.string.perm_xc_text)).show();

            }

        });
        rl_jtphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SyPhotoTypeDialog.this.dismiss();
                if(icallBack!=null){
                    icallBack.onRest("OK");
                }
            }
        });

        setContentView(v);
    }

    private void takeImgFromSDCard(int maxSize) {

        // The builder is created once and reused; only the selection limit is refreshed on each
        // call.
        if (functionConfigBuilder == null) {
            functionConfigBuilder = new FunctionConfig.Builder();
            functionConfigBuilder.setEnableCamera(true);
            functionConfigBuilder.setEnablePreview(true);
        }
        functionConfigBuilder.setMutiSelectMaxSize(maxSize);
        GalleryFinal.openGalleryMuti(1001, functionConfigBuilder.build(), photoCallBack);


    }

    public void takePhotoAction() {
        if (!DeviceUtils.existSDCard()) {
            Toast.makeText(getContext(), "没有SD卡", Toast.LENGTH_SHORT).show();
            return;
        }

        // The camera screen receives the selection limit and the employee name from DbManager.
        Intent intent = new Intent(activity.getApplicationContext(), DhCamActivity.class);
        intent.putExtra("max", maxSize);
        intent.putExtra("userName", DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
        activity.startActivityForResult(intent, 8898);
    }

    public void checkPermissionResult(int[] grantResults) {
        if (permissioPopup != null)
            permissioPopup.dismiss();
        // Only the first denied permission is reported. An empty grantResults array falls through
        // to the else branch and opens the camera or the gallery, whichever row requested it.
        if (!pendingGallery && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(), "请到设置-权限管理中开启相机权限", Toast.LENGTH_SHORT).show();

        } else if (grantResults.length > 1 && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(), "请到设置-权限管理中开启读写权限", Toast.LENGTH_SHORT).show();
        } else if (grantResults.length > 2 && grantResults[2] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(), "请到设置-权限管理中开启读写权限", Toast.LENGTH_SHORT).show();

        } else if (pendingGallery) {
            takeImgFromSDCard(maxSize);
        } else {
            takePhotoAction();

        }

    }

    public Uri getmTakePhotoUri() {
        return mTakePhotoUri;
    }

    public void setListener(ICameraPermissionCheckListener listener) {
        this.listener = listener;
    }

    public interface ICameraPermissionCheckListener {
        void requestCameraPermission(String[] permission);
    }

    public interface IcallBack{
        void onRest(String s);
    }

}
