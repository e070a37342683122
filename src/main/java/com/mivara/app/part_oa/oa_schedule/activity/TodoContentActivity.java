/*
 * Shows the detail screen of one to-do item, fetched from the server by the id passed in the
 * "oameet" intent extra, and offers edit, delete and complete actions on it. onCreate starts
 * getScheduleContent, whose success callback stores the response in oaMeet and only then calls
 * init, so every view binding and every click handler that reads oaMeet is set up after a
 * successful fetch. The update_rela panel, toggled through the isShow flag, holds the edit and
 * delete actions. Editing returns through request code 5 and triggers a re-fetch, while delete and
 * complete send oaMeet to the server and close the screen when the returned status code is 0.
 */
package com.mivara.app.part_oa.oa_schedule.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_schedule.adapter.PictureAdapter;
import com.mivara.app.part_oa.oa_schedule.entity.OaMeet;
import com.mivara.app.part_oa.oa_schedule.entity.OaMeetingPeople;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class TodoContentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tracks whether the update_rela panel is shown; it starts false and is flipped before each
     * setShow call, so each toggle inverts the panel.
     */
    private boolean isShow;
    /**
     * Assigned only in init; every listener that leads to setShow is also registered there, so
     * this is set before any toggle can run.
     */
    private RelativeLayout update_rela;

    /**
     * Id read from the "oameet" extra and sent as the meetID of the query; it is kept so the same
     * item can be fetched again after an edit.
     */
    private String oameetId;
    /**
     * Replaced on each successful fetch and sent as the request body by the complete and delete
     * calls.
     */
    private OaMeet oaMeet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_content);
        isFullScreen(findViewById(R.id.rl_title));
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(R.string.title_dbxq);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);

        // getStringExtra returns null when the extra is absent, in which case a null meetID is
        // sent with the query.
        oameetId = getIntent().getStringExtra("oameet");

        // Only the title bar is wired at this point; the content views are filled in init once the
        // response arrives.
        getScheduleContent();

    }

    /**
     * Shows the loader, then queries one item by meetID; the loader is dismissed on every callback
     * path before anything else runs.
     */
    private void getScheduleContent() {
        showLoading();
        YqApiClient mApiClient = new YqApiClient();
        //单会议查询实体类
        OaMeet condition = new OaMeet();
        //meetID为会议单号
        condition.setMeetID(oameetId);

        mApiClient.getSingleConference(condition, new retrofit.Callback<ReturnVo<OaMeet>>() {
            @Override
            public void success(ReturnVo<OaMeet> returnVo, Response response) {
                dismissLoading();
                // A null response only hides the loader, so the screen keeps whatever it showed
                // before.
                if (returnVo != null) {
                    if (returnVo.getStatusCode() == 0) {

                        // init runs again on every later fetch and rebinds the same widgets, so an
                        // edit followed by a re-fetch refreshes the whole screen.
                        oaMeet = returnVo.getData();
                        init();
                    } else {
                        showToast(returnVo.getMessage());
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismissLoading();
                getNetError(error.toString());
            }
        });

    }

    /**
     * Copies the fields of oaMeet into the layout and registers the click handlers; it expects
     * oaMeet to hold the fetched item and is called only from the fetch success path.
     */
    private void init() {
        update_rela = (RelativeLayout) findViewById(R.id.update_rela);
        // The content area becomes visible only once data has arrived.
        findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
        Button button_cancle = (Button) findViewById(R.id.button_cancle); //"取消"按钮
        TextView sch_content = (TextView) findViewById(R.id.sch_content);//"内容"
        TextView sch_content_date = (TextView) findViewById(R.id.sch_content_date);//“日期”
        TextView sch_content_remind = (TextView) findViewById(R.id.sch_content_remind);//“提醒”
        TextView sch_content_remark = (TextView) findViewById(R.id.sch_content_remark);//“备注”
        TextView delet_text = (TextView) findViewById(R.id.delet_text);//"删除"
        TextView update_text = (TextView) findViewById(R.id.update_text);//"编辑"

        //----参与人员----
        TextView participation_num = (TextView) findViewById(R.id.participation_num);
        GridView gridview = (GridView) findViewById(R.id.gridview);    //图片

        TextView sponsor_name = (TextView) findViewById(R.id.sponsor_name);
        View create_line = findViewById(R.id.create_line);
        TextView todo_complete = (TextView) findViewById(R.id.todo_complete);
        RelativeLayout rl_photobycamer = (RelativeLayout) findViewById(R.id.rl_photobycamer);//编辑待办事项
        RelativeLayout rl_photobygallery = (RelativeLayout) findViewById(R.id.rl_photobygallery);//删除待办事项

        LinearLayout repetition_linear = (LinearLayout) findViewById(R.id.repetition_linear);//重复的线性布局
        LinearLayout img_linear = (LinearLayout) findViewById(R.id.img_linear);//图片的线性布局
        LinearLayout participation_linear = (LinearLayout) findViewById(R.id.participation_linear);//参与(分享)人员
        LinearLayout content_creatpeople = (LinearLayout) findViewById(R.id.content_creatpeople);//创建人
        ImageView content_img_flag = (ImageView) findViewById(R.id.content_img_flag);//内容前面的图片

        RelativeLayout participation_re1 = (RelativeLayout) findViewById(R.id.participation_re1);
        RelativeLayout participation_re2 = (RelativeLayout) findViewById(R.id.participation_re2);
        RelativeLayout participation_re3 = (RelativeLayout) findViewById(R.id.participation_re3);
        TextView item_contcats_avator = (TextView) findViewById(R.id.item_contcats_avator);
        TextView item_contcats_avator1 = (TextView) findViewById(R.id.item_contcats_avator1);
        TextView item_contcats_avator2 = (TextView) findViewById(R.id.item_contcats_avator2);
        TextView item_contcats_avator3 = (TextView) findViewById(R.id.item_contcats_avator3);

        CustomCircleImageView sponsor_img = (CustomCircleImageView) findViewById(R.id.sponsor_img);
        CustomCircleImageView participation_img1 = (CustomCircleImageView) findViewById(R.id.participation_img1);
        CustomCircleImageView participation_img2 = (CustomCircleImageView) findViewById(R.id.participation_img2);
        CustomCircleImageView participation_img3 = (CustomCircleImageView) findViewById(R.id.participation_img3);

            // For a to-do the repeat row is hidden and the image row is shown.
            repetition_linear.setVisibility(View.GONE);
            img_linear.setVisibility(View.VISIBLE);

            // Status codes "0", "1" and "2" each pick a coloured flag icon; any other value leaves
            // the icon unchanged.
            switch (oaMeet.getMeetStatus()) {
                case "0":
                    content_img_flag.setImageResource(R.drawable.item_backlog_blue);
                    break;
                case "1":
                    content_img_flag.setImageResource(R.drawable.item_backlog_gre);
                    break;
                case "2":
                    content_img_flag.setImageResource(R.drawable.item_backlog_org);
                    break;
            }
        //取消
        button_cancle.setOnClickListener(this);
        rl_photobycamer.setOnClickListener(this);//编辑待办事项
        rl_photobygallery.setOnClickListener(this);//删除待办事项
        update_rela.setOnClickListener(this);//点击背景关闭弹窗
        todo_complete.setOnClickListener(this);//“待办完成按钮”的点击事件

        sch_content.setText(oaMeet.getContent());
        // Four date formats are possible. When isTimeOneEqual holds for start and end, an isAll of
        // "0" shows the start with its weekday plus the all-day suffix, and any other isAll value
        // shows start time ~ end time. When it does not hold, both ends are shown, either with
        // weekdays and the all-day suffix or with times.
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
        // isAll is passed along because several reminder codes read differently for all-day items.
        sch_content_remind.setText(getRemind(oaMeet.getRemindrules(), oaMeet.getIsAll()));

        // An empty remark is shown as "无" rather than as a blank field.
        if (oaMeet.getMeetremark().equals("")) {
            sch_content_remark.setText("无");
        } else {
            sch_content_remark.setText(oaMeet.getMeetremark());
        }

        delet_text.setText("删除待办事项");
        update_text.setText("编辑待办事项");

        //创建人是本人时不显示创建人
        if (oaMeet.getUserId().equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())) {
            content_creatpeople.setVisibility(View.GONE);
            create_line.setVisibility(View.GONE);
        } else {
            sponsor_name.setText(oaMeet.getEmployeeName());
            if (oaMeet.getEmployeeName() != null) {
                ImageUtil.setCircleImg(this, oaMeet.getEmployeeName(), oaMeet.getImgpath(), item_contcats_avator, oaMeet.getSexfa(), sponsor_img);
            }
        }

        // The grid appears only when there is at least one image URL. A tap opens BigImageActivity
        // with the tapped position, the full URL list and type 1, and the delete callback does
        // nothing on this read-only screen.
        if (oaMeet.getImgurllist() != null && oaMeet.getImgurllist().size() > 0) {
            gridview.setVisibility(View.VISIBLE);
            PictureAdapter pictureAdapter = new PictureAdapter(oaMeet.getImgurllist(), this, 1);
            gridview.setAdapter(pictureAdapter);

            pictureAdapter.setListener(new PictureAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int currentPosition) {
                    Intent intent = new Intent(TodoContentActivity.this, BigImageActivity.class);
                    intent.putExtra("currentPosition", currentPosition);
                    intent.putStringArrayListExtra("urls", oaMeet.getImgurllist());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }

                @Override
                public void onItemDelete(int currentPosition) {

                }
            });
        } else {
            gridview.setVisibility(View.GONE);
        }
        //这里是共享人员
        if (oaMeet.getPeopleList() != null) {
            if (oaMeet.getPeopleList().size() != 0) {
                participation_num.setText(oaMeet.getPeopleList().size() + "人");
                participation_linear.setOnClickListener(this);

            } else {
                participation_num.setText("0人");
            }


            // At most three avatars are drawn, one per slot. For example, 5 people show "5人" with
            // the first three avatars, and 2 people fill re1 and re2 and hide re3.
            if (oaMeet.getPeopleList().size() == 0) {
                participation_re1.setVisibility(View.GONE);
                participation_re2.setVisibility(View.GONE);
                participation_re3.setVisibility(View.GONE);
            } else if (oaMeet.getPeopleList().size() == 1) {
                participation_re1.setVisibility(View.VISIBLE);
                participation_re2.setVisibility(View.GONE);
                participation_re3.setVisibility(View.GONE);

                OaMeetingPeople vo = oaMeet.getPeopleList().get(0);

                ImageUtil.setCircleImg(this, vo.getEmpname(), vo.getImgurl(), item_contcats_avator1, vo.getSex(), participation_img1);

            } else if (oaMeet.getPeopleList().size() == 2) {
                participation_re1.setVisibility(View.VISIBLE);
                participation_re2.setVisibility(View.VISIBLE);
                participation_re3.setVisibility(View.GONE);

                OaMeetingPeople vo = oaMeet.getPeopleList().get(0);
                ImageUtil.setCircleImg(this, vo.getEmpname(), vo.getImgurl(), item_contcats_avator1, vo.getSex(), participation_img1);

                OaMeetingPeople vo2 = oaMeet.getPeopleList().get(1);

                ImageUtil.setCircleImg(this, vo2.getEmpname(), vo2.getImgurl(), item_contcats_avator2, vo2.getSex(), participation_img2);
            } else if (oaMeet.getPeopleList().size() >= 3) {
                participation_re1.setVisibility(View.VISIBLE);
                participation_re2.setVisibility(View.VISIBLE);
                participation_re3.setVisibility(View.VISIBLE);

                OaMeetingPeople vo = oaMeet.getPeopleList().get(0);

                ImageUtil.setCircleImg(this, vo.getEmpname(), vo.getImgurl(), item_contcats_avator1, vo.getSex(), participation_img1);

                OaMeetingPeople vo2 = oaMeet.getPeopleList().get(1);

                ImageUtil.setCircleImg(this, vo2.getEmpname(), vo2.getImgurl(), item_contcats_avator2, vo2.getSex(), participation_img2);

                OaMeetingPeople vo3 = oaMeet.getPeopleList().get(2);

                ImageUtil.setCircleImg(this, vo3.getEmpname(), vo3.getImgurl(), item_contcats_avator3, vo3.getSex(), participation_img3);

            }
        }

        // The more button and the complete button are shown only when empid matches the logged-in
        // employee and the status is not "1", so a completed item cannot be marked complete again
        // from here.
        if (oaMeet.getEmpid().equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())) {
            if (!oaMeet.getMeetStatus().equals("1")) {
                findViewById(R.id.msgActionBarBoxMore).setVisibility(View.VISIBLE);
                findViewById(R.id.msgActionBarBoxMore).setOnClickListener(this);
                todo_complete.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Shows or hides the action panel that holds the edit and delete rows.
     */
    private void setShow(boolean is) {
        if (is) {
            update_rela.setVisibility(View.VISIBLE);
        } else {
            update_rela.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The cancel button, the more button and the panel background all fall through to the same
        // toggle, so any of them opens or closes the panel.
        switch (v.getId()) {
            case R.id.button_cancle:
            case R.id.msgActionBarBoxMore:

            case R.id.update_rela:
                // The assignment flips isShow first and passes the new value, which keeps the flag
                // and the panel in step.
                setShow(isShow = !isShow);
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.participation_linear: {
                Intent intent1 = new Intent(this, SharePeopleActivity.class);
                // The whole item is passed as an extra, so OaMeet must be Serializable or
                // Parcelable for putExtra to accept it.
                intent1.putExtra("people", oaMeet);
                startActivity(intent1);
                break;
            }
            case R.id.rl_photobycamer: {
                Intent intent1 = new Intent(this, AddTodoActivity.class);
                intent1.putExtra("oameet", oaMeet);
                intent1.putExtra("title", "编辑待办");
                // Request code 5 is the one onActivityResult checks before it re-fetches the item.
                startActivityForResult(intent1, 5);
                // Closes the panel, which had to be open for this row to be tapped.
                setShow(isShow = !isShow);
                break;
            }
            case R.id.rl_photobygallery:
                //删除待办事项
                showDialog();
                setShow(isShow = !isShow);
                break;
            case R.id.todo_complete:
                addScheule();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK return from the edit screen re-fetches; a cancelled edit leaves the
        // shown data as it is.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {

            getScheduleContent();

        }
    }

    /**
     * Marks the item done by setting status "1" and saving it. The change is made on the shared
     * oaMeet before the request, so later reads of oaMeet also see "1"; a failed request restores
     * the previous status.
     */
    private void addScheule() {
        // No loader is shown for this call.
        final String previousStatus = oaMeet.getMeetStatus();
        oaMeet.setMeetStatus("1");
        YqApiClient mApiClient = new YqApiClient();
        mApiClient.addSchedule(oaMeet, new retrofit.Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                // A null response keeps the status at "1" on oaMeet and leaves the screen open.
                if (returnVo == null) {
                    return;
                }
                // Code 999 prompts a fresh login, and code 1999 clears the stored token and
                // replaces the in-memory one with an empty SysToken before calling setNotWork.
                // Code 0 closes the screen and any other code shows the server message; every one
                // of these paths leaves oaMeet at status "1", since only the failure path restores
                // it.
                if (returnVo.getStatusCode() == 999) {
                    //被挤下去了
                    YqBizHelper.loginAgainDialog(TodoContentActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    //清除登录令牌
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), TodoContentActivity.this);


                } else if (returnVo.getStatusCode() == 0) {
                    finish();

                } else {
                    Toast.makeText(TodoContentActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                oaMeet.setMeetStatus(previousStatus);
                getNetError(error.toString());
            }
        });
    }

    //删除确认提示窗
    private void showDialog() {
        // The confirm button dismisses the dialog and then starts the delete request, while the
        // cancel button only dismisses it.
        final AlertDialog mChangeDialog = new AlertDialog(TodoContentActivity.this);
        mChangeDialog.setTitle("提示");
        mChangeDialog.setMessage("确定要删除该待办事项吗？");
        mChangeDialog.setPositiveButton("确定", true, v -> {
            mChangeDialog.dismiss();
            delSchedule();
        });
        mChangeDialog.setNegativeButton("取消", true, v -> {
            mChangeDialog.dismiss();
        });
    }

    /**
     * Sends the whole item to the delete endpoint without a loader. Status 0 shows a success toast
     * and closes the screen, any other status shows the server message, and a null response does
     * nothing.
     */
    private void delSchedule() {
        YqApiClient mApiClient = new YqApiClient();
        mApiClient.getDelSchedule(oaMeet, new retrofit.Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
                if (stringReturnVo != null) {
                    if (stringReturnVo.getStatusCode() == 0) {
                        showToast("删除成功");
                        finish();
                    } else {
                        showToast(stringReturnVo.getMessage());
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getNetError(error.toString());
            }
        });
    }

    /**
     * Maps a reminder code to its label, returning null for codes outside "0"–"6". For codes
     * "2"–"4", an isall of "0" gives a day-based label at 9:00, while any other value gives a
     * minute offset. For example, "3" with isall "0" gives "2天前 （9:00）", and with "1" it gives
     * "提前15分钟".
     */
    public String getRemind(String remind, String isall) {
        String res = null;

        // remind must be non-null, because a switch on a null String throws a
        // NullPointerException.
        switch (remind) {
            case "0":
                res = "不提醒";
                break;
            case "1":
                res = "日程开始时";
                break;
            case "2":

                res = isall.equals("0") ? "1天前 （9:00）" : "提前5分钟";

                break;
            case "3":
                res = isall.equals("0") ? "2天前 （9:00）" : "提前15分钟";
                break;
            case "4":
                res = isall.equals("0") ? "1周前 （9:00）" : "提前30分钟";

                break;
            case "5":
                res = "提前1小时";
                break;
            case "6":
                res = "提前1天";
                break;
        }

        return res;
    }

}
