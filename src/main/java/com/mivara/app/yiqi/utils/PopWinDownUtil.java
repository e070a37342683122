/*
 * Shows a content view in a full-size popup dropped below an anchor view, and reports its
 * dismissal to an optional listener. The constructor builds the PopupWindow through init. show,
 * hide and isShowing then act on that window. show needs relayView and context, so it must not be
 * called after destoryView clears them.
 */
package com.mivara.app.yiqi.utils;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

//显示关闭弹出框
public class PopWinDownUtil {
    private PopupWindow popupWindow;
    private View contentView;
    private View relayView;
    private int headerHeight;
    private Context context;
    public PopWinDownUtil(Context context, View contentView, View relayView, int headerHeight) {
        this.context = context;
        this.contentView = contentView;
        this.relayView = relayView;
        this.headerHeight = headerHeight;
        init();
    }

    public void init() {
        //popup准备
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(false);//重点--点击区域被拦截
        popupWindow.setFocusable(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This call replaces the mode set just above, so ADJUST_RESIZE is the mode in effect.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //popupWindow消失监听方法
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Fires on every dismissal, including one made through hide().
                if (onDismissLisener != null) {
                    onDismissLisener.onDismiss();
                }
            }
        });
    }

    /**
     * This only affects later show() calls on Android 7.0 and above.
     */
    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    /**
     * 显示
     */
    public void show() {
        // 7.0及以上需按锚点位置手动计算弹框高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect location = new Rect();
            relayView.getGlobalVisibleRect(location);
            int screenHeight = DisplayUtil.getScreenHeight(context);
            // The height runs from the anchor's bottom edge to the bottom of the screen, plus
            // headerHeight. For example, a screen height of 1920, an anchor bottom of 300 and a
            // header of 0 give 1620.
            popupWindow.setHeight((screenHeight + headerHeight - location.bottom));
            popupWindow.showAsDropDown(relayView, 0, 0);
        } else {
            // Here the MATCH_PARENT height set in init is kept.
            popupWindow.showAsDropDown(relayView, 0, 0);

        }

        //显示窗口  .showAsDropDown(view, 0, 0)是依据这个view的从左下角开始显示
    }

    /**
     * 隐藏
     */
    public void hide() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private OnDismissLisener onDismissLisener;

    public void setOnDismissListener(OnDismissLisener onDismissLisener) {
        this.onDismissLisener = onDismissLisener;
    }

    /**
     * 弹框关闭时的回调
     */
    public interface OnDismissLisener {
        void onDismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void destoryView() {
        relayView = null;
        contentView = null;
        context = null;
    }
}
