/*
 * A dialog whose content is a view supplied by the caller, with an optional theme. The
 * constructors only store the view; it is attached in onCreate when the dialog is first created.
 */
package com.mivara.app.a.yiqi.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class MyDialog extends Dialog {
    Context context;
    View layoutRes;


    public MyDialog(Context context) {
        super(context);
        this.context = context;

    }

    public MyDialog(Context context, View resLayout) {
        super(context);
        this.context = context;
        this.layoutRes = resLayout;
    }

    public MyDialog(Context context, int theme, View resLayout) {
        super(context, theme);
        this.context = context;
        this.layoutRes = resLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching the view here rather than in a constructor means it is set when the dialog is
        // created, normally on its first show.
        setContentView(layoutRes);

    }
}
