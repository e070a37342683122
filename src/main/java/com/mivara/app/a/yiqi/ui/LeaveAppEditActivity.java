/*
 * Builds and submits a leave request for the employee stored locally by DbManager, through
 * YqApiClient. onCreate copies the employee's id, name and department into a new VacationApply and
 * shows the name and avatar. It then starts two asynchronous requests: one fetches scoring rules
 * into applyInfoScore, and the other pre-fills the auditor with the department boss. The user then
 * picks the start time, the duration, the leave type and the auditor, and enters a reason; the
 * duration picker turns applyInfoScore into the deduction strings. Submitting needs every field
 * set, and the submitable flag blocks a second request until the first one fails.
 */
package com.mivara.app.a.yiqi.ui;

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
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.entity.VacationApply;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.widgets.LeaveDialog;
import com.mivara.app.a.yiqi.widgets.LeaveTimePickerDialog;
import com.squareup.picasso.Picasso;
import com.ralledor.app.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 编辑请假申请
 *
 */
public class LeaveAppEditActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Request being assembled; it is filled step by step by onCreate, the auditor paths, the
	 * reason on submit and finally applyAdd.
	 */
	private VacationApply applyInfo;
	/**
	 * Last non-zero duration confirmed in the duration picker; applyAdd sends them as vacdate and
	 * vactime.
	 */
	private int applyDay, applyHour;
	private TextView startTime, leaveAppDayHour, qingjiaPoint, quanqinPoint;
	private TextView levAppAuditor, targetNameTv, departmentNameTv, applytime_tv, leave_time;
	private EditText leaveApplyReason;
	/**
	 * Set by the duration picker and cleared again when it returns 0 days 0 hours. It is one of
	 * the conditions for submitting.
	 */
	private boolean timeC;
	/**
	 * Set only when an auditor other than the current employee has been chosen, either by the boss
	 * lookup or by ArrangerChooseActivity.
	 */
	private boolean auditorC;
	private EmployeeInfo employee;
    /**
     * Cleared just before applyAdd runs and set back only by a failed response, so repeated taps
     * cannot send duplicate requests.
     */
    private  boolean submitable=true;
	private String startimetv;//开始日期
	private String allkf;//全勤扣分
	private String leavekf;//B类请假扣分
	private TableRow tab_sick_leave,tab_casual_leave;
	private ImageView img_dis_yes,img_dis_no;
	private CustomCircleImageView img_avator;
	private TextView tv_dis_yes,tv_dis_no;
	private String  display="2";//请假类型
	/**
	 * Scoring rules from getLeaveApplyScore; they stay null until that call succeeds, and until
	 * then picking a duration computes no deductions.
	 */
	private VacationApply applyInfoScore;
	private TextView item_contcats_avator;
	/**
	 * Digits in the pattern are literals, so minutes and seconds are always written as 00 and
	 * startimetv keeps hour precision.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:00:00");
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leave_apply_edit);

		// Every later self-check compares ids against this same local employee record.
		employee = DbManager.getInstance().getEmployeeInfo(true);

		applyInfo = new VacationApply();
		applyInfo.setEmployeeid(employee.getEmployeeid());
		applyInfo.setEmployeename(employee.getEmployeename());
		applyInfo.setDepart(employee.getDepartment());

		targetNameTv = (TextView) findViewById(R.id.targetNameTv);
		departmentNameTv = (TextView) findViewById(R.id.departmentNameTv);
		targetNameTv.setText(employee.getEmployeename());
		departmentNameTv.setText(employee.getDepartmentname() + "|" + employee.getDutiesname());

		startTime = (TextView) findViewById(R.id.startTime);
		leaveAppDayHour = (TextView) findViewById(R.id.leaveAppDay);
		qingjiaPoint = (TextView) findViewById(R.id.deductPoint1);
		quanqinPoint = (TextView) findViewById(R.id.deductPoint2);
		levAppAuditor = (TextView) findViewById(R.id.levAppAuditor);
		applytime_tv = (TextView) findViewById(R.id.applytime_tv);
		leave_time = (TextView) findViewById(R.id.leave_time);

		leaveApplyReason = (EditText) findViewById(R.id.leaveApplyReason);
		findViewById(R.id.absAppBoxStartTime).setOnClickListener(this);
		findViewById(R.id.levAppEditBtnSubmit).setOnClickListener(this);
		findViewById(R.id.levAppEditAuditor).setOnClickListener(this);
		findViewById(R.id.absAppBoxLeaveTime).setOnClickListener(this);
		
		tab_casual_leave=(TableRow) findViewById(R.id.tab_casual_leave);
		tab_sick_leave=(TableRow) findViewById(R.id.tab_sick_leave);
		img_dis_yes=(ImageView) findViewById(R.id.img_dis_yes);
		img_dis_no=(ImageView) findViewById(R.id.img_dis_no);
		img_avator=(CustomCircleImageView) findViewById(R.id.img_avator);
		tv_dis_yes=(TextView) findViewById(R.id.tv_dis_yes);
		tv_dis_no=(TextView) findViewById(R.id.tv_dis_no);
		item_contcats_avator=(TextView) findViewById(R.id.item_contcats_avator);
		tab_casual_leave.setOnClickListener(this);;
		tab_sick_leave.setOnClickListener(this);
		// The avatar label is left blank when an image path exists; otherwise it shows the last
		// two characters of a longer name, for example "ABCD" becomes "CD", or the whole name when
		// it has two characters or fewer.
		if (employee.getEmployeename().length() > 2) {
			if(employee.getImagepath() != null && !employee.getImagepath().equals("")){
				item_contcats_avator.setText("");
				}
			else
			item_contcats_avator.setText(employee.getEmployeename().substring(employee.getEmployeename().length() - 2));
		} else {
			if(employee.getImagepath() != null && !employee.getImagepath().equals("")){
				item_contcats_avator.setText("");
				}
			else
			item_contcats_avator.setText(employee.getEmployeename());
		}
		
		// With an image path the photo loads from YqConstants.IMAGE_URL plus that path; without
		// one, a placeholder chosen by sex (value "1" or anything else) is shown.
		if(employee.getImagepath() != null && !employee.getImagepath().equals("")){
			if (employee.getSex().equals("1")) {
				Picasso.with(LeaveAppEditActivity.this).load(YqConstants.IMAGE_URL+employee.getImagepath()).resize(480, 480).placeholder(R.drawable.no_photo).
						config(Bitmap.Config.RGB_565).into(img_avator);
			} else {
				Picasso.with(LeaveAppEditActivity.this).load(YqConstants.IMAGE_URL+employee.getImagepath()).resize(480, 480).placeholder(R.drawable.no_photo).
							config(Bitmap.Config.RGB_565).into(img_avator);
			}
			
		}else{
			if (employee.getSex().equals("1")) {
			Picasso.with(LeaveAppEditActivity.this).load("www.baidu.com").resize(480, 480).placeholder(getResources().getDrawable(R.drawable.man_avator_bg)).
					config(Bitmap.Config.RGB_565).into(img_avator);
			}else{
				Picasso.with(LeaveAppEditActivity.this).load("www.baidu.com").resize(480, 480).placeholder(getResources().getDrawable(R.drawable.women_avator_bg)).
							config(Bitmap.Config.RGB_565).into(img_avator);
			}
		}

		//默认选中第一项
		img_dis_yes.setBackground(getResources().getDrawable(R.drawable.check_on));
		tv_dis_yes.setTextColor(getResources().getColor(R.color.themcolor));

		applytime_tv.setText(YqDateUtil.currentclock());

		// Both network calls are asynchronous, so the user can reach the duration picker before
		// the score rules or the boss have arrived.
		getApplyScore();

		configActionBar();
		setAuditorByDepartBoss();
	}
    /**
     * Acts as a two-option radio group: flag true selects the first option and sets display to
     * "2", false selects the second and sets "1", and the icons and text colours are swapped to
     * match.
     */
    private void setDisplayRadioButton(TextView yes,TextView no,ImageView img_yes,ImageView img_no,boolean flag){
    	if(flag){
    		display="2";
    		img_yes.setBackground(getResources().getDrawable(R.drawable.check_on));
    		img_no.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
    		yes.setTextColor(getResources().getColor(R.color.themcolor));
    		no.setTextColor(getResources().getColor(R.color.black));
    	}else{
    		display="1";
    		img_yes.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
    		img_no.setBackground(getResources().getDrawable(R.drawable.check_on));
    		yes.setTextColor(getResources().getColor(R.color.black));
    		no.setTextColor(getResources().getColor(R.color.themcolor));
    	}
    	
    }
	/**
	 * Status 999 asks the user to log in again; 1999 clears the stored token and resets the
	 * application token; only status 0 with data fills in the auditor.
	 */
	private void setAuditorByDepartBoss() {
		YqApiClient apiClient = new YqApiClient();
		apiClient.getDepartmentBoss(employee, new Callback<ReturnVo<EmployeeInfo>>() {
			@Override
			public void success(ReturnVo<EmployeeInfo> returnVo, Response response) {
                if(returnVo.getStatusCode() == 999){
                    YqBizHelper.loginAgainDialog(LeaveAppEditActivity.this, returnVo.getMessage());
                }else if(returnVo.getStatusCode() == 1999){
                	clearTokenDb();
                	YqApplication.setToken(new SysToken());
                	setNotWork(returnVo.getMessage(),LeaveAppEditActivity.this);
                }else{
				if (returnVo != null && returnVo.getStatusCode() == 0 && returnVo.getData() != null) {
					// A boss who is the current employee is skipped, so auditorC stays false and
					// the user has to choose an auditor manually.
					EmployeeInfo boss = returnVo.getData();
					//判断部门领导不是自己才设置
					if (!boss.getEmployeeid().equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())) {
						levAppAuditor.setText(boss.getEmployeename());
						applyInfo.setUserid(boss.getEmployeeid());
						applyInfo.setUsername(boss.getEmployeename());
						auditorC = true;
					}
				}
                }
			}

			@Override
			public void failure(RetrofitError error) {

			}
		});
	}

	/**
	 * Replaces the default title with a custom view; its back box is handled by the
	 * msgActionBarBoxBack case in onClick.
	 */
	private void configActionBar() {
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setCustomView(R.layout.action_bar_message);
		((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("请假申请");
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
	}

	/**
	 * Dispatches every registered click; the auditor chooser uses request code 2, which
	 * onActivityResult matches.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.msgActionBarBoxBack:
				finish();
				break;
			case R.id.tab_casual_leave:
				//事假
				setDisplayRadioButton(tv_dis_yes,tv_dis_no,img_dis_yes, img_dis_no,true);
				break;
			case R.id.tab_sick_leave:
				//病假
				setDisplayRadioButton(tv_dis_yes,tv_dis_no,img_dis_yes, img_dis_no,false);
				break;
			case R.id.absAppBoxStartTime://开始时间
				showDatePicDialog();
				break;
			case R.id.absAppBoxLeaveTime:
			//请假时间
				showTimePicDialog();
				break;
			case R.id.levAppEditAuditor:// 选择审核人
				intent = new Intent(this, ArrangerChooseActivity.class);
				intent.putExtra("title", "审核人");
				intent.putExtra("type", 2);
				startActivityForResult(intent, 2);
				break;
			case R.id.levAppEditBtnSubmit:// 提交申请
				//开始时间、请假时长、审核人、请假原因都已填写才可提交
				if (startimetv != null && timeC && auditorC && !StringUtil.isEmpty(leaveApplyReason.getText().toString())) {
					applyInfo.setReason(leaveApplyReason.getText().toString());
					if(submitable){
						//设置不可提交
						submitable=false;
						applyAdd();
					}
					
				} else {
					Toast.makeText(LeaveAppEditActivity.this, "请先完善信息", Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

	/**
	 * 开始时间选择器
	 */
	private void showDatePicDialog() {
		LeaveTimePickerDialog picDialog = new LeaveTimePickerDialog(this);
		picDialog.setOnDatePicListener(new LeaveTimePickerDialog.DatePicListener() {
			@Override
			public void confirmDate(Date date) {
				// The chosen date is kept twice: in sdf format for the server in startimetv, and
				// in a readable form for the label.
				SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日HH:00");
				startimetv=sdf.format(date);
				startTime.setText(sdf2.format(date));
			}
		});
		picDialog.show();
		picDialog.getWindow().setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);
	}

	/**
	 * 请假时间选择器
	 */
	private void showTimePicDialog() {
		LeaveDialog picDialog = new LeaveDialog(this);
		picDialog.setOnDatePicListener(new LeaveDialog.DatePicListener() {
			@Override
			public void confirmDate(int days,int hours) {
				// A 0-day, 0-hour pick clears timeC but keeps the earlier applyDay, applyHour and
				// deduction strings, so submitting stays blocked until a non-zero duration is
				// chosen.
				if(days==0&&hours==0){
					showToast("请假时间不能为0天0小时");
					timeC=false;
				}else{
					timeC=true;
					applyDay=days;
					applyHour=hours;
					// With zero days only the hours are shown, for example "3小时"; otherwise both
					// parts are shown, for example "1天2小时".
					if(applyDay==0){
						leaveAppDayHour.setText(hours+"小时");
						leave_time.setText(hours+"小时");
					}else {
						leaveAppDayHour.setText(days+"天"+hours+"小时");
						leave_time.setText(days+"天"+hours+"小时");
					}
					
					
					 if(applyInfoScore!=null){
						 int quanqingtime=applyInfoScore.getQuanqingtime();
						 int quanqingfen=applyInfoScore.getQuanqing();
						 int leijitime=applyInfoScore.getVactime();
						 BigDecimal koufen8 = new BigDecimal(applyInfoScore.getKoufen().intValue());
						 BigDecimal int8 = new BigDecimal(8);
						 // Per-hour deduction is koufen divided by 8 and rounded half-up to a
						 // whole number: koufen 20 gives 2.5, which rounds to 3.
						 BigDecimal fenzhi=koufen8.divide(int8 , 0, BigDecimal.ROUND_HALF_UP);//每小时扣分
						 // A day counts as 8 hours, so 1 day 2 hours is 10 hours, and at 3 points
						 // per hour the total is 30.
						 BigDecimal zongkoufen=fenzhi.multiply(new BigDecimal(days*8+hours));//总扣分
						
					//将扣分展示出来
						 quanqinPoint.setText("当月请假累计时长大于"+quanqingtime+"小时扣全勤奖分");
						 // allkf is "0" only for a request shorter than a day that keeps the
						 // monthly total within the limit; with quanqingtime 8 and vactime 5, 3
						 // hours gives 8 and "0", while 4 hours gives quanqingfen. Any request
						 // with days greater than zero always takes quanqingfen.
						 if(days==0&&(hours+leijitime)<=quanqingtime){
							 allkf="0";
						 }else{
							 allkf=String.valueOf(quanqingfen);
						 }
						 leavekf=zongkoufen.toString();
						 qingjiaPoint.setText("B分"+zongkoufen.toString()+"分");
						 }
					
				}
			}
		});
		picDialog.show();
		picDialog.getWindow().setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);
	}
	/**
	 * Only a successful status-0 response with data sets applyInfoScore; a transport failure only
	 * shows a toast, and deductions are then never computed.
	 */
	private void getApplyScore() {
		final YqApiClient apiClient = new YqApiClient();
		apiClient.getLeaveApplyScore(new Callback<ReturnVo<VacationApply>>() {
			@Override
			public void success(ReturnVo<VacationApply> returnVo, Response response) {
				if (returnVo != null && returnVo.getData() != null && returnVo.getStatusCode()==0){
					applyInfoScore=returnVo.getData();
				}
			}

			@Override
			public void failure(RetrofitError error) {
				Toast.makeText(LeaveAppEditActivity.this, "请假扣分获取失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
	/**
	 * 提交申请
	 */
	private void applyAdd() {
		// If applyInfoScore had not loaded when the duration was picked, leavekf and allkf are
		// still null here and are sent that way.
		applyInfo.setSubscoren(leavekf);
		applyInfo.setSubscorem(allkf);
		applyInfo.setVacdate(applyDay);
		applyInfo.setVactime(applyHour);
		// display holds "2" or "1" from the radio selection; its default "2" matches the first
		// option highlighted in onCreate.
		applyInfo.setVactype(display);
		applyInfo.setStartdate(startimetv);
		applyInfo.setApplydate(YqDateUtil.currentInTime());
		YqApiClient apiClient = new YqApiClient();
		apiClient.leaveApplyAdd(applyInfo, new Callback<ReturnVo<String>>() {
			@Override
			public void success(ReturnVo<String> returnVo, Response response) {
                if(returnVo.getStatusCode() == 999){
                    YqBizHelper.loginAgainDialog(LeaveAppEditActivity.this, returnVo.getMessage());
                }else if(returnVo.getStatusCode() == 1999){
                	clearTokenDb();
                	YqApplication.setToken(new SysToken());
                	setNotWork(returnVo.getMessage(),LeaveAppEditActivity.this);
                }else{
				// On status 0 the activity returns RESULT_OK to its caller and closes; any other
				// status re-enables submitting and appends the server message to the toast.
				if (returnVo != null && returnVo.getStatusCode() == 0) {
					Toast.makeText(LeaveAppEditActivity.this, "申请成功", Toast.LENGTH_SHORT).show();
					setResult(RESULT_OK);
					finish();
				} else {
					submitable=true;
					Toast.makeText(LeaveAppEditActivity.this, "提交失败" + returnVo.getMessage(), Toast.LENGTH_SHORT).show();
					}
                }
			}

			@Override
			public void failure(RetrofitError error) {
				// A network failure re-enables submitting so the user can retry with the same
				// filled-in request.
				submitable=true;
				Toast.makeText(LeaveAppEditActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 2, the auditor chooser, is handled; results that are cancelled or that
		// use other codes fall through to the superclass.
		if (resultCode == RESULT_OK) {//选择审核人
			switch (requestCode) {
				case 2:
					EmployeeInfo auditor = (EmployeeInfo) data.getSerializableExtra("auditor");
					// Choosing oneself is rejected with a toast and changes nothing, so any
					// previously chosen auditor and auditorC are kept.
					if (auditor != null && auditor.getEmployeeid().equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())) {
						Toast.makeText(LeaveAppEditActivity.this, "审核人不能为自己", Toast.LENGTH_SHORT).show();
						return;
					} else {
						levAppAuditor.setText(auditor.getEmployeename());
						applyInfo.setUserid(auditor.getEmployeeid());
						applyInfo.setUsername(auditor.getEmployeename());
						auditorC = true;
					}
					break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
