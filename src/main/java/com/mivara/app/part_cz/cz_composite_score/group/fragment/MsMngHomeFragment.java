/*
 * Shows the composite-score group management screen: a list of groups under a header of member
 * rows. initData asks the presenter for the data and shows a loader, and the presenter answers
 * through getGroupVo. getGroupVo stores the full member lists, cuts each to a preview of up to
 * three, and calls updateRcl to build or refresh the adapters, counts and id strings. Header taps
 * open member pickers, passing the current selection as a comma-joined id string. onActivityResult
 * reloads everything when certain request/result code pairs come back, and the header fields are
 * usable only after the first updateRcl has inflated the header.
 */
package com.mivara.app.part_cz.cz_composite_score.group.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_composite_score.entity.MsGroupMngVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsGroupShortVo;
import com.mivara.app.part_cz.cz_composite_score.group.activity.MSGroupCreateActivity;
import com.mivara.app.part_cz.cz_composite_score.group.adapter.MsGroupAdapter;
import com.mivara.app.part_cz.cz_composite_score.group.net.iview.IGroupMngView;
import com.mivara.app.part_cz.cz_composite_score.group.net.present.MsGroupMngPresent;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.wagesgroup.WagesGroupMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqGroupMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.ThreeMemberAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MsMngHomeFragment extends BaseFragment<IGroupMngView, MsGroupMngPresent> implements IGroupMngView {
    private MsGroupAdapter groupAdapter;
    private ThreeMemberAdapter unNeedAdapter;
    private ThreeMemberAdapter unSetAdapter;


    @BindView(R.id.rcl_ms)
    RecyclerView rclMs;

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    /**
     * Group rows from the latest response; the item child click handler indexes into this list by
     * position.
     */
    private ArrayList<MsGroupShortVo> grouList;
    private EmployeeInfo employeeInfo;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_create)
    RelativeLayout rlCreate;
    /**
     * The four preview lists feed the horizontal rows in the header and hold at most three members
     * each, or refer to the full list when it has three or fewer.
     */
    private ArrayList<EmploeeyVo> unSetMemberList = new ArrayList<>();
    private ArrayList<EmploeeyVo> unNeedMemberList = new ArrayList<>();
    private ArrayList<EmploeeyVo> createLittleMemberList = new ArrayList<>();
    private ArrayList<EmploeeyVo> detailMemberList = new ArrayList<>();
    /**
     * Full member lists from the latest response, null until the first response arrives; the
     * counts, id strings and the taps that open a full list all read these.
     */
    private ArrayList<EmploeeyVo> allUnSetList;
    private ArrayList<EmploeeyVo> allUnNeedList;
    private ArrayList<EmploeeyVo> allCreateList;
    private ArrayList<EmploeeyVo> allDetailList;
    /**
     * Header views assigned in initHeaderView, so they stay null until updateRcl runs for the
     * first time.
     */
    private TextView tvUnSet;
    private RecyclerView rclUnSet;
    private RecyclerView rclUnNeed;
    private TextView tvUnNeed;
    private RecyclerView rclDetailPower;
    private RecyclerView rclCreatePower;
    private ThreeMemberAdapter createPowerAdapter;
    private ThreeMemberAdapter detailPowerAdapter;
    private View rlCreatePower;
    private View rlDetailPower;
    private TextView tvDetailNumber;
    private TextView tvCreateNumber;
    /**
     * Comma-joined employee ids of each current selection, sent to the pickers as "sleId"; for
     * example, ids 12 and 40 give "12,40", and an empty list gives "".
     */
    private String sleUnNeedMsId;
    private String sleCreateMsId;
    private String sleDetialId;

    @Override
    protected void initData() {
        isFullScreen(rlTitle);
        // The request carries no parameters; the result comes back through getGroupVo or one of
        // the two error callbacks, and each of them dismisses this loader.
        HashMap<String, String> map = new HashMap<>();
        persenter.requestGourp(map);
        showLoading();
    }

    @Override
    public void initView() {
        // initHeaderView reads the department name from this record to decide whether the two
        // permission rows are shown.
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);

    }

    /**
     * On the first call this creates the group adapter and its header, and on later calls it only
     * swaps in new data. It then refreshes the two permission rows if they are visible and always
     * refreshes the no-need and unset rows, so getGroupVo must have set every full list first.
     */
    private void updateRcl() {
        if (groupAdapter == null) {
            rclMs.setLayoutManager(new LinearLayoutManager(getContext()));
            groupAdapter = new MsGroupAdapter(grouList, true);
            // initHeaderView assigns the header view fields that the rest of this method reads, so
            // on the first call it has to run before the visibility checks below.
            groupAdapter.addHeaderView(initHeaderView());
            groupAdapter.bindToRecyclerView(rclMs);
            groupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.tv_setting_info:
                        Intent intent = new Intent(getContext(), MSGroupCreateActivity.class);
                        intent.putExtra("gourpId", grouList.get(position).getId());
                        intent.putExtra("isCreate", false);
                        // Request code 5 is answered in onActivityResult: a result code of 8
                        // reloads the screen.
                        startActivityForResult(intent, 5);
                        break;
                    case R.id.tv_see_member:
                        Intent intent1 = new Intent(getContext(), KqMemberActivity.class);
                        intent1.putExtra("groupId", grouList.get(position).getId());
                        intent1.putExtra("type", "2");
                        intent1.putExtra("title", "综合评分人员");
                        intent1.putExtra("group_type", "1");
                        startActivity(intent1);
                        break;
                }
            });
        } else {
            groupAdapter.setNewData(grouList);
        }
        // This row is visible only for the two departments checked in initHeaderView; otherwise
        // neither the row nor sleCreateMsId is touched here.
        if (rlCreatePower.getVisibility() == View.VISIBLE) {
            initCreateRcl();
            tvCreateNumber.setText(allCreateList.size() + "人");
            // Each id gets a leading comma, and the first character is dropped afterwards; for
            // example, ids 3 and 7 build ",3,7", which becomes "3,7", and an empty list leaves
            // length 0, which gives "".
            StringBuilder append = new StringBuilder();
            for (EmploeeyVo vo : allCreateList) {
                append.append(",").append(vo.getEmpid());
            }
            if (append.length() > 1) {
                sleCreateMsId = append.substring(1, append.length());
            } else {
                sleCreateMsId = "";
            }
        }
        if (rlDetailPower.getVisibility() == View.VISIBLE) {
            initDetailRcl();
            tvDetailNumber.setText(allDetailList.size() + "人");
            StringBuilder append = new StringBuilder();
            for (EmploeeyVo vo : allDetailList) {
                append.append(",").append(vo.getEmpid());
            }
            if (append.length() > 1) {
                sleDetialId = append.substring(1, append.length());
            } else {
                sleDetialId = "";
            }
        }
        // The no-need id string is always rebuilt, because that row is shown for every user.
        StringBuilder append = new StringBuilder();
        for (EmploeeyVo vo : allUnNeedList) {
            append.append(",").append(vo.getEmpid());
        }
        if (append.length() > 1) {
            sleUnNeedMsId = append.substring(1, append.length());
        } else {
            sleUnNeedMsId = "";
        }
        initUnNeedRcl();
        initUnSetRcl();
        tvUnNeed.setText(allUnNeedList.size() + "人");
        tvUnSet.setText(allUnSetList.size() + "人");

    }

    /**
     * The four init*Rcl methods share a pattern: they create a horizontal adapter once and
     * afterwards pass in the preview list again, because getGroupVo may have pointed the field at
     * a different list object.
     */
    private void initDetailRcl() {
        if (detailPowerAdapter == null) {
            rclDetailPower.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            detailPowerAdapter = new ThreeMemberAdapter(detailMemberList);
            rclDetailPower.setAdapter(detailPowerAdapter);
        } else {
            detailPowerAdapter.setNewData(detailMemberList);
        }
    }

    private void initCreateRcl() {
        if (createPowerAdapter == null) {
            rclCreatePower.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            createPowerAdapter = new ThreeMemberAdapter(createLittleMemberList);
            rclCreatePower.setAdapter(createPowerAdapter);
        } else {
            createPowerAdapter.setNewData(createLittleMemberList);
        }
    }

    private void initUnNeedRcl() {
        if (unNeedAdapter == null) {
            rclUnNeed.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            unNeedAdapter = new ThreeMemberAdapter(unNeedMemberList);
            rclUnNeed.setAdapter(unNeedAdapter);
        } else {
            unNeedAdapter.setNewData(unNeedMemberList);
        }
    }

    private void initUnSetRcl() {
        if (unSetAdapter == null) {
            rclUnSet.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            unSetAdapter = new ThreeMemberAdapter(unSetMemberList);
            rclUnSet.setAdapter(unSetAdapter);
        } else {
            unSetAdapter.setNewData(unSetMemberList);
        }
    }

    /**
     * Inflates the header, stores its views in fields and wires the tap handlers; the permission
     * rows become visible only for matching departments and otherwise keep their layout default.
     */
    private View initHeaderView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.header_mix_score_group_manager, null);
        View rlUnNeed = rootView.findViewById(R.id.rl_no_need);
        View rlUnSet = rootView.findViewById(R.id.rl_un_set);
        rlCreatePower = rootView.findViewById(R.id.rl_create_power);
        rlDetailPower = rootView.findViewById(R.id.rl_detail_power);
        tvCreateNumber = rootView.findViewById(R.id.tv_create_number);
        tvUnNeed = rootView.findViewById(R.id.tv_un_need);
        tvUnSet = rootView.findViewById(R.id.tv_unset);
        tvDetailNumber = rootView.findViewById(R.id.tv_detail_number);
        rclUnNeed = rootView.findViewById(R.id.rcl_un_need);
        rclUnSet = rootView.findViewById(R.id.rcl_un_set);
        rclDetailPower = rootView.findViewById(R.id.rcl_detail_power);
        rclCreatePower = rootView.findViewById(R.id.rcl_create_power);
        rlCreatePower.setOnClickListener(view -> {
            // Before the first response there is no list to edit, so the tap is ignored.
            if (allCreateList == null) {
                return;
            }
            Intent intent = new Intent(getContext(), KqGroupMemberActivity.class);
            intent.putExtra("title","新建综合评分组人员");
            intent.putExtra("type", "10");
            intent.putExtra("sleId",sleCreateMsId);
            // Request code 9 is shared with the no-need row, and a result code of 5 from either
            // reloads the screen.
            startActivityForResult(intent, 9);
        });

        rlDetailPower.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), KqGroupMemberActivity.class);
            intent.putExtra("title","评分详情查看权限");
            intent.putExtra("sleId",sleDetialId);
            // Request code 7 is reloaded on a result code of 8.
            startActivityForResult(intent,7);
        });

        rlUnSet.setOnClickListener(view -> {
            if (allUnSetList == null) {
                return;
            }
            // Each member is copied into an OaSalaryOne so the whole list can travel as an intent
            // extra; this screen is started without a result, so returning from it does not
            // reload.
            ArrayList<OaSalaryOne> list = new ArrayList<>();
            for (EmploeeyVo vo : allUnSetList) {
                list.add(new OaSalaryOne(vo.getEmpid(), vo.getImagePath(), vo.getSex(), vo.getEmpname()));
            }
            Intent intent = new Intent(getContext(), WagesGroupMemberActivity.class);
            intent.putExtra("title", "未设置评分组人员");
            intent.putExtra("group", list);
            startActivity(intent);
        });

        rlUnNeed.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), KqGroupMemberActivity.class);
            intent.putExtra("title","无需综合评分人员");
            intent.putExtra("type", "9");
            intent.putExtra("sleId",sleUnNeedMsId);
            startActivityForResult(intent, 9);
        });
        // Only these two department names make the create and detail permission rows visible.
        if ("企业负责人".equals(employeeInfo.getDepartmentname())||"执行部".equals(employeeInfo.getDepartmentname())){
            rlCreatePower.setVisibility(View.VISIBLE);
            rlDetailPower.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three request/result pairs trigger a full reload: (9,5) from the two member pickers,
        // (5,8) from creating or editing a group, and (7,8) from the detail-permission picker;
        // every other pair is ignored.
        if (requestCode==9&&resultCode==5){
            initData();
        }else if (resultCode==8&&requestCode==5){
            initData();
        }else if (requestCode==7&&resultCode==8){
            initData();
        }
    }

    @Override
    public MsGroupMngPresent oncreatPersenter() {
        return new MsGroupMngPresent();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mix_score_mng_home;
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.rl_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                getActivity().finish();
                break;
            case R.id.rl_create:
                Intent intent = new Intent(getContext(), MSGroupCreateActivity.class);
                // Creating uses the same request code 5 as editing, so both reload on a result
                // code of 8.
                intent.putExtra("isCreate", true);
                startActivityForResult(intent, 5);
                break;

        }
    }

    @Override
    public void getGroupVo(MsGroupMngVo vo) {
        dismissLoading();
        // A value of "2" shows the create button, and any other value, including null, hides it.
        if ("2".equals(vo.getIsaddpfgroup())){
            rlCreate.setVisibility(View.VISIBLE);
        }else {
            rlCreate.setVisibility(View.GONE);
        }
        grouList = vo.getList();
        allUnSetList = vo.getWszpeoplelist();
        allUnNeedList = vo.getWxpeoplelist();

        allCreateList = vo.getFlagpeoplelist();
        allDetailList = vo.getXqpeoplelist();

        // The previews are cleared before refilling; a list of more than three keeps its first
        // three, so 5 members give a preview of 3 and a count text of "5人".
        unSetMemberList.clear();
        unNeedMemberList.clear();
        detailMemberList.clear();
        createLittleMemberList.clear();

        // The preview rows show at most the first three members
        if (allCreateList.size() > 3) {
            createLittleMemberList.add(allCreateList.get(0));
            createLittleMemberList.add(allCreateList.get(1));
            createLittleMemberList.add(allCreateList.get(2));
        } else {
            // With three or fewer members, the preview field is made to refer to the full list
            // itself instead of holding a copy.
            createLittleMemberList = allCreateList;
        }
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
        if (allDetailList.size() > 3) {
            detailMemberList.add(allDetailList.get(0));
            detailMemberList.add(allDetailList.get(1));
            detailMemberList.add(allDetailList.get(2));
        } else {
            detailMemberList = allDetailList;
        }
        updateRcl();


    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        // On failure only the loader is dismissed and the message is shown; the lists and adapters
        // keep their previous state.
        dismissLoading();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }
}
