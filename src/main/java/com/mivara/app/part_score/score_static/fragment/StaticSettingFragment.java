/*
 * Shows a paged list of employees' score-setting records, with keyword search, three drop-down
 * filters (department, configured state, sort order) and pull-to-refresh, and opens a per-person
 * screen for a tapped row. Every search or filter change stores its value in a field, sets page
 * back to 1 and calls queryTypeSeting, which copies all filter fields into one shared map and
 * hands it to the presenter. The presenter answers through getGdSettingList, getDeptList or one of
 * the two error callbacks. The list callback replaces or extends settingList depending on page,
 * then advances page. Each popup is built on its first click and only toggled after that, and
 * initSelectBtDefalut hides the other two before one is toggled.
 */
package com.mivara.app.part_score.score_static.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_salary.adapter.QueryByKindAdapter;
import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.mivara.app.part_score.score_standard.enity.SleDeptModle;
import com.mivara.app.part_score.score_static.activity.ScoreStaticHomeActivity;
import com.mivara.app.part_score.score_static.activity.ScoreStaticPersonalActivity;
import com.mivara.app.part_score.score_static.adapter.ScoreStaticSetAdapter;
import com.mivara.app.part_score.score_static.modle.GdScoreSet;
import com.mivara.app.part_score.score_static.modle.GdScoreSettingVo;
import com.mivara.app.part_score.score_static.net.iView.IGdSettingView;
import com.mivara.app.part_score.score_static.net.persent.GdSettingPersent;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 积分统计配置Fragment
 *
 */
public class StaticSettingFragment extends BaseFragment<IGdSettingView, GdSettingPersent> implements IGdSettingView {
    @BindView(R.id.edit_search)
    EditText editSearch;//搜索栏
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;//清空搜索
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;//取消搜索
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;//选择按钮层
    /**
     * Button for the configured-state filter; its popup is kindPop.
     */
    @BindView(R.id.ssb_kind)
    SearchSelectButton ssbKind;
    /**
     * Button for the sort-order filter; its popup is popOrder.
     */
    @BindView(R.id.ssb_order)
    SearchSelectButton ssbOrder;
    @BindView(R.id.tv_number)
    TextView tvNumber;//人数
    @BindView(R.id.lv_set)
    ListView lvSet;//设置列表
    /**
     * Wraps lvSet: a header pull reloads page 1, and a footer pull requests the current value of
     * page.
     */
    @BindView(R.id.ptr_set)
    PullToRefreshView ptrSet;
    /**
     * Empty-state view, shown in place of ptrSet whenever settingList is empty.
     */
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    /**
     * Button for the department filter; its popup is popDept.
     */
    @BindView(R.id.ssb_dept)
    SearchSelectButton ssbDept;

    /**
     * Next page to request, counting from 1. It is reset to 1 on every search or filter change and
     * incremented only after a response that returned rows, so a footer pull after an empty page
     * asks for that same page again.
     */
    private int page = 1;
    private ScoreStaticSetAdapter adapter;

    /**
     * Replaced on each getDeptList call; entry i here matches entry i+1 in deptStrList, because
     * deptStrList begins with an all-departments label.
     */
    private List<SleDeptModle> deptList = new ArrayList<>();
    private ArrayList<String> deptStrList = new ArrayList<>();//所有部门名称展示数据

    /**
     * Null means no keyword; blank input is stored as null, never as an empty string.
     */
    private String searchStr;//搜索关键字
    /**
     * Null when no order is chosen, otherwise "1" to "4" from the order popup.
     */
    private String sort;//排序
    private String department;//部门id
    /**
     * Null for all records, "1" for configured, "0" for not configured.
     */
    private String kind;//配置类型

    private PopWinDownUtil kindPop, popDept, popOrder;//下拉列表, 也有可能是弹出框
    private QueryByKindAdapter kindAdapter, orderAdapter;
    private QueryByKindAdapter deptAdapter;//gridview的通用适配器

    /**
     * The one list shown by adapter: cleared on a page-1 response, appended to on later pages.
     */
    private List<GdScoreSet> settingList = new ArrayList<>();

    /**
     * Produces the refresh-time label passed to the header on completion; the pattern ends in a
     * space.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");//时间格式

    /**
     * Prefix of the head-count text, changed only from the kind popup; for example "已配置" with a
     * count of 12 gives "已配置12人".
     */
    private String kindStr = "全部";//配置类型内容
    /**
     * Reused for every request; all five keys are rewritten on each call, with null values where
     * no filter is set.
     */
    private HashMap<String, String> map;

    /**
     * Set by a cast in initView, so the host activity must be a ScoreStaticHomeActivity.
     */
    private ScoreStaticHomeActivity activity;
    @Override
    protected void initData() {
        // The first request goes out with page 1 and every filter null.
        queryTypeSeting();//请求数据
        persenter.requestDepartment();//请求部门
        editSearch.setHint(R.string.warning_ssygxm);
    }

    @Override
    public void initView() {
        activity = (ScoreStaticHomeActivity) getActivity();
        ssbKind.setDefalut();
        //下拉刷新 上拉加载
        ptrSet.setOnHeaderRefreshListener(view -> {
            // A header pull always restarts at page 1, while a footer pull uses page as advanced
            // by the last non-empty response.
            page = 1;
            queryTypeSeting();
        });
        ptrSet.setOnFooterRefreshListener(view -> queryTypeSeting());

        //监听搜索键盘
        editSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Only the search action is consumed; returning false leaves other editor actions to
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                String s = editSearch.getText().toString().trim();
                // Blank or whitespace-only input clears the keyword instead of sending "".
                if (TextUtils.isEmpty(s)) {
                    searchStr = null;
                } else {
                    searchStr = s;
                }
                page = 1;
                queryTypeSeting();
                return true;
            }
            return false;
        });
    }

    @Override
    public GdSettingPersent oncreatPersenter() {
        return new GdSettingPersent();
    }

    @OnClick({R.id.search_img_deltext, R.id.ssb_dept, R.id.ssb_kind, R.id.ssb_order, R.id.table_before_search, R.id.text_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择部门
            case R.id.ssb_dept:
                // Closes and unselects the other two filters before this popup is toggled.
                initSelectBtDefalut(ssbDept);
                showDeptWindow();
                break;
            //选择配置状态
            case R.id.ssb_kind:
                initSelectBtDefalut(ssbKind);
                showKindPop();
                break;
            //选择排序规则
            case R.id.ssb_order:
                initSelectBtDefalut(ssbOrder);
                showOrderWindow();
                break;
            //搜索人员
            case R.id.table_before_search:
                //关闭其他选择窗口
                tableBeforeSearch.setVisibility(View.GONE);
                // Hides any open popup and resets its button, so no popup covers the search field.
                setPopDefault();
                showKeyboard(editSearch);
                break;
            // Brings the filter row back, clears the keyword and reloads from page 1.
            case R.id.text_search_cancel:
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = null;
                page = 1;
                queryTypeSeting();
                break;
            // Same reset as cancel, but the filter row stays hidden, so the user remains in search
            // mode.
            case R.id.search_img_deltext:
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = null;
                page = 1;
                queryTypeSeting();
                break;
        }
    }

    //积分配置状态弹出框
    private void showKindPop() {
        // The first call builds the popup and shows it. Later calls toggle it, and before
        // reopening they highlight "全部" if no state filter is set.
        if (kindPop == null) {
            View inflate = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gridView = (GridView) inflate.findViewById(R.id.gv_kind);
            View llRoot = inflate.findViewById(R.id.ll_kind_root);

            // Tapping the popup's root area hides it and calls setSelect on the button.
            llRoot.setOnClickListener(v -> {
                kindPop.hide();
                ssbKind.setSelect();
            });

            ArrayList<String> list = new ArrayList<>();
            list.add("全部");
            list.add("已配置");
            list.add("未配置");

            kindAdapter = new QueryByKindAdapter(getContext(), list);
            // Position 0 clears the filter, 1 sends deploy "1" and 2 sends deploy "0". For
            // example, tapping the third entry requests unconfigured records, and the count text
            // then starts with "未配置".
            kindAdapter.setIClickPosion(position -> {
                switch (position) {
                    case 0: //全部
                        kind = null;
                        kindStr = "全部";
                        break;
                    case 1://已配置
                        kind = "1";
                        kindStr = "已配置";
                        break;
                    case 2://未配置
                        kind = "0";
                        kindStr = "未配置";
                        break;
                }
                page = 1;
                queryTypeSeting();
                kindPop.hide();
                ssbKind.setSelect();
            });
            gridView.setAdapter(kindAdapter);
            kindPop = new PopWinDownUtil(getContext(), inflate, ssbKind, headHeight);
            kindPop.show();
        } else {
            if (kindPop.isShowing()) {
                kindPop.hide();
            } else {
                if (kindAdapter != null && kind == null)
                    kindAdapter.setCurrentPosion(0);
                kindPop.show();
            }
        }
    }

    @Override
    public void getNetError(String error) {
        // Stops the loading indicator and ends whichever refresh animation matches page before
        // handing the message to the base class.
        dismissLoading();
        finishRefresh();
        super.getNetFailure(error);
    }

    @Override
    public void getNetResultCode(int resultCode,String msg) {
        // Handles the result-code failure the same way as a network error before passing the code
        // on.
        dismissLoading();
        finishRefresh();
        getNetErrorCode(resultCode,msg);
    }

    /**
     * Page 1 means the request was a first-page load, so the header animation is closed with a
     * time label; any other value means a footer load.
     */
    private void finishRefresh() {
        if (page == 1) {
            ptrSet.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        } else {
            ptrSet.onFooterRefreshComplete();
        }
    }

    //积分配置状态请求
    private void queryTypeSeting() {
        // Created on first use and kept for later requests; every key is present on each call even
        // when its value is null.
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("account", searchStr);
        map.put("sort", sort);
        // Sent as a string; for example page 3 becomes "3".
        map.put("page", "" + page);
        map.put("department", department);
        map.put("deploy", kind);

        persenter.queryGdSetting(map);
        // The indicator shown here is dismissed by getGdSettingList, getNetError or
        // getNetResultCode.
        showLoading();
    }

    //更新显示列表
    private void updateList() {
        // Switches between the empty-state view and the list on every update.
        if (settingList.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            ptrSet.setVisibility(View.GONE);
        } else {
            rlNodate.setVisibility(View.GONE);
            ptrSet.setVisibility(View.VISIBLE);
        }
        // The adapter is created once around settingList itself; later updates pass the same list
        // to setNewData.
        if (adapter == null) {
            adapter = new ScoreStaticSetAdapter(getContext(), settingList);
            lvSet.setAdapter(adapter);
            adapter.setOnManagerListener(position -> {
                Intent intent = new Intent(getContext(), ScoreStaticPersonalActivity.class);
                // Extras are read from the tapped row; request code 6 is checked again in
                // onActivityResult.
                intent.putExtra("recordId", settingList.get(position).getId());
                intent.putExtra("empName", settingList.get(position).getEmpname());
                intent.putExtra("empSex", settingList.get(position).getSex());
                intent.putExtra("img", settingList.get(position).getImgurl());
                intent.putExtra("dept", settingList.get(position).getDeptname());
                startActivityForResult(intent, 6);
            });
        } else {
            adapter.setNewData(settingList);
        }
        // Passes the current keyword to the adapter, or null when no search is active.
        adapter.setSearchStr(searchStr);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //请求成功刷新
        if (requestCode == 6 && resultCode == 5) {
            page = 1;
            queryTypeSeting();
        }
    }

    //部门选择列表
    private void showDeptWindow() {
        // Follows the same build-once, then toggle pattern as showKindPop, but its grid is backed
        // by deptStrList, which getDeptList fills.
        if (popDept == null) {
            View inflate = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gridView = (GridView) inflate.findViewById(R.id.gv_kind);
            View llRoot = inflate.findViewById(R.id.ll_kind_root);

            llRoot.setOnClickListener(v -> {
                popDept.hide();
                ssbDept.setSelect();
            });

            deptAdapter = new QueryByKindAdapter(getContext(), deptStrList);
            deptAdapter.setIClickPosion(position -> {
                // Position 0 is the all-departments entry, and other positions shift down by one
                // into deptList; for example, position 3 reads deptList.get(2).
                if (position == 0) {
                    department = null;
                } else {
                    department = deptList.get(position - 1).getDepartmentid();
                }
                page = 1;
                queryTypeSeting();
                popDept.hide();
                ssbDept.setSelect();
            });
            gridView.setAdapter(deptAdapter);
            popDept = new PopWinDownUtil(getContext(), inflate, ssbDept, headHeight);
            popDept.show();
        } else {
            if (popDept.isShowing()) {
                popDept.hide();
            } else {
                if (deptAdapter != null && department == null) {
                    deptAdapter.setCurrentPosion(0);
                }
                popDept.show();
            }
        }
    }

    /**
     * 排序规则弹出框
     */
    private void showOrderWindow() {
        // Follows the same build-once, then toggle pattern, with five fixed entries.
        if (popOrder == null) {
            View inflate = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gridView = (GridView) inflate.findViewById(R.id.gv_kind);
            View llRoot = inflate.findViewById(R.id.ll_kind_root);

            llRoot.setOnClickListener(v -> {
                popOrder.hide();
                ssbOrder.setSelect();
            });

            ArrayList<String> list = new ArrayList<>();
            list.add("全部");
            list.add("积分最高");
            list.add("积分最低");
            list.add("积分项最多");
            list.add("积分项最少");

            orderAdapter = new QueryByKindAdapter(getContext(), list);
            orderAdapter.setIClickPosion(position -> {
                // Position 0 clears sort, and positions 1 to 4 set sort to the same number as a
                // string; for example, "积分最低" at position 2 sends sort "2".
                switch (position) {
                    case 0:
                        sort = null;
                        break;
                    case 1:
                        sort = "1";
                        break;
                    case 2:
                        sort = "2";
                        break;
                    case 3:
                        sort = "3";
                        break;
                    case 4:
                        sort = "4";
                        break;
                }
                page = 1;
                queryTypeSeting();
                popOrder.hide();
                ssbOrder.setSelect();
            });
            gridView.setAdapter(orderAdapter);
            popOrder = new PopWinDownUtil(getContext(), inflate, ssbOrder, headHeight);
            popOrder.show();
        } else {
            if (popOrder.isShowing()) {
                popOrder.hide();
            } else {
                if (orderAdapter != null && sort == null)
                    orderAdapter.setCurrentPosion(0);
                popOrder.show();
            }
        }
    }

    //初始化筛选弹出按钮
    public void initSelectBtDefalut(SearchSelectButton searchSelectButton) {
        // If search mode is open (filter row hidden), the filter row comes back only when the
        // search field is empty, so a typed keyword keeps it hidden; the keyboard closes either
        // way.
        if (tableBeforeSearch.getVisibility() == View.GONE) {
            if (TextUtils.isEmpty(editSearch.getText().toString().trim()))
                tableBeforeSearch.setVisibility(View.VISIBLE);
            closeKeyboard();
        }
        // The clicked button is marked selected, and each of the other two is unselected and its
        // popup hidden if open.
        if (ssbDept == searchSelectButton)
            ssbDept.setSelect();
        else {
            ssbDept.setUnSelect();
            if (popDept != null && popDept.isShowing()) {
                popDept.hide();
            }
        }

        if (ssbKind == searchSelectButton)
            ssbKind.setSelect();
        else {
            ssbKind.setUnSelect();
            if (kindPop != null && kindPop.isShowing()) {
                kindPop.hide();
            }
        }

        if (ssbOrder == searchSelectButton)
            ssbOrder.setSelect();
        else {
            ssbOrder.setUnSelect();
            if (popOrder != null && popOrder.isShowing()) {
                popOrder.hide();
            }
        }
    }

    /**
     * 显示键盘
     *
     * @param et_search
     */
    public void showKeyboard(final EditText et_search) {
        // Asks the input method to show the keyboard for the given field, with no extra flags.
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et_search, 0);
    }

    /**
     * 关闭键盘
     */
    public void closeKeyboard() {
        // peekDecorView returns null if the window has no decor view yet, and then nothing is
        // hidden.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_score_static_setting;
    }

    @Override
    public void getDeptList(List<SleDeptModle> mList) {
        // Keeps the given list and rebuilds deptStrList in place, starting with "所有部门", so that
        // grid positions line up with deptList offset by one.
        deptList = mList;
        deptStrList.clear();
        deptStrList.add("所有部门");
        for (SleDeptModle modle : mList) {
            deptStrList.add(modle.getDepartmentname());
        }
    }

    @Override
    public void getGdSettingList(GdScoreSettingVo mList) {
        dismissLoading();
        // Passes the unconfigured count from the response to the host activity on every response.
        activity.setUnReadNumber(mList.getWeipeizhi());
        // A page-1 response replaces the list; a later page is appended.
        if (page == 1) {
            ptrSet.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            settingList.clear();
        } else {
            ptrSet.onFooterRefreshComplete();
        }
        settingList.addAll(mList.getScoreList());
        // Uses the total count from the response, not the number of rows loaded so far.
        tvNumber.setText(kindStr + mList.getCount() + "人");
        updateList();
        // The page moves on only when rows came back, so an empty page is requested again on the
        // next footer pull.
        if(mList.getScoreList().size()>0){
            page++;
        }
    }

    /**
     * Hides each open popup and resets its button with setDefalut. Unlike initSelectBtDefalut, it
     * leaves buttons whose popups are closed unchanged.
     */
    private void setPopDefault() {
        if (popDept != null && popDept.isShowing()) {
            popDept.hide();
            ssbDept.setDefalut();
        }

        if (kindPop != null && kindPop.isShowing()) {
            kindPop.hide();
            ssbKind.setDefalut();
        }

        if (popOrder != null && popOrder.isShowing()) {
            popOrder.hide();
            ssbOrder.setDefalut();
        }
    }
}
