/*
 * Feeds a ListView with one row per MonthPayModle through BaseLvAdapter. Its holder looks up the
 * row views once in bindView and fills them in setData for each position. Rows show name, duty,
 * attendance days and salary, with colours driven by the item's numeric fields. The name
 * highlights the current search text, and setSearchStr stores the term and redraws the rows so the
 * highlight follows it.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_salary.entity.MonthPayModle;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.TextUtil;
import com.ralledor.app.R;

import java.util.List;

/**
 * 月度工资适配器
 */
public class MonthPayDetailAdapter extends BaseLvAdapter<MonthPayModle> {
	/**
	 * Null until setSearchStr is called; it is read on every bind and handed to TextUtil to colour
	 * the matching part of the name.
	 */
	private String searchStr;
	public MonthPayDetailAdapter(Context context, List<MonthPayModle> mList) {
		super(context, mList, R.layout.adapter_month_pay_detail);
	}
	
	@Override
	public BaseViewHolder<MonthPayModle> getHolder(View itemView) {
		return new MonthPayDetailHolder(itemView);
	}
	
	/**
	 * 设置搜索字段
	 */
	public void setSearchStr(String searchStr){
		this.searchStr = searchStr;
		this.notifyDataSetChanged();
	}
	
	private class MonthPayDetailHolder extends BaseViewHolder<MonthPayModle>{
		private View rootView;
		private CustomCircleImageView non_img;
		private TextView non_avator;
		private TextView tv_name;
		private TextView tv_job;
		private TextView tv_days;
		private TextView tv_money;
		
		private MonthPayDetailHolder(View itemView) {
			super(itemView);
		}
		
		@Override
		public void bindView(View itemView) {
			rootView = itemView.findViewById(R.id.rl_root);
			non_img = (CustomCircleImageView)itemView.findViewById(R.id.non_img);
			non_avator = (TextView)itemView.findViewById(R.id.non_avator);
			tv_name = (TextView)itemView.findViewById(R.id.tv_name);
			tv_job = (TextView)itemView.findViewById(R.id.tv_job);
			tv_days = (TextView)itemView.findViewById(R.id.tv_days);
			tv_money = (TextView)itemView.findViewById(R.id.tv_money);
		}
		
		@Override
		public void setData(int position, MonthPayModle item) {
			tv_name.setText(item.getEmpname());
			TextUtil.setTextViewSearchColor(context, tv_name, searchStr, R.color.themcolor);
			// Null fields fall back to defaults: empty duty, "0天" for days and "¥0" for salary.
			tv_job.setText(item.getDutiesname() == null?"":item.getDutiesname());
			tv_days.setText(item.getChuday() == null?"0天":item.getChuday() + "天");
			tv_money.setText(item.getSalary() == null ?"¥0":"¥" + item.getSalary());
			//显示头像
			ImageUtil.setCircleImg(context, item.getEmpname(), item.getImgpath(), non_avator, item.getSex(), non_img);
			//设置钱数
			tv_money.setTextColor(context.getResources().getColor(R.color.black));
			// The money text is reset to black just above, so any green or red comes only from
			// this item's values.
			if(item.getSalary()!=null){
				// Colour order: outbaodi > 0 is green; otherwise subsidy > 0 is red. An empty or
				// null string counts as 0. A non-numeric string throws NumberFormatException. In
				// any other case, such as both 0 or a negative subsidy, and whenever salary is
				// null, the text stays black.
				if(Float.parseFloat(TextUtils.isEmpty(item.getOutbaodi())?"0":item.getOutbaodi())>0){   //正数
					tv_money.setTextColor(context.getResources().getColor(R.color.green));
				}else if(Float.parseFloat(TextUtils.isEmpty(item.getSubsidy())?"0":item.getSubsidy())>0) {
					tv_money.setTextColor(context.getResources().getColor(R.color.red));
				}
			}
			
			//设置天数
			if(item.getQingday() !=null ){
				// Runs only when getQingday() is non-null, since the value is unboxed for the
				// comparison. Exactly zero turns the days green and any other value turns them
				// red.
				tv_days.setTextColor(context.getResources().getColor(item.getQingday() == 0.0f ?R.color.green: R.color.red));
			}
			//显示背景
			if (position % 2 == 0) {
				// Even positions get light gray and odd ones white, so rows alternate starting
				// with gray at position 0.
				rootView.setBackgroundResource(R.color.bg_light_gray); 
			} else {
				rootView.setBackgroundResource(R.color.white); 
			}
		}
	}
	

}
