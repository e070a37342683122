package com.mivara.app.part_oa.oa_apply.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.mivara.app.part_oa.oa_apply.dialog.ChangeWorkTimeDialog;
import com.mivara.app.part_oa.oa_apply.entity.ApplyChangeWorkVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyRefresh;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyChangeWorkView;
import com.mivara.app.part_oa.oa_apply.net.present.ApplyChangeWorkPersent;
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
import com.mivara.app.yiqi.entity.HaveApplyPermission;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.LogUtils;
import com.mivara.app.yiqi.utils.PictureAddMarkTask;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PhotoTypeDialog;
import com.mivara.app.yiqi.view.SyPhotoTypeDialog;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.FourItemDialog;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.mivara.app.yiqi.widgets.galleryfinal.model.PhotoInfo;
import com.mivara.app.yiqi.widgets.galleryfinal.utils.Utils;
import com.ralledor.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Works as the view half of an MVP pair: oncreatPersenter supplies the presenter that the base
 * class exposes as persenter, and every network result returns through the IApplyChangeWorkView
 * methods below. Most fields are mutable screen state shared between the click handlers, the
 * dialog callbacks and those presenter callbacks.
 */
public class ApplyChangeWorkActivity extends MBaseActivity<IApplyChangeWorkView, ApplyChangeWorkPersent> implements IApplyChangeWorkView {
    /**
     * 调休的申请类型
     */
    private static String APPLY_TYPE_CHANGE_WORK = "8";
    /**
     * 开始时间dialog
     */
    private StartDateAndTimeDialog startTimeDialog;
    /**
     * 开始时间
     */
    private Date sleStartDate;
    /**
     * 审批人
     */
    private ArrayList<EmpInfoHolder> listCheck = new ArrayList<>();
    /**
     * 抄送人
     */
    private ArrayList<EmpInfoHolder> listWrite = new ArrayList<>();
    /**
     * 选择审批人id
     */
    private String selectCheckId;
    /**
     * 进度
     */
    private List<ReapplyProgressVo> listProgress;
    /**
     * 待压缩上传的本地图片
     */
    private List<String> photoList = new ArrayList<>();
    /**
     * 已上传的图片地址
     */
    private ArrayList<String> updatephotos = new ArrayList<>();
    /**
     * 当前审批人在进度中的下标
     */
    private int auditMemberIndex = -1;
    /**
     * 上传图片的下标
     */
    private int upLoadPicSize;
    /**
     * 调休申请id
     */
    private String applyid;
    /**
     * 上一审批节点的时间，没有则为申请时间
     */
    private String preCheckTime;
    /**
     * 当前审批人id
     */
    private String checkId;
    /**
     * 开始时间和结束时间
     */
    private String startDateStr, sleEndDateStr, startDateStrCopy, sleEndDateStrCopy;
    /**
     * Paired with startDateStrCopy and sleEndDateStrCopy, this holds a start time that has been
     * picked but not yet accepted; getleaveTimeWithKq either copies the staged values into the
     * live fields or resets them to the live values.
     */
    private Date sleStartDateCopy;
    /**
     * 调休时长
     */
    private String changeTimes;
    /**
     * 进度适配器
     */
    private ApplyProgressAdapter progressAdapter;
    /**
     * 选择抄送人id
     */
    private String selectWriteId;
    /**
     * 只修改抄送人、只修改审批人、审批人变动时抄送人是否跟着变了
     */
    private boolean editWriteMember, editCheckMember, writeMemberChangeByCheck;
    /**
     * 拍照dialog
     */
    private PhotoTypeDialog photoTypeDialog;
    /**
     * 删除确认框
     */
    private AlertDialog deleteDialog;
    private PerformanceUselessDialog quickDialog;
    /**
     * Built lazily in showReasonDialog and reused; its confirm callback sends the approval with
     * the typed remark.
     */
    private PerformanceUselessDialog checkDialog;
    /**
     * Filled asynchronously by the GPS callback in startlocation and handed to FloatWindowsService
     * as the address for screen-capture photos; it stays empty until a location comes back.
     */
    private String marketAdd = "";
    /**
     * 图片规则：大于1时必须上传图片，3及以上为水印照片
     */
    private int uploadImgRule = 1;
    /**
     * 抄送详情
     */
    private ArrayList<EmpInfoHolder> listSharedDetail;
    @BindView(R.id.iv_days)
    ImageView ivChangeDays;
    /**
     * Action-bar button that getHaveApplyPermission relabels as the agent-apply entry; it is
     * hidden again once a colleague has been picked in onActivityResult.
     */
    @BindView(R.id.msgActionBarconfirm)
    RelativeLayout msgActionBarconfirm;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rl_shared_detail)
    View rlSharedDetail;
    @BindView(R.id.tv_shared_detail_number)
    TextView tvSharedDetailNumber;
    @BindView(R.id.line_shared_detail)
    View lineSharedDetail;
    @BindView(R.id.rcl_shared_detail)
    RecyclerView rclSharedDetail;
    /**
     * Reject button inside llCheck, which is only made visible when the logged-in employee is the
     * current approver of the loaded request.
     */
    @BindView(R.id.checkReject)
    TextView checkReject;
    @BindView(R.id.checkSubmit)
    TextView checkSubmit;
    @BindView(R.id.incident_img)
    View incidentImg;
    @BindView(R.id.iv_end_days)
    View ivEndDays;
    @BindView(R.id.iv_start_date)
    ImageView ivStartDate;
    @BindView(R.id.audit_state)
    ImageView ivState;
    @BindView(R.id.line_check)
    View lineCheck;
    @BindView(R.id.line_check_top)
    View lineCheckTop;
    @BindView(R.id.line_finish_time)
    View lineFinishtime;
    @BindView(R.id.line_progress)
    View lineProgress;
    @BindView(R.id.line_rlc)
    View lineRlc;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.non_avator)
    TextView nonAvator;
    @BindView(R.id.non_img)
    CustomCircleImageView nonImg;
    /**
     * Stays hidden until the screen has something to show, i.e. until a new request is ready or
     * getChangeWorkDetail has filled in a saved one.
     */
    @BindView(R.id.nsv_content)
    View nsvContent;
    @BindView(R.id.rcl_check)
    RecyclerView rclCheck;
    @BindView(R.id.rcl_photo)
    RecyclerView rclPhoto;
    @BindView(R.id.rcl_progress)
    RecyclerView rclProgress;
    @BindView(R.id.rcl_write)
    RecyclerView rclWrite;
    @BindView(R.id.rl_out_days)
    RelativeLayout rlChangeDays;
    @BindView(R.id.rl_default_check)
    RelativeLayout rlDefaultCheck;
    @BindView(R.id.rl_default_write)
    RelativeLayout rlDefaultWrite;
    /**
     * The "more" button; onViewClicked opens either the edit/delete menu or the member-change menu
     * from it, depending on haveDelete.
     */
    @BindView(R.id.msgActionBarBoxMore)
    View rlEidt;
    @BindView(R.id.rl_finish_time)
    RelativeLayout rlFinishTime;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    /**
     * The save text in the action bar; it shares addOrSaveApply with the bottom commit button and
     * is swapped in for rlEidt while editing.
     */
    @BindView(R.id.msgActionBarText)
    View rlSave;
    @BindView(R.id.rl_start_date)
    RelativeLayout rlStartDate;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_write)
    RelativeLayout rlWrite;
    /**
     * Agent-apply banner, shown when the request is filed on behalf of someone else, with the
     * operator's name in tvHelpApply.
     */
    @BindView(R.id.root_help_apply)
    RelativeLayout rootHelpApply;
    @BindView(R.id.tv_change_days)
    TextView tvChangeDays;
    @BindView(R.id.tv_change_days_title)
    TextView tvChangeDaysTitle;
    @BindView(R.id.tv_check_default)
    TextView tvCheckDefault;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.tv_help_apply)
    TextView tvHelpApply;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.tv_write_default)
    TextView tvWriteDefault;
    /**
     * 抄送人适配器
     */
    private ThreeMember2Adapter sharedDetailAdapter;

    /**
     * Starts voice input into the reason field; the 500-character check runs first so dictation
     * cannot begin when the field is already full.
     */
    @OnClick(R.id.voice_img_info)
    public void onViewClicked22(View view) {
        switch (view.getId()) {
            case R.id.voice_img_info: /*语音*/
                if (etRemark.getText().length() >= 500) {
                    showWarning("最多输入500个字符");
                    return;
                }
                // startSpeek reads voiceEdit and voiveMemo later, possibly after a permission
                // round-trip, so both must be set before startV runs.
                voiceEdit = etRemark;
                voiveMemo = "请说明调休原因";
                startV();
                break;
            default:
                break;
        }

    }

    /**
     * Target of dictated text; startSpeek's callback writes only to this field and does nothing
     * while it is null.
     */
    private EditText voiceEdit;
    /**
     * Explanatory popup shown next to a system permission prompt; onRequestPermissionsResult
     * dismisses it whatever the outcome.
     */
    private PermissioPopup permissioPopup;

    /**
     * Only defers to the base class; no screen state is saved or released here.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Without microphone permission this requests it with code 2 and shows the explanation popup;
     * onRequestPermissionsResult then calls startSpeek only if the first result was granted, so
     * dictation never starts before permission exists.
     */
    private void startV() {

        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},2);
            permissioPopup = new PermissioPopup(this);
            permissioPopup.setsConfirm(getResources().getString(R.string.perm_mkf_title),getResources().getString(R.string.perm_mkf_text)).show();
        }else{
            startSpeek();
        }
    }
    /**
     * Builds a new VoiceInputPopup on each call, titled with voiveMemo; recognised text is
     * delivered to the callback below.
     */
    private void startSpeek(){
        VoiceInputPopup ip = new VoiceInputPopup(this);
        ip.setsConfirm(voiveMemo, this, new VoiceInputPopup.ICoallBack() {
            @Override
            public void onClickButton(String po) {
                if (voiceEdit != null) {
                    voiceEdit.setVisibility(View.VISIBLE);
                    // Appends rather than replaces, so several dictations build up one reason; it
                    // also makes the field visible, because initView starts it hidden.
                    voiceEdit.setText(voiceEdit.getText().toString() + po);
                }

            }
        });
        ip.show();
    }
    private String voiveMemo = "";
    /**
     * Sets up the screen from the launching intent: title, hidden reason field, picture label,
     * then either the new-request path or the view path.
     */
    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText("调休申请");
        // The reason field stays hidden until a loaded detail has a non-empty description or voice
        // input appends text to it.
        etRemark.setVisibility(View.GONE);
        //有申请id说明是查看入口进来
        Intent intent = getIntent();
        applyid = intent.getStringExtra("applyid");
        agentApply = intent.getStringExtra("agentApply");
        // uploadImgRule defaults to 1 when the extra is absent; getDefaultMember later overwrites
        // it with the server's value for new requests.
        uploadImgRule = intent.getIntExtra("uploadImgRule", 1);
        Log.e("激励宝", "initView: " + agentApply);
        TextView tv = (TextView) this.findViewById(R.id.update_img_type);
        // Values below 3 ask for ordinary photos, 3 and above for watermarked ones;
        // getDefaultMember repeats the same test after the server answers.
        if (uploadImgRule < 3) {
            tv.setText("添加照片/图片");
        } else {
            tv.setText("添加水印照片");
        }
        // Starts as the logged-in employee; in the agent flow onActivityResult swaps in the picked
        // colleague, and requests compare the two to decide whether to send modifiedEmpId.
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        if (TextUtils.isEmpty(applyid)) { //新建
            // An agentApply value of "1" opens the person picker at once with request code 1; the
            // choice comes back as result code 1 and onActivityResult fills the header and loads
            // default members for that person.
            if ("1".equals(agentApply)) {
                Intent it = new Intent(this, HelperApplySettingChooseActivity.class);
                it.putExtra("title", "选择人员");
                it.putExtra("spType", APPLY_TYPE_CHANGE_WORK);
                it.putExtra("model", 2);
                it.putExtra("isall", 0);
                it.putExtra("single", 1);
                it.putExtra("agentApply", agentApply);
                it.putExtra("noEmpid", DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
                it.putExtra("conference", 1);
                startActivityForResult(it, 1);
            } else {
                // Non-agent path: the applicant is the logged-in employee, so the header is filled
                // locally and the current time is shown as the creation time.
                empId = employeeInfo.getEmployeeid();
                ImageUtil.setCircleImg(this, employeeInfo.getEmployeename(), employeeInfo.getImagepath(), nonAvator, employeeInfo.getSex(), nonImg);
                tvName.setText(employeeInfo.getEmployeename());
                tvJob.setText(employeeInfo.getDutiesname());
                tvDept.setText(employeeInfo.getDepartmentname());
                tvCreateTime.setText(YqDateUtil.currentNumberDateTime());
                llCommit.setVisibility(View.VISIBLE);
                lineCheckTop.setVisibility(View.VISIBLE);
                // Two requests go out together, answered in getDefaultMember and
                // getHaveApplyPermission; both show the loading indicator and each callback
                // dismisses it.
                queryDefaultMember();
                nsvContent.setVisibility(View.VISIBLE); //新建时，才显示出来
                //请求申请权限
                requestApplyPermission();
            }
        } else { //查看
            // View mode: inputs are locked before the detail arrives, and the edit menus re-enable
            // them later through setEnable(true).
            setEnable(false);
            requeustChangeWorkDetail(); //请求申请详情
        }
    }

    /**
     * Switches every input of the form between editable and read-only in one place, and shows or
     * hides the matching arrow icons and the voice and photo controls.
     */
    private void setEnable(boolean isEnable) {
        rlImg.setEnabled(isEnable);
        etRemark.setEnabled(isEnable);
        rlFinishTime.setEnabled(isEnable);
        ivEndDays.setEnabled(isEnable);
        rlStartDate.setEnabled(isEnable);
        rlChangeDays.setEnabled(isEnable);
        ivStartDate.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        ivEndDays.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        // The duration arrow needs both editing and no attendance group, because with a group the
        // duration comes from the server and cannot be picked.
        ivChangeDays.setVisibility(isEnable && !haveKqGroup ? View.VISIBLE : View.GONE);
        findViewById(R.id.voice_img_info).setVisibility(isEnable?View.VISIBLE:View.GONE);
        findViewById(R.id.voice_tis).setVisibility(isEnable?View.VISIBLE:View.GONE);
        findViewById(R.id.update_img_layout).setVisibility(isEnable?View.VISIBLE:View.GONE);
    }

    /**
     * 请求申请权限
     */
    private void requestApplyPermission() {
        // The answer arrives in getHaveApplyPermission, which shows the agent-apply button when
        // the server returns "1".
        HashMap<String, String> map = new HashMap<>();
        map.put("spType", APPLY_TYPE_CHANGE_WORK); // 8调休
        persenter.requestApplyPermission(map);
        showLoading();
    }

    private void requeustChangeWorkDetail() {
        // Answered by getChangeWorkDetail; updateWhiteOrCheckMemberSuccess also calls this again
        // to reload the request after a member change.
        HashMap<String, String> map = new HashMap<>();
        map.put("applyid", applyid);
        map.put("type", APPLY_TYPE_CHANGE_WORK);
        persenter.requestApplyDetail(map);
        showLoading();
    }

    //默认审核人
    private void queryDefaultMember() {
        // Answered by getDefaultMember, which supplies the default approver and copy lists, the
        // picture rule and the attendance-group state.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", APPLY_TYPE_CHANGE_WORK);
        // modifiedEmpId is only added when the applicant differs from the logged-in user, i.e. in
        // the agent flow; for a self-filed request the map carries just the type.
        if (!DbManager.getInstance().getEmployeeInfo(true).getEmployeeid().equals(employeeInfo.getEmployeeid()))
            map.put("modifiedEmpId", employeeInfo.getEmployeeid());
        persenter.queryDefaultMember(map);
        showLoading();
    }

    @Override
    protected ApplyChangeWorkPersent oncreatPersenter() {
        return new ApplyChangeWorkPersent();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Set from the launching intent; "1" marks the agent-apply entry, which makes initView open
     * the person picker immediately.
     */
    private String agentApply;
    private StartDateAndTimeDialog endDateDialog;
    private ThreeItemDialog editDialog;
    /**
     * Id of the applicant, not necessarily the logged-in user: taken from employeeInfo for new
     * requests and from the loaded detail in view mode, then sent to pickers and default-member
     * requests.
     */
    private String empId;
    private EmployeeInfo employeeInfo;
    /**
     * Non-empty only when the loaded detail was filed by an agent; addOrSaveApply uses it to
     * decide where modifiedEmpId comes from.
     */
    private String operatorEmpName;
    /**
     * Chooses between the two time models: true means end time picked and duration computed by the
     * server, false means duration picked and end time derived locally.
     */
    private boolean haveKqGroup;


    /**
     * Central click dispatcher for the form, the action bar and the approval bar; several cases
     * check preconditions and return early with a warning.
     */
    @OnClick({R.id.checkReject, R.id.rl_finish_time, R.id.rl_shared_detail, R.id.checkSubmit, R.id.ll_commit, R.id.rl_out_days, R.id.tv_check_default, R.id.rl_start_date, R.id.tv_write_default, R.id.msgActionBarBoxMore, R.id.msgActionBarText, R.id.msgActionBarBoxBack, R.id.update_img_layout})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkReject:
                // Rejection first collects a remark on another screen; onActivityResult sends it
                // with auditstatu "3" once REMARK_RESULT_CODE comes back.
                Intent intent = new Intent(this, EventCheckRemarkActivity.class);
                intent.putExtra("remarkType", 1);
                intent.putExtra("applyType", 8);
                startActivityForResult(intent, EventCheckRemarkActivity.REMARK_REQUEST_CODE);
                break;
            case R.id.checkSubmit:
                // Approval goes through a reason dialog whose callback sends auditstatu "2".
                showReasonDialog();
                break;
            case R.id.ll_commit:
            case R.id.msgActionBarText:
                // addOrSaveApply chooses between a member-only update, a new request and a full
                // update from the edit flags and applyid.
                addOrSaveApply();
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxMore:
                // haveDelete is set by getChangeWorkDetail when the request is still with its
                // first approver and the user filed it; otherwise only the member-change menu is
                // offered.
                if (haveDelete) { //可以被删除
                    showEditDialog();
                } else {
                    showChangeMemberDiaolg();
                }
                break;
            case R.id.rl_finish_time:
                // The end picker compares its choice with sleStartDate, so a start time has to
                // exist before it opens.
                if (TextUtils.isEmpty(startDateStr)) {
                    showWarning("请选择调休开始时间", 1);
                    return;
                }
                showEndDateDialog();
                break;
            case R.id.rl_out_days:  //调休时长
                // With an attendance group the duration row ignores taps, since its value comes
                // from the server.
                if (!haveKqGroup) {
                    if (TextUtils.isEmpty(startDateStr)) {
                        showWarning("请选择调休开始时间", 1);
                        return;
                    }
                    showChangeDaysDialog();
                }
                break;
            case R.id.rl_shared_detail: //抄送详情
                // listSharedDetail is only filled by a loaded detail, so on a new request this row
                // does nothing.
                if (listSharedDetail == null)
                    return;
                intentSharedDetail();
                break;
            case R.id.rl_start_date: //开始
                showStartTimeDialog();
                break;
            case R.id.tv_check_default:
                showDefaultCheckMemberDialog();
                break;
            case R.id.tv_write_default:
                showDefaultWriteMemberDialog();
                break;
            case R.id.update_img_layout:
                // previewSize is how many more pictures may be added under the limit of 5: with 3
                // uploaded it is 2, and with 5 the toast is shown instead of the picker.
                int previewSize = 5 - updatephotos.size();
                if (previewSize > 0) {
                    // Built once; the lambda runs startTopView, whose callback starts a GPS lookup
                    // and then either starts screen capture through startClp when both storage
                    // permissions are held, or requests them with code 10257 and shows the
                    // explanation popup.
                    if (syPhotoTypeDialog==null)
                        syPhotoTypeDialog = new SyPhotoTypeDialog(this, s -> startTopView(new BaseActivity.IcallBack() {
                            @Override
                            public void onRest(String okText) {
                                startlocation();
                                if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    startClp();
                                } else {
                                    ActivityCompat.requestPermissions(ApplyChangeWorkActivity.this, DhTools.ClpPermissions, 10257);
                                    permissioPopup = new PermissioPopup(ApplyChangeWorkActivity.this);
                                    permissioPopup.setsConfirm(getResources().getString(R.string.perm_xc_title), getResources().getString(R.string.perm_xc_text)).show();
                                }
                            }
                        }), previewSize);
                    // The dialog is cached but the remaining slot count changes as pictures are
                    // added or removed, so the limit is refreshed on every open.
                    syPhotoTypeDialog.setMaxSize(previewSize);
                    syPhotoTypeDialog.setPhotoCallBack(mOnHanlderResultCallback);
                    syPhotoTypeDialog.show();
                } else {
                    showToast(R.string.txt_zdxztp);
                }
                break;
        }
    }

    /**
     * Converts the copy list into the OaSalaryOne items the member-list screen expects, skipping
     * entries whose id, url, sex and name are all empty.
     */
    private void intentSharedDetail() {
        ArrayList<OaSalaryOne> list = new ArrayList<>();
        //转成成员列表页需要的类型，跳过空的人员
        for (EmpInfoHolder sl : listSharedDetail) {
            if (TextUtils.isEmpty(sl.getEmployeeid()) && TextUtils.isEmpty(sl.getUrl()) && TextUtils.isEmpty(sl.getSex()) && TextUtils.isEmpty(sl.getName()))
                continue;
            list.add(new OaSalaryOne(sl.getEmployeeid(), sl.getUrl(), sl.getSex(), sl.getName()));
        }
        Intent intent = new Intent(this, WagesGroupMemberActivity.class);
        intent.putExtra("title", "抄送人");
        intent.putExtra("group", list);
        startActivity(intent);
    }

    /**
     * 调休申请（新增或保存）
     */
    private void addOrSaveApply() {
        // Three modes in order: approver change, copier change, then a full submit. The first two
        // send only ids to updateWriteOrCheckMember; the full submit validates the form and calls
        // add or update.
        String remark = etRemark.getText().toString().trim();
        HashMap<String, String> map = new HashMap<>();
        if (editCheckMember) { //修改审核人（抄送人如果自动修改，也要传上去）
            map.put("check", selectCheckId);
            map.put("id", applyid);
            // The copier value is only sent when choosing approvers also removed copy recipients;
            // then it is the new id list or "clear" when none remain, otherwise null is stored for
            // the key.
            map.put("copier", writeMemberChangeByCheck ? (!TextUtils.isEmpty(selectWriteId) ? selectWriteId : "clear") : null);
            persenter.updateWriteOrCheckMember(map);
            showLoading();
        } else if (editWriteMember) { //修改抄送人
            // An empty copier selection is sent as "clear" instead of an empty string.
            map.put("copier", !TextUtils.isEmpty(selectWriteId) ? selectWriteId : "clear");
            map.put("id", applyid);
            persenter.updateWriteOrCheckMember(map);
            showLoading();
        } else {
            // Checks run in a fixed order and only the first failure is shown: reason, pictures,
            // start, end, duration, then approver.
            if (TextUtils.isEmpty(remark)) {
                showWarning("请填写调休原由", 1);
            } else if (uploadImgRule > 1 && updatephotos.size() == 0) {
                showWarning("请上传图片", 1);

            } else if (TextUtils.isEmpty(startDateStr)) {
                showWarning("请选择调休开始时间", 1);
            } else if (TextUtils.isEmpty(sleEndDateStr)) {
                showWarning("请选择调休结束时间", 1);
            } else if (TextUtils.isEmpty(changeTimes) || "0天0.0小时".equals(changeTimes)) {
                showWarning("请检查调休时长是否有误", 1);
            } else if (TextUtils.isEmpty(applyid) && TextUtils.isEmpty(selectCheckId)) {
                showWarning("请选择审批人", 1);
            } else {
                HashMap<String, String> mapAdd = new HashMap<>();
                mapAdd.put("describe", remark);
                mapAdd.put("beginTime", startDateStr); //调休开始时间
                mapAdd.put("endTime", sleEndDateStr); //调休结束时间
                mapAdd.put("time", changeTimes);
                mapAdd.put("check", selectCheckId);
                mapAdd.put("copier", selectWriteId);
                // Uploaded URLs are joined with commas, e.g. [u1, u2] becomes "u1,u2"; the key is
                // left out when there are no pictures.
                if (updatephotos.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < updatephotos.size(); i++) {
                        if (i > 0)
                            builder.append(",");
                        builder.append(updatephotos.get(i));
                    }
                    mapAdd.put("image", builder.toString());
                }
                // With no operator name the request is the current user's own, and modifiedEmpId
                // is only needed when an agent picked someone else; an agent-filed request being
                // edited always sends empId.
                if (TextUtils.isEmpty(operatorEmpName)) { //我新建
                    if (!DbManager.getInstance().getEmployeeInfo(true).getEmployeeid().equals(employeeInfo.getEmployeeid()))
                        mapAdd.put("modifiedEmpId", employeeInfo.getEmployeeid());
                } else {
                    mapAdd.put("modifiedEmpId", empId);
                }
                // applyid decides between creating a request and updating the loaded one, which
                // then needs its id in the map.
                if (TextUtils.isEmpty(applyid))
                    persenter.addChangeWorkApply(mapAdd);
                else {
                    mapAdd.put("applyid", applyid);
                    persenter.updateChangeWorkApply(mapAdd);
                }
                showLoading();
            }
        }
    }

    /**
     * 显示原由Dialog
     */
    private void showReasonDialog() {
        // Created once and reused; the confirm callback receives the typed reason and sends an
        // approval, answered by checkApplySuccess, which closes the screen.
        if (checkDialog == null) {
            checkDialog = new PerformanceUselessDialog(this, getString(R.string.apply_waring_accross_title), getString(R.string.apply_waring_accross_info), 50);
            checkDialog.setIEditResasonIfo(remark -> {
                HashMap<String, String> map = new HashMap<>();
                map.put("applyid", applyid);
                map.put("type", APPLY_TYPE_CHANGE_WORK);
                map.put("auditstatu", "2");
                map.put("remark", remark);
                showLoading();
                persenter.checkApplyEvent(map);
            });
        }
        checkDialog.show();
    }

    /**
     * Duration picker used only without an attendance group; created on first use and kept.
     */
    private ChangeWorkTimeDialog changeWorkTimeDialog;

    /**
     * 调休时长
     */
    private void showChangeDaysDialog() {
        // On first open the stored text is parsed into initial values: "1天2.5小时" splits on 天 into
        // ["1", "2.5小时"], giving 1 day and 2.5 hours. A parse failure is logged and 0 is used;
        // later opens reuse the dialog with its own state.
        if (changeWorkTimeDialog == null) {
            int defaultDay = 0;
            float defaultHour = 0;
            if (!TextUtils.isEmpty(changeTimes)) {
                String daysAndhours[] = changeTimes.split("天");
                if (daysAndhours.length > 1) {
                    try {
                        defaultDay = Integer.parseInt(daysAndhours[0]);
                        defaultHour = Float.parseFloat(daysAndhours[1].split("小时")[0]);
                    } catch (NumberFormatException numberFormatException) {
                        LogUtils.e("转换错误NumberFormatException");
                    }
                }
            }
            changeWorkTimeDialog = new ChangeWorkTimeDialog(this, defaultDay, defaultHour);
            // AppHours arrives with its unit, e.g. 2 and "2.5小时" give changeTimes "2天2.5小时"; the
            // shown text drops a zero day count, so 0 days shows as "2.5小时".
            changeWorkTimeDialog.setOnDatePicListener((AppDays, AppHours) -> {
                String[] stringArray = AppHours.split("小时");
                float Hou = Float.parseFloat(stringArray[0]);
                changeTimes = AppDays + "天" + AppHours;
                String allTime = (AppDays == 0 ? "" : AppDays + "天") + AppHours;
                tvChangeDays.setText(allTime); //总时长
                tvChangeDaysTitle.setText(allTime);
                // Without an attendance group the end time is derived, start plus days plus hours,
                // and is only computed once a start exists.
                if (sleStartDate != null) {
                    sleEndDateStr = TimeUtil.getDF18Date(YqDateUtil.TimeAddDayAndHours(sleStartDate, AppDays, Hou));
                }
            });
        }
        changeWorkTimeDialog.show();
    }

    /**
     * 开始时间
     */
    private void showStartTimeDialog() {
        // Created on first use; afterwards the same dialog and listener are reused, so the default
        // time is only applied at creation.
        if (startTimeDialog == null) {
            String defaultStartTime = null;
            if (!TextUtils.isEmpty(startDateStr)) //选择好时间了
                defaultStartTime = YqDateUtil.changeDateToTime2(startDateStr);
            startTimeDialog = new StartDateAndTimeDialog(this, defaultStartTime);
            startTimeDialog.setCommitDateListener((startDate, startTime) -> {
                startTimeDialog.dismiss();
                // With an attendance group and no end yet, the start is committed to both the live
                // and staged fields. With an end already chosen, the start is checked against it,
                // staged in the Copy fields and sent to the server; getleaveTimeWithKq commits it
                // once the duration is accepted.
                if (haveKqGroup) {
                    if (TextUtils.isEmpty(sleEndDateStr)) {
                        Date date = YqDateUtil.getDateFromServiceTimeFormat(startDate + " " + startTime);
                        startDateStr = startDate + " " + startTime; //显示的时间
                        sleStartDate = date; //转换成Date的时间
                        startDateStrCopy = startDate + " " + startTime;
                        sleStartDateCopy = date;
                        String str = YqDateUtil.changeDateFormat(startDate) + " " + startTime;
                        tvStartDate.setText(str);
                    } else {
                        Date date = YqDateUtil.getDateFromServiceTimeFormat(startDate + " " + startTime);
                        Date endDate = YqDateUtil.getDateFromServiceTimeFormat(sleEndDateStr);
                        // A start after the current end is refused and nothing is staged.
                        if (date.getTime() > endDate.getTime()) {
                            showWarning("截止时间不能在开始时间之前", 1);
                        } else {
                            startDateStrCopy = startDate + " " + startTime;
                            sleStartDateCopy = date;
                            requestKqLeaveTime();
                        }
                    }
                } else { //无考勤组：结束时间由开始时间加调休时长得出
                    // Without a group the start is committed at once and, if a duration exists,
                    // the end is recomputed from it using the same day/hour parsing as the
                    // duration dialog.
                    Date date = YqDateUtil.getDateFromServiceTimeFormat(startDate + " " + startTime);
                    startDateStr = startDate + " " + startTime; //显示的时间
                    sleStartDate = date; //转换成Date的时间
                    String str = YqDateUtil.changeDateFormat(startDate) + " " + startTime;
                    tvStartDate.setText(str);
                    if (!TextUtils.isEmpty(changeTimes)) {
                        String daysAndhours[] = changeTimes.split("天");
                        if (daysAndhours.length > 1) {
                            try {
                                int defaultDay = Integer.parseInt(daysAndhours[0]);
                                float defaultHour = Float.parseFloat(daysAndhours[1].split("小时")[0]);
                                sleEndDateStr = TimeUtil.getDF18Date(YqDateUtil.TimeAddDayAndHours(sleStartDate, defaultDay, defaultHour));
                            } catch (NumberFormatException numberFormatException) {
                                LogUtils.e("转换错误NumberFormatException");
                            }
                        }
                    }
                }
            });
            // The default date is pushed 300 ms after creation, on the tvStartDate view's handler,
            // and only when a start was already chosen.
            if (!TextUtils.isEmpty(startDateStr))
                tvStartDate.postDelayed(() -> {
                    if (startTimeDialog != null)
                        startTimeDialog.setDefaultDate(YqDateUtil.appToWithLineTime(startDateStr));
                }, 300);
        }
        startTimeDialog.show();
    }

    /**
     * 截止时间
     */
    private void showEndDateDialog() {
        // Created once; with an existing end time the dialog opens on it, and the exact date is
        // pushed 400 ms later.
        if (endDateDialog == null) {
            if (TextUtils.isEmpty(sleEndDateStr)) { //还没有截止时间
                endDateDialog = new StartDateAndTimeDialog(this);
            } else {
                endDateDialog = new StartDateAndTimeDialog(this, YqDateUtil.changeDateToTime2(sleEndDateStr));
                tvFinishTime.postDelayed(() -> {
                    if (endDateDialog != null) {
                        endDateDialog.setDefaultDate(YqDateUtil.appTimeToWithDate(sleEndDateStr));
                    }
                }, 400);
            }
        }
        // The listener is set again on each open. The chosen end is checked against sleStartDate,
        // which the click handler made sure exists, then staged and sent to the server for the
        // duration.
        endDateDialog.setCommitDateListener((startDate, startTime) -> {
            Date date = YqDateUtil.getDateFromServiceTimeFormat(startDate + " " + startTime);
            if (date.getTime() < sleStartDate.getTime()) {
                showWarning("截止时间不能在开始时间之前", 1);
            } else {
                sleEndDateStrCopy = startDate + " " + startTime;
                requestKqLeaveTime();
            }
            endDateDialog.dismiss();
        });
        endDateDialog.show();
    }

    /**
     * 编辑、修改审批人、修改抄送人菜单
     */
    private FourItemDialog fourItemDialog;

    /**
     * Menu for a request the user may not delete: full edit, approver change or copier change.
     * Each choice sets the edit flags that addOrSaveApply reads, and swaps the more button for
     * save.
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
                    // Full edit: both member flags are cleared so addOrSaveApply takes the
                    // validated full-submit path.
                    fourItemDialog.dismiss();
                    if (llCheck.getVisibility() == View.VISIBLE)
                        llCheck.setVisibility(View.GONE);
                    rlEidt.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    setEnable(true);
                    initPicRclView(); //刷新图片
                    fourItemDialog.dismiss();
                    editWriteMember = false; //编辑全部内容
                    editCheckMember = false;
                }

                @Override
                public void onSeconedClick() {
                    // Approver-only change: the progress list is hidden and its adapter detached,
                    // an add placeholder is appended and the approver grid is shown in editable
                    // form.
                    fourItemDialog.dismiss();
                    editWriteMember = false; //编辑审批人
                    editCheckMember = true;
                    if (llCheck.getVisibility() == View.VISIBLE)
                        llCheck.setVisibility(View.GONE);
                    rlEidt.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    rclProgress.setVisibility(View.GONE);
                    lineProgress.setVisibility(View.GONE);
                    if (progressAdapter != null)
                        progressAdapter.detach();
                    checkIsNeedAdd(listCheck, true);
                    updateCheck(true);
                    lineCheckTop.setVisibility(View.VISIBLE);
                    rlDefaultCheck.setVisibility(View.VISIBLE);
                    rclCheck.setVisibility(View.VISIBLE);
                }

                @Override
                public void onThirdClick() {
                    // Copier-only change: mirrors the approver case for the copy grid and sets
                    // editWriteMember so only copier ids are sent.
                    fourItemDialog.dismiss();
                    if (llCheck.getVisibility() == View.VISIBLE)
                        llCheck.setVisibility(View.GONE);
                    rlEidt.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    rclProgress.setVisibility(View.GONE);
                    if (progressAdapter != null)
                        progressAdapter.detach();
                    lineProgress.setVisibility(View.GONE);
                    checkIsNeedAdd(listWrite, false);
                    updateWrite(true);
                    lineCheck.setVisibility(View.VISIBLE);
                    rlDefaultWrite.setVisibility(View.VISIBLE);
                    rlWrite.setVisibility(View.VISIBLE);
                    rclWrite.setVisibility(View.VISIBLE);
                    editCheckMember = false; //编辑抄送人
                    editWriteMember = true;
                }
            });
        }
        fourItemDialog.show();
    }

    /**
     * Reused between requests; each call overwrites all three keys, so no stale values remain.
     */
    private HashMap<String, String> changeMap;

    /**
     * Sends the staged start and end, not the committed ones, for the server to compute the
     * duration; getleaveTimeWithKq decides whether they become live. The applicant is the current
     * employeeInfo for new requests and empId for saved ones.
     */
    private void requestKqLeaveTime() {
        if (changeMap == null)
            changeMap = new HashMap<>();
        changeMap.put("empid", TextUtils.isEmpty(applyid) ? employeeInfo.getEmployeeid() : empId);
        changeMap.put("begintime", startDateStrCopy);
        changeMap.put("endtime", sleEndDateStrCopy);
        persenter.requestKqLeaveApplyTime(changeMap);
    }

    private ReapplyPicAdapter picAdapter;

    /**
     * 初始化图片
     */
    private void initPicRclView() {
        // Hides the strip when there are no pictures; otherwise builds the adapter once and later
        // refreshes it. Mode 1 (read-only) is passed while the picture row is disabled, 0 while
        // editing.
        if (updatephotos == null || updatephotos.size() == 0) {
            rclPhoto.setVisibility(View.GONE);
            lineRlc.setVisibility(View.GONE);
        } else {
            rclPhoto.setVisibility(View.VISIBLE);
            lineRlc.setVisibility(View.VISIBLE);
            if (picAdapter == null) {
                picAdapter = new ReapplyPicAdapter(updatephotos, !rlImg.isEnabled() ? 1 : 0);
                rclPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if (view.getId() == R.id.iv_delete) {
                        // Deleting removes the URL straight from updatephotos, so the next submit
                        // no longer sends it, and the strip collapses when the list becomes empty.
                        updatephotos.remove(position);
                        picAdapter.notifyDataSetChanged();
                        if (updatephotos.size() == 0) {
                            rclPhoto.setVisibility(View.GONE);
                            lineRlc.setVisibility(View.GONE);
                        }
                    }
                });
                rclPhoto.setAdapter(picAdapter);
            } else {
                picAdapter.setNewData(!rlImg.isEnabled() ? 1 : 0, updatephotos);
            }
        }
    }

    /**
     * Cleans the copy list and shows its summary: entries with id, url, sex and name all empty are
     * dropped, the count is written and at most three avatars are previewed.
     */
    private void updateSharedMember() {
        if (listSharedDetail == null || listSharedDetail.size() == 0)
            return;
        for (int i = 0; i < listSharedDetail.size(); i++) {
            EmpInfoHolder sl = listSharedDetail.get(i);
            if (TextUtils.isEmpty(sl.getEmployeeid()) && TextUtils.isEmpty(sl.getUrl()) && TextUtils.isEmpty(sl.getSex()) && TextUtils.isEmpty(sl.getName())) {
                // Stepping the index back after a removal keeps the next entry, which shifted into
                // this slot, from being skipped.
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
        // With more than three copy recipients only the first three are previewed, e.g. 5
        // recipients show "共5位抄送人" and three avatars; tapping any avatar opens the full list.
        if (listSharedDetail.size() > 3) {
            ArrayList<EmpInfoHolder> threeSharedMember = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                threeSharedMember.add(listSharedDetail.get(i));
            }
            sharedDetailAdapter = new ThreeMember2Adapter(threeSharedMember);
        } else {
            sharedDetailAdapter = new ThreeMember2Adapter(listSharedDetail);
        }
        sharedDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> intentSharedDetail());
        rclSharedDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rclSharedDetail.setAdapter(sharedDetailAdapter);
    }

    /**
     * Appends the add placeholder that the grids show as a plus button. For approvers it is only
     * added while the list holds fewer than 4 entries, so 4 approvers leave no plus; copy lists
     * always get one.
     */
    public void checkIsNeedAdd(List<EmpInfoHolder> list, boolean isCheckMember) {
        if (isCheckMember) {
            if (list.size() < 4) {
                EmpInfoHolder si = new EmpInfoHolder();
                si.setAdd(true);
                list.add(si);
            }
        } else {
            EmpInfoHolder si = new EmpInfoHolder();
            si.setAdd(true);
            list.add(si);
        }
    }

    /**
     * True only while the request is still with its first approver and the user is its applicant
     * or operator, as decided in getChangeWorkDetail.
     */
    private boolean haveDelete;

    /**
     * 可删除时展示编辑和删除，否则只展示编辑
     */
    private void showEditDialog() {
        // Built once, so whether the delete item shows depends on haveDelete at the time of the
        // first call.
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
                    if (llCheck.getVisibility() == View.VISIBLE)
                        llCheck.setVisibility(View.GONE);
                    rlEidt.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    setEnable(true);
                    // A placeholder is only appended when the list does not already end with one,
                    // so repeated edits do not stack plus buttons.
                    if (listCheck.isEmpty() || !listCheck.get(listCheck.size() - 1).isAdd())
                        checkIsNeedAdd(listCheck, true);
                    if (listWrite.isEmpty() || !listWrite.get(listWrite.size() - 1).isAdd())
                        checkIsNeedAdd(listWrite, false);
                    updateCheck(true);
                    updateWrite(true);
                    initPicRclView(); //刷新图片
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
     * 删除
     */
    private void showDeleteDialog() {
        // Confirmation sends the delete request; deleteApplyEventSuccess then returns result 5 and
        // closes the screen.
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog(this);
            deleteDialog.setTitle("提示");
            deleteDialog.setMessage(getResources().getString(R.string.apply_delete_info));
            deleteDialog.setTextGravity(Gravity.LEFT);
            deleteDialog.setPositiveButton("确定",
                    true, v -> {
                        deleteDialog.dismiss();
                        showLoading();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("applyid", applyid);
                        map.put("type", APPLY_TYPE_CHANGE_WORK);
                        persenter.deleteApplyEvenet(map);
                    });
            deleteDialog.setNegativeButton("取消", true,
                    v -> deleteDialog.dismiss());
        } else {
            deleteDialog.show();
        }
    }

    private ApplyCheckAdapter checkAdapter;

    /**
     * Rebuilds selectCheckId from the non-placeholder entries and refreshes the grid; the adapter
     * gets auditMemberIndex to mark the current approver. The click listener is rebound on every
     * call.
     */
    private void updateCheck(boolean isNeedShowDeleteIv) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < listCheck.size(); i++) {
            EmpInfoHolder si = listCheck.get(i);
            if (!si.isAdd()) {
                builder.append(",");
                builder.append(si.getEmployeeid());
            }
        }
        // Each id is written with a leading comma, so substring(1) drops the first one: [A, B,
        // plus] gives ",A,B" and then "A,B".
        if (builder.length() > 0)
            selectCheckId = builder.substring(1, builder.length());
        else
            selectCheckId = "";
        // The "set as default" link only appears while editing and when at least one approver is
        // chosen.
        if (isNeedShowDeleteIv && !TextUtils.isEmpty(selectCheckId))
            tvCheckDefault.setVisibility(View.VISIBLE);
        else
            tvCheckDefault.setVisibility(View.GONE);
        if (checkAdapter == null) {
            rclCheck.setNestedScrollingEnabled(false);
            rclCheck.setLayoutManager(new GridLayoutManager(this, 4));
            checkAdapter = new ApplyCheckAdapter(listCheck, isNeedShowDeleteIv, auditMemberIndex);
            checkAdapter.bindToRecyclerView(rclCheck);
        } else {
            checkAdapter.setNewData(listCheck, isNeedShowDeleteIv, auditMemberIndex);
        }
        checkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the plus entry opens the picker; it returns with result code 8 and
            // onActivityResult replaces the placeholder with the choice.
            if (view.getId() == R.id.iv_add) {
                if (listCheck.get(position).isAdd()) {
                    Intent intent = new Intent(this, KqCheckPersonActivity.class);
                    intent.putExtra("sleId", selectCheckId);
                    intent.putExtra("applyType", APPLY_TYPE_CHANGE_WORK);
                    intent.putExtra("title", "审批人");
                    intent.putExtra("employeeid", empId);
                    startActivityForResult(intent, 8);
                }
            } else if (view.getId() == R.id.iv_delete) {
                // After deleting an approver a placeholder is re-added if the last entry is no
                // longer one, e.g. when the list had reached the cap of 4 and had no plus.
                listCheck.remove(position);
                if (!listCheck.get(listCheck.size() - 1).isAdd()) { //最后一位不是+号，补上
                    checkIsNeedAdd(listCheck, true);
                }
                updateCheck(isNeedShowDeleteIv);
            }
        });
    }

    /**
     * Shows the approval progress, or hides it when there are no nodes; the adapter receives the
     * previous node time and current approver id to draw each row.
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

    private ReapplyCheckAdapter writeAdapter;

    /**
     * Same pattern as updateCheck for copy recipients, building selectWriteId, but the grid width
     * adapts to the screen.
     */
    private void updateWrite(boolean isNeedShowDeleteIv) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < listWrite.size(); i++) {
            EmpInfoHolder si = listWrite.get(i);
            if (!si.isAdd()) {
                builder.append(",");
                builder.append(si.getEmployeeid());
            }
        }
        if (builder.length() > 0)
            selectWriteId = builder.substring(1, builder.length());
        else
            selectWriteId = "";
        if (isNeedShowDeleteIv && !TextUtils.isEmpty(selectWriteId))
            tvWriteDefault.setVisibility(View.VISIBLE);
        else
            tvWriteDefault.setVisibility(View.GONE);
        if (writeAdapter == null) {
            rclWrite.setNestedScrollingEnabled(false);
            // Column count is screen width divided by 50 dp in pixels, e.g. 1080 px / 150 px (50
            // dp at density 3) gives 7 columns.
            int count = DisplayUtil.getScreenWidth(this) / DisplayUtil.dp2px(this, 50);
            rclWrite.setLayoutManager(new GridLayoutManager(this, count));
            writeAdapter = new ReapplyCheckAdapter(listWrite, isNeedShowDeleteIv);
            writeAdapter.bindToRecyclerView(rclWrite);
        } else {
            writeAdapter.setNewData(listWrite, isNeedShowDeleteIv);
        }
        writeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_add) {
                if (listWrite.get(position).isAdd()) {
                    // In copier-only edit mode updateCheck has not run, so selectCheckId can be
                    // empty; it is rebuilt from listCheck so that the approvers can be sent to the
                    // copier picker.
                    if (TextUtils.isEmpty(selectCheckId) && listCheck != null && listCheck.size() > 0) {
                        StringBuilder builder1 = new StringBuilder();
                        for (int i = 0; i < listCheck.size(); i++) {
                            EmpInfoHolder si = listCheck.get(i);
                            if (!si.isAdd()) {
                                builder1.append(",");
                                builder1.append(si.getEmployeeid());
                            }
                        }
                        if (builder1.length() > 0)
                            selectCheckId = builder1.substring(1, builder1.length());
                        else
                            selectCheckId = "";
                    }
                    Intent intent = new Intent(this, KqWritePersonActivity.class);
                    intent.putExtra("sleId", selectWriteId);
                    // The picker gets the applicant plus the approvers, e.g. "E1" with approvers
                    // "A,B" becomes "E1,A,B"; it returns with result code 8 and request code 10.
                    intent.putExtra("employeeid", TextUtils.isEmpty(selectCheckId) ? empId : empId + "," + selectCheckId);
                    intent.putExtra("applyType", APPLY_TYPE_CHANGE_WORK);
                    intent.putExtra("title", "抄送人");
                    startActivityForResult(intent, 10);
                }
            } else if (view.getId() == R.id.iv_delete) {
                listWrite.remove(position);
                if (!listWrite.get(listWrite.size() - 1).isAdd()) {
                    checkIsNeedAdd(listWrite, false);
                }
                updateWrite(isNeedShowDeleteIv);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The first two blocks match on request code alone; the chain that follows matches mostly
        // on result code, so one result can reach more than one branch.
        super.onActivityResult(requestCode, resultCode, data);
        /**系统截屏后返回*/
        if (requestCode == 1898) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Log.e("TAGxxx", "onActivityResult: 1898");
                    FloatWindowsService.setResultData(data);
                    FloatWindowsService.setAddress(marketAdd);
                    FloatWindowsService.setUsername(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
                    this.startService(new Intent(getApplicationContext(), FloatWindowsService.class));
                    FloatWindowsService.setCallback(new FloatWindowsService.ICoallBack() {
                        @Override
                        public void onResut(String path) {
                            Log.e("TAGxxx", "onResut: OK");
                            if (path.isEmpty()) {
                                return;
                            }
                            showClpWindows(path, 0, new DhTools.ICallBack() {
                                @Override
                                public void onResult(String resultpath) {
                                    Log.e("TAGxxx", "onResult: " + resultpath);
                                    photoList.clear();
                                    photoList.add(resultpath);
                                    compressPic();
                                }
                            });
                        }
                    });
                }
            }
        }
        // Result carrying a list of picture paths, which replaces photoList and is compressed and
        // uploaded.
        if (requestCode == 8898) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    ArrayList<String> li = data.getStringArrayListExtra("list");
                    if (li.size() > 0) {
                        photoList.clear();
                        photoList.addAll(li);
                        compressPic();
                    }
                }
            }
        }
        // Result code 1 comes back from the person picker: the first picked colleague becomes the
        // applicant, the agent button is hidden, the header and defaults are loaded for that
        // person and the logged-in user is shown as operator.
        if (resultCode == 1) { //选择代申请人员返回
            employeeInfo = (EmployeeInfo) ((ArrayList) data.getSerializableExtra("SLE_CONCACT")).get(0);
            msgActionBarconfirm.setVisibility(View.GONE);
            empId = employeeInfo.getEmployeeid();
            ImageUtil.setCircleImg(this, employeeInfo.getEmployeename(), employeeInfo.getImagepath(), nonAvator, employeeInfo.getSex(), nonImg);
            tvName.setText(employeeInfo.getEmployeename());
            tvJob.setText(employeeInfo.getDutiesname());
            tvDept.setText(employeeInfo.getDepartmentname());
            tvCreateTime.setText(YqDateUtil.currentNumberDateTime());
            llCommit.setVisibility(View.VISIBLE);
            lineCheckTop.setVisibility(View.VISIBLE);
            queryDefaultMember();
            nsvContent.setVisibility(View.VISIBLE); //新建时，才显示出来
            rootHelpApply.setVisibility(View.VISIBLE);
            tvHelpApply.setText(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
        } else if (resultCode == YqConstants.RESULT_FINISH_ACTIVITY) {
            finish();
        }else if(resultCode==8){
            if (requestCode == 8) {
                EmpInfoHolder sl = (EmpInfoHolder) data.getSerializableExtra("SLE_EMP");
                // Removes the trailing plus entry, appends the chosen approver and adds a new plus
                // entry if the cap of 4 allows.
                listCheck.remove(listCheck.size() - 1);
                listCheck.add(sl);
                checkIsNeedAdd(listCheck, true);
                updateCheck(true);
                // Copy recipients that are now approvers, or that have no id, are removed, and
                // writeMemberChangeByCheck tells addOrSaveApply to send the new copier list as
                // well.
                if (listWrite != null && !TextUtils.isEmpty(selectCheckId)) {
                    boolean isSame = false;
                    for (int i = 0; i < listWrite.size(); i++) {
                        EmpInfoHolder emp = listWrite.get(i);
                        if (!TextUtils.isEmpty(emp.getEmployeeid())) {
                            // Wrapping both sides in commas makes the test whole-id: ",12,34,"
                            // contains ",12," but not ",1,".
                            if (("," + selectCheckId + ",").contains("," + emp.getEmployeeid() + ",")) { //与审批人重复的抄送人移除
                                listWrite.remove(i);
                                i -= 1;
                                isSame = true;
                            }
                        } else {
                            listWrite.remove(i);
                            i -= 1;
                            isSame = true;
                        }
                    }
                    if (isSame) {
                        writeMemberChangeByCheck = true;
                        checkIsNeedAdd(listWrite, false);
                        updateWrite(true);
                        if (sharedDetailAdapter != null)
                            updateSharedMember();
                    }
                }
            } else if (requestCode == 10) {
                // The copier picker returns the full selection, so the list is replaced and a plus
                // entry appended.
                ArrayList<EmpInfoHolder> arr = (ArrayList<EmpInfoHolder>) data.getSerializableExtra("SLE_CONCACT");
                listWrite.clear();
                listWrite.addAll(arr);
                checkIsNeedAdd(listWrite, false);
                updateWrite(true);
            }
        } else if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                if (photoTypeDialog != null && photoTypeDialog.getmTakePhotoUri() != null) {
                    String pathPhoto = photoTypeDialog.getmTakePhotoUri().getPath();
                    File file = new File(pathPhoto);
                    if (file.exists()) {
                        PhotoInfo pInfo = new PhotoInfo();
                        pInfo.setPhotoId(Utils.getRandom(10000, 99999));
                        pInfo.setPhotoPath(pathPhoto);
                        photoList.clear();
                        showLoading();
                        checkPhoto(1, pInfo);
                    }
                }
            }
        } else if (requestCode == 0 && resultCode == RESULT_OK) {
            updatephotos = data.getStringArrayListExtra("imgUrls");
            initPicRclView();
        } else if (requestCode == EventCheckRemarkActivity.REMARK_REQUEST_CODE && resultCode == EventCheckRemarkActivity.REMARK_RESULT_CODE) { //审批不通过原因返回
            if (data != null) {
                String remark = data.getStringExtra("checkRemark");
                if (!TextUtils.isEmpty(remark)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("applyid", applyid);
                    map.put("type", APPLY_TYPE_CHANGE_WORK);
                    map.put("auditstatu", "3");
                    map.put("remark", remark);
                    showLoading();
                    persenter.checkApplyEvent(map);
                }
            }
        }
    }

    /**
     * 选择系统相册回调
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        // photoList is cleared, then each picked file goes through checkPhoto with the total
        // count; a single pick compresses at once, several wait until photoList reaches the count.
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                photoList.clear();
                int count = resultList.size();
                showLoading();
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo info = resultList.get(i);
                    checkPhoto(count, info);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    /**
     * 设为默认抄送人
     */
    private void showDefaultWriteMemberDialog() {
        // Asks before saving the current copy selection as the applicant's default for this
        // request type; setDefaultWriteSuccess only hides the loading indicator.
        if (defaultWriteDialog == null) {
            defaultWriteDialog = new AlertDialog(this);
            defaultWriteDialog.setTitle(getResources().getString(R.string.apply_default_sent_title));
            defaultWriteDialog.setMessage(getResources().getString(R.string.apply_default_sent));
            defaultWriteDialog.setTextGravity(Gravity.LEFT);
            defaultWriteDialog.setPositiveButton(
                    "确定",
                    true, v -> {
                        defaultWriteDialog.dismiss();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("empid", empId);
                        map.put("sends", selectWriteId);
                        map.put("type", APPLY_TYPE_CHANGE_WORK);
                        persenter.setDefaulWriteMember(map);
                        showLoading();
                    });
            defaultWriteDialog.setNegativeButton(
                    "取消", true,
                    v -> defaultWriteDialog.dismiss());
        } else {
            defaultWriteDialog.show();
        }
    }

    /**
     * Same confirmation flow for saving the chosen approvers as the applicant's default, answered
     * by setDefaultCheckSuccess.
     */
    private void showDefaultCheckMemberDialog() {
        if (defaultCheckDialog == null) {
            defaultCheckDialog = new AlertDialog(this);
            defaultCheckDialog.setTitle(getResources().getString(R.string.apply_default_check_title));
            defaultCheckDialog.setMessage(getResources().getString(R.string.apply_default_check));
            defaultCheckDialog.setTextGravity(Gravity.LEFT);
            defaultCheckDialog.setPositiveButton(
                    "确定",
                    true, v -> {
                        defaultCheckDialog.dismiss();
                        showLoading();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("empid", empId);
                        map.put("audits", selectCheckId);
                        map.put("type", APPLY_TYPE_CHANGE_WORK);
                        persenter.setDefaultCheckMember(map);
                    });
            defaultCheckDialog.setNegativeButton(
                    "取消", true,
                    v -> defaultCheckDialog.dismiss());
        } else {
            defaultCheckDialog.show();
        }
    }

    /**
     * Starts a GPS lookup whose result is only stored in marketAdd for later watermarking; no UI
     * waits on it.
     */
    private void startlocation() {
        DhTools.startGpsLocation(getApplicationContext(), new DhTools.ICallBack() {
            @Override
            public void onResult(String loc) {
                marketAdd = loc;
                Log.e("TAGxxx", "onResult: " + marketAdd);
            }
        });
    }

    /**
     * Both default-member dialogs are built on first use and reused afterwards.
     */
    private AlertDialog defaultCheckDialog;
    private AlertDialog defaultWriteDialog;

    /**
     * 有考勤组时，根据开始时间和截止时间算出的调休时长
     * @param getChangeTimeDataStr str为提交用的时长，day、hour为天数和小时数
     */
    @Override
    public void getleaveTimeWithKq(HashMap<String, String> getChangeTimeDataStr) {
        // Server answer to requestKqLeaveTime: "str" is the duration text to submit, "day" and
        // "hour" its parts; missing parts count as 0.
        String strTime = getChangeTimeDataStr.get("str");
        String strDay = getChangeTimeDataStr.get("day");
        String strHour = getChangeTimeDataStr.get("hour");
        Integer appDay = Integer.valueOf(TextUtils.isEmpty(strDay) ? "0" : strDay);
        Float appHour = Float.valueOf(TextUtils.isEmpty(strHour) ? "0" : strHour);
        // More than 15 days is refused: the staged Copy values are reset to the committed ones, so
        // the screen and the next request keep the last accepted range; e.g. 16 days leaves
        // everything unchanged.
        if (appDay > 15) { //不让申请
            showWarning(getString(R.string.apply_change_15_days_warning), "调休天数超出上限", 3);
            startDateStrCopy = startDateStr;
            sleStartDateCopy = sleStartDate;
            sleEndDateStrCopy = sleEndDateStr;
        } else {
            // Within the limit the staged start and end become live, and the displayed times are
            // reformatted from them.
            if (!TextUtils.isEmpty(startDateStrCopy)) {
                String strings = YqDateUtil.getDateFromAppDateFormat(startDateStrCopy);
                tvStartDate.setText(strings);
                sleStartDate = sleStartDateCopy;
                startDateStr = startDateStrCopy;
            }
            if (!TextUtils.isEmpty(sleEndDateStrCopy)) {
                String strings = YqDateUtil.getDateFromAppDateFormat(sleEndDateStrCopy);
                tvFinishTime.setText(strings);
                sleEndDateStr = sleEndDateStrCopy;
            }
            changeTimes = strTime; //调休时长
            // Display text omits a zero day count and prints hours as a float, e.g. 0 days 3 hours
            // shows "3.0小时" and 2 days 3.5 hours shows "2天3.5小时".
            String str =  (appDay==0?"":appDay+"天")+(appHour+"小时");
            tvChangeDays.setText(str); //调休总时长
            tvChangeDaysTitle.setText(str);
        }
    }

    @Override
    public void updateWhiteOrCheckMemberSuccess(String success) {
        // Leaves member-edit mode after a successful approver or copier change: the edited section
        // is hidden, the request is reloaded and all three edit flags are cleared, after
        // editCheckMember has chosen the section.
        dismissLoading();
        rlSave.setVisibility(View.GONE);
        rlEidt.setVisibility(View.VISIBLE);
        if (editCheckMember) {
            lineCheckTop.setVisibility(View.GONE);
            rlDefaultCheck.setVisibility(View.GONE);
            rclCheck.setVisibility(View.GONE);
        } else { //更新抄送人
            lineCheck.setVisibility(View.GONE);
            rlDefaultWrite.setVisibility(View.GONE);
            rlWrite.setVisibility(View.GONE);
            rclWrite.setVisibility(View.GONE);
        }
        requeustChangeWorkDetail();
        editWriteMember = false;
        editCheckMember = false;
        writeMemberChangeByCheck = false;
    }

    @Override
    public void getChangeWorkDetail(ApplyChangeWorkVo vo) {
        dismissLoading();
        if (!TextUtils.isEmpty(vo.getOperatorEmpName())) { //代申请
            operatorEmpName = vo.getOperatorEmpName();
            rootHelpApply.setVisibility(View.VISIBLE);
            tvHelpApply.setText(vo.getOperatorEmpName());
        } else {
            rootHelpApply.setVisibility(View.GONE);
        }
        empId = vo.getEmployeeid();
        // The member lists are replaced by the server's, so any placeholders added earlier are
        // gone until an edit menu adds them again.
        listCheck = vo.getListaudit();
        listWrite = vo.getListsend();
        sleEndDateStr = vo.getEndTime();
        // listSharedDetail is a separate list over the same entries, so updateSharedMember can
        // remove empty ones without touching listWrite.
        listSharedDetail = vo.getListsend() == null ? null : new ArrayList<>(vo.getListsend());
        if (!(listSharedDetail == null || listSharedDetail.size() == 0)) {
            updateSharedMember();
        } else {
            rlSharedDetail.setVisibility(View.GONE);
            lineSharedDetail.setVisibility(View.GONE);
        }
        // A group name means the duration comes from the server: the group name replaces job and
        // department in the header, and the end time is shown and staged for later recomputation.
        if (!TextUtils.isEmpty(vo.getGroupName())) { //有考勤组
            haveKqGroup = true;
            tvDept.setText("考勤组");
            tvJob.setText(TextUtils.isEmpty(vo.getGroupName()) ? "" : vo.getGroupName());
            sleEndDateStrCopy = sleEndDateStr;
            Date endDate = TextUtils.isEmpty(sleEndDateStr) ? null : YqDateUtil.getDateFromServiceTimeFormat(sleEndDateStr);
            tvFinishTime.setText(TextUtils.isEmpty(sleEndDateStr) ? "" : TimeUtil.getYearMonthDayHourM(endDate));
        } else {
            haveKqGroup = false;
            tvJob.setText(TextUtils.isEmpty(vo.getDutiesName()) ? "" : vo.getDutiesName());
            tvDept.setText(TextUtils.isEmpty(vo.getDepartmentName()) ? "" : vo.getDepartmentName());
        }
        tvChangeDays.setHint(haveKqGroup ? "系统会自动根据开始时间截止时间计算" : "请选择调休时长");
        //有考勤组时显示截止时间
        hasKqGroupEnable();
        // Arrows are hidden after hasKqGroupEnable because the screen is read-only until an edit
        // menu is used.
        ivChangeDays.setVisibility(View.GONE);
        ivEndDays.setVisibility(View.GONE);
        changeTimes = vo.getTime();
        tvChangeDays.setText(changeTimes);
        tvChangeDaysTitle.setText(changeTimes);
        startDateStr = vo.getBeginTime();
        startDateStrCopy = startDateStr;
        sleStartDate = TextUtils.isEmpty(startDateStr) ? null : YqDateUtil.getDateFromServiceTimeFormat(startDateStr);
        sleStartDateCopy = sleStartDate;
        tvStartDate.setText(TextUtils.isEmpty(startDateStr) ? "" : TimeUtil.getYearMonthDayHourM(sleStartDate));
        // Time used and its percentage are only shown for statuses "2" and "3" and only when both
        // values are present.
        if (("2".equals(vo.getAuditStatus()) || "3".equals(vo.getAuditStatus())) && (!TextUtils.isEmpty(vo.getUseTime()) && !TextUtils.isEmpty(vo.getPercent()))) {
            tvProgress.setText("用时" + vo.getUseTime() + vo.getPercent());
            tvProgress.setVisibility(View.VISIBLE);
        }
        if ("2".equals(vo.getAuditStatus())) {
            ivState.setImageResource(R.drawable.icon_apply_accross);
            ivState.setVisibility(View.VISIBLE);
        } else if ("3".equals(vo.getAuditStatus())) {
            ivState.setImageResource(R.drawable.icon_apply_quick);
            ivState.setVisibility(View.VISIBLE);
        } else {
            ivState.setVisibility(View.GONE);
        }
        ImageUtil.setCircleImg(this, vo.getName(), vo.getUrl(), nonAvator, vo.getSex(), nonImg);
        tvCreateTime.setText(TextUtils.isEmpty(vo.getAddtime()) ? "" : vo.getAddtime());
        tvName.setText(vo.getName());
        etRemark.setText(vo.getDescribe());
        if (!vo.getDescribe().isEmpty()) {
            etRemark.setVisibility(View.VISIBLE);
        }
        String img = vo.getImage();
        // The stored image string is comma-separated, matching how addOrSaveApply joins it, e.g.
        // "u1,u2" gives two pictures.
        if (!TextUtils.isEmpty(img)) {
            String[] imgs = img.split(",");
            updatephotos.clear();
            Collections.addAll(updatephotos, imgs);
            initPicRclView();
        }
        listProgress = vo.getAuditlist();
        if (listProgress == null) {
            listProgress = new ArrayList<>();
        }
        //获取当前审核人下标
        auditMemberIndex = -1;
        for (int i = 0; i < listProgress.size(); i++) {
            ReapplyProgressVo vo1 = listProgress.get(i);
            if (vo1.getAuditstatu().equals("3")) {
                break; //已退回
            }
            if (vo1.getAuditstatu().equals("1")) {
                auditMemberIndex = i;
                checkId = vo1.getEmpid();
                break;
            }
        }
        // The previous node's add date is used as the start for the current step; with no previous
        // node the application time is used instead.
        if (auditMemberIndex - 1 >= 0) {
            ReapplyProgressVo preVo = listProgress.get(auditMemberIndex - 1);
            preCheckTime = preVo.getAdddate();
        } else { //没有上一审批节点，取申请时间
            preCheckTime = vo.getAddtime();
        }
        initRclProgress(); //进度
        // The current approver sees the approve/reject bar and the more button, but cannot delete.
        if (!TextUtils.isEmpty(checkId) && checkId.equals(employeeInfo.getEmployeeid())) { //是否是当前审核人
            if (checkId.equals(employeeInfo.getEmployeeid())) { //是当前审核人
                llCheck.setVisibility(View.VISIBLE);
            }
            rlEidt.setVisibility(View.VISIBLE);
            haveDelete = false;
        }
        // Runs after the approver check and may override it: with the first approver pending, the
        // applicant or the operator gets the delete option.
        if (auditMemberIndex == 0) { //还在第一位审批人且自己是发起人
            if (employeeInfo.getEmployeeid().equals(vo.getEmployeeid()) || employeeInfo.getEmployeeid().equals(vo.getOperatorEmpId())) {
                haveDelete = true;
                rlEidt.setVisibility(View.VISIBLE);
            }
        }
        nsvContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateApplyEventSuccess(String success) {
        dismissLoading();
        setEnable(false);
        initPicRclView();
        rlSave.setVisibility(View.GONE);
        rlEidt.setVisibility(View.VISIBLE);
        setResult(5);
        if (!TextUtils.isEmpty(checkId) && checkId.equals(employeeInfo.getEmployeeid())) { //是否是当前审核人
            if (checkId.equals(employeeInfo.getEmployeeid())) { //是当前审核人
                llCheck.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getHaveApplyPermission(HaveApplyPermission vo) {
        dismissLoading();
        Log.e("激励宝", "getHaveApplyPermission: " + vo.getPermission());
        if ("1".equals(vo.getPermission())) {
            msgActionBarconfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText("代申请");
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(ApplyChangeWorkActivity.this, HelperApplySettingChooseActivity.class);
                    it.putExtra("title", "选择人员");
                    it.putExtra("spType", APPLY_TYPE_CHANGE_WORK);
                    it.putExtra("model", 2);
                    it.putExtra("isall", 0);
                    it.putExtra("single", 1);
                    it.putExtra("noEmpid", DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
                    it.putExtra("conference", 1);
                    startActivityForResult(it, 1);
                }
            });
        }
    }

    @Override
    public void deleteApplyEventSuccess(String success) {
        dismissLoading();
        setResult(5);
        finish();
    }

    @Override
    public void checkApplySuccess(String success) {
        dismissLoading();
        YqApplication.getInstance().refreshBadgeCount();
        setResult(5);
        finish();
    }

    /**
     * Shows or hides the approver and copy sections together; only getDefaultMember uses it, to
     * open them for a new request.
     */
    private void setMemberVisiable(boolean isVisibale) {
        rlDefaultCheck.setVisibility(isVisibale ? View.VISIBLE : View.GONE);
        rclCheck.setVisibility(isVisibale ? View.VISIBLE : View.GONE);
        lineCheck.setVisibility(isVisibale ? View.VISIBLE : View.GONE);
        rlDefaultWrite.setVisibility(isVisibale ? View.VISIBLE : View.GONE);
        rlWrite.setVisibility(isVisibale ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getDefaultMember(ApplyDefaultMemberVo vo) {
        dismissLoading();
        Log.e("激励宝", "getChangeWorkDetail: ");
        Log.e("激励宝", "getChangeWorkDetail: " + vo.getUploadImgRule());
        uploadImgRule = vo.getUploadImgRule();
        TextView tv = (TextView) this.findViewById(R.id.update_img_type);
        if (uploadImgRule < 3) {
            tv.setText("添加照片/图片");
        } else {
            tv.setText("添加水印照片");
        }
        haveKqGroup = vo.isKqstatu();
        if (haveKqGroup) { //有考勤组
            tvDept.setText("考勤组");
            tvJob.setText(TextUtils.isEmpty(vo.getGroupName()) ? "" : vo.getGroupName());
        } else {
            // Without a group the header prefers the server's job and department and falls back to
            // the locally stored employee's.
            tvJob.setText(TextUtils.isEmpty(vo.getDutiesName()) ? employeeInfo.getDutiesname() : vo.getDutiesName());
            tvDept.setText(TextUtils.isEmpty(vo.getDepartmentName()) ? employeeInfo.getDepartmentname() : vo.getDepartmentName());
        }
        tvChangeDays.setHint(haveKqGroup ? "系统会自动根据开始时间截止时间计算" : "请选择调休时长");
        //有考勤组时显示截止时间，时长由系统计算
        hasKqGroupEnable();
        // With a group the duration row is disabled, matching the click handler that ignores it.
        rlChangeDays.setEnabled(!haveKqGroup);
        setMemberVisiable(true);
        listCheck = vo.getListAudit();
        listWrite = vo.getListSend();
        checkIsNeedAdd(listCheck, true);
        checkIsNeedAdd(listWrite, false);
        updateCheck(true);
        updateWrite(true);
    }

    /**
     * The end-time row is only needed when the server computes the duration, and the duration
     * arrow only when the user picks it.
     */
    private void hasKqGroupEnable() {
        rlFinishTime.setVisibility(haveKqGroup ? View.VISIBLE : View.GONE);
        lineFinishtime.setVisibility(haveKqGroup ? View.VISIBLE : View.GONE);
        ivEndDays.setVisibility(haveKqGroup ? View.VISIBLE : View.GONE);
        ivChangeDays.setVisibility(haveKqGroup ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setDefaultCheckSuccess(String success) {
        dismissLoading();
    }

    @Override
    public void setDefaultWriteSuccess(String success) {
        dismissLoading();
    }

    @Override
    public void addChangeWorkSuccess(String success) {
        dismissLoading();
        toRefresh();
        finish();
    }

    private void toRefresh() {
        // Posts a refresh flag set to true on the default EventBus; subscribers elsewhere react to
        // it.
        ApplyRefresh applyRefresh = new ApplyRefresh();
        applyRefresh.setToRefresh(true);
        EventBus.getDefault().post(applyRefresh);
    }

    @Override
    public void getUploadPic(String getPath) {
        updatephotos.add(getPath);
        String file = photoList.get(upLoadPicSize);
        File f = new File(file);
        if (f.getAbsolutePath().contains("sdcard/ralledor/photo/")) {
            f.delete(); //删除拍照Dialog拍的图片
        }
        upLoadPicSize += 1;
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

    @Override
    public void getNetResultCode(int resultCode, String errMsg) {
        getNetErrorCode(resultCode, errMsg);
        dismissLoading();
    }

    @Override
    public void getNetError(String e) {
        showWarning(e, 1);
        dismissLoading();
    }

    /**
     * 照片先添加水印再压缩图片
     *
     * @param size  选择的图片数
     * @param pInfo 图片信息
     */
    private void checkPhoto(int size, PhotoInfo pInfo) {
        // A single picture is compressed directly. With several, only photos whose path contains
        // GalleryFinal/IMG followed by the current hour (pattern yyyyMMddHH) are watermarked on
        // the thread pool; compression starts when photoList holds as many paths as were picked.
        if (size == 1) { //选择系统相册在这里调用,
            photoList.add(pInfo.getPhotoPath());
            compressPic();
        } else {
            String timeDate = DateUtils.format(new Date(), "yyyyMMddHH");//当前时间
            //当前这一小时内拍的照片才加水印
            if (pInfo.getPhotoPath().contains("GalleryFinal/IMG" + timeDate)) {
                PictureAddMarkTask pictureAddMarkTask = new PictureAddMarkTask(this);
                pictureAddMarkTask.setOnMarkListener(resultPath -> {
                    photoList.add(resultPath);
                    if (photoList.size() == size) {
                        compressPic();
                    }
                });
                pictureAddMarkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, pInfo.getPhotoPath());
            } else {
                photoList.add(pInfo.getPhotoPath());
                if (photoList.size() == size) {
                    compressPic();
                }
            }
        }
    }

    /**
     * 鲁班压缩图片
     * 剩下的就是上传图片
     */
    private void compressPic() {
        // The limit of 5 is checked against uploaded pictures only; when it is reached nothing in
        // photoList is compressed or uploaded.
        if (updatephotos.size() >= 5) {
            showToast("最多只能上传5张图片");
            return;
        }
        ImageUtil.verifyStoragePermissions(this);
        // Resetting the counter pairs the first upload response with the first entry in photoList
        // for this batch.
        upLoadPicSize = 0;
        ImageUtil.compressPicWithLuBan(this, photoList, new ImageUtil.ICompressPicResult() {
            @Override
            public void compressPicSuccess(String getPath) {
                File file = new File(getPath);
                // Each compressed file is uploaded with the picture rule as a string, which the
                // server uses for this batch; on compression failure the loading state is only
                // dismissed.
                persenter.uploadImg(file, uploadImgRule + "");
            }

            @Override
            public void compressPicError(String msg) {
                dismissLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressAdapter != null)
            progressAdapter.detach();
    }

    private SyPhotoTypeDialog syPhotoTypeDialog;
    /**
     * After startTopView's callback, asks for system screen-capture permission with request code
     * 1898; the grant is handled at the top of onActivityResult.
     */
    private void startClp() {
        startTopView(new BaseActivity.IcallBack(){

            @Override
            public void onRest(String po) {
                MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), 1898);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissioPopup!=null)
            permissioPopup.dismiss();
        if (requestCode==1){
            if (photoTypeDialog!=null){
                photoTypeDialog.checkPermissionResult(grantResults);
            }
            if (syPhotoTypeDialog!=null){
                syPhotoTypeDialog.checkPermissionResult(grantResults);
            }
        }
        if (requestCode==2) {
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_change_work;
    }
}
