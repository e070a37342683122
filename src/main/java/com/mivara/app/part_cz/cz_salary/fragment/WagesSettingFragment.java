/*
 * Shows a salary-group settings screen: a RecyclerView of group cards topped by a header with
 * three horizontal previews of people lists, all filled from one network response. initData asks
 * the presenter for group details by enterprise id, and the response arrives in getNetInfo.
 * getNetInfo rebuilds the card list, then feeds the three header handlers; each keeps the first
 * three people for its preview, and two of them also keep a comma-joined id string. Header rows
 * and card buttons open other screens with request codes, and onActivityResult maps the returned
 * codes to a new request, a user-info reload or a refresh of the host activity.
 */
package com.mivara.app.part_cz.cz_salary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_salary.WagesManagerActivity;
import com.mivara.app.part_cz.cz_salary.adapter.SettingNoNeedAdapter;
import com.mivara.app.part_cz.cz_salary.adapter.WagesSettingCardAdapter;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryGroup;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.entity.WagesGroupListBean;
import com.mivara.app.part_cz.cz_salary.network.persent.WagesSettingPersent;
import com.mivara.app.part_cz.cz_salary.wagesgroup.ChangeWagesGroupActivity;
import com.mivara.app.part_cz.cz_salary.wagesgroup.CreateWagesGroupActivity;
import com.mivara.app.part_cz.cz_salary.wagesgroup.GroupMemberActivity;
import com.mivara.app.part_cz.cz_salary.wagesgroup.WagesGroupMemberActivity;
import com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingChooseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.entity.LogiResultVo;
import com.mivara.app.yiqi.model.BizManager;
import com.mivara.app.yiqi.model.IDataResultListener;
import com.ralledor.app.R;

import java.io.Serializable;
import java.util.ArrayList;

public class WagesSettingFragment extends BaseFragment<IBaseView<WagesGroupListBean>, WagesSettingPersent> implements View.OnClickListener, IBaseView<WagesGroupListBean> {


    @BindView(R.id.rcl_group_wages)
    RecyclerView rclGroupWages;

    private WagesSettingCardAdapter settingAdapter;
    /**
     * Preview lists bound to the header adapters; each is cleared and refilled in place with at
     * most three entries, so the adapters built over them keep seeing the same list object.
     */
    private ArrayList<OaSalaryOne> woneList = new ArrayList<>();
    private ArrayList<OaSalaryOne> noList = new ArrayList<>();
    private ArrayList<OaSalaryOne> createPowerList = new ArrayList<>();
    /**
     * Replaced by the response's list in getNetInfo; the card click listener reads it by position,
     * so clicks always resolve against the latest response.
     */
    private ArrayList<OaSalaryGroup> groupList = new ArrayList<>();
    private WagesManagerActivity activity;
    private SettingNoNeedAdapter noNeedMngAdapter, noSetGroupAdapter, createPowerAdapter;
    TextView tvWarning, tvNoneedNumber, tvNosetNumber, tvCreatePower;
    RecyclerView rclNoNeed, rclNoSet;
    private RecyclerView rclCreatePower;
    /**
     * Full not-set member list from the last response, handed whole to the member screen, unlike
     * woneList which holds only its first three entries.
     */
    private ArrayList<OaSalaryOne> noSetMemberList;
    /**
     * Comma-joined salaryempid values of every person in the no-need and create-power lists, sent
     * as extras to the screens opened from those rows; null when the list is empty.
     */
    private String sleNoNeedId, sleCreatePowerId;
    public String czBd;
    /**
     * Created on the fragment's thread, so reFreshDate posted through it runs on that thread's
     * looper even if the reload callback arrives elsewhere.
     */
    private final UserHandler handler = new UserHandler();
    private boolean salaryManager;
    private boolean salaryAdd;
    /**
     * Set in initHeaderView; when false, two header rows stay hidden and their two handlers return
     * without touching views.
     */
    private boolean isBoss;

    /**
     * Both flags go into the arguments bundle and are read back in initView; a fragment created
     * without arguments leaves both false.
     */
    public static WagesSettingFragment newInstance(boolean salaryAdd, boolean salaryManager) {
        Bundle args = new Bundle();
        WagesSettingFragment fragment = new WagesSettingFragment();
        args.putBoolean("salaryAdd", salaryAdd);
        args.putBoolean("salaryManager", salaryManager);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_setting_wages;
    }

    @Override
    public void initData() {
        //通过企业id获取工资条分组详情
        persenter.requestWagesGroup(DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid());
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            salaryAdd = arguments.getBoolean("salaryAdd", false);
            salaryManager = arguments.getBoolean("salaryManager", false);
        }
        // The host must be a WagesManagerActivity, since the cast throws otherwise; this reference
        // is later used to trigger the host's refresh after results.
        activity = (WagesManagerActivity) getActivity();
        initCardRclView();
    }

    @Override
    public WagesSettingPersent oncreatPersenter() {
        return new WagesSettingPersent();
    }

    /**
     * The first call builds the layout manager, an adapter carrying the two permission flags, and
     * the header; later calls only pass the current groupList to the existing adapter.
     */
    private void initCardRclView() {
        if (settingAdapter == null) {
            rclGroupWages.setLayoutManager(new LinearLayoutManager(getActivity()));
            settingAdapter = new WagesSettingCardAdapter(groupList, salaryManager, salaryAdd);
            View headerView = initHeaderView();
            settingAdapter.addHeaderView(headerView);
            rclGroupWages.setAdapter(settingAdapter);
        } else {
            settingAdapter.setNewData(groupList);
        }


        // Re-registered on every call; being a setter, it replaces the previous listener rather
        // than adding another.
        settingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_change_info:
                    String id = groupList.get(position).getId();
                    Intent intent2;
                    // A group without an id opens the create screen with the whole group object;
                    // otherwise the change screen gets the people list, the id, and an "example"
                    // flag that is true only when there is exactly one group. Request code 5 comes
                    // back to onActivityResult.
                    if (id == null) {
                        intent2 = new Intent(getActivity(), CreateWagesGroupActivity.class);
                        intent2.putExtra("peopleList", groupList.get(position));
                    } else {
                        intent2 = new Intent(getActivity(), ChangeWagesGroupActivity.class);
                        intent2.putExtra("example", groupList.size() == 1);
                        intent2.putExtra("peopleList", (Serializable) groupList.get(position).getPeopleList());
                        intent2.putExtra("groupId", id);
                    }

                    startActivityForResult(intent2, 5);
                    break;
                // Opens the member list for this group without expecting a result.
                case R.id.tv_see_member:
                    Intent intent = new Intent(getActivity(), WagesGroupMemberActivity.class);
                    intent.putExtra("title", groupList.get(position).getSalaryname());
                    intent.putExtra("groupId", groupList.get(position).getId());
                    intent.putExtra("group", (Serializable) groupList.get(position).getPeopleList());
                    intent.putExtra("onetype", "1");
                    startActivity(intent);
                    break;
            }
        });

    }

    private View initHeaderView() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_wages_set_home, null);
        tvNoneedNumber = headerView.findViewById(R.id.tv_noneed_number);
        tvNosetNumber = headerView.findViewById(R.id.tv_noset_number);
        tvCreatePower = headerView.findViewById(R.id.tv_create_power);

        tvWarning = headerView.findViewById(R.id.tv_warning);
        rclNoNeed = headerView.findViewById(R.id.rl_no_need);
        rclNoSet = headerView.findViewById(R.id.rl_no_set);
        rclCreatePower = headerView.findViewById(R.id.rcl_create_power);
        RelativeLayout rlNoNeedMng = headerView.findViewById(R.id.rl_no_need_mng);
        RelativeLayout rlCreatePower = headerView.findViewById(R.id.rl_create_power);
        RelativeLayout rlNoSetGroup = headerView.findViewById(R.id.rl_no_set_group);
        rlNoNeedMng.setOnClickListener(this);
        rlNoSetGroup.setOnClickListener(this);
        rlCreatePower.setOnClickListener(this);
        // The department name is compared with a fixed string to decide whether the create-power
        // and no-need rows are shown.
        isBoss = DbManager.getInstance().getEmployeeInfo(true).getDepartmentname().equals("企业负责人");
        rlCreatePower.setVisibility(isBoss ? View.VISIBLE : View.GONE);
        rlNoNeedMng.setVisibility(isBoss ? View.VISIBLE : View.GONE);
        return headerView;
    }


    /**
     * With an empty preview the count is set to zero and the adapter is left as is; otherwise the
     * adapter is created once over woneList and later refreshed with the same list.
     */
    private void updateNoSetGroup() {
        if (woneList == null || woneList.size() == 0) {
            tvNosetNumber.setText("0人");
            return;
        }
        if (noSetGroupAdapter == null) {
            rclNoSet.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            noSetGroupAdapter = new SettingNoNeedAdapter(woneList);
            rclNoSet.setAdapter(noSetGroupAdapter);
        } else {
            noSetGroupAdapter.setNewData(woneList);
        }

    }

    /**
     * Builds the adapter once over noList and afterwards only refreshes it with the same list.
     */
    private void updateNoNeedMng() {
        if (noNeedMngAdapter == null) {
            rclNoNeed.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            noNeedMngAdapter = new SettingNoNeedAdapter(noList);
            rclNoNeed.setAdapter(noNeedMngAdapter);
        } else {
            noNeedMngAdapter.setNewData(noList);
        }

    }

    /**
     * Same lazy set-up as the other header previews, over createPowerList.
     */
    private void updateCreatePower() {
        if (createPowerAdapter == null) {
            rclCreatePower.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            createPowerAdapter = new SettingNoNeedAdapter(createPowerList);
            rclCreatePower.setAdapter(createPowerAdapter);
        } else {
            createPowerAdapter.setNewData(createPowerList);
        }
    }


    /**
     * Code 7 with result 8 comes from the no-need row and refreshes the host; code 5 with result 5
     * comes from a group card and reloads user info first; code 6 with result 6 requests the
     * groups again; code 8 with result 8 comes from the chooser and requests the groups again only
     * when a selection list was returned.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7 && resultCode == 8) {
            activity.reFreshDate();
        } else if (requestCode == 5 && resultCode == 5) {
            refreshData();
        } else if (requestCode == 6 && resultCode == 6) {
            //通过企业id获取工资条分组详情
            persenter.requestWagesGroup(DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid());
        } else if (requestCode == 8 && resultCode == 8) {
            //选择新建权限人员后刷新
            ArrayList<OaSalaryOne> salaryOneList = (ArrayList<OaSalaryOne>) data.getSerializableExtra("SLE_CONCACT");
            if (salaryOneList != null) {
                persenter.requestWagesGroup(DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid());
            }
        }
    }

    /**
     * Reloads user info, then on success attaches the current activity to the handler and posts a
     * message so the host refresh happens through the handler's looper; failures go to the shared
     * error handling.
     */
    private void refreshData() {
        BizManager.getInstance().reloadUserInfo(new IDataResultListener<LogiResultVo>() {


            @Override
            public void onResult(LogiResultVo resultVo) {
                handler.attach(activity);
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onError(int errCode, String msg) {
                getNetErrorCode(errCode, msg);
            }
        });
    }

    /**
     * Static, so it holds no reference to the fragment; the activity reference exists only between
     * attach and detach, and messages handled after detach do nothing.
     */
    private static class UserHandler extends Handler {
        private WagesManagerActivity activity;

        private void attach(WagesManagerActivity activity) {
            this.activity = activity;
        }

        private void detach() {
            activity = null;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activity != null) {
                activity.reFreshDate();
            }
        }
    }

    /**
     * Counts use the full list while the preview keeps only indices 0 to 2: for five people, three
     * appear and the label reads 5 followed by the suffix. An empty list hides the preview and
     * leaves woneList unchanged.
     */
    private void handleNoSetSleName(ArrayList<OaSalaryOne> oaSalaryOnes) {
        if (oaSalaryOnes.size() == 0) {
            rclNoSet.setVisibility(View.INVISIBLE);
            tvNosetNumber.setText("0人");
            return;
        }
        woneList.clear();
        for (int i = 0; i < oaSalaryOnes.size(); i++) {
            if (i <= 2) {
                woneList.add(oaSalaryOnes.get(i));
            }
        }
        updateNoSetGroup();
        tvNosetNumber.setText(oaSalaryOnes.size() + "人");
        rclNoSet.setVisibility(View.VISIBLE);
    }

    /**
     * Non-bosses skip this entirely. For ids A and B the builder holds ",A,B", and substring(1)
     * yields "A,B"; an empty or null list hides the preview, shows zero and clears the id string.
     */
    private void createPowerSleName(ArrayList<OaSalaryOne> oaSalaryOnes) {
        if (!isBoss) return;
        StringBuilder sb = new StringBuilder();
        if (oaSalaryOnes != null && oaSalaryOnes.size() != 0) {
            createPowerList.clear();
            for (int i = 0; i < oaSalaryOnes.size(); i++) {
                if (i <= 2) {
                    createPowerList.add(oaSalaryOnes.get(i));
                }
                sb.append(",");
                sb.append(oaSalaryOnes.get(i).getSalaryempid());
            }
            if (sb.toString().length() > 1) {
                sleCreatePowerId = sb.substring(1, sb.toString().length());
            }
            updateCreatePower();
            tvCreatePower.setText(oaSalaryOnes.size() + "人");
            rclCreatePower.setVisibility(View.VISIBLE);
        } else {
            rclCreatePower.setVisibility(View.INVISIBLE);
            tvCreatePower.setText("0人");
            sleCreatePowerId = null;
        }
    }

    /**
     * Same scheme as createPowerSleName, filling noList and sleNoNeedId; non-bosses return at
     * once.
     */
    private void handleNoNeedMngSleName(ArrayList<OaSalaryOne> oaSalaryOnes) {
        if (!isBoss) return;
        StringBuilder sb = new StringBuilder();
        if (oaSalaryOnes != null && oaSalaryOnes.size() != 0) {
            noList.clear();
            for (int i = 0; i < oaSalaryOnes.size(); i++) {
                if (i <= 2) {
                    noList.add(oaSalaryOnes.get(i));
                }
                sb.append(",");
                sb.append(oaSalaryOnes.get(i).getSalaryempid());
            }
            if (sb.toString().length() > 1) {
                sleNoNeedId = sb.substring(1, sb.toString().length());
            }
            updateNoNeedMng();
            tvNoneedNumber.setText(oaSalaryOnes.size() + "人");
            rclNoNeed.setVisibility(View.VISIBLE);
        } else {
            rclNoNeed.setVisibility(View.INVISIBLE);
            tvNoneedNumber.setText("0人");
            sleNoNeedId = null;
        }
    }

    /**
     * The no-need row opens the member screen in check mode with the current ids under request
     * code 7; the not-set row shows the full unset list without a result; the create-power row
     * opens the chooser with the current ids as targetId under request code 8.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_no_need_mng:
                Intent intent = new Intent(getActivity(), GroupMemberActivity.class);
                intent.putExtra("title", getResources().getString(R.string.txt_wxjzry));
                intent.putExtra("sleId", sleNoNeedId);
                intent.putExtra("type", "check");
                intent.putExtra("onetype", "5");
                startActivityForResult(intent, 7);
                break;
            case R.id.rl_no_set_group:
                Intent intent1 = new Intent(getActivity(), WagesGroupMemberActivity.class);
                intent1.putExtra("group", noSetMemberList);
                intent1.putExtra("title", getResources().getString(R.string.txt_wszxzry));
                startActivity(intent1);
                break;
            case R.id.rl_create_power:
                Intent chooseIntent1 = new Intent(getActivity(), HelperApplySettingChooseActivity.class);
                chooseIntent1.putExtra("title", "选择新建权限人员");
                chooseIntent1.putExtra("model", 11);
                chooseIntent1.putExtra("isall", 0);
                chooseIntent1.putExtra("single", 0);
                chooseIntent1.putExtra("conference", 1);
                chooseIntent1.putExtra("targetId", sleCreatePowerId);
                startActivityForResult(chooseIntent1, 8);
                break;
        }
    }

    /**
     * groupList must be replaced before initCardRclView so the adapter receives the new list, and
     * the header handlers come after it because the header views are created there on first use.
     */
    @Override
    public void getNetInfo(WagesGroupListBean response) {
        czBd = response.getCzbaodi();
        groupList = response.getGroupList();
        initCardRclView();
        handleNoNeedMngSleName(response.getNoList());
        noSetMemberList = response.getWoneList();
        handleNoSetSleName(noSetMemberList);
        createPowerSleName(response.getAddList());
        dismissLoading();
    }

    /**
     * Server result codes go to the shared error handling and close the loading indicator; network
     * errors only show a toast.
     */
    @Override
    public void getNetResultCode(int code, String msg) {
        getNetErrorCode(code, msg);
        dismissLoading();
    }

    @Override
    public void getNetError(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * Detaching and then clearing queued messages ensures no host refresh runs after the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.detach();
        handler.removeCallbacksAndMessages(null);
    }
}
