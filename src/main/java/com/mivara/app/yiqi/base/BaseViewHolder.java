/*
 * Wraps a row view; the constructor calls bindView before subclass field initializers run.
 */
package com.mivara.app.yiqi.base;

import android.view.View;

public abstract class BaseViewHolder<T> {

    private View converView;
    public BaseViewHolder(View view){
        converView = view;
        bindView(view);
    }

    public abstract void setData(int pos,T data);
    public abstract void bindView(View view);
}
