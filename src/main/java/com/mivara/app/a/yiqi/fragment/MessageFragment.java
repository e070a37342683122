/*
 * Shows a message summary screen of six entry boxes, and hides some of them according to the
 * user's permissions and department. Five boxes are filled with the newest item and a count badge
 * from the server. onResume, or onShowing once the views exist, starts a fixed chain of requests:
 * score reward, score audit, leave, absence, then task remind. Each callback starts the next
 * request whether it succeeded or failed, so only one request runs at a time. Each step first
 * redraws from its locally stored copy once a flag says one was saved, then asks the server for
 * page 1 and shows the first result.
 */
package com.mivara.app.a.yiqi.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivara.app.a.score.jkapply.ScoreAuditActivity;
import com.mivara.app.a.yiqi.entity.AppPermission;
import com.mivara.app.a.yiqi.entity.DoNotPostApply;
import com.mivara.app.a.yiqi.entity.JkGrant;
import com.mivara.app.a.yiqi.entity.Page;
import com.mivara.app.a.yiqi.entity.TargetInfo;
import com.mivara.app.a.yiqi.entity.VacationApply;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.ui.AbsenceApplyActivity;
import com.mivara.app.a.yiqi.ui.LeaveApplyActivity;
import com.mivara.app.a.yiqi.ui.MainActivity;
import com.mivara.app.a.yiqi.ui.ScoreNewsActivity;
import com.mivara.app.a.yiqi.ui.ScoreRewardActivity;
import com.mivara.app.a.yiqi.ui.TaskRemindActivity;
import com.mivara.app.a.yiqi.utils.DBHelper;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.widgets.IFragmentNotifier;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MessageFragment extends Fragment implements View.OnClickListener,  IFragmentNotifier {
    /**
     * Label fields are found once in onCreateView and rewritten by the set*Text methods; a label
     * keeps its previous text whenever a later draw skips it or throws.
     */
    private TextView myMsgLabRewardsTime;
    private TextView myMsgLabRewardsDetail;
    private TextView myMsgNumRewards;

    private TextView myMsgLabAuditTime;
    private TextView myMsgLabAuditDetail;
    private TextView myMsgNumAudit;

    private TextView myMsgLabRemindTime;
    private TextView myMsgLabRemindStatus;
    private TextView myMsgLabRemindDetail;
    private TextView myMsgNumRemind;

    private TextView myMsgLabAbsenceTime;
    private TextView myMsgLabAbsenceDetail;
    private TextView myMsgNumAbsence;

    private TextView myMsgLabLeaveTime;
    private TextView myMsgLabLeaveDetail;
    private TextView myMsgNumLeave;

    /**
     * Badge containers: one is made VISIBLE when a server count is non-zero, and it is set
     * INVISIBLE only when its box is tapped, so no layout space is lost.
     */
    private ViewGroup myMsgBubRewards;
    private ViewGroup myMsgBubAudit;
    private ViewGroup myMsgBubAbsence;
    private ViewGroup myMsgBubNews;
    private ViewGroup myMsgBubLeave;
    private ViewGroup myMsgBubRemind;

    private YqApiClient apiClient = new YqApiClient();

    private DBHelper dbHelper = DBHelper.getInstance();

    /**
     * Holds the first reward result of the latest successful fetch. The flag below turns true
     * after the first such result is stored through DbManager, and from then on getScoreRewardMsg
     * draws the stored copy before requesting.
     */
    private JkGrant dbRewardGrant;
    private boolean hasSetDbScoreReward;

    /**
     * Same pattern for score audit: dbAuditGrant holds the latest first result, and the flag marks
     * that a copy was stored and should be drawn first.
     */
    private JkGrant dbAuditGrant;
    private boolean hasSetDbScoreAudit;

    /**
     * Set by getTaskRemind after the first task-remind result is stored; it pairs with
     * dbTaskRemindInfo below.
     */
    private boolean hasSetDbTaskRemind;

    /**
     * Latest first absence result; onClick also writes it back to DbManager before opening the
     * absence screen.
     */
    private DoNotPostApply dbAbsenceInfo;
    private boolean hasSetDbAbsence;

    /**
     * Latest first leave result; onClick writes it back to DbManager before opening the leave
     * screen.
     */
    private VacationApply dbLeaveApplyInfo;
    private boolean hasSetDbLeaveApply;

    private TargetInfo dbTaskRemindInfo;

    /**
     * sdfParse reads a date-only value and sdfParseWithTime reads date plus time; sdfFormat
     * renders label dates in Chinese year/month/day form. DateFormat.parse(String) reads from the
     * start and ignores trailing text, so sdfParse also accepts a value that carries a time part.
     */
    private SimpleDateFormat sdfParse = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat sdfParseWithTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private boolean isSameUser;
    /**
     * Guards onShowing: this turns true only at the end of onCreateView, so a notification that
     * arrives before the views exist does not run the chain against null fields.
     */
    private boolean isCreate = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Precondition: the host activity must be a MainActivity, or the cast throws
     * ClassCastException.
     */
    private MainActivity getBaseActivity() {
        return (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 初始化视图
        View rootView = inflater.inflate(R.layout.fragment_message, null);

        // 根据权限，判断是否显示消息模块
        AppPermission per = DbManager.getInstance().getPermission(true);

        if (per.isMessage_taskRemind() == false) {
            // 任务提醒
            rootView.findViewById(R.id.myMsgBoxRemind).setVisibility(View.GONE);
            rootView.findViewById(R.id.myMsgBoxRemindSplit).setVisibility(View.GONE);
        }
        // The remind box and its divider are also hidden, even when permission allows them, if the
        // employee's department name equals the literal below.
        if (DbManager.getInstance().getEmployeeInfo(true).getDepartmentname() != null) {
            if ("执行部".equals(DbManager.getInstance().getEmployeeInfo(true).getDepartmentname())) {
                rootView.findViewById(R.id.myMsgBoxRemind).setVisibility(View.GONE);
                rootView.findViewById(R.id.myMsgBoxRemindSplit).setVisibility(View.GONE);
            }
        }
        if (per.isMessage_absenceApply() == false) {
            // 未访问的权限
            rootView.findViewById(R.id.myMsgBoxAbsence).setVisibility(View.GONE);
            rootView.findViewById(R.id.myMsgBoxAbsenceSplit).setVisibility(View.GONE);
        }
        if (per.isMessage_scoreAudit() == false) {
            // 联系人赋分审核，未访问的权限
            rootView.findViewById(R.id.myMsgBoxAudit).setVisibility(View.GONE);
            rootView.findViewById(R.id.myMsgBoxAuditSplit).setVisibility(View.GONE);
        }
        if (per.isMessage_scoreReward() == false) {
            // 我的赋分奖项
            rootView.findViewById(R.id.myMsgBoxRewards).setVisibility(View.GONE);
            rootView.findViewById(R.id.myMsgBoxRewardsSplit).setVisibility(View.GONE);
        }

        // Listeners are attached even to boxes hidden above; a GONE view receives no taps, so
        // onClick only sees boxes that are shown.
        rootView.findViewById(R.id.myMsgBoxAbsence).setOnClickListener(this);
        rootView.findViewById(R.id.myMsgBoxRewards).setOnClickListener(this);
        rootView.findViewById(R.id.myMsgBoxAudit).setOnClickListener(this);
        rootView.findViewById(R.id.myMsgBoxLeave).setOnClickListener(this);
        rootView.findViewById(R.id.myMsgBoxNews).setOnClickListener(this);
        rootView.findViewById(R.id.myMsgBoxRemind).setOnClickListener(this);

        myMsgBubRewards = (ViewGroup) rootView.findViewById(R.id.myMsgBubRewards);
        myMsgBubAudit = (ViewGroup) rootView.findViewById(R.id.myMsgBubAudit);
        myMsgBubAbsence = (ViewGroup) rootView.findViewById(R.id.myMsgBubAbsence);
        myMsgBubNews = (ViewGroup) rootView.findViewById(R.id.myMsgBubNews);
        myMsgBubLeave = (ViewGroup) rootView.findViewById(R.id.myMsgBubLeave);
        myMsgBubRemind = (ViewGroup) rootView.findViewById(R.id.myMsgBubRemind);

        myMsgLabRewardsTime = (TextView) rootView.findViewById(R.id.myMsgLabRewardsTime);
        myMsgLabRewardsDetail = (TextView) rootView.findViewById(R.id.myMsgLabRewardsDetail);
        myMsgNumRewards = (TextView) rootView.findViewById(R.id.myMsgNumRewards);

        myMsgLabAuditTime = (TextView) rootView.findViewById(R.id.myMsgLabAuditTime);
        myMsgLabAuditDetail = (TextView) rootView.findViewById(R.id.myMsgLabAuditDetail);
        myMsgNumAudit = (TextView) rootView.findViewById(R.id.myMsgNumAudit);

        myMsgLabRemindTime = (TextView) rootView.findViewById(R.id.myMsgLabRemindTime);
        myMsgLabRemindDetail = (TextView) rootView.findViewById(R.id.myMsgLabRemindDetail);
        myMsgNumRemind = (TextView) rootView.findViewById(R.id.myMsgNumRemind);
        myMsgLabRemindStatus = (TextView) rootView.findViewById(R.id.myMsgLabRemindStatus);

        myMsgLabAbsenceTime = (TextView) rootView.findViewById(R.id.myMsgLabAbsenceTime);
        myMsgLabAbsenceDetail = (TextView) rootView.findViewById(R.id.myMsgLabAbsenceDetail);
        myMsgNumAbsence = (TextView) rootView.findViewById(R.id.myMsgNumAbsence);

        myMsgLabLeaveTime = (TextView) rootView.findViewById(R.id.myMsgLabLeaveTime);
        myMsgLabLeaveDetail = (TextView) rootView.findViewById(R.id.myMsgLabLeaveDetail);
        myMsgNumLeave = (TextView) rootView.findViewById(R.id.myMsgNumLeave);
        // Read from the app's private preferences; the value is false when the key is absent.
        isSameUser = getActivity().getSharedPreferences("yiqisharedata", Context.MODE_PRIVATE).getBoolean("issameuser", false);
        // Set after every view field is assigned, so that onShowing can safely start fetching.
        isCreate = true;

        return rootView;
    }

    /**
     * First link of the chain. It draws the stored reward when one exists, then requests page 1
     * with the grant object as its argument. Status 999 shows the re-login dialog and ends the
     * chain here. Status 0 with results updates the badge and the labels. Any other outcome,
     * including a network failure, moves on to the audit step.
     */
    private void getScoreRewardMsg() {
        //联系人赋分奖项
        JkGrant scoreGrant;

        if (hasSetDbScoreReward) {
            // 本地消息
            scoreGrant = DbManager.getInstance().getScoreReward(true);

            setScoreRewardText(scoreGrant);
        } else {
            // With no stored copy yet, an empty grant is still sent so the request has an object
            // to carry the page number.
            scoreGrant = new JkGrant();
        }

        // 从服务器获取新的消息
        // 第1页
        scoreGrant.setPage("1");
        apiClient.getMsgScoreRewardList("1", scoreGrant, new Callback<ReturnVo<Page<JkGrant>>>() {
            @Override
            public void success(ReturnVo<Page<JkGrant>> returnVo, Response resp) {
                // 直接取第1条消息

                if (returnVo != null && returnVo.getStatusCode() == 999) {
                    // This branch does not call getScoreAuditMsg, so the other four sections are
                    // not refreshed in this round.
                    YqBizHelper.loginAgainDialog(getActivity(), returnVo.getMessage());
                } else {
                    // Drawing needs status 0 and a non-null, non-empty result list; otherwise the
                    // screen is left as the local step drew it.
                    if (returnVo != null && returnVo.getStatusCode() == 0 && returnVo.getData().getResults() != null && !returnVo.getData().getResults().isEmpty()) {
                        // Badge text comes from getTotalPage, capped at two digits: 5 gives "5",
                        // 99 fails the < 99 test and gives "99", 150 gives "99".
                        String num = returnVo.getData().getTotalPage() < 99 ? String.valueOf(returnVo.getData().getTotalPage()) : "99";

                        // A zero count leaves the badge as it was, so one made visible earlier
                        // stays visible.
                        if (returnVo.getData().getTotalPage() != 0) {
                            myMsgBubRewards.setVisibility(View.VISIBLE);
                            myMsgNumRewards.setText(num);
                        }

                        dbRewardGrant = returnVo.getData().getResults().get(0);
                        // Only the first successful result is stored; later results update the
                        // screen and dbRewardGrant but not the stored copy.
                        if (hasSetDbScoreReward == false) {
                            DbManager.getInstance().updateScoreReward(dbRewardGrant);

                            hasSetDbScoreReward = true;
                        }

                        setScoreRewardText(dbRewardGrant);
                    }

                    // The next request starts only after this response is handled, which keeps the
                    // five requests in a fixed order.
                    getScoreAuditMsg();
                }
            }

            @Override
            public void failure(RetrofitError resp) {
                // On a network failure the chain still advances, so one failing section does not
                // block the others.
                getScoreAuditMsg();
            }
        });
    }

    /**
     * 获取审核数据
     */
    private void getScoreAuditMsg() {
        //联系人赋分审核
        JkGrant scoreAudit;
        if (hasSetDbScoreAudit) {
            //本地消息
            scoreAudit = DbManager.getInstance().getScoreAudit(true);
        } else {
            scoreAudit = new JkGrant();
        }

        setScoreAuditText(scoreAudit);
        // 从服务器获取新的消息
        // 第1页
        scoreAudit.setPage("1");
        apiClient.getMsgScoreAuditList("1", scoreAudit, new Callback<ReturnVo<Page<JkGrant>>>() {
            @Override
            public void success(ReturnVo<Page<JkGrant>> returnVo, Response resp) {
                // Same acceptance rule as the reward step: status 0 and at least one result.
                if (returnVo != null && returnVo.getStatusCode() == 0 && returnVo.getData().getResults() != null && !returnVo.getData().getResults().isEmpty()) {
                    // Same cap as the reward badge: counts of 99 or more show as "99".
                    String num = returnVo.getData().getTotalPage() < 99 ? String.valueOf(returnVo.getData().getTotalPage()) : "99";
                    if (returnVo.getData().getTotalPage() != 0) {
                        myMsgBubAudit.setVisibility(View.VISIBLE);
                        myMsgNumAudit.setText(num);
                    }
                    dbAuditGrant = returnVo.getData().getResults().get(0);
                    // Stored only the first time; afterwards dbAuditGrant tracks the newest result
                    // while the stored copy stays unchanged.
                    if (hasSetDbScoreAudit == false) {
                        DbManager.getInstance().updateScoreAudit(dbAuditGrant);
                        hasSetDbScoreAudit = true;
                    }
                    setScoreAuditText(dbAuditGrant);
                }
                getLeaveApplyMsg();
            }

            @Override
            public void failure(RetrofitError error) {
                getLeaveApplyMsg();
            }
        });
    }

    /**
     * 获取请假申请
     */
    private void getLeaveApplyMsg() {
        // 我的请假
        VacationApply vacationApply;
        if (hasSetDbLeaveApply) {
            // 本地消息
            vacationApply = DbManager.getInstance().getLeaveApply(true);
            setLeaveApplyText(vacationApply);
        } else {
            vacationApply = new VacationApply();
        }

        // 从服务器获取新的消息
        // 第1页
        vacationApply.setPage("1");
        apiClient.getLeaveApplyList("1", vacationApply, new Callback<ReturnVo<Page<VacationApply>>>() {
            @Override
            public void success(ReturnVo<Page<VacationApply>> returnVo, Response resp) {
                // 直接取第1条消息
                if (returnVo != null && returnVo.getStatusCode() == 0 && returnVo.getData().getResults() != null && !returnVo.getData().getResults().isEmpty()) {
                    // Badge count is capped at "99" as in the other sections.
                    String num = returnVo.getData().getTotalPage() < 99 ? String.valueOf(returnVo.getData().getTotalPage()) : "99";

                    if (returnVo.getData().getTotalPage() != 0) {
                        myMsgBubLeave.setVisibility(View.VISIBLE);
                        myMsgNumLeave.setText(num);
                    }

                    dbLeaveApplyInfo = returnVo.getData().getResults().get(0);
                    // The first successful leave result is stored immediately; onClick stores the
                    // newest one later when the leave box is tapped.
                    if (hasSetDbLeaveApply == false) {
                        DbManager.getInstance().updateLeaveApply(dbLeaveApplyInfo);

                        hasSetDbLeaveApply = true;
                    }

                    setLeaveApplyText(dbLeaveApplyInfo);
                }

                getAbsenceApply();
            }

            @Override
            public void failure(RetrofitError error) {
                getAbsenceApply();
            }
        });
    }


    /**
     * 获取不定岗的数据
     */
    private void getAbsenceApply() {
        // 我的不定岗申请
        DoNotPostApply ddApply;
        if (hasSetDbAbsence) {
            // 本地消息
            ddApply = DbManager.getInstance().getAbsenceApply(true);
            setAbsenceApplyText(ddApply);
        } else {
            ddApply = new DoNotPostApply();
        }

        // 从服务器获取新的消息
        // 第1页
        ddApply.setPage("1");
        apiClient.getAbsenceApplyList("1", ddApply, new Callback<ReturnVo<Page<DoNotPostApply>>>() {
            @Override
            public void success(ReturnVo<Page<DoNotPostApply>> returnVo, Response resp) {
                // 直接取第1条消息
                if (returnVo != null && returnVo.getStatusCode() == 0 && returnVo.getData().getResults() != null && !returnVo.getData().getResults().isEmpty()) {
                    // Badge count is capped at "99" as in the other sections.
                    String num = returnVo.getData().getTotalPage() < 99 ? String.valueOf(returnVo.getData().getTotalPage()) : "99";
                    if (returnVo.getData().getTotalPage() != 0) {
                        myMsgBubAbsence.setVisibility(View.VISIBLE);
                        myMsgNumAbsence.setText(num);
                    }
                    dbAbsenceInfo = returnVo.getData().getResults().get(0);
                    // The first result is stored here; afterwards onClick writes back the newest
                    // result held in dbAbsenceInfo.
                    if (hasSetDbAbsence == false) {
                        DbManager.getInstance().updateAbsenceApply(dbAbsenceInfo);
                        hasSetDbAbsence = true;
                    }
                    setAbsenceApplyText(dbAbsenceInfo);
                }

                // 调用最后一个消息查询
                getTaskRemind();
            }

            @Override
            public void failure(RetrofitError error) {
                getTaskRemind();
            }
        });
    }

    /**
     * 设置不定岗的数据
     *
     * @param appInfo
     */
    private void setAbsenceApplyText(DoNotPostApply appInfo) {
        try {
            // 设置不定岗的消息
            // 显示申请时间
            if (appInfo.getPostapplydate() != null) {
                String applyTime = sdfFormat.format(sdfParseWithTime.parse(appInfo.getPostapplydate()));
                myMsgLabAbsenceTime.setText(applyTime);
            }

            // 显示申请的详细信息
            String startTime = sdfFormat.format(new Date());
            if (appInfo.getStartdate() != null) {
                startTime = sdfFormat.format(sdfParse.parse(appInfo.getStartdate()));
            }

            // Joined in order: start date, department, employee, reason, day count, then fixed
            // text; an applyday of 3 gives "[<date><dept><name><reason>3天,申请变更奖扣任务]".
            myMsgLabAbsenceDetail.setText("[" + startTime + appInfo.getDepartmentname() + appInfo.getEmployeename() + appInfo.getApplyresc() + appInfo.getApplyday() + "天,申请变更奖扣任务]");
        } catch (Exception ex) {
            // 日期解析错误
        }
    }

    /**
     * Last link of the chain. A stored copy is drawn only when its target id is non-empty. Success
     * with results sets the remind badge, stores the first result once and draws it; nothing
     * follows this request.
     */
    private void getTaskRemind() {
        // 任务提醒
        TargetInfo targetInfo;
        if (hasSetDbTaskRemind) {
            targetInfo = DbManager.getInstance().getTaskRemind(true);
            if(StringUtil.isNotEmpty(targetInfo.getTargetid())){
                setTaskRemindText(targetInfo);
            }
        } else {
            // An empty TargetInfo is sent when nothing is stored yet, only to carry the page
            // number.
            targetInfo = new TargetInfo();
        }

        // 从服务器获取新的消息
        // 第1页
        targetInfo.setPage("1");
        apiClient.getTaskRemindList("1", targetInfo, new Callback<ReturnVo<Page<TargetInfo>>>() {
            @Override
            public void success(ReturnVo<Page<TargetInfo>> returnVo, Response resp) {
                // 直接取第1条消息
                if (returnVo != null && returnVo.getStatusCode() == 0 && returnVo.getData().getResults() != null && !returnVo.getData().getResults().isEmpty()) {
                    // Badge count is capped at "99" as in the other sections.
                    String num = returnVo.getData().getTotalPage() < 99 ? String.valueOf(returnVo.getData().getTotalPage()) : "99";
                    if (returnVo.getData().getTotalPage() != 0) {
                        myMsgBubRemind.setVisibility(View.VISIBLE);
                        myMsgNumRemind.setText(num);
                    }
                    dbTaskRemindInfo = returnVo.getData().getResults().get(0);
                    if (hasSetDbTaskRemind == false) {
                        DbManager.getInstance().updateTaskRemind(dbTaskRemindInfo);
                        hasSetDbTaskRemind = true;
                    }
                    setTaskRemindText(dbTaskRemindInfo);
                }
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }

    /**
     * 设置联系人赋分奖项的数据
     *
     * @param rewardGrant
     */
    private void setScoreRewardText(JkGrant rewardGrant) {
        try {
            // 设置联系人赋分奖项的消息
            if (StringUtil.isNotEmpty(rewardGrant.getGrantid())) {
                // 显示申请的详细信息
                if (rewardGrant.getOpertime() != null) {
                    String startTime = sdfFormat.format(sdfParse.parse(rewardGrant.getOpertime()));

                    myMsgLabRewardsDetail.setText("[" + startTime + rewardGrant.getEventname() + "]");
                }

                // 显示申请时间
                if ("2".equals(rewardGrant.getStatus())) {
                    if (rewardGrant.getOpertime() != null) {
                        String operTime = sdfFormat.format(sdfParse.parse(rewardGrant.getOpertime()));

                        myMsgLabRewardsTime.setText(operTime);
                    }
                } else {
                    if (rewardGrant.getAudittime() != null) {
                        String auditTime = sdfFormat.format(sdfParse.parse(rewardGrant.getAudittime()));

                        myMsgLabRewardsTime.setText(auditTime);
                    }
                }
            }
        } catch (Exception ex) {
            // 日期解析错误
        }
    }

    /**
     * Maps the task to one of five display states, based on hours remaining until its end and its
     * total length, and writes the status, time and detail labels.
     */
    private void setTaskRemindText(TargetInfo task) {
        try {
            // A null end or start time defaults to now. With a null end, leftHours comes from two
            // "now" instants; with a null start, totalHours measures from now.
            Date endDate = task.getEndtime() != null ? sdfParseWithTime.parse(task.getEndtime()) : new Date();

            Date startDate = task.getStarttime() != null ? sdfParseWithTime.parse(task.getStarttime()) : new Date();

            // 当前时间间距任务结束时间相距的小时数
            int leftHours = YqDateUtil.dateDiffJustHour(new Date(), endDate);

            // 任务总时间
            int totalHours = YqDateUtil.dateDiffJustHour(startDate, endDate);

            // 0=不显示，1=显示'已逾期'，2=显示'剩2小时'，3=显示'剩24小时'，4=显示'提醒参与执行'
            int status = 0;

            // Only the task's own user gets the time-based states; any other user, or a null
            // userid, gets state 4.
            if (task.getUserid() != null && task.getUserid().equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())) {
                // Worked cases: leftHours 30 gives 0. leftHours 10 gives 3 when totalHours is 48
                // and 0 when it is 20. leftHours 1 gives 2 when totalHours is 10 and 0 when it is
                // 40. leftHours -3 gives 1.
                if (leftHours > 24) {
                    status = 0;
                } else if (leftHours <= 24 && leftHours >= 2) {
                    if (totalHours >= 36) {
                        status = 3;
                    }
                } else if (leftHours < 2 && leftHours >= 0) {
                    // The three-hour floor means a task shorter than three hours in total never
                    // shows the two-hour warning.
                    if (totalHours < 36 && totalHours >= 3) {
                        status = 2;
                    }
                } else {
                    status = 1;
                }
            } else {
                status = 4;
            }

            // 处理状态显示
            switch (status) {
                case 1:
                    // 已逾期
                    myMsgLabRemindStatus.setText("已逾期");
                    myMsgLabRemindStatus.setTextColor(getResources().getColor(R.color.red));
                    break;

                case 2:
                    // 2小时
                    myMsgLabRemindStatus.setText("剩2小时");
                    myMsgLabRemindStatus.setTextColor(getResources().getColor(R.color.red));
                    break;

                case 3:
                    // 24小时
                    myMsgLabRemindStatus.setText("剩24小时");
                    myMsgLabRemindStatus.setTextColor(getResources().getColor(R.color.text_orange));
                    break;

                case 4:
                    // 提醒参与执行

                    myMsgLabRemindStatus.setText("提醒参与执行");
                    myMsgLabRemindStatus.setTextColor(getResources().getColor(R.color.task_blue));
                    break;
            }

            // 处理结束时间显示
            if (task.getEndtime() != null && status != 0) {
                String endTime = sdfFormat.format(sdfParseWithTime.parse(task.getEndtime()));

                myMsgLabRemindTime.setText(endTime);

            }

            // 处理详细信息显示
            if (status != 0) {
                myMsgLabRemindDetail.setText("[" + task.getTargetname() + "]");
            }

        } catch (Exception ex) {
            // 日期解析错误
        }
    }

    /**
     * Same rules as setScoreRewardText, applied to the audit labels: nothing is drawn for an empty
     * grant id, and the time label comes from opertime when status is "2" and from audittime
     * otherwise.
     */
    private void setScoreAuditText(JkGrant auditGrant) {
        try {
            // 设置联系人赋分审核的消息
            if (StringUtil.isNotEmpty(auditGrant.getGrantid())) {
                // 显示申请的详细信息
                if (auditGrant.getOpertime() != null) {
                    String startTime = sdfFormat.format(sdfParse.parse(auditGrant.getOpertime()));

                    myMsgLabAuditDetail.setText("[" + startTime + auditGrant.getEventname() + "]");
                }

                // 显示申请时间
                if ("2".equals(auditGrant.getStatus())) {
                    if (auditGrant.getOpertime() != null) {
                        String operTime = sdfFormat.format(sdfParse.parse(auditGrant.getOpertime()));

                        myMsgLabAuditTime.setText(operTime);
                    }
                } else {
                    if (auditGrant.getAudittime() != null) {
                        String auditTime = sdfFormat.format(sdfParse.parse(auditGrant.getAudittime()));

                        myMsgLabAuditTime.setText(auditTime);
                    }
                }
            }
        } catch (Exception ex) {
            // 日期解析错误
        }
    }

    /**
     * Unlike the absence text, a missing start date leaves an empty string here instead of today's
     * date. The detail label is written only when both employee name and reason are present.
     */
    private void setLeaveApplyText(VacationApply apply) {
        try {
            // 设置我的请假的消息
            if (apply.getApplydate() != null) {
                String applyTime = sdfFormat.format(sdfParseWithTime.parse(apply.getApplydate()));
                myMsgLabLeaveTime.setText(applyTime);
            }

            // 显示申请的详细信息
            String startTime = "";
            if (apply.getStartdate() != null) {
                startTime = sdfFormat.format(sdfParse.parse(apply.getStartdate()));
            }

            if (apply.getEmployeename() != null && apply.getReason() != null) {
                String time = "";
                // Duration is built from whole days then hours: vacdate 2 and vactime 4 give
                // "2天4小时"; both zero give an empty duration, so the text ends in ",请假]".
                if (apply.getVacdate() > 0) {
                    time = time + apply.getVacdate() + "天";
                }
                if (apply.getVactime() > 0) {
                    time = time + apply.getVactime() + "小时";
                }

                // Order here is employee, start date, then reason; the absence detail starts with
                // the date instead.
                myMsgLabLeaveDetail.setText("[" + apply.getEmployeename() + startTime + apply.getReason() + ",请假" + time + "]");
            }
        } catch (Exception ex) {
            // 日期解析错误
        }
    }

    /**
     * Each box opens its matching screen and hides its badge with INVISIBLE. The absence and leave
     * boxes first store the newest fetched record.
     */
    @Override
    public void onClick(View v) {
        MainActivity activity = getBaseActivity();
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                activity.onBackPressed();
                break;

            case R.id.myMsgBoxRewards:
                // 跳转到赋分奖项
                Intent intent = new Intent(getActivity(), ScoreRewardActivity.class);
                startActivity(intent);

                myMsgBubRewards.setVisibility(View.INVISIBLE);
                break;

            case R.id.myMsgBoxAudit:
                // 跳转到赋分审核
                Intent auditIntent = new Intent(getActivity(), ScoreAuditActivity.class);
                startActivity(auditIntent);

                myMsgBubAudit.setVisibility(View.INVISIBLE);
                break;
            case R.id.myMsgBoxAbsence:
                // 跳转到不定岗申请
                if (hasSetDbAbsence) {
                    //保存第一条申请记录
                    DbManager.getInstance().updateAbsenceApply(dbAbsenceInfo);
                }
                Intent absenceIntent = new Intent(getActivity(), AbsenceApplyActivity.class);
                startActivity(absenceIntent);

                myMsgBubAbsence.setVisibility(View.INVISIBLE);
                break;

            case R.id.myMsgBoxNews:
                // 跳转到意齐快讯
                Intent scoreNewsIntent = new Intent(getActivity(), ScoreNewsActivity.class);
                startActivity(scoreNewsIntent);

                myMsgBubNews.setVisibility(View.INVISIBLE);
                break;

            case R.id.myMsgBoxLeave:
                // 跳转至请假申请
                if (hasSetDbLeaveApply) {
                    DbManager.getInstance().updateLeaveApply(dbLeaveApplyInfo);
                }

                Intent leaveIntent = new Intent(getActivity(), LeaveApplyActivity.class);
                startActivity(leaveIntent);

                myMsgBubLeave.setVisibility(View.INVISIBLE);
                break;

            // The remind box stores nothing before opening; its stored copy changes only in
            // getTaskRemind.
            case R.id.myMsgBoxRemind:
                Intent taskRemindIntent = new Intent(getActivity(), TaskRemindActivity.class);
                startActivity(taskRemindIntent);

                myMsgBubRemind.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Every resume restarts the whole chain from the reward step. Nothing tracks a chain already
     * in flight, so a call to onShowing during that time starts a second chain.
     */
    @Override
    public void onResume() {
        super.onResume();

        getScoreRewardMsg();
    }

    /**
     * Restarts the chain when the host notifies that this fragment is showing, but only after
     * onCreateView has assigned the views.
     */
    @Override
    public void onShowing() {
        if(isCreate){
            getScoreRewardMsg();
        }
    }
}
