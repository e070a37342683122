/*
 * Shows one month's attendance statistics as a paged list, with a name search, a department and
 * attendance-group filter popup, a sort-order popup and a month picker. Each user action changes
 * shared query fields (page, month, searchStr, deptId, groupId and the five order flags) and then
 * calls queryKqCount, which fills one reused parameter map and passes it to the presenter. The
 * presenter answers through the IKqCountView callbacks: getKqCountList replaces or appends rows
 * depending on page and then moves page forward, and the error callbacks only end the loading and
 * refresh indicators. Department and group names arrive through getDeptList and getKqGroupList.
 * The filter popup sizes itself from those lists when it is first built.
 */
package com.mivara.app.part_oa.oa_attendance.kq_count.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.mivara.app.part_cz.cz_salary.adapter.QueryByKindAdapter;
import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.mivara.app.part_oa.oa_attendance.entity.KqCountVo;
import com.mivara.app.part_oa.oa_attendance.kq_count.activity.KqCountPersonalActivity;
import com.mivara.app.part_oa.oa_attendance.kq_count.adapter.KqCountAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;
import com.mivara.app.part_oa.oa_attendance.net.iview.IKqCountView;
import com.mivara.app.part_oa.oa_attendance.net.persent.KqCountPersent;
import com.mivara.app.yiqi.entity.MinDepartment;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.mivara.app.yiqi.view.TimePickerDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class KqCountFragment extends BaseFragment<IKqCountView, KqCountPersent> implements IKqCountView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.msgActionBarBoxFilter)
    RelativeLayout rlFilter;
    @BindView(R.id.ssb_filter)
    SearchSelectButton ssbFilter;
    @BindView(R.id.ssb_order)
    SearchSelectButton ssbOrder;
    @BindView(R.id.lv_duty)
    ListView lvCount;
    @BindView(R.id.ptr_duty)
    PullToRefreshView ptrCount;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.edit_search)
    EditText editSearch;
    /**
     * Both popups are created on first use and then reused, so they keep their selection highlight
     * between openings.
     */
    private PopWinDownUtil popFilter;
    private PopWinDownUtil popOrder;
    private QueryByKindAdapter deptAdapter;
    private QueryByKindAdapter groupAdapter;
    private QueryByKindAdapter orderAdapter;

    /**
     * deptList is offset by one from deptVoList: index 0 holds the 全部 entry and index i holds the
     * name of deptVoList.get(i - 1). The group pair follows the same layout.
     */
    private List<MinDepartment> deptVoList;
    private List<KqGroupVo> kqGroupVoList;
    private ArrayList<String> deptList = new ArrayList<>();
    private ArrayList<String> kqGroupList = new ArrayList<>();
    /**
     * The applied ids sent with every request; the holder ids below only take effect when the
     * filter popup's confirm button copies them here.
     */
    private String deptId;
    private String groupId;
    private String deptIdHolder;//弹框选择的部门id
    private String groupIdHolder;//弹框选择的组id
    /**
     * The next page to request. It is reset to 1 for every new query and advanced only after a
     * non-empty page arrives.
     */
    private int page = 1;//请求数据的页码
    private String month;
    private String searchStr;//搜索
    /**
     * The order popup sets at most one of these five flags to a non-empty value; until it is first
     * used they are all null.
     */
    private String latetime;//迟到次数
    private String latenumb;//迟到分钟
    private String workhardup;//勤奋指数
    private String vocationtime;//请假次数
    private String nocardnumb;//缺卡次数
    /**
     * One map is reused for every request, and every key is written on each call, so null values
     * overwrite the previous filters.
     */
    private HashMap<String, String> map;//请求参数
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
    private List<KqCountVo> kqCountList = new ArrayList<>();
    private KqCountAdapter kqCountAdapter;
    private TimePickerDialog dateDialog;

    /**
     * A null or empty month falls back to YqDateUtil.currentTimeMonth(), so the argument is always
     * set when the fragment comes from here.
     */
    public static KqCountFragment newInstance(String intentMonth) {
        Bundle args = new Bundle();
        args.putString("intentMonth", TextUtils.isEmpty(intentMonth) ? YqDateUtil.currentTimeMonth() : intentMonth);
        KqCountFragment fragment = new KqCountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            month = arguments.getString("intentMonth");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_kq_count_home;
    }

    @Override
    public void initView() {
        // The first page is requested before the department and group lists, so the list can show
        // before the filter data arrives.
        queryKqCount();
        persenter.queryDeptList();
        persenter.queryKqGroup();
        isFullScreen(rlTitle);
        rlFilter.setVisibility(View.VISIBLE);
        // month is empty only when the fragment was built without arguments; in that case the
        // title uses the current month while the request still sends the empty month.
        tvTitle.setText(TextUtils.isEmpty(month) ? YqDateUtil.currentDateMonth() : YqDateUtil.appToWithTimeM(month));
        ssbFilter.setDefalut();
        initListener();
        editSearch.setHint(R.string.search_emp_name);
    }

    //考勤统计
    public void queryKqCount() {
        if (map == null) {
            map = new HashMap<>();
        }
        // The page is sent as a string, for example page 3 becomes "3".
        map.put("page", "" + page);
        map.put("month", month);
        map.put("querystr", searchStr);
        map.put("departmentid", deptId);
        map.put("groupid", groupId);
        map.put("workhardup", workhardup);
        map.put("latetime", latetime);
        map.put("latenumb", latenumb);
        map.put("vocationtime", vocationtime);
        map.put("nocardnumb", nocardnumb);
        persenter.queryKqCount(map);
        // The loading indicator is dismissed in getKqCountList, getNetResultCode and getNetError.
        showLoading();
    }

    public void initListener() {
        //搜索
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索
                    //关闭键盘
                    closeKeyboard();
                    String s = editSearch.getText().toString().trim();
                    // Input that is only whitespace becomes null, so the request carries no name
                    // filter.
                    if (TextUtils.isEmpty(s))
                        searchStr = null;
                    else
                        searchStr = s;
                    //重置页号
                    page = 1;
                    queryKqCount();
                    return true;
                }
                return false;
            }
        });
        ptrCount.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                //页号归1
                page = 1;
                // Resetting to 1 makes getKqCountList clear the old rows instead of appending.
                queryKqCount();
            }
        });
        //上拉加载则继续获取下一页的数据
        ptrCount.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // The page is not changed here because getKqCountList already moved it past the
                // last non-empty page.
                queryKqCount();
            }
        });
    }

    private void updateListView(List<KqCountVo> list) {
        // An empty list swaps the pull-to-refresh view for the no-data view.
        if (list.isEmpty()) {
            ptrCount.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            ptrCount.setVisibility(View.VISIBLE);
        }
        // The adapter is built once. The click listener captures list, which is always the
        // kqCountList field, so positions stay valid after later pages are added.
        if (kqCountAdapter == null) {
            kqCountAdapter = new KqCountAdapter(getContext(), list);
            lvCount.setAdapter(kqCountAdapter);
            lvCount.setOnItemClickListener((parent, view, position, id) -> {
                Intent intent = new Intent(getContext(), KqCountPersonalActivity.class);
                intent.putExtra("empid", list.get(position).getEmployeeid());
                intent.putExtra("month", month);
                startActivity(intent);
            });
        } else {
            kqCountAdapter.setNewData(list);
        }
        // The current search string is passed to the adapter on every update.
        kqCountAdapter.setSearchStr(searchStr);
    }

    @Override
    protected void initData() {

    }

    @Override
    public KqCountPersent oncreatPersenter() {
        return new KqCountPersent();
    }


    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarBoxFilter, R.id.ssb_order, R.id.ssb_filter, R.id.text_search_cancel
            , R.id.table_before_search, R.id.search_img_deltext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                getActivity().finish();
                break;
            case R.id.msgActionBarBoxFilter:
                showDateDialog();
                break;
            case R.id.ssb_order:
                // initSelectBtDefalut closes the search row and the other popup before this popup
                // toggles.
                initSelectBtDefalut(ssbOrder);
                showOrderWindow();
                break;
            case R.id.ssb_filter:
                initSelectBtDefalut(ssbFilter);
                showFilterWindow();
                break;
            case R.id.table_before_search:
                // Opening the search hides the placeholder row and any open popup before showing
                // the keyboard.
                tableBeforeSearch.setVisibility(View.GONE);
                setPopDefault();
                showKeyboard(editSearch);
                break;
            case R.id.text_search_cancel:
                // Cancel restores the placeholder row, clears the text and reloads page 1 without
                // a name filter.
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = null;
                //重置页号
                page = 1;
                queryKqCount();
                break;
            case R.id.search_img_deltext:
                // Unlike cancel, the delete icon leaves the search row open and only clears the
                // text and the filter.
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = null;
                //重置页号
                page = 1;
                queryKqCount();
                break;
        }
    }

    private void showOrderWindow() {
        // The first call builds and shows the popup; later calls toggle it between shown and
        // hidden.
        if (popOrder == null) {
            View view = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gvKind = (GridView) view.findViewById(R.id.gv_kind);
            View llKindRoot = view.findViewById(R.id.ll_kind_root);
            // Tapping the popup's root area closes it without changing the order.
            llKindRoot.setOnClickListener(view1 -> {
                popOrder.hide();
                ssbOrder.setSelect();
            });
            // The label positions 0 to 6 match the cases of the switch below.
            ArrayList<String> kind = new ArrayList<>();
            kind.add("全部");
            kind.add("迟到次数最多");
            kind.add("迟到分钟最多");
            kind.add("勤奋指数最高");
            kind.add("勤奋指数最低");
            kind.add("请假次数最多");
            kind.add("缺卡次数最多");
            orderAdapter = new QueryByKindAdapter(getContext(), kind);
            orderAdapter.setIClickPosion(position -> {
                // Each case clears all five flags to "" and then sets one. For example, position 1
                // sends latetime "1", and position 4 sends workhardup "0" while position 3 sends
                // workhardup "1".
                switch (position) {
                    case 0:
                        latetime = "";
                        latenumb = "";
                        workhardup = "";
                        vocationtime = "";
                        nocardnumb = "";
                        break;
                    case 1:
                        latetime = "1";
                        latenumb = "";
                        workhardup = "";
                        vocationtime = "";
                        nocardnumb = "";
                        break;
                    case 2:
                        latetime = "";
                        latenumb = "1";
                        workhardup = "";
                        vocationtime = "";
                        nocardnumb = "";
                        break;
                    case 3:
                        latetime = "";
                        latenumb = "";
                        workhardup = "1";
                        vocationtime = "";
                        nocardnumb = "";
                        break;
                    case 4:
                        latetime = "";
                        latenumb = "";
                        workhardup = "0";
                        vocationtime = "";
                        nocardnumb = "";
                        break;
                    case 5:
                        latetime = "";
                        latenumb = "";
                        workhardup = "";
                        vocationtime = "1";
                        nocardnumb = "";
                        break;
                    case 6:
                        latetime = "";
                        latenumb = "";
                        workhardup = "";
                        vocationtime = "";
                        nocardnumb = "1";
                        break;
                }
                page = 1;
                queryKqCount();
                popOrder.hide();
                ssbOrder.setSelect();
            });
            gvKind.setAdapter(orderAdapter);

            popOrder = new PopWinDownUtil(getContext(), view, ssbOrder, headHeight);
            popOrder.setHeaderHeight(headHeight);
            popOrder.show();
        } else {
            if (popOrder.isShowing()) {
                popOrder.hide();
            } else {
                // workhardup stays null only until an order is first chosen; after that, position
                // 0 sets the flags to "" and not null.
                if (orderAdapter != null && workhardup == null) {
                    orderAdapter.setCurrentPosion(0);
                }
                popOrder.show();
            }
        }
    }

    private void showFilterWindow() {
        if (popFilter == null) {
            //筛选弹框
            View view = getLayoutInflater().inflate(R.layout.pop_filter_wages, null);
            GridView gvDepartment = (GridView) view.findViewById(R.id.gv_department);
            GridView gvGroup = (GridView) view.findViewById(R.id.gv_group);
            View llGroupRoot = view.findViewById(R.id.ll_group_root);
            TextView tv_reset = (TextView) view.findViewById(R.id.tv_reset);
            TextView tv_gourp_name = (TextView) view.findViewById(R.id.tv_gourp_name);
            View llFilter = view.findViewById(R.id.ll_filter);
            TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
            tv_gourp_name.setText("考勤组");
            llGroupRoot.setOnClickListener(view1 -> {
                popFilter.hide();
                ssbFilter.setSelect();
            });
            deptAdapter = new QueryByKindAdapter(getContext(), deptList);
            // Position 0 is the 全部 entry and clears the held id; any other position reads
            // deptVoList at position - 1.
            deptAdapter.setIClickPosion(position -> {
                if (position == 0) {
                    deptIdHolder = null;
                } else {
                    deptIdHolder = deptVoList.get(position - 1).getId();
                }
            });
            groupAdapter = new QueryByKindAdapter(getContext(), kqGroupList);
            groupAdapter.setIClickPosion(position -> {
                if (position == 0) {
                    groupIdHolder = null;
                } else {
                    groupIdHolder = kqGroupVoList.get(position - 1).getGroupid();
                }
            });
            gvDepartment.setAdapter(deptAdapter);
            gvGroup.setAdapter(groupAdapter);
            // Space for the popup is the screen height minus 146dp and the header; the grid area
            // is that minus 122dp, and i is the number of 46dp rows it holds minus 2. For example,
            // if dp2px gives 438, 366 and 138 and headHeight is 0 on a 1920px screen, screenHeight
            // is 1482, height is 1116 and i is 6, so the heights are fixed once the two lists hold
            // 18 entries or more together.
            int screenHeight = DisplayUtil.getScreenHeight(getContext()) - DisplayUtil.dp2px(getContext(), 146) - headHeight;
            int height = screenHeight - DisplayUtil.dp2px(getContext(), 122);
            int i = height / DisplayUtil.dp2px(getContext(), 46) - 2;
            if ((kqGroupList.size() + deptList.size()) >= (i * 3)) {
                LinearLayout.LayoutParams params_ll = (LinearLayout.LayoutParams) llFilter.getLayoutParams();
                params_ll.height = height;
                llGroupRoot.setLayoutParams(new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight));
                llFilter.setLayoutParams(params_ll);
            }
            // The popup is shown as soon as it is built; its reset and confirm listeners are
            // attached right after.
            popFilter = new PopWinDownUtil(getContext(), view, ssbFilter, headHeight);
            popFilter.setHeaderHeight(headHeight);
            popFilter.show();

            // Reset clears both the held and the applied ids and reloads the list from page 1
            // without a filter.
            tv_reset.setOnClickListener(view1 -> {
                // Reset applies at once, reloads page 1 without a filter and leaves the popup
                // open.
                groupAdapter.setCurrentPosion(0);
                deptAdapter.setCurrentPosion(0);
                groupId = null;
                deptId = null;
                groupIdHolder = null;
                deptIdHolder = null;
                page = 1;
                queryKqCount();
            });
            // Confirm copies the held ids into the applied ids, where null means no filter, and
            // reloads from page 1.
            tv_right.setOnClickListener(view1 -> {
                popFilter.hide();
                ssbFilter.setSelect();
                if (groupIdHolder != null) {
                    groupId = groupIdHolder;
                } else {
                    groupId = null;
                }
                if (deptIdHolder != null) {
                    deptId = deptIdHolder;
                } else {
                    deptId = null;
                }
                page = 1;
                queryKqCount();
            });
        } else {
            if (popFilter.isShowing()) {
                popFilter.hide();
            } else {
                // On reopening, the highlight follows the applied ids. Adapter positions are list
                // indexes plus one because of the 全部 entry, and an id that is not found leaves the
                // highlight unchanged.
                if (deptAdapter != null && deptId == null) {
                    deptAdapter.setCurrentPosion(0);
                } else {
                    if (deptAdapter != null) {
                        for (int count = 0; count < deptVoList.size(); count++) {
                            String id = deptVoList.get(count).getId();
                            if (deptId.equals(id)) {
                                deptAdapter.setCurrentPosion(count + 1);
                                break;
                            }
                        }
                    }
                }
                if (groupAdapter != null && groupId == null) {
                    groupAdapter.setCurrentPosion(0);
                } else {
                    if (groupAdapter != null) {
                        for (int count = 0; count < kqGroupVoList.size(); count++) {
                            String groupid = kqGroupVoList.get(count).getGroupid();
                            if (groupId.equals(groupid)) {
                                groupAdapter.setCurrentPosion(count + 1);
                                break;
                            }
                        }
                    }
                }
                // The held ids are reset to the applied ones, so picks that were closed without
                // confirming are dropped.
                deptIdHolder = deptId;
                groupIdHolder = groupId;
                popFilter.show();
            }
        }
    }

    private void showDateDialog() {
        // The dialog is built once. A picked date updates the title and month and reloads from
        // page 1.
        if (dateDialog == null) {
            dateDialog = new TimePickerDialog(getContext());
            dateDialog.setOnDatePicListener(date -> {
                tvTitle.setText(TimeUtil.getMERGE_YM_8(date));
                month = TimeUtil.getYearMonth(date);
                page = 1;
                queryKqCount();
            });
        }
        dateDialog.show();
    }

    /**
     * Closes an empty search row and the keyboard, marks the given button selected, and unselects
     * the other button and hides its popup.
     */
    public void initSelectBtDefalut(SearchSelectButton ssb) {
        if (tableBeforeSearch.getVisibility() == View.GONE) {
            if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                tableBeforeSearch.setVisibility(View.VISIBLE);
            }
            closeKeyboard();
        }
        if (ssbFilter == ssb) {
            ssbFilter.setSelect();
        } else {
            ssbFilter.setUnSelect();
            if (popFilter != null && popFilter.isShowing()) {
                popFilter.hide();
            }
        }
        if (ssbOrder == ssb) {
            ssbOrder.setSelect();
        } else {
            ssbOrder.setUnSelect();
            if (popOrder != null && popOrder.isShowing()) {
                popOrder.hide();
            }
        }
    }

    /**
     * Hides whichever popup is open and returns its button to the default look.
     */
    private void setPopDefault() {
        if (popFilter != null && popFilter.isShowing()) {
            popFilter.hide();
            ssbFilter.setDefalut();
        }
        if (popOrder != null && popOrder.isShowing()) {
            popOrder.hide();
            ssbOrder.setDefalut();
        }
    }


    public void showKeyboard(EditText et_search) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_search, 0);
    }

    public void closeKeyboard() {
        //隐藏软键盘
        View view1 = getActivity().getWindow().peekDecorView();
        if (view1 != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view1.getWindowToken(), 0);
        }
    }

    @Override
    public void getKqCountList(List<KqCountVo> list) {
        // A page other than 1 means this result answers a pull-up, so the footer indicator ends.
        // Page 1 ends the header indicator with a timestamp and drops the old rows.
        if (page != 1) {
            ptrCount.onFooterRefreshComplete();
        }
        if (page == 1) {
            ptrCount.onHeaderRefreshComplete(formatter.format(new Date()));
            kqCountList.clear();
        }
        kqCountList.addAll(list);
        // An empty page leaves page unchanged, so the next pull-up asks for the same page again.
        // For example, 20 rows on page 1 move page to 2.
        if (list.size() > 0) {
            page++;
        }
        updateListView(kqCountList);
        dismissLoading();
    }

    @Override
    public void getDeptList(List<MinDepartment> list) {
        // The names are built with the 全部 entry at index 0 and then one name per department, in
        // order, which keeps the index offset used by the filter popup.
        deptVoList = list;
        for (int i = 0; i < (list.size() + 1); i++) {
            if (i == 0) {
                deptList.add("全部");
            } else {
                deptList.add(list.get(i - 1).getText());
            }
        }
    }

    @Override
    public void getKqGroupList(List<KqGroupVo> list) {
        // Built the same way as the department names, with 全部 first and group names after it.
        kqGroupVoList = list;
        for (int i = 0; i < (list.size() + 1); i++) {
            if (i == 0) {
                kqGroupList.add("全部");
            } else {
                kqGroupList.add(list.get(i - 1).getGroup_name());
            }
        }
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        // page is not changed on failure, so a later pull-up retries the same page.
        getNetErrorCode(code, msg);
        dismissLoading();
        if (page != 1) {
            ptrCount.onFooterRefreshComplete();
        }
        if (page == 1) {
            ptrCount.onHeaderRefreshComplete();
        }
    }

    @Override
    public void getNetError(String err) {
        // Shows the error text as a warning and then ends whichever refresh indicator is active,
        // the same way as getNetResultCode.
        showWarning(err, 1);
        dismissLoading();
        if (page != 1) {
            ptrCount.onFooterRefreshComplete();
        }
        if (page == 1) {
            ptrCount.onHeaderRefreshComplete();
        }
    }
}
