/*
 * Builds and submits a production-value record, either as a new template or from an existing one,
 * and can also edit or delete a template. The "useMould" extra picks the mode (1 new template, 2
 * use template, 3 edit template) and "czType" picks issuing or applying. In modes 2 and 3,
 * initData asks the presenter for the template, and the reply arrives in getCzMouldInfo. Otherwise
 * the form starts from the current employee. Picker screens report back through onActivityResult.
 * That method fills the shared productionValue and productionEvent and calls setAuditor to derive
 * the default auditors. Photos go through checkPhoto and compressPic to the presenter, and each
 * uploaded URL is stored in updatephotos. setCzApply validates the form and hands productionValue
 * to the presenter, whose result callbacks set a result code and close the screen.
 */
package com.mivara.app.part_cz.cz_mould.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.GridView;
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

import cn.finalteam.toolsfinal.DateUtils;

import com.mivara.app.home.dialog.VoiceInputPopup;
import com.mivara.app.home.tools.DhTools;
import com.mivara.app.part_cz.cz_audit.activity.ProductionEventChooseActivity;
import com.mivara.app.part_cz.cz_audit.adapter.ProductionValuesRecycleAdapter;
import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.part_cz.cz_audit.entity.ProductionType;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_mould.net.persent.CzMouldCreatePersent;
import com.mivara.app.part_cz.cz_mould.net.view.ICzMouldCreateView;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_cz.cz_standard.activity.ProductionStandardActivity;
import com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingChooseActivity;
import com.mivara.app.part_oa.oa_schedule.activity.BigImageActivity;
import com.mivara.app.part_oa.oa_schedule.adapter.PictureAdapter;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.MonthCalendar;
import com.mivara.app.part_oa.oa_task_execute.entity.TargetJkgrant;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.dhcam.FloatWindowsService;
import com.mivara.app.yiqi.table.AppPermission;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.EmployeeInfoDealUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.PictureAddMarkTask;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PhotoTypeDialog;
import com.mivara.app.yiqi.view.SyPhotoTypeDialog;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.mivara.app.yiqi.widgets.galleryfinal.model.PhotoInfo;
import com.mivara.app.yiqi.widgets.galleryfinal.utils.Utils;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManager;
import com.mivara.app.yiqi.widgets.keyboard.NumberKeyboard;
import com.ralledor.app.R;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as its own click listener, as the listener for per-person amounts typed in the adapter
 * (onSubFill), and as the presenter's view. Presenter replies therefore return through
 * getCzMouldInfo, getImgResult and the other result methods below.
 */
public class CzMouldCreateActivity extends MBaseActivity<ICzMouldCreateView, CzMouldCreatePersent> implements View.OnClickListener,
        ProductionValuesRecycleAdapter.OnSubFillListener, ICzMouldCreateView {
    /**
     * The bound views below are filled by ButterKnife.bind in onCreate, so none of them can be
     * used before that call.
     */
    @BindView(R.id.iv_rela)
    ImageView ivRela;
    @BindView(R.id.msgActionBarTextPlus)
    TextView tvMould;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.value_ArrangerArraw)
    View ivOpera;
    @BindView(R.id.value_time)
    View ivTime;
    @BindView(R.id.incident_name)
    EditText incident_name;
    @BindView(R.id.incidentDetail)
    EditText incidentDetail;
    @BindView(R.id.recycler_incident)
    RecyclerView recycler_incident;
    @BindView(R.id.tv_cz_time_info)
    View tvCzTimeInfo;
    @BindView(R.id.update_img_type)
    TextView updateImgType;
    @BindView(R.id.incident_img)
    View ivImg;
    /**
     * Each split mode has a selector image and a text: "difference" is flag 1 and "average" is
     * flag 2. setTaskSeletor greys both pairs before highlighting the chosen one.
     */
    @BindView(R.id.difference_selector)
    ImageView difference_selector;
    @BindView(R.id.difference_text)
    TextView difference_text;
    @BindView(R.id.average_selector)
    ImageView average_selector;
    @BindView(R.id.average_text)
    TextView average_text;
    @BindView(R.id.issTasklinear)
    View llCommit;
    @BindView(R.id.issTaskBtnSubmit)
    TextView issTaskBtnSubmit;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rg_print)
    RadioGroup rgPrint;
    /**
     * When the record is sent, rbHint and rbPrint become isprint "0" and "1", and rbSecret and
     * rbPublic become isPublic "0" and "1".
     */
    @BindView(R.id.rb_hint)
    RadioButton rbHint;
    @BindView(R.id.rb_print)
    RadioButton rbPrint;
    @BindView(R.id.rb_secret)
    RadioButton rbSecret;
    @BindView(R.id.rb_public)
    RadioButton rbPublic;
    @BindView(R.id.msgActionBarBoxMore)
    View rlMore;
    @BindView(R.id.msgActionBarText)
    View rlMould;
    @BindView(R.id.standardTypeNameTv)
    TextView standardTypeNameTv;
    @BindView(R.id.standard_infoNameTv)
    TextView standard_infoNameTv;
    @BindView(R.id.standard_info_rela)
    RelativeLayout standard_info_rela;
    @BindView(R.id.standard_info_img)
    View ivStandardInfo;
    @BindView(R.id.more_people_linear)
    LinearLayout more_people_linear;
    @BindView(R.id.incident_img_linear)
    RelativeLayout incident_img_linear;
    @BindView(R.id.production_name)
    TextView production_name;
    @BindView(R.id.standardNameTv)
    TextView standardNameTv;
    @BindView(R.id.entering_name)
    TextView entering_name;
    @BindView(R.id.production_type)
    TextView production_type;
    @BindView(R.id.production_min)
    TextView production_min;
    @BindView(R.id.production_max)
    TextView production_max;
    @BindView(R.id.agencyNameTv)
    TextView agencyNameTv;
    @BindView(R.id.production_Name_rela)
    RelativeLayout productionNameRela;
    @BindView(R.id.produvtion_time)
    RelativeLayout produvtion_time;
    @BindView(R.id.production_info)
    TextView productionInfo;
    @BindView(R.id.auditNameTv)
    TextView auditNameTv;
    @BindView(R.id.otherNameTv)
    TextView otherNameTv;

    @BindView(R.id.production_othertName_rela)
    RelativeLayout production_othertName_rela;
    @BindView(R.id.production_standard_rela)
    RelativeLayout production_standard_rela;

    /**
     * Holds the total amount. Its text watcher stores the text in edits and posts delayRun to
     * check it against the standard's range.
     */
    @BindView(R.id.et_production_sum)
    EditText et_production_sum;
    /**
     * A clickable view shown while the total is locked. Its click handler explains why the total
     * cannot be typed: either no standard is chosen yet, or the difference split is active.
     */
    @BindView(R.id.et_production_sum_copy)
    View et_production_sum_copy;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.type_difference)
    RelativeLayout type_difference;
    @BindView(R.id.type_average)
    RelativeLayout type_average;
    @BindView(R.id.ll_content)
    View llContent;
    @BindView(R.id.nsv_content)
    View nsvContent;
    @BindView(R.id.rl_print)
    View rlPrint;
    @BindView(R.id.line_print)
    View linePrint;
    @BindView(R.id.rl_secret)
    RelativeLayout rlSecret;
    @BindView(R.id.line_secret)
    View lineSecret;
    @BindView(R.id.line_money)
    View lineMoney;

    private PhotoTypeDialog photoTypeDialog;
    private WarningDialog checkWarningDialog;
    private Context context;
    private ProductionValuesRecycleAdapter adapter;
    private PictureAdapter pictureAdapter;
    /**
     * Local paths of the current batch waiting to be compressed and uploaded. The batch is cleared
     * at the start of each pick, camera shot or screen capture.
     */
    private ArrayList<String> photos = new ArrayList<String>();
    /**
     * URLs returned by uploads, shown in the grid and joined into imgurl on submit. Every add
     * entry point allows at most five, computing the room left as 5 minus this size.
     */
    private ArrayList<String> updatephotos = new ArrayList<String>();
    /**
     * Per-person shares for the chosen targets. setTaskSeletor and sleAverageTask rebuild this
     * list, and onSubFill updates single scores in it. The adapter is given this same list.
     */
    private ArrayList<TargetJkgrant> targetJkgrants = new ArrayList<TargetJkgrant>();
    private String czType;//czType为1是下达，2是申请
    private String useMould;//传过来是1不使用这个界面的模板,2使用模板,3编辑模板
    private int memo;//1是备忘
    /**
     * Id of the template being used, edited or deleted. It is sent as grantid for fetch and
     * delete, and as mBGrantId when a record is added.
     */
    private String czMouldGrantId;

    /**
     * sexs, imgpaths and empids are split from the same comma-separated picker result as targets,
     * and are read by the same index j. An empty targets array means a single target or a
     * template-loaded grant list.
     */
    private String[] sexs;
    private String[] imgpaths;
    private String[] empids;
    /**
     * Comma-joined ids of the chosen targets. It is passed back to the target picker so the
     * current choice is preselected.
     */
    private String shareId;
    private String[] targets = new String[0];
    /**
     * The chosen standard. It starts as a blank object, so reads of its fields before any standard
     * is chosen return unset values instead of failing on a null reference.
     */
    private ProductionEvent productionEvent = new ProductionEvent();
    /**
     * The record being built. Setters across onActivityResult, setAuditor and setCzApply fill it
     * before it goes to the presenter.
     */
    private ProductionValue productionValue;
    private String imgurl;
    StringBuffer images = new StringBuffer();
    /**
     * Split mode for several targets: 1 means each person's share is typed (difference) and 2
     * means the total is spread evenly (average).
     */
    private int flag = 1;
    /**
     * Bound to the looper of the thread that builds the activity, so delayRun runs there after the
     * current text change finishes.
     */
    private Handler handler = new Handler();
    private Boolean isExeDepart = false;
    private EmployeeInfo employeeInfo;
    /**
     * Targets in "names|ids" form, for example "A,B|11,22". setAuditor splits it on "|" and then
     * on commas.
     */
    private String targetId = "";
    private String arrangerId = "";
    /**
     * Number of uploads that have returned in the current batch. getImgResult compares it with
     * photos.size() to know when to hide the loading view.
     */
    private int upLoadPicSize = 0;
    /**
     * Image rule copied from the standard or template. Any value above 0 makes setCzApply require
     * at least one uploaded image. Values below 3 label the add button for plain photos; 3 and
     * above label it for watermarked photos.
     */
    private int uploadImgRule = 1;
    private AlertDialog alertDialog;
    private KeyboardManager keyboardManagerNumber;
    private NumberKeyboard numberKeyboard;
    private WarningDialog numberLimitDialog;
    /**
     * Latest text of the total. It is read by delayRun and parsed again in setCzApply.
     */
    private String edits;
    private String arrangerName;
    /**
     * Default auditors of the standard as parallel comma lists of ids and names. setAuditor
     * filters them.
     */
    private String auditorIdString;
    private String auditorNameString;
    private SyPhotoTypeDialog syPhotoTypeDialog;
    /**
     * Address from the GPS callback started in initData. It is handed to the screen-capture
     * service.
     */
    private String marketAdd = "";
    private EditText voiceEdit;  //选中哪个文本框 就在哪个文本框中显示
    private String voiveMemo = "";

    /**
     * Receives pictures chosen in either photo dialog. The batch is cleared and each picture goes
     * to checkPhoto, which starts compressPic once photos holds as many paths as were picked.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, final List<PhotoInfo> resultList) {
            if (resultList == null || resultList.size() == 0)
                return;
            photos.clear();
            gridview.setVisibility(View.VISIBLE);
            showLoading();

            // The batch size checkPhoto waits for. Watermarked pictures are added from background
            // tasks, so the count, not the loop, decides when compression starts.
            int size = resultList.size();
            for (int i = 0; i < resultList.size(); i++) {
                PhotoInfo photoInfo = resultList.get(i);
                checkPhoto(size, photoInfo);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };
    private WarningDialog warningDialog;

    /**
     * Checks the typed total against the standard's range after each change. A value in range
     * under the average split is spread again. A value above max hides whichever number keyboard
     * is open and shows the limit dialog. A value below min is left for setCzApply to reject.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            // Nothing is checked while the field is empty or while the standard has no min or max.
            if (edits.equals("") || TextUtils.isEmpty(productionEvent.getCzmin()) || TextUtils.isEmpty(productionEvent.getCzmax())) {
            } else {
                // The limits come from the min and max labels, which onActivityResult and
                // getCzMouldInfo fill from the same values they put into productionEvent.
                int min = Integer.parseInt(production_min.getText().toString());
                int max = Integer.parseInt(production_max.getText().toString());
                // The total is typed on a number keyboard with dot input off, so edits is expected
                // to hold whole digits.
                int editNum = Integer.parseInt(edits);
                if (min <= editNum && editNum <= max) {
                    // Under the average split, a new total is spread again. For example, changing
                    // the total to 100 with three targets gives shares of 34, 33 and 33.
                    if (flag == 2) {
                        setTaskSeletor(flag);
                    }
                } else if (editNum > max) {
                    // The adapter's keyboard is checked first because the over-limit text may come
                    // from a per-person field rather than the total.
                    if (adapter != null && adapter.getKeyboardManagerNumber() != null
                            && adapter.getKeyboardManagerNumber().isShowKeyBoard()) {
                        adapter.getKeyboardManagerNumber().hideSoftKeyboard();
                    } else if (keyboardManagerNumber != null && keyboardManagerNumber.isShowKeyBoard()) {
                        keyboardManagerNumber.hideSoftKeyboard();
                    }
                    showNumberLimitDialog();
                }
            }

        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cz_mould_detail;
    }

    /**
     * Reads the launch extras and sets up the form by mode. Modes 2 and 3 fetch the template by
     * grantid and show loading until getCzMouldInfo arrives. Any other mode starts an empty
     * template, with the current employee filled in as arranger when issuing or as target when
     * applying.
     */
    @Override
    protected void initData() {
        incidentDetail.setVisibility(View.GONE);
        context = this;
        productionValue = (ProductionValue) getIntent().getSerializableExtra("proValue");
        Intent intent = getIntent();
        czType = intent.getStringExtra("czType");
        useMould = intent.getStringExtra("useMould");
        memo = intent.getIntExtra("memo", 0);
        // The current employee is read once and used for defaults, department checks and auditor
        // filtering throughout the screen.
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        // The record date starts as today; showDateDialog can change it.
        production_name.setText(YqDateUtil.currentDate());
        entering_name.setText(employeeInfo.getEmployeename());
        // Mode 2 shows the time note and the more button, and mode 3 locks the date and image
        // rows. Both modes then load the template.
        if ("2".equals(useMould) || "3".equals(useMould)) {
            if ("2".equals(useMould)) {
                tvCzTimeInfo.setVisibility(View.VISIBLE);
                rlMore.setVisibility(View.VISIBLE);
            }
            if ("3".equals(useMould)) {
                editMouldViewSetting();
            }
            czMouldGrantId = intent.getStringExtra("grantid");
            HashMap<String, String> param = new HashMap<>();
            param.put("grantid", czMouldGrantId);
            persenter.requestCzMouldInfo(param);
            showLoading();
        } else {
            // A new template cannot pick a date or images, and its form is shown at once without a
            // fetch.
            editMouldViewSetting();
            if (productionValue == null) {
                productionValue = new ProductionValue();
            }
            // Employees whose department name matches this literal may change the arranger and
            // auditor when issuing; others see those rows as fixed.
            if ("执行部".equals(employeeInfo.getDepartmentname())) {
                isExeDepart = true;
            }
            if ("1".equals(czType)) {
                if (isExeDepart) {
                    ivOpera.setVisibility(View.VISIBLE);
                    findViewById(R.id.production_agencyName_rela).setOnClickListener(this);
                    ivRela.setVisibility(View.VISIBLE);
                    findViewById(R.id.production_Name_rela).setOnClickListener(this);
                } else {
                    ivOpera.setVisibility(View.INVISIBLE);
                    ivRela.setVisibility(View.INVISIBLE);
                }
                agencyNameTv.setText(employeeInfo.getEmployeename());
                arrangerId = employeeInfo.getEmployeeid();
                arrangerName = employeeInfo.getEmployeename();
                // The operator is stored as "name|id", the form that getCzMouldInfo later splits
                // to recover arrangerName and arrangerId.
                productionValue.setOperatorid(employeeInfo.getEmployeename() + "|" + employeeInfo.getEmployeeid());
                issTaskBtnSubmit.setText("确认下达");
            } else {
                findViewById(R.id.production_agencyName_rela).setOnClickListener(this);
                ivOpera.setVisibility(View.VISIBLE);
                ivRela.setVisibility(View.VISIBLE);
                findViewById(R.id.production_Name_rela).setOnClickListener(this);
                otherNameTv.setText(employeeInfo.getEmployeename());
                // When applying, the employee is the default target. targetId and shareId are set
                // to match, so setAuditor drops the employee from the default auditors.
                productionValue.setJkpersonid(employeeInfo.getEmployeename() + "|" + employeeInfo.getEmployeeid());
                targetId = employeeInfo.getEmployeename() + "|" + employeeInfo.getEmployeeid();
                shareId = employeeInfo.getEmployeeid();
            }
            et_production_sum_copy.setVisibility(View.VISIBLE);
            nsvContent.setVisibility(View.VISIBLE);
            llCommit.setVisibility(View.VISIBLE);
        }

        // Runs after useMould, czType and memo are known, because the title and button text depend
        // on all three.
        initTitle();


        // Opens the standard's detail screen once a standard is chosen. It uses request code 3, so
        // a result from it goes through the same standard branch in onActivityResult.
        productionInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtil.isEmpty(standardNameTv.getText().toString())) {
                    return;
                }
                if (TextUtils.isEmpty(productionEvent.getCzid())) {
                    return;
                }
                Intent intent = new Intent(context.getApplicationContext(), ProductionStandardActivity.class);
                intent.putExtra("bzxq", true);
                intent.putExtra("event", productionEvent.getCzid());
                intent.putExtra("addType", "2");
                startActivityForResult(intent, 3);
            }
        });

        //获取当前的位置信息
        DhTools.startGpsLocation(getApplicationContext(), new DhTools.ICallBack() {
            @Override
            public void onResult(String address) {
                marketAdd = address;
            }
        });
    }

    @OnClick({R.id.voice_img_info, R.id.voice_img_sj, R.id.update_img_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.update_img_layout:
                // Images need a standard first, because the standard supplies uploadImgRule, which
                // shapes the upload.
                if (StringUtil.isEmpty(standardNameTv.getText().toString())) {
                    showWarning("请选择产值标准");
                    return;
                }
                // For example, with three images already uploaded the picker allows two more.
                int remainingImgs = 5 - updatephotos.size();
                if (remainingImgs > 0) {
                    if (syPhotoTypeDialog == null) {
                        // The dialog is built once. Its custom path asks for storage permission
                        // under request 10257, or goes straight to startClp when both permissions
                        // are already granted.
                        syPhotoTypeDialog = new SyPhotoTypeDialog(this, new SyPhotoTypeDialog.IcallBack() {
                            @Override
                            public void onRest(String path) {
                                startTopView(new BaseActivity.IcallBack() {
                                    @Override
                                    public void onRest(String path) {
                                        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                                || ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions(CzMouldCreateActivity.this, DhTools.ClpPermissions, 10257);
                                        } else {
                                            startClp();
                                        }
                                    }
                                });


                            }
                        }, remainingImgs);
                    }
                    // The size passed to the constructor applies only at creation, so the limit
                    // and callback are set again on every show.
                    syPhotoTypeDialog.setMaxSize(remainingImgs);
                    syPhotoTypeDialog.setPhotoCallBack(mOnHanlderResultCallback);
                    syPhotoTypeDialog.show();
                } else {
                    showToast(R.string.txt_zdxztp);
                }
                break;
            case R.id.voice_img_info:
                // voiceEdit chooses which field startSpeek appends the spoken text to, and
                // voiveMemo is the prompt shown to the user.
                voiceEdit = incidentDetail;
                voiveMemo = "请说明产值事件说明";
                startV();
                break;
            case R.id.voice_img_sj:
                voiceEdit = incident_name;
                voiveMemo = "请说明产值事件";
                startV();
                break;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * If the permission is missing, the request uses code 2, and onRequestPermissionsResult starts
     * speech once it is granted.
     */
    private void startV() {
        int checkPermission = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.RECORD_AUDIO);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 2);
        } else {
            //开启语音
            startSpeek();
        }
    }

    /**
     * Appends recognised text to the end of the chosen field instead of replacing it. It also
     * makes the field visible, since incidentDetail starts hidden.
     */
    private void startSpeek() {
        VoiceInputPopup inputPopup = new VoiceInputPopup(this);
        inputPopup.setsConfirm(voiveMemo, this, new VoiceInputPopup.ICoallBack() {
            @Override
            public void onClickButton(String content) {
                if (voiceEdit != null) {
                    voiceEdit.setVisibility(View.VISIBLE);
                    voiceEdit.setText(voiceEdit.getText().toString() + content);
                }
            }
        });
        inputPopup.show();
    }

    @Override
    protected void initView() {
        isFullScreen(findViewById(R.id.rl_title));
        // Each radio button's drawable is resized to 16dp by getRadioButtonDrawable, because
        // setCompoundDrawables uses the bounds already set on the drawable.
        rbHint.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle), null, null, null);
        rbPrint.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle), null, null, null);
        rbSecret.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle), null, null, null);
        rbPublic.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle), null, null, null);
    }

    /**
     * Hides the image add icon, disables the date row and hides the more button, for new templates
     * and template editing.
     */
    private void editMouldViewSetting() {
        ivImg.setVisibility(View.GONE);
        incident_img_linear.setEnabled(false);
        rlMore.setVisibility(View.GONE);
        production_name.setPadding(0, 0, 0, 0);
        produvtion_time.setEnabled(false);
        ivTime.setVisibility(View.GONE);
    }

    /**
     * The memo flag takes precedence over czType. Within a type, only mode 2 gets the issue or
     * apply labels; other modes get the template labels.
     */
    private void initTitle() {
        if (memo == 1) {
            tvTitle.setText("产值备忘");
            issTaskBtnSubmit.setText("确认");
        } else if ("1".equals(czType)) {//下达
            if ("2".equals(useMould)) {
                tvTitle.setText("产值下达");
                issTaskBtnSubmit.setText("确认下达");
            } else {
                tvTitle.setText("产值下达模版");
                issTaskBtnSubmit.setText("保存模板");
            }
        } else if ("2".equals(czType)) {//申请
            if ("2".equals(useMould)) {
                tvTitle.setText("产值申报");
                issTaskBtnSubmit.setText("确认申报");
            } else {
                tvTitle.setText("产值申报模版");
                issTaskBtnSubmit.setText("保存模板");
            }
        }
    }

    @Override
    protected void initListener() {
        // The total stays locked until a standard or template sets its range.
        et_production_sum.setEnabled(false);
        type_difference.setOnClickListener(this);
        type_average.setOnClickListener(this);

        production_othertName_rela.setOnClickListener(this);
        production_standard_rela.setOnClickListener(this);
        standard_info_rela.setOnClickListener(this);
        produvtion_time.setOnClickListener(this);
        issTaskBtnSubmit.setOnClickListener(this);
        incident_img_linear.setOnClickListener(this);
        rlMore.setOnClickListener(this);

        ivStandardInfo.setVisibility(View.INVISIBLE);
        productionInfo.setTextColor(getResources().getColor(R.color.text_nomal));
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.rl_et_money).setOnClickListener(this);
        findViewById(R.id.et_production_sum_copy).setOnClickListener(this);
        et_production_sum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Dropping the pending check first means only the latest text is checked when
                // several changes arrive before it runs.
                if (delayRun != null) {
                    handler.removeCallbacks(delayRun);
                }
                edits = s.toString();
                handler.post(delayRun);
            }
        });
        // Both objects are created only once, so the number keyboard stays bound to a single
        // manager if this method runs again.
        if (keyboardManagerNumber == null) {
            keyboardManagerNumber = new KeyboardManager(this, llContent);
        }
        if (numberKeyboard == null) {
            // Uses a digits-only layout with dot input off, matching the Integer.parseInt calls on
            // the total.
            numberKeyboard = new NumberKeyboard(this, R.xml.keyboard_no_point_number);
            numberKeyboard.setEnableDotInput(false);
        }
        keyboardManagerNumber.bindToEditor(et_production_sum, numberKeyboard, true);
        // When a text field gets focus, an open number keyboard is hidden. The adapter's keyboard
        // is checked first, and the early return means only one keyboard is hidden per focus
        // change.
        incident_name.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (adapter != null && adapter.getKeyboardManagerNumber() != null
                        && adapter.getKeyboardManagerNumber().isShowKeyBoard()) {
                    adapter.getKeyboardManagerNumber().hideSoftKeyboard();
                    return;
                }
            }
            if (hasFocus) {
                if (keyboardManagerNumber != null && keyboardManagerNumber.isShowKeyBoard()) {
                    keyboardManagerNumber.hideSoftKeyboard();
                }
            }
        });
        incidentDetail.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (adapter != null && adapter.getKeyboardManagerNumber() != null
                        && adapter.getKeyboardManagerNumber().isShowKeyBoard()) {
                    adapter.getKeyboardManagerNumber().hideSoftKeyboard();
                } else if (keyboardManagerNumber != null && keyboardManagerNumber.isShowKeyBoard()) {
                    keyboardManagerNumber.hideSoftKeyboard();
                }
            }
        });
        // Consuming the next action keeps focus in the event name field instead of moving on.
        incident_name.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_NEXT == actionId) {
                return true;
            }
            return false;
        });
        // The returned listener is stored so onDestroy can remove it from llContent.
        onGlobalLayoutListener = addKeyBoardListener(this, nsvContent, llContent);
    }

    @Override
    protected CzMouldCreatePersent oncreatPersenter() {
        return new CzMouldCreatePersent();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack://返回
                finish();
                break;
            // Uses the same five-image cap as the upload button. The dialog is built once and only
            // its limit is refreshed.
            case R.id.incident_img_linear:
                final int remainingImgs = 5 - updatephotos.size();
                if (remainingImgs > 0) {
                    if (photoTypeDialog == null) {
                        photoTypeDialog = new PhotoTypeDialog(this, mOnHanlderResultCallback, remainingImgs);
                    } else {
                        photoTypeDialog.setMaxSize(remainingImgs);
                    }
                    photoTypeDialog.show();
                } else {
                    showToast(R.string.txt_zdxztp);
                }
                break;
            case R.id.msgActionBarBoxMore:
                showEditDialog();
                break;
            case R.id.msgActionBarText:
                // Opens template management with request code 6.
                startActivityForResult(new Intent(this, CzMouldMngHomeActivity.class), 6);
                break;
            case R.id.type_average:
                // Switching only when the mode changes avoids rebuilding shares and, for average,
                // showing the confirmation again.
                if (flag != 2)
                    setTaskSeletor(2);
                break;
            case R.id.type_difference:
                if (flag != 1)
                    setTaskSeletor(1);
                break;
            case R.id.issTaskBtnSubmit:
                setCzApply();
                break;
            case R.id.produvtion_time:
                showDateDialog();
                break;
            case R.id.standard_info_rela:
                if (StringUtil.isEmpty(standardNameTv.getText().toString())) {
                    showWarning("请选择产值标准");
                    return;
                }
                if (TextUtils.isEmpty(productionEvent.getCzid())) {
                    return;
                }
                intent = new Intent(this, ProductionStandardActivity.class);
                intent.putExtra("bzxq", true);
                intent.putExtra("event", productionEvent.getCzid());
                intent.putExtra("addType", "2");
                startActivityForResult(intent, 3);
                break;
            case R.id.production_standard_rela:
                // The standard picker depends on the chosen target, so a target is required first.
                if (StringUtil.isEmpty(productionValue.getJkpersonid())) {
                    showWarning("请选择产值对象");
                    return;
                }
                intent = new Intent(this, ProductionEventChooseActivity.class);
                String targetId = productionValue.getJkpersonid();
                String eventId = productionValue.getEventid();
                // The jkpersonid is "names|ids". For example, "A,B|11,22" gives two ids, so
                // onePerson is false. A single id is passed as sleId when issuing, but the
                // employee's own id is sent when applying.
                String[] split = targetId.split("\\|")[1].split(",");
                if (split.length > 1) {
                    intent.putExtra("onePerson", false);
                } else {
                    if (czType.equals("1")) {
                        intent.putExtra("sleId", split[0]);
                    } else {
                        intent.putExtra("sleId", employeeInfo.getEmployeeid());
                    }
                    intent.putExtra("onePerson", true);
                }
                if (czType.equals("1")) {
                    intent.putExtra("status", "2");   //当下达的时候 这里就是2
                } else {
                    intent.putExtra("status", "1");
                }
                intent.putExtra("eventid", eventId);
                startActivityForResult(intent, 3);
                break;
            case R.id.production_Name_rela://审核人
                // The auditor picker needs the standard id and an arranger, both of which are
                // passed to it.
                if (StringUtil.isEmpty(productionEvent.getCzid())) {
                    showWarning("请选择产值标准");
                    return;
                }
                if (TextUtils.isEmpty(arrangerId)) {
                    showWarning("请选择经办人", 1);
                    return;
                }
                intent = new Intent(this, HelperApplySettingChooseActivity.class);
                // The checked id is "names|ids"; with no ids an empty target is passed.
                String checkedId = productionValue.getCheckedid();
                // The null check and the length check let a missing or id-less checkedid pass an
                // empty target instead of failing on the index.
                String[] checkedParts = checkedId == null ? new String[0] : checkedId.split("\\|");
                intent.putExtra("targetId", checkedParts.length > 1 ? checkedParts[1] : "");
                intent.putExtra("isNewJk", true);
                intent.putExtra("title", "审核人");
                intent.putExtra("model", 15);
                intent.putExtra("isall", 0);
                intent.putExtra("single", 0);
                intent.putExtra("eventId", productionEvent.getCzid());
                intent.putExtra("conference", 1);
                String reverseTarget;
                if (TextUtils.isEmpty(arrangerId)) {
                    reverseTarget = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
                } else {
                    reverseTarget = arrangerId + "," + DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
                }
                // The arranger and the current employee are passed by name and id as people the
                // picker should leave out.
                intent.putExtra("noEmpName", agencyNameTv.getText().toString() + "," + DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
                intent.putExtra("noEmpid", reverseTarget);
                startActivityForResult(intent, 4);
                break;
            case R.id.production_agencyName_rela://经办人
                // The arranger picker needs a standard, and allows a single choice (single 1). Its
                // result returns under request code 2.
                if (StringUtil.isEmpty(productionEvent.getCzid())) {
                    showWarning("请选择产值标准");
                    return;
                }
                intent = new Intent(this, HelperApplySettingChooseActivity.class);
                intent.putExtra("title", "经办人");
                intent.putExtra("targetId", arrangerId);
                intent.putExtra("model", 16);
                intent.putExtra("isall", 0);
                intent.putExtra("single", 1);
                intent.putExtra("eventId", productionEvent.getCzid());
                intent.putExtra("conference", 1);
                intent.putExtra("noEmpName", DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
                startActivityForResult(intent, 2);
                break;
            case R.id.production_othertName_rela://产值对象
                intent = new Intent(this, RewardTargetChooseActivity.class);
                intent.putExtra("title", "产值对象");
                // The picker model is 3 when issuing and 1 otherwise. An existing choice is passed
                // as targetId so it is preselected, and the result returns under request code 11.
                intent.putExtra("model", "1".equals(czType) ? 3 : 1);
                intent.putExtra("isall", 0);
                intent.putExtra("conference", 1);
                intent.putExtra("type", czType);
                intent.putExtra("eventEmpId", employeeInfo.getEmployeeid());
                if (StringUtil.isNotEmpty(shareId))
                    intent.putExtra("targetId", shareId);
                startActivityForResult(intent, 11);

                break;
            case R.id.et_production_sum_copy:
                if (StringUtil.isEmpty(productionEvent.getCzid())) {
                    showWarning("请选择产值标准");
                    return;
                }
                // The total only opens for input through the share fields; under the difference
                // split the overlay explains why the total is locked.
                if (flag == 1 && !et_production_sum.isEnabled()) {
                    showWarning(getString(R.string.title_cyfp), 3);
                    break;
                }
                break;

        }
    }

    /**
     * The dialog is built once. Its first item reopens this screen in mode 3 with request code 10,
     * and onActivityResult turns that screen's result 10 into result 7. The second item asks
     * before deleting.
     */
    private void showEditDialog() {
        if (editDialog == null) {
            editDialog = new ThreeItemDialog(this);
            editDialog.setFirstText("编辑模板", getResources().getColor(R.color.themcolor));
            editDialog.setSeconedText("删除模板", getResources().getColor(R.color.red));
            editDialog.setEditListener(new ThreeItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    editDialog.dismiss();
                    Intent intent = new Intent(CzMouldCreateActivity.this, CzMouldCreateActivity.class);
                    intent.putExtra("czType", czType);
                    intent.putExtra("useMould", "3");
                    intent.putExtra("grantid", czMouldGrantId);
                    startActivityForResult(intent, 10);
                }

                @Override
                public void onSeconedClick() {
                    editDialog.dismiss();
                    //删除确认弹框
                    showDeleteDialog();
                }

                @Override
                public void onThirdClick() {
                    editDialog.dismiss();
                }
            });
        }
        editDialog.show();
    }

    private ThreeItemDialog editDialog;

    /**
     * On confirm, sends the template's grantid to the presenter and shows loading until
     * deleteCzMouldResult or an error callback arrives.
     */
    private void showDeleteDialog() {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setMessage(R.string.txt_qdscczmb);
        alertDialog.setNegativeButton("取消", true,
                v -> {
                    alertDialog.dismiss();
                });
        alertDialog.setPositiveButton("确定", true,
                v -> {
                    HashMap<String, String> param = new HashMap<>();
                    param.put("grantid", czMouldGrantId);
                    persenter.deleteCzMould(param);
                    showLoading();
                    alertDialog.dismiss();
                });
        alertDialog.show();
    }

    /**
     * Pads the cutoff day to two digits, so 5 becomes "05", and resets the record date to today
     * when the dialog closes.
     */
    public void showCheckWarning(int stopDay) {
        String stopDayStr = stopDay < 10 ? "0" + stopDay : "" + stopDay;
        if (checkWarningDialog == null) {
            checkWarningDialog = new WarningDialog(this, "提示", "管理员设定每月" + stopDayStr + "日24:00，为上月产值事件申报或下达的截止时间，请联系管理员为您下达逾期产值事件");
            checkWarningDialog.setTextGravity(Gravity.LEFT);
        }
        checkWarningDialog.setOnDismissListener(dialogInterface -> {
            production_name.setText(YqDateUtil.currentDate());
        });
        checkWarningDialog.show();
    }

    /**
     * Resets the upload counter before the batch starts. Each compressed file is uploaded with
     * uploadImgRule as a string, and getImgResult counts the replies. A compression error only
     * hides the loading view.
     */
    private void compressPic() {
        if (updatephotos.size() >= 5) {
            showToast("最多只能上传5张图片");
        } else {
            ImageUtil.verifyStoragePermissions(this);
            upLoadPicSize = 0;
            ImageUtil.compressPicWithLuBan(CzMouldCreateActivity.this, photos, new ImageUtil.ICompressPicResult() {
                @Override
                public void compressPicSuccess(String path) {
                    if (persenter != null) {
                        persenter.uploadImgFile(new File(path), uploadImgRule + "");
                    }
                }

                @Override
                public void compressPicError(String msg) {
                    dismissLoading();
                }
            });

        }
    }

    /**
     * Shows the grid only when images exist. The adapter is built once; later calls pass the
     * current list, which may be a new object after a preview returns.
     */
    private void updatePhoto() {
        if (updatephotos.size() == 0)
            gridview.setVisibility(View.GONE);
        else
            gridview.setVisibility(View.VISIBLE);
        if (pictureAdapter == null) {
            pictureAdapter = new PictureAdapter(updatephotos, this, 0);
            gridview.setAdapter(pictureAdapter);
            pictureAdapter.setListener(new PictureAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Preview uses request code 0. The preview's result replaces updatephotos with
                    // its "imgUrls" list.
                    Intent intent = new Intent(CzMouldCreateActivity.this, BigImageActivity.class);
                    intent.putExtra("currentPosition", position);
                    intent.putStringArrayListExtra("urls", updatephotos);
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 0);
                }

                @Override
                public void onItemDelete(int position) {
                    // The index is removed from updatephotos and the adapter is notified, so the
                    // grid hides after the last image is gone.
                    updatephotos.remove(position);
                    pictureAdapter.notifyDataSetChanged();
                    if (updatephotos.size() == 0) {
                        gridview.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            pictureAdapter.setPictures(updatephotos);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 1898 is the screen-capture consent from startClp. The service gets the consent,
        // address and user name. Its callback path is shown by showClpWindows, and the returned
        // path becomes a one-picture batch for compressPic.
        if (requestCode == 1898 && resultCode == RESULT_OK && intent != null) {
            Log.e("TAGxxx", "onActivityResult: 1898");
            FloatWindowsService.setResultData(intent);
            FloatWindowsService.setAddress(marketAdd);
            FloatWindowsService.setUsername(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
            startService(new Intent(this.getApplicationContext(), FloatWindowsService.class));
            FloatWindowsService.setCallback(new FloatWindowsService.ICoallBack() {
                @Override
                public void onResut(String path) {
                    Log.e("TAGxxx", "onResut: OK");
                    if (!path.isEmpty()) {
                        showClpWindows(path, 0, new DhTools.ICallBack() {
                            @Override
                            public void onResult(String content) {
                                Log.e("TAGxxx", "onResult: " + content);
                                photos.clear();
                                photos.add(content);
                                compressPic();
                            }
                        });
                    }
                }
            });
        }


        // Code 8898 returns a list of local paths, which replaces the batch and is compressed
        // directly without watermark checks.
        if (requestCode == 8898 && resultCode == RESULT_OK && intent != null) {
            ArrayList<String> list = intent.getStringArrayListExtra("list");
            if (list.size() > 0) {
                photos.clear();
                photos.addAll(list);
                if (photos.size() == list.size()) {
                    compressPic();
                }
            }
        }
        // Code 1001 is a camera shot from photoTypeDialog. The file must exist, and it goes
        // through checkPhoto as a batch of one, so a fresh shot can get a watermark.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            PhotoTypeDialog photoTypeDialog = this.photoTypeDialog;
            if (photoTypeDialog != null && photoTypeDialog.getmTakePhotoUri() != null) {
                String path = this.photoTypeDialog.getmTakePhotoUri().getPath();
                File file = new File(path);
                if (file.exists()) {
                    gridview.setVisibility(View.VISIBLE);
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setPhotoId(Utils.getRandom(10000, 99999));
                    photoInfo.setPhotoPath(path);
                    photos.clear();
                    showLoading();
                    checkPhoto(1, photoInfo);
                }
            }
        }

        // Picker results below use their own request codes and are only read when the picker
        // returns OK with data.
        if (resultCode == RESULT_OK && intent != null) {
            switch (requestCode) {
                case 11:
                    shareId = intent.getStringExtra("shareId");
                    final String target = intent.getStringExtra("target");
                    targetId = intent.getStringExtra("targetId");
                    String imgpath = intent.getStringExtra("imgpath");
                    String sex = intent.getStringExtra("sex");
                    otherNameTv.setText(target);
                    targetJkgrants.clear();
                    // A comma means several targets. The parallel arrays are split from the same
                    // result, and setTaskSeletor rebuilds the shares in the current mode.
                    if (target.contains(",")) {
                        more_people_linear.setVisibility(View.VISIBLE);
                        targets = target.split(",");
                        imgpaths = imgpath.split(",");
                        sexs = sex.split(",");
                        empids = shareId.split(",");
                        setTaskSeletor(flag);
                    } else {
                        targets = new String[0];
                        // A single target takes the standard's min as the total, or "0" when no
                        // standard is chosen. The total is editable only when min and max are both
                        // set and differ.
                        et_production_sum.setText(!TextUtils.isEmpty(productionEvent.getCzmin()) ? productionEvent.getCzmin() : "0");
                        et_production_sum_copy.setVisibility(View.GONE);
                        et_production_sum.setEnabled(productionEvent.getCzmin() == null || productionEvent.getCzmax() == null || productionEvent.getCzmin().equals(productionEvent.getCzmax()) ? false : true);
                        more_people_linear.setVisibility(View.GONE);
                        if (!"1".equals(czType)) {
                            // When applying, if the single target is also the arranger, by name or
                            // by name with a trailing "A", the arranger is cleared.
                            if (target.equals(arrangerName) || target.concat("A").equals(arrangerName)) {
                                productionValue.setOperatorid("");
                                agencyNameTv.setText("");
                            }
                        }
                    }
                    // The grant list now points at the shared targetJkgrants list. setAuditor then
                    // refilters the default auditors against the new targets.
                    productionValue.setGrantList(targetJkgrants);
                    productionValue.setJkpersonid(targetId);
                    setAuditor();
                    break;
                case 2:
                    EmployeeInfo empInfo = (EmployeeInfo) intent.getSerializableExtra("auditor");
                    agencyNameTv.setText(empInfo.getEmployeename());
                    arrangerId = empInfo.getEmployeeid();
                    arrangerName = empInfo.getEmployeename();
                    // The arranger is stored as "name|id". setAuditor runs again so the new
                    // arranger is dropped from the default auditors.
                    productionValue.setOperatorid(empInfo.getEmployeename() + "|" + empInfo.getEmployeeid());
                    setAuditor();
                    break;
                case 4:
                    ArrayList<EmployeeInfo> empInfoList = (ArrayList<EmployeeInfo>) intent.getSerializableExtra("SLE_CONCACT");
                    // Joins the chosen auditors as "names|ids"; the label shows only the part
                    // before "|".
                    String createMissionTargetStr = EmployeeInfoDealUtil.getSelectName(empInfoList)
                            + "|" + EmployeeInfoDealUtil.getSelectId(empInfoList);
                    productionValue.setCheckedid(createMissionTargetStr);
                    auditNameTv.setText(createMissionTargetStr.split("\\|")[0]);
                    break;
                case 0:      // 图片预览
                    gridview.setVisibility(View.VISIBLE);
                    updatephotos = intent.getStringArrayListExtra("imgUrls");
                    updatePhoto();
                    break;
                case 3:
                    productionEvent = (ProductionEvent) intent.getSerializableExtra("productionEvent");
                    // The standard's rule controls whether images are required and whether the add
                    // label says watermark (3 and above).
                    uploadImgRule = productionEvent.getUploadImgRule();
                    if (uploadImgRule < 3) {
                        updateImgType.setText("添加照片/图片");
                    } else {
                        updateImgType.setText("添加水印照片");
                    }
                    Log.e("TAGxxx", "uploadImgRule: " + uploadImgRule);
                    ProductionType productionType = (ProductionType) intent.getSerializableExtra("productionType");
                    productionInfo.setTextColor(getResources().getColor(R.color.themcolor));
                    standardNameTv.setText(productionEvent.getEventname());
                    String cztypeid = productionEvent.getCztypeid();
                    switch (cztypeid) {
                        case "1":
                            production_type.setText("实产值");
                            break;
                        case "2":
                            production_type.setText("虚产值");
                            break;
                    }
                    String isPublicStr = productionEvent.getIsPublic();
                    String isPrintStr = productionEvent.getIsPrintTickets();
                    // Score type "2" forces the hint option and hides the print row. Otherwise the
                    // standard's print flag picks the option.
                    if ("2".equals(productionEvent.getScoretype())) {
                        rbHint.setChecked(true);
                        rlPrint.setVisibility(View.GONE);
                        linePrint.setVisibility(View.GONE);
                    } else {
                        if ("1".equals(isPrintStr))
                            rbPrint.setChecked(true);
                        else
                            rbHint.setChecked(true);
                        rlPrint.setVisibility(View.VISIBLE);
                        linePrint.setVisibility(View.VISIBLE);
                    }
                    if ("1".equals(isPublicStr))
                        rbPublic.setChecked(true);
                    else
                        rbSecret.setChecked(true);
                    production_min.setText(productionEvent.getCzmin());
                    production_max.setText(productionEvent.getCzmax());
                    et_production_sum_copy.setVisibility(View.GONE);
                    // With several shares, the total resets to min. Under the difference split
                    // every share resets to "0" and the total locks, because the sum of shares
                    // will be written into it. Under the average split the total stays open.
                    if (targetJkgrants != null && targetJkgrants.size() > 1) {
                        et_production_sum.setText(productionEvent.getCzmin());
                        if (flag == 1) {
                            for (TargetJkgrant targetJkgrant : targetJkgrants) {
                                targetJkgrant.setScore("0");
                            }
                            et_production_sum.setEnabled(false);
                            et_production_sum_copy.setVisibility(View.VISIBLE);
                        } else {
                            et_production_sum.setEnabled(true);
                            et_production_sum_copy.setVisibility(View.GONE);
                        }
                        if (adapter != null) {
                            adapter.setIsEdit(true, flag == 2);
                        }
                    } else {
                        et_production_sum.setText(productionEvent.getCzmin());
                        // With one target, the total is editable only when min and max differ.
                        et_production_sum.setEnabled(productionEvent.getCzmin().equals(productionEvent.getCzmax()) ? false : true);
                    }
                    standard_infoNameTv.setText(productionEvent.getRemark());
                    ivStandardInfo.setVisibility(View.VISIBLE);
                    productionInfo.setTextColor(getResources().getColor(R.color.themcolor));
                    standardTypeNameTv.setText(productionType.getCzname());
                    productionValue.setEventid(productionEvent.getCzid());
                    productionValue.setEventname(productionEvent.getEventname());
                    productionValue.setCztypeid(productionEvent.getTypeid());
                    productionValue.setCzfenlei(productionEvent.getCztypeid());
                    // The record's score starts at min until setCzApply reads the typed total.
                    productionValue.setScore(Integer.parseInt(productionEvent.getCzmin()));
                    // The standard's checkedid is "names|ids" ("|" with none); these become the default
                    // auditors that setAuditor filters.
                    auditorIdString = productionEvent.getCheckedid().split("\\|", -1)[1];
                    // Index 0 is used here because the split with limit -1 keeps an empty field
                    // when no names are set.
                    auditorNameString = productionEvent.getCheckedid().split("\\|", -1)[0];
                    setAuditor();
                    break;
            }

        } else if (requestCode == 10 && resultCode == 10) {
            setResult(7);
        }

    }

    /**
     * A path containing the gallery folder and today's stamp, accurate to the hour, is treated as
     * a fresh shot and watermarked on the thread pool; any other path is used as is. Each branch
     * starts compressPic when photos reaches size.
     */
    private void checkPhoto(final int size, PhotoInfo photo) {
        String today = DateUtils.format(new Date(), "yyyyMMddHH");
        if (photo.getPhotoPath().contains("GalleryFinal/IMG" + today)) {
            PictureAddMarkTask task = new PictureAddMarkTask(this);
            task.setOnMarkListener(path -> {
                photos.add(path);
                if (photos.size() == size) {
                    compressPic();
                }
            });
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, photo.getPhotoPath());
        } else {
            photos.add(photo.getPhotoPath());
            if (photos.size() == size) {
                compressPic();
            }
        }
    }

    /**
     * Appends one share entry with the given score text; the caller clears targetJkgrants first.
     */
    private void addTarget(String empid, String empname, String imgurl, String sex, String score) {
        TargetJkgrant taskJkgrant = new TargetJkgrant();
        taskJkgrant.setEmpid(empid);
        taskJkgrant.setEmpname(empname);
        taskJkgrant.setImgurl(imgurl);
        taskJkgrant.setSex(sex);
        taskJkgrant.setScore(score);
        targetJkgrants.add(taskJkgrant);
    }

    /**
     * Opens a month calendar preset to the shown date. A future date is refused. For employees
     * with the permission flag and ranking "1", a later check limits past months.
     */
    private void showDateDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.schedule_date_dialog, null);
        final MonthCalendar date_picker = (MonthCalendar) view.findViewById(R.id.monthcalendar);
        final TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
        LinearLayout change_time = (LinearLayout) view.findViewById(R.id.change_time);
        TextView dialog_cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView dialog_complete = (TextView) view.findViewById(R.id.dialog_complete);
        final MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);
        change_time.setVisibility(View.GONE);
        date_picker.setOnMonthCalendarChangedListener((dateTime) -> {
            tv_date.setText(dateTime.toLocalDate().toString("yyyy-MM-dd"));
        });

        dialog_cancel.setOnClickListener((v) -> {
            dialog.dismiss();
        });

        dialog_complete.setOnClickListener((v) -> {
            if (YqDateUtil.isDateOneBigger(tv_date.getText().toString(), YqDateUtil.currentTime())) {
                showWarning("选择日期大于当前日期，请重新选择");
            } else {
                AppPermission permission = DbManager.getInstance().getPermission(true);
                String ranking = employeeInfo.getRanking();
                if (permission.isWage_iconkt() && (ranking != null && ranking.equals("1"))) {
                    // endshenhe is the day of the month up to which the previous month is still
                    // allowed. For example, with endshenhe 5 and today being the 10th, choosing
                    // last month shows the warning.
                    int endshenhe = Integer.parseInt(employeeInfo.getEndshenhe());
                    Calendar cal = Calendar.getInstance();
                    try {
                        Date schedDate = TimeUtil.STD_DF_10.parse(tv_date.getText().toString());
                        int selectedDifferentMonths = TimeUtil.differentMonths(cal.getTime(), schedDate);
                        int currentDay = cal.get(Calendar.DAY_OF_MONTH);
                        if (selectedDifferentMonths == 1 && currentDay > endshenhe) {
                            dialog.dismiss();
                            //弹出提示框
                            showCheckWarning(endshenhe);
                        } else if (selectedDifferentMonths > 1) {
                            dialog.dismiss();
                            showCheckWarning(endshenhe);
                        } else {
                            production_name.setText(YqDateUtil.changeDateFormat(tv_date.getText().toString()));
                            dialog.dismiss();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        production_name.setText(YqDateUtil.changeDateFormat(tv_date.getText().toString()));
                        dialog.dismiss();
                    }
                } else {
                    production_name.setText(YqDateUtil.changeDateFormat(tv_date.getText().toString()));
                    dialog.dismiss();
                }
            }
        });
        // The calendar is set when the dialog shows, from the current label converted to the
        // calendar's format.
        dialog.setOnShowListener(dialogInterface -> date_picker.setDate(YqDateUtil.appToWithTime(production_name.getText().toString())));
        dialog.show();
    }

    /**
     * Stores one person's share and writes the sum of all shares into the total, counting empty
     * text as 0. For example, 30, "" and 20 give 50. Writing the total in turn posts delayRun.
     */
    @Override
    public void onSubFill(int position, String score) {
        if (position < targetJkgrants.size()) {
            targetJkgrants.get(position).setScore(score);
            int sum = 0;
            for (TargetJkgrant targetJkgrant : targetJkgrants) {
                sum = sum + Integer.parseInt(targetJkgrant.getScore().equals("") ? "0" : targetJkgrant.getScore());
            }
            et_production_sum.setText(sum + "");
        }
    }

    /**
     * Checks are made in this order: a standard is chosen, the event name is filled, the total is
     * filled, images are present if the rule needs them, the total is in range, an arranger is
     * set, and no share is 0.
     */
    private void setCzApply() {
        if (StringUtil.isEmpty(productionEvent.getCzid())) {
            showWarning("请选择产值标准");
            return;
        }
        if (StringUtil.isEmpty(incident_name.getText().toString())) {
            showWarning("请填写产值事件");
            return;
        }
        if (StringUtil.isEmpty(et_production_sum.getText().toString())) {
            showWarning("请输入产值金额");
            return;
        }
        int min = Integer.parseInt(productionEvent.getCzmin());
        int max = Integer.parseInt(productionEvent.getCzmax());
        // The total is parsed from edits, the text the watcher last saw, which the empty-text
        // check above has covered.
        int editNum = Integer.parseInt(edits);

        // Any uploadImgRule above 0 needs at least one uploaded image, whatever the amount.
        if (uploadImgRule > 0 && updatephotos.size() == 0) {
            showWarning("请上传图片");
        } else {
            if (min <= editNum && editNum <= max) {

                if (TextUtils.isEmpty(agencyNameTv.getText().toString())) {
                    showWarning("请选择经办人");
                    return;
                }
                ArrayList<TargetJkgrant> list = new ArrayList<TargetJkgrant>();
                // A copy is sent, so later rebuilds of targetJkgrants do not change the list in
                // productionValue.
                list.addAll(targetJkgrants);
                productionValue.setGrantList(list);
                // The buffer is reused, so it is cleared first. URLs are joined with a leading
                // comma that is then dropped; for example, a and b give "a,b".
                images.setLength(0);
                for (int i = 0; i < updatephotos.size(); i++) {
                    images.append(",").append(updatephotos.get(i));
                }
                if (images.length() > 0) {
                    images.deleteCharAt(0);
                }
                if (productionValue.getGrantList() != null) {
                    for (TargetJkgrant taskJkgrant : productionValue.getGrantList()) {
                        // Any share that is missing, empty or 0 stops the submit with a warning.
                        if (taskJkgrant.getScore() == null || taskJkgrant.getScore().equals("") || Integer.parseInt(taskJkgrant.getScore()) == 0) {
                            showWarningDalog();
                            return;
                        }
                    }
                }
                productionValue.setImgurl(images + "");
                productionValue.setRemark(incident_name.getText().toString());
                productionValue.setRemarkdesc(incidentDetail.getText().toString());
                productionValue.setScore(Integer.parseInt(et_production_sum.getText().toString()));
                // The record time is the chosen date plus the current clock time.
                productionValue.setOpertime(YqDateUtil.appToWithTime(production_name.getText().toString()) + " " + YqDateUtil.currentclocks());
                productionValue.setCzTransmitApply(czType);
                productionValue.setUploadImgRule(uploadImgRule);
                // Mode 1 saves a template. Mode 2 adds directly as status "5" for a memo, or after
                // the month confirmation otherwise. Mode 3 saves the edit.
                if ("1".equals(useMould)) {
                    addCzEventMould();
                } else {
                    if ("2".equals(useMould)) {
                        if (memo == 1) {
                            productionValue.setStatus("5");
                            addCzApply();
                        } else {
                            showCommitDateDialog();
                        }
                    } else if ("3".equals(useMould)) {
                        editCzApply();
                    }
                }


            } else {
                showWarning("产值金额不在区间内");
            }
        }

    }

    private void editCzApply() {
        productionValue.setIsprint(rbPrint.isChecked() ? "1" : "0");
        productionValue.setIsPublic(rbPublic.isChecked() ? "1" : "0");
        persenter.editCzEvent(productionValue);
        showLoading();
    }

    /**
     * The message shows the date text up to and including its first month character. If that
     * character is missing, indexOf returns -1 and the prefix is empty.
     */
    private void showCommitDateDialog() {
        AlertDialog dialog = new AlertDialog(context);
        dialog.setTitle("提示");
        String str = "";
        if (czType.equals("1")) {
            str = "，确认下达？";
        } else {
            if (memo == 1) {
                str = "";
            } else {
                str = "，确认申报？";
            }
        }
        String time = production_name.getText().toString().trim();
        dialog.setMessage("该产值事件的产值金额归属" + time.substring(0, time.indexOf("月") + 1) + str);
        dialog.setTextGravity(Gravity.LEFT);
        dialog.setPositiveButton("确定", true,
                v -> {
                    addCzApply();
                    dialog.dismiss();
                });
        dialog.setNegativeButton("取消", true,
                v -> {
                    dialog.dismiss();
                });
        dialog.show();
    }

    private void showWarningDalog() {
        if (warningDialog == null) {
            warningDialog = new WarningDialog(this, "提示", "产值金额不可为\"0\"，请填写正确的产值金额");
        }
        warningDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        warningDialog.show();
    }

    private void addCzEventMould() {
        productionValue.setIsprint(rbPrint.isChecked() ? "1" : "0");
        productionValue.setIsPublic(rbPublic.isChecked() ? "1" : "0");
        persenter.addCzEventMould(productionValue);
        showLoading();
    }

    /**
     * The record's own grantid is cleared, and the template it came from is sent as mBGrantId.
     */
    private void addCzApply() {
        productionValue.setIsprint(rbPrint.isChecked() ? "1" : "0");
        productionValue.setIsPublic(rbPublic.isChecked() ? "1" : "0");
        productionValue.setGrantid(null);
        productionValue.setmBGrantId(czMouldGrantId);
        persenter.addCzEvent(productionValue);
        showLoading();
    }


    /**
     * Rebuilds the shares for mode i. Both modes are greyed first, so only the chosen one ends up
     * highlighted.
     */
    private void setTaskSeletor(int i) {
        targetJkgrants.clear();
        difference_text.setTextColor(getResources().getColor(R.color.bcbcbc));
        type_difference.setSelected(false);
        difference_selector.setVisibility(View.INVISIBLE);
        average_text.setTextColor(getResources().getColor(R.color.bcbcbc));
        type_average.setSelected(false);
        average_selector.setVisibility(View.INVISIBLE);
        if (i == 1) {
            // With a standard range known, the difference split locks the total, shows the overlay
            // and starts the total at min, since onSubFill will write the sum.
            if (productionEvent.getCzmin() != null) {
                et_production_sum.setEnabled(false);
                et_production_sum_copy.setVisibility(View.VISIBLE);
                et_production_sum.setText(production_min.getText().toString());
            }
            difference_text.setTextColor(getResources().getColor(R.color.themcolor));
            type_difference.setSelected(true);
            difference_selector.setVisibility(View.VISIBLE);
            // Targets from the picker are used first. Without them, the template's grant list is
            // used, keeping its scores only while the difference row is disabled.
            if (targets.length > 0) {
                for (int j = 0; j < targets.length; j++) {
                    addTarget(empids[j], targets[j], imgpaths[j], sexs[j], "0");
                }
            } else {
                for (int j = 0; j < productionValue.getGrantList().size(); j++) {
                    if (type_difference.isEnabled()) {
                        addTarget(productionValue.getGrantList().get(j).getEmpid(),
                                productionValue.getGrantList().get(j).getEmpname(),
                                productionValue.getGrantList().get(j).getImgurl(),
                                productionValue.getGrantList().get(j).getSex(),
                                "0");
                    } else {
                        addTarget(productionValue.getGrantList().get(j).getEmpid(),
                                productionValue.getGrantList().get(j).getEmpname(),
                                productionValue.getGrantList().get(j).getImgurl(),
                                productionValue.getGrantList().get(j).getSex(),
                                productionValue.getGrantList().get(j).getScore());
                    }
                }
            }
            // flag is set before the adapter is built, so the adapter gets the difference mode
            // (flag == 2 is false).
            flag = 1;


            if (adapter == null) {
                recycler_incident.setNestedScrollingEnabled(false);
                recycler_incident.setLayoutManager(new LinearLayoutManager(this));
                adapter = new ProductionValuesRecycleAdapter(context, targetJkgrants, productionEvent.getCzmin() != null, llContent, flag == 2);
                recycler_incident.setAdapter(adapter);
            } else {
                adapter.setNewData(targetJkgrants, productionEvent.getCzmin() != null, flag == 2);
            }

            adapter.setOnSubFillListener(this);
            productionValue.setFenpeitype(i + "");
        } else if (i == 2) {
            // The total opens for the average split only when min and max are both set and differ.
            if (productionEvent.getCzmin() == null || productionEvent.getCzmax() == null) {
                et_production_sum.setEnabled(false);
            } else if (productionEvent.getCzmin().equals(productionEvent.getCzmax())) {
                et_production_sum.setEnabled(false);
            } else if (productionEvent.getCzmin() != null && productionEvent.getCzmax() != null) {
                et_production_sum.setEnabled(true);
                et_production_sum_copy.setVisibility(View.GONE);
            }
            // On a switch into average, the total resets to min and the user must confirm. Cancel
            // goes back to the difference split; confirm spreads the total.
            if (flag != i) {
                et_production_sum.setText(productionEvent.getCzmin());
                if (alertDialog == null) {
                    alertDialog = new AlertDialog(context);
                    alertDialog.setTitle("提示");
                    alertDialog.setMessage("平均分配产值有可能会导致产值分配不公，确定要平均分配？");
                    alertDialog.setTextGravity(Gravity.LEFT);
                }
                // The dialog is reused, but its buttons are set again on each show.
                alertDialog.setPositiveButton("确定", true,
                        v -> {
                            sleAverageTask();
                            alertDialog.dismiss();
                        });
                alertDialog.setNegativeButton("取消", true,
                        v -> {
                            setTaskSeletor(1);
                            alertDialog.dismiss();
                        });
                alertDialog.show();
            } else {
                sleAverageTask();
            }
        }
    }

    /**
     * Splits the total evenly with integer division and gives the remainder one each to the first
     * people. For example, a total of 100 over 3 people gives "34", "33" and "33", and the shares
     * add up to 100. An empty total gives every share "0".
     */
    private void sleAverageTask() {
        average_text.setTextColor(getResources().getColor(R.color.themcolor));
        type_average.setSelected(true);
        average_selector.setVisibility(View.VISIBLE);
        // Picker targets come first. A template's grant list is the fallback, and with neither no
        // shares are added.
        if (targets.length > 0) {
            int sumScore = et_production_sum.getText().toString().trim().equals("") ? 0 : Integer.parseInt(et_production_sum.getText().toString().trim()) / targets.length;
            int rest = et_production_sum.getText().toString().trim().equals("") ? 0 : Integer.parseInt(et_production_sum.getText().toString().trim()) % targets.length;
            for (int j = 0; j < targets.length; j++) {
                addTarget(empids[j], targets[j], imgpaths[j], sexs[j], String.valueOf(j < rest ? sumScore + 1 : sumScore));
            }
        } else if (productionValue.getGrantList().size() > 0) {
            int sumScore = et_production_sum.getText().toString().trim().equals("") ? 0 : Integer.parseInt(et_production_sum.getText().toString().trim()) / productionValue.getGrantList().size();
            int rest = et_production_sum.getText().toString().trim().equals("") ? 0 : Integer.parseInt(et_production_sum.getText().toString().trim()) % productionValue.getGrantList().size();
            for (int j = 0; j < productionValue.getGrantList().size(); j++) {
                addTarget(productionValue.getGrantList().get(j).getEmpid(),
                        productionValue.getGrantList().get(j).getEmpname(),
                        productionValue.getGrantList().get(j).getImgurl(),
                        productionValue.getGrantList().get(j).getSex(),
                        String.valueOf(j < rest ? sumScore + 1 : sumScore));
            }
        }
        // flag is set to 2 before the adapter is built, so the adapter opens in average mode.
        flag = 2;

        if (adapter == null) {
            recycler_incident.setNestedScrollingEnabled(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recycler_incident.setLayoutManager(linearLayoutManager);
            adapter = new ProductionValuesRecycleAdapter(context, targetJkgrants, productionEvent.getCzmin() != null, llContent, flag == 2);
            recycler_incident.setAdapter(adapter);
        } else {
            adapter.setNewData(targetJkgrants, productionEvent.getCzmin() != null, flag == 2);
        }
        adapter.setOnSubFillListener(this);
        productionValue.setFenpeitype(2 + "");
    }

    /**
     * The dialog is built once. Confirm clears whichever field went over, the total or a share,
     * and reopens its number keyboard.
     */
    private void showNumberLimitDialog() {

        if (numberLimitDialog == null) {
            numberLimitDialog = new WarningDialog(this, "提示", "输入产值总金额大于最大限额");
            numberLimitDialog.setOnCommitListener(() -> {
                if (et_production_sum.isFocused()) {
                    if (keyboardManagerNumber != null && keyboardManagerNumber.getCurEdit() != null) {
                        keyboardManagerNumber.getCurEdit().setText("");
                        keyboardManagerNumber.showSoftKeyboard(keyboardManagerNumber.getCurEdit());
                    }

                } else {
                    if (adapter != null && adapter.getKeyboardManagerNumber() != null
                            && adapter.getKeyboardManagerNumber().getCurEdit() != null
                            && adapter.getKeyboardManagerNumber().getCurEdit().isFocused()) {
                        adapter.getKeyboardManagerNumber().getCurEdit().setText("");
                        adapter.getKeyboardManagerNumber().showSoftKeyboard(adapter.getKeyboardManagerNumber().getCurEdit());
                    }
                }
            });
        }
        numberLimitDialog.show();
    }

    @Override
    public void deleteCzMouldResult(String result) {
        showWarning("模板删除成功");
        dismissLoading();
        setResult(8);
    }

    /**
     * Fills the form from a fetched template. Its min, max and event id are copied into
     * productionEvent so the range and standard checks used elsewhere work as if a standard had
     * been picked.
     */
    @Override
    public void getCzMouldInfo(ProductionValue productionValue) {
        dismissLoading();
        // Event status "2" only shows a warning; the form still loads.
        if ("2".equals(productionValue.getEventStatus())) {
            showWarning(getString(R.string.txt_scczmb), 3);
        }
        nsvContent.setVisibility(View.VISIBLE);
        llCommit.setVisibility(View.VISIBLE);
        ivStandardInfo.setVisibility(View.VISIBLE);
        productionInfo.setTextColor(getResources().getColor(R.color.themcolor));
        this.productionValue = productionValue;
        uploadImgRule = productionValue.getUploadImgRule();
        Log.e("TAGxxx", "getCzMouldInfo: " + uploadImgRule);
        if (uploadImgRule < 3) {
            updateImgType.setText("添加照片/图片");
        } else {
            updateImgType.setText("添加水印照片");
        }
        Log.e("TAGxxx", "uploadImgRule: " + uploadImgRule);
        productionEvent.setCzmin(productionValue.getCzmin());
        productionEvent.setCzmax(productionValue.getCzmax());
        productionEvent.setCzid(productionValue.getEventid());
        // Empty user names fall back to the department literal used for isExeDepart.
        entering_name.setText(TextUtils.isEmpty(productionValue.getUsername()) ? "执行部" : productionValue.getUsername());
        otherNameTv.setText(productionValue.getJkpersonid().split("\\|")[0]);
        incident_name.setText(productionValue.getRemark());
        if ("2".equals(productionValue.getScoretype())) {
            rbHint.setChecked(true);
            rlPrint.setVisibility(View.GONE);
            linePrint.setVisibility(View.GONE);
        } else {
            if ("0".equals(productionValue.getIsprint())) {
                rbHint.setChecked(true);
            } else {
                rbPrint.setChecked(true);
            }
            rlPrint.setVisibility(View.VISIBLE);
            linePrint.setVisibility(View.VISIBLE);
        }
        if ("0".equals(productionValue.getIsPublic())) {
            rbSecret.setChecked(true);
        } else {
            rbPublic.setChecked(true);
        }
        if (!TextUtils.isEmpty(productionValue.getRemarkdesc())) {
            incidentDetail.setText(productionValue.getRemarkdesc());
            incidentDetail.setVisibility(View.VISIBLE);
        }
        // operatorid and jkpersonid are split as "name|id". The operator's id part at index 1 must
        // be present for arrangerId to be set.
        agencyNameTv.setText(productionValue.getOperatorid().split("\\|")[0]);
        arrangerName = productionValue.getOperatorid().split("\\|")[0];
        if (productionValue.getCheckedid().split("\\|").length > 0) {
            auditNameTv.setText(productionValue.getCheckedid().split("\\|")[0]);
        }
        targetId = productionValue.getJkpersonid();
        if (productionValue.getJkpersonid().split("\\|").length > 1) {
            shareId = productionValue.getJkpersonid().split("\\|")[1];
        }
        // The standard's default auditors are taken only when both names and ids are present.
        if (productionValue.getEventCheckedid().split("\\|").length > 1) {
            auditorNameString = productionValue.getEventCheckedid().split("\\|")[0];
            auditorIdString = productionValue.getEventCheckedid().split("\\|")[1];
        }
        arrangerId = productionValue.getOperatorid().split("\\|")[1];
        standardNameTv.setText(productionValue.getEventname());
        production_min.setText(productionValue.getCzmin());
        production_max.setText(productionValue.getCzmax());
        et_production_sum.setText(productionValue.getScore() + "");
        if (TextUtils.isEmpty(productionValue.getTypename())) {
            standardTypeNameTv.setText("产值标准所属产值大类");
        } else {
            standardTypeNameTv.setText(productionValue.getTypename());
        }
        if (TextUtils.isEmpty(productionValue.getEventRemark())) {
            standard_infoNameTv.setText("产值规则");
        } else {
            standard_infoNameTv.setText(productionValue.getEventRemark());
        }
        if (!TextUtils.isEmpty(productionValue.getCzfenlei())) {
            switch (productionValue.getCzfenlei()) {
                case "1":
                    production_type.setText("实产值");
                    break;
                case "2":
                    production_type.setText("虚产值");
                    break;
                case "3":
                    production_type.setText("创富产值");
                    break;
            }
        }
        if (productionValue.getGrantList() != null && productionValue.getGrantList().size() > 1) {
            more_people_linear.setVisibility(View.VISIBLE);
            lineMoney.setVisibility(View.VISIBLE);
            // With several grants the saved split mode is restored. Setting flag to 2 first makes
            // setTaskSeletor(2) skip the confirmation and spread the total straight away.
            if (productionValue.getFenpeitype().equals("1")) {
                setTaskSeletor(1);
            } else {
                flag = 2;
                setTaskSeletor(2);
            }
        } else {
            et_production_sum_copy.setVisibility(View.GONE);
            et_production_sum.setEnabled(true);
        }
        // The arranger and auditor rows are clickable when the record is an application or the
        // user is in the matching department.
        if ("2".equals(productionValue.getCzTransmitApply()) || "执行部".equals(employeeInfo.getDepartmentname())) {
            ivOpera.setVisibility(View.VISIBLE);
            findViewById(R.id.production_agencyName_rela).setOnClickListener(this);
            ivRela.setVisibility(View.VISIBLE);
            findViewById(R.id.production_Name_rela).setOnClickListener(this);
        } else {
            ivOpera.setVisibility(View.GONE);
            ivRela.setVisibility(View.GONE);
        }
    }

    @Override
    public void getAddCzEventResult(String addResult) {
        dismissLoading();
        if (czType.equals("1")) {
            showWarning("产值下达成功");
        } else {
            if (memo == 1) {
                showWarning("产值备忘成功");
            } else {
                showWarning("产值申报成功");
            }
        }
        // Result 6 is returned for an added record, the same code as for a saved template.
        setResult(6);
        finish();
    }

    @Override
    public void getEditCzEventResult(String addResult) {
        dismissLoading();
        showWarning("编辑成功");
        // Result 10 is what a parent instance of this screen waits for after launching it in mode
        // 3.
        setResult(10);
        finish();
    }

    @Override
    public void getAddCzEventMuoldResult(String addResult) {
        dismissLoading();
        setResult(6);
        finish();
    }

    @Override
    public void getImgResult(String imgurl) {
        // Each reply adds one URL. Loading hides when the count reaches the batch size, so in a
        // batch of three the third reply hides it.
        this.imgurl = imgurl;
        updatephotos.add(imgurl);
        upLoadPicSize++;
        if (upLoadPicSize == photos.size()) {
            dismissLoading();
        }
        updatePhoto();
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        dismissLoading();
        getNetErrorCode(code, msg);
    }

    @Override
    public void getNetError(String msgError) {
        dismissLoading();
        showWarning(msgError, 1);
    }

    /**
     * 从默认审核人中去掉产值对象、经办人和当前员工
     */
    private void setAuditor() {
        // Without default auditors nothing is changed, and any auditor already chosen stays.
        if (TextUtils.isEmpty(auditorNameString)) {
            return;
        }
        String mAuditorNameString = auditorNameString;
        String[] nameArr = mAuditorNameString.split(",");
        String[] idArr = auditorIdString.split(",");
        StringBuilder names = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        boolean isRemove = true;
        // An auditor is kept only while isRemove stays true. With no targets, none are kept and
        // the checked id becomes "|".
        if (!targetId.equals("")) {
            String[] sleIdArr = targetId.split("\\|")[1].split(",");
            String[] sleNameArr = targetId.split("\\|")[0].split(",");
            for (int i = 0; i < idArr.length; i++) {
                isRemove = true;
                for (int j = 0; j < sleIdArr.length; j++) {
                    String sleNameString = sleNameArr[j];
                    // The name variant handles a trailing "A": "Q" becomes "QA", and "QA" becomes
                    // "Q", using the part before the first "A".
                    String sleNameStringCope = sleNameString.contains("A") ? sleNameString.split("A")[0] : sleNameString + "A";
                    // An auditor is dropped when it matches a target by id, name or name variant,
                    // or has the current employee's id.
                    if (idArr[i].equals(sleIdArr[j])
                            || idArr[i].equals(employeeInfo.getEmployeeid())
                            || sleNameStringCope.equals(nameArr[i])
                            || sleNameString.equals(nameArr[i])) {
                        isRemove = false;
                    }
                }

                // It is also dropped when its name matches the arranger's name or name variant.
                if (isRemove && this.arrangerName != null) {
                    String sleNameString = arrangerName;
                    String sleNameStringCope = sleNameString.contains("A") ? sleNameString.split("A")[0] : sleNameString + "A";
                    if (sleNameStringCope.equals(nameArr[i]) || arrangerName.equals(nameArr[i])
                    ) {
                        isRemove = false;
                    }
                }

                String mEmployeename = employeeInfo.getEmployeename();
                // Only the variant of the employee's name is compared here; the employee's id was
                // already checked in the target loop.
                if (isRemove && mEmployeename != null) {
                    String sleNameStringCopes = mEmployeename.contains("A") ? mEmployeename.split("A")[0] : mEmployeename + "A";
                    if (sleNameStringCopes.equals(nameArr[i])) {
                        isRemove = false;
                    }
                }
                if (isRemove) {
                    names.append(",").append(nameArr[i]);
                    ids.append(",").append(idArr[i]);
                }

            }
        }
        // The leading commas are removed. With nothing kept, the label is empty and the checked id
        // is "|".
        if (ids.length() > 0) {
            ids.deleteCharAt(0);
            names.deleteCharAt(0);
            auditNameTv.setText(names.toString());
            productionValue.setCheckedid(names.toString() + "|" + ids.toString());
        } else {
            auditNameTv.setText(names.toString());
            productionValue.setCheckedid(names.toString() + "|" + ids.toString());
        }
    }

    /**
     * Loads the drawable and sets its bounds to a 16dp square, for example 48 pixels at density 3.
     */
    public Drawable getRadioButtonDrawable(int id) {
        Drawable right = null;
        float density = getResources().getDisplayMetrics().density;

        // 做缩放变换
        int size = (int) (density * 16);
        right = getResources().getDrawable(id);
        right.setBounds(0, 0, size, size);
        return right;
    }

    /**
     * preScroll is the current upward scroll of the content. The other two are pixel heights,
     * measured once, that are taken out of the keyboard height.
     */
    private int preScroll = 0;
    private int navigationBarHeight = 0;
    private int llcommitHeight = 0;

    /**
     * Keeps the focused event name or detail field above the keyboard. The keyboard height is the
     * root height minus the visible bottom, the navigation bar and a 52dp commit bar. Heights
     * above 200 pixels count as an open keyboard. Content is scrolled by the overlap and scrolled
     * back to 0 when the keyboard closes.
     */
    private ViewTreeObserver.OnGlobalLayoutListener addKeyBoardListener(
            final Context context, final View rlRootView, final View rlParent) {

        if (navigationBarHeight == 0) {
            navigationBarHeight = DisplayUtil.getNavigationBarHeightIfRoom(context);
        }
        if (llcommitHeight == 0) {
            llcommitHeight = DisplayUtil.dp2px(context, 52);
        }
        ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
            if (rlRootView == null) {
                return;
            }
            View view = null;
            if (incidentDetail.isFocused()) {
                view = incidentDetail;
            } else if (incident_name.isFocused()) {
                view = incident_name;
            }
            if (view == null) {
                return;
            }
            Rect outRect = new Rect();
            rlRootView.getWindowVisibleDisplayFrame(outRect);

            // For example, a 2400-pixel root with a visible bottom at 1500, a 100-pixel navigation
            // bar and a 150-pixel bar gives a keyboard of 650.
            int keyBoardHeight = rlRootView.getRootView().getHeight() - outRect.bottom - navigationBarHeight - llcommitHeight;
            int[] location = new int[2];
            Rect visibleJuge = new Rect();
            view.getLocationOnScreen(location);
            int viewHeight = location[1] + view.getHeight();
            rlRootView.getGlobalVisibleRect(visibleJuge);
            int diffHeight = visibleJuge.bottom - viewHeight;
            // A field already clear of the keyboard needs no new scroll. An earlier scroll is
            // reduced by the spare room, but never below 0.
            if (diffHeight >= keyBoardHeight) {
                if (keyBoardHeight > 200) {
                    if (preScroll != 0) {
                        preScroll = preScroll + keyBoardHeight - diffHeight;
                        if (preScroll < 0) {
                            preScroll = 0;
                        }
                        rlParent.scrollTo(0, preScroll);
                    }
                    return;
                }
                diffHeight = 0;
            }

            if (keyBoardHeight > 200) {
                // For example, a keyboard of 650 and a field 250 above the visible bottom scrolls
                // the content up a further 400.
                preScroll = preScroll + keyBoardHeight - diffHeight;
                rlParent.scrollTo(0, preScroll);
            } else {
                if (preScroll == 0) {
                    return;
                }
                rlParent.scrollTo(0, 0);
                preScroll = 0;
            }
        };
        rlParent.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        return listener;
    }

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    @Override
    protected void onDestroy() {
        // The listener was added to llContent's observer, so it is removed there before the view
        // is torn down.
        if (llContent != null && onGlobalLayoutListener != null) {
            llContent.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        super.onDestroy();
    }

    /**
     * Asks the system for screen-capture consent. The reply arrives in onActivityResult under code
     * 1898.
     */
    private void startClp() {
        startTopView(new BaseActivity.IcallBack() {
            @Override
            public void onRest(String path) {
                MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                startActivityForResult(
                        mediaProjectionManager.createScreenCaptureIntent(),
                        1898);
            }
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 results are passed to both photo dialogs, each of which checks its own
        // permissions.
        if (requestCode == 1) {
            if (photoTypeDialog != null)
                photoTypeDialog.checkPermissionResult(grantResults);
            if (syPhotoTypeDialog != null) {
                syPhotoTypeDialog.checkPermissionResult(grantResults);
            }
        }
        if (requestCode == 2) {
            // Only the first result is read. Code 2 is the microphone permission from startV, and
            // 10257 is the storage permission from the screen-capture path.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                //开启语音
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views after the base class's onCreate has run.
        ButterKnife.bind(this);
    }
}
