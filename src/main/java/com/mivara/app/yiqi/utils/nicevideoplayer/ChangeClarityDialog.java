package com.mivara.app.yiqi.utils.nicevideoplayer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 切换清晰度的对话框
 */
public class ChangeClarityDialog extends Dialog {

    public interface OnClarityChangedListener {
        /**
         * 选了另一个清晰度
         */
        void onClarityChanged(int clarityIndex);

        /**
         * 没有改变（选了当前清晰度或取消）
         */
        void onClarityNotChanged();
    }

    private LinearLayout mLinearLayout;
    private int mCurrentCheckedIndex;
    private OnClarityChangedListener mListener;

    public ChangeClarityDialog(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mLinearLayout = new LinearLayout(context);
        mLinearLayout.setGravity(Gravity.CENTER);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        mLinearLayout.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClarityNotChanged();
            }
            ChangeClarityDialog.this.dismiss();
        });
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mLinearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0x99000000));
        }
    }

    /**
     * 清晰度列表与当前选中项
     */
    public void setClarityGrade(List<String> items, int defaultChecked) {
        mCurrentCheckedIndex = defaultChecked;
        mLinearLayout.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView itemView = new TextView(getContext());
            itemView.setTag(i);
            itemView.setText(items.get(i));
            itemView.setTextSize(16);
            itemView.setPadding(0, 24, 0, 24);
            itemView.setGravity(Gravity.CENTER);
            itemView.setTextColor(i == defaultChecked ? Color.parseColor("#FF9800") : Color.WHITE);
            itemView.setOnClickListener(v -> {
                int checkIndex = (int) v.getTag();
                if (checkIndex != mCurrentCheckedIndex) {
                    for (int j = 0; j < mLinearLayout.getChildCount(); j++) {
                        ((TextView) mLinearLayout.getChildAt(j)).setTextColor(j == checkIndex ? Color.parseColor("#FF9800") : Color.WHITE);
                    }
                    if (mListener != null) {
                        mListener.onClarityChanged(checkIndex);
                    }
                    mCurrentCheckedIndex = checkIndex;
                } else if (mListener != null) {
                    mListener.onClarityNotChanged();
                }
                ChangeClarityDialog.this.dismiss();
            });
            mLinearLayout.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnClarityCheckedListener(OnClarityChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void onBackPressed() {
        if (mListener != null) {
            mListener.onClarityNotChanged();
        }
        super.onBackPressed();
    }
}
