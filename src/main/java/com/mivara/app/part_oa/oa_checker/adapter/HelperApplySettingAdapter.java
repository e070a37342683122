/*
 * Binds each helper-apply setting row, showing its title, the count and first avatars of the
 * employees it applies to, and the count and avatars of those given the permission. Taps on either
 * group open HelperApplySettingChooseActivity for that setting's id, with a different title and
 * model value for each group. The detail link opens HelperApplySettingDetailActivity for a result.
 * Screens are started through the host Fragment, so results come back to that fragment.
 */
package com.mivara.app.part_oa.oa_checker.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingChooseActivity;
import com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingDetailActivity;
import com.mivara.app.yiqi.entity.HelperApply;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class HelperApplySettingAdapter extends BaseQuickAdapter<HelperApply, BaseViewHolder> {
    /**
     * Host fragment; its activity supplies the Intent context, and the fragment itself launches
     * each screen.
     */
    private Fragment context;
    /**
     * Passed through unchanged to every launched screen.
     */
    private String spType;


    public HelperApplySettingAdapter(List<HelperApply> conditionList, Fragment context, String spType) {
        super(R.layout.help_apply_item_layout, conditionList);
        this.context = context;
        this.spType = spType;
    }

    @Override
    protected void convert(BaseViewHolder helper, HelperApply item) {
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);

        tv_name.setText(item.getTitle());

        TextView tv_apply_person_num = (TextView) helper.getView(R.id.tv_apply_person_num);

        // A null list shows a count of 0; otherwise the full list size is shown, even though the
        // strip below displays at most three avatars.
        tv_apply_person_num.setText(item.getApplyEmployee() == null ? "0人" : item.getApplyEmployee().size() + "人");

        RecyclerView rv_apply_person = (RecyclerView) helper.getView(R.id.rv_apply_person);

        // A new layout manager and adapter are created on every bind, so a recycled row always
        // shows the current item's lists.
        rv_apply_person.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

        ThreeMemberEmployeeInfoAdapter adapter = new ThreeMemberEmployeeInfoAdapter(item.getApplyEmployee());

        rv_apply_person.setAdapter(adapter);

        helper.getView(R.id.rl_apply_person).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context.getActivity(), HelperApplySettingChooseActivity.class);
                intent.putExtra("title", "代申请对象");
                intent.putExtra("spType", spType);
                // The person picker sends model 3 and the permission picker below sends 4; the
                // other extras are the same for both.
                intent.putExtra("model", 3);
                intent.putExtra("id", item.getId());
                intent.putExtra("isall", 0);
                intent.putExtra("single", 0);
                intent.putExtra("conference", 1);
                context.startActivity(intent);
            }
        });

        TextView tv_apply_permission_num = (TextView) helper.getView(R.id.tv_apply_permission_num);
        tv_apply_permission_num.setText(item.getApplyPermission() == null ? "0人" : item.getApplyPermission().size() + "人");

        RecyclerView rv_apply_permission = (RecyclerView) helper.getView(R.id.rv_apply_permission);

        rv_apply_permission.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

        ThreeMemberEmployeeInfoAdapter permissionAdapter = new ThreeMemberEmployeeInfoAdapter(item.getApplyPermission());

        rv_apply_permission.setAdapter(permissionAdapter);

        helper.getView(R.id.rl_apply_permission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context.getActivity(), HelperApplySettingChooseActivity.class);
                intent.putExtra("title", "代申请权限");
                intent.putExtra("spType", spType);
                intent.putExtra("model", 4);
                intent.putExtra("id", item.getId());
                intent.putExtra("isall", 0);

                intent.putExtra("single", 0);
                intent.putExtra("conference", 1);
                context.startActivity(intent);
            }
        });

        helper.getView(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context.getActivity(), HelperApplySettingDetailActivity.class);
                // The item is passed whole, so HelperApply must be Parcelable or Serializable for
                // this call to compile; request code 0 is what the fragment's onActivityResult
                // receives.
                intent.putExtra("helperApply", item);
                intent.putExtra("spType", spType);
                context.startActivityForResult(intent, 0);
            }
        });
    }


    /**
     * 获取已经选择人的id，以逗号分隔
     */
    private String getSelectCheckId(ArrayList<EmployeeInfo> apply) {
        // Prefixes every id with a comma and then drops the first character, so ids 7 and 9 give
        // "7,9"; an empty list leaves the builder empty and returns an empty string.
        StringBuilder builder = new StringBuilder();
        for (EmployeeInfo data : apply) {

            builder.append(",");
            builder.append(data.getEmployeeid());
        }

        return builder.length() > 1 ? builder.substring(1, builder.length()) : "";
    }
}
