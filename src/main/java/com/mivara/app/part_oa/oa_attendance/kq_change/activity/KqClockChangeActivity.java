/*
 * Drives one screen for changing the status of a single attendance clock record: it either starts
 * a new change request or shows an existing one for viewing, editing, approving, rejecting or
 * deleting. initView picks the path: without an applyid it asks the presenter for the scheduled
 * clock times, and the answer lands in getKqChangeTimeResult; with an applyid it asks for the
 * stored request, and the answer lands in getKqChangeResult. User choices gather in the shared
 * addOrUpdateKqChange object: the status (setSelect), the clock time (RealTimeDialog), the remark,
 * the photos and the approvers, which addOrUpdate then checks and sends. Photos go through
 * checkPhoto, compressPic, the presenter upload and getUploadPic. Approvers and copiers are kept
 * in listCheck and listWrite, and onActivityResult refills them from picker screens.
 */
package com.mivara.app.part_oa.oa_attendance.kq_change.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.DateUtils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_mould.activity.EventCheckRemarkActivity;
import com.mivara.app.part_cz.cz_project.view.StartDateAndTimeDialog;
import com.mivara.app.part_cz.cz_salary.dialog.PerformanceUselessDialog;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.wagesgroup.WagesGroupMemberActivity;
import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.mivara.app.part_oa.oa_apply.adapter.ApplyCheckAdapter;
import com.mivara.app.part_oa.oa_apply.adapter.ApplyProgressAdapter;
import com.mivara.app.part_oa.oa_apply.dialog.LeaveTimeDialog;
import com.mivara.app.part_oa.oa_apply.dialog.LeaveTypeDialog;
import com.mivara.app.part_oa.oa_apply.dialog.RealTimeDialog;
import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyLeaveVo;
import com.mivara.app.part_oa.oa_apply.net.iview.IKqClockChangeView;
import com.mivara.app.part_oa.oa_attendance.activity.KqRuleInfoActivity;
import com.mivara.app.part_oa.oa_attendance.dialog.KqChangeTimeDialog;
import com.mivara.app.part_oa.oa_attendance.kq_change.adapter.kqChangePicAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.KqCheckPersonActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.KqWritePersonActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReapplyCheckAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyProgressVo;
import com.mivara.app.part_oa.oa_log_book.adapter.ThreeMember2Adapter;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.entity.AddOrUpdateKqChange;
import com.mivara.app.yiqi.entity.Image;
import com.mivara.app.yiqi.entity.KqChange;
import com.mivara.app.yiqi.entity.Params;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.VacationApply;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.PictureAddMarkTask;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.DateDialog;
import com.mivara.app.yiqi.view.PhotoTypeDialog;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.FourItemDialog;
import com.mivara.app.yiqi.widgets.LeaveDialog;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.mivara.app.yiqi.widgets.galleryfinal.model.PhotoInfo;
import com.mivara.app.yiqi.widgets.galleryfinal.utils.Utils;
import com.ralledor.app.R;

import java.io.File;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The view half of an MVP pair. Requests go out through the inherited persenter field, which
 * oncreatPersenter supplies as a KqClockChangePresent. Every answer comes back through one of the
 * IKqClockChangeView callbacks below, and most of them call dismissLoading to close the indicator
 * that showLoading opened.
 */
public class KqClockChangeActivity extends MBaseActivity<IKqClockChangeView, KqClockChangePresent> implements IKqClockChangeView {
    /**
     * Bound to the action-bar text. It acts as the save button: clicking it runs addOrUpdate, and
     * the edit flows show it in place of rlEidt. The success callbacks swap the two back.
     */
    @BindView(R.id.msgActionBarText)
    View rlSave;
    /**
     * The action-bar "more" box. getKqChangeResult shows it only when the viewer is the pending
     * approver or may delete the request. Clicking it opens the edit/delete menu or the
     * member-change menu, depending on haveDelete.
     */
    @BindView(R.id.msgActionBarBoxMore)
    View rlEidt;
    @BindView(R.id.rl_modify_check)
    View rlModifyCheck;
    @BindView(R.id.rl_apply_update_days)
    View rlApplyUpdateDays;
    @BindView(R.id.tv_apply_update_days)
    TextView tvApplyUpdateDays;
    @BindView(R.id.iv_update_days)
    View ivApplyUpdateDays;
    @BindView(R.id.tv_modify_check)
    TextView tvModifyCheck;
    @BindView(R.id.incident_img)
    View incidentImg;
    @BindView(R.id.nsv_content)
    View nsvContent;
    @BindView(R.id.rcl_modify_check)
    RecyclerView rclModifyCheck;
    @BindView(R.id.rl_sle_type)
    RelativeLayout rlSleType;
    @BindView(R.id.msgActionBarBoxEdit)
    View rlModify;
    @BindView(R.id.line_rlc)
    View lineRclPic;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_change_time)
    TextView tvChangeTime;
    @BindView(R.id.tv_change_person)
    TextView tvChangePerson;
    @BindView(R.id.rl_write)
    RelativeLayout rlWrite;
    @BindView(R.id.line_shared_detail)
    View lineSharedDetail;
    @BindView(R.id.line_accrose)
    View lineAccrose;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_check_default)
    TextView tvCheckDefault;
    @BindView(R.id.rl_shared_detail)
    View rlSharedDetail;
    @BindView(R.id.rcl_shared_detail)
    RecyclerView rclSharedDetail;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.rcl_photo)
    RecyclerView rclPhoto;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_write_default)
    TextView tvWriteDefault;
    @BindView(R.id.rl_default_write)
    RelativeLayout rlDefaultWrite;
    @BindView(R.id.rcl_write)
    RecyclerView rclWrite;
    @BindView(R.id.line_check)
    View lineCheck;
    @BindView(R.id.issTaskBtnSubmit)
    TextView tvCommit;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.non_img)
    CustomCircleImageView nonImg;
    @BindView(R.id.audit_state)
    ImageView ivState;
    @BindView(R.id.line_progress)
    View lineProgress;
    @BindView(R.id.rcl_progress)
    RecyclerView rclProgress;
    @BindView(R.id.non_avator)
    TextView nonAvator;
    @BindView(R.id.tab_select)
    TableRow tabRowSelect;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.line_real)
    View lineReal;
    /**
     * normalSelect and errorSelect form a two-choice status picker. setSelect restyles both so
     * that exactly one looks selected.
     */
    @BindView(R.id.normal_select)
    WithBlueRightBt normalSelect;
    @BindView(R.id.error_select)
    WithBlueRightBt errorSelect;
    @BindView(R.id.tab_kq_check)
    TableRow tabKqCheck;
    @BindView(R.id.tv_day_count)
    TextView tvDayCount;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.line_check_top)
    View lineCheckTop;
    @BindView(R.id.rl_default_check)
    RelativeLayout rlDefaultCheck;
    @BindView(R.id.rcl_check)
    RecyclerView rclCheck;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_dept_type)
    TextView tvDeptType;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_shared_detail_number)
    TextView tvSharedDetailNumber;
    /**
     * Toggles whether the request goes through approvers. Its listener writes theirAudit "0" when
     * checked and "1" when unchecked, and shows or hides the approver area to match.
     */
    @BindView(R.id.kq_check)
    CheckBox kqCheck;
    @BindView(R.id.tv_change_days)
    TextView tvChangeDays;
    @BindView(R.id.tv_change_rule)
    TextView tvChangeRule;
    /**
     * Scoring rules from getVacationApply. The leave-score methods compute scores only when this
     * is non-null.
     */
    private VacationApply applyInfoScore;
    /**
     * cardDate must follow the "yyyy-MM-dd" layout, because the result callbacks cut it with
     * substring(0,4), (5,7) and (8,10). An empty applyid means a new request is being created.
     * kqChangeEmpId holds the operator shown on screen, and addOrUpdate compares it with
     * modifiedEmpId.
     */
    private String checkId, leaveScore, allkfScore, cardDate, applyid, modifiedEmpId, preCheckTime, dept, empId, kqChangeEmpId, noEmpId;
    /**
     * Both type codes are sent to the server. KQ_CHANGE_TYPE goes with the clock-time and detail
     * queries and the approver picker. APPLY_TYPE_LEAVE goes with delete, audit, default-member
     * calls and the copier picker.
     */
    private static String KQ_CHANGE_TYPE = "9";
    private static String APPLY_TYPE_LEAVE = "1";
    /**
     * Local file paths of the photo batch being processed. checkPhoto fills it, compressPic reads
     * it, and getUploadPic indexes it by upLoadPicSize. It is cleared at the start of each new
     * batch.
     */
    private List<String> photoList = new ArrayList<>();
    /**
     * Uploaded photo paths that the request will carry. The rl_img click handler caps it at 5
     * entries, and addOrUpdate wraps each entry in an Image.
     */
    private ArrayList<String> updatephotos = new ArrayList<>();
    /**
     * Counts the upload answers received for the current batch. compressPic resets it to 0, and
     * getUploadPic hides the loader once it reaches photoList.size().
     */
    private int upLoadPicSize;
    private ApplyProgressAdapter progressAdapter;
    private ApplyLeaveVo applyLeaveVo;
    private PhotoTypeDialog photoTypeDialog;
    private ReapplyCheckAdapter writeAdapter;
    private LeaveTypeDialog typeDialog;
    private StartDateAndTimeDialog startDateDialog, kqFinishDateDialog;
    private EmployeeInfo employeeInfo;
    private AlertDialog deleteDialog, defaultCheckDialog, defaultWriteDialog;
    /**
     * Both member lists end with a placeholder entry (isAdd true) that renders as the add button.
     * checkIsNeedAdd appends it, and the id builders skip it.
     */
    private ArrayList<EmpInfoHolder> listCheck = new ArrayList<>();
    private ArrayList<EmpInfoHolder> listWrite = new ArrayList<>();
    private ArrayList<EmpInfoHolder> listSharedDetail;
    private ApplyCheckAdapter checkAdapter;
    /**
     * selectCheckId and selectWriteId hold comma-joined employee ids rebuilt from the lists by
     * updateCheck and updateWrite. For example, the entries E1, E2 and a placeholder give "E1,E2".
     */
    private String selectCheckId, selectWriteId, month, url, name, sex;
    private LeaveTimeDialog applyDaysDialog;
    private LeaveDialog applyUpdateDaysDialog;
    private DateDialog endDateDialog;
    private HashMap<String, String> leaveMap;
    private Date sleStartDate;
    /**
     * The original duration in whole days plus hours. The leave-score code and the change-duration
     * dialog use it as the upper bound.
     */
    private int applyDays;
    private float applyHours;
    private boolean haveKqGroup = true;
    private PerformanceUselessDialog quickDialog, checkDialog;
    /**
     * period selects which scheduled time applies: "1", "3" and "5" use the start time and the
     * late status, and every other value uses the end time and the early-leave status.
     * error_new_card_time is the shifted time shown when the non-normal status is chosen.
     */
    private String period, old_status, new_status, error_new_card_time, groupid, startState, endState;
    /**
     * These flags route addOrUpdate into the member-only update path. writeMemberChangeByCheck
     * records that an approver change also pruned copiers, so the copier list must be resent.
     */
    private boolean writeMemberChangeByCheck, editWriteMember, editCheckMember;
    private Date sleStartDateCopy;
    private String sleFinishDateStr, sleFinishDateStrCopy;
    private List<ReapplyProgressVo> listProgress;
    private AddOrUpdateKqChange addOrUpdateKqChange;

    /**
     * True when the viewer may delete the request. The more box then opens the edit/delete dialog
     * instead of the member-change dialog.
     */
    private boolean haveDelete;
    private ThreeItemDialog editDialog;
    /**
     * Position in the audit progress list of the approver whose step is pending. It stays -1 when
     * the scan finds none.
     */
    private int auditMemberIndex = -1;
    private int modifyDay;
    private float modifyHours;
    private kqChangePicAdapter picAdapter;
    private RealTimeDialog realTimeDialog;
    private ColorStateList colorStateListGreen;
    private ColorStateList colorStateListGray;
    private KqChangeTimeDialog kqChangeTimeDialog;
    private KqChange kqChange;
    private FourItemDialog fourItemDialog;
    private ThreeMember2Adapter sharedDetailAdapter;
    private ThreeMember2Adapter modifyCheckAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_clock_change;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Reads the launch extras and prepares the change object. It then fires exactly one network
     * request, which depends on whether an applyid came in, unless the device is offline.
     */
    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText("修改状态");
        Intent intent = getIntent();
        // modifiedEmpId is set on addOrUpdateKqChange right away, so the employee whose record is
        // changed goes into every add or update built later.
        modifiedEmpId = intent.getStringExtra("modifiedEmpId");
        period = intent.getStringExtra("period");
        old_status = intent.getStringExtra("old_status");
        cardDate = intent.getStringExtra("cardDate");
        applyid = intent.getStringExtra("applyid");
        addOrUpdateKqChange = new AddOrUpdateKqChange();
        addOrUpdateKqChange.setModifiedEmpId(modifiedEmpId);
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        // Without a cardDate extra, the date returned by YqDateUtil.preDateStr is used, and it is
        // sent as cardDate in the clock-time query.
        if (TextUtils.isEmpty(cardDate)) {
            cardDate = YqDateUtil.preDateStr();
        }
        kqCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    addOrUpdateKqChange.setTheirAudit("0");
                    setMemberVisiable(true);
                } else {
                    addOrUpdateKqChange.setTheirAudit("1");
                    setMemberVisiable(false);
                }
            }
        });
        // The default-approver link starts hidden, and updateCheck also leaves it hidden.
        tvCheckDefault.setVisibility(View.GONE);
        // When offline the screen hides its content and returns before any request. No callback
        // will run, so the change object never gets Params from a server answer.
        if (!YqApplication.isNetConnect()) {
            showWarning(YqConstants.NET_ERROR_UN_NET, 1);
            parent.setVisibility(View.GONE);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // New request: the normal status is preselected. kqChange is still null at this point, so
        // setSelect leaves new_card_time empty. getKqChangeTimeResult fills it later through
        // showTimeDialog.
        if (TextUtils.isEmpty(applyid)) {
            new_status = "normal";
            normalSelect.setSelectName("正常打卡");
            // The second option is labelled for lateness when period is 1, 3 or 5, and for leaving
            // early otherwise. onViewClicked uses the same rule to pick the status value.
            if ("1".equals(period) || "3".equals(period) || "5".equals(period)) {
                errorSelect.setSelectName("迟到打卡");
            } else {
                errorSelect.setSelectName("早退打卡");
            }
            setSelect(new_status);
            showLoading();
            map.put("type", KQ_CHANGE_TYPE);
            map.put("modifyType", "modify_cardtime");
            map.put("modifiedEmpId", modifiedEmpId);
            map.put("cardDate", cardDate);
            map.put("period", period);
            // The answer arrives in getKqChangeTimeResult, which fills the header, builds the time
            // dialog and prepares the approver list.
            persenter.requestKqChangeTime(map);
            llCommit.setVisibility(View.VISIBLE);
        } else {
            showLoading();
            map.put("applyid", applyid);
            map.put("type", KQ_CHANGE_TYPE);
            persenter.requestKqChangeDetail(map);
            setEnable(false);
        }
    }

    /**
     * Builds a fresh Params for the chosen status and replaces the one on the change object. Any
     * time picked earlier in the dialog is therefore dropped when the status is toggled.
     */
    private void setSelect(String new_status) {
        if ("normal".equals(new_status)) {
            normalSelect.setTvIvSelect(true);
            normalSelect.setIvVisiable(true);
            normalSelect.setViewResouce(R.drawable.blue_box_selector, getResources().getColor(R.color.themcolor), R.drawable.theme_selected_right_rect);
            errorSelect.setTvIvSelect(false);
            errorSelect.setIvVisiable(true);
            errorSelect.setViewResouce(R.drawable.blue_box_selector, getResources().getColor(R.color.text_nomal), R.drawable.theme_selected_right_rect);
            // The normal status needs no time picker. Its card time is the raw scheduled start or
            // end from kqChange, without the one-minute shift.
            rlSleType.setVisibility(View.GONE);
            lineReal.setVisibility(View.GONE);
            Params params = new Params();
            params.setCard_date(cardDate);
            if (kqChange != null && kqChange.getParams() != null) {
                if ("1".equals(period) || "3".equals(period) || "5".equals(period)) {
                    params.setNew_card_time(kqChange.getParams().getShouldStartTime());
                } else {
                    params.setNew_card_time(kqChange.getParams().getShouldEndTime());
                }
            }
            params.setPeriod(period);
            params.setOld_status(old_status);
            params.setNew_status(new_status);
            addOrUpdateKqChange.setParams(params);
        } else {
            normalSelect.setTvIvSelect(false);
            normalSelect.setIvVisiable(true);
            normalSelect.setViewResouce(R.drawable.blue_box_selector, getResources().getColor(R.color.text_nomal), R.drawable.theme_selected_right_rect);
            errorSelect.setTvIvSelect(true);
            errorSelect.setIvVisiable(true);
            errorSelect.setViewResouce(R.drawable.blue_box_selector, getResources().getColor(R.color.themcolor), R.drawable.theme_selected_right_rect);
            rlSleType.setVisibility(View.VISIBLE);
            lineReal.setVisibility(View.VISIBLE);
            Params params = new Params();
            params.setCard_date(cardDate);
            params.setPeriod(period);
            // The non-normal status uses error_new_card_time, which showTimeDialog derives by
            // moving the scheduled time one minute inward. For example, a 09:00 start becomes
            // 09:01.
            params.setNew_card_time(error_new_card_time);
            params.setOld_status(old_status);
            params.setNew_status(new_status);
            addOrUpdateKqChange.setParams(params);
            tvChangeDays.setText(error_new_card_time);
        }
    }

    /**
     * Switches the form between read-only and editable. The status picker, time row, photo button
     * and remark follow the flag, and the type and incident icons are hidden while read-only.
     */
    private void setEnable(boolean enable) {
        rlImg.setEnabled(enable);
        etRemark.setEnabled(enable);
        normalSelect.setEnabled(enable);
        errorSelect.setEnabled(enable);
        rlSleType.setEnabled(enable);
        ivType.setVisibility(enable ? View.VISIBLE : View.GONE);
        incidentImg.setVisibility(enable ? View.VISIBLE : View.GONE);
        if (enable) {
            // When editing starts, the cursor moves to the end of any remark already loaded.
            etRemark.setSelection(etRemark.getText().toString().length());
        }
        tvChangeDays.setTextColor(enable ? getResources().getColor(R.color.black) : getResources().getColor(R.color.text_nomal));
    }

    /**
     * Shows or hides the approver header, approver grid and the divider above the copier summary
     * together, following the kqCheck state.
     */
    private void setMemberVisiable(boolean visiable) {
        rlDefaultCheck.setVisibility(visiable ? View.VISIBLE : View.GONE);
        rclCheck.setVisibility(visiable ? View.VISIBLE : View.GONE);
        lineSharedDetail.setVisibility(visiable ? View.VISIBLE : View.GONE);

    }

    @Override
    protected KqClockChangePresent oncreatPersenter() {
        return new KqClockChangePresent();
    }

    /**
     * Sends a leave-detail request with an empty parameter map and opens the loading indicator.
     */
    private void requeustEventDetail() {
        HashMap<String, String> map = new HashMap<>();
        persenter.requestApplyLeaveDetail(map);
        showLoading();
    }


    /**
     * Ignores the leave-detail answer.
     */
    @Override
    public void getApplyLeaveVo(ApplyLeaveVo memberVo) {
    }

    /**
     * Converts the server's day/hour split into deduction scores. An empty field counts as 0. More
     * than 30 days is refused, and so is exactly 30 days with extra hours.
     */
    @Override
    public void getleaveTimeWithKq(HashMap<String, String> kqTime){
        // The server splits the leave into whole days ("day") and extra hours ("hour"), and
        // "dayhours" gives the length of a working day. Each empty field is parsed as zero.
        String shijian = kqTime.get("hour");
        String tianshu = kqTime.get("day");
        String hour = kqTime.get("dayhours");
        float tianshu_hours = Float.valueOf(TextUtils.isEmpty(hour) ? "0" : hour);
        Integer kqday = Integer.valueOf(TextUtils.isEmpty(tianshu) ? "0" : tianshu);
        Float kqhour = Float.valueOf(TextUtils.isEmpty(shijian) ? "0" : shijian);
        if (kqday > 30 || (kqday == 30 && kqhour > 0)) {
            showWarning(getString(R.string.apply_leaver_30_days_warning));
            return;
        }
        applyDays = kqday;
        applyHours = kqhour;
        //计算分数
        //全勤标准时长，全勤扣分，实际时长，单位扣分
        if (applyInfoScore != null) {
            int quanqingTime = applyInfoScore.getQuanqingtime();
            int quanqing = applyInfoScore.getQuanqing();
            float vactime = applyInfoScore.getVactime();
            // The per-day deduction is scaled by the total hours. For example, koufen 16 with
            // dayhours 8 and 1 day plus 4 hours gives 16/8 × (8 + 4) = 24.
            float koufen = applyInfoScore.getKoufen() / tianshu_hours * (tianshu_hours * kqday + kqhour);
            BigDecimal bigDecimal = new BigDecimal(koufen);
            // The full-attendance deduction is waived only when no whole day is taken and the
            // hours plus the vactime already used stay within quanqingtime. For example, 0 days
            // with 2 hours, vactime 1 and quanqingtime 4 gives 3 ≤ 4, so the result is "0".
            if (kqday == 0 && kqhour + vactime <= quanqingTime) {
                allkfScore = "0";
            } else {
                allkfScore = quanqing + "";
            }
            // Rounds half up to a whole number, so 24.5 becomes "25".
            leaveScore = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).toString();
        }
    }

    @Override
    public void getDefaultMember(ApplyDefaultMemberVo memberVo) {
    }

    /**
     * Reuses leaveMap between calls. The employee is the current user for a new request and
     * applyLeaveVo's employee otherwise, and the end time comes from sleFinishDateStrCopy.
     */
    private void requestKqLeaveTime() {
        if (leaveMap == null) {
            leaveMap = new HashMap<>();
        }
        leaveMap.put("empid", TextUtils.isEmpty(applyid) ? employeeInfo.getEmployeeid() : applyLeaveVo.getEmployeeid());
        leaveMap.put("endtime", sleFinishDateStrCopy);
        persenter.requestKqLeaveApplyTime(leaveMap);
    }

    /**
     * Asks for the default approvers and copiers under the leave type code. getDefaultMember
     * ignores the answer.
     */
    private void queryDefaultMember() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", APPLY_TYPE_LEAVE);
        persenter.queryDefaultMember(map);
    }

    /**
     * Works like the scoring in getleaveTimeWithKq, but with an 8-hour day fixed in place of the
     * server's dayhours. For example, koufen 16, 1 day and 4 hours give 16/8 × 12 = 24.
     */
    private void checkDeductingScore() {
        if (applyInfoScore != null) {
            int quanqingTime = applyInfoScore.getQuanqingtime();
            int quanqing = applyInfoScore.getQuanqing();
            float vactime = applyInfoScore.getVactime();
            float koufen = applyInfoScore.getKoufen() / 8 * (applyDays * 8 + applyHours);
            BigDecimal bigDecimal = new BigDecimal(koufen);
            if (applyDays == 0 && applyHours + vactime <= quanqingTime) {
                allkfScore = 0 + "";
            } else {
                allkfScore = quanqing + "";
            }
            leaveScore = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).toString();
        }
    }

    /**
     * One handler for every clickable view on the screen. ButterKnife routes clicks here by view
     * id.
     */
    @OnClick({R.id.tv_check_default, R.id.tv_change_rule, R.id.rl_img, R.id.msgActionBarBoxMore, R.id.rl_apply_update_days, R.id.checkSubmit, R.id.checkReject, R.id.rl_shared_detail, R.id.tv_write_default, R.id.msgActionBarText, R.id.msgActionBarBoxBack, R.id.normal_select, R.id.error_select, R.id.rl_sle_type, R.id.msgActionBarBoxEdit, R.id.issTaskBtnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_default:
                showDefaultCheckMemberDialog();
                break;
            case R.id.tv_change_rule:
                // The attendance-rule page opens only after a result callback has supplied
                // groupid, and it receives the employee details stored alongside it.
                if (!TextUtils.isEmpty(groupid)) {
                    Intent intent = new Intent(this, KqRuleInfoActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("url", url);
                    intent.putExtra("sex", sex);
                    intent.putExtra("dept", dept);
                    intent.putExtra("empId", empId);
                    intent.putExtra("groupId", groupid);
                    startActivity(intent);
                }
                break;
            // The action-bar save and the bottom submit button both go through addOrUpdate, which
            // decides between a member-only update, an add and a full update.
            case R.id.msgActionBarText:
            case R.id.issTaskBtnSubmit:
                addOrUpdate();
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            // Enters the change-duration mode: the progress list is hidden, the approver strip and
            // the duration row appear, and the bottom bar is relabelled for confirming the change.
            case R.id.msgActionBarBoxEdit:
                updateModifyCheckRcl();
                rlModify.setVisibility(View.GONE);
                lineProgress.setVisibility(View.GONE);
                rclProgress.setVisibility(View.GONE);
                tvProgress.setVisibility(View.GONE);
                rlModifyCheck.setVisibility(View.VISIBLE);
                ivApplyUpdateDays.setVisibility(View.VISIBLE);
                rlApplyUpdateDays.setVisibility(View.VISIBLE);
                lineAccrose.setVisibility(View.VISIBLE);
                tvModify.setVisibility(View.VISIBLE);
                tvCommit.setText("确认变更");
                llCommit.setVisibility(View.VISIBLE);
                break;
            // haveDelete, set in getKqChangeResult, decides which menu opens: the edit/delete
            // dialog or the member-change dialog.
            case R.id.msgActionBarBoxMore:
                if (haveDelete) {
                    showEditDialog();
                } else {
                    showChangeMemberDiaolg();
                }
                break;
            case R.id.normal_select:
                new_status = "normal";
                setSelect("normal");
                break;
            // The stored status follows the same period rule as the label: "late" for periods 1, 3
            // and 5, and "leave_early" otherwise.
            case R.id.error_select:
                if ("1".equals(period) || "3".equals(period) || "5".equals(period)){
                    new_status = "late";
                }else {
                    new_status = "leave_early";
                }
                setSelect(new_status);
                break;
            case R.id.rl_sle_type:
                // Opens the time picker built by showTimeDialog after the server returned the
                // scheduled times.
                realTimeDialog.show();
                break;
            case R.id.tv_write_default:
                showDefaultWriteMemberDialog();
                break;
            case R.id.rl_img:
                // Counts the photo slots left under the cap of 5. For example, with 3 photos
                // uploaded the picker is limited to 2, and with 5 it only shows a toast.
                int size = 5 - updatephotos.size();
                if (size > 0) {
                    if (photoTypeDialog == null) {
                        photoTypeDialog = new PhotoTypeDialog(KqClockChangeActivity.this, mOnHanlderResultCallback, size);
                    } else {
                        photoTypeDialog.setMaxSize(size);
                    }
                    photoTypeDialog.show();
                } else {
                    showToast(R.string.txt_zdxztp);
                }
                break;
            case R.id.rl_apply_update_days:
                showApplyUpdateDaysDialog();
                break;
            // Approve goes through a reason dialog that sends auditstatu "2". Reject opens a
            // remark screen whose result onActivityResult turns into auditstatu "3".
            case R.id.checkSubmit:
                showReasonDialog();
                break;
            case R.id.checkReject:
                Intent intent = new Intent(this, EventCheckRemarkActivity.class);
                intent.putExtra("remarkType", 1);
                intent.putExtra("applyType", 1);
                startActivityForResult(intent, EventCheckRemarkActivity.REMARK_REQUEST_CODE);
                break;
            case R.id.rl_shared_detail:
                // Without copier details loaded, the click returns early instead of opening the
                // copier list.
                if (listSharedDetail == null) {
                    return;
                }
                intentSharedDetail();
        }
    }

    /**
     * Prepares the time picker from the scheduled start and end. The bounds are shifted one minute
     * inward by getStartTime and getEndTime, and the "HH:mm" halves of the shifted strings become
     * the dialog limits.
     */
    private void showTimeDialog(Params params) {
        if (params == null) {
            return;
        }
        String newStartTime = getStartTime(params.getShouldStartTime());
        String newEndTime = getEndTime(params.getShouldEndTime());
        String substring = newStartTime.split(" ")[1];
        String substring1 = newEndTime.split(" ")[1];
        // For a new request, the change object first gets the raw scheduled time, while
        // error_new_card_time keeps the shifted one for later use by setSelect. An existing
        // request keeps the card time it already has.
        if (TextUtils.isEmpty(applyid)) {
            if ("1".equals(period) || "3".equals(period) || "5".equals(period)) {
                error_new_card_time = getStartTime(params.getShouldStartTime());
                addOrUpdateKqChange.getParams().setNew_card_time(params.getShouldStartTime());
            } else {
                error_new_card_time = getEndTime(params.getShouldEndTime());
                addOrUpdateKqChange.getParams().setNew_card_time(params.getShouldEndTime());
            }
        } else {
            if ("1".equals(period) || "3".equals(period) || "5".equals(period)) {
                error_new_card_time = getStartTime(params.getShouldStartTime());
            } else {
                error_new_card_time = getEndTime(params.getShouldEndTime());
            }
        }

        // The flags mark which bounds fall on the day after cardDate. Both shifted bounds on
        // cardDate give "0","0". Bounds on different dates give "0","1", for example 22:01 on
        // cardDate and 05:59 the day after. Bounds sharing a date other than cardDate give
        // "1","1".
        startState = "0";
        endState = "0";
        if (getStartTime(params.getShouldStartTime()).split(" ")[0].equals(cardDate) && getEndTime(params.getShouldEndTime()).split(" ")[0].equals(cardDate)) {
            startState = "0";
            endState = "0";
        } else if (!getStartTime(params.getShouldStartTime()).split(" ")[0].equals(getEndTime(params.getShouldEndTime()).split(" ")[0])) {
            startState = "0";
            endState = "1";
        } else if (!getStartTime(params.getShouldStartTime()).split(" ")[0].equals(cardDate) && !getEndTime(params.getShouldEndTime()).split(" ")[0].equals(cardDate)) {
            startState = "1";
            endState = "1";
        }

        // The dialog is built once and then refreshed with new bounds, so the commit listener set
        // below always sits on the same instance.
        if (realTimeDialog == null) {
            realTimeDialog = new RealTimeDialog(this, substring, substring1, startState, endState, YqDateUtil.changeDateToTime2(params.getShouldStartTime()));
        } else {
            realTimeDialog.setNewTime(substring, substring1, startState, endState, YqDateUtil.changeDateToTime2(params.getShouldStartTime()));
        }

        // The hour string may carry a "次日" prefix. It is stripped, and the stored time takes the
        // date of the shifted end time, e.g. "次日02" and "30" gives "<end date> 02:30". The
        // second branch stores and displays cardDate.
        realTimeDialog.setCommitDateListener((hourStr, minStr) -> {
            if (hourStr.contains("次日")){
                String time = hourStr.replace("次日", "").concat(":").concat(minStr);
                addOrUpdateKqChange.getParams().setNew_card_time(getEndTime(params.getShouldEndTime()).split(" ")[0] + " " + time);
                tvChangeDays.setText(getEndTime(params.getShouldEndTime()).split(" ")[0] + " " + time);
            }else {
                String time = hourStr.concat(":").concat(minStr);
                addOrUpdateKqChange.getParams().setNew_card_time(cardDate + " " + time);
                tvChangeDays.setText(cardDate + " " + time);
            }
            realTimeDialog.dismiss();
        });
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm" string, adds one minute and formats it the same way. For
     * example, "<day> 09:00" becomes "<day> 09:01", and 23:59 rolls over to 00:00 of the next day.
     */
    private String getStartTime(String shouldStartTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = sdf.parse(shouldStartTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long add = date.getTime() + 1 * 60 * 1000;
        date.setTime(add);
        String format = sdf.format(date);
        return format;
    }

    /**
     * Parses the same format and subtracts one minute. For example, 18:00 becomes 17:59, and 00:00
     * rolls back to 23:59 of the previous day. The result is also printed to standard output.
     */
    private String getEndTime(String shouldEndTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = sdf.parse(shouldEndTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long add = date.getTime() - 1 * 60 * 1000;
        date.setTime(add);
        String format = sdf.format(date);
        System.out.println("当前时间 ：" + sdf.format(date));
        return format;
    }

    /**
     * Entries with all four fields empty are placeholders and are filtered out. The rest are
     * converted to OaSalaryOne and passed to the member-list screen.
     */
    private void intentSharedDetail() {
        ArrayList<OaSalaryOne> listInfos = new ArrayList<>();
        for (EmpInfoHolder info : listSharedDetail) {
            if (!TextUtils.isEmpty(info.getEmployeeid()) || !TextUtils.isEmpty(info.getUrl()) || !TextUtils.isEmpty(info.getSex()) || !TextUtils.isEmpty(info.getName())) {
                listInfos.add(new OaSalaryOne(info.getEmployeeid(), info.getUrl(), info.getSex(), info.getName()));
            }
        }
        Intent intent = new Intent(KqClockChangeActivity.this, WagesGroupMemberActivity.class);
        intent.putExtra("title", "抄送人");
        intent.putExtra("group", listInfos);
        startActivity(intent);
    }

    /**
     * Shows the current approvers in a horizontal strip with a head count. The adapter is created
     * once and refreshed afterwards.
     */
    private void updateModifyCheckRcl() {
        if (modifyCheckAdapter == null) {
            rclModifyCheck.setNestedScrollingEnabled(false);
            rclModifyCheck.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            modifyCheckAdapter = new ThreeMember2Adapter(listCheck);
            modifyCheckAdapter.bindToRecyclerView(rclModifyCheck);
        } else {
            modifyCheckAdapter.setNewData(listCheck);
        }
        tvModifyCheck.setText(listCheck.size() + "人");
    }

    /**
     * A new listener is attached on every call, replacing the last one. The chosen duration must
     * be non-zero and, counting a day as 24 hours, no longer than the original. For example, 1 day
     * 4 hours allows at most 28 hours, so 1 day 5 hours is refused.
     */
    private void showApplyUpdateDaysDialog() {
        if (applyUpdateDaysDialog == null) {
            applyUpdateDaysDialog = new LeaveDialog(this);
        }
        // The hour value arrives as text ending in "小时". The number before that suffix is parsed
        // as a float.
        applyUpdateDaysDialog.setOnDatePicListener((day, hour) -> {
            if (day == 0 && hour.equals("0小时")) {
                showToast("变更时长不能为0天0小时");
            } else if (day * 24 + Float.parseFloat(hour.split("小时")[0]) > applyDays * 24 + applyHours) {
                showWarning("变更请假申请，选择请假时长不能大于原请假申请的时长", "变更请假时长", 3);
            } else {
                modifyDay = day;
                modifyHours = Float.parseFloat(hour.split("小时")[0]);
                if (day == 0) {
                    tvApplyUpdateDays.setText(hour);
                } else {
                    tvApplyUpdateDays.setText(day + "天" + hour);
                }
            }
        });
        applyUpdateDaysDialog.show();
    }

    /**
     * Built once. The first item enters full edit mode, the second enters approver editing, and
     * the third (copier editing) is created but hidden by setThirdVisiable(false).
     */
    private void showChangeMemberDiaolg() {
        if (fourItemDialog == null) {
            fourItemDialog = new FourItemDialog(this);
            fourItemDialog.setFirstText("编辑", getResources().getColor(R.color.themcolor));
            fourItemDialog.setSecoendText("修改审批人", getResources().getColor(R.color.red));
            fourItemDialog.setThirdText("修改抄送人", getResources().getColor(R.color.red));
            fourItemDialog.setThirdVisiable(false);
            fourItemDialog.setEditListener(new FourItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    fourItemDialog.dismiss();
                    if (llCheck.getVisibility() == View.VISIBLE) {
                        llCheck.setVisibility(View.GONE);
                    }
                    rlEidt.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    // Full edit turns the form editable and clears both member flags, so
                    // addOrUpdate runs its full validation and update path.
                    setEnable(true);
                    initPicRclView();
                    fourItemDialog.dismiss();
                    editWriteMember = false;
                    editCheckMember = false;
                }

                @Override
                public void onSeconedClick() {
                    fourItemDialog.dismiss();
                    editWriteMember = false;
                    editCheckMember = true;
                    if (llCheck.getVisibility() == View.VISIBLE) {
                        llCheck.setVisibility(View.GONE);
                    }
                    rlEidt.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    rclProgress.setVisibility(View.GONE);
                    lineProgress.setVisibility(View.GONE);
                    if (progressAdapter != null) {
                        // The progress adapter is detached before the approver grid takes its
                        // place. onDestroy repeats the detach if the adapter remains.
                        progressAdapter.detach();
                    }
                    // Appends the add placeholder, which checkIsNeedAdd does only while the list
                    // has fewer than 4 entries.
                    checkIsNeedAdd(listCheck, true);
                    // Dropping the adapter makes updateCheck create a fresh one with the
                    // delete-enabled layout on rclCheck.
                    checkAdapter = null;
                    updateCheck(true);
                    lineCheckTop.setVisibility(View.VISIBLE);
                    rlDefaultCheck.setVisibility(View.VISIBLE);
                    rclCheck.setVisibility(View.VISIBLE);
                }

                @Override
                public void onThirdClick() {
                    fourItemDialog.dismiss();
                    if (llCheck.getVisibility() == View.VISIBLE) {
                        llCheck.setVisibility(View.GONE);
                    }
                    rlEidt.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    rclProgress.setVisibility(View.GONE);
                    if (progressAdapter!= null){
                        progressAdapter.detach();
                    }
                    lineProgress.setVisibility(View.GONE);
                    // Copier editing appends a placeholder unconditionally, then rebuilds the
                    // copier grid and flags the member-only update path.
                    checkIsNeedAdd(listWrite, false);
                    updateWrite(true);
                    lineCheck.setVisibility(View.VISIBLE);
                    rlDefaultWrite.setVisibility(View.VISIBLE);
                    rlWrite.setVisibility(View.VISIBLE);
                    rclWrite.setVisibility(View.VISIBLE);
                    editCheckMember = false;
                    editWriteMember = true;
                }
            });
        }
        fourItemDialog.show();
    }

    /**
     * Built on the first call only, so the value of haveDelete at that moment decides for good
     * whether the delete item appears.
     */
    private void showEditDialog() {
        if (editDialog == null) {
            editDialog = new ThreeItemDialog(this);
            if (!haveDelete) {
                editDialog.setSecoendVisiable(false);
                editDialog.setFirstBackgroud(getResources().getDrawable(R.drawable.dialog_cancle_bg));
            } else {
                editDialog.setSeconedText("删除", getResources().getColor(R.color.red));
            }
            editDialog.setFirstText("编辑", getResources().getColor(R.color.themcolor));
            editDialog.setEditListener(new ThreeItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    if (llCheck.getVisibility() == View.VISIBLE) {
                        llCheck.setVisibility(View.GONE);
                    }
                    rlEidt.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    setEnable(true);
                    // A placeholder is added only when the list does not already end with one, so
                    // opening edit mode twice does not leave two add buttons.
                    if (listCheck.isEmpty() || !listCheck.get(listCheck.size() - 1).isAdd())
                        checkIsNeedAdd(listCheck, true);
                    if (listWrite.isEmpty() || !listWrite.get(listWrite.size() - 1).isAdd())
                        checkIsNeedAdd(listWrite, false);
                    updateCheck(true);
                    updateWrite(true);
                    initPicRclView();
                    editDialog.dismiss();
                }

                @Override
                public void onSeconedClick() {
                    showDeleteDialog();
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

    /**
     * Confirming deletes the request by applyid under the leave type code. deleteApplyEventSuccess
     * then closes the screen with result 5.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog(this);
            deleteDialog.setTitle("提示");
            deleteDialog.setMessage(getResources().getString(R.string.apply_delete_info));
            deleteDialog.setTextGravity(Gravity.LEFT);
            deleteDialog.setPositiveButton("确定", true, view -> {
                deleteDialog.dismiss();
                showLoading();
                HashMap<String, String> deleteData = new HashMap<>();
                deleteData.put("applyid", applyid);
                deleteData.put("type", APPLY_TYPE_LEAVE);
                persenter.deleteApplyEvenet(deleteData);
            });
            deleteDialog.setNegativeButton("取消", true, view -> deleteDialog.dismiss());
        } else {
            deleteDialog.show();
        }
    }

    /**
     * Member-only edits return before the field checks, so changing approvers or copiers needs no
     * remark or time. A full submission must pass, in order: a set card time, a non-empty remark,
     * an approver for new audited requests, and a different operator.
     */
    private void addOrUpdate() {
        HashMap<String, String> map = new HashMap<>();

        if (editCheckMember) {
            map.put("check", selectCheckId);
            map.put("id", applyid);
            // Copiers are sent with an approver change only when that change pruned copiers. The
            // value "clear" asks for an empty copier list, and null leaves the copiers out.
            if (writeMemberChangeByCheck) {
                map.put("copier", TextUtils.isEmpty(selectWriteId) ? "clear" : selectWriteId);
            } else {
                map.put("copier", null);
            }
            persenter.updateWriteOrCheckMember(map);
            showLoading();
            return;
        }

        if (editWriteMember) {
            map.put("copier", TextUtils.isEmpty(selectWriteId) ? "clear" : selectWriteId);
            map.put("id", applyid);
            persenter.updateWriteOrCheckMember(map);
            showLoading();
            return;
        }

        String remarkText = etRemark.getText().toString().trim();

        // For a new request with the normal status, this time exists only after the clock-time
        // answer went through showTimeDialog.
        if (TextUtils.isEmpty(addOrUpdateKqChange.getParams().getNew_card_time())) {
            showWarning("请设置打卡时间", 1);
            return;
        }

        if (TextUtils.isEmpty(remarkText)) {
            showWarning("请输入修改备注", 1);
            return;
        }

        // An approver is required only for a new request whose checkbox selected the audited path,
        // that is, theirAudit "0".
        if (TextUtils.isEmpty(applyid) && "0".equals(addOrUpdateKqChange.getTheirAudit()) && TextUtils.isEmpty(selectCheckId)) {
            showWarning("请选择审批人", 1);
            return;
        }

        //不能自己发起考勤修改申请
        if (modifiedEmpId.equals(kqChangeEmpId)) {
            showWarning("不能为自己提交考勤修改申请", 1);
            return;
        }

        addOrUpdateKqChange.setDescribe(remarkText);
        // Without photos the image list is not set, so the object keeps whatever images it already
        // had.
        if (updatephotos.size() > 0) {
            ArrayList<Image> imgs = new ArrayList<>();
            for (int i = 0; i < updatephotos.size(); i++) {
                Image image = new Image();
                image.setPath(updatephotos.get(i));
                imgs.add(image);
            }
            addOrUpdateKqChange.setImage(imgs);
        }

        // A new request uses the approvers picked on screen. An update reuses the approver string
        // from the loaded kqChange and adds the request id.
        if (TextUtils.isEmpty(applyid)) {
            addOrUpdateKqChange.setCheck(selectCheckId);
            persenter.addKqChange(addOrUpdateKqChange);
        } else {
            addOrUpdateKqChange.setSpId(applyid);
            addOrUpdateKqChange.setCheck(kqChange.getCheck());
            persenter.updateKqChange(addOrUpdateKqChange);
        }

        showLoading();

    }

    /**
     * Built once with the current duration. Each pick stores the days and hours, and when a start
     * date is set it also recomputes the end date and the scores.
     */
    private void showApplyDaysDialog() {
        if (applyDaysDialog == null) {
            applyDaysDialog = new LeaveTimeDialog(this, applyDays, applyHours);
        }
        applyDaysDialog.setOnDatePicListener((day, hour) -> {
            applyDays = day;
            applyHours = Float.parseFloat(hour.split("小时")[0]);
            if (day == 0 && hour.equals("0小时")) {
                showToast("请假时间不能为0天0小时");
            } else {
                if (sleStartDate != null) {
                    sleFinishDateStr = TimeUtil.getDF18Date(YqDateUtil.TimeAddDayAndHours(sleStartDate, applyDays, applyHours));
                }
                if (sleStartDate != null) {
                    checkDeductingScore();
                }
            }
        });
        applyDaysDialog.show();
    }

    /**
     * Confirming saves selectCheckId as the default approvers of empId under the leave type code.
     * setDefaultCheckSuccess closes the loader.
     */
    private void showDefaultCheckMemberDialog() {
        if (defaultCheckDialog == null) {
            defaultCheckDialog = new AlertDialog(this);
            defaultCheckDialog.setTitle(getResources().getString(R.string.apply_default_check_title));
            defaultCheckDialog.setMessage(getResources().getString(R.string.apply_default_check));
            defaultCheckDialog.setTextGravity(Gravity.LEFT);
            defaultCheckDialog.setPositiveButton("确定", true, view -> {
                defaultCheckDialog.dismiss();
                showLoading();
                HashMap<String, String> map = new HashMap<>();
                map.put("empid", empId);
                map.put("audits", selectCheckId);
                map.put("type", APPLY_TYPE_LEAVE);
                persenter.setDefaultCheckMember(map);
            });
            defaultCheckDialog.setNegativeButton("取消", true, v -> {
                defaultCheckDialog.dismiss();
            });
        } else {
            defaultCheckDialog.show();
        }
    }

    /**
     * Confirming saves selectWriteId as the default copiers of empId under the leave type code.
     */
    private void showDefaultWriteMemberDialog() {
        if (defaultWriteDialog == null) {
            defaultWriteDialog = new AlertDialog(this);
            defaultWriteDialog.setTitle(getResources().getString(R.string.apply_default_sent_title));
            defaultWriteDialog.setMessage(getResources().getString(R.string.apply_default_sent));
            defaultWriteDialog.setTextGravity(Gravity.LEFT);
            defaultWriteDialog.setPositiveButton("确定", true, view -> {
                defaultWriteDialog.dismiss();
                HashMap<String, String> map = new HashMap<>();
                map.put("empid", empId);
                map.put("sends", selectWriteId);
                map.put("type", APPLY_TYPE_LEAVE);
                persenter.setDefaulWriteMember(map);
                showLoading();
            });
            defaultWriteDialog.setNegativeButton("取消", true, view -> defaultWriteDialog.dismiss());
        } else {
            defaultWriteDialog.show();
        }
    }

    /**
     * Receives photos picked in the gallery. photoList is cleared first, and every photo goes to
     * checkPhoto with the batch size, so compression starts once all paths are collected.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                photoList.clear();
                int size = resultList.size();
                showLoading();
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    checkPhoto(size, photoInfo);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    /**
     * Built once. The entered reason is sent with auditstatu "2" for this applyid, and
     * checkApplySuccess then refreshes the badge and closes the screen.
     */
    private void showReasonDialog() {
        if (checkDialog == null) {
            checkDialog = new PerformanceUselessDialog(KqClockChangeActivity.this, getString(R.string.apply_waring_accross_title), getString(R.string.apply_waring_accross_info), 50);
            checkDialog.setIEditResasonIfo(resonInfo -> {
                HashMap<String, String> checkMap = new HashMap<>();
                checkMap.put("applyid", applyid);
                checkMap.put("type", APPLY_TYPE_LEAVE);
                checkMap.put("auditstatu", "2");
                checkMap.put("remark", resonInfo);
                showLoading();
                persenter.checkApplyEvent(checkMap);

            });
        }
        checkDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 8 marks answers from the approver and copier pickers. Every other result code
        // is checked here against the camera, image-preview and reject-remark request codes.
        if (resultCode != 8) {
            if (requestCode == 1001) {
                if (resultCode == RESULT_OK) {
                    // A camera capture is used only if the file at the photo URI exists. It then
                    // runs as a one-photo batch through checkPhoto.
                    if (photoTypeDialog != null && photoTypeDialog.getmTakePhotoUri() != null) {
                        String path = photoTypeDialog.getmTakePhotoUri().getPath();
                        if (new File(path).exists()) {
                            PhotoInfo photoInfo = new PhotoInfo();
                            photoInfo.setPhotoId(Utils.getRandom(10000, 99999));
                            photoInfo.setPhotoPath(path);
                            photoList.clear();
                            showLoading();
                            checkPhoto(1, photoInfo);
                        }
                    }
                }
            } else if (requestCode == 0 && resultCode == RESULT_OK) {
                // The returned "imgUrls" list replaces the uploaded photo list as a whole, and the
                // photo strip is redrawn.
                updatephotos = data.getStringArrayListExtra("imgUrls");
                initPicRclView();
            } else if (requestCode == EventCheckRemarkActivity.REMARK_REQUEST_CODE && resultCode == EventCheckRemarkActivity.REMARK_RESULT_CODE) {
                // An empty remark sends nothing. A filled one rejects the request with auditstatu
                // "3".
                if (data != null) {
                    String checkRemark = data.getStringExtra("checkRemark");
                    if (!TextUtils.isEmpty(checkRemark)) {
                        HashMap<String, String> checkMap = new HashMap<>();
                        checkMap.put("applyid", applyid);
                        checkMap.put("type", APPLY_TYPE_LEAVE);
                        checkMap.put("auditstatu", "3");
                        checkMap.put("remark", checkRemark);
                        showLoading();
                        persenter.checkApplyEvent(checkMap);
                    }
                }
            }
        } else {
            if (requestCode == 8) {
                EmpInfoHolder current = (EmpInfoHolder) data.getSerializableExtra("SLE_EMP");
                // The picker returns one person, who takes the place of the trailing placeholder.
                // checkIsNeedAdd then adds a new placeholder only while the list has fewer than 4
                // entries.
                listCheck.remove(listCheck.size() - 1);
                listCheck.add(current);
                checkIsNeedAdd(listCheck, true);
                updateCheck(true);
                //审批人发生改变根据审批删除相对应的抄送人
                if (listWrite != null && !TextUtils.isEmpty(selectCheckId)) {
                    boolean changeWrite = false;
                    for (int i = 0; i < listWrite.size(); i++) {
                        if (!TextUtils.isEmpty(listWrite.get(i).getEmployeeid())) {
                            if (Arrays.asList(selectCheckId.split(",")).contains(listWrite.get(i).getEmployeeid())) {
                                listWrite.remove(i);
                                i--;
                                changeWrite = true;
                            }
                        } else {
                            listWrite.remove(i);
                            i--;
                            changeWrite = true;
                        }
                    }
                    if (changeWrite) {
                        // Tells addOrUpdate to send the pruned copier list along with the approver
                        // change.
                        writeMemberChangeByCheck = true;
                        checkIsNeedAdd(listWrite, false);
                        updateWrite(true);
                        //修改抄送人信息
                        if (sharedDetailAdapter != null) {
                            updateSharedMember();
                        }
                    }
                }

            } else if (requestCode == 10) {
                // The copier picker returns the full selection, which replaces the list before a
                // placeholder is appended.
                ArrayList<EmpInfoHolder> current = (ArrayList<EmpInfoHolder>) data.getSerializableExtra("SLE_CONCACT");
                listWrite.clear();
                listWrite.addAll(current);
                checkIsNeedAdd(listWrite, false);
                updateWrite(true);
            }
        }
    }

    /**
     * Rebuilds selectCheckId from the non-placeholder entries and refreshes the approver grid. The
     * leading comma is dropped through substring(1), and a list holding only the placeholder gives
     * "".
     */
    private void updateCheck(boolean haveDelete) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < listCheck.size(); i++) {
            EmpInfoHolder empInfoHolder = listCheck.get(i);
            if (!empInfoHolder.isAdd()) {
                ids.append(",").append(empInfoHolder.getEmployeeid());
            }
        }
        if (ids.length() > 0) {
            selectCheckId = ids.substring(1, ids.length());
        } else {
            selectCheckId = "";
        }

        if (haveDelete && !TextUtils.isEmpty(selectCheckId)) {
            tvCheckDefault.setVisibility(View.VISIBLE);
        } else {
            tvCheckDefault.setVisibility(View.GONE);
        }
        tvCheckDefault.setVisibility(View.GONE);
        if (checkAdapter == null) {
            rclCheck.setNestedScrollingEnabled(false);
            // The approver grid uses 4 columns, matching the cap of 4 entries that checkIsNeedAdd
            // keeps for approvers.
            rclCheck.setLayoutManager(new GridLayoutManager(this, 4));
            checkAdapter = new ApplyCheckAdapter(listCheck, haveDelete, auditMemberIndex);
            checkAdapter.bindToRecyclerView(rclCheck);
        } else {
            checkAdapter.setNewData(listCheck, haveDelete, auditMemberIndex);
        }
        // The listener is set again on every rebuild. The add tile opens the approver picker with
        // request code 8, and onActivityResult handles its answer.
        checkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_add) {
                if (listCheck.get(position).isAdd()) {
                    Intent intent = new Intent(KqClockChangeActivity.this, KqCheckPersonActivity.class);
                    intent.putExtra("sleId", selectCheckId);
                    intent.putExtra("applyType", KQ_CHANGE_TYPE);
                    intent.putExtra("title", "审批人");
                    intent.putExtra("employeeid", modifiedEmpId);
                    intent.putExtra("noEmpId", noEmpId);
                    startActivityForResult(intent, 8);
                }
            } else if (view.getId() == R.id.iv_delete) {
                // After a removal a placeholder is appended if the list no longer ends with one,
                // then the ids and grid are rebuilt with the same delete setting.
                listCheck.remove(position);
                if (!listCheck.get(listCheck.size() - 1).isAdd()) {
                    checkIsNeedAdd(listCheck, true);
                }
                updateCheck(haveDelete);
            }
        });
    }

    /**
     * Works like updateCheck for copiers. It also shows the default-copier link whenever deletion
     * is on and at least one copier is chosen.
     */
    private void updateWrite(boolean haveDelete) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < listWrite.size(); i++) {
            EmpInfoHolder empInfoHolder = listWrite.get(i);
            if (!empInfoHolder.isAdd()) {
                ids.append(",").append(empInfoHolder.getEmployeeid());
            }
        }
        if (ids.length() > 0) {
            selectWriteId = ids.substring(1, ids.length());
        } else {
            selectWriteId = "";
        }
        if (haveDelete && !TextUtils.isEmpty(selectWriteId)) {
            tvWriteDefault.setVisibility(View.VISIBLE);
        } else {
            tvWriteDefault.setVisibility(View.GONE);
        }
        if (writeAdapter == null) {
            rclWrite.setNestedScrollingEnabled(false);
            float screenWidth = DisplayUtil.getScreenWidth(this);
            int width = DisplayUtil.dp2px(this, 50);
            // Columns fit as many 50dp cells as the screen width allows. For example, a 1080px
            // screen at a density of 3 gives 1080 / 150 = 7.
            int spanCount = (int) (screenWidth / width);
            rclWrite.setLayoutManager(new GridLayoutManager(this, spanCount));
            writeAdapter = new ReapplyCheckAdapter(listWrite, haveDelete);
            writeAdapter.bindToRecyclerView(rclWrite);
        } else {
            writeAdapter.setNewData(listWrite, haveDelete);
        }
        writeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_add) {
                if (listWrite.get(position).isAdd()) {
                    // If the approver ids were never built, they are rebuilt here, because the
                    // copier picker receives them together with empId.
                    if (TextUtils.isEmpty(selectCheckId)) {
                        if (listCheck != null && listCheck.size() > 0) {
                            StringBuilder checkids = new StringBuilder();
                            for (int i = 0; i < listCheck.size(); i++) {
                                EmpInfoHolder empInfoHolder = listCheck.get(i);
                                if (!empInfoHolder.isAdd()) {
                                    checkids.append(",").append(empInfoHolder.getEmployeeid());
                                }
                            }
                            if (checkids.length() > 0) {
                                selectCheckId = checkids.substring(1, checkids.length());
                            } else {
                                selectCheckId = "";
                            }
                        }
                    }
                    Intent intent = new Intent(KqClockChangeActivity.this, KqWritePersonActivity.class);
                    intent.putExtra("sleId", selectWriteId);
                    // The extra lists empId plus every selected approver, for example "E0,E1,E2".
                    intent.putExtra("employeeid", TextUtils.isEmpty(selectCheckId) ? empId : empId.concat(",").concat(selectCheckId));
                    intent.putExtra("applyType", APPLY_TYPE_LEAVE);
                    intent.putExtra("title", "抄送人");
                    startActivityForResult(intent, 10);
                }
            } else if (view.getId() == R.id.iv_delete) {
                listWrite.remove(position);
                if (!listWrite.get(listWrite.size() - 1).isAdd()) {
                    checkIsNeedAdd(listWrite, false);
                }
                updateWrite(haveDelete);
            }
        });
    }

    /**
     * Shows the audit progress list, or hides it and its divider when there are no entries. The
     * adapter is created once and later gets fresh data.
     */
    private void initRclProgress() {
        if (listProgress == null || listProgress.size() == 0) {
            rclProgress.setVisibility(View.GONE);
            lineProgress.setVisibility(View.GONE);
            return;
        }
        lineProgress.setVisibility(View.VISIBLE);
        rclProgress.setVisibility(View.VISIBLE);
        if (progressAdapter == null) {
            progressAdapter = new ApplyProgressAdapter(listProgress, preCheckTime, checkId);
            rclProgress.setNestedScrollingEnabled(false);
            rclProgress.setLayoutManager(new LinearLayoutManager(this));
            progressAdapter.bindToRecyclerView(rclProgress);
        } else {
            progressAdapter.setNewData(listProgress, preCheckTime, checkId);
        }
    }

    /**
     * Removes blank entries from the copier details, updates the count text and shows at most the
     * first three in the horizontal strip. The adapter is replaced on every call.
     */
    private void updateSharedMember() {
        if (listSharedDetail == null || listSharedDetail.size() == 0) {
            return;
        }
        for (int i = 0; i < listSharedDetail.size(); i++) {
            EmpInfoHolder empInfoHolder = listSharedDetail.get(i);
            if (TextUtils.isEmpty(empInfoHolder.getEmployeeid()) && TextUtils.isEmpty(empInfoHolder.getUrl())
                    && TextUtils.isEmpty(empInfoHolder.getSex()) && TextUtils.isEmpty(empInfoHolder.getName())) {
                // Stepping the index back after a removal keeps the next entry from being skipped.
                listSharedDetail.remove(i);
                i--;
            }
        }
        if (listSharedDetail.size() > 0) {
            rlSharedDetail.setVisibility(View.VISIBLE);
            lineSharedDetail.setVisibility(View.VISIBLE);
        } else {
            rlSharedDetail.setVisibility(View.GONE);
            lineSharedDetail.setVisibility(View.GONE);
        }
        tvSharedDetailNumber.setText("共" + listSharedDetail.size() + "位抄送人");
        if (listSharedDetail.size() > 3) {
            ArrayList<EmpInfoHolder> list = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                list.add(listSharedDetail.get(i));
            }
            sharedDetailAdapter = new ThreeMember2Adapter(list);
        } else {
            sharedDetailAdapter = new ThreeMember2Adapter(listSharedDetail);
        }
        sharedDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> intentSharedDetail());
        rclSharedDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rclSharedDetail.setAdapter(sharedDetailAdapter);
    }

    /**
     * Result code 5 is used by every success path that leaves or changes the request, so the
     * caller can react to it.
     */
    @Override
    public void deleteApplyEventSuccess(String s) {
        dismissLoading();
        setResult(5);
        finish();
    }

    /**
     * Returns to read-only after an update. The audit bar reappears only when the pending approver
     * is the current user.
     */
    @Override
    public void updateApplyEventSuccess(String s) {
        dismissLoading();
        setEnable(false);
        initPicRclView();
        rlSave.setVisibility(View.GONE);
        rlEidt.setVisibility(View.VISIBLE);
        setResult(5);
        if (!TextUtils.isEmpty(checkId) && checkId.equals(employeeInfo.getEmployeeid())) {
            if (checkId.equals(employeeInfo.getEmployeeid())) {
                llCheck.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setDefaultCheckSuccess(String response) {
        dismissLoading();
    }

    @Override
    public void setDefaultWriteSuccess(String response) {
        dismissLoading();
    }

    /**
     * The badge count is refreshed before closing, because the audit changed the viewer's pending
     * items.
     */
    @Override
    public void checkApplySuccess(String data) {
        dismissLoading();
        YqApplication.getInstance().refreshBadgeCount();
        setResult(5);
        finish();
    }

    /**
     * Stores the scoring rules that the leave-score methods read.
     */
    @Override
    public void getVacationApply(VacationApply apply) {
        this.applyInfoScore = apply;
    }

    /**
     * Fills the header for a new request. The operator defaults to the current user and the change
     * time to now, because the server has not stored them yet.
     */
    @Override
    public void getKqChangeTimeResult(KqChange kqChange) {
        this.kqChange = kqChange;
        dismissLoading();
        ImageUtil.setCircleImg(KqClockChangeActivity.this, kqChange.getName(), kqChange.getUrl(), nonAvator, kqChange.getSex(), nonImg);
        tvName.setText(kqChange.getDepartmentName() + "-" + kqChange.getName());
        // Turns cardDate into year, month and day text through fixed substrings, so it depends on
        // the "yyyy-MM-dd" layout.
        tvCreateTime.setText(cardDate.substring(0, 4) + "年" + cardDate.substring(5, 7) + "月" + cardDate.substring(8, 10) + "日");
        tvDeptType.setText("考勤组：" + kqChange.getGroupName());
        groupid = kqChange.getGroupId();
        name = kqChange.getName();
        sex = kqChange.getSex();
        dept = kqChange.getDepartmentName();
        url = kqChange.getUrl();
        empId = kqChange.getEmployeeid();
        // The picker gets the modified employee as noEmpId, while getKqChangeResult passes the
        // stored operator.
        noEmpId = modifiedEmpId;
        if (TextUtils.isEmpty(kqChange.getAddtime())) {
            tvChangeTime.setText(TimeUtil.getYearMonthDayHourM(new Date()));
        } else {
            tvChangeTime.setText(kqChange.getAddtime());
        }
        if (TextUtils.isEmpty(kqChange.getOperatorEmpName())) {
            kqChangeEmpId = employeeInfo.getEmployeeid();
            tvChangePerson.setText(employeeInfo.getEmployeename());
        } else {
            kqChangeEmpId = kqChange.getOperatorEmpId();
            tvChangePerson.setText(kqChange.getOperatorEmpName());
        }
        // workCard labels the shown scheduled time. It is a blank when both shifted bounds fall on
        // cardDate. When the bounds fall on different dates, periods 1, 3 and 5 get a blank and
        // the rest get " 次日". When the bounds share a date other than cardDate, they get " 次日".
        String dayToday = cardDate.substring(0, 4) + "年" + cardDate.substring(5, 7) + "月" + cardDate.substring(8, 10) + "日";
        String leave = getStartTime(kqChange.getParams().getShouldStartTime());
        String workCard = " ";
        if (leave.split(" ")[0].equals(cardDate) && getEndTime(kqChange.getParams().getShouldEndTime()).split(" ")[0].equals(cardDate)) {
            workCard = " ";
        } else if (!getStartTime(kqChange.getParams().getShouldStartTime()).split(" ")[0].equals(getEndTime(kqChange.getParams().getShouldEndTime()).split(" ")[0])) {
            workCard = "1".equals(period) || "3".equals(period) || "5".equals(period) ? " " : " 次日";
        } else {
            if (getStartTime(kqChange.getParams().getShouldStartTime()).split(" ")[0].equals(cardDate) || getEndTime(kqChange.getParams().getShouldEndTime()).split(" ")[0].equals(cardDate)) {
                workCard = "";
            } else {
                workCard = " 次日";
            }
        }
        String time = "1".equals(period) || "3".equals(period) || "5".equals(period) ? " 上班" + workCard + YqDateUtil.changeDateToTime2(kqChange.getParams().getShouldStartTime()) : " 下班" + workCard + YqDateUtil.changeDateToTime2(kqChange.getParams().getShouldEndTime());

        tvDayCount.setText(dayToday.concat(time));
        // The time dialog is built only now, so the time row cannot open it earlier. The approver
        // grid then gets its first placeholder.
        showTimeDialog(kqChange.getParams());
        setMemberVisiable(true);
        checkIsNeedAdd(listCheck, true);
        updateCheck(true);

    }

    /**
     * Fills the screen from a stored request. cardDate and period are taken from the server's
     * Params, so the labels and the time logic follow the request rather than the launch extras.
     */
    @Override
    public void getKqChangeResult(KqChange kqChange) {
        dismissLoading();
        this.kqChange = kqChange;
        ImageUtil.setCircleImg(KqClockChangeActivity.this, kqChange.getName(), kqChange.getUrl(), nonAvator, kqChange.getSex(), nonImg);
        tvName.setText(kqChange.getDepartmentName() + "-" + kqChange.getName());
        cardDate = kqChange.getParams().getCard_date();
        tvCreateTime.setText(cardDate.substring(0, 4) + "年" + cardDate.substring(5, 7) + "月" + cardDate.substring(8, 10) + "日");
        groupid = kqChange.getGroupId();
        name = kqChange.getName();
        sex = kqChange.getSex();
        dept = kqChange.getDepartmentName();
        url = kqChange.getUrl();
        empId = kqChange.getEmployeeid();
        tvDeptType.setText("考勤组：" + kqChange.getGroupName());
        period = kqChange.getParams().getPeriod();

        String dayToday = cardDate.substring(0, 4) + "年" + cardDate.substring(5, 7) + "月" + cardDate.substring(8, 10) + "日";
        String leave = getStartTime(kqChange.getParams().getShouldStartTime());
        String workCard = " ";
        if (leave.split(" ")[0].equals(cardDate) && getEndTime(kqChange.getParams().getShouldEndTime()).split(" ")[0].equals(cardDate)) {
            workCard = " ";
        } else if (!getStartTime(kqChange.getParams().getShouldStartTime()).split(" ")[0].equals(getEndTime(kqChange.getParams().getShouldEndTime()).split(" ")[0])) {
            workCard = "1".equals(period) || "3".equals(period) || "5".equals(period) ? " " : " 次日";
        } else {
            if (getStartTime(kqChange.getParams().getShouldStartTime()).split(" ")[0].equals(cardDate) || getEndTime(kqChange.getParams().getShouldEndTime()).split(" ")[0].equals(cardDate)) {
                workCard = "";
            } else {
                workCard = " 次日";
            }
        }
        String time = "1".equals(period) || "3".equals(period) || "5".equals(period) ? " 上班" + workCard + YqDateUtil.changeDateToTime2(kqChange.getParams().getShouldStartTime()) : " 下班" + workCard + YqDateUtil.changeDateToTime2(kqChange.getParams().getShouldEndTime());

        tvDayCount.setText(dayToday.concat(time));
        if (TextUtils.isEmpty(kqChange.getAddtime())) {
            tvChangeTime.setText(TimeUtil.getYearMonthDayHourM(new Date()));
        } else {
            tvChangeTime.setText(kqChange.getAddtime());
        }
        if (TextUtils.isEmpty(kqChange.getOperatorEmpName())) {
            kqChangeEmpId = employeeInfo.getEmployeeid();
            tvChangePerson.setText(employeeInfo.getEmployeename());
        } else {
            kqChangeEmpId = kqChange.getOperatorEmpId();
            tvChangePerson.setText(kqChange.getOperatorEmpName());
        }
        // Here noEmpId is the stored operator, which the approver picker receives as its noEmpId
        // extra.
        noEmpId = kqChange.getOperatorEmpId();
        // The audit choice of a stored request cannot be changed, so the checkbox is locked.
        kqCheck.setEnabled(false);
        Params kqParam = kqChange.getParams();
        old_status = kqParam.getOld_status();
        new_status = kqParam.getNew_status();
        normalSelect.setSelectName("正常打卡");
        if ("1".equals(period) || "3".equals(period) || "5".equals(period)) {
            errorSelect.setSelectName("迟到打卡");
        } else {
            errorSelect.setSelectName("早退打卡");
        }
        // setSelect builds a fresh Params, but the next line puts the server's Params back, so the
        // stored card time and statuses are kept.
        setSelect(new_status);
        addOrUpdateKqChange.setParams(kqChange.getParams());
        showTimeDialog(kqParam);
        tvChangeDays.setText(kqParam.getNew_card_time());
        setEnable(false);
        if (!TextUtils.isEmpty(kqChange.getDescribe())) {
            etRemark.setText(kqChange.getDescribe());
        }
        // The server's approver list replaces the local one, so later edits work on the stored
        // members.
        this.listCheck = kqChange.getListaudit();
        if (TextUtils.isEmpty(applyid)) {
            if ("0".equals(addOrUpdateKqChange.getTheirAudit())) {
                setMemberVisiable(true);
            } else {
                setMemberVisiable(false);
            }
            this.listWrite = kqChange.getListSend();
            checkIsNeedAdd(listCheck, true);
            checkIsNeedAdd(listWrite, false);
            updateCheck(true);
            updateWrite(true);
        } else {
            // theirAudit "1" means no approver flow was chosen, so the approver section and its
            // checkbox row are hidden.
            if ("1".equals(kqChange.getTheirAudit())) {
                rlDefaultCheck.setVisibility(View.GONE);
                rclCheck.setVisibility(View.GONE);
                tabKqCheck.setVisibility(View.GONE);
                lineSharedDetail.setVisibility(View.GONE);
            } else {
                // The elapsed-time text appears only for audit status "2" or "3", and only when
                // both the use time and the percent are present.
                if (("2".equals(kqChange.getAuditStatus()) || "3".equals(kqChange.getAuditStatus())) && (!TextUtils.isEmpty(kqChange.getUseTime()) && !TextUtils.isEmpty(kqChange.getPercent()))) {
                    tvProgress.setText("用时".concat(kqChange.getUseTime()).concat(kqChange.getPercent()));
                    tvProgress.setVisibility(View.VISIBLE);
                }
            }
        }

        // Stored photos are copied into the upload list, so that editing and resubmitting keeps
        // them unless the user removes them.
        updatephotos.clear();
        if (kqChange.getImage() != null && kqChange.getImage().size() > 0) {
            for (int i = 0; i < kqChange.getImage().size(); i++) {
                updatephotos.add(kqChange.getImage().get(i).getPath());
            }
            initPicRclView();
        }

        listProgress = kqChange.getAuditlist() == null ? new ArrayList<>() : kqChange.getAuditlist();
        auditMemberIndex = -1;
        selectCheckId = kqChange.getCheck();
        // The scan stops at the first entry with status "3" or "1". Only a "1" sets
        // auditMemberIndex and checkId. For example, statuses "2","1","0" give index 1 and that
        // entry's employee.
        for (int i = 0; i < listProgress.size(); i++) {
            ReapplyProgressVo reapplyProgressVo = listProgress.get(i);
            if (reapplyProgressVo.getAuditstatu().equals("3")) {
                break;
            } else if (reapplyProgressVo.getAuditstatu().equals("1")) {
                auditMemberIndex = i;
                checkId = reapplyProgressVo.getEmpid();
                break;
            }
        }

        // The time of the previous step is taken from the entry before the pending one. When the
        // first entry is pending or none is found, the request's add time is used instead.
        if (auditMemberIndex - 1 >= 0) {
            preCheckTime = listProgress.get(auditMemberIndex - 1).getAdddate();
        } else {
            preCheckTime = kqChange.getAddtime();
        }
        if ("1".equals(kqChange.getTheirAudit())) {
            rclProgress.setVisibility(View.GONE);
            lineProgress.setVisibility(View.GONE);
        } else {
            initRclProgress();
        }

        // When the current user is the pending approver, the audit bar and the more box appear,
        // with haveDelete false.
        if (!TextUtils.isEmpty(checkId) && checkId.equals(employeeInfo.getEmployeeid())) {
            if (checkId.equals(employeeInfo.getEmployeeid())) {
                llCheck.setVisibility(View.VISIBLE);
            }
            rlEidt.setVisibility(View.VISIBLE);
            haveDelete = false;
        }

        // When the first approver has not acted yet and the current user is the operator, deletion
        // is allowed.
        if (auditMemberIndex == 0 && employeeInfo.getEmployeeid().equals(kqChange.getOperatorEmpId())) {
            haveDelete = true;
            rlEidt.setVisibility(View.VISIBLE);
        }

        lineAccrose.setVisibility(View.GONE);
        rlApplyUpdateDays.setVisibility(View.GONE);
        ivApplyUpdateDays.setVisibility(View.GONE);
        nsvContent.setVisibility(View.VISIBLE);

    }

    /**
     * Returns to read-only after a full update and also locks the time row, status row and audit
     * checkbox.
     */
    @Override
    public void updateKpChangeEventSuccess(String result) {
        dismissLoading();
        setEnable(false);
        initPicRclView();
        rlSleType.setEnabled(false);
        tabRowSelect.setEnabled(false);
        kqCheck.setEnabled(false);
        rlSave.setVisibility(View.GONE);
        rlEidt.setVisibility(View.VISIBLE);
        setResult(5);
        if (!TextUtils.isEmpty(checkId) && checkId.equals(employeeInfo.getEmployeeid())) {
            if (checkId.equals(employeeInfo.getEmployeeid())) {
                llCheck.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void addEventSuccess(String result) {
        dismissLoading();
        setResult(5);
        finish();
    }

    /**
     * Called once for each compressed file. Answers are matched to photoList by arrival order
     * through upLoadPicSize. Local copies under the app's own photo folder are deleted after
     * upload.
     */
    @Override
    public void getUploadPic(String url) {
        updatephotos.add(url);
        String filePath = photoList.get(upLoadPicSize);
        File file = new File(filePath);
        if (file.getAbsolutePath().contains("sdcard/ralledor/photo/")) {
            file.delete();
        }
        // The loader closes when the count reaches the batch size. For example, a batch of 3
        // closes it on the third answer.
        if (++upLoadPicSize == photoList.size()) {
            dismissLoading();
        }
        if (updatephotos.size() == 0) {
            rclPhoto.setVisibility(View.GONE);
        } else {
            rclPhoto.setVisibility(View.VISIBLE);
            initPicRclView();
        }
    }

    /**
     * The edited member section is hidden, and the stored request is reloaded. The loader is left
     * open, and getKqChangeResult closes it.
     */
    @Override
    public void updateWhiteOrCheckMemberSuccess(String msg) {
        rlSave.setVisibility(View.GONE);
        rlEidt.setVisibility(View.VISIBLE);
        if (editCheckMember) {
            lineCheckTop.setVisibility(View.GONE);
            rlDefaultCheck.setVisibility(View.GONE);
            rclCheck.setVisibility(View.GONE);
        } else {
            lineCheck.setVisibility(View.GONE);
            rlDefaultWrite.setVisibility(View.GONE);
            rlWrite.setVisibility(View.GONE);
            rclWrite.setVisibility(View.GONE);
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("applyid", applyid);
        map.put("type", KQ_CHANGE_TYPE);
        persenter.requestKqChangeDetail(map);

        // All member-edit flags are reset so that the next save goes through the full path again.
        editWriteMember = false;
        editCheckMember = false;
        writeMemberChangeByCheck = false;
    }

    @Override
    public void getNetResultCode(int resultCode, String msgInfo) {
        dismissLoading();
        getNetErrorCode(resultCode, msgInfo);
    }

    /**
     * After a network error the whole content stays hidden, as in the offline case.
     */
    @Override
    public void getNetError(String error) {
        super.getNetError(error);
        dismissLoading();
        parent.setVisibility(View.GONE);
    }

    /**
     * Appends the add placeholder to a member list; the parameter shadows the listCheck field.
     * Approver lists get it only while they hold fewer than 4 entries, so 4 approvers leave no add
     * tile. Copier lists always get one.
     */
    public void checkIsNeedAdd(List<EmpInfoHolder> listCheck, boolean isCheck) {
        if (isCheck) {
            if (listCheck.size() < 4) {
                EmpInfoHolder emp = new EmpInfoHolder();
                emp.setAdd(true);
                listCheck.add(emp);
            }
        } else {
            EmpInfoHolder emp = new EmpInfoHolder();
            emp.setAdd(true);
            listCheck.add(emp);
        }
    }

    /**
     * Shows the uploaded photos in a horizontal strip, or hides it when there are none. The
     * adapter mode is 1 while the photo button is disabled (read-only) and 0 otherwise.
     */
    private void initPicRclView() {
        if (updatephotos == null || updatephotos.size() == 0) {
            rclPhoto.setVisibility(View.GONE);
            lineRclPic.setVisibility(View.GONE);
            return;
        }
        rclPhoto.setVisibility(View.VISIBLE);
        lineRclPic.setVisibility(View.VISIBLE);
        if (picAdapter == null) {
            picAdapter = new kqChangePicAdapter(updatephotos, !rlImg.isEnabled() ? 1 : 0);
            rclPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // The delete listener is attached once, when the adapter is created. It removes the
            // photo from the list that addOrUpdate sends.
            picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.iv_delete) {
                    updatephotos.remove(position);
                    picAdapter.notifyDataSetChanged();
                    if (updatephotos.size() == 0) {
                        rclPhoto.setVisibility(View.GONE);
                        lineRclPic.setVisibility(View.GONE);
                    }
                }
            });
            rclPhoto.setAdapter(picAdapter);
        } else {
            picAdapter.setNewData(!rlImg.isEnabled() ? 1 : 0, updatephotos);
        }
    }

    /**
     * A path containing "GalleryFinal/IMG" plus the current "yyyyMMddHH" stamp goes through
     * PictureAddMarkTask on the thread pool, and any other path is used as it is. Compression
     * starts when the batch count is reached. For example, with 3 photos it starts when the third
     * path is added.
     */
    private void checkPhoto(final int size, PhotoInfo photoInfo) {
        String nowDate = DateUtils.format(new Date(), "yyyyMMddHH");
        if (photoInfo.getPhotoPath().contains("GalleryFinal/IMG" + nowDate)) {
            PictureAddMarkTask markTask = new PictureAddMarkTask(KqClockChangeActivity.this);
            markTask.setOnMarkListener(path -> {
                photoList.add(path);
                if (photoList.size() == size) {
                    compressPic();
                }
            });
            markTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, photoInfo.getPhotoPath());
        } else {
            photoList.add(photoInfo.getPhotoPath());
            if (photoList.size() == size) {
                compressPic();
            }
        }
    }

    /**
     * Resets the answer counter before compressing, because getUploadPic indexes photoList by it.
     * Each compressed file is uploaded separately, and a compression error only closes the loader.
     */
    private void compressPic() {
        ImageUtil.verifyStoragePermissions(KqClockChangeActivity.this);
        upLoadPicSize = 0;
        ImageUtil.compressPicWithLuBan(this, photoList, new ImageUtil.ICompressPicResult() {
            @Override
            public void compressPicSuccess(String path) {
                File file = new File(path);
                persenter.uploadImg(file);
            }

            @Override
            public void compressPicError(String message) {
                dismissLoading();
            }
        });
    }

    /**
     * Detaches the progress adapter when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressAdapter != null){
            progressAdapter.detach();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 results are passed to the photo dialog, and every other code is ignored.
        switch (requestCode) {
            case 1:
                if (photoTypeDialog != null) {
                    photoTypeDialog.checkPermissionResult(grantResults);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
