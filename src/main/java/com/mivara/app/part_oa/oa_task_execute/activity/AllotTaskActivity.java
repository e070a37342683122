/*
 * Creates, copies, restarts or adjusts a task (a TargetInfo) of task type 1, 2 or 3. initData
 * reads the intent flags and then either asks the presenter for the task, which later arrives in
 * getTaskInfo, or calls setTextView at once. setTextView shows or hides rows for the task type and
 * fills them from the task. Pickers are opened with startActivityForResult, and onActivityResult
 * writes the chosen people into the shared task object. Pictures, videos and voice clips upload
 * one at a time and collect in updatephotos and voiceList. commitTask checks the form and sends
 * task through persenter, whose results come back through the IssueTaskView methods implemented
 * here.
 */
package com.mivara.app.part_oa.oa_task_execute.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.toolsfinal.DateUtils;

import com.mivara.app.home.dialog.PermissioPopup;
import com.mivara.app.home.dialog.VoiceInputPopup;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_project.adapter.PicAndVideoAdapter;
import com.mivara.app.part_cz.cz_project.adapter.VoiceItemAdapter;
import com.mivara.app.part_cz.cz_project.dialog.TxtPhotoVideoDialog;
import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.part_cz.cz_project.entity.PicOrVideoModle;
import com.mivara.app.part_cz.cz_project.view.ChatPhotoListener;
import com.mivara.app.part_cz.cz_salary.widget.AlignWithIvTextView;
import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.ThreeMemberAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingChooseActivity;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.MonthCalendar;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.listenter.OnMonthCalendarChangedListener;
import com.mivara.app.part_oa.oa_task_execute.entity.TargetInfoPeople;
import com.mivara.app.part_oa.oa_task_execute.entity.TargetInfoTemplate;
import com.mivara.app.part_oa.oa_task_execute.entity.TargetJkgrant;
import com.mivara.app.part_oa.oa_task_execute.net.iview.IssueTaskView;
import com.mivara.app.part_oa.oa_task_execute.net.present.IssueTaskPresent;
import com.mivara.app.part_score.score_audit.activity.ArrangerChooseActivity;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.table.CCEmpInfo;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.TargetInfo;
import com.mivara.app.yiqi.ui.CameraVideoActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.PictureAddMarkTask;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.utils.video_select.MediaBean;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.mivara.app.yiqi.view.PhotoVideoCameraDialog;
import com.mivara.app.yiqi.view.PhotoVideoDialog;
import com.mivara.app.yiqi.view.PhotoVideoLocalDialog;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.mivara.app.yiqi.widgets.galleryfinal.model.PhotoInfo;
import com.mivara.app.yiqi.widgets.galleryfinal.utils.Utils;
import com.mivara.app.yiqi.widgets.record.widget.MyVoiceRecorderView;
import com.ralledor.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.joda.time.DateTime;

/**
 * Serves as both the IssueTaskView that receives presenter results and the single click listener
 * for every tappable row; onClick dispatches on the view id.
 */
public class AllotTaskActivity extends MBaseActivity<IssueTaskView, IssueTaskPresent> implements View.OnClickListener, IssueTaskView {
    private static final Log log = LogFactory.getLog(AllotTaskActivity.class);

    private TextView targetNameTv, IssuedName, otherTarget, issTaskStartTime, issTaskEndTime;
    private EditText taskName, taskStnEdit;
    private CustomCircleImageView xdCiv;
    private TextView xdName;
    private TextView issTaskBtnSubmit, taskLevel, jiangfenRange, koufenRange;
    private RelativeLayout level_red, level_yellow, level_orange, level_blue;
    private ImageView red_selector, yellow_selector, orange_selector, blue_selector, img_task_open;
    /**
     * The working task, edited in place by every picker result and by commitTask. getTaskInfo
     * replaces the whole object, and setTextView creates an empty one when none exists, so it is
     * non-null once setTextView has run.
     */
    private TargetInfo task;
    private PermissioPopup permissioPopup;

    private TextView wantedTarget;
    /**
     * True when no task extra arrived or the copy flag is set. It only decides whether the modules
     * entry is shown and whether a request-7 result is acted on.
     */
    private boolean isCreateTask;
    private String seleDate;
    /**
     * 当前等级（从0开始）
     */
    private int delevel = 5, exponent;
    private RelativeLayout otherTargetChooseBox, taskTargetChooseBox, WantedScopeBox;
    private View line_issue_people, line_otherTargetChooseBox, line_taskTargetChooseBox, line_wantedScopeBox;
    /**
     * copy makes the screen create a new task from an existing one (add path in commitTask).
     * restart resubmits the existing task through updateTaskInfo after commitTask resets its
     * status.
     */
    private boolean copy, restart;
    private View issue_people;
    private AlignWithIvTextView tvTaskConfirmWarning;
    private AlignWithIvTextView tvTaskUnConfirmWarning;
    private EmployeeInfo employeeInfo;
    private LinearLayout issTasklinear, task_open_linear;
    /**
     * type holds the degree code "1" to "4" set by setSeletor and sent as targetdegree. taskUserId
     * is the userid sent with every score-range request. isOpen is "0" or "1", flipped by
     * setDialogConference and written to openstatus on commit.
     */
    private String type, taskUserId, isOpen = "0";
    /**
     * isEdit becomes true once setTextView fills the form from an existing task. When copy is
     * false it sends commitTask down the update path and locks the owner picker once emploreeid is
     * set.
     */
    private Boolean isEdit = false, isExeDepart = false;
    /**
     * Hold whichever half of a video upload finishes first, the remote video URL or the remote
     * thumbnail URL, until the other half arrives; see the loadVideo flags.
     */
    private String videoUrl, videoPhotoUrl;
    /**
     * Local paths of the current selection batch, replaced on each new selection. compressPic
     * uploads them, and addPhoto walks them by upLoadPicSize to delete temporary files.
     */
    private ArrayList<String> photos = new ArrayList<>();
    /**
     * Attached media entries, both images and videos, shown in rclPhoto and sent as mediaUrl. The
     * selection checks allow at most 5 entries: the remaining allowance is 5 minus this size.
     */
    private List<PicOrVideoModle> updatephotos = new ArrayList<>();
    /**
     * 多媒体弹出框
     */
    private PhotoVideoDialog photoTypeDialog;
    /**
     * Shared by the three photo and video dialogs. A null or empty result is ignored. Otherwise
     * the batch in photos is replaced by the chosen paths and compression plus upload begins, with
     * a loading indicator shown until the uploads report back.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList == null || resultList.size() == 0) {
                return;
            }
            photos.clear();
            for (PhotoInfo p : resultList) {
                photos.add(p.getPhotoPath());
            }
            compressPic();
            showLoading();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };
    /**
     * Number of images in the current batch whose upload has finished, reset to 0 in compressPic.
     * addPhoto uses it as the index of the next local file to clean up and dismisses loading when
     * it equals photos.size(), for example after the third of three uploads.
     */
    private int upLoadPicSize = 0;

    private TextView tvOverTimeWarning;
    private WithBlueRightBt wbtNeedConfirm, wbtUnNeedConfirm;
    /**
     * Prompt shown in VoiceInputPopup; voice_img_info sets it before calling startV.
     */
    private String voiveMemo = "";
    /**
     * 任务类型
     */
    private int taskType;
    /**
     * 录入任务的点击确认等
     */
    private View llTaskConfirm;
    /**
     * 时间选择框
     */
    private MonthCalendar monthCalendar;
    private TextView tv_date, tv_time, tv_time2;
    /**
     * 设置任务弹框
     */
    private TxtPhotoVideoDialog txtPhotoVideoDialog;
    private PhotoVideoCameraDialog cameraDialog;
    private PhotoVideoLocalDialog videoLocalDialog;
    private NestedScrollView scrollView;
    private PicAndVideoAdapter picAdapter;
    private List<ChatModle> voiceList = new ArrayList<>();
    private MyVoiceRecorderView myVoiceRecorder;
    /**
     * Requested together under request code 3 from onVoiceResult. onRequestPermissionsResult
     * checks the results in this same order: audio first, then the two storage permissions.
     */
    private String[] permissionsAudio = new String[]{
            "android.permission.RECORD_AUDIO",
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private EditText voiceEdit;
    private VoiceItemAdapter voiceItemAdapter;
    /**
     * voiceViewbottom and screenHeight are computed lazily in updateLoadVoiceResult; 0 means not
     * yet computed.
     */
    private int voiceViewbottom;
    int screenHeight;
    /**
     * 是否已经获取到了分数
     */
    private boolean scoreRangeLoaded;
    /**
     * Clip length from the recorder callback, kept until the voice upload returns;
     * updateLoadVoiceResult then stores it on the new clip and resets it to 0.
     */
    private int voiceTimeLength;

    /**
     * Reads the launch extras, decides whether this is a create flow, and then fills the form
     * either directly or after a server fetch. setTextView touches views found in initView and the
     * ButterKnife-bound cc row, so those must be in place before it runs.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        copy = intent.getBooleanExtra("copy", false);
        restart = intent.getBooleanExtra("restart", false);
        boolean back = intent.getBooleanExtra("toZdTask", false);
        boolean isRequest = intent.getBooleanExtra("isRequest", false);
        // May be null, which means a brand-new task. setTextView then builds an empty TargetInfo.
        task = (TargetInfo) getIntent().getSerializableExtra("task");
        // The signed-in user's record. Its ranking, department name and employee id gate several
        // branches below and in setTextView.
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);

        taskType = getIntent().getIntExtra("type", 0);
        // Copying a task stored with taskType "3" turns it into type 1, both locally and on the
        // task object, so the copy goes through the regular add path instead of addLuRuTask.
        if (task == null || copy) {
            isCreateTask = true;
            if (copy && task != null) {
                if ("3".equals(task.getTaskType())) {
                    taskType = 1;
                    task.setTaskType("1");
                }
            }
            refreshSettingInfo();
        }

        // The modules entry, which opens ModulesActivity with request code 7, appears only when
        // creating a type 1 or 2 task and the user's ranking is "2".
        if ((taskType == 1 || taskType == 2) && isCreateTask && "2".equals(employeeInfo.getRanking())) {
            findViewById(R.id.modulesActionBarText).setVisibility(View.VISIBLE);
        }
        // Matching this fixed department name shows the issuer row for types 1 and 2 and allows
        // choosing oneself as issuer in the request-2 result.
        if ("执行部".equals(employeeInfo.getDepartmentname())) {
            isExeDepart = true;
        }
        // toZdTask resets the reward-scope ids, the grant list and the task type to "1". It
        // requires the task extra, because it calls setters on task directly.
        if (back) {
            task.setXspeoples("");
            task.setGrantList(new ArrayList<>());
            task.setTaskType("1");
        }
        // With isRequest the form stays empty until getTaskInfo returns the fresh task and calls
        // setTextView. Otherwise the passed object is shown as is.
        if (isRequest) {
            showLoading();
            persenter.reqeustTaskInfo(task);
        } else {
            setTextView();
        }
    }


    @Override
    protected void initView() {
        isFullScreen(findViewById(R.id.rl_title));
        String title = getIntent().getStringExtra("title");
        android.util.Log.e("TAGxxx", "initView: " + title);
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(title);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.modulesActionBarText).setOnClickListener(this);
        // The standard text field starts hidden. It becomes visible when an existing task has a
        // non-empty description, or when voice input writes into it.
        taskStnEdit = (EditText) findViewById(R.id.taskStnEdit);
        taskStnEdit.setVisibility(View.GONE);
        xdName = (TextView) findViewById(R.id.xd_non_avator);
        xdCiv = (CustomCircleImageView) findViewById(R.id.xd_non_img);
        issTaskStartTime = (TextView) findViewById(R.id.issTaskStartTimeTv);
        issTaskEndTime = (TextView) findViewById(R.id.issTaskEndTimeTv);
        taskName = (EditText) findViewById(R.id.taskName);
        taskLevel = (TextView) findViewById(R.id.taskLevel);
        jiangfenRange = (TextView) findViewById(R.id.jiangfenRange);
        koufenRange = (TextView) findViewById(R.id.koufenRange);
        targetNameTv = (TextView) findViewById(R.id.targetName);
        otherTarget = (TextView) findViewById(R.id.otherTargetNameTv);

        //下达人控件
        IssuedName = (TextView) findViewById(R.id.IssuedName);
        issTaskBtnSubmit = (TextView) findViewById(R.id.issTaskBtnSubmit);
        level_red = (RelativeLayout) findViewById(R.id.level_red);
        level_yellow = (RelativeLayout) findViewById(R.id.level_yellow);
        level_orange = (RelativeLayout) findViewById(R.id.level_orange);
        level_blue = (RelativeLayout) findViewById(R.id.level_blue);
        red_selector = (ImageView) findViewById(R.id.red_selector);
        yellow_selector = (ImageView) findViewById(R.id.yellow_selector);
        orange_selector = (ImageView) findViewById(R.id.orange_selector);
        blue_selector = (ImageView) findViewById(R.id.blue_selector);
        ivZr = findViewById(R.id.iv_zr);
        taskTargetChooseBox = (RelativeLayout) findViewById(R.id.taskTargetChooseBox);
        tvOverTimeWarning = (TextView) findViewById(R.id.tv_over_time_warning);
        otherTargetChooseBox = (RelativeLayout) findViewById(R.id.otherTargetChooseBox);
        line_otherTargetChooseBox = findViewById(R.id.line_otherTargetChooseBox);
        WantedScopeBox = (RelativeLayout) findViewById(R.id.WantedScopeBox);
        line_wantedScopeBox = findViewById(R.id.line_WantedScopeBox);
        issue_people = findViewById(R.id.issue_people);
        line_issue_people = findViewById(R.id.line_issue_people);
        line_taskTargetChooseBox = findViewById(R.id.line_taskTargetChooseBox);
        issTasklinear = (LinearLayout) findViewById(R.id.issTasklinear);
        task_open_linear = (LinearLayout) findViewById(R.id.task_open_linear);
        img_task_open = (ImageView) findViewById(R.id.img_task_open);
        ivOpenXs = findViewById(R.id.iv_open_xs);
        tv_task_open = findViewById(R.id.tv_task_open);
        rclXs = findViewById(R.id.rcl_xs);
        tvXsNumber = findViewById(R.id.tv_xs_number);
        rclZr = findViewById(R.id.rcl_zr);
        tvZrNumber = findViewById(R.id.tv_zr_number);
        rclZx = findViewById(R.id.rcl_zx);
        tvZxNumber = findViewById(R.id.tv_zx_number);
        wantedTarget = (TextView) findViewById(R.id.WantedScopeTv);
        rlEnter = findViewById(R.id.rl_enter);
        lineEnter = findViewById(R.id.line_enter);
        civZr = findViewById(R.id.civ_zr);
        tvAvatorZr = findViewById(R.id.tv_avator_zr);
        tvEnterName = findViewById(R.id.tv_enter_name);

        llTaskConfirm = findViewById(R.id.rl_task_confirm);
        tvTaskConfirmWarning = findViewById(R.id.tv_task_confirm_warning);
        tvTaskUnConfirmWarning = findViewById(R.id.tv_task_unconfirm_warning);

        wbtNeedConfirm = findViewById(R.id.wbt_need);
        wbtUnNeedConfirm = findViewById(R.id.wbt_un_need);

        lineConfirm = findViewById(R.id.line_confirm);
        tvZrNme_zr = findViewById(R.id.tv_name_zr);

        rclPhoto = findViewById(R.id.rcl_photo);
        linePhoto = findViewById(R.id.line_photo);

        ivVoice = findViewById(R.id.iv_voice);
        rlVoice = findViewById(R.id.rl_voice);

        lineVoice = findViewById(R.id.line_voice);
        rclVoice = findViewById(R.id.rcl_voice);
        ivCloseVoice = findViewById(R.id.iv_close_voice);
        myVoiceRecorder = findViewById(R.id.my_voice_recorder);
        // Looked up with an id from another module's R class; updateLoadVoiceResult scrolls this
        // view after a clip is added.
        scrollView = (NestedScrollView) findViewById(com.heiko.scan.R.id.scrollView);
    }

    /**
     * 设置显示
     */
    private void setTextView() {
        // ranking decides how the open/private toggle behaves for type 1 tasks.
        String ranking = employeeInfo.getRanking();
        // Type 2 hides the cc and owner rows and shows only the fixed private indicator ivOpenXs
        // with isOpen "0". onClick ignores task_open_linear for this type, so the user cannot
        // change privacy here.
        if (taskType == 2) {
            chaoSongChooseBox.setVisibility(View.GONE);
            line_chaoSongChooseBox.setVisibility(View.GONE);
            taskTargetChooseBox.setVisibility(View.GONE);
            line_taskTargetChooseBox.setVisibility(View.GONE);
            task_open_linear.setVisibility(View.VISIBLE);
            img_task_open.setVisibility(View.GONE);
            tv_task_open.setTextColor(getResources().getColor(R.color.themcolor));
            ivOpenXs.setVisibility(View.VISIBLE);
            isOpen = "0";
            // True for an existing non-copy task with status "2", or for any restart. The inner
            // status "1" test can only pass on restart, because the first alternative needs status
            // "2". Restarting a status "1" task shows the reward-scope row; restarting a status
            // "2" task shows the participant row.
            if (task != null && (("2".equals(task.getStatus()) && !copy) || restart)) {
                if ("1".equals(task.getStatus())) {
                    WantedScopeBox.setVisibility(View.VISIBLE);
                    line_wantedScopeBox.setVisibility(View.VISIBLE);
                    otherTargetChooseBox.setVisibility(View.GONE);
                    line_otherTargetChooseBox.setVisibility(View.GONE);
                } else {
                    WantedScopeBox.setVisibility(View.GONE);
                    line_wantedScopeBox.setVisibility(View.GONE);
                    otherTargetChooseBox.setVisibility(View.VISIBLE);
                    line_otherTargetChooseBox.setVisibility(View.VISIBLE);
                }
            } else {
                // A copied type 2 task starts with no participants: the grant list and the
                // participant ids and names are cleared before the rows are drawn.
                if (task != null && copy) {
                    task.setGrantList(new ArrayList<>());
                    task.setPartakeidnames("");
                    task.setPartakeids("");
                }
                otherTargetChooseBox.setVisibility(View.GONE);
                line_otherTargetChooseBox.setVisibility(View.GONE);
                WantedScopeBox.setVisibility(View.VISIBLE);
                line_wantedScopeBox.setVisibility(View.VISIBLE);
            }

            if (isExeDepart) {
                issue_people.setVisibility(View.VISIBLE);
                line_issue_people.setVisibility(View.VISIBLE);
            }
        } else if (taskType == 1) {
            // For ranking "1", isOpen is forced to "0" whatever the stored openstatus, while the
            // icon still mirrors it. Other rankings take isOpen from the stored value and gray the
            // label when it is not "0". Example: ranking "3" with stored openstatus "1" gives an
            // unselected icon, gray text and isOpen "1".
            if (ranking.equals("1")) {
                tv_task_open.setTextColor(getResources().getColor(R.color.themcolor));
                img_task_open.setVisibility(View.VISIBLE);
                boolean selected = task == null || task.getOpenstatus().equals("0");
                img_task_open.setSelected(selected);
                ivOpenXs.setVisibility(View.GONE);
                isOpen = "0";
            } else {
                boolean selected = task == null || task.getOpenstatus().equals("0");
                img_task_open.setSelected(selected);
                img_task_open.setVisibility(View.VISIBLE);
                ivOpenXs.setVisibility(View.GONE);
                tv_task_open.setTextColor(getResources().getColor(selected ? R.color.themcolor : com.hyphenate.easeui.R.color.gray_normal));
                isOpen = task != null ? task.getOpenstatus() : "0";
            }
            taskTargetChooseBox.setVisibility(View.VISIBLE);
            line_taskTargetChooseBox.setVisibility(View.VISIBLE);
            otherTargetChooseBox.setVisibility(View.VISIBLE);
            line_otherTargetChooseBox.setVisibility(View.VISIBLE);
            WantedScopeBox.setVisibility(View.GONE);
            llTaskConfirm.setVisibility(View.VISIBLE);
            tvTaskConfirmWarning.setVisibility(View.VISIBLE);
            tvTaskUnConfirmWarning.setVisibility(View.GONE);
            // Type 1 tasks default to the "needs confirmation" choice, which commitTask turns into
            // isCheck "1".
            wbtNeedConfirm.setSelect();

            line_wantedScopeBox.setVisibility(View.GONE);
            if (isExeDepart) {
                issue_people.setVisibility(View.VISIBLE);
                line_issue_people.setVisibility(View.VISIBLE);
            }
        } else if (taskType == 3) {
            // Outside copy mode, type 3 shows the entry row and hides the owner picker. A copy
            // reverses this and hides ivZr. Even then, taskTargetChooseBox clicks return early for
            // a copied type 3 task.
            if (!copy) {
                rlEnter.setVisibility(View.VISIBLE);
                lineEnter.setVisibility(View.VISIBLE);
                taskTargetChooseBox.setVisibility(View.GONE);
                line_taskTargetChooseBox.setVisibility(View.GONE);
            } else {
                rlEnter.setVisibility(View.GONE);
                lineEnter.setVisibility(View.GONE);
                taskTargetChooseBox.setVisibility(View.VISIBLE);
                line_taskTargetChooseBox.setVisibility(View.VISIBLE);
                ivZr.setVisibility(View.GONE);
            }
            otherTargetChooseBox.setVisibility(View.VISIBLE);
            line_otherTargetChooseBox.setVisibility(View.VISIBLE);
            WantedScopeBox.setVisibility(View.GONE);
            line_wantedScopeBox.setVisibility(View.GONE);
            //自录自用
            if (task == null) {
                // A new type 3 task shows the signed-in user as entry person and as owner,
                // relabels the submit button, preselects "needs confirmation" and shows the issuer
                // row.
                issTaskBtnSubmit.setText("确认录入");
                ImageUtil.setCircleImg(this, employeeInfo.getEmployeename(), employeeInfo.getImagepath(), tvAvatorZr, employeeInfo.getSex(), civZr);
                tvEnterName.setText(employeeInfo.getEmployeename());
                tvZrNme_zr.setText(employeeInfo.getEmployeename());
                llTaskConfirm.setVisibility(View.VISIBLE);
                tvTaskConfirmWarning.setVisibility(View.VISIBLE);
                tvTaskUnConfirmWarning.setVisibility(View.GONE);
                lineConfirm.setVisibility(View.VISIBLE);
                wbtNeedConfirm.setSelect();
                issue_people.setVisibility(View.VISIBLE);
                line_issue_people.setVisibility(View.VISIBLE);
            } else {
                // For an existing type 3 task, the issuer row shows when the user is the task's
                // emploreeid and hides when the user is its userid. If neither matches, the row
                // keeps its layout visibility.
                if (employeeInfo.getEmployeeid().equals(task.getEmploreeid())) {
                    issue_people.setVisibility(View.VISIBLE);
                    line_issue_people.setVisibility(View.VISIBLE);
                } else if (employeeInfo.getEmployeeid().equals(task.getUserid())) {
                    issue_people.setVisibility(View.GONE);
                    line_issue_people.setVisibility(View.GONE);
                }
            }
            // selected means openstatus is not "0", that is open. The icon is selected for private
            // tasks, so a new type 3 task starts private with isOpen "0".
            boolean selected = task != null && !task.getOpenstatus().equals("0");
            img_task_open.setSelected(!selected);
            img_task_open.setVisibility(View.VISIBLE);
            ivOpenXs.setVisibility(View.GONE);
            tv_task_open.setTextColor(getResources().getColor(selected ? com.hyphenate.easeui.R.color.gray_normal : R.color.themcolor));
            isOpen = task != null ? task.getOpenstatus() : "0";
        }
        // Red with degree code "1" is the default. For existing tasks setSeletor below replaces it
        // with the stored degree.
        level_red.setSelected(true);
        red_selector.setVisibility(View.VISIBLE);
        type = "1";

        // Fills every row from an existing task. getTargetdesc, getNewStatus and getTargetdegree
        // must be non-null, because they are dereferenced or parsed directly.
        if (task != null) {
            exponent = task.getExponent();
            taskName.setText(task.getTargetname());
            taskLevel.setText(String.valueOf(exponent).concat("级"));
            taskStnEdit.setText(task.getTargetdesc());
            if (!task.getTargetdesc().isEmpty()) {
                taskStnEdit.setVisibility(View.VISIBLE);
            }
            // updatephotos now refers to the task's own media list, so deletions and additions
            // edit that list until commitTask sets it back as mediaUrl.
            updatephotos = task.getMediaUrl();
            initPicRclView();
            // Each stored audio entry becomes a ChatModle of type "1" appended to voiceList.
            // getTaskInfo clears voiceList before calling here, so a refetch does not duplicate
            // clips.
            List<PicOrVideoModle> audioList = task.getAudioUrl();
            if (audioList != null && audioList.size() > 0) {
                for (PicOrVideoModle audio : audioList) {
                    ChatModle chatModle = new ChatModle();
                    chatModle.setPath(audio.getPath());
                    chatModle.setAudioLength(audio.getLen());
                    chatModle.setType("1");
                    voiceList.add(chatModle);
                }
                updateVoiceAdapter();
            }
            //责任人
            if (!TextUtils.isEmpty(task.getEmploreeid())) {
                // The owner is drawn as a one-person list so the same three-avatar helper as the
                // other people rows can be reused.
                ArrayList<EmployeeInfo> zr = new ArrayList<>();
                EmployeeInfo infoZr = new EmployeeInfo();
                infoZr.setImagepath(task.getEmploreeImage());
                infoZr.setSex(task.getEmploreesex());
                infoZr.setEmployeename(task.getEmployeename());
                infoZr.setEmployeeid(task.getEmploreeid());
                zr.add(infoZr);
                updateRclZr(zr);
            }
            //参与者
            List<TargetJkgrant> parangLis = task.getGrantList();
            // Participants come from the grant list. When any exist, the participant row is forced
            // visible even if the type branch above hid it.
            if (!(parangLis == null || parangLis.size() == 0)) {
                ArrayList<EmployeeInfo> employeeInfos = new ArrayList<>();
                for (int i = 0; i < parangLis.size(); i++) {
                    EmployeeInfo employeeInfo = new EmployeeInfo();
                    employeeInfo.setEmployeeid(parangLis.get(i).getEmpid());
                    employeeInfo.setEmployeename(parangLis.get(i).getEmpname());
                    employeeInfo.setSex(parangLis.get(i).getSex());
                    employeeInfo.setImagepath(parangLis.get(i).getImgurl());
                    employeeInfos.add(employeeInfo);
                }
                updateRclZx(employeeInfos);
                otherTargetChooseBox.setVisibility(View.VISIBLE);
                line_otherTargetChooseBox.setVisibility(View.VISIBLE);

            }
            //抄送人
            List<CCEmpInfo> copyPeoples = task.getCcEmpInfos();
            // Recipients are converted to EmployeeInfo only for display; the ids sent on commit
            // come from ccEmpIds, which only the request-13 result sets here.
            if (!(copyPeoples == null || copyPeoples.size() == 0)) {
                ArrayList<EmployeeInfo> copy = new ArrayList<>();
                for (int i = 0; i < copyPeoples.size(); i++) {
                    EmployeeInfo employeeInfo = new EmployeeInfo();
                    employeeInfo.setEmployeeid(copyPeoples.get(i).getEmpid());
                    employeeInfo.setEmployeename(copyPeoples.get(i).getEmpname());
                    employeeInfo.setSex(copyPeoples.get(i).getSex());
                    employeeInfo.setImagepath(copyPeoples.get(i).getImgurl());
                    copy.add(employeeInfo);
                }
                updateCCRclXs(copy);
            }

            //悬赏范围人员
            List<TargetInfoPeople> infoPeople = task.getPeoples();
            // Reward-scope people are only displayed here. commitTask still requires xspeoples for
            // type 2 and clears the peoples list on the create path.
            if (infoPeople != null && infoPeople.size() != 0) {
                ArrayList<EmployeeInfo> xs = new ArrayList<>();
                for (TargetInfoPeople p : infoPeople) {
                    EmployeeInfo employeeInfo = new EmployeeInfo();
                    employeeInfo.setEmployeeid(p.getEmpid());
                    employeeInfo.setEmployeename(p.getEmpname());
                    employeeInfo.setSex(p.getSex());
                    employeeInfo.setImagepath(p.getImgurl());
                    xs.add(employeeInfo);
                }
                updateRclXs(xs);
            }

            // For newStatus "6" the stored times are ignored. Start becomes now and end becomes
            // now plus one day with a "1.0 day" label.
            String status = task.getNewStatus();
            if (status.equals("6")) {
                issTaskStartTime.setText(YqDateUtil.currentDateTime());
                issTaskEndTime.setText(YqDateUtil.TimeOneAdd(YqDateUtil.currentDateTime()).concat("（1.0天）"));
            } else {
                issTaskStartTime.setText(YqDateUtil.serviceToAppFormatWithTime(task.getStarttime()));
                issTaskEndTime.setText(YqDateUtil.serviceToAppFormatWithTime(task.getEndtime()));
            }

            //下达人
            if (TextUtils.isEmpty(task.getUsername())) {
                // Without an issuer name, the issuer avatar and name views are hidden and the
                // label is blanked.
                IssuedName.setText("");
                xdName.setVisibility(View.GONE);
                xdCiv.setVisibility(View.GONE);
            } else {
                xdName.setVisibility(View.VISIBLE);
                xdCiv.setVisibility(View.VISIBLE);
                IssuedName.setText(task.getUsername());
                ImageUtil.setCircleImg(this, task.getUsername(), task.getUserImage(), xdName, task.getUsersex(), xdCiv);
            }
            // From here the screen treats the task as an existing one; see isEdit.
            isEdit = true;

            taskUserId = task.getUserid();


            // The stored degree is parsed as an int and passed to setSeletor, which also fires the
            // first setScore. A non-numeric degree throws NumberFormatException.
            setSeletor(Integer.parseInt(task.getTargetdegree()));

            if (taskType == 3) {
                ImageUtil.setCircleImg(this, task.getEmployeename(), task.getEmploreeImage(), tvAvatorZr, task.getEmploreesex(), civZr);
                tvZrNme_zr.setText(task.getEmployeename());
                tvEnterName.setText(task.getEmployeename());
            }

            // Copy and restart restart the clock at now plus one day, while an adjust keeps the
            // stored times. Restart and adjust hide the owner arrow when an owner is set, matching
            // the early return in the taskTargetChooseBox click.
            if (copy) {
                issTaskBtnSubmit.setText("确认下达");

                issTaskStartTime.setText(YqDateUtil.currentDateTime());
                issTaskEndTime.setText(YqDateUtil.TimeOneAdd(YqDateUtil.currentDateTime()).concat("（1.0天）"));
            } else if (restart) {
                issTaskBtnSubmit.setText("确认重启");
                issTaskStartTime.setText(YqDateUtil.currentDateTime());
                issTaskEndTime.setText(YqDateUtil.TimeOneAdd(YqDateUtil.currentDateTime()).concat("（1.0天）"));
                if (!TextUtils.isEmpty(task.getEmploreeid())) {
                    ivZr.setVisibility(View.GONE);
                }
            } else {
                issTaskBtnSubmit.setText("确认调整");
                if (!TextUtils.isEmpty(task.getEmploreeid())) {
                    ivZr.setVisibility(View.GONE);
                }
            }
        } else {
            // New task: start now and end one day later. For type 3 the user becomes emploreeid;
            // otherwise the user becomes userid and taskUserId, the default issuer. No setSeletor
            // call happens here, so the score range, and with it submission, waits until the user
            // picks a degree, level or issuer.
            task = new TargetInfo();
            issTaskStartTime.setText(YqDateUtil.currentDateTime());
            issTaskEndTime.setText(YqDateUtil.TimeOneAdd(YqDateUtil.currentDateTime()).concat("（1.0天）"));
            if (taskType == 3) {
                task.setEmploreeid(employeeInfo.getEmployeeid());
                task.setEmployeename(employeeInfo.getEmployeename());
            } else {
                taskUserId = employeeInfo.getEmployeeid();
                task.setUserid(employeeInfo.getEmployeeid());
                task.setUsername(employeeInfo.getEmployeename());
            }
            // The default issuer avatar is drawn only for the fixed department, whose members can
            // see the issuer row for types 1 and 2.
            if (isExeDepart) {
                if (TextUtils.isEmpty(employeeInfo.getEmployeename())) {
                    IssuedName.setText("");
                    xdName.setVisibility(View.GONE);
                    xdCiv.setVisibility(View.GONE);
                } else {
                    xdName.setVisibility(View.VISIBLE);
                    xdCiv.setVisibility(View.VISIBLE);
                    IssuedName.setText(task.getUsername());
                    ImageUtil.setCircleImg(this, employeeInfo.getEmployeename(), employeeInfo.getImagepath(), xdName, employeeInfo.getSex(), xdCiv);
                }
            }
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.issTaskStartTimeBox).setOnClickListener(this);
        findViewById(R.id.issTaskEndTimeBox).setOnClickListener(this);
        findViewById(R.id.task_img_linear).setOnClickListener(this);
        findViewById(R.id.task_level_rel).setOnClickListener(this);
        findViewById(R.id.issue_people).setOnClickListener(this);
        findViewById(R.id.chaoSongChooseBox).setOnClickListener(this);
        findViewById(R.id.update_img_layout).setOnClickListener(this);
        findViewById(R.id.voice_img_info).setOnClickListener(this);
        wbtNeedConfirm.setOnClickListener(this);
        wbtUnNeedConfirm.setOnClickListener(this);
        level_red.setOnClickListener(this);
        level_yellow.setOnClickListener(this);
        level_orange.setOnClickListener(this);
        level_blue.setOnClickListener(this);
        taskTargetChooseBox.setOnClickListener(this);
        otherTargetChooseBox.setOnClickListener(this);
        WantedScopeBox.setOnClickListener(this);
        task_open_linear.setOnClickListener(this);
        issTaskBtnSubmit.setOnClickListener(this);
        issue_people.setOnClickListener(this);
        issTasklinear.setOnClickListener(this);
        taskStnEdit.setOnClickListener(this);
        rlVoice.setOnClickListener(this);
        ivCloseVoice.setOnClickListener(this);
        ivVoice.setOnClickListener(this);
        // Press-to-talk recording: the recorder reports the file path and length when recording
        // ends. The length is kept in voiceTimeLength and the file is uploaded;
        // updateLoadVoiceResult then adds the clip.
        ivVoice.setOnTouchListener((v, event) -> myVoiceRecorder.onPressToSpeakBtnTouch(v, event, (voiceFilePath, timeLength) -> {
            voiceTimeLength = timeLength;
            File file = new File(voiceFilePath);
            persenter.upLoadAideoFile(file);
            showLoading();
        }));
    }

    /**
     * Returns a new IssueTaskPresent for the base class.
     */
    @Override
    protected IssueTaskPresent oncreatPersenter() {
        return new IssueTaskPresent();
    }

    /**
     * Without RECORD_AUDIO this asks for it under code 22 and shows an explanation popup, which
     * onRequestPermissionsResult dismisses before starting speech on success. With the permission,
     * speech input starts at once.
     */
    private void startV() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.RECORD_AUDIO}, 22);
            permissioPopup = new PermissioPopup(this);
            permissioPopup.setsConfirm(getResources().getString(R.string.perm_mkf_title),
                    getResources().getString(R.string.perm_mkf_text)).show();
        } else {
            startSpeek();
        }
    }

    /**
     * Recognized text is appended to voiceEdit, and then the standard dialog is reopened so it
     * shows the combined text. If voiceEdit was never set, the result is ignored; voice_img_info
     * sets it to taskStnEdit.
     */
    private void startSpeek() {
        VoiceInputPopup popup = new VoiceInputPopup(this);
        popup.setsConfirm(voiveMemo, this, new VoiceInputPopup.ICoallBack() {
            @Override
            public void onClickButton(String str) {
                if (voiceEdit != null) {
                    voiceEdit.setVisibility(View.VISIBLE);
                    voiceEdit.setText(voiceEdit.getText().toString() + str);
                    showTextPhotoVideoDialog();
                }
            }
        });
        popup.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            // Reward-scope picker. The part after "|" in xspeoples is passed as preselection:
            // "a|b" passes "b", while a value without "|" or with an empty second part passes
            // nothing.
            case R.id.WantedScopeBox:
                Intent intent = new Intent(this, RewardTargetChooseActivity.class);
                intent.putExtra("title", "悬赏范围");
                intent.putExtra("model", 4);
                intent.putExtra("isall", 1);
                intent.putExtra("want", 1);

                if (task.getXspeoples() != null) {
                    String[] userids = task.getXspeoples().split("\\|");
                    if (userids.length > 1 && StringUtil.isNotEmpty(userids[1])) {
                        intent.putExtra("targetId", userids[1]);
                    }
                }
                startActivityForResult(intent, 12);
                break;
            // Type 1 and 2 tasks need an owner before recipients can be chosen. The exclusion list
            // joins userid, emploreeid and partakeids with commas: "u1", "e2", "p3" gives
            // "u1,e2,p3". When only partakeids is set, the list starts with a comma.
            case R.id.chaoSongChooseBox:
                if (taskType != 3 && StringUtil.isEmpty(task.getEmploreeid())) {
                    Toast.makeText(this, "请选择任务责任人", Toast.LENGTH_SHORT).show();
                    break;
                }
                String ccEmploreeid = task.getEmploreeid();
                StringBuilder ccFilter = new StringBuilder();
                if (!TextUtils.isEmpty(task.getUserid())) {
                    ccFilter.append(task.getUserid());
                    if (!TextUtils.isEmpty(ccEmploreeid)) {
                        ccFilter.append(",");
                        ccFilter.append(ccEmploreeid);
                    }
                } else if (!TextUtils.isEmpty(ccEmploreeid)) {
                    ccFilter.append(ccEmploreeid);
                }
                if (!TextUtils.isEmpty(task.getPartakeids())) {
                    ccFilter.append(",");
                    ccFilter.append(task.getPartakeids());
                }
                Intent ccIntent = new Intent(this, HelperApplySettingChooseActivity.class);
                ccIntent.putExtra("title", "抄送人");
                ccIntent.putExtra("model", 13);
                ccIntent.putExtra("isall", 1);
                ccIntent.putExtra("single", 0);
                ccIntent.putExtra("noEmpid", ccFilter.toString());
                ccIntent.putExtra("conference", 1);
                // Current recipients are preselected. Ids are joined with a trailing comma and the
                // last character is removed: ["a","b"] becomes "a,b," and then "a,b".
                if (task.getCcEmpIds() != null && task.getCcEmpIds().size() > 0) {
                    String ccIds = "";
                    for (int i = 0; i < task.getCcEmpIds().size(); i++) {
                        ccIds = ccIds + task.getCcEmpIds().get(i) + ",";
                    }
                    ccIntent.putExtra("targetId", ccIds.substring(0, ccIds.length() - 1));
                }
                startActivityForResult(ccIntent, 13);
                break;
            case R.id.task_img_linear:

                // Allowance is 5 minus attached items: 3 attached leaves 2, 5 attached shows the
                // limit toast. The dialog is created once, and later clicks only update its limit.
                int seleCount = 5 - updatephotos.size();
                if (seleCount > 0) {
                    if (photoTypeDialog == null) {
                        photoTypeDialog = new PhotoVideoDialog(this, mOnHanlderResultCallback, seleCount);
                    } else {
                        photoTypeDialog.setMaxSize(seleCount);
                    }
                    photoTypeDialog.show();
                } else {

                    showToast(R.string.txt_zdxztp);
                }
                break;
            case R.id.task_open_linear:
                // Only types 1 and 3 may toggle privacy; type 2 stays private.
                if ((taskType == 1 || taskType == 3)) {
                    setDialogConference();
                }

                break;
            case R.id.issTaskBtnSubmit:
                commitTask();
                break;
            case R.id.taskStnEdit:
                showTextPhotoVideoDialog();
                break;

            case R.id.update_img_layout:
                showTextPhotoVideoDialog();
                break;

            case R.id.issTaskStartTimeBox:
                // When newStatus is "6" and status is "2" or "4", the start time is locked.
                // Otherwise the date dialog opens on the current text converted to service format.
                if (task.getNewStatus() != null && task.getNewStatus().equals("6")) {
                    if (task.getStatus().equals("2") || task.getStatus().equals("4")) {
                        showToast("开始时间不允许编辑");
                    } else {
                        showDateDialog(0, YqDateUtil.appToServiceFormatWithTime(issTaskStartTime.getText().toString()));
                    }
                } else {
                    showDateDialog(0, YqDateUtil.appToServiceFormatWithTime(issTaskStartTime.getText().toString()));
                }
                break;

            case R.id.issTaskEndTimeBox:
                showDateDialog(1, YqDateUtil.appToServiceFormatWithTime(issTaskEndTime.getText().toString()));
                break;
            case R.id.otherTargetChooseBox:
                // Participants need an owner unless the task is type 3. "empid" excludes the
                // issuer and the owner, joined the same way as the cc list, and existing
                // partakeids are preselected.
                if (taskType == 3 || !StringUtil.isEmpty(task.getEmploreeid())) {
                    Intent intent1 = new Intent(this, RewardTargetChooseActivity.class);
                    intent1.putExtra("title", "参与执行");
                    intent1.putExtra("model", 4);
                    intent1.putExtra("isall", 1);
                    intent1.putExtra("singel", 1);
                    intent1.putExtra("conference", 1);
                    String emploreeid = task.getEmploreeid();
                    StringBuilder stringBuilder = new StringBuilder();
                    if (!TextUtils.isEmpty(task.getUserid())) {
                        stringBuilder.append(task.getUserid());
                        if (!TextUtils.isEmpty(emploreeid)) {
                            stringBuilder.append(",");
                            stringBuilder.append(emploreeid);
                        }
                    } else if (!TextUtils.isEmpty(emploreeid)) {
                        stringBuilder.append(emploreeid);
                    }
                    intent1.putExtra("empid", stringBuilder.toString());

                    if (StringUtil.isNotEmpty(task.getPartakeids())) {
                        intent1.putExtra("targetId", task.getPartakeids());
                    }
                    startActivityForResult(intent1, 11);
                } else {
                    Toast.makeText(this, "请选择任务责任人", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.taskTargetChooseBox:
                // The owner cannot change when editing a non-copy task that already has one, or
                // when copying a type 3 task. The exclusion is userid plus the part after "|" of
                // partakeids: "u1" and "x|p3" give "u1,p3". Without userid it becomes ",p3".
                if ((isEdit && !copy && !TextUtils.isEmpty(task.getEmploreeid())) || (copy && taskType == 3)) {
                    return;
                }
                Intent intent2 = new Intent(this, RewardTargetChooseActivity.class);
                intent2.putExtra("title", "责任人");
                intent2.putExtra("model", 4);
                if (StringUtil.isNotEmpty(task.getEmploreeid())) {
                    intent2.putExtra("targetId", task.getEmploreeid());
                }
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(task.getUserid())) {
                    stringBuilder.append(task.getUserid());
                    if (!TextUtils.isEmpty(task.getPartakeids())) {
                        String[] partakeids = task.getPartakeids().split("\\|");
                        if (partakeids.length > 1 && StringUtil.isNotEmpty(partakeids[1])) {
                            stringBuilder.append(",");
                            stringBuilder.append(partakeids[1]);
                        }
                    }
                } else if (!TextUtils.isEmpty(task.getPartakeids())) {
                    String[] partakeids = task.getPartakeids().split("\\|");
                    if (partakeids.length > 1 && StringUtil.isNotEmpty(partakeids[1])) {
                        stringBuilder.append(",");
                        stringBuilder.append(partakeids[1]);
                    }
                }

                intent2.putExtra("empid", stringBuilder.toString());
                startActivityForResult(intent2, 10);
                break;
            // The buttons map to degree codes blue 2, orange 3, yellow 4 and red 1. Each choice
            // refetches the score range through setScore.
            case R.id.level_blue:
                setSeletor(2);
                break;
            case R.id.level_yellow:
                setSeletor(4);
                break;
            case R.id.level_orange:
                setSeletor(3);
                break;
            case R.id.level_red:
                setSeletor(1);
                break;
            case R.id.task_level_rel:
                // The level picker opens on the last confirmed index.
                showlevelDialog(delevel);
                break;
            case R.id.issue_people:
                // The issuer picker excludes the owner and the part after "|" of partakeids, built
                // the same way as the owner picker's list. "operator" passes the current issuer
                // id.
                StringBuilder stringBuilder1 = new StringBuilder();
                if (!TextUtils.isEmpty(task.getEmploreeid())) {
                    stringBuilder1.append(task.getEmploreeid());
                    if (!TextUtils.isEmpty(task.getPartakeids())) {
                        String[] partakeids = task.getPartakeids().split("\\|");
                        if (partakeids.length > 1 && StringUtil.isNotEmpty(partakeids[1])) {
                            stringBuilder1.append(",");
                            stringBuilder1.append(partakeids[1]);
                        }
                    }
                } else if (!TextUtils.isEmpty(task.getPartakeids())) {
                    String[] partakeids = task.getPartakeids().split("\\|");
                    if (partakeids.length > 1 && StringUtil.isNotEmpty(partakeids[1])) {
                        stringBuilder1.append(",");
                        stringBuilder1.append(partakeids[1]);
                    }
                }
                Intent intent3 = new Intent(this, ArrangerChooseActivity.class);
                intent3.putExtra("title", "下达人");
                intent3.putExtra("type", 2);
                intent3.putExtra("only", 2);
                intent3.putExtra("operator", task != null ? task.getUserid() : "");
                intent3.putExtra("filterEmpId", stringBuilder1.toString());
                startActivityForResult(intent3, 2);
                break;
            // The two confirmation buttons act as a pair. commitTask reads wbtNeedConfirm to set
            // isCheck to "1" or "0".
            case R.id.wbt_need:
                wbtNeedConfirm.setSelectTrue();
                wbtUnNeedConfirm.setUnSelect();
                tvTaskConfirmWarning.setVisibility(View.VISIBLE);
                tvTaskUnConfirmWarning.setVisibility(View.GONE);
                break;

            case R.id.wbt_un_need:
                wbtUnNeedConfirm.setSelectTrue();
                wbtNeedConfirm.setUnSelect();
                tvTaskConfirmWarning.setVisibility(View.GONE);
                tvTaskUnConfirmWarning.setVisibility(View.VISIBLE);
                break;
            case R.id.voice_img_info:
                // Speech results go into the standard text field with a matching prompt.
                voiceEdit = taskStnEdit;
                voiveMemo = "请说明任务标准详情";
                startV();
                break;
            case R.id.iv_close_voice:
                rlVoice.setVisibility(View.GONE);
                break;
            case R.id.modulesActionBarText:
                startActivityForResult(new Intent(this, ModulesActivity.class), 7);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The switch handles RESULT_OK only. Camera video and local video use their own result
        // codes, 2 and 9, and are checked afterwards.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera photo taken through photoTypeDialog. If the file exists, it is wrapped
                // with a random id, the batch is cleared and checkPhoto runs with size 1, so
                // compression starts once that single path is in photos.
                case 1001:
                    if (photoTypeDialog != null) {
                        if (photoTypeDialog.getmTakePhotoUri() != null) {
                            String path = photoTypeDialog.getmTakePhotoUri().getPath();
                            if (new File(path).exists()) {
                                PhotoInfo photoInfo = new PhotoInfo();
                                photoInfo.setPhotoId(Utils.getRandom(10000, 99999));
                                photoInfo.setPhotoPath(path);
                                photos.clear();
                                showLoading();
                                checkPhoto(1, photoInfo);
                            }
                        }
                    }
                    break;
                case 7://模块界面返回
                    if (isCreateTask)
                        refreshSettingInfo();
                    break;
                // Issuer picker. data must be non-null. A null auditor clears userid, username and
                // taskUserId to empty strings.
                case 2:
                    EmployeeInfo attanceInfo = (EmployeeInfo) data.getSerializableExtra("auditor");

                    if (attanceInfo != null) {
                        // Outside the fixed department the user cannot be their own issuer; the
                        // result is dropped with a toast.
                        if ((!employeeInfo.getDepartmentname().equals("执行部")) && (attanceInfo.getEmployeeid().equals(employeeInfo.getEmployeeid()))) {
                            Toast.makeText(this, "下达人不能为自己", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    IssuedName.setText(attanceInfo == null ? "" : attanceInfo.getEmployeename());
                    task.setUserid(attanceInfo == null ? "" : attanceInfo.getEmployeeid());
                    task.setUsername(attanceInfo == null ? "" : attanceInfo.getEmployeename());
                    taskUserId = attanceInfo == null ? "" : attanceInfo.getEmployeeid();
                    if (attanceInfo != null && TextUtils.isEmpty(attanceInfo.getEmployeename())) {
                        IssuedName.setText("");
                        xdName.setVisibility(View.GONE);
                        xdCiv.setVisibility(View.GONE);
                    } else if (attanceInfo != null) {
                        xdName.setVisibility(View.VISIBLE);
                        xdCiv.setVisibility(View.VISIBLE);
                        IssuedName.setText(attanceInfo.getEmployeename());
                        ImageUtil.setCircleImg(this, attanceInfo.getEmployeename(), attanceInfo.getImagepath(), xdName, attanceInfo.getSex(), xdCiv);
                    }
                    // The score range depends on taskUserId, so a new issuer triggers a fresh
                    // score request.
                    setScore();

                    break;
                case 10://责任人选择
                    String employName = data.getStringExtra("target");
                    task.setEmployeename(employName);
                    // targetId has the form "x|id", and the part after "|" becomes emploreeid:
                    // "x|e2" gives "e2". A value without "|" throws.
                    task.setEmploreeid(data.getStringExtra("targetId").split("\\|")[1]);
                    ArrayList<EmployeeInfo> employeeInfos1 = (ArrayList<EmployeeInfo>) data.getSerializableExtra("employeeInfos");
                    updateRclZr(employeeInfos1);
                    // A comma in the returned names means several people were picked. The
                    // participant row is then hidden.
                    if (employName.contains(",")) {
                        otherTargetChooseBox.setVisibility(View.GONE);
                        line_otherTargetChooseBox.setVisibility(View.GONE);
                    } else {
                        otherTargetChooseBox.setVisibility(View.VISIBLE);
                        line_otherTargetChooseBox.setVisibility(View.VISIBLE);
                    }
                    // Participants are cleared, because their picker's exclusion list was built
                    // from the previous owner.
                    task.setPartakeidnames("");
                    task.setPartakeids("");
                    break;
                case 11://参与执行人员选择
                    String partakeidnames = data.getStringExtra("target");
                    ArrayList<EmployeeInfo> employeeInfos2 = (ArrayList<EmployeeInfo>) data.getSerializableExtra("employeeInfos");
                    updateRclZx(employeeInfos2);
                    task.setPartakeidnames(partakeidnames);
                    // Stored raw, including the "|" form, which the owner and issuer pickers later
                    // split.
                    task.setPartakeids(data.getStringExtra("targetId"));
                    break;
                case 12://悬赏范围选择
                    ArrayList<EmployeeInfo> employeeInfos = ((ArrayList<EmployeeInfo>) data.getSerializableExtra("employeeInfos"));
                    updateRclXs(employeeInfos);
                    // commitTask requires this value for type 2 tasks.
                    task.setXspeoples(data.getStringExtra("targetId"));
                    break;
                case 13://抄送人选择
                    ArrayList<EmployeeInfo> employeeInfos3 = ((ArrayList<EmployeeInfo>) data.getSerializableExtra("SLE_CONCACT"));
                    ArrayList<String> ccIds = new ArrayList<>();
                    // Recipient ids are collected in picker order. The list extra must be
                    // non-null.
                    for (int i = 0; i < employeeInfos3.size(); i++) {
                        ccIds.add(employeeInfos3.get(i).getEmployeeid());
                    }
                    updateCCRclXs(employeeInfos3);
                    task.setCcEmpIds(ccIds);
                    break;

                case 1002:
                    if (data != null) {
                        // A returned list of local paths replaces the batch and is compressed and
                        // uploaded. Unlike the gallery callback, no loading indicator is shown
                        // here.
                        ArrayList<String> newsubphotos = data.getStringArrayListExtra("list");
                        if (newsubphotos.size() > 0) {
                            photos.clear();
                            photos.addAll(newsubphotos);
                            compressPic();
                        }
                    }
                    break;

                case 0:
                    initPicRclView();
                    break;

                default:
                    break;

            }
        } else if (requestCode == ChatPhotoListener.CAMERA_VIDEO && resultCode == 2) {
            // Recorded video: the thumbnail and the video upload in parallel with no placeholder
            // model. The flags are reset so that whichever finishes second creates the media entry
            // through addPhoto.
            String path = data.getStringExtra("path");
            String thpath = data.getStringExtra("thpath");
            showLoading();
            loadVideo = true;
            loadVideoPicSuccess = false;
            loadVideoSuccess = false;
            videoUrl = null;
            File file = new File(thpath);
            persenter.uploadAwardImage(file, null);
            //视频文件
            File videoFile = new File(path);
            persenter.upLoadVideoFile(videoFile, null);
        } else if (requestCode == 9 && resultCode == 9) {
            showLoading();
            MediaBean photoModel = data.getParcelableExtra("videoModle");
            String compressFilePatch = photoModel.getOriginalPath();
            File file = new File(compressFilePatch);
            // File size in whole megabytes by integer division: 25,000,000 bytes gives 23.
            long fileSize = ImageUtil.getFileSize(file) / 1024 / 1024;
            // Above 20 MB the video is added as a placeholder marked for compression. The
            // adapter's compress listener uploads it later, and commitTask blocks while it is
            // pending. Smaller videos upload directly with a thumbnail from ImageUtil.
            if (fileSize > 20) {
                PicOrVideoModle videoModle = new PicOrVideoModle();
                videoModle.setVideoId(photoModel.getId());
                videoModle.setVideopath(compressFilePatch);
                videoModle.setNeedCompress(true);
                videoModle.setName(PicOrVideoModle.TYPE_VIDEO);
                if (picAdapter == null) {
                    updatephotos.add(videoModle);
                    initPicRclView();
                } else {
                    picAdapter.addData(videoModle);
                    if (updatephotos == null || updatephotos.size() == 0) {
                        rclPhoto.setVisibility(View.GONE);
                        linePhoto.setVisibility(View.GONE);
                    } else {
                        rclPhoto.setVisibility(View.VISIBLE);
                        linePhoto.setVisibility(View.VISIBLE);
                    }
                }
                dismissLoading();
            } else {
                loadVideo = true;
                loadVideoPicSuccess = false;
                loadVideoSuccess = false;
                videoUrl = null;
                //视频文件
                File videoFile = new File(photoModel.getOriginalPath());
                persenter.upLoadVideoFile(videoFile, null);
                //视频缩略图
                String thpath = ImageUtil.getVideoThumbnail(this, photoModel.getOriginalPath(), photoModel.getId());
                File thFile = new File(thpath);
                persenter.uploadAwardImage(thFile, null);
            }
        }
    }

    /**
     * Shows at most the first three recipients as avatars, while the count label uses the full
     * size. Five people give three avatars and "5人". The adapter and its horizontal layout are
     * created once and then only refreshed.
     */
    private void updateCCRclXs(ArrayList<EmployeeInfo> employeeInfos3) {
        if (employeeInfos3 == null || employeeInfos3.size() == 0) {
            rclChaosong.setVisibility(View.GONE);
            tvChasongNumber.setVisibility(View.GONE);
            chaoSongNameTv.setVisibility(View.VISIBLE);
        } else {
            chaoSongNameTv.setVisibility(View.GONE);
            rclChaosong.setVisibility(View.VISIBLE);
            tvChasongNumber.setVisibility(View.VISIBLE);

            ArrayList<EmploeeyVo> employeeInfos = new ArrayList<>();
            for (int i = 0; i < employeeInfos3.size(); i++) {
                if (i < 3) {
                    EmployeeInfo employeeInfo = employeeInfos3.get(i);
                    EmploeeyVo employeeVo = new EmploeeyVo();
                    employeeVo.setEmpname(employeeInfo.getEmployeename());
                    employeeVo.setSex(employeeInfo.getSex());
                    employeeVo.setImagePath(employeeInfo.getImagepath());
                    employeeVo.setEmpid(employeeInfo.getEmployeeid());
                    employeeInfos.add(employeeVo);
                }
            }
            if (csAdapter == null) {
                rclChaosong.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                csAdapter = new ThreeMemberAdapter(employeeInfos);
                rclChaosong.setAdapter(csAdapter);
            } else {
                csAdapter.setNewData(employeeInfos);
            }
            tvChasongNumber.setText(String.valueOf(employeeInfos3.size()).concat("人"));
        }
    }

    /**
     * 提交任务
     */
    private void commitTask() {
        // Checks run in this order: issuer, name, score range, standard, then type-specific rules.
        // The first failure warns and stops. Values copied into task before the failure stay
        // there: with a name but no standard, the name is already saved on task.
        if (StringUtil.isEmpty(task.getUserid())) {
            showWarning("下达人不能为空", 1);
            return;
        }
        if (taskName.getText().toString().equals("")) {
            showWarning("请输入任务名称", 1);
            return;
        } else {
            task.setTargetname(taskName.getText().toString());
        }

        if (!scoreRangeLoaded) {
            showWarning("请选择挑战指数", 1);
            return;
        }
        if (taskStnEdit.getText().toString().equals("")) {
            showWarning("请输入任务标准", 1);
            return;
        } else {
            task.setTargetdesc(taskStnEdit.getText().toString());
        }

        // Type 1 needs an owner. Type 2 drops any owner and needs a reward scope. Type 3 has no
        // extra check.
        if (taskType == 1) {
            if (StringUtil.isEmpty(task.getEmploreeid())) {
                showWarning("请选择任务责任人", 1);
                return;
            }

        } else if (taskType == 2) {
            task.setEmploreeid(null);
            if (TextUtils.isEmpty(task.getXspeoples())) {
                showWarning("请选择接受悬赏任务的人员范围", 1);
                return;
            }
        }
        // The text shown in the time fields is converted back to service format. The shown times,
        // not any stored value, are what gets submitted.
        task.setStarttime(YqDateUtil.appToServiceFormatWithTime(issTaskStartTime.getText().toString()));
        task.setEndtime(YqDateUtil.appToServiceFormatWithTime(issTaskEndTime.getText().toString()));
        task.setOpenstatus(isOpen);
        task.setTaskType(String.valueOf(taskType));
        // mediaUrl is set before the check, so a blocked submit still leaves the list on task. Any
        // video still waiting for compression stops the submit with a toast.
        if (updatephotos.size() != 0) {
            task.setMediaUrl(updatephotos);
            for (PicOrVideoModle picOrVideoModle : updatephotos) {
                if (picOrVideoModle.isNeedCompress()) {
                    showToast(R.string.title_spscz);
                    return;
                }
            }
        } else {
            task.setMediaUrl(new ArrayList<>());
        }
        // Clips become audio entries. With no clips an empty list is sent, so deleted clips are
        // not kept on the task.
        if (voiceList != null && voiceList.size() > 0) {
            ArrayList<PicOrVideoModle> list = new ArrayList<>();
            for (ChatModle chatModle : voiceList) {
                PicOrVideoModle modle = new PicOrVideoModle();
                modle.setName(PicOrVideoModle.TYPE_AUDIO);
                modle.setLen(chatModle.getAudioLength());
                modle.setPath(chatModle.getPath());
                list.add(modle);
            }
            task.setAudioUrl(list);
        } else {
            task.setAudioUrl(new ArrayList<>());
        }

        // Update path for non-copy edits. On restart, a type 2 task with status "1" keeps "1" and
        // every other case gets "2": restarting a type 1 task with status "4" sets "2".
        if (isEdit && !copy) {
            showLoading();
            if (restart) {
                if ("1".equals(task.getStatus()) && taskType == 2) {
                    task.setStatus("1");
                } else {
                    task.setStatus("2");
                }
            }
            persenter.updateTaskInfo(task);
        } else {
            // Create path: peoples is dropped and isCheck follows the confirmation toggle. Type 3
            // goes to addLuRuTask and the others to addTaskExecute.
            task.setPeoples(null);
            if (taskType == 3) {
                task.setTaskType("3");
                task.setIsCheck(wbtNeedConfirm.isSlelect() ? "1" : "0");
                persenter.addLuRuTask(task);
                showLoading();
            } else {
                showLoading();
                task.setIsCheck(wbtNeedConfirm.isSlelect() ? "1" : "0");
                persenter.addTaskExecute(task);
            }

        }
    }

    private void setSeletor(int type) {
        // All four degree buttons are cleared first, so exactly one is selected for codes 1 to 4.
        // Any other code leaves none selected and type unchanged, but setScore still runs.
        level_red.setSelected(false);
        red_selector.setVisibility(View.INVISIBLE);
        level_yellow.setSelected(false);
        yellow_selector.setVisibility(View.INVISIBLE);
        level_orange.setSelected(false);
        orange_selector.setVisibility(View.INVISIBLE);
        level_blue.setSelected(false);
        blue_selector.setVisibility(View.INVISIBLE);

        if (type == 1) {
            level_red.setSelected(true);
            red_selector.setVisibility(View.VISIBLE);
            this.type = "1";
        } else if (type == 4) {
            level_yellow.setSelected(true);
            yellow_selector.setVisibility(View.VISIBLE);
            this.type = "4";
        } else if (type == 3) {
            level_orange.setSelected(true);
            orange_selector.setVisibility(View.VISIBLE);
            this.type = "3";
        } else if (type == 2) {
            level_blue.setSelected(true);
            blue_selector.setVisibility(View.VISIBLE);
            this.type = "2";
        }
        setScore();
    }

    private void refreshSettingInfo() {
        if (taskType != 1) {
        }
    }

    /**
     * 根据级别获取细分分数范围
     */
    private void setScore() {
        // Sends a fresh TargetInfo carrying only degree, exponent and issuer, so the request does
        // not depend on the rest of the form. getTaskScoreRange receives the result.
        TargetInfo info = new TargetInfo();
        info.setTargetdegree(type);
        info.setExponent(exponent);
        info.setUserid(taskUserId);
        persenter.getTaskScoreRange(info);
    }

    private void showTextPhotoVideoDialog() {
        // The dialog and its listener are built once. Later calls only refresh its text and show
        // it.
        if (txtPhotoVideoDialog == null) {
            txtPhotoVideoDialog = new TxtPhotoVideoDialog(this, "任务标准", getResources().getString(R.string.txt_srrwbz), headHeight);
            txtPhotoVideoDialog.setTxtPhotoVideoListener(new TxtPhotoVideoDialog.ITxtPhotoVideoListener() {
                @Override
                public void onTxtResult(String editTxt) {
                    taskStnEdit.setText(editTxt);
                }

                @Override
                public void onPhotoResult() {//图片
                    // Local pick from the standard dialog. The dialog is built with a limit of 5
                    // and then narrowed to the remaining allowance, 5 minus attached items, each
                    // time it opens.
                    int seleCount = 5 - updatephotos.size();
                    if (seleCount > 0) {
                        if (videoLocalDialog == null) {
                            videoLocalDialog = new PhotoVideoLocalDialog(AllotTaskActivity.this, mOnHanlderResultCallback, 5);
                        }
                        videoLocalDialog.setMaxSize(seleCount);
                        videoLocalDialog.show();
                    } else {
                        showToast(R.string.txt_zdxztp);
                    }
                }

                @Override
                public void onCameraResult() {//相机
                    // Same allowance rule as the local pick, for the camera dialog.
                    int seleCount = 5 - updatephotos.size();
                    if (seleCount > 0) {
                        if (cameraDialog == null) {
                            cameraDialog = new PhotoVideoCameraDialog(AllotTaskActivity.this, mOnHanlderResultCallback);
                        }
                        cameraDialog.setMax(seleCount);
                        cameraDialog.show();
                    } else {
                        showToast(R.string.txt_zdxztp);
                    }
                }

                @Override
                public void onVoiceResult() {//语音
                    // Recording needs audio and both storage permissions. Otherwise they are
                    // requested under code 3, and onRequestPermissionsResult shows the recorder
                    // once all are granted.
                    if (ActivityCompat.checkSelfPermission(AllotTaskActivity.this, android.Manifest.permission.RECORD_AUDIO)
                            == PackageManager.PERMISSION_GRANTED && ActivityCompat
                            .checkSelfPermission(AllotTaskActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED && ActivityCompat
                            .checkSelfPermission(AllotTaskActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        rlVoice.setVisibility(View.VISIBLE);
                    } else {
                        ActivityCompat.requestPermissions(AllotTaskActivity.this, permissionsAudio, 3);
                        permissioPopup = new PermissioPopup(AllotTaskActivity.this);
                        permissioPopup.setsConfirm(getResources().getString(R.string.perm_mkf_title),
                                getResources().getString(R.string.perm_mkf_text)).show();
                    }
                }
            });
        }
        // The dialog is prefilled with the current standard text each time it opens.
        txtPhotoVideoDialog.setEditTxt(taskStnEdit.getText().toString());
        txtPhotoVideoDialog.show();
    }

    /**
     * 压缩图片上传
     */
    private void compressPic() {
        // Nothing is uploaded once 5 items are attached. The counter is reset, and each compressed
        // file uploads separately; results arrive in uploadPhoneSuccess. A compression error
        // dismisses loading.
        if (updatephotos.size() >= 5) {
            showToast("最多只能上传5张图片");
            return;
        }
        upLoadPicSize = 0;
        //调用压缩工具类
        ImageUtil.compressPicWithLuBan(this, photos, new ImageUtil.ICompressPicResult() {
            @Override
            public void compressPicSuccess(String compressPath) {
                File compressFile = new File(compressPath);
                persenter.uploadAwardImage(compressFile, null);
            }

            @Override
            public void compressPicError(String msg) {
                dismissLoading();
            }
        });
    }

    /**
     * 开始结束时间选择框
     *
     * @param i
     * @param time
     */
    private void showDateDialog(final int i, String time) {
        // Builds a fresh view on every call and keeps the calendar and text views in fields.
        // showTimeDialog writes its result into tv_time, and seleDate is set by the calendar's
        // change listener.
        View view = LayoutInflater.from(this).inflate(R.layout.schedule_date_dialog, null);
        monthCalendar = (MonthCalendar) view.findViewById(R.id.monthcalendar);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_time2 = (TextView) view.findViewById(R.id.tv_time2);
        LinearLayout change_time = (LinearLayout) view.findViewById(R.id.change_time);
        TextView dialog_cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView dialog_complete = (TextView) view.findViewById(R.id.dialog_complete);
        MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);

        tv_time.setText(YqDateUtil.currentTime(time));

        monthCalendar.setDefaultSelect(false);
        monthCalendar.setOnMonthCalendarChangedListener(new OnMonthCalendarChangedListener() {
            @Override
            public void onMonthCalendarChanged(DateTime dateTime) {
                tv_date.setText(dateTime.toLocalDate().toString("yyyy-MM-dd EEEE"));
                seleDate = dateTime.toLocalDate().toString();

                tv_time2.setText(dateTime.toString("EEEE"));
            }
        });

        dialog_cancel.setOnClickListener(view1 -> dialog.dismiss());
        dialog_complete.setOnClickListener(view12 -> {
            // Start time (i == 0): the chosen moment is accepted only when isTimeOneBigger
            // approves it against the current time. The end is then reset to the new start plus
            // one day with a "1.0 day" label; otherwise a toast shows and nothing changes.
            if (i == 0) {
                //开始时间需要判断
                if (YqDateUtil.isTimeOneBigger(seleDate + " " + tv_time.getText().toString(), YqDateUtil.currentInTime())) {
                    issTaskStartTime.setText(YqDateUtil.changeDateFormat(seleDate).concat(" ").concat(tv_time.getText().toString()));
                    issTaskEndTime.setText(YqDateUtil.TimeOneAdd(YqDateUtil.changeDateFormat(seleDate).concat(" ").concat(tv_time.getText().toString())).concat("（1.0天）"));
                } else {
                    showToast("开始时间不能晚于当前时间");
                }
            } else {
                // End time: when isTimetwoBigger returns true for the shown start and the chosen
                // end, the end is rejected with a toast. Otherwise the duration label is computed
                // below.
                if (YqDateUtil.isTimetwoBigger(YqDateUtil.appToServiceFormatWithTime(issTaskStartTime.getText().toString()), seleDate + " " + tv_time.getText().toString())) {
                    showToast("任务时间不能低于2小时");
                } else {
                    Date startTime = YqDateUtil.getDateFromServiceTimeFormat(YqDateUtil.appToServiceFormatWithTime(issTaskStartTime.getText().toString()));
                    Date endTime = YqDateUtil.getDateFromServiceTimeFormat(seleDate + " " + tv_time.getText().toString());
                    int days = YqDateUtil.dateDiffJustDay(startTime, endTime);
                    int hour = YqDateUtil.dateDiffHour(startTime, endTime);
                    // The duration is whole days plus (hour + 1) / 24 through YqDateUtil.div, or
                    // just the days when hour is 0. With days 2 and hour 5 it adds div(6, 24.0, 1)
                    // to 2.
                    double day = hour == 0 ? days : days + YqDateUtil.div(hour + 1, 24.0, 1);
                    issTaskEndTime.setText(YqDateUtil.changeDateFormat(seleDate).concat(" ").concat(tv_time.getText().toString()).concat("（").concat(String.valueOf(day)).concat("天）"));
                }

            }
            dialog.dismiss();
        });

        change_time.setOnClickListener(view13 -> showTimeDialog(tv_time.getText().toString(), tv_date.getText().toString()));
        // On show, the calendar jumps to the date in the current start or end text.
        dialog.setOnShowListener(dialogInterface -> {
            if (i == 0) {
                monthCalendar.setDate(YqDateUtil.appToWithTime(issTaskStartTime.getText().toString()));
            } else {
                monthCalendar.setDate(YqDateUtil.appToWithTime(issTaskEndTime.getText().toString()));
            }

        });
        dialog.show();
    }

    private void showTimeDialog(final String s, String date) {
        View view = LayoutInflater.from(this).inflate(R.layout.schedule_time_dialog, null);
        TextView dialog_cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView dialog_complete = (TextView) view.findViewById(R.id.dialog_complete);
        TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
        NumberPickerView picker_hour = (NumberPickerView) view.findViewById(R.id.picker_hour);
        NumberPickerView picker_minute = (NumberPickerView) view.findViewById(R.id.picker_minute);
        MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);
        tv_date.setText(date);
        // tv_time is split as "HH:mm": "09:30" gives 9 and 30. Pickers span 0 to 23 and 0 to 59.
        // Confirming writes into the date dialog's tv_time, and nothing is applied until the date
        // dialog completes.
        String[] split = s.split(":");
        picker_hour.setMaxValue(23);
        picker_hour.setMinValue(0);
        picker_minute.setMaxValue(59);
        picker_minute.setMinValue(0);
        picker_hour.setValue(Integer.parseInt(split[0]));
        picker_minute.setValue(Integer.parseInt(split[1]));
        dialog_cancel.setOnClickListener(view1 -> dialog.dismiss());
        dialog_complete.setOnClickListener(view12 -> {
            String hour = picker_hour.getContentByCurrValue();
            String minute = picker_minute.getContentByCurrValue();
            tv_time.setText(hour.concat(":").concat(minute));
            dialog.dismiss();
        });
        dialog.show();
    }

    private void showlevelDialog(final int level) {
        View view = LayoutInflater.from(this).inflate(R.layout.task_level_dialog, null);
        TextView dialog_cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView dialog_complete = (TextView) view.findViewById(R.id.dialog_complete);
        NumberPickerView picker_level = (NumberPickerView) view.findViewById(R.id.picker_level);
        MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);

        // Picker index 0 to 9 maps to labels 1 to 10. On confirm, index 2 shows "3级" and sets
        // exponent 3, and then the score range is refetched.
        final String[] displayedValues = {"1级", "2级", "3级", "4级", "5级", "6级", "7级", "8级", "9级", "10级"};
        picker_level.setDisplayedValues(displayedValues);
        picker_level.setMinValue(0);
        picker_level.setMaxValue(9);
        picker_level.setValue(level);
        dialog_cancel.setOnClickListener(view1 -> dialog.dismiss());
        dialog_complete.setOnClickListener(view12 -> {
            delevel = picker_level.getValue();
            taskLevel.setText(displayedValues[delevel]);
            this.exponent = delevel + 1;
            dialog.dismiss();
            setScore();
        });
        dialog.show();
    }

    /**
     * 设置任务公开或私密
     */
    private void setDialogConference() {
        View view = LayoutInflater.from(this).inflate(R.layout.task_open, null);
        TextView dialog_cancel = (TextView) view.findViewById(R.id.cancel_tv);
        TextView dialog_complete = (TextView) view.findViewById(R.id.confim_tv);
        TextView hot_hint = (TextView) view.findViewById(R.id.hot_hint);
        TextView task_hint = (TextView) view.findViewById(R.id.task_hint);
        // The prompt depends on the current state: with isOpen "0" it offers switching to the
        // other mode. Confirm flips isOpen between "0" and "1" and updates both icons and the
        // label colour to match.
        if (isOpen.equals("0")) {
            hot_hint.setText("是否设置此任务为私密任务");
            task_hint.setText("选择私密则只有“任务责任人，任务参与人，抄送人，下达人，创建人，执行部+企业负责人”可以查看该任务指令");
        } else {
            hot_hint.setText("是否设置此任务为公开");
            task_hint.setText("所有人员或公开范围人员可见");
        }
        MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);
        dialog_cancel.setOnClickListener(view1 -> dialog.dismiss());
        dialog_complete.setOnClickListener(view12 -> {
            if (isOpen.equals("0")) {
                img_task_open.setSelected(false);
                ivOpenXs.setSelected(false);
                tv_task_open.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
                isOpen = "1";
            } else {
                img_task_open.setSelected(true);
                ivOpenXs.setSelected(true);
                tv_task_open.setTextColor(getResources().getColor(R.color.themcolor));
                isOpen = "0";
            }
            dialog.dismiss();
        });


        dialog.show();
    }

    private ThreeMemberAdapter csAdapter;
    private RecyclerView rclZr;
    private RecyclerView rclXs, rclZx;
    private TextView tvXsNumber, tvZxNumber;
    /**
     * Hidden when the owner can no longer be changed.
     */
    private View ivZr;
    private View ivOpenXs;
    private TextView tvZrNumber;
    private TextView tv_task_open;
    private View rlEnter;
    private View lineEnter;
    private TextView tvEnterName;
    private TextView tvZrNme_zr;

    private CustomCircleImageView civZr;
    private TextView tvAvatorZr;

    /**
     * Same three-avatar pattern as the cc row. An empty or null list shows the placeholder text
     * otherTarget instead, and the count label uses the full list size.
     */
    private void updateRclZx(ArrayList<EmployeeInfo> employeeInfos3) {
        if (employeeInfos3 == null || employeeInfos3.size() == 0) {
            rclZx.setVisibility(View.GONE);
            tvZxNumber.setVisibility(View.GONE);
            otherTarget.setVisibility(View.VISIBLE);
        } else {
            otherTarget.setVisibility(View.GONE);
            rclZx.setVisibility(View.VISIBLE);
            tvZxNumber.setVisibility(View.VISIBLE);

            ArrayList<EmploeeyVo> employeeInfos = new ArrayList<>();
            for (int i = 0; i < employeeInfos3.size(); i++) {
                if (i < 3) {
                    EmployeeInfo employeeInfo = employeeInfos3.get(i);
                    EmploeeyVo employeeVo = new EmploeeyVo();
                    employeeVo.setEmpname(employeeInfo.getEmployeename());
                    employeeVo.setSex(employeeInfo.getSex());
                    employeeVo.setImagePath(employeeInfo.getImagepath());
                    employeeVo.setEmpid(employeeInfo.getEmployeeid());
                    employeeInfos.add(employeeVo);
                }
            }
            if (zxAdapter == null) {
                rclZx.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                zxAdapter = new ThreeMemberAdapter(employeeInfos);
                rclZx.setAdapter(zxAdapter);
            } else {
                zxAdapter.setNewData(employeeInfos);
            }
            tvZxNumber.setText(String.valueOf(employeeInfos3.size()).concat("人"));
        }
    }

    /**
     * Same three-avatar pattern for reward-scope people, with wantedTarget as the empty
     * placeholder.
     */
    private void updateRclXs(ArrayList<EmployeeInfo> employeeInfos3) {
        if (employeeInfos3 == null || employeeInfos3.size() == 0) {
            rclXs.setVisibility(View.GONE);
            tvXsNumber.setVisibility(View.GONE);
            wantedTarget.setVisibility(View.VISIBLE);
        } else {
            wantedTarget.setVisibility(View.GONE);
            rclXs.setVisibility(View.VISIBLE);
            tvXsNumber.setVisibility(View.VISIBLE);

            ArrayList<EmploeeyVo> employeeInfos = new ArrayList<>();
            for (int i = 0; i < employeeInfos3.size(); i++) {
                if (i < 3) {
                    EmployeeInfo employeeInfo = employeeInfos3.get(i);
                    EmploeeyVo employeeVo = new EmploeeyVo();
                    employeeVo.setEmpname(employeeInfo.getEmployeename());
                    employeeVo.setSex(employeeInfo.getSex());
                    employeeVo.setImagePath(employeeInfo.getImagepath());
                    employeeVo.setEmpid(employeeInfo.getEmployeeid());
                    employeeInfos.add(employeeVo);
                }
            }
            if (xsAdapter == null) {
                rclXs.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                xsAdapter = new ThreeMemberAdapter(employeeInfos);
                rclXs.setAdapter(xsAdapter);
            } else {
                xsAdapter.setNewData(employeeInfos);
            }
            tvXsNumber.setText(String.valueOf(employeeInfos3.size()).concat("人"));
        }
    }

    /**
     * Each adapter is created on first use with a horizontal layout and refreshed with setNewData
     * afterwards.
     */
    private ThreeMemberAdapter xsAdapter, zxAdapter, zrAdapter;

    /**
     * Same three-avatar pattern for the owner row, with targetNameTv as the empty placeholder.
     */
    private void updateRclZr(ArrayList<EmployeeInfo> employeeInfos3) {
        if (employeeInfos3 == null || employeeInfos3.size() == 0) {
            rclZr.setVisibility(View.GONE);
            tvZrNumber.setVisibility(View.GONE);
            targetNameTv.setVisibility(View.VISIBLE);
        } else {
            targetNameTv.setVisibility(View.GONE);
            rclZr.setVisibility(View.VISIBLE);
            tvZrNumber.setVisibility(View.VISIBLE);

            ArrayList<EmploeeyVo> employeeInfos = new ArrayList<>();
            for (int i = 0; i < employeeInfos3.size(); i++) {
                if (i < 3) {
                    EmployeeInfo employeeInfo = employeeInfos3.get(i);
                    EmploeeyVo employeeVo = new EmploeeyVo();
                    employeeVo.setEmpname(employeeInfo.getEmployeename());
                    employeeVo.setSex(employeeInfo.getSex());
                    employeeVo.setImagePath(employeeInfo.getImagepath());
                    employeeVo.setEmpid(employeeInfo.getEmployeeid());
                    employeeInfos.add(employeeVo);
                }
            }
            if (zrAdapter == null) {
                rclZr.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                zrAdapter = new ThreeMemberAdapter(employeeInfos);
                rclZr.setAdapter(zrAdapter);
            } else {
                zrAdapter.setNewData(employeeInfos);
            }
            tvZrNumber.setText(String.valueOf(employeeInfos3.size()).concat("人"));
        }
    }

    private ImageView ivVoice;
    private View rlVoice;
    private View lineVoice;
    private RecyclerView rclVoice;
    private View ivCloseVoice;
    private View lineConfirm;
    private RecyclerView rclPhoto;
    private View linePhoto;

    /**
     * Row visibility follows voiceList. The adapter is built once around voiceList and later
     * refreshed with it. Deleting an item removes it from the adapter's data, and the row hides
     * when voiceList becomes empty.
     */
    private void updateVoiceAdapter() {
        if (voiceList == null || voiceList.size() == 0) {
            rclVoice.setVisibility(View.GONE);
            lineVoice.setVisibility(View.GONE);
        } else {
            rclVoice.setVisibility(View.VISIBLE);
            lineVoice.setVisibility(View.VISIBLE);
        }
        if (voiceItemAdapter == null) {
            rclVoice.setLayoutManager(new LinearLayoutManager(this));
            voiceItemAdapter = new VoiceItemAdapter(voiceList, true);
            rclVoice.setAdapter(voiceItemAdapter);
            voiceItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                int i = view.getId();
                if (i == R.id.rl_delete_voice) {
                    voiceItemAdapter.getData().remove(position);
                    voiceItemAdapter.notifyItemRemoved(position);
                    if (voiceList.size() == 0) {
                        rclVoice.setVisibility(View.GONE);
                        lineVoice.setVisibility(View.GONE);
                    }

                }
            });
        } else {
            voiceItemAdapter.setNewData(voiceList);
        }
    }

    /**
     * The adapter is built once around updatephotos, so removing an item there and notifying keeps
     * both in step. Later calls pass the current list through setNewData.
     */
    private void initPicRclView() {
        if (updatephotos == null || updatephotos.size() == 0) {
            rclPhoto.setVisibility(View.GONE);
            linePhoto.setVisibility(View.GONE);
        } else {
            rclPhoto.setVisibility(View.VISIBLE);
            linePhoto.setVisibility(View.VISIBLE);
            if (picAdapter == null) {
                picAdapter = new PicAndVideoAdapter(updatephotos, 0);
                rclPhoto.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    int i = view.getId();
                    if (i == R.id.iv_delete) {
                        updatephotos.remove(position);
                        picAdapter.notifyItemRemoved(position);
                        if (updatephotos.size() == 0) {
                            rclPhoto.setVisibility(View.GONE);
                            linePhoto.setVisibility(View.GONE);
                        }
                    }
                });
                picAdapter.setOnVideoCompressListener(new PicAndVideoAdapter.OnVideoUploadListener() {
                    @Override
                    public void onOnVideoCompressSuccess(PicOrVideoModle picOrVideoModle) {
                        // Once a large video finishes compressing, its thumbnail and video upload
                        // in parallel with the placeholder model, so addPhoto updates that entry
                        // in place instead of adding a new one.
                        loadVideo = true;
                        loadVideoPicSuccess = false;
                        loadVideoSuccess = false;
                        videoUrl = null;
                        //视频文件
                        File videoFile = new File(picOrVideoModle.getVideopath());
                        persenter.upLoadVideoFile(videoFile, picOrVideoModle);
                        //视频缩略图
                        String thpath = ImageUtil.getVideoThumbnail(AllotTaskActivity.this, picOrVideoModle.getVideopath(), picOrVideoModle.getVideoId());
                        File thFile = new File(thpath);
                        persenter.uploadAwardImage(thFile, picOrVideoModle);
                    }

                    @Override
                    public void onOnVideoCompressFaild() {
                        // A failed compression only re-hides the row when nothing is attached.
                        if (updatephotos.size() == 0) {
                            rclPhoto.setVisibility(View.GONE);
                            linePhoto.setVisibility(View.GONE);
                        }
                    }
                });
                rclPhoto.setAdapter(picAdapter);
            } else {
                picAdapter.setNewData(0, updatephotos);
            }
        }
    }

    private void checkPhoto(int size, PhotoInfo photoInfo) {
        String[] strings = new String[1];
        strings[0] = photoInfo.getPhotoPath();
        String currentTime = DateUtils.format(new Date(), "yyyyMMddHH");
        // A path containing "GalleryFinal/IMG" followed by the current yyyyMMddHH stamp is treated
        // as a fresh camera shot and watermarked on the thread pool. Other paths are used as they
        // are. In both cases compression starts when photos reaches size.
        if (photoInfo.getPhotoPath().contains("GalleryFinal/IMG" + currentTime)) {
            //为拍照的文件，需要加水印
            PictureAddMarkTask mark = new PictureAddMarkTask(this);
            mark.setOnMarkListener(path -> {
                photos.add(path);
                if (photos.size() == size) {
                    compressPic();
                }
            });
            mark.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strings);
        } else {
            photos.add(photoInfo.getPhotoPath());
            if (photos.size() == size) {
                compressPic();
            }
        }
    }

    /**
     * With a model, the compressed-video placeholder gets its remote video and thumbnail URLs, is
     * marked done and is redrawn. Without one, a new image or video entry is appended.
     */
    private void addPhoto(String imgUrl, String type, PicOrVideoModle picOrVideoModle) {
        if (picOrVideoModle != null) {
            picOrVideoModle.setVideopath(videoUrl);
            picOrVideoModle.setPath(imgUrl);
            picOrVideoModle.setName(PicOrVideoModle.TYPE_VIDEO);
            picOrVideoModle.setNeedCompress(false);
            if (picAdapter != null) {
                int indexOf = updatephotos.indexOf(picOrVideoModle);
                picAdapter.notifyItemChanged(indexOf);
            }
        } else {
            PicOrVideoModle picOrVideoModle1 = new PicOrVideoModle();
            picOrVideoModle1.setPath(imgUrl);
            if ("2".equals(type)) {
                picOrVideoModle1.setVideopath(videoUrl);
                picOrVideoModle1.setName(PicOrVideoModle.TYPE_VIDEO);
            } else {
                picOrVideoModle1.setName(PicOrVideoModle.TYPE_IMG);
            }
            if (picAdapter == null) {
                updatephotos.add(picOrVideoModle1);
                initPicRclView();
            } else {
                picAdapter.addData(picOrVideoModle1);
            }
            // The local file of the finished upload is deleted when it lies in the app's own photo
            // directory. The counter then advances, and loading is dismissed when the whole batch
            // is done.
            String fileName = photos.get(upLoadPicSize);
            File file1 = new File(fileName);
            if (file1.getAbsolutePath().contains("sdcard/ralledor/photo/")) {
                file1.delete();
            }
            upLoadPicSize++;
            if (upLoadPicSize == photos.size()) {
                dismissLoading();
            }
            if (updatephotos.size() == 0) {
                rclPhoto.setVisibility(View.GONE);
                linePhoto.setVisibility(View.GONE);
            } else {
                rclPhoto.setVisibility(View.VISIBLE);
                linePhoto.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * voiceList is cleared before setTextView refills it from the fetched task.
     */
    @Override
    public void getTaskInfo(TargetInfo infoResult) {
        //任务返回
        dismissLoading();
        task = infoResult;
        voiceList.clear();
        setTextView();
    }

    @Override
    public void addTaskSuccess(String msg) {
        deleteFiles();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void addLuRuTaskSuccess(String msg) {
        deleteFiles();
        dismissLoading();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The hour count comes from the task template returned by the presenter.
     */
    @Override
    public void getTaskSetting(TargetInfoTemplate infoResponse) {
        tvOverTimeWarning.setText("任务开始后".concat(String.valueOf(infoResponse.getDateLong())).concat("小时未接受自动失效，如需继续执行该任务，需要重新启用该任务"));
        tvOverTimeWarning.setVisibility(View.VISIBLE);
    }

    /**
     * Coordinate a two-part video upload. loadVideo marks one in progress, and each success flag
     * records which half arrived. Whichever callback sees the other half already done creates the
     * entry.
     */
    private boolean loadVideo, loadVideoPicSuccess, loadVideoSuccess;

    @Override
    public void uploadPhoneSuccess(String imgUrl, PicOrVideoModle picOrVideoModle) {
        // The video finished first, so this thumbnail completes the pair. Otherwise a video's
        // thumbnail is stored to wait for the video, or a plain image is added as type "1".
        if (loadVideo && loadVideoSuccess) {
            dismissLoading();
            loadVideo = false;

            photos.add(imgUrl);
            addPhoto(imgUrl, "2", picOrVideoModle);
        } else {
            if (loadVideo) {
                videoPhotoUrl = imgUrl;
                loadVideoPicSuccess = true;
            } else {
                addPhoto(imgUrl, "1", null);
            }
        }
    }

    /**
     * Batch upload result: each URL becomes an image entry. Every batch path in the app's photo
     * directory is then deleted.
     */
    @Override
    public void getUploadImagesResult(List<String> listImg) {
        for (String url : listImg) {
            PicOrVideoModle picOrVideoModle = new PicOrVideoModle();
            picOrVideoModle.setName(PicOrVideoModle.TYPE_IMG);
            picOrVideoModle.setPath(url);
            if (picAdapter != null) {
                picAdapter.addData(picOrVideoModle);
            } else {
                updatephotos.add(picOrVideoModle);
                initPicRclView();
            }
        }

        for (int i = 0; i < photos.size(); i++) {
            String fileName = photos.get(i);
            File file1 = new File(fileName);
            if (file1.getAbsolutePath().contains("sdcard/ralledor/photo/")) {
                file1.delete();
            }
        }
        dismissLoading();
        if (updatephotos.size() == 0) {
            rclPhoto.setVisibility(View.GONE);
            linePhoto.setVisibility(View.GONE);
        } else {
            rclPhoto.setVisibility(View.VISIBLE);
            linePhoto.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getTaskScoreRange(TargetInfo returnVo) {
        // Null ranges become empty strings. The shown range, exponent and degree are stored on
        // task, so commitTask sends the last fetched values, and submission is unlocked.
        String sucscoreb = "";
        if (returnVo.getSucscoreb() != null) {
            sucscoreb = returnVo.getSucscoreb();
        }
        String failscoreb = "";
        if (returnVo.getFailscoreb() != null) {
            failscoreb = returnVo.getFailscoreb();
        }
        jiangfenRange.setText(sucscoreb);
        koufenRange.setText(failscoreb);
        task.setExponent(exponent);
        task.setSucscoreb(sucscoreb);
        task.setFailscoreb(failscoreb);
        task.setTargetdegree(type);

        scoreRangeLoaded = true;
    }

    /**
     * 修改任务成功返回
     *
     * @param msg
     */

    @Override
    public void updateTaskInfo(String msg) {
        setResult(RESULT_OK);
        dismissLoading();
        finish();
    }

    @Override
    public void updateLoadVideoResult(String videoUrl, PicOrVideoModle picOrVideoModle) {
        // The thumbnail finished first, so this video completes the pair through addPhoto.
        // Otherwise the URL waits for the thumbnail.
        if (loadVideoPicSuccess) {
            dismissLoading();
            loadVideo = false;
            this.videoUrl = videoUrl;
            photos.add(videoPhotoUrl);
            addPhoto(videoPhotoUrl, "2", picOrVideoModle);
        } else {
            this.videoUrl = videoUrl;
            loadVideoSuccess = true;
        }
    }

    @Override
    public void updateLoadVoiceResult(String aideoUrl) {
        dismissLoading();
        // The new clip carries the length captured when recording ended. That value is then reset
        // so the next clip starts from 0.
        if (voiceList == null) {
            voiceList = new ArrayList<>();
        }
        ChatModle chatModle = new ChatModle();
        chatModle.setPath(aideoUrl);
        chatModle.setEmpid(employeeInfo.getEmployeeid());
        chatModle.setAudioLength(voiceTimeLength);
        chatModle.setVoiceLength(voiceTimeLength);
        voiceList.add(chatModle);
        updateVoiceAdapter();
        voiceTimeLength = 0;

        // After 300 ms, the list is scrolled so its bottom clears the recorder area. With
        // screenHeight 2000, voiceViewbottom 510, top 1400 and height 300, the bottom at 1700
        // exceeds 1490, so the view scrolls by 210.
        rclVoice.postDelayed(() -> {
            if (rclVoice == null) {
                return;
            }
            int[] location = new int[2];
            int height = rclVoice.getHeight();
            rclVoice.getLocationOnScreen(location);
            if (screenHeight == 0) {
                screenHeight = DisplayUtil.getScreenHeight(this) + headHeight;
            }
            if (voiceViewbottom == 0) {
                voiceViewbottom = DisplayUtil.dp2px(this, 170);
            }

            if (location[1] + height > screenHeight - voiceViewbottom) {
                int lastTop = (location[1] + height) - screenHeight + voiceViewbottom;
                scrollView.scrollBy(0, lastTop);
            }
        }, 300);
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        // Both error callbacks end the loading state first, so a failed upload or submit does not
        // leave the indicator up.
        dismissLoading();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The explanation popup is dismissed for every request code before the code is examined.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissioPopup != null) {
            permissioPopup.dismiss();
        }

        // Code 22 comes from startV: speech input starts only when RECORD_AUDIO was granted.
        if (requestCode == 22) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSpeek();
            } else {
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }

        // Codes 1, 2, 4 and 5 come from the photo dialogs. Their checkPermissionResult methods
        // decide whether to take a photo or launch CameraVideoActivity.
        if (requestCode == 1) {
            if (photoTypeDialog != null)
                if (photoTypeDialog.checkPermissionResult(grantResults)) {
                    photoTypeDialog.takePhotoAction();
                }
            if (videoLocalDialog != null) {
                videoLocalDialog.checkPermissionResult(grantResults);
            }
        } else if (requestCode == 2) {
            if (photoTypeDialog != null) {
                if (photoTypeDialog.checkPermissionResultVideo(grantResults)) {
                    startActivityForResult(new Intent(this, CameraVideoActivity.class), ChatPhotoListener.CAMERA_VIDEO);
                }
            }
            if (videoLocalDialog != null) {
                videoLocalDialog.checkPermissionResult(grantResults);
            }
        } else if (requestCode == 3) {
            // 获取录音权限、读写操作权限
            if (grantResults.length > 0 &&
                    grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请到设置-权限管理中开启录音权限", Toast.LENGTH_SHORT).show();
            } else if (grantResults.length > 1 &&
                    grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请到设置-权限管理中开启读写权限", Toast.LENGTH_SHORT).show();
            } else if (grantResults.length > 2 &&
                    grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请到设置-权限管理中开启读写权限", Toast.LENGTH_SHORT).show();
            } else {
                // Reached when every result is granted, or when the results array is empty. The
                // recorder panel then opens.
                rlVoice.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 4) {
            if (cameraDialog != null) {
                if (cameraDialog.checkPermissionResult(grantResults)) {
                    cameraDialog.takePhotoAction();
                }
            }
        } else if (requestCode == 5) {
            if (cameraDialog != null) {
                if (cameraDialog.checkPermissionResultVideo(grantResults)) {
                    startActivityForResult(new Intent(this, CameraVideoActivity.class), ChatPhotoListener.CAMERA_VIDEO);
                }
            }
        }
    }

    private void deleteFiles() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the media adapter to stop its video compression tasks when the screen closes.
        if (picAdapter != null) {
            picAdapter.notifyDateForShutdownCompressVideoTask();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_allot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated cc-row fields after the base onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * These cc-row views are bound by ButterKnife, not found in initView. setTextView and
     * updateCCRclXs use them.
     */
    @BindView(R.id.chaoSongChooseBox)
    RelativeLayout chaoSongChooseBox;
    @BindView(R.id.line_chaoSongChooseBox)
    View line_chaoSongChooseBox;
    @BindView(R.id.chaoSongNameTv)
    TextView chaoSongNameTv;
    @BindView(R.id.tv_chasong_number)
    TextView tvChasongNumber;
    @BindView(R.id.task_chaoSongName)
    TextView taskChaoSongName;


    @BindView(R.id.rcl_chaosong)
    RecyclerView rclChaosong;
}
