/*
 * Runs one screen for a punch-card make-up application, where the user can create, view, edit,
 * approve, reject or delete it, and hands every request to ApplyKqPresent. Without an applyid the
 * screen is a new form: it either opens a person picker to apply on someone else's behalf, or
 * loads the user's default approvers, copy recipients and missing-punch shifts. With an applyid it
 * loads the saved application read-only. Presenter callbacks fill shared fields such as
 * patch_period, patchcardtime, realTime, listCheck, listWrite and updatephotos, and addOrUpdate
 * later turns them into request parameters. Photos from pickers, the camera or screen capture pass
 * through optional watermarking and compression into uploads, and the returned paths collect in
 * updatephotos.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.mivara.app.part_cz.cz_salary.dialog.PerformanceUselessDialog;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.wagesgroup.WagesGroupMemberActivity;
import com.mivara.app.part_oa.oa_apply.adapter.ApplyCheckAdapter;
import com.mivara.app.part_oa.oa_apply.adapter.ApplyProgressAdapter;
import com.mivara.app.part_oa.oa_apply.dialog.RealTimeDialog;
import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyKqVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyRefresh;
import com.mivara.app.part_oa.oa_apply.entity.KqRealTimeVo;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyKqView;
import com.mivara.app.part_oa.oa_apply.net.present.ApplyKqPresent;
import com.mivara.app.part_oa.oa_attendance.dialog.ReapplyDialog;
import com.mivara.app.part_oa.oa_attendance.entity.AttendanceItem;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.KqCheckPersonActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.KqWritePersonActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.LossCardEmpActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReapplyCheckAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReapplyPicAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.BranchItem;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyBranch;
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
 * The activity is its own IApplyKqView, so presenter results arrive as the overridden callbacks
 * further down. Most of those callbacks dismiss the loading indicator that was shown when the
 * matching request went out.
 */
public class ApplyKqActivity extends MBaseActivity<IApplyKqView, ApplyKqPresent> implements IApplyKqView {

    /**
     * Sent as the type or spType value in the detail, permission, default-member, audit and delete
     * requests, and in the member-picker extras.
     */
    private static String APPLY_TYPE_KQ = "7";

    @BindView(R.id.tv_job)
    TextView tvGroup;
    @BindView(R.id.tv_select_class)
    TextView tvSelectClass;
    @BindView(R.id.non_img)
    CustomCircleImageView nonImg;
    @BindView(R.id.non_avator)
    TextView nonAvator;
    @BindView(R.id.incident_img)
    ImageView incidentImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_score_info)
    TextView tvScoreInfo;
    @BindView(R.id.tv_loss_month)
    TextView tvApplyMonth;

    @BindView(R.id.tv_loss_number)
    TextView tvLossNumber;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rcl_check)
    RecyclerView rclCheck;
    @BindView(R.id.rcl_write)
    RecyclerView rclWrite;
    @BindView(R.id.rcl_photo)
    RecyclerView rcPhoto;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.tv_histroy_num)
    TextView tvHistroyNum;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.rcl_progress)
    RecyclerView rclProgress;
    @BindView(R.id.tv_shared_detail_number)
    TextView tvSharedDetailNumber;
    @BindView(R.id.rcl_shared_detail)
    RecyclerView rclSharedDetail;
    @BindView(R.id.rl_shared_detail)
    View rlSharedDetail;
    @BindView(R.id.rl_write)
    RelativeLayout rlWrite;
    @BindView(R.id.line_progress)
    View lineProgress;
    @BindView(R.id.rl_score)
    View rlScore;
    @BindView(R.id.line_score)
    View lineScore;
    @BindView(R.id.line_shared_detail)
    View lineSharedDetail;
    @BindView(R.id.line_check_top)
    View lineCheckTop;
    @BindView(R.id.line_check)
    View lineCheck;
    @BindView(R.id.tv_check_default)
    TextView tvCheckDefault;
    @BindView(R.id.tv_write_default)
    TextView tvWriteDefault;
    @BindView(R.id.rl_default_write)
    RelativeLayout rlDefaultWrite;
    @BindView(R.id.rl_default_check)
    RelativeLayout rlDefaultCheck;
    @BindView(R.id.line_rlc)
    View lineRclPic;
    @BindView(R.id.root_help_apply)
    RelativeLayout rootHelpApply;
    @BindView(R.id.tv_help_apply)
    TextView tvHelpApply;
    @BindView(R.id.msgActionBarconfirm)
    RelativeLayout msgActionBarconfirm;
    @BindView(R.id.rl_sle_class)
    RelativeLayout rlSleClass;

    /**
     * Bound to the action-bar text view, which acts as the save button: its click goes through
     * onViewClicked to addOrUpdate, and it is shown only while editing.
     */
    @BindView(R.id.msgActionBarText)
    View rlSave;
    /**
     * Bound to the action-bar "more" box. Its click opens either the edit/delete menu or the
     * member-change menu, depending on haveDelete.
     */
    @BindView(R.id.msgActionBarBoxMore)
    View rlEidt;
    @BindView(R.id.nsv_content)
    View nsvContent;
    @BindView(R.id.iv_loss)
    View ivLoss;
    @BindView(R.id.rl_real_time)
    View rlRealTime;
    @BindView(R.id.tv_real_time)
    TextView tvRealTime;
    @BindView(R.id.iv_real_time)
    View ivRealTime;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;


    @BindView(R.id.iv_class)
    ImageView ivClass;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;

    /**
     * A single dispatcher for every click binding in the annotation. A new clickable view needs
     * both its id in the array and a case in this switch.
     */
    @OnClick({R.id.msgActionBarBoxBack, R.id.issTaskBtnSubmit, R.id.rl_history,R.id.rl_real_time, R.id.msgActionBarBoxMore, R.id.checkReject,
            R.id.checkSubmit, R.id.rl_shared_detail, R.id.tv_write_default, R.id.tv_check_default, R.id.msgActionBarText,R.id.rl_sle_class,
            R.id.update_img_layout, R.id.rl_loss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            // The bottom submit button and the action-bar save text share one path. addOrUpdate
            // then reads the edit flags to choose between a member-only update, a full update and
            // a new application.
            case R.id.issTaskBtnSubmit:
            case R.id.msgActionBarText:
                addOrUpdate();
                break;
            case R.id.rl_history:
                Intent historyIntent = new Intent(this, ApplyKqHistoryActivity.class);
                historyIntent.putExtra("empId", empId);
                historyIntent.putExtra("month", addMonth);
                startActivity(historyIntent);
                break;
            // The loss screen gets the month under the key "sleDate" and the employee under the
            // lowercase key "empid", unlike the "empId" key used for history.
            case R.id.rl_loss:
                Intent lossIntent = new Intent(this, LossCardEmpActivity.class);
                lossIntent.putExtra("sleDate", addMonth);
                lossIntent.putExtra("empid", empId);
                startActivity(lossIntent);
                break;
            case R.id.rl_real_time:
                // The real-time picker needs a chosen shift. showTimeDialog also returns silently
                // while realTimeVo has not yet been matched for that shift.
                if(TextUtils.isEmpty(patch_period)){
                    showWarning("请选择补卡班次",1);
                    return;
                }
                showTimeDialog();
                break;
            case R.id.msgActionBarBoxMore:
                // getApplyKqVo sets haveDelete when the current user is the applicant or operator
                // and the first audit step is still pending. That user gets edit/delete; anyone
                // else gets the four-item menu with approver and copier changes.
                if (haveDelete) {
                    showEditDialog();
                } else {
                    showChangeMemberDiaolg();
                }
                break;
            case R.id.checkReject:
                // Reject path. The remark screen returns through onActivityResult with
                // REMARK_RESULT_CODE, where the remark is sent with auditstatu "3".
                Intent intent = new Intent(ApplyKqActivity.this, EventCheckRemarkActivity.class);
                intent.putExtra("remarkType", 1);
                intent.putExtra("applyType", 7);
                startActivityForResult(intent, EventCheckRemarkActivity.REMARK_REQUEST_CODE);
                break;
            case R.id.rl_sle_class:
                // When the screen was opened from an attendance record, kqRecord fixes the shift,
                // so the shift selector does nothing.
                if (kqRecord != null) {
                    return;
                }
                showBranchDialog();
                break;
            case R.id.rl_shared_detail:
                if (listSharedDetail == null) {
                    return;
                }
                intentSharedDetail();
                break;
            case R.id.checkSubmit:
                // Approve path. showReasonDialog collects a remark and sends auditstatu "2".
                showReasonDialog();
                break;
            case R.id.tv_write_default:
                showDefaultWriteMemberDialog();
                break;
            case R.id.tv_check_default:
                showDefaultCheckMemberDialog();
                break;
            case R.id.update_img_layout:
                // At most five photos in total. maxSize is the number of free slots: with 3
                // uploaded it is 2, and at 5 the toast is shown instead.
                int maxSize = 5 - updatephotos.size();
                if (maxSize > 0) {
                    // The dialog is built once with the first maxSize. setMaxSize below refreshes
                    // the limit on every later open.
                    if (syPhotoTypeDialog == null) {
                        syPhotoTypeDialog = new SyPhotoTypeDialog(this, new SyPhotoTypeDialog.IcallBack() {
                            @Override
                            public void onRest(String value) {
                                // The location callback fills marketAdd asynchronously. The
                                // screen-capture result later passes whatever value marketAdd
                                // holds at that moment, and the empty default if none has arrived.
                                DhTools.startGpsLocation(getApplicationContext(), (DhTools.ICallBack) text -> marketAdd = text);
                                startTopView(new BaseActivity.IcallBack() {
                                    @Override
                                    public void onRest(String value) {
                                        //开启截图
                                        //检查权限
                                        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                            // Request code 10257 is answered in
                                            // onRequestPermissionsResult, which dismisses this
                                            // explanation popup and calls startClp when the first
                                            // result is granted.
                                            ActivityCompat.requestPermissions(ApplyKqActivity.this, DhTools.ClpPermissions, 10257);
                                            permissioPopup = new PermissioPopup(ApplyKqActivity.this);
                                            permissioPopup.setsConfirm(getResources().getString(R.string.perm_xc_title), getResources().getString(R.string.perm_xc_text)).show();
                                        } else {
                                            startClp();
                                        }
                                    }
                                });

                            }
                        }, maxSize);
                    }
                    syPhotoTypeDialog.setMaxSize(maxSize);
                    syPhotoTypeDialog.setPhotoCallBack(mOnHanlderResultCallback);
                    syPhotoTypeDialog.show();
                } else {
                    showToast(R.string.txt_zdxztp);
                }
                break;
        }
    }


    /**
     * Chooses which menu the "more" box opens; set true only in getApplyKqVo.
     */
    private boolean haveDelete;
    /**
     * Audit steps of a loaded application, in server order; empty when the server sends none.
     */
    private List<ReapplyProgressVo> listProgress;
    /**
     * Employee id of the first pending audit step. When it equals the current user, the
     * approve/reject bar is shown.
     */
    private String checkId;
    /**
     * Time of the step before the pending one, or the application's add time; passed to the
     * progress adapter.
     */
    private String preCheckTime;
    private ReapplyCheckAdapter writeAdapter;
    private ApplyCheckAdapter checkAdapter;
    private FourItemDialog fourItemDialog;
    private AlertDialog deleteDialog;
    private AlertDialog defaultCheckDialog;
    private AlertDialog defaultWriteDialog;
    private PerformanceUselessDialog checkDialog;
    private ThreeItemDialog editDialog;
    private ReapplyPicAdapter picAdapter;
    private PhotoTypeDialog photoTypeDialog;
    private SyPhotoTypeDialog syPhotoTypeDialog;
    /**
     * Shift code as a string. Its parity picks the label: odd values such as "1" or "3" mean start
     * time, even values such as "2" mean end time.
     */
    private String patch_period;
    /**
     * From the intent; its first seven characters become addMonth for a self-made application.
     */
    private String recordDate;
    /**
     * Present only when opened from an attendance record; it then overrides the preselected shift
     * and hides the shift arrow.
     */
    private AttendanceItem kqRecord;
    private EmployeeInfo employeeInfo;
    private boolean isFormDaKa;
    /**
     * Month key used for default-member queries and for the history and loss screens. It is
     * derived from recordDate, lossMonth, the current month or the loaded patch time.
     */
    private String addMonth;
    private PermissioPopup permissioPopup;
    private ArrayList<EmpInfoHolder> listSharedDetail;
    /**
     * Chosen actual punch time as "date time", sent as patchcardtime_real. It is required before
     * submitting and is cleared whenever another shift is picked.
     */
    private String realTime;
    private String marketAdd = "";
    /*选择时间补卡*/
    private String patchcardtime;
    private String empId;
    /**
     * Comma-joined approver ids, rebuilt by updateCheck from listCheck without the add
     * placeholder.
     */
    private String selectCheckId;
    /**
     * Comma-joined copier ids, rebuilt by updateWrite from listWrite without the add placeholder.
     */
    private String selectWriteId;
    private ReapplyDialog reapplyDialog;
    private ArrayList<ReapplyBranch> branchList;
    /**
     * Fallback source for addMonth when no recordDate was passed.
     */
    private String lossMonth;
    private ThreeMember2Adapter sharedDetailAdapter;
    private String applyid;
    /**
     * Allowed real-time window for the current patch_period. requestRealTimePeroid resets it to
     * null, and it stays null until getRealTimePeroid finds a matching period.
     */
    private KqRealTimeVo realTimeVo;
    /**
     * The value "1" makes initView open the person picker at once for an on-behalf application.
     */
    private String agentApply;
    private RealTimeDialog realTimeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_kq;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected ApplyKqPresent oncreatPersenter() {
        return new ApplyKqPresent();
    }

    /**
     * Reads every extra first and then picks one of three entry modes. Member lists and shift data
     * are never filled here; they come from the presenter callbacks.
     */
    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText("补卡申请");
        etRemark.setVisibility(View.GONE);
        Intent intent = getIntent();
        applyid = intent.getStringExtra("applyid");
        agentApply = intent.getStringExtra("agentApply");
        // The default of 1 sets the generic photo label. getDefaultMember later replaces this
        // value with the server's rule for new forms.
        uploadImgRule = intent.getIntExtra("uploadImgRule",1);
        TextView textView = findViewById(R.id.update_img_type);
        if (uploadImgRule<3){
            textView.setText("添加照片/图片");
        }else{
            textView.setText("添加水印照片");
        }
        Log.e("TAGxxx", "initView: "+uploadImgRule );
        // Starts as the logged-in user. In the on-behalf flow it is replaced by the picked
        // employee, which is why later code compares it with the database user to decide on
        // modifiedEmpId.
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        recordDate = intent.getStringExtra("recordDate");
        lossMonth = intent.getStringExtra("lossMonth");
        isFormDaKa = intent.getBooleanExtra("isFormDaKa", false);
        kqRecord = (AttendanceItem) intent.getSerializableExtra("kqRecord");

        if (kqRecord != null) {
            ivClass.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(applyid)) {
            // On-behalf entry. The picker answers with resultCode 1, and that branch of
            // onActivityResult sets the target employee and then queries defaults; noEmpid keeps
            // the current user out of the list.
            if ("1".equals(agentApply)) {
                Intent hintent = new Intent(this, HelperApplySettingChooseActivity.class);
                hintent.putExtra("title", "选择人员");
                hintent.putExtra("spType", APPLY_TYPE_KQ);
                hintent.putExtra("model", 2);
                hintent.putExtra("isall", 0);
                hintent.putExtra("single", 1);
                hintent.putExtra("agentApply", agentApply);
                hintent.putExtra("noEmpid", DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
                hintent.putExtra("conference", 1);
                startActivityForResult(hintent, 1);

            } else {
                empId = employeeInfo.getEmployeeid();
                // If neither recordDate nor lossMonth is given, addMonth stays null here, and
                // getDefaultMember sets it to the current month.
                if (!TextUtils.isEmpty(recordDate)) {
                    addMonth = recordDate.substring(0, 7);
                } else if (!TextUtils.isEmpty(lossMonth)) {
                    addMonth = lossMonth;
                }
                queryDefaultMember();
                requestApplyPermission();
            }
        } else {
            // Existing application: the fields stay disabled until the edit menu calls
            // setEnable(true).
            isShowHistory = intent.getBooleanExtra("isShowHistory", true);
            setEnable(false);
            requeustEventDetail();
        }
    }

    /**
     * The result arrives in getApplyKqVo. This is also called again after a member change so the
     * screen reloads from the server.
     */
    private void requeustEventDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("applyid", applyid);
        params.put("type", APPLY_TYPE_KQ);
        persenter.requestApplyKqVo(params);
        showLoading();
    }

    /**
     * Answered by getHaveApplyPermission, which shows the on-behalf button when permitted.
     */
    private void requestApplyPermission() {
        HashMap<String, String> params = new HashMap<>();
        params.put("spType", APPLY_TYPE_KQ);
        persenter.requestApplyPermission(params);
        showLoading();
    }

    private void queryDefaultMember() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", APPLY_TYPE_KQ);
        params.put("month", addMonth);
        // modifiedEmpId is sent only when the target employee differs from the logged-in user,
        // that is, in the on-behalf flow.
        if (!DbManager.getInstance().getEmployeeInfo(true).getEmployeeid().equals(employeeInfo.getEmployeeid())) {
            params.put("modifiedEmpId", employeeInfo.getEmployeeid());
        }
        persenter.queryDefaultMember(params);
        showLoading();
    }

    /**
     * Switches every input area between editable and read-only. initPicRclView reads rlImg's
     * enabled state to choose the adapter mode, so call this first.
     */
    private void setEnable(boolean enable) {
        rlImg.setEnabled(enable);
        etRemark.setEnabled(enable);
        rlSleClass.setEnabled(enable);
        rlRealTime.setEnabled(enable);
        ivClass.setVisibility(enable?View.VISIBLE:View.GONE);
        ivRealTime.setVisibility(enable?View.VISIBLE:View.GONE);
        findViewById(R.id.voice_img_info).setVisibility(enable?View.VISIBLE:View.GONE);
        findViewById(R.id.voice_tis).setVisibility(enable?View.VISIBLE:View.GONE);

        findViewById(R.id.update_img_layout).setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    private void showTimeDialog() {
        // Nothing happens until getRealTimePeroid has matched a window for the current shift.
        if(realTimeVo==null)return;
        String hourList = realTimeVo.getStart_time();
        String hourList_three = realTimeVo.getMiddle_time();
        if (realTimeDialog == null) {
            // The dialog is built once and afterwards refreshed with the current window, and the
            // preselected time is taken from patchcardtime.
            realTimeDialog = new RealTimeDialog(this, hourList, hourList_three, realTimeVo.getStart_time_status(),realTimeVo.getMiddle_time_status(),YqDateUtil.changeDateToTime2(patchcardtime));
        }else{
            realTimeDialog.setNewTime(hourList, hourList_three, realTimeVo.getStart_time_status(),realTimeVo.getMiddle_time_status(),YqDateUtil.changeDateToTime2(patchcardtime));

        }
        realTimeDialog.setCommitDateListener((hour,minute) -> {
            String selectTime = hour+":"+minute;
            // Picking the time already stored leaves the dialog open and changes nothing.
            if(selectTime.equals(realTime))return;
            // The base date is the first ten characters of patchcardtime. A next-day or
            // previous-day prefix on the hour moves it one day and is then stripped; for example,
            // hour "次日02" with minute "30" gives the following date plus " 02:30".
            String selectData = patchcardtime.substring(0,10);
            if(hour.contains("次日")){
                selectData = YqDateUtil.nextDateFormTimeStr(selectData);
                hour = hour.split("次日")[1];
            }else if(hour.contains("前日")){
                selectData = YqDateUtil.preDateFormTimeStr(selectData);
                hour = hour.split("前日")[1];
            }
            // The label uses the display format from changeDateFormat, while realTime keeps the
            // raw date string for the server.
            String showData = YqDateUtil.changeDateFormat(selectData);
            selectTime = hour+":"+minute;
            showData = showData+" "+selectTime;
            tvRealTime.setText(showData);
            realTimeDialog.dismiss();
            realTime = selectData+" "+selectTime;
        });
        realTimeDialog.show();
    }

    /**
     * Three branches, chosen by the flags that the member-change menu sets: approver change,
     * copier-only change, or full submit.
     */
    private void addOrUpdate() {
        HashMap<String, String> params = new HashMap<>();
        if (editCheckMember) {
            params.put("check", selectCheckId);
            params.put("id", applyid);
            String copier = null;
            // The copier value is filled only when choosing approvers removed overlapping copy
            // recipients. "clear" stands for an emptied list; otherwise the key is put with a null
            // value.
            if (writeMemberChangeByCheck) {
                copier = TextUtils.isEmpty(selectWriteId) ? "clear" : selectWriteId;
            }
            params.put("copier", copier);
            persenter.updateWriteOrCheckMember(params);
            showLoading();
        } else if (editWriteMember) {
            // An empty copier selection is sent as "clear" rather than as an empty string.
            String copier = TextUtils.isEmpty(selectWriteId) ? "clear" : selectWriteId;
            params.put("copier", copier);
            params.put("id", applyid);
            persenter.updateWriteOrCheckMember(params);
            showLoading();
        } else {
            String remark = etRemark.getText().toString().trim();
            // Validation runs in a fixed order: shift, actual time, reason, photos, approver. It
            // stops at the first failure with a warning.
            if(TextUtils.isEmpty(patch_period)) {
                showWarning("请选择补卡班次",1);
                return;
            }
            if(TextUtils.isEmpty(realTime)){
                // Parity decides the wording: patch_period "2" gives 2 & 1 = 0, which asks for the
                // end time.
                int patchperiod = TextUtils.isEmpty(patch_period)?1:Integer.parseInt(patch_period);
                showWarning("请选择实际"+(((patchperiod & 1) == 1)?"上班时间":"下班时间"),1);
                return;
            }
            // This check reads the untrimmed text, while the trimmed remark above is what gets
            // sent.
            if (TextUtils.isEmpty(etRemark.getText().toString())) {
                showWarning("请填写缺卡原因", 1);
            } else {
                // A rule above 1 demands at least one uploaded photo.
                if (uploadImgRule>1&&updatephotos.size()==0){
                    showWarning("请上传图片", 1);
                    return;
                }

                // An approver is required only for a new application; updates keep the server-side
                // approvers.
                if (TextUtils.isEmpty(applyid) && TextUtils.isEmpty(selectCheckId)) {
                    showWarning("请选择审批人", 1);
                } else {
                    params.put("patchperiod", patch_period);
                    params.put("patchcardtime", patchcardtime);
                    params.put("describe", remark);
                    params.put("patchcardtime_real", realTime);
                    if (updatephotos.size() > 0) {
                        // Joins the uploaded paths with commas, for example [a, b] becomes "a,b".
                        StringBuilder urls = new StringBuilder();
                        for (int i = 0; i < updatephotos.size(); i++) {
                            if (i > 0) {
                                urls.append(",");
                            }
                            urls.append(updatephotos.get(i));
                        }
                        params.put("image", urls.toString());
                    }
                    // A non-empty operatorEmpName (loaded application made on someone's behalf)
                    // sends the applicant's empId. Otherwise modifiedEmpId is sent only when the
                    // target differs from the logged-in user.
                    if (TextUtils.isEmpty(operatorEmpName)) {
                        if (!DbManager.getInstance().getEmployeeInfo(true).getEmployeeid().equals(employeeInfo.getEmployeeid())) {
                            params.put("modifiedEmpId", employeeInfo.getEmployeeid());
                        }
                    } else {
                        params.put("modifiedEmpId", empId);
                    }
                    if (TextUtils.isEmpty(applyid)) {
                        params.put("check", selectCheckId);
                        params.put("copier", selectWriteId);
                        // The monthtime text uses lossCount minus one on creation and the full
                        // lossCount on update; with 3 missing punches a new application reports 2.
                        params.put("monthtime", "本月缺卡" + (lossCount - 1) + "次");
                        persenter.addApplyEvenet(params);
                    } else {
                        params.put("applyid", applyid);
                        params.put("monthtime", "本月缺卡" + lossCount + "次");
                        persenter.updateApllyKq(params);
                    }
                    showLoading();

                }
            }
        }
    }

    @OnClick(R.id.voice_img_info)
    public void onViewClicked22(View view) {
        switch (view.getId()) {
            case R.id.voice_img_info:
                if (etRemark.getText().length() >= 500) {
                    showWarning("最多输入500个字符");
                    return;
                }
                voiceEdit = etRemark;
                voiveMemo="请说明缺卡原因";
                startV();
                break;
        }
    }
    private String voiveMemo = "";

    private void startV() {
        // Request code 2 is answered in onRequestPermissionsResult, which calls startSpeek when
        // granted.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 2);
            permissioPopup = new PermissioPopup(this);
            permissioPopup.setsConfirm(getResources().getString(R.string.perm_mkf_title), getResources().getString(R.string.perm_mkf_text)).show();
        } else {
            startSpeek();
        }
    }

    private EditText voiceEdit;

    /**
     * Recognized text is appended to what is already in voiceEdit, and the field is made visible,
     * because initView hides the remark field.
     */
    private void startSpeek() {
        VoiceInputPopup padpop = new VoiceInputPopup(this);
        padpop.setsConfirm(voiveMemo, this, new VoiceInputPopup.ICoallBack() {
            @Override
            public void onClickButton(String etv) {
                if (voiceEdit != null) {
                    voiceEdit.setVisibility(View.VISIBLE);
                    voiceEdit.setText(voiceEdit.getText().toString() + etv);
                }

            }
        });

        padpop.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Screen-capture consent from startClp: the projection data, address and user name go to
        // FloatWindowsService before it starts. Its callback sends one captured image through
        // showClpWindows into a one-item photoList for compression and upload.
        if (requestCode==1898&&resultCode==RESULT_OK&&data!=null){
            Log.e("TAGxxx", "onActivityResult: 1898" );
                FloatWindowsService.setResultData(data);
                FloatWindowsService.setAddress(marketAdd);
                FloatWindowsService.setUsername(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
                startService(new Intent(getApplicationContext(),FloatWindowsService.class));
                FloatWindowsService.setCallback(new FloatWindowsService.ICoallBack() {
                    @Override
                    public void onResut(String path) {
                        Log.e("TAGxxx", "onResut: OK" );
                        if (!path.isEmpty()) {
                            showClpWindows(path, 0, new DhTools.ICallBack() {
                                @Override
                                public void onResult(String photo) {
                                    Log.e("TAGxxx", "onResult: "+photo );
                                    photoList.clear();
                                    photoList.add(photo);
                                    compressPic();
                                }
                            });
                        }
                    }

                });
        }
        if (requestCode==8898&&resultCode==RESULT_OK&&data!=null){
            // Results under 8898 carry a "list" of local paths that replace the current batch and
            // are uploaded.
            ArrayList<String> photos = data.getStringArrayListExtra("list");
            if (photos.size()>0){
                photoList.clear();
                photoList.addAll(photos);
                compressPic();
            }

        }



        // Answer from the on-behalf picker: the first selected employee becomes the target. The
        // on-behalf button is hidden, the month is recomputed, defaults are reloaded, and the
        // operator row shows the logged-in user's name.
        if (resultCode == 1) {
            ArrayList<EmployeeInfo> employeeInfos = (ArrayList<EmployeeInfo>) data.getSerializableExtra("SLE_CONCACT");
            employeeInfo = employeeInfos.get(0);
            msgActionBarconfirm.setVisibility(View.GONE);
            empId = employeeInfo.getEmployeeid();
            if (!TextUtils.isEmpty(recordDate)) {
                addMonth = recordDate.substring(0, 7);
            } else if (!TextUtils.isEmpty(lossMonth)) {
                addMonth = lossMonth;
            }
            queryDefaultMember();
            rootHelpApply.setVisibility(View.VISIBLE);
            tvHelpApply.setText(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());

        } else if (resultCode == YqConstants.RESULT_FINISH_ACTIVITY) {
            finish();
        } else if (resultCode == 8) {
            if (requestCode == 8) {
                EmpInfoHolder holder = (EmpInfoHolder) data.getSerializableExtra("SLE_EMP");
                // Replaces the last entry, where the add placeholder sits while under the limit,
                // with the chosen approver, then appends a new placeholder if still below four.
                listCheck.remove(listCheck.size() - 1);
                listCheck.add(holder);
                checkIsNeedAdd(listCheck, true);
                updateCheck(true);
                // Removes copy recipients that are placeholders (empty id) or that are now
                // approvers. Wrapping in commas stops partial matches: with ",12,7," the id "7"
                // matches, while "1" and "2" do not.
                if (listWrite != null && !TextUtils.isEmpty(selectCheckId)) {
                    boolean haveSame = false;
                    for (int i = 0; i < listWrite.size(); i++) {
                        if (TextUtils.isEmpty(listWrite.get(i).getEmployeeid())) {
                            listWrite.remove(i);
                            i--;
                            haveSame = true;
                        } else if (("," + selectCheckId + ",").contains("," + listWrite.get(i).getEmployeeid() + ",")) {
                            listWrite.remove(i);
                            i--;
                            haveSame = true;
                        }
                    }
                    // Flags the change so addOrUpdate sends the copier list, restores the
                    // placeholder and refreshes both copier views.
                    if (haveSame) {
                        writeMemberChangeByCheck = true;
                        checkIsNeedAdd(listWrite, false);
                        updateWrite(true);
                        if (sharedDetailAdapter != null) {
                            updateSharedMember();
                        }
                    }
                }
            } else if (requestCode == 10) {
                // The copier picker returns the whole new selection, which replaces listWrite
                // before the placeholder is added back.
                ArrayList<EmpInfoHolder> holders = (ArrayList<EmpInfoHolder>) data.getSerializableExtra("SLE_CONCACT");
                listWrite.clear();
                listWrite.addAll(holders);
                checkIsNeedAdd(listWrite, false);
                updateWrite(true);
            }
        } else if (requestCode == 1001) {
            // Camera capture made through photoTypeDialog: the file must exist, it gets a random
            // id from 10000 to 99999, and it goes through checkPhoto as a batch of one.
            if (resultCode == RESULT_OK && photoTypeDialog != null) {
                if (photoTypeDialog.getmTakePhotoUri() != null) {
                    String path = photoTypeDialog.getmTakePhotoUri().getPath();
                    File f = new File(path);
                    if (f.exists()) {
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
            // Request code 0 returns a replacement list "imgUrls" of already uploaded paths.
            updatephotos = data.getStringArrayListExtra("imgUrls");
            initPicRclView();
        } else if (requestCode == EventCheckRemarkActivity.REMARK_REQUEST_CODE && resultCode == EventCheckRemarkActivity.REMARK_RESULT_CODE) {
            // The reject remark arrives here and is sent with auditstatu "3".
            if (data != null) {
                String checkRemark = data.getStringExtra("checkRemark");
                if (!TextUtils.isEmpty(checkRemark)) {
                    HashMap<String, String> params = new HashMap();
                    params.put("applyid", applyid);
                    params.put("type", APPLY_TYPE_KQ);
                    params.put("auditstatu", "3");
                    params.put("remark", checkRemark);
                    showLoading();
                    persenter.checkApplyEvent(params);

                }
            }
        }
    }

    /**
     * Set only from a loaded application; non-empty when someone else filed it on the applicant's
     * behalf, which changes how addOrUpdate sends modifiedEmpId.
     */
    private String operatorEmpName;
    /**
     * Read from the intent for loaded applications only; false hides the monthly history row even
     * when records exist.
     */
    private boolean isShowHistory;
    /**
     * Number of missing punches across branchList, recomputed by setLossCount.
     */
    private int lossCount;

    /**
     * On confirm, the current selectCheckId is saved as the default approvers for empId; the
     * result only dismisses loading.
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
                HashMap<String, String> params = new HashMap<>();
                params.put("empid", empId);
                params.put("audits", selectCheckId);
                params.put("type", APPLY_TYPE_KQ);
                persenter.setDefaultCheckMember(params);
            });
            defaultCheckDialog.setNegativeButton("取消", true, v -> {
                defaultCheckDialog.dismiss();
            });
        } else {
            defaultCheckDialog.show();
        }
    }

    /**
     * On confirm, the current selectWriteId is saved as the default copy recipients for empId
     * under "sends".
     */
    private void showDefaultWriteMemberDialog() {
        if (defaultWriteDialog == null) {
            defaultWriteDialog = new AlertDialog(this);
            defaultWriteDialog.setTitle(getResources().getString(R.string.apply_default_sent_title));
            defaultWriteDialog.setMessage(getResources().getString(R.string.apply_default_sent));
            defaultWriteDialog.setTextGravity(Gravity.LEFT);
            defaultWriteDialog.setPositiveButton("确定", true, v -> {
                defaultWriteDialog.dismiss();
                HashMap<String, String> params = new HashMap<>();
                params.put("empid", empId);
                params.put("sends", selectWriteId);
                params.put("type", APPLY_TYPE_KQ);
                persenter.setDefaulWriteMember(params);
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
     * Built once. The entered reason is sent as the remark with auditstatu "2", and
     * checkApplySuccess handles the answer.
     */
    private void showReasonDialog() {
        if (checkDialog == null) {
            checkDialog = new PerformanceUselessDialog(this, getString(R.string.apply_waring_accross_title),
                    getString(R.string.apply_waring_accross_info), 50);
            checkDialog.setIEditResasonIfo((reason) -> {
                HashMap<String, String> params = new HashMap();
                params.put("applyid", applyid);
                params.put("type", APPLY_TYPE_KQ);
                params.put("auditstatu", "2");
                params.put("remark", reason);
                showLoading();
                persenter.checkApplyEvent(params);
            });
        }
        checkDialog.show();
    }

    /**
     * Builds selectCheckId by joining every non-placeholder id with a leading comma and dropping
     * the first character: A, B and a placeholder give ",A,B" and then "A,B". The default link
     * shows only in editable mode with a non-empty selection.
     */
    private void updateCheck(boolean isOnclick) {
        StringBuilder shareId = new StringBuilder();
        for (int i = 0; i < listCheck.size(); i++) {
            EmpInfoHolder holder = listCheck.get(i);
            if (!holder.isAdd()) {
                shareId.append(",");
                shareId.append(holder.getEmployeeid());
            }
        }
        if (shareId.length() > 0) {
            selectCheckId = shareId.substring(1, shareId.length());
        } else {
            selectCheckId = "";
        }
        if (isOnclick && !TextUtils.isEmpty(selectCheckId)) {
            tvCheckDefault.setVisibility(View.VISIBLE);
        } else {
            tvCheckDefault.setVisibility(View.GONE);
        }
        if (checkAdapter == null) {
            rclCheck.setNestedScrollingEnabled(false);
            // Approvers use a fixed four-column grid; the adapter is created once and later given
            // new data and the pending index.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
            rclCheck.setLayoutManager(layoutManager);
            checkAdapter = new ApplyCheckAdapter(listCheck, isOnclick, auditMemberIndex);
            checkAdapter.bindToRecyclerView(rclCheck);
        } else {
            checkAdapter.setNewData(listCheck, isOnclick, auditMemberIndex);
        }
        checkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Tapping the placeholder opens the approver picker with the current ids and the
            // applicant; the choice comes back under request code 8.
            if (view.getId() == R.id.iv_add) {
                if (listCheck.get(position).isAdd()) {
                    Intent intent = new Intent(this, KqCheckPersonActivity.class);
                    intent.putExtra("sleId", selectCheckId);
                    intent.putExtra("applyType", APPLY_TYPE_KQ);
                    intent.putExtra("title", "审批人");
                    intent.putExtra("employeeid", empId);
                    startActivityForResult(intent, 8);
                }
            } else if (view.getId() == R.id.iv_delete) {
                // After removing the tapped entry, a placeholder is appended if the new last entry
                // is not one, and the list is rebuilt in the same mode.
                listCheck.remove(position);
                if (!listCheck.get(listCheck.size() - 1).isAdd()) {
                    checkIsNeedAdd(listCheck, true);
                }
                updateCheck(isOnclick);
            }
        });
    }

    /**
     * Copies each copy recipient into an OaSalaryOne so the shared member-list screen can show
     * them all.
     */
    private void intentSharedDetail() {
        ArrayList<OaSalaryOne> sharedList = new ArrayList<>();
        for (EmpInfoHolder holder : listSharedDetail) {
            sharedList.add(new OaSalaryOne(holder.getEmployeeid(), holder.getUrl(), holder.getSex(), holder.getName()));
        }
        Intent detailIntent = new Intent(this, WagesGroupMemberActivity.class);
        detailIntent.putExtra("title", "抄送人");
        detailIntent.putExtra("group", sharedList);
        startActivity(detailIntent);
    }

    private void updateSharedMember() {
        // Drops entries whose id, url, sex and name are all empty, such as an add placeholder. It
        // then updates the count and shows at most the first three avatars, with a new adapter
        // built on each call.
        if (listSharedDetail == null || listSharedDetail.size() == 0) return;
        for (int i = 0; i < listSharedDetail.size(); i++) {
            EmpInfoHolder holder = listSharedDetail.get(i);
            if (TextUtils.isEmpty(holder.getEmployeeid()) && TextUtils.isEmpty(holder.getUrl()) && TextUtils.isEmpty(holder.getSex()) && TextUtils.isEmpty(holder.getName())) {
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
            ArrayList<EmpInfoHolder> copyShare = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                copyShare.add(listSharedDetail.get(i));
            }
            sharedDetailAdapter = new ThreeMember2Adapter(copyShare);
        } else {
            sharedDetailAdapter = new ThreeMember2Adapter(listSharedDetail);
        }
        sharedDetailAdapter.setOnItemChildClickListener((adapter1, view2, position2) -> {
            intentSharedDetail();
        });
        rclSharedDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rclSharedDetail.setAdapter(sharedDetailAdapter);
    }

    /**
     * Same steps as updateCheck for copy recipients. Columns follow the screen width divided by
     * 50dp: a 1080 px screen at 3x density gives 1080 / 150 = 7 columns.
     */
    private void updateWrite(boolean isOnclick) {
        StringBuilder shareId = new StringBuilder();
        for (int i = 0; i < listWrite.size(); i++) {
            EmpInfoHolder holder = listWrite.get(i);
            if (!holder.isAdd()) {
                shareId.append(",");
                shareId.append(holder.getEmployeeid());
            }
        }
        if (shareId.length() > 0) {
            selectWriteId = shareId.substring(1, shareId.length());
        } else {
            selectWriteId = "";
        }
        if (isOnclick && !TextUtils.isEmpty(selectWriteId)) {
            tvWriteDefault.setVisibility(View.VISIBLE);
        } else {
            tvWriteDefault.setVisibility(View.GONE);
        }
        if (writeAdapter == null) {
            rclWrite.setNestedScrollingEnabled(false);
            int maxItem = DisplayUtil.getScreenWidth(this) / DisplayUtil.dp2px(this, 50.0F);
            GridLayoutManager layoutManager = new GridLayoutManager(this, maxItem);
            rclWrite.setLayoutManager(layoutManager);
            writeAdapter = new ReapplyCheckAdapter(listWrite, isOnclick);
            writeAdapter.bindToRecyclerView(rclWrite);
        } else {
            writeAdapter.setNewData(listWrite, isOnclick);
        }
        writeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_add) {
                if (listWrite.get(position).isAdd()) {
                    // If no approver ids are cached, they are rebuilt from listCheck so the copier
                    // picker gets "applicant,approvers" in its employeeid extra.
                    if (TextUtils.isEmpty(selectCheckId)) {
                        if (listCheck != null && listCheck.size() > 0) {
                            StringBuilder checkIds = new StringBuilder();
                            for (EmpInfoHolder holder : listCheck) {
                                if (!holder.isAdd()) {
                                    checkIds.append(",");
                                    checkIds.append(holder.getEmployeeid());
                                }
                            }
                            if (checkIds.length() > 0) {
                                selectCheckId = checkIds.substring(1, checkIds.length());
                            } else {
                                selectCheckId = "";
                            }
                        }
                    }
                    Intent intent = new Intent(this, KqWritePersonActivity.class);
                    intent.putExtra("sleId", selectWriteId);
                    intent.putExtra("applyType", APPLY_TYPE_KQ);
                    intent.putExtra("title", "抄送人");
                    intent.putExtra("employeeid", TextUtils.isEmpty(selectCheckId) ? empId : empId + "," + selectCheckId);
                    // The copier choice returns under request code 10 and replaces listWrite.
                    startActivityForResult(intent, 10);
                }
            } else if (view.getId() == R.id.iv_delete) {
                // Removes the tapped copy recipient, restores the placeholder when the new last
                // entry is a real person, and rebuilds.
                listWrite.remove(position);
                if (!listWrite.get(listWrite.size() - 1).isAdd()) {
                    checkIsNeedAdd(listWrite, false);
                }
                updateWrite(isOnclick);
            }
        });
    }

    /**
     * Shows or hides both member sections together; getDefaultMember calls it with true for a new
     * form.
     */
    private void setMemberVisiable(boolean isShow) {
        lineCheckTop.setVisibility(isShow ? View.VISIBLE : View.GONE);
        rlDefaultCheck.setVisibility(isShow ? View.VISIBLE : View.GONE);
        rclCheck.setVisibility(isShow ? View.VISIBLE : View.GONE);
        lineCheck.setVisibility(isShow ? View.VISIBLE : View.GONE);
        rlDefaultWrite.setVisibility(isShow ? View.VISIBLE : View.GONE);
        rlWrite.setVisibility(isShow ? View.VISIBLE : View.GONE);
        rclWrite.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Index of the first pending audit step, or -1 when there is none; passed to
     * ApplyCheckAdapter.
     */
    private int auditMemberIndex = -1;

    @Override
    public void getApplyKqVo(ApplyKqVo applyAddVo) {
        nsvContent.setVisibility(View.VISIBLE);
        auditMemberIndex = -1;
        dismissLoading();
        tvGroup.setText(applyAddVo.getGroupName());
        empId = applyAddVo.getEmployeeid();
        branchList = applyAddVo.getListResult();
        listCheck = applyAddVo.getListaudit();
        listWrite = applyAddVo.getListsend();
        if (!TextUtils.isEmpty(applyAddVo.getOperatorEmpName())) {
            operatorEmpName = applyAddVo.getOperatorEmpName();
            rootHelpApply.setVisibility(View.VISIBLE);
            tvHelpApply.setText(applyAddVo.getOperatorEmpName());
        } else {
            rootHelpApply.setVisibility(View.GONE);
        }
        // The time-used text appears only for audit status "2" or "3" when both use time and
        // percent are present.
        if (("2".equals(applyAddVo.getAuditStatus()) || "3".equals(applyAddVo.getAuditStatus())) && !TextUtils.isEmpty(applyAddVo.getUseTime()) && !TextUtils.isEmpty(applyAddVo.getPercent())) {
            tvProgress.setText("用时".concat(applyAddVo.getUseTime()).concat(applyAddVo.getPercent()));
            tvProgress.setVisibility(View.VISIBLE);
        }
        if ("2".equals(applyAddVo.getAuditStatus())) {
            ivState.setImageResource(R.drawable.icon_apply_accross);
            ivState.setVisibility(View.VISIBLE);
        } else if ("3".equals(applyAddVo.getAuditStatus())) {
            ivState.setImageResource(R.drawable.icon_apply_quick);
            ivState.setVisibility(View.VISIBLE);
        } else {
            ivState.setVisibility(View.GONE);
        }
        // The score row is hidden only when both the number and the month text are empty.
        if(TextUtils.isEmpty(applyAddVo.getNumb())&&TextUtils.isEmpty(applyAddVo.getMontTime())) {
            rlScore.setVisibility(View.GONE);
            lineScore.setVisibility(View.GONE);
        }else{
            rlScore.setVisibility(View.VISIBLE);
            lineScore.setVisibility(View.VISIBLE);
            tvScoreInfo.setText(applyAddVo.getMontTime());
            tvScore.setText(applyAddVo.getNumb().concat("分"));
        }
        // A count of 0 always hides the history row; otherwise isShowHistory decides.
        if (applyAddVo.getCount() == 0) {
            rlHistory.setVisibility(View.GONE);
        } else if (isShowHistory) {
            tvHistroyNum.setText("当月补卡记录" + applyAddVo.getCount() + "条");
            rlHistory.setVisibility(View.VISIBLE);

        } else {
            rlHistory.setVisibility(View.GONE);
        }
        // The stored actual time is shown formatted, and the row is hidden when none was recorded.
        realTime = applyAddVo.getPatchcardtime_real();
        if(TextUtils.isEmpty(realTime)){
            rlRealTime.setVisibility(View.GONE);
        }else {
            tvRealTime.setText(YqDateUtil.getDateFromAppDateFormat(realTime));
            rlRealTime.setVisibility(View.VISIBLE);
        }

        // The month comes from the patch time, so the history and loss links use the application's
        // own month.
        addMonth = YqDateUtil.changeDayToMonth(applyAddVo.getPatchcardtime());
        tvApplyMonth.setText(YqDateUtil.appToWithTimeM(addMonth));
        setLossCount();
        ImageUtil.setCircleImg(this, applyAddVo.getName(), applyAddVo.getUrl(), nonAvator, applyAddVo.getSex(), nonImg);
        tvName.setText(applyAddVo.getName());
        tvCreateTime.setText(TextUtils.isEmpty(applyAddVo.getAddtime()) ? "" : applyAddVo.getAddtime());
        etRemark.setText(applyAddVo.getDescribe());
        if(!applyAddVo.getDescribe().isEmpty()) etRemark.setVisibility(View.VISIBLE);
        // The label here tests for "1" exactly, while the new-form paths use parity.
        patch_period = applyAddVo.getPatchperiod();
        patchcardtime = applyAddVo.getPatchcardtime();
        String time = YqDateUtil.getDate2Week(patchcardtime) + ("1".equals(patch_period) ? " 上班时间" : " 下班时间") + YqDateUtil.changeDateToTime2(patchcardtime);

        tvSelectClass.setText(time);


        String imgArray = applyAddVo.getImage();
        // The comma-separated image paths replace updatephotos and are shown in the strip.
        if (!TextUtils.isEmpty(imgArray)) {
            String[] imgs = imgArray.split(",");
            updatephotos.clear();
            Collections.addAll(updatephotos, imgs);
            initPicRclView();
        }
        listProgress = applyAddVo.getAuditlist() == null ? new ArrayList<>() : applyAddVo.getAuditlist();
        auditMemberIndex = -1;
        // The scan stops at the first "3" step and leaves the index at -1; the first "1" step
        // becomes the pending one. Statuses [2,1,0] give index 1, and [2,3,1] give -1.
        for (int i = 0; i < listProgress.size(); i++) {
            ReapplyProgressVo vo = listProgress.get(i);
            if (vo.getAuditstatu().equals("3")) {
                break;
            }
            if (vo.getAuditstatu().equals("1")) {
                auditMemberIndex = i;
                checkId = vo.getEmpid();
                break;
            }
        }
        // With index 1 the previous time is step 0's adddate; with 0 or -1 it falls back to the
        // application's add time.
        if (auditMemberIndex - 1 >= 0) {
            preCheckTime = listProgress.get(auditMemberIndex - 1).getAdddate();
        } else {
            preCheckTime = applyAddVo.getAddtime();
        }
        initRclProgress();
        // The pending auditor gets the approve/reject bar, and with haveDelete false the "more"
        // box opens the four-item menu.
        if (!TextUtils.isEmpty(checkId) && checkId.equals(employeeInfo.getEmployeeid())) {
            if (checkId.equals(employeeInfo.getEmployeeid())) {
                llCheck.setVisibility(View.VISIBLE);
            }
            rlEidt.setVisibility(View.VISIBLE);
            haveDelete = false;
        }
        // Runs after the auditor check, so an applicant or operator who is also the first pending
        // auditor ends up with haveDelete true.
        if (auditMemberIndex == 0) {
            if (employeeInfo.getEmployeeid().equals(applyAddVo.getEmployeeid()) || employeeInfo.getEmployeeid().equals(applyAddVo.getOperatorEmpId())) {
                haveDelete = true;
                rlEidt.setVisibility(View.VISIBLE);
            }
        }
        nsvContent.setVisibility(View.VISIBLE);
        // A separate list, so the empty-entry removals in updateSharedMember do not change
        // listWrite.
        listSharedDetail = applyAddVo.getListsend() == null ? null : new ArrayList<>(applyAddVo.getListsend());
        if (listSharedDetail != null && listSharedDetail.size() > 0) {
            rlSharedDetail.setVisibility(View.VISIBLE);
            if (!"1".equals(applyAddVo.getAuditStatus())) {
                lineSharedDetail.setVisibility(View.VISIBLE);

            }
            lineCheckTop.setVisibility(View.VISIBLE);
            updateSharedMember();
        } else {
            rlSharedDetail.setVisibility(View.GONE);
            lineSharedDetail.setVisibility(View.GONE);
        }
    }

    /**
     * With no steps, the list is hidden and the adapter detached. Otherwise the divider follows
     * the history row's visibility, and the adapter is reused with new data.
     */
    private void initRclProgress() {
        if (listProgress == null || listProgress.size() == 0) {
            rclProgress.setVisibility(View.GONE);
            rclProgress.setVisibility(View.GONE);
            if (progressAdapter != null) {
                progressAdapter.detach();
            }
            return;
        }
        rclProgress.setVisibility(View.VISIBLE);
        lineProgress.setVisibility(rlHistory.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        if (progressAdapter == null) {
            progressAdapter = new ApplyProgressAdapter(listProgress, preCheckTime, checkId);
            rclProgress.setNestedScrollingEnabled(false);
            rclProgress.setLayoutManager(new LinearLayoutManager(ApplyKqActivity.this));
            progressAdapter.bindToRecyclerView(rclProgress);
        } else {
            progressAdapter.setNewData(listProgress, preCheckTime, checkId);
        }


    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    private ApplyProgressAdapter progressAdapter;

    /**
     * Result code 5 tells the caller the application changed before the screen closes.
     */
    @Override
    public void deleteApplyEventSuccess(String update) {
        dismissLoading();
        setResult(5);
        finish();

    }

    /**
     * Refreshes the app badge count, since an audit changes pending work, then returns result 5.
     */
    @Override
    public void checkApplySuccess(String update) {
        dismissLoading();
        YqApplication.getInstance().refreshBadgeCount();
        setResult(5);
        finish();

    }

    /**
     * Each list holds server members plus at most one trailing add placeholder; server callbacks
     * replace the lists as a whole.
     */
    private ArrayList<EmpInfoHolder> listCheck = new ArrayList<>();
    private ArrayList<EmpInfoHolder> listWrite = new ArrayList<>();


    @Override
    public void getDefaultMember(ApplyDefaultMemberVo applyDefaultMemberVo) {
        dismissLoading();
        Log.e("激励宝", "getChangeWorkDetail: ");
        Log.e("激励宝", "getChangeWorkDetail: "+applyDefaultMemberVo.getUploadImgRule() );
        uploadImgRule=applyDefaultMemberVo.getUploadImgRule();
        TextView textView = findViewById(R.id.update_img_type);
        if (uploadImgRule<3){
            textView.setText("添加照片/图片");
        }else{
            textView.setText("添加水印照片");
        }
        nsvContent.setVisibility(View.VISIBLE);
        tvGroup.setText(applyDefaultMemberVo.getGroupName());
        branchList = applyDefaultMemberVo.getListResult();
        if (applyDefaultMemberVo.getCount() == 0) {
            rlHistory.setVisibility(View.GONE);
        } else {
            tvHistroyNum.setText("当月补卡记录".concat(String.valueOf(applyDefaultMemberVo.getCount())).concat("条"));
            rlHistory.setVisibility(View.VISIBLE);
        }
        setLossCount();
        if (TextUtils.isEmpty(applyid)) {
            // A new application preselects the first missing punch of the first branch and asks
            // for its real-time window. Period "3" is odd, so the start-time label is used.
            if (branchList.size() > 0) {
                ReapplyBranch branch = branchList.get(0);
                if (!branch.getList().isEmpty()) {
                    BranchItem item = branch.getList().get(0);
                    patch_period = item.getState();
                    patchcardtime = item.getTime();
                    String time = YqDateUtil.getDate2Week(patchcardtime) + (((!TextUtils.isEmpty(patch_period)?Integer.parseInt(patch_period):1) & 1) == 1 ? " , 上班时间" : ", 下班时间") + YqDateUtil.changeDateToTime2(patchcardtime);
                    tvSelectClass.setText(time);
                    requestRealTimePeroid(patchcardtime);
                    tvRealTime.setHint("请选择实际"+(((!TextUtils.isEmpty(patch_period)?Integer.parseInt(patch_period):1) & 1) == 1 ? "上班时间" : "下班时间"));

                }
            }

            ImageUtil.setCircleImg(this, employeeInfo.getEmployeename(), employeeInfo.getImagepath(), nonAvator, employeeInfo.getSex(), nonImg);
            tvName.setText(employeeInfo.getEmployeename());
            tvCreateTime.setText(YqDateUtil.currentNumberDateTime());
            // Outside the punch-record entry, an empty month falls back to the current month.
            if (!isFormDaKa && TextUtils.isEmpty(addMonth)) {
                tvApplyMonth.setText(YqDateUtil.currentDateMonth());
                addMonth = YqDateUtil.currentTimeMonth();
            } else {
                tvApplyMonth.setText(YqDateUtil.appToWithTimeM(addMonth));
            }
            llCommit.setVisibility(View.VISIBLE);
            setMemberVisiable(true);
            lineCheckTop.setVisibility(applyDefaultMemberVo.getCount() != 0 ? View.VISIBLE : View.GONE);
            // The server lists replace the local ones, placeholders are appended, and both
            // adapters are built in editable mode.
            listCheck = applyDefaultMemberVo.getListAudit();
            listWrite = applyDefaultMemberVo.getListSend();
            checkIsNeedAdd(listCheck, true);
            checkIsNeedAdd(listWrite, false);
            updateCheck(true);
            updateWrite(true);
        }
        // Runs after the preselection, so an attendance record wins. Its time is recordDate, a
        // space, and the record's start time.
        if (kqRecord != null) {
            patchcardtime = recordDate + " " + kqRecord.getShould_start_time();
            patch_period = kqRecord.getPeriod();
            String time = YqDateUtil.getDate2Week(recordDate) + (((!TextUtils.isEmpty(patch_period)?Integer.parseInt(patch_period):1) & 1) == 1 ? " , 上班时间" : ", 下班时间") + kqRecord.getShould_start_time();
            tvSelectClass.setText(time);
            tvRealTime.setHint("请选择实际"+(((!TextUtils.isEmpty(patch_period)?Integer.parseInt(patch_period):1) & 1) == 1 ? "上班时间" : "下班时间"));
            requestRealTimePeroid(patchcardtime);


        }
    }

    /**
     * Counts the items in every branch: branches with 2 and 3 items give 5. branchList must be set
     * before this runs.
     */
    private void setLossCount() {
        lossCount = 0;

        for (ReapplyBranch branch : branchList) {
            for (int i = 0; i < branch.getList().size(); i++) {
                lossCount++;
            }
        }
        tvLossNumber.setText("本月缺卡".concat(String.valueOf(lossCount)).concat("次"));
    }

    @Override
    public void setDefaultCheckSuccess(String update) {
        dismissLoading();
    }

    @Override
    public void setDefaultWriteSuccess(String update) {
        dismissLoading();
    }

    @Override
    public void addEventSuccess(String update) {
        dismissLoading();
        toRefresh();
        finish();

    }

    private void toRefresh() {
        ApplyRefresh event = new ApplyRefresh();
        event.setToRefresh(true);
        EventBus.getDefault().post(event);
    }

    @Override
    public void updateEventSuccess(String update) {
        editWriteMember = false;
        editCheckMember = false;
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
    public void getHaveApplyPermission(HaveApplyPermission applyPermission) {
        dismissLoading();
        if ("1".equals(applyPermission.getPermission())) {
            msgActionBarconfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText("代申请");
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent hintent = new Intent(ApplyKqActivity.this, HelperApplySettingChooseActivity.class);
                    hintent.putExtra("title", "选择人员");
                    hintent.putExtra("spType", APPLY_TYPE_KQ);
                    hintent.putExtra("model", 2);
                    hintent.putExtra("isall", 0);
                    hintent.putExtra("single", 1);
                    hintent.putExtra("noEmpid", DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
                    hintent.putExtra("conference", 1);
                    startActivityForResult(hintent, 1);
                }
            });
        }
    }

    /**
     * Set by the member-change menu and read by addOrUpdate to choose the request.
     */
    private boolean editWriteMember;
    private boolean editCheckMember;
    /**
     * True when choosing approvers removed copy recipients, which forces addOrUpdate to send the
     * copier list too.
     */
    private boolean writeMemberChangeByCheck;

    @Override
    public void updateWhiteOrCheckMemberSuccess(String update) {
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
    public void getUploadPic(String path) {


        updatephotos.add(path);


        String beforePath = photoList.get(upLoadPicSize);
        File file = new File(beforePath);
        String moudlePath = file.getAbsolutePath();

        if (moudlePath.contains("sdcard/ralledor/photo/")) {
            file.delete();
        }
        upLoadPicSize++;
        if (upLoadPicSize == photoList.size()) {
            dismissLoading();
        }
        if (updatephotos.size() == 0) {
            rcPhoto.setVisibility(View.GONE);

        } else {
            rcPhoto.setVisibility(View.VISIBLE);
            initPicRclView();
        }
    }

    @Override
    public void getRealTimePeroid(List<KqRealTimeVo> peroidList) {
        if(peroidList==null)return;
        for (KqRealTimeVo vo:peroidList){
            if(vo.getPeriod().equals(patch_period)){
                realTimeVo =vo;
                break;
            }
        }
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        dismissLoading();
        getNetErrorCode(code, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }

    /**
     * Appends an add placeholder while below the cap: four slots for approvers and fourteen for
     * copiers. Three approvers become four items; four stay as they are. It does not look for an
     * existing placeholder, and the delete handlers check the last item before calling.
     */
    public void checkIsNeedAdd(List<EmpInfoHolder> list, boolean overMember) {
        if (overMember) {
            if (list.size() < 4) {
                EmpInfoHolder vo = new EmpInfoHolder();
                vo.setAdd(true);
                list.add(vo);
            }
        } else {
            if (list.size() < 14) {
                EmpInfoHolder vo = new EmpInfoHolder();
                vo.setAdd(true);
                list.add(vo);
            }
        }
    }

    /**
     * Server paths of uploaded photos, capped at five by the click handler and compressPic, and
     * joined into the image parameter.
     */
    private ArrayList<String> updatephotos = new ArrayList<>();

    /**
     * The adapter mode is 0 while rlImg is enabled and 1 otherwise. Deleting from the strip only
     * removes the path from the local list.
     */
    private void initPicRclView() {
        if (updatephotos == null || updatephotos.size() == 0) {
            rcPhoto.setVisibility(View.GONE);
            lineRclPic.setVisibility(View.GONE);
            return;
        }
        rcPhoto.setVisibility(View.VISIBLE);
        lineRclPic.setVisibility(View.VISIBLE);
        if (picAdapter == null) {
            picAdapter = new ReapplyPicAdapter(updatephotos, rlImg.isEnabled() ? 0 : 1);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            rcPhoto.setLayoutManager(layoutManager);
            picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.iv_delete) {
                    updatephotos.remove(position);
                    picAdapter.notifyDataSetChanged();
                    if (updatephotos.size() == 0) {
                        rcPhoto.setVisibility(View.GONE);
                        lineRclPic.setVisibility(View.GONE);
                    }
                }
            });
            rcPhoto.setAdapter(picAdapter);
        } else {
            picAdapter.setNewData(rlImg.isEnabled() ? 0 : 1, updatephotos);
        }
    }


    /**
     * Local paths of the current batch. The upload responses in getUploadPic are matched to it by
     * position.
     */
    private List<String> photoList = new ArrayList<>();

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

    private void checkPhoto(int size, PhotoInfo photoInfo) {
        // Paths with GalleryFinal's "IMG" prefix stamped with the current hour are watermarked
        // asynchronously, and other paths are added directly. The batch is compressed when
        // photoList reaches size, and watermark tasks may finish in any order.
        String photoType = DateUtils.format(new Date(), "yyyyMMddHH");
        if (photoInfo.getPhotoPath().contains("GalleryFinal/IMG" + photoType)) {
            PictureAddMarkTask task = new PictureAddMarkTask(this);
            task.setOnMarkListener(filePath -> {
                photoList.add(filePath);
                if (photoList.size() == size) {
                    compressPic();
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

    private int upLoadPicSize;

    private void compressPic() {
        // Refuses when five photos are already uploaded. Otherwise it resets the response counter
        // and uploads each compressed file along with uploadImgRule as text; a compression error
        // only ends loading.
        if (updatephotos.size() >= 5) {
            showToast("最多只能上传5张图片");
        } else {
            ImageUtil.verifyStoragePermissions(this);
            upLoadPicSize = 0;
            ImageUtil.compressPicWithLuBan(this, photoList, new ImageUtil.ICompressPicResult() {
                @Override
                public void compressPicSuccess(String filePath) {
                    File file = new File(filePath);
                    persenter.uploadImg(file,uploadImgRule+"");
                }

                @Override
                public void compressPicError(String error) {
                    dismissLoading();
                }
            });
        }

    }
    /**
     * Asks for screen-capture consent; the answer comes back in onActivityResult under 1898.
     */
    private void startClp() {
        startTopView(new BaseActivity.IcallBack() {
            @Override
            public void onRest(String value) {
                //开启截图
                MediaProjectionManager mMediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                startActivityForResult(mMediaProjectionManager.createScreenCaptureIntent(), 1898);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissioPopup != null) permissioPopup.dismiss();
        if (1 == requestCode) {
            if (photoTypeDialog != null) {
                photoTypeDialog.checkPermissionResult(grantResults);
            }
            if (syPhotoTypeDialog != null) {
                syPhotoTypeDialog.checkPermissionResult(grantResults);
            }
        }
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSpeek();
            } else {
                Toast.makeText(ApplyKqActivity.this, "授权失败！", Toast.LENGTH_LONG).show();
            }

        }
        if (requestCode == 10257) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startClp();
            } else {
                Toast.makeText(ApplyKqActivity.this, "授权失败！", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Upload rule: 1 by default; above 1 a photo is required, 3 or more switches the label to
     * watermark photo, and it is sent with every upload.
     */
    private int uploadImgRule=1;


    /**
     * Built once, with the haveDelete value of that moment. Edit unlocks the form and asks for the
     * real-time window if it is missing.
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
                    initPicRclView();
                    editDialog.dismiss();
                    if(realTimeVo==null){
                        requestRealTimePeroid(patchcardtime);
                    }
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
     * Edit unlocks the form. The approver and copier options open just one member section, hide
     * the progress list, and set the flags that addOrUpdate reads.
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
                    // Adds a placeholder so that a new approver can be added to the loaded list.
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

    private void showDeleteDialog() {
        // On confirm, the delete request is sent, and deleteApplyEventSuccess closes the screen.
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog(this);
            deleteDialog.setTitle("提示");
            deleteDialog.setMessage(getResources().getString(R.string.apply_delete_info));
            deleteDialog.setTextGravity(Gravity.LEFT);
            deleteDialog.setPositiveButton("确定", true, v -> {
                deleteDialog.dismiss();
                showLoading();
                HashMap<String, String> params = new HashMap();
                params.put("applyid", applyid);
                params.put("type", APPLY_TYPE_KQ);
                persenter.deleteApplyEvenet(params);
            });
            deleteDialog.setNegativeButton("取消", true, v -> {
                deleteDialog.dismiss();
            });
        } else {
            deleteDialog.show();
        }
    }

    /**
     * Needs the server's branchList. A choice sets the shift and time, clears the actual time, and
     * requests the window for the branch's check date.
     */
    private void showBranchDialog() {
        if (branchList == null || branchList.size() == 0) {
            showWarning("您暂无补卡记录", 1);
            return;
        }
        if (reapplyDialog == null) {
            reapplyDialog = new ReapplyDialog(this, branchList, patch_period,patchcardtime);
            reapplyDialog.setListener((firstPosition, twoPosition) -> {
                ReapplyBranch branch = branchList.get(firstPosition);
                String time = YqDateUtil.getDate2Week(branch.getCheckDate());
                BranchItem item = branch.getList().get(twoPosition);
                patch_period = item.getState();
                patchcardtime = item.getTime();
                int patchperiod = !TextUtils.isEmpty(patch_period)?Integer.parseInt(patch_period):1;
                time = time +((patchperiod&1) == 1 ? " , 上班时间" : ", 下班时间") + YqDateUtil.changeDateToTime2(patchcardtime);
                tvSelectClass.setText(time);
                realTime ="";
                tvRealTime.setText("");
                tvRealTime.setHint("请选择实际"+(((patchperiod) & 1) == 1 ? "上班时间" : "下班时间"));
                reapplyDialog.dismiss();
                requestRealTimePeroid(branch.getCheckDate());

            });


        }
        reapplyDialog.show();
    }
    /**
     * Clears realTimeVo before asking, so a stale window cannot be used. The date argument must
     * have at least ten characters.
     */
    private void requestRealTimePeroid(String date){
        realTimeVo = null;
        HashMap<String, String> params = new HashMap<>();
        params.put("checkDate", date.substring(0,10));
        params.put("empid", empId);
        persenter.requestApplyKqRealTime(params);
    }

    /**
     * Detaches the progress adapter when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressAdapter != null) {
            progressAdapter.detach();
        }
    }


}
