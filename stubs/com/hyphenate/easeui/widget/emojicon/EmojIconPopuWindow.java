// Stand-in for EaseUI (not served; its chat SDK can't run here): a popup that shows a larger emoji over the one pressed.
package com.hyphenate.easeui.widget.emojicon;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class EmojIconPopuWindow extends PopupWindow {
    private final Activity activity;
    private final ImageView iconView;
    private final TextView nameView;

    public EmojIconPopuWindow(Activity activity, String name, int icon) {
        super(activity);
        this.activity = activity;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setBackgroundColor(Color.WHITE);
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        iconView = new ImageView(activity);
        content.addView(iconView, new LinearLayout.LayoutParams(size, size));
        nameView = new TextView(activity);
        nameView.setGravity(Gravity.CENTER);
        content.addView(nameView);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(false);
        show(name, icon);
    }

    private void show(String name, int icon) {
        if (icon != 0) {
            iconView.setImageResource(icon);
        } else {
            iconView.setImageDrawable(null);
        }
        nameView.setText(name);
    }

    public void showUp(View v) {
        if (v == null || activity.isFinishing()) {
            return;
        }
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int x = location[0] + v.getWidth() / 2 - content.getMeasuredWidth() / 2;
        int y = location[1] - content.getMeasuredHeight();
        showAtLocation(v, Gravity.NO_GRAVITY, x, Math.max(0, y));
    }

    public void setNewIcon(String name, int icon, View v) {
        show(name, icon);
        showUp(v);
    }
}
