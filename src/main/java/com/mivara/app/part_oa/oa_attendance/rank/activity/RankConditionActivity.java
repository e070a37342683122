/*
 * Lets the user pick the scope of an attendance ranking: a set of departments, a set of attendance
 * groups, or a custom share range chosen on a separate screen. initData reads the earlier
 * selection from the launching Intent and asks the presenter for both lists. The getDeptList and
 * getKqGroupList callbacks each build a grid whose first row stands for "all", mark rows found in
 * the earlier comma-separated ids, and hide loading once both lists have arrived. Clicks edit the
 * selection flags in deptList and kqGroupList directly. Confirm turns those flags back into
 * comma-separated ids and returns them with result code 5.
 */
package com.mivara.app.part_oa.oa_attendance.rank.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.widget.ShowAllGridView;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.iview.IRankConditionView;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
import com.mivara.app.part_score.score_duty.network.persent.RankConditionPersent;
import com.mivara.app.part_score.score_rank.adapter.RankQueryByGroupAdapter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.entity.DepartmentBean;
import com.mivara.app.yiqi.entity.MinDepartment;
import com.mivara.app.yiqi.utils.StringUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤排名查询条件
 */

public class RankConditionActivity extends MBaseActivity<IRankConditionView, RankConditionPersent> implements IRankConditionView {
    /**
     * Rows of the department grid. Index 0 is a synthetic all-departments row whose orgid is the
     * text "null"; real departments follow in server order. The adapter and the confirm handler
     * both read the selection flags stored here.
     */
    private ArrayList<DepartmentBean> deptList = new ArrayList<>();
    /**
     * Same layout for attendance groups: index 0 means all groups, and the other rows carry group
     * ids in orgid.
     */
    private ArrayList<DepartmentBean> kqGroupList = new ArrayList<>();
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_clear_dept)
    TextView tvClearDept;
    @BindView(R.id.type_reset_condition)
    TextView tvClearGroup;
    @BindView(R.id.gv_range)
    ShowAllGridView gvDept;
    @BindView(R.id.gv_type)
    ShowAllGridView gvGroup;
    @BindView(R.id.iv_define)
    ImageView ivDefine;
    @BindView(R.id.rl_define)
    RelativeLayout rlDefine;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.iv_duration)
    ImageView ivDuration;
    @BindView(R.id.rl_duration)
    RelativeLayout rlDuration;
    @BindView(R.id.tv_define)
    TextView tvDefine;
    /**
     * Both adapters stay null until their list callback has run, which is why the click handlers
     * check them before refreshing.
     */
    private RankQueryByGroupAdapter deptAdapter;
    private RankQueryByGroupAdapter groupAdapter;
    /**
     * Custom share range id and its display name; an empty or null id means no custom range is
     * set. They are filled from the Intent or the chooser result, and cleared when a department is
     * tapped or the department clear link is pressed.
     */
    private String sleShareId;
    private String sleShareName;
    /**
     * Comma-separated ids selected when the screen was opened, such as "3,8". They are read once
     * to pre-mark grid rows and are not updated afterwards.
     */
    private String sleKqGroups;
    private String sleDepts;
    @BindView(R.id.resetActionBarText)
    View rlReset;
    /**
     * Each flag is set by its own list callback, and whichever callback arrives second dismisses
     * loading, so the order of the two responses does not matter.
     */
    boolean deptSuccess;
    boolean groupSuccess;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_hardwork_condition;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText("排名范围");
        rlReset.setVisibility(View.VISIBLE);
    }


    @Override
    protected void initData() {
        Intent intent = getIntent();
        sleKqGroups = intent.getStringExtra("groups");
        sleDepts = intent.getStringExtra("depts");
        sleShareId = intent.getStringExtra("shareId");
        sleShareName = intent.getStringExtra("shareName");
        // Both requests go out together; the two callbacks below can arrive in either order.
        persenter.queryDeptList();
        persenter.queryKqGroup();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected RankConditionPersent oncreatPersenter() {
        return new RankConditionPersent();
    }

    @Override
    public void getDeptList(List<MinDepartment> listdata) {
        deptSuccess = true;
        if (groupSuccess) {
            dismissLoading();
        }
        for (int j = 0; j < listdata.size() + 1; j++) {
            DepartmentBean bean = new DepartmentBean();
            if (j == 0) {
                bean.setDepartment("所有部门");
                bean.setOrgid("null");
                // There are three start states. If department ids were passed, the all row starts
                // off. With no ids and no share id, the all row is on and the clear link is
                // greyed. With a share id but no department ids, custom range mode comes back and
                // shows the saved name.
                if (!StringUtil.isEmpty(sleDepts)) {
                    bean.setSelectedstatus(false);
                    tvClearDept.setTextColor(getResources().getColor(R.color.themcolor));
                } else if (StringUtil.isEmpty(sleShareId)) {
                    bean.setSelectedstatus(true);
                    tvClearDept.setTextColor(getResources().getColor(R.color.normal_font));
                } else {
                    tvDuration.setText(sleShareName);
                    bean.setSelectedstatus(false);
                    setSelected(true);
                    tvClearDept.setTextColor(getResources().getColor(R.color.themcolor));
                }
            } else {
                bean.setDepartment(listdata.get(j-1).getText());
                bean.setOrgid(listdata.get(j-1).getId());
                if (!TextUtils.isEmpty(sleDepts)) {
                    // Matched as a whole comma-delimited entry of the joined text, not as a
                    // substring.
                    if (("," + sleDepts + ",").contains("," + bean.getOrgid() + ",")) {
                        // Example: sleDepts "12,5" becomes ",12,5,", so only rows with orgid 12 or
                        // 5 are marked; a row with orgid 1 is not, although "1" occurs inside
                        // "12".
                        bean.setSelectedstatus(true);
                    }
                }
            }
            deptList.add(bean);
        }
        // The adapter works on deptList itself, so flag changes made later appear after
        // notifyDataSetChanged.
        deptAdapter = new RankQueryByGroupAdapter(this, deptList);
        deptAdapter.setIClickPosion(new RankQueryByGroupAdapter.IItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Any department tap leaves custom range mode: the label goes back to its default
                // text and the share id and name are dropped.
                tvDuration.setText(R.string.txt_zdypmfw);
                sleShareId = "";
                sleShareName = "";
                // Tapping the all row clears every flag in this list, and tapping another row
                // clears only the all row, so "all" and specific departments are never both kept
                // on by this handler.
                if (pos == 0) {
                    for (int i = 0; i < deptList.size(); i++) {
                        if (i == 0) {
                            deptList.get(i).setSelectedstatus(false);
                        } else {
                            deptList.get(i).setSelectedstatus(false);
                        }
                    }
                    deptAdapter.notifyDataSetChanged();
                } else {
                    deptList.get(0).setSelectedstatus(false);
                    deptAdapter.notifyDataSetChanged();
                }
                setSelected(false);
            }

            @Override
            public void onItemFinish(int position) {
                if (position != 0) {
                    boolean aa = false;
                    for (int i = 0; i < deptList.size(); i++) {
                        if (deptList.get(i).getSelectedstatus()) {
                            tvClearDept.setTextColor(getResources().getColor(R.color.themcolor));
                            aa = true;
                            break;
                        }
                    }
                    if (!aa) {
                        tvClearDept.setTextColor(getResources().getColor(R.color.normal_font));
                    }
                } else {
                    tvClearDept.setTextColor(getResources().getColor(R.color.normal_font));
                }
            }
        });
        gvDept.setAdapter(deptAdapter);
    }

    @Override
    public void getKqGroupList(List<KqGroupVo> kqGroupVos) {
        groupSuccess = true;
        if (deptSuccess) {
            dismissLoading();
        }
        for (int j = 0; j < kqGroupVos.size() + 1; j++) {
            DepartmentBean bean = new DepartmentBean();
            if (j == 0) {
                bean.setDepartment("所有组");
                bean.setOrgid("null");
                if (!StringUtil.isEmpty(sleKqGroups)) {
                    bean.setSelectedstatus(false);
                    tvClearGroup.setTextColor(getResources().getColor(R.color.themcolor));
                } else {
                    bean.setSelectedstatus(true);
                    tvClearGroup.setTextColor(getResources().getColor(R.color.normal_font));
                }
            } else {
                bean.setDepartment(kqGroupVos.get(j-1).getGroup_name());
                bean.setOrgid(kqGroupVos.get(j-1).getGroupid());
                if (!TextUtils.isEmpty(sleKqGroups)) {
                    if (("," + sleKqGroups + ",").contains("," + bean.getOrgid() + ",")) {
                        bean.setSelectedstatus(true);
                    }
                }
            }
            kqGroupList.add(bean);
        }
        groupAdapter = new RankQueryByGroupAdapter(this, kqGroupList);
        groupAdapter.setIClickPosion(new RankQueryByGroupAdapter.IItemClickListener() {
            // Group taps never touch the custom share range; they only keep the all row and
            // specific groups apart, as the department grid does.
            @Override
            public void onItemClick(int pos) {

                if (pos == 0) {
                    for (int i = 0; i < kqGroupList.size(); i++) {
                        if (i == 0) {
                            kqGroupList.get(i).setSelectedstatus(false);
                        } else {
                            kqGroupList.get(i).setSelectedstatus(false);
                        }
                    }
                    groupAdapter.notifyDataSetChanged();
                } else {
                    kqGroupList.get(0).setSelectedstatus(false);
                    groupAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemFinish(int position) {
                if (position != 0) {
                    boolean aa = false;
                    for (int i = 0; i < kqGroupList.size(); i++) {
                        if (kqGroupList.get(i).getSelectedstatus()) {
                            tvClearGroup.setTextColor(getResources().getColor(R.color.themcolor));
                            aa = true;
                            break;
                        }
                    }
                    if (!aa) {
                        tvClearGroup.setTextColor(getResources().getColor(R.color.normal_font));
                    }

                } else {
                    tvClearGroup.setTextColor(getResources().getColor(R.color.normal_font));
                }
            }
        });
        gvGroup.setAdapter(groupAdapter);
    }

    @Override
    public void getNetResultCode(int resultCode, String msgInfo) {
        // Both failure paths also dismiss loading, so a failed request does not leave the loading
        // view showing.
        dismissLoading();
        getNetErrorCode(resultCode, msgInfo);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }

    /**
     * Switches the custom share range row on or off as a whole. Its selected state, read through
     * rlDefine.isSelected(), is how confirm and the duration row tell which mode is active.
     */
    private void setSelected(boolean aa) {
        ivDuration.setSelected(aa);
        tvDuration.setSelected(aa);
        rlDuration.setSelected(aa);
        rlDefine.setSelected(aa);
        tvDefine.setSelected(aa);
        if (aa) {
            ivDefine.setVisibility(View.VISIBLE);
        } else {
            ivDefine.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.tv_clear_dept, R.id.type_reset_condition, R.id.rl_define,
            R.id.resetActionBarText, R.id.confirmBt_linear, R.id.msgActionBarBoxBack, R.id.rl_duration})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirmBt_linear:
                Intent intent=new Intent();
                // In custom range mode only the share id and name are returned and department
                // flags are ignored. Confirming without a chosen range shows a toast and keeps the
                // screen open.
                if (rlDefine.isSelected()){
                    if (StringUtil.isEmpty(sleShareId)){
                        showToast("请选择自定义组合范围");
                        return;
                    }else {
                        intent.putExtra("shareId",sleShareId);
                        intent.putExtra("shareName",sleShareName);
                    }
                }else {
                    // While the all row is on, no "depts" extra is added, so the caller gets no
                    // department filter. Otherwise selected ids are joined from index 1: rows with
                    // orgid 7 and 9 give ",7,9", and the leading comma is then dropped to give
                    // "7,9".
                    if (deptList!=null&&deptList.size()>0&&!deptList.get(0).getSelectedstatus()){
                        StringBuilder sldepts=new StringBuilder();
                        for (int i = 1; i < deptList.size(); i++) {
                            if (deptList.get(i).getSelectedstatus()){
                                sldepts.append(",").append(deptList.get(i).getOrgid());
                            }
                        }
                        // If the all row is off but no other row is selected, the builder stays
                        // empty and no extra is added, which gives the same result as all.
                        if (sldepts.length()>0){
                            sldepts.deleteCharAt(0);
                            intent.putExtra("depts",sldepts.toString());
                        }
                    }
                }
                // Groups are returned in both modes and joined the same way.
                if (kqGroupList!=null&&kqGroupList.size()>0&&!kqGroupList.get(0).getSelectedstatus()){
                    StringBuilder slgroups=new StringBuilder();
                    for (int i = 1; i < kqGroupList.size(); i++) {
                        if (kqGroupList.get(i).getSelectedstatus()){
                            slgroups.append(",").append(kqGroupList.get(i).getOrgid());
                        }
                    }
                    if (slgroups.length()>0){
                        slgroups.deleteCharAt(0);
                        intent.putExtra("groups",slgroups.toString());
                    }
                }
                // The launching screen receives the extras with result code 5, not RESULT_OK.
                setResult(5,intent);
                finish();
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.tv_clear_dept:
                // Resets departments to all and leaves custom mode, also forgetting any chosen
                // share range and restoring the default label.
                tvClearDept.setTextColor(getResources().getColor(R.color.normal_font));
                setSelected(false);
                for (int i = 0; i < deptList.size(); i++) {
                    if (i == 0) {
                        deptList.get(i).setSelectedstatus(true);
                    } else {
                        deptList.get(i).setSelectedstatus(false);
                    }
                }
                if (deptAdapter != null) {
                    deptAdapter.notifyDataSetChanged();
                }
                tvDuration.setText(R.string.txt_zdypmfw);
                sleShareId = "";
                sleShareName = "";
                break;
            case R.id.type_reset_condition:
                // Resets only the group grid to all; departments and the custom range stay as they
                // are.
                tvClearGroup.setTextColor(getResources().getColor(R.color.normal_font));
                for (int i = 0; i < kqGroupList.size(); i++) {
                    if (i == 0) {
                        kqGroupList.get(i).setSelectedstatus(true);
                    } else {
                        kqGroupList.get(i).setSelectedstatus(false);
                    }
                }
                if (groupAdapter != null) {
                    groupAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.resetActionBarText:

                // Resets both grids to all and leaves custom mode. It does not clear sleShareId or
                // the shown range name, which confirm ignores while the custom row is off.
                tvClearDept.setTextColor(getResources().getColor(R.color.normal_font));
                tvClearGroup.setTextColor(getResources().getColor(R.color.normal_font));
                setSelected(false);
                for (int i = 0; i < deptList.size(); i++) {
                    if (i == 0) {
                        deptList.get(i).setSelectedstatus(true);
                    } else {
                        deptList.get(i).setSelectedstatus(false);
                    }
                }
                if (deptAdapter != null) {
                    deptAdapter.notifyDataSetChanged();
                }

                for (int i = 0; i < kqGroupList.size(); i++) {
                    if (i == 0) {
                        kqGroupList.get(i).setSelectedstatus(true);
                    } else {
                        kqGroupList.get(i).setSelectedstatus(false);
                    }
                }
                if (groupAdapter != null) {
                    groupAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.rl_define:
                // Enters custom mode without opening the chooser. Every department flag, the all
                // row included, is cleared, so confirm takes the share id path.
                tvClearDept.setTextColor(getResources().getColor(R.color.themcolor));
                setSelected(true);
                for (int i = 0; i < deptList.size(); i++) {
                    deptList.get(i).setSelectedstatus(false);
                }
                if (deptAdapter != null) {
                    deptAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.rl_duration:
                // Does the same as the custom row and then opens the chooser. setSelected(true)
                // has just run, so the rlDefine check passes and request 11 starts, with the
                // current share id passed as targetId when one is set.
                tvClearDept.setTextColor(getResources().getColor(R.color.themcolor));
                setSelected(true);
                for (int i = 0; i < deptList.size(); i++) {
                    deptList.get(i).setSelectedstatus(false);
                }
                if (deptAdapter != null) {
                    deptAdapter.notifyDataSetChanged();
                }
                if (rlDefine.isSelected()) {
                    Intent intent1 = new Intent(this, RewardTargetChooseActivity.class);
                    intent1.putExtra("title", "排名范围");
                    intent1.putExtra("model", 1);
                    intent1.putExtra("isall", 0);
                    intent1.putExtra("conference", 1);
                    if (StringUtil.isNotEmpty(sleShareId)) {
                        intent1.putExtra("targetId", sleShareId);
                    }
                    startActivityForResult(intent1, 11);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 11 with RESULT_OK and non-null data is used. The chosen id and name arrive
        // under "shareId" and "target", and the name replaces the duration label.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            if (data != null) {
                sleShareId = data.getStringExtra("shareId");
                sleShareName = data.getStringExtra("target");
                tvDuration.setText(sleShareName);
            }
        }
    }


}
