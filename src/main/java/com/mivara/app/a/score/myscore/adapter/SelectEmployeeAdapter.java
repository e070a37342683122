/*
 * Feeds an expandable list where each group is a RewardBigClassBean from the list passed in and
 * each child is an entry of that bean's child list, shown as a ChildRewardtypeBean with avatar,
 * name and check mark. Group and child rows are inflated once and then reused through holder
 * objects kept in the view tags. Colours and check icons are read from the beans' checked flags
 * every time a row is bound. Because the adapter reads the caller's list directly, changes the
 * caller makes to those beans show after the list view redraws.
 */
package com.mivara.app.a.score.myscore.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.a.contacts.view.CustomCircleImageView;
import com.mivara.app.a.yiqi.entity.ChildRewardtypeBean;
import com.mivara.app.a.yiqi.entity.RewardBigClassBean;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.squareup.picasso.Picasso;
import com.ralledor.app.R;

import java.util.List;

public class SelectEmployeeAdapter extends BaseExpandableListAdapter {
	/**
	 * Read by position on every call and never copied or null-checked, so the list and each bean's
	 * child list must be non-null before the view asks for counts.
	 */
	private List<RewardBigClassBean> list;
	private Context context;
	private LayoutInflater inflater;
	public SelectEmployeeAdapter(List<RewardBigClassBean> list, Context context){
		this.list = list;
		this.context = context;
		// Created once and reused to inflate every group and child row.
		inflater = LayoutInflater.from(context);
	}
    //取得主项的数量
	@Override
	public int getGroupCount() {
		return list.size();
	}
	//取得每一个主项，下分子项的数量
    /* (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getChildrenCount(int)
     */
	@Override
	public int getChildrenCount(int groupPosition) {
		// Taken straight from the bean's child list, so this count must match what getChild and
		// getChildView can index.
		return list.get(groupPosition).getChildList().size();
	}
    /* (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getGroup(int)
     */
	@Override
	public Object getGroup(int groupPosition) {
		return list.get(groupPosition);

	}
    /* (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getChild(int, int)
     */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return list.get(groupPosition).getChildList().get(childPosition);

	}
    /* (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getGroupId(int)
     */
	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, and hasStableIds returns false, so the list view does not keep
		// them across data changes; children in different groups share the same ids.
		return groupPosition;
	}
    /* (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getChildId(int, int)
     */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}
	@Override
	public boolean hasStableIds() {
		return false;
	}

	   /* (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getGroupView(int, boolean, android.view.View, android.view.ViewGroup)
     */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		
		Holder holder;
		// First use of a recycled slot inflates the layout and caches its two views in a Holder
		// tag; later calls skip findViewById by reading the tag back.
		if(convertView == null){
			holder = new Holder();
			convertView = inflater.inflate(R.layout.item_view_expandable_event, null);
			holder.itemEventLabTime = (TextView) convertView.findViewById(R.id.itemEventLabTime);
			holder.itemEventImg = (ImageView) convertView.findViewById(R.id.itemEventImg);
			convertView.setTag(holder);
			
		}else{
			holder = (Holder) convertView.getTag();
		}
		RewardBigClassBean bean = list.get(groupPosition);
		holder.itemEventLabTime.setText(bean.getRewardtitle());
		// The group title turns blue when the group bean reports a checked child, and black
		// otherwise, so a reused row never keeps the previous group's colour.
		if(list.get(groupPosition).isChildchecked()){
			holder.itemEventLabTime.setTextColor(context.getResources().getColor(R.color.text_blue));
		}else {
			holder.itemEventLabTime.setTextColor(context.getResources().getColor(R.color.black));
		}
		
		// The arrow follows the expanded state the list view passes in: down when open, right when
		// closed.
		if(isExpanded){
			holder.itemEventImg.setBackgroundResource(R.drawable.down_arrow);
		}else{
			holder.itemEventImg.setBackgroundResource(R.drawable.right_arraw);
		}
		
		return convertView;
	}

		/* (non-Javadoc)
		 * @see android.widget.ExpandableListAdapter#isChildSelectable(int, int)
		 */
	@Override
	public boolean isChildSelectable(int i, int j) {
		return true;
	}
	   /* (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getChildView(int, int, boolean, android.view.View, android.view.ViewGroup)
     */
	@Override
	public View getChildView(int i, final int j, boolean b, View view,
			ViewGroup viewgroup) {
		// Same reuse pattern as the group rows, caching four views.
		ChildrenHolder childrenHolder;
		if(view == null){
			childrenHolder = new ChildrenHolder();
			view = inflater.inflate(R.layout.item_view_expandable_sub_employee, null);
			childrenHolder.img_avator = (CustomCircleImageView) view.findViewById(R.id.img_avator);
			childrenHolder.item_contcats_avator = (TextView) view.findViewById(R.id.item_contcats_avator);
			childrenHolder.itemSubEventLabName = (TextView) view.findViewById(R.id.itemSubEventLabName);
			childrenHolder.itemSubEventImg = (ImageView) view.findViewById(R.id.itemSubEventImg);
			view.setTag(childrenHolder);
		}else{
			childrenHolder = (ChildrenHolder) view.getTag();
		}

		// The child list is cast element by element, so every entry must be a ChildRewardtypeBean.
		ChildRewardtypeBean bean = (ChildRewardtypeBean) list.get(i).getChildList().get(j);
		// Short avatar text is the last two characters of the title, e.g. "ABCDE" gives "DE"; a
		// title of two characters or fewer is shown whole.
		if (bean.getEventTitle().length()>2){
			childrenHolder.item_contcats_avator.setText(bean.getEventTitle().substring(bean.getEventTitle().length()-2));
		}else {
			childrenHolder.item_contcats_avator.setText(bean.getEventTitle());
		}

		   /*设置头像*/
		String name = bean.getEventTitle();
		// Decides the final avatar text: the two-character text is kept only when there is no
		// image path, and cleared when a photo will be loaded so text does not sit over it.
		if (name.length()>2){
			if (((ChildRewardtypeBean) list.get(i).getChildList().get(j)).getImagepath()==null) {
				childrenHolder.item_contcats_avator.setText(name.substring(name.length() - 2));
			}else {
				childrenHolder.item_contcats_avator.setText("");
			}
		}else {
			if (((ChildRewardtypeBean) list.get(i).getChildList().get(j)).getImagepath()==null) {
				childrenHolder.item_contcats_avator.setText(name);
			}else {
				childrenHolder.item_contcats_avator.setText("");
			}
		}



		
		// Without an image path, the placeholder is chosen by sex: "1" gives the man background,
		// anything else the woman background. Both branches load the same fixed string, so the
		// placeholder is what shows.
		if(((ChildRewardtypeBean) list.get(i).getChildList().get(j)).getImagepath()==null){
			if(((ChildRewardtypeBean) list.get(i).getChildList().get(j)).getSex().equals("1")){
				Picasso.with(context)
				.load("www.baidu.com")
				.resize(480, 480)
				.placeholder(context.getResources().getDrawable(R.drawable.man_avator_bg))
				.config(Bitmap.Config.RGB_565)
				.into(childrenHolder.img_avator);
				}else{
					Picasso.with(context)
					.load("www.baidu.com")
					.resize(480, 480)
					.placeholder(context.getResources().getDrawable(R.drawable.women_avator_bg))
					.config(Bitmap.Config.RGB_565)
					.into(childrenHolder.img_avator);
				}
		}else {
			// With an image path, the URL is YqConstants.IMAGE_URL followed by the path; both sex
			// branches use the no_photo placeholder. RGB_565 stores two bytes per pixel, half of
			// ARGB_8888, for the 480×480 decode.
			if (((ChildRewardtypeBean) list.get(i).getChildList().get(j)).getSex().equals("1")) {
				Picasso.with(context)
						.load(YqConstants.IMAGE_URL + ((ChildRewardtypeBean) list.get(i).getChildList().get(j)).getImagepath())
						.resize(480, 480)
						.placeholder(context.getResources().getDrawable(R.drawable.no_photo))
						.config(Bitmap.Config.RGB_565)
						.into(childrenHolder.img_avator);
			} else {
				Picasso.with(context)
						.load(YqConstants.IMAGE_URL + ((ChildRewardtypeBean) list.get(i).getChildList().get(j)).getImagepath())
						.resize(480, 480)
						.placeholder(context.getResources().getDrawable(R.drawable.no_photo))
						.config(Bitmap.Config.RGB_565)
						.into(childrenHolder.img_avator);
			}
		
		}
		childrenHolder.itemSubEventLabName.setText(bean.getEventTitle());
		// Checked children get blue text and the check_on icon; unchecked ones get black text and
		// check_off. Both are set every time so recycled rows do not keep the old state.
		if(bean.isChecked()){
			childrenHolder.itemSubEventLabName.setTextColor(context.getResources().getColor(R.color.text_blue));
    		childrenHolder.itemSubEventImg.setBackground(context.getResources().getDrawable(R.drawable.check_on));
		}else{
			childrenHolder.itemSubEventLabName.setTextColor(context.getResources().getColor(R.color.black));
    		childrenHolder.itemSubEventImg.setBackground(context.getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
		}
		
			return view;
	}
	
	class Holder {
		TextView itemEventLabTime;
		ImageView itemEventImg;
	}
	/**
	 * item_contcats_avator holds the short name text shown with the circular image.
	 */
	class ChildrenHolder{
		CustomCircleImageView img_avator;

		TextView item_contcats_avator;
		TextView itemSubEventLabName;
		ImageView itemSubEventImg;
	}
}
