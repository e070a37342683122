// Stand-in for VideoCompressor (not served; no served package compresses video): one running "compression", which copies the video unchanged to the destination.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompressTask {
    private final String srcPath;
    private final String destPath;
    private final VideoCompress.CompressListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean shutDown;

    VideoCompressTask(String srcPath, String destPath, VideoCompress.CompressListener listener) {
        this.srcPath = srcPath;
        this.destPath = destPath;
        this.listener = listener;
    }

    void start() {
        if (listener != null) {
            listener.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = copy();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (shutDown || listener == null) {
                            return;
                        }
                        if (ok) {
                            listener.onProgress(100f);
                            listener.onSuccess();
                        } else {
                            listener.onFail();
                        }
                    }
                });
            }
        }, "VideoCompressTask").start();
    }

    /**
     * The bytes are copied unchanged, with no re-encoding, unlike VideoCompressor, which writes a
     * compressed video. Because of this, onProgress fires only once, with 100, after the copy,
     * rather than while the work goes on.
     */
    private boolean copy() {
        File src = new File(srcPath);
        if (!src.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(destPath)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                if (shutDown) {
                    return false;
                }
                out.write(buf, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Stops the task: its listener hears nothing more. */
    public void shuDownTask() {
        shutDown = true;
    }

    public boolean isShutDown() {
        return shutDown;
    }
}
