/*
 * Collects filter choices for the audit list and hands them back to the calling activity as a
 * result Intent. onCreate reads the reward-audit permission before initView, because initView uses
 * it to decide whether the ranking controls are shown. The two date dialogs write the picked Date
 * into startDate or endDate and into the matching label. The confirm branch of onClick formats
 * both dates and adds them to the result only when stage_audit is checked. The back button
 * finishes without setting a result.
 */
package com.mivara.app.a.score.jkaudit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.widgets.DateTimePickerDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RewardAuditFilterActivity extends BaseActivity implements View.OnClickListener {

    private ViewGroup scoSearchStartTime;
    private ViewGroup scoSearchEndTime;
    private TextView scoSearchStartTimeTv;
    private TextView scoSearchEndTimeTv;
    private RelativeLayout startTimeLayout,endTimeLayout;
    private  RadioButton filter_all_audit,filter_my_audit,filter_other_audit,
            filter_zheng_audit,filter_dao_audit,scope_all_audit,stage_audit;
    private Button confirmBtn;
    /**
     * Both bounds start as the moment the activity is created, so confirming without picking sends
     * today for both. The labels are filled separately in initView from YqDateUtil.currentDate.
     */
    private Date startDate=new Date();
    private Date endDate=new Date();
    /**
     * Boxed Boolean taken from the permission lookup and unboxed in initView's !isaudit check.
     */
    private Boolean isaudit;
    private TextView rwAppLabCreatorTitle;
    private RadioGroup scoSearchRgpRank;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_audit_filter);
        // Must run before initView, which reads isaudit to set the visibility of the ranking title
        // and group.
        isaudit= DbManager.getInstance().getPermission(true).isReward_audit();
        initView();
        configActionBar();
    }
    private void initView() {
        String todayDate= YqDateUtil.currentDate();
        filter_all_audit= (RadioButton) findViewById(R.id.filter_all_audit);
        filter_my_audit= (RadioButton) findViewById(R.id.filter_my_audit);
        filter_other_audit= (RadioButton) findViewById(R.id.filter_other_audit);
        filter_zheng_audit= (RadioButton) findViewById(R.id.filter_zheng_audit);
        filter_dao_audit= (RadioButton) findViewById(R.id.filter_dao_audit);
        scope_all_audit= (RadioButton) findViewById(R.id.scope_all_audit);
        stage_audit= (RadioButton) findViewById(R.id.stage_audit);
        startTimeLayout= (RelativeLayout) findViewById(R.id.startTimeLayout);
        endTimeLayout= (RelativeLayout) findViewById(R.id.endTimeLayout);
        rwAppLabCreatorTitle = (TextView) findViewById(R.id.rwAppLabCreatorTitle);
        scoSearchRgpRank = (RadioGroup) findViewById(R.id.scoSearchRgpRank);

        confirmBtn= (Button) findViewById(R.id.confirmBtn);
        scoSearchStartTime = (ViewGroup) findViewById(R.id.scoSearchStartTime);
        scoSearchStartTime.setOnClickListener(this);
        scoSearchStartTimeTv = (TextView) findViewById(R.id.scoSearchStartTimeTv);
        scoSearchStartTimeTv.setText(todayDate);
        scoSearchEndTime = (ViewGroup) findViewById(R.id.scoSearchEndTime);
        scoSearchEndTime.setOnClickListener(this);
        scoSearchEndTimeTv = (TextView) findViewById(R.id.scoSearchEndTimeTv);
        scoSearchEndTimeTv.setText(todayDate);

        // These defaults match the initial values of filter and order in onClick, so confirming at
        // once returns filter "all" and order "2".
        filter_all_audit.setChecked(true);
        filter_dao_audit.setChecked(true);
        scope_all_audit.setChecked(true);
        // The two date rows are shown only while stage_audit is checked. This mirrors onClick,
        // which adds the start and end extras only in that state.
        stage_audit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                  if(isChecked){
                      startTimeLayout.setVisibility(View.VISIBLE);
                      endTimeLayout.setVisibility(View.VISIBLE);
                  }else{
                      startTimeLayout.setVisibility(View.GONE);
                      endTimeLayout.setVisibility(View.GONE);
                  }
            }
        });
        confirmBtn.setOnClickListener(this);
        // Without reward-audit permission the ranking label and its radio group are hidden, and
        // the rest of the form still works.
        if(!isaudit){
            rwAppLabCreatorTitle.setVisibility(View.GONE);
            scoSearchRgpRank.setVisibility(View.GONE);
        }
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView labTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        labTitle.setText("奖扣审核");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);

    }

    /**
     * This dialog edits the end date: onClick opens it from the scoSearchEndTime row, and it
     * writes endDate and the end label.
     */
    private void showDatePicDialog() {
        DateTimePickerDialog dialog = new DateTimePickerDialog(RewardAuditFilterActivity.this);
        dialog.setOnDatePicListener(new DateTimePickerDialog.DatePicListener() {
            @Override
            public void confirmDate(Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                // A Date later than the current instant is rejected with a toast and leaves
                // endDate and its label unchanged. The comparison is in milliseconds, so a picked
                // Date carrying a later time today is rejected too.
                if(date.getTime()>new Date().getTime()){
                    RewardAuditFilterActivity.this.showToast("选择日期大于当前日期，请重新选择");
                }else{
                    scoSearchEndTimeTv.setText(sdf.format(date));
                    endDate=date;
                }
            }
        });
        dialog.show(); // 显示对话框
        // Makes the dialog window's own background transparent, so only the dialog layout is
        // drawn.
        dialog.getWindow().setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);
    }
    /**
     * Opened from the scoSearchStartTime row. It applies the same not-in-the-future rule as
     * showDatePicDialog but writes startDate and the start label.
     */
    private void showDatePicDialog2() {
        DateTimePickerDialog dialog = new DateTimePickerDialog(RewardAuditFilterActivity.this);
        dialog.setOnDatePicListener(new DateTimePickerDialog.DatePicListener() {
            @Override
            public void confirmDate(Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                if(date.getTime()>new Date().getTime()){
                    RewardAuditFilterActivity.this.showToast("选择日期大于当前日期，请重新选择");
                }else{
                    scoSearchStartTimeTv.setText(sdf.format(date));
                    startDate=date;
                }
            }
        });
        dialog.show(); // 显示对话框
        dialog.getWindow().setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.confirmBtn:
                // The result carries dates as yyyy-MM-dd, for example four-digit year, two-digit
                // month and two-digit day joined by hyphens. The on-screen labels use a separate
                // pattern that is for display only.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // These are the fallbacks used when no radio button in a group is checked.
                String filter = "all", order = "2";
                String start=sdf.format(startDate);
                String end=sdf.format(endDate);
                if (filter_all_audit.isChecked()) {
                    filter = "all";
                } else if (filter_my_audit.isChecked()) {
                    filter = "my";
                } else if (filter_other_audit.isChecked()) {
                    filter = "other";
                }

                // order becomes "1" for filter_zheng_audit and "2" for filter_dao_audit.
                if (filter_zheng_audit.isChecked()) {
                    order = "1";
                }else if (filter_dao_audit.isChecked()) {
                    order = "2";
                }
                Intent intent = new Intent();
                intent.putExtra("filter", filter);
                intent.putExtra("order", order);
                // When stage_audit is unchecked the Intent has no start or end extras, so the
                // receiver gets no date range at all.
                if (stage_audit.isChecked()) {
                    intent.putExtra("start", start);
                    intent.putExtra("end", end);
                }
                // Returns the choices to the caller's onActivityResult and closes this screen.
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.scoSearchStartTime:
                showDatePicDialog2();
                break;
            case R.id.scoSearchEndTime:
                showDatePicDialog();
                break;
            // Back closes without setResult, so the caller receives the default canceled result.
            case R.id.msgActionBarBoxBack:
                finish();
                break;
        }
    }
}
