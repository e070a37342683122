/*
 * Shows departments and their sent-wage employees in an expandable list fed by setRelaxDetial,
 * with a search filter supplied by the host RelaxWagesActivity. setRelaxDetial keeps in groupList
 * only the departments whose ylist is not empty. A search builds filtered copies in cacheList, and
 * updateElvData shows either the list or the no-data view. Tapping an employee opens the personal
 * wage detail screen for the activity's current month.
 */
package com.mivara.app.part_cz.cz_salary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_salary.PersonalWagesDetailActivity;
import com.mivara.app.part_cz.cz_salary.adapter.SentWagesElvAdapter;
import com.mivara.app.part_cz.cz_salary.entity.RelaxWagesParentModle;
import com.mivara.app.part_cz.cz_salary.entity.RelaxWagesSonBean;
import com.mivara.app.part_cz.cz_salary.relaxwages.RelaxWagesActivity;
import com.mivara.app.yiqi.base.BasePersenter;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已发放工资：按部门分组列出当月已发放工资的员工（ylist），点员工查看工资明细。
 */
public class SentWagesFragment extends BaseFragment implements ExpandableListView.OnChildClickListener {
    @BindView(R.id.elv_sent_wages)
    ExpandableListView elvSentWages;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;

    /**
     * Null until setRelaxDetial runs, and until then the search listener ignores input.
     */
    private List<RelaxWagesParentModle> groupList;
    /**
     * Reused across searches: it is cleared and refilled on each non-empty condition and never
     * touches groupList.
     */
    private List<RelaxWagesParentModle> cacheList = new ArrayList<>();
    private SentWagesElvAdapter adapter;
    private RelaxWagesActivity activity;

    public static SentWagesFragment newInstance() {
        Bundle args = new Bundle();
        SentWagesFragment fragment = new SentWagesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_sent_wages;
    }

    @Override
    protected void initData() {
    }

    /**
     * 只保留有已发放员工的部门
     */
    public void setRelaxDetial(List<RelaxWagesParentModle> relaxDetial) {
        // activity is set only here, and onChildClick reads its curMonth, so rows must come from
        // this call before a tap.
        activity = (RelaxWagesActivity) getContext();
        groupList = new ArrayList<>();
        // A null list leaves groupList empty, which shows the no-data view.
        if (relaxDetial != null) {
            for (RelaxWagesParentModle parent : relaxDetial) {
                if (parent.getYlist() != null && parent.getYlist().size() > 0) {
                    groupList.add(parent);
                }
            }
        }
        updateElvData(groupList, false);
    }

    @Override
    public void initView() {
        ((RelaxWagesActivity) getActivity()).setSentSearchListener(condition -> {
            if (groupList == null) {
                return;
            }
            // Any non-empty text filters, even whitespace. Only an empty string restores
            // groupList, which is shown without expanding.
            if (condition.length() > 0) {
                cacheList.clear();
                for (RelaxWagesParentModle parent : groupList) {
                    List<RelaxWagesSonBean> sons = new ArrayList<>();
                    for (RelaxWagesSonBean son : parent.getYlist()) {
                        // Null names and departments count as empty so contains does not fail.
                        // Matching is a case-sensitive substring test on either field.
                        String name = son.getEmpname() != null ? son.getEmpname() : "";
                        String department = son.getDepartment() != null ? son.getDepartment() : "";
                        if (name.contains(condition) || department.contains(condition)) {
                            sons.add(son);
                        }
                    }
                    // Departments with no hits are dropped. Matched ones become new parent
                    // objects, so the source groups keep their full ylist.
                    if (sons.size() > 0) {
                        RelaxWagesParentModle modle = new RelaxWagesParentModle();
                        modle.setYlist(sons);
                        modle.setDepartmentname(parent.getDepartmentname());
                        cacheList.add(modle);
                    }
                }
                updateElvData(cacheList, true);
            } else {
                updateElvData(groupList, false);
            }
        });
    }

    private void updateElvData(List<RelaxWagesParentModle> list, boolean isExpand) {
        if (list != null && list.size() != 0) {
            rlNodate.setVisibility(View.GONE);
            elvSentWages.setVisibility(View.VISIBLE);
            // The adapter is built once, and later calls hand it the new list through setNewData.
            if (adapter == null) {
                adapter = new SentWagesElvAdapter(getActivity(), list);
                elvSentWages.setAdapter(adapter);
                elvSentWages.setDividerHeight(0);
                elvSentWages.setOnChildClickListener(this);
            } else {
                adapter.setNewData(list);
            }
            // Filtered results are expanded so every hit is visible; the indexes run over the list
            // just passed.
            if (isExpand) {
                for (int i = 0; i < list.size(); i++) {
                    elvSentWages.expandGroup(i);
                }
            }
        } else {
            rlNodate.setVisibility(View.VISIBLE);
            elvSentWages.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
        // Reads from the adapter's current list, so group and child positions match what is shown,
        // filtered or not.
        RelaxWagesSonBean son = adapter.getGroupList().get(groupPosition).getYlist().get(childPosition);
        Intent intent = new Intent(getActivity(), PersonalWagesDetailActivity.class);
        intent.putExtra("salaryempid", son.getEmpid());
        intent.putExtra("isCheck", true);
        intent.putExtra("date", activity.curMonth);
        startActivity(intent);
        // Returning false leaves the click unconsumed.
        return false;
    }

    @Override
    public BasePersenter oncreatPersenter() {
        // No presenter is created; data arrives only through setRelaxDetial.
        return null;
    }
}
