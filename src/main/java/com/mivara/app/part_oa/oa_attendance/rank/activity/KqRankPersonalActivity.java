/*
 * Shows one employee's attendance rank for a day, a ten-day period or a month, plus a paged list
 * of ranked entries, for the rank type passed in the launching intent. A radio group picks the
 * mode, and the left and right controls or a picker dialog move the selected date held in
 * calendar. checkCurDate, changeLeftTime and changeRightTime keep that date no later than stopDate
 * and enable ivRight only when a later step exists. Each change resets page to 1 and calls
 * queryRankPersonal, whose presenter answers through getRankPersonal, getNetResultCode or
 * getNetError. getRankPersonal fills the header and appends the page to list, which updateListView
 * shows; the period mode also shares curXun and xun, which getCurXun rebuilds for the month in
 * calendar.
 */
package com.mivara.app.part_oa.oa_attendance.rank.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_attendance.entity.KqRankVo;
import com.mivara.app.part_oa.oa_attendance.entity.RankPersonalVo;
import com.mivara.app.part_oa.oa_attendance.rank.adapter.KqRankAdapter;
import com.mivara.app.part_oa.oa_attendance.rank.net.iview.IKqPersonalRankView;
import com.mivara.app.part_oa.oa_attendance.rank.net.persent.KqPersonalRankPersent;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.MonthCalendar;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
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
 * Acts as the view of KqPersonalRankPersent, which calls back into the IKqPersonalRankView methods
 * below; the presenter instance is made by oncreatPersenter and reached through the persenter
 * field of the base class.
 */
public class KqRankPersonalActivity extends MBaseActivity<IKqPersonalRankView, KqPersonalRankPersent> implements IKqPersonalRankView {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tvtitle)
    TextView tvtitle;
    @BindView(R.id.detail_time)
    TextView detailTime;
    @BindView(R.id.civ_head)
    CustomCircleImageView civHead;
    @BindView(R.id.tv_avator)
    TextView tvAvator;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_early_number)
    TextView tvNumber;
    @BindView(R.id.tv_early_rank)
    TextView tvRank;
    @BindView(R.id.tv_award_score)
    TextView tvAwardScore;
    @BindView(R.id.tv_award_info)
    TextView tvAwardInfo;
    @BindView(R.id.tv_number_info)
    TextView tvNumberInfo;
    @BindView(R.id.tv_rank_explain)
    TextView tvRankExplain;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.ptr)
    PullToRefreshView ptr;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rb_xun)
    RadioButton rbXun;
    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @BindView(R.id.left_year)
    LinearLayout leftYear;
    @BindView(R.id.right_year)
    LinearLayout rightYear;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_root_title)
    View rlRootTitle;
    @BindView(R.id.rl_tab)
    RadioGroup rlTab;

    /**
     * Mirror the checked tab and choose which branch checkCurDate, changeLeftTime, changeRightTime
     * and showCurDialog take; the tab listener and initView set exactly one of them at a time.
     */
    private boolean dayCheck, xunCheck, monthCheck;
    private String rankType;
    private MyDialog dayDialog;
    private TimePickerXunDialog xunDialog;
    private TimePickerDialog dateDialog;
    /**
     * Creation time of the activity and the latest date any mode may select; every forward move is
     * compared against its year, month and day.
     */
    private Date stopDate = new Date();
    /**
     * xun holds the selected period label and must be one of the entries in curXun for index
     * stepping to work; dateStr is the formatted selection given to the dialogs, as year-month-day
     * in day mode and year-month otherwise, except after a period pick.
     */
    private String xun, dateStr = YqDateUtil.currentTime(), empid;
    /**
     * Day of month re-applied when a month is picked in showMonthDialog, clamped to that month's
     * length.
     */
    private int sleDay;
    /**
     * Period labels selectable in the month of calendar, in order, filled by getCurXun; it holds
     * one, two or three entries depending on how far stopDate has reached in its own month.
     */
    private ArrayList<String> curXun = new ArrayList<>();
    /**
     * The selected date for every mode; in period mode only its year and month matter to the
     * request, while its day picks the period when getCurXun is called with true.
     */
    private Calendar calendar;
    private List<KqRankVo> list = new ArrayList<>();
    private KqRankAdapter adapter;
    /**
     * Next page number to request; reset to 1 on every new selection or header refresh, and raised
     * only when a response page is not empty.
     */
    private int page = 1;
    /**
     * Captured at creation, so c.get(Calendar.DAY_OF_MONTH) always yields the day of month on
     * which the activity was opened.
     */
    private Calendar c = Calendar.getInstance();
    /**
     * Formats the last-refreshed stamp that the pull-to-refresh header shows after a first page
     * arrives.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_early_personal;
    }

    @Override
    protected void initView() {
        // Grows the header by headHeight when the base class reports one, keeping a 262dp content
        // area below it.
        this.isFullScreenLL(rlTitle);
        if (headHeight > 0) {
            ViewGroup.LayoutParams layoutParams = rlRootTitle.getLayoutParams();
            layoutParams.height = DisplayUtil.dp2px(this, 262) + headHeight;
            rlRootTitle.setLayoutParams(layoutParams);
        }
        rankType = getIntent().getStringExtra("rankType");
        empid = getIntent().getStringExtra("empid");
        String intentMonth = getIntent().getStringExtra("intentMonth");
        xun = getIntent().getStringExtra("intentXun");
        // Without an empid extra the page ranks the signed-in employee read from DbManager.
        if (TextUtils.isEmpty(empid)) {
            empid = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        }
        // With no month extra the page opens on the current month with forward disabled, and
        // getCurXun(true) prepares the period list for today so a later switch to the period tab
        // finds xun in curXun.
        if (TextUtils.isEmpty(intentMonth)) {
            ivRight.setEnabled(false);
            monthCheck = true;
            rbMonth.setChecked(true);
            detailTime.setText(YqDateUtil.currentDateMonth());
            calendar = Calendar.getInstance();
            sleDay = calendar.get(Calendar.DAY_OF_MONTH);
            getCurXun(true);
        } else if (!TextUtils.isEmpty(xun)) {
            calendar = Calendar.getInstance();
            calendar.setTime(YqDateUtil.getDateFromMonth(intentMonth));
            sleDay = c.get(Calendar.DAY_OF_MONTH);
            // Example: a month extra for March with the second label gives March 11, which
            // checkCurDate then uses to rebuild curXun and choose the forward state.
            calendar.set(Calendar.DAY_OF_MONTH, "\u4e0a\u65ec".equals(xun) ? 1 : "\u4e2d\u65ec".equals(xun) ? 11 : 21);
            xunCheck = true;
            rbXun.setChecked(true);
            checkCurDate();
        } else {
            calendar = Calendar.getInstance();
            calendar.setTime(YqDateUtil.getDateFromMonth(intentMonth));
            sleDay = c.get(Calendar.DAY_OF_MONTH);
            monthCheck = true;
            rbMonth.setChecked(true);
            checkCurDate();
        }
        // Only the three listed codes set a title; any other value leaves the layout's title text.
        switch (rankType) {
            case "0":
                tvtitle.setText("\u52e4\u594b\u699c");
                break;
            case "1":
                tvtitle.setText("\u65e9\u5230\u699c");
                break;
            case "2":
                tvtitle.setText("\u8fdf\u5230\u699c");
                break;
        }
        queryRankPersonal();
    }

    @Override
    protected void initData() {
    }

    /**
     * Builds the request from the checked radio button, not from the dayCheck flags: day sends
     * oneday, period sends xun as "1", "2" or "3" plus month, and month sends month only.
     */
    private void queryRankPersonal() {
        HashMap<String, String> map = new HashMap<>();
        map.put("empids", empid);
        map.put("page", page + "");
        if (rbDay.isChecked()) {
            map.put("oneday", dateStr);
        } else if (rbXun.isChecked()) {
            // The same label-to-number mapping is used in the item click below; a label that is
            // neither of the first two maps to "3".
            map.put("xun", "\u4e0a\u65ec".equals(xun) ? "1" : "\u4e2d\u65ec".equals(xun) ? "2" : "3");
            map.put("month", TimeUtil.getYearMonth(calendar.getTime()));
        } else {
            map.put("month", TimeUtil.getYearMonth(calendar.getTime()));
        }
        showLoading();
        // Only rank types "1" and "2" send a request here. For any other type no answer comes to
        // end the loading or a refresh, so they end at once.
        switch (rankType) {
            case "1":
                persenter.queryEarlyPersonalRank(map);
                break;
            case "2":
                persenter.queryLatePersonalRank(map);
                break;
            default:
                dismissLoading();
                ptr.onHeaderRefreshComplete();
                ptr.onFooterRefreshComplete();
                break;
        }
    }

    /**
     * Swaps between the list and the no-data view by list size, then creates the adapter once and
     * afterwards only hands it the list again with the current mode code "1", "2" or "3".
     */
    private void updateListView() {
        if (list.size() == 0) {
            listView.setVisibility(View.GONE);
            tvRankExplain.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            tvRankExplain.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new KqRankAdapter(this, list, rankType, rbDay.isChecked() ? "1" : rbXun.isChecked() ? "2" : "3");
            listView.setAdapter(adapter);
            // The listener reads rbDay, rbXun, calendar and xun when clicked, so the detail page
            // opens for the selection shown at click time, not the one at adapter creation.
            listView.setOnItemClickListener((adapterView, view, i, l) -> {
                Intent intent = new Intent(KqRankPersonalActivity.this, RankPersonalDetailActivity.class);
                intent.putExtra("rankType", rankType);
                intent.putExtra("empid", list.get(i).getEmployeeid());
                if (rbDay.isChecked()) {
                    // the day tab has no detail page
                    return;
                } else if (rbXun.isChecked()) {
                    // sleTab 2 means period and 3 means month; sleXun carries the same 1/2/3 code
                    // that queryRankPersonal sends.
                    intent.putExtra("sleTab", 2);
                    intent.putExtra("sleDate", TimeUtil.getYearMonth(calendar.getTime()));
                    intent.putExtra("sleXun", "\u4e0a\u65ec".equals(xun) ? "1" : "\u4e2d\u65ec".equals(xun) ? "2" : "3");
                } else {
                    intent.putExtra("sleTab", 3);
                    intent.putExtra("sleDate", TimeUtil.getYearMonth(calendar.getTime()));
                }
                startActivity(intent);
            });
        } else {
            adapter.setNewData(list, rbDay.isChecked() ? "1" : rbXun.isChecked() ? "2" : "3");
        }
    }

    @Override
    protected void initListener() {
        // Switching tabs keeps the same calendar date but re-checks it under the new mode's rules,
        // which updates the label, dateStr and forward state before the first page is requested.
        rlTab.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_day:
                    dayCheck = true;
                    xunCheck = false;
                    monthCheck = false;
                    checkCurDate();
                    page = 1;
                    queryRankPersonal();
                    break;
                case R.id.rb_xun:
                    xunCheck = true;
                    dayCheck = false;
                    monthCheck = false;
                    checkCurDate();
                    // Period and month tabs restore sleDay to the opening day of month, so a later
                    // month pick starts from it; the day tab leaves sleDay as it is.
                    sleDay = c.get(Calendar.DAY_OF_MONTH);
                    page = 1;
                    queryRankPersonal();
                    break;
                case R.id.rb_month:
                    monthCheck = true;
                    dayCheck = false;
                    xunCheck = false;
                    checkCurDate();
                    sleDay = c.get(Calendar.DAY_OF_MONTH);
                    page = 1;
                    queryRankPersonal();
                    break;
            }
        });
        ptr.setOnHeaderRefreshListener(view -> {
            page = 1;
            queryRankPersonal();
        });
        // A footer pull requests the current page value, which getRankPersonal has already
        // advanced past the last non-empty page.
        ptr.setOnFooterRefreshListener(view -> queryRankPersonal());
    }

    @Override
    protected KqPersonalRankPersent oncreatPersenter() {
        return new KqPersonalRankPersent();
    }

    @Override
    public void getNetResultCode(int resultCode, String msgError) {
        dismissLoading();
        getNetErrorCode(resultCode, msgError);
        // page is 1 during a header refresh, because every refresh or reload resets it, and also
        // during a footer load after an empty first page, so the footer is always ended.
        if (page == 1)
            ptr.onHeaderRefreshComplete();
        ptr.onFooterRefreshComplete();
    }

    @Override
    public void getNetError(String msg) {
        // Shows the message as a warning and ends the same indicators as a result-code failure.
        dismissLoading();
        showWarning(msg, 1);
        if (page == 1)
            ptr.onHeaderRefreshComplete();
        ptr.onFooterRefreshComplete();
    }

    @Override
    public void getRankPersonal(RankPersonalVo rankPersonalVo) {
        dismissLoading();
        ImageUtil.setCircleImg(this, rankPersonalVo.getName(), rankPersonalVo.getUrl(), tvAvator, rankPersonalVo.getSex(), civHead);
        tvDept.setText(rankPersonalVo.getName() + "-" + rankPersonalVo.getDepartmentname());
        tvRank.setText("\u7b2c" + rankPersonalVo.getRanking() + "\u540d");
        tvAwardScore.setText(rankPersonalVo.getCount() + "\u5206");
        List<KqRankVo> pageList = rankPersonalVo.getPageList();
        // A first page replaces the list and stamps the header; later pages are appended to what
        // is already shown.
        if (page == 1) {
            list.clear();
            ptr.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        }
        ptr.onFooterRefreshComplete();
        list.addAll(pageList);
        // An empty page leaves page unchanged, so the next footer pull asks for that same page
        // number again.
        if (pageList.size() > 0)
            page++;
        updateListView();
        dismissLoading();
        // Day mode shows getLateorearly with a minutes suffix, while period and month show
        // getTimes with a count suffix; the labels differ between rank types "1" and "2".
        switch (rankType) {
            case "1":
                if (rbDay.isChecked()) {
                    tvNumberInfo.setText("\u65e9\u5230\u65f6\u95f4");
                    tvNumber.setText(rankPersonalVo.getLateorearly() + "\u5206\u949f");
                } else {
                    tvNumberInfo.setText("\u65e9\u5230\u6b21\u6570");
                    tvNumber.setText(rankPersonalVo.getTimes() + "\u6b21");
                }
                tvAwardInfo.setText("\u65e9\u5230\u5956\u5206");
                tvRankExplain.setText("\u65e9\u5230\u699c\u6392\u540d");
                break;
            case "2":
                if (rbDay.isChecked()) {
                    tvNumberInfo.setText("\u8fdf\u5230\u65f6\u95f4");
                    tvNumber.setText(rankPersonalVo.getLateorearly() + "\u5206\u949f");
                } else {
                    tvNumberInfo.setText("\u8fdf\u5230\u6b21\u6570");
                    tvNumber.setText(rankPersonalVo.getTimes() + "\u6b21");
                }
                tvAwardInfo.setText("\u8fdf\u5230\u6263\u5206");
                tvRankExplain.setText("\u8fdf\u5230\u699c\u6392\u540d");
                break;
        }
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.left_year, R.id.rl_filter, R.id.right_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            // Each arrow resets page before moving the date, so the query after it starts a fresh
            // list; if the move is refused at stopDate, the same selection is queried again.
            case R.id.right_year:
                page = 1;
                changeRightTime();
                queryRankPersonal();
                break;
            case R.id.left_year:
                page = 1;
                changeLeftTime();
                queryRankPersonal();
                break;
            case R.id.rl_filter:
                showCurDialog();
                break;
        }
    }

    private void showCurDialog() {
        // Opens the picker for the mode in the flags; with no flag set nothing opens.
        if (dayCheck) {
            showDayDialog();
        } else if (xunCheck) {
            showXunTimeDialog();
        } else if (monthCheck) {
            showMonthDialog();
        }
    }

    /**
     * Recomputes whether ivRight is enabled for the current calendar and mode, and rewrites
     * dateStr and detailTime to match; Date.getYear and getMonth are compared field by field
     * against stopDate.
     */
    private void checkCurDate() {
        if (dayCheck) {
            Date date = calendar.getTime();
            if (date.getYear() == stopDate.getYear()) {
                if (date.getMonth() > stopDate.getMonth()) {
                    ivRight.setEnabled(false);
                } else if (date.getMonth() == stopDate.getMonth()) {
                    // Day mode example: with stopDate on the 15th and calendar on the 20th of the
                    // same month, the day is pulled back to the 15th and forward is disabled.
                    if (date.getDate() < stopDate.getDate()) {
                        ivRight.setEnabled(true);
                    } else if (date.getDate() == stopDate.getDate()) {
                        ivRight.setEnabled(false);
                    } else {
                        Calendar stopCalendar = Calendar.getInstance();
                        stopCalendar.setTime(stopDate);
                        calendar.set(Calendar.DAY_OF_MONTH, stopCalendar.get(Calendar.DAY_OF_MONTH));
                        ivRight.setEnabled(false);
                    }
                } else {
                    ivRight.setEnabled(true);
                }
            } else if (date.getYear() < stopDate.getYear()) {
                ivRight.setEnabled(true);
            } else {
                ivRight.setEnabled(false);
            }
            dateStr = TimeUtil.getYearMonthDay(calendar.getTime());
            detailTime.setText(TimeUtil.getMERGE_YM_10(calendar.getTime()));
        } else if (xunCheck) {
            // getCurXun(true) picks xun from the calendar day, then forward is disabled only when
            // xun is the last available period and calendar is in stopDate's month or a later one.
            getCurXun(true);
            int indexOf = curXun.indexOf(xun);
            if (indexOf == curXun.size() - 1) {
                Date date = calendar.getTime();
                if (date.getYear() == stopDate.getYear()) {
                    if (date.getMonth() > stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                    } else if (date.getMonth() == stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                    } else {
                        ivRight.setEnabled(true);
                    }
                } else if (date.getYear() <= stopDate.getYear()) {
                    ivRight.setEnabled(true);
                } else {
                    ivRight.setEnabled(false);
                }
            } else {
                ivRight.setEnabled(true);
            }
            detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()) + xun);
            dateStr = TimeUtil.getYearMonth(calendar.getTime());
        } else if (monthCheck) {
            Date date = calendar.getTime();
            // Month mode enables forward only for months before stopDate's month; a month past it
            // returns without updating dateStr or the label.
            if (date.getYear() == stopDate.getYear()) {
                if (date.getMonth() > stopDate.getMonth()) {
                    ivRight.setEnabled(false);
                    return;
                } else if (date.getMonth() == stopDate.getMonth()) {
                    ivRight.setEnabled(false);
                } else {
                    ivRight.setEnabled(true);
                }
            } else if (date.getYear() <= stopDate.getYear()) {
                ivRight.setEnabled(true);
            } else {
                ivRight.setEnabled(false);
            }
            dateStr = TimeUtil.getYearMonth(calendar.getTime());
            detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()));
        }
    }

    /**
     * Steps calendar back one unit of the mode; moving back always leaves a later step, so forward
     * becomes enabled except where a period move is undone.
     */
    private void changeLeftTime() {
        if (dayCheck) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            detailTime.setText(TimeUtil.getMERGE_YM_10(calendar.getTime()));
            dateStr = TimeUtil.getYearMonthDay(calendar.getTime());
            ivRight.setEnabled(true);
        } else if (xunCheck) {
            // At the first period the month goes back one and getCurXun(false) selects that
            // month's last period; example: the first period of March becomes the third period of
            // February when February is before stopDate's month.
            int indexOf = curXun.indexOf(xun);
            if (indexOf == 0) {
                calendar.add(Calendar.MONTH, -1);
                Date date = calendar.getTime();
                if (date.getYear() == stopDate.getYear()) {
                    if (date.getMonth() < stopDate.getMonth()) {
                        ivRight.setEnabled(true);
                    } else if (date.getMonth() == stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                    } else {
                        // A month that still lies after stopDate is restored and the method
                        // returns with xun and the label unchanged.
                        calendar.add(Calendar.MONTH, 1);
                        ivRight.setEnabled(false);
                        return;
                    }
                } else if (date.getYear() < stopDate.getYear()) {
                    ivRight.setEnabled(true);
                } else {
                    calendar.add(Calendar.MONTH, 1);
                    ivRight.setEnabled(false);
                    return;
                }
                getCurXun(false);
            } else if (indexOf > 0) {
                xun = curXun.get(indexOf - 1);
                ivRight.setEnabled(true);
            }
            dateStr = TimeUtil.getYearMonth(calendar.getTime());
            detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()) + xun);
        } else if (monthCheck) {
            calendar.add(Calendar.MONTH, -1);
            ivRight.setEnabled(true);
            detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()));
            dateStr = TimeUtil.getYearMonth(calendar.getTime());
        }
    }

    /**
     * Steps calendar forward one unit of the mode and undoes the step when it would pass stopDate,
     * returning early with forward disabled.
     */
    private void changeRightTime() {
        if (dayCheck) {
            // Day example: stopDate is June 15 and calendar June 14; one day forward gives June
            // 15, which equals stopDate, so forward is disabled and the new date is kept.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            Date date = calendar.getTime();
            if (date.getYear() == stopDate.getYear()) {
                if (date.getMonth() > stopDate.getMonth()) {
                    ivRight.setEnabled(false);
                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                    return;
                }
                if (date.getMonth() == stopDate.getMonth()) {
                    if (date.getDate() < stopDate.getDate()) {
                        ivRight.setEnabled(true);
                    } else if (date.getDate() == stopDate.getDate()) {
                        ivRight.setEnabled(false);
                    } else {
                        calendar.add(Calendar.DAY_OF_MONTH, -1);
                        ivRight.setEnabled(false);
                    }
                } else {
                    ivRight.setEnabled(true);
                }
            } else {
                if (date.getYear() >= stopDate.getYear()) {
                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                    ivRight.setEnabled(false);
                    return;
                }
                ivRight.setEnabled(true);
            }
            detailTime.setText(TimeUtil.getMERGE_YM_10(calendar.getTime()));
            dateStr = TimeUtil.getYearMonthDay(calendar.getTime());
        } else if (xunCheck) {
            // At the last period the month is advanced and curXun rebuilt for it, and the
            // selection jumps to that month's first period; before the last period it moves to the
            // next label.
            int indexOf = curXun.indexOf(xun);
            if (indexOf == curXun.size() - 1) {
                calendar.add(Calendar.MONTH, 1);
                getCurXun(false);
                Date date = calendar.getTime();
                if (date.getYear() == stopDate.getYear()) {
                    if (date.getMonth() > stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                        calendar.add(Calendar.MONTH, -1);
                        getCurXun(false);
                        return;
                    } else if (date.getMonth() == stopDate.getMonth()) {
                        // In stopDate's own month, forward remains possible only when more than
                        // one period is available there.
                        ivRight.setEnabled(curXun.size() == 1 ? false : true);
                    } else {
                        ivRight.setEnabled(true);
                    }
                } else {
                    if (date.getYear() > stopDate.getYear()) {
                        calendar.add(Calendar.MONTH, -1);
                        ivRight.setEnabled(false);
                        getCurXun(false);
                        return;
                    }
                    ivRight.setEnabled(true);
                }
                xun = curXun.get(0);
                dateStr = TimeUtil.getYearMonth(calendar.getTime());
            } else {
                if (indexOf < curXun.size() - 2) {
                    xun = curXun.get(indexOf + 1);
                    ivRight.setEnabled(true);
                } else if (indexOf == curXun.size() - 2) {
                    xun = curXun.get(indexOf + 1);
                    Date date = calendar.getTime();
                    if (date.getYear() == stopDate.getYear()) {
                        if (date.getMonth() >= stopDate.getMonth()) {
                            ivRight.setEnabled(false);
                        } else {
                            ivRight.setEnabled(true);
                        }
                    } else if (date.getYear() <= stopDate.getYear()) {
                        ivRight.setEnabled(true);
                    } else {
                        ivRight.setEnabled(false);
                    }
                }
            }
            detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()).concat(xun));
        } else if (monthCheck) {
            calendar.add(Calendar.MONTH, 1);
            Date date = calendar.getTime();
            if (date.getYear() == stopDate.getYear()) {
                if (date.getMonth() > stopDate.getMonth()) {
                    ivRight.setEnabled(false);
                    calendar.add(Calendar.MONTH, -1);
                    return;
                } else if (date.getMonth() == stopDate.getMonth()) {
                    ivRight.setEnabled(false);
                } else {
                    ivRight.setEnabled(true);
                }
            } else {
                if (date.getYear() > stopDate.getYear()) {
                    calendar.add(Calendar.MONTH, -1);
                    ivRight.setEnabled(false);
                    return;
                }
                ivRight.setEnabled(true);
            }
            detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()));
            dateStr = TimeUtil.getYearMonth(calendar.getTime());
        }
    }

    // Fills curXun with the ten-day periods selectable in the current month (up to stopDate) and picks xun
    private void getCurXun(boolean isNext) {
        // Compares only the year and month of calendar against stopDate; a month after stopDate
        // leaves curXun and xun untouched.
        Date date = calendar.getTime();
        if (date.getYear() == stopDate.getYear()) {
            if (date.getMonth() < stopDate.getMonth()) {
                curXun.clear();
                curXun.add("\u4e0a\u65ec");
                curXun.add("\u4e2d\u65ec");
                curXun.add("\u4e0b\u65ec");
                // isNext true picks the period containing calendar's day (1-10 first, 21 and later
                // third, else second); false picks the last entry, as used after stepping back a
                // month.
                if (isNext) {
                    if (calendar.get(Calendar.DAY_OF_MONTH) <= 10) {
                        xun = curXun.get(0);
                    } else if (calendar.get(Calendar.DAY_OF_MONTH) >= 21) {
                        xun = curXun.get(2);
                    } else {
                        xun = curXun.get(1);
                    }
                } else {
                    xun = curXun.get(2);
                }
            } else if (date.getMonth() == stopDate.getMonth()) {
                // Example: stopDate on the 15th in the same month gives two entries; a calendar
                // day of 12 with isNext true selects the second, and a day of 25 leaves xun as it
                // was.
                if (stopDate.getDate() <= 10) {
                    curXun.clear();
                    curXun.add("\u4e0a\u65ec");
                    // When only the first period exists, both branches end on it whenever the
                    // calendar day is at most 10; with isNext true and a later day, xun keeps its
                    // old value.
                    if (!isNext)
                        xun = curXun.get(0);
                    if (calendar.get(Calendar.DAY_OF_MONTH) <= 10) {
                        xun = curXun.get(0);
                    }
                } else if (stopDate.getDate() >= 21) {
                    curXun.clear();
                    curXun.add("\u4e0a\u65ec");
                    curXun.add("\u4e2d\u65ec");
                    curXun.add("\u4e0b\u65ec");
                    if (!isNext)
                        xun = curXun.get(curXun.size() - 1);
                    else {
                        if (calendar.get(Calendar.DAY_OF_MONTH) <= 10) {
                            xun = curXun.get(0);
                        } else if (calendar.get(Calendar.DAY_OF_MONTH) >= 21) {
                            xun = curXun.get(2);
                        } else {
                            xun = curXun.get(1);
                        }
                    }
                } else {
                    curXun.clear();
                    curXun.add("\u4e0a\u65ec");
                    curXun.add("\u4e2d\u65ec");
                    if (!isNext)
                        xun = curXun.get(curXun.size() - 1);
                    else {
                        if (calendar.get(Calendar.DAY_OF_MONTH) <= 10) {
                            xun = curXun.get(0);
                        } else if (calendar.get(Calendar.DAY_OF_MONTH) < 21) {
                            xun = curXun.get(1);
                        }
                    }
                }
            }
        } else if (date.getYear() < stopDate.getYear()) {
            curXun.clear();
            curXun.add("\u4e0a\u65ec");
            curXun.add("\u4e2d\u65ec");
            curXun.add("\u4e0b\u65ec");
            if (!isNext)
                xun = curXun.get(curXun.size() - 1);
            else {
                if (calendar.get(Calendar.DAY_OF_MONTH) <= 10) {
                    xun = curXun.get(0);
                } else if (calendar.get(Calendar.DAY_OF_MONTH) >= 21) {
                    xun = curXun.get(2);
                } else {
                    xun = curXun.get(1);
                }
            }
        }
    }

    /**
     * The month picker is built once; later openings only pass dateStr to it before showing.
     */
    private void showMonthDialog() {
        if (dateDialog == null) {
            dateDialog = new TimePickerDialog(this);
            dateDialog.setOnDatePicListener(date -> {
                // The day is set to 1 before the picked month's length is read, and then replaced
                // by sleDay clamped to that length; example: sleDay 31 and a picked April give
                // April 30.
                date.setDate(1);
                Calendar picked = Calendar.getInstance();
                picked.setTime(date);
                date.setDate(Math.min(sleDay, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
                dateStr = TimeUtil.getYearMonth(date);
                calendar.setTime(date);
                // checkCurDate recomputes forward and may return early for a month after stopDate,
                // and the label is then set again from the picked date.
                checkCurDate();
                detailTime.setText(TimeUtil.getMERGE_YM_8(date));
                page = 1;
                queryRankPersonal();
            });
        } else {
            dateDialog.setCurDate(dateStr);
        }
        dateDialog.show();
    }

    /**
     * The day dialog is inflated once and reused; each showing moves its calendar to the date
     * parsed from detailTime.
     */
    private void showDayDialog() {
        if (dayDialog == null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.schedule_date_dialog, null);
            MonthCalendar monthcalendar = (MonthCalendar) inflate.findViewById(R.id.monthcalendar);
            TextView tv_date = (TextView) inflate.findViewById(R.id.tv_date);
            LinearLayout change_time = (LinearLayout) inflate.findViewById(R.id.change_time);
            TextView dialogCancel = (TextView) inflate.findViewById(R.id.dialog_cancel);
            TextView dialogComplete = (TextView) inflate.findViewById(R.id.dialog_complete);
            dayDialog = new MyDialog(KqRankPersonalActivity.this, R.style.MyDialog, inflate);
            change_time.setVisibility(View.GONE);
            monthcalendar.setOnMonthCalendarChangedListener(date -> tv_date.setText(date.toLocalDate().toString("yyyy-MM-dd")));
            dialogCancel.setOnClickListener(view -> dayDialog.dismiss());
            dialogComplete.setOnClickListener(view -> {
                // A picked day that YqDateUtil.isDateOneBigger reports as after the current time
                // is refused with a toast, and the dialog stays open.
                if (YqDateUtil.isDateOneBigger(tv_date.getText().toString(), YqDateUtil.currentTime())) {
                    showToast(R.string.txt_xzridydqrr);
                    return;
                }
                detailTime.setText(YqDateUtil.changeDateFormat(tv_date.getText().toString()));
                calendar.setTime(YqDateUtil.getDateFromDateFormat(tv_date.getText().toString()));
                dateStr = TimeUtil.getYearMonthDay(YqDateUtil.getDateFromDateFormat(tv_date.getText().toString()));
                dayDialog.dismiss();
                // checkCurDate runs after calendar is set so the forward state matches the picked
                // day, and clamps it to stopDate if needed.
                checkCurDate();
                page = 1;
                queryRankPersonal();
            });
            dayDialog.setOnShowListener(dialogInterface -> monthcalendar.setDate(YqDateUtil.appToWithTime(detailTime.getText().toString())));
            dayDialog.show();
        } else {
            dayDialog.show();
        }
    }

    private void showXunTimeDialog() {
        if (xunDialog == null) {
            // The period dialog is created with the selection at first opening; later openings
            // pass the current dateStr and xun through setCurDate.
            xunDialog = new TimePickerXunDialog(KqRankPersonalActivity.this, dateStr, xun);
            xunDialog.setOnDatePicListener((date, xunPer) -> {
                // The picked date is moved to the first day of the picked period, 1, 11 or 21,
                // before it is checked against the current time, so a period that has started is
                // accepted.
                date.setDate("\u4e0a\u65ec".equals(xunPer) ? 1 : "\u4e2d\u65ec".equals(xunPer) ? 11 : 21);
                if (date.getTime() > new Date().getTime()) {
                    showToast(R.string.txt_xzridydqrr);
                    return;
                }
                calendar.setTime(date);
                // In this path dateStr holds year-month-day, whereas the arrows and tab switches
                // set year-month in period mode.
                dateStr = TimeUtil.getYearMonthDay(date);
                // getCurXun(false) rebuilds curXun for the picked month, and xun is then
                // overwritten with the picked label; forward is disabled only when that label is
                // the last available one in stopDate's month.
                getCurXun(false);
                xun = xunPer;
                if (date.getYear() == stopDate.getYear() && date.getMonth() == stopDate.getMonth()) {
                    if (xunPer.equals(curXun.get(curXun.size() - 1))) {
                        ivRight.setEnabled(false);
                    } else {
                        ivRight.setEnabled(true);
                    }
                } else {
                    ivRight.setEnabled(true);
                }
                detailTime.setText(TimeUtil.getMERGE_YM_8(date) + xun);
                page = 1;
                queryRankPersonal();
            });
        } else {
            xunDialog.setCurDate(dateStr, xun);
        }
        xunDialog.show();
    }
}
