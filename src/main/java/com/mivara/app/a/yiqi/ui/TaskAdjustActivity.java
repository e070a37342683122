/*
 * Lets the user edit a task, which the Intent passes under "task", and submit it to the server.
 * While the screen is open, it shows a live count of the time left until the task's end time, or
 * of how far past it the task has run. onCreate fills the views from the task, parses the two
 * score ranges, and starts a background loop that posts TIME_CHANGE to the main-thread handler
 * once a second, so setTime can redraw the counter. Edits made in child screens come back through
 * onActivityResult and are written into the same task object, which exeTaskBtnReport then sends
 * through YqApiClient. A zero status shows a popup, stops the loop and, one second later, finishes
 * with RESULT_OK.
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
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.entity.TargetInfo;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.Date;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TaskAdjustActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Lives as long as the screen and is changed in place by onActivityResult, so the object sent
     * on report carries every edit made here.
     */
    private TargetInfo task;
    /**
     * The moment the counter runs toward. It is replaced when a new end time is picked, and it is
     * set to the current time when the task has none, so the counter then starts near zero.
     */
    private Date endDate;
    private Date curDate;
    private TextView timeDayTv, timeHourTv, timeMinuteTv, timeSecondTv;
    private TextView startTime, endTime;
    private TextView timeState, taskName;
    private TextView targetNameTv, targetNameKindTv; //指定人
    private ViewGroup taskLevBtnBox;    //紧急程度
    private TextView taskLevBtnText;
    private TextView sucscoreb;
    private TextView failscoreb;
    /**
     * Bounds parsed in onCreate from the "min-max" score strings. For example, "5-10" gives a min
     * of 5 and a max of 10.
     */
    int sucscoremin;
    int sucscoremax;
    int failscoremin;
    int failscoremax;

    //任务标准
    private String standard;
    private String name;

    /**
     * Keeps the ticking thread looping. It is cleared on back, on a successful report and in
     * onDestroy, and the thread leaves its loop once its current sleep ends.
     */
    private boolean SET_TIME_CHANGE;
    /**
     * Codes for the handler's messages. They only need to be distinct.
     */
    private final int TASK_REPORT_SUCCESS = 1;
    private final int TIME_CHANGE = 2;
    private PopupWindow popupWindow;

    /**
     * Created on the thread that builds the activity, so its messages run on the main thread,
     * where views can be changed. The background threads post messages here instead of touching
     * views themselves.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // Arrives one second after the success popup appears. It dismisses the popup and
                // returns RESULT_OK to the caller.
                case TASK_REPORT_SUCCESS:
                    popupWindow.dismiss();
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                case TIME_CHANGE:
                    setTime();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_adjust);
        // Must be true before the thread below starts, or its loop would end at once.
        SET_TIME_CHANGE = true;
        findViewById(R.id.exeTaskBtnReport).setOnClickListener(this);
        findViewById(R.id.taskDetailBox).setOnClickListener(this);
        findViewById(R.id.taskAdjustStartTimeBox).setOnClickListener(this);
        findViewById(R.id.taskAdjustEndTimeBox).setOnClickListener(this);
        task = (TargetInfo) getIntent().getSerializableExtra("task");
        standard = task.getTargetdesc()!=null?task.getTargetdesc():"";
        name = task.getTargetname()!=null?task.getTargetname():"";
        setTextView();
        // Mirrors setTextView: when the task has no end time, the counter targets the current
        // moment and the end label shows the current date and time.
        endDate = task.getEndtime()!=null? YqDateUtil.getDateFromServiceDateFormat(task.getEndtime()): new Date();
        // Each score string must be two integers joined by "-". For example, "3-8" splits into "3"
        // and "8". Any other form throws during onCreate.
        sucscoremin = Integer.valueOf(task.getSucscoreb().split("-")[0]);
        sucscoremax = Integer.valueOf(task.getSucscoreb().split("-")[1]);
        failscoremin = Integer.valueOf(task.getFailscoreb().split("-")[0]);
        failscoremax = Integer.valueOf(task.getFailscoreb().split("-")[1]);
        configActionBar();
        // Sends its first tick before sleeping, so the counter shows a value right after onCreate
        // and then updates about once a second.
        new Thread(){
            @Override
            public void run() {
                while (SET_TIME_CHANGE) {
                    handler.sendEmptyMessage(TIME_CHANGE);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * Looks up the views and fills them from the task. It runs before the ticking thread starts,
     * so setTime always finds these views assigned.
     */
    private void setTextView() {
        targetNameTv = (TextView) findViewById(R.id.targetNameTv);
        targetNameKindTv = (TextView) findViewById(R.id.targetNameKindTv);
        taskLevBtnBox = (ViewGroup) findViewById(R.id.taskLevBtnBox);
        taskLevBtnText = (TextView) findViewById(R.id.taskLevBtnText);
        startTime = (TextView) findViewById(R.id.applyTime);
        taskName = (TextView) findViewById(R.id.taskName);
        timeState = (TextView) findViewById(R.id.timeStateText);
        endTime = (TextView) findViewById(R.id.endTime);
        //剩余时间或者超时的时间（天/时/分/秒）
        timeDayTv = (TextView) findViewById(R.id.timeDayTv);
        timeHourTv = (TextView) findViewById(R.id.timeHourTv);
        timeMinuteTv = (TextView) findViewById(R.id.timeMinuteTv);
        timeSecondTv = (TextView) findViewById(R.id.timeSecondTv);
        failscoreb = (TextView) findViewById(R.id.failscoreb);
        sucscoreb = (TextView) findViewById(R.id.sucscoreb);
        taskName.setText(task.getTargetname());
        startTime.setText(task.getStarttime()!=null?YqDateUtil.serviceToAppFormatWithTime(task.getStarttime()):"");
        endTime.setText(task.getEndtime()!=null?YqDateUtil.serviceToAppFormatWithTime(task.getEndtime()): YqDateUtil.currentDateTime());
        sucscoreb.setText(task.getSucscoreb());
        failscoreb.setText(task.getFailscoreb());
        targetNameTv.setText(task.getEmployeename());
        //得到紧急程度
        int emergencyCode= Integer.parseInt(task.getTargetdegree());
        switch (emergencyCode){
            case 1:
                taskLevBtnText.setText("重要紧急");
                taskLevBtnBox.setBackgroundColor(getResources().getColor(R.color.red));

                break;
            case 2:
                taskLevBtnText.setText("不重要不紧急");
                taskLevBtnBox.setBackgroundColor(getResources().getColor(R.color.dark_blue));
                break;
            case 3:
                taskLevBtnText.setText("重要不紧急");
                taskLevBtnBox.setBackgroundColor(getResources().getColor(R.color.text_orange));
                break;
            case 4:
                taskLevBtnText.setText("不重要紧急");
                taskLevBtnBox.setBackgroundColor(getResources().getColor(R.color.light_green));
                break;
        }
    }

    /**
     * Runs on the main thread on every tick, and again right after a new end time is picked. The
     * dateDiff arguments are swapped for an overrun so the earlier date always comes first. For
     * example, an end time 90 s ahead takes the blue branch with dateDiff(curDate, endDate), and
     * one 90 s past takes the red branch with dateDiff(endDate, curDate). The result array is read
     * as day, hour, minute and second, in that order.
     */
    private void setTime() {
        curDate = new Date();
        long[] ls = new long[]{0, 0, 0, 0};
        long day = 0;
        long hour = 0;
        long minute = 0;
        long sec = 0;
        //剩余时间
        if ((endDate.getTime() - curDate.getTime()) >= 0) {
            timeState.setText("剩余时间");
            ls = YqDateUtil.dateDiff(curDate, endDate);
            timeDayTv.setTextColor(getResources().getColor(R.color.text_blue));
            timeHourTv.setTextColor(getResources().getColor(R.color.text_blue));
            timeMinuteTv.setTextColor(getResources().getColor(R.color.text_blue));
            timeSecondTv.setTextColor(getResources().getColor(R.color.text_blue));
        } else {
            //超时时间
            ls = YqDateUtil.dateDiff(endDate, curDate);
            timeState.setText("延误时间");
            timeDayTv.setTextColor(getResources().getColor(R.color.red));
            timeHourTv.setTextColor(getResources().getColor(R.color.red));
            timeMinuteTv.setTextColor(getResources().getColor(R.color.red));
            timeSecondTv.setTextColor(getResources().getColor(R.color.red));
        }
        day = ls[0];
        hour = ls[1];
        minute = ls[2];
        sec = ls[3];
        timeDayTv.setText(String.valueOf(day));
        timeHourTv.setText(String.valueOf(hour));
        timeMinuteTv.setText(String.valueOf(minute));
        timeSecondTv.setText(String.valueOf(sec));
    }

    //配置actionBar
    private void configActionBar(){
        ActionBar actionbar =  getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        //自定义标题
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView textView = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        textView.setText("任务执行");
        //隐藏 +
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
        //返回箭头
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.msgActionBarBoxBack:
                // Stops the ticking thread before leaving. RESULT_CANCELED tells the caller that
                // nothing was submitted.
                SET_TIME_CHANGE = false;
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.taskDetailBox:
                // Opens the editor with request code 3, passing the current standard and name and
                // a flag saying it was opened from this screen. The image path is passed only when
                // the task already has one.
                Intent intent = new Intent(this,TaskStandardEditActivity.class);
                intent.putExtra("title","任务标准");
                intent.putExtra("standard",standard);
                intent.putExtra("name",name);
                intent.putExtra("isFromTaskAdjust",true);
                if(!StringUtil.isEmpty(task.getImgUrl())){
                    intent.putExtra("serverImagePath",task.getImgUrl());
                }
                startActivityForResult(intent, 3);
                break;
            case R.id.taskAdjustStartTimeBox:
                Intent intent1 = new Intent(this, DateTimePicActivity.class);
                intent1.putExtra("title","起始时间");
                // Request codes 1 and 2 tell onActivityResult whether the picked date is the start
                // or the end.
                startActivityForResult(intent1, 1);
                break;
            case R.id.taskAdjustEndTimeBox:
                Intent intent2 = new Intent(this, DateTimePicActivity.class);
                intent2.putExtra("title","截止时间");
                startActivityForResult(intent2, 2);
                break;
            case R.id.exeTaskBtnReport:
                // Sends the task with all edits so far. Status 999 asks the user to log in again.
                // Status 1999 clears the stored token, replaces the application token with an
                // empty SysToken and calls setNotWork. Status 0 means success, and any other
                // status shows the server's message.
                YqApiClient apiClient = new YqApiClient();
                apiClient.taskAdjust(task, new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> returnVo, Response response) {
                        if(returnVo.getStatusCode() == 999){
                            YqBizHelper.loginAgainDialog(TaskAdjustActivity.this, returnVo.getMessage());
                            return;
                        }else if(returnVo.getStatusCode() == 1999){
                            clearTokenDb();
                            YqApplication.setToken(new SysToken());
                            setNotWork(returnVo.getMessage(),TaskAdjustActivity.this);
                            return;
                        }
                        if(returnVo!=null&&returnVo.getStatusCode() == 0){
                            // Disabling the button stops a second submit while the popup is shown.
                            // Clearing the flag ends the counter loop.
                            findViewById(R.id.exeTaskBtnReport).setEnabled(false);
                            showPopupWindow();
                            SET_TIME_CHANGE = false;
                        }else{
                            Toast.makeText(TaskAdjustActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Network or conversion errors only show a toast, and the screen stays
                        // open so the user can try again.
                        Toast.makeText(TaskAdjustActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK leave the task unchanged, and data is read only inside this
        // branch.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case 1:
                    // The picked date arrives in the app's display format. It is shown as it is
                    // and stored in the server format. The day count is recomputed only when the
                    // task has an end time, by measuring from this start string to the shown end
                    // text and keeping element 0 of dateDiff.
                    String startDateStr = data.getStringExtra("date");
                    startTime.setText(startDateStr);
                    task.setStarttime(YqDateUtil.appToServiceFormatWithTime(startDateStr));
                    //设置时间长度
                    if (task.getEndtime() != null) {
                        long[] startLt = YqDateUtil.dateDiff(startDateStr, endTime.getText().toString(), "yyyy年MM月dd日HH:mm");
                        task.setTargetdate(String.valueOf(startLt[0]));
                    }
                    break;
                case 2:
                    String endDateStr = data.getStringExtra("date");
                    // Uses the "taskDate" extra as the new end date, or the current time when it
                    // is absent. setTime redraws the counter at once instead of waiting for the
                    // next tick.
                    endDate = data.getSerializableExtra("taskDate") != null ? (Date) data.getSerializableExtra("taskDate") : new Date();
                    setTime();
                    endTime.setText(endDateStr);
                    //设置时间长度
                    long[] lt = YqDateUtil.dateDiff(startTime.getText().toString(), endDateStr, "yyyy年MM月dd日HH:mm");
                    task.setEndtime(YqDateUtil.appToServiceFormatWithTime(endDateStr));
                    long day = lt[0];
                    task.setTargetdate(String.valueOf(day));
                    break;
                case 3:
                    // The returned standard and name replace both the fields used for the next
                    // editor launch and the task's own values. The image path is replaced only
                    // when it is non-empty, so an empty result keeps the earlier image.
                    standard = data.getStringExtra("standard");
                    name = data.getStringExtra("name");
                    task.setTargetdesc(standard);
                    task.setTargetname(name);
                    taskName.setText(name);
                    String imagePath = data.getStringExtra("imagePath");
                    if(!StringUtil.isEmpty(imagePath)){
                        task.setImgUrl(imagePath);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //提示框
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_window, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Button popupButton = (Button) contentView.findViewById(R.id.popupWindowTv);
        popupButton.setText("任务调整成功");
        popupWindow.showAtLocation(timeDayTv, Gravity.CENTER,0,0);
        Thread thread = new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);
                    handler.sendEmptyMessage(TASK_REPORT_SUCCESS);
                }catch (Exception e){
                }
            }
        };
        thread.start();
    }

    @Override
    protected void onDestroy() {
        // Clears the flag so the ticking thread stops posting to the handler once the screen is
        // gone. The thread exits after its current sleep.
        SET_TIME_CHANGE = false;
        super.onDestroy();
    }
}
