/*
 * Compresses one image, stamps the current time on it as a white text watermark, and reports the
 * resulting path to a listener. doInBackground starts the compression and returns at once. The
 * watermark runs on a separate thread, and its result reaches handleMessage through handler, which
 * calls onMarkSuccess. onPostExecute does nothing, so the listener is the only way to get the path
 * and must be set before the work ends.
 */
package com.mivara.app.yiqi.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;

import cn.finalteam.toolsfinal.DateUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * 描述:给图片加文字水印时的异步任务
 */
public class PictureAddMarkTask extends AsyncTask<String, Integer, String> {
    private Context context;

    /**
     * 加图片水印时的任务
     *
     * @param context 上下文 activity context
     */
    public PictureAddMarkTask(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(String... params) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(params[0]);
        ImageUtil.compressPicWithLuBan(context, arrayList, new ImageUtil.ICompressPicResult() {
            @Override
            public void compressPicSuccess(final String compressPicPath) {
                new Thread(() -> {
                    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                    // 按比例缩放，720*1080尺寸对应文字大小50为准
                    int size = Math.round(50 * Math.min(metrics.widthPixels / (float) 720, metrics.heightPixels / (float) 1080));
                    ImageUtil.addTextWatermark(compressPicPath, "JILIBAO  " + DateUtils.format(new Date(), "yyyy/MM/dd HH:mm:ss"), size, Color.WHITE, true);
                    sendImagePath(compressPicPath);
                }).start();
            }

            // If compression fails, the listener gets the original, unmarked path.
            @Override
            public void compressPicError(String error) {
                sendImagePath(params[0]);
            }
        });
        // This return value is not the marked image; onPostExecute ignores it.
        return params[0];
    }

    /** Hands the finished image's path to handler, on whichever thread calls this. */
    private void sendImagePath(String imagePath) {
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("imagePath", imagePath);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * Built with the no-argument constructor, this handler runs handleMessage on the looper of the
     * thread that constructs the task.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String imagePath = msg.getData().getString("imagePath");
            if (listener != null) {
                listener.onMarkSuccess(imagePath);
            }
            // After the first path is delivered, the handler and context are cleared, so one
            // instance reports a single image.
            handler.removeCallbacksAndMessages(null);
            handler = null;
            context = null;
        }
    };

    @Override
    protected void onPostExecute(String s) {
    }

    private IPicMarkListener listener;

    public void setOnMarkListener(IPicMarkListener listener) {
        this.listener = listener;
    }

    public interface IPicMarkListener {
        void onMarkSuccess(String imagepath);
    }
}
