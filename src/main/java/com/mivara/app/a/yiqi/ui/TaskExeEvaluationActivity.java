/*
 * Shows one task, passed in the "task" extra, as an evaluation screen: labels, colours, day counts
 * and the visible action bars all come from that task and from the "state" extra. onCreate
 * refreshes the stored employee and reads both extras, then calls setTextView and configActionBar,
 * which depend on them being set. Clicks either open TaskDetailActivity with task, report or
 * evaluation text, or start the reject or evaluation editor for a result. An OK result from either
 * editor is passed back and closes this screen, as does the delayed message sent after the
 * confirmation popup.
 */
package com.mivara.app.a.yiqi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.TargetInfo;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.Date;

public class TaskExeEvaluationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * SUCCESS and UNFINISHED both hold 1, so when the "state" extra is missing the default picks
     * the pending branch in setTextView. FINISHED (2) picks the completed branch, and any other
     * value skips both branches.
     */
    final int TASK_EVALUATION_SUCCESS = 1;
    final int TASK_EVALUATION_UNFINISHED = 1;
    final int TASK_EVALUATION_FINISHED = 2;
    private ViewGroup taskLevBtnBox;
    private TextView taskLevBtnText;
    private TextView targetNameTv;
    private TextView targetNameKindTv;
    private TextView reportTime;
    private TextView taskName;
    private TextView endTime;
    private TextView failscoreb;
    private TextView sucscoreb;

    private TextView taskReportDetail;
    private TextView taskReportJkType;
    private TextView taskReportJkScore;
    TextView evaluationTv;
    private ImageView iv101;
    TextView evaluationRewardTv;  //考评激扬奖罚
    TextView evaluationPointTv;   //考评积分
    private TextView diffDay;
    private TextView realDay;
    private TextView requestDay;
    TextView auditorTv;    //领导
    /**
     * Set from the intent in onCreate and read only by the switch in setTextView.
     */
    private int state;
    /**
     * Deserialized from the "task" extra. Every view and outgoing intent reads from it, and it is
     * handed whole to both editors.
     */
    private TargetInfo task;
    //弹出窗口
    private PopupWindow popupWindow;
    boolean isEdited;
    /**
     * A Handler built with no arguments binds to the looper of the thread that creates the
     * activity, which is the main thread. This lets handleMessage dismiss the popup and finish
     * safely. Message 1 is sent only from showPopupWindow, which assigns popupWindow before
     * sending it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    popupWindow.dismiss();
                    setResult(RESULT_OK);
                    TaskExeEvaluationActivity.this.finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_execute_evaluation);
        //获取用户信息
        YqApplication.setEmployee(DbManager.getInstance().getEmployeeInfo(true));
        Intent intent = getIntent();
        task = (TargetInfo) intent.getSerializableExtra("task");
        findViewById(R.id.exeTaskBtnEvaluation).setOnClickListener(this);
        findViewById(R.id.exeTaskBtnReject).setOnClickListener(this);
        //任务详情
        findViewById(R.id.taskDetailBox).setOnClickListener(this);
        //汇报详情
        findViewById(R.id.resultReportDetail).setOnClickListener(this);
        //评价详情
        findViewById(R.id.taskEvaluationEditBox).setOnClickListener(this);
        // Read before setTextView, because its switch chooses which boxes to show from this value.
        state = intent.getIntExtra("state", TASK_EVALUATION_SUCCESS);
        setTextView();
        configActionBar();
    }

    /**
     * 初始化页面的TextView
     */
    private void setTextView() {
        evaluationRewardTv = (TextView) findViewById(R.id.evaluationRewardTv);
        evaluationPointTv = (TextView) findViewById(R.id.evaluationPointTv);
        evaluationTv = (TextView) findViewById(R.id.tv99);
        taskReportDetail = (TextView) findViewById(R.id.taskReportDetail);
        taskReportJkType = (TextView) findViewById(R.id.taskReportJkType);
        taskReportJkScore = (TextView) findViewById(R.id.taskReportJkScore);
        targetNameTv = (TextView) findViewById(R.id.targetNameTv);
        targetNameKindTv = (TextView) findViewById(R.id.targetNameKindTv);
        taskLevBtnBox = (ViewGroup) findViewById(R.id.taskLevBtnBox);
        taskLevBtnText = (TextView) findViewById(R.id.taskLevBtnText);
        reportTime = (TextView) findViewById(R.id.reportTime);
        taskName = (TextView) findViewById(R.id.taskName);
        endTime = (TextView) findViewById(R.id.endTime);
        failscoreb = (TextView) findViewById(R.id.failscoreb);
        sucscoreb = (TextView) findViewById(R.id.sucscoreb);
        diffDay = (TextView) findViewById(R.id.diffDay);
        realDay = (TextView) findViewById(R.id.realDay);
        requestDay = (TextView) findViewById(R.id.requestDay);
        auditorTv = (TextView) findViewById(R.id.auditorTv);

        // The pending branch hides the evaluation result and shows the reject/evaluate bar. The
        // completed branch does the reverse and also fills in the superior's evaluation.
        switch (state) {
            case TASK_EVALUATION_UNFINISHED:
                //待评价(放弃,考评)
                findViewById(R.id.exeTaskBoxBottom).setVisibility(View.VISIBLE);
                findViewById(R.id.exeTaskBoxBottomFinish).setVisibility(View.INVISIBLE);
                findViewById(R.id.taskExeEvaluationBox).setVisibility(View.INVISIBLE);
                // When the current employee is the task's userid, the label reads executor and
                // shows employeename, and the action bar stays visible. Otherwise it reads issuer
                // with username, and the bar is hidden, overriding the VISIBLE set a few lines
                // above.
                if (task.getUserid() != null && task.getUserid().equals(YqApplication.getEmployee().getEmployeeid())) {
                    targetNameKindTv.setText("执行对象");
                    targetNameTv.setText(task.getEmployeename());
                    findViewById(R.id.exeTaskBoxBottom).setVisibility(View.VISIBLE);
                } else {
                    targetNameKindTv.setText("任务下达");
                    targetNameTv.setText(task.getUsername());
                    findViewById(R.id.exeTaskBoxBottom).setVisibility(View.INVISIBLE);
                }
                break;
            case TASK_EVALUATION_FINISHED:
                //已完成
                findViewById(R.id.exeTaskBoxBottom).setVisibility(View.INVISIBLE);
                findViewById(R.id.exeTaskBoxBottomFinish).setVisibility(View.VISIBLE);
                findViewById(R.id.taskExeEvaluationBox).setVisibility(View.VISIBLE);
                iv101 = (ImageView) findViewById(R.id.iv101);
                iv101.setImageResource(R.drawable.more);
                evaluationTv.setText(task.getHighterassess());
                evaluationTv.setTextColor(getResources().getColor(R.color.hint_color));
                // A highterjk of "1" selects the reward wording and a green score. Any other value
                // selects the deduction wording and red. The score gets the 分 suffix only when it
                // is non-null; otherwise it is blank.
                evaluationRewardTv.setText(task.getHighterjk().equals("1") ? "奖分" : "扣分");
                evaluationPointTv.setText((task.getHighterjkscore() != null) ? task.getHighterjkscore() + "分" : "");
                evaluationPointTv.setTextColor(task.getHighterjk().equals("1") ? getResources().getColor(R.color.green) : getResources().getColor(R.color.red));
                // Same naming rule as the pending branch, but here the reject/evaluate bar stays
                // hidden whoever is viewing.
                if (task.getUserid() != null && task.getUserid().equals(YqApplication.getEmployee().getEmployeeid())) {
                    targetNameKindTv.setText("执行对象");
                    targetNameTv.setText(task.getEmployeename());
                } else {
                    targetNameKindTv.setText("任务下达");
                    targetNameTv.setText(task.getUsername());
                }
                break;
            default:
                break;
        }

        //领导
        auditorTv.setText((task.getUsername() != null) ? task.getUsername() : "");
        //解析时间
        Date startDate = YqDateUtil.getDateFromServiceDateFormat(task.getStarttime());
        Date endDate = YqDateUtil.getDateFromServiceDateFormat(task.getEndtime());
        Date reportDate = YqDateUtil.getDateFromServiceDateFormat(task.getFinallytime());
        //应开时间
        int requestN = YqDateUtil.dateDiffJustDay(startDate, endDate);
        requestDay.setText(String.valueOf(requestN) + "天");
        //实开时间
        int realN = YqDateUtil.dateDiffJustDay(startDate, reportDate);
        realDay.setText(String.valueOf(realN) + "天");
        // Example: planned 5 and actual 3 shows 提前2天 in blue; planned 3 and actual 5 shows 延误2天 in
        // red. Equal counts show 提前0天.
        if (requestN >= realN) {
            diffDay.setText("提前" + String.valueOf(requestN - realN) + "天");
            diffDay.setTextColor(getResources().getColor(R.color.task_blue));
        } else {
            diffDay.setText("延误" + String.valueOf(realN - requestN) + "天");
            diffDay.setTextColor(getResources().getColor(R.color.red));
        }
        //设定任务名
        taskName.setText(task.getTargetname());
        //提交时间
        reportTime.setText(task.getFinallytime() != null ? YqDateUtil.serviceToAppFormatWithTime(task.getFinallytime()) : "");
        //截止时间
        endTime.setText(task.getEndtime() != null ? YqDateUtil.serviceToAppFormatWithTime(task.getEndtime()) : YqDateUtil.currentDateTime());
        //提出奖分
        sucscoreb.setText(task.getSucscoreb());
        //提出扣分
        failscoreb.setText(task.getFailscoreb());
        //设定汇报信息
        taskReportDetail.setText((task.getResultcontent() != null)?task.getResultcontent():"");
        // ownjk follows the same "1" means reward, green; otherwise deduction, red rule as
        // highterjk.
        taskReportJkType.setText(task.getOwnjk().equals("1") ? "奖分" : "扣分");
        taskReportJkScore.setTextColor(task.getOwnjk().equals("1") ? getResources().getColor(R.color.green) : getResources().getColor(R.color.red));
        taskReportJkScore.setText((task.getOwnjkscore() != null) ? task.getOwnjkscore() + "分" : "");
        //设定任务重要等级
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

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        ((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("任务执行");
        // The plus box is hidden, so only the back box is usable. Its click reaches onClick, which
        // finishes the activity.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                this.finish();
                break;
            case R.id.taskDetailBox:
                Intent intent = new Intent(this, TaskDetailActivity.class);
                intent.putExtra("title", "任务详情");
                intent.putExtra("targetname", task.getTargetname());
                intent.putExtra("detail", task.getTargetdesc() != null ? task.getTargetdesc() : "");
                intent.putExtra("serverImagePath", task.getImgUrl());
                // The rejection flag is true only for a non-empty fangong remark. The reason and
                // its image are attached only when it is set.
                boolean isFg = false;
                if (StringUtil.isNotEmpty(task.getFangongRemark())) {
                    isFg = true;
                }
                intent.putExtra("isFg", isFg);
                if (isFg) {
                    intent.putExtra("fgReason", task.getFangongRemark() != null ? task.getFangongRemark() : "");
                    intent.putExtra("fangongImagePath", task.getFangongImgUrl());
                }
                startActivity(intent);
                break;
            case R.id.resultReportDetail:
                // The intent variable declared in the first case is in scope for the whole switch
                // block, so later cases assign it rather than redeclare it.
                intent = new Intent(this, TaskDetailActivity.class);
                intent.putExtra("title", "汇报详情");
                intent.putExtra("detail", task.getResultcontent() != null ? task.getResultcontent() : "");
                intent.putExtra("serverImagePath", task.getReportImgUrl());
                startActivity(intent);
                break;
            case R.id.taskEvaluationEditBox:
                intent = new Intent(this, TaskDetailActivity.class);
                intent.putExtra("title", "考评详情");
                intent.putExtra("detail", task.getHighterassess() != null ? task.getHighterassess() : "");
                intent.putExtra("serverImagePath", task.getKaopingImgUrl());
                startActivity(intent);
                break;
            case R.id.exeTaskBtnReject:
                // Reject uses request code 1 and evaluate uses 2. onActivityResult treats both the
                // same.
                intent = new Intent(this, TaskFangongEditActivity.class);
                intent.putExtra("task", task);
                startActivityForResult(intent, 1);
                break;
            case R.id.exeTaskBtnEvaluation:
                intent = new Intent(this, TaskKaopingEditActivity.class);
                intent.putExtra("task", task);
                startActivityForResult(intent, 2);
                break;
        }
    }

    /**
     *提交数据成功弹出窗口
     */
    private void showPopupWindow(String hint) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_window, null);
        // The last argument makes the popup focusable, so it takes input while it is shown.
        popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        Button popText = (Button) contentView.findViewById(R.id.popupWindowTv);
        popText.setText(hint);
        // evaluationRewardTv only supplies the window token; Gravity.CENTER with zero offsets
        // centres the popup in the window.
        popupWindow.showAtLocation(evaluationRewardTv, Gravity.CENTER, 0, 0);
        //休眠1.5秒后关闭
        Thread thread = new Thread() {
            public void run() {
                super.run();
                try {
                    Thread.sleep(1500);
                    handler.sendEmptyMessage(1);
                } catch (Exception e) {
                }
            }
        };
        thread.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code with RESULT_OK passes RESULT_OK up to the launching screen and closes
        // this one. A cancelled editor leaves this screen open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            this.finish();
        }
        // The superclass call still runs after finish(), so its handling also runs for every
        // result.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
