/*
 * Shows the attendance scheduling screen: a list of attendance groups under a header that sums up
 * employees with no group set and employees who need no check-in. initData sets the title and asks
 * the presenter for data. getGroupList stores the lists it receives, trims the two member lists to
 * three-person previews, and calls updateKqPlan. On its first call updateKqPlan builds the adapter
 * and header, and after that it only refreshes their data. Tapping a header section opens a list
 * of every employee in that section, and tapping a group's settings item opens KqPlanActivity for
 * that group.
 */
package com.mivara.app.part_oa.oa_attendance.kq_count.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.wagesgroup.WagesGroupMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_count.activity.KqPlanActivity;
import com.mivara.app.part_oa.oa_attendance.kq_count.adapter.KqPlanAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.ThreeMemberAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupHomeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.persent.KqPlanGroupPersent;
import com.mivara.app.part_oa.oa_attendance.net.iview.IKqPlanGroupView;
import com.ralledor.app.R;

import java.util.ArrayList;

public class KqPlanFragment extends BaseFragment<IKqPlanGroupView, KqPlanGroupPersent> implements IKqPlanGroupView {


    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rcl_kq)
    RecyclerView rclKq;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    private KqPlanAdapter kqPlanAdapter;
    private ArrayList<KqGroupVo> grouplist;
    /**
     * Full lists from the last response, used for the counts, for section visibility and for the
     * member screens opened from the header.
     */
    private ArrayList<EmploeeyVo> allUnSetList, allUnNeedList;
    /**
     * Preview lists of at most three employees shown in the header's horizontal rows. getGroupList
     * may replace these fields with the full lists when those have three or fewer entries.
     */
    private ArrayList<EmploeeyVo> unSetMemberList = new ArrayList<>();
    private ArrayList<EmploeeyVo> unNeedMemberList = new ArrayList<>();

    /**
     * Header views stay null until initHeaderView inflates the header, which is why updateKqPlan
     * checks each one before use.
     */
    private RecyclerView rclUnSet, rclUnNeed;
    private TextView tvUnSet, tvUnNeed;
    private ThreeMemberAdapter unSetAdapter, unNeedAdapter;
    private View lineUnNeed, rlNoNeed, rlUnSet;

    @Override
    protected void initData() {
        isFullScreen(rlTitle);

        tvTitle.setText(R.string.title_kqpb);
        // getGroupList takes in the loaded data, and the error callbacks below close the loading
        // indicator on failure.
        persenter.queryKqPlanGroup();
    }

    /**
     * On the first call grouplist becomes the adapter's data and the header is built from the
     * current previews. Later calls hand the adapter the new grouplist. The counts and visibility
     * below are updated on every call.
     */
    private void updateKqPlan() {
        if (kqPlanAdapter == null) {
            rclKq.setLayoutManager(new LinearLayoutManager(getContext()));
            kqPlanAdapter = new KqPlanAdapter(grouplist);
            kqPlanAdapter.bindToRecyclerView(rclKq);
            kqPlanAdapter.addHeaderView(initHeaderView());
            // The tapped position indexes grouplist directly to find the group whose settings were
            // opened. The group id and name go to KqPlanActivity as extras, with request code 6.
            kqPlanAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                KqGroupVo group = grouplist.get(position);
                switch (view.getId()) {
                    case R.id.tv_setting_info:
                        Intent intent = new Intent(getContext(), KqPlanActivity.class);
                        intent.putExtra("groupId", group.getGroupid());
                        intent.putExtra("groupName", group.getGroup_name());
                        startActivityForResult(intent, 6);
                        break;
                }
            });
        } else {
            kqPlanAdapter.setNewData(grouplist);
        }
        if (tvUnSet != null)
            tvUnSet.setText(String.valueOf(allUnSetList.size()).concat("人"));
        if (tvUnNeed != null)
            tvUnNeed.setText(String.valueOf(allUnNeedList.size()).concat("人"));
        if (unNeedAdapter != null)
            unNeedAdapter.setNewData(unNeedMemberList);
        if (unSetAdapter != null)
            unSetAdapter.setNewData(unSetMemberList);
        if (rlNoNeed != null)
            rlNoNeed.setVisibility(allUnNeedList.size() == 0 ? View.GONE : View.VISIBLE);
        if (rlUnSet != null)
            rlUnSet.setVisibility(allUnSetList.size() == 0 ? View.GONE : View.VISIBLE);
        // The divider is hidden while the unset section is hidden and shown again otherwise.
        if (rlUnSet != null && lineUnNeed != null)
            lineUnNeed.setVisibility(rlUnSet.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
    }

    private View initHeaderView() {
        // Inflated with a null parent because the adapter attaches it as a header view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_kq_plan, null);
        rlNoNeed = view.findViewById(R.id.rl_no_need);
        rlUnSet = view.findViewById(R.id.rl_un_set);
        tvUnNeed = view.findViewById(R.id.tv_un_need);
        tvUnSet = view.findViewById(R.id.tv_unset);
        rclUnNeed = view.findViewById(R.id.rcl_un_need);
        rclUnSet = view.findViewById(R.id.rcl_un_set);
        lineUnNeed = view.findViewById(R.id.line_unneed);
        // Converts every employee of the full list, not just the preview, into OaSalaryOne entries
        // and opens the member screen with a fixed title. If no data has arrived yet, the tap does
        // nothing.
        rlNoNeed.setOnClickListener(v -> {
            if (allUnNeedList != null) {
                ArrayList<OaSalaryOne> nopeoples = new ArrayList<>();
                for (EmploeeyVo data : allUnNeedList) {
                    nopeoples.add(new OaSalaryOne(data.getEmpid(), data.getImagePath(), data.getSex(), data.getEmpname()));
                }
                Intent intent = new Intent(getContext(), WagesGroupMemberActivity.class);
                intent.putExtra("title", "无需考勤打卡人员");
                intent.putExtra("group", nopeoples);
                startActivity(intent);
            }
        });
        rlUnSet.setOnClickListener(v -> {
            if (allUnSetList != null) {
                ArrayList<OaSalaryOne> unGroup = new ArrayList<>();
                for (EmploeeyVo data : allUnSetList) {
                    unGroup.add(new OaSalaryOne(data.getEmpid(), data.getImagePath(), data.getSex(), data.getEmpname()));
                }
                Intent intent = new Intent(getContext(), WagesGroupMemberActivity.class);
                intent.putExtra("title", "考勤组未设置人员");
                intent.putExtra("group", unGroup);
                startActivity(intent);
            }
        });
        // Runs while the header is being built, so each row adapter starts with whatever preview
        // list is current at that moment.
        initUnSetRcl();
        initUnNeedRcl();
        return view;
    }

    private void initUnNeedRcl() {
        // Horizontal row showing the no-check-in preview; it is created once and given new data on
        // later calls.
        if (unNeedAdapter == null) {
            rclUnNeed.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            unNeedAdapter = new ThreeMemberAdapter(unNeedMemberList);
            rclUnNeed.setAdapter(unNeedAdapter);
        } else {
            unNeedAdapter.setNewData(unNeedMemberList);
        }
    }

    private void initUnSetRcl() {
        if (unSetAdapter == null) {
            rclUnSet.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            unSetAdapter = new ThreeMemberAdapter(unSetMemberList);
            rclUnSet.setAdapter(unSetAdapter);
        } else {
            unNeedAdapter.setNewData(unSetMemberList);
        }
    }

    @Override
    public KqPlanGroupPersent oncreatPersenter() {
        return new KqPlanGroupPersent();
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }

    @Override
    public void getGroupList(KqGroupHomeVo group) {
        // size() is called directly on the weilist and nolist results, so both are expected to be
        // non-null.
        grouplist = group.getGrouplist();
        allUnSetList = group.getWeilist();
        allUnNeedList = group.getNolist();
        // The previews are cleared first so a repeated response does not add a second batch to the
        // previous one.
        unSetMemberList.clear();
        unNeedMemberList.clear();
        // More than three employees: only indices 0, 1 and 2 are copied, so 7 employees give a
        // 3-entry preview. Three or fewer: the full list is used as the preview itself.
        if (allUnSetList.size() > 3) {
            unSetMemberList.add(allUnSetList.get(0));
            unSetMemberList.add(allUnSetList.get(1));
            unSetMemberList.add(allUnSetList.get(2));
        } else {
            unSetMemberList = allUnSetList;
        }
        if (allUnNeedList.size() > 3) {
            unNeedMemberList.add(allUnNeedList.get(0));
            unNeedMemberList.add(allUnNeedList.get(1));
            unNeedMemberList.add(allUnNeedList.get(2));
        } else {
            unNeedMemberList = allUnNeedList;
        }
        updateKqPlan();
    }

    @OnClick(R.id.msgActionBarBoxBack)
    public void onViewClicked() {
        // The back box closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayout() {
        // Layout that the base class inflates and that the @BindView fields are bound against.
        return R.layout.fragment_kq_plan;
    }
}
