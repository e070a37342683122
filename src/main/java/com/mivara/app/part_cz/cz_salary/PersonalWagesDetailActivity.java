/*
 * Shows one employee's salary breakdown for a month and lets the viewer submit the month's figures
 * with or without an error remark. initView reads the intent extras and calls requestDetail, which
 * asks the presenter for the detail. The presenter answers through getEmployerWagesDetail, which
 * fills the header, builds an ordered list of OaSalarySon rows and hands it to upDataRcl. The
 * month picker changes date and fetches again. requestCheck sends the remark and status, and
 * getCheckResult fetches the detail again. The fields date, curMonth, isfa, errorremark and the
 * footer views carry state between these calls.
 */
package com.mivara.app.part_cz.cz_salary;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_salary.adapter.EmploeyWagesDetailAdapter;
import com.mivara.app.part_cz.cz_salary.dialog.PerformanceUselessDialog;
import com.mivara.app.part_cz.cz_salary.dialog.PerformanceUselessInfoDialog;
import com.mivara.app.part_cz.cz_salary.entity.EmployeWageModle;
import com.mivara.app.part_cz.cz_salary.entity.OaSalarySon;
import com.mivara.app.part_cz.cz_salary.network.iview.IEmployerWagesView;
import com.mivara.app.part_cz.cz_salary.network.persent.EmployerWagesPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.TimePickerDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class PersonalWagesDetailActivity extends MBaseActivity<IEmployerWagesView, EmployerWagesPersent> implements View.OnClickListener, IEmployerWagesView {
    /**
     * Set from the server's checkdate on each detail response. It caps the month picker and is the
     * month that requestCheck submits.
     */
    public String curMonth = null;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.non_img)
    CustomCircleImageView nonImg;
    @BindView(R.id.non_avator)
    TextView nonAvator;
    @BindView(R.id.base_wages)
    TextView baseWages;
    @BindView(R.id.well_wages)
    TextView wellWages;
    @BindView(R.id.standard_wages)
    TextView standardWages;
    @BindView(R.id.rcl)
    RecyclerView rcl;
    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout rlBack;
    @BindView(R.id.msgActionBarBoxFilter)
    RelativeLayout rlFilter;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    /**
     * Month sent as checkdate by requestDetail; it starts from the "date" extra and is replaced by
     * each month picked.
     */
    private String date;
    private TimePickerDialog timedialog;
    /**
     * Footer views stay null until initFooter runs, and only the footer's own click handlers use
     * them.
     */
    private View tvRequest,rlReason;
    private View llRequestRoot;
    private TextView tvReason;
    private String errorremark;
    /**
     * Status string from the last detail response; upDataRcl and onClick compare it with "2" and
     * "4" to decide the footer and what a reason tap does.
     */
    private String isfa;
    private boolean isCheck;
    private String salaryempid;
    @BindView(butterknife.R.id.title)
    View title;
    @BindView(R.id.rl_title)
    View llRoot;

    @Override
    protected void initView() {
        if(hasNotchScreen) {
            llRoot.setPadding(0, headHeight, 0, 0);
        }
        rlBack.setOnClickListener(this);
        rlFilter.setOnClickListener(this);

        // When this extra is null, requestDetail falls back to the logged-in employee's id.
        salaryempid = getIntent().getStringExtra("salaryempid");

        isCheck = getIntent().getBooleanExtra("isCheck", false);
        date = getIntent().getStringExtra("date");
        requestDetail();
    }

    /**
     * Used for the first load, after a month is picked and after a check is submitted; the loading
     * indicator is dismissed in whichever view callback the presenter calls.
     */
    private void requestDetail() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        //empid
        map.put("empid", salaryempid == null ? DbManager.getInstance().getEmployeeInfo(true).getEmployeeid() : salaryempid);
        //checkdate
        map.put("checkdate", date);
        //qingday:1
        map.put("qingday", "1");
        persenter.requestWagesDetail(map);

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Builds a new adapter on every response, so rows and footer from the previous month are
     * dropped. With isfa "2" the footer is shown only when isCheck is false. With "4" the footer
     * shows the stored remark and hides the request block. Any other value shows no footer.
     */
    void upDataRcl(ArrayList<OaSalarySon> list) {
        EmploeyWagesDetailAdapter adapter = new EmploeyWagesDetailAdapter(list);
        rcl.setLayoutManager(new LinearLayoutManager(this));
        rcl.setAdapter(adapter);
        if (isfa != null)
            if (isfa.equals("2") && !isCheck) {
                adapter.addFooterView(initFooter());
            } else if (isfa.equals("4"))
            {
                adapter.addFooterView(initFooter());
                llRequestRoot.setVisibility(View.GONE);
                rlReason.setVisibility(View.VISIBLE);
                tvReason.setText(errorremark==null?"":errorremark);
            }

    }

    /**
     * Inflated with a null parent, and the reason and request fields are reassigned each time, so
     * they always point at the newest footer.
     */
    private View initFooter() {
        View footer = LayoutInflater.from(this).inflate(R.layout.footer_emploey_wagers, null);
        tvRequest = footer.findViewById(R.id.bt_request);
        View tvCommit = footer.findViewById(R.id.tv_commit);
        rlReason = footer.findViewById(R.id.rl_reason);
        llRequestRoot = footer.findViewById(R.id.ll_request_error);
        tvReason = footer.findViewById(R.id.tv_reason);
        tvRequest.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        rlReason.setOnClickListener(this);
        return footer;
    }

    @Override
    protected EmployerWagesPersent oncreatPersenter() {
        return new EmployerWagesPersent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_wages_detail;
    }

    /**
     * The dialog is created once, so the stop month and year come from curMonth as it was on the
     * first tap. For a curMonth of the form year-month, splitting on "-" gives the year in ss[0]
     * and the month in ss[1]. A value with no "-" leaves the limits unset.
     */
    private void showMonthTimeDialog() {
        if (timedialog == null) {
            timedialog = new TimePickerDialog(this);
            String arry = curMonth;
            String[] ss = arry == null ? new String[0] : arry.split("-");

            if (ss.length > 1) {
                if (ss[1] != null)
                    timedialog.updateStopMonth(Integer.parseInt(ss[1]));


                if (ss[0] != null)
                    timedialog.updateStopYear(Integer.parseInt(ss[0]));
            }
            timedialog.setOnDatePicListener(new TimePickerDialog.DatePicListener() {
                @Override
                public void confirmDate(Date sdate) {

                    // The title is set here right away, then set again from the response's
                    // checkdate when it arrives.
                    tvTitle.setText(TimeUtil.getMERGE_YM_8(sdate));

                    date = TimeUtil.getYearMonth(sdate);

                    requestDetail();
                }
            });
        }

        timedialog.show();

    }

    /**
     * Read-only view of the current remark, used when the status is "4".
     */
    private void showErrorDiaolog() {
        PerformanceUselessInfoDialog writeInfoDialog = new PerformanceUselessInfoDialog(this,tvReason.getText().toString().trim(), "报错原因");
        writeInfoDialog.show();
    }
    private void showWriteReasonDialog() {

        PerformanceUselessDialog writeInfoDialog = new PerformanceUselessDialog(this,"报错原因", "报错原因(最多50个字)",50);
        // Prefills the editor with the current remark only if the reason row is visible; otherwise
        // it starts empty.
        writeInfoDialog.setText(tvReason.getVisibility()==View.VISIBLE?tvReason.getText().toString():"");
        writeInfoDialog.setIEditResasonIfo(new PerformanceUselessDialog.IEditReasonInfo() {
            @Override
            public void getReasonInfo(String reasonInfo) {
                // Showing the reason and disabling the request button mean a later commit sends
                // the remark.
                rlReason.setVisibility(View.VISIBLE);
                tvReason.setText(reasonInfo);
                tvRequest.setEnabled(false);
            }
        });
        writeInfoDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxFilter:
                showMonthTimeDialog();
                break;
            case R.id.tv_commit:   //发送提交
                requestCheck();
                break;
            case R.id.bt_request:  //请求
                showWriteReasonDialog();
                break;
            case R.id.rl_reason:
                // With status "4" the stored remark is only shown. Otherwise tapping the reason
                // opens the editor again.
                if(isfa!=null&&isfa.equals("4")) showErrorDiaolog();else
                showWriteReasonDialog();
                break;
        }


    }

    /**
     * A non-blank remark is sent with isfa "4"; a blank one sends isfa "3" and no remark. The
     * empid is always the logged-in employee's and checkdate is curMonth, not date.
     */
    private void requestCheck() {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(tvReason.getText().toString().trim())) {
            map.put("errorremark", tvReason.getText().toString().trim());

            //配置 isfa empid checkdate
            map.put("isfa", "4");
        } else
            map.put("isfa", "3");
        map.put("empid", DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
        map.put("checkdate", curMonth);
        persenter.requestCheckWages(map);

    }


    @Override
    public void getEmployerWagesDetail(EmployeWageModle modle) {
        dismissLoading();
        ImageUtil.setCircleImg(this,modle.getEmployeename(), modle.getImagepath(),nonAvator,modle.getSex(),nonImg);
        // The name line reads "department-name" only when both parts are present; otherwise it is
        // empty.
        tvName.setText(modle.getEmployeename() != null && modle.getDepartname() != null ? modle.getDepartname() + "-" + modle.getEmployeename() : "");
        if (modle.getCheckdate() != null) {
            tvTitle.setText(YqDateUtil.appToWithTimeM(modle.getCheckdate()));
            curMonth = modle.getCheckdate();
        }


        // A null isfa is treated as no salary record for the month, so the list is hidden and the
        // empty view is shown.
        if (modle.getIsfa() == null) {
            rcl.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);

        } else {
            rcl.setVisibility(View.VISIBLE);
            rlNodate.setVisibility(View.GONE);
            rcl.setVisibility(View.VISIBLE);
            rlNodate.setVisibility(View.GONE);
            isfa = modle.getIsfa();
            errorremark = modle.getErrorremark();
            // Rows are added in a fixed order, and each row gets an empid tag that groups it for
            // the adapter. Server-supplied rows are kept only when their value is non-null and
            // non-zero.
            ArrayList<OaSalarySon> list = new ArrayList<>();

            if (modle.getSalaryfa() != null) {
                OaSalarySon son = new OaSalarySon();
                son.setEmpid("0");
                son.setSonname("应发合计");
                son.setValues(Float.valueOf(modle.getSalaryfa()));
                list.add(son);
            }


            for (OaSalarySon son : modle.getJizhun()) {
                son.setEmpid("1");

                if (son.getValues() != null && son.getValues() != 0) {
                    list.add(son);
                }
            }


            baseWages.setText("¥" + modle.getTotalBaseSalary());

            if (modle.getBaodiarr() != null) {
                for (OaSalarySon son : modle.getBaodiarr()) {
                    son.setEmpid("1");

                    if (son.getValues() != null && son.getValues() != 0)
                        list.add(son);

                }
            }

            // Sums every fuli row except the one with the overtime name, and null values count as
            // 0. The attendance-bonus row gets the model's attendance bonus value before it is
            // added. For example, rows of 100, 50 (overtime) and null give 100.
            float wellWage = 0;
            for (OaSalarySon son : modle.getFuli()) {
                son.setEmpid("2");
                if (son.getSonname().equals("全勤奖金")) {
                    son.setValues(modle.getAttendanceBonus());
                    list.add(son);
                } else if (son.getValues() != null) {
                    list.add(son);
                }
                if (!son.getSonname().equals("加班工资"))
                wellWage = wellWage + ((son.getValues() == null) ? 0 : son.getValues());
            }

            wellWages.setText("¥" + formatDouble(wellWage));
            // Shows ¥0 when the guarantee value is missing.
            standardWages.setText(modle.getBaodi() == null ? "¥" + 0 : "¥" + modle.getBaodi());

            OaSalarySon son = new OaSalarySon();
            son.setEmpid("3");
            son.setSonname("应勤天数");
            son.setValues(modle.getYingday() == null ? 0 : Float.parseFloat(modle.getYingday()));

            OaSalarySon sona = new OaSalarySon();
            sona.setEmpid("3");
            sona.setSonname("实际出勤");
            sona.setValues(modle.getChuday());
            list.add(son);
            list.add(sona);

            OaSalarySon sons = new OaSalarySon();
            sons.setEmpid("4");
            sons.setSonname("应扣考勤");
            if (modle.getYingkoukq() != null)
                sons.setValues(modle.getYingkoukq());
            else
                sons.setValues(0f);
            list.add(sons);


            // These string fields are skipped when null or exactly "0.0". Any other value goes to
            // Float.parseFloat, which throws NumberFormatException on non-numeric text.
            if (modle.getCzmonth() != null && !modle.getCzmonth().equals("0.0")) {
                OaSalarySon sony = new OaSalarySon();
                sony.setEmpid("5");
                sony.setSonname("当月产值");
                sony.setValues(Float.parseFloat(modle.getCzmonth()));
                list.add(sony);
            }

            OaSalarySon son2 = new OaSalarySon();
            son2.setEmpid("6");
            son2.setSonname("绩效奖金");
            if (modle.getJixiao() != null)
                son2.setValues(modle.getJixiao());
            else
                son2.setValues(0f);
            list.add(son2);


            if (modle.getOutbaodi() != null && !modle.getOutbaodi().equals("0.0")) {
                OaSalarySon son3 = new OaSalarySon();
                son3.setEmpid("6");
                son3.setSonname("超额奖金");
                son3.setValues(Float.parseFloat(modle.getOutbaodi()));
                list.add(son3);
            }

            if (modle.getSubsidy() != null && !modle.getSubsidy().equals("0.0")) {
                OaSalarySon son4 = new OaSalarySon();
                son4.setEmpid("10");
                son4.setSonname("保底补助");
                son4.setValues(Float.parseFloat(modle.getSubsidy()));
                list.add(son4);
            }


            for (OaSalarySon sonx : modle.getYingkou()) {
                sonx.setEmpid("7");

                if (sonx.getValues() != null && sonx.getValues() != 0)
                    list.add(sonx);
            }

            if (modle.getSalary() != null && !modle.getSalary().equals("0.0")) {
                OaSalarySon son1 = new OaSalarySon();
                son1.setEmpid("8");
                son1.setSonname("实发合计");
                son1.setValues(Float.parseFloat(modle.getSalary()));
                list.add(son1);
            }

            // Only the difference is shown, in one of two rows. kaohe 30 and kuaile 10 give a row
            // of 20 with the first name; kaohe 5 and kuaile 15 give a row of 10 with the second;
            // equal values add no row.
            Float kaohe = modle.getKaohe() == null ? 0f : modle.getKaohe();
            Float kuaile = modle.getKuaile() == null ? 0f : modle.getKuaile();

            if (kaohe - kuaile > 0) {
                OaSalarySon son5 = new OaSalarySon();
                son5.setEmpid("9");
                son5.setSonname("A分奖励");
                son5.setValues(Math.abs((kaohe - kuaile)));
                list.add(son5);
            } else if (kaohe - kuaile < 0) {
                OaSalarySon son6 = new OaSalarySon();
                son6.setEmpid("9");
                son6.setSonname("快乐基金");
                son6.setValues(Math.abs(kuaile - kaohe));
                list.add(son6);
            }

            upDataRcl(list);
        }


    }
    @Override
    public void getCheckResult(String msg) {
        // After a submit the detail is fetched again, so isfa and the footer reflect the new
        // status.
        dismissLoading();
        requestDetail();
    }

    @Override
    public void getNetResultCode(int code, String error) {
        dismissLoading();
        getNetErrorCode(code,error);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showToast(error);
    }

    /**
     * Rounds to one decimal place: 12.34 becomes 123.4, Math.round gives 123, and dividing by 10
     * gives 12.3.
     */
    private float formatDouble(double totalBaseSalary) {
        return (float) (Math.round(totalBaseSalary * 10)) / 10;
    }
}
