/*
 * Shows a paged list of per-employee records for a period chosen by month, by ten-day "xun" period
 * or by a single day, and lets the user pick that period and open related screens. Every reload
 * goes through queryRank, which turns the checked tab and its stored selection into request
 * parameters for the presenter. The presenter answers through getLostCardList, getNetResultCode or
 * getNetError, and all three end the matching pull-to-refresh state. curPage and the shared list
 * tie these steps together: page 1 replaces the rows, later pages append to them, and a tab
 * switch, a picker choice or a returning result resets curPage to 1 first.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.LossCardMngAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.LossCardMngVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.iview.ILossCardMngView;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.persent.LossCardMngPresent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.DateDialog;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.mivara.app.yiqi.view.TimePickerDialog;
import com.mivara.app.yiqi.view.TimePickerXunDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 挂失卡管理
 */
public class LossCardMngActivity extends MBaseActivity<ILossCardMngView, LossCardMngPresent> implements ILossCardMngView {
    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @BindView(R.id.rb_xun)
    RadioButton rbXun;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rl_tab)
    RadioGroup rlTab;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ptr)
    PullToRefreshView ptr;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.iv_card_exception)
    View ivCardException;
    /**
     * Next page to request: reset to 1 before every new query, raised by one only when a response
     * has rows, and read by the callbacks to tell a first-page load from a pull-up load.
     */
    private int curPage = 1;
    private String intentDate;//传递过来的日期

    private TimePickerDialog dateDialog;//挂失卡日期选择
    private TimePickerXunDialog xunDialog;
    private DateDialog dayDialog;//挂失卡日期选择
    /**
     * dateStr starts as today and is replaced by the passed-in date or the day picker; sleMonth
     * and sleMonthXun both start at the current month but are kept apart, so the month tab and the
     * xun tab each keep their own picked month.
     */
    private String dateStr = YqDateUtil.currentTime();
    private String sleMonth = YqDateUtil.currentTimeMonth();
    private String sleMonthXun = YqDateUtil.currentTimeMonth();
    /**
     * Must be set before the first xun-mode query; getCurXun fills it from today in initView.
     */
    private String sleXun;//旬：1上旬，2中旬，3下旬
    private LossCardMngAdapter lossCardAdapter;
    /**
     * Backing list handed to the adapter: cleared on page 1 and appended on later pages, so the
     * screen shows all pages loaded so far.
     */
    private ArrayList<LossCardMngVo> list = new ArrayList<>();//挂失卡列表
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");//时间格式

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_loss_card_mng;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//修改状态栏颜色
        intentDate = getIntent().getStringExtra("intentDate");//获取传递过来的日期
        // A non-empty passed-in date opens the screen on the day tab for that date; otherwise the
        // month tab is checked and the current month is used.
        if (!TextUtils.isEmpty(intentDate)) {
            dateStr = intentDate;
            rbDay.setChecked(true);//传递过来后，默认选中按日
        } else {
            //如果不传日期过来，则默认选中按月
            rbMonth.setChecked(true);
        }
        // Runs before queryRank so that sleXun already holds a value if the xun tab is the one
        // checked.
        getCurXun();//获取当前旬
        queryRank();//获取挂失列表
    }

    /**
     * 获取挂失卡列表
     */
    private void queryRank() {
        HashMap<String, String> params = new HashMap<>();
        // Example: with the xun tab checked and a picked second period, the request carries
        // month=sleMonthXun, xun="2" and page; the day tab sends only oneday and page.
        if (rbMonth.isChecked()) {
            //如果是选中按月
            params.put("month", sleMonth);//传参月份
        } else if (rbXun.isChecked()) {
            //如果是选中按旬
            params.put("month", sleMonthXun);
            params.put("xun", sleXun);
        } else {
            //如果是选中按天
            params.put("oneday", dateStr);
        }
        params.put("page", curPage + "");
        persenter.queryLossCardMng(params);
        showLoading();
    }

    /**
     * 更新列表数据
     */
    private void updateListView() {
        // With no rows, the list and the exception entry are hidden and the empty view is shown;
        // otherwise the reverse.
        if (list.size() == 0) {
            ivCardException.setVisibility(View.GONE);
            ptr.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            ivCardException.setVisibility(View.VISIBLE);
            ptr.setVisibility(View.VISIBLE);
        }
        // The adapter is created once over the shared list; the day-tab flag is passed at creation
        // and again on every refresh, so rows follow the tab now checked.
        if (lossCardAdapter == null) {
            lossCardAdapter = new LossCardMngAdapter(this, list, rbDay.isChecked());
            listView.setAdapter(lossCardAdapter);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                Intent intent = new Intent(LossCardMngActivity.this, LossCardEmpActivity.class);
                intent.putExtra("empid", list.get(position).getEmployeeid());
                // The intent is built first, but the day tab returns before starting it, so only
                // month and xun rows open the employee screen, with sleDate set to the active
                // tab's month.
                if (rbDay.isChecked()) {
                    //按日时不跳转
                    return;
                } else if (rbXun.isChecked()) {
                    intent.putExtra("sleDate", sleMonthXun);
                } else {
                    intent.putExtra("sleDate", sleMonth);
                }
                startActivity(intent);
            });
        } else {
            lossCardAdapter.setNewData(list, rbDay.isChecked());
        }
    }

    @Override
    protected void initListener() {
        // Pull-down restarts at page 1; pull-up reuses curPage as left by the last response.
        ptr.setOnHeaderRefreshListener(view -> {
            curPage = 1;
            queryRank();
        });
        ptr.setOnFooterRefreshListener(view -> queryRank());

        // Any of the three tabs resets paging and reloads with that tab's stored selection, not a
        // fresh one.
        rlTab.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_day:
                case R.id.rb_month:
                case R.id.rb_xun:
                    curPage = 1;
                    queryRank();
                    break;
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.rl_filter, R.id.iv_card_exception})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_filter:
                if (rbMonth.isChecked()) {
                    showDateDialog();//选择月
                } else if (rbXun.isChecked()) {
                    showXunTimeDialog();//选择旬
                } else {
                    showDayDialog();//选择日
                }
                break;
            case R.id.iv_card_exception:
                //异常记录
                Intent intent = new Intent(this, CardExceptionActivity.class);
                // The month sent depends on the tab: sleMonth, sleMonthXun, or the month derived
                // from dateStr on the day tab.
                intent.putExtra("month", rbMonth.isChecked() ? sleMonth : rbXun.isChecked() ? sleMonthXun : YqDateUtil.changeDayToMonth(dateStr));
                startActivityForResult(intent, 5);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only when the request code and the result code are both 5.
        if (requestCode == 5 && resultCode == 5) {
            curPage = 1;
            queryRank();
        }
    }

    /**
     * 显示月的选择Dialog
     */
    private void showDateDialog() {
        // The picker is built once and its listener attached once, so later opens reuse the same
        // dialog and its last position.
        if (dateDialog == null) {
            dateDialog = new TimePickerDialog(this);
            dateDialog.setOnDatePicListener(date -> {
                sleMonth = TimeUtil.getYearMonth(date);
                curPage = 1;
                queryRank();
            });
        }
        dateDialog.show();
    }

    /**
     * 显示日dialog
     */
    private void showDayDialog() {
        if (dayDialog == null) {
            dayDialog = new DateDialog(this, true);
            // Only when a date came in the intent, the dialog's default date is set 300 ms later
            // through the list view's handler; the null check covers the delayed run.
            if (!TextUtils.isEmpty(intentDate)) {
                //有传入日期时，设置为默认日期
                listView.postDelayed(() -> {
                    if (dayDialog != null) {
                        dayDialog.setDefaultDate(intentDate);
                    }
                }, 300);
            }
            dayDialog.setOnDateSelectListener(date -> {
                dayDialog.dismiss();
                dateStr = date;//选中的日期
                dayDialog.dismiss();
                curPage = 1;
                queryRank();
            });
        }
        dayDialog.show();
    }

    /**
     * 显示旬的选择dialog
     */
    private void showXunTimeDialog() {
        if (xunDialog == null) {
            xunDialog = new TimePickerXunDialog(this);
            xunDialog.setOnDatePicListener((date, xun) -> {
                sleMonthXun = TimeUtil.getYearMonth(date);
                // Labels other than the first-period and middle-period ones all map to "3".
                sleXun = "上旬".equals(xun) ? "1" : "中旬".equals(xun) ? "2" : "3";
                curPage = 1;
                queryRank();
            });
        }
        xunDialog.show();
    }

    /**
     * 根据当天日期获取当前旬
     */
    private void getCurXun() {
        Calendar calendar = Calendar.getInstance();
        // Example: day 15 gives "2", day 10 gives "1", day 21 or later gives "3".
        if (calendar.get(Calendar.DAY_OF_MONTH) <= 10) {
            sleXun = "1";
        } else if (calendar.get(Calendar.DAY_OF_MONTH) >= 21) {
            sleXun = "3";
        } else {
            sleXun = "2";
        }
    }

    @Override
    protected LossCardMngPresent oncreatPersenter() {
        return new LossCardMngPresent();
    }


    @Override
    public void getLostCardList(List<LossCardMngVo> voList) {
        // On pages after the first, only the footer refresh ends; on page 1 the header refresh
        // ends with a time stamp and the old rows are dropped before the new ones are added.
        if (curPage != 1) {
            ptr.onFooterRefreshComplete();
        }
        if (curPage == 1) {
            String refreshTime = formatter.format(new Date());
            ptr.onHeaderRefreshComplete(refreshTime);
            list.clear();
        }
        // An empty page leaves curPage unchanged, so the next pull-up asks for the same page
        // again; for example, page 3 empty keeps curPage at 3.
        if (voList.size() > 0) {
            curPage = curPage + 1;
            list.addAll(voList);
        }
        updateListView();
        dismissLoading();
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        getNetErrorCode(resultCode, msg);
        // Errors leave the list as it was and only end whichever refresh curPage points to.
        if (curPage != 1) {
            ptr.onFooterRefreshComplete();
        }
        if (curPage == 1) {
            ptr.onHeaderRefreshComplete();
        }
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
        if (curPage != 1) {
            ptr.onFooterRefreshComplete();
        }
        if (curPage == 1) {
            ptr.onHeaderRefreshComplete();
        }
    }
}
