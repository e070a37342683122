/*
 * Loads the task-module template from the server, lets the user switch the automatic deduction
 * ratio on or off and pick a level from 10% to 100%, then sends the edited template back. onCreate
 * builds the action bar and views, and init starts getMoreSet, whose success fills the shared
 * fields targetInfoTemplate, ispercent and percent. The switch, the picker dialog and the confirm
 * button then edit those fields, and moreSet copies them into the template before calling
 * updateTemplate. Both server calls treat status 999 as a prompt to log in again, 1999 as a
 * cleared token, 0 as success and any other status as a toast of the server's message.
 */
package com.mivara.app.part_oa.oa_task_jk.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.part_oa.oa_schedule.view.SwitchView;
import com.mivara.app.part_oa.oa_task_execute.entity.TargetInfoTemplate;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.ralledor.app.R;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class TaskModulesActivity extends BaseActivity implements View.OnClickListener{
    private SwitchView task_auto;
    private RelativeLayout auto_score_rela;
    private TextView tv_date,auto_score;
    private View llTaskModule,line;
    private TargetInfoTemplate  targetInfoTemplate;
    /**
     * ispercent holds the switch state as sent to the server: "1" means on, and "2" is written
     * when the switch is turned off. percent is the level as a string from "1" to "10", and
     * percentnum is that level's display text from level_display.
     */
    private String ispercent,percent,percentnum;
    private int delevel=0;
    /**
     * Display labels for levels 1 to 10; level n sits at index n - 1.
     */
    private String[] level_display = new String[]{"10%", "20%", "30%", "40%","50%","60%","70%","80%","90%","100%"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_modules);
        isFullScreen(findViewById(R.id.rl_title));
        configActionBar();
        init();
    }

    private void init() {
        task_auto = (SwitchView) findViewById(R.id.task_auto);
        auto_score_rela = (RelativeLayout) findViewById(R.id.auto_score_rela);
        auto_score = (TextView) findViewById(R.id.auto_score);
        llTaskModule = findViewById(R.id.ll_task_module);
        line = findViewById(com.heiko.scan.R.id.line);
        task_auto.setOnClickListener(this);
        auto_score_rela.setOnClickListener(this);
        getMoreSet();
    }

    private void configActionBar() {
        TextView labTitle = (TextView) findViewById(R.id.msgActionBarLabTitle);
        labTitle.setText(R.string.title_gdsz);
        findViewById(R.id.msgActionBarconfirm).setVisibility(View.VISIBLE);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarconfirm).setOnClickListener(this);
    }

    /**
     * Shows the loading indicator and fetches the template. llTaskModule is made visible only
     * after a status-0 reply, so the settings stay hidden on failure or on any other status.
     */
    private void getMoreSet() {
        showLoading();
        YqApiClient client = new YqApiClient();
        client.queryTemplate(new retrofit.Callback<ReturnVo<TargetInfoTemplate>>() {
            @Override
            public void success(ReturnVo<TargetInfoTemplate> boardReturnVo, Response response) {
                dismissLoading();
                if (boardReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(TaskModulesActivity.this, boardReturnVo.getMessage());
                } else if (boardReturnVo.getStatusCode() == 1999) {
                    // Status 1999 wipes the stored token and replaces the in-memory one with an
                    // empty SysToken before showing the not-working notice.
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(boardReturnVo.getMessage(), TaskModulesActivity.this);
                } else if (boardReturnVo.getStatusCode() == 0) {
                    targetInfoTemplate = boardReturnVo.getData();
                    ispercent = targetInfoTemplate.getKfkaiguan();
                    percent = targetInfoTemplate.getKfbili();
                    if("1".equals(ispercent)){
                        // Maps the stored level to its label: a kfbili of "3" selects
                        // level_display[2], which is "30%". The value must parse as a number from
                        // 1 to 10, or parseInt or the array lookup throws.
                        percentnum = level_display[Integer.parseInt(percent)-1];
                        task_auto.setOpened(true);
                        line.setVisibility(View.VISIBLE);
                        auto_score_rela.setVisibility(View.VISIBLE);
                    }else {
                        // When the switch value is not "1", the level is reset to 1 (10%), so a
                        // later save sends "1" unless the user picks another level.
                        percentnum = level_display[0];
                        percent = "1";
                        task_auto.setOpened(false);
                        auto_score_rela.setVisibility(View.GONE);
                        line.setVisibility(View.GONE);
                    }
                    auto_score.setText(percentnum);
                    llTaskModule.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(TaskModulesActivity.this, boardReturnVo.getMessage() != null ? boardReturnVo.getMessage() : "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                dismissLoading();
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.task_auto:
                // Reads the switch as it stands when the click arrives. ispercent keeps the
                // server's value until the switch is tapped, after which only "1" or "2" is
                // written.
                if(task_auto.isOpened()){
                    auto_score_rela.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    ispercent = "1";
                }else {
                    auto_score_rela.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    ispercent = "2";
                }
                break;
            case R.id.auto_score_rela:
                showlevelDialog();
                break;
            case R.id.msgActionBarconfirm:
                moreSet();
                break;
            default:
                break;
        }
    }
    /**
     * Updates the dialog's label text when the picker changes. tv_date is assigned in
     * showlevelDialog, and messages are sent only from that dialog's picker, so the field is set
     * before any message is handled.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String date = (String) msg.obj;
                tv_date.setText(date);
            }
        }
    };
    /**
     * Builds a new level picker dialog each time it is opened. The picker uses indices 0 to 9 over
     * level_display, and percent does not change until the complete button is pressed.
     */
    private void showlevelDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.task_level_dialog, null);
        TextView dialog_cancel = (TextView) inflate.findViewById(R.id.dialog_cancel);
        TextView dialog_complete = (TextView) inflate.findViewById(R.id.dialog_complete);
        tv_date = (TextView) inflate.findViewById(R.id.tv_date);
        NumberPickerView pickerLevel = (NumberPickerView) inflate.findViewById(R.id.picker_level);
        final MyDialog dialog = new MyDialog(this, R.style.MyDialog, inflate);
        tv_date.setText("奖扣任务扣分"+percentnum);
        pickerLevel.setDisplayedValues(level_display);
        pickerLevel.setMinValue(0);
        pickerLevel.setMaxValue(level_display.length - 1);
        // Moves the picker to the current level: percent "4" selects index 3. Level 1 gives index
        // 0, which the > 0 test skips, so the picker stays on its own starting value.
        for (int i = 0; i < level_display.length; i++) {
            if ((Integer.parseInt(percent)-1)>0 && (Integer.parseInt(percent)-1) == i) {
                pickerLevel.setValue(i);
                break;
            }
        }
        pickerLevel.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = "奖扣任务扣分" + level_display[newVal];
                handler.sendMessage(msg);
            }
        });
        dialog_cancel.setOnClickListener((view) -> {
            dialog.dismiss();
        });
        dialog_complete.setOnClickListener((view) -> {
            // Converts the picker index back to a level: index 4 stores percent "5" and shows
            // "50%".
            percent = (pickerLevel.getValue()+1)+"";
            delevel = pickerLevel.getValue();
            percentnum = level_display[delevel];
            auto_score.setText(level_display[delevel]);
            dialog.dismiss();
        });
        dialog.show();
    }
    /**
     * Does nothing until getMoreSet has loaded the template. Otherwise it writes the current
     * switch state and level into the template, saves it, and closes the screen on status 0.
     */
    private void moreSet() {
        if (targetInfoTemplate == null) {
            return;
        }
        YqApiClient client = new YqApiClient();
        targetInfoTemplate.setKfkaiguan(ispercent);
        targetInfoTemplate.setKfbili(percent);
        client.updateTemplate(targetInfoTemplate, new retrofit.Callback<ReturnVo<TargetInfoTemplate>>() {
            @Override
            public void success(ReturnVo<TargetInfoTemplate> boardReturnVo, Response response) {
                if (boardReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(TaskModulesActivity.this, boardReturnVo.getMessage());
                } else if (boardReturnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(boardReturnVo.getMessage(), TaskModulesActivity.this);
                } else if (boardReturnVo.getStatusCode() == 0) {
                    showToast("设置成功");
                    finish();
                } else {
                    Toast.makeText(TaskModulesActivity.this, boardReturnVo.getMessage() != null ? boardReturnVo.getMessage() : "设置失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                Toast.makeText(TaskModulesActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
