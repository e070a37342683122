/*
 * A selectable tag: a label and a small indicator image whose selected, enabled and visibility
 * states are switched together. The initial label comes from the first attribute of the
 * WithBlueRightBt styleable, and the setViewResouce overloads restyle the label and image when the
 * view is reused for a different item. Selection is stored on the label, so isSlelect reads the
 * label's selected state, and the image follows it either by visibility or by its own selected
 * state depending on which setter is used.
 */
package com.mivara.app.part_cz.cz_salary.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;

public class WithBlueRightBt extends RelativeLayout {

    private ImageView iv;
    private TextView tvType;
    private String name;

    public WithBlueRightBt(Context context) {
        this(context, null);
    }

    public WithBlueRightBt(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WithBlueRightBt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WithBlueRightBt, defStyleAttr, 0);
        // Index 0 is the first attribute declared in the WithBlueRightBt styleable; a missing
        // attribute gives null and leaves the layout's text in place.
        name = typedArray.getString(0);
        typedArray.recycle();
        initLayout(context);
    }

    private void initLayout(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_with_blue_right, this);
        tvType = (TextView) view.findViewById(R.id.tv_type);
        iv = (ImageView) view.findViewById(R.id.iv_blue_right);
        if (!TextUtils.isEmpty(name)) {
            tvType.setText(name);
        }

    }

    /**
     * 因为view 重使用了  以前的样式存在 而这次不存在  就默认都不设置成0
     */
    public void setViewResouce(int txtBgResouce, int txtColorResouce, int ivBgResouce) {
        if (txtBgResouce != 0) {
            tvType.setBackgroundResource(txtBgResouce);
        }
        if (txtColorResouce != 0) {
            // The second argument goes to setTextColor(int), which takes a color value rather than
            // a resource id.
            tvType.setTextColor(txtColorResouce);
        }
        if (ivBgResouce != 0) {
            iv.setBackgroundResource(ivBgResouce);
        }
    }

    /**
     * Applies all three values without checks; a background id of 0 clears the background.
     */
    public void setViewResouce(int txtBgResouce, ColorStateList txtColorResouce, int ivBgResouce) {
        tvType.setBackgroundResource(txtBgResouce);
        tvType.setTextColor(txtColorResouce);
        iv.setBackgroundResource(ivBgResouce);
    }

    public void setViewResouce(int txtBgResouce, ColorStateList txtColorResouce) {
        tvType.setBackgroundResource(txtBgResouce);
        if (txtColorResouce != null) {
            tvType.setTextColor(txtColorResouce);
        }
    }

    /**
     * Sets width and height to the same dp value converted to pixels, so the image is always
     * square.
     */
    public void setIvWidth(int dpcontent) {
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.height = DisplayUtil.dp2px(getContext(), dpcontent);
        layoutParams.width = DisplayUtil.dp2px(getContext(), dpcontent);
        iv.setLayoutParams(layoutParams);
    }
    /**
     * Toggles the label and shows or hides the image on its own; returns true only when the image
     * was INVISIBLE and is now shown. An image that is GONE becomes INVISIBLE and the method
     * returns false.
     */
    public boolean setSelect() {
        tvType.setSelected(!tvType.isSelected());
        if (iv.getVisibility() == INVISIBLE) {
            iv.setVisibility(VISIBLE);
            return true;
        } else {
            iv.setVisibility(INVISIBLE);
        }
        return false;
    }

    public void setTvIvSelect(boolean b) {
        tvType.setSelected(b);
        iv.setSelected(b);
    }

    /**
     * Enables or disables this view and the label; the image's selected state follows the same
     * flag.
     */
    public void setTvIvEnable(boolean b) {
        this.setEnabled(b);
        tvType.setEnabled(b);
        iv.setSelected(b);
    }

    /**
     * The image's selected state is copied from the label after the toggle, so the two stay in
     * step.
     */
    public void setSelectHasIv() {
        tvType.setSelected(!tvType.isSelected());
        iv.setSelected(tvType.isSelected());
    }

    public void setSelectTrue() {
        tvType.setSelected(true);
        iv.setVisibility(VISIBLE);
    }

    public boolean isSlelect() {
        return tvType.isSelected();
    }

    public void setUnSelect() {
        tvType.setSelected(false);
        iv.setVisibility(INVISIBLE);
    }

    public void setSelectName(String s) {
        tvType.setText(s);
    }


    public void setSleNoIvShow() {
        tvType.setSelected(true);
        iv.setVisibility(INVISIBLE);

    }

    public void setSleIvShow() {
        tvType.setSelected(true);
        iv.setVisibility(VISIBLE);
    }

    public void setIvVisiable(boolean b) {
        // Hiding uses GONE, so the image's space collapses, unlike the INVISIBLE used by the
        // select methods.
        iv.setVisibility(b?VISIBLE:GONE);
    }

    public ImageView  getIv() {
        return iv;
    }
}
