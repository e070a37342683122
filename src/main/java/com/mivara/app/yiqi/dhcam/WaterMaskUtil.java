/*
 * Bitmap helpers for watermarking. dp2px turns density-independent sizes into pixels,
 * convertViewToBitmap renders a view into a bitmap, and zoomBitmap rescales a bitmap.
 * createWaterMaskRightBottom turns dp padding into a bottom-right offset and hands it to
 * createWaterBitmap, which draws the watermark onto a fresh copy of the source.
 */
package com.mivara.app.yiqi.dhcam;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

/**
 * 水印工具：dp 换算、视图截图、缩放，以及把水印图贴到原图右下角
 */
public class WaterMaskUtil {

    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // 53 dp at density 2.75 gives 145.75 + 0.5 = 146.25, which truncates to 146 px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 把视图按当前大小画成位图；视图尚未布局时先按自身尺寸测量布局，仍为 0 时返回 null
     */
    public static Bitmap convertViewToBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            // UNSPECIFIED specs let the view choose its own preferred size, which layout then
            // applies at the origin.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 缩放到给定宽高
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // The x and y factors are separate, so the aspect ratio is not kept. For example, scaling
        // 200x100 to 100x100 uses factors of 0.5 and 1.0.
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 水印放在右下角，paddingRight/paddingBottom 以 dp 计
     */
    public static Bitmap createWaterMaskRightBottom(Context context, Bitmap src, Bitmap watermark,
                                                    int paddingRight, int paddingBottom) {
        if (watermark == null) {
            return createWaterBitmap(src, null, 0, 0);
        }
        // For example, a source 1080 px wide, a watermark 300 px wide and paddingRight 10 dp at
        // density 3 give left = 1080 - 300 - 30 = 750.
        return createWaterBitmap(src, watermark,
                src.getWidth() - watermark.getWidth() - dp2px(context, paddingRight),
                src.getHeight() - watermark.getHeight() - dp2px(context, paddingBottom));
    }

    private static Bitmap createWaterBitmap(Bitmap src, Bitmap watermark, int left, int top) {
        if (src == null) {
            return null;
        }
        Bitmap newBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(src, 0, 0, null);
        if (watermark != null) {
            // Offsets are clamped at 0, so a watermark larger than the free space is pinned to the
            // left or top edge instead of starting off the image.
            canvas.drawBitmap(watermark, Math.max(0, left), Math.max(0, top), null);
        }
        canvas.save();
        canvas.restore();
        return newBitmap;
    }
}
