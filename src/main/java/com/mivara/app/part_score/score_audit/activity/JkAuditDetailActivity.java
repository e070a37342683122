/*
 * Reward/deduction score events are created, viewed, reviewed and edited here. With no "grant"
 * extra the screen starts in create mode: the user picks targets, a standard, an operator and
 * auditors through child screens (request codes 6 to 9), and addOrSaveJkEvent hands the assembled
 * JkGrantNew to the presenter. With a "grant" extra it starts read-only: initView asks the
 * presenter for the event, getEventArea fills the form and grants edit, delete and check rights
 * from the grant's status and ids, and the check, quick and reset callbacks move on to the next
 * grant id. Shared fields such as sleJkType, chao, memberNames, the min/max bounds and checkIdName
 * link these steps, so filterCheckName must run after the standard and the targets are set. Photos
 * go from photoList through compressPic to the presenter's upload and come back as server paths in
 * updatephotos.
 */
package com.mivara.app.part_score.score_audit.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.home.dialog.PermissioPopup;
import com.mivara.app.home.dialog.VoiceInputPopup;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.home.tools.DhTools;
import com.mivara.app.part_cz.cz_audit.entity.EmployeeBean;
import com.mivara.app.part_cz.cz_mould.activity.EventCheckRemarkActivity;
import com.mivara.app.part_cz.cz_mould.activity.NewEventCheckRemarkActivity;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReapplyPicAdapter;
import com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingChooseActivity;
import com.mivara.app.part_oa.oa_log_book.widget.DragSwitchButton;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.MonthCalendar;
import com.mivara.app.part_oa.oa_task_execute.activity.AllotTaskScoreActivity;
import com.mivara.app.part_score.score_audit.adapter.JkAllotAdapter;
import com.mivara.app.part_score.score_audit.entity.JkGrantNew;
import com.mivara.app.part_score.score_audit.entity.JkGrantNewRoot;
import com.mivara.app.part_score.score_audit.entity.JkgrantSon;
import com.mivara.app.part_score.score_audit.net.iview.IJkAduitDetailView;
import com.mivara.app.part_score.score_audit.net.persent.JkAuditDetailPersent;
import com.mivara.app.part_score.score_standard.activity.JkStandardActivity;
import com.mivara.app.part_score.score_standard.activity.JkStandrdSlelectAcitity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.dhcam.FloatWindowsService;
import com.mivara.app.yiqi.dhcam.TimeFormatterUtils;
import com.mivara.app.yiqi.entity.JkEvent;
import com.mivara.app.yiqi.entity.JkLikeBean;
import com.mivara.app.yiqi.entity.NextGrantId;
import com.mivara.app.yiqi.entity.eventbus.CzRefresh;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.EmployeeInfoDealUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.TextUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PhotoTypeDialog;
import com.mivara.app.yiqi.view.SyPhotoTypeDialog;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.JkLimitDialog;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.mivara.app.yiqi.widgets.galleryfinal.model.PhotoInfo;
import com.mivara.app.yiqi.widgets.galleryfinal.utils.Utils;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManager;
import com.mivara.app.yiqi.widgets.keyboard.NumberKeyboard;
import com.ralledor.app.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The presenter reports every network outcome through the IJkAduitDetailView callbacks at the end
 * of this class. persenter, showLoading, dismissLoading, showWarning and headHeight are not
 * declared here, so they come from MBaseActivity.
 */
public class JkAuditDetailActivity extends MBaseActivity<IJkAduitDetailView, JkAuditDetailPersent> implements IJkAduitDetailView {

    @BindView(R.id.msgActionBarText)
    RelativeLayout rlSave;
    @BindView(R.id.msgActionBarBoxMore)
    RelativeLayout rlMore;
    @BindView(R.id.modulesActionBarText)
    RelativeLayout modulesActionBarText;
    @BindView(R.id.rb_secret)
    RadioButton rbSecret;
    @BindView(R.id.rb_public)
    RadioButton rbPublic;
    @BindView(R.id.production_Name_rela)
    RelativeLayout productionNameRela;
    @BindView(R.id.rb_print)
    RadioButton rbPrint;
    @BindView(R.id.rb_hint)
    RadioButton rbHint;
    @BindView(R.id.incident_name)
    EditText etEventName;
    @BindView(R.id.incidentDetail)
    EditText etDetail;
    @BindView(R.id.et_min_a)
    EditText etSoreA;
    @BindView(R.id.et_max_a)
    EditText etSoreB;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.standardNameTv)
    TextView tvStandardName;
    @BindView(R.id.auditNameTv)
    TextView tvCheckName;
    @BindView(R.id.nopassNameTv)
    TextView tvReason;
    @BindView(R.id.tv_jk_class)
    TextView tvJkClass;
    @BindView(R.id.tv_sub_socre)
    TextView tvSubSocre;
    @BindView(R.id.tv_jk_object)
    TextView tvJkObject;
    @BindView(R.id.tv_hint_object)
    TextView tvHintObject;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_write_name)
    TextView tvWriteName;
    @BindView(R.id.tv_dur_a)
    TextView tvDurA;
    @BindView(R.id.tv_dur_b)
    TextView tvDurB;
    @BindView(R.id.rb_add_score)
    TextView tvAddScore;
    @BindView(R.id.tv_opeart_name)
    TextView tvOpeartName;
    @BindView(R.id.tv_standard_infoName)
    TextView tvStandardInfoName;
    @BindView(R.id.iv_standard_info)
    View ivStandardInfo;
    @BindView(R.id.line_info)
    View lineInfo;
    @BindView(R.id.rl_operat)
    View rlOperat;
    @BindView(R.id.iv_over)
    ImageView ivOver;
    @BindView(R.id.rl_over)
    View rlOver;
    @BindView(R.id.iv_standard)
    ImageView ivStandard;
    @BindView(R.id.iv_object)
    ImageView ivObject;
    @BindView(R.id.iv_opeart)
    ImageView ivOpeart;
    @BindView(R.id.iv_rela)
    ImageView ivRela;
    @BindView(R.id.iv_jk_info)
    TextView ivJKInfo;
    @BindView(R.id.rl_standard)
            RelativeLayout rlStandard;
    @BindView(R.id.rl_standard_detail)
    RelativeLayout rlStandardDetail;
    @BindView(R.id.scrollerView)
    View scrollerView;
    @BindView(R.id.rl_object)
    RelativeLayout rlObject;
    @BindView(R.id.iv_date)
    View ivDate;
    @BindView(R.id.rl_date)
    View rlDate;
    @BindView(R.id.rl_over_power)
    View rlOverWarning;
    @BindView(R.id.line_over_warning)
    View lineOverWaring;
    @BindView(R.id.rl_root_mng)
            View rlMngRoot;
    @BindView(R.id.nopass_rela)
            View rlReason;
    @BindView(R.id.rcl_photo)
            RecyclerView rclPhoto;
    @BindView(R.id.update_img_type)
            TextView updateImgType;
    @BindView(R.id.rl_secret)
            View rlSecret;
    @BindView(R.id.rg_type)
            RadioGroup rgType;
    @BindView(R.id.line_secret)
            View lineScret;
    @BindView(R.id.rg_print)
            RadioGroup rgPrint;
    @BindView(R.id.rl_print)
            View rlPrint;
    @BindView(R.id.line_print)
            View linePrint;
    @BindView(R.id.ll_check)
            View llCheck;
    @BindView(R.id.rl_single_person)
    LinearLayout llSinglePerson;
    @BindView(R.id.line_single_person)
            View lineSinglePerson;
    @BindView(R.id.rcl_more_person)
            RecyclerView rclMorePerson;
    @BindView(R.id.line_more_people)
            View lineMorePeople;
    @BindView(R.id.ll_detail)
    View llDetail;
    /**
     * Rows given to JkAllotAdapter when several targets are chosen. refreshAllotData clears the
     * list and rebuilds it through addTarget, so anything stored in it is lost on the next
     * refresh.
     */
    private ArrayList<JkgrantSon> listMember = new ArrayList<>();
    /**
     * Local file paths of the current photo batch, waiting to be compressed and uploaded.
     * getUploadPic reads it by the upLoadPicSize index, so it must not be cleared while a batch is
     * still uploading.
     */
    private List<String> photoList = new ArrayList<>();
    /**
     * Server paths of uploaded images. They are shown by picAdapter and joined with commas into
     * imgurl on save. The add-image click and compressPic both stop at five entries.
     */
    private ArrayList<String> updatephotos = new ArrayList<>();
    @BindView(R.id.ll_commit)
            View llCommit;
    /**
     * Over-limit flag, "1" or "0". It is set by the limit dialog, the rl_over toggle,
     * filterCheckName and refreshAllotData. It is sent as chaotype and as the chao of a single
     * target row.
     */
    private String chao = "0";
    private MyDialog dateDialog;
    private String sleJkClass;
    /**
     * The chosen score standard. It stays null until request 7 returns or getEventArea runs, and
     * while it is null most actions show a warning and stop.
     */
    private JkEvent sleJkType;
    private String sleOperatid;
    /**
     * Search text passed in by the caller. It is highlighted in the target, standard and
     * event-name texts through TextUtil.setTextViewSearchColor.
     */
    private String searchString;
    /**
     * Comma-separated employee ids of the targets. In quick-apply mode onActivityResult puts the
     * logged-in user's id first.
     */
    private String sleMemberId;
    private String sleOperatName;
    /**
     * Targets as "names|ids". Single-target save splits it on "|" and takes index 1 as the
     * employee id, so a value without "|" makes that save throw.
     */
    private String targetId;
    /**
     * The existing record from the intent. It is null in create mode, and many branches (save
     * status, pass dialog, allot enabling) test it.
     */
    private JkGrantNew grant;
    /**
     * Id of the grant now shown. setDswPosition looks it up in businessId, and the check, quick
     * and reset callbacks replace it with the next id.
     */
    private String grantid;
    private String jkId;
    /**
     * When true and jkAllot is false, the logged-in user is added to every target selection and
     * rows with zero scores are still submitted.
     */
    private boolean hasAllot = true;
    private JkAllotAdapter allotAdapter;
    /**
     * Number of uploads finished in the current batch. It is the index into photoList of the local
     * file to delete next, and loading is dismissed once it reaches photoList.size().
     */
    private int upLoadPicSize;
    /**
     * Index of grantid within businessId. The left and right switch clicks change it before
     * loading the neighbouring grant.
     */
    private int chose_position = 0;
    /**
     * Sent in the CzRefresh event. addOrSaveJkEvent sets it to 1 when the operator differs from
     * the logged-in user by both id and name, and to 2 otherwise. It is 0 before any save.
     */
    private int type = 0;
    /**
     * The logged-in user's own A/B limit for the standard's score type: jfmaxa/jfmaxb for score
     * type "1", kfmaxa/kfmaxb otherwise. watcherA can lower jkSoreA to maxA.
     */
    private int jkSoreA;
    private int jkSoreB;
    /**
     * Bounds of the chosen standard. They are copied in filterCheckName and getEventArea, then
     * used by the watchers to clamp input and by JkAllotAdapter for per-row limits.
     */
    int maxA;
    int maxB;
    int minA;
    int minB;
    /**
     * True when the standard's min equals its max for A (or B). The matching score field then
     * stays disabled, because the value cannot change.
     */
    boolean sameA;
    boolean sameB;
    @BindView(R.id.bt_toole_layout)
    LinearLayout btTooleLayout;
    @BindView(R.id.bt_z_layout)
    LinearLayout btZLayout;
    @BindView(R.id.bt_c_layout)
    LinearLayout btCLayout;
    @BindView(R.id.bt_img_z)
    ImageView btImgZ;
    @BindView(R.id.bt_img_c)
    ImageView btImgC;
    @BindView(R.id.bt_iv_z)
    TextView btIvZ;
    @BindView(R.id.bt_iv_c)
    TextView btIvC;
    private WarningDialog warningDialog;
    /**
     * 上一条/下一条切换
     */
    @BindView(R.id.dsw_change)
    DragSwitchButton dswChange;
    /**
     * Ordered grant ids from the caller used for previous/next navigation. It is passed on when
     * getGrantResult reopens a screen, so navigation continues there.
     */
    private ArrayList<String> businessId;
    private AlertDialog deleteDialog;
    private AlertDialog passDialog;
    private AlertDialog limitDialot;
    private ThreeItemDialog editDialog;
    /**
     * editPower and deletePower are decided in getEventArea and read only the first time
     * showEditDialog builds its dialog.
     */
    private boolean editPower;
    private boolean deletePower;
    /**
     * True for an allot (issued by the user) event, false for an application. It chooses the
     * title, the jkxjiantype value and many enable rules.
     */
    private boolean jkAllot;
    private ReapplyPicAdapter picAdapter;
    private String employeeId;
    private EmployeeInfo employeeInfo;
    /**
     * Per-user A/B limits parsed from employee info: the jf pair for score type "1" and the kf
     * pair for other types. A null value counts as 0.
     */
    private int jfmaxa;
    private int jfmaxb;
    private int kfmaxa;
    private int kfmaxb;
    private String employeename;
    /**
     * Set when the employee's ranking is "1". Only then do the free-score ("w") over-limit
     * handling in the watchers and the rl_over switch apply.
     */
    private boolean rank;
    /**
     * Keeps the print radio buttons enabled when setEnable(false) locks the rest of the form.
     * getEventArea sets it for the operator or a listed auditor.
     */
    private boolean isPrintEnable;

    private PhotoTypeDialog photoTypeDialog;

    /**
     * Print flag from the standard's isPrintTickets. It is written into the request as isprint,
     * separately from the rbPrint radio.
     */
    private String isprint = "0";

    private SyPhotoTypeDialog syPhotoTypeDialog;
    /**
     * Parallel arrays for the chosen targets. refreshAllotData reads them at the same index, so
     * they must all have the same length.
     */
    private String[] memberNames = new String[]{};
    private PermissioPopup permissioPopup;
    private NumberKeyboard numberKeyboard;
    private JkLimitDialog jkLimitDialog;
    private String[] imgpaths = new String[]{};
    private String[] sexs = new String[]{};
    private String[] empids = new String[]{};
    /**
     * Address text filled by DhTools.startGpsLocation before a screen capture. It is handed to
     * FloatWindowsService with the capture.
     */
    private String marketAdd = "";

    /**
     * Handles photos picked in the gallery. It clears photoList, then checkPhoto adds each path
     * and starts compression once all resultList.size() paths are in. A null list or a failure
     * does nothing.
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
                    Log.e("TAGxxx", "onHanlderSuccess: " + photoInfo.getPhotoPath());
                    checkPhoto(size, photoInfo);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };
    /**
     * Upload rule of the chosen standard. A value above 1 makes an image required on save, a value
     * below 3 shows the plain-photo label and higher values the watermark label. It is sent with
     * each upload.
     */
    private int updateImageType = 1;
    /**
     * Messages of the pass dialog. showPassWarning uses the first when agreeing to an over-limit
     * proposal and the second when rejecting it.
     */
    private String passOne = "确定同意该权限受限提议并审核通过?";
    private String passTwo = "确定驳回该权限受限提议并审核通过?";
    /**
     * Auditors as "names|ids", each part comma-separated. It stays empty until filterCheckNames,
     * request 9 or the stored grant fills it; an empty value shows no name, because
     * split("\\|")[0] returns "".
     */
    private String checkIdName = "";
    /**
     * Kept so onDestroy can detach the keyboard-scroll listener from llDetail.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jk_audit_detail;
    }

    @Override
    protected void initData() {

    }

    /**
     * Reads the user's limits and rank first, then splits: with a grant it loads the stored event
     * through the presenter, and without one it prepares an empty form with the user as writer.
     */
    @Override
    protected void initView() {
        isFullScreen(rlTitle);

        initLocationOption();

        findViewById(R.id.input_line).setVisibility(View.GONE);
        rbSecret.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle), null, null, null);
        rbPublic.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle), null, null, null);
        rbHint.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle), null, null, null);
        rbPrint.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle), null, null, null);

        // Each stored limit is parsed with Integer.parseInt; null becomes "0", but a non-numeric
        // value would throw NumberFormatException here.
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);


        jfmaxa = Integer.parseInt(employeeInfo.getJfmaxa() == null ? "0" : employeeInfo.getJfmaxa());
        jfmaxb = Integer.parseInt(employeeInfo.getJfmaxb() == null ? "0" : employeeInfo.getJfmaxb());
        kfmaxa = Integer.parseInt(employeeInfo.getKfmaxa() == null ? "0" : employeeInfo.getKfmaxa());
        kfmaxb = Integer.parseInt(employeeInfo.getKfmaxb() == null ? "0" : employeeInfo.getKfmaxb());

        employeename = employeeInfo.getEmployeename();
        employeeId = employeeInfo.getEmployeeid();

        rank = employeeInfo.getRanking().equals("1");

        // Only users of that department may change the operator of an allot event; others keep
        // themselves as operator.
        boolean jk = employeeInfo.getDepartmentname().equals("执行部");
        btTooleLayout.setVisibility(View.GONE);
        Intent intent = getIntent();
        searchString = intent.getStringExtra("searchString");
        grant = (JkGrantNew) intent.getSerializableExtra("grant");
        // Detail mode. The rest of the form is filled in getEventArea once the presenter returns
        // the event, so the event name stays disabled until then.
        if (grant != null) {
            hasAllot = intent.getBooleanExtra("hasAllot", false);

            etEventName.setEnabled(false);
            showLoading();
            persenter.getEventArea(grant.getEventid(), grant.getGrantid());

            rlSecret.setVisibility(View.GONE);
            lineScret.setVisibility(View.GONE);

            // A red-dot record makes getEventArea post a CzRefresh event once the data is shown.
            if (grant.getRedDot() == 1) {
                toRefresh = true;
            }

            initPreNext();
        } else {
            scrollerView.setVisibility(View.VISIBLE);
            llCommit.setVisibility(View.VISIBLE);
            editTextManager();
            jkAllot = intent.getBooleanExtra("jkAllot", false);
            hasAllot = intent.getBooleanExtra("hasAllot", false);
            tvTitle.setText(jkAllot ? "奖扣下达" : "奖扣申请");

            modulesActionBarText.setVisibility(View.VISIBLE);
            // Opens the settings screen for the current mode, telling it this is not an edit.
            modulesActionBarText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(JkAuditDetailActivity.this, JkAuditSettingActivity.class);
                    intent.putExtra("jkAllot", jkAllot);
                    intent.putExtra("isEdit", false);
                    startActivity(intent);

                }
            });
            tvTime.setText(YqDateUtil.currentDate());
            tvWriteName.setText(employeename);
            rlOver.setVisibility(View.INVISIBLE);
            rlOver.setEnabled(false);
            // In allot mode the logged-in user is the default operator, and rlOperat stays
            // clickable only for users of the department checked above.
            if (jkAllot) {
                sleOperatid = sleOperatid = employeeId;
                sleOperatName = sleOperatName = employeename;
                tvOpeartName.setText(sleOperatName);
                if (jk) {
                    rlOperat.setEnabled(true);

                    ivOpeart.setVisibility(View.VISIBLE);
                    lineScret.setVisibility(View.VISIBLE);

                } else {
                    rlOperat.setEnabled(false);

                    ivOpeart.setVisibility(View.INVISIBLE);
                }
                // Ranked users get no secrecy choice in allot mode, while other users see the
                // secret/public row.
                if (rank) {
                    rlSecret.setVisibility(View.GONE);
                    rlSecret.setEnabled(false);
                } else {
                    rlSecret.setVisibility(View.VISIBLE);
                    lineScret.setVisibility(View.VISIBLE);
                    rlSecret.setEnabled(true);
                }
            } else {

                // In application mode the user is the default target, written to targetId as
                // "name|id". hasAllot only decides whether the target row can be tapped to add
                // more people.
                if (hasAllot) {
                    tvJkObject.setText(employeename);
                    targetId = employeename + "|" + employeeId;
                    rlObject.setEnabled(true);
                    ivObject.setVisibility(View.VISIBLE);
                    lineScret.setVisibility(View.GONE);

                    rlSecret.setVisibility(View.GONE);
                    rlSecret.setEnabled(false);

                } else {
                    tvJkObject.setText(employeename);
                    targetId = employeename + "|" + employeeId;
                    rlObject.setEnabled(false);
                    ivObject.setVisibility(View.INVISIBLE);
                    lineScret.setVisibility(View.GONE);

                    rlSecret.setVisibility(View.GONE);
                    rlSecret.setEnabled(false);
                }
                TextUtil.setTextViewSearchColor(JkAuditDetailActivity.this, tvJkObject, searchString, R.color.themcolor);
            }


            // Scores stay disabled after setEnable(true) until filterCheckName enables them for a
            // standard whose min and max differ.
            setEnable(true);
            etSoreA.setEnabled(false);
            etSoreB.setEnabled(false);
        }
    }

    /**
     * Posts a CzRefresh on EventBus carrying type, so list screens that subscribe can reload after
     * a save, check or red-dot view.
     */
    private void toRefresh() {
        CzRefresh czRefresh = new CzRefresh();
        czRefresh.setToRefresh(true);
        czRefresh.setType(type);
        EventBus.getDefault().post(czRefresh);
    }

    /**
     * Sets up previous/next navigation over businessId. Each click moves chose_position one step
     * and asks the presenter for that grant; getGrantResult then reopens this screen with it.
     * grantid is set before setDswPosition because that method searches for it.
     */
    private void initPreNext() {
        businessId = getIntent().getStringArrayListExtra("businessId");
        dswChange.setTitleHeight(headHeight);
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
        grantid = grant.getGrantid();
        setDswPosition();
    }

    /**
     * Shows the switch only when businessId has more than one id and contains grantid, and lights
     * each arrow only when a neighbour exists. For ids [a, b, c], grantid b gives position 1 with
     * both arrows lit; grantid a lights only the right arrow.
     */
    private void setDswPosition() {
        if (businessId != null && businessId.size() > 1) {
            boolean isContainObject = false;
            for (int i = 0; i < businessId.size(); i++) {
                if (businessId.get(i).equals(grantid)) {
                    chose_position = i;
                    isContainObject = true;
                    break;
                }
            }

            if (isContainObject) {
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
            } else {
                dswChange.setVisibility(View.GONE);
            }
        } else {
            dswChange.setVisibility(View.GONE);
        }
    }

    /**
     * When a text field gains focus, the custom number keyboard is hidden, the adapter's one first
     * and otherwise the activity's own, so the two keyboards never overlap.
     */
    @Override
    protected void initListener() {
        etEventName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (allotAdapter != null && allotAdapter.getKeyboardManagerNumber() != null && allotAdapter.getKeyboardManagerNumber().isShowKeyBoard()) {
                    allotAdapter.getKeyboardManagerNumber().hideSoftKeyboard();
                } else {
                    if (keyboardManagerNumber != null && keyboardManagerNumber.isShowKeyBoard()) {
                        keyboardManagerNumber.hideSoftKeyboard();
                    }
                }
            }
        });
        etDetail.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (allotAdapter != null && allotAdapter.getKeyboardManagerNumber() != null && allotAdapter.getKeyboardManagerNumber().isShowKeyBoard()) {
                    allotAdapter.getKeyboardManagerNumber().hideSoftKeyboard();
                } else {
                    if (keyboardManagerNumber != null && keyboardManagerNumber.isShowKeyBoard()) {
                        keyboardManagerNumber.hideSoftKeyboard();
                    }
                }
            }
        });
        // Returning true consumes EditorInfo.IME_ACTION_NEXT, so the event name field
        // keeps focus.
        etEventName.setOnEditorActionListener((v, actionId, event) -> EditorInfo.IME_ACTION_NEXT == actionId);

        // The keyboard-scroll listener is attached to llDetail and kept so onDestroy can remove
        // it.
        onGlobalLayoutListener = addKeyBoardListener(this, scrollerView, llDetail, headHeight);
    }

    private TextWatcher watcherA;
    private TextWatcher watcherB;
    private KeyboardManager keyboardManagerNumber;

    /**
     * Builds the A and B score watchers and binds both fields to one custom digits-only keyboard.
     * Each watcher is removed before it is added, so calling this again from showEditDialog does
     * not stack duplicate listeners.
     */
    private void editTextManager() {
        watcherB = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a standard there are no bounds, so input is not checked.
                if (sleJkType == null) {
                    return;
                }
                if (!TextUtils.isEmpty(s.toString())) {
                    String content = s.toString();
                    // A leading zero is dropped: "05" becomes "5". Editing the Editable calls this
                    // method again with "5", which is then range-checked.
                    if (s.toString().length() > 1 && content.startsWith("0")) {
                        s.replace(0, 1, "");
                    } else {
                        // The keyboard sends digits only (dot input disabled), so parseInt sees a
                        // plain integer.
                        int soreB = Integer.parseInt(s.toString());
                        if (jkAllot) {
                            if (rank) {//rank
                                // Ranked users issuing a free-score ("w") standard open the limit
                                // dialog when B goes above their own limit, unless an over-limit
                                // proposal is already on (chao "1"), in which case only the
                                // standard's maxB applies.
                                if (sleJkType.getJktypeiddl().equals("w")) { //自由分数
                                    if (!chao.equals("1")) {
                                        if (soreB > jkSoreB) {
                                            showLimitDialog(soreB);
                                        } else {//超过最大值的处理
                                            // Clamps to the standard's maximum. The watcher is
                                            // detached around setText so the new text does not
                                            // come back here. With maxB 10, typing 15 leaves "10"
                                            // with the cursor at its end.
                                            if (soreB > maxB) {
                                                etSoreB.removeTextChangedListener(this);
                                                etSoreB.setText(String.valueOf(maxB));
                                                etSoreB.setSelection(String.valueOf(maxB).length());
                                                etSoreB.addTextChangedListener(this);
                                            }
                                        }
                                    } else {
                                        if (soreB > maxB) {
                                            etSoreB.removeTextChangedListener(this);
                                            etSoreB.setText(String.valueOf(maxB));
                                            etSoreB.setSelection(String.valueOf(maxB).length());
                                            etSoreB.addTextChangedListener(this);
                                        }
                                    }
                                } else if (soreB > maxB) {
                                    etSoreB.removeTextChangedListener(this);
                                    etSoreB.setText(String.valueOf(maxB));
                                    etSoreB.setSelection(String.valueOf(maxB).length());
                                    etSoreB.addTextChangedListener(this);
                                }


                            } else {//ordinary
                                if (soreB > maxB) {
                                    etSoreB.removeTextChangedListener(this);
                                    etSoreB.setText(String.valueOf(maxB));
                                    etSoreB.setSelection(String.valueOf(maxB).length());
                                    etSoreB.addTextChangedListener(this);
                                }
                            }
                        } else {//个人申请
                            if (soreB > maxB) {
                                etSoreB.removeTextChangedListener(this);
                                etSoreB.setText(String.valueOf(maxB));
                                etSoreB.setSelection(String.valueOf(maxB).length());
                                etSoreB.addTextChangedListener(this);
                            }
                        }
                    }
                }

            }
        };

        etSoreB.removeTextChangedListener(watcherB);
        etSoreB.addTextChangedListener(watcherB);

        // Same checks as watcherB for A, but going above the personal limit gives no dialog:
        // rlOver is shown and the field is clamped to the smaller of jkSoreA and maxA.
        watcherA = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (sleJkType == null) {
                    return;
                }
                if (!TextUtils.isEmpty(s.toString())) {

                    String content = s.toString();
                    if (s.toString().length() > 1 && content.startsWith("0")) {
                        s.replace(0, 1, "");
                    } else {
                        int soreA = Integer.parseInt(s.toString());
                        if (jkAllot) {
                            if (rank) {//rank
                                if (sleJkType.getJktypeiddl().equals("w")) { //自由分数
                                    // Example: jkSoreA 20, maxA 15, input 30 gives jkSoreA 15 and
                                    // the field shows 15. jkSoreA stays lowered until
                                    // filterCheckName resets it.
                                    if (soreA > jkSoreA) { //超出个人设置权限
                                        if (jkSoreA > maxA) {
                                            jkSoreA = maxA;
                                        }
                                        rlOver.setVisibility(View.VISIBLE);
                                        etSoreA.removeTextChangedListener(watcherA);
                                        etSoreA.setText(String.valueOf(jkSoreA));
                                        etSoreA.setSelection(etSoreA.length());
                                        etSoreA.addTextChangedListener(watcherA);
                                    } else { //超过最大值的处理
                                        if (soreA > maxA) {
                                            etSoreA.removeTextChangedListener(this);
                                            etSoreA.setText(String.valueOf(maxA));
                                            etSoreA.setSelection(etSoreA.length());
                                            etSoreA.addTextChangedListener(this);
                                        }
                                    }
                                } else if (soreA > maxA) {
                                    etSoreA.removeTextChangedListener(this);
                                    etSoreA.setText(String.valueOf(maxA));
                                    etSoreA.setSelection(etSoreA.length());
                                    etSoreA.addTextChangedListener(this);
                                }


                            } else {//ordinary

                                if (soreA > maxA) {
                                    etSoreA.removeTextChangedListener(this);
                                    etSoreA.setText(String.valueOf(maxA));
                                    etSoreA.setSelection(etSoreA.length());
                                    etSoreA.addTextChangedListener(this);
                                }
                            }
                        } else {//个人申请
                            if (soreA > maxA) {
                                etSoreA.removeTextChangedListener(this);
                                etSoreA.setText(String.valueOf(maxA));
                                etSoreA.setSelection(etSoreA.length());
                                etSoreA.addTextChangedListener(this);
                            }
                        }
                    }
                }
            }
        };

        etSoreA.removeTextChangedListener(watcherA);
        etSoreA.addTextChangedListener(watcherA);

        //初始化自定义软键盘
        if (keyboardManagerNumber == null) {
            keyboardManagerNumber = new KeyboardManager(this, llDetail);
        }
        if (numberKeyboard == null) {
            numberKeyboard = new NumberKeyboard(this, R.xml.keyboard_no_point_number);
            numberKeyboard.setEnableDotInput(false);
        }

        keyboardManagerNumber.bindToEditor(etSoreB, numberKeyboard, true);
        keyboardManagerNumber.bindToEditor(etSoreA, numberKeyboard, true);

    }

    /**
     * Asks whether a B score above the personal limit should become an over-limit proposal. The
     * dialog is built once, but both buttons are set again on each call so they capture the
     * current input. Example: jkSoreB 8, maxB 20, input 12: "submit" keeps 12 and sets chao to
     * "1", "cancel" resets the field to 8.
     */
    private void showLimitDialog(int jkInput) {
        if (limitDialot == null) {
            limitDialot = new AlertDialog(this);
            limitDialot.setTitle("提示");
            limitDialot.setTextGravity(Gravity.LEFT);
            limitDialot.setMessage("下达的分值超出了您的奖扣权限，请提交权限受限提议下达");
        }

        limitDialot.setPositiveButton("提交提议", true, v -> {
            // An accepted proposal is still capped by the standard's maximum.
            if (jkInput > maxB) {
                etSoreB.removeTextChangedListener(watcherB);
                etSoreB.setText(String.valueOf(maxB));
                etSoreB.setSelection(String.valueOf(maxB).length());
                etSoreB.addTextChangedListener(watcherB);
            }
            chao = "1";
            ivOver.setImageResource(R.drawable.blue_power_limit);
            rlOver.setVisibility(View.VISIBLE);
            ivOver.setVisibility(View.VISIBLE);
            rlOverWarning.setVisibility(View.VISIBLE);
            lineOverWaring.setVisibility(View.VISIBLE);
            limitDialot.dismiss();
        });
        limitDialot.setNegativeButton("取消", true, v -> {
            // On cancel the value falls back to the personal limit, itself capped at maxB.
            if (jkSoreB > maxB) {
                jkSoreB = maxB;
            }
            rlOver.setVisibility(View.VISIBLE);
            etSoreB.removeTextChangedListener(watcherB);
            etSoreB.setText(String.valueOf(jkSoreB));
            etSoreB.setSelection(String.valueOf(jkSoreB).length());
            etSoreB.addTextChangedListener(watcherB);
            limitDialot.dismiss();
        });

        limitDialot.show();
    }

    @Override
    protected JkAuditDetailPersent oncreatPersenter() {
        return new JkAuditDetailPersent();
    }


    @OnClick({R.id.rl_object, R.id.rl_standard, R.id.rl_standard_detail, R.id.rl_over, R.id.rl_operat, R.id.production_Name_rela, R.id.rl_date, R.id.msgActionBarBoxBack,
            R.id.msgActionBarBoxMore, R.id.msgActionBarText, R.id.ll_commit, R.id.update_img_layout, R.id.iv_jk_info, R.id.checkSubmit, R.id.checkReject, R.id.incident_img,
            R.id.incident_inputimg
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Target chooser. The result comes back as request 6, and the current ids are passed
            // so the chooser can preselect them.
            case R.id.rl_object://奖扣对象
                Intent intentZb = new Intent(this, RewardTargetChooseActivity.class);
                intentZb.putExtra("title", "奖扣对象");
                intentZb.putExtra("model", 3);
                intentZb.putExtra("isall", 1);
                intentZb.putExtra("singel", 1);
                intentZb.putExtra("conference", 1);
                if (StringUtil.isNotEmpty(sleMemberId)) {
                    intentZb.putExtra("targetId", sleMemberId);
                }
                startActivityForResult(intentZb, 6);

                break;
            // A standard can only be chosen after a target, detected by the placeholder text or
            // empty text in tvJkObject. The result comes back as request 7.
            case R.id.rl_standard://奖扣标准
                if (tvJkObject.getText().toString().trim().equals("请选择奖扣对象（可选择多人）") || TextUtils.isEmpty(tvJkObject.getText().toString().trim())) {
                    showWarning("请选择奖扣对象", 1);
                    return;
                }
                Intent intent = new Intent(this, JkStandrdSlelectAcitity.class);

                intent.putExtra("eventId", sleJkType == null ? "" : sleJkType.getEventid());
                intent.putExtra("jktypeid", sleJkType == null ? "" : sleJkType.getJktypeid());

                startActivityForResult(intent, 7);
                break;
            // Toggles the over-limit proposal. Turning it off hides the warning and lowers any
            // score above the personal limit: with jkSoreA 5 and "9" typed, A becomes 5. These
            // setText calls still pass through the watchers.
            case R.id.rl_over:
                if (sleJkType == null) {
                    return;
                }
                chao = chao.equals("1") ? "0" : "1";
                if (chao.equals("1")) {
                    ivOver.setImageResource(R.drawable.blue_power_limit);
                    rlOverWarning.setVisibility(View.VISIBLE);
                    lineOverWaring.setVisibility(View.VISIBLE);
                } else {
                    rlOverWarning.setVisibility(View.GONE);
                    lineOverWaring.setVisibility(View.GONE);

                    ivOver.setImageResource(R.drawable.gray_power_limit);

                    String soreOfA = TextUtils.isEmpty(etSoreA.getText().toString()) ? "0" : etSoreA.getText().toString();
                    String soreOfB = TextUtils.isEmpty(etSoreB.getText().toString()) ? "0" : etSoreB.getText().toString();

                    if (Integer.parseInt(soreOfA) > jkSoreA) {
                        soreOfA = String.valueOf(jkSoreA);
                        etSoreA.setText(soreOfA);
                    }
                    if (Integer.parseInt(soreOfB) > jkSoreB) {
                        soreOfB = String.valueOf(jkSoreB);
                        etSoreB.setText(soreOfB);
                    }

                }
                break;
            // Operator chooser, result as request 8. In single-target mode it needs a non-zero A
            // or B and passes both; in multi-target mode it passes fixed values "0" and "1".
            case R.id.rl_operat://奖扣经办人
                if (sleJkType == null) {
                    showWarning("请选择奖扣标准", 1);
                    return;
                }
                Intent intentMndy = new Intent(this, HelperApplySettingChooseActivity.class);

                if (rclMorePerson.getVisibility() != View.VISIBLE) {

                    String soreA = etSoreA.getText().toString().trim();
                    String soreB = etSoreB.getText().toString().trim();

                    if ((TextUtils.isEmpty(soreA) || soreA.equals("0")) && (TextUtils.isEmpty(soreB) || soreB.equals("0"))
                    ) {
                        showWarning("请填写奖扣分值", 1);
                        return;
                    } else {
                        intentMndy.putExtra("soreA", soreA);
                        intentMndy.putExtra("soreB", soreB);
                    }
                } else {
                    intentMndy.putExtra("soreA", "0");
                    intentMndy.putExtra("soreB", "1");
                }
                intentMndy.putExtra("targetId", sleOperatid);

                intentMndy.putExtra("isNewJk", true);
                intentMndy.putExtra("event", sleJkType);
                intentMndy.putExtra("title", "经办人");
                intentMndy.putExtra("model", 10);

                intentMndy.putExtra("isall", 0);
                intentMndy.putExtra("single", 1);
                intentMndy.putExtra("conference", 1);
                startActivityForResult(intentMndy, 8);

                break;
            case R.id.rl_date://日期
                showDateDialog();

                break;
            case R.id.ll_commit://编辑保存
                addOrSaveJkEvent();
                break;
            // Voice input for the detail text, up to 300 characters. Without microphone permission
            // it asks with request code 2, and onRequestPermissionsResult starts the speech popup
            // when granted.
            case R.id.incident_img: //语音输入详情
                voiceEdit = etDetail;
                if (etDetail.getText().length()>=300) {
                    showWarning("最多输入300个字符");
                    return;
                }
                if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    //未开启录音权限
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.RECORD_AUDIO}, 2);
                    permissioPopup = new PermissioPopup(this);
                    permissioPopup.setsConfirm(getResources().getString(R.string.perm_mkf_title), getResources().getString(R.string.perm_mkf_text))
                            .show();
                } else {
                    startSpeek();
                }
                break;
            // Voice input for the event name, capped at 20 characters; it uses the same permission
            // flow as the detail field.
            case R.id.incident_inputimg://音频
                voiceEdit = etEventName;
                if (etEventName.getText().length()>=20) {
                    showWarning("最多输入20个字符");
                    return;
                }
                if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    //未开启录音权限
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.RECORD_AUDIO}, 2);
                    permissioPopup = new PermissioPopup(this);

                    permissioPopup.setsConfirm(getResources().getString(R.string.perm_mkf_title), getResources().getString(R.string.perm_mkf_text))
                            .show();
                } else {
                    startSpeek();
                }
                break;
            // Allows 5 - updatephotos.size() more images: with 3 uploaded, at most 2 can be
            // picked. The dialog is created once with the first limit, and its size and callback
            // are refreshed on every open.
            case R.id.update_img_layout: //添加图片
                if (sleJkType == null) {
                    showWarning("请选择奖扣标准", 1);
                    return;
                }

                int maxImageSize = 5 - updatephotos.size();
                if (maxImageSize > 0) {
                    if (syPhotoTypeDialog == null) {
                        syPhotoTypeDialog = new SyPhotoTypeDialog(this, new SyPhotoTypeDialog.IcallBack() {
                            @Override
                            public void onRest(String msg) {
                                // The watermark path starts a GPS lookup for marketAdd, then
                                // captures the screen when storage permissions are held, otherwise
                                // asks with code 10257.
                                DhTools.startGpsLocation(getApplicationContext(), (DhTools.ICallBack) text -> marketAdd = text);
                                if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                                        == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getApplicationContext(),
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    //有权限，直接截图
                                    startClp();

                                } else {
                                    ActivityCompat.requestPermissions(JkAuditDetailActivity.this, DhTools.ClpPermissions, 10257);
                                    permissioPopup = new PermissioPopup(JkAuditDetailActivity.this);
                                    permissioPopup.setsConfirm(getResources().getString(R.string.perm_xc_title), getResources().getString(R.string.perm_xc_text))
                                            .show();
                                }

                            }

                        }, maxImageSize);
                    }
                    syPhotoTypeDialog.setMaxSize(maxImageSize);
                    syPhotoTypeDialog.setPhotoCallBack(mOnHanlderResultCallback);
                    syPhotoTypeDialog.show();
                } else {
                    showToast(R.string.txt_zdxztp);
                }
                break;
            case R.id.msgActionBarText://保存
                addOrSaveJkEvent();
                break;
            case R.id.msgActionBarBoxMore://编辑

                showEditDialog();
                break;
            case R.id.msgActionBarBoxBack://返回
                finish();
                break;
            // Auditor chooser, result as request 9. It needs a standard and an operator,
            // preselects the current auditor ids and excludes the operator, the targets and the
            // logged-in user by id and by name.
            case R.id.production_Name_rela://审核人
                if (sleJkType == null) {
                    showWarning("请选择奖扣标准", 1);
                    return;
                }

                if (TextUtils.isEmpty(sleOperatid)) {
                    showWarning("请选择经办人", 1);
                    return;
                }

                Intent intent1 = new Intent(this, HelperApplySettingChooseActivity.class);
                intent1.putExtra("targetId", checkIdName.split("\\|").length > 1 ? checkIdName.split("\\|")[1] : "");

                intent1.putExtra("isNewJk", true);
                intent1.putExtra("title", "审核人");
                intent1.putExtra("model", 14);

                intent1.putExtra("isall", 0);
                intent1.putExtra("single", 0);
                intent1.putExtra("eventId", sleJkType.getEventid());
                intent1.putExtra("conference", 1);
                //排除经办人、奖扣对象和登录人
                String noEmp = null;
                if(!TextUtils.isEmpty(sleMemberId)){
                    noEmp = sleOperatid + "," + sleMemberId + "," + DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
                }else{
                    noEmp = sleOperatid + "," + DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
                }
                intent1.putExtra("noEmpName",tvJkObject.getText().toString()+","+DbManager.getInstance().getEmployeeInfo(true).getEmployeename()+","+tvOpeartName.getText().toString());
                intent1.putExtra("noEmpid", noEmp);
                startActivityForResult(intent1, 9);
                break;
            case R.id.iv_jk_info:
                if (sleJkType == null) {
                    return;
                }
                Intent i = new Intent(this, JkStandardActivity.class);
                i.putExtra("bzxq", true);
                i.putExtra("eventId", sleJkType.getEventid());
                startActivity(i);
                break;
            // Reject: opens the remark screen, and a non-empty remark returned there triggers
            // persenter.quickJkEvent.
            case R.id.checkReject:
                Intent rremarkIntent = new Intent(JkAuditDetailActivity.this, EventCheckRemarkActivity.class);
                rremarkIntent.putExtra("remarkType", 1);
                rremarkIntent.putExtra("applyType", -2);
                startActivityForResult(rremarkIntent, EventCheckRemarkActivity.REMARK_REQUEST_CODE);
                break;
            // Approve: an over-limit record (chaotype "1") first offers agree, reject or
            // edit-then-pass; other records go to the remark screen, whose result triggers
            // checkJkEvent with a null type.
            case R.id.checkSubmit:
                if ("1".equals(grant.getChaotype())) {
                    showLimitCheckDialog();
                } else {
                    Intent premarkIntent = new Intent(JkAuditDetailActivity.this, NewEventCheckRemarkActivity.class);
                    premarkIntent.putExtra("remarkType", 1);
                    premarkIntent.putExtra("applyType", 1);
                    premarkIntent.putExtra("status", grant.getStatus());
                    startActivityForResult(premarkIntent, NewEventCheckRemarkActivity.REMARK_REQUEST_CODE);

                }
                break;
        }
    }

    /**
     * Shows the voice popup and appends the recognized text to whichever field voiceEdit was set
     * to by the button pressed.
     */
    private void startSpeek() {
        VoiceInputPopup popup = new VoiceInputPopup(this);
        popup.setsConfirm("", this, new VoiceInputPopup.ICoallBack() {
            @Override
            public void onClickButton(String content) {
                if (voiceEdit != null) {
                    voiceEdit.setVisibility(View.VISIBLE);
                    voiceEdit.setText(voiceEdit.getText().toString() + content);
                }
            }
        });
        popup.show();
    }


    private EditText voiceEdit;

    /**
     * After startTopView calls back, asks the system for screen-capture consent; the answer
     * arrives as request 1898.
     */
    private void startClp() {
        startTopView(new BaseActivity.IcallBack() {
            @Override
            public void onRest(String msg) {
                MediaProjectionManager mMediaProjectionManager = (MediaProjectionManager)
                        getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                Intent captureIntent = mMediaProjectionManager.createScreenCaptureIntent();
                startActivityForResult(captureIntent, 1898);
            }
        });
    }

    /**
     * When true, multi-target rows are rebuilt from sleJkType.getGrantList() (stored or just-saved
     * data) instead of from the memberNames arrays.
     */
    private boolean isDetailData;
    /**
     * Set by the "edit then pass" choice of the limit dialog; getEditResult then approves with
     * type "3" instead of going back to read-only.
     */
    private boolean isRestPass;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Target result. The chooser returns ids, names, image paths and sexes as comma lists that
        // become the parallel target arrays.
        if (requestCode == 6 && resultCode == RESULT_OK) {
            //奖扣对象
            sleMemberId = data.getStringExtra("shareId");
            String allotPeople = data.getStringExtra("target");
            targetId = data.getStringExtra("targetId");

            String imgpath2 = data.getStringExtra("imgpath");
            String sex2 = data.getStringExtra("sex");
            // In quick-apply mode the logged-in user is prepended to all four lists so they stay
            // aligned: choosing one person with id 2 gives ids "self,2" and names "Me,B". An empty
            // choice leaves the user alone.
            if (hasAllot && !jkAllot) { //奖扣快办申请
                if (TextUtils.isEmpty(allotPeople)) {
                    sleMemberId = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();

                    imgpath2 = DbManager.getInstance().getEmployeeInfo(true).getImagepath();
                    sex2 = DbManager.getInstance().getEmployeeInfo(true).getSex();

                    allotPeople = DbManager.getInstance().getEmployeeInfo(true).getEmployeename();

                    tvJkObject.setText(allotPeople);

                } else {
                    sleMemberId = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid() + "," + sleMemberId;

                    imgpath2 = DbManager.getInstance().getEmployeeInfo(true).getImagepath() + "," + imgpath2;
                    sex2 = DbManager.getInstance().getEmployeeInfo(true).getSex() + "," + sex2;

                    allotPeople = DbManager.getInstance().getEmployeeInfo(true).getEmployeename() + "," + allotPeople;
                    tvJkObject.setText(allotPeople);
                }

                TextUtil.setTextViewSearchColor(JkAuditDetailActivity.this, tvJkObject, searchString, R.color.themcolor);
                if (allotPeople.contains(",")) {
                    tvHintObject.setVisibility(View.INVISIBLE);
                } else {
                    tvHintObject.setVisibility(View.VISIBLE);
                }

            } else {
                tvJkObject.setText(allotPeople);
            }
            TextUtil.setTextViewSearchColor(JkAuditDetailActivity.this, tvJkObject, searchString, R.color.themcolor);
            // A comma means several targets: the four lists are split and refreshAllotData indexes
            // them together, so each must split into the same count.
            if (allotPeople.contains(",")) {
                memberNames = allotPeople.split(",");
                imgpaths = imgpath2.split(",");
                sexs = sex2.split(",");
                empids = sleMemberId.split(",");

                llSinglePerson.setVisibility(View.GONE);
                lineSinglePerson.setVisibility(View.GONE);
                isDetailData = false;
                refreshAllotData(true);
                // In multi-target mode the warning is driven by each row's flag through the
                // adapter callback, so the single-target warning is hidden.
                if(rlOverWarning.getVisibility() == View.VISIBLE){
                    rlOverWarning.setVisibility(View.GONE);
                    lineOverWaring.setVisibility(View.GONE);
                }
            } else {
                if (chao.equals("0")) {
                    rlOverWarning.setVisibility(View.GONE);
                    lineOverWaring.setVisibility(View.GONE);
                }
                memberNames = new String[]{allotPeople};
                rclMorePerson.setVisibility(View.GONE);
                lineMorePeople.setVisibility(View.GONE);
                llSinglePerson.setVisibility(View.VISIBLE);
                lineSinglePerson.setVisibility(View.VISIBLE);
                // Back in single mode, the score fields are editable only with a standard whose
                // bounds differ.
                if (sleJkType != null) {
                    etSoreA.setEnabled(!sameA);
                    etSoreB.setEnabled(!sameB);
                } else {
                    etSoreA.setEnabled(false);
                    etSoreB.setEnabled(false);
                }
            }

            // Recomputes the auditors without the new targets and resets the scores and bounds for
            // the standard.
            filterCheckName(true);
        } else if (requestCode == 7 && resultCode == RESULT_OK) {
            //奖扣标准
            JkEvent jkEvent = (JkEvent) data.getSerializableExtra("sleJkType");
            if (jkEvent == null) {
                return;
            }
            updateImageType = jkEvent.getUploadImgRule();
            isprint = jkEvent.getIsPrintTickets();
            Log.e("TAGxxx", "onActivityResult: " + jkEvent.getUploadImgRule() + " isprint:" + isprint);
            if (updateImageType < 3) {
                updateImgType.setText("添加照片/图片");
            } else {
                updateImgType.setText("添加水印照片");
            }
            int limit;
            if (jkEvent.getScoretype().equals("1")) {
                limit = jfmaxa; //正分
            } else {
                limit = kfmaxa; //负分
            }
            if (jkAllot && jkEvent.getMina() > limit) {
                showWarning("该奖扣标准您不能使用", 1);
                return;
            }

            sleJkType = jkEvent;
            ivJKInfo.setTextColor(getResources().getColor(R.color.themcolor));
            sleJkClass = data.getStringExtra("sleParentType");
            jkId = data.getStringExtra("jkId");
            isDetailData = false;
            filterCheckName(true);

            // 如果扣分则隐藏打印券布局
            if ("2".equals(sleJkType.getScoretype())) {
                rlPrint.setVisibility(View.GONE);
                linePrint.setVisibility(View.GONE);
            }

        } else if (requestCode == 8 && resultCode == RESULT_OK) {
            //经办人
            sleOperatName = data.getStringExtra("arrangerName");
            sleOperatid = data.getStringExtra("arrangerId");
            tvOpeartName.setText(sleOperatName);

            filterCheckNames();
            tvCheckName.setText(checkIdName.split("\\|")[0]);
        } else if (requestCode == 9 && resultCode == RESULT_OK) {
            //审核人
            ArrayList list = (ArrayList) data.getSerializableExtra("SLE_CONCACT");
            String name = EmployeeInfoDealUtil.getSelectName(list);
            String id = EmployeeInfoDealUtil.getSelectId(list);
            checkIdName = name + "|" + id;
            tvCheckName.setText(checkIdName.split("\\|")[0]);
        } else if (requestCode == 0 && resultCode == RESULT_OK) {
            //添加图片
            updatephotos = data.getStringArrayListExtra("imgUrls");
            initPicRclView();
        } else if (requestCode == 1001) {//拍照
            if (resultCode == RESULT_OK && photoTypeDialog != null && photoTypeDialog.getmTakePhotoUri() != null) {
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
        } else if (requestCode == 8898) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> list = data.getStringArrayListExtra("list");
                if (list.size() > 0) {
                    photoList.clear();
                    photoList.addAll(list);
                    if (photoList.size() == list.size()) {
                        compressPic();
                    }
                }
            }
        } else if (requestCode == EventCheckRemarkActivity.REMARK_REQUEST_CODE && resultCode == EventCheckRemarkActivity.REMARK_RESULT_CODE && data != null) {
            String remark = data.getStringExtra("checkRemark");
            if (!TextUtils.isEmpty(remark)) {
                persenter.quickJkEvent(grant.getGrantid(), remark);
            }

        } else if (requestCode == NewEventCheckRemarkActivity.REMARK_REQUEST_CODE && resultCode == NewEventCheckRemarkActivity.REMARK_RESULT_CODE && data != null) {
            String remark = data.getStringExtra("checkRemark");
            persenter.checkJkEvent(grant.getGrantid(), null, rbPrint.isChecked() ? "1" : "0", remark);
        } else if (requestCode == 1898) {

            if (resultCode == RESULT_OK) {
                if (data != null) {
                    FloatWindowsService.setResultData(data);
                    FloatWindowsService.setAddress(marketAdd);
                    FloatWindowsService.setComp(DhTools.getConfigString(getApplicationContext(), "orgName", "示例公司"));
                    FloatWindowsService.setUsername(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
                    startService(new Intent(getApplicationContext(), FloatWindowsService.class));

                    FloatWindowsService.setCallback(new FloatWindowsService.ICoallBack() {
                        @Override
                        public void onResut(String filepath) {
                            showClpWindows(filepath, 0, new DhTools.ICallBack() {
                                @Override
                                public void onResult(String result) {
                                    Log.e("TAGxxx", "onResult: " + result);
                                    photoList.clear();
                                    photoList.add(result);
                                    compressPic();
                                }
                            });
                        }
                    });
                }
            }
        }

    }

    /**
     * Dismisses the permission explanation popup, then resumes the action that asked: 1 is
     * forwarded to the photo dialogs, 2 starts speech and 10257 starts capture. Only the first
     * grant result is checked for 2 and 10257.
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
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                startSpeek();
            }else{
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }

        if (requestCode == 10257) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                startClp();
            }else{
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Checks in order: target, standard, event name, required image, operator, non-zero score. The
     * first failure shows a warning and returns before any request is built.
     */
    private void addOrSaveJkEvent() {
        Log.e("TAGxx", "addOrSaveJkEvent: " + updatephotos.size() + " imagetype:" + updateImageType);
        // Multi-target mode is read from whether the row list is visible.
        morePerson = (rclMorePerson.getVisibility() == View.VISIBLE);
        if (tvJkObject.getText().toString().trim().equals("请选择奖扣对象") || TextUtils.isEmpty(tvJkObject.getText().toString().trim())) {
            showWarning("请选择奖扣对象", 1);
            return;
        }
        if (sleJkType == null) {
            showWarning("请选择奖扣标准", 1);
            return;
        }
        if (TextUtils.isEmpty(etEventName.getText().toString().trim())) {
            showWarning("请填写奖扣事件", 1);
            return;
        }

        if (updateImageType > 1) {
            if (updatephotos.size() == 0) {
                showWarning("请上传图片", 1);
                return;
            }
        }

        if (sleOperatName == null || sleOperatid == null) {
            showWarning("请选择经办人", 1);
            return;
        }

        // In single mode at least one of A and B must be non-zero; multi-target totals are checked
        // after summing the rows.
        if (!morePerson) {
            String soreA = etSoreA.getText().toString().trim();
            String soreB = etSoreB.getText().toString().trim();

            if ((TextUtils.isEmpty(soreA) || soreA.equals("0")) && (TextUtils.isEmpty(soreB) || soreB.equals("0"))
            ) {
                showWarning("请填写奖扣分值", 1);
                return;
            }
        }
        // type is 2 when the operator is the logged-in user by id, or has the same name, and 1
        // otherwise.
        if (!DbManager.getInstance().getEmployeeInfo(true).getEmployeeid().equals(sleOperatid)) {
            if (!DbManager.getInstance().getEmployeeInfo(true).getEmployeename().equals(sleOperatName)) {
                type = 1;
            } else {
                type = 2;
            }
        } else {
            type = 2;
        }


        JkGrantNew jkAllotParam = new JkGrantNew();
        jkAllotParam.setOpertime(YqDateUtil.appToWithTime(tvTime.getText().toString()));
        // A null grant id creates a record; the stored id updates the existing one.
        jkAllotParam.setGrantid(grant == null ? null : grant.getGrantid());
        jkAllotParam.setJdtypeid(jkId);
        jkAllotParam.setEventid(sleJkType.getEventid());
        jkAllotParam.setScoretype(sleJkType.getScoretype());
        jkAllotParam.setJdTypenwid(sleJkType.getJktypeiddl());

        // Whichever branch runs, the value is "1" only for allot events and "2" for applications.
        if (hasAllot && !jkAllot) {
            if (tvJkObject.getText().toString().trim().contains(",")) {
                jkAllotParam.setJkxjiantype("2");
            } else {
                jkAllotParam.setJkxjiantype(jkAllot ? "1" : "2");
            }
        } else {
            jkAllotParam.setJkxjiantype(jkAllot ? "1" : "2");
        }
        jkAllotParam.setOperatorid(sleOperatid);
        jkAllotParam.setOperatorname(sleOperatName);
        jkAllotParam.setRemark(etEventName.getText().toString().trim());
        jkAllotParam.setRemarks(etDetail.getText().toString().trim()); //详情描述
        jkAllotParam.setAuditid(checkIdName);//审核人

        jkAllotParam.setIsprint(isprint);
        // "2" secret, "1" public.
        jkAllotParam.setIsorno(rbSecret.isChecked() ? "2" : "1");// 1公示 2保密
        if (grant != null) {
            jkAllotParam.setStatus(grant.getStatus());
        }
        // Each URL is added with a leading comma and the first character is cut: [a, b] builds
        // ",a,b" and gives "a,b".
        if (updatephotos.size() != 0) {
            StringBuilder sbImg = new StringBuilder();
            for (String url : updatephotos) {
                sbImg.append(",");
                sbImg.append(url);
            }
            jkAllotParam.setImgurl(sbImg.toString().substring(1, sbImg.length()));
        }


        // Multi-target save. Rows with both scores "0" are skipped except in quick-apply mode, the
        // remaining scores are summed, and any remaining row flagged over-limit sets chao to "1".
        if (morePerson) {//多人设置分值

            List<JkgrantSon> grantList = allotAdapter.getData();
            ArrayList<JkgrantSon> list = new ArrayList<>();

            StringBuilder sbA = new StringBuilder();
            StringBuilder sbId = new StringBuilder();

            int allA = 0;
            int allB = 0;
            for (JkgrantSon gran : grantList) {
                if (gran.getScorea().equals("0") && gran.getScoreb().equals("0")) {
                    if (!hasAllot || jkAllot) {
                        continue;
                    }
                }
                sbId.append(gran.getEmpid());
                sbId.append(",");
                sbA.append(gran.getEmpname());
                sbA.append(",");
                allA = allA + Integer.parseInt(gran.getScorea());
                allB = allB + Integer.parseInt(gran.getScoreb());
                // In quick-apply mode every row's flag is cleared to "0"; otherwise the row flags
                // decide chao.
                if (hasAllot && !jkAllot) { //申请
                    gran.setChao("0");
                } else {
                    if (gran.getChao().equals("1")) {
                        chao = "1";
                    }
                }

                list.add(gran);
            }


            // Trailing commas are cut from both lists: "A,B," gives "A,B", stored as "names|ids".
            if (sbA.length() > 1) {
                String nameStr = sbA.substring(0, sbA.length() - 1);
                String idStr = sbId.substring(0, sbId.length() - 1);
                jkAllotParam.setJkpersonid(nameStr + "|" + idStr);
            }

            // Only the totals are checked, so one row with a score is enough.
            if (allA == 0 && allB == 0) {
                showWarning("请填写奖扣分值", 1);
                return;
            }
            jkAllotParam.setNuma(allA);
            jkAllotParam.setNumb(allB);

            jkAllotParam.setGrantList(list);
        } else { //单人设置分值
            String soreA = TextUtils.isEmpty(etSoreA.getText().toString().trim()) ? "0" : etSoreA.getText().toString().trim();
            String soreB = TextUtils.isEmpty(etSoreB.getText().toString().trim()) ? "0" : etSoreB.getText().toString().trim();

            jkAllotParam.setNuma(Integer.parseInt(soreA));
            jkAllotParam.setNumb(Integer.parseInt(soreB));
            ArrayList<JkgrantSon> list = new ArrayList<>();
            JkgrantSon gr = new JkgrantSon();
            gr.setChao(chao);
            gr.setScorea(Integer.parseInt(soreA) + "");
            gr.setScoreb(Integer.parseInt(soreB) + "");
            gr.setEmpid(targetId.split("\\|")[1]);
            gr.setType(sleJkType.getScoretype());
            list.add(gr);
            jkAllotParam.setGrantList(list);

             jkAllotParam.setJkpersonid(targetId);
        }
        jkAllotParam.setIsprint(isprint);//1打印 0不打印
        jkAllotParam.setChaotype(chao);
        persenter.addJkEvent(jkAllotParam);
        showLoading();

    }

    /**
     * Review choices for an over-limit record. Agree shows the pass dialog with type "1", reject
     * with type "2", and the third unlocks editing with isRestPass set so the save approves with
     * type "3". The dialog and its listener are created once.
     */
    private void showLimitCheckDialog() {
        if (jkLimitDialog == null) {
            jkLimitDialog = new JkLimitDialog(this);
            jkLimitDialog.setItemClickListener(new JkLimitDialog.ItemClickListener() {
                @Override
                public void onFirstClick() { //同意提议
                    jkLimitDialog.dismiss();
                    showPassWarning(true, "1");
                }

                @Override
                public void onSecondClick() {//驳回提议
                    showPassWarning(false, "2");
                    jkLimitDialog.dismiss();
                }

                @Override
                public void onThirdClick() {// 修改奖扣信息后通过
                    jkLimitDialog.dismiss();
                    if(rlMngRoot.getVisibility() == View.VISIBLE){
                        rlMngRoot.setVisibility(View.GONE);
                    }

                    setEnable(true);
                    setAllotEnable();

                    isRestPass = true;
                }
            });
        }
        jkLimitDialog.show();
    }

    /**
     * Built once, so the edit and delete rights present at the first opening decide its buttons.
     * "Edit" hides the review bar, unlocks the form, sets the operator/auditor rules and refreshes
     * the photo list.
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
                if(!deletePower){
                    editDialog.setSecoendVisiable(false);
                    editDialog.setFirstBackgroud(getResources().getDrawable(R.drawable.dialog_cancle_bg));
                }
                // The watchers are rebuilt here because detail mode never ran editTextManager in
                // initView.
                editTextManager();
            }
            editDialog.setEditListener(new ThreeItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {

                    if (rlMngRoot.getVisibility() == View.VISIBLE) {
                        rlMngRoot.setVisibility(View.GONE);
                    }

                    setEnable(true);
                    setAllotEnable();

                    initPicRclView();
                    editDialog.dismiss();
                }

                @Override
                public void onSeconedClick() { //删除
                    showDeleteDialog();
                    editDialog.dismiss();
                }

                @Override
                public void onThirdClick() { //取消
                    editDialog.dismiss();
                }
            });
        }

        editDialog.show();
    }

    /**
     * Confirms and then asks the presenter to delete the record; getDeleteResult closes the screen
     * with result 5.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog(this);
            deleteDialog.setTitle("提示");
            deleteDialog.setMessage("确定删除该奖扣事件吗？");
            deleteDialog.setPositiveButton("确定", true, v -> {
                deleteDialog.dismiss();
                showLoading();
                persenter.deleteJkEvent(grant.getGrantid());
            });
            deleteDialog.setNegativeButton("取消", true, v -> deleteDialog.dismiss());
        }
        deleteDialog.show();
    }

    /**
     * With a null type the message depends on the status ("1" is the operator step, others the
     * audit step); with a type it uses the agree/reject texts. The confirm action is set again on
     * each call so it captures the current type.
     */
    private void showPassWarning(final boolean isPass, final String type) {
        if (passDialog == null) {
            passDialog = new AlertDialog(this);
            passDialog.setTitle("提示");
            passDialog.setMessage(type == null ? (grant.getStatus().equals("1") ? "确定通过经办吗？" : "确定通过审核吗？") : (isPass ? passOne : passTwo));
            passDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
            passDialog.setNegativeButton("取消", true, v -> passDialog.dismiss());
        } else {
            passDialog.setMessage(type == null ? (grant.getStatus().equals("1") ? "确定通过经办吗？" : "确定通过审核吗？") : (isPass ? passOne : passTwo));
        }
        passDialog.setPositiveButton("确定", true, v -> {
            persenter.checkJkEvent(grant.getGrantid(), type, rbPrint.isChecked() ? "1" : "0", "");
        });
        passDialog.show();
    }

    /**
     * isLoacl true means the standard or targets were just chosen here: auditors are refiltered
     * and scores reset to the standard's minima. false means stored data is shown and its values
     * are kept. Both paths reload the bounds and limits.
     */
    private void filterCheckName(boolean isLoacl) {
        if (isLoacl) {
            filterCheckNames();
        }

        if (sleJkType == null) {
            return;
        }
        minA = sleJkType.getMina();
        maxA = sleJkType.getMaxa();
        maxB = sleJkType.getMaxb();
        minB = sleJkType.getMinb();

        // A missing score type is treated as "1" (positive) from here on.
        if (TextUtils.isEmpty(sleJkType.getScoretype())) {
            sleJkType.setScoretype("1");
        }

        jkSoreA = sleJkType.getScoretype().equals("1") ? jfmaxa : kfmaxa;
        jkSoreB = sleJkType.getScoretype().equals("1") ? jfmaxb : kfmaxb;
        // Integer objects are compared with intValue so equal values compare equal.
        sameA = sleJkType.getMaxa().intValue() == sleJkType.getMina().intValue();
        sameB = sleJkType.getMaxb().intValue() == sleJkType.getMinb().intValue();
        if (rclMorePerson.getVisibility() == View.VISIBLE) {
            refreshAllotData(isLoacl);
        } else {
            if (isLoacl) {
                etSoreA.setEnabled(!sameA);
                etSoreB.setEnabled(!sameB);
                //初始化超权限开关
                if (rank && !sleJkType.getJktypeiddl().equals("n")) {
                    if ((grant == null && !jkAllot) || (grant != null && grant.getUsername() != null && grant.getUsername().equals(employeename) && !rank)) {
                        rlOver.setVisibility(View.INVISIBLE);
                        chao = "0";
                        rlOver.setEnabled(false);
                    } else {
                        rlOver.setVisibility(View.VISIBLE);
                        ivOver.setVisibility(View.VISIBLE);
                        if (rank && sleJkType.getMinb() > jkSoreB) {
                            ivOver.setImageResource(R.drawable.blue_power_limit);
                            chao = "1";//必须使用超权限
                            rlOver.setEnabled(false);
                        } else {
                            chao = "0"; //初始化为不超 当前的分值不超权限不超
                            rlOver.setEnabled(true);
                        }
                    }
                } else {
                    rlOver.setVisibility(View.INVISIBLE);
                    rlOver.setEnabled(false);
                }
                // The fields restart at the standard's minima; these setText calls pass through
                // the watchers.
                etSoreA.setText(String.valueOf(sleJkType.getMina()));
                etSoreB.setText(String.valueOf(sleJkType.getMinb()));
            }
        }

        tvStandardName.setText(sleJkType.getEventname());
        TextUtil.setTextViewSearchColor(this, tvStandardName, searchString, R.color.themcolor);
        String sleTempSingle = sleJkType.getScoretype();
        if (sleTempSingle != null) {
            // Score type "1" colours the ranges and fields green, other types red.
            if (sleTempSingle.equals("1")) {

                tvAddScore.setSelected(true);
                tvSubSocre.setSelected(false);
                tvDurA.setTextColor(getResources().getColor(R.color.score_green));
                tvDurB.setTextColor(getResources().getColor(R.color.score_green));

                etSoreA.setTextColor(getResources().getColor(R.color.score_green));
                etSoreB.setTextColor(getResources().getColor(R.color.score_green));
            } else {
                tvAddScore.setSelected(false);
                tvSubSocre.setSelected(true);

                tvDurA.setTextColor(getResources().getColor(R.color.score_red));
                tvDurB.setTextColor(getResources().getColor(R.color.score_red));

                etSoreA.setTextColor(getResources().getColor(R.color.score_red));
                etSoreB.setTextColor(getResources().getColor(R.color.score_red));
            }

        }

        tvJkClass.setText(sleJkClass);
        tvStandardInfoName.setText(sleJkType.getRemark());

        ivStandardInfo.setVisibility(View.VISIBLE);
        ivJKInfo.setTextColor(getResources().getColor(R.color.themcolor));


        // Ranges are shown as "min-max", for example "1-5".
        tvDurA.setText(sleJkType.getMina() + "-" + sleJkType.getMaxa());
        tvDurB.setText(sleJkType.getMinb() + "-" + sleJkType.getMaxb());
        tvCheckName.setText(checkIdName.split("\\|")[0]);

    }

    /**
     * Rebuilds checkIdName from the standard's default auditors (checkedid "names|ids", comma
     * lists), removing each target, then the logged-in user (skipped while the save button is
     * visible, as when editing), then the operator. checks[1] requires a "|" in checkedid.
     */
    private void filterCheckNames() {
        if (sleJkType == null) {
            return;
        }
        if (sleJkType.getCheckedid() != null) {
            String checkIdSource = sleJkType.getCheckedid();
            String[] checks = checkIdSource.split("\\|");

            StringBuilder sbNmae = new StringBuilder();
            StringBuilder sbId = new StringBuilder();

            List<String> names = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            Collections.addAll(names, checks[0].split(","));
            Collections.addAll(ids, checks[1].split(","));

            String notRepeatNames = checks[0];
            //从审核人中排除奖扣对象、登录人和经办人
            String needCheck = null;
            // The loop runs memberNames.length + 2 times: targets, then the user, then the
            // operator; it stops early when there is no operator.
            for (int i = 0; i <= memberNames.length + 1; i++) {
                if (i < memberNames.length) {//奖扣对象
                    needCheck = memberNames[i];

                } else if (i == memberNames.length) {//登录人
                    if(rlSave.getVisibility() == View.VISIBLE){
                        needCheck = null;
                    }else{
                        needCheck = employeename;
                    }
                }else{//经办人
                    if(TextUtils.isEmpty(sleOperatName)){
                        break;
                    }else{
                        needCheck = sleOperatName;
                    }
                }
                // A substring test decides whether to look; the removal itself needs an exact name
                // match.
                if (needCheck != null && notRepeatNames.contains(needCheck)) {
                    List<Integer> removeIdex = new ArrayList<>();
                    String filterWord = null;
                    //带"A"后缀与不带后缀的同名一并排除
                    if (needCheck.contains("A")) {
                        filterWord = needCheck.split("A")[0];
                    } else {
                        filterWord = needCheck + "A";
                    }
                    for (int index = 0; index < ids.size(); index++) {
                        if (names.get(index).equals(needCheck) || filterWord.equals(names.get(index))) {
                            removeIdex.add(index);
                            continue;
                        }
                        // The operator is removed during every pass, not only the last.
                        if(!TextUtils.isEmpty(sleOperatName)){
                            if(names.get(index).equals(sleOperatName)){
                                removeIdex.add(index);
                                continue;
                            }
                        }
                    }


                    // Indexes were collected in ascending order, so each earlier removal shifts
                    // later ones down by one: removing [0, 2] from three entries takes index 0 and
                    // then index 1.
                    for (int index = 0; index < removeIdex.size(); index++) {
                        int position = removeIdex.get(index);
                        if (index == 0) {
                            ids.remove(position);
                            names.remove(position);
                        } else {
                            ids.remove(position - index);
                            names.remove(position - index);
                        }
                    }
                }
            }

            for (int j = 0; j < names.size(); j++) {
                sbNmae.append(",");
                sbNmae.append(names.get(j));

                sbId.append(",");
                sbId.append(ids.get(j));

            }

            // If no auditor remains the user is warned and checkIdName is cleared, so the save
            // sends an empty auditor.
            if (sbNmae.length() < 1) {
                showWarning("请查看经办人或审核人设置是否有误", 1);
                checkIdName = "";
                return;
            }
            checkIdName = sbNmae.substring(1, sbNmae.toString().length()) + "|" + sbId.substring(1, sbId.toString().length());
        }

    }

    /**
     * Rebuilds listMember from one of two sources. New selections give each target the standard's
     * minima and a shared chao; stored data (isDetailData) gives each row its saved scores and
     * flag and rewrites the target ids, names and targetId from it. Then the adapter is refreshed.
     */
    private void refreshAllotData(boolean isEdite) {
        listMember.clear();
        String slef_a = "0";
        String slef_b = "0";
        if (sleJkType != null) {
            slef_a = sleJkType.getScoretype().equals("1") ? String.valueOf(sleJkType.getMina()) : String.valueOf(sleJkType.getMina());
            slef_b = String.valueOf(sleJkType.getMinb());

        }
        if (!isDetailData) {
            // A row starts as over-limit when the standard's minimum B exceeds the personal limit:
            // minb 30 with jkSoreB 20 gives "1".
            chao = sleJkType == null ? "0" : sleJkType.getMinb() > jkSoreB ? "1" : "0";
            for (int i = 0; i < memberNames.length; i++) {
                addTarget(empids[i], memberNames[i], imgpaths[i], sexs[i], slef_a, slef_b, chao);
            }
        } else {
            StringBuilder sbIds = new StringBuilder();
            StringBuilder sbNames = new StringBuilder();
            // The arrays are sized from grantList before the empty check, so an empty list leaves
            // them empty and the adapter is not updated.
            empids = new String[sleJkType.getGrantList().size()];
            memberNames = new String[sleJkType.getGrantList().size()];
            imgpaths = new String[sleJkType.getGrantList().size()];
            sexs = new String[sleJkType.getGrantList().size()];
            if (sleJkType.getGrantList().size() == 0) {
                return;
            }

            for (int i = 0; i < sleJkType.getGrantList().size(); i++) {
                JkgrantSon splatGrant = sleJkType.getGrantList().get(i);
                String id = splatGrant.getEmpid();

                empids[i] = id;
                memberNames[i] = splatGrant.getEmpname();
                imgpaths[i] = splatGrant.getImgurl();
                sexs[i] = splatGrant.getSex();

                sbNames.append(",");
                sbNames.append(splatGrant.getEmpname());

                sbIds.append(",");
                sbIds.append(splatGrant.getEmpid());

                addTarget(splatGrant.getEmpid(), splatGrant.getEmpname(), splatGrant.getImgurl(), splatGrant.getSex(), splatGrant.getScorea(), splatGrant.getScoreb(), splatGrant.getChao());
            }
            sleMemberId = sbIds.substring(1, sbIds.toString().length());
            String name = sbNames.substring(1, sbNames.toString().length());

            tvJkObject.setText(name);
            TextUtil.setTextViewSearchColor(this, tvJkObject, searchString, R.color.themcolor);
            targetId = name + "|" + sleMemberId;
        }

        if (sleJkType == null) {
            updateMorePeople(false, false, false);
        } else {
            // Editable rows need both isEdite and, per column, bounds that differ and a maximum
            // above 0.
            if (isEdite) {
                //分值上下限相同或上限不大于0时不可编辑
                updateMorePeople(sameA ? false : sleJkType.getMaxa() > 0 ? true : false, sameB ? false : sleJkType.getMaxb() > 0 ? true : false, sleJkType.getScoretype().equals("1") ? true : false);

            } else {
                updateMorePeople(false, false, sleJkType.getScoretype().equals("1") ? true : false);
            }
        }


    }

    /**
     * Compresses every path in photoList and uploads each result with updateImageType;
     * getUploadPic collects the replies. It refuses once five images are uploaded. photoList must
     * not be empty, because its first entry is logged.
     */
    private void compressPic() {

        if (updatephotos.size() >= 5) {
            showToast("最多只能上传5张图片");
            return;
        }


        ImageUtil.verifyStoragePermissions(this);

        upLoadPicSize = 0;
        Log.e("TAGxxx", "compressPic: " + photoList.get(0));
        ImageUtil.compressPicWithLuBan(this, photoList, new ImageUtil.ICompressPicResult() {
            @Override
            public void compressPicSuccess(String imgPath) {

                File file = new File(imgPath);
                if (file.exists()) {
                    Log.e("TAGxx", "compressPicSuccess: 文件存在: size:" + getFileSize(file));
                }
                Log.e("TAGxxx", "compressPicSuccess: " + imgPath);
                if (persenter != null) {
                    persenter.uploadImg(file, updateImageType + "");
                }

            }

            @Override
            public void compressPicError(String error) {
                dismissLoading();
            }
        });
    }

    /**
     * 获取指定文件大小，文件不存在时创建空文件
     *
     * @param file
     * @return
     */
    public static long getFileSize(File file) {
        long size = 0;
        try {
            if (file.exists()) {
                FileInputStream fis = null;
                fis = new FileInputStream(file);
                size = fis.available();
                fis.close();
            } else {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Adds one picked path and starts compression only when the batch is complete: with 3 photos
     * chosen, compressPic runs when the third is added.
     */
    private void checkPhoto(int picCount, PhotoInfo photoInfo) {
        photoList.add(photoInfo.getPhotoPath());
        if (photoList.size() == picCount) {
            compressPic();
        }
    }

    private boolean morePerson;

    /**
     * Shows the row list when listMember is non-empty. The adapter is created once with rank,
     * grant check status, standard type and allot mode; later calls only pass new rows, bounds and
     * enable flags, so those first-time values stay.
     */
    public void updateMorePeople(boolean isShowA, boolean isShowB, boolean jk) {
        if (listMember.size() == 0) {
            rclMorePerson.setVisibility(View.GONE);
            lineMorePeople.setVisibility(View.GONE);
        } else {
            rclMorePerson.setVisibility(View.VISIBLE);
            lineMorePeople.setVisibility(View.VISIBLE);
        }
        if (allotAdapter == null) {
            rclMorePerson.setNestedScrollingEnabled(false);

            allotAdapter = new JkAllotAdapter(listMember, minA, maxA, maxB, minB, isShowA, isShowB, jk,rank, grant != null ? grant.getCheckstatus() : "0",
                    sleJkType != null ? sleJkType.getJktypeiddl() : "n", llDetail,jkAllot);
            rclMorePerson.setLayoutManager(new LinearLayoutManager(this));
            allotAdapter.bindToRecyclerView(rclMorePerson);
            rclPhoto.setNestedScrollingEnabled(false);
            // After a row's over-limit mark changes, the rows are scanned: any "1" shows the
            // warning, and reaching the end (index == size) means none did, so it is hidden.
            allotAdapter.setOnOverPowerChlick(() -> {
                List<JkgrantSon> grantSonList = allotAdapter.getData();
                int index = 0;
                for (index = 0; index < grantSonList.size(); index++) {
                    if (grantSonList.get(index).getChao().equals("1")) {
                        rlOverWarning.setVisibility(View.VISIBLE);
                        lineOverWaring.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                if(index == grantSonList.size()){
                    rlOverWarning.setVisibility(View.GONE);
                    lineOverWaring.setVisibility(View.GONE);
                }
            });
        } else {
            allotAdapter.setNewDataWithEnable(listMember, minA, maxA, maxB, minB, isShowA, isShowB, jk, sleJkType != null ? sleJkType.getJktypeiddl() : "n");
        }

    }

    private void addTarget(String id, String name, String imgpath, String sex, String a, String b, String chao) {
        JkgrantSon grant = new JkgrantSon();
        grant.setEmpid(id);
        grant.setEmpname(name);
        grant.setImgurl(imgpath);
        grant.setSex(sex);
        grant.setScorea(a);
        grant.setScoreb(b);
        grant.setChao(chao);
        listMember.add(grant);
    }

    /**
     * Hides the strip when there are no uploads. Mode 1 is passed when rlImg is disabled, 0
     * otherwise. Deleting an item removes it from updatephotos, so a later save drops it.
     */
    private void initPicRclView() {
        if (updatephotos == null || updatephotos.size() == 0) {
            rclPhoto.setVisibility(View.GONE);
            return;
        }
        rclPhoto.setVisibility(View.VISIBLE);
        if (picAdapter == null) {
            picAdapter = new ReapplyPicAdapter(updatephotos, !rlImg.isEnabled() ? 1 : 0);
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
            picAdapter.setNewData((!rlImg.isEnabled() ? 1 : 0), updatephotos);
        }
    }

    /**
     * Network callbacks clear the loading state before the base class handles the code or message.
     */
    @Override
    public void getNetResultCode(int code, String msg) {
        dismissLoading();
        getNetErrorCode(code,msg);
    }

    @Override
    public void getNetError(String msg) {
        dismissLoading();
        super.getNetError(msg);
    }

    /**
     * Pairs the n-th upload reply with the n-th local path, deleting that local file when it lies
     * under the app's photo folder. Loading ends once every path in the batch has a reply.
     */
    @Override
    public void getUploadPic(String filePath) {
        updatephotos.add(filePath);
        String delPath = photoList.get(upLoadPicSize);
        File file = new File(delPath);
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

    /**
     * A successful save posts the refresh event and closes the screen.
     */
    @Override
    public void addEventResult(String msg) {
        dismissLoading();
        toRefresh();
        finish();
    }

    /**
     * After a check, badges and lists are refreshed. With no next id the screen closes with result
     * 5; otherwise the next grant is loaded, and getGrantResult reopens the screen for it.
     */
    @Override
    public void getCheckResult(NextGrantId nextGrantId) {
        toRefresh();
        YqApplication.getInstance().refreshBadgeCount();
        if (nextGrantId == null || TextUtils.isEmpty(nextGrantId.getNextGrantId())) {
            dismissLoading();
            setResult(5);
            finish();
        } else {
            grantid = nextGrantId.getNextGrantId();
            setDswPosition();
            persenter.requestJkAunditGrant(grantid);
            showLoading();
        }
    }

    /**
     * Same next-record handling as getCheckResult, used after a quick reject.
     */
    @Override
    public void getQuickResult(NextGrantId nextGrantId) {
        YqApplication.getInstance().refreshBadgeCount();
        toRefresh();
        if (nextGrantId == null || TextUtils.isEmpty(nextGrantId.getNextGrantId())) {
            dismissLoading();
            setResult(5);
            finish();
        } else {
            grantid = nextGrantId.getNextGrantId();
            setDswPosition();
            persenter.requestJkAunditGrant(grantid);
            showLoading();
        }
    }

    /**
     * In multi-target mode the edited rows are saved into sleJkType's grantList and isDetailData
     * is set, so the next refreshAllotData rebuilds from what was just saved. With isRestPass the
     * approval (type "3") follows; otherwise the form goes back to read-only with the review bar.
     */
    @Override
    public void getEditResult(String msg) {
        if (morePerson) {
            if (allotAdapter != null && sleJkType != null && allotAdapter.getData().size()>0) {
                List<JkgrantSon> grantSons = allotAdapter.getData();
                ArrayList<JkgrantSon> list = new ArrayList<>();
                list.addAll(grantSons);
                sleJkType.setGrantList(list);
                //将数据类型设置为true
                isDetailData = true;

            }
        }
        if (isRestPass) {
            persenter.checkJkEvent(grant.getGrantid(), "3", rbPrint.isChecked() ? "1" : "0", "");
        } else {
            setResult(5);
            dismissLoading();
            setEnable(false);
            rlMore.setVisibility(View.VISIBLE);
            rlSave.setVisibility(View.GONE);
            rlMngRoot.setVisibility(View.VISIBLE);
            if(ivOpeart.getVisibility() == View.VISIBLE) {
                ivOpeart.setVisibility(View.INVISIBLE);
                rlOperat.setEnabled(false);
            }

        }

        initPicRclView();
    }

    @Override
    public void getDeleteResult(String msg) {
        dismissLoading();
        setResult(5);
        finish();
    }

    /**
     * Same next-record handling as the check callbacks.
     */
    @Override
    public void getResetResult(NextGrantId nextGrantId) {

        if (nextGrantId == null || TextUtils.isEmpty(nextGrantId.getNextGrantId())) {
            dismissLoading();
            setResult(5);
            finish();
        } else {
            grantid = nextGrantId.getNextGrantId();
            setDswPosition();
            persenter.requestJkAunditGrant(grantid);
            showLoading();
        }
    }

    /**
     * Fills the read-only form from the loaded standard and the stored grant, then decides rights:
     * status "1" lets operators or the creator edit, status "2" lets operators and listed auditors
     * act, and other statuses lock review. isDetailData is set first so later row refreshes use
     * the stored rows.
     */
    @Override
    public void getEventArea(JkEvent jkEvent) {
        isDetailData = true;
        sleJkType = jkEvent;

        targetId = grant.getJkpersonid();
        sleMemberId = grant.getUserid();
        jkId = grant.getJdtypeid();

        updateImageType = sleJkType.getUploadImgRule();
        if (updateImageType < 3) {
            updateImgType.setText("添加照片/图片");
        } else {
            updateImgType.setText("添加水印照片");
        }

        // Up to the first two comments are shown. A timestamp longer than 18 characters is parsed
        // as yyyy-MM-dd HH:mm:ss and shown in the short month-day form; a shorter one stays as raw
        // text for the first comment and is not shown for the second.
        if (sleJkType.getCommentList() != null && sleJkType.getCommentList().size() > 0) {
            findViewById(R.id.commit_layout1).setVisibility(View.VISIBLE);
            findViewById(R.id.commit_layout3).setVisibility(View.VISIBLE);

            EmployeeBean employee1 = sleJkType.getCommentList().get(0).getEmployee();
            CustomCircleImageView ac_img1 = (CustomCircleImageView) findViewById(R.id.ac_img1);
            TextView duty_avator1 = (TextView) findViewById(R.id.duty_avator1);
            TextView name_view1 = (TextView) findViewById(R.id.name_view1);
            TextView time_view1 = (TextView) findViewById(R.id.time_view1);
            TextView commit_view1 = (TextView) findViewById(R.id.commit_view1);
            TextView topTittle1 = (TextView) findViewById(R.id.commentType_view1);

            name_view1.setText(employee1.getEmployeename());
            time_view1.setText(sleJkType.getCommentList().get(0).getRawAddTime());
            topTittle1.setText(sleJkType.getCommentList().get(0).getCommentTypeCn());
            String time1 = sleJkType.getCommentList().get(0).getRawAddTime();
            if (time1.length() > 18) {
                time_view1.setText(TimeFormatterUtils.convertTimeFormat(time1, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            }
            commit_view1.setText(sleJkType.getCommentList().get(0).getRemark());
            ImageUtil.setCircleImg(getApplicationContext(), employee1.getEmployeename(), employee1.getImagepath(), duty_avator1, employee1.getSex(), ac_img1);

            if (sleJkType.getCommentList().size() >= 2) {
                findViewById(R.id.commit_layout2).setVisibility(View.VISIBLE);

                EmployeeBean employee2 = sleJkType.getCommentList().get(1).getEmployee();
                CustomCircleImageView ac_img2 = (CustomCircleImageView) findViewById(R.id.ac_img2);
                TextView duty_avator2 = (TextView) findViewById(R.id.duty_avator2);
                TextView name_view2 = (TextView) findViewById(R.id.name_view2);
                TextView time_view2 = (TextView) findViewById(R.id.time_view2);
                TextView commit_view2 = (TextView) findViewById(R.id.commit_view2);
                TextView topTittle2 = (TextView) findViewById(R.id.commentType_view2);

                name_view2.setText(employee2.getEmployeename());
                topTittle2.setText(sleJkType.getCommentList().get(1).getCommentTypeCn());
                String time2 = sleJkType.getCommentList().get(1).getRawAddTime();
                if (time2.length() > 18) {
                    time_view2.setText(TimeFormatterUtils.convertTimeFormat(time2, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
                }
                commit_view2.setText(sleJkType.getCommentList().get(1).getRemark());
                ImageUtil.setCircleImg(getApplicationContext(), employee2.getEmployeename(), employee2.getImagepath(), duty_avator2, employee2.getSex(), ac_img2);

            }
        }

        // Likes are shown only for status "3". The likeCount JSON gives like and step (0 means not
        // yet done, shown with the "on" icon) and the two totals; a parse error leaves the bar
        // visible with its defaults.
        if(grant.getStatus().equals("3") && sleJkType.getLikeCount() != null && !sleJkType.getLikeCount().equals("")){
            btTooleLayout.setVisibility(View.VISIBLE);
            try {
                JSONObject likeObj = new JSONObject(sleJkType.getLikeCount().toString());
                like = likeObj.getInt("like");
                step = likeObj.getInt("step");
                int likeCount = likeObj.getInt("likeTotal");
                int cancleCount = likeObj.getInt("stepTotal");
                btIvZ.setText(likeCount+"");
                btIvC.setText(cancleCount+"");

                if(like == 0){
                    btImgZ.setImageResource(R.drawable.icon_z_on);
                }else{
                    btImgZ.setImageResource(R.drawable.icon_z_off);
                }

                if(step == 0){
                    btImgC.setImageResource(R.drawable.icon_c_on);
                }else{
                    btImgC.setImageResource(R.drawable.icon_c_off);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        tvTime.setText(YqDateUtil.changeDateFormat(grant.getOpertime()));
        // jkxjiantype "1" marks an allot event; it overrides the intent value for the rest of the
        // screen.
        jkAllot = grant.getJkxjiantype().equals("1");
        tvTitle.setText(jkAllot ? "奖扣下达" : "奖扣申请");
        checkIdName = grant.getAuditid();
        chao = grant.getChaotype() == null ? "0" : grant.getChaotype();
        if ("1".equals(grant.getIsprint())) {
            rbPrint.setChecked(true);
        } else {
            rbHint.setChecked(true);
        }
        if ("2".equals(grant.getIsorno())) {
            rbSecret.setChecked(true);
        } else {
            rbPublic.setChecked(true);
        }
        tvWriteName.setText(grant.getUsername());
        etEventName.setText(grant.getRemark());
        TextUtil.setTextViewSearchColor(this, etEventName, searchString, R.color.themcolor);
        etDetail.setText(grant.getRemarks());
        tvOpeartName.setText(grant.getOperatorname());
        sleJkClass = sleJkType.getJktypename();

        sleOperatid = grant.getOperatorid();
        sleOperatName = grant.getOperatorname();
        llCommit.setVisibility(View.GONE);
        List<JkgrantSon> grantList = jkEvent.getGrantList();
        minA = sleJkType.getMina();
        maxA = sleJkType.getMaxa();
        maxB = sleJkType.getMaxb();
        minB = sleJkType.getMinb();

        // More than one stored row means multi-target display; only the names are copied here, and
        // the rows themselves are built later by setEnable(false) through refreshAllotData.
        if (grantList != null && grantList.size() > 1) {
            rclMorePerson.setVisibility(View.VISIBLE);
            llSinglePerson.setVisibility(View.GONE);

            memberNames = new String[grantList.size()];
            for (int i = 0; i < grantList.size(); i++) {
                JkgrantSon son = grantList.get(i);
                memberNames[i] = son.getEmpname();
            }
        } else {
            rclMorePerson.setVisibility(View.GONE);
            llSinglePerson.setVisibility(View.VISIBLE);

            etSoreA.setText(String.valueOf(grant.getNuma()));
            etSoreB.setText(String.valueOf(grant.getNumb()));


            // For an over-limit allot event, the icon colour follows the check status "0" to "3";
            // any other status keeps the current icon.
            if (grant.getChaotype() != null && grant.getChaotype().equals("1") && jkAllot) {
                switch (grant.getCheckstatus()) {
                    case "0":
                        ivOver.setImageResource(R.drawable.blue_power_limit);
                        break;
                    case "1":
                        ivOver.setImageResource(R.drawable.green_power_limit);
                        break;
                    case "2":
                        ivOver.setImageResource(R.drawable.red_power_limit);
                        break;
                    case "3":
                        ivOver.setImageResource(R.drawable.orange_power_limit);
                        break;
                }
                rlOver.setVisibility(View.VISIBLE);
                ivOver.setVisibility(View.VISIBLE);
            } else {
                rlOver.setVisibility(View.INVISIBLE);
                ivOver.setVisibility(View.INVISIBLE);
            }
            rlOver.setEnabled(false);
            tvJkObject.setText(grant.getEmployeename());
            TextUtil.setTextViewSearchColor(JkAuditDetailActivity.this, tvJkObject, searchString, R.color.themcolor);
            memberNames = new String[]{grant.getEmployeename()};

        }
        // For status "1" or "2" the over-limit warning follows the stored chaotype.
        if (grant.getStatus().equals("1") ||  grant.getStatus().equals("2")) {
            rlOverWarning.setVisibility(chao.equals("1") ? View.VISIBLE : View.GONE);
            lineOverWaring.setVisibility(chao.equals("1") ? View.VISIBLE : View.GONE);
        }

        // Stored values are kept (isLoacl false), then the form is locked.
        filterCheckName(false);
        setEnable(false);
        String imgUrls = grant.getImgurl();
        if (!TextUtils.isEmpty(imgUrls)) {
            // Stored image paths are appended to updatephotos, so a later save sends them back.
            String[] imgpath = imgUrls.split(",");
            Collections.addAll(updatephotos, imgpath);
            initPicRclView();
        }
        int point = -1;
        // Status "1": the operator or the creator may edit, and only the creator may delete. Only
        // the operator may change the print choice and sees the check buttons. The id must match a
        // whole entry of the comma list.
        if (grant.getStatus().equals("1") && (Arrays.asList(grant.getOperatorid().split(",")).contains(employeeId) || grant.getUserid().equals(employeeId))) { //经办人审核
            rlMore.setVisibility(View.VISIBLE);
            //如果登录人是经办人,即使 登录人不是奖扣人,也可以修改

            editPower = true;
            if (grant.getUserid().equals(employeeId)) {
                deletePower = true;
            }

            if (Arrays.asList(grant.getOperatorid().split(",")).contains(employeeId)) {
                rbPrint.setEnabled(true);
                rbHint.setEnabled(true);
                llCheck.setVisibility(View.VISIBLE);
                isPrintEnable = true;
            } else {
                rbPrint.setEnabled(false);
                rbHint.setEnabled(false);
                isPrintEnable = false;
            }
        } else if (grant.getStatus().equals("2") && (Arrays.asList(grant.getAuditid().split("[,|]")).contains(employeeId) || Arrays.asList(grant.getOperatorid().split(",")).contains(employeeId))) { //经办人和审核人可查看

            deletePower = jkAllot && grant.getUserid().equals(employeeId);
            if (Arrays.asList(grant.getOperatorid().split(",")).contains(employeeId)) {
                rlMore.setVisibility(View.VISIBLE);
                //如果登录人是经办人,即使 登录人不是奖扣人,也可以修改
                editPower = true;
            }

            // point counts the auditor names before the user's: with names [X, Y] and the user Y,
            // point is 1 and the check buttons appear. With no match point ends at 2, equal to the
            // length, so the print choice is locked.
            if (grant.getAuditid().contains(employeeId)) {
                //查看当前审核人名单中是否有登录人

                String authorName = grant.getAuditid().split("\\|")[0];
                String[] authors = authorName.split(",");

                if (authors.length != 0) {
                    point = 0;
                }
                for (String author : authors) {
                    if (!employeeInfo.getEmployeename().equals(author)) {
                        point = point + 1;
                    } else {
                        llCheck.setVisibility(View.VISIBLE);
                        rbPrint.setEnabled(true);
                        rbHint.setEnabled(true);
                        isPrintEnable = true;

                        //审核人可编辑
                        rlMore.setVisibility(View.VISIBLE);
                        editPower = true;
                        break;
                    }
                }

                if (point >= authors.length) { //循环结束 审核人名单没有 当前登录人
                    rbPrint.setEnabled(false);
                    rbHint.setEnabled(false);
                    isPrintEnable = false;
                }
            } else {
                rbPrint.setEnabled(false);
                rbHint.setEnabled(false);
                isPrintEnable = false;
            }
        } else {
            rlMngRoot.setVisibility(View.GONE);
            rbPrint.setEnabled(false);
            rbHint.setEnabled(false);
            isPrintEnable = false;
        }


        // With no detail text the detail field is hidden, and the image row too when there are no
        // images.
        if (TextUtils.isEmpty(grant.getRemarks())) {
            etDetail.setVisibility(View.GONE);
            if (TextUtils.isEmpty(imgUrls)) {
                rlImg.setVisibility(View.GONE);
            }
        }


        // In read-only mode the target, operator and auditor rows cannot be tapped.
        tvHintObject.setVisibility(hasAllot && !jkAllot && !tvJkObject.getText().toString().contains(",") ? View.VISIBLE : View.INVISIBLE); //快办提示消息&多人过程不显示
        ivObject.setVisibility(View.INVISIBLE);
        rlObject.setEnabled(false);
        ivOpeart.setVisibility(View.INVISIBLE);
        rlOperat.setEnabled(false);
        ivRela.setVisibility(View.INVISIBLE);
        productionNameRela.setEnabled(false);

        // A status "4" record with a reason shows the reason row; tapping it opens the full
        // reason.
        if (grant.getStatus().equals("4") && !TextUtils.isEmpty(grant.getBohuireason())) {
            rlReason.setVisibility(View.VISIBLE);
            tvReason.setVisibility(View.VISIBLE);
            tvReason.setText(grant.getBohuireason());
            rlReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showBohuiDialog(grant.getBohuireason());
                }
            });
        }
        // 如果扣分则隐藏打印券布局
        if ("2".equals(sleJkType.getScoretype())) {
            rlPrint.setVisibility(View.GONE);
            linePrint.setVisibility(View.GONE);
        } else {
            rlPrint.setVisibility(View.VISIBLE);
            linePrint.setVisibility(View.VISIBLE);
        }
        if (toRefresh) {
            toRefresh();
        }
        dismissLoading();
        scrollerView.setVisibility(View.VISIBLE);
    }

    /**
     * A new WarningDialog is created on each call, then filled with the reason and shown.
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

    private boolean toRefresh;

    /**
     * Handles a navigation result. A grant with an empty event id is ignored. Project type "1"
     * opens the task-score screen; any other type reopens this screen for the grant. Both pass
     * businessId on and finish this instance.
     */
    @Override
    public void getGrantResult(JkGrantNewRoot jkGrantNewRoot) {
        dismissLoading();
        if (TextUtils.isEmpty(jkGrantNewRoot.getGrant().getEventid())) {
            return;
        }
        if ("1".equals(jkGrantNewRoot.getGrant().getProjectType())) {
            Intent i = new Intent(this, AllotTaskScoreActivity.class);
            i.putExtra("showTaskName", true);
            i.putStringArrayListExtra("businessId", businessId);
            i.putExtra("grant", jkGrantNewRoot.getGrant());
            startActivity(i);
            finish();
            return;
        }

        //获取评分详情页
        Intent i = new Intent(this, JkAuditDetailActivity.class);
        i.putExtra("grant", jkGrantNewRoot.getGrant());
        i.putStringArrayListExtra("businessId", businessId);
        startActivity(i);
        finish();
    }

    /**
     * Built once. A date after today is refused with a toast, and the calendar opens on the date
     * now shown in tvTime.
     */
    private void showDateDialog() {
        if (dateDialog == null) {
            View dateView = LayoutInflater.from(this).inflate(R.layout.schedule_date_dialog, null);
            MonthCalendar calendar = (MonthCalendar) dateView.findViewById(R.id.monthcalendar);
            final TextView tv_date = (TextView) dateView.findViewById(R.id.tv_date);
            LinearLayout change_time = (LinearLayout) dateView.findViewById(R.id.change_time);
            final TextView dialog_cancel = (TextView) dateView.findViewById(R.id.dialog_cancel);
            final TextView dialog_complete = (TextView) dateView.findViewById(R.id.dialog_complete);
            dateDialog = new MyDialog(this, R.style.MyDialog, dateView);
            change_time.setVisibility(View.GONE);
            calendar.setOnMonthCalendarChangedListener(time -> tv_date.setText(time.toLocalDate().toString("yyyy-MM-dd")));
            dialog_cancel.setOnClickListener(view -> dateDialog.dismiss());
            dialog_complete.setOnClickListener(v -> {
                if (YqDateUtil.isDateOneBigger(tv_date.getText().toString(), YqDateUtil.currentTime())) {
                    showToast(R.string.txt_xzridydqrr);
                    return;
                }
                tvTime.setText(YqDateUtil.changeDateFormat(tv_date.getText().toString()));
                dateDialog.dismiss();
            });
            dateDialog.setOnShowListener(dialog -> calendar.setDate(YqDateUtil.appToWithTime(tvTime.getText().toString())));
        }
        dateDialog.show();
    }


    /**
     * Sizes a drawable to 16dp square: at density 3.0 that is 48 pixels.
     */
    public Drawable getRadioButtonDrawable(int drawableId) {
        //RadioButton图标大小为16dp
        int width = (int) (16 * getResources().getDisplayMetrics().density);
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, width, width);

        return drawable;
    }

    /**
     * Switches the form between editable and read-only. Single-target fields follow isEnable and
     * the fixed-bound flags; in multi-target mode the rows are rebuilt with matching editability.
     * The date icon is hidden by config "cd35" (allot) or "cd36" (application) set to "2".
     */
    private void setEnable(boolean isEnable) {

        if (llSinglePerson.getVisibility() == View.VISIBLE) {
            etSoreA.setEnabled(isEnable && !sameA);
            etSoreB.setEnabled(isEnable && !sameB);
        } else {
            etSoreA.setEnabled(false);
            etSoreB.setEnabled(false);
            refreshAllotData(isEnable);
        }


        rlStandard.setEnabled(isEnable);
        etEventName.setEnabled(isEnable);
        etDetail.setEnabled(isEnable);

        if (jkAllot) {
            if (rank) {
                rlOver.setEnabled(isEnable);
            }
        }
        //快办或奖扣下达 奖扣对象 可选择
        rlObject.setEnabled((jkAllot || hasAllot) && isEnable);
        ivObject.setVisibility((jkAllot || hasAllot) && isEnable ? View.VISIBLE : View.INVISIBLE);
        tvHintObject.setVisibility(hasAllot && !jkAllot && isEnable && !tvJkObject.getText().toString().contains(",") ? View.VISIBLE : View.INVISIBLE); //快办提示消息&多人过程不显示
        ivStandard.setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
        rbPublic.setEnabled(isEnable);
        rlImg.setEnabled(isEnable);
        // The print radios stay enabled for a reviewer even when the rest is locked.
        rbPrint.setEnabled(isPrintEnable || isEnable);
        rbHint.setEnabled(isPrintEnable || isEnable);

        rlDate.setEnabled(isEnable);
        if (jkAllot && isEnable) {
            if (DhTools.getConfigString(this, "cd35", "1").equals("2")) {
                ivDate.setVisibility(View.GONE);
            } else {
                ivDate.setVisibility(View.VISIBLE);
            }
        } else {
            if (!jkAllot && isEnable) {
                if (DhTools.getConfigString(this, "cd36", "1").equals("2")) {
                    ivDate.setVisibility(View.GONE);
                } else {
                    ivDate.setVisibility(View.VISIBLE);
                }
            } else {
                ivDate.setVisibility(View.GONE);
            }
        }
        tvTime.setPadding(0, 0, DisplayUtil.dp2px(this, isEnable ? 10 : 0), 0);
        findViewById(R.id.incident_inputimg).setVisibility(isEnable ? View.VISIBLE : View.GONE);
        findViewById(R.id.incident_img).setVisibility(isEnable ? View.VISIBLE : View.GONE);
        findViewById(R.id.update_img_layout).setVisibility(isEnable ? View.VISIBLE : View.GONE);
        findViewById(R.id.input_hint).setVisibility(isEnable ? View.VISIBLE : View.GONE);
        findViewById(R.id.input_line).setVisibility(isEnable ? View.VISIBLE : View.GONE);
        etDetail.setVisibility(isEnable ? View.GONE : View.VISIBLE);

    }

    /**
     * Editing rights for the operator and auditor rows. In allot mode they open for status "1"
     * when creator and operator differ; in application mode for status "1" when the user is the
     * creator, and otherwise the target and over-limit rows are locked. The title bar then swaps
     * the edit menu for the save button and the image and detail rows are shown.
     */
    private void setAllotEnable() {
        if (jkAllot) {
            if (grant != null && grant.getStatus().equals("1") && !grant.getUserid().equals(grant.getOperatorid())) { //可修改经办人
                rlOperat.setEnabled(true);
                ivOpeart.setVisibility(View.VISIBLE);
                productionNameRela.setEnabled(true);
                ivRela.setVisibility(View.VISIBLE);
            } else {
                rlOperat.setEnabled(false);
                ivOpeart.setVisibility(View.INVISIBLE);
                productionNameRela.setEnabled(false);
                ivRela.setVisibility(View.INVISIBLE);
            }
        } else {
            if (grant != null && grant.getStatus().equals("1") && grant.getUserid().equals(employeeId)) { //可修改经办人
                rlOperat.setEnabled(true);
                ivOpeart.setVisibility(View.VISIBLE);
                productionNameRela.setEnabled(true);
                ivRela.setVisibility(View.VISIBLE);
            } else {
                rlObject.setEnabled(false);
                ivObject.setVisibility(View.INVISIBLE);
                rlOver.setVisibility(View.INVISIBLE);
                rlOver.setEnabled(false);
            }
        }

        rlMore.setVisibility(View.GONE);
        rlSave.setVisibility(View.VISIBLE);
        if (rlImg.getVisibility() == View.GONE) {
            rlImg.setVisibility(View.VISIBLE);
        }
        if (etDetail.getVisibility() == View.GONE) {
            rlImg.setVisibility(View.VISIBLE);
        }
        if (lineInfo.getVisibility() == View.VISIBLE) {
            lineInfo.setVisibility(View.GONE);
        }
        if (etDetail.getVisibility() == View.GONE) {
            etDetail.setVisibility(View.VISIBLE);
        }
    }

    private int navigationBarHeight = 0;
    private int preScroll = 0;
    private int llcommitHeight = 0;
    /**
     * Scrolls rlParent so the focused text field stays above the keyboard. Keyboard height is the
     * root height minus the visible bottom, the navigation bar and the commit bar; above 200 px it
     * counts as open. Example: root 2000, visible bottom 1200, bar 100 gives 700; a field 300 px
     * above the root bottom scrolls by 700 - 300 = 400. preScroll keeps the total scroll.
     */
    private ViewTreeObserver.OnGlobalLayoutListener addKeyBoardListener(Context context,
                                                                        final View rlRootView,
                                                                        final View rlParent, int headHeight) {
        if (navigationBarHeight == 0) {
            navigationBarHeight = DisplayUtil.getNavigationBarHeightIfRoom(context);
        }
        // The commit bar's 52dp is counted only when it is visible at setup.
        if (llcommitHeight == 0 && llCommit.getVisibility() == View.VISIBLE) {
            llcommitHeight = DisplayUtil.dp2px(context, 52);
        } else {
            llcommitHeight = 0;
        }

        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = () -> {
            if (rlRootView == null) {
                return;
            }

            View lastView = null;
            if (etDetail.isFocused()) {
                lastView = etDetail;
            } else if (etEventName.isFocused()) {
                lastView = etEventName;
            }
            if (lastView == null) {
                return;
            }
            Rect r = new Rect();
            rlRootView.getWindowVisibleDisplayFrame(r);
            // 键盘高度 = 根目录全显示的高度 - 键盘之上全显示的高度
            int softHeight = rlRootView.getRootView().getHeight() - r.bottom - navigationBarHeight - llcommitHeight;
            Rect rIt = new Rect();
            Rect rRoot = new Rect();
            lastView.getGlobalVisibleRect(rIt);
            rlRootView.getGlobalVisibleRect(rRoot);
            int smallLength = rRoot.bottom - rIt.bottom;


            int offer_scroll = 0;
            if (smallLength < softHeight) {
                offer_scroll = rRoot.bottom - rIt.bottom;
            } else {
                // The field already clears the keyboard: an existing scroll is adjusted but never
                // goes below 0.
                if (softHeight > 200) {
                    if (preScroll != 0) {
                        preScroll = softHeight - smallLength + preScroll;
                        if (preScroll < 0) {
                            preScroll = 0;
                        }
                        rlParent.scrollTo(0, preScroll);
                    }
                    return;
                } else {
                    if (preScroll == 0) {
                        return;
                    }
                }
            }

            if (softHeight > 200) {
                preScroll = softHeight - offer_scroll + preScroll;
                rlParent.scrollTo(0, preScroll);
            } else {
                if (preScroll != 0) {
                    rlParent.scrollTo(0, 0);
                    preScroll = 0;
                }
            }
        };
        rlParent.getViewTreeObserver().addOnGlobalLayoutListener(
                onGlobalLayoutListener);
        return onGlobalLayoutListener;
    }

    /**
     * Removes the keyboard-scroll listener from llDetail so it stops running for this screen.
     */
    @Override
    protected void onDestroy() {
        if (llDetail != null && onGlobalLayoutListener != null) {
            llDetail.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        super.onDestroy();
    }
    /**
     * ButterKnife binds the annotated views and click handlers after the base onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * like and step are 0 when not yet done and 1 when done, as read from likeCount and updated by
     * updateLike.
     */
    int like;//1取消 0点赞
    int step;

    /**
     * Sends an add when the action is not yet done and a cancel otherwise. On status code 0 the
     * icon, count and flag change locally: a like count of "4" becomes 5. Failures change nothing.
     */
    private void updateLike(String action){
        Log.e("TAGxx", "updateLike: "+action );
        YqApiClient apiClient = new YqApiClient();
        JkLikeBean likeBean = new JkLikeBean();
        likeBean.setAction(action);
        likeBean.setBusinessId(grant.getGrantid());
        if((like == 0 && action.equals("like")) || (step == 0 && action.equals("step"))){
            apiClient.updateJkLike(likeBean, new Callback<ReturnVo<String>>() {
                @Override
                public void success(ReturnVo<String> returnVo, Response response) {
                    Log.e("TAGxx", "success: "+returnVo );
                    if(returnVo.getStatusCode() == 0){
                        if(action.equals("like")){
                            btImgZ.setImageResource(R.drawable.icon_z_off);
                            int total = Integer.parseInt(btIvZ.getText().toString().isEmpty() ? "0" : btIvZ.getText().toString())+1;
                            btIvZ.setText(total+"");
                            like = 1;
                        }else{
                            btImgC.setImageResource(R.drawable.icon_c_off);
                            int total = Integer.parseInt(btIvC.getText().toString().isEmpty() ? "0" : btIvC.getText().toString())+1;
                            btIvC.setText(total+"");
                            step = 1;
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {

                }
            });

        }else{
            apiClient.cancelJkLike(likeBean, new Callback<ReturnVo<String>>() {
                @Override
                public void success(ReturnVo<String> returnVo, Response response) {
                    Log.e("TAGxx", "success: "+returnVo );
                    if(returnVo.getStatusCode() == 0) {
                        if (action.equals("like")) {
                            btImgZ.setImageResource(R.drawable.icon_z_on);
                            int total = Integer.parseInt(btIvZ.getText().toString().isEmpty() ? "1" : btIvZ.getText().toString()) - 1;
                            btIvZ.setText(total + "");
                            like = 0;
                        } else {
                            btImgC.setImageResource(R.drawable.icon_c_on);
                            int total = Integer.parseInt(btIvC.getText().toString().isEmpty() ? "1" : btIvC.getText().toString()) - 1;
                            btIvC.setText(total + "");
                            step = 0;
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {

                }
            });

        }
    }

    /**
     * Like and step exclude each other: liking is ignored while a step is set, and the reverse.
     */
    @OnClick({R.id.bt_c_layout, R.id.bt_z_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_z_layout:
                if(step > 0){
                    return;
                }
                updateLike("like");
                break;
            case R.id.bt_c_layout:
                if(like > 0){
                    return;
                }
                updateLike("step");
                break;
            default:
                break;
        }
    }

    //定位相关
    private void initLocationOption() {
    }
}
