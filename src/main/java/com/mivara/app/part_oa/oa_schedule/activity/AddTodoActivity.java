/*
 * Lets the user create or edit a to-do entry and posts it to the server. The screen starts from an
 * OaMeet passed in the intent, or from a bare date when there is none. Click handlers, dialogs and
 * activity results each update fields such as isopen, isall, remind, ispostpone, shareId and
 * photos, and addScheule reads all of them to fill the OaMeet it sends. onCreate reads the intent
 * extras before configActionBar and init run, because setTextview reads oaMeet and newdate. The
 * recognizer is created last, so the voice handlers can use it only after onCreate returns. Picked
 * photos flow through doUpload, and each path that uploads successfully is added to photos, which
 * the save joins into one string.
 */
package com.mivara.app.part_oa.oa_schedule.activity;

import android.content.DialogInterface;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.text.TextUtils;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.home.dialog.VoiceInputPopup;
import com.mivara.app.yiqi.view.NumberPickerView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_schedule.adapter.PictureAdapter;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.MonthCalendar;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.listenter.OnMonthCalendarChangedListener;
import com.mivara.app.part_oa.oa_schedule.view.DynamicWave;
import com.mivara.app.part_oa.oa_schedule.view.SwitchView;
import com.mivara.app.part_oa.oa_schedule.entity.OaMeet;
import com.mivara.app.part_oa.oa_schedule.entity.OaMeetingPeople;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.entity.ImagePath;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.MyDialog;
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
 * One onClick and one onFocusChange serve every view registered with this, dispatching on the view
 * id.
 */
public class AddTodoActivity extends BaseActivity implements View.OnClickListener,View.OnFocusChangeListener{
	private LinearLayout start_date,end_date;
	private LinearLayout remind_linear,img_linear;
	private LinearLayout speak_linear;
	private LinearLayout share_linear;
	private LinearLayout mc_linear;
	private TextView tv_start_date,tv_end_date;
	private TextView tv_start_time,tv_end_time;
	private TextView remind_text;
	private TextView wave_com;
	private TextView mc_text;
	private RelativeLayout mc_linear_one;
	private RelativeLayout share_re1,share_re2,share_re3;
	private DynamicWave wave;
	private EditText schedule_content,schedule_remark;
	private SwitchView switch_button,postpone_button;
	/**
	 * True while the all-day switch is on. The date dialog and addScheule use it to choose
	 * date-only values over date-plus-time values.
	 */
	private Boolean isopen=false;
	private Boolean ispostpone=false;
	/**
	 * The reminder code sent with the entry. It is "3" by default and when the switch is turned
	 * off, "2" when the switch is turned on, and it is otherwise taken from the entry being edited
	 * or from RemindActivity's result.
	 */
	private String remind="3";
	/**
	 * Mirrors the switch as sent to the server: "0" when all-day and "1" otherwise, as setTextview
	 * and the switch handler both treat it.
	 */
	private String isall="1";
	private TextView share_num;
	private String targetName = "";
	/**
	 * Null for a new entry. addScheule then creates one, and for an edit it fills and resends the
	 * same object.
	 */
	private OaMeet oaMeet;
	private String title;
	private String newdate;
	/**
	 * The ids of the people the entry is shared with. It comes from the edited entry or from the
	 * chooser's "shareId" extra and is sent unchanged as empids.
	 */
	private String shareId="";
	private CustomCircleImageView share_img1,share_img2,share_img3;
	private TextView share_avator1,share_avator2,share_avator3;
	private String imgpath;
	
	//日期选择
	MonthCalendar monthCalendar;
	/**
	 * Views of the date dialog, rebound each time showDateDialog inflates a new one.
	 * showTimeDialog writes its result into tv_time of whichever dialog is open.
	 */
	TextView tv_date,tv_time,tv_time2;
	LinearLayout change_time;
	/**
	 * The date last reported by the calendar listener, in the form of LocalDate.toString(). The
	 * dialog's complete button reads it.
	 */
	private String seleDate;
	
	// The uploaded paths: the grid shows them and the save sends them.
	private ArrayList<String> photos=new ArrayList<String>();
	private GridView gridview;
	private PictureAdapter pictureAdapter;
	
	private String imgurl;
	
	//语音输入
	private ImageView mc_img;
	private RelativeLayout anim_view;
	private ImageView mc_down;
	// 引擎类型		
	private String mEngineType = "cloud";	
	/**
	 * Created in onCreate and cancelled and destroyed in onDestroy. Every voice handler in onClick
	 * calls it directly.
	 */
	private SpeechRecognizer mIat;
	private int ret = 0; // 函数调用返回值
	/**
	 * True in keyboard mode and false while voice listening is on. onGlobalLayout hides the voice
	 * bar only while it is true.
	 */
	private boolean isShowmc=true;
	private LinearLayout edit_linear;
	
	Handler handler=new Handler();
	private String hours;
	private String min;
	private String sex;
	
	/**
	 * Set true when either text field is clicked. onGlobalLayout shows the voice bar for a visible
	 * keyboard only once it is set.
	 */
	private boolean isEditFous=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_todo);
		ButterKnife.bind(this);
		isFullScreen(findViewById(R.id.rl_title));
		oaMeet=(OaMeet) getIntent().getSerializableExtra("oameet");
		title=getIntent().getStringExtra("title");
		newdate=getIntent().getStringExtra("date");
		configActionBar();
		this.init();
		mIat = SpeechRecognizer.createRecognizer(this, null);		
	}
	
	@Override
	protected void onDestroy() {
		// The recognizer is cancelled before it is destroyed, so a session still running is ended
		// first.
		if(mIat!=null){
			mIat.cancel();
			mIat.destroy();
		}
		super.onDestroy();
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Records which field last gained focus. Losing focus changes nothing, so the value stays
		// until the other field gains focus.
		switch (v.getId()) {
		case R.id.schedule_content:
			if (hasFocus) {
				editFous = true;
			}
			break;
		case R.id.schedule_remark:
			if (hasFocus) {
				editFous = false;
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * True when the content field last had focus and false for the remark field, which is also the
	 * default. printResult and the switch back to the keyboard use it to choose the target field.
	 */
	private boolean editFous;

	/**
	 * Drives the wave from the input volume and appends each recognized result to a field. An
	 * error or the end of speech resets the wave to zero.
	 */
	private RecognizerListener mRecognizerListener=new RecognizerListener() {
		
		@Override
		public void onVolumeChanged(int volume, byte[] data) {
			wave.setFactor(volume);
			
		}
		
		@Override
		public void onResult(RecognizerResult results, boolean isLast) {
			printResult(results);
			
		}
		
		@Override
		public void onError(SpeechError error) {
			wave.setFactor(0);
		}
		
		@Override
		public void onEndOfSpeech() {
			wave.setFactor(0);
		}
		
		@Override
		public void onBeginOfSpeech() {
			
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
			
		}
	};
	/**
	 * The toast asking the user to speak is shown even when startListening returns an error, in
	 * which case it follows the toast with the error code.
	 */
	private void btnVoice(){
		closeKeyboard();
		setParam();
		 ret = mIat.startListening(mRecognizerListener);
		if(ret != ErrorCode.SUCCESS) {
			showToast("识别失败,错误码："+ret);
		}
		Toast.makeText(this, "请开始说话", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 参数设置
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
		
		// 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
		mIat.setParameter(SpeechConstant.VAD_BOS, "5000");
		
		// 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
		mIat.setParameter(SpeechConstant.VAD_EOS, "10000");
	}
	
	/**
	 * The text is appended rather than replacing the field, so successive results build on the
	 * text already there.
	 */
	private void printResult(RecognizerResult results) {
		String text = parseIatResult(results.getResultString());
		
		if (editFous) {
			schedule_content.append(text);
		}else{
			schedule_remark.append(text);
		}
	}
	
	/**
	 * Joins the first candidate word of every "ws" entry. For example,
	 * {"ws":[{"cw":[{"w":"A"}]},{"cw":[{"w":"B"}]}]} gives "AB". On any parse error it returns
	 * whatever was appended before the error, which is an empty string for malformed input.
	 */
	public static String parseIatResult(String json) {
		StringBuffer ret = new StringBuffer(); 
		try {
			JSONTokener tokener = new JSONTokener(json);
			JSONObject joResult = new JSONObject(tokener);
			JSONArray words = joResult.getJSONArray("ws");
			for (int i = 0; i < words.length(); i++) {
				// 转写结果选词，默认选择第一个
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
	 * Binds the views, registers this activity as the listener, fills the fields through
	 * setTextview, and installs the grid click handler and the keyboard watcher.
	 */
	private void init() {
		wave=(DynamicWave) findViewById(R.id.wave);
		this.start_date=(LinearLayout) findViewById(R.id.start_date);
		this.end_date=(LinearLayout) findViewById(R.id.end_date);
		this.remind_linear=(LinearLayout) findViewById(R.id.remind_linear);
		this.img_linear=(LinearLayout) findViewById(R.id.img_linear);
		this.share_linear=(LinearLayout) findViewById(R.id.share_linear);
		this.mc_linear=(LinearLayout) findViewById(R.id.mc_linear);
		this.anim_view=(RelativeLayout) findViewById(R.id.anim_view);
		this.edit_linear=(LinearLayout) findViewById(R.id.edit_linear);
		
		this.gridview=(GridView) findViewById(R.id.gridview);
		this.speak_linear=(LinearLayout) findViewById(R.id.speak_linear);
		this.tv_start_date=(TextView) findViewById(R.id.tv_start_date);
		this.tv_start_time=(TextView) findViewById(R.id.tv_start_time);
		this.tv_end_date=(TextView) findViewById(R.id.tv_end_date);
		this.tv_end_time=(TextView) findViewById(R.id.tv_end_time);
		this.remind_text=(TextView) findViewById(R.id.remind_text);
		this.wave_com=(TextView) findViewById(R.id.wave_com);
		this.mc_text=(TextView) findViewById(R.id.mc_text);
		this.mc_img=(ImageView) findViewById(R.id.mc_img);
		this.mc_down=(ImageView) findViewById(R.id.mc_down);
		this.share_num=(TextView) findViewById(R.id.share_num);
		this.schedule_content=(EditText) findViewById(R.id.schedule_content);
		this.schedule_remark=(EditText) findViewById(R.id.schedule_remark);
		// Both fields report focus, for editFous, and clicks, for the keyboard-mode reset in
		// onClick.
		schedule_content.setOnFocusChangeListener(this);
		schedule_remark.setOnFocusChangeListener(this);
		schedule_content.setOnClickListener(this);
		schedule_remark.setOnClickListener(this);
		this.switch_button=(SwitchView) findViewById(R.id.switch_button);
		this.postpone_button=(SwitchView) findViewById(R.id.postpone_button);
		this.mc_linear_one=(RelativeLayout) findViewById(R.id.mc_linear_one);
		this.share_re1=(RelativeLayout) findViewById(R.id.share_re1);
		this.share_re2=(RelativeLayout) findViewById(R.id.share_re2);
		this.share_re3=(RelativeLayout) findViewById(R.id.share_re3);
		this.share_img1=(CustomCircleImageView) findViewById(R.id.share_img1);
		this.share_img2=(CustomCircleImageView) findViewById(R.id.share_img2);
		this.share_img3=(CustomCircleImageView) findViewById(R.id.share_img3);
		this.share_avator1=(TextView) findViewById(R.id.share_avator1);
		this.share_avator2=(TextView) findViewById(R.id.share_avator2);
		this.share_avator3=(TextView) findViewById(R.id.share_avator3);
		schedule_content.setMovementMethod(ScrollingMovementMethod.getInstance());
		schedule_content.setSelection(schedule_content.getText().length(),schedule_content.getText().length());
		schedule_remark.setMovementMethod(ScrollingMovementMethod.getInstance());
		schedule_remark.setSelection(schedule_remark.getText().length(),schedule_remark.getText().length());
		setTextview();
		switch_button.setOnClickListener(this);
		postpone_button.setOnClickListener(this);
		this.start_date.setOnClickListener(this);
		this.end_date.setOnClickListener(this);
		this.remind_linear.setOnClickListener(this);
		this.img_linear.setOnClickListener(this);
		this.share_linear.setOnClickListener(this);
		this.wave_com.setOnClickListener(this);
		this.mc_down.setOnClickListener(this);
		this.mc_linear.setOnClickListener(this);
		this.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			                        long id) {
				Intent intent=new Intent(AddTodoActivity.this,BigImageActivity.class);
				intent.putExtra("currentPosition", position);
				// The viewer receives the current photos list and, when it returns, its list
				// replaces this one in onActivityResult.
				intent.putStringArrayListExtra("urls", photos);
				intent.putExtra("type", 0);
				// The viewer answers under request code 0 with the list left after its 删除.
				startActivityForResult(intent, 0);
			}
		});
		// Runs on every layout pass. The keyboard counts as open when the root view extends more
		// than 200 pixels below the visible frame. For example, a root height of 1920 with a
		// visible bottom of 1100 leaves 820, so it counts as open.
		edit_linear.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			
			@Override
			public void onGlobalLayout() {
				Rect r = new Rect();
				edit_linear.getWindowVisibleDisplayFrame(r);
				int screenHeight = edit_linear.getRootView().getHeight();
				if (screenHeight - r.bottom > 200) {//说明键盘是弹出状态 
					// With the keyboard open and a field clicked, the voice bar is shown and the
					// wave hidden.
					if(isEditFous){
						mc_linear_one.setVisibility(View.VISIBLE);
						anim_view.setVisibility(View.GONE);
					}
				}else{// 说明键盘是隐藏状态
					// In voice mode the keyboard closing leaves the bar and the wave as they are,
					// so the listening wave stays visible.
					if(isShowmc){
						mc_linear_one.setVisibility(View.GONE);
						anim_view.setVisibility(View.GONE);
					}
				}
			}
		});
		
	}
	
	
	//设置内容
	private void setTextview(){
		// For an edit, the labels, switches, images, remark, sharing and reminder are filled from
		// the entry, and isall, remind and shareId are copied so a save with no changes sends them
		// back.
		if(oaMeet!=null){
			this.tv_start_date.setText(YqDateUtil.changeDateFormat(oaMeet.getMeetstarttime()));
			this.tv_end_date.setText(YqDateUtil.changeDateFormat(oaMeet.getMeetendtime()));
			this.schedule_content.setText(oaMeet.getContent());
			// For an all-day entry the time labels show the current date's weekday and not the
			// entry's times.
			if(oaMeet.getIsAll().equals("0")){
				switch_button.setOpened(true);
				isopen=true;
				tv_start_time.setText(YqDateUtil.currentWithWeekday());
				tv_end_time.setText(YqDateUtil.currentWithWeekday());
				remind_text.setText("1天前 （9:00）");
			}else{
				switch_button.setOpened(false);
				isopen=false;
				tv_start_time.setText(YqDateUtil.currentTime(oaMeet.getMeetstarttime()));
				tv_end_time.setText(YqDateUtil.currentTime(oaMeet.getMeetendtime()));
				remind_text.setText("提前15分钟");
			}
			if(oaMeet.getPutOff().equals("1")){
				ispostpone=true;
				postpone_button.setOpened(true);
			}else{
				ispostpone=false;
				postpone_button.setOpened(false);
			}
			if(oaMeet.getImgurllist()!=null){
				if(oaMeet.getImgurllist().size()>0){
					this.gridview.setVisibility(View.VISIBLE);
					// photos is set to the entry's own list, so later uploads and deletions act on
					// that list.
					photos=oaMeet.getImgurllist();
				    pictureAdapter=new PictureAdapter(oaMeet.getImgurllist(), this, 1);
				    gridview.setAdapter(pictureAdapter);
				}
			    Log.i("imgurl", oaMeet.getImgurllist().toString());
			}
			isall=oaMeet.getIsAll();
			if(oaMeet.getMeetremark()!=null){
				this.schedule_remark.setText(oaMeet.getMeetremark());
			}
			shareId=oaMeet.getEmpids();
			remind=oaMeet.getRemindrules();
			// Up to three avatars are shown for the first three people. The count label is set
			// only when the list is not empty.
			if(oaMeet.getPeopleList()!=null){
				if(oaMeet.getPeopleList().size()!=0){
				   share_num.setText(oaMeet.getPeopleList().size()+ "人");
				}
				if(oaMeet.getPeopleList().size()==0){
					share_re1.setVisibility(View.GONE);
					share_re2.setVisibility(View.GONE);
					share_re3.setVisibility(View.GONE);
				}else if(oaMeet.getPeopleList().size()==1){
					share_re1.setVisibility(View.VISIBLE);
					share_re2.setVisibility(View.GONE);
					share_re3.setVisibility(View.GONE);
					OaMeetingPeople oaMeetingPeople=oaMeet.getPeopleList().get(0);
					ImageUtil.setCircleImg(this, oaMeetingPeople.getEmpname(), oaMeetingPeople.getImgurl(), share_avator1, oaMeetingPeople.getSex(), share_img1);
					
				}else if(oaMeet.getPeopleList().size()==2){
					share_re1.setVisibility(View.VISIBLE);
					share_re2.setVisibility(View.VISIBLE);
					share_re3.setVisibility(View.GONE);
					OaMeetingPeople oaMeetingPeople=oaMeet.getPeopleList().get(0);
					ImageUtil.setCircleImg(this, oaMeetingPeople.getEmpname(), oaMeetingPeople.getImgurl(), share_avator1, oaMeetingPeople.getSex(), share_img1);
					OaMeetingPeople oaMeetingPeople1=oaMeet.getPeopleList().get(1);
					ImageUtil.setCircleImg(this, oaMeetingPeople1.getEmpname(), oaMeetingPeople1.getImgurl(), share_avator2, oaMeetingPeople1.getSex(), share_img2);
				}else if(oaMeet.getPeopleList().size()>=3){
					share_re1.setVisibility(View.VISIBLE);
					share_re2.setVisibility(View.VISIBLE);
					share_re3.setVisibility(View.VISIBLE);
					OaMeetingPeople oaMeetingPeople=oaMeet.getPeopleList().get(0);
					ImageUtil.setCircleImg(this, oaMeetingPeople.getEmpname(), oaMeetingPeople.getImgurl(), share_avator1, oaMeetingPeople.getSex(), share_img1);
					OaMeetingPeople oaMeetingPeople1=oaMeet.getPeopleList().get(1);
					ImageUtil.setCircleImg(this, oaMeetingPeople1.getEmpname(), oaMeetingPeople1.getImgurl(), share_avator2, oaMeetingPeople1.getSex(), share_img2);
					OaMeetingPeople oaMeetingPeople2=oaMeet.getPeopleList().get(2);
					ImageUtil.setCircleImg(this, oaMeetingPeople2.getEmpname(), oaMeetingPeople2.getImgurl(), share_avator3, oaMeetingPeople2.getSex(), share_img3);
				}
			}
		}else{
			this.tv_start_date.setText(newdate);
			this.tv_end_date.setText(newdate);
			// For a day other than today the defaults are 09:00–11:00. For today, the start is the
			// next hour and the end is three hours ahead. If the hour is 14 this gives 15:00 and
			// 17:00; if it is 22 it gives 23:00 and 00:00 of the next day. Hours are not zero-padded,
			// so an hour of 8 gives "9:00".
			if(!newdate.equals(YqDateUtil.currentDate())){
				tv_start_time.setText("09:00");
				tv_end_time.setText("11:00");
			}else{
				// The start and end are checked separately. An end hour of 24 or more becomes
				// 00:00, and the end date moves forward only when the start did not itself wrap to
				// 00:00.
				if(YqDateUtil.currentWithHour()+1>=24){
					tv_start_time.setText("00:00");
				}else{
					tv_start_time.setText(YqDateUtil.currentWithHour()+1+":00");
				}
				if(YqDateUtil.currentWithHour()+3>=24){
					tv_end_time.setText("00:00");
					if(YqDateUtil.currentWithHour()+1<24){
						tv_end_date.setText(YqDateUtil.changeDateFormat(YqDateUtil.nextDateFormTimeStr(YqDateUtil.appToWithTime(newdate))));
					}
				}else{
					tv_end_time.setText(YqDateUtil.currentWithHour()+3+":00");
				}
			}
		}
	}
	/**
	 * 话筒图标：用语音输入备注（没有录音权限时先申请，得到权限后再开始）
	 */
	@OnClick(R.id.voice_img_info)
	public void onViewClicked22(View view) {
		// Request code 2 is the one onRequestPermissionsResult checks. Without permission, speech
		// input starts only after the grant.
		switch (view.getId()) {
			case R.id.voice_img_info:
				if (ContextCompat.checkSelfPermission(getApplicationContext(),
						Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 2);
				} else {
					startSpeek();
				}
				break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// If the first result is a denial, or if it is empty, nothing happens and no message is
		// shown.
		if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			startSpeek();
		}
	}

	/**
	 * This uses VoiceInputPopup, not mIat, and its callback appends the text it returns to the
	 * remark field.
	 */
	private void startSpeek() {
		VoiceInputPopup voiceInput = new VoiceInputPopup(this);
		voiceInput.setsConfirm("请说明备注详情", this, new VoiceInputPopup.ICoallBack() {
			@Override
			public void onClickButton(String text) {
				schedule_remark.setText(schedule_remark.getText().toString() + text);
			}
		});
		voiceInput.show();
	}

	/**
	 * The title comes from the intent. The back and confirm buttons are both routed to onClick.
	 */
	private void configActionBar(){
        TextView labTitle = (TextView)findViewById(R.id.msgActionBarLabTitle);
        labTitle.setText(title);
		findViewById(R.id.msgActionBarconfirm).setVisibility(View.VISIBLE);
		findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
		findViewById(R.id.msgActionBarconfirm).setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.msgActionBarBoxBack:
			finish();
			break;
		case R.id.msgActionBarconfirm:
			addScheule();
			break;
		case R.id.start_date:
			// The current time label goes to the dialog as its starting time. The first argument
			// is 0 for the start side and 1 for the end side.
			showDateDialog(0,tv_start_time.getText().toString());
			break;
		case R.id.end_date:
			showDateDialog(1,tv_end_time.getText().toString());
			break;
		case R.id.img_linear:
			GalleryActivity.openActivity(this, new String[]{"image/gif"}, false, 5, 2);
			break;
		case R.id.mc_linear:
			// Toggles between voice and keyboard input. Voice mode starts listening and shows the
			// wave after a 100 ms delay. Keyboard mode stops listening and opens the keyboard on
			// the field that editFous names.
			if(isShowmc){
				btnVoice();
				isShowmc=false;
				this.mc_text.setText("切换键盘输入");
				this.mc_img.setBackgroundResource(R.drawable.mc_boad);
				handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						anim_view.setVisibility(View.VISIBLE);
					}
				}, 100);
				
			}else{
				mIat.stopListening();
				isShowmc=true;
				this.mc_text.setText("切换语音输入");
				this.mc_img.setBackgroundResource(R.drawable.mc);
				if(editFous){
					showKeyboard(schedule_content);
				}else{
					showKeyboard(schedule_remark);
				}
			}
			break;
		// Collapses the voice bar and the keyboard and returns to keyboard mode.
		case R.id.mc_down:
			mc_linear_one.setVisibility(View.GONE);
			anim_view.setVisibility(View.GONE);
			closeKeyboard();
			mIat.stopListening();
			isShowmc=true;
			this.mc_text.setText("切换语音输入");
			this.mc_img.setBackgroundResource(R.drawable.mc);
			break;
		case R.id.wave_com:
			mIat.stopListening();
			mc_linear_one.setVisibility(View.GONE);
			anim_view.setVisibility(View.GONE);
			isShowmc=true;
			mIat.stopListening();
			this.mc_text.setText("切换语音输入");
			this.mc_img.setBackgroundResource(R.drawable.mc);
			break;
		// A click forces focus on the field, ends any voice session and shows the keyboard, so
		// typing takes over from voice.
		case R.id.schedule_content:
			isEditFous=true;
			schedule_content.setFocusable(true);
			schedule_content.setFocusableInTouchMode(true);  
			schedule_content.requestFocus();  
			schedule_content.requestFocusFromTouch(); 
			mIat.stopListening();
			isShowmc=true;
			this.mc_text.setText("切换语音输入");
			this.mc_img.setBackgroundResource(R.drawable.mc);
			showKeyboard(schedule_content);
			break;
		case R.id.switch_button:
			// Turning the switch on replaces the time labels with the weekday of each date and
			// sets remind to "2" and isall to "0". Turning it off rebuilds the times from the
			// current hour, as for a new entry, whatever the chosen dates are.
			isopen=switch_button.isOpened();
			if(isopen){
				tv_start_time.setText(YqDateUtil.appToWeekTime(tv_start_date.getText().toString()));
				tv_end_time.setText(YqDateUtil.appToWeekTime(tv_end_date.getText().toString()));
				remind_text.setText("1天前 （9:00）");
				remind="2";
				isall="0";
			}else{
				// For example, at hour 22 the start becomes 23:00 and the end 00:00, and the check
				// below then moves the end date.
				tv_start_time.setText(YqDateUtil.currentWithHour()+1>=24?"00:00":YqDateUtil.currentWithHour()+1+":00");
				tv_end_time.setText(YqDateUtil.currentWithHour()+3>=24?"00:00":YqDateUtil.currentWithHour()+3+":00");
				// 开始未跨零点、结束为零点且结束日期不晚于开始日期时，结束日期移到开始日期的次日
				if(YqDateUtil.currentWithHour()+3>=24&&YqDateUtil.currentWithHour()+1<24&&!YqDateUtil.isDateOneBigger(YqDateUtil.appToWithTime(tv_end_date.getText().toString()), YqDateUtil.appToWithTime(tv_start_date.getText().toString()))){
					tv_end_date.setText(YqDateUtil.changeDateFormat(YqDateUtil.nextDateFormTimeStr(YqDateUtil.appToWithTime(tv_start_date.getText().toString()))));
				}
				remind_text.setText("提前15分钟");
				remind="3";
				isall="1";
			}
			break;
		case R.id.remind_linear:
			// The current all-day state and reminder go to RemindActivity. Its answer under
			// request code 1 and result code 1 is read in onActivityResult.
			Intent intent=new Intent(this,RemindActivity.class);
			intent.putExtra("isopen", isopen);
			intent.putExtra("change", remind);
			startActivityForResult(intent, 1);
			break;
		case R.id.schedule_remark:
			isEditFous=true;
			schedule_remark.setFocusable(true);
			schedule_remark.setFocusableInTouchMode(true);  
			schedule_remark.requestFocus();  
			schedule_remark.requestFocusFromTouch(); 
			mIat.stopListening();
			isShowmc=true;
			this.mc_text.setText("切换语音输入");
			this.mc_img.setBackgroundResource(R.drawable.mc);
			showKeyboard(schedule_remark);
			break;
		case R.id.share_linear:
			// Request code 3 returns the chosen people as the parallel comma lists read in
			// onActivityResult.
			Intent intent1=new Intent(this,RewardTargetChooseActivity.class);
			intent1.putExtra("title", "共享给");
			intent1.putExtra("model", 4);
			startActivityForResult(intent1, 3);
			break;
		case R.id.postpone_button:
			// Only the switch state is recorded. addScheule turns it into "1" or "2".
			ispostpone=postpone_button.isOpened();
			break;
		default:
			break;
		}
	}


	/**
	 * Builds a fresh calendar dialog for one side: 0 for the start and 1 for the end. The time row
	 * is hidden for all-day entries. Nothing reaches the form until complete is pressed.
	 */
	private void showDateDialog(final int date,String time){
		
		View view=LayoutInflater.from(this).inflate(R.layout.schedule_date_dialog, null);
		monthCalendar=(MonthCalendar) view.findViewById(R.id.monthcalendar);
		tv_date=(TextView) view.findViewById(R.id.tv_date);
		tv_time=(TextView) view.findViewById(R.id.tv_time);
		tv_time2=(TextView) view.findViewById(R.id.tv_time2);
		change_time=(LinearLayout) view.findViewById(R.id.change_time);
		TextView dialog_cancel=(TextView) view.findViewById(R.id.dialog_cancel);
		TextView dialog_complete=(TextView) view.findViewById(R.id.dialog_complete);
		final MyDialog dialog=new MyDialog(this, R.style.MyDialog, view);
		if(isopen){
			change_time.setVisibility(View.GONE);
		}else{
			change_time.setVisibility(View.VISIBLE);
		}
		tv_time.setText(time);
		monthCalendar.setOnMonthCalendarChangedListener(new OnMonthCalendarChangedListener() {
			
			@Override
			public void onMonthCalendarChanged(DateTime dateTime) {
				tv_date.setText(dateTime.toLocalDate().toString("yyyy-MM-dd EEEE"));
				seleDate=dateTime.toLocalDate().toString();
				tv_time2.setText(dateTime.toString("EEEE"));
			
			}
		});
		dialog_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		dialog_complete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// For an all-day entry only the date changes, and the time label takes the weekday
				// text from tv_time2.
				if(isopen){
					if(date==0){
						//开始时间
						tv_start_date.setText(YqDateUtil.changeDateFormat(seleDate));
						tv_start_time.setText(tv_time2.getText().toString());
					}else{
						tv_end_date.setText(YqDateUtil.changeDateFormat(seleDate));
						tv_end_time.setText(tv_time2.getText().toString());
					}
				}else{
					if(date==0){
						
						tv_start_date.setText(YqDateUtil.changeDateFormat(seleDate));
						tv_start_time.setText(tv_time.getText().toString());
						// The end time follows the start by two hours, with minutes padded to two
						// digits. For example, 9:05 gives "11:05", while 22:30 gives "00:00" of the
						// next day (an end date already later than the start's is kept).
						if(YqDateUtil.timeWithHour(tv_time.getText().toString())+2>=24){
							tv_end_time.setText("00:00");
							if(!YqDateUtil.isDateOneBigger(YqDateUtil.appToWithTime(tv_end_date.getText().toString()), seleDate)){
								tv_end_date.setText(YqDateUtil.changeDateFormat(YqDateUtil.nextDateFormTimeStr(seleDate)));
							}
						}else{
							if(YqDateUtil.timeWithMin(tv_time.getText().toString())<10){
								tv_end_time.setText(YqDateUtil.timeWithHour(tv_time.getText().toString())+2+":0"+YqDateUtil.timeWithMin(tv_time.getText().toString()));
							}else{
								tv_end_time.setText(YqDateUtil.timeWithHour(tv_time.getText().toString())+2+":"+YqDateUtil.timeWithMin(tv_time.getText().toString()));
							}
						}
						//开始日期晚于结束日期时，将结束日期重置为所选日期
						if(YqDateUtil.isDateOneBigger(YqDateUtil.appToWithTime(tv_start_date.getText().toString()), YqDateUtil.appToWithTime(tv_end_date.getText().toString()))){
							tv_end_date.setText(YqDateUtil.changeDateFormat(seleDate));
						}
						
					}else{
						// The start's date and time labels are joined with no separator before
						// conversion, the same form addScheule sends. For example, a start of
						// 10:00 and an end picked at 09:00 on the same day shows the toast and
						// leaves the end as it was.
						if(YqDateUtil.isTimeOneBigger(YqDateUtil.appToServiceFormatWithTime(tv_start_date.getText().toString()+tv_start_time.getText().toString()), seleDate+" "+tv_time.getText().toString())){
							showToast("开始时间不能晚于结束时间");
						}else{
							tv_end_date.setText(YqDateUtil.changeDateFormat(seleDate));
							tv_end_time.setText(tv_time.getText().toString());
						}
					}
				}
				// The dialog closes whether or not the end was accepted.
				dialog.dismiss();
				
			}
		});
		change_time.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The time dialog starts from the dialog's own time and date labels and writes its
				// result back to tv_time.
				showTimeDialog(tv_time.getText().toString(),tv_date.getText().toString());			
			}
		});
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
            	// On showing, the calendar moves to the date of the side being edited.
            	if(date==0){
            		monthCalendar.setDate(YqDateUtil.appToWithTime(tv_start_date.getText().toString()));
            	}else{
            		monthCalendar.setDate(YqDateUtil.appToWithTime(tv_end_date.getText().toString()));
            	}
            }
        });
		dialog.show();
	
	}
	
	/**
	 * The time must have the form hours:minutes. For example, "9:05" gives hour 9 and minute 5,
	 * and parseInt throws on anything else. The pickers are limited to 0–23 and 0–59.
	 */
	private void showTimeDialog(String time,String date){
		View view=LayoutInflater.from(this).inflate(R.layout.schedule_time_dialog, null);
		TextView dialog_cancel=(TextView) view.findViewById(R.id.dialog_cancel);
		TextView dialog_complete=(TextView) view.findViewById(R.id.dialog_complete);
		TextView tv_date=(TextView) view.findViewById(R.id.tv_date);
		final NumberPickerView mPickerViewH = (NumberPickerView) view.findViewById(R.id.picker_hour);
		final NumberPickerView mPickerViewM = (NumberPickerView) view.findViewById(R.id.picker_minute);
		final MyDialog dialog=new MyDialog(this, R.style.MyDialog, view);
		tv_date.setText(date);
		String [] times=time.split(":");
		mPickerViewH.setMaxValue(23);
		mPickerViewH.setMinValue(0);
		mPickerViewM.setMaxValue(59);
		mPickerViewM.setMinValue(0);
		mPickerViewH.setValue(Integer.parseInt(times[0]));
		mPickerViewM.setValue(Integer.parseInt(times[1]));
		dialog_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		dialog_complete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// These locals hide the fields of the same name. Only the date dialog's tv_time is
				// updated here, not the form itself.
				String hours=mPickerViewH.getContentByCurrValue();
				String min=mPickerViewM.getContentByCurrValue();
				tv_time.setText(hours+":"+min);
				dialog.dismiss();
				
			}
		});
		
		dialog.show();
		
	}
	
	
	/**
	 * Validates the content, copies every piece of form state into oaMeet and posts it. An empty
	 * content shows a toast and sends nothing.
	 */
	private void addScheule(){
		String conent=this.schedule_content.getText().toString();
		String remark=this.schedule_remark.getText().toString();
		if(oaMeet==null){
			oaMeet=new OaMeet();
		}
		if(conent.equals("")){
			showToast("待办事项内容不能为空");
		}else{
			oaMeet.setContent(conent);
			oaMeet.setMeetremark(remark);
			// An all-day entry sends date-only values converted from the date labels. Otherwise
			// each date label is joined to its time label.
			if(isopen){
				oaMeet.setMeetstarttime(YqDateUtil.appToWithTime(tv_start_date.getText().toString()));
				oaMeet.setMeetendtime(YqDateUtil.appToWithTime(tv_end_date.getText().toString()));
			}else{
				
				oaMeet.setMeetstarttime(YqDateUtil.appToServiceFormatWithTime(tv_start_date.getText().toString()+tv_start_time.getText().toString()));
				oaMeet.setMeetendtime(YqDateUtil.appToServiceFormatWithTime(tv_end_date.getText().toString()+tv_end_time.getText().toString()));
			}
			if(ispostpone){
				oaMeet.setPutOff("1");
			}else{
				oaMeet.setPutOff("2");
			}
			
			// The creator id comes from the stored employee record. The type "1" and status "0"
			// are sent as fixed values.
			oaMeet.setEmpid(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
			oaMeet.setIsAll(isall);
			oaMeet.setRemindrules(remind);
			oaMeet.setEmpids(shareId);
			oaMeet.setMeetType("1");
			oaMeet.setMeetStatus("0");
			
			// The paths are joined with commas. For example, ["a.jpg","b.jpg"] gives
			// "a.jpg,b.jpg", and an empty list gives "".
			oaMeet.setImgurl(TextUtils.join(",", photos));
			YqApiClient apiClient = new YqApiClient();
			apiClient.addSchedule(oaMeet, new Callback<ReturnVo<String>>() {

				@Override
				public void success(ReturnVo<String> returnVo, Response response) {
					// Status 999 opens the log-in-again dialog. Status 1999 clears the stored
					// token, resets the app token and calls setNotWork. Both return without
					// checking the result further.
					if (returnVo.getStatusCode() == 999) {
						YqBizHelper.loginAgainDialog(AddTodoActivity.this,returnVo.getMessage());
						return;
					}else if(returnVo.getStatusCode()==1999){
						clearTokenDb();
						YqApplication.setToken(new SysToken());
						setNotWork(returnVo.getMessage(), AddTodoActivity.this);
						return;
					}
					// Status 0 reports RESULT_OK to the caller and closes the screen. Any other
					// status shows the server's message and keeps the form open.
					if (returnVo != null && returnVo.getStatusCode() == 0) {
						setResult(RESULT_OK);
						finish();
					} else {
						Toast.makeText(AddTodoActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void failure(RetrofitError error) {
					Toast.makeText(AddTodoActivity.this, "提交失败" + error.getMessage(), Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
	
	/**
	 * Saves a re-saved bitmap at quality 100 into the cache directory and uploads that copy, so
	 * the picked file is left as it is. If that step throws, the original file is uploaded.
	 * A failed upload shows a toast.
	 */
	private void doUpload(String imagePath) {
		YqApiClient apiClient = new YqApiClient();
		File file=new File(imagePath);
		String uploadPath=imagePath;
		// If the file is missing, the given path is uploaded as it is.
		if(file.exists()){
			try {
				 Bitmap bitmap=ImageUtil.imageZoom(imagePath);
				 // The copy has the original's file name, so picking two files with the same name
				 // writes over the earlier copy in the cache.
				 String copyPath=new File(getCacheDir(), file.getName()).getPath();
				 ImageUtil.saveBitmap(bitmap, copyPath, 100);
				 uploadPath=copyPath;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		apiClient.uploadAwardImage(new File(uploadPath), "oameet", new Callback<ReturnVo<ImagePath>>() {

				@Override
				public void failure(RetrofitError arg0) {
					Toast.makeText(AddTodoActivity.this, "图片上传失败" + arg0.getMessage(), Toast.LENGTH_SHORT).show();
					
				}

				@Override
				public void success(ReturnVo<ImagePath> returnVo, Response arg1) {
					// Each successful upload adds its path to the grid. Callbacks run as uploads
					// complete, so the order may differ from the pick order. Only uploads finished
					// before confirm is pressed are sent.
					if (returnVo != null && returnVo.getStatusCode() == 0) {
						// A reply without a path adds nothing to the grid.
						if(returnVo.getData().getPath()!=null){
							imgurl=returnVo.getData().getPath();
							photos.add(imgurl);
							pictureAdapter.notifyDataSetChanged();
						}
					}
				}
			});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The reminder result is matched on result code 1 and not on RESULT_OK. It replaces the
		// reminder code and its label.
		if(requestCode==1&&resultCode==1){
			if(data!=null){
				String remindtv=data.getExtras().getString("remindtv");
				remind=data.getExtras().getString("remind");
				remind_text.setText(remindtv);
			}
		}else if(requestCode==2&&resultCode==RESULT_OK){
			// The adapter is created once, in mode 0, over the photos list itself, so uploads
			// added to photos appear after notifyDataSetChanged.
			if(data!=null){
				gridview.setVisibility(View.VISIBLE);
				// The grid fills as the uploads land, so a second pick adds to the first.
				if(pictureAdapter==null){
					pictureAdapter=new PictureAdapter(photos, this, 0);
					gridview.setAdapter(pictureAdapter);
					pictureAdapter.setListener(new PictureAdapter.OnItemClickListener() {
						@Override
						public void onItemClick(int position) {
							// As a tap on the grid's item: the viewer, for a result.
							gridview.performItemClick(null, position, position);
						}

						@Override
						public void onItemDelete(int position) {
							// Deleting from the grid removes the entry from photos, so it is not
							// sent on save.
							photos.remove(position);
							pictureAdapter.notifyDataSetChanged();
						}
					});
				}
				// Each picked file is uploaded on its own, and a failure in one does not stop the
				// others.
				List<String> picked=(List<String>) data.getSerializableExtra("PHOTOS");
			    for (int i = 0; i < picked.size(); i++) {
					doUpload(picked.get(i));
			    }
			}
		
		}else if(requestCode==0&&resultCode==RESULT_OK){
			// The viewer's returned list replaces photos, and the adapter is given the new list.
			photos=data.getStringArrayListExtra("imgUrls");
			pictureAdapter.setPictures(photos);
		}else if(requestCode==3&&resultCode==RESULT_OK){
			targetName = data.getStringExtra("target");
			shareId = data.getStringExtra("shareId");
			imgpath=data.getStringExtra("imgpath");
			sex=data.getStringExtra("sex");
			// The names, image paths and sexes are parallel comma lists, so index i of each
			// describes the same person. For example, "A,B,C,D" gives "4人", and avatars are shown
			// for A, B and C.
			String num[]=targetName.split(",");
			String imgs[]=imgpath.split(",");
			String sexs[]=sex.split(",");
			share_num.setText(num.length+"人");
			if(num.length==0){
				share_re1.setVisibility(View.GONE);
				share_re2.setVisibility(View.GONE);
				share_re3.setVisibility(View.GONE);
			}else if(num.length==1){
				share_re1.setVisibility(View.VISIBLE);
				share_re2.setVisibility(View.GONE);
				share_re3.setVisibility(View.GONE);
				ImageUtil.setCircleImg(this, num[0], imgs[0], share_avator1, sexs[0],share_img1);
			}else if(num.length==2){
				share_re1.setVisibility(View.VISIBLE);
				share_re2.setVisibility(View.VISIBLE);
				share_re3.setVisibility(View.GONE);
				ImageUtil.setCircleImg(this, num[0], imgs[0], share_avator1, sexs[0],share_img1);
				ImageUtil.setCircleImg(this, num[1], imgs[1], share_avator2, sexs[1],share_img2);
			}else if(num.length>=3){
				share_re1.setVisibility(View.VISIBLE);
				share_re2.setVisibility(View.VISIBLE);
				share_re3.setVisibility(View.VISIBLE);
				ImageUtil.setCircleImg(this, num[0], imgs[0], share_avator1, sexs[0],share_img1);
				ImageUtil.setCircleImg(this, num[1], imgs[1], share_avator2, sexs[1],share_img2);
				ImageUtil.setCircleImg(this, num[2], imgs[2], share_avator3, sexs[2],share_img3);
			}
		}	
	}
}
