/*
 * Frame layout that clips all its children, here the attached CameraPreview, to a circle centred
 * in its bounds. setCameraPreview supplies the preview, startView adds it, and release removes it.
 */
package com.mivara.app.part_oa.oa_attendance.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * description: 圆形取景框，把相机预览裁成圆形显示
 */
public class CircleCameraLayout extends FrameLayout {

    private final Path clipPath = new Path();
    private CameraPreview cameraPreview;

    public CircleCameraLayout(Context context) {
        this(context, null);
    }

    public CircleCameraLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleCameraLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void setCameraPreview(CameraPreview cameraPreview) {
        this.cameraPreview = cameraPreview;
    }

    /**
     * 把预览放进取景框
     */
    public void startView() {
        // Skipped when the preview already has a parent, since adding a view that has one throws.
        if (cameraPreview != null && cameraPreview.getParent() == null) {
            addView(cameraPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 移出预览
     */
    public void release() {
        removeAllViews();
        // After this, startView does nothing until setCameraPreview is called again.
        cameraPreview = null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        clipPath.reset();
        // The radius is half the shorter side: a 400x600 layout clips to a circle of radius 200
        // centred at (200, 300).
        float r = Math.min(getWidth(), getHeight()) / 2f;
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, r, Path.Direction.CW);
        // save and restore keep the circular clip limited to drawing the children.
        canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
