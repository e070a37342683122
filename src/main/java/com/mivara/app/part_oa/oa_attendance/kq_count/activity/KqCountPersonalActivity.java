/*
 * Shows one employee's monthly attendance summary. It reads an employee id and an optional month
 * from the launching intent, sends them through the presenter, and fills the header and a list of
 * labelled rows from the KqCountDetailVo that arrives in getKqCountDetail. The month is kept in
 * three places that must stay in step: the month string sent in requests, the calendar that the
 * arrow buttons step, and the label text. checkMonthState resyncs the calendar and the label from
 * the string. When the result has an attendance group, a manager-status query follows before
 * loading ends, and returning from any screen started here reloads the data.
 */
package com.mivara.app.part_oa.oa_attendance.kq_count.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_apply.activity.ApplyHomeActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyKqHistoryActivity;
import com.mivara.app.part_oa.oa_attendance.entity.KqChangeCheckResult;
import com.mivara.app.part_oa.oa_attendance.entity.KqCountDetailVo;
import com.mivara.app.part_oa.oa_attendance.kq_change.activity.KqChangeActivity;
import com.mivara.app.part_oa.oa_attendance.kq_count.adapter.KqPersonalAdapter;
import com.mivara.app.part_oa.oa_attendance.net.iview.IKqCountDetailView;
import com.mivara.app.part_oa.oa_attendance.net.persent.KqCountDetailPersent;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.LossCardEmpActivity;
import com.mivara.app.part_score.score_search.entity.ScoreKindVo;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.mivara.app.yiqi.view.TimePickerDialog;
import com.ralledor.app.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 考勤统计 个人
 */

public class KqCountPersonalActivity extends MBaseActivity<IKqCountDetailView, KqCountDetailPersent> implements IKqCountDetailView {
    @BindView(R.id.tvtitle)
    TextView tvtitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.detail_time)
    TextView detailTime;
    @BindView(R.id.left_year)
    LinearLayout leftYear;
    @BindView(R.id.right_year)
    LinearLayout rightYear;
    @BindView(R.id.civ_head)
    CustomCircleImageView civHead;
    @BindView(R.id.tv_avator)
    TextView tvAvator;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_real_count)
    TextView tvRealCount;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_hard_work)
    TextView tvHardWork;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ptr)
    PullToRefreshView ptr;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.rl_root_title)
    View rlRootTitle;

    /**
     * Created on the first result and reused afterwards; getKqCountDetail and getKqCheckAttendance
     * call into it, so both rely on updateLv having run first.
     */
    private KqPersonalAdapter adapter;
    private TimePickerDialog dateDialog;
    /**
     * Month currently displayed; the arrow handlers add or subtract one month here, and
     * checkMonthState resets it from month.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Month string sent as the month request parameter; set from the intent, the arrows or the
     * date picker.
     */
    private String month;
    private String empid;
    private ArrayList<ScoreKindVo> list;
    /**
     * Captured once when the activity is created and used as the latest month the arrows may
     * reach.
     */
    private Date stopDate = new Date();//停止时间 当前时间
    /**
     * Approval id from the last result's workday; whether it is empty, together with the workday
     * status, decides which screen the 实勤天数 row opens.
     */
    private String spId;
    private KqCountDetailVo kqCountDetailVo;
    /**
     * These four are copied from each result so the 出勤详情 row can pass them on to KqRecordActivity.
     */
    private String url;//头像
    private String name;//名字
    private String sex;//性别
    private String departmentname;//部门

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_count_personal;
    }

    @Override
    protected KqCountDetailPersent oncreatPersenter() {
        return new KqCountDetailPersent();
    }

    @Override
    protected void initView() {
        isFullScreenLL(rlTitle);
        // When headHeight is positive, the title container is resized to 262dp plus that extra
        // height; otherwise the layout's own height stays.
        if (headHeight > 0) {
            ViewGroup.LayoutParams layoutParams = rlRootTitle.getLayoutParams();
            layoutParams.height = DisplayUtil.dp2px(this, 262.0F) + headHeight;
            rlRootTitle.setLayoutParams(layoutParams);
        }
        tvtitle.setText(R.string.title_kqtj);
        Intent intent = getIntent();
        empid = intent.getStringExtra("empid");
        month = intent.getStringExtra("month");
        // A missing or empty month falls back to the current month, so the first request always
        // carries a month.
        if (TextUtils.isEmpty(month)) {
            month = YqDateUtil.currentTimeMonth();
        }
        // Must run before any arrow click because it loads calendar from month; otherwise the
        // calendar would still hold the current time rather than the requested month.
        checkMonthState();
        requstKqCount();
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListener() {
        // Both pull gestures only end the refresh animation; no data is reloaded.
        ptr.setOnFooterRefreshListener(view -> ptr.onFooterRefreshComplete());

        ptr.setOnHeaderRefreshListener(view -> ptr.onHeaderRefreshComplete());
    }

    /**
     * Sends the month and the employee id (under the key empids) and shows the loading indicator,
     * which one of the result or error callbacks below dismisses.
     */
    private void requstKqCount() {
        HashMap<String, String> map = new HashMap<>();
        map.put("month", month);
        map.put("empids", empid);
        persenter.requestKqCountDetail(map);
        showLoading();
    }

    /**
     * 查询考勤管理员审核状态
     */
    private void requstKqCheckAttendance() {
        // Sends an empty parameter map; the answer arrives in getKqCheckAttendance, which
        // dismisses the loading shown here.
        HashMap<String, String> map = new HashMap<>();
        persenter.queryKqCheckAttendance(map);
        showLoading();
    }

    /**
     * Stores the result for the click handler and binds list. The listener is installed only once,
     * but it reads list, kqCountDetailVo and spId at click time, so it always sees the newest
     * result.
     */
    private void updateLv(KqCountDetailVo kpacVo) {
        kqCountDetailVo = kpacVo;
        if (adapter == null) {
            adapter = new KqPersonalAdapter(KqCountPersonalActivity.this, list);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                // Row 0 is always 出勤详情 because getKqCountDetail adds it first; other rows are
                // matched by label, since 已补卡 exists only when patchcard is above zero.
                if (position == 0) {
                    Intent intent = new Intent(KqCountPersonalActivity.this, KqRecordActivity.class);
                    intent.putExtra("empId", empid);
                    intent.putExtra("month", month);
                    intent.putExtra("url", url);
                    intent.putExtra("name", name);
                    intent.putExtra("sex", sex);
                    intent.putExtra("dept", departmentname);
                    startActivity(intent);
                } else if ("已补卡".equals(list.get(position).getScoreName())) {
                    Intent intent = new Intent(KqCountPersonalActivity.this, ApplyKqHistoryActivity.class);
                    intent.putExtra("empId", empid);
                    intent.putExtra("month", month);
                    startActivity(intent);
                } else if ("缺卡".equals(list.get(position).getScoreName())) {
                    // A count shown as 0次 opens nothing.
                    if (!"0次".equals(list.get(position).getInfo())) {
                        Intent intent2 = new Intent(KqCountPersonalActivity.this, LossCardEmpActivity.class);
                        intent2.putExtra("sleDate", month);
                        intent2.putExtra("empid", empid);
                        startActivity(intent2);
                    }
                } else if ("实勤天数".equals(list.get(position).getScoreName())) {
                    // With no approval id and a workday already changed by a manager or
                    // successfully modified, the user goes to the apply home screen; otherwise the
                    // correction screen opens with the current spId, empty or not.
                    if (TextUtils.isEmpty(spId) && (kqCountDetailVo.getWorkday() != null && ("管理员已修改，审核中".equals(kqCountDetailVo.getWorkday().getWorkday_day()) || "修改成功".equals(kqCountDetailVo.getWorkday().getWorkday_day_str())))) {
                        startActivity(new Intent(KqCountPersonalActivity.this, ApplyHomeActivity.class));
                    } else {
                        Intent intent1 = new Intent(KqCountPersonalActivity.this, KqChangeActivity.class);
                        intent1.putExtra("applyid", spId);
                        intent1.putExtra("modifiedEmpId", empid);
                        // Request code 5 has no effect of its own here, because onActivityResult
                        // reloads whatever the code.
                        startActivityForResult(intent1, 5);
                    }
                }
            });
        } else {
            adapter.setNewData(list);
        }
    }

    @OnClick({R.id.left_year, R.id.right_year, R.id.msgActionBarBoxBack, R.id.rl_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.left_year:
                //月份递减 退后一个月
                calendar.add(Calendar.MONTH, -1);
                Date date1 = calendar.getTime();
                // Compares the new month with stopDate: an earlier month enables the forward
                // arrow, the same month disables it, and a later month is undone with nothing else
                // changed. Example: showing month 4 while stopDate is month 6 of the same year,
                // stepping back gives month 3 and forward stays enabled.
                if (date1.getYear() == stopDate.getYear()) {
                    if (date1.getMonth() < stopDate.getMonth()) {
                        ivRight.setEnabled(true);
                    } else {
                        if (date1.getMonth() == stopDate.getMonth())
                            ivRight.setEnabled(false);
                        else {
                            calendar.add(Calendar.MONTH, 1);
                            ivRight.setEnabled(false);
                            break;
                        }
                    }
                } else if (date1.getYear() < stopDate.getYear()) {
                    ivRight.setEnabled(true);
                } else {
                    calendar.add(Calendar.MONTH, 1);
                    ivRight.setEnabled(false);
                    break;
                }
                // The formatted label drives the back controls: at 2016年01月 both are disabled,
                // making that the earliest month the arrows can reach.
                String claDate = TimeUtil.getMERGE_YM_8(calendar.getTime());
                detailTime.setText(claDate);
                month = TimeUtil.getYearMonth(calendar.getTime());
                ivLeft.setEnabled("2016年01月".compareTo(claDate) != 0);
                leftYear.setEnabled("2016年01月".compareTo(claDate) != 0);
                requstKqCount();
                break;
            case R.id.right_year:
                //月份递加  进一个月
                calendar.add(Calendar.MONTH, 1);
                Date date = calendar.getTime();
                // Mirrors the backward check: a month past stopDate is undone before break, so
                // month, the label and the request stay unchanged, and reaching stopDate's month
                // disables the forward arrow.
                if (date.getYear() == stopDate.getYear()) {
                    if (date.getMonth() > stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                        calendar.add(Calendar.MONTH, -1);
                        break;
                    } else if (date.getMonth() == stopDate.getMonth())
                        ivRight.setEnabled(false);
                    else
                        ivRight.setEnabled(true);
                } else if (date.getYear() > stopDate.getYear()) {
                    calendar.add(Calendar.MONTH, -1);
                    ivRight.setEnabled(false);
                    break;
                } else
                    ivRight.setEnabled(true);
                // Any successful forward step leaves an earlier month behind, so the back controls
                // are re-enabled.
                ivLeft.setEnabled(true);
                leftYear.setEnabled(true);
                detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()));
                month = TimeUtil.getYearMonth(calendar.getTime());
                requstKqCount();
                break;
            case R.id.rl_filter:
                showDateDialog();
                break;
        }
    }

    @Override
    public void getKqCountDetail(KqCountDetailVo kpacVo) {
        // These copies feed the 出勤详情 row's intent.
        name = kpacVo.getName();
        url = kpacVo.getUrl();
        sex = kpacVo.getSex();
        departmentname = kpacVo.getDepartmentname();
        ImageUtil.setCircleImg(this,kpacVo.getName(),kpacVo.getUrl(),tvAvator,kpacVo.getSex(),civHead);
        tvDept.setText(kpacVo.getName() + "-" + kpacVo.getDepartmentname());
        if (kpacVo.getWorkday() != null && ("管理员已修改，审核中".equals(kpacVo.getWorkday().getWorkday_day()) || "修改成功".equals(kpacVo.getWorkday().getWorkday_day_str()))) {

            tvRealCount.setText(getString2Double(kpacVo.getWorkday().getRealDays()) + "天");
        } else {
            tvRealCount.setText(getString2Double(kpacVo.getWorkday().getRealDays()) + "天");
        }
        tvHardWork.setText(kpacVo.getWorkhard());
        // Example: a getWorkhardnumb of 3 shows 第3名.
        tvRank.setText("第".concat(String.valueOf(kpacVo.getWorkhardnumb())).concat("名"));
        // A fresh list is built for each result; the row order here fixes the positions the click
        // handler uses, with 出勤详情 at index 0.
        list = new ArrayList<>();
        list.add(new ScoreKindVo("出勤详情", "查看详情"));
        list.add(new ScoreKindVo("应勤天数", kpacVo.getShoulddate() + "天"));
        // For a workday changed by a manager or successfully modified, the status text from
        // getWorkday_day_str goes before the day count.
        if (kpacVo.getWorkday() != null && ("管理员已修改，审核中".equals(kpacVo.getWorkday().getWorkday_day()) || "修改成功".equals(kpacVo.getWorkday().getWorkday_day_str())))
            list.add(new ScoreKindVo("实勤天数", kpacVo.getWorkday().getWorkday_day_str() + getString2Double(kpacVo.getWorkday().getRealDays()) + "天"));
        else {
            list.add(new ScoreKindVo("实勤天数", getString2Double(kpacVo.getWorkday().getRealDays()) + "天"));
        }
        list.add(new ScoreKindVo("勤奋指数", kpacVo.getWorkhard()));
        list.add(new ScoreKindVo("请假天数", kpacVo.getVocationnumb() + "天"));
        list.add(new ScoreKindVo("迟到", kpacVo.getLatecount() + "分钟/" + kpacVo.getLatetime() + "次"));
        list.add(new ScoreKindVo("早退", kpacVo.getLeavecount() + "分钟/" + kpacVo.getLeavetime() + "次"));
        list.add(new ScoreKindVo("外勤", kpacVo.getOutcardnumb() + "次"));
        list.add(new ScoreKindVo("缺卡", kpacVo.getNocardnumb() + "次"));
        if (kpacVo.getPatchcard() > 0)
            list.add(new ScoreKindVo("已补卡", kpacVo.getPatchcard() + "次"));
        // Must come before setWorkDay because it creates the adapter on the first result.
        updateLv(kpacVo);
        adapter.setWorkDay(kpacVo.getWorkday(), new KqPersonalAdapter.MangerListener() {
            @Override
            public void click() {
                Intent intent = new Intent(KqCountPersonalActivity.this, KqChangeActivity.class);
                intent.putExtra("modifiedEmpId", empid);
                intent.putExtra("month", month);
                // Unlike the row click, this path passes month and no applyid.
                startActivityForResult(intent, 5);
            }
        });
        spId = kpacVo.getWorkday().getSpId();
        // With no attendance group, loading ends here; otherwise it stays up through the
        // manager-status query.
        if (kpacVo.getSetAttendanceGroup() == 0) {
            dismissLoading();
        } else {
            requstKqCheckAttendance();
        }
    }

    /**
     * Parses the string and formats it with two fixed decimals, e.g. 21.5 becomes 21.50 and 20
     * becomes 20.00; a null string throws NullPointerException and a non-numeric one
     * NumberFormatException.
     */
    private String getString2Double(String realDays) {
        double num = (Double.valueOf(realDays));
        DecimalFormat df = new DecimalFormat("0.00");
        String result = df.format(num);
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every return from a started screen reloads the summary, whatever the request or result
        // code.
        requstKqCount();
    }

    /**
     * 查询考勤管理员审核状态
     */
    @Override
    public void getKqCheckAttendance(KqChangeCheckResult result) {
        dismissLoading();
        adapter.setManage(result.getManager());
    }

    @Override
    public void getNetResultCode(int resultResult, String resultDesc) {
        dismissLoading();
        // Both error paths dismiss loading first, so a failed request does not leave the indicator
        // showing.
        getNetErrorCode(resultResult, resultDesc);
    }

    @Override
    public void getNetError(String threeCoding) {
        dismissLoading();
        showWarning(threeCoding, 1);
    }

    private void showDateDialog() {
        // The dialog and its listener are made once and reused on later opens.
        if (dateDialog == null) {
            dateDialog = new TimePickerDialog(this);
            dateDialog.setOnDatePicListener(date -> {
                month = TimeUtil.getYearMonth(date);
                requstKqCount();

                // Then moves the calendar, the label and the arrow states to the picked month, so
                // the arrows step from it.
                checkMonthState();
            });
        }
        dateDialog.show();
    }

    /**
     * Loads calendar from month and sets the forward arrow, the label and the back controls. A
     * month after stopDate in the same year disables forward and returns before the label changes,
     * while a later year still updates the label.
     */
    private void checkMonthState() {
        Date yyyyDate = YqDateUtil.getDateFromMonth(month);
        calendar.setTime(yyyyDate);
        Date date1 = calendar.getTime();
        if (date1.getYear() == stopDate.getYear()) {
            if (date1.getMonth() > stopDate.getMonth()) {
                ivRight.setEnabled(false);
                return;
            } else if (date1.getMonth() == stopDate.getMonth())
                ivRight.setEnabled(false);
            else
                ivRight.setEnabled(true);
        } else if (date1.getYear() > stopDate.getYear()) {
            ivRight.setEnabled(false);
        } else
            ivRight.setEnabled(true);
        String claDate = TimeUtil.getMERGE_YM_8(calendar.getTime());
        detailTime.setText(claDate);
        ivLeft.setEnabled("2016年01月".compareTo(claDate) != 0);
        leftYear.setEnabled("2016年01月".compareTo(claDate) != 0);
    }
}
