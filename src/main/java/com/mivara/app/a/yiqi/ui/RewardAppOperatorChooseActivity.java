/*
 * Shows a one-group expandable list of child names and lets the user mark any number of them
 * before submitting. initData fills two activity-level lists that the inner adapter reads
 * directly: listItems gives the group rows and subListItems the children under every group. A
 * child click toggles the row's mark on screen and copies it into that Item's selected flag, so
 * rebinding keeps the mark. Submit finishes with RESULT_OK and no data, and the back box finishes
 * without setting a result.
 */
package com.mivara.app.a.yiqi.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.model.YqPointEvent;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class RewardAppOperatorChooseActivity extends BaseActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener {
	
	private ExpandableListView tarChoLstView;
	/**
	 * The adapter reads these lists directly, so any change must be followed by
	 * notifyDataSetChanged, as initData does.
	 */
	private List<Item> listItems = new ArrayList<Item>();
	private List<Item> subListItems = new ArrayList<Item>();
	private String title;
	private ExpandableListAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward_target_choose);
		
		tarChoLstView = (ExpandableListView) this.findViewById(R.id.tarChoLstView);
		this.findViewById(R.id.tarChoBtnSubmit).setOnClickListener(this);
		// Read before configActionBar, which puts it in the action bar; it is null when the extra
		// is missing.
		title = getIntent().getStringExtra("title");
		
		configActionBar();
		// The adapter is attached before initData so that initData's notifyDataSetChanged reaches
		// a list view that already uses it.
		adapter = new ExpandableListAdapter(this);
		tarChoLstView.setAdapter(adapter);
		tarChoLstView.setOnChildClickListener(this);
		
		initData();
	}
	
	/**
	 * Rebuilds both lists from fixed entries, one group label and nine children; clearing first
	 * makes a repeat call replace the entries instead of appending them.
	 */
	private void initData() {
		listItems.clear();
		List<Item> list = new ArrayList<Item>();
		Item item = new Item();
		item.type = 1;
		item.title = "经办人";
		list.add(item);
		this.listItems.addAll(list);
		
		subListItems.clear();
		List<Item> list1 = new ArrayList<Item>();
		Item item1 = new Item();
		item1.type = 1;
		item1.title = "张一";
		list1.add(item1);
		Item item2 = new Item();
		item2.type = 0;
		item2.title = "李二";
		list1.add(item2);
		Item item3 = new Item();
		item3.type = 0;
		item3.title = "刘三";
		list1.add(item3);
		Item item4 = new Item();
		item4.type = 1;
		item4.title = "韩梅梅";
		list1.add(item4);
		Item item5 = new Item();
		item5.type = 1;
		item5.title = "陈四";
		list1.add(item5);
		Item item6 = new Item();
		item6.type = 1;
		item6.title = "杨五";
		list1.add(item6);
		Item item7 = new Item();
		item7.type = 1;
		item7.title = "黄六";
		list1.add(item7);
		Item item8 = new Item();
		item8.type = 1;
		item8.title = "吴七";
		list1.add(item8);
		Item item9 = new Item();
		item9.type = 1;
		item9.title = "小明";
		list1.add(item9);
		this.subListItems.addAll(list1);
		adapter.notifyDataSetChanged();
	}
	
	private void configActionBar() {
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		
		actionbar.setCustomView(R.layout.action_bar_message);
		TextView labTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
		labTitle.setText(title);
		// The plus box is hidden but still gets a listener; onClick has no case for it, so clicks
		// there do nothing.
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.msgActionBarBoxBack:
			// Finishing without setResult gives the caller RESULT_CANCELED.
			this.finish();
			break;
		case R.id.tarChoBtnSubmit:
			// No Intent is attached, so the caller receives only the result code.
			this.setResult(RESULT_OK);
			this.finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Row model shared by groups and children; selected is the per-child mark that survives view
	 * recycling.
	 */
	private class Item {
		public  String title;
		public int type;
		public YqPointEvent entity;
		public boolean selected;
	}
	
	/**
	 * Uses the view-holder pattern: each inflated row keeps its looked-up views in its tag, so
	 * recycled rows skip findViewById.
	 */
	private class ExpandableListAdapter extends BaseExpandableListAdapter {
		private LayoutInflater mInflater;
		public ExpandableListAdapter(Context context)
		{
			mInflater = LayoutInflater.from(context);
		}
		
		@Override
		public int getGroupCount() {
			return listItems.size();
		}

		// Every group shows the same child list
		@Override
		public int getChildrenCount(int groupPosition) {
			return subListItems.size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return listItems.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			// groupPosition is ignored, so every group maps to the same child Item objects and
			// shares their selected flags.
			return subListItems.get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			return 0;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return 0;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			Item item = (Item) listItems.get(groupPosition);
			ViewHolder holder;
			
			
			if (convertView == null) {
				// Inflating with a null parent drops the layout params set on the row's root in
				// XML, and the list supplies its own.
				convertView = mInflater.inflate(R.layout.item_view_expandable_event, null);
				holder = new ViewHolder();
				holder.itemEventLabTime = (TextView) convertView.findViewById(R.id.itemEventLabTime);
				holder.itemEventImg = (ImageView) convertView.findViewById(R.id.itemEventImg);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.itemEventLabTime.setText(item.title);
			// Sets the arrow on every bind, because a recycled view would otherwise keep the arrow
			// drawn for another group's state.
			if (isExpanded) {
				holder.itemEventImg.setBackgroundResource(R.drawable.down_arrow);
			} else {
				holder.itemEventImg.setBackgroundResource(R.drawable.right_arraw);
			}
			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			Item item = (Item) subListItems.get(childPosition);
			
			SubViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_view_expandable_sub_event, null);
				holder = new SubViewHolder();
				holder.itemSubEventLabName = (TextView) convertView.findViewById(R.id.itemSubEventLabName);
				holder.itemSubEventImg = (ImageView) convertView.findViewById(R.id.itemSubEventImg);
				convertView.setTag(holder);
			} else {
				holder = (SubViewHolder) convertView.getTag();
			}
			holder.itemSubEventLabName.setText(item.title);
			// Every bind shows the mark stored in Item by onChildClick.
			if (item.selected) {
				holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.text_blue));
				holder.itemSubEventImg.setVisibility(View.VISIBLE);
			} else {
				holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.black));
				holder.itemSubEventImg.setVisibility(View.GONE);
			}
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		class ViewHolder {
			private TextView itemEventLabTime;
			private ImageView itemEventImg;
		}
		
		class SubViewHolder {
			private ImageView itemSubEventImg;
			private TextView itemSubEventLabName;
		}
	}

	// Toggles the selection mark of the clicked child
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		TextView view = (TextView) parent.findViewById(R.id.itemEventLabTime);
		
		
		ImageView childIv = (ImageView) v.findViewById(R.id.itemSubEventImg);
		TextView childTv = (TextView) v.findViewById(R.id.itemSubEventLabName);
		
		// The current icon visibility decides the new state rather than the Item flag; the two
		// agree because getChildView sets the icon from selected on every bind.
		if (childIv.getVisibility() == View.GONE) {
			childTv.setTextColor(getResources().getColor(R.color.text_blue));
			childIv.setVisibility(View.VISIBLE);
		} else {
			childTv.setTextColor(getResources().getColor(R.color.black));
			childIv.setVisibility(View.GONE);
		}
		// Copying the state into the Item keeps the mark when the row scrolls away and is bound
		// again.
		subListItems.get(childPosition).selected = childIv.getVisibility() == View.VISIBLE;
		// Returning true marks the click as handled.
		return true;
	}

}
