/*
 * Shows a form for an employee to ask for time away from their post, collects the leave type, a
 * start date, a day count, an auditor and a reason, and posts the request to the server. onCreate
 * fills the shared apply object from the locally stored employee record and preselects the first
 * leave type. The row clicks, the two picker dialogs and the auditor chooser result each write
 * more fields into that object. The flags timeC and auditorC record whether a valid day span and
 * an auditor have been chosen, and submit sends only when both hold and the reason is not empty. A
 * day span is accepted only if it stays inside one ten-day period of a single month.
 */
package com.mivara.app.a.yiqi.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.view.CustomCircleImageView;
import com.mivara.app.a.score.jkapply.ArrangerChooseActivity;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.DoNotPostApply;
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.widgets.AbsenceDialog;
import com.mivara.app.a.yiqi.widgets.DateTimePickerDialog;
import com.squareup.picasso.Picasso;
import com.ralledor.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class AbsenceApplyEditActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request object built up across the form's callbacks and sent whole by absenceApplyAdd; it
	 * lives as long as the activity.
	 */
	private DoNotPostApply apply = new DoNotPostApply();
	private TextView startTimeTv;
	private TextView endTimeTv;
	private TextView dimissiontime;
	private TextView targetNameTv;
	private TextView departmentNameTv;
	private TextView auditorTv;
	private EditText TextViewReason;
	private TextView applytime_tv;
	private TextView leave_time;
	private TableRow tab_casual_leave;
	private TableRow tab_sick_leave;
	private TableRow tab_evection;
	private TableRow tab_section;
	/**
	 * True only after the chooser returned an auditor who passed both self checks in
	 * onActivityResult.
	 */
	private boolean auditorC;
	private ImageView img_dis_yes;
	private ImageView img_dis_no;
	private ImageView img_section;
	private ImageView img_evection;
	private TextView tv_dis_yes;
	private TextView tv_dis_no;
	private TextView tv_section;
	private TextView tv_evection;
	private CustomCircleImageView img_avator;
	private TextView item_contcats_avator;
	private EmployeeInfo employee;
	private String startDate;
	private String endDateStr;
	/**
	 * True only while the chosen day count passed checkDate; picking a new start date clears it,
	 * so a stale span cannot be submitted.
	 */
	private boolean timeC;
	/**
	 * Guards against double submission: cleared before the request is sent, and set again only
	 * when the request fails or the server returns an unhandled status.
	 */
	private boolean submitable=true;
	/**
	 * Matches the row onCreate marks as checked, so submitting without touching the type rows
	 * sends this first type.
	 */
	private String display="事假";
	private String sDateSer, eDateSer;
	private TextView reward_task;
	/**
	 * Uses the default locale; startDate is written and parsed back with this same pattern, so
	 * both sides of the round trip must keep it.
	 */
	SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日EEEE");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_absence_apply_edit);
		// The employee record must be present: its name, image path and sex are dereferenced below
		// without null checks.
		employee=DbManager.getInstance().getEmployeeInfo(true);
		findViewById(R.id.absAppEditBtnSubmit).setOnClickListener(this);
		findViewById(R.id.absAppEditAuditor).setOnClickListener(this);
		findViewById(R.id.absAppBoxStartTime).setOnClickListener(this);
		findViewById(R.id.absAppBoxLeaveTime).setOnClickListener(this);
		startTimeTv = (TextView) findViewById(R.id.startTime);
		endTimeTv = (TextView) findViewById(R.id.end_time);
		dimissiontime = (TextView) findViewById(R.id.dimissiontime);
		targetNameTv = (TextView) findViewById(R.id.targetNameTv);
		departmentNameTv = (TextView) findViewById(R.id.taskDeparmentText);
		reward_task=(TextView) findViewById(R.id.reward_task);
		auditorTv = (TextView) findViewById(R.id.auditorTv);
		TextViewReason= (EditText)findViewById(R.id.TextViewReason);
		applytime_tv=(TextView)findViewById(R.id.applytime_tv);
		leave_time=(TextView)findViewById(R.id.leave_time);
		tab_casual_leave=(TableRow)findViewById(R.id.tab_casual_leave);
		tab_sick_leave=(TableRow)findViewById(R.id.tab_sick_leave);
		tab_evection=(TableRow)findViewById(R.id.tab_evection);
		tab_section=(TableRow)findViewById(R.id.tab_section);
		img_dis_yes=(ImageView) findViewById(R.id.img_dis_yes);
		img_dis_no=(ImageView) findViewById(R.id.img_dis_no);
		img_section=(ImageView) findViewById(R.id.img_section);
		img_evection=(ImageView) findViewById(R.id.img_evection);
		tv_dis_yes=(TextView) findViewById(R.id.tv_dis_yes);
		tv_dis_no=(TextView) findViewById(R.id.tv_dis_no);
		tv_section=(TextView) findViewById(R.id.tv_section);
		tv_evection=(TextView) findViewById(R.id.tv_evection);
		img_avator=(CustomCircleImageView) findViewById(R.id.img_avator);
		item_contcats_avator=(TextView) findViewById(R.id.item_contcats_avator);
		tab_casual_leave.setOnClickListener(this);
		tab_sick_leave.setOnClickListener(this);
		tab_evection.setOnClickListener(this);
		tab_section.setOnClickListener(this);
		targetNameTv.setText(employee.getEmployeename());
		departmentNameTv.setText(employee.getDepartmentname()+"|"+employee.getDutiesname());
		applytime_tv.setText(YqDateUtil.currentclock());
		apply.setEmployeename(employee.getEmployeename());
		apply.setEmployeeid(employee.getEmployeeid());
		apply.setDepartmentid(employee.getDepartment());
		apply.setDepartmentname(employee.getDepartmentname());
		apply.setEnterpriseid(employee.getEnterpriseid());
		// With no image, the avatar text shows the last two characters of a longer name, so a
		// four-character name shows its final two, while a name of two or fewer characters is
		// shown whole. With an image, the text is cleared so it does not cover the picture.
		if(employee.getEmployeename().length()>2)
	    	if(employee.getImagepath()==null||employee.getImagepath().equals(""))
	    		item_contcats_avator.setText(employee.getEmployeename().substring(employee.getEmployeename().length()-2));
	    	else
	    		item_contcats_avator.setText("");
	    else
	    	if(employee.getImagepath()==null||employee.getImagepath().equals(""))
		    	item_contcats_avator.setText(employee.getEmployeename());
	    	else
	    		item_contcats_avator.setText("");
		// Both branches for each sex run the same call when an image path exists; without one, the
		// placeholder drawable is chosen by sex.
		if(employee.getImagepath()!=null&&!employee.getImagepath().equals(""))
			if(employee.getSex().equals("1"))
				Picasso.with(this).load(YqConstants.IMAGE_URL+employee.getImagepath()).resize(480, 480).placeholder(R.drawable.no_photo).config(Bitmap.Config.RGB_565).into(img_avator);
			else
				Picasso.with(this).load(YqConstants.IMAGE_URL+employee.getImagepath()).resize(480, 480).placeholder(R.drawable.no_photo).config(Bitmap.Config.RGB_565).into(img_avator);
		else
			if(employee.getSex().equals("1"))
				Picasso.with(this).load("www.baidu.com").resize(480, 480).placeholder(getResources().getDrawable(R.drawable.man_avator_bg)).config(Bitmap.Config.RGB_565).into(img_avator);
			else
				Picasso.with(this).load("www.baidu.com").resize(480, 480).placeholder(getResources().getDrawable(R.drawable.women_avator_bg)).config(Bitmap.Config.RGB_565).into(img_avator);
		// Marks the first leave type as selected to match the default value of display.
		img_dis_yes.setBackground(getResources().getDrawable(R.drawable.check_on));
		tv_dis_yes.setTextColor(getResources().getColor(R.color.themcolor));
		configActionBar();
	}


	private void configActionBar() {
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setCustomView(R.layout.action_bar_message);
		TextView title = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
		title.setText("不在岗申请");
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
		// The plus box is hidden, and onClick has no case for its id, so a click on it falls
		// through the switch with no effect.
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
	}

	/**
	 * Every call sets all four icons and labels, so exactly one row looks checked afterwards.
	 * Types 1 to 3 pick the first three rows, and any other value, such as the 4 passed for
	 * tab_section, picks the fourth.
	 */
	private void setDisplayRadioButton(TextView casual, TextView sick, TextView evection, TextView section, ImageView img_casual, ImageView img_sick, ImageView img_evection, ImageView img_section, int type) {
		if (type == 1) {
			display = "事假";
			img_casual.setBackground(getResources().getDrawable(R.drawable.check_on));
			img_sick.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
			img_evection.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
			img_section.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
			casual.setTextColor(getResources().getColor(R.color.themcolor));
			sick.setTextColor(getResources().getColor(R.color.black));
			evection.setTextColor(getResources().getColor(R.color.black));
			section.setTextColor(getResources().getColor(R.color.black));
		} else if (type == 2) {
			display = "病假";
			img_casual.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
			img_sick.setBackground(getResources().getDrawable(R.drawable.check_on));
			img_evection.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
			img_section.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
			casual.setTextColor(getResources().getColor(R.color.black));
			sick.setTextColor(getResources().getColor(R.color.themcolor));
			evection.setTextColor(getResources().getColor(R.color.black));
			section.setTextColor(getResources().getColor(R.color.black));
		} else if (type == 3) {
			display = "出差";
			img_casual.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
			img_sick.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
			img_evection.setBackground(getResources().getDrawable(R.drawable.check_on));
			img_section.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
			casual.setTextColor(getResources().getColor(R.color.black));
			sick.setTextColor(getResources().getColor(R.color.black));
			evection.setTextColor(getResources().getColor(R.color.themcolor));
			section.setTextColor(getResources().getColor(R.color.black));
		} else {
			display = "节假";
			img_casual.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
			img_sick.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
			img_evection.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
			img_section.setBackground(getResources().getDrawable(R.drawable.check_on));
			casual.setTextColor(getResources().getColor(R.color.black));
			sick.setTextColor(getResources().getColor(R.color.black));
			evection.setTextColor(getResources().getColor(R.color.black));
			section.setTextColor(getResources().getColor(R.color.themcolor));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.msgActionBarBoxBack:
			finish();
			break;
		case R.id.tab_casual_leave:
			setDisplayRadioButton(tv_dis_yes, tv_dis_no, tv_evection,
					tv_section, img_dis_yes, img_dis_no, img_evection,
					img_section, 1);

			break;
		case R.id.tab_sick_leave:
			setDisplayRadioButton(tv_dis_yes, tv_dis_no, tv_evection,
					tv_section, img_dis_yes, img_dis_no, img_evection,
					img_section, 2);

			break;
		case R.id.tab_evection:
			setDisplayRadioButton(tv_dis_yes, tv_dis_no, tv_evection,
					tv_section, img_dis_yes, img_dis_no, img_evection,
					img_section, 3);

			break;
		case R.id.tab_section:
			setDisplayRadioButton(tv_dis_yes, tv_dis_no, tv_evection,
					tv_section, img_dis_yes, img_dis_no, img_evection,
					img_section, 4);
			break;
		case R.id.absAppBoxStartTime:
			showDatePicDialog();
			break;
		// The day count is measured from the start date, so checkDate would have nothing to parse
		// if no start date had been picked yet.
		case R.id.absAppBoxLeaveTime:
			if(startTimeTv.getText().length()==0)
				showToast("请先选择开始时间");
			else
				showTimePicDialog();
			break;
		case R.id.absAppEditAuditor:
			Intent intent = new Intent(this, ArrangerChooseActivity.class);
			intent.putExtra("title", "审核人");
			intent.putExtra("type", 1);
			// Request code 2 is the one onActivityResult handles to read the chosen auditor.
			startActivityForResult(intent, 2);
			break;
		case R.id.absAppEditBtnSubmit:
			// Desc and the leave type are copied in only here, so edits to the reason or type
			// after choosing dates still reach the request.
			if(timeC&&auditorC&&!StringUtil.isEmpty(TextViewReason.getText().toString())){
				apply.setDesc(TextViewReason.getText().toString());
				apply.setApplyresc(display);
				// The flag is cleared before the call so a second tap while the request is pending
				// does nothing.
				if(submitable) {
					submitable=false;
					absenceApplyAdd();
				}
			}
			else{
				Toast.makeText(AbsenceApplyEditActivity.this,"请先完善信息",Toast.LENGTH_SHORT).show();
			}
			break;


		}
	}

	/**
	 * showDatePicDialog:时间选择器
	 */
	private void showDatePicDialog() {
		DateTimePickerDialog dialog = new DateTimePickerDialog(this);
		dialog.setOnDatePicListener(new DateTimePickerDialog.DatePicListener() {
			@Override
			public void confirmDate(Date date) {
				// Kept as formatted text; checkDate parses it back with the same format to rebuild
				// the date.
				startDate=format.format(date);
				startTimeTv.setText(format.format(date));
				// A day count chosen before depends on the old start date, so it, the end date and
				// the reward text are cleared and timeC reset. The user must then pick the day
				// count again.
				if(dimissiontime.getText().length()>0){
					timeC=false;
					dimissiontime.setText("");
					endTimeTv.setText("");
					reward_task.setText("");
				}
			}
		});
		dialog.show();
		dialog.getWindow().setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);
	}

	//行政离岗天数选择
	private void showTimePicDialog() {
		final  AbsenceDialog dialog = new AbsenceDialog(this);
		dialog.setOnDatePicListener(new AbsenceDialog.DatePicListener() {
			@Override
			public void confirmDate(int date) {
				// A zero count is rejected outright. A nonzero count is shown at once, even if
				// checkDate then rejects it and sets timeC back to false.
				if(date==0){
					showToast("离岗时间不能为0天");
					timeC=false;
				}
				else{
					timeC=true;
					dimissiontime.setText(date + "天");
					leave_time.setText(date + "天");
					checkDate(date);
				}
			}
		});
		dialog.show();
		dialog.getWindow().setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);
	}

	/**
	 * Derives the inclusive end date as start plus date minus one days, so a start on the 8th with
	 * 3 days ends on the 10th. The span passes only if it stays inside one ten-day period: days 1
	 * to 10, 11 to 20, or 21 to the last day of the month.
	 */
	private void checkDate(int date) {
		boolean res = false;
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
		try {

			Date sDate = format.parse(startDate);
			Calendar end = Calendar.getInstance();
			end.setTime(sDate);
			end.add(Calendar.DAY_OF_MONTH, date - 1);
			endDateStr = format.format(end.getTime());
			Date eDate = format.parse(endDateStr);
			sDateSer = format1.format(sDate);
			eDateSer = format1.format(eDate);


			// eday is plain day-of-month arithmetic with no month wrap. In a 30-day month, a start
			// on the 25th with 6 days gives 30 and passes; with 7 days it gives 31 and fails. A
			// start on the 18th with 5 days gives 22, past 20, and fails.
			Calendar calendar = Calendar.getInstance(Locale.CHINA);
			calendar.setTime(sDate);
			int bigDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			int sday = calendar.get(Calendar.DAY_OF_MONTH);
			int eday = sday + date - 1;
			if (sday <= 10 && eday <= 10) {
				res = true;

			} else if (sday > 10 && sday <= 20 && eday <= 20) {
				res = true;
			} else if (sday > 20 && eday <= bigDay) {
				res = true;
			}
			//开始日期不能晚于当前旬的最后一天
			Calendar cal = Calendar.getInstance(Locale.CHINA);
			Date d = new Date();
			cal.setTime(d);
			int csday = cal.get(Calendar.DAY_OF_MONTH);
			int monDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
			if (csday <= 10) cal.set(Calendar.DAY_OF_MONTH, 10);
			else if (csday > 10 && csday <= 20) cal.set(Calendar.DAY_OF_MONTH, 20);
			else if (csday > 20) cal.set(Calendar.DAY_OF_MONTH, monDay);

			if (cal.getTimeInMillis() < calendar.getTimeInMillis()) {
				res = false;
			}

		} catch (ParseException e)

		{

			e.printStackTrace();

		}

		// The apply fields, including the leave type in display, are written here when a day
		// count passes the checks; the leave type is written again at submit.
		if (res) {
			// Only a passing span writes the dates and day count into the request; a failing one
			// leaves earlier values in apply, but timeC false blocks submission.
			endTimeTv.setText(endDateStr);
			timeC = true;
			apply.setApplyresc(display);
			apply.setStartdate(sDateSer);
			apply.setEnddate(eDateSer);
			apply.setApplyday(String.valueOf(date));
			reward_task.setText("奖扣任务下降到"+getrewardtask(date)+"%");
		}
		else {
			Toast.makeText(this, "申请时间无法跨旬，请申请当前旬周期内的时间", Toast.LENGTH_SHORT).show();
			timeC = false;
		}
	}

	private void absenceApplyAdd(){
		YqApiClient apiClient = new YqApiClient();
		apiClient.absenceApply(apply, new retrofit.Callback<ReturnVo<String>>() {
			@Override
			public void success(ReturnVo<String> returnVo, Response response) {
				// Status 999 opens a login-again dialog and 1999 clears the stored token before
				// calling setNotWork. In both branches submitable stays false, so later taps on
				// submit send nothing more.
				if (returnVo != null && returnVo.getStatusCode() == 999) {
					YqBizHelper.loginAgainDialog(AbsenceApplyEditActivity.this, returnVo.getMessage());
				}
				else if (returnVo != null && returnVo.getStatusCode()==1999){
					clearTokenDb();
					YqApplication.setToken(new SysToken());
					setNotWork(returnVo.getMessage(),AbsenceApplyEditActivity.this);
				}
				else if (returnVo != null && returnVo.getStatusCode() == 0) {
					Toast.makeText(AbsenceApplyEditActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
					setResult(Activity.RESULT_OK);
					finish();
				}
				else{
					submitable=true;
					Toast.makeText(AbsenceApplyEditActivity.this, "申请提交失败", Toast.LENGTH_SHORT).show();
				}

			}

			@Override
			public void failure(RetrofitError retrofitError) {
				submitable=true;
				Toast.makeText(AbsenceApplyEditActivity.this, "申请提交失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Canceled results are ignored, so an earlier auditor and auditorC stay unchanged.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 2:
				EmployeeInfo auditor=(EmployeeInfo)data.getSerializableExtra("auditor");
				// The chosen auditor is compared with the signed-in employee twice: first by
				// employee id, then by whether its name equals the employee's name with "A"
				// appended. Either match rejects the choice and clears auditorC.
				if(auditor!=null&&auditor.getEmployeeid().equals(YqApplication.getEmployee().getEmployeeid())){
					Toast.makeText(this,"审核人不能为自己",Toast.LENGTH_SHORT).show();
					auditorC=false;
					return;
				}
				else if(auditor!=null&&auditor.getEmployeename().equals(YqApplication.getEmployee().getEmployeename()+"A")){
					Toast.makeText(this,"审核人不能为自己对应的执行部账号",Toast.LENGTH_SHORT).show();
					auditorC=false;
					return;
				}
				else {
					// A passing auditor's id and name go into the request, and its name is shown
					// on the form.
					auditorTv.setText(auditor.getEmployeename());
					apply.setAuitid(auditor.getEmployeeid());
					apply.setAuitname(auditor.getEmployeename());
					auditorC = true;
					break;
				}
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}


}
