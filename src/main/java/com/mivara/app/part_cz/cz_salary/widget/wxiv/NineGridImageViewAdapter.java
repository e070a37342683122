/*
 * Supplies NineGridImageView's children: setData stores the shared list that subclasses read, and
 * generateImageView is called once per position.
 */
package com.mivara.app.part_cz.cz_salary.widget.wxiv;

import android.content.Context;
import android.view.View;

import com.mivara.app.part_cz.cz_salary.entity.HeadPicBean;

import java.util.ArrayList;

/**
 * 为九宫格生成子View的适配器
 */
public abstract class NineGridImageViewAdapter {
    public ArrayList<HeadPicBean> headList;
    public void setData(ArrayList<HeadPicBean> list){
        this.headList = list;
    }
    /**
     * 显示图片的回调
     * @param context 上下文
     * @param imageView 显示图片的ImageView
     */
    protected abstract void onDisplayImage(Context context, View imageView, HeadPicBean headPicBean);

    /**
     * 返回自定义图片View的回调，可以在回调中自行定义图片的最大尺寸
     * @param context 上下文
     * @return 显示图片的ImageView
     */
    protected View generateImageView(Context context, int position){
        // A null return makes NineGridImageView stop adding children, so subclasses override this.
        return null;
    }

}
