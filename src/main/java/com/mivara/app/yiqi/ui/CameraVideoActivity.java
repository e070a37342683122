/*
 * Captures a photo or a video with JCameraView and hands the result back to the caller through
 * setResult. A photo bitmap is written as a PNG into the "photo" image cache dir and passed to
 * ImageUtil.compressPicWithLuBan. The compressed path returns with RESULT_OK, or RESULT_CANCELED
 * on a compression error. A recorded video returns result code 2 with its path, a thumbnail path
 * from getVideoThumbnail and its duration from getVideoTime. Storage, audio and camera permissions
 * are checked in onCreate, and the camera view is resumed only once granted is true, either at
 * once or from onRequestPermissionsResult.
 */
package com.mivara.app.yiqi.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mivara.app.home.dialog.PermissioPopup;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.hyphenate.easeui.widget.cameralibrary.JCameraView;
import com.hyphenate.easeui.widget.cameralibrary.listener.JCameraListener;
import com.ralledor.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 仿微信拍照
 */

public class CameraVideoActivity extends Activity {
    private JCameraView jCameraView;
    /**
     * Reused list of paths for the compressor. It is cleared before each capture, so only the
     * latest photo is compressed.
     */
    private ArrayList<String> listPhoto;
    /**
     * The file last written: either the raw photo, which is deleted after compression succeeds, or
     * the video thumbnail. Both captureSuccess and getVideoThumbnail overwrite it.
     */
    protected File cameraFile;
    private PermissioPopup permissioPopup;

    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    /**
     * onResume resumes the camera view only when this is true, so the preview does not start
     * before all three permissions are held.
     */
    private boolean granted = false;//判断当前用户是否被赋予权限
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ease_activity_video);
        // Runs in onCreate, so granted is already decided when onResume follows.
        getPermissions();
        jCameraView = (JCameraView) findViewById(R.id.jcameraview);
        //设置视频保存路径
        jCameraView.setSaveVideoPath(getExternalFilesDir(null) + File.separator+ "JCamera");

        // Closing here calls no setResult, so the caller receives the default RESULT_CANCELED.
        jCameraView.setLeftClickListener(() -> finish());

        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {//获取图片bitmap
                //保存图片并压缩后返回路径
                File dir = ImageUtil.getImageCacheDir(CameraVideoActivity.this,"photo");
                // The file name comes from ImageUtil.getPicFileName, keyed by the current employee
                // id from DbManager.
                String filename = ImageUtil.getPicFileName(
                        DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());

                String filename_s = dir.getPath()+"/" + filename;
                cameraFile = new File(filename_s);
                FileOutputStream fos=null;
                try {
                    fos = new FileOutputStream(cameraFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // PNG is lossless, so the quality value 100 is ignored; size reduction is left to
                // the compression step below.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                try {
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ImageUtil.verifyStoragePermissions(CameraVideoActivity.this);
                // The list is created on the first capture and emptied on later ones, so it always
                // holds exactly one path.
                if (listPhoto==null){
                    listPhoto=new ArrayList<>();
                }else {
                    listPhoto.clear();
                }
                listPhoto.add(filename_s);
                ImageUtil.compressPicWithLuBan(CameraVideoActivity.this, listPhoto, new ImageUtil.ICompressPicResult() {
                    @Override
                    public void compressPicSuccess(String item) {
                        // The uncompressed PNG is removed once the compressed copy exists; the
                        // caller only ever sees the compressed path under "path".
                        cameraFile.delete();
                        Intent intent = new Intent();
                        intent.putExtra("path",item);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void compressPicError(String picPath) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                });
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {//获取视频路径
                //通知媒体库扫描后返回视频路径、缩略图和时长
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + url)));

                Intent intent = new Intent();
                intent.putExtra("path",url);
                intent.putExtra("thpath",getVideoThumbnail(url));
                intent.putExtra("time",getVideoTime(url));
                // Result code 2 differs from RESULT_OK (-1) and RESULT_CANCELED (0), which lets
                // the caller tell a video result from a photo one.
                setResult(2, intent);
                finish();

            }
        });
    }

    /**
     * getFrameAtTime with no time argument lets the retriever pick a representative frame. That
     * frame is written as a PNG into the "video" image cache dir under an employee-keyed name, and
     * the absolute path is returned.
     */
    public String getVideoThumbnail(String url) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(url);
        Bitmap bitmap=media.getFrameAtTime();
        try {
            media.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        File dir = ImageUtil.getImageCacheDir(this,"video");
        String filename = ImageUtil.getPicFileName(
                DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());

        String filename_s = dir.getPath()+"/" + filename;
        cameraFile = new File(filename_s);
        FileOutputStream fos=null;
        try {
            fos = new FileOutputStream(cameraFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        try {
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return cameraFile.getAbsolutePath();
    }

    /**
     * Returns the duration in milliseconds, read after a synchronous prepare; the player is
     * released immediately after.
     */
    public int getVideoTime(String url) {
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(url);
            mp.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        int duration = mp.getDuration();
        mp.release();
        return duration;
    }

    @Override
    protected void onStart() {
        super.onStart();
        //全屏并隐藏导航栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        } else {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (granted){
            jCameraView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paused whatever the value of granted.
        jCameraView.onPause();
    }


    private void getPermissions(){
        // Below M, permissions are granted at install time, so no runtime check is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If any one of the three is missing, all three are requested, and an explanatory
            // popup is shown alongside the system dialog.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    ||  ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED
                ||  ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                permissioPopup = new PermissioPopup(this);
                permissioPopup.setsConfirm(
                        getResources().getString(R.string.perm_src_title),
                        getResources().getString(R.string.perm_src_text)).show();

                ActivityCompat.requestPermissions(this,
                        new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.CAMERA},
                        GET_PERMISSION_REQUEST);
                granted = false;
            } else {
                granted = true;
            }
        } else {
            granted = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanatory popup is dismissed whatever the outcome.
        if (permissioPopup!=null){
            permissioPopup.dismiss();
        }
        switch (requestCode) {
            case GET_PERMISSION_REQUEST:// If request is cancelled, the result arrays are empty.
                // An empty grantResults means the request was cancelled; nothing happens and the
                // camera view stays paused.
                if (grantResults.length >= 1){
                    int WRITE_EXTERNAL_STORAGE_result = grantResults[0];
                    int RECORD_AUDIO_result = grantResults[1];
                    int CAMERA_result = grantResults[2];//摄像头权限
                    // i counts denials in the order requested: storage, audio, camera. For
                    // example, storage granted, audio denied and camera granted gives i = 1, so
                    // the toast shows and the activity finishes.
                    int i = 0;
                    i = (WRITE_EXTERNAL_STORAGE_result!= PackageManager.PERMISSION_GRANTED)?(i+1):i;
                    i = (RECORD_AUDIO_result!= PackageManager.PERMISSION_GRANTED)?(i+1):i;
                    i = (CAMERA_result!= PackageManager.PERMISSION_GRANTED)?(i+1):i;
                    if(i == 0){
                        granted = true;
                        // onResume already ran while granted was false, so the camera view is
                        // resumed here directly.
                        jCameraView.onResume();
                    }else{
                        Toast.makeText(this,"请到设置-权限管理中开启",Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }
}
