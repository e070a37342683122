/*
 * Builds, edits and submits one production-value record. The user picks targets, a value standard,
 * an operator and auditors, enters a total that may be split over several targets, adds up to five
 * photos, and sends it through YqApiClient. onCreate reads the intent extras. For a reapply it
 * fills the form with reSetData and reloads the standard with getCzInfo; otherwise the current
 * employee supplies the defaults. Child screens answer in onActivityResult by request code, and
 * the target, standard and operator results then rerun setAuditor. Submission runs setCzApply,
 * then showCommitDateDialog unless in memo mode, then addCzApply.
 */
package com.mivara.app.part_cz.cz_audit.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.projection.MediaProjectionManager;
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

import com.mivara.app.home.dialog.PermissioPopup;
import com.mivara.app.home.dialog.VoiceInputPopup;
import com.mivara.app.home.tools.DhTools;
import com.mivara.app.part_cz.cz_audit.adapter.ProductionValuesRecycleAdapter;
import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.part_cz.cz_audit.entity.ProductionType;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_mould.activity.CzMouldMngHomeActivity;
import com.mivara.app.part_cz.cz_standard.activity.ProductionStandardActivity;
import com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingChooseActivity;
import com.mivara.app.part_oa.oa_schedule.activity.BigImageActivity;
import com.mivara.app.part_oa.oa_schedule.adapter.PictureAdapter;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.MonthCalendar;
import com.mivara.app.part_oa.oa_task_execute.entity.TargetJkgrant;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqApiFileClient;
import com.mivara.app.yiqi.dhcam.FloatWindowsService;
import com.mivara.app.yiqi.entity.eventbus.CzRefresh;
import com.mivara.app.yiqi.table.AppPermission;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.EmployeeInfoDealUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PhotoTypeDialog;
import com.mivara.app.yiqi.view.SyPhotoTypeDialog;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.HintDialog;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public class ProductionDeclareActivity extends BaseActivity implements View.OnClickListener, ProductionValuesRecycleAdapter.OnSubFillListener {


    @BindView(R.id.production_info)
    TextView productionInfo;
    @BindView(R.id.production_name)
    TextView production_name;
    @BindView(R.id.entering_name)
    TextView entering_name;
    @BindView(R.id.production_max)
    TextView production_max;
    @BindView(R.id.production_min)
    TextView production_min;
    @BindView(R.id.et_production_sum)
    EditText et_production_sum;

    /**
     * Overlay laid over the total field while that field is disabled in distribution mode 1. Its
     * click lands in onClick, which explains why the total cannot be typed there.
     */
    @BindView(R.id.et_production_sum_copy)
    View et_production_sum_copy;
    @BindView(R.id.production_type)
    TextView production_type;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.incidentDetail)
    EditText incidentDetail;
    @BindView(R.id.update_img_type)
    TextView updateImgType;
    @BindView(R.id.incident_name)
    EditText incident_name;
    @BindView(R.id.production_standard_rela)
    RelativeLayout production_standard_rela;

    @BindView(R.id.iv_rela)
    ImageView ivRela;

    /**
     * Row that opens showDateDialog. The chosen date is shown in production_name, and setCzApply
     * reads it back from there as the record's time.
     */
    @BindView(R.id.produvtion_time)
    RelativeLayout produvtion_time;

    @BindView(R.id.standardNameTv)
    TextView standardNameTv;

    @BindView(R.id.production_othertName_rela)
    RelativeLayout production_othertName_rela;

    @BindView(R.id.otherNameTv)
    TextView otherNameTv;

    /**
     * Shown only when more than one target is chosen, because only then is there a per-target
     * amount list.
     */
    @BindView(R.id.more_people_linear)
    LinearLayout more_people_linear;

    @BindView(R.id.difference_text)
    TextView difference_text;

    @BindView(R.id.average_text)
    TextView average_text;

    /**
     * Row that selects distribution mode 1. onClick only calls setTaskSeletor(1) when flag is not
     * already 1.
     */
    @BindView(R.id.type_difference)
    RelativeLayout type_difference;

    /**
     * Row that selects distribution mode 2, the even split done by sleAverageTask.
     */
    @BindView(R.id.type_average)
    RelativeLayout type_average;

    /**
     * Lists one editable amount row per target, backed by targetJkgrants through
     * ProductionValuesRecycleAdapter.
     */
    @BindView(R.id.recycler_incident)
    RecyclerView recycler_incident;

    @BindView(R.id.img_no_passs)
    ImageView imgNoPasss;

    @BindView(R.id.nopass_rela)
    RelativeLayout nopass_rela;

    @BindView(R.id.nopassNameTv)
    TextView nopassNameTv;
    @BindView(R.id.auditNameTv)
    TextView auditNameTv;

    @BindView(R.id.agencyNameTv)
    TextView agencyNameTv;

    @BindView(R.id.difference_selector)
    ImageView difference_selector;

    @BindView(R.id.average_selector)
    ImageView average_selector;

    @BindView(R.id.issTaskBtnSubmit)
    TextView issTaskBtnSubmit;

    @BindView(R.id.standard_infoNameTv)
    TextView standard_infoNameTv;

    @BindView(R.id.standardTypeNameTv)
    TextView standardTypeNameTv;


    @BindView(R.id.standard_info_img)
    View ivStandardInfo;


    @BindView(R.id.standard_info_rela)
    RelativeLayout standard_info_rela;

    @BindView(R.id.msgActionBarText)
    View rlMould;

    @BindView(R.id.nsv_content)
    View nsvContent;

    @BindView(R.id.ll_content)
    View llContent;

    @BindView(R.id.msgActionBarTextPlus)
    TextView tvMould;

    @BindView(R.id.production_Name_rela)
    RelativeLayout productionNameRela;

    @BindView(R.id.value_ArrangerArraw)
    View ivOpera;

    @BindView(R.id.rg_print)
    RadioGroup rgPrint;

    @BindView(R.id.rb_print)
    RadioButton rbPrint;

    @BindView(R.id.rb_hint)
    RadioButton rbHint;
    @BindView(R.id.rg_type)
    RadioGroup rgType;

    @BindView(R.id.rb_secret)
    RadioButton rbSecret;

    @BindView(R.id.rb_public)
    RadioButton rbPublic;

    @BindView(R.id.line_info)
    View lineInfo;

    @BindView(R.id.line_print)
    View linePrint;

    @BindView(R.id.line_money)
    View lineMoney;

    @BindView(R.id.line_reason)
    View lineReason;

    @BindView(R.id.line_secret)
    View lineSecret;

    @BindView(R.id.rl_print)
    View rlPrint;

    @BindView(R.id.rl_secret)
    RelativeLayout rlSecret;
    @BindView(R.id.msgActionBarBoxMore)
    View rlMore;

    @BindView(R.id.incident_img_linear)
    RelativeLayout incident_img_linear;

    /**
     * Made visible only by reSetData, and only for the status and role combinations checked there.
     */
    @BindView(R.id.checklinear)
    LinearLayout checklinear;

    /**
     * Local file paths of the batch now being compressed and uploaded. Each new selection clears
     * it, and checkPhoto starts compressPic once it holds the expected count.
     */
    private ArrayList<String> photos = new ArrayList<>();
    /**
     * Server URLs of uploaded images, capped at five by the photo entry points. setCzApply joins
     * them with commas into imgurl.
     */
    private ArrayList<String> updatephotos = new ArrayList<>();
    /**
     * One TargetJkgrant per target, carrying that target's score. setTaskSeletor clears it and
     * rebuilds it from the parallel target arrays.
     */
    private ArrayList<TargetJkgrant> targetJkgrants = new ArrayList<>();
    private PictureAdapter pictureAdapter;
    private HintDialog loadPicDialog;
    private WarningDialog warningDialog;
    private WarningDialog checkWarningDialog;
    private WarningDialog numberLimitDialog;
    /**
     * Target names, non-empty only when several targets are chosen. It runs parallel to imgpaths,
     * sexs and empids: index i of each array describes the same person, so all four must have the
     * same length.
     */
    private String[] targets = new String[]{};
    private String[] imgpaths;
    private String[] sexs;
    private String[] empids;
    private AlertDialog alertDialog;
    private ProductionEvent productionEvent = new ProductionEvent();
    /**
     * Reused buffer for the comma-joined image URLs. setCzApply empties it before each build.
     */
    StringBuffer images = new StringBuffer();
    /**
     * Distribution mode: 1 means the rows start at "0" and their sum becomes the total; 2 means
     * the total is split evenly. A reapply parses it from fenpeitype.
     */
    private int flag = 1;
    private ProductionValue productionValue;
    private ProductionValuesRecycleAdapter adapter;
    private Context context;
    /**
     * shareId holds the chosen target ids, comma-separated without names. It is passed back to the
     * target picker as the preselection.
     */
    private String imgurl, shareId;
    private Handler handler = new Handler();
    /**
     * Latest text of the total field, written by its TextWatcher. It is read by delayRun and by
     * the range check in setCzApply.
     */
    private String edits;
    private Boolean isExeDepart = false;
    /**
     * Targets in "names|ids" form, for example "Ann,Bob|5,6". setAuditor splits it on the bar and
     * then on commas.
     */
    private String targetId = "";
    private String arrangerId = "";
    /**
     * type "1" selects the issue flow and any other value the declare flow. addCzApply sends it as
     * czTransmitApply and picks the success message from it.
     */
    private String title, type;
    private EmployeeInfo employeeInfo;
    private PhotoTypeDialog photoTypeDialog;
    private SyPhotoTypeDialog syPhotoTypeDialog;

    /**
     * Successful uploads in the current batch. The loading dialog closes when it reaches
     * photos.size().
     */
    private int upLoadPicSize = 0;
    private String arrangerName;
    /**
     * Comma-separated auditor ids and names taken from the standard's checkedid. setAuditor
     * filters them by index pair, so both lists must have the same length.
     */
    private String auditorIdString;
    private String auditorNameString;

    private PermissioPopup permissioPopup;
    /**
     * True when the chosen standard carries the fixed event name that colours the fields red. It
     * is handed to the adapter in the standard result branch.
     */
    private boolean noUsed=false;
    /**
     * Location text from the GPS callback, later handed to FloatWindowsService as the address.
     */
    private String marketAdd="";

    /**
     * Runs after each change of the total. It returns on empty text or when the standard has not
     * yet supplied min and max. A value above max hides whichever number keyboard is open,
     * checking the row keyboard first, and shows the limit dialog. A value below min is left for
     * setCzApply to reject. An in-range value with several targets in mode 2 is split again.
     * Example: min 10, max 100, input 150 shows the dialog; input 60 over three targets gives rows
     * of 20.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {

            if (edits.equals("")) {
                return;
            }

            if (productionEvent.getCzmin() == null || productionEvent.getCzmax() == null) {
                return;
            }

            int min = Integer.parseInt(productionEvent.getCzmin());
            int max = Integer.parseInt(productionEvent.getCzmax());
            int sum = Integer.parseInt(edits);

            // Both bounds are inclusive, so a total equal to min or to max passes.
            if (!(min <= sum && sum <= max)) {
                if (sum > max) {
                    if (adapter != null && adapter.getKeyboardManagerNumber() != null && adapter.getKeyboardManagerNumber().isShowKeyBoard()) {
                        adapter.getKeyboardManagerNumber().hideSoftKeyboard();
                    } else if (keyboardManagerNumber != null && keyboardManagerNumber.isShowKeyBoard()) {
                        keyboardManagerNumber.hideSoftKeyboard();
                    }
                    showNumberLimitDialog();
                    return;
                }
                return;
            }
            // Only mode 2 redistributes here. setTaskSeletor(2) goes straight to sleAverageTask
            // because flag already equals 2, so no confirmation dialog appears.
            if (targets.length > 0) {
                if (flag == 2) {
                    setTaskSeletor(flag);
                }
            }

        }
    };
    /**
     * Keyboard manager for the total field. The adapter keeps its own manager for the row fields,
     * and the focus handlers hide whichever one is showing.
     */
    private KeyboardManager keyboardManagerNumber;
    private NumberKeyboard numberKeyboard;
    private boolean xhasoperButton;
    /**
     * The x-prefixed flags are set only when czTransmitApply is "1", the others only when it is
     * "2". reSetData reads them to decide whether checklinear is shown and the radios are enabled.
     */
    private boolean xhasaduiButton;
    private boolean xhasButton;
    /**
     * Prompt text for the voice popup. voiceEdit names the field that receives the recognised
     * text.
     */
    private String voiveMemo="";
    private EditText voiceEdit;
    /**
     * True when the record's creator is also its operator, in the czTransmitApply "1" branch of
     * reSetData.
     */
    private boolean isoper;
    private boolean hasoperButton;
    private boolean hasaduiButton;
    private boolean reApply;
    /**
     * 1 selects memo mode: the button says save, the status is set to "5", the confirmation dialog
     * is skipped, and success returns result code 6 without posting a refresh.
     */
    private int memo;
    /**
     * Receives gallery picks. It clears photos, shows the loading dialog and feeds each pick to
     * checkPhoto with the batch size, so compression starts once, after the last path is added.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, final List<PhotoInfo> resultList) {
            if (resultList != null && resultList.size() != 0) {
                photos.clear();
                gridview.setVisibility(View.VISIBLE);
                if (loadPicDialog == null) {
                    loadPicDialog = new HintDialog(ProductionDeclareActivity.this);
                }
                loadPicDialog.show();
                int i = 0;
                int size = resultList.size();
                // The loop bound is the list size, which equals size, so checkPhoto fires
                // compressPic on the final iteration.
                for (; i < resultList.size(); i++) {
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
     * Passed in the refresh event. addCzApply sets it to 2 when the current user is the operator,
     * else to 1.
     */
    private int mType = 0;
    /**
     * Offset in pixels that the keyboard listener has scrolled llContent. It is reset to 0 when
     * the keyboard hides.
     */
    private int preScroll = 0;
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    /**
     * Both heights are computed once, on the first addKeyBoardListener call, and reused after
     * that.
     */
    private int navigationBarHeight = 0;
    private int llcommitHeight = 0;

    /**
     * Reads the extras and sets defaults before configActionBar and init, because init reads
     * employeeInfo and binds the listeners that rely on these fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_production_declare);
        isFullScreen(findViewById(R.id.rl_title));
        ButterKnife.bind(this);
        context = this;
        // When no record is passed, an empty ProductionValue is used, so the later setters always
        // have a target object.
        productionValue = (ProductionValue) getIntent().getSerializableExtra("proValue");
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        memo = getIntent().getIntExtra("memo", 0);
        reApply = getIntent().getBooleanExtra("reApply", false);

        if (productionValue == null) {
            productionValue = new ProductionValue();
        }

        // The logged-in employee supplies the defaults, the id comparisons and the names excluded
        // from the auditors.
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        // Matching the fixed department name lets an issuer choose the operator and auditors.
        // Otherwise those rows stay without click handlers and their arrows are hidden.
        if ("执行部".equals(employeeInfo.getDepartmentname())) {
            isExeDepart = true;
        }
        // The type extra must be present, since equals is called on it directly.
        if (type.equals("1")) {
            if (isExeDepart) {
                findViewById(R.id.production_agencyName_rela).setOnClickListener(this);
                ivOpera.setVisibility(View.VISIBLE);
                findViewById(R.id.production_Name_rela).setOnClickListener(this);
                ivRela.setVisibility(View.VISIBLE);
            } else {
                ivOpera.setVisibility(View.INVISIBLE);
                ivRela.setVisibility(View.INVISIBLE);
            }
            // The record passed in is shown for editing, and its standard is fetched again so the
            // bounds and auditors come from the server.
            if (reApply && productionValue != null) {
                reSetData(productionValue);
                getCzInfo();
                issTaskBtnSubmit.setText("确认下达");
            } else {
                // For a new issue the current user is the default operator, stored as "name|id" in
                // operatorid, with arrangerId and arrangerName kept separately.
                agencyNameTv.setText(employeeInfo.getEmployeename());
                arrangerId = employeeInfo.getEmployeeid();
                arrangerName = employeeInfo.getEmployeename();
                productionValue.setOperatorid(employeeInfo.getEmployeename() + "|" + employeeInfo.getEmployeeid());
                issTaskBtnSubmit.setText("确认下达");
            }
        } else {
            if (reApply && productionValue != null) {
                reSetData(productionValue);
                getCzInfo();
                if (memo==1){
                    issTaskBtnSubmit.setText("保存备忘");
                }else {
                    issTaskBtnSubmit.setText("确认申报");
                }
            } else {
                // For a new declaration the current user is the default target: targetId and
                // jkpersonid hold "name|id", and shareId holds the id alone.
                findViewById(R.id.production_agencyName_rela).setOnClickListener(this);
                ivOpera.setVisibility(View.VISIBLE);
                findViewById(R.id.production_Name_rela).setOnClickListener(this);
                ivRela.setVisibility(View.VISIBLE);
                otherNameTv.setText(employeeInfo.getEmployeename());
                productionValue.setJkpersonid(employeeInfo.getEmployeename() + "|" + employeeInfo.getEmployeeid());
                targetId = employeeInfo.getEmployeename() + "|" + employeeInfo.getEmployeeid();
                shareId = employeeInfo.getEmployeeid();
                if (memo==1){
                    issTaskBtnSubmit.setText("保存备忘");
                }else {
                    issTaskBtnSubmit.setText("确认申报");
                }

            }
        }
        configActionBar();
        init();
        // The detail field starts hidden and is shown again when a voice input writes into it.
        incidentDetail.setVisibility(View.GONE);

        //standard
        productionInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Standard details open only once a standard is chosen. The result comes back on
                // request code 3, the same branch as picking a standard.
                if (StringUtil.isEmpty(productionEvent.getCzid())){
                    return;
                }
                Intent intent = new Intent(ProductionDeclareActivity.this, ProductionStandardActivity.class);
                intent.putExtra("bzxq", true);
                intent.putExtra("event", productionEvent.getCzid());
                intent.putExtra("addType", productionEvent.getAddrun());
                startActivityForResult(intent, 3);
            }
        });

        // The location text is only stored here. It is used later when the screen-capture service
        // is started.
        DhTools.startGpsLocation(getApplicationContext(), new DhTools.ICallBack() {
            @Override
            public void onResult(String text) {
                marketAdd=text;
                Log.e("TAGxxx", "onResult: " + marketAdd);
            }
        });
    }

    /**
     * Fetches the full standard for a reapply. A new ProductionEvent holding only the id replaces
     * the one reSetData filled, so the copied min and max are gone until the reply arrives. Until
     * then delayRun returns early. Status 0 adopts the server data and runs choseEventDealData;
     * 999 opens the login dialog; 1999 clears the stored token; any other status shows the
     * message.
     */
    private void getCzInfo() {
        Log.e("TAGxx", "getCzInfo: ");
        showLoading();
        productionEvent = new ProductionEvent();
        productionEvent.setCzid(productionValue.getEventid());
        YqApiClient yqApiClient = new YqApiClient();
        yqApiClient.getEventInfo(productionEvent, new Callback<ReturnVo<ProductionEvent>>() {
            @Override
            public void success(ReturnVo<ProductionEvent> returnVo, Response response) {
                dismissLoading();
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(ProductionDeclareActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), ProductionDeclareActivity.this);
                } else if (returnVo.getStatusCode() == 0) {
                    productionEvent = returnVo.getData();
                    choseEventDealData();
                } else {
                    showWarning(returnVo.getMessage(), 0);
                    Toast.makeText(ProductionDeclareActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void failure(RetrofitError retrofitError) {
                dismissLoading();
                getNetError(retrofitError.toString());
            }
        });

    }

    /**
     * Applies a fetched standard to the form, the same way the standard result branch of
     * onActivityResult does. With several targets it also reattaches the row listener and redraws
     * the mode selector.
     */
    private void choseEventDealData() {
        standardNameTv.setText(productionEvent.getEventname());

        // The fixed event name turns the name, the bounds and the total red. Any other name
        // restores the normal colours.
        if ("无效产值".equals(productionEvent.getEventname())) {
            standardNameTv.setTextColor(getResources().getColor(R.color.red));
            production_min.setTextColor(getResources().getColor(R.color.red));
            production_max.setTextColor(getResources().getColor(R.color.red));
            et_production_sum.setTextColor(getResources().getColor(R.color.red));
        } else {
            standardNameTv.setTextColor(getResources().getColor(R.color.normal_font));
            production_min.setTextColor(getResources().getColor(R.color.text_nomal));
            production_max.setTextColor(getResources().getColor(R.color.text_nomal));
            et_production_sum.setTextColor(getResources().getColorStateList(R.drawable.black_hintnomal_selector));
        }

        String cztypeid = productionEvent.getCztypeid();
        // Only "1" and "2" set a label; other values leave the previous text. The value must not
        // be null, since a switch on a null String throws.
        switch (cztypeid) {
            case "1":
                production_type.setText("实产值");
                break;
            case "2":
                production_type.setText("虚产值");
                break;
        }
        String isPublic = productionEvent.getIsPublic();
        String isPrintTickets = productionEvent.getIsPrintTickets();

        // Score type "2" forces the hint option and hides the print row. Otherwise the standard's
        // print setting picks the radio, with any value other than "1" meaning hint.
        if ("2".equals(productionEvent.getScoretype())){
            rbHint.setChecked(true);
            rlPrint.setVisibility(View.GONE);
            linePrint.setVisibility(View.GONE);
        }else {
            if ("1".equals(isPrintTickets)){
                rbPrint.setChecked(true);
            }else {
                rbHint.setChecked(true);
            }
            rlPrint.setVisibility(View.VISIBLE);
            linePrint.setVisibility(View.VISIBLE);

        }

        if ("1".equals(isPublic)){
            rbPublic.setChecked(true);
        }else {
            rbSecret.setChecked(true);
        }

        production_min.setText(productionEvent.getCzmin());

        production_max.setText(productionEvent.getCzmax());
        et_production_sum_copy.setVisibility(View.GONE);

        // With several targets the total starts at min. Mode 1 locks it behind the overlay,
        // because the rows add up to it, while mode 2 lets it be typed and split.
        if (null != targetJkgrants && targetJkgrants.size() > 1) {
            et_production_sum.setText(productionEvent.getCzmin());
            if (flag == 1) {
                et_production_sum.setEnabled(false);
                et_production_sum_copy.setVisibility(View.VISIBLE);
            } else {
                et_production_sum.setEnabled(true);
                et_production_sum_copy.setVisibility(View.GONE);
            }
            if (adapter != null) {
                adapter.setIsEdit(true, (flag == 2));
            }
            adapter.setOnSubFillListener(this);
            setTaskSeletorButton(flag);
        } else {
            // With one target the total is editable unless min equals max. Example: min 50 and max
            // 50 lock it at 50.
            et_production_sum.setText(productionEvent.getCzmin());
            et_production_sum.setEnabled(!productionEvent.getCzmin().equals(productionEvent.getCzmax()));
        }


        standard_infoNameTv.setText(productionEvent.getRemark());
        ivStandardInfo.setVisibility(View.VISIBLE);
        productionInfo.setTextColor(getResources().getColor(R.color.themcolor));
        productionValue.setEventid(productionEvent.getCzid());
        productionValue.setEventname(productionEvent.getEventname());
        productionValue.setCztypeid(productionEvent.getTypeid());
        productionValue.setCzfenlei(productionEvent.getCztypeid());
        // checkedid must hold "names|ids" with an ids part, or index 1 is out of range. setAuditor
        // then drops targets, the operator and the user from these lists.
        auditorIdString = productionEvent.getCheckedid().split("\\|")[1];
        auditorNameString = productionEvent.getCheckedid().split("\\|")[0];
        Log.e("TAGxx", "choseEventDealData: " + productionEvent.getStatus());
        setAuditor();
    }

    /**
     * Fills the whole form from an existing record. It copies the bounds into productionEvent,
     * restores the radios, photos, operator, auditors and target text, rebuilds the per-target
     * rows, and then sets the edit rights from czTransmitApply and status.
     */
    private void reSetData(ProductionValue productionValue) {
        //重新申报清空此字段
        productionValue.setGrantid(null);
        productionValue.setBohuireason(null);

        productionEvent.setCzmin(productionValue.getCzmin());
        productionEvent.setCzmax(productionValue.getCzmax());

        production_name.setText(YqDateUtil.changeDateFormat(productionValue.getOpertime()));
        entering_name.setText(TextUtils.isEmpty(productionValue.getUsername()) ? "执行部" : productionValue.getUsername());
        // jkpersonid is "names|ids", so part 0 is the comma-separated target names shown to the
        // user.
        otherNameTv.setText(productionValue.getJkpersonid().split("\\|")[0]);
        incident_name.setText(productionValue.getRemark());
        if ("2".equals(productionValue.getScoretype())){
            rbHint.setChecked(true);
            rlPrint.setVisibility(View.GONE);
            linePrint.setVisibility(View.GONE);
        }else {
            // Here only "0" means hint, so a null isprint selects print. choseEventDealData does
            // the reverse and selects print only for "1".
            if ("0".equals(productionValue.getIsprint())){
                rbHint.setChecked(true);
            }else {
                rbPrint.setChecked(true);
            }
            rlPrint.setVisibility(View.VISIBLE);
            linePrint.setVisibility(View.VISIBLE);
        }

        // Only "0" selects secret; any other value, null included, selects public.
        if ("0".equals(productionValue.getIsPublic())){
            rbSecret.setChecked(true);
        }else {
            rbPublic.setChecked(true);
        }

        updatephotos = productionValue.getImgList() != null ? productionValue.getImgList() : new ArrayList<>();
        //明细
        if (TextUtils.isEmpty(productionValue.getRemarkdesc())) {
            incidentDetail.setVisibility(View.GONE);
        } else {
            incidentDetail.setText(productionValue.getRemarkdesc());
            incidentDetail.setHint("");
        }


        // updatePhoto(1) builds its adapter on productionValue.getImgList(), the same list object
        // updatephotos was just set to, so deletions affect both.
        if (productionValue.getImgList() != null && productionValue.getImgList().size() > 0) {
            gridview.setVisibility(View.VISIBLE);
            lineInfo.setVisibility(View.VISIBLE);
            updatephotos = productionValue.getImgList();
            updatePhoto(1);
        }


        agencyNameTv.setText(productionValue.getOperatorid().split("\\|")[0]);



        // Java drops trailing empty strings from split, so "|" gives an empty array and sets
        // nothing, while "Ann|" gives ["Ann"] and sets only the name.
        if (productionValue.getCheckedid().split("\\|").length > 0) {
            auditNameTv.setText(productionValue.getCheckedid().split("\\|")[0]);
            auditorNameString = productionValue.getCheckedid().split("\\|")[0];
        }
        targetId = productionValue.getJkpersonid();

        // The id parts are read only when present. Example: "Ann,Bob|5,6" gives shareId "5,6".
        if (productionValue.getJkpersonid().split("\\|").length > 1) {
            shareId = productionValue.getJkpersonid().split("\\|")[1];
        }
        if (productionValue.getCheckedid().split("\\|").length > 1) {
            auditorIdString = productionValue.getCheckedid().split("\\|")[1];
        }

        if (productionValue.getBohuireason() != null && !productionValue.getBohuireason().equals("") && !reApply) {
            nopass_rela.setVisibility(View.VISIBLE);
            lineReason.setVisibility(View.VISIBLE);
            imgNoPasss.setVisibility(View.GONE);
            nopassNameTv.setText(productionValue.getBohuireason());
        }

        standardNameTv.setText(productionValue.getEventname());

        if ("无效产值".equals(productionValue.getEventname())) {
            standardNameTv.setTextColor(getResources().getColor(R.color.red));
            production_min.setTextColor(getResources().getColor(R.color.red));
            production_max.setTextColor(getResources().getColor(R.color.red));
            et_production_sum.setTextColor(getResources().getColor(R.color.red));
            rlMore.setVisibility(View.GONE);
        } else {
            standardNameTv.setTextColor(getResources().getColor(R.color.normal_font));
            production_min.setTextColor(getResources().getColor(R.color.text_nomal));
            production_max.setTextColor(getResources().getColor(R.color.text_nomal));
            et_production_sum.setTextColor(getResources().getColorStateList(R.drawable.black_hintnomal_selector));
        }

        standard_infoNameTv.setText(productionValue.getEventRemark());

        production_min.setText(productionValue.getCzmin());

        production_max.setText(productionValue.getCzmax());
        // Setting the total fires the TextWatcher, so delayRun checks the restored score against
        // the copied bounds.
        et_production_sum.setText(String.valueOf(productionValue.getScore()));
        standardTypeNameTv.setText(productionValue.getTypename());

        // Unlike the standard branches, this switch also labels category "3". czfenlei must not be
        // null.
        String czfenlei = productionValue.getCzfenlei();
        switch (czfenlei) {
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

        // One grant or none means a single target, so the overlay over the total is hidden.
        if (productionValue.getGrantList() == null || productionValue.getGrantList().size() <= 1) {
            et_production_sum_copy.setVisibility(View.GONE);
        } else {

            more_people_linear.setVisibility(View.VISIBLE);
            lineMoney.setVisibility(View.VISIBLE);
            // A reapply rebuilds the four parallel arrays from the saved grants, keeping their
            // scores as the rows, and takes the mode from fenpeitype, which must be numeric.
            if (reApply) {
                targetJkgrants = productionValue.getGrantList();
                flag = Integer.valueOf(productionValue.getFenpeitype());
                targets = new String[targetJkgrants.size()];
                imgpaths = new String[targetJkgrants.size()];
                sexs = new String[targetJkgrants.size()];
                empids = new String[targetJkgrants.size()];
                for (int i = 0; i < targetJkgrants.size(); i++) {
                    targets[i] = targetJkgrants.get(i).getEmpname();
                    imgpaths[i] = targetJkgrants.get(i).getImgurl();
                    sexs[i] = targetJkgrants.get(i).getSex();
                    empids[i] = targetJkgrants.get(i).getEmpid();
                }

                if(adapter==null) {
                    recycler_incident.setNestedScrollingEnabled(false);
                    recycler_incident.setLayoutManager(new LinearLayoutManager(this));
                    // The third argument is true once the bounds are known, and the last one is
                    // true in mode 2. The adapter is built once and refreshed with setNewData
                    // after that.
                    adapter = new ProductionValuesRecycleAdapter(context, targetJkgrants, productionEvent.getCzmin() != null, llContent, flag == 2);
                    recycler_incident.setAdapter(adapter);
                }else {
                    adapter.setNewData(targetJkgrants, productionEvent.getCzmin() != null, flag == 2);
                }
            } else {
                // Outside a reapply the rows are rebuilt by setTaskSeletor for the saved mode.
                if (productionValue.getFenpeitype().equals("1")) {
                    setTaskSeletor(1);
                } else {
                    setTaskSeletor(2);
                }
            }

        }
        // For czTransmitApply "2" the operator comes from "name|id". Status "1" lets only the
        // operator edit the radios, while status "2" checks the auditor ids below.
        if (productionValue != null && productionValue.getCzTransmitApply().equals("2")) {
            arrangerId = productionValue.getOperatorid().split("\\|")[1];
            arrangerName=productionValue.getOperatorid().split("\\|")[0];
            //oper
            if (productionValue.getStatus().equals("1") && arrangerId != null && arrangerId.equals(employeeInfo.getEmployeeid())) {
                hasoperButton = true;
                rbPrint.setEnabled(true);
                rbHint.setEnabled(true);
                rbPublic.setEnabled(true);
                rbSecret.setEnabled(true);
            } else if (productionValue.getStatus().equals("2") && productionValue.getCheckedid() != null && !productionValue.getCheckedid().equals("|")) {
                // Each auditor id matching the user grants both flags, but an operator who is the
                // user resets the audit flag on every pass, so it always ends false for the
                // operator. Example: ids "7,9", user 9 and operator 3 gives true; operator 9 gives
                // false.
                String[] split = productionValue.getCheckedid().split("\\|")[1].split(",");
                for (String s : split) {
                    if (s.equals(employeeInfo.getEmployeeid())) {
                        hasaduiButton = true;
                        hasoperButton = true;
                        rbPrint.setEnabled(true);
                        rbHint.setEnabled(true);
                        rbPublic.setEnabled(true);
                        rbSecret.setEnabled(true);
                    }
                    if (arrangerId.equals(employeeInfo.getEmployeeid())) {
                        hasaduiButton = false;
                        hasoperButton = true;
                    }
                }
            } else {
                rbPrint.setEnabled(false);
                rbHint.setEnabled(false);
                rbPublic.setEnabled(false);
                rbSecret.setEnabled(false);
            }
            // The flags now decide what is shown: status "1" with operator rights, or "2" with
            // both rights, shows checklinear and enables the radios; status "4" in a reapply
            // enables the radios but hides checklinear.
            if (productionValue.getStatus().equals("1") && hasoperButton) {
                checklinear.setVisibility(View.VISIBLE);
                rbPrint.setEnabled(true);
                rbHint.setEnabled(true);
                rbPublic.setEnabled(true);
                rbSecret.setEnabled(true);
            } else if (productionValue.getStatus().equals("2") && hasaduiButton && hasoperButton) {
                checklinear.setVisibility(View.VISIBLE);
                rbPrint.setEnabled(true);
                rbHint.setEnabled(true);
                rbPublic.setEnabled(true);
                rbSecret.setEnabled(true);
            } else if (productionValue.getStatus().equals("4") && reApply) {
                checklinear.setVisibility(View.GONE);
                rbPrint.setEnabled(true);
                rbHint.setEnabled(true);
                rbPublic.setEnabled(true);
                rbSecret.setEnabled(true);
            } else {
                checklinear.setVisibility(View.GONE);
                rbPrint.setEnabled(false);
                rbHint.setEnabled(false);
                rbPublic.setEnabled(false);
                rbSecret.setEnabled(false);
            }


        } else if (productionValue != null && productionValue.getCzTransmitApply().equals("1")) {
            // For czTransmitApply "1", isoper tells whether the record's creator is its operator.
            // It stays unchanged when userid is null.
            arrangerId = productionValue.getOperatorid().split("\\|")[1];
            arrangerName=productionValue.getOperatorid().split("\\|")[0];
            if (productionValue.getUserid() != null && productionValue.getUserid().equals(arrangerId)) {
                isoper = true;
            } else if (productionValue.getUserid() != null && arrangerId != null && !productionValue.getUserid().equals(arrangerId)) {
                isoper = false;
            }
            // Status "1" gives operator rights only when the creator is not the operator and the
            // current user is.
            if (productionValue.getStatus().equals("1") && !isoper && arrangerId.equals(employeeInfo.getEmployeeid())) {
                xhasoperButton = true;
            } else if (productionValue.getStatus().equals("1") && !isoper && productionValue.getUserid().equals(employeeInfo.getEmployeeid())) {
                xhasButton = true;
            }
            if (productionValue.getStatus().equals("2") && isoper && arrangerId.equals(employeeInfo.getEmployeeid())) {
                xhasButton = true;
            } else if (productionValue.getStatus().equals("2") && productionValue.getCheckedid() != null && !productionValue.getCheckedid().equals("|")) {
                // Status "2" gives audit rights when the user is among the auditor ids or is the
                // operator. The loop stops at the first such match.
                String[] split = productionValue.getCheckedid().split("\\|")[1].split(",");
                for (String s : split) {
                    if (s.equals(employeeInfo.getEmployeeid()) || arrangerId.equals(employeeInfo.getEmployeeid())) {
                        xhasaduiButton = true;
                        break;
                    }
                }

            }
            // Same display rules as the other branch, but driven by the x-prefixed flags.
            if (productionValue.getStatus().equals("1") && xhasoperButton) {
                checklinear.setVisibility(View.VISIBLE);
                rbPrint.setEnabled(true);
                rbHint.setEnabled(true);
                rbPublic.setEnabled(true);
                rbSecret.setEnabled(true);
            } else if (productionValue.getStatus().equals("2") && xhasaduiButton) {
                checklinear.setVisibility(View.VISIBLE);
                rbPrint.setEnabled(true);
                rbHint.setEnabled(true);
                rbPublic.setEnabled(true);
                rbSecret.setEnabled(true);
            } else if (productionValue.getStatus().equals("4") && reApply){
                checklinear.setVisibility(View.GONE);
                rbPrint.setEnabled(true);
                rbHint.setEnabled(true);
                rbPublic.setEnabled(true);
                rbSecret.setEnabled(true);
            }else  {
                checklinear.setVisibility(View.GONE);
                rbPrint.setEnabled(false);
                rbHint.setEnabled(false);
                rbPublic.setEnabled(false);
                rbSecret.setEnabled(false);
            }
        }
        nsvContent.setVisibility(View.VISIBLE);

    }

    /**
     * Sets the title and the back and template buttons. The overlay starts visible, so until a
     * standard is chosen a tap on the total reaches onClick and asks for one.
     */
    private void configActionBar() {
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(title);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.rl_et_money).setOnClickListener(this);
        findViewById(R.id.et_production_sum_copy).setOnClickListener(this);
        et_production_sum_copy.setVisibility(View.VISIBLE);
        tvMould.setText("模板");
        rlMould.setVisibility(View.VISIBLE);
        rlMould.setOnClickListener(this);
    }

    /**
     * Photo grid refresh used by reSetData. It also toggles the divider. The first call builds the
     * adapter on the record's image list; later calls pass updatephotos with the given type. A
     * delete removes from updatephotos and hides the grid once it is empty. A tap opens the viewer
     * on request code 0, whose result replaces updatephotos.
     */
    private void updatePhoto(int type) {
        if (updatephotos.size() == 0) {
            gridview.setVisibility(View.GONE);
            lineInfo.setVisibility(View.GONE);
        } else {
            gridview.setVisibility(View.VISIBLE);
            lineInfo.setVisibility(View.VISIBLE);
        }
        if (pictureAdapter == null) {
            pictureAdapter = new PictureAdapter(productionValue.getImgList(), this, type);
            gridview.setAdapter(pictureAdapter);
            pictureAdapter.setListener(new PictureAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(ProductionDeclareActivity.this, BigImageActivity.class);
                    intent.putExtra("currentPosition", position);
                    intent.putStringArrayListExtra("urls", updatephotos);
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 0);
                }

                @Override
                public void onItemDelete(int position) {
                    updatephotos.remove(position);
                    pictureAdapter.notifyDataSetChanged();
                    if (updatephotos.size() == 0) {
                        gridview.setVisibility(View.GONE);
                    }

                }
            });
        } else {
            pictureAdapter.setPictures(updatephotos,type);
        }

    }

    /**
     * Sets up the radios, defaults, listeners, number keyboard and keyboard scrolling. onCreate
     * calls it after the defaults, so in a reapply it also writes today's date and the current
     * user over the fields reSetData set.
     */
    private void init() {
        // Each radio gets its own 16dp drawable from getRadioButtonDrawable, placed as the left
        // compound drawable.
        Drawable drawableLeft1 = getRadioButtonDrawable(R.drawable.background_chk_circle);
        rbHint.setCompoundDrawables(drawableLeft1,null,null,null);
        Drawable drawableLeft2 = getRadioButtonDrawable(R.drawable.background_chk_circle);
        rbPrint.setCompoundDrawables(drawableLeft2,null,null,null);
        Drawable drawableLeft3 = getRadioButtonDrawable(R.drawable.background_chk_circle);
        rbSecret.setCompoundDrawables(drawableLeft3,null,null,null);
        Drawable drawableLeft4 = getRadioButtonDrawable(R.drawable.background_chk_circle);
        rbPublic.setCompoundDrawables(drawableLeft4,null,null,null);

        production_name.setText(YqDateUtil.currentDate());
        entering_name.setText(employeeInfo.getEmployeename());
        // The total starts locked. A standard or a target result decides later whether it may be
        // typed.
        et_production_sum.setEnabled(false);

        type_difference.setOnClickListener(this);
        type_average.setOnClickListener(this);
        production_othertName_rela.setOnClickListener(this);
        production_standard_rela.setOnClickListener(this);
        standard_info_rela.setOnClickListener(this);

        produvtion_time.setOnClickListener(this);
        issTaskBtnSubmit.setOnClickListener(this);
        incident_img_linear.setOnClickListener(this);

        ivStandardInfo.setVisibility(View.INVISIBLE);
        productionInfo.setTextColor(getResources().getColor(R.color.text_nomal));
        // Each change removes any pending delayRun and posts it again on the main thread, so only
        // the latest text is checked.
        et_production_sum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (delayRun != null) {
                    handler.removeCallbacks(delayRun);
                }
                edits = s.toString();
                handler.post(delayRun);
            }
        });


        // The custom keyboard has no dot key, so only whole numbers are entered, matching the
        // Integer.parseInt calls on the total.
        if (keyboardManagerNumber == null) {
            keyboardManagerNumber = new KeyboardManager(this, llContent);
        }

        if (numberKeyboard == null) {
            numberKeyboard = new NumberKeyboard(this, R.xml.keyboard_no_point_number);
            numberKeyboard.setEnableDotInput(false);
        }

        keyboardManagerNumber.bindToEditor(et_production_sum, numberKeyboard, true);


        // On focus the row keyboard is hidden first, and if it was open nothing else happens.
        // Otherwise an open total keyboard is hidden, so only one keyboard closes per focus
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

        // Same rule as above for the detail field: whichever number keyboard is open is closed,
        // checking the row keyboard first.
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

        // Returning true for the next action consumes it, so the event field keeps focus instead
        // of moving on.
        incident_name.setOnEditorActionListener((v, actionId, event) -> EditorInfo.IME_ACTION_NEXT == actionId);

        // The listener is kept so onDestroy can remove it from llContent, the view it is
        // registered on.
        onGlobalLayoutListener = addKeyBoardListener(this, nsvContent, llContent);
    }

    /**
     * Resets both mode rows to grey and unselected, then highlights the row for flag: 1 marks the
     * first, any other value the average row.
     */
    private void setTaskSeletorButton(int flag) {
        difference_text.setTextColor(getResources().getColor(R.color.bcbcbc));
        type_difference.setSelected(false);
        difference_selector.setVisibility(View.INVISIBLE);
        average_text.setTextColor(getResources().getColor(R.color.bcbcbc));
        type_average.setSelected(false);
        average_selector.setVisibility(View.INVISIBLE);
        if (flag == 1) {
            difference_text.setTextColor(getResources().getColor(R.color.themcolor));
            type_difference.setSelected(true);
            difference_selector.setVisibility(View.VISIBLE);
        } else {
            average_text.setTextColor(getResources().getColor(R.color.themcolor));
            type_average.setSelected(true);
            average_selector.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the rows for a mode after clearing targetJkgrants. Mode 1 locks the total at min,
     * gives each target "0" and stores fenpeitype. Mode 2 sets the total's editability from the
     * bounds. When the mode is changing it asks for confirmation: confirm splits the total, cancel
     * rebuilds mode 1. When the mode is already 2 it splits at once.
     */
    private void setTaskSeletor(int flag) {
        targetJkgrants.clear();
        setTaskSeletorButton(flag);
        if (flag == 1) {
            if (productionEvent.getCzmin() != null) {
                et_production_sum.setEnabled(false);
                et_production_sum_copy.setVisibility(View.VISIBLE);
                et_production_sum.setText(production_min.getText().toString());
            }
            difference_text.setTextColor(getResources().getColor(R.color.themcolor));
            type_difference.setSelected(true);
            difference_selector.setVisibility(View.VISIBLE);


            // Reads the four parallel arrays by the same index, so they must be at least as long
            // as targets.
            for (int i = 0; i < targets.length; i++) {
                addTarget(empids[i], targets[i], imgpaths[i], sexs[i], "0");
            }
            ProductionDeclareActivity.this.flag = 1;

            if (adapter == null) {
                recycler_incident.setNestedScrollingEnabled(false);
                recycler_incident.setLayoutManager(new LinearLayoutManager(this));
                adapter = new ProductionValuesRecycleAdapter(context, targetJkgrants, productionEvent.getCzmin() != null, llContent, flag == 2);
                recycler_incident.setAdapter(adapter);
            } else {
                adapter.setNewData(targetJkgrants, productionEvent.getCzmin() != null, flag == 2);
            }

            adapter.setOnSubFillListener(this);
            productionValue.setFenpeitype(String.valueOf(flag));
        } else if (flag == 2) {
            // The total can be typed in mode 2 only when both bounds are known and differ; equal
            // or missing bounds keep it locked.
            if (productionEvent.getCzmin() != null && productionEvent.getCzmax() != null && productionEvent.getCzmin().equals(productionEvent.getCzmax())) {
                et_production_sum.setEnabled(false);
            } else if (productionEvent.getCzmin() != null && productionEvent.getCzmax() != null){
                et_production_sum.setEnabled(true);
                et_production_sum_copy.setVisibility(View.GONE);
            }else{
                et_production_sum.setEnabled(false);
            }


            // The flag field is compared with the parameter: a different value means the user is
            // switching modes.
            if (ProductionDeclareActivity.this.flag != flag) {
                et_production_sum.setText(productionEvent.getCzmin());
                // The dialog is created once, but its buttons are set on every call so they invoke
                // the current handlers.
                if (alertDialog == null) {
                    alertDialog = new AlertDialog(context);
                    alertDialog.setTitle("提示");
                    alertDialog.setMessage("平均分配产值有可能会导致产值分配不公，确定要平均分配？");
                    alertDialog.setTextGravity(Gravity.LEFT);
                }
                alertDialog.setPositiveButton("确定", true, v -> {
                    sleAverageTask();
                    alertDialog.dismiss();
                });
                alertDialog.setNegativeButton("取消", true, v -> {
                    // Cancel goes back to mode 1, which again clears the rows and sets every score
                    // to "0".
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
     * Gives each target its share of the total, highlights the average row and records mode 2. It
     * only appends rows, so it relies on setTaskSeletor having cleared targetJkgrants first. An
     * empty total gives every row 0.
     */
    private void sleAverageTask() {
        average_text.setTextColor(getResources().getColor(R.color.themcolor));
        type_average.setSelected(true);
        average_selector.setVisibility(View.VISIBLE);
        int i;
        int rest = 0;
        if (et_production_sum.getText().toString().trim().equals("")) {
            i = 0;
        } else {
            // Without targets the whole total is kept in i, but the loop adds no rows.
            if (targets.length <= 0) {
                i = Integer.parseInt(et_production_sum.getText().toString().trim());
            } else {
                // Integer division, and the remainder goes one each to the first rows. Example:
                // total 100 over 3 targets gives 34, 33 and 33, and the rows add up to 100.
                i = Integer.parseInt(et_production_sum.getText().toString().trim()) / targets.length;
                rest = Integer.parseInt(et_production_sum.getText().toString().trim()) % targets.length;
            }
        }

        // Rows with index below rest get one extra, so the first rows absorb the remainder.
        for (int j = 0; j < targets.length; j++) {
            addTarget(empids[j], targets[j], imgpaths[j], sexs[j], String.valueOf(j < rest ? i + 1 : i));
        }
        ProductionDeclareActivity.this.flag = 2;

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
        productionValue.setFenpeitype("2");
    }


    /**
     * Handles the views registered with this listener. Most rows first require a chosen standard,
     * detected through a non-empty czid.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.et_production_sum_copy:
                if (StringUtil.isEmpty(productionEvent.getCzid())){
                    showWarning("请选择产值标准");
                    return;
                }
                // The warning appears only in mode 1 with the field locked, because the total then
                // comes from the rows.
                if (flag == 1 && !et_production_sum.isEnabled()) {
                    showWarning(getString(R.string.title_cyfp), 3);
                }
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.issTaskBtnSubmit:
                setCzApply();
                break;
            // The auditor picker needs a standard and an operator. It lists the current auditor
            // ids as chosen and excludes the operator and the current user. Example: operator 12
            // and user 34 give noEmpid "12,34". The result arrives on request code 4.
            case R.id.production_Name_rela:
                if (StringUtil.isEmpty(productionEvent.getCzid())){
                    showWarning("请选择产值标准");
                    return;
                }
                if (TextUtils.isEmpty(arrangerId)) {
                    showWarning("请选择经办人", 1);
                    return;
                }
                intent = new Intent(this, HelperApplySettingChooseActivity.class);
                // The current auditor ids are preselected. An empty id part preselects none.
                String[] checkedParts = productionValue.getCheckedid().split("\\|");
                intent.putExtra("targetId", checkedParts.length > 1 ? checkedParts[1] : "");
                intent.putExtra("isNewJk", true);
                intent.putExtra("title", "审核人");
                intent.putExtra("model", 15);
                intent.putExtra("isall", 0);
                intent.putExtra("single", 0);
                intent.putExtra("eventId", productionEvent.getCzid());
                intent.putExtra("conference", 1);
                String ss=TextUtils.isEmpty(arrangerId)?DbManager.getInstance().getEmployeeInfo(true).getEmployeeid()
                        :arrangerId+","+DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
                intent.putExtra("noEmpName",agencyNameTv.getText().toString()+","+ DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
                intent.putExtra("noEmpid",ss);
                startActivityForResult(intent, 4);
                break;
            case R.id.produvtion_time:
                showDateDialog();
                break;

            // Single-choice operator picker, preselecting arrangerId and excluding the current
            // user's name. Its result arrives on request code 2.
            case R.id.production_agencyName_rela:
                if (StringUtil.isEmpty(productionEvent.getCzid())){
                    showWarning("请选择产值标准");
                    return;
                }
                intent = new Intent(this, HelperApplySettingChooseActivity.class);
                intent.putExtra("title", "经办人");
                intent.putExtra("targetId",arrangerId);
                intent.putExtra("model", 16);
                intent.putExtra("isall", 0);
                intent.putExtra("single", 1);
                intent.putExtra("eventId", productionEvent.getCzid());
                intent.putExtra("conference", 1);
                intent.putExtra("noEmpName",DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
                startActivityForResult(intent, 2);
                break;
            // Target picker, using model 3 in the issue flow and 1 otherwise. It preselects the
            // stored ids, and its result arrives on request code 11.
            case R.id.production_othertName_rela:
                intent = new Intent(this, RewardTargetChooseActivity.class);
                intent.putExtra("title", "产值对象");
                intent.putExtra("model", "1".equals(type) ? 3 : 1);
                intent.putExtra("isall", 0);
                intent.putExtra("conference", 1);
                intent.putExtra("type", type);
                intent.putExtra("eventEmpId", employeeInfo.getEmployeeid());
                if (StringUtil.isNotEmpty(shareId)) {
                    intent.putExtra("targetId", shareId);
                }
                startActivityForResult(intent, 11);
                break;
            // The standard picker needs targets. jkpersonid must have an ids part after the bar.
            // Example: "Ann,Bob|5,6" gives two ids, so onePerson is false; a single id passes
            // sleId, the target in the issue flow or the current user otherwise. Status "2" is
            // sent for issuing and "1" for declaring.
            case R.id.production_standard_rela:
                if (StringUtil.isEmpty(productionValue.getJkpersonid())) {
                    showWarning("请选择产值对象");
                    return;
                }
                intent = new Intent(this, ProductionEventChooseActivity.class);
                String jkpersonid = productionValue.getJkpersonid();
                String eventid = productionValue.getEventid();
                String[] split = jkpersonid.split("\\|")[1].split(",");
                if (split.length > 1) {
                    intent.putExtra("onePerson", false);
                } else {
                    if (type.equals("1")) {
                        intent.putExtra("sleId", split[0]);
                    } else {
                        intent.putExtra("sleId", employeeInfo.getEmployeeid());
                    }
                    intent.putExtra("onePerson", true);
                }
                if (type.equals("1")) {
                    intent.putExtra("status", "2");
                } else {
                    intent.putExtra("status", "1");
                }
                intent.putExtra("eventid", eventid);
                startActivityForResult(intent, 3);
                break;
            case R.id.standard_info_rela:
                if (StringUtil.isEmpty(productionEvent.getCzid())){
                    showWarning("请选择产值标准");
                    return;
                }
                intent = new Intent(this, ProductionStandardActivity.class);
                intent.putExtra("bzxq", true);
                intent.putExtra("event", productionEvent.getCzid());
                intent.putExtra("addType", productionEvent.getAddrun());
                startActivityForResult(intent, 3);
                break;
            // A tap on the row that is already active does nothing, which avoids clearing and
            // rebuilding the rows.
            case R.id.type_average:
                if (flag != 2) {
                    setTaskSeletor(2);
                }
                break;
            case R.id.type_difference:
                if (flag != 1) {
                    setTaskSeletor(1);
                }
                break;
            // Opens the template screen with the memo mode. A result code of 6 on request 10
            // closes this screen with the same code.
            case R.id.msgActionBarText:
                intent = new Intent(this, CzMouldMngHomeActivity.class);
                intent.putExtra("memo",memo);
                startActivityForResult(intent, 10);
                break;
            default:
                break;
        }
    }
    /**
     * ButterKnife click targets. The two voice buttons choose which field receives the text and
     * which prompt is shown, then request the microphone through startV.
     */
    @OnClick({R.id.voice_img_sj, R.id.voice_img_info, R.id.update_img_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.voice_img_info:
                voiceEdit=incidentDetail;
                voiveMemo="请说明产值事件说明";
                startV();
                break;
            case R.id.voice_img_sj:
                voiceEdit=incident_name;
                voiveMemo="请说明产值事件";
                startV();
                break;
            case R.id.update_img_layout:

                if (StringUtil.isEmpty(productionEvent.getCzid())){
                    showWarning("请选择产值标准");
                    return;
                }
                // Remaining photo slots. Example: three uploaded images leave 2, and zero slots
                // only shows the limit toast.
                int psize=5-updatephotos.size();
                if (psize>0){
                    // The dialog is built once with the first slot count, so later opens update
                    // the count through setMaxSize.
                    if (syPhotoTypeDialog == null) {
                        syPhotoTypeDialog = new SyPhotoTypeDialog(this,new SyPhotoTypeDialog.IcallBack() {
                            @Override
                            public void onRest(final String flag) {
                                // When storage read and write are both granted the capture flow
                                // starts. Otherwise the request uses code 10257, which
                                // onRequestPermissionsResult answers with startClp, and an
                                // explanation popup is shown meanwhile.
                                startTopView(new IcallBack() {
                                    @Override
                                    public void onRest(String flag) {
                                        Log.e("TAGzzz", "onRest: " + flag);
                                        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                                && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                            startClp();
                                        } else {

                                            ActivityCompat.requestPermissions(ProductionDeclareActivity.this, DhTools.ClpPermissions,
                                                    10257);
                                            permissioPopup = new PermissioPopup(ProductionDeclareActivity.this);
                                            permissioPopup.setsConfirm(getResources().getString(R.string.perm_xc_title), getResources().getString(R.string.perm_xc_text)).show();
                                        }
                                    }
                                });
                            }
                        },psize);
                    }
                    syPhotoTypeDialog.setMaxSize(psize);
                    syPhotoTypeDialog.setPhotoCallBack(mOnHanlderResultCallback);
                    syPhotoTypeDialog.show();

                }else {
                    showToast("最多选择5张图片");
                }

                break;
        }
    }

    /**
     * Asks the system for screen-capture consent. The consent result returns on request code 1898
     * and starts FloatWindowsService.
     */
    private void startClp() {
        startTopView(new IcallBack() {
            @Override
            public void onRest(String flag) {
                MediaProjectionManager mediaProjectionManager
                        = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), 1898);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("TAGxxx", "onStop: ");
    }

    /**
     * Without microphone permission it requests it with code 0x002, which is 2, and shows the
     * explanation popup; onRequestPermissionsResult then calls startSpeek for code 2.
     */
    private void startV() {

        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0x002);
            permissioPopup = new PermissioPopup(this);
            permissioPopup.setsConfirm(getResources().getString(R.string.perm_mkf_title), getResources().getString(R.string.perm_mkf_text)).show();
            return;
        }
        startSpeek();
    }

    /**
     * Recognised text is appended to the chosen field, which is made visible, since the detail
     * field starts hidden.
     */
    private void startSpeek() {
        VoiceInputPopup voiceInputPopup = new VoiceInputPopup(this);
        voiceInputPopup.setsConfirm(voiveMemo, this, new VoiceInputPopup.ICoallBack() {
            @Override
            public void onClickButton(String value) {
                if (voiceEdit != null) {
                    voiceEdit.setVisibility(View.VISIBLE);
                    voiceEdit.setText(voiceEdit.getText().toString() + value);

                }
            }
        });
        voiceInputPopup.show();
    }
    /**
     * Pads the deadline day to two digits, for example 5 as "05" and 12 as "12". The dialog text
     * is built on the first call only, and dismissing the dialog resets the date to today.
     */
    public void showCheckWarning(int stopDay) {
        String text;
        if (stopDay < 10) {
            text = "0" + stopDay;
        } else {
            text = stopDay + "";
        }
        if (checkWarningDialog == null) {
            checkWarningDialog = new WarningDialog(this, "提示", "管理员设定每月" + text + "日24:00，为上月产值事件申报或下达的截止时间，请联系管理员为您下达逾期产值事件");
            checkWarningDialog.setTextGravity(Gravity.LEFT);
        }
        checkWarningDialog.setOnDismissListener(dialogInterface -> {
            production_name.setText(YqDateUtil.currentDate());
        });
        checkWarningDialog.show();
    }

    /**
     * 上传图片
     */
    private void compressPic() {
        // Refuses when five URLs are already stored. Otherwise it compresses every path in photos
        // and uploads each result separately, resetting the counter so the dialog closes after
        // this batch.
        if (updatephotos.size() >= 5) {
            showToast("最多只能上传5张图片");
            return;
        }
        if (loadPicDialog == null) {
            loadPicDialog = new HintDialog(this);
        }
        loadPicDialog.show();
        ImageUtil.verifyStoragePermissions(this);
        upLoadPicSize = 0;
        ImageUtil.compressPicWithLuBan(this, photos, new ImageUtil.ICompressPicResult() {
            @Override
            public void compressPicSuccess(String path) {
                doUpload(path);
            }

            @Override
            public void compressPicError(String msg) {
                loadPicDialog.dismiss();
            }
        });
    }

    /**
     * Upload rule of the chosen standard, defaulting to 1. It is sent with each upload, values
     * above 1 require a photo at submit, and values of 3 or more switch the label to the watermark
     * wording.
     */
    private int uploadImgRule=1;

    /**
     * Sends one compressed file as a multipart "files" part with the rule and the session token.
     * Status 0 stores the first returned URL and refreshes the grid; any other status or a network
     * failure closes the loading dialog.
     */
    private void doUpload(String path) {
        File file = new File(path);
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
        multipartTypedOutput.addPart("files", new TypedFile("image/jpeg", file));
        multipartTypedOutput.addPart("imgRule",new TypedString(uploadImgRule+""));
        YqApiFileClient.getAPIService().uploadImageFile(YqApplication.getToken().getToken(), multipartTypedOutput, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> listReturnVo, Response response) {
                if (listReturnVo.getStatusCode() != 0) {
                    loadPicDialog.dismiss();
                    showWarning(listReturnVo.getMessage());
                } else {
                    imgurl = listReturnVo.getData().get(0);
                    Log.e("TAGxxx", "success: " + imgurl);
                    updatephotos.add(imgurl);
                    upLoadPicSize++;
                    // The dialog closes only when every file of the batch has come back with a
                    // URL.
                    if (upLoadPicSize == photos.size()) {
                        loadPicDialog.dismiss();
                    }

                    updatePhoto();

                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                getNetError(retrofitError.toString());
                loadPicDialog.dismiss();
            }
        });
    }

    /**
     * Photo grid refresh used after uploads and after the viewer. It always feeds updatephotos
     * with type 0 and leaves the divider alone.
     */
    private void updatePhoto() {
        if (updatephotos.size() == 0) {
            gridview.setVisibility(View.GONE);
        } else {
            gridview.setVisibility(View.VISIBLE);
        }
        if (pictureAdapter == null) {
            pictureAdapter = new PictureAdapter(updatephotos, this, 0);
            gridview.setAdapter(pictureAdapter);
            pictureAdapter.setListener(new PictureAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(ProductionDeclareActivity.this, BigImageActivity.class);
                    intent.putExtra("currentPosition", position);
                    intent.putStringArrayListExtra("urls", updatephotos);
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 0);
                }

                @Override
                public void onItemDelete(int position) {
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

    /**
     * Dispatches child-screen results. The capture, list, camera and template codes are checked
     * apart from the switch below, which handles only RESULT_OK with data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("激励宝", "onActivityResult: "+requestCode);
        // After capture consent the static setters give the service the consent data, address,
        // organisation name and user name before it starts. A captured file goes through
        // showClpWindows and is uploaded as a one-photo batch.
        if (requestCode==1898&&resultCode==RESULT_OK&&data!=null){
            Log.e("TAGxxx", "onActivityResult: 1898");
            FloatWindowsService.setResultData(data);
            FloatWindowsService.setAddress(marketAdd);
            FloatWindowsService.setComp(DhTools.getConfigString(getApplicationContext()
                    ,"orgName","示例企业"));
            FloatWindowsService.setUsername(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
            Intent floatwinservice=new Intent(getApplicationContext(),FloatWindowsService.class);
            startService(floatwinservice);
            FloatWindowsService.setCallback(new FloatWindowsService.ICoallBack() {
                @Override
                public void onResut(String filepath) {
                    Log.e("TAGxxx", "onResut: OK");
                    showClpWindows(filepath,0, new DhTools.ICallBack() {
                        @Override
                        public void onResult(String  str) {
                            Log.e("TAGxxx", "onResult: "+str);
                            photos.clear();
                            photos.add(str);
                            compressPic();
                        }
                    });

                }
            });
        }

        // A returned path list replaces the batch and is compressed and uploaded.
        if (requestCode==8898&&resultCode==RESULT_OK&&data!=null){
           ArrayList<String> strings= data.getStringArrayListExtra("list");
           if(strings.size()>0){
               photos.clear();
               photos.addAll(strings);
               if (photos.size()==strings.size()){
                   compressPic();
               }
           }
        }

        //拍照返回
        if (requestCode == 1001) {
            Log.e("激励宝", "onActivityResult: 1001 a :" + data.getStringExtra("url"));
            // A camera shot is used only when the file at the dialog's photo URI exists. It is
            // handled as a batch of one through checkPhoto.
            if (resultCode == RESULT_OK && photoTypeDialog != null && photoTypeDialog.getmTakePhotoUri() != null) {
                String currentPath = photoTypeDialog.getmTakePhotoUri().getPath();
                Log.e("激励宝", "onActivityResult: 1001 path:" + currentPath);
                File currentFile = new File(currentPath);
                if (currentFile.exists()) {
                    gridview.setVisibility(View.VISIBLE);
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setPhotoId(Utils.getRandom(10000, 99999));
                    photoInfo.setPhotoPath(currentPath);
                    photos.clear();
                    if (loadPicDialog == null) {
                        loadPicDialog = new HintDialog(this);
                    }
                    loadPicDialog.show();
                    int size = 1;
                    checkPhoto(size, photoInfo);
                }
            }
        }
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // The viewer returns the URLs left after deletions, and they replace updatephotos.
                case 0: //查看大图
                    gridview.setVisibility(View.VISIBLE);
                    updatephotos = data.getStringArrayListExtra("imgUrls");
                    updatePhoto();
                    break;
                // Target results come as comma-joined parallel strings. Several names split into
                // the four arrays and rebuild the rows in the current mode. Example: target
                // "Ann,Bob" with shareId "5,6" gives two rows.
                case 11: // 产值对象
                    shareId = data.getStringExtra("shareId");
                    String target = data.getStringExtra("target");
                    targetId = data.getStringExtra("targetId");
                    String imgpath = data.getStringExtra("imgpath");
                    String sex = data.getStringExtra("sex");
                    otherNameTv.setText(target);
                    targetJkgrants.clear();
                    if (target.contains(",")) {
                        more_people_linear.setVisibility(View.VISIBLE);
                        targets = target.split(",");
                        imgpaths = imgpath.split(",");
                        sexs = sex.split(",");
                        empids = shareId.split(",");
                        setTaskSeletor(flag);
                    } else {
                        // A single target empties the arrays and resets the total to min, or "0"
                        // without a standard. The total can be typed only when both bounds are
                        // known and differ.
                        targets = new String[0];
                        et_production_sum.setText(!TextUtils.isEmpty(productionEvent.getCzmin()) ? productionEvent.getCzmin() : "0");
                        et_production_sum_copy.setVisibility(View.GONE);
                        et_production_sum.setEnabled(productionEvent.getCzmin() == null || productionEvent.getCzmax() == null ? false : !productionEvent.getCzmin().equals(productionEvent.getCzmax()));
                        more_people_linear.setVisibility(View.GONE);
                        // In the declare flow a single target who is the operator, by exact name
                        // or with an "A" added, clears the operator.
                        if(!"1".equals(type)&&(target.equals(arrangerName)||target.concat("A").equals(arrangerName)))
                        {
                            productionValue.setOperatorid("");
                            agencyNameTv.setText("");
                        }
                    }

                    // The grant list gets the rebuilt rows, which are empty for a single target,
                    // and setAuditor drops the new targets from the auditors.
                    productionValue.setGrantList(targetJkgrants);
                    productionValue.setJkpersonid(targetId);
                    setAuditor();
                    break;
                case 3:
                    //产值标准
                    productionEvent = (ProductionEvent) data.getSerializableExtra("productionEvent");
                    // The new standard sets the upload rule, and with it the photo label and the
                    // photo requirement checked in setCzApply.
                    uploadImgRule=productionEvent.getUploadImgRule();
                    Log.e("TAGxxx", "onActivityResult: "+uploadImgRule );
                    if (uploadImgRule<3){
                        updateImgType.setText("添加照片/图片");
                    }else {
                        updateImgType.setText("添加水印照片");
                    }
                    ProductionType productionType = (ProductionType) data.getSerializableExtra("productionType");

                    standardNameTv.setText(productionEvent.getEventname());

                    if ("无效产值".equals(productionEvent.getEventname())) {
                        standardNameTv.setTextColor(getResources().getColor(R.color.red));
                        production_min.setTextColor(getResources().getColor(R.color.red));
                        production_max.setTextColor(getResources().getColor(R.color.red));
                        et_production_sum.setTextColor(getResources().getColor(R.color.red));
                        noUsed=true;
                    } else {
                        standardNameTv.setTextColor(getResources().getColor(R.color.normal_font));
                        production_min.setTextColor(getResources().getColor(R.color.text_nomal));
                        production_max.setTextColor(getResources().getColor(R.color.text_nomal));
                        et_production_sum.setTextColor(getResources().getColorStateList(R.drawable.black_hintnomal_selector));
                        noUsed=false;
                    }

                    String cztypeid = productionEvent.getCztypeid();
                    switch (cztypeid) {
                        case "1":
                            production_type.setText("实产值");
                            break;
                        case "2":
                            production_type.setText("虚产值");
                            break;
                    }

                    String isPublic = productionEvent.getIsPublic();
                    String isPrintTickets = productionEvent.getIsPrintTickets();


                    if ("2".equals(productionEvent.getScoretype())){
                        rbHint.setChecked(true);
                        rlPrint.setVisibility(View.GONE);
                        linePrint.setVisibility(View.GONE);
                    }else {
                        if ("1".equals(isPrintTickets)){
                            rbPrint.setChecked(true);
                        }else {
                            rbHint.setChecked(true);
                        }
                        rlPrint.setVisibility(View.VISIBLE);
                        linePrint.setVisibility(View.VISIBLE);
                    }

                    if ("1".equals(isPublic)){
                        rbPublic.setChecked(true);
                    }else {
                        rbSecret.setChecked(true);
                    }

                    production_min.setText(productionEvent.getCzmin());

                    production_max.setText(productionEvent.getCzmax());
                    et_production_sum_copy.setVisibility(View.GONE);

                    // With several targets the total restarts at min. Mode 1 also zeroes every row
                    // score, because the rows must be refilled and summed again under the new
                    // bounds.
                    if (null != targetJkgrants && targetJkgrants.size() > 1) {
                        et_production_sum.setText(productionEvent.getCzmin());
                        if (flag == 1) {
                            for (TargetJkgrant item : targetJkgrants) {
                                item.setScore("0");
                            }
                            et_production_sum.setEnabled(false);
                            et_production_sum_copy.setVisibility(View.VISIBLE);
                        } else {
                            et_production_sum.setEnabled(true);
                            et_production_sum_copy.setVisibility(View.GONE);
                        }
                        if (adapter != null) {
                            adapter.setIsEdit(true, (flag == 2));

                            adapter.setNoUsed(noUsed);
                        }
                    } else {
                        et_production_sum.setText(productionEvent.getCzmin());
                        et_production_sum.setEnabled(!productionEvent.getCzmin().equals(productionEvent.getCzmax()));
                    }


                    standard_infoNameTv.setText(productionEvent.getRemark());
                    ivStandardInfo.setVisibility(View.VISIBLE);
                    productionInfo.setTextColor(getResources().getColor(R.color.themcolor));
                    standardTypeNameTv.setText(productionType.getCzname());
                    productionValue.setEventid(productionEvent.getCzid());
                    productionValue.setEventname(productionEvent.getEventname());
                    productionValue.setCztypeid(productionEvent.getTypeid());
                    productionValue.setCzfenlei(productionEvent.getCztypeid());
                    // checkedid must hold an ids part after the bar, or index 1 is out of range.
                    // setAuditor then filters against the current targets and operator.
                    auditorIdString = productionEvent.getCheckedid().split("\\|")[1];
                    auditorNameString = productionEvent.getCheckedid().split("\\|")[0];
                    setAuditor();
                    break;
                // The chosen operator is stored as "name|id" and also removed from the auditors by
                // setAuditor.
                case 2:
                    //经办人
                    EmployeeInfo employeeInfoDate = (EmployeeInfo) data.getSerializableExtra("auditor");
                    agencyNameTv.setText(employeeInfoDate.getEmployeename());
                    arrangerId = employeeInfoDate.getEmployeeid();
                    arrangerName=employeeInfoDate.getEmployeename();
                    productionValue.setOperatorid(employeeInfoDate.getEmployeename() + "|" + employeeInfoDate.getEmployeeid());
                    setAuditor();
                    break;
                // Picked auditors are stored as "names|ids" directly, without the setAuditor
                // filter.
                case 4:
                    //审核人
                    ArrayList<EmployeeInfo> employeeInfos = (ArrayList<EmployeeInfo>) data.getSerializableExtra
                            ("SLE_CONCACT");
                    String name = EmployeeInfoDealUtil.getSelectName(employeeInfos);
                    String id = EmployeeInfoDealUtil.getSelectId(employeeInfos);
                    String checkedid = name + "|" + id;
                    productionValue.setCheckedid(checkedid);
                    auditNameTv.setText(checkedid.split("\\|")[0]);
                    break;
                default:
                    break;
            }
        } else if (requestCode == 10 && resultCode == 6) {
            // Reached when the template screen closes with 6, which is not RESULT_OK; the code is
            // passed on and this screen closes.
            setResult(6);
            finish();
        }

    }

    /**
     * Collects paths until the batch reaches size, so compressPic runs once per batch and not once
     * per photo.
     */
    private void checkPhoto(int size, PhotoInfo photoInfo) {
        photos.add(photoInfo.getPhotoPath());
        if (photos.size() == size) {
            compressPic();
        }
    }

    /**
     * Appends one row built from the target's id, name, image, sex and score, in that order.
     */
    private void addTarget(String id, String targetName, String imgpath, String sex, String score) {
        TargetJkgrant targetJkgrant = new TargetJkgrant();
        targetJkgrant.setEmpid(id);
        targetJkgrant.setEmpname(targetName);
        targetJkgrant.setImgurl(imgpath);
        targetJkgrant.setSex(sex);
        targetJkgrant.setScore(score);
        targetJkgrants.add(targetJkgrant);
    }

    /**
     * Date picker for the record's date. Future dates are refused. With the permission flag set
     * and ranking "1", days in earlier months are checked against the employee's deadline day;
     * otherwise any past date is taken.
     */
    private void showDateDialog() {
        View dialog = LayoutInflater.from(this).inflate(R.layout.schedule_date_dialog, null);
        MonthCalendar monthCalendar = dialog.findViewById(R.id.monthcalendar);
        TextView tv_date = dialog.findViewById(R.id.tv_date);
        LinearLayout change_time = dialog.findViewById(R.id.change_time);
        TextView dialog_cancel = dialog.findViewById(R.id.dialog_cancel);
        TextView dialog_complete = dialog.findViewById(R.id.dialog_complete);
        MyDialog myDialog = new MyDialog(this, R.style.MyDialog, dialog);

        change_time.setVisibility(View.GONE);

        monthCalendar.setOnMonthCalendarChangedListener(dateTime -> {
            tv_date.setText(dateTime.toLocalDate().toString("yyyy-MM-dd"));
        });

        dialog_cancel.setOnClickListener(view -> {
            myDialog.dismiss();
        });

        dialog_complete.setOnClickListener(view -> {
            if (YqDateUtil.isDateOneBigger(tv_date.getText().toString(), YqDateUtil.currentTime())) {
                showWarning("选择日期大于当前日期，请重新选择");
            } else {
                AppPermission permission = DbManager.getInstance().getPermission(true);
                String ranking = employeeInfo.getRanking();
                if (permission.isWage_iconkt() && ranking != null && ranking.equals("1")) {
                    // endshenhe must be a numeric day of the month.
                    int endshenhe = Integer.parseInt(employeeInfo.getEndshenhe());
                    Calendar calendar = Calendar.getInstance();
                    try {
                        Date date = TimeUtil.STD_DF_10.parse(tv_date.getText().toString());
                        int months = TimeUtil.differentMonths(calendar.getTime(),date);
                        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                        // Example with endshenhe 5: a month difference of 1 on the 8th shows the
                        // warning, while on the 3rd the date is accepted. A difference above 1
                        // always warns.
                        if (months == 1 && currentDay > endshenhe) {
                            myDialog.dismiss();
                            showCheckWarning(endshenhe);
                        } else if (months > 1) {
                            myDialog.dismiss();
                            showCheckWarning(endshenhe);
                        } else {
                            production_name.setText(YqDateUtil.changeDateFormat(tv_date.getText().toString()));
                            myDialog.dismiss();
                        }

                    } catch (ParseException e) {
                        // An unparsable date is accepted as shown, without the deadline check.
                        e.printStackTrace();
                        production_name.setText(YqDateUtil.changeDateFormat(tv_date.getText().toString()));
                        myDialog.dismiss();
                    }

                } else {
                    production_name.setText(YqDateUtil.changeDateFormat(tv_date.getText().toString()));
                    myDialog.dismiss();
                }
            }
        });
        // Each time the dialog opens, the calendar starts at the date currently shown.
        myDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                monthCalendar.setDate(YqDateUtil.appToWithTime(production_name.getText().toString()));
            }
        });
        myDialog.show();
    }

    /**
     * 分配对象金额填写回调，重新汇总产值总金额
     */
    @Override
    public void onSubFill(int position, String sub) {
        // Stores the edited row score and writes the sum of all rows as the total, counting empty
        // scores as 0, which fires delayRun's range check. Example: "30", "" and "20" give 50.
        // Positions past the list end are ignored.
        if (position < targetJkgrants.size()) {
            targetJkgrants.get(position).setScore(sub);
            int result = 0;
            for (TargetJkgrant tar : targetJkgrants) {
                result += Integer.parseInt(tar.getScore().equals("") ? "0" : tar.getScore());
            }
            et_production_sum.setText(String.valueOf(result));
        }
    }

    /**
     * Checks, in order, the standard, the event text, the total, the range, the photos when the
     * rule needs them, and the operator. It then joins the URLs, refuses any empty or zero grant
     * score, and fills productionValue. Memo mode saves at once; otherwise the confirmation dialog
     * comes first.
     */
    private void setCzApply() {
        if (StringUtil.isEmpty(productionEvent.getCzid())){
            showWarning("请选择产值标准");
            return;
        }

        if (StringUtil.isEmpty(incident_name.getText().toString())){
            showWarning("请填写产值事件");
            return;
        }

        if (StringUtil.isEmpty(et_production_sum.getText().toString())){
            showWarning("请输入产值金额");
            return;
        }

        int min = Integer.parseInt(productionEvent.getCzmin());
        int max = Integer.parseInt(productionEvent.getCzmax());
        // The range uses edits, the last text the watcher saw, which equals the field's current
        // text.
        int sum = Integer.parseInt(edits);

        if (!(min <= sum && sum <= max)) {
            showWarning("产值金额不在区间内");
            return;
        }

        if (uploadImgRule>1){
            if (updatephotos.size()==0){
                showWarning("请上传图片");
                return;
            }
        }

        if (TextUtils.isEmpty(agencyNameTv.getText().toString())) {
            showWarning("请选择经办人");
            return;
        }

        // Each URL is written with a leading comma and the first comma is removed. Example:
        // ["u1","u2"] gives "u1,u2"; no photos give "".
        images.setLength(0);
        for (int i = 0; i < updatephotos.size(); i++) {
            images.append(',');
            images.append(updatephotos.get(i));
        }
        if (images.length() > 0) {
            images.deleteCharAt(0);
        }

        // A single target leaves an empty grant list, so this check only applies to split totals.
        if (productionValue.getGrantList()!=null){
            for (TargetJkgrant bean:productionValue.getGrantList()) {
                if (bean.getScore()==null||bean.getScore().equals("")||Integer.parseInt(bean.getScore())==0){
                    showWarningDalog();
                    return;
                }
            }
        }
        productionValue.setImgurl(String.valueOf(images));
        productionValue.setRemark(incident_name.getText().toString());
        productionValue.setRemarkdesc(incidentDetail.getText().toString());
        productionValue.setScore(Integer.parseInt(et_production_sum.getText().toString()));
        // The record time joins the chosen day with the current clock time.
        productionValue.setOpertime(YqDateUtil.appToWithTime(production_name.getText().toString()) + " " + YqDateUtil.currentclocks());
        productionValue.setCzTransmitApply(type);
        if (memo==1){
            productionValue.setStatus("5");
        }
        if (memo!=1) {
            showCommitDateDialog();
        }else {
            addCzApply();
        }

    }

    /**
     * Confirms which month the amount belongs to, using the text of the date up to the first 月.
     * Without that character indexOf is -1, so the prefix is empty. Confirming calls addCzApply.
     */
    private void showCommitDateDialog() {
        AlertDialog alertDialog = new AlertDialog(context);
        alertDialog.setTitle("提示");
        String message ="";

        if (type.equals("1")){
            message = "，确认下达？";
        }else {
            if (memo != 1) {
                message = "，确认申报？";
            }
        }
        String financialDate = production_name.getText().toString().trim();
        int monthY = financialDate.indexOf("月");
        alertDialog.setMessage("该产值事件的产值金额归属"+financialDate.substring(0,monthY+1)+message);
        alertDialog.setTextGravity(Gravity.LEFT);
        alertDialog.setPositiveButton("确定", true, v -> {
            addCzApply();
            alertDialog.dismiss();
        });
        alertDialog.setNegativeButton("取消", true, v -> {
            alertDialog.dismiss();
        });
        alertDialog.show();
    }

    /**
     * Built once and reused for every zero-score refusal.
     */
    private void showWarningDalog() {
        if (warningDialog == null) {
            warningDialog = new WarningDialog(this, "提示", "产值金额不可为\"0\"，请填写正确的产值金额");
            warningDialog.setTextGravity(Gravity.LEFT);
        }
        warningDialog.show();
    }

    /**
     * Posts a refresh event on the default EventBus, carrying the mType that addCzApply set.
     */
    private void toRefresh(){
        CzRefresh czRefresh=new CzRefresh();
        czRefresh.setToRefresh(true);
        czRefresh.setType(mType);
        EventBus.getDefault().post(czRefresh);
    }

    /**
     * Sends the record. It writes the radios as "1" or "0". A reapply sets status "1" and memo
     * mode "5", and the memo check comes last, so memo wins. Status 999 opens the login dialog;
     * another non-zero status shows a toast; 0 closes the screen, posting a refresh except in memo
     * mode, which returns result 6. A network failure only shows a toast, so the form stays
     * filled.
     */
    private void addCzApply() {
        YqApiClient yqApiClient = new YqApiClient();
        productionValue.setIsprint(rbPrint.isChecked()?"1":"0");
        productionValue.setIsPublic(rbPublic.isChecked()?"1":"0");

        // The id part of the "name|id" operator text is compared. mType becomes 2 when it is the
        // current user's id, and it is posted by toRefresh.
        String[] operatorParts = productionValue.getOperatorid().split("\\|");
        if (operatorParts.length > 1 && operatorParts[1].equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())){
            mType=2;
        }else {
            mType=1;
        }
        if (reApply){
            productionValue.setStatus("1");
        }

        if (memo ==1){
            productionValue.setStatus("5");
        }
        yqApiClient.getAddCzApply(productionValue, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(ProductionDeclareActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() != 0) {
                    Toast.makeText(ProductionDeclareActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                } else if (returnVo.getStatusCode() == 0) {
                    if (type.equals("1")){
                        showWarning("产值下达成功");
                        toRefresh();
                        finish();
                    }else {
                        if (memo==1){
                            showWarning("产值备忘成功");
                            setResult(6);
                            finish();
                        } else {
                            showWarning("产值申报成功");
                            toRefresh();
                            finish();
                        }
                    }
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                Toast.makeText(ProductionDeclareActivity.this, retrofitError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 从标准审核人中剔除产值对象、经办人及本人（含带"A"后缀的同名账号）
    private void setAuditor() {
        // Without auditor names nothing changes, and checkedid keeps its value.
        if (TextUtils.isEmpty(auditorNameString)) {
            return;
        }
        // Names and ids are paired by index, so both lists must have the same length.
        String[] nameList=auditorNameString.split(",");
        String[] idList=auditorIdString.split(",");

        StringBuilder names = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        // With no targets nothing is kept, and checkedid becomes "|", clearing the auditors.
        if (!targetId.equals("")) {
            String[] targetIdInfoAll = targetId.split("\\|")[1].split(",");
            String[] targetIdNameAll = targetId.split("\\|")[0].split(",");

            for (int i = 0; i < idList.length; i++) {
                boolean isTarget=true;
                // An auditor is dropped when its id equals a target id or the user's id, or its
                // name equals a target name or that name's "A" variant. Example: "Li" pairs with
                // "LiA", and "LiA" with "Li", the text before its first A.
                for (int j = 0; j < targetIdInfoAll.length; j++) {

                    String targetNameA;
                    if (targetIdNameAll[j].contains("A")) {
                        targetNameA = targetIdNameAll[j].split("A")[0];
                    }else  {
                        targetNameA = targetIdNameAll[j]+"A";
                    }
                    if(idList[i].equals(targetIdInfoAll[j])||idList[i].equals(employeeInfo.getEmployeeid())||targetNameA.equals(nameList[i])||targetIdNameAll[j].equals(nameList[i])){
                        isTarget=false;
                    }
                }
                // Auditors that survive are also dropped when their name equals the operator's
                // name or its "A" variant.
                if (isTarget&&arrangerName!=null){
                    String arraname;
                    if (arrangerName.contains("A")){
                        arraname=arrangerName.split("A")[0];
                    }else {
                        arraname=arrangerName+"A";
                    }
                    if (arraname.equals(nameList[i])||arrangerName.equals(nameList[i])){
                        isTarget=false;
                    }
                }

                // Last test: the current user's name variant. The user's exact match was already
                // caught by the id check above.
                String tempName="";
                if (employeeInfo.getEmployeename()!=null){
                    if (employeeInfo.getEmployeename().contains("A")){
                        tempName=employeeInfo.getEmployeename().split("A")[0];
                    }else {
                        tempName=employeeInfo.getEmployeename()+"A";
                    }
                }
                if (isTarget&&employeeInfo.getEmployeename()!=null&&tempName.equals(nameList[i])){
                    isTarget=false;
                }

                if (isTarget) {
                    names.append(",");
                    names.append(nameList[i]);
                    ids.append(",");
                    ids.append(idList[i]);
                }
            }
        }
        // The leading comma is stripped only when something was kept. With nothing kept both
        // strings are empty and "|" is stored. Example: "Li,Wu|3,4" with target "Wu|4" gives
        // "Li|3".
        if (ids.length()>0){
            ids.deleteCharAt(0);
            names.deleteCharAt(0);
            auditNameTv.setText(names.toString());

            productionValue.setCheckedid(names.toString()+ "|" + ids.toString());
        }else {
            auditNameTv.setText(names.toString());
            productionValue.setCheckedid(names.toString()+ "|" + ids.toString());
        }
    }


    /**
     * Built once. Confirming clears whichever editor holds focus and reopens its keyboard: the
     * total when it is focused, otherwise the row editor the adapter reports as current.
     */
    private void showNumberLimitDialog() {
        if (numberLimitDialog == null) {
            numberLimitDialog = new WarningDialog(this, "提示", "输入产值总金额大于最大限额");
            numberLimitDialog.setOnCommitListener(new WarningDialog.ICommitListener() {
                @Override
                public void onCommit() {
                    if (et_production_sum.isFocused()) {
                        if (keyboardManagerNumber != null && keyboardManagerNumber.getCurEdit() != null) {
                            keyboardManagerNumber.getCurEdit().setText("");
                            keyboardManagerNumber.showSoftKeyboard(keyboardManagerNumber.getCurEdit());
                        }
                    } else {

                        if (adapter != null && adapter.getKeyboardManagerNumber() != null
                                && adapter.getKeyboardManagerNumber().getCurEdit() != null && adapter.getKeyboardManagerNumber().getCurEdit().isFocused()) {
                            adapter.getKeyboardManagerNumber().getCurEdit().setText("");
                            adapter.getKeyboardManagerNumber().showSoftKeyboard(adapter.getKeyboardManagerNumber().getCurEdit());
                        }
                    }


                }
            });
        }
        numberLimitDialog.show();
    }
    /**
     * Scales a 16dp square to pixels by the screen density. Example: density 3 gives 48 by 48
     * pixels.
     */
    public Drawable getRadioButtonDrawable(int resid){
        int width=(int)(getResources().getDisplayMetrics().density*16);

        Drawable drawable=getResources().getDrawable(resid);
        drawable.setBounds(0,0,width,width);

        return drawable;
    }

    /**
     * Scrolls llContent so the detail field stays above the keyboard. It acts only while that
     * field has focus and treats a covered height above 200 pixels as an open keyboard.
     */
    private ViewTreeObserver.OnGlobalLayoutListener addKeyBoardListener(Context context, View rlRootView, View rlParent) {

        if (navigationBarHeight == 0) {
            navigationBarHeight = DisplayUtil.getNavigationBarHeightIfRoom(context);
        }

        if (llcommitHeight == 0) {
            llcommitHeight = DisplayUtil.dp2px(context, 52);
        }
        // Example: screen 2000 after the bar, visible bottom 1200 and the 52dp bar at 150 give 650
        // covered. A view bottom of 1500 under a root bottom of 1800 gives diff 300, so preScroll
        // becomes 350. The next layout then gives diff 650, and preScroll stays at 350.
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = () -> {
            if (rlRootView == null) {
                return;
            }
            View view = null;
            if (incidentDetail.isFocused()) {
                view = incidentDetail;
            }
            if (view == null) {
                return;
            }

            Rect r = new Rect();

            //获取当前界面可视部分
            rlRootView.getWindowVisibleDisplayFrame(r);
            //获取屏幕的高度
            int screenHeight = rlRootView.getRootView().getHeight() - navigationBarHeight;
            //键盘遮挡高度（已扣除底部提交栏高度），键盘弹出时为较大的正数
            int heightDifference = screenHeight - r.bottom - llcommitHeight;

            int[] location = new int[2];
            Rect rect = new Rect();
            view.getLocationOnScreen(location);
            int viewBottom = location[1] + view.getHeight();
            rlRootView.getGlobalVisibleRect(rect);
            int rootBottom = rect.bottom;

            int diff = rootBottom - viewBottom;

            // When the field is already clear of the keyboard, an open keyboard only rebalances an
            // existing scroll. With the keyboard closed, diff is set to 0 and the scroll is reset
            // below.
            if (diff >= heightDifference) {
                if (heightDifference > 200) {
                    if (preScroll != 0) {
                        preScroll = (heightDifference - diff + preScroll);
                        if (preScroll < 0) {
                            preScroll = 0;
                        }
                        rlParent.scrollTo(0, preScroll);
                    }
                    return;
                }
                diff = 0;
            }

            // A closed keyboard returns any scroll to the top and forgets preScroll.
            if (heightDifference > 200) {
                preScroll = (heightDifference - diff + preScroll);
                rlParent.scrollTo(0, preScroll);
            } else {
                if (preScroll != 0) {
                    rlParent.scrollTo(0, 0);
                    preScroll = 0;
                }
            }
        };

        rlParent.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        return onGlobalLayoutListener;
    }

    /**
     * The listener is removed from the same view it was added to before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (llContent != null && onGlobalLayoutListener != null) {
            llContent.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        super.onDestroy();

    }
    /**
     * The explanation popup is closed first. Code 1 is forwarded to both photo dialogs, code 2
     * resumes voice input and 10257 resumes screen capture; the last two continue only when the
     * first result is granted.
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
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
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

}
