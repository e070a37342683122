// Stand-in for EaseUI (not served; its chat SDK can't run here): the options popup of a chat message (copy, delete, withdraw).
package com.hyphenate.easeui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChatPromptViewManager extends PromptViewHelper.PromptViewManager {
    /** Options of a text message: 0 copy, 1 delete, 2 withdraw. */
    private static final String[] TEXT_OPTIONS = {"复制", "删除", "撤回"};
    /** Options of other messages: 0 delete, 1 withdraw. */
    private static final String[] OTHER_OPTIONS = {"删除", "撤回"};

    public ChatPromptViewManager(Activity activity, Location location, int type) {
        super(activity, type == 1 ? TEXT_OPTIONS : OTHER_OPTIONS, location);
    }

    public ChatPromptViewManager(Activity activity, Location location) {
        this(activity, location, 0);
    }

    public ChatPromptViewManager(Activity activity, int type) {
        this(activity, Location.TOP_LEFT, type);
    }

    public ChatPromptViewManager(Activity activity) {
        this(activity, Location.TOP_LEFT, 0);
    }

    public ChatPromptViewManager(Activity activity, String[] dataArray, Location location) {
        super(activity, dataArray, location);
    }

    @Override
    public View inflateView() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#E6333333"));
        bg.setCornerRadius(6 * activity.getResources().getDisplayMetrics().density);
        row.setBackground(bg);
        return row;
    }

    @Override
    public void bindData(View view, String[] dataArray) {
        LinearLayout row = (LinearLayout) view;
        int pad = (int) (10 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < dataArray.length; i++) {
            final int index = i;
            TextView tv = new TextView(activity);
            tv.setText(dataArray[i]);
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(index);
                }
            });
            row.addView(tv);
        }
    }
}
