/*
 * Lets the user view and edit a task-reminder template held on the server. onCreate binds the
 * views, then getMoreSet fetches the template; on success setData copies it into string fields and
 * on-screen labels. Four priority rows (red, orange, yellow, blue) each have an on/off switch, a
 * reminder count and comma-separated reminder times, and two further switches each show or hide a
 * score row; a separate row sets an expiry in hours. Clicks route through onClick to dialogs that
 * update the fields and labels, and the confirm button runs moreSet, which rebuilds a template
 * from those fields and the time labels and sends it back.
 */
package com.mivara.app.part_oa.oa_task_execute.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.part_oa.oa_log_book.dialog.DefineDurationDialog;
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

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Edit state lives in plain fields between the load and the save: the flag strings, counts, scores
 * and lossTime are written by setData and the dialogs and read by moreSet. The time values are not
 * kept in fields at all; the text of the four time labels is the saved value.
 */
public class ModulesActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Template returned by queryTemplate; null until that call succeeds, and moreSet does nothing
     * while it is null.
     */
    private TargetInfoTemplate targetInfoTemplate;
    private SwitchView dateOut, timeOut;
    private RelativeLayout time_rela;
    private RelativeLayout time_score_rela;
    private RelativeLayout date_rela;
    private RelativeLayout date_score_rela;
    private View lineOverTime,lineAccpet;
    private TextView time_score, date_score;
    /**
     * Picker indexes last confirmed in showlevelDialog for the accept score (delevel) and the
     * undone score (delevel1); they are read only inside that confirm handler.
     */
    private int delevel = 0, delevel1 = 0;
    /**
     * On/off flags per priority row: setData treats "1" as on and any other value as off, and
     * onClick writes "1" when the switch is opened and "2" otherwise.
     */
    private String yellowOpen, redOpen, blueOpen, orangeOpen;
    /**
     * Reminder counts per row as strings; showRemindDialog writes "1", "2" or "3", and onClick
     * uses them to choose how many time pickers to show.
     */
    private String redRemidNum, orangeRemidNum, yellowRemidNum, blueRemidNum;
    private SwitchView red_button, orange_button, blue_button, yellow_button;
    private TextView blue_time_tv, blue_remind_tv, yellow_time_tv, yellow_remind_tv;
    private TextView orange_time_tv, orange_remind_tv, red_time_tv, red_remind_tv;
    /**
     * noDone and noAccept follow the same "1"/"2" flag rule as the colour flags; unaccept and
     * undone hold the raw score strings such as "10", without the "B分" suffix shown on screen.
     */
    private String noDone, noAccept, unaccept, undone;
    private TextView tvEditName,tvEditTime,tvLossTime;
    private View rlEditRoot;
    /**
     * Built on first use and then reused, so its starting label reflects lossTime at the moment it
     * was first opened.
     */
    private DefineDurationDialog lossTimeDialog;
    /**
     * Expiry duration in hours, loaded from getDateLong, changed by the loss-time dialog and sent
     * back by moreSet.
     */
    private int lossTime;
    /**
     * Two-digit hour labels used as picker display values; every time written back to a label
     * comes from this array, so index 8 is written as "08:00".
     */
    final String[] level_display_hours = {
            "00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00",
            "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00",
            "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00"};
    /**
     * One-digit counterparts of the labels above, index for index, used only to match existing
     * text such as "8:00" when prefilling a picker.
     */
    final String[] hourValues = {
            "0:00", "1:00", "2:00", "3:00", "4:00", "5:00", "6:00", "7:00",
            "8:00", "9:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00",
            "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modules);
        isFullScreen(findViewById(R.id.rl_title));
        configActionBar();
        // Views must be bound before the request is sent, because the response callback calls
        // setData, which writes into them.
        init();
        getMoreSet();
    }

    /**
     * Loads the template once; the status code picks the branch: 999 asks the user to log in
     * again, 1999 drops the stored token, 0 applies the data, and any other code shows the server
     * message.
     */
    private void getMoreSet() {
        YqApiClient client = new YqApiClient();
        client.queryTemplate(new Callback<ReturnVo<TargetInfoTemplate>>() {
            @Override
            public void success(ReturnVo<TargetInfoTemplate> returnVo, Response response) {
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(ModulesActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    //token失效
                    clearTokenDb();
                    // Replaces the in-memory token with an empty SysToken after clearing the
                    // stored one, so later requests do not reuse the old token.
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), ModulesActivity.this);
                } else if (returnVo.getStatusCode() == 0) {
                    // Stored before setData runs, because setData reads it and moreSet needs it
                    // non-null to save.
                    targetInfoTemplate = returnVo.getData();
                     setData();
                } else {
                    // A null message falls back to an empty toast text rather than passing null to
                    // makeText.
                    String msg = "";
                    if (returnVo.getMessage() != null) msg = returnVo.getMessage();
                    Toast.makeText(ModulesActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Transport failures (no response at all) go to the same error handler that
                // moreSet uses.
                getNetError(error.getMessage());
            }
        });
    }

    /**
     * Sets the title and makes the confirm button visible; both the back and confirm buttons are
     * routed to onClick.
     */
    private void configActionBar() {
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(R.string.title_gdsz);
        findViewById(R.id.msgActionBarconfirm).setVisibility(View.VISIBLE);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarconfirm).setOnClickListener(this);
    }

    private void init() {
        time_rela = (RelativeLayout) findViewById(R.id.time_rela);
        time_score_rela = (RelativeLayout) findViewById(R.id.time_score_rela);
        lineOverTime = findViewById(R.id.line_over_time);
        lineAccpet = findViewById(R.id.line_accpet);
        date_rela = (RelativeLayout) findViewById(R.id.date_rela);
        date_score_rela = (RelativeLayout) findViewById(R.id.date_score_rela);
        time_score = (TextView) findViewById(R.id.time_score);
        date_score = (TextView) findViewById(R.id.date_score);
        rlEditRoot = findViewById(R.id.rl_edit_root);
        tvEditName = (TextView) findViewById(R.id.tv_edit_name);
        tvEditTime = (TextView) findViewById(R.id.tv_edit_time);
        blue_time_tv = (TextView) findViewById(R.id.blue_time_tv);
        blue_remind_tv = (TextView) findViewById(R.id.blue_remind_tv);
        yellow_time_tv = (TextView) findViewById(R.id.yellow_time_tv);
        yellow_remind_tv = (TextView) findViewById(R.id.yellow_remind_tv);
        orange_time_tv = (TextView) findViewById(R.id.orange_time_tv);
        orange_remind_tv = (TextView) findViewById(R.id.orange_remind_tv);
        red_time_tv = (TextView) findViewById(R.id.red_time_tv);
        red_remind_tv = (TextView) findViewById(R.id.red_remind_tv);
        red_button = (SwitchView) findViewById(R.id.red_button);
        orange_button = (SwitchView) findViewById(R.id.orange_button);
        yellow_button = (SwitchView) findViewById(R.id.yellow_button);
        blue_button = (SwitchView) findViewById(R.id.blue_button);
        dateOut = (SwitchView) findViewById(R.id.dateOut);
        timeOut = (SwitchView) findViewById(R.id.timeOut);
        // Kept local because only its click is needed; tvLossTime is the label inside it that
        // setData and the dialog rewrite.
        View rlSetLossTime = findViewById(R.id.rl_loss_time);
        tvLossTime = (TextView) findViewById(R.id.tv_time);
        rlSetLossTime.setOnClickListener(this);
        red_button.setOnClickListener(this);
        orange_button.setOnClickListener(this);
        yellow_button.setOnClickListener(this);
        blue_button.setOnClickListener(this);
        red_remind_tv.setOnClickListener(this);
        orange_remind_tv.setOnClickListener(this);
        yellow_remind_tv.setOnClickListener(this);
        blue_remind_tv.setOnClickListener(this);
        red_time_tv.setOnClickListener(this);
        orange_time_tv.setOnClickListener(this);
        yellow_time_tv.setOnClickListener(this);
        blue_time_tv.setOnClickListener(this);
        timeOut.setOnClickListener(this);
        dateOut.setOnClickListener(this);
        time_score_rela.setOnClickListener(this);
        date_score_rela.setOnClickListener(this);
    }

    /**
     * Copies the loaded template into the edit fields and labels; every later edit starts from
     * these values, and moreSet sends them back whether or not they were changed.
     */
    private void setData() {
        redRemidNum = targetInfoTemplate.getImportanturgent();
        orangeRemidNum = targetInfoTemplate.getImportantno();
        yellowRemidNum = targetInfoTemplate.getNourgent();
        blueRemidNum = targetInfoTemplate.getNono();
        redOpen = targetInfoTemplate.getImportanturgentoc();
        orangeOpen = targetInfoTemplate.getImportantnooc();
        yellowOpen = targetInfoTemplate.getNourgentoc();
        blueOpen = targetInfoTemplate.getNonooc();
        noAccept = targetInfoTemplate.getNotAccepted();
        noDone = targetInfoTemplate.getUndone();
        lossTime = targetInfoTemplate.getDateLong();
        // With a lossTime of 24 the label reads "任务开始24小时未接受自动失效"; the loss-time dialog rebuilds
        // the same text after a change.
        tvLossTime.setText("任务开始".concat(String.valueOf(lossTime)).concat("小时未接受自动失效"));
        // The editor row is only made visible here; with an empty name it keeps whatever
        // visibility the layout gives it.
        if(!TextUtils.isEmpty(targetInfoTemplate.getUpdateName())) {
            //显示编辑人
            rlEditRoot.setVisibility(View.VISIBLE);
            tvEditName.setText(targetInfoTemplate.getUpdateName());
            tvEditTime.setText(targetInfoTemplate.getUpdateDate());
        }

        // The raw comma-separated time strings go straight into the labels, and the time dialogs
        // later parse this label text, not a field.
        red_time_tv.setText(targetInfoTemplate.getImportanturgenttime());
        orange_time_tv.setText(targetInfoTemplate.getImportantnotime());
        yellow_time_tv.setText(targetInfoTemplate.getNourgenttime());
        blue_time_tv.setText(targetInfoTemplate.getNonotime());

        // The count label is derived from the number of time entries, not from the count field:
        // "8:00,12:00" splits into 2 parts and shows "提醒2次". An empty time string leaves the
        // layout's default text.
        if (!TextUtils.isEmpty(targetInfoTemplate.getImportanturgenttime()))
            red_remind_tv.setText("提醒" + (targetInfoTemplate.getImportanturgenttime().split(",").length + "次"));
        if (!TextUtils.isEmpty(targetInfoTemplate.getImportantnotime()))
            orange_remind_tv.setText("提醒" + (targetInfoTemplate.getImportantnotime().split(",").length + "次"));
        if (!TextUtils.isEmpty(targetInfoTemplate.getNourgenttime()))
            yellow_remind_tv.setText("提醒" + (targetInfoTemplate.getNourgenttime().split(",").length + "次"));
        if (!TextUtils.isEmpty(targetInfoTemplate.getNonotime()))
            blue_remind_tv.setText("提醒" + (targetInfoTemplate.getNonotime().split(",").length + "次"));


        // Only the exact string "1" opens a switch; any other value shows it closed.
        if (redOpen.equals("1")) red_button.setOpened(true);
        else red_button.setOpened(false);
        if (orangeOpen.equals("1")) orange_button.setOpened(true);
        else orange_button.setOpened(false);
        if (yellowOpen.equals("1")) yellow_button.setOpened(true);
        else yellow_button.setOpened(false);
        if (blueOpen.equals("1")) blue_button.setOpened(true);
        else blue_button.setOpened(false);

        // When the flag is "1" the switch opens and its score row and divider become visible; any
        // other value hides both, matching what onClick does when the switch is toggled.
        if(noAccept.equals("1")){
            timeOut.setOpened(true);
            lineAccpet.setVisibility(View.VISIBLE);
            time_score_rela.setVisibility(View.VISIBLE);
        }else{
            timeOut.setOpened(false);
            lineAccpet.setVisibility(View.GONE);
            time_score_rela.setVisibility(View.GONE);
        }
        if (noDone.equals("1")){
            dateOut.setOpened(true);
            lineOverTime.setVisibility(View.VISIBLE);
            date_score_rela.setVisibility(View.VISIBLE);
        }else{
            dateOut.setOpened(false);
            lineOverTime.setVisibility(View.GONE);
            date_score_rela.setVisibility(View.GONE);
        }
        // Kept without the suffix so showlevelDialog can match them against its choice strings;
        // the labels add "B分", so "10" shows as "10B分".
        unaccept = targetInfoTemplate.getAcceptScore();
        undone = targetInfoTemplate.getUndoneScore();
        time_score.setText(targetInfoTemplate.getAcceptScore().concat("B分"));
        date_score.setText(targetInfoTemplate.getUndoneScore().concat("B分"));
    }

    /**
     * All clicks arrive here and are told apart by view id; switch clicks only record state, while
     * label and row clicks open dialogs that change state when confirmed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarconfirm:
                moreSet();
                break;
            case R.id.rl_loss_time:
                showLossTimeDialog();
                break;
            // The switch state is read at click time and mirrored into the flag: opened gives "1",
            // otherwise "2". The same pattern repeats for the other three colours.
            case R.id.red_button:
                if (red_button.isOpened()){
                    redOpen = "1";
                }else{
                    redOpen = "2";
                }
                break;
            case R.id.orange_button:
                if (orange_button.isOpened()){
                    orangeOpen = "1";
                }else{
                    orangeOpen = "2";
                }
                break;
            case R.id.yellow_button:
                if (yellow_button.isOpened()){
                    yellowOpen = "1";
                }else{
                    yellowOpen = "2";
                }
                break;
            case R.id.blue_button:
                if (blue_button.isOpened()){
                    blueOpen = "1";
                }else{
                    blueOpen = "2";
                }
                break;
            // The flag passed along (0 red, 1 orange, 2 yellow, 3 blue) tells the dialog which
            // row's count and labels to update.
            case R.id.red_remind_tv:
                showRemindDialog(redRemidNum, 0);
                break;
            case R.id.orange_remind_tv:
                showRemindDialog(orangeRemidNum, 1);
                break;
            case R.id.yellow_remind_tv:
                showRemindDialog(yellowRemidNum, 2);
                break;
            case R.id.blue_remind_tv:
                showRemindDialog(blueRemidNum, 3);
                break;
            // The number of time pickers follows the count: "1" opens one picker, "2" opens two,
            // and any other value opens three. A null count, for instance before the template has
            // loaded, skips the dialog.
            case R.id.red_time_tv:
                if (redRemidNum == null) break;
                String red = red_time_tv.getText().toString();
                if (redRemidNum.equals("1"))
                    showRemindTimeSingelDialog(red, 0);
                else if (redRemidNum.equals("2"))
                    showRemindTimeDoubleDialog(red, 0);
                else
                    showRemindTimeThreeDialog(red, 0);
                break;
            case R.id.orange_time_tv:
                if (orangeRemidNum == null) break;
                String orange = orange_time_tv.getText().toString();
                if (orangeRemidNum.equals("1"))
                    showRemindTimeSingelDialog(orange, 1);
                else if (orangeRemidNum.equals("2"))
                    showRemindTimeDoubleDialog(orange, 1);
                else
                    showRemindTimeThreeDialog(orange, 1);
                break;
            case R.id.yellow_time_tv:
                if (yellowRemidNum == null) break;
                String yellow = yellow_time_tv.getText().toString();
                if (yellowRemidNum.equals("1"))
                    showRemindTimeSingelDialog(yellow, 2);
                else if (yellowRemidNum.equals("2"))
                    showRemindTimeDoubleDialog(yellow, 2);
                else
                    showRemindTimeThreeDialog(yellow, 2);
                break;
            case R.id.blue_time_tv:
                if (blueRemidNum == null) break;
                String bule = blue_time_tv.getText().toString();
                if (blueRemidNum.equals("1"))
                    showRemindTimeSingelDialog(bule, 3);
                else if (blueRemidNum.equals("2"))
                    showRemindTimeDoubleDialog(bule, 3);
                else
                    showRemindTimeThreeDialog(bule, 3);
                break;
            // Toggling shows or hides the accept-score row and its divider and records "1" or "2"
            // in noAccept, in the same way setData applies the loaded value.
            case R.id.timeOut:
                if(timeOut.isOpened()){
                    time_score_rela.setVisibility(View.VISIBLE);
                    lineAccpet.setVisibility(View.VISIBLE);
                    noAccept = "1";
                }else{
                    lineAccpet.setVisibility(View.GONE);
                    time_score_rela.setVisibility(View.GONE);
                    noAccept = "2";
                }
                break;
            // Same handling as timeOut, applied to the undone-score row and noDone.
            case R.id.dateOut:
                if(dateOut.isOpened()){
                    date_score_rela.setVisibility(View.VISIBLE);
                    lineOverTime.setVisibility(View.VISIBLE);
                    noDone = "1";
                }else{
                    date_score_rela.setVisibility(View.GONE);
                    lineOverTime.setVisibility(View.GONE);
                    noDone = "2";
                }

                break;
            // Type 0 edits the accept score and type 1 edits the undone score; the two use
            // different choice lists.
            case R.id.time_score_rela:
                showlevelDialog(0);
                break;
            case R.id.date_score_rela:
                showlevelDialog(1);
                break;
        }
    }

    /**
     * Opens the expiry-hours dialog; a confirmed value replaces lossTime and the label is rebuilt.
     * Cancelling leaves lossTime as it was.
     */
    private void showLossTimeDialog() {
        if(lossTimeDialog == null) {
            // The unit text "小时" and the title are fixed here; the dialog's starting label is
            // built from the current lossTime, for example "24小时".
            lossTimeDialog = new DefineDurationDialog(this, String.valueOf(lossTime).concat("小时"), "小时", "任务失效时间设定"
                    , 2,1, 11, -1);
            lossTimeDialog.setListener(new DefineDurationDialog.LogScoreListener() {
                @Override
                public void confirmTimes(int lossMin) {
                    // The confirmed value is stored as hours and sent unchanged by moreSet through
                    // setDateLong.
                    lossTime = lossMin;
                    tvLossTime.setText("任务开始".concat(String.valueOf(lossTime)).concat("小时未接受自动失效"));
                }
            });
        }
        lossTimeDialog.show();
    }


    /**
     * Shows a single picker of score choices and, on confirm, writes both the label and the
     * matching score field. It relies on setData having filled unaccept and undone, since their
     * values are compared here.
     */
    private void showlevelDialog(final int type) {
        View view = LayoutInflater.from(this).inflate(R.layout.task_level_dialog, null);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView complete = (TextView) view.findViewById(R.id.dialog_complete);
        TextView date = (TextView) view.findViewById(R.id.tv_date);
        final NumberPickerView mPickerViewH = (NumberPickerView) view.findViewById(R.id.picker_level);
        final MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);
        date.setText("B分分值");
        // Accept-score choices run from 5 to 50 in steps of 5, giving ten entries at indexes 0 to
        // 9.
        final String[] level_display = {"5", "10", "15", "20", "25", "30",
                "35", "40", "45", "50"};
        // Undone-score choices run from 10 to 200 in steps of 10, giving twenty entries at indexes
        // 0 to 19.
        final String[] level_display1 = {"10", "20", "30", "40", "50", "60",
                "70", "80", "90", "100", "110", "120", "130",
                "140", "150", "160", "170", "180", "190", "200"};
        if (type == 0) {
            mPickerViewH.setDisplayedValues(level_display);
            mPickerViewH.setMinValue(0);
            mPickerViewH.setMaxValue(level_display.length - 1);
            // Preselects the entry equal to the current score; for example "15" selects index 2. A
            // value not in the list, such as "12", leaves the picker where it starts.
            for (int i = 0; i < level_display.length; i++) {
                if (unaccept.equals(level_display[i])) {
                    mPickerViewH.setValue(i);
                }
            }
        } else {
            mPickerViewH.setDisplayedValues(level_display1);
            mPickerViewH.setMinValue(0);
            mPickerViewH.setMaxValue(level_display1.length - 1);
            for (int i = 0; i < level_display1.length; i++) {
                if (undone.equals(level_display1[i])) {
                    mPickerViewH.setValue(i);
                }
            }
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen index maps back to a choice string: index 3 of the accept list stores
                // "20" and shows "20B分".
                if (type == 0) {
                    delevel = mPickerViewH.getValue();
                    time_score.setText(level_display[delevel] + "B分");
                    unaccept = level_display[delevel];
                } else {
                    delevel1 = mPickerViewH.getValue();
                    date_score.setText(level_display1[delevel1] + "B分");
                    undone = level_display1[delevel1];
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Lets the user pick a reminder count of 1 to 3 for one colour row. Confirming also resets
     * that row's times to defaults, so the time label always has as many comma-separated parts as
     * the count says.
     */
    private void showRemindDialog(String remindNum, final int flag) {
        View view = LayoutInflater.from(this).inflate(R.layout.task_remid_dialog, null);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView complete = (TextView) view.findViewById(R.id.dialog_complete);
        final NumberPickerView mPickerViewH = (NumberPickerView) view.findViewById(R.id.picker_level);
        final MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);
        // Picker index 0, 1 and 2 stand for counts 1, 2 and 3; the confirm handler stores index +
        // 1.
        final String[] level_display = {"1次", "2次", "3次"};
        mPickerViewH.setDisplayedValues(level_display);
        mPickerViewH.setMinValue(0);
        mPickerViewH.setMaxValue(level_display.length - 1);
        // The stored count is matched with "次" appended, so "2" selects index 1; a null count
        // becomes "null次" and matches nothing.
        for (int i = 0; i < level_display.length; i++) {
            if ((remindNum + "次").equals(level_display[i])) {
                mPickerViewH.setValue(i);
            }
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 0) {
                    red_remind_tv.setText("提醒" + level_display[mPickerViewH.getValue()]);
                    // Index 2 becomes "3"; the concatenation with an empty string turns the number
                    // into the string the flag fields use.
                    redRemidNum = mPickerViewH.getValue() + 1 + "";
                    // Default times replace whatever the user had set; three picks give
                    // "8:00,12:00,20:00". The two- and three-picker dialogs need this, because
                    // they read fixed positions from the split label text.
                    if (redRemidNum.equals("1"))
                        red_time_tv.setText("8:00");
                    else if (redRemidNum.equals("2"))
                        red_time_tv.setText("8:00,12:00");
                    else
                        red_time_tv.setText("8:00,12:00,20:00");
                } else if (flag == 1) {
                    orange_remind_tv.setText("提醒" + level_display[mPickerViewH.getValue()]);
                    orangeRemidNum = mPickerViewH.getValue() + 1 + "";
                    if (orangeRemidNum.equals("1"))
                        orange_time_tv.setText("8:00");
                    else if (orangeRemidNum.equals("2"))
                        orange_time_tv.setText("8:00,12:00");
                    else
                        orange_time_tv.setText("8:00,12:00,20:00");
                } else if (flag == 2) {
                    yellow_remind_tv.setText("提醒" + level_display[mPickerViewH.getValue()]);
                    yellowRemidNum = mPickerViewH.getValue() + 1 + "";
                    if (yellowRemidNum.equals("1"))
                        yellow_time_tv.setText("8:00");
                    else if (yellowRemidNum.equals("2"))
                        yellow_time_tv.setText("8:00,12:00");
                    else
                        yellow_time_tv.setText("8:00,12:00,20:00");
                } else if (flag == 3) {
                    blue_remind_tv.setText("提醒" + level_display[mPickerViewH.getValue()]);
                    blueRemidNum = mPickerViewH.getValue() + 1 + "";
                    if (blueRemidNum.equals("1"))
                        blue_time_tv.setText("8:00");
                    else if (blueRemidNum.equals("2"))
                        blue_time_tv.setText("8:00,12:00");
                    else
                        blue_time_tv.setText("8:00,12:00,20:00");
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Edits a single reminder time for the row selected by flag (0 red through 3 blue); cancelling
     * leaves the label unchanged.
     */
    private void showRemindTimeSingelDialog(String remindTime, final int flag) {
        View view = LayoutInflater.from(this).inflate(R.layout.task_remind_time_singel_dialog, null);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView complete = (TextView) view.findViewById(R.id.dialog_complete);
        final NumberPickerView mPickerViewH = (NumberPickerView) view.findViewById(R.id.picker_time);
        final MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);
        // Twenty-four choices at indexes 0 to 23, displayed with two digits.
        mPickerViewH.setDisplayedValues(level_display_hours);
        mPickerViewH.setMinValue(0);
        mPickerViewH.setMaxValue(level_display_hours.length - 1);
        for (int i = 0; i < level_display_hours.length; i++) {
            // Prefill needs an exact text match with a two-digit or one-digit label. When nothing
            // matches, the picker stays where it starts.
            if (remindTime.equals(level_display_hours[i]) || remindTime.equals(hourValues[i])) {
                mPickerViewH.setValue(i);
            }
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the two-digit label of the chosen index, so picking index 8 turns an
                // existing "8:00" into "08:00".
                if (flag == 0) {
                    red_time_tv.setText(level_display_hours[mPickerViewH.getValue()]);
                } else if (flag == 1) {
                    orange_time_tv.setText(level_display_hours[mPickerViewH.getValue()]);
                } else if (flag == 2) {
                    yellow_time_tv.setText(level_display_hours[mPickerViewH.getValue()]);
                } else if (flag == 3) {
                    blue_time_tv.setText(level_display_hours[mPickerViewH.getValue()]);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Edits two reminder times for one row, prefilled from the first and second parts of the
     * current label text.
     */
    private void showRemindTimeDoubleDialog(String remindTime, final int flag) {
        View view = LayoutInflater.from(this).inflate(R.layout.task_remind_time_double_dialog, null);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView complete = (TextView) view.findViewById(R.id.dialog_complete);
        final NumberPickerView mPickerViewH = (NumberPickerView) view.findViewById(R.id.picker_time1);
        final NumberPickerView mPickerViewM = (NumberPickerView) view.findViewById(R.id.picker_time2);
        final MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);
        // The text must hold at least two comma-separated parts, because spli[1] is read without a
        // length check. Each part must exactly match a two-digit label such as "08:00" or a
        // one-digit label such as "8:00" to preselect a picker. A value matching neither leaves
        // that picker where it starts.
        String[] spli = remindTime.split(",");
        mPickerViewH.setDisplayedValues(level_display_hours);
        mPickerViewH.setMinValue(0);
        mPickerViewH.setMaxValue(level_display_hours.length - 1);
        for (int i = 0; i < level_display_hours.length; i++) {
            if (spli[0].equals(level_display_hours[i]) || spli[0].equals(hourValues[i])) {
                mPickerViewH.setValue(i);
            }
        }

        // The second picker uses the same twenty-four labels; its prefill matches the second part,
        // so "8:00,12:00" selects index 8 and index 12.
        mPickerViewM.setDisplayedValues(level_display_hours);
        mPickerViewM.setMinValue(0);
        mPickerViewM.setMaxValue(level_display_hours.length - 1);
        for (int i = 0; i < level_display_hours.length; i++) {
            if (spli[1].equals(level_display_hours[i]) || spli[1].equals(hourValues[i])) {
                mPickerViewM.setValue(i);
            }
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Joins the two chosen labels in picker order without sorting; indexes 12 and 8 give
        // "12:00,08:00".
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 0) {
                    red_time_tv.setText(level_display_hours[mPickerViewH.getValue()]
                            + "," + level_display_hours[mPickerViewM.getValue()]
                    );
                } else if (flag == 1) {
                    orange_time_tv.setText(level_display_hours[mPickerViewH.getValue()]
                            + "," + level_display_hours[mPickerViewM.getValue()]
                    );
                } else if (flag == 2) {
                    yellow_time_tv.setText(level_display_hours[mPickerViewH.getValue()]
                            + "," + level_display_hours[mPickerViewM.getValue()]
                    );
                } else if (flag == 3) {
                    blue_time_tv.setText(level_display_hours[mPickerViewH.getValue()]
                            + "," + level_display_hours[mPickerViewM.getValue()]
                    );
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Edits three reminder times for one row, with one picker per comma-separated part of the
     * current label.
     */
    private void showRemindTimeThreeDialog(String remindTime, final int flag) {
        View view = LayoutInflater.from(this).inflate(R.layout.task_remind_time_three_dialog, null);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView complete = (TextView) view.findViewById(R.id.dialog_complete);
        final NumberPickerView mPickerViewH = (NumberPickerView) view.findViewById(R.id.picker_time1);
        final NumberPickerView mPickerViewM = (NumberPickerView) view.findViewById(R.id.picker_time2);
        final NumberPickerView mPickerViewS = (NumberPickerView) view.findViewById(R.id.picker_time3);
        final MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);
        // The text must hold at least three comma-separated parts, because spli[2] is read without
        // a length check. As with the two-picker dialog, each part is matched against the
        // two-digit and one-digit labels by exact text.
        String[] spli = remindTime.split(",");
        mPickerViewH.setDisplayedValues(level_display_hours);
        mPickerViewH.setMinValue(0);
        mPickerViewH.setMaxValue(level_display_hours.length - 1);
        for (int i = 0; i < level_display_hours.length; i++) {
            if (spli[0].equals(level_display_hours[i]) || spli[0].equals(hourValues[i])) {
                mPickerViewH.setValue(i);
            }
        }

        mPickerViewM.setDisplayedValues(level_display_hours);
        mPickerViewM.setMinValue(0);
        mPickerViewM.setMaxValue(level_display_hours.length - 1);
        for (int i = 0; i < level_display_hours.length; i++) {
            if (spli[1].equals(level_display_hours[i]) || spli[1].equals(hourValues[i])) {
                mPickerViewM.setValue(i);
            }
        }
        // The third picker is prefilled from the third part; for "8:00,12:00,20:00" the pickers
        // start at indexes 8, 12 and 20.
        mPickerViewS.setDisplayedValues(level_display_hours);
        mPickerViewS.setMinValue(0);
        mPickerViewS.setMaxValue(level_display_hours.length - 1);
        for (int i = 0; i < level_display_hours.length; i++) {
            if (spli[2].equals(level_display_hours[i]) || spli[2].equals(hourValues[i])) {
                mPickerViewS.setValue(i);
            }
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Writes the three chosen labels joined by commas in picker order, always as two-digit
        // labels.
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 0) {
                    red_time_tv.setText(level_display_hours[mPickerViewH.getValue()]
                            + "," + level_display_hours[mPickerViewM.getValue()]
                            + "," + level_display_hours[mPickerViewS.getValue()]
                    );
                } else if (flag == 1) {
                    orange_time_tv.setText(level_display_hours[mPickerViewH.getValue()]
                            + "," + level_display_hours[mPickerViewM.getValue()]
                            + "," + level_display_hours[mPickerViewS.getValue()]
                    );
                } else if (flag == 2) {
                    yellow_time_tv.setText(level_display_hours[mPickerViewH.getValue()]
                            + "," + level_display_hours[mPickerViewM.getValue()]
                            + "," + level_display_hours[mPickerViewS.getValue()]
                    );
                } else if (flag == 3) {
                    blue_time_tv.setText(level_display_hours[mPickerViewH.getValue()]
                            + "," + level_display_hours[mPickerViewM.getValue()]
                            + "," + level_display_hours[mPickerViewS.getValue()]
                    );
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Only forwards to the superclass; no request code is handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the edited settings back through updateTemplate. It returns at once when no template
     * has been loaded, so nothing is saved until getMoreSet has succeeded.
     */
    private void moreSet() {
        if (targetInfoTemplate == null) return;
        YqApiClient client = new YqApiClient();
        // A new object is built instead of changing the loaded one, so only the fields set below,
        // plus the id when present, are sent.
        TargetInfoTemplate template = new TargetInfoTemplate();
        // isopen and publicrange are always sent as "1", whatever the loaded template held.
        template.setIsopen("1");
        // The id is copied only when the loaded template has one; otherwise the request carries no
        // id.
        if (targetInfoTemplate.getId() != null)
            template.setId(targetInfoTemplate.getId());
        template.setImportanturgent(redRemidNum);
        template.setImportanturgentoc(redOpen);
        // Each time value is read from its label's current text, so whatever the dialogs last
        // wrote, or the loaded string if untouched, is what gets saved.
        template.setImportanturgenttime(red_time_tv.getText().toString());
        template.setImportantno(orangeRemidNum);
        template.setImportantnooc(orangeOpen);
        template.setImportantnotime(orange_time_tv.getText().toString());
        template.setNourgent(yellowRemidNum);
        template.setNourgentoc(yellowOpen);
        template.setNourgenttime(yellow_time_tv.getText().toString());
        template.setNono(blueRemidNum);
        template.setNonooc(blueOpen);
        template.setNonotime(blue_time_tv.getText().toString());
        template.setPublicrange("1");
        // The flags and scores come from the fields kept in step by setData, onClick and
        // showlevelDialog.
        template.setUndone(noDone);
        template.setNotAccepted(noAccept);
        template.setUndoneScore(undone);
        template.setAcceptScore(unaccept);
        // lossTime goes out in the same hour units it was loaded in.
        template.setDateLong(lossTime);
        // The status codes are handled as in getMoreSet, except that success shows a toast,
        // reports RESULT_OK and closes the screen.
        client.updateTemplate(template, new Callback<ReturnVo<TargetInfoTemplate>>() {
            @Override
            public void success(ReturnVo<TargetInfoTemplate> returnVo, Response response) {
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(ModulesActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    //token失效
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), ModulesActivity.this);
                } else if (returnVo.getStatusCode() == 0) {
                    showToast("设置成功");
                    // RESULT_OK lets the caller tell that the template was
                    // saved.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Unlike the load path, an unexpected status code on save goes to getNetError
                    // with the server message rather than to a direct toast.
                    getNetError(returnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getNetError(error.getMessage());
            }
        });
    }
}
