/*
 * Lets the signed-in employee fill in and submit a reward or deduction request about themselves.
 * onCreate seeds one shared JkGrant with fixed fields and today's date. Picking an event (request
 * 2) fills the score ranges, locks the score type and clears the earlier arranger and auditors.
 * Picking an arranger (request 1) then derives the auditors from that event, and an optional photo
 * (TAKE_PHOTO) is uploaded to store its server path. Submit validates the form, copies the event
 * and field values into the grant and posts it, with the submitable flag blocking a second post
 * while one is pending.
 */
package com.mivara.app.a.score.jkapply;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.score.EventChooseActivity;
import com.mivara.app.a.score.RewardApplyAddPhotoActivity;
import com.mivara.app.a.score.jkstandard.activity.EditAwardCriteriaActivity;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
import com.mivara.app.a.yiqi.entity.ImagePath;
import com.mivara.app.a.yiqi.entity.JkEvent;
import com.mivara.app.a.yiqi.entity.JkGrant;
import com.mivara.app.a.yiqi.entity.JkType;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.ImageUtil;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.widgets.DateTimePickerDialog;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

//奖扣申请
public class RewardApplyActivity extends BaseActivity implements View.OnClickListener{

	/** 拍照 */
	private final static int TAKE_PHOTO = 4;
	TextView rwAppLabCreateTime;
	TextView rwAppLabEvent;
	TextView rwAppLabCreator;
	TextView rwAppLabTarget;
	/**
	 * Both range views hold text of the form "min - max", written when an event is chosen and
	 * parsed back by checkScoreRange.
	 */
	TextView rwAppTxtAScoreRange;
	TextView rwAppTxtBScoreRange;
	TextView rwAppLabArranger;
	TextView rwAppLabAuditor;
	TextView rwAppLabStandard;
	private RelativeLayout rwAppBoxStandard;
	EditText rwAppTxtBScoreReward;
	EditText rwAppTxtRemark;
	/**
	 * Declared as a TextView; choosing an event sets it to "0", and submit parses it as the A
	 * score.
	 */
	TextView rwAppTxtAScoreReward;
	private RadioGroup	rewardKindChoose;
	/**
	 * The one request object, filled in across onCreate, the radio listener, onActivityResult and
	 * saveJkApplyByNomarlEvent before it is sent.
	 */
	private JkGrant grant;
	/**流程内外*/
	TextView tv_process;
	TextView tv_event;
	
	/** 事件类型 */
	private JkType jktype;

	/**
	 * Cleared before the save request goes out and set back only on a failed call or an
	 * unrecognised status, so repeated taps send at most one request at a time.
	 */
	private boolean submitable = true;		//申请提交互斥标志
	/**
	 * Remark length limit that TextWatcherImpl enforces.
	 */
	private int num=100;			//奖扣备注字符个数限制
	/**
	 * Starts empty, so its eventid is null until the event chooser returns a JkEvent that replaces
	 * it.
	 */
	private JkEvent jkEvent = new JkEvent();	//内置事件
	/**
	 * Set true only when an event result arrives; both the arranger choice and saving need it.
	 */
	private boolean eventChoose;			//是否选中事件
	/** 上传成功后返回的图片路径 */
	private String  imgurl;
	/** 上传等待 */
	private HintDialog hintDialog;
	private Drawable drawable;
	private Bitmap bitmap;
	ImageView reward_apply_add_photo;
	private boolean isDefindEvent;		//是否自定义事件，单独申请
	private EmployeeInfo arranger = new EmployeeInfo(); //安排人
	//自定义事件审核人信息组
	private List<EmployeeInfo> empList = new ArrayList<EmployeeInfo>();
	/**
	 * Comma-joined auditor names and ids, filled together by getServerAuditor so that setAuditor
	 * can pair them by index.
	 */
	private String auditorNameString;
	private String auditorIdString;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward_apply);
		//获取员工信息
		YqApplication.setEmployee(DbManager.getInstance().getEmployeeInfo(true));
		rwAppLabCreateTime		=  (TextView) findViewById(R.id.rwAppLabCreateTime);		
		rwAppLabEvent			=  (TextView) findViewById(R.id.rwAppLabEvent);			
		rwAppLabCreator			=  (TextView) findViewById(R.id.rwAppLabCreator);			
		rwAppLabTarget			=  (TextView) findViewById(R.id.rwAppLabTarget);		
		rwAppTxtAScoreRange		=  (TextView) findViewById(R.id.rwAppTxtAScoreRange);	
		rwAppTxtBScoreRange		=  (TextView) findViewById(R.id.rwAppTxtBScoreRange);	
		rwAppLabArranger		=  (TextView) findViewById(R.id.rwAppLabArranger);		
		rwAppLabAuditor			=  (TextView) findViewById(R.id.rwAppLabAuditor);			
		rwAppLabStandard		=  (TextView) findViewById(R.id.rwAppLabStandard);		
		rwAppBoxStandard		=  (RelativeLayout) findViewById(R.id.rwAppBoxStandard);	
		rwAppTxtBScoreReward	=  (EditText) findViewById(R.id.rwAppTxtBScoreReward); 	
		rwAppTxtRemark			=  (EditText) findViewById(R.id.rwAppTxtRemark);			
		rwAppTxtAScoreReward 	=  (TextView) findViewById(R.id.rwAppTxtAScoreReward);
		rewardKindChoose		= (RadioGroup) findViewById(R.id.rewardKindChoose);	
		rwAppLabCreator.setText(YqApplication.getEmployee().getEmployeename());
		// Creator and target both show the current employee, matching the jkpersonid that is set
		// at save time.
		rwAppLabTarget.setText(YqApplication.getEmployee().getEmployeename());
		rwAppLabCreateTime.setText(YqDateUtil.currentDate());
		// The standard box stays disabled until an event is chosen.
		rwAppBoxStandard.setEnabled(false);
		tv_process = (TextView) findViewById(R.id.tv_process);
		tv_event  = (TextView) findViewById(R.id.tv_event);
		reward_apply_add_photo = (ImageView) findViewById(R.id.reward_apply_add_photo);
		reward_apply_add_photo.setOnClickListener(this);
		findViewById(R.id.rwAppBoxCreator)		.setOnClickListener(this);
		findViewById(R.id.rwAppBoxEvent)		.setOnClickListener(this);
		findViewById(R.id.rwAppBoxArranger)		.setOnClickListener(this);
		findViewById(R.id.rwAppBtnSubmit)		.setOnClickListener(this);
		findViewById(R.id.rwAppBoxStandard)		.setOnClickListener(this);
		configActionBar();

		//将固定属性赋值
		grant = new JkGrant();
		grant.setUserid(YqApplication.getEmployee().getEmployeeid());
		// Default "1" matches the reward radio button; the radio listener and the chosen event
		// overwrite it.
		grant.setScoretype("1");											//正向加分或减分
		grant.setJkxjiantype("2");				
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd"); 
		// Operation date is stored as yyyy-MM-dd, while the on-screen date comes from YqDateUtil.
		grant.setOpertime(format.format(new Date()));
		//奖扣类型设置监听器
		rewardKindChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Maps the checked radio to score type "1" (reward) or "2" (deduction); any other
				// id leaves it unchanged.
				switch (checkedId) {
				case R.id.jiangfenRdoBtn:
					grant.setScoretype("1");
					break;
				case R.id.koufenRdoBtn:
					grant.setScoretype("2");
					break;
				default:
					break;
				}
			}
		});
		//查看备注是否改变
		class TextWatcherImpl implements TextWatcher {
			/**
			 * Holds the latest text from onTextChanged, which afterTextChanged then checks.
			 */
			private CharSequence wordNum;// 记录输入的内容
			private int selectionStart;
			private int selectionEnd;

			@Override
			public void beforeTextChanged(CharSequence text, int start,
					int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence text, int start, int before,
					int count) {
				wordNum = text;
			}

			@Override
			public void afterTextChanged(Editable editable) {
				int number = num - editable.length();
				selectionStart = rwAppTxtRemark.getSelectionStart();
				selectionEnd = rwAppTxtRemark.getSelectionEnd();
				// When the text grows past num, the character just before the cursor is removed
				// and the cursor is moved back by one. For example, typing a 101st character at
				// the end gives selectionStart 101, so delete(100, 101) drops it and the cursor
				// goes back to 100. setText fires this watcher again, which trims once more if the
				// text is still too long.
				if (wordNum.length() > num) {
					showToast("字数超过限制");
					editable.delete(selectionStart - 1, selectionEnd);
					int tempSelection = selectionStart - 1;
					rwAppTxtRemark.setText(editable);
					rwAppTxtRemark.setSelection(tempSelection);
				}
			}
		}
		rwAppTxtRemark.addTextChangedListener(new TextWatcherImpl());
	}
	
	private void configActionBar() {
		// Replaces the default bar with a custom layout whose back box closes the screen through
		// onClick.
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setCustomView(R.layout.action_bar_message);
		((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("奖扣申请");
		// The plus box is hidden but still gets the listener; onClick has no case for its id, so a
		// tap on it does nothing.
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
	}
	
	

	//时间选择监听器
	private void showDatePicDialog(){
		DateTimePickerDialog dialog = new DateTimePickerDialog(RewardApplyActivity.this);
		dialog.setOnDatePicListener(new DateTimePickerDialog.DatePicListener() {			
			@Override
			public void confirmDate(Date date) {				
				SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
				SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
 				// Compares milliseconds, so any moment later than now is rejected and the stored
 				// date is left unchanged.
 				if(date.getTime() > new Date().getTime()){
 					showToast("选择日期大于当前日期，请重新选择");
				}else{
					//显示创建时间
					rwAppLabCreateTime.setText(format.format(date));
					//保存创建时间
					grant.setOpertime(format2.format(date));
				}
			}
		});
		dialog.show();
		// The background is set after show() because that is when the dialog window is ready to
		// style.
		dialog.getWindow().setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);
	}
	
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.msgActionBarBoxBack:
			finish();
			break;
		case R.id.rwAppBtnSubmit: //提交申请
			// Checks run in this order and the first failure shows a toast and stops: score type,
			// arranger, arranger not self, auditors, remark, B score, A and B not both zero, then
			// the ranges.
			if(grant.getScoretype() == null){
				Toast.makeText(RewardApplyActivity.this,"请先选择分值类型" , Toast.LENGTH_SHORT).show();
				return;
			}
			// "|" is what the grant holds when the name and id parts it was built from are both
			// empty.
			if(StringUtil.isEmpty(grant.getOperatorid()) || grant.getOperatorid().equals("|")){
				Toast.makeText(RewardApplyActivity.this,"经办人不能为空" , Toast.LENGTH_SHORT).show();
				return;
			}
			if(grant.getOperatorid().equals(YqApplication.getEmployee().getEmployeeid())){
				Toast.makeText(RewardApplyActivity.this,"奖扣申请经办人不能为自己" , Toast.LENGTH_SHORT).show();
				return;
			}
			// Auditid is "names|ids"; if every auditor of the event was the arranger or the
			// applicant, request 1 leaves it as "|", which is rejected here.
			if(      StringUtil.isEmpty(grant.getAuditid()) || grant.getAuditid().equals("|")){
				Toast.makeText(RewardApplyActivity.this,"审核人不能为空" , Toast.LENGTH_SHORT).show();
				return;
			}
			if(StringUtil.isEmpty(rwAppTxtRemark.getText().toString())){
				Toast.makeText(RewardApplyActivity.this,"点对点事件不能为空" , Toast.LENGTH_SHORT).show();
				return;
			}
			if(rwAppTxtBScoreReward.getText().toString().equals("")){
				Toast.makeText(RewardApplyActivity.this,"请输入申请分值" , Toast.LENGTH_SHORT).show();
				return;
			}
			if(Integer.valueOf(rwAppTxtAScoreReward.getText().toString()) == 0 && Integer.valueOf(rwAppTxtBScoreReward.getText().toString()) == 0){
				Toast.makeText(RewardApplyActivity.this,"A,B分不能同时为0" , Toast.LENGTH_SHORT).show();
				return;
			}
			//提交之前判断是否超过默认奖扣范围
			if(!checkScoreRange()){
				Toast.makeText(RewardApplyActivity.this,"超过分值区间" , Toast.LENGTH_SHORT).show();
				return;
			}

			// saveJkApplyByNomarlEvent checks again that an event was chosen before anything is
			// sent.
			saveJkApplyByNomarlEvent();

			break;
		case R.id.rwAppBoxEvent:
			Intent intent = new Intent(this,EventChooseActivity.class);
			// Request code 2 is handled by the event case in onActivityResult.
			startActivityForResult(intent, 2);
			break;
		case R.id.rwAppBoxStandard: //跳转至标准界面
			Intent intent2 = new Intent(this,EditAwardCriteriaActivity.class);
			intent2.putExtra("type",1);
			// Passes the current event id, which is null if no event has been chosen yet.
			intent2.putExtra("eventid", grant.getEventid());
			startActivity(intent2);
			break;
		case R.id.reward_apply_add_photo://跳转到添加照片界面
			Intent rewardapplyaddphotointent= new Intent();
			rewardapplyaddphotointent.setClass(this, RewardApplyAddPhotoActivity.class);
			// The photo screen returns an image path, which onActivityResult passes to doUpload.
			startActivityForResult(rewardapplyaddphotointent, TAKE_PHOTO);	
			break;
		case R.id.rwAppBoxArranger://选择经办人界面
			// The arranger can only be chosen once an event is selected, a positive B score is
			// entered and the event has an operator and an id.
			if(!eventChoose){
				Toast.makeText(RewardApplyActivity.this,"请先选择奖扣事件" , Toast.LENGTH_SHORT).show();
				return;
			}
			if(rwAppTxtBScoreReward.getText().toString().equals("")){
				Toast.makeText(RewardApplyActivity.this,"请输入申请分值" , Toast.LENGTH_SHORT).show();
				return;
			}
			int tvb = Integer.valueOf(rwAppTxtBScoreReward.getText().toString());
			if(tvb<=0){
				Toast.makeText(RewardApplyActivity.this,"请输入申请分值" , Toast.LENGTH_SHORT).show();
				return;
			}
			if(StringUtil.isEmpty(jkEvent.getOperatid())){
				Toast.makeText(RewardApplyActivity.this,"该事件暂无经办人，需先至WEB端设置" , Toast.LENGTH_SHORT).show();
				return;
			}
			if(jkEvent.getEventid() == null){
				Toast.makeText(RewardApplyActivity.this,"请先选择奖扣事件" , Toast.LENGTH_SHORT).show();
				return;
			}
			
			//设置值为了检查
			jkEvent.setMaxb(tvb);
			jkEvent.setMaxa(0);
			Intent intent1 = new Intent(this,RewardArrangerChooseActivity.class);
			intent1.putExtra("event", jkEvent);
			// Request code 1 returns arrangerName and arrangerId to onActivityResult.
			startActivityForResult(intent1, 1);
		default:
			break;
		}
	}

	/** 提交申请前判断 符合申请条件 */
	private boolean checkScoreRange() {
		// Splits on " - " to read min and max. For example, A range "0 - 5" with A "3" passes,
		// while B range "2 - 10" with B "12" returns false.
		String aRange  = rwAppTxtAScoreRange.getText().toString();
		int aMin =Integer.valueOf(aRange.split(" - ")[0]);
		int aMax =Integer.valueOf(aRange.split(" - ")[1]);
		int aScore = Integer.valueOf(rwAppTxtAScoreReward.getText().toString());
		if(aScore<aMin || aScore>aMax){
			return false;
		}
		
		String bRange  = rwAppTxtBScoreRange.getText().toString();
		int bMin =Integer.valueOf(bRange.split(" - ")[0]);
		int bMax =Integer.valueOf(bRange.split(" - ")[1]);
		int bScore = Integer.valueOf(rwAppTxtBScoreReward.getText().toString());
		if(bScore<bMin || bScore>bMax){
			return false;
		}
		return true;
	}
	
	/** 保存正常事件 */
	private void saveJkApplyByNomarlEvent() {
		if(!eventChoose){
			Toast.makeText(RewardApplyActivity.this,"请先选择奖扣事件" , Toast.LENGTH_SHORT).show();
			return;
		}
		// Applicant and target are both the current employee; event, type and in/out-of-process
		// fields come from the chosen jkEvent.
		grant.setUserid(YqApplication.getEmployee().getEmployeeid());				//申请人id
		grant.setJkpersonid(YqApplication.getEmployee().getEmployeeid());			//奖扣对象id
		grant.setEventid(jkEvent.getEventid());										//所选事件id
		grant.setEventname(jkEvent.getEventname());									//事件名称
		grant.setJdtypeid(jkEvent.getJktypeid());									//所选事件类型id
		grant.setJdtypename(jkEvent.getJktypename());								//事件类型名称
		grant.setJdTypenwid(jkEvent.getJktypeiddl());								//内外
		grant.setNuma(Integer.valueOf(rwAppTxtAScoreReward.getText().toString()));									//A申请分值
		grant.setNumb(Integer.valueOf(rwAppTxtBScoreReward.getText().toString()));									//B申请分值
		grant.setRemark(rwAppTxtRemark.getText().toString());
		// Stays null unless a photo upload succeeded.
		grant.setImgurl(imgurl);
		//异步保存
		saveJkApply();
	}
	/** 保存奖扣申请 */
	private void saveJkApply() {
		// Only one save runs at a time: the flag and the button are both turned off before the
		// call.
		if(submitable){
			submitable = false;
			findViewById(R.id.rwAppBtnSubmit).setEnabled(false);
			YqApiClient apiClient = new YqApiClient();
			apiClient.saveJKApply(grant, new retrofit.Callback<ReturnVo<String>>() {
				@Override
				public void success(ReturnVo<String> returnVo, Response response) {
					// Status 999 opens the login-again dialog and 1999 clears the stored token; in
					// both cases the flag stays false, so the button remains disabled.
					if(returnVo.getStatusCode()==999){
						YqBizHelper.loginAgainDialog(RewardApplyActivity.this, returnVo.getMessage());
					} else if(returnVo.getStatusCode() == 1999){
						clearTokenDb();
						YqApplication.setToken(new SysToken());
						setNotWork(returnVo.getMessage(),RewardApplyActivity.this);
					}else if(returnVo != null && returnVo.getStatusCode() == 0){
						Toast.makeText(RewardApplyActivity.this,"奖扣申请提交成功" , Toast.LENGTH_SHORT).show();
						finish();
					}else{
						submitable = true;
						findViewById(R.id.rwAppBtnSubmit).setEnabled(true);
						Toast.makeText(RewardApplyActivity.this,returnVo.getMessage() , Toast.LENGTH_SHORT).show();
					}
				}
				
				@Override
				public void failure(RetrofitError error) {
					// A transport failure turns the flag and the button back on so the user can
					// retry.
					submitable = true;
					findViewById(R.id.rwAppBtnSubmit).setEnabled(true);
					Toast.makeText(RewardApplyActivity.this,"连接服务器失败" , Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
	

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Canceled results and results without data are ignored for every request code.
		if(data != null && resultCode == RESULT_OK){
			switch (requestCode) {
			case 1://选择经办人
				String 	arrangerName = data.getStringExtra("arrangerName");
				String  arrangerId = data.getStringExtra("arrangerId");
				rwAppLabArranger.setText(arrangerName);
				//将当前经办人从事件审核人列表去除，排除自己
				Log.i("JKEVENT", "onActivityResult: "+jkEvent.getCheckedid());
				// checkedid is "names|ids" with comma-separated parts. For example, "A,B,C|1,2,3"
				// with arranger B (id 2) and applicant C (id 3) leaves names "A", ids "1" and
				// auditid "A|1". Names and ids are filtered separately.
				String[] auditorNames = jkEvent.getCheckedid().split("\\|")[0].split(",");
				String[] auditorIds = jkEvent.getCheckedid().split("\\|")[1].split(",");

				StringBuilder sbAuditorNames = new StringBuilder();
				for(String auditorName :auditorNames){
					if(!auditorName.equals(arrangerName)&&!auditorName.equals(YqApplication.getEmployee().getEmployeename())){
						sbAuditorNames.append(",");
						sbAuditorNames.append(auditorName);
					}
				}
				// Each kept entry is added after a leading comma, so the first comma is removed.
				if(sbAuditorNames.length()>0){
					sbAuditorNames.deleteCharAt(0);
				}
				StringBuilder sbAuditorIds = new StringBuilder();
				for(String auditorId :auditorIds){
					if(!auditorId.equals(arrangerId)&&!auditorId.equals(YqApplication.getEmployee().getEmployeeid())){
						sbAuditorIds.append(",");
						sbAuditorIds.append(auditorId);
					}
				}
				if(sbAuditorIds.length()>0){
					sbAuditorIds.deleteCharAt(0);
				}

				rwAppLabAuditor.setText(sbAuditorNames!=null?sbAuditorNames.toString():"");
				grant.setAuditid(sbAuditorNames.toString()+"|"+sbAuditorIds.toString());
				grant.setOperatorid(arrangerId);
				grant.setOperatorname(arrangerName);
				break;
			case 2://选择事件
				// A new event replaces the old one, and the arranger and auditors are cleared
				// because they were derived from the previous event.
				jkEvent = (JkEvent) data.getSerializableExtra("jkEvent");
				jktype = (JkType) data.getSerializableExtra("jktype");
				if(jkEvent != null){
					
					//先保存事件ID和事件名称并显示
					rwAppLabEvent.setText(jkEvent.getEventname());
					//清除上一事件的经办人和审核人
					grant.setOperatorid(null);
					grant.setOperatorname(null);
					grant.setAuditid(null);
					rwAppLabArranger.setText("");
					rwAppLabAuditor.setText("");
					
					//启用标准按钮
					rwAppBoxStandard.setEnabled(true);
					rwAppLabStandard.setText(jkEvent.getEventname());
					
					//显示默认奖扣区间
					String mina = jkEvent.getMina() != null ? jkEvent.getMina().toString() : "0";
					String maxa = jkEvent.getMaxa() != null ? jkEvent.getMaxa().toString() : "0";
					String minb = jkEvent.getMinb() != null ? jkEvent.getMinb().toString() : "0";
					String maxb = jkEvent.getMaxb() != null ? jkEvent.getMaxb().toString() : "0";
					//先显示区间，再显示申请分值
					rwAppTxtAScoreRange.setText("0" +" - " +maxa	);
					rwAppTxtAScoreReward.setText("0");
					rwAppTxtBScoreRange.setText(minb+" - "+maxb);
					rwAppTxtBScoreReward.setText(minb);
					
					//显示流程内外
					findViewById(R.id.koufenRdoBtn).setEnabled(true);
					findViewById(R.id.jiangfenRdoBtn).setEnabled(true);
					String process = jkEvent.getJktypeiddl();
					// "n" shows in-process; any other value shows out-of-process.
					if(process.equals("n")){
						tv_process.setText("流程内");					
					}else{
						tv_process.setText("流程外");
					}
					grant.setEventid(jkEvent.getEventid());
					
					//显示事件类型
					String event = jktype.getJkname();
					tv_event.setText(event);
					// Checking a radio fires the listener set in onCreate, so the grant's score
					// type follows the event's score type.
					if(jkEvent.getScoretype().equals("1")){
						rewardKindChoose.check(R.id.jiangfenRdoBtn);
						findViewById(R.id.koufenRdoBtn).setEnabled(false);
					}else{
						rewardKindChoose.check(R.id.koufenRdoBtn);
						findViewById(R.id.jiangfenRdoBtn).setEnabled(false);
					}
					// Arranger choice and submit are unlocked from here on.
					eventChoose = true;
					isDefindEvent = false;
				}
				break;
			case TAKE_PHOTO:
				if(data != null){
					// The returned path is compressed and uploaded by doUpload.
					String imagePath = data.getStringExtra("imageName");
					doUpload(imagePath);
				}
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/** 上传奖扣图片 */
	private void doUpload(final String imagePath) {
		// The waiting dialog is dismissed in every callback branch below.
		hintDialog = new HintDialog(this);
		hintDialog.setText("上传中...");
		YqApiClient apiClient = new YqApiClient();		
		hintDialog.show();
		File file = new File(imagePath);
		// The image is scaled down and written back over the same file before upload; if that
		// throws, the file is uploaded as it is.
		if(file.exists()){
			try {
				Bitmap compressImg = ImageUtil.imageZoom(imagePath);
				ImageUtil.saveBitmap(compressImg, imagePath, 100);
			} catch (Exception e) {
				e.printStackTrace();
			} 		
		}
		apiClient.uploadAwardImage(new File(imagePath), "grantimg", new retrofit.Callback<ReturnVo<ImagePath>>() {
			@Override
			public void success(ReturnVo<ImagePath> returnVo, Response response) {
				if(returnVo != null && returnVo.getStatusCode() == 0){
					Toast.makeText(RewardApplyActivity.this,"上传成功" , Toast.LENGTH_SHORT).show();
					// The server path is kept for saveJkApplyByNomarlEvent, and the preview is
					// decoded from the local file.
					if(returnVo.getData().getPath() != null){
						imgurl = returnVo.getData().getPath();
						bitmap = BitmapFactory.decodeFile(imagePath);
						drawable = new BitmapDrawable(bitmap);
						reward_apply_add_photo.setBackgroundDrawable(drawable);
					}
					hintDialog.dismiss();
				}else{
					hintDialog.dismiss();
					Toast.makeText(RewardApplyActivity.this,"上传失败，请检查网络是否可用" , Toast.LENGTH_SHORT).show();					
				}
			}
			@Override
			public void failure(RetrofitError error) {
				hintDialog.dismiss();
				Toast.makeText(RewardApplyActivity.this,"上传失败，请检查网络是否可用" , Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/** 取自服务器审核人 */
	@SuppressWarnings("unused")
	private void getServerAuditor(){
		YqApiClient apiClient = new YqApiClient();
		// Fetches an auditor list, joins names and ids with commas and hands them to setAuditor;
		// status codes 999 and 1999 are handled as in saveJkApply.
		apiClient.defindAuditorChoose(new retrofit.Callback<ReturnVo<List<EmployeeInfo>>>() {
			@Override
			public void success(ReturnVo<List<EmployeeInfo>> returnVo, Response response) {
				if(returnVo.getStatusCode()==999){
					YqBizHelper.loginAgainDialog(RewardApplyActivity.this, returnVo.getMessage());
				} else if(returnVo.getStatusCode() == 1999){	//关闭程序重新登陆
					clearTokenDb();
					YqApplication.setToken(new SysToken());
					setNotWork(returnVo.getMessage(),RewardApplyActivity.this);
				}else if(returnVo != null && returnVo.getStatusCode() == 0){
					if(returnVo.getData() != null && !returnVo.getData().isEmpty()){
						empList = returnVo.getData();
						
						StringBuilder sbid = new StringBuilder();
						StringBuilder sbname = new StringBuilder();
						for(EmployeeInfo emp: empList){
							sbid.append(",");
							sbid.append(emp.getEmployeeid());
							sbname.append(",");
							sbname.append(emp.getEmployeename());
						}	
						// Both builders grow together, so one length check removes the leading
						// comma from each.
						if(sbid.length() > 0){
							sbid.deleteCharAt(0);
							sbname.deleteCharAt(0);
						}
						auditorIdString = sbid.toString();
						auditorNameString = sbname.toString();
						setAuditor();
					}else{
						Toast.makeText(RewardApplyActivity.this,"审核人获取失败" , Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(RewardApplyActivity.this,"审核人获取失败" , Toast.LENGTH_SHORT).show();
				}
			}
			@Override
			public void failure(RetrofitError error) {
				Toast.makeText(RewardApplyActivity.this,"审核人获取失败" , Toast.LENGTH_SHORT).show();
			}
		});
		
	}
	
	/** 设置审核人列表 */
	private void setAuditor() {
		// Names and ids are paired by index. An entry is dropped when its id matches the applicant
		// or the arranger field, and the rest are joined back into "names|ids".
		String[] auditorNames = auditorNameString.split(",");
		String[] auditorIds = auditorIdString.split(",");
		StringBuilder sbAuditorNames = new StringBuilder();
		StringBuilder sbAuditorIds = new StringBuilder();
		for(int i=0;i<auditorIds.length;i++){
			boolean canAdd = true;
			if(auditorIds[i].equals(YqApplication.getEmployee().getEmployeeid())||auditorIds[i].equals(YqApplication.getEmployee().getEmployeeid())||auditorIds[i].equals(arranger.getEmployeeid())){
				canAdd = false;
			}
			if(canAdd){
				sbAuditorNames.append(",");
				sbAuditorNames.append(auditorNames[i]);
				sbAuditorIds.append(",");
				sbAuditorIds.append(auditorIds[i]);
			}
		}
		// If nothing is left, only a toast appears and the grant keeps its earlier auditid.
		if(sbAuditorIds.length()>0){
			sbAuditorIds.deleteCharAt(0);
			sbAuditorNames.deleteCharAt(0);
			rwAppLabAuditor.setText(sbAuditorNames!=null?sbAuditorNames.toString():"");
			grant.setAuditid(sbAuditorNames.toString()+"|"+sbAuditorIds.toString());
		}else{
			Toast.makeText(RewardApplyActivity.this,"某些奖扣对象与该事件已有全部审核人重复，请减少奖扣对象" , Toast.LENGTH_SHORT).show();
		}
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The preview bitmap exists only after a successful upload, so it is recycled only when
		// set.
		if(bitmap !=null){
			bitmap.recycle();
		}
	}
	

	
}
