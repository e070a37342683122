/*
 * Binds each OaSalaryOne to a member row with name, avatar and a selection mark, and keeps the
 * selection in the item's own checked flag so it survives rebinding. Rows whose department equals
 * the fixed string are forced checked on every bind and ignore taps. Other rows toggle on tap, and
 * then the whole list is redrawn.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

public class MemberSelectAdapter extends BaseQuickAdapter<OaSalaryOne, BaseViewHolder> {

	public MemberSelectAdapter(List<OaSalaryOne> data) {
		super(R.layout.adapter_member_select, data);
	}

	@Override
	protected void convert(BaseViewHolder holder, final OaSalaryOne item) {
		int position = holder.getLayoutPosition();
		CustomCircleImageView image = holder.getView(R.id.img_avator);
		TextView tv_avator = holder.getView(R.id.tv_avator);

		holder.setText(R.id.tv_name, item.getEmpname());
		View rl_root = holder.getView(R.id.rl_root);
		View line = holder.getView(com.heiko.scan.R.id.line);

		ImageUtil.setCircleImg(mContext, item.getEmpname(), item.getImgpath(), tv_avator, item.getSex(), image);
		View img_check = holder.getView(R.id.iv_select);
		img_check.setSelected(item.isChecked());
		
		// getDepartment() must not be null, here or in the click handler, because equals is called
		// on it.
		if(item.getDepartment().equals("企业负责人")){
			
			img_check.setSelected(true);
			item.setChecked(true);
		}
		
		rl_root.setOnClickListener(v-> {
	            if(!item.getDepartment().equals("企业负责人")){
	            	item.setChecked(!item.isChecked());
	                img_check.setSelected(item.isChecked());
	                notifyDataSetChanged();
	            }
	     });


		// Only the last row hides its divider; with three items, row 2 has no line.
		line.setVisibility(position == (getData().size() - 1) ? View.GONE : View.VISIBLE);
	}
}
