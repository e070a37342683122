/*
 * Shows one attendance group per card in a list built with BaseQuickAdapter, a third-party
 * RecyclerView adapter library. Each card shows the group's name, scheduling type and attendance
 * types. It also shows its member names and count, plus horizontal previews of up to three
 * managers and three card-replenishment reviewers. Tapping a preview opens a member list screen
 * with the full list. The settings link is passed to whatever item-child click listener the host
 * registers.
 */
package com.mivara.app.part_oa.oa_attendance.kq_count.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.wagesgroup.WagesGroupMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.ThreeMemberAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 *考勤计划适配器
 */
public class KqPlanAdapter extends BaseQuickAdapter<KqGroupVo, BaseViewHolder> {
    public KqPlanAdapter(List<KqGroupVo> data) {
        super(R.layout.adapter_kq_plan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KqGroupVo item) {
        // Registers the settings text for item-child clicks, so the host's
        // OnItemChildClickListener receives it with this card's position.
        helper.addOnClickListener(R.id.tv_setting_info);
        // A group with no cycle scheduling object is labelled fixed shifts. Any non-null object
        // makes it cycle scheduling.
        helper.setText(R.id.tv_group_name, item.getGroup_name())
        .setText(R.id.tv_group_type,item.getAttendanceCycleScheduling()==null?"固定班制":"周期排班").setText(R.id.tv_week,item.getAttendance_types());//显示班次类型

        TextView tv_mng_member_number = (TextView) helper.getView(R.id.tv_mng_member_number);
        TextView tv_check_number = (TextView) helper.getView(R.id.tv_check_number);
        RecyclerView rcl_mng_member=(RecyclerView) helper.getView(R.id.rcl_mng_member);
        RecyclerView rcl_check_member=(RecyclerView) helper.getView(R.id.rcl_check_member);
        // Turns off nested scrolling so each inner horizontal row does not interfere with the
        // outer list's scrolling. The same applies to the second row below.
        rcl_mng_member.setNestedScrollingEnabled(false);
        rcl_mng_member.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
        rcl_check_member.setNestedScrollingEnabled(false);
        rcl_check_member.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));

        ArrayList<EmploeeyVo> peoplelist = item.getPeoplelist();
        ArrayList<EmploeeyVo> managerlist = item.getManagerlist();
        ArrayList<EmploeeyVo> checklist = item.getChecklist();
        // A null or empty people list both show "暂无设置" and "0人".
        if((peoplelist!=null)&&(!peoplelist.isEmpty())){
            StringBuilder builder=new StringBuilder();
            for (EmploeeyVo vo :peoplelist) {
                // Each name is prefixed with a comma, and substring(1) then drops the leading one.
                // For example, names A and B build ",A,B", which shows as "A,B" and "2人".
                builder.append(",").append(vo.getEmpname());
            }
            if(builder.length()>0){
                helper.setText(R.id.tv_info,builder.substring(1,builder.length()))
                        .setText(R.id.tv_member_number,peoplelist.size()+"人");
            }else{
                helper.setText(R.id.tv_info,"暂无设置")
                        .setText(R.id.tv_member_number,"0人");
            }
        }else{
            helper.setText(R.id.tv_info,"暂无设置")
                    .setText(R.id.tv_member_number,"0人");
        }
        ArrayList<EmploeeyVo> mng = new ArrayList<>();
        ArrayList<EmploeeyVo> ch= new ArrayList<>();
        // Unlike peoplelist, managerlist and checklist are used without a null check, so both must
        // be non-null. Only the first three are previewed: with five managers, mng holds three.
        if (managerlist.size() > 3) {
            mng.add(managerlist.get(0));
            mng.add(managerlist.get(1));
            mng.add(managerlist.get(2));
        }else{
            // For three or fewer, the preview reuses the original list object instead of copying
            // it.
            mng=managerlist;
        }

        if (checklist.size() > 3) {
            ch.add(checklist.get(0));
            ch.add(checklist.get(1));
            ch.add(checklist.get(2));
        }else{
            ch=checklist;
        }

        // A fresh adapter is created on each bind, so a recycled card never shows the previous
        // group's members.
        ThreeMemberAdapter threeMemberAdapter1=new ThreeMemberAdapter(ch);
        rcl_check_member.setAdapter(threeMemberAdapter1);

        ThreeMemberAdapter threeMemberAdapter=new ThreeMemberAdapter(mng);
        rcl_mng_member.setAdapter(threeMemberAdapter);

        // Any child click in the reviewer preview opens the full checklist, not the three-item
        // preview. Each member is converted to OaSalaryOne in the order empid, image path, sex,
        // name.
        threeMemberAdapter1.setOnItemChildClickListener((adapter, view, position) -> {
            ArrayList<OaSalaryOne> list = new ArrayList<>();
            for (EmploeeyVo vo : checklist) {
                list.add(new OaSalaryOne(vo.getEmpid(), vo.getImagePath(), vo.getSex(), vo.getEmpname()));
            }
            Intent intent = new Intent(mContext, WagesGroupMemberActivity.class);
            intent.putExtra("title", "考勤组补卡审核人员");
            intent.putExtra("group", list);
            mContext.startActivity(intent);
        });
        // Same as the reviewer preview, but lists all managers under the group-manager title.
        threeMemberAdapter.setOnItemChildClickListener((adapter,view,position)->{
            ArrayList<OaSalaryOne> list = new ArrayList<>();
            for (EmploeeyVo vo : managerlist) {
                list.add(new OaSalaryOne(vo.getEmpid(), vo.getImagePath(), vo.getSex(), vo.getEmpname()));
            }
            Intent intent = new Intent(mContext, WagesGroupMemberActivity.class);
            intent.putExtra("title", "考勤组管理人员");
            intent.putExtra("group", list);
            mContext.startActivity(intent);
        });

        // Both counts use the full lists. A group with five managers shows "5人" even though only
        // three avatars appear.
        tv_mng_member_number.setText(managerlist.size()+"人");
        tv_check_number.setText(checklist.size()+"人");
    }
}
