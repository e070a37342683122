/*
 * Shows one DoNotPostApply, passed in the "applyInfo" extra, as a read-only detail screen; the
 * "detail" extra fills the audit suggestion. onCreate must read both extras before setTextView,
 * because every field shown comes from them. The leave reason highlights one of four option rows,
 * and the day count fills both duration fields and the reward-task line. The avatar is loaded with
 * Picasso when an image path exists; otherwise a sex-based placeholder and name text stand in.
 */
package com.mivara.app.a.yiqi.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.a.contacts.view.CustomCircleImageView;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.entity.DoNotPostApply;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.squareup.picasso.Picasso;
import com.ralledor.app.R;

/**
 * 功能：缺卡例外申请审核详情
 */
public class AbsenceAppAuditDetailActivity extends BaseActivity implements View.OnClickListener {
	private TextView targetNameTv;
	private TextView taskDeparmentText;
	private TextView startTime, end_time, reward_task;
	private EditText reasonTv,auditSuggest;
	private TextView auditorTv,dimissiontime,leave_time, applyTime;
	private CustomCircleImageView img_avator;
	private ImageView img_dis_yes,img_dis_no,img_evection,img_section;
	/**
	 * Filled only from the Intent in onCreate. If the extra is missing it stays null and
	 * setTextView cannot run.
	 */
	private DoNotPostApply applyInfo;
    private TextView item_contcats_avator; // 昵称 和 头像 占位
	/**
	 * Shown as the audit suggestion text and never edited here.
	 */
	private String detail;
	private TextView tv_dis_yes,tv_dis_no,tv_evection,tv_section,leaveAppKind;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_absence_apply_audit_detail);
		configActionBar();
		Intent intent = getIntent();
		// The sender must put a DoNotPostApply under "applyInfo"; any other type fails the cast.
		applyInfo = (DoNotPostApply) intent.getSerializableExtra("applyInfo");
		detail = intent.getStringExtra("detail");
		setTextView();
	}

	private void setTextView() {
		targetNameTv = (TextView) findViewById(R.id.targetNameTv);
        item_contcats_avator = (TextView)findViewById(R.id.item_contcats_avator);
		taskDeparmentText = (TextView) findViewById(R.id.taskDeparmentText);
		dimissiontime =  (TextView) findViewById(R.id.dimissiontime);
		leave_time =  (TextView) findViewById(R.id.leave_time);
		applyTime = (TextView) findViewById(R.id.applytime_tv);
		startTime = (TextView) findViewById(R.id.startTime);
		end_time = (TextView) findViewById(R.id.end_time);
		reward_task = (TextView) findViewById(R.id.reward_task);
		reasonTv = (EditText) findViewById(R.id.TextViewReason);
		auditorTv = (TextView) findViewById(R.id.auditorTv);
		auditSuggest = (EditText) findViewById(R.id.auditSuggest);
		img_avator = (CustomCircleImageView) findViewById(R.id.img_avator);
		// These inputs are EditTexts but are disabled so the screen stays read-only.
		reasonTv.setEnabled(false);
		auditSuggest.setEnabled(false);

		tv_dis_yes = (TextView)findViewById(R.id.tv_dis_yes);
		tv_dis_no = (TextView)findViewById(R.id.tv_dis_no);
		tv_evection = (TextView)findViewById(R.id.tv_evection);
		tv_section = (TextView)findViewById(R.id.tv_section);
		img_dis_yes = (ImageView)findViewById(R.id.img_dis_yes);
		img_dis_no = (ImageView)findViewById(R.id.img_dis_no);
		img_evection = (ImageView)findViewById(R.id.img_evection);
		img_section = (ImageView)findViewById(R.id.img_section);
		targetNameTv.setText(applyInfo.getEmployeename());
		taskDeparmentText.setText(applyInfo.getDepartmentname()+"|"+applyInfo.getDutiesName());
		String applymode = applyInfo.getApplyresc();
		// The reason is matched by exact string: 病假 highlights the dis_no row, 事假 the dis_yes row,
		// 出差 the evection row, and any other value the section row. A null applyresc throws on
		// equals.
		if(applymode.equals("病假")) {
			img_dis_no.setBackgroundResource(R.drawable.check_on);
			tv_dis_no.setTextColor(getResources().getColor(R.color.themcolor));
		}else if(applymode.equals("事假")) {
			img_dis_yes.setBackgroundResource(R.drawable.check_on);
			tv_dis_yes.setTextColor(getResources().getColor(R.color.themcolor));
		}else if(applymode.equals("出差")) {
			img_evection.setBackgroundResource(R.drawable.check_on);
			tv_evection.setTextColor(getResources().getColor(R.color.themcolor));
		}else {
			img_section.setBackgroundResource(R.drawable.check_on);
			tv_section.setTextColor(getResources().getColor(R.color.themcolor));
		}
		reasonTv.setEnabled(false);
		reasonTv.setText(applyInfo.getDesc());
		auditorTv.setText(applyInfo.getAuitname());
        // applyday must be an integer string. For example, "3" is passed as 3 to getrewardtask,
        // and the result is shown followed by "%".
        reward_task.setText("奖扣任务下降到"+getrewardtask(Integer.parseInt(applyInfo.getApplyday()))+"%");
		auditSuggest.setText(detail);
		Log.i("STARTTIME","" + applyInfo.getStartdate());
		// A null date shows as an empty string instead of being formatted.
		applyTime.setText((applyInfo.getPostapplydate() != null ? YqDateUtil.currentTime(applyInfo.getPostapplydate()) : ""));
		startTime.setText((applyInfo.getStartdate() != null ? YqDateUtil.changeDateFormat(applyInfo.getStartdate()) : ""));
		end_time.setText((applyInfo.getEnddate() != null ? YqDateUtil.changeDateFormat(applyInfo.getEnddate()) : ""));
		// Parsed again for the day fields. "3" shows "3天" in both the dismission and leave time
		// views.
		int appDay = Integer.parseInt(applyInfo.getApplyday());   // 整形转化 必须要有数字
		dimissiontime.setText(appDay+"天");
		leave_time.setText(appDay+"天");
        // The name text is cleared whenever an image path exists. Otherwise names longer than two
        // characters show their last two characters; for example, a four-character name shows its
        // third and fourth characters, and shorter names show in full.
        if(applyInfo.getEmployeename().length() > 2){
            if(applyInfo.getImagePath() != null && !applyInfo.getImagePath().equals("") ){
                item_contcats_avator.setText("");
            }else{
                item_contcats_avator.setText(applyInfo.getEmployeename().substring(applyInfo.getEmployeename().length()-2));
            }
        }else{
            if(applyInfo.getImagePath() != null && !applyInfo.getImagePath().equals("") ) {
                item_contcats_avator.setText("");
            }else{
                item_contcats_avator.setText(applyInfo.getEmployeename());
            }
        }

		// Both sex branches load the same request, so sex only changes the result when there is no
		// image path.
		if(applyInfo.getImagePath() != null &&  !applyInfo.getImagePath().equals("")) {
			if(applyInfo.getSex().equals("1")){
				// The image URL is YqConstants.IMAGE_URL followed by the stored path, resized to
				// 480x480 and decoded as RGB_565; no_photo shows while it loads.
				Picasso.with(this)
						.load(YqConstants.IMAGE_URL + applyInfo.getImagePath())
						.resize(480, 480)
						.placeholder(R.drawable.no_photo)
						.config(Bitmap.Config.RGB_565)
						.into(img_avator);
			}else{
				Picasso.with(this)
						.load(YqConstants.IMAGE_URL + applyInfo.getImagePath())
						.resize(480, 480)
						.placeholder(R.drawable.no_photo)
						.config(Bitmap.Config.RGB_565)
						.into(img_avator);
			}

		}else{
			// Sex "1" selects the man_avator_bg placeholder and any other value selects
			// women_avator_bg. A null sex throws on equals.
			if(applyInfo.getSex().equals("1")){
				Picasso.with(this)
						.load("www.baidu.com")
						.resize(480, 480)
						.placeholder(getResources().getDrawable(R.drawable.man_avator_bg))
						.config(Bitmap.Config.RGB_565)
						.into(img_avator);
			}else{
				Picasso.with(this)
						.load("www.baidu.com")
						.resize(480, 480)
						.placeholder(getResources().getDrawable(R.drawable.women_avator_bg))
						.config(Bitmap.Config.RGB_565)
						.into(img_avator);
			}
		}
	}

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        ((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("请假申请");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

	@Override
	public void onClick(View v) {
		// Only the back box is handled, by finishing the activity; clicks on any other view id do
		// nothing.
		switch (v.getId()) {
		case R.id.msgActionBarBoxBack:
			finish();
			break;
		}
	}
	
}
