/*
 * Shows the attendance-group settings home: a list of groups under a header with three member
 * summaries (members without a group, members exempt from clock-in, and members allowed to create
 * groups). initView asks the presenter for the data. getGroupList stores the full lists, trims
 * each to a three-person preview, builds comma-separated id strings and calls updateRclGroup.
 * updateRclGroup builds the adapter and header once and refreshes them on later calls. Rows and
 * header entries open other screens, and when those return result code 8 the whole list is queried
 * again.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.wagesgroup.WagesGroupMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.KqGroupAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.ThreeMemberAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupHomeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.iview.IKqGroupHomeView;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.persent.KqGroupHomePersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类的介绍：考勤组设置首页
 */
public class KqGroupHomeActivity extends MBaseActivity<IKqGroupHomeView, KqGroupHomePersent> implements IKqGroupHomeView {

    @BindView(R.id.rcl_kq)
    RecyclerView rclKq;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_create)
    RelativeLayout rlCreate;
    /**
     * Replaced by the group list from each server result; the item-click handlers index into it by
     * adapter position, so it has to match what the adapter shows.
     */
    private List<KqGroupVo> groupList = new ArrayList<>();
    private KqGroupAdapter groupAdapter;
    /**
     * Adapters for the three horizontal preview strips in the header; the unNeed and createPower
     * ones are created only for an enterprise head, so they stay null for other users.
     */
    private ThreeMemberAdapter unSetAdapter, unNeedAdapter, createPowerAdapter;
    /**
     * The short lists hold at most three members each for the header previews; the all* lists are
     * the full server lists and stay null until the first result arrives.
     */
    private ArrayList<EmploeeyVo> unSetMemberList = new ArrayList<>(), unNeedMemberList = new ArrayList<>(),
            createMemberList = new ArrayList<>(), allUnSetList, allUnNeedList, allCreateList;
    private RecyclerView rclUnNeed, rclUnSet, rclCreatePower;
    private TextView tvUnNeed, tvUnSet, tvCreateNumber;
    /**
     * Read from the launching intent: createPower shows the create button and is forwarded to
     * group settings, while editPower is handed to the group adapter.
     */
    private boolean createPower, editPower;
    /**
     * True when the current employee's department name is the enterprise head; it decides whether
     * the exempt and create-permission rows appear in the header.
     */
    private boolean isBoss;
    /**
     * 新建考勤组权限人员及无需考勤打卡人员的Id（逗号分隔）
     */
    private String sleCreatePowerId, sleUnNeedKqId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_group_home;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        // The query is sent before the intent extras are read; isBoss and editPower are only used
        // by initHeaderView and the adapter, which are built from getGroupList.
        showLoading();
        persenter.queryKqGroupList(new HashMap<>());
        //创建考勤组权限
        Intent intent = getIntent();
        createPower = intent.getBooleanExtra("addGroupPower", false);
        editPower = intent.getBooleanExtra("editGroupPower", false);
        rlCreate.setVisibility(createPower ? View.VISIBLE : View.GONE);
        isBoss = DbManager.getInstance().getEmployeeInfo(true).getDepartmentname()
                .equals("企业负责人");
    }

    @Override
    protected void initListener() {
    }

    private void updateRclGroup() {
        rclKq.setLayoutManager(new LinearLayoutManager(this));
        // The adapter, its header and its click listener are built only on the first result; later
        // results just swap in the new group list.
        if (groupAdapter == null) {
            groupAdapter = new KqGroupAdapter(groupList, editPower);
            groupAdapter.addHeaderView(initHeaderView());
            groupAdapter.bindToRecyclerView(rclKq);
            //点击事件
            groupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.tv_setting_info) {//设置管理
                    Intent intent = new Intent(this, KqGroupCreateActivity.class);
                    intent.putExtra("groupId", groupList.get(position).getGroupid());
                    intent.putExtra("create", false);
                    intent.putExtra("createPower", createPower);
                    // When the group has no id, the group object itself is also sent as groupInfo,
                    // because the groupId extra alone would be empty.
                    if (TextUtils.isEmpty(groupList.get(position).getGroupid())) {
                        intent.putExtra("groupInfo", groupList.get(position));
                    }
                    // Request code 8 leads back to onActivityResult, which reloads the list when
                    // the settings screen returns result code 8.
                    startActivityForResult(intent, 8);
                } else if (view.getId() == R.id.tv_see_member) {//查看人员
                    Intent intent = new Intent(this, KqMemberActivity.class);
                    // For a group without an id, its member list is sent and KqMemberActivity
                    // shows it directly; otherwise the id is sent and that screen loads members
                    // through its "考勤组人员" title branch.
                    if (TextUtils.isEmpty(groupList.get(position).getGroupid())) {
                        intent.putExtra("members", groupList.get(position).getPeoplelist());
                    } else {
                        intent.putExtra("groupId", groupList.get(position).getGroupid());
                    }
                    intent.putExtra("type", "1");
                    intent.putExtra("title", "考勤组人员");
                    intent.putExtra("group_type", "1");
                    startActivity(intent);

                }
            });
        } else {
            groupAdapter.setNewData(groupList);
        }
        // These labels are assigned in initHeaderView, and the counts come from the full lists
        // rather than the previews: 7 unset members show "7人" while the strip shows only 3.
        if (tvUnSet != null) tvUnSet.setText(String.valueOf(allUnSetList.size()).concat("人"));
        if (tvUnNeed != null) tvUnNeed.setText(String.valueOf(allUnNeedList.size()).concat("人"));
        if (tvCreateNumber != null)
            tvCreateNumber.setText(String.valueOf(allCreateList.size()).concat("人"));
        // The null checks matter because the exempt and create-permission adapters exist only for
        // an enterprise head.
        if (unNeedAdapter != null) unNeedAdapter.setNewData(unNeedMemberList);
        if (unSetAdapter != null) unSetAdapter.setNewData(unSetMemberList);
        if (createPowerAdapter != null) createPowerAdapter.setNewData(createMemberList);
    }

    /**
     * Inflates the header, keeps its count labels and strips in fields for later refreshes, and
     * wires the three rows to their screens.
     */
    private View initHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_kq_group_manager, null);
        View rlNoNeed = headerView.findViewById(R.id.rl_no_need);
        View rlUnSet = headerView.findViewById(R.id.rl_un_set);
        View rlCreatePower = headerView.findViewById(R.id.rl_create_power);
        tvUnNeed = (TextView) headerView.findViewById(R.id.tv_un_need);
        tvUnSet = (TextView) headerView.findViewById(R.id.tv_unset);
        tvCreateNumber = (TextView) headerView.findViewById(R.id.tv_create_number);
        rclUnNeed = (RecyclerView) headerView.findViewById(R.id.rcl_un_need);
        rclUnSet = (RecyclerView) headerView.findViewById(R.id.rcl_un_set);
        rclCreatePower = (RecyclerView) headerView.findViewById(R.id.rcl_create_power);
        rlUnSet.setOnClickListener(v -> {//未设置考勤组人员
            // The full list exists only after the first getGroupList; members are copied into
            // OaSalaryOne objects because that is the type sent as the group extra to
            // WagesGroupMemberActivity.
            if (allUnSetList != null) {
                ArrayList<OaSalaryOne> list = new ArrayList<>();
                for (EmploeeyVo member : allUnSetList) {
                    list.add(new OaSalaryOne(member.getEmpid(), member.getImagePath(), member.getSex(), member.getEmpname()));
                }
                Intent intent = new Intent(KqGroupHomeActivity.this, WagesGroupMemberActivity.class);
                intent.putExtra("title", "未设置考勤组人员");
                intent.putExtra("group", list);
                intent.putExtra("onetype", "1");
                startActivity(intent);
            }

        });

        rlNoNeed.setOnClickListener(v -> {//无需考勤打卡人员
            Intent intent = new Intent(this, KqGroupMemberActivity.class);
            intent.putExtra("title", "无需考勤打卡人员");
            intent.putExtra("type", "7");
            // sleUnNeedKqId carries the currently exempt member ids, comma-separated, or null when
            // there are none; the result comes back under request code 4.
            intent.putExtra("sleId", sleUnNeedKqId);
            startActivityForResult(intent, 4);
        });
        rlCreatePower.setOnClickListener(v -> {
            Intent intent = new Intent(this, KqGroupMemberActivity.class);
            intent.putExtra("title", "新建考勤组权限");
            // Same pattern for the create-permission members, with request code 9 and no type
            // extra.
            intent.putExtra("sleId", sleCreatePowerId);
            startActivityForResult(intent, 9);
        });
        // The unset strip is set up for every user; the other two strips and their rows appear
        // only for an enterprise head.
        initUnSetRcl();
        if (isBoss) {
            rlCreatePower.setVisibility(View.VISIBLE);
            rlNoNeed.setVisibility(View.VISIBLE);
            initUnNeedRcl();
            initCreateGroupRcl();
        } else {
            rlCreatePower.setVisibility(View.GONE);
            rlNoNeed.setVisibility(View.GONE);
        }

        return headerView;
    }

    /**
     * 返回值处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three request codes (4 exempt members, 8 group create or settings, 9 create
        // permission) react only to result code 8 and reload the whole home list; any other result
        // is ignored.
        if (requestCode == 4 && resultCode == 8) {//无需考勤打卡人员
            showLoading();
            persenter.queryKqGroupList(new HashMap<>());
        } else if (requestCode == 8 && resultCode == 8) {
            showLoading();
            persenter.queryKqGroupList(new HashMap<>());
        } else if (requestCode == 9 && resultCode == 8) {
            showLoading();
            persenter.queryKqGroupList(new HashMap<>());
        }
    }

    /**
     * Each of these init methods creates its horizontal strip adapter once over the current
     * preview list, or swaps in new data on later calls.
     */
    private void initCreateGroupRcl() {
        if (createPowerAdapter == null) {
            rclCreatePower.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            createPowerAdapter = new ThreeMemberAdapter(createMemberList);
            rclCreatePower.setAdapter(createPowerAdapter);
        } else {
            createPowerAdapter.setNewData(createMemberList);
        }
    }

    private void initUnNeedRcl() {
        if (unNeedAdapter == null) {
            rclUnNeed.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            unNeedAdapter = new ThreeMemberAdapter(unNeedMemberList);
            rclUnNeed.setAdapter(unNeedAdapter);
        } else {
            unNeedAdapter.setNewData(unNeedMemberList);
        }
    }

    /**
     * Always called from initHeaderView, so this strip exists for every user.
     */
    private void initUnSetRcl() {
        if (unSetAdapter == null) {
            rclUnSet.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            unSetAdapter = new ThreeMemberAdapter(unSetMemberList);
            rclUnSet.setAdapter(unSetAdapter);
        } else {
            unNeedAdapter.setNewData(unSetMemberList);
        }
    }

    @Override
    protected KqGroupHomePersent oncreatPersenter() {
        return new KqGroupHomePersent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.rl_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack://返回
                finish();
                break;
            // Opens the group screen in create mode under request code 8, sharing the reload path
            // with group settings.
            case R.id.rl_create://创建考勤组
                Intent intent = new Intent(this, KqGroupCreateActivity.class);
                intent.putExtra("create", true);
                startActivityForResult(intent, 8);
                break;
        }
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        // Both error callbacks clear the loading indicator that is shown before each query.
        dismissLoading();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }

    @Override
    public void getGroupList(KqGroupHomeVo kqGroupHomeVo) {
        dismissLoading();
        // Each result replaces the earlier full lists; the previews are rebuilt from them below.
        groupList = kqGroupHomeVo.getGrouplist();
        allUnSetList = kqGroupHomeVo.getWeilist();
        allUnNeedList = kqGroupHomeVo.getNolist();
        allCreateList = kqGroupHomeVo.getAddlist();
        unSetMemberList.clear();
        createMemberList.clear();
        unNeedMemberList.clear();
        // Only lists longer than three are trimmed: 5 members copy the first three, while with 3
        // or fewer the preview field is pointed at the full list itself, so both fields refer to
        // the same object.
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
        if (allCreateList.size() > 3) {
            createMemberList.add(allCreateList.get(0));
            createMemberList.add(allCreateList.get(1));
            createMemberList.add(allCreateList.get(2));
        } else {
            createMemberList = allCreateList;
        }
        // 新建考勤组权限人员Id
        StringBuilder sleCreatePowerBuilder = new StringBuilder();
        for (EmploeeyVo vo : allCreateList) {
            sleCreatePowerBuilder.append(",").append(vo.getEmpid());
        }
        if (sleCreatePowerBuilder.length() > 1)
            sleCreatePowerId = sleCreatePowerBuilder.substring(1, sleCreatePowerBuilder.length());
        else
            sleCreatePowerId = null;
        // 无需考勤打卡人员Id
        StringBuilder sleUnNeedKqBuilder = new StringBuilder();
        for (EmploeeyVo vo : allUnNeedList) {
            sleUnNeedKqBuilder.append(",").append(vo.getEmpid());
        }
        if (sleUnNeedKqBuilder.length() > 1)
            sleUnNeedKqId = sleUnNeedKqBuilder.substring(1, sleUnNeedKqBuilder.length());
        else
            sleUnNeedKqId = null;

        // Runs last so the header and strips see the new lists, counts and id strings.
        updateRclGroup();

    }

    /**
     * Left empty; this screen takes its unset members from getGroupList.
     */
    @Override
    public void getUnSetMember(ArrayList<EmploeeyVo> unSetList) {

    }

}
