/*
 * Shows a live camera feed on a SurfaceView and captures one still for the registered listener.
 * The surface callbacks drive the lifecycle: creation opens the camera and starts the preview,
 * destruction stops and releases it. The previewing flag records whether a preview is running.
 * captureImage shoots only while it is true and otherwise hands the listener null at once.
 */
package com.mivara.app.part_oa.oa_attendance.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * description: 人脸采集用的相机预览（前置摄像头优先），拍照后把图片交给 CameraListener
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private Camera camera;
    private CameraListener cameraListener;
    /**
     * True only after startPreview reached camera.startPreview without an exception; capture,
     * stopPreView and releaseCamera set it back to false.
     */
    private boolean previewing;

    public CameraPreview(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public void setCameraListener(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    /**
     * 打开相机（前置优先）并开始预览
     */
    public void startPreview() {
        try {
            if (camera == null) {
                camera = openCamera();
            }
            // openCamera gives null on a device without a camera; the method then returns with
            // previewing still false.
            if (camera == null) {
                return;
            }
            // Rotates only the on-screen preview by 90 degrees for portrait; the captured JPEG is
            // not turned, so the capture callback rotates the bitmap itself.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
            previewing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停预览（不释放相机）
     */
    public void stopPreView() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * 拍照；结果（失败时为 null）交给 CameraListener
     */
    public void captureImage() {
        if (camera == null || !previewing) {
            if (cameraListener != null) {
                cameraListener.onCaptured(null);
            }
            return;
        }
        try {
            // The preview stops once a picture is taken, so the flag is cleared and another
            // capture needs startPreview first.
            camera.takePicture(null, null, (data, cam) -> {
                previewing = false;
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    Matrix matrix = new Matrix();
                    // Rotates by -90 degrees and then mirrors left to right; a 640x480 capture
                    // becomes a mirrored 480x640 bitmap.
                    matrix.postRotate(-90);
                    matrix.postScale(-1, 1);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                if (cameraListener != null) {
                    cameraListener.onCaptured(bitmap);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (cameraListener != null) {
                cameraListener.onCaptured(null);
            }
        }
    }

    /**
     * 停止预览并释放相机
     */
    public void releaseCamera() {
        if (camera != null) {
            // stopPreview is wrapped so that a failure there still lets release and the null
            // assignment run.
            try {
                camera.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
            camera.release();
            camera = null;
        }
        previewing = false;
    }

    private Camera openCamera() {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return Camera.open(i);
            }
        }
        // Falls back to camera 0 when no front-facing camera exists; Camera.open can still throw,
        // and the catch in startPreview absorbs it.
        return count > 0 ? Camera.open(0) : null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    public interface CameraListener {
        void onCaptured(Bitmap bitmap);
    }
}
