package com.mivara.app.part_oa.oa_attendance.kq_change.activity;

import android.content.Intent;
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
import android.widget.Toast;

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
import com.mivara.app.part_oa.oa_apply.adapter.ApplyCheckAdapter;
import com.mivara.app.part_oa.oa_apply.adapter.ApplyProgressAdapter;
import com.mivara.app.part_oa.oa_apply.dialog.LeaveTimeDialog;
import com.mivara.app.part_oa.oa_apply.dialog.LeaveTypeDialog;
import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyLeaveVo;
import com.mivara.app.part_oa.oa_apply.net.iview.IKqChangeView;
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the IKqChangeView for the KqChangePresent built in oncreatPersenter, so network results
 * re-enter the activity through the overridden view methods below; most of them dismiss the
 * loading indicator that the matching request call showed.
 */
public class KqChangeActivity extends MBaseActivity<IKqChangeView, KqChangePresent> implements IKqChangeView {
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.msgActionBarText)
    View rlSave;
    @BindView(R.id.line_shared_detail)
    View lineSharedDetail;
    @BindView(R.id.rcl_shared_detail)
    RecyclerView rclSharedDetail;
    @BindView(R.id.tv_shared_detail_number)
    TextView tvSharedDetailNumber;
    @BindView(R.id.rl_shared_detail)
    View rlSharedDetail;

    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.rcl_photo)
    RecyclerView rclPhoto;
    @BindView(R.id.non_img)
    CustomCircleImageView nonImg;
    @BindView(R.id.non_avator)
    TextView nonAvator;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.msgActionBarBoxMore)
    View rlEidt;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.issTaskBtnSubmit)
    TextView tvCommit;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rl_sle_type)
    RelativeLayout rlSleType;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.line_progress)
    View lineProgress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_change_days)
    TextView tvChangeDays;
    @BindView(R.id.tv_change_time)
    TextView tvChangeTime;
    @BindView(R.id.tv_change_person)
    TextView tvChangePerson;

    @BindView(R.id.audit_state)
    ImageView ivState;
    @BindView(R.id.iv_type)
    ImageView ivType;

    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.rl_modify_check)
    View rlModifyCheck;
    @BindView(R.id.tv_modify_check)
    TextView tvModifyCheck;
    @BindView(R.id.rcl_modify_check)
    RecyclerView rclModifyCheck;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.msgActionBarBoxEdit)
    View rlModify;
    @BindView(R.id.iv_update_days)
    View ivApplyUpdateDays;
    @BindView(R.id.tv_apply_update_days)
    TextView tvApplyUpdateDays;
    @BindView(R.id.tv_change_rule)
    TextView tvChangeRule;
    @BindView(R.id.rl_apply_update_days)
    View rlApplyUpdateDays;

    @BindView(R.id.line_accrose)
    View lineAccrose;
    @BindView(R.id.nsv_content)
    View nsvContent;
    @BindView(R.id.incident_img)
    View incidentImg;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_dept_type)
    TextView tvDeptType;
    @BindView(R.id.kq_check)
    CheckBox kqCheck;
    @BindView(R.id.tv_day_count)
    TextView tvDayCount;
    @BindView(R.id.tv_hint_add_time)
    TextView tvHintAddTime;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.tab_kq_check)
    TableRow tabKqCheck;
    @BindView(R.id.line_check)
    View lineCheck;
    @BindView(R.id.line_check_top)
    View lineCheckTop;
    @BindView(R.id.line_rlc)
    View lineRclPic;
    @BindView(R.id.rcl_check)
    RecyclerView rclCheck;
    @BindView(R.id.rcl_progress)
    RecyclerView rclProgress;
    @BindView(R.id.rcl_write)
    RecyclerView rclWrite;
    @BindView(R.id.rl_default_check)
    RelativeLayout rlDefaultCheck;
    @BindView(R.id.rl_default_write)
    RelativeLayout rlDefaultWrite;
    @BindView(R.id.rl_write)
    RelativeLayout rlWrite;
    @BindView(R.id.tv_check_default)
    TextView tvCheckDefault;
    @BindView(R.id.tv_write_default)
    TextView tvWriteDefault;
    /**
     * Copiers shown in the read-only summary row; updateSharedMember strips entries whose id, url,
     * sex and name are all empty, and intentSharedDetail opens the full list from it.
     */
    private ArrayList<EmpInfoHolder> listSharedDetail;
    private ThreeMember2Adapter sharedDetailAdapter;//抄送人员

    /**
     * Id of the application being shown; empty means a new record is being created, which changes
     * the initial request, the validation in addOrUpdate and whether add or update is sent.
     */
    private String applyid;
    /**
     * Month being modified, taken from the intent or defaulting to the current month; its dash is
     * turned into the year marker for display and it is copied into each Params this screen
     * builds.
     */
    private String month;
    /**
     * Employee whose attendance is changed; sent on the first request, passed as employeeid to the
     * approver picker and compared with kqChangeEmpId so nobody submits a change for themselves.
     */
    private String modifiedEmpId;
    /**
     * Chooses the More menu: true opens the edit/delete dialog, false the four-item dialog; set by
     * the detail callbacks from where the logged-in user stands in the audit.
     */
    private boolean haveDelete;

    private EmployeeInfo employeeInfo;//登录的用户
    /**
     * Audit steps from the server; the first step with status 1 that comes before any status 3
     * step marks the current approver.
     */
    private List<ReapplyProgressVo> listProgress;
    /**
     * Employee id of the current pending approver found in listProgress; when it equals the
     * logged-in user the approve/reject bar is shown.
     */
    private String checkId;//审批人id
    private ApplyProgressAdapter progressAdapter;
    /**
     * Approver tiles, possibly ending with a placeholder whose isAdd is true; the detail and
     * default-member callbacks replace the object with the server's list.
     */
    private ArrayList<EmpInfoHolder> listCheck = new ArrayList<>();
    private ApplyCheckAdapter checkAdapter;
    /**
     * Comma-joined ids of the real, non-placeholder approvers, rebuilt by updateCheck and sent as
     * check on a new application or an approver change.
     */
    private String selectCheckId;
    private ReapplyCheckAdapter writeAdapter;
    /**
     * Comma-joined copier ids rebuilt by updateWrite; an empty value is sent as clear when copiers
     * are edited.
     */
    private String selectWriteId;
    /**
     * Start time handed to the progress adapter: the adddate of the step before the current one,
     * or the application's add time when the current step is first or none was found.
     */
    private String preCheckTime;
    private ArrayList<EmpInfoHolder> listWrite = new ArrayList<>();
    /**
     * Index of the current pending step in listProgress, or -1; passed to the approver adapter and
     * compared with 0 to decide whether deletion is offered.
     */
    private int auditMemberIndex = -1;

    private ThreeItemDialog editDialog;

    private PerformanceUselessDialog checkDialog;//审批
    private KqChange kqChange;
    /**
     * Local paths of the photo batch being processed; filled by checkPhoto, compressed together by
     * compressPic and read by index in getUploadPic.
     */
    private List<String> photoList = new ArrayList<>();
    private HashMap<String, String> leaveMap;
    private VacationApply applyInfoScore; //扣分
    private FourItemDialog fourItemDialog;
    /**
     * Set while only approvers (editCheckMember) or only copiers (editWriteMember) are being
     * changed; addOrUpdate then sends a member update instead of the whole record.
     */
    private boolean editWriteMember;
    private boolean editCheckMember;
    /**
     * True once choosing a new approver removed copiers, so the approver update must also resend
     * the copier list.
     */
    private boolean writeMemberChangeByCheck;
    /**
     * Uploaded image URLs shown in the photo row and attached on submit; the add button allows at
     * most five.
     */
    private ArrayList<String> updatephotos = new ArrayList<>();// 修改显示的图片
    private PhotoTypeDialog photoTypeDialog;
    /**
     * Request body built up across the screen: operate and Params from the time dialog, theirAudit
     * from the checkbox, then remark, images and approvers in addOrUpdate.
     */
    private AddOrUpdateKqChange addOrUpdateKqChange;


    private AlertDialog defaultWriteDialog;
    private AlertDialog defaultCheckDialog;

    private ThreeMember2Adapter modifyCheckAdapter;
    private PerformanceUselessDialog quickDialog;
    private LeaveTypeDialog typeDialog;
    private LeaveTimeDialog applyDaysDialog;//选择在职请假时间
    /**
     * Whole days and extra hours of the leave application, used as the upper bound in
     * showApplyUpdateDaysDialog and in the deduction score calculations.
     */
    private int applyDays;//在职请假天数
    private float applyHours;//在职请假小时
    /**
     * Leave start date; the end time and score in showApplyDaysDialog are recomputed only when it
     * is non-null.
     */
    private Date sleStartDate;
    private Date sleStartDateCopy;
    private String sleFinishDateStr;
    private String sleFinishDateStrCopy;

    private StartDateAndTimeDialog startDateDialog;//开始时间
    private StartDateAndTimeDialog kqFinishDateDialog;
    private DateDialog endDateDialog;
    private String leaveScore;
    private String allkfScore;

    private AlertDialog deleteDialog;
    private String empId;

    /**
     * Shortened leave duration confirmed in showApplyUpdateDaysDialog.
     */
    private int modifyDay;
    private float modifyHours;
    private LeaveDialog applyUpdateDaysDialog;

    private KqChangeTimeDialog kqChangeTimeDialog;
    /**
     * Type code sent with delete, approve, reject and default-member requests and handed to the
     * copier picker.
     */
    private static String APPLY_TYPE_LEAVE = "1";
    /**
     * Type code sent with the change-time and change-detail requests and handed to the approver
     * picker.
     */
    private static String KQ_CHANGE_TYPE = "9";

    private ApplyLeaveVo applyLeaveVo;

    /**
     * Whether the leave record belongs to an attendance group, decided in getApplyLeaveVo from
     * whether a group name came back.
     */
    private boolean haveKqGroup = true;

    /**
     * Reads the intent, prepares addOrUpdateKqChange and wires the checkbox before the network
     * check, then sends one request whose answer fills the rest of the screen.
     */
    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText("考勤修改");
        Intent intent = getIntent();
        modifiedEmpId = intent.getStringExtra("modifiedEmpId");
        month = intent.getStringExtra("month");
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        // A caller without a month extra gets the current month, so the request and header text
        // have a value.
        if (TextUtils.isEmpty(month)) {
            month = YqDateUtil.currentTimeMonth();
        }
        applyid = intent.getStringExtra("applyid");
        // Created before the checkbox listener is attached, because the listener writes theirAudit
        // into it.
        addOrUpdateKqChange = new AddOrUpdateKqChange();
        addOrUpdateKqChange.setModifiedEmpId(modifiedEmpId);
        // Checked means the change goes through approval (theirAudit 0) and shows the approver
        // section; unchecked sends theirAudit 1 and hides it.
        kqCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                if (isCheck) {
                    addOrUpdateKqChange.setTheirAudit("0");
                    setMemberVisiable(true);
                } else {
                    addOrUpdateKqChange.setTheirAudit("1");
                    setMemberVisiable(false);
                }
            }
        });
        // Offline, the whole content is hidden and no request is made, so none of the presenter
        // callbacks run.
        if (!YqApplication.isNetConnect()) {
            showWarning(YqConstants.NET_ERROR_UN_NET, 1);
            parent.setVisibility(View.GONE);
            return;
        }

        // The default-approver link stays hidden until updateCheck finds at least one real
        // approver in an editable list.
        tvCheckDefault.setVisibility(View.GONE);
        HashMap<String, String> map = new HashMap<>();
        // New record: fetch the baseline worked days for the employee and month; the answer
        // arrives in getKqChangeTimeResult, and the submit bar is shown here.
        if (TextUtils.isEmpty(applyid)) {
            showLoading();
            map.put("type", KQ_CHANGE_TYPE);
            map.put("modifyType", "modify_workday");
            map.put("modifiedEmpId", modifiedEmpId);
            map.put("month", month);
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
     * Switches between viewing and editing; the photo row's enabled state set here also decides in
     * initPicRclView whether photos can be deleted, so call this before initPicRclView.
     */
    private void setEnable(boolean anable) {//浏览的时候，不能编辑
        rlImg.setEnabled(anable);
        etRemark.setEnabled(anable);
        ivType.setVisibility(anable ? View.VISIBLE : View.GONE);
        incidentImg.setVisibility(anable ? View.VISIBLE : View.GONE);
        // When editing starts, the cursor moves to the end of the existing remark.
        if (anable) {
            etRemark.setSelection(etRemark.getText().toString().length());
        }
        tvChangeDays.setTextColor(anable ? getResources().getColor(R.color.black) : getResources().getColor(R.color.text_nomal));
    }

    /**
     * Shows or hides the approver picker and the line under it together; callers pass true when
     * approval is required.
     */
    private void setMemberVisiable(boolean isVisiable) {
        rlDefaultCheck.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        rclCheck.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        lineSharedDetail.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
    }

    //请求请假详情
    private void requeustEventDetail() {
        // Requests the leave-application detail with an empty parameter map; the result comes back
        // through getApplyLeaveVo.
        HashMap<String, String> map = new HashMap<>();
        persenter.requestApplyLeaveDetail(map);
        showLoading();
    }

    private void requestKqLeaveTime() {
        // The parameter map is created once and reused; each call overwrites the same two keys
        // before requesting the leave time, which is answered in getleaveTimeWithKq.
        if (leaveMap == null) {
            leaveMap = new HashMap<>();
        }
        // For a new application the logged-in user's id is used, otherwise the leave owner's id,
        // which needs applyLeaveVo to have been loaded.
        leaveMap.put("empid", TextUtils.isEmpty(applyid) ? employeeInfo.getEmployeeid() : applyLeaveVo.getEmployeeid());
        leaveMap.put("endtime", sleFinishDateStrCopy);
        persenter.requestKqLeaveApplyTime(leaveMap);
    }
    //默认人员

    private void queryDefaultMember() {
        // Asks for default approvers and copiers for APPLY_TYPE_LEAVE; getDefaultMember fills the
        // lists with the answer.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", APPLY_TYPE_LEAVE);
        persenter.queryDefaultMember(map);
    }

    //计算扣分分数
    private void checkDeductingScore() {
        // Does nothing until getVacationApply has stored the score rules. Scales the deduction by
        // the requested time against an 8-hour day: with getKoufen 8, one day and 4 hours, 8 / 8 *
        // (1 * 8 + 4) = 12, so leaveScore becomes 12.
        if (applyInfoScore != null) {
            int leavetime = applyInfoScore.getQuanqingtime();
            int fractionunit = applyInfoScore.getQuanqing();
            float leaverused = applyInfoScore.getVactime();
            float leaveday = applyInfoScore.getKoufen() / 8 * (applyDays * 8 + applyHours);
            BigDecimal newLeave = new BigDecimal(leaveday);
            // Full-attendance points stay at 0 only when there are no whole days and the hours
            // plus hours already used fit the allowance: 2 requested plus 3 used against 8 allowed
            // gives 0; otherwise the whole getQuanqing value is deducted.
            if (applyDays == 0 && applyHours + leaverused <= leavetime) {
                allkfScore = "0";
            } else {
                allkfScore = String.valueOf(fractionunit);
            }

            // Rounded half up to a whole number, so a raw 12.5 becomes 13.
            leaveScore = newLeave.setScale(0, BigDecimal.ROUND_HALF_UP).toString();
        }
    }

    @Override
    protected KqChangePresent oncreatPersenter() {
        return new KqChangePresent();
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initListener() {

    }


    /**
     * Click dispatcher for the ids in the annotation; save and submit both run addOrUpdate, which
     * picks the request from the edit flags and applyid.
     */
    @OnClick({R.id.checkSubmit, R.id.tv_change_rule, R.id.rl_sle_type, R.id.rl_apply_update_days, R.id.rl_img, R.id.tv_write_default, R.id.tv_check_default, R.id.msgActionBarText, R.id.msgActionBarBoxMore, R.id.msgActionBarBoxEdit, R.id.issTaskBtnSubmit, R.id.msgActionBarBoxBack, R.id.checkReject, R.id.rl_shared_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Approval goes through a reason dialog that sends audit status 2 from its callback.
            case R.id.checkSubmit://审批通过
                showReasonDialog();

                break;
            // Rejection collects a remark in another screen; onActivityResult sends audit status 3
            // with it when that screen returns REMARK_RESULT_CODE.
            case R.id.checkReject://审批驳回
                Intent intent = new Intent(this, EventCheckRemarkActivity.class);
                intent.putExtra("remarkType", 1);
                intent.putExtra("applyType", 1);
                startActivityForResult(intent, EventCheckRemarkActivity.REMARK_REQUEST_CODE);
                break;
            case R.id.rl_apply_update_days://修改请假时间
                showApplyUpdateDaysDialog();
                break;
            case R.id.msgActionBarBoxBack://返回
                finish();
                break;
            case R.id.tv_change_rule://查看考勤规则
                // The rule screen opens only after a KqChange response has set groupid; otherwise
                // the tap does nothing.
                if (!TextUtils.isEmpty(groupid)) {
                    Intent kqRuleIntent = new Intent(this, KqRuleInfoActivity.class);
                    kqRuleIntent.putExtra("name", name);
                    kqRuleIntent.putExtra("url", url);
                    kqRuleIntent.putExtra("sex", sex);
                    kqRuleIntent.putExtra("dept", dept);
                    kqRuleIntent.putExtra("empId", empId);
                    kqRuleIntent.putExtra("groupId", groupid);
                    startActivity(kqRuleIntent);
                }
                break;
            case R.id.tv_check_default://设为默认审批人
                showDefaultCheckMemberDialog();
                break;
            case R.id.tv_write_default://设为默认抄送人
                showDefaultWriteMemberDialog();
                break;

            // Switches to changing the leave: shows the approver row and the duration row, hides
            // the progress section and relabels the submit button.
            case R.id.msgActionBarBoxEdit://修改审批人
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
            case R.id.msgActionBarText://保存
            case R.id.issTaskBtnSubmit://提交
                addOrUpdate();
                break;


            // haveDelete, set from the audit position, decides which menu the More button opens.
            case R.id.msgActionBarBoxMore://更多
                if (haveDelete) {
                    showEditDialog();
                } else {
                    //弹四个按钮
                    showChangeMemberDiaolg();
                }
                break;

            case R.id.rl_sle_type://选择修改时间
                // kqChangeTimeDialog exists only after showTimeDialog ran with a KqChange
                // response's Params.
                kqChangeTimeDialog.show();
                break;

            case R.id.rl_img://添加图片
                // At most five photos: with three already uploaded the picker may add two more; at
                // five a toast is shown instead.
                int canAddPicNum = 5 - updatephotos.size();
                if (canAddPicNum > 0) {
                    // The photo dialog is created once and afterwards only gets the current limit.
                    if (photoTypeDialog == null) {
                        photoTypeDialog = new PhotoTypeDialog(this, mOnHanlderResultCallback, canAddPicNum);
                    } else {
                        photoTypeDialog.setMaxSize(canAddPicNum);
                    }
                    photoTypeDialog.show();
                } else {
                    showToast(R.string.txt_zdxztp);
                }
                break;


            case R.id.rl_shared_detail://抄送详情
                // Nothing opens until a leave detail has set the copier list.
                if (listSharedDetail != null) {
                    intentSharedDetail();
                } else {
                    return;
                }
                break;

        }
    }

    /**
     * Builds a fresh time dialog for each KqChange response and routes its confirmation into
     * addOrUpdateKqChange; null Params leave any earlier dialog in place.
     */
    private void showTimeDialog(Params params) {
        if (params == null) return;
        kqChangeTimeDialog = new KqChangeTimeDialog(this, params);
        kqChangeTimeDialog.setCommitDateListener((day, hour, operate) -> {
            // A zero change is rejected with a toast and the dialog stays open.
            if ("0天".equals(day) && "0.0小时".equals(hour)) {
                Toast.makeText(this, "当前选择的实勤天数修改“0天0.0小时”为无效时间，不可提交", Toast.LENGTH_SHORT).show();
                return;
            }
            String txt = operate + day + hour;
            // Any sign other than + is stored as reduce.
            if ("+".equals(operate)) {
                addOrUpdateKqChange.setOperate("add");
            } else {
                addOrUpdateKqChange.setOperate("reduce");
            }
            // A new Params replaces the old one, holding only the day and hour numbers and the
            // month: a choice of 2 days and 1.5 hours becomes 2 and 1.5 once the unit suffixes are
            // stripped.
            Params changeParams = new Params();
            changeParams.setModify_day(day.replace("天", ""));
            changeParams.setModify_hour(hour.replace("小时", ""));
            changeParams.setMonth(month);
            addOrUpdateKqChange.setParams(changeParams);
            tvChangeDays.setText(txt);
            kqChangeTimeDialog.dismiss();
        });
    }

    /**
     * Copies each copier with at least one non-empty field into the member screen's list; entries
     * with all four fields empty are left out.
     */
    private void intentSharedDetail() {
        ArrayList<OaSalaryOne> list = new ArrayList<>();
        for (EmpInfoHolder empInfoHolder : listSharedDetail) {
            if (!TextUtils.isEmpty(empInfoHolder.getEmployeeid()) || !TextUtils.isEmpty(empInfoHolder.getUrl()) || !TextUtils.isEmpty(empInfoHolder.getSex()) || !TextUtils.isEmpty(empInfoHolder.getName())) {
                list.add(new OaSalaryOne(empInfoHolder.getEmployeeid(), empInfoHolder.getUrl(), empInfoHolder.getSex(), empInfoHolder.getName()));
            }
        }
        Intent intent = new Intent(this, WagesGroupMemberActivity.class);
        intent.putExtra("title", "抄送人");
        intent.putExtra("group", list);
        startActivity(intent);
    }

    /**
     * Shows listCheck in the horizontal approver row used while changing the leave, creating the
     * adapter on the first call and refreshing it later; the label counts every element of
     * listCheck.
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
     * The listener is set on every show so it compares against the current applyDays and
     * applyHours.
     */
    private void showApplyUpdateDaysDialog() {
        if (applyUpdateDaysDialog == null) {
            applyUpdateDaysDialog = new LeaveDialog(this);
        }
        applyUpdateDaysDialog.setOnDatePicListener((applyDay, applyHour) -> {
            // Durations are compared in hours with 24-hour days: against an original 1 day 2 hours
            // (26), choosing 1 day 3 hours (27) is refused, while 1 day 0 hours (24) is kept.
            if (applyDay == 0 && applyHour.equals("0小时")) {
                showToast("变更时长不能为0天0小时");
                return;
            }
            // Takes the number before the hour suffix, so a label of 2.5 hours parses to 2.5.
            float applyHoursNumber = Float.parseFloat(applyHour.split("小时")[0]);
            float min = applyDay * 24 + applyHoursNumber;
            float max = applyDays * 24 + applyHours;
            if (min > max) {
                showWarning("变更请假申请，选择请假时长不能大于原请假申请的时长", "变更请假时长", 3);
                return;

            }
            modifyDay = applyDay;
            modifyHours = applyHoursNumber;
            // A zero-day choice shows only the hour text.
            if (applyDay == 0) {
                tvApplyUpdateDays.setText(applyHour);
            } else {
                tvApplyUpdateDays.setText(applyDay + "天" + applyHour);
            }
        });
        applyUpdateDaysDialog.show();
    }


    /**
     * Menu for a viewer who cannot delete: edit, change approvers, and a third entry for copiers
     * that is set invisible; it is built once and reused.
     */
    private void showChangeMemberDiaolg() {
        if (fourItemDialog == null) {
            fourItemDialog = new FourItemDialog(this);
            fourItemDialog.setFirstText("编辑", getResources().getColor(R.color.themcolor));
            fourItemDialog.setSecoendText("修改审批人", getResources().getColor(R.color.red));
            fourItemDialog.setThirdText("修改抄送人", getResources().getColor(R.color.red));
            fourItemDialog.setThirdVisiable(false);
            fourItemDialog.setEditListener(new FourItemDialog.IEditListener() {
                // Turns on full editing: hides the approve bar, swaps More for Save, unlocks
                // fields before rebuilding the photo row, and clears both member flags so
                // addOrUpdate sends the whole record.
                @Override
                public void onFirstClick() {
                    fourItemDialog.dismiss();
                    if (llCheck.getVisibility() == View.VISIBLE) {//有审批按钮
                        llCheck.setVisibility(View.GONE);
                    }
                    rlEidt.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    setEnable(true);
                    initPicRclView();
                    fourItemDialog.dismiss();
                    editWriteMember = false;
                    editCheckMember = false;
                }

                // Approver-only edit: the progress list is hidden and its adapter detached, a
                // placeholder is appended so another approver can be added, and addOrUpdate will
                // send just the approver change.
                @Override
                public void onSeconedClick() {//修改审批人
                    fourItemDialog.dismiss();
                    editWriteMember = false;
                    editCheckMember = true;
                    if (llCheck.getVisibility() == View.VISIBLE) {//有审批按钮
                        llCheck.setVisibility(View.GONE);
                    }
                    rlEidt.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);

                    rclProgress.setVisibility(View.GONE);
                    lineProgress.setVisibility(View.GONE);
                    if (progressAdapter != null) {
                        progressAdapter.detach();
                    }
                    //审批人
                    checkIsNeedAdd(listCheck, true);
                    updateCheck(true);
                    lineCheckTop.setVisibility(View.VISIBLE);
                    rlDefaultCheck.setVisibility(View.VISIBLE);
                    rclCheck.setVisibility(View.VISIBLE);
                }

                // Copier-only edit, mirroring the approver branch: the copier grid gets its
                // placeholder and becomes editable, and addOrUpdate will send just the copiers.
                @Override
                public void onThirdClick() {//修改抄送人
                    fourItemDialog.dismiss();
                    if (llCheck.getVisibility() == View.VISIBLE) {//有审批按钮
                        llCheck.setVisibility(View.GONE);
                    }
                    rlEidt.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);

                    rclProgress.setVisibility(View.GONE);
                    if (progressAdapter != null) {
                        progressAdapter.detach();
                    }
                    lineProgress.setVisibility(View.GONE);
                    //可否编辑抄送人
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
     * Menu shown when haveDelete is true. It is built on first use, so the delete entry reflects
     * haveDelete at that moment.
     */
    private void showEditDialog() {
        if (editDialog == null) {
            editDialog = new ThreeItemDialog(KqChangeActivity.this);
            if (!haveDelete) {
                editDialog.setSecoendVisiable(false);
                editDialog.setFirstBackgroud(KqChangeActivity.this.getResources().getDrawable(R.drawable.dialog_cancle_bg));
            } else {
                editDialog.setSeconedText("删除", KqChangeActivity.this.getResources().getColor(R.color.red));
            }
            editDialog.setFirstText("编辑", KqChangeActivity.this.getResources().getColor(R.color.themcolor));
            editDialog.setEditListener(new ThreeItemDialog.IEditListener() {
                // Full edit mode. Placeholders are appended only when a list is empty or does not
                // already end with one, so repeated edits never show two add buttons.
                @Override
                public void onFirstClick() {
                    if (llCheck.getVisibility() == View.VISIBLE) {//有审批按钮
                        llCheck.setVisibility(View.GONE);
                    }
                    rlEidt.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    setEnable(true);
                    if (listCheck.isEmpty() || !listCheck.get(listCheck.size() - 1).isAdd())
                        checkIsNeedAdd(listCheck, true);
                    if (listWrite.isEmpty() || !listWrite.get(listWrite.size() - 1).isAdd())
                        checkIsNeedAdd(listWrite, false);
                    updateCheck(true);
                    updateWrite(true);

                    rlSleType.setEnabled(true);
                    initPicRclView();
                    editDialog.dismiss();
                }

                // Delete goes through a confirmation dialog before any request.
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
     * Confirmation for deleting the application; confirming sends applyid with APPLY_TYPE_LEAVE,
     * and deleteApplyEventSuccess closes the screen.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog(KqChangeActivity.this);
            deleteDialog.setTitle("提示");
            deleteDialog.setMessage(getResources().getString(R.string.apply_delete_info));
            deleteDialog.setTextGravity(Gravity.LEFT);
            deleteDialog.setPositiveButton("确定", true, v -> {
                deleteDialog.dismiss();
                showLoading();
                HashMap<String, String> map = new HashMap<>();
                map.put("applyid", applyid);
                map.put("type", APPLY_TYPE_LEAVE);
                persenter.deleteApplyEvenet(map);
            });
            deleteDialog.setNegativeButton("取消", true, v -> deleteDialog.dismiss());
        } else {
            deleteDialog.show();
        }
    }

    /**
     * Picks one of three requests in this order of precedence: approver change, copier change, or
     * the whole record. Each request path shows loading, and the presenter's success callback
     * restores the screen.
     */
    private void addOrUpdate() {
        HashMap<String, String> map = new HashMap<>();
        if (editCheckMember) {
            // When the approver change removed copiers, the copiers go along, as clear if none are
            // left; otherwise copier is put as null.
            map.put("check", selectCheckId);
            map.put("id", applyid);
            if (writeMemberChangeByCheck) {//审批人员改变抄送人一起改变
                map.put("copier", TextUtils.isEmpty(selectWriteId) ? "clear" : selectWriteId);
            } else {//等于空就不改变抄送人
                map.put("copier", null);
            }
            persenter.updateWriteOrCheckMember(map);
            showLoading();
            return;
        }
        if (editWriteMember) {
            // An emptied copier list is sent as clear rather than an empty string.
            map.put("copier", TextUtils.isEmpty(selectWriteId) ? "clear" : selectWriteId);//清空
            map.put("id", applyid);
            persenter.updateWriteOrCheckMember(map);
            showLoading();
            return;
        }
        String valueRemark = etRemark.getText().toString().trim();

        // Checks in order: a time change was chosen, it is not zero, a remark exists, a new record
        // needing approval has an approver, and the operator is not the modified employee; the
        // first failure shows its warning and nothing is sent.
        if (TextUtils.isEmpty(addOrUpdateKqChange.getOperate())) {
            showWarning("请设置实勤修改时间", 1);
        } else if ("0".equals(addOrUpdateKqChange.getParams().getModify_day()) && "0.0".equals(addOrUpdateKqChange.getParams().getModify_hour())) {
            showWarning("当前选择的实勤天数修改“0天0.0小时”为无效时间，不可提交", 1);
        } else if (TextUtils.isEmpty(valueRemark)) {
            showWarning("请输入修改备注", 1);
        } else if (TextUtils.isEmpty(applyid) && "0".equals(addOrUpdateKqChange.getTheirAudit()) && TextUtils.isEmpty(selectCheckId)) {
            showWarning("请选择审批人", 1);
        } else if (modifiedEmpId.equals(kqChangeEmpId)) {
            showWarning("不能为自己提交考勤修改申请", 1);
        } else {
            addOrUpdateKqChange.setDescribe(valueRemark);
            // Each uploaded URL is wrapped as an Image path; with no photos the image list is not
            // set here.
            if (updatephotos.size() > 0) {
                ArrayList<Image> imgs = new ArrayList<>();
                for (int i = 0; i < updatephotos.size(); i++) {
                    Image img = new Image();
                    img.setPath(updatephotos.get(i));
                    imgs.add(img);
                }
                addOrUpdateKqChange.setImage(imgs);
            }
            // A new record takes the approvers chosen here; an update keeps the check value the
            // server returned.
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

    }


    //显示修改请假时间的dialog
    private void showApplyDaysDialog() {
        // The dialog is created once with the duration known at that time. A confirmed choice sets
        // the leave duration, and with a start date the end time and deduction score are
        // recomputed.
        if (applyDaysDialog == null) {
            applyDaysDialog = new LeaveTimeDialog(this, applyDays, applyHours);

        }
        applyDaysDialog.setOnDatePicListener((applyDay, applyHour) -> {
            applyDays = applyDay;
            applyHours = Float.parseFloat(applyHour.split("小时")[0]);
            if (applyDay == 0 && applyHour.equals("0小时")) {
                showToast("请假时间不能为0天0小时");
                return;
            }
            if (sleStartDate != null) {
                // End time is the start plus the chosen days and hours, formatted by
                // TimeUtil.getDF18Date.
                sleFinishDateStr = TimeUtil.getDF18Date(YqDateUtil.TimeAddDayAndHours(sleStartDate, applyDays, applyHours));
            }
            if (sleStartDate != null) {
                checkDeductingScore();

            }
        });
        applyDaysDialog.show();
    }

    //显示设置默认的审核人dialog
    private void showDefaultCheckMemberDialog() {
        // Confirming stores the currently selected approvers as defaults for empId under
        // APPLY_TYPE_LEAVE; setDefaultCheckSuccess just ends the loading state.
        if (defaultCheckDialog == null) {
            defaultCheckDialog = new AlertDialog(this);
            defaultCheckDialog.setTitle(getResources().getString(R.string.apply_default_check_title));
            defaultCheckDialog.setMessage(getResources().getString(R.string.apply_default_check));
            defaultCheckDialog.setTextGravity(Gravity.LEFT);
            defaultCheckDialog.setPositiveButton("确定", true, v -> {
                defaultCheckDialog.dismiss();
                showLoading();
                HashMap<String, String> map = new HashMap<>();
                map.put("empid", empId); //员工ID
                map.put("audits", selectCheckId);//审核人
                map.put("type", APPLY_TYPE_LEAVE);//考勤请假为1
                persenter.setDefaultCheckMember(map);
            });
            defaultCheckDialog.setNegativeButton("取消", true, v -> {
                defaultCheckDialog.dismiss();
            });
        } else {
            defaultCheckDialog.show();
        }
    }

    private void showDefaultWriteMemberDialog() {
        // Same as the approver default, for the selected copier ids, answered by
        // setDefaultWriteSuccess.
        if (defaultWriteDialog == null) {
            defaultWriteDialog = new AlertDialog(this);
            defaultWriteDialog.setTitle(getResources().getString(R.string.apply_default_sent_title));
            defaultWriteDialog.setMessage(getResources().getString(R.string.apply_default_sent));
            defaultWriteDialog.setTextGravity(Gravity.LEFT);
            defaultWriteDialog.setPositiveButton("确定", true, v -> {
                defaultWriteDialog.dismiss();
                HashMap<String, String> map = new HashMap<>();
                map.put("empid", empId); //员工ID
                map.put("sends", selectWriteId);//抄送人
                map.put("type", APPLY_TYPE_LEAVE);//考勤请假类型为1
                persenter.setDefaulWriteMember(map);
                showLoading();
            });
            defaultWriteDialog.setNegativeButton("取消", true, v -> {
                defaultWriteDialog.dismiss();
            });
        } else {
            defaultWriteDialog.show();
        }
    }


    private void showReasonDialog() {
        // Built once; its callback sends the approval with status 2 and the entered reason, and
        // checkApplySuccess closes the screen.
        if (checkDialog == null) {
            checkDialog = new PerformanceUselessDialog(this, getString(R.string.apply_waring_accross_title), getString(R.string.apply_waring_accross_info), 50);
            checkDialog.setIEditResasonIfo(reasonInfo -> {
                HashMap<String, String> map = new HashMap<>();
                map.put("applyid", applyid);
                map.put("type", APPLY_TYPE_LEAVE);
                map.put("auditstatu", "2");
                map.put("remark", reasonInfo);
                showLoading();
                persenter.checkApplyEvent(map);
            });
        }
        checkDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 8) {//单人返回
            if (requestCode == 8) {
                EmpInfoHolder empReapplyHolder = (EmpInfoHolder) data.getSerializableExtra("SLE_EMP");
                // The approver picker is started only from the placeholder's add icon, so the last
                // element is that placeholder and is replaced by the chosen employee before a new
                // placeholder is considered.
                listCheck.remove(listCheck.size() - 1);
                listCheck.add(empReapplyHolder);
                checkIsNeedAdd(listCheck, true);
                updateCheck(true);

                // Any copier who is now an approver is dropped, as is every placeholder (empty
                // id). The check compares with each of the comma-separated approver ids. If
                // anything was removed, the copier list is rebuilt and marked for sending with the
                // approver change.
                if (listWrite != null && !TextUtils.isEmpty(selectCheckId)) {
                    boolean isWriteChanged = false;
                    for (int i = 0; i < listWrite.size(); i++) {
                        EmpInfoHolder checkHolder = listWrite.get(i);
                        if (!TextUtils.isEmpty(checkHolder.getEmployeeid())) {
                            // selectCheckId was just rebuilt by updateCheck, so it holds every
                            // approver: with A,B a copier B is removed and the index steps back to
                            // revisit the shifted element.
                            if (Arrays.asList(selectCheckId.split(",")).contains(checkHolder.getEmployeeid())) {
                                listWrite.remove(i);
                                i--;
                                isWriteChanged = true;
                            }
                        } else {
                            listWrite.remove(i);
                            i--;
                            isWriteChanged = true;

                        }
                    }
                    if (isWriteChanged) {
                        writeMemberChangeByCheck = true;
                        checkIsNeedAdd(listWrite, false);
                        updateWrite(true);
                        if (sharedDetailAdapter != null) {
                            updateSharedMember();
                        }
                    }
                }
            } else if (requestCode == 10) {
                // The copier picker returns the whole selection, which replaces the list before a
                // placeholder is appended.
                ArrayList<EmpInfoHolder> listEdit = (ArrayList<EmpInfoHolder>) data.getSerializableExtra("SLE_CONCACT");
                listWrite.clear();
                listWrite.addAll(listEdit);
                checkIsNeedAdd(listWrite, false);
                updateWrite(true);
            }

        } else if (requestCode == 1001) {

            if (resultCode == RESULT_OK) {
                // Camera result: the photo is read from the URI the photo dialog created and
                // processed as a batch of one.
                if (photoTypeDialog != null && photoTypeDialog.getmTakePhotoUri() != null) {
                    String path = photoTypeDialog.getmTakePhotoUri().getPath();
                    File file = new File(path);
                    if (file.exists()) {
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setPhotoId(Utils.getRandom(10000, 99999));
                        photoInfo.setPhotoPath(path);
                        // Cleared so checkPhoto's count reaches 1 after this single photo.
                        photoList.clear();
                        showLoading();
                        checkPhoto(1, photoInfo);
                    }
                }
            }
        } else if (requestCode == 0 && resultCode == RESULT_OK) {
            // Request 0 returns the edited URL list, which replaces updatephotos entirely.
            updatephotos = data.getStringArrayListExtra("imgUrls");
            initPicRclView();
        } else if (requestCode == EventCheckRemarkActivity.REMARK_REQUEST_CODE && resultCode == EventCheckRemarkActivity.REMARK_RESULT_CODE) {
            if (data != null) {//审批不通过理由
                String auditstatu = "3";
                String remark = data.getStringExtra("checkRemark");
                // An empty remark sends nothing.
                if (!TextUtils.isEmpty(remark)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("applyid", applyid);
                    map.put("type", APPLY_TYPE_LEAVE);
                    map.put("auditstatu", auditstatu);
                    map.put("remark", remark);
                    showLoading();
                    persenter.checkApplyEvent(map);
                }

            }

        }
    }


    /**
     * Rebuilds selectCheckId from the real approvers and refreshes the grid; isCheckChaned makes
     * the grid editable and allows the default link.
     */
    private void updateCheck(boolean isCheckChaned) {

        StringBuilder idBuilder = new StringBuilder();
        // Each id gets a leading comma that is cut off afterwards: [A, B, placeholder] builds ,A,B
        // and yields A,B.
        for (int i = 0; i < listCheck.size(); i++) {
            EmpInfoHolder holder = listCheck.get(i);
            if (!holder.isAdd()) {
                idBuilder.append(",");
                idBuilder.append(holder.getEmployeeid());
            }
        }
        if (idBuilder.length() > 0) {
            selectCheckId = idBuilder.substring(1, idBuilder.length());
        } else {
            selectCheckId = "";
        }
        if (isCheckChaned && !TextUtils.isEmpty(selectCheckId)) {
            tvCheckDefault.setVisibility(View.VISIBLE);
        } else {
            tvCheckDefault.setVisibility(View.GONE);
        }
        // A four-column grid is created once; later calls reuse the adapter with the new list,
        // editability and current audit index.
        if (checkAdapter == null) {
            rclCheck.setNestedScrollingEnabled(false);
            rclCheck.setLayoutManager(new GridLayoutManager(KqChangeActivity.this, 4));
            checkAdapter = new ApplyCheckAdapter(listCheck, isCheckChaned, auditMemberIndex);
            checkAdapter.bindToRecyclerView(rclCheck);
        } else {
            checkAdapter.setNewData(listCheck, isCheckChaned, auditMemberIndex);
        }
        // Registered again on every call so it captures the latest isCheckChaned.
        checkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_add) {
                if (listCheck.get(position).isAdd()) {
                    Intent intent = new Intent(KqChangeActivity.this, KqCheckPersonActivity.class);
                    intent.putExtra("sleId", selectCheckId);
                    intent.putExtra("applyType", KQ_CHANGE_TYPE);
                    intent.putExtra("title", "审批人");
                    // The picker is told which approvers are already chosen, the change type and
                    // the modified employee, plus noEmpId.
                    intent.putExtra("employeeid", modifiedEmpId);
                    intent.putExtra("noEmpId", noEmpId);
                    startActivityForResult(intent, 8);//启动单人Activity
                }
            } else if (view.getId() == R.id.iv_delete) {
                // After removing, a placeholder is appended when the list does not already end
                // with one, then ids and grid are rebuilt.
                listCheck.remove(position);
                if (!listCheck.get(listCheck.size() - 1).isAdd()) {
                    checkIsNeedAdd(listCheck, true);
                }
                updateCheck(isCheckChaned);
            }
        });

    }


    /**
     * Copier counterpart of updateCheck, rebuilding selectWriteId and the copier grid.
     */
    private void updateWrite(boolean changedWrite) {

        StringBuilder idBuilder = new StringBuilder();
        for (int i = 0; i < listWrite.size(); i++) {
            EmpInfoHolder holder = listWrite.get(i);
            if (!holder.isAdd()) {
                idBuilder.append(",");
                idBuilder.append(holder.getEmployeeid());
            }
        }
        if (idBuilder.length() > 0) {
            selectWriteId = idBuilder.substring(1, idBuilder.length());
        } else {
            selectWriteId = "";
        }
        if (changedWrite && !TextUtils.isEmpty(selectWriteId)) {
            tvWriteDefault.setVisibility(View.VISIBLE);
        } else {
            tvWriteDefault.setVisibility(View.GONE);
        }
        if (writeAdapter == null) {
            rclWrite.setNestedScrollingEnabled(false);
            // Columns are the screen width divided by 50dp: on a 1080-pixel screen at 3x density
            // that is 1080 / 150 = 7.
            int applyPerLine = DisplayUtil.getScreenWidth(this) / DisplayUtil.dp2px(this, 50.0F);
            rclWrite.setLayoutManager(new GridLayoutManager(this, applyPerLine));
            writeAdapter = new ReapplyCheckAdapter(listWrite, changedWrite);
            writeAdapter.bindToRecyclerView(rclWrite);
        } else {
            writeAdapter.setNewData(listWrite, changedWrite);
        }
        writeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_add) {
                if (listWrite.get(position).isAdd()) {

                    // If no approver id is known yet, it is rebuilt from listCheck so the copier
                    // picker can exclude approvers.
                    if (TextUtils.isEmpty(selectCheckId)) {//审批人为空

                        if (listCheck != null && listCheck.size() > 0) {

                            StringBuilder idCheckBuilder = new StringBuilder();
                            for (int i = 0; i < listCheck.size(); i++) {
                                EmpInfoHolder holder = listCheck.get(i);
                                if (!holder.isAdd()) {
                                    idCheckBuilder.append(",");
                                    idCheckBuilder.append(holder.getEmployeeid());
                                }
                            }
                            if (idCheckBuilder.length() > 0) {
                                selectCheckId = idCheckBuilder.substring(1, idCheckBuilder.length());
                            } else {
                                selectCheckId = "";
                            }
                        }
                    }

                    Intent intent = new Intent(KqChangeActivity.this, KqWritePersonActivity.class);
                    intent.putExtra("sleId", selectWriteId);
                    // Excluded ids are the owner alone, or owner plus approvers: E1 with A,B gives
                    // E1,A,B.
                    intent.putExtra("employeeid", TextUtils.isEmpty(selectCheckId) ? empId : empId.concat(",").concat(selectCheckId));//审批人不为空，抄送人不能加审批人,还有自己
                    intent.putExtra("applyType", APPLY_TYPE_LEAVE);
                    intent.putExtra("title", "抄送人");
                    startActivityForResult(intent, 10);//启动多人界面
                }
            } else if (view.getId() == R.id.iv_delete) {
                listWrite.remove(position);
                if (!listWrite.get(listWrite.size() - 1).isAdd()) {
                    checkIsNeedAdd(listWrite, false);
                }

                updateWrite(changedWrite);
            }
        });

    }

    /**
     * Shows the audit progress only when there are steps; the adapter is created once and later
     * refreshed with the current step's check id and start time.
     */
    private void initRclProgress() {
        if (listProgress == null || listProgress.size() == 0) {
            rclProgress.setVisibility(View.GONE);
            lineProgress.setVisibility(View.GONE);
        } else {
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

    }

    @Override
    public void getApplyLeaveVo(ApplyLeaveVo leave) {
        // Fills the screen from a leave application; listWrite and listSharedDetail are both taken
        // from getListsend().
        applyLeaveVo = leave;
        empId = leave.getEmployeeid();
        listCheck = leave.getListaudit();
        listWrite = leave.getListsend();
        dismissLoading();
        sleFinishDateStr = leave.getEndTime();
        listSharedDetail = leave.getListsend();
        if (listSharedDetail == null || listSharedDetail.size() <= 0) {
            rlSharedDetail.setVisibility(View.GONE);
            lineSharedDetail.setVisibility(View.GONE);
        } else {
            updateSharedMember();
        }
        // Without a group name the duty and department are shown; with one, the group is shown and
        // the end time copied for the leave-time request.
        if (TextUtils.isEmpty(leave.getGroupName())) {
            haveKqGroup = false;
            tvDept.setText(TextUtils.isEmpty(leave.getDutiesName()) ? "" : leave.getDutiesName());
            tvDeptType.setText(TextUtils.isEmpty(leave.getDepartmentName()) ? "" : leave.getDepartmentName());
        } else {
            haveKqGroup = true;
            tvDeptType.setText("考勤组");
            tvDept.setText(TextUtils.isEmpty(leave.getGroupName()) ? "" : leave.getGroupName());
            sleFinishDateStrCopy = sleFinishDateStr;
            if (!TextUtils.isEmpty(sleFinishDateStrCopy)) {
                YqDateUtil.getDateFromServiceTimeFormat(sleFinishDateStr);
            }
        }

        // Missing duration values count as zero; non-numeric ones throw.
        applyDays = TextUtils.isEmpty(leave.getVacDate()) ? 0 : Integer.parseInt(leave.getVacDate());
        applyHours = TextUtils.isEmpty(leave.getVacTime()) ? 0 : Float.parseFloat(leave.getVacTime());

        sleStartDateCopy = sleStartDate;
        allkfScore = leave.getSubscorem();
        leaveScore = leave.getSubscoren();
        // The time-taken text appears only for status 2 or 3 when both parts are present.
        if (("2".equals(leave.getAuditStatus()) || "3".equals(leave.getAuditStatus())) && !TextUtils.isEmpty(leave.getUseTime()) && !TextUtils.isEmpty(leave.getPercent())) {
            tvProgress.setText("用时".concat(leave.getUseTime()).concat(leave.getPercent()));
            tvProgress.setVisibility(View.VISIBLE);
        }
        if ("2".equals(leave.getAuditStatus())) {
            ivState.setImageResource(R.drawable.icon_apply_accross);
            ivState.setVisibility(View.VISIBLE);
        } else if ("3".equals(leave.getAuditStatus())) {
            ivState.setImageResource(R.drawable.icon_apply_quick);
            ivState.setVisibility(View.VISIBLE);
        } else {
            ivState.setVisibility(View.GONE);
        }
        ImageUtil.setCircleImg(this, leave.getName(), applyLeaveVo.getUrl(), nonAvator, leave.getSex(), nonImg);
        tvCreateTime.setText(TextUtils.isEmpty(leave.getAddtime()) ? "" : leave.getAddtime());
        tvName.setText(leave.getName());
        etRemark.setText(leave.getReason());
        String imgUrls = leave.getImage();
        if (!TextUtils.isEmpty(imgUrls)) {
            String[] urls = imgUrls.split(",");
            updatephotos.clear();
            Collections.addAll(updatephotos, urls);
            initPicRclView();
        }
        listProgress = leave.getAuditlist() == null ? new ArrayList<>() : leave.getAuditlist();
        auditMemberIndex = -1;
        // Finds the current step: the scan stops at the first status 3 step, leaving -1, or at the
        // first status 1 step. Statuses 2,1,0 give index 1 and preCheckTime from step 0; 2,3,1
        // give -1.
        for (int i = 0; i < listProgress.size(); i++) {
            ReapplyProgressVo progressLeave = listProgress.get(i);
            if (progressLeave.getAuditstatu().equals("3")) {
                break;
            }
            if (progressLeave.getAuditstatu().equals("1")) {
                auditMemberIndex = i;
                checkId = progressLeave.getEmpid();
                break;
            }
        }
        if (auditMemberIndex - 1 >= 0) {
            preCheckTime = listProgress.get(auditMemberIndex - 1).getAdddate();
        } else {
            preCheckTime = leave.getAddtime();
        }
        initRclProgress();
        // The current approver gets the approve bar and the More menu without delete; the owner
        // check below runs afterwards and can turn delete back on.
        if (!TextUtils.isEmpty(checkId) && checkId.equals(employeeInfo.getEmployeeid())) {
            if (checkId.equals(employeeInfo.getEmployeeid())) {
                llCheck.setVisibility(View.VISIBLE);
            }
            rlEidt.setVisibility(View.VISIBLE);
            haveDelete = false;
        }
        // The owner may delete while the first step is still pending.
        if (auditMemberIndex == 0 && employeeInfo.getEmployeeid().equals(leave.getEmployeeid())) {
            haveDelete = true;
            rlEidt.setVisibility(View.VISIBLE);
        }
        lineAccrose.setVisibility(View.GONE);
        rlApplyUpdateDays.setVisibility(View.GONE);
        ivApplyUpdateDays.setVisibility(View.GONE);
        // Fetches the deduction rules for the logged-in user; getVacationApply stores them for the
        // score calculations.
        persenter.requestLeaveApplyScore(employeeInfo.getEmployeeid());//扣分计算
        nsvContent.setVisibility(View.VISIBLE);
    }

    /**
     * Drops copiers with every field empty, then shows the count and at most the first three
     * avatars; a new adapter is set on each call, and tapping any avatar opens the full list.
     */
    private void updateSharedMember() {
        if (listSharedDetail == null || listSharedDetail.size() == 0) {
            return;
        }
        for (int i = 0; i < listSharedDetail.size(); i++) {
            EmpInfoHolder empInfoHolder = listSharedDetail.get(i);
            // The index steps back after a removal so the next element is not skipped.
            if (TextUtils.isEmpty(empInfoHolder.getEmployeeid()) && TextUtils.isEmpty(empInfoHolder.getUrl()) && TextUtils.isEmpty(empInfoHolder.getSex()) && TextUtils.isEmpty(empInfoHolder.getName())) {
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
        // With five copiers the row holds the first three while the count label says five.
        if (listSharedDetail.size() > 3) {
            ArrayList<EmpInfoHolder> listDefaultSente = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                listDefaultSente.add(listSharedDetail.get(i));
            }
            sharedDetailAdapter = new ThreeMember2Adapter(listDefaultSente);
        } else {
            sharedDetailAdapter = new ThreeMember2Adapter(listSharedDetail);
        }
        sharedDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            intentSharedDetail();
        });
        rclSharedDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        rclSharedDetail.setAdapter(sharedDetailAdapter);
    }

    @Override
    public void deleteApplyEventSuccess(String response) {
        dismissLoading();
        setResult(5);
        finish();
    }


    @Override
    public void updateApplyEventSuccess(String response) {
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
    public void checkApplySuccess(String response) {
        dismissLoading();
        YqApplication.getInstance().refreshBadgeCount();
        setResult(5);
        finish();
    }

    @Override
    public void getDefaultMember(ApplyDefaultMemberVo memberVo) {
        if (TextUtils.isEmpty(applyid)) {
            setMemberVisiable(true);
            listCheck = memberVo.getListAudit();
            listWrite = memberVo.getListSend();
            checkIsNeedAdd(listCheck, true);
            checkIsNeedAdd(listWrite, false);
            updateCheck(true);
            updateWrite(true);
        }
    }

    @Override
    public void getVacationApply(VacationApply kou) {
        applyInfoScore = kou;
    }

    //获取请假时间
    @Override
    public void getleaveTimeWithKq(HashMap<String, String> map) {
        // Reads the server's day count, extra hours and hours per working day, treating missing
        // values as 0.
        String xiaoshivalue = map.get("hour");
        String tianvalue = map.get("day");
        String dayHoursValue = map.get("dayhours");
        float xiaoshi = Float.valueOf(TextUtils.isEmpty(dayHoursValue) ? "0" : dayHoursValue);
        Integer tian = Integer.valueOf(TextUtils.isEmpty(tianvalue) ? "0" : tianvalue);
        Float xiaoshitime = Float.valueOf(TextUtils.isEmpty(xiaoshivalue) ? "0" : xiaoshivalue);

        // Accepts up to 30 days, but 30 days only with no extra hours: 30 days 0 hours passes,
        // while 30 days 2 hours or 31 days warns and keeps the old duration.
        if (tian <= 30 && (tian != 30 || !(xiaoshitime > 0))) {
            applyDays = tian;
            applyHours = xiaoshitime;
            if (applyInfoScore != null) {
                int leavetime = applyInfoScore.getQuanqingtime();
                int fractionunit = applyInfoScore.getQuanqing();
                float leaverused = applyInfoScore.getVactime();
                // Same scaling as checkDeductingScore with the server's day length: getKoufen 8,
                // an 8-hour day, 2 days and 4 hours give 8 / 8 * (16 + 4) = 20.
                float koufen = applyInfoScore.getKoufen() / xiaoshi * (tian * xiaoshi + xiaoshitime);//单次扣分
                BigDecimal newLeave = new BigDecimal(koufen);
                if (tian == 0 && xiaoshitime + leaverused <= leavetime) {
                    allkfScore = "0";
                } else {
                    allkfScore = String.valueOf(fractionunit);
                }
                leaveScore = newLeave.setScale(0, BigDecimal.ROUND_HALF_UP).toString();
            }
        } else {
            showWarning(getString(R.string.apply_leaver_30_days_warning));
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

    @Override
    public void addEventSuccess(String response) {
        dismissLoading();
        setResult(5);
        finish();
    }

    @Override
    public void getUploadPic(String picUrl) {
        updatephotos.add(picUrl);
        String currentUploadPhotoPath = photoList.get(upLoadPicSize);
        File uploadFile = new File(currentUploadPhotoPath);
        String prefixPhotoPath = "sdcard/ralledor/photo/";
        if (uploadFile.getAbsolutePath().contains(prefixPhotoPath)) {
            uploadFile.delete();
        }

        upLoadPicSize = upLoadPicSize + 1;
        if (upLoadPicSize == photoList.size()) {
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
     * Profile and group of the record's employee, kept from the KqChange callbacks for the rule
     * screen.
     */
    private String groupid;
    private String name;
    private String sex;
    private String dept;
    private String url;

    /**
     * Operator of the change: the record's operator, or the logged-in user when the record has
     * none.
     */
    private String kqChangeEmpId;//操作人员id
    /**
     * Handed to the approver picker as noEmpId: the modified employee for a new record, the
     * record's operator for an existing one.
     */
    private String noEmpId;

    @Override
    public void getKqChangeTimeResult(KqChange change) {
        dismissLoading();
        ImageUtil.setCircleImg(this, change.getName(), change.getUrl(), nonAvator, change.getSex(), nonImg);
        tvName.setText(change.getDepartmentName() + "-" + change.getName());
        // The month text has its dash replaced by the year marker and the month marker appended.
        tvCreateTime.setText(month.replace("-", "年") + "月");
        tvDeptType.setText("考勤组：" + change.getGroupName());
        tvDayCount.setText(getString2Double(change.getParams().getSnapshotShiqingDay()) + "天");
        groupid = change.getGroupId();
        name = change.getName();
        sex = change.getSex();
        dept = change.getDepartmentName();
        url = change.getUrl();
        empId = change.getEmployeeid();
        noEmpId = modifiedEmpId;
        // Without an add time the current time is shown as the cut-off.
        if (TextUtils.isEmpty(change.getAddtime())) {
            tvHintAddTime.setText("截止" + TimeUtil.getYearMonthDayHourM(new Date()));
            tvChangeTime.setText(TimeUtil.getYearMonthDayHourM(new Date()));
        } else {
            tvHintAddTime.setText("截止" + change.getAddtime());
            tvChangeTime.setText(change.getAddtime());
        }

        if (TextUtils.isEmpty(change.getOperatorEmpName())) {
            kqChangeEmpId = employeeInfo.getEmployeeid();
            tvChangePerson.setText(employeeInfo.getEmployeename());
        } else {
            kqChangeEmpId = change.getOperatorEmpId();
            tvChangePerson.setText(change.getOperatorEmpName());
        }
        showTimeDialog(change.getParams());
        initTime();

        setMemberVisiable(true);
        checkIsNeedAdd(listCheck, true);
        updateCheck(true);

    }

    private String getString2Double(String snapshotShiqingDay) {
        // Formats the snapshot day count to two decimals: 21.5 becomes 21.50 and 21.456 becomes
        // 21.46; a non-numeric value throws NumberFormatException.
        String res = "";
        double v = Double.valueOf(snapshotShiqingDay);
        DecimalFormat df = new DecimalFormat("0.00");
        res = df.format(v);
        return res;
    }

    private void initTime() {
        // Resets the change to add 0 days 0.0 hours; addOrUpdate rejects this value until the time
        // dialog sets a real one.
        addOrUpdateKqChange.setOperate("add");
        Params changeParams = new Params();
        changeParams.setModify_day("0");
        changeParams.setModify_hour("0.0");
        changeParams.setMonth(month);
        addOrUpdateKqChange.setParams(changeParams);
        tvChangeDays.setText("+0天0.0小时");
    }

    @Override
    public void getKqChangeResult(KqChange change) {
        dismissLoading();
        kqChange = change;
        ImageUtil.setCircleImg(this, change.getName(), change.getUrl(), nonAvator, change.getSex(), nonImg);
        tvName.setText(change.getDepartmentName() + "-" + change.getName());
        tvCreateTime.setText(month.replace("-", "年") + "月");
        tvDeptType.setText("考勤组：" + change.getGroupName());
        tvDayCount.setText(getString2Double(change.getParams().getSnapshotShiqingDay()) + "天");
        groupid = change.getGroupId();
        name = change.getName();
        sex = change.getSex();
        dept = change.getDepartmentName();
        url = change.getUrl();
        empId = change.getEmployeeid();
        if (TextUtils.isEmpty(change.getAddtime())) {
            tvHintAddTime.setText("截止" + TimeUtil.getYearMonthDayHourM(new Date()));
            tvChangeTime.setText(TimeUtil.getYearMonthDayHourM(new Date()));
        } else {
            tvHintAddTime.setText("截止" + change.getAddtime());
            tvChangeTime.setText(change.getAddtime());
        }
        if (TextUtils.isEmpty(change.getOperatorEmpName())) {
            kqChangeEmpId = employeeInfo.getEmployeeid();
            tvChangePerson.setText(employeeInfo.getEmployeename());
        } else {
            kqChangeEmpId = change.getOperatorEmpId();
            tvChangePerson.setText(change.getOperatorEmpName());
        }
        noEmpId = change.getOperatorEmpId();

        Params params = change.getParams();
        showTimeDialog(params);
        // Any operate other than add is shown with a minus sign; a missing day or hour shows 0.
        String tag = "add".equals(params.getOperate()) ? "+" : "-";
        addOrUpdateKqChange.setOperate(params.getOperate());
        addOrUpdateKqChange.setParams(params);
        tvChangeDays.setText(tag + (params.getModify_day() == null ? "0" : params.getModify_day()) + "天" + (params.getModify_hour() == null ? "0" : params.getModify_hour()) + "小时");
        rlSleType.setEnabled(false);
        kqCheck.setEnabled(false);
        if (!TextUtils.isEmpty(change.getDescribe())) {
            etRemark.setText(change.getDescribe());
        }
        listCheck = change.getListaudit();
        // With no applyid the member section follows the checkbox and both lists become editable;
        // otherwise a change without approval (theirAudit 1) hides the approver and checkbox rows.
        if (TextUtils.isEmpty(applyid)) {

            if ("0".equals(addOrUpdateKqChange.getTheirAudit())) {
                setMemberVisiable(true);

            } else {
                setMemberVisiable(false);
            }
            listWrite = change.getListSend();
            checkIsNeedAdd(listCheck, true);
            checkIsNeedAdd(listWrite, false);
            updateCheck(true);
            updateWrite(true);
        } else {
            if ("1".equals(change.getTheirAudit())) {
                rlDefaultCheck.setVisibility(View.GONE);
                rclCheck.setVisibility(View.GONE);
                tabKqCheck.setVisibility(View.GONE);
                lineSharedDetail.setVisibility(View.GONE);
            } else {
                if (("2".equals(change.getAuditStatus()) || "3".equals(change.getAuditStatus())) && !TextUtils.isEmpty(change.getUseTime()) && !TextUtils.isEmpty(change.getPercent())) {
                    tvProgress.setText("用时".concat(change.getUseTime()).concat(change.getPercent()));
                    tvProgress.setVisibility(View.VISIBLE);
                }
            }

        }
        // Photos are reloaded from the response so edits start from the stored set.
        updatephotos.clear();
        if (change.getImage() != null && change.getImage().size() > 0) {
            for (int i = 0; i < change.getImage().size(); i++) {
                updatephotos.add(change.getImage().get(i).getPath());
            }
            initPicRclView();
        }
        listProgress = change.getAuditlist() == null ? new ArrayList<>() : change.getAuditlist();
        auditMemberIndex = -1;
        // The server's check string serves as the approver selection until updateCheck rebuilds
        // it.
        selectCheckId = change.getCheck();
        for (int i = 0; i < listProgress.size(); i++) {
            ReapplyProgressVo progressLeave = listProgress.get(i);
            if (progressLeave.getAuditstatu().equals("3")) {
                break;
            }
            if (progressLeave.getAuditstatu().equals("1")) {
                auditMemberIndex = i;
                checkId = progressLeave.getEmpid();
                break;
            }
        }
        if (auditMemberIndex - 1 >= 0) {
            preCheckTime = listProgress.get(auditMemberIndex - 1).getAdddate();
        } else {
            preCheckTime = change.getAddtime();
        }
        if ("1".equals(change.getTheirAudit())) {
            rclProgress.setVisibility(View.GONE);
            lineProgress.setVisibility(View.GONE);
        } else {
            initRclProgress();
        }
        if (!TextUtils.isEmpty(checkId) && checkId.equals(employeeInfo.getEmployeeid())) {
            if (checkId.equals(employeeInfo.getEmployeeid())) {
                llCheck.setVisibility(View.VISIBLE);
            }
            rlEidt.setVisibility(View.VISIBLE);
            haveDelete = false;
        }
        // Delete is offered when the logged-in user is the operator and the first step is still
        // pending.
        if (auditMemberIndex == 0 && employeeInfo.getEmployeeid().equals(change.getOperatorEmpId())) {
            haveDelete = true;
            rlEidt.setVisibility(View.VISIBLE);
        }
        lineAccrose.setVisibility(View.GONE);
        rlApplyUpdateDays.setVisibility(View.GONE);
        ivApplyUpdateDays.setVisibility(View.GONE);
        nsvContent.setVisibility(View.VISIBLE);

    }

    @Override
    public void updateKpChangeEventSuccess(String response) {
        dismissLoading();
        setEnable(false);
        initPicRclView();
        rlSleType.setEnabled(false);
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
    public void updateWhiteOrCheckMemberSuccess(String response) {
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
        editWriteMember = false;
        editCheckMember = false;
        writeMemberChangeByCheck = false;

        HashMap<String, String> map = new HashMap<>();
        map.put("applyid", applyid);
        map.put("type", KQ_CHANGE_TYPE);
        persenter.requestKqChangeDetail(map);
        setEnable(false);
    }

    @Override
    public void getNetResultCode(int resultCode, String info) {
        dismissLoading();
        getNetErrorCode(resultCode, info);
    }

    @Override
    public void getNetError(String errString) {
        super.getNetError(errString);
        dismissLoading();
        parent.setVisibility(View.GONE);
        showWarning(errString, 1);
    }

    //增加添加按钮
    public void checkIsNeedAdd(List<EmpInfoHolder> list, boolean isCheck) {
        // Approvers get a placeholder only while fewer than four entries exist: three approvers
        // get one, four get none. Copiers always get one, so callers check the last element first
        // to avoid a second add button.
        if (isCheck) {
            if (list.size() < 4) {
                EmpInfoHolder addHolder = new EmpInfoHolder();
                addHolder.setAdd(true);
                list.add(addHolder);
            }
        } else {
            EmpInfoHolder addHolder = new EmpInfoHolder();
            addHolder.setAdd(true);
            list.add(addHolder);
        }
    }

    private kqChangePicAdapter picAdapter;

    //初始化图片
    private void initPicRclView() {
        // Hides the row when empty; otherwise the adapter is made once in a mode taken from rlImg,
        // 0 deletable while editing and 1 read-only, and later calls refresh mode and list.
        if (updatephotos == null || updatephotos.size() == 0) {
            rclPhoto.setVisibility(View.GONE);
            lineRclPic.setVisibility(View.GONE);
        } else {
            rclPhoto.setVisibility(View.VISIBLE);
            lineRclPic.setVisibility(View.VISIBLE);
            if (picAdapter == null) {
                picAdapter = new kqChangePicAdapter(updatephotos, rlImg.isEnabled() ? 0 : 1);//0可删除
                rclPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    // Deleting removes the URL from updatephotos directly, so the next submit no
                    // longer includes it.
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
                picAdapter.setNewData(rlImg.isEnabled() ? 0 : 1, updatephotos);
            }
        }
    }

    private int upLoadPicSize = 0;

    //拍照片||选完照片的回调
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        // Each picked batch clears photoList and sends every photo through checkPhoto with the
        // batch size, so compression starts once all of them have been added.
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                photoList.clear();
                int picNum = resultList.size();
                showLoading();
                PhotoInfo photoInfo;
                for (int i = 0; i < resultList.size(); i++) {
                    photoInfo = resultList.get(i);
                    checkPhoto(picNum, photoInfo);
                }

            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };


    private void checkPhoto(int picNum, PhotoInfo photoInfo) {
        // A path containing the camera folder prefix with the current yyyyMMddHH stamp counts as a
        // fresh camera shot and is watermarked on the thread pool before being added; others are
        // added directly. When photoList reaches picNum the batch is compressed.
        String accurate = DateUtils.format(new Date(), "yyyyMMddHH");
        String cameraPath = "GalleryFinal/IMG" + accurate;
        if (photoInfo.getPhotoPath().contains(cameraPath)) {
            PictureAddMarkTask task = new PictureAddMarkTask(this);
            task.setOnMarkListener(markPath -> {
                photoList.add(markPath);
                if (photoList.size() == picNum) {
                    compressPic();
                }
            });
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, photoInfo.getPhotoPath());
        } else {
            photoList.add(photoInfo.getPhotoPath());
            if (photoList.size() == picNum) {
                compressPic();
            }
        }
    }

    private void compressPic() {
        // Resets the upload index, then uploads each compressed file; a compression error only
        // ends loading.
        ImageUtil.verifyStoragePermissions(this);
        upLoadPicSize = 0;
        ImageUtil.compressPicWithLuBan(this, photoList, new ImageUtil.ICompressPicResult() {
            @Override
            public void compressPicSuccess(String photoPath) {
                File file = new File(photoPath);
                persenter.uploadImg(file);
            }

            @Override
            public void compressPicError(String errString) {
                dismissLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressAdapter != null) {
            progressAdapter.detach();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (photoTypeDialog != null) {
                photoTypeDialog.checkPermissionResult(grantResults);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_change;
    }
}
