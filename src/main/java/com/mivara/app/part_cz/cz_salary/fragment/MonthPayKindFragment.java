/*
 * Shows one month's salary totals for the company. It reads a display label and a "yyyy-MM" month
 * from its arguments, sends that month with optional group and department filters to
 * MonthTotalPersent, and fills the labels when getSalaryList receives a MonthTotalModle. The
 * left_year and right_year clicks move a shared Calendar one month at a time and request the data
 * again, never past curdate, which is parsed from the month saved under "stopDate" in SPUtil. The
 * filter screen returns group and department IDs through onActivityResult with code 5. The three
 * member lists kept from the last result are handed to WagesGroupMemberActivity, and initView must
 * run before month stepping works because it creates the Calendar and curdate.
 */
package com.mivara.app.part_cz.cz_salary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_salary.entity.MonthTotalModle;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.entity.QueryConditionModle;
import com.mivara.app.part_cz.cz_salary.monthpay.MonthGroupByActivity;
import com.mivara.app.part_cz.cz_salary.network.iview.IMonthTotalView;
import com.mivara.app.part_cz.cz_salary.network.persent.MonthTotalPersent;
import com.mivara.app.part_cz.cz_salary.wagesgroup.WagesGroupMemberActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.SPUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.TimePickerDialog;
import com.ralledor.app.R;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 月薪总计
 */
public class MonthPayKindFragment extends BaseFragment<IMonthTotalView, MonthTotalPersent> implements IMonthTotalView {


    @BindView(R.id.msgActionBarLabTitle)
    TextView msgActionBarLabTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_txt)
    RelativeLayout rlTxt;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_task_count)
    TextView tvTaskCount;
    @BindView(R.id.tv_day_number)
    TextView tvDayNumber;
    @BindView(R.id.tv_attent_days)
    TextView tvAttentDays;
    @BindView(R.id.tv_base)
    TextView tvBase;
    @BindView(R.id.tv_well)
    TextView tvWell;
    @BindView(R.id.tv_take_off)
    TextView tvTakeOff;
    @BindView(R.id.tv_assess)
    TextView tvAssess;
    @BindView(R.id.tv_base_help)
    TextView tvBaseHelp;
    @BindView(R.id.tv_chaoe)
    TextView tvChaoe;
    @BindView(R.id.tv_kaohe)
    TextView tvKaohe;
    @BindView(R.id.tv_ykkx)
    TextView tvYkkx;
    @BindView(R.id.tv_kljj)
    TextView tvKljj;
    @BindView(R.id.tv_over_number)
    TextView tvOverNumber;
    @BindView(R.id.tv_help_number)
    TextView tvHelpNumber;
    @BindView(R.id.tv_check_number)
    TextView tvCheckNumber;
    @BindView(R.id.tv_kl)
    TextView tvkl;
    @BindView(R.id.left_year)
    LinearLayout leftYear;
    @BindView(R.id.detail_time)
    TextView detailTime;
    @BindView(R.id.right_year)
    LinearLayout rightYear;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_toolbar)
    View rlTitle;
    @BindView(R.id.tv_af)
    TextView tvAf;
    @BindView(R.id.tv_af_hj)
    TextView tvAfHj;

    /**
     * Month currently requested, in the form TimeUtil.getYearMonth produces, and sent as
     * "checkdate"; it stays null when no "date" argument was given.
     */
    private String date;

    /**
     * Latest month the user may view, as a "yyyy-MM" string from SPUtil; it is parsed into curdate
     * and split into the picker's upper bound.
     */
    private String stopDate;
    private String stopMonth;
    private String stopYear;
    private TimePickerDialog timedialog;//时间选择器
    /**
     * Group and department filters returned by MonthGroupByActivity; null until the first filter
     * result, and sent back to that screen as extras each time it is opened.
     */
    private String sleGroup;
    private String sleDept;

    /**
     * Upper bound for month stepping, parsed from stopDate; set to the current time when either
     * parse in initView fails.
     */
    private Date curdate;
    /**
     * Month parsed from the "date" argument; keeps its construction-time value if that parse
     * fails.
     */
    private Date mDate = new Date();
    /**
     * Month shown on screen; created only in initView when a "date" argument exists, so left and
     * right stepping return early without one.
     */
    private Calendar calendar;
    /**
     * Member lists from the latest MonthTotalModle, passed to WagesGroupMemberActivity; null
     * before the first result arrives.
     */
    private List<OaSalaryOne> bulist;
    private List<OaSalaryOne> chaolist;
    private List<OaSalaryOne> helist;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so all inputs travel
     * in the arguments Bundle that newInstance sets.
     */
    public MonthPayKindFragment() {

    }


    /**
     * dateStr is only displayed in detailTime, while date must use the "yyyy-MM" pattern because
     * initView parses it with that pattern.
     */
    public static MonthPayKindFragment newInstance(String dateStr, String date) {
        Bundle args = new Bundle();
        args.putString("dateStr", dateStr);
        args.putString("date", date);
        MonthPayKindFragment fragment = new MonthPayKindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {

        // "isfa" is always "1"; salaryid and departid may be null until a filter result comes
        // back.
        HashMap<String, String> map = new HashMap<>();
        map.put("isfa", "1");
        map.put("checkdate", date);
        map.put("salaryid", sleGroup);
        map.put("departid", sleDept);

        persenter.requestSalaryTotal(map);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {

        // The toolbar gets top padding equal to headHeight and grows by the same amount, so its
        // content still has 255dp of height below the notch.
        if (hasNotchScreen) {
            rlTitle.setPadding(0, headHeight, 0, 0);
            rlTitle.getLayoutParams().height = DisplayUtil.dp2px(getContext(), 255) + headHeight;
        }

        String enterprisenameshort = DbManager.getInstance().getEnterpriseInfo(true).getEnterprisenameshort();
        msgActionBarLabTitle.setText(enterprisenameshort == null ? "示例单位" : enterprisenameshort);


        // stopDate falls back to YqDateUtil.currentTimeMonth() when nothing is stored.
        SPUtil spUtil = new SPUtil(getContext(), "stopDate");
        stopDate = spUtil.getString("stopDate", YqDateUtil.currentTimeMonth());
        String perm = getArguments().getString("date");
        String permd = getArguments().getString("dateStr");
        detailTime.setText(permd);
        // Without a "date" argument nothing below runs, so date, calendar and curdate stay null
        // and the month buttons return early.
        if (perm != null) {
            date = perm;
            //根据date计算当前显示的月份
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
            try {
                mDate = dateFormat.parse(perm);
                curdate = dateFormat.parse(stopDate);
            } catch (ParseException e) {
                e.printStackTrace();
                // If perm parses but stopDate does not, curdate becomes now; if perm fails first,
                // stopDate is never parsed, curdate becomes now and mDate keeps its initial value.
                curdate = new Date();
            }
            calendar = Calendar.getInstance();
            calendar.setTime(mDate);
            detailTime.setText(permd);


            // Date.getYear counts from 1900 and getMonth from 0, but only comparisons are made, so
            // the offsets cancel. ivRight is enabled only when the shown month is strictly before
            // curdate's month.
            if (mDate.getYear() < curdate.getYear()) {
                ivRight.setEnabled(true);
            } else if (mDate.getYear() == curdate.getYear()) {
                if (mDate.getMonth() < curdate.getMonth()) {
                    ivRight.setEnabled(true);
                } else if (mDate.getMonth() >= curdate.getMonth()) {
                    ivRight.setEnabled(false);
                }
            } else {
                ivRight.setEnabled(false);
            }

        }

    }

    @Override
    public MonthTotalPersent oncreatPersenter() {
        return new MonthTotalPersent();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_month_pay_kind;
    }

    /**
     * 选择月份dialog
     */
    private void showMonthTimeDialog() {
        // Splits stopDate into year and month, and a month part of "07" loses its leading zero to
        // become "7". If there is not exactly one dash, earlier values are kept, and while both
        // are null no dialog is shown.
        String[] stime = stopDate.split("-");
        if (stime.length == 2) {
            stopMonth = stime[1];
            stopYear = stime[0];
            if (stopMonth.indexOf("0") == 0) {
                stopMonth = stopMonth.substring(1);
            }
        }

        if (stopMonth != null && stopYear != null) {
            // The dialog is built once, so its stop month and year come from the stopDate seen on
            // the first call.
            if (timedialog == null) {
                timedialog = new TimePickerDialog(getContext());
                timedialog.updateStopMonth(Integer.parseInt(stopMonth));
                timedialog.updateStopYear(Integer.parseInt(stopYear));
                // A picked month updates tvDate and date and reloads the data, but leaves calendar
                // and detailTime unchanged.
                timedialog.setOnDatePicListener((Date sleDate) -> {
                    tvDate.setText(TimeUtil.getMERGE_YM_8(sleDate));
                    date = TimeUtil.getYearMonth(sleDate);
                    initData();

                });
            }
            timedialog.show();
        }
    }




    /**
     * Disabling ivRight does not block the month cases, because the clicks come from the left_year
     * and right_year layouts; the year and month checks below keep calendar at or before curdate.
     */
    @OnClick({R.id.iv_filter, R.id.left_year, R.id.msgActionBarBoxBack, R.id.right_year, R.id.rl_over_base, R.id.rl_base_help, R.id.rl_check_performance})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Request code 5 must match onActivityResult, which also requires result code 5.
            case R.id.iv_filter:
                intent = new Intent(getActivity(), MonthGroupByActivity.class);
                intent.putExtra("sleGroup", sleGroup);
                intent.putExtra("sleDept", sleDept);
                startActivityForResult(intent, 5);
                break;
            case R.id.msgActionBarBoxBack:
                getActivity().finish();
                break;

            case R.id.left_year:
                if (calendar == null)
                    return;
                int curCalendarMonth = calendar.getTime().getMonth();
                // In January the year goes back one and the month forward eleven, which lands on
                // December of the previous year, the same place a single step back reaches.
                if (curCalendarMonth == 0) {
                    calendar.add(Calendar.YEAR, -1);
                    calendar.add(Calendar.MONTH, 11);
                } else {
                    calendar.add(Calendar.MONTH, -1);
                }
                Date time = calendar.getTime();
                //判断time是否大于当前日期
                if (time.getYear() == curdate.getYear()) {
                    if (time.getMonth() < curdate.getMonth()) {
                        ivRight.setEnabled(true);
                    } else {
                        if (time.getMonth() == curdate.getMonth()) {
                            ivRight.setEnabled(false);
                        } else {
                            calendar.add(Calendar.MONTH, 1);
                            ivRight.setEnabled(false);
                            break;
                        }
                    }
                } else if (time.getYear() < curdate.getYear()) {
                    ivRight.setEnabled(true);
                } else {
                    calendar.add(Calendar.MONTH, 1);
                    ivRight.setEnabled(false);
                    break;
                }
                detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()));
                date = TimeUtil.getYearMonth(calendar.getTime());
                initData();
                break;
            case R.id.right_year:
                //加一个个月
                if (calendar == null)
                    return;
                // Example with curdate in June: from May one step reaches June, which equals
                // curdate, so ivRight is disabled but June still loads; the next press reaches
                // July, is undone, and loads nothing.
                calendar.add(Calendar.MONTH, 1);
                Date time1 = calendar.getTime();
                if (time1.getYear() == curdate.getYear()) {
                    if (time1.getMonth() > curdate.getMonth()) {
                        ivRight.setEnabled(false);
                        calendar.add(Calendar.MONTH, -1);
                        break;
                    } else {
                        if (time1.getMonth() == curdate.getMonth()) {
                            ivRight.setEnabled(false);
                        } else {
                            ivRight.setEnabled(true);
                        }
                    }
                } else if (time1.getYear() < curdate.getYear()) {
                    ivRight.setEnabled(true);
                } else {
                    calendar.add(Calendar.MONTH, -1);
                    ivRight.setEnabled(false);
                    break;
                }
                detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()));
                date = TimeUtil.getYearMonth(calendar.getTime());
                initData();
                break;
            case R.id.rl_over_base:
                intent = new Intent(getActivity(), WagesGroupMemberActivity.class);
                // The cast to Serializable throws at runtime if the list class does not implement
                // it; each list is null until getSalaryList has run.
                intent.putExtra("group", (Serializable) chaolist);
                intent.putExtra("onetype", "1");
                intent.putExtra("title", "超出保底人员");
                startActivity(intent);
                break;
            case R.id.rl_base_help:
                intent = new Intent(getActivity(), WagesGroupMemberActivity.class);
                intent.putExtra("title", "保底补助人员");
                intent.putExtra("group", (Serializable) bulist);
                intent.putExtra("onetype", "1");
                startActivity(intent);
                break;
            case R.id.rl_check_performance:
                intent = new Intent(getActivity(), WagesGroupMemberActivity.class);
                intent.putExtra("title", "产值核查人员");
                intent.putExtra("group", (Serializable) helist);
                intent.putExtra("onetype", "1");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void getDepartmentList(QueryConditionModle modle) {

    }

    @Override
    public void getSalaryList(MonthTotalModle modle) {
        // Null amounts show as zero, but tvTotal shows a bare "0" with no currency sign, and
        // intValue drops the fraction of czsum, so 12.7 shows as "12元".
        tvTotal.setText(modle.getSalary() == null ? "0" : "¥" + modle.getSalary());
        tvTaskCount.setText(modle.getCzsum() == null ? "0元" : modle.getCzsum().intValue() + "元");
        tvAttentDays.setText(modle.getChuday() == null ? "0天" : modle.getChuday() + "天");
        tvWell.setText(modle.getAllowance() == null ? "¥0" : "¥" + modle.getAllowance());
        tvBase.setText(modle.getSalarysum() == null ? "¥0" : "¥" + modle.getSalarysum());
        tvBaseHelp.setText(modle.getSubsidy() == null ? "¥0" : "¥" + modle.getSubsidy());
        tvAssess.setText(modle.getJixiao() == null ? "¥0" : "¥" + modle.getJixiao());
        tvChaoe.setText(modle.getChaoe() == null ? "¥0" : "¥" + modle.getChaoe());
        tvKaohe.setText(modle.getKaohe() == null ? "¥0" : "¥" + modle.getKaohe());
        tvYkkx.setText(modle.getYingkoukx() == null ? "¥0" : "¥" + modle.getYingkoukx());
        tvTakeOff.setText(modle.getYingkoukq() == null ? "¥0" : "¥" + modle.getYingkoukq());
        // Kuaile and kaohe are shown as absolute floats here, so -30 shows as "¥30.0", while
        // tvKaohe above shows kaohe with its sign.
        tvKljj.setText(modle.getKuaile() == null ? "¥0" : "¥" + Math.abs(modle.getKuaile().floatValue()));
        tvAfHj.setText(modle.getKaohe() != null ? "¥" + Math.abs(modle.getKaohe().floatValue()) : "¥0");
        // size is called on each list with no null check, so the model must carry all three lists.
        tvHelpNumber.setText(modle.getBulist().size() + "人");
        tvOverNumber.setText(modle.getChaolist().size() + "人");
        tvCheckNumber.setText(modle.getHelist().size() + "人");
        bulist = modle.getBulist();
        chaolist = modle.getChaolist();
        helist = modle.getHelist();
    }

    @Override
    public void getNetError(String msg) {

        showToast(msg);
    }

    @Override
    public void getNetResultCode(int code, String msgError) {
        // Error codes are passed to getNetErrorCode from the base class.
        getNetErrorCode(code, msgError);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check, so a result code of 5 must always come with an
        // Intent.
        if (requestCode == 5 && resultCode == 5) {
            sleGroup = data.getStringExtra("sleGroup");
            sleDept = data.getStringExtra("sleDept");
            initData();
        }
    }
}
