/*
 * Feeds an ExpandableListView with department groups (GroupMemberBean), each holding a list of
 * OaSalaryOne employees. A group row shows the department name, its employee count and an arrow
 * that follows the expanded state. A child row is a card with the employee's avatar, job, hours,
 * days and salary figures. Taps on a card's manager button go to the single
 * IManagerBtOnclickListener, if one is set. setNewData swaps the whole list and asks the view to
 * query groups and children again.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_salary.entity.GroupMemberBean;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

/**
 * 可展开的listview 的适配器
 */
public class AlreadyElvEmployeeAdapter extends BaseExpandableListAdapter
{
	/**
	 * Created once from the constructor's context and reused to inflate both group and child
	 * layouts.
	 */
	private LayoutInflater mInflater;
	/**
	 * Holds the caller's list reference; group positions index straight into it.
	 */
	private List<GroupMemberBean> list;
	private final Context context;

	public AlreadyElvEmployeeAdapter(Context context, List<GroupMemberBean> list)
	{
		mInflater = LayoutInflater.from(context);
		this.list = list;
		this.context=context;
	}

	/**
	 * Replaces the reference rather than editing the old list, then notifies so counts and views
	 * are rebuilt from the new data.
	 */
	public void setNewData(List<GroupMemberBean> list){
		this.list=list;
		notifyDataSetChanged ();
	}
	/**
	 * 设置一级item的个数
	 */
	@Override
	public int getGroupCount()
	{
		return list.size();
	}

	/**
	 * 设置二级item的个数
	 *
	 * @param groupPosition
	 *            一级item的位置
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		// A null onelist counts as no children.
		return list.get(groupPosition).getOnelist ()==null?0:list.get(groupPosition).getOnelist ().size();
	}

	/** 获取这个一级item数据 */
	@Override
	public Object getGroup(int groupPosition)
	{
		// 这个方法是根据组的位置得到代表那个组的对象
		return groupPosition;
	}

	/** 获取这个二级item数据 */
	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		// Uses the same lookup that getChildView uses to bind the card.
		return list.get(groupPosition).getOnelist ().get(childPosition);
	}

	/**
	 * Ids are plain positions, which is why hasStableIds reports false.
	 */
	@Override
	public long getGroupId(int groupPosition)
	{
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		// BaseExpandableListAdapter packs the group and child ids into one long, so children of
		// different groups get distinct ids.
		return getCombinedChildId(groupPosition, childPosition);
	}

	/** 为每个位置的一级item创建View对象 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		// Recycled group rows keep their ViewHolder in the view tag, so findViewById runs only
		// when a row is first inflated.
		ViewHolder holder;
		if (convertView == null)
		{
			convertView = mInflater.inflate(R.layout.item_view_production_query, null);
			holder = new ViewHolder();
			holder.itemEventLabName = (TextView) convertView.findViewById(R.id.itemEventLabName);
			holder.itemEventLabNum = (TextView) convertView.findViewById(R.id.itemEventLabNum);
			holder.itemEventImg = (ImageView) convertView.findViewById(R.id.itemEventImg);
			holder.line = convertView.findViewById(com.heiko.scan.R.id.line);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		// The arrow drawable is set on every bind because a recycled row may come from a group in
		// the other state.
		if (isExpanded)
		{
			holder.itemEventImg.setBackgroundResource(R.drawable.bluedown);
		} else
		{
			holder.itemEventImg.setBackgroundResource(R.drawable.chose_arrows);
		}
		holder.itemEventLabName.setText(list.get(groupPosition).getDepartmentname ());
		// A department with 3 employees shows "3"; a null onelist shows "0" instead of throwing.
		holder.itemEventLabNum.setText(list.get(groupPosition).getOnelist ()==null?"0":list.get(groupPosition).getOnelist ().size()+"");

		// The divider is hidden when the group is expanded, because its cards follow directly, and
		// when the last group is collapsed. It is shown only for a collapsed group that is not
		// last: with 3 groups, a collapsed group 1 shows it and a collapsed group 2 hides it.
		if (!isExpanded&& groupPosition == list.size () - 1)
		{
			holder.line.setVisibility ( View.INVISIBLE );
		}else {
			if(isExpanded){
				holder.line.setVisibility ( View.INVISIBLE );
			}else {
				holder.line.setVisibility ( View.VISIBLE);
			}
		}
		return convertView;
	}

	/** 为每个位置的二级item创建View对象 */
	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
		// Child rows use the same tag-based recycling with their own SubViewHolder.
		SubViewHolder holder=null;
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.item_personal_already_wages, null);
			holder=new SubViewHolder (convertView);
			convertView.setTag(holder);
		}else {
			holder=(SubViewHolder)convertView.getTag ();
		}
		// Children are read as OaSalaryOne, so any other type in onelist throws.
		holder.setData (list.get(groupPosition).getOnelist ().get(childPosition));
		// Margins are reset on every bind because a recycled card keeps the previous row's params.
		// The first child gets 10dp on top, the last child 10dp at the bottom, and all others 5dp.
		// A group with one child takes the first-child margins because the position 0 check comes
		// first.
		final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.cardRoot.getLayoutParams ();
		if (childPosition == 0) {
			layoutParams.topMargin = DisplayUtil.dp2px ( context, 10 );
			layoutParams.bottomMargin = DisplayUtil.dp2px ( context, 5 );
			layoutParams.leftMargin = DisplayUtil.dp2px ( context, 5 );
			layoutParams.rightMargin = DisplayUtil.dp2px ( context, 5 );
		}else if(isLastChild){
			layoutParams.bottomMargin = DisplayUtil.dp2px ( context, 10 );
			layoutParams.topMargin = DisplayUtil.dp2px ( context, 5 );
			layoutParams.leftMargin = DisplayUtil.dp2px ( context, 5 );
			layoutParams.rightMargin = DisplayUtil.dp2px ( context, 5 );
		}else {
			layoutParams.bottomMargin = DisplayUtil.dp2px ( context, 5 );
			layoutParams.topMargin = DisplayUtil.dp2px ( context, 5 );
			layoutParams.leftMargin = DisplayUtil.dp2px ( context, 5 );
			layoutParams.rightMargin = DisplayUtil.dp2px ( context, 5 );
		}
		holder.cardRoot.setLayoutParams ( layoutParams );
		// Captured per bind so that a recycled button reports the employee now shown, not the one
		// it was first built for.
		final OaSalaryOne employeeInfo = list.get(groupPosition).getOnelist ().get(childPosition);
		holder.tvNamnager.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener set, taps on the manager button do nothing.
				if(listener!=null){
					listener.onManagerListener(employeeInfo);
				}
			}
		});
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return true;
	}

	@Override
	public boolean hasStableIds()
	{
		return false;
	}

	/**
	 * Caches the group row's name, count, arrow and divider views.
	 */
	class ViewHolder
	{
		private TextView itemEventLabName;
		private ImageView itemEventImg;
		private TextView itemEventLabNum;
		public View line;
	}
	/**
	 * Caches the child card's views; data keeps the employee that was bound last.
	 */
	class SubViewHolder{
		private TextView tvNamnager;
		private TextView tvName;
		private CardView cardRoot;
		private TextView tvAvator;
		private TextView tvJob;
		private TextView tvHours;
		private TextView tvDays;
		private TextView tvBaseWages;
		private TextView tvWellWages;
		private TextView tvProtectWages;
		private OaSalaryOne data;
		private TextView tvPercent;
		private CustomCircleImageView non_img;

		public SubViewHolder(View convertView){
			tvNamnager=convertView.findViewById ( R.id.tv_manager );
			tvName=convertView.findViewById ( R.id.tv_name );
			cardRoot=convertView.findViewById ( R.id.card_root );
			tvAvator=convertView.findViewById ( R.id.tv_avator );
			tvJob=convertView.findViewById ( R.id.tv_job );
			tvHours=convertView.findViewById ( R.id.tv_hours );
			tvDays=convertView.findViewById ( R.id.tv_days );
			tvBaseWages=convertView.findViewById ( R.id.tv_base_wages );
			tvWellWages=convertView.findViewById ( R.id.tv_well_wages1 );
			tvProtectWages=convertView.findViewById ( R.id.tv_protect_wages );
			this.tvPercent=convertView.findViewById ( R.id.tv_percent );
			this.non_img=convertView.findViewById ( R.id.non_img );
		}
		public void setData(OaSalaryOne data){
			this.data=data;
			tvName.setText(data.getEmpname ());

			// Passes the name, image path and sex together with both the text and circle image
			// views, and leaves it to ImageUtil to fill them.
			ImageUtil.setCircleImg ( AlreadyElvEmployeeAdapter.this.context,data.getEmpname (),data.getImgpath (),tvAvator,data.getSex (),non_img );
			// Restricts the job title to one line of about 3 ems, cut off with an ellipsis at the
			// end.
			tvJob.setSingleLine ( false );
			tvJob.setMaxLines ( 1 );
			tvJob.setMaxEms ( 3 );
			tvJob.setEllipsize ( TextUtils.TruncateAt.valueOf ( "END" ) );
			tvJob.setText ( TextUtils.isEmpty ( data.getSalaryname () ) ? "" : data.getSalaryname () );
			// TextUtils.isEmpty treats null and "" alike, so missing hours or days show as 0 with
			// their unit, while "160" shows as 160 followed by the hours unit.
			tvHours.setText ( TextUtils.isEmpty ( data.getMonthhour () ) ? "0小时" : data.getMonthhour () + "小时" );
			tvDays.setText ( TextUtils.isEmpty ( data.getMonthday () ) ? "0天" : data.getMonthday () + "天" );
			// Null amounts show "0". The percent sign is added only when zhanbi is non-null, so a
			// missing share shows a bare "0".
			tvBaseWages.setText ( data.getSalarysum () == null ? "0" : data.getSalarysum () + "" );
			tvWellWages.setText ( data.getAllowance () == null ? "0" : data.getAllowance () + "" );
			tvProtectWages.setText ( data.getSalarybaodi () == null ? "0" : data.getSalarybaodi () + "" );
			tvPercent.setText ( data.getZhanbi ()==null?"0":data.getZhanbi ()+"%" );
			// The button background is reapplied on each bind.
			tvNamnager.setBackground ( context.getResources ().getDrawable ( R.drawable.background_btn_blue2 ) );
		}
	}
	/**
	 * There is one listener slot, and a later set replaces the earlier one.
	 */
	private IManagerBtOnclickListener listener;
	public void setIManagerBtOnclickListener(IManagerBtOnclickListener _listener){
		this.listener=_listener;
	}
	/**
	 * Callback the host implements to act on the employee whose manager button was tapped.
	 */
	public interface IManagerBtOnclickListener{
		void onManagerListener(OaSalaryOne employeeInfo);
	}

}
