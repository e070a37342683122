/*
 * Shows one schedule entry, passed in under the "oameet" extra. onCreate reads it first, then
 * builds the action bar and fills the views in init. The more button is shown only for entries
 * whose empid matches the logged-in employee, and it opens and closes the update_rela panel
 * through the shared isShow flag. The rl_photobycamer row opens the entry for editing in
 * AddScheduleActivity. The rl_photobygallery row asks for confirmation, then deletes the entry
 * through YqApiClient and closes the screen when the returned status code is 0.
 */
package com.mivara.app.a.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.a.contacts.view.CustomCircleImageView;
import com.mivara.app.a.schedule.vo.OaMeet;
import com.mivara.app.a.schedule.vo.OaMeetingPeople;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.ImageUtil;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 日程详情界面
 */
public class ScheduleContentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Entry being displayed. It is deserialized from the intent in onCreate and handed unchanged
     * to the edit and shared-people screens.
     */
    private OaMeet oaMeet;
    private TextView sch_content;
    private TextView sch_content_date;
    private TextView sch_content_remind;
    private TextView sch_content_remark;
    private TextView repetition_tv;
    private TextView participation_num;
    //创建日程的人
    private TextView sponsor_name;
    private TextView create_line;
    private RelativeLayout update_rela;
    private RelativeLayout rl_photobycamer;
    private RelativeLayout rl_photobygallery;
    private Button button_cancle;
    private LinearLayout participation_linear;
    private LinearLayout content_creatpeople;
    private RelativeLayout participation_re1;
    private RelativeLayout participation_re2;
    private RelativeLayout participation_re3;
    private TextView item_contcats_avator;
    private TextView item_contcats_avator1;
    private TextView item_contcats_avator2;
    private TextView item_contcats_avator3;
    private CustomCircleImageView sponsor_img;
    private CustomCircleImageView participation_img1;
    private CustomCircleImageView participation_img2;
    private CustomCircleImageView participation_img3;
    /**
     * Tracks whether update_rela is visible. It starts false, so the first toggle shows the panel.
     * Every handler that touches the panel flips this flag and then calls setShow, which keeps the
     * flag and the visibility paired.
     */
    private boolean isShow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_content);
        // Must run before configActionBar and init, because both of them read oaMeet.
        oaMeet= (OaMeet) getIntent().getSerializableExtra("oameet");
        configActionBar();
        init();
    }
    private void configActionBar() {
        ActionBar actionbar=getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView txtTitle=(TextView)actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        txtTitle.setText("日程详情");
        //只有自己发起的日程能删除
        if(oaMeet.getEmpid().equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())){
            actionbar.getCustomView().findViewById(R.id.msgActionBarBoxMore).setVisibility(View.VISIBLE);
            actionbar.getCustomView().findViewById(R.id.msgActionBarBoxMore).setOnClickListener(this);
        }
        // The back button is wired for every user, unlike the more button.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }
    private void init(){
        button_cancle = (Button) findViewById(R.id.button_cancle);
         sch_content= (TextView) findViewById(R.id.sch_content);
        sch_content_date= (TextView) findViewById(R.id.sch_content_date);
        sch_content_remind= (TextView) findViewById(R.id.sch_content_remind);
        sch_content_remark= (TextView) findViewById(R.id.sch_content_remark);
        repetition_tv= (TextView) findViewById(R.id.repetition_tv);
        participation_num= (TextView) findViewById(R.id.participation_num);
        sponsor_name=(TextView)findViewById(R.id.sponsor_name);
        create_line=(TextView)findViewById(R.id.create_line);
         update_rela= (RelativeLayout) findViewById(R.id.update_rela);
        rl_photobycamer = (RelativeLayout) findViewById(R.id.rl_photobycamer);
        rl_photobygallery = (RelativeLayout) findViewById(R.id.rl_photobygallery);

        //参与人视图
        participation_linear= (LinearLayout) findViewById(R.id.participation_linear);
        //创建人视图
        content_creatpeople= (LinearLayout) findViewById(R.id.content_creatpeople);
        participation_re1= (RelativeLayout) findViewById(R.id.participation_re1);
        participation_re2= (RelativeLayout) findViewById(R.id.participation_re2);
        participation_re3= (RelativeLayout) findViewById(R.id.participation_re3);
        item_contcats_avator=(TextView)findViewById(R.id.item_contcats_avator);
        item_contcats_avator1=(TextView)findViewById(R.id.item_contcats_avator1);
        item_contcats_avator2=(TextView)findViewById(R.id.item_contcats_avator2);
        item_contcats_avator3=(TextView)findViewById(R.id.item_contcats_avator3);
        sponsor_img=(CustomCircleImageView)findViewById(R.id.sponsor_img);
        participation_img1=(CustomCircleImageView)findViewById(R.id.participation_img1);
        participation_img2=(CustomCircleImageView)findViewById(R.id.participation_img2);
        participation_img3=(CustomCircleImageView)findViewById(R.id.participation_img3);
        // update_rela is itself clickable. It is visible only while isShow is true, so tapping the
        // open panel flips the flag to false and hides it.
        button_cancle.setOnClickListener(this);
        rl_photobycamer.setOnClickListener(this);
        rl_photobygallery.setOnClickListener(this);
        update_rela.setOnClickListener(this);
        sch_content.setText(oaMeet.getContent());
        // The date line has four formats. The isTimeOneEqual result picks either a single-start
        // layout or a start-to-end layout. A getIsAll() value of "0" then picks date-only text
        // with the all-day label instead of text that includes times.
        if(YqDateUtil.isTimeOneEqual(oaMeet.getMeetstarttime(),oaMeet.getMeetendtime())){
            if (oaMeet.getIsAll().equals("0")) {
                // Both branch conditions hold here, so only the start date is shown, followed by
                // the all-day label.
                sch_content_date.setText(YqDateUtil.changeDateFormat(oaMeet.getMeetstarttime()) + " （全天）");
            } else {
                sch_content_date.setText(YqDateUtil.serviceToAppFormatWithTime(oaMeet.getMeetstarttime()) + "-" + YqDateUtil.currentTime(oaMeet.getMeetendtime()));
            }
        }
        else{
            if (oaMeet.getIsAll().equals("0")) {
                // For a range marked all-day, the end date is formatted with the without-year
                // formatter and the all-day label is appended.
                sch_content_date.setText(YqDateUtil.changeDateFormat(oaMeet.getMeetstarttime()) + "-" + YqDateUtil.changeDateFormatWithoutYear(oaMeet.getMeetendtime()) + " （全天）");
            } else {
                sch_content_date.setText(YqDateUtil.serviceToAppFormatWithTime(oaMeet.getMeetstarttime()) + "-" + YqDateUtil.appToCommentWithTime(oaMeet.getMeetendtime()));
            }
        }

        // The reminder text depends on both the remind rules and the all-day flag.
        sch_content_remind.setText(getRemind(oaMeet.getRemindrules(),oaMeet.getIsAll()));
        repetition_tv.setText(getRepeat(oaMeet.getRepeatrules()));
        sch_content_remark.setText(oaMeet.getMeetremark());
        //判断当前用户是否为创建人，如果是，不显示
        if(oaMeet.getUserId().equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())){
            content_creatpeople.setVisibility(View.GONE);
            create_line.setVisibility(View.GONE);
        }else{
            sponsor_name.setText(oaMeet.getEmployeeName());
            if(oaMeet.getEmployeeName()!=null)
            ImageUtil.setCircleImg(ScheduleContentActivity.this,oaMeet.getEmployeeName(), oaMeet.getImgpath(), item_contcats_avator, oaMeet.getSexfa(),sponsor_img);
        }
        //参与共享人员列表
        if(oaMeet.getPeopleList()!=null){
            if(oaMeet.getPeopleList().size()!=0){
                 participation_num.setText(oaMeet.getPeopleList().size()+"人");
                // Only a non-empty list makes the participant row open SharePeopleActivity.
                participation_linear.setOnClickListener(this);
            }else{
                participation_num.setText("无");
            }
            // Shows one avatar slot per participant, up to three. For example, five participants
            // display "5人" but only the avatars for indexes 0 to 2.
            if(oaMeet.getPeopleList().size()==0){
                participation_re1.setVisibility(View.GONE);
                participation_re2.setVisibility(View.GONE);
                participation_re3.setVisibility(View.GONE);
            }else if(oaMeet.getPeopleList().size()==1){
                participation_re1.setVisibility(View.VISIBLE);
                participation_re2.setVisibility(View.GONE);
                participation_re3.setVisibility(View.GONE);
                OaMeetingPeople en=oaMeet.getPeopleList().get(0);
                ImageUtil.setCircleImg(ScheduleContentActivity.this,en.getEmpname(),en.getImgurl(),item_contcats_avator1,en.getSex(),participation_img1);
            }else if(oaMeet.getPeopleList().size()==2){
                participation_re1.setVisibility(View.VISIBLE);
                participation_re2.setVisibility(View.VISIBLE);
                participation_re3.setVisibility(View.GONE);
                OaMeetingPeople en=oaMeet.getPeopleList().get(0);
                ImageUtil.setCircleImg(ScheduleContentActivity.this,en.getEmpname(),en.getImgurl(),item_contcats_avator1,en.getSex(),participation_img1);
                OaMeetingPeople en1=oaMeet.getPeopleList().get(1);
                ImageUtil.setCircleImg(ScheduleContentActivity.this,en1.getEmpname(),en1.getImgurl(),item_contcats_avator2,en1.getSex(),participation_img2);
            }else if(oaMeet.getPeopleList().size()>=3){
                participation_re1.setVisibility(View.VISIBLE);
                participation_re2.setVisibility(View.VISIBLE);
                participation_re3.setVisibility(View.VISIBLE);
                OaMeetingPeople en=oaMeet.getPeopleList().get(0);
                ImageUtil.setCircleImg(ScheduleContentActivity.this,en.getEmpname(),en.getImgurl(),item_contcats_avator1,en.getSex(),participation_img1);
                OaMeetingPeople en1=oaMeet.getPeopleList().get(1);
                ImageUtil.setCircleImg(ScheduleContentActivity.this,en1.getEmpname(),en1.getImgurl(),item_contcats_avator2,en1.getSex(),participation_img2);
                OaMeetingPeople en2=oaMeet.getPeopleList().get(2);
                ImageUtil.setCircleImg(ScheduleContentActivity.this,en2.getEmpname(),en2.getImgurl(),item_contcats_avator3,en2.getSex(),participation_img3);
            }
        }
    }
    //控制update视图显示
    private void setShow(boolean isShow){
        if(isShow){
            update_rela.setVisibility(View.VISIBLE);
        }else{
            update_rela.setVisibility(View.GONE);
        }
    }
    @Override
    public void onClick(View v) {
        // Every panel branch toggles isShow instead of setting it to a fixed value, so each relies
        // on the panel's current state. For example, tapping a row while the panel is open flips
        // true to false and hides it.
        switch (v.getId()){
            case  R.id.msgActionBarBoxBack:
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
            case R.id.participation_linear:
                Intent intent1=new Intent(this,SharePeopleActivity.class);
                // Passes the whole entry; SharePeopleActivity reads its participant list back from
                // the "people" key.
                intent1.putExtra("people",oaMeet);
                startActivity(intent1);
                break;
            case R.id.update_rela:
                if(isShow){
                    isShow=false;
                }else{
                    isShow=true;
                }
                setShow(isShow);
                break;
            case R.id.rl_photobycamer:
                // Hands the entry to AddScheduleActivity with an edit title, then finishes this
                // screen. As a result, leaving the editor does not return to these details.
                Intent intent=new Intent(this,AddScheduleActivity.class);
                intent.putExtra("oameet",oaMeet);
                intent.putExtra("title","编辑日程");
                startActivity(intent);
                if (isShow) {
                    isShow = false;
                } else {
                    isShow = true;
                }
                setShow(isShow);
                finish();
                break;
            case R.id.rl_photobygallery:
                //删除
                showDialog();
                // The dialog only offers the deletion. The panel is toggled immediately, before
                // the user answers.
                if (isShow) {
                    isShow = false;
                } else {
                    isShow = true;
                }
                setShow(isShow);
                break;
            case R.id.button_cancle:
                if (isShow) {
                    isShow = false;
                } else {
                    isShow = true;
                }
                setShow(isShow);
                break;
        }
    }
    /**
     * Confirm dismisses the dialog and then calls delSchedule. Cancel only dismisses it.
     */
    private void showDialog(){
        final AlertDialog alertDialog=new AlertDialog(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确定要删除该日程吗？");
        alertDialog.setPositiveButton("确定", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                delSchedule();
            }
        });
        alertDialog.setNegativeButton("取消", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
    private void delSchedule(){
        YqApiClient apiClient=new YqApiClient();
        // The screen closes only on a non-null result with status code 0. A non-zero status shows
        // no toast and keeps the screen open, while a request failure shows the failure toast.
        apiClient.getDelSchedule(oaMeet,new Callback<ReturnVo<String>>(){
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
                if (stringReturnVo != null && stringReturnVo.getStatusCode() == 0) {
                    showToast("删除成功");
                    finish();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                showToast("删除失败");
            }
        });
    }
}
