// Stand-in for VideoCompressor (not served; no served package compresses video): starts a task that hands the video back unchanged under the destination path.
package com.vincent.videocompressor;

public class VideoCompress {
    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static VideoCompressTask compressVideoHigh(String srcPath, String destPath, CompressListener listener) {
        return start(srcPath, destPath, listener);
    }

    public static VideoCompressTask compressVideoMedium(String srcPath, String destPath, CompressListener listener) {
        return start(srcPath, destPath, listener);
    }

    public static VideoCompressTask compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        return start(srcPath, destPath, listener);
    }

    private static VideoCompressTask start(String srcPath, String destPath, CompressListener listener) {
        VideoCompressTask task = new VideoCompressTask(srcPath, destPath, listener);
        task.start();
        return task;
    }
}
