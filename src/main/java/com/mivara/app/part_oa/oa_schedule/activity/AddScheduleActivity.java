/*
 * Screen for creating a schedule entry, or editing one passed in as the "oameet" extra, and
 * submitting it through YqApiClient. Form state lives in fields: the all-day flag (isopen and its
 * string twin isall), the remind and repetition codes, and the share ids. Click handlers, the date
 * and time dialogs and results from three child screens update those fields, and addScheule copies
 * them into the OaMeet at submit. A speech recognizer appends dictated text to whichever edit box
 * last gained focus, and a global layout listener shows or hides the voice bar as the soft
 * keyboard opens and closes. onCreate reads the extras before init because setTextview fills the
 * form from them, and mIat is created last, before any click can reach it.
 */
package com.mivara.app.part_oa.oa_schedule.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.yiqi.view.NumberPickerView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.MonthCalendar;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.listenter.OnMonthCalendarChangedListener;
import com.mivara.app.part_oa.oa_schedule.view.DynamicWave;
import com.mivara.app.part_oa.oa_schedule.view.SwitchView;
import com.mivara.app.part_oa.oa_schedule.entity.OaMeet;
import com.mivara.app.part_oa.oa_schedule.entity.OaMeetingPeople;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.ralledor.app.R;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as its own click and focus listener, so onClick and onFocusChange dispatch on the view ids
 * wired in init and configActionBar.
 */
public class AddScheduleActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    private LinearLayout start_date, end_date, remind_linear, repetition_linear, share_linear, change_time, mc_linear,
            speak_linear, edit_linear;

    private RelativeLayout anim_view, share_re1, share_re2, share_re3, mc_linear_one;
    private SwitchView switch_button;
    private TextView tv_start_date, tv_start_time, tv_end_date, tv_end_time, remind_text, repetition_text, tv_date,
            tv_time, tv_time2, share_avator1, share_avator2, share_avator3, wave_com, mc_text;
    private CustomCircleImageView share_img1, share_img2, share_img3;
    /**
     * isopen is true in all-day mode and mirrors switch_button. It decides whether the date dialog
     * shows its time row and whether addScheule sends dates only or dates with times.
     */
    private Boolean isopen = false, ispopup;
    private OaMeet oaMeet;
    private EditText schedule_content, schedule_remark;
    private DynamicWave wave;
    /**
     * Defaults are for a new entry. isall holds "0" for all-day and "1" otherwise, the inverse
     * sense of isopen. The switch handler sets remind to "2" in all-day mode and "3" otherwise.
     * seleDate is filled by the calendar listener in ISO yyyy-MM-dd form. targetName, imgpath and
     * sex hold the comma-joined lists returned by the share chooser.
     */
    private String title, remind = "3", repetition = "0", newdate, isall = "1", targetName = "", shareId = "",
            seleDate, hours, min, imgpath, sex;
    private TextView share_num;
    private MonthCalendar monthCalendar;
    private ImageView mc_img, mc_down;

    /**
     * Passed to the recognizer as engine_type each time setParam runs.
     */
    private String mEngineType = "cloud";
    private SpeechRecognizer mIat;// 语音识别对象

    private int ret = 0;// 函数调用返回值
    /**
     * True while the bar is in keyboard mode and false while voice input is active. The layout
     * listener reads it to decide whether a closed keyboard should hide the voice bar.
     */
    private boolean isShowmc = true;
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * UI thread; it is used only to delay showing anim_view.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_schedule);
        isFullScreen(findViewById(R.id.rl_title));
        oaMeet = (OaMeet) getIntent().getSerializableExtra("oameet");
        title = getIntent().getStringExtra("title");
        newdate = getIntent().getStringExtra("date");
        configActionBar();
        init();

        // The init listener argument is null, so no ready callback arrives. Every mIat call in the
        // click handlers, the listener and onDestroy relies on this line having run.
        mIat = SpeechRecognizer.createRecognizer(this, null);
    }

    /**
     * Closes the keyboard before listening. onClick sets isShowmc to false right after this
     * returns, so the layout pass that follows the keyboard closing finds it false and leaves the
     * voice bar shown.
     */
    private void btnVoice() {
        closeKeyboard();
        setParam();

        // setParam runs first on every start because it clears all parameters before setting them
        // again. A nonzero return is shown with its code.
        ret = mIat.startListening(mRecognizerListener);
        if (ret != 0) {
            showToast("识别失败,错误码：" + ret);
        }
        Toast.makeText(this, "请开始说话", Toast.LENGTH_SHORT).show();
    }

    /**
     * 听写监听器
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
        }

        @Override
        public void onError(SpeechError error) {
            // Drops the wave amplitude to zero so the animation stops when recognition fails.
            wave.setFactor(0);
        }

        @Override
        public void onEndOfSpeech() {
            // Flattens the wave as soon as the end of speech is detected, before the final results
            // arrive.
            wave.setFactor(0);
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // isLast is ignored, so every partial result is parsed and appended in the order it
            // arrives.
            printResult(results);

        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            // The reported input volume drives the wave height directly.
            wave.setFactor(volume);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

    };

    /**
     * 参数设置
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter("params", null);
        // 设置听写引擎
        mIat.setParameter("engine_type", mEngineType);
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");
        // 设置语言
        mIat.setParameter("language", "zh_cn");
        // 设置语言区域
        mIat.setParameter("accent", "mandarin");

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "5000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", "10000");
    }

    /**
     * Appends at the end of the chosen box, whatever the cursor position.
     */
    private void printResult(RecognizerResult results) {
        String text = parseIatResult(results.getResultString());

        // editFous starts false, so dictation before either box has gained focus goes to the
        // remark box.
        if (editFous) {
            schedule_content.append(text);
        } else {
            schedule_remark.append(text);
        }
    }

    /**
     * Set only when a box gains focus and never on focus loss, so it names the last of the two
     * boxes to gain focus: true for content, false for remark.
     */
    private boolean editFous;

    /**
     * Expects a JSON object whose "ws" array holds one object per word, each with a "cw" candidate
     * array. Only the "w" of the first candidate is kept, so
     * {"ws":[{"cw":[{"w":"ab"}]},{"cw":[{"w":"cd"}]}]} yields "abcd". Static and free of activity
     * state.
     */
    public static String parseIatResult(String json) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);

            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                // An empty "cw" array throws here and ends the loop, leaving only the words
                // already collected.
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            // Any parse error is swallowed, and the text gathered before it is still returned,
            // possibly empty.
            e.printStackTrace();
        }
        return ret.toString();
    }

    /**
     * Must run after setContentView, since every lookup targets the activity layout, and before
     * mIat exists, so nothing here calls the recognizer.
     */
    private void init() {
        wave = (DynamicWave) findViewById(R.id.wave);
        start_date = (LinearLayout) findViewById(R.id.start_date);
        end_date = (LinearLayout) findViewById(R.id.end_date);
        remind_linear = (LinearLayout) findViewById(R.id.remind_linear);
        repetition_linear = (LinearLayout) findViewById(R.id.repetition_linear);
        share_linear = (LinearLayout) findViewById(R.id.share_linear);
        mc_linear = (LinearLayout) findViewById(R.id.mc_linear);
        speak_linear = (LinearLayout) findViewById(R.id.speak_linear);
        edit_linear = (LinearLayout) findViewById(R.id.edit_linear);

        anim_view = (RelativeLayout) findViewById(R.id.anim_view);
        share_re1 = (RelativeLayout) findViewById(R.id.share_re1);
        share_re2 = (RelativeLayout) findViewById(R.id.share_re2);
        share_re3 = (RelativeLayout) findViewById(R.id.share_re3);
        mc_linear_one = (RelativeLayout) findViewById(R.id.mc_linear_one);

        share_img1 = (CustomCircleImageView) findViewById(R.id.share_img1);
        share_img2 = (CustomCircleImageView) findViewById(R.id.share_img2);
        share_img3 = (CustomCircleImageView) findViewById(R.id.share_img3);
        share_avator1 = (TextView) findViewById(R.id.share_avator1);
        share_avator2 = (TextView) findViewById(R.id.share_avator2);
        share_avator3 = (TextView) findViewById(R.id.share_avator3);
        tv_start_date = (TextView) findViewById(R.id.tv_start_date);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_end_date = (TextView) findViewById(R.id.tv_end_date);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        remind_text = (TextView) findViewById(R.id.remind_text);
        repetition_text = (TextView) findViewById(R.id.repetition_text);
        share_num = (TextView) findViewById(R.id.share_num);
        wave_com = (TextView) findViewById(R.id.wave_com);
        mc_text = (TextView) findViewById(R.id.mc_text);
        mc_img = (ImageView) findViewById(R.id.mc_img);
        mc_down = (ImageView) findViewById(R.id.mc_down);
        schedule_content = (EditText) findViewById(R.id.schedule_content);
        schedule_remark = (EditText) findViewById(R.id.schedule_remark);
        // Focus changes track which box receives dictation. Clicks switch the bar back to keyboard
        // mode and enable the layout listener through isEditFous.
        schedule_content.setOnFocusChangeListener(this);
        schedule_remark.setOnFocusChangeListener(this);
        schedule_content.setOnClickListener(this);
        schedule_remark.setOnClickListener(this);
        switch_button = (SwitchView) findViewById(R.id.switch_button);

        // A scrolling movement method lets long text scroll inside each box, and the selection
        // moves to the end of any existing text.
        schedule_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        schedule_content.setSelection(schedule_content.getText().length(), schedule_content.getText().length());

        schedule_remark.setMovementMethod(ScrollingMovementMethod.getInstance());
        schedule_remark.setSelection(schedule_remark.getText().length(), schedule_remark.getText().length());

        // Runs after every view lookup because it writes to the date, time, remind and share
        // views.
        setTextview();

        // 点击监听
        switch_button.setOnClickListener(this);
        start_date.setOnClickListener(this);
        end_date.setOnClickListener(this);
        remind_linear.setOnClickListener(this);
        repetition_linear.setOnClickListener(this);
        share_linear.setOnClickListener(this);
        speak_linear.setOnClickListener(this);
        wave_com.setOnClickListener(this);
        mc_down.setOnClickListener(this);
        mc_linear.setOnClickListener(this);

        // 根据软键盘是否弹出切换语音输入栏
        edit_linear.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The visible frame shrinks when the soft keyboard opens, so root height minus the
                // frame bottom approximates the keyboard height in pixels. With a root of 1920 and
                // a bottom of 1200 the gap of 720 exceeds 200 and counts as open.
                Rect r = new Rect();
                edit_linear.getWindowVisibleDisplayFrame(r);
                int screenHeight = edit_linear.getRootView().getHeight();
                if (screenHeight - r.bottom > 200) {
                    // The bar is shown only once an edit box has been clicked, because isEditFous
                    // starts false.
                    if (isEditFous) {
                        mc_linear_one.setVisibility(View.VISIBLE);
                        anim_view.setVisibility(View.GONE);
                    }
                } else {
                    // With the keyboard closed, the bar is hidden only in keyboard mode, so it
                    // stays visible while voice input runs.
                    if (isShowmc) {
                        mc_linear_one.setVisibility(View.GONE);
                        anim_view.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    /**
     * Set to true on the first click of either edit box and never reset in this class.
     */
    private boolean isEditFous = false;

    /**
     * An OaMeet extra means an existing entry is being edited, and the form is filled from it.
     * Without one, both dates come from the "date" extra and the times from the current hour.
     */
    private void setTextview() {
        if (oaMeet != null) {// 修改日程（点击日程进入页面）
            tv_start_date.setText(YqDateUtil.changeDateFormat(oaMeet.getMeetstarttime()));
            tv_end_date.setText(YqDateUtil.changeDateFormat(oaMeet.getMeetendtime()));
            // The stored entry must carry a non-null isAll value, and "0" selects all-day mode. In
            // that mode the time labels receive YqDateUtil.currentWithWeekday() instead of the
            // stored times.
            if (oaMeet.getIsAll().equals("0")) {
                switch_button.setOpened(true);
                isopen = true;
                tv_start_time.setText(YqDateUtil.currentWithWeekday());
                tv_end_time.setText(YqDateUtil.currentWithWeekday());
                remind_text.setText("1天前 （9:00）");
            } else {
                switch_button.setOpened(false);
                isopen = false;
                tv_start_time.setText(YqDateUtil.currentTime(oaMeet.getMeetstarttime()));
                tv_end_time.setText(YqDateUtil.currentTime(oaMeet.getMeetendtime()));
                remind_text.setText("提前15分钟");
            }
            // Stored codes and share ids are copied into the fields, so submitting without changes
            // sends them back as loaded.
            isall = oaMeet.getIsAll();
            schedule_content.setText(oaMeet.getContent());
            if (oaMeet.getMeetremark() != null) schedule_remark.setText(oaMeet.getMeetremark());
            remind = oaMeet.getRemindrules();
            repetition = oaMeet.getRepeatrules();
            shareId = oaMeet.getEmpids();
            // At most three avatars are drawn, from the first three people. Five people show "5人"
            // with three avatars, and an empty list hides all three slots and leaves the count
            // text unchanged.
            if (oaMeet.getPeopleList() != null) {
                if (oaMeet.getPeopleList().size() != 0) {
                    share_num.setText(oaMeet.getPeopleList().size() + "人");
                }
                if (oaMeet.getPeopleList().size() == 0) {
                    share_re1.setVisibility(View.GONE);
                    share_re2.setVisibility(View.GONE);
                    share_re3.setVisibility(View.GONE);
                } else if (oaMeet.getPeopleList().size() == 1) {
                    share_re1.setVisibility(View.VISIBLE);
                    share_re2.setVisibility(View.GONE);
                    share_re3.setVisibility(View.GONE);
                    OaMeetingPeople oaMeetingPeopleall = oaMeet.getPeopleList().get(0);
                    ImageUtil.setCircleImg(this, oaMeetingPeopleall.getEmpname(), oaMeetingPeopleall.getImgurl(), share_avator1, oaMeetingPeopleall.getSex(), share_img1);
                } else if (oaMeet.getPeopleList().size() == 2) {
                    share_re1.setVisibility(View.VISIBLE);
                    share_re2.setVisibility(View.VISIBLE);
                    share_re3.setVisibility(View.GONE);
                    OaMeetingPeople oaMeetingPeopleall = oaMeet.getPeopleList().get(0);
                    ImageUtil.setCircleImg(this, oaMeetingPeopleall.getEmpname(), oaMeetingPeopleall.getImgurl(), share_avator1, oaMeetingPeopleall.getSex(), share_img1);
                    OaMeetingPeople oaMeetingPeopleall1 = oaMeet.getPeopleList().get(1);
                    ImageUtil.setCircleImg(this, oaMeetingPeopleall1.getEmpname(), oaMeetingPeopleall1.getImgurl(), share_avator2, oaMeetingPeopleall1.getSex(), share_img2);
                } else if (oaMeet.getPeopleList().size() >= 3) {
                    share_re1.setVisibility(View.VISIBLE);
                    share_re2.setVisibility(View.VISIBLE);
                    share_re3.setVisibility(View.VISIBLE);
                    OaMeetingPeople oaMeetingPeopleall = oaMeet.getPeopleList().get(0);
                    ImageUtil.setCircleImg(this, oaMeetingPeopleall.getEmpname(), oaMeetingPeopleall.getImgurl(), share_avator1, oaMeetingPeopleall.getSex(), share_img1);
                    OaMeetingPeople oaMeetingPeopleall1 = oaMeet.getPeopleList().get(1);
                    ImageUtil.setCircleImg(this, oaMeetingPeopleall1.getEmpname(), oaMeetingPeopleall1.getImgurl(), share_avator2, oaMeetingPeopleall1.getSex(), share_img2);
                    OaMeetingPeople oaMeetingPeopleall2 = oaMeet.getPeopleList().get(2);
                    ImageUtil.setCircleImg(this, oaMeetingPeopleall2.getEmpname(), oaMeetingPeopleall2.getImgurl(), share_avator3, oaMeetingPeopleall2.getSex(), share_img3);
                }
            }
        } else {
            // The "date" extra must be non-null here, because equals is called on it next.
            tv_start_date.setText(newdate);
            tv_end_date.setText(newdate);
            // A date other than today gets the fixed 09:00 to 11:00 slot, with no dependence on
            // the clock.
            if (!newdate.equals(YqDateUtil.currentDate())) {//不是当前日期
                tv_start_time.setText("09:00");
                tv_end_time.setText("11:00");
            } else {
                // On today the slot starts at the next full hour and lasts two hours, and the hour
                // is not zero-padded. At 8:40 this gives "9:00" to "11:00". At 22:10 it gives
                // "23:00" to "00:00" of the next day, and at 23:10 "00:00" to "00:00" of the same
                // day.
                if ((YqDateUtil.currentWithHour() + 1) >= 24) {
                    tv_start_time.setText("00:00");
                } else {
                    tv_start_time.setText((YqDateUtil.currentWithHour() + 1) + ":00");
                }
                if ((YqDateUtil.currentWithHour() + 3) >= 24) {
                    tv_end_time.setText("00:00");
                    if ((YqDateUtil.currentWithHour() + 1) < 24) {
                        // The displayed date goes through appToWithTime, nextDateFormTimeStr and
                        // changeDateFormat, the same chain the switch handler and date dialog use
                        // to roll an end date to the following day.
                        tv_end_date.setText(YqDateUtil.changeDateFormat(YqDateUtil.nextDateFormTimeStr(YqDateUtil.appToWithTime(newdate))));
                    }
                } else {
                    tv_end_time.setText((YqDateUtil.currentWithHour() + 3) + ":00");
                }
            }
        }
    }

    /**
     * Called before init, so the title from the "title" extra and the back and confirm clicks are
     * wired before the form is filled.
     */
    private void configActionBar() {
        TextView labTitle = (TextView) findViewById(R.id.msgActionBarLabTitle);
        labTitle.setText(title);

        findViewById(R.id.msgActionBarconfirm).setVisibility(View.VISIBLE);

        // 添加点击事件
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarconfirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:// 左上角回退
                AddScheduleActivity.this.finish();
                break;
            case R.id.msgActionBarconfirm:// 提交
                // Submits the form. On a successful response addScheule finishes the activity.
                addScheule();
                break;
            case R.id.start_date:// 开始日期
                // The current time label becomes the dialog's starting time. In all-day mode the
                // time row is hidden, so showTimeDialog, which parses it as hour:minute, can only
                // be reached in timed mode.
                showDateDialog(0, tv_start_time.getText().toString());
                break;
            case R.id.end_date:// 结束日期
                showDateDialog(1, tv_end_time.getText().toString());
                break;
            case R.id.switch_button:// 开关
                // The mode follows the switch's state when clicked. Either direction resets remind
                // and the reminder label, replacing a reminder chosen earlier.
                isopen = switch_button.isOpened();
                if (isopen) {
                    tv_start_time.setText(YqDateUtil.appToWeekTime(tv_start_date.getText().toString()));
                    tv_end_time.setText(YqDateUtil.appToWeekTime(tv_end_date.getText().toString()));
                    remind_text.setText("1天前 （9:00）");
                    remind = "2";
                    isall = "0";
                } else {
                    // Leaving all-day mode resets both times from the current hour, with the same
                    // +1 and +3 rule as a new entry. The selected dates are left unchanged, except
                    // that an end of "00:00" after a start that did not wrap, not on a later date than
                    // the start, moves to the next day.
                    if ((YqDateUtil.currentWithHour() + 1) >= 24) {
                        tv_start_time.setText("00:00");
                    } else {
                        tv_start_time.setText((YqDateUtil.currentWithHour() + 1) + ":00");
                    }
                    if ((YqDateUtil.currentWithHour() + 3) >= 24) {
                        tv_end_time.setText("00:00");
                        if ((YqDateUtil.currentWithHour() + 1) < 24 && !YqDateUtil.isDateOneBigger(YqDateUtil.appToWithTime(tv_end_date.getText().toString()), YqDateUtil.appToWithTime(tv_start_date.getText().toString()))) {
                            tv_end_date.setText(YqDateUtil.changeDateFormat(YqDateUtil.nextDateFormTimeStr(YqDateUtil.appToWithTime(tv_start_date.getText().toString()))));
                        }
                    } else {
                        tv_end_time.setText((YqDateUtil.currentWithHour() + 3) + ":00");
                    }
                    // Restores the new-entry default remind code together with its label.
                    remind_text.setText("提前15分钟");
                    remind = "3";
                    isall = "1";
                }
                break;
            case R.id.remind_linear:// 提醒
                // Request code 1. onActivityResult accepts the result only when RemindActivity
                // also returns result code 1.
                Intent intent = new Intent(this, RemindActivity.class);
                intent.putExtra("isopen", isopen);
                intent.putExtra("change", remind);
                startActivityForResult(intent, 1);
                break;
            case R.id.repetition_linear:// 重复
                // Request code 2, matched with result code 2 in onActivityResult.
                Intent intent2 = new Intent(this, RepetitionActivity.class);
                intent2.putExtra("change", repetition);
                startActivityForResult(intent2, 2);
                break;
            case R.id.share_linear:// 共享给
                // Request code 3, matched with RESULT_OK. The current shareId goes out as
                // targetId, and the chooser's reply replaces the share fields and avatars.
                Intent share_intent = new Intent(this, RewardTargetChooseActivity.class);
                share_intent.putExtra("title", "共享给");
                share_intent.putExtra("model", 4);
                share_intent.putExtra("targetId", shareId);
                startActivityForResult(share_intent, 3);
                break;
            case R.id.mc_linear:// 语音输入
                // Enters voice mode. The wave view is posted to appear 100 ms after listening
                // starts.
                if (isShowmc) {
                    btnVoice();
                    isShowmc = false;
                    mc_text.setText("切换键盘输入");
                    mc_img.setBackgroundResource(R.drawable.mc_boad);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            anim_view.setVisibility(View.VISIBLE);
                        }
                    }, 100);
                } else {
                    // Leaves voice mode and reopens the keyboard on the box that last gained
                    // focus, as recorded by editFous.
                    mIat.stopListening();
                    isShowmc = true;
                    mc_text.setText("切换语音输入");
                    mc_img.setBackgroundResource(R.drawable.mc);
                    if (editFous) {
                        showKeyboard(schedule_content);
                    } else {
                        showKeyboard(schedule_remark);
                    }
                }
                break;
            case R.id.mc_down:
                // Hides the whole bar and the keyboard. The bar returns only when the keyboard
                // opens again and the layout listener runs.
                mc_linear_one.setVisibility(View.GONE);
                anim_view.setVisibility(View.GONE);
                closeKeyboard();
                mIat.stopListening();
                isShowmc = true;
                mc_text.setText("切换语音输入");
                mc_img.setBackgroundResource(R.drawable.mc);
                break;
            case R.id.wave_com:// 完成
                // Stops dictation and hides the bar but leaves the keyboard as it is, so the text
                // gathered so far stays in place.
                mIat.stopListening();
                mc_linear_one.setVisibility(View.GONE);
                anim_view.setVisibility(View.GONE);
                mIat.stopListening();
                isShowmc = true;
                mc_text.setText("切换语音输入");
                mc_img.setBackgroundResource(R.drawable.mc);
                break;

            case R.id.schedule_content:
                // Forcing focus here fires onFocusChange, which points dictation at this box. Any
                // running dictation stops, and the keyboard takes over.
                isEditFous = true;
                schedule_content.setFocusable(true);
                schedule_content.setFocusableInTouchMode(true);
                schedule_content.requestFocus();
                schedule_content.requestFocusFromTouch();

                mIat.stopListening();
                isShowmc = true;
                mc_text.setText("切换语音输入");
                mc_img.setBackgroundResource(R.drawable.mc);
                showKeyboard(schedule_content);
                break;
            case R.id.schedule_remark:
                // Same as the content case, and the focus change makes the remark box the
                // dictation target.
                isEditFous = true;
                schedule_remark.setFocusable(true);
                schedule_remark.setFocusableInTouchMode(true);
                schedule_remark.requestFocus();
                schedule_remark.requestFocusFromTouch();

                mIat.stopListening();
                isShowmc = true;
                mc_text.setText("切换语音输入");
                mc_img.setBackgroundResource(R.drawable.mc);
                showKeyboard(schedule_remark);
                break;

        }
    }

    /**
     * date is 0 for the start and 1 for the end. The dialog's views are stored in activity fields,
     * so showTimeDialog writes to the tv_time of the dialog that is open now, and each call
     * replaces them.
     */
    private void showDateDialog(final int date, String time) {

        View view = LayoutInflater.from(this).inflate(R.layout.schedule_date_dialog, null);
        // 获得日历控件
        monthCalendar = (MonthCalendar) view.findViewById(R.id.monthcalendar);
        // 显示选中的日期
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_time2 = (TextView) view.findViewById(R.id.tv_time2);
        change_time = (LinearLayout) view.findViewById(R.id.change_time);

        TextView dialog_cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView dialog_complete = (TextView) view.findViewById(R.id.dialog_complete);
        final MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);
        if (isopen) {
            change_time.setVisibility(View.GONE);
        } else {
            change_time.setVisibility(View.VISIBLE);
        }
        tv_time.setText(time);
        // seleDate and the date labels are filled only by the change listener below. onShow then
        // moves the calendar to the current start or end date.
        monthCalendar.setDefaultSelect(false);

        monthCalendar.setOnMonthCalendarChangedListener(new OnMonthCalendarChangedListener() {
            @Override
            public void onMonthCalendarChanged(DateTime dateTime) {
                // tv_date shows the date with its weekday name. seleDate keeps the ISO yyyy-MM-dd
                // form that the completion handler formats and compares. tv_time2 keeps only the
                // weekday name, which becomes the time label in all-day mode.
                tv_date.setText(dateTime.toLocalDate().toString("yyyy-MM-dd EEEE"));
                seleDate = dateTime.toLocalDate().toString();
                tv_time2.setText(dateTime.toString("EEEE"));
            }

        });

        dialog_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog closes after every branch, including the rejected end time below, so a
        // rejected choice is discarded and has to be made again.
        dialog_complete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // All-day mode uses only seleDate and the weekday label. Choosing a start later
                // than the end pulls the end to the same day, while an end choice is applied
                // without comparison.
                if (isopen) {
                    if (date == 0) {
                        tv_start_date.setText(YqDateUtil.changeDateFormat(seleDate));
                        tv_start_time.setText(tv_time2.getText().toString());
                        if (YqDateUtil.isDateOneBigger(YqDateUtil.appToWithTime(tv_start_date.getText().toString()), YqDateUtil.appToWithTime(tv_end_date.getText().toString()))) {
                            tv_end_date.setText(YqDateUtil.changeDateFormat(seleDate));
                            tv_end_time.setText(tv_time2.getText().toString());
                        }
                    } else {
                        tv_end_date.setText(YqDateUtil.changeDateFormat(seleDate));
                        tv_end_time.setText(tv_time2.getText().toString());
                    }
                } else {
                    // Timed mode uses the time from tv_time, which the time picker may have
                    // changed.
                    if (date == 0) {
                        tv_start_date.setText(YqDateUtil.changeDateFormat(seleDate));
                        tv_start_time.setText(tv_time.getText().toString());
                        // A new start time always resets the end time to two hours later. The
                        // minutes are padded to two digits but the hour is not. "9:05" gives
                        // "11:05", "7:30" gives "9:30", and "22:30" or later gives "00:00",
                        // dropping the minutes, of the next day unless the end date is already later.
                        if ((YqDateUtil.timeWithHour(tv_time.getText().toString())) + 2 >= 24) {
                            tv_end_time.setText("00:00");
                            if (!YqDateUtil.isDateOneBigger(YqDateUtil.appToWithTime(tv_end_date.getText().toString()), seleDate)) {
                                tv_end_date.setText(YqDateUtil.changeDateFormat(YqDateUtil.nextDateFormTimeStr(seleDate)));
                            }
                        } else if (YqDateUtil.timeWithMin(tv_time.getText().toString()) < 10) {
                            // The hour and 2 are added as ints before string joining starts,
                            // because the leftmost operands are numbers. A time of "7:05" gives 7
                            // + 2 = 9, then "9:0", then "9:05".
                            tv_end_time.setText((YqDateUtil.timeWithHour(tv_time.getText().toString())) + 2 + ":0" + YqDateUtil.timeWithMin(tv_time.getText().toString()));
                        } else {
                            tv_end_time.setText((YqDateUtil.timeWithHour(tv_time.getText().toString())) + 2 + ":" + YqDateUtil.timeWithMin(tv_time.getText().toString()));
                        }
                        // Apart from the next-day "00:00" above, the end date only moves when the new
                        // start date falls after it. Otherwise it keeps its day, even though its time
                        // was reset above.
                        if (YqDateUtil.isDateOneBigger(YqDateUtil.appToWithTime(tv_start_date.getText().toString()), YqDateUtil.appToWithTime(tv_end_date.getText().toString()))) {
                            tv_end_date.setText(YqDateUtil.changeDateFormat(seleDate));
                        }
                    } else {
                        // The start side joins date and time labels with no separator, the same
                        // form addScheule sends. The end side is seleDate, a space and the picked
                        // time. A start later than that end is refused with a toast, and both end
                        // labels stay as they were.
                        if (YqDateUtil.isTimeOneBigger(
                                YqDateUtil.appToServiceFormatWithTime(tv_start_date.getText().toString() + tv_start_time.getText().toString()),
                                seleDate + " " + tv_time.getText().toString()
                        )) {
                            showToast("开始时间不能晚于结束时间");
                        } else {
                            tv_end_date.setText(YqDateUtil.changeDateFormat(seleDate));
                            tv_end_time.setText(tv_time.getText().toString());
                        }
                    }
                }
                dialog.dismiss();
            }
        });

        // Opens the hour and minute picker on the dialog's current time. Its result goes only to
        // tv_time and reaches the form when this dialog completes.
        change_time.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showTimeDialog(tv_time.getText().toString(), tv_date.getText().toString());
            }
        });

        // Runs once the dialog is visible and sets the calendar to the current start or end date,
        // depending on which row opened it.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                if (date == 0) {
                    monthCalendar.setDate(YqDateUtil.appToWithTime(tv_start_date.getText().toString()));
                } else {
                    monthCalendar.setDate(YqDateUtil.appToWithTime(tv_end_date.getText().toString()));
                }
            }
        });

        dialog.show();
    }

    /**
     * time must be two integers joined by ":", so "9:05" sets the pickers to 9 and 5. A weekday
     * label would fail to parse. The local hours and min in the handler shadow the fields of the
     * same names.
     */
    private void showTimeDialog(String time, String date) {
        View view = LayoutInflater.from(this).inflate(R.layout.schedule_time_dialog, null);
        TextView dialog_cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView dialog_complete = (TextView) view.findViewById(R.id.dialog_complete);
        // This local tv_date is the time dialog's own label and shadows the field that the date
        // dialog uses.
        TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
        final NumberPickerView mPickerViewH = (NumberPickerView) view.findViewById(R.id.picker_hour);
        final NumberPickerView mPickerViewM = (NumberPickerView) view.findViewById(R.id.picker_minute);
        final MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);
        tv_date.setText(date);
        String times[] = time.split(":");

        // The ranges keep the pickers within 0-23 and 0-59. The formatting of the result depends
        // on the text each picker shows for its value.
        mPickerViewH.setMaxValue(23);
        mPickerViewH.setMinValue(0);
        mPickerViewM.setMaxValue(59);
        mPickerViewM.setMinValue(0);

        mPickerViewH.setValue(Integer.parseInt(times[0]));
        mPickerViewM.setValue(Integer.parseInt(times[1]));

        dialog_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog_complete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Writes the picked time into the open date dialog's tv_time, leaving the form's
                // time labels untouched until that dialog completes.
                String hours = mPickerViewH.getContentByCurrValue();
                String min = mPickerViewM.getContentByCurrValue();
                tv_time.setText(hours + ":" + min);

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 添加增加日程
     */
    private void addScheule() {
        // The content is not trimmed, so only a completely empty box is rejected, and text of
        // spaces passes.
        String conent = schedule_content.getText().toString();
        String remark = schedule_remark.getText().toString();
        // In edit mode the passed object is reused and overwritten in place, and it keeps its
        // other fields. A new entry gets a fresh object before validation, so a rejected submit
        // still leaves oaMeet non-null.
        if (oaMeet == null) {
            oaMeet = new OaMeet();
        }

        if (conent.equals("")) {
            showToast("日程内容不能为空");
        } else {
            oaMeet.setContent(conent);
            oaMeet.setMeetremark(remark);
            // All-day entries send only the two dates, while timed entries send each date joined
            // directly to its time label.
            if (isopen) {
                oaMeet.setMeetstarttime(YqDateUtil.appToWithTime(tv_start_date.getText().toString()));
                oaMeet.setMeetendtime(YqDateUtil.appToWithTime(tv_end_date.getText().toString()));
            } else {
                oaMeet.setMeetstarttime(YqDateUtil.appToServiceFormatWithTime(tv_start_date.getText().toString() + tv_start_time.getText().toString()));
                oaMeet.setMeetendtime(YqDateUtil.appToServiceFormatWithTime(tv_end_date.getText().toString() + tv_end_time.getText().toString()));
            }
            // The owner is the locally stored employee. Type "2" and status "0" are fixed for
            // every submit from this screen.
            oaMeet.setEmpid(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
            oaMeet.setIsAll(isall);
            oaMeet.setRemindrules(remind);
            oaMeet.setRepeatrules(repetition);
            oaMeet.setEmpids(shareId);
            oaMeet.setMeetType("2");//日程
            oaMeet.setMeetStatus("0");
            YqApiClient apiClient = new YqApiClient();
            apiClient.addSchedule(oaMeet, new Callback<ReturnVo<String>>() {

                @Override
                public void success(ReturnVo<String> returnVo, Response arg1) {

                    // Status 999 shows a login-again dialog. 1999 clears the stored token,
                    // replaces the app token with an empty SysToken, and reports the message
                    // through setNotWork. 0 returns RESULT_OK and closes the screen, and any other
                    // code shows the server message.
                    if (returnVo.getStatusCode() == 999) {
                        YqBizHelper.loginAgainDialog(AddScheduleActivity.this, returnVo.getMessage());
                    } else if (returnVo.getStatusCode() == 1999) {
                        // The database copy is cleared before the in-memory token is replaced, so
                        // neither keeps the old token afterwards.
                        clearTokenDb();
                        YqApplication.setToken(new SysToken());
                        setNotWork(returnVo.getMessage(), AddScheduleActivity.this);
                    } else {
                        if (returnVo == null || returnVo.getStatusCode() != 0) {
                            Toast.makeText(AddScheduleActivity.this, returnVo.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // The caller receives RESULT_OK only on status 0, which it can use to
                            // refresh its list.
                            setResult(RESULT_OK);
                            AddScheduleActivity.this.finish();
                        }
                    }

                }

                @Override
                public void failure(RetrofitError arg0) {
                    // The screen stays open on a network failure, with oaMeet already filled, so
                    // pressing confirm again resends the same fields.
                    Toast.makeText(AddScheduleActivity.this, "提交失败" + arg0.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //语音识别
        mIat.cancel();
        // Releases the recognizer after the running session is cancelled, so mIat cannot be used
        // after this point.
        mIat.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each child screen is matched by its request code and its own result code: 1 and 1 for
        // the reminder, 2 and 2 for repetition, and 3 with RESULT_OK for sharing. The text label
        // and the code come back as separate extras.
        if (requestCode == 1 && resultCode == 1) {// 提醒
            if (data != null) {
                String remindtv = data.getExtras().getString("remindtv");
                remind = data.getExtras().getString("remind");
                remind_text.setText(remindtv);
            }
        } else if (requestCode == 2 && resultCode == 2) {// 重复
            if (data != null) {
                String repetitiontv = data.getExtras().getString("repetitiontv");
                repetition = data.getExtras().getString("repetition");
                repetition_text.setText(repetitiontv);
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            // target, imgpath and sex are parallel comma-joined lists in which index i describes
            // the same person. imgpath and sex must split into at least as many entries as avatars
            // drawn, up to three.
            targetName = data.getStringExtra("target");
            shareId = data.getStringExtra("shareId");
            imgpath = data.getStringExtra("imgpath");
            sex = data.getStringExtra("sex");
            String[] num = targetName.split(",");
            String[] imgs = imgpath.split(",");
            String[] sexs = sex.split(",");
            // The count comes from the names, so "A,B,C,D" shows "4人" and draws avatars for A, B
            // and C only.
            share_num.setText(num.length + "人");
            if (num.length == 0) {
                share_re1.setVisibility(View.GONE);
                share_re2.setVisibility(View.GONE);
                share_re3.setVisibility(View.GONE);
            } else if (num.length == 1) {
                share_re1.setVisibility(View.VISIBLE);
                share_re2.setVisibility(View.GONE);
                share_re3.setVisibility(View.GONE);
                ImageUtil.setCircleImg(this, num[0], imgs[0], share_avator1, sexs[0], share_img1);
            } else if (num.length == 2) {
                share_re1.setVisibility(View.VISIBLE);
                share_re2.setVisibility(View.VISIBLE);
                share_re3.setVisibility(View.GONE);
                ImageUtil.setCircleImg(this, num[0], imgs[0], share_avator1, sexs[0], share_img1);
                ImageUtil.setCircleImg(this, num[1], imgs[1], share_avator2, sexs[1], share_img2);
            } else if (num.length >= 3) {
                share_re1.setVisibility(View.VISIBLE);
                share_re2.setVisibility(View.VISIBLE);
                share_re3.setVisibility(View.VISIBLE);
                ImageUtil.setCircleImg(this, num[0], imgs[0], share_avator1, sexs[0], share_img1);
                ImageUtil.setCircleImg(this, num[1], imgs[1], share_avator2, sexs[1], share_img2);
                ImageUtil.setCircleImg(this, num[2], imgs[2], share_avator3, sexs[2], share_img3);
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Only focus gain is recorded. Losing focus leaves editFous unchanged, so dictation keeps
        // going to the last box that gained focus.
        switch (view.getId()) {
            case R.id.schedule_content:
                if (b) editFous = true;
                break;
            case R.id.schedule_remark:
                if (b) editFous = false;
                break;
            default:
                break;
        }
    }
}
