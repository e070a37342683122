/*
 * Shows a manager's paged list of average performance scores for one month, which the user can
 * narrow by scoring state, sort order, department, scoring group and employee-name search. Each
 * change of a condition sets page back to 1 and calls queryAverageScore, which packs the current
 * fields into a parameter map for the presenter. The presenter answers through getAverageList,
 * getDeptList, getGroupList or the error callbacks. The three drop-down windows are built on their
 * first tap and only toggled after that, and initSelectBtDefalut keeps at most one of them open.
 * Department and group choices are held in holder fields and applied only on confirm.
 */
package com.mivara.app.part_cz.cz_composite_score.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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

import com.mivara.app.part_cz.cz_composite_score.adapter.AverageScoreAdapter;
import com.mivara.app.part_cz.cz_composite_score.entity.AverageScoreVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsGroupShortVo;
import com.mivara.app.part_cz.cz_composite_score.net.iview.IAverageMngHomeView;
import com.mivara.app.part_cz.cz_composite_score.net.present.AverageMngHomePresent;
import com.mivara.app.part_cz.cz_salary.adapter.QueryByKindAdapter;
import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.entity.MinDepartment;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.view.PreMonthPickerDialog;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 绩效平均评分-管理者
 */
public class MngAverageHomeActivity extends MBaseActivity<IAverageMngHomeView, AverageMngHomePresent> implements IAverageMngHomeView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.msgActionBarBoxFilter)
    View rlFilter;//筛选图标，初始化为隐藏
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ssb_type)
    SearchSelectButton ssbType;
    @BindView(R.id.ssb_order)
    SearchSelectButton ssbOrder;
    @BindView(R.id.ssb_filter)
    SearchSelectButton ssbFilter;
    @BindView(R.id.lv_score)
    ListView lvScore;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.ptr_score)
    PullToRefreshView ptrScore;

    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;

    private AverageScoreAdapter averageAdapter;
    /**
     * Next page to request. Every new query sets it to 1, and getAverageList advances it only when
     * a page returns rows, so a pull-up asks for the page after the last one loaded.
     */
    private int page = 1;
    /**
     * Rows shown in the list. A page-1 result clears it before adding rows; later pages append to
     * it.
     */
    private List<AverageScoreVo> averageList = new ArrayList<>();
    private PopWinDownUtil popType;
    private ArrayList<String> kindList;//按类型查询
    private QueryByKindAdapter orderAdapter;//排序适配器
    private PopWinDownUtil popFilter;//筛选心布局
    private QueryByKindAdapter deptAdapter;
    private QueryByKindAdapter groupAdapter;
    private PopWinDownUtil popOrder;
    private List<MinDepartment> deptVoList;
    private String month;//查询日期
    /**
     * Scoring-state filter sent as type: null means all, "2" scored, "3" waiting. initView fixes
     * it when the title names one of those states.
     */
    private String sleTypeId;//按类型查询id
    /**
     * Sort code sent as sort: null means no sort, otherwise "1" to "6", matching entries 1 to 6 of
     * the order window.
     */
    private String orderId;//排序Id
    private String deptId;//部门id
    private String groupId;//分组id
    /**
     * Department chosen in the filter window but not yet applied; the confirm button copies it
     * into deptId.
     */
    private String deptIdHolder;
    /**
     * Group chosen in the filter window but not yet applied; the confirm button copies it into
     * groupId.
     */
    private String groupIdHolder;
    private String deptName;
    private String searchStr;//搜索关键字
    /**
     * Taken from the launching intent and passed unchanged into every query as countstr.
     */
    private String countstr;//条件中的位数
    /**
     * Decides which detail screen a row opens for rows whose type is not "1".
     */
    private boolean detailPower;//查看详情权限
    /**
     * Set when a new group list arrives, so the next tap on the filter button rebuilds the window
     * with the new groups.
     */
    private boolean refreshGroupPop;
    private PreMonthPickerDialog dateDialog;
    /**
     * Previous month as year-month. It is the default when no month is passed in, and
     * showDateDialog compares against it to decide whether to preset the picker.
     */
    private String curMonth = TimeUtil.getYearMonth(TimeUtil.getPreMonth());
    /**
     * Labels for the department grid. Index 0 holds "全部", and label i corresponds to deptVoList
     * entry i - 1.
     */
    private ArrayList<String> deptList = new ArrayList<>();
    private ArrayList<String> groupList = new ArrayList<>();
    /**
     * Group objects behind the group labels, used to turn a grid position into a group id with the
     * same offset of one.
     */
    private List<MsGroupShortVo> msGroupList = new ArrayList<>();
    /**
     * Formats the last-refresh stamp shown on the pull header as month-day hour:minute.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mix_socre_average_mng_home;
    }

    @Override
    protected void initView() {
        // In this screen the action-bar filter icon opens the month picker, so it is made visible.
        rlFilter.setVisibility(View.VISIBLE);
        isFullScreen(rlTitle);
        // Department name of the logged-in employee, handed to the list adapter.
        deptName = DbManager.getInstance().getEmployeeInfo(true).getDepartmentname();
        Intent intent = getIntent();
        countstr = intent.getStringExtra("countstr");
        month = intent.getStringExtra("month");
        detailPower = intent.getBooleanExtra("detailPower", false);

        // Without a month extra, the list starts on the previous month.
        if (TextUtils.isEmpty(month)) {
            month = curMonth;
        }

        String title = intent.getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("平均得分");
            ssbType.setDefalut();
        } else {
            tvTitle.setText(title);
            // A title that names a scoring state locks the type filter: sleTypeId is set and the
            // type button is hidden, leaving only the sort and filter buttons.
            if ("已评分人员".equals(title)) {
                sleTypeId = "2";
                ssbType.setVisibility(View.GONE);
                ssbOrder.setDefalut();
            } else if ("待评分人员".equals(title)) {
                sleTypeId = "3";
                ssbType.setVisibility(View.GONE);
                ssbOrder.setDefalut();
            } else {
                ssbType.setDefalut();
            }
        }
        editSearch.setHint(R.string.search_emp_name);
    }

    @Override
    protected void initListener() {
        // Pull-down reloads from page 1. Pull-up keeps the current page, which getAverageList has
        // already moved past the last loaded page.
        ptrScore.setOnHeaderRefreshListener(view -> {
            page = 1;
            queryAverageScore();
        });
        ptrScore.setOnFooterRefreshListener(view -> queryAverageScore());
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                // Blank search text clears the keyword, so the query is sent without one.
                String trim = editSearch.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    searchStr = null;
                } else {
                    searchStr = trim;
                }
                page = 1;
                queryAverageScore();
                // Returning true consumes the search action; other IME actions fall through to
                // default handling.
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {
        // Requests the first page of scores, the department list and the group list for the chosen
        // month; their answers come back through the view callbacks below.
        queryAverageScore();
        persenter.queryDeptList();
        persenter.queryMsGroupList(month);
    }

    /**
     * Every current condition goes into the map even when it is null. Loading is shown here and
     * hidden again in getAverageList or in the error callbacks.
     */
    private void queryAverageScore() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", sleTypeId);
        params.put("page", page + "");
        params.put("month", month);
        params.put("departid", deptId);
        params.put("groupid", groupId);
        params.put("searchstr", searchStr);
        params.put("sort", orderId);
        params.put("countstr", countstr);
        persenter.queryAverageScore(params);
        showLoading();
    }

    /**
     * Switches between the empty view and the list, then creates the adapter on the first call and
     * afterwards only hands it the list again.
     */
    private void updateListView() {
        if (averageList.size() == 0) {
            ptrScore.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            ptrScore.setVisibility(View.VISIBLE);
        }
        if (averageAdapter == null) {
            averageAdapter = new AverageScoreAdapter(MngAverageHomeActivity.this, averageList, deptName);
            lvScore.setAdapter(averageAdapter);
            // Row type "1" opens direct scoring. Other rows open a detail screen: the employee
            // version without detailPower, or the manager version with it, which is started for a
            // result with request code 5.
            averageAdapter.setOnDetailClickListener(position -> {
                if ("1".equals(averageList.get(position).getType())) {
                    //跳绩-管理者效直接评分
                    Intent intent = new Intent(MngAverageHomeActivity.this, MngPersonalDirectActivity.class);
                    intent.putExtra("groupId", averageList.get(position).getGroupid());
                    intent.putExtra("month", month);
                    intent.putExtra("empId", averageList.get(position).getEmployeeid());
                    startActivity(intent);
                } else {
                    if (!detailPower) {
                        //查看详情无权限(普通员工能看到的详情)
                        Intent intent = new Intent(MngAverageHomeActivity.this, EmpPersonalCareActivity.class);
                        intent.putExtra("groupId", averageList.get(position).getGroupid());
                        intent.putExtra("month", month);
                        intent.putExtra("empId", averageList.get(position).getEmployeeid());
                        startActivity(intent);
                    } else {
                        //查看详情有权限
                        Intent intent = new Intent(MngAverageHomeActivity.this, MngPersonalCareActivity.class);
                        intent.putExtra("groupId", averageList.get(position).getGroupid());
                        intent.putExtra("month", month);
                        intent.putExtra("empId", averageList.get(position).getEmployeeid());
                        startActivityForResult(intent, 5);
                    }
                }
            });

        } else {
            // Later results pass the same list object again through setNewData.
            averageAdapter.setNewData(averageList);
        }

    }

    @Override
    protected AverageMngHomePresent oncreatPersenter() {
        return new AverageMngHomePresent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarBoxFilter, R.id.search_img_deltext,
            R.id.text_search_cancel, R.id.ssb_type, R.id.ssb_order, R.id.ssb_filter, R.id.table_before_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack://返回
                finish();
                break;
            case R.id.msgActionBarBoxFilter://日期
                showDateDialog();
                break;
            case R.id.ssb_type://分类
                // Each drop-down button first closes the other windows and marks only itself as
                // selected, then toggles its own window.
                initSelectBtDefalut(ssbType);
                showTypeWindow();
                break;
            case R.id.ssb_order://排序
                initSelectBtDefalut(ssbOrder);
                showOrderWindow();
                break;
            case R.id.ssb_filter://筛选
                initSelectBtDefalut(ssbFilter);
                showFilterWindow();
                break;
            // Tapping the collapsed search bar hides it, closes any open window with its button
            // reset to the default look, and opens the keyboard on the search field.
            case R.id.table_before_search://搜索条件
                tableBeforeSearch.setVisibility(View.GONE);
                setPopDefault();
                showKeyboard(editSearch);
                break;
            // Clearing the search keeps the search field open but drops the keyword and reloads
            // page 1.
            case R.id.search_img_deltext://取消搜索
                searchStr = null;
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                page = 1;
                queryAverageScore();
                break;
            // Cancel does the same as clearing and also brings back the collapsed search bar.
            case R.id.text_search_cancel:
                tableBeforeSearch.setVisibility(View.VISIBLE);
                searchStr = null;
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                page = 1;
                queryAverageScore();
                break;
        }
    }

    /**
     * The picker is created once. The preset happens only at creation, and only when the intent
     * supplied a month other than the default.
     */
    private void showDateDialog() {
        if (dateDialog == null) {
            dateDialog = new PreMonthPickerDialog(this);
            if (!curMonth.equals(month)) {
                dateDialog.setCurDate(month);
            }
            dateDialog.setOnDatePicListener(date -> {
                // A new month drops the chosen group, because groups are fetched per month. The
                // list reloads from page 1, and queryMsGroupList fetches the month's groups; its
                // answer sets refreshGroupPop.
                month = TimeUtil.getYearMonth(date);
                groupId = null;
                groupIdHolder = null;
                page = 1;
                queryAverageScore();
                persenter.queryMsGroupList(month);
            });
        }
        dateDialog.show();
    }

    /**
     * Built on the first tap; later taps only show or hide it.
     */
    private void showTypeWindow() {
        if (popType == null) {
            View popTypeView = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gvKind = popTypeView.findViewById(R.id.gv_kind);
            gvKind.setNumColumns(3);
            // Tapping the root area of the window closes it and gives the button back its selected
            // look.
            popTypeView.findViewById(R.id.ll_kind_root).setOnClickListener(v -> {
                popType.hide();
                ssbType.setSelect();
            });

            kindList = new ArrayList<>();
            kindList.add("全部");
            kindList.add("已评分");
            kindList.add("待评分");

            QueryByKindAdapter adapter = new QueryByKindAdapter(this, kindList);
            // Highlights the entry that matches a type fixed by initView: "2" is entry 1 and "3"
            // is entry 2.
            if ("2".equals(sleTypeId)) {
                adapter.setClickPosition(1);
            } else if ("3".equals(sleTypeId)) {
                adapter.setClickPosition(2);
            }
            adapter.setIClickPosion(position -> {
                popType.hide();
                ssbType.setSelect();

                // Entry 0 clears the type, entry 1 sends "2" and entry 2 sends "3". For example,
                // tapping 待评分 at position 2 sets sleTypeId to "3".
                if (position == 0) {
                    sleTypeId = null;
                } else if (position == 1) {
                    sleTypeId = "2";
                } else {
                    sleTypeId = "3";
                }
                page = 1;
                queryAverageScore();
            });

            gvKind.setAdapter(adapter);

            popType = new PopWinDownUtil(this, popTypeView, ssbType, headHeight);
            popType.show();
        } else {
            if (popType.isShowing()) {
                popType.hide();
            } else {
                popType.show();
            }
        }
    }

    private void showOrderWindow() {
        if (popOrder == null) {
            View popOrderView = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gvOrder = popOrderView.findViewById(R.id.gv_kind);
            popOrderView.findViewById(R.id.ll_kind_root).setOnClickListener(v -> {
                popOrder.hide();
                ssbOrder.setSelect();
            });

            ArrayList<String> data = new ArrayList<>();
            data.add("全部");
            data.add("评分最高");
            data.add("评分最低");
            data.add("绩效系数最高");
            data.add("绩效系数最低");
            data.add("产值最高");
            data.add("产值最低");
            orderAdapter = new QueryByKindAdapter(this, data);
            // A position n above 0 becomes orderId n as a string, so 产值最低 at position 6 sends sort
            // "6". Position 0 sends no sort.
            orderAdapter.setIClickPosion(clickPosition -> {
                switch (clickPosition) {
                    case 0:
                        orderId = null;
                        break;
                    case 1:
                        orderId = "1";
                        break;
                    case 2:
                        orderId = "2";
                        break;
                    case 3:
                        orderId = "3";
                        break;
                    case 4:
                        orderId = "4";
                        break;
                    case 5:
                        orderId = "5";
                        break;
                    case 6:
                        orderId = "6";
                        break;
                }

                page = 1;
                queryAverageScore();
                popOrder.hide();
                ssbOrder.setSelect();
            });
            gvOrder.setAdapter(orderAdapter);
            popOrder = new PopWinDownUtil(this, popOrderView, ssbOrder, headHeight);
            popOrder.show();

        } else {
            if (popOrder.isShowing()) {
                popOrder.hide();
            } else {
                // When no sort is applied, the highlight is moved back to 全部 before the window is
                // shown.
                if (orderAdapter != null && orderId == null) {
                    orderAdapter.setCurrentPosion(0);
                }

                popOrder.show();
            }
        }
    }

    private void showFilterWindow() {
        if (popFilter == null || refreshGroupPop) {//没有构建Pop或是切换月份则置为true，下次点击筛选弹框刷新分组数据
            refreshGroupPop = false;
            // The window holds a department grid and a group grid, and in both the first entry
            // means all. Taps only set the holder fields until the confirm button applies them.
            View popDeptView = getLayoutInflater().inflate(R.layout.pop_filter_wages, null);
            GridView gvDept = popDeptView.findViewById(R.id.gv_department);//部门列表
            GridView gvGroup = popDeptView.findViewById(R.id.gv_group);
            View llGroupRoot = popDeptView.findViewById(R.id.ll_group_root);
            TextView tvReset = popDeptView.findViewById(R.id.tv_reset);//重置
            TextView tvifGroup = popDeptView.findViewById(R.id.tv_gourp_name);//分组
            View llFilter = popDeptView.findViewById(R.id.ll_filter);//控制弹框高度
            TextView tvRight = popDeptView.findViewById(R.id.tv_right);//确定

            tvifGroup.setText("评分组");
            llGroupRoot.setOnClickListener(v -> {
                popFilter.hide();
                ssbFilter.setSelect();
            });

            deptAdapter = new QueryByKindAdapter(this, deptList);
            // Position 0 means all departments. Other positions are offset by one into deptVoList,
            // so position 3 takes deptVoList.get(2).
            deptAdapter.setIClickPosion(positon -> {
                if (positon == 0) {
                    deptIdHolder = null;
                } else {
                    deptIdHolder = deptVoList.get(positon - 1).getId();
                }
            });
            groupAdapter = new QueryByKindAdapter(this, groupList);
            // Same offset rule for groups: position 2 takes msGroupList.get(1).
            groupAdapter.setIClickPosion(positon -> {
                if (positon == 0) {
                    groupIdHolder = null;
                } else {
                    groupIdHolder = msGroupList.get(positon - 1).getId();
                }
            });
            gvDept.setAdapter(deptAdapter);
            gvGroup.setAdapter(groupAdapter);
            //控制弹框高度
            int screenHeight = DisplayUtil.getScreenHeight(this);
            // The window may use the screen height minus 146 dp and headHeight, and the grids get
            // 70 dp less, at 50 dp per row. For example, at 1 px per dp with an 800 px screen and
            // headHeight 54: popHeight 600, listHeight 530, 10 rows, minus 2 reserved gives 8, so
            // 24 or more labels trigger the fixed heights.
            int popHeight = screenHeight - DisplayUtil.dp2px(this, 146) - headHeight;
            int listHeight = popHeight - DisplayUtil.dp2px(this, 70);
            int oneRow = (listHeight / DisplayUtil.dp2px(this, 50));
            oneRow = oneRow - 2;//预留
            // Once the labels reach oneRow * 3, the list area is capped at listHeight and the root
            // at popHeight, so the window stays within the computed height.
            if ((groupList.size() + deptList.size()) >= oneRow * 3) {
                LinearLayout.LayoutParams childParams = (LinearLayout.LayoutParams) llFilter.getLayoutParams();
                childParams.height = listHeight;
                llGroupRoot.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, popHeight));
                llFilter.setLayoutParams(childParams);
            }

            popFilter = new PopWinDownUtil(this, popDeptView, ssbFilter, headHeight);
            popFilter.show();

            // Reset clears both the held and the applied ids and reloads the list from page 1
            // without a filter.
            tvReset.setOnClickListener(v -> {
                groupAdapter.setCurrentPosion(0);
                deptAdapter.setCurrentPosion(0);

                groupId = null;
                deptId = null;
                groupIdHolder = null;
                deptIdHolder = null;
                page = 1;
                queryAverageScore();
            });

            // Confirm copies the held ids into the applied ones, where null means no filter, then
            // reloads from page 1.
            tvRight.setOnClickListener(v -> {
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
                queryAverageScore();
            });
        } else {
            // On reopening, the highlights are moved back to the applied ids, with the position
            // equal to the list index + 1. The holders are then reset to the applied ids, so
            // choices left without confirming are discarded.
            if (popFilter.isShowing()) {
                popFilter.hide();
            } else {
                if (deptAdapter != null && deptId == null) {
                    deptAdapter.setCurrentPosion(0);
                } else if (deptAdapter != null) {
                    // For example, a deptId equal to deptVoList.get(2).getId() highlights position
                    // 3. If no entry matches, the highlight stays where it was.
                    for (int i = 0; i < deptVoList.size(); i++) {
                        String infoId = deptVoList.get(i).getId();
                        if (deptId.equals(infoId)) {
                            deptAdapter.setCurrentPosion(i+1);
                            break;
                        }
                    }


                }

                if (groupAdapter != null && groupId == null) {
                    groupAdapter.setCurrentPosion(0);
                } else if (groupAdapter != null) {
                    for (int i = 0; i < msGroupList.size(); i++) {
                        String infoId = msGroupList.get(i).getId();
                        if (groupId.equals(infoId)) {
                            groupAdapter.setCurrentPosion(i+1);
                            break;
                        }
                    }

                }
                deptIdHolder = deptId;
                groupIdHolder = groupId;
                popFilter.show();
            }
        }
    }

    /**
     * Leaving search mode brings the collapsed bar back only when the field is empty, and the
     * keyboard closes in either case. The given button is then marked selected, and the other two
     * are unselected with their windows hidden.
     */
    public void initSelectBtDefalut(SearchSelectButton ssb) {
        if (tableBeforeSearch.getVisibility() == View.GONE) {
            if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                tableBeforeSearch.setVisibility(View.VISIBLE);
            }
            closeKeyboard();
        }

        if (ssbType == ssb) {
            ssbType.setSelect();
        } else {
            ssbType.setUnSelect();
            if (popType != null && popType.isShowing()) {
                popType.hide();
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

        if (ssbFilter == ssb) {
            ssbFilter.setSelect();
        } else {
            ssbFilter.setUnSelect();
            if (popFilter != null && popFilter.isShowing()) {
                popFilter.hide();
            }

        }
    }

    /**
     * Hides any open window and returns its button to the default look; buttons of closed windows
     * keep their current look.
     */
    private void setPopDefault() {
        if (popType != null && popType.isShowing()) {
            popType.hide();
            ssbType.setDefalut();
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

    @Override
    public void getDeptList(List<MinDepartment> deptVo) {
        deptVoList = deptVo;
        for (int i = 0; i < deptVoList.size() + 1; i++) {
            if (i == 0) {
                deptList.add("全部");
            } else {
                deptList.add(deptVoList.get(i - 1).getText());
            }
        }
    }

    @Override
    public void getGroupList(List<MsGroupShortVo> groupList) {
        // A null answer is treated as having no groups, which leaves only 全部.
        if (groupList == null) {
            groupList = new ArrayList<>();
        }
        msGroupList = groupList;
        // The label list is cleared and refilled in place rather than replaced.
        this.groupList.clear();
        for (int i = 0; i < groupList.size() + 1; i++) {
            if (i == 0) {
                this.groupList.add("全部");
            } else {
                this.groupList.add(groupList.get(i - 1).getGroupname());
            }
        }
        // Makes the next tap on the filter button rebuild the window with these groups.
        refreshGroupPop = true;
    }

    @Override
    public void getAverageList(List<AverageScoreVo> averageList) {
        // A page-1 answer replaces the rows and stamps the header refresh time; later pages only
        // end the footer refresh and then append.
        dismissLoading();
        if (page == 1) {
            this.averageList.clear();
            ptrScore.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        } else {
            ptrScore.onFooterRefreshComplete();
        }
        // page advances only on a non-empty answer, so an empty page makes the next pull-up ask
        // for the same page again. For example, after pages 1 and 2 have loaded, page is 3.
        if (averageList.size() > 0) {
            page++;
        }
        this.averageList.addAll(averageList);
        updateListView();
    }

    @Override
    public void getNetResultCode(int resultCode, String resultMsg) {
        // A failed request also ends whichever refresh is running, then hands the code and message
        // to the base handler.
        dismissLoading();
        completeRefresh();
        getNetErrorCode(resultCode, resultMsg);
    }

    /**
     * Uses page to tell a header refresh from a footer refresh, as getAverageList does, but leaves
     * the rows unchanged.
     */
    private void completeRefresh() {
        if (page == 1) {
            ptrScore.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        } else {
            ptrScore.onFooterRefreshComplete();
        }
    }

    @Override
    public void getNetError(String netError) {
        // Ends the loading and refresh state, then shows the network error text as a warning.
        dismissLoading();
        completeRefresh();
        showWarning(netError, 1);
    }
}
