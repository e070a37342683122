/*
 * A selectable label with an icon, built by inflating a layout into this RelativeLayout. The text
 * comes from the first attribute of the RankSearchSelectButton styleable. Callers drive the
 * selected state of the text and the icon through the set methods.
 */
package com.mivara.app.yiqi.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralledor.app.R;

public class RankSearchSelectButton extends RelativeLayout{
    private TextView tvName;
    private String name;
    private ImageView iv;

    public RankSearchSelectButton(Context context) {
        this(context,null);
    }

    public RankSearchSelectButton(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RankSearchSelectButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Index 0 of the styleable gives the label; the array is recycled before the layout is
        // inflated.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RankSearchSelectButton, defStyleAttr, 0);
        name = typedArray.getString(0);
        typedArray.recycle();
        initLayout(context);
    }

    private void initLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.rank_with_blue_right, this);
        tvName = view.findViewById(R.id.bt_tv_chose);

        iv = view.findViewById(R.id.iv);

        iv.setSelected(false);
        tvName.setText(name);
    }

    public void setSelect(){
        // Each view is flipped on its own state, so the two stay matched only if they started out
        // equal.
        tvName.setSelected(!tvName.isSelected());
        if (iv!=null)iv.setSelected(!iv.isSelected());
    }
    /**
     * Marks the text as selected while the icon is enabled and unselected.
     */
    public void setDefalut(){
        tvName.setSelected(true);
        iv.setEnabled(true);
        iv.setSelected(false);
    }
    public void setUnSelect(){
        if (tvName!=null)tvName.setSelected(false);
        if (iv!=null)iv.setSelected(false);
    }
    public void setSelectName(String s){
        tvName.setText(s);
    }
}
