/*
 * Captures and uploads a face photo: on start it asks the presenter for the stored picture and
 * shows it, or a default icon when there is none. The first shutter tap only checks camera and
 * storage permissions and opens a CameraPreview inside the circular layout; later taps capture a
 * frame, which the camera listener shows for review with reset and commit actions. Commit writes
 * the bitmap as a JPEG into the image cache and passes the file to the presenter, whose callbacks
 * close the loading dialogs. The flags isFirstIn, hasPermissions and resume decide when the
 * preview is started or restarted.
 */
package com.mivara.app.part_oa.oa_attendance.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mivara.app.home.dialog.PermissioPopup;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_attendance.dialog.UploadFacePicLoading;
import com.mivara.app.part_oa.oa_attendance.net.iview.IPreCameraView;
import com.mivara.app.part_oa.oa_attendance.net.persent.PreCameraPersent;
import com.mivara.app.part_oa.oa_attendance.widget.CameraPreview;
import com.mivara.app.part_oa.oa_attendance.widget.CircleCameraLayout;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PreCameraActivity extends MBaseActivity<IPreCameraView, PreCameraPersent> implements IPreCameraView {
    /**
     * Used by both the first permission request and the retry from the denial dialog;
     * onRequestPermissionsResult ignores results carrying any other code.
     */
    private static final int PERMIUSS_SERIES_REQ_CODE = 5;

    @BindView(R.id.iv_emp_face)
    CustomCircleImageView ivEmpFace;
    @BindView(R.id.rootLayout)
    CircleCameraLayout rootLayout;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_take_photo)
    ImageView ivTakePhoto;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;

    private String[] mPermissions = {Manifest.permission.CAMERA};
    /**
     * Set on the first shutter tap and after a granted request; onResume restarts the preview only
     * while it is true.
     */
    private boolean hasPermissions;
    /**
     * Last captured frame; commit does nothing while it is null.
     */
    private Bitmap curBitmap;

    private UploadFacePicLoading facePicLoading;
    /**
     * Becomes true once onResume has scheduled a restart and is never reset; after that,
     * startCamera also calls rootLayout.startView() when it creates a new preview.
     */
    private boolean resume = false;
    private PermissioPopup permissioPopup;
    /**
     * True until the first shutter tap, which opens the camera instead of capturing.
     */
    private boolean isFirstIn = true;
    @BindView(R.id.phone_bg)
    ImageView phoneBg;

    private CameraPreview cameraPreview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_pre_camera;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_scrlzp);
        // The loading indicator started here is closed by getFacePic.
        showLoading();
        persenter.queryFacePic();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cameraPreview != null) {
            cameraPreview.stopPreView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only after the camera was requested once, permission is held, and the review
        // panel is hidden, so a captured photo under review stays on screen without a live preview
        // behind it.
        if (!isFirstIn && hasPermissions && llCheck.getVisibility() != View.VISIBLE) {
            if (cameraPreview != null) {
                // The restart runs 500 ms later, which is why cameraPreview is checked again
                // inside the callback.
                cameraPreview.postDelayed(() -> {
                    if (cameraPreview != null) {
                        cameraPreview.startPreview();
                    }
                }, 500);
            }
            resume = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraPreview != null) {
            cameraPreview.releaseCamera();
        }
        if (rootLayout != null) {
            rootLayout.release();
        }
    }

    @Override
    protected PreCameraPersent oncreatPersenter() {
        return new PreCameraPersent();
    }


    private void startCamera() {
        // Switches to capture mode: stored face hidden, review panel gone, shutter, camera frame
        // and phone background shown.
        ivEmpFace.setVisibility(View.INVISIBLE);
        llCheck.setVisibility(View.GONE);
        ivTakePhoto.setVisibility(View.VISIBLE);
        rootLayout.setVisibility(View.VISIBLE);
        phoneBg.setVisibility(View.VISIBLE);
        // The preview is created once and reused; later calls, such as from reset, only restart
        // it.
        if (cameraPreview == null) {
            cameraPreview = new CameraPreview(PreCameraActivity.this);

            rootLayout.removeAllViews();
            rootLayout.setCameraPreview(cameraPreview);
            // On the usual first open with permission already granted, hasPermissions is true and
            // resume is false, so startView() is skipped.
            if (!hasPermissions || resume) {
                rootLayout.startView();
            }
            // On success the listener switches to review mode and keeps the frame in curBitmap for
            // commit; each view is null-checked in case the bound fields have already been
            // cleared.
            cameraPreview.setCameraListener(bitmap -> {
                if (bitmap != null) {
                    if (rootLayout != null) rootLayout.setVisibility(View.INVISIBLE);
                    if (ivEmpFace != null) ivEmpFace.setImageBitmap(bitmap);
                    if (ivTakePhoto != null) ivTakePhoto.setVisibility(View.GONE);
                    if (phoneBg != null) phoneBg.setVisibility(View.GONE);
                    if (llCheck != null) llCheck.setVisibility(View.VISIBLE);
                    if (ivEmpFace != null) ivEmpFace.setVisibility(View.VISIBLE);
                    curBitmap = bitmap;
                    Toast.makeText(this, "拍照成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "拍照失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            cameraPreview.startPreview();
        }
    }


    @OnClick({R.id.msgActionBarBoxBack, R.id.tv_reset, R.id.tv_commit, R.id.iv_take_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.tv_reset:
                startCamera();
                break;
            case R.id.tv_commit:
                // With no captured bitmap the tap is ignored.
                if (curBitmap != null) {
                    try {
                        // The upload dialog is shown before saving so that a save failure in the
                        // catch can dismiss it again.
                        showUploadLoading();
                        File file = saveFile(curBitmap);
                        persenter.uploadFacePicFile(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (facePicLoading != null && facePicLoading.isShowing()) {
                            facePicLoading.dismiss();
                        }
                        Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.iv_take_photo:
                // Example: first tap with permission granted opens the preview; the second tap
                // calls captureImage, and the result arrives in the camera listener. If permission
                // is missing, the camera starts from onRequestPermissionsResult instead.
                if (isFirstIn) {
                    isFirstIn = false;
                    hasPermissions = hasPermission();
                    if (hasPermissions) {
                        startCamera();
                    }
                } else {
                    if (cameraPreview != null) {
                        cameraPreview.captureImage();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void showUploadLoading() {
        if (facePicLoading == null) {
            facePicLoading = new UploadFacePicLoading(this);
        }
        facePicLoading.show();
    }

    /**
     * 权限判断，储存、摄像头
     */
    private boolean hasPermission() {
        // Returns true only when write storage, read storage and camera are all granted; otherwise
        // it shows an explanation popup, starts the request and returns false.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // 进行正常操作
            return true;
        } else {
            permissioPopup = new PermissioPopup(PreCameraActivity.this);
            permissioPopup.setsConfirm(getResources().getString(R.string.perm_src_title),
                    getResources().getString(R.string.perm_src_text)).show();

            // 申请权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    PERMIUSS_SERIES_REQ_CODE);
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissioPopup != null) {
            permissioPopup.dismiss();
        }
        if (requestCode == PERMIUSS_SERIES_REQ_CODE) {
            // The request counts as granted only if no entry in grantResults is a denial.
            boolean allowed = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allowed = false;
                    break;
                }
            }
            if (allowed) {
                hasPermissions = true;
                startCamera();
            } else {
                // 进行提示框的展示操作
                AlertDialog.Builder builder = new AlertDialog.Builder(PreCameraActivity.this);
                // Confirming requests again with the same code, so this method runs again;
                // cancelling closes the activity.
                builder.setMessage("拍照需要允许权限, 是否再次开启?")
                        .setTitle("提示")
                        .setPositiveButton("确认", (dialog1, which) -> ActivityCompat.requestPermissions(PreCameraActivity.this, mPermissions, PERMIUSS_SERIES_REQ_CODE))
                        .setNegativeButton("取消", (dialog12, which) -> {
                            dialog12.dismiss();
                            finish();
                        });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    }

    public File saveFile(Bitmap bm) throws IOException {
        //保存到 photo 缓存目录
        String fileName = ImageUtil.getPicFileName(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
        File dirFile = ImageUtil.getImageCacheDir(PreCameraActivity.this, "photo");
        if (!dirFile.exists()) {               //如果不存在，那就建立这个文件夹
            dirFile.mkdir();
        }
        String filePath = dirFile.getPath() + "/" + fileName;

        File myCaptureFile = new File(filePath);

        //压缩文件并保存
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        // Quality 100 keeps full JPEG quality; the stream is flushed and closed before the file is
        // returned, so the upload reads complete data.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();

        return myCaptureFile;
    }


    @Override
    public void getFacePic(String path) {
        dismissLoading();
        // An empty or null path means there is no stored picture, so the default face icon is
        // shown.
        if (TextUtils.isEmpty(path)) {
            ivEmpFace.setImageResource(R.drawable.face_standard_icon);
        } else {
            // path is appended to YqConstants.SERVER_URL unchanged, so it must be relative to that
            // base.
            Glide.with(getBaseContext()).load(YqConstants.SERVER_URL + path).into(ivEmpFace);
        }
    }

    @Override
    public void getNetInfo(String md5) {
        // A successful upload closes both the upload dialog and the general loading indicator.
        showWarning(("录入成功，可以用于考勤设备打卡"), Toast.LENGTH_LONG);
        if (facePicLoading != null && facePicLoading.isShowing()) {
            facePicLoading.dismiss();
        }
        dismissLoading();
    }

    @Override
    public void getNetResultCode(int netResultCode, String errorMsg) {
        // Error-code handling is left to the base activity; this override only adds closing the
        // dialogs.
        super.getNetErrorCode(netResultCode, errorMsg);
        if (facePicLoading != null && facePicLoading.isShowing()) {
            facePicLoading.dismiss();
        }
        dismissLoading();
    }

    @Override
    public void getNetError(String errorMsg) {
        showWarning(errorMsg, Toast.LENGTH_LONG);
        if (facePicLoading != null && facePicLoading.isShowing()) {
            facePicLoading.dismiss();
        }
        dismissLoading();
    }
}
