/*
 * Lets the user tick people, grouped under department headings, in an expandable list, and then
 * either saves them or returns them. initData picks one of four member queries from addType and
 * isWagesOrKq. The presenter answers through getNetInfo, which builds groupList and pre-ticks the
 * ids in sleId. The search box filters by name into new groups that reuse the same child rows, so
 * ticks made while filtered stay on groupList. commit reads the ticks from groupList and,
 * depending on type and addType, either saves them through the presenter or returns a
 * SlelectContactBean.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.adapter.GroupMemberElvAdapter;
import com.mivara.app.part_cz.cz_salary.entity.GroupMemberBean;
import com.mivara.app.part_cz.cz_salary.entity.GroupMemberChildItem;
import com.mivara.app.part_cz.cz_salary.entity.GroupMemberItem;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.entity.SlelectContactBean;
import com.mivara.app.part_cz.cz_salary.network.iview.IGroupMemberView;
import com.mivara.app.part_cz.cz_salary.network.persent.GroupMemberPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 按部门选择人员（工资组、考勤组、日志组、评分组的人员，或无需核查人员）。
 * extras：title；sleId 已选人员ID（逗号分隔）；onetype 人员类型（"0" 组成员，"5" 无需核查）；
 * type 为 "check" 时在此保存无需核查人员，否则把所选人员以 SLE_CONCACT（SlelectContactBean）返回；
 * groupId、isWagesOrKq（true 工资组 / false 考勤组）、addType（"1" 日志组，"4" 评分组）决定查询哪份名单；
 * 日志组、评分组的新增人员在此保存。选好（保存成功）后以结果码 8 返回。
 */
public class GroupMemberActivity extends MBaseActivity<IGroupMemberView, GroupMemberPersent> implements IGroupMemberView {

    @BindView(R.id.edit_search)
    EditText etAwardSearch;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.table_before_search)
    TableRow tableBeSearch;
    @BindView(R.id.tarChoLstView)
    ExpandableListView elv;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Created by the first updateElv call that has a non-empty list and reused afterwards through
     * setNewData.
     */
    private GroupMemberElvAdapter adapter;
    /**
     * The full, unfiltered list; commit reads ticks only from here, while the adapter may be
     * showing a filtered copy.
     */
    private List<GroupMemberItem> groupList = new ArrayList<>();
    private String title, sleId, onetype, type, groupId, addType;
    /**
     * Defaults to true when the extra is missing, which selects the wage member query.
     */
    private boolean isWagesOrKq;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_member;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        TextView tvTitle = findViewById(R.id.msgActionBarLabTitle);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        sleId = intent.getStringExtra("sleId");
        onetype = intent.getStringExtra("onetype");
        type = intent.getStringExtra("type");
        groupId = intent.getStringExtra("groupId");
        addType = intent.getStringExtra("addType");
        isWagesOrKq = intent.getBooleanExtra("isWagesOrKq", true);
        tvTitle.setText(title);
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        // groupid is sent only when non-empty; otherwise the map may go out with no entries.
        if (!TextUtils.isEmpty(groupId)) {
            map.put("groupid", groupId);
        }
        showLoading();
        // addType is checked before isWagesOrKq: "1" and "4" pick their queries first, then false
        // picks the attendance query, and only the last branch sends onetype. For example, addType
        // "4" with isWagesOrKq false still calls queryMixScoreUnSetMember.
        if ("1".equals(addType)) {
            persenter.requestLogGroupMemberInfo(map);
        } else if ("4".equals(addType)) {
            persenter.queryMixScoreUnSetMember(map);
        } else if (!isWagesOrKq) {
            persenter.requestKqMember(map);
        } else {
            map.put("onetype", onetype);
            persenter.requestGroupMemberInfo(map);
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(v -> finish());
        etAwardSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String word = s.toString().trim();
                // A blank word shows the full list again, without expanding its groups.
                if (word.length() == 0) {
                    updateElv(groupList, false);
                    return;
                }
                // 按姓名筛选；选中状态在原来的行上，筛选结果共用这些行
                List<GroupMemberItem> cache = new ArrayList<>();
                for (GroupMemberItem item : groupList) {
                    List<GroupMemberChildItem> children = new ArrayList<>();
                    for (GroupMemberChildItem child : item.childList) {
                        // contains is case-sensitive and matches anywhere in the name; for example
                        // "an" matches a name containing "an" but not one with only "An". Null
                        // names never match.
                        if (child.salaryOne.getEmpname() != null && child.salaryOne.getEmpname().contains(word)) {
                            children.add(child);
                        }
                    }
                    // Departments with no match are left out, so a search that matches no one
                    // shows the empty state.
                    if (children.size() > 0) {
                        GroupMemberItem searchItem = new GroupMemberItem();
                        searchItem.title = item.title;
                        searchItem.childList = children;
                        cache.add(searchItem);
                    }
                }
                // Filtered groups are expanded so the matches are visible without tapping a
                // heading.
                updateElv(cache, true);
            }
        });
        elv.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // Indexes into the adapter's current list, which may be the filtered copy; the child
            // object is shared with groupList, so the tick also lands on the full list.
            GroupMemberChildItem child = adapter.getGroupList().get(groupPosition).childList.get(childPosition);
            child.setChecked(!child.isChecked());
            adapter.notifyDataSetChanged();
            // Returning true marks the click as handled.
            return true;
        });
    }

    @OnClick({R.id.search_img_deltext, R.id.text_search_cancel, R.id.table_before_search, R.id.ll_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_img_deltext:
                // Clearing the text fires the text watcher, which restores the full list.
                etAwardSearch.setText("");
                break;
            case R.id.table_before_search:
                tableBeSearch.setVisibility(View.GONE);
                showKeyboard(etAwardSearch);
                break;
            case R.id.text_search_cancel:
                // Cancel brings back the before-search row and clears the filter through the text
                // watcher.
                tableBeSearch.setVisibility(View.VISIBLE);
                etAwardSearch.setText("");
                closeKeyboard();
                break;
            case R.id.ll_commit:
                commit();
                break;
        }
    }

    private void updateElv(List<GroupMemberItem> list, boolean isExpand) {
        // For a null or empty list the adapter is left untouched, so it keeps its previous rows
        // while the list is hidden.
        if (list == null || list.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            elv.setVisibility(View.GONE);
            return;
        }
        rlNodate.setVisibility(View.GONE);
        elv.setVisibility(View.VISIBLE);
        if (adapter == null) {
            // The adapter is built once with the current title; later lists are passed in with
            // setNewData.
            adapter = new GroupMemberElvAdapter(list, this, elv, title);
            elv.setAdapter(adapter);
            elv.setDividerHeight(0);
        } else {
            adapter.setNewData(list);
        }
        if (isExpand) {
            // Expands groups 0 to size-1; with isExpand false, the expanded state is not changed
            // here.
            for (int i = 0; i < list.size(); i++) {
                elv.expandGroup(i);
            }
        }
    }

    private ArrayList<OaSalaryOne> selectedMembers() {
        ArrayList<OaSalaryOne> selected = new ArrayList<>();
        // Walks groupList instead of the adapter, so people ticked and then hidden by a search are
        // still included.
        for (GroupMemberItem item : groupList) {
            for (GroupMemberChildItem child : item.childList) {
                if (child.isChecked()) {
                    selected.add(child.salaryOne);
                }
            }
        }
        return selected;
    }

    private void commit() {
        ArrayList<OaSalaryOne> selected = selectedMembers();
        // This branch comes before the empty check, so it saves even when no one is ticked,
        // sending an empty empids string.
        if ("check".equals(type)) {
            // 无需核查人员：在此保存
            HashMap<String, String> map = new HashMap<>();
            map.put("empids", ids(selected));
            map.put("onetype", onetype);
            showLoading();
            persenter.requestCheckPowerInfo(map);
            return;
        }
        // Every other path needs at least one ticked person.
        if (selected.size() == 0) {
            showWarning("请选择人员", 0);
            return;
        }
        if ("1".equals(addType) || "4".equals(addType)) {
            // 日志组、评分组：在此保存新增人员
            HashMap<String, String> map = new HashMap<>();
            map.put("empids", ids(selected));
            showLoading();
            // The two saves use different keys: groupId for the log group and groupid for the
            // score group.
            if ("1".equals(addType)) {
                map.put("groupId", groupId);
                persenter.addLogGroupMember(map);
            } else {
                map.put("groupid", groupId);
                persenter.addMsGroupMember(map);
            }
            return;
        }
        // Nothing is saved on this path; the caller gets the ticked OaSalaryOne list in the
        // SLE_CONCACT extra, along with result code 8.
        SlelectContactBean bean = new SlelectContactBean();
        bean.setContactList(selected);
        Intent intent = new Intent();
        intent.putExtra("SLE_CONCACT", bean);
        setResult(8, intent);
        finish();
    }

    /**
     * Joins salaryempid values with commas and no trailing comma; ids 12 and 15 give "12,15", and
     * an empty list gives an empty string.
     */
    private static String ids(List<OaSalaryOne> selected) {
        StringBuilder ids = new StringBuilder();
        for (OaSalaryOne one : selected) {
            if (ids.length() > 0) ids.append(",");
            ids.append(one.getSalaryempid());
        }
        return ids.toString();
    }

    @Override
    public void getNetInfo(ArrayList<GroupMemberBean> beanList) {
        dismissLoading();
        // sleId is split on commas without trimming, so "3, 7" pre-ticks id 3 but not 7, because
        // the second piece is " 7".
        List<String> sleIds = TextUtils.isEmpty(sleId) ? new ArrayList<>() : Arrays.asList(sleId.split(","));
        // A fresh list on each response, so every row's tick starts from sleId alone.
        groupList = new ArrayList<>();
        if (beanList != null) {
            for (GroupMemberBean bean : beanList) {
                GroupMemberItem item = new GroupMemberItem();
                item.title = bean.getDepartmentname();
                item.childList = new ArrayList<>();
                if (bean.getOnelist() != null) {
                    for (OaSalaryOne one : bean.getOnelist()) {
                        GroupMemberChildItem child = new GroupMemberChildItem();
                        child.type = 0;
                        child.salaryOne = one;
                        // Ids in sleId that match no row are ignored.
                        child.checked = sleIds.contains(one.getSalaryempid());
                        item.childList.add(child);
                    }
                }
                // A department whose onelist is null or empty still gets a heading with no rows.
                groupList.add(item);
            }
        }
        // The full list is shown with its groups collapsed.
        updateElv(groupList, false);
    }

    @Override
    public void getCheckPowerInfo(String info) {
        dismissLoading();
        setResult(8);
        finish();
    }

    @Override
    public void getCreatePowerInfo(String info) {
        // Only hides the loading indicator; the screen stays open.
        dismissLoading();
    }

    @Override
    public void getAddLogGroupMember(String msg) {
        dismissLoading();
        setResult(8);
        finish();
    }

    @Override
    public void getAddMsGroupMemberSuccess(String msg) {
        dismissLoading();
        setResult(8);
        finish();
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    protected GroupMemberPersent oncreatPersenter() {
        // The presenter's results come back through the IGroupMemberView methods above.
        return new GroupMemberPersent();
    }
}
