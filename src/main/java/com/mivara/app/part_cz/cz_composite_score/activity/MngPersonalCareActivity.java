/*
 * Shows a manager one employee's composite score for one month: a header summary above two
 * fragment pages, average scores and per-rater detail, each behind a TabLayout tab with a custom
 * view. The activity owns the selected month. initView gives both fragments the starting month.
 * After that, a change from the month picker or a page switch reaches only the visible page,
 * through updateFragmentMonth. The header is filled only when something calls setPersonInfo.
 */
package com.mivara.app.part_cz.cz_composite_score.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_composite_score.entity.MsEmpVo;
import com.mivara.app.part_cz.cz_composite_score.fragment.AverageScoreFragment;
import com.mivara.app.part_cz.cz_composite_score.fragment.ScoreDetailFragment;
import com.mivara.app.part_cz.cz_project.view.ViewPagerNoScroller;
import com.mivara.app.part_cz.cz_salary.adapter.PersonWagesAdapter;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PreMonthPickerDialog;
import com.ralledor.app.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 管理者查看员工某月的综合评分：上方为员工概况，下方两页为各评分项的平均分和每位评分人的评分明细。
 * 由 groupId、month、empId 三个 extra 决定。
 */
public class MngPersonalCareActivity extends MBaseActivity {
    private RelativeLayout rlTitle;
    private CustomCircleImageView civHead;
    private TextView tvAvator, tvName, tvGroupName, tvScore, tvMonthPercent, tvMonthCz, tvHourCz, tvDate, tvCommentNumber;
    private ImageView ivScore, ivPercent, ivMonthCz, ivHourCz;
    private TabLayout tabScore;
    private ViewPagerNoScroller vpScore;

    /**
     * groupId and empId come from the intent and are never reassigned; month is the only mutable
     * state, rewritten by the picker and read on every page switch.
     */
    private String groupId, month, empId;
    private AverageScoreFragment averageFragment;
    private ScoreDetailFragment detailFragment;
    private PreMonthPickerDialog dateDialog;
    /**
     * Pattern ##0.0 gives exactly one decimal and at least one integer digit, e.g. "12.36" becomes
     * 12.4 and "5" becomes 5.0.
     */
    private DecimalFormat fnum = new DecimalFormat("##0.0");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mix_socre_mng_personal;
    }

    @Override
    protected void initView() {
        rlTitle = findViewById(R.id.rl_title);
        civHead = findViewById(R.id.civ_head);
        tvAvator = findViewById(R.id.tv_avator);
        tvName = findViewById(R.id.tv_name);
        tvGroupName = findViewById(R.id.tv_group_name);
        tvScore = findViewById(R.id.tv_score);
        tvMonthPercent = findViewById(R.id.tv_month_percent);
        tvMonthCz = findViewById(R.id.tv_month_cz);
        tvHourCz = findViewById(R.id.tv_hour_cz);
        tvDate = findViewById(R.id.tv_time);
        tvCommentNumber = findViewById(R.id.tv_comment_number);
        ivScore = findViewById(R.id.iv_score);
        ivPercent = findViewById(R.id.iv_percent);
        ivMonthCz = findViewById(R.id.iv_month_cz);
        ivHourCz = findViewById(R.id.iv_hour_cz);
        tabScore = findViewById(R.id.tab_score);
        vpScore = findViewById(R.id.vp_score);
        isFullScreen(rlTitle);

        Intent intent = getIntent();
        groupId = intent.getStringExtra("groupId");
        month = intent.getStringExtra("month");
        empId = intent.getStringExtra("empId");
        // Without a month extra the page falls back to the previous month, run through
        // TimeUtil.getYearMonth the same way a picked date is.
        if (TextUtils.isEmpty(month)) {
            month = TimeUtil.getYearMonth(TimeUtil.getPreMonth());
        }
        tvDate.setText(YqDateUtil.appToWithTimeM(month));

        // Both fragments get the starting month at creation; later months reach them only through
        // setCurrentMonth.
        averageFragment = AverageScoreFragment.newInstance(month, groupId, empId);
        detailFragment = ScoreDetailFragment.newInstance(month, groupId, empId);
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(averageFragment);
        list.add(detailFragment);
        PersonWagesAdapter adapter = new PersonWagesAdapter(getSupportFragmentManager(), this, list);
        vpScore.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both inside the retained range, so neither is torn
        // down while the other is shown.
        vpScore.setOffscreenPageLimit(2);
        tabScore.setupWithViewPager(vpScore);
        // Must follow setupWithViewPager, which creates the tabs from the adapter; the fixed count
        // of 2 matches the two fragments in list, and getTabAt returns null for an index with no
        // tab.
        for (int i = 0; i < 2; i++) {
            tabScore.getTabAt(i).setCustomView(getCustom(i));
        }
        // When a page becomes visible it is handed the current month, so a month picked while the
        // other page was showing reaches this one on switch.
        vpScore.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateFragmentMonth();
            }
        });
    }

    /**
     * Index 0 gets the average icon and title, 1 the detail icon and title; any other index keeps
     * the layout's defaults. The view is inflated without a parent because setCustomView attaches
     * it.
     */
    private View getCustom(int i) {
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_redcount_mgs_tab_item, null);
        ImageView tab_iv = view.findViewById(R.id.tab_iv);
        TextView tab_tv = view.findViewById(R.id.tab_tv);
        switch (i) {
            case 0:
                tab_iv.setImageDrawable(getResources().getDrawable(R.drawable.all_production_selector));
                tab_tv.setText("平均分");
                break;
            case 1:
                tab_iv.setImageDrawable(getResources().getDrawable(R.drawable.my_production_selector));
                tab_tv.setText("评分明细");
                break;
        }
        return view;
    }

    /**
     * 当前页按所选月份重新查询
     */
    private void updateFragmentMonth() {
        // Only the visible page is told; the hidden page keeps its old month until it is selected
        // and the page listener calls this again.
        if (vpScore.getCurrentItem() == 0) {
            averageFragment.setCurrentMonth(month);
        } else {
            detailFragment.setCurrentMonth(month);
        }
    }

    /**
     * 两页查询完成后填写上方的员工概况；评分人数为 "-1" 时不显示。
     */
    public void setPersonInfo(MsEmpVo empvo, String groupName, String monthxs, String hournumb, String cznumb,
                              String scoreSta, String monthxsSta, String cznumbSta, String hournumbSta,
                              String countNumb, String countedNumb) {
        // With a null empvo the avatar, name and score keep what they showed before; the remaining
        // fields are still written.
        if (empvo != null) {
            ImageUtil.setCircleImg(this, empvo.getEmployeename(), empvo.getImagepath(), tvAvator, empvo.getSex(), civHead);
            tvName.setText(empvo.getEmployeename());
            tvScore.setText(TextUtils.isEmpty(empvo.getAveragescore()) ? "0分" : empvo.getAveragescore().concat("分"));
        }
        tvGroupName.setText(groupName);
        // Empty or null values show as zero with the unit; otherwise the raw text gets the suffix,
        // e.g. monthxs "85" shows 85%.
        tvMonthPercent.setText(TextUtils.isEmpty(monthxs) ? "0%" : monthxs.concat("%"));
        tvMonthCz.setText(TextUtils.isEmpty(cznumb) ? "0元" : cznumb + "元");
        // hournumb is parsed as a float and reformatted with fnum, e.g. "12.36" shows 12.4元, while
        // cznumb above is shown exactly as sent.
        tvHourCz.setText(!TextUtils.isEmpty(hournumb) ? fnum.format(Float.valueOf(hournumb)) + "元" : "0元");
        // Each icon is selected only when its status is exactly "2"; any other value, null
        // included, clears the selection.
        ivScore.setSelected("2".equals(scoreSta));
        ivPercent.setSelected("2".equals(monthxsSta));
        ivMonthCz.setSelected("2".equals(cznumbSta));
        ivHourCz.setSelected("2".equals(hournumbSta));
        if ("-1".equals(countNumb)) {
            tvCommentNumber.setVisibility(View.GONE);
        } else {
            tvCommentNumber.setVisibility(View.VISIBLE);
            // e.g. countedNumb "3" and countNumb "5" show 3人已评/5人.
            tvCommentNumber.setText(countedNumb + "人已评/" + countNumb + "人");
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(v -> finish());
        findViewById(R.id.rlFilter).setOnClickListener(v -> showDateDialog());
    }

    private void showDateDialog() {
        // The dialog is built once and reused; setCurDate runs only here, so later openings are
        // not reset to the current month.
        if (dateDialog == null) {
            dateDialog = new PreMonthPickerDialog(this);
            dateDialog.setCurDate(month);
            // A picked date is reduced to year-month, shown in the header label and pushed to the
            // visible page.
            dateDialog.setOnDatePicListener(date -> {
                month = TimeUtil.getYearMonth(date);
                tvDate.setText(YqDateUtil.appToWithTimeM(month));
                updateFragmentMonth();
            });
        }
        dateDialog.show();
    }

    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }
}
