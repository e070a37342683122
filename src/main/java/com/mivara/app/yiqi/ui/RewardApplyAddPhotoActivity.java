/*
 * Shows a sheet pinned to the bottom of the screen, one third of the screen tall, where the user
 * either takes a photo with a camera app or picks an image through a content chooser. The chosen
 * file path goes back to the calling activity. onClick builds the outgoing intent and picks the
 * request code. onActivityResult turns the returned data into a path, puts it under the extra
 * "imageName" with RESULT_OK and finishes. On API 23 and later, onCreate asks for runtime
 * permissions, and onRequestPermissionsResult sets the flag bool, which gates both buttons.
 * imageName is shared between onClick and onActivityResult and is kept across recreation through
 * the saved instance state.
 */
package com.mivara.app.yiqi.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mivara.app.yiqi.utils.DeviceUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 奖品申请界面下边拍照上传窗口
 */

public class RewardApplyAddPhotoActivity extends Activity implements
        OnClickListener {

    /**
     * Static, so it keeps the last measured height beyond one instance; initView overwrites it
     * each time it runs.
     */
    private static int screenHeight;// 屏幕高度
    private Button button_cancle;// 取消按钮
    private RelativeLayout rl_photobycamer;// 照相功能
    private RelativeLayout rl_photobygallery;// 照片上传功能
    /**
     * A bare file name (timestamp plus ".jpeg"), not a full path; the camera result branch joins
     * it to imageViewPath.
     */
    private String imageName;//拍照图片名称
    private static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    private static final int PHOTO_REQUEST_CUT = 3;// 结果
    /**
     * Codes 4 and 5 split the gallery pick by platform: 4 on KitKat (API 19) and later, 5 before
     * it. onClick chooses one, and onActivityResult resolves the returned URI differently for
     * each.
     */
    private static final int LOAD_PICTURE_KITKAK = 4;
    private static final int LOAD_PICTURE = 5;

    /**
     * Camera photos are written into this directory; initFile creates it when the screen opens.
     */
    private String imageViewPath = "/sdcard/ralledor/photo";// 图片在SD卡上上传的路径

    /**
     * Holds the most recent outgoing request intent; the LOAD_PICTURE result branch reuses this
     * same object to carry the result extra.
     */
    Intent intent;

    /**
     * Assigned in onCreate; the overridden finish dereferences it, so finish relies on onCreate
     * having run.
     */
    RewardApplyAddPhotoActivity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending photo name when the system recreated this activity while the camera
        // app was in front; without it the camera branch would build a path ending in "null".
        if (savedInstanceState != null) {
            imageName = savedInstanceState.getString("imageName");
        }

        // Android requires the window feature to be requested before setContentView and throws if
        // the order is reversed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_reward_apply_photo);

        context = this;

        // checkSelfPermission and requestPermissions exist on Activity only from API 23, where
        // runtime permissions begin; on older releases bool simply stays true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            insertDummyContactWrapper();
        }

        // The window size and folder setup do not wait for the permission answer, which arrives
        // later in onRequestPermissionsResult.
        initView();
        initFile();
    }

    /**
     * 初始化图片存放地址
     */
    private void initFile() {

        File file = new File(imageViewPath);

        // mkdirs also creates missing parent folders; its boolean result is not checked.
        if (!file.exists()) {
            file.mkdirs();// create a folder
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {

        screenHeight = this.getWindow().getWindowManager().getDefaultDisplay()
                .getHeight();// 屏幕高度

        LayoutParams layout = this.getWindow().getAttributes();// 设置属性
        layout.width = LayoutParams.FILL_PARENT;
        layout.gravity = Gravity.BOTTOM;// 放在底部
        // setAttributes below is what applies these values to the window; a 1920-pixel screen
        // gives a 640-pixel sheet.
        layout.height = screenHeight / 3;// 窗口高为屏幕的三分之一
        this.getWindow().setAttributes(layout);

        // ~initiate views
        button_cancle = (Button) this.findViewById(R.id.button_cancle);
        rl_photobycamer = (RelativeLayout) this
                .findViewById(R.id.rl_photobycamer);
        rl_photobygallery = (RelativeLayout) this
                .findViewById(R.id.rl_photobygallery);
        // ~set listeners
        button_cancle.setOnClickListener(this);
        rl_photobycamer.setOnClickListener(this);
        rl_photobygallery.setOnClickListener(this);

        // Integer division: a 640-pixel sheet gives a cancel button 106 pixels tall (640 / 6 =
        // 106.67, truncated).
        int height = layout.height / 6;
        button_cancle.setHeight(height);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore it if the activity is recreated before the camera result
        // arrives.
        outState.putString("imageName", imageName);
    }

    @Override
    public void finish() {
        super.finish();

        // Runs after super.finish so the exit animation replaces the default transition; the
        // cancel button and each result branch close the sheet through here.
        context.overridePendingTransition(0, R.anim.dialog_phone_exit);
    }

    /**
     * 用当前时间给取得的图片命名
     */
    private String getNowTime() {
        // Pattern MMddHHmmssSS gives month, day, hours, minutes and seconds, then milliseconds
        // padded to at least two digits, so names are 12 or 13 digits long and carry no year.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmssSS");
        return dateFormat.format(date);
    }

    /**
     * Permission gate: it starts true and is set false only by onRequestPermissionsResult when
     * camera or either storage permission is denied.
     */
    private Boolean bool = true;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.button_cancle:// 取消
                this.finish();
                break;
            case R.id.rl_photobycamer:// 用照相机上传
                // A fresh name is made for each attempt, so repeated taps write new files unless
                // two taps fall in the same millisecond.
                if (bool) {
                    imageName = getNowTime() + ".jpeg";
                    intent = new Intent(
                            android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    // The target file is handed to DeviceUtil.putCameraOutput together with the
                    // intent before launch; the result branch ignores the returned data and
                    // rebuilds the path from imageName.
                    DeviceUtil.putCameraOutput(this, intent, new File(imageViewPath, imageName));
                    startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
                }else {
                    Toast.makeText(RewardApplyAddPhotoActivity.this,"您需要开启权限！",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_photobygallery:// 用相册上传
                if (bool) {
                    imageName = getNowTime() + ".jpeg";
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        startActivityForResult(intent, LOAD_PICTURE_KITKAK);
                    } else {
                        startActivityForResult(intent, LOAD_PICTURE);
                    }
                }else {
                    Toast.makeText(RewardApplyAddPhotoActivity.this,"您需要开启权限！",Toast.LENGTH_SHORT).show();
                }

                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed requests skip every branch without setting a result, so the sheet
        // stays open.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                case PHOTO_REQUEST_TAKEPHOTO:// 当选择拍照时调用
                    Intent intent = new Intent();
                    // Returns the full path: the photo folder, a "/" and the stored name.
                    intent.putExtra("imageName", imageViewPath + "/" + imageName);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;

                case PHOTO_REQUEST_GALLERY:// 当选择从本地获取图片时
                    // 做非空判断，下同
                    if (data != null) {
                        Uri uri_kitkat = data.getData();
                        String[] filePathColumns = {MediaStore.Images.Media.DATA};
                        Cursor c = managedQuery(uri_kitkat, filePathColumns, null, null, null);
                        int columnIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        c.moveToFirst();

                        String imgPath = c.getString(columnIndex);
                        Intent intent2 = new Intent();
                        intent2.putExtra("imageName", imgPath);
                        setResult(RESULT_OK, intent2);
                        if (c != null) {
                            c.close();
                        }
                        finish();
                    }
                    break;
                case PHOTO_REQUEST_CUT:// 返回的结果
                    Intent intent_cut = new Intent();
                    intent_cut.putExtra("imageName", imageName);
                    setResult(RESULT_OK, intent_cut);
                    finish();
                    break;

                case LOAD_PICTURE_KITKAK:
                    // ImageUtil.getPath turns the picked URI into a file path, and its result is
                    // passed back unchanged.
                    String path = ImageUtil.getPath(this, data.getData());

                    Intent intent3 = new Intent();
                    intent3.putExtra("imageName", path);
                    setResult(RESULT_OK, intent3);
                    finish();

                    break;

                case LOAD_PICTURE:
                    if (data != null) {
                        Uri uri = data.getData();
                        String[] filePathColumns = {MediaStore.Images.Media.DATA};
                        // Reads the DATA column from the first row of the query on the returned
                        // URI and returns it as the path.
                        Cursor c = getContentResolver().query(uri, filePathColumns, null, null, null);
                        c.moveToFirst();
                        String imgPath = c.getString(c.getColumnIndex(filePathColumns[0]));
                        // The request intent built in onClick is reused as the result intent.
                        this.intent.putExtra("imageName", imgPath);
                        setResult(RESULT_OK, this.intent);

                        if (c != null) {
                            c.close();
                        }
                        finish();
                    }
                    break;

                default:
                    break;

            }
        }

    }

    // 申请权限所需常量
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

    /**
     * 申请运行所需权限
     */
    private void insertDummyContactWrapper() {
        // Every permission not yet granted goes into permissionsList. permissionsNeeded gets a
        // label only when addPermission returns false, and both branches below send the same
        // request, so those labels do not change what is asked.
        List<String> permissionsNeeded = new ArrayList<String>();

        final List<String> permissionsList = new ArrayList<String>();
        // Example: if only camera and coarse location are already granted, the list ends as
        // RECORD_AUDIO, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE, and one dialog asks for
        // those three.
        if (!addPermission(permissionsList, android.Manifest.permission.CAMERA)) {
            permissionsNeeded.add("Camera");
        }
        if (!addPermission(permissionsList, android.Manifest.permission.RECORD_AUDIO)) {
            permissionsNeeded.add("Record Audio");
        }
        if (!addPermission(permissionsList, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissionsNeeded.add("Read Contacts");
        }
        if (!addPermission(permissionsList, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionsNeeded.add("Write Contacts");
        }
        if (!addPermission(permissionsList, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            permissionsNeeded.add("COARSE LOCATION");
        }

        // An empty list means all five are granted, so no dialog appears and bool keeps its
        // initial true.
        if (permissionsList.size() > 0) {
            if (permissionsNeeded.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            } else {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            }
        }
    }

    /**
     * Adds the permission to the list when it is not granted. Returns false only for a permission
     * that is not granted and for which the system says no rationale should be shown. Returns true
     * for a granted permission or one that needs a rationale.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:
                // The three permissions the buttons depend on start as granted, so any left out of
                // the request because they were already granted still count. The real results then
                // overwrite them, and audio and location results never affect bool. Example:
                // camera granted but read storage denied gives bool false; empty result arrays
                // from an interrupted request leave all three granted and give true.
                Map<String, Integer> perms = new HashMap<>();
                // Initialize the map with the required permissions
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Fill with actual results from user
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // All Permissions Granted
                    bool = true;
                } else {
                    bool = false;
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
