/*
 * Runs a business-trip application screen in three modes: a new request by the signed-in user, a
 * request filed on behalf of a person picked in HelperApplySettingChooseActivity, and viewing an
 * existing request named by the applyid extra. Every network call goes through the presenter after
 * showLoading, and the matching view callback (getDefaultMember, getBussinessTripDetailVo,
 * addEventSuccess and the others) calls dismissLoading and redraws. Approver and copier lists end
 * with a placeholder item flagged isAdd, and updateCheck/updateWrite rebuild the comma-joined id
 * strings from the real items. Photos flow from a picker or screen capture into photoList, then
 * compressPic, the presenter upload and getUploadPic, which collects server URLs in updatephotos.
 * addOrUpdate then sends either an approver change, a copier change or the whole form.
 */
package com.mivara.app.part_oa.oa_apply.activity;

import android.Manifest;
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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.mivara.app.part_oa.oa_apply.dialog.BussinessTripDayDialog;
import com.mivara.app.part_oa.oa_apply.entity.ApplyBussinessTripVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyRefresh;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyBussinessTirpView;
import com.mivara.app.part_oa.oa_apply.net.present.ApplyBussinessTripPresent;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.KqCheckPersonActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.KqWritePersonActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReapplyCheckAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReapplyPicAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyProgressVo;
import com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingChooseActivity;
import com.mivara.app.part_oa.oa_log_book.adapter.ThreeMember2Adapter;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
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
import com.mivara.app.yiqi.utils.PictureAddMarkTask;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.DateDialog;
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
 * Acts as its own presenter view, so ApplyBussinessTripPresent reports results through the
 * IApplyBussinessTirpView callbacks below; the persenter field used for every request is not
 * declared here and is built from oncreatPersenter.
 */
public class ApplyBusinessTripActivity extends MBaseActivity<IApplyBussinessTirpView, ApplyBussinessTripPresent> implements IApplyBussinessTirpView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.msgActionBarconfirm)
    RelativeLayout msgActionBarconfirm;
    @BindView(R.id.root_help_apply)
    RelativeLayout rootHelpApply;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_help_apply)
    TextView tvHelpApply;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.non_avator)
    TextView nonAvator;
    @BindView(R.id.non_img)
    CustomCircleImageView nonImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.rl_start_date)
    RelativeLayout rlStartDate;
    @BindView(R.id.iv_start_date)
    ImageView ivStartDate;
    @BindView(R.id.rl_finish_time)
    RelativeLayout rlFinishTime;
    @BindView(R.id.iv_end_date)
    ImageView ivEndDate;
    @BindView(R.id.rl_out_days)
    RelativeLayout rlOutDays;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.tv_out_days)
    TextView tvOutDays;
    @BindView(R.id.incident_img)
    ImageView incidentImg;
    @BindView(R.id.rl_write)
    RelativeLayout rlWrite;
    @BindView(R.id.tv_write_default)
    TextView tvWriteDefault;
    @BindView(R.id.rl_default_write)
    RelativeLayout rlDefaultWrite;
    @BindView(R.id.rcl_write)
    RecyclerView rclWrite;
    @BindView(R.id.line_check)
    View lineCheck;
    @BindView(R.id.tv_check_default)
    TextView tvCheckDefault;
    @BindView(R.id.rl_default_check)
    RelativeLayout rlDefaultCheck;
    @BindView(R.id.rcl_check)
    RecyclerView rclCheck;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.line_check_top)
    View lineCheckTop;
    @BindView(R.id.line_progress)
    View lineProgress;
    @BindView(R.id.rcl_progress)
    RecyclerView rclProgress;
    @BindView(R.id.nsv)
    View nsvContent;
    @BindView(R.id.iv_object)
    View ivObject;
    @BindView(R.id.iv_days)
    View ivDays;
    @BindView(R.id.line_obj)
    View lineObj;
    @BindView(R.id.rl_object)
    View rlObject;
    @BindView(R.id.tv_cc_object)
    TextView tvCcObject;
    @BindView(R.id.rcl_photo)
    RecyclerView rclPhoto;
    @BindView(R.id.tv_out_times)
    TextView tvOutTimes;
    @BindView(R.id.msgActionBarText)
    View rlSave;
    @BindView(R.id.msgActionBarBoxMore)
    View rlEidt;
    @BindView(R.id.line_shared_detail)
    View lineSharedDetail;
    @BindView(R.id.rl_shared_detail)
    View rlSharedDetail;
    @BindView(R.id.tv_shared_detail_number)
    TextView tvSharedDetailNumber;
    @BindView(R.id.rcl_shared_detail)
    RecyclerView rclSharedDetail;
    @BindView(R.id.line_rlc)
    View lineRclPic;


    /**
     * Local file paths of the current batch of photos, cleared before each batch; getUploadPic
     * walks it by position with upLoadPicSize, so it must not change while a batch is uploading.
     */
    private List<String> photoList = new ArrayList<>();
    private PhotoTypeDialog photoTypeDialog;
    private SyPhotoTypeDialog syPhotoTypeDialog;
    /**
     * Server URLs of uploaded images, capped at five by the add-photo click and by compressPic;
     * joined with commas into the "image" field and filled from the comma-split "image" value of a
     * loaded request.
     */
    private ArrayList<String> updatephotos = new ArrayList<>();
    /**
     * Approver items shown in rclCheck; besides real people it may end with one placeholder whose
     * isAdd is true, which renders the add button and is skipped when ids are collected.
     */
    private ArrayList<EmpInfoHolder> listCheck = new ArrayList<>();
    /**
     * Copier items shown in rclWrite, with the same trailing placeholder rule as listCheck but
     * with no size cap.
     */
    private ArrayList<EmpInfoHolder> listWrite = new ArrayList<>();
    /**
     * An empty applyid means a new request; checkId is the empid of the first approver still
     * pending and preCheckTime the time the progress list counts from, both set in
     * getBussinessTripDetailVo.
     */
    private String applyid, checkId, preCheckTime;
    //申请类型
    private static String APPLY_TYPE_BUSSINESS_TRIP = "4";
    private EmployeeInfo employeeInfo;
    private ApplyCheckAdapter checkAdapter;
    private ReapplyCheckAdapter writeAdapter;
    private ApplyProgressAdapter progressAdapter;
    private ReapplyPicAdapter picAdapter;
    /**
     * Participant selection returned by RewardTargetChooseActivity: sleMemberId is passed back as
     * the preselected target and sleMemberNameId is sent as "takpeo".
     */
    private String sleMemberId, sleMemberNameId;
    /**
     * Comma-joined employee ids of the real approvers and copiers, rebuilt by updateCheck and
     * updateWrite; an empty string means none are chosen.
     */
    private String selectCheckId, selectWriteId;
    private List<ReapplyProgressVo> listProgress;
    private ThreeMember2Adapter sharedDetailAdapter;
    private ArrayList<EmpInfoHolder> listSharedDetail;
    private ThreeItemDialog editDialog;
    private FourItemDialog fourItemDialog;
    private DateDialog startDateDialog, endDateDialog;
    private StartDateAndTimeDialog startTimeDialog, endTimeDialog;
    private AlertDialog defaultCheckDialog;
    private AlertDialog defaultWriteDialog;
    private AlertDialog deleteDialog;
    private PerformanceUselessDialog checkDialog;
    /**
     * Edit-mode flags read by addOrUpdate: editCheckMember and editWriteMember select a
     * member-only update, writeMemberChangeByCheck marks that choosing approvers removed copiers,
     * and haveDelete chooses which edit menu the more button opens.
     */
    private boolean writeMemberChangeByCheck, haveDelete, editCheckMember, editWriteMember;
    /**
     * Position in the progress list of the first approver still pending, or -1 when none is
     * pending; handed to the approver adapter.
     */
    private int auditMemberIndex = -1;
    private BussinessTripDayDialog tripDayDialog;
    /**
     * startDateStr and endDateStr hold the "date time" strings that are sent as beginTime/endTime;
     * applyDays is the day count sent as "time", and diffDay is the computed span the days dialog
     * accepts as its limit.
     */
    private String startDateStr, endDateStr, applyDays;
    private int diffDay;
    private Date sleDate, endDate;
    private PermissioPopup permissioPopup;
    /**
     * applyEmpId and empId are the employee the request is for; operatorEmpName is set only when a
     * loaded request was filed by someone else.
     */
    private String agentApply, applyEmpId, empId,operatorEmpName;
    /**
     * Field that voice input appends to; set just before the voice dialog opens.
     */
    private EditText voiceEdit;
    private PerformanceUselessDialog quickDialog;

    /**
     * Routes permission results by the request codes used in this class: 1 goes to whichever photo
     * dialog exists, 2 is the microphone request from startV, and 10257 is the storage request
     * made from the watermark photo dialog. The explanation popup shown next to the system prompt
     * is dismissed first in every case.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissioPopup != null) permissioPopup.dismiss();
        switch (requestCode) {
            case 1:
                if (photoTypeDialog != null) photoTypeDialog.checkPermissionResult(grantResults);
                if (syPhotoTypeDialog != null) syPhotoTypeDialog.checkPermissionResult(grantResults);
                break;
            case 2:
                // Only the first permission in the result is checked, since code 2 asks for
                // RECORD_AUDIO alone.
                if (grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    startSpeek();
                } else {
                    Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
                }
                break;
            case 10257:
                if (grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    startClp();
                } else {
                    Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Receives gallery picks: the batch replaces photoList, loading starts once, and each photo
     * goes through checkPhoto, which starts compression only when the last of the batch has been
     * added.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                photoList.clear();
                // Number of photos in this batch; checkPhoto compares photoList's size with it to
                // know when every photo, including ones still being watermarked, has arrived.
                int cout = resultList.size();
                showLoading();
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    checkPhoto(cout, photoInfo);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * Index of the next photoList entry to pair with an upload response in getUploadPic; reset to
     * zero by compressPic.
     */
    private int upLoadPicSize;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_bussiness_trip;
    }

    /**
     * Switches the form between read-only and editable; with enable false the object row keeps its
     * current visibility, so callers that want it hidden, such as initView's view mode, hide it
     * themselves.
     */
    private void setEnable(boolean enable) {
        rlImg.setEnabled(enable);
        etRemark.setEnabled(enable);
        etArea.setEnabled(enable);
        rlStartDate.setEnabled(enable);
        rlFinishTime.setEnabled(enable);
        rlOutDays.setEnabled(enable);
        rlObject.setEnabled(enable);

        ivObject.setVisibility(enable ? View.VISIBLE : View.GONE);
        ivEndDate.setVisibility(enable ? View.VISIBLE : View.GONE);
        ivStartDate.setVisibility(enable ? View.VISIBLE : View.GONE);
        ivDays.setVisibility(enable ? View.VISIBLE : View.GONE);
        if (enable) {
            lineObj.setVisibility(View.VISIBLE);
            rlObject.setVisibility(View.VISIBLE);
        }

        // Voice input and photo adding are hidden rather than just disabled when the form is
        // read-only.
        findViewById(R.id.voice_img_info).setVisibility(enable ? View.VISIBLE : View.GONE);
        findViewById(R.id.voice_tis).setVisibility(enable ? View.VISIBLE : View.GONE);
        findViewById(R.id.update_img_layout).setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * Address from the last GPS fix; filled asynchronously by startlocation and handed to
     * FloatWindowsService when a screen capture returns, so it stays empty if no fix has arrived
     * by then.
     */
    private String marketAdd = "";

    private void startlocation() {
        DhTools.startGpsLocation(getApplicationContext(), new DhTools.ICallBack() {
            @Override
            public void onResult(String address) {
                marketAdd = address;
                Log.e("TAGxxx", "onResult: " + marketAdd);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Voice button for the trip reason: input stops at 500 characters already typed, otherwise it
     * targets etRemark with the matching prompt text.
     */
    @OnClick({R.id.voice_img_info})
    public void onViewClicked22(View view) {
        switch (view.getId()) {
            case R.id.voice_img_info:
                if (etRemark.getText().length() >= 500) {
                    showWarning("最多输入500个字符");
                    return;
                }
                voiceEdit = etRemark;
                voiveMemo = "请说明出差事由";
                startV();
                break;
        }
    }

    private String voiveMemo = "";

    /**
     * Requests RECORD_AUDIO with code 2 when it is missing; the speech dialog then opens from
     * onRequestPermissionsResult once granted, or directly when permission already exists.
     */
    private void startV() {
        if (ContextCompat.checkSelfPermission(this.getApplicationContext(),
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO}, 2);
            permissioPopup = new PermissioPopup(this);
            permissioPopup.setsConfirm(getResources().getString(R.string.perm_mkf_title), getResources().getString(R.string.perm_mkf_text)).show();
        } else {
            startSpeek();
        }
    }


    /**
     * Appends the recognised text to whatever voiceEdit already holds and makes the field visible,
     * since etRemark starts hidden in initView and only appears once it has content.
     */
    private void startSpeek() {
        VoiceInputPopup voiceInputDialog = new VoiceInputPopup(this);
        voiceInputDialog.setsConfirm(voiveMemo, this, new VoiceInputPopup.ICoallBack() {
            @Override
            public void onClickButton(String text) {
                if (voiceEdit != null) {
                    voiceEdit.setVisibility(View.VISIBLE);
                    voiceEdit.setText(voiceEdit.getText().toString() + text);
                }
            }
        });
        voiceInputDialog.show();
    }

    /**
     * Sets up the screen from the launching intent: no applyid means a new request, either for the
     * signed-in user or, with agentApply "1", for someone chosen first; a non-empty applyid loads
     * that request read-only.
     */
    @Override
    protected void initView() {
        tvTitle.setText("出差申请");
        isFullScreen(rlTitle);
        etRemark.setVisibility(View.GONE);
        Intent intent = getIntent();
        applyid = intent.getStringExtra("applyid");
        agentApply = intent.getStringExtra("agentApply");
        // Defaults to 1 when the extra is missing; a value below 3 lets plain photos be added, 3
        // or more labels the button for watermarked photos, and getDefaultMember replaces it with
        // the server's value.
        uploadImgRule = intent.getIntExtra("uploadImgRule", 1);
        TextView ivDelete = (TextView) findViewById(R.id.update_img_type);
        if (uploadImgRule < 3) ivDelete.setText("添加照片/图片");
        else ivDelete.setText("添加水印照片");
        Log.e("TAGxxx", "initView: " + uploadImgRule);
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        if (TextUtils.isEmpty(applyid)) {
            if ("1".equals(agentApply)) {
                Intent intent1 = new Intent(this, HelperApplySettingChooseActivity.class);
                intent1.putExtra("title", "选择人员");
                intent1.putExtra("spType", APPLY_TYPE_BUSSINESS_TRIP);
                intent1.putExtra("model", 2);
                intent1.putExtra("isall", 0);
                intent1.putExtra("single", 1);
                intent1.putExtra("agentApply", agentApply);
                // Excludes the signed-in user from the list of people one can apply on behalf of.
                intent1.putExtra("noEmpid", DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
                intent1.putExtra("conference", 1);
                // Request code 1; the chooser answers with resultCode 1, which onActivityResult
                // uses to fill the applicant header and load default members for that person.
                startActivityForResult(intent1, 1);
            } else {
                // Without an agent, the signed-in user is both the applicant and the employee sent
                // as modifiedEmpId later.
                applyEmpId = empId = employeeInfo.getEmployeeid();
                ImageUtil.setCircleImg(this, employeeInfo.getEmployeename(), employeeInfo.getImagepath(), nonAvator, employeeInfo.getSex(), nonImg);
                tvName.setText(employeeInfo.getEmployeename());
                tvJob.setText(employeeInfo.getDutiesname());
                tvDept.setText(employeeInfo.getDepartmentname());
                tvCreateTime.setText(YqDateUtil.currentNumberDateTime());
                llCommit.setVisibility(View.VISIBLE);
                lineCheckTop.setVisibility(View.VISIBLE);
                queryDefaultMember();
                nsvContent.setVisibility(View.VISIBLE);
                requestApplyPermission();
            }
        } else {
            // View mode hides the participant row before the detail arrives;
            // getBussinessTripDetailVo shows it again only when the request has participants.
            lineObj.setVisibility(View.GONE);
            rlObject.setVisibility(View.GONE);
            setEnable(false);
            requeustEventDetail();
        }
    }

    /**
     * Asks whether the user may apply for others; the answer arrives in getHaveApplyPermission.
     */
    private void requestApplyPermission() {
        HashMap<String, String> map = new HashMap<>();
        map.put("spType", APPLY_TYPE_BUSSINESS_TRIP);
        persenter.requestApplyPermission(map);
        showLoading();
    }

    /**
     * Loads the request named by applyid; the result arrives in getBussinessTripDetailVo, which
     * also decides edit, delete and approve rights.
     */
    private void requeustEventDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("applyid", applyid);
        map.put("type", APPLY_TYPE_BUSSINESS_TRIP);
        persenter.requestBussinessTripDetail(map);
        showLoading();
    }

    /**
     * Fetches default approvers, copiers and the photo rule; modifiedEmpId is added only when
     * employeeInfo has been replaced by a chosen person, so the defaults are those of the
     * applicant, not of the signed-in user.
     */
    private void queryDefaultMember() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", APPLY_TYPE_BUSSINESS_TRIP);
        if (!DbManager.getInstance().getEmployeeInfo(true).getEmployeeid().equals(employeeInfo.getEmployeeid())) {
            map.put("modifiedEmpId", employeeInfo.getEmployeeid());
        }
        persenter.queryDefaultMember(map);
        showLoading();
    }

    @Override
    protected ApplyBussinessTripPresent oncreatPersenter() {
        return new ApplyBussinessTripPresent();
    }

    /**
     * Handles every clickable part of the form; the save text and the submit button both end in
     * addOrUpdate.
     */
    @OnClick({R.id.rl_shared_detail, R.id.tv_check_default, R.id.msgActionBarBoxMore, R.id.rl_object, R.id.msgActionBarBoxBack, R.id.tv_write_default, R.id.msgActionBarText,
            R.id.issTaskBtnSubmit, R.id.rl_finish_time, R.id.checkReject, R.id.checkSubmit, R.id.rl_start_date, R.id.rl_out_days, R.id.update_img_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_shared_detail:
                // The shared-detail list exists only after a request detail has loaded.
                if (listSharedDetail == null) return;
                intentSharedDetail();
                break;
            case R.id.tv_check_default:
                showDefaultCheckMemberDialog();
                break;
            case R.id.msgActionBarBoxMore://编辑按钮
                // haveDelete, set when the detail loads, picks the edit/delete menu for the
                // applicant before any approval and the edit/change-members menu otherwise.
                if (haveDelete) showEditDialog();
                else showChangeMemberDiaolg();
                break;
            case R.id.rl_object:
                Intent intent = new Intent(this, RewardTargetChooseActivity.class);
                intent.putExtra("title", "参与对象");
                intent.putExtra("model", 2);
                intent.putExtra("isall", 1);
                intent.putExtra("singel", 1);
                intent.putExtra("empid", applyEmpId);
                intent.putExtra("conference", 1);
                // Passes the current participant id back so the chooser can show it as selected.
                if (StringUtil.isNotEmpty(sleMemberId)) intent.putExtra("targetId", sleMemberId);
                startActivityForResult(intent, 6);
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.tv_write_default:
                showDefaultWriteMemberDialog();
                break;
            case R.id.msgActionBarText:
                addOrUpdate();
                break;
            case R.id.issTaskBtnSubmit:
                addOrUpdate();
                break;
            // An end time is only chosen after a start time, because the end dialog validates
            // against startDateStr and sleDate.
            case R.id.rl_finish_time: {
                if (TextUtils.isEmpty(startDateStr)) {
                    showWarning("请选择开始时间", 1);
                    return;
                }
                showEndTimeDialog();
                break;
            }
            case R.id.checkReject:
                // Rejecting needs a written reason; EventCheckRemarkActivity returns it and
                // onActivityResult sends it with auditstatu "3".
                Intent intent1 = new Intent(this, EventCheckRemarkActivity.class);
                intent1.putExtra("remarkType", 1);
                intent1.putExtra("applyType", 4);
                startActivityForResult(intent1, EventCheckRemarkActivity.REMARK_REQUEST_CODE);
                break;
            case R.id.checkSubmit:
                showReasonDialog();
                break;
            case R.id.rl_start_date: {
                showStartTimeDialog();
                break;
            }
            case R.id.rl_out_days:
                // The day count can only be picked after both ends are set; diffDay stays 0 until
                // an end time is accepted, and it is the limit the days dialog works with.
                if (TextUtils.isEmpty(applyDays) || diffDay == 0) {
                    showWarning("请选择出差开始时间或结束时间", 1);
                    return;
                }
                showTripDaysDialog();
                break;
            case R.id.update_img_layout: {
                // Room left out of five photos; for example with two uploaded, checkCount is 3 and
                // the picker allows three more.
                int checkCount = 5 - updatephotos.size();
                if (checkCount > 0) {
                    // The dialog is built once with the first count, so setMaxSize below refreshes
                    // the limit on every later open.
                    if (syPhotoTypeDialog == null)
                        syPhotoTypeDialog = new SyPhotoTypeDialog(ApplyBusinessTripActivity.this, new SyPhotoTypeDialog.IcallBack() {
                            @Override
                            public void onRest(String flag) {
                                // GPS lookup starts before the capture flow so marketAdd may hold
                                // an address by the time the captured image is stamped.
                                startlocation();
                                startTopView(new BaseActivity.IcallBack() {
                                    @Override
                                    public void onRest(String str) {
                                        // Both storage permissions must be held before startClp;
                                        // otherwise they are requested with code 10257 and
                                        // startClp runs from onRequestPermissionsResult once
                                        // granted.
                                        if (ActivityCompat.checkSelfPermission(getApplicationContext(),
                                                Manifest.permission.READ_EXTERNAL_STORAGE) ==
                                                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getApplicationContext(),
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                                PackageManager.PERMISSION_GRANTED) {
                                            startClp();
                                        } else {
                                            ActivityCompat.requestPermissions(ApplyBusinessTripActivity.this, DhTools.ClpPermissions, 10257);
                                            permissioPopup = new PermissioPopup(ApplyBusinessTripActivity.this);
                                            permissioPopup.setsConfirm(getResources().getString(R.string.perm_xc_title),
                                                    getResources().getString(R.string.perm_xc_text)).show();
                                        }
                                    }
                                });
                            }
                        }, checkCount);
                    syPhotoTypeDialog.setMaxSize(checkCount);
                    syPhotoTypeDialog.setPhotoCallBack(mOnHanlderResultCallback);
                    syPhotoTypeDialog.show();
                } else showToast(R.string.txt_zdxztp);
            }
            break;
        }
    }

    /**
     * Opens the full copier list; holders with every field empty, such as placeholder items, are
     * skipped when building the OaSalaryOne list.
     */
    private void intentSharedDetail() {
        ArrayList<OaSalaryOne> list = new ArrayList<>();
        for (EmpInfoHolder holder : listSharedDetail) {
            if (TextUtils.isEmpty(holder.getEmployeeid()) && TextUtils.isEmpty(holder.getUrl())
                    && TextUtils.isEmpty(holder.getSex()) && TextUtils.isEmpty(holder.getName())) continue;
            list.add(new OaSalaryOne(holder.getEmployeeid(), holder.getUrl(), holder.getSex(), holder.getName()));
        }
        Intent targetIntent = new Intent(this, WagesGroupMemberActivity.class);
        targetIntent.putExtra("title", "抄送人");
        targetIntent.putExtra("group", list);
        startActivity(targetIntent);

    }

    /**
     * Sends one of three requests. An approver edit sends approvers and, only if that edit removed
     * copiers, the copier ids. A copier edit sends copiers alone. Otherwise the whole form is
     * validated and either added (no applyid) or updated.
     */
    private void addOrUpdate() {
        String areaRemark = etRemark.getText().toString().trim();
        String address = etArea.getText().toString().trim();
        HashMap<String, String> map = new HashMap<>();
        if (editCheckMember) {
            map.put("check", selectCheckId);
            map.put("id", applyid);
            // Copier stays null unless choosing approvers removed copiers; "clear" is sent when no
            // copier is left, so the server empties the copier list rather than leaving it
            // unchanged.
            String writeId = null;
            if (writeMemberChangeByCheck) {
                if (!TextUtils.isEmpty(selectWriteId))
                    writeId = selectWriteId;
                else
                    writeId = "clear";
            }
            map.put("copier", writeId);
            persenter.updateWriteOrCheckMember(map);
            showLoading();
        } else if (editWriteMember) {
            String writeId1 = null;
            if (!TextUtils.isEmpty(selectWriteId))
                writeId1 = selectWriteId;
            else
                writeId1 = "clear";
            map.put("copier", writeId1);
            map.put("id", applyid);
            persenter.updateWriteOrCheckMember(map);
            showLoading();
        } else {
            // Validation order decides which warning appears first: reason, place, start, end, day
            // count, approvers for a new request, then photos.
            if (TextUtils.isEmpty(areaRemark)) {
                showWarning("请输入出差事由", 1);
                return;
            }
            if (TextUtils.isEmpty(address)) {
                showWarning("请输入出差地点", 1);
                return;
            }
            if (TextUtils.isEmpty(startDateStr)) {
                showWarning("请选择开始时间", 1);
                return;
            }
            if (TextUtils.isEmpty(endDateStr)) {
                showWarning("请选择结束时间", 1);
                return;
            }
            if (TextUtils.isEmpty(applyDays)) {
                showWarning("请选择出差天数", 1);
                return;
            }
            // Approvers are only required for a new request; an update keeps the approvers already
            // stored for it.
            if (TextUtils.isEmpty(applyid) && TextUtils.isEmpty(selectCheckId)) {
                showWarning("请选择审批人", 1);
                return;
            }
            // Any photo rule above 1 requires at least one uploaded image before submitting.
            if (uploadImgRule > 1 && updatephotos.size() == 0)  {
                showWarning("请上传图片");
                return;
            }
            map.put("describe", areaRemark);
            map.put("address", address);
            map.put("beginTime", startDateStr);
            map.put("endTime", endDateStr);
            map.put("time", applyDays);
            // Joins the image URLs with commas, for example two URLs become "u1,u2".
            if (updatephotos.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < updatephotos.size(); i++) {
                    if (i > 0) sb.append(",");
                    sb.append(updatephotos.get(i));
                }
                map.put("image", sb.toString());
            }
            // For a request with no operator name, modifiedEmpId is added only when the applicant
            // differs from the signed-in user; for one filed by someone else it is always the
            // loaded applicant's empId.
            if (TextUtils.isEmpty(operatorEmpName)){
                if (!DbManager.getInstance().getEmployeeInfo(true).getEmployeeid().equals(employeeInfo.getEmployeeid())) {
                    map.put("modifiedEmpId", employeeInfo.getEmployeeid());
                }
            } else{
                map.put("modifiedEmpId", empId);
            }
            // Approvers and copiers go only with a new request; an update carries the applyid and
            // participant field instead.
            if (TextUtils.isEmpty(applyid)) {
                map.put("check", selectCheckId);
                map.put("copier", selectWriteId);
                map.put("takpeo", sleMemberNameId);
                persenter.addApplyBussinessTrip(map);
            } else {
                map.put("applyid", applyid);
                map.put("takpeo", sleMemberNameId);
                persenter.updateBussinessTrip(map);
            }
            showLoading();
        }
    }

    /**
     * Menu for the approver viewing a request: full edit, approver edit or copier edit; each
     * option hides the approve/reject bar, swaps the more button for the save button and sets the
     * flags addOrUpdate reads.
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
                    // Full edit clears both member-edit flags so addOrUpdate validates and sends
                    // the whole form.
                    fourItemDialog.dismiss();
                    if (llCheck.getVisibility() == View.VISIBLE)
                        llCheck.setVisibility(View.GONE);
                    rlEidt.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    setEnable(true);
                    initPicRclView();
                    fourItemDialog.dismiss();
                    editWriteMember = false;
                    editCheckMember = false;
                }

                @Override
                public void onSeconedClick() {
                    // Approver edit hides the progress list, re-adds the add placeholder and shows
                    // the editable approver grid with its default button.
                    fourItemDialog.dismiss();
                    editWriteMember = false;
                    editCheckMember = true;
                    if (llCheck.getVisibility() == View.VISIBLE)
                        llCheck.setVisibility(View.GONE);
                    rlEidt.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    rclProgress.setVisibility(View.GONE);
                    lineProgress.setVisibility(View.GONE);
                    if (progressAdapter != null) {
                        progressAdapter.detach();
                    }
                    checkIsNeedAdd(listCheck, true);
                    updateCheck(true);
                    lineCheckTop.setVisibility(View.VISIBLE);
                    rlDefaultCheck.setVisibility(View.VISIBLE);
                    rclCheck.setVisibility(View.VISIBLE);
                }

                @Override
                public void onThirdClick() {
                    // Copier edit hides the progress list and shows the copier grid with its add
                    // placeholder appended.
                    fourItemDialog.dismiss();
                    if (llCheck.getVisibility() == View.VISIBLE)
                        llCheck.setVisibility(View.GONE);
                    rlEidt.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    rclProgress.setVisibility(View.GONE);
                    if (progressAdapter != null) {
                        progressAdapter.detach();
                    }
                    lineProgress.setVisibility(View.GONE);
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
     * Menu for the applicant before any approval, offering edit and delete; it is built once, so
     * the delete option reflects haveDelete as it was on first open.
     */
    private void showEditDialog() {
        if (editDialog == null) {
            editDialog = new ThreeItemDialog(this);
            if (!haveDelete) {
                editDialog.setSecoendVisiable(false);
                editDialog.setFirstBackgroud(getResources().getDrawable(R.drawable.dialog_cancle_bg));
            } else editDialog.setSeconedText("删除", getResources().getColor(R.color.red));
            editDialog.setFirstText("编辑", getResources().getColor(R.color.themcolor));
            editDialog.setEditListener(new ThreeItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    if (llCheck.getVisibility() == View.VISIBLE)
                        llCheck.setVisibility(View.GONE);
                    rlEidt.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    setEnable(true);
                    // A placeholder is appended only when the list does not already end with one,
                    // so reopening edit mode does not stack extra add buttons.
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
     * Built once; the reason entered is sent with auditstatu "2", and checkApplySuccess closes the
     * screen.
     */
    private void showReasonDialog() {
        if (checkDialog == null) {
            checkDialog = new PerformanceUselessDialog(this, getString(R.string.apply_waring_accross_title), getString(R.string.apply_waring_accross_info), 50);
            checkDialog.setIEditResasonIfo((reason) -> {
                HashMap<String, String> map = new HashMap<>();
                map.put("applyid", applyid);
                map.put("type", APPLY_TYPE_BUSSINESS_TRIP);
                map.put("auditstatu", "2");
                map.put("remark", reason);
                showLoading();
                persenter.checkApplyEvent(map);
            });
        }
        checkDialog.show();
    }

    /**
     * Saves the current selectCheckId as the applicant's default approvers: for a new request the
     * applicant is employeeInfo, which may be an agent-chosen person, for a loaded one it is
     * empId.
     */
    private void showDefaultCheckMemberDialog() {
        if (defaultCheckDialog == null) {
            defaultCheckDialog = new AlertDialog(this);
            defaultCheckDialog.setTitle(getResources().getString(R.string.apply_default_check_title));
            defaultCheckDialog.setMessage(getResources().getString(R.string.apply_default_check));
            defaultCheckDialog.setTextGravity(Gravity.LEFT);
            defaultCheckDialog.setPositiveButton("确定", true, (v) -> {
                defaultCheckDialog.dismiss();
                showLoading();
                HashMap<String, String> map = new HashMap<>();
                map.put("empid", TextUtils.isEmpty(applyid) ? employeeInfo.getEmployeeid() : empId);
                map.put("audits", selectCheckId);
                map.put("type", APPLY_TYPE_BUSSINESS_TRIP);
                persenter.setDefaultCheckMember(map);
            });
            defaultCheckDialog.setNegativeButton("取消", true, (v) -> {
                defaultCheckDialog.dismiss();
            });
        } else defaultCheckDialog.show();

    }

    /**
     * Saves the current selectWriteId as the applicant's default copiers, with the same choice of
     * applicant as the approver default.
     */
    private void showDefaultWriteMemberDialog() {
        if (defaultWriteDialog == null) {
            defaultWriteDialog = new AlertDialog(this);
            defaultWriteDialog.setTitle(getResources().getString(R.string.apply_default_sent_title));
            defaultWriteDialog.setMessage(getResources().getString(R.string.apply_default_sent));
            defaultWriteDialog.setTextGravity(Gravity.LEFT);
            defaultWriteDialog.setPositiveButton("确定", true, (v) -> {
                defaultWriteDialog.dismiss();
                HashMap<String, String> map = new HashMap<>();
                map.put("empid", TextUtils.isEmpty(applyid) ? employeeInfo.getEmployeeid() : empId);
                map.put("sends", selectWriteId);
                map.put("type", APPLY_TYPE_BUSSINESS_TRIP);
                persenter.setDefaulWriteMember(map);
                showLoading();
            });
            defaultWriteDialog.setNegativeButton("取消", true, (v) -> {
                defaultWriteDialog.dismiss();
            });
        } else defaultWriteDialog.show();

    }

    /**
     * On confirm, deletes the loaded request; deleteApplyEventSuccess sets result 5 and closes.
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
                map.put("type", APPLY_TYPE_BUSSINESS_TRIP);
                persenter.deleteApplyEvenet(map);
            });
            deleteDialog.setNegativeButton("取消", true, (v) -> {
                deleteDialog.dismiss();
            });
        } else deleteDialog.show();

    }

    @Override
    protected void initListener() {

    }

    /**
     * Dispatches every returned activity by request or result code; the 1898 and 8898 checks run
     * on their own, then one chain keyed mostly by resultCode handles the rest.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1898 is the screen-capture consent started by startClp. The projection data, GPS
        // address, organisation name and user name go to FloatWindowsService, which is started
        // and, once it reports a picture path, stopped; a non-empty path opens the crop window and
        // its result becomes a one-item batch for compressPic.
        if (requestCode == 1898 && resultCode == RESULT_OK && data != null) {
            Log.e("TAGxxx", "onActivityResult: 1898");
            FloatWindowsService.setResultData(data);
            FloatWindowsService.setAddress(marketAdd);
            FloatWindowsService.setComp(DhTools.getConfigString(getApplicationContext(), "orgName", ""));
            FloatWindowsService.setUsername(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
            Intent service = new Intent(getApplicationContext(), FloatWindowsService.class);
            startService(service);
            FloatWindowsService.setCallback(new FloatWindowsService.ICoallBack() {
                @Override
                public void onResut(String picPath) {
                    Log.e("TAGxxx", "onResut: OK");
                    Intent it = new Intent(getApplicationContext(), FloatWindowsService.class);
                    stopService(it);
                    if (!picPath.isEmpty())
                        showClpWindows(picPath, 0, new DhTools.ICallBack() {
                            @Override
                            public void onResult(String path) {
                                Log.e("TAGxxx", "onResult: " + path);
                                photoList.clear();
                                photoList.add(path);
                                compressPic();
                            }
                        });
                }
            });
        }

        // 8898 returns a list of paths that replaces photoList and is compressed and uploaded as
        // one batch.
        if (requestCode == 8898 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("list");
            if (stringArrayListExtra.size() > 0) {
                photoList.clear();
                photoList.addAll(stringArrayListExtra);
                compressPic();
            }
        }
        // Result code 1 comes from the person chooser: the chosen person becomes employeeInfo and
        // the applicant, the agent button is hidden, and the header shows the signed-in user as
        // the one applying on their behalf.
        if (resultCode == 1) {

            ArrayList<EmployeeInfo> listInfo = (ArrayList<EmployeeInfo>) data.getSerializableExtra("SLE_CONCACT");
            employeeInfo = listInfo.get(0);
            msgActionBarconfirm.setVisibility(View.GONE);
            applyEmpId = empId = employeeInfo.getEmployeeid();
            ImageUtil.setCircleImg(this, employeeInfo.getEmployeename(), employeeInfo.getImagepath(), nonAvator, employeeInfo.getSex(), nonImg);
            tvName.setText(employeeInfo.getEmployeename());
            tvJob.setText(employeeInfo.getDutiesname());
            tvDept.setText(employeeInfo.getDepartmentname());
            tvCreateTime.setText(YqDateUtil.currentNumberDateTime());
            llCommit.setVisibility(View.VISIBLE);
            lineCheckTop.setVisibility(View.VISIBLE);
            queryDefaultMember();
            nsvContent.setVisibility(View.VISIBLE);
            rootHelpApply.setVisibility(View.VISIBLE);
            tvHelpApply.setText(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
        } else if (resultCode == YqConstants.RESULT_FINISH_ACTIVITY) {
            finish();
        } else if (resultCode == 8) {
            if (requestCode == 8) {
                EmpInfoHolder employeeInfo = (EmpInfoHolder) data.getSerializableExtra("SLE_EMP");
                listCheck.remove(listCheck.size() - 1);
                listCheck.add(employeeInfo);
                checkIsNeedAdd(listCheck, true);
                updateCheck(true);
                //删除多余抄送人
                if (listWrite == null || TextUtils.isEmpty(selectCheckId)) return;
                boolean needUpdateWrite = false;
                for (int i = 0; i < listWrite.size(); i++) {
                    if (!TextUtils.isEmpty(listWrite.get(i).getEmployeeid())) {
                        // Wrapping both sides in commas makes the match exact: with selectCheckId
                        // "12,345" the text is ",12,345,", so copier "34" (",34,") does not match
                        // but "345" does.
                        if (("," + selectCheckId + ",").contains("," + listWrite.get(i).getEmployeeid() + ",")) {
                            needUpdateWrite = true;
                            listWrite.remove(i);
                            // Stepping the index back after a removal keeps the loop from skipping
                            // the item that shifted into this slot.
                            i--;
                        }
                    } else {
                        //过滤掉添加按钮
                        needUpdateWrite = true;
                        listWrite.remove(i);
                        i--;
                    }
                }
                if (needUpdateWrite) {
                    // Tells addOrUpdate that the copier list must be sent with the approver
                    // change.
                    writeMemberChangeByCheck = true;
                    checkIsNeedAdd(listWrite, false);
                    updateWrite(true);
                    if (sharedDetailAdapter != null)
                        updateSharedMember();
                }
            } else if (requestCode == 10) {
                ArrayList<EmpInfoHolder> listInfo = (ArrayList<EmpInfoHolder>) data.getSerializableExtra("SLE_CONCACT");
                listWrite.clear();
                listWrite.addAll(listInfo);
                checkIsNeedAdd(listWrite, false);
                updateWrite(true);
            }
        } else if (requestCode == 6 && resultCode == RESULT_OK) {
            sleMemberId = data.getStringExtra("shareId");
            String member = data.getStringExtra("target");
            sleMemberNameId = data.getStringExtra("targetId");
            tvCcObject.setText(member);
        } else if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                if (photoTypeDialog == null) return;
                if (photoTypeDialog.getmTakePhotoUri() != null) {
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
            // Replaces the uploaded URL list wholesale with the one returned by the image screen
            // and redraws the strip.
            updatephotos = data.getStringArrayListExtra("imgUrls");
            initPicRclView();
        } else if (requestCode == EventCheckRemarkActivity.REMARK_REQUEST_CODE && resultCode == EventCheckRemarkActivity.REMARK_RESULT_CODE && data != null) {
            String checkRemark = data.getStringExtra("checkRemark");
            //判断事由是否为空
            if (!TextUtils.isEmpty(checkRemark)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("applyid", applyid);
                map.put("type", APPLY_TYPE_BUSSINESS_TRIP);
                map.put("auditstatu", "3");
                map.put("remark", checkRemark);
                showLoading();
                persenter.checkApplyEvent(map);
            }
        }
    }

    /**
     * Built with the current day count and diffDay; later opens only refresh diffDay, and the
     * chosen number becomes applyDays shown in both day labels.
     */
    private void showTripDaysDialog() {
        if (tripDayDialog == null) {
            tripDayDialog = new BussinessTripDayDialog(this, applyDays, diffDay);
            tripDayDialog.setOnDatePicListener(new BussinessTripDayDialog.DatePicListener() {
                @Override
                public void confirmDate(int days) {
                    applyDays = days + "";
                    tvOutDays.setText(applyDays + "天");
                    tvOutTimes.setText(applyDays + "天");
                }
            });
        } else tripDayDialog.setNewDate(diffDay);
        tripDayDialog.show();
    }

    /**
     * Date-only end picker: a date before startDateStr is refused with a toast; otherwise the end
     * string, Date and weekday label are set.
     */
    private void showEndDate() {
        if (endDateDialog == null) {
            endDateDialog = new DateDialog(this);
            endDateDialog.setOnDateSelectListener(new DateDialog.OnDateSelectListener() {
                @Override
                public void onSelectDate(String date) {
                    endDateDialog.dismiss();
                    if (YqDateUtil.isDateOneBigger(startDateStr, date)) {
                        showToast("结束时间不能早于开始时间");
                        return;
                    }
                    endDateStr = date;
                    endDate = YqDateUtil.getDateFromDateFormat(date);
                    tvFinishTime.setText(TimeUtil.getCHNDateWithWeek(endDate));
                }
            });
        }

        endDateDialog.show();
    }

    /**
     * Date-and-time end picker: the end must not be before the start and may be at most 30 days
     * after it (31 is refused); an accepted end sets endDateStr, endDate, diffDay and applyDays,
     * and both day labels.
     */
    private void showEndTimeDialog() {
        if (endTimeDialog == null) {
            String defaultDate = null;
            if (!TextUtils.isEmpty(endDateStr)) defaultDate = YqDateUtil.changeDateToTime2(endDateStr);
            endTimeDialog = new StartDateAndTimeDialog(this, defaultDate);
            endTimeDialog.setCommitDateListener(new StartDateAndTimeDialog.CommitDateListener() {
                @Override
                public void chooseDate(String date, String time) {
                    endTimeDialog.dismiss();
                    String dateStr = date + " " + time;
                    if (YqDateUtil.isTimeOneBigger(startDateStr, dateStr)) {
                        showToast("结束时间不能早于开始时间");
                        return;
                    }
                    Date endDateTime = YqDateUtil.getDateFromServiceTimeFormat(dateStr);
                    int diffDays = TimeUtil.differentDays(sleDate, endDateTime);
                    if (diffDays > 30) {
                        showWarning("出差申请天数最多为30天，请重新选择结束时间。如有需要，请分开提交出差申请", "出差天数超出上限", 1);
                        return;
                    }
                    endDateStr = dateStr;
                    endDate = endDateTime;
                    // Day count is a ceiling of the span from sleDate to the end, computed by
                    // YqDateUtil, and becomes the default applyDays the user may change through
                    // the days dialog.
                    diffDay = YqDateUtil.dateDiffJustDayCeil(sleDate, endDate);
                    applyDays = String.valueOf(diffDay);
                    String daysText = applyDays + "天";
                    tvOutDays.setText(daysText);
                    tvOutTimes.setText(daysText);
                    tvFinishTime.setText(TimeUtil.getYearMonthDayHourM(endDateTime));
                }
            });
            // When an end already exists, the picker's default is set again 300 ms later from
            // endDateStr in the format appToWithLineTime returns.
            if (!TextUtils.isEmpty(endDateStr))
                tvFinishTime.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (endTimeDialog != null)
                            endTimeDialog.setDefaultDate(YqDateUtil.appToWithLineTime(endDateStr));
                    }
                }, 300);
        }

        endTimeDialog.show();
    }

    /**
     * Date-and-time start picker; when an end is already set the start must be strictly before it
     * and at most 30 days earlier, and the day count is recomputed, otherwise only the start is
     * stored.
     */
    private void showStartTimeDialog() {
        if (startTimeDialog == null) {
            String defaultDate = null;
            if (!TextUtils.isEmpty(startDateStr)) defaultDate = YqDateUtil.changeDateToTime2(startDateStr);
            startTimeDialog = new StartDateAndTimeDialog(this, defaultDate);
            startTimeDialog.setCommitDateListener(new StartDateAndTimeDialog.CommitDateListener() {
                @Override
                public void chooseDate(String date, String time) {
                    startTimeDialog.dismiss();
                    String startDate = date + " " + time;
                    Date dateFromServiceTimeFormat = YqDateUtil.getDateFromServiceTimeFormat(startDate);
                    if (endDate != null) {
                        int diffDays = TimeUtil.differentDays(dateFromServiceTimeFormat, endDate);
                        if (diffDays > 30) {
                            showWarning("出差申请天数最多为30天，请重新选择结束时间。如有需要，请分开提交出差申请", "出差天数超出上限", 1);
                            return;
                        }
                        // Equal start and end times are refused as well, since the check is
                        // greater-or-equal.
                        if (dateFromServiceTimeFormat.getTime() >= endDate.getTime()) {
                            showWarning("出差开始时间不能超过截止时间", 1);
                            return;
                        }
                        diffDay = YqDateUtil.dateDiffJustDayCeil(dateFromServiceTimeFormat, endDate);
                        applyDays = String.valueOf(diffDay);
                        String daysText = applyDays + "天";
                        tvOutDays.setText(daysText);
                        tvOutTimes.setText(daysText);
                    }
                    // Start fields are only updated after both checks pass, so a refused choice
                    // keeps the previous start.
                    startDateStr = startDate;
                    sleDate = dateFromServiceTimeFormat;
                    tvStartDate.setText(TimeUtil.getYearMonthDayHourM(sleDate));
                }
            });
            if (!TextUtils.isEmpty(startDateStr))
                tvStartDate.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (startTimeDialog != null)
                            startTimeDialog.setDefaultDate(YqDateUtil.appToWithLineTime(startDateStr));
                    }
                }, 300);
        }

        startTimeDialog.show();
    }

    /**
     * Date-only start picker: choosing a start clears the end, the day count and their labels, so
     * a new end has to be picked against it.
     */
    private void showStartDate() {
        if (startDateDialog == null) {
            startDateDialog = new DateDialog(this);
            startDateDialog.setOnDateSelectListener(new DateDialog.OnDateSelectListener() {
                @Override
                public void onSelectDate(String date) {
                    startDateStr = date;
                    tvFinishTime.setText("");
                    tvOutDays.setText("");
                    tvOutTimes.setText("");
                    endDateStr = null;
                    applyDays = null;
                    sleDate = YqDateUtil.getDateFromDateFormat(date);
                    tvStartDate.setText(TimeUtil.getCHNDateWithWeek(sleDate));
                    startDateDialog.dismiss();
                }
            });
        }

        startDateDialog.show();
    }

    /**
     * Shows the approval history when it has entries; the adapter is created and bound once and
     * later only given new data, and an empty list hides the section and detaches any adapter.
     */
    private void initRclProgress() {
        if (listProgress == null || listProgress.size() == 0) {
            rclProgress.setVisibility(View.GONE);
            lineProgress.setVisibility(View.GONE);
            if (progressAdapter != null) {
                progressAdapter.detach();
            }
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
     * Rebuilds selectCheckId from the real approvers and redraws the grid. For items [12, 34,
     * placeholder] the builder holds ",12,34" and substring(1) gives "12,34".
     */
    private void updateCheck(boolean show) {
        StringBuilder sbCheckId = new StringBuilder();
        for (int i = 0; i < listCheck.size(); i++) {
            EmpInfoHolder employeeInfo = listCheck.get(i);
            if (!employeeInfo.isAdd()) {
                sbCheckId.append(",");
                sbCheckId.append(employeeInfo.getEmployeeid());
            }
        }
        if (sbCheckId.length() > 0) {
            selectCheckId = sbCheckId.substring(1, sbCheckId.length());
        } else selectCheckId = "";
        // The save-as-default button appears only in editable mode and only when at least one
        // approver is chosen.
        if (show && !TextUtils.isEmpty(selectCheckId))
            tvCheckDefault.setVisibility(View.VISIBLE);
        else tvCheckDefault.setVisibility(View.GONE);

        // The four-column grid and adapter are built once; later calls only pass new data, but the
        // click listener is set on every call.
        if (checkAdapter == null) {
            rclCheck.setNestedScrollingEnabled(false);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
            rclCheck.setLayoutManager(layoutManager);
            checkAdapter = new ApplyCheckAdapter(listCheck, show, auditMemberIndex);
            checkAdapter.bindToRecyclerView(rclCheck);
        } else checkAdapter.setNewData(listCheck, show, auditMemberIndex);
        checkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_add) {
                    // Only the placeholder's add icon opens the chooser; request code 8 brings the
                    // pick back to onActivityResult.
                    if (!listCheck.get(position).isAdd()) return;
                    Intent intent = new Intent(ApplyBusinessTripActivity.this, KqCheckPersonActivity.class);
                    intent.putExtra("sleId", selectCheckId);
                    intent.putExtra("applyType", APPLY_TYPE_BUSSINESS_TRIP);
                    intent.putExtra("title", "审批人");
                    intent.putExtra("employeeid",empId);
                    startActivityForResult(intent, 8);
                } else if (view.getId() == R.id.iv_delete) {
                    // After a removal a placeholder is re-added when the list no longer ends with
                    // one, then ids and grid are rebuilt.
                    listCheck.remove(position);
                    if (!listCheck.get(listCheck.size() - 1).isAdd()) {
                        checkIsNeedAdd(listCheck, true);
                    }
                    updateCheck(show);
                }
            }
        });
    }

    /**
     * Rebuilds selectWriteId from the real copiers and redraws the copier grid, in the same way as
     * updateCheck.
     */
    private void updateWrite(boolean show) {
        StringBuilder sbWriteId = new StringBuilder();
        for (int i = 0; i < listWrite.size(); i++) {
            EmpInfoHolder employeeInfo = listWrite.get(i);
            if (!employeeInfo.isAdd()) {
                sbWriteId.append(",");
                sbWriteId.append(employeeInfo.getEmployeeid());
            }
        }
        if (sbWriteId.length() > 0) {
            selectWriteId = sbWriteId.substring(1, sbWriteId.length());
        } else selectWriteId = "";
        if (show && !TextUtils.isEmpty(selectWriteId))
            tvWriteDefault.setVisibility(View.VISIBLE);
        else tvWriteDefault.setVisibility(View.GONE);
        if (writeAdapter == null) {
            rclWrite.setNestedScrollingEnabled(false);
            int screenWidth = DisplayUtil.getScreenWidth(this);
            int width = DisplayUtil.dp2px(this, 50.0F);
            // Columns fit 50dp cells across the screen; for example a 1080 px screen at density 3
            // gives 150 px cells and seven columns.
            GridLayoutManager layoutManager = new GridLayoutManager(this, screenWidth / width);
            rclWrite.setLayoutManager(layoutManager);
            writeAdapter = new ReapplyCheckAdapter(listWrite, show);
            writeAdapter.bindToRecyclerView(rclWrite);
        } else writeAdapter.setNewData(listWrite, show);
        writeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_add) {
                    if (!listWrite.get(position).isAdd()) return;
                    // selectCheckId is rebuilt here if empty so the chooser can exclude current
                    // approvers.
                    if (TextUtils.isEmpty(selectCheckId) && listCheck != null && listCheck.size() > 0) {
                        StringBuilder sbCheckId = new StringBuilder();
                        for (EmpInfoHolder employeeInfo : listCheck) {
                            if (!employeeInfo.isAdd()) {
                                sbCheckId.append(",");
                                sbCheckId.append(employeeInfo.getEmployeeid());
                            }
                        }
                        if (sbCheckId.length() > 0) {
                            selectCheckId = sbCheckId.substring(1, sbCheckId.length());
                        } else selectCheckId = "";
                    }
                    Intent intent = new Intent(ApplyBusinessTripActivity.this, KqWritePersonActivity.class);
                    intent.putExtra("sleId", selectWriteId);
                    // Sends the applicant plus approvers as the employees to exclude, for example
                    // "7" alone or "7,12,34" when approvers 12 and 34 are chosen.
                    intent.putExtra("employeeid", TextUtils.isEmpty(selectCheckId) ? empId : empId + "," + selectCheckId);
                    intent.putExtra("applyType", APPLY_TYPE_BUSSINESS_TRIP);
                    intent.putExtra("title", "抄送人");
                    startActivityForResult(intent, 10);
                } else if (view.getId() == R.id.iv_delete) {
                    listWrite.remove(position);
                    if (!listWrite.get(listWrite.size() - 1).isAdd()) {
                        checkIsNeedAdd(listWrite, false);
                    }
                    updateWrite(show);
                }
            }
        });

    }

    /**
     * Appends one placeholder item. For approvers (show true) it is only added while the list has
     * fewer than four items, so four approvers leave no add button; copiers always get one.
     */
    public void checkIsNeedAdd(List<EmpInfoHolder> list, boolean show) {
        if (show) {
            if (list.size() < 4) {
                EmpInfoHolder employeeInfo = new EmpInfoHolder();
                employeeInfo.setAdd(true);
                list.add(employeeInfo);
            }
        } else {
            EmpInfoHolder employeeInfo = new EmpInfoHolder();
            employeeInfo.setAdd(true);
            list.add(employeeInfo);
        }
    }

    /**
     * Shows uploaded images in a horizontal strip; mode 0 is passed while the form is editable and
     * 1 when read-only, and deleting removes the URL from updatephotos directly.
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
            picAdapter = new ReapplyPicAdapter(updatephotos, rlImg.isEnabled() ? 0 : 1);
            LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            rclPhoto.setLayoutManager(lm);
            picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.iv_delete) {
                        updatephotos.remove(position);
                        picAdapter.notifyDataSetChanged();
                        if (updatephotos.size() == 0) {
                            rclPhoto.setVisibility(View.GONE);
                            lineRclPic.setVisibility(View.GONE);
                        }
                    }
                }
            });
            rclPhoto.setAdapter(picAdapter);
        } else {
            picAdapter.setNewData(rlImg.isEnabled() ? 0 : 1, updatephotos);
        }
    }

    /**
     * Drops holders with every field empty, updates the "共N位抄送人" count, and shows at most the
     * first three copiers in the strip; tapping any of them opens the full list.
     */
    private void updateSharedMember() {
        if (listSharedDetail == null || listSharedDetail.size() == 0) return;
        for (int i = 0; i < listSharedDetail.size(); i++) {
            EmpInfoHolder holder = listSharedDetail.get(i);
            if (TextUtils.isEmpty(holder.getEmployeeid()) && TextUtils.isEmpty(holder.getUrl())
                    && TextUtils.isEmpty(holder.getSex()) && TextUtils.isEmpty(holder.getName())) {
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
            // A new adapter is built on every call, holding a copy of the first three entries when
            // there are more than three.
            sharedDetailAdapter = new ThreeMember2Adapter(list);
        } else
            sharedDetailAdapter = new ThreeMember2Adapter(listSharedDetail);
        sharedDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                intentSharedDetail();
            }
        });
        rclSharedDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rclSharedDetail.setAdapter(sharedDetailAdapter);
    }

    /**
     * Member change saved: the edited approver or copier section is hidden, the detail is reloaded
     * to redraw the progress, and all edit flags are reset for the next edit.
     */
    @Override
    public void updateWhiteOrCheckMemberSuccess(String result) {
        dismissLoading();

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
        requeustEventDetail();
        editWriteMember = false;
        editCheckMember = false;
        writeMemberChangeByCheck = false;
    }

    /**
     * Fills the screen from a loaded request and works out what the current user may do: approve
     * or reject, change members, or edit and delete.
     */
    @Override
    public void getBussinessTripDetailVo(ApplyBussinessTripVo vo) {
        dismissLoading();
        applyEmpId = empId = vo.getEmployeeid();
        String takpeo = vo.getTakpeo();
        if (!TextUtils.isEmpty(takpeo)) {
            sleMemberNameId = takpeo;
            // "takpeo" holds a display name and an id separated by "|", so "X|17" shows "X" and
            // preselects 17; the whole string is kept and sent back unchanged on update.
            String[] tellers = takpeo.split("\\|");
            if (tellers.length > 1) {
                sleMemberId = tellers[1];
                tvCcObject.setText(tellers[0]);
            }
            rlObject.setVisibility(View.VISIBLE);
            lineObj.setVisibility(View.VISIBLE);
        } else {
            rlObject.setVisibility(View.GONE);
            lineObj.setVisibility(View.GONE);
        }
        // The copier detail list is copied into a new ArrayList before updateSharedMember removes
        // empty entries from it.
        listSharedDetail = vo.getListsend() == null ? null : new ArrayList<>(vo.getListsend());
        if (listSharedDetail != null && listSharedDetail.size() > 0) {
            updateSharedMember();
        } else {
            rlSharedDetail.setVisibility(View.GONE);
            lineSharedDetail.setVisibility(View.GONE);
        }

        ImageUtil.setCircleImg(this, vo.getName(), vo.getUrl(), nonAvator, vo.getSex(), nonImg);
        tvName.setText(vo.getName());
        tvJob.setText(vo.getDutiesName());
        tvDept.setText(vo.getDepartmentName());
        tvCreateTime.setText(
                TextUtils.isEmpty(vo.getAddtime()) ? "" : vo.getAddtime()
        );
        etRemark.setText(vo.getDescribe());
        if (!vo.getDescribe().isEmpty()) etRemark.setVisibility(View.VISIBLE);
        etArea.setText(vo.getAddress());
        tvStartDate.setText(TextUtils.isEmpty(vo.getBeginTime()) ? "" : YqDateUtil.getDateFromAppDateFormat(vo.getBeginTime()));
        tvFinishTime.setText(TextUtils.isEmpty(vo.getEndTime()) ? "" : YqDateUtil.getDateFromAppDateFormat(vo.getEndTime()));
        startDateStr = vo.getBeginTime();
        endDateStr = vo.getEndTime();
        applyDays = vo.getTime();
        // Both ends are parsed from the server strings so later edits can check spans and
        // recompute diffDay against them.
        endDate = YqDateUtil.getDateFromServiceTimeFormat(endDateStr);
        sleDate = YqDateUtil.getDateFromServiceTimeFormat(startDateStr);
        diffDay = YqDateUtil.dateDiffJustDayCeil(sleDate, endDate);
        String daysText = applyDays.concat("天");
        tvOutDays.setText(daysText);
        tvOutTimes.setText(daysText);
        // The lists come from the response as they are; placeholders are only appended when an
        // edit mode is entered.
        listCheck = vo.getListaudit();
        listWrite = vo.getListsend();
        if (!TextUtils.isEmpty(vo.getOperatorEmpName())) {
            operatorEmpName = vo.getOperatorEmpName();
            rootHelpApply.setVisibility(View.VISIBLE);
            tvHelpApply.setText(vo.getOperatorEmpName());
        } else rootHelpApply.setVisibility(View.GONE);
        if ("2".equals(vo.getAuditStatus()) && !TextUtils.isEmpty(vo.getUseTime()) && !TextUtils.isEmpty(vo.getPercent())) {
            tvProgress.setText("用时".concat(vo.getUseTime()).concat(vo.getPercent()));
            tvProgress.setVisibility(View.VISIBLE);
        }

        //显示图片
        String img = vo.getImage();
        if (!TextUtils.isEmpty(img)) {
            String[] split = img.split(",");
            updatephotos.clear();
            Collections.addAll(updatephotos, split);
            initPicRclView();
        }

        listProgress = vo.getAuditlist() == null ? new ArrayList<>() : vo.getAuditlist();
        auditMemberIndex = -1;
        // Finds the first approver still pending (status "1"), unless a status "3" item comes
        // first, in which case none is pending. For statuses ["2", "1"] the index is 1 and checkId
        // is the second approver.
        for (int i = 0; i < listProgress.size(); i++) {
            ReapplyProgressVo applyProgressVo = listProgress.get(i);
            // 驳回
            if (applyProgressVo.getAuditstatu().equals("3")){
                break;
            }
            if (applyProgressVo.getAuditstatu().equals("1")) {
                auditMemberIndex = i;
                checkId = applyProgressVo.getEmpid();
                break;
            }
        }

        // Pending time counts from the previous approver's date, or from the request's creation
        // time when the first approver is pending or none is.
        if (auditMemberIndex - 1 >= 0) {
            preCheckTime = listProgress.get(auditMemberIndex - 1).getAdddate();
        } else {
            preCheckTime = vo.getAddtime();
        }
        initRclProgress();
        // The current user being the pending approver shows the approve/reject bar and the more
        // button with the change-members menu.
        if (!TextUtils.isEmpty(checkId) && checkId.equals(employeeInfo.getEmployeeid())) {
            if (checkId.equals(employeeInfo.getEmployeeid())) {
                llCheck.setVisibility(View.VISIBLE);
            }
            rlEidt.setVisibility(View.VISIBLE);
            haveDelete = false;
        }
        // Delete and full edit are offered only while the first approver is still pending, and
        // only to the applicant or the person who filed it for them.
        if (auditMemberIndex == 0 && (employeeInfo.getEmployeeid().equals(vo.getEmployeeid()) || employeeInfo.getEmployeeid().equals(vo.getOperatorEmpId()))) {
            haveDelete = true;
            rlEidt.setVisibility(View.VISIBLE);
        }
        nsvContent.setVisibility(View.VISIBLE);
    }

    /**
     * Saved edit: the form returns to read-only, the image strip is redrawn in read-only mode and
     * result 5 tells the caller something changed.
     */
    @Override
    public void updateApplyEventSuccess(String result) {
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
    public void deleteApplyEventSuccess(String result) {
        dismissLoading();
        setResult(5);
        finish();
    }

    /**
     * After approving or rejecting, the badge count is refreshed before the screen closes with
     * result 5.
     */
    @Override
    public void checkApplySuccess(String result) {
        dismissLoading();
        YqApplication.getInstance().refreshBadgeCount();
        setResult(5);
        finish();
    }

    /**
     * Permission "1" shows the agent-apply button, which opens the same person chooser as initView
     * with request code 1.
     */
    @Override
    public void getHaveApplyPermission(HaveApplyPermission vo) {
        dismissLoading();
        if ("1".equals(vo.getPermission())) {
            msgActionBarconfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText("代申请");
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ApplyBusinessTripActivity.this, HelperApplySettingChooseActivity.class);
                    intent.putExtra("title", "选择人员");
                    intent.putExtra("spType", APPLY_TYPE_BUSSINESS_TRIP);
                    intent.putExtra("model", 2);
                    intent.putExtra("isall", 0);
                    intent.putExtra("single", 1);
                    intent.putExtra("noEmpid", DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
                    intent.putExtra("conference", 1);
                    startActivityForResult(intent, 1);
                }
            });
        }
    }

    // values below 3 allow plain photos, 3 and above require watermarked photos
    private int uploadImgRule = 1;

    /**
     * Default members for a new request: the server's photo rule replaces the intent's, job and
     * department fall back to the local employee record, and both lists get their placeholder
     * before drawing.
     */
    @Override
    public void getDefaultMember(ApplyDefaultMemberVo vo) {
        dismissLoading();
        Log.e("激励宝", "getChangeWorkDetail: ");
        Log.e("激励宝", "getChangeWorkDetail: " + vo.getUploadImgRule());
        uploadImgRule = vo.getUploadImgRule();
        TextView ivDelete = (TextView) findViewById(R.id.update_img_type);
        if (uploadImgRule < 3) ivDelete.setText("添加照片/图片");
        else ivDelete.setText("添加水印照片");
        tvJob.setText(TextUtils.isEmpty(vo.getDutiesName()) ? employeeInfo.getDutiesname() : vo.getDutiesName());
        tvDept.setText(TextUtils.isEmpty(vo.getDepartmentName()) ? employeeInfo.getDepartmentname() : vo.getDepartmentName());
        setMemberVisiable(true);
        listCheck = vo.getListAudit();
        listWrite = vo.getListSend();
        checkIsNeedAdd(listCheck, true);
        checkIsNeedAdd(listWrite, false);
        updateCheck(true);
        updateWrite(true);
    }

    private void setMemberVisiable(boolean show) {
        rlDefaultCheck.setVisibility(show ? View.VISIBLE : View.GONE);
        rclCheck.setVisibility(show ? View.VISIBLE : View.GONE);
        lineCheck.setVisibility(show ? View.VISIBLE : View.GONE);
        rlDefaultWrite.setVisibility(show ? View.VISIBLE : View.GONE);
        rlWrite.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDefaultCheckSuccess(String result) {
        dismissLoading();
    }

    @Override
    public void setDefaultWriteSuccess(String result) {
        dismissLoading();
    }

    /**
     * Notifies other screens through EventBus that the application list should refresh, then
     * closes.
     */
    @Override
    public void addEventSuccess(String result) {
        dismissLoading();
        toRefresh();
        finish();
    }

    private void toRefresh() {
        ApplyRefresh refresh = new ApplyRefresh();
        refresh.setToRefresh(true);
        EventBus.getDefault().post(refresh);
    }

    /**
     * Each upload response is paired with photoList at upLoadPicSize, in order. Local files under
     * the app's photo folder are deleted after upload, and loading is dismissed when the count
     * reaches the batch size.
     */
    @Override
    public void getUploadPic(String picUrl) {
        updatephotos.add(picUrl);
        String path = photoList.get(upLoadPicSize);
        File file = new File(path);
        if (file.getAbsolutePath().contains("sdcard/ralledor/photo/"))
            file.delete();
        upLoadPicSize++;
        if (upLoadPicSize == photoList.size()) dismissLoading();
        if (updatephotos.size() == 0) rclPhoto.setVisibility(View.GONE);
        else {
            rclPhoto.setVisibility(View.VISIBLE);
            initPicRclView();
        }
    }

    /**
     * Error codes are handed to the base class handler before loading is dismissed.
     */
    @Override
    public void getNetResultCode(int resultCode, String message) {
        getNetErrorCode(resultCode, message);
        dismissLoading();
    }

    /**
     * Photos whose path contains "GalleryFinal/IMG" followed by the current hour in yyyyMMddHH
     * form are watermarked on the thread pool before joining photoList; other paths join directly.
     * Compression starts when photoList reaches cout, whichever path finishes last.
     */
    private void checkPhoto(int cout, PhotoInfo photoInfo) {
        String hour = DateUtils.format(new Date(), "yyyyMMddHH");
        if (photoInfo.getPhotoPath().contains("GalleryFinal/IMG" + hour)) {
            PictureAddMarkTask task = new PictureAddMarkTask(this);
            task.setOnMarkListener(new PictureAddMarkTask.IPicMarkListener() {
                @Override
                public void onMarkSuccess(String path) {
                    photoList.add(path);
                    if (photoList.size() == cout) compressPic();
                }
            });
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, photoInfo.getPhotoPath());
        } else {
            photoList.add(photoInfo.getPhotoPath());
            if (photoList.size() == cout) {
                compressPic();
            }
        }
    }

    /**
     * Refuses a batch once five images are uploaded, otherwise resets the response counter and
     * compresses each path, uploading every compressed file with uploadImgRule as a string.
     */
    private void compressPic() {
        if (updatephotos.size() >= 5) {
            showToast("最多只能上传5张图片");
            return;
        }
        ImageUtil.verifyStoragePermissions(this);
        upLoadPicSize = 0;
        ImageUtil.compressPicWithLuBan(this, photoList, new ImageUtil.ICompressPicResult() {
            @Override
            public void compressPicSuccess(String path) {
                File file = new File(path);
                persenter.uploadImg(file, uploadImgRule + "");
            }

            @Override
            public void compressPicError(String error) {
                dismissLoading();
            }
        });
    }

    /**
     * The progress adapter is detached when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressAdapter != null) {
            progressAdapter.detach();
        }
    }

    @Override
    public void getNetError(String message) {
        super.getNetError(message);
        dismissLoading();
    }

    /**
     * Asks the system for screen-capture consent; the answer arrives in onActivityResult under
     * request code 1898, which starts FloatWindowsService.
     */
    private void startClp() {
        startTopView(new BaseActivity.IcallBack() {
            @Override
            public void onRest(String str) {

                MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
                startActivityForResult(captureIntent, 1898);
            }
        });
    }
}
