/*
 * Shows a paged, searchable list of staff salary records and lets the user narrow it by setting
 * state, sort order, department and group. Every change to a filter, search or refresh goes
 * through requestPersonalItem, which builds a parameter map from the current selection fields and
 * the page counter and hands it to the presenter. The presenter answers through the
 * IPersonalListView callbacks: getPersonalList feeds updateListView, getDepartmentList fills the
 * data behind the filter popup, and setUnSetNumber updates a counter on the host activity. The
 * page counter, the selection fields and the three lazily built popups are shared state, so any
 * new query must reset curPage to 1 before requesting.
 */
package com.mivara.app.part_cz.cz_salary.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_salary.WagesManagerActivity;
import com.mivara.app.part_cz.cz_salary.WagesPersonActivity;
import com.mivara.app.part_cz.cz_salary.adapter.PersonalWagesAdapter;
import com.mivara.app.part_cz.cz_salary.adapter.QueryByGroupAdapter;
import com.mivara.app.part_cz.cz_salary.adapter.QueryByKindAdapter;
import com.mivara.app.part_cz.cz_salary.entity.GourpNameBean;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.entity.PersonalListModle;
import com.mivara.app.part_cz.cz_salary.entity.QueryConditionModle;
import com.mivara.app.part_cz.cz_salary.network.iview.IPersonalListView;
import com.mivara.app.part_cz.cz_salary.network.persent.PersonalListPersent;
import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own view for the presenter and as the pull-down and pull-up listener of the list, so
 * the network callbacks and the refresh gestures all drive the same page counter.
 */
public class PersonalWageFragment extends BaseFragment<IPersonalListView, PersonalListPersent> implements IPersonalListView, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    @BindView(R.id.lv_personal)
    ListView lvPersonal;
    @BindView(R.id.ptr_personal)
    PullToRefreshView ptrPersonal;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(com.heiko.scan.R.id.center)
    View center;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.ssb_type)
    SearchSelectButton ssbKind;
    @BindView(R.id.ssb_order)
    SearchSelectButton ssbOrder;
    @BindView(R.id.ssb_filter)
    SearchSelectButton ssbFilter;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.tv_state_number)
    TextView tvStateNumber;
    @BindView(R.id.no_img)
    ImageView noImg;

    /**
     * Built on first click and reused afterwards; a null value means the popup has not been
     * created yet.
     */
    private PopWinDownUtil popKind, popOrder, popFilter;
    private PersonalWagesAdapter adapter;
    /**
     * Next page to request, starting at 1. It is reset to 1 for every new query and advanced only
     * after a non-empty page arrives, so a footer refresh asks for the page after the last one
     * received.
     */
    private int curPage = 1;
    /**
     * Formats the time shown in the header once a first-page load completes.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * A null value leaves the "onetype" parameter out of the request, which means all states;
     * otherwise it holds "1" or "0" from the state popup.
     */
    private String sleKindId = null;
    /**
     * Ids sent as "departid", "salaryid" and "sort"; each is left out of the request while null.
     */
    private String sleDeptId, sleGroupId, sleOrderId;
    private String date;
    private String empname;
    private String sleDeptName = "";
    private String sleGroupName = "";
    private String sleStateName = "全部";
    /**
     * Filled by getDepartmentList; the filter popup cannot be built until both lists are non-null.
     */
    private List<GourpNameBean> departmentList, groupList;
    /**
     * Hold the grid item tapped in the filter popup; they only become the active filter when the
     * confirm button copies their ids.
     */
    private GourpNameBean groupHolder, deptHolder;

    private boolean salaryAdd, salaryManager;

    /**
     * Packs the two permission flags and the date into the arguments bundle, which initView reads
     * back; building the fragment any other way leaves both flags false and the date null.
     */
    public static PersonalWageFragment newInstance(boolean salaryAdd, boolean salaryManager, String date) {
        Bundle bundle = new Bundle();
        PersonalWageFragment fragment = new PersonalWageFragment();
        bundle.putBoolean("salaryAdd",salaryAdd);
        bundle.putBoolean("salaryManager",salaryManager);
        bundle.putString("date",date);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Starts over from page 1 and also reloads the filter conditions and the unset counter, unlike
     * a header pull, which only reloads the list.
     */
    public void refreshDate() {
        curPage = 1;
        requestPersonalItem();
        persenter.requestConditon();
        persenter.requestUnSetNumber();
    }

    @Override
    protected void initData() {
        showLoading();//显示加载
        requestPersonalItem();
    }

    @Override
    public void initView() {
        // The bundle may be absent, in which case the flags keep their default false and date
        // stays null until the first non-empty page supplies one.
        Bundle bundle = getArguments();
        if (bundle != null) {
            salaryAdd = bundle.getBoolean("salaryAdd", false);
            salaryManager = bundle.getBoolean("salaryManager", false);
            date = bundle.getString("date");
        }
        // Conditions and the unset count are requested here, separately from the list, which
        // initData requests after showing the loading indicator.
        persenter.requestConditon();
        persenter.requestUnSetNumber();
        initListener();
        editSearch.setHint(R.string.performance_state_search);
    }

    /**
     * 请求列表数据
     */
    private void requestPersonalItem() {
        // Only the page is always sent; every other key is added just when its selection is
        // non-null. For example, page 2 with sort "3" and nothing else gives {page=2, sort=3}.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", curPage + "");
        if (empname != null) {
            map.put("empname", empname);
        }
        if (sleKindId != null) {
            map.put("onetype", sleKindId);
        }
        if (sleOrderId != null) {
            map.put("sort", sleOrderId + "");
        }
        if (sleDeptId != null) {
            map.put("departid", sleDeptId + "");
        }
        if (sleGroupId != null) {
            map.put("salaryid", sleGroupId + "");
        }
        // The answer arrives later through getPersonalList, or getNetResultCode or getNetError on
        // failure.
        persenter.requestWagesList(map);

    }

    /**
     * 更新列表数据
     */
    public void updateListView(List<OaSalaryOne> list) {
        // The first non-empty result creates the adapter; an empty first result only switches to
        // the no-data view and leaves the adapter null, so the next result takes this branch
        // again.
        if (adapter == null) {
            if (isHaveData(list)) return;
            adapter = new PersonalWagesAdapter(getContext(), list,salaryManager,salaryAdd);
            lvPersonal.setDividerHeight(0);//将listView的分割线取消
            lvPersonal.setAdapter(adapter);
        } else {
            // Page 1 replaces the contents and scrolls to the top; later pages append to the
            // adapter's own list and reuse it as the new data.
            if (curPage == 1) {
                //将结果设置给adapter刷新数据
                if (isHaveData(list)) return;
                adapter.setNewData(list);
                lvPersonal.setSelection(0);
            } else {
                // The emptiness check runs on the combined list, so an empty later page still
                // shows the list as long as earlier rows exist.
                List<OaSalaryOne> mList = adapter.getmList();
                mList.addAll(list);
                if (isHaveData(mList)) return;
                adapter.setNewData(mList);
            }
        }
        // Attached again after every update. It opens the detail screen for the tapped row and
        // passes the date last taken from the list.
        adapter.setIManagerBtOnclickListener(item -> {
            Intent intent = new Intent(getActivity(), WagesPersonActivity.class);
            // A row with a salaryid is sent with its id and both flags; a row without one is sent
            // with the row itself instead of the manager flag.
            if (!TextUtils.isEmpty(item.getSalaryid())) {
                //已有设定值，集体薪资编号
                intent.putExtra("salaryid",item.getSalaryid());
                intent.putExtra("salaryManager",salaryManager);
                intent.putExtra("salaryAdd",salaryAdd);
            } else {
                //无设定值
                intent.putExtra("salaryAdd",salaryAdd);
                intent.putExtra("info",item);
            }
            intent.putExtra("salaryempid",item.getSalaryempid());
            intent.putExtra("date",date);
            intent.putExtra("isSet", !TextUtils.isEmpty(item.getSalaryid()));//是否有设定值
            // Editing is allowed only when the minimum salary of the row is zero.
            intent.putExtra("isEdit", item.getSalarybaodi().floatValue() == 0.0f);//保底薪资为0时可编辑
            // Started through the activity, so the result with request code 6 is delivered to the
            // hosting activity's onActivityResult rather than to this fragment.
            getActivity().startActivityForResult(intent, 6);
        });
        // Passes the current search name so the adapter gets the same text the list was queried
        // with.
        adapter.setSearchStr(empname);
    }

    /**
     * Despite its name it returns true when the list is null or empty, after showing the no-data
     * layout; callers return early on true so they never install an empty list.
     */
    private boolean isHaveData(List<OaSalaryOne> list) {
        if (list == null || list.size() == 0) {
            ptrPersonal.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
            return true;
        } else {
            ptrPersonal.setVisibility(View.VISIBLE);
            rlNodate.setVisibility(View.GONE);
            return false;
        }
    }

    @Override
    public PersonalListPersent oncreatPersenter() {
        return new PersonalListPersent();
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_personal_wages;
    }

    @OnClick({R.id.search_img_deltext, R.id.table_before_search, R.id.text_search_cancel,
            R.id.ssb_type, R.id.ssb_order, R.id.ssb_filter})
    public void onViewClicked(View view) {
        // Each filter button first closes the search mode and the other popups, then toggles its
        // own popup.
        switch (view.getId()) {
            case R.id.search_img_deltext:
                // Clearing the text also makes the text watcher set empname to null, but no new
                // request is sent here; the list keeps its current rows until the next query.
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                break;
            case R.id.table_before_search:
                // Hides the search placeholder row so the edit field is exposed, then closes any
                // open popup and opens the keyboard.
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard();
                break;
            case R.id.text_search_cancel:
                tableBeforeSearch.setVisibility(View.VISIBLE);
                // Cancel restores the placeholder row and empties the field without reloading the
                // list.
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                break;
            case R.id.ssb_type:
                // Must run before the popup toggle so that any other open popup is closed first
                // and only one is visible at a time.
                initSelectBtDefalut(ssbKind);
                showKindWindow();
                break;
            case R.id.ssb_order:
                initSelectBtDefalut(ssbOrder);
                showOrderWindow();
                break;
            case R.id.ssb_filter:
                initSelectBtDefalut(ssbFilter);
                showFilterWindow();
                break;
        }
    }

    /**
     * 点击筛选后的popView，按部门、分组筛选
     */
    private void showFilterWindow() {
        // If either condition list has not arrived, the method returns before the popup is
        // created; popFilter stays null and the next click tries to build it again.
        if (popFilter == null) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.pop_filter_wages, null);
            GridView gvDepartment = (GridView) view.findViewById(R.id.gv_department);
            View llFilter = view.findViewById(R.id.ll_filter);
            View llGroupRoot = view.findViewById(R.id.ll_group_root);
            GridView gvGroup = (GridView) view.findViewById(R.id.gv_group);

            TextView tvReset = (TextView) view.findViewById(R.id.tv_reset);
            TextView tvRight = (TextView) view.findViewById(R.id.tv_right);
            if (departmentList == null)
                return;
            final QueryByGroupAdapter orderAdapter = new QueryByGroupAdapter(getContext(), departmentList);
            // Tapping a grid item only records the choice; nothing is requested until the confirm
            // button is pressed.
            orderAdapter.setIClickPosion(position -> {
                deptHolder = departmentList.get(position);
            });
            gvDepartment.setAdapter(orderAdapter);
            if (groupList == null)
                return;
            final QueryByGroupAdapter groupAdapter = new QueryByGroupAdapter(getContext(), groupList);
            groupAdapter.setIClickPosion(position -> {
                groupHolder = groupList.get(position);
            });
            gvGroup.setAdapter(groupAdapter);
            //计算高度
            int maxPopHeight = DisplayUtil.getScreenHeight(getContext()) - DisplayUtil.dp2px(getContext(), 116) - headHeight;
            int maxGourpHeight = maxPopHeight - DisplayUtil.dp2px(getContext(), 112 + 10);
            int maxGridNum = maxGourpHeight / DisplayUtil.dp2px(getContext(), 46) - 2;
            // The fixed heights are applied only when there are many items: with maxGridNum 5, the
            // combined department and group count must reach 15. Below that, the layout keeps its
            // own heights.
            if (departmentList.size() + groupList.size() >= maxGridNum * 3) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llFilter.getLayoutParams();
                params.height = maxGourpHeight;
                AbsListView.LayoutParams params1 = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, maxPopHeight);
                llGroupRoot.setLayoutParams(params1);
                llFilter.setLayoutParams(params);
            }
            // headHeight comes from the base class and is the same offset used in the height
            // calculation above.
            popFilter = new PopWinDownUtil(getContext(), view, ssbFilter, headHeight);
            popFilter.show();

            //点击重置按钮
            tvReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset puts both grids back on their first item, clears the choice and
                    // reloads the list from page 1 without a filter.
                    groupAdapter.setCurrentPosion(0);
                    orderAdapter.setCurrentPosion(0);
                    sleGroupId = null;
                    sleDeptId = null;
                    groupHolder = null;
                    deptHolder = null;
                    sleGroupName = "";
                    sleDeptName = "";
                    curPage = 1;
                    requestPersonalItem();
                }
            });
            //点击确定按钮
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the recorded taps into the active filter and reloads from page 1.
                    // Choosing the "全部" item still sends its id but leaves its name out of the
                    // header text.
                    popFilter.hide();
                    ssbFilter.setSelect();
                    curPage = 1;
                    if (groupHolder != null) {
                        sleGroupId = groupHolder.getId();
                        sleGroupName = groupHolder.getSalaryname().equals("全部") ? "" : groupHolder.getSalaryname();
                    } else {
                        sleGroupName = "";
                    }
                    if (deptHolder != null) {
                        sleDeptId = deptHolder.getId();
                        sleDeptName = deptHolder.getSalaryname().equals("全部") ? "" : deptHolder.getSalaryname();
                    } else {
                        sleDeptName = "";
                    }
                    requestPersonalItem();
                }
            });
            //点击灰色部分
            llGroupRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popFilter.hide();
                    ssbFilter.setSelect();
                }
            });
        } else if (popFilter.isShowing()) {
            popFilter.hide();
        } else {
            popFilter.show();
        }
    }

    /**
     * 点击排序后的popView，出现下拉框供选择排序方式
     */
    private void showOrderWindow() {
        // Built once from a fixed list; after that, clicks only toggle its visibility.
        if (popOrder == null) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gvKind = (GridView) view.findViewById(R.id.gv_kind);
            gvKind.setNumColumns(3);
            view.findViewById(R.id.ll_kind_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popOrder.hide();
                    ssbOrder.setSelect();
                }
            });
            ArrayList<String> list = new ArrayList<>();
            // The grid position is the sort code: position 0 sends no sort, and positions 1 to 8
            // are sent as "1" to "8" in the order listed.
            list.add("全部");
            list.add("保底薪资最高");
            list.add("保底薪资最低");
            list.add("固定薪资最高");
            list.add("固定薪资最低");
            list.add("固定占比最高");
            list.add("固定占比最低");
            list.add("保底产值最高");
            list.add("保底产值最低");
            QueryByKindAdapter adapter = new QueryByKindAdapter(getContext(), list);
            adapter.setIClickPosion(new QueryByKindAdapter.IItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // For example, tapping the third entry (position 2) sets sleOrderId to "2" and
                    // reloads from page 1.
                    if (position == 0) {
                        sleOrderId = null;
                    } else {
                        sleOrderId = position + "";
                    }
                    popOrder.hide();
                    ssbOrder.setSelect();
                    curPage = 1;
                    requestPersonalItem();
                }
            });
            gvKind.setAdapter(adapter);
            popOrder = new PopWinDownUtil(getContext(), view, ssbOrder, headHeight);
            popOrder.show();
        } else if (popOrder.isShowing()) {
            popOrder.hide();
        } else {
            popOrder.show();
        }

    }

    /**
     * 点击状态后的popView   全部、已设定、待设定 ,出现下拉框供选择
     */
    private void showKindWindow() {
        // Offers three states whose positions map to request values in the click handler below.
        if (popKind == null) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gvKind = (GridView) view.findViewById(R.id.gv_kind);
            gvKind.setNumColumns(3);
            view.findViewById(R.id.ll_kind_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popKind.hide();
                    ssbKind.setSelect();
                }
            });
            ArrayList<String> list = new ArrayList<>();
            list.add("全部");
            list.add("已设定");
            list.add("待设定");
            QueryByKindAdapter adapter = new QueryByKindAdapter(getContext(), list);
            adapter.setIClickPosion(new QueryByKindAdapter.IItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    popKind.hide();
                    ssbKind.setSelect();
                    // Position 0 removes the onetype filter, position 1 sends "1" and position 2
                    // sends "0"; sleStateName keeps the label that getPersonalList shows in the
                    // header text.
                    if (position == 0) {
                        sleKindId = null;
                        sleStateName = "全部";
                    } else if (position == 1) {
                        sleKindId = "1";
                        sleStateName = "已设定";
                    } else {
                        sleKindId = "0";
                        sleStateName = "待设定";
                    }
                    curPage = 1;
                    requestPersonalItem();
                }
            });
            gvKind.setAdapter(adapter);
            popKind = new PopWinDownUtil(getContext(), view, ssbKind, headHeight);
            popKind.show();
        } else if (popKind.isShowing()) {
            popKind.hide();
        } else {
            popKind.show();
        }

    }


    /**
     * 初始化搜索状态，界面显示搜索按钮，键盘隐藏，其他下拉框隐藏
     *
     * @param ssbButton 当前点击的按钮
     */
    public void initSelectBtDefalut(SearchSelectButton ssbButton) {
        // If the search field is open, it is closed; the placeholder row comes back only when the
        // field is empty, so a typed search stays visible.
        if (tableBeforeSearch.getVisibility() == View.GONE) {
            if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                tableBeforeSearch.setVisibility(View.VISIBLE);
            }
            closeKeyboard();
        }
        // The tapped button is marked selected, and each other button is unselected with its popup
        // hidden if showing.
        if (ssbKind == ssbButton) {
            ssbKind.setSelect();
        } else {
            ssbKind.setUnSelect();
            if (popKind != null && popKind.isShowing()) {
                popKind.hide();
            }
        }
        if (ssbOrder == ssbButton) {
            ssbOrder.setSelect();
        } else {
            ssbOrder.setUnSelect();
            if (popOrder != null && popOrder.isShowing()) {
                popOrder.hide();
            }
        }
        if (ssbFilter == ssbButton) {
            ssbFilter.setSelect();
        } else {
            ssbFilter.setUnSelect();
            if (popFilter != null && popFilter.isShowing()) {
                popFilter.hide();
            }
        }
    }

    /**
     * 关闭键盘
     */
    private void closeKeyboard() {
        // peekDecorView returns null if the window has no decor view yet, in which case there is
        // no token to hide the keyboard from.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏弹窗并弹出键盘
     */
    private void showKeyboard() {
        // Popups are closed first so they do not cover the search field that the keyboard is
        // opened for.
        setPopDefault();
        InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmanger.showSoftInput(editSearch, 0);
    }

    /**
     * 设置 状态 排序 分类 为默认未选中状态
     */
    private void setPopDefault() {
        // Resets only the buttons whose popups were actually open; the others keep their current
        // look.
        if (popKind != null && popKind.isShowing()) {
            popKind.hide();
            ssbKind.setDefalut();
        }
        if (popFilter != null && popFilter.isShowing()) {
            popFilter.hide();
            ssbFilter.setDefalut();
        }
        if (popOrder != null && popOrder.isShowing()) {
            popOrder.hide();
            ssbOrder.setDefalut();
        }

    }

    /**
     * 设置监听事件
     * 1.下拉刷新监听，上推刷新监听
     * 2.EditText监听
     */
    private void initListener() {
        // Both listeners are this fragment: a header pull restarts from page 1 and a footer pull
        // loads curPage.
        ptrPersonal.setOnHeaderRefreshListener(this);
        ptrPersonal.setOnFooterRefreshListener(this);

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action runs a query; a blank or spaces-only entry
                // clears the name filter, so all employees are listed again from page 1.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeKeyboard();

                    String search = editSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(search)) {
                        empname = null;
                    } else {
                        empname = search;
                    }
                    curPage = 1;
                    requestPersonalItem();
                    return true;
                }
                return false;
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the field clears the name filter silently, so the next request of any
                // kind, such as a pull or a filter change, no longer filters by name.
                if (TextUtils.isEmpty(editable.toString())) {
                    empname = null;
                }
            }
        });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        requestPersonalItem();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Sets the page back to 1 and keeps every selected filter and the search name.
        curPage = 1;
        requestPersonalItem();
    }

    @Override
    public void getPersonalList(PersonalListModle modle) {
        dismissLoading();
        // Decides which refresh indicator to stop from curPage, which still holds the page that
        // was requested because it is advanced only further down.
        if (curPage != 1) {
            ptrPersonal.onFooterRefreshComplete();
        }
        if (curPage == 1) {
            ptrPersonal.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        }
        // The date of the first row becomes the date shown in the header and passed to the detail
        // screen; an empty page keeps the previous date.
        if(modle.getList().size()>0){
            date = modle.getList().get(0).getCheckdate();
        }
        updateListView(modle.getList());
        // Advanced only for a non-empty page, so repeated footer pulls at the end of the list keep
        // asking for the same page.
        if (modle.getList().size() > 0)
            curPage++;
        // With no group or department chosen, the text is date, state label and count; for
        // example, with date D, the "全部" state and 12 people it reads "D 全部 12人".
        if (sleGroupName.equals("") && sleDeptName.equals("")) {
            // Nothing is shown while no date is known.
            tvStateNumber.setText(date != null ? (date + " " + sleStateName + " " + modle.getCount() + "人") : "");
        } else {
            // With a group or department chosen, the state label is left out when it is the "全部"
            // entry; for example, "D G P 12人" for group G and department P, or "D 已设定 G P 12人"
            // with that state chosen.
            tvStateNumber.setText(date != null ? (date + " " + (sleStateName.equals("全部") ? "" : sleStateName + " ") + sleGroupName + " " + sleDeptName + " " + modle.getCount() + "人") : "");
        }
    }

    @Override
    public void getDepartmentList(QueryConditionModle modle) {
        // Stores the lists without touching an already built filter popup, which keeps the
        // adapters it was created with.
        departmentList = modle.getDeplist();
        groupList = modle.getGrouplist();
    }

    @Override
    public void setUnSetNumber(String modle) {
        // Requires the host to be WagesManagerActivity; any other host makes this cast fail.
        WagesManagerActivity activity = (WagesManagerActivity) getActivity();
        // The counter is shown only for a non-empty value other than "0"; it is made invisible,
        // not gone, so its space is kept.
        if (!TextUtils.isEmpty(modle) && !modle.equals("0")) {
            activity.tvUnSetCount.setText(modle);
            activity.tvUnSetCount.setVisibility(View.VISIBLE);
        } else {
            activity.tvUnSetCount.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        // Stops whichever refresh indicator matches the requested page and hides the loading
        // indicator; curPage is not changed, so a retry asks for the same page.
        getNetErrorCode(resultCode, msg);
        if (curPage != 1) {
            ptrPersonal.onFooterRefreshComplete();
        }
        if (curPage == 1) {
            ptrPersonal.onHeaderRefreshComplete();
        }
        dismissLoading();
    }

    @Override
    public void getNetError(String modle) {
        // Same cleanup as for a result code, but the message is shown as a toast and curPage is
        // kept for a retry.
        if (curPage != 1) {
            ptrPersonal.onFooterRefreshComplete();
        }
        if (curPage == 1) {
            ptrPersonal.onHeaderRefreshComplete();
        }
        showToast(modle);
        dismissLoading();
    }
}
