/*
 * Runs the form screen for issuing a task, filling one TargetInfo from the results of child
 * screens. Each field row opens a child activity with its own request code, and onActivityResult
 * writes the returned values into both the labels and the task, setting a completion flag for
 * name, standard, deadline and executor. Submit needs a non-empty executor id and all four flags
 * before it sends the task through YqApiClient.taskAdd. When the server returns status 0, a popup
 * is shown, and 1500 ms later a worker thread posts to the handler, which dismisses it, sets
 * RESULT_OK and finishes.
 */
package com.mivara.app.a.yiqi.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.score.RewardTargetChooseActivity;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.entity.TargetInfo;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 任务下达
 */

@SuppressLint("SimpleDateFormat")
public class IssueTaskActivity extends BaseActivity implements OnClickListener{
	
	/**
	 * The single task object every onActivityResult branch writes into and submit sends; created
	 * fresh in onCreate.
	 */
	private TargetInfo task;
	private PopupWindow popupWindow;
	
	/**
	 * Each of the four flags is set true only by its onActivityResult branch and is never reset,
	 * so submit checks that each field was filled at least once.
	 */
	private boolean rwbzC;//任务标准状态
	private boolean jzsjC;//截止时间状态
	private boolean zxdxC;//执行对象状态
	private boolean rwmcC;//任务名称状态
	
	/**
	 * Message code shared by the popup's worker thread and the handler.
	 */
	final int TASK_ISSUE_SUCCESS = 1;
	
	TextView issTaskStartTime,issTaskEndTime,taskIssuePerson,taskName,taskLevBtnText,taskLevel,jiangfenRange,koufenRange,taskTimeDay;
	
	ViewGroup taskLevBtn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_issue_task);
		
		// The employee is reloaded from DbManager before its id and name are read, so the issuer
		// fields reflect the stored employee.
		task = new TargetInfo();
		YqApplication.setEmployee(DbManager.getInstance().getEmployeeInfo(true));
		
		task.setUserid(YqApplication.getEmployee().getEmployeeid());
		task.setUsername(YqApplication.getEmployee().getEmployeename());
		
		findViewById(R.id.issTaskBtnSubmit).setOnClickListener(this);
		findViewById(R.id.issTaskNameEdit).setOnClickListener(this);
		findViewById(R.id.taskStnEditBox).setOnClickListener(this);
		findViewById(R.id.taskTargetChooseBox).setOnClickListener(this);
		findViewById(R.id.issTaskStartTimeBox).setOnClickListener(this);
		findViewById(R.id.issTaskEndTimeBox).setOnClickListener(this);
		findViewById(R.id.otherTargetChooseBox).setOnClickListener(this);
		setTextView();
		configActionBar();
	}

	private void setTextView() {
		taskIssuePerson = (TextView) findViewById(R.id.taskIssuePerson);
		issTaskStartTime = (TextView) findViewById(R.id.issTaskStartTimeTv);
		// Only the label gets the current time here; the start-time picker still receives no
		// preset date until a start is picked.
		issTaskStartTime.setText(YqDateUtil.currentDateTime());
		issTaskEndTime = (TextView) findViewById(R.id.issTaskEndTimeTv);
		taskName = (TextView) findViewById(R.id.taskName);
		taskLevBtnText = (TextView) findViewById(R.id.taskLevBtnText);
		taskLevel = (TextView) findViewById(R.id.taskLevel);
		taskLevBtn = (ViewGroup) findViewById(R.id.taskLevBtn);
		taskTimeDay = (TextView) findViewById(R.id.taskTimeDayTv);
		jiangfenRange = (TextView) findViewById(R.id.jiangfenRange);
		koufenRange = (TextView) findViewById(R.id.koufenRange);
		
		taskIssuePerson.setText(YqApplication.getEmployee().getEmployeename());
	}
	
	private void configActionBar() {
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setCustomView(R.layout.action_bar_message);
		((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("任务下达");
		// The plus box is hidden, and onClick has no case for its id, so a click on it would fall
		// to the default branch.
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
	}


	
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.msgActionBarBoxBack:
			finish();
			break;
		case R.id.issTaskBtnSubmit:
			// The executor id, set only by request 10, is checked first so this case gets its own
			// message before the general completeness check.
			if (StringUtil.isEmpty(task.getEmploreeid())) {
				Toast.makeText(this, "执行对象不能为空", Toast.LENGTH_SHORT).show();
			} else if(zxdxC && rwmcC && jzsjC && rwbzC){
				// Disabling the button blocks a second submit while the request is pending; it is
				// re-enabled only on transport failure or an unrecognised status, and stays
				// disabled for 999, 1999 and 0.
				findViewById(R.id.issTaskBtnSubmit).setEnabled(false);
				YqApiClient apiClient = new YqApiClient();
				apiClient.taskAdd(task, new Callback<ReturnVo<String>>() {
					@Override
					public void success(ReturnVo<String> returnVo, Response resp) {
						// 999 shows the re-login dialog; 1999 wipes the stored token, installs an
						// empty SysToken and calls setNotWork with the server message.
						if (returnVo.getStatusCode() == 999) {
							YqBizHelper.loginAgainDialog(IssueTaskActivity.this, returnVo.getMessage());
						} else if (returnVo.getStatusCode() == 1999) {
							clearTokenDb();
							YqApplication.setToken(new SysToken());
							setNotWork(returnVo.getMessage(), IssueTaskActivity.this);
						} else if( returnVo!=null && (returnVo.getStatusCode() == 0)){
							// Status 0 is the only path that finishes the screen, through the
							// popup and the handler.
							showPopupWindow();
						} else {
							findViewById(R.id.issTaskBtnSubmit).setEnabled(true);
							// Falls back to a generic failure text when the server gives no
							// message.
							Toast.makeText(IssueTaskActivity.this,returnVo.getMessage() != null?returnVo.getMessage():"提交失败",Toast.LENGTH_SHORT).show();
						}
					}
					@Override
					public void failure(RetrofitError error) {
						findViewById(R.id.issTaskBtnSubmit).setEnabled(true);
						Toast.makeText(IssueTaskActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
					}
				});
			} else {
				Toast.makeText(this, "请先完善任务信息", Toast.LENGTH_SHORT).show();
			}
				
			break;
		case R.id.issTaskNameEdit:
			// Request 3 passes the current name, level and degree back to the editor; level is
			// sent only when above 0, and degree is parsed back to int, which works because case 3
			// stores it from an int.
			intent = new Intent(this, TaskNameEditActivity.class);
			if(StringUtil.isNotEmpty(task.getTargetname())){
				intent.putExtra("name", task.getTargetname());
			}
			if(task.getExponent()>0){
				intent.putExtra("level", task.getExponent());
			}
			if(StringUtil.isNotEmpty(task.getTargetdegree())){
				intent.putExtra("choose", Integer.valueOf(task.getTargetdegree()));
			}
			startActivityForResult(intent, 3);
			break;
		case R.id.taskStnEditBox:
			// Request 4 sends the last standard text and image path, both empty strings until the
			// editor first returns.
			intent = new Intent(this, TaskStandardEditActivity.class);
			intent.putExtra("title", "任务标准");
			intent.putExtra("serverImagePath", serverImagePath);
			intent.putExtra("standard", taskStandard);
			startActivityForResult(intent, 4);
			break;
		case R.id.taskTargetChooseBox:
			// Request 10 and request 11 open the same picker with model 4 and differ only in
			// title, request code and which id list is passed in.
			intent = new Intent(this,	RewardTargetChooseActivity.class);
			intent.putExtra("title", "执行对象");
			intent.putExtra("model", 4);
			if (StringUtil.isNotEmpty(task.getEmploreeid())) {
				intent.putExtra("targetId", task.getEmploreeid());
			}
			startActivityForResult(intent, 10);
			break;
		case R.id.otherTargetChooseBox:
			intent = new Intent(this,	RewardTargetChooseActivity.class);
			intent.putExtra("title", "参与对象");
			intent.putExtra("model", 4);
			if (StringUtil.isNotEmpty(task.getPartakeids())) {
				intent.putExtra("targetId", task.getPartakeids());
			}
			startActivityForResult(intent, 11);
			break;
		case R.id.issTaskEndTimeBox:
			// Each date picker gets the previously picked string in yyyy年MM月dd日HH:mm form only
			// when one exists.
			intent = new Intent(this, DateTimePicActivity.class);
			intent.putExtra("title", "截止时间");
			if (StringUtil.isNotEmpty(endDate)) {
				intent.putExtra("date", endDate);
			}
			startActivityForResult(intent, 2);
			break;
		case R.id.issTaskStartTimeBox:
			intent = new Intent(this, DateTimePicActivity.class);
			intent.putExtra("title", "起始时间");
			if (StringUtil.isNotEmpty(startDate)) {
				intent.putExtra("date", startDate);
			}
			startActivityForResult(intent, 1);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Picker strings in the same pattern as sdf; both stay empty until their picker returns.
	 */
	String startDate = "";
	String endDate = "";
	/**
	 * Built while the activity is constructed on the main thread, so the worker thread's message
	 * is handled on the UI thread, where the popup and activity may be touched.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
			//任务下达成功
			case TASK_ISSUE_SUCCESS:
				popupWindow.dismiss();
				setResult(Activity.RESULT_OK);
				finish();
				break;
			default:
				break;
			}
		}
	};
	
	private String serverImagePath ="";
	private String taskStandard = "";
	/**
	 * Pattern matches the picker strings so they can be parsed for the start/end ordering check.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled pickers change nothing; every branch below assumes data is non-null.
		if(resultCode!=Activity.RESULT_OK){
			return ;
		}
		String targetName;
		switch (requestCode) {
		//起始时间回调
		case 1:
			startDate = data.getStringExtra("date");//yyyy年MM月dd日HH:mm
			try {
				// The check uses <=, so an end equal to the start is rejected as well; if parsing
				// throws, the trace is printed and the value is accepted.
				if(StringUtil.isNotEmpty(startDate) && StringUtil.isNotEmpty(endDate) && (sdf.parse(endDate).getTime() <= sdf.parse(startDate).getTime())){
					showToast("截止时间需晚于开始时间，请重新选择");
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			issTaskStartTime.setText(startDate);
			if (jzsjC) {
				// Recomputed only once a deadline exists; element 0 of dateDiff is shown as the
				// day count and stored as targetdate.
				long startDay = YqDateUtil.dateDiff(startDate, endDate, "yyyy年MM月dd日HH:mm")[0];
				taskTimeDay.setText(String.valueOf(startDay));
				task.setStarttime(YqDateUtil.appToServiceFormatWithTime(startDate));
				task.setTargetdate(String.valueOf(startDay));
			}
			break;
		//结束时间回调
		case 2:
			String pickedEnd = data.getStringExtra("date");//yyyy年MM月dd日HH:mm
			try {
				// With no start picked yet startDate is empty, so no ordering check runs and the
				// label's default time becomes the start below.
				if(StringUtil.isNotEmpty(startDate) && StringUtil.isNotEmpty(pickedEnd) && (sdf.parse(pickedEnd).getTime() <= sdf.parse(startDate).getTime())){
					showToast("截止时间需晚于开始时间，请重新选择");
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			endDate = pickedEnd;
			issTaskEndTime.setText(endDate);
			// Read the start back from the label, because the label defaults to the current time
			// while startDate stays empty until a start is picked. The task's end is written only
			// here; picking a start time alone does not set jzsjC, and once it is set a new start
			// also updates the task's start and day count.
			startDate = issTaskStartTime.getText().toString();
			long day = YqDateUtil.dateDiff(startDate, endDate, "yyyy年MM月dd日HH:mm")[0];
			taskTimeDay.setText(String.valueOf(day));
			jzsjC = true;
			task.setStarttime(YqDateUtil.appToServiceFormatWithTime(startDate));
			task.setEndtime(YqDateUtil.appToServiceFormatWithTime(endDate));
			task.setTargetdate(String.valueOf(day));
			break;
		//任务名称、任务积分、任务重要紧急程度回调
		case 3:
			 String name = data.getStringExtra("name");
			 // Level must be a numeric string, since it is parsed with Integer.valueOf for the
			 // exponent.
			 String level = data.getStringExtra("level");
			 // A missing degree defaults to 1, which setTaskLevBtn shows as 重要紧急 on a red
			 // background.
			 int choose = data.getIntExtra("choose", 1);
			 taskName.setText(name);
			 taskLevel.setText(level);
			 jiangfenRange.setText(data.getStringExtra("sucscoreb"));
			 koufenRange.setText(data.getStringExtra("failscoreb"));
			 setTaskLevBtn(choose);
			 rwmcC = true;
			 task.setTargetname(name);
			 task.setExponent(Integer.valueOf(level));
			 task.setSucscoreb(data.getStringExtra("sucscoreb"));
			 task.setFailscoreb(data.getStringExtra("failscoreb"));
			 task.setTargetdegree(String.valueOf(choose));
			break;
		//任务执行对象
		case 10:
			targetName = data.getStringExtra("target");
			TextView targetNameTv = (TextView) findViewById(R.id.targetName);
			targetNameTv.setText(targetName);
			zxdxC = true;
			task.setEmployeename(targetName);
			task.setEmploreeid(data.getStringExtra("targetId"));
			break;
		//任务参与对象
		case 11:
			// Participants are optional, so this branch sets no completion flag.
			targetName = data.getStringExtra("target");
			TextView otherTarget = (TextView) findViewById(R.id.otherTargetNameTv);
			otherTarget.setText(targetName);
			task.setPartakeidnames(targetName);
			task.setPartakeids(data.getStringExtra("targetId"));
			break;
		// The image URL is written to the task only when non-empty, so an earlier URL is kept,
		// while serverImagePath is always replaced for the next launch.
		case 4:
			rwbzC = true;
			taskStandard = data.getStringExtra("standard");
			TextView standardTv = (TextView) findViewById(R.id.TextView66);
			standardTv.setText(taskStandard);
			serverImagePath = data.getStringExtra("imagePath");
			if(!StringUtil.isEmpty(serverImagePath)){
				task.setImgUrl(serverImagePath);
			}
			task.setTargetdesc(taskStandard);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Maps degree 1 to 4 to a label and background, each with white text; any other value leaves
	 * the button as it was.
	 */
	private void setTaskLevBtn(int choose) {
		switch (choose) {
		case 1:
			taskLevBtnText.setText("重要紧急");
			taskLevBtnText.setTextColor(getResources().getColor(R.color.white));
			taskLevBtn.setBackgroundResource(R.drawable.button_red_shape);
			break;
		case 2:
			taskLevBtnText.setText("不重要不紧急");
			taskLevBtn.setBackgroundResource(R.drawable.button_blue_dark_shape);
			taskLevBtnText.setTextColor(getResources().getColor(R.color.white));
			break;
		case 3:
			taskLevBtnText.setText("重要不紧急");
			taskLevBtn.setBackgroundResource(R.drawable.button_orange_shape);
			taskLevBtnText.setTextColor(getResources().getColor(R.color.white));
			break;
		case 4:
			taskLevBtnText.setText("不重要紧急");
			taskLevBtn.setBackgroundResource(R.drawable.button_green_shape);
			taskLevBtnText.setTextColor(getResources().getColor(R.color.white));
			break;
		default:
			break;
		}
	}
	
	/**
	 * Shows the success popup centred in the window, with taskName used only to reach the window,
	 * then hands closing to the handler after a delay.
	 */
	private void showPopupWindow() {
		
		View contentView = LayoutInflater.from(this).inflate(R.layout.popup_window, null);
		// The last argument makes the popup focusable, so it takes input while it is shown.
		popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		Button button = (Button) contentView.findViewById(R.id.popupWindowTv);
		button.setText("下达成功");
		popupWindow.showAtLocation(taskName, Gravity.CENTER, 0, 0);
		
		// Sleeps 1500 ms off the UI thread, then sends TASK_ISSUE_SUCCESS; an interruption skips
		// the message and leaves the popup open.
		Thread thread = new Thread(){
			@Override
			public void run() {
				super.run();
				try {
					sleep(1500);
					handler.sendEmptyMessage(TASK_ISSUE_SUCCESS);
				} catch (Exception e) {
				}
			}
		};
		thread.start();
	}

}
