// Stand-in for EaseUI (not served; its chat SDK can't run here): shows a row of options in a popup over a view and reports the one tapped.
package com.hyphenate.easeui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PromptViewHelper {

    public interface OnItemClickListener {
        void onItemClick(int id);
    }

    /** Makes the popup's content and says where it goes. */
    public static abstract class PromptViewManager {
        protected final Activity activity;
        protected final String[] dataArray;
        protected final Location location;
        private View promptView;
        OnItemClickListener onItemClickListener;

        public PromptViewManager(Activity activity, String[] dataArray, Location location) {
            this.activity = activity;
            this.dataArray = dataArray;
            this.location = location == null ? Location.TOP_LEFT : location;
        }

        public abstract View inflateView();

        public abstract void bindData(View view, String[] dataArray);

        public View getPromptView() {
            if (promptView == null) {
                promptView = inflateView();
                bindData(promptView, dataArray);
            }
            return promptView;
        }

        /** Called by the content when the option at index is tapped. */
        protected void onItemClick(int index) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(index);
            }
        }
    }

    private final Activity activity;
    private PromptViewManager promptViewManager;
    private OnItemClickListener onItemClickListener;
    private PopupWindow popupWindow;

    public PromptViewHelper(Activity activity) {
        this.activity = activity;
    }

    public void setPromptViewManager(PromptViewManager promptViewManager) {
        this.promptViewManager = promptViewManager;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Shows the options over srcView now. */
    public void addPrompt(View srcView) {
        if (promptViewManager == null || activity.isFinishing()) {
            return;
        }
        final View promptView = promptViewManager.getPromptView();
        promptViewManager.onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(int id) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(id);
                }
            }
        };
        if (promptView.getParent() instanceof ViewGroup) {
            ((ViewGroup) promptView.getParent()).removeView(promptView);
        }
        popupWindow = new PopupWindow(promptView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        promptView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] srcLocation = new int[2];
        srcView.getLocationOnScreen(srcLocation);
        int[] at = promptViewManager.location.calculateLocation.calculate(srcLocation, srcView, promptView);
        popupWindow.showAtLocation(srcView, Gravity.NO_GRAVITY, at[0], Math.max(0, at[1]));
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }
}
