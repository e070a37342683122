/*
 * Holds the folder where picked or taken photos are saved; the no-argument constructor points it
 * at a GalleryFinal folder under DCIM on external storage.
 */
package com.mivara.app.yiqi.widgets.galleryfinal;

import android.os.Environment;

import java.io.File;

/**
 * 相册全局配置：拍照图片存放目录
 */
public class CoreConfig {

    private File takePhotoFolder;

    public CoreConfig(File takePhotoFolder) {
        this.takePhotoFolder = takePhotoFolder;
    }

    public CoreConfig() {
        this(new File(Environment.getExternalStorageDirectory(), "/DCIM/GalleryFinal/"));
    }

    public File getTakePhotoFolder() {
        return takePhotoFolder;
    }
}
