/*
 * Drives one screen that either writes a new daily log from a template or shows an existing log
 * for reading, review and editing. The mode is chosen by whether a logId extra arrives. In create
 * mode, two requests run in parallel: the log state/template request and the saved-draft request.
 * The two flags requestLogNeedSuccess and checkRemarkLogSuccess join them, so the form is built
 * only after both answers have arrived. In view mode, requestLogDetail fills the same result list
 * and footer, then sets review controls by log status and by whether the viewer is a reviewer,
 * manager or the author. All modes share listResult, whose first defineItemCount entries are
 * template items and whose rest are free results. Adapter positions are one higher than list
 * indexes because of the header view.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.finalteam.toolsfinal.DateUtils;
import cn.finalteam.toolsfinal.DeviceUtils;
import cn.finalteam.toolsfinal.io.FileUtils;

import com.mivara.app.home.dialog.VoiceInputPopup;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.part_cz.cz_project.view.ChatVoiceManager;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.wagesgroup.WagesGroupMemberActivity;
import com.mivara.app.part_cz.cz_salary.widget.ExtendedEditText;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.KqWritePersonActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReapplyPicAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.part_oa.oa_log_book.TimmerHandler;
import com.mivara.app.part_oa.oa_log_book.adapter.LogAnnotateAdapter;
import com.mivara.app.part_oa.oa_log_book.adapter.LogCreateResultAdapter;
import com.mivara.app.part_oa.oa_log_book.adapter.ThreeMember2Adapter;
import com.mivara.app.part_oa.oa_log_book.dialog.LogRemarkDialog;
import com.mivara.app.part_oa.oa_log_book.entity.LogAddNeedVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogAddVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogDetailVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogModleItemVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogModleVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogResultItemVo;
import com.mivara.app.part_oa.oa_log_book.network.iview.ILogDailyCreateView;
import com.mivara.app.part_oa.oa_log_book.network.persent.LogDailyCreatePersent;
import com.mivara.app.part_oa.oa_log_book.widget.DragSwitchButton;
import com.mivara.app.part_oa.oa_log_book.widget.LogVoiceRecorderMenu;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.dhcam.DhCamActivity;
import com.mivara.app.yiqi.entity.LogRemakVo;
import com.mivara.app.yiqi.receiver.HeadVoiceReceiver;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.LogUtils;
import com.mivara.app.yiqi.utils.PictureAddMarkTask;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.TextUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.MRatingBar;
import com.mivara.app.yiqi.view.PhotoTypeDialog;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.mivara.app.yiqi.widgets.galleryfinal.model.PhotoInfo;
import com.mivara.app.yiqi.widgets.galleryfinal.utils.ILogger;
import com.mivara.app.yiqi.widgets.galleryfinal.utils.Utils;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManager;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManagerForLog;
import com.mivara.app.yiqi.widgets.keyboard.NumberKeyboard;
import com.mivara.app.yiqi.widgets.record.widget.MyVoiceRecorderView;
import com.ralledor.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener and dispatches on view id in onClick. It also implements the
 * ILogDailyCreateView callbacks through which every presenter request returns its result or error.
 */
public class CreateDailyLogActivity extends MBaseActivity<ILogDailyCreateView, LogDailyCreatePersent> implements ILogDailyCreateView, View.OnClickListener{
    @BindView(R.id.rcl_result)
    RecyclerView rclResult;
    @BindView(R.id.update_log_daily)
    RelativeLayout updateLogDaily;
    @BindView(R.id.logVoiceMenu)
    LogVoiceRecorderMenu logVoiceMenu;
    @BindView(R.id.dsw_change)
    DragSwitchButton dswChange;
    @BindView(R.id.msgActionBarTextAll)
    View rlRuleTitle;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.msgActionBarText)
    View rlSave;
    @BindView(R.id.my_voice_recorder)
    MyVoiceRecorderView myVoiceRecorder;

    @BindView(R.id.issTaskBtnSubmit)
    TextView tvCommit;
    @BindView(R.id.msgActionBarTextPlusAll)
    TextView tvRuleTitle;
    @BindView(R.id.positive_button)
    TextView positiveButton;
    @BindView(R.id.negative_button)
    TextView negativeButton;
    @BindView(R.id.rl_root_view)
    View rlRootView;
    @BindView(R.id.msgActionBarBoxBack)
    View ivBack;
    @BindView(R.id.msgActionBarBoxMore)
    View rlMore;
    @BindView(R.id.ll_update_log_daily)
    LinearLayout llUpdateLogDaily;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_annotate_speak)
    View rlAnnotateSpeak;
    @BindView(R.id.tv_annotate_speak)
    View tvAnnotateSpeak;
    @BindView(R.id.iv_close_annotate)
    View ivCloseAnnotate;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    /**
     * These views are bound from the activity layout and sit in the slide-up review panel. The
     * footer has its own ratingBar and etAwardScoreB. showAwardScoreDialog reads the star and
     * score from the bound ones, while the comment text comes from the footer's tvFeedback.
     */
    @BindView(R.id.ratingBar)
    MRatingBar d_ratingBar;
    @BindView(R.id.et_award_b)
    EditText d_etAwardScoreB;
    @BindView(R.id.rl_score)
    RelativeLayout d_rlScore;
    @BindView(R.id.tv_dur_b)
    TextView d_tvDurScore;
    private View rlHeader,rlTime,rlImg,rlRatingBar,rlScore,rlComment,rlCheckName,rlCheckMember,rlSharedMember,rlAnnotate;
    private RecyclerView rclCheckMember,rclPhoto,rclSharedMember,rclAnotate;

    private ImageView ivRightCheck,ivRightShared,ivVoiceAnnotate;
    private TextView tvDate,tvSecond,tvMinute,tvHour,tvCheckMemberNumber,tvSharedMember,tvFeedback,tvDurationTime,
            tvDurScore,tvCheckName,tvShareDefault,tvReadDefault;
    private CustomCircleImageView nonImg;
    private TextView tvAvator,tvDept,tvTime,tvLogState,tvName,tvDay;
    private View tvHourInfo,tvDayInfo,viewBottomPadding;
    /**
     * Index into photoList of the next upload result to handle. compressPic resets it to 0 and
     * getUploadPic advances it once per uploaded URL.
     */
    private int upLoadPicSize;
    /**
     * Local paths of the picked or captured photos after optional watermarking. It is cleared
     * before each new pick, and compression starts only when its size reaches the expected count.
     */
    private List<String> photoList = new ArrayList<>();
    private ExtendedEditText etAnnotate;
    EditText etAwardScoreB;
    MRatingBar ratingBar;
    private PhotoTypeDialog photoTypeDialog;
    private  ReapplyPicAdapter picAdapter;
    private View ivSetting,lineShare,ivLogState,linePic8dp,lineImg,tvPhotoWaring;
    /**
     * URLs of uploaded images. They are joined with commas into imagPath for submit and draft
     * save. The image row refuses new picks once this list holds 5.
     */
    private ArrayList<String> updatephotos = new ArrayList<>();
    private LogCreateResultAdapter resultAdapter;
    /**
     * Template items from the server. They are used to build a new form and to merge missing
     * template entries into drafts or into a log being edited.
     */
    private List<LogModleItemVo> modleItemVos;
    private List<EmpInfoHolder> checkMemberList;//朗读人员
    private List<EmpInfoHolder> shareMemberList;//分享人员
    /**
     * Reviewers of the shown log as returned by the detail request. intentCheckMember's read-only
     * path iterates it.
     */
    private List<EmpInfoHolder> listAudit;
    /**
     * checkMemeberId and shareMemeberId are comma-joined employee ids rebuilt by the two
     * member-list updaters. An empty checkMemeberId makes addOrUpdate refuse to submit.
     */
    private String checkMemeberId,shareMemeberId,empid;
    private ThreeMember2Adapter checkMemberAdapter,sharedMemberAdapter;
    private List<EmpInfoHolder> checkMemberShowList = new ArrayList<>();
    private List<EmpInfoHolder> sharedMemberShowList = new ArrayList<>();
    /**
     * Vertical offset currently applied to rlRootView to keep a focused field above the keyboard.
     * 0 means unshifted; the initial -1 forces the first reset to run.
     */
    private int preScroll = -1;
    /**
     * isEdite is true while creating or editing and false in read/review mode. It is passed into
     * the result, photo and annotation adapters to choose editable rows.
     */
    private boolean isEdite,changeMemberPower;
    private LinearLayoutManager rclLayoutManager;
    /**
     * Count of leading template items in listResult. Items at index defineItemCount and beyond are
     * free results, which alone may be deleted and are capped at 5.
     */
    private int defineItemCount;
    private ArrayList<LogResultItemVo> listResult;
    /**
     * logflag is "1" for a late submission (log status "2" or "4") and "0" otherwise. It changes
     * the countdown end time and caps the star rating at 3.
     */
    private String modleId,imagePower,logId,groupid,logDate,logStatus,preLogId,nextLogId,logflag,
            conditonStr,conditonOrder,conditonEmpids,conditonBegintime,conditonEndtime,conditonType,
            conditonGroupId,conditonStatus,empSex,empImagePath,empName,maxScoreB, submitRemind;
    private String logDetailStatus;
    /**
     * Camera plus storage, requested with code 2 before opening the camera.
     */
    private String[] permissionsO = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Recording plus storage, requested with code 3 for annotation voice or code 4 for result-item
     * voice.
     */
    private String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    LogDetailVo logDetailVo;
    private boolean checkPower,isUploadAnnotateVoice,voicePower;
    private List<ChatModle> logAnnotateList;
    private LogAnnotateAdapter annotateAdapter;
    /**
     * voiceTimeLength holds the length of the last recording. selectPosition is the zero-based
     * data index of the result item that will receive the recorded voice.
     */
    private int  voiceTimeLength, selectPosition;
    private static  String ADD_VOICE_WARNING = "无可添加的语音项";
    private boolean requestLogNeedSuccess;//标记获取添加需要的基础信息
    private boolean checkRemarkLogSuccess;//标记本地日志存在时，无网络请求成功的状态
    private LogAddNeedVo addNeedVo;
    /**
     * reloadRemarkLog is true when a saved draft exists for this template. needShowRemarkDialog
     * decides whether the user is asked before the draft is loaded.
     */
    private boolean reloadRemarkLog,needShowRemarkDialog;
    private LogDetailVo logRemarkVo;
    private EmployeeInfo employeeInfo;
    private AlertDialog alertDialog;
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Adjusts the title bar for full-screen display before any content is set.
        isFullScreen(rlTitle);
        Log.e("TAGxxx", "initView: 工作日志" );
        // The signed-in employee, used as the author in create mode and for reviewer and owner
        // checks in view mode.
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        Intent intent = getIntent();
        modleId = intent.getStringExtra("modleId");
        submitRemind = intent.getStringExtra("submitRemind");
        date = intent.getStringExtra("date");
        logId = intent.getStringExtra("logId");
        // No logId means create mode, but only if a template id also came with the intent; with
        // neither, no request is sent.
        if(TextUtils.isEmpty(logId)) {
            if(!TextUtils.isEmpty(modleId)) {
                empid = employeeInfo.getEmployeeid();
                tvRuleTitle.setText("规则");
                isEdite = true;
                String mTitle = intent.getStringExtra("modleName");
                // The state request and the draft request below run in parallel. Their callbacks
                // set the two join flags, and whichever arrives last calls loadLogRemarkData.
                showLoading();
                persenter.checkAddLogState(new HashMap<String,String>());
                requestLogRemarkVo(true);
                // These intent values are provisional; getCheckAddLogState overwrites logDate and
                // logStatus with the server's values.
                logStatus  = intent.getStringExtra("logStatus");
                logDate  = intent.getStringExtra("logDate");
                tvTitle.setText(mTitle);
                empName = employeeInfo.getEmployeename();
                empSex = employeeInfo.getSex();
                empImagePath = employeeInfo.getImagepath();
                llCommit.setVisibility(View.VISIBLE);
                rlRuleTitle.setVisibility(View.VISIBLE);
            }
        }else{
            // In view mode the list filters are kept so that every later requestLogDetail,
            // including previous/next switching, sends the same search conditions.
            conditonStr = intent.getStringExtra("conditonStr");
            conditonOrder = intent.getStringExtra("conditonOrder");
            conditonEmpids = intent.getStringExtra("conditonEmpids");
            conditonBegintime = intent.getStringExtra("conditonBegintime");
            conditonEndtime = intent.getStringExtra("conditonEndtime");
            conditonType = intent.getStringExtra("conditonType");
            conditonGroupId = intent.getStringExtra("conditonGroupId");
            conditonStatus = intent.getStringExtra("conditonStatus");
            isEdite = false;
            requestLogDetail();
            showLoading();
        }
        // A non-empty submitRemind extra triggers the reminder dialog on entry in either mode.
        if(!TextUtils.isEmpty(submitRemind))
          showDialog();

    }
    private void showDialog() {
        // The dialog is built once and reused. Both buttons dismiss it and call toWrite, so either
        // choice reports the reminder as seen.
        if (alertDialog == null) {
            alertDialog = new AlertDialog(this);
            alertDialog.setTitle("提示");
            alertDialog.setMessage(submitRemind);
            alertDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
            alertDialog.setNegativeButton("知道了", true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    toWrite();
                }
            });
            alertDialog.setPositiveButton("写日志", true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    toWrite();
                }
            });
        }
        alertDialog.show();
    }

    private void toWrite() {
        // Sends the intent's date extra as checkdate. The presenter answers through getWriteVo,
        // which only logs.
        HashMap<String, String> map = new HashMap<>();
        map.put("checkdate", date);
        persenter.toWrite(map);
    }

    private void requestLogRemarkVo(boolean needShowRemarkDialog) {
        // The flag goes through the presenter and comes back in getLogRemarkVo, where it decides
        // whether a found draft is loaded directly or after a prompt.
        HashMap<String, String> map = new HashMap<>();
        map.put("tempId",modleId);
        persenter.getLogRemarkVo(map, needShowRemarkDialog);
    }

    private void requestLogDetail() {
        // Reads the current logId, so the previous/next switch, the update path and
        // getLogCheckResult all reassign logId before calling this.
        HashMap<String, String> map = new HashMap<>();
        map.put("id",logId);
        map.put("searchStr",conditonStr);
        map.put("reorder",conditonOrder);
        map.put("empids",conditonEmpids);
        map.put("begintime",conditonBegintime);
        map.put("endtime",conditonEndtime);
        map.put("types",conditonType);
        map.put("groupids",conditonGroupId);
        map.put("status",conditonStatus);
        persenter.requestLogDetailVo(map);

    }

    private void requestAddLogNeedVo() {
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("id",modleId);
        persenter.requestAddLogNeedVo(mMap);
    }


    @Override
    protected void initListener() {
        // Both widgets get the title height, which they use to place themselves below the title
        // bar.
        logVoiceMenu.setTitleHeight(headHeight);
        dswChange.setTitleHeight(headHeight);
        ivBack.setOnClickListener(this);
        llCommit.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        rlRuleTitle.setOnClickListener(this);
        rlMore.setOnClickListener(this);
        rlSave.setOnClickListener(this);
        updateLogDaily.setOnClickListener(this);
        ivCloseAnnotate.setOnClickListener(this);

        tvAnnotateSpeak.setOnTouchListener((view, motionEvent) -> {
           // Recording on the annotation button sets isUploadAnnotateVoice, so
           // updateLoadVoiceResult appends the uploaded file to the annotation list rather than to
           // a result item.
           return myVoiceRecorder.onPressToSpeakBtnTouch(view, motionEvent, new MyVoiceRecorderView.ICountTime() {
                @Override
                public void requestLoadVoice(String videoPath, int time) {
                    LogUtils.e("日志：录音结束");
                    isUploadAnnotateVoice = true;
                    voiceTimeLength = time;
                    resultAdapter.notifyDataSetChanged();
                    File file = new File(videoPath);
                    persenter.upLoadAideoFile(file);
                    showLoading();
                }
            });
        });

        // Switching logs stops any playing audio in both adapters before the detail of the
        // neighbouring log replaces the list.
        dswChange.setOnClickListener(new DragSwitchButton.OnClickListener() {
            @Override
            public void onLeftClick() {
                if(resultAdapter!=null)
                    resultAdapter.onStopMedia();
                if(annotateAdapter!=null)
                    annotateAdapter.onStopMedia();
                logId = preLogId;
                requestLogDetail();
                showLoading();

            }

            @Override
            public void onRightClick() {
                if(resultAdapter!=null)
                    resultAdapter.onStopMedia();
                if(annotateAdapter!=null)
                    annotateAdapter.onStopMedia();
                logId = nextLogId;
                requestLogDetail();
                showLoading();
            }
        });
        // Initial arrow states; getLogDetailVo sets them again from the previous and next ids it
        // receives.
        dswChange.setLeftIvSelected(false);
        dswChange.setRightIvSelected(true);

        logVoiceMenu.setMenuListener(new LogVoiceRecorderMenu.LogMenuListener() {
            @Override
            public boolean menuIsVisiable(boolean isVisiable) {
                if(resultAdapter!=null){
                    if(isVisiable){
                        resultAdapter.setVoiceState(false);
                        ViewGroup.LayoutParams params = viewBottomPadding.getLayoutParams();
                        params.height = DisplayUtil.dp2px(CreateDailyLogActivity.this, 30);
                        viewBottomPadding.setLayoutParams(params);
                        return true;
                    }else{
                        ViewGroup.LayoutParams params = viewBottomPadding.getLayoutParams();
                        // Extra bottom padding while the voice menu is closed: 135 dp in create
                        // mode, where the commit bar is shown, and 80 dp in view mode.
                        params.height = DisplayUtil.dp2px(CreateDailyLogActivity.this, TextUtils.isEmpty(logId)? 135:80);
                        viewBottomPadding.setLayoutParams(params);

                        int currentPosition = resultAdapter.getSelectPosition();
                        // If there is no selection, or the selection is out of range, or the
                        // selected item already has text, the loop picks the first item with an
                        // empty remark. Example: remarks ["a", "", ""] with selection 1 gives i =
                        // 1 and position 2.
                        if(currentPosition == -1 || listResult.size() < currentPosition ||  !TextUtils.isEmpty(listResult.get(currentPosition-1).getRemark())){
                            for (int i = 0; i < listResult.size(); i++) {
                                if(TextUtils.isEmpty(listResult.get(i).getRemark())){
                                    currentPosition = i+1;
                                    break;
                                }
                            }
                        }
                        // No item without text was found, so voice input has nowhere to go and the
                        // menu stays closed.
                        if(currentPosition == -1){
                            showWarning(ADD_VOICE_WARNING, 1);
                            return false;
                        }
                        if(!TextUtils.isEmpty(listResult.get(currentPosition-1).getRemark())){
                            showWarning(ADD_VOICE_WARNING, 1);
                            return false;

                        }
                        moothScrollToPosition(currentPosition);
                        resultAdapter.setVoicePositionAndState(currentPosition,true);
                        return true;
                    }
                }
                showWarning(ADD_VOICE_WARNING, 1);
                return false;

            }

            @Override
            public void onPreBtnClicked(String position) {
                if(resultAdapter!=null){
                    // Position 1 is the first data row, so there is nothing before it.
                    int currentPosition = resultAdapter.getSelectPosition();
                    if(currentPosition==1) {
                        return;
                    }
                    // Subtracting 2 turns the adapter position into the list index of the previous
                    // item. For example, selection 3 (index 2) starts the backward scan at index
                    // 1, looking for the nearest item with an empty remark.
                    currentPosition -= 2;
                    if(currentPosition>=listResult.size())
                        currentPosition = listResult.size()-1;
                    int target = -1;
                    for (int i = currentPosition; i >= 0; i--) {
                        if(TextUtils.isEmpty(listResult.get(i).getRemark())){
                            target = i+1;
                            break;
                        }
                    }
                    // When no earlier item is empty, the selection stays unchanged.
                    if(target!=-1){
                        resultAdapter.setSelectPosition(target);
                        moothScrollToPosition(target);
                    }
                }
            }

            @Override
            public void onNextBtnClicked() {
                int currentPosition = resultAdapter.getSelectPosition();
                // getItemCount counts the header and footer, so itemCount - 2 is the adapter
                // position of the last data item; nothing follows it.
                if(currentPosition==resultAdapter.getItemCount()-2)
                    return;
                // As a list index, the selected adapter position already points at the next item.
                // For example, selection 2 (index 1) starts the scan at index 2.
                if(currentPosition>=listResult.size())
                    currentPosition = listResult.size()-1;
                for (int i = currentPosition; i < listResult.size(); i++) {
                    if(TextUtils.isEmpty(listResult.get(i).getRemark())){
                        currentPosition = i+1;
                        break;
                    }
                    // Reaching the last index without finding an empty remark yields -1, so the
                    // selection does not move. An empty last item breaks out before this check.
                    if(i==listResult.size()-1){
                        currentPosition=-1;
                    }
                }

                if(currentPosition!=-1){
                    resultAdapter.setSelectPosition(currentPosition);
                    moothScrollToPosition(currentPosition);
                }
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                // Without all three permissions a request with code 4 is made and false is
                // returned; that result handler only shows toasts, so the user must press again.
                if(checkVoicePermission(4)){
                    isUploadAnnotateVoice = false;
                    // Converts the selected adapter position to a list index, which
                    // updateLoadVoiceResult uses to attach the uploaded voice.
                    selectPosition = resultAdapter.getSelectPosition()-1;
                    return  myVoiceRecorder.onPressToSpeakBtnTouch(v, event, new MyVoiceRecorderView.ICountTime() {
                        @Override
                        public void requestLoadVoice(String voiceUrl, int voiceTimeLength) {
                            CreateDailyLogActivity.this.voiceTimeLength = voiceTimeLength;
                            resultAdapter.notifyDataSetChanged();
                            File file = new File(voiceUrl);
                            persenter.upLoadAideoFile(file);
                            showLoading();
                        }
                    });
                }
                return false;
            }
        });

        rclResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second half of moothScrollToPosition: when the target row was off screen, the
                // call is repeated after scrolling settles, so the row can then be positioned by
                // its on-screen offset.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mShouldScroll) {
                        mShouldScroll = false;
                        moothScrollToPosition(mToPosition);
                    }
                }
            }
        });

        // Computed once and captured by the layout listener to measure the keyboard height in
        // refreshMoveDistance.
        final int navigationBarHeight = DisplayUtil.getNavigationBarHeightIfRoom(CreateDailyLogActivity.this);
        final int lineBottomHeight = DisplayUtil.dp2px(CreateDailyLogActivity.this, 0.5f);
        final int llcommitHeight = DisplayUtil.dp2px(CreateDailyLogActivity.this, 52);
        // Runs on every layout pass. While editing, it keeps the focused result row above the
        // keyboard and resets the shift when nothing has focus. In view mode it only tracks the
        // reviewer's annotation field.
        globalLayoutListener = () -> {
            if(rlRootView==null) return;
            if(resultAdapter!=null&&rclLayoutManager!=null&&isEdite){
                int i = resultAdapter.getFocusPosition();
                if(i>=0) {
                    View focusView = resultAdapter.getViewByPosition(i, R.id.rl_result_root);
                    if(focusView!=null){
                        refreshMoveDistance(navigationBarHeight, lineBottomHeight, llcommitHeight, focusView);
                    }
                }else{
                    // preScroll 0 means the root is already unshifted, so repeated layout passes
                    // do no work.
                    if (preScroll == 0) return;
                    rlRootView.scrollTo(0, 0);
                    preScroll = 0;
                }

            }else {
                if (checkPower && etAnnotate.isFocused()) {
                    refreshMoveDistance(navigationBarHeight, lineBottomHeight, llcommitHeight, etAnnotate);
                }

            }
        };
        rlRootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        // A single watcher is shared by the footer score field and the panel score field, so both
        // follow the same clamping rule.
        scoreWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    String mS = s.toString();
                    // Strips one leading zero. replace fires the watcher again with the shorter
                    // text, so "05" becomes "5" on the next pass.
                    if (s.toString().length() > 1 && mS.startsWith("0")) {
                        s.replace(0, 1, "");
                        return;
                    }

                    // Clamps the score to maxScoreB; an empty maximum counts as 0. Example:
                    // maximum "10" and input "15" sets both fields to "10".
                    if (Integer.parseInt(s.toString()) > (TextUtils.isEmpty(maxScoreB) ? 0 : Integer.parseInt(maxScoreB))) {
                        if (etAwardScoreB != null) {
                            // The listener is removed around setText so that the programmatic
                            // change does not re-enter this watcher.
                            etAwardScoreB.removeTextChangedListener(this);
                            etAwardScoreB.setText(maxScoreB);
                            etAwardScoreB.setSelection(etAwardScoreB.length());
                            etAwardScoreB.addTextChangedListener(this);
                        }

                        if (d_etAwardScoreB != null) {
                            d_etAwardScoreB.removeTextChangedListener(this);
                            d_etAwardScoreB.setText(maxScoreB);
                            d_etAwardScoreB.setSelection(etAwardScoreB.length());
                            d_etAwardScoreB.addTextChangedListener(this);
                        }

                    }
                }
            }
        };

        // Listens for headset plug and audio-becoming-noisy broadcasts; onDestroy unregisters it.
        receiver = new HeadVoiceReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(receiver, filter);
    }

    private  void  updateResultAdapter(){
        // The first call creates the adapter together with its header and footer. Fields such as
        // tvDate, rclPhoto and tvCheckMemberNumber exist only after this, so footer updates must
        // follow the first call.
        if(resultAdapter==null) {
            rclLayoutManager = new LinearLayoutManager(this);
            rclResult.setLayoutManager(rclLayoutManager);
            resultAdapter = new LogCreateResultAdapter(listResult, defineItemCount, isEdite, voicePower);
            resultAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {

                    // Opens speech-to-text for the tapped item; position here is a list index,
                    // hence the +1 when scrolling to its adapter row.
                    case R.id.iv_voice:
                        voicePostion = position;
                        startV();
                        moothScrollToPosition(position+1);
                        break;
                    case R.id.iv_add:
                        if(resultAdapter==null) return;
                        // Caps free result items at 5 beyond the template items.
                        if (listResult.size() - defineItemCount == 5) {
                            showWarning("最多可提交5个工作结果", 1);
                            return;
                        }
                        LogResultItemVo vo = new LogResultItemVo();
                        vo.setMust(false);
                        vo.setType("2");
                        resultAdapter.addData(vo);
                        break;
                    case R.id.iv_del:
                        // Only free items may be deleted. Example: with defineItemCount 3,
                        // deleting index 4 removes adapter row 5 and refreshes the rows after it.
                        if (position >= (defineItemCount)) {
                            listResult.remove(position);
                            resultAdapter.notifyItemRemoved(position + 1);
                            if (listResult.size() > position) {
                                resultAdapter.notifyItemRangeChanged(position + 1, listResult.size() - position);
                            }
                        }
                        break;
                    default:
                }
            });
            resultAdapter.addHeaderView(initHeaderView());
            resultAdapter.addFooterView(initFooterView());
            resultAdapter.bindToRecyclerView(rclResult);
        }else{
            // Later calls keep the same header and footer and only swap the list and mode flags.
            resultAdapter.setNewData(listResult,defineItemCount,isEdite,voicePower);
        }
    }

    private TextWatcher scoreWatcher;private int voicePostion;
    private HeadVoiceReceiver receiver;
    private void startV() {
        // Asks for recording permission with code 22; onRequestPermissionsResult starts the voice
        // popup when it is granted.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                    22);

        }else{
            startSpeek();
        }

    }
private String voiveMemo = "";
    private void startSpeek() {
        VoiceInputPopup voiceInputPopup = new VoiceInputPopup(this);
        // Recognised text is appended to the item's existing remark instead of replacing it.
        voiceInputPopup.setsConfirm(voiveMemo, this, new VoiceInputPopup.ICoallBack() {
            @Override
            public void onClickButton(String str) {
                Log.e("TAGxxx", "onClickButton: "+str );
                if(listResult.get(voicePostion)!=null){
                    String ts ;
                    if (!TextUtils.isEmpty(listResult.get(voicePostion).getRemark())) {
                        ts = listResult.get(voicePostion).getRemark() + str;
                    } else
                        ts = str;
                    listResult.get(voicePostion).setRemark(ts);
                 }
                resultAdapter.notifyDataSetChanged();

            }
        });
        voiceInputPopup.show();
    }

    private View initFooterView() {
        // Inflates the footer that holds photos, reviewers, shared members, score, rating, comment
        // and annotation controls, and keeps references to all of them.
        View footView = LayoutInflater.from(this).inflate(R.layout.footer_log_daily_detail,
                null, true);
        rlImg = footView.findViewById(R.id.rl_img);
        rlCheckMember = footView.findViewById(R.id.rl_check_member);
        rclPhoto = footView.findViewById(R.id.rcl_photo);
        linePic8dp = footView.findViewById(R.id.line_pic_8dp);
        lineImg = footView.findViewById(R.id.line_img);
        tvPhotoWaring = footView.findViewById(R.id.tv_photo_hint);

        tvCheckMemberNumber = footView.findViewById(R.id.tv_member_number);
        ivRightCheck = footView.findViewById(R.id.iv_right_check);
        rclCheckMember = footView.findViewById(R.id.rcl_check_member);
        rclSharedMember = footView.findViewById(R.id.rcl_shared_member);
        ivRightShared = footView.findViewById(R.id.iv_right_shared);
        rlSharedMember = footView.findViewById(R.id.rl_shared_member);
        lineShare = footView.findViewById(R.id.line_share);
        tvSharedMember = footView.findViewById(R.id.tv_share_number);
        tvFeedback = footView.findViewById(R.id.tv_feedback);

        etAwardScoreB = footView.findViewById(R.id.et_award_b);
        rlRatingBar = footView.findViewById(R.id.rl_rating_bar);
        rlComment = footView.findViewById(R.id.rl_comment);
        rlCheckName = footView.findViewById(R.id.rl_check_name);
        rlScore = footView.findViewById(R.id.rl_score);
        tvDurScore = footView.findViewById(R.id.tv_dur_b);
        ratingBar = footView.findViewById(R.id.ratingBar);
        tvCheckName = footView.findViewById(R.id.tv_check_name);
        ivSetting = footView.findViewById(R.id.iv_setting);

        tvShareDefault = footView.findViewById(R.id.tv_share_default);
        tvReadDefault = footView.findViewById(R.id.tv_read_default);
        rlAnnotate = footView.findViewById(R.id.rl_annotate);
        ivVoiceAnnotate = footView.findViewById(R.id.iv_voice_annotate);
        rclAnotate = footView.findViewById(R.id.rcl_anotate);
        etAnnotate = footView.findViewById(R.id.et_annotate);

        viewBottomPadding = footView.findViewById(R.id.view_padding);

        rlScore.setOnClickListener(this);
        rlImg.setOnClickListener(this);
        rlCheckMember.setOnClickListener(this);
        rlSharedMember.setOnClickListener(this);
        rlComment.setOnClickListener(this);
        ivVoiceAnnotate.setOnClickListener(this);

        // Both score fields use the number keyboard without a decimal point. One keyboard manager
        // works against the scrolling root and the other against the slide-up review panel.
        etAwardScoreB.addTextChangedListener(scoreWatcher);
        d_etAwardScoreB.addTextChangedListener(scoreWatcher);
        final KeyboardManager keyboardManager = new KeyboardManager(this, rlRootView);
        final KeyboardManagerForLog keyboardManagerForLog = new KeyboardManagerForLog(this, updateLogDaily);
        NumberKeyboard numberKeyboard = new NumberKeyboard(this, R.xml.keyboard_no_point_number);
        numberKeyboard.setEnableDotInput(false);
        keyboardManager.bindToEditor(etAwardScoreB, numberKeyboard, true);
        keyboardManagerForLog.bindToEditor(d_etAwardScoreB, numberKeyboard, true);

        ratingBar.setOnRatingChangeListener(new MRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingItem(float currentRating) {
                if (logDefineRemarks != null) {
                    // For a late log (logflag "1") a rating above 3 stars triggers a warning, and
                    // confirming it resets the rating to 3.
                    if ("1".equals(logDetailVo.getLogflag()) && currentRating > 3f) {
                        showWarning(getResources().getString(R.string.txt_bjrz), 1, new WarningDialog.ICommitListener() {
                            @Override
                            public void onCommit() {
                                ratingBar.setStar(3f);
                            }
                        });
                    } else {
                        // The feedback text is the remark whose index equals the star count.
                        // Example: 4 stars with 5 remarks shows entry 4; with fewer remarks than
                        // the star count it is cleared.
                        tvFeedback.setText(logDefineRemarks.size() > currentRating ? logDefineRemarks.get((int) currentRating).getWords() : "");
                    }
                }
            }
        });
        return footView;
    }

    private View initHeaderView(){
        // Inflates the header with the countdown, author avatar, department, time, state and rule
        // link.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_log_daily_detail,null,true);

        tvDate = headerView.findViewById(R.id.tv_date);
        tvSecond = headerView.findViewById(R.id.tv_second);
        tvMinute = headerView.findViewById(R.id.tv_minute);
        tvHourInfo = headerView.findViewById(R.id.tv_hour_info);
        tvDayInfo = headerView.findViewById(R.id.tv_day_info);
        tvDurationTime = headerView.findViewById(R.id.tv_duration_info);
        tvHour = headerView.findViewById(R.id.tv_hour);
        tvDay = headerView.findViewById(R.id.tv_day);

        rlHeader = headerView.findViewById(R.id.rl_header);
        rlTime = headerView.findViewById(R.id.rl_time);
        nonImg = headerView.findViewById(R.id.non_img);
        tvAvator = headerView.findViewById(R.id.non_avator);
        tvName = headerView.findViewById(R.id.tv_name);
        tvDept = headerView.findViewById(R.id.tv_dept);
        ivLogState = headerView.findViewById(R.id.iv_log_state);
        TextView tvRule = headerView.findViewById(R.id.tv_rule);
        tvTime = headerView.findViewById(R.id.tv_time);
        tvLogState = headerView.findViewById(R.id.tv_log_state);

        tvRule.setOnClickListener(this);
        return headerView;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log_daily_create;
    }

    @Override
    protected LogDailyCreatePersent oncreatPersenter() {
        return new LogDailyCreatePersent();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Closes the annotation recorder. With no voice annotations it returns to the text
            // field; otherwise the voice list stays and only the icon changes.
            case R.id.iv_close_annotate: {
                ivVoiceAnnotate.setSelected(false);
                ViewGroup.LayoutParams params = viewBottomPadding.getLayoutParams();
                params.height = DisplayUtil.dp2px(this, 30);
                viewBottomPadding.setLayoutParams(params);
                rlAnnotateSpeak.setVisibility(View.GONE);
                if(logAnnotateList==null||logAnnotateList.size()==0){
                    ivVoiceAnnotate.setImageResource(R.drawable.log_voice_small_select);
                    rclAnotate.setVisibility(View.GONE);
                    etAnnotate.setVisibility(View.VISIBLE);
                    etAnnotate.setEnabled(true);
                    ivVoiceAnnotate.setSelected(true);
                }else{
                    ivVoiceAnnotate.setSelected(true);
                    ivVoiceAnnotate.setImageResource(R.drawable.log_voice_small_select);
                }
                break;
            }
            case R.id.iv_voice_annotate:
                Log.e("TAGxxx", "onClick: 批注切换语音" );
                // Selected means text mode. Switching to voice is refused while any text is typed;
                // switching back to text is refused while voice annotations exist.
                if (ivVoiceAnnotate.isSelected()) {
                    if(etAnnotate.getText().toString().length()!=0) return;
                    if(checkVoicePermission(3))
                        showAnnotateVoice();
                }else{
                    if(logAnnotateList!=null&&logAnnotateList.size()>0) return;
                    ViewGroup.LayoutParams params = viewBottomPadding.getLayoutParams();
                    params.height = DisplayUtil.dp2px(this, 30);
                    viewBottomPadding.setLayoutParams(params);
                    etAnnotate.setEnabled(true);
                    ivVoiceAnnotate.setSelected(true);
                    rlAnnotateSpeak.setVisibility(View.GONE);
                    rclAnotate.setVisibility(View.GONE);
                    etAnnotate.setVisibility(View.VISIBLE);
                    if(logAnnotateList==null||logAnnotateList.size()==0)
                        ivVoiceAnnotate.setImageResource(R.drawable.log_voice_small_select);
                }
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;

            case R.id.msgActionBarTextAll:
            case R.id.tv_rule:
                // The rule page needs either the template's group id in create mode or the log id
                // in view mode.
                if(TextUtils.isEmpty(groupid) && TextUtils.isEmpty(logId)) return;
                Intent intent = new Intent(this, LogRuleInfoActivity.class);
                if(TextUtils.isEmpty(logId)) {
                    intent.putExtra("groupId", groupid);
                }
                intent.putExtra("logId", logId);
                intent.putExtra("empSex", empSex);
                intent.putExtra("empImagePath", empImagePath);
                intent.putExtra("empName", empName);
                startActivity(intent);
                if(resultAdapter!=null)
                    resultAdapter.onStopMedia();
                if(annotateAdapter!=null)
                    annotateAdapter.onStopMedia();
                break;
            case R.id.msgActionBarText:
                addOrUpdate();
                break;
            case R.id.negative_button:
                updateLogDaily.setVisibility(View.GONE);
                llUpdateLogDaily.setVisibility(View.GONE);
                break;
            case R.id.ll_commit:
                // In create mode the bottom bar submits the log; in view mode, where only a
                // reviewer sees it, it opens the score panel.
                if(TextUtils.isEmpty(logId)){
                    addOrUpdate();
                }else {
                    showAwardScoreView();
                }
                break;
            case R.id.positive_button:
                showAwardScoreDialog();
                break;
            case R.id.rl_comment:
                showRemarkDialog();
                break;
            case R.id.rl_check_member:
                intentCheckMember();
                break;
            case R.id.rl_shared_member:
                intentShareMember();
                break;
            case R.id.msgActionBarBoxMore:
                showEditDialog();
                break;
            case R.id.rl_img:
                // Photos are limited to 5 in total, so the picker is only given the remaining
                // count.
                int maxSize = 5 - updatephotos.size();
                if (maxSize <= 0) {
                    showToast(R.string.txt_zdxztp);
                    return;
                }
                this.maxSize = maxSize;
                if(logVoiceMenu.getSpeakViewVisiable()){
                    logVoiceMenu.setSpeekViewVisable(false);
                    if(resultAdapter!=null)
                        resultAdapter.setVoiceState(false);
                }
                // imagePower "1" forces capture with the in-app camera after camera and storage
                // permissions; any other value lets the dialog offer its own choices.
                if (!"1".equals(imagePower)) {
                    if (photoTypeDialog == null) {
                        photoTypeDialog = new PhotoTypeDialog(this, mOnHanlderResultCallback, maxSize);

                    }else{
                        photoTypeDialog.setMaxSize(maxSize);
                    }
                    photoTypeDialog.show();
                } else {
                    if (ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(this,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED) {
                        takePhotoAction();
                    } else {
                        ActivityCompat.requestPermissions(this, permissionsO, 2);
                    }
                }
                break;
            // Shown to group managers and reviewers in view mode for changing the default
            // reviewers. The author and the shared members are passed as employeeid to the picker.
            case R.id.tv_read_default:
                if(logVoiceMenu.getSpeakViewVisiable()){
                    logVoiceMenu.setSpeekViewVisable(false);
                    if(resultAdapter!=null)
                        resultAdapter.setVoiceState(false);
                }
                Intent intent5 = new Intent(this, KqWritePersonActivity.class);
                intent5.putExtra("sleId",checkMemeberId);
                intent5.putExtra("type","3");
                intent5.putExtra("logGroupId",groupid);
                intent5.putExtra("employeeid",TextUtils.isEmpty(shareMemeberId)?empid:shareMemeberId+","+empid);
                intent5.putExtra("title","日志评阅");
                startActivityForResult(intent5,10);
                break;
            // Same as the reviewer change, but for shared members; it returns through request code
            // 11.
            case R.id.tv_share_default:
                if(logVoiceMenu.getSpeakViewVisiable()){
                    if(resultAdapter!=null)
                        resultAdapter.setVoiceState(false);
                    logVoiceMenu.setSpeekViewVisable(false);
                }
                Intent intent4 = new Intent(this, RewardTargetChooseActivity.class);
                intent4.putExtra("title","日志共享");
                intent4.putExtra("isall",1);
                intent4.putExtra("singel",1);
                intent4.putExtra("conference",1);
                intent4.putExtra("empid",TextUtils.isEmpty(checkMemeberId)?empid:checkMemeberId+","+empid);
                if(StringUtil.isNotEmpty(shareMemeberId))
                    intent4.putExtra("targetId", shareMemeberId);
                startActivityForResult(intent4,11);
                break;

        }
    }
    private void showAwardScoreView() {
        // The overlay appears first. After 300 ms the panel slides up from one panel height below
        // its place to its final position.
        updateLogDaily.setVisibility(View.VISIBLE);
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        mHiddenAction.setDuration(300);
        llUpdateLogDaily.postDelayed(new Runnable() {
            @Override
            public void run() {
                llUpdateLogDaily.startAnimation(mHiddenAction);
                llUpdateLogDaily.setVisibility(View.VISIBLE);
            }
        },300);
    }

    private void showAnnotateVoice() {
        // Switches the annotation area to voice input and disables the text field. It then scrolls
        // to the last row so the footer's recorder stays visible.
        closeKeyboard();
        ViewGroup.LayoutParams params = viewBottomPadding.getLayoutParams();
        params.height = DisplayUtil.dp2px(this, 80);
        viewBottomPadding.setLayoutParams(params);
        rlAnnotateSpeak.setVisibility(View.VISIBLE);
        rclAnotate.setVisibility(View.VISIBLE);
        ivVoiceAnnotate.setSelected(false);
        etAnnotate.setEnabled(false);
        rclResult.scrollToPosition(resultAdapter.getItemCount());
        ivVoiceAnnotate.setImageResource(logAnnotateList!=null&&logAnnotateList.size()>0?R.drawable.log_keyboard_normal: R.drawable.log_keyboard_select);
    }

    private boolean checkVoicePermission(int requestCode) {
        // Returns true only when all three permissions are granted. Otherwise it requests them
        // with the given code, which selects the follow-up in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this,permissions,requestCode);

        }
        return false;
    }

    private void intentCheckMember() {
        // In view mode the reviewers are listed read-only. Otherwise a picker opens that excludes
        // the author and shared members and returns on request code 10.
        if(!TextUtils.isEmpty(logId)&&!isEdite){
            ArrayList<OaSalaryOne> mList = new ArrayList<>();
            for (EmpInfoHolder check : listAudit) {
                mList.add(new OaSalaryOne(check.getEmployeeid(), check.getUrl(), check.getSex(), check.getName()));
            }
            Intent intent3 = new Intent(this, WagesGroupMemberActivity.class);
            intent3.putExtra("title","日志评阅");
            intent3.putExtra("group",mList);
            startActivity(intent3);

        }else {
            if(logVoiceMenu.getSpeakViewVisiable()){
                logVoiceMenu.setSpeekViewVisable(false);
                if(resultAdapter!=null)
                    resultAdapter.setVoiceState(false);
            }
            Intent intent2 = new Intent(this, KqWritePersonActivity.class);
            intent2.putExtra("sleId",checkMemeberId);
            intent2.putExtra("employeeid",TextUtils.isEmpty(shareMemeberId)?empid:shareMemeberId+","+empid);
            intent2.putExtra("type","3");
            intent2.putExtra("logGroupId",groupid);
            intent2.putExtra("title","日志评阅");
            startActivityForResult(intent2,10);
        }
    }

    private void intentShareMember() {
        // Mirrors intentCheckMember for shared members, with the picker returning on request code
        // 11.
        if(!TextUtils.isEmpty(logId)&&!isEdite){
            ArrayList<OaSalaryOne> mList = new ArrayList<>();
            for (EmpInfoHolder sharemember : shareMemberList) {
                mList.add(new OaSalaryOne(sharemember.getEmployeeid(), sharemember.getUrl(), sharemember.getSex(), sharemember.getName()));
            }
            Intent intent3 = new Intent(this, WagesGroupMemberActivity.class);
            intent3.putExtra("title","日志共享");
            intent3.putExtra("group",mList);
            startActivity(intent3);

        }else {
            if(logVoiceMenu.getSpeakViewVisiable()){
                if(resultAdapter!=null)
                    resultAdapter.setVoiceState(false);
                logVoiceMenu.setSpeekViewVisable(false);
            }
            Intent intent1 = new Intent(this, RewardTargetChooseActivity.class);
            intent1.putExtra("title","日志共享");
            intent1.putExtra("isall",1);
            intent1.putExtra("singel",1);
            intent1.putExtra("conference",1);
            intent1.putExtra("empid",TextUtils.isEmpty(checkMemeberId)?empid:checkMemeberId+","+empid);
            if(StringUtil.isNotEmpty(shareMemeberId))
                intent1.putExtra("targetId", shareMemeberId);
            startActivityForResult(intent1,11);
        }
    }

    private void addOrUpdate() {
        // Validation order: a reviewer must be set, then every required item must have text or
        // voice, then at least one item must have content. The first failure warns and stops.
        final LogAddVo mLogAddVo = new LogAddVo();
        if(TextUtils.isEmpty(checkMemeberId)){
            showWarning("请选择评阅人", 1);
            return;
        }else{
            mLogAddVo.setEndtime(endTime);
        }

        mLogAddVo.setCheckdate(logDate);
        mLogAddVo.setCheck(checkMemeberId);
        mLogAddVo.setCopier(shareMemeberId);
        mLogAddVo.setLogflag(logflag);
        if(updatephotos.size()>0){
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < updatephotos.size(); i++) {
                if(i>0)
                    builder.append(",");
                builder.append(updatephotos.get(i));
            }
            mLogAddVo.setImagPath(builder.toString());
        }
        List<LogResultItemVo> goals = resultAdapter.getData();
        final ArrayList<LogResultItemVo> listplan = new ArrayList<>();
        final ArrayList<LogResultItemVo> listresult = new ArrayList<>();
        for (int i = 0; i < goals.size(); i++) {
            LogResultItemVo vo = goals.get(i);
            // Voice alone satisfies a required item, so an item with recordings and no text
            // passes.
            if(vo.isMust()&&TextUtils.isEmpty(vo.getRemark())&&(vo.getListVoice()==null||vo.getListVoice().size()==0)){
                showWarning("请填写必填项", 1);
                return;
            }
            if(TextUtils.isEmpty(vo.getRemark())&&(vo.getListVoice()==null||vo.getListVoice().size()==0)){
                continue;
            }
            // Items keep their place relative to defineItemCount. Example: with 2 template items
            // and [filled, empty, filled], listplan gets index 0 and listresult gets index 2.
            if(i<defineItemCount){
                listplan.add(vo);
            }else{
                listresult.add(vo);
            }
        }
        if(listplan.size()==0&&listresult.size()==0){
            showWarning("请填写日志内容",1);
            return;

        }

        mLogAddVo.setTempid(modleId);
        mLogAddVo.setListplan(listplan);
        mLogAddVo.setListresult(listresult);
        // An empty logId posts a new log; otherwise the same payload updates the existing log.
        if(TextUtils.isEmpty(logId)) {
            persenter.addGrowLog(mLogAddVo);
        }else{
            mLogAddVo.setId(logId);
            persenter.updateLogDetail(mLogAddVo);
        }
        showLoading();
    }

    /**
     * 显示提交分数dialog
     */
    private AlertDialog scoreCommitDialog;
    /**
     * Hides the panel and checks the score against the range. On success it sends star, feedback,
     * text and voice annotations and score B for review.
     */
    private void showAwardScoreDialog(){
        updateLogDaily.setVisibility(View.GONE);
        llUpdateLogDaily.setVisibility(View.GONE);
        final HashMap map = new HashMap<>();
        map.put("logid", logId);
        map.put("star", ((int) d_ratingBar.getStarStep()) + "");
        map.put("remark", tvFeedback.getText().toString().trim());
        String appraiseScoreB = d_etAwardScoreB.getText().toString().trim();
        int inputScore = TextUtils.isEmpty(appraiseScoreB)?0:Integer.parseInt(appraiseScoreB);
        int maxScore = TextUtils.isEmpty(maxScoreB)?0: Integer.parseInt(maxScoreB);
        // Example: maximum "10" and input 12 gives the warning and keeps the panel data; 10 or
        // less is sent.
        if(inputScore>maxScore){
            showWarning("请填写正确分值",1);
            return;
        }else {
            llCommit.setVisibility(View.GONE);
            if(rlAnnotateSpeak.getVisibility()==View.VISIBLE)
                rlAnnotateSpeak.setVisibility(View.GONE);
            map.put("textAnnotation",etAnnotate.getText().toString().trim());
            map.put("audioAnnotationList",logAnnotateList);
            map.put("scoreB", inputScore+"");
            persenter.checkLogScore(map);
            showLoading();
        }
    }

    private ThreeItemDialog editDialog;
    private void showEditDialog(){
        // The dialog is built once. Its first item switches the shown log into edit mode, its
        // second asks about deletion, and its third closes it.
        if (editDialog == null) {
            editDialog = new ThreeItemDialog(this);
            editDialog.setFirstText("编辑", getResources().getColor(R.color.themcolor));
            editDialog.setSeconedText("删除", getResources().getColor(R.color.red));
            editDialog.setEditListener(new ThreeItemDialog.IEditListener() {
                @Override
                public void onThirdClick() {
                    editDialog.dismiss();
                }

                @Override
                public void onSeconedClick() {
                    editDialog.dismiss();
                    showDeleteDialog();
                }

                @Override
                public void onFirstClick() {
                    isEdite = true;
                   // Adds template items that the stored log lacks. When there are no free items,
                   // one blank result item is appended so the user can type a result.
                   checkDetailDate(modleItemVos);
                    if(defineItemCount == listResult.size()) {
                        LogResultItemVo vo = new LogResultItemVo();
                        vo.setMust(false);
                        vo.setType("2");
                        listResult.add(vo);
                    }
                    updateResultAdapter();
                    tvShareDefault.setHintTextColor(getResources().getColor(R.color.themcolor));
                    tvReadDefault.setHintTextColor(getResources().getColor(R.color.themcolor));
                    if (dswChange.getVisibility() == View.VISIBLE) {
                        dswChange.setVisibility(View.GONE);
                    }
                    ivRightCheck.setVisibility(View.VISIBLE);
                    ivRightShared.setVisibility(View.VISIBLE);

                    rlImg.setVisibility(View.VISIBLE);
                    rlMore.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    logVoiceMenu.setVisibility(voicePower? View.VISIBLE:View.GONE);
                    initPicRclView();
                    linePic8dp.setVisibility(View.VISIBLE);
                    rlCheckMember.setVisibility(View.VISIBLE);
                    rlSharedMember.setVisibility(View.VISIBLE);
                    lineShare.setVisibility(View.VISIBLE);
                    editDialog.dismiss();
                }
            });
        }
        editDialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outer switch is on resultCode: the reviewer picker answers with 8, while the share
        // picker, the camera and request 0 use RESULT_OK (-1).
        switch (resultCode) {
            case 8:
                switch (requestCode) {
                    case 10:
                        //朗读人
                        ArrayList<EmpInfoHolder> checkMemberList = (ArrayList<EmpInfoHolder>) data.getSerializableExtra("SLE_CONCACT");
                        updateRclReadMember(checkMemberList);
                        // Stores the new default reviewers. The log id is passed only when the
                        // viewer is a reviewer of the shown log, and null otherwise.
                        persenter.setDefaultCheckMember(checkMemeberId, checkPower?logId:null);
                        break;
                }
                break;
            case -1:
                switch (requestCode) {
                    case 11:
                        // 分享人
                        ArrayList<EmpInfoHolder> sharedList = new ArrayList<>();
                        ArrayList<EmployeeInfo> employeeInfos = (ArrayList<EmployeeInfo>) data.getSerializableExtra("employeeInfos");
                        if (employeeInfos != null) {
                            for (EmployeeInfo e : employeeInfos) {
                                EmpInfoHolder info = new EmpInfoHolder();
                                info.setUrl(e.getImagepath());
                                info.setSex(e.getSex());
                                info.setEmployeeid(e.getEmployeeid());
                                info.setName(e.getEmployeename());
                                sharedList.add(info);
                            }
                        }
                        updateRclSharedMember(sharedList);
                        persenter.setDefaultShareMember(shareMemeberId,checkPower?logId:null);
                        break;
                    case 1001:
                        // Only the first captured path is used. It is wrapped as a photo with a
                        // random id and sent through the same mark/compress/upload path with an
                        // expected count of 1.
                        ArrayList<String> list = data.getStringArrayListExtra("list");
                        String photopath =  list.size()>0? list.get(0):null;
                        if(!TextUtils.isEmpty(photopath)) {
                            File file = new File(photopath);
                            if (file.exists()) {
                                PhotoInfo photo = new PhotoInfo();
                                photo.setPhotoId(Utils.getRandom(10000, 99999));
                                photo.setPhotoPath(photopath);
                                photoList.clear();
                                showLoading();
                                checkPhoto(1, photo);
                            }
                        }
                        break;
                    case 0:
                        // Request 0 returns a full replacement list of image URLs.
                        updatephotos = data.getStringArrayListExtra("imgUrls");
                        initPicRclView();
                        break;
                }
                break;
        }
    }
private  AlertDialog deleteDialog;
    private void showDeleteDialog() {
        if(deleteDialog==null) {
            deleteDialog = new AlertDialog(this);
            deleteDialog.setTitle("提示");
            deleteDialog.setMessage("确定删除该日志吗？");
            // Confirming sends the log id to deleteLog; deleteLogSuccess then sets result 7 and
            // closes the screen.
            deleteDialog.setPositiveButton("确定", true, v -> {
                deleteDialog.dismiss();
                HashMap<String,String> map = new HashMap<>();
                map.put("id",logId);
                persenter.deleteLog(map);
                showLoading();
            });
            deleteDialog.setNegativeButton("取消", true, v -> deleteDialog.dismiss());
        }else{
            deleteDialog.show();
        }

    }
    private LogRemarkDialog remarkDialog;
    private List<LogRemakVo> logDefineRemarks ;
    private List<String> logRemarkCacheList = new ArrayList<>();
    private void showRemarkDialog() {
        // The dialog needs the remark list from getLogRemarkList; before it arrives the tap does
        // nothing.
        if(logDefineRemarks==null) return;
        if(remarkDialog == null){
            remarkDialog = new LogRemarkDialog(this,logDefineRemarks);
            remarkDialog.setListener(new LogRemarkDialog.OnRemarkEditListener() {
                @Override
                public void onRemarkEdit(List<LogRemakVo> list) {
                    // Compares each edited remark with the cached text at the same index and sends
                    // only the changed ones.
                    for (int i = 0;  i< logRemarkCacheList.size(); i++) {
                        if(!logRemarkCacheList.get(i).equals(list.get(i).getWords())){
                            persenter.updateLogRemark(list.get(i));
                        }
                    }
                    tvFeedback.setText(list.size() > ratingBar.getStarStep()? list.get((int) ratingBar.getStarStep()).getWords():"");
                }
            });
        }
        remarkDialog.show();
    }

    private void initPicRclView() {
        // With no images the row and its divider are hidden. The adapter is created on the first
        // non-empty call and later only fed new data, with mode 0 editable and 1 read-only.
        if (updatephotos == null||updatephotos.size()==0) {
            lineImg.setVisibility(View.GONE);
            rclPhoto.setVisibility(View.GONE);
            return;
        }
        lineImg.setVisibility(View.VISIBLE);
        rclPhoto.setVisibility(View.VISIBLE);
        if (picAdapter == null) {
            picAdapter = new ReapplyPicAdapter(updatephotos, isEdite ? 0 : 1);
            rclPhoto.setLayoutManager(new LinearLayoutManager(CreateDailyLogActivity.this, LinearLayoutManager.HORIZONTAL, false));
            rclPhoto.setAdapter(picAdapter);
            picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Deleting the last image hides the row and divider right away.
                        updatephotos.remove(position);
                        picAdapter.notifyDataSetChanged();
                        if (updatephotos.size() == 0) {
                            rclPhoto.setVisibility(View.GONE);
                            lineImg.setVisibility(View.GONE);
                        }
                        break;
                }
            });
        } else {
            picAdapter.setNewData(isEdite ? 0 : 1, updatephotos);
        }
    }

    private void initCreateData(List<LogModleItemVo> modleList) {
        // Builds a fresh form: one type "1" item per template entry, required when its status is
        // "1", then one blank optional type "2" result item. Example: 3 template items give 4
        // entries and defineItemCount 3.
        listResult = new ArrayList<>();
        for (int index = 0; index < modleList.size(); index++) {
            LogModleItemVo vo = modleList.get(index);
            LogResultItemVo goal = new LogResultItemVo();
            goal.setName(vo.getTempStr());
            goal.setMust("1".equals(vo.getStatus())?true: false);
            goal.setType("1");
            listResult.add(goal);
        }
        defineItemCount = modleList.size();

        LogResultItemVo vo = new LogResultItemVo();
        vo.setMust(false);
        vo.setType("2");
        listResult.add(vo);

    }


    private void initDetailData(List<LogResultItemVo> listplan, List<LogResultItemVo> listresult) {
        // The plan items become the template section and the results follow them, so
        // defineItemCount equals the plan size.
        listResult = new ArrayList<>();
        listResult.addAll(listplan);
        defineItemCount = listplan.size();
        if (listresult != null) {
            listResult.addAll(listresult);
        }
    }

    private void checkDetailDate(List<LogModleItemVo> list) {
        // Runs only when the template has more items than the log. Each template entry missing by
        // name is inserted at its template index, and defineItemCount grows so later name checks
        // see it.
        if (list == null) return;
        if(defineItemCount < list.size()) {
            for (int i = 0; i < list.size(); i++) {
                LogModleItemVo vo = list.get(i);
                boolean isExists = false;
                for (int j = 0; j < defineItemCount; j++) {
                    LogResultItemVo vo1 = listResult.get(j);
                    if(vo1.getName().equals(vo.getTempStr())){
                        isExists = true;
                        break;
                    }
                }
                if (!isExists) {
                    LogResultItemVo vo2 = new LogResultItemVo();
                    vo2.setName(vo.getTempStr());
                    vo2.setMust("1".equals(vo.getStatus())? true : false);
                    vo2.setType("1");
                    listResult.add(i, vo2);
                    defineItemCount++;
                }

            }
        }
    }


    private boolean addLogSuccess;
    @Override
    public void finish() {
        // Leaving a new, unsubmitted log goes through the draft save; once addLogSuccess is set,
        // or in view mode, the screen closes normally.
        if(TextUtils.isEmpty(logId)&&!addLogSuccess){
            showAutoSaveLogRemarkDialog();
        }else{
            super.finish();
        }

    }

    private void showAutoSaveLogRemarkDialog() {
        // addRemarkLog returns false when there is nothing to keep, and the screen then closes at
        // once.
        boolean needShowDialog = addRemarkLog(false);
        if(needShowDialog){
            AlertDialog dialog = new AlertDialog(this);
            dialog.setMessage(R.string.txt_cgzdbc);
            dialog.setTextGravity(Gravity.LEFT);
            dialog.setPositiveButton("继续编辑", true, v -> dialog.dismiss());
            dialog.setNegativeButton("退出", true, v -> {
                dialog.dismiss();
                CreateDailyLogActivity.super.finish();
            });
        }else{
            super.finish();
        }
    }

    private boolean addRemarkLog(boolean needRefresh) {
        // Saves the form as a draft. It returns false without sending when the adapter does not
        // exist yet, or when no item has text or voice and no image was added.
        String img = null;
        if(updatephotos.size()>0){
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < updatephotos.size(); i++) {
                if(i>0)
                    builder.append(",");
                builder.append(updatephotos.get(i));
            }
            img = builder.toString();
        }
        if(resultAdapter==null) return false;
        List<LogResultItemVo> goals = resultAdapter.getData();
        ArrayList<LogResultItemVo> listplan = new ArrayList<>();
        ArrayList<LogResultItemVo> listresult = new ArrayList<>();
        boolean isNeed = false;
        for (int i = 0; i < goals.size(); i++) {
            LogResultItemVo vo = goals.get(i);
            // Unlike submit, the draft keeps every item, including empty ones, so the form can be
            // rebuilt with the same layout.
            if(i<defineItemCount){
                listplan.add(vo);
            }else{
                listresult.add(vo);
            }
            if(!isNeed&&(!TextUtils.isEmpty(vo.getRemark())||(vo.getListVoice()!=null&&vo.getListVoice().size()!=0))){
                isNeed = true;
            }
        }
        if(!isNeed&&TextUtils.isEmpty(img))
            return false;
        HashMap<String,Object> map = new HashMap<>();
        map.put("listaudit", checkMemberList);
        map.put("listsend", shareMemberList);
        map.put("imagPath", img);
        map.put("listplan", listplan);
        map.put("listresult", listresult);
        map.put("tempId",modleId);
        // needRefresh comes back in getLogRemarkSuccess, which then reloads the draft information.
        persenter.addLogRemark(map,needRefresh);
        return true;

    }

    @Override
    public void getLogRemarkSuccess(boolean needRefresh) {
        // Set after the countdown ends, so the new draft state is fetched again once it is saved.
        if(needRefresh) {
            requestLogRemarkVo(false);
        }
    }

    @Override
    public void addLogSuccess(String remark) {
        // The flag must be set before finish(), or the override would try to save a draft instead
        // of closing.
        addLogSuccess = true;
        dismissLoading();
        setResult(7);
        finish();
    }

    @Override
    public void getAddLogNeedVo(LogAddNeedVo vo) {
        dismissLoading();
        addNeedVo = vo;
        // One half of the join with getLogRemarkVo; the form loads when both halves have arrived.
        requestLogNeedSuccess = true;
        if(checkRemarkLogSuccess) {
            loadLogRemarkData();
        }
    }

    @Override
    public void getWriteVo(Object advice) {
        LogUtils.d("日志消息已读");
    }

    private void loadLogRemarkData() {
        // Template items, reviewers, shared members and settings are applied first.
        // updateResultAdapter runs before the member updaters because it inflates the footer they
        // write to.
        dismissLoading();
        groupid = addNeedVo.getGroupid();
        modleItemVos = addNeedVo.getTemp().getList();
        voicePower = "1".equals(addNeedVo.getTemp().getVoice());
        initCreateData(modleItemVos);
        updateResultAdapter();
        updateRclReadMember(addNeedVo.getListaudit());
        updateRclSharedMember(addNeedVo.getListsend());
        loadLogModleSetting();
        // If a draft exists, it either replaces the blank form directly or is offered to the user
        // first.
        if (reloadRemarkLog) {
            if(needShowRemarkDialog)
                showLoadRemarkLogDialog();
            else
                loadLogRemark();
        }

    }

    private void loadLogModleSetting() {
        tvShareDefault.setHintTextColor(getResources().getColor(R.color.themcolor));
        tvReadDefault.setHintTextColor(getResources().getColor(R.color.themcolor));
        voicePower = "1".equals(addNeedVo.getTemp().getVoice());
        logVoiceMenu.setVisibility(voicePower? View.VISIBLE:View.GONE);
        imagePower = addNeedVo.getTemp().getImage();
        // Log status "2" or "4" marks a late submission.
        logflag = "2".equals(logStatus)||"4".equals(logStatus)? "1":"0";
        if("1".equals(logflag)) {
            // A late log counts down to the template's begin time, with endTimeStatus forced to
            // "1" (next day). An on-time log uses the end time and the day flag from the server.
            tvDurationTime.setText("日志补交截止倒计时");
            endTime = addNeedVo.getBeginTime();
            endTimeStatus = "1";
        }else{
            endTime = addNeedVo.getEndTime();
            endTimeStatus = addNeedVo.getEndTime_status();
            tvDurationTime.setText("日志提交截止倒计时");
        }
        tvDate.setText(logDate);
        rlTime.setVisibility(View.VISIBLE);
        setRestTime();
    }

    private void showLoadRemarkLogDialog() {
        AlertDialog dialog = new AlertDialog(this);
        dialog.setMessage(R.string.txt_fxcg);
        dialog.setTextGravity(Gravity.LEFT);
        // Discarding deletes the stored draft by template id; continuing loads it into the form.
        dialog.setNegativeButton("放弃", true, v -> {
            dialog.dismiss();
            persenter.deleteLogRemarkVo(addNeedVo.getTemp().getId());
        });
        dialog.setPositiveButton("继续", true, v -> {
            dialog.dismiss();
            loadLogRemark();
        });
    }

    private void loadLogRemark() {
        // Aligns the draft's plan items with the current template, then rebuilds the list,
        // adapter, members and photos from the draft.
        List<LogResultItemVo> listplan = logRemarkVo.getListplan();
        List<LogResultItemVo> listresult = logRemarkVo.getListresult();
        if(listplan ==null){
            listplan = new ArrayList<>();
        }
        if(listresult == null)
            listresult = new ArrayList<>();
        checkRemarkLog(listplan,modleItemVos);
        initDetailData(listplan, listresult);
        updateResultAdapter();
        tvRuleTitle.setText("规则");
        logVoiceMenu.setVisibility(voicePower? View.VISIBLE:View.GONE);
        logflag = "2".equals(logStatus)||"4".equals(logStatus)? "1":"0";
        updateRclSharedMember(logRemarkVo.getListsend());
        updateRclReadMember(logRemarkVo.getListaudit());
        rlSharedMember.setVisibility(View.VISIBLE);
        lineShare.setVisibility(View.VISIBLE);
        String imagPath = logRemarkVo.getImagPath();
        if(!TextUtils.isEmpty(imagPath)){
            String[] split = imagPath.split(",");
            updatephotos.clear();
            Collections.addAll(updatephotos,split);
            initPicRclView();
        }else{
            rclPhoto.setVisibility(View.GONE);
            lineImg.setVisibility(View.GONE);

        }

    }

    private void updateRclReadMember(List<EmpInfoHolder> list) {
        // Null becomes an empty list. With no reviewers the id string is cleared, which blocks
        // submission.
        if(list==null){
            list = new ArrayList<>();
        }
        checkMemberList = list;
        if (checkMemberList.size() == 0) {
            tvCheckMemberNumber.setVisibility(View.INVISIBLE);
            rclCheckMember.setVisibility(View.INVISIBLE);
            checkMemeberId = "";
        } else {
            checkMemberShowList.clear();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < checkMemberList.size(); i++) {
                // Only the first three members are shown as avatars, but every id goes into the
                // joined string. Example: ids a, b, c, d give ",a,b,c,d", stripped to "a,b,c,d",
                // with 3 avatars and a count of 4.
                if (i <= 2) {
                    checkMemberShowList.add(checkMemberList.get(i));
                }
                builder.append(",");
                builder.append(checkMemberList.get(i).getEmployeeid());

            }

            if (checkMemberAdapter == null) {
                rclCheckMember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                checkMemberAdapter = new ThreeMember2Adapter(checkMemberShowList);
                checkMemberAdapter.bindToRecyclerView(rclCheckMember);
                //朗读人员点击
                checkMemberAdapter.setOnItemChildClickListener((adapter, view, position) -> intentCheckMember());
            } else {
                checkMemberAdapter.setNewData(checkMemberShowList);
            }
            checkMemeberId = builder.substring(1, builder.toString().length());
            tvCheckMemberNumber.setVisibility(View.VISIBLE);
            tvCheckMemberNumber.setText(String.valueOf(checkMemberList.size()).concat("人"));
            rclCheckMember.setVisibility(View.VISIBLE);
        }
    }

    private void updateRclSharedMember(List<EmpInfoHolder> list) {
        if(list==null){
            list = new ArrayList<>();
        }
        shareMemberList = list;
        // Unlike reviewers, an empty shared list still shows a visible count of 0.
        if (shareMemberList.size() == 0) {
            tvSharedMember.setText("0".concat("人"));
            tvSharedMember.setVisibility(View.VISIBLE);
            rclSharedMember.setVisibility(View.INVISIBLE);
            shareMemeberId = "";
        } else {
            sharedMemberShowList.clear();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < shareMemberList.size(); i++) {
                if (i <= 2) {
                    sharedMemberShowList.add(shareMemberList.get(i));
                }
                builder.append(",");
                builder.append(shareMemberList.get(i).getEmployeeid());
            }

            if (sharedMemberAdapter == null) {
                rclSharedMember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                sharedMemberAdapter = new ThreeMember2Adapter(sharedMemberShowList);
                sharedMemberAdapter.bindToRecyclerView(rclSharedMember);
                //分享人员点击
                sharedMemberAdapter.setOnItemChildClickListener((adapter, view, position) -> intentShareMember());
            } else {
                sharedMemberAdapter.setNewData(sharedMemberShowList);
            }
            shareMemeberId = builder.substring(1, builder.toString().length());
            tvSharedMember.setVisibility(View.VISIBLE);
            tvSharedMember.setText(String.valueOf(shareMemberList.size()).concat("人"));
            rclSharedMember.setVisibility(View.VISIBLE);
        }
    }

    private void updateLogAnnotateAdapter(boolean isEdite) {
        // The annotation list shows only when it has entries. The adapter is created once and
        // later given new data and the editable flag.
        if(logAnnotateList==null||logAnnotateList.size()==0)
            rclAnotate.setVisibility(View.GONE);
        else
            rclAnotate.setVisibility(View.VISIBLE);
        if (annotateAdapter == null) {
            annotateAdapter = new LogAnnotateAdapter(logAnnotateList, isEdite);
            rclAnotate.setLayoutManager(new LinearLayoutManager(this));
            rclAnotate.setAdapter(annotateAdapter);
            annotateAdapter.setDeleteVoiceListener(new LogAnnotateAdapter.IdeleteVoiceListener() {
                @Override
                public void onDeleteAllVoice() {
                    if(rlAnnotateSpeak.getVisibility()==View.GONE){
                        etAnnotate.setVisibility(View.VISIBLE);
                        etAnnotate.setEnabled(true);
                        rclAnotate.setVisibility(View.GONE);
                        ivVoiceAnnotate.setSelected(true);
                        ivVoiceAnnotate.setImageResource(R.drawable.log_voice_small_select);
                    }else{
                        if(logAnnotateList.size()==0)
                        etAnnotate.setVisibility(View.VISIBLE);
                        ivVoiceAnnotate.setSelected(false);
                        ivVoiceAnnotate.setImageResource(R.drawable.log_keyboard_select);
                    }
                }

                @Override
                public void onVoiceFinish(boolean lastVoice) {//lastVoice当前已经播放完最后一条音频
                    // Status "3" with the author hearing the last annotation marks all annotations
                    // as read. The status becomes "4" so this is not sent again, and result 8 is
                    // set for the caller.
                    if("3".equals(logDetailStatus) && lastVoice){
                        if(empid.equals(employeeInfo.getEmployeeid())){
                            HashMap<String,String> map = new HashMap<>();
                            map.put("logId",logId);
                            persenter.updateReadAllAnnotateState(map);
                            setResult(8);
                            logDetailStatus = "4";
                        }
                    }
                }
            });
        } else {
            annotateAdapter.setNewDataWithState(logAnnotateList, isEdite);
        }
        // Keeps the annotation list's bottom at least 180 dp above the screen bottom. Example:
        // screen 2000 px, margin 540 px, list bottom 1700 px gives a scroll of 240 px.
        if (isEdite) {
            int[] location = new int[2];
            int h = rclAnotate.getHeight();
            rclAnotate.getLocationOnScreen(location);
            if(screenHeight==0)
                screenHeight = DisplayUtil.getScreenHeight(this)+headHeight;
            if(annotateBottom==0)
                annotateBottom = DisplayUtil.dp2px(this, 180);
            int bottom = location[1] + h;
            if (bottom > screenHeight - annotateBottom) {
                rclResult.smoothScrollBy(0, location[1] + h - screenHeight + annotateBottom, new LinearInterpolator());
            }
        }
    }

    private int screenHeight,annotateBottom,resultBottom;
    @Override
    public void updateLoadVoiceResult(String voiceUrl) {
        dismissLoading();
        // isUploadAnnotateVoice, set when recording starts, decides whether the uploaded file
        // becomes a review annotation or a voice attachment of the selected result item.
        if (isUploadAnnotateVoice) {
            if (logAnnotateList == null)
                logAnnotateList = new ArrayList<>();
            if(etAnnotate.getVisibility()==View.VISIBLE)
                etAnnotate.setVisibility(View.GONE);
            ChatModle information = new ChatModle();
            information.setPath(voiceUrl);
            information.setEmpid(employeeInfo.getEmployeeid());
            information.setAudioLength(voiceTimeLength);
            information.setVoiceLength(voiceTimeLength);
            logAnnotateList.add(information);
            rclAnotate.setVisibility(View.VISIBLE);
            ivVoiceAnnotate.setImageResource(R.drawable.log_keyboard_normal);
            updateLogAnnotateAdapter(true);
        } else {
            // selectPosition is a list index; the adapter row is at selectPosition + 1 because of
            // the header.
            LogResultItemVo vo = resultAdapter.getData().get(selectPosition);
            ArrayList<ChatModle> list = vo.getListVoice();
            if(list == null){
                list = new ArrayList<>();
            }
            ChatModle information = new ChatModle();
            information.setPath(voiceUrl);
            information.setEmpid(employeeInfo.getEmployeeid());
            information.setAudioLength(voiceTimeLength);
            information.setVoiceLength(voiceTimeLength);
            list.add(information);
            vo.setListVoice(list);

            resultAdapter.notifyDataSetChanged();

            View viewByPosition = resultAdapter.getViewByPosition(selectPosition + 1, R.id.rl_result_root);
            if(viewByPosition != null){
                int[] location = new int[2];
                int h = viewByPosition.getHeight();
                viewByPosition.getLocationOnScreen(location);
                if(screenHeight==0)
                    screenHeight = DisplayUtil.getScreenHeight(this)+headHeight;
                if(resultBottom==0)
                    resultBottom = DisplayUtil.dp2px(this, TextUtils.isEmpty(logId)?180:125);
                int bottom = location[1] + h;
                if (bottom > screenHeight - resultBottom) {
                    rclResult.smoothScrollBy(0, location[1] + h - screenHeight + resultBottom, new LinearInterpolator());
                }

            }else {
                // When the row is not laid out, its child index is derived from the last visible
                // position, and the list scrolls by that child's top.
                int lastVisibleItemPosition = rclLayoutManager.findLastVisibleItemPosition();
                View childAt = rclResult.getChildAt(lastVisibleItemPosition - selectPosition-1);
                int top = childAt.getTop();
                rclResult.smoothScrollBy(0, top, new LinearInterpolator());
            }


        }

    }

    @Override
    public void getNetResultCode(int getResultCode, String errorMsg) {
        dismissLoading();
        getNetErrorCode(getResultCode,errorMsg);
    }

    @Override
    public void updateLogRemarkSuccess() {

    }

    @Override
    public void getCheckAddLogState(HashMap<String,String> map) {
        // The server's date and status replace the intent values. The template request is sent
        // only after this, so the state is known when the form loads.
        logDate = map.get("date");
        logStatus = map.get("logstatus");
        requestAddLogNeedVo();
    }

    @Override
    public void getLogRemarkVo(LogDetailVo vo, boolean needShowDialog) {
        // A null vo means no draft exists. Either way the draft half of the join is marked done
        // and the screen stays editable.
        logRemarkVo = vo;
        isEdite = true;
        this.needShowRemarkDialog = needShowDialog;
        reloadRemarkLog = vo!=null;
        checkRemarkLogSuccess = true;
        if(requestLogNeedSuccess){
            loadLogRemarkData();
        }
    }


    private void checkRemarkLog(List<LogResultItemVo> listplan,List<LogModleItemVo> modleList){
        // Two passes. The first inserts template items missing from the draft at their template
        // index; the second removes draft plan items no longer in the template. Example: template
        // [A, B] and draft [A, C] give [A, B, C], then [A, B].
        if(modleList==null) return;
        for (int i = 0; i < modleList.size(); i++) {
            boolean isExists = false;
            LogModleItemVo vo = modleList.get(i);
            for (int j = 0; j < listplan.size(); j++) {
                LogResultItemVo vo1 = listplan.get(j);
                if(vo1.getName().equals(vo.getTempStr())){
                    isExists = true;
                    break;
                }
            }
            if (!isExists) {
                LogResultItemVo vo2 = new LogResultItemVo();
                vo2.setName(vo.getTempStr());
                vo2.setMust("1".equals(vo.getStatus()));
                vo2.setType("1");
                listplan.add(i, vo2);
            }
        }

        for (int i = 0; i < listplan.size(); i++) {
            LogResultItemVo vo = listplan.get(i);
            boolean isExists = false;
            for (int j = 0; j < modleList.size(); j++) {
                LogModleItemVo vo1 = modleList.get(j);
                if(vo.getName().equals(vo1.getTempStr())){
                    isExists = true;
                    break;
                }
            }
            if(!isExists){
                listplan.remove(i);
                // Steps back after a removal so the item that moved into slot i is not skipped.
                i--;
            }

        }


    }

    @Override
    public void getReadAllAnnotateResult(String remark) {
    }

    @Override
    public void getNetError(String errorMsg) {
        dismissLoading();
        showWarning(errorMsg,1);
    }

    @Override
    public void updateLogSuccess(String remark) {
        // Result 6 tells the caller that the log changed. The screen returns to read mode and
        // reloads the detail, whose callback dismisses the loading indicator.
        setResult(6);
        logVoiceMenu.setVisibility(View.GONE);
        rlSave.setVisibility(View.GONE);
        rlMore.setVisibility(View.VISIBLE);
        isEdite = false;
        requestLogDetail();

    }

    @Override
    public void deleteLogSuccess(String remark) {
        dismissLoading();
        setResult(7);
        finish();
    }

    @Override
    public void getDefaultCheckSuccess(String remark) {
    }

    @Override
    public void getDefaultShareSuccess(String remark) {
    }
    @Override
    public void getLogCheckResult(String newLogId) {
        // After review, an empty next id closes the screen. Otherwise the list scrolls past the
        // annotation area and, 300 ms later, loads the next log unless the list view is gone.
        setResult(6);
        rlCheckName.setVisibility(View.VISIBLE);
        tvCheckName.setText(employeeInfo.getEmployeename());
        if(TextUtils.isEmpty(newLogId)){
            dismissLoading();
            finish();
        }else{
            int[] location = new int[2];
            int h = rclAnotate.getHeight();
            rclAnotate.getLocationOnScreen(location);
                rclResult.smoothScrollBy(0, location[1] + h, new LinearInterpolator());
            rclResult.postDelayed(() -> {
                if(rclResult==null) return;
                logId = newLogId;
                requestLogDetail();
            }, 300);

        }

    }

    @Override
    public void getLogRemarkList(List<LogRemakVo> list) {
        // Caches the words so that remark edits can be compared, and shows the first entry, which
        // matches a rating of zero stars.
        this.logDefineRemarks = list;
        logRemarkCacheList.clear();
        if (logDefineRemarks != null) {
            for (LogRemakVo mLogRemakVo : logDefineRemarks) {
                logRemarkCacheList.add(mLogRemakVo.getWords());
            }
            tvFeedback.setText(logDefineRemarks.get(0).getWords());
        }
    }

    @Override
    public void getLogDetailVo(LogDetailVo detailVo) {
        dismissLoading();
        logDetailVo = detailVo;
        if(etAwardScoreB!=null){
            etAwardScoreB.setEnabled(false);
        }
        empid = detailVo.getEmpid();
        groupid = detailVo.getGroupid();
        dswChange.setVisibility(View.VISIBLE);
        preLogId = detailVo.getBeforelogid();
        nextLogId = detailVo.getAfterlogid();
        // Each arrow is active only when a neighbouring log id exists.
        dswChange.setRightIvSelected(!TextUtils.isEmpty(nextLogId));
        dswChange.setLeftIvSelected( !TextUtils.isEmpty(preLogId));
        List<LogResultItemVo> listplan = detailVo.getListplan();
        List<LogResultItemVo> listresult = detailVo.getListresult();
        if (listplan == null) {
            listplan = new ArrayList<>();
        }
        if (listresult == null) {
            listresult = new ArrayList<>();
        }
        if(logAnnotateList==null)
            logAnnotateList = new ArrayList<>();
        else
            logAnnotateList.clear();
        initDetailData(listplan, listresult);
        updateResultAdapter();
        ivLogState.setVisibility("1".equals(detailVo.getLogflag())?View.VISIBLE:View.GONE);
        LogModleVo temp = detailVo.getGrowthtemp();
        if(temp!=null){
            modleItemVos = temp.getList();
            modleId = temp.getId();
            imagePower = temp.getImage();
            voicePower = "1".equals(temp.getVoice());
        }
        tvReadDefault.setHintTextColor(getResources().getColor(R.color.normal_font));
        tvShareDefault.setHintTextColor(getResources().getColor(R.color.normal_font));
        rlHeader.setVisibility(View.VISIBLE);
        rlImg.setVisibility(View.GONE);
        rlCheckMember.setVisibility(View.GONE);
        llCommit.setVisibility(View.GONE);
        rlAnnotate.setVisibility(View.GONE);
        rlAnnotateSpeak.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = viewBottomPadding.getLayoutParams();
        params.height = DisplayUtil.dp2px(this, 30);
        viewBottomPadding.setLayoutParams(params);
        etAnnotate.setEnabled(false);
        ivVoiceAnnotate.setSelected(true);
        ivVoiceAnnotate.setVisibility(View.GONE);
        etAnnotate.setVisibility(View.VISIBLE);
        rclAnotate.setVisibility(View.GONE);
        // Removes watchers left from a previously shown log before clearing the text, so the reset
        // does not fire them.
        etAnnotate.clearTextChangedListeners();
        etAnnotate.setText("");
        checkPower = false;
        changeMemberPower = false;
        maxScoreB = detailVo.getResultFW();
        tvDurScore.setText("0-".concat(maxScoreB));
        d_tvDurScore.setText("0-".concat(maxScoreB));

        ImageUtil.setCircleImg(this, detailVo.getEmpname(), detailVo.getImagePath(), tvAvator, detailVo.getSex(), nonImg);
        empName = detailVo.getEmpname();
        empImagePath = detailVo.getImagePath();
        empSex = detailVo.getSex();
        tvName.setText(detailVo.getEmpname());
        TextUtil.setTextViewSearchColor(this, tvName, conditonStr, R.color.themcolor);
        tvDept.setText("日志组  ".concat(TextUtils.isEmpty(detailVo.getGroupname()) ? "" : detailVo.getGroupname()));
        tvTime.setText(detailVo.getAddtime());
        tvRuleTitle.setVisibility(View.GONE);
        tvTitle.setText("评阅日志");
        updateRclSharedMember(detailVo.getListsend());
        rlSharedMember.setVisibility(View.VISIBLE);
        lineShare.setVisibility(View.VISIBLE);
        rlScore.setVisibility(View.GONE);
        ratingBar.setOnClickListener(null);
        rlRatingBar.setVisibility(View.GONE);
        rlComment.setVisibility(View.GONE);
        rlCheckName.setVisibility(View.GONE);

        logDetailStatus = detailVo.getStatus();

        // Stays true only for status "1" viewed by the author, which is the only case that shows
        // the edit/delete menu.
        boolean canIseditor = true;
        if ("1".equals(detailVo.getStatus())) {//待评阅
            tvLogState.setText("待评阅");
            tvLogState.setTextColor(getResources().getColor(R.color.red));
            listAudit = detailVo.getListaudit();//朗读人员
            if (listAudit == null || listAudit.size() == 0) {
                rlCheckMember.setVisibility(View.GONE);
            } else {
                updateRclReadMember(listAudit);
                rlCheckMember.setVisibility(View.VISIBLE);
            }
            // A non-author listed among the reviewers gets checkPower, which enables scoring,
            // rating, the comment and annotations.
            if (!detailVo.getEmpid().equals(employeeInfo.getEmployeeid())) {
                for (EmpInfoHolder e : listAudit != null ? listAudit : new ArrayList<EmpInfoHolder>()) {
                    if (e.getEmployeeid().equals(employeeInfo.getEmployeeid())) {
                        checkPower = true;
                        setCheckViewEnable(true);
                        rlScore.setVisibility(View.VISIBLE);
                        tvCommit.setText("确认");
                        llCommit.setVisibility(View.VISIBLE);
                        ivVoiceAnnotate.setImageResource(R.drawable.log_voice_small_select);
                        ivVoiceAnnotate.setVisibility(View.VISIBLE);
                        etAnnotate.setVisibility(View.VISIBLE);
                        rclAnotate.setVisibility(View.GONE);
                        rlAnnotate.setVisibility(View.VISIBLE);
                        ratingBar.setStar(0);
                        break;
                    }
                }

                canIseditor = false;
                String uid = employeeInfo.getEmployeeid();
                String mUids = detailVo.getGroupManage();
                String mIids = detailVo.getGroupReview();
                // Ids in groupManage or groupReview may change the default reviewers and shared
                // members; everyone else gets disabled links.
                if (!TextUtils.isEmpty(mUids)) {
                    String[] split = mUids.split(",");
                    for (String s : split) {
                        if (uid.equals(s)) {
                            changeMemberPower = true;
                            break;
                        }
                    }
                }
                if (!changeMemberPower && !TextUtils.isEmpty(mIids)) {
                    String[] split = mIids.split(",");
                    for (String s : split) {
                        if (uid.equals(s)) {
                            changeMemberPower = true;
                            break;
                        }
                    }
                }
                if (changeMemberPower) {
                    tvShareDefault.setOnClickListener(this);
                    tvReadDefault.setOnClickListener(this);
                    tvShareDefault.setHintTextColor(getResources().getColor(R.color.themcolor));
                    tvReadDefault.setHintTextColor(getResources().getColor(R.color.themcolor));
                } else {
                    tvShareDefault.setOnClickListener(null);
                    tvReadDefault.setOnClickListener(null);
                    tvShareDefault.setHintTextColor(getResources().getColor(R.color.hintColor));
                    tvReadDefault.setHintTextColor(getResources().getColor(R.color.hintColor));
                }

            }
            if(checkPower) {
                etAnnotate.setEnabled(true);
                etAnnotate.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if(TextUtils.isEmpty(s))
                            ivVoiceAnnotate.setImageResource(R.drawable.log_voice_small_select);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        } else {//已评阅
            rlScore.setVisibility(View.VISIBLE);
            setCheckViewEnable(false);
            tvLogState.setText("已评阅");
            ivSetting.setVisibility(View.GONE);
            tvLogState.setTextColor(getResources().getColor(R.color.green));
            logAnnotateList = detailVo.getAudioAnnotationList();
            rlCheckMember.setVisibility(View.GONE);
            lineShare.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(detailVo.getTextAnnotation())){
                rlAnnotate.setVisibility(View.VISIBLE);
                etAnnotate.setText(detailVo.getTextAnnotation());
                etAnnotate.setVisibility(View.VISIBLE);
                // Status "3" with the author opening a text annotation marks the annotations read
                // at once and moves the status to "4".
                if("3".equals(logDetailStatus)){
                        if(empid.equals(employeeInfo.getEmployeeid())){
                            HashMap<String,String> map = new HashMap<>();
                            map.put("logId",logId);
                            persenter.updateReadAllAnnotateState(map);
                            logDetailStatus = "4";
                            setResult(8);
                        }
                }

            }else if(logAnnotateList!=null&&logAnnotateList.size()>0){
                rlAnnotate.setVisibility(View.VISIBLE);
                rclAnotate.setVisibility(View.VISIBLE);
                etAnnotate.setVisibility(View.GONE);
                updateLogAnnotateAdapter(false);
            }
            canIseditor = false;
        }
        if ("1".equals(detailVo.getStatus()) && checkPower) {
            persenter.queryLogRemark();
            rlScore.setVisibility(View.VISIBLE);
            rlRatingBar.setVisibility(View.VISIBLE);
            rlComment.setVisibility(View.VISIBLE);
            rlCheckName.setVisibility(View.GONE);
            // The default score is autoReadB times the number of results. Example: 2 per result
            // with 3 results gives "6"; with no results it is "0".
            etAwardScoreB.setText(String.valueOf(detailVo.getListresult()==null?0:detailVo.getAutoReadB() * detailVo.getListresult().size()));
        } else if ("2".equals(detailVo.getStatus()) || "3".equals(detailVo.getStatus())||"4".equals(detailVo.getStatus())) {//评阅状态 已评阅 已阅读
            rlRatingBar.setVisibility(View.VISIBLE);
            rlComment.setVisibility(View.VISIBLE);
            rlScore.setVisibility(View.VISIBLE);
            etAwardScoreB.setText(String.valueOf(detailVo.getPfscoreb()));
            tvFeedback.setText(detailVo.getRemark());
            ratingBar.setStar(detailVo.getStar());
            if(!TextUtils.isEmpty(detailVo.getChecker())){
                // The checker field is split on "|", and its second part is shown as the
                // reviewer's name; a value without "|" shows nothing.
                String[] split = detailVo.getChecker().split("\\|");
                if(split.length>1) {
                    tvCheckName.setText(split[1]);
                    rlCheckName.setVisibility(View.VISIBLE);
                }
            }
        }
        String imagPath = detailVo.getImagPath();
        updatephotos.clear();
        if(!TextUtils.isEmpty(imagPath)){
            String[] split = imagPath.split(",");
            Collections.addAll(updatephotos,split);
            initPicRclView();
        }else{
            initPicRclView();
            linePic8dp.setVisibility(View.GONE);
        }
        rlMore.setVisibility(canIseditor?View.VISIBLE:View.GONE);
        rclResult.smoothScrollToPosition(0);
    }

    private void setCheckViewEnable(boolean isActive) {
        // Turns the reviewer inputs on or off together: photos, score field, comment row and
        // rating stars.
        rclPhoto.setEnabled(isActive);
        etAwardScoreB.setEnabled(isActive);
        rlComment.setEnabled(isActive);
        ratingBar.setViewClickable(isActive);
    }

    @Override
    public void getUploadPic(String url) {
        // Results are paired with local files by counter: the upload count picks the matching
        // photoList entry, and only files under the app's photo folder are deleted after upload.
        updatephotos.add(url);
        String s = photoList.get(upLoadPicSize);
        File f = new File(s);
        if(f.getAbsolutePath().contains("sdcard/ralledor/photo/")){
            f.delete();
        }
        upLoadPicSize++;
        // Loading ends once as many URLs have come back as photos were sent.
        if (upLoadPicSize == photoList.size()) {
            dismissLoading();
        }
        if (updatephotos.size() == 0) {
            rclPhoto.setVisibility(View.GONE);
            lineImg.setVisibility(View.GONE);
        } else {
            rclPhoto.setVisibility(View.VISIBLE);
            lineImg.setVisibility(View.VISIBLE);
            initPicRclView();
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private TimmerHandler timmerHandler;

    @Override
    protected void onDestroy() {
        // Detaches the layout listener, stops countdown messages, releases both adapters' media,
        // unregisters the headset receiver and releases the shared voice manager before the base
        // class cleans up.
        if(globalLayoutListener!=null) {
            rlRootView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }
        if(timmerHandler!=null)
            timmerHandler.removeCallbacksAndMessages(null);
        timmerHandler = null;
        if(resultAdapter!=null)
            resultAdapter.onRealseMedia();
        if(annotateAdapter!=null)
            annotateAdapter.onRealseMedia();
        if(receiver!=null)
            unregisterReceiver(receiver);
        ChatVoiceManager.getInstance(this).release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    /**
     * 跳转拍照界面
     */
    private void takePhotoAction() {
        // Names the capture file "IMG" plus a second-level timestamp inside the gallery's photo
        // folder. The camera activity gets the path, the remaining photo count and the user name,
        // and returns on request code 1001.
        if (!DeviceUtils.existSDCard()) {
            Toast.makeText(this, "没有SD卡", Toast.LENGTH_SHORT).show();
            return;
        }

        if (takePhotoFolder == null) {
            takePhotoFolder = GalleryFinal.getCoreConfig().getTakePhotoFolder();
        }
        boolean isMkdirSuccess = FileUtils.mkdirs(takePhotoFolder);
        File takeFile = new File(takePhotoFolder, "IMG" + DateUtils.format(new Date(), "yyyyMMddHHmmss") + ".jpg");
        if (isMkdirSuccess) {
            mTakePhotoUri = Uri.fromFile(takeFile);
            Intent intent = new Intent(
                    getApplicationContext(),
                    DhCamActivity.class);
            intent.putExtra("url", takeFile.getAbsolutePath());
            intent.putExtra("max",maxSize);
            intent.putExtra("userName", DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
            startActivityForResult(intent, 1001);
        } else {
            ILogger.e("create file failure");
        }
    }


    private String endTime;private  String date;
    private String endTimeStatus;
    private Date endDate;

    public void setRestTime() {
        // Works out endDate once from logDate plus endTime "HH:mm". An on-time log gets one extra
        // minute, and endTimeStatus "1" moves the end to the next day. Example: day D, "18:00",
        // logflag "0", status "0" gives D 18:01.
        final Date now = new Date();
        if(logDate==null) return;
        Date logEndDate = YqDateUtil.getDateFromDateFormat(logDate);
        if (endDate == null) {
            Calendar endee = Calendar.getInstance();
            endee.setTime(logEndDate);
            if(TextUtils.isEmpty(endTime)) return;
            String[] split = endTime.split(":");
            // An end time without a colon cannot be parsed, so no countdown starts.
            if(split.length<=1) return;
            int endHour = Integer.parseInt(split[0]);
            int endMinute = Integer.parseInt(split[1]);
            endee.set(Calendar.HOUR_OF_DAY, endHour);

            if ("0".equals(logflag)) {//不补交
                endee.set(Calendar.MINUTE, endMinute + 1);
            } else {
                endee.set(Calendar.MINUTE, endMinute);
            }
            if ("1".equals(endTimeStatus)) {
                endee.add(Calendar.DATE, 1);
                endDate = endee.getTime();
            } else {
                endDate = endee.getTime();
            }
        }
        long time = endDate.getTime() - now.getTime();
        if (time > 0) {//未结束
            // As used here, times holds days, hours, minutes and seconds. Zero days or hours hide
            // that unit, and values below 10 get a leading zero.
            long[] times = YqDateUtil.dateDiff(now, endDate);
            if (times[0] == 0) {
                tvDayInfo.setVisibility(View.GONE);
                tvDay.setVisibility(View.GONE);
            } else {
                tvDayInfo.setVisibility(View.VISIBLE);
                tvDay.setVisibility(View.VISIBLE);
                tvDay.setText((times[0] < 10 ? "0" + times[0] : times[0] + ""));
            }
            if (times[1] == 0) {
                tvHourInfo.setVisibility(View.GONE);
                tvHour.setVisibility(View.GONE);
            } else {
                tvHourInfo.setVisibility(View.VISIBLE);
                tvHour.setVisibility(View.VISIBLE);
                tvHour.setText((times[1] < 10 ? "0" + times[1] : times[1] + ""));
            }
            tvMinute.setText((times[2] < 10 ? "0" + times[2] : times[2] + ""));
            tvSecond.setText((times[3] < 10 ? "0" + times[3] : times[3] + ""));
            if (timmerHandler == null)
                timmerHandler = new TimmerHandler(this);
            // Schedules message 1 on TimmerHandler one second later for the next tick.
            timmerHandler.sendEmptyMessageDelayed(1, 1000);
        } else {//结束
            if (timmerHandler == null)
                timmerHandler = new TimmerHandler(this);
            // When the deadline passes, both join flags are reset and the form is saved as a draft
            // with refresh. After 1.5 s the end date is cleared and the state request runs again.
            // If no draft was sent, the draft request is made here instead of through
            // getLogRemarkSuccess.
            checkRemarkLogSuccess = false;
            requestLogNeedSuccess = false;
            final boolean b = addRemarkLog(true);
            timmerHandler.removeCallbacksAndMessages(null);
            tvMinute.postDelayed(() -> {
                if(persenter!=null) {
                    endDate  =null;
                    persenter.checkAddLogState(new HashMap<>());
                    if(!b){
                        requestLogRemarkVo(false);
                    }
                    showLoading();
                }

            }, 1500);


        }
    }

    private int mToPosition;
    private boolean mShouldScroll;
    /**
     * 使item滚动到可视区域
     *
     * @param position 滚动的位置
     */
    private void moothScrollToPosition(int position) {
        int firstItem = rclLayoutManager.findFirstVisibleItemPosition();
        int lastItem = rclLayoutManager.findLastVisibleItemPosition();

        if (position <= lastItem && position >= firstItem) {
            int movePosition = position - firstItem;
            int top = rclResult.getChildAt(movePosition).getTop();

            int topPositin = lastItem - position;
            int endHeight = rclResult.getChildAt(topPositin).getTop();
            int distance = (top - endHeight) / 2;
            rclResult.smoothScrollBy(0, distance, new LinearInterpolator());
        } else {
            rclResult.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    private Uri mTakePhotoUri;
    private File takePhotoFolder;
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

    private int maxSize = 1;
    /**
     * 压缩图片
     */
    private void checkPhoto(final int size, final PhotoInfo info) {
        String format = DateUtils.format(new Date(), "yyyyMMddHH");
        String path = info.getPhotoPath();
        if(path.contains("GalleryFinal/IMG" + format)) {
            PictureAddMarkTask task = new PictureAddMarkTask(this);
            task.setOnMarkListener(path1 -> {
                photoList.add(path1);
                if (photoList.size() == size) {
                    compressPic();
                }
            });
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, info.getPhotoPath());
        }else{
            photoList.add(path);
            if (photoList.size() == size) {
                compressPic();
            }
        }



    }
    /**
     * Resets the upload counter, then compresses the collected photos. Each compressed file is
     * uploaded on its own, and a compression error only ends the loading indicator.
     */
    private void compressPic() {
        ImageUtil.verifyStoragePermissions(this);
        upLoadPicSize = 0;
        ImageUtil.compressPicWithLuBan(this, photoList, new ImageUtil.ICompressPicResult() {
            @Override
            public void compressPicSuccess(String url) {
                File file = new File(url);
                persenter.uploadImg(file);
            }

            @Override
            public void compressPicError(String errorMsg) {
                dismissLoading();
            }
        });
    }


    /**
     * The keyboard height is the root height minus the visible frame's bottom, minus the
     * navigation bar when present, plus the 0.5 dp line, minus the commit bar when visible.
     * Example without a navigation bar: 2000 − 1200 + 1 − 156 = 645.
     */
    private void refreshMoveDistance(int navigationBarHeight, int lineBottomHeight, int llcommitHeight, View focusView) {
        Rect r = new Rect();
        rlRootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = rlRootView.getRootView().getHeight();
        int rootInvisibleHeight = 0;
        if (DisplayUtil.hasNavBar(CreateDailyLogActivity.this)) {
            rootInvisibleHeight = screenHeight - r.bottom - navigationBarHeight + lineBottomHeight;
            rootInvisibleHeight = llCommit.getVisibility()==View.VISIBLE?rootInvisibleHeight-llcommitHeight:rootInvisibleHeight;
        } else {
            rootInvisibleHeight = screenHeight - r.bottom + lineBottomHeight;
            rootInvisibleHeight = llCommit.getVisibility()==View.VISIBLE?rootInvisibleHeight-llcommitHeight:rootInvisibleHeight;
        }

        int scroll = 0;
        int scrollPreRoot = 0;
        // Heights up to 200 px count as keyboard closed. Above that, a field already higher than
        // the keyboard top is left alone; otherwise the gap between the root bottom and the field
        // bottom is kept.
        if (rootInvisibleHeight > 200) {
            Rect focuseFrame = new Rect();
            Rect rcootFrame = new Rect();
            focusView.getGlobalVisibleRect(focuseFrame);
            rlRootView.getGlobalVisibleRect(rcootFrame);
            int pxOffset = rcootFrame.bottom - focuseFrame.bottom;
            if (pxOffset < rootInvisibleHeight) {
                scroll = rcootFrame.bottom - focuseFrame.bottom;
            } else if (pxOffset >= rootInvisibleHeight) {
                return;
            }
        }
        if (rootInvisibleHeight > 200) {
            // Example: keyboard 645 px and the field 200 px above the root bottom add 445 px to
            // the accumulated shift.
            preScroll += (rootInvisibleHeight - scroll);
            scrollPreRoot = preScroll;
            rlRootView.scrollTo(0, scrollPreRoot);
        } else {
            if (preScroll == 0) return;
            rlRootView.scrollTo(0, 0);
            preScroll = 0;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 22) {

            // 如果请求被取消，则结果数组为空。
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已被授予，开始speek
                startSpeek();

            } else {
                // 授权失败！
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();

            }
        }
        if (requestCode == 1) {
            if (photoTypeDialog != null) {
                photoTypeDialog.checkPermissionResult(grantResults);
            }
        } else if (requestCode == 2) {
            // Each denied permission is reported in request order: camera or recording first, then
            // the two storage permissions.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请到设置-权限管理中开启相机权限", Toast.LENGTH_SHORT).show();

            } else if (grantResults.length > 1 && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请到设置-权限管理中开启读写权限", Toast.LENGTH_SHORT).show();

            } else if (grantResults.length > 2 && grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请到设置-权限管理中开启读写权限", Toast.LENGTH_SHORT).show();
            } else {
                takePhotoAction();
            }
        } else if (requestCode == 3) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请到设置-权限管理中开启录音权限", Toast.LENGTH_SHORT).show();

            } else if (grantResults.length > 1 && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请到设置-权限管理中开启读写权限", Toast.LENGTH_SHORT).show();

            } else if (grantResults.length > 2 && grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请到设置-权限管理中开启读写权限", Toast.LENGTH_SHORT).show();
            } else {
                showAnnotateVoice();
            }

        } else if (requestCode == 4) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请到设置-权限管理中开启录音权限", Toast.LENGTH_SHORT).show();

            } else if (grantResults.length > 1 && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请到设置-权限管理中开启读写权限", Toast.LENGTH_SHORT).show();

            } else if (grantResults.length > 2 && grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请到设置-权限管理中开启读写权限", Toast.LENGTH_SHORT).show();
            }

        }

    }
}
