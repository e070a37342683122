/*
 * Bottom-sheet dialog that lets the user either take one photo or pick several from the gallery.
 * Each option dismisses the dialog and, if its runtime permissions are already granted, starts the
 * action at once. Otherwise it requests them and shows a PermissioPopup, and the host later passes
 * the grant results to checkPermissionResult (camera) or checkPermissionResult2 (gallery) to
 * finish the action. Camera shots go to a timestamped file whose Uri is kept for getmTakePhotoUri,
 * and both paths start their work with request code 1001.
 */
package com.mivara.app.yiqi.view;

import android.Manifest;
import android.annotation.SuppressLint;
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

import androidx.core.app.ActivityCompat;

import cn.finalteam.toolsfinal.DateUtils;
import cn.finalteam.toolsfinal.DeviceUtils;
import cn.finalteam.toolsfinal.StringUtils;
import cn.finalteam.toolsfinal.io.FileUtils;

import com.mivara.app.home.dialog.PermissioPopup;
import com.mivara.app.home.tools.DhTools;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.dhcam.DhCamActivity;
import com.mivara.app.yiqi.utils.DeviceUtil;
import com.mivara.app.yiqi.widgets.galleryfinal.FunctionConfig;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.mivara.app.yiqi.widgets.galleryfinal.utils.ILogger;
import com.ralledor.app.R;

import java.io.File;
import java.util.Date;

/**
 * 拍照选择对话框
 */

public class NewPhotoTypeDialog extends Dialog {

    /**
     * Built lazily on the first gallery open and reused afterwards, so its camera and preview
     * flags are set once while the max-selection size is refreshed on every call.
     */
    private FunctionConfig.Builder functionConfigBuilder;
    private String mPhotoTargetFolder;
    /**
     * Set only after the photo folder is created successfully, so it stays null until a shot is
     * started, and afterwards holds the latest shot's file.
     */
    private Uri mTakePhotoUri ;
    private Activity activity ;
    private int maxSize;
    private GalleryFinal.OnHanlderResultCallback photoCallBack;
    private PermissioPopup permissioPopup;
    /**
     * Index order (camera, read, write) is the order checkPermissionResult assumes when it reads
     * grantResults.
     */
    private String[] permissionsO = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private ICameraPermissionCheckListener listener;

    /**
     * True by default, which routes takePhotoAction to DhCamActivity instead of the system camera
     * intent.
     */
    private boolean isSy = true;
    /**
     * initView runs first because it calls setContentView, and the window is then stretched to
     * full width, pinned to the bottom and dimmed to 0.4 behind.
     */
    public NewPhotoTypeDialog(Activity context, GalleryFinal.OnHanlderResultCallback callback, int maxSize) {
        super(context, R.style.MyDialog);
        this.activity = context;
        this.photoCallBack=callback;
        this.maxSize = maxSize;
        initView();
        // 设置Dialog的显示位置
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
            params.dimAmount = 0.4f;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(params);
        }
    }

    @Override
    public void show() {
        // Cancel-on-outside-touch is reapplied on every show, after the dialog is visible.
        super.show();
        setCanceledOnTouchOutside(true);
    }

    /**
     * Read when the next picker or camera activity starts, so changing it does not affect one that
     * is already open.
     */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void isSy(boolean sy) {
        isSy = sy;
    }

    private void initView() {
        //1.加载布局文件
        View view = View.inflate(getContext(), R.layout.dialog_photo_select, null);
        //2.给布局上得控件，设置必要的处理（初始化值，设置点击）
        //获取到控件
        View rl_photobycamer = view.findViewById(R.id.rl_photobycamer);
        View rl_photobygallery = view.findViewById(R.id.rl_photobygallery);
        View button_cancle = view.findViewById(R.id.button_cancle);
        button_cancle.setOnClickListener(v -> {
            dismiss();
        });
        //设置点击事件
        rl_photobycamer.setOnClickListener(v -> {
            // The dialog closes before the permission check, so a denied request leaves no dialog
            // to come back to.
            dismiss();
            if (ActivityCompat.checkSelfPermission(getContext(),Manifest.permission.CAMERA)==PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getContext(),Manifest.permission.READ_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED){
                takePhotoAction();
            }else {
                // Request code 1 asks for all three entries of permissionsO even if only one is
                // missing.
                ActivityCompat.requestPermissions(activity,permissionsO,1);
                permissioPopup = new PermissioPopup(activity);
                permissioPopup.setsConfirm(activity.getResources().getString(R.string.perm_phone_title2),
                        activity.getResources().getString(R.string.perm_phone_text2)).show();
            }
        });
        rl_photobygallery.setOnClickListener(v -> {
            dismiss();
            if (ActivityCompat.checkSelfPermission(getContext(),Manifest.permission.READ_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED){
                takeImgFromSDCard(maxSize);
            }else {
                // The gallery path uses its own permission set and code 1111, and its results
                // belong in checkPermissionResult2.
                ActivityCompat.requestPermissions(activity, DhTools.ClpPermissions,1111);
                permissioPopup = new PermissioPopup(activity);
                permissioPopup.setsConfirm(activity.getResources().getString(R.string.perm_xc_title),
                        activity.getResources().getString(R.string.perm_xc_text)).show();}

        });


        //3.给dialog设置布局

        setContentView(view);
    }


    private void takeImgFromSDCard(int max) {
        if (functionConfigBuilder == null) {
            functionConfigBuilder = new FunctionConfig.Builder();
            functionConfigBuilder.setEnableCamera(true);
            functionConfigBuilder.setEnablePreview(true);
        }
        // For example, maxSize 9 lets the multi-select picker return up to nine images to
        // photoCallBack.
        functionConfigBuilder.setMutiSelectMaxSize(max);
        GalleryFinal.openGalleryMuti(1001, functionConfigBuilder.build(), photoCallBack);
    }

    @SuppressLint("WrongConstant")
    public void takePhotoAction() {
        // Without external storage there is nowhere to write the shot, so the method only shows a
        // toast and returns.
        if (!DeviceUtils.existSDCard()) {
            Toast.makeText(getContext(),"没有SD卡",Toast.LENGTH_SHORT).show();
            return;
        }
        File takePhotoDir;
        // An empty target folder falls back to the take-photo folder from the GalleryFinal core
        // configuration.
        if (StringUtils.isEmpty(mPhotoTargetFolder)) {
            takePhotoDir = GalleryFinal.getCoreConfig().getTakePhotoFolder();
        } else {
            takePhotoDir = new File(mPhotoTargetFolder);
        }
        boolean mkdirs = FileUtils.mkdirs(takePhotoDir);
        // The name carries a second-resolution timestamp (yyyyMMddHHmmss, 14 digits), so two shots
        // started in the same second get the same path.
        File tamFile = new File(takePhotoDir, "IMG_waterMask_take_" + DateUtils.format(new Date(), "yyyyMMddHHmmss") + ".jpg");
        // When FileUtils.mkdirs reports failure, only an error is logged, nothing is started and
        // mTakePhotoUri keeps its previous value.
        if (mkdirs) {
            mTakePhotoUri = Uri.fromFile(tamFile); // 传递路径
            // With isSy false the system capture intent is used, and DeviceUtil.putCameraOutput
            // attaches tamFile as its output before launch.
            if(!isSy){
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                DeviceUtil.putCameraOutput(activity, openCameraIntent, tamFile);
                activity.startActivityForResult(openCameraIntent, 1001);

            }else {
                // The custom camera gets the target path, maxSize and the current employee's name
                // as extras, and writes to the same file that mTakePhotoUri points to.
                Intent intent = new Intent(activity.getApplicationContext(), DhCamActivity.class);
                intent.putExtra("url",tamFile.getAbsolutePath());
                intent.putExtra("max", maxSize);
                intent.putExtra("userName", DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
                activity.startActivityForResult(intent, 1001);
            }

        } else {
            ILogger.e("create file failure");
        }
    }

    /**
     * Checks results in permissionsO order and toasts for the first denied entry. An empty array
     * falls through to takePhotoAction, and any popup is dismissed first.
     */
    public void checkPermissionResult(int[] grantResults) {
        if (permissioPopup != null) {
            permissioPopup.dismiss();
        }
        if (grantResults.length>0&&grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(),"请到设置-权限管理中开启相机权限",Toast.LENGTH_SHORT).show();
        } else if (grantResults.length>1&&grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(),"请到设置-权限管理中开启读写权限",Toast.LENGTH_SHORT).show();
        } else if (grantResults.length>2&&grantResults[2] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(),"请到设置-权限管理中开启读写权限",Toast.LENGTH_SHORT).show();
        } else {
            takePhotoAction();
        }
    }

    public void checkPermissionResult2(int[] grantResults) {
        if (permissioPopup != null) {
            permissioPopup.dismiss();
        }
        // Uses the same index checks and messages as checkPermissionResult, but a full grant opens
        // the gallery with the current maxSize.
        if (grantResults.length>0&&grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(),"请到设置-权限管理中开启相机权限",Toast.LENGTH_SHORT).show();
        } else if (grantResults.length>1&&grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(),"请到设置-权限管理中开启读写权限",Toast.LENGTH_SHORT).show();
        } else if (grantResults.length>2&&grantResults[2] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(),"请到设置-权限管理中开启读写权限",Toast.LENGTH_SHORT).show();
        } else {
            takeImgFromSDCard(maxSize);
        }
    }
    /**
     * Returns the Uri of the most recently started shot, or null if none has started.
     */
    public Uri getmTakePhotoUri() {
        return mTakePhotoUri;
    }

    /**
     * Callback type with one method that receives the permissions to request.
     */
    public interface ICameraPermissionCheckListener {
        void requestCameraPermission(String[] permissions);
    }

    public void setListener(ICameraPermissionCheckListener listener) {
        this.listener = listener;
    }
}
