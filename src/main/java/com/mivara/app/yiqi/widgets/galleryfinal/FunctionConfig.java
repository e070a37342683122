/*
 * Options for one picking session, built only through Builder: the maximum number of images plus
 * camera and preview flags. GalleryFinal reads the maximum both to request multiple selection and
 * to cap the returned list.
 */
package com.mivara.app.yiqi.widgets.galleryfinal;

/**
 * 一次选图的功能配置：最多可选张数、是否可拍照、是否可预览
 */
public class FunctionConfig {

    private int maxSize;
    private boolean enableCamera;
    private boolean enablePreview;

    private FunctionConfig(Builder builder) {
        this.maxSize = builder.maxSize;
        this.enableCamera = builder.enableCamera;
        this.enablePreview = builder.enablePreview;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public boolean isEnableCamera() {
        return enableCamera;
    }

    public boolean isEnablePreview() {
        return enablePreview;
    }

    public static class Builder {
        /**
         * Defaults to 9; GalleryFinal answers a value of zero or less with a failure callback and
         * opens nothing.
         */
        private int maxSize = 9;
        private boolean enableCamera;
        private boolean enablePreview;

        public Builder setMutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder setEnableCamera(boolean enableCamera) {
            this.enableCamera = enableCamera;
            return this;
        }

        public Builder setEnablePreview(boolean enablePreview) {
            this.enablePreview = enablePreview;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
