/*
 * Shows a wage summary for one month of the current enterprise and lets the user step between
 * months, up to the latest month the server reports. initData asks the presenter for the
 * permissions of menu "jx_gzgl", and onResume and each month change call loadDataByMonth, whose
 * result arrives in getSalaryList. The first result, while sleDate is still null, sets sleDate,
 * curDate and stopDate from the server's check date; later arrow clicks move a Calendar and
 * reload. The permission flags, sleDate and the three member lists are then handed to the detail
 * screens started from onViewClicked.
 */
package com.mivara.app.part_cz.cz_salary;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.check.PerformanceCheckActivity;
import com.mivara.app.part_cz.cz_salary.entity.MonthTotalModle;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.monthpay.MonthPayDetailActivity;
import com.mivara.app.part_cz.cz_salary.network.iview.IWagesHomeView;
import com.mivara.app.part_cz.cz_salary.network.persent.WagesHomePersent;
import com.mivara.app.part_cz.cz_salary.relaxwages.RelaxWagesActivity;
import com.mivara.app.part_cz.cz_salary.wagesgroup.WagesGroupMemberActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.entity.AppPermissionMk;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.SPUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements IWagesHomeView so that the presenter made in oncreatPersenter can deliver permission,
 * salary and error results back through getMkPermission, getSalaryList, getNetResultCode and
 * getNetError.
 */
public class WagesHomeActivity extends MBaseActivity<IWagesHomeView,WagesHomePersent>implements IWagesHomeView {
    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout msgActionBarBoxBack;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.left_year)
    LinearLayout leftYear;
    @BindView(R.id.ll_tab)
     View llTab;
    @BindView(R.id.detail_time)
    TextView detailTime;
    @BindView(R.id.right_year)
    LinearLayout rightYear;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_title)
    View rlTitle;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_month_count)
    TextView tvMonthCount;
    @BindView(R.id.tv_attent_days)
    TextView tvAttentDays;
    @BindView(R.id.tv_over_peo)
    TextView tvOverPeo;
    @BindView(R.id.tv_wager_check)
    TextView tvWagerCheck;
    @BindView(R.id.tv_wager_help)
    TextView tvWagerHelp;
    @BindView(R.id.tv_wager_relax)
    TextView tvRelax;
    @BindView(R.id.rl_wager_month)
    RelativeLayout rlWagerMonth;
    @BindView(R.id.rl_wager_manager)
    RelativeLayout rlWagerManager;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.rl_wager_check)
    RelativeLayout rlWagerCheck;
    @BindView(R.id.rl_relax)
    RelativeLayout rlRelax;
    /**
     * The selected month, sent as "checkdate". It stays null until the first salary result, so the
     * first request sends a null checkdate and the month the server answers with becomes the
     * selection.
     */
    private String sleDate= null;
    /**
     * curDate is the month on screen and stopDate is the latest month, the upper bound for the
     * right arrow; both start as the current time and are replaced by the first parsed check date.
     */
    private Date curDate = new Date();
    private Date stopDate = new Date();
    /**
     * Parses the server's check date, which must match the year-month pattern or the
     * ParseException branch in getSalaryList runs.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
    /**
     * Null until the first getSalaryList call, so arrow clicks made before any data arrive return
     * without doing anything.
     */
    private Calendar calendar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    private  RelativeLayout.LayoutParams params;
    private float margin;
    /**
     * Member lists from the last salary result: chaolist is opened as over-base members, helist as
     * checked members and bulist as base-subsidy members.
     */
    private List<OaSalaryOne>chaolist;
    private List<OaSalaryOne>helist;
    private List<OaSalaryOne>bulist;
    /**
     * Permission flags set by getMkPermission; they are false until that callback runs.
     */
    private boolean salaryManager;
    private boolean salaryAdd;
    private EmployeeInfo emp;
    private boolean salaryCheck;
    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        // Kept so that getMkPermission can read the department name later.
        emp = DbManager.getInstance().getEmployeeInfo(true);
        String enterprisenameshort = DbManager.getInstance().getEnterpriseInfo(true).getEnterprisenameshort();
        // Falls back to a fixed label when the enterprise has no short name.
        if (enterprisenameshort==null) {
            enterprisenameshort="示例企业";
        }
        tvTitle.setText(enterprisenameshort);
        int windowwith = DisplayUtil.getScreenWidth(this);
        // Centres a 50dp item in one third of the screen: with a 1080px screen and 50dp as 150px,
        // (360 - 150) / 2 = 105px goes on each side of tvRelax.
        margin=(windowwith/3-DisplayUtil.dp2px(this,50))/2;
        params = (RelativeLayout.LayoutParams) tvRelax.getLayoutParams();
        params.leftMargin=(int)margin;
        params.rightMargin=(int)margin;
        tvRelax.setLayoutParams(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_wages;
    }

    @Override
    protected WagesHomePersent oncreatPersenter() {
        return new WagesHomePersent();
    }

    @Override
    protected void initData() {
        // The loading indicator started here is dismissed by getSalaryList or by the error
        // callbacks, because getMkPermission does not dismiss it.
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("menuname","jx_gzgl");
        persenter.queryMkPermisstion(map);
    }

    @Override
    protected void initListener() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the front, so changes made in the screens it
        // starts are fetched again for the month in sleDate.
        loadDataByMonth();
    }

    private void loadDataByMonth() {

        showLoading();
        HashMap<String, String> map = new HashMap<>();
        // "isfa" is always sent as "1"; only checkdate changes between calls.
        map.put("isfa","1");
        map.put("checkdate",sleDate);
        persenter.requestWagesHomeInfo(map);
    }

    /**
     * 查询mk点的权限
     * @param permissionMk
     */
    @Override
    public void getMkPermission(AppPermissionMk permissionMk) {
        salaryManager = permissionMk.isSalary_manager();
        salaryAdd = permissionMk.isSalary_add();
        salaryCheck = permissionMk.isSalary_check();
        String departmentname = emp.getDepartmentname();
        // The unsent-wages entry is shown for the department named "企业负责人" or for holders of the
        // salary_manager permission, and hidden for everyone else.
        if (  departmentname.equals("企业负责人")||salaryManager) {
            rlRelax.setVisibility(View.VISIBLE);
        }else {
            rlRelax.setVisibility(View.GONE);
        }
        // The tab row is only shown once the permissions have arrived.
        llTab.setVisibility(View.VISIBLE);

    }
    /**
     * 返回工资列表
     * @param modle
     */
    @Override
    public void getSalaryList(MonthTotalModle modle) {
        chaolist = modle.getChaolist();
        helist = modle.getHelist();
        bulist = modle.getBulist();
        // A null salary shows "¥0" instead of failing on the concatenation.
        tvTotal.setText(modle.getSalary()==null? "¥0":"¥"+modle.getSalary());
        // intValue drops the fraction, so a sum of 1234.9 shows as "1234元".
        tvMonthCount.setText(modle.getCzsum()==null? "0元":modle.getCzsum().intValue()+"元");
        // The attendance-setting entry is only offered when there is a salary total other than
        // zero.
        if (modle.getSalary()==null||modle.getSalary().floatValue()==0.0F) {
            rlFilter.setVisibility(View.GONE);
        }else {
            rlFilter.setVisibility(View.VISIBLE);
        }
        tvAttentDays.setText(modle.getChuday()==null? "0天":modle.getChuday()+"天");
        // The header counts are the sizes of the three lists kept for the member screens.
        tvOverPeo.setText(chaolist.size()+"人");
        tvWagerCheck.setText(helist.size()+"人");
        tvWagerHelp.setText(bulist.size()+"人");
         // First result only: the server's check date becomes the selected, displayed and latest
         // month.
         if (sleDate==null) {
            detailTime.setText(YqDateUtil.appToWithTimeM(modle.getCheckdate()));
            // Keeps the latest check date under "stopDate" and remembers in "preDate" the month
            // for which the attendance dialog last ran.
            SPUtil spUtil = new SPUtil(this, "stopDate");
            spUtil.putString("stopDate",modle.getCheckdate());
            sleDate=modle.getCheckdate();
            String preDate ="";
            if (spUtil.getString("preDate", null)==null) {
                spUtil.putString("preDate",modle.getCheckdate());
            }else {
                preDate = spUtil.getString("preDate", null);
            }
             /*
            监听日期，为考勤集合集合弹窗
             */
            boolean is_check = spUtil.getBoolean("ischeck_dialog_show", false);
             // Date.getDate() is the day of the month, and it is compared with
             // getHechaend(). The dialog also needs preDate to differ from the current month and
             // the "ischeck_dialog_show" flag to be unset. That flag is set before the dialog
             // opens and nothing here clears it, so this path shows the dialog at most once.
             if (new Date().getDate()>modle.getHechaend()&&!preDate.equals(YqDateUtil.currentTimeMonth())&&!is_check) {
                spUtil.putBoolean("ischeck_dialog_show",true) ;
                spUtil.putString("preDate",YqDateUtil.currentTimeMonth()) ;
                 showWarningDialog();
             }
             //最新的日期
             try {
                 // On a parse failure stopDate falls back to the current time while curDate keeps
                 // its earlier value.
                 stopDate = df.parse(modle.getCheckdate());
                 curDate = df.parse(modle.getCheckdate());
             } catch (ParseException e) {
                 e.printStackTrace();
                 stopDate=new Date();
             }
         }
        // Rebuilt from curDate on every result, so arrow clicks always start from the month on
        // screen.
        calendar = Calendar.getInstance();
        calendar.setTime(curDate);
        //如果和查询的最新的时间一致或者超过了查询最新时间则不能再添加
        if (curDate.getYear() == stopDate.getYear()) {
            if (curDate.getMonth() < stopDate.getMonth()) {
                ivRight.setEnabled(true);
            } else if (curDate.getMonth() >= stopDate.getMonth()) {
                ivRight.setEnabled(false);
            }
        } else if (curDate.getYear() <= stopDate.getYear()) {
            ivRight.setEnabled(true);
        } else {
            ivRight.setEnabled(false);
        }

        dismissLoading();
        // An istan value of "1" offers to generate the month's wages once loading is hidden.
        if (modle.getIstan()!=null&&modle.getIstan().equals("1")) {
            showCreateSalaryDialog();
        }
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        // Hides the loading indicator before the base class handles the result code.
        dismissLoading();
        getNetErrorCode(resultCode,msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        super.getNetError(error);
    }


    @OnClick({R.id.msgActionBarBoxBack, R.id.left_year, R.id.right_year, R.id.rl_wager_month
            , R.id.rl_wager_manager, R.id.rl_wager_check, R.id.tv_wager_relax, R.id.rl_over_base, R.id.rl_check_performance, R.id.rl_base_help, R.id.rl_filter})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rl_wager_month:
                //工资月报
                Intent intent0 = new Intent(this, MonthPayDetailActivity.class);
                // Each detail screen receives sleDate as "date" and the displayed month label as
                // "dateStr".
                intent0.putExtra("date",sleDate);
                intent0.putExtra("salaryManager",salaryManager);
                intent0.putExtra("dateStr",detailTime.getText().toString().trim());
                startActivity(intent0);
                break;
            case R.id.rl_wager_manager:
                //工资管理
                Intent intent = new Intent(this, WagesManagerActivity.class);
                intent.putExtra("salaryManager",salaryManager);
                intent.putExtra("salaryAdd",salaryAdd);
                intent.putExtra("date",sleDate);
                intent.putExtra("dateStr",detailTime.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.rl_wager_check:
                //工资核查
                Intent intent1 = new Intent(this, PerformanceCheckActivity.class);
                intent1.putExtra("date",sleDate);
                intent1.putExtra("salaryCheck",salaryCheck);
                intent1.putExtra("dateStr",detailTime.getText().toString().trim());
                startActivity(intent1);
                break;
            case R.id.tv_wager_relax:
                //未发放工资查询
                Intent intent2 = new Intent(this, RelaxWagesActivity.class);
                intent2.putExtra("date",sleDate);
                intent2.putExtra("dateStr",detailTime.getText().toString().trim());
                startActivity(intent2);
                break;
            // Steps one month back. In the same year an earlier month enables the right arrow, and
            // a month that lands after stopDate has the step undone with no reload.
            case R.id.left_year:
                if (calendar == null) {
                    return;
                }
                //向前
                calendar.add(Calendar.MONTH, -1);
                Date time = calendar.getTime();
                if (time.getYear() == stopDate.getYear()) {
                    //  同年的月份判断
                    if (time.getMonth() < stopDate.getMonth()) {
                        ivRight.setEnabled(true);
                    } else if (time.getMonth() == stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                    } else {
                        calendar.add(Calendar.MONTH, 1);
                        ivRight.setEnabled(false);
                        return;
                    }
                } else if (time.getYear() < stopDate.getYear()) {
                    //查询的时间小于最新时间为true
                    ivRight.setEnabled(true);
                } else {
                    calendar.add(Calendar.MONTH, 1);
                    ivRight.setEnabled(false);
                    return;
                }
                // The label, sleDate and curDate follow the calendar before the month is reloaded.
                detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()));
                sleDate = TimeUtil.getYearMonth(calendar.getTime());
                curDate = calendar.getTime();
                loadDataByMonth();

                break;
            case R.id.right_year:
                if (calendar == null) {
                    return;
                }
                // Steps one month forward. A step past stopDate is undone and nothing reloads;
                // reaching stopDate's month disables the right arrow but still loads that month.
                calendar.add(Calendar.MONTH, 1);
                Date time1 = calendar.getTime();
                if (time1.getYear() == stopDate.getYear()) {
                    if (time1.getMonth() > stopDate.getMonth()) {
                        //大于查询最新，不能再往前
                        ivRight.setEnabled(false);
                        calendar.add(Calendar.MONTH, -1);
                        return;

                    } else if (time1.getMonth() == stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                    } else {
                        ivRight.setEnabled(true);
                    }
                } else if (time1.getYear() > stopDate.getYear()) {
                    calendar.add(Calendar.MONTH, -1);
                    ivRight.setEnabled(false);
                    return;
                } else {

                    ivRight.setEnabled(true);

                }
                // The label, sleDate and curDate take the new month before loadDataByMonth
                // requests it.
                detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()));
                sleDate = TimeUtil.getYearMonth(calendar.getTime());
                curDate = calendar.getTime();
                loadDataByMonth();
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.rl_over_base:
                Intent intent3 = new Intent(this, WagesGroupMemberActivity.class);
                intent3.putExtra("title","超出保底人员");
                // The list goes to the member screen as a Serializable extra; only this group also
                // gets "onetype" "1".
                intent3.putExtra("group",(Serializable)chaolist);
                intent3.putExtra("onetype","1");
                startActivity(intent3);
                break;
            case R.id.rl_check_performance:
                Intent intent4 = new Intent(this, WagesGroupMemberActivity.class);
                intent4.putExtra("title","核查通过人员");
                intent4.putExtra("group",(Serializable)helist);
                startActivity(intent4);
                break;
            case R.id.rl_base_help:
                Intent intent5 = new Intent(this, WagesGroupMemberActivity.class);
                intent5.putExtra("title","保底补助人员");
                intent5.putExtra("group",(Serializable)bulist);
                startActivity(intent5);
                break;
            case R.id.rl_filter:

                // Opens the same attendance-setting dialog that getSalaryList may show by itself.
                showWarningDialog();
                break;

        }
    }
    private AlertDialog createSalaryDialog;
    /**
     * 一键生成月工资
     *
     */
    private void showCreateSalaryDialog() {

        // The dialog is built once and reused; its message is refreshed on each call with the
        // current month label.
        if (createSalaryDialog == null) {
            createSalaryDialog = new AlertDialog(this);
            createSalaryDialog.setTitle("提示");
            createSalaryDialog.setMessage(detailTime.getText() + getResources().getString(R.string.create_salary));
            createSalaryDialog.setTextGravity(Gravity.LEFT);
        }else {
            createSalaryDialog.setMessage(detailTime.getText() + getResources().getString(R.string.create_salary));
            createSalaryDialog.show();
        }
        // Both button handlers are set again on every call, so the confirm action always uses the
        // sleDate current at the time of the click.
        createSalaryDialog.setNegativeButton("取消", true, v -> createSalaryDialog.dismiss());
        createSalaryDialog.setPositiveButton("确定", true, v -> {
            HashMap<String, String> map = new HashMap<>();
            // Generation is requested for the selected month, and loading is shown until the
            // presenter answers.
            map.put("checkdate",sleDate);
            persenter.requestCreateSalary(map);
            showLoading();
            createSalaryDialog.dismiss();
        });
    }
    private AlertDialog alertDialog;

    private void showWarningDialog() {
        // Reused like createSalaryDialog, with the message rebuilt from the current month label.
        if (alertDialog == null) {
            alertDialog = new AlertDialog(this);
            alertDialog.setTitle("提示");
            alertDialog.setMessage(detailTime.getText() + getResources().getString(R.string.wages_atten_set));
            alertDialog.setTextGravity(Gravity.LEFT);
        }else {
            alertDialog.setMessage(detailTime.getText() + getResources().getString(R.string.wages_atten_set));
            alertDialog.show();
        }
        // "去设置" opens the work-hours screen for the displayed month and then closes the dialog.
        alertDialog.setPositiveButton("去设置", true, v -> {
            Intent intent = new Intent(this, WorkHoursQueryActivity.class);
            intent.putExtra("dateStr",detailTime.getText().toString().trim());

            startActivity(intent);
            alertDialog.dismiss();
        });
        alertDialog.setNegativeButton("知道了", true, v -> alertDialog.dismiss());
    }

}
