/*
 * Shows the log-group management screen: a list of log groups below a header that previews three
 * member sets, with ids create, no-need and unset. requestLogGroupHomeVo asks the presenter for
 * data. The presenter answers through getLogGroupHomeVo, which stores the lists, keeps up to three
 * members of two sets for preview and joins their ids into comma-separated strings. updateRlcGroup
 * then builds or refreshes the adapters. Screens opened with request code 6 trigger a reload when
 * they return result 6, and the host activity is asked to refresh its own state. The error
 * callbacks hide the loading indicator and pass the message on.
 */
package com.mivara.app.part_oa.oa_log_book.fragment;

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
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqGroupMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.ThreeMemberAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_log_book.activity.GroupMemberElvActivity;
import com.mivara.app.part_oa.oa_log_book.activity.GrowthLogHomeActivity;
import com.mivara.app.part_oa.oa_log_book.activity.LogGroupCreateActivity;
import com.mivara.app.part_oa.oa_log_book.adapter.LogManagerAdapter;
import com.mivara.app.part_oa.oa_log_book.entity.LogGroupHomeVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogGroupShortVo;
import com.mivara.app.part_oa.oa_log_book.network.iview.ILogGroupHomeView;
import com.mivara.app.part_oa.oa_log_book.network.persent.LogGroupHomePersent;
import com.mivara.app.yiqi.base.DbManager;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LogManagerFragment extends BaseFragment<ILogGroupHomeView, LogGroupHomePersent> implements ILogGroupHomeView {

    @BindView(R.id.rcl_log_mng)
    RecyclerView rclLogMng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_create)
    RelativeLayout rlCreate;
    /**
     * Replaced by each response; the group adapter only sees the new list through setNewData in
     * updateRlcGroup.
     */
    private List<LogGroupShortVo> groupList;
    private RecyclerView rclCreate, rclUnNeed, rclUnSet;
    private LogManagerAdapter groupAdapter;
    private TextView tvCreate, tvUnNeed, tvUnSet;
    private ThreeMemberAdapter createPowerAdapter;
    /**
     * The create and no-need preview lists are created once and refilled in place. unSetMemberList
     * is replaced by each response's list.
     */
    private ArrayList<EmploeeyVo> createMemberList = new ArrayList<>(), unSetMemberList = new ArrayList<>();
    private ThreeMemberAdapter unNeedAdapter;
    private ArrayList<EmploeeyVo> allUnNeedList;
    private ArrayList<EmploeeyVo> allCreateList;
    private ArrayList<EmploeeyVo> unNeedMemberList = new ArrayList<>();
    /**
     * Comma-joined empids of every member in the full create and no-need lists, passed to the
     * member pickers as "sleId".
     */
    private String sleCreateId, sleUnNeedLogId;
    private ThreeMemberAdapter unSetAdapter;
    /**
     * The unset count label shows this server value, not the size of unSetMemberList.
     */
    private int notlistsize;
    private HashMap<String, String> map;

    @Override
    protected void initData() {
        isFullScreen(rlTitle);
        tvTitle.setText("日志组");
        rlCreate.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {

    }

    public void requestLogGroupHomeVo() {
        showLoading();
        // The request map is created on first use and reused; nothing in this class puts entries
        // into it.
        if (map == null) {
            map = new HashMap<>();
        }
        persenter.requestLogGroupHomeVo(map);
    }

    private void updateRlcGroup() {
        // On the first call the adapter, the header and the three header adapters are built; later
        // calls only swap in new data.
        if (groupAdapter == null) {
            rclLogMng.setLayoutManager(new LinearLayoutManager(getContext()));
            groupAdapter = new LogManagerAdapter(groupList);
            groupAdapter.addHeaderView(initHeaderView());
            groupAdapter.bindToRecyclerView(rclLogMng);
            // position is used directly as an index into groupList for the tapped row.
            groupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                LogGroupShortVo shortVo = groupList.get(position);
                switch (view.getId()) {
                    case R.id.tv_setting_info:
                        String shortVoGroupId = shortVo.getGroupId();
                        Intent logGroupCreateIntent = new Intent(getContext(), LogGroupCreateActivity.class);
                        logGroupCreateIntent.putExtra("groupId", shortVoGroupId);
                        logGroupCreateIntent.putExtra("create", false);
                        // Request code 6 is the one onActivityResult checks before reloading.
                        startActivityForResult(logGroupCreateIntent, 6);
                        break;
                    case R.id.tv_see_member:
                        // A group with a null member list does nothing; otherwise each member is
                        // copied into an OaSalaryOne for the member screen.
                        if (shortVo.getLogemplist() != null) {
                            ArrayList<OaSalaryOne> group = new ArrayList<>();
                            for (EmploeeyVo employ : shortVo.getLogemplist()) {
                                OaSalaryOne one = new OaSalaryOne(employ.getEmpid(), employ.getImagePath(), employ.getSex(), employ.getEmpname());
                                group.add(one);
                            }
                            Intent salaryIntent = new Intent(getContext(), WagesGroupMemberActivity.class);
                            salaryIntent.putExtra("title", "日志组人员");
                            salaryIntent.putExtra("group", group);
                            salaryIntent.putExtra("onetype", "1");
                            startActivity(salaryIntent);
                        }
                        break;
                    default:
                        break;
                }
            });
        } else {
            groupAdapter.setNewData(groupList);
        }
        // Previews hold at most three members while the labels show full totals: five create
        // members show three avatars and "5人".
        if (createPowerAdapter != null) createPowerAdapter.setNewData(createMemberList);
        if (unNeedAdapter != null) unNeedAdapter.setNewData(unNeedMemberList);
        if (unSetAdapter != null) unSetAdapter.setNewData(unSetMemberList);
        if (tvCreate != null) tvCreate.setText(String.valueOf(allCreateList.size()).concat("人"));
        if (tvUnNeed != null)
            tvUnNeed.setText(String.valueOf(allUnNeedList.size()).concat("人"));
        if (tvUnSet != null) tvUnSet.setText(String.valueOf(notlistsize).concat("人"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 6; any other result is ignored and no
        // reload happens.
        if (requestCode == 6 && resultCode == 6) {
            requestLogGroupHomeVo();
            // The cast requires the host to be a GrowthLogHomeActivity or a subclass; another host
            // would throw here.
            GrowthLogHomeActivity GrowthLogHomeActivity = (GrowthLogHomeActivity) getActivity();
            if (GrowthLogHomeActivity != null) {
                GrowthLogHomeActivity.queryPersonalLogModle();// 查询个人日志模板
                GrowthLogHomeActivity.checkAddLogState();// 查询个人当前是否可提交成长日志
            }
        }
    }

    private View initHeaderView() {
        // Inflated without a parent. The header's TextViews assigned below are the ones
        // updateRlcGroup writes the counts into.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_log_manager, null);
        // This local rlCreate is the header's row and shadows the field of the same name bound
        // from the fragment layout.
        View rlCreate = headerView.findViewById(R.id.rl_create);
        View rlNoNeed = headerView.findViewById(R.id.rl_no_need);
        View rlUnSet = headerView.findViewById(R.id.rl_un_set);
        tvCreate = headerView.findViewById(R.id.tv_create_number);
        tvUnNeed = headerView.findViewById(R.id.tv_un_need);
        tvUnSet = headerView.findViewById(R.id.tv_unset);
        rclCreate = headerView.findViewById(R.id.rcl_create);
        rclUnNeed = headerView.findViewById(R.id.rcl_un_need);
        rclUnSet = headerView.findViewById(R.id.rcl_un_set);

        rlCreate.setOnClickListener(v -> {
            Intent logCreateIntent = new Intent(getContext(), KqGroupMemberActivity.class);
            logCreateIntent.putExtra("title", "新建日志组人员");
            logCreateIntent.putExtra("type", "11");
            logCreateIntent.putExtra("sleId", sleCreateId);
            startActivityForResult(logCreateIntent, 6);
        });
        rlNoNeed.setOnClickListener(v -> {
            Intent logNoNeedIntent = new Intent(getContext(), KqGroupMemberActivity.class);
            logNoNeedIntent.putExtra("title", "无需提交日志人员");
            logNoNeedIntent.putExtra("type", "10");
            logNoNeedIntent.putExtra("sleId", sleUnNeedLogId);
            startActivityForResult(logNoNeedIntent, 6);
        });
        rlUnSet.setOnClickListener(v -> {
            Intent logUnSetGroupIntent = new Intent(getContext(), GroupMemberElvActivity.class);
            logUnSetGroupIntent.putExtra("title", "未设置日志组人员");
            logUnSetGroupIntent.putExtra("requestType", "1");
            startActivity(logUnSetGroupIntent);
        });
        // This only ever makes the row visible, for one department name; otherwise the row keeps
        // its visibility from the layout.
        if ("企业负责人".equals(DbManager.getInstance().getEmployeeInfo(true).getDepartmentname())) {
            rlCreate.setVisibility(View.VISIBLE);
        }
        initCreateRcl();
        initUnNeedRcl();
        initUnSetRcl();
        return headerView;
    }

    private void initCreateRcl() {
        // Each header row shows its preview list horizontally and wraps a list field that
        // getLogGroupHomeVo refills in place.
        rclCreate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        createPowerAdapter = new ThreeMemberAdapter(createMemberList);
        rclCreate.setAdapter(createPowerAdapter);
    }

    private void initUnNeedRcl() {
        rclUnNeed.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        unNeedAdapter = new ThreeMemberAdapter(unNeedMemberList);
        rclUnNeed.setAdapter(unNeedAdapter);
    }

    private void initUnSetRcl() {
        rclUnSet.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        unSetAdapter = new ThreeMemberAdapter(unSetMemberList);
        rclUnSet.setAdapter(unSetAdapter);
    }

    @Override
    public LogGroupHomePersent oncreatPersenter() {
        return new LogGroupHomePersent();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_log_manager;
    }

    /**
     * Back closes the host activity. The title-bar create row opens the group editor with no
     * extras, unlike the settings action, which passes the groupId and create=false.
     */
    @OnClick({R.id.msgActionBarBoxBack, R.id.rl_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                activity.finish();
                break;
            case R.id.rl_create:
                Intent logGroupCreateIntent = new Intent(getActivity(), LogGroupCreateActivity.class);
                startActivityForResult(logGroupCreateIntent, 6);
                break;
            default:
                break;
        }
    }

    @Override
    public void getLogGroupHomeVo(LogGroupHomeVo logGroupHomeVo) {
        dismissLoading();
        groupList = logGroupHomeVo.getGrouplist();
        allCreateList = logGroupHomeVo.getLoggrouplist();
        unSetMemberList = logGroupHomeVo.getNotlist();
        allUnNeedList = logGroupHomeVo.getNolist();
        notlistsize = logGroupHomeVo.getNotlistsize();
        // Only these two lists get empty defaults, so the loops and the size labels below have a
        // list to work with.
        if (allCreateList == null) allCreateList = new ArrayList<>();
        if (allUnNeedList == null) allUnNeedList = new ArrayList<>();
        // Cleared before refilling so that previews from an earlier response do not pile up.
        createMemberList.clear();
        unNeedMemberList.clear();
        StringBuilder cre = new StringBuilder();
        for (int i = 0; i < allCreateList.size(); i++) {
            if (i < 3) createMemberList.add(allCreateList.get(i));
            cre.append(allCreateList.get(i).getEmpid()).append(",");
        }
        // Trims the trailing comma: ids 7 and 9 build "7,9," and become "7,9"; one id "7," becomes
        // "7"; no members leave the builder empty and give "".
        if (cre.length() > 1) sleCreateId = cre.substring(0, cre.length() - 1);
        else sleCreateId = "";
        StringBuilder uns = new StringBuilder();
        for (int i = 0; i < allUnNeedList.size(); i++) {
            if (i < 3) unNeedMemberList.add(allUnNeedList.get(i));
            uns.append(allUnNeedList.get(i).getEmpid()).append(",");
        }
        if (uns.length() > 1) sleUnNeedLogId = uns.substring(0, uns.length() - 1);
        else sleUnNeedLogId = "";
        updateRlcGroup();
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String msg) {
        dismissLoading();
        showWarning(msg, 1);
    }
}
