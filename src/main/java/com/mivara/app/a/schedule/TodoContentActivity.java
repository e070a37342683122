/*
 * Shows the details of one to-do item that arrives as a serialized OaMeet under the "oameet"
 * Intent extra: its text, date range, reminder, remark, creator, pictures and up to three
 * participant avatars. onCreate reads the item, inflates the layout, lets init bind and fill every
 * view, and then lets configActionBar build the custom action bar. The isShow flag, flipped by
 * several click targets in onClick, decides whether the edit/delete panel update_rela is visible.
 * Marking the item complete re-sends it with status "1" through addSchedule, and deleting goes
 * through a confirmation dialog and then getDelSchedule. Both requests close the screen when the
 * server answers with status code 0.
 */
package com.mivara.app.a.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.view.CustomCircleImageView;
import com.mivara.app.a.schedule.adapter.PictureAdapter;
import com.mivara.app.a.schedule.vo.OaMeet;
import com.mivara.app.a.schedule.vo.OaMeetingPeople;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.ImageUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles every click on this screen itself, dispatching on view id in onClick; the only listener
 * set elsewhere is the picture grid's item listener in init.
 */
public class TodoContentActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rl_photobycamer, rl_photobygallery, participation_re1,
    participation_re2, participation_re3, update_rela;
    private Button button_cancle;
    private ImageView content_img_flag;
    /**
     * Remembers whether the edit/delete panel was last shown. It starts false, so the first toggle
     * passes true to setShow and shows the panel; each later toggle alternates.
     */
    private boolean isShow;
    private TextView sch_content, sch_content_date, sch_content_remind, update_text,
            delet_text, sch_content_remark, participation_num, sponsor_name, item_contcats_avator,
            item_contcats_avator1, item_contcats_avator2, item_contcats_avator3, todo_complete, create_line;
    private LinearLayout repetition_linear, img_linear, participation_linear, content_creatpeople;
    private GridView gridview;
    private CustomCircleImageView sponsor_img, participation_img1, participation_img2, participation_img3;
    /**
     * The item on display. It is read once in onCreate, mutated by addScheule, and passed on
     * unchanged to the edit and participant screens.
     */
    private OaMeet oaMeet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before init and configActionBar because both dereference oaMeet without null
        // checks, so the launching Intent must carry this extra.
        oaMeet = (OaMeet) getIntent().getSerializableExtra("oameet");
        setContentView(R.layout.activity_schedule_content);
        init();
        configActionBar();
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView title = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        title.setText("待办详情");
        // The "more" button and the complete button appear only when the current employee equals
        // the item's empid and the status is not "1", which addScheule uses for a completed item.
        // Otherwise they keep their layout defaults.
        if (oaMeet.getEmpid().equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid()) && !oaMeet.getMeetStatus().equals("1")) {
            actionbar.getCustomView().findViewById(R.id.msgActionBarBoxMore).setVisibility(View.VISIBLE);
            actionbar.getCustomView().findViewById(R.id.msgActionBarBoxMore).setOnClickListener(this);
            todo_complete.setVisibility(View.VISIBLE);
        }
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    private void init() {
        button_cancle = (Button) findViewById(R.id.button_cancle);
        sch_content = (TextView) findViewById(R.id.sch_content);
        sch_content_date = (TextView) findViewById(R.id.sch_content_date);
        sch_content_remind = (TextView) findViewById(R.id.sch_content_remind);
        sch_content_remark = (TextView) findViewById(R.id.sch_content_remark);
        delet_text = (TextView) findViewById(R.id.delet_text);
        update_text = (TextView) findViewById(R.id.update_text);
        participation_num = (TextView) findViewById(R.id.participation_num);
        gridview = (GridView) findViewById(R.id.gridview);
        sponsor_name = (TextView) findViewById(R.id.sponsor_name);
        create_line = (TextView) findViewById(R.id.create_line);
        todo_complete = (TextView) findViewById(R.id.todo_complete);
        update_rela = (RelativeLayout) findViewById(R.id.update_rela);
        rl_photobycamer = (RelativeLayout) findViewById(R.id.rl_photobycamer);
        rl_photobygallery = (RelativeLayout) findViewById(R.id.rl_photobygallery);
        repetition_linear = (LinearLayout) findViewById(R.id.repetition_linear);
        img_linear = (LinearLayout) findViewById(R.id.img_linear);
        participation_linear = (LinearLayout) findViewById(R.id.participation_linear);
        content_creatpeople = (LinearLayout) findViewById(R.id.content_creatpeople);
        content_img_flag = (ImageView) findViewById(R.id.content_img_flag);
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

        // This screen always hides the repetition row and always shows the image section, whatever
        // the item contains.
        repetition_linear.setVisibility(View.GONE);
        img_linear.setVisibility(View.VISIBLE);

        // Picks the status marker background for statuses "0", "1" and "2". Any other value leaves
        // the layout's own background in place.
        if (oaMeet.getMeetStatus().equals("0")) {
            content_img_flag.setBackgroundResource(R.drawable.item_backlog_blue);
        } else if (oaMeet.getMeetStatus().equals("1")) {
            content_img_flag.setBackgroundResource(R.drawable.item_backlog_gre);
        } else if (oaMeet.getMeetStatus().equals("2")) {
            content_img_flag.setBackgroundResource(R.drawable.item_backlog_org);
        }

        button_cancle.setOnClickListener(this);
        rl_photobycamer.setOnClickListener(this);
        rl_photobygallery.setOnClickListener(this);
        update_rela.setOnClickListener(this);
        todo_complete.setOnClickListener(this);

        sch_content.setText(oaMeet.getContent());
        // Formats the date depending on whether start and end fall on the same day and on isAll.
        // The code treats isAll "0" as all-day and appends the 全天 label. Same-day timed items show
        // the full start plus only the end time. Multi-day items show both ends.
        if (YqDateUtil.isTimeOneEqual(oaMeet.getMeetstarttime(), oaMeet.getMeetendtime())) {//同一天
            if (oaMeet.getIsAll().equals("0")) {
                sch_content_date.setText(YqDateUtil.changeDateFormat(oaMeet.getMeetstarttime()) + " （全天）");
            } else {
                sch_content_date.setText(YqDateUtil.serviceToAppFormatWithTime(oaMeet.getMeetstarttime()) + "-" + YqDateUtil.currentTime(oaMeet.getMeetendtime()));
            }
        } else {//不在同一天
            if (oaMeet.getIsAll().equals("0")) {
                sch_content_date.setText(YqDateUtil.changeDateFormat(oaMeet.getMeetstarttime()) + "-" + YqDateUtil.changeDateFormatWithoutYear(oaMeet.getMeetendtime()) + " （全天）");
            } else {
                sch_content_date.setText(YqDateUtil.serviceToAppFormatWithTime(oaMeet.getMeetstarttime()) + "-" + YqDateUtil.appToCommentWithTime(oaMeet.getMeetendtime()));
            }
        }
        // The reminder text is built from both the reminder rules and the all-day flag, so the
        // same rules can read differently for all-day items.
        sch_content_remind.setText(getRemind(oaMeet.getRemindrules(), oaMeet.getIsAll()));
        sch_content_remark.setText(oaMeet.getMeetremark());
        update_text.setText("编辑待办事项");
        delet_text.setText("删除待办事项");

        // Hides the creator row and its divider when the current employee is the item's userId.
        // Note that this uses userId, while the action-bar check in configActionBar uses empid.
        if (oaMeet.getUserId().equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())) {
            content_creatpeople.setVisibility(View.GONE);
            create_line.setVisibility(View.GONE);
        } else {
            sponsor_name.setText(oaMeet.getEmployeeName());
            // The name label is set even when it is null. The avatar is loaded only for a non-null
            // name, so the circle image keeps its default otherwise.
            if (oaMeet.getEmployeeName() != null) {
                ImageUtil.setCircleImg(TodoContentActivity.this, oaMeet.getEmployeeName(), oaMeet.getImgpath(), item_contcats_avator,
                        oaMeet.getSexfa(), sponsor_img);
            }
        }

        // The grid becomes visible only for a non-empty list, yet the list is logged whenever it
        // is non-null. A null list leaves the grid in its layout state.
        if (oaMeet.getImgurllist() != null) {
            if (oaMeet.getImgurllist().size() > 0) {
                gridview.setVisibility(View.VISIBLE);
                PictureAdapter adapter = new PictureAdapter(oaMeet.getImgurllist(), this, 1);
                gridview.setAdapter(adapter);
            }
            Log.i("imgurl", oaMeet.getImgurllist().toString());
        }

        // A non-empty list shows its size as a count, for example five people gives "5人", and
        // makes the row open the full participant list. An empty list shows "无" and hides all
        // three avatar slots. A null list leaves the row untouched and not clickable.
        if (oaMeet.getPeopleList() != null) {
            if (oaMeet.getPeopleList().size() != 0) {
                participation_num.setText(oaMeet.getPeopleList().size() + "人");
                participation_linear.setOnClickListener(this);
            } else {
                participation_num.setText("无");
            }
            if (oaMeet.getPeopleList().size() == 0) {
                participation_re1.setVisibility(View.GONE);
                participation_re2.setVisibility(View.GONE);
                participation_re3.setVisibility(View.GONE);
            } else if (oaMeet.getPeopleList().size() == 1) {
                participation_re1.setVisibility(View.VISIBLE);
                participation_re2.setVisibility(View.GONE);
                participation_re3.setVisibility(View.GONE);
                OaMeetingPeople oaMeetingPeople = oaMeet.getPeopleList().get(0);
                ImageUtil.setCircleImg(TodoContentActivity.this, oaMeetingPeople.getEmpname(), oaMeetingPeople.getImgurl(), item_contcats_avator1,
                        oaMeetingPeople.getSex(), participation_img1);
            } else if (oaMeet.getPeopleList().size() == 2) {
                participation_re1.setVisibility(View.VISIBLE);
                participation_re2.setVisibility(View.VISIBLE);
                participation_re3.setVisibility(View.GONE);
                OaMeetingPeople oaMeetingPeople = oaMeet.getPeopleList().get(0);
                ImageUtil.setCircleImg(TodoContentActivity.this, oaMeetingPeople.getEmpname(), oaMeetingPeople.getImgurl(), item_contcats_avator1,
                        oaMeetingPeople.getSex(), participation_img1);
                OaMeetingPeople oaMeetingPeople1 = oaMeet.getPeopleList().get(1);
                ImageUtil.setCircleImg(TodoContentActivity.this, oaMeetingPeople1.getEmpname(), oaMeetingPeople1.getImgurl(), item_contcats_avator2,
                        oaMeetingPeople1.getSex(), participation_img2);
                Log.i("oaMeet", oaMeetingPeople.toString());
            } else if (oaMeet.getPeopleList().size() >= 3) {
                participation_re1.setVisibility(View.VISIBLE);
                participation_re2.setVisibility(View.VISIBLE);
                participation_re3.setVisibility(View.VISIBLE);
                OaMeetingPeople oaMeetingPeople = oaMeet.getPeopleList().get(0);
                ImageUtil.setCircleImg(TodoContentActivity.this, oaMeetingPeople.getEmpname(), oaMeetingPeople.getImgurl(), item_contcats_avator1,
                        oaMeetingPeople.getSex(), participation_img1);
                OaMeetingPeople oaMeetingPeople1 = oaMeet.getPeopleList().get(1);
                ImageUtil.setCircleImg(TodoContentActivity.this, oaMeetingPeople1.getEmpname(), oaMeetingPeople1.getImgurl(), item_contcats_avator2,
                        oaMeetingPeople1.getSex(), participation_img2);
                OaMeetingPeople oaMeetingPeople2 = oaMeet.getPeopleList().get(2);
                ImageUtil.setCircleImg(TodoContentActivity.this, oaMeetingPeople2.getEmpname(), oaMeetingPeople2.getImgurl(), item_contcats_avator3,
                        oaMeetingPeople2.getSex(), participation_img3);
            }
        }
        // Installed even when the grid stays hidden. It opens the full-size viewer at the tapped
        // index with the whole URL list.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(TodoContentActivity.this, BigImageActivity.class);
                intent.putExtra("currentPosition", position);
                // The cast requires the stored list to be an ArrayList at runtime, since
                // putStringArrayListExtra accepts only that type.
                intent.putStringArrayListExtra("urls", (ArrayList<String>) oaMeet.getImgurllist());
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows or hides the edit/delete panel. It is called only from onClick, each time right after
     * isShow is flipped.
     */
    private void setShow(boolean show) {
        if (show) {
            update_rela.setVisibility(View.VISIBLE);
        } else {
            update_rela.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_cancle:
                // The cancel button, the "more" button and the panel itself all flip isShow the
                // same way, so any of them closes a panel that another opened.
                isShow = isShow ? false : true;
                setShow(isShow);
                break;
            // Opens the editor with the same item and then closes this screen. The editor
            // therefore does not return to this now-stale detail view.
            case R.id.rl_photobycamer://编辑待办事项
                Intent intent = new Intent(this, AddTodoActivity.class);
                intent.putExtra("oameet", oaMeet);
                intent.putExtra("title", "编辑待办");
                startActivity(intent);
                isShow = isShow ? false : true;
                setShow(isShow);
                finish();
                break;
            case R.id.rl_photobygallery://删除待办事项
                // The dialog only schedules the delete. The panel is toggled immediately, before
                // the user answers the dialog.
                showDialog();

                isShow = isShow ? false : true;
                setShow(isShow);
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxMore:
                isShow = isShow ? false : true;
                setShow(isShow);
                break;
            case R.id.update_rela:
                isShow = isShow ? false : true;
                setShow(isShow);
                break;
            case R.id.todo_complete:
                addScheule();
                break;
            case R.id.participation_linear:
                Intent intent1 = new Intent(this, SharePeopleActivity.class);
                intent1.putExtra("people", oaMeet);
                startActivity(intent1);
                break;
        }
    }

    private void addScheule() {
        // The status is set to "1" on the in-memory meeting before the request is sent. A
        // transport failure restores the previous status.
        final String previousStatus = oaMeet.getMeetStatus();
        oaMeet.setMeetStatus("1");//状态1，已完成
        YqApiClient apiClient = new YqApiClient();
        apiClient.addSchedule(oaMeet, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnData, Response response) {

                // A null body returns silently, and the in-memory status stays "1" because only
                // failure restores it.
                if (returnData == null) {
                    return;
                }
                // Code 999 asks the user to log in again. Code 1999 wipes the cached token from
                // the database and from memory and then shows the server message. Neither branch
                // restores the previous status.
                if (returnData.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(TodoContentActivity.this, returnData.getMessage());
                } else if (returnData.getStatusCode() == 1999) {
			    	/*出现异常将返回的message 显示*/
                    clearTokenDb();//清楚Token缓存数据
                    YqApplication.setToken(new SysToken());//清除内存中token
                    setNotWork(returnData.getMessage(), TodoContentActivity.this);
                } else if (returnData != null && returnData.getStatusCode() == 0) {
                    // Only status code 0 closes the screen. Any other code shows the server
                    // message and leaves the item marked "1" in memory.
                    finish();
                } else {
                    Toast.makeText(TodoContentActivity.this, returnData.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                oaMeet.setMeetStatus(previousStatus);
                showToast("操作失败");
            }
        });
    }

    /**
     * Builds the confirmation dialog. The positive button dismisses it and then starts
     * delSchedule, while the negative button only dismisses.
     */
    private void showDialog() {
        final AlertDialog alertDialog = new AlertDialog(TodoContentActivity.this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确定要删除该待办事项吗？");
        alertDialog.setPositiveButton("确定", true, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                alertDialog.dismiss();
                delSchedule();
            }
        });
        alertDialog.setNegativeButton("取消", true, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Sends the item to the delete endpoint. Only a non-null body with status code 0 shows a
     * success toast and closes the screen. Any other code or a null body does nothing visible, and
     * a transport failure shows a failure toast and keeps the screen open.
     */
    private void delSchedule() {
        YqApiClient apiClient = new YqApiClient();
        apiClient.getDelSchedule(oaMeet, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> data, Response response) {
                if (data != null && data.getStatusCode() == 0) {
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
