/*
 * Runs the overtime request screen: it creates a new request, shows an existing one by id, lets
 * the applicant edit or delete it, lets the pending approver approve or reject it, and lets
 * approvers and copy recipients be changed. Each server call goes through the presenter from
 * oncreatPersenter, and the answers come back through the IApplyOverTimeView callbacks, most of
 * which close the loading spinner opened just before the call. Start time, duration and end time
 * are kept in step through shared fields. Photos go from pickers or screen capture into photoList,
 * are compressed, uploaded one at a time and collected as URLs in updatephotos. The approver and
 * copier grids end in an add placeholder tile, which the id strings sent to the server skip.
 */
package com.mivara.app.part_oa.oa_apply.activity;

import android.Manifest;
import android.app.Activity;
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
import com.mivara.app.part_oa.oa_apply.dialog.HardWorkTimeDialog;
import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyOverTimeVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyRefresh;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyOverTimeView;
import com.mivara.app.part_oa.oa_apply.net.present.ApplyOverTimePresent;
import com.mivara.app.part_oa.oa_attendance.kq_count.activity.KqRecordActivity;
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
import com.mivara.app.yiqi.utils.PictureAddMarkTask;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:加班申请
 */
public class ApplyHardWorkActivity extends MBaseActivity<IApplyOverTimeView, ApplyOverTimePresent> implements IApplyOverTimeView {

    @BindView(R.id.non_img)
    CustomCircleImageView nonImg;
    @BindView(R.id.non_avator)
    TextView nonAvator;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.msgActionBarconfirm)
    RelativeLayout msgActionBarconfirm;
    @BindView(R.id.tv_help_apply)
    TextView tvHelpApply;
    @BindView(R.id.root_help_apply)
    RelativeLayout rootHelpApply;
    /**
     * The save control in the action bar; the edit menus show it, and it is hidden again after a
     * successful update.
     */
    @BindView(R.id.msgActionBarText)
    View rlSave;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rcl_photo)
    RecyclerView rclPhoto;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.line_rlc)
    View lineRclPic;
    @BindView(R.id.incident_img)
    View incidentImg;
    @BindView(R.id.rl_start_date)
    RelativeLayout rlStartDate;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.iv_start_date)
    ImageView ivStartDate;
    @BindView(R.id.rl_finish_time)
    RelativeLayout rlFinishTime;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.rl_apply_days)
    RelativeLayout rlApplyDays;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_apply_days)
    TextView tvApplyDays;
    @BindView(R.id.iv_days)
    ImageView ivDays;
    @BindView(R.id.rcl_write)
    RecyclerView rclWrite;
    @BindView(R.id.line_check)
    View lineCheck;
    @BindView(R.id.tv_write_default)
    TextView tvWriteDefault;
    @BindView(R.id.rl_default_write)
    RelativeLayout rlDefaultWrite;
    @BindView(R.id.rl_write)
    RelativeLayout rlWrite;
    @BindView(R.id.rcl_check)
    RecyclerView rclCheck;
    @BindView(R.id.line_check_top)
    View lineCheckTop;
    @BindView(R.id.tv_check_default)
    TextView tvCheckDefault;
    @BindView(R.id.rl_default_check)
    RelativeLayout rlDefaultCheck;
    /**
     * Approve and reject bar, made visible only when the logged-in employee is the pending
     * approver of the loaded request.
     */
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    /**
     * The action bar's more button; the detail callback shows it to the pending approver or to a
     * deleting applicant, and each edit mode hides it while editing.
     */
    @BindView(R.id.msgActionBarBoxMore)
    View rlEidt;
    @BindView(R.id.line_progress)
    View lineProgress;
    @BindView(R.id.rcl_progress)
    RecyclerView rclProgress;
    @BindView(R.id.rcl_shared_detail)
    RecyclerView rclSharedDetail;
    @BindView(R.id.line_shared_detail)
    View lineSharedDetail;
    @BindView(R.id.rl_shared_detail)
    View rlSharedDetail;
    @BindView(R.id.tv_kq_record)
    TextView tvKqRecord;
    @BindView(R.id.tv_shared_detail_number)
    TextView tvSharedDetailNumber;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    /**
     * Submit area; shown for new requests once the target employee is known.
     */
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.nsv_content)
    View nsvContent;

    /**
     * Audit steps from the detail response; getApplyLeaveVo scans them to find the pending
     * approver, and they back the progress list.
     */
    private List<ReapplyProgressVo> listProgress;
    /**
     * Request type code; it is sent as "spType" or "type" with each server call and picker launch
     * made from this screen.
     */
    private static String APPLY_TYPE_HARD_WORK = "6";
    /**
     * Id of an existing request, taken from the launching intent; when it is empty the screen
     * creates a new request, which decides add versus update and whether the detail is loaded.
     */
    private String applyid;
    private ApplyProgressAdapter progressAdapter;
    /**
     * Local file paths of the current photo batch; cleared at the start of each batch and read by
     * getUploadPic at the running index to find the file behind each upload.
     */
    private List<String> photoList = new ArrayList<>();
    /**
     * Uploaded picture URLs for this request, capped at five by the picker count and by
     * compressPic, and joined with commas into the "image" field on submit.
     */
    private ArrayList<String> updatephotos = new ArrayList<>();
    /**
     * End time in the server string format; set by the date and duration dialogs or by the detail,
     * and required before a full submit.
     */
    private String sleEndDateStr;
    /**
     * Start time as "date time" text; it must be set before a duration can be chosen and is passed
     * on to the attendance record screen.
     */
    private String sleStartDateStr;
    /**
     * "1" when the screen was opened to apply on behalf of someone, which opens the person picker
     * before anything else.
     */
    private String agentApply;
    /**
     * Approver-only edit mode; addOrUpdate checks this flag before editWriteMember and sends only
     * member ids when it is set.
     */
    private boolean editCheckMember;
    private boolean editWriteMember;
    /**
     * Employee the request is for: the logged-in employee at start, replaced by the one picked in
     * on-behalf mode.
     */
    private EmployeeInfo employeeInfo;
    /**
     * True when the current user may delete the request; it picks the edit-or-delete menu over the
     * change-members menu.
     */
    private boolean haveDelete;
    /**
     * Approver and copier tiles backing the two grids; in edit states each normally ends with a
     * placeholder whose isAdd is true.
     */
    private ArrayList<EmpInfoHolder> listCheck = new ArrayList<>();
    private ArrayList<EmpInfoHolder> listWrite = new ArrayList<>();
    private ApplyCheckAdapter checkAdapter;
    private ReapplyCheckAdapter writeAdapter;
    private AlertDialog defaultCheckDialog;
    private AlertDialog defaultWriteDialog;
    /**
     * Comma-joined employee ids of the non-placeholder tiles, rebuilt by updateCheck and
     * updateWrite each time a grid changes.
     */
    private String selectCheckId;
    private String selectWriteId;
    /**
     * Parsed start time, the base to which the duration dialogs add hours when they work out the
     * end time.
     */
    private Date sleStartDate;
    private HardWorkTimeDialog workTimeDialog;
    /**
     * Overtime length in hours; it starts at 0.5, so picking a start date alone already gives an
     * end half an hour later.
     */
    private float applyHours = 0.5f;
    private DefineFloatDurationDialog durationTimeDialog;
    private StartDateAndTimeDialog startDateDialog;
    private ThreeItemDialog editDialog;
    private AlertDialog deleteDialog;
    private PerformanceUselessDialog checkDialog;
    /**
     * Index in listProgress of the step whose status is "1", or -1 when the scan finds none; it is
     * also handed to the approver adapter.
     */
    private int auditMemberIndex = -1;
    /**
     * Start time of the pending step: the previous step's add date, or the request's creation time
     * when the pending step is the first.
     */
    private String preCheckTime;
    /**
     * Employee id of the pending approver, compared with the logged-in employee to decide whether
     * the approve and reject bar appears.
     */
    private String checkId;
    private ReapplyPicAdapter picAdapter;
    /**
     * Copy of the copier list from the detail, used only by the read-only summary row and the full
     * member list screen.
     */
    private ArrayList<EmpInfoHolder> listSharedDetail;
    private ThreeMember2Adapter sharedDetailAdapter;
    /**
     * Applicant's employee id, used by the pickers, the default-member calls and the attendance
     * record link.
     */
    private String empId;
    private PhotoTypeDialog photoTypeDialog;
    private PermissioPopup permissioPopup;
    private String empName;
    private String empSex;
    private String headerUrl;
    private String departmentName;
    private PerformanceUselessDialog quickDialog;
    /**
     * True when the detail carries a group name; without one the attendance record link stays
     * hidden.
     */
    private boolean haveKqGroup;
    private FourItemDialog fourItemDialog;
    /**
     * Set when choosing an approver removed copiers, so that an approver-only update also sends
     * the copier field.
     */
    private boolean writeMemberChangeByCheck;
    /**
     * Count of upload results received for the current batch; compressPic resets it to 0 and
     * getUploadPic uses it as the index into photoList.
     */
    private int upLoadPicSize;
    /**
     * Text from the GPS callback, handed to the screen capture service as the address for the
     * photo.
     */
    private String marketAdd = "";
    private SyPhotoTypeDialog syPhotoTypeDialog;
    /**
     * Picture rule from the intent and later from getDefaultMember; values above 1 make at least
     * one picture mandatory, and values of 3 or more switch the label to watermark photos.
     */
    private int uploadImgRule = 1;
    /**
     * Target field and prompt for the voice input popup; both are set just before startV, because
     * the popup callback reads them later.
     */
    private EditText voiceEdit;
    private String voiveMemo = "";
    private String operatorEmpName;


    /**
     * Gallery result handler: it resets photoList for the new batch and passes each photo to
     * checkPhoto with the batch size, so compression starts only once every path is in. Picking
     * three photos, for example, calls checkPhoto three times with size 3.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                photoList.clear();
                int size = resultList.size();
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

    /**
     * Switches the form between read-only and editable. The enabled state of rlImg is read later
     * by initPicRclView to pick the picture adapter mode, so this call has to come before that
     * one.
     */
    private void setEnable(boolean enable) {
        rlImg.setEnabled(enable);
        etRemark.setEnabled(enable);
        rlStartDate.setEnabled(enable);
        rlFinishTime.setEnabled(enable);
        rlApplyDays.setEnabled(enable);
        ivStartDate.setVisibility(enable ? View.VISIBLE : View.GONE);
        ivDays.setVisibility(enable ? View.VISIBLE : View.GONE);
        findViewById(R.id.voice_img_info).setVisibility(enable ? View.VISIBLE : View.GONE);
        findViewById(R.id.voice_tis).setVisibility(enable ? View.VISIBLE : View.GONE);
        findViewById(R.id.update_img_layout).setVisibility(enable ? View.VISIBLE : View.GONE);
    }


    /**
     * Starts a GPS lookup and keeps the returned text in marketAdd, which onActivityResult later
     * hands to the capture service.
     */
    private void startlocation() {
        DhTools.startGpsLocation(getApplicationContext(), new DhTools.ICallBack() {
            @Override
            public void onResult(String mMessage) {
                marketAdd = mMessage;
                Log.e("TAGxxx", "onResult: " + marketAdd);
            }
        });

    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Voice input button for the overtime reason.
     */
    @OnClick({R.id.voice_img_info})
    public void onViewClicked22(View view) {
        switch (view.getId()) {
            case R.id.voice_img_info:

                // The reason is capped at 100 characters, so voice input does not open once the
                // field is full.
                if (etRemark.getText().length() >= 100) {
                    showWarning("最多输入100个字符");
                    return;
                }

                voiceEdit = etRemark;
                voiveMemo = "请说明加班事由";
                startV();
                break;
        }
    }

    /**
     * Checks the microphone permission. If it is missing, it requests it with code 2 and shows an
     * explanation popup, and onRequestPermissionsResult calls startSpeek once the permission is
     * granted.
     */
    private void startV() {
        int checkResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        if (checkResult != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 2);
            permissioPopup = new PermissioPopup(this);
            permissioPopup.setsConfirm(getResources().getString(R.string.perm_mkf_title), getResources().getString(R.string.perm_mkf_text)).show();
        } else {
            startSpeek();
        }

    }

    /**
     * Opens the voice popup. Recognised text is appended to what voiceEdit already holds rather
     * than replacing it, and the field is made visible in case it was hidden.
     */
    private void startSpeek() {

        VoiceInputPopup voiceInputPopup = new VoiceInputPopup(this);
        voiceInputPopup.setsConfirm(voiveMemo, this, new VoiceInputPopup.ICoallBack() {
            @Override
            public void onClickButton(String string) {
                if (voiceEdit != null) {
                    voiceEdit.setVisibility(View.VISIBLE);
                    voiceEdit.setText(voiceEdit.getText().toString() + string);
                }
            }
        });
        voiceInputPopup.show();
    }

    /**
     * Reads the intent extras and takes one of three starts: the person picker in on-behalf mode,
     * a new request for the logged-in employee, or a read-only view of an existing request loaded
     * by id.
     */
    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText("加班申请");
        // The reason field starts hidden; it appears when the detail has a non-empty reason or
        // when voice input adds text.
        etRemark.setVisibility(View.GONE);
        Intent intent = getIntent();
        applyid = intent.getStringExtra("applyid");
        agentApply = intent.getStringExtra("agentApply");
        // Without the extra the rule is 1, which keeps pictures optional and shows the plain
        // label.
        uploadImgRule = intent.getIntExtra("uploadImgRule", 1);

        TextView tvxx = (TextView) findViewById(R.id.update_img_type);
        if (uploadImgRule < 3) {
            tvxx.setText("添加照片/图片");
        } else {
            tvxx.setText("添加水印照片");
        }

        Log.e("TAGxxx", "initView: " + uploadImgRule);


        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        if (TextUtils.isEmpty(applyid)) {
            // The on-behalf picker uses request code 1 and excludes nothing beyond passing the
            // current user's id as noEmpid; its answer is handled in onActivityResult by result
            // code 1.
            if ("1".equals(agentApply)) {
                Intent cz = new Intent(this, HelperApplySettingChooseActivity.class);
                cz.putExtra("title", "选择人员");
                cz.putExtra("spType", APPLY_TYPE_HARD_WORK);
                cz.putExtra("model", 2);
                cz.putExtra("isall", 0);
                cz.putExtra("single", 1);
                cz.putExtra("agentApply", agentApply);
                cz.putExtra("noEmpid", DbManager.getInstance().getEmployeeInfo(true)
                        .getEmployeeid());
                cz.putExtra("conference", 1);
                startActivityForResult(cz, 1);
            } else {
                // Own request: queryDefaultMember fills approvers and copiers, and
                // requestApplyPermission decides whether the on-behalf button appears.
                empId = employeeInfo.getEmployeeid();
                queryDefaultMember();
                ImageUtil.setCircleImg(this, employeeInfo.getEmployeename(), employeeInfo.getImagepath(),
                        nonAvator, employeeInfo.getSex(), nonImg);
                tvName.setText(employeeInfo.getEmployeename());
                tvJob.setText(employeeInfo.getDutiesname());
                tvDept.setText(employeeInfo.getDepartmentname());

                tvCreateTime.setText(YqDateUtil.currentNumberDateTime());
                llCommit.setVisibility(View.VISIBLE);
                lineCheckTop.setVisibility(View.VISIBLE);
                nsvContent.setVisibility(View.VISIBLE);
                requestApplyPermission();
            }
        } else {
            // An existing request opens read-only; the edit menus later turn editing back on.
            setEnable(false);
            requeustEventDetail();
        }

    }

    /**
     * Shows or hides the approver and copier sections together, used when a new request's default
     * members arrive.
     */
    private void setMemberVisiable(boolean visiable) {
        lineCheckTop.setVisibility(visiable ? View.VISIBLE : View.GONE);
        rlDefaultCheck.setVisibility(visiable ? View.VISIBLE : View.GONE);
        rclCheck.setVisibility(visiable ? View.VISIBLE : View.GONE);
        lineCheck.setVisibility(visiable ? View.VISIBLE : View.GONE);
        rlDefaultWrite.setVisibility(visiable ? View.VISIBLE : View.GONE);
        rlWrite.setVisibility(visiable ? View.VISIBLE : View.GONE);
        rlWrite.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks whether the current user may apply for others; the answer arrives at
     * getHaveApplyPermission.
     */
    private void requestApplyPermission() {
        HashMap<String, String> map = new HashMap<>();
        map.put("spType", APPLY_TYPE_HARD_WORK);
        persenter.requestApplyPermission(map);
        showLoading();
    }

    /**
     * Loads the full request; the answer arrives at getApplyLeaveVo. It is also called again after
     * a member update to refresh the screen.
     */
    private void requeustEventDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("applyid", applyid);
        map.put("type", APPLY_TYPE_HARD_WORK);
        persenter.requestApplyLeaveDetail(map);
        showLoading();
    }

    /**
     * Fetches default approvers and copiers; modifiedEmpId is added only when the target employee
     * differs from the logged-in one, as after an on-behalf pick.
     */
    private void queryDefaultMember() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", APPLY_TYPE_HARD_WORK);
        if (!DbManager.getInstance().getEmployeeInfo(true).getEmployeeid().equals(employeeInfo
                .getEmployeeid())) {
            map.put("modifiedEmpId", employeeInfo.getEmployeeid());
        }
        persenter.queryDefaultMember(map);
    }

    @Override
    protected ApplyOverTimePresent oncreatPersenter() {
        return new ApplyOverTimePresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_over_time;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Single click handler for the action bar, the form rows, the approval buttons and the picture
     * button.
     */
    @OnClick({R.id.msgActionBarText, R.id.rl_shared_detail, R.id.checkReject, R.id.rl_start_date,
            R.id.checkSubmit, R.id.rl_apply_days, R.id.msgActionBarBoxMore, R.id.tv_check_default,
            R.id.tv_write_default, R.id.tv_kq_record, R.id.msgActionBarBoxBack, R.id.update_img_layout, R.id.issTaskBtnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.update_img_layout:


                // Remaining picture slots out of five: with 3 uploaded, 2 more may be picked, and
                // with 5 a toast is shown instead.
                int uploadPicSize = 5 - updatephotos.size();
                if (uploadPicSize > 0) {

                    // The dialog is built once, but its maximum and gallery callback are set on
                    // every click because the free slot count changes.
                    if (syPhotoTypeDialog == null) {
                        syPhotoTypeDialog = new SyPhotoTypeDialog(this, new SyPhotoTypeDialog.IcallBack() {
                            @Override
                            public void onRest(String string) {
                                // Watermark path: it starts the location lookup, then checks both
                                // storage permissions; with both granted it goes to startClp,
                                // otherwise it requests them with code 10257, whose result resumes
                                // startClp.
                                startlocation();

                                startTopView(new BaseActivity.IcallBack() {
                                    @Override
                                    public void onRest(String object) {
                                        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                            startClp();
                                        } else {
                                            ActivityCompat.requestPermissions(ApplyHardWorkActivity.this, DhTools.ClpPermissions, 10257);
                                            permissioPopup = new PermissioPopup(ApplyHardWorkActivity.this);
                                            permissioPopup.setsConfirm(getResources().getString(R.string.perm_xc_title), getResources().getString(R.string.perm_xc_text)).show();
                                        }
                                    }
                                });
                            }
                        }, uploadPicSize);
                    }
                    syPhotoTypeDialog.setMaxSize(uploadPicSize);
                    syPhotoTypeDialog.setPhotoCallBack(mOnHanlderResultCallback);
                    syPhotoTypeDialog.show();
                } else {
                    showToast(R.string.txt_zdxztp);
                }


                break;
            case R.id.rl_shared_detail:
                // Nothing to open until a detail with copiers has been loaded.
                if (listSharedDetail == null) {
                    return;
                }
                intentSharedDetail();
                break;
            case R.id.tv_kq_record:
                // Opens the applicant's attendance record with the applicant's details and the
                // chosen start time.
                Intent kq = new Intent(this, KqRecordActivity.class);
                kq.putExtra("empId", empId);
                kq.putExtra("name", empName);
                kq.putExtra("sex", empSex);
                kq.putExtra("url", headerUrl);
                kq.putExtra("dept", departmentName);
                kq.putExtra("applyStartDate", sleStartDateStr);
                startActivity(kq);
                break;
            case R.id.tv_write_default:
                showDefaultWriteMemberDialog();
                break;
            case R.id.tv_check_default:
                showDefaultCheckMemberDialog();
                break;
            case R.id.checkReject:
                // Reject opens the remark screen; its answer returns through REMARK_RESULT_CODE
                // and is sent with status "3".
                Intent remarkDetail = new Intent(this, EventCheckRemarkActivity.class);
                remarkDetail.putExtra("remarkType", 1);
                remarkDetail.putExtra("applyType", 6);
                startActivityForResult(remarkDetail, EventCheckRemarkActivity.REMARK_REQUEST_CODE);
                break;
            case R.id.checkSubmit:
                // Approve asks for a reason first; showReasonDialog sends it with status "2".
                showReasonDialog();
                break;
            case R.id.msgActionBarText:
            // Both save controls lead to addOrUpdate, which decides on its own between a member
            // update, an add and an update.
            case R.id.issTaskBtnSubmit:
                addOrUpdate();
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxMore:
                // Users with delete rights get the edit or delete menu; the others get edit,
                // change approvers or change copiers.
                if (haveDelete) {
                    showEditDialog();
                } else {
                    showChangeMemberDiaolg();
                }
                break;
            case R.id.rl_apply_days:
                // A duration needs a start first, because the end time is computed from
                // sleStartDate.
                if (TextUtils.isEmpty(sleStartDateStr)) {
                    showWarning("请选择开始时间", 1);
                    break;
                }
                showOutDaysDialog();
                break;
            case R.id.rl_start_date:
                showSetDateDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Turns the copier list into OaSalaryOne items for the member list screen, skipping entries
     * whose id, url, sex and name are all empty.
     */
    private void intentSharedDetail() {
        ArrayList<OaSalaryOne> list = new ArrayList<>();
        for (EmpInfoHolder item : listSharedDetail) {
            if (TextUtils.isEmpty(item.getEmployeeid()) && TextUtils.isEmpty(item.getUrl()) && TextUtils.isEmpty(item.getSex()) && TextUtils.isEmpty(item.getName())) {
                continue;
            }
            OaSalaryOne vo = new OaSalaryOne(item.getEmployeeid(), item.getUrl(), item.getSex(), item.getName());
            list.add(vo);
        }

        Intent intent = new Intent(this, WagesGroupMemberActivity.class);
        intent.putExtra("title", "抄送人");
        intent.putExtra("group", list);
        startActivity(intent);
    }

    /**
     * Hour and minute picker for the length. The hour value is rounded to one decimal and the end
     * is start plus the picked hours and minutes; a result that lands in another month is
     * rejected. For example, 2 h 20 min gives applyHours 2.3 and an end 2:20 after the start.
     */
    private void showHardWorkDialog() {
        if (workTimeDialog == null) {
            workTimeDialog = new HardWorkTimeDialog(this, 0, 0);
            workTimeDialog.setOnDatePicListener((hourOfDay, minute) -> {
                float hour = hourOfDay + formatFloat(minute / 60f);
                // DateUtils.calendar is a shared static Calendar, created lazily; each use resets
                // it with setTime before adding, so earlier values do not carry over.
                if (DateUtils.calendar == null) {
                    DateUtils.calendar = Calendar.getInstance();
                }
                DateUtils.calendar.setTime(sleStartDate);
                int monthStart = DateUtils.calendar.get(Calendar.MONTH);
                DateUtils.calendar.add(Calendar.HOUR_OF_DAY, hourOfDay);
                DateUtils.calendar.add(Calendar.MINUTE, minute);
                int monthEnd = DateUtils.calendar.get(Calendar.MONTH);
                if (monthStart != monthEnd) {
                    showWarning("加班申请不支持跨月", 1);
                } else {
                    Date outDate = DateUtils.calendar.getTime();
                    applyHours = hour;
                    String finishDateStr = TimeUtil.getYearMonthDayHourM(outDate);
                    sleEndDateStr = TimeUtil.getDF18Date(outDate);
                    tvFinishTime.setText(finishDateStr);
                    tvApplyDays.setText(String.valueOf(applyHours).concat("小时"));
                    tvApplyTime.setText(String.valueOf(applyHours).concat("小时"));
                }
                workTimeDialog.dismiss();
            });
        }

        workTimeDialog.show();
    }

    /**
     * Rounds to one decimal, with NaN treated as 0. For example, 25 minutes gives 0.4166, times 10
     * is 4.166, which rounds to 4, giving 0.4.
     */
    private float formatFloat(float floatNum) {
        //如果不是数字，使用0
        if (Float.isNaN(floatNum)) {
            floatNum = 0;
        }
        //四舍五入，并且处理成一位小数
        float result = (float) Math.round(floatNum * 10) / 10;
        return result;
    }

    /**
     * Menu for users without delete rights. Each choice switches the action bar to save and sets
     * the mode flags that addOrUpdate reads.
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
                    // Full edit: both member flags are cleared so that save submits the whole
                    // form.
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
                    // Approver-only mode: the progress list is hidden and its adapter detached, a
                    // placeholder is added, and the approver grid is redrawn as editable.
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
                    // checkIsNeedAdd appends the placeholder only while the approver list holds
                    // fewer than four tiles.
                    checkIsNeedAdd(listCheck, true);
                    updateCheck(true);
                    lineCheckTop.setVisibility(View.VISIBLE);
                    rlDefaultCheck.setVisibility(View.VISIBLE);
                    rclCheck.setVisibility(View.VISIBLE);

                }

                @Override
                public void onThirdClick() {
                    // Copier-only mode: the same steps as for approvers, applied to the copier
                    // grid and its section.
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

    /**
     * The menu is built once, so haveDelete at the first opening decides whether the delete item
     * is shown.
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
                    // Full edit with member grids. A placeholder is added only when a list does
                    // not already end with one, so reopening the menu does not stack a second add
                    // tile.
                    if (llCheck.getVisibility() == View.VISIBLE) {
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
     * Delete confirmation; confirming sends the request id and type, and deleteApplyEventSuccess
     * then sets result 5 and closes.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog(this);
            deleteDialog.setTitle("提示");
            deleteDialog.setMessage(getResources().getString(R.string.apply_delete_info));
            deleteDialog.setTextGravity(Gravity.LEFT);
            deleteDialog.setPositiveButton("确定", true, v -> {
                deleteDialog.dismiss();
                showLoading();
                HashMap<String, String> map = new HashMap<>();
                map.put("applyid", applyid);
                map.put("type", APPLY_TYPE_HARD_WORK);
                persenter.deleteApplyEvenet(map);
            });
            deleteDialog.setNegativeButton("取消", true, v -> {
                deleteDialog.dismiss();
            });
        } else {
            deleteDialog.show();
        }
    }

    /**
     * Builds and sends the save request in one of three modes: approvers only, copiers only, or
     * the full form. The two member modes skip form validation entirely.
     */
    private void addOrUpdate() {

        String describe = etRemark.getText().toString().trim();
        HashMap<String, String> map = new HashMap<>();
        if (editCheckMember) {
            // Approver update: the copier value stays null unless an approver pick pruned copiers,
            // in which case it carries the remaining ids or "clear".
            map.put("check", selectCheckId);
            map.put("id", applyid);
            String writeMember = null;
            if (writeMemberChangeByCheck) {
                writeMember = TextUtils.isEmpty(selectWriteId) ? "clear" : selectWriteId;
            }
            map.put("copier", writeMember);
            persenter.updateWriteOrCheckMember(map);
            showLoading();
        } else if (editWriteMember) {
            // An empty copier list is sent as "clear"; for example, removing every copier sends
            // copier=clear.
            String writeMember = TextUtils.isEmpty(selectWriteId) ? "clear" : selectWriteId;
            map.put("copier", writeMember);
            map.put("id", applyid);
            persenter.updateWriteOrCheckMember(map);
            showLoading();
        } else {
            // Checks run in this order: reason, start, end, a nonzero duration, an approver for
            // new requests, then the picture rule. The first failing one shows a warning and stops
            // the save.
            if (TextUtils.isEmpty(describe)) {
                showWarning("请输入加班事由", 1);
                return;
            }

            if (TextUtils.isEmpty(sleStartDateStr)) {
                showWarning("请选择开始时间", 1);
                return;
            }

            if (TextUtils.isEmpty(sleEndDateStr)) {
                showWarning("请选择加班时长", 1);
                return;
            }

            if (applyHours == 0) {
                showWarning("请选择加班时长", 1);
                return;
            }

            // An approver is required only for new requests; for an existing one the update leaves
            // the members out.
            if (TextUtils.isEmpty(applyid) && TextUtils.isEmpty(selectCheckId)) {
                showWarning("请选择审批人", 1);
                return;
            }

            if (uploadImgRule > 1) {
                if (updatephotos.size() == 0) {
                    showWarning("请上传图片");
                    return;
                }
            }

            map.put("describe", describe);
            // The duration is sent as text, so 2.5 hours becomes "2.5".
            map.put("time", applyHours + "");
            map.put("beginTime", sleStartDateStr);
            map.put("endTime", sleEndDateStr);
            // URLs are joined with commas and no trailing separator; two URLs a and b give "a,b".
            if (updatephotos.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < updatephotos.size(); i++) {
                    if (i > 0) {
                        sb.append(",");
                    }
                    sb.append(updatephotos.get(i));
                }
                map.put("image", sb.toString());
            }
            // A request filed by an operator sends the applicant's empId; otherwise the target is
            // sent only when it differs from the logged-in employee.
            if (TextUtils.isEmpty(operatorEmpName)) {
                if (!DbManager.getInstance().getEmployeeInfo(true).getEmployeeid().equals(employeeInfo
                        .getEmployeeid())) {
                    map.put("modifiedEmpId", employeeInfo.getEmployeeid());
                }
            } else {
                map.put("modifiedEmpId", empId);
            }

            // A new request sends the member ids with addApplyLeave; an existing one sends its id
            // with updateApplyLeave and no members.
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
     * Duration dialog. Whole hours are added first, and any fractional part adds exactly 30
     * minutes. For example, 2.5 adds 2 h and 30 min and shows "2.5小时", while 3.0 shows "3小时".
     */
    private void showOutDaysDialog() {
        if (durationTimeDialog == null) {
            String fristText = String.valueOf(applyHours).concat("小时");
            String secoendText = String.valueOf(applyHours).concat("小时");
            durationTimeDialog = new DefineFloatDurationDialog(this, fristText, "小时", secoendText,
                    0.5f, 0.5f, 24, -1, "1");
            durationTimeDialog.setListener(hour -> {
                if (DateUtils.calendar == null) {
                    DateUtils.calendar = Calendar.getInstance();
                }
                DateUtils.calendar.setTime(sleStartDate);
                int monthStart = DateUtils.calendar.get(Calendar.MONTH);
                // The cast drops the fraction here; the half hour is added separately below.
                DateUtils.calendar.add(Calendar.HOUR_OF_DAY, (int) hour);
                int monthEnd = DateUtils.calendar.get(Calendar.MONTH);
                if (monthStart != monthEnd) {
                    showWarning("加班申请不支持跨月", 1);
                } else {
                    if (hour % 1 != 0) {
                        DateUtils.calendar.add(Calendar.MINUTE, 30);
                        tvApplyDays.setText(String.valueOf(hour).concat("小时"));
                        tvApplyTime.setText(String.valueOf(hour).concat("小时"));
                    } else {
                        tvApplyDays.setText(String.valueOf((int) hour).concat("小时"));
                        tvApplyTime.setText(String.valueOf((int) hour).concat("小时"));
                    }
                    Date outDate = DateUtils.calendar.getTime();
                    applyHours = hour;
                    String finishDateStr = TimeUtil.getYearMonthDayHourM(outDate);
                    sleEndDateStr = TimeUtil.getDF18Date(outDate);
                    tvFinishTime.setText(finishDateStr);
                }
                durationTimeDialog.dismiss();
            });
        }
        durationTimeDialog.show();
    }

    /**
     * Confirming saves the current approver ids as the applicant's defaults for this request type.
     */
    private void showDefaultCheckMemberDialog() {
        if (defaultCheckDialog == null) {
            defaultCheckDialog = new AlertDialog(this);
            defaultCheckDialog.setTitle(getResources().getString(R.string.apply_default_check_title));
            defaultCheckDialog.setMessage(getResources().getString(R.string.apply_default_check));
            defaultCheckDialog.setTextGravity(Gravity.LEFT);
            defaultCheckDialog.setPositiveButton("确定", true, v -> {
                defaultCheckDialog.dismiss();
                showLoading();
                HashMap<String, String> map = new HashMap<>();
                map.put("empid", empId);
                map.put("audits", selectCheckId);
                map.put("type", APPLY_TYPE_HARD_WORK);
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
     * Confirming saves the current copier ids as the applicant's defaults for this request type.
     */
    private void showDefaultWriteMemberDialog() {
        if (defaultWriteDialog == null) {
            defaultWriteDialog = new AlertDialog(this);
            defaultWriteDialog.setTitle(getResources().getString(R.string.apply_default_sent_title));
            defaultWriteDialog.setMessage(getResources().getString(R.string.apply_default_sent));
            defaultWriteDialog.setTextGravity(Gravity.LEFT);
            defaultWriteDialog.setPositiveButton("确定", true, v -> {
                defaultWriteDialog.dismiss();
                HashMap<String, String> map = new HashMap<>();
                map.put("empid", empId);
                map.put("sends", selectWriteId);
                map.put("type", APPLY_TYPE_HARD_WORK);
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

    /**
     * The confirm callback sends the entered reason with status "2" for this request.
     */
    private void showReasonDialog() {
        if (checkDialog == null) {
            checkDialog = new PerformanceUselessDialog(this, getString(R.string.apply_waring_accross_title), getString(R.string.apply_waring_accross_info), 50);
            checkDialog.setIEditResasonIfo(resonInfo -> {
                HashMap<String, String> map = new HashMap<>();
                map.put("applyid", applyid);
                map.put("type", APPLY_TYPE_HARD_WORK);
                map.put("auditstatu", "2");
                map.put("remark", resonInfo);
                showLoading();
                persenter.checkApplyEvent(map);
            });
        }
        checkDialog.show();
    }

    /**
     * Routes returning screens by request code and result code. The on-behalf and member picker
     * branches test the result code before the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Screen capture consent from startClp. The capture data, the address and the logged-in
        // employee's name are handed to FloatWindowsService, and a non-empty message from it
        // becomes a single photo that is compressed and uploaded.
        if (requestCode == 1898 && resultCode == Activity.RESULT_OK && data != null) {

            Log.e("TAGxxx", "onActivityResult: 1898");

            FloatWindowsService.setResultData(data);
            FloatWindowsService.setAddress(marketAdd);
            FloatWindowsService.setUsername(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
            startService(new Intent(getApplicationContext(), FloatWindowsService.class));
            FloatWindowsService.setCallback(new FloatWindowsService.ICoallBack() {
                @Override
                public void onResut(String message) {
                    Log.e("TAGxxx", "onResut: OK");
                    if (!message.isEmpty()) {
                        showClpWindows(message, 0, new DhTools.ICallBack() {
                            @Override
                            public void onResult(String mMessage) {
                                Log.e("TAGxxx", "onResult: " + mMessage);
                                photoList.clear();
                                photoList.add(mMessage);
                                compressPic();
                            }
                        });

                    }
                }
            });
        }

        if (requestCode == 8898 && resultCode == Activity.RESULT_OK && data != null) {
            // A list of local paths returned under request code 8898 replaces the batch and goes
            // straight to compression.
            ArrayList<String> pics = data.getStringArrayListExtra("list");
            if (pics.size() > 0) {
                photoList.clear();
                photoList.addAll(pics);
                compressPic();
            }
        }

        if (resultCode == 1) {
            // Result code 1 comes from the on-behalf picker: its first employee becomes the
            // target, the header is filled, and the helper line shows the logged-in employee as
            // the operator.
            List<EmployeeInfo> object = (List<EmployeeInfo>) data.getSerializableExtra("SLE_CONCACT");
            employeeInfo = object.get(0);
            msgActionBarconfirm.setVisibility(View.GONE);
            empId = employeeInfo.getEmployeeid();
            queryDefaultMember();
            ImageUtil.setCircleImg(this, employeeInfo.getEmployeename(), employeeInfo.getImagepath(),
                    nonAvator, employeeInfo.getSex(), nonImg);
            tvName.setText(employeeInfo.getEmployeename());
            tvJob.setText(employeeInfo.getDutiesname());
            tvDept.setText(employeeInfo.getDepartmentname());
            tvCreateTime.setText(YqDateUtil.currentNumberDateTime());
            llCommit.setVisibility(View.VISIBLE);
            lineCheckTop.setVisibility(View.VISIBLE);
            nsvContent.setVisibility(View.VISIBLE);
            rootHelpApply.setVisibility(View.VISIBLE);
            tvHelpApply.setText(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
        } else if (resultCode == YqConstants.RESULT_FINISH_ACTIVITY) {
            // A child screen asked this screen to close as well.
            finish();
        } else if (resultCode == 8) {
            if (requestCode == 8) {
                // The approver picker returns one person, who replaces the last tile (the
                // placeholder) before a new placeholder is appended.
                EmpInfoHolder vo = (EmpInfoHolder) data.getSerializableExtra("SLE_EMP");
                listCheck.remove(listCheck.size() - 1);
                listCheck.add(vo);
                checkIsNeedAdd(listCheck, true);
                updateCheck(true);

                // Removes every copier who is now an approver, along with entries with an empty
                // id, then re-adds a placeholder. For example, with approvers "11,12" and copiers
                // [12, 15, add], the list becomes [15, add].
                if (listWrite != null && !TextUtils.isEmpty(selectCheckId)) {

                    boolean notifychange = false;
                    for (int i = 0; i < listWrite.size(); i++) {
                        if (!TextUtils.isEmpty(listWrite.get(i).getEmployeeid())) {
                            if (Arrays.asList(selectCheckId.split(",")).contains(listWrite.get(i).getEmployeeid())) {
                                listWrite.remove(i);
                                // Steps the index back so the element that moved into this slot is
                                // checked too.
                                i--;
                                notifychange = true;
                            }
                        } else {
                            listWrite.remove(i);
                            i--;
                            notifychange = true;
                        }
                    }

                    if (notifychange) {
                        writeMemberChangeByCheck = true;
                        checkIsNeedAdd(listWrite, false);
                        updateWrite(true);
                        if (sharedDetailAdapter != null) {
                            updateSharedMember();
                        }
                    }

                }
            } else if (requestCode == 10) {
                // The copier picker returns the whole list, which replaces the tiles before a
                // placeholder is appended.
                ArrayList<EmpInfoHolder> sendList = (ArrayList<EmpInfoHolder>) data.getSerializableExtra("SLE_CONCACT");
                listWrite.clear();
                listWrite.addAll(sendList);
                checkIsNeedAdd(listWrite, false);
                updateWrite(true);
            }
        } else if (requestCode == 1001) {
            // Camera result from photoTypeDialog: if the file exists it is wrapped in a PhotoInfo
            // with a random id and checked as a batch of one.
            if (resultCode == RESULT_OK) {
                if (photoTypeDialog != null && photoTypeDialog.getmTakePhotoUri() != null) {
                    String mTakePhotoPath = photoTypeDialog.getmTakePhotoUri().getPath();
                    File file = new File(mTakePhotoPath);
                    if (file.exists()) {
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setPhotoId(Utils.getRandom(10000, 99999));
                        photoInfo.setPhotoPath(mTakePhotoPath);
                        photoList.clear();
                        showLoading();
                        checkPhoto(1, photoInfo);
                    }
                }
            }
        } else if (requestCode == 0 && resultCode == RESULT_OK) {
            // Request code 0 returns the full URL list, which replaces updatephotos outright.
            ArrayList<String> urlList = data.getStringArrayListExtra("imgUrls");
            updatephotos = urlList;
            initPicRclView();
        } else if (requestCode == EventCheckRemarkActivity.REMARK_REQUEST_CODE
                && resultCode == EventCheckRemarkActivity.REMARK_RESULT_CODE) {
            // A non-empty reject remark is sent with status "3".
            if (data != null) {
                String remark = data.getStringExtra("checkRemark");
                if (!TextUtils.isEmpty(remark)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("applyid", applyid);
                    map.put("type", APPLY_TYPE_HARD_WORK);
                    map.put("auditstatu", "3");
                    map.put("remark", remark);
                    showLoading();
                    persenter.checkApplyEvent(map);
                }
            }
        }


    }

    /**
     * Start date and time picker, defaulting to the current date. The end is start plus
     * applyHours, and a start whose end falls in another month is rejected; with the default 0.5
     * h, for example, the end is half an hour after the start.
     */
    private void showSetDateDialog() {
        if (startDateDialog == null) {
            startDateDialog = new StartDateAndTimeDialog(this);
            startDateDialog.setDefaultDate(YqDateUtil.appToWithTime(YqDateUtil.currentDate()));
        }
        startDateDialog.setCommitDateListener((date, time) -> {
            String showText = YqDateUtil.changeDateFormat(date) + " " + time;
            String timeSetStr = date + " " + time;
            Date setDate = YqDateUtil.getDateFromServiceTimeFormat(timeSetStr);
            Date outDate = YqDateUtil.TimeAddDayAndHours(setDate, 0, applyHours);
            if (setDate.getMonth() != outDate.getMonth()) {
                showWarning("加班申请不支持跨月", 1);
            } else {
                sleStartDate = setDate;
                sleStartDateStr = timeSetStr;
                tvStartDate.setText(showText);
                sleEndDateStr = TimeUtil.getDF18Date(outDate);
                tvFinishTime.setText(TimeUtil.getYearMonthDayHourM(outDate));
            }
            startDateDialog.dismiss();
        });
        startDateDialog.show();
    }

    /**
     * Rebuilds selectCheckId from the approver tiles and shows the set-as-default link only while
     * editing with at least one approver. The adapter is created once, with four columns.
     */
    private void updateCheck(boolean isEdit) {
        StringBuilder sb = new StringBuilder();
        for (EmpInfoHolder item : listCheck) {
            if (!item.isAdd()) {
                sb.append(",");
                sb.append(item.getEmployeeid());
            }
        }
        if (sb.length() > 0) {
            // Drops the leading comma: tiles 11, 12 and add give ",11,12", which becomes "11,12".
            selectCheckId = sb.substring(1, sb.length());
        } else {
            selectCheckId = "";
        }
        if (isEdit && !TextUtils.isEmpty(selectCheckId)) {
            tvCheckDefault.setVisibility(View.VISIBLE);
        } else {
            tvCheckDefault.setVisibility(View.GONE);
        }
        if (checkAdapter == null) {
            rclCheck.setNestedScrollingEnabled(false);
            rclCheck.setLayoutManager(new GridLayoutManager(this, 4));
            checkAdapter = new ApplyCheckAdapter(listCheck, isEdit, auditMemberIndex);
            checkAdapter.bindToRecyclerView(rclCheck);
        } else {
            checkAdapter.setNewData(listCheck, isEdit, auditMemberIndex);
        }
        // The listener is set again on each call so that it captures the current isEdit.
        checkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_add) {
                // Only the placeholder tile opens the picker. It passes the current ids and the
                // applicant, and the picker answers with request code 8.
                if (listCheck.get(position).isAdd()) {
                    Intent intent = new Intent(this, KqCheckPersonActivity.class);
                    intent.putExtra("sleId", selectCheckId);
                    intent.putExtra("applyType", APPLY_TYPE_HARD_WORK);
                    intent.putExtra("title", "审批人");
                    intent.putExtra("employeeid", empId);
                    startActivityForResult(intent, 8);
                }
            } else if (view.getId() == R.id.iv_delete) {
                // Deleting a tile re-adds a placeholder when the list no longer ends with one.
                // With four approvers there is no placeholder, so deleting one leaves three plus
                // an add tile.
                listCheck.remove(position);
                if (!listCheck.get(listCheck.size() - 1).isAdd()) {
                    checkIsNeedAdd(listCheck, true);
                }
                updateCheck(isEdit);
            }
        });
    }

    /**
     * Same rebuild for copiers. The grid has as many 50 dp columns as fit across the screen; for
     * example, 1080 px at density 3 gives 1080 / 150 = 7.
     */
    private void updateWrite(boolean isEdit) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < listWrite.size(); i++) {
            EmpInfoHolder item = listWrite.get(i);
            if (!item.isAdd()) {
                sb.append(",");
                sb.append(item.getEmployeeid());
            }
        }
        if (sb.length() > 0) {
            selectWriteId = sb.substring(1, sb.length());
        } else {
            selectWriteId = "";
        }
        if (isEdit && !TextUtils.isEmpty(selectWriteId)) {
            tvWriteDefault.setVisibility(View.VISIBLE);
        } else {
            tvWriteDefault.setVisibility(View.GONE);
        }
        if (writeAdapter == null) {
            rclWrite.setNestedScrollingEnabled(false);
            int width = DisplayUtil.getScreenWidth(this);
            int cmdWidth = DisplayUtil.dp2px(this, 50);
            int spanCount = width / cmdWidth;
            rclWrite.setLayoutManager(new GridLayoutManager(this, spanCount));
            writeAdapter = new ReapplyCheckAdapter(listWrite, isEdit);
            writeAdapter.bindToRecyclerView(rclWrite);
        } else {
            writeAdapter.setNewData(listWrite, isEdit);
        }
        writeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_add) {
                if (listWrite.get(position).isAdd()) {
                    // If the approver ids are empty they are rebuilt from the tiles first. The
                    // picker then receives the applicant id joined with the approver ids, for
                    // example "7,11,12".
                    if (TextUtils.isEmpty(selectCheckId)) {
                        if (!(listCheck == null || listCheck.size() <= 0)) {
                            StringBuilder sb1 = new StringBuilder();
                            for (EmpInfoHolder item : listCheck) {
                                if (!item.isAdd()) {
                                    sb1.append(",");
                                    sb1.append(item.getEmployeeid());
                                }
                            }
                            if (sb1.length() > 0) {
                                selectCheckId = sb1.substring(1, sb1.length());
                            } else {
                                selectCheckId = "";
                            }
                        }
                    }
                    Intent intent = new Intent(this, KqWritePersonActivity.class);
                    intent.putExtra("sleId", selectWriteId);
                    intent.putExtra("applyType", APPLY_TYPE_HARD_WORK);
                    intent.putExtra("title", "抄送人");
                    intent.putExtra("employeeid", TextUtils.isEmpty(selectCheckId) ? empId :
                            empId.concat(",").concat(selectCheckId));
                    startActivityForResult(intent, 10);
                }
            } else if (view.getId() == R.id.iv_delete) {
                listWrite.remove(position);
                if (!listWrite.get(listWrite.size() - 1).isAdd()) {
                    checkIsNeedAdd(listWrite, false);
                }
                updateWrite(isEdit);
            }
        });
    }

    /**
     * Drops blank copier entries, shows the total count and the first three avatars in a
     * horizontal row, and opens the full list on tap. With five copiers, for example, it shows
     * "共5位抄送人" and three avatars. A new adapter is built on each call.
     */
    private void updateSharedMember() {
        if (listSharedDetail == null || listSharedDetail.size() == 0) {
            return;
        }
        for (int i = 0; i < listSharedDetail.size(); i++) {
            EmpInfoHolder vo = listSharedDetail.get(i);
            if (TextUtils.isEmpty(vo.getEmployeeid()) && TextUtils.isEmpty(vo.getUrl())
                    && TextUtils.isEmpty(vo.getSex()) && TextUtils.isEmpty(vo.getName())) {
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
        ArrayList<EmpInfoHolder> subList = new ArrayList<>();
        if (listSharedDetail.size() > 3) {
            for (int i = 0; i < 3; i++) {
                EmpInfoHolder vo = listSharedDetail.get(i);
                subList.add(vo);
            }
            sharedDetailAdapter = new ThreeMember2Adapter(subList);
        } else {
            sharedDetailAdapter = new ThreeMember2Adapter(listSharedDetail);
        }
        sharedDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            intentSharedDetail();
        });
        rclSharedDetail.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rclSharedDetail.setAdapter(sharedDetailAdapter);
    }

    /**
     * The progress list appears only when there are steps; the adapter receives the pending step's
     * start time and approver id.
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


    @Override
    public void getHaveApplyPermission(HaveApplyPermission permission) {
        dismissLoading();
        // Permission "1" shows the on-behalf button, which opens the same picker as initView under
        // request code 1.
        if ("1".equals(permission.getPermission())) {
            msgActionBarconfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText("代申请");
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent cz = new Intent(ApplyHardWorkActivity.this, HelperApplySettingChooseActivity.class);
                    cz.putExtra("title", "选择人员");
                    cz.putExtra("spType", APPLY_TYPE_HARD_WORK);
                    cz.putExtra("model", 2);
                    cz.putExtra("isall", 0);
                    cz.putExtra("single", 1);
                    cz.putExtra("noEmpid", DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
                    cz.putExtra("conference", 1);
                    startActivityForResult(cz, 1);
                }
            });
        }
    }

    @Override
    public void getApplyLeaveVo(ApplyOverTimeVo vo) {
        // The attendance link appears only with a group name and a record colour. Codes "0", "1"
        // and "2" map to gray, red and the theme colour; any other code leaves the text colour
        // unchanged.
        haveKqGroup = !TextUtils.isEmpty(vo.getGroupName());
        if (!haveKqGroup || TextUtils.isEmpty(vo.getRecordColour())) {
            tvKqRecord.setVisibility(View.GONE);
        } else {
            tvKqRecord.setVisibility(View.VISIBLE);
            switch (vo.getRecordColour()) {
                case "0":
                    tvKqRecord.setTextColor(getResources().getColor(R.color.gray_font));
                    break;
                case "1":
                    tvKqRecord.setTextColor(getResources().getColor(R.color.red));
                    break;
                case "2":
                    tvKqRecord.setTextColor(getResources().getColor(R.color.themcolor));
                    break;
            }
        }
        // listSharedDetail takes a copy of the list that listWrite holds, so updateSharedMember,
        // which drops entries whose four fields are all empty, leaves listWrite's "add"
        // placeholder in place.
        listSharedDetail = vo.getListsend() == null ? null : new ArrayList<>(vo.getListsend());
        // With copiers present the summary row is filled; otherwise it is hidden.
        if (listSharedDetail != null && listSharedDetail.size() > 0) {
            updateSharedMember();
        } else {
            rlSharedDetail.setVisibility(View.GONE);
            lineSharedDetail.setVisibility(View.GONE);
        }
        dismissLoading();
        // Applicant details kept for the attendance record link and the member pickers.
        empId = vo.getEmployeeid();
        empName = vo.getName();
        empSex = vo.getSex();
        headerUrl = vo.getUrl();
        departmentName = vo.getDepartmentName();
        ImageUtil.setCircleImg(this, vo.getName(), vo.getUrl(), nonAvator, vo.getSex(), nonImg);
        tvCreateTime.setText(TextUtils.isEmpty(vo.getAddtime()) ? "" : vo.getAddtime());

        tvName.setText(vo.getName());
        tvJob.setText(vo.getDutiesName());
        tvDept.setText(vo.getDepartmentName());
        etRemark.setText(vo.getDescribe());
        if (!vo.getDescribe().isEmpty()) {
            etRemark.setVisibility(View.VISIBLE);
        }
        String image = vo.getImage();
        if (!TextUtils.isEmpty(image)) {
            // Stored pictures arrive comma-separated, so "a,b" becomes two URLs, which replace the
            // current list.
            String photos[] = image.split(",");
            updatephotos.clear();
            Collections.addAll(updatephotos, photos);
            initPicRclView();
        }
        sleEndDateStr = vo.getEndTime();
        sleStartDateStr = vo.getBeginTime();
        // An empty time gives 0 hours, which addOrUpdate rejects on save until a duration is
        // picked.
        applyHours = TextUtils.isEmpty(vo.getTime()) ? 0F : Float.parseFloat(vo.getTime());
        // The start is parsed with the date-time format first and falls back to the date-only
        // format when that yields null.
        sleStartDate = TextUtils.isEmpty(sleStartDateStr) ? null : YqDateUtil
                .getDateFromServiceTimeFormat(sleStartDateStr);
        if (sleStartDate == null) {
            sleStartDate = YqDateUtil.getDateFromServiceDateFormat(vo.getBeginTime());
        }
        tvStartDate.setText(
                TextUtils.isEmpty(sleStartDateStr) ? "" : TimeUtil.getYearMonthDayHourM
                        (sleStartDate));
        tvFinishTime.setText(TextUtils.isEmpty(sleEndDateStr) ? "" : YqDateUtil.serviceToAppFormatWithTime(sleEndDateStr));
        //用时
        tvApplyTime.setText(applyHours + "小时");
        tvApplyDays.setText(applyHours + "小时");
        // The member lists are taken from the detail without a placeholder; the edit menus add it
        // when editing starts.
        listCheck = vo.getListaudit();
        listWrite = vo.getListsend();
        // An operator name marks a request filed on someone's behalf. The name is shown here, and
        // addOrUpdate later sends empId as the target.
        if (!TextUtils.isEmpty(vo.getOperatorEmpName())) {
            operatorEmpName = vo.getOperatorEmpName();
            rootHelpApply.setVisibility(View.VISIBLE);
            tvHelpApply.setText(vo.getOperatorEmpName());
        } else {
            rootHelpApply.setVisibility(View.GONE);
        }
        // Time used is shown only for statuses "2" or "3", and only when both the time and the
        // percent are present.
        if ("2".equals(vo.getAuditStatus()) || "3".equals(vo.getAuditStatus())) {
            if (!TextUtils.isEmpty(vo.getUseTime()) && !TextUtils.isEmpty(vo.getPercent())) {
                tvProgress.setText("用时".concat(vo.getUseTime()).concat(vo.getPercent()));
                tvProgress.setVisibility(View.VISIBLE);
            }

        }
        // The scan stops at the first step with status "3", leaving -1, or at the first with "1",
        // which becomes the pending step. For example, statuses ["2","1","0"] give index 1, and
        // preCheckTime is then step 0's add date.
        listProgress = vo.getAuditlist() == null ? new ArrayList<>() : vo.getAuditlist();
        auditMemberIndex = -1;
        for (int i = 0; i < listProgress.size(); i++) {
            ReapplyProgressVo vo2 = listProgress.get(i);

            if (vo2.getAuditstatu().equals("3")) {
                break;
            }
            if (vo2.getAuditstatu().equals("1")) {
                auditMemberIndex = i;
                checkId = vo2.getEmpid();
                break;
            }
        }

        if (auditMemberIndex - 1 >= 0) {
            preCheckTime = listProgress.get(auditMemberIndex - 1).getAdddate();
        } else {
            preCheckTime = vo.getAddtime();
        }
        initRclProgress();


        // If the logged-in employee is the pending approver, the approval bar and the more button
        // appear, and deletion is off.
        if (!TextUtils.isEmpty(checkId) && checkId.equals(employeeInfo
                .getEmployeeid())) {
            if (checkId.equals(employeeInfo
                    .getEmployeeid())) {
                llCheck.setVisibility(View.VISIBLE);
            }
            rlEidt.setVisibility(View.VISIBLE);
            haveDelete = false;
        }

        // When the first step is still pending and the user is the applicant or the operator,
        // deletion is allowed. This runs after the approver check, so it wins when both apply.
        if (auditMemberIndex == 0 && (employeeInfo
                .getEmployeeid().equals(vo.getEmployeeid()) || employeeInfo
                .getEmployeeid().equals(vo.getOperatorEmpId()))) {
            haveDelete = true;
            rlEidt.setVisibility(View.VISIBLE);

        }
        nsvContent.setVisibility(View.VISIBLE);
    }


    @Override
    public void updateWhiteOrCheckMemberSuccess(String string) {
        // After a member update the edited section is hidden again, the detail is refetched, and
        // all three member flags are cleared.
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

    @Override
    public void deleteApplyEventSuccess(String string) {
        // Result 5 tells the calling screen that the request changed.
        dismissLoading();
        setResult(5);
        finish();
    }

    @Override
    public void updateApplyEventSuccess(String string) {
        // After an update the form returns to read-only, the pictures are redrawn in view mode,
        // and the approval bar reappears for a pending approver.
        dismissLoading();
        setEnable(false);
        initPicRclView();
        rlSave.setVisibility(View.GONE);
        rlEidt.setVisibility(View.VISIBLE);
        setResult(5);
        if (!TextUtils.isEmpty(checkId) && checkId.equals(employeeInfo
                .getEmployeeid())) {
            if (checkId.equals(employeeInfo
                    .getEmployeeid())) {
                llCheck.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void checkApplySuccess(String string) {
        // After approval or rejection the badge count is refreshed, result 5 is set, and the
        // screen closes.
        dismissLoading();
        YqApplication.getInstance().refreshBadgeCount();
        setResult(5);
        finish();
    }

    @Override
    public void getDefaultMember(ApplyDefaultMemberVo defaultMemberVo) {
        Log.e("激励宝", "getChangeWorkDetail: ");
        Log.e("激励宝", "getChangeWorkDetail: " + defaultMemberVo.getUploadImgRule());

        // The picture rule and its label are refreshed from the server, and job and department
        // fall back to the local employee record when they are empty.
        uploadImgRule = defaultMemberVo.getUploadImgRule();

        TextView tvxx = (TextView) findViewById(R.id.update_img_type);
        if (uploadImgRule < 3) {
            tvxx.setText("添加照片/图片");
        } else {
            tvxx.setText("添加水印照片");
        }


        tvJob.setText(TextUtils.isEmpty(defaultMemberVo.getDutiesName()) ? employeeInfo
                .getDutiesname() : defaultMemberVo.getDutiesName());
        tvDept.setText(TextUtils.isEmpty(defaultMemberVo.getDepartmentName()) ? employeeInfo
                .getDepartmentname() : defaultMemberVo.getDepartmentName());
        rlFinishTime.setVisibility(View.VISIBLE);
        // Default members fill the grids, with placeholders, only for a new request; an existing
        // request keeps its own lists.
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

    @Override
    public void setDefaultCheckSuccess(String string) {
        dismissLoading();
    }

    @Override
    public void setDefaultWriteSuccess(String string) {
        dismissLoading();
    }

    @Override
    public void addEventSuccess(String string) {
        // After a new request is added, listeners are told to refresh before the screen closes.
        dismissLoading();
        toRefresh();
        finish();
    }

    private void toRefresh() {
        // Posts an ApplyRefresh with the flag set on the default EventBus for any subscriber of
        // that event.
        ApplyRefresh refresh = new ApplyRefresh();
        refresh.setToRefresh(true);
        EventBus.getDefault().post(refresh);
    }

    /**
     * 获取到上传的图片
     */
    @Override
    public void getUploadPic(String url) {
        // Pairs the n-th upload result with photoList[n] and deletes that local file only when its
        // path contains the photo folder fragment checked here. The spinner closes when the count
        // reaches the batch size; for a batch of three, the third result brings it to 3.
        updatephotos.add(url);
        String deletepath = photoList.get(upLoadPicSize);
        File f = new File(deletepath);
        if (f.getAbsolutePath().contains("sdcard/ralledor/photo/")) {
            f.delete();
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


    @Override
    public void getNetResultCode(int errCode, String errMsg) {
        // Passes the server error code on to the base class handler after closing the spinner.
        dismissLoading();
        getNetErrorCode(errCode, errMsg);
    }


    @Override
    public void getNetError(String err) {
        dismissLoading();
        showWarning(err, 1);
    }

    /**
     * The approver list is capped at four tiles: three approvers get a fourth placeholder tile,
     * and four get none. The copier list gets a placeholder on every call.
     */
    public void checkIsNeedAdd(List<EmpInfoHolder> list, boolean checkOrWrite) {
        if (checkOrWrite) {
            if (list.size() < 4) {
                EmpInfoHolder vo = new EmpInfoHolder();
                vo.setAdd(true);
                list.add(vo);
            }
        } else {
            EmpInfoHolder vo = new EmpInfoHolder();
            vo.setAdd(true);
            list.add(vo);
        }
    }

    /**
     * The picture row is hidden when there are no URLs. Mode 0 is used while editing and mode 1
     * otherwise, read from rlImg. Deleting a picture removes only the local URL.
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
            rclPhoto.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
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

    /**
     * Paths containing "GalleryFinal/IMG" followed by the current time to the hour get a mark
     * added on the thread pool, and the others are added directly. Because the marked paths are
     * added as each task finishes, the order in photoList follows completion; compression starts
     * once the count reaches the batch size.
     */
    private void checkPhoto(int size, PhotoInfo info) {
        String today = DateUtils.format(new Date(), "yyyyMMddHH");
        if (info.getPhotoPath().contains("GalleryFinal/IMG" + today)) {
            PictureAddMarkTask task = new PictureAddMarkTask(this);
            task.setOnMarkListener(path -> {
                photoList.add(path);
                if (photoList.size() == size) {
                    compressPic();
                }
            });
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, info.getPhotoPath());
        } else {
            photoList.add(info.getPhotoPath());
            if (photoList.size() == size) {
                compressPic();
            }
        }
    }

    /**
     * Stops with a toast once five pictures are uploaded. Otherwise it resets the upload counter
     * so getUploadPic indexes from 0, and uploads each compressed file with the picture rule; a
     * compression error closes the spinner.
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
            public void compressPicSuccess(String filePath) {
                File file = new File(filePath);
                persenter.uploadImg(file, "" + uploadImgRule);
            }

            @Override
            public void compressPicError(String error) {
                dismissLoading();
            }
        });
    }

    /**
     * Asks the system for screen capture consent; the answer returns to onActivityResult under
     * 1898.
     */
    private void startClp() {
        startTopView(new BaseActivity.IcallBack() {
            @Override
            public void onRest(String object) {
                MediaProjectionManager mpManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                startActivityForResult(mpManager.createScreenCaptureIntent(), 1898);
            }
        });

    }

    /**
     * Closes the explanation popup, then routes by code: 1 goes to both photo dialogs, 2 resumes
     * voice input, and 10257 resumes screen capture. Codes 2 and 10257 look only at the first
     * grant result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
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
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSpeek();
            } else {
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
        if (requestCode == 10257) {
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startClp();
            } else {
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the progress adapter when the screen is destroyed.
        if (progressAdapter != null) {
            progressAdapter.detach();
        }
    }
}
