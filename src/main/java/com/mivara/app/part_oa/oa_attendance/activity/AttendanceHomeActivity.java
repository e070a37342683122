/*
 * Attendance home screen: it shows a ticking clock and the date, requests the attendance summary
 * for a chosen date through the presenter on every resume, and rebuilds a grid of feature tiles
 * from each response. The presenter calls back getNetInfo, which fills the early, late and present
 * counts and the tile list; a tile click is dispatched by its title to another screen. The "统计排班"
 * tile first asks the presenter and then routes in getKqCheckAttendance. selectDate is shared
 * state: initView sets it to today, the date dialog changes it, and each request and member-list
 * intent carries it. requestKqPerson and getNetInfo rely on list, account and selectDate set in
 * initView.
 */
package com.mivara.app.part_oa.oa_attendance.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.home.part_application.entity.ScoreBean;
import com.mivara.app.part_oa.oa_attendance.adapter.AttendHomeAdapter;
import com.mivara.app.part_oa.oa_attendance.entity.IsKqChange;
import com.mivara.app.part_oa.oa_attendance.entity.KqChangeCheckResult;
import com.mivara.app.part_oa.oa_attendance.entity.KqHomeVo;
import com.mivara.app.part_oa.oa_attendance.fastAttendance.FastAttenSettingActivity;
import com.mivara.app.part_oa.oa_attendance.handler.KqHomeTimeHandler;
import com.mivara.app.part_oa.oa_attendance.kq_count.activity.KqCountHomeActivity;
import com.mivara.app.part_oa.oa_attendance.kq_count.activity.KqCountPersonalActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqGroupHomeActivity;
import com.mivara.app.part_oa.oa_attendance.net.iview.IKqHomeView;
import com.mivara.app.part_oa.oa_attendance.net.persent.KqHomePersent;
import com.mivara.app.part_oa.oa_attendance.rank.activity.KqRankHomeActivity;
import com.mivara.app.part_oa.oa_attendance.rank.activity.KqRankPersonalActivity;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.activity.HardWorkPersonalActivity;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.activity.HardWorkRankActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.LossCardEmpActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.LossCardMngActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.ReapplyHomeActivity;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.MonthCalendar;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 考勤 -首页
 */

public class AttendanceHomeActivity extends MBaseActivity<IKqHomeView, KqHomePersent> implements IKqHomeView {
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tv_early)
    TextView tvEarly;
    @BindView(R.id.tv_attent)
    TextView tvAttent;
    @BindView(R.id.tv_later)
    TextView tvLater;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    View rlTitle;
    @BindView(R.id.rl_content)
    View rlContent;
    /**
     * Gets tvTime and its first message one second after initView; onDestroy clears its queued
     * messages.
     */
    private KqHomeTimeHandler timeHandler;
    private AttendHomeAdapter homeAdapter;
    private EmployeeInfo employeeInfo;
    private String selectDate;
    private String account;
    /**
     * Tile list, cleared and refilled on each response. The same instance goes to the adapter, and
     * the grid click listener reads titles from it by position.
     */
    private ArrayList<ScoreBean> list;
    /**
     * Reused across requests; only "create_time" is put, so each request overwrites the previous
     * date.
     */
    private HashMap<String, String> map;
    private MyDialog dateDialog;
    /**
     * Latest summary response; the "考勤管理" tile reads its add and edit permissions from it when
     * clicked.
     */
    private KqHomeVo homeVo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_home;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Re-requests on every resume, so counts and tiles refresh after returning from any sub-screen
     * or the date dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestKqPerson();
    }

    @Override
    protected void initView() {
        // On notched screens the content block is 255dp plus headHeight, so it still fits once the
        // title bar is moved under the status area.
        if (hasNotchScreen) {
            isFullScreen(rlTitle);
            ViewGroup.LayoutParams layoutParams = rlContent.getLayoutParams();
            layoutParams.height = DisplayUtil.dp2px(this, 255) + headHeight;
            rlContent.setLayoutParams(layoutParams);
        }
        // The clock is filled at once; the handler takes over after the one-second delay below.
        tvTime.setText(YqDateUtil.currentclock());
        timeHandler = new KqHomeTimeHandler(tvTime);
        timeHandler.sendEmptyMessageDelayed(0, 1000);
        tvDate.setText(YqDateUtil.currentDateWithWeekday());
        // Default date is today; the date dialog compares picks against currentTime too.
        selectDate = YqDateUtil.currentTime();
        list = new ArrayList<>();
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        account = employeeInfo.getAccount();
    }


    /**
     * Shows loading; getNetInfo, getNetResultCode and getNetError each dismiss it.
     */
    private void requestKqPerson() {
        showLoading();
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("create_time", selectDate);
        persenter.requestKqPerson(map);
    }

    @Override
    protected KqHomePersent oncreatPersenter() {
        return new KqHomePersent();
    }

    /**
     * The binding class attaches the back id to this and to onViewClicked(View), and calls both on
     * one tap, so finish runs twice.
     */
    @OnClick(R.id.msgActionBarBoxBack)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.msgActionBarBoxFilter, R.id.msgActionBarBoxBack, R.id.ll_late, R.id.rl_outside, R.id.ll_early})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_early:
                // A tap is ignored when the label reads zero, matched against the exact text built
                // in getNetInfo, e.g. getZao() of "0" gives "早到0人". The "type" extra is 1 early, 2
                // present, 3 late.
                if ("早到0人".equals(tvEarly.getText().toString())) return;
                intent = new Intent(this, EarlyOrLaterMemberActivity.class);
                intent.putExtra("type", "1");//早到
                intent.putExtra("oneday", selectDate);
                startActivity(intent);
                break;
            case R.id.ll_late:
                if ("迟到0人".equals(tvLater.getText().toString())) return;
                intent = new Intent(this, EarlyOrLaterMemberActivity.class);
                intent.putExtra("type", "3");//迟到
                intent.putExtra("oneday", selectDate);
                startActivity(intent);
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxFilter:
                showDateDialog();
                break;
            case R.id.rl_outside:
                if ("出勤0人".equals(tvAttent.getText().toString())) return;
                intent = new Intent(this, EarlyOrLaterMemberActivity.class);
                intent.putExtra("type", "2");//出勤
                intent.putExtra("oneday", selectDate);
                startActivity(intent);
                break;

        }
    }

    /**
     * The dialog is built once and reused; its show listener moves the calendar to selectDate, so
     * reopening starts from the current choice.
     */
    private void showDateDialog() {
        if (dateDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.schedule_date_dialog, null);
            MonthCalendar calendar = (MonthCalendar) view.findViewById(R.id.monthcalendar);
            final TextView dateText = view.findViewById(R.id.tv_date);
            LinearLayout changetime = view.findViewById(R.id.change_time);
            TextView dialog_cancel = view.findViewById(R.id.dialog_cancel);
            TextView dialog_complete = view.findViewById(R.id.dialog_complete);
            dateDialog = new MyDialog(this, R.style.MyDialog, view);
            changetime.setVisibility(View.GONE);
            // Each calendar change writes yyyy-MM-dd into dateText, which "完成" reads as the pick.
            calendar.setOnMonthCalendarChangedListener(date -> dateText.setText(date.toLocalDate().toString("yyyy-MM-dd")));
            dialog_cancel.setOnClickListener(v -> dateDialog.dismiss());
            dialog_complete.setOnClickListener(v -> {
                // A date after today shows a toast and leaves the dialog open with selectDate
                // unchanged.
                if (YqDateUtil.isDateOneBigger(dateText.getText().toString(), YqDateUtil.currentTime())) {
                    showToast(R.string.txt_xzridydqrr);
                    return;
                }
                selectDate = dateText.getText().toString();
                tvDate.setText(YqDateUtil.getDate2Week(dateText.getText().toString()));
                dateDialog.dismiss();
                requestKqPerson();
            });
            dateDialog.setOnShowListener(dialogInterface -> calendar.setDate(selectDate));
        }
        dateDialog.show();
    }

    /**
     * Dismisses loading, shows the three counts, then rebuilds tiles in a fixed order: optional
     * punch, optional manager, six fixed tiles, optional shortcut.
     */
    @Override
    public void getNetInfo(KqHomeVo vo) {
        dismissLoading();
        list.clear();
        homeVo = vo;
        tvEarly.setText("早到".concat(vo.getZao()).concat("人"));
        tvLater.setText("迟到".concat(vo.getChi()).concat("人"));
        tvAttent.setText("出勤".concat(vo.getChu()).concat("人"));
        // An account containing "a" or "A" never gets the punch tile, even when isDakaFlag is
        // true.
        boolean isSpecial = account.contains("a") || account.contains("A");
        if (!isSpecial && vo.isDakaFlag()) {
            ScoreBean attendInside = new ScoreBean("考勤打卡", R.drawable.icon_inside_kq);
            list.add(attendInside);
        }
        // Either permission shows the manager tile; it also calls isKqChange, so the change prompt
        // can reappear on every resume.
        if (vo.isAttendance_punchadd() || vo.isAttendance_punchedit()) {
            ScoreBean attendmanager = new ScoreBean("考勤管理", R.drawable.icon_manager_kq);
            list.add(attendmanager);
            isKqChange(vo);
        }
        ScoreBean attendCount = new ScoreBean("统计排班", R.drawable.icon_count_kq);
        ScoreBean earlyGift = new ScoreBean("早到榜", R.drawable.icon_early_kq);
        ScoreBean hardworkGift = new ScoreBean("勤奋榜", R.drawable.icon_hard_work_kq);
        ScoreBean lateGift = new ScoreBean("迟到榜", R.drawable.icon_later_kq);
        // The record and loss tiles carry getNumber and getNumber2 as extra ScoreBean arguments.
        ScoreBean attendhistory = new ScoreBean("补卡记录", R.drawable.icon_history_kq, 0, vo.getNumber());
        ScoreBean attendloss = new ScoreBean("缺卡补卡", R.drawable.icon_loss_kq, 0, vo.getNumber2());

        // Example: with no punch, manager or shortcut tile the grid holds these six tiles, two
        // rows of three.
        list.add(attendCount);
        list.add(earlyGift);
        list.add(hardworkGift);
        list.add(lateGift);
        list.add(attendhistory);
        list.add(attendloss);
        //如果shortcut_card ==1 则显示快捷打卡
        if ("1".equals(vo.getShortcut_card())) {
            ScoreBean shortcutCurd = new ScoreBean("快捷打卡", R.drawable.atten_setting);
            list.add(shortcutCurd);
        }
        // Adapter and click listener are created once; later responses call setNewData with the
        // same refilled list, and the listener reads that list at click time.
        if (homeAdapter == null) {
            homeAdapter = new AttendHomeAdapter(this, list, headHeight);
            gridview.setAdapter(homeAdapter);
            gridview.setNumColumns(3);
            gridview.setOnItemClickListener((AdapterView.OnItemClickListener) (parent, view, position, id) -> {
                Intent intent;
                String typeName = list.get(position).getTitle();
                // Cases must match the tile titles built above; an unmatched title does nothing.
                switch (typeName) {
                    case "补卡记录":
                        startActivity(new Intent(this, ReapplyHomeActivity.class));
                        break;
                    case "统计排班":
                        // Sends an empty map; loading stays up until getKqCheckAttendance,
                        // getNetResultCode or getNetError.
                        HashMap<String, String> map = new HashMap<>();
                        persenter.queryKqCheckAttendance(map);
                        showLoading();
                        break;
                    case "缺卡补卡":
                        // Ranking "1" picks the personal screen, which gets the month of
                        // selectDate and the employee id; any other value opens the manager list.
                        if ("1".equals(employeeInfo.getRanking())) {
                            intent = new Intent(this, LossCardEmpActivity.class);
                            intent.putExtra("sleDate", YqDateUtil.changeDayToMonth(selectDate));
                            intent.putExtra("empid", employeeInfo.getEmployeeid());
                        } else {
                            intent = new Intent(this, LossCardMngActivity.class);
                        }
                        startActivity(intent);
                        break;
                    case "勤奋榜":
                        startActivity("1".equals(employeeInfo.getRanking()) ? new Intent(this, HardWorkPersonalActivity.class) : new Intent(this, HardWorkRankActivity.class));
                        break;
                    case "早到榜":
                        if ("1".equals(employeeInfo.getRanking())) {
                            intent = new Intent(this, KqRankPersonalActivity.class);
                        } else {
                            intent = new Intent(this, KqRankHomeActivity.class);
                        }
                        // rankType "1" is the early board and "2" the late board; only the
                        // personal late board also gets empid.
                        intent.putExtra("rankType", "1");
                        startActivity(intent);
                        break;
                    case "迟到榜":
                        if ("1".equals(employeeInfo.getRanking())) {
                            intent = new Intent(this, KqRankPersonalActivity.class);
                            intent.putExtra("empid", employeeInfo.getEmployeeid());
                        } else {
                            intent = new Intent(this, KqRankHomeActivity.class);

                        }
                        intent.putExtra("rankType", "2");
                        startActivity(intent);
                        break;
                    case "考勤管理":
                        intent = new Intent(this, KqGroupHomeActivity.class);
                        intent.putExtra("addGroupPower", homeVo.isAttendance_punchadd());
                        intent.putExtra("editGroupPower", homeVo.isAttendance_punchedit());
                        startActivity(intent);
                        break;
                    case "考勤打卡":
                        startActivity(new Intent(this, WorkSignInActivity.class));
                        break;
                    case "快捷打卡":
                        startActivity(new Intent(this, FastAttenSettingActivity.class));
                        break;
                }
            });
        } else {
            homeAdapter.setNewData(list);
        }
    }

    /**
     * Calls the API with isManager=1. Status 0 with a non-empty msg shows the change prompt;
     * another status shows the server message; a transport failure goes to getNetError.
     */
    private void isKqChange(final KqHomeVo vo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("isManager", "1");
        YqApiClient.getAPIService().isKqChange(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<IsKqChange>>() {
            @Override
            public void success(ReturnVo<IsKqChange> returnvo, Response response) {
                if (returnvo.getStatusCode() == 0) {
                    if (!TextUtils.isEmpty(returnvo.getData().getMsg())) {
                        showCommonDialog(returnvo.getData().getMsg(), vo);
                    }
                } else {
                    showWarning(returnvo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getNetError(error.toString());

            }
        });
    }

    /**
     * 考勤管理更改 提示框
     */
    private void showCommonDialog(String msg, KqHomeVo vo) {
        AlertDialog dialog = new AlertDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage(msg);
        dialog.setTextGravity(3);
        // Opens the same group screen as the "考勤管理" tile, with permissions from the vo passed in,
        // not homeVo.
        dialog.setPositiveButton("查看考勤组", true, v -> {
            Intent intent = new Intent(this, KqGroupHomeActivity.class);
            intent.putExtra("addGroupPower", vo.isAttendance_punchadd());
            intent.putExtra("editGroupPower", vo.isAttendance_punchedit());
            startActivity(intent);
            dialog.dismiss();

        });
        dialog.setNegativeButton("知道了", true, v -> {
            dialog.dismiss();
        });
    }

    @Override
    public void getKqCheckAttendance(KqChangeCheckResult vo) {
        dismissLoading();
        Intent intent;
        // getManager() 0 opens personal statistics for this employee; any other value opens the
        // group statistics home.
        if (vo.getManager() == 0) {//不是考勤组负责人
            intent = new Intent(this, KqCountPersonalActivity.class);
            intent.putExtra("empid", employeeInfo.getEmployeeid());
        } else {
            intent = new Intent(this, KqCountHomeActivity.class);

        }
        startActivity(intent);
    }


    /**
     * Both error paths dismiss loading first, since every request shows it.
     */
    @Override
    public void getNetResultCode(int resultCode, String returnMessage) {
        dismissLoading();
        getNetErrorCode(resultCode, returnMessage);
    }

    @Override
    public void getNetError(String msg) {
        dismissLoading();
        super.getNetError(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the queued clock ticks so the handler stops updating tvTime after the activity is
        // gone.
        if (timeHandler != null) timeHandler.removeCallbacksAndMessages(null);
    }
}
