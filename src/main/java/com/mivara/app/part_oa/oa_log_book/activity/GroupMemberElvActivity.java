/*
 * Screen that lists employees grouped by department in an ExpandableListView, with a live name
 * search. When started with requestType "1", it asks the presenter for members not yet placed in a
 * group, and getNetInfo stores the answer as groupList, the full list. Each keystroke builds
 * cacheList, a filtered copy of groupList. updateElvData shows either list and swaps in an
 * empty-state view when there is nothing to show. The adapter is built once and refilled
 * afterwards, and filtered results open every group.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeysInfoVo;
import com.mivara.app.part_oa.oa_log_book.adapter.ElvGroupMemberAdapter;
import com.mivara.app.part_oa.oa_log_book.network.iview.IGroupMemberView;
import com.mivara.app.part_oa.oa_log_book.network.persent.GroupMemberPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupMemberElvActivity extends MBaseActivity<IGroupMemberView, GroupMemberPersent> implements IGroupMemberView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tarChoLstView)
    ExpandableListView elv;

    /**
     * Full list from the server; searches always filter this one, never cacheList.
     */
    private ArrayList<EmploeeysInfoVo> groupList = new ArrayList<>();
    /**
     * Filtered result, rebuilt from scratch for each non-empty search text.
     */
    private ArrayList<EmploeeysInfoVo> cacheList = new ArrayList<>();
    private ElvGroupMemberAdapter adapter;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.et_award_search)
    EditText etAwardSearch;
    @BindView(R.id.table_be_search)
    TableRow tableBeSearch;
    private String requestType;//请求类型 1 未分配班组人员
    /**
     * Also handed to the adapter when it is first created.
     */
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_member_elv;

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // Only requestType "1" starts a request; any other value, or none, leaves the list empty
        // with no loading shown.
        requestType = intent.getStringExtra("requestType");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        //请求未分配班组人员
        if ("1".equals(requestType)) {
            // Loading is dismissed in getNetInfo, getNetResultCode or getNetError, whichever the
            // presenter reports.
            showLoading();
            HashMap<String, String> map = new HashMap<>();
            // The query is sent with an empty map.
            persenter.queryUnSetGroupMember(map);
        }
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.search_img_deltext, R.id.table_be_search, R.id.text_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.search_img_deltext:
                etAwardSearch.setText("");
                break;
            // The row acts as a placeholder: tapping it hides it and opens the keyboard on the
            // search field, and cancel shows it again and clears the text.
            case R.id.table_be_search:
                tableBeSearch.setVisibility(View.GONE);
                showKeyboard(etAwardSearch);
                break;
            case R.id.text_search_cancel:
                tableBeSearch.setVisibility(View.VISIBLE);
                // Clearing the text fires onTextChanged with an empty string, which restores the
                // full groupList.
                etAwardSearch.setText("");
                closeKeyboard();
                break;
        }
    }

    @Override
    protected void initListener() {
        etAwardSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String searchMsg = charSequence.toString();
                // Example: groups Sales [Ann, Bob] and Ops [Carl] searched with "Bo" give one
                // group, Sales, holding only Bob; String.indexOf makes the match case-sensitive
                // and lets the text sit anywhere in the name.
                if (searchMsg.length() > 0) {
                    //进行筛选，根据人员姓名筛选
                    cacheList.clear();
                    for (int j = 0; j < groupList.size(); j++) {
                        List<EmploeeyVo> peoplelist = new ArrayList<>();
                        peoplelist.clear();
                        //获取每个组名的人
                        if (groupList.get(j).getPeoplelist() != null) {
                            for (int k = 0; k < groupList.get(j).getPeoplelist().size(); k++) {
                                EmploeeyVo userVoTop = groupList.get(j).getPeoplelist().get(k);
                                //人员姓名进行筛选
                                if (userVoTop.getEmpname().indexOf(searchMsg) >= 0) {
                                    peoplelist.add(userVoTop);
                                }
                            }
                        }

                        // The new group copies only the department name and the matching people,
                        // not the other fields of the source group.
                        EmploeeysInfoVo vo = new EmploeeysInfoVo();
                        vo.setPeoplelist(peoplelist);
                        vo.setDepartmentname(groupList.get(j).getDepartmentname());
                        //如果该组底下人员大于0，则添加数据
                        if (peoplelist.size() > 0) {
                            cacheList.add(vo);
                        }
                    }

                    updateElvData(cacheList, true);
                } else {
                    //关键字为空，直接服务器返回集合
                    updateElvData(groupList, false);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 刷新界面
     */
    private void updateElvData(ArrayList<EmploeeysInfoVo> listFromNet, boolean isExpand) {

        // An empty list only swaps visibility and returns, so the adapter keeps its previous data
        // hidden behind rlNodate.
        if (listFromNet.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            elv.setVisibility(View.GONE);
            return;
        } else {
            rlNodate.setVisibility(View.GONE);
            elv.setVisibility(View.VISIBLE);
        }

        // The adapter is created on the first non-empty list, with this activity, the list view
        // and the title; later lists go through setNewData.
        if (adapter == null) {
            adapter = new ElvGroupMemberAdapter(listFromNet, this, elv, title);
            elv.setAdapter(adapter);
            elv.setDividerHeight(0);
        } else {
            adapter.setNewData(listFromNet);
        }
        //如果是搜索
        if (isExpand) {
            // Opens each group by index, one call per group in the list shown.
            for (int i = 0; i < listFromNet.size(); i++) {
                elv.expandGroup(i);
            }
        }
    }

    @Override
    protected GroupMemberPersent oncreatPersenter() {
        return new GroupMemberPersent();
    }

    @Override
    public void getNetInfo(ArrayList<EmploeeysInfoVo> contactList) {
        dismissLoading();
        // Empties the previous list object before the field is pointed at contactList, so anything
        // still holding the old list sees it empty.
        groupList.clear();
        // The new list is shown unfiltered with groups collapsed, even if search text is already
        // entered.
        groupList = contactList;
        updateElvData(groupList, false);
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        // Hands the code and message to the base activity's handler after hiding the loading
        // indicator.
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        showWarning(error, 1);
        dismissLoading();
    }
}
