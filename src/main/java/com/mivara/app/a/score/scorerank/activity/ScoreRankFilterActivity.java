/*
 * Collects the filters for a points ranking query and returns them to the calling screen as a
 * result intent. The filters are scope (the user's own department, a department picked in a child
 * screen, or the whole company), a rank type and a time mode (one month, a date span or the
 * overall total). The radio handler, the date and month pickers and onActivityResult each write
 * their part into a shared JfQueryRank and into plain fields. Confirming turns the time mode into
 * the query's month or start and end fields, attaches everything as extras and finishes with
 * RESULT_OK.
 */
package com.mivara.app.a.score.scorerank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.JfQueryRank;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.utils.TimeUtil;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.view.TimePickerDialog;
import com.mivara.app.a.yiqi.widgets.DateTimePickerDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One onClick dispatches by view id for both the layout and the action bar, and one
 * onCheckedChanged serves both radio groups because their button ids differ.
 */
public class ScoreRankFilterActivity extends BaseActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener{

    private TextView scoSearchStartTimeTv;
    private TextView scoSearchEndTimeTv;
    private RelativeLayout rl_ranktypeselect;
    private ViewGroup rl_ranktype;
    private RelativeLayout rl_monthsearchlable;
    private RelativeLayout rl_monthsearch;
    private RelativeLayout rl_departmentselect;
    private TextView tv_ranktype;
    private TextView tv_department;
    private TextView tv_month;
    private ViewGroup rl_departmentrank;
    private RadioGroup scoSearchRgpRank;
    private RadioButton scoSearchRdoDepartment;
    private RadioButton scoSearchRdoStage;
    private RadioGroup scoSearchRgpTime;
    private RadioButton rb_gone;
    private ViewGroup scoSearchStartTime;
    private ViewGroup scoSearchEndTime;
    /**
     * Query built up across the screen's handlers and sent back under the "rank" extra on confirm.
     */
    private JfQueryRank rank;
    private ViewGroup startTimeBox;
    private ViewGroup endTimeBox;
    /**
     * Year-month string from TimeUtil.getYearMonth, used to build the query month; the month
     * picker updates it together with monthDate and the month label.
     */
    private String month;
    /**
     * Kept beside month only to produce the short "M月" label on confirm.
     */
    private Date monthDate = new Date();
    private Date startDate = new Date();   //开始时间
    private Date endDate = new Date();     //结束时间
    private ImageView img_departmentarraw;
    /**
     * Id last returned by the department picker; it is also written into rank.
     */
    private String departmentid;
    /**
     * Set only by the time radio handler; confirm switches on it, so it must be non-null before
     * confirm, which the initial check in onCreate ensures.
     */
    private String timeTitle;
    private String rankTitle;
    /**
     * Label returned as "timeDetail"; it stays empty if confirm's switch reaches its default
     * branch.
     */
    private String timeDetail = "";
    private String stage;
    /**
     * Scope label returned to the caller: "公司" for company scope, otherwise a department name.
     */
    private String company_department;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_rank_filter);
        // Caches the employee record in YqApplication; the radio handler later reads department
        // and enterprise ids through YqApplication.getEmployee().
        YqApplication.setEmployee(DbManager.getInstance().getEmployeeInfo(true));
        rank = new JfQueryRank();
        // Both span labels start at today, matching startDate and endDate, which also default to
        // now, so an untouched span covers today only.
        String nowDate = YqDateUtil.currentDateWithWeekday();



        scoSearchStartTime = (ViewGroup) findViewById(R.id.scoSearchStartTime);
        scoSearchStartTime.setOnClickListener(this);
        scoSearchStartTimeTv = (TextView) findViewById(R.id.scoSearchStartTimeTv);
        scoSearchStartTimeTv.setText(nowDate);

        scoSearchEndTime = (ViewGroup) findViewById(R.id.scoSearchEndTime);
        scoSearchEndTime.setOnClickListener(this);
        scoSearchEndTimeTv = (TextView) findViewById(R.id.scoSearchEndTimeTv);
        scoSearchEndTimeTv.setText(nowDate);

        rl_departmentrank = (ViewGroup) findViewById(R.id.rl_departmentrank);
        rl_ranktype = (ViewGroup) findViewById(R.id.rl_ranktype);
        rl_departmentselect = (RelativeLayout) findViewById(R.id.rl_departmentselect);
        rl_ranktypeselect = (RelativeLayout) findViewById(R.id.rl_ranktypeselect);
        rl_monthsearchlable = (RelativeLayout) findViewById(R.id.rl_monthsearchlable);
        rl_monthsearch = (RelativeLayout) findViewById(R.id.rl_monthsearch);
        tv_ranktype = (TextView) findViewById(R.id.tv_ranktype);
        tv_department = (TextView) findViewById(R.id.tv_department);
        tv_month = (TextView) findViewById(R.id.tv_month);
        img_departmentarraw = (ImageView) findViewById(R.id.img_departmentarraw);
        startTimeBox = (ViewGroup) findViewById(R.id.startTimeLayout);
        endTimeBox = (ViewGroup) findViewById(R.id.endTimeLayout);
        rl_ranktypeselect.setOnClickListener(this);
        rl_monthsearch.setOnClickListener(this);

        // Ranking "1" fixes the scope to the user's own department: no click listener is set on
        // the department row and its arrow is hidden.
        if(DbManager.getInstance().getEmployeeInfo(true).getRanking().equals("1")){
            tv_department.setText(DbManager.getInstance().getEmployeeInfo(true).getDepartmentname());
            company_department = DbManager.getInstance().getEmployeeInfo(true).getDepartmentname();
            stage = "月度";
            img_departmentarraw.setVisibility(View.GONE);
        }else {
            // This "公司" does not survive onCreate, because checking the department button further
            // down runs the handler, which sets the department name.
            company_department = "公司";
            stage = "月度";
            rl_departmentselect.setOnClickListener(this);
            img_departmentarraw.setVisibility(View.VISIBLE);
        }

        // Label and month string both come from the current date, so an untouched month mode
        // queries the current month.
        tv_month.setText(TimeUtil.getMERGE_YM_8(new Date()));
        month = TimeUtil.getYearMonth(new Date());



        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);

        configActionBar();

        scoSearchRgpRank = (RadioGroup) findViewById(R.id.scoSearchRgpRank);
        // Listeners are attached before the check calls below so that those calls run
        // onCheckedChanged and set timeTitle and rankTitle; without that, confirm would switch on
        // a null timeTitle.
        scoSearchRgpRank.setOnCheckedChangeListener(this);
        scoSearchRgpTime = (RadioGroup) findViewById(R.id.scoSearchRgpTime);
        scoSearchRgpTime.setOnCheckedChangeListener(this);

        // The time group is checked first, and the department row's visibility is worked out again
        // when the rank group is checked two lines later.
        scoSearchRgpTime.check(R.id.scoSearchRdoMonth);
        scoSearchRdoDepartment = (RadioButton) findViewById(R.id.scoSearchRdoDepartment);
        scoSearchRdoStage = (RadioButton) findViewById(R.id.scoSearchRdoStage);
        scoSearchRgpRank.check(R.id.scoSearchRdoDepartment);
        // Repeats the values the department handler has just set.
        rank.setDepartment(YqApplication.getEmployee().getDepartment());
        rank.setOrgid(null);
    }
    /**
     * Replaces the default action bar with a custom view holding the title and the back box; back
     * closes the screen.
     */
    private void configActionBar() {

        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);


        TextView topbar_title = (TextView)actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        topbar_title.setText("积分排名");


        // INVISIBLE, not GONE, so the plus box still takes up its space in the bar.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
        //加号事件处理

        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
    }


    /**
     * Picker for the span's end date; a date later than the moment of confirmation is refused with
     * a toast, and the label and endDate then stay unchanged.
     */
    private void showDatePicDialog(){
        DateTimePickerDialog datePickerDialog = new DateTimePickerDialog(this);
        datePickerDialog.setOnDatePicListener(new DateTimePickerDialog.DatePicListener() {
            @Override
            public void confirmDate(Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日EEEE");

                if(date.getTime() > (new Date().getTime())){
                    showToast("选择日期大于当前日期，请重新选择");
                }else {
                    scoSearchEndTimeTv.setText(sdf.format(date));
                    endDate = date;
                }
            }

        });
        datePickerDialog.show();
        // Makes the dialog's window background transparent, using a color resource from the zxing
        // library's R.
        datePickerDialog.getWindow().setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);
    }

    /**
     * Picker for the span's start date, with the same not-after-now rule as the end-date picker.
     */
    private void showDatePicDialog2(){
        DateTimePickerDialog datePickerDialog = new DateTimePickerDialog(this);
        datePickerDialog.setOnDatePicListener(new DateTimePickerDialog.DatePicListener() {
            @Override
            public void confirmDate(Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日EEEE");
                if(date.getTime() > (new Date().getTime())){
                    showToast("选择日期大于当前日期，请重新选择");
                }else {
                    scoSearchStartTimeTv.setText(sdf.format(date));
                    startDate = date;
                }
            }

        });
        datePickerDialog.show();
        datePickerDialog.getWindow().setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);
    }


    /**
     * Month picker; on an accepted date it updates the label, month and monthDate together so all
     * three stay in step.
     */
    private void showMonthTimeDialog(){
        TimePickerDialog datePickerDialog = new TimePickerDialog(this);

        datePickerDialog.setOnDatePicListener(new TimePickerDialog.DatePicListener() {
            @Override
            public void confirmDate(Date date) {
                if(date.getTime() > (new Date().getTime())){
                    showToast("选择日期大于当前日期，请重新选择");
                }else {
                    tv_month.setText(TimeUtil.getMERGE_YM_8(date));
                    month = TimeUtil.getYearMonth(date);
                    monthDate = date;
                }
            }

        });
        datePickerDialog.show();
        datePickerDialog.getWindow().setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.scoSearchStartTime:
                showDatePicDialog2();
                break;
            case R.id.scoSearchEndTime:
                showDatePicDialog();
                break;
            case R.id.cancelBtn:
                finish();
                break;
            case R.id.rl_monthsearch:
                showMonthTimeDialog();
                break;
            case R.id.confirmBtn:
                // Result intent: the two titles come from the radio state; the time mode then
                // decides which query fields are filled.
                Intent i = new Intent();
                i.putExtra("I_SCORE_RANGE", rankTitle);
                i.putExtra("I_TIME_RANGE", timeTitle);
                switch (timeTitle){
                    case "月度":
                        stage = "月度";
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat sdfmounth = new SimpleDateFormat("M月");
                        // This value is replaced a few lines down, so only the value built from
                        // month reaches the query.
                        rank.setMounth(sdf.format(new Date()));
                        // Short month label, e.g. a monthDate in March gives "3月".
                        timeDetail = sdfmounth.format(monthDate);
                        // Appends "-01" to the stored month string so the query's month field
                        // names day one of the chosen month.
                        String new_month = month + "-01";
                        rank.setMounth(new_month);
                        // Each branch nulls the fields of the other modes, so the query carries
                        // only the chosen mode's time fields.
                        rank.setStarttime(null);
                        rank.setEndtime(null);
                        break;
                    case "阶段":
                        stage = "阶段";
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy.MM.dd");
                        // The query gets yyyy-MM-dd dates, while the label uses dots and joins the
                        // two with "-", shaped like yyyy.MM.dd-yyyy.MM.dd.
                        rank.setStarttime(sdf2.format(startDate));
                        rank.setEndtime(sdf2.format(endDate));
                        timeDetail = sdf3.format(startDate) + "-" + sdf3.format(endDate);
                        rank.setMounth(null);
                        break;
                    case "总分":
                        // Overall mode sends an empty stage and leaves every time field null.
                        stage = "";
                        rank.setMounth(null);
                        rank.setStarttime(null);
                        rank.setEndtime(null);
                        timeDetail = "总分排名";
                        break;
                    default:
                        break;

                }
                i.putExtra("rank", rank);
                i.putExtra("timeDetail", timeDetail);
                i.putExtra("company_department",company_department);
                i.putExtra("stage",stage);
                setResult(RESULT_OK, i);
                finish();
                break;
            case R.id.rl_departmentselect:
                // Both child screens use request code 0; onActivityResult tells them apart by
                // result code only.
                Intent intent = new Intent(ScoreRankFilterActivity.this,DepartmentRankActivity.class);
                startActivityForResult(intent,0);
                break;
            case R.id.rl_ranktypeselect:
                Intent intent1 = new Intent(ScoreRankFilterActivity.this,RankTypeActivity.class);
                startActivityForResult(intent1,0);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Scope buttons set rankTitle and the department or org id; time buttons set timeTitle and
        // toggle the month row and span boxes.
        switch (checkedId){
            case R.id.scoSearchRdoDepartment:
                rankTitle = "部门";
                // Resets the scope to the user's own department, discarding any department chosen
                // earlier in the child screen.
                rank.setDepartment(YqApplication.getEmployee().getDepartment());

                company_department = DbManager.getInstance().getEmployeeInfo(true).getDepartmentname();
                rank.setOrgid(null);
                if(scoSearchRgpRank.getCheckedRadioButtonId() == R.id.scoSearchRdoDepartment){
                    rl_departmentrank.setVisibility(View.VISIBLE);
                }else {
                    rl_departmentrank.setVisibility(View.GONE);
                }
                break;
            // Company scope queries by enterprise id with no department and hides the department
            // row.
            case R.id.scoSearchRdoCompany:
                company_department = "公司";
                rankTitle = "公司";
                rank.setDepartment(null);
                rank.setOrgid(YqApplication.getEmployee().getEnterpriseid());
                if(scoSearchRgpRank.getCheckedRadioButtonId() == R.id.scoSearchRdoDepartment){
                    rl_departmentrank.setVisibility(View.VISIBLE);
                }else {
                    rl_departmentrank.setVisibility(View.GONE);
                }
                break;
            // Month mode shows the month row and hides both span boxes.
            case R.id.scoSearchRdoMonth:
                timeTitle = "月度";
                rl_monthsearchlable.setVisibility(View.VISIBLE);
                startTimeBox.setVisibility(View.GONE);
                endTimeBox.setVisibility(View.GONE);
                // Each time case reads the rank group again, so the department row stays visible
                // only while department scope is selected.
                if(scoSearchRgpRank.getCheckedRadioButtonId() == R.id.scoSearchRdoDepartment){
                    rl_departmentrank.setVisibility(View.VISIBLE);
                }else {
                    rl_departmentrank.setVisibility(View.GONE);
                }
                rl_ranktype.setVisibility(View.VISIBLE);
                break;
            // Span mode hides the month row and shows both date boxes.
            case R.id.scoSearchRdoStage:
                timeTitle = "阶段";
                rl_monthsearchlable.setVisibility(View.GONE);
                startTimeBox.setVisibility(View.VISIBLE);
                endTimeBox.setVisibility(View.VISIBLE);
                if(scoSearchRgpRank.getCheckedRadioButtonId() == R.id.scoSearchRdoDepartment){

                    rl_departmentrank.setVisibility(View.VISIBLE);
                }else {
                    rl_departmentrank.setVisibility(View.GONE);
                }
                rl_ranktype.setVisibility(View.VISIBLE);
                break;
            // Overall mode hides every date control; the query's time fields are then cleared on
            // confirm.
            case R.id.scoSearchRdoScore:
                timeTitle = "总分";
                rl_monthsearchlable.setVisibility(View.GONE);
                startTimeBox.setVisibility(View.GONE);
                endTimeBox.setVisibility(View.GONE);
                if(scoSearchRgpRank.getCheckedRadioButtonId() == R.id.scoSearchRdoDepartment){
                    rl_departmentrank.setVisibility(View.VISIBLE);
                }
                else {
                    rl_departmentrank.setVisibility(View.GONE);
                }
                rl_ranktype.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 0 means a rank type came back; 0 is also RESULT_CANCELED, so a child closed
        // without a result lands here too, and the null check then skips it.
        if (requestCode == 0 && resultCode == 0){
            if (data != null){
                String ranktype = data.getExtras().getString("ranktype");
                tv_ranktype.setText(ranktype);
                rank.setJktypename(ranktype);
            }
        }else if (requestCode == 0 && resultCode == 1){
            if(data != null){
                String department = data.getStringExtra("department");
                departmentid = data.getStringExtra("departmentid");
                tv_department.setText(department);
                company_department = department;
                // Only the department is set here; the org id keeps whatever the scope handler
                // last put there.
                rank.setDepartment(departmentid);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
