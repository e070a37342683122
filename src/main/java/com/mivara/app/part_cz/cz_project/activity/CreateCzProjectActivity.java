/*
 * Collects a project record (name, requirement text, start and end times, a responsible person,
 * participants, copy recipients, an amount with a percentage-based management share, media and
 * voice clips) and sends it through the presenter as a new record or as an update. The intent
 * picks the mode: with no "czProject" extra the form starts blank; otherwise initCzData fills it,
 * and the "restart", "copy" and "state" extras decide which submit path createCzProject takes.
 * Media and audio are uploaded as soon as they are picked. The presenter callbacks append the
 * returned URLs to updatephotos and voiceList, which createCzProject later places in the request
 * map. Person pickers return through onActivityResult, which keeps the comma-joined id strings
 * each picker uses to exclude people already chosen. An update can chain into a confirm or
 * state-change request in getEditResult before the screen closes with result 6.
 */
package com.mivara.app.part_cz.cz_project.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.DateUtils;

import com.mivara.app.home.dialog.VoiceInputPopup;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_project.adapter.Member30DpAdapter;
import com.mivara.app.part_cz.cz_project.adapter.PicAndVideoAdapter;
import com.mivara.app.part_cz.cz_project.adapter.VoiceItemAdapter;
import com.mivara.app.part_cz.cz_project.dialog.TxtPhotoVideoDialog;
import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.part_cz.cz_project.entity.CzProject;
import com.mivara.app.part_cz.cz_project.entity.EmpInfo;
import com.mivara.app.part_cz.cz_project.entity.PicOrVideoModle;
import com.mivara.app.part_cz.cz_project.net.iView.ICreateCzProView;
import com.mivara.app.part_cz.cz_project.net.persent.CreateCzProPersent;
import com.mivara.app.part_cz.cz_project.view.ChatPhotoListener;
import com.mivara.app.part_cz.cz_salary.dialog.CheckPercentDialog;
import com.mivara.app.part_cz.cz_project.view.StartDateAndTimeDialog;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.wagesgroup.ConcactsMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.ThreeMemberAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingChooseActivity;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.table.CCEmpInfo;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.ui.CameraVideoActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.PictureAddMarkTask;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.utils.video_select.MediaBean;
import com.mivara.app.yiqi.view.PhotoVideoCameraDialog;
import com.mivara.app.yiqi.view.PhotoVideoDialog;
import com.mivara.app.yiqi.view.PhotoVideoLocalDialog;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.mivara.app.yiqi.widgets.galleryfinal.model.PhotoInfo;
import com.mivara.app.yiqi.widgets.galleryfinal.utils.Utils;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManager;
import com.mivara.app.yiqi.widgets.keyboard.NumberKeyboard;
import com.mivara.app.yiqi.widgets.record.widget.MyVoiceRecorderView;
import com.ralledor.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view half of a presenter pair: every upload and save goes through persenter, and the
 * outcomes come back through the ICreateCzProView callbacks implemented further down.
 */
public class CreateCzProjectActivity extends MBaseActivity<ICreateCzProView, CreateCzProPersent> implements ICreateCzProView {
    @BindView(R.id.msgActionBarLabTitle)
    TextView msgActionBarLabTitle;
    @BindView(R.id.msgActionBarconfirm)
    RelativeLayout msgActionBarconfirm;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.issTasklinear)
    LinearLayout issTasklinear;
    @BindView(R.id.task_name_tv)
    TextView taskNameTv;
    @BindView(R.id.et_task_name)
    EditText etTaskName;
    @BindView(R.id.et_task_request)
    EditText etTaskRequest;
    @BindView(R.id.task_starttime)
    TextView taskStarttime;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.cir_avator)
    CustomCircleImageView cirAvator;
    @BindView(R.id.tv_avator)
    TextView tvAvator;
    @BindView(R.id.tv_sle_master)
    TextView tvSleMaster;
    @BindView(R.id.tv_master_name)
    TextView tvMasterHint;
    @BindView(R.id.tv_mate_name)
    TextView tvMateHint;
    @BindView(R.id.rcl_person_mate)
    RecyclerView rclPersonMate;
    /**
     * Shows the total participant count, while the list beside it shows at most three people.
     */
    @BindView(R.id.tv_mate_number)
    TextView tvMateNumber;
    /**
     * Container given to KeyboardManager in initListener so that the custom number pad can attach
     * to the amount field.
     */
    @BindView(R.id.edit_linear)
    View llContent;
    @BindView(R.id.task_img_linear)
    View rlPic;
    @BindView(R.id.rcl_photo)
    RecyclerView rclPhoto;
    @BindView(R.id.rl_voice)
    View rlVoice;
    @BindView(R.id.et_base_cz)
    EditText etBaseCz;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rb_secret)
    RadioButton rbSecret;
    @BindView(R.id.rb_public)
    RadioButton rbPublic;
    @BindView(R.id.task_chaoSongName)
    TextView taskChaoSongName;
    @BindView(R.id.tv_chaosong_name)
    TextView tvChaosongName;
    @BindView(R.id.rcl_person_chaosong)
    RecyclerView rclPersonChaosong;
    @BindView(R.id.tv_chaosong_number)
    TextView tvChaosongNumber;
    /**
     * Label of the submit button; initView sets one of two captions, depending on whether the
     * "create" extra is present.
     */
    @BindView(R.id.issTaskBtnSubmit)
    TextView tvCommit;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_create_name)
    TextView tvCreateName;
    @BindView(R.id.iv_create)
    View ivCreate;
    @BindView(R.id.rl_create)
    View rlCreate;
    /**
     * Holds text of the form "<n>元". createCzProject drops the last character to get n back, so
     * the suffix must stay a single character.
     */
    @BindView(R.id.tv_mng_money)
    TextView tvMngMoney;
    @BindView(R.id.tv_manager_percent)
    TextView tvManagerPercent;
    @BindView(R.id.rl_manager_cz)
    RelativeLayout rlManagerCz;
    @BindView(R.id.line_manager)
    View lineManager;
    @BindView(R.id.rcl_voice)
    RecyclerView rclVoice;
    @BindView(R.id.line_voice)
    View lineVoice;
    @BindView(R.id.my_voice_recorder)
    MyVoiceRecorderView myVoiceRecorder;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_close_voice)
    View ivCloseVoice;
    @BindView(R.id.line_pic)
    View linePic;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view_hint)
    View viewHint;
    @BindView(R.id.rl_chaosong_name)
    RelativeLayout rlChaosongName;
    /**
     * Header save button; initCzData hides it for copies and shows it for other edits. It calls
     * the same createCzProject as the submit button.
     */
    @BindView(R.id.msgActionBarText)
    View rlSave;

    /**
     * Copy recipient ids, sent as a list under "ccEmpIds". Each time recipients are loaded or
     * picked, this list is rebuilt together with the sleChaoSongId string, so both always name the
     * same people.
     */
    ArrayList<String> ccEmpIds = new ArrayList<>();
    private EmployeeInfo employeeInfo;

    private CzProject czProject;
    private StartDateAndTimeDialog startDateDialog;
    private CheckPercentDialog czPercentDialog;
    /**
     * Percentage of the amount used for the management share, 10 by default. initCzData replaces
     * it with the stored value and the percent dialog replaces it with the user's choice.
     */
    private int czPercent = 10;


    /**
     * Recorded clips as ChatModle entries holding the server path and length. The voice adapter is
     * built over this list, and createCzProject converts the entries to PicOrVideoModle under
     * "audioUrl".
     */
    private List<ChatModle> voiceList = new ArrayList<>();
    /**
     * Paths of the current media batch: local files for pictures, or the thumbnail URL for a
     * finished video. Each batch clears it first, and its size is the count that checkPhoto and
     * compressPic wait for before moving on.
     */
    private ArrayList<String> photoList = new ArrayList<>();
    /**
     * Preview of the first three participants; updateJoinMemberDate rebuilds it. listSleAllMate is
     * filled only from an existing project's participants.
     */
    private ArrayList<OaSalaryOne> listSleMate = new ArrayList<>();
    private ArrayList<OaSalaryOne> listSleAllMate = new ArrayList<>();
    private ArrayList<EmployeeInfo> listSleAllChaoSong = new ArrayList<>();
    private Member30DpAdapter sleMateAdapter;
    private PicAndVideoAdapter picAdapter;
    private VoiceItemAdapter voiceItemAdapter;
    /**
     * Compressed files waiting for one batch upload. upLoadPicSize counts the single uploads
     * addPhoto has handled, so it knows when the last one of a batch is done.
     */
    private List<File> uploadImageList;
    private int upLoadPicSize;
    private ThreeMemberAdapter csAdapter;
    /**
     * Media items sent as "mediaUrl". An item still flagged needCompress blocks submission until
     * the adapter finishes compressing it.
     */
    private List<PicOrVideoModle> updatephotos = new ArrayList<>();
    /**
     * Prompt text handed to the voice input popup; it is set just before startV.
     */
    private String voiveMemo = "";
    //录音权限申请
    private String[] permissionsAudio = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private PhotoVideoDialog photoTypeDialog;
    private PhotoVideoLocalDialog videoLocalDialog;
    private PhotoVideoCameraDialog cameraDialog;
    /**
     * Pairing flags for one video, whose file and thumbnail upload in parallel. loadVideo stays
     * true while the pair is open. The success flags record which half has already returned, so
     * the result that arrives second adds the item, using videoUrl and, if the thumbnail came
     * first, videoPhotoUrl.
     */
    private boolean loadVideo;
    private String videoUrl;
    private String videoPhotoUrl;
    private boolean loadVideoPicSuccess;
    private boolean loadVideoSuccess;
    /**
     * Chosen person ids. sleMateId is comma-joined and null when there are no participants. A null
     * sleMasterId means no responsible person yet, which blocks the participant and copy pickers
     * and submission.
     */
    private String sleCreateId;
    private String sleMasterId;
    private String sleMateId;
    /**
     * For new records this becomes "newThread": "1" when true, "0" when false. In edit mode it
     * mirrors the stored flag.
     */
    private boolean allotType;
    private boolean restart;

    /**
     * Project state from the intent. In createCzProject, "1" and "2" choose which confirmation
     * dialog opens; any other value sends no request.
     */
    private String proState;
    /**
     * Set by the create dialog's positive button. getEditResult reads and clears it so that the
     * update is followed by confirmCzPro.
     */
    private boolean firstSave;//编辑界面时，第一次保存，表示是否确认创建
    /**
     * Set by the restart dialog's positive button. getEditResult reads and clears it so that the
     * update is followed by a state change to "2".
     */
    private boolean isFirstRestart;//是否是第一次重启，确认重启
    private AlertDialog createDialog;
    private AlertDialog restartDialog;
    private AlertDialog saveDialog;
    /**
     * Field that receives recognized speech. Set before startV; when it is null, startSpeek
     * discards the recognized text.
     */
    private EditText voiceEdit;
    /**
     * Clip length captured when recording stops. updateLoadVoiceResult uses it once the upload
     * answers, then resets it to 0.
     */
    private int voiceTimeLength;


    @Override
    protected CreateCzProPersent oncreatPersenter() {
        return new CreateCzProPersent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cz_project_create;
    }

    @Override
    protected void initData() {

    }

    /**
     * True when the intent asks to duplicate a project: the form is prefilled, but submitting
     * creates a new record with newThread "1".
     */
    private boolean copy;

    @Override
    protected void initView() {
        msgActionBarLabTitle.setText(R.string.title_czxm);
        isFullScreen(rlTitle);
        // Whether this extra is present decides create mode versus edit mode. In edit mode the
        // "create" extra is never read.
        czProject = (CzProject) getIntent().getSerializableExtra("czProject");
        // Current user record: used for the department check, the default creator, comparisons
        // with the project's keyboarder id, and as the author of new voice clips.
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        if (czProject == null) {

            // The "more" button, which opens CzModleSettingActivity, appears only for users whose
            // department name matches one of these two values.
            if ("企业负责人".equals(employeeInfo.getDepartmentname()) || "执行部".equals(employeeInfo.getDepartmentname())) {
                tvConfirm.setText("更多");
                msgActionBarconfirm.setVisibility(View.VISIBLE);
            }

            // With the "create" extra, the current user is fixed as creator (arrow hidden, row
            // disabled) and allotType is true, so the request carries newThread "1". Without it,
            // the creator stays selectable and newThread is "0".
            if (getIntent().getBooleanExtra("create", false)) {
                tvCommit.setText("确认下达");
                ivCreate.setVisibility(View.GONE);
                rlCreate.setEnabled(false);
                tvCreateName.setText(employeeInfo.getEmployeename());
                sleCreateId = employeeInfo.getEmployeeid();
                allotType = true;
            } else {
                tvCommit.setText("确认录入项目");
                rlCreate.setEnabled(true);
                allotType = false;
            }
            // Default window: start is now, in numeric service form; end is TimeOneAdd of the
            // current display time, converted back to service form. The end label is fixed at
            // "1.0" days rather than computed. createCzProject sends sleStartDate and sleEndDate;
            // the text views are only for display.
            sleStartDate = YqDateUtil.currentNumberDateTime();
            String t = YqDateUtil.currentDateTime();
            String tv = YqDateUtil.TimeOneAdd(t);
            sleEndDate = YqDateUtil.appToServiceFormatWithTime(tv);

            tvStartDate.setText(YqDateUtil.currentDateTime());
            tvEndDate.setText(tv + "（1.0天）");
        } else {
            // These extras are read before initCzData because it branches on restart and copy.
            proState = getIntent().getStringExtra("state");
            restart = getIntent().getBooleanExtra("restart", false);
            copy = getIntent().getBooleanExtra("copy", false);
            initCzData();
        }
        // setCompoundDrawables draws with the bounds already on the drawable, which is why
        // getRadioButtonDrawable sets them first.
        rbSecret.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle), null, null, null);
        rbPublic.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle), null, null, null);
        // The listener is attached after initCzData has run. Checking rbSecret while loading a
        // private project therefore shows no notice; only later changes by the user do.
        rbSecret.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setDialogConference();
                }
            }
        });
    }

    /**
     * Privacy notice shown when the private option is chosen. Cancelling checks rbPublic to switch
     * back; confirming just closes the dialog and keeps private selected.
     */
    private void setDialogConference() {
        View view = LayoutInflater.from(this).inflate(R.layout.task_open, null);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        TextView confirmTv = view.findViewById(R.id.confim_tv);
        TextView hotHint = view.findViewById(R.id.hot_hint);
        TextView taskHint = view.findViewById(R.id.task_hint);
        hotHint.setText("提示");
        taskHint.setText("选择私密则只有“项目负责人，项目参与人，抄送人，执行部+企业负责人”可以查看该项目");
        MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);
        cancelTv.setOnClickListener(v -> {
            rbPublic.setChecked(true);
            dialog.dismiss();
        });
        confirmTv.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();

    }

    /**
     * Returns the drawable as a square of 16 dp converted to pixels and truncated to int; for
     * example, density 2.75 gives 44 px.
     */
    public Drawable getRadioButtonDrawable(int id) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = (int) (16 * dm.density);
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, width, width);
        return drawable;
    }

    private void initCzData() {
        // For a copy, the extra section is shown and the header save is hidden; other edits get
        // the reverse.
        issTasklinear.setVisibility(copy ? View.VISIBLE : View.GONE);
        rlSave.setVisibility(copy ? View.GONE : View.VISIBLE);
        allotType = "1".equals(czProject.getNewThread());
        // Ids and dates are taken from the record so that picker filters and submission work even
        // when the user changes nothing. The dates stay in the stored service format.
        sleCreateId = czProject.getUserid();
        sleMasterId = czProject.getPrincipal();
        sleStartDate = czProject.getStartTime();
        sleEndDate = czProject.getStopTime();

        // The creator row stays editable only when this is not a copy and the current user is the
        // project's keyboarder.
        if (!copy) {
            if (!employeeInfo.getEmployeeid().equals(czProject.getKeyboarderid())) {
                ivCreate.setVisibility(View.GONE);
                rlCreate.setEnabled(false);

            }
        }
        if (copy) {
            ivCreate.setVisibility(View.GONE);
            rlCreate.setEnabled(false);

        }

        etTaskName.setText(czProject.getProjectName());
        etTaskName.setSelection(etTaskName.getText().length());

        etTaskRequest.setText(czProject.getProjectTest());
        etBaseCz.setText(czProject.getOutputM());
        // czPercent takes the stored percentage so that later recalculations of the share start
        // from it rather than from the default 10.
        tvMngMoney.setText(czProject.getManageM() + "元");
        tvManagerPercent.setText("项目产值金额" + czProject.getManage() + "%");

        czPercent = czProject.getManage();
        tvCreateName.setText(czProject.getUserName());
        tvSleMaster.setText(czProject.getPrincipalName() == null ? "" : czProject.getPrincipalName());
        // The placeholder hint is visible only when the principal name is empty.
        tvMasterHint.setVisibility(TextUtils.isEmpty(czProject.getPrincipalName()) ? View.VISIBLE : View.GONE);

        // For a restart or a copy, an end time already earlier than now is moved to
        // TimeOneAdd(now). The day count uses a double ternary, so a whole number of days prints
        // as "3.0"; otherwise it is day plus div(hour + 1, 24, 1).
        if (restart || copy) {
            if (YqDateUtil.isDateOneBigger(YqDateUtil.currentTime(), sleEndDate)) {
                sleEndDate = YqDateUtil.appToServiceFormatWithTime(YqDateUtil.TimeOneAdd(YqDateUtil.currentDateTime()));
            }
            Date startTime = YqDateUtil.getDateFromServiceTimeFormat(sleStartDate);
            Date stopTime = YqDateUtil.getDateFromServiceTimeFormat(sleEndDate);
            int day = YqDateUtil.dateDiffJustDay(startTime, stopTime);
            int hour = YqDateUtil.dateDiffHour(startTime, stopTime);
            double dayAll = hour == 0 ? day : day + YqDateUtil.div(hour + 1, 24, 1);

            // The start label always shows the stored start, even when the end was moved forward.
            tvStartDate.setText(YqDateUtil.getDateFromAppDateFormat(czProject.getStartTime()));
            tvEndDate.setText(YqDateUtil.getDateFromAppDateFormat(sleEndDate) + "（" + dayAll + "天）");


        } else {
            // A plain edit shows the stored dates unchanged, even when they are past;
            // createCzProject later rejects an end earlier than now.
            tvStartDate.setText(YqDateUtil.getDateFromAppDateFormat(czProject.getStartTime()));

            Date startTime = YqDateUtil.getDateFromServiceTimeFormat(czProject.getStartTime());
            Date stopTime = YqDateUtil.getDateFromServiceTimeFormat(czProject.getStopTime());
            int day = YqDateUtil.dateDiffJustDay(startTime, stopTime);
            int hour = YqDateUtil.dateDiffHour(startTime, stopTime);
            double dayAll = hour == 0 ? day : day + YqDateUtil.div(hour + 1, 24, 1);
            tvEndDate.setText(YqDateUtil.getDateFromAppDateFormat(czProject.getStopTime()) + "（" + dayAll + "天）");
        }

        // Avatar built from the principal's name and image, with "1" passed in the sex slot.
        ImageUtil.setCircleImg(this, czProject.getPrincipalName(), czProject.getPrincipalImg(), tvAvator, "1", cirAvator);
        // updatephotos is replaced by the stored media list, and initPicRclView binds or refreshes
        // the adapter with it.
        updatephotos = czProject.getMediaUrl();
        initPicRclView();


        // Stored audio entries are turned into ChatModle items of type "1". The voice list is
        // refreshed only when at least one clip exists.
        List<PicOrVideoModle> audioUrl = czProject.getAudioUrl();
        if (audioUrl != null && audioUrl.size() > 0) {
            for (PicOrVideoModle mo : audioUrl) {
                ChatModle modle = new ChatModle();
                modle.setPath(mo.getPath());
                modle.setAudioLength(mo.getLen());
                modle.setType("1");
                voiceList.add(modle);
            }
            updateVoiceAdapter();
        }

        // Stored participants become OaSalaryOne entries, so that updateJoinMemberDate builds
        // sleMateId, the preview and the share exactly as it does for a picker result.
        List<EmpInfo> employeeInfos = czProject.getEmployeeInfos();
        if (employeeInfos == null || employeeInfos.size() == 0) {
        } else {
            for (EmpInfo em : employeeInfos) {
                OaSalaryOne one = new OaSalaryOne();
                one.setEmpname(em.getEmployeename());
                one.setSex(em.getSex());
                one.setImgpath(em.getImagepath());
                one.setSalaryempid(em.getEmployeeid());
                listSleAllMate.add(one);
            }
            updateJoinMemberDate(listSleAllMate);
        }

        // Recipient ids are gathered twice: as the list sent in the request and as a string with
        // its trailing comma trimmed. For ids "a" and "b", "a,b," becomes "a,b"; with no
        // recipients the string stays "".
        List<CCEmpInfo> ccEmpInfos = czProject.getCcEmpInfos();
        ccEmpIds = new ArrayList<>();
        String sleChaoSongIds = "";
        for (int i = 0; i < ccEmpInfos.size(); i++) {
            ccEmpIds.add(ccEmpInfos.get(i).getEmpid());
            sleChaoSongIds = sleChaoSongIds + ccEmpInfos.get(i).getEmpid() + ",";
        }
        sleChaoSongId = TextUtils.isEmpty(sleChaoSongIds) ? sleChaoSongIds : sleChaoSongIds.substring(0, sleChaoSongIds.length() - 1);

        // Recipients are converted to EmployeeInfo so that updateCCRclXs can render them like a
        // picker result.
        if (ccEmpInfos == null || ccEmpInfos.size() == 0) {
        } else {
            for (CCEmpInfo em : ccEmpInfos) {
                EmployeeInfo em1 = new EmployeeInfo();
                em1.setEmployeename(em.getEmpname());
                em1.setSex(em.getSex());
                em1.setImagepath(em.getImgurl());
                em1.setEmployeeid(em.getEmpid());
                listSleAllChaoSong.add(em1);
            }
            updateCCRclXs(listSleAllChaoSong);
        }

        // openstatus "1" selects the private button and any other value selects public, the same
        // mapping createCzProject writes back.
        if ("1".equals(czProject.getOpenstatus())) {
            rbSecret.setChecked(true);
        } else {
            rbPublic.setChecked(true);
        }
    }


    /**
     * The first call builds a horizontal adapter and its listeners; later calls hand the current
     * updatephotos to setNewData. The list and its divider are shown only when there is media.
     */
    private void initPicRclView() {
        if (updatephotos == null || updatephotos.size() == 0) {
            rclPhoto.setVisibility(View.GONE);
            linePic.setVisibility(View.GONE);
        } else {
            rclPhoto.setVisibility(View.VISIBLE);
            linePic.setVisibility(View.VISIBLE);
        }
        if (picAdapter == null) {
            picAdapter = new PicAndVideoAdapter(updatephotos, 0);
            rclPhoto.setLayoutManager(new LinearLayoutManager(CreateCzProjectActivity.this, RecyclerView.HORIZONTAL, false));
            rclPhoto.setAdapter(picAdapter);
            // The delete icon removes the item at that position from updatephotos and notifies the
            // adapter; removing the last item hides the row.
            picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.iv_delete) {
                    updatephotos.remove(position);
                    picAdapter.notifyItemRemoved(position);
                    if (updatephotos.size() == 0) {
                        rclPhoto.setVisibility(View.GONE);
                        linePic.setVisibility(View.GONE);
                    }
                }
            });


            // Called by the adapter after it compresses a placeholder video over 20 MB. The
            // pairing flags are reset and both uploads start with the placeholder, so that
            // addPhoto later fills that same item in place instead of appending a new one.
            picAdapter.setOnVideoCompressListener(new PicAndVideoAdapter.OnVideoUploadListener() {
                @Override
                public void onOnVideoCompressSuccess(PicOrVideoModle compressVideoModle) {
                    loadVideo = true;
                    loadVideoPicSuccess = false;
                    loadVideoSuccess = false;
                    videoUrl = null;
                    File videoFile = new File(compressVideoModle.getVideopath());
                    persenter.upLoadVideoFile(videoFile, compressVideoModle);

                    // The thumbnail is generated locally from the compressed file, and that image
                    // is uploaded as the video's picture.
                    String videoThumbnail = ImageUtil.getVideoThumbnail(CreateCzProjectActivity.this, compressVideoModle.getVideopath(), compressVideoModle.getVideoId());
                    File thumbFile = new File(videoThumbnail);
                    persenter.uploadImg(thumbFile, compressVideoModle);
                }

                // When compression fails, only the row's visibility is refreshed.
                @Override
                public void onOnVideoCompressFaild() {
                    if (updatephotos.size() == 0) {
                        rclPhoto.setVisibility(View.GONE);
                        linePic.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            picAdapter.setNewData(0, updatephotos);
        }
    }

    /**
     * Same pattern as the picture list: the adapter is created once over voiceList, later calls
     * pass the list again, and the row shows only when clips exist.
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
            rclVoice.setLayoutManager(new LinearLayoutManager(CreateCzProjectActivity.this));
            voiceItemAdapter = new VoiceItemAdapter(this.voiceList, true);
            rclVoice.setAdapter(voiceItemAdapter);
            // Deleting removes the entry from the adapter's data; the emptiness check then reads
            // voiceList to decide whether to hide the row.
            voiceItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.rl_delete_voice) {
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

    @Override
    protected void initListener() {
        // A custom number pad is bound to the amount field. Dot input is disabled, so only whole
        // numbers can be typed.
        KeyboardManager manager = new KeyboardManager(this, llContent);
        NumberKeyboard keyboard = new NumberKeyboard(this, R.xml.keyboard_number);
        keyboard.setEnableDotInput(false);
        keyboard.setActionDoneClickListener(new NumberKeyboard.ActionDoneClickListener() {
            @Override
            public void onActionChange(CharSequence sourceText) {
            }

            @Override
            public void onActionDone(CharSequence targetText) {
                // Rejects an empty value, "0", "0.0" or anything that parses to zero, such as
                // "00", and keeps the pad state as it is.
                if (TextUtils.isEmpty(targetText)
                        || targetText.toString().equals("0")
                        || targetText.toString().equals("0.0")
                        || Integer.parseInt(targetText.toString()) == 0) {
                    showWarning("请输入产值项目金额", 1);
                    return;
                }
                // Focus moves to the creator label so that the amount field loses focus once input
                // is done.
                tvCreateName.setFocusable(true);
                tvCreateName.setFocusableInTouchMode(true);
                tvCreateName.requestFocus();
                // Share = round(amount × percent / 100f). The multiplication happens in int before
                // the float division: 1234 at 10 gives 12340 / 100f = 123.4, shown as 123; 1235
                // gives 123.5, which rounds to 124.
                int mngmny = Math.round(Integer.parseInt(targetText.toString()) * czPercent / (float) 100);

                tvMngMoney.setText(mngmny + "元");
            }
        });
        manager.bindToEditor(etBaseCz, keyboard, true);

        // Focusing the name field hides the custom pad, so it and the system keyboard never show
        // together.
        etTaskName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && manager.isShowKeyBoard()) {
                manager.hideSoftKeyboard();
            }
        });

        // Holding the mic icon records through myVoiceRecorder. When recording ends, the length is
        // kept and the file is uploaded; updateLoadVoiceResult then appends the clip.
        ivVoice.setOnTouchListener((v, event) -> myVoiceRecorder.onPressToSpeakBtnTouch(v, event, (voiceFilePath, time) -> {
            voiceTimeLength = time;
            File temp = new File(voiceFilePath);
            persenter.upLoadAideoFile(temp);
            showLoading();
        }));
    }

    /**
     * Only RECORD_AUDIO is checked here. If it is missing, request code 20 lets
     * onRequestPermissionsResult resume with startSpeek once it is granted.
     */
    private void startV() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 20);
        } else {
            startSpeek();
        }
    }

    /**
     * Opens speech input with the prompt in voiveMemo. Recognized text is appended to voiceEdit,
     * and the text, photo and video dialog reopens so the user sees the result.
     */
    private void startSpeek() {
        VoiceInputPopup inputPopup = new VoiceInputPopup(CreateCzProjectActivity.this);
        inputPopup.setsConfirm(voiveMemo, CreateCzProjectActivity.this, new VoiceInputPopup.ICoallBack() {
            @Override
            public void onClickButton(String text) {
                if (voiceEdit != null) {
                    voiceEdit.setVisibility(View.VISIBLE);
                    voiceEdit.setText(voiceEdit.getText().toString() + text);
                    showTextPhotoVideoDialog();
                }
            }
        });
        inputPopup.show();
    }

    /**
     * One handler for every bound click; the view id selects the action.
     */
    @OnClick({R.id.issTaskBtnSubmit, R.id.rl_start_date, R.id.rl_mate_name, R.id.rl_chaosong_name,
            R.id.rl_master, R.id.rl_create, R.id.tv_sle_master,
            R.id.rl_end_date, R.id.rl_manager_cz, R.id.update_img_layout, R.id.et_task_request, R.id.icon_img

            , R.id.msgActionBarBoxBack, R.id.msgActionBarText, R.id.msgActionBarconfirm, R.id.voice_img_sj, R.id.iv_close_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_task_request:
                showTextPhotoVideoDialog();
                break;
            case R.id.msgActionBarBoxBack:   // 返回
                finish();
                break;
            case R.id.msgActionBarconfirm:   // 更多

                startActivity(new Intent(this, CzModleSettingActivity.class));

                break;
            case R.id.msgActionBarText: // 保存

                createCzProject();

                break;
            // Speech input is offered only while the requirement text is under 500 characters. The
            // target field and prompt are set before the permission check, because startSpeek may
            // run later from the permission callback.
            case R.id.voice_img_sj:
                if (etTaskRequest.getText().length() >= 500) {
                    showWarning("最多输入500个字符");
                    return;
                }
                voiceEdit = etTaskRequest;
                voiveMemo = "请说明项目要求或描述";
                startV();
                break;
            case R.id.iv_close_voice:
                rlVoice.setVisibility(View.GONE);
                break;
            // The participant picker needs a responsible person first. Its exclusion list joins
            // creator, master and recipients: creator "c", master "m" and recipients "x,y" give
            // "c,m,x,y". Current participants go in as targetId to preselect them. The result
            // comes back on request 8 with RESULT_OK.
            case R.id.rl_mate_name:  //参与对象
            if(this.sleMasterId==null){
                showWarning("请选择项目负责人",0);
                return;
            }
                Intent intentMate = new Intent(this, RewardTargetChooseActivity.class);
                intentMate.putExtra("title", "产值对象");
                intentMate.putExtra("model", 4);
                intentMate.putExtra("isall", 1);
                intentMate.putExtra("singel", 1);
                String filterEmpId = "";
                if (!TextUtils.isEmpty(sleCreateId)) {
                    filterEmpId = sleCreateId;
                    if (!TextUtils.isEmpty(sleMasterId)) {
                        filterEmpId = filterEmpId.concat(",").concat(sleMasterId);
                    }
                } else {
                    filterEmpId = sleMasterId;
                }
                if (!TextUtils.isEmpty(sleChaoSongId)) {
                    filterEmpId = filterEmpId.concat(",").concat(sleChaoSongId);
                }
                intentMate.putExtra("empid", filterEmpId);
                intentMate.putExtra("conference", 1);
                if (StringUtil.isNotEmpty(sleMateId)) {
                    intentMate.putExtra("targetId", sleMateId);
                }
                startActivityForResult(intentMate, 8);
                break;
            // The recipient picker excludes master, participants and the current user: master "m",
            // participants "a,b" and user "u" give "m,a,b,u". Its result comes back on request
            // code 13.
            case R.id.rl_chaosong_name:   //抄送人
                if (sleMasterId == null) {
                    showWarning("请选择项目负责人", 0);
                    return;
                }
                String filterEmpId2 = "";
                if (!TextUtils.isEmpty(sleMasterId)) {
                    filterEmpId2 = filterEmpId2.concat(sleMasterId);
                }
                if (!TextUtils.isEmpty(sleMateId)) {
                    filterEmpId2 = filterEmpId2.concat(",").concat(sleMateId);
                }
                filterEmpId2 = filterEmpId2.concat(",").concat(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());

                Intent chaoSongIntent = new Intent(this, HelperApplySettingChooseActivity.class);
                chaoSongIntent.putExtra("title", "抄送人");
                chaoSongIntent.putExtra("model", 13);
                chaoSongIntent.putExtra("isall", 1);
                chaoSongIntent.putExtra("single", 0);
                chaoSongIntent.putExtra("noEmpid", filterEmpId2);
                chaoSongIntent.putExtra("conference", 1);
                if (!TextUtils.isEmpty(sleChaoSongId)) {
                    chaoSongIntent.putExtra("targetId", sleChaoSongId);
                }
                startActivityForResult(chaoSongIntent, 13);
                break;
            // The responsible-person picker opens after a 200 ms delay. It excludes creator,
            // participants and recipients, and its result comes back on request 8 with result code
            // 10.
            case R.id.rl_master:   //负责人
                rlManagerCz.postDelayed(() -> {
                    Intent intentMaster = new Intent(this, ConcactsMemberActivity.class);
                    intentMaster.putExtra("sleId", sleMasterId);
                    String filterEmpId3 = "";
                    if (TextUtils.isEmpty(sleCreateId)) {
                        filterEmpId3 = sleMateId == null ? "" : sleMateId;
                    } else {
                        if (!TextUtils.isEmpty(sleMateId)) {
                            filterEmpId3 = sleCreateId.concat(",").concat(sleMateId);
                        } else {
                            if (TextUtils.isEmpty(sleMateId)) {
                                filterEmpId3 = sleCreateId;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(sleChaoSongId)) {
                        filterEmpId3 = filterEmpId3.concat(",").concat(sleChaoSongId);
                    }
                    intentMaster.putExtra("filteEmp", filterEmpId3);

                    intentMaster.putExtra("title", "项目负责人");
                    startActivityForResult(intentMaster, 8);
                }, 200);
                break;
            // The creator picker excludes master, participants and the current user, built the
            // same way as the recipient filter. Its result comes back on request 8 with result
            // code 8.
            case R.id.rl_create:   //创建人
                String filterEmpId1 = "";
                if (!TextUtils.isEmpty(sleMasterId)) {
                    filterEmpId1 = filterEmpId1.concat(sleMasterId);
                }
                if (!TextUtils.isEmpty(sleMateId)) {
                    filterEmpId1 = filterEmpId1.concat(",").concat(sleMateId);
                }
                filterEmpId1 = filterEmpId1.concat(",").concat(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());

                Intent intent3 = new Intent(this, MasterSelectActivity.class);
                intent3.putExtra("title", "选择项目创建人");
                intent3.putExtra("sleId", sleCreateId);
                intent3.putExtra("filterEmpId", filterEmpId1);
                startActivityForResult(intent3, 8);
                break;
            case R.id.update_img_layout:
                showTextPhotoVideoDialog();
                break;
            case R.id.tv_sle_master:
                break;
            case R.id.rl_start_date:    //开始时间
                showSetDateDialog(0);
                break;
            case R.id.rl_end_date:   //截止时间
                showSetDateDialog(1);
                break;
            // The percent dialog recomputes the share from the amount, so an amount is required
            // before it opens.
            case R.id.rl_manager_cz:   //项目负责人抽成
                if (TextUtils.isEmpty(etBaseCz.getText().toString())) {
                    showWarning("请输入产值项目金额", 0);
                    return;
                }

                showHourPercentDialog();
                break;
            case R.id.issTaskBtnSubmit:  //提交
                createCzProject();
                break;
        }
    }

    /**
     * Built once and reused; each show preloads the current requirement text.
     */
    private TxtPhotoVideoDialog txtPhotoVideoDialog;

    private void showTextPhotoVideoDialog() {
        if (txtPhotoVideoDialog == null) {
            txtPhotoVideoDialog = new TxtPhotoVideoDialog(CreateCzProjectActivity.this, "项目要求", getResources().getString(R.string.txt_srxmyq), headHeight);
            txtPhotoVideoDialog.setTxtPhotoVideoListener(new TxtPhotoVideoDialog.ITxtPhotoVideoListener() {
                @Override
                public void onTxtResult(String txt) {
                    // The returned text replaces the requirement. The field is made visible only
                    // for non-empty text, because onCreate hides it at start.
                    etTaskRequest.setText(txt);
                    if (!txt.isEmpty()) {
                        etTaskRequest.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPhotoResult() {
                    // At most 5 media items in total: need = 5 − current count. With 3 items the
                    // picker allows 2 more; at 5 a toast is shown instead.
                    int maxNum = 5;
                    int needNum = maxNum - updatephotos.size();
                    if (needNum > 0) {
                        if (videoLocalDialog == null) {
                            videoLocalDialog = new PhotoVideoLocalDialog(CreateCzProjectActivity.this, mOnHanlderResultCallback, needNum);
                        }else {
                            videoLocalDialog.setMaxSize(needNum);
                        }
                        videoLocalDialog.show();
                    } else {
                        showToast(R.string.txt_zdxztp);
                    }
                }

                @Override
                public void onCameraResult() {
                    int maxNum = 5;
                    int needNum = maxNum - updatephotos.size();
                    if (needNum > 0) {
                        if (cameraDialog == null) {
                            // The camera dialog is created once, and its maximum is refreshed
                            // before every show.
                            cameraDialog = new PhotoVideoCameraDialog(CreateCzProjectActivity.this, mOnHanlderResultCallback);
                        }
                        cameraDialog.setMax(needNum);
                        cameraDialog.show();
                    } else {
                        showToast(R.string.txt_zdxztp);
                    }
                }

                @Override
                public void onVoiceResult() {
                    // The recorder panel appears only when all three permissions are granted.
                    // Otherwise request code 3 asks for permissionsAudio, and
                    // onRequestPermissionsResult shows the panel once they are granted.
                    if (ActivityCompat.checkSelfPermission(CreateCzProjectActivity.this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(CreateCzProjectActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(CreateCzProjectActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        rlVoice.setVisibility(View.VISIBLE);
                    } else {
                        ActivityCompat.requestPermissions(CreateCzProjectActivity.this, permissionsAudio, 3);
                    }
                }
            });
        }
        txtPhotoVideoDialog.setEditTxt(etTaskRequest.getText().toString());
        txtPhotoVideoDialog.show();
    }

    /**
     * Request body built by createCzProject and kept for later: the confirmation dialogs add
     * "pvid" and send it on their positive button, so createCzProject must have run first.
     */
    private HashMap<String, Object> map;

    private void createCzProject() {
        // Checks run in this order, and the first failure shows its warning and stops.
        if (TextUtils.isEmpty(etTaskName.getText().toString().trim())) {
            showWarning("请填写产值项目名称", 0);
            return;
        }
        if (TextUtils.isEmpty(etTaskRequest.getText().toString().trim())) {
            showWarning("请填写项目要求", 0);
            return;
        }
        if (TextUtils.isEmpty(this.sleStartDate)) {
            showWarning("请选择开始时间", 0);
            return;
        }
        if (TextUtils.isEmpty(this.sleEndDate)) {
            showWarning("请选择截止时间", 0);
            return;
        }
        if (this.sleMasterId == null) {
            showWarning("请选择项目负责人", 0);
            return;
        }
        // The amount must be present and must parse to a value other than zero.
        if (TextUtils.isEmpty(etBaseCz.getText().toString()) || Integer.parseInt(etBaseCz.getText().toString()) == 0) {
            showWarning("请输入产值项目金额", 0);
            return;
        }
        // Rejects an end time that is already earlier than the current time.
        if (YqDateUtil.isDateOneBigger(YqDateUtil.currentTime(), this.sleEndDate)) {
            showWarning("截止时间应大于当前时间", 0);
            return;
        }
        map = new HashMap<>();
        map.put("userid", this.sleCreateId);
        map.put("orgid", employeeInfo.getEnterpriseid());
        map.put("startTime", this.sleStartDate);
        map.put("stopTime", this.sleEndDate);
        map.put("principal", this.sleMasterId);
        map.put("ccEmpIds", ccEmpIds);

        // Participants and "manageM" are sent only when participants exist. manageM drops the unit
        // character ("123元" becomes "123"), falls back to "0" for empty text, and is left out
        // while the share row is hidden.
        if (this.sleMateId != null) {
            map.put("participant", this.sleMateId);

            if (tvMngMoney.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(tvMngMoney.getText().toString())) {
                    map.put("manageM", "0");
                } else {
                    map.put("manageM", tvMngMoney.getText().toString().substring(0, tvMngMoney.getText().toString().length() - 1));
                }
            }
        }

        map.put("projectName", etTaskName.getText().toString().trim());
        map.put("projectTest", etTaskRequest.getText().toString().trim());
        map.put("outputM", TextUtils.isEmpty(etBaseCz.getText().toString().trim()) ? "0" : etBaseCz.getText().toString().trim());
        // Public maps to "0" and private to "1", matching how initCzData reads openstatus.
        map.put("openstatus", rbPublic.isChecked() ? "0" : "1");

        // Any item still flagged needCompress stops submission with a toast; otherwise the whole
        // list goes into the map.
        if (updatephotos.size() != 0) {
            for (PicOrVideoModle m : updatephotos) {
                if (m.isNeedCompress()) {
                    showToast(R.string.title_spscz);
                    return;
                }
            }
            map.put("mediaUrl", updatephotos);
        }

        // Clips are converted to PicOrVideoModle entries carrying the audio type, the path and the
        // length.
        if (voiceList != null && voiceList.size() > 0) {
            List<PicOrVideoModle> voices = new ArrayList<>();
            for (ChatModle chatModle : voiceList) {
                PicOrVideoModle m = new PicOrVideoModle();
                m.setName(PicOrVideoModle.TYPE_AUDIO);
                m.setLen(chatModle.getAudioLength());
                m.setPath(chatModle.getPath());
                voices.add(m);
            }
            map.put("audioUrl", voices);
        }


        // Routing: a new record and a copy are created at once (a copy always with newThread "1");
        // a restart opens the restart dialog; state "1" opens the save dialog for the keyboarder
        // and the create-confirm dialog for anyone else; state "2" opens the save dialog; any
        // other state sends nothing.
        if (czProject != null) {
            if (restart) {
                showRestartDialog();
            } else {
                if (copy) {
                    map.put("newThread", "1");
                    persenter.requestCreateCzPro(map);
                    showLoading();
                } else {
                    if ("1".equals(proState)) {

                        if (employeeInfo.getEmployeeid().equals(czProject.getKeyboarderid())) {
                            showSaveDialog();
                        } else {
                            showCreateDialog();
                        }

                    } else if ("2".equals(proState)) {
                        showSaveDialog();
                    }

                }
            }
        } else {
            map.put("newThread", this.allotType ? "1" : "0");
            persenter.requestCreateCzPro(map);
            showLoading();
        }

    }

    /**
     * Built once. Positive sets firstSave, so getEditResult follows the update with confirmCzPro;
     * negative falls back to the save dialog, which offers a plain update.
     */
    private void showCreateDialog() {
        if (createDialog == null) {
            createDialog = new AlertDialog(this);
            createDialog.setTitle("提示");
            createDialog.setMessage("是否确认创建此产值项目");
            createDialog.setTextGravity(1);
            createDialog.setOnMClickListener(new AlertDialog.IClickListner() {
                @Override
                public void onPositive() {
                    firstSave = true;
                    createDialog.dismiss();

                    map.put("pvid", czProject.getPvid());
                    persenter.updateCzPro(map);
                    showLoading();

                }

                @Override
                public void onNegative() {
                    createDialog.dismiss();
                    showSaveDialog();
                }
            });
        }
        createDialog.show();
    }

    /**
     * Positive sets isFirstRestart before the update, so getEditResult then requests state "2".
     * Negative only closes the dialog.
     */
    private void showRestartDialog() {
        if (restartDialog == null) {
            restartDialog = new AlertDialog(this);
            restartDialog.setTitle("提示");
            restartDialog.setMessage("是否重启此产值项目");
            restartDialog.setTextGravity(1);
            restartDialog.setOnMClickListener(new AlertDialog.IClickListner() {
                @Override
                public void onPositive() {
                    restartDialog.dismiss();
                    isFirstRestart = true;
                    map.put("pvid", czProject.getPvid());
                    persenter.updateCzPro(map);
                    showLoading();
                }

                @Override
                public void onNegative() {
                    restartDialog.dismiss();
                }
            });
        }
        restartDialog.show();
    }


    /**
     * Plain update: with neither chaining flag set, getEditResult closes the screen with result 6.
     */
    private void showSaveDialog() {
        if (saveDialog == null) {
            saveDialog = new AlertDialog(this);
            saveDialog.setTitle("提示");
            saveDialog.setMessage("是否保存此产值项目");
            saveDialog.setTextGravity(1);
            saveDialog.setOnMClickListener(new AlertDialog.IClickListner() {
                @Override
                public void onPositive() {
                    saveDialog.dismiss();
                    map.put("pvid", czProject.getPvid());
                    persenter.updateCzPro(map);
                    showLoading();
                }

                @Override
                public void onNegative() {
                    saveDialog.dismiss();
                }
            });
        }
        saveDialog.show();
    }


    /*---------------------截止时间处理------------------*/
    private String sleStartDate;
    /**
     * Both hold date-time strings whose first ten characters are the date part, which
     * showSetDateDialog uses as the picker default. createCzProject sends them as startTime and
     * stopTime.
     */
    private String sleEndDate;

    /**
     * item 0 edits the start and item 1 the end. One dialog is reused, and its commit listener is
     * replaced on each call with the item captured, so a commit always applies to the field opened
     * last.
     */
    private void showSetDateDialog(final int item) {
        if (startDateDialog == null) {
            startDateDialog = new StartDateAndTimeDialog(CreateCzProjectActivity.this);
        }
        if (item == 0) {
            // The default date is set after a 300 ms post, and the null check guards that delayed
            // call. When no value exists yet, the current date is used.
            if (TextUtils.isEmpty(this.sleStartDate)) {
                tvStartDate.postDelayed(() -> {
                    if (startDateDialog != null) {
                        startDateDialog.setDefaultDate(YqDateUtil.appToWithTime(YqDateUtil.currentDate()));
                    }
                }, 300);
            } else {
                tvStartDate.postDelayed(() -> {
                    if (startDateDialog != null) {
                        startDateDialog.setDefaultDate(this.sleStartDate.substring(0, 10));
                    }
                }, 300);
            }
        } else {
            if (TextUtils.isEmpty(this.sleEndDate)) {
                tvStartDate.postDelayed(() -> {
                    if (startDateDialog != null) {
                        startDateDialog.setDefaultDate(YqDateUtil.appToWithTime(YqDateUtil.currentDate()));
                    }
                }, 300);
            } else {
                tvStartDate.postDelayed(() -> {
                    if (startDateDialog != null) {
                        startDateDialog.setDefaultDate(this.sleEndDate.substring(0, 10));

                    }
                }, 300);
            }
        }

        startDateDialog.setCommitDateListener((date, time) -> {

            if (item == 0) {//开始时间
                String timeChoose = date + " " + time;
                // A start is accepted only when isTimeOneBigger(chosen, now) is true; otherwise a
                // toast is shown and the dialog stays open.
                if (!YqDateUtil.isTimeOneBigger(timeChoose, YqDateUtil.currentInTime())) {
                    showToast("开始时间不能晚于当前时间");
                    return;
                }

                // Choosing a start also resets the end to TimeOneAdd(start), labelled "1.0天",
                // which discards any earlier end. sleStartDate keeps the dialog's raw date and
                // time, while the label uses changeDateFormat.
                String dialogStartTime = YqDateUtil.changeDateFormat(date) + " " + time;
                String dialogEndTime = YqDateUtil.TimeOneAdd(YqDateUtil.changeDateFormat(date) + " " + time) + "（1.0天）";
                tvStartDate.setText(dialogStartTime);
                tvEndDate.setText(dialogEndTime);
                startDateDialog.dismiss();
                this.sleEndDate = YqDateUtil.appToServiceFormatWithTime(YqDateUtil.TimeOneAdd(YqDateUtil.changeDateFormat(date) + " " + time));
                this.sleStartDate = date + " " + time;

            } else {
                // An end is rejected when isTimetwoBigger(start, chosen) is true, and the dialog
                // stays open.
                if (YqDateUtil.isTimetwoBigger(this.sleStartDate, date + " " + time)) {
                    showToast("项目时间不能低于2小时");
                    return;
                }
                Date startTime = YqDateUtil.getDateFromServiceTimeFormat(this.sleStartDate);
                Date stopTime = YqDateUtil.getDateFromServiceTimeFormat(date + " " + time);
                // Same day-count formula as initCzData: hour 0 shows whole days, otherwise day +
                // div(hour + 1, 24, 1).
                int day = YqDateUtil.dateDiffJustDay(startTime, stopTime);
                int hour = YqDateUtil.dateDiffHour(startTime, stopTime);
                double dayAll = hour == 0 ? day : day + YqDateUtil.div(hour + 1, 24, 1);

                tvEndDate.setText(YqDateUtil.changeDateFormat(date) + " " + time + "（" + dayAll + "天）");
                this.sleEndDate = date + " " + time;
                startDateDialog.dismiss();
            }
        });
        startDateDialog.show();
    }


    /**
     * Creator name from the creator picker, used only for the label. sleChaoSongId is the
     * comma-joined recipient id string: null until recipients are loaded or picked, "" when the
     * list is empty, and used in picker exclusion lists.
     */
    private String sleCreateName;
    private String sleChaoSongId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 8 is shared by three pickers, told apart by result code: RESULT_OK for
        // participants, 8 for creator, 10 for responsible person.
        if (requestCode == 8) {
            if (resultCode == RESULT_OK) {

                ArrayList<OaSalaryOne> contactList = new ArrayList<>();

                String shareid = data.getStringExtra("shareId");
                String sleContactName = data.getStringExtra("target");
                String sleContactimg = data.getStringExtra("imgpath");
                String sleContactshare = data.getStringExtra("sex");

                // The picker returns parallel comma lists of names, images, sexes and ids, split
                // and joined by index: names "A,B" with ids "1,2" give two entries. An empty name
                // list produces an empty list, which clears participants.
                if (!TextUtils.isEmpty(sleContactName)){
                    String[] names = sleContactName.split(",");
                    String[] pics = sleContactimg.split(",");
                    String[] shares = sleContactshare.split(",");
                    String[] shareids = shareid.split(",");
                    for (int i = 0; i < names.length; i++) {
                        OaSalaryOne dto = new OaSalaryOne(shareids[i], pics[i], shares[i], names[i]);
                        contactList.add(dto);
                    }

                    updateJoinMemberDate(contactList);
                }else {
                    updateJoinMemberDate(contactList);
                }
            } else if (resultCode == 8) {
                this.sleCreateName = data.getStringExtra("empName");
                this.sleCreateId = data.getStringExtra("empId");
                tvCreateName.setText(this.sleCreateName);
            } else if (resultCode == 10) {
                String empName = data.getStringExtra("empName");
                String empImg = data.getStringExtra("empImg");
                // The responsible-person id is replaced, and the hint shows only when the returned
                // id is null.
                this.sleMasterId = data.getStringExtra("empId");
                String empSex = data.getStringExtra("empSex");
                ImageUtil.setCircleImg(CreateCzProjectActivity.this, empName, empImg, tvAvator, empSex, cirAvator);
                tvSleMaster.setText(empName == null ? "" : empName);
                tvMasterHint.setVisibility(this.sleMasterId == null ? View.VISIBLE : View.GONE);
            }
        } else if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                if (photoTypeDialog != null && photoTypeDialog.getmTakePhotoUri() != null) {
                    String photoPath = photoTypeDialog.getmTakePhotoUri().getPath();
                    File photoFile = new File(photoPath);
                    if (photoFile.exists()) {
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setPhotoId(Utils.getRandom(10000, 99999));
                        photoInfo.setPhotoPath(photoPath);
                        this.photoList.clear();
                        showLoading();
                        checkPhoto(1, photoInfo);
                    }
                }
            }
        } else if (requestCode == 1002) {
            // Returned paths replace photoList and go straight to compression and upload.
            if (resultCode == RESULT_OK) {
                // 处理返回值
                if (data != null) {
                    ArrayList<String> compressIMGPathList = data.getStringArrayListExtra("list");
                    if (compressIMGPathList.size() > 0) {
                        photoList.clear();
                        photoList.addAll(compressIMGPathList);
                        compressPic();
                    }
                }
            }
        } else if (requestCode == ChatPhotoListener.CAMERA_VIDEO) {
            if (resultCode == 2) {
                String videoPath = data.getStringExtra("path");
                String videoPhotoPath = data.getStringExtra("thpath");
                showLoading();

                loadVideo = true;
                loadVideoPicSuccess = false;
                loadVideoSuccess = false;
                videoUrl = null;
                File thumbFile = new File(videoPhotoPath);
                persenter.uploadImg(thumbFile, null);
                File videoFile = new File(videoPath);
                persenter.upLoadVideoFile(videoFile, null);
            }

        } else if (requestCode == 9) {
            if (resultCode == 9) {
                showLoading();
                MediaBean videoModle = data.getParcelableExtra("videoModle");
                String videoFilePath = videoModle.getOriginalPath();
                File videoFile = new File(videoFilePath);
                // Size is whole megabytes, truncated by the two integer divisions, so 20.9 MB
                // counts as 20 and is uploaded directly. Above 20, a placeholder flagged
                // needCompress is appended for the adapter to compress, and submission is blocked
                // until then.
                long size = ImageUtil.getFileSize(videoFile) / 1024 / 1024;
                if (size > 20) {
                    PicOrVideoModle compressVideoModle = new PicOrVideoModle();
                    compressVideoModle.setVideoId(videoModle.getId());
                    compressVideoModle.setVideopath(videoModle.getOriginalPath());
                    compressVideoModle.setNeedCompress(true);
                    compressVideoModle.setName(PicOrVideoModle.TYPE_VIDEO);
                    if (picAdapter == null) {
                        updatephotos.add(compressVideoModle);
                        initPicRclView();
                    } else {
                        picAdapter.addData(compressVideoModle);
                        if (updatephotos == null || updatephotos.size() == 0) {
                            rclPhoto.setVisibility(View.GONE);
                            linePic.setVisibility(View.GONE);
                        } else {
                            rclPhoto.setVisibility(View.VISIBLE);
                            linePic.setVisibility(View.VISIBLE);
                        }
                    }
                    dismissLoading();
                } else {
                    loadVideo = true;
                    loadVideoPicSuccess = false;
                    loadVideoSuccess = false;
                    videoUrl = null;
                    File videoUrlFile = new File(videoModle.getOriginalPath());
                    persenter.upLoadVideoFile(videoUrlFile, null);
                    String videoThumbnail = ImageUtil.getVideoThumbnail(this, videoModle.getOriginalPath(), videoModle.getId());
                    File thumbFile = new File(videoThumbnail);
                    persenter.uploadImg(thumbFile, null);
                }
            }
        } else if (requestCode == 13) {
            if (resultCode == RESULT_OK) {
                ArrayList<EmployeeInfo> chaoSongs = (ArrayList<EmployeeInfo>) data.getSerializableExtra("SLE_CONCACT");
                String chaoSongIds = "";
                // Recipient ids are rebuilt from the picker result just as in initCzData, then the
                // preview is redrawn.
                ccEmpIds = new ArrayList<>();
                for (int i = 0; i < chaoSongs.size(); i++) {
                    ccEmpIds.add(chaoSongs.get(i).getEmployeeid());
                    chaoSongIds = chaoSongIds + chaoSongs.get(i).getEmployeeid() + ",";
                }
                sleChaoSongId = TextUtils.isEmpty(chaoSongIds) ? chaoSongIds : chaoSongIds.substring(0, chaoSongIds.length() - 1);
                updateCCRclXs(chaoSongs);
            }
        }

    }

    /**
     * Shows up to three recipients in the preview and the full count in the label; an empty or
     * null list shows the hint instead.
     */
    private void updateCCRclXs(ArrayList<EmployeeInfo> contactList) {
        if (contactList == null || contactList.size() == 0) {
            rclPersonChaosong.setVisibility(View.GONE);
            tvChaosongNumber.setVisibility(View.GONE);
            tvChaosongName.setVisibility(View.VISIBLE);
        } else {
            tvChaosongName.setVisibility(View.GONE);
            rclPersonChaosong.setVisibility(View.VISIBLE);
            tvChaosongNumber.setVisibility(View.VISIBLE);

            ArrayList<EmploeeyVo> contactListTranslate = new ArrayList<>();
            for (int i = 0; i < contactList.size(); i++) {
                if (i < 3) {
                    EmployeeInfo bean = contactList.get(i);
                    EmploeeyVo dto = new EmploeeyVo();
                    dto.setEmpname(bean.getEmployeename());
                    dto.setSex(bean.getSex());
                    dto.setImagePath(bean.getImagepath());
                    dto.setEmpid(bean.getEmployeeid());
                    contactListTranslate.add(dto);
                }
            }
            if (csAdapter == null) {
                rclPersonChaosong.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                csAdapter = new ThreeMemberAdapter(contactListTranslate);
                rclPersonChaosong.setAdapter(csAdapter);
            } else {
                csAdapter.setNewData(contactListTranslate);
            }
            tvChaosongNumber.setText(String.valueOf(contactList.size()).concat("人"));
        }
    }

    /**
     * A path containing "GalleryFinal/IMG" plus the current yyyyMMddHH stamp counts as taken this
     * hour, and PictureAddMarkTask runs on it on the thread pool before its path is added; other
     * paths are added at once. Compression starts when photoList reaches size, so callers must
     * clear it first. With 3 photos it starts on the third arrival, in whatever order the marked
     * ones finish.
     */
    private void checkPhoto(int size, PhotoInfo photoInfo) {
        String imagePath = DateUtils.format(new Date(), "yyyyMMddHH");
        if (photoInfo.getPhotoPath().contains("GalleryFinal/IMG" + imagePath)) {

            PictureAddMarkTask task = new PictureAddMarkTask(CreateCzProjectActivity.this);
            task.setOnMarkListener(path -> {
                photoList.add(path);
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

    /**
     * An empty list clears sleMateId and hides the share row. Otherwise the preview takes the
     * first three entries and ids are joined with a leading comma that substring(1) removes
     * (",1,2" becomes "1,2"). The share is recomputed, with an empty amount counted as 0.
     */
    private void updateJoinMemberDate(ArrayList<OaSalaryOne> contactList) {
        if (contactList.size() == 0) {
            rclPersonMate.setVisibility(View.GONE);
            tvMateHint.setVisibility(View.VISIBLE);
            tvMateNumber.setVisibility(View.GONE);
            sleMateId = null;
            rlManagerCz.setVisibility(View.GONE);
            lineManager.setVisibility(View.GONE);
        } else {
            listSleMate.clear();
            StringBuilder sleMateIdStr = new StringBuilder();
            StringBuilder sleMateNameStr = new StringBuilder();
            for (int i = 0; i < contactList.size(); i++) {
                if (i <= 2) {
                    listSleMate.add(contactList.get(i));
                }

                sleMateIdStr.append(",");
                sleMateIdStr.append(contactList.get(i).getSalaryempid());

                sleMateNameStr.append(",");
                sleMateNameStr.append(contactList.get(i).getEmpname());
            }
            sleMateId = sleMateIdStr.substring(1, sleMateIdStr.toString().length());
            rclPersonMate.setVisibility(View.VISIBLE);
            updateMateRcl();
            tvMateNumber.setVisibility(View.VISIBLE);
            tvMateNumber.setText(contactList.size() + "人");
            tvMateHint.setVisibility(View.INVISIBLE);
            if (contactList.size() > 0) {
                int mngmny = Math.round(Integer.parseInt(TextUtils.isEmpty(etBaseCz.getText().toString().trim()) ? "0" : etBaseCz.getText().toString().trim()) * czPercent / (float) 100);
                tvMngMoney.setText(mngmny + "元");
            }
            rlManagerCz.setVisibility(contactList.size() > 0 ? View.VISIBLE : View.GONE);
            lineManager.setVisibility(contactList.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The layout manager is reset on every call, while the adapter is bound only the first time.
     */
    private void updateMateRcl() {
        rclPersonMate.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        if (sleMateAdapter == null) {
            sleMateAdapter = new Member30DpAdapter(listSleMate);
            sleMateAdapter.bindToRecyclerView(rclPersonMate);
        } else {
            sleMateAdapter.setNewData(listSleMate);
        }
    }

    /**
     * The dialog is built once, so its starting percent is set only then. Confirm drops the
     * trailing "%" ("15%" becomes 15) and recomputes: 2000 × 15 / 100f gives 300.
     */
    private void showHourPercentDialog() {
        if (czPercentDialog == null) {
            czPercentDialog = new CheckPercentDialog(this);
            czPercentDialog.setCurrentPercent(czPercent + "%");
            czPercentDialog.setOnDatePicListener(new CheckPercentDialog.PercentPicListener() {
                @Override
                public void confirmDate(String timeStr) {
                    String substring = timeStr.substring(0, timeStr.length() - 1);
                    czPercent = Integer.parseInt(substring);
                    int mngmny = Math.round(Integer.parseInt(etBaseCz.getText().toString().trim()) * czPercent / (float) 100);
                    tvMngMoney.setText(mngmny + "元");
                    tvManagerPercent.setText("项目产值金额" + timeStr);
                }
            });
        }
        czPercentDialog.show();
    }

    /**
     * Resets the counters, then compresses each path in photoList. When the compressed count
     * equals photoList's size, all files go up in one upLoadImages call, answered by
     * getUploadImagesResult; a compression error only dismisses loading.
     */
    private void compressPic() {
        ImageUtil.verifyStoragePermissions(this);
        upLoadPicSize = 0;
        if (uploadImageList == null) {
            uploadImageList = new ArrayList<>();
        } else {
            uploadImageList.clear();
        }
        ImageUtil.compressPicWithLuBan(CreateCzProjectActivity.this, photoList, new ImageUtil.ICompressPicResult() {
            @Override
            public void compressPicSuccess(String imgPath) {
                File file = new File(imgPath);
                uploadImageList.add(file);
                if (photoList.size() == uploadImageList.size()) {
                    persenter.upLoadImages(uploadImageList);
                }
            }

            @Override
            public void compressPicError(String imgPath) {
                dismissLoading();
            }
        });
    }

    /**
     * Single-image result with three cases. If a video is pending and its file already returned,
     * this thumbnail completes the pair and is added as type "2". If a video is pending but its
     * file has not returned, the URL is stored. If no video is pending, it is added as a picture
     * of type "1".
     */
    @Override
    public void getUploadImageResult(String s, PicOrVideoModle compressVideoModle) {
        if (loadVideo && loadVideoSuccess) {
            dismissLoading();
            loadVideo = false;
            photoList.add(s);
            addPhoto(s, "2", compressVideoModle);
        } else {
            if (loadVideo) {
                videoPhotoUrl = s;
                loadVideoPicSuccess = true;
            } else {
                addPhoto(s, "1", null);
            }
        }
    }

    /**
     * With a model, the existing placeholder is filled in place with videoUrl and the thumbnail,
     * needCompress is cleared, and its row is refreshed via indexOf. Otherwise a new item is
     * appended, the photoList entry at upLoadPicSize is deleted if it lies in the app's own photo
     * folder, and loading ends once the counter reaches photoList's size.
     */
    private void addPhoto(String s, String type, PicOrVideoModle compressVideoModle) {
        if (compressVideoModle != null) {
            compressVideoModle.setVideopath(videoUrl);
            compressVideoModle.setPath(s);
            compressVideoModle.setName(PicOrVideoModle.TYPE_VIDEO);
            compressVideoModle.setNeedCompress(false);
            if (picAdapter != null) {
                int i = updatephotos.indexOf(compressVideoModle);
                picAdapter.notifyItemChanged(i);
            }
        } else {
            PicOrVideoModle m = new PicOrVideoModle();
            m.setPath(s);
            if ("2".equals(type)) {
                m.setVideopath(videoUrl);
                m.setName(PicOrVideoModle.TYPE_VIDEO);
            } else {
                m.setName(PicOrVideoModle.TYPE_IMG);
            }
            if (picAdapter == null) {
                updatephotos.add(m);
                initPicRclView();
            } else {
                picAdapter.addData(m);
            }
            String path = photoList.get(upLoadPicSize);
            File f = new File(path);
            String absolutePath = f.getAbsolutePath();
            if (absolutePath.contains("sdcard/ralledor/photo/")) {
                f.delete();
            }
            upLoadPicSize++;
            if (upLoadPicSize == photoList.size()) {
                dismissLoading();
            }
            if (updatephotos.size() == 0) {
                rclPhoto.setVisibility(View.GONE);
                linePic.setVisibility(View.GONE);
                viewHint.setVisibility(View.GONE);
            } else {
                rclPhoto.setVisibility(View.VISIBLE);
                linePic.setVisibility(View.VISIBLE);
                viewHint.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reports result 6 to the caller, then closes.
     */
    @Override
    public void getCreateResult(String success) {
        setResult(6);
        dismissLoading();
        deleteFiles();
        finish();
    }

    /**
     * After an update, a pending create confirmation sends confirmCzPro with newThread "1" and the
     * current user; a pending restart sends state "2"; otherwise the screen closes with result 6.
     * Each flag is cleared before its request is sent.
     */
    @Override
    public void getEditResult(String success) {
        deleteFiles();
        if (firstSave) {
            firstSave = false;
            HashMap<String, String> map = new HashMap<>();
            map.put("pvid", czProject.getPvid());
            map.put("newThread", "1");
            map.put("userid", employeeInfo.getEmployeeid());
            persenter.confirmCzPro(map);

        } else if (isFirstRestart) {
            isFirstRestart = false;
            HashMap<String, String> map = new HashMap<>();
            map.put("pvid", czProject.getPvid());
            map.put("state", "2");
            persenter.changeCzProState(map);
        } else {
            setResult(6);
            dismissLoading();
            finish();

        }

    }

    /**
     * Final step of the restart chain: reports result 6 and closes.
     */
    @Override
    public void getChangStateResult(String success) {
        setResult(6);
        dismissLoading();
        finish();
    }

    /**
     * A server result code is passed to the base class's handling once the loading state is
     * cleared.
     */
    @Override
    public void getNetResultCode(int code, String msg) {
        dismissLoading();
        getNetErrorCode(code, msg);
    }

    @Override
    public void getNetError(String err) {
        dismissLoading();
        showWarning(err, 0);
    }

    /**
     * If the thumbnail arrived first, this video URL completes the pair: the thumbnail URL is
     * added to photoList and addPhoto runs with type "2". Otherwise the URL is saved and the video
     * half is marked as done.
     */
    @Override
    public void updateLoadVideoResult(String videoUrl, PicOrVideoModle compressVideoModle) {
        if (loadVideoPicSuccess) {
            dismissLoading();
            loadVideo = false;
            this.videoUrl = videoUrl;
            photoList.add(videoPhotoUrl);
            addPhoto(videoPhotoUrl, "2", compressVideoModle);
        } else {
            this.videoUrl = videoUrl;
            loadVideoSuccess = true;
        }
    }

    /**
     * Appends a clip with the uploaded path, the current user and the recorded length, then resets
     * the length for the next recording.
     */
    @Override
    public void updateLoadVoiceResult(String targe) {
        dismissLoading();
        if (this.voiceList == null) {
            this.voiceList = new ArrayList<>();
        }
        ChatModle chatModle = new ChatModle();
        chatModle.setPath(targe);
        chatModle.setEmpid(employeeInfo.getEmployeeid());
        chatModle.setAudioLength(this.voiceTimeLength);
        this.voiceList.add(chatModle);
        updateVoiceAdapter();
        voiceTimeLength = 0;


        // After 300 ms, scrolls so that the bottom of the voice list stays above a 170 dp band at
        // the screen's bottom. With screenHeight 2000, a 510 px band and the list ending at 1700,
        // 1700 > 1490, so it scrolls by 210.
        rclVoice.postDelayed(() -> {
            if (rclVoice == null) {
                return;
            }
            int[] location = new int[2];
            int mHeight = rclVoice.getHeight();
            rclVoice.getLocationOnScreen(location);
            if (screenHeight == 0) {
                screenHeight = DisplayUtil.getScreenHeight(this) + headHeight;
            }
            if (voiceViewbottom == 0) {
                voiceViewbottom = DisplayUtil.dp2px(this, 170);
            }


            if (location[1] + mHeight > screenHeight - voiceViewbottom) {
                int scrollHeight = (location[1] + mHeight) - screenHeight + voiceViewbottom;
                scrollView.scrollBy(0, scrollHeight);
            }
        }, 300);

    }

    /**
     * Both values are computed once, on first use; 0 means not yet computed.
     */
    private int screenHeight;
    private int voiceViewbottom;

    /**
     * Batch result: each URL is appended as a picture, local files from the app's photo folder are
     * then deleted, and the row's visibility follows the list size.
     */
    @Override
    public void getUploadImagesResult(List<String> imgPaths) {
        for (String s : imgPaths) {
            PicOrVideoModle m = new PicOrVideoModle();
            m.setName(PicOrVideoModle.TYPE_IMG);
            m.setPath(s);
            if (picAdapter != null) {
                picAdapter.addData(m);
            } else {
                updatephotos.add(m);
                initPicRclView();
            }
        }
        for (int i = 0; i < this.photoList.size(); i++) {
            String path = photoList.get(i);
            File f = new File(path);
            String absolutePath = f.getAbsolutePath();
            if (absolutePath.contains("sdcard/ralledor/photo/")) {
                f.delete();
            }
        }
        dismissLoading();
        if (updatephotos.size() == 0) {
            rclPhoto.setVisibility(View.GONE);
            linePic.setVisibility(View.GONE);
            viewHint.setVisibility(View.GONE);
        } else {
            rclPhoto.setVisibility(View.VISIBLE);
            linePic.setVisibility(View.VISIBLE);
            viewHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deleteFileResult(String s) {

    }

    /**
     * Results from the gallery and camera dialogs: photoList is cleared and every photo goes
     * through checkPhoto with the total count, so compression waits for all of them. A null list
     * does nothing; a failure only ends loading.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                photoList.clear();
                rclPhoto.setVisibility(View.VISIBLE);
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
            dismissLoading();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 1 and 2 belong to photoTypeDialog's photo and video actions, and 4 and 5 to
        // cameraDialog's. Code 3 covers the three recording permissions, and 20 covers speech
        // input.
        if (requestCode == 1) {
            if (photoTypeDialog != null) {
                if (photoTypeDialog.checkPermissionResult(grantResults)) {
                    photoTypeDialog.takePhotoAction();
                }
            }

        } else if (requestCode == 2) {
            if (photoTypeDialog != null) {
                if (photoTypeDialog.checkPermissionResultVideo(grantResults)) {
                    Intent intent = new Intent(this, CameraVideoActivity.class);
                    startActivityForResult(intent, ChatPhotoListener.CAMERA_VIDEO);
                }
            }
        } else if (requestCode == 3) {
            // Results are checked by index in permissionsAudio order (record, read, write). The
            // first denied one shows its toast; the panel appears only when none are denied.
            if (grantResults.length > 0
                    && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请到设置-权限管理中开启录音权限", Toast.LENGTH_SHORT).show();
            } else if (grantResults.length > 1
                    && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请到设置-权限管理中开启读写权限", Toast.LENGTH_SHORT).show();
            } else if (grantResults.length > 2
                    && grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请到设置-权限管理中开启读写权限", Toast.LENGTH_SHORT).show();
            } else {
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
                    Intent intent = new Intent(this, CameraVideoActivity.class);
                    startActivityForResult(intent, ChatPhotoListener.CAMERA_VIDEO);
                }
            }
        }
        if (requestCode == 20) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSpeek();
            } else {
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Tells the picture adapter to stop any video compression still running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (picAdapter != null) {
            picAdapter.notifyDateForShutdownCompressVideoTask();
        }
    }

    /**
     * The requirement field starts hidden; onTxtResult shows it once text exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        etTaskRequest.setVisibility(View.GONE);
    }

    private void deleteFiles() {


    }
}
