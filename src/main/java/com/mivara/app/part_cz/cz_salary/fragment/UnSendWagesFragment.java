/*
 * Shows unsent wage records, grouped by department, in an expandable list, and sends wages for the
 * employees the user has checked. The hosting RelaxWagesActivity pushes the full group list in
 * through setRelaxDetial, which also stores the activity reference later used for the month and
 * for reloading. A search condition supplied by the activity narrows that list into a separate
 * cache, matching by name or department substring. updateElvData builds the adapter once,
 * afterwards only swapping its data, and wires the send button's enabled state to the checked
 * count. sendSalary joins the checked employee ids into one request and, on success, asks the
 * activity to reload.
 */
package com.mivara.app.part_cz.cz_salary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_salary.PersonalWagesDetailActivity;
import com.mivara.app.part_cz.cz_salary.adapter.UnSendWagesrElvAdapter;
import com.mivara.app.part_cz.cz_salary.entity.RelaxWagesParentModle;
import com.mivara.app.part_cz.cz_salary.entity.RelaxWagesSonBean;
import com.mivara.app.part_cz.cz_salary.relaxwages.RelaxWagesActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UnSendWagesFragment extends BaseFragment implements ExpandableListView.OnChildClickListener {
    @BindView(R.id.elv_sent_wages)
    ExpandableListView elvSentWages;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.tv_send)
    TextView tvSend;

    @Override
    public int getLayout() {
        return R.layout.fragment_unsend_wages;
    }

    @Override
    protected void initData() {
    }

    /**
     * Holds search results; it is cleared and refilled on every non-empty search, so its groups
     * are new objects wrapping the same child beans as groupList.
     */
    private List<RelaxWagesParentModle> cacheList = new ArrayList<>();
    /**
     * The full data set from the activity; null until setRelaxDetial runs, which the search and
     * select-all paths check for.
     */
    private List<RelaxWagesParentModle> groupList;

    public static UnSendWagesFragment newInstance() {

        Bundle args = new Bundle();

        UnSendWagesFragment fragment = new UnSendWagesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * This is the only place activity is assigned, so onChildClick and sendSalary depend on it
     * having run, and the bound views must already exist because updateElvData touches them.
     */
    public void setRelaxDetial(List<RelaxWagesParentModle> relaxDetial) {
        activity = (RelaxWagesActivity) getContext();
        this.groupList = relaxDetial;
        updateElvData(this.groupList, false);
    }

    @Override
    public void initView() {
        ((RelaxWagesActivity) getActivity()).setUnSendSearchListener(condition -> {
            // An empty condition or missing data restores the full list without expanding groups.
            if (condition.length() > 0 && groupList != null) {
                cacheList.clear();
                for (int i = 0; i < groupList.size(); i++) {
                    List<RelaxWagesSonBean> todebeans = new ArrayList<>();
                    todebeans.clear();
                    if (groupList.get(i).getWlist() == null) {
                        continue;
                    }
                    for (int j = 0; j < groupList.get(i).getWlist().size(); j++) {
                        String name = groupList.get(i).getWlist().get(j).getEmpname();
                        String department = groupList.get(i).getWlist().get(j).getDepartment();
                        // Matching is a plain substring test: condition "ab" keeps a child named
                        // "xaby" (indexOf returns 1) even when its department lacks "ab".
                        int namePos = name.indexOf(condition);
                        int departPos = department.indexOf(condition);
                        if (namePos >= 0 || departPos >= 0) {
                            todebeans.add(groupList.get(i).getWlist().get(j));
                        }
                    }
                    // Groups with no matching child are dropped, and the copy carries only the
                    // matched children and the department name.
                    if (todebeans.size() > 0) {
                        RelaxWagesParentModle wagesParentModle = new RelaxWagesParentModle();
                        wagesParentModle.setWlist(todebeans);
                        wagesParentModle.setDepartmentname(groupList.get(i).getDepartmentname());
                        cacheList.add(wagesParentModle);
                    }
                }
                // Filtered groups are expanded so the matches are visible at once.
                updateElvData(cacheList, true);
            } else {
                updateElvData(groupList, false);
            }
        });

    }

    /*更新数据*/
    private void updateElvData(List<RelaxWagesParentModle> groupList, boolean isExpand) {
        if (groupList != null && groupList.size() != 0) {
            rlNodate.setVisibility(View.GONE);
            elvSentWages.setVisibility(View.VISIBLE);

            // The adapter, divider and child-click listener are set only on the first non-empty
            // update; later calls just hand the adapter new data.
            if (adapter == null) {
                adapter = new UnSendWagesrElvAdapter(getActivity(), groupList, elvSentWages);
                elvSentWages.setAdapter(adapter);
                elvSentWages.setDividerHeight(0);
                elvSentWages.setOnChildClickListener(this);
            } else {
                adapter.setNewData(groupList);
            }
            if (isExpand) {
                for (int i = 0; i < groupList.size(); i++) {
                    elvSentWages.expandGroup(i);
                }
            }
            // Re-registered on every update; send is enabled as soon as any group reports a
            // non-zero checked count, otherwise disabled.
            adapter.setOnSleItemListener(() -> {
                List<RelaxWagesParentModle> tempList = adapter.getGroupList();
                for (RelaxWagesParentModle wages : tempList) {
                    if (0 != wages.getChildChkCount()) {
                        //可操作
                        tvSend.setEnabled(true);
                        return;
                    }
                }
                //不可操作
                tvSend.setEnabled(false);
            });

        } else {
            // On null or empty data only visibility changes, and the adapter keeps its previous
            // data.
            rlNodate.setVisibility(View.VISIBLE);
            elvSentWages.setVisibility(View.GONE);
        }

    }

    private UnSendWagesrElvAdapter adapter;

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
        // Positions are resolved against the adapter's current list, so during a search they index
        // into the filtered groups rather than groupList.
        List<RelaxWagesParentModle> groupList = adapter.getGroupList();
        List<RelaxWagesSonBean> wlist = groupList.get(groupPosition).getWlist();
        RelaxWagesSonBean childWagesModle = wlist.get(childPosition);

        Intent intent = new Intent(getActivity(), PersonalWagesDetailActivity.class);
        intent.putExtra("salaryempid", childWagesModle.getEmpid());
        intent.putExtra("isCheck", true);
        intent.putExtra("date", activity.curMonth);
        startActivity(intent);
        return false;
    }


    @OnClick({R.id.tv_allright, R.id.tv_send})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // Checks every child of the full list, not just the filtered one, then shows the full
            // list expanded, replacing any search result on screen.
            case R.id.tv_allright://选中全部
                if (groupList == null) {
                    break;
                }
                for (RelaxWagesParentModle wages : groupList) {
                    List<RelaxWagesSonBean> list = wages.getWlist();
                    if (list == null) {
                        continue;
                    }
                    for (RelaxWagesSonBean son : list) {
                        son.setChecked(true);
                    }
                }
                updateElvData(groupList, true);
                break;
            case R.id.tv_send:
                sendSalary();
                break;
        }
    }

    private void sendSalary() {
        StringBuilder buffer = new StringBuilder();
        if (adapter != null) {
            // Ids come from the adapter's current list, so with a search active only checked
            // children that are visible get sent.
            List<RelaxWagesParentModle> tempList = adapter.getGroupList();
            for (RelaxWagesParentModle parentModle : tempList) {
                List<RelaxWagesSonBean> sonlist = parentModle.getWlist();
                if (sonlist == null) {
                    continue;
                }
                for (RelaxWagesSonBean son : sonlist) {
                    if (son.isChecked()) {
                        buffer.append(",");
                        buffer.append(son.getEmpid());
                    }
                }
            }
        } else {
            return;
        }

        // Nothing checked means no request is made.
        if (TextUtils.isEmpty(buffer.toString())) {
            return;
        }
        String empId = "";
        // Each id was written with a leading comma, so the first character is dropped: ids 7 and
        // 12 give ",7,12", then "7,12".
        if (buffer.toString().contains(",")) {
            empId = buffer.toString().substring(1, buffer.length());
        } else {
            empId = "";
        }

        HashMap<String, String> param = new HashMap<>();
        param.put("isfa", "2");
        param.put("empid", empId);
        // The month comes from the activity, so a missing setRelaxDetial call would fail here.
        param.put("checkdate", activity.curMonth);
        YqApiClient.getAPIService().sendSalary(YqApplication.getToken().getToken(), param, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> vo, Response response) {
                // Status 0 is handled as success: the message is still passed to getNetErrorCode,
                // loading is dismissed and the activity reloads its list; any other status only
                // reports the code and message.
                if (vo.getStatusCode() == 0) {
                    getNetErrorCode(vo.getStatusCode(), vo.getMessage());
                    dismissLoading();
                    if (activity != null) {
                        activity.requestAnXinList();
                    }
                } else {
                    getNetErrorCode(vo.getStatusCode(), vo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });


    }

    /**
     * Builds a blank full-width view 60 dp tall, with the height converted through DisplayUtil.
     */
    public View getFooterView() {
        View footerView = new View(getContext());
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(getContext(), 60));
        footerView.setLayoutParams(params);
        return footerView;
    }

    /**
     * No presenter is created for this fragment.
     */
    @Override
    public BasePersenter oncreatPersenter() {
        return null;
    }

    private RelaxWagesActivity activity;
}
