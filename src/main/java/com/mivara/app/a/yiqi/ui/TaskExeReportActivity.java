/*
 * Shows one task passed in the launching Intent, counts the time left to its end (or the delay
 * past it) every second, and lets a user other than the task's userid fill in a result report and
 * submit it. A background thread posts TIME_CHANGE to the handler once a second while
 * SET_TIME_CHANGE is true, and the handler redraws the day, hour, minute and second views on the
 * main thread. Report fields come back from TaskReportEditActivity through onActivityResult. There
 * they are checked against the task's score ranges and copied onto the task, and only then
 * (reportC) can the task be submitted through YqApiClient. A successful submit shows a popup, and
 * 1.5 s later the handler finishes with RESULT_OK; the back box finishes with RESULT_CANCELED.
 */
package com.mivara.app.a.yiqi.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.entity.TargetInfo;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.Date;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class TaskExeReportActivity extends BaseActivity implements View.OnClickListener{
    private TextView targetNameTv,targetNameKindTv,taskLevBtnText,applyTime,taskName
            ,timeState,endTime,timeDayTv,timeHourTv,timeMinuteTv,timeSecondTv,failscoreb,sucscoreb
            ,taskReportDetail,taskReportJkType,taskReportJkScore;
    private ViewGroup taskLevBtnBox;
    private PopupWindow popupWindow;
    //剩余时间计时器
    private Date endDate,curDate;
    /**
     * Loop flag for the ticker thread started in onCreate; it is cleared on back, on a successful
     * submit and in onDestroy.
     */
    private boolean SET_TIME_CHANGE;
    /**
     * Message codes understood by handler.
     */
    private final int TASK_REPORT_SUCCESS=1;
    private final int TIME_CHANGE=2;
    private TargetInfo task;
    /**
     * Set when the task's status is "4"; decides whether the remark and image from
     * getFangongRemark/getFangongImgUrl are forwarded to the detail screen.
     */
    private boolean isFg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_execute_report);
        // Refreshes the global employee before onCreate and setTextView compare the task's userid
        // with the employee id.
        YqApplication.setEmployee(DbManager.getInstance().getEmployeeInfo(true));
        SET_TIME_CHANGE=true;
        // The caller must supply a TargetInfo under "task"; its status, score ranges and
        // targetdegree are read below without null checks.
        task= (TargetInfo) this.getIntent().getSerializableExtra("task");
        if(task.getStatus().equals("4")){
            isFg=true;
        }
        // Must run before the ticker starts, because setTime writes to the views looked up here.
        setTextView();
        // With no end time, endDate is the moment of opening, so the display starts near zero and
        // then counts the delay upward.
        endDate =task.getEndtime()!=null?YqDateUtil.getDateFromServiceDateFormat(task.getEndtime()):new Date();
        // Ranges are "min-max" strings, e.g. "5-10" gives sucscoremin 5 and sucscoremax 10; a
        // value without a hyphen fails here with an exception.
        sucscoremin=Integer.valueOf(task.getSucscoreb().split("-")[0]);
        sucscoremax=Integer.valueOf(task.getSucscoreb().split("-")[1]);
        failscoremin=Integer.valueOf(task.getFailscoreb().split("-")[0]);
        failscoremax=Integer.valueOf(task.getFailscoreb().split("-")[1]);
        findViewById(R.id.exeTaskBtnReport).setOnClickListener(this);
        findViewById(R.id.taskDetailBox).setOnClickListener(this);
        // Only a user who is not the task's userid can open the report editor; for that userid the
        // report button is also hidden in setTextView.
        if(task.getUserid()!=null&&!task.getUserid().equals(YqApplication.getEmployee().getEmployeeid())){
            findViewById(R.id.taskReportEditBox).setOnClickListener(this);
        }
        configActionBar();
        // Ticker: views may only be touched on the main thread, so this thread only posts
        // TIME_CHANGE and sleeps, and it leaves the loop after the sleep that follows the flag
        // being cleared.
        new Thread(){
            @Override
            public void run() {
                while (SET_TIME_CHANGE) {
                    handler.sendEmptyMessage(TIME_CHANGE);
                    try {
                        sleep(1000);
                    }catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    private void setTextView() {
        taskReportDetail= (TextView) findViewById(R.id.taskReportDetail);
        taskReportJkType= (TextView) findViewById(R.id.taskReportJkType);
        taskReportJkScore= (TextView) findViewById(R.id.taskReportJkScore);
        targetNameTv= (TextView) findViewById(R.id.targetNameTv);
        targetNameKindTv= (TextView) findViewById(R.id.targetNameKindTv);
        taskLevBtnBox= (ViewGroup) findViewById(R.id.taskLevBtnBox);
        taskLevBtnText= (TextView) findViewById(R.id.taskLevBtnText);
        applyTime= (TextView) findViewById(R.id.applyTime);
        taskName= (TextView) findViewById(R.id.taskName);
        timeState= (TextView) findViewById(R.id.timeStateText);
        endTime= (TextView) findViewById(R.id.endTime);
        timeDayTv= (TextView) findViewById(R.id.timeDayTv);
        timeHourTv= (TextView) findViewById(R.id.timeHourTv);
        timeMinuteTv= (TextView) findViewById(R.id.timeMinuteTv);
        timeSecondTv= (TextView) findViewById(R.id.timeSecondTv);
        failscoreb= (TextView) findViewById(R.id.failscoreb);
        sucscoreb=(TextView)findViewById(R.id.sucscoreb);

        taskName.setText(task.getTargetname());
        applyTime.setText(task.getStarttime()!=null?YqDateUtil.serviceToAppFormatWithTime(task.getStarttime()):"");
        endTime.setText(task.getEndtime() != null ? YqDateUtil.serviceToAppFormatWithTime(task.getEndtime()) : YqDateUtil.currentDateTime());
        sucscoreb.setText(task.getSucscoreb());
        failscoreb.setText(task.getFailscoreb());
        // Same comparison as in onCreate; it picks which party is shown and whether the report
        // button is visible.
        if(task.getUserid()!=null&&task.getUserid().equals(YqApplication.getEmployee().getEmployeeid())){
            targetNameKindTv.setText("执行对象");
            targetNameTv.setText(task.getEmployeename());
            findViewById(R.id.exeTaskBtnReport).setVisibility(View.INVISIBLE);
        }else{
            targetNameKindTv.setText("任务下达");
            targetNameTv.setText(task.getUsername());
            findViewById(R.id.exeTaskBtnReport).setVisibility(View.VISIBLE);
        }
        //任务紧急-重要与否设置
        switch (Integer.parseInt(task.getTargetdegree())) {
            case 1:
                taskLevBtnText.setText("重要紧急");
                taskLevBtnBox.setBackgroundResource(R.drawable.bg_task_rank_red);
                break;
            case 2:
                taskLevBtnText.setText("不重要不紧急");
                taskLevBtnBox.setBackgroundResource(R.drawable.bg_task_rank_dark_blue);
                break;
            case 3:
                taskLevBtnText.setText("重要不紧急");
                taskLevBtnBox.setBackgroundResource(R.drawable.bg_task_rank_text_orange);
                break;
            case 4:
                taskLevBtnText.setText("不重要紧急");
                taskLevBtnBox.setBackgroundResource(R.drawable.bg_task_rank_light_green);
                break;
            default:
                break;
        }
    }

    /**
     * Compares endDate with now: before the end it shows the remaining time in blue, after it the
     * delay in red. The dateDiff arguments are swapped so the earlier date always comes first, and
     * the four-element result is read as days, hours, minutes and seconds.
     */
    private void setTime() {
        curDate =new Date();
        long day,hour,minute,sec;
        // These zeros are always replaced in one of the two branches below.
        long[] time = { 0, 0, 0, 0 };
        if (endDate.getTime() - curDate.getTime() >= 0){
            timeState.setText("剩余时间");
            time = YqDateUtil.dateDiff(curDate, endDate);
            timeDayTv.setTextColor(getResources().getColor(R.color.text_blue));
            timeHourTv.setTextColor(getResources().getColor(R.color.text_blue));
            timeMinuteTv.setTextColor(getResources().getColor(R.color.text_blue));
            timeSecondTv.setTextColor(getResources().getColor(R.color.text_blue));
        }else{
            time = YqDateUtil.dateDiff(endDate, curDate);
            timeState.setText("延误时间");

            timeDayTv.setTextColor(getResources().getColor(R.color.red));
            timeHourTv.setTextColor(getResources().getColor(R.color.red));
            timeMinuteTv.setTextColor(getResources().getColor(R.color.red));
            timeSecondTv.setTextColor(getResources().getColor(R.color.red));
        }
        day   = time[0];
        hour  = time[1];
        minute= time[2];
        sec   = time[3];
        timeDayTv.setText(String.valueOf(day));
        timeHourTv.setText(String.valueOf(hour));
        timeMinuteTv.setText(String.valueOf(minute));
        timeSecondTv.setText(String.valueOf(sec));
    }

    /**
     * Replaces the title with a custom bar, hides its plus box, and routes the back box to
     * onClick.
     */
    private void configActionBar() {

        ActionBar actionbar=getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView titleTv=(TextView)actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        titleTv.setText("任务执行");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                // Stops the ticker before finishing, so it no longer posts to a finished activity.
                SET_TIME_CHANGE = false;
                TaskExeReportActivity.this.setResult(Activity.RESULT_CANCELED);
                TaskExeReportActivity.this.finish();
                break;
            case R.id.taskDetailBox:
                Intent intent = new Intent(TaskExeReportActivity.this, TaskDetailActivity.class);
                intent.putExtra("title", "任务详情");
                intent.putExtra("targetname", task.getTargetname());
                intent.putExtra("detail", task.getTargetdesc()!=null?task.getTargetdesc():"");
                intent.putExtra("serverImagePath", task.getImgUrl());
                intent.putExtra("isFg", isFg);
                if(isFg){
                    intent.putExtra("fgReason", task.getFangongRemark() != null ? task.getFangongRemark() : "");
                    intent.putExtra("fangongImagePath", task.getFangongImgUrl());
                }
                TaskExeReportActivity.this.startActivity(intent);
                break;
            // Submission needs a report accepted by onActivityResult. The status is set to "3"
            // before the request, and submitable blocks repeated taps until a failure path in
            // taskReport resets it.
            case R.id.exeTaskBtnReport:
                if(!reportC){
                    Toast.makeText(TaskExeReportActivity.this, "请先填写汇报信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                task.setStatus("3");
                if(submitable){
                    submitable=false;
                    taskReport();
                }
                break;
            case R.id.taskReportEditBox:
                // Passes the last accepted or entered values back, so the editor opens prefilled;
                // the result arrives with request code 1.
                Intent intent_tre=new Intent(this,TaskReportEditActivity.class);
                intent_tre.putExtra("reportImagePath",reportImagePath);
                intent_tre.putExtra("report",report);
                intent_tre.putExtra("jkType",jkType);
                intent_tre.putExtra("jkScore",jkScore);
                startActivityForResult(intent_tre,1);
                break;
        }
    }

    /**
     * 任务结果汇报
     */
    private void taskReport(){
        YqApiClient apiClient=new YqApiClient();
        // Sends the task, with its report fields, and branches on the status code. 999 shows the
        // login-again dialog. 1999 clears the stored token, installs an empty SysToken and calls
        // setNotWork. 0 means success. Any other code shows the server message and allows another
        // submit. After 999 or 1999, submitable stays false, so the button does nothing.
        apiClient.taskIssue(task,new retrofit.Callback<ReturnVo<String>>(){
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if(returnVo.getStatusCode()==999){
                    YqBizHelper.loginAgainDialog(TaskExeReportActivity.this,returnVo.getMessage());
                }else if(returnVo.getStatusCode()==1999){
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), TaskExeReportActivity.this);
                }else if(returnVo!=null&&returnVo.getStatusCode()==0){
                    showPopupWindow();
                    // The popup's own timer now finishes the activity, so the countdown stops
                    // here.
                    SET_TIME_CHANGE=false;
                }else{
                    submitable=true;
                    Toast.makeText(TaskExeReportActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void failure(RetrofitError error) {
                // Network or conversion failure: re-enables submitting and shows a generic toast.
                submitable=true;
                Toast.makeText(TaskExeReportActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Latest values received from the report editor; they are sent back to it on the next edit.
     */
    private String report="",jkType="";
    private int jkScore;
    /**
     * True only after a report has passed the score range check.
     */
    private boolean reportC;
    private String reportImagePath="";
    /**
     * Inclusive bounds parsed in onCreate.
     */
    int sucscoremin,sucscoremax,failscoremin,failscoremax;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode==RESULT_OK){
        switch (requestCode) {
            case 1:
                // These fields are overwritten before the range check, so a rejected entry is
                // still what the editor shows next time, while the task and reportC keep their
                // previous state.
                report=data.getStringExtra("report");
                jkType=data.getStringExtra("jkType");
                // A missing score reads as 0.
                jkScore=data.getIntExtra("jkScore",0);
                reportImagePath=data.getStringExtra("imagePath");
                if(jkType.equals("1")){
                    if(jkScore<sucscoremin||jkScore>sucscoremax){
                        Toast.makeText(TaskExeReportActivity.this,"超过任务分值区间，请重新编辑结果汇报详情",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else{
                    if(jkScore<failscoremin||jkScore>failscoremax){
                        Toast.makeText(TaskExeReportActivity.this,"超过任务分值区间，请重新编辑结果汇报详情",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // An empty path keeps any image already set on the task.
                if (!StringUtil.isEmpty(reportImagePath)) {
                    task.setReportImgUrl(reportImagePath);
                }
                task.setResultcontent(report);
                task.setOwnjkscore(jkScore);
                task.setOwnjk(jkType);
                taskReportDetail.setText(report);
                taskReportJkScore.setText(String.valueOf(jkScore) + "分");
                // Green with "奖分" for jkType "1", red with "扣分" otherwise.
                taskReportJkScore.setTextColor(jkType.equals("1") ? getResources().getColor(R.color.green): getResources().getColor(R.color.red));
                taskReportJkType.setText(jkType.equals("1")?"奖分":"扣分");
                reportC=true;
                break;
            default:
                break;
        }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /* 弹窗提示 */
    private void showPopupWindow() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View contentView = layoutInflater.inflate(R.layout.popup_window, null);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        Button tv = (Button) contentView.findViewById(R.id.popupWindowTv);
        tv.setText("任务汇报成功");
        popupWindow.showAtLocation(timeDayTv, Gravity.CENTER, 0, 0);
        Thread timer = new Thread() {
            public void run() {
                super.run();
                try {
                    java.lang.Thread.sleep(1500);
                    handler.sendEmptyMessage(TASK_REPORT_SUCCESS);
                } catch (Exception ex) {

                }
            }
        };
        timer.start();
    }

    /**
     * Guards against sending the report twice while a request is in flight.
     */
    private boolean submitable=true;
    /**
     * Created while the activity is being constructed, so its messages are handled on the main
     * thread. That lets both background threads update views through it.
     */
    private Handler handler= new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TASK_REPORT_SUCCESS:
                    // popupWindow is always set here, because this message is only sent from
                    // showPopupWindow.
                    popupWindow.dismiss();
                    TaskExeReportActivity.this.setResult(Activity.RESULT_OK);
                    TaskExeReportActivity.this.finish();
                    break;
                case TIME_CHANGE:
                    TaskExeReportActivity.this.setTime();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Ends the ticker loop when the activity is destroyed by any route.
        SET_TIME_CHANGE=false;
        super.onDestroy();
    }
}
