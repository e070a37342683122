/*
 * Pages through the device's video store, newest first, optionally limited to one album, and turns
 * each row into a MediaBean.
 */
package com.mivara.app.yiqi.utils.video_select;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 从媒体库分页读取本地视频
 */
public class MediaUtils {

    /**
     * @param bucketId 相册 id，Integer.MIN_VALUE 表示全部
     * @param page     页码，从 1 开始
     * @param limit    每页条数
     */
    public static List<MediaBean> getMediaWithVideoList(Context context, String bucketId, int page, int limit) {
        List<MediaBean> list = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        String selection = null;
        String[] selectionArgs = null;
        // The string form of Integer.MIN_VALUE selects all albums; any other id is bound as a
        // query parameter rather than joined into the SQL.
        if (!String.valueOf(Integer.MIN_VALUE).equals(bucketId)) {
            selection = MediaStore.Video.Media.BUCKET_ID + "=?";
            selectionArgs = new String[]{bucketId};
        }
        Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection,
                selectionArgs, MediaStore.Video.Media.DATE_ADDED + " DESC");
        // A null cursor gives an empty list instead of an exception.
        if (cursor == null) {
            return list;
        }
        try {
            // A page below 1 counts as 1. For example, page 3 with limit 20 starts at row 40, and
            // if the cursor has 40 rows or fewer, moveToPosition fails and the list stays empty.
            int offset = (Math.max(page, 1) - 1) * limit;
            if (cursor.moveToPosition(offset)) {
                do {
                    MediaBean bean = new MediaBean();
                    // Column indexes follow the projection order: id, title, file path, duration.
                    bean.setId(String.valueOf(cursor.getLong(0)));
                    bean.setTitle(cursor.getString(1));
                    bean.setOriginalPath(cursor.getString(2));
                    bean.setLength(cursor.getLong(3));
                    list.add(bean);
                } while (list.size() < limit && cursor.moveToNext());
            }
        } finally {
            // Closing in finally frees the cursor even when reading a row throws.
            cursor.close();
        }
        return list;
    }
}
