/*
 * Shows a View supplied by the caller as the dialog's content, optionally with a theme.
 */
package com.mivara.app.yiqi.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class MyDialog extends Dialog {
    public MyDialog(Context context) {
        super(context);
        this.context = context;
    }

    public MyDialog(Context context, View layoutRes) {
        super(context);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public MyDialog(Context context, int themeResId, View layoutRes) {
        super(context, themeResId);
        this.context = context;
        this.layoutRes = layoutRes;
    }


    View layoutRes;//布局文件
    Context context;


    /**
     * Content is set here, when the dialog is first created on show, not in the constructor. The
     * one-argument constructor leaves layoutRes unset, so it must be assigned before showing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);

    }


}
