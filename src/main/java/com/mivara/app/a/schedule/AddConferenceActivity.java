/*
 * Lets a user create a meeting, or edit the one passed in the "oameet" intent extra, and submits
 * it to the server through YqApiClient.addSchedule. The form starts from that meeting or from
 * defaults based on the "date" extra and the current employee. Dates and times change through a
 * calendar dialog that can open a nested hour and minute picker. Content and remark can also be
 * filled by speech dictation, and a layout listener that detects the soft keyboard switches a
 * voice/keyboard bar. Sponsor, participants, reminder and photos come back through
 * onActivityResult, and photos are uploaded at once so that submit only sends their collected
 * server paths.
 */
package com.mivara.app.a.schedule;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.mivara.app.a.contacts.view.CustomCircleImageView;
import com.mivara.app.a.schedule.adapter.PictureAdapter;
import com.mivara.app.a.schedule.ncalendar.calendar.MonthCalendar;
import com.mivara.app.a.schedule.ncalendar.listenter.OnMonthCalendarChangedListener;
import com.mivara.app.a.schedule.view.DynamicWave;
import com.mivara.app.a.schedule.vo.OaMeet;
import com.mivara.app.a.schedule.vo.OaMeetingPeople;
import com.mivara.app.a.score.RewardTargetChooseActivity;
import com.mivara.app.a.score.jkapply.ArrangerChooseActivity;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
import com.mivara.app.a.yiqi.entity.ImagePath;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.ImageUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.widgets.MyDialog;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.tangxiaolv.telegramgallery.GalleryActivity;
import com.ralledor.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 新增会议页面
 */
public class AddConferenceActivity extends BaseActivity implements View.OnClickListener,View.OnFocusChangeListener{
    private EditText conference_content;
    private EditText conference_remark;
    private EditText conference_site;
    private EditText update_et;


    private LinearLayout speak_linear;
    private LinearLayout edit_linear;
    private LinearLayout mc_linear;
    private LinearLayout start_date;
    private LinearLayout end_date;
    private LinearLayout img_linear;
    private LinearLayout remind_lin;
    private LinearLayout sponsor_linear;
    private LinearLayout participation_linear;
    private RelativeLayout anim_view;
    private RelativeLayout mc_linear_one;
    private RelativeLayout participation_re1;
    private RelativeLayout participation_re2;
    private RelativeLayout participation_re3;
    private ImageView mc_img;
    private ImageView mc_down;
    private TextView mc_text;
    private TextView item_contcats_avator;
    private TextView item_contcats_avator1;
    private TextView item_contcats_avator2;
    private TextView item_contcats_avator3;
    private EmployeeInfo employeeInfo;
    private LinearLayout update_reson;
    private TextView tv_start_date;
    private TextView tv_start_time;
    private TextView tv_end_date;
    private TextView tv_end_time;
    /**
     * Views of the date dialog that is currently open. They are fields, not locals, so the nested
     * time dialog's complete button can write the chosen time into tv_time.
     */
    private TextView tv_date,tv_time;
    private LinearLayout change_time;
    private TextView remind_text,participation_num,sponsor_name;
    private CustomCircleImageView sponsor_img,participation_img1,participation_img2,participation_img3;

    /**
     * True when the content field last gained focus and false when the remark field did. It
     * chooses which of the two receives dictated text and which gets the keyboard back when
     * leaving voice mode. It starts false, so dictation before either field was focused goes to
     * the remark.
     */
    private boolean editFous;
    /**
     * True while content or remark has focus and false for the site or update-reason field. The
     * keyboard layout listener shows the voice bar only when this is true.
     */
    private boolean isEditFous;
    /**
     * Reminder rule code sent as remindrules. New meetings start with "3". Editing replaces it
     * with the meeting's value, and a RemindActivity result replaces it again.
     */
    private String remind="3";
    /**
     * Day picked in the calendar dialog, as the yyyy-MM-dd text of a LocalDate. Only the
     * calendar's change listener writes it, and only the dialog's complete button reads it.
     */
    private String seleDate;
    private GridView gridView;

    /**
     * Server path from the most recent successful upload, appended to images right after it is
     * set.
     */
    private String imgurl;
    private String imgpath;
    private String sex;
    /**
     * Participant id string. It is passed to the participant picker as "targetId" and sent as
     * empids. New meetings set it to the current employee's id.
     */
    private String  shareId="";
    private String title;
    private String newdate;
    private OaMeet oaMeet;
    /**
     * Sponsor's employee id, sent as empid. It starts as the meeting's or the current employee's
     * id and changes when a sponsor is picked.
     */
    private String empid;
    private String targetName;


    /**
     * Local paths of the last gallery pick. When it is non-empty, the grid's full-screen viewer
     * shows these files instead of the meeting's server images.
     */
    private List<String> photos = new ArrayList<>();

    private DynamicWave wave;
    private TextView wave_com;

    /**
     * Server paths of uploaded photos, each with a leading comma, such as ",p1,p2". Submit strips
     * the first comma.
     */
    StringBuffer images = new StringBuffer();
    /**
     * Uploads sent whose reply has not come back yet. Submit waits until it is 0.
     */
    private int uploading = 0;
    /**
     * Calendar of the date dialog that is currently open. Each showDateDialog call replaces it.
     */
    private MonthCalendar monthCalendar;//日历控件
    private SpeechRecognizer mIat;
    /**
     * Passed as ENGINE_TYPE in setParam before each dictation session.
     */
    private String mEngineType = "cloud";
    /**
     * Return code of the last startListening call, compared with ErrorCode.SUCCESS.
     */
    private int ret = 0;
    /**
     * True while the bar is in keyboard mode and offers a switch to voice, false while dictation
     * is active. The layout listener hides the bar on keyboard close only when this is true, so
     * the wave stays visible during voice input.
     */
    private boolean isShowmc = true;

    /**
     * Created on the main thread in the field initializer. Its only use is to post the delayed
     * display of the wave view.
     */
    Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_conference);
        // The extras are read before configActionBar and init because those calls read title,
        // oaMeet and newdate.
        oaMeet = (OaMeet) getIntent().getSerializableExtra("oameet");
        title = getIntent().getStringExtra("title");
        newdate=getIntent().getStringExtra("date");
        configActionBar();
        init();
        // The recognizer is created once here, before any click can reach btnVoice or the
        // stopListening calls in onClick.
        mIat = SpeechRecognizer.createRecognizer(this, null);

    }

    /***
     * 点击语音的时候
     */
    private void btnVoice(){
        // The keyboard is closed first so that the voice bar and wave take its place, and
        // parameters are reset for each session.
        closeKeyboard();
        setParam();
        ret = mIat.startListening(mRecognizerListener);
        // A failing start shows the error code, but the "please start speaking" toast below is
        // shown whatever ret is.
        if (ret != ErrorCode.SUCCESS) {
            showToast("识别失败,错误码："+ret);
        }
        Toast.makeText(this,"请开始说话",Toast.LENGTH_SHORT).show();
    }
    /**
     * Clears every earlier parameter and then sets the session values. JSON results are requested
     * because parseIatResult reads the result as a JSON object.
     */
    public void setParam(){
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

        // 设置语音前端点:静音超时时间，单位ms
        mIat.setParameter(SpeechConstant.VAD_BOS, "5000");

        // 设置语音后端点:后端点静音检测时间，单位ms
        mIat.setParameter(SpeechConstant.VAD_EOS, "10000");

    }
    /**
     * Volume changes drive the wave's amplitude, and the end of speech or an error resets it to 0.
     * Each result chunk is parsed and appended. The last-result flag is not checked, so every
     * callback adds text.
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
            wave.setFactor(i);
        }

        @Override
        public void onBeginOfSpeech() {


        }

        @Override
        public void onEndOfSpeech() {

            wave.setFactor(0);
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            printResult(recognizerResult);
        }

        @Override
        public void onError(SpeechError speechError) {

            wave.setFactor(0);
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };
    /**
     * Appends rather than replaces, so dictation continues after text already in the field. The
     * target is content when editFous is true and the remark otherwise.
     */
    private void printResult(RecognizerResult results) {
        String text = parseIatResult(results.getResultString());

        if(editFous){
            conference_content.append(text);
        }else {
            conference_remark.append(text);
        }
    }
    /**
     * Reads the "ws" array, takes the first candidate in each entry's "cw" list, and joins the "w"
     * strings. For example, {"ws":[{"cw":[{"w":"开会"}]},{"cw":[{"w":"了"}]}]} gives "开会了". On any
     * parse error the stack trace is printed and the text gathered so far is returned, which may
     * be empty.
     */
    public static String parseIatResult(String json) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener =new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);

            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 转写结果选词，默认使用第一个结果
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
    /**
     * Binds every view before setTextview runs, because setTextview writes to them. It then wires
     * clicks, grid taps and keyboard detection.
     */
    private void  init(){
        wave=(DynamicWave)findViewById(R.id.wave);
        start_date = (LinearLayout) findViewById(R.id.start_date);
        end_date = (LinearLayout) findViewById(R.id.end_date);
        sponsor_linear = (LinearLayout) findViewById(R.id.sponsor_linear);
        participation_linear = (LinearLayout) findViewById(R.id.participation_linear);
        remind_lin = (LinearLayout) findViewById(R.id.remind_lin);
        img_linear = (LinearLayout) findViewById(R.id.img_linear);
        update_reson=(LinearLayout)findViewById(R.id.update_reson);
        mc_linear=(LinearLayout)findViewById(R.id.mc_linear);
        speak_linear=(LinearLayout)findViewById(R.id.speak_linear);
        edit_linear=(LinearLayout)findViewById(R.id.edit_linear);
        anim_view=(RelativeLayout) findViewById(R.id.anim_view);
        mc_linear_one=(RelativeLayout)findViewById(R.id.mc_linear_one);
        participation_re1=(RelativeLayout)findViewById(R.id.participation_re1);
        participation_re2=(RelativeLayout)findViewById(R.id.participation_re2);
        participation_re3=(RelativeLayout)findViewById(R.id.participation_re3);
        tv_start_date = (TextView) findViewById(R.id.tv_start_date);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_end_date = (TextView) findViewById(R.id.tv_end_date);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        remind_text = (TextView) findViewById(R.id.remind_text);
        participation_num=(TextView)findViewById(R.id.participation_num);
        sponsor_name=(TextView)findViewById(R.id.sponsor_name);
        item_contcats_avator=(TextView)findViewById(R.id.item_contcats_avator);
        item_contcats_avator1=(TextView)findViewById(R.id.item_contcats_avator1);
        item_contcats_avator2=(TextView)findViewById(R.id.item_contcats_avator2);
        item_contcats_avator3=(TextView)findViewById(R.id.item_contcats_avator3);


        conference_content=(EditText)findViewById(R.id.conference_content);
        conference_site=(EditText) findViewById(R.id.conference_site);
        conference_remark=(EditText) findViewById(R.id.conference_remark);
        update_et=(EditText)findViewById(R.id.update_et);
        // Each text field gets both listeners. Focus changes update the editFous flags, and clicks
        // force focus, reset voice mode where needed and show the keyboard.
        conference_content.setOnFocusChangeListener(this);
        conference_remark.setOnFocusChangeListener(this);
        conference_site.setOnFocusChangeListener(this);
        update_et.setOnFocusChangeListener(this);
        conference_content.setOnClickListener(this);
        conference_remark.setOnClickListener(this);
        conference_site.setOnClickListener(this);
        update_et.setOnClickListener(this);


        sponsor_img=(CustomCircleImageView)findViewById(R.id.sponsor_img);
        participation_img1=(CustomCircleImageView)findViewById(R.id.participation_img1);
        participation_img2=(CustomCircleImageView)findViewById(R.id.participation_img2);
        participation_img3=(CustomCircleImageView)findViewById(R.id.participation_img3);

        wave_com=(TextView)findViewById(R.id.wave_com);
        mc_text=(TextView)findViewById(R.id.mc_text);
        mc_img = (ImageView) findViewById(R.id.mc_img);
        mc_down = (ImageView) findViewById(R.id.mc_down);


        gridView=(GridView)findViewById(R.id.gridview);

        // Lets long text scroll inside the field and puts the cursor after any existing text.
        conference_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        conference_content.setSelection(conference_content.getText().length(), conference_content.getText().length());

        conference_remark.setMovementMethod(ScrollingMovementMethod.getInstance());
        conference_remark.setSelection(conference_remark.getText().length(),conference_remark.getText().length());
        setTextview();



        start_date.setOnClickListener(this);
        end_date.setOnClickListener(this);
        sponsor_linear.setOnClickListener(this);
        participation_linear.setOnClickListener(this);
        remind_lin.setOnClickListener(this);
        img_linear.setOnClickListener(this);
        speak_linear.setOnClickListener(this);
        wave_com.setOnClickListener(this);
        mc_down.setOnClickListener(this);
        mc_linear.setOnClickListener(this);

        // Opens BigImageActivity at the tapped index. It uses the local picked paths with type 0
        // when a pick exists, and otherwise the meeting's server list with type 1.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(AddConferenceActivity.this,BigImageActivity.class);
                intent.putExtra("currentPosition",i);
                if (photos.size()>0){
                    intent.putStringArrayListExtra("urls", (ArrayList<String>) photos);
                    intent.putExtra("type",0);
                }else{
                    intent.putStringArrayListExtra("urls", (ArrayList<String>) oaMeet.getImgurllist());
                    intent.putExtra("type",1);
                }

                startActivity(intent);

            }
        });



        // Keyboard detection runs on every layout pass. The keyboard counts as open when the root
        // view height minus the visible frame bottom exceeds 200 px. For example, a root of 1920
        // with a bottom of 1100 gives 820, so it is open. When open and content or remark is
        // focused, the voice bar shows and the wave hides. When closed in keyboard mode, both
        // hide.
        edit_linear.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                //获取Activity的可视区域
                Rect r = new Rect();
                edit_linear.getWindowVisibleDisplayFrame(r);
                //获取整个屏幕区域
                final int screenHeight = edit_linear.getRootView().getHeight();
                //获取键盘高度
                int keypadHeight = screenHeight - r.bottom;
                if (keypadHeight > 200) {

                    if(isEditFous) {
                        mc_linear_one.setVisibility(View.VISIBLE);
                        anim_view.setVisibility(View.GONE);
                    }
                } else {
                    if(isShowmc) {
                        mc_linear_one.setVisibility(View.GONE);
                        anim_view.setVisibility(View.GONE);
                    }
                }
            }
        });

    }
    /**
     * Fills the form from oaMeet when editing. Otherwise it uses defaults from the "date" extra,
     * the clock and the logged-in employee.
     */
    private void setTextview(){
        if(oaMeet!=null){
            // The update-reason row is shown only in edit mode, where addScheule requires it.
            update_reson.setVisibility(View.VISIBLE);
            // Times and dates are split out of the meeting's start and end strings by YqDateUtil.
            tv_start_time.setText(YqDateUtil.currentTime(oaMeet.getMeetstarttime()));
            tv_end_time.setText(YqDateUtil.currentTime(oaMeet.getMeetendtime()));
            tv_start_date.setText(YqDateUtil.changeDateFormat(oaMeet.getMeetstarttime()));
            tv_end_date.setText(YqDateUtil.changeDateFormat(oaMeet.getMeetendtime()));
            conference_content.setText(oaMeet.getContent());
            if(oaMeet.getMeetremark()!=null){
                conference_remark.setText(oaMeet.getMeetremark());
            }
            if(oaMeet.getMeetaddress()!=null){
                conference_site.setText(oaMeet.getMeetaddress());
            }
            if(oaMeet.getImgurllist()!=null){
                if(oaMeet.getImgurllist().size()>0){
                    gridView.setVisibility(View.VISIBLE);
                    PictureAdapter pictureAdapter=new PictureAdapter(oaMeet.getImgurllist(),AddConferenceActivity.this,1);
                    gridView.setAdapter(pictureAdapter);
                }

                Log.i("imgurl", oaMeet.getImgurllist().toString());
            }
            // The meeting's reminder, sponsor id and participant ids are kept so an unchanged edit
            // resubmits them.
            remind=oaMeet.getRemindrules();
            empid=oaMeet.getEmpid();
            shareId=oaMeet.getEmpids();
            sponsor_name.setText(oaMeet.getEmployeeName());
            // The sponsor avatar and the first participant slot both begin with the meeting's
            // creator. A non-empty people list overwrites that slot below.
            ImageUtil.setCircleImg(this,oaMeet.getEmployeeName(), oaMeet.getImgpath(),item_contcats_avator,oaMeet.getSexfa(),sponsor_img);
            ImageUtil.setCircleImg(this,oaMeet.getEmployeeName(), oaMeet.getImgpath(),item_contcats_avator1,oaMeet.getSexfa(),participation_img1);
            // Shows the count as "N人", or "无" for an empty list, and fills at most three avatar
            // slots, hiding unused ones. A list of 5 shows "5人" and the first three people. An
            // empty list leaves the slots' visibility unchanged.
            if(oaMeet.getPeopleList()!=null) {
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
                    ImageUtil.setCircleImg(this, oaMeetingPeople.getEmpname(), oaMeetingPeople.getImgurl(), item_contcats_avator1, oaMeetingPeople.getSex(), participation_img1);
                } else if (oaMeet.getPeopleList().size() == 2) {
                    participation_re1.setVisibility(View.VISIBLE);
                    participation_re2.setVisibility(View.VISIBLE);
                    participation_re3.setVisibility(View.GONE);
                    OaMeetingPeople oaMeetingPeople = oaMeet.getPeopleList().get(0);
                    ImageUtil.setCircleImg(this, oaMeetingPeople.getEmpname(), oaMeetingPeople.getImgurl(), item_contcats_avator1, oaMeetingPeople.getSex(), participation_img1);
                    OaMeetingPeople oaMeetingPeople1 = oaMeet.getPeopleList().get(1);
                    ImageUtil.setCircleImg(this, oaMeetingPeople1.getEmpname(), oaMeetingPeople1.getImgurl(), item_contcats_avator2, oaMeetingPeople1.getSex(), participation_img2);
                } else if (oaMeet.getPeopleList().size() >= 3) {
                    participation_re1.setVisibility(View.VISIBLE);
                    participation_re2.setVisibility(View.VISIBLE);
                    participation_re3.setVisibility(View.VISIBLE);
                    OaMeetingPeople oaMeetingPeople = oaMeet.getPeopleList().get(0);
                    ImageUtil.setCircleImg(this, oaMeetingPeople.getEmpname(), oaMeetingPeople.getImgurl(), item_contcats_avator1, oaMeetingPeople.getSex(), participation_img1);
                    OaMeetingPeople oaMeetingPeople1 = oaMeet.getPeopleList().get(1);
                    ImageUtil.setCircleImg(this, oaMeetingPeople1.getEmpname(), oaMeetingPeople1.getImgurl(), item_contcats_avator2, oaMeetingPeople1.getSex(), participation_img2);
                    OaMeetingPeople oaMeetingPeople2 = oaMeet.getPeopleList().get(2);
                    ImageUtil.setCircleImg(this, oaMeetingPeople2.getEmpname(), oaMeetingPeople2.getImgurl(), item_contcats_avator3, oaMeetingPeople2.getSex(), participation_img3);
                }
            }
        }else{
            // Without a meeting, the "date" extra must be present, since both date fields use it
            // and equals is called on it.
            tv_start_date.setText(newdate);
            tv_end_date.setText(newdate);

            // A day other than today gets a fixed 09:00–11:00 default.
            if(!newdate.equals(YqDateUtil.currentDate())){
                //实时获取当前日期与传过来的日期比较,如果时间不为当前天的话,则默认从9点开始
                tv_start_time.setText("09:00");
                tv_end_time.setText("11:00");
            }else {
                // For today the default start is the next whole hour and the end is three hours
                // on. At 14:xx this gives "15:00"–"17:00". At 22:xx it gives "23:00"–"00:00" on
                // the next date. The hour is not zero-padded, so 08:xx gives a start of "9:00".
                if(YqDateUtil.currentWithHour() + 1>=24){
                    tv_start_time.setText("00:00");
                }else {
                    tv_start_time.setText(YqDateUtil.currentWithHour() + 1 + ":00");
                }
                if(YqDateUtil.currentWithHour() + 3 >=24 ){
                    tv_end_time.setText("00:00");
                    // The end date moves to the next day only while the start is still today. At
                    // 21:xx this gives 22:00 today to 00:00 tomorrow. At 23:xx both start and end
                    // become "00:00", and both dates stay on newdate.
                    if(YqDateUtil.currentWithHour() + 1 < 24){
                        tv_end_date.setText(YqDateUtil.changeDateFormat(new DateTime(YqDateUtil.appToWithTime(newdate)).plusDays(1).toLocalDate().toString()));
                    }
                }else {
                    tv_end_time.setText(YqDateUtil.currentWithHour() + 3 + ":00");
                }

            }
            // The logged-in employee from the local database becomes the default sponsor and the
            // only participant, with shareId set to their own id.
            employeeInfo= DbManager.getInstance().getEmployeeInfo(true);
            empid=employeeInfo.getEmployeeid();
            shareId=employeeInfo.getEmployeeid();
            sponsor_name.setText(employeeInfo.getEmployeename());
            ImageUtil.setCircleImg(this,employeeInfo.getEmployeename(), employeeInfo.getImagepath(),item_contcats_avator,employeeInfo.getSex(),sponsor_img);
            ImageUtil.setCircleImg(this,employeeInfo.getEmployeename(), employeeInfo.getImagepath(),item_contcats_avator1,employeeInfo.getSex(),participation_img1);
        }


    }
    /**
     * Replaces the action bar with a custom layout showing the intent title. Its back and confirm
     * buttons go to onClick, where confirm submits the form.
     */
    private void configActionBar(){
        ActionBar actionbar=getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView labTitle=(TextView)actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        labTitle.setText(title);
        (actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm)).setVisibility(View.VISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setOnClickListener(this);

    }

    /**
     * Routes clicks by view id. Pickers return through onActivityResult with request code 1 for
     * the reminder, 2 for the sponsor and 3 for participants, and picked photos are read under
     * code 4.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarconfirm:
                addScheule();
                break;
            // Tapping content stops any dictation and returns the bar to keyboard mode before
            // showing the keyboard, so speech is not appended while the user types.
            case R.id.conference_content:
                isEditFous=true;
                conference_content.setFocusable(true);
                conference_content.setFocusableInTouchMode(true);
                conference_content.requestFocus();
                conference_content.requestFocusFromTouch();

                mIat.stopListening();

                isShowmc=true;
                mc_text.setText("切换语音输入");
                mc_img.setBackgroundResource(R.drawable.mc);
                showKeyboard(conference_content);
                break;
            case R.id.start_date:
                // The dialog receives the current start or end time text so its time row begins
                // with that value.
                showDateDialog(0, tv_start_time.getText().toString());
                break;
            case R.id.end_date:
                showDateDialog(1, tv_end_time.getText().toString());
                break;
            case R.id.conference_site:
                isEditFous=false;
                conference_site.setFocusable(true);
                conference_site.setFocusableInTouchMode(true);
                conference_site.requestFocus();
                conference_site.requestFocusFromTouch();
                showKeyboard(conference_site);
                break;
            case  R.id.sponsor_linear:
                // The sponsor picker is started for result under request code 2.
                Intent intent1=new Intent(this, ArrangerChooseActivity.class);
                intent1.putExtra("title", "会议发起人");
                intent1.putExtra("type",2);
                intent1.putExtra("only", 2);
                startActivityForResult(intent1, 2);
                break;
            case R.id.participation_linear:
                Intent intent2=new Intent(this, RewardTargetChooseActivity.class);
                intent2.putExtra("title", "参会人员");
                intent2.putExtra("model", 2);
                // The current shareId is passed as targetId, and the result comes back under
                // request code 3.
                intent2.putExtra("targetId",shareId);
                intent2.putExtra("conference",1);
                intent2.putExtra("isall",1);

                startActivityForResult(intent2, 3);
                break;
            case R.id.remind_lin:
                // Passes the current reminder code as "change". onActivityResult accepts the reply
                // only when resultCode is 1.
                Intent intent3 = new Intent(this, RemindActivity.class);
                intent3.putExtra("change", remind);
                startActivityForResult(intent3, 1);
                break;
            case R.id.img_linear:
                GalleryActivity.openActivity(this,new String[]{"image/gif"}, false, 5,4);
                break;
            case R.id.conference_remark:
                isEditFous=true;
                conference_remark.setFocusable(true);
                conference_remark.setFocusableInTouchMode(true);
                conference_remark.requestFocus();
                conference_remark.requestFocusFromTouch();

                mIat.stopListening();
                isShowmc=true;
                mc_text.setText("切换语音输入");
                mc_img.setBackgroundResource(R.drawable.mc);

                showKeyboard(conference_remark);
                break;
            // The update-reason field gets the keyboard but leaves isEditFous false, so the voice
            // bar is not shown for it.
            case R.id.update_et:
                isEditFous=false;
                update_et.setFocusable(true);
                update_et.setFocusableInTouchMode(true);
                update_et.requestFocus();
                update_et.requestFocusFromTouch();
                showKeyboard(update_et);
                break;
            // Toggles between voice and keyboard input. Going to voice starts dictation, sets
            // isShowmc to false and shows the wave after 100 ms. By that time the layout
            // listener's keyboard-closed branch no longer hides the wave, because isShowmc is
            // already false.
            case R.id.mc_linear:
                if(isShowmc) {
                    btnVoice();
                    isShowmc = false;
                    mc_text.setText("切换键盘输入");
                    mc_img.setBackgroundResource(R.drawable.mc_boad);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            anim_view.setVisibility(View.VISIBLE);
                        }
                    },100);
                }else {
                    mIat.stopListening();
                    isShowmc=true;
                    mc_text.setText("切换语音输入");
                    mc_img.setBackgroundResource(R.drawable.mc);
                    if(editFous){
                        showKeyboard(conference_content);
                    }else{
                        showKeyboard(conference_remark);
                    }

                }
                break;
            // Collapses everything. The bar and wave hide, the keyboard closes, dictation stops
            // and the bar returns to keyboard mode.
            case R.id.mc_down:
                mc_linear_one.setVisibility(View.GONE);
                anim_view.setVisibility(View.GONE);

                closeKeyboard();
                mIat.stopListening();
                isShowmc=true;
                mc_text.setText("切换语音输入");
                mc_img.setBackgroundResource(R.drawable.mc);

                break;
            // Ends dictation and hides the bar and wave without touching the keyboard, and returns
            // the bar to keyboard mode.
            case R.id.wave_com:
                mIat.stopListening();
                mc_linear_one.setVisibility(View.GONE);
                anim_view.setVisibility(View.GONE);
                mIat.stopListening();
                isShowmc=true;
                mc_text.setText("切换语音输入");
                mc_img.setBackgroundResource(R.drawable.mc);

                break;

        }
    }

    /*** 显示日期Dialog
     * @param date 0为开始日期，1为结束日期
     */
    private void showDateDialog(final int date,String time){
        View view= LayoutInflater.from(this).inflate(R.layout.schedule_date_dialog,null);
        monthCalendar=(MonthCalendar)view.findViewById(R.id.monthcalendar);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        change_time = (LinearLayout) view.findViewById(R.id.change_time);
        TextView dialog_cancel=(TextView)view.findViewById(R.id.dialog_cancel);
        TextView dialog_complete=(TextView)view.findViewById(R.id.dialog_complete);

        final MyDialog dialog=new MyDialog(this,R.style.MyDialog,view);
        tv_time.setText(time);
        // Each day change in the calendar updates the dialog's label and seleDate, which the
        // complete button reads.
        monthCalendar.setOnMonthCalendarChangedListener(new OnMonthCalendarChangedListener() {
            @Override
            public void onMonthCalendarChanged(DateTime dateTime) {
                tv_date.setText(dateTime.toLocalDate().toString("yyyy-MM-dd EEEE"));
                seleDate = dateTime.toLocalDate().toString();
            }
        });

        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking a start replaces the start date and time and moves the end time two
                // hours later.
                if (date == 0) {
                    tv_start_date.setText(YqDateUtil.changeDateFormat(seleDate));
                    tv_start_time.setText(tv_time.getText().toString());
                    // The end time is set to the start time plus two hours, keeping the minutes.
                    // For example, 08:05 gives "10:05" and 14:30 gives "16:30". Any start at 22:00
                    // or later gives "00:00" of the next day (an end date already later is kept), and
                    // the minutes are dropped in that case.
                    if(YqDateUtil.timeWithHour(tv_time.getText().toString()) + 2 >=24){
                        tv_end_time.setText("00:00");
                        if(!YqDateUtil.isDateOneBigger(YqDateUtil.appToWithTime(tv_end_date.getText().toString()),seleDate)){
                            tv_end_date.setText(YqDateUtil.changeDateFormat(new DateTime(seleDate).plusDays(1).toLocalDate().toString()));
                        }
                    }else if (YqDateUtil.timeWithMin(tv_time.getText().toString()) < 10){
                        tv_end_time.setText(YqDateUtil.timeWithHour(tv_time.getText().toString()) + 2 + ":0" + YqDateUtil.timeWithMin(tv_time.getText().toString()));
                    } else {
                        tv_end_time.setText(YqDateUtil.timeWithHour(tv_time.getText().toString()) + 2 + ":" + YqDateUtil.timeWithMin(tv_time.getText().toString()));
                    }
                    //如果开始日期比结束日期大,结束日期改为所选日期
                    if(YqDateUtil.isDateOneBigger(YqDateUtil.appToWithTime(tv_start_date.getText().toString()),YqDateUtil.appToWithTime(tv_end_date.getText().toString()))){
                        tv_end_date.setText(YqDateUtil.changeDateFormat(seleDate));
                    }

                }else {
                    if (YqDateUtil.isTimeOneBigger(YqDateUtil.appToServiceFormatWithTime(tv_start_date.getText().toString()+tv_start_time.getText().toString()),seleDate+" "+tv_time.getText().toString())) {
                        showToast("开始时间不能晚于结束时间");
                    } else {
                        tv_end_date.setText(YqDateUtil.changeDateFormat(seleDate));
                        tv_end_time.setText(tv_time.getText().toString());
                    }
                }
                dialog.dismiss();
            }
        });

        // Opens the hour and minute picker, seeded with the dialog's current time and date label.
        change_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeDialog(tv_time.getText().toString(), tv_date.getText().toString());
            }
        });

        // On show, the calendar jumps to the date currently in the start or end field, depending
        // on which field opened the dialog.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if(date==0){
                    monthCalendar.setDate(YqDateUtil.appToWithTime(tv_start_date.getText().toString()));
                }else {
                    monthCalendar.setDate(YqDateUtil.appToWithTime(tv_end_date.getText().toString()));
                }
            }
        });

        dialog.show();

    }
    /*** 显示时间Dialog*/
    private void showTimeDialog(String time,String date) {
        View view = LayoutInflater.from(this).inflate(R.layout.schedule_time_dialog, null);
        TextView dialog_cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView dialog_complete = (TextView) view.findViewById(R.id.dialog_complete);
        TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
        final NumberPickerView mPickerViewH= (NumberPickerView)view.findViewById(R.id.picker_hour);
        final NumberPickerView mPickerViewM= (NumberPickerView)view.findViewById(R.id.picker_minute);

        final MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);

        tv_date.setText(date);

        String[] times = time.split(":");
        mPickerViewH.setMaxValue(23);
        mPickerViewH.setMinValue(0);
        mPickerViewM.setMaxValue(59);
        mPickerViewM.setMinValue(0);

        mPickerViewH.setValue(Integer.parseInt(times[0]));
        mPickerViewM.setValue(Integer.parseInt(times[1]));

        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Writes only into the open date dialog's time row. The form changes later, when the date
        // dialog's complete button is pressed.
        dialog_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String hours= mPickerViewH.getContentByCurrValue();//获取小时
                String min = mPickerViewM.getContentByCurrValue();//获取分钟

                tv_time.setText(hours+":"+min);
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /***
     * 提交录程日程
     */
    private void addScheule(){

        // Content, remark and site are read as text. Only content must be non-empty, and the other
        // two may be sent empty.
        String conent=conference_content.getText().toString();

        String remark=conference_remark.getText().toString();
        String site=conference_site.getText().toString();
        // Content is always required, and no photo upload may still be on its way. When editing,
        // an update reason is also required. A new OaMeet is created only when adding.
        if(conent.equals("")){
            showToast("会议内容不能为空");
        }else if(uploading>0){
            showToast("图片上传中...");
        }else {
            if(oaMeet==null){
                oaMeet=new OaMeet();
            }else {
                if(update_et.getText().toString().equals("")){
                    showToast("请输入修改原因");
                    return;
                }
                oaMeet.setUpdateReason(update_et.getText().toString());
            }
            oaMeet.setContent(conent);
            oaMeet.setMeetremark(remark);
            oaMeet.setMeetaddress(site);
            // Date text and time text are joined with no separator and converted to the server
            // format by YqDateUtil.
            oaMeet.setMeetstarttime(YqDateUtil.appToServiceFormatWithTime(tv_start_date.getText().toString() + tv_start_time.getText().toString()));
            oaMeet.setMeetendtime(YqDateUtil.appToServiceFormatWithTime(tv_end_date.getText().toString() + tv_end_time.getText().toString()));
            oaMeet.setRemindrules(remind);
            // Repeat, type, status and "all" flags are sent as fixed codes on every submit.
            oaMeet.setRepeatrules("0");
            oaMeet.setEmpids(shareId);
            oaMeet.setEmpid(empid);
            oaMeet.setMeetType("3");
            oaMeet.setMeetStatus("0");
            oaMeet.setIsAll("1");
            // 去掉开头的逗号,不改动已收集的图片地址
            if (images.length() > 0) {
                // For example, ",a.jpg,b.jpg" becomes "a.jpg,b.jpg".
                oaMeet.setImgurl(images.substring(1));
            } else {
                oaMeet.setImgurl(String.valueOf(images));
            }

            YqApiClient apiClient = new YqApiClient();
            // Status 999 asks the user to log in again. Status 1999 clears the stored token and
            // replaces it with an empty SysToken before showing the message. Status 0 returns
            // RESULT_OK and closes the page. Any other status shows the server message, and a
            // transport failure shows its error text.
            apiClient.addSchedule(oaMeet, new Callback<ReturnVo<String>>() {
                @Override
                public void success(ReturnVo<String> returnVo, Response response) {
                    if (returnVo.getStatusCode() == 999) {
                        YqBizHelper.loginAgainDialog(AddConferenceActivity.this, returnVo.getMessage());
                    } else if (returnVo.getStatusCode() == 1999) {
                        clearTokenDb();
                        YqApplication.setToken(new SysToken());
                        setNotWork(returnVo.getMessage(), AddConferenceActivity.this);
                    } else if (returnVo != null && returnVo.getStatusCode() == 0) {
                        AddConferenceActivity.this.setResult(RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(AddConferenceActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    Toast.makeText(AddConferenceActivity.this, "提交失败" + retrofitError.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        }


    }
    private void  doUpload(String imagePath) {
        YqApiClient apiClient=new YqApiClient();
        File file=new File(imagePath);
        String uploadPath=imagePath;
        // The image is compressed into a copy in the cache directory, so the picked file is left
        // as it is. If compression throws, the original file is uploaded unchanged.
        if(file.exists()) {

            try {
                // The copy takes the original file's name inside the cache directory, so a later
                // photo with the same name overwrites it.
                String copyPath=new File(getCacheDir(), file.getName()).getPath();
                ImageUtil.saveBitmap(ImageUtil.imageZoom(imagePath), copyPath, 100);
                uploadPath=copyPath;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The counter rises before the request and falls in both callbacks, so addScheule stays
        // blocked until every reply or failure has arrived.
        uploading++;
        apiClient.uploadAwardImage(new File(uploadPath),"oameet",new Callback<ReturnVo<ImagePath>>() {
            @Override
            public void success(ReturnVo<ImagePath> returnVo, Response response) {
                uploading--;

                // A path is appended only for status 0 with a non-null path. Paths are added in
                // the order replies arrive, which need not match the pick order.
                if (returnVo != null && returnVo.getStatusCode() == 0&&returnVo.getData().getPath()!=null) {
                    imgurl=returnVo.getData().getPath();
                    images.append(",");
                    images.append(imgurl);
                }

            }

            @Override
            public void failure(RetrofitError retrofitError) {
                uploading--;
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reminder results use resultCode 1 rather than RESULT_OK. "remindtv" is the label shown
        // and "remind" is the code kept for submit.
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                String remindtv = data.getExtras().getString("remindtv");
                remind = data.getExtras().getString("remind");
                remind_text.setText(remindtv);
            }

        }else if(requestCode ==4 && resultCode ==RESULT_OK ){
            if(data !=null){
                gridView.setVisibility(View.VISIBLE);
                // This replaces the local photo list, and the images buffer is cleared with it, so
                // only this pick's uploads are submitted.
                photos = (List<String>) data.getSerializableExtra("PHOTOS");
                images.setLength(0);
                PictureAdapter pictureAdapter=new PictureAdapter(photos,this,0);
                gridView.setAdapter(pictureAdapter);

                // Every picked photo starts its upload immediately, and each upload adds to the
                // uploading count.
                for (int i=0;i<photos.size();i++){
                    doUpload(photos.get(i));
                }

                Log.d("Matisse", images.toString());
            }
        }else if (requestCode == 2 && resultCode == RESULT_OK) {
            // The picked sponsor's id is kept for submit, and the name and avatar shown here are updated.
            if (data != null) {
                EmployeeInfo cousultant = (EmployeeInfo) data.getSerializableExtra("auditor");
                empid=cousultant.getEmployeeid();
                sponsor_name.setText(cousultant.getEmployeename());
                ImageUtil.setCircleImg(AddConferenceActivity.this,cousultant.getEmployeename(), cousultant.getImagepath(),item_contcats_avator,cousultant.getSex(),sponsor_img);
            }
        }else if(requestCode==3&&resultCode==RESULT_OK){//参会人员

             targetName=data.getStringExtra("target");
             imgpath=data.getStringExtra("imgpath");
             sex=data.getStringExtra("sex");
             shareId=data.getStringExtra("shareId");
             String[] num = targetName.split(",");
             String[] imgs = imgpath.split(",");
             String[] sexs = sex.split(",");
             participation_num.setText(num.length+"人");
             if(num.length==0){
                 participation_re1.setVisibility(View.GONE);
                 participation_re2.setVisibility(View.GONE);
                 participation_re3.setVisibility(View.GONE);
             }else if(num.length==1){
                 participation_re1.setVisibility(View.VISIBLE);
                 participation_re2.setVisibility(View.GONE);
                 participation_re3.setVisibility(View.GONE);
                 ImageUtil.setCircleImg(this,num[0], imgs[0],item_contcats_avator1,sexs[0],participation_img1);
             }else if(num.length==2){
                 participation_re1.setVisibility(View.VISIBLE);
                 participation_re2.setVisibility(View.VISIBLE);
                 participation_re3.setVisibility(View.GONE);
                 ImageUtil.setCircleImg(this,num[0], imgs[0],item_contcats_avator1,sexs[0],participation_img1);
                 ImageUtil.setCircleImg(this,num[1], imgs[1],item_contcats_avator2,sexs[1],participation_img2);
             }else if(num.length>=3){
                 participation_re1.setVisibility(View.VISIBLE);
                 participation_re2.setVisibility(View.VISIBLE);
                 participation_re3.setVisibility(View.VISIBLE);
                 ImageUtil.setCircleImg(this,num[0], imgs[0],item_contcats_avator1,sexs[0],participation_img1);
                 ImageUtil.setCircleImg(this,num[1], imgs[1],item_contcats_avator2,sexs[1],participation_img2);
                 ImageUtil.setCircleImg(this,num[2], imgs[2],item_contcats_avator3,sexs[2],participation_img3);
             }
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {

        switch (view.getId()){

            case R.id.conference_content:
                if(b){
                    editFous=true;
                    isEditFous=true;
                }
                break;
            case R.id.conference_site:
                if(b){
                    isEditFous=false;
                }
                break;
            case R.id.conference_remark:
                if(b){
                    editFous=false;
                    isEditFous=true;
                }
                break;
            case R.id.update_et:
                if(b){
                    isEditFous=false;
                }
                break;

        }

    }
}
