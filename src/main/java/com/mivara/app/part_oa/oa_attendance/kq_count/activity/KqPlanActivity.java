/*
 * Shows one work group's attendance schedule for one month on a calendar, and lets the user switch
 * into edit mode and save the edited days through the presenter. queryPlanList sends the group id
 * and current month to the presenter. It also fetches the group's cycle scheduling, whose selected
 * shifts are handed to the calendar when editing starts. The presenter answers through getKqPlan,
 * getUpdateSuccess or the error callbacks. getKqPlan pads the month's plan list with filler days
 * before its first returned date, then fills the calendar and the holiday and last-change panels.
 * The fields editPowerActivity and rlMoreVisiable carry edit state between calendar callbacks,
 * dialog clicks and later reloads.
 */
package com.mivara.app.part_oa.oa_attendance.kq_count.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_oa.oa_attendance.entity.KqPlanVo;
import com.mivara.app.part_oa.oa_attendance.entity.PlanDateVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.AttendanceCycleScheduling;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KaoQinTime;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.Shift;
import com.mivara.app.part_oa.oa_attendance.net.iview.IKqPlanView;
import com.mivara.app.part_oa.oa_attendance.net.persent.KqPlanPresent;
import com.mivara.app.part_oa.oa_attendance.widget.CustomCalendarView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class KqPlanActivity extends MBaseActivity<IKqPlanView, KqPlanPresent> implements IKqPlanView {

    @BindView(R.id.itemTaskImg)
    ImageView itemTaskImg;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.tv_holiday_info)
    TextView tvHolidayInfo;
    @BindView(R.id.tv_holiday_duration)
    TextView tvHolidayDuration;
    @BindView(R.id.tv_holiday_change)
    TextView tvHolidayChange;
    @BindView(R.id.tv_change_name)
    TextView tvChangeName;
    @BindView(R.id.tv_change_time)
    TextView tvChangeTime;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.calendarView)
    CustomCalendarView calendarView;
    @BindView(R.id.msgActionBarBoxMore)
    View rlMore;
    @BindView(R.id.ll_commit)
    View rlCommit;
    @BindView(R.id.rl_holiday_rest)
    View rlHolidayRest;
    @BindView(R.id.rl_setting_time)
    View rlSettingTime;
    @BindView(R.id.line_update)
    View lineUpdate;
    @BindView(R.id.ll_holiday_root)
    View llHolidayRoot;

    private AlertDialog updateDialog;
    /**
     * Month sent with every query. getKqPlan parses its first two dash-separated parts as integer
     * year and month, so any value assigned here must keep that shape.
     */
    String month = YqDateUtil.currentTimeMonth();
    private ThreeItemDialog editDialog;
    /**
     * Request map created on first use and reused, with groupid and month overwritten on each
     * query.
     */
    private HashMap<String, String> map;
    /**
     * Last plan list from the presenter, after padding; null or empty hides the edit button.
     */
    private List<PlanDateVo> listplan;
    /**
     * Set when the user picks the settings item in the edit dialog and passed to the calendar on
     * each reload; cleared on month change, on the calendar's edit-enable callback and after a
     * successful save.
     */
    private boolean editPowerActivity;
    /**
     * Last editEnable value from the calendar; getKqPlan uses it to decide whether the edit button
     * shows when the list has entries.
     */
    private boolean rlMoreVisiable = true;
    private String groupId;
    private String groupName;
    /**
     * Shifts from the cycle scheduling; kept from an earlier fetch when a later response carries
     * no scheduling.
     */
    private ArrayList<Shift> selectedShiftIds;
    private AttendanceCycleScheduling attendanceCycleScheduling;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_defined_date;
    }

    @Override
    protected void initView() {
        // groupId goes into every request, while groupName appears only in the save confirmation
        // text.
        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("groupName");
        tvTitle.setText(R.string.title_kqpb);
        isFullScreen(rlTitle);
        // Shown at start; getKqPlan may hide it once the plan arrives.
        rlMore.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        calendarView.setMonthChangeListener(new CustomCalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(String date) {
                // The month must be updated before querying so the request carries the newly shown
                // month.
                month = date;
                queryPlanList();
                editPowerActivity = false;
            }

            @Override
            public void onEditEnable(boolean editEnable) {
                // Any change of editability leaves edit mode and hides the save button; the edit
                // button stays only when editing is allowed and the plan has entries.
                editPowerActivity = false;
                rlMoreVisiable = editEnable;
                rlCommit.setVisibility(View.GONE);
                rlMore.setVisibility((!editEnable || listplan == null || listplan.size() <= 0) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        queryPlanList();
    }

    /**
     * Starts two requests, the month plan through the presenter and the cycle scheduling directly;
     * each response path calls dismissLoading.
     */
    private void queryPlanList() {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("groupid", groupId);//小组id
        map.put("month", month);
        persenter.queryKqPlan(map);
        showLoading();
        getZhouQiTime();
    }

    /**
     * Uses its own local map holding only the group id, separate from the field map used for the
     * plan query. A non-zero status code goes to getNetErrorCode; a network failure goes to
     * getNetError.
     */
    private void getZhouQiTime() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("groupid", groupId);//小组id
        YqApiClient.getAPIService().getZhouQiTimeDetail(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<KaoQinTime>>() {
            @Override
            public void success(ReturnVo<KaoQinTime> kqTime, Response response) {
                dismissLoading();
                if (kqTime.getStatusCode() != 0) {
                    getNetErrorCode(kqTime.getStatusCode(), kqTime.getMessage());
                } else {
                    attendanceCycleScheduling = kqTime.getData().getAttendanceCycleScheduling();
                    // A null scheduling leaves selectedShiftIds as it was.
                    if (attendanceCycleScheduling != null) {
                        selectedShiftIds = attendanceCycleScheduling.getSelectedShiftIds();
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

    @Override
    protected KqPlanPresent oncreatPersenter() {
        return new KqPlanPresent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarBoxMore, R.id.ll_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxMore://编辑
                showEidtDialog();
                break;
            case R.id.ll_commit://保存按钮
                showUpdateDialog();
                break;
        }
    }

    /**
     * Dialog and listener are built once; the message is set on every call so it names the current
     * month and group.
     */
    private void showUpdateDialog() {
        if (updateDialog == null) {
            updateDialog = new AlertDialog(this);
            updateDialog.setTitle("提示");
            updateDialog.setTextGravity(Gravity.LEFT);
            updateDialog.setOnMClickListener(new AlertDialog.IClickListner() {
                @Override
                public void onPositive() {
                    updateDialog.dismiss();
                    // Only the calendar's current-month plan is sent, wrapped under the key
                    // "listplan"; the result arrives in getUpdateSuccess or an error callback.
                    List<PlanDateVo> curMonthPlan = calendarView.getCurMonthPlan();
                    HashMap<String, List<PlanDateVo>> map = new HashMap<>();
                    map.put("listplan", curMonthPlan);
                    persenter.updatePlan(map);
                    showLoading();
                }

                @Override
                public void onNegative() {
                    updateDialog.dismiss();
                }
            });
        }
        updateDialog.setMessage("您已修改" + YqDateUtil.appToWithTimeM(month) + groupName + "考勤排班，系统将按当前修改统计考勤");
        updateDialog.show();
    }

    /**
     * Built once with the second item hidden; the first item enters edit mode and the others just
     * close the dialog.
     */
    private void showEidtDialog() {
        if (editDialog == null) {
            editDialog = new ThreeItemDialog(this);
            editDialog.setSecoendVisiable(false);
            editDialog.setFirstText("考勤排班设置", getResources().getColor(R.color.themcolor));
            editDialog.setFirstBackgroud(getResources().getDrawable(R.drawable.dialog_cancle_bg));
            editDialog.setEditListener(new ThreeItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    editPowerActivity = true;
                    editDialog.dismiss();
                    rlCommit.setVisibility(View.VISIBLE);
                    calendarView.setEditPowerActivity(true);
                    // Shifts are passed to the calendar only when the scheduling fetch returned a
                    // non-empty list.
                    if (selectedShiftIds != null && selectedShiftIds.size() > 0) {
                        calendarView.setSelectedShiftIds(selectedShiftIds);
                    }
                }

                @Override
                public void onSeconedClick() {
                    editDialog.dismiss();
                }

                @Override
                public void onThirdClick() {
                    editDialog.dismiss();
                }
            });
        }
        editDialog.show();
    }

    @Override
    public void getUpdateSuccess(String result) {
        dismissLoading();
        showToast("修改成功");
        editPowerActivity = false;
        rlCommit.setVisibility(View.GONE);
        rlMore.setVisibility(View.VISIBLE);
        queryPlanList();
    }

    @Override
    public void getKqPlan(KqPlanVo kqPlanVo) {
        dismissLoading();
        listplan = kqPlanVo.getListplan();
        if (listplan != null && listplan.size() > 0) {
            // Day number of the first entry, from the third dash part. If it ends in "-04",
            // intDate is 4 and the loop adds days 1 to 3.
            int intDate = Integer.valueOf(listplan.get(0).getDate().split("-")[2]);
            if (intDate > 1) {//补齐本月第一条排班之前的日期
                for (int i = 1; i < intDate; i++) {
                    PlanDateVo vo = new PlanDateVo();
                    // Days below 10 get a leading zero so filler dates match the "yyyy-MM-dd" form
                    // used for the comparison below.
                    if (i < 10) {
                        vo.setDate(listplan.get(0).getDate().split("-")[0] + "-"
                                + listplan.get(0).getDate().split("-")[1] + "-0" + i);
                    } else {
                        vo.setDate(listplan.get(0).getDate().split("-")[0] + "-"
                                + listplan.get(0).getDate().split("-")[1] + "-" + i);
                    }
                    // Filler days carry shift id "0", status "2" and the current group id.
                    vo.setSchedulingShiftId("0");
                    vo.setGroupid(groupId);
                    vo.setStatus("2");
                    try {
                        // statype is "1" when today is later than the filler day, otherwise "2";
                        // on ParseException it stays unset and the loop goes on.
                        vo.setStatype(YqDateUtil.dateToStamp(YqDateUtil.getNowTime("yyyy-MM-dd")) > YqDateUtil.dateToStamp(vo.getDate()) ? "1" : "2");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Inserting at i - 1 keeps the list in ascending date order: with intDate 4,
                    // days 1, 2 and 3 land at indices 0, 1 and 2.
                    listplan.add(i - 1, vo);
                }
            }
        }
        // Year and month come from the month field, not from the list, so the calendar gets them
        // even when the list is null.
        calendarView.setCurMonthPlan(listplan, Integer.parseInt(month.split("-")[0]), Integer.parseInt(month.split("-")[1]), editPowerActivity);
        // Placeholders in normal colour when there is no plan or no holiday days; otherwise values
        // in orange, with tiaostr falling back to the placeholder when empty.
        if (listplan == null || listplan.size() == 0 || TextUtils.isEmpty(kqPlanVo.getHolidaydays())) {
            tvHolidayInfo.setText("暂无");
            tvHolidayDuration.setText("暂无");
            tvHolidayChange.setText("暂无");
            tvHolidayInfo.setTextColor(getResources().getColor(R.color.normal_font));
            tvHolidayDuration.setTextColor(getResources().getColor(R.color.normal_font));
            tvHolidayChange.setTextColor(getResources().getColor(R.color.normal_font));
        } else {
            tvHolidayInfo.setText(kqPlanVo.getHolidaynumb());
            tvHolidayDuration.setText(kqPlanVo.getHolidaydays());
            tvHolidayChange.setText(!TextUtils.isEmpty(kqPlanVo.getTiaostr()) ? kqPlanVo.getTiaostr() : "暂无");
            tvHolidayInfo.setTextColor(getResources().getColor(R.color.orange_dark));
            tvHolidayDuration.setTextColor(getResources().getColor(R.color.orange_dark));
            tvHolidayChange.setTextColor(getResources().getColor(R.color.orange_dark));
        }
        // No plan hides the edit button whatever the calendar last reported.
        if (listplan == null || listplan.size() == 0) {
            rlMore.setVisibility(View.GONE);
        } else {
            rlMore.setVisibility(rlMoreVisiable ? View.VISIBLE : View.GONE);
        }
        // The name and time rows hide independently when empty; the divider hides only when both
        // are empty.
        if (TextUtils.isEmpty(kqPlanVo.getUpdatename())) {
            rlHolidayRest.setVisibility(View.GONE);
        } else {
            rlHolidayRest.setVisibility(View.VISIBLE);
            tvChangeName.setText(kqPlanVo.getUpdatename());
        }
        if (TextUtils.isEmpty(kqPlanVo.getUpdatetime())) {
            rlSettingTime.setVisibility(View.GONE);
        } else {
            tvChangeTime.setText(kqPlanVo.getUpdatetime());
            rlSettingTime.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(kqPlanVo.getUpdatename()) && TextUtils.isEmpty(kqPlanVo.getUpdatetime())) {
            lineUpdate.setVisibility(View.GONE);
        } else {
            lineUpdate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        getNetErrorCode(resultCode, msg);
        dismissLoading();
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }
}
