/*
 * List adapter showing each OaSalaryOne member as an avatar, a name and a department line.
 * BaseLvAdapter receives the row layout, and getHolder wraps each row view in a MemberHolder. Its
 * bindView finds the row's four views, and setData fills them for one member.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

/**
 * @function 工资组成员（已设置/未设置人员）列表的adapter
 */
public class WagesGroupMemberAdapter extends BaseLvAdapter<OaSalaryOne> {

    public WagesGroupMemberAdapter(List<OaSalaryOne> mList, Context context) {
        super(context, mList, R.layout.adapter_wages_group_member);
    }

    @Override
    public BaseViewHolder<OaSalaryOne> getHolder(View v) {
        return new MemberHolder(v);
    }

    private class MemberHolder extends BaseViewHolder<OaSalaryOne> {
        private TextView tvAvator;
        private CustomCircleImageView civ;
        private TextView tvName;
        private TextView tvDepartment;

        private MemberHolder(View v) {
            super(v);
        }

        @Override
        public void bindView(View v) {
            tvAvator = (TextView) v.findViewById(R.id.tv_avator);
            civ = (CustomCircleImageView) v.findViewById(R.id.non_img);
            tvName = (TextView) v.findViewById(R.id.tv_name);
            tvDepartment = (TextView) v.findViewById(R.id.tv_department);
        }

        @Override
        public void setData(int position, OaSalaryOne data) {
            // Both avatar views, with the member's name, image path and sex, go to
            // ImageUtil.setCircleImg, which fills the avatar.
            ImageUtil.setCircleImg(context, data.getEmpname(), data.getImgpath(), tvAvator, data.getSex(), civ);
            tvName.setText(data.getEmpname());
            // Builds "department | duty". With department "Sales" and duty "Manager" the line is
            // "Sales | Manager". A null or empty department with duty "Manager" gives just
            // "Manager". A null or empty duty leaves the department alone. Both missing give an
            // empty line.
            String dept = data.getDepartment() != null ? data.getDepartment() : "";
            if (data.getDutiesname() != null && !data.getDutiesname().isEmpty()) {
                dept = dept.isEmpty() ? data.getDutiesname() : dept + " | " + data.getDutiesname();
            }
            tvDepartment.setText(dept);
        }
    }
}
