/*
 * Shows a single task, passed in as a TargetInfo under the "task" extra, and lets the user accept
 * it. onCreate uses the "acceptable" extra to decide whether the confirm button shows, then fills
 * the text views and the action bar from the task. Confirming sets the task's status to "2" and
 * sends it through YqApiClient.taskIssue. A status code of 0 disables the button and shows a
 * popup, and after 1.5 seconds a background thread posts TASK_ACCEPT_SUCCESS to handler, which
 * dismisses the popup, sets RESULT_OK and finishes. Codes 999 and 1999 go to the re-login and
 * token-reset paths instead.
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
import android.view.WindowManager;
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
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class AcceptTaskActivity extends BaseActivity implements View.OnClickListener {

    private PopupWindow popupWindow;
    /**
     * Message code that the thread started in showPopupWindow posts to handler; only this value is
     * handled.
     */
    final int TASK_ACCEPT_SUCCESS = 1;
    private TextView targetNameTv, taskName, taskLevel, taskLevBtnText, issueDayCount, applyTime, endTime, otherTargetNameTv, issueTaskPerson, sucscoreb, failscoreb;
    private ViewGroup taskLevBtnBox;
    private Button acceptTaskBtnConfirm;
    private TargetInfo task;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs on the UI thread and may touch views. It relies on popupWindow being set,
     * which showPopupWindow does before starting the thread that posts here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TASK_ACCEPT_SUCCESS:
                    // The popup is dismissed before finishing, then RESULT_OK tells the starting
                    // screen the task was accepted.
                    popupWindow.dismiss();
                    setResult(RESULT_OK);
                    finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_task);
        Intent intent = getIntent();
        // A task extra is required: setTextView and onClick dereference it without a null check.
        task = (TargetInfo) intent.getSerializableExtra("task");

        acceptTaskBtnConfirm = (Button) findViewById(R.id.acceptTaskBtnConfirm);
        // A missing "acceptable" extra counts as false. INVISIBLE keeps the button's layout space
        // but it cannot be tapped.
        if (intent.getBooleanExtra("acceptable", false)) {
            acceptTaskBtnConfirm.setVisibility(View.VISIBLE);
        } else {
            acceptTaskBtnConfirm.setVisibility(View.INVISIBLE);
        }
        acceptTaskBtnConfirm.setOnClickListener(this);
        findViewById(R.id.taskDetailBox).setOnClickListener(this);

        setTextView();
        configActionBar();
    }

    private void setTextView() {
        targetNameTv = (TextView) findViewById(R.id.targetNameTv);
        taskName = (TextView) findViewById(R.id.taskName);
        taskLevel = (TextView) findViewById(R.id.taskLevel);
        taskLevBtnBox = (ViewGroup) findViewById(R.id.taskLevBtnBox);
        taskLevBtnText = (TextView) findViewById(R.id.taskLevBtnText);
        issueDayCount = (TextView) findViewById(R.id.issueDayCount);
        applyTime = (TextView) findViewById(R.id.applyTime);
        endTime = (TextView) findViewById(R.id.endTime);
        otherTargetNameTv = (TextView) findViewById(R.id.otherTargetNameTv);
        issueTaskPerson = (TextView) findViewById(R.id.issueTaskPerson);
        sucscoreb = (TextView) findViewById(R.id.sucscoreb);
        failscoreb = (TextView) findViewById(R.id.failscoreb);


        targetNameTv.setText(task.getEmployeename());
        issueTaskPerson.setText(task.getUsername());
        taskName.setText(task.getTargetname());
        taskLevel.setText(String.valueOf(task.getExponent()));
        // A null start or end time is shown as an empty string rather than being passed to the
        // formatter.
        applyTime.setText(
                task.getStarttime() != null ? YqDateUtil.serviceToAppFormatWithTime(task.getStarttime()) : ""
        );
        endTime.setText(
                task.getEndtime() != null ? YqDateUtil.serviceToAppFormatWithTime(task.getEndtime()) : ""
        );
        issueDayCount.setText(task.getTargetdate());  //设置任务周期
        sucscoreb.setText(task.getSucscoreb());  //设置任务成功积分
        failscoreb.setText(task.getFailscoreb()); //设置任务失败积分


        // Only the part of partakeids before the first "|" is used, split on commas and joined
        // again with commas. For example, "a,b|1,2" becomes "a,b". A value of exactly "|" leaves
        // otherTargetNameTv as the layout set it. The pipe is escaped because split takes a regex.
        String[] partakeIdAndCodes = null;
        if (task.getPartakeids() != null && !task.getPartakeids().equals("|")) {
            partakeIdAndCodes = task.getPartakeids().split("\\|")[0].split(",");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < partakeIdAndCodes.length; i++) {
                sb.append(",");
                sb.append(partakeIdAndCodes[i]);
            }
            // Each element is preceded by a comma, so this drops the single leading comma. For
            // ["a","b"], ",a,b" becomes "a,b".
            sb.deleteCharAt(0);
            otherTargetNameTv.setText(sb.toString());
        }
        // 配置任务紧急程度
        switch (Integer.parseInt(task.getTargetdegree())) {
            // parseInt throws on a null or non-numeric targetdegree. A number outside 1–4 matches
            // no case, so the label and background stay as the layout defines them.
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
        }
    }

    /**
     * The custom view replaces the title and home icon. The plus box is hidden, and onClick has no
     * case for it, so its listener does nothing.
     */
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);

        ((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle))
                .setText("任务接受");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.acceptTaskBtnConfirm:
                // The status is changed on the local task object before sending, and it stays "2"
                // whatever the reply.
                task.setStatus("2");
                YqApiClient apiClient = new YqApiClient();
                // Retrofit 1 delivers this callback on the Android main thread by default, which
                // is why it can show toasts and change views directly.
                apiClient.taskIssue(task,
                        new retrofit.Callback<ReturnVo<String>>() {
                            @Override
                            public void success(ReturnVo<String> returnVo, Response response) {
                                // 999 asks the user to log in again. 1999 clears the stored token
                                // and the token held by YqApplication, then shows the not-working
                                // notice.
                                if (returnVo.getStatusCode() == 999) {
                                    YqBizHelper.loginAgainDialog(AcceptTaskActivity.this, returnVo.getMessage());
                                } else if(returnVo.getStatusCode() == 1999){
                                    clearTokenDb();  //清除数据表中的token
                                    YqApplication.setToken(new SysToken());     //重设Application中的token
                                    setNotWork(returnVo.getMessage(), AcceptTaskActivity.this);
                                }else {
                                    if (returnVo != null && returnVo.getStatusCode() == 0) {
                                        // The reply can come after back has closed the screen;
                                        // no popup is shown then.
                                        if (isFinishing()) {
                                            return;
                                        }
                                        // Disabling the button stops a second request from being
                                        // sent during the 1.5 second popup delay.
                                        acceptTaskBtnConfirm.setEnabled(false);
                                        showPopupWindow();
                                    } else {
                                        Toast.makeText(AcceptTaskActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                // A transport failure only shows a toast, and the button stays
                                // enabled so the user can retry.
                                Toast.makeText(AcceptTaskActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                );
                break;
            case R.id.taskDetailBox:
                // A null description is passed as an empty string. The other extras are passed as
                // they are.
                Intent intent = new Intent(this, TaskDetailActivity.class);
                intent.putExtra("title", "任务详情");
                intent.putExtra("targetname", task.getTargetname());
                intent.putExtra("serverImagePath", task.getImgUrl());
                intent.putExtra("detail", task.getTargetdesc() != null ? task.getTargetdesc() : "");
                startActivity(intent);
                break;
        }
    }

    /**
     * The popup is focusable and centred in the window that holds acceptTaskBtnConfirm. It stays
     * until handler dismisses it.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popup_window, null);
        popupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        ((Button) contentView.findViewById(R.id.popupWindowTv))
                .setText("确认接受任务");
        popupWindow.showAtLocation(acceptTaskBtnConfirm, Gravity.CENTER, 0, 0);
        // Sleeping on a separate thread keeps the UI responsive. If the sleep is interrupted, the
        // exception is swallowed, no message is sent, and the screen stays open with the popup
        // showing.
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(1500);
                    handler.sendEmptyMessage(TASK_ACCEPT_SUCCESS);
                } catch (Exception e) {
                }
            }
        };
        thread.start();
    }


}
