/*
 * Shows a draggable capture button over other apps and turns a tap into a saved screenshot.
 * setResultData must supply the screen-capture permission Intent before the first tap. The
 * company, name and address strings and the callback are read only when a capture finishes. A tap
 * hides the button and schedules startScreenShot, which opens a MediaProjection and a mirroring
 * VirtualDisplay that renders into the ImageReader, then schedules startCapture to pull a frame.
 * onCaptured stamps the frame, saves it, shows the button again and passes the file path to the
 * callback. Every step runs on the main looper through mHandler.
 */
package com.mivara.app.yiqi.dhcam;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.mivara.app.home.tools.DhTools;
import com.ralledor.app.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 悬浮窗截屏服务：屏幕上显示可拖动的截图按钮，点击后通过 MediaProjection 截取当前屏幕，
 * 在左下角加上公司、姓名、时间、地址水印，存为图片后回调文件路径
 */
public class FloatWindowsService extends Service {

    /**
     * Static, so an activity can hand over the projection permission result without binding; it
     * outlives service instances and is read whenever a new MediaProjection is needed.
     */
    private static Intent mResultData = null;
    /**
     * These watermark strings and the result callback are static and shared by every instance, and
     * they are read at capture time, so changes made between taps apply to the next screenshot.
     */
    private static String address;
    private static String comp;
    private static String username;
    private static ICoallBack callback;

    /**
     * Created lazily on the first successful tap and kept until onDestroy, so later taps reuse the
     * same projection and virtual display.
     */
    private MediaProjection mMediaProjection;
    private VirtualDisplay mVirtualDisplay;
    /**
     * Receives frames from mVirtualDisplay; its size comes from the screen metrics read in
     * onCreate.
     */
    private ImageReader mImageReader;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mLayoutParams;
    private View mFloatView;
    private int mScreenWidth;
    private int mScreenHeight;
    private int mScreenDensity;
    /**
     * Main-looper handler that runs the delayed hide, project and capture steps; onDestroy clears
     * it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void setResultData(Intent resultData) {
        mResultData = resultData;
    }

    public static void setAddress(String address) {
        FloatWindowsService.address = address;
    }

    public static void setComp(String comp) {
        FloatWindowsService.comp = comp;
    }

    public static void setUsername(String username) {
        FloatWindowsService.username = username;
    }

    public static void setCallback(ICoallBack callback) {
        FloatWindowsService.callback = callback;
    }

    /**
     * Receives the absolute path of the saved JPEG; it is called only when saving succeeded, on
     * the main thread.
     */
    public interface ICoallBack {
        void onResut(String filepath);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, not bound; returning null refuses any bind request.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Metrics are read once here and reused for the ImageReader and the virtual display, so
        // both keep this size for the life of the service.
        mWindowManager.getDefaultDisplay().getMetrics(metrics);
        mScreenDensity = metrics.densityDpi;
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        createFloatView();
        createImageReader();
    }

    /**
     * 可拖动的截图按钮
     */
    private void createFloatView() {
        mLayoutParams = new WindowManager.LayoutParams();
        // Apps targeting Android O or later must use TYPE_APPLICATION_OVERLAY, so the overlay type
        // is chosen by API level; both types need the draw-over-other-apps permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        mLayoutParams.format = PixelFormat.RGBA_8888;
        // The window is neither focusable nor touch-modal, so touches outside the 53 dp button,
        // and key events, still reach the app underneath.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // With right and center-vertical gravity, x is the offset in from the right edge and y the
        // offset from the vertical center, so (0, 0) puts the button mid-height on the right edge.
        mLayoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        mLayoutParams.x = 0;
        mLayoutParams.y = 0;
        mLayoutParams.width = WaterMaskUtil.dp2px(getApplicationContext(), 53);
        mLayoutParams.height = WaterMaskUtil.dp2px(getApplicationContext(), 53);
        mFloatView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.float_windows_screenshot, null);
        mWindowManager.addView(mFloatView, mLayoutParams);
        mFloatView.setOnTouchListener(new View.OnTouchListener() {
            // Raw screen coordinates and layout offsets are saved at ACTION_DOWN. Each move is
            // measured from these, not from the previous move, so the button follows the total
            // drag.
            private float downX, downY;
            private int startX, startY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = mLayoutParams.x;
                        startY = mLayoutParams.y;
                        moved = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downX;
                        float dy = event.getRawY() - downY;
                        // A 10 px dead zone on either axis separates a tap from a drag. Once it is
                        // exceeded, moved stays true for the rest of the gesture and suppresses
                        // the click; for example, a finger drifting 6 px still counts as a tap.
                        if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                            moved = true;
                            // 靠右对齐，x 向左为正
                            mLayoutParams.x = startX - (int) dx;
                            // Raw y grows downward just as the layout y does, so dy is added
                            // directly.
                            mLayoutParams.y = startY + (int) dy;
                            mWindowManager.updateViewLayout(mFloatView, mLayoutParams);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!moved) {
                            // The listener consumes every event by returning true, so the click
                            // listener runs only through this explicit performClick.
                            v.performClick();
                        }
                        break;
                }
                return true;
            }
        });
        mFloatView.setOnClickListener(v -> {
            // 截图时隐藏按钮，避免按钮出现在截图中
            mFloatView.setVisibility(View.GONE);
            // The 300 ms delay gives the hidden button time to leave the screen before mirroring
            // starts.
            mHandler.postDelayed(this::startScreenShot, 300);
        });
    }

    private void createImageReader() {
        // RGBA_8888 gives four bytes per pixel, the layout startCapture copies straight into an
        // ARGB_8888 bitmap; maxImages of 1 means the reader holds at most one frame.
        mImageReader = ImageReader.newInstance(mScreenWidth, mScreenHeight, PixelFormat.RGBA_8888, 1);
    }

    private void startScreenShot() {
        // The projection is built at most once per service instance from the stored Intent; if
        // there is no Intent or no manager, mMediaProjection stays null.
        if (mMediaProjection == null) {
            MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            if (manager != null && mResultData != null) {
                try {
                    mMediaProjection = manager.getMediaProjection(Activity.RESULT_OK, mResultData);
                } catch (RuntimeException e) {
                    // 授权已失效（例如已用过一次）：不截图，按钮恢复
                    mMediaProjection = null;
                }
            }
        }
        // This covers both a missing Intent and a rejected one: the button comes back and no
        // capture is attempted.
        if (mMediaProjection == null) {
            mFloatView.setVisibility(View.VISIBLE);
            return;
        }
        // The virtual display is created once and keeps mirroring into the reader's surface
        // between taps, so later taps only wait and take the newest frame.
        if (mVirtualDisplay == null) {
            mVirtualDisplay = mMediaProjection.createVirtualDisplay("screen-mirror",
                    mScreenWidth, mScreenHeight, mScreenDensity,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    mImageReader.getSurface(), null, null);
        }
        // A second 300 ms wait lets the mirrored display deliver a frame to the reader before
        // acquireLatestImage is called.
        mHandler.postDelayed(this::startCapture, 300);
    }

    private void startCapture() {
        Image image = mImageReader.acquireLatestImage();
        // With no frame there is nothing to save, so the button is restored and the callback is
        // not called.
        if (image == null) {
            mFloatView.setVisibility(View.VISIBLE);
            return;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer buffer = planes[0].getBuffer();
        int pixelStride = planes[0].getPixelStride();
        int rowStride = planes[0].getRowStride();
        // Rows in the plane can be wider than the image. For example, width 1080, pixelStride 4
        // and rowStride 4352 give rowPadding 4352 - 4320 = 32 bytes, so the temporary bitmap is
        // 1080 + 32 / 4 = 1088 pixels wide and matches the buffer exactly.
        int rowPadding = rowStride - pixelStride * width;
        Bitmap bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        // The image is closed right after the copy, so the reader, which holds only one image, can
        // accept the next frame.
        image.close();
        // The padded columns are dropped by keeping only the left width x height region.
        onCaptured(Bitmap.createBitmap(bitmap, 0, 0, width, height));
    }

    /**
     * 截到的屏幕：加水印保存，按钮恢复，回调文件路径
     */
    void onCaptured(Bitmap screen) {
        // The button is shown again whether or not saving succeeded; a null path skips the
        // callback.
        String path = saveWithWaterMask(screen);
        mFloatView.setVisibility(View.VISIBLE);
        if (path != null && callback != null) {
            callback.onResut(path);
        }
    }

    /**
     * 左下角写公司、姓名、时间、地址，保存到截图文件
     */
    String saveWithWaterMask(Bitmap src) {
        // A Canvas needs a mutable bitmap, so the capture is copied and the watermark is drawn on
        // the copy.
        Bitmap bitmap = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // White text with a black shadow stays readable on both light and dark screens.
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        paint.setTextSize(WaterMaskUtil.dp2px(getApplicationContext(), 14));
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
        String[] lines = {comp, username, time, address};
        float lineHeight = paint.getTextSize() * 1.4f;
        // Places the first baseline so that the last of the four lines sits 20 dp above the
        // bottom. For example, at density 3 the text is 42 px and the line height 58.8 px, so the
        // first baseline is at height - 60 - 176.4 and the last at height - 60.
        float y = bitmap.getHeight() - WaterMaskUtil.dp2px(getApplicationContext(), 20) - lineHeight * (lines.length - 1);
        float x = WaterMaskUtil.dp2px(getApplicationContext(), 16);
        for (String line : lines) {
            // Null or empty entries are skipped, but y still advances, so each remaining line
            // keeps its fixed row.
            if (line != null && line.length() > 0) {
                canvas.drawText(line, x, y, paint);
            }
            y += lineHeight;
        }
        // The target file comes from DhTools.getClpFile(). The bitmap is written as JPEG at
        // quality 90, and any write exception returns null, so onCaptured skips the callback.
        File file = DhTools.getClpFile();
        try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending delayed screenshot or capture steps are dropped first, so none of them runs
        // against the views or projection objects released below.
        mHandler.removeCallbacksAndMessages(null);
        if (mFloatView != null) {
            mWindowManager.removeView(mFloatView);
            mFloatView = null;
        }
        // The virtual display renders into the reader's surface, so it is released before the
        // projection is stopped and the reader is closed.
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        if (mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
    }
}
