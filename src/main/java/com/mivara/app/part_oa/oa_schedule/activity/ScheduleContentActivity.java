/*
 * Shows a single schedule entry fetched from the server and lets its owner open the edit screen or
 * delete it. onCreate reads the entry id from the intent and binds the views, and onResume calls
 * getScheduleContent; on success, that stores the reply in oaMeet and calls init to fill the
 * screen. init turns the stored codes into text through getRemind and getRepeat and fills the
 * creator, participant and owner-only parts. onClick shows or hides the update_rela panel through
 * isShow and setShow, passes oaMeet to the edit and participant screens, and sends deletion
 * through showDialog and delSchedule. The click paths that read oaMeet depend on a load having
 * succeeded first.
 */
package com.mivara.app.part_oa.oa_schedule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_schedule.entity.OaMeet;
import com.mivara.app.part_oa.oa_schedule.entity.OaMeetingPeople;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 日程内容详情/更新
 * */
public class ScheduleContentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These views are bound once in getView and filled again on every call to init.
     */
    private TextView sch_content, sch_content_date,
            sch_content_remind, sch_content_remark, repetition_tv, participation_num, sponsor_name;
    private TextView item_contcats_avator, item_contcats_avator1, item_contcats_avator2, item_contcats_avator3;
    private CustomCircleImageView sponsor_img, participation_img1, participation_img2, participation_img3;
    private View scrollView;
    private RelativeLayout update_rela, participation_re1, participation_re2, participation_re3;
    private LinearLayout participation_linear, content_creatpeople;
    /**
     * Holds whether the update_rela panel is shown. It starts false, each toggle in onClick flips
     * it, and setShow applies the new value to the view.
     */
    private boolean isShow;
    /**
     * The entry id from the "oameet" string extra. It is the only field set on the request sent by
     * getScheduleContent.
     */
    private String oameetId;
    /**
     * The last loaded entry. It stays null until the first successful load; init, onClick and
     * delSchedule all read it.
     */
    private OaMeet oaMeet;
    private View create_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_content);

        isFullScreen((RelativeLayout) findViewById(R.id.rl_title));
        // Here the "oameet" extra is a String id. onClick sends a whole OaMeet to
        // AddScheduleActivity under the same key.
        oameetId = getIntent().getStringExtra("oameet");

        configActionBar();
        getView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume means the entry is fetched again and init runs again each time the
        // screen comes back, for example after the edit screen closes.
        getScheduleContent();
    }

    private void configActionBar() {
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(R.string.title_rcxq);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    private void getScheduleContent() {
        showLoading();
        // The request object carries only the id. The server returns the full entry, including the
        // participant list.
        OaMeet meet = new OaMeet();
        meet.setMeetID(oameetId);
        new YqApiClient().getSingleConference(meet, new Callback<ReturnVo<OaMeet>>() {
            @Override
            public void success(ReturnVo<OaMeet> returnVo, Response response) {
                // Only a non-null reply with status code 0 fills the screen.
                dismissLoading();
                if (returnVo != null && returnVo.getStatusCode() == 0) {

                    oaMeet = returnVo.getData();
                    init();
                } else {
                    showToast("加载失败");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismissLoading();
                // The loading indicator is dismissed before the error text goes to getNetError, so
                // a failed call does not leave it showing.
                getNetError(error.toString());
            }
        });
    }

    private void getView() {
        Button button_cancle = (Button) findViewById(R.id.button_cancle);
        sch_content = (TextView) findViewById(R.id.sch_content);
        sch_content_date = (TextView) findViewById(R.id.sch_content_date);
        sch_content_remind = (TextView) findViewById(R.id.sch_content_remind);
        sch_content_remark = (TextView) findViewById(R.id.sch_content_remark);
        repetition_tv = (TextView) findViewById(R.id.repetition_tv);
        participation_num = (TextView) findViewById(R.id.participation_num);
        sponsor_name = (TextView) findViewById(R.id.sponsor_name);
        create_line = findViewById(R.id.create_line);
        // This id comes from the com.heiko.scan R class, not from the app's own R. init makes the
        // view visible once data arrives.
        scrollView = findViewById(com.heiko.scan.R.id.scrollView);

        update_rela = (RelativeLayout) findViewById(R.id.update_rela);
        // In onClick these two rows act as the edit and delete actions of the update_rela panel.
        RelativeLayout rl_photobycamer = (RelativeLayout) findViewById(R.id.rl_photobycamer);
        RelativeLayout rl_photobygallery = (RelativeLayout) findViewById(R.id.rl_photobygallery);
        participation_linear = (LinearLayout) findViewById(R.id.participation_linear);
        content_creatpeople = (LinearLayout) findViewById(R.id.content_creatpeople);
        participation_re1 = (RelativeLayout) findViewById(R.id.participation_re1);
        participation_re2 = (RelativeLayout) findViewById(R.id.participation_re2);
        participation_re3 = (RelativeLayout) findViewById(R.id.participation_re3);

        item_contcats_avator = (TextView) findViewById(R.id.item_contcats_avator);
        item_contcats_avator1 = (TextView) findViewById(R.id.item_contcats_avator1);
        item_contcats_avator2 = (TextView) findViewById(R.id.item_contcats_avator2);
        item_contcats_avator3 = (TextView) findViewById(R.id.item_contcats_avator3);

        sponsor_img = (CustomCircleImageView) findViewById(R.id.sponsor_img);
        participation_img1 = (CustomCircleImageView) findViewById(R.id.participation_img1);
        participation_img2 = (CustomCircleImageView) findViewById(R.id.participation_img2);
        participation_img3 = (CustomCircleImageView) findViewById(R.id.participation_img3);

        // Only these four views get a listener here. participation_linear gets one in init only
        // when there are participants, and the more button only for the owner.
        button_cancle.setOnClickListener(this);
        rl_photobycamer.setOnClickListener(this);
        rl_photobygallery.setOnClickListener(this);
        update_rela.setOnClickListener(this);
    }

    private void init() {
        scrollView.setVisibility(View.VISIBLE);

        sch_content.setText(oaMeet.getContent());

        // isTimeOneEqual chooses between the one-day and the span formats, and an isAll of "0"
        // chooses the weekday date format with the （全天） suffix over the time format. For example,
        // a one-day entry with isAll "1" shows the start as date and time, then " ~ ", then only
        // the end time from currentTime.
        if (YqDateUtil.isTimeOneEqual(oaMeet.getMeetstarttime(), oaMeet.getMeetendtime())) {
            if (oaMeet.getIsAll().equals("0")) {
                sch_content_date.setText(YqDateUtil.appToSignWithweek(oaMeet.getMeetstarttime()) + " （全天）");
            } else {
                sch_content_date.setText(YqDateUtil.appToSignWithTime(oaMeet.getMeetstarttime()) + " ~ " + YqDateUtil.currentTime(oaMeet.getMeetendtime()));
            }
        } else {
            if (oaMeet.getIsAll().equals("0")) {
                sch_content_date.setText(YqDateUtil.appToSignWithweek(oaMeet.getMeetstarttime()) + " ~ " + YqDateUtil.appToSignWithweek(oaMeet.getMeetendtime()) + " （全天）");
            } else {
                sch_content_date.setText(YqDateUtil.appToSignWithTime(oaMeet.getMeetstarttime()) + " ~ " + YqDateUtil.appToSignWithTime(oaMeet.getMeetendtime()));
            }
        }
        // The reminder label depends on isAll as well, because getRemind gives day-based texts for
        // all-day entries.
        sch_content_remind.setText(getRemind(oaMeet.getRemindrules(), oaMeet.getIsAll()));

        repetition_tv.setText(getRepeat(oaMeet.getRepeatrules()));

        // An empty remark shows the placeholder "无" instead of a blank field.
        if (oaMeet.getMeetremark().equals("")) {
            sch_content_remark.setText("无");
        } else {
            sch_content_remark.setText(oaMeet.getMeetremark());
        }
        // When the entry's userId equals the current employee id, the creator row and its divider
        // are hidden. Otherwise the name is shown, and the avatar is drawn only when the name is
        // not null.
        if (oaMeet.getUserId().equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())) {
            content_creatpeople.setVisibility(View.GONE);
            create_line.setVisibility(View.GONE);
        } else {
            sponsor_name.setText(oaMeet.getEmployeeName());
            if (oaMeet.getEmployeeName() != null) {
                ImageUtil.setCircleImg(this, oaMeet.getEmployeeName(), oaMeet.getImgpath(), item_contcats_avator, oaMeet.getSexfa(), sponsor_img);
            }
        }

        // With a null list this whole block is skipped and the participant views keep their layout
        // state. Otherwise the count label is set, and the row opens the full list only when there
        // is at least one person.
        if (oaMeet.getPeopleList() != null) {
            if (oaMeet.getPeopleList().size() != 0) {
                participation_num.setText(oaMeet.getPeopleList().size() + "人");
                participation_linear.setOnClickListener(this);
            } else {
                participation_num.setText("0人");
            }

            // The three avatar slots are filled from the start of the list, and slots beyond its
            // size are hidden. For example, 5 people show "5人" with avatars for indices 0, 1 and 2
            // only.
            if (oaMeet.getPeopleList().size() == 0) {
                participation_re1.setVisibility(View.GONE);
                participation_re2.setVisibility(View.GONE);
                participation_re3.setVisibility(View.GONE);
            } else if (oaMeet.getPeopleList().size() == 1) {
                participation_re1.setVisibility(View.VISIBLE);
                participation_re2.setVisibility(View.GONE);
                participation_re3.setVisibility(View.GONE);
                OaMeetingPeople oaMeetingPeople = oaMeet.getPeopleList().get(0);
                ImageUtil.setCircleImg(this, oaMeetingPeople.getEmpname(), oaMeetingPeople.getImgurl(), item_contcats_avator1, oaMeetingPeople.getSex(), participation_img1);
            } else if (oaMeet.getPeopleList().size() == 2) {
                participation_re1.setVisibility(View.VISIBLE);
                participation_re2.setVisibility(View.VISIBLE);
                participation_re3.setVisibility(View.GONE);
                OaMeetingPeople oaMeetingPeople1 = oaMeet.getPeopleList().get(0);
                ImageUtil.setCircleImg(this, oaMeetingPeople1.getEmpname(), oaMeetingPeople1.getImgurl(), item_contcats_avator1, oaMeetingPeople1.getSex(), participation_img1);

                OaMeetingPeople oaMeetingPeople2 = oaMeet.getPeopleList().get(1);
                ImageUtil.setCircleImg(this, oaMeetingPeople2.getEmpname(), oaMeetingPeople2.getImgurl(), item_contcats_avator2, oaMeetingPeople2.getSex(), participation_img2);
            } else if (oaMeet.getPeopleList().size() >= 3) {
                participation_re1.setVisibility(View.VISIBLE);
                participation_re2.setVisibility(View.VISIBLE);
                participation_re3.setVisibility(View.VISIBLE);
                OaMeetingPeople oaMeetingPeople3 = oaMeet.getPeopleList().get(0);
                ImageUtil.setCircleImg(this, oaMeetingPeople3.getEmpname(), oaMeetingPeople3.getImgurl(), item_contcats_avator1, oaMeetingPeople3.getSex(), participation_img1);
                OaMeetingPeople oaMeetingPeople4 = oaMeet.getPeopleList().get(1);
                ImageUtil.setCircleImg(this, oaMeetingPeople4.getEmpname(), oaMeetingPeople4.getImgurl(), item_contcats_avator2, oaMeetingPeople4.getSex(), participation_img2);
                OaMeetingPeople oaMeetingPeople5 = oaMeet.getPeopleList().get(2);
                ImageUtil.setCircleImg(this, oaMeetingPeople5.getEmpname(), oaMeetingPeople5.getImgurl(), item_contcats_avator3, oaMeetingPeople5.getSex(), participation_img3);
            }
        }

        // The more button is made visible and clickable only when empid equals the current
        // employee id. This is a different field from the userId that init compares for the
        // creator row.
        if (oaMeet.getEmpid().equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())) {
            findViewById(R.id.msgActionBarBoxMore).setVisibility(View.VISIBLE);
            findViewById(R.id.msgActionBarBoxMore).setOnClickListener(this);
        }
    }

    /**
     * GONE removes the panel from the layout instead of just making it invisible.
     */
    private void setShow(boolean isShow) {
        if (isShow) {
            update_rela.setVisibility(View.VISIBLE);
        } else {
            update_rela.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_photobycamer:
                // Edit passes the loaded oaMeet and a title to AddScheduleActivity, then flips
                // isShow to close the panel.
                Intent intent = new Intent(this, AddScheduleActivity.class);
                intent.putExtra("oameet", oaMeet);
                intent.putExtra("title", "编辑日程");
                startActivity(intent);
                isShow = !isShow;
                setShow(isShow);
                break;
            case R.id.rl_photobygallery:
                //删除逻辑
                showDialog();
                isShow = !isShow;
                setShow(isShow);
                break;
            // Cancel, a tap on the panel itself and the more button all share the same toggle.
            case R.id.button_cancle:
            case R.id.update_rela:
            case R.id.msgActionBarBoxMore:
                isShow = !isShow;
                setShow(isShow);
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.participation_linear:
                // The whole entry is passed under "people", and SharePeopleActivity reads it back
                // with getSerializableExtra.
                Intent intent1 = new Intent(this, SharePeopleActivity.class);
                intent1.putExtra("people", oaMeet);
                startActivity(intent1);
                break;
        }
    }

    private void showDialog() {
        // Confirm closes the dialog and then calls delSchedule. Cancel only closes the dialog.
        AlertDialog dialog = new AlertDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("确定要删除该日程吗？");
        dialog.setPositiveButton("确定", true, v -> {
            dialog.dismiss();
            delSchedule();
        });
        dialog.setNegativeButton("取消", true, v -> dialog.dismiss());
    }

    private void delSchedule() {
        // On status 0 the screen finishes, so it is not refreshed after deleting. A network
        // failure is reported through getNetError, and any other status with a toast.
        new YqApiClient().getDelSchedule(oaMeet, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo != null && returnVo.getStatusCode() == 0) {
                    showToast("删除成功");
                    finish();
                } else {
                    showToast("删除失败");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getNetError(error.toString());
            }
        });
    }

    /**
     * 获取重复规则
     */
    public String getRepeat(String repeatrules) {

        // Maps the repeat code "0" to "5" to its label, for example "2" to "每周". Any other code,
        // an empty one included, returns null.
        switch (repeatrules) {
            case "0":
                return "不重复";
            case "1":
                return "每天";
            case "2":
                return "每周";
            case "3":
                return "每两周";
            case "4":
                return "每月";
            case "5":
                return "每年";
        }
        return null;
    }

    /**
     * 获取提醒规则
     */
    public String getRemind(String remindrules, String isall) {
        // Codes "2" to "4" depend on isall. With "0" they give a days-or-week-before time at 9:00,
        // and otherwise a minutes-before time; for example, "3" with isall "1" gives "提前15分钟".
        // Codes "0", "1", "5" and "6" have fixed labels, and any other code returns null.
        switch (remindrules) {
            case "0":
                return "不提醒";
            case "1":
                return "日程开始时";
            case "2":
                return isall.equals("0") ? "1天前 （9:00）" : "提前5分钟";
            case "3":
                return isall.equals("0") ? "2天前 （9:00）" : "提前15分钟";
            case "4":
                return isall.equals("0") ? "1周前 （9:00）" : "提前30分钟";
            case "5":
                return "提前1小时";
            case "6":
                return "提前1天";
        }
        return null;
    }
}
