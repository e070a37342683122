/*
 * Shows departments as groups and their employees as children in an expandable list, so a user can
 * select people one at a time or a whole department at once. The selection is stored in the model:
 * each EmploeeyVo has a checked flag, and each group's ivCheck and childChkCount are recomputed
 * from its children every time the group row is bound. A click on a group row flips all children
 * and the group flag, then expands the group and redraws. The title passed in decides whether that
 * click applies at once, applies after a confirm dialog, or is ignored for one department.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeysInfoVo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.util.List;

public class KqMemberElvAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final LayoutInflater mInflater;
    /**
     * Expanded after a group toggle so that the changed children come into view.
     */
    final ExpandableListView elv;
    /**
     * Decides which rule the group-row click follows; getGroupView compares it against fixed title
     * strings.
     */
    private String title;
    private List<EmploeeysInfoVo> groupList;
    /**
     * Running count of checked children. ParentHolder.setData adds to it and getGroupView sets it
     * back to zero after each bind, so every group row starts counting from zero.
     */
    int defCount = 0;

    /**
     * Keeps the given list itself, so selection changes made here appear in the caller's objects.
     */
    public KqMemberElvAdapter(List<EmploeeysInfoVo> listItems, Context context, ExpandableListView elv, String title) {
        this.context = context;
        this.groupList = listItems;
        this.title = title;
        mInflater = LayoutInflater.from(context);
        this.elv = elv;
    }

    public List<EmploeeysInfoVo> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<EmploeeysInfoVo> groupList) {
        this.groupList = groupList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groupList.get(groupPosition).getPeoplelist().size();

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
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return super.getCombinedChildId(groupId, childId);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isShowRadioButton, View convertView, ViewGroup viewGroup) {
        final EmploeeysInfoVo vo = groupList.get(groupPosition);
        ParentHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_elv_select_group_member, null);
            holder = new ParentHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ParentHolder) convertView.getTag();
        }

        // Binding also rewrites the group's ivCheck and childChkCount from its children, so the
        // click handler below reads the group state as it was at this bind.
        holder.setData(vo);
        if (isShowRadioButton) {
            holder.itemEventImg.setBackgroundResource(R.drawable.chose_arrows);
        } else {
            holder.itemEventImg.setBackgroundResource(R.drawable.unchose_arrows);
        }
        // A collapsed last group has nothing below it, so its divider is hidden. When it is
        // expanded, children follow and the divider stays.
        if (!isShowRadioButton && groupPosition == groupList.size() - 1) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind because convert views are reused across groups, and
        // the listener must capture this row's vo and groupPosition.
        holder.itemSubEventLinear.setOnClickListener(view -> {
            // For one title and one department, selecting a group that is not fully checked needs
            // confirmation. Unselecting a full group skips this branch and toggles in the last
            // branch with no prompt.
            if (("评分详情查看权限").equals(title) && ("执行部").equals(vo.getDepartmentname()) && !vo.isIvCheck()) {
                // The dialog is built once and then reused; only its listener changes from click
                // to click.
                if (detailPowerDialog == null) {
                    detailPowerDialog = new AlertDialog(context);
                    detailPowerDialog.setTextGravity(Gravity.LEFT);
                    detailPowerDialog.setMessage("选择执行部账号有此权限，有可能导致一定的管理矛盾，请慎重选择！");
                }
                detailPowerDialog.setOnMClickListener(new AlertDialog.IClickListner() {
                    @Override
                    public void onPositive() {
                        detailPowerDialog.dismiss();
                        // Every child is set to the opposite of the old group flag. For example,
                        // with 1 of 3 checked, ivCheck is false, so all 3 become checked and the
                        // flag becomes true.
                        for (int i = 0; i < vo.getPeoplelist().size(); i++) {
                            vo.getPeoplelist().get(i).setChecked(!vo.isIvCheck());
                        }
                        // The flag is flipped only after the loop because the loop reads the old
                        // value. The next bind recomputes it from the children anyway.
                        vo.setIvCheck(!vo.isIvCheck());
                        elv.expandGroup(groupPosition);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onNegative() {
                        detailPowerDialog.dismiss();
                    }
                });
                detailPowerDialog.show();
            } else if (!("评分组管理权限").equals(title) && !("评分详情查看权限").equals(title) && !("新建考勤组人员").equals(title) && !("新建日志组人员").equals(title) && !("新建综合评分组人员").equals(title)) {
                for (int i = 0; i < vo.getPeoplelist().size(); i++) {
                    vo.getPeoplelist().get(i).setChecked(!vo.isIvCheck());
                }
                vo.setIvCheck(!vo.isIvCheck());
                elv.expandGroup(groupPosition);
                notifyDataSetChanged();
            } else {
                // Under the listed titles, groups of one fixed department can't be toggled from
                // the group row.
                if (!("企业负责人").equals(vo.getDepartmentname())) {
                    for (int i = 0; i < vo.getPeoplelist().size(); i++) {
                        vo.getPeoplelist().get(i).setChecked(!vo.isIvCheck());
                    }
                    vo.setIvCheck(!vo.isIvCheck());
                    elv.expandGroup(groupPosition);
                    notifyDataSetChanged();
                }

            }
        });
        // Resetting after setData keeps this group's checked children out of the next group's
        // count.
        defCount = 0;
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {


        EmploeeyVo vo = groupList.get(groupPosition).getPeoplelist().get(childPosition);
        ChildHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_second_select_gourp_member, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        holder.setData(vo);

        // Only the last child of the last group hides its divider, since nothing comes after it.
        if (groupPosition == groupList.size() - 1 && isLastChild == true) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 对应每个子项布局
     */
    private class ChildHolder {
        private TextView itemSubEventLabName;
        private TextView item_contcats_avator;
        private CustomCircleImageView img_avator;
        private ImageView itemSubEventImg;
        private View line;

        private ChildHolder(View convertView) {
            itemSubEventLabName = (TextView) convertView.findViewById(R.id.itemSubEventLabName);
            item_contcats_avator = (TextView) convertView.findViewById(R.id.item_contcats_avator);
            img_avator = (CustomCircleImageView) convertView.findViewById(R.id.img_avator);
            itemSubEventImg = (ImageView) convertView.findViewById(R.id.itemSubEventImg);
            line = convertView.findViewById(R.id.line);
        }

        /**
         * A checked child shows the theme colour and the check_on icon; an unchecked child shows
         * black and check_off.
         */
        public void setData(EmploeeyVo item) {
            ImageUtil.setCircleImg(context, item.getEmpname(), item.getImagePath(), item_contcats_avator, item.getSex(), img_avator);
            itemSubEventLabName.setText(item.getEmpname());
            if (item.isChecked()) {
                itemSubEventLabName.setTextColor(context.getResources().getColor(R.color.themcolor));
                itemSubEventImg.setBackground(context.getResources().getDrawable(R.drawable.check_on));
            } else {
                itemSubEventLabName.setTextColor(context.getResources().getColor(R.color.black));
                itemSubEventImg.setBackground(context.getResources().getDrawable(R.drawable.check_off));

            }
        }
    }

    /**
     * 对应每组子项布局
     */
    private class ParentHolder {
        private TextView itemEventLabTime;
        private ImageView itemEventImg;
        private ImageView itemSubEventImg;
        private View line;

        private RelativeLayout itemSubEventLinear;

        private ParentHolder(View convertView) {
            itemEventLabTime = (TextView) convertView.findViewById(R.id.itemEventLabTime);
            itemEventImg = (ImageView) convertView.findViewById(R.id.itemEventImg);
            itemSubEventImg = (ImageView) convertView.findViewById(R.id.itemSubEventImg);
            line = convertView.findViewById(R.id.line);
            itemSubEventLinear = (RelativeLayout) convertView.findViewById(R.id.itemSubEventLinear);
        }

        public void setData(EmploeeysInfoVo item) {
            /**
             根据组内被选中的人数设置该组状态：全部选中时该组为选中，部分选中时仅高亮
             */
            for (int i = 0; i < item.getPeoplelist().size(); i++) {
                if (item.getPeoplelist().get(i).isChecked()) {
                    // Adds to the adapter-wide counter, which has to be zero when this method
                    // starts.
                    defCount++;
                }
            }
            // The defCount > 0 test stops an empty group from counting as fully checked, since a
            // count of 0 would equal a size of 0.
            if (defCount > 0 && defCount == item.getPeoplelist().size()) {
                item.setChildChkCount(1);
                item.setIvCheck(true);
            } else if (defCount > 0) {
                item.setChildChkCount(1);
                item.setIvCheck(false);
            } else {
                item.setChildChkCount(0);
                item.setIvCheck(false);
            }
            itemEventLabTime.setText(item.getDepartmentname());
            if (item.getChildChkCount() > 0) {
                itemEventLabTime.setTextColor(context.getResources().getColor(R.color.themcolor));
                if (item.isIvCheck()) {
                    itemSubEventImg.setBackground(context.getResources().getDrawable(R.drawable.check_on));
                } else {
                    itemSubEventImg.setBackground(context.getResources().getDrawable(R.drawable.check_off));

                }
            } else {
                itemEventLabTime.setTextColor(context.getResources().getColor(R.color.black));
                itemSubEventImg.setBackground(context.getResources().getDrawable(R.drawable.check_off));
            }

        }
    }

    /**
     * Created on the first click that needs confirmation and reused after that.
     */
    AlertDialog detailPowerDialog;

    /**
     * Replaces the whole list by reference and rebinds; group states are recomputed from the
     * children on the next bind.
     */
    public void setNewData(List<EmploeeysInfoVo> newData) {
        groupList = newData;
        notifyDataSetChanged();
    }


}
