/*
 * Lets the user fill in and submit one reward-or-deduction record, a JkGrant, through YqApiClient.
 * onCreate binds the views and seeds grant with the user id, score type "1", jkxjiantype "1",
 * today's date and isorno 1. Picker screens are opened with startActivityForResult.
 * onActivityResult copies what they return (target, event, arranger, photo) into grant and the
 * range labels. It then calls getServerAuditor or setAuditor, which store the auditors as
 * "names|ids". Submit validates the fields in a fixed order, then calls saveJkArrivalByDefindEvent
 * or saveJkArrivalByNomarlEvent; both end in saveJKArrival, which the btnAble flag guards.
 */
package com.mivara.app.a.score.jkarrival.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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

import com.bumptech.glide.Glide;
import com.mivara.app.a.score.EventChooseActivity;
import com.mivara.app.a.score.RewardApplyAddPhotoActivity;
import com.mivara.app.a.score.RewardTargetChooseActivity;
import com.mivara.app.a.score.jkstandard.activity.EditAwardCriteriaActivity;
import com.mivara.app.a.score.jkstandard.entity.AwardAuditPeopleRead;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
import com.mivara.app.a.yiqi.entity.ImagePath;
import com.mivara.app.a.yiqi.entity.JkEvent;
import com.mivara.app.a.yiqi.entity.JkGrant;
import com.mivara.app.a.yiqi.entity.JkTargetPower;
import com.mivara.app.a.yiqi.entity.JkType;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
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

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A single OnClickListener, this activity itself, serves every clickable box, the submit button
 * and the action bar back box; onClick dispatches on the view id.
 */
public class RewardArrivalAddActivity extends BaseActivity implements
		View.OnClickListener {
	TextView rwArvLabCreateTime;
	TextView rwArvLabCreator;
	TextView rwArvLabEvent;
	TextView rwArvLabTargetTitle;
	TextView rwArvLabArranger;
	TextView rwArvLabAuditor;
	TextView rwArvTxtAScoreRange;
	EditText rwArvTxtAScoreReward;
	TextView rwArvTxtBScoreRange;
	EditText rwArvTxtBScoreReward;
	EditText rwArvTxtRemark;
	TextView rwAppLabStandard;
	ImageView reward_arrival_add_photo;
	/**
	 * Guards against double submission: saveJKArrival sets it false, and it is reset to true only
	 * when the server rejects the grant or the call fails.
	 */
	private boolean btnAble = true;
	/**
	 * Recycled in onDestroy when non-null.
	 */
	private Bitmap bitmap;
	/**
	 * Maximum length of the remark text; the remark TextWatcher deletes input beyond this.
	 */
	private int num = 30;
	/**
	 * Arranger name and id start empty. arrangerId is compared with targetId on submit, and
	 * setAuditor drops it from the auditor list.
	 */
	private String arrangerName = "";
	private String arrangerId = "";
	/**
	 * Relative path returned by the image upload; the preview prepends YqConstants.IMAGE_URL, and
	 * grant gets it only when non-empty.
	 */
	private String imgurl;// 图片路径
	/**
	 * 是否执行部（判断被设置部门）
	 */
	private boolean isExeDepart;
	/**
	 * 点对点事件
	 */
	private JkEvent jkEvent = new JkEvent();
	/**
	 * 奖扣对象
	 */
	String targetName = "";
	/**
	 * Expected as "part|ids" with comma-separated ids in the second part, because setAuditor
	 * splits it on "|" and reads index 1; the empty string means no target yet.
	 */
	String targetId = "";
	/**
	 * Set only when a target passes the check in onActivityResult case 1; the event box refuses to
	 * open until it is true.
	 */
	private boolean targetChoose;
	/**
	 * 事件是否选择
	 */
	private boolean eventChoose;
	/**
	 * 事件小标题
	 */
	TextView tv_event;
	/**
	 * Shows whether the chosen event is inside or outside the process, based on "n" or "inside"
	 * from the event result.
	 */
	TextView tv_process;
	/**
	 * 审核人的名字拼接字符串
	 */
	private String auditorNameString;
	/**
	 * 审核人ID拼接字符串
	 */
	private String auditorIdString;

	/**
	 * 提交点对点的对象
	 */
	private JkGrant grant;
	/**
	 * 所设置对象的权限
	 */
	private JkTargetPower power;

	/**
	 * 分扣单选按钮
	 */
	private RadioGroup rewardKindChoose;
	/**
	 * 是否显示框
	 */
	private RadioGroup rewardshowChoose;

	private List<EmployeeInfo> empList = new ArrayList<>();

	/**
	 * 判断事件或者评分是自定义还是后台返回的
	 */
	private boolean isDefindEvent;

	/**
	 * 提示框
	 */
	private HintDialog hintDialog;

	/**
	 * Type returned with the event result; saveJkArrivalByDefindEvent reads its id and name, so a
	 * custom event submit depends on it being set.
	 */
	private JkType jktype;

	private Drawable drawable;
	/**
	 * Request code for the photo screen; it must differ from the other request codes 1, 2, 3, 4
	 * and 6 handled in onActivityResult.
	 */
	private static final int TAKE_PHOTO = 5;

	/**
	 * Enabled only after a back-end event is picked; custom events have no scoring standard to
	 * edit.
	 */
	private RelativeLayout rwAppBoxStandard;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward_arrival);
		// Shown while a photo uploads and dismissed by doUpload's callbacks.
		hintDialog = new HintDialog(this);
		hintDialog.setText("上传中...");

		// 是否执行人部门（判断创建人）
		YqApplication.setEmployee(DbManager.getInstance().getEmployeeInfo(true));
		// Reloads the employee from DbManager before reading the department. A null department
		// name leaves isExeDepart false.
		if (YqApplication.getEmployee().getDepartmentname() != null
				&& YqApplication.getEmployee().getDepartmentname()
						.equals("执行部")) {
			isExeDepart = true;
		}

		if (isExeDepart) {
			findViewById(R.id.rwArvBoxArranger).setOnClickListener(this);
			findViewById(R.id.rwArvLabArrangerArraw).setVisibility(
					View.VISIBLE);
		}

		rwArvLabCreateTime = (TextView) findViewById(R.id.rwArvLabCreateTime);
		rwArvLabCreator = (TextView) findViewById(R.id.rwArvLabCreator);
		rwArvLabTargetTitle = (TextView) findViewById(R.id.rwArvLabTargetTitle);
		rwArvLabArranger = (TextView) findViewById(R.id.rwArvLabArranger);
		rwArvLabAuditor = (TextView) findViewById(R.id.rwArvLabAuditor);
		rwArvTxtAScoreRange = (TextView) findViewById(R.id.rwArvTxtAScoreRange);
		rwArvTxtAScoreReward = (EditText) findViewById(R.id.rwArvTxtAScoreReward);
		rwArvTxtBScoreRange = (TextView) findViewById(R.id.rwArvTxtBScoreRange);
		rwArvTxtBScoreReward = (EditText) findViewById(R.id.rwArvTxtBScoreReward);
		rwArvTxtRemark = (EditText) findViewById(R.id.rwArvTxtRemark);
		rewardKindChoose = (RadioGroup) findViewById(R.id.rewardKindChoose);
		rewardshowChoose = (RadioGroup) findViewById(R.id.rewardshowChoose);
		rwAppLabStandard = (TextView) findViewById(R.id.rwAppLabStandard);
		rwAppBoxStandard = (RelativeLayout) findViewById(R.id.rwAppBoxStandard);
		tv_process = (TextView) findViewById(R.id.tv_process);
		tv_event = (TextView) findViewById(R.id.tv_event);

		rwAppBoxStandard.setEnabled(false);

		reward_arrival_add_photo = (ImageView) findViewById(R.id.reward_arrival_add_photo);
		reward_arrival_add_photo.setOnClickListener(this);

		rwArvLabCreator.setText(YqApplication.getEmployee().getEmployeename());

		if (!isExeDepart) {
			rwArvLabArranger.setText(YqApplication.getEmployee()
					.getEmployeename());
		}

		// 是否显示按钮
		if (!DbManager.getInstance().getPermission(true).isScore_myScore()
				&& DbManager.getInstance().getPermission(true)
						.isReward_issueAdd()) {
			rewardshowChoose.setVisibility(View.VISIBLE);
		}

		// The label shows today's date, while grant.opertime below uses the yyyy-MM-dd form; the
		// date picker later updates both together.
		rwArvLabCreateTime.setText(YqDateUtil.currentDate());
		rwArvLabEvent = (TextView) findViewById(R.id.rwArvLabEvent);
		findViewById(R.id.rwArvBoxTarget).setOnClickListener(this);
		findViewById(R.id.rwArvBoxEvent).setOnClickListener(this);
		findViewById(R.id.rwArvBoxCreator).setOnClickListener(this);
		findViewById(R.id.rwArvBtnSubmit).setOnClickListener(this);
		findViewById(R.id.rwAppBoxStandard).setOnClickListener(this);

		configActionBar();

		// These defaults stay in grant until a picker or radio button overrides them; the user id
		// is set again on each save path.
		grant = new JkGrant();
		grant.setUserid(YqApplication.getEmployee().getEmployeeid());
		grant.setScoretype("1");
		grant.setJkxjiantype("1");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		grant.setOpertime(sdf.format(new Date()));

		// Maps jiangfenRdoBtn to score type "1" and koufenRdoBtn to "2". For a custom event with a
		// power object, it also rewrites both ranges from the matching maxima and zeroes both
		// fields.
		rewardKindChoose
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.jiangfenRdoBtn:
							grant.setScoretype("1");
							// Example: power.jfmaxa 10 and jfmaxb null give A range "0 - 10" and B
							// range "0 - 0". For back-end events the ranges come from the event
							// and are left alone here.
							if (isDefindEvent && power != null) { // 判断是自定义事件并且评分不为空，进行判断
								String jiangA;
								if (power.getJfmaxa() != null) {
									jiangA = String.valueOf(power.getJfmaxa());
								} else {
									jiangA = "0";
								}
								String jiangB;
								if (power.getJfmaxb() != null) {
									jiangB = String.valueOf(power.getJfmaxb());
								} else {
									jiangB = "0";
								}
								rwArvTxtAScoreRange.setText("0 - " + jiangA);
								rwArvTxtAScoreReward.setText("0");
								rwArvTxtBScoreRange.setText("0 - " + jiangB);
								rwArvTxtBScoreReward.setText("0");
							}
							break;
						case R.id.koufenRdoBtn:
							grant.setScoretype("2");
							if (isDefindEvent && power != null) {
								String kouA;
								if (power.getKfmaxa() != null) {
									kouA = String.valueOf(power.getKfmaxa());
								} else {
									kouA = "0";
								}
								String kouB;
								if (power.getKfmaxb() != null) {
									kouB = String.valueOf(power.getKfmaxb());
								} else {
									kouB = "0";
								}
								rwArvTxtAScoreRange.setText("0 - " + kouA);
								rwArvTxtAScoreReward.setText("0");
								rwArvTxtBScoreRange.setText("0 - " + kouB);
								rwArvTxtBScoreReward.setText("0");
							}
							break;
						}
					}
				});

		/**
		 * 所选的是否显示按钮
		 */
		grant.setIsorno((long) 1);
		// noshowRdoBtn stores 2 and showRdoBtn stores 1; no other ids change the value.
		rewardshowChoose
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.noshowRdoBtn:
							grant.setIsorno((long) 2);
							break;
						case R.id.showRdoBtn:
							grant.setIsorno((long) 1);
							break;
						}
					}
				});

		// Keeps the remark at most num (30) characters.
		rwArvTxtRemark.addTextChangedListener(new TextWatcher() {
			private CharSequence wordNum;// 记录输入的字数
			private int selectionStart;
			private int selectionEnd;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Kept so afterTextChanged can test the full new text length.
				wordNum = s;
			}

			@Override
			public void afterTextChanged(Editable s) {
				int number = num - s.length();
				// 如果字数超过限制。用户就不能在编辑该EditText，但是能删除
				selectionStart = rwArvTxtRemark.getSelectionStart();
				selectionEnd = rwArvTxtRemark.getSelectionEnd();

				// When the text grows past num, the character just before the cursor (the one just
				// typed) is removed, and the text and cursor are written back.
				if (wordNum.length() > num) {
					showToast("字数超过限制");
					// 删除多余输入的字（不会显示出来）
					s.delete(selectionStart - 1, selectionEnd);
					int tempSelection = selectionEnd;
					rwArvTxtRemark.setText(s);
					rwArvTxtRemark.setSelection(tempSelection);// 设置光标在最后
				}
			}
		});
	}

	/**
	 * Replaces the default title with a custom bar: a fixed title, the plus box hidden, and the
	 * back box routed to onClick, which finishes the screen.
	 */
	private void configActionBar() {
		ActionBar actionbar = getSupportActionBar();

		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setCustomView(R.layout.action_bar_message);

		((TextView) actionbar.getCustomView().findViewById(
				R.id.msgActionBarLabTitle)).setText("奖扣下达");
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus)
				.setVisibility(View.INVISIBLE);

		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack)
				.setOnClickListener(this);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus)
				.setOnClickListener(this);
	}

	/**
	 * Opened from the rwArvBoxCreator click. The chosen date must not be later than now. Picking
	 * tomorrow only shows a toast and leaves both the label and grant.opertime unchanged.
	 */
	private void showDatePicDialog() {
		DateTimePickerDialog dtpd = new DateTimePickerDialog(this);
		dtpd.setOnDatePicListener(new DateTimePickerDialog.DatePicListener() {

			@Override
			public void confirmDate(Date date) {
				// 日期显示格式
				SimpleDateFormat sdfShow = new SimpleDateFormat("yyyy年MM月dd日");
				// The label gets a year-month-day display format; grant gets the yyyy-MM-dd form
				// the server receives.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				// 判断所选日期
				if (date.getTime() > new Date().getTime()) {
					showToast("选择日期大于当前日期，请 重新选择");
				} else {
					rwArvLabCreateTime.setText(sdfShow.format(date));
					grant.setOpertime(sdf.format(date));
				}
			}
		});

		dtpd.show();
		// The transparent background color comes from the com.uuzuche.lib_zxing resources.
		dtpd.getWindow().setBackgroundDrawableResource(
				com.uuzuche.lib_zxing.R.color.transparent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// 后退
		case R.id.msgActionBarBoxBack:
			this.finish();
			break;

		// 提交
		case R.id.rwArvBtnSubmit:
			// Submit checks run in this order: score type, auditors, target, remark, target versus
			// arranger, A/B values, ranges. The first failure shows a toast and returns without
			// sending anything.
			if (grant.getScoretype() == null) {
				Toast.makeText(this, "请先选择分值类型", Toast.LENGTH_SHORT).show();
				return;
			}

			// Non-exec users are always the operator themselves.
			if (!isExeDepart) {
				grant.setOperatorid(YqApplication.getEmployee().getEmployeeid());
				grant.setOperatorname(YqApplication.getEmployee()
						.getEmployeename());
			}
			// 判断处理人，点对点对象，点对点事件，A/B值,是否存在
			if (StringUtil.isEmpty(grant.getAuditid())
					|| grant.getAuditid().equals("|")) {
				Toast.makeText(this, "审核人不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			if (StringUtil.isEmpty(grant.getJkpersonid())) {
				Toast.makeText(this, "奖扣对象不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			// The remark text serves as the event description and is required.
			if (StringUtil.isEmpty(this.rwArvTxtRemark.getText().toString())) {
				Toast.makeText(this, "点对点事件不能为空", Toast.LENGTH_SHORT).show();
				return;
			}

			// 判断奖扣对象是否是经办人,是则提示不能经办
			if (targetId.equals(arrangerId)) {
				Toast.makeText(this, "奖扣对象不能为经办人", Toast.LENGTH_SHORT).show();
				return;
			}
			// Both fields must be non-empty and not both zero. Example: A "0" and B "3" pass,
			// while A "0" and B "0" are rejected.
			if (!rwArvTxtAScoreReward.getText().toString().equals("")
					&& !rwArvTxtBScoreReward.getText().toString().equals("")) {
				if (Integer.valueOf(rwArvTxtAScoreReward.getText().toString()) == 0
						&& Integer
								.valueOf(rwArvTxtBScoreReward.getText()
										.toString()) == 0) {
					Toast.makeText(this, "A,B分不能同时为0", Toast.LENGTH_SHORT)
							.show();
					return;
				}
			} else {
				Toast.makeText(this, "A,B分不能为空", Toast.LENGTH_SHORT).show();
				return;
			}

			if (!checkScoreRange()) {
				Toast.makeText(this, "超过分值区间", Toast.LENGTH_SHORT).show();
				return;
			}

			/**
			 * 判断是自定义事件还是从后台获取的事件
			 */
			if (isDefindEvent) {
				saveJkArrivalByDefindEvent();
			} else {
				saveJkArrivalByNomarlEvent();
			}

			break;

		// 评分标准
		case R.id.rwAppBoxStandard:
			// Uses request code 2, the same as the event chooser, so this result is handled by the
			// event branches of onActivityResult.
			if (!isDefindEvent) {
				Intent intent = new Intent(this,
						EditAwardCriteriaActivity.class);
				intent.putExtra("type", 1);
				intent.putExtra("eventid", grant.getEventid());
				this.startActivityForResult(intent, 2);
			}
			break;

		// 创建时间
		case R.id.rwArvBoxCreator:
			showDatePicDialog();
			break;

		// 奖扣目标
		case R.id.rwArvBoxTarget:
			// Target chooser, request code 1; case 1 of onActivityResult reads "target" and
			// "targetId".
			Intent intent = new Intent(this, RewardTargetChooseActivity.class);
			intent.putExtra("title", "奖扣对象");
			intent.putExtra("model", 3);
			startActivityForResult(intent, 1);
			break;

		// 点对点事件
		case R.id.rwArvBoxEvent:
			// The target must come first because setAuditor filters auditors against targetId when
			// the event result arrives.
			if (!targetChoose) {
				Toast.makeText(this, "请先选择奖扣对象", Toast.LENGTH_SHORT).show();
			} else {
				Log.i("CUSTOMIZE",
						DbManager.getInstance().getEmployeeInfo(true)
								.getCustomize()
								+ "+++++");
				intent = new Intent(this, EventChooseActivity.class);
				// An employee customize value of "0" sends isRewardArrival true, anything else
				// false; getCustomize() is dereferenced directly.
				if (DbManager.getInstance().getEmployeeInfo(true)
						.getCustomize().equals("0") == true) {
					intent.putExtra("isRewardArrival", true);
				} else {
					intent.putExtra("isRewardArrival", false);
				}
				startActivityForResult(intent, 2);

			}
			break;

		// The photo screen returns "imageName", a local path that doUpload compresses and sends.
		case R.id.reward_arrival_add_photo:
			Intent intent1 = new Intent();
			intent1.setClass(this, RewardApplyAddPhotoActivity.class);
			this.startActivityForResult(intent1, TAKE_PHOTO);
			break;
		// 经办人
		case R.id.rwArvBoxArranger:
			if (!eventChoose) {
				Toast.makeText(this, "请先选择奖扣事件",
						Toast.LENGTH_SHORT).show();
			}else{
				if (isExeDepart) {
				if (targetName == null || targetName.equals("")) {
					Toast.makeText(this, "请先选择奖扣对象", Toast.LENGTH_SHORT).show();
				}else if (grant.getScoretype()==null) {
					Toast.makeText(this, "请先选择分值", Toast.LENGTH_SHORT).show();
				} else if (rwArvTxtAScoreReward.getText().toString()==null
						|| rwArvTxtAScoreReward.getText().toString().equals("")) {
					Toast.makeText(this, "请输入正确的A分", Toast.LENGTH_SHORT).show();
				} else if (rwArvTxtBScoreReward.getText().toString()==null
						|| rwArvTxtBScoreReward.getText().toString().equals("")) {
					Toast.makeText(this, "请输入正确的B分", Toast.LENGTH_SHORT).show();
				}else if (Integer.valueOf(rwArvTxtAScoreReward.getText()
						.toString()) == 0
						&& Integer.valueOf(rwArvTxtBScoreReward.getText()
								.toString()) == 0) {
					Toast.makeText(this, "A分与B分不能同时为0", Toast.LENGTH_SHORT)
							.show();
				}else{
					Intent intent2 = new Intent(this, RewardArrivalArrangerChooseActivity.class);
					intent2.putExtra("operatname", targetName);
					intent2.putExtra("maxa", rwArvTxtAScoreReward.getText().toString());
					intent2.putExtra("maxb", rwArvTxtBScoreReward.getText().toString());
					intent2.putExtra("scoretype", grant.getScoretype());
					if (jkEvent != null) {
						intent2.putExtra("jktypeiddl",
								jkEvent.getJktypeiddl());
					} else {
						// Without an event, "w" is sent as the process type.
						intent2.putExtra("jktypeiddl", "w");
					}
					startActivityForResult(intent2, 6);
				}
				}
			}
			break;
		}

	}

	// 检测分值区间
	private boolean checkScoreRange() {

		// Parses labels of the form "min - max", which onActivityResult and the score-kind
		// listener write.
		String aRange = rwArvTxtAScoreRange.getText().toString();
		int aMin = Integer.valueOf(aRange.split(" - ")[0]);
		int aMax = Integer.valueOf(aRange.split(" - ")[1]);
		int a = Integer.valueOf(rwArvTxtAScoreReward.getText().toString());

		// Zero always passes whatever the range. Since && binds tighter than ||, this reads a == 0
		// or (aMin <= a <= aMax). Example: range "2 - 10" accepts 0, 2 and 10, and rejects 1 and
		// 11.
		if (a == 0 || a >= aMin && a <= aMax) {
		} else {
			return false;
		}

		String bRange = rwArvTxtBScoreRange.getText().toString();
		int bMin = Integer.valueOf(bRange.split(" - ")[0]);
		int bMax = Integer.valueOf(bRange.split(" - ")[1]);
		int b = Integer.valueOf(rwArvTxtBScoreReward.getText().toString());

		// Same rule for B; both values must pass for the method to return true.
		if (b == 0 || b >= bMin && b <= bMax) {

		} else {
			return false;
		}

		return true;
	}

	/**
	 * Requires a back-end event id. Copies the event id, name and type fields and both scores into
	 * grant, marks statusEvent "2", then submits.
	 */
	private void saveJkArrivalByNomarlEvent() {
		if(jkEvent.getEventid() != null){
			grant.setUserid(YqApplication.getEmployee().getEmployeeid());
			grant.setEventid(jkEvent.getEventid());
			grant.setEventname(jkEvent.getEventname());
			grant.setJdtypeid(jkEvent.getJktypeid());
			grant.setJdtypename(jkEvent.getJktypename());
			grant.setJdTypenwid(jkEvent.getJktypeiddl());
			grant.setNuma(Integer.valueOf(rwArvTxtAScoreReward.getText().toString()));
			grant.setNumb(Integer.valueOf(rwArvTxtBScoreReward.getText().toString()));
			grant.setRemark(rwArvTxtRemark.getText().toString());
			grant.setStatusEvent("2");
			// Only a non-empty upload path is copied; otherwise grant keeps whatever image path it
			// already has.
			if (imgurl != null && !imgurl.equals("")) {
				grant.setImgurl(imgurl);
			}
			saveJKArrival();
		}else{
			Toast.makeText(this,"请先选择奖扣事件", Toast.LENGTH_SHORT).show();
		}
	}

	//自定义事件提交
	private void saveJkArrivalByDefindEvent() {
		grant.setUserid(YqApplication.getEmployee().getEmployeeid());
		grant.setEventid(null);
		grant.setJdtypeid(jktype.getJktypeid());
		grant.setJdtypename(jktype.getJkname());
		grant.setJdTypenwid("2");
		grant.setNuma(Integer.valueOf(rwArvTxtAScoreReward.getText().toString()));
		grant.setNumb(Integer.valueOf(rwArvTxtBScoreReward.getText().toString()));
		grant.setRemark(rwArvTxtRemark.getText().toString());
		grant.setStatusEvent("1");
        if (imgurl != null && !imgurl.equals("")) {
			grant.setImgurl(imgurl);
		}
		grant.setStatusEvent("1");

		saveJKArrival();
	}
	
	/**
	 * Sends grant once per enabled cycle. Status 999 shows a re-login dialog and 1999 clears the
	 * stored token and installs an empty SysToken; both leave the button disabled. Status 0 closes
	 * the screen. Status 20 and other codes re-enable the button with a toast, preferring the
	 * server message.
	 */
	private void saveJKArrival(){
		if (!btnAble) {
			return;
		}
		btnAble = false;
		findViewById(R.id.rwArvBtnSubmit).setEnabled(false);
		YqApiClient apiClient = new YqApiClient();
		apiClient.saveJKArrival(grant,
				new Callback<ReturnVo<String>>() {

					@Override
					public void success(ReturnVo<String> vo,
							Response response) {
						if (vo.getStatusCode() == 999) {
							YqBizHelper.loginAgainDialog(
									RewardArrivalAddActivity.this,
									vo.getMessage());
							return;
						}
						if (vo.getStatusCode() == 1999) {
							clearTokenDb();
							YqApplication.setToken(new SysToken());
							setNotWork(vo.getMessage(),
									RewardArrivalAddActivity.this);
							return;
						}
						if (vo != null && vo.getStatusCode() == 0) {
							Toast.makeText(
									RewardArrivalAddActivity.this,
									"奖扣下达提交成功", Toast.LENGTH_SHORT)
									.show();
							RewardArrivalAddActivity.this.finish();
						} else if (vo.getStatusCode() == 20) {
							btnAble = true;
							findViewById(R.id.rwArvBtnSubmit)
									.setEnabled(true);
							Toast.makeText(
									RewardArrivalAddActivity.this,
									"奖扣下达提交失败", Toast.LENGTH_SHORT)
									.show();
						} else {
							btnAble = true;
							findViewById(R.id.rwArvBtnSubmit)
									.setEnabled(true);
							Toast.makeText(
									RewardArrivalAddActivity.this,
									vo.getMessage() != null ? vo
											.getMessage() : "奖扣下达提交失败",
									Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void failure(RetrofitError arg0) {
						// On a transport failure the flag is restored, but the screen is closed as
						// well.
						btnAble = true;
						RewardArrivalAddActivity.this.finish();
						findViewById(R.id.rwArvBtnSubmit).setEnabled(
								true);
						Toast.makeText(
								RewardArrivalAddActivity.this,
								"连接服务器失败",
								Toast.LENGTH_SHORT).show();

					}
				});
	}

	/**
	 * A null data intent is ignored. OK results dispatch on the request code. Any other result
	 * code that still carries a "jkEvent" is treated as a back-end event choice.
	 */
	@Override
	protected void onActivityResult(int requestCode, final int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			if (Activity.RESULT_OK == resultCode) {
				switch (requestCode) {

				case 1:
					// targetName and targetId are assigned before the check. The target is
					// accepted only when both its id and its name differ from the current
					// employee's; a match on either shows a toast and leaves grant and
					// targetChoose unchanged.
					TextView rwArvLabTarget = (TextView) findViewById(R.id.rwArvLabTarget);
					targetName = data.getStringExtra("target");
					targetId = data.getStringExtra("targetId");
					if (!targetId.equals(YqApplication.getEmployee()
							.getEmployeeid())
							&& !targetName.equals(YqApplication.getEmployee()
									.getEmployeename())) {
						rwArvLabTarget.setText(targetName);
						grant.setJkpersonid(targetId);
						targetChoose = true;
					} else {
						Toast.makeText(RewardArrivalAddActivity.this,
								"奖扣对象选择有误，请重新选择", Toast.LENGTH_SHORT).show();
					}
					break;

				case 2:
					// A null jkEvent means the chooser returned a custom event; jktype is read in
					// both cases.
					jkEvent = (JkEvent) data.getSerializableExtra("jkEvent");
					jktype = (JkType) data.getSerializableExtra("jktype");

					if (jkEvent != null) {
						// Exec-department users become their own arranger and get default auditors
						// from the server. Others take auditors from the event's checkedid string.
						if (isExeDepart) {
							arrangerName = YqApplication.getEmployee()
									.getEmployeename();
							arrangerId = YqApplication.getEmployee()
									.getEmployeeid();
							rwArvLabArranger.setText(arrangerName);
							grant.setOperatorid(arrangerId);
							grant.setOperatorname(arrangerName);
							getServerAuditor();
						} else {
							// checkedid is "names|ids". Example: "n1,n2|11,12" gives names "n1,n2"
							// and ids "11,12".
							auditorNameString = jkEvent.getCheckedid().split(
									"\\|")[0];
							auditorIdString = jkEvent.getCheckedid().split(
									"\\|")[1];
							setAuditor();
						}
						grant.setEventid(jkEvent.getEventid());
						rwArvLabEvent.setText(jkEvent.getEventname());
						rwAppBoxStandard.setEnabled(true);// 设置评分标准可点击
						rwAppLabStandard.setText(jkEvent.getRemark());// 评分标准信息
						// A missing bound becomes "0", and each field is prefilled with its
						// minimum. Example: mina 2 and maxa 8 give A range "2 - 8" and an A field
						// of "2".
						String mina, maxa, minb, maxb;
						if (jkEvent.getMina() != null) {
							mina = jkEvent.getMina().toString();
						} else {
							mina = "0";
						}
						if (jkEvent.getMaxa() != null) {
							maxa = jkEvent.getMaxa().toString();
						} else {
							maxa = "0";
						}
						if (jkEvent.getMinb() != null) {
							minb = jkEvent.getMinb().toString();
						} else {
							minb = "0";
						}
						if (jkEvent.getMaxb() != null) {
							maxb = jkEvent.getMaxb().toString();
						} else {
							maxb = "0";
						}
						this.rwArvTxtAScoreRange.setText(mina + " - " + maxa);
						this.rwArvTxtBScoreRange.setText(minb + " - " + maxb);
						this.rwArvTxtBScoreReward.setText(minb);
						this.rwArvTxtAScoreReward.setText(mina);// 事件的分值展示
						findViewById(R.id.koufenRdoBtn).setEnabled(true);
						findViewById(R.id.jiangfenRdoBtn).setEnabled(true);
						String process = jkEvent.getJktypeiddl();
						// Only "n" marks an in-process event; any other value is shown as out of
						// process.
						if (process.equals("n")) {
							tv_process.setText("流程内");
							
						} else {
							tv_process.setText("流程外");
						}
						String event = jktype.getJkname();
						tv_event.setText(event);

						// Cleared before check() below, because check() fires the score-kind
						// listener, which would otherwise overwrite the event's ranges with power
						// maxima.
						isDefindEvent = false;
						// The event fixes the score type: "1" checks jiangfenRdoBtn and disables
						// the other button, anything else checks koufenRdoBtn.
						if (jkEvent.getScoretype().equals("1")) {
							rewardKindChoose.check(R.id.jiangfenRdoBtn);
							findViewById(R.id.koufenRdoBtn).setEnabled(false);
						} else {
							rewardKindChoose.check(R.id.koufenRdoBtn);
							findViewById(R.id.jiangfenRdoBtn).setEnabled(false);
						}
						eventChoose = true;
						isDefindEvent = false;
					} else {// 自定义事件

						// Custom event: the ranges start at "0 - max" from the "JkScorePower"
						// power object for the jiang kind. Example: jfmaxa 20 and jfmaxb null give
						// "0 - 20" and "0 - 0".
						jktype = (JkType) data.getSerializableExtra("jktype");
						String eventname = data
								.getStringExtra("defindeventname");
						String process = data.getStringExtra("process");

						rwArvLabEvent.setText(eventname);
						rwAppBoxStandard.setEnabled(false);// 说明自定义事件没有评分标准
						rwAppLabStandard.setText(eventname);// 没有评分标准，就给评分标准赋值为事件信息

						power = (JkTargetPower) data
								.getSerializableExtra("JkScorePower");
						String jiangA, jiangB, kouA, kouB;
						if (power.getJfmaxa() != null) {
							jiangA = String.valueOf(power.getJfmaxa());
						} else {
							jiangA = "0";
						}
						if (power.getKfmaxa() != null) {
							kouA = String.valueOf(power.getKfmaxa());
						} else {
							kouA = "0";
						}
						if (power.getJfmaxb() != null) {
							jiangB = String.valueOf(power.getJfmaxb());
						} else {
							jiangB = "0";
						}
						if (power.getKfmaxb() != null) {
							kouB = String.valueOf(power.getKfmaxb());
						} else {
							kouB = "0";
						}
						this.rwArvTxtAScoreRange.setText("0 - " + jiangA);
						this.rwArvTxtAScoreReward.setText("0");
						this.rwArvTxtBScoreRange.setText("0 - " + jiangB);
						this.rwArvTxtBScoreReward.setText("0");
						findViewById(R.id.koufenRdoBtn).setEnabled(true);
						findViewById(R.id.jiangfenRdoBtn).setEnabled(true);

						// Custom results send "inside" rather than the "n" flag back-end events
						// use.
						if (process.equals("inside")) {
							tv_process.setText("流程内");
						} else {
							tv_process.setText("流程外");
						}

						String event = jktype.getJkname();
						tv_event.setText(event);

						// With nothing checked the listener matches no case, so score type is
						// nulled explicitly; submit then requires the user to pick a kind, which
						// reloads the ranges.
						rewardKindChoose.clearCheck();// 清除所有选择
						grant.setScoretype(null);
						grant.setEventname(eventname);
						eventChoose = true;
						isDefindEvent = true;

						// Both branches fetch default auditors; the exec branch first makes the
						// current user the arranger so setAuditor can exclude them.
						if (!isExeDepart) {
							getServerAuditor();
						} else {
							arrangerName = YqApplication.getEmployee()
									.getEmployeename();
							arrangerId = YqApplication.getEmployee()
									.getEmployeeid();
							rwArvLabArranger.setText(arrangerName);
							grant.setOperatorid(arrangerId);
							grant.setOperatorname(arrangerName);
							getServerAuditor();
						}
					}
					break;

				case 3:
					// The arranger comes from the result, and the auditors are re-read from
					// jkEvent.checkedid so the new arranger can be filtered out.
					arrangerName = data.getStringExtra("arrangerName");
					arrangerId = data.getStringExtra("arrangerId");

					if (arrangerId != null) {
						rwArvLabArranger.setText(arrangerName);
						grant.setOperatorid(arrangerId);
						grant.setOperatorname(arrangerName);
						auditorIdString = jkEvent.getCheckedid().split("\\|")[1];
						auditorNameString = jkEvent.getCheckedid().split("\\|")[0];
						
						setAuditor();
					}
					break;
				// Shows the upload dialog before the asynchronous upload; doUpload's callbacks
				// dismiss it.
				case TAKE_PHOTO:
					if (data != null) {
						hintDialog.show();
						String imageName = data.getStringExtra("imageName");
						doUpload(imageName);
					}
					break;
				case 4:
					// A missing "arranger" extra becomes an empty EmployeeInfo, so the name and id
					// fall back to empty strings before the server auditors are fetched.
					EmployeeInfo arranger;
					if (data.getSerializableExtra("arranger") != null) {
						arranger = (EmployeeInfo) (data
								.getSerializableExtra("arranger"));
					} else {
						arranger = new EmployeeInfo();
					}
					arrangerName = arranger.getEmployeename() != null ? arranger
							.getEmployeename() : "";
					arrangerId = arranger.getEmployeeid() != null ? arranger
							.getEmployeeid() : "";
					rwArvLabArranger.setText(arrangerName);
					grant.setOperatorid(arrangerId);
					grant.setOperatorname(arrangerName);
					getServerAuditor();// 获取服务器的默认审核人
					break;
				// Reuses the auditor strings already stored, so setAuditor only re-filters them
				// against the new arranger.
				case 6:
					arrangerName = data.getStringExtra("arrangerName");
					arrangerId = data.getStringExtra("arrangerId");
					if (arrangerId != null) {
						rwArvLabArranger.setText(arrangerName);
						grant.setOperatorid(arrangerId);
						grant.setOperatorname(arrangerName);
						setAuditor();
					}
					break;

				}
			} else {
				// Same event handling as case 2, except that a non-exec user must appear in the
				// event's operator ids. jktype and tv_event are left as they were.
				jkEvent = (JkEvent) data.getSerializableExtra("jkEvent");
				if (jkEvent != null) {
					if (isExeDepart) {
						arrangerName = YqApplication.getEmployee()
								.getEmployeename();
						arrangerId = YqApplication.getEmployee()
								.getEmployeeid();
						rwArvLabArranger.setText(arrangerName);
						grant.setOperatorid(arrangerId);
						grant.setOperatorname(arrangerName);
						getServerAuditor();
					} else {
						// operatid is "names|ids". Example: "x|11,12" lets employee 12 issue the
						// event. Otherwise a toast shows and the method returns before any event
						// field is applied.
						if (jkEvent.getOperatid() != null) {
							String[] arrangers = jkEvent.getOperatid().split(
									"\\|")[1].split(",");
							boolean arrangerable = false;
							for (String arrId : arrangers) {
								if (arrId.equals(YqApplication.getEmployee()
										.getEmployeeid())) {
									arrangerable = true;
								}
							}
							
							if (!arrangerable) {
								Toast.makeText(this, "您没有当前事件的下达权限，请重新选择", Toast.LENGTH_SHORT).show();
								return;
							}

							auditorNameString = jkEvent.getCheckedid()
									.split("\\|")[0];
							auditorIdString = jkEvent.getCheckedid().split(
									"\\|")[1];
							setAuditor();
						}
					}
					grant.setEventid(jkEvent.getEventid());
					rwArvLabEvent.setText(jkEvent.getEventname());
					rwAppBoxStandard.setEnabled(true);// 设置评分标准可点击
					rwAppLabStandard.setText(jkEvent.getRemark());// 评分标准信息
					String mina, maxa, minb, maxb;
					if (jkEvent.getMina() != null) {
						mina = jkEvent.getMina().toString();
					} else {
						mina = "0";
					}
					if (jkEvent.getMaxa() != null) {
						maxa = jkEvent.getMaxa().toString();
					} else {
						maxa = "0";
					}
					if (jkEvent.getMinb() != null) {
						minb = jkEvent.getMinb().toString();
					} else {
						minb = "0";
					}
					if (jkEvent.getMaxb() != null) {
						maxb = jkEvent.getMaxb().toString();
					} else {
						maxb = "0";
					}
					this.rwArvTxtAScoreRange.setText(mina + " - " + maxa);
					this.rwArvTxtBScoreRange.setText(minb + " - " + maxb);
					this.rwArvTxtBScoreReward.setText(minb);
					this.rwArvTxtAScoreReward.setText(mina);// 事件的分值展示
					findViewById(R.id.koufenRdoBtn).setEnabled(true);
					findViewById(R.id.jiangfenRdoBtn).setEnabled(true);
					String process = jkEvent.getJktypeiddl();
					if (process.equals("n")) {
						tv_process.setText("流程内");
					} else {
						tv_process.setText("流程外");
					}
					isDefindEvent = false;
					if (jkEvent.getScoretype().equals("1")) {
						rewardKindChoose.check(R.id.jiangfenRdoBtn);
						findViewById(R.id.koufenRdoBtn).setEnabled(false);
					} else {
						rewardKindChoose.check(R.id.koufenRdoBtn);
						findViewById(R.id.jiangfenRdoBtn).setEnabled(false);
					}
					eventChoose = true;
					isDefindEvent = false;
				}
			}
		}
	}

	/**
	 * 上传图片
	 */
	private void doUpload(String imagePath) {
		// If the file exists it is rescaled and saved over the same path at quality 100. A failure
		// there is only printed, and the upload still sends the file at that path.
		YqApiClient apiClient = new YqApiClient();
		File file = new File(imagePath);
		if (file.exists()) {
			try {
				ImageUtil.saveBitmap(ImageUtil.imageZoom(imagePath), imagePath,
						100);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		apiClient.uploadAwardImage(new File(imagePath), "grantimg",
				new Callback<ReturnVo<ImagePath>>() {

					@Override
					public void success(ReturnVo<ImagePath> vo,
							Response response) {
						// On status 0 with a path, the path is stored for the next save and the
						// preview loads at 480x480 with a placeholder.
						if (vo != null && vo.getStatusCode() == 0) {
							Toast.makeText(RewardArrivalAddActivity.this,
									"上传成功", Toast.LENGTH_SHORT).show();
							if (vo.getData().getPath() != null) {
								imgurl = vo.getData().getPath();
								Glide.with(RewardArrivalAddActivity.this)
										.load(YqConstants.IMAGE_URL + imgurl)
										.override(480, 480)
										.placeholder(getResources()
												.getDrawable(R.drawable.no_photo))
										.into(reward_arrival_add_photo);

							}
							hintDialog.dismiss();
						} else {
							hintDialog.dismiss();
							Toast.makeText(RewardArrivalAddActivity.this,
									"上传失败，请检查网络是否可用", Toast.LENGTH_SHORT)
									.show();
						}
					}

					@Override
					public void failure(RetrofitError arg0) {
						hintDialog.dismiss();
						Toast.makeText(RewardArrivalAddActivity.this,
								"上传失败，请检查网络是否可用", Toast.LENGTH_SHORT).show();

					}
				});
	}

	/**
	 * 获取服务器的默认审核人
	 */
	private void getServerAuditor() {
		// Fetches the default auditors; 999 and 1999 are handled as in saveJKArrival. On status 0,
		// ids and names are stored and setAuditor filters them.
		YqApiClient apiClient = new YqApiClient();
		apiClient
				.getAwardAuditPeopleRead(new Callback<ReturnVo<AwardAuditPeopleRead>>() {
					@Override
					public void success(ReturnVo<AwardAuditPeopleRead> vo,
							Response response) {
						if (vo.getStatusCode() == 999) {
							YqBizHelper.loginAgainDialog(
									RewardArrivalAddActivity.this,
									vo.getMessage());
							return;
						}
						if (vo.getStatusCode() == 1999) {
							clearTokenDb();
							YqApplication.setToken(new SysToken());
							setNotWork(vo.getMessage(),
									RewardArrivalAddActivity.this);
							return;
						}
						if (vo != null && vo.getStatusCode() == 0) {
							auditorIdString = vo.getData().getCheckIds();
							auditorNameString = vo.getData().getCheckNames();
							setAuditor();
						} else {
							Toast.makeText(RewardArrivalAddActivity.this,
									"默认审核人失败！", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void failure(RetrofitError arg0) {
						Toast.makeText(RewardArrivalAddActivity.this,
								"连接服务器出错", Toast.LENGTH_SHORT).show();
					}

				});
	}

	/**
	 * 设置审核人
	 */
	private void setAuditor() {
		// Names and ids are paired by index, so both strings must list the same number of entries.
		String[] auditorNames = auditorNameString.split(",");
		String[] auditorIds = auditorIdString.split(",");
		StringBuilder sbAuditorNames = new StringBuilder();
		StringBuilder sbAuditorIds = new StringBuilder();
		// Drops any auditor who is one of the target ids, the current user or the arranger.
		// Example: names "n1,n2,n3", ids "11,12,13", targetId "t|12", arranger "13" and user "99"
		// keep only n1 and 11, giving auditid "n1|11".
		if (!targetId.equals("")) {
			String[] tarIds = targetId.split("\\|");// 所选对象的人员ID与部门ID集合 分开
			String[] tarIds2 = tarIds[1].split(",");
			for (int i = 0; i < auditorIds.length; i++) {
				boolean canAdd = true;
				for (int j = 0; j < tarIds2.length; j++) {
					if (auditorIds[i].equals(tarIds2[j])
							|| auditorIds[i].equals(YqApplication
									.getEmployee().getEmployeeid())
							|| auditorIds[i].equals(arrangerId)) {
						canAdd = false;
					}
				}
				if (canAdd) {
					sbAuditorNames.append(",");
					sbAuditorNames.append(auditorNames[i]);
					sbAuditorIds.append(",");
					sbAuditorIds.append(auditorIds[i]);
				}
			}
		}

		if (sbAuditorIds.length() > 0) {
			// Removes the leading comma that is added before each kept entry.
			sbAuditorIds.deleteCharAt(0);

			sbAuditorNames.deleteCharAt(0);
			rwArvLabAuditor
					.setText(sbAuditorNames != null ? sbAuditorNames.toString()
							: "");
			grant.setAuditid(sbAuditorNames.toString() + "|"
					+ sbAuditorIds.toString());
		} else {
			// With no target or every auditor removed, the label is empty and auditid becomes "|",
			// which the submit check rejects.
			rwArvLabAuditor
					.setText(sbAuditorNames != null ? sbAuditorNames.toString()
							: "");
			grant.setAuditid(sbAuditorNames.toString() + "|"
					+ sbAuditorIds.toString());
			Toast.makeText(this, "某些奖扣对象与该事件已有全部审核人重复，请减少奖扣对象",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the bitmap's pixel memory when the screen is destroyed.
		if (bitmap != null) {
			bitmap.recycle();
		}
	}

}
