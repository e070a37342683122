/*
 * Shows one month's employee salary records as a paged list with keyword search, three filter
 * popups (department or group, check status, sort order) and a pull-to-refresh list. Every filter,
 * search or month change updates shared fields, resets page to 1 and calls requestList, which
 * packs those fields into a request map for persenter. The presenter answers through the view
 * callbacks: getSalaryList updates the adapter, the count line and the page counter, and
 * getDepartmentList fills the lists the department popup needs. A salary-table reset can start
 * from the edit dialog or from the staff chooser's result. While responses report the reset as
 * running, the screen is blocked and a Handler reloads page 1 every 3 seconds until a response
 * without the running flag arrives.
 */
package com.mivara.app.part_cz.cz_salary.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_salary.PersonalWagesDetailActivity;
import com.mivara.app.part_cz.cz_salary.adapter.MonthPayDetailAdapter;
import com.mivara.app.part_cz.cz_salary.adapter.QueryByGroupAdapter;
import com.mivara.app.part_cz.cz_salary.adapter.QueryByKindAdapter;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_cz.cz_salary.entity.GourpNameBean;
import com.mivara.app.part_cz.cz_salary.entity.MonthPayListModle;
import com.mivara.app.part_cz.cz_salary.entity.MonthPayModle;
import com.mivara.app.part_cz.cz_salary.entity.QueryConditionModle;
import com.mivara.app.part_cz.cz_salary.monthpay.MonthPayDetailActivity;
import com.mivara.app.part_cz.cz_salary.network.iview.IMonthPayView;
import com.mivara.app.part_cz.cz_salary.network.persent.MonthPayPersent;
import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingChooseActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.utils.SPUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.nicevideoplayer.LogUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.mivara.app.yiqi.view.TimePickerDialog;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/*
 * 月薪信息明细列表
 */
public class MonthPayDetailFragment extends BaseFragment<IMonthPayView, MonthPayPersent> implements IMonthPayView {


    /*空数据显示提示信息*/
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.no_img)
    ImageView noImg;
    @BindView(R.id.edit_search)
    EditText editSearch;
    // 通过 小组名称筛选
    @BindView(R.id.ssb_department)
    SearchSelectButton ssbFilter;
    // 通过 工资表类型筛选
    @BindView(R.id.ssb_kind)
    SearchSelectButton ssbKind;
    // 通过 排序 类型筛选
    @BindView(R.id.ssb_order)
    SearchSelectButton ssbOrder;
    @BindView(R.id.lv_detail)
    ListView lvDetail;
    @BindView(R.id.ptr_detail)
    PullToRefreshView ptrDetail;
    /**
     * Shown while a reset is running, together with setCanTouch, and hidden again by getSalaryList
     * once a response no longer carries the running flag.
     */
    @BindView(R.id.touch_view)
    View touchView;
    /**
     * Shows the status label, any named group and department filters, and the total count from the
     * latest response.
     */
    @BindView(R.id.tv_state_number)
    TextView tvStateNumber;
    /**
     * Placeholder row for the search box. It is hidden when the user taps in to search, and shown
     * again on cancel or when a filter button is tapped while the search text is empty.
     */
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout msgActionBarBoxBack;

    // Fragment参数key
    private static final String KEY_DATESTR = "dateStr";
    /**
     * newInstance writes these argument keys and initView reads them back, so both sides must use
     * the same constants.
     */
    private static final String KEY_DATE = "date";
    private static final String KEY_MANAGER = "salaryManager";
    //时间格式控制器
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    // 是否是薪酬负责人
    private boolean salaryManager;
    // 年月字符
    private String dateStr;
    // 8位年月字符
    private String date;
    // 当前页数
    private int page = 1;
    // 通过部门的筛选id
    private String departid = null;
    // 通过小组id
    private String sleGroupId = null;
    // 通过排序的筛选数据 null 全部
    private String sort = null;
    // 通过 类型的筛选数据 null 全部
    private String ischeck = null;
    // 通过小组名称的筛选
    private String sleDeptName = "";
    /**
     * Display names for the applied group and department filters, used only in the count text. An
     * empty string means no named filter, which includes the case where the picked entry is 全部.
     */
    private String sleGroupName = "";
    /**
     * Status label placed before the count. It starts as 全部 and is changed only by the kind popup.
     */
    private String sleStateName = "全部";

    private String searchStr;// 搜索关键字
    /**
     * Limits the un_create_salary warning to the first empty result that isHaveData sees. Later
     * empty results only swap in the no-data layout.
     */
    private boolean isFirstIn = true;


    /**
     * Created on the first month pick. The stored stop month and year are therefore applied only
     * when it is created.
     */
    private TimePickerDialog timedialog;//时间选择器
    @BindView(R.id.msgActionBarLabTitle)
    TextView msgActionBarLabTitle;// 标题表
    @BindView(R.id.msgActionBarBoxMore)
    RelativeLayout msgActionBarBoxMore;// 编辑更多
    /**
     * Built on first use and reused afterwards, so its items and listeners are set only once.
     */
    private ThreeItemDialog editDialog;//编辑对话框
    /**
     * Parsed from the stored stopDate value in showMonthTimeDialog, with one leading zero removed.
     */
    private String stopMonth;//停止时间 ：月份
    private String stopYear;//停止时间 ：年份

    /**
     * Stays null until the first non-empty result. updateAdapter creates it at that point and then
     * reuses it for replace and append.
     */
    private MonthPayDetailAdapter adapterDetail;//员工工资信息
    //部门列表
    private List<GourpNameBean> departmentList;
    //小组列表
    private List<GourpNameBean> groupList;

    /*弹出窗口*/
    private PopWinDownUtil popDepartment;
    /**
     * The three popups are built on their first tap, toggled on later taps, and released in
     * onDestroyView.
     */
    private QueryByKindAdapter kindAdapter;
    private PopWinDownUtil popKind;
    private PopWinDownUtil popOrder;
    private QueryByKindAdapter orderAdapter;

    @BindView(R.id.msgActionBarBoxFilter)
    RelativeLayout msgActionBarBoxFilter;// 时间筛选
    /**
     * Rebuilt from each non-empty result page. After a footer load it therefore holds only the
     * latest page's ids, not the whole list's.
     */
    private String targetId;// 当前列表的员工id，逗号分隔
    /**
     * Set to 1 while a reset is running and to 2 once it ends. The polling runnable sends this
     * value as the message code, so the initial 0 falls to the default branch and does nothing.
     */
    private int refresh;// 判断是否在刷新数据中
    private QueryByGroupAdapter groupAdapter;
    private QueryByGroupAdapter deptAdapter;
    /**
     * Pending grid choices that are not yet applied. The confirm button copies them into the
     * filter fields, and reopening the popup with no applied id clears them.
     */
    private GourpNameBean groupHolder;
    private GourpNameBean deptHolder;




    /**
     * 刷新用到的线程
     */
    private Runnable runnable = new Runnable() {

        // Each tick sends the current refresh code and schedules itself again 3000 ms later. It
        // keeps running until a code 2 message removes it.
        public void run() {
            Message message = new Message();
            message.what = refresh;
            handler.sendMessage(message);
            // The tick is reposted before the queued message is handled. A code 2 message
            // therefore runs after run() returns, and its removeCallbacks drops this pending tick
            // and stops the loop.
            handler.postDelayed(this, 3000);
        }

    };

    /**
     * Created with the looper of the thread that constructs the fragment. It handles the polling
     * codes sent by the runnable and by getSalaryList.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                /* 刷新数据 */
                case 1:
                    LogUtil.d("刷新");
                    // Setting page to 1 makes the reload replace the list rather than append to it
                    // while the reset is being polled.
                    page = 1;
                    requestList();
                    break;

                // 重置完成
                case 2:
                    // Code 2 ends polling. getSalaryList sends it directly when a response without
                    // the running flag arrives.
                    handler.removeCallbacks(runnable);
                    LogUtil.d("重置完成");
                    break;

                default:
                    break;
            }
        }

    };

    /**
     * Stores the title text, the month used as checkdate and the manager flag as arguments.
     * initView reads them back after the view exists.
     */
    public static MonthPayDetailFragment newInstance(String dateStr, String date, boolean manager) {
        Bundle args = new Bundle();
        args.putString(KEY_DATESTR, dateStr);
        args.putString(KEY_DATE, date);
        args.putBoolean(KEY_MANAGER, manager);
        MonthPayDetailFragment fragment = new MonthPayDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_month_pay_detail;
    }

    @Override
    public MonthPayPersent oncreatPersenter() {
        return new MonthPayPersent();
    }


    @Override
    public void initData() {
        // Clears every filter back to the defaults that getSalaryList checks when it decides
        // whether to show the edit button, so the first load starts unfiltered from page 1.
        departid = null;
        sleGroupId = null;
        sort = null;
        ischeck = null;
        sleDeptName = "";
        sleGroupName = "";
        sleStateName = "全部";
        searchStr = null;
        page = 1;

        // 请求网络数据
        requestList();
        // Fills departmentList and groupList through getDepartmentList. Until that answer arrives,
        // showDepartmentWindow returns without building its popup.
        persenter.requestDepartment();

        // Page is not reset here, because getSalaryList already advanced it past the last
        // non-empty page. For example, after a 1st page with rows, this pull asks for page 2.
        ptrDetail.setOnFooterRefreshListener(view -> {
            requestList();
        });
        // Pulling the header reloads from the first page, which replaces the list in
        // updateAdapter.
        ptrDetail.setOnHeaderRefreshListener(view -> {
            page = 1;
            requestList();
        });

        // 初始化搜索监听事件
        initEditListener();
        //搜索框提示文字
        editSearch.setHint(R.string.performance_state_search);
    }

    @Override
    public void initView() {
        /*全屏时，适配顶部title*/
        isFullScreen(rlTitle);
        // Without arguments, date and dateStr stay null and salaryManager stays false, so the edit
        // button never becomes visible.
        if (null != getArguments()) {
            Bundle bundle = getArguments();
            date = bundle.getString(KEY_DATE);
            dateStr = bundle.getString(KEY_DATESTR);
            salaryManager = bundle.getBoolean(KEY_MANAGER);
        }
        msgActionBarLabTitle.setText(dateStr);

    }


    /*初始化搜索监听事件*/
    private void initEditListener() {
        /*输入搜索关键字，监听键盘动作*/
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard search action is consumed. Returning false for other actions
            // leaves their default handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏键盘
                closeKeyboard();
                //获取搜索关键字
                String data = editSearch.getText().toString().trim();
                // Blank input is stored as null rather than an empty string, so the no-search
                // check in getSalaryList treats it as no keyword.
                if (TextUtils.isEmpty(data)) {
                    searchStr = null;
                } else {
                    searchStr = data;
                }
                // A new keyword restarts paging, so the result replaces the list instead of
                // appending to it.
                page = 1;
                //重新请求网络数据
                requestList();
                return true;
            }
            return false;
        });
        //设置搜索关键字监听事件
        editSearch.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the text only drops the stored keyword and sends no request. The next
                // load of any kind then runs without a keyword.
                if (TextUtils.isEmpty(editable.toString())) {
                    searchStr = null;
                }
            }
        });
    }

    /*请求列表数据*/
    private void requestList() {
        // The loading indicator is dismissed in getSalaryList, getNetResultCode or getNetError.
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        // A fixed value sent with every list request, next to the paging and filter fields.
        map.put("isfa", "2");
        // Page is the value advanced by getSalaryList after each non-empty result.
        map.put("page", page + "");// 页数
        map.put("checkdate", date);// 核算时间
        // Unset filters go in as null values, which HashMap accepts. The map always holds the same
        // eight keys.
        map.put("salaryid", sleGroupId);// 分组ID
        map.put("departid", departid);// 部门ID
        map.put("sort", sort);// 排序规则
        map.put("errorremark", searchStr);// 搜索条件
        map.put("ischeck", ischeck);// 是否是核查状态   0全部 1保底补助 2超出保底 3核查通过
        // With no presenter, only a log line is written and nothing is sent.
        if (null != persenter) {
            persenter.requestSalaryList(map);
        } else {
            LogUtil.d("persenter==null");
            return;
        }
    }

    /* 更新列表适配器 */
    private void updateAdapter(List<MonthPayModle> apply) {
        // Ids are rebuilt only for non-empty pages, so an empty result keeps the previous value.
        if (null != apply && apply.size() > 0)
            targetId = getSelectCheckId(apply);
        // First result path: the adapter, divider and click handler are set up only once.
        if (null == adapterDetail) {
            // An empty first result returns before the adapter is created. The next result then
            // tries the creation again.
            if (isHaveData(apply)) return;
            adapterDetail = new MonthPayDetailAdapter(getContext(), apply);
            lvDetail.setDividerHeight(0);
            lvDetail.setAdapter(adapterDetail);
            lvDetail.setOnItemClickListener((adapterView, view, i, l) -> {
                //个人工资详情
                Intent intent = new Intent(getContext(), PersonalWagesDetailActivity.class);
                // Reads the row from the adapter's current list, so rows from appended pages open
                // the matching employee.
                intent.putExtra("salaryempid", adapterDetail.getmList().get(i).getEmpid());
                intent.putExtra("date", date);
                intent.putExtra("isCheck", true);
                getContext().startActivity(intent);
            });
        } else {
            // Page has not been incremented yet at this point, so 1 means this result replaces the
            // list.
            if (page == 1) {
                if (isHaveData(apply)) return;
                adapterDetail.setNewData(apply);
                lvDetail.setSelection(0);
            } else {
                // Appends the new page to the adapter's list and hands that list back to the
                // adapter.
                List<MonthPayModle> mList = adapterDetail.getmList();
                mList.addAll(apply);
                // The empty check is made on the combined list, so an empty later page keeps the
                // existing rows visible.
                if (isHaveData(mList)) return;
                adapterDetail.setNewData(mList);
            }
        }
        // Passes the current keyword to the adapter on every path that did not return early.
        adapterDetail.setSearchStr(searchStr);

    }

    /*拼接列表中的员工id*/
    private String getSelectCheckId(List<MonthPayModle> apply) {
        // Builds a comma-separated id string. For example, ids 5 and 7 give ",5,7", which is then
        // cut down to "5,7".
        StringBuilder list = new StringBuilder();
        for (MonthPayModle select : apply) {
            list.append(",");
            list.append(select.getEmpid());
        }

        // Drops the leading comma. A builder holding one character or less yields an empty string.
        return list.length() > 1 ? list.substring(1, list.length()) : "";
    }

    /*list.size()==0,显示无数据*/
    private boolean isHaveData(List<MonthPayModle> list) {
        // Returns true when the list is null or empty, after switching to the no-data layout;
        // callers return early on true.
        if (null == list || list.size() == 0) {
            ptrDetail.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
            if (isFirstIn) {
                showWarning(getContext().getString(R.string.un_create_salary), 1);
                isFirstIn = false;
            }
            return true;
        } else {
            ptrDetail.setVisibility(View.VISIBLE);
            rlNodate.setVisibility(View.GONE);
        }
        return false;
    }

    //绑定点击事件
    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarBoxFilter, R.id.search_img_deltext, R.id.text_search_cancel, R.id.ssb_department,
            R.id.table_before_search, R.id.edit_search, R.id.msgActionBarBoxMore, R.id.ssb_kind, R.id.ssb_order, R.id.touch_view})
    public void onViewClicked(View view) {
        // Handles every bound click. Filter buttons first reset all button states, and search
        // actions restart paging from page 1.
        switch (view.getId()) {
            //返回
            case R.id.msgActionBarBoxBack:
                getActivity().finish();
                break;
            //选择月份
            case R.id.msgActionBarBoxFilter:
                showMonthTimeDialog();
                break;
            //清除搜索内容
            case R.id.search_img_deltext:
                // Clearing the text also fires afterTextChanged, which sets searchStr to null as
                // well.
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = null;
                page = 1;
                requestList();
                break;
            //搜索框
            case R.id.table_before_search:
                // Hides the placeholder to reveal the search field, then closes any open popup and
                // shows the keyboard.
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard();
                break;
            //取消按钮
            case R.id.text_search_cancel:
                // Cancel restores the placeholder and reloads page 1 without a keyword.
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = null;
                page = 1;
                requestList();
                break;
            //重置工资表
            case R.id.msgActionBarBoxMore:
                showEditDialog();
                break;
            case R.id.edit_search:
                //输入文字监听事件
                setPopDefault();
                break;
            case R.id.ssb_department:
                /*部门列表*/
                initSelectBtDefalut(ssbFilter);
                showDepartmentWindow();
                break;
            case R.id.ssb_kind:
                /*保底人员类型*/
                initSelectBtDefalut(ssbKind);
                showKindWindow();
                break;
            case R.id.ssb_order:
                /*保底人员排序方式*/
                initSelectBtDefalut(ssbOrder);
                showOrderWindow();
                break;
        }
    }

    /*
     *  编辑更多
     */
    private void showEditDialog() {
        if (null == editDialog) {
            editDialog = new ThreeItemDialog(getActivity());
            editDialog.setItemTitle("重置工资表", "调整工资表人员");
            // The second item is drawn in the theme color.
            editDialog.setSeconedText("调整工资表人员", getActivity().getResources().getColor(R.color.themcolor));
            editDialog.setEditListener(new ThreeItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    // The first item asks for confirmation before a reset is requested.
                    showWarningDialog();
                    editDialog.dismiss();
                }

                @Override
                public void onSeconedClick() {
                    editDialog.dismiss();
                    // 调整工资表人员
                    Intent intent = new Intent(getActivity(),
                            HelperApplySettingChooseActivity.class);
                    intent.putExtra("title", "调整工资表人员");
                    // The chooser's result comes back to onActivityResult under request code 0,
                    // where result code 8 triggers a reset for the same month.
                    intent.putExtra("model", 12);
                    intent.putExtra("isall", 0);
                    intent.putExtra("single", 0);
                    intent.putExtra("checkMonth", date);
                    intent.putExtra("conference", 1);
                    startActivityForResult(intent, 0);
                }

                @Override
                public void onThirdClick() {
                    editDialog.dismiss();
                }
            });
        }
        editDialog.show();
    }

    /*
     *  提示对话框
     */
    private void showWarningDialog() {
        // Built on each call. Confirming sends a reset for the month currently shown.
        AlertDialog dialog = new AlertDialog(getContext());
        dialog.setTitle("提示");
        dialog.setMessage(getResources().getString(R.string.wages_reset));
        dialog.setTextGravity(Gravity.LEFT);
        dialog.setPositiveButton("确定", true, v -> {
            dialog.dismiss();
            // 重置工资表
            HashMap<String, String> map = new HashMap<>();
            map.put("checkdate", date);
            persenter.resetSalary(map);
        });
        dialog.setNegativeButton("取消", true, v -> dialog.dismiss());
    }

    /*时间选择的对话框*/
    private void showMonthTimeDialog() {
        // 获取控制年月更新的时间
        String stopDate = new SPUtil(getContext(), "stopDate").getString("stopDate", null);
        // Expects year and month joined by "-". Any other shape leaves the stop fields as they
        // were, which is null before the first successful parse.
        String time[] = stopDate == null ? new String[0] : stopDate.split("-");
        if (time.length == 2) {
            stopMonth = time[1];
            stopYear = time[0];
            // Strips one leading zero only: "07" becomes "7", while "10" keeps its zero because
            // indexOf returns 1.
            if (stopMonth.indexOf("0") == 0) {
                stopMonth = stopMonth.substring(1);
            }
        }
        // Without a stored stop date, the month picker never opens.
        if (stopMonth == null || stopYear == null) {
            return;
        }
        if (timedialog == null) {
            timedialog = new TimePickerDialog(getContext());
            timedialog.updateStopMonth(Integer.parseInt(stopMonth));
            timedialog.updateStopYear(Integer.parseInt(stopYear));
            // A picked month updates the title, replaces date (which is sent as checkdate) and
            // reloads from page 1 with the current filters.
            timedialog.setOnDatePicListener(sledate -> {
                msgActionBarLabTitle.setText(TimeUtil.getMERGE_YM_8(sledate));
                page = 1;
                date = TimeUtil.getYearMonth(sledate);
                // 重新请求数据
                requestList();
            });
        }
        timedialog.show();
    }

    /*保底人员排序方式*/
    private void showOrderWindow() {
        if (null == popOrder) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.pop_window_kind, null);

            GridView gvKind = view.findViewById(R.id.gv_kind);
            // Tapping the popup's backdrop closes it and keeps the order button in its selected
            // state.
            view.findViewById(R.id.ll_kind_root).setOnClickListener(v -> {
                popOrder.hide();
                ssbOrder.setSelect();
            });
            ArrayList<String> data = new ArrayList<>();

            data.add("全部");
            data.add("工资最高");
            data.add("工资最低");
            data.add("产值最高");
            data.add("产值最低");
            data.add("超保底最多");
            data.add("超保底最少");
            data.add("保底补贴最高");
            data.add("保底补贴最低");

            orderAdapter = new QueryByKindAdapter(getContext(), data);
            // Grid position n maps to sort code "n". Position 0 (全部) maps to null, which sends no
            // sort.
            orderAdapter.setIClickPosion(position -> {
                switch (position) {
                    case 0:
                        //全部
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
                    case 5:
                        sort = "5";
                        break;
                    case 6:
                        sort = "6";
                        break;
                    case 7:
                        sort = "7";
                        break;
                    case 8:
                        sort = "8";
                        break;
                }
                page = 1;
                requestList();
                popOrder.hide();
                ssbOrder.setSelect();
            });
            gvKind.setAdapter(orderAdapter);
            popOrder = new PopWinDownUtil(getContext(), view, ssbOrder, headHeight);
            popOrder.show();

        } else if (popOrder.isShowing()) {
            popOrder.hide();
        } else {
            // When no sort is applied, the first item is highlighted again before the popup is
            // shown.
            if (null != orderAdapter && sort == null) {
                orderAdapter.setCurrentPosion(0);
            }
            popOrder.show();
        }
    }

    /*保底人员类型选择*/
    private void showKindWindow() {
        if (null == popKind) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gvKind = view.findViewById(R.id.gv_kind);
            view.findViewById(R.id.ll_kind_root).setOnClickListener(v -> {
                popKind.hide();
                ssbKind.setSelect();
            });
            ArrayList<String> data = new ArrayList<>();

            data.add("全部");
            data.add("保底补助人员");
            data.add("超出保底人员");
            data.add("核查通过人员");

            kindAdapter = new QueryByKindAdapter(getContext(), data);
            kindAdapter.setIClickPosion(new QueryByKindAdapter.IItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Position 0 stores "0" rather than null. After 全部 is picked, the no-filter
                    // condition in getSalaryList therefore no longer holds.
                    switch (position) {
                        case 0:
                            //全部
                            ischeck = "0";
                            sleStateName = "全部";
                            break;
                        case 1:
                            //保底补助
                            ischeck = "1";
                            sleStateName = "保底补助";
                            break;
                        case 2:
                            //超出保底
                            ischeck = "2";
                            sleStateName = "超出保底";
                            break;
                        case 3:
                            //核查通过
                            ischeck = "3";
                            sleStateName = "核查通过";
                            break;
                    }
                    page = 1;
                    requestList();
                    popKind.hide();
                    ssbKind.setSelect();
                }
            });
            gvKind.setAdapter(kindAdapter);
            popKind = new PopWinDownUtil(getContext(), view, ssbKind, headHeight);
            popKind.show();

        } else if (popKind.isShowing()) {
            popKind.hide();
        } else {
            // The highlight is reset only while ischeck is still null, that is, before any kind
            // has been picked.
            if (null != kindAdapter && ischeck == null) {
                kindAdapter.setCurrentPosion(0);
            }
            popKind.show();
        }
    }

    /*部门小组选择*/
    private void showDepartmentWindow() {
        if (null == popDepartment) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.pop_filter_wages, null);
            GridView gvDepartment = view.findViewById(R.id.gv_department);
            View llFilter = view.findViewById(R.id.ll_filter);
            GridView gvGroup = view.findViewById(R.id.gv_group);
            TextView tvReset = view.findViewById(R.id.tv_reset);
            TextView tvRight = view.findViewById(R.id.tv_right);
            View llGroupRoot = view.findViewById(R.id.ll_group_root);
            // Until getDepartmentList has run, this returns with popDepartment still null, so a
            // later tap builds the popup again.
            if (null == departmentList) {
                return;
            }
            deptAdapter = new QueryByGroupAdapter(getContext(), departmentList);
            deptAdapter.setIClickPosion(position -> deptHolder = departmentList.get(position));
            gvDepartment.setAdapter(deptAdapter);

            // A missing group list also returns before the popup exists. The department adapter
            // built above is rebuilt on the next tap.
            if (null == groupList) {
                return;
            }
            groupAdapter = new QueryByGroupAdapter(getContext(), groupList);
            groupAdapter.setIClickPosion(position -> groupHolder = groupList.get(position));
            gvGroup.setAdapter(groupAdapter);
            // Caps the filter area on long lists. With 1 dp = 3 px and a 2340 px screen: 2340 -
            // 348 = 1992, 1992 - 270 = 1722, and 1722 / 144 gives 11, minus 2 is 9. So 27 or more
            // entries trigger the cap.
            int screenHeight = DisplayUtil.getScreenHeight(getContext()) - DisplayUtil.dp2px(getContext(), 116);
            int maxHeight = screenHeight - DisplayUtil.dp2px(getContext(), 90);
            int maxCount = maxHeight / DisplayUtil.dp2px(getContext(), 48) - 2;
            int count = departmentList.size() + groupList.size();
            if (count >= maxCount * 3) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llFilter.getLayoutParams();
                layoutParams.height = maxHeight;
                llGroupRoot.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, screenHeight));
                llFilter.setLayoutParams(layoutParams);
            }
            popDepartment = new PopWinDownUtil(getContext(), view, ssbFilter, headHeight);
            popDepartment.show();
            // Reset clears the selection, the held and the applied choices and reloads the list
            // from page 1 without a filter.
            tvReset.setOnClickListener(v -> {
                groupAdapter.setCurrentPosion(0);
                deptAdapter.setCurrentPosion(0);
                sleGroupId = null;
                departid = null;
                groupHolder = null;
                deptHolder = null;
                sleGroupName = "";
                sleDeptName = "";
                page = 1;
                requestList();
            });

            // Confirm closes the popup, applies the pending choices and reloads from page 1.
            tvRight.setOnClickListener(v -> {
                popDepartment.hide();
                ssbFilter.setSelect();
                page = 1;
                // Without a pending group, the applied group id is kept and only its display name
                // is cleared.
                if (null != groupHolder) {
                    sleGroupId = groupHolder.getId();
                    // An entry named 全部 still sets its id, but its name is left out of the count
                    // text.
                    sleGroupName = groupHolder.getSalaryname().equals("全部") ? "" : groupHolder.getSalaryname();
                } else {
                    sleGroupName = "";
                }
                if (null != deptHolder) {
                    departid = deptHolder.getId();
                    sleDeptName = deptHolder.getSalaryname().equals("全部") ? "" : deptHolder.getSalaryname();
                } else {
                    sleDeptName = "";
                }

                requestList();
            });

            llGroupRoot.setOnClickListener(v -> {
                popDepartment.hide();
                ssbFilter.setSelect();
            });


        } else if (popDepartment.isShowing()) {
            popDepartment.hide();
        } else {
            // When no department is applied, a pending but unconfirmed pick is dropped and the
            // highlight returns to the first entry.
            if (null != deptAdapter && departid == null) {
                deptAdapter.setCurrentPosion(0);
                deptHolder = null;
            }
            if (null != groupAdapter && sleGroupId == null) {
                groupAdapter.setCurrentPosion(0);
                groupHolder = null;
            }
            popDepartment.show();
        }
    }

    /*重置搜索按钮  收起软键盘 */
    public void initSelectBtDefalut(SearchSelectButton ssbt) {
        // Restores the placeholder row only if the search field is empty, then closes the
        // keyboard.
        if (tableBeforeSearch.getVisibility() == View.GONE) {
            if (TextUtils.isEmpty(editSearch.getText().toString().trim()))
                tableBeforeSearch.setVisibility(View.VISIBLE);
            closeKeyboard();
        }
        // Each of the three buttons is selected if it is the tapped one. Otherwise it is
        // unselected and its open popup is closed.
        if (ssbFilter == ssbt) {
            ssbFilter.setSelect();
        } else {
            ssbFilter.setUnSelect();
            if (null != popDepartment && popDepartment.isShowing()) {
                popDepartment.hide();
            }
        }
        if (ssbKind == ssbt) {
            ssbKind.setSelect();
        } else {
            ssbKind.setUnSelect();
            if (null != popKind && popKind.isShowing()) {
                popKind.hide();
            }
        }
        if (ssbOrder == ssbt) {
            ssbOrder.setSelect();
        } else {
            ssbOrder.setUnSelect();
            if (null != popOrder && popOrder.isShowing())
                popOrder.hide();
        }
    }

    /*隐藏软键盘*/
    private void closeKeyboard() {
        // Without a decor view, the keyboard is left as it is.
        View v = getActivity().getWindow().peekDecorView();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /*弹出软键盘*/
    private void showKeyboard() {
        setPopDefault();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editSearch, 0);
    }

    /*popupWindow恢复点击前状态*/
    private void setPopDefault() {
        // Closes any open popup and returns its button to its default look, not just the
        // unselected state.
        if (null != popKind && popKind.isShowing()) {
            popKind.hide();
            ssbKind.setDefalut();
        }
        if (null != popDepartment && popDepartment.isShowing()) {
            popDepartment.hide();
            ssbFilter.setDefalut();
        }
        if (null != popOrder && popOrder.isShowing()) {
            popOrder.hide();
            ssbOrder.setDefalut();
        }
    }

    @Override
    public void getSalaryList(MonthPayListModle modle) {
        // The cast requires the hosting activity to be MonthPayDetailActivity, whose setEnable is
        // toggled with the reset state.
        MonthPayDetailActivity activity = (MonthPayDetailActivity) getActivity();
        // The reset flag chooses the branch: "resetSalary" means a reset is running,
        // "resetSalarySucess" means it finished, and any other value is a normal list.
        if ("resetSalary".equals(modle.getResetSalaryFlag())) {
            showLoadingText(modle.getResetSalary());
            setCanTouch();
            activity.setEnable(false);
            msgActionBarBoxMore.setEnabled(false);
            touchView.setVisibility(View.VISIBLE);
            // Code 1 makes each polling tick reload page 1 until a response without the running
            // flag ends the loop.
            refresh = 1;
            // 开始定时刷新数据
            toRefresh();
        } else if ("resetSalarySucess".equals(modle.getResetSalaryFlag())) {
            activity.setEnable(true);
            msgActionBarBoxMore.setEnabled(true);
            touchView.setVisibility(View.GONE);
            refresh = 2;
            showWarning(modle.getResetSalary(), 3);
            // Sends code 2 so the polling runnable is removed and no further reloads are
            // scheduled.
            handler.sendEmptyMessage(2);
            dismissLoading();
        } else {
            activity.setEnable(true);
            msgActionBarBoxMore.setEnabled(true);
            touchView.setVisibility(View.GONE);
            refresh = 2;
            dismissLoading();
            // 结束刷新数据
            handler.sendEmptyMessage(2);

        }

        // The edit button appears only on an unfiltered first page for a salary manager. This code
        // only ever makes it visible and never hides it again.
        if (page == 1 && sleGroupId == null && departid == null && sort == null && ischeck == null && searchStr == null && salaryManager) {
            msgActionBarBoxMore.setVisibility(View.VISIBLE);
        }
        // Stops whichever pull indicator matches the page that was requested.
        if (page != 1) {
            ptrDetail.onFooterRefreshComplete();
        }
        if (page == 1) {
            ptrDetail.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        }
        List<MonthPayModle> list = modle.getList();
        // For example, status 全部, group A and 12 people give "全部 A  12人", where the empty
        // department name leaves a double space.
        if (sleGroupName.equals("") && sleDeptName.equals("")) {
            tvStateNumber.setText(sleStateName+" "+modle.getCount()+"人");
        } else {
            tvStateNumber.setText(sleStateName+" "+sleGroupName + " " + sleDeptName + " " + modle.getCount()+"人");
        }
        // The adapter is updated before page is advanced, so updateAdapter still sees the page
        // that was requested.
        updateAdapter(list);
        // An empty page leaves page unchanged, so another footer pull asks for the same page
        // again.
        if (list.size() > 0) {
            page++;
        }
    }

    /**
     * 开始定时刷新数据，每3秒一次
     */
    private void toRefresh() {
        // Removing first keeps a single polling loop even when several running responses arrive;
        // the first tick comes 3000 ms later.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 3000);
        }
    }


    @Override
    public void getDepartmentList(QueryConditionModle modle) {
        // These lists feed the department popup the next time it is built.
        departmentList = modle.getDeplist();
        groupList = modle.getGrouplist();
    }


    @Override
    public void resetSuccess(String data) {
        // Leaves the reload after a reset to the hosting activity.
        MonthPayDetailActivity activity = (MonthPayDetailActivity) getActivity();
        activity.refreshData();
    }


    @Override
    public void getNetResultCode(int errorCode, String errorMsg) {
        // The error code is handed to the base class before the loading and pull indicators are
        // cleared.
        getNetErrorCode(errorCode, errorMsg);
        dismissLoading();
        if (page != 1) {
            ptrDetail.onFooterRefreshComplete();
        }
        if (page == 1) {
            ptrDetail.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        }
    }

    @Override
    public void getNetError(String method) {
        // Clears the loading and pull indicators without changing page or the list.
        dismissLoading();
        if (page != 1) {
            ptrDetail.onFooterRefreshComplete();
        }
        if (page == 1) {
            ptrDetail.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each popup is released only if it was ever built.
        if (null != popDepartment)
            popDepartment.destoryView();
        if (null != popKind)
            popKind.destoryView();
        if (null != popOrder)
            popOrder.destoryView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens after the base class inflates the layout. The bound views stay null
        // until this runs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops polling and drops the handler. toRefresh checks for null and skips scheduling
        // after this.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 8 from request code 0 (the staff chooser) requests a reset of the current
        // month's salary table.
        if (8 == resultCode) {
            if (0 == requestCode) {
                HashMap<String, String> map = new HashMap<>();
                map.put("checkdate", date);
                persenter.resetSalary(map);
            }
        }
    }

}
