/*
 * Creates a new meeting schedule entry or edits an existing one, then posts it to the server. When
 * the intent carries an OaMeet, the form is filled from it and saving needs an update reason;
 * otherwise it starts from the intent's date and the logged-in employee. Sponsor, participants and
 * remind rule come back from chooser screens through onActivityResult request codes, while date
 * and time come from in-place calendar and picker dialogs. Pictures are collected in photos,
 * compressed, uploaded one by one, and their returned URLs gathered in updatephotos. addScheule
 * reads everything back from the views into the OaMeet and submits it; a global layout listener
 * scrolls the edit area above the keyboard.
 */
package com.mivara.app.part_oa.oa_schedule.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.DateUtils;

import com.mivara.app.home.dialog.VoiceInputPopup;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.home.tools.DhTools;
import com.mivara.app.part_oa.oa_schedule.adapter.PictureAdapter;
import com.mivara.app.part_oa.oa_schedule.entity.OaMeet;
import com.mivara.app.part_oa.oa_schedule.entity.OaMeetingPeople;
import com.mivara.app.part_oa.oa_schedule.view.DynamicWave;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.MonthCalendar;
import com.mivara.app.part_score.score_audit.activity.ArrangerChooseActivity;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqApiFileClient;
import com.mivara.app.yiqi.dhcam.FloatWindowsService;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.PictureAddMarkTask;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.mivara.app.yiqi.view.PhotoTypeDialog;
import com.mivara.app.yiqi.view.SyPhotoTypeDialog;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.mivara.app.yiqi.widgets.galleryfinal.model.PhotoInfo;
import com.mivara.app.yiqi.widgets.galleryfinal.utils.Utils;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.ralledor.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;

/**
 * 创建/修改日程
 */
public class AddConferenceActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Replaced each time showDateDialog inflates a new dialog, so it always refers to the calendar
     * of the most recently opened date dialog.
     */
    private MonthCalendar monthCalendar;
    /**
     * Remind rule code sent with the meeting. The default "3" shows as the 15-minute label under
     * getRemind's rules; it is replaced by the edited meeting's rule or by the code RemindActivity
     * returns.
     */
    private String remind = "3";
    /**
     * Date picked in the calendar dialog, as LocalDate.toString gives it (yyyy-MM-dd). It is set
     * only by the calendar's change listener and read when the dialog's complete button is
     * pressed.
     */
    private String seleDate;
    /**
     * Labels inside the currently open date dialog. showTimeDialog writes its result into tv_time,
     * so the time picker only has an effect while a date dialog is open.
     */
    private TextView tv_time, tv_date;
    /**
     * The texts of these views are the form's real state: addScheule rebuilds start and end times
     * from the date and time texts, and the dialogs compare against them.
     */
    private TextView tv_start_date, tv_start_time, tv_end_date, tv_end_time, remind_text, participation_num,
            sponsor_name;
    /**
     * Text avatars passed to ImageUtil.setCircleImg alongside the circle images: the first belongs
     * to the sponsor, the numbered ones to the first three participant slots.
     */
    private TextView item_contcats_avator, item_contcats_avator1, item_contcats_avator2, item_contcats_avator3;
    private EditText conference_content, conference_remark, conference_site;
    private CustomCircleImageView sponsor_img, participation_img1, participation_img2, participation_img3;
    /**
     * participation_re1 to participation_re3 are the three participant avatar slots; at most three
     * people are drawn whatever the list size.
     */
    private RelativeLayout anim_view, mc_linear_one, participation_re1, participation_re2, participation_re3;
    /**
     * update_reson is shown only in edit mode; edit_linear is the container scrolled by the
     * keyboard listener.
     */
    private LinearLayout update_reson, edit_linear;
    private String title;
    private String newdate;
    /**
     * Null in create mode until addScheule creates a fresh OaMeet; its presence is what
     * setTextview and addScheule use to tell edit mode from create mode.
     */
    private OaMeet oaMeet;
    /**
     * Participant id string sent as empids. It starts as the meeting's empids in edit mode or the
     * own employee id in create mode, and is replaced by the participant chooser's shareId result.
     */
    private String shareId = "";
    /**
     * Employee id of the sponsor, changed by the sponsor chooser (request code 2).
     */
    private String empid;
    private PhotoTypeDialog photoTypeDialog;
    private SyPhotoTypeDialog syPhotoTypeDialog;
    /**
     * Local file paths of the current picture batch waiting for marking and compression; it is
     * cleared before each new batch.
     */
    private ArrayList<String> photos = new ArrayList<String>();
    /**
     * Server URLs of uploaded pictures, at most five by the checks in onClick and compressPic. The
     * grid adapter displays it and addScheule joins it into the meeting's imgurl.
     */
    private ArrayList<String> updatephotos = new ArrayList<String>();

    private GridView gridView;
    private PictureAdapter pictureAdapter;
    /**
     * Reused buffer; addScheule resets its length before joining the URLs, so older contents never
     * leak into a save.
     */
    StringBuffer images = new StringBuffer();
    private HintDialog loadPicDialog;
    private String imgurl;
    //语音相关
    private String mEngineType = SpeechConstant.TYPE_CLOUD;
    private EditText update_et;
    private SpeechRecognizer mIat;
    /**
     * Return code of startListening, compared with ErrorCode.SUCCESS in btnVoice.
     */
    private int ret = 0;// 函数调用返回值
    /**
     * True while voice input is off; the mc_linear click toggles it, and every close path resets
     * it to true with the matching label and icon.
     */
    private boolean isShowmc = true;
    private ImageView mc_img;
    private TextView mc_text;
    private DynamicWave wave;
    Handler handler = new Handler();
    /**
     * True when the content field last gained focus, false when the remark field did; it decides
     * where recognized speech goes and which field gets the keyboard back.
     */
    private boolean editFous;
    private boolean isEditFous = false;

    /**
     * Successful uploads in the current batch. When it reaches photos.size() the loading dialog is
     * dismissed.
     */
    private int upLoadPicSize = 0;
    /**
     * Address text from the GPS callback; it stays empty until the callback arrives and is handed
     * to FloatWindowsService for screen captures.
     */
    private String marketAdd = "";
    /**
     * voiveMemo is the prompt shown in the voice popup and voiceEdit the field its text is
     * appended to; onViewClicked22 sets both before startV.
     */
    private String voiveMemo = "";
    private EditText voiceEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before configActionBar and init because the title label and setTextview
        // (called from init) depend on title, oaMeet and newdate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_conference);
        ButterKnife.bind(this);
        isFullScreen(findViewById(R.id.rl_title));
        YqApplication.initSpeech();
        oaMeet = (OaMeet) getIntent().getSerializableExtra("oameet");
        title = getIntent().getStringExtra("title");
        newdate = getIntent().getStringExtra("date");
        configActionBar();
        init();
        // Location starts after the views exist; its result arrives asynchronously and only
        // updates marketAdd.
        startlocation();
    }

    /**
     * 开启定位
     */
    private void startlocation() {
        // The callback only stores and logs the text; nothing on screen changes.
        DhTools.startGpsLocation(getApplicationContext(), new DhTools.ICallBack() {
            @Override
            public void onResult(String text) {
                marketAdd = text;
                Log.e("TAGxxx", "onResult: " + marketAdd);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Must run after setContentView: it looks up every view, creates the recognizer, fills the
     * form through setTextview and attaches the click and keyboard listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        wave = (DynamicWave) findViewById(R.id.wave);
        // The recognizer is created once per activity, used by btnVoice and the stopListening
        // calls, and cancelled and destroyed in onDestroy.
        mIat = SpeechRecognizer.createRecognizer(this, null);
        LinearLayout start_date = (LinearLayout) findViewById(R.id.start_date);
        LinearLayout end_date = (LinearLayout) findViewById(R.id.end_date);
        LinearLayout sponsor_linear = (LinearLayout) findViewById(R.id.sponsor_linear);
        LinearLayout participation_linear = (LinearLayout) findViewById(R.id.participation_linear);
        LinearLayout remind_lin = (LinearLayout) findViewById(R.id.remind_lin);
        LinearLayout img_linear = (LinearLayout) findViewById(R.id.img_linear);
        update_reson = (LinearLayout) findViewById(R.id.update_reson);
        LinearLayout mc_linear = (LinearLayout) findViewById(R.id.mc_linear);
        LinearLayout speak_linear = (LinearLayout) findViewById(R.id.speak_linear);
        edit_linear = (LinearLayout) findViewById(R.id.edit_linear);
        anim_view = (RelativeLayout) findViewById(R.id.anim_view);
        mc_linear_one = (RelativeLayout) findViewById(R.id.mc_linear_one);
        participation_re1 = (RelativeLayout) findViewById(R.id.participation_re1);
        participation_re2 = (RelativeLayout) findViewById(R.id.participation_re2);
        participation_re3 = (RelativeLayout) findViewById(R.id.participation_re3);
        tv_start_date = (TextView) findViewById(R.id.tv_start_date);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_end_date = (TextView) findViewById(R.id.tv_end_date);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        remind_text = (TextView) findViewById(R.id.remind_text);
        participation_num = (TextView) findViewById(R.id.participation_num);
        sponsor_name = (TextView) findViewById(R.id.sponsor_name);
        item_contcats_avator = (TextView) findViewById(R.id.item_contcats_avator);
        item_contcats_avator1 = (TextView) findViewById(R.id.item_contcats_avator1);
        item_contcats_avator2 = (TextView) findViewById(R.id.item_contcats_avator2);
        item_contcats_avator3 = (TextView) findViewById(R.id.item_contcats_avator3);
        conference_content = (EditText) findViewById(R.id.conference_content);
        conference_site = (EditText) findViewById(R.id.conference_site);
        conference_remark = (EditText) findViewById(R.id.conference_remark);
        update_et = (EditText) findViewById(R.id.update_et);
        // The remark field starts hidden; it becomes visible when an edited meeting has a remark
        // or when dictated text is written into it by startSpeek.
        conference_remark.setVisibility(View.GONE);
        sponsor_img = (CustomCircleImageView) findViewById(R.id.sponsor_img);
        participation_img1 = (CustomCircleImageView) findViewById(R.id.participation_img1);
        participation_img2 = (CustomCircleImageView) findViewById(R.id.participation_img2);
        participation_img3 = (CustomCircleImageView) findViewById(R.id.participation_img3);
        TextView wave_tv = (TextView) findViewById(R.id.wave_com);
        mc_text = (TextView) findViewById(R.id.mc_text);
        mc_img = (ImageView) findViewById(R.id.mc_img);
        ImageView mc_img_two = (ImageView) findViewById(R.id.mc_down);
        View scrollView = findViewById(com.heiko.scan.R.id.scrollView);
        gridView = (GridView) findViewById(R.id.gridview);
        //使EditText内容超出范围后可以滚动
        conference_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Places the cursor at the end of any existing text so typing or inserted speech continues
        // there.
        conference_content.setSelection(conference_content.getText().length(), conference_content.getText().length());
        //使EditText内容超出范围后可以滚动
        conference_remark.setMovementMethod(ScrollingMovementMethod.getInstance());
        conference_remark.setSelection(conference_remark.getText().length(), conference_remark.getText().length());
        // setTextview writes into the views looked up above, so it must come after them.
        setTextview();
        start_date.setOnClickListener(this);
        end_date.setOnClickListener(this);
        sponsor_linear.setOnClickListener(this);
        participation_linear.setOnClickListener(this);
        remind_lin.setOnClickListener(this);
        speak_linear.setOnClickListener(this);
        wave_tv.setOnClickListener(this);
        mc_img_two.setOnClickListener(this);
        mc_linear.setOnClickListener(this);
        findViewById(R.id.update_img_layout).setOnClickListener(this);
        // The visible frame is measured on scrollView while edit_linear is what gets scrolled; the
        // listener is kept so onDestroy can remove it.
        onGlobalLayoutListener = addKeyBoardListener(AddConferenceActivity.this, scrollView, edit_linear);
    }

    /**
     * Fills the form in one of two modes: from oaMeet when editing, or from newdate and the
     * logged-in employee when creating.
     */
    private void setTextview() {
        if (oaMeet != null) {
            update_reson.setVisibility(View.VISIBLE);
            // The meeting's server time strings are split into separate time and date texts
            // through YqDateUtil; addScheule joins them back on save.
            tv_start_time.setText(YqDateUtil.currentTime((oaMeet.getMeetstarttime())));
            tv_end_time.setText(YqDateUtil.currentTime((oaMeet.getMeetendtime())));
            tv_start_date.setText(YqDateUtil.changeDateFormat(oaMeet.getMeetstarttime()));
            tv_end_date.setText(YqDateUtil.changeDateFormat(oaMeet.getMeetendtime()));
            conference_content.setText(oaMeet.getContent());
            remind = oaMeet.getRemindrules();
            // The "1" flag keeps codes "2" to "4" on the minute-based labels rather than the
            // day-based ones.
            String remindString = getRemind(remind, "1");
            remind_text.setText(remindString);
            if (oaMeet.getMeetremark() != null) {
                conference_remark.setText(oaMeet.getMeetremark());
                conference_remark.setVisibility(View.VISIBLE);
            } else {
                conference_remark.setVisibility(View.GONE);
            }
            if (oaMeet.getMeetaddress() != null) {
                conference_site.setText(oaMeet.getMeetaddress());
            }
            // Existing picture URLs become the working list, so later uploads are added to them
            // and deletes remove from them.
            if (oaMeet.getImgurllist() != null && oaMeet.getImgurllist().size() > 0) {
                gridView.setVisibility(View.VISIBLE);
                updatephotos = oaMeet.getImgurllist();
                updatePhotos(0);
            }
            empid = oaMeet.getEmpid();
            shareId = oaMeet.getEmpids();
            sponsor_name.setText(oaMeet.getEmployeeName());
            // The sponsor's avatar is drawn into the sponsor slot and the first participant slot;
            // the first slot is redrawn below when the people list has entries.
            ImageUtil.setCircleImg(this, oaMeet.getEmployeeName(), oaMeet.getImgpath(), item_contcats_avator, oaMeet.getSexfa(), sponsor_img);
            ImageUtil.setCircleImg(this, oaMeet.getEmployeeName(), oaMeet.getImgpath(), item_contcats_avator1, oaMeet.getSexfa(), participation_img1);

            // A null people list leaves the count label and slots as laid out; an empty one shows
            // "无". Only the first three people get avatars, so six people show "6人" and three
            // faces.
            if (oaMeet.getPeopleList() != null) {
                if (oaMeet.getPeopleList().size() != 0) {
                    participation_num.setText(oaMeet.getPeopleList().size() + "人");
                } else {
                    participation_num.setText("无");
                }
                if (oaMeet.getPeopleList().size() == 1) {
                    participation_re1.setVisibility(View.VISIBLE);
                    participation_re2.setVisibility(View.GONE);
                    participation_re3.setVisibility(View.GONE);
                    OaMeetingPeople oaMeetingPeople = oaMeet.getPeopleList().get(0);
                    ImageUtil.setCircleImg(this, oaMeetingPeople.getEmpname(), oaMeetingPeople.getImgurl(),
                            item_contcats_avator1, oaMeetingPeople.getSex(), participation_img1);
                } else if (oaMeet.getPeopleList().size() == 2) {
                    participation_re1.setVisibility(View.VISIBLE);
                    participation_re2.setVisibility(View.VISIBLE);
                    participation_re3.setVisibility(View.GONE);
                    OaMeetingPeople oaMeetingPeople = oaMeet.getPeopleList().get(0);
                    ImageUtil.setCircleImg(this, oaMeetingPeople.getEmpname(), oaMeetingPeople.getImgurl(),
                            item_contcats_avator1, oaMeetingPeople.getSex(), participation_img1);
                    OaMeetingPeople oaMeetingPeople1 = oaMeet.getPeopleList().get(1);
                    ImageUtil.setCircleImg(this, oaMeetingPeople1.getEmpname(), oaMeetingPeople1.getImgurl(),
                            item_contcats_avator2, oaMeetingPeople1.getSex(), participation_img2);
                } else if (oaMeet.getPeopleList().size() >= 3) {
                    participation_re1.setVisibility(View.VISIBLE);
                    participation_re2.setVisibility(View.VISIBLE);
                    participation_re3.setVisibility(View.VISIBLE);
                    OaMeetingPeople oaMeetingPeople2 = oaMeet.getPeopleList().get(0);
                    ImageUtil.setCircleImg(this, oaMeetingPeople2.getEmpname(), oaMeetingPeople2.getImgurl(),
                            item_contcats_avator1, oaMeetingPeople2.getSex(), participation_img1);
                    OaMeetingPeople oaMeetingPeople3 = oaMeet.getPeopleList().get(1);
                    ImageUtil.setCircleImg(this, oaMeetingPeople3.getEmpname(), oaMeetingPeople3.getImgurl(),
                            item_contcats_avator2, oaMeetingPeople3.getSex(), participation_img2);
                    OaMeetingPeople oaMeetingPeople4 = oaMeet.getPeopleList().get(2);
                    ImageUtil.setCircleImg(this, oaMeetingPeople4.getEmpname(), oaMeetingPeople4.getImgurl(),
                            item_contcats_avator3, oaMeetingPeople4.getSex(), participation_img3);
                }
            }
        } else {
            // Both dates start on the day the caller passed; only the end date may move to the
            // next day below.
            tv_start_date.setText(newdate);
            tv_end_date.setText(newdate);
            // Another day defaults to 09:00–11:00. Today defaults to the next full hour with a
            // two-hour span: at 14:20, start "15:00" and end "17:00". From 23:00 the start shows
            // "00:00", and from 21:00 the end does, on the next date until 23:00. newdate must be set by the
            // caller in this mode.
            if (!newdate.equals(YqDateUtil.currentDate())) {
                tv_start_time.setText("09:00");
                tv_end_time.setText("11:00");
            } else {
                // Hours are not zero-padded: at 7:40 today the start reads "8:00" and the end
                // "10:00".
                if ((YqDateUtil.currentWithHour()) + 1 >= 24) {
                    tv_start_time.setText("00:00");
                } else {
                    tv_start_time.setText((YqDateUtil.currentWithHour()) + 1 + ":00");
                }
                if ((YqDateUtil.currentWithHour()) + 3 >= 24) {
                    tv_end_time.setText("00:00");
                    // At 23:xx both times are "00:00" and both dates stay on newdate; the end date
                    // moves only for 21:xx and 22:xx, when the start is still on the same day.
                    if ((YqDateUtil.currentWithHour() + 1) < 24) {
                        tv_end_date.setText(YqDateUtil.changeDateFormat(YqDateUtil.nextDateFormTimeStr(YqDateUtil.appToWithTime(newdate))));
                    }
                } else {
                    tv_end_time.setText((YqDateUtil.currentWithHour()) + 3 + ":00");
                }
            }
            // In create mode the logged-in employee is sponsor and sole participant, so empid and
            // shareId are both their id.
            EmployeeInfo self = DbManager.getInstance().getEmployeeInfo(true);
            empid = self.getEmployeeid();
            shareId = self.getEmployeeid();
            sponsor_name.setText(self.getEmployeename());
            ImageUtil.setCircleImg(this, self.getEmployeename(), self.getImagepath(), item_contcats_avator,
                    self.getSex(), sponsor_img);
            ImageUtil.setCircleImg(this, self.getEmployeename(), self.getImagepath(), item_contcats_avator1,
                    self.getSex(), participation_img1);
        }
    }

    /**
     * Bound by ButterKnife rather than init: it points voice input at the remark field with its
     * own prompt and then starts the permission check.
     */
    @OnClick(R.id.voice_img_info)
    public void onViewClicked22(View view) {
        switch (view.getId()) {
            case R.id.voice_img_info:
                voiceEdit = conference_remark;
                voiveMemo = "请说明备注详情";
                startV();
                break;
        }
    }

    /**
     * Request code 2 is answered in onRequestPermissionsResult, which calls startSpeek when the
     * first grant result is PERMISSION_GRANTED.
     */
    private void startV() {
        //录音权限检测
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            //没有麦克风权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO}, 2);
        } else {
            startSpeek();
        }
    }

    /**
     * Unlike printResult, the popup's text is always appended to the end of voiceEdit; the field
     * is made visible first because the remark field may be hidden.
     */
    private void startSpeek() {
        VoiceInputPopup voiceInput = new VoiceInputPopup(this);
        voiceInput.setsConfirm(voiveMemo, this, new VoiceInputPopup.ICoallBack() {
            @Override
            public void onClickButton(String text) {
                if (voiceEdit != null) {
                    voiceEdit.setVisibility(View.VISIBLE);
                    voiceEdit.setText(voiceEdit.getText().toString() + text);
                }
            }
        });
        voiceInput.show();
    }

    /**
     * The confirm button in the action bar and the submit button both lead to addScheule.
     */
    private void configActionBar() {
        TextView tv_title = (TextView) findViewById(R.id.msgActionBarLabTitle);
        tv_title.setText(title);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarconfirm).setOnClickListener(this);
        findViewById(R.id.issTaskBtnSubmit).setOnClickListener(this);
    }

    /**
     * Chooser screens return through onActivityResult with request codes 1 (remind), 2 (sponsor)
     * and 3 (participants); the date rows open in-place dialogs.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarconfirm:
                addScheule();
                break;
            case R.id.issTaskBtnSubmit:
                addScheule();
                break;
            case R.id.start_date:
                // Passes the current start time text so the dialog's time label starts from it;
                // the end row does the same with the end time.
                showDateDialog(0, tv_start_time.getText().toString());
                break;
            case R.id.end_date:
                showDateDialog(1, tv_end_time.getText().toString());
                break;
            case R.id.sponsor_linear:
                // The sponsor chooser's result is read under request code 2 from the "auditor"
                // extra.
                Intent intent3 = new Intent(this, ArrangerChooseActivity.class);
                intent3.putExtra("title", "会议发起人");
                intent3.putExtra("type", 2);
                intent3.putExtra("only", 2);
                startActivityForResult(intent3, 2);
                break;
            case R.id.participation_linear:
                // The current shareId goes out as targetId; the chooser's answer under request
                // code 3 replaces it.
                Intent intent4 = new Intent(this, RewardTargetChooseActivity.class);
                intent4.putExtra("title", "参会人");
                intent4.putExtra("model", 2);
                intent4.putExtra("targetId", shareId);
                intent4.putExtra("conference", 1);
                intent4.putExtra("isall", 1);
                startActivityForResult(intent4, 3);
                break;
            case R.id.remind_lin:
                // RemindActivity gets the current code as "change" and answers with result code 1
                // rather than RESULT_OK.
                Intent remind_intent = new Intent(this, RemindActivity.class);
                remind_intent.putExtra("change", remind);
                startActivityForResult(remind_intent, 1);
                break;
            case R.id.update_img_layout:
                // Remaining picture slots out of five: with three URLs uploaded, count is 2; with
                // five, the toast is shown and no dialog opens.
                int count = 5 - updatephotos.size();
                if (count > 0) {
                    // The dialog is built once; its capture callback runs startTopView, then asks
                    // for storage permissions (request 10257) or goes straight to startClp.
                    if (syPhotoTypeDialog == null) {
                        syPhotoTypeDialog = new SyPhotoTypeDialog(AddConferenceActivity.this, new SyPhotoTypeDialog.IcallBack() {
                            @Override
                            public void onRest(String fileSkt) {
                                startTopView(new BaseActivity.IcallBack() {
                                    @Override
                                    public void onRest(String text) {
                                        if (ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                                || ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                            //如果没有存储权限申请
                                            ActivityCompat.requestPermissions(AddConferenceActivity.this, DhTools.ClpPermissions, 10257);
                                        } else {
                                            startClp();
                                        }
                                    }
                                });
                            }
                        }, count);
                    }
                    // The slot count is refreshed on each open because the dialog may have been
                    // built when more slots were free.
                    syPhotoTypeDialog.setMaxSize(count);
                    syPhotoTypeDialog.setPhotoCallBack(mOnHanlderResultCallback);
                    syPhotoTypeDialog.show();
                } else {
                    showToast(R.string.txt_zdxztp);
                }
                break;
            // Closes the voice panel: hides it, stops listening and resets the toggle to its
            // voice-off label and icon.
            case R.id.mc_down:
                mc_linear_one.setVisibility(View.GONE);
                anim_view.setVisibility(View.GONE);
                closeKeyboard();
                mIat.stopListening();
                isShowmc = true;
                mc_text.setText("切换语音输入");
                mc_img.setBackgroundResource(R.drawable.mc);
                break;
            case R.id.mc_linear:
                // Turning voice on starts listening first and reveals the wave panel 100 ms later;
                // turning it off stops listening and returns the keyboard to the field editFous
                // points at.
                if (isShowmc) {
                    btnVoice();
                    isShowmc = false;
                    mc_text.setText("切换键盘输入");
                    mc_img.setBackgroundResource(R.drawable.mc_boad);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            anim_view.setVisibility(View.VISIBLE);
                        }
                    }, 100);

                } else {
                    mIat.stopListening();
                    isShowmc = true;
                    mc_text.setText("切换语音输入");
                    mc_img.setBackgroundResource(R.drawable.mc);
                    if (editFous) {
                        showKeyboard(conference_content);
                    } else {
                        showKeyboard(conference_remark);
                    }
                }
                break;
            // Same closing steps as mc_down; stopListening is simply called twice.
            case R.id.wave_com:
                mIat.stopListening();
                mc_linear_one.setVisibility(View.GONE);
                anim_view.setVisibility(View.GONE);
                mIat.stopListening();
                isShowmc = true;
                mc_text.setText("切换语音输入");
                mc_img.setBackgroundResource(R.drawable.mc);
                break;
            // Clicking an input field moves focus to it, stops voice input for the two multi-line
            // fields, and shows the keyboard.
            case R.id.conference_content:
                isEditFous = true;
                conference_content.setFocusable(true);
                conference_content.setFocusableInTouchMode(true);
                conference_content.requestFocus();
                conference_content.requestFocusFromTouch();
                mIat.stopListening();
                isShowmc = true;
                mc_text.setText("切换语音输入");
                mc_img.setBackgroundResource(R.drawable.mc);
                showKeyboard(conference_content);
                break;
            case R.id.conference_remark:
                isEditFous = true;
                conference_remark.setFocusable(true);
                conference_remark.setFocusableInTouchMode(true);
                conference_remark.requestFocus();
                conference_remark.requestFocusFromTouch();
                mIat.stopListening();
                isShowmc = true;
                mc_text.setText("切换语音输入");
                mc_img.setBackgroundResource(R.drawable.mc);
                showKeyboard(conference_remark);
                break;
            case R.id.update_et:
                isEditFous = false;
                update_et.setFocusable(true);
                update_et.setFocusableInTouchMode(true);
                update_et.requestFocus();
                update_et.requestFocusFromTouch();
                showKeyboard(update_et);
                break;
            case R.id.conference_site:
                isEditFous = false;
                conference_site.setFocusable(true);
                conference_site.setFocusableInTouchMode(true);
                conference_site.requestFocus();
                conference_site.requestFocusFromTouch();
                showKeyboard(conference_site);
                break;
            default:
                break;
        }
    }

    /**
     * Requests screen-capture permission from the system; the result comes back under request code
     * 1898.
     */
    private void startClp() {
        startTopView(new IcallBack() {
            @Override
            public void onRest(String text) {
                MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                startActivityForResult(manager.createScreenCaptureIntent(), 1898);
            }
        });
    }

    /**
     * Code 1 is forwarded to photoTypeDialog when present; codes 2 and 10257 continue to speech
     * input and screen capture on grant and show a toast otherwise.
     */
    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grant) {
        super.onRequestPermissionsResult(code, permissions, grant);
        if (code == 1) {
            if (photoTypeDialog != null) {
                photoTypeDialog.checkPermissionResult(grant);
            }
        }
        if (code == 2) {
            if (grant.length > 0 && grant[0] == PackageManager.PERMISSION_GRANTED) {
                startSpeek();
            } else {
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
        if (code == 10257) {
            if (grant.length > 0 && grant[0] == PackageManager.PERMISSION_GRANTED) {
                startClp();
            } else {
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }

    }

    //图片压缩
    private void compressPic() {
        // The limit checks only already uploaded URLs; the batch in photos is then compressed
        // whole.
        if (updatephotos.size() >= 5) {
            showToast("最多只能上传5张图片");
            return;
        }
        if (loadPicDialog == null) {
            loadPicDialog = new HintDialog(this);
        }
        loadPicDialog.show();
        // The counter is reset per batch so doUpload's comparison with photos.size() counts only
        // this batch's uploads.
        upLoadPicSize = 0;

        // Each compressed file is uploaded on its own by doUpload; a compression error only
        // dismisses the loading dialog, leaving earlier uploads in place.
        ImageUtil.compressPicWithLuBan(this, photos, new ImageUtil.ICompressPicResult() {
            @Override
            public void compressPicSuccess(String newPath) {
                doUpload(newPath);
            }

            @Override
            public void compressPicError(String error) {
                loadPicDialog.dismiss();
            }
        });
    }

    /**
     * 日期选择
     *
     * @param date 传值0选择开始日期，传1选择结束日期
     * @param time 传入时间
     */
    private void showDateDialog(final int date, final String time) {
        // A fresh dialog and calendar are inflated each time, so the fields monthCalendar, tv_date
        // and tv_time always point at the newest dialog.
        View inflate = LayoutInflater.from(this).inflate(R.layout.schedule_date_dialog, null, false);
        monthCalendar = (MonthCalendar) inflate.findViewById(R.id.monthcalendar);
        tv_date = (TextView) inflate.findViewById(R.id.tv_date);
        tv_time = (TextView) inflate.findViewById(R.id.tv_time);
        LinearLayout change_time = (LinearLayout) inflate.findViewById(R.id.change_time);
        TextView dialog_cancel = (TextView) inflate.findViewById(R.id.dialog_cancel);
        TextView dialog_complete = (TextView) inflate.findViewById(R.id.dialog_complete);
        MyDialog myDialog = new MyDialog(this, R.style.MyDialog, inflate);
        tv_time.setText(time);
        // The weekday label uses the device locale's day name; seleDate keeps the plain ISO date
        // used by the comparisons below.
        monthCalendar.setOnMonthCalendarChangedListener(dateTime -> {
            tv_date.setText(dateTime.toLocalDate().toString("yyyy-MM-dd EEEE"));
            seleDate = dateTime.toLocalDate().toString();
        });
        dialog_cancel.setOnClickListener(v -> myDialog.dismiss());

        dialog_complete.setOnClickListener(v -> {
            if (date == 0) {
                // The start date is written first because the end date checks below read it back
                // from tv_start_date.
                tv_start_date.setText(YqDateUtil.changeDateFormat(seleDate));
                tv_start_time.setText(tv_time.getText().toString());
                // The new end is the start plus two hours with the same minutes: "10:05" gives
                // "12:05" and "7:30" gives "9:30", with no zero-padding of the hour. A start at
                // 22:00 or later would cross midnight, so the end becomes "00:00" of the next day
                // instead (an end date already later is kept).
                if (YqDateUtil.timeWithHour(tv_time.getText().toString()) + 2 >= 24) {
                    tv_end_time.setText("00:00");
                    if (!YqDateUtil.isDateOneBigger(YqDateUtil.appToWithTime(tv_end_date.getText().toString()), seleDate)) {
                        tv_end_date.setText(YqDateUtil.changeDateFormat(YqDateUtil.nextDateFormTimeStr(seleDate)));
                    }
                } else {
                    String s = YqDateUtil.timeWithMin(tv_time.getText().toString()) < 10 ? YqDateUtil.timeWithHour(tv_time.getText().toString()) + 2 + ":0" + YqDateUtil.timeWithMin(tv_time.getText().toString())
                            : YqDateUtil.timeWithHour(tv_time.getText().toString()) + 2 + ":" + YqDateUtil.timeWithMin(tv_time.getText().toString());
                    tv_end_time.setText(s);
                }
                // If the new start date is later than the end date, the end date becomes the start
                // date, keeping the end time just computed.
                if (YqDateUtil.isDateOneBigger(YqDateUtil.appToWithTime(tv_start_date.getText().toString()), YqDateUtil.appToWithTime(tv_end_date.getText().toString()))) {
                    tv_end_date.setText(YqDateUtil.changeDateFormat(seleDate));
                }
            } else {
                // Both sides are full date-time strings; when the start is reported later than the
                // picked end, a toast appears and the old end stays unchanged.
                if (YqDateUtil.isTimeOneBigger(YqDateUtil.appToServiceFormatWithTime((tv_start_date.getText().toString() + tv_start_time.getText().toString())), seleDate + " " + tv_time.getText().toString())) {
                    showToast(R.string.txt_kssjbnwy);
                } else {
                    tv_end_date.setText(YqDateUtil.changeDateFormat(seleDate));
                    tv_end_time.setText(tv_time.getText().toString());
                }
            }
            // The dialog closes in every branch, including when the end time is rejected.
            myDialog.dismiss();
        });
        // The time picker writes back into this dialog's tv_time, not into the form; the form
        // changes only when this dialog is completed.
        change_time.setOnClickListener(v -> {
            showTimeDialog(tv_time.getText().toString(), tv_date.getText().toString());
        });
        // Moving the calendar when the dialog shows selects the date currently in the form,
        // converted by appToWithTime.
        myDialog.setOnShowListener(dialog -> {
            if (date == 0) {
                monthCalendar.setDate(YqDateUtil.appToWithTime(tv_start_date.getText().toString()));
            } else {
                monthCalendar.setDate(YqDateUtil.appToWithTime(tv_end_date.getText().toString()));
            }
        });
        myDialog.show();
    }

    /**
     * Expects time as hour and minute separated by a colon, such as "9:30", giving picker values 9
     * and 30; a text without two numeric parts makes parseInt or the array index throw.
     */
    private void showTimeDialog(String time, String date) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.schedule_time_dialog, null, false);
        TextView dialog_cancel = (TextView) inflate.findViewById(R.id.dialog_cancel);
        TextView dialog_complete = (TextView) inflate.findViewById(R.id.dialog_complete);
        TextView tv_date = (TextView) inflate.findViewById(R.id.tv_date);
        NumberPickerView nPv1 = (NumberPickerView) inflate.findViewById(R.id.picker_hour);
        NumberPickerView nPv2 = (NumberPickerView) inflate.findViewById(R.id.picker_minute);
        MyDialog myDialog = new MyDialog(this, R.style.MyDialog, inflate);
        tv_date.setText(date);
        String[] split = time.split(":");
        nPv1.setMaxValue(23);
        nPv1.setMinValue(0);
        nPv2.setMaxValue(59);
        nPv2.setMinValue(0);
        nPv1.setValue(Integer.parseInt(split[0]));
        nPv2.setValue(Integer.parseInt(split[1]));
        dialog_cancel.setOnClickListener(v -> myDialog.dismiss());

        // The picker's display contents are joined with a colon, so the format of tv_time depends
        // on how the pickers render their values.
        dialog_complete.setOnClickListener(v -> {
            String s = nPv1.getContentByCurrValue();
            String s2 = nPv2.getContentByCurrValue();
            tv_time.setText(s + ":" + s2);
            myDialog.dismiss();
        });
        myDialog.show();
    }

    /**
     * 添加日程
     */
    private void addScheule() {
        // Validation happens before any state change: an empty content returns with a toast, and
        // an existing meeting with an id also needs a non-empty update reason.
        String content = conference_content.getText().toString();
        String remark = conference_remark.getText().toString();
        String site = conference_site.getText().toString();
        if (content.equals("")) {
            showToast("会议内容不能为空");
            return;
        }
        // A fresh OaMeet is built only in create mode; an edit without a meeting id skips the
        // update reason.
        if (oaMeet == null) {
            oaMeet = new OaMeet();
        } else {
            if (oaMeet.getMeetID() != null) {
                if (update_et.getText().toString().equals("")) {
                    showToast("请输入修改原因");
                    return;
                }
                oaMeet.setUpdateReason(update_et.getText().toString());
            }
        }
        oaMeet.setContent(content);
        oaMeet.setMeetremark(remark);
        oaMeet.setMeetaddress(site);
        // Date and time texts are concatenated with no separator and converted by
        // appToServiceFormatWithTime, the same conversion showDateDialog uses for its comparison.
        oaMeet.setMeetstarttime(YqDateUtil.appToServiceFormatWithTime(tv_start_date.getText().toString() +
                tv_start_time.getText().toString()));
        oaMeet.setMeetendtime(YqDateUtil.appToServiceFormatWithTime(tv_end_date.getText().toString() +
                tv_end_time.getText().toString()));
        // Repeat rule, meeting type, status and all-day flag are always sent as the fixed values
        // below, whatever the edited meeting had.
        oaMeet.setRemindrules(remind);//提醒规则
        oaMeet.setRepeatrules("0");//重复规则
        oaMeet.setEmpids(shareId);//参会人集合
        oaMeet.setEmpid(empid);
        oaMeet.setMeetType("3");//会议类型
        oaMeet.setMeetStatus("0");//会议状态
        oaMeet.setIsAll("1");//全天标志
        // Joining by leading commas then dropping the first character: ["a","b"] gives ",a,b" and
        // then "a,b"; an empty list gives "".
        images.setLength(0);
        for (int i = 0; i < updatephotos.size(); i++) {
            images.append(",");
            images.append(updatephotos.get(i));
        }
        if (images.length() > 0) {
            images.deleteCharAt(0);
        }
        oaMeet.setImgurl(String.valueOf(images));
        YqApiClient client = new YqApiClient();
        client.addSchedule(oaMeet, new retrofit.Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
                // Status 999 asks the user to log in again; 1999 clears the stored token and
                // installs an empty one before showing the message; 0 is success and anything else
                // shows a warning.
                if (stringReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(AddConferenceActivity.this, stringReturnVo.getMessage());
                } else if (stringReturnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(stringReturnVo.getMessage(), AddConferenceActivity.this);
                } else {
                    if (stringReturnVo.getStatusCode() == 0) {
                        // Only status 0 reports RESULT_OK to the caller and closes the screen.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showWarning(stringReturnVo.getMessage(), 1);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Network failures show a toast with the error and keep the form open for another
                // try.
                Toast.makeText(AddConferenceActivity.this, "提交失败" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends one file as an image/jpeg multipart part named "files" with the current token; the
     * first URL in the returned list is kept.
     */
    private void doUpload(final String temp) {
        final File file = new File(temp);
        TypedFile typedFile = new TypedFile("image/jpeg", file);
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
        multipartTypedOutput.addPart("files", typedFile);
        YqApiFileClient.getAPIService().uploadImage(YqApplication.getToken().getToken(), multipartTypedOutput,
                new retrofit.Callback<ReturnVo<List<String>>>() {
                    @Override
                    public void success(ReturnVo<List<String>> stringReturnVo, Response response) {
                        if (stringReturnVo.getStatusCode() == 0) {
                            if (!TextUtils.isEmpty(stringReturnVo.getData().get(0))) {
                                imgurl = stringReturnVo.getData().get(0);
                                // The URL is added before the dialog and grid updates, so a partly
                                // finished batch still keeps the pictures already uploaded.
                                updatephotos.add(imgurl);
                                upLoadPicSize++;
                                // The dialog holds the form until the batch's last upload is in.
                                if (upLoadPicSize == photos.size()) {
                                    loadPicDialog.dismiss();
                                }
                                // Only files in that folder are deleted after upload; pictures
                                // elsewhere on the device are left in place.
                                if(file.getAbsolutePath().contains("sdcard/ralledor/photo/")){
                                    file.delete();
                                }
                                // The grid refreshes after every single upload, so pictures appear
                                // one at a time.
                                updatePhotos(0);
                            } else {
                                // Any error dismisses the loading dialog at once, even while other
                                // uploads of the batch are still running.
                                loadPicDialog.dismiss();
                                getNetError(stringReturnVo.getMessage());
                            }
                        } else {
                            loadPicDialog.dismiss();
                            getNetError(null);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        loadPicDialog.dismiss();
                        getNetError(error.toString());
                    }
                });
    }

    /**
     * Shows or hides the grid and its divider by list size, then builds the adapter once and
     * afterwards only hands it the current list and mode.
     */
    private void updatePhotos(int isDrag) {
        if (updatephotos.size() == 0) {
            gridView.setVisibility(View.GONE);
            findViewById(R.id.input_line).setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.VISIBLE);
            findViewById(R.id.input_line).setVisibility(View.VISIBLE);
        }
        if (pictureAdapter == null) {
            pictureAdapter = new PictureAdapter(updatephotos, this, isDrag);
            gridView.setAdapter(pictureAdapter);
            pictureAdapter.setListener(new PictureAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The big-image screen gets the current URLs under request code 0; its
                    // "imgUrls" result replaces updatephotos in onActivityResult.
                    Intent intent = new Intent(AddConferenceActivity.this, BigImageActivity.class);
                    intent.putExtra("currentPosition", position);
                    intent.putStringArrayListExtra("urls", updatephotos);
                    intent.putExtra("type", isDrag);
                    startActivityForResult(intent, 0);
                }

                @Override
                public void onItemDelete(int position) {
                    // Removing from updatephotos directly means the next save no longer sends that
                    // URL.
                    updatephotos.remove(position);
                    pictureAdapter.notifyDataSetChanged();
                    if (updatephotos.size() == 0) {
                        gridView.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            pictureAdapter.setPictures(updatephotos, isDrag);
        }
    }

    /**
     * Gallery picks start a new batch: photos is cleared and every pick goes through checkPhoto
     * with the total count, so compression starts once all paths are in.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(final int requestCode, final List<PhotoInfo> resultList) {
            if (resultList != null && resultList.size() != 0) {
                gridView.setVisibility(View.VISIBLE);
                if (loadPicDialog == null) {
                    loadPicDialog = new HintDialog(AddConferenceActivity.this);
                }
                loadPicDialog.show();
                photos.clear();
                int photoSize = resultList.size();
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    checkPhoto(photoSize, photoInfo);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            //拍照失败时调用
        }
    };

    /**
     * Camera shots from the current hour, matched by "GalleryFinal/IMG" plus yyyyMMddHH in the
     * path, get a time mark on a background thread first; others are added at once.
     */
    @SuppressLint("StaticFieldLeak")
    private void checkPhoto(final int photoSize, final PhotoInfo photoInfo) {
        String format = DateUtils.format(new Date(), "yyyyMMddHH");
        if (photoInfo.getPhotoPath().contains("GalleryFinal/IMG" + format)) {
            //为图片添加时间戳
            final PictureAddMarkTask createPrintPageTask = new PictureAddMarkTask(AddConferenceActivity.this);
            createPrintPageTask.setOnMarkListener(newPicPath -> {
                // Marking runs in parallel, so the marked path may arrive after unmarked ones;
                // with three picks and one camera shot, compression starts when the marked file
                // comes back.
                photos.add(newPicPath);
                if (photos.size() == photoSize) {
                    compressPic();
                }
            });
            createPrintPageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, photoInfo.getPhotoPath());
        } else {
            photos.add(photoInfo.getPhotoPath());
            if (photos.size() == photoSize) {
                compressPic();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1898 && resultCode == RESULT_OK && data != null) {
            Log.e("TAGxxx", "onActivityResult: 1898");
            // The projection data, address and own name are set on the service before it starts;
            // the callback is set afterwards.
            FloatWindowsService.setResultData(data);
            FloatWindowsService.setAddress(marketAdd);
            FloatWindowsService.setUsername(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
            startService(new Intent(getApplicationContext(), FloatWindowsService.class));
            FloatWindowsService.setCallback(new FloatWindowsService.ICoallBack() {
                @Override
                public void onResut(String fileSkt) {
                    Log.e("TAGxxx", "onResut: OK");
                    // An empty path is ignored; otherwise the preview's result becomes a
                    // one-picture batch.
                    if (!fileSkt.isEmpty()) {
                        showClpWindows(fileSkt, 0, new DhTools.ICallBack() {
                            @Override
                            public void onResult(String text) {
                                Log.e("TAGxxx", "onResult: " + text);
                                photos.clear();
                                photos.add(text);
                                compressPic();
                            }
                        });
                    }
                }
            });
        }
        if (requestCode == 8898 && resultCode == RESULT_OK && data != null) {
            // The "list" extra holds local paths; a non-empty list replaces the batch and goes
            // straight to compression without marking.
            ArrayList<String> arrayList = data.getStringArrayListExtra("list");
            if (arrayList.size() > 0) {
                photos.clear();
                photos.addAll(arrayList);
                compressPic();
            }
        }

        // Matches resultCode 1, which RemindActivity uses instead of RESULT_OK; both the label and
        // the code are replaced.
        if (requestCode == 1 && resultCode == 1) {
            // 回调使用
            if (data != null) {
                Bundle extras = data.getExtras();
                String remindtv = extras.getString("remindtv");
                remind = extras.getString("remind");
                remind_text.setText(remindtv);
            }
        } else if (requestCode == 4 && resultCode == RESULT_OK) {

        } else if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data != null) {
                gridView.setVisibility(View.VISIBLE);
                updatephotos = data.getStringArrayListExtra("imgUrls");
                updatePhotos(0);
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                EmployeeInfo auditor = (EmployeeInfo) data.getSerializableExtra("auditor");
                empid = auditor.getEmployeeid();
                sponsor_name.setText(auditor.getEmployeename());
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            // target, imgpath and sex are comma lists read in parallel, so index i of each
            // describes the same person; only the first three are drawn.
            String targets = data.getStringExtra("target");
            String imgpaths = data.getStringExtra("imgpath");
            String sexes = data.getStringExtra("sex");
            shareId = data.getStringExtra("shareId");
            String[] target = targets.split(",");
            String[] imgPath = imgpaths.split(",");
            String[] sex = sexes.split(",");
            participation_num.setText(target.length + "人");
            if (target.length == 0) {
                participation_re1.setVisibility(View.GONE);
                participation_re2.setVisibility(View.GONE);
                participation_re3.setVisibility(View.GONE);
            } else if (target.length == 1) {
                participation_re1.setVisibility(View.VISIBLE);
                participation_re2.setVisibility(View.GONE);
                participation_re3.setVisibility(View.GONE);

                ImageUtil.setCircleImg(this, target[0], imgPath[0], item_contcats_avator1, sex[0], participation_img1);
            } else if (target.length == 2) {
                participation_re1.setVisibility(View.VISIBLE);
                participation_re2.setVisibility(View.VISIBLE);
                participation_re3.setVisibility(View.GONE);
                ImageUtil.setCircleImg(this, target[0], imgPath[0], item_contcats_avator1, sex[0], participation_img1);
                ImageUtil.setCircleImg(this, target[1], imgPath[1], item_contcats_avator2, sex[1], participation_img2);

            } else if (target.length >=3) {
                participation_re1.setVisibility(View.VISIBLE);
                participation_re2.setVisibility(View.VISIBLE);
                participation_re3.setVisibility(View.VISIBLE);
                ImageUtil.setCircleImg(this, target[0], imgPath[0], item_contcats_avator1, sex[0], participation_img1);
                ImageUtil.setCircleImg(this, target[1], imgPath[1], item_contcats_avator2, sex[1], participation_img2);
                ImageUtil.setCircleImg(this, target[2], imgPath[2], item_contcats_avator3, sex[2], participation_img3);
            }
        }
        else if (resultCode == RESULT_OK && requestCode == 1001) {
            // The camera file is used only if it exists; it becomes a one-picture batch through
            // checkPhoto, which may mark it first.
            if (photoTypeDialog != null && photoTypeDialog.getmTakePhotoUri() != null) {
                String path = photoTypeDialog.getmTakePhotoUri().getPath();
                File fImage = new File(path);
                if (fImage.exists()) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setPhotoId(Utils.getRandom(10000, 99999));
                    photoInfo.setPhotoPath(path);
                    photos.clear();
                    if (loadPicDialog == null) {
                        loadPicDialog = new HintDialog(this);
                    }
                    loadPicDialog.show();
                    checkPhoto(1, photoInfo);
                }
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        switch (view.getId()) {
            case R.id.conference_content:
                if (b) {
                    editFous = true;
                    isEditFous = true;
                }
                break;
            case R.id.conference_remark:
                if (b) {
                    editFous = false;
                    isEditFous = true;
                }
                break;
            case R.id.conference_site:
            case R.id.update_et:
                if (b) {
                    isEditFous = false;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps a remind code to its label; with isall "0", codes "2" to "4" switch to day-based
     * labels. Unknown codes return null, and a null code throws NullPointerException in the String
     * switch.
     */
    public String getRemind(String remind, String isall) {
        String remindString = null;
        switch (remind) {
            case "0":
                remindString = "不提醒";
                break;
            case "1":
                remindString = "日程开始时";
                break;
            case "2":
                remindString = "提前5分钟";
                if (isall.equals("0"))
                    remindString = "1天前 （9:00）";
                break;
            case "3":
                remindString = "提前15分钟";
                if (isall.equals("0"))
                    remindString = "2天前 （9:00）";
                break;
            case "4":
                remindString = "提前30分钟";
                if (isall.equals("0"))
                    remindString = "1周前 （9:00）";
                break;
            case "5":
                remindString = "提前1小时";
                break;
            case "6":
                remindString = "提前1天";
                break;
        }
        return remindString;
    }

    /**
     * The keyboard is closed and parameters are reset before each listening session; the "start
     * speaking" toast appears even when starting failed.
     */
    private void btnVoice() {
        closeKeyboard();
        setParam();
        // 不显示听写对话框
        ret = mIat.startListening(mRecognizerListener);
        if (ret != ErrorCode.SUCCESS) {
            showToast("识别失败,错误码：" + ret);
        }
        Toast.makeText(this, "请开始说话", Toast.LENGTH_SHORT).show();
    }

    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
        }

        @Override
        public void onError(SpeechError error) {
            // Errors and end of speech flatten the wave by setting its factor to 0.
            wave.setFactor(0);
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            wave.setFactor(0);
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Every result piece, partial or last, is inserted right away through printResult.
            printResult(results);

        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            // The wave's amplitude follows the reported input volume.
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
        mIat.setParameter(SpeechConstant.PARAMS, null);

        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");
        // 设置语言
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        // 设置语言区域
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, "5000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, "10000");
    }

    /**
     * Inserts recognized text at the cursor of the field editFous points at: content "abc" with
     * cursor 1 and text "X" becomes "aXbc" with cursor 2; a cursor at or past the end appends
     * instead.
     */
    private void printResult(RecognizerResult results) {
        String text = parseIatResult(results.getResultString());
        if (editFous) {
            int index = conference_content.getSelectionStart();
            StringBuffer result = new StringBuffer(conference_content.getText().toString().trim());
            if (index >= 0 && index < conference_content.length()) {
                result.insert(index, text);
                conference_content.setText(result.toString());
                conference_content.setSelection(index + text.length());
            } else {
                conference_content.append(text);
            }
        } else {
            int index = conference_remark.getSelectionStart();
            StringBuffer result = new StringBuffer(conference_remark.getText().toString().trim());
            if (index >= 0 && index < conference_remark.length()) {
                result.insert(index, text);
                conference_remark.setText(result.toString());
                conference_remark.setSelection(index + text.length());
            } else {
                conference_remark.append(text);
            }
        }
    }

    /**
     * Joins the first candidate "w" of each entry in the "ws" array: words "a" and "b" give "ab".
     * A parse error prints the trace and returns the text gathered so far, possibly "".
     */
    public static String parseIatResult(String json) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONObject items = words.getJSONObject(i);
                JSONArray cwArray = items.getJSONArray("cw");
                JSONObject obj = cwArray.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    /**
     * Scroll offset applied so far to edit_linear, built up across layout passes so later
     * corrections are relative to it.
     */
    private int preScroll = 0;
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    /**
     * Computed once on first use by addKeyBoardListener.
     */
    private int navigationBarHeight = 0;

    /**
     * On each layout pass, heightDiff is the screen height minus the visible bottom minus the
     * navigation bar, taken as keyboard height; over 200 px counts as shown. Only remark, content
     * and update_et are tracked.
     */
    private ViewTreeObserver.OnGlobalLayoutListener addKeyBoardListener(Context context, View rlRootView, View rlParent) {
        if (navigationBarHeight == 0) {
            navigationBarHeight = DisplayUtil.getNavigationBarHeightIfRoom(context);
        }
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = () -> {
            if (rlRootView == null)
                return;
            View focusView = null;
            if (conference_remark.isFocused()) {
                focusView = conference_remark;
            } else if (conference_content.isFocused()) {
                focusView = conference_content;
            } else if (update_et.isFocused()) {
                focusView = update_et;
            }
            if (focusView == null)
                return;
            Rect visibleBounds = new Rect();
            rlRootView.getWindowVisibleDisplayFrame(visibleBounds);

            int heightDiff = rlRootView.getRootView().getHeight() - visibleBounds.bottom - navigationBarHeight;

            Rect remarkRect = new Rect();
            Rect rootRect = new Rect();
            focusView.getGlobalVisibleRect(remarkRect);
            rlRootView.getGlobalVisibleRect(rootRect);

            int InnerGap = 0;
            // Space below the focused field within the root smaller than the keyboard means it is
            // covered: with a keyboard of 800 and 300 below the field, the offset grows by 500.
            if ((rootRect.bottom - remarkRect.bottom) < heightDiff) {
                InnerGap = (rootRect.bottom - remarkRect.bottom);
            } else if (heightDiff > 200) {
                // 输入框未被键盘遮挡，只修正已有的滚动距离
                if (preScroll != 0) {
                    // When the field is not covered, the offset is adjusted by the overlap change
                    // and clamped at zero: offset 500, keyboard 800, space 900 gives 400.
                    preScroll = preScroll + (heightDiff - (rootRect.bottom - remarkRect.bottom));
                    if (preScroll < 0) {
                        preScroll = 0;
                    }
                    rlParent.scrollTo(0, preScroll);
                }
                return;
            }
            if (heightDiff > 200) {
                rlParent.scrollTo(0, preScroll = preScroll + (heightDiff - InnerGap));
            } else if (preScroll != 0) {
                rlParent.scrollTo(0, 0);
                preScroll = 0;
            }
        };
        // Registered on rlParent's tree and returned so the same instance can be removed later.
        rlParent.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        return onGlobalLayoutListener;
    }

    @Override
    protected void onDestroy() {
        // The listener is removed from edit_linear, the view it was registered on; the recognizer
        // is cancelled before being destroyed.
        if (edit_linear != null && onGlobalLayoutListener != null) {
            edit_linear.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
        }
        super.onDestroy();
    }
}
