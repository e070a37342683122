/*
 * Shows one attendance reapply request, either as a blank form for the signed-in employee or as an
 * existing record loaded by id. initView picks the mode from the "reapplyId" extra: when it is
 * empty the presenter fetches form defaults (getReapplyNeedInfo), otherwise it fetches the stored
 * record (getReapplyDetail). Both callbacks fill listCheck and listWrite. updateCheck and
 * updateWrite turn these into comma-joined id strings and horizontal lists, where a trailing item
 * marked isAdd opens a person picker. Photos go from the picker or camera through checkPhoto,
 * compressPic and the presenter's upload, and each returned URL is joined into "patchcardimg" on
 * submit. Submit, approve, reject and delete all go through the presenter and end in a callback
 * that sets result code 5 and closes the screen.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.DateUtils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_salary.dialog.PerformanceUselessDialog;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.ReapplyDialog;
import com.mivara.app.part_oa.oa_attendance.entity.AttendanceItem;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReapplyCheckAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReapplyPicAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReapplyProgressAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyBranch;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyDetailVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyNeedVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyProgressVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.iview.IReapplyCardView;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.persent.ReapplyCardPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.PictureAddMarkTask;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PhotoTypeDialog;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.galleryfinal.FunctionConfig;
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

public class ReapplyCardActivity extends MBaseActivity<IReapplyCardView, ReapplyCardPersent> implements IReapplyCardView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_select_branch)
    TextView tvSelectBranch;
    @BindView(R.id.rcl_progress)
    RecyclerView rclProgress;
    @BindView(R.id.rcl_write)
    RecyclerView rclWrite;
    @BindView(R.id.rcl_check)
    RecyclerView rclCheck;
    @BindView(R.id.rcl_photo)
    RecyclerView rclPhoto;
    @BindView(R.id.rl_sle_class)
    RelativeLayout rlSleBranch;
    @BindView(R.id.msgActionBarBoxMore)
    RelativeLayout rlEdit;
    @BindView(R.id.iv_branch)
    View ivBranch;
    @BindView(R.id.iv_write)
    View ivWrite;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_default_write)
    RelativeLayout rlDefaultWrite;
    @BindView(R.id.rl_default_check)
    RelativeLayout rlDefaultCheck;
    @BindView(R.id.tv_check_default)
    TextView tvCheckDefault;
    @BindView(R.id.msgActionBarText)
    RelativeLayout rlSave;
    @BindView(R.id.non_avator)
    TextView nonAvator;
    @BindView(R.id.non_img)
    CustomCircleImageView nonImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_write_default)
    TextView tvWriteDefault;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.line_histroy)
    View lineHistroy;
    @BindView(R.id.tv_histroy_num)
    TextView tvHistroyNum;
    @BindView(R.id.line_deduct)
    View lineDeduct;
    @BindView(R.id.rl_score_deducting)
    RelativeLayout rlScoreDeducting;
    @BindView(R.id.tv_score_deducting)
    TextView tvScoreDeducting;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.et_pass_mark)
    EditText etPassMark;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.line_check)
    View lineCheck;
    @BindView(R.id.rl_root)
    View rlRoot;
    @BindView(R.id.rl_write)
    View rlWrite;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.line_rlc)
    View lineRclPic;
    @BindView(R.id.line_progress)
    View lineProgress;

    @Override
    protected ReapplyCardPersent oncreatPersenter() {
        return new ReapplyCardPersent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_reapply_card;
    }

    /**
     * Filled from the list result of either load callback. In the shown code it is only tested for
     * emptiness, in showBranchDialog.
     */
    private ArrayList<ReapplyBranch> branchList;

    /**
     * Stays null until getReapplyDetail runs. Approve, reject and save-edit all read from it, so
     * they depend on the record having loaded first.
     */
    private ReapplyDetailVo detailVo;
    private EmployeeInfo employeeInfo;
    /**
     * Null or empty means a new request is being written. Any other value is the id of an existing
     * record, which later approve, reject and delete calls send back.
     */
    private String reapplyId;
    private String recordDate;
    private String brantchId;
    /**
     * Attendance row passed in by the caller. When present it supplies the time and period of a
     * new request in getReapplyNeedInfo.
     */
    private AttendanceItem kqRecord;
    /**
     * Comma-joined ids of the real approvers, rebuilt on each updateCheck call. For example, [id
     * 7, id 9, placeholder] gives "7,9". It is empty when only the placeholder is left, and the
     * submit checks block on that.
     */
    private String selectCheckId;
    /**
     * Comma-joined ids of the real cc people, rebuilt by updateWrite in the same way as
     * selectCheckId.
     */
    private String selectWriteId;
    private PerformanceUselessDialog checkDialog;
    private ThreeItemDialog editDialog;
    private ReapplyProgressAdapter progressAdapter;
    private List<ReapplyProgressVo> listProgress;
    private ReapplyCheckAdapter checkAdapter;
    private ReapplyCheckAdapter writeAdapter;
    private ReapplyPicAdapter picAdapter;
    private AlertDialog deleteDialog;
    private String patchcardtime;//补卡所对应的时间
    private String patch_period;//上下班
    private AlertDialog defaultCheckDialog;
    private AlertDialog defaultWriteDialog;
    private FunctionConfig.Builder functionConfigBuilder;
    private FunctionConfig config;
    /**
     * Local paths of the photo batch being processed. Each new batch clears it, and getUploadPic
     * reads it by index through upLoadPicSize.
     */
    private List<String> photoList = new ArrayList<>();
    /**
     * URLs of photos already uploaded, or read from the stored record. The rl_img handler caps
     * this list at five, and it is sent comma-joined as "patchcardimg".
     */
    private ArrayList<String> updatephotos = new ArrayList<>();
    /**
     * Number of uploads finished in the current batch. compressPic resets it to zero, and
     * getUploadPic uses it to find the matching local file.
     */
    private int upLoadPicSize;
    private PhotoTypeDialog photoTypeDialog;
    private ReapplyDialog reapplyDialog;

    /**
     * Approvers in display order. In edit mode a trailing isAdd placeholder is kept while there
     * are fewer than four entries.
     */
    private ArrayList<EmpInfoHolder> listCheck = new ArrayList<>();
    private ArrayList<EmpInfoHolder> listWrite = new ArrayList<>();
    /**
     * At most four slots shown from listWrite. It is rebuilt on every updateWrite call and is the
     * list the cc adapter actually draws.
     */
    private ArrayList<EmpInfoHolder> listShowWrite = new ArrayList<>();

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("补卡申请");
        isFullScreen(rlTitle);
        // Signed-in employee from the local database. Its id and enterprise id are used by every
        // request this screen sends.
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        String empid = employeeInfo.getEmployeeid();
        Intent intent = getIntent();
        recordDate = intent.getStringExtra("recordDate");
        reapplyId = intent.getStringExtra("reapplyId");
        brantchId = intent.getStringExtra("brantchId");
        kqRecord = (AttendanceItem) intent.getSerializableExtra("kqRecord");
        // The loading state is cleared by whichever callback answers: need-info, detail, or one of
        // the network error hooks.
        showLoading();
        if (TextUtils.isEmpty(reapplyId)) {
            // New-request mode: the header shows the current employee and the current time, while
            // the approvers, cc people and history count arrive later in getReapplyNeedInfo.
            persenter.requstReapplyNeedInfo(empid);
            tvTime.setText(YqDateUtil.currentDateTime());
            ImageUtil.setCircleImg(this, employeeInfo.getEmployeename(), employeeInfo.getImagepath(),
                    nonAvator, employeeInfo.getSex(), nonImg);
            tvDept.setText(employeeInfo.getDepartmentname());
            tvJob.setText(employeeInfo.getDutiesname());
            tvName.setText(employeeInfo.getEmployeename());
        } else {
            persenter.requestReapplyDeatil(reapplyId);
        }
    }

    private void updateCheck(boolean isEditable) {
        // Each real id is prefixed with a comma, and substring(1) then drops the first one. For
        // example, ids 7 and 9 build ",7,9", which becomes "7,9".
        StringBuilder checkIds = new StringBuilder();
        for (EmpInfoHolder emp : listCheck) {
            if (!emp.isAdd()) {
                checkIds.append(",");
                checkIds.append(emp.getEmployeeid());
            }
        }
        if (checkIds.length() > 0) {
            selectCheckId = checkIds.substring(1, checkIds.length());
        } else {
            selectCheckId = "";
        }
        // The adapter is created and bound only once. Later calls hand it the current list and the
        // edit flag through setNewData.
        if (checkAdapter == null) {
            rclCheck.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            checkAdapter = new ReapplyCheckAdapter(listCheck, isEditable);
            checkAdapter.bindToRecyclerView(rclCheck);
        } else {
            checkAdapter.setNewData(listCheck, isEditable);
        }
        // The listener is set again on every call, so the lambda always sees the isEditable value
        // of the most recent rebuild.
        checkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_add) {
                // Only the placeholder opens the approver picker. It passes the current selection
                // as "sleId" and uses request code 8, which onActivityResult matches.
                if ((listCheck.get(position).isAdd())) {
                    Intent intent = new Intent(ReapplyCardActivity.this, KqCheckPersonActivity.class);
                    intent.putExtra("sleId", selectCheckId);
                    intent.putExtra("type", "1");
                    intent.putExtra("title", "审批人");
                    intent.putExtra("employeeid", employeeInfo.getEmployeeid());
                    startActivityForResult(intent, 8);
                }
            } else if (view.getId() == R.id.iv_delete) {
                // After a removal the list may end with a real person. checkIsNeedAdd then puts
                // the placeholder back, which for approvers happens only below four entries,
                // before the view is rebuilt.
                listCheck.remove(position);
                if (!listCheck.get(listCheck.size() - 1).isAdd()) {
                    checkIsNeedAdd(listCheck, true);
                }
                updateCheck(isEditable);
            }

        });
    }

    private void updateWrite(boolean isEditable) {
        StringBuilder writeIds = new StringBuilder();
        listShowWrite.clear();
        // Slots 0 to 2 copy the first three entries. When a fourth entry exists, slot 3 shows the
        // list's last item, which in edit mode is the placeholder. For example, [A,B,C,D,E,add] is
        // shown as [A,B,C,add], while selectWriteId still holds all five ids.
        for (int i = 0; i < listWrite.size(); i++) {
            EmpInfoHolder emp = listWrite.get(i);
            if (!emp.isAdd()) {
                writeIds.append(",");
                writeIds.append(emp.getEmployeeid());
            }
            if (i < 3) {
                listShowWrite.add(emp);
            } else if (i == 3) {
                listShowWrite.add(listWrite.get(listWrite.size() - 1));
            }
        }
        if (writeIds.length() > 0) {
            selectWriteId = writeIds.substring(1, writeIds.length());
        } else {
            selectWriteId = "";
        }
        if (writeAdapter == null) {
            rclWrite.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            writeAdapter = new ReapplyCheckAdapter(listShowWrite, isEditable);
            writeAdapter.bindToRecyclerView(rclWrite);
        } else {
            writeAdapter.setNewData(listShowWrite, isEditable);
        }
        writeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_add) {
                // The placeholder opens the cc picker with request code 10. The picker returns the
                // whole selection, which replaces listWrite.
                if ((listShowWrite.get(position).isAdd())) {
                    Intent intent = new Intent(ReapplyCardActivity.this, KqWritePersonActivity.class);
                    intent.putExtra("sleId", selectWriteId);
                    intent.putExtra("type", "2");
                    intent.putExtra("title", "抄送人");
                    startActivityForResult(intent, 10);
                }
            } else if (view.getId() == R.id.iv_delete) {
                listWrite.remove(position);
                if (!listWrite.get(listWrite.size() - 1).isAdd()) {
                    checkIsNeedAdd(listWrite, false);
                }
                updateWrite(isEditable);
            } else {
                if (ivWrite.getVisibility() == View.VISIBLE) {
                    jumpWritePersonUi();
                }
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 8 marks a selection coming back from the approver or cc picker, and the
        // request code then tells which list it belongs to.
        if (resultCode == 8) {//补卡界面选择传递信息
            if (requestCode == 8) { //审阅人
                EmpInfoHolder empInfo = (EmpInfoHolder) data.getSerializableExtra("SLE_EMP");
                // The trailing placeholder is swapped for the picked person, and then re-added
                // only while the list is under four entries. For example, [A,add] becomes
                // [A,B,add], but [A,B,C,add] becomes [A,B,C,D] with no placeholder left.
                listCheck.remove(listCheck.size() - 1);
                listCheck.add(empInfo);
                checkIsNeedAdd(listCheck, true);
                updateCheck(true);
            } else if (requestCode == 10 || requestCode == 11) {
                //抄送人
                ArrayList<EmpInfoHolder> selectWriteList = (ArrayList) data.getSerializableExtra("SLE_CONCACT");
                // The cc pickers return the complete list, so the old entries are replaced and not
                // merged. The placeholder is always appended because cc has no size cap.
                listWrite.clear();
                listWrite.addAll(selectWriteList);
                checkIsNeedAdd(listWrite, false);
                updateWrite(true);
            }
        } else if (requestCode == 0 && resultCode == RESULT_OK) {
            // Request code 0 replaces the uploaded URL list with the "imgUrls" returned by the
            // photo screen, then redraws the photo row.
            updatephotos = data.getStringArrayListExtra("imgUrls");
            initPicRclView();
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // Request code 1001 is a camera capture. Its file path comes from the URI that
            // photoTypeDialog kept, and it is processed as a one-photo batch only when the file
            // exists.
            if (photoTypeDialog != null) {
                if (photoTypeDialog.getmTakePhotoUri() != null) {
                    String absolutePath = photoTypeDialog.getmTakePhotoUri().getPath();
                    File file = new File(absolutePath);
                    if (file.exists()) {
                        PhotoInfo info = new PhotoInfo();
                        info.setPhotoId(Utils.getRandom(10000, 99999));
                        info.setPhotoPath(absolutePath);
                        photoList.clear();
                        showLoading();
                        checkPhoto(1, info);
                    }
                }
            }
        }
    }

    private void checkPhoto(int size, PhotoInfo info) {
        // Paths that contain "GalleryFinal/IMG" followed by the current hour in yyyyMMddHH form
        // are treated as fresh captures and get a mark added on the thread pool. All other paths
        // are added as they are. A capture from an earlier hour does not match, so it skips
        // marking.
        String now = DateUtils.format(new Date(), "yyyyMMddHH");
        if (info.getPhotoPath().contains("GalleryFinal/IMG" + now)) {
            final PictureAddMarkTask task = new PictureAddMarkTask(this);
            task.setOnMarkListener(path -> {
                photoList.add(path);
                // Compression starts only when photoList reaches the batch size, so the whole
                // batch is compressed once. Marked paths arrive asynchronously, so their order in
                // the list may differ from the order they were picked.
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

    @Override
    protected void initListener() {
        // Scrolls the root view by the soft keyboard height on every layout pass, measured as the
        // space below the visible window frame after removing the navigation bar.
        int navigationBarHeightIfRoom = DisplayUtil.getNavigationBarHeightIfRoom(this);
        rlRoot.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Copied into a mutable local because the no-nav-bar branch overwrites it for this
            // pass.
            int navigationBarHeight = navigationBarHeightIfRoom;
            // 获取当前根视图在屏幕上显示的大小
            Rect r = new Rect();
            // Nothing is adjusted while the remark field has focus.
            if (rlRoot != null && !etRemark.isFocused()) {
                rlRoot.getWindowVisibleDisplayFrame(r);
                int height = rlRoot.getRootView().getHeight();
                // With a nav bar, height becomes root height minus visible bottom minus bar
                // height. For example, 2000 - 1880 - 120 = 0 scrolls back to the top. Without one,
                // the bar height is set to r.bottom, so 2000 - 1200 = 800 is used.
                if (DisplayUtil.hasNavBar(ReapplyCardActivity.this)) {
                    height = height - r.bottom;
                } else {
                    navigationBarHeight = r.bottom;
                }
                height = height - navigationBarHeight;

                // Gaps of 180 pixels or less are treated as no keyboard, and the root scrolls back
                // to 0.
                if (height > 180) {
                    rlRoot.scrollTo(0, height);
                } else {
                    // keyboard is closed
                    rlRoot.scrollTo(0, 0);
                }
            }
        });
    }

    @OnClick({R.id.rl_history, R.id.tv_write_default, R.id.checkReject, R.id.rl_img,
            R.id.tv_check_default, R.id.checkSubmit, R.id.rl_write,
            R.id.rl_sle_class, R.id.msgActionBarBoxMore, R.id.ll_commit, R.id.msgActionBarText,
            R.id.msgActionBarBoxBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.tv_write_default:
                showDefaultWriteMemberDialog();
                break;
            case R.id.tv_check_default:
                showDefaultCheckMemberDialog();
                break;
            case R.id.rl_write:
                jumpWritePersonUi();
                break;
            case R.id.checkSubmit:
                // Approve: status "2" is sent with the record id, the approver ids from the loaded
                // detail, the applicant id, and the trimmed pass remark as "bohuireason".
                HashMap<String, String> map = new HashMap<>();
                map.put("id", reapplyId);
                map.put("patchstatus", "2");
                map.put("patchcheck", detailVo.getPatchcheck());
                map.put("empid", detailVo.getPatch_emp());
                map.put("bohuireason", etPassMark.getText().toString().trim());
                showLoading();
                persenter.requestReapply(map);
                break;
            case R.id.rl_history:
                Intent intent = new Intent(ReapplyCardActivity.this, ReApplyCardHistoryActivity.class);
                intent.putExtra("empid", employeeInfo.getEmployeeid());
                intent.putExtra("month", YqDateUtil.currentTimeMonth());
                startActivity(intent);
                break;
            case R.id.msgActionBarBoxMore:
                showEditDialog();
                break;
            case R.id.rl_img:
                // Up to five photos in total. With three already uploaded, the picker is opened
                // with a limit of two. At zero remaining a toast is shown instead.
                int maxSize = 5 - updatephotos.size();
                if (maxSize > 0) {
                    if (photoTypeDialog == null) {
                        photoTypeDialog = new PhotoTypeDialog(this, mOnHanlderResultCallback, maxSize);
                    } else {
                        photoTypeDialog.setMaxSize(maxSize);
                    }
                    photoTypeDialog.show();
                } else {
                    showToast(R.string.txt_zdxztp);
                }
                break;
            case R.id.ll_commit:
                // New submission: a remark and at least one approver are required before the map
                // is built.
                if (TextUtils.isEmpty(etRemark.getText().toString())) {
                    showWarning("请填写缺卡原因", 1);
                    return;
                }
                if (TextUtils.isEmpty(selectCheckId)) {
                    showWarning("请选择审批人", 1);
                    return;
                }
                HashMap<String, String> postMap = new HashMap<>();
                postMap.put("patch_emp", employeeInfo.getEmployeeid());
                postMap.put("patch_period", patch_period);
                postMap.put("patch_remark", etRemark.getText().toString());
                postMap.put("orgid", employeeInfo.getEnterpriseid());
                postMap.put("patchcheck", selectCheckId);
                postMap.put("patchcardcc", selectWriteId);
                postMap.put("patchcardtime", patchcardtime);
                postMap.put("opta", "0");
                postMap.put("optb ", "0");
                // Photo URLs are joined with commas. The "patchcardimg" key is left out entirely
                // when no photo was uploaded.
                if (updatephotos.size() > 0) {
                    StringBuilder contents = new StringBuilder();
                    for (int i = 0; i < updatephotos.size(); i++) {
                        if (i > 0) {
                            contents.append(",");
                        }
                        contents.append(updatephotos.get(i));
                    }
                    postMap.put("patchcardimg", contents.toString());
                }
                persenter.requestReapply(postMap);
                showLoading();
                break;
            case R.id.rl_sle_class:
                // The punch selection can only be opened for a new request, never for a loaded
                // record.
                if (TextUtils.isEmpty(reapplyId)) {
                    showBranchDialog();
                }
                break;
            case R.id.checkReject:
                showReasonDialog();
                break;
            case R.id.msgActionBarText:
                // Save after editing: same checks as a new submission, but the map also carries
                // the record id and sends the approver ids as both "patchcheck" and "realcheck".
                if (TextUtils.isEmpty(etRemark.getText().toString())) {
                    showWarning("请填写缺卡原因");
                    return;
                }
                if (TextUtils.isEmpty(selectCheckId)) {
                    showWarning("请选择审批人人", 1);
                    return;
                }
                HashMap<String, String> upMap = new HashMap<>();
                upMap.put("patch_emp", detailVo.getPatch_emp());
                upMap.put("id", detailVo.getId());
                upMap.put("patch_period", patch_period);
                upMap.put("patch_remark", etRemark.getText().toString());
                upMap.put("orgid", employeeInfo.getEnterpriseid());
                upMap.put("patchcheck", selectCheckId);
                upMap.put("realcheck", selectCheckId);
                upMap.put("patchcardcc", selectWriteId);
                upMap.put("patchcardtime", patchcardtime);
                upMap.put("opta", "0");
                upMap.put("optb ", "0");
                if (updatephotos.size() > 0) {
                    StringBuilder contents = new StringBuilder();
                    for (int i = 0; i < updatephotos.size(); i++) {
                        if (i > 0) {
                            contents.append(",");
                        }
                        contents.append(updatephotos.get(i));
                    }
                    upMap.put("patchcardimg", contents.toString());
                }
                persenter.requestReapply(upMap);
                showLoading();
                break;
        }
    }

    /**
     * The dialog is built once and reused. Confirming sends the current cc id string as "sends",
     * and the answer comes back through setDefaultWriteSuccess.
     */
    private void showDefaultWriteMemberDialog() {
        if (defaultWriteDialog == null) {
            defaultWriteDialog = new AlertDialog(this);
            defaultWriteDialog.setTitle("提示");
            defaultWriteDialog.setMessage("确认设置为默认抄送人吗？");
            defaultWriteDialog.setPositiveButton("确定", true, v -> {
                defaultWriteDialog.dismiss();
                HashMap<String, String> map = new HashMap<>();
                map.put("employeeid", employeeInfo.getEmployeeid());
                map.put("sends", selectWriteId);
                showLoading();
                persenter.setDefaultWriteMember(map);
            });
            defaultWriteDialog.setNegativeButton("取消", true, v -> {
                defaultWriteDialog.dismiss();
            });
        } else {
            defaultWriteDialog.show();
        }
    }

    /**
     * Same pattern as the default cc dialog. The current approver id string is sent as "audits",
     * and the answer comes back through setDefaultCheckSuccess.
     */
    private void showDefaultCheckMemberDialog() {
        if (defaultCheckDialog == null) {
            defaultCheckDialog = new AlertDialog(this);
            defaultCheckDialog.setTitle("提示");
            defaultCheckDialog.setMessage("确认设置为默认审批人吗？");
            defaultCheckDialog.setPositiveButton("确定", true, v -> {
                defaultCheckDialog.dismiss();
                HashMap<String, String> map = new HashMap<>();
                map.put("employeeid", employeeInfo.getEmployeeid());
                map.put("audits", selectCheckId);
                showLoading();
                persenter.setDefaultCheckMember(map);
            });
            defaultCheckDialog.setNegativeButton("取消", true, v -> {
                defaultCheckDialog.dismiss();
            });
        } else {
            defaultCheckDialog.show();
        }
    }

    private void jumpWritePersonUi() {
        // Converts each real cc entry to an EmploeeyVo for KqMemberActivity. It starts without a
        // result, so nothing chosen there comes back to this screen.
        if (ivWrite.getVisibility() == View.VISIBLE && listWrite.size() > 0) {
            ArrayList<EmploeeyVo> selectList = new ArrayList<>();
            for (EmpInfoHolder emp : listWrite) {
                if (!emp.isAdd()) {
                    EmploeeyVo vo = new EmploeeyVo();
                    vo.setEmpid(emp.getEmployeeid());
                    vo.setEmpname(emp.getName());
                    vo.setSex(emp.getSex());
                    vo.setImagePath(emp.getUrl());
                    selectList.add(vo);
                }
            }
            Intent intent = new Intent(ReapplyCardActivity.this, KqMemberActivity.class);
            intent.putExtra("members", selectList);
            intent.putExtra("title", "抄送人");
            startActivity(intent);
        }
    }

    private void showBranchDialog() {
        // Only gives a warning when no list result was loaded.
        if (branchList == null || branchList.size() == 0) {
            showWarning("您暂无补卡记录", 1);
        }
    }

    @Override
    public void getReapplySuccess() {
        dismissLoading();
        // Result code 5 is returned to the caller both after a save or decision and after a
        // delete.
        setResult(5);
        finish();
    }

    @Override
    public void getDeleteSuccess() {
        dismissLoading();
        setResult(5);
        finish();
    }

    /**
     * Appends an isAdd placeholder item. For approvers (isAudite true) it is added only when there
     * are fewer than four entries, which caps approvers at four. For cc lists it is always added.
     */
    public void checkIsNeedAdd(List<EmpInfoHolder> list, boolean isAudite) {
        if (isAudite) {
            if (list.size() < 4) {
                EmpInfoHolder empInfoHolder = new EmpInfoHolder();
                empInfoHolder.setAdd(true);
                list.add(empInfoHolder);
            }
        } else {
            EmpInfoHolder empInfoHolder = new EmpInfoHolder();
            empInfoHolder.setAdd(true);
            list.add(empInfoHolder);
        }
    }

    @Override
    public void getReapplyDetail(ReapplyDetailVo vo) {
        detailVo = vo;
        dismissLoading();
        // The edit/delete menu appears only for the applicant, and only while the record has no
        // progress entries.
        if (employeeInfo.getEmployeeid().equals(vo.getPatch_emp())) {
            if (vo.getListAd() == null || vo.getListAd().size() == 0) {
                rlEdit.setVisibility(View.VISIBLE);
            }
        }
        tvDept.setText(vo.getDepname());
        tvJob.setText(vo.getDutiesname());
        tvName.setText(vo.getEmpname());
        branchList = vo.getListResult();
        ImageUtil.setCircleImg(this, vo.getEmpname(), vo.getUrl(), nonAvator, vo.getSex(), nonImg);
        tvTime.setText(vo.getCreate_time());
        String date = YqDateUtil.getDate2Week(vo.getPatchcardtime());
        // A period of "1" is labelled as a start-of-work time. Any other value is labelled as an
        // end-of-work time.
        String patchDesc = ("1".equals(vo.getPatch_period()) ? " 上班时间 " : " 下班时间") + YqDateUtil.changeDateToTime(vo.getPatchcardtime());
        tvSelectBranch.setText(date + patchDesc);
        etRemark.setText(vo.getPatch_remark());
        if (vo.getCount() == 0) {
            rlHistory.setVisibility(View.GONE);
            lineHistroy.setVisibility(View.GONE);
        } else {
            rlHistory.setVisibility(View.VISIBLE);
            lineHistroy.setVisibility(View.VISIBLE);
            tvHistroyNum.setText(vo.getCount() + "条");
        }
        // The deduction row is shown only for a non-zero optb score.
        if (vo.getOptb() != 0) {
            tvScoreDeducting.setText(vo.getOptb() + "分");
            rlScoreDeducting.setVisibility(View.VISIBLE);
            lineDeduct.setVisibility(View.VISIBLE);
        }
        listProgress = vo.getListAd() == null ? new ArrayList<>() : vo.getListAd();
        initRclProgress();
        // The approve and reject controls appear only when the signed-in user is the first id in
        // realcheck. For example, with "12,34" user 12 sees them and user 34 does not.
        if (!TextUtils.isEmpty(vo.getRealcheck()) && vo.getRealcheck().contains(employeeInfo.getEmployeeid())) {
            String realCheckUserId = vo.getRealcheck().split(",")[0];
            if (realCheckUserId.equals(employeeInfo.getEmployeeid())) {
                llCheck.setVisibility(View.VISIBLE);
                etPassMark.setVisibility(View.VISIBLE);
                lineProgress.setVisibility(View.GONE);
            }
        }
        llCommit.setVisibility(View.GONE);

        listWrite.clear();
        listCheck.clear();
        // Both lists are replaced by the record's own lists without placeholders, so the rows are
        // read-only until edit mode adds them back.
        listWrite = vo.getListSend();
        listCheck = vo.getListAudit();
        if (listWrite.size() == 0) {
            rlDefaultWrite.setVisibility(View.GONE);
            rclWrite.setVisibility(View.GONE);
            ivWrite.setVisibility(View.GONE);
            lineCheck.setVisibility(View.GONE);
        } else {
            ivWrite.setVisibility(View.VISIBLE);
            updateWrite(false);
        }

        if (listCheck.size() == 0) {
            rlDefaultCheck.setVisibility(View.GONE);
            rclCheck.setVisibility(View.GONE);
            lineCheck.setVisibility(View.GONE);
        } else {
            updateCheck(false);
        }
        // Inputs are locked before the photos are drawn, so the photo adapter is built in
        // read-only mode 1 because rlImg is disabled.
        setEdit(false);
        // 初始化照片集合
        String reapplyImgS = vo.getPatchcardimg();
        if (!TextUtils.isEmpty(reapplyImgS)) {
            // The stored image field is a comma-joined URL list. It is split back into
            // updatephotos so that an edit re-sends the same URLs.
            String[] split = reapplyImgS.split(",");
            updatephotos.clear();
            Collections.addAll(updatephotos, split);
            initPicRclView();
        }
    }

    private void showReasonDialog() {
        // The dialog is built once. Its reason callback sends status "3" together with the typed
        // text as "bohuireason".
        if (checkDialog == null) {
            String showResaon = getResources().getString(R.string.warning_bhyy);
            checkDialog = new PerformanceUselessDialog(this, "驳回", showResaon, 50);
            checkDialog.setIEditResasonIfo(reason -> {
                HashMap<String, String> map = new HashMap<>();
                map.put("id", reapplyId);
                map.put("patchstatus", "3");
                map.put("patchcheck", detailVo.getPatchcheck());
                map.put("empid", detailVo.getPatch_emp());
                map.put("bohuireason", reason);
                showLoading();
                persenter.requestReapply(map);
            });
        }
        checkDialog.show();
    }


    /**
     * Switches the form between read-only and editable. The rlImg enabled state also decides the
     * photo adapter's mode in initPicRclView.
     */
    private void setEdit(boolean isEdit) {
        ivBranch.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        tvCheckDefault.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        tvWriteDefault.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        rlImg.setEnabled(isEdit);
        etRemark.setEnabled(isEdit);
        rlSleBranch.setEnabled(isEdit);
    }

    //获取补卡程序所需数据
    @Override
    public void getReapplyNeedInfo(ReapplyNeedVo vo) {
        dismissLoading();
        if (kqRecord != null) {
            // The target time is the record date, a space, and the scheduled start time. For
            // example, a 09:00 start gives the date followed by " 09:00". When there is no
            // kqRecord, time and period stay unset.
            patchcardtime = recordDate + " " + kqRecord.getShould_start_time();
            patch_period = kqRecord.getPatch_status();
            String date = YqDateUtil.getDate2Week(recordDate);
            String patchDesc = " , 上班时间" + kqRecord.getShould_start_time();
            tvSelectBranch.setText(date + patchDesc);
        }
        listCheck = vo.getListAudit();
        listWrite = vo.getListSend();
        // Both lists get a trailing placeholder so new people can be added straight away.
        checkIsNeedAdd(listCheck, true);
        checkIsNeedAdd(listWrite, false);
        branchList = vo.getListResult();
        if (vo.getCount() == 0) {
            rlHistory.setVisibility(View.GONE);
            lineHistroy.setVisibility(View.GONE);
        } else {
            rlHistory.setVisibility(View.VISIBLE);
            lineHistroy.setVisibility(View.VISIBLE);
            tvHistroyNum.setText(vo.getCount() + "条");
        }
        updateCheck(true);
        updateWrite(true);
        llCommit.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDefaultCheckSuccess() {
        dismissLoading();
    }

    @Override
    public void setDefaultWriteSuccess() {
        dismissLoading();
    }

    @Override
    public void getUploadPic(String url) {
        dismissLoading();
        // Each upload callback adds one URL. It assumes uploads return in photoList order, because
        // the local file is looked up by upLoadPicSize.
        updatephotos.add(url);
        String absolutePath = photoList.get(upLoadPicSize); //得删除本地压缩文件
        File file = new File(absolutePath);
        //得删除本地文件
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

    private void initPicRclView() {
        if (updatephotos == null || updatephotos.size() == 0) {
            rclPhoto.setVisibility(View.GONE);
            lineRclPic.setVisibility(View.GONE);
            return;
        }
        rclPhoto.setVisibility(View.VISIBLE);
        lineRclPic.setVisibility(View.VISIBLE);
        if (picAdapter == null) {
            // Mode 1 is passed while rlImg is disabled, which is read-only, and mode 0 while
            // editing. Deleting an item here removes its URL from the list that gets submitted.
            picAdapter = new ReapplyPicAdapter(updatephotos, !rlImg.isEnabled() ? 1 : 0);
            rclPhoto.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.iv_delete) {
                    updatephotos.remove(position);
                    picAdapter.notifyDataSetChanged();
                    if (updatephotos.size() == 0) {
                        rclPhoto.setVisibility(View.GONE);
                    }
                }
            });
            rclPhoto.setAdapter(picAdapter);
        } else {
            picAdapter.setNewData(!rlImg.isEnabled() ? 1 : 0, updatephotos);
        }
    }

    private void initRclProgress() {
        if (listProgress == null || listProgress.size() == 0) {
            rclProgress.setVisibility(View.GONE);
            lineProgress.setVisibility(View.GONE);
            return;
        }
        lineProgress.setVisibility(View.VISIBLE);
        rclProgress.setVisibility(View.VISIBLE);
        if (progressAdapter == null) {
            progressAdapter = new ReapplyProgressAdapter(listProgress);
            // Nested scrolling is turned off so this vertical list scrolls with its scrolling
            // parent rather than by itself.
            rclProgress.setNestedScrollingEnabled(false);
            rclProgress.setLayoutManager(new LinearLayoutManager(this));
            progressAdapter.bindToRecyclerView(rclProgress);
        } else {
            progressAdapter.setNewData(listProgress);
        }
    }

    private void showEditDialog() {
        if (editDialog == null) {
            editDialog = new ThreeItemDialog(this);
            editDialog.setSeconedText("删除", getResources().getColor(R.color.red));
            editDialog.setFirstText("编辑", getResources().getColor(R.color.themcolor));
            editDialog.setEditListener(new ThreeItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {//编辑
                    // Edit mode hides the menu and ivWrite, which disables the cc viewer taps. It
                    // shows the save button, unlocks the inputs, re-adds placeholders, and
                    // rebuilds every list in editable form.
                    rlEdit.setVisibility(View.GONE);
                    ivWrite.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    setEdit(true);
                    checkIsNeedAdd(listCheck, true);
                    checkIsNeedAdd(listWrite, false);
                    updateCheck(true);
                    updateWrite(true);
                    initPicRclView();
                    editDialog.dismiss();
                }

                @Override
                public void onSeconedClick() {
                    // The menu is hidden before the delete confirmation. The delete itself happens
                    // only when the confirm button in showDeleteDialog is pressed.
                    rlEdit.setVisibility(View.GONE);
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

    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog(this);
            deleteDialog.setTitle("提示");
            deleteDialog.setMessage("确定删除该补卡申请吗？");
            deleteDialog.setPositiveButton("确定", true, v -> {
                deleteDialog.dismiss();
                showLoading();
                // Success comes back through getDeleteSuccess, which closes the screen.
                persenter.deleteReapplyRecord(reapplyId);
            });
            deleteDialog.setNegativeButton("取消", true, v -> {
                deleteDialog.dismiss();
            });
        } else {
            deleteDialog.show();
        }
    }

    //拍照或选图之后回调
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // The whole selection is one batch. checkPhoto receives the batch size so compression
            // waits until every path is in photoList.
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

    @Override
    public void getNetResultCode(int code, String msg) {
        dismissLoading();
        // Hands the server code and message to the base class handler after clearing the loading
        // state.
        getNetErrorCode(code, msg);
    }

    @Override
    public void getNetError(String msg) {
        dismissLoading();
        showWarning(msg, 1);
    }

    //压缩图片
    private void compressPic() {
        ImageUtil.verifyStoragePermissions(this);
        // The counter is reset before any upload starts, so getUploadPic indexes photoList from
        // zero. Each compressed file is uploaded on its own.
        upLoadPicSize = 0;
        ImageUtil.compressPicWithLuBan(ReapplyCardActivity.this, photoList, new ImageUtil.ICompressPicResult() {
            @Override
            public void compressPicSuccess(String pathStr) {
                File file = new File(pathStr);
                persenter.uploadImg(file);
            }

            @Override
            public void compressPicError(String info) {
                dismissLoading();
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 1 is the permission request handled by photoTypeDialog. The result is
            // forwarded only if that dialog has been created.
            case 1:
                if (photoTypeDialog != null) {
                    photoTypeDialog.checkPermissionResult(grantResults);
                }
                break;
        }
    }
}
