/*
 * Shows one employee's yearly score summary and a per-month score list, and reloads both when a
 * different year is picked. initView sets the title and calls queryMixScore, which puts the chosen
 * year into the shared request map, asks the presenter for data and shows a loading indicator. The
 * presenter answers through getEmpPersonalScoreVo on success, or through getNetResultCode or
 * getNetError on failure, and each of these dismisses the indicator. The year dialog changes the
 * year field and repeats the query, and tapping a list row opens a detail screen unless the row's
 * type is "1".
 */
package com.mivara.app.part_cz.cz_composite_score.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_composite_score.adapter.EmpPersonalScoreAdapter;
import com.mivara.app.part_cz.cz_composite_score.entity.EmpPersonalScoreVo;
import com.mivara.app.part_cz.cz_composite_score.entity.EmpScoreVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsEmpVo;
import com.mivara.app.part_cz.cz_composite_score.net.iview.IMsEmpView;
import com.mivara.app.part_cz.cz_composite_score.net.present.MsEmpPresent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.TimePickerYearDialog;
import com.ralledor.app.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * <p>描述：个人评分</p>
 */
public class EmpPersonalScoreActivity extends MBaseActivity<IMsEmpView, MsEmpPresent> implements IMsEmpView {
    @BindView(R.id.civ_head)
    CustomCircleImageView civHead;
    @BindView(R.id.tv_avator)
    TextView tvAvator;
    @BindView(R.id.tv_month_percent)
    TextView tvMonthPercent;
    @BindView(R.id.tv_month_cz)
    TextView tvMonthCz;
    @BindView(R.id.tv_hour_cz)
    TextView tvHourCz;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.iv_score)
    ImageView ivScore;
    @BindView(R.id.iv_percent)
    ImageView ivPercent;
    @BindView(R.id.iv_month_cz)
    ImageView ivMonthCz;
    @BindView(R.id.iv_hour_cz)
    ImageView ivHourCz;
    @BindView(R.id.rcl_score)
    RecyclerView rclScore;
    @BindView(R.id.rlFilter)
    RelativeLayout rlFilter;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.tvtitle)
    TextView tvtitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private EmpPersonalScoreAdapter adapter;
    /**
     * Starts at the current year as given by YqDateUtil; every query sends this value under the
     * "year" key.
     */
    private String year = YqDateUtil.currentWithYear();
    private TimePickerYearDialog yearDialog;
    /**
     * Created on the first query and then reused, so each later query overwrites the same "year"
     * entry instead of building a new map.
     */
    private HashMap<String, String> map;
    /**
     * Replaced by the response's average list in getEmpPersonalScoreVo; it may become null there,
     * which updateListView treats the same as an empty list.
     */
    private List<EmpScoreVo> list = new ArrayList<>();

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        isFullScreenLL(rlTitle);
        tvtitle.setText("我的得分");
        queryMixScore();
    }

    /**
     * The loading indicator is shown after the request is sent, and the three presenter callbacks
     * below are what dismiss it.
     */
    private void queryMixScore() {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("year", year);
        persenter.queryMsEmpScore(map);
        showLoading();
    }

    /**
     * Switches between the list and the rl_nodate placeholder, then either builds the adapter once
     * or hands it the new list.
     */
    private void updateListView() {
        if (list == null || list.size() == 0) {
            rclScore.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            rclScore.setVisibility(View.VISIBLE);
        }
        // The adapter, layout manager, footer and click listener are set up only on the first
        // call; later calls only swap data through setNewData, so the footer is never added twice.
        if (adapter == null) {
            adapter = new EmpPersonalScoreAdapter(list);
            rclScore.setLayoutManager(new LinearLayoutManager(this));
            adapter.addFooterView(initFooterView());
            rclScore.setAdapter(adapter);
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                if (view.getId() == R.id.ll_root) {
                    // Reads the field list at click time, so after a year change the position
                    // indexes into the newest data.
                    EmpScoreVo vo = list.get(position);
                    // Rows of type "1" were scored directly and have no item breakdown, so a
                    // warning is shown instead of opening EmpPersonalCareActivity with groupId,
                    // month and empId.
                    if ("1".equals(vo.getType())) {
                        showWarning("当月评分为直接评分，无评分项详情", 1);
                    } else {
                        Intent intent = new Intent(this, EmpPersonalCareActivity.class);
                        intent.putExtra("groupId", vo.getGroupid());
                        intent.putExtra("month", vo.getMonth());
                        intent.putExtra("empId", vo.getEmployeeid());
                        startActivity(intent);
                    }
                }
            });
        } else {
            adapter.setNewData(list);
        }
    }

    private View initFooterView() {
        // Inflated with a null parent, so no layout params from the RecyclerView are applied while
        // inflating.
        View view = LayoutInflater.from(this).inflate(R.layout.footer_mix_score_warning, null);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mix_socre_emp_personal;
    }

    @Override
    protected MsEmpPresent oncreatPersenter() {
        return new MsEmpPresent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.rlFilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.rlFilter:
                showYearTimeDialog();
                break;
        }
    }

    private void showYearTimeDialog() {
        // The dialog is created once and reused, while the date listener is set again on each show
        // and replaces the previous one.
        if (yearDialog == null) {
            yearDialog = new TimePickerYearDialog(this);
        }
        yearDialog.setOnDatePicListener(date -> {
            long selectedTime = date.getTime();
            // A date later than now is rejected with a toast, and the year and the shown data stay
            // unchanged.
            if (selectedTime > new Date().getTime()) {
                showToast(R.string.txt_xzridydqrr);
            } else {
                year = TimeUtil.getYear(date);
                queryMixScore();
            }
        });
        yearDialog.show();
    }

    @Override
    public void getEmpPersonalScoreVo(EmpPersonalScoreVo vo) {
        dismissLoading();
        MsEmpVo empvo = vo.getEmpvo();
        ImageUtil.setCircleImg(this, empvo.getEmployeename(), empvo.getImagepath(), tvAvator, empvo.getSex(), civHead);
        tvName.setText(empvo.getEmployeename());
        tvMonthPercent.setText(vo.getMonthxs() + "%");
        tvScore.setText(empvo.getAveragescore() + "分");
        tvMonthCz.setText(TextUtils.isEmpty(vo.getCznumb()) ? "0元" : vo.getCznumb() + "元");
        tvHourCz.setText(TextUtils.isEmpty(vo.getHournumb()) ? "0元" : vo.getHournumb() + "元");
        ivScore.setSelected("2".equals(vo.getMonthxs_sta()));
        ivPercent.setSelected("2".equals(vo.getMonthxs_sta()));
        ivMonthCz.setSelected("2".equals(vo.getCznumb_sta()));
        ivHourCz.setSelected("2".equals(vo.getHournumb_sta()));
        list = vo.getAveragelist();
        double rate = 0;
        // The guard keeps a zero total from reaching BigDecimal.divide, which would throw; with 3
        // counted out of 4 the rate is 0.75 after rounding half-up to two places.
        if (empvo.getCountnumb() != 0) {
            BigDecimal count = new BigDecimal(empvo.getCountednumb());
            BigDecimal total = new BigDecimal(empvo.getCountnumb());
            rate = count.divide(total, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        updateListView();
    }

    /**
     * The pattern "##0.0" keeps one decimal digit and at least one integer digit, so 12.34f
     * formats as "12.3" and 0.5f as "0.5".
     */
    DecimalFormat fnum = new DecimalFormat("##0.0");

    public String getDecimalNumber(float number) {
        return fnum.format(number);
    }

    /**
     * Loading is dismissed first so the indicator does not stay up after a failed request; the
     * result code and message are then handed to the inherited getNetErrorCode.
     */
    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }
}
