/*
 * Lets the user enter, view, edit and audit task-linked reward and deduction points for one or
 * more employees. The intent picks the mode: a "task" extra starts a new, editable entry prefilled
 * with the task's employee and grant list, while a "grant" extra shows an existing entry read-only
 * and also fetches its event detail. Both modes ask the presenter for the task's two scoring
 * standards; the event and standard callbacks each set a load flag, and whichever arrives second
 * fills the form through setDetailInfo. Submitting collects the scored rows into a JkGrantNew and
 * may also update the task state, finishing only when both requests report success. Picked photos
 * are optionally watermarked, then compressed and uploaded one by one, and audit results can page
 * on to the next id in businessId.
 */
package com.mivara.app.part_oa.oa_task_execute.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.DateUtils;

import com.mivara.app.part_cz.cz_mould.activity.EventCheckRemarkActivity;
import com.mivara.app.part_cz.cz_salary.dialog.PerformanceUselessDialog;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReapplyPicAdapter;
import com.mivara.app.part_oa.oa_log_book.widget.DragSwitchButton;
import com.mivara.app.part_oa.oa_task_execute.adapter.AllotTaskScoreAdapter;
import com.mivara.app.part_oa.oa_task_execute.entity.TargetJkgrant;
import com.mivara.app.part_oa.oa_task_execute.entity.TaskStandardVo;
import com.mivara.app.part_oa.oa_task_execute.net.iview.ITaskScoreView;
import com.mivara.app.part_oa.oa_task_execute.net.present.TaskScorePresent;
import com.mivara.app.part_score.score_audit.activity.JkAuditDetailActivity;
import com.mivara.app.part_score.score_audit.entity.JkGrantNew;
import com.mivara.app.part_score.score_audit.entity.JkGrantNewRoot;
import com.mivara.app.part_score.score_audit.entity.JkgrantSon;
import com.mivara.app.part_score.score_standard.activity.JkStandardActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.entity.JkEvent;
import com.mivara.app.yiqi.entity.NextGrantId;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.TargetInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.PictureAddMarkTask;
import com.mivara.app.yiqi.utils.TextUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PhotoTypeDialog;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.mivara.app.yiqi.widgets.galleryfinal.model.PhotoInfo;
import com.mivara.app.yiqi.widgets.galleryfinal.utils.Utils;
import com.ralledor.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 *写任务积分
 */

public class AllotTaskScoreActivity extends MBaseActivity<ITaskScoreView,TaskScorePresent> implements ITaskScoreView {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.msgActionBarBoxMore)
    RelativeLayout rlMore;
    @BindView(R.id.msgActionBarText)
    RelativeLayout rlSave;

    @BindView(R.id.scrollerView)
    View scrollerView;
    @BindView(R.id.tv_standard_detail)
    TextView tvStandardDetail;
    @BindView(R.id.tv_standard_short)
    TextView tvStandardShort;
    @BindView(R.id.tv_check_name)
    TextView tvCheckName;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_task_detail)
    View tvTaskDetail;
    @BindView(R.id.tv_dur_b)
    TextView tvDurB;
    @BindView(R.id.rl_standard_detail)
    View rlStandardDetail;
    @BindView(R.id.wbt_add_score)
    WithBlueRightBt wbtAddScore;
    @BindView(R.id.wbt_sub_score)
    WithBlueRightBt wbtSubScore;
    @BindView(R.id.tv_write_name)
    TextView tvWriteName;
    @BindView(R.id.tv_jk_object)
    TextView tvJkObject;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_select_object)
    View rlSelectObject;
    @BindView(R.id.rl_task_name)
    View rlTaskName;
    @BindView(R.id.line_task_name)
    View lineTaskName;
    @BindView(R.id.rcl_more_person)
    RecyclerView rclMorePerson;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_remark_detail)
    EditText etRemarkDetail;
    /**
     * Total vertical offset the keyboard listener has applied to llDetail; it grows while the
     * keyboard is open and is reset to 0 when it closes.
     */
    private int preScroll = 0;

    private PhotoTypeDialog photoTypeDialog;

    /**
     * Local paths of the photo batch being processed, after optional watermarking; cleared before
     * each batch and read by index in getUploadPic as upload responses come in.
     */
    private List<String> photoList = new ArrayList<>();

    /**
     * Server URLs of the attached images; its size caps the picker at five in total, and on submit
     * it is joined with commas into imgurl.
     */
    private ArrayList<String> updatephotos = new ArrayList<>();

    private ReapplyPicAdapter picAdapter;

    @BindView(R.id.rl_img)
    View rlImg;
    @BindView(R.id.rcl_photo)
    RecyclerView rclPhoto;

    /**
     * Paired with standardLoadSuccess: setDetailInfo runs only from the second of the two load
     * callbacks. Task mode sets this to true up front because there is no event to fetch.
     */
    private boolean eventLoadSuccess;

    private boolean standardLoadSuccess;

    private JkEvent jkEvent;

    //任务id
    private String taskId;
    //经办人id
    private String opreatId;
    //经办人姓名
    private String opreatName;
    /**
     * Current user read from the local database; its id and name decide the writer label and the
     * edit, delete, print and check rights in setDetailInfo.
     */
    private EmployeeInfo employeeInfo;
    //true为奖扣下达，false为奖扣申请
    private boolean allotOrRequest;
    //修改权限
    private boolean editPower;
    //删除权限
    private boolean deletePower;

    /**
     * Number of upload responses received for the current batch; getUploadPic reads photoList at
     * this index and hides loading when it reaches the batch size.
     */
    private int upLoadPicSize;

    /**
     * Auditors as "names|ids", taken from the grant or built by filterCheckNames; sent as the
     * audit id on submit and left empty when no auditor remains.
     */
    private String checkIdName;

    /**
     * Standard whose score type is "1" after sorting in getStandardEventInfo; subStandard holds
     * the other one. Submitting needs both, and the selected side decides which one's ids are
     * sent.
     */
    private TaskStandardVo addStandard;

    private TaskStandardVo subStandard;

    /**
     * Upper bound of a row's B score for each side, parsed from the text after '-' in the
     * standards and 0 when there is none; the sub-score callback compares each row with the bound
     * of the selected side.
     */
    private int addMaxB;

    private int subMaxB;

    private AlertDialog deleteDialog;

    private AlertDialog passDialog;

    /**
     * One flag for each request a submit may start. Each success callback sets its own flag and
     * finishes the screen only if the other flag is already true, so the screen closes after both
     * have succeeded, in either order.
     */
    private boolean taskStateSuccess;

    private boolean taskScoreAllotSuccess;

    /**
     * Sent as isorno: "1" when the task's openstatus is "0", otherwise "2"; copied as it is from
     * the grant in view mode.
     */
    private String isorno;

    @BindView(R.id.iv_state)
    ImageView ivState;

    @BindView(R.id.nopass_rela)
    View nopass_rela;

    @BindView(R.id.nopassNameTv)
    TextView tvQuickReason;


    @BindView(R.id.rb_print)
    RadioButton rbPrint;
    @BindView(R.id.rb_hint)
    RadioButton rbHint;

    @BindView(R.id.rl_print)
    View rlPrint;

    @BindView(R.id.line_print)
    View linePrint;
    @BindView(R.id.rg_print)
    RadioGroup rgPrint;

    @BindView(R.id.ll_check)
    View llCheck;

    @BindView(R.id.rl_operat)
    View rlOperat;

    @BindView(R.id.tv_opeart_name)
    TextView tvOpeartName;

    @BindView(R.id.ll_detail)
    View llDetail;

    /**
     * Rows shown in rclMorePerson. In task mode the task's own employee comes first, then the
     * grant list, each starting with scores "0"; setDetailInfo replaces the list with the event's
     * grant list.
     */
    private List<JkgrantSon> listJkPerson = new ArrayList<>();

    @BindView(R.id.ll_commit)
    View llCommit;

    /**
     * Whether the current user may change the print choice. setEnable keeps the print buttons
     * enabled when this is true, even while the rest of the form is disabled.
     */
    private boolean isPrintEnable = true;

    private AllotTaskScoreAdapter allotAdapter;

    /**
     * Recipient names only. filterCheckNames removes them from the auditor list; in view mode they
     * come from the names part of jkpersonid.
     */
    private String[] memberNames = new String[]{};

    private WarningDialog warningDialog;

    private ThreeItemDialog editDialog;

    private WarningDialog numberLimitDialog;

    private JkGrantNew grant;

    private String searchString;

    /**
     * Id of the grant being shown. The switch buttons change it, and so does a next-grant id
     * returned by a pass or reject, before setDswPosition looks it up in businessId.
     */
    private String grantid;

    /**
     * Ordered grant ids used for previous and next paging; when null or holding fewer than two
     * ids, the switch stays hidden.
     */
    private ArrayList<String> businessId;

    @BindView(R.id.dsw_change)
    DragSwitchButton dswChange;

    @BindView(R.id.rl_root_mng)
    View rlMngRoot;

    @BindView(R.id.msgActionBarBoxFilter)
    RelativeLayout rlFilter;

    private PerformanceUselessDialog uselessDialog;


    /**
     * Kept so onDestroy can unregister it from llDetail's tree observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_execute_allot_score;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        // The intent carries either "task" (new entry) or "grant" (existing entry); the search
        // string only highlights matching text.
        Intent intent = getIntent();
        searchString = intent.getStringExtra("searchString");
        TargetInfo taskInfo  = (TargetInfo) intent.getSerializableExtra("task");
        grant = (JkGrantNew) intent.getSerializableExtra("grant");

        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        tvWriteName.setText(employeeInfo.getEmployeename());
        // Task mode: a new entry on the add side, with editable rows and the commit bar visible.
        if (taskInfo != null){
            isorno = "1";
            if (!"0".equals(taskInfo.getOpenstatus())){
                isorno = "2";
            }
            wbtAddScore.setSelect();
            taskId = taskInfo.getTargetid();
            tvTaskName.setText(taskInfo.getTargetname());
            tvTaskDetail.setVisibility(View.GONE);
            // The entry is a direct issue (allotOrRequest true, title 奖扣下达) when the current user
            // is the task's user, otherwise a request; the task's user is also the operator sent
            // on submit.
            allotOrRequest = taskInfo.getUserid().equals(employeeInfo.getEmployeeid());
            opreatId = taskInfo.getUserid();
            opreatName = taskInfo.getUsername();
            // The task's employee is the first row. Both scores start at "0", so the row is left
            // out on submit unless a score is entered.
            JkgrantSon tartget = new JkgrantSon();
            tartget.setEmpname(taskInfo.getEmployeename());
            tartget.setEmpid(taskInfo.getEmploreeid());
            tartget.setImgurl(taskInfo.getEmploreeImage());
            tartget.setSex(taskInfo.getEmploreesex());
            tartget.setScorea("0");
            tartget.setScoreb("0");
            listJkPerson.add(tartget);
            StringBuilder jkObject = new StringBuilder();
            jkObject.append(taskInfo.getEmployeename());
            //默认加载任务负责人与执行人
            if (!taskInfo.getGrantList().isEmpty()) {
                // memberNames holds only the grant-list names and not the task employee added
                // above, while tvJkObject lists both, comma separated.
                memberNames = new String[taskInfo.getGrantList().size()];
                for (int i = 0; i < taskInfo.getGrantList().size(); i++) {
                    TargetJkgrant person = taskInfo.getGrantList().get(i);
                    memberNames[i] = person.getEmpname();
                    JkgrantSon son = new JkgrantSon();
                    son.setEmpname(person.getEmpname());
                    son.setEmpid(person.getEmpid());
                    son.setImgurl(person.getImgurl());
                    son.setSex(person.getSex());
                    son.setScorea("0");
                    son.setScoreb("0");
                    listJkPerson.add(son);
                    jkObject.append(",");
                    jkObject.append(person.getEmpname());
                }
            }
            tvJkObject.setText(jkObject.toString());
            TextUtil.setTextViewSearchColor(this, tvJkObject, searchString, R.color.themcolor);
            tvWriteName.setText(employeeInfo.getEmployeename());
            tvTime.setText(YqDateUtil.currentDate());
            // First call, so the adapter is created here with editable rows.
            updateRclMember(true);
            tvOpeartName.setText(taskInfo.getUsername());

            llCommit.setVisibility(View.VISIBLE);
            // With no event to wait for, the standards response alone triggers setDetailInfo,
            // which then takes the grant == null branch and picks auditors.
            eventLoadSuccess = true;
            requestTaskStandard(taskInfo.getTargetid());

        }else {
            // Grant mode: the form starts disabled and is filled once both the event detail and
            // the standards have arrived.
            if (grant != null) {
                // Jkxjiantype "1" is the same direct-issue marker that addOrSaveSocre writes back
                // from allotOrRequest.
                allotOrRequest = "1".equals(grant.getJkxjiantype());
                taskId = grant.getProjectId();
                isorno = grant.getIsorno();
                if (grant.getDelflag()==1){
                    tvTaskDetail.setVisibility(View.GONE);
                }
                // allotAdapter is still null here, so only the plain inputs are disabled;
                // setDetailInfo builds the rows read-only later.
                setEnable(false);
                if ("1".equals(grant.getScoretype())){
                    wbtAddScore.setSelect();
                    wbtSubScore.setUnSelect();
                }else {
                    wbtSubScore.setSelect();
                    wbtAddScore.setUnSelect();
                }
                // Two requests run in parallel; the loading state started by requestTaskStandard
                // is cleared by whichever load callback arrives second.
                persenter.getEventDetail(grant.getEventid(),grant.getGrantid());
                requestTaskStandard(grant.getProjectId());
                initPreNext();
            }
        }
        tvTitle.setText(allotOrRequest ? "奖扣下达":"奖扣申请");

        // setCompoundDrawables uses the drawable's existing bounds, so the 16dp bounds set in
        // getRadioButtonDrawable are required for the icon to show.
        rbHint.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle),null,null,null);
        rbPrint.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle),null,null,null);
    }

    private void initPreNext(){
        // Paging only exists in grant mode; the id list is passed on to the next screen in
        // getGrantResult.
        businessId = getIntent().getStringArrayListExtra("businessId");
        dswChange.setTitleHeight(headHeight);
        // Each side moves chose_position by one and loads that grant; getGrantResult then opens
        // the matching screen for it and closes this one.
        dswChange.setOnClickListener(new DragSwitchButton.OnClickListener() {
            @Override
            public void onLeftClick() {
                chose_position--;
                grantid = businessId.get(chose_position);
                persenter.requestJkAunditGrant(grantid);
                showLoading();
            }

            @Override
            public void onRightClick() {
                chose_position++;
                grantid = businessId.get(chose_position);
                persenter.requestJkAunditGrant(grantid);
                showLoading();
            }
        });
        // grantid must be set before setDswPosition, which searches businessId for it to find the
        // starting index.
        grantid = grant.getGrantid();
        setDswPosition();
    }

    //businessId中的第几个
    private int chose_position = 0;
    /**
     * Shows the switch only when there are at least two ids and grantid is among them. Arrows
     * follow the position: with 3 ids, index 0 marks only right as selected, index 2 only left,
     * and index 1 both.
     */
    private void setDswPosition() {
        if (businessId != null && businessId.size() > 1) {
            boolean find = false;
            //有可能不存在数组中
            for (int i = 0; i < businessId.size(); i++) {
                if (businessId.get(i).equals(grantid)) {
                    find = true;
                    chose_position = i;
                    break;
                }
            }
            if (find){
                dswChange.setVisibility(View.VISIBLE);
                if (chose_position == 0) {
                    dswChange.setLeftIvSelected(false);
                    dswChange.setRightIvSelected(true);
                } else if (chose_position == businessId.size() - 1) {
                    dswChange.setLeftIvSelected(true);
                    dswChange.setRightIvSelected(false);
                } else {
                    dswChange.setLeftIvSelected(true);
                    dswChange.setRightIvSelected(true);
                }
            }else {
                dswChange.setVisibility(View.GONE);
            }
        } else {
            dswChange.setVisibility(View.GONE);
        }
    }

    /**
     * The response comes back in getStandardEventInfo; loading is shown until the form is filled
     * or an error arrives.
     */
    private void requestTaskStandard(String taskID){
        HashMap<String, String> params = new HashMap<>();
        params.put("targetid", taskID);
        persenter.requestTaskStandard(params);
        showLoading();
    }

    @Override
    protected void initListener() {

        // Hides the number keyboard used by the score rows when a remark field gains focus, so
        // only one keyboard is shown at a time.
        etRemarkDetail.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                if (allotAdapter != null){
                    if (allotAdapter.getKeyboardManagerNumber()!=null && allotAdapter.getKeyboardManagerNumber().isShowKeyBoard()){
                        allotAdapter.getKeyboardManagerNumber().hideSoftKeyboard();
                    }
                }
            }
        });

        etRemark.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                if (allotAdapter != null){
                    if (allotAdapter.getKeyboardManagerNumber()!=null &&
                            allotAdapter.getKeyboardManagerNumber().isShowKeyBoard()){
                        allotAdapter.getKeyboardManagerNumber().hideSoftKeyboard();
                    }
                }
            }
        });

        // Consumes only the next action. Every other action keeps its default handling.
        etRemark.setOnEditorActionListener((v, actionId, event) -> EditorInfo.IME_ACTION_NEXT==actionId);
        // Registered on llDetail's tree observer; the stored reference is what onDestroy removes.
        onGlobalLayoutListener = addKeyBoardListener(this, scrollerView, llDetail, headHeight);
    }

    /**更新执行人*/
    private void updateRclMember(boolean canChange){
        // The first call builds the adapter and its sub-score callback; later calls only swap data
        // and editability, so the callback set here stays in place for the activity's lifetime.
        if (allotAdapter == null){
            allotAdapter = new AllotTaskScoreAdapter(listJkPerson,canChange,llDetail);
            rclMorePerson.setLayoutManager(new LinearLayoutManager(this));
            rclMorePerson.setNestedScrollingEnabled(false);
            rclMorePerson.setAdapter(allotAdapter);
            // Posted to the list so the check runs after the current input event; the position is
            // checked against the current list size first.
            allotAdapter.setOnSubFillListener((position, sub) -> rclMorePerson.post(() -> {
                if (position < listJkPerson.size()) {
                    // Empty input is stored as "0". For example, typing 15 with the sub side
                    // selected and subMaxB 10 stores "15", then hides the keyboard and shows the
                    // limit warning.
                    listJkPerson.get(position).setScoreb(TextUtils.isEmpty(sub) ? "0" : sub);
                    int sums = Integer.parseInt(listJkPerson.get(position).getScoreb().equals("") ? "0" : listJkPerson.get(position).getScoreb());
                    // Each row is checked on its own against the maximum of the selected side.
                    if (sums > (wbtSubScore.isSlelect() ? subMaxB : addMaxB)){
                        if (allotAdapter != null && allotAdapter.getKeyboardManagerNumber() != null && allotAdapter.getKeyboardManagerNumber().isShowKeyBoard()){
                            allotAdapter.getKeyboardManagerNumber().hideSoftKeyboard();
                        }
                        showNumberLimitDialog();
                    }
                }
            }));
        }else {
            allotAdapter.setNewData(listJkPerson,canChange);
        }
    }

    /**
     * Built once. Its confirm clears the focused score field and reopens the number keyboard on
     * it, so the value can be typed again.
     */
    private void showNumberLimitDialog(){
        if (numberLimitDialog == null){
            numberLimitDialog = new WarningDialog(this, "提示", "输入积分总分值超出最大分值");
            numberLimitDialog.setOnCommitListener(() -> {
                if (allotAdapter!=null && allotAdapter.getKeyboardManagerNumber()!=null
                        && allotAdapter.getKeyboardManagerNumber().getCurEdit() != null
                        && allotAdapter.getKeyboardManagerNumber().getCurEdit().isFocused()){
                    //清空当前输入框
                    allotAdapter.getKeyboardManagerNumber().getCurEdit().setText("");
                    allotAdapter.getKeyboardManagerNumber().showSoftKeyboard(allotAdapter.getKeyboardManagerNumber().getCurEdit());
                }
            });
        }
        numberLimitDialog.show();
    }

    @Override
    protected TaskScorePresent oncreatPersenter() {
        return new TaskScorePresent();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is forwarded to the photo dialog, which acts on its own permission
        // request.
        switch (requestCode){
            case 1:
                if (photoTypeDialog != null) {
                    photoTypeDialog.checkPermissionResult(grantResults);
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.checkSubmit, R.id.ll_commit, R.id.msgActionBarBoxBack, R.id.msgActionBarBoxMore, R.id.msgActionBarText, R.id.rl_img, R.id.rl_standard_detail, R.id.tv_task_detail, R.id.wbt_add_score, R.id.wbt_sub_score,R.id.checkReject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.wbt_add_score:
                // Reselecting the active side does nothing. Switching sides resets every row's B
                // score to "0" and redraws the rows editable, so no value entered against one
                // side's maximum carries over to the other.
                if (wbtAddScore.isSlelect()){
                    return;
                }
                wbtSubScore.setUnSelect();
                wbtAddScore.setSelectTrue();
                tvDurB.setText("0-"+addMaxB);
                if (addStandard != null) {
                    tvStandardShort.setText(addStandard.getEventname());
                    TextUtil.setTextViewSearchColor(this, tvStandardShort, searchString, R.color.themcolor);
                    tvStandardDetail.setText(addStandard.getRemark());
                    // The print choice row only exists for the add side; the sub branch below
                    // hides it.
                    rlPrint.setVisibility(View.VISIBLE);
                    linePrint.setVisibility(View.VISIBLE);
                }
                if (listJkPerson != null){
                    for (JkgrantSon son : listJkPerson) {
                        son.setScoreb("0");
                    }
                }
                updateRclMember(true);
                break;
            case R.id.wbt_sub_score:
                if (wbtSubScore.isSlelect()){
                    return;
                }
                wbtAddScore.setUnSelect();
                wbtSubScore.setSelectTrue();
                tvDurB.setText("0-"+subMaxB);
                if (subStandard!=null) {
                    tvStandardShort.setText(subStandard.getEventname());
                    TextUtil.setTextViewSearchColor(this, tvStandardShort, searchString, R.color.themcolor);
                    tvStandardDetail.setText(subStandard.getRemark());
                    rlPrint.setVisibility(View.GONE);
                    linePrint.setVisibility(View.GONE);
                }
                if (listJkPerson != null){
                    for (JkgrantSon son : listJkPerson) {
                        son.setScoreb("0");
                    }
                }
                updateRclMember(true);
                break;
            case R.id.tv_task_detail:
                    // Request code 8 comes back in onActivityResult with a "taskState" that
                    // updates the state badge.
                    Intent intent1 = new Intent(this, TaskDetailActivity.class);
                    intent1.putExtra("task",taskId);
                    startActivityForResult(intent1, 8);
                break;
            case R.id.rl_standard_detail:
                // Needs at least one loaded standard; the event id sent belongs to the side now
                // selected.
                if (addStandard == null && subStandard == null){
                    return;
                }
                Intent intent = new Intent(this,JkStandardActivity.class);
                intent.putExtra("bzxq", true);
                intent.putExtra("eventId", (wbtAddScore.isSlelect() ? addStandard : subStandard).getEventid());
                startActivity(intent);
                break;
            case R.id.rl_img:
                // At most five images in total; for example, with 3 attached the picker allows 2
                // more, and with 5 it shows a toast instead.
                int picNum = 5 - updatephotos.size();
                if (picNum > 0) {
                    if (photoTypeDialog == null) {
                        photoTypeDialog = new PhotoTypeDialog(AllotTaskScoreActivity.this, mOnHanlderResultCallback, picNum);
                    }else {
                        photoTypeDialog.setMaxSize(picNum);
                    }
                    photoTypeDialog.show();
                }else {
                    showToast(R.string.txt_zdxztp);
                }
                break;
            case R.id.ll_commit:
                addOrSaveSocre();
                break;
            case R.id.msgActionBarBoxMore:
                showEditDialog();
                break;
            case R.id.msgActionBarText:
                addOrSaveSocre();
                break;

            case R.id.checkReject:
                // The remark screen returns a reject reason, which onActivityResult sends through
                // quickJkEvent.
                Intent iReject = new Intent(this, EventCheckRemarkActivity.class);
                iReject.putExtra("remarkType", 1);
                iReject.putExtra("applyType", -2);
                startActivityForResult(iReject, EventCheckRemarkActivity.REMARK_REQUEST_CODE);
                break;
            case R.id.checkSubmit:
                showPassWarning();
                break;
            default:

                break;
        }
    }

    /**
     * The message depends on status: "1" asks to pass the operator step, any other status asks to
     * pass the audit. It is set again on reuse because the status is read fresh each time. On
     * confirm, the check call sends the print choice as "1" or "0", and the result comes back in
     * getCheckResult.
     */
    private void showPassWarning(){
        if (passDialog == null){
            passDialog = new AlertDialog(this);
            passDialog.setTitle("提示");
            passDialog.setMessage( grant.getStatus().equals("1")?"确定通过经办吗？":"确定通过审核吗？");
            passDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
            passDialog.setPositiveButton("确定", true,v -> {
                passDialog.dismiss();
                persenter.checkJkEvent(grant.getGrantid(),null,rbPrint.isChecked() ? "1" : "0");
            });
            passDialog.setNegativeButton("取消", true,v -> passDialog.dismiss());
        }else {
            passDialog.setMessage( grant.getStatus().equals("1")?"确定通过经办吗？":"确定通过审核吗？");
        }
        passDialog.show();
    }

    /**
     * Clears photoList and sends each picked photo through checkPhoto with the batch size, so
     * compression starts only after the whole batch has been collected.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                photoList.clear();
                int picSize = resultList.size();
                showLoading();
                for (int i=0;i<resultList.size();i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    checkPhoto(picSize, photoInfo);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    /**
     * Builds a JkGrantNew from the form. An empty event remark shows a warning and stops. If
     * either standard is missing, it stops with no message.
     */
    private void addOrSaveSocre(){
        String addMsg = etRemark.getText().toString().trim();
        if (TextUtils.isEmpty(addMsg)){
            showWarning("请填写奖扣事件",1);
        }else if (addStandard==null||subStandard==null){
            return;
        }else {
            JkGrantNew jkGrantNew = new JkGrantNew();
            // Each URL gets a leading comma, and substring(1) drops the first one: [a, b] becomes
            // ",a,b" and then "a,b".
            if (updatephotos.size()!=0){
                StringBuilder urls = new StringBuilder();
                for (String url : updatephotos) {
                    urls.append(",");
                    urls.append(url);
                }
                jkGrantNew.setImgurl(urls.toString().substring(1,urls.toString().length()));
            }
            // The time label holds either the current date (task mode) or the grant's time (view
            // mode); it is converted back to the server format.
            jkGrantNew.setOpertime(YqDateUtil.appToWithTime(tvTime.getText().toString()));
            // A null grant id marks a new entry; an existing grant's id makes this an edit.
            jkGrantNew.setGrantid(grant==null?null:grant.getGrantid());
            // Type id and event id come from the standard of the selected side.
            jkGrantNew.setJdtypeid((wbtAddScore.isSlelect() ? addStandard : subStandard).getJktypeid());
            jkGrantNew.setEventid((wbtAddScore.isSlelect() ? addStandard : subStandard).getEventid());
            jkGrantNew.setScoretype(wbtAddScore.isSlelect()?"1":"2");
            jkGrantNew.setRemark(addMsg);
            if (grant!=null){
                jkGrantNew.setStatus(grant.getStatus());
            }
            jkGrantNew.setRemarks(etRemarkDetail.getText().toString());
            jkGrantNew.setAuditid(checkIdName);
            jkGrantNew.setOperatorid(opreatId);
            jkGrantNew.setOperatorname(opreatName);
            jkGrantNew.setJkxjiantype(allotOrRequest?"1":"2");
            jkGrantNew.setJdTypenwid("n");
            jkGrantNew.setIsorno(isorno);
            // Print is "1" only on the add side with the print button checked; the sub side always
            // sends "0".
            jkGrantNew.setIsprint(wbtAddScore.isSlelect()&&rbPrint.isChecked()?"1":"0");

            StringBuilder names = new StringBuilder();

            StringBuilder empids = new StringBuilder();

            ArrayList<JkgrantSon> grantSons = new ArrayList<>();

            int sumA = 0;

            int sumB = 0;
            //组装数据
            List<JkgrantSon> datas = allotAdapter.getData();
            // Only rows where A or B differs from "0" are kept. For example, rows with B = 5, 0
            // and 3 give sumB 8 and two recipients.
            for (JkgrantSon son : datas) {
                if (!son.getScorea().equals("0") || !son.getScoreb().equals("0")){
                    empids.append(son.getEmpid());
                    empids.append(",");
                    names.append(son.getEmpname());
                    names.append(",");
                    sumA += Integer.parseInt(son.getScorea());
                    sumB += Integer.parseInt(son.getScoreb());
                    grantSons.add(son);
                }
            }
            if (grantSons.size() == 0){
                showWarning("请填写奖扣分值",1);
                return;
            }
            if (names.length()>1) {
                // Recipients are stored as "name1,name2|id1,id2", with the trailing comma of each
                // part cut off.
                jkGrantNew.setJkpersonid(names.substring(0,names.length()-1)+"|"+empids.substring(0,empids.length()-1));
            }
            jkGrantNew.setNuma(sumA);
            jkGrantNew.setNumb(sumB);
            jkGrantNew.setProjectType("1");
            jkGrantNew.setProjectId(taskId);
            jkGrantNew.setGrantList(grantSons);

            // A new entry first asks for the task state. An edit has no task-state step, so that
            // flag is set at once and only the score is sent.
            if (grant == null) {
                showTaskStateDialog(jkGrantNew);
            }else {
                taskStateSuccess = true;
                persenter.addTaskScore(jkGrantNew);
                showLoading();
            }
        }
    }

    /**
     * Task-state buttons for a new entry. "Completed" resets taskScoreAllotSuccess; for a direct
     * issue it also requests task status "3" and leaves taskStateSuccess false until
     * getTaskSuccessResult, while a request marks it true at once. IsCheckSuccess is "0" for a
     * direct issue and "1" for a request. "In progress" sends only the score.
     */
    private void showTaskStateDialog(JkGrantNew jkGrantNew){
        AlertDialog dialog = new AlertDialog(this);
        dialog.setMessage("请确认当前任务实际执行状态");
        dialog.setTitle("确认任务状态");
        dialog.setPositiveButton("任务已完成", true, v -> {
            taskScoreAllotSuccess = false;
            if (allotOrRequest){
                taskStateSuccess = false;
                HashMap<String, String> params = new HashMap<>();
                params.put("targetid", taskId);
                params.put("status", "3");
                persenter.updateTaskState(params);
            }else {
                taskStateSuccess = true;
            }
            dialog.dismiss();
            jkGrantNew.setIsCheckSuccess(allotOrRequest?"0":"1");
            persenter.addTaskScore(jkGrantNew);
            showLoading();
        });
        dialog.setNegativeButton("任务进行中", true, v -> {
            taskStateSuccess = true;
            taskScoreAllotSuccess = false;
            dialog.dismiss();
            persenter.addTaskScore(jkGrantNew);
            showLoading();
        });
    }

    /**
     * Used after passing a status "1" entry on a running task. "Completed" sets task status "3",
     * and getTaskSuccessResult finishes because taskScoreAllotSuccess is already true. "In
     * progress" just closes the screen.
     */
    private void chageTaskSuccessDialog() {
        AlertDialog dialog = new AlertDialog(this);
        dialog.setMessage("请确认当前任务实际执行状态");
        dialog.setTitle("确认任务状态");
        dialog.setPositiveButton("任务已完成", true, v -> {
            taskScoreAllotSuccess = true;
            HashMap<String, String> params = new HashMap<>();
            params.put("targetid", taskId);
            params.put("status", "3");
            persenter.updateTaskState(params);
            showLoading();
        });
        dialog.setNegativeButton("任务进行中", true, v -> {
            dialog.dismiss();
            finish();
        });
    }

    /**
     * Used when the responsible person has already marked the task done (IsCheckSuccess "1").
     * "Completed" sets task status "3". "Not completed" sends isCheckSuccess "0", and
     * checkTaskSuccessState then finishes the screen.
     */
    private void showCheckSuccessStateDialog(JkGrantNew jkGrant) {
        AlertDialog dialog = new AlertDialog(this);
        dialog.setMessage("任务责任人确认该任务状态为“已完成”请确认当前任务实际执行状态，以任务下达人确认状态为准");
        dialog.setTitle("确认任务状态");
        dialog.setTextGravity(Gravity.LEFT);
        dialog.setPositiveButton("已完成", true, v -> {
            taskScoreAllotSuccess = true;
            HashMap<String, String> params = new HashMap<>();
            params.put("targetid", taskId);
            params.put("status", "3");
            persenter.updateTaskState(params);
            showLoading();
        });
        dialog.setNegativeButton("未完成", true, v -> {
            taskScoreAllotSuccess = true;
            HashMap<String,String> param = new HashMap<>();
            param.put("targetid", taskId);
            param.put("isCheckSuccess", "0");
            persenter.checkTaskSuccesState(param);
            showLoading();
        });
    }

    /**
     * Built once from editPower and deletePower as setDetailInfo left them. With delete rights,
     * delete is the second item. With edit rights but no delete rights, the second item is hidden
     * and the first item gets the cancel background.
     */
    private void showEditDialog() {
        if (editDialog == null) {
            editDialog = new ThreeItemDialog(this);
            if (deletePower) {
                editDialog.setSeconedText("删除", getResources().getColor(R.color.red));
                editDialog.setSecoendVisiable(true);
            }
            if (editPower) {
                editDialog.setFirstText("编辑", getResources().getColor(R.color.themcolor));
                if (!deletePower) {
                    editDialog.setSecoendVisiable(false);
                    editDialog.setFirstBackgroud(getResources().getDrawable(R.drawable.dialog_cancle_bg));
                }
            }
            editDialog.setEditListener(new ThreeItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    if (rlMngRoot.getVisibility() == View.VISIBLE){
                        rlMngRoot.setVisibility(View.GONE);
                    }
                    setEnable(true);
                    initPicRclView();
                    rlMore.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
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
     * Enables or disables the inputs. The rows are redrawn only once the adapter exists. Enabling
     * also shows the image row and detail remark that setDetailInfo may have hidden; disabling
     * leaves visibility as it is.
     */
    private void setEnable(boolean enable) {
        etRemark.setEnabled(enable);
        etRemarkDetail.setEnabled(enable);
        wbtSubScore.setEnabled(enable);
        wbtAddScore.setEnabled(enable);
        rlImg.setEnabled(enable);
        if (allotAdapter != null) {
            updateRclMember(enable);

        }
        // The print buttons stay enabled whenever isPrintEnable is true, even while the rest of
        // the form is disabled.
        rbPrint.setEnabled(isPrintEnable || enable);
        rbHint.setEnabled(isPrintEnable || enable);
        if (enable) {
            rlImg.setVisibility(View.VISIBLE);
            etRemarkDetail.setVisibility(View.VISIBLE);
        }
    }

    private void showDeleteDialog() {
        if (deleteDialog == null) {
            // On confirm, the grant is deleted, and getDeleteResult sets result 5 and finishes.
            deleteDialog = new AlertDialog(this);
            deleteDialog.setTitle("提示");
            deleteDialog.setMessage("确定删除该奖扣事件吗？");
            deleteDialog.setPositiveButton("确定", true, v -> {
                deleteDialog.dismiss();
                showLoading();
                persenter.deleteJkEvent(grant.getGrantid());
            });
            deleteDialog.setNegativeButton("取消", true, v -> deleteDialog.dismiss());
        } else {
            deleteDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 is a camera shot: the file at the dialog's uri, if it exists, goes
        // through checkPhoto as a batch of one.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (photoTypeDialog != null) {
                if (photoTypeDialog.getmTakePhotoUri() != null) {
                    String imgPath = photoTypeDialog.getmTakePhotoUri().getPath();
                    File imgFile = new File(imgPath);
                    if (imgFile.exists()) {
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setPhotoId(Utils.getRandom(10000, 99999));
                        photoInfo.setPhotoPath(imgPath);
                        photoList.clear();
                        showLoading();
                        checkPhoto(1,photoInfo);
                    }
                }
            }
        }
        // Request code 0 returns a full image list in "imgUrls", which replaces updatephotos.
        if (requestCode == 0 && resultCode == RESULT_OK){
            updatephotos = data.getStringArrayListExtra("imgUrls");
            initPicRclView();
        }else if (requestCode == 8 && resultCode == RESULT_OK){
            String taskState = data.getStringExtra("taskState");
            if ("3".equals(taskState)){
                grant.setProjectStatus("3");
                ivState.setImageResource(R.drawable.task_success);
                ivState.setVisibility(View.VISIBLE);
            }
            else if("8".equals(taskState)){
                grant.setProjectStatus("8");
                ivState.setVisibility(View.VISIBLE);
                ivState.setImageResource(R.drawable.task_exe_finish);
            }else if ("-1".equals(taskState)){
                grant.setDelflag(1);
                if (grant.getDelflag()==1){
                    tvTaskDetail.setVisibility(View.GONE);
                }
                ivState.setVisibility(View.GONE);
            }
        }else if (requestCode==EventCheckRemarkActivity.REMARK_REQUEST_CODE && resultCode == EventCheckRemarkActivity.REMARK_RESULT_CODE &&data!=null){
            String checkRemark = data.getStringExtra("checkRemark");
            // An empty reason sends nothing, so the entry stays as it is.
            if (!TextUtils.isEmpty(checkRemark)) {
                persenter.quickJkEvent(grant.getGrantid(),checkRemark);
            }
        }
    }

    /**
     * Photos whose path contains this hour's GalleryFinal/IMG stamp (format yyyyMMddHH) are
     * watermarked on the thread pool before being added; other photos are added as they are.
     * Compression starts when photoList reaches the batch size, so a batch of 3 starts after the
     * third add, by either route.
     */
    private void checkPhoto(int size, PhotoInfo photoInfo) {
        String dateStamp = DateUtils.format(new Date(), "yyyyMMddHH");
        if (photoInfo.getPhotoPath().contains("GalleryFinal/IMG" + dateStamp)){
            PictureAddMarkTask pictureAddMarkTask = new PictureAddMarkTask(AllotTaskScoreActivity.this);
            pictureAddMarkTask.setOnMarkListener(imagePath -> {
                photoList.add(imagePath);
                if (photoList.size()==size){
                    compressPic();
                }
            });
            pictureAddMarkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,photoInfo.getPhotoPath());
        }else {
            photoList.add(photoInfo.getPhotoPath());
            if (photoList.size()==size){
                compressPic();
            }
        }
    }

    /**
     * Resets the upload counter, then uploads each compressed file; every URL comes back in
     * getUploadPic. A compression error only hides loading.
     */
    private void compressPic() {
        ImageUtil.verifyStoragePermissions(this);
        upLoadPicSize = 0;
        ImageUtil.compressPicWithLuBan(this, photoList, new ImageUtil.ICompressPicResult() {
            @Override
            public void compressPicSuccess(String compressPicPath) {
                File file = new File(compressPicPath);
                persenter.uploadImg(file);
            }

            @Override
            public void compressPicError(String error) {
                dismissLoading();
            }
        });
    }

    /**
     * Hides the list when there are no images. The adapter mode is 0 while rlImg is enabled and 1
     * otherwise, following the form's edit state. Deleting an item removes it from updatephotos
     * itself, so later submits leave it out.
     */
    private void initPicRclView() {
        if (updatephotos == null || updatephotos.size() == 0) {
            rclPhoto.setVisibility(View.GONE);
        }else {
            rclPhoto.setVisibility(View.VISIBLE);
            if (picAdapter == null) {
                picAdapter = new ReapplyPicAdapter(updatephotos, rlImg.isEnabled() ? 0 : 1);
                picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if (view.getId() == R.id.iv_delete) {
                        updatephotos.remove(position);
                        picAdapter.notifyDataSetChanged();
                        if (updatephotos.size() == 0) {
                            rclPhoto.setVisibility(View.GONE);
                        }
                    }
                });
                rclPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                rclPhoto.setAdapter(picAdapter);
            } else {
                picAdapter.setNewData(rlImg.isEnabled() ? 0 : 1, updatephotos);
            }
        }
    }

    @Override
    public void getEventDetail(JkEvent jkEvent) {
        this.jkEvent = jkEvent;
        eventLoadSuccess = true;
        if (standardLoadSuccess) {
            dismissLoading();
            setDetailInfo();
        }
    }

    @Override
    public void getStandardEventInfo(List<TaskStandardVo> die) {
        if ("1".equals(die.get(0).getScoretype())){
            addStandard = die.get(0);
            subStandard = die.get(1);
        }else {
            addStandard = die.get(1);
            subStandard = die.get(0);
        }
        if (wbtAddScore.isSlelect()){
            tvStandardShort.setText(addStandard.getEventname());
            tvStandardDetail.setText(addStandard.getRemark());
        }else {
            tvStandardShort.setText(subStandard.getEventname());
            tvStandardDetail.setText(subStandard.getRemark());
        }
        TextUtil.setTextViewSearchColor(this, tvStandardShort, searchString, R.color.themcolor);
        // subMaxB is parsed from addStandard's fail B range and addMaxB from subStandard's success
        // B range, each taking the number after '-': "0-20" gives 20, while "20" or an empty value
        // gives 0.
        String subMaxLimitB = TextUtils.isEmpty(addStandard.getFailScoreB())?"0":addStandard.getFailScoreB();
        String addMaxLimitB = TextUtils.isEmpty(subStandard.getSucScoreB())?"0":subStandard.getSucScoreB();
        String[] allowAndGraceB = subMaxLimitB.split("-");
        String[] allowAndGraceBAdd = addMaxLimitB.split("-");

        subMaxB = allowAndGraceB.length > 1 && !TextUtils.isEmpty(allowAndGraceB[1]) ? Integer.parseInt(allowAndGraceB[1]):0;
        addMaxB = allowAndGraceBAdd.length > 1 && !TextUtils.isEmpty(allowAndGraceBAdd[1]) ? Integer.parseInt(allowAndGraceBAdd[1]):0;

        // This first setting is overwritten at once by the branch below, which shows the range of
        // the selected side.
        tvDurB.setText("0-"+addMaxB);
        if (wbtAddScore.isSlelect()){
            tvStandardShort.setText(addStandard.getEventname());
            tvStandardDetail.setText(addStandard.getRemark());
            tvDurB.setText("0-"+addMaxB);
        }else {
            tvStandardShort.setText(subStandard.getEventname());
            tvStandardDetail.setText(subStandard.getRemark());
            tvDurB.setText("0-"+subMaxB);
        }
        TextUtil.setTextViewSearchColor(this, tvStandardShort, searchString, R.color.themcolor);

        // Completes the other half of the two-response load; in task mode eventLoadSuccess is
        // already true, so the form is filled here.
        standardLoadSuccess = true;
        if (eventLoadSuccess) {
            dismissLoading();
            setDetailInfo();
        }
    }

    /**
     * The grant block runs only when both the event and the grant are present. Afterwards the
     * auditor is set in either mode: from the grant, or by filtering the standard's check list for
     * a new entry.
     */
    private void setDetailInfo() {
        if (jkEvent != null && grant!=null) {
            //是否打印
            if ("1".equals(grant.getIsprint())){
                rbPrint.setChecked(true);
            }else {
                rbHint.setChecked(true);
            }

            //任务状态
            if ("2".equals(grant.getProjectStatus())){
                ivState.setImageResource(R.drawable.task_run);
                ivState.setVisibility(View.VISIBLE);
            } else if ("3".equals(grant.getProjectStatus())){
                ivState.setImageResource(R.drawable.task_success);
                ivState.setVisibility(View.VISIBLE);
            } else if ("7".equals(grant.getProjectStatus())) {
                ivState.setVisibility(View.VISIBLE);
                ivState.setImageResource(R.drawable.task_exe_lose);
            } else if ("8".equals(grant.getProjectStatus())){
                ivState.setVisibility(View.VISIBLE);
                ivState.setImageResource(R.drawable.task_exe_finish);
            } else {
                ivState.setVisibility(View.GONE);
            }
            tvTime.setText(YqDateUtil.changeDateFormat(grant.getOpertime()));
            tvWriteName.setText(grant.getUsername());
            etRemark.setText(grant.getRemark());
            TextUtil.setTextViewSearchColor(this, etRemark, searchString, R.color.themcolor);
            etRemarkDetail.setText(grant.getRemarks());
            tvOpeartName.setText(grant.getOperatorname());

            // The operator sent on a later edit is taken from the grant and not from the current
            // user.
            opreatId = grant.getOperatorid();
            opreatName = grant.getOperatorname();

            // The rows now come from the event's grant list, and updateRclMember(false) below
            // shows them read-only.
            listJkPerson = jkEvent.getGrantList();

            // Status "4" shows the rejection reason when there is one; tapping it opens the full
            // text.
            if (grant.getStatus().equals("4")) {
                if (!TextUtils.isEmpty(grant.getBohuireason())) {
                    nopass_rela.setVisibility(View.VISIBLE);
                    tvQuickReason.setVisibility(View.VISIBLE);
                    tvQuickReason.setText(grant.getBohuireason());
                    nopass_rela.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showBohuiDialog(grant.getBohuireason());
                        }
                    });
                } else {
                    nopass_rela.setVisibility(View.GONE);
                }
            } else {
                nopass_rela.setVisibility(View.GONE);
            }


            updateRclMember(false);

            // Jkpersonid is "names|ids"; only the names part is shown and kept in memberNames.
            String[] split = grant.getJkpersonid().split("\\|");
            memberNames = split[0].split(",");

            tvJkObject.setText(split[0]);
            TextUtil.setTextViewSearchColor(this, tvJkObject, searchString, R.color.themcolor);

            String imgUrl = grant.getImgurl();
            if (!TextUtils.isEmpty(imgUrl)) {
                String[] split1 = imgUrl.split(",");
                // Stored URLs are appended to updatephotos, so a later edit submits them again
                // together with any new uploads.
                Collections.addAll(updatephotos, split1);
                initPicRclView();
            }
            // Without a detail remark the remark box is hidden, and so is the image row when there
            // are no images either; setEnable(true) shows both again.
            if (TextUtils.isEmpty(grant.getRemarks())) {
                etRemarkDetail.setVisibility(View.GONE);
                if (TextUtils.isEmpty(imgUrl)) {
                    rlImg.setVisibility(View.GONE);
                }
            }
                // Status "1": the operator or the creator may edit and only the creator may
                // delete. Only the operator gets the check buttons and can change the print
                // choice. An id must match a whole entry of the id list.
                if (grant.getStatus().equals("1") && (Arrays.asList(grant.getOperatorid()
                        .split(",")).contains(employeeInfo.getEmployeeid()) || grant.getUserid().equals(employeeInfo.getEmployeeid()))) {

                    rlMore.setVisibility(View.VISIBLE);
                    editPower = true;


                    if (grant.getUserid().equals(employeeInfo.getEmployeeid())) {
                        deletePower = true;
                    }
                    // Operator check is separate from the edit check above: only the operator gets
                    // the check buttons and can change the print choice.
                    if (Arrays.asList(grant.getOperatorid().split(",")).contains(employeeInfo.getEmployeeid())){
                        rbPrint.setEnabled(true);
                        rbHint.setEnabled(true);
                        llCheck.setVisibility(View.VISIBLE);
                        isPrintEnable = true;
                    }else {
                        rbPrint.setEnabled(false);
                        rbHint.setEnabled(false);
                        isPrintEnable = false;
                    }


                }else if (grant.getStatus().equals("2") && (Arrays.asList(grant.getAuditid().split("[,|]")).contains(employeeInfo.getEmployeeid())
                        ||Arrays.asList(grant.getOperatorid().split(",")).contains(employeeInfo.getEmployeeid()))){
                    // Status "2" is open to anyone whose id is in the audit list or the operator
                    // list. Delete is allowed only for a direct issue created by the current user,
                    // and operators get edit rights.
                    deletePower = (allotOrRequest && grant.getUserid().equals(employeeInfo.getEmployeeid()) );
                    if (Arrays.asList(grant.getOperatorid().split(",")).contains(employeeInfo.getEmployeeid())){
                        rlMore.setVisibility(View.VISIBLE);
                        editPower = true;
                    }

                    // The audit id list is split on both ',' and '|', so both names and ids are
                    // matched. The check buttons, print and edit come only when the user's name is
                    // among the names before '|'; noCheckNum counts the names passed, so with
                    // names [A, B] and user C it reaches 2 and print is turned off.
                    if (Arrays.asList(grant.getAuditid().split("[,|]")).contains(employeeInfo.getEmployeeid())) {
                        String auditName = grant.getAuditid().split("\\|")[0];
                        String[] auditsName = auditName.split(",");
                        int noCheckNum = auditsName.length==0?-1:0;
                        for (String name : auditsName) {
                            if (employeeInfo.getEmployeename().equals(name)) {
                                llCheck.setVisibility(View.VISIBLE);
                                rbPrint.setEnabled(true);
                                rbHint.setEnabled(true);
                                isPrintEnable = true;
                                rlMore.setVisibility(View.VISIBLE);
                                editPower = true;
                                break;
                            }
                            noCheckNum++;
                        }
                        if (noCheckNum >= auditsName.length) {
                            rbPrint.setEnabled(false);
                            rbHint.setEnabled(false);
                            isPrintEnable = false;
                        }
                    }else {
                        rbPrint.setEnabled(false);
                        rbHint.setEnabled(false);
                        isPrintEnable = false;
                    }
                } else {
                    // Any other status, or a user outside the lists, gets a read-only view with
                    // the management row hidden.
                    rlMngRoot.setVisibility(View.GONE);
                    rbPrint.setEnabled(false);
                    rbHint.setEnabled(false);
                    isPrintEnable = false;
                }
            // The print row follows the event's score type: type "2" (sub) hides it.
            if ("2".equals(jkEvent.getScoretype())){
                rlPrint.setVisibility(View.GONE);
                linePrint.setVisibility(View.GONE);
            }else {
                rlPrint.setVisibility(View.VISIBLE);
                linePrint.setVisibility(View.VISIBLE);
            }
        }
        if (grant==null){
            //筛选出需要审核的人员
            filterCheckNames();
        }else {
            tvTaskName.setText(grant.getProjectName());
            String auditId = grant.getAuditid();

            // Only the names before '|' are shown, while the whole "names|ids" string is kept for
            // submit.
            tvCheckName.setText(auditId.split("\\|")[0]);
            checkIdName = auditId;
            tvStandardDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new dialog on each call with the full rejection reason.
     */
    private void showBohuiDialog(String reason) {
        warningDialog = new WarningDialog(this, "驳回原因", reason);
        warningDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        if (warningDialog.isShowing()) {
            return;
        }
        warningDialog.setMessage(reason);
        warningDialog.show();
    }

    @Override
    public void getUploadPic(String url) {
        updatephotos.add(url);
        String path = photoList.get(upLoadPicSize);
        File file = new File(path);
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

    @Override
    public void getCheckResult(NextGrantId checkState) {
        YqApplication.getInstance().refreshBadgeCount();
        dismissLoading();
        if (checkState==null || TextUtils.isEmpty(checkState.getNextGrantId())){
            setResult(5);
            if ("2".equals(grant.getProjectStatus()) && grant.getStatus().equals("1") && "1".equals(grant.getIsCheckSuccess())){
                showCheckSuccessStateDialog(grant);
            }
            else if ("2".equals(grant.getProjectStatus()) && grant.getStatus().equals("1")){
                chageTaskSuccessDialog();
            }
            else {
                finish();
            }
        }else {
            grantid = checkState.getNextGrantId();
            setDswPosition();
            persenter.requestJkAunditGrant(grantid);
            showLoading();
        }
    }

    @Override
    public void getNetResultCode(int code,String msg) {
        dismissLoading();
        getNetErrorCode(code, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }

    @Override
    public void checkTaskSuccessState(String success) {
        finish();
    }

    @Override
    public void getAddTaskScoreSuccess(String success) {
        taskScoreAllotSuccess = true;
        if (taskStateSuccess){
            setResult(5);
            dismissLoading();
            finish();
        }
    }

    @Override
    public void getQuickResult(NextGrantId quickState) {
        if (quickState==null || TextUtils.isEmpty(quickState.getNextGrantId())){
            YqApplication.getInstance().refreshBadgeCount();
            dismissLoading();
            setResult(5);
            finish();
        }else {
            grantid = quickState.getNextGrantId();
            setDswPosition();
            persenter.requestJkAunditGrant(grantid);
            showLoading();
        }
    }


    @Override
    public void getEditResult(String result) {
        setResult(5);
        dismissLoading();
        setEnable(false);
        rlMore.setVisibility(View.VISIBLE);
        rlSave.setVisibility(View.GONE);
        rlMngRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void getTaskSuccessResult(String taskSuccessState) {
        taskStateSuccess = true;
        if (taskScoreAllotSuccess){
            setResult(5);
            dismissLoading();
            finish();
        }
    }

    @Override
    public void getGrantResult(JkGrantNewRoot returnVo) {
        dismissLoading();
        if (TextUtils.isEmpty(returnVo.getGrant().getEventid())){
            return;
        }
        if ("1".equals(returnVo.getGrant().getProjectType())){
            //跳转任务审核
            Intent intent = new Intent(this, AllotTaskScoreActivity.class);
            intent.putExtra("showTaskName", true);
            intent.putStringArrayListExtra("businessId", businessId);
            intent.putExtra("grant", returnVo.getGrant());
            startActivity(intent);
            finish();
        }else {
            Intent intent = new Intent(this, JkAuditDetailActivity.class);
            intent.putExtra("grant", returnVo.getGrant());
            intent.putStringArrayListExtra("businessId", businessId);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void getDeleteResult(String result) {
        setResult(5);
        dismissLoading();
        finish();
    }

    /**
     * Builds the auditors from addStandard's "names|ids" check list, removing the recipients, then
     * the current user unless the save button is showing, then the operator. For example,
     * "A,B,C|1,2,3" with recipients [B], current user C and no operator leaves "A|1". An entry
     * equal to name + "A" is removed too.
     */
    private void filterCheckNames() {
        if (addStandard == null){
            return;
        }
        if (addStandard.getCheckedid()!=null) {
            String checkedIds = addStandard.getCheckedid();
            String[] namesIdsS = checkedIds.split("\\|");
            StringBuilder names = new StringBuilder();

            StringBuilder ids = new StringBuilder();

            List<String> checkList = new ArrayList<>();
            List<String> idsList = new ArrayList<>();
            Collections.addAll(checkList, namesIdsS[0].split(","));
            // Needs both parts of "names|ids"; names and ids are kept in step by index.
            Collections.addAll(idsList, namesIdsS[1].split(","));
            String name = null;
            String checkAllName = namesIdsS[0];
            //依次排除奖扣对象、当前用户（未在编辑时）和经办人
            for (int i = 0; i <= memberNames.length + 1; i++) {
                if (i < memberNames.length){
                    name = memberNames[i];
                }else if (i==memberNames.length){
                    name = rlSave.getVisibility() != View.VISIBLE ? employeeInfo.getEmployeename() : null;
                }else {
                    name = TextUtils.isEmpty(opreatName) ? null : opreatName;
                }

                // The contains test is a substring match on the raw names part; the exact match is
                // made in the inner loop.
                if (name != null && checkAllName.contains(name)){
                    for (int k = 0; k < idsList.size(); k++) {
                        String nameA = name + "A";
                        // Whenever the inner loop runs and an operator name is set, the operator's
                        // entry is removed as well.
                        if (checkList.get(k).equals(name) || nameA.equals(checkList.get(k))|| (!TextUtils.isEmpty(opreatName) && checkList.get(k).equals(opreatName))) {
                            checkList.remove(k);
                            idsList.remove(k);
                            // Steps back one so the entry that shifted into slot k is also
                            // checked.
                            k--;
                        }
                    }
                }
            }
            for (int i = 0; i < checkList.size(); i++) {
                names.append(",");
                names.append(checkList.get(i));
                ids.append(",");
                ids.append(idsList.get(i));
            }

            // When no auditor is left, a warning is shown and checkIdName is set to empty.
            if (names.length()<1) {
                showWarning("请查看经办人或审核人设置是否有误");
                checkIdName = "";
            }else {
                checkIdName = names.substring(1, names.toString().length()) + "|" + ids.substring(1, ids.toString().length());
                tvCheckName.setText(names.substring(1, names.toString().length()));
            }
        }
    }
    public Drawable getRadioButtonDrawable(int resId) {
        // 16dp converted to pixels; at density 2 the icon is 32 x 32 px.
        int size = (int)(16 * getResources().getDisplayMetrics().density);
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    @Override
    protected void initData() {

    }

    private int navigationBarHeight = 0;
    private int llcommitHeight = 0;
    /**
     * Scrolls llDetail so the focused remark field stays above the keyboard. Keyboard height is
     * the root view height minus the bottom of the visible frame, the navigation bar and the
     * commit bar; above 200 px the keyboard counts as open.
     */
    private ViewTreeObserver.OnGlobalLayoutListener addKeyBoardListener(Context activity, final View rlElement, final View rlRootView, int headHeight) {
        if (navigationBarHeight == 0) {
            navigationBarHeight = DisplayUtil.getNavigationBarHeightIfRoom(activity);
        }
        // The 52dp commit bar height applies only if the bar is visible when the listener is
        // registered.
        if (llcommitHeight == 0 && llCommit.getVisibility() == View.VISIBLE){
            llcommitHeight = DisplayUtil.dp2px(activity,52);
        }else {
            llcommitHeight =0;
        }
        ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
            if (rlElement == null) {
                return;
            }
            View view = null;
            // Only the two remark fields are tracked; layout passes with any other field focused
            // are ignored.
            if (etRemark.isFocused()){
                view = etRemark;
            }else if (etRemarkDetail.isFocused()){
                view = etRemarkDetail;
            }
            if (view == null){
                return;
            }
            Rect r = new Rect();
            rlElement.getWindowVisibleDisplayFrame(r);
            int screenHeight = rlElement.getRootView().getHeight();
            int keyboardHeight = screenHeight - (r.bottom) - navigationBarHeight - llcommitHeight;

            //计算底部的位置
            Rect btnRect = new Rect();
            Rect rootRect = new Rect();
            view.getGlobalVisibleRect(btnRect);
            rlElement.getGlobalVisibleRect(rootRect);

            // Example: root view height 2000 and visible bottom 1200, with no bars, give a
            // keyboard of 800. If the field is 300 px above the bottom of the scroll view, then
            // 300 < 800, so canScrollHeight is 300 and the offset grows by 500.
            int marginBottom = rootRect.bottom - btnRect.bottom;
            int canScrollHeight;//获取可滚动高度
            if (marginBottom < keyboardHeight) {
                canScrollHeight = rootRect.bottom - btnRect.bottom;
            } else {
                // The field is already clear of the keyboard: an existing offset is reduced by
                // marginBottom minus keyboard height, never below 0, and no further scroll is
                // added.
                if (keyboardHeight > 200) {
                    if (preScroll != 0) {
                        preScroll += keyboardHeight - marginBottom;
                        if (preScroll < 0) {       //当输入框在手机顶部～条的位置时候，不滚动。
                            preScroll = 0;
                        }
                        rlRootView.scrollTo(0, preScroll);
                    }
                    return;
                }
                canScrollHeight = 0;
            }
            if (keyboardHeight > 200) {                    //等式成立，说明键盘打开
                int fineScrollHeight = keyboardHeight - canScrollHeight;
                preScroll += fineScrollHeight;
                rlRootView.scrollTo(0, preScroll);

            } else {//等式不成立，说明键盘已经关闭

                // When the keyboard closes, any offset is undone in one step.
                if (preScroll != 0) {
                    rlRootView.scrollTo(0, 0);
                    preScroll = 0;
                }
            }
        };

        rlRootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        return listener;
    }


    @Override
    protected void onDestroy() {
        // Removes the listener registered in initListener, so it no longer runs after the activity
        // is destroyed.
        if (llDetail != null && onGlobalLayoutListener != null){
            llDetail.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        super.onDestroy();
    }

}
