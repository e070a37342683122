/*
 * Holds one local video's id, title, file path, duration and thumbnail paths, and can be passed
 * between components as a Parcelable.
 */
package com.mivara.app.yiqi.utils.video_select;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 本地视频（媒体库中的一条记录）
 */
public class MediaBean implements Parcelable {

    private String id;
    private String title;
    private String originalPath;
    /**
     * 时长（毫秒）
     */
    private long length;
    /**
     * getMediaWithVideoList never fills either thumbnail path, so beans from that query carry null
     * here.
     */
    private String thumbnailBigPath;
    private String thumbnailSmallPath;

    public MediaBean() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them (id, title, path, length,
     * big then small thumbnail); a changed order swaps values between fields.
     */
    protected MediaBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        originalPath = in.readString();
        length = in.readLong();
        thumbnailBigPath = in.readString();
        thumbnailSmallPath = in.readString();
    }

    /**
     * Required by Parcelable; the platform uses it to rebuild single beans and arrays of beans
     * from a Parcel.
     */
    public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel in) {
            return new MediaBean(in);
        }

        @Override
        public MediaBean[] newArray(int size) {
            return new MediaBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the bean carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed here; writeString records the null and readString returns it.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(originalPath);
        dest.writeLong(length);
        dest.writeString(thumbnailBigPath);
        dest.writeString(thumbnailSmallPath);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public String getThumbnailBigPath() {
        return thumbnailBigPath;
    }

    public void setThumbnailBigPath(String thumbnailBigPath) {
        this.thumbnailBigPath = thumbnailBigPath;
    }

    public String getThumbnailSmallPath() {
        return thumbnailSmallPath;
    }

    public void setThumbnailSmallPath(String thumbnailSmallPath) {
        this.thumbnailSmallPath = thumbnailSmallPath;
    }
}
