/*
 * Adapter for an expandable list in which group 0 is a fixed action row (add department, employee
 * or job, open group chat, total contact count) and groups 1..n show list.get(n - 1) with its
 * employees as children. For that reason every list-based lookup subtracts one from groupPosition.
 * It also answers the pinned-header callbacks: getHeaderState tells the list view how to draw the
 * floating header, configureHeader fills it with the department name, and per-group click status
 * is kept in a SparseIntArray. The type given to the list constructor decides which parts of the
 * action row are collapsed.
 */
package com.mivara.app.a.contacts.changecontacts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.mivara.app.a.contacts.activity.AddDepartmentActivity;
import com.mivara.app.a.contacts.activity.AddDutiseActivity;
import com.mivara.app.a.contacts.activity.AddEmployeeActivity;
import com.mivara.app.a.contacts.activity.ECChatGroupActivity;
import com.mivara.app.a.contacts.entity.DepartmentEmployee;
import com.mivara.app.a.contacts.view.CustomCircleImageView;
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.squareup.picasso.Picasso;
import com.ralledor.app.R;

import java.util.List;

public class PinnedHeaderExpandableAdapter extends BaseExpandableListAdapter
		implements PinnedHeaderExpandableListView.HeaderAdapter {
	private List<DepartmentEmployee> list;
	private LayoutInflater inflater;
	private String[] groupData;
	private int total;
	private String[][] childrenData;
	private Context context;
	private PinnedHeaderExpandableListView listView;
	/**
	 * Click status per group position, written and read only through the HeaderAdapter callbacks.
	 */
	private SparseIntArray groupStatusMap = new SparseIntArray();
	private int type;
	public PinnedHeaderExpandableAdapter(String[][] childrenData, String[] groupData, Context context,
			PinnedHeaderExpandableListView listView) {
		this.groupData = groupData;
		this.childrenData = childrenData;
		this.context = context;
		this.listView = listView;
		inflater = LayoutInflater.from(this.context);
	}

	/**
	 * Keeps the caller's list by reference, so filtered and full lists each get their own adapter
	 * instance.
	 */
	public PinnedHeaderExpandableAdapter(List<DepartmentEmployee> list, Context context, PinnedHeaderExpandableListView listView,
			int type) {
		this.list = list;
		this.type = type;
		this.context = context;
		this.listView = listView;
		inflater = LayoutInflater.from(this.context);
	}

	/**
	 * Returns the employee's name string rather than the employee object, after the header offset.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return list.get(groupPosition - 1).getList().get(childPosition).getEmployeename();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	/**
	 * Reuses convertView when possible. Group 0 reports no children, so only department groups
	 * fill the row. Without an image path, the avatar text is the last two characters of the name
	 * (a three-character name "ABC" gives "BC"), or the whole name when it has two characters or
	 * fewer. With an image path, the text is cleared and the photo is drawn instead.
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		View view;
		if (convertView != null) {
			view = convertView;
		} else {
			view = createChildrenView();
		}
		TextView to = (TextView) view.findViewById(R.id.item_phone_txt_name);
		if (groupPosition != 0) {
			TextView item_contcats_avator = (TextView) view.findViewById(R.id.item_contcats_avator);
			CustomCircleImageView img_avator = (CustomCircleImageView) view.findViewById(R.id.img_avator);
			String name = list.get(groupPosition - 1).getList().get(childPosition).getEmployeename();
			if (name.length() > 2) {
				if (list.get(groupPosition - 1).getList().get(childPosition).getImagepath() == null) {
					item_contcats_avator.setText(name.substring(name.length() - 2));
				} else {
					item_contcats_avator.setText("");
				}
			} else {
				if (list.get(groupPosition - 1).getList().get(childPosition).getImagepath() == null) {
					item_contcats_avator.setText(name);
				} else {
					item_contcats_avator.setText("");
				}
			}
			// Without an image path, the placeholder drawable follows sex "1" versus any other
			// value. With a path, IMAGE_URL plus the path is loaded at 480x480 in RGB_565, with
			// no_photo as the placeholder.
			if (list.get(groupPosition - 1).getList().get(childPosition).getImagepath() == null) {
				if (list.get(groupPosition - 1).getList().get(childPosition).getSex().equals("1")) {
					Picasso.with(context).load("www.baidu.com").resize(480, 480)
							.placeholder(context.getResources().getDrawable(R.drawable.man_avator_bg))
							.config(Bitmap.Config.RGB_565).noFade().into(img_avator);
				} else {
					Picasso.with(context).load("www.baidu.com").resize(480, 480)
							.placeholder(context.getResources().getDrawable(R.drawable.women_avator_bg))
							.config(Bitmap.Config.RGB_565).noFade().into(img_avator);
				}
			} else {
				if (list.get(groupPosition - 1).getList().get(childPosition).getSex().equals("1")) {
					Picasso.with(context)
							.load(YqConstants.IMAGE_URL
									+ list.get(groupPosition - 1).getList().get(childPosition).getImagepath())
							.resize(480, 480).placeholder(context.getResources().getDrawable(R.drawable.no_photo))
							.config(Bitmap.Config.RGB_565).noFade().into(img_avator);
				} else {
					Picasso.with(context)
							.load(YqConstants.IMAGE_URL
									+ list.get(groupPosition - 1).getList().get(childPosition).getImagepath())
							.resize(480, 480).placeholder(context.getResources().getDrawable(R.drawable.no_photo))
							.config(Bitmap.Config.RGB_565).noFade().into(img_avator);
				}
			}
			to.setText(list.get(groupPosition - 1).getList().get(childPosition).getEmployeename());
		}
		return view;

	}

	/**
	 * 0 for the header group and for a department whose employee list is null, so callers never
	 * index a missing list.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		if (groupPosition == 0) {
			return 0;
		}
		return list.get(groupPosition - 1).getList() != null ? list.get(groupPosition - 1).getList().size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupPosition;
	}

	@Override
	public int getGroupCount() {
		// One extra group for the fixed action row at position 0.
		return list.size() + 1;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	/**
	 * convertView is ignored and a fresh view is inflated on every call, because group 0 and the
	 * department groups use different layouts. The department row shows an open or closed arrow
	 * from isExpanded, the department name and its head count.
	 */
	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		View view;
		if (groupPosition == 0) {
			view = createOtherView();
			LinearLayout ll_add_department = (LinearLayout) view.findViewById(R.id.ll_add_department);
			LinearLayout ll_linear_more = (LinearLayout) view.findViewById(R.id.ll_linear_more);
			LinearLayout ll_add_employee = (LinearLayout) view.findViewById(R.id.ll_add_employee);
			LinearLayout ll_add_job = (LinearLayout) view.findViewById(R.id.ll_add_job);
			LinearLayout ll_other = (LinearLayout) view.findViewById(R.id.ll_other);
			TableRow tab_group = (TableRow) view.findViewById(R.id.tab_group);
			TextView total_num = (TextView) view.findViewById(R.id.total_num);
			ll_add_department.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(context, AddDepartmentActivity.class);
					context.startActivity(intent);
				}
			});
			ll_add_employee.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(context, AddEmployeeActivity.class);
					intent.putExtra("type", 0);
					context.startActivity(intent);
				}
			});
			ll_add_job.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(context, AddDutiseActivity.class);
					context.startActivity(intent);
				}
			});
			tab_group.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					showDialog();
				}
			});
			// With type 0, ll_other is squeezed to zero height when the current permission's
			// isScore_myScore is true and sized to its content otherwise. With any other type, the
			// whole ll_linear_more block is collapsed instead.
			if(type == 0){
				if (DbManager.getInstance().getPermission(true).isScore_myScore()) {
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
					ll_other.setLayoutParams(lp);
				} else {
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					ll_other.setLayoutParams(lp);
				}
			}else{
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
				ll_linear_more.setLayoutParams(lp);
			}
			// Recomputed each time the action row is drawn by summing the children of groups 1..n;
			// departments with 3 and 2 employees give "5位联系人".
			total=0;
			for (int i = 0; i < list.size(); i++) {
				total = total + getChildrenCount(i + 1);
			}
			total_num.setText(total + "位联系人");
		} else {
			view = createGroupView();
			ImageView iv = (ImageView) view.findViewById(R.id.groupIcon);
			if (isExpanded) {
				iv.setImageResource(R.drawable.chose_arrows);
			} else {
				iv.setImageResource(R.drawable.unchose_arrows);
			}
			TextView text = (TextView) view.findViewById(R.id.groupto);
			TextView group_num = (TextView) view.findViewById(R.id.group_num);
			if (groupPosition == 0) {
				text.setText("");
			} else {
				text.setText(list.get(groupPosition - 1).getDepartmentname());
				group_num.setText(getChildrenCount(groupPosition) + "人");
			}
		}
		return view;
	}

	/**
	 * Opens ECChatGroupActivity; no dialog is shown.
	 */
	private void showDialog() {
		Intent intent = new Intent(context, ECChatGroupActivity.class);
		context.startActivity(intent);
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private View createChildrenView() {
		return inflater.inflate(R.layout.child, null);
	}

	private View createGroupView() {
		return inflater.inflate(R.layout.group, null);
	}

	private View createOtherView() {
		return inflater.inflate(R.layout.item_contacts_others, null);
	}

	/**
	 * Returns 2 when childPosition is the group's last child, 0 for a group row (childPosition -1)
	 * whose group is collapsed, and 1 otherwise. For a group with 3 children, child 2 gives 2. For
	 * header group 0, which has no children, childPosition -1 equals childCount - 1, so it also
	 * gives 2.
	 */
	@Override
	public int getHeaderState(int groupPosition, int childPosition) {
		final int childCount = getChildrenCount(groupPosition);
		if (childPosition == childCount - 1) {
			return 2;
		} else if (childPosition == -1 && !listView.isGroupExpanded(groupPosition)) {
			return 0;
		} else {
			return 1;
		}
	}

	/**
	 * The floating header shows nothing for group 0 and the department name for any other group;
	 * alpha is not used.
	 */
	@Override
	public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
		String groupData = groupPosition == 0 ? "" : list.get(groupPosition - 1).getDepartmentname();
		((TextView) header.findViewById(R.id.groupto)).setText(groupData);
	}

	@Override
	public void setGroupClickStatus(int groupPosition, int status) {
		groupStatusMap.put(groupPosition, status);

	}

	/**
	 * SparseIntArray.get returns 0 for a position that was never set.
	 */
	@Override
	public int getGroupClickStatus(int groupPosition) {
		return groupStatusMap.get(groupPosition);
	}

	/**
	 * Replaces the backing list by reference; the view refreshes only when the list asks the
	 * adapter for data again.
	 */
	public void setData(List<DepartmentEmployee> search_list) {
		list = search_list;
	}
}
