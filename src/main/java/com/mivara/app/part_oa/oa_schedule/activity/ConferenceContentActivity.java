/*
 * Shows one meeting, loaded by the id in the "oameet" extra, and lets the user act on it. onCreate
 * wires the clicks and calls getConferenceContent, whose successful reply stores oaMeet, fills the
 * screen in init and then loads the comments. Answering, commenting and deleting each send one
 * request and, on success, reload data or close the screen. Editing opens AddConferenceActivity
 * and reloads when it returns OK. oaMeet is null until the first load succeeds, and the comments
 * list is shared by reference with CommentAdapter and refilled in place.
 */
package com.mivara.app.part_oa.oa_schedule.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_schedule.entity.Comment;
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

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 会议详情：按 "oameet"（会议 id）查出会议，显示内容、时间、地点、备注、发起人和参会人，
 * 确认/签到情况（打开 ConferenceConfirmActivity），发起人可看签到二维码、编辑和删除会议；
 * 被邀请的人可以确认参加或填写原因不参加；所有参会人可以看和发评论。
 */
public class ConferenceContentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read once in onCreate and sent with every request: the meeting fetch, the answer and both
     * comment calls.
     */
    private String oameetId;
    private OaMeet oaMeet;
    /**
     * Tracks whether the edit/delete panel is open. Each toggle flips it and shows or hides
     * update_rela to match.
     */
    private boolean isShow;
    private View update_rela;
    private EditText et_refuse_reason, et_comment;
    /**
     * Final, so the adapter always reads the same list; getComments clears and refills it rather
     * than replacing it.
     */
    private final List<Comment> comments = new ArrayList<>();
    private CommentAdapter commentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_content);
        isFullScreen(findViewById(R.id.rl_title));
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText("会议详情");
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        oameetId = getIntent().getStringExtra("oameet");

        update_rela = findViewById(R.id.update_rela);
        et_refuse_reason = (EditText) findViewById(R.id.et_refuse_reason);
        et_comment = (EditText) findViewById(R.id.et_comment);
        commentAdapter = new CommentAdapter();
        ((ListView) findViewById(R.id.lv_comment)).setAdapter(commentAdapter);
        // Each of these ids has to exist in the layout, because a missing one would make
        // findViewById return null and the setOnClickListener call throw.
        int[] clicks = {R.id.update_rela, R.id.button_cancle, R.id.rl_photobycamer, R.id.rl_photobygallery,
                R.id.participation_linear, R.id.ll_confirm_state, R.id.ll_sign_state, R.id.tv_sign_code,
                R.id.btn_attend, R.id.btn_refuse, R.id.tv_send_comment};
        for (int id : clicks) {
            findViewById(id).setOnClickListener(this);
        }
        getConferenceContent();
    }

    private void getConferenceContent() {
        showLoading();
        OaMeet condition = new OaMeet();
        condition.setMeetID(oameetId);
        new YqApiClient().getSingleConference(condition, new Callback<ReturnVo<OaMeet>>() {
            @Override
            public void success(ReturnVo<OaMeet> returnVo, Response response) {
                dismissLoading();
                // A null reply is ignored: the loading indicator is already dismissed and nothing
                // else changes.
                if (returnVo == null) {
                    return;
                }
                // Status 999 asks the user to log in again. Status 1999 clears the stored token
                // and sets an empty SysToken before setNotWork gets the message. Only status 0
                // with data loads the meeting.
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(ConferenceContentActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), ConferenceContentActivity.this);
                } else if (returnVo.getStatusCode() == 0 && returnVo.getData() != null) {
                    oaMeet = returnVo.getData();
                    // init runs before getComments, so the meeting fields are on screen first.
                    // Every successful reload, for example after answering or editing, also
                    // refreshes the comments.
                    init();
                    getComments();
                } else {
                    showToast(returnVo.getMessage());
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
     * Treats a null list as empty, so the count labels show 0 instead of throwing when the reply
     * leaves a list out.
     */
    private static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }

    private void init() {
        findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.con_content)).setText(oaMeet.getContent());
        TextView con_time = (TextView) findViewById(R.id.con_time);
        // When YqDateUtil.isTimeOneEqual holds for start and end, the end is formatted with
        // currentTime instead of appToSignWithTime.
        if (YqDateUtil.isTimeOneEqual(oaMeet.getMeetstarttime(), oaMeet.getMeetendtime())) {
            con_time.setText(YqDateUtil.appToSignWithTime(oaMeet.getMeetstarttime()) + " ~ " + YqDateUtil.currentTime(oaMeet.getMeetendtime()));
        } else {
            con_time.setText(YqDateUtil.appToSignWithTime(oaMeet.getMeetstarttime()) + " ~ " + YqDateUtil.appToSignWithTime(oaMeet.getMeetendtime()));
        }
        ((TextView) findViewById(R.id.con_address)).setText(TextUtils.isEmpty(oaMeet.getMeetaddress()) ? "无" : oaMeet.getMeetaddress());
        ((TextView) findViewById(R.id.con_remark)).setText(TextUtils.isEmpty(oaMeet.getMeetremark()) ? "无" : oaMeet.getMeetremark());
        ((TextView) findViewById(R.id.sponsor_name)).setText(oaMeet.getEmployeeName());
        // The avatar is set only when there is a sponsor name; otherwise the sponsor image views
        // keep their layout defaults.
        if (oaMeet.getEmployeeName() != null) {
            ImageUtil.setCircleImg(this, oaMeet.getEmployeeName(), oaMeet.getImgpath(), (TextView) findViewById(R.id.item_contcats_avator),
                    oaMeet.getSexfa(), (CustomCircleImageView) findViewById(R.id.sponsor_img));
        }
        ((TextView) findViewById(R.id.participation_num)).setText(size(oaMeet.getPeopleList()) + "人");
        // 未确认参加的名单里既有还没回复的（isconfirm "0"），也有回复不参加的
        int declined = 0;
        // Example: five people on the no-confirm list, two of them with isconfirm "0", give
        // declined 3, so the label shows 2 unconfirmed and 3 not attending. An entry with a null
        // isconfirm also counts as declined, because only the exact string "0" is taken as no
        // reply.
        if (oaMeet.getNoConfirmList() != null) {
            for (OaMeetingPeople p : oaMeet.getNoConfirmList()) {
                if (!"0".equals(p.getIsconfirm())) declined++;
            }
        }
        ((TextView) findViewById(R.id.con_confirm_num)).setText("确认参加" + size(oaMeet.getOkConfirmList()) + "人，未确认"
                + (size(oaMeet.getNoConfirmList()) - declined) + "人，不参加" + declined + "人");
        ((TextView) findViewById(R.id.con_sign_num)).setText("已签到" + size(oaMeet.getOkSignList()) + "人，未签到" + size(oaMeet.getNoSignList()) + "人");

        // A null employee id makes the user neither sponsor nor invited, which hides both the
        // sponsor tools and the answer row.
        String myId = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        boolean isSponsor = myId != null && myId.equals(oaMeet.getEmpid());
        findViewById(R.id.tv_sign_code).setVisibility(isSponsor ? View.VISIBLE : View.GONE);
        findViewById(R.id.msgActionBarBoxMore).setVisibility(isSponsor ? View.VISIBLE : View.GONE);
        // The More button's listener is set here and not in onCreate, so the button responds only
        // after a meeting has loaded.
        findViewById(R.id.msgActionBarBoxMore).setOnClickListener(this);
        // 被邀请且还没回复（不在已确认名单里）的人才显示参加/不参加
        boolean answered = false;
        boolean invited = false;
        // If the same employee appears more than once, the last matching entry decides answered.
        // Example: isconfirm "2" sets answered to true and hides the buttons, while "0", null or
        // an empty value leave them shown.
        if (oaMeet.getPeopleList() != null) {
            for (OaMeetingPeople p : oaMeet.getPeopleList()) {
                if (myId != null && myId.equals(p.getEmpid())) {
                    invited = true;
                    answered = !TextUtils.isEmpty(p.getIsconfirm()) && !"0".equals(p.getIsconfirm());
                }
            }
        }
        // The sponsor never sees the answer row, even when also on the people list.
        findViewById(R.id.ll_answer).setVisibility(!isSponsor && invited && !answered ? View.VISIBLE : View.GONE);
    }

    private void setShow(boolean is) {
        update_rela.setVisibility(is ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.button_cancle:
            case R.id.msgActionBarBoxMore:
            case R.id.update_rela:
                // The assignment flips isShow before it is passed, so Cancel, More and a tap on
                // the panel itself each open a closed panel or close an open one.
                setShow(isShow = !isShow);
                break;
            case R.id.rl_photobycamer: {
                Intent intent = new Intent(this, AddConferenceActivity.class);
                intent.putExtra("oameet", oaMeet);
                intent.putExtra("title", "编辑会议");
                // Request code 5 is the code onActivityResult checks, so a saved edit reloads the
                // meeting.
                startActivityForResult(intent, 5);
                // Toggling after launching the editor flips the panel again, which closes it if it
                // was open.
                setShow(isShow = !isShow);
                break;
            }
            case R.id.rl_photobygallery:
                showDeleteDialog();
                setShow(isShow = !isShow);
                break;
            case R.id.participation_linear: {
                // Does nothing until the meeting has loaded, because the next screen receives the
                // whole oaMeet object.
                if (oaMeet == null) break;
                Intent intent = new Intent(this, SharePeopleActivity.class);
                intent.putExtra("people", oaMeet);
                startActivity(intent);
                break;
            }
            case R.id.ll_confirm_state:
            case R.id.ll_sign_state: {
                if (oaMeet == null) break;
                Intent intent = new Intent(this, ConferenceConfirmActivity.class);
                // One case serves both rows. The sign row sends type "1" and the confirm row sends
                // type "2", each with a matching title.
                boolean sign = v.getId() == R.id.ll_sign_state;
                intent.putExtra("title", sign ? "签到情况" : "确认情况");
                intent.putExtra("type", sign ? "1" : "2");
                intent.putExtra("sign", oaMeet);
                startActivity(intent);
                break;
            }
            case R.id.tv_sign_code: {
                Intent intent = new Intent(this, ConferenceCodeActivity.class);
                intent.putExtra("oameet", oaMeet);
                startActivity(intent);
                break;
            }
            case R.id.btn_attend:
                // Attending needs no reason, so an empty string is sent as the remark.
                answer("1", "");
                break;
            case R.id.btn_refuse: {
                // The reason is trimmed first, so a reason made only of spaces is rejected like an
                // empty one.
                String reason = et_refuse_reason.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    Toast.makeText(this, "请输入不参加原因", Toast.LENGTH_SHORT).show();
                } else {
                    answer("2", reason);
                }
                break;
            }
            case R.id.tv_send_comment:
                addComment();
                break;
        }
    }

    /**
     * 参加（"1"）或不参加（"2"，带原因），成功后重新查询会议
     */
    private void answer(String sign, String reason) {
        OaMeetingPeople people = new OaMeetingPeople();
        people.setMeetID(oameetId);
        people.setIsconfirm(sign);
        people.setRemark(reason);
        // On status 0 the whole meeting is fetched again, so init recounts the lists and decides
        // again whether to show the answer row. Any other status only shows the server message,
        // and a null reply does nothing.
        new YqApiClient().getConferenceSign(people, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo != null && returnVo.getStatusCode() == 0) {
                    showToast("1".equals(sign) ? "已确认参加" : "已回复不参加");
                    getConferenceContent();
                } else if (returnVo != null) {
                    showToast(returnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getNetError(error.toString());
            }
        });
    }

    /**
     * Replaces the shown comments only on status 0. Any other status or a null reply leaves the
     * old list and count in place.
     */
    private void getComments() {
        Comment condition = new Comment();
        condition.setMeetid(oameetId);
        new YqApiClient().getSelectComment(condition, new Callback<ReturnVo<List<Comment>>>() {
            @Override
            public void success(ReturnVo<List<Comment>> returnVo, Response response) {
                if (returnVo != null && returnVo.getStatusCode() == 0) {
                    // Clearing before adding stops repeated loads from duplicating comments. Null
                    // data leaves the list empty with a count of 0.
                    comments.clear();
                    if (returnVo.getData() != null) {
                        comments.addAll(returnVo.getData());
                    }
                    commentAdapter.notifyDataSetChanged();
                    ((TextView) findViewById(R.id.comment_num)).setText("评论（" + comments.size() + "）");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getNetError(error.toString());
            }
        });
    }

    private void addComment() {
        String content = et_comment.getText().toString().trim();
        // Blank or whitespace-only text is refused on the device, and no request is sent.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Comment comment = new Comment();
        comment.setMeetid(oameetId);
        comment.setContent(content);
        new YqApiClient().getAddComment(comment, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo != null && returnVo.getStatusCode() == 0) {
                    // The input is cleared only after the server accepts the comment, so a failed
                    // send keeps the typed text.
                    et_comment.setText("");
                    getComments();
                } else if (returnVo != null) {
                    showToast(returnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getNetError(error.toString());
            }
        });
    }

    /**
     * Asks for confirmation before deleting. The request carries the whole loaded oaMeet object,
     * not just its id.
     */
    private void showDeleteDialog() {
        final AlertDialog dialog = new AlertDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("确定要删除该会议吗？");
        dialog.setPositiveButton("确定", true, v -> {
            dialog.dismiss();
            new YqApiClient().getDelSchedule(oaMeet, new Callback<ReturnVo<String>>() {
                @Override
                public void success(ReturnVo<String> returnVo, Response response) {
                    if (returnVo != null && returnVo.getStatusCode() == 0) {
                        showToast("删除成功");
                        // On success the screen closes. Status 999 leads to the log-in prompt as
                        // in the main fetch, and other codes only show the message.
                        finish();
                    } else if (returnVo != null && returnVo.getStatusCode() == 999) {
                        YqBizHelper.loginAgainDialog(ConferenceContentActivity.this, returnVo.getMessage());
                    } else if (returnVo != null) {
                        showToast(returnVo.getMessage());
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    getNetError(error.toString());
                }
            });
        });
        dialog.setNegativeButton("取消", true, v -> dialog.dismiss());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 5 with RESULT_OK triggers a reload, so a cancelled edit leaves the
        // shown data unchanged.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            getConferenceContent();
        }
    }

    /** 评论列表：发评论的人、时间和内容 */
    private class CommentAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return comments.size();
        }

        @Override
        public Object getItem(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so ids shift whenever the list is refilled.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when one is given and inflates only otherwise. The three text
            // views are looked up on every call because there is no view holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(ConferenceContentActivity.this).inflate(R.layout.item_conference_comment, parent, false);
            }
            Comment c = comments.get(position);
            ((TextView) convertView.findViewById(R.id.tv_comment_name)).setText(c.getEmpname());
            ((TextView) convertView.findViewById(R.id.tv_comment_time)).setText(c.getCreatetime());
            ((TextView) convertView.findViewById(R.id.tv_comment_content)).setText(c.getContent());
            return convertView;
        }
    }
}
