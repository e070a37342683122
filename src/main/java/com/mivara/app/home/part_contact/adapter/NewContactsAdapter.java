/*
 * Feeds an expandable contact list in which each group is a department and each child is one of
 * its employees, read straight from the DepartmentEmployee list by position. setNewData swaps the
 * list and the search text together and then redraws. Group rows show an arrow for the expanded
 * state, the department name and a head count. Child rows show an avatar and the employee name,
 * with the first match of the search text coloured. Row views are reused through holder objects
 * kept in each view's tag.
 */
package com.mivara.app.home.part_contact.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.home.part_contact.entity.DepartmentEmployee;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

public class NewContactsAdapter extends BaseExpandableListAdapter {

	private List<DepartmentEmployee> list;
	private final LayoutInflater inflater;
	private String searchStr;
	/**
	 * Both values are replaced before notifyDataSetChanged, so the next redraw already highlights
	 * against the new search text.
	 */
	public void setNewData(List<DepartmentEmployee> list,String searchStr){
		this.list = list;
		this.searchStr = searchStr;
		notifyDataSetChanged();
	}


	public NewContactsAdapter(List<DepartmentEmployee> list, Context context) {
		this.list = list;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public List<DepartmentEmployee> getList() {
		return list;
	}

	@Override
	public int getGroupCount() {
		return list.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each department's inner list must be non-null, because its size is the child count here
		// and in the group header.
		return list.get(groupPosition).getList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {

		return null;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {

		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The id is built only from the two positions, so a child's id follows its place in the
		// list and not the employee.
		return getCombinedChildId(groupPosition, childPosition);
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	private Context context;

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// A view inflated here gets a holder stored in its tag, and reused views read that holder
		// back instead of looking their widgets up again.
		ParentDeptHolder holder = null;
		if (null == convertView) {
			holder = new ParentDeptHolder();
			convertView = inflater.inflate(R.layout.group, null);

			holder.iv = (ImageView) convertView.findViewById(R.id.groupIcon);
			holder.tvDeptName = (TextView) convertView
					.findViewById(R.id.groupto);
			holder.tvGroupCount = (TextView) convertView
					.findViewById(R.id.group_num);
			holder.line = convertView.findViewById(R.id.line);

			convertView.setTag(holder);
		} else {
			holder = (ParentDeptHolder) convertView.getTag();
		}

		// The divider hides only under the last group while it is collapsed. With three groups,
		// group 2 collapsed hides it, and group 2 expanded or group 0 or 1 shows it.
		if (isExpanded || groupPosition != this.list.size() - 1) {
			holder.line.setVisibility(View.VISIBLE);
		} else {
			holder.line.setVisibility(View.INVISIBLE);
		}
		holder.iv
				.setImageResource(isExpanded ? R.drawable.chose_arrows
						: R.drawable.unchose_arrows);
		holder.tvDeptName.setText(list.get(groupPosition).getDepartmentname());
		// The count comes from the size of the group's employee list with "人" appended, so 5
		// employees show "5人".
		holder.tvGroupCount.setText(this.list.get(groupPosition).getList()
				.size()
				+ "人");
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		ChildDeptHolder holder = null;

		if (null == convertView) {
			holder = new ChildDeptHolder();
			convertView = inflater.inflate(R.layout.child, null);
			holder.tvEmpName = (TextView) convertView.findViewById(R.id.item_phone_txt_name);
			holder.tvAvatorName = (TextView) convertView
					.findViewById(R.id.item_contcats_avator);
			holder.civ = (CustomCircleImageView) convertView
					.findViewById(R.id.img_avator);

			convertView.setTag(holder);
		} else {
			holder = (ChildDeptHolder) convertView.getTag();
		}

		//设置头像
		EmployeeInfo info = list.get(groupPosition).getList().get(childPosition);
		holder.tvEmpName.setText(info.getEmployeename());

		// The avatar is drawn from the employee's name, image path and sex into both the text view
		// and the circle image view.
		ImageUtil.setCircleImg(context,
								info.getEmployeename(),
								info.getImagepath(),
								holder.tvAvatorName,
								info.getSex(),
								holder.civ);

        // A null or empty search string shows the plain name.
        if(TextUtils.isEmpty(searchStr)){
            holder.tvEmpName.setText(info.getEmployeename());
        }else{
            if(info.getEmployeename().contains(searchStr)){
                int firstIndex = info.getEmployeename().indexOf(searchStr);
                // Only the first match is coloured. For the name "Li Wei" and the search "Wei",
                // firstIndex is 3 and lastIndex is 6.
                int lastIndex = firstIndex + searchStr.length();

                SpannableStringBuilder stylePhone = new SpannableStringBuilder(info.getEmployeename());

                if(firstIndex >= 0 && lastIndex > 0){
                    // 设置高亮样式
                    stylePhone.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor))
                            , firstIndex, lastIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.tvEmpName.setText(stylePhone);
                }else{
                    holder.tvEmpName.setText(info.getEmployeename());
                }
            }else{
                holder.tvEmpName.setText(info.getEmployeename());
            }
        }


		return convertView;
	}

	private class ParentDeptHolder {
		private ImageView iv;
		private TextView tvDeptName;
		private TextView tvGroupCount;
		private View line;
	}

	private class ChildDeptHolder {

		private TextView tvEmpName;
		private TextView tvAvatorName;
		private CustomCircleImageView civ;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
