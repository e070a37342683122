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
import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyGoOutVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyRefresh;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyGoOutView;
import com.mivara.app.part_oa.oa_apply.net.present.ApplyGoOutPresent;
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
import com.mivara.app.yiqi.widgets.DefineFloatDurationDialog;
import com.mivara.app.yiqi.widgets.FourItemDialog;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.mivara.app.yiqi.widgets.galleryfinal.model.PhotoInfo;
import com.mivara.app.yiqi.widgets.galleryfinal.utils.Utils;
import com.ralledor.app.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 外出申请
 */
public class ApplyGoOutActivity extends MBaseActivity<IApplyGoOutView, ApplyGoOutPresent> implements IApplyGoOutView {

    /**
     * Sent as spType or type in every request map built here and passed to the picker activities,
     * so all of them refer to the same application type.
     */
    private static String APPLY_TYPE_GO_OUT = "3";

    @BindView(R.id.msgActionBarconfirm)
    RelativeLayout msgActionBarconfirm;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    /**
     * Null or empty means a new application. A value switches initView to detail mode and makes
     * addOrUpdate call updateGoOutEvent instead of addApplyGoOut.
     */
    private String applyid;
    /**
     * Only the string "1" makes initView open the person picker at start; the value is also
     * forwarded to that picker.
     */
    private String agentApply;//代申请
    private PerformanceUselessDialog quickDialog;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.non_img)
    CustomCircleImageView nonImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.non_avator)
    TextView nonAvator;
    @BindView(R.id.rl_write)
    RelativeLayout rlWrite;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.iv_start_date)
    ImageView ivStartDate;
    @BindView(R.id.tv_out_days)
    TextView tvOutDays;
    @BindView(R.id.iv_days)
    View ivDays;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.rcl_progress)
    RecyclerView rclProgress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.line_check)
    View lineCheck;
    @BindView(R.id.tv_write_default)
    TextView tvWriteDefault;
    @BindView(R.id.rcl_check)
    RecyclerView rclCheck;
    @BindView(R.id.msgActionBarText)
    View rlSave;
    @BindView(R.id.msgActionBarBoxMore)
    View rlEidt;
    @BindView(R.id.line_progress)
    View lineProgress;
    @BindView(R.id.tv_check_default)
    TextView tvCheckDefault;
    @BindView(R.id.line_check_top)
    View lineCheckTop;
    /**
     * Set by the change-member menu. addOrUpdate checks these two flags before the normal form, so
     * while either is true a save sends only approver or copier ids. The Edit item and
     * updateWhiteOrCheckMemberSuccess reset both to false.
     */
    private boolean editCheckMember;
    private boolean editWriteMember;
    @BindView(R.id.rcl_write)
    RecyclerView rclWrite;
    @BindView(R.id.rl_out_days)
    RelativeLayout rlOutDays;
    @BindView(R.id.rl_finish_time)
    RelativeLayout rlFinishTime;
    @BindView(R.id.rcl_photo)
    RecyclerView rclPhoto;
    @BindView(R.id.line_rlc)
    View lineRclPic;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_help_apply)
    TextView tvHelpApply;
    @BindView(R.id.root_help_apply)
    RelativeLayout rootHelpApply;
    @BindView(R.id.rl_default_check)
    RelativeLayout rlDefaultCheck;
    @BindView(R.id.rl_default_write)
    RelativeLayout rlDefaultWrite;
    @BindView(R.id.incident_img)
    ImageView incidentImg;
    @BindView(R.id.rl_shared_detail)
    View rlSharedDetail;
    @BindView(R.id.line_shared_detail)
    View lineSharedDetail;
    @BindView(R.id.rcl_shared_detail)
    RecyclerView rclSharedDetail;
    @BindView(R.id.tv_shared_detail_number)
    TextView tvSharedDetailNumber;
    /**
     * Created once and reused by requestKqLeaveTime, which overwrites all three keys on each call.
     */
    private HashMap<String, String> outMap;
    /**
     * Explanation popup shown next to a runtime permission request; onRequestPermissionsResult
     * dismisses it whatever the request code.
     */
    private PermissioPopup permissioPopup;

    /**
     * Voice input for the reason field: it refuses at 500 or more characters, then points
     * voiceEdit and the prompt text at the remark box, which startSpeek reads.
     */
    @OnClick(R.id.voice_img_info)
    public void onViewClicked22(View view) {
        switch (view.getId()) {
            case R.id.voice_img_info:
                if (etRemark.getText().length()>=500){
                    showWarning("最多输入500个字符");
                    return;
                }
                voiceEdit = etRemark;
                voiveMemo = "请说明外出事由";
                startV();
                break;
        }
    }

    /**
     * If RECORD_AUDIO is not yet granted, this requests it under request code 2 and shows the
     * explanation popup. Dictation then starts from onRequestPermissionsResult when the grant
     * arrives. Otherwise it starts at once.
     */
    private void startV() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ApplyGoOutActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 2);
            permissioPopup = new PermissioPopup(this);
            permissioPopup.setsConfirm(getResources().getString(R.string.perm_mkf_title),getResources().getString(R.string.perm_mkf_text)).show();
            return;
        }
        startSpeek();

    }

    /**
     * Switches the whole form between editable and read-only. The duration row stays disabled with
     * an attendance group even when editing, because that duration comes from the server. For
     * example, module true with haveKqGroup true leaves the duration row disabled and its arrow
     * hidden. Passing false does not hide the participant row; only true makes it visible.
     */
    private void setEnable(boolean module) {
        rlImg.setEnabled(module);
        etRemark.setEnabled(module);
        etArea.setEnabled(module);
        rlStartDate.setEnabled(module);
        rlOutDays.setEnabled(module&&!haveKqGroup);
        rlObject.setEnabled(module);
        rlFinishKq.setEnabled(module);
        ivStartDate.setVisibility(module ? View.VISIBLE : View.GONE);
        ivDays.setVisibility(module&&!haveKqGroup ? View.VISIBLE : View.GONE);
        ivObject.setVisibility(module ? View.VISIBLE : View.GONE);
        ivFinishKq.setVisibility(module ? View.VISIBLE : View.GONE);
        if (module){
            lineObj.setVisibility(View.VISIBLE);
            rlObject.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.voice_img_info).setVisibility(module ? View.VISIBLE : View.GONE);
        findViewById(R.id.voice_tis).setVisibility(module ? View.VISIBLE : View.GONE);
        findViewById(R.id.update_img_layout).setVisibility(module ? View.VISIBLE : View.GONE);
    }

    @BindView(R.id.rl_start_date)
    RelativeLayout rlStartDate;
    @BindView(R.id.nsv_content)
    View nsvContent;
    @BindView(R.id.rl_finish_time_kq)
    View rlFinishKq;
    @BindView(R.id.iv_finis_days_kq)
    View ivFinishKq;
    @BindView(R.id.tv_finish_time_kq)
    TextView tvFinishTimeKq;
    @BindView(R.id.line_finish_kq)
    View lineFinishKq;
    @BindView(R.id.line_finish)
    View lineFinish;
    @BindView(R.id.tv_out_times)
    TextView tvOutTimes;
    @BindView(R.id.tv_cc_object)
    TextView tvCcObject;
    @BindView(R.id.rl_object)
    View rlObject;
    @BindView(R.id.iv_object)
    View ivObject;
    @BindView(R.id.line_obj)
    View lineObj;
    /**
     * Comma-joined approver ids, rebuilt by updateCheck from listCheck without the add
     * placeholder; an empty string when there are none.
     */
    private String selectCheckId;
    private String selectWriteId;
    /**
     * sleMemberId preselects the participant picker. sleMemberNameId is the value sent as takpeo;
     * from a loaded application it is the whole "name|id" string.
     */
    private String sleMemberId;
    private String sleMemberNameId;
    /**
     * Starts from the intent extra (default 1) and is replaced by getDefaultMember. Below 3 the
     * upload label reads as plain photo or image, and at 3 or more as watermarked photo. Above 1,
     * addOrUpdate requires at least one uploaded image. The value also goes to every uploadImg
     * call as a string.
     */
    private int uploadImgRule = 1;

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Asynchronous GPS lookup. The result lands in marketAdd, which onActivityResult later hands
     * to FloatWindowsService as the address. Until the callback fires, marketAdd keeps its initial
     * empty string.
     */
    private void startlocation() {

        DhTools.startGpsLocation(getApplicationContext(), new DhTools.ICallBack() {
            @Override
            public void onResult(String result) {
                marketAdd = result;
                Log.e("TAGxxx","onResult: "+marketAdd);
            }
        });
    }

    /**
     * Chooses the mode from the intent, sets the upload label from uploadImgRule and starts
     * location. The form body, nsvContent, is made visible only once the data for the chosen mode
     * is in place.
     */
    @Override
    protected void initView() {
        tvTitle.setText("外出申请");
        isFullScreen(rlTitle);
        startlocation();//定位
        // The reason box starts hidden. Voice input or a loaded non-empty description makes it
        // visible.
        etRemark.setVisibility(View.GONE);
        Intent intent = getIntent();
        applyid = intent.getStringExtra("applyid");
        agentApply = intent.getStringExtra("agentApply");
        uploadImgRule = intent.getIntExtra("uploadImgRule", 1);
        TextView content = (TextView) findViewById(R.id.update_img_type);
        if (uploadImgRule<3){
            content.setText("添加照片/图片");
        }else {
            content.setText("添加水印照片");
        }
        Log.e("TAGxxx", "initView: "+uploadImgRule);

        // Starts as the logged-in employee. The on-behalf flow replaces it with the chosen person,
        // so comparing it with getEmployeeInfo(true) later tells the two cases apart.
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        if (TextUtils.isEmpty(applyid)) {
            // On-behalf start: the picker opens under request code 1 with the logged-in employee
            // excluded through noEmpid. The form stays hidden until onActivityResult receives a
            // person with resultCode 1.
            if ("1".equals(agentApply)) {
                Intent intent1 = new Intent(this, HelperApplySettingChooseActivity.class);
                intent1.putExtra("title", "选择人员");
                intent1.putExtra("spType", APPLY_TYPE_GO_OUT);
                intent1.putExtra("model", 2);
                intent1.putExtra("isall", 0);
                intent1.putExtra("single", 1);
                intent1.putExtra("agentApply", agentApply);
                intent1.putExtra("noEmpid", DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
                intent1.putExtra("conference", 1);
                startActivityForResult(intent1, 1);
            } else {
                // Own application: both applicant ids are the logged-in employee and the creation
                // time is now. Default members and the on-behalf permission are then requested one
                // after the other without waiting for each other.
                empId = employeeInfo.getEmployeeid();
                applyEmpId = employeeInfo.getEmployeeid();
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
            // Detail mode: the form is locked and the participant row hidden. getGoOutDetailVo
            // shows the row again if the application has a participant.
            lineObj.setVisibility(View.GONE);
            rlObject.setVisibility(View.GONE);
            setEnable(false);
            requeustGoOutDetail();
        }
    }

    /**
     * Asks whether the user may apply on behalf of others; getHaveApplyPermission shows the
     * action-bar button when the answer is "1".
     */
    private void requestApplyPermission() {
        HashMap<String, String> serMap = new HashMap<>();
        serMap.put("spType", APPLY_TYPE_GO_OUT);
        persenter.requestApplyPermission(serMap);
        showLoading();
    }

    private void requeustGoOutDetail() {
        HashMap<String, String> serMap = new HashMap<>();
        serMap.put("applyid", applyid);
        serMap.put("type", APPLY_TYPE_GO_OUT);
        persenter.requestGoOutDetail(serMap);
        showLoading();
    }

    /**
     * modifiedEmpId is added only when employeeInfo is not the logged-in employee, which is the
     * on-behalf case, so the defaults come back for the chosen person.
     */
    private void queryDefaultMember() {
        HashMap<String, String> serMap = new HashMap<>();
        serMap.put("type", APPLY_TYPE_GO_OUT);
        if (!DbManager.getInstance().getEmployeeInfo(true).getEmployeeid().equals(employeeInfo.getEmployeeid())) {
            serMap.put("modifiedEmpId", employeeInfo.getEmployeeid());
        }
        persenter.queryDefaultMember(serMap);
        showLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_go_out;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected ApplyGoOutPresent oncreatPersenter() {
        return new ApplyGoOutPresent();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Dispatches all form clicks. The action-bar save and the bottom submit both call addOrUpdate,
     * which decides from the edit flags and applyid what to send.
     */
    @OnClick({R.id.msgActionBarText, R.id.checkSubmit, R.id.checkReject, R.id.issTaskBtnSubmit, R.id.rl_start_date, R.id.msgActionBarBoxBack, R.id.msgActionBarBoxMore, R.id.rl_out_days, R.id.rl_shared_detail,
            R.id.rl_finish_time, R.id.tv_check_default, R.id.update_img_layout, R.id.tv_write_default, R.id.rl_finish_time_kq,R.id.rl_object})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkSubmit:
                showReasonDialog();
                break;
            case R.id.update_img_layout:
                // The limit is 5 images in total. For example, with 3 already uploaded the picker
                // allows at most 2 more, and with 5 the user gets a toast instead.
                int remain = 5 - updatephotos.size();
                if (remain > 0) {
                    // The dialog is built once, with the remain value from the first open, so
                    // setMaxSize below refreshes the limit on every open.
                    if (syPhotoTypeDialog == null) {
                        syPhotoTypeDialog = new SyPhotoTypeDialog(this, new SyPhotoTypeDialog.IcallBack() {
                            @Override
                            public void onRest(String result) {
                                startTopView(new BaseActivity.IcallBack() {
                                    @Override
                                    public void onRest(String result) {
                                        // Needs both storage read and write. If both are granted,
                                        // startClp runs now. Otherwise request 10257 is made, and
                                        // onRequestPermissionsResult calls startClp if the first
                                        // result is granted.
                                        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED&&ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED){
                                            startClp();
                                        }else{
                                            ActivityCompat.requestPermissions(ApplyGoOutActivity.this,DhTools.ClpPermissions, 10257);
                                            permissioPopup = new PermissioPopup(ApplyGoOutActivity.this);
                                            permissioPopup.setsConfirm(getResources().getString(R.string.perm_xc_title),getResources().getString(R.string.perm_xc_text)).show();
                                        }
                                    }
                                });


                            }
                        },remain);
                    }
                    syPhotoTypeDialog.setMaxSize(remain);
                    syPhotoTypeDialog.setPhotoCallBack(mOnHanlderResultCallback);
                    syPhotoTypeDialog.show();
                } else {
                    showToast(R.string.txt_zdxztp);
                }
                break;
            case R.id.checkReject:
                // Rejection goes through the remark screen. onActivityResult sends auditstatu "3"
                // when it returns REMARK_RESULT_CODE with a non-empty remark.
                Intent intent = new Intent(this, EventCheckRemarkActivity.class);
                intent.putExtra("remarkType", 1);
                intent.putExtra("applyType", 3);
                startActivityForResult(intent, EventCheckRemarkActivity.REMARK_REQUEST_CODE);

                break;
            case R.id.rl_shared_detail:
                // Null when the loaded application had no copier list, so the tap does nothing.
                if (listSharedDetail == null) {
                    return;
                }
                intentSharedDetail();
                break;
            case R.id.rl_object:
                // Participant picker under request code 6, preselecting the current participant
                // when there is one.
                Intent intent_obj = new Intent(this, RewardTargetChooseActivity.class);
                intent_obj.putExtra("title", "参与对象");
                intent_obj.putExtra("model", 2);
                intent_obj.putExtra("isall", 1);
                intent_obj.putExtra("singel", 1);
                intent_obj.putExtra("empid", applyEmpId);
                intent_obj.putExtra("conference", 1);
                if (StringUtil.isNotEmpty(sleMemberId)){
                    intent_obj.putExtra("targetId",sleMemberId);
                }
                startActivityForResult(intent_obj, 6);
                break;
            case R.id.rl_start_date:
                showStartTimeDialog();
                break;
            case R.id.rl_out_days:
                // The duration and the attendance end time are both worked out from the start, so
                // neither picker opens before a start time exists.
                if (TextUtils.isEmpty(startDateStr)) {
                    showWarning("请选择开始时间", 1);
                    return;
                }
                showOutDaysDialog();
                break;

            case R.id.tv_check_default:
                showDefaultCheckMemberDialog();
                break;
            case R.id.tv_write_default:
                showDefaultWriteMemberDialog();
                break;
            case R.id.msgActionBarText:
                addOrUpdate();
                break;
            case R.id.rl_finish_time_kq:
                if (TextUtils.isEmpty(this.startDateStr)) {
                    showWarning("请选择开始时间", 1);
                    return;
                }
                showKqFinishDateDialog();
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxMore:
                // haveDelete picks the menu: the applicant or operator at the first pending step
                // gets edit and delete; otherwise the change-member menu appears (edit, change
                // approvers, change copiers).
                if (haveDelete) {
                    showEditDialog();
                } else {
                    showChangeMemberDiaolg();

                }
                break;
            case R.id.issTaskBtnSubmit:
                addOrUpdate();
                break;
        }
    }

    /**
     * Three mutually exclusive saves: approvers only, copiers only, or the full form. Only the
     * full form is validated locally.
     */
    private void addOrUpdate() {
        HashMap<String, String> serMap = new HashMap<>();
        // When approvers are edited, copier is sent as null unless choosing approvers removed
        // copiers. In that case the current copier ids go along, or "clear" if none are left.
        if (editCheckMember) {//编辑审批人
            serMap.put("check", selectCheckId);
            serMap.put("id", applyid);

            String writeId = null;
            if (writeMemberChangeByCheck) {//抄送人修改了
                writeId = TextUtils.isEmpty(selectWriteId) ? "clear" : selectWriteId;//清空抄送人
            }
            serMap.put("copier", writeId);
            persenter.updateWriteOrCheckMember(serMap);
            showLoading();
        } else if (editWriteMember) {//编辑抄送人
            String writeId = TextUtils.isEmpty(selectWriteId) ? "clear" : selectWriteId;//清空抄送人
            serMap.put("copier", writeId);
            serMap.put("id", applyid);
            persenter.updateWriteOrCheckMember(serMap);
            showLoading();
        } else {
            // Checks run in order and the first failure shows a warning and sends nothing. With an
            // attendance group the duration fails only when both hours and days are zero (0 hours
            // and 1 day passes); without one only hours count. An approver is required only for a
            // new application.
            String remark = etRemark.getText().toString().trim();
            String destination = etArea.getText().toString().trim();
            if (TextUtils.isEmpty(remark)) {
                showWarning("请输入外出事由（最多100个字符）", 1);
            } else if (TextUtils.isEmpty(destination)) {
                showWarning("请输入目的地点", 1);
            } else if (TextUtils.isEmpty(startDateStr)) {
                showWarning("请选择开始时间", 1);
            } else if (haveKqGroup && applyHours == 0.0f&&applyDays==0) {
                showWarning("请检查外出时长是否有误", 1);
            } else if (!haveKqGroup && applyHours == 0.0f) {
                showWarning("请检查外出时长是否有误", 1);
            } else if (TextUtils.isEmpty(applyid) && TextUtils.isEmpty(selectCheckId)) {
                showWarning("请选择审批人", 1);
            } else {
                // When uploadImgRule is above 1, at least one uploaded image is required.
                if (uploadImgRule>1&&updatephotos.size()==0){
                    showWarning("请上传图片");
                    return;
                }
                serMap.put("describe", remark);
                serMap.put("destination", destination);
                serMap.put("beginTime", startDateStr);
                serMap.put("endTime", endDateStr);
                serMap.put("hours", applyHours + "");
                serMap.put("days", applyDays + "");
                // URLs are joined with commas, for example two URLs become "u1,u2".
                // getGoOutDetailVo splits on the same comma when loading.
                if (updatephotos.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < updatephotos.size(); i++) {
                        if (i > 0) {
                            sb.append(",");
                        }
                        sb.append(updatephotos.get(i));
                    }
                    serMap.put("image", sb.toString());
                }
                // With no operator name (a new or own application), modifiedEmpId is sent only
                // when acting for someone else. A loaded application filed by an operator sends
                // the applicant's empId instead.
                if (TextUtils.isEmpty(operatorEmpName)) {
                    if (!DbManager.getInstance().getEmployeeInfo(true).getEmployeeid().equals(employeeInfo.getEmployeeid())) {
                        serMap.put("modifiedEmpId", employeeInfo.getEmployeeid());
                    }
                } else {
                    serMap.put("modifiedEmpId", empId);
                }
                // A new application carries approvers, copiers and participant. An update carries
                // applyid and participant but no member lists, since those change through
                // updateWriteOrCheckMember.
                if (TextUtils.isEmpty(applyid)) {
                    serMap.put("check", selectCheckId);
                    serMap.put("copier", selectWriteId);
                    serMap.put("takpeo",sleMemberNameId);
                    persenter.addApplyGoOut(serMap);
                } else {
                    serMap.put("takpeo",sleMemberNameId);
                    serMap.put("applyid", applyid);
                    persenter.updateGoOutEvent(serMap);
                }
                showLoading();
            }
        }
    }

    private FourItemDialog fourItemDialog;

    /**
     * Built once. Edit unlocks the whole form with both member flags off. The second item hides
     * and detaches the progress list and opens approver editing with a placeholder added. The
     * third does the same for copiers. Each sets the flag that addOrUpdate reads.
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
                    if (llCheck.getVisibility() == View.VISIBLE) {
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
                        progressAdapter.detach();
                    }
                    // Appends the add placeholder only if fewer than 4 entries exist.
                    // updateCheck(true) then recomputes selectCheckId and shows delete buttons.
                    checkIsNeedAdd(listCheck, true);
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

    private ThreeItemDialog editDialog;

    /**
     * Built once, with edit and delete items. Edit unlocks the form and both member grids; delete
     * asks for confirmation first.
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
                    // Appends a placeholder only when the last entry is not already one, so
                    // opening edit again does not stack add buttons.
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

    private AlertDialog deleteDialog;

    /**
     * Confirming sends a delete with applyid and type. deleteApplyEventSuccess then sets result 5
     * and closes the screen.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog(this);
            deleteDialog.setTitle("提示");
            deleteDialog.setMessage(getResources().getString(R.string.apply_delete_info));
            deleteDialog.setTextGravity(Gravity.LEFT);
            deleteDialog.setPositiveButton("确定", true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog.dismiss();
                    showLoading();
                    HashMap<String, String> serMap = new HashMap<>();
                    serMap.put("applyid", applyid);
                    serMap.put("type", APPLY_TYPE_GO_OUT);
                    persenter.deleteApplyEvenet(serMap);
                }
            });
            deleteDialog.setNegativeButton("取消", true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog.dismiss();
                }
            });
        } else {
            deleteDialog.show();
        }
    }

    private AlertDialog defaultCheckDialog;

    /**
     * Confirming stores the current selectCheckId as the default approvers for empId, the
     * applicant; the success callback only clears loading.
     */
    private void showDefaultCheckMemberDialog() {
        if (defaultCheckDialog == null) {
            defaultCheckDialog = new AlertDialog(this);
            defaultCheckDialog.setTitle(getResources().getString(R.string.apply_default_check_title));
            defaultCheckDialog.setMessage(getResources().getString(R.string.apply_default_check));
            defaultCheckDialog.setTextGravity(Gravity.LEFT);
            defaultCheckDialog.setPositiveButton("确定", true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    defaultCheckDialog.dismiss();
                    showLoading();
                    HashMap<String, String> serMap = new HashMap<>();
                    serMap.put("empid", empId);
                    serMap.put("audits", selectCheckId);
                    serMap.put("type", APPLY_TYPE_GO_OUT);
                    persenter.setDefaultCheckMember(serMap);
                }
            });
            defaultCheckDialog.setNegativeButton("取消", true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    defaultCheckDialog.dismiss();
                }
            });
        } else {
            defaultCheckDialog.show();
        }
    }

    private AlertDialog defaultWriteDialog;

    /**
     * Same as the approver default, but it stores selectWriteId as the default copiers under the
     * sends key.
     */
    private void showDefaultWriteMemberDialog() {
        if (defaultWriteDialog == null) {
            defaultWriteDialog = new AlertDialog(this);
            defaultWriteDialog.setTitle(getResources().getString(R.string.apply_default_sent_title));
            defaultWriteDialog.setMessage(getResources().getString(R.string.apply_default_sent));
            defaultWriteDialog.setTextGravity(Gravity.LEFT);
            defaultWriteDialog.setPositiveButton("确定", true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    defaultWriteDialog.dismiss();
                    HashMap<String, String> serMap = new HashMap<>();
                    serMap.put("empid", empId);
                    serMap.put("sends", selectWriteId);
                    serMap.put("type", APPLY_TYPE_GO_OUT);
                    persenter.setDefaulWriteMember(serMap);
                    showLoading();
                }
            });
            defaultWriteDialog.setNegativeButton("取消", true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    defaultWriteDialog.dismiss();
                }
            });
        } else {
            defaultWriteDialog.show();
        }
    }

    private PerformanceUselessDialog checkDialog;

    /**
     * Approval path: the reason entered in the dialog is sent with auditstatu "2".
     * checkApplySuccess then refreshes the app badge count, sets result 5 and closes the screen.
     */
    private void showReasonDialog() {
        if (checkDialog == null) {
            checkDialog = new PerformanceUselessDialog(this, getString(R.string.apply_waring_accross_title), getString(R.string.apply_waring_accross_info),
                    50);
            checkDialog.setIEditResasonIfo(new PerformanceUselessDialog.IEditReasonInfo() {
                @Override
                public void getReasonInfo(String reson) {
                    HashMap<String, String> serMap = new HashMap<>();
                    serMap.put("applyid", applyid);
                    serMap.put("type", APPLY_TYPE_GO_OUT);
                    serMap.put("auditstatu", "2");
                    serMap.put("remark", reson);
                    showLoading();
                    persenter.checkApplyEvent(serMap);
                }
            });
        }
        checkDialog.show();
    }

    private StartDateAndTimeDialog startTimeDialog;
    /**
     * Start and end in the server's date-time text. Cross-month checks compare their first seven
     * characters as the year-month prefix.
     */
    private String startDateStr;
    private String endDateStr;

    /**
     * Built once. With an attendance group, a start picked before any end is committed at once.
     * Once an end exists, the start is only staged in the copies until the server returns the
     * duration. Without a group the start is committed here and, if a duration is already set, the
     * end is computed again from it.
     */
    private void showStartTimeDialog() {
        if (startTimeDialog == null) {
            String time = null;
            if (!TextUtils.isEmpty(startDateStr)) {
                time = YqDateUtil.changeDateToTime2(startDateStr);
            }
            startTimeDialog = new StartDateAndTimeDialog(this, time);
            startTimeDialog.setCommitDateListener(new StartDateAndTimeDialog.CommitDateListener() {
                @Override
                public void chooseDate(String date, String time) {
                    startTimeDialog.dismiss();
                    String dateTime = date + " " + time;
                    Date sdate = YqDateUtil.getDateFromServiceTimeFormat(dateTime);
                    if (haveKqGroup) {
                        if (TextUtils.isEmpty(endDateStr)) {
                            tvStartDate.setText(YqDateUtil.changeDateFormat(date) + " " + time);
                            startDateStr = dateTime;
                            startDateStrCopy = dateTime;
                            sleDate = sdate;
                        } else {
                            Date sdate1 = YqDateUtil.getDateFromServiceTimeFormat(dateTime);
                            Date edate = YqDateUtil.getDateFromServiceTimeFormat(endDateStr);
                            // The start must not be after the end and must share its year-month
                            // prefix; either failure leaves the committed start unchanged.
                            if (sdate1.getTime() > edate.getTime()) {
                                showWarning("截止时间不能在开始时间之前", 1);
                            } else {
                                String date1=dateTime.substring(0, 7);
                                String date2=endDateStr.substring(0, 7);
                                if (!date1.equals(date2)){
                                    showWarning("外出申请不支持跨月",1);
                                    return;
                                }
                                // Only the copies change here. getleaveTimeWithKq moves them into
                                // startDateStr and sleDate after the server replies, so a failed
                                // request keeps the previous start.
                                startDateStrCopy = dateTime;
                                sleDateCopy = sdate;
                                requestKqLeaveTime();
                            }
                        }
                    } else {
                        // End = start + whole hours, plus 30 minutes for a fractional part. For
                        // example, a start at 09:00 with 2.5 hours gives 11:30. If the month index
                        // differs after adding, the pick is rejected with the cross-month warning
                        // and nothing is committed.
                        if (applyHours != 0) {
                            if (calendar == null) {
                                calendar = Calendar.getInstance();
                            }

                            calendar.setTime(sdate);
                            int Mstart = calendar.get(Calendar.MONTH);
                            calendar.add(Calendar.HOUR_OF_DAY, (int) applyHours);
                            if (applyHours % 1 != 0) {
                                calendar.add(Calendar.MINUTE, 30);
                            }
                            int Mend = calendar.get(Calendar.MONTH);
                            if (Mstart!=Mend){
                                showWarning("外出申请不支持跨月", 1);
                                return;
                            }
                            Date date1 = calendar.getTime();
                            String txtCurrentTime = TimeUtil.getYearMonthDayHourM(date1);
                            endDateStr = TimeUtil.getDF18Date(date1);
                            tvFinishTime.setText(txtCurrentTime);
                        }
                        startDateStr = dateTime;
                        sleDate = sdate;
                        String txtCurrentTime = TimeUtil.getYearMonthDayHourM(sdate);
                        tvStartDate.setText(txtCurrentTime);
                    }


                }
            });
            // When a start already exists, its value is set as the dialog default after a 300 ms
            // delay, and only if the dialog field is non-null at that time.
            if (!TextUtils.isEmpty(startDateStr)) {
                tvStartDate.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (startTimeDialog!=null){
                            startTimeDialog.setDefaultDate(YqDateUtil.appToWithLineTime(startDateStr));
                        }
                    }
                }, 300);

            }
        }
        startTimeDialog.show();
    }

    private StartDateAndTimeDialog kqFinishDateDialog;

    /**
     * Attendance-group end picker. A pick must not precede the start and must share its
     * year-month. It is staged in endDateStrCopy and the duration is requested from the server. On
     * the cross-month warning the method returns before dismissing, so the dialog stays open for
     * another pick.
     */
    private void showKqFinishDateDialog() {
        if (kqFinishDateDialog == null) {
            if (TextUtils.isEmpty(endDateStr)) {
                kqFinishDateDialog = new StartDateAndTimeDialog(this);
            } else {//需要显示默认日期
                String time = YqDateUtil.changeDateToTime2(endDateStr);
                kqFinishDateDialog = new StartDateAndTimeDialog(this, time);
                tvFinishTimeKq.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (kqFinishDateDialog != null) {
                            String time = endDateStr;
                            String end = YqDateUtil.appTimeToWithDate(time);
                            kqFinishDateDialog.setDefaultDate(end);
                        }

                    }
                }, 400);
            }
            kqFinishDateDialog.setCommitDateListener(new StartDateAndTimeDialog.CommitDateListener() {
                @Override
                public void chooseDate(String date, String time) {
                    String endTime = date + " " + time;
                    Date saDate = YqDateUtil.getDateFromServiceTimeFormat(endTime);
                    Date st = YqDateUtil.getDateFromServiceTimeFormat(startDateStr);
                    if (saDate.getTime() < st.getTime()) {
                        showWarning("截止时间不能在开始时间之前", 1);
                    } else {
                        String date1=startDateStr.substring(0, 7);
                        String date2=date.substring(0, 7);
                        if (!date1.equals(date2)){
                            showWarning("外出申请不支持跨月",1);
                            return;
                        }
                        endDateStrCopy = endTime;
                        requestKqLeaveTime();
                    }
                    kqFinishDateDialog.dismiss();
                }
            });
        }
        kqFinishDateDialog.show();
    }

    private EmployeeInfo employeeInfo;
    private String applyEmpId;
    private String empId;
    private boolean haveDelete;

    /**
     * Sends the applicant id (the logged-in or chosen employee for a new application, applyEmpId
     * for a loaded one) with the staged copies; getleaveTimeWithKq then commits them.
     */
    private void requestKqLeaveTime() {
        if (outMap == null) {
            outMap = new HashMap<>();
        }
        outMap.put("empid", TextUtils.isEmpty(applyid) ? employeeInfo.getEmployeeid() : applyEmpId);
        outMap.put("begintime", startDateStrCopy);
        outMap.put("endtime", endDateStrCopy);

        persenter.requestKqLeaveApplyTime(outMap);
    }

    private ApplyProgressAdapter progressAdapter;
    private List<ReapplyProgressVo> listProgress;
    private ApplyCheckAdapter checkAdapter;
    /**
     * Index of the first pending ("1") step in the progress list. It stays -1 when there is none
     * or when a "3" step comes first. It decides who may edit or delete and is passed to
     * ApplyCheckAdapter.
     */
    private int auditMemberIndex = -1;
    /**
     * True when the server returns a non-empty group name. It switches the end-time row, the
     * duration source and validation into attendance mode.
     */
    private boolean haveKqGroup;

    /**
     * Fills the read-only view of a loaded application. It works out whether the current user is
     * the pending approver or the applicant, which decides the approve bar and the menu.
     */
    @Override
    public void getGoOutDetailVo(ApplyGoOutVo vo) {
        haveKqGroup = !TextUtils.isEmpty(vo.getGroupName());
        dismissLoading();
        auditMemberIndex = -1;
        empId = vo.getEmployeeid();
        applyEmpId = empId;
        String takepeo = vo.getTakpeo();
        // A new ArrayList is used so that updateSharedMember removing blank entries does not
        // change the list object that listWrite is set to further down.
        listSharedDetail = vo.getListsend() == null ? null : new ArrayList<>(vo.getListsend());
        if (listSharedDetail != null && listSharedDetail.size() > 0) {
            updateSharedMember();
        } else {
            rlSharedDetail.setVisibility(View.GONE);
            lineSharedDetail.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(takepeo)) {
            sleMemberNameId = takepeo;
            // The participant is stored as "name|id"; the bar is escaped because split takes a
            // regex. For example, "Name|42" shows "Name" and keeps "42" as sleMemberId. Without a
            // bar, only sleMemberNameId is set.
            String[] peopleTakInfo = takepeo.split("\\|");
            if (peopleTakInfo.length>1){
                sleMemberId = peopleTakInfo[1];//参与对象ID
                tvCcObject.setText(peopleTakInfo[0]);//参与对象名称
            }
            rlObject.setVisibility(View.VISIBLE);
            lineObj.setVisibility(View.VISIBLE);
        } else {
            rlObject.setVisibility(View.GONE);
            lineObj.setVisibility(View.GONE);
        }
        applyHours = vo.getHours();
        applyDays = vo.getDays();
        ImageUtil.setCircleImg(this, vo.getName(), vo.getUrl(), nonAvator, vo.getSex(), nonImg);
        tvName.setText(vo.getName());
        tvJob.setText(vo.getDutiesName());
        tvDept.setText(vo.getDepartmentName());
        tvCreateTime.setText(TextUtils.isEmpty(vo.getAddtime()) ? "" : vo.getAddtime());
        etRemark.setText(vo.getDescribe());
        if (!vo.getDescribe().isEmpty()){
            etRemark.setVisibility(View.VISIBLE);
        }
        etArea.setText(vo.getDestination());
        tvStartDate.setText(TextUtils.isEmpty(vo.getBeginTime()) ? "" : YqDateUtil.getDateFromAppDateFormat(vo.getBeginTime()));
        // In attendance mode the copies are seeded from the loaded times, so changing only the
        // start later still sends the unchanged end to the duration request.
        if (haveKqGroup) {
            lineFinish.setVisibility(View.GONE);
            rlFinishTime.setVisibility(View.GONE);
            rlFinishKq.setVisibility(View.VISIBLE);
            lineFinishKq.setVisibility(View.VISIBLE);
            tvFinishTimeKq.setText(TextUtils.isEmpty(vo.getEndTime()) ? "" : YqDateUtil.getDateFromAppDateFormat(vo.getEndTime()));
            tvOutDays.setHint("外出时长为自动计算无需填写");
            sleDateCopy= YqDateUtil.getDateFromServiceDateFormat(vo.getBeginTime());
            endDateStrCopy=vo.getEndTime();
            startDateStrCopy=vo.getBeginTime();
        } else {
            rlFinishTime.setVisibility(View.VISIBLE);
            lineFinish.setVisibility(View.VISIBLE);
            rlFinishKq.setVisibility(View.GONE);
            lineFinishKq.setVisibility(View.GONE);
            tvFinishTime.setText(TextUtils.isEmpty(vo.getEndTime()) ? "" : YqDateUtil.getDateFromAppDateFormat(vo.getEndTime()));
            tvOutDays.setHint("请选择外出时长");

        }
        startDateStr = vo.getBeginTime();
        endDateStr = vo.getEndTime();
        sleDate = YqDateUtil.getDateFromServiceDateFormat(vo.getBeginTime());
        // The day part is left out when days is 0. For example, 1 day and 2.5 hours gives
        // "1天2.5小时", while 0 days and 3 hours gives "3.0小时", since a float is concatenated.
        String time = (0 == applyDays ? "" : (applyDays + "天")) + applyHours + "小时";
        tvOutDays.setText(time);
        tvOutTimes.setText(time);
        listCheck = vo.getListaudit();
        listWrite = vo.getListsend();
        if (!TextUtils.isEmpty(vo.getOperatorEmpName())) {
            operatorEmpName = vo.getOperatorEmpName();
            rootHelpApply.setVisibility(View.VISIBLE);
            tvHelpApply.setText(vo.getOperatorEmpName());
        } else {
            rootHelpApply.setVisibility(View.GONE);
        }
        // The time-used summary appears only for status "2" or "3" when both the time and the
        // percent strings are present.
        if (("2".equals(vo.getAuditStatus()) || "3".equals(vo.getAuditStatus()))
                && !TextUtils.isEmpty(vo.getUseTime()) && !TextUtils.isEmpty(vo.getPercent())) {
            tvProgress.setText("用时" + vo.getUseTime() + vo.getPercent());
            tvProgress.setVisibility(View.VISIBLE);
        }
        String url = vo.getImage();
        if (!TextUtils.isEmpty(url)) {
            // Loaded URLs replace updatephotos so that later uploads add to the stored images.
            String[] ss=url.split(",");
            updatephotos.clear();
            Collections.addAll(updatephotos, ss);
            initPicRclView();
        }
        listProgress = vo.getAuditlist() == null ? new ArrayList<>() : vo.getAuditlist();
        // Statuses "2", "1", "0" give index 1 and that step's checker as checkId. If the second
        // status were "3", the loop would stop first and leave the index at -1.
        for (int i = 0; i < listProgress.size(); i++) {
            ReapplyProgressVo progressVo = listProgress.get(i);
            if (progressVo.getAuditstatu().equals("3")) {
                break;
            } else if (progressVo.getAuditstatu().equals("1")) {
                auditMemberIndex = i;
                checkId = progressVo.getEmpid();
                break;
            }
        }
        // The pending step's waiting time counts from the previous step's date, or from submission
        // when the first step is pending.
        if (auditMemberIndex - 1 >= 0) {
            preCheckTime = listProgress.get(auditMemberIndex - 1).getAdddate();
        } else {
            preCheckTime = vo.getAddtime();
        }
        initRclProgress();
        // The logged-in user is the pending approver: the approve/reject bar and the menu button
        // appear, and haveDelete false selects the change-member menu.
        if (!TextUtils.isEmpty(checkId) && checkId.equals(employeeInfo.getEmployeeid())) {
            if (checkId.equals(employeeInfo.getEmployeeid())) {
                llCheck.setVisibility(View.VISIBLE);
            }
            rlEidt.setVisibility(View.VISIBLE);
            haveDelete = false;
        }
        // Applicant or operator while the first step is still pending: the edit/delete menu.
        // Because this runs after the approver check, it wins when both apply.
        if (auditMemberIndex == 0 && (employeeInfo.getEmployeeid().equals(vo.getEmployeeid())
                || employeeInfo.getEmployeeid().equals(vo.getOperatorEmpId()))) {
            haveDelete = true;
            rlEidt.setVisibility(View.VISIBLE);
        }
        nsvContent.setVisibility(View.VISIBLE);
    }

    /**
     * Built once, seeded with the current applyHours. On confirm the end is computed as sleDate +
     * whole hours + 30 minutes for a fraction; for example, 14:00 with 2.5 gives 16:30. A month
     * change closes the dialog without changing anything.
     */
    private void showOutDaysDialog() {
        if (durationTimeDialog == null) {
            String time = String.valueOf(applyHours) + "小时";
            durationTimeDialog = new DefineFloatDurationDialog(this, time, "小时", time,
                    0.5f, 0.5f, 24, -1, "1");
            durationTimeDialog.setListener(new DefineFloatDurationDialog.LogScoreListener() {
                @Override
                public void confirmTimes(float floatTime) {
                    if (calendar == null) {
                        calendar = Calendar.getInstance();
                    }
                    calendar.setTime(sleDate);
                    int Mstart = calendar.get(Calendar.MONTH);
                    calendar.add(Calendar.HOUR_OF_DAY, (int) floatTime);
                    float hours = floatTime % 1;
                    if (hours != 0) {
                        calendar.add(Calendar.MINUTE, 30);
                    }
                    int Mend = calendar.get(Calendar.MONTH);
                    if (Mstart!=Mend){
                        showWarning("外出申请不支持跨月", 1);
                        durationTimeDialog.dismiss();
                        return;
                    }
                    Date date = calendar.getTime();
                    if (hours != 0) {
                        calendar.add(Calendar.MINUTE, 30);
                        // Fractional values keep their decimals and whole values drop them, for
                        // example 2.5 shows "2.5小时" and 3.0 shows "3小时".
                        tvOutDays.setText(String.valueOf(floatTime) + "小时");
                        tvOutTimes.setText(String.valueOf(floatTime) + "小时");
                    } else {
                        tvOutDays.setText(String.valueOf((int) floatTime) + "小时");
                        tvOutTimes.setText(String.valueOf((int) floatTime) + "小时");
                    }
                    applyHours = floatTime;
                    String txtCurrentTime = TimeUtil.getYearMonthDayHourM(date);
                    endDateStr = TimeUtil.getDF18Date(date);
                    tvFinishTime.setText(txtCurrentTime);
                    durationTimeDialog.dismiss();

                }
            });
        }
        durationTimeDialog.show();
    }

    /**
     * Defaults to half an hour so that a new application without an attendance group passes the
     * non-zero hours check before the user picks. applyDays is set only by the server duration
     * reply.
     */
    private float applyHours = 0.5f;
    private int applyDays = 0;
    private Date sleDate;
    private DateDialog endDateDialog;

    private void showEndDate() {
        if (endDateDialog == null) {
            endDateDialog = new DateDialog(this);
            endDateDialog.setOnDateSelectListener(new DateDialog.OnDateSelectListener() {
                @Override
                public void onSelectDate(String time) {
                    endDateDialog.dismiss();
                    //结束时间不能早于开始时间
                    if (YqDateUtil.isDateOneBigger(startDateStr, time)) {
                        showToast("结束时间不能早于开始时间");
                        return;
                    }
                    endDateStr = time;
                    Date endDate = YqDateUtil.getDateFromDateFormat(time);
                    String txtCurrentTime = TimeUtil.getCHNDateWithWeek(endDate);
                    tvFinishTime.setText(txtCurrentTime);
                }
            });
        }
        endDateDialog.show();
    }

    private DefineFloatDurationDialog durationTimeDialog;

    /**
     * Hides the progress section when there are no steps. The adapter is created once and given
     * new data on later reloads.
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

    private String preCheckTime;
    private String checkId;

    /**
     * Approvers in order, possibly ending with one add placeholder (isAdd). getDefaultMember and
     * getGoOutDetailVo replace the whole list.
     */
    private ArrayList<EmpInfoHolder> listCheck = new ArrayList<>();

    /**
     * Joins the ids of entries that are not placeholders, for example 11, 12 and the placeholder
     * give "11,12". The set-as-default link shows only when editable and the list is non-empty.
     * The grid has 4 columns, and the click listener is set again on each call.
     */
    private void updateCheck(boolean haveDelete) {
        StringBuilder sb = new StringBuilder();
        for (EmpInfoHolder holder : listCheck) {
            if (!holder.isAdd()) {
                sb.append(",");
                sb.append(holder.getEmployeeid());
            }
        }
        if (sb.length() > 0) {
            selectCheckId = sb.substring(1, sb.length());
        } else {
            selectCheckId = "";
        }
        if (haveDelete && !TextUtils.isEmpty(selectCheckId)) {
            tvCheckDefault.setVisibility(View.VISIBLE);
        } else {
            tvCheckDefault.setVisibility(View.GONE);
        }

        if (checkAdapter == null) {
            rclCheck.setNestedScrollingEnabled(false);
            rclCheck.setLayoutManager(new GridLayoutManager(this, 4));
            checkAdapter = new ApplyCheckAdapter(listCheck, haveDelete, auditMemberIndex);
            checkAdapter.bindToRecyclerView(rclCheck);
        } else {
            checkAdapter.setNewData(listCheck, haveDelete, auditMemberIndex);
        }
        checkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The add cell opens the approver picker under request 8, passing the current ids
                // for preselection; the answer comes back with resultCode 8.
                if (view.getId() == R.id.iv_add) {
                    if (listCheck.get(position).isAdd()) {
                        Intent intent = new Intent(ApplyGoOutActivity.this, KqCheckPersonActivity.class);
                        intent.putExtra("sleId", selectCheckId);
                        intent.putExtra("applyType", APPLY_TYPE_GO_OUT);
                        intent.putExtra("title", "审批人");
                        intent.putExtra("employeeid", empId);
                        startActivityForResult(intent, 8);
                    }
                } else if (view.getId() == R.id.iv_delete) {
                    // After a delete, a placeholder is put back if the last entry is no longer
                    // one, and the ids and grid are rebuilt with the same editable flag.
                    listCheck.remove(position);
                    if (!listCheck.get(listCheck.size() - 1).isAdd()) {
                        checkIsNeedAdd(listCheck, true);
                    }
                    updateCheck(haveDelete);
                }
            }
        });
    }

    private ArrayList<EmpInfoHolder> listWrite = new ArrayList<>();

    /**
     * Set when an approver pick removed copiers, so that a save in approver-edit mode also sends
     * the copier list; cleared after a successful member update.
     */
    private boolean writeMemberChangeByCheck;

    /**
     * Works like updateCheck for copiers. The column count is screen width divided by 50 dp in
     * pixels, rounded down: a 1080 px screen at 3x density gives 1080 / 150 = 7 columns.
     */
    private void updateWrite(boolean haveDelete) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < listWrite.size(); i++) {
            EmpInfoHolder holder = listWrite.get(i);
            if (!holder.isAdd()) {
                sb.append(",");
                sb.append(holder.getEmployeeid());
            }
        }
        if (sb.length() > 0) {
            selectWriteId = sb.substring(1, sb.length());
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
            int span = DisplayUtil.getScreenWidth(this) / DisplayUtil.dp2px(this, 50);
            rclWrite.setLayoutManager(new GridLayoutManager(this, span));
            writeAdapter = new ReapplyCheckAdapter(listWrite, haveDelete);
            writeAdapter.bindToRecyclerView(rclWrite);
        } else {
            writeAdapter.setNewData(listWrite, haveDelete);
        }
        writeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_add) {
                    if (listWrite.get(position).isAdd()) {
                        // If no approver ids are joined yet, they are rebuilt from listCheck. The
                        // picker then receives the applicant plus the approvers to exclude, for
                        // example "5,11,12".
                        if (TextUtils.isEmpty(selectCheckId)) {//取审批人 抄送人不能重复
                            if (listCheck != null && listCheck.size() > 0) {
                                StringBuilder sb = new StringBuilder();
                                for (EmpInfoHolder holder : listCheck) {
                                    if (!holder.isAdd()) {
                                        sb.append(",");
                                        sb.append(holder.getEmployeeid());
                                    }
                                }
                                if (sb.length() > 0) {
                                    selectCheckId = sb.substring(1, sb.length());
                                } else {
                                    selectCheckId = "";
                                }
                            }
                        }
                        Intent intent = new Intent(ApplyGoOutActivity.this, KqWritePersonActivity.class);
                        intent.putExtra("sleId", selectWriteId);
                        intent.putExtra("employeeid", TextUtils.isEmpty(selectCheckId) ? empId : empId + "," + selectCheckId);
                        intent.putExtra("applyType", APPLY_TYPE_GO_OUT);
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
            }
        });
    }

    /**
     * Approvers are capped: a placeholder is added only below 4 entries, so 4 real approvers leave
     * no add button. Copiers always get one. Nothing here checks for an existing placeholder, so
     * callers must remove or test for it first.
     */
    public void checkIsNeedAdd(List<EmpInfoHolder> list, boolean isCheck) {
        if (isCheck) {
            if (list.size() < 4) {
                EmpInfoHolder holder = new EmpInfoHolder();
                holder.setAdd(true);
                list.add(holder);
            }
        } else {
            EmpInfoHolder holder = new EmpInfoHolder();
            holder.setAdd(true);
            list.add(holder);
        }
    }

    private Calendar calendar;

    /**
     * Locks the section that was being edited (the copier section when the approver flag is off),
     * reloads the detail, and clears both edit flags and the pruning flag.
     */
    @Override
    public void updateWhiteOrCheckMemberSuccess(String msg) {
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
        requeustGoOutDetail();
        editWriteMember = false;
        editCheckMember = false;
        writeMemberChangeByCheck = false;
    }

    /**
     * Removes entries whose four fields are all empty; i-- rechecks the index that the removal
     * shifted. The count text counts every remaining copier while the row shows at most 3, so 5
     * copiers show "5" with 3 avatars. The adapter is created again on each call.
     */
    private void updateSharedMember() {
        if (listSharedDetail == null || listSharedDetail.size() == 0) {
            return;
        }
        for (int i = 0; i < listSharedDetail.size(); i++) {
            EmpInfoHolder holder = listSharedDetail.get(i);
            if (TextUtils.isEmpty(holder.getEmployeeid()) && TextUtils.isEmpty(holder.getUrl()) &&
                    TextUtils.isEmpty(holder.getSex()) && TextUtils.isEmpty(holder.getName())) {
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
        //判断长度是否大于3 如果大于 则取前三个 否则 使用原集合
        if (listSharedDetail.size() > 3) {
            ArrayList<EmpInfoHolder> list = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                EmpInfoHolder holder = listSharedDetail.get(i);
                list.add(holder);
            }
            sharedDetailAdapter = new ThreeMember2Adapter(list);
        } else {
            sharedDetailAdapter = new ThreeMember2Adapter(listSharedDetail);
        }
        sharedDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                intentSharedDetail();
            }
        });
        rclSharedDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rclSharedDetail.setAdapter(sharedDetailAdapter);
    }

    private ArrayList<EmpInfoHolder> listSharedDetail;

    /**
     * Builds the full copier list for the member screen, skipping blank entries the same way, and
     * passes it as a Serializable ArrayList.
     */
    private void intentSharedDetail() {
        List<OaSalaryOne> list = new ArrayList<>();
        for (EmpInfoHolder holder : listSharedDetail) {
            if (TextUtils.isEmpty(holder.getEmployeeid()) && TextUtils.isEmpty(holder.getUrl()) &&
                    TextUtils.isEmpty(holder.getSex()) && TextUtils.isEmpty(holder.getName())) {
                continue;
            }
            list.add(new OaSalaryOne(holder.getEmployeeid(), holder.getUrl(), holder.getSex(), holder.getName()));
        }
        Intent intent = new Intent(this, WagesGroupMemberActivity.class);
        intent.putExtra("title", "抄送人");
        intent.putExtra("group", (Serializable) list);
        startActivity(intent);
    }

    /**
     * "1" shows the on-behalf button, which opens the same picker as the start-up on-behalf path
     * under request 1.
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
                    Intent intent1 = new Intent(ApplyGoOutActivity.this, HelperApplySettingChooseActivity.class);
                    intent1.putExtra("title", "选择人员");
                    intent1.putExtra("spType", APPLY_TYPE_GO_OUT);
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


    private ThreeMember2Adapter sharedDetailAdapter;
    private ReapplyCheckAdapter writeAdapter;

    /**
     * Returns the form to read-only after an update. The photo adapter switches to view mode
     * because rlImg is now disabled. Result 5 tells the caller to refresh, and the approve bar
     * returns if the user is the pending approver.
     */
    @Override
    public void updateApplyEventSuccess(String msg) {
        dismissLoading();
        setEnable(false);
        initPicRclView();
        rlSave.setVisibility(View.GONE);
        rlEidt.setVisibility(View.VISIBLE);
        setResult(5);
        if (!TextUtils.isEmpty(checkId) && checkId.equals(employeeInfo.getEmployeeid())
                && checkId.equals(employeeInfo.getEmployeeid())) {
            llCheck.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deleteApplyEventSuccess(String msg) {
        dismissLoading();
        // Result 5 is the refresh signal that the delete, update and approval paths all set.
        setResult(5);
        finish();
    }

    @Override
    public void checkApplySuccess(String msg) {
        dismissLoading();
        YqApplication.getInstance().refreshBadgeCount();
        setResult(5);
        finish();

    }

    /**
     * Applies the default setup for the applicant: the upload rule and label, attendance or
     * hour-based mode, job and department (server values preferred in attendance mode), and the
     * approver and copier lists with add placeholders.
     */
    @Override
    public void getDefaultMember(ApplyDefaultMemberVo vo) {
        dismissLoading();
        Log.e("激励宝","getChangeWorkDetail: ");
        Log.e("激励宝","getChangeWorkDetail: "+vo.getUploadImgRule());
        uploadImgRule=vo.getUploadImgRule();
        TextView content = (TextView) findViewById(R.id.update_img_type);
        if (uploadImgRule<3){
            content.setText("添加照片/图片");
        }else {
            content.setText("添加水印照片");
        }

        if (TextUtils.isEmpty(vo.getGroupName())) {
            haveKqGroup = false;
            rlFinishKq.setVisibility(View.GONE);
            lineFinishKq.setVisibility(View.GONE);
            rlFinishTime.setVisibility(View.VISIBLE);
            lineFinish.setVisibility(View.VISIBLE);
            rlOutDays.setEnabled(true);
            tvOutDays.setHint("请选择外出时长");
            tvDept.setText(employeeInfo.getDepartmentname());
            tvJob.setText(employeeInfo.getDutiesname());
        } else {
            haveKqGroup = true;
            rlFinishTime.setVisibility(View.GONE);
            lineFinish.setVisibility(View.GONE);
            rlFinishKq.setVisibility(View.VISIBLE);
            lineFinishKq.setVisibility(View.VISIBLE);
            ivDays.setVisibility(View.GONE);
            rlOutDays.setEnabled(false);
            tvOutDays.setHint("外出时长为自动计算无需填写");
            tvJob.setText(TextUtils.isEmpty(vo.getDutiesName()) ? employeeInfo.getDutiesname() : vo.getDutiesName());
            tvDept.setText(TextUtils.isEmpty(vo.getDepartmentName()) ? employeeInfo.getDepartmentname() : vo.getDepartmentName());
        }
        setMemberVisiable(true);

        // Replaces the lists with the server's, then adds placeholders and rebuilds both grids in
        // editable mode.
        listCheck = vo.getListAudit();
        listWrite = vo.getListSend();
        checkIsNeedAdd(listCheck, true);
        checkIsNeedAdd(listWrite, false);
        updateCheck(true);
        updateWrite(true);
    }

    private void setMemberVisiable(boolean isShow) {
        rlDefaultCheck.setVisibility(isShow ? View.VISIBLE : View.GONE);
        rclCheck.setVisibility(isShow ? View.VISIBLE : View.GONE);
        lineCheck.setVisibility(isShow ? View.VISIBLE : View.GONE);
        rlDefaultWrite.setVisibility(isShow ? View.VISIBLE : View.GONE);
        rlWrite.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDefaultCheckSuccess(String msg) {
        dismissLoading();
    }

    @Override
    public void setDefaultWriteSuccess(String msg) {
        dismissLoading();
    }

    /**
     * Posts ApplyRefresh on the default EventBus so that subscribed screens can reload, then
     * closes.
     */
    @Override
    public void addGoOutEventSuccess(String msg) {
        dismissLoading();
        toRefresh();
        finish();
    }

    private void toRefresh() {
        ApplyRefresh applyRefresh = new ApplyRefresh();
        applyRefresh.setToRefresh(true);
        EventBus.getDefault().post(applyRefresh);
    }

    private PhotoTypeDialog photoTypeDialog;
    private SyPhotoTypeDialog syPhotoTypeDialog;
    /**
     * photoList holds the local paths of the current batch waiting for compression, and
     * upLoadPicSize indexes it; updatephotos holds the returned server URLs.
     */
    private List<String> photoList = new ArrayList<String>();
    private ReapplyPicAdapter picAdapter;
    private ArrayList<String> updatephotos = new ArrayList<>();

    /**
     * A path containing the GalleryFinal IMG prefix plus the current yyyyMMddHH stamp counts as a
     * camera shot and is watermarked on the thread pool; other paths are added as they are.
     * Compression starts when photoList reaches the batch size, for example when the third of 3
     * items arrives from either path.
     */
    private void checkPhoto(int size, PhotoInfo photoInfo) {
        String dateNum = DateUtils.format(new Date(), "yyyyMMddHH");
        if (photoInfo.getPhotoPath().contains("GalleryFinal/IMG" + dateNum)) {//相机拍照 加水印
            PictureAddMarkTask task = new PictureAddMarkTask(this);
            final int finalSize = size;
            task.setOnMarkListener(new PictureAddMarkTask.IPicMarkListener() {
                @Override
                public void onMarkSuccess(String photoPath) {
                    photoList.add(photoPath);
                    if (photoList.size() == finalSize) {
                        compressPic();
                    }
                }
            });
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, photoInfo.getPhotoPath());
        } else {
            photoList.add(photoInfo.getPhotoPath());
            if (photoList.size() == size) {
                compressPic();
            }
        }
    }

    /**
     * Each gallery batch clears photoList and shows loading, then sends every item through
     * checkPhoto with the batch size. Failures are ignored.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Screen-capture consent from startClp (request 1898). The consent data,
        // the last GPS address and the user's name go to FloatWindowsService. The callback then
        // feeds the captured image in as a one-photo batch.
        if (requestCode==1898&&resultCode==RESULT_OK&&data!=null){
            Log.e("TAGxxx","onActivityResult: "+1898);
            FloatWindowsService.setResultData(data);
            FloatWindowsService.setAddress(marketAdd);
            FloatWindowsService.setUsername(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
            startService(new Intent(getApplicationContext(), FloatWindowsService.class));

            FloatWindowsService.setCallback(new FloatWindowsService.ICoallBack() {
                @Override
                public void onResut(String newpath) {
                    Log.e("TAGxxx","onResut: OK");
                    if (!newpath.isEmpty()){
                        showClpWindows(newpath, 0, new DhTools.ICallBack() {
                            @Override
                            public void onResult(String result) {
                                Log.e("TAGxxx","onResult: "+result);
                                photoList.clear();
                                photoList.add(result);
                                compressPic();
                            }
                        });
                    }
                }
            });


        }
        // Request 8898 returns a "list" of file paths, which is compressed and uploaded as a batch
        // when non-empty.
        if (requestCode == 8898&&resultCode == RESULT_OK && data!=null) {
            ArrayList<String> files = data.getStringArrayListExtra("list");
            if (files.size()>0){
                photoList.clear();
                photoList.addAll(files);
                compressPic();
            }

        }
        // resultCode 1 carries the person picked for an on-behalf application. That person becomes
        // employeeInfo, empId and applyEmpId, their defaults are requested, and the logged-in
        // user's name is shown as the operator.
        if (resultCode == 1) {
            ArrayList<EmployeeInfo> list = (ArrayList<EmployeeInfo>) data.getSerializableExtra("SLE_CONCACT");
            employeeInfo = list.get(0);
            msgActionBarconfirm.setVisibility(View.GONE);
            empId = employeeInfo.getEmployeeid();
            applyEmpId = empId;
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
        }

        else if (resultCode == YqConstants.RESULT_FINISH_ACTIVITY) {
            // Any picker that returns RESULT_FINISH_ACTIVITY closes this screen as well.
            finish();
        } else if (resultCode == 8) {
            // Approver pick: the trailing placeholder is replaced by the chosen person, then a new
            // placeholder is added if fewer than 4 entries remain.
            if (requestCode == 8) {
                EmpInfoHolder holder = (EmpInfoHolder) data.getSerializableExtra("SLE_EMP");
                listCheck.remove((listCheck.size() - 1));
                listCheck.add(holder);
                checkIsNeedAdd(listCheck, true);
                updateCheck(true);
                // Copiers may not repeat an approver. This loop removes every copier whose id
                // occurs in selectCheckId, plus every entry with an empty id, which includes the
                // old placeholder. Each id is matched whole against the comma-separated ids.
                // i-- revisits the index that the removal shifted down.
                if (listWrite != null && !TextUtils.isEmpty(selectCheckId)) {//有审批人信息 抄送人不能重复
                    boolean writeMemberChange = false;
                    for (int i = 0; i < listWrite.size(); i++) {
                        if (!TextUtils.isEmpty(listWrite.get(i).getEmployeeid())) {
                            if (Arrays.asList(selectCheckId.split(",")).contains(listWrite.get(i).getEmployeeid())) {
                                listWrite.remove(i);
                            } else {
                                continue;
                            }
                        } else {
                            listWrite.remove(i);
                        }
                        i--;
                        writeMemberChange = true;
                    }
                    // When copiers were removed, the add placeholder comes back, the grid is
                    // rebuilt, and the shared-copier row is refreshed if it was built for a loaded
                    // application.
                    if (writeMemberChange) {
                        writeMemberChangeByCheck = true;
                        checkIsNeedAdd(listWrite, false);
                        updateWrite(true);

                        if (sharedDetailAdapter != null) {
                            updateSharedMember();
                        }
                    }
                }
            } else if (requestCode == 10) {
                // Copier pick replaces the whole list with the picker's selection before the
                // placeholder is added again.
                ArrayList<EmpInfoHolder> list = (ArrayList<EmpInfoHolder>) data.getSerializableExtra("SLE_CONCACT");
                listWrite.clear();
                listWrite.addAll(list);
                checkIsNeedAdd(listWrite, false);
                updateWrite(true);
            }
        } else if (requestCode == 6 && resultCode == RESULT_OK) {//选择参与对象
            // shareId becomes the preselection for the next picker visit, and targetId becomes the
            // takpeo value sent on save.
            sleMemberId = data.getStringExtra("shareId");
            String name = data.getStringExtra("target");
            sleMemberNameId = data.getStringExtra("targetId");
            tvCcObject.setText(name);
        } else if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                if (photoTypeDialog != null) {
                    if (photoTypeDialog.getmTakePhotoUri() != null) {
                        String imagePath = photoTypeDialog.getmTakePhotoUri().getPath();
                        File file = new File(imagePath);
                        if (file.exists()) {
                            PhotoInfo photoInfo = new PhotoInfo();
                            photoInfo.setPhotoId(Utils.getRandom(10000, 99999));
                            photoInfo.setPhotoPath(imagePath);
                            photoList.clear();
                            showLoading();
                            checkPhoto(1, photoInfo);
                        }
                    }
                }
            }
        } else if (requestCode == 0 && resultCode == RESULT_OK) {
            // A result under request 0 replaces the uploaded URL list with imgUrls and redraws the
            // photo row.
            updatephotos = data.getStringArrayListExtra("imgUrls");
            initPicRclView();
        } else if (requestCode == EventCheckRemarkActivity.REMARK_REQUEST_CODE && resultCode == EventCheckRemarkActivity.REMARK_RESULT_CODE) {
            if (data != null) {
                // An empty remark sends nothing; a non-empty one rejects with auditstatu "3".
                String remark = data.getStringExtra("checkRemark");

                if (!TextUtils.isEmpty(remark)) {
                    HashMap<String, String> serMap = new HashMap<>();
                    serMap.put("applyid", applyid);
                    serMap.put("type", APPLY_TYPE_GO_OUT);
                    serMap.put("auditstatu", "3");
                    serMap.put("remark", remark);
                    showLoading();
                    persenter.checkApplyEvent(serMap);
                }
            }
        }
    }

    /**
     * Last GPS address from startlocation; an empty string until the location callback fires.
     */
    private String marketAdd="";
    /**
     * Adapter mode 0 while the form is editable and 1 when locked, as read from rlImg. A delete
     * tap removes the URL from updatephotos and hides the row once it is empty.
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
            rclPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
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

    private Date sleDateCopy;
    private String startDateStrCopy;
    private String endDateStrCopy;

    /**
     * Commits the staged attendance times only after the server gives the duration. For example,
     * day "1" and hour "3.5" give applyDays 1, applyHours 3.5 and "1天3.5小时". A missing value
     * counts as 0.
     */
    @Override
    public void getleaveTimeWithKq(HashMap<String, String> map) {
        String Days = map.get("day");
        applyDays = TextUtils.isEmpty(Days) ? 0 : Integer.valueOf(Days);
        if (!TextUtils.isEmpty(startDateStrCopy)) {
            String txtCurrentTime = YqDateUtil.serviceToAppFormatWithTime(startDateStrCopy);
            tvStartDate.setText(txtCurrentTime);
            startDateStr = startDateStrCopy;
            sleDate = sleDateCopy;
        }
        if (!TextUtils.isEmpty(endDateStrCopy)) {
            String txtCurrentTime = YqDateUtil.serviceToAppFormatWithTime(endDateStrCopy);
            tvFinishTimeKq.setText(txtCurrentTime);
            endDateStr = endDateStrCopy;
        }
        String hour = map.get("hour");
        applyHours = Float.valueOf(TextUtils.isEmpty(hour) ? "0" : hour);
        String time = (0 == applyDays ? "" : (Days + "天")) + applyHours + "小时";
        tvOutDays.setText(time);
        tvOutTimes.setText(time);
    }

    /**
     * Both error callbacks clear loading so that a failed request does not leave the spinner up.
     */
    @Override
    public void getNetResultCode(int code, String msg) {
        getNetErrorCode(code,msg);
        dismissLoading();
    }

    @Override
    public void getNetError(String error) {
        super.getNetError(error);
        dismissLoading();
    }


    /**
     * Called once per uploaded file. It appends the URL, deletes the local file when it sits in
     * the app's photo folder, and clears loading when the counter reaches the batch size.
     */
    @Override
    public void getUploadPic(String url) {
        updatephotos.add(url);
        String photopath = photoList.get(upLoadPicSize);
        File file = new File(photopath);
        if (file.getAbsolutePath().contains("sdcard/ralledor/photo/")) {
            file.delete();
        }
        upLoadPicSize++;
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

    private String operatorEmpName;
    private int upLoadPicSize;

    /**
     * Refuses when 5 images are already uploaded. Otherwise it resets the per-batch counter read
     * by getUploadPic and uploads each compressed file with uploadImgRule.
     */
    private void compressPic() {
        if (updatephotos.size()>=5){
            showToast("最多只能上传5张图片");
            return;
        }
        ImageUtil.verifyStoragePermissions(this);
        upLoadPicSize = 0;
        ImageUtil.compressPicWithLuBan(this, photoList, new ImageUtil.ICompressPicResult() {
            @Override
            public void compressPicSuccess(String path) {
                File file = new File(path);
                persenter.uploadImg(file,""+uploadImgRule);
            }

            @Override
            public void compressPicError(String error) {
                dismissLoading();
            }
        });
    }

    private EditText voiceEdit;
    private String voiveMemo="";

    /**
     * Appends the recognised text to voiceEdit rather than replacing it, and makes the box
     * visible.
     */
    private void startSpeek() {
        VoiceInputPopup voiceInputPopup = new VoiceInputPopup(this);
        voiceInputPopup.setsConfirm(voiveMemo,this, new VoiceInputPopup.ICoallBack() {
            @Override
            public void onClickButton(String text) {
                if (voiceEdit != null) {
                    voiceEdit.setVisibility(View.VISIBLE);
                    voiceEdit.setText(voiceEdit.getText().toString() + text);
                }
            }
        });
        voiceInputPopup.show();
    }

    /**
     * Detaches the progress adapter when the screen is destroyed, as the member-edit menu also
     * does when hiding the list.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressAdapter != null) {
            progressAdapter.detach();
        }

    }

    /**
     * Inside the startTopView callback it asks for screen-capture consent through
     * MediaProjectionManager under request 1898, which onActivityResult handles.
     */
    private void startClp(){
        startTopView(new BaseActivity.IcallBack() {
            @Override
            public void onRest(String result) {
                MediaProjectionManager m = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                startActivityForResult(m.createScreenCaptureIntent(), 1898);
            }
        });
    }

    /**
     * Dismisses any explanation popup first. Code 1 forwards the results to the photo dialogs,
     * code 2 starts dictation, and code 10257 starts startClp. Codes 2 and 10257 check only the
     * first grant result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissioPopup!=null){
            permissioPopup.dismiss();
        }
        if (requestCode == 1) {
            if (photoTypeDialog != null) {
                photoTypeDialog.checkPermissionResult(grantResults);
            }
            if (syPhotoTypeDialog!=null){
                syPhotoTypeDialog.checkPermissionResult(grantResults);
            }
        }
        if (requestCode == 2) {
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
}
