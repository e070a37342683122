/*
 * Builds QR code bitmaps with ZXing and declares the callback type used to report scan results.
 * createImage encodes text into a black-and-white matrix of the requested size and copies it into
 * an ARGB bitmap. Both creation methods place an optional logo in the center through addLogo,
 * which draws onto a mutable copy of the code.
 */
package com.mivara.app.yiqi.widgets.code_scan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码工具：生成二维码图片（中间可放 logo），以及扫码结果回调
 */
public class CodeUtils {

    /**
     * 扫码结果回调
     */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /**
     * 生成 w×h 的二维码，logo 不为空时缩到五分之一宽放在中间
     */
    public static Bitmap createImage(String text, int w, int h, Bitmap logo) {
        // Null or empty text returns null, as does an encoding failure, so callers must handle a
        // null bitmap.
        if (text == null || text.length() == 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 中间放 logo 时用高纠错级别
            hints.put(EncodeHintType.ERROR_CORRECTION, logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
            // A quiet zone of one module around the code.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix bitMatrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h, hints);
            // The matrix has exactly w by h cells, so each pixel maps to one cell, stored row by
            // row at index y * w + x.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            if (logo != null) {
                // The logo covers a fifth of each side, for example 60 by 60 on a 300 by 300 code.
                bitmap = addLogo(bitmap, logo, w / 5, h / 5);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 生成 w×h 的二维码，logo 按给定的 logoW×logoH 缩放放在中间（不超过二维码的五分之一）
     */
    public static Bitmap createQrImage(String text, int w, int h, Bitmap logo, int logoW, int logoH) {
        // Encoded at error correction level M, since no logo is passed here, unlike createImage
        // with a logo, which uses H.
        Bitmap bitmap = createImage(text, w, h, null);
        if (bitmap == null || logo == null) {
            return bitmap;
        }
        // The requested logo size is capped at a fifth of each side: asking for 100 by 100 on a
        // 300 by 300 code gives 60 by 60.
        return addLogo(bitmap, logo, Math.min(logoW, w / 5), Math.min(logoH, h / 5));
    }

    private static Bitmap addLogo(Bitmap src, Bitmap logo, int logoW, int logoH) {
        // copy with true returns a mutable bitmap, which Canvas needs in order to draw onto it.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        int left = (src.getWidth() - logoW) / 2;
        int top = (src.getHeight() - logoH) / 2;
        // A null source rect draws the whole logo, scaled into the centered target rect.
        canvas.drawBitmap(logo, null, new Rect(left, top, left + logoW, top + logoH), null);
        return result;
    }
}
