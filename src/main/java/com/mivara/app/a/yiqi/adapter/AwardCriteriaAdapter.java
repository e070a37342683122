/*
 * Feeds an expandable list with two levels: each RewardBigClassBean is a group, and the items in
 * its child list are that group's rows. Group and child views come from separate layouts and are
 * recycled through their own holder classes, which are kept as the view tag. Highlighting comes
 * from flags on the beans. A group title turns blue when its child-checked flag is set. A child
 * turns blue and shows its check icon when it is checked. The caller changes those flags and has
 * the list redraw.
 */
package com.mivara.app.a.yiqi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.a.yiqi.entity.ChildRewardtypeBean;
import com.mivara.app.a.yiqi.entity.RewardBigClassBean;
import com.ralledor.app.R;

import java.util.List;

/**
 * 最外层列表适配器
 * 
 */
public class AwardCriteriaAdapter extends BaseExpandableListAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<RewardBigClassBean> list;
	private String type;

	/**
	 * Keeps the caller's list object itself, so changes to it show up once the list redraws;
	 * context is kept for looking up colors.
	 */
	public AwardCriteriaAdapter(List<RewardBigClassBean> list, Context context) {
		this.list = list;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getGroupCount() {
		return list.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return list.get(groupPosition).getChildList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return list.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return list.get(groupPosition).getChildList().get(childPosition);
	}

	/**
	 * Ids are plain positions and hasStableIds reports false, so the widget does not use ids to
	 * follow items across data changes.
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	class Holder {
		TextView itemEventLabTime;
		ImageView itemEventImg;
	}

	class ChildHolder {
		TextView tv_awardcriteriatitle;
		TextView tv_awardcriteriatype;
		ImageView iv_ischeck;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater
					.inflate(R.layout.item_view_expandable_event, null);
			holder.itemEventLabTime = (TextView) convertView
					.findViewById(R.id.itemEventLabTime);
			holder.itemEventImg = (ImageView) convertView
					.findViewById(R.id.itemEventImg);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		RewardBigClassBean rewardBigClassBean = list.get(groupPosition);
		holder.itemEventLabTime.setText(rewardBigClassBean.getRewardtitle());
		// Both branches set a color because views are recycled; without the else, a reused group
		// view would keep the blue of the group it showed before.
		if (rewardBigClassBean.isChildchecked() == true) {
			holder.itemEventLabTime.setTextColor(context.getResources().getColor(R.color.text_blue));
		}else {
			holder.itemEventLabTime.setTextColor(context.getResources().getColor(R.color.black));

		}
		// The arrow follows the widget's expanded state, not bean state: it points down when the
		// group is open and right when it is closed.
		if (isExpanded == true) {
			holder.itemEventImg.setBackgroundResource(R.drawable.down_arrow);
		} else {
			holder.itemEventImg.setBackgroundResource(R.drawable.right_arraw);
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildHolder holder;
		if (convertView == null) {
			holder = new ChildHolder();
			convertView = inflater.inflate(R.layout.item_awardcriteria, null);
			holder.tv_awardcriteriatitle = (TextView) convertView
					.findViewById(R.id.tv_awardcriteriatitle);
			holder.tv_awardcriteriatype = (TextView) convertView
					.findViewById(R.id.tv_awardcriteriatype);
			holder.iv_ischeck = (ImageView) convertView
					.findViewById(R.id.iv_ischeck);
			convertView.setTag(holder);
		} else {
			holder = (ChildHolder) convertView.getTag();
		}
		ChildRewardtypeBean child = (ChildRewardtypeBean) list
				.get(groupPosition).getChildList().get(childPosition);
		holder.tv_awardcriteriatitle.setText(child.getEventTitle());
		holder.tv_awardcriteriatype.setText(child.getRewardtype());

		if (child.isChecked() == true) {
			holder.tv_awardcriteriatitle.setTextColor(context.getResources().getColor(R.color.text_blue));
			holder.iv_ischeck.setVisibility(View.VISIBLE);
		} else {
			holder.tv_awardcriteriatitle.setTextColor(context.getResources().getColor(R.color.black));
			// INVISIBLE rather than GONE keeps the icon's space in the layout whether or not the
			// row is checked.
			holder.iv_ischeck.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	/**
	 * Returning true lets the list report clicks on child rows.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {

		return true;
	}
}
