/*
 * Shows a paged work-log list grouped under date section headers, with keyword search, a
 * kind/group filter pop, a status filter pop and a separate filter screen. Every query goes
 * through queryLogList, which copies the current filter fields and page into mapLog and hands them
 * to the presenter. Results come back through getLogList, getGroupList or the error callbacks. The
 * page counter is shared state: search, filter and refresh paths reset it to 1 before querying,
 * and getLogList clears the list on page 1 and advances the page after a non-empty response.
 * onActivityResult handles results from the detail and filter screens, either reloading the list
 * or patching one row in place.
 */
package com.mivara.app.part_oa.oa_log_book.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.home.activity.BannerDetailActivity;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_salary.adapter.QueryByKindAdapter;
import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.mivara.app.part_oa.oa_log_book.activity.CreateDailyLogActivity;
import com.mivara.app.part_oa.oa_log_book.activity.GrowthLogHomeActivity;
import com.mivara.app.part_oa.oa_log_book.activity.LogGroupCreateActivity;
import com.mivara.app.part_oa.oa_log_book.adapter.LogDetailAdapter;
import com.mivara.app.part_oa.oa_log_book.entity.LogListVo;
import com.mivara.app.part_oa.oa_log_book.network.iview.ILogHomeView;
import com.mivara.app.part_oa.oa_log_book.network.persent.LogHomePresent;
import com.mivara.app.part_score.score_audit.activity.JkFilterActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.base.PinnedItem;
import com.mivara.app.yiqi.entity.MinDepartment;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LogHomeFragment extends BaseFragment<ILogHomeView, LogHomePresent> implements ILogHomeView {
    private String order = "2";//默认排序规则
    private List<MinDepartment> logGroupList = new ArrayList<>();//日志组集合
    private ArrayList<String> kindList = new ArrayList<>();//分类集合
    private ArrayList<String> groupList = new ArrayList<>();
    /**
     * Next page to request. It is reset to 1 by every new search or filter and incremented only
     * after a response with at least one entry, so an empty page is requested again on the next
     * footer pull.
     */
    private int page = 1;
    /**
     * Committed query filters. A null value means the filter is not applied, and queryLogList
     * sends each of them as it stands.
     */
    private String searchStr, empids, target, begintime, endtime, status, groupId, kindId;
    private QueryByKindAdapter stateAdapter, kindAdapter, groupAdapter;
    private PopWinDownUtil popKind, popState;
    private ArrayList<PinnedItem<LogListVo>> listItems = new ArrayList<>();
    /**
     * Section currently being filled by getLogList. It stays pointed at the last entry of
     * listItems, so a later page whose first title matches can keep appending to it.
     */
    private PinnedItem<LogListVo> item;
    private LogDetailAdapter adapter;
    /**
     * The two holder fields keep uncommitted taps in the kind pop. groupId and kindId change only
     * when that pop is confirmed or reset. empId and ranking come from the local employee record
     * in onCreate.
     */
    private String kindIdHolder, groupIdHolder, empId, ranking;
    /**
     * The row opened by the last item tap. Its status is rewritten when the detail screen returns
     * result 8.
     */
    private LogListVo logIntentVo;
    private ImageView ivIntentPoint;//记录跳转后未读的图标

    private boolean createPower;//是否需要该创建入口
    private TextView tvIntentState;
    /**
     * Decides what tapping tvCreate does: "1" opens the description page and "2" opens log group
     * creation. While it is null, the tap does nothing.
     */
    private String createIntentType;
    /**
     * One map reused for every list query. Each call overwrites all of its keys, so no filter from
     * an earlier query is left behind.
     */
    private HashMap<String, String> mapLog;
    /**
     * Formats the time label that prv shows after a header refresh completes.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");

    /**
     * The flags are passed as fragment arguments so they survive re-creation. Only createPower is
     * read back, in onCreate.
     */
    public static LogHomeFragment newInstance(boolean myLogPower, boolean createPower) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("myLogPower", myLogPower);
        bundle.putBoolean("createPower", createPower);
        LogHomeFragment fragment = new LogHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.msgActionBarBoxFilter)
    RelativeLayout rlFilter;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.ssb_kind)
    SearchSelectButton ssbKind;
    @BindView(R.id.ssb_state)
    SearchSelectButton ssbState;
    @BindView(R.id.lv)
    PinnedHeaderListView lv;
    @BindView(R.id.rl_nodate)
    View rlNodate;
    @BindView(R.id.bg_close)
    View bgClose;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.prv)
    PullToRefreshView prv;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @Override
    public int getLayout() {
        return R.layout.fragment_log_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false when the argument is absent, which keeps the empty-list create entry
        // hidden.
        createPower = getArguments().getBoolean("createPower", false);
        // empId is passed to the adapter and ranking decides the isRank extra and whether
        // setNoModleView shows anything.
        EmployeeInfo info = DbManager.getInstance().getEmployeeInfo(true);
        empId = info.getEmployeeid();
        ranking = info.getRanking();
    }

    /**
     * 初始化view和数据(如果是Activity则没有此步骤)
     */
    @Override
    protected void initData() {
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_gzrz);
        rlFilter.setVisibility(View.VISIBLE);
        // Entries 1 to 3 map to kindId "1" to "3" in the kind pop, and entry 0 clears the kind
        // filter. The order here must match that mapping.
        kindList.add("全部");
        kindList.add("我的日志");
        kindList.add("我评阅的");
        kindList.add("共享给我");
        // The group list comes back through getGroupList. Until it arrives, groupList is empty and
        // showKindPop builds nothing.
        persenter.queryLogGroupList();//获取日志组列表
        queryLogList();//请求日志列表
        ssbState.setDefalut();//初始化样式
    }

    //刷新日志列表（手动重置页码再请求日志列表）
    public void refreshLogList() {
        page = 1;
        queryLogList();
    }

    //请求日志列表（默认使用page页码）
    private void queryLogList() {
        // HashMap accepts null values, so unset filters are put as null rather than left out.
        if (mapLog == null) mapLog = new HashMap<>(); //获取日志列表参数
        mapLog.put("page", String.valueOf(page));
        mapLog.put("searchStr", searchStr);
        mapLog.put("reorder", order);
        mapLog.put("empids", empids);
        mapLog.put("begintime", begintime);
        mapLog.put("endtime", endtime);
        mapLog.put("groupids", groupId);
        mapLog.put("status", status);
        mapLog.put("types", kindId);
        showLoading();
        persenter.queryLogList(mapLog);
    }

    /**
     * 初始化控件和view事件
     */
    @Override
    public void initView() {
        initListener();
        //输入监听
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                String str = editSearch.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    searchStr = null;
                } else {
                    searchStr = str;
                }
                page = 1;
                queryLogList();
                return true;
            }
            return false;
        });
        // Pulling down restarts from page 1. getLogList will then clear listItems before adding
        // the new results.
        prv.setOnHeaderRefreshListener(view -> {
            page = 1;
            queryLogList();
            showLoading();
        });
        // Pulling up keeps the current page, which getLogList already advanced past the last
        // non-empty page.
        prv.setOnFooterRefreshListener(view -> {
            queryLogList();
            showLoading();
        });
    }

    //更新工作日志列表
    private void updateLogLv() {
        // Switches between the list and the empty placeholder depending on how many sections
        // exist.
        if (listItems.size() == 0) {
            prv.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            prv.setVisibility(View.VISIBLE);
        }
        // The adapter and click listener are created once. Later calls only hand over the rebuilt
        // list and the current keyword.
        if (adapter == null) {
            adapter = new LogDetailAdapter(listItems, getContext(), searchStr, empId);
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
                    // section indexes listItems and position indexes that section's entries.
                    logIntentVo = listItems.get(section).getList().get(position);
                    Intent intent = new Intent(getContext(), CreateDailyLogActivity.class);
                    // Every committed filter and the sort order are passed along with the log id,
                    // so the detail screen gets the same query conditions.
                    intent.putExtra("logId", logIntentVo.getId());//日志id
                    intent.putExtra("conditonStr", searchStr);//模糊查询关键词
                    intent.putExtra("conditonOrder", order);//排序方式
                    intent.putExtra("conditonEmpids", empids);//筛选条件汇报人id
                    intent.putExtra("conditonBegintime", begintime);//筛选条件开始时间
                    intent.putExtra("conditonEndtime", endtime); //筛选条件结束时间
                    intent.putExtra("conditonType", kindId); //选中的日志分类

                    intent.putExtra("conditonGroupId", groupId); //选择的所属组id
                    intent.putExtra("conditonStatus", status); //状态

                    //状态为3时才记录view，返回后可更新为已读
                    if ("3".equals(logIntentVo.getStatus())) {
                        ivIntentPoint = (ImageView) view.findViewById(R.id.iv_point);
                        tvIntentState = (TextView) view.findViewById(R.id.tv_state);
                    } else {
                        ivIntentPoint = null;
                        tvIntentState = null;
                    }

                    // Request code 6 is handled in onActivityResult with result codes 6, 7 and 8.
                    startActivityForResult(intent, 6);
                }

                @Override
                public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {

                }
            });
        } else {
            adapter.setNewList(listItems, searchStr);
        }
    }

    @Override
    public LogHomePresent oncreatPersenter() {
        return new LogHomePresent();
    }

    @OnClick({R.id.search_img_deltext, R.id.text_search_cancel, R.id.table_before_search, R.id.msgActionBarBoxFilter, R.id.ssb_kind, R.id.ssb_state, R.id.tv_create, R.id.msgActionBarBoxBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //创建入口（不同的创建点击触发方式不一样）
            case R.id.tv_create:
                Intent intent;
                // createIntentType is set by setNoModleView ("1") or by getLogList when page one
                // is empty and unfiltered ("2").
                if ("1".equals(createIntentType)) {
                    intent = new Intent(activity, BannerDetailActivity.class);
                    intent.putExtra("title", "工作日志");
                    intent.putExtra("urlPic", "/#/LogDescription");
                    startActivity(intent);
                } else if ("2".equals(createIntentType)) {
                    startActivity(new Intent(activity, LogGroupCreateActivity.class));
                }
                break;
            //选中状态
            case R.id.ssb_state:
                // Marks this button selected, hides the other pop and leaves search mode if the
                // search box is empty, before this pop is toggled.
                initSelectBtDefalut(ssbState);//初始化样式|查询框
                showStateWindow();
                break;
            //选中分类
            case R.id.ssb_kind:
                initSelectBtDefalut(ssbKind);//初始化样式|查询框
                showKindPop();
                break;
            //点击搜索
            case R.id.table_before_search:
                // Entering search closes any open filter pop and puts its button back to the
                // default style.
                setPopDefault();//设置pop默认状态
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            //取消搜索
            case R.id.text_search_cancel:
                // Cancel restores the pre-search row. Like the delete button below, it drops the
                // keyword and reloads from page 1.
                tableBeforeSearch.setVisibility(View.VISIBLE);//设置为搜索按钮
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                searchStr = null;
                closeKeyboard();
                page = 1;
                queryLogList();
                break;
            case R.id.msgActionBarBoxBack:
                activity.finish();
                break;
            //删除已输入的搜索关键字
            case R.id.search_img_deltext:
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                searchStr = null;
                closeKeyboard();
                page = 1;
                queryLogList();
                break;
            case R.id.msgActionBarBoxFilter:
                // The current order, date range, reporter ids and target are passed in, and the
                // chosen values come back under the same keys in onActivityResult with request
                // code 1.
                intent = new Intent(getContext(), JkFilterActivity.class);
                intent.putExtra("order", order);//排序方式
                intent.putExtra("title", "日志查询");
                intent.putExtra("start", begintime);
                intent.putExtra("end", endtime);
                intent.putExtra("auditId", empids);
                intent.putExtra("target", target);
                // isRank is true only when the employee ranking is "1".
                intent.putExtra("isRank", "1".equals(ranking));
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }


    //弹出分类pop
    private void showKindPop() {
        // The pop is built on the first tap after the group list has arrived, because groupList is
        // empty until getGroupList runs. Before that, this falls to the else branch with no
        // adapters and no pop, so nothing is shown.
        if (popKind == null && groupList.size() > 0) {
            View view = getLayoutInflater().inflate(R.layout.pop_filter_wages, null);
            GridView gvKind1 = (GridView) view.findViewById(R.id.gv_department);
            GridView gvKind2 = (GridView) view.findViewById(R.id.gv_group);
            View llKind2 = view.findViewById(R.id.ll_group_root);
            TextView tvReset = (TextView) view.findViewById(R.id.tv_reset);//搜索数据重置
            TextView tvGroupName = (TextView) view.findViewById(R.id.tv_gourp_name);//第二个集合名称
            TextView tvTitleOne = (TextView) view.findViewById(R.id.tv_title_one);
            View llFilter = view.findViewById(R.id.ll_filter);
            TextView tvRight = (TextView) view.findViewById(R.id.tv_right);
            tvTitleOne.setText("日志分类");
            tvGroupName.setText("日志组");
            // Tapping the outer group area closes the pop without committing the holder values.
            llKind2.setOnClickListener(v -> {
                popKind.hide();
                ssbKind.setSelect();
            });
            kindAdapter = new QueryByKindAdapter(activity, kindList);
            // Taps only set the holder values. The query uses kindId and groupId, which change
            // only when the confirm or reset button is pressed.
            kindAdapter.setIClickPosion(posion -> {
                if (posion == 0) { //全部
                    kindIdHolder = null;
                } else if (posion == 1) { //我的日志
                    kindIdHolder = "1";
                } else if (posion == 2) { //我评阅的
                    kindIdHolder = "2";
                } else if (posion == 3) { //共享给我的
                    kindIdHolder = "3";
                }
            });
            groupAdapter = new QueryByKindAdapter(activity, groupList);
            // Entry 0 of groupList is the added all entry, so position p maps to logGroupList
            // index p - 1. For example, position 2 selects the id of logGroupList.get(1).
            groupAdapter.setIClickPosion(posion -> {
                if (posion == 0) {  //全部
                    groupIdHolder = null;
                } else {
                    groupIdHolder = logGroupList.get(posion - 1).getId();//日志组id
                }
            });
            gvKind1.setAdapter(kindAdapter);
            gvKind2.setAdapter(groupAdapter);
            //防止日志组和分类超过pop高度情况，查看页面内容是否完整
            int height = DisplayUtil.getScreenHeight(activity) - DisplayUtil.dp2px(activity, 146) - headHeight;//pop内容框高度
            int llFilterHeight = height - DisplayUtil.dp2px(activity, 70);//除并排布局外其他控件，剩下分类的高度
            int maxLine = llFilterHeight / DisplayUtil.dp2px(activity, 50) - 2;//按每行约50dp估算可显示的行数
            if (groupList.size() + kindList.size() >= maxLine * 3) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llFilter.getLayoutParams();
                params.height = llFilterHeight;
                llKind2.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
                llFilter.setLayoutParams(params);
            }
            popKind = new PopWinDownUtil(activity, view, ssbKind, headHeight);
            popKind.show();
            //重置
            tvReset.setOnClickListener(v -> {
                groupAdapter.setCurrentPosion(0);
                kindAdapter.setCurrentPosion(0);
                groupIdHolder = null;
                kindIdHolder = null;
                groupId = null;
                kindId = null;
                refreshLogList();
            });
            //确定
            tvRight.setOnClickListener(v -> {
                popKind.hide();
                ssbKind.setSelect();
                if (groupIdHolder != null) {
                    groupId = groupIdHolder;
                } else {
                    groupId = null;
                }
                if (kindIdHolder != null) {
                    kindId = kindIdHolder;
                } else {
                    kindId = null;
                }
                page = 1;//重新获取页码
                queryLogList();
            });
        } else {
            // A second tap while the pop is open just hides it.
            if (popKind != null && popKind.isShowing()) {
                popKind.hide();
            } else { //重新显示pop需要显示重置
                // On reopening, taps that were never confirmed are discarded by restoring the
                // holders from the committed ids. Each grid's highlight is then moved back to
                // match.
                kindIdHolder = kindId;
                groupIdHolder = groupId;
                if (kindAdapter != null && kindId == null) { //第一个集合
                    kindAdapter.setCurrentPosion(0);
                } else if (kindAdapter != null) {
                    // kindId "n" corresponds to kindList position n, so the loop scans positions 1
                    // to 3 for the matching index.
                    for (int i = 1; i < kindList.size(); i++) {
                        if (kindId.equals(String.valueOf(i))) {
                            kindAdapter.setCurrentPosion(i);
                            break;
                        }
                    }
                }
                if (groupAdapter != null && groupId == null) {
                    groupAdapter.setCurrentPosion(0);
                } else if (groupAdapter != null) {
                    for (int i = 0; i < logGroupList.size(); i++) {
                        String id = logGroupList.get(i).getId();
                        if (groupId.equals(id)) {
                            // Offset by one because groupList has the all entry at position 0.
                            groupAdapter.setCurrentPosion(i + 1);
                            break;
                        }
                    }
                }
                if (popKind != null) popKind.show();
            }
        }
    }

    //弹出状态pop
    private void showStateWindow() {
        // Unlike the kind pop, each tap here commits immediately: it sets status, hides the pop
        // and reloads page 1.
        if (popState == null) {
            View view = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gvKind = (GridView) view.findViewById(R.id.gv_kind);
            view.findViewById(R.id.ll_kind_root).setOnClickListener(v -> {
                popState.hide();
                ssbState.setSelect();
            });
            ArrayList<String> list = new ArrayList<>();
            list.add("全部");
            list.add("待评阅");
            list.add("已评阅");
            list.add("已读");
            stateAdapter = new QueryByKindAdapter(getContext(), list);
            stateAdapter.setIClickPosion(posion -> {
                switch (posion) {
                    case 0://全部
                        status = null;
                        break;
                    case 1://待评阅
                        status = "1";
                        break;
                    case 2://已评阅
                        status = "2";
                        break;
                    case 3://已读
                        // The read entry sends status "4", the same value that onActivityResult
                        // writes into a row when the detail screen returns result 8.
                        status = "4";
                        break;
                }
                popState.hide();
                ssbState.setSelect();
                page = 1;
                queryLogList();
            });
            gvKind.setAdapter(stateAdapter);
            popState = new PopWinDownUtil(getContext(), view, ssbState, headHeight);
            popState.show();
        } else {
            if (popState.isShowing()) {
                popState.hide();
            } else {
                // Only the all state is re-highlighted on reopening. Otherwise the adapter keeps
                // its last tapped position, which is always the one matching the committed status.
                if (stateAdapter != null && status == null) {
                    stateAdapter.setCurrentPosion(0);
                }
                popState.show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The filter screen returns the new sort order and conditions, and the list is reloaded
        // through a header refresh on prv.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) { //启动筛选
            order = data.getStringExtra("order");
            target = data.getStringExtra("target");
            begintime = data.getStringExtra("start");
            endtime = data.getStringExtra("end");
            empids = data.getStringExtra("auditId");
            prv.headerRefreshing();
        } else if (requestCode == 6 && resultCode == 6) {
            // Results 6 and 7 are handled the same way: the host activity, cast to
            // GrowthLogHomeActivity, rechecks its add-log state and the list reloads.
            GrowthLogHomeActivity activity = (GrowthLogHomeActivity) getActivity();//转成成长日志的容器页面
            if (activity != null) {
                activity.checkAddLogState();//检查新建日志状态
            }
            prv.headerRefreshing();

        } else if (requestCode == 6 && resultCode == 7) {
            GrowthLogHomeActivity activity = (GrowthLogHomeActivity) getActivity();//转成成长日志的容器页面
            if (activity != null) {
                activity.checkAddLogState();//检查新建日志状态
            }
            prv.headerRefreshing();
        } else if (requestCode == 6 && resultCode == 8) {
            // Result 8 only updates the tapped row in place, without a reload. The stored entry
            // gets status "4", and the row views kept at tap time, if any, switch to the read
            // look.
            if (logIntentVo != null) { //跳转详情界面更新列表样式
                logIntentVo.setStatus("4");
            }
            if (ivIntentPoint != null) {
                ivIntentPoint.setVisibility(View.INVISIBLE);
            }
            if (tvIntentState != null) {
                tvIntentState.setText("已读");
            }
        }
    }

    //返回请求的日志集合
    @Override
    public void getLogList(List<LogListVo> logListVos) {
        dismissLoading();
        // Page 1 replaces the list. Any other page appends to it and closes the footer instead of
        // the header.
        if (page == 1) {
            prv.onHeaderRefreshComplete(formatter.format(new Date()));
            listItems.clear();
        } else {
            prv.onFooterRefreshComplete();
        }
        String lastTitle = null;
        // Seeds lastTitle with the last existing section so the first entry of an appended page
        // can join that section.
        if (listItems.size() > 0)
            lastTitle = listItems.get(listItems.size() - 1).getTitle();
        for (int i = 0; i < logListVos.size(); i++) {
            LogListVo logListVo = logListVos.get(i);
            // An entry without a checkdate gets an empty title. Consecutive entries with equal
            // titles share one section, but a title that reappears later starts a new section.
            String title = "";
            if (logListVo.getCheckdate() != null) {
                title = YqDateUtil.getDate2YearMonthWeek(logListVo.getCheckdate());
            }
            if (title.equals(lastTitle)) {
                item.getList().add(logListVo);
            } else {
                item = new PinnedItem<>();
                item.setTitle(title);
                listItems.add(item);
                item.getList().add(logListVo);
            }
            lastTitle = title;
        }
        updateLogLv();
        // Only a non-empty response moves to the next page. After page 1 returns 3 entries, page
        // becomes 2. After an empty page 1, page stays 1, which the check below relies on.
        if (logListVos.size() > 0) {
            page++;
        }

        //首页无数据且无任何筛选条件时显示新建日志组入口
        if (page == 1 && logListVos.size() == 0 && createPower && TextUtils.isEmpty(searchStr) && TextUtils.isEmpty(kindId) && TextUtils.isEmpty(empids) && TextUtils
                .isEmpty(begintime) && TextUtils.isEmpty(endtime) && TextUtils.isEmpty(groupId) && TextUtils.isEmpty(status)) {
            tvCreate.setText("现在就去新建日志组");
            tvCreate.setVisibility(View.VISIBLE);
            createIntentType = "2";
        }
    }

    //无日志组入口
    public void setNoModleView() {
        // Shown only for ranking "1". The null check skips the update when tvCreate has not been
        // bound yet.
        if ("1".equals(ranking)) {
            if (tvCreate != null) {
                tvCreate.setText("暂时还没有您的日志组");
                tvCreate.setVisibility(View.VISIBLE);
                createIntentType = "1";
            }
        }
    }

    //刷新日志组列表
    @Override
    public void getGroupList(List<MinDepartment> logGroupList) {
        // Keeps the same order as groupList minus its first entry, which the position-to-id
        // mapping in showKindPop depends on.
        this.logGroupList = logGroupList;
        groupList.clear();
        groupList.add("全部");
        for (MinDepartment logGroup : logGroupList) {
            groupList.add(logGroup.getText());
        }
    }

    @Override
    public void getNetResultCode(int code, String errorMsg) {
        getNetErrorCode(code, errorMsg);
        dismissLoading();
        finishRefresh();
    }

    @Override
    public void getNetError(String msg) {
        showWarning(msg, 1);
        dismissLoading();
        finishRefresh();
    }

    private void finishRefresh() {
        // Uses the same page test as getLogList: page 1 finishes the header refresh, and any later
        // page finishes the footer.
        if (page == 1) {
            prv.onHeaderRefreshComplete(formatter.format(new Date()));
        } else {
            prv.onFooterRefreshComplete();
        }
    }


    private void setPopDefault() {
        if (popState != null && popState.isShowing()) {
            popState.hide();
            ssbState.setDefalut();
        }
        if (popKind != null && popKind.isShowing()) {
            popKind.hide();
            ssbKind.setDefalut();
        }
    }

    //初始化选中的样式
    public void initSelectBtDefalut(SearchSelectButton ssb) {
        // tableBeforeSearch is GONE while in search mode. Search mode is left only if no keyword
        // is typed, but the keyboard is always closed.
        if (tableBeforeSearch.getVisibility() == View.GONE) {
            if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                tableBeforeSearch.setVisibility(View.VISIBLE);
            }
            closeKeyboard();
        }
        // Keeps at most one pop open: the button passed in is selected, and the other button is
        // unselected and its pop hidden.
        if (ssbKind == ssb) {
            ssbKind.setSelect();
        } else {
            ssbKind.setUnSelect();
            if (popKind != null && popKind.isShowing()) {
                popKind.hide();
            }
        }
        if (ssbState == ssb) {
            ssbState.setSelect();
        } else {
            ssbState.setUnSelect();
            if (popState != null && popState.isShowing()) {
                popState.hide();
            }
        }
    }

    public void showKeyboard(EditText et_search) {
        //InputMethodManager  输入法管理（键盘）
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_search, 0);     //开键盘
    }

    public void closeKeyboard() {
        // peekDecorView returns null if the window's decor view has not been created yet, and then
        // there is no window token to hide the keyboard from.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            //  获取输入方法管理对象
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            //  隐藏软键面板
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void initListener() {
    }


}
