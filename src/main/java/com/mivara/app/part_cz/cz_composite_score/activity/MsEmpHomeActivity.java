/*
 * Shows one employee's composite-score summary for a single month and lets the user change that
 * month or open related score, rule and group screens. The month moves either by one-step arrows
 * that shift the shared calendar, or by a month picker dialog; each change rewrites the month
 * string and calls requestEmpHomeVo, which passes it to the presenter and shows a loading state.
 * The presenter answers through getMsEmpVo, getNetResultCode or getNetError, and each of these
 * dismisses the loading state. getMsEmpVo fills the views and caches the response and its highest
 * and lowest entries, which the click handlers read later.
 */
package com.mivara.app.part_cz.cz_composite_score.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_composite_score.entity.MsEmpHomeVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsEmpVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsPeronalSonVo;
import com.mivara.app.part_cz.cz_composite_score.group.activity.MSGroupCreateActivity;
import com.mivara.app.part_cz.cz_composite_score.net.iview.IMsEmpHomeView;
import com.mivara.app.part_cz.cz_composite_score.net.present.MsEmpHomePresent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PreMonthPickerDialog;
import com.ralledor.app.R;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Serves as both the screen and the IMsEmpHomeView callback target, so the presenter built in
 * oncreatPersenter reports its results straight back into this class.
 */
public class MsEmpHomeActivity extends MBaseActivity<IMsEmpHomeView, MsEmpHomePresent> implements IMsEmpHomeView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.detail_time)
    TextView detailTime;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.civ_head)
    CustomCircleImageView civHead;
    @BindView(R.id.tv_avator)
    TextView tvAvator;
    @BindView(R.id.tv_month_percent)
    TextView tvMonthPercent;
    @BindView(R.id.iv_percent)
    ImageView ivPercent;
    @BindView(R.id.tv_month_cz)
    TextView tvMonthCz;
    @BindView(R.id.iv_month_cz)
    ImageView ivMonthCz;
    @BindView(R.id.tv_hour_cz)
    TextView tvHourCz;
    @BindView(R.id.iv_hour_cz)
    ImageView ivHourCz;

    @BindView(R.id.iv_score)
    ImageView ivScore;

    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_max_score)
    TextView tvMaxScore;
    @BindView(R.id.tv_min_score)
    TextView tvMinScore;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.rl_relax)
    View rlScore;
    @BindView(R.id.ll_bottom)
    View llBottom;

    @BindView(R.id.left_year)
    View leftYear;

    /**
     * Request parameters reused for every request; only the "month" key is written, and it is
     * overwritten with the current selection each time.
     */
    private HashMap<String, String> map;
    private PreMonthPickerDialog dateDialog;
    /**
     * Last successful response; the rule button reads its group id, and the score rows read the
     * entries cached from it.
     */
    private MsEmpHomeVo homeVo;
    /**
     * Month key sent to the presenter, built by TimeUtil.getYearMonth; it starts from the same
     * date as stopDate and is rewritten on every accepted arrow step or picker choice.
     */
    private String month = TimeUtil.getYearMonth(TimeUtil.getPreMonth());
    /**
     * Cursor for arrow stepping: initView sets it to stopDate, the picker resets it to the picked
     * date, and each arrow step moves it one month.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Upper bound for navigation: a forward step that would land after this month is rolled back,
     * and the right arrow is disabled once the cursor reaches it.
     */
    private Date stopDate = TimeUtil.getPreMonth();


    /**
     * Formats hourly values to one decimal place, e.g. 12.34 becomes "12.3", 7 becomes "7.0" and
     * 0.5 becomes "0.5"; the "0" keeps at least one integer digit.
     */
    DecimalFormat fnum = new DecimalFormat("##0.0");

    /**
     * Highest and lowest entries from the last response; their rows open a detail screen only when
     * these are set and of type "2".
     */
    private MsPeronalSonVo maxEmp, minEmp;

    @Override
    protected void initView() {
        // Aligning the cursor with the stop month keeps later arrow steps relative to the month
        // shown in detailTime.
        calendar.setTime(stopDate);
        isFullScreenLL(rlTitle);
        tvTitle.setText(R.string.title_zhpf);
        detailTime.setText(TimeUtil.getMERGE_YM_8(stopDate));
        // The first month shown equals the stop month, so stepping forward is blocked from the
        // start.
        ivRight.setEnabled(false);
    }

    @Override
    protected void initData() {
        requestEmpHomeVo();
    }

    private void requestEmpHomeVo() {
        // Built lazily on the first request and then kept, so later requests only replace the
        // month value.
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("month", month);
        persenter.requestMsEmpHomeVo(map);
        // Loading is shown after the request is issued; all three presenter callbacks dismiss it.
        showLoading();
    }

    @Override
    protected MsEmpHomePresent oncreatPersenter() {
        return new MsEmpHomePresent();
    }

    @Override
    protected void initListener() {

    }


    /**
     * Wired by the generated _ViewBinding class, which forwards every listed view's click here;
     * the view id selects the branch.
     */
    @OnClick({R.id.msgActionBarBoxBack, R.id.rl_filter, R.id.left_year, R.id.right_year,
            R.id.rl_my_score, R.id.rl_tp, R.id.rl_max_score, R.id.rl_min_score, R.id.rl_wager_manager, R.id.rl_relax})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.rl_filter:
                showDateDialog();
                break;
            case R.id.left_year:
                if (calendar == null) return;
                // Step one month back. E.g. stop month March, cursor March: the cursor becomes
                // February of the same year, which is before March, so the right arrow is enabled
                // and February is requested.
                calendar.add(Calendar.MONTH, -1);
                Date minusMonth = calendar.getTime();
                if (minusMonth.getYear() == stopDate.getYear()) {
                    if (minusMonth.getMonth() < stopDate.getMonth()) {
                        ivRight.setEnabled(true);
                    } else if (minusMonth.getMonth() == stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                    } else {
                        // A backward step that still lands after the stop month is undone, so the
                        // cursor stays put and no request is sent.
                        calendar.add(Calendar.MONTH, 1);
                        ivRight.setEnabled(false);
                        return;
                    }
                } else {
                    if (minusMonth.getYear() < stopDate.getYear()) {
                        ivRight.setEnabled(true);
                    } else {
                        calendar.add(Calendar.MONTH, 1);
                        ivRight.setEnabled(false);
                        return;
                    }
                }
                String leftYearMonth = TimeUtil.getMERGE_YM_8(calendar.getTime());
                detailTime.setText(leftYearMonth);
                month = TimeUtil.getYearMonth(calendar.getTime());
                // When the new label equals the fixed earliest label, both left controls are
                // disabled so the user cannot step further back.
                ivLeft.setEnabled(!"2016年01月".equals(leftYearMonth));
                leftYear.setEnabled(!"2016年01月".equals(leftYearMonth));
                // initData re-requests with the month just written above.
                initData();
                break;
            case R.id.right_year:
                if (calendar == null) return;
                // Step one month forward. E.g. stop month March, cursor February: it lands on
                // March, which equals the stop month, so the right arrow is disabled but March is
                // still shown and requested; from March, a step to April is rolled back and
                // returns.
                calendar.add(Calendar.MONTH, 1);
                Date addMonth = calendar.getTime();
                if (addMonth.getYear() == stopDate.getYear()) {
                    if (addMonth.getMonth() > stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                        calendar.add(Calendar.MONTH, -1);
                        return;
                    } else if (addMonth.getMonth() == stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                    } else {
                        ivRight.setEnabled(true);
                    }
                } else {
                    if (addMonth.getYear() > stopDate.getYear()) {
                        calendar.add(Calendar.MONTH, -1);
                        ivRight.setEnabled(false);
                        return;
                    } else {
                        ivRight.setEnabled(true);
                    }
                }
                detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()));
                month = TimeUtil.getYearMonth(calendar.getTime());
                // Any accepted forward step leaves the cursor above the earliest month, so the
                // left controls are enabled again.
                ivLeft.setEnabled(true);
                leftYear.setEnabled(true);
                initData();
                break;
            case R.id.rl_my_score:
                startActivity(new Intent(this, EmpPersonalScoreActivity.class));
                break;
            case R.id.rl_tp:
                // Shows only a warning; no screen opens.
                showWarning(getString(R.string.title_jlbgcs), 1);
                break;
            case R.id.rl_max_score:
                // Only an entry of type "2" opens the care screen with its group, month and
                // employee; any other tap does nothing.
                if (maxEmp != null && "2".equals(maxEmp.getType())) {
                    Intent intent = new Intent(this, EmpPersonalCareActivity.class);
                    intent.putExtra("groupId", maxEmp.getGroupid());
                    intent.putExtra("month", maxEmp.getMonth());
                    intent.putExtra("empId", maxEmp.getEmployeeid());
                    startActivity(intent);
                }
                break;
            case R.id.rl_min_score:
                if (minEmp != null && "2".equals(minEmp.getType())) {
                    Intent intent = new Intent(this, EmpPersonalCareActivity.class);
                    intent.putExtra("groupId", minEmp.getGroupid());
                    intent.putExtra("month", minEmp.getMonth());
                    intent.putExtra("empId", minEmp.getEmployeeid());
                    startActivity(intent);
                }
                break;
            case R.id.rl_wager_manager:
                // With no group id for the month, a warning naming the month, formatted by
                // YqDateUtil.appToWithTimeM, is shown and no screen opens.
                if (TextUtils.isEmpty(homeVo.getGroupid())){
                    showWarning("管理员未为您设置"+YqDateUtil.appToWithTimeM(month)+"综合评分组，该月暂无评分细则可查看。",3);
                    return;
                }
                // Opens the group screen in detail mode for the selected month; the receiver reads
                // the extras by these exact keys.
                Intent ruleIntent = new Intent(this, MSGroupCreateActivity.class);
                ruleIntent.putExtra("gourpId", homeVo.getGroupid());
                ruleIntent.putExtra("month", month);
                ruleIntent.putExtra("groupDetail", true);
                startActivity(ruleIntent);
                break;
            case R.id.rl_relax:
                // This row is visible only when the last response carried authority "1".
                Intent intent = new Intent(this, MngScoreHomeActivity.class);
                intent.putExtra("month", month);
                startActivity(intent);
                break;
        }
    }

    private void showDateDialog() {
        // The dialog and its listener are created once; later calls reuse the same dialog.
        if (dateDialog == null) {
            dateDialog = new PreMonthPickerDialog(this);
            dateDialog.setOnDatePicListener(date -> {
                String leftYearMonth = TimeUtil.getMERGE_YM_8(date);
                detailTime.setText(leftYearMonth);
                month = TimeUtil.getYearMonth(date);
                // Resetting the cursor to the picked date makes later arrow steps continue from
                // it.
                calendar.setTime(date);
                // The right arrow is enabled only when the picked month is before the stop month
                // in the same year or lies in an earlier year; unlike the arrows, a picked month
                // is never rolled back here.
                if (date.getYear() == stopDate.getYear()) {
                    if (date.getMonth() < stopDate.getMonth()) {
                        ivRight.setEnabled(true);
                    } else if (date.getMonth() >= stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                    }
                } else {
                    if (date.getYear() <= stopDate.getYear()) {
                        ivRight.setEnabled(true);
                    } else {
                        ivRight.setEnabled(false);
                    }
                }
                ivLeft.setEnabled(!"2016年01月".equals(leftYearMonth));
                leftYear.setEnabled(!"2016年01月".equals(leftYearMonth));
                // Requests directly, which is the same call initData makes.
                requestEmpHomeVo();
            });
        }
        dateDialog.show();
    }

    @Override
    public void getMsEmpVo(MsEmpHomeVo vo) {
        dismissLoading();
        homeVo = vo;
        // The score row is shown only when zhauthotity is "1" and is hidden otherwise, so a later
        // month can hide it again.
        if ("1".equals(vo.getZhauthotity())) {
            rlScore.setVisibility(View.VISIBLE);
        } else {
            rlScore.setVisibility(View.GONE);
        }
        llBottom.setVisibility(View.VISIBLE);
        // Cached for the max and min row click handlers.
        maxEmp = homeVo.getMaxemp();
        minEmp = homeVo.getMinemp();
        MsEmpVo empvo = vo.getEmpvo();
        ImageUtil.setCircleImg(this, empvo.getEmployeename(), empvo.getImagepath(), tvAvator, empvo.getSex(), civHead);
        tvName.setText(empvo.getEmployeename());
        tvMaxScore.setText("最高" + vo.getHighestscore() + "分");
        tvMinScore.setText("最低" + vo.getLowestscore() + "分");
        tvScore.setText(empvo.getAveragescore() + "分");
        tvMonthPercent.setText(vo.getMonthxs() + "%");
        // An empty or null amount shows "0元"; otherwise the string is shown as received.
        tvMonthCz.setText(TextUtils.isEmpty(vo.getCznumb()) ? "0元" : vo.getCznumb() + "元");
        // The hourly value is parsed as a float and trimmed to one decimal, e.g. "25.67" is shown
        // as "25.7元"; empty input shows "0元".
        tvHourCz.setText(!TextUtils.isEmpty(vo.getHournumb()) ? getDecimalNumber(Float.valueOf(vo.getHournumb())) + "元" : "0元");
        // ivScore and ivPercent both follow monthxs_sta; each icon is selected only when its
        // status string is "2".
        ivScore.setSelected("2".equals(vo.getMonthxs_sta()));
        ivPercent.setSelected("2".equals(vo.getMonthxs_sta()));
        ivMonthCz.setSelected("2".equals(vo.getCznumb_sta()));
        ivHourCz.setSelected("2".equals(vo.getHournumb_sta()));

    }

    // 保留一位小数
    public String getDecimalNumber(float number) {
        return fnum.format(number);
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        // Non-success result codes go to the base class getNetErrorCode after loading is
        // dismissed.
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        // The error text is shown as a warning of type 1.
        showWarning(error, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mix_socre_emp_home;
    }
}
