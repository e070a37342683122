/*
 * Drives the leave-request screen in two modes, chosen by whether an apply id arrives in the
 * intent: filling in a new request, or viewing, editing, auditing or deleting an existing one. A
 * new request first loads the applicant's default approvers and copy recipients, the deduction
 * rules and the agent-apply permission; in agent mode a person picker runs first and its result
 * starts the same loading. An existing request is fetched and rendered by getApplyLeaveVo.
 * Presenter callbacks fill shared fields such as listCheck, listWrite, haveKqGroup, applyDays,
 * applyHours and the two score strings, and addOrUpdate later packs them into one request map.
 * When the applicant belongs to an attendance group, picked start and end times are held in the
 * Copy fields and only committed once the server's computed duration comes back in
 * getleaveTimeWithKq.
 */
package com.mivara.app.part_oa.oa_apply.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.DateUtils;

import com.mivara.app.home.dialog.PermissioPopup;
import com.mivara.app.home.dialog.VoiceInputPopup;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.home.tools.DhTools;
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
import com.mivara.app.part_oa.oa_apply.entity.ApplyRefresh;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyLeaveView;
import com.mivara.app.part_oa.oa_apply.net.present.ApplyLeavePresent;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.KqCheckPersonActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.KqWritePersonActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReapplyCheckAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReapplyPicAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyProgressVo;
import com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingChooseActivity;
import com.mivara.app.part_oa.oa_log_book.adapter.ThreeMember2Adapter;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.dhcam.FloatWindowsService;
import com.mivara.app.yiqi.entity.ApplyTypeList;
import com.mivara.app.yiqi.entity.HaveApplyPermission;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.VacationApply;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.PictureAddMarkTask;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.DateDialog;
import com.mivara.app.yiqi.view.PhotoTypeDialog;
import com.mivara.app.yiqi.view.SyPhotoTypeDialog;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.FourItemDialog;
import com.mivara.app.yiqi.widgets.LeaveDialog;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.mivara.app.yiqi.widgets.galleryfinal.model.PhotoInfo;
import com.mivara.app.yiqi.widgets.galleryfinal.utils.Utils;
import com.ralledor.app.R;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter built by oncreatPersenter is reached through the inherited persenter field, and
 * every server result returns through one of the IApplyLeaveView callbacks below, each of which
 * clears the loading indicator that the matching request showed.
 */
public class ApplyLeaveActivity extends MBaseActivity<IApplyLeaveView, ApplyLeavePresent>
        implements IApplyLeaveView {

    /**
     * Action-bar box whose click switches the screen into change-duration mode, showing the
     * change-duration row and the approver row used for that change.
     */
    @BindView(R.id.msgActionBarBoxEdit)
    View rlModify;
    /**
     * Made visible only when the viewer may act on a loaded request; its click opens the
     * edit/delete menu when haveDelete is true and the member-change menu otherwise.
     */
    @BindView(R.id.msgActionBarBoxMore)
    View rlEidt;
    /**
     * Holds the agent-apply action; shown when the permission reply is "1" and hidden again once a
     * person has been picked in the agent picker.
     */
    @BindView(R.id.msgActionBarconfirm)
    RelativeLayout msgActionBarconfirm;
    @BindView(R.id.non_img)
    CustomCircleImageView nonImg;
    @BindView(R.id.issTaskBtnSubmit)
    TextView tvCommit;
    @BindView(R.id.root_help_apply)
    RelativeLayout rootHelpApply;
    @BindView(R.id.tv_help_apply)
    TextView tvHelpApply;
    @BindView(R.id.tv_apply_days)
    TextView tvApplyDays;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.rl_start_date)
    RelativeLayout rlStartDate;
    @BindView(R.id.rl_apply_days)
    RelativeLayout rlApplyDays;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.audit_state)
    ImageView ivState;
    @BindView(R.id.nsv_content)
    View nsvContent;
    @BindView(R.id.tv_check_default)
    TextView tvCheckDefault;
    @BindView(R.id.tv_write_default)
    TextView tvWriteDefault;


    @BindView(R.id.rcl_write)
    RecyclerView rclWrite;
    @BindView(R.id.rcl_check)
    RecyclerView rclCheck;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.iv_days)
    ImageView ivDays;
    @BindView(R.id.line_check)
    View lineCheck;
    @BindView(R.id.line_check_top)
    View lineCheckTop;
    @BindView(R.id.line_apply_days)
    View lineApplyDays;
    @BindView(R.id.rl_default_check)
    RelativeLayout rlDefaultCheck;
    @BindView(R.id.rl_default_write)
    RelativeLayout rlDefaultWrite;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Save action shown while editing; like the submit button, its click runs addOrUpdate.
     */
    @BindView(R.id.msgActionBarText)
    View rlSave;
    @BindView(R.id.tv_score_deducting)
    TextView tvScoreDeducting;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.rcl_modify_check)
    RecyclerView rclModifyCheck;
    @BindView(R.id.line_progress)
    View lineProgress;
    @BindView(R.id.rcl_progress)
    RecyclerView rclProgress;
    @BindView(R.id.line_rlc)
    View lineRclPic;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_modify_check)
    TextView tvModifyCheck;
    @BindView(R.id.iv_update_days)
    View ivApplyUpdateDays;
    @BindView(R.id.rl_apply_update_days)
    View rlApplyUpdateDays;
    @BindView(R.id.tv_apply_update_days)
    TextView tvApplyUpdateDays;
    @BindView(R.id.line_accrose)
    View lineAccrose;
    @BindView(R.id.rl_modify_check)
    View rlModifyCheck;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.tv_full_work_info)
    TextView tvFullWorkInfo;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.rcl_shared_detail)
    RecyclerView rclSharedDetail;
    @BindView(R.id.rl_shared_detail)
    View rlSharedDetail;
    @BindView(R.id.tv_shared_detail_number)
    TextView tvSharedDetailNumber;

    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.non_avator)
    TextView nonAvator;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_dept_type)
    TextView tvDeptType;
    @BindView(R.id.line_shared_detail)
    View lineSharedDetail;
    @BindView(R.id.tv_end_kq_date)
    TextView tvFinishKqDate;
    @BindView(R.id.iv_end_kq_date)
    View ivEndKqDate;
    @BindView(R.id.line_kq_finish_time)
    View lineKqFinishTime;

    @BindView(R.id.rl_kq_finish_time)
    View rlKqFinishTime;
    @BindView(R.id.incident_img)
    View incidentImg;
    @BindView(R.id.rcl_photo)
    RecyclerView rclPhoto;
    @BindView(R.id.rl_sle_type)
    RelativeLayout rlSleType;

    @BindView(R.id.rl_write)
    RelativeLayout rlWrite;
    @BindView(R.id.iv_start_date)
    ImageView ivStartDate;
    /**
     * True when the first progress entry is pending and the viewer is the applicant or the agent
     * who filed the request.
     */
    private boolean haveDelete;
    /**
     * Committed start time; together with the committed end string it is what addOrUpdate sends.
     */
    private Date sleStartDate;
    /**
     * The Copy fields hold times picked while in an attendance group but not yet confirmed by the
     * duration reply; getleaveTimeWithKq copies them into the committed fields, so a refused reply
     * leaves the committed values untouched.
     */
    private Date sleStartDateCopy;
    /**
     * Start and end strings are the dialog date and hour joined by one space, and are parsed with
     * the service time format.
     */
    private String sleStartDateStr;
    private String sleFinishDateStr;
    private String sleStartDateStrCopy;
    private String sleFinishDateStrCopy;
    /**
     * Id of the selected leave type taken from applyTypeList; an empty value blocks submission.
     */
    private String sleType;
    /**
     * Title of the selected type, used as the preselected entry when the type dialog is built.
     */
    private String sleValue;
    /**
     * Number of upload replies received in the current photo batch; compressPic resets it to zero.
     */
    private int upLoadPicSize;
    /**
     * Local file paths of the batch waiting for compression and upload; cleared before each new
     * batch.
     */
    private List<String> photoList = new ArrayList<>();
    /**
     * Image references already uploaded or loaded with the request, capped at five by the
     * add-photo click, and joined with commas into the "image" parameter.
     */
    private ArrayList<String> updatephotos = new ArrayList<>();
    private ThreeMember2Adapter modifyCheckAdapter;
    private ReapplyCheckAdapter writeAdapter;
    private ApplyCheckAdapter checkAdapter;
    /**
     * Index in the progress list of the pending entry, or -1 when none is found before a "3"
     * entry.
     */
    private int auditMemberIndex = -1;
    private ApplyProgressAdapter progressAdapter;
    /**
     * Decides whether the duration is computed by the server from start and end or picked by hand,
     * and whether the end-time row is shown.
     */
    private boolean haveKqGroup = true;
    /**
     * Whole days of the leave; applyHours holds the extra hours as a float, so 1 day 4.5 hours is
     * 1 and 4.5.
     */
    private int applyDays;
    private float applyHours;
    /**
     * Add date of the entry before the pending auditor, or the request's creation time when the
     * pending entry is first or absent; passed with checkId to the progress adapter.
     */
    private String preCheckTime;
    /**
     * Employee id of the pending auditor; when it matches the viewer, the approve and reject
     * buttons are shown.
     */
    private String checkId;
    private StartDateAndTimeDialog startDateDialog;
    private StartDateAndTimeDialog kqFinishDateDialog;
    private DateDialog endDateDialog;
    private float modifyHours;
    /**
     * Deduction rules and hours already taken this month from getVacationApply; while null, no
     * score is computed.
     */
    private VacationApply applyInfoScore;
    private PhotoTypeDialog photoTypeDialog;
    private ArrayList<ApplyTypeList> applyTypeList = new ArrayList<>();
    //申请类型
    private static String APPLY_TYPE_LEAVE = "1";

    /**
     * These two flags pick the branch addOrUpdate takes; the member-change menu sets them and a
     * successful member update clears them.
     */
    private boolean editCheckMember;
    private boolean editWriteMember;
    private String empId;
    /**
     * Empty for a new request; otherwise the id of the request being shown, sent with detail,
     * update, delete and audit calls.
     */
    private String applyid;
    /**
     * "1" makes initView open the person picker before anything else loads.
     */
    private String agentApply;
    private FourItemDialog fourItemDialog;
    private ThreeItemDialog editDialog;
    private LeaveTypeDialog typeDialog;
    /**
     * Number of titles the cached type dialog was built with; zero makes showApplyTypeDialog build
     * it again.
     */
    private int typeDialogTitleCount;
    private LeaveTimeDialog applyDaysDialog;
    private EmployeeInfo employeeInfo;
    private ApplyLeaveVo applyLeaveVo;
    /**
     * Approver and copy-recipient lists; while editable, the last element may be a placeholder
     * whose isAdd() is true, which renders the add button and is left out of the id strings.
     */
    private ArrayList<EmpInfoHolder> listCheck = new ArrayList<>();
    private ArrayList<EmpInfoHolder> listWrite = new ArrayList<>();
    private AlertDialog deleteDialog;
    private AlertDialog defaultCheckDialog;
    private AlertDialog defaultWriteDialog;
    /**
     * Comma-joined ids rebuilt by updateCheck and updateWrite from the two lists, for example
     * "a,b" for approvers a and b.
     */
    private String selectCheckId;
    private String selectWriteId;
    private LeaveDialog applyUpdateDaysDialog;
    /**
     * Set when choosing an approver removed copy recipients, so an approver-only update also sends
     * the new copier list, or "clear" when it became empty.
     */
    private boolean writeMemberChangeByCheck;
    /**
     * Rounded leave deduction and full-attendance deduction, sent as subscoren and subscorem.
     */
    private String leaveScore;
    private String allkfScore;
    /**
     * Change-duration choice, stored with modifyHours after the dialog's checks pass.
     */
    private int modifyDay;
    /**
     * Parameter map kept across duration requests; its three keys are overwritten on each call.
     */
    private HashMap<String, String> leaveMap;
    private ThreeMember2Adapter sharedDetailAdapter;
    /**
     * Separate copy of the loaded copy-recipient list for the read-only summary row; entries with
     * every field blank are stripped from it.
     */
    private ArrayList<EmpInfoHolder> listSharedDetail;
    private PerformanceUselessDialog checkDialog;
    /**
     * Set when the loaded request was filed by an agent; addOrUpdate then sends empId as
     * modifiedEmpId.
     */
    private String operatorEmpName;
    private List<ReapplyProgressVo> listProgress;
    private PermissioPopup permissioPopup;
    private PerformanceUselessDialog quickDialog;
    /**
     * Below 3 the add-photo label is the plain one and 3 or more gives the watermark one; above 1
     * at least one photo is required on submit; the value is also sent with each upload.
     */
    private int uploadImgRule = 1;
    private SyPhotoTypeDialog syPhotoTypeDialog;

    /**
     * Picks one of three starts: agent picker (request code 1), the logged-in user's own new
     * request, or a read-only fetch of an existing request.
     */
    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText("请假申请");
        Intent intent = getIntent();
        applyid = intent.getStringExtra("applyid");
        agentApply = intent.getStringExtra("agentApply");
        uploadImgRule = intent.getIntExtra("uploadImgRule", 1);
        TextView updateImgType = findViewById(R.id.update_img_type);
        // getDefaultMember later overwrites uploadImgRule from the server and sets this label
        // again with the same rule.
        if (uploadImgRule < 3) {
            updateImgType.setText("添加照片/图片");
        } else {
            updateImgType.setText("添加水印照片");
        }
        Log.e("TAGxxx", "initView: " + uploadImgRule);
        intent.getStringExtra("state");
        // Starts as the logged-in employee; in agent mode onActivityResult replaces it with the
        // picked person, while direct DbManager calls keep returning the logged-in one.
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        if (TextUtils.isEmpty(applyid)) {

            // noEmpid keeps the logged-in employee out of the picker; the screen stays empty until
            // the picker returns result code 1.
            if ("1".equals(agentApply)) {
                Intent intent1 = new Intent(ApplyLeaveActivity.this, HelperApplySettingChooseActivity.class);
                intent1.putExtra("title", "选择人员");
                intent1.putExtra("spType", APPLY_TYPE_LEAVE);
                intent1.putExtra("model", 2);
                intent1.putExtra("isall", 0);
                intent1.putExtra("single", 1);
                intent1.putExtra("agentApply", agentApply);
                intent1.putExtra("noEmpid", DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
                intent1.putExtra("conference", 1);
                startActivityForResult(intent1, 1);
            } else {
                // empId is the applicant used by the default-member dialogs and the member
                // pickers; the three requests below each answer through their own callback.
                empId = employeeInfo.getEmployeeid();
                queryDefaultMember();

                ImageUtil.setCircleImg(this, employeeInfo.getEmployeename(), employeeInfo.getImagepath()
                        , nonAvator, employeeInfo.getSex(), nonImg);
                tvName.setText(employeeInfo.getEmployeename());
                tvCreateTime.setText(YqDateUtil.currentNumberDateTime());
                llCommit.setVisibility(View.VISIBLE);
                lineCheckTop.setVisibility(View.VISIBLE);
                persenter.requestLeaveApplyScore(employeeInfo.getEmployeeid());
                nsvContent.setVisibility(View.VISIBLE);
                requestApplyPermission();
            }

        } else {
            // Existing requests open read-only; the more-menu later enables editing.
            setEnable(false);
            requestEventDetail();
        }

        // The remark box stays hidden until voice input adds text or the loaded request has a
        // reason.
        etRemark.setVisibility(View.GONE);
        //开启定位
        startlocation();
    }

    /**
     * Latest location text from the GPS callback; empty until the first result arrives, and handed
     * to the capture service as the address.
     */
    private String marketAdd = "";

    /**
     * Starts GPS location through DhTools with the application context; each callback result
     * replaces marketAdd.
     */
    private void startlocation() {
        DhTools.startGpsLocation(getApplicationContext(), new DhTools.ICallBack() {
            @Override
            public void onResult(String text) {
                marketAdd = text;
                Log.e("TAGxxx", "onResult: " + marketAdd);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void initData() {

    }

    //语音输入的输入控件
    private EditText voiceEdit;
    /**
     * Prompt shown in the voice popup; set just before startV.
     */
    private String voiveMemo = "";

    @OnClick({R.id.voice_img_info})
    public void onViewClicked22(View view) {
        // Voice input is refused at 500 characters, and its result is appended to the remark box.
        if (view.getId() == R.id.voice_img_info) {
            if (etRemark.getText().length() >= 500) {
                showWarning("最多输入500个字符");
                return;
            }
            voiceEdit = etRemark;
            voiveMemo = "请说明请假事由";
            startV();
        }
    }

    /**
     * Without microphone permission this requests it with code 2 and shows an explanation popup;
     * onRequestPermissionsResult dismisses the popup and calls startSpeek on a grant.
     */
    private void startV() {
        // 检查该权限是否已经获取
        int i = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        // 权限是否已经 授权 GRANTED---授权 DENIED---拒绝
        if (i != PackageManager.PERMISSION_GRANTED) {
            // 如果没有授予该权限，就去提示用户请求
            ActivityCompat.requestPermissions(ApplyLeaveActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 2);
            permissioPopup = new PermissioPopup(ApplyLeaveActivity.this);
            permissioPopup.setsConfirm(getResources().getString(R.string.perm_mkf_title),
                    getResources().getString(R.string.perm_mkf_text)).show();
            return;
        } else {
            startSpeek();
        }
    }

    /**
     * Recognized text is appended to whatever voiceEdit already holds, and the box is made visible
     * because the remark starts hidden.
     */
    private void startSpeek() {
        VoiceInputPopup popup = new VoiceInputPopup(this);
        popup.setsConfirm(voiveMemo, ApplyLeaveActivity.this, new VoiceInputPopup.ICoallBack() {
            @Override
            public void onClickButton(String vS) {
                if (voiceEdit != null) {
                    voiceEdit.setVisibility(View.VISIBLE);
                    voiceEdit.setText(voiceEdit.getText().toString() + vS);
                }
            }
        });
        popup.show();
    }

    /**
     * Toggles every input row, the arrow icons and the voice and photo controls; true also moves
     * the cursor to the end of the remark, while false hides the days arrow, whose visible state
     * callers set from haveKqGroup.
     */
    private void setEnable(boolean enable) {
        rlImg.setEnabled(enable);
        etRemark.setEnabled(enable);
        rlStartDate.setEnabled(enable);
        rlApplyDays.setEnabled(enable);
        rlSleType.setEnabled(enable);
        rlKqFinishTime.setEnabled(enable);
        ivType.setVisibility(enable ? View.VISIBLE : View.GONE);
        ivStartDate.setVisibility(enable ? View.VISIBLE : View.GONE);
        ivEndKqDate.setVisibility(enable ? View.VISIBLE : View.GONE);
        if (enable) {
            etRemark.setSelection(etRemark.getText().toString().length());
        }
        if (!enable) ivDays.setVisibility(View.GONE);

        findViewById(R.id.voice_img_info).setVisibility(enable ? View.VISIBLE : View.GONE);
        findViewById(R.id.voice_tis).setVisibility(enable ? View.VISIBLE : View.GONE);
        findViewById(R.id.update_img_layout).setVisibility(enable ? View.VISIBLE : View.GONE);

    }

    /**
     * With an attendance group the end-time row shows and the duration hint says it is computed;
     * without one the row hides and the duration is picked by hand.
     */
    private void hasKqGroupEnable() {
        rlKqFinishTime.setVisibility(haveKqGroup ? View.VISIBLE : View.GONE);
        lineKqFinishTime.setVisibility(haveKqGroup ? View.VISIBLE : View.GONE);
        tvApplyDays.setHint(haveKqGroup ? "请假时长为自动计算无需填写" : "请选择请假时长");
    }

    /**
     * Shows or hides the approver and copy-recipient sections together; used only for new requests
     * once defaults arrive.
     */
    private void setMemberVisiable(boolean visible) {
        lineCheckTop.setVisibility(visible ? View.VISIBLE : View.GONE);
        rlDefaultCheck.setVisibility(visible ? View.VISIBLE : View.GONE);
        rclCheck.setVisibility(visible ? View.VISIBLE : View.GONE);

        lineCheck.setVisibility(visible ? View.VISIBLE : View.GONE);
        rlDefaultWrite.setVisibility(visible ? View.VISIBLE : View.GONE);
        rlWrite.setVisibility(visible ? View.VISIBLE : View.GONE);
        rlWrite.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The reply lands in getHaveApplyPermission, which clears the loading indicator shown here.
     */
    private void requestApplyPermission() {
        HashMap<String, String> map = new HashMap<>();
        map.put("spType", APPLY_TYPE_LEAVE);
        persenter.requestApplyPermission(map);
        showLoading();
    }

    /**
     * The reply lands in getApplyLeaveVo; also called again after a member update to reload the
     * whole request.
     */
    private void requestEventDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("applyid", applyid);
        map.put("type", APPLY_TYPE_LEAVE);
        persenter.requestApplyLeaveDetail(map);
        showLoading();
    }

    /**
     * Sends the staged copies rather than the committed times, so nothing visible changes until
     * getleaveTimeWithKq accepts the reply; a new request uses the current applicant's id, an
     * existing one the id from the loaded detail.
     */
    private void requestKqLeaveTime() {
        if (leaveMap == null) leaveMap = new HashMap<>();
        leaveMap.put("empid", TextUtils.isEmpty(applyid)
                ? employeeInfo.getEmployeeid() : applyLeaveVo.getEmployeeid());
        leaveMap.put("begintime", sleStartDateStrCopy);
        leaveMap.put("endtime", sleFinishDateStrCopy);
        persenter.requestKqLeaveApplyTime(leaveMap);
    }

    //默认人员获取
    private void queryDefaultMember() {
        // modifiedEmpId is added only when the applicant differs from the logged-in employee,
        // which happens after an agent picks someone.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", APPLY_TYPE_LEAVE);
        if (!DbManager.getInstance().getEmployeeInfo(true).getEmployeeid().equals(employeeInfo.getEmployeeid())) {
            map.put("modifiedEmpId", employeeInfo.getEmployeeid());
        }
        persenter.queryDefaultMember(map);
    }

    //按请假时长计算扣分
    private void checkDeductingScore() {
        // Uses a fixed 8-hour day: koufen 16 with 1 day 4 hours gives 16 / 8 * (8 + 4) = 24.
        // Without rules loaded nothing changes.
        if (applyInfoScore != null) {
            int quanqingtime = applyInfoScore.getQuanqingtime();
            int quanqing = applyInfoScore.getQuanqing();
            //当前已请小时
            float vactime = applyInfoScore.getVactime();
            // The getleaveTimeWithKq path computes the same score with the server's day length
            // instead of 8.
            float score = applyInfoScore.getKoufen() / 8 * (applyDays * 8 + applyHours);
            BigDecimal decimal = new BigDecimal(score);
            // The full-attendance deduction is zero only when there is no whole day and the hours
            // plus hours already taken stay within quanqingtime; with quanqingtime 4, vactime 2
            // and 1.5 hours, 3.5 is within 4, so "0".
            if (applyDays == 0 && applyHours + vactime <= quanqingtime) {
                allkfScore = "0";
            } else {
                allkfScore = String.valueOf(quanqing);
            }
            // Rounds half up to a whole number, so 2.5 becomes "3" and 2.4 becomes "2".
            leaveScore = decimal.setScale(0, BigDecimal.ROUND_HALF_UP).toString();
            tvScoreDeducting.setText("B分".concat(leaveScore).concat("分"));
        }
    }

    /**
     * Supplies the presenter the base class stores in persenter.
     */
    @Override
    protected ApplyLeavePresent oncreatPersenter() {
        return new ApplyLeavePresent();
    }

    /**
     * One handler for the action bar, the row clicks, the audit buttons and the add-photo row;
     * most cases only open a dialog or picker.
     */
    @OnClick({R.id.msgActionBarBoxBack, R.id.issTaskBtnSubmit, R.id.rl_apply_days,
            R.id.rl_sle_type, R.id.rl_start_date, R.id.msgActionBarText, R.id.msgActionBarBoxEdit, R.id.rl_apply_update_days,
            R.id.tv_check_default, R.id.tv_write_default, R.id.msgActionBarBoxMore, R.id.checkSubmit, R.id.rl_kq_finish_time,
            R.id.rl_shared_detail, R.id.checkReject, R.id.update_img_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.rl_kq_finish_time:
                // The end time needs a staged start time first, since the duration request sends
                // both.
                if (TextUtils.isEmpty(sleStartDateStrCopy)) {
                    showWarning("请选择开始时间", 1);
                    return;
                }
                showKqFinishDateDialog();
                break;
            case R.id.rl_shared_detail:
                // Stays null for a new request, so the summary row does nothing there.
                if (listSharedDetail == null) return;
                intentSharedDetail();
                break;
            case R.id.rl_apply_update_days:
                showApplyUpdateDaysDialog();
                break;
            case R.id.checkSubmit:
                showReasonDialog();

                break;
            case R.id.checkReject:
                Intent intentR = new Intent(this, EventCheckRemarkActivity.class);
                intentR.putExtra("remarkType", 1);
                intentR.putExtra("applyType", 1);
                startActivityForResult(intentR, EventCheckRemarkActivity.REMARK_REQUEST_CODE);
                break;
            case R.id.msgActionBarBoxMore:
                // haveDelete is set by getApplyLeaveVo and chooses between the applicant's menu
                // and the auditor's member-change menu.
                if (haveDelete) {
                    showEditDialog();
                } else {
                    showChangeMemberDiaolg();
                }
                break;
            case R.id.msgActionBarBoxEdit:
                // Switches to change-duration mode by hiding the progress list and showing the
                // change-duration row, the approver row for the change and the relabelled submit
                // button.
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
            case R.id.rl_apply_days:
                // The duration is picked by hand only without an attendance group; otherwise it
                // comes from start and end.
                if (!haveKqGroup) showApplyDaysDialog();
                break;
            case R.id.msgActionBarText:
            case R.id.issTaskBtnSubmit:
                addOrUpdate();
                break;
            case R.id.tv_check_default:
                showDefaultCheckMemberDialog();
                break;
            case R.id.tv_write_default:
                showDefaultWriteMemberDialog();
                break;
            case R.id.rl_sle_type:
                showApplyTypeDialog();
                break;
            case R.id.rl_start_date:
                showSetDateDialog();
                break;
            case R.id.update_img_layout:
                // Five images at most in total, so with 3 already uploaded canOpen is 2.
                final int canOpen = 5 - updatephotos.size();
                if (canOpen > 0) {
                    // The dialog is built once with the first canOpen; later opens only update its
                    // limit through setMaxSize.
                    if (syPhotoTypeDialog == null) {
                        syPhotoTypeDialog = new SyPhotoTypeDialog(this, new SyPhotoTypeDialog.IcallBack() {
                            @Override
                            public void onRest(String str) {
                                // Capture needs both storage permissions; without them code 10257
                                // is requested and onRequestPermissionsResult starts capture on a
                                // grant.
                                startTopView(new BaseActivity.IcallBack() {
                                    @Override
                                    public void onRest(String str) {
                                        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                                ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                            startClp();
                                        } else {
                                            ActivityCompat.requestPermissions(ApplyLeaveActivity.this, DhTools.ClpPermissions, 10257);
                                            permissioPopup = new PermissioPopup(ApplyLeaveActivity.this);
                                            permissioPopup.setsConfirm(getResources().getString(R.string.perm_xc_title),
                                                    getResources().getString(R.string.perm_xc_text)).show();
                                        }
                                    }
                                });
                            }
                        }, canOpen);
                    }

                    // Gallery picks from this dialog go to mOnHanlderResultCallback, which starts
                    // the compress and upload batch.
                    syPhotoTypeDialog.setMaxSize(canOpen);
                    syPhotoTypeDialog.setPhotoCallBack(mOnHanlderResultCallback);
                    syPhotoTypeDialog.show();
                } else {
                    showToast(R.string.txt_zdxztp);
                }
                break;
        }
    }

    /**
     * Entries with every field blank are placeholders and are skipped; the rest are converted to
     * OaSalaryOne and shown as the full copy-recipient list.
     */
    private void intentSharedDetail() {
        ArrayList<OaSalaryOne> itemList = new ArrayList<>();
        for (EmpInfoHolder infoHolder : listSharedDetail) {
            if (TextUtils.isEmpty(infoHolder.getEmployeeid()) && TextUtils.isEmpty(infoHolder.getUrl())
                    && TextUtils.isEmpty(infoHolder.getSex()) && TextUtils.isEmpty(infoHolder.getName())) {
                continue;
            }
            itemList.add(new OaSalaryOne(infoHolder.getEmployeeid(),
                    infoHolder.getUrl(), infoHolder.getSex(),
                    infoHolder.getName()));
        }
        Intent intent = new Intent(this, WagesGroupMemberActivity.class);
        intent.putExtra("title", "抄送人");
        intent.putExtra("group", itemList);

        startActivity(intent);
    }

    /**
     * 初始化变更审批人
     */
    private void updateModifyCheckRcl() {
        // The adapter is created once with a horizontal layout and refreshed with setNewData
        // afterwards; the count label reads the list size.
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
     * 变更请假时长
     */
    private void showApplyUpdateDaysDialog() {
        // The listener is set again on every open; it rejects zero and any length longer than the
        // original, counting days as 24 hours: an original of 1 day 2 hours is 26, so 1 day 3
        // hours (27) is refused.
        if (applyUpdateDaysDialog == null) {
            applyUpdateDaysDialog = new LeaveDialog(this);
        }
        applyUpdateDaysDialog.setOnDatePicListener((day, hour) -> {
            if (day == 0 && hour.equals("0小时")) {
                showToast("变更时长不能为0天0小时");
                return;
            }
            //变更请假申请时长不能大于原请假申请时长
            if (((day * 24) + Float.parseFloat(hour.split("小时")[0])) > ((applyDays * 24) + applyHours)) {
                showWarning("变更请假申请，选择请假时长不能大于原请假申请的时长", "变更请假时长", 3);
                return;
            }
            modifyDay = day;
            // The hour text carries a unit suffix, so "3小时" is split and "3" parsed to 3.0.
            modifyHours = Float.parseFloat(hour.split("小时")[0]);
            if (day == 0) {
                tvApplyUpdateDays.setText(hour);
            } else {
                tvApplyUpdateDays.setText(day + "天" + hour);
            }

        });
        applyUpdateDaysDialog.show();
    }

    /**
     * Built once; the three options enable full editing, editing approvers only, or editing copy
     * recipients only, and each sets the two edit flags that steer addOrUpdate.
     */
    private void showChangeMemberDiaolg() {
        if (fourItemDialog == null) {
            fourItemDialog = new FourItemDialog(this);
            fourItemDialog.setFirstText("编辑", getResources().getColor(R.color.themcolor));
            fourItemDialog.setSecoendText("修改审批人", getResources().getColor(R.color.red));
            fourItemDialog.setThirdText("修改抄送人", getResources().getColor(R.color.red));
            fourItemDialog.setEditListener(new FourItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    fourItemDialog.dismiss();
                    if (llCheck.getVisibility() == View.VISIBLE) llCheck.setVisibility(View.GONE);
                    rlEidt.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    setEnable(true);
                    ivDays.setVisibility(haveKqGroup ? View.GONE : View.VISIBLE);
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
                    //修改审批人
                    if (llCheck.getVisibility() == View.VISIBLE) llCheck.setVisibility(View.GONE);
                    rlEidt.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    rclProgress.setVisibility(View.GONE);
                    lineProgress.setVisibility(View.GONE);
                    // The progress adapter is detached while the progress list is hidden for
                    // editing.
                    if (progressAdapter != null) progressAdapter.detach();
                    // A placeholder is appended before rebuilding so the add button shows in edit
                    // mode.
                    checkIsNeedAdd(listCheck, true);
                    updateCheck(true);

                    lineCheckTop.setVisibility(View.VISIBLE);
                    rlDefaultCheck.setVisibility(View.VISIBLE);
                    rclCheck.setVisibility(View.VISIBLE);

                }

                @Override
                public void onThirdClick() {
                    fourItemDialog.dismiss();
                    if (llCheck.getVisibility() == View.VISIBLE) llCheck.setVisibility(View.GONE);
                    rlEidt.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    rclProgress.setVisibility(View.GONE);
                    if (progressAdapter != null) progressAdapter.detach();
                    lineProgress.setVisibility(View.GONE);
                    // The copy list always gets a placeholder here, since checkIsNeedAdd has no
                    // limit for it.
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
     * Built once; haveDelete is read only at that moment to decide whether the delete option
     * appears.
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
                    if (llCheck.getVisibility() == View.VISIBLE) llCheck.setVisibility(View.GONE);
                    rlEidt.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    setEnable(true);
                    ivDays.setVisibility(haveKqGroup ? View.GONE : View.VISIBLE);
                    // Checking the last element keeps a repeated edit from adding a second
                    // placeholder.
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
     * Confirming deletes by applyid and type; the reply reaches deleteApplyEventSuccess, which
     * returns result 5 and closes.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog(this);
            deleteDialog.setTitle("提示");
            deleteDialog.setMessage(getResources().getString(R.string.apply_delete_info));
            deleteDialog.setTextGravity(Gravity.LEFT);
            deleteDialog.setPositiveButton("确定", true, (v) -> {
                deleteDialog.dismiss();
                showLoading();
                HashMap<String, String> map = new HashMap<>();
                map.put("applyid", applyid);
                map.put("type", APPLY_TYPE_LEAVE);
                persenter.deleteApplyEvenet(map);
            });
            deleteDialog.setNegativeButton("取消", true, (v) -> {
                deleteDialog.dismiss();
            });
        }
        deleteDialog.show();
    }

    /**
     * Three branches: approver update, copy-recipient update, or a full add or update once the
     * checks pass in order, where the first failure shows a warning and stops.
     */
    private void addOrUpdate() {
        HashMap<String, String> map = new HashMap<>();
        if (editCheckMember) {
            //修改审批人
            map.put("check", selectCheckId);
            // The approver branch sends only approvers and id, plus a copier value when choosing
            // approvers removed copy recipients, and null otherwise.
            map.put("id", applyid);
            map.put("copier", writeMemberChangeByCheck ?
                    (TextUtils.isEmpty(selectWriteId) ? "clear" : selectWriteId) : null);
            persenter.updateWriteOrCheckMember(map);
            showLoading();
        } else if (editWriteMember) {
            //修改抄送人
            map.put("copier", TextUtils.isEmpty(selectWriteId) ? "clear" : selectWriteId);
            map.put("id", applyid);
            persenter.updateWriteOrCheckMember(map);
            showLoading();
        } else {
            //编辑或者添加
            String remark = etRemark.getText().toString().trim();
            // Type, reason and start time are checked first; the reason is trimmed, so whitespace
            // alone counts as empty.
            if (TextUtils.isEmpty(sleType)) {
                showWarning("请选择请假类型", 1);
                return;
            }
            if (TextUtils.isEmpty(remark)) {
                showWarning("请输入请假事由", 1);
                return;
            } else if (TextUtils.isEmpty(sleStartDateStr)) {
                showWarning("请选择请假开始时间", 1);
                return;
            }
            // Zero days and zero hours is refused whether or not the user is in a group.
            if (!haveKqGroup && applyDays == 0 && applyHours == 0) {
                showWarning("请检查请假时长是否有误", 1);
                return;
            } else if (haveKqGroup && (applyDays == 0 && applyHours == 0)) {
                showWarning("请检查请假时长是否有误", 1);
                return;
            }
            // In a group the end time must be chosen; without a group it is derived from start
            // plus duration.
            if (haveKqGroup && TextUtils.isEmpty(sleFinishDateStr)) {
                showWarning("请选择请假结束时间", 1);
                return;
            }

            // An approver is required only for new requests; updates do not resend approvers.
            if (TextUtils.isEmpty(applyid) && TextUtils.isEmpty(selectCheckId)) {
                showWarning("请选择审批人", 1);
                return;
            }

            // Rules 2 and above need at least one uploaded image.
            if (uploadImgRule > 1 && updatephotos.size() == 0) {
                showWarning("请上传图片");
                return;
            }



            map.put("reason", remark);
            map.put("type", sleType);
            // vacTime is the hours float as text, for example "4.5", and vacDate the whole days,
            // for example "1".
            map.put("vacTime", "" + applyHours);
            map.put("vacDate", "" + applyDays);
            map.put("beginTime", sleStartDateStr);
            map.put("endTime", sleFinishDateStr);
            map.put("subscoren", leaveScore);
            map.put("subscorem", allkfScore);
            // Joined with commas, so ["u1","u2"] becomes "u1,u2".
            if (updatephotos.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < updatephotos.size(); i++) {
                    if (i > 0) stringBuilder.append(",");
                    stringBuilder.append(updatephotos.get(i));
                }
                map.put("image", stringBuilder.toString());
            }
            // Without an agent name, modifiedEmpId is sent only when the applicant differs from
            // the logged-in employee; for an agent-filed request it is always the applicant's
            // empId.
            if (TextUtils.isEmpty(operatorEmpName)) {
                if (!DbManager.getInstance().getEmployeeInfo(true).getEmployeeid().equals(employeeInfo.getEmployeeid())) {
                    map.put("modifiedEmpId", employeeInfo.getEmployeeid());
                }
            } else {
                map.put("modifiedEmpId", empId);
            }
            // New requests also carry approver and copier ids and go to addApplyLeave; existing
            // ones carry applyid and go to updateApplyLeave.
            if (TextUtils.isEmpty(applyid)) {
                map.put("check", selectCheckId);
                map.put("copier", selectWriteId);
                persenter.addApplyLeave(map);
            } else {
                map.put("applyid", applyid);
                persenter.updateApplyLeave(map);
            }
            showLoading();
        }

    }

    /**
     * The dialog is built once with the values current at first open; each pick updates the
     * duration, both labels, the derived end time and the score.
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
                return;
            }
            if (day == 0) {
                tvApplyDays.setText(hour);
                tvApplyTime.setText(hour);
            } else {
                tvApplyDays.setText(day + "天" + hour);
                tvApplyTime.setText(day + "天" + hour);
            }
            // The end time is the start plus the picked days and hours, formatted by TimeUtil;
            // with no start yet it is left as is.
            if (sleStartDate != null) {
                //根据开始时间计算结束时间
                sleFinishDateStr = TimeUtil.getDF18Date(YqDateUtil.TimeAddDayAndHours(sleStartDate, applyDays, applyHours));
            }
            //修改扣分值
            if (sleStartDate != null) {
                checkDeductingScore();
            }

        });
        applyDaysDialog.show();
    }

    /**
     * 默认审批人提示框
     */
    private void showDefaultCheckMemberDialog() {
        // Built once; confirming saves the current selectCheckId as the applicant's default
        // approvers for leave, and the reply reaches setDefaultCheckSuccess.
        if (defaultCheckDialog == null) {
            defaultCheckDialog = new AlertDialog(this);
            defaultCheckDialog.setTitle(getResources().getString(R.string.apply_default_check_title));
            defaultCheckDialog.setMessage(getResources().getString(R.string.apply_default_check));
            defaultCheckDialog.setTextGravity(Gravity.LEFT);
            defaultCheckDialog.setPositiveButton("确定", true, (v) -> {
                defaultCheckDialog.dismiss();
                //调用接口
                showLoading();
                HashMap<String, String> map = new HashMap<>();
                map.put("empid", empId);
                map.put("audits", selectCheckId);
                map.put("type", APPLY_TYPE_LEAVE);
                persenter.setDefaultCheckMember(map);
            });
            defaultCheckDialog.setNegativeButton("取消", true, (v) -> {
                defaultCheckDialog.dismiss();
            });
        }
        defaultCheckDialog.show();
    }

    /**
     * 默认抄送人提示框
     */
    private void showDefaultWriteMemberDialog() {
        // Built once; confirming saves the current selectWriteId as the applicant's default copy
        // recipients for leave, answered by setDefaultWriteSuccess.
        if (defaultWriteDialog == null) {
            defaultWriteDialog = new AlertDialog(this);
            defaultWriteDialog.setTitle(getResources().getString(R.string.apply_default_sent_title));
            defaultWriteDialog.setMessage(getResources().getString(R.string.apply_default_sent));
            defaultWriteDialog.setTextGravity(Gravity.LEFT);

            defaultWriteDialog.setPositiveButton("确定", true, (v) -> {
                defaultWriteDialog.dismiss();
                //调用接口
                HashMap<String, String> map = new HashMap<>();
                map.put("empid", empId);
                map.put("sends", selectWriteId);
                map.put("type", APPLY_TYPE_LEAVE);
                persenter.setDefaulWriteMember(map);
                showLoading();
            });
            defaultWriteDialog.setNegativeButton("取消", true, (v) -> {
                defaultWriteDialog.dismiss();
            });
        }
        defaultWriteDialog.show();
    }

    private void showReasonDialog() {
        // The approve path: the entered remark is sent with auditstatu "2"; the reject path in
        // onActivityResult sends "3". Success reaches checkApplySuccess.
        if (checkDialog == null) {
            checkDialog = new PerformanceUselessDialog(this,
                    getString(R.string.apply_waring_accross_title),
                    getString(R.string.apply_waring_accross_info),
                    50);
            checkDialog.setIEditResasonIfo(resonInfo -> {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("applyid", applyid);
                hashMap.put("type", APPLY_TYPE_LEAVE);
                hashMap.put("auditstatu", "2");
                hashMap.put("remark", resonInfo);
                showLoading();
                persenter.checkApplyEvent(hashMap);
            });
        }
        checkDialog.show();
    }

    //请假类型选择
    private void showApplyTypeDialog() {
        if (typeDialog == null || typeDialogTitleCount == 0) {
            // The dialog is kept once it has titles, so its titles and initial selection come from
            // applyTypeList at the first open that has any.
            String[] titles = new String[applyTypeList.size()];
            // The loop also finds the title of the current sleType so the dialog can preselect it.
            for (int i = 0; i < applyTypeList.size(); i++) {
                titles[i] = applyTypeList.get(i).getTitle();
                if (!TextUtils.isEmpty(sleType) && sleType.equals(applyTypeList.get(i).getId())) {
                    sleValue = applyTypeList.get(i).getTitle();
                }
            }
            typeDialog = new LeaveTypeDialog(this, sleValue, titles);
            typeDialogTitleCount = titles.length;
            // The picked position maps back to the same index in applyTypeList for the id and
            // title.
            typeDialog.setListener(position -> {
                sleType = applyTypeList.get(position).getId();
                tvSelectType.setText(applyTypeList.get(position).getTitle());
                typeDialog.dismiss();
            });
        }
        typeDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1898 is the screen-capture consent request started by startClp. The
        // consent data, location text and user name go to FloatWindowsService; its callback crops
        // the captured file and uploads it.
        if (requestCode == 1898 && resultCode == Activity.RESULT_OK) {
            // The result Intent is required because the service needs the capture consent data.
            if (data != null) {
                Log.e("TAGxxx", "onActivityResult: 1898");
                FloatWindowsService.setResultData(data);
                FloatWindowsService.setAddress(marketAdd);
                FloatWindowsService.setUsername(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
                startService(new Intent(getApplicationContext(), FloatWindowsService.class));
                FloatWindowsService.setCallback(new FloatWindowsService.ICoallBack() {
                    @Override
                    public void onResut(String filepath) {
                        Log.e("TAGxxx", "onResut: OK");
                        // A capture that yields an empty path is dropped; otherwise the cropped
                        // file becomes a one-item batch.
                        if (!filepath.isEmpty()) {
                            showClpWindows(filepath, 0, new DhTools.ICallBack() {
                                @Override
                                public void onResult(String text) {
                                    Log.e("TAGxxx", "onResult: " + text);
                                    photoList.clear();
                                    photoList.add(text);
                                    compressPic();
                                }
                            });
                        }
                    }
                });
            }
        }
        // These results carry a string list of file paths that replaces the batch; an empty list
        // changes nothing.
        if (requestCode == 8898 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ArrayList<String> list = data.getStringArrayListExtra("list");
                if (list.size() > 0) {
                    photoList.clear();
                    photoList.addAll(list);
                    compressPic();
                }
            }
        }

        // Result code 1 is checked for any request code; it rebuilds the screen as a new request
        // for the picked person and shows the logged-in employee as the agent.
        if (resultCode == 1) {
            //选中某个请假人后的界面
            employeeInfo = ((ArrayList<EmployeeInfo>) data.getSerializableExtra("SLE_CONCACT")).get(0);
            msgActionBarconfirm.setVisibility(View.GONE);
            empId = employeeInfo.getEmployeeid();
            queryDefaultMember();
            ImageUtil.setCircleImg(this, employeeInfo.getEmployeename(), employeeInfo.getImagepath()
                    , nonAvator, employeeInfo.getSex(), nonImg);
            tvName.setText(employeeInfo.getEmployeename());
            tvCreateTime.setText(YqDateUtil.currentNumberDateTime());
            llCommit.setVisibility(View.VISIBLE);
            lineCheckTop.setVisibility(View.VISIBLE);
            persenter.requestLeaveApplyScore(employeeInfo.getEmployeeid());
            nsvContent.setVisibility(View.VISIBLE);
            //有无代理申请
            rootHelpApply.setVisibility(View.VISIBLE);
            tvHelpApply.setText(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
        } else if (resultCode == YqConstants.RESULT_FINISH_ACTIVITY) {
            //销毁这个界面
            finish();
        } else if (resultCode == 8) {
            // The chosen approver replaces the last element, the placeholder, and a fresh one is
            // appended when there is room.
            if (requestCode == 8) {
                EmpInfoHolder employeeInfo = (EmpInfoHolder) data.getSerializableExtra("SLE_EMP");
                listCheck.remove(listCheck.size() - 1);
                listCheck.add(employeeInfo);
                checkIsNeedAdd(listCheck, true);
                updateCheck(true);

                boolean changeWrite = false;
                // Copy entries with an empty id and those now approving are removed; wrapping in
                // commas makes ",a,b," match ",b," but not a "b" inside "ab".
                if (listWrite != null && !TextUtils.isEmpty(selectCheckId)) {
                    for (int i = 0; i < listWrite.size(); i++) {
                        if (TextUtils.isEmpty(listWrite.get(i).getEmployeeid())) {
                            listWrite.remove(i);
                            i--;
                            changeWrite = true;
                        } else if (("," + selectCheckId + ",").contains("," + listWrite.get(i).getEmployeeid() + ",")) {
                            listWrite.remove(i);
                            i--;
                            changeWrite = true;
                        }
                    }
                    // Recording that copy recipients changed makes an approver-only update also
                    // send the new copier list.
                    if (changeWrite) {
                        writeMemberChangeByCheck = true;
                        checkIsNeedAdd(listWrite, false);
                        updateWrite(true);
                        if (sharedDetailAdapter != null) updateSharedMember();
                    }
                }
            } else if (requestCode == 10) {
                // The picker returns the full new copy list, which replaces the old one before a
                // placeholder is appended.
                ArrayList<EmpInfoHolder> employeeList = (ArrayList<EmpInfoHolder>) data.getSerializableExtra("SLE_CONCACT");
                listWrite.clear();
                listWrite.addAll(employeeList);
                checkIsNeedAdd(listWrite, false);
                updateWrite(true);
            }
        } else if (requestCode == 1001) {
            // A camera shot read through the dialog's photo Uri becomes a one-item batch with a
            // random id between 10000 and 99999.
            if (resultCode == Activity.RESULT_OK) {
                if (photoTypeDialog != null) {
                    if (photoTypeDialog.getmTakePhotoUri() != null) {
                        String path = photoTypeDialog.getmTakePhotoUri().getPath();
                        File file = new File(path);
                        if (file.exists()) {
                            PhotoInfo photoInfo = new PhotoInfo();
                            photoInfo.setPhotoId(Utils.getRandom(10000, 99999));
                            photoInfo.setPhotoPath(path);
                            photoList.clear();
                            showLoading();
                            checkPhoto(1, photoInfo);
                        }
                    }

                }
            }
        } else if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // Request code 0 returns the image list as it now stands, which replaces updatephotos.
            updatephotos = data.getStringArrayListExtra("imgUrls");
            initPicRclView();
        } else if (requestCode == EventCheckRemarkActivity.REMARK_REQUEST_CODE &&
                resultCode == EventCheckRemarkActivity.REMARK_RESULT_CODE && data != null) {
            //拿到审批的内容 然后发送
            String remark = data.getStringExtra("checkRemark");
            // A blank rejection remark sends nothing.
            if (!TextUtils.isEmpty(remark)) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("applyid", applyid);
                hashMap.put("type", APPLY_TYPE_LEAVE);
                hashMap.put("auditstatu", "3");
                hashMap.put("remark", remark);
                //审批
                showLoading();
                persenter.checkApplyEvent(hashMap);
            }
        }
    }

    private void showSetDateDialog() {
        // Built once; when a start exists the preset date is applied 400 ms later by a posted
        // runnable that checks the dialog still exists.
        if (startDateDialog == null) {
            if (TextUtils.isEmpty(sleStartDateStr)) {
                startDateDialog = new StartDateAndTimeDialog(this);
            } else {
                startDateDialog = new StartDateAndTimeDialog(this, YqDateUtil.changeDateToTime2(sleStartDateStr));
                tvStartDate.postDelayed(() -> {
                    if (startDateDialog != null) {
                        startDateDialog.setDefaultDate(YqDateUtil.appTimeToWithDate(sleStartDateStr));
                    }
                }, 400);
            }
        }
        startDateDialog.setCommitDateListener((date, hour) -> {
            // In a group, a start after an already chosen end is refused; otherwise the new start
            // is staged and the server asked for the duration. Without an end yet, the start is
            // committed directly.
            if (haveKqGroup) {
                if (!TextUtils.isEmpty(sleFinishDateStr)) {
                    Date startDate = YqDateUtil.getDateFromServiceTimeFormat(date + " " + hour);
                    Date finishDate = YqDateUtil.getDateFromServiceTimeFormat(sleFinishDateStr);
                    if (startDate.getTime() > finishDate.getTime()) {
                        showWarning("截止时间不能在开始时间之前", 1);
                    } else {
                        sleStartDateStrCopy = date + " " + hour;
                        sleStartDateCopy = startDate;
                        requestKqLeaveTime();
                    }
                } else {
                    Date startDate = YqDateUtil.getDateFromServiceTimeFormat(date + " " + hour);
                    sleStartDateStr = (date + " " + hour);
                    sleStartDate = startDate;
                    sleStartDateStrCopy = (date + " " + hour);
                    sleStartDateCopy = startDate;
                    String timeText = YqDateUtil.changeDateFormat(date) + " " + hour;
                    tvStartDate.setText(timeText);
                }
            } else {
                // Without a group the start is committed at once, and the end is derived when a
                // duration already exists.
                sleStartDateStr = (date + " " + hour);
                sleStartDate = YqDateUtil.getDateFromServiceTimeFormat(sleStartDateStr);
                String timeText = YqDateUtil.changeDateFormat(date) + " " + hour;
                tvStartDate.setText(timeText);
                if (applyDays != 0 || applyHours != 0) {
                    //根据开始时间计算结束时间
                    sleFinishDateStr = TimeUtil.getDF18Date(YqDateUtil.TimeAddDayAndHours(sleStartDate, applyDays, applyHours));
                }
            }
            startDateDialog.dismiss();
        });
        // The score is recomputed each time the dialog opens, using the values current at that
        // moment.
        if (applyDays != 0 || applyHours != 0) {
            //修改扣分值
            checkDeductingScore();
        }
        startDateDialog.show();
    }

    /**
     * The end is compared with the committed start, and the dialog closes whether or not the pick
     * was accepted.
     */
    private void showKqFinishDateDialog() {
        if (kqFinishDateDialog == null) {
            if (TextUtils.isEmpty(sleFinishDateStr)) {
                kqFinishDateDialog = new StartDateAndTimeDialog(this);
            } else {
                kqFinishDateDialog = new StartDateAndTimeDialog(this, YqDateUtil.changeDateToTime2(sleFinishDateStr));
                tvFinishKqDate.postDelayed(() -> {
                    if (kqFinishDateDialog != null) {
                        kqFinishDateDialog.setDefaultDate(YqDateUtil.appTimeToWithDate(sleFinishDateStr));
                    }
                }, 400);
            }
        }
        kqFinishDateDialog.setCommitDateListener((date, hour) -> {
            Date finishDate = YqDateUtil.getDateFromServiceTimeFormat(date + " " + hour);
            Date startDate = YqDateUtil.getDateFromServiceTimeFormat(sleStartDateStr);
            if (finishDate.getTime() < startDate.getTime()) {
                showWarning("截止时间不能在开始时间之前", 1);
            } else {
                sleFinishDateStrCopy = date + " " + hour;
                requestKqLeaveTime();
            }
            kqFinishDateDialog.dismiss();
        });
        kqFinishDateDialog.show();
    }

    /**
     * 审批人 加上这个类容
     *
     * @param showDelete boolean
     */
    private void updateCheck(boolean showDelete) {
        // Placeholders are skipped, so [a, b, add] gives ",a,b", and dropping the first character
        // gives "a,b".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < listCheck.size(); i++) {
            EmpInfoHolder empInfo = listCheck.get(i);
            if (!empInfo.isAdd()) {
                builder.append(",");
                builder.append(empInfo.getEmployeeid());
            }
        }
        if (builder.length() > 0) {
            selectCheckId = builder.substring(1, builder.length());
        } else {
            selectCheckId = "";
        }
        // The set-as-default link shows only in edit mode with at least one approver.
        if (showDelete && !TextUtils.isEmpty(selectCheckId)) {
            tvCheckDefault.setVisibility(View.VISIBLE);
        } else {
            tvCheckDefault.setVisibility(View.GONE);
        }
        if (checkAdapter == null) {
            rclCheck.setNestedScrollingEnabled(false);
            // A fixed 4-column grid; the adapter receives auditMemberIndex so it can mark the
            // pending auditor.
            rclCheck.setLayoutManager(new GridLayoutManager(this, 4));
            checkAdapter = new ApplyCheckAdapter(listCheck, showDelete, auditMemberIndex);
            checkAdapter.bindToRecyclerView(rclCheck);
        } else {
            checkAdapter.setNewData(listCheck, showDelete, auditMemberIndex);
        }
        // The click listener is attached again on every call; the add button opens the approver
        // picker with request code 8.
        checkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_add) {
                if (listCheck.get(position).isAdd()) {
                    Intent intent = new Intent(this, KqCheckPersonActivity.class);
                    intent.putExtra("sleId", selectCheckId);
                    intent.putExtra("applyType", APPLY_TYPE_LEAVE);
                    intent.putExtra("title", "审批人");
                    intent.putExtra("employeeid", empId);
                    startActivityForResult(intent, 8);
                }
            } else if (view.getId() == R.id.iv_delete) {
                // After a removal a placeholder is appended when the last entry is a real person,
                // then the ids and grid are rebuilt.
                listCheck.remove(position);
                if (!listCheck.get(listCheck.size() - 1).isAdd()) {
                    checkIsNeedAdd(listCheck, true);
                }
                updateCheck(showDelete);
            }
        });
    }

    /**
     * 抄送人 加过来
     *
     * @param showDelete boolean
     */
    private void updateWrite(boolean showDelete) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < listWrite.size(); i++) {
            EmpInfoHolder empInfo = listWrite.get(i);
            if (!empInfo.isAdd()) {
                builder.append(",");
                builder.append(empInfo.getEmployeeid());
            }
        }
        if (builder.length() > 0) {
            selectWriteId = builder.substring(1, builder.length());
        } else {
            selectWriteId = "";
        }
        if (showDelete && !TextUtils.isEmpty(selectWriteId)) {
            tvWriteDefault.setVisibility(View.VISIBLE);
        } else {
            tvWriteDefault.setVisibility(View.GONE);
        }
        if (writeAdapter == null) {
            rclWrite.setNestedScrollingEnabled(false);
            // The column count is screen width over a 50dp cell: a 1080-pixel screen at three
            // pixels per dp gives 1080 / 150 = 7.
            int width = DisplayUtil.getScreenWidth(this);
            int cellWidth = DisplayUtil.dp2px(this, 50f);
            rclWrite.setLayoutManager(new GridLayoutManager(this, width / cellWidth));
            writeAdapter = new ReapplyCheckAdapter(listWrite, showDelete);
            writeAdapter.bindToRecyclerView(rclWrite);
        } else {
            writeAdapter.setNewData(listWrite, showDelete);
        }
        writeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_add) {
                if (listWrite.get(position).isAdd()) {

                    // selectCheckId is rebuilt here when empty so the picker below gets an
                    // up-to-date list.
                    if (TextUtils.isEmpty(selectCheckId) && listCheck != null && listCheck.size() > 0) {
                        StringBuilder builderC = new StringBuilder();
                        for (int i = 0; i < listCheck.size(); i++) {
                            EmpInfoHolder empInfo = listCheck.get(i);
                            if (!empInfo.isAdd()) {
                                builderC.append(",");
                                builderC.append(empInfo.getEmployeeid());
                            }
                        }
                        if (builderC.length() > 0) {
                            selectCheckId = builderC.substring(1, builderC.length());
                        } else {
                            selectCheckId = "";
                        }
                    }
                    // The employeeid extra carries the applicant plus current approvers, for
                    // example "e1,a,b".
                    Intent intent = new Intent(this, KqWritePersonActivity.class);
                    intent.putExtra("sleId", selectWriteId);
                    intent.putExtra("employeeid", TextUtils.isEmpty(selectCheckId) ?
                            empId : empId.concat(",").concat(selectCheckId));
                    intent.putExtra("applyType", APPLY_TYPE_LEAVE);
                    intent.putExtra("title", "抄送人");
                    startActivityForResult(intent, 10);
                }
            } else if (view.getId() == R.id.iv_delete) {
                // Same placeholder handling as the approver list before rebuilding.
                listWrite.remove(position);
                if (!listWrite.get(listWrite.size() - 1).isAdd()) {
                    checkIsNeedAdd(listWrite, false);
                }
                updateWrite(showDelete);
            }
        });
    }

    /**
     * 初始化审批进度
     */
    private void initRclProgress() {
        // Hidden when empty; otherwise the adapter is built once and later refreshed with the
        // current pending time and auditor.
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

    /**
     * Renders a fetched request and then decides from the progress list which actions the viewer
     * gets; the score request at the end refreshes the deduction rules for the viewer's employee
     * id.
     */
    @Override
    public void getApplyLeaveVo(ApplyLeaveVo applyLeaveVo) {
        this.applyLeaveVo = applyLeaveVo;
        empId = applyLeaveVo.getEmployeeid();
        listCheck = applyLeaveVo.getListaudit();
        listWrite = applyLeaveVo.getListsend();
        dismissLoading();
        sleFinishDateStr = applyLeaveVo.getEndTime();
        // The summary uses its own list so stripping blank entries leaves listWrite unchanged.
        listSharedDetail = applyLeaveVo.getListsend() == null ? null
                : new ArrayList<EmpInfoHolder>(applyLeaveVo.getListsend());
        if (listSharedDetail == null || listSharedDetail.size() <= 0) {
            rlSharedDetail.setVisibility(View.GONE);
            lineSharedDetail.setVisibility(View.GONE);
        } else {
            updateSharedMember();
        }
        // A group name puts the screen into group mode, with the end time committed and staged at
        // once.
        if (!TextUtils.isEmpty(applyLeaveVo.getGroupName())) {
            haveKqGroup = true;
            tvDeptType.setText("考勤组");
            tvDept.setText(TextUtils.isEmpty(applyLeaveVo.getGroupName())
                    ? "" : applyLeaveVo.getGroupName());
            Date finishKqDate = TextUtils.isEmpty(sleFinishDateStrCopy = sleFinishDateStr) ? null :
                    YqDateUtil.getDateFromServiceTimeFormat(sleFinishDateStr);

            tvFinishKqDate.setText(TextUtils.isEmpty(sleFinishDateStr) ? "" :
                    TimeUtil.getYearMonthDayHourM(finishKqDate));
        } else {
            haveKqGroup = false;
            tvDept.setText(TextUtils.isEmpty(applyLeaveVo.getDutiesName())
                    ? "" : applyLeaveVo.getDutiesName());
            tvDeptType.setText(TextUtils.isEmpty(applyLeaveVo.getDepartmentName())
                    ? "" : applyLeaveVo.getDepartmentName());

        }
        if (!TextUtils.isEmpty(applyLeaveVo.getOperatorEmpName())) {
            operatorEmpName = applyLeaveVo.getOperatorEmpName();
            rootHelpApply.setVisibility(View.VISIBLE);
            tvHelpApply.setText(applyLeaveVo.getOperatorEmpName());
        } else {
            rootHelpApply.setVisibility(View.GONE);
        }
        hasKqGroupEnable();
        ivDays.setVisibility(View.GONE);
        // Chained assignment sets the committed and staged start together; the same is done for
        // the parsed Date below.
        sleStartDateStrCopy = sleStartDateStr = applyLeaveVo.getBeginTime();
        applyDays = TextUtils.isEmpty(applyLeaveVo.getVacDate())
                ? 0 : Integer.parseInt(applyLeaveVo.getVacDate());
        applyHours = TextUtils.isEmpty(applyLeaveVo.getVacTime())
                ? 0 : Float.parseFloat(applyLeaveVo.getVacTime());
        sleStartDate = sleStartDateCopy = TextUtils.isEmpty(sleStartDateStr) ? null :
                YqDateUtil.getDateFromServiceTimeFormat(sleStartDateStr);
        tvStartDate.setText(TextUtils.isEmpty(sleStartDateStr) ? "" :
                TimeUtil.getYearMonthDayHourM(sleStartDate));
        // Shows 0 days 4.0 hours as "4.0小时" and 2 days 0 hours as "2天".
        tvApplyTime.setText(applyDays == 0 ? (applyHours + "小时") : (applyDays + "天" +
                (applyHours == 0 ? "" : (applyHours + "小时"))));
        tvApplyDays.setText(applyDays == 0 ? (applyHours + "小时") : (applyDays + "天" +
                (applyHours == 0 ? "" : (applyHours + "小时"))));
        allkfScore = applyLeaveVo.getSubscorem();
        leaveScore = applyLeaveVo.getSubscoren();
        tvScoreDeducting.setText("B分".concat(leaveScore).concat("分"));
        // The usage text shows only for statuses "2" and "3" when both parts are present.
        if (("2".equals(applyLeaveVo.getAuditStatus()) || "3".equals(applyLeaveVo.getAuditStatus()))
                && !TextUtils.isEmpty(applyLeaveVo.getUseTime())
                && !TextUtils.isEmpty(applyLeaveVo.getPercent())) {
            tvProgress.setText("用时".concat(applyLeaveVo.getUseTime()).
                    concat(applyLeaveVo.getPercent()));
            tvProgress.setVisibility(View.VISIBLE);
        }
        // Statuses "2" and "3" each get their own stamp image; any other status hides it.
        if ("2".equals(applyLeaveVo.getAuditStatus())) {
            ivState.setImageResource(R.drawable.icon_apply_accross);
            ivState.setVisibility(View.VISIBLE);
        } else if ("3".equals(applyLeaveVo.getAuditStatus())) {
            ivState.setImageResource(R.drawable.icon_apply_quick);
            ivState.setVisibility(View.VISIBLE);
        } else {
            ivState.setVisibility(View.GONE);
        }
        ImageUtil.setCircleImg(this, applyLeaveVo.getName(), this.applyLeaveVo.getUrl()
                , nonAvator, applyLeaveVo.getSex(), nonImg);
        tvCreateTime.setText(TextUtils.isEmpty(applyLeaveVo.getAddtime())
                ? "" : applyLeaveVo.getAddtime());
        tvName.setText(applyLeaveVo.getName());
        etRemark.setText(applyLeaveVo.getReason());
        if (!TextUtils.isEmpty(applyLeaveVo.getReason())) {
            etRemark.setVisibility(View.VISIBLE);
        } else {
            etRemark.setVisibility(View.GONE);
        }
        sleType = applyLeaveVo.getType();
        if (!TextUtils.isEmpty(sleValue = applyLeaveVo.getTypeCn())) {
            tvSelectType.setText(sleValue);
        }
        applyTypeList = applyLeaveVo.getApplyTypeList();
        String image = applyLeaveVo.getImage();
        if (!TextUtils.isEmpty(image)) {
            String[] split = image.split(",");
            updatephotos.clear();
            Collections.addAll(updatephotos, split);
            initPicRclView();
        }
        // A missing progress list becomes empty so the loops below run safely.
        listProgress = applyLeaveVo.getAuditlist() == null ? new ArrayList<>()
                : applyLeaveVo.getAuditlist();
        // The scan stops at the first "3" entry or at the first "1", which marks the pending
        // auditor.
        auditMemberIndex = -1;
        for (int i = 0; i < listProgress.size(); i++) {
            ReapplyProgressVo progress = listProgress.get(i);
            if (progress.getAuditstatu().equals("3")) {
                break;
            }
            if (progress.getAuditstatu().equals("1")) {
                auditMemberIndex = i;
                checkId = progress.getEmpid();
                break;
            }
        }
        // With the pending auditor at index 2, preCheckTime is the add date of entry 1.
        if (auditMemberIndex - 1 >= 0) {
            preCheckTime = listProgress.get(auditMemberIndex - 1).getAdddate();
        } else {
            preCheckTime = applyLeaveVo.getAddtime();
        }
        initRclProgress();
        // A viewer who is the pending auditor gets the audit buttons and the member-change menu.
        if (!TextUtils.isEmpty(checkId) && checkId.equals(employeeInfo.getEmployeeid())) {
            if (checkId.equals(employeeInfo.getEmployeeid())) {
                llCheck.setVisibility(View.VISIBLE);
            }
            rlEidt.setVisibility(View.VISIBLE);
            haveDelete = false;
        }
        // Pending at the first step with the viewer as applicant or filing agent gives the
        // edit/delete menu; coming after the auditor check, it wins when both hold.
        if (auditMemberIndex == 0 && (employeeInfo.getEmployeeid().equals(applyLeaveVo.getEmployeeid())
                || employeeInfo.getEmployeeid().equals(applyLeaveVo.getOperatorEmpId()))) {
            //申请人、退回后
            haveDelete = true;
            rlEidt.setVisibility(View.VISIBLE);
        }

        // The change-duration row stays hidden until the edit action is clicked.
        lineAccrose.setVisibility(View.GONE);
        rlApplyUpdateDays.setVisibility(View.GONE);
        ivApplyUpdateDays.setVisibility(View.GONE);
        persenter.requestLeaveApplyScore(employeeInfo.getEmployeeid());
        nsvContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void getHaveApplyPermission(HaveApplyPermission permissionVo) {
        //代理申请直接修改title右侧文字即可
        dismissLoading();
        // Only "1" shows the agent action; the picker opens as in agent mode but without the
        // agentApply extra.
        if ("1".equals(permissionVo.getPermission())) {
            msgActionBarconfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText("代申请");
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(ApplyLeaveActivity.this, HelperApplySettingChooseActivity.class);
                    intent1.putExtra("title", "选择人员");
                    intent1.putExtra("spType", APPLY_TYPE_LEAVE);
                    intent1.putExtra("model", 2);
                    intent1.putExtra("isall", 0);
                    intent1.putExtra("single", 1);
                    intent1.putExtra("noEmpid", DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
                    intent1.putExtra("conference", 1);
                    startActivityForResult(intent1, 1);
                }
            });
        }
    }

    private void updateSharedMember() {
        if (listSharedDetail == null || listSharedDetail.size() == 0) {
            return;
        }
        // Blank holders are removed in place, stepping the index back so the next element is not
        // skipped.
        for (int i = 0; i < listSharedDetail.size(); i++) {
            EmpInfoHolder infoHolder = listSharedDetail.get(i);
            if (TextUtils.isEmpty(infoHolder.getEmployeeid()) && TextUtils.isEmpty(infoHolder.getUrl())
                    && TextUtils.isEmpty(infoHolder.getSex()) && TextUtils.isEmpty(infoHolder.getName())) {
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
        // Five recipients give "共5位抄送人", but only the first three appear in the row.
        tvSharedDetailNumber.setText("共" + listSharedDetail.size() + "位抄送人");
        if (listSharedDetail.size() > 3) {
            ArrayList<EmpInfoHolder> list_3 = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                list_3.add(listSharedDetail.get(i));
            }
            // A new adapter is built on every call; tapping any item opens the full list.
            sharedDetailAdapter = new ThreeMember2Adapter(list_3);
        } else {
            sharedDetailAdapter = new ThreeMember2Adapter(listSharedDetail);
        }
        sharedDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            intentSharedDetail();
        });
        rclSharedDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rclSharedDetail.setAdapter(sharedDetailAdapter);
    }


    //删除成功
    @Override
    public void deleteApplyEventSuccess(String message) {
        // Result code 5 tells the caller the request changed before this screen closes.
        dismissLoading();
        setResult(5);
        finish();
    }


    //编辑成功
    @Override
    public void updateApplyEventSuccess(String message) {
        // Returns to read-only mode and refreshes the photo adapter with the disabled mode, then
        // shows the audit buttons again if the viewer is the pending auditor.
        dismissLoading();
        setEnable(false);
        initPicRclView();
        rlSave.setVisibility(View.GONE);
        rlEidt.setVisibility(View.VISIBLE);
        setResult(5);
        if (!TextUtils.isEmpty(checkId)
                && checkId.equals(employeeInfo.getEmployeeid())) {
            if (checkId.equals(employeeInfo.getEmployeeid())) {
                llCheck.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Refreshes the app badge count before returning result 5 and closing.
     */
    @Override
    public void checkApplySuccess(String object) {
        dismissLoading();
        //刷新角标
        YqApplication.getInstance().refreshBadgeCount();
        setResult(5);
        finish();
    }

    /**
     * Sets group mode, the photo rule, the leave types and the department labels; only a new
     * request takes the default members.
     */
    @Override
    public void getDefaultMember(ApplyDefaultMemberVo defaultMemberVo) {
        haveKqGroup = defaultMemberVo.isKqstatu();
        //获取上传图片规则
        Log.e("激励宝", "getChangeWorkDetail: " );
        Log.e("激励宝", "getChangeWorkDetail: " + defaultMemberVo.getUploadImgRule());
        uploadImgRule = defaultMemberVo.getUploadImgRule();
        TextView updateImgType = findViewById(R.id.update_img_type);
        if (uploadImgRule < 3) {
            updateImgType.setText("添加照片/图片");
        } else {
            updateImgType.setText("添加水印照片");
        }

        // The type list is replaced only when the reply has one, so an earlier list survives an
        // empty reply.
        if (defaultMemberVo.getVacationInfo() != null &&
                defaultMemberVo.getVacationInfo().getApplyTypeList() != null) {
            applyTypeList = defaultMemberVo.getVacationInfo().getApplyTypeList();
        }

        if (haveKqGroup) {
            tvDeptType.setText("考勤组");
            tvDept.setText(TextUtils.isEmpty(defaultMemberVo.getGroupName())
                    ? "" : defaultMemberVo.getGroupName());
        } else {
            // Missing server values fall back to the duties and department stored locally for the
            // applicant.
            tvDept.setText(TextUtils.isEmpty(defaultMemberVo.getDutiesName())
                    ? employeeInfo.getDutiesname() : defaultMemberVo.getDutiesName());
            tvDeptType.setText(TextUtils.isEmpty(defaultMemberVo.getDepartmentName())
                    ? employeeInfo.getDepartmentname() : defaultMemberVo.getDepartmentName());

        }
        hasKqGroupEnable();
        ivDays.setVisibility(haveKqGroup ? View.GONE : View.VISIBLE);
        // Each default list gets its placeholder before the grids are built with deletion enabled.
        if (TextUtils.isEmpty(applyid)) {
            setMemberVisiable(true);
            listCheck = defaultMemberVo.getListAudit();
            listWrite = defaultMemberVo.getListSend();
            checkIsNeedAdd(listCheck, true);
            checkIsNeedAdd(listWrite, false);
            updateCheck(true);
            updateWrite(true);
        }
    }

    /**
     * Stores the rules used by both score calculations and shows the full-attendance hour
     * threshold.
     */
    @Override
    public void getVacationApply(VacationApply vacationApply) {
        applyInfoScore = vacationApply;
        tvFullWorkInfo.setText("当月请假累计时长大于"
                .concat(String.valueOf(vacationApply.getQuanqingtime())).concat("小时扣全勤奖分"));
    }

    /**
     * Turns the server's duration reply into committed values, labels and scores; missing values
     * count as "0".
     */
    @Override
    public void getleaveTimeWithKq(HashMap<String, String> map) {
        String hour = map.get("hour");
        String day = map.get("day");
        String dayhour = map.get("dayhours");

        float dayHours = Float.valueOf(TextUtils.isEmpty(dayhour) ? "0" : dayhour);
        Integer dayL = Integer.valueOf(TextUtils.isEmpty(day) ? "0" : day);
        Float hourL = Float.valueOf(TextUtils.isEmpty(hour) ? "0" : hour);
        // More than 30 days is refused, and so is exactly 30 days with extra hours. The early
        // return leaves the committed start, end and duration as they were, so the pending copies
        // are dropped.
        if (dayL > 30 || (dayL == 30 && hourL > 0)) {
            // The warning text comes from a string resource.
            showWarning(getString(R.string.apply_leaver_30_days_warning));
            return;
        }
        applyDays = dayL;
        applyHours = hourL;
        // Float formatting keeps the decimal, so day "2" and hour "3" give "2天3.0小时", and day "0"
        // gives "3.0小时".
        String timeValue = (dayL == 0 ? "" : day.concat("天")).concat(hourL + "小时");
        tvApplyDays.setText(timeValue);
        tvApplyTime.setText(timeValue);

        if (!TextUtils.isEmpty(sleStartDateStrCopy)) {
            // Commits the staged start and end that produced this duration.
            String changeStartTime = YqDateUtil.getDateFromAppDateFormat(sleStartDateStrCopy);
            tvStartDate.setText(changeStartTime);
            sleStartDate = sleStartDateCopy;
            sleStartDateStr = sleStartDateStrCopy;
        }

        if (!TextUtils.isEmpty(sleFinishDateStrCopy)) {
            String changeStartTime = YqDateUtil.getDateFromAppDateFormat(sleFinishDateStrCopy);
            tvFinishKqDate.setText(changeStartTime);
            sleFinishDateStr = sleFinishDateStrCopy;
        }
        if (applyInfoScore != null) {
            //计算扣分
            int quanqingtime = applyInfoScore.getQuanqingtime();
            int quanqing = applyInfoScore.getQuanqing();
            //当前已请小时
            float vactime = applyInfoScore.getVactime();
            // Uses the server's hours per day: koufen 16, day length 8 and 1 day 4 hours give 16 /
            // 8 * (8 + 4) = 24.
            float score = (applyInfoScore.getKoufen() / dayHours) * (dayL * dayHours + hourL);
            BigDecimal decimal = new BigDecimal(score);
            if (dayL == 0 && hourL + vactime <= quanqingtime) {
                allkfScore = "0";
            } else {
                allkfScore = String.valueOf(quanqing);
            }
            leaveScore = decimal.setScale(0, BigDecimal.ROUND_HALF_UP).toString();
            tvScoreDeducting.setText("B分".concat(leaveScore).concat("分"));
        }
    }

    /**
     * Nothing else changes on the screen; the default is stored on the server.
     */
    @Override
    public void setDefaultCheckSuccess(String message) {
        dismissLoading();
        //设置成功
    }

    @Override
    public void setDefaultWriteSuccess(String message) {
        dismissLoading();
        //设置成功
    }

    //编辑中的提交和添加界面中的提交
    @Override
    public void addEventSuccess(String message) {
        // Posts a refresh event through EventBus so listening screens reload, then closes.
        dismissLoading();
        toRefresh();
        finish();

    }

    /**
     * Subscribers of ApplyRefresh receive this on the default EventBus.
     */
    private void toRefresh() {
        ApplyRefresh applyRefresh = new ApplyRefresh();
        applyRefresh.setToRefresh(true);
        EventBus.getDefault().post(applyRefresh);
    }


    @Override
    public void getUploadPic(String picPath) {
        //新增的一些图片加到上面
        updatephotos.add(picPath);
        // upLoadPicSize maps each upload callback to the source file at the same index in
        // photoList. Only files under sdcard/ralledor/photo/ are deleted after upload; other
        // files are left in place.
        String clpImg = photoList.get(upLoadPicSize);
        //把图片删除
        File file = new File(clpImg);
        // Loading ends once every file in the batch has reported.
        if (file.getAbsolutePath().contains("sdcard/ralledor/photo/")) {
            file.delete();
        }
        upLoadPicSize++;
        if (upLoadPicSize == photoList.size()) dismissLoading();
        if (updatephotos.size() == 0) {
            rclPhoto.setVisibility(View.GONE);
        } else {
            rclPhoto.setVisibility(View.VISIBLE);
            initPicRclView();
        }
    }

    /**
     * Hides the edited section, reloads the full request and then clears the edit flags, so the
     * next save takes the full-edit branch.
     */
    @Override
    public void updateWhiteOrCheckMemberSuccess(String message) {
        dismissLoading();
        rlSave.setVisibility(View.GONE);
        rlEidt.setVisibility(View.VISIBLE);
        //执行好操作 部分数据重新请求
        if (editCheckMember) {
            //审批人
            lineCheckTop.setVisibility(View.GONE);
            rlDefaultCheck.setVisibility(View.GONE);
            rclCheck.setVisibility(View.GONE);
        } else {
            lineCheck.setVisibility(View.GONE);
            rlDefaultWrite.setVisibility(View.GONE);
            rlWrite.setVisibility(View.GONE);
            rclWrite.setVisibility(View.GONE);
        }
        requestEventDetail();
        editWriteMember = false;
        editCheckMember = false;
        writeMemberChangeByCheck = false;
    }

    /**
     * 一些警告
     *
     * @param resultCode  int
     * @param errorString String
     */
    @Override
    public void getNetResultCode(int resultCode, String errorString) {
        // Any server result code is handed to the base class handler after the loading indicator
        // is cleared.
        dismissLoading();
        getNetErrorCode(resultCode, errorString);
    }

    /**
     * The base class handles the message; this adds clearing the loading indicator.
     */
    @Override
    public void getNetError(String error) {
        super.getNetError(error);
        dismissLoading();
    }

    /**
     * Approvers get a placeholder only while fewer than 4 entries exist, so 3 approvers gain one
     * and 4 hide the add button; the copy list always gets one.
     */
    public void checkIsNeedAdd(List<EmpInfoHolder> members, boolean checkMember) {
        if (checkMember) {
            if (members.size() < 4) {
                EmpInfoHolder infoHolder = new EmpInfoHolder();
                infoHolder.setAdd(true);
                members.add(infoHolder);
            }
        } else {
            EmpInfoHolder infoHolder = new EmpInfoHolder();
            infoHolder.setAdd(true);
            members.add(infoHolder);
        }

    }

    /**
     * Built on first use with the edit mode of that moment; later calls pass the current mode
     * through setNewData.
     */
    private ReapplyPicAdapter picAdapter;

    /**
     * Hides the photo row when there are no images; the delete button removes the reference from
     * updatephotos itself.
     */
    private void initPicRclView() {
        if (updatephotos == null || updatephotos.size() == 0) {
            rclPhoto.setVisibility(View.GONE);
            lineRclPic.setVisibility(View.GONE);
        } else {
            rclPhoto.setVisibility(View.VISIBLE);
            lineRclPic.setVisibility(View.VISIBLE);
            if (picAdapter == null) {
                picAdapter = new ReapplyPicAdapter(updatephotos, rlImg.isEnabled() ? 0 : 1);
                rclPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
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
                picAdapter.setNewData(rlImg.isEnabled() ? 0 : 1, updatephotos);
            }
        }
    }

    /**
     * Photos whose path holds the picker's IMG prefix plus the current hour stamp are watermarked
     * first on the thread pool; compression starts once photoList reaches the batch total.
     */
    private void checkPhoto(int total, PhotoInfo newInfo) {
        String currDate = DateUtils.format(new Date(), "yyyyMMddHH");
        if (newInfo.getPhotoPath().contains("GalleryFinal/IMG" + currDate)) {

            PictureAddMarkTask task = new PictureAddMarkTask(this);
            task.setOnMarkListener(newPath -> {
                photoList.add(newPath);
                if (photoList.size() == total) {
                    compressPic();
                }
            });
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, newInfo.getPhotoPath());
        } else {
            photoList.add(newInfo.getPhotoPath());
            if (photoList.size() == total) {
                compressPic();
            }
        }
    }

    /**
     * 这是上传的图片最大的地方
     */
    private void compressPic() {
        // With five images already uploaded nothing is compressed; each compressed file is
        // uploaded with the rule as text and answered by getUploadPic.
        if (updatephotos.size() >= 5) {
            showToast("最多只能上传5张图片");
            return;
        }
        ImageUtil.verifyStoragePermissions(this);
        upLoadPicSize = 0;
        ImageUtil.compressPicWithLuBan(this, photoList, new ImageUtil.ICompressPicResult() {
            @Override
            public void compressPicSuccess(String compressPicPath) {
                File file = new File(compressPicPath);
                persenter.uploadImg(file, "" + uploadImgRule);
            }

            @Override
            public void compressPicError(String error) {
                dismissLoading();
            }
        });
    }

    /**
     * Detaches the progress adapter after the base teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressAdapter != null) progressAdapter.detach();
    }

    /**
     * Clears the batch and passes the result count to checkPhoto, so compression runs once, after
     * the last photo is added.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                photoList.clear();
                final int size = resultList.size();
                showLoading();
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo info = resultList.get(i);
                    checkPhoto(size, info);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    //调用截屏工具
    private void startClp() {
        // The consent screen returns with request code 1898, handled in onActivityResult.
        startTopView(new BaseActivity.IcallBack() {
            @Override
            public void onRest(String str) {
                MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                startActivityForResult(manager.createScreenCaptureIntent(), 1898);
            }
        });
    }

    /**
     * 权限回调申请
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any explanation popup is dismissed first; code 1 goes to both photo dialogs, 2 to voice
        // input and 10257 to capture, and only the first grant result is read.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissioPopup != null) {
            permissioPopup.dismiss();
        }
        if (requestCode == 1) {
            if (photoTypeDialog != null) {
                photoTypeDialog.checkPermissionResult(grantResults);
            }
            if (syPhotoTypeDialog != null) {
                syPhotoTypeDialog.checkPermissionResult(grantResults);
            }
        }
        if (requestCode == 2) {
            // 如果请求被取消，则结果数组为空。
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSpeek();
            } else {
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
        if (requestCode == 10257) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startClp();
            } else {
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * ButterKnife binds the annotated views and click handlers to this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }

    /**
     * The layout the base class inflates for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_leave;
    }
}
