/*
 * Shows an attendance ranking list by single day, by ten-day period of a month, or by month, with
 * optional group, department and employee filters. initView reads the ranking type and any preset
 * month and period from the Intent. queryRank then builds the request from whichever tab is
 * checked and calls the presenter. Replies arrive in getKqRankList, getNetResultCode or
 * getNetError. The list keeps rows across pages, and every refresh, tab change, date pick or
 * filter change resets curPage to 1 so the next reply replaces the list instead of adding to it.
 */
package com.mivara.app.part_oa.oa_attendance.rank.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.entity.KqRankVo;
import com.mivara.app.part_oa.oa_attendance.rank.adapter.KqRankAdapter;
import com.mivara.app.part_oa.oa_attendance.rank.net.iview.IKqRankView;
import com.mivara.app.part_oa.oa_attendance.rank.net.persent.KqRankPersent;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.MonthCalendar;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.mivara.app.yiqi.view.TimePickerDialog;
import com.mivara.app.yiqi.view.TimePickerXunDialog;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 排行榜
 */
public class KqRankHomeActivity extends MBaseActivity<IKqRankView, KqRankPersent> implements IKqRankView {
    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rb_xun)
    RadioButton rbXun;
    @BindView(R.id.rl_tab)
    RadioGroup rlTab;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ptr)
    PullToRefreshView ptr;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.tv_rank_title)
    TextView tvRankTitle;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    /**
     * Ranking type from the Intent; queryRank sends a request only for "1" and "2", while the
     * title switch in getKqRankList also handles "0".
     */
    private String rankType;
    /**
     * Day used by the day tab, starting at YqDateUtil.currentTime().
     */
    private String dateStr = YqDateUtil.currentTime();
    private MyDialog dayDialog;
    private KqRankAdapter adapter;
    private List<KqRankVo> list = new ArrayList<>();
    private TimePickerDialog dateDialog;
    /**
     * Month for the month tab, kept apart from sleMonthXun so each tab remembers its own choice.
     */
    private String sleMonth = YqDateUtil.currentTimeMonth();
    private String sleMonthXun = YqDateUtil.currentTimeMonth();
    private TimePickerXunDialog xunDialog;
    /**
     * Ten-day period code within sleMonthXun, "1" to "3"; set by getCurXun, the Intent or the
     * period picker.
     */
    private String sleXun;
    /**
     * Next page to request; getKqRankList advances it only after a page that returned rows.
     */
    private int curPage = 1;//起始页

    /**
     * Filters returned by RankConditionActivity; they are assigned only in onActivityResult and
     * are sent in every query as they stand.
     */
    private String kqGroups;
    private String depts;
    private String shareId;
    private String shareName;
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * Month and period from a caller that wants the ten-day tab preselected; if both are empty,
     * the screen starts from the current period.
     */
    private String intentMonth;
    private String intentXun;

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        rankType = getIntent().getStringExtra("rankType");
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The month tab is the default; the branch below may switch to the ten-day tab.
        rbMonth.setChecked(true);
        Intent intent = getIntent();
        intentMonth = intent.getStringExtra("intentMonth");
        intentXun = intent.getStringExtra("intentXun");
        // Without a preset, only sleXun is computed; both month fields keep their current-month
        // defaults.
        if (TextUtils.isEmpty(intentMonth) && TextUtils.isEmpty(intentXun)) {//当前旬
            getCurXun();
        } else {//跳转
            // A preset month feeds both the month tab and the ten-day tab.
            sleMonthXun = sleMonth = intentMonth;
            sleXun = intentXun;
            rbXun.setChecked(true);
        }
        queryRank();
    }


    private void updateListView() {
        // An empty list hides the pull-to-refresh view and shows the no-data layout instead.
        if (list.size() == 0) {
            ptr.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            ptr.setVisibility(View.VISIBLE);
        }
        // The adapter is built once; later calls pass only the new rows and the tab code: "1" for
        // day, "2" for ten-day, "3" for month.
        if (adapter == null) {
            adapter = new KqRankAdapter(this, list, rankType, rbDay.isChecked() ? "1" : rbXun.isChecked() ? "2" : "3");
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                Intent intent = new Intent(this, RankPersonalDetailActivity.class);
                intent.putExtra("rankType", rankType);
                intent.putExtra("empid", list.get(position).getEmployeeid());
                // Rows on the day tab open nothing, and the intent built above is dropped.
                if (rbDay.isChecked()) {
                    return;
                } else if (rbXun.isChecked()) {
                    // The detail screen receives tab 2 with the period's month and code, or tab 3
                    // with the month alone.
                    intent.putExtra("sleTab", 2);
                    intent.putExtra("sleDate", sleMonthXun);
                    intent.putExtra("sleXun", sleXun);
                } else {
                    intent.putExtra("sleTab", 3);
                    intent.putExtra("sleDate", sleMonth);
                }
                startActivity(intent);
            });
        } else {
            adapter.setNewData(list, rbDay.isChecked() ? "1" : rbXun.isChecked() ? "2" : "3");
        }
    }

    private void queryRank() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Only the checked tab's date fields go into the request; for example, the ten-day tab on
        // the 15th sends xun "2" with sleMonthXun.
        if (rbDay.isChecked()) {
            hashMap.put("oneday", dateStr);
        } else if (rbXun.isChecked()) {
            hashMap.put("xun", sleXun);
            hashMap.put("month", sleMonthXun);
        } else {
            hashMap.put("month", sleMonth);
        }
        // Filter entries are null when no filter has been chosen.
        hashMap.put("page", "" + curPage);
        hashMap.put("groupid", kqGroups);
        hashMap.put("depart", depts);
        hashMap.put("empids", shareId);
        showLoading();
        switch (rankType) {
            case "1"://早到榜
                persenter.queryRankEarly(hashMap);
                break;
            case "2"://迟到榜
                persenter.queryRankLate(hashMap);
                break;
        }
    }

    @Override
    protected void initListener() {
        // Pull-down restarts from page 1, while pull-up reuses curPage, which already points past
        // the last page that returned rows.
        ptr.setOnHeaderRefreshListener(view -> {
            curPage = 1;
            queryRank();
        });
        ptr.setOnFooterRefreshListener(view -> {
            queryRank();
        });
        // Any tab change restarts paging and runs the query again.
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

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_early_home;
    }

    @Override
    protected KqRankPersent oncreatPersenter() {
        return new KqRankPersent();
    }

    @OnClick({R.id.rl_back, R.id.rl_filter, R.id.rl_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back://返回
                finish();
                break;
            case R.id.rl_filter://选择日期
                // The picker follows the checked tab: a month picker, a ten-day picker, or a
                // calendar for a single day.
                if (rbMonth.isChecked()) {
                    showDateDialog();
                } else if (rbXun.isChecked()) {
                    showXunTimeDialog();
                } else {
                    showDayDialog();
                }
                break;
            case R.id.rl_more://更多
                Intent intent = new Intent(this, RankConditionActivity.class);
                intent.putExtra("groups", kqGroups);
                intent.putExtra("depts", depts);
                intent.putExtra("shareId", shareId);
                intent.putExtra("shareName", shareName);
                // Request code 5 is matched in onActivityResult, which also requires result code 5
                // before it reads the filters.
                startActivityForResult(intent, 5);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result leaves the filters and the list unchanged.
        if (requestCode == 5 && resultCode == 5) {
            kqGroups = data.getStringExtra("groups");
            depts = data.getStringExtra("depts");
            shareId = data.getStringExtra("shareId");
            shareName = data.getStringExtra("shareName");
            curPage = 1;
            queryRank();
        }
    }

    private void showDateDialog() {
        // The picker is created once, so setCurDate sees only the month chosen at that moment;
        // later picks update sleMonth through the listener.
        if (dateDialog == null) {
            dateDialog = new TimePickerDialog(this);
            dateDialog.setCurDate(sleMonth);
            dateDialog.setOnDatePicListener(date -> {
                sleMonth = TimeUtil.getYearMonth(date);
                curPage = 1;
                queryRank();
            });
        }
        dateDialog.show();
    }

    private void showDayDialog() {
        if (dayDialog == null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.schedule_date_dialog, null);
            MonthCalendar monthCalendar = view.findViewById(R.id.monthcalendar);
            TextView tvDate = view.findViewById(R.id.tv_date);
            LinearLayout change_time = view.findViewById(R.id.change_time);
            TextView dialog_cancel = view.findViewById(R.id.dialog_cancel);
            TextView dialog_complete = view.findViewById(R.id.dialog_complete);
            dayDialog = new MyDialog(this, R.style.MyDialog, view);
            change_time.setVisibility(View.GONE);
            // tvDate mirrors the calendar's selected day in yyyy-MM-dd form and is the value read
            // on confirm and on show.
            monthCalendar.setOnMonthCalendarChangedListener(dateTime -> tvDate.setText(dateTime.toLocalDate().toString("yyyy-MM-dd")));
            dialog_cancel.setOnClickListener(v -> dayDialog.dismiss());
            dialog_complete.setOnClickListener(v -> {
                // A day after today is rejected with a toast, and the dialog stays open.
                if (YqDateUtil.isDateOneBigger(tvDate.getText().toString(), YqDateUtil.currentTime())) {
                    //选择日期不能大于当前天
                    showToast(R.string.txt_xzridydqrr);
                } else {
                    dateStr = TimeUtil.getYearMonthDay(YqDateUtil.getDateFromDateFormat(tvDate.getText().toString()));
                    dayDialog.dismiss();
                    curPage = 1;
                    queryRank();
                }
            });
            // Each time the dialog shows, the calendar moves to the date in tvDate, so it reopens
            // on the last selection.
            dayDialog.setOnShowListener(dialogInterface -> monthCalendar.setDate(YqDateUtil.appToWithTime(YqDateUtil.changeDateFormat(tvDate.getText().toString()))));
            dayDialog.show();
        } else {
            dayDialog.show();
        }
    }

    private void showXunTimeDialog() {
        if (xunDialog == null) {
            // Created once; any period code other than "1" or "2" is shown as the last period of
            // the month.
            xunDialog = new TimePickerXunDialog(this, sleMonthXun, "1".equals(sleXun) ? "上旬" : "2".equals(sleXun) ? "中旬" : "下旬");
            xunDialog.setOnDatePicListener((date, xun) -> {
                sleMonthXun = TimeUtil.getYearMonth(date);
                // Converts the chosen label back to the code used in requests; any label other
                // than the first two becomes "3".
                sleXun = "上旬".equals(xun) ? "1" : "中旬".equals(xun) ? "2" : "3";
                curPage = 1;
                queryRank();
            });
        }
        xunDialog.show();
    }

    /**
     * 获取当前旬
     *
     * @Title: getCurXun
     */
    private void getCurXun() {
        Calendar cal = Calendar.getInstance();
        // The day of the month picks the period: 1–10 gives "1", 21 and later give "3", and the
        // rest give "2"; for example, the 15th gives "2".
        if (cal.get(Calendar.DATE) <= 10) {
            sleXun = "1";
        } else if (cal.get(Calendar.DATE) >= 21) {
            sleXun = "3";
        } else {
            sleXun = "2";
        }
    }

    @Override
    public void getKqRankList(List<KqRankVo> kqRankVoList) {
        dismissLoading();
        // A reply for page 1 replaces the list and stamps the header with the current time; a
        // reply for any later page is added to the end.
        if (curPage == 1) {
            list.clear();
            ptr.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        } else {
            ptr.onFooterRefreshComplete();
        }
        list.addAll(kqRankVoList);
        // curPage moves on only when rows came back, so after an empty page the next pull-up asks
        // for the same page again.
        if (kqRankVoList.size() > 0) {
            curPage++;
        }
        String title;
        // The title follows the checked tab, for example the month label plus the period name on
        // the ten-day tab.
        if (rbMonth.isChecked()) {
            title = YqDateUtil.appToWithTimeM(sleMonth);
        } else if (rbXun.isChecked()) {
            title = YqDateUtil.appToWithTimeM(sleMonthXun) + ("3".equals(sleXun) ? "下旬" : "2".equals(sleXun) ? "中旬" : "上旬");
        } else {
            title = YqDateUtil.changeDateFormat(dateStr);
        }
        switch (rankType) {
            case "1"://早到榜
                tvRankTitle.setText(title.concat("早到榜"));
                break;
            case "0"://勤奋榜
                tvRankTitle.setText(title.concat("勤奋榜"));
                break;
            case "2"://迟到榜
                tvRankTitle.setText(title.concat("迟到榜"));
                break;
        }
        updateListView();
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        // Closes whichever refresh indicator matches the requested page before reporting the code.
        if (curPage == 1) {
            ptr.onHeaderRefreshComplete();
        } else {
            ptr.onFooterRefreshComplete();
        }
        dismissLoading();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        // Handles the refresh indicators the same way as for result codes, then shows the error
        // text as a warning.
        if (curPage == 1) {
            ptr.onHeaderRefreshComplete();
        } else {
            ptr.onFooterRefreshComplete();
        }
        dismissLoading();
        showWarning(error, 1);
    }
}
