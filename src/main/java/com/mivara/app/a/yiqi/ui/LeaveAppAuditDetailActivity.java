/*
 * Shows one submitted leave application read-only and lets its own applicant record a shorter
 * actual leave length and send it back to the server. onCreate reads the application and a detail
 * text from the Intent, binds views, and fills them in setTextView; configActionBar then decides
 * whether to show the edit button. Clicking edit reveals the duration picker row and a confirm
 * button. The picker dialog stores the chosen days and hours in applyDay and applyHour, and
 * confirm hands them to editApply. editApply writes them into the application, submits it, and
 * handles the result code.
 */
package com.mivara.app.a.yiqi.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.view.CustomCircleImageView;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.entity.VacationApply;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.widgets.LeaveDialog;
import com.squareup.picasso.Picasso;
import com.ralledor.app.R;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles clicks for the back, edit and confirm buttons and the picker row, dispatching on view id
 * in onClick.
 */
public class LeaveAppAuditDetailActivity extends BaseActivity implements View.OnClickListener {
	private TextView taskDeparmentText, startTime, deductPoint1, deductPoint2,
			applyTime, item_contcats_avator, targetNameTv, leaveAppDay,
			tv_dis_no, tv_dis_yes, leave_time, timechangeTv, changeTv,
			change_hint, auditorTv;
	private EditText auditSuggest, reasonTv;
	private ImageView img_dis_yes, img_dis_no, audit_state, imageView5;
	private CustomCircleImageView img_avator;
	private ActionBar actionbar;
	private String result, detail;
	private VacationApply applyInfo;
	private RelativeLayout timechangeBoxCheck, time_changeRea, changeRea;
	/**
	 * Days and hours from the last accepted picker choice; they stay 0 until confirmDate accepts
	 * one, and editApply sends whatever they hold.
	 */
	private int applyDay = 0;
	private int applyHour = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leave_apply_audit_detail);
		Intent intent = getIntent();
		// result is read here but no code in this class uses it; detail fills the audit suggestion
		// box.
		result = intent.getStringExtra("result");
		detail = intent.getStringExtra("detail");
		// applyInfo must be present, because setTextView and configActionBar dereference it
		// without a null check.
		applyInfo = (VacationApply) intent.getSerializableExtra("applyInfo");

		timechangeBoxCheck = (RelativeLayout) findViewById(R.id.timechangeBoxCheck);
		time_changeRea = (RelativeLayout) findViewById(R.id.time_changeRea);
		changeRea = (RelativeLayout) findViewById(R.id.changeRea);
		timechangeTv = (TextView) findViewById(R.id.timechangeTv);
		changeTv = (TextView) findViewById(R.id.changeTv);
		change_hint = (TextView) findViewById(R.id.change_hint);
		imageView5 = (ImageView) findViewById(R.id.imageView5);

		// Only the picker row gets its listener here; the confirm button's listener is attached
		// later, when edit is clicked.
		timechangeBoxCheck.setOnClickListener(this);

		setTextView();

		configActionBar();

	}

	private void setTextView() {
		targetNameTv = (TextView) findViewById(R.id.targetNameTv);
		item_contcats_avator = (TextView) findViewById(R.id.item_contcats_avator);
		taskDeparmentText = (TextView) findViewById(R.id.taskDeparmentText);
		leaveAppDay = (TextView) findViewById(R.id.leaveAppDay);
		leave_time = (TextView) findViewById(R.id.leave_time);
		applyTime = (TextView) findViewById(R.id.applytime_tv);
		startTime = (TextView) findViewById(R.id.startTime);
		deductPoint1 = (TextView) findViewById(R.id.deductPoint1);
		deductPoint2 = (TextView) findViewById(R.id.deductPoint2);
		reasonTv = (EditText) findViewById(R.id.TextViewReason);
		auditorTv = (TextView) findViewById(R.id.auditorTv);
		auditSuggest = (EditText) findViewById(R.id.auditSuggest);

		img_avator = (CustomCircleImageView) findViewById(R.id.img_avator);
		img_dis_yes = (ImageView) findViewById(R.id.img_dis_yes);
		img_dis_no = (ImageView) findViewById(R.id.img_dis_no);
		audit_state = (ImageView) findViewById(R.id.audit_state);

		tv_dis_yes = (TextView) findViewById(R.id.tv_dis_yes);
		tv_dis_no = (TextView) findViewById(R.id.tv_dis_no);

		// Both text boxes are disabled so the reason and audit comment can be read but not edited.
		reasonTv.setEnabled(false);
		auditSuggest.setEnabled(false);
		targetNameTv.setText(applyInfo.getEmployeename());
		taskDeparmentText.setText(applyInfo.getDepartname() + "|"
				+ applyInfo.getDutiesName());
		auditSuggest.setText(detail);
		// A vactype of "1" highlights the "no" option and any other value highlights "yes"; a null
		// vactype would throw here.
		if (applyInfo.getVactype().equals("1")) {
			img_dis_no.setBackgroundResource(R.drawable.check_on);
			tv_dis_no.setTextColor(getResources().getColor(R.color.themcolor));
		} else {
			img_dis_yes.setBackgroundResource(R.drawable.check_on);
			tv_dis_yes
					.setTextColor(getResources().getColor(R.color.themcolor));
		}
		reasonTv.setText(applyInfo.getReason());
		auditorTv.setText(applyInfo.getUsername());
		deductPoint1.setText("B分" + applyInfo.getSubscoren() + "分");
		deductPoint2.setText("当月请假累计时长大于"
				+ applyInfo.getQuanqingtime() + "小时扣全勤奖分");
		applyTime.setText(applyInfo.getApplydate() != null ? YqDateUtil
				.currentTime(applyInfo.getApplydate()) : "");
		startTime
				.setText(applyInfo.getStartdateNew() != null ? YqDateUtil
						.serviceToAppFormatWithTime(applyInfo.getStartdateNew())
						: "");
		// vacdate holds days and vactime holds hours; the day part is omitted when it is zero,
		// e.g. 0 and 5 gives "5小时" and 1 and 3 gives "1天3小时".
		int appDay = applyInfo.getVacdate();
		int appHour = applyInfo.getVactime();
		if (appDay == 0) {
			leaveAppDay.setText(appHour + "小时");
			leave_time.setText(appHour + "小时");
		} else {
			leaveAppDay.setText(appDay + "天" + appHour + "小时");
			leave_time.setText(appDay + "天" + appHour + "小时");
		}
		// -1 in both changed fields means no changed length was recorded. Any other value in
		// either field shows the change row and replaces leave_time with the changed length, e.g.
		// vacdatep 0 and vactimep 4 gives "实际请假时间为4小时".
		if (applyInfo.getVacdatep() != -1 || applyInfo.getVactimep() != -1) {
			changeRea.setVisibility(View.VISIBLE);
			if (applyInfo.getVacdatep() == 0) {
				changeTv.setText("实际请假时间为" + applyInfo.getVactimep() + "小时");
				leave_time.setText(applyInfo.getVactimep() + "小时");
			} else {
				changeTv.setText("实际请假时间为" + applyInfo.getVacdatep() + "天"
						+ applyInfo.getVactimep() + "小时");
				leave_time.setText(applyInfo.getVacdatep() + "天"
						+ applyInfo.getVactimep() + "小时");
			}
		}

		// 先判断名字长度
		if (applyInfo.getEmployeename().length() > 2) {
			if (applyInfo.getImagePath() != null
					&& !applyInfo.getImagePath().equals("")) {
				item_contcats_avator.setText("");
			} else {
				item_contcats_avator.setText(applyInfo.getEmployeename()
						.substring(applyInfo.getEmployeename().length() - 2));
			}
		} else {
			if (applyInfo.getImagePath() != null
					&& !applyInfo.getImagePath().equals("")) {
				item_contcats_avator.setText("");
			} else {
				item_contcats_avator.setText(applyInfo.getEmployeename());
			}
		}

		// 判断状态
		switch (Integer.parseInt(applyInfo.getStatus())) {
		case 2:
			if (applyInfo.getVactimep() != -1 && applyInfo.getVacdatep() != -1) {
				audit_state.setBackgroundResource(R.drawable.change_pass);
			} else {
				audit_state.setBackgroundResource(R.drawable.audit_pass);
			}
			break;
		case 3:
			if (applyInfo.getVactimep() != -1 && applyInfo.getVacdatep() != -1) {
				audit_state.setBackgroundResource(R.drawable.change_no);
			} else {
				audit_state.setBackgroundResource(R.drawable.audit_no);
			}
			break;
		default:
			break;
		}

		// A stored image path is loaded from IMAGE_URL plus the path, resized to 480x480 and
		// decoded as RGB_565, with no_photo shown while loading.
		if (applyInfo.getImagePath() != null
				&& !applyInfo.getImagePath().equals("")) {
			if (applyInfo.getSex().equals("1")) { // 男
				Picasso.with(this)
						.load(YqConstants.IMAGE_URL + applyInfo.getImagePath())
						.resize(480, 480)
						.placeholder(R.drawable.no_photo)
						.config(Bitmap.Config.RGB_565).into(img_avator);
			} else {
				// 女
				Picasso.with(this)
						.load(YqConstants.IMAGE_URL + applyInfo.getImagePath())
						.resize(480, 480)
						.placeholder(R.drawable.no_photo)
						.config(Bitmap.Config.RGB_565).into(img_avator);
			}
		} else {// 没有图片
			// Without an image path the load target is a fixed string rather than a photo path,
			// and the placeholder is picked by sex, "1" giving the man background.
			if (applyInfo.getSex().equals("1")) { // 男
				Picasso.with(this)
						.load("www.baidu.com")
						.resize(480, 480)
						.placeholder(
								getResources().getDrawable(
										R.drawable.man_avator_bg))
						.config(Bitmap.Config.RGB_565).into(img_avator);
			} else {// 女
				Picasso.with(this)
						.load("www.baidu.com")
						.resize(480, 480)
						.placeholder(
								getResources().getDrawable(
										R.drawable.women_avator_bg))
						.config(Bitmap.Config.RGB_565).into(img_avator);
			}
		}

	}

	/**
	 * Replaces the default action bar with a custom layout whose title is set below.
	 */
	private void configActionBar() {
		actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setCustomView(R.layout.action_bar_message);
		TextView CustomTitle = (TextView) actionbar.getCustomView()
				.findViewById(R.id.msgActionBarLabTitle);
		CustomTitle.setText("请假申请");

		// The edit button is shown only when the application belongs to the logged-in employee and
		// no changed length exists yet (both fields -1), so a recorded change can't be edited
		// again from here.
		if (applyInfo.getEmployeeid().equals(
				DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())) {
			if (applyInfo.getVacdatep() == -1 && applyInfo.getVactimep() == -1) {
				actionbar.getCustomView().findViewById(R.id.msgActionBarBoxEdit)
						.setVisibility(View.VISIBLE);
			}

		}

		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack)
				.setOnClickListener(this);
		// The edit listener is attached even when the button stays hidden; a hidden view receives
		// no clicks.
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxEdit)
				.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.msgActionBarBoxBack:
			finish();
			break;
		// Only confirmDate changes timechangeTv in this class, so the prompt text still being
		// there means no valid length was picked and nothing is sent.
		case R.id.msgActionBarconfirm:
			if (timechangeTv.getText().toString().equals("请选择实际请假时长")) {
				showToast("请先选择请假变更时间");
			} else {
				editApply();
			}
			break;
		case R.id.msgActionBarBoxEdit:
			// Reveals the picker row, its hint and the confirm button, then hides edit so it can't
			// be pressed twice.
			time_changeRea.setVisibility(View.VISIBLE);
			change_hint.setVisibility(View.VISIBLE);
			actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setVisibility(View.VISIBLE);
			actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setOnClickListener(this);
			actionbar.getCustomView().findViewById(R.id.msgActionBarBoxEdit).setVisibility(View.GONE);
			break;
		case R.id.timechangeBoxCheck:
			showTimePicDialog();
			break;
		default:
			break;
		}

	}

	private void showTimePicDialog() {
		LeaveDialog dialog = new LeaveDialog(this);
		dialog.setOnDatePicListener(new LeaveDialog.DatePicListener() {
			@Override
			public void confirmDate(int applyDays, int applyHours) {
				// Both lengths are compared in hours at 8 hours per day, and the new one must be
				// strictly shorter. For an application of 1 day 2 hours (10), 1 day 0 hours (8) is
				// accepted and 1 day 2 hours is rejected.
				if ((applyDays * 8 + applyHours) >= (applyInfo.getVacdate()
						* 8 + applyInfo.getVactime())) {
					showToast("变更时长需小于请假时长");
				} else {
					applyDay = applyDays;
					applyHour = applyHours;
					if (applyDay == 0) {
						timechangeTv.setText(applyHours + "小时");
					} else {
						timechangeTv.setText(applyDays + "天" + applyHours
								+ "小时");
					}
				}

			}
		});
		dialog.show();
		// 使dialog背景透明
		dialog.getWindow().setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);

	}

	/**
	 * applyInfo is changed in place before the request, so it keeps the new values even if the
	 * submit fails.
	 */
	private void editApply() {
		applyInfo.setVacdatep(applyDay);
		applyInfo.setVactimep(applyHour);
		YqApiClient apiClient = new YqApiClient();
		apiClient.leaveApplyAdd(applyInfo,
				new retrofit.Callback<ReturnVo<String>>() {

					@Override
					public void failure(RetrofitError error) {
						// 提交失败
						Toast.makeText(LeaveAppAuditDetailActivity.this, "提交失败",
								Toast.LENGTH_SHORT).show();

					}

					@Override
					public void success(ReturnVo<String> returnVo,
							Response resp) {
						// Code 999 asks the user to log in again. Code 1999 clears the stored
						// token, installs an empty SysToken and calls setNotWork. Code 0 means
						// success. A null body or any other code shows the failure toast.
						if (returnVo != null && returnVo.getStatusCode() == 999) {
							YqBizHelper.loginAgainDialog(
									LeaveAppAuditDetailActivity.this,
									returnVo.getMessage());
						} else if (returnVo != null && returnVo.getStatusCode() == 1999) {
							clearTokenDb();
							// 设置新的Token
							YqApplication.setToken(new SysToken());
							setNotWork(returnVo.getMessage(),
									LeaveAppAuditDetailActivity.this);
						} else if (returnVo != null
								&& returnVo.getStatusCode() == 0) {
							// 提交成功
							Toast.makeText(LeaveAppAuditDetailActivity.this,
									"提交成功", Toast.LENGTH_SHORT).show();
							// Closes the screen after a successful submit, returning to the
							// previous one.
							finish();
						} else {
							// 提交失败
							Toast.makeText(LeaveAppAuditDetailActivity.this,
									"提交失败", Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

}
