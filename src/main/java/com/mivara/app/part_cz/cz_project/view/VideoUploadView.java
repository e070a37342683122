/*
 * Semi-transparent overlay that compresses a video and shows the progress as a centred label.
 * uploadCompressVideo names an output file next to the source, starts a low-quality compression
 * and returns the library's task. The library callbacks update the label and report to the
 * registered OnVideoCompressListener: the new file's path on success, or the original path on
 * failure.
 */
package com.mivara.app.part_cz.cz_project.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vincent.videocompressor.VideoCompress;
import com.vincent.videocompressor.VideoCompressTask;

import java.io.File;

/**
 * 视频压缩中的遮罩：显示压缩进度，压缩结束后通知 OnVideoCompressListener
 */
public class VideoUploadView extends FrameLayout {
    private TextView tvProgress;
    private OnVideoCompressListener onVideoCompressListener;

    public VideoUploadView(Context context) {
        this(context, null);
    }

    public VideoUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 0x88000000 is black with alpha 0x88 (136 of 255, about 53% opaque), so the content below
        // stays faintly visible.
        setBackgroundColor(0x88000000);
        tvProgress = new TextView(context);
        tvProgress.setTextColor(Color.WHITE);
        tvProgress.setTextSize(12);
        tvProgress.setText("压缩中");
        addView(tvProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * 压缩视频，压缩后的文件与原视频同目录
     */
    public VideoCompressTask uploadCompressVideo(final String videoPath) {
        File src = new File(videoPath);
        // A timestamped name keeps repeated compressions in one folder from overwriting each
        // other. For example, /sdcard/a.mp4 leads to /sdcard/compress_<millis>.mp4. For a bare
        // file name getParentFile() is null, and the path resolves against the working directory.
        final String destPath = new File(src.getParentFile(), "compress_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        tvProgress.setText("0%");
        return VideoCompress.compressVideoLow(videoPath, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                tvProgress.setText("0%");
            }

            @Override
            public void onSuccess() {
                tvProgress.setText("100%");
                // Without a registered listener the result is only shown on the label and no one
                // learns of the output path.
                if (onVideoCompressListener != null) {
                    onVideoCompressListener.onVideoCompressSuccess(destPath);
                }
            }

            @Override
            public void onFail() {
                if (onVideoCompressListener != null) {
                    // On failure the original path is reported, not destPath.
                    onVideoCompressListener.onVideoCompressFaild(videoPath);
                }
            }

            @Override
            public void onProgress(float percent) {
                // The cast truncates rather than rounds: 42.9 shows as "42%".
                tvProgress.setText((int) percent + "%");
            }
        });
    }

    public void setOnVideoCompressListener(OnVideoCompressListener onVideoCompressListener) {
        this.onVideoCompressListener = onVideoCompressListener;
    }

    public interface OnVideoCompressListener {
        void onVideoCompressSuccess(String videoPath);

        void onVideoCompressFaild(String originVideoPath);
    }
}
