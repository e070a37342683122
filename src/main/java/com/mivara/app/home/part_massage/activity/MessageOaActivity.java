/*
 * Shows a paged list of notification messages fetched through a presenter, and opens a detail
 * screen for each tapped message according to its notice type. Loading starts in initData through
 * queryKqMsg. The presenter answers through the IMsgKqView callbacks getMsgKqVo, getNetResultCode
 * and getNetError, and updateKqMsg refreshes the list and the empty-state view from the shared
 * list field. The shared page counter drives both pull-to-refresh (reset to 1) and load-more (next
 * page), and each callback uses it to decide which refresh indicator to close. Tapping an unread
 * message also asks the presenter to mark it read and records its id, so its red dot can be hidden
 * when the opened screen returns with request code 4.
 */
package com.mivara.app.home.part_massage.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.home.part_massage.adapter.MsgKqAdapter;
import com.mivara.app.home.part_massage.entity.MessageKqVo;
import com.mivara.app.home.part_massage.entity.MessageLogVo;
import com.mivara.app.home.part_massage.net.iview.IMsgKqView;
import com.mivara.app.home.part_massage.net.persent.MsgKqPersent;
import com.mivara.app.part_cz.cz_mine.activity.ProductionPeopleDetailActivity;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.wagesgroup.WagesGroupMemberActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyBusinessTripActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyChangeWorkActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyGoOutActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyHardWorkActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyKqActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyLeaveActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplySomethingGetActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyTaskDownActivity;
import com.mivara.app.part_oa.oa_attendance.activity.PreCameraActivity;
import com.mivara.app.part_oa.oa_attendance.activity.WorkSignInActivity;
import com.mivara.app.part_oa.oa_attendance.kq_change.activity.KqChangeActivity;
import com.mivara.app.part_oa.oa_attendance.kq_change.activity.KqClockChangeActivity;
import com.mivara.app.part_oa.oa_attendance.kq_count.activity.KqCountHomeActivity;
import com.mivara.app.part_oa.oa_attendance.kq_count.activity.KqCountPersonalActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.rank.activity.KqRankHomeActivity;
import com.mivara.app.part_oa.oa_attendance.rank.activity.KqRankPersonalActivity;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.activity.HardWorkPersonalActivity;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.activity.HardWorkRankActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.CardExceptionActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.LossCardEmpActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.LossCardMngActivity;
import com.mivara.app.part_oa.oa_log_book.activity.CreateDailyLogActivity;
import com.mivara.app.part_oa.oa_log_book.activity.GroupMemberElvActivity;
import com.mivara.app.part_oa.oa_log_book.activity.GrowthLogHomeActivity;
import com.mivara.app.part_oa.oa_log_book.activity.LogCzDetailActivity;
import com.mivara.app.part_score.score_search.activity.ScoreEventDetailActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as both the activity and the view the MsgKqPersent presenter reports to, so the presenter's
 * results arrive in this instance's get* callback methods.
 */
public class MessageOaActivity extends MBaseActivity<IMsgKqView,MsgKqPersent> implements IMsgKqView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.lv_msg)
    ListView lvMsg;
    @BindView(R.id.prv_msg)
    PullToRefreshView prvMsg;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    /**
     * Loaded from DbManager only the first time a tapped notice type needs it, then reused for
     * later taps; ranking is cached alongside it.
     */
    private EmployeeInfo employeeInfo;
    /**
     * Compared with "1" to choose between a personal ranking screen and an overall ranking screen
     * for notice types 9 and 11.
     */
    private String ranking;
    /**
     * Created on the first unread tap and reused; each mark-read request overwrites only its "id"
     * entry.
     */
    private HashMap<String, String> readStateMap;
    private List<MessageKqVo> list = new ArrayList<>();
    private MsgKqAdapter msgKqAdapter;
    /**
     * Next page to request; 1 means a full reload that replaces the list. It is advanced only in
     * getMsgKqVo, and only when a response holds at least one item.
     */
    private int page=1;
    /**
     * Adapter position of the most recently tapped message, -1 until the first tap;
     * onActivityResult uses it to find the row whose red dot should be hidden.
     */
    private int intentPosition=-1;
    /**
     * Ids of messages marked read since the last first-page load. Later pages skip items with
     * these ids, and the list is cleared whenever page 1 is loaded.
     */
    private List<String> refreshMsgList=new ArrayList<>();
    /**
     * Formats the current time passed to the header when a first-page load completes.
     */
    private SimpleDateFormat formatter=new SimpleDateFormat("MM-dd HH:mm");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_kq;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText("OA通知");
    }

    @Override
    protected void initData() {
        queryKqMsg();
    }

    /**
     * Requests the current page without changing it, because page is advanced only when a response
     * arrives. The loading indicator shown here is dismissed by whichever of the three presenter
     * callbacks answers.
     */
    private void queryKqMsg() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page+"");
        map.put("queryGrowthLog","1");
        persenter.queryKqMsg(map);
        showLoading();
    }

    private void updateKqMsg() {
        // An empty list hides the pull-to-refresh list and shows the no-data layout. This includes
        // an empty first page returned after a reload.
        if(list.size()==0){
            prvMsg.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        }else{
            rlNodate.setVisibility(View.GONE);
            prvMsg.setVisibility(View.VISIBLE);
        }
        // The adapter and its tap listener are created once, on the first response; later
        // responses only hand the updated list to the existing adapter.
        if (msgKqAdapter == null) {
            msgKqAdapter = new MsgKqAdapter(this, list);
            lvMsg.setDividerHeight(0);
            lvMsg.setAdapter(msgKqAdapter);
            //消息点击查看详情
            msgKqAdapter.setOnItemDetailListener((position, messageKqVo) -> {
                // Saved before any navigation, so onActivityResult knows which row to update when
                // the opened screen returns.
                intentPosition=position;
                // Only a message whose view_click is "0" triggers the mark-read request; a message
                // that is already read skips straight to navigation.
                if("0".equals(messageKqVo.getView_click())){
                    //通知消息已读
                    if(readStateMap==null){
                        readStateMap=new HashMap<>();
                    }
                    readStateMap.put("id",messageKqVo.getId());
                    persenter.updateMsgReadState(readStateMap);
                    // Records the id so that, if the list is later extended with more pages, an
                    // item with this id is not appended.
                    refreshMsgList.add(messageKqVo.getId());
                }
                //根据noticeType，判断信息详情的页面跳转
                switch (messageKqVo.getNoticeType()) {
                    case "1"://考勤提醒
                    case "2"://考勤提醒
                        Intent intentSignIn = new Intent(this, WorkSignInActivity.class);
                        // The message's add time is converted by YqDateUtil.appToWithLineTime
                        // before being passed as the date to open.
                        intentSignIn.putExtra("intentDate", YqDateUtil.appToWithLineTime(messageKqVo.getAddtime()));
                        startActivityForResult(intentSignIn, 4);
                        break;
                    case "3"://被扣分
                    case "4"://被扣分
                    case "7"://被加分
                    case "16"://绩效考核 今日绩效详情
                        // Without a jfid there is no score event to open, so the tap only marks
                        // the message read.
                        if (!TextUtils.isEmpty(messageKqVo.getJfid())) {
                            //根据jfid获取该条加减分详情
                            Intent intentScoreDetail = new Intent(this, ScoreEventDetailActivity.class);
                            intentScoreDetail.putExtra("eventId", messageKqVo.getJfid());
                            startActivityForResult(intentScoreDetail,4);
                        }
                        break;
                    case "5"://考勤卡
                    case "6"://考勤卡
                    case "17"://考勤卡
                        // The employee record is needed for its id below, so it is loaded from the
                        // local database on first use.
                        if (employeeInfo == null) {
                            employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
                            ranking = employeeInfo.getRanking();
                        }
                        if (!TextUtils.isEmpty(messageKqVo.getNoticemonth())) {
                            //1.传入当前月
                            Intent intent = new Intent(this, LossCardEmpActivity.class);
                            intent.putExtra("sleDate", messageKqVo.getNoticemonth());
                            // Passes the logged-in employee's id, not the message's empid as the
                            // statistics case below does.
                            intent.putExtra("empid", employeeInfo.getEmployeeid());
                            startActivityForResult(intent,4);
                        }
                        break;
                    case "8"://考勤统计
                        if (!TextUtils.isEmpty(messageKqVo.getNoticemonth())) {
                            //1.根据 历史考勤月份
                            Intent intentWorkCount = new Intent(this, KqCountPersonalActivity.class);
                            // The personal statistics screen gets the employee and month carried
                            // by the message itself.
                            intentWorkCount.putExtra("empid", messageKqVo.getEmpid());
                            intentWorkCount.putExtra("month", messageKqVo.getNoticemonth());
                            startActivityForResult(intentWorkCount,4);
                        }
                        break;
                    case "9"://考勤排名

                        if (!TextUtils.isEmpty(messageKqVo.getNoticemonth())) {
                            if (employeeInfo == null) {
                                employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
                                ranking = employeeInfo.getRanking();
                            }
                            // When ranking is "1", the personal ranking screen receives noticexun
                            // unchanged. Otherwise the overall ranking screen receives noticexun
                            // converted to a number.
                            if ("1".equals(ranking)) {
                                //1.传入当前月 当前旬
                                Intent intent = new Intent(this, KqRankPersonalActivity.class);
                                intent.putExtra("empid", messageKqVo.getEmpid());
                                intent.putExtra("rankType", "1");
                                intent.putExtra("intentMonth", messageKqVo.getNoticemonth());
                                intent.putExtra("intentXun", messageKqVo.getNoticexun());
                                startActivityForResult(intent,4);
                            } else {//请求排名接口
                                Intent intent = new Intent(this, KqRankHomeActivity.class);
                                intent.putExtra("rankType", "1");
                                intent.putExtra("intentMonth", messageKqVo.getNoticemonth());
                                // "上旬" maps to "1" and "中旬" maps to "2"; any other value, null
                                // included, falls through to "3".
                                intent.putExtra("intentXun",
                                        "上旬".equals(messageKqVo.getNoticexun())?"1":
                                                "中旬".equals(messageKqVo.getNoticexun())?"2":"3");
                                startActivityForResult(intent,4);
                            }

                        }
                        break;
                    case "10"://考勤排名
                        if (!TextUtils.isEmpty(messageKqVo.getNoticemonth())) {
                            Intent intent = new Intent(this, KqRankHomeActivity.class);
                            // Same screen as the non-personal branch of case 9, but with rankType
                            // "2" and no check of the employee's ranking.
                            intent.putExtra("rankType", "2");
                            intent.putExtra("intentMonth", messageKqVo.getNoticemonth());
                            intent.putExtra("intentXun",
                                    "上旬".equals(messageKqVo.getNoticexun())?"1":
                                            "中旬".equals(messageKqVo.getNoticexun())?"2":"3");
                            startActivityForResult(intent,4);

                        }
                        break;
                    case "11"://辛苦度排名
                        if (!TextUtils.isEmpty(messageKqVo.getNoticemonth())) {
                            //1.判断员工级别
                            if (employeeInfo == null) {
                                employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
                                ranking = employeeInfo.getRanking();
                            }
                            // Ranking "1" opens the personal hard-work screen, which takes the
                            // period as sleDate/sleXun. Other rankings open the ranking list,
                            // which takes intentMonth/intentXun.
                            if ("1".equals(ranking)) {//员工
                                //1.传入当前月 当前旬
                                Intent intent = new Intent(this, HardWorkPersonalActivity.class);
                                intent.putExtra("empid", messageKqVo.getEmpid());
                                intent.putExtra("sleDate", messageKqVo.getNoticemonth());

                                // Same three-way period mapping as in the ranking cases: "上旬" to
                                // "1", "中旬" to "2", anything else to "3".
                                String gradeXun =
                                        "上旬".equals(messageKqVo.getNoticexun())?"1":
                                                "中旬".equals(messageKqVo.getNoticexun())?"2":"3";

                                intent.putExtra("sleXun",gradeXun);
                                startActivityForResult(intent,4);
                            } else {//请求排名接口
                                Intent hardWorkRankActivity = new Intent(this, HardWorkRankActivity.class);
                                hardWorkRankActivity.putExtra("intentMonth", messageKqVo.getNoticemonth());
                                String xun = "上旬".equals(messageKqVo.getNoticexun())?"1":
                                        "中旬".equals(messageKqVo.getNoticexun())?"2":"3";
                                hardWorkRankActivity.putExtra("intentXun", xun);
                                startActivityForResult(hardWorkRankActivity,4);
                            }

                        }
                        break;
                    case "12":
                        // Opens the monthly statistics home screen for the message's month; a
                        // message with an empty noticemonth does nothing beyond mark-read.
                        if (!TextUtils.isEmpty(messageKqVo.getNoticemonth())) {
                            //1.根据 历史月份
                            Intent intentWorkCount = new Intent(this, KqCountHomeActivity.class);
                            intentWorkCount.putExtra("intentMonth", messageKqVo.getNoticemonth());
                            startActivityForResult(intentWorkCount,4);
                        }
                        break;
                    case "13"://补卡
                        // The card-replacement management screen is keyed by a single date
                        // (noticedate) rather than by a month.
                        if (!TextUtils.isEmpty(messageKqVo.getNoticedate())) {
                            Intent intent = new Intent(this, LossCardMngActivity.class);
                            intent.putExtra("intentDate",messageKqVo.getNoticedate());
                            startActivityForResult(intent,4);
                        }
                        break;
                    case "14"://月份历史异常
                        if (!TextUtils.isEmpty(messageKqVo.getNoticemonth())) {
                            Intent intent = new Intent(this, CardExceptionActivity.class);
                            intent.putExtra("month",messageKqVo.getNoticemonth());
                            startActivityForResult(intent,4);
                        }
                        break;
                    case "15"://日清申请单
                        // For the apply-detail cases the application id is taken from the
                        // message's groupid field.
                        Intent intentKq = new Intent(this, ApplyKqActivity.class);
                        intentKq.putExtra("applyid", messageKqVo.getGroupid());
                        startActivityForResult(intentKq, 6);
                        break;
                    case "18"://未设置考勤组
                        List<EmploeeyVo> peoplelist = messageKqVo.getPeoplelist();
                        // This return leaves only the listener lambda. The mark-read request above
                        // has already been sent.
                        if(peoplelist==null){
                            return;
                        }
                        List<OaSalaryOne> group=new ArrayList<>();
                        for(EmploeeyVo vo:peoplelist){
                            // Converts each employee entry into the OaSalaryOne shape the
                            // group-member screen expects.
                            OaSalaryOne one =new OaSalaryOne(vo.getEmpid(), vo.getImagePath(), vo.getSex(), vo.getEmpname());
                            group.add(one);
                        }
                        Intent groupIntent=new Intent(this, WagesGroupMemberActivity.class);
                        groupIntent.putExtra("title","未设置考勤组人员");
                        groupIntent.putExtra("onetype","1");
                        // The converted list is passed as a Serializable extra under the key
                        // "group".
                        groupIntent.putExtra("group", (Serializable) group);
                        startActivityForResult(groupIntent,4);
                        break;
                    case "19"://拍照打卡
                        Intent intentTake = new Intent(this, PreCameraActivity.class);
                        // Started without a request code, so returning from the camera screen does
                        // not reach onActivityResult and the red dot stays until the next reload.
                        startActivity(intentTake);
                        break;
                    case "20"://任务下达
                        Intent taskDown = new Intent(this, ApplyTaskDownActivity.class);
                        taskDown.putExtra("applyid", messageKqVo.getGroupid());
                        startActivityForResult(taskDown, 6);
                        break;
                    case "21"://外出
                        Intent outing = new Intent(this, ApplyGoOutActivity.class);
                        outing.putExtra("applyid", messageKqVo.getGroupid());
                        startActivityForResult(outing, 6);
                        break;
                    case "22"://请假
                        Intent leave = new Intent(this, ApplyLeaveActivity.class);
                        leave.putExtra("applyid", messageKqVo.getGroupid());
                        startActivityForResult(leave, 6);
                        break;
                    case "23":
                        Intent intent = new Intent(this, ApplyBusinessTripActivity.class);
                        intent.putExtra("applyid", messageKqVo.getGroupid());
                        startActivityForResult(intent, 6);
                        break;
                    case "24":
                        Intent dutyIntent = new Intent(this, ApplyHardWorkActivity.class);
                        dutyIntent.putExtra("applyid", messageKqVo.getGroupid());
                        startActivityForResult(dutyIntent, 6);
                        break;
                    case "25":
                        Intent night = new Intent(this, ApplyChangeWorkActivity.class);
                        night.putExtra("applyid", messageKqVo.getGroupid());
                        startActivityForResult(night, 6);
                        break;
                    case "26"://物品领用
                        Intent gate = new Intent(this, ApplySomethingGetActivity.class);
                        gate.putExtra("applyid", messageKqVo.getGroupid());
                        startActivityForResult(gate, 6);
                        break;
                    case "30"://呈现缺失,请跟进
                        // Without params there is no date or group to show, so the listener
                        // returns after the mark-read step.
                        MessageLogVo cznxParams = messageKqVo.getParams();
                        if (cznxParams == null) {
                            return;
                        }
                        Intent czxqIntent = new Intent(this, LogCzDetailActivity.class);
                        czxqIntent.putExtra("optDate", cznxParams.getCheckDate());
                        czxqIntent.putExtra("groupId", cznxParams.getGroupId());
                        czxqIntent.putExtra("logCzTitle", cznxParams.getXuncn());
                        startActivityForResult(czxqIntent,4);
                        break;
                    case "31"://成长日志封面
                        startActivityForResult(new Intent(this, GrowthLogHomeActivity.class),4);
                        break;
                    case "33"://未设置日志人员
                        Intent setLogIntent = new Intent(this, GroupMemberElvActivity.class);
                        setLogIntent.putExtra("title","未设置日志组人员");
                        setLogIntent.putExtra("requestType","1");
                        startActivityForResult(setLogIntent,4);
                        break;
                    case "35":
                        // Params supply the month and xun the growth-log home screen should open
                        // on.
                        MessageLogVo params = messageKqVo.getParams();
                        //进入成长日志主页，定位到消息的月份和旬
                        Intent cIntent = new Intent(this, GrowthLogHomeActivity.class);
                        cIntent.putExtra("intentMsgMonth", params.getMonth());
                        cIntent.putExtra("intentMsgXun", params.getXun());
                        startActivityForResult(cIntent,4);
                        break;
                    case "36":
                        Intent workIntent = new Intent(this, ProductionPeopleDetailActivity.class);
                        // The date comes from the message params, while the employee id comes from
                        // the local employee record loaded just below.
                        workIntent.putExtra("date", messageKqVo.getParams().getCheckDate());
                        if(employeeInfo==null){
                            employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
                            ranking = employeeInfo.getRanking();
                        }
                        workIntent.putExtra("empid", employeeInfo.getEmployeeid());
                        startActivityForResult(workIntent,4);
                        break;
                    case "37"://日志未提交
                        // Type 37 opens no screen directly. The presenter checks the log date, and
                        // its answer arrives in getLogDateCheck, which chooses the screen.
                        HashMap<String, String> logMap = new HashMap<>();
                        logMap.put("checkdate",messageKqVo.getParams().getCheckDate());
                        persenter.requestLogDateCheck(logMap);
                        break;
                    case "38": //考勤补卡(日班) 跳转补卡申请详情页面
                        Intent applyKq = new Intent(this, KqChangeActivity.class);
                        applyKq.putExtra("applyid", messageKqVo.getGroupid());
                        // The message's empid is passed as the id of the employee whose card
                        // record is being changed.
                        applyKq.putExtra("modifiedEmpId", messageKqVo.getEmpid());// 补卡员工id
                        startActivityForResult(applyKq, 4);
                        break;
                    case "39": //考勤补卡(中晚班) 跳转补卡申请详情页面
                        Intent applyKqMN = new Intent(this, KqClockChangeActivity.class);
                        applyKqMN.putExtra("applyid", messageKqVo.getGroupid());
                        applyKqMN.putExtra("modifiedEmpId", messageKqVo.getEmpid());// 补卡员工id
                        startActivityForResult(applyKqMN, 4);
                        break;
                }
            });

        } else {
            // Later responses reuse the existing adapter and its already attached tap listener.
            msgKqAdapter.setNewData(list);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==4){
            if(resultCode==5){
                prvMsg.headerRefreshing();
            }else if(intentPosition!=-1){
                if(msgKqAdapter!=null){
                    MessageKqVo messageKqVo = msgKqAdapter.getmList().get(intentPosition);
                    // The row was already marked read, either before the tap or on an earlier
                    // return, so there is nothing to hide.
                    if("1".equals(messageKqVo.getView_click())){
                        return;
                    }
                    //隐藏已读消息的红点
                    int firstVisiblePosition = lvMsg.getFirstVisiblePosition();
                    if(intentPosition-firstVisiblePosition>=0){
                        View childAt = lvMsg.getChildAt(intentPosition-firstVisiblePosition);
                        View view = childAt.findViewById(R.id.iv_red_point);
                        // Marks the item read in the adapter's list, so a later return for the
                        // same row exits at the check above.
                        messageKqVo.setView_click("1");
                        view.setVisibility(View.INVISIBLE);
                    }

                }

            }
        }
    }

    @Override
    protected void initListener() {
        // Pulling up requests the page already advanced by the last non-empty response; pulling
        // down resets to page 1, which makes getMsgKqVo replace the list.
        prvMsg.setOnFooterRefreshListener(view -> queryKqMsg());
        prvMsg.setOnHeaderRefreshListener(view -> {
            page=1;
            queryKqMsg();
        });
    }

    @Override
    protected MsgKqPersent oncreatPersenter() {
        return new MsgKqPersent();
    }

    /**
     * The mark-read response is not used; the read state shown in the list is updated in
     * onActivityResult instead.
     */
    @Override
    public void updateMsgReadableSuccess(String resultMsg) {
    }

    @OnClick(R.id.msgActionBarBoxBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getLogDateCheck(HashMap<String, String> logData) {
        //logId    tempId     //1. logId 不为空，跳转logId
        //2. logId为空，tempId 不为空，跳转HOME（长度>1），tempId （长度 1）
        if(logData==null){
            return;
        }
        String logId = logData.get("logId");
        String tempId = logData.get("tempId");
        if(TextUtils.isEmpty(logId)){
            if(!TextUtils.isEmpty(tempId)){
                if(tempId.split(",").length>1){
                    startActivityForResult(new Intent(this, GrowthLogHomeActivity.class),4);
                }else{
                    Intent growthIntent = new Intent(this, CreateDailyLogActivity.class);
                    growthIntent.putExtra("modleId", tempId);
                    startActivityForResult(growthIntent,4);
                }
            }
        }else{
            Intent intent = new Intent(this, CreateDailyLogActivity.class);
            intent.putExtra("logId", logId);
            startActivityForResult(intent,4);
        }
    }

    @Override
    public void getMsgKqVo(List<MessageKqVo> msgKqVoList) {
        dismissLoading();
        if(page!=1){
            prvMsg.onFooterRefreshComplete();
        }
        if(page==1){
            prvMsg.onHeaderRefreshComplete(formatter.format(new Date()));
            list.clear();
            refreshMsgList.clear();
        }
        if(msgKqVoList.size()>0){
            page++;
            // Appended items are filtered only when ids were recorded since the last reload. For
            // example, with "42" recorded, an incoming item whose id is "42" is dropped and the
            // others are appended.
            if(refreshMsgList.size()>0){
                for(MessageKqVo vo:msgKqVoList){
                    boolean isRefreshVo=false;
                    for(String msgId:refreshMsgList){
                        if(msgId.equals(vo.getId())){
                            isRefreshVo=true;
                            break;
                        }
                    }
                    if(!isRefreshVo){
                        list.add(vo);
                    }
                }
            }else{
                list.addAll(msgKqVoList);
            }
        }

        // Called even for an empty response, so the empty-state layout appears when the reloaded
        // first page has no messages.
        updateKqMsg();

    }


    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        getNetErrorCode(resultCode,msg);
        if(page!=1){
            prvMsg.onFooterRefreshComplete();
        }
        if(page==1){
            prvMsg.onHeaderRefreshComplete();
        }
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error,1);
        if(page!=1){
            prvMsg.onFooterRefreshComplete();
        }
        if(page==1){
            prvMsg.onHeaderRefreshComplete();
        }
    }
}
