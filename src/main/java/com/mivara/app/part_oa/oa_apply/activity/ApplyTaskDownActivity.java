/*
 * Runs the screen for creating, viewing, editing, approving and deleting a reward-deduction task
 * reduction request, with the presenter doing all network work and calling back through the
 * IApplyTaskDownView methods below. initView picks one of three entry modes: picking an applicant
 * for someone else, a blank form for the logged-in employee, or a read-only detail loaded by
 * applyId. Approver and copier lists are shared mutable state that may end with an "add"
 * placeholder. updateCheck and updateWrite turn them into comma-joined id strings, which the
 * submit paths read. Photos go from the picker through checkPhoto, compressPic and the presenter
 * upload to getUploadPic, which collects server paths in updatephotos. Start date, day count and
 * the derived end date and percent are set in a fixed order: start date first, then days.
 */
package com.mivara.app.part_oa.oa_apply.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.DateUtils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_mould.activity.EventCheckRemarkActivity;
import com.mivara.app.part_cz.cz_salary.dialog.PerformanceUselessDialog;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.wagesgroup.WagesGroupMemberActivity;
import com.mivara.app.part_oa.oa_apply.adapter.ApplyCheckAdapter;
import com.mivara.app.part_oa.oa_apply.adapter.ApplyProgressAdapter;
import com.mivara.app.part_oa.oa_apply.dialog.TaskDownDaysDialog;
import com.mivara.app.part_oa.oa_apply.dialog.TaskDownTypeDialog;
import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyTaskDownVo;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyTaskDownView;
import com.mivara.app.part_oa.oa_apply.net.present.ApplyTaskDownPresent;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.KqCheckPersonActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.KqWritePersonActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReapplyCheckAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReapplyPicAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyProgressVo;
import com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingChooseActivity;
import com.mivara.app.part_oa.oa_log_book.adapter.ThreeMember2Adapter;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.entity.HaveApplyPermission;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.PictureAddMarkTask;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.DateDialog;
import com.mivara.app.yiqi.view.PhotoTypeDialog;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.FourItemDialog;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.mivara.app.yiqi.widgets.galleryfinal.model.PhotoInfo;
import com.mivara.app.yiqi.widgets.galleryfinal.utils.Utils;
import com.ralledor.app.R;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Serves as both the activity and the view interface its ApplyTaskDownPresent calls back. Each
 * request method shows the loading indicator, and each success or error callback dismisses it.
 */
public class ApplyTaskDownActivity extends MBaseActivity<IApplyTaskDownView, ApplyTaskDownPresent> implements IApplyTaskDownView {


    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.tv_days_down)
    TextView tvDaysDown;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_finish_date)
    TextView tvFinishDate;
    @BindView(R.id.tv_percent_down)
    TextView tvDownDays;

    @BindView(R.id.tv_select_type)
    TextView tvSelectType;

    @BindView(R.id.tv_task_percent)
    TextView tvTaskPercent;

    @BindView(R.id.rl_start_date)
    RelativeLayout rlStartDate;
    @BindView(R.id.rl_finish_date)
    RelativeLayout rlFinishDate;
    @BindView(R.id.rl_days_down)
    RelativeLayout rlDaysDown;
    // 提交 元素
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.incident_img)
    View incidentImg;
    @BindView(R.id.rcl_photo)
    RecyclerView rclPhoto;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.root_help_apply)
    RelativeLayout rootHelpApply;
    @BindView(R.id.tv_help_apply)
    TextView tvHelpApply;
    @BindView(R.id.rl_shared_detail)
    View rlSharedDetail;
    @BindView(R.id.rcl_shared_detail)
    RecyclerView rclSharedDetail;
    @BindView(R.id.tv_shared_detail_number)
    TextView tvSharedDetailNumber;
    @BindView(R.id.line_shared_detail)
    View lineSharedDetail;
    @BindView(R.id.line_rlc)
    View lineRclPic;
    @BindView(R.id.line_check)
    View lineCheck;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.rcl_progress)
    RecyclerView rclProgress;
    @BindView(R.id.line_progress)
    View lineProgress;
    /*多人选择*/
    @BindView(R.id.rcl_write)
    RecyclerView rclWrite;
    @BindView(R.id.rcl_check)
    RecyclerView rclCheck;
    @BindView(R.id.tv_check_default)
    TextView tvCheckDefault;
    @BindView(R.id.tv_write_default)
    TextView tvWriteDefault;
    @BindView(R.id.rl_default_check)
    RelativeLayout rlDefaultCheck;
    @BindView(R.id.rl_default_write)
    RelativeLayout rlDefaultWrite;


    @BindView(R.id.nsv_content)
    View nsvContent;

    @BindView(R.id.line_check_top)
    View lineCheckTop;

    // actionBar部分
    @BindView(R.id.msgActionBarText)
    View rlSave;
    @BindView(R.id.msgActionBarBoxMore)
    View rlEidt;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;

    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.checkSubmit)
    TextView checkSubmit;
    @BindView(R.id.msgActionBarconfirm)
    RelativeLayout msgActionBarconfirm;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.checkReject)
    TextView checkReject;

    @BindView(R.id.iv_days_number)
    View ivDaysNumber;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.iv_start_date)
    View ivStartDate;

    @BindView(R.id.non_avator)
    TextView nonAvator;
    @BindView(R.id.non_img)
    CustomCircleImageView nonImg;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_state)
    ImageView ivState;

    @BindView(R.id.rl_write)
    RelativeLayout rlWrite;
    @BindView(R.id.rl_sle_type)
    RelativeLayout rlSleType;

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;

    /**
     * Type code sent as spType, type or applyType in the permission, detail, default-member,
     * check, delete and picker requests of this screen. The create request in ll_commit does not
     * carry it.
     */
    private static String APPLY_TYPE_TASK_DOWN = "2";
    /**
     * Local file paths of the photo batch being processed, possibly watermarked copies. checkPhoto
     * fills it, compressPic compresses it, and getUploadPic reads it by index to delete temporary
     * files.
     */
    private List<String> photoList = new ArrayList<>();
    /**
     * Count of upload results received for the current batch. compressPic resets it to zero, and
     * getUploadPic uses it both as an index into photoList and to detect when the batch is done.
     */
    private int upLoadPicSize;
    /**
     * Server paths of attached images, joined with commas into the "image" field. Its size limits
     * how many more photos rl_img lets the user pick, out of 5 in total.
     */
    private ArrayList<String> updatephotos = new ArrayList<>();
    /**
     * An empty applyId means a new request is being filled in. empId is the applicant, which is
     * not the logged-in user after an agent pick or when viewing someone else's request.
     */
    private String applyId, empId;
    private ApplyTaskDownVo taskDetailVo;
    private AlertDialog deleteDialog;
    private PerformanceUselessDialog checkDialog;
    private AlertDialog defaultCheckDialog;
    private AlertDialog defaultWriteDialog;

    /**
     * Copier list from the detail, copied into a separate ArrayList so that placeholders added to
     * listWrite during editing never show in the summary row.
     */
    private ArrayList<EmpInfoHolder> listSharedDetail;
    //审批人 抄送人
    private String checkId, preCheckTime;
    /**
     * Approver entries, possibly ending with a placeholder whose isAdd() is true. checkIsNeedAdd
     * keeps this list to at most 4 entries including that slot.
     */
    private ArrayList<EmpInfoHolder> listCheck = new ArrayList<>();
    /**
     * Copier entries, possibly ending with an isAdd() placeholder. Unlike approvers, there is no
     * size cap when the placeholder is appended.
     */
    private ArrayList<EmpInfoHolder> listWrite = new ArrayList<>();
    /**
     * Type code "1" to "4". It comes from the type dialog (list index plus one) or from the loaded
     * detail, and is required before submit.
     */
    private String sleType;
    /**
     * Comma-joined employee ids rebuilt from listCheck and listWrite by updateCheck and
     * updateWrite, with placeholders skipped. Submit and default-member requests send these
     * strings.
     */
    private String selectCheckId, selectWriteId;
    private ApplyCheckAdapter checkAdapter;
    private ReapplyCheckAdapter writeAdapter;
    /**
     * Mode flags that make addOrUpdate send only an approver or only a copier change. When both
     * are false, the whole form is updated.
     */
    private boolean editWriteMember, editCheckMember;
    private String state;
    private ReapplyPicAdapter picAdapter;
    /**
     * Set when picking a new approver removed entries from the copier list, so the approver-only
     * update also sends the new copier string.
     */
    private boolean writeMemberChangeByCheck;
    private ThreeMember2Adapter sharedDetailAdapter;
    /**
     * True when the current user is the applicant or operator and the first approver has not
     * acted. It chooses the edit/delete menu over the change-member menu.
     */
    private boolean haveDelete;
    private ThreeItemDialog editDialog;
    private FourItemDialog fourItemDialog;
    private EmployeeInfo employeeInfo;
    private PerformanceUselessDialog quickDialog;
    private ApplyProgressAdapter progressAdapter;
    /**
     * Number of days picked in the days dialog, used for applyday and the percent. A new start
     * date resets it to 0.
     */
    private int seleteDay;
    /**
     * Last accepted start date. It is the base from which showTaskDownDialog adds days to get the
     * end date.
     */
    private Date sleDate = new Date();
    private DateDialog startDateDialog;
    private Calendar startCalendar;
    private String percent;
    private String endDateStr, startDateStr;
    /**
     * Scratch calendar reset to sleDate each time the days dialog opens, then advanced by the
     * chosen day count to produce the end date.
     */
    private Calendar calendar = Calendar.getInstance(Locale.CHINA);
    private PhotoTypeDialog photoTypeDialog;
    private String agentApply;
    /**
     * Index in listProgress of the first pending approval step, or -1 when none is found. It is
     * passed to ApplyCheckAdapter and decides who may edit or delete.
     */
    private int auditMemberIndex = -1;
    private TaskDownDaysDialog downDaysDialog;
    private TaskDownTypeDialog typeDialog;


    /**
     * Receives gallery picks. It starts a new batch by clearing photoList and sends every photo
     * through checkPhoto with the batch size, so compression starts once all paths have been
     * collected.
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
     * Approval steps from the detail, replaced with an empty list when the server sends none.
     */
    private List<ReapplyProgressVo> listProgress;
    /**
     * Set only when the loaded detail names an operator, meaning the request was filed on someone
     * else's behalf. Submit paths then send empId as modifiedEmpId.
     */
    private String operatorEmpName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_task_down;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        Intent intent = getIntent();
        applyId = intent.getStringExtra("applyid");
        agentApply = intent.getStringExtra("agentApply");
        state = intent.getStringExtra("state");
        // New request. For agent filing, the form stays hidden until onActivityResult receives the
        // chosen applicant under result code 1.
        if (TextUtils.isEmpty(applyId)) {
            if ("1".equals(agentApply)) {
                // The logged-in employee's id goes in as noEmpid, and single is set to 1. The
                // first entry of the returned SLE_CONCACT list becomes the applicant.
                Intent conductAcitvity = new Intent(ApplyTaskDownActivity.this, HelperApplySettingChooseActivity.class);
                conductAcitvity.putExtra("title", "选择人员");
                conductAcitvity.putExtra("spType", APPLY_TYPE_TASK_DOWN);
                conductAcitvity.putExtra("model", 2);
                conductAcitvity.putExtra("isall", 0);
                conductAcitvity.putExtra("single", 1);
                conductAcitvity.putExtra("agentApply", agentApply);
                conductAcitvity.putExtra("noEmpid", DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
                conductAcitvity.putExtra("conference", 1);
                startActivityForResult(conductAcitvity, 1);
            } else {
                // Self-filing: the applicant is the logged-in employee. Default approvers and
                // copiers load next, and requestApplyPermission decides whether the agent-filing
                // button appears.
                empId = employeeInfo.getEmployeeid();
                llCommit.setVisibility(View.VISIBLE);
                // 申请人
                ImageUtil.setImg(ApplyTaskDownActivity.this, employeeInfo.getEmployeename(), employeeInfo.getImagepath(), nonAvator, employeeInfo.getSex(), nonImg);
                tvDept.setText(employeeInfo.getDepartmentname());
                tvJob.setText(employeeInfo.getDutiesname());
                tvCreateTime.setText(YqDateUtil.currentNumberDateTime());
                tvName.setText(employeeInfo.getEmployeename());
                queryDefaultMember();
                tvTitle.setText("奖扣任务下调");
                nsvContent.setVisibility(View.VISIBLE);
                requestApplyPermission();
            }
        } else {
            tvTitle.setText("奖扣任务下调");
            // An existing request starts locked. Editing is unlocked later from the menus shown by
            // getApplyTaskDetail.
            setEnable(false);
            requestEventDetail();
        }

    }

    /**
     * Locks or unlocks the editable rows and hides their arrow icons when locked. The finish-date
     * row is absent because the end date is derived from start date and days.
     */
    private void setEnable(boolean enble) {
        rlSleType.setEnabled(enble);
        rlImg.setEnabled(enble);
        etRemark.setEnabled(enble);
        rlStartDate.setEnabled(enble);
        rlDaysDown.setEnabled(enble);

        ivType.setVisibility(enble ? View.VISIBLE : View.GONE);
        ivStartDate.setVisibility(enble ? View.VISIBLE : View.GONE);
        ivDaysNumber.setVisibility(enble ? View.VISIBLE : View.GONE);
        incidentImg.setVisibility(enble ? View.VISIBLE : View.GONE);
    }

    /**
     * 请求 是否有创建申请的权限
     */
    private void requestApplyPermission() {
        HashMap<String, String> map = new HashMap<>();
        map.put("spType", APPLY_TYPE_TASK_DOWN);
        persenter.requestApplyPermission(map);
        showLoading();
    }

    /**
     * 请求 申请详情界面
     */
    private void requestEventDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("applyid", applyId);
        map.put("type", APPLY_TYPE_TASK_DOWN);
        persenter.requestTaskDownDetail(map);
        showLoading();
    }

    /**
     * 查询默认的抄送人和审核人
     */
    private void queryDefaultMember() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", APPLY_TYPE_TASK_DOWN);
        // modifiedEmpId is added only when the applicant differs from the logged-in employee,
        // which happens after an agent pick replaced employeeInfo.
        if (!DbManager.getInstance().getEmployeeInfo(true).getEmployeeid()
                .equals(employeeInfo.getEmployeeid())) {
            map.put("modifiedEmpId", employeeInfo.getEmployeeid());
        }
        persenter.queryDefaultMember(map);
        showLoading();
    }

    /**
     * 更新审批人
     */
    private void updateCheck(boolean haveDelete) {
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < listCheck.size(); j++) {
            EmpInfoHolder bean = listCheck.get(j);
            if (!bean.isAdd()) {
                // Every id gets a leading comma and the first character is cut afterwards.
                // Example: ids A and B give ",A,B", then "A,B"; a list holding only the
                // placeholder gives "".
                sb.append(",");
                sb.append(bean.getEmployeeid());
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
        // The adapter and its 4-column grid are created on the first call only. Later calls push
        // the same list and flags through setNewData.
        if (checkAdapter == null) {
            rclCheck.setNestedScrollingEnabled(false);
            rclCheck.setLayoutManager(new GridLayoutManager(ApplyTaskDownActivity.this, 4));
            checkAdapter = new ApplyCheckAdapter(listCheck, haveDelete,auditMemberIndex);
            checkAdapter.bindToRecyclerView(rclCheck);
        } else {
            checkAdapter.setNewData(listCheck, haveDelete,auditMemberIndex);
        }
        // The listener is set again on every call, so its haveDelete is the value from the latest
        // call.
        checkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_add) {
                EmpInfoHolder bean = listCheck.get(position);
                // 添加人员
                if (bean.isAdd()) {
                    // Tapping the placeholder opens the approver picker with the current selection
                    // and the applicant id. The result returns with request and result code 8.
                    Intent intent = new Intent(this, KqCheckPersonActivity.class);
                    intent.putExtra("sleId", selectCheckId);
                    intent.putExtra("applyType", APPLY_TYPE_TASK_DOWN);
                    intent.putExtra("title", "审批人");
                    intent.putExtra("employeeid", empId);
                    startActivityForResult(intent, 8);
                }
            } else if (view.getId() == R.id.iv_delete) {
                // After removing an entry, a placeholder is appended if the list no longer ends
                // with one. For approvers, checkIsNeedAdd adds it only when fewer than 4 entries
                // remain.
                listCheck.remove(position);
                if (!listCheck.get(listCheck.size() - 1).isAdd()) {
                    checkIsNeedAdd(listCheck, true);
                }
                updateCheck(haveDelete);
            }
        });
    }

    /**
     * 更新 抄送人
     */
    private void updateWrite(boolean haveDelete) {
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < listWrite.size(); j++) {
            EmpInfoHolder bean = listWrite.get(j);
            if (!bean.isAdd()) {
                sb.append(",");
                sb.append(bean.getEmployeeid());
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
            // Column count is the screen width divided by the pixel size DisplayUtil.dp2px returns
            // for 50, using integer division. Example: 1080 wide and 150 per cell give 7 columns.
            int num = DisplayUtil.getScreenWidth(this) / DisplayUtil.dp2px(this, 50);
            rclWrite.setLayoutManager(new GridLayoutManager(ApplyTaskDownActivity.this, num));
            writeAdapter = new ReapplyCheckAdapter(listWrite, haveDelete);
            writeAdapter.bindToRecyclerView(rclWrite);
        } else {
            writeAdapter.setNewData(listWrite, haveDelete);
        }
        writeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_add) {
                // selectCheckId may still be empty if updateCheck has not run since the lists were
                // loaded, so it is rebuilt from listCheck before the picker opens.
                if (TextUtils.isEmpty(selectCheckId)) {
                    if (listCheck != null && listCheck.size() > 0) {
                        StringBuilder checkSb = new StringBuilder();
                        for (int j = 0; j < listCheck.size(); j++) {
                            EmpInfoHolder bean = listCheck.get(j);
                            if (!bean.isAdd()) {
                                checkSb.append(",");
                                checkSb.append(bean.getEmployeeid());
                            }
                        }
                        if (checkSb.length() > 0) {
                            selectCheckId = checkSb.substring(1, checkSb.length());
                        } else {
                            selectCheckId = "";
                        }
                    }
                }
                EmpInfoHolder bean = listWrite.get(position);
                if (bean.isAdd()) {
                    Intent intent = new Intent(ApplyTaskDownActivity.this, KqWritePersonActivity.class);
                    intent.putExtra("sleId", selectWriteId);
                    // The picker receives the applicant id followed by the approver ids, for
                    // example "E1,A,B", or just the applicant when there are no approvers. The
                    // result returns with request code 10.
                    intent.putExtra("employeeid", TextUtils.isEmpty(selectCheckId) ? empId : empId + "," + selectCheckId);
                    intent.putExtra("applyType", APPLY_TYPE_TASK_DOWN);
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
     * Shows or hides the approver and copier sections together, with their divider lines and
     * set-default rows.
     */
    private void setMemberVisiable(boolean have) {
        lineCheckTop.setVisibility(have ? View.VISIBLE : View.GONE);
        rlDefaultCheck.setVisibility(have ? View.VISIBLE : View.GONE);
        rclCheck.setVisibility(have ? View.VISIBLE : View.GONE);
        lineCheck.setVisibility(have ? View.VISIBLE : View.GONE);

        rlDefaultWrite.setVisibility(have ? View.VISIBLE : View.GONE);
        rlWrite.setVisibility(have ? View.VISIBLE : View.GONE);
        rlWrite.setVisibility(have ? View.VISIBLE : View.GONE);

    }

    /**
     * Appends an isAdd() placeholder that the grids render as the add button. Approver lists get
     * it only below 4 entries, so 4 real approvers leave no add slot; copier lists always get one.
     */
    public void checkIsNeedAdd(List<EmpInfoHolder> list, boolean checkOrWrite) {
        if (checkOrWrite) {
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

    @Override
    protected ApplyTaskDownPresent oncreatPersenter() {
        return new ApplyTaskDownPresent();
    }

    /**
     * One click handler for the bound views. Most cases open a dialog or picker, and ll_commit and
     * msgActionBarText send the create and update requests.
     */
    @OnClick({R.id.checkSubmit, R.id.rl_days_down, R.id.checkReject, R.id.ll_commit, R.id.msgActionBarBoxBack, R.id.msgActionBarText, R.id.msgActionBarBoxMore,
            R.id.rl_shared_detail, R.id.rl_img, R.id.tv_check_default, R.id.tv_write_default, R.id.rl_start_date, R.id.rl_sle_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sle_type:
                showTaskTypeDialog();
                break;
            case R.id.rl_start_date:
                showStartDate();
                break;
            case R.id.tv_write_default:
                showDefaultWriteMemberDialog();
                break;
            case R.id.tv_check_default:
                showDefaultCheckMemberDialog();
                break;
            case R.id.rl_days_down:
                // The day count is measured from the start date, so the days dialog stays closed
                // until a start date has been accepted.
                if (TextUtils.isEmpty(startDateStr)) {
                    showWarning("请选择开始时间", 1);
                } else {
                    showTaskDownDialog();
                }
                break;
            case R.id.rl_shared_detail:
                // The summary row has nothing to open until a detail with copiers has been loaded.
                if (listSharedDetail == null) {
                    return;
                }
                intentSharedDetail();
                break;
            case R.id.checkReject:
                // The reject path first collects a remark in EventCheckRemarkActivity.
                // onActivityResult then sends the check request with auditstatu "3".
                Intent intent = new Intent(this, EventCheckRemarkActivity.class);
                intent.putExtra("remarkType", 1);
                intent.putExtra("applyType", 2);
                startActivityForResult(intent, EventCheckRemarkActivity.REMARK_REQUEST_CODE);
                break;
            case R.id.checkSubmit:
                showReasonDialog();
                break;
            case R.id.rl_img:
                // Up to 5 images in total. Example: with 3 uploaded, the dialog allows 2 more; at
                // 5, only a toast is shown.
                int dexSize = 5 - updatephotos.size();
                if (dexSize > 0) {
                    // The dialog is created once with the gallery callback, and later opens only
                    // update its limit.
                    if(photoTypeDialog==null){
                        photoTypeDialog = new PhotoTypeDialog(this, mOnHanlderResultCallback, dexSize);
                    }else {
                        photoTypeDialog.setMaxSize(dexSize);
                    }
                    photoTypeDialog.show();
                } else {
                    showToast(R.string.txt_zdxztp);
                }
                break;
            case R.id.ll_commit:
                String applyeason = etRemark.getText().toString().trim();

                // Checks run in a fixed order, and only the first missing field is reported.
                // Creating a request also needs at least one approver, unlike the full update in
                // addOrUpdate.
                if (TextUtils.isEmpty(sleType)) {
                    showWarning("请选择奖扣任务下调类型", 1);
                } else if (TextUtils.isEmpty(applyeason)) {
                    showWarning("请输入奖扣任务下调原因", 1);
                } else if (TextUtils.isEmpty(startDateStr)) {
                    showWarning("请选择开始时间", 1);
                } else if (TextUtils.isEmpty(endDateStr)) {
                    showWarning("请选择不参与奖扣任务考评天数", 1);
                } else if (TextUtils.isEmpty(selectCheckId)) {
                    showWarning("请选择审批人", 1);
                } else {
                    final HashMap<String, String> map = new HashMap<>();
                    map.put("applytype", sleType);
                    map.put("applyresc", applyeason);
                    map.put("beginTime", startDateStr);
                    map.put("endTime", endDateStr);
                    // Example: 3 days and a percent of "70%" send applyday "3" and jkpercent
                    // "下调到70%".
                    map.put("applyday", seleteDay + "");
                    map.put("check", selectCheckId);
                    map.put("copier", selectWriteId);
                    map.put("jkpercent", "下调到" + percent);

                    if (updatephotos.size() > 0) {
                        // A comma goes before every path except the first. Example: p1 and p2 give
                        // "p1,p2". The field is omitted when no image is attached.
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < updatephotos.size(); i++) {
                            if (i > 0) {
                                sb.append(",");
                            }
                            sb.append(updatephotos.get(i));
                        }
                        map.put("image", sb.toString());
                    }
                    // Without an operator name, the request is new. modifiedEmpId is then sent
                    // only when an agent pick made the applicant differ from the logged-in
                    // employee. For an agent-filed request, the applicant id empId is sent.
                    if (TextUtils.isEmpty(operatorEmpName)) {
                        if (!DbManager.getInstance().getEmployeeInfo(true).getEmployeeid()
                                .equals(employeeInfo.getEmployeeid())) {
                            map.put("modifiedEmpId", employeeInfo.getEmployeeid());
                        }
                    } else {
                        map.put("modifiedEmpId", empId);
                    }

                    persenter.addApplyTask(map);
                    showLoading();
                }
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxMore:
                // Users with edit and delete rights get the edit/delete menu. Anyone else reaching
                // the more button, such as the pending approver, gets the change-approver and
                // change-copier menu.
                if (haveDelete) {
                    showEditDialog();
                } else {
                    showChangeMemberDiaolg();
                }
                break;
            case R.id.msgActionBarText: //提交
                addOrUpdate();
                break;
        }
    }

    /**
     * 跳转到有详情中
     */
    private void intentSharedDetail() {
        ArrayList<OaSalaryOne> list = new ArrayList<>();
        for (EmpInfoHolder b : listSharedDetail) {
            if (TextUtils.isEmpty(b.getEmployeeid()) && TextUtils.isEmpty(b.getUrl()) && TextUtils.isEmpty(b.getSex()) && TextUtils.isEmpty(b.getName())) {

            } else {
                list.add(new OaSalaryOne(b.getEmployeeid(), b.getUrl(), b.getSex(), b.getName()));
            }
        }
        Intent intent = new Intent(this, WagesGroupMemberActivity.class);
        intent.putExtra("title", "抄送人");
        intent.putExtra("group", list);
        startActivity(intent);
    }


    /**
     * 编辑
     */
    private void addOrUpdate() {

        HashMap<String, String> map = new HashMap<>();
        if (editCheckMember) {
            map.put("check", selectCheckId);
            map.put("id", applyId);
            if (writeMemberChangeByCheck) {
                // An empty copier selection is sent as "clear" rather than as an empty value. When
                // approver picking left the copiers untouched, copier is put as null.
                map.put("copier", !TextUtils.isEmpty(selectWriteId) ? selectWriteId : "clear");
            } else {
                map.put("copier", null);
            }
            persenter.updateWriteOrCheckMember(map);
            showLoading();
        } else if (editWriteMember) {
            map.put("copier", !TextUtils.isEmpty(selectWriteId) ? selectWriteId : "clear");
            map.put("id", applyId);
            persenter.updateWriteOrCheckMember(map);
            showLoading();
        } else {
            HashMap<String, String> map1 = new HashMap<>();
            String applyeason = etRemark.getText().toString().trim();

            // Same checks as creation, minus the approver check, since full edits do not send
            // approvers.
            if (TextUtils.isEmpty(sleType)) {
                showWarning("请选择奖扣任务下调类型", 1);
            } else if (TextUtils.isEmpty(applyeason)) {
                showWarning("请输入奖扣任务下调原因", 1);
            } else if (TextUtils.isEmpty(startDateStr)) {
                showWarning("请选择开始时间", 1);
            } else if (TextUtils.isEmpty(endDateStr)) {
                showWarning("请选择不参与奖扣任务考评天数", 1);
            } else {
                map1.put("applytype", sleType);
                map1.put("applyid", applyId);
                // Both the list-level applyid and the detail's own id are sent. taskDetailVo is
                // set by getApplyTaskDetail, which runs before this path can be reached.
                map1.put("id", taskDetailVo.getId());
                map1.put("applyresc", applyeason);
                map1.put("beginTime", startDateStr);
                map1.put("endTime", endDateStr);
                map1.put("applyday", seleteDay + "");
                map1.put("jkpercent", "下调到" + percent);

                if (updatephotos.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < updatephotos.size(); i++) {
                        if (i > 0) {
                            sb.append(",");
                        }
                        sb.append(updatephotos.get(i));
                    }
                    map1.put("image", sb.toString());
                }
                if (TextUtils.isEmpty(operatorEmpName)) {
                    if (!DbManager.getInstance().getEmployeeInfo(true).getEmployeeid()
                            .equals(employeeInfo.getEmployeeid())) {
                        map1.put("modifiedEmpId", employeeInfo.getEmployeeid());
                    }
                } else {
                    map1.put("modifiedEmpId", empId);
                }
                persenter.updateLApplyEvent(map1);
                showLoading();
            }

        }


    }

    /**
     * Menu for users without edit and delete rights. Each option switches the action bar to save
     * mode, and the chosen option's flags decide what addOrUpdate sends. The dialog and its
     * listener are built once and reused.
     */
    private void showChangeMemberDiaolg() {
        if (fourItemDialog == null) {
            fourItemDialog = new FourItemDialog(ApplyTaskDownActivity.this);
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
                    // Full editing: the form is unlocked, and both member flags are cleared so
                    // save sends the whole form.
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
                    // Approver-only editing: the progress list is hidden and its adapter detached,
                    // an add slot is appended, and the approver grid is shown in editable mode.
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
                    // Copier-only editing: the same pattern as approvers, using the copier grid
                    // and the editWriteMember flag.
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
     * On confirm, saves the current selectCheckId as the applicant's default approvers for this
     * request type. The confirm and cancel handlers are attached when the dialog is first built.
     */
    private void showDefaultCheckMemberDialog() {
        if (defaultCheckDialog == null) {
            defaultCheckDialog = new AlertDialog(ApplyTaskDownActivity.this);
            defaultCheckDialog.setTitle(getResources().getString(R.string.apply_default_check_title));
            defaultCheckDialog.setMessage(getResources().getString(R.string.apply_default_check));
            defaultCheckDialog.setTextGravity(Gravity.LEFT);
            defaultCheckDialog.setPositiveButton("确定", true, (view) -> {
                defaultCheckDialog.dismiss();
                showLoading();
                HashMap<String, String> map = new HashMap<>();
                map.put("empid", empId);
                map.put("audits", selectCheckId);
                map.put("type", APPLY_TYPE_TASK_DOWN);
                persenter.setDefaultCheckMember(map);
            });
            defaultCheckDialog.setNegativeButton("取消", true, (view) -> {
                defaultCheckDialog.dismiss();
            });
        } else {
            defaultCheckDialog.show();
        }
    }

    /**
     * On confirm, saves the current selectWriteId as the applicant's default copiers. The result
     * arrives in setDefaultWriteSuccess.
     */
    private void showDefaultWriteMemberDialog() {
        if (defaultWriteDialog == null) {
            defaultWriteDialog = new AlertDialog(ApplyTaskDownActivity.this);
            defaultWriteDialog.setTitle(getResources().getString(R.string.apply_default_sent_title));
            defaultWriteDialog.setMessage(getResources().getString(R.string.apply_default_sent));
            defaultWriteDialog.setTextGravity(Gravity.LEFT);
            defaultWriteDialog.setPositiveButton("确定", true, (view) -> {
                defaultWriteDialog.dismiss();
                HashMap<String, String> map = new HashMap<>();
                map.put("empid", empId);
                map.put("sends", selectWriteId);
                map.put("type", APPLY_TYPE_TASK_DOWN);
                persenter.setDefaulWriteMember(map);
                showLoading();
            });
            defaultWriteDialog.setNegativeButton("取消", true, (view) -> {
                defaultWriteDialog.dismiss();
            });
        } else {
            defaultWriteDialog.show();
        }
    }


    /**
     * The submit path: the reason typed in the dialog is sent as remark with auditstatu "2".
     * checkApplySuccess then refreshes the badge count and closes the screen.
     */
    private void showReasonDialog() {
        if (checkDialog == null) {
            checkDialog = new PerformanceUselessDialog(this, getString(R.string.apply_waring_accross_title), getString(R.string.apply_waring_accross_info), 50);
            checkDialog.setIEditResasonIfo((resonIfo) -> {
                HashMap<String, String> map = new HashMap<>();
                map.put("applyid", applyId);
                map.put("type", APPLY_TYPE_TASK_DOWN);
                map.put("auditstatu", "2");
                map.put("remark", resonIfo);
                showLoading();
                persenter.checkApplyEvent(map);
            });
        }
        checkDialog.show();
    }

    //为编辑dialog
    private void showEditDialog() {
        if (editDialog == null) {
            editDialog = new ThreeItemDialog(ApplyTaskDownActivity.this);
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
                    // An add slot is appended only when a list is empty or does not already end
                    // with one, so opening edit twice does not stack placeholders.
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

    //删除dialog
    private void showDeleteDialog() {
        // On confirm, deletes the request. deleteApplyEventSuccess then sets result 5 and closes
        // the screen.
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog(this);
            deleteDialog.setTitle("提示");
            deleteDialog.setMessage(getResources().getString(R.string.apply_delete_info));
            deleteDialog.setTextGravity(Gravity.LEFT);
            deleteDialog.setPositiveButton("确定", true, (view) -> {
                deleteDialog.dismiss();
                showLoading();
                HashMap<String, String> map = new HashMap<>();
                map.put("applyid", applyId);
                map.put("type", APPLY_TYPE_TASK_DOWN);
                persenter.deleteApplyEvenet(map);
            });
            deleteDialog.setNegativeButton("取消", true, (view) -> {
                deleteDialog.dismiss();
            });
        } else {
            deleteDialog.show();
        }
    }

    /**
     * 显示任务下调类型
     */
    private void showTaskTypeDialog() {
        if (typeDialog == null) {
            int lastItemPos = 0;
            if (!TextUtils.isEmpty(sleType)) {
                lastItemPos = Integer.parseInt(sleType) - 1;
            }
            typeDialog = new TaskDownTypeDialog(this, lastItemPos);
            typeDialog.setListener(value -> {
                // Each list index maps to code index plus one. Example: index 1 sets sleType "2".
                switch (value) {
                    case 0:
                        tvSelectType.setText("出差");
                        sleType = "1";
                        break;
                    case 1:
                        sleType = "2";
                        tvSelectType.setText("请假");
                        break;
                    case 2:
                        sleType = "3";
                        tvSelectType.setText("节假");
                        break;
                    case 3:
                        sleType = "4";
                        tvSelectType.setText("调休");
                        break;
                }
                typeDialog.dismiss();
            });
        }
        typeDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            // Result code 1 comes back from the applicant picker. Its first selected employee
            // becomes the applicant, the agent-filing button is hidden, and the logged-in user is
            // shown as the one filing.
            EmployeeInfo temp = (EmployeeInfo) ((ArrayList) data.getSerializableExtra("SLE_CONCACT")).get(0);
            employeeInfo = temp;
            msgActionBarconfirm.setVisibility(View.GONE);
            empId = employeeInfo.getEmployeeid();
            llCommit.setVisibility(View.VISIBLE);
            // 申请人
            ImageUtil.setImg(ApplyTaskDownActivity.this, employeeInfo.getEmployeename(), employeeInfo.getImagepath(), nonAvator, employeeInfo.getSex(), nonImg);
            tvDept.setText(employeeInfo.getDepartmentname());
            tvJob.setText(employeeInfo.getDutiesname());
            tvCreateTime.setText(YqDateUtil.currentNumberDateTime());
            tvName.setText(employeeInfo.getEmployeename());
            queryDefaultMember();
            tvTitle.setText("奖扣任务下调");
            nsvContent.setVisibility(View.VISIBLE);
            rootHelpApply.setVisibility(View.VISIBLE);
            tvHelpApply.setText(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());

        } else if (resultCode == YqConstants.RESULT_FINISH_ACTIVITY) {
            finish();
        } else if (resultCode == 8) {//审批人
            if (requestCode == 8) {
                EmpInfoHolder empInfoHolder = (EmpInfoHolder) data.getSerializableExtra("SLE_EMP");
                // The trailing placeholder is replaced by the chosen approver. A new placeholder
                // is then appended, subject to the 4-entry cap.
                listCheck.remove(listCheck.size() - 1);
                listCheck.add(empInfoHolder);
                checkIsNeedAdd(listCheck, true);
                updateCheck(true);
                //判断当前抄送人列表里是否有新增的审核人,如果有，则从抄送人中移除
                if (listWrite != null && !TextUtils.isEmpty(selectCheckId)) {
                    boolean change = false;
                    for (int i = 0; i < listWrite.size(); i++) {
                        if (!TextUtils.isEmpty(listWrite.get(i).getEmployeeid())) {
                            // Ids are wrapped in commas so only whole ids match. Example:
                            // selectCheckId "12,345" becomes ",12,345,", which contains ",345,"
                            // but not ",34,".
                            if (("," + selectCheckId + ",").contains("," + listWrite.get(i).getEmployeeid() + ",")) {
                                listWrite.remove(i);
                                // The index steps back after each removal so the element shifted
                                // into place i is not skipped. Entries with an empty id are
                                // removed too and replaced by one fresh placeholder afterwards.
                                i--;
                                change = true;
                            }
                        } else {
                            listWrite.remove(i);
                            i--;
                            change = true;
                        }
                    }
                    if (change) {
                        writeMemberChangeByCheck = true;
                        checkIsNeedAdd(listWrite, false);
                        updateWrite(true);
                        if (sharedDetailAdapter != null) {
                            updateSharedMember();
                        }
                    }
                }
            } else if (requestCode == 10) {//抄送人
                // The copier picker returns the complete new selection, which replaces the list
                // before a placeholder is appended.
                ArrayList<EmpInfoHolder> sharedDetails = (ArrayList<EmpInfoHolder>) data.getSerializableExtra("SLE_CONCACT");
                listWrite.clear();
                listWrite.addAll(sharedDetails);
                checkIsNeedAdd(listWrite, false);
                updateWrite(true);
            }
        } else if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                // Camera result from the photo dialog. The shot is processed as a one-photo batch
                // with a random id between the two given bounds, but only if the file exists at
                // the stored uri path.
                if (photoTypeDialog != null && photoTypeDialog.getmTakePhotoUri() != null) {
                    Uri takePhototUri = photoTypeDialog.getmTakePhotoUri();
                    String path = takePhototUri.getPath();
                    File file = new File(path);
                    if (file.exists()) {
                        PhotoInfo photo = new PhotoInfo();
                        int randomInt = Utils.getRandom(10000, 99999);
                        photo.setPhotoId(randomInt);
                        photo.setPhotoPath(path);
                        photoList.clear();
                        showLoading();
                        checkPhoto(1, photo);
                    }
                }
            }
        } else if (requestCode == 0 && resultCode == RESULT_OK) {//预览图片回调
            // The preview screen returns the remaining image list, which replaces updatephotos, so
            // deletions made there are kept.
            updatephotos = data.getStringArrayListExtra("imgUrls");
            initPicRclView();
        } else if (requestCode==EventCheckRemarkActivity.REMARK_REQUEST_CODE
                &&resultCode==EventCheckRemarkActivity.REMARK_RESULT_CODE){
            // A blank remark sends nothing, so the reject request needs a non-empty reason.
            if (data!=null){
                String reason = data.getStringExtra("checkRemark");
                if (!TextUtils.isEmpty(reason)){
                    HashMap<String, String> map = new HashMap<>();
                    map.put("applyid", applyId);
                    map.put("type", APPLY_TYPE_TASK_DOWN);
                    map.put("auditstatu", "3");
                    map.put("remark", reason);
                    showLoading();
                    persenter.checkApplyEvent(map);
                }
            }
        }
    }

    /**
     * 选择下调天数
     */
    private void showTaskDownDialog() {
        //转为日历对象-选择日期
        calendar.setTime(sleDate);
        if (downDaysDialog == null) {
            // The dialog is created once with the current day count and afterwards only told the
            // new start date.
            downDaysDialog = new TaskDownDaysDialog(this, sleDate, seleteDay);
        } else {
            downDaysDialog.setSleDate(sleDate);
        }
        downDaysDialog.setListener(time -> {
            seleteDay = Integer.parseInt(time);
            calendar.add(Calendar.DAY_OF_MONTH, seleteDay == 0 ? 0 : seleteDay - 1);
            Date endDate = calendar.getTime();
            endDateStr = TimeUtil.getYearMonthDay(endDate);
            tvFinishDate.setText(TimeUtil.getCHNDateWithWeek(endDate));
            tvDaysDown.setText(time + "天");
            tvDownDays.setText(time + "天");
            // Example: 3 days give percent "70%" and the label "奖扣任务下调到70%".
            percent = getrewardtask(seleteDay) + "%";
            tvTaskPercent.setText("奖扣任务下调到" + percent);
        });
        downDaysDialog.show();
    }

    /**
     * 显示开始时间
     */
    private void showStartDate() {
        if (startDateDialog == null) {
            startDateDialog = new DateDialog(this);
            startDateDialog.setOnDateSelectListener((dateStr) -> {
                if (startCalendar == null) {
                    startCalendar = Calendar.getInstance();
                }
                startCalendar.setTime(new Date());
                int day = startCalendar.get(Calendar.DAY_OF_MONTH);
                int beforeMoveDay = 0;
                // Days back from today to that cutoff. Example: today the 15th moves 5 back to the
                // 10th, the 20th moves 10 back to the 10th, the 31st moves 11 back to the 20th,
                // and the 7th moves 7 back to the previous month's last day.
                switch (day) {
                    case 31:
                        beforeMoveDay = 11;
                        break;
                    case 10:
                    case 20:
                    case 30:
                        beforeMoveDay = 10;
                        break;
                    default:
                        beforeMoveDay = day % 10;
                        break;
                }
                //退回到上一旬的最后一天
                startCalendar.add(Calendar.DAY_OF_MONTH, -beforeMoveDay);
                Date before10DayDate = startCalendar.getTime();
                //想要设置得时间
                Date dateSet = YqDateUtil.getDateFromDateFormat(dateStr);
                // The cutoff keeps the current time of day, because startCalendar was set from new
                // Date(), and the comparison is in milliseconds.
                if (before10DayDate.getTime() > dateSet.getTime()) {
                    //未能选择的时段
                    String selectPeriod;
                    // The period named in the warning comes from today's day: 10 or less gives the
                    // first label, 11 to 20 the second, and later days the third.
                    if (day <= 10) {
                        selectPeriod = "上旬";
                    } else if (day <= 20) {
                        selectPeriod = "中旬";
                    } else {
                        selectPeriod = "下旬";
                    }
                    showWarning("系统已结算" + TimeUtil.getMERGE_YM_8(new Date()) + selectPeriod + "奖扣任务得分，不能选择该旬日期提交奖扣任务下调申请", 3);
                } else {
                    startDateStr = dateStr;
                    tvStartDate.setText(TimeUtil.getCHNDateWithWeek(dateSet));
                    //保存所选择的奖扣任务下调开始时间
                    sleDate = dateSet;
                    // A new start date voids any earlier day count and end date, so the user must
                    // pick days again before submit passes the end-date check.
                    seleteDay = 0;
                    endDateStr = null;

                    tvDaysDown.setText("");
                    tvTaskPercent.setText("");
                    tvFinishDate.setText("");
                    tvDownDays.setText("0天");
                }
                startDateDialog.dismiss();
            });
        }
        startDateDialog.show();
    }

    /**
     * Rebuilds the read-only copier summary from listSharedDetail after dropping entries whose
     * four fields are all empty. The row is shown when any entry remains, with a count text and at
     * most three avatars.
     */
    private void updateSharedMember() {
        if (listSharedDetail == null || listSharedDetail.size() == 0) {

        } else {
            for (int i = 0; i < listSharedDetail.size(); i++) {
                EmpInfoHolder empInfoHolder = listSharedDetail.get(i);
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

            // Example: 5 copiers show a count of 5 and the first three avatars. Tapping any avatar
            // opens the full list.
            if (listSharedDetail.size() > 3) {
                ArrayList<EmpInfoHolder> listT = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    listT.add(listSharedDetail.get(i));
                }
                sharedDetailAdapter = new ThreeMember2Adapter(listT);
            } else {
                sharedDetailAdapter = new ThreeMember2Adapter(listSharedDetail);
            }
            sharedDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                intentSharedDetail();
            });
            rclSharedDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rclSharedDetail.setAdapter(sharedDetailAdapter);
        }
    }

    /**
     * Shows the image strip when there are images. The adapter is created once; its mode is 0
     * while rlImg is enabled and 1 otherwise, and is pushed again through setNewData later.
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
                        // The position from the adapter indexes updatephotos directly, because the
                        // adapter was built from that same list.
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
     * After a full edit is saved, the form locks and the action bar returns to the more button.
     * Result 5 is set for the caller. The approval bar returns if the current user is the pending
     * approver.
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
            if (checkId != null && checkId.equals(employeeInfo.getEmployeeid())) {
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

    @Override
    public void checkApplySuccess(String result) {
        dismissLoading();
        YqApplication.getInstance().refreshBadgeCount();
        setResult(5);
        finish();
    }

    @Override
    public void getApplyTaskDetail(ApplyTaskDownVo taskDetailVo) {
        this.taskDetailVo = taskDetailVo;
        empId = taskDetailVo.getEmployeeid();
        listCheck = taskDetailVo.getListaudit();
        listWrite = taskDetailVo.getListsend();
        dismissLoading();
        if (!TextUtils.isEmpty(taskDetailVo.getOperatorEmpName())) {
            operatorEmpName = taskDetailVo.getOperatorEmpName();
            rootHelpApply.setVisibility(View.VISIBLE);
            tvHelpApply.setText(taskDetailVo.getOperatorEmpName());
        } else {
            rootHelpApply.setVisibility(View.GONE);
        }
        listSharedDetail = taskDetailVo.getListsend() == null ? null : new ArrayList<>(taskDetailVo.getListsend());
        if (listSharedDetail != null && listSharedDetail.size() > 0) {
            updateSharedMember();
        } else {
            rlSharedDetail.setVisibility(View.GONE);
            lineSharedDetail.setVisibility(View.GONE);
        }

        ImageUtil.setImg(ApplyTaskDownActivity.this, taskDetailVo.getName(), taskDetailVo.getUrl(), nonAvator, taskDetailVo.getSex(), nonImg);
        tvName.setText(taskDetailVo.getName());

        tvDept.setText(TextUtils.isEmpty(taskDetailVo.getDepartmentName()) ? "" : taskDetailVo.getDepartmentName());
        tvJob.setText(TextUtils.isEmpty(taskDetailVo.getDutiesName()) ? "" : taskDetailVo.getDutiesName());
        tvCreateTime.setText(TextUtils.isEmpty(taskDetailVo.getAddtime()) ? "" : taskDetailVo.getAddtime());

        etRemark.setText(taskDetailVo.getApplyresc());
        tvStartDate.setText(TextUtils.isEmpty(taskDetailVo.getBeginTime()) ? "" : YqDateUtil.getDate2Week(taskDetailVo.getBeginTime()));
        tvFinishDate.setText(!TextUtils.isEmpty(taskDetailVo.getEndTime()) ? YqDateUtil.getDate2Week(taskDetailVo.getEndTime()) : "");
        // applyday must be numeric text here, and the percent is recomputed from it instead of
        // being read back.
        seleteDay = Integer.parseInt(taskDetailVo.getApplyday());
        tvDaysDown.setText(taskDetailVo.getApplyday() + "天");
        tvDownDays.setText(taskDetailVo.getApplyday() + "天");
        percent = getrewardtask(seleteDay) + "%";
        tvTaskPercent.setText("奖扣任务下调到" + percent);


        String images = taskDetailVo.getImage();
        if (!TextUtils.isEmpty(images)) {
            // Stored images come as one comma-separated string, which replaces any current paths.
            String photos[] = images.split(",");
            updatephotos.clear();
            Collections.addAll(updatephotos, photos);
            initPicRclView();
        }

        // Status "2" or "3" adds the usage-time line when both of its parts are present. The same
        // statuses choose the state icon below.
        if ("2".equals(taskDetailVo.getAuditStatus()) || "3".equals(taskDetailVo.getAuditStatus())) {
            if (!TextUtils.isEmpty(taskDetailVo.getUseTime()) && !TextUtils.isEmpty(taskDetailVo.getPercent())) {
                tvProgress.setText("用时" + taskDetailVo.getUseTime() + taskDetailVo.getPercent());
                tvProgress.setVisibility(View.VISIBLE);
            }
        }
        if ("2".equals(taskDetailVo.getAuditStatus())) {
            ivState.setImageResource(R.drawable.icon_apply_accross);
            ivState.setVisibility(View.VISIBLE);

        } else if ("3".equals(taskDetailVo.getAuditStatus())) {
            ivState.setImageResource(R.drawable.icon_apply_quick);
            ivState.setVisibility(View.VISIBLE);
        } else {
            ivState.setVisibility(View.GONE);
        }

        // Start and end are restored as sent, so an unchanged edit resends the stored dates.
        // sleDate also moves so a new day count starts from the stored start.
        startDateStr = taskDetailVo.getBeginTime();
        if (!TextUtils.isEmpty(startDateStr)) {
            sleDate = YqDateUtil.getDateFromDateFormat(startDateStr);
        }
        endDateStr = taskDetailVo.getEndTime();
        sleType = taskDetailVo.getApplytype();
        // sleType must be non-null here. Codes outside "1" to "4" leave the type label unchanged.
        switch (sleType) {
            case "1":
                tvSelectType.setText("出差");
                break;
            case "2":
                tvSelectType.setText("请假");
                break;
            case "3":
                tvSelectType.setText("节假");
                break;
            case "4":
                tvSelectType.setText("调休");
                break;
        }
        auditMemberIndex = -1;

        listProgress = taskDetailVo.getAuditlist() == null ? new ArrayList<>() : taskDetailVo.getAuditlist();
        // Finds the first step with status "1" and records its index and approver. Example:
        // statuses ["2","1","1"] give index 1 and that step's empid; a "3" reached first stops the
        // search with -1.
        for (int j = 0; j < listProgress.size(); j++) {
            ReapplyProgressVo BeanTT = listProgress.get(j);
            if (BeanTT.getAuditstatu().equals("3")) {
                break;
            } else if (BeanTT.getAuditstatu().equals("1")) {//未审核
                auditMemberIndex = j;
                checkId = BeanTT.getEmpid();
                break;
            }
        }
        // The time passed to the progress adapter is the previous step's date when one exists.
        // Otherwise it is the request's add time, as happens for index 0 or -1.
        if (auditMemberIndex - 1 >= 0) {
            preCheckTime = listProgress.get(auditMemberIndex - 1).getAdddate();
        } else {
            preCheckTime = taskDetailVo.getAddtime();
        }
        initRclProgress();
        if (auditMemberIndex - 1 >= 0) {
            preCheckTime = listProgress.get(auditMemberIndex - 1).getAdddate();
        } else {
            preCheckTime = taskDetailVo.getAddtime();
        }

        //如果审批人时这该用户则不做添加和删除操作
        if (!TextUtils.isEmpty(checkId) && checkId.equals(employeeInfo.getEmployeeid())) {
            if (checkId != null && checkId.equals(employeeInfo.getEmployeeid())) {


                llCheck.setVisibility(View.VISIBLE);

            }
            rlEidt.setVisibility(View.VISIBLE);
            haveDelete = false;
        }

        //申请人删除和编辑
        if (auditMemberIndex == 0) {
            if (employeeInfo.getEmployeeid().equals(taskDetailVo.getEmployeeid())||//申请人编辑
                            employeeInfo.getEmployeeid().equals(taskDetailVo.getOperatorEmpId())){//代申请编辑
                haveDelete = true;
                rlEidt.setVisibility(View.VISIBLE);
            }
        }
        nsvContent.setVisibility(View.VISIBLE);

    }

    /**
     * Hides the progress list when it is empty. Otherwise the adapter is created once and later
     * receives new data with the current previous-step time and pending approver.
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
                rclProgress.setLayoutManager(new LinearLayoutManager(ApplyTaskDownActivity.this));
                progressAdapter.bindToRecyclerView(rclProgress);
            } else {
                progressAdapter.setNewData(listProgress, preCheckTime, checkId);
            }
        }
    }

    @Override
    public void queryDefaultMember(ApplyDefaultMemberVo memberVo) {
        dismissLoading();
        setMemberVisiable(true);
        listCheck = memberVo.getListAudit();
        listWrite = memberVo.getListSend();
        checkIsNeedAdd(listCheck, true);
        checkIsNeedAdd(listWrite, false);
        updateCheck(true);
        updateWrite(true);

        tvJob.setText(TextUtils.isEmpty(memberVo.getDutiesName()) ? employeeInfo.getDutiesname() : memberVo.getDutiesName());

        tvDept.setText(TextUtils.isEmpty(memberVo.getDepartmentName()) ? employeeInfo.getDepartmentname() : memberVo.getDepartmentName());
    }

    @Override
    public void getHaveApplyPermission(HaveApplyPermission vo) {
        dismissLoading();
        // Permission "1" shows the agent-filing button. Its click opens the same applicant picker
        // as initView under request code 1, without the agentApply extra.
        if ("1".equals(vo.getPermission())) {
            msgActionBarconfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText("代申请");
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent conductAcitvity = new Intent(ApplyTaskDownActivity.this, HelperApplySettingChooseActivity.class);
                    conductAcitvity.putExtra("title", "选择人员");
                    conductAcitvity.putExtra("spType", APPLY_TYPE_TASK_DOWN);
                    conductAcitvity.putExtra("model", 2);
                    conductAcitvity.putExtra("isall", 0);
                    conductAcitvity.putExtra("single", 1);
                    conductAcitvity.putExtra("noEmpid", DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
                    conductAcitvity.putExtra("conference", 1);
                    startActivityForResult(conductAcitvity, 1);
                }
            });
        }
    }

    @Override
    public void setDefaultCheckSuccess(String result) {
        dismissLoading();
    }

    @Override
    public void setDefaultWriteSuccess(String result) {
        dismissLoading();
    }

    @Override
    public void addTaskDownSuccess(String result) {
        dismissLoading();
        setResult(5);
        finish();
    }

    @Override
    public void getUploadPic(String result) {
        updatephotos.add(result);
        String tempFilePath = photoList.get(upLoadPicSize);
        File file = new File(tempFilePath);
        if (file.getAbsolutePath().contains("sdcard/ralledor/photo/")) {
            file.delete();
        }
        upLoadPicSize++;
        // Loading ends when the count reaches the batch size. Example: a batch of 3 dismisses it
        // on the third result.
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
        requestEventDetail();
        editWriteMember = false;
        editCheckMember = false;
        writeMemberChangeByCheck = false;
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        dismissLoading();
        getNetErrorCode(code, msg);
    }

    @Override
    public void getNetError(String msg) {
        showWarning(msg, 1);
        dismissLoading();
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Collects a photo path for the batch and starts compression once count paths are in
     * photoList. Watermarking runs asynchronously, so paths may join the list in a different order
     * than picked.
     */
    private void checkPhoto(int count, PhotoInfo photoInfo) {
        String format = DateUtils.format(new Date(), "yyyyMMddHH");
        // Paths containing the gallery camera prefix with the current year-month-day-hour stamp,
        // which are photos shot this hour, are watermarked on the thread pool first. Other paths
        // are used as they are.
        if (photoInfo.getPhotoPath().contains("GalleryFinal/IMG" + format)) {
            PictureAddMarkTask pictureAddMarkTask = new PictureAddMarkTask(this);
            pictureAddMarkTask.setOnMarkListener((tempFilePath) -> {
                photoList.add(tempFilePath);
                if (photoList.size() == count) {
                    //压缩图片
                    compressPic();
                }
            });
            pictureAddMarkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, photoInfo.getPhotoPath());
        } else {
            photoList.add(photoInfo.getPhotoPath());
            if (photoList.size() == count) {
                //压缩图片
                compressPic();
            }
        }
    }

    /**
     * Compresses the whole batch, uploading each compressed file as it is produced. The upload
     * counter is reset first so getUploadPic indexes the batch from zero.
     */
    private void compressPic() {
        ImageUtil.verifyStoragePermissions(this);
        upLoadPicSize = 0;
        ImageUtil.compressPicWithLuBan(this, photoList, new ImageUtil.ICompressPicResult() {
            @Override
            public void compressPicSuccess(String tempFilePath) {
                File file = new File(tempFilePath);
                persenter.uploadImg(file);
            }

            @Override
            public void compressPicError(String error) {
                dismissLoading();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (photoTypeDialog != null) {
                photoTypeDialog.checkPermissionResult(grantResults);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressAdapter != null) {
            progressAdapter.detach();
        }

    }

    /**
     * Returns 100 minus ten per day as text: day times 100, divided by 10 and rounded half up,
     * then subtracted from 100. Example: 3 days give 300, then 30, so "70"; 0 days give "100".
     */
    public String getrewardtask(int day) {
        BigDecimal b1 = new BigDecimal(day * 100);
        BigDecimal b2 = new BigDecimal(10);
        BigDecimal b3 = b1.divide(b2, 0, BigDecimal.ROUND_HALF_UP);
        BigDecimal b4 = new BigDecimal(100);
        return ((b4.subtract(b3).toString()));
    }

}
