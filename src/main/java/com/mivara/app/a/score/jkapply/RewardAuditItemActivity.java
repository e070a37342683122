/*
 * Shows a single reward or deduction record (a JkGrant) and lets the signed-in employee edit,
 * delete, submit, approve or reject it. onCreate takes the record from the "grant" extra or
 * rebuilds it from a "taskRank" extra. It then compares the record's jiantype, status, operator,
 * user and audit ids with the current employee's id to set the role flags; those flags decide
 * whether the bottom pass/reject bar and the action-bar menu appear. setTextView fills the
 * read-only form and asks the server for the allowed A and B score ranges, whose callbacks set
 * maxA. Editing runs through editText, editReward (save, then for some roles setCheck) and
 * unEditText, while picked events and photos return through onActivityResult.
 */
package com.mivara.app.a.score.jkapply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mivara.app.a.score.EventChooseActivity;
import com.mivara.app.a.score.RewardApplyAddPhotoActivity;
import com.mivara.app.a.score.jkstandard.activity.EditAwardCriteriaActivity;
import com.mivara.app.a.score.jktask.bean.TaskRank;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.utilmodel.showimageview.HackyViewPager;
import com.mivara.app.a.utilmodel.showimageview.ImageViewPagerAdapter;
import com.mivara.app.a.yiqi.YqApplication;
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
import com.mivara.app.a.yiqi.widgets.AlertDialog;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.mivara.app.a.yiqi.widgets.MyDialog;
import com.ralledor.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RewardAuditItemActivity extends BaseActivity implements
		View.OnClickListener {

	private RelativeLayout rwAppBoxStandard;
	private RelativeLayout reward_andard;
	private TextView rwAppLabStandard;
	private TextView edit_employee;
	private TextView del_employee;
	private ActionBar actionbar;
	private RelativeLayout redact_event;
	private TextView tv_cancel;
	/**
	 * Whether the redact_event menu is open; the more, cancel and edit clicks flip it and then
	 * pass it to setShow.
	 */
	private boolean isShow;

	private LinearLayout nopass_linear;
	private TextView nopass_tv;
	/**
	 * When true, tapping the photo opens RewardApplyAddPhotoActivity instead of the full-screen
	 * viewer; editText sets it only when the record has no image, and unEditText clears it.
	 */
	private boolean isadd;
	private TextView add_photo_tv;
	private String imagePath;
	/**
	 * For jiantype "1" records, whether the record's user and operator ids are equal; it picks
	 * which role flag a status "1" or "2" record gets.
	 */
	private boolean isoper;
	/**
	 * Grant id sent to the submit, pass and reject calls; it is "" when the record carries no id.
	 */
	private String grantids;
	private EditText et;
	/**
	 * Rejection reason typed in the reject dialog, read by noPass.
	 */
	private String bohuireason;
	private HackyViewPager pager;
	private ImageViewPagerAdapter adapter;
	private String even;
	/**
	 * Server path of a photo uploaded on this screen; "" means nothing has been uploaded, and
	 * editReward copies it into the grant only when it is non-empty.
	 */
	private String imgurl = "";
	private Button negativeButton;
	private Button positiveButton;

	/**
	 * Set only when the record arrived as a TaskRank, whose fields onCreate copies into a fresh
	 * JkGrant.
	 */
	private TaskRank taskRank;

	private TextView rwAdtLabCreator;
	private TextView rwAdtLabCreateTime;
	private TextView rwAdtLabTarget;
	private TextView rwAdtLabEvent;
	private TextView rwAdtLabScoreType;
	private EditText rwAdtTxtAScoreReward;
	private EditText rwAdtTxtBScoreReward;
	private TextView rwAdtTxtRemark;
	private TextView rwAdtLabArranger;
	private TextView rwAdtLabAuditor;
	private TextView rwAdtTxtAScoreRange;
	private TextView rwAdtTxtBScoreRange;
	private YqApiClient apiClient;
	private JkEvent jkEvent;
	private TextView tv_process;
	private TextView tv_event;
	private ImageView reward_arrival_add_photo;
	/**
	 * Request code matched by the TAKE_PHOTO case in onActivityResult.
	 */
	private static final int TAKE_PHOTO = 5;
	private Button btn_cancel;
	private JkGrant grant;
	private ImageView illKindIv;
	private String jktypename;
	/**
	 * Upper A-score bound, as text, from the last range fetch; null or "0" keeps the A field
	 * disabled in editText.
	 */
	private String maxA;
	private HintDialog hintDialog;
	private RelativeLayout show_photo;
	/**
	 * jiantype "1" flag for the case where the current employee may both edit and delete: the user
	 * of a status "1" record with a distinct operator, or the operator of a status "2" record
	 * whose user is the operator.
	 */
	private boolean xhasButton;
	/**
	 * Edit mode; while true, the range callbacks and onRestart re-apply editText so a late
	 * response or a return from another screen keeps the fields editable.
	 */
	private boolean isupdate;
	private Context context;
	/**
	 * jiantype "2" flags: operator of a status "1" record, or one of the listed auditors of a
	 * status "2" record.
	 */
	private boolean hasoperButton;
	private boolean hasaduiButton;
	/**
	 * jiantype "1" counterparts; when either is set, saving asks for confirmation and then goes on
	 * to setCheck.
	 */
	private boolean xhasaduiButton;
	private boolean xhasoperButton;
	private JkType jktype;
	private String jkname;

	/**
	 * Builds the record, derives the role flags, and only then binds the views and the action bar,
	 * because both setTextView and configActionBar read the grant and the flags.
	 */
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_reward_audit_item);

		context = this;
		hintDialog = new HintDialog(this);
		hintDialog.setText("上传中...");

		Intent i = getIntent();

		grant = (JkGrant) i.getSerializableExtra("grant");
		// With no "grant" extra the screen was opened from a task list, so each field the screen
		// reads is copied from the TaskRank into a new JkGrant.
		if (grant == null) {
			taskRank = (TaskRank) i.getSerializableExtra("taskRank");
			grant = new JkGrant();
			grant.setGrantid(taskRank.getGrantid());
			grant.setJkxjiantype(taskRank.getJkxjiantype());
			grant.setOperatorid(taskRank.getOperatorid());
			grant.setStatus(taskRank.getStatus());
			grant.setAuditid(taskRank.getAuditid());
			grant.setUserid(taskRank.getUserid());
			grant.setAuditidpass(taskRank.getAuditidpass());
			grant.setEmployeename(taskRank.getEmployeename());
			grant.setEventname(taskRank.getEventname());
			grant.setEventRemark(taskRank.getEventRemark());
			grant.setOperatorname(taskRank.getOperatorname());
			grant.setRemark(taskRank.getRemark());
			grant.setScoretype(taskRank.getScoretype());
			// TaskRank holds the A and B scores as text; parseInt turns them into the Integer
			// fields that setTextView shows.
			grant.setNuma(Integer.parseInt(taskRank.getNuma()));
			grant.setNumb(Integer.parseInt(taskRank.getNumb()));
			grant.setStatusEvent(taskRank.getStatusEvent());
			grant.setImgurl(taskRank.getImgurl());
			grant.setJdtypename(taskRank.getJdtypename());
			grant.setEventid(taskRank.getEventid());
			grant.setOpertime(taskRank.getOpertime());
		}
		grantids = grant.getGrantid() != null ? grant.getGrantid() : "";
		Log.i("jiantype", grant.getJkxjiantype());
		// jiantype "2" records: status "1" belongs to the operator, and status "2" belongs to the
		// listed auditors.
		if (grant != null && grant.getJkxjiantype().equals("2")) {
			Log.i("CHECK", grant.getStatus() + grant.getOperatorid()
					+ "++++++++++++"
					+ YqApplication.getEmployee().getEmployeeid());
			if (grant.getStatus().equals("1") && grant.getOperatorid() != null
					&& grant.getOperatorid().equals(
							YqApplication.getEmployee().getEmployeeid())) {
				hasoperButton = true;
			}
			if (grant.getStatus().equals("2") && grant.getAuditid() != null
					&& !grant.getAuditid().equals("|")) {
				// auditid holds two parts split by "|": display text before it and comma-separated
				// employee ids after it. For "A,B|7,9" the ids are ["7","9"], so employee 9 gets
				// hasaduiButton.
				String[] adusid = grant.getAuditid().split("\\|")[1].split(",");
				for (String s : adusid) {
					if (s.equals(YqApplication.getEmployee().getEmployeeid())) {
						hasaduiButton = true;
						// Being an auditor overrides the operator flag, so the audit role wins
						// when both apply.
						hasoperButton = false;
					}
				}
			}
			// The pass/reject bar stays visible only when the status matches the flag that granted
			// it; every other case hides it.
			if (grant.getStatus().equals("1") && hasoperButton) {
				findViewById(R.id.rwAdtBoxBottom).setVisibility(View.VISIBLE);
			} else if (grant.getStatus().equals("2") && hasaduiButton) {
				findViewById(R.id.rwAdtBoxBottom).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.rwAdtBoxBottom).setVisibility(View.GONE);
			}
		}
		else if (grant != null && grant.getJkxjiantype().equals("1")) {
			// isoper keeps its default false when either id is null, because neither branch then
			// runs.
			if (grant.getUserid() != null && grant.getOperatorid() != null
					&& grant.getUserid().equals(grant.getOperatorid()))
				isoper = true;
			else if (grant.getUserid() != null && grant.getOperatorid() != null
					&& !grant.getUserid().equals(grant.getOperatorid())) {
				isoper = false;
			}
			// Status "1": when user and operator differ, the operator gets xhasoperButton and the
			// user gets xhasButton.
			if (grant.getStatus().equals("1") && !isoper
					&& grant.getOperatorid().equals(YqApplication.getEmployee().getEmployeeid())) {
				xhasoperButton = true;
			} else if (grant.getStatus().equals("1") && !isoper
					&& grant.getUserid().equals(YqApplication.getEmployee().getEmployeeid())) {
				xhasButton = true;
			}
			// Status "2": if the user is the operator and that is the current employee, xhasButton
			// is set; only when that test fails are the audit ids searched for the current
			// employee.
			if (grant.getStatus().equals("2") && isoper
					&& grant.getOperatorid().equals(YqApplication.getEmployee().getEmployeeid())) {
				xhasButton = true;
			} else if (grant.getStatus().equals("2")
					&& grant.getAuditid() != null
					&& !grant.getAuditid().equals("|")) {
				String[] adusid = grant.getAuditid().split("\\|")[1].split(",");
				for (String s : adusid) {
					if (s.equals(YqApplication.getEmployee().getEmployeeid())) {
						xhasaduiButton = true;
					}
				}
			}
			// As for jiantype "2", the bar shows for the operator at status "1" or an auditor at
			// status "2"; the xhasButton holder does not get the bar.
			if (grant.getStatus().equals("1") && xhasoperButton) {
				findViewById(R.id.rwAdtBoxBottom).setVisibility(View.VISIBLE);
			} else if (grant.getStatus().equals("2") && xhasaduiButton) {
				findViewById(R.id.rwAdtBoxBottom).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.rwAdtBoxBottom).setVisibility(View.GONE);
			}
		}
		// setTextView must run before configActionBar, which uses rwAppBoxStandard and
		// del_employee bound here.
		setTextView();
		findViewById(R.id.rwAdtBtnPass).setOnClickListener(this);
		findViewById(R.id.rwAdtBtnReject).setOnClickListener(this);

		configActionBar();

	}

	/**
	 * Binds every form view, fills it from the grant in read-only mode and starts the score-range
	 * request whose callback fills the range labels.
	 */
	private void setTextView() {
		rwAppBoxStandard = (RelativeLayout) findViewById(R.id.rwAppBoxStandard);
		reward_andard = (RelativeLayout) findViewById(R.id.reward_andard);
		rwAppLabStandard = (TextView) findViewById(R.id.rwAppLabStandard);
		edit_employee = (TextView) findViewById(R.id.edit_employee);
		del_employee = (TextView) findViewById(R.id.del_employee);
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		nopass_tv = (TextView) findViewById(R.id.nopass_tv);
		add_photo_tv = (TextView) findViewById(R.id.add_photo_tv);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		edit_employee.setOnClickListener(this);
		del_employee.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
		reward_andard.setOnClickListener(this);

		redact_event = (RelativeLayout) findViewById(R.id.redact_event);
		nopass_linear = (LinearLayout) findViewById(R.id.nopass_linear);
		// The edit/delete menu starts closed.
		isShow = false;
		setShow(isShow);

		rwAdtLabCreator = (TextView) findViewById(R.id.rwAdtLabCreator);
		rwAdtLabCreateTime = (TextView) findViewById(R.id.rwAdtLabCreateTime);
		rwAdtLabTarget = (TextView) findViewById(R.id.rwAdtLabTarget);
		rwAdtLabEvent = (TextView) findViewById(R.id.rwAdtLabEvent);
		rwAdtLabScoreType = (TextView) findViewById(R.id.rwAdtLabScoreType);
		rwAdtTxtAScoreReward = (EditText) findViewById(R.id.rwAdtTxtAScoreReward);
		rwAdtTxtBScoreReward = (EditText) findViewById(R.id.rwAdtTxtBScoreReward);
		rwAdtTxtRemark = (TextView) findViewById(R.id.rwAdtTxtRemark);
		rwAdtLabArranger = (TextView) findViewById(R.id.rwAdtLabArranger);
		rwAdtLabAuditor = (TextView) findViewById(R.id.rwAdtLabAuditor);
		rwAdtTxtAScoreRange = (TextView) findViewById(R.id.rwAdtTxtAScoreRange);
		rwAdtTxtBScoreRange = (TextView) findViewById(R.id.rwAdtTxtBScoreRange);
		tv_process = (TextView) findViewById(R.id.tv_process);
		tv_event = (TextView) findViewById(R.id.tv_event);
		reward_arrival_add_photo = (ImageView) findViewById(R.id.reward_arrival_add_photo);
		illKindIv = (ImageView) findViewById(R.id.illKindIv);

		show_photo = (RelativeLayout) findViewById(R.id.show_photo);

		// Creator shows the user name when present, otherwise the operator name.
		if (grant.getUsername() != null && !grant.getUsername().equals("")) {
			rwAdtLabCreator.setText(grant.getUsername());
		} else {
			rwAdtLabCreator.setText(grant.getOperatorname());
		}
		rwAdtLabCreateTime.setText(YqDateUtil.changeDateFormat(grant
				.getOpertime()));
		rwAdtLabTarget.setText(grant.getEmployeename());
		rwAdtLabEvent.setText(grant.getEventname());
		// Score type "1" shows the award label; any other value, null excluded, shows the
		// deduction label.
		rwAdtLabScoreType.setText(grant.getScoretype().equals("1") ? "奖分"
				: "扣分");
		rwAdtTxtAScoreReward.setText(grant.getNuma() != null ? grant.getNuma()
				.toString() : "");
		rwAdtTxtBScoreReward.setText(grant.getNumb() != null ? grant.getNumb()
				.toString() : "");
		rwAppLabStandard.setText(grant.getEventRemark() != null ? grant
				.getEventRemark() : "");
		// All inputs start disabled; editText enables them when the user picks edit.
		rwAdtTxtAScoreReward.setEnabled(false);
		rwAdtTxtBScoreReward.setEnabled(false);
		rwAdtTxtRemark.setText(grant.getRemark());
		rwAdtTxtRemark.setEnabled(false);
		reward_andard.setEnabled(false);

		rwAdtLabArranger.setText(grant.getOperatorname());
		// Joins the display part of auditid with commas: for "A,B|7,9" the loop builds ",A,B" and
		// deleting the first char gives "A,B". An auditid of "|" or null leaves the label empty.
		StringBuilder sb = new StringBuilder();
		if (grant.getAuditid() != null && !grant.getAuditid().equals("|")) {
			String[] loper = grant.getAuditid().split("\\|")[0].split(",");
			for (int i = 0; i < loper.length; i++) {
				sb = sb.append(",").append(loper[i]);
			}
			if (sb.length() > 0) {
				sb = sb.deleteCharAt(0);
			}
		}

		if (grant.getBohuireason() != null && !grant.getBohuireason().equals("")) {
			nopass_linear.setVisibility(View.VISIBLE);
			nopass_tv.setText(grant.getBohuireason());
		}
		// For status "3" or "4", the text before the first "|" of auditidpass is shown as auditor
		// when present; otherwise, and for other statuses, the auditid list built above is used.
		if (grant.getStatus().equals("3") || grant.getStatus().equals("4")) {
			if (!StringUtil.isEmpty(grant.getAuditidpass())) {
				String auditpassname = grant.getAuditidpass().split("\\|")[0];
				rwAdtLabAuditor.setText(auditpassname);
			} else {
				rwAdtLabAuditor.setText(sb.toString());
			}
		} else {
			rwAdtLabAuditor.setText(sb.toString());
		}

		// The client must exist before the range request below; onClick and the save and delete
		// paths replace it with new instances.
		apiClient = new YqApiClient();

		// statusEvent "1" takes the limits from the employee's score power and keeps jdtypename in
		// jktypename; any other value, null included, reads them from the event detail.
		if (grant.getStatusEvent() != null
				&& grant.getStatusEvent().equals("1")) {
			jktypename = grant.getJdtypename();
			getScoreRangeByDefindEvent1();
		} else {
			getScoreRangeByNomarlEvent();
		}
		// With a stored image, the thumbnail loads from IMAGE_URL plus the path, and the
		// full-screen pager is set up so tapping the photo can show it.
		imagePath = grant.getImgurl();
		if (!StringUtil.isEmpty(imagePath)) {
			Log.i("IMG", YqConstants.IMAGE_URL + imagePath);
			Glide.with(this).load(YqConstants.IMAGE_URL + imagePath)
					.override(480, 480)
					.placeholder(getResources().getDrawable(R.drawable.no_photo))
					.into(reward_arrival_add_photo);
			show_photo.setOnClickListener(this);
			setShowImage();

		}
		reward_arrival_add_photo.setOnClickListener(this);
		// jdTypenwid "n" shows the in-process label; any other non-null value shows the
		// out-of-process label, and null leaves the layout's text.
		if (grant.getJdTypenwid() != null) {
			if (grant.getJdTypenwid().equals("n")) {
				tv_process.setText("流程内");
			} else {
				tv_process.setText("流程外");
			}
		}
		tv_event.setText(grant.getJdtypename());
	}

	/**
	 * Fills the full-screen pager with a single page holding the record's image URL.
	 */
	private void setShowImage() {
		pager = (HackyViewPager) findViewById(R.id.pager);
		List<String> adsUrlList = new ArrayList<String>();
		adsUrlList.add(YqConstants.IMAGE_URL + imagePath);
		adapter = new ImageViewPagerAdapter(getSupportFragmentManager(), this,
				1, adsUrlList);
		pager.setAdapter(adapter);
	}

	/**
	 * Loads the A/B limits for the record's user. Each missing maximum becomes "0". Score type "1"
	 * uses the jf maxima and anything else the kf maxima; for example, scoretype "2" with kfmaxa
	 * 50 shows "0 - 50" and sets maxA to "50". Failures and non-zero status codes leave the labels
	 * unchanged.
	 */
	private void getScoreRangeByDefindEvent1() {

		apiClient.getJkScorePower(grant.getUserid(),
				new Callback<ReturnVo<JkTargetPower>>() {

					@Override
					public void failure(RetrofitError arg0) {
					}

					@Override
					public void success(ReturnVo<JkTargetPower> results,
							Response arg1) {

						if (results != null && results.getData() != null
								&& results.getStatusCode() == 0) {

							JkTargetPower j = results.getData();
							String jiangA;
							if (j.getJfmaxa() != null) {
								jiangA = String.valueOf(j.getJfmaxa());
							} else {
								jiangA = "0";
							}

							String kouA;
							if (j.getKfmaxa() != null) {
								kouA = String.valueOf(j.getKfmaxa());
							} else {
								kouA = "0";
							}

							String jiangB;
							if (j.getJfmaxb() != null) {
								jiangB = String.valueOf(j.getJfmaxb());
							} else {
								jiangB = "0";
							}

							String kouB;
							if (j.getKfmaxb() != null) {
								kouB = String.valueOf(j.getKfmaxb());
							} else {
								kouB = "0";
							}

							if (grant.getScoretype() != null
									&& grant.getScoretype().equals("1")) {
								rwAdtTxtAScoreRange.setText("0 - " + jiangA);
								rwAdtTxtBScoreRange.setText("0 - " + jiangB);
								maxA = jiangA;
							} else {
								rwAdtTxtAScoreRange.setText("0 - " + kouA);
								rwAdtTxtBScoreRange.setText("0 - " + kouB);
								maxA = kouA;
							}
							// A range that arrives after edit mode started must re-run editText so
							// the A field's enabled state matches the new maxA.
							if (isupdate) {
								editText();
							}
						}
					}
				});
	}

	/**
	 * Sets a fixed A range of "0 - 0" and a B range of 1 up to the server value, then marks the
	 * event as out of process with jktypename as its type label.
	 */
	private void getScoreRangeByDefindEvent2() {
		apiClient.getDefindEventBScore(new Callback<ReturnVo<Integer>>() {
			@Override
			public void failure(RetrofitError arg0) {
			}

			@Override
			public void success(ReturnVo<Integer> results, Response arg1) {
				if (results != null && results.getData() != null
						&& results.getStatusCode() == 0) {
					int b = results.getData();

					rwAdtTxtAScoreRange.setText("0 - " + 0);
					rwAdtTxtBScoreRange.setText("1 - " + b);
					tv_process.setText("流程外");
					tv_event.setText(jktypename);
				}
			}
		});
	}

	/**
	 * Sends the grant to fetch its event detail and shows min - max for A and B, with each missing
	 * bound read as 0. For mina 1, maxa 10, minb 0 and maxb 0 the labels read "1 - 10" and "0 -
	 * 0"; only when both maxima are 0 do both read "* - *".
	 */
	private void getScoreRangeByNomarlEvent() {
		apiClient.getJkEventDetail(grant, new Callback<ReturnVo<JkEvent>>() {

			@Override
			public void failure(RetrofitError arg0) {
				Toast.makeText(RewardAuditItemActivity.this, "连接服务器失败",
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void success(ReturnVo<JkEvent> results, Response arg1) {
				// Status 999 opens the login-again dialog; 1999 clears the stored token, resets
				// the app token and calls setNotWork with the server message.
				if (results.getStatusCode() == 999) {
					YqBizHelper.loginAgainDialog(RewardAuditItemActivity.this,
							results.getMessage());
				} else if (results.getStatusCode() == 1999) {
					clearTokenDb();
					YqApplication.setToken(new SysToken());
					setNotWork(results.getMessage(), RewardAuditItemActivity.this);
				} else if (results != null && results.getStatusCode() == 0) {
					JkEvent event;
					if (results.getData() != null) {
						event = results.getData();
					} else {
						// Success with no data still runs, with every bound at 0, which gives the
						// "* - *" labels.
						event = new JkEvent();
					}
					int mina;
					if (event.getMina() != null) {
						mina = event.getMina();
					} else {
						mina = 0;
					}

					int maxa;
					if (event.getMaxa() != null) {
						maxa = event.getMaxa();
					} else {
						maxa = 0;
					}
					int minb;
					if (event.getMinb() != null) {
						minb = event.getMinb();
					} else {
						minb = 0;
					}
					int maxb;
					if (event.getMaxb() != null) {
						maxb = event.getMaxb();
					} else {
						maxb = 0;
					}

					// maxA takes the A maximum even when the labels show stars, so "0" keeps the A
					// field locked in editText.
					maxA = String.valueOf(maxa);
					if (maxa == 0 && maxb == 0) {
						rwAdtTxtAScoreRange.setText("* - *");
						rwAdtTxtBScoreRange.setText("* - *");
					} else {
						rwAdtTxtAScoreRange.setText(mina + " - " + maxa);
						rwAdtTxtBScoreRange.setText(minb + " - " + maxb);
					}
					if (isupdate) {
						editText();
					}
				}
			}
		});
	}

	/**
	 * Same dispatch as in setTextView, used after a new event is picked; the choice still follows
	 * the record's stored statusEvent, not the new event.
	 */
	private void loadScoreRange() {
		if (grant.getStatusEvent() != null
				&& grant.getStatusEvent().equals("1")) {
			getScoreRangeByDefindEvent1();
		} else {
			getScoreRangeByNomarlEvent();
		}
	}

	/**
	 * Installs the custom action bar, sets the title by jiantype, and shows the more menu only for
	 * roles that may act on a record whose status is not "3" or "4".
	 */
	private void configActionBar() {
		actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setCustomView(R.layout.action_bar_message);
		TextView labTitle = (TextView) actionbar.getCustomView().findViewById(
				R.id.msgActionBarLabTitle);
		Log.i("STATU", grant.getStatusEvent() + "");
		// For jiantype "1", xhasButton keeps the delete entry, while xhasoperButton (status "1")
		// or xhasaduiButton (status "2") hides it.
		if (grant.getJkxjiantype().equals("1")) {
			rwAppBoxStandard.setOnClickListener(this);
			rwAppBoxStandard.setEnabled(true);
			labTitle.setText("奖扣下达");
			if (grant.getStatus().equals("3") || grant.getStatus().equals("4")) {

			} else {

				if (grant.getStatus().equals("1")) {
					if (xhasButton) {
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarBoxMore)
								.setVisibility(View.VISIBLE);
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarText)
								.setVisibility(View.GONE);
						// The save text stays hidden here but gets its listener now, so it works
						// once edit_employee makes it visible.
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarText)
								.setOnClickListener(this);
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarBoxMore)
								.setOnClickListener(this);
					} else if (xhasoperButton) {
						del_employee.setVisibility(View.GONE);
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarBoxMore)
								.setVisibility(View.VISIBLE);
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarText)
								.setVisibility(View.GONE);
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarText)
								.setOnClickListener(this);
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarBoxMore)
								.setOnClickListener(this);
					}

				} else {
					Log.i("PAN", xhasButton + "" + "+++" + xhasaduiButton);
					if (xhasButton) {
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarBoxMore)
								.setVisibility(View.VISIBLE);
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarText)
								.setVisibility(View.GONE);
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarText)
								.setOnClickListener(this);
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarBoxMore)
								.setOnClickListener(this);
					} else if (xhasaduiButton) {
						del_employee.setVisibility(View.GONE);
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarBoxMore)
								.setVisibility(View.VISIBLE);
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarText)
								.setVisibility(View.GONE);
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarText)
								.setOnClickListener(this);
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarBoxMore)
								.setOnClickListener(this);
					}
				}
			}
		} else {
			rwAppBoxStandard.setOnClickListener(this);
			rwAppBoxStandard.setEnabled(true);
			labTitle.setText("奖扣申请");
			if (grant.getStatus().equals("3") || grant.getStatus().equals("4")) {
			} else {
				// Applications: with the stored permission set, a status "1" record shows the menu
				// with delete whatever the role flags are; without it, only the audit or operator
				// flag shows the menu, and always without delete.
				boolean checkPermission = DbManager.getInstance().getPermission(true).isScore_myScore();
				if (checkPermission) {
					if (grant.getStatus().equals("1")) {
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarBoxMore)
								.setVisibility(View.VISIBLE);
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarText)
								.setVisibility(View.GONE);
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarText)
								.setOnClickListener(this);
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarBoxMore)
								.setOnClickListener(this);
					}
				} else {
					if (hasaduiButton) {
						del_employee.setVisibility(View.GONE);
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarBoxMore)
								.setVisibility(View.VISIBLE);
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarText)
								.setVisibility(View.GONE);
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarText)
								.setOnClickListener(this);
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarBoxMore)
								.setOnClickListener(this);
					} else if (hasoperButton) {
						del_employee.setVisibility(View.GONE);
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarBoxMore)
								.setVisibility(View.VISIBLE);
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarText)
								.setVisibility(View.GONE);
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarText)
								.setOnClickListener(this);
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarBoxMore)
								.setOnClickListener(this);
					}
				}
			}
		}
		// The plus box is kept in the layout space but hidden.
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus)
				.setVisibility(View.INVISIBLE);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack)
				.setOnClickListener(this);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus)
				.setOnClickListener(this);
	}

	/**
	 * Asks for confirmation before a save that, for the x role flags, is followed by setCheck;
	 * confirming dismisses the dialog, then calls editReward.
	 */
	public void dshow() {

		final AlertDialog alertDialog = new AlertDialog(this);
		alertDialog.setTitle("提示");
		alertDialog.setMessage("是否确定保存并审核通过该奖扣事件？");
		alertDialog.setPositiveButton("确定", true,
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						alertDialog.dismiss();
						editReward();
					}
				});
		alertDialog.setNegativeButton("取消", true,
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						alertDialog.dismiss();
					}
				});
	}

	/**
	 * Central click handler; every click replaces apiClient before dispatching on the view id.
	 */
	public void onClick(View v) {
		apiClient = new YqApiClient();
		switch (v.getId()) {

		case R.id.msgActionBarBoxBack:
			// RESULT_OK tells the caller to refresh even when nothing changed.
			setResult(Activity.RESULT_OK);
			finish();
			break;
		case R.id.msgActionBarBoxMore:
			if (isShow) {
				isShow = false;
			} else {
				isShow = true;
			}
			setShow(isShow);

			break;
		case R.id.msgActionBarText:
			// The jiantype "1" operator and auditor roles confirm first because their save goes on
			// to submit or pass; the others save directly.
			if (xhasaduiButton || xhasoperButton) {
				dshow();
			} else {
				editReward();
			}
			break;
		case R.id.btn_cancel:
			if (isShow) {
				isShow = false;
			} else {
				isShow = true;
			}
			setShow(isShow);

			break;
		// Enters edit mode: the save text replaces the more button, the open menu is closed by the
		// flip, and editText unlocks the fields.
		case R.id.edit_employee:
			isupdate = true;
			actionbar.getCustomView().findViewById(R.id.msgActionBarText)
					.setVisibility(View.VISIBLE);
			actionbar.getCustomView().findViewById(R.id.msgActionBarBoxMore)
					.setVisibility(View.GONE);

			if (isShow) {
				isShow = false;
			} else {
				isShow = true;
			}
			setShow(isShow);
			editText();
			break;
		case R.id.del_employee:
			// Closes the menu and asks for confirmation before delReward runs.
			isShow = false;
			setShow(isShow);
			showDialog();

			break;
		case R.id.tv_cancel:
			if (isShow) {
				isShow = false;
			} else {
				isShow = true;
			}
			setShow(isShow);

			break;
		case R.id.rwAppBoxStandard:

			// Opens the criteria editor with request code 1 only when the record has an event id;
			// its result comes back in onActivityResult case 1.
			if (grant.getEventid() != null) {
				Intent intent = new Intent(this, EditAwardCriteriaActivity.class);
				intent.putExtra("type", 1);
				intent.putExtra("eventid", grant.getEventid());
				this.startActivityForResult(intent, 1);
			}

			break;
		case R.id.reward_arrival_add_photo:
			// In edit mode without a stored image, this opens the photo picker; otherwise it shows
			// the full-screen viewer and hides the action bar, which dissImageView restores.
			if (isadd) {
				Intent intent = new Intent();
				intent.setClass(RewardAuditItemActivity.this,
						RewardApplyAddPhotoActivity.class);
				startActivityForResult(intent, TAKE_PHOTO);

			} else {

				show_photo.setVisibility(View.VISIBLE);
				actionbar.hide();

			}
			break;
		case R.id.reward_andard:

			// Request code 2 brings the chosen event and type back to onActivityResult case 2.
			Intent i = new Intent(this, EventChooseActivity.class);

			this.startActivityForResult(i, 2);
			break;

		case R.id.rwAdtBtnPass:

			setCheck();
			break;
		case R.id.rwAdtBtnReject:

			noPassShow();
			break;
		}
	}

	/**
	 * Status "1" submits the record for audit; any other status passes it. On status code 0 the
	 * screen closes with RESULT_OK, and code 20 shows a fixed failure toast while other codes show
	 * the server message.
	 */
	private void setCheck() {
		if (grant.getStatus().equals("1")) {
			apiClient.jKAuditSend(grantids, new Callback<ReturnVo<String>>() {

				@Override
				public void failure(RetrofitError arg0) {
					Toast.makeText(RewardAuditItemActivity.this, "连接服务器失败",
							Toast.LENGTH_SHORT).show();
				}

				@Override
				public void success(ReturnVo<String> results, Response arg1) {
					if (results.getStatusCode() == 999) {
						YqBizHelper.loginAgainDialog(
								RewardAuditItemActivity.this, results.getMessage());
					} else if (results.getStatusCode() == 1999) {
						clearTokenDb();
						YqApplication.setToken(new SysToken());
						setNotWork(results.getMessage(), RewardAuditItemActivity.this);
					} else if (results != null && results.getStatusCode() == 0) {
						Toast.makeText(RewardAuditItemActivity.this, "已递交审核",
								Toast.LENGTH_SHORT).show();
						setResult(Activity.RESULT_OK);
						finish();

					} else if (results.getStatusCode() == 20) {
						Toast.makeText(RewardAuditItemActivity.this, "提交失败",
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(
								RewardAuditItemActivity.this,
								results.getMessage() != null ? results
										.getMessage() : "提交失败",
								Toast.LENGTH_SHORT).show();
					}
				}

			});
		} else {
			apiClient.jKAuditPass(grantids, new Callback<ReturnVo<String>>() {
				@Override
				public void failure(RetrofitError arg0) {
					Toast.makeText(RewardAuditItemActivity.this, "连接服务器失败",
							Toast.LENGTH_SHORT).show();
				}

				@Override
				public void success(ReturnVo<String> results, Response arg1) {
					if (results.getStatusCode() == 999) {
						YqBizHelper.loginAgainDialog(
								RewardAuditItemActivity.this, results.getMessage());
					} else if (results.getStatusCode() == 1999) {
						clearTokenDb();
						YqApplication.setToken(new SysToken());
						setNotWork(results.getMessage(), RewardAuditItemActivity.this);
					} else if (results != null && results.getStatusCode() == 0) {
						Toast.makeText(RewardAuditItemActivity.this, "已审核",
								Toast.LENGTH_SHORT).show();
						setResult(Activity.RESULT_OK);
						finish();

					} else if (results.getStatusCode() == 20) {
						Toast.makeText(RewardAuditItemActivity.this, "提交失败",
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(
								RewardAuditItemActivity.this,
								results.getMessage() != null ? results
										.getMessage() : "提交失败",
								Toast.LENGTH_SHORT).show();
					}
				}

			});
		}
	}

	/**
	 * Unlocks the form for editing and hides the pass/reject bar so it cannot be used mid-edit.
	 * The A field opens only when maxA is set and not "0": a maxA of "0" leaves it disabled and
	 * grey, while "50" makes it black and editable. B, remark and event pickers always open.
	 */
	private void editText() {
		findViewById(R.id.rwAdtBoxBottom).setVisibility(View.GONE);
		if (maxA != null && !maxA.equals("0")) {
			rwAdtTxtAScoreReward.setEnabled(true);
			rwAdtTxtAScoreReward
					.setTextColor(getResources().getColor(R.color.black));
		} else {
			rwAdtTxtAScoreReward.setEnabled(false);
			rwAdtTxtAScoreReward
					.setTextColor(getResources().getColor(R.color.hint_color));
		}
		// Only a record without a stored image offers the add-photo button and sets isadd.
		if (StringUtil.isEmpty(imagePath)) {
			isadd = true;
			reward_arrival_add_photo.setVisibility(View.VISIBLE);
			reward_arrival_add_photo.setBackgroundResource(R.drawable.add_photo);
			add_photo_tv.setVisibility(View.VISIBLE);

		}
		illKindIv.setVisibility(View.VISIBLE);

		rwAppBoxStandard.setEnabled(true);
		rwAdtTxtBScoreReward.setEnabled(true);
		rwAdtTxtRemark.setEnabled(true);
		reward_andard.setEnabled(true);

		rwAdtTxtBScoreReward
				.setTextColor(getResources().getColor(R.color.black));

		rwAdtTxtRemark.setTextColor(getResources().getColor(R.color.black));
		rwAdtLabEvent.setTextColor(getResources().getColor(R.color.black));
	}

	/**
	 * Leaves edit mode: the pass/reject bar comes back only when a role flag for this jiantype is
	 * set, and every input is locked and greyed again.
	 */
	private void unEditText() {
		if (grant != null && grant.getJkxjiantype().equals("2")) {
			if (hasoperButton) {
				findViewById(R.id.rwAdtBoxBottom).setVisibility(View.VISIBLE);
			} else if (hasaduiButton) {
				findViewById(R.id.rwAdtBoxBottom).setVisibility(View.VISIBLE);
			}
		} else if (grant != null && grant.getJkxjiantype().equals("1")) {
			if (xhasoperButton) {
				findViewById(R.id.rwAdtBoxBottom).setVisibility(View.VISIBLE);
			} else if (xhasaduiButton) {
				findViewById(R.id.rwAdtBoxBottom).setVisibility(View.VISIBLE);
			}
		}
		// The add-photo thumbnail is hidden only when neither the record nor this screen has an
		// image, so a photo uploaded while editing stays visible.
		if (StringUtil.isEmpty(imagePath)) {
			isadd = false;
			if (imgurl.equals("")) {
				reward_arrival_add_photo.setVisibility(View.INVISIBLE);
			}
			add_photo_tv.setVisibility(View.INVISIBLE);

		}
		illKindIv.setVisibility(View.INVISIBLE);
		reward_andard.setEnabled(false);
		rwAppBoxStandard.setEnabled(false);
		rwAdtTxtAScoreReward.setEnabled(false);
		rwAdtTxtBScoreReward.setEnabled(false);
		rwAdtTxtRemark.setEnabled(false);

		rwAdtTxtAScoreReward
				.setTextColor(getResources().getColor(R.color.hint_color));
		rwAdtTxtBScoreReward
				.setTextColor(getResources().getColor(R.color.hint_color));

		rwAdtTxtRemark
				.setTextColor(getResources().getColor(R.color.hint_color));

		rwAdtLabEvent.setTextColor(getResources().getColor(R.color.hint_color));
	}

	/**
	 * Checks remark, A and B in that order and stops at the first empty one with a toast. It then
	 * writes the form into the grant and saves it. On success it leaves edit mode and, for the x
	 * role flags, calls setCheck: a status "1" record is then submitted and any other status
	 * passed.
	 */
	private void editReward() {
		apiClient = new YqApiClient();
		if (rwAdtTxtRemark.getText().toString().length() == 0) {

			Toast.makeText(context, "请输入点对点事件详情", Toast.LENGTH_SHORT)
					.show();
		} else if (rwAdtTxtAScoreReward.getText().toString().length() == 0) {

			Toast.makeText(context, "请输入A分", Toast.LENGTH_SHORT).show();
		} else if (rwAdtTxtBScoreReward.getText().toString().length() == 0) {

			Toast.makeText(context, "请输入B分", Toast.LENGTH_SHORT).show();
		} else {
			// A record without statusEvent is saved with "2".
			if (grant.getStatusEvent() == null) {
				grant.setStatusEvent("2");

			}
			if (!imgurl.equals("")) {
				grant.setImgurl(imgurl);
			}
			grant.setRemark(rwAdtTxtRemark.getText().toString());
			// Integer.valueOf turns the field text into the numbers sent to the server; empty text
			// was rejected above.
			grant.setNuma(Integer.valueOf(rwAdtTxtAScoreReward.getText()
					.toString()));
			grant.setNumb(Integer.valueOf(rwAdtTxtBScoreReward.getText()
					.toString()));

			apiClient.saveJKApply(grant, new Callback<ReturnVo<String>>() {

				@Override
				public void failure(RetrofitError arg0) {
					Toast.makeText(RewardAuditItemActivity.this, "连接服务器失败",
							Toast.LENGTH_SHORT).show();
				}

				@Override
				public void success(ReturnVo<String> results, Response arg1) {

					if (results.getStatusCode() == 999) {
						YqBizHelper.loginAgainDialog(
								RewardAuditItemActivity.this, results.getMessage());
					} else if (results.getStatusCode() == 1999) {
						clearTokenDb();
						YqApplication.setToken(new SysToken());
						setNotWork(results.getMessage(), RewardAuditItemActivity.this);
					} else if (results != null && results.getStatusCode() == 0) {
						Toast.makeText(RewardAuditItemActivity.this, "保存成功",
								Toast.LENGTH_SHORT).show();

						// After a successful save the more button returns in place of the save
						// text.
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarText)
								.setVisibility(View.GONE);
						actionbar.getCustomView()
								.findViewById(R.id.msgActionBarBoxMore)
								.setVisibility(View.VISIBLE);

						unEditText();
						isupdate = false;
						if (xhasaduiButton || xhasoperButton) {
							setCheck();
						}

					} else if (results.getStatusCode() == 20) {
						Toast.makeText(RewardAuditItemActivity.this,
								results.getMessage(), Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(
								RewardAuditItemActivity.this,
								results.getMessage() != null ? results
										.getMessage() : "提交失败",
								Toast.LENGTH_SHORT).show();
					}
				}

			});
		}
	}

	/**
	 * Confirmation dialog whose confirm button dismisses itself and calls delReward.
	 */
	private void showDialog() {
		final AlertDialog alertDialog = new AlertDialog(context);
		alertDialog.setTitle("提示");
		alertDialog.setMessage("确定删除该奖扣事件吗？");
		alertDialog.setPositiveButton("确定", true,
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						alertDialog.dismiss();
						delReward();
					}
				});
		alertDialog.setNegativeButton("取消", true,
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						alertDialog.dismiss();
					}
				});

	}

	/**
	 * Builds the reject dialog; a reason that is empty after trimming shows a toast and keeps the
	 * dialog open, and any other reason is stored in bohuireason before noPass runs.
	 */
	private void noPassShow() {

		View view = LayoutInflater.from(this).inflate(R.layout.nopass_dialog,
				null);
		final MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);
		negativeButton = (Button) view.findViewById(R.id.negativeButton);
		positiveButton = (Button) view.findViewById(R.id.positiveButton);

		et = (EditText) view.findViewById(R.id.nopass_et);

		positiveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				bohuireason = et.getText().toString().trim();
				if (bohuireason.equals("")) {
					RewardAuditItemActivity.this.showToast("驳回原因不能为空");
				} else {
					dialog.dismiss();
					noPass();
				}
			}
		});
		negativeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();

	}

	/**
	 * Sends the rejection with the stored reason; status code 0 closes the screen with RESULT_OK.
	 */
	private void noPass() {
		apiClient.jKAuditNoPass(grantids, bohuireason,
				new Callback<ReturnVo<String>>() {

					@Override
					public void failure(RetrofitError arg0) {
						Toast.makeText(RewardAuditItemActivity.this, "连接服务器失败",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void success(ReturnVo<String> results, Response arg1) {
						if (results.getStatusCode() == 999) {
							YqBizHelper.loginAgainDialog(
									RewardAuditItemActivity.this, results.getMessage());
						} else if (results.getStatusCode() == 1999) {
							clearTokenDb();
							YqApplication.setToken(new SysToken());
							setNotWork(results.getMessage(), RewardAuditItemActivity.this);
						} else if (results != null && results.getStatusCode() == 0) {
							Toast.makeText(RewardAuditItemActivity.this, "已驳回",
									Toast.LENGTH_SHORT).show();
							setResult(Activity.RESULT_OK);
							finish();
						} else if (results.getStatusCode() == 20) {
							Toast.makeText(RewardAuditItemActivity.this,
									"提交失败", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(
									RewardAuditItemActivity.this,
									results.getMessage() != null ? results
											.getMessage() : "提交失败",
									Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	/**
	 * Deletes the record on the server; on status code 0 it toasts, swaps the action-bar buttons
	 * and closes with RESULT_OK.
	 */
	private void delReward() {
		apiClient = new YqApiClient();
		apiClient.jKAudiDel(grant, new Callback<ReturnVo<JkGrant>>() {
			@Override
			public void failure(RetrofitError arg0) {
				Toast.makeText(RewardAuditItemActivity.this, "连接服务器失败",
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void success(ReturnVo<JkGrant> results, Response arg1) {
				if (results.getStatusCode() == 999) {
					YqBizHelper.loginAgainDialog(RewardAuditItemActivity.this,
							results.getMessage());
				} else if (results.getStatusCode() == 1999) {
					clearTokenDb();
					YqApplication.setToken(new SysToken());
					setNotWork(results.getMessage(), RewardAuditItemActivity.this);
				} else if (results != null && results.getStatusCode() == 0) {
					Toast.makeText(RewardAuditItemActivity.this, "删除成功",
							Toast.LENGTH_SHORT).show();

					actionbar.getCustomView()
							.findViewById(R.id.msgActionBarText)
							.setVisibility(View.VISIBLE);
					actionbar.getCustomView()
							.findViewById(R.id.msgActionBarBoxMore)
							.setVisibility(View.GONE);

					setResult(Activity.RESULT_OK);
					finish();
				} else if (results.getStatusCode() == 20) {
					Toast.makeText(RewardAuditItemActivity.this, "删除失败",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(RewardAuditItemActivity.this,
							results.getMessage() != null ? results
									.getMessage() : "删除失败",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Shows or hides the redact_event menu to match the flag passed in.
	 */
	private void setShow(boolean isShow) {
		if (isShow) {
			redact_event.setVisibility(View.VISIBLE);
		} else {
			redact_event.setVisibility(View.GONE);
		}
	}

	/**
	 * Closes the full-screen image opened by the photo click and brings back the hidden action
	 * bar.
	 */
	public void dissImageView() {

		show_photo.setVisibility(View.GONE);
		actionbar.show();
	}

	/**
	 * Coming back from the picker or criteria screens re-applies edit mode when it was on.
	 */
	protected void onRestart() {
		super.onRestart();
		if (isupdate) {
			editText();
		}
	}

	/**
	 * When the file exists it is scaled and saved over itself at quality 100, with errors printed
	 * and the upload still attempted. The file is then uploaded under "grantimg".
	 */
	private void doUpload(String imagePath) {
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
					public void success(ReturnVo<ImagePath> results,
							Response arg1) {
						// On status code 0 the returned path goes into imgurl, which editReward
						// later copies into the grant. The hint dialog shown by onActivityResult
						// is dismissed in every outcome.
						if (results != null && results.getStatusCode() == 0) {
							Toast.makeText(RewardAuditItemActivity.this, "上传成功",
									Toast.LENGTH_SHORT).show();
							if (results.getData().getPath() != null) {
								imgurl = results.getData().getPath();
								Glide.with(RewardAuditItemActivity.this)
										.load(YqConstants.IMAGE_URL + imgurl)
										.override(480, 480)
										.placeholder(
												getResources().getDrawable(
														R.drawable.no_photo))
										.into(reward_arrival_add_photo);
							}
							hintDialog.dismiss();
						} else {
							hintDialog.dismiss();
							Toast.makeText(RewardAuditItemActivity.this,
									"上传失败，请检查网络是否可用", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void failure(RetrofitError arg0) {
						hintDialog.dismiss();
						Toast.makeText(RewardAuditItemActivity.this,
								"上传失败，请检查网络是否可用", Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * A null data intent, for example from a cancelled picker, changes nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			switch (requestCode) {
			// From the criteria editor: the event's name, remark, process label, id and score type
			// replace the record's, the "jkname" extra becomes the type label, and the score range
			// is fetched again.
			case 1:
				jkEvent = (JkEvent) data
						.getSerializableExtra("jkEvent");
				jkname = data.getStringExtra("jkname");
				if (jkEvent != null) {
					rwAdtLabEvent.setText(jkEvent.getEventname());
					rwAppBoxStandard.setEnabled(true);
					rwAppLabStandard.setText(jkEvent.getRemark());
					if (jkEvent.getJktypeiddl().equals("n")) {
						tv_process.setText("流程内");
					} else {
						tv_process.setText("流程外");
					}
					grant.setEventid(jkEvent.getEventid());
					tv_event.setText(jkname);

					rwAdtLabScoreType.setText(jkEvent.getScoretype().equals(
							"1") ? "奖分" : "扣分");
					grant.setScoretype(jkEvent.getScoretype());
					loadScoreRange();
				}
				break;
			// From EventChooseActivity: the same updates as case 1, but the type label comes from
			// the returned JkType's name.
			case 2:
				jkEvent = (JkEvent) data
						.getSerializableExtra("jkEvent");
				jktype = (JkType) data
						.getSerializableExtra("jktype");
				if (jkEvent != null) {
					rwAdtLabEvent.setText(jkEvent.getEventname());
					rwAppBoxStandard.setEnabled(true);
					rwAppLabStandard.setText(jkEvent.getRemark());
					if (jkEvent.getJktypeiddl().equals("n")) {
						tv_process.setText("流程内");
					} else {
						tv_process.setText("流程外");
					}
					grant.setEventid(jkEvent.getEventid());
					String event = jktype.getJkname();
					tv_event.setText(event);

					rwAdtLabScoreType.setText(jkEvent.getScoretype().equals(
							"1") ? "奖分" : "扣分");
					grant.setScoretype(jkEvent.getScoretype());
					loadScoreRange();

				}
				break;

			// Shows the upload hint, then uploads the picked image; doUpload dismisses the hint
			// when the request ends.
			case TAKE_PHOTO:
				if (data != null) {
					hintDialog.show();
					String imageName = data.getStringExtra("imageName");
					doUpload(imageName);
				}

				break;
			}
		}
	}

}
