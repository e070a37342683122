/*
 * Filter button that inflates a label, icon and divider, configured from XML attributes. State
 * lives only in the children's selected and enabled flags: setSelect toggles the icon on each
 * call, while setDefalut and setUnSelect force fixed states. The divider follows only when its
 * attribute is on.
 */
package com.mivara.app.part_cz.cz_salary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralledor.app.R;

/**
 * 筛选模块
 */
public class SearchSelectButton extends RelativeLayout{
	private String name;
	private TextView tvName;
	private ImageView iv;
	private Boolean hasIv;
	//分割线可选
	private Boolean haveLine;
	private View line;
	public SearchSelectButton(Context context) {
		this(context,null);
	}
	public SearchSelectButton(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}
	public SearchSelectButton(Context context, AttributeSet attrs,int deStyle) {
		super(context, attrs,deStyle);
		// Defaults when unset: icon shown, divider off, name null.
		TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.SearchSelectButton,deStyle,0);
		// 属性下标：0 显示图标，1 显示分割线，2 名称
		 name = array.getString(2);
		 hasIv = array.getBoolean(0,true);
		 haveLine = array.getBoolean(1,false);
		array.recycle();
		initLayout(context);
		
	}
	private void initLayout(Context context){
		View rootview=LayoutInflater.from(context).inflate(R.layout.widget_search_select_item,this);
		 tvName=(TextView) rootview.findViewById(R.id.bt_tv_chose);
		 iv =(ImageView) rootview.findViewById(R.id.iv);
		line=rootview.findViewById(com.heiko.scan.R.id.line);
		// The icon stays disabled until setSelect or setDefalut enables it.
		iv.setEnabled(false);
		tvName.setText(name);
		if(!hasIv){
			// INVISIBLE keeps the icon's space, so the label does not shift.
			iv.setVisibility(View.INVISIBLE);
		}if(!haveLine){
			line.setSelected(false);
		}
	}
	public void setSelect(){
		tvName.setSelected(true);
		if(iv!=null){  
			iv.setEnabled(true);
		if(haveLine)	{
			// The divider copies the icon's state from before the toggle below, so an unselected
			// icon gives an unselected divider while the icon itself becomes selected.
			line.setSelected(iv.isSelected());
		}
		iv.setSelected(!iv.isSelected());}
	}
	public void setDefalut(){
		tvName.setSelected(true);
		iv.setEnabled(true);
		iv.setSelected(false);
		if(haveLine){
			line.setSelected(true);
		}
	}
	public void setUnSelect(){
		if(tvName!=null){
		tvName.setSelected(false);}
		if(iv!=null)
		{iv.setSelected(false);
		// Disabling the icon returns it to the state set in initLayout.
		iv.setEnabled(false);}
		if(haveLine) {
			line.setSelected(false);
		}
	}
	public void setSelectName(String name){
		tvName.setText(name);
	}
}
