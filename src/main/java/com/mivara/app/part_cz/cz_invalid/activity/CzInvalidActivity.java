/*
 * Drives one screen that creates, shows, edits, resubmits and checks a single production-value
 * record with an optional split among several members. In create mode initView asks the presenter
 * for a default event, and getAddEventInfo fills the bounds, checkers and photo rule from it. In
 * view mode the stored record is requested and setProductionDetail fills a read-only form. From
 * there the more menu or the reject dialog turns editing on through setViewEnable. Submitting runs
 * addCzInvalid, then showCommitDateDialog, then addOrUpdateWxCz, and the presenter answers in
 * getAddCzResult. listMember, the chooser arrays, updatephotos and photoList are shared by the
 * split, photo and upload paths. checkFromStatus lets a failed check request put the record's
 * status back.
 */
package com.mivara.app.part_cz.cz_invalid.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.DateUtils;

import com.mivara.app.home.dialog.VoiceInputPopup;
import com.mivara.app.home.tools.DhTools;
import com.mivara.app.part_cz.cz_audit.activity.ProductionInfoActivity;
import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_invalid.adapter.InvalidMemberAdapter;
import com.mivara.app.part_cz.cz_invalid.net.iview.IAddCzInvalidView;
import com.mivara.app.part_cz.cz_invalid.net.persent.AddCzInvalidPersent;
import com.mivara.app.part_cz.cz_mould.activity.EventCheckRemarkActivity;
import com.mivara.app.part_cz.cz_project.activity.AllotCzDetailActivity;
import com.mivara.app.part_cz.cz_salary.dialog.PerformanceUselessDialog;
import com.mivara.app.part_cz.cz_salary.dialog.PersonalWagesEditDialog;
import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReapplyPicAdapter;
import com.mivara.app.part_oa.oa_log_book.widget.DragSwitchButton;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.MonthCalendar;
import com.mivara.app.part_oa.oa_task_execute.entity.TargetJkgrant;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.dhcam.FloatWindowsService;
import com.mivara.app.yiqi.entity.NextGrantId;
import com.mivara.app.yiqi.entity.eventbus.CzRefresh;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.PictureAddMarkTask;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.TextUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PhotoTypeDialog;
import com.mivara.app.yiqi.view.SyPhotoTypeDialog;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.CzRejectDialog;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.mivara.app.yiqi.widgets.galleryfinal.model.PhotoInfo;
import com.mivara.app.yiqi.widgets.galleryfinal.utils.Utils;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManager;
import com.mivara.app.yiqi.widgets.keyboard.NumberKeyboard;
import com.ralledor.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CzInvalidActivity extends MBaseActivity<IAddCzInvalidView, AddCzInvalidPersent> implements IAddCzInvalidView, InvalidMemberAdapter.OnSubFillListener {
    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout rlBack;
    @BindView(R.id.dsw_change)
    DragSwitchButton dswChange;
    @BindView(R.id.msgActionBarText)
    RelativeLayout rlSave;
    @BindView(R.id.msgActionBarBoxMore)
    RelativeLayout msgActionBarBoxMore;
    @BindView(R.id.task_name_tv)
    TextView tvTaskName;
    @BindView(R.id.ll_content)
    View llContent;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_name_write)
    TextView tvNameWrite;
    @BindView(R.id.tv_quick)
    TextView tvQuick;
    @BindView(R.id.et_event)
    EditText etEvent;
    @BindView(R.id.et_event_info)
    EditText etEventInfo;
    @BindView(R.id.tv_sle_member)
    TextView tvSleMember;
    @BindView(R.id.production_info)
    TextView productionInfo;
    @BindView(R.id.production_type)
    TextView productionType;
    @BindView(R.id.auditNameTv)
    TextView tvCheckName;
    @BindView(R.id.agencyNameTv)
    TextView tvHandleName;
    @BindView(R.id.standard_infoNameTv)
    TextView tvStandardInfo;
    @BindView(R.id.standardTypeNameTv)
    TextView tvTypeName;
    @BindView(R.id.standardNameTv)
    TextView tvStandardName;
    @BindView(R.id.nopassNameTv)
    TextView tvReason;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.tv_max)
    TextView tvMax;
    @BindView(R.id.tv_across)
    TextView tvAcross;
    @BindView(R.id.et_production_sum)
    EditText etProductionSum;
    @BindView(R.id.type_average)
    WithBlueRightBt typeAverage;
    @BindView(R.id.type_difference)
    WithBlueRightBt typeDifference;
    @BindView(R.id.iv_member)
    View ivMember;
    @BindView(R.id.tv_production_sum_copy)
    View tv_production_sum_copy;
    @BindView(R.id.recycler_member)
    RecyclerView rclMember;
    @BindView(R.id.rcl_photo)
    RecyclerView rclPhoto;
    @BindView(R.id.update_img_type)
    TextView updateImgType;
    @BindView(R.id.nopass_rela)
    View rlReason;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.rl_handle)
    RelativeLayout rlHandle;
    @BindView(R.id.rl_select_member)
    RelativeLayout rlSlectMember;
    @BindView(R.id.rb_secret)
    RadioButton rbSecret;
    @BindView(R.id.rb_public)
    RadioButton rbPublic;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.ll_more_people)
    View llMoreMember;
    @BindView(R.id.rl_title)
    RelativeLayout rlRoot;
    @BindView(R.id.rl_img)
    View rlImg;
    @BindView(R.id.sl_root)
    NestedScrollView slRoot;

    /**
     * Read from the intent once. In addOrUpdateWxCz it decides whether event id, name and type
     * come from the default event or from the loaded record.
     */
    private boolean isCreate;
    /**
     * When true and the loaded record has status "4", setProductionDetail opens the reject dialog
     * as soon as the detail arrives.
     */
    private boolean showReject;
    /**
     * Set when the record arrives with red dot 1. getProductionDetail then posts a CzRefresh event
     * after the detail has loaded.
     */
    private boolean toRefresh;
    /**
     * Default event delivered to getAddEventInfo. It is non-null only after that callback has run,
     * and addOrUpdateWxCz reads it in create mode.
     */
    private ProductionEvent event;
    /**
     * Loaded record. Paging and getCheckCzResult replace it with a bare object that holds only a
     * grantid until getGrantInfo routes on it.
     */
    private ProductionValue productionValue;
    /**
     * Non-null only while a check or reject request is in flight. Both error callbacks copy it
     * back into the record's status, and every callback clears it.
     */
    private String checkFromStatus;//审核前的状态
    private EmployeeInfo employeeInfo;
    private ProductionEvent productionEvent;
    /**
     * Local file paths of the current pick or capture batch. Each new batch clears it, and
     * getUploadPic pairs upload results with it by index.
     */
    private List<String> photoList = new ArrayList<>();
    private PhotoTypeDialog photoTypeDialog;
    private SyPhotoTypeDialog syPhotoTypeDialog;
    private ReapplyPicAdapter picAdapter;
    private PerformanceUselessDialog uselessDialog;
    /**
     * Split rows. The same list object is handed to InvalidMemberAdapter, so switchType rebuilds
     * it in place with clear and add. onSubFill edits scores in it, and addOrUpdateWxCz sends it
     * as the grant list.
     */
    private  ArrayList<TargetJkgrant> listMember = new ArrayList<>();
    private  InvalidMemberAdapter adapterMember ;
    private  String sleMemberName ;
    /**
     * memberNames, imgpaths, sexs and empids are parallel arrays split from one multi-select
     * chooser result and read at the same index. When memberNames is empty, switchType takes its
     * rows from the loaded record's grant list instead.
     */
    private  String[] memberNames = new String[0];
    private  String[] imgpaths = new String[0];
    private  String[] sexs = new String[0];
    private  String[] empids = new String[0];
    /**
     * Chooser "shareId" or the record's stored jkpersonid. The member button passes it back to the
     * chooser as "targetId" so the chooser can preselect.
     */
    private  String sleMemberId ;
    /**
     * True after switchType(true). The average and difference buttons return early when their mode
     * is already active, and addOrUpdateWxCz maps this flag to fenpeitype.
     */
    private boolean isAverage ;
    /**
     * Mirrors the last setViewEnable argument. updateRlcMember only lets the member adapter apply
     * default values while this is true.
     */
    private boolean isEdit = true;
    /**
     * Checker list in "names|ids" form. In create mode getAddEventInfo strips the current user
     * from it, and addOrUpdateWxCz falls back to the record's value when this is null.
     */
    private String checkId;
    /**
     * Set only by the chooser result. While it is null, addOrUpdateWxCz keeps the record's stored
     * jkpersonid.
     */
    private String targetId;
    private AlertDialog checkDialog;
    private AlertDialog averageDialog;
    /**
     * URLs of uploaded images. compressPic and the photo button cap this list at 5 entries, and it
     * is joined with commas on submit.
     */
    private ArrayList<String> updatephotos = new ArrayList<>();
    private  CzRejectDialog czRejectDialog;
    private String searchStr;
    /**
     * Set by the reject dialog's second button. addOrUpdateWxCz then sends a null grantid.
     */
    private boolean isRecommit;
    /**
     * Index of the shown record's grantid inside businessId, kept in step by setDswPosition and
     * the paging clicks.
     */
    private int chose_position = 0;
    private  String  grantid;
    /**
     * Grant ids from the intent that the prev/next switch pages through. The list is passed on
     * unchanged to whatever screen getGrantInfo opens next.
     */
    private  ArrayList<String> businessId;
    /**
     * Comes from the default event. A value above 1 makes a photo mandatory on submit, a value
     * below 3 picks the plain photo label, and the value is sent with every upload.
     */
    private  int uploadImgRule = 1;
    /**
     * czmin and czmax are parsed from the event or record. The text watcher, delayRun and
     * onSubFill compare totals against them, while addCzInvalid rereads the bounds from tvMin and
     * tvMax.
     */
    private  int czmin;
    private  int czmax;
    /**
     * Latest text from the GPS callback, or "" until the first result arrives. It is handed to
     * FloatWindowsService when a screen capture starts.
     */
    private  String marketAdd = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cz_invalid;
    }

    @Override
    protected void initView() {
        isFullScreen(rlRoot);
        tvTitle.setText("无效包干产值");
        etEventInfo.setVisibility(View.GONE);
        Intent intent = getIntent();
        searchStr = intent.getStringExtra("searchStr");
        // showReject and searchStr only matter in view mode. searchStr is highlighted in the event
        // name, description and remark.
        isCreate = intent.getBooleanExtra("isCreate", false);
        showReject = intent.getBooleanExtra("showReject", false);
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        // The fixed czid on an otherwise empty ProductionEvent is the request for the default
        // event. The answer arrives in getAddEventInfo, and getCzInfo sends the same request.
        if (isCreate) {
            tvDate.setText(YqDateUtil.currentDate());
            ProductionEvent productionEvent = new ProductionEvent();
            productionEvent.setCzid("66666");
            persenter.requestDefaultEvent(productionEvent);
        } else {
            // The record arrives as the "eventInfo" extra. If it is missing nothing is requested,
            // and the form stays empty apart from its static parts.
            productionValue = (ProductionValue) intent.getSerializableExtra("eventInfo");
            if (productionValue != null) {
                if (productionValue.getRedDot() == 1) {
                    toRefresh = true;
                }
                // The detail load fills the form through getProductionDetail(ProductionValue). The
                // read call's callback is empty, and initPreNext wires paging from the intent's
                // businessId.
                getProductionDetail();
                toReadProduction();
                initPreNext();
            }
        }
        // Both radio buttons get the same 16dp circle from getRadioButtonDrawable, drawn on their
        // left side.
        rbSecret.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle),
                null, null, null);
        rbPublic.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle),
                null, null, null);
        stratlocation();
    }


    /**
     * The callback can fire more than once. Each result overwrites marketAdd, so a capture started
     * later uses the newest address.
     */
    private  void stratlocation() {
        DhTools.startGpsLocation(getApplicationContext(), new DhTools.ICallBack() {
            @Override
            public void onResult(String text) {
                marketAdd = text;
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    private void toReadProduction() {
        showLoading();
        persenter.toReadProduction(productionValue);
    }

    private void getProductionDetail() {
        showLoading();
        persenter.getProductionDetail(productionValue);
    }

    /**
     * The left click steps chose_position back by one and the right click steps it forward by one.
     * Each click then loads the grant at that index as a bare ProductionValue, and getGrantInfo
     * opens the matching screen and finishes this one.
     */
    private void initPreNext() {
        businessId = getIntent().getStringArrayListExtra("businessId");
        dswChange.setTitleHeight(headHeight);
        dswChange.setOnClickListener(new DragSwitchButton.OnClickListener() {
            @Override
            public void onLeftClick() {
                chose_position--;
                grantid = businessId.get(chose_position);
                productionValue = new ProductionValue();
                productionValue.setGrantid(grantid);
                persenter.requestGrant(productionValue);
                showLoading();
            }

            @Override
            public void onRightClick() {
                chose_position++;
                grantid = businessId.get(chose_position);
                productionValue = new ProductionValue();
                productionValue.setGrantid(grantid);
                persenter.requestGrant(productionValue);
                showLoading();
            }
        });
        // grantid must be set before setDswPosition, because that method looks up the index of
        // this id in businessId.
        grantid = productionValue.getGrantid();
        setDswPosition();
    }

    /**
     * Does a linear search for grantid in businessId. The switch is hidden when the list is null,
     * has at most one entry, or does not contain the id. For example, with 3 ids and a match at
     * index 2, the left arrow is selected and the right one is not.
     */
    private void setDswPosition(){
        if(businessId!=null&&businessId.size()>1){
            boolean isPre = false;
            for (int i = 0; i < businessId.size(); i++) {
                if(businessId.get(i).equals(grantid)){
                    chose_position = i;
                    isPre = true;
                    break;
                }
            }
            if(isPre){
                dswChange.setVisibility(View.VISIBLE);
                if(chose_position==0){
                    dswChange.setLeftIvSelected(false);
                    dswChange.setRightIvSelected(true);
                }else if(chose_position==businessId.size()-1){
                    dswChange.setLeftIvSelected(true);
                    dswChange.setRightIvSelected(false);
                }else{
                    dswChange.setLeftIvSelected(true);
                    dswChange.setRightIvSelected(true);
                }
            }else{
                dswChange.setVisibility(View.GONE);
            }
        }else{
            dswChange.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the form from productionValue and then locks it. Each call reads the whole record
     * again, so it runs once for every detail response.
     */
    private void setProductionDetail() {
        llCommit.setVisibility(View.GONE);
        checkId = productionValue.getCheckedid();
        sleMemberId =productionValue.getJkpersonid() ;
        tvDate.setText(YqDateUtil.changeDateFormat(productionValue.getOpertime()));
        tvNameWrite.setText(productionValue.getUsername());
        tvStandardName.setText(productionValue.getEventname());
        TextUtil.setTextViewSearchColor(this, tvStandardName, searchStr, R.color.themcolor);
        // Operator, member and checker fields are stored as "name|id", and only the part before
        // the bar is shown. The checker split uses limit -1, so a value of "|" yields an empty
        // name instead of an empty array.
        tvHandleName.setText(productionValue.getOperatorid() != null ? productionValue.getOperatorid().split("\\|")[0] : "");
        tvSleMember.setText(productionValue.getJkpersonid() != null ? productionValue.getJkpersonid().split("\\|")[0] : "");
        tvCheckName.setText(productionValue.getCheckedid() != null ? productionValue.getCheckedid().split("\\|", -1)[0] : "");
        tvTypeName.setText(productionValue.getTypename());
        // A czfenlei of "2" selects the first label, and any other value, including null, selects
        // the second.
        productionType.setText("2".equals(productionValue.getCzfenlei()) ? "虚产值" : "实产值");
        tvStandardInfo.setText(productionValue.getEventRemark());
        TextUtil.setTextViewSearchColor(this, tvStandardInfo, searchStr, R.color.themcolor);
        // The bounds must be integer strings, because Integer.parseInt throws
        // NumberFormatException on anything else, including null.
        czmin = Integer.parseInt(productionValue.getCzmin());
        czmax = Integer.parseInt(productionValue.getCzmax());
        tvMin.setText(productionValue.getCzmin());
        tvMax.setText(productionValue.getCzmax());
        etProductionSum.setText(String.valueOf(productionValue.getScore()));
        etEvent.setText(productionValue.getRemark());
        TextUtil.setTextViewSearchColor(this, etEvent, searchStr, R.color.themcolor);
        etEventInfo.setText(productionValue.getRemarkdesc());
        // Only "0" checks the secret button. Any other value, including null, shows the record as
        // public.
        if ("0".equals(productionValue.getIsPublic())) {
            rbSecret.setChecked(true);
            rbPublic.setChecked(false);
        } else {
            rbSecret.setChecked(false);
            rbPublic.setChecked(true);
        }
        // Locks the form before the pictures are built, so initPicRclView sees rlImg disabled and
        // creates the adapter in mode 1.
        setViewEnable(false);
        // imgurl is a comma-separated list of URLs, and each entry becomes one item in
        // updatephotos.
        if (!TextUtils.isEmpty(productionValue.getImgurl())) {
            String[] photos = productionValue.getImgurl().split(",");
            Collections.addAll(updatephotos, photos);
            initPicRclView();
        }
        // The reject reason row appears only for a non-empty reason. Tapping it reopens the reject
        // dialog, which also lets the user start a resubmission.
        if(productionValue.getBohuireason()!=null&&!productionValue.getBohuireason().equals("")){
            rlReason.setVisibility(View.VISIBLE);
            tvReason.setText(productionValue.getBohuireason());
            rlReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRejectDialog();
                }
            });
        }

        // Split rows are rebuilt only when the record has more than one grant. Because memberNames
        // is still empty here, switchType reads the rows from getGrantList. A fenpeitype of "1"
        // means difference and anything else means average.
        if(productionValue.getGrantList()!=null&&productionValue.getGrantList().size()>1){
            llMoreMember.setVisibility(View.VISIBLE);
            if(productionValue.getFenpeitype().equals("1")){
                switchType(false);
            }else{
                switchType(true);
            }
        }

        // Applies to status "2" when checkers are set. The operator, whose id follows the bar,
        // gets only the more menu. Otherwise each checker id is compared with the user, so with
        // "X,Y|11,12" the ids 11 and 12 are tried, and a match shows both the menu and the check
        // bar.
        if(productionValue.getStatus().equals("2")&&productionValue.getCheckedid()!=null&&!productionValue.getCheckedid().equals("|")){
            String checkID = productionValue.getCheckedid();
            String hander = productionValue.getOperatorid().split("\\|")[1];
            String[] ids = checkID.split("\\|")[1].split(",");
            if(hander.equals(employeeInfo.getEmployeeid())){
                msgActionBarBoxMore.setVisibility(View.VISIBLE);
            }else{
                for (String id : ids) {
                    if (id.equals(employeeInfo.getEmployeeid())) {
                        msgActionBarBoxMore.setVisibility(View.VISIBLE);
                        llCheck.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }

        // For a rejected record, status "4", the dialog opens only when the caller asked for it.
        // Otherwise a red-dot record just posts a refresh.
        if ("4".equals(productionValue.getStatus()) && showReject) {
            showRejectDialog();
        }else if("4".equals(productionValue.getStatus())&&productionValue.getRedDot()==1){
            toRefresh();
        }
    }

    /**
     * Builds a fresh reject dialog each time and posts a refresh first. For the record's creator
     * the type comes from czTransmitApply, where "2" gives 1 and "1" gives 2. Everyone else gets
     * type 0.
     */
    private void showRejectDialog() {
        toRefresh();
        czRejectDialog = new CzRejectDialog(this);
        if(productionValue.getBohuireason()!=null&&!productionValue.getBohuireason().equals("")){
            czRejectDialog.setMessage(productionValue.getBohuireason());
        }
        if(productionValue!=null&&productionValue.getCzTransmitApply().equals("2")
                &&productionValue.getUserid().equals(employeeInfo.getEmployeeid())){
            czRejectDialog.setType(1);
        }else if(productionValue!=null&&productionValue.getCzTransmitApply().equals("1")&&
                productionValue.getUserid().equals(employeeInfo.getEmployeeid())){
            czRejectDialog.setType(2);
        }else{
            czRejectDialog.setType(0);
        }
        czRejectDialog.setEditListener(new CzRejectDialog.IEditListener() {
            @Override
            public void onFirstClick() {
                czRejectDialog.dismiss();
            }

            @Override
            public void onSeconedClick() {
                // Resubmitting reopens the commit bar, marks isRecommit and re-requests the
                // default event. getAddEventInfo then refreshes the event, bounds, checkers and
                // photo rule before the user submits again.
                llCommit.setVisibility(View.VISIBLE);
                isRecommit = true;
                getCzInfo();
                setViewEnable(true);
                czRejectDialog.dismiss();
            }

            @Override
            public void onThirdClick() {

            }
        });
        czRejectDialog.show();
    }

    /**
     * Sends the same request as create mode. Its result overwrites event, czmin, czmax, checkId
     * and uploadImgRule through getAddEventInfo.
     */
    private void getCzInfo() {
        ProductionEvent productionEvent = new ProductionEvent();
        productionEvent.setCzid("66666");
        persenter.requestDefaultEvent(productionEvent);
    }

    /**
     * Switches every input between editable and read-only and records the state in isEdit. The
     * member adapter's edit mode follows whichever split button is selected.
     */
    private void setViewEnable(boolean isEnable) {
        isEdit = isEnable;
        rlImg.setEnabled(isEnable);
        if (isEnable) {
            etEvent.setEnabled(true);
            // Moves the cursor to the end of the existing event text so that typing appends to it.
            etEvent.setSelection(etEvent.getText().toString().length());
            etEventInfo.setEnabled(true);
            etProductionSum.setEnabled(true);
        } else {
            etProductionSum.setEnabled(false);
            etEventInfo.setEnabled(false);
            etEvent.setEnabled(false);
        }
        findViewById(R.id.voice_img_info).setVisibility(isEnable ? View.VISIBLE : View.GONE);
        findViewById(R.id.voice_img_sj).setVisibility(isEnable ? View.VISIBLE : View.GONE);
        findViewById(R.id.update_img_layout).setVisibility(isEnable ? View.VISIBLE : View.GONE);
        findViewById(R.id.incident_img_memo).setVisibility(isEnable ? View.VISIBLE : View.GONE);
        rbPublic.setEnabled(isEnable);
        rbSecret.setEnabled(isEnable);
        typeAverage.setEnabled(isEnable);
        typeDifference.setEnabled(isEnable);
        rlSlectMember.setEnabled(isEnable);
        rlTime.setEnabled(isEnable);
        ivMember.setVisibility(isEnable?View.VISIBLE:View.GONE);

        // In difference mode the rows carry the amounts, so the total field is locked and the copy
        // button appears. In average mode the rows are locked and the total stays editable.
        // Read-only difference mode passes false for row editing.
        if(isEnable&&adapterMember!=null&&typeDifference.isSlelect()){
            adapterMember.setEditEnable(true,typeAverage.isSlelect()&&typeAverage.isEnabled());
            etProductionSum.setEnabled(false);
            tv_production_sum_copy.setVisibility(typeDifference.isSlelect()&&typeDifference.isEnabled()?View.VISIBLE:View.GONE);
        }else if(isEnable&&adapterMember!=null&&typeAverage.isSlelect()) {
            adapterMember.setEditEnable(false,true);
            tv_production_sum_copy.setVisibility(View.GONE);
        }else if(!isEnable&&adapterMember!=null&&typeDifference.isSlelect()){
            adapterMember.setEditEnable(false,typeAverage.isSlelect()&&typeAverage.isEnabled());
         tv_production_sum_copy.setVisibility(typeDifference.isSlelect()&&typeDifference.isEnabled()?View.VISIBLE:View.GONE);
        }
        // A read-only form hides an empty description. It also hides the image row when no local
        // photo batch exists. Editing shows both again.
        if (!isEnable) {
            if (TextUtils.isEmpty(etEventInfo.getText().toString().trim())) {
                etEventInfo.setVisibility(View.GONE);
                if(photoList.size()==0){
                    rlImg.setVisibility(View.GONE);
                }
            }
        } else {
            if (etEventInfo.getVisibility() == View.GONE) {
                etEventInfo.setVisibility(View.VISIBLE);
            }
            if(rlImg.getVisibility()==View.GONE){
                rlImg.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The amount field uses a custom number keyboard that has no dot key, so its text can be
        // parsed as an int.
        keyboardManagerNumber = new KeyboardManager(this, llContent);
        NumberKeyboard numberKeyboard = new NumberKeyboard(this, R.xml.keyboard_no_point_number);
        numberKeyboard.setEnableDotInput(false);
        numberKeyboard.setActionDoneClickListener(new NumberKeyboard.ActionDoneClickListener() {
            @Override
            public void onActionChange(CharSequence text) {

            }

            @Override
            public void onActionDone(CharSequence text) {
                // An empty or zero amount only shows a toast. Focus still moves to the member
                // field, which takes it off the amount field in every case.
                if (TextUtils.isEmpty(text) || text.toString().equals("0") || text.toString().equals("0.0")) {
                    Toast.makeText(CzInvalidActivity.this, "请输入无效产值金额", Toast.LENGTH_SHORT).show();
                }
                tvSleMember.setFocusable(true);
                tvSleMember.setFocusableInTouchMode(true);
                tvSleMember.requestFocus();
            }
        });
        keyboardManagerNumber.bindToEditor(etProductionSum, numberKeyboard,true);
        etProductionSum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removes any queued run before posting a new one, so at most one delayRun waits
                // in the queue per text change.
                if(delayRun!=null){
                    handler.removeCallbacks(delayRun);
                }

                // With split rows only average mode reacts, and it does so by re-splitting the new
                // total in delayRun. In difference mode onSubFill drives the total. Without rows
                // the total is checked against czmax directly here.
                if(listMember!=null&&listMember.size()!=0){
                    if(typeAverage.isSlelect()){
                        handler.post(delayRun);
                    }
                }else{
                    if(!TextUtils.isEmpty(etProductionSum.getText().toString().trim())){
                        if(Integer.parseInt(etProductionSum.getText().toString().trim())>czmax){
                            if(keyboardManagerNumber!=null&&keyboardManagerNumber.isShowKeyBoard()){
                                keyboardManagerNumber.hideSoftKeyboard();
                            }
                            showNumberLimitDialog();
                        }
                    }
                }
            }
        });
        // The layout listener is attached to llContent and removed from it in onDestroy.
        onGlobalLayoutListener = addKeyBoardListener(this, slRoot, llContent);
    }

    private Handler handler = new Handler();

    /**
     * Checks the total after an edit in average mode. A value between czmin and czmax is re-split
     * among the rows. A value above czmax first hides whichever keyboard is shown, preferring the
     * member row's, and then warns. With bounds 10 and 100, an entry of 50 is re-split, 150 warns,
     * and 5 does nothing.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            if(!TextUtils.isEmpty(etProductionSum.getText().toString().trim())){
                int value = Integer.parseInt(etProductionSum.getText().toString().trim());
                if(czmin<=value&&value<=czmax){
                    if(listMember.size()>0){
                        // switchType(true) never writes the total field, so this call cannot
                        // retrigger the text watcher.
                        switchType(true);
                    }
                }else{
                    if(value>czmax){
                        if(adapterMember!=null&&adapterMember.getKeyboardManagerNumber()!=null&&adapterMember.getKeyboardManagerNumber().isShowKeyBoard()){
                            adapterMember.getKeyboardManagerNumber().hideSoftKeyboard();
                        }else{
                            if(keyboardManagerNumber!=null&&keyboardManagerNumber.isShowKeyBoard()){
                                keyboardManagerNumber.hideSoftKeyboard();
                            }
                        }
                        showNumberLimitDialog();
                    }
                }
            }
        }
    };


    /**
     * Creates the member adapter once around the shared listMember and afterwards only pushes new
     * flags. Default values are allowed only when the caller requests them and the form is
     * editable, and row editing follows the average button's selected and enabled state.
     */
    private void updateRlcMember(boolean isSetDefaultValue) {
        tv_production_sum_copy.setVisibility(typeDifference.isSlelect()&&typeDifference.isEnabled()?View.VISIBLE:View.GONE);
        if (adapterMember == null) {
            rclMember.setNestedScrollingEnabled(false);
            rclMember.setLayoutManager(new LinearLayoutManager(this));
            adapterMember = new InvalidMemberAdapter(listMember, isSetDefaultValue &&isEdit
                    , (typeAverage.isSlelect()&&typeAverage.isEnabled() ? true : false),llContent);
            adapterMember.setOnSubFillListener(this);
            rclMember.setAdapter(adapterMember);
        } else {
            adapterMember.setNewDataWithEnable(listMember, isSetDefaultValue&& isEdit
                    , (typeAverage.isSlelect()&&typeAverage.isEnabled() ? true : false));
        }
    }

    @Override
    protected AddCzInvalidPersent oncreatPersenter() {
        return new AddCzInvalidPersent();
    }

    @OnClick({R.id.ll_commit, R.id.msgActionBarBoxBack, R.id.msgActionBarBoxMore, R.id.msgActionBarText, R.id.production_info,
            R.id.tv_quick, R.id.tv_across, R.id.type_difference, R.id.type_average,
            R.id.update_img_layout,R.id.tv_production_sum_copy,R.id.rl_select_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The commit bar and the action-bar save both validate through addCzInvalid. They
            // differ only in the flag passed on to the presenter.
            case R.id.ll_commit:
                addCzInvalid(true);
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxMore:
                showEditDialog();
                break;
            case R.id.msgActionBarText:
                addCzInvalid(false);
                break;
            case R.id.production_info:
                startActivity(new Intent(this, DutyStandardActivity.class));
                break;
            case R.id.tv_production_sum_copy:
                if(typeDifference.isSlelect()&&typeDifference.isEnabled()){
                    showWarning(getString(R.string.title_cyfp),3);
                }

                break;
            case R.id.rl_select_member:
                // The chooser result arrives with request code 2 in onActivityResult. If a member
                // is already chosen, its id goes along so the chooser can preselect it.
                Intent intent = new Intent(this, RewardTargetChooseActivity.class);
                intent.putExtra("title", "产值对象");
                intent.putExtra("model", 6);
                intent.putExtra("isall", 1);
                intent.putExtra("singel", 1);
                intent.putExtra("conference", 1);
                if (StringUtil.isNotEmpty(sleMemberId)) {
                    intent.putExtra("targetId", sleMemberId);
                }
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_quick:
                // A non-empty remark returned with REMARK_RESULT_CODE rejects the record by
                // setting status "4" in onActivityResult.
                Intent remarkIntent = new Intent(this, EventCheckRemarkActivity.class);
                remarkIntent.putExtra("remarkType", 1);
                remarkIntent.putExtra("applyType", -1);
                startActivityForResult(remarkIntent, EventCheckRemarkActivity.REMARK_REQUEST_CODE);
                break;
            case R.id.tv_across:
                showCheckDialog();
                break;
            // The confirm dialog is built once, but its buttons are reattached on every tap.
            // Confirming sets the total to "0" before switchType(true) runs, so every row starts
            // at 0 until a new total is typed. The watcher does not fire a re-split at that moment
            // because average mode is not yet selected.
            case R.id.type_average:
                if(isAverage){
                    return;
                }
                if(averageDialog==null){
                    averageDialog = new AlertDialog(this);
                    averageDialog.setTitle("提示");
                    averageDialog.setMessage("平均分配产值有可能会导致产值分配不公，确定要平均分配？");
                    averageDialog.setTextGravity(Gravity.LEFT);
                }
                averageDialog.setPositiveButton("确定", true, v -> {
                    etProductionSum.setText("0");
                    switchType(true);
                    averageDialog.dismiss();
                });
                averageDialog.setNegativeButton("取消", true, v -> {
                    averageDialog.dismiss();
                });
                averageDialog.show();
                break;
            case R.id.type_difference:
                if(!isAverage){
                    return;
                }
                switchType(false);
                break;
            case R.id.update_img_layout:
                // The free slots are 5 minus the images already uploaded. For example, with 3
                // uploaded only 2 more can be picked. Gallery picks go through
                // mOnHanlderResultCallback, while the dialog's other entry checks storage
                // permissions before starting a screen capture.
                int maxSize = 5 - updatephotos.size();
                if (maxSize > 0) {
                    if (syPhotoTypeDialog == null) {
                        syPhotoTypeDialog = new SyPhotoTypeDialog(this, new SyPhotoTypeDialog.IcallBack() {
                            @Override
                            public void onRest(String idx) {
                                startTopView(new BaseActivity.IcallBack() {
                                    @Override
                                    public void onRest(String title) {
                                        if (ActivityCompat.checkSelfPermission(getApplicationContext(),
                                                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                                ActivityCompat.checkSelfPermission(getApplicationContext(),
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                            startClp();
                                        } else {
                                            // Request code 10257 is handled in
                                            // onRequestPermissionsResult, which calls startClp
                                            // when the first result is granted.
                                            ActivityCompat.requestPermissions(CzInvalidActivity.this, DhTools.ClpPermissions, 10257);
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
     * voiceEdit is the field that the next voice result is appended to, and voiveMemo is the
     * prompt shown in the voice popup.
     */
    private EditText voiceEdit;
    private String voiveMemo = "";

    @OnClick({R.id.voice_img_info, R.id.voice_img_sj})
    public void onViewClicked22(View view) {
        switch (view.getId()) {
            case R.id.voice_img_info:
                // Both length caps are checked against the current text before recording starts:
                // 300 characters for the description and 20 for the event.
                if (etEventInfo.getText().length() >= 300) {
                    showWarning("最多输入300个字符");
                    return;
                }
                voiceEdit = etEventInfo;
                voiveMemo = "请说明产值事件说明";
                startV();
                break;
            case R.id.voice_img_sj:
                if (etEvent.getText().length() >= 20) {
                    showWarning("最多输入20个字符");
                    return;
                }
                voiceEdit = etEvent;
                voiveMemo = "请说明产值事件";
                startV();
                break;
        }
    }

    /**
     * The RECORD_AUDIO request uses code 2. That code is also the member chooser's request code,
     * but permission results and activity results come through separate callbacks.
     */
    private void startV() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 2);
        } else {
            startSpeek();
        }
    }

    /**
     * Appends the recognized text to voiceEdit and makes the field visible, since a read-only form
     * may have hidden the description.
     */
    private void startSpeek() {
        VoiceInputPopup popup = new VoiceInputPopup(CzInvalidActivity.this);
        popup.setsConfirm(voiveMemo, CzInvalidActivity.this, new VoiceInputPopup.ICoallBack() {
            @Override
            public void onClickButton(String val) {
                if (voiceEdit != null) {
                    voiceEdit.setVisibility(View.VISIBLE);
                    voiceEdit.setText(voiceEdit.getText().toString() + val);

                }

            }
        });
        popup.show();
    }

    /**
     * Validation runs in this order: member chosen, event text present, amount present, amount
     * within tvMin to tvMax, every split row nonzero, and then a photo when the rule requires one.
     * The first failure warns and stops. For example, with bounds 10 and 100, an amount of 150
     * gets the range warning. Only a fully valid form reaches the confirmation dialog.
     */
    private void addCzInvalid(boolean isTrue) {
        int min = Integer.parseInt(tvMin.getText().toString());
        int max = Integer.parseInt(tvMax.getText().toString());
        // Until the chooser writes a name, the member field holds this placeholder text, so an
        // unchanged field means no member has been chosen.
        if(tvSleMember.getText().toString().equals("请选择产值对象")){
            showWarning("请选择产值对象",0);
            return;
        }
        if(TextUtils.isEmpty(etEvent.getText().toString())){
            showWarning("请填写产值事件",0);
            return;
        }
        if(TextUtils.isEmpty(etProductionSum.getText().toString())){
            showWarning("请填写产值金额",0);
            return;
        }
        int sum = Integer.parseInt(etProductionSum.getText().toString());
        if(min<=sum&&sum<=max){
            //此处判断当前分配分值是否为0
            if (listMember != null && listMember.size() > 0) {
                for (TargetJkgrant tar : listMember) {
                    // A row whose score is null, empty or 0 blocks the submit, so every member
                    // must receive a positive share.
                    if (tar.getScore() == null || tar.getScore().equals("") || Integer.parseInt(tar.getScore()) == 0) {
                        showWarning("产值金额不可为\"0\"，请填写正确的产值金额", 0);
                        return ;
                    }
                }
            }
            if (uploadImgRule > 1) {
                if (updatephotos.size() == 0) {
                    showWarning("请上传图片");
                    return;
                }
            }
            showCommitDateDialog(isTrue);
        }else{
            showWarning("产值金额不在区间内",0);
            return;
        }
    }

    /**
     * Builds a new ProductionValue from the form and sends it through the presenter. The loaded
     * record is only read for fallbacks, never modified.
     */
    private void addOrUpdateWxCz(boolean isTrue) {
        ProductionValue productionValue = new ProductionValue();
        // A resubmission, or a missing loaded record, sends no grantid. Otherwise the loaded
        // record's grantid is reused.
        productionValue.setGrantid(isRecommit?null:this.productionValue!=null?this.productionValue.getGrantid():null);
        productionValue.setGrantList(listMember);
        productionValue.setCzmin(tvMin.getText().toString().trim());
        productionValue.setCzmax(tvMax.getText().toString().trim());
        productionValue.setOperatorid(employeeInfo.getEmployeename() + "|" + employeeInfo.getEmployeeid());
        // fenpeitype is set only when split rows exist. "2" means average and "1" means
        // difference, which matches how setProductionDetail reads the value back.
        if(listMember.size()>0){
            productionValue.setFenpeitype(isAverage ? "2" : "1");
        }
        // In create mode the event's typeid goes to cztypeid and its cztypeid goes to czfenlei.
        // getAddEventInfo reads the same cztypeid for the classification label.
        productionValue.setEventid(isCreate ? event.getCzid() : this.productionValue.getEventid());
        productionValue.setEventname(isCreate ? event.getEventname() : this.productionValue.getEventname());
        productionValue.setCztypeid(isCreate ? event.getTypeid() : this.productionValue.getCztypeid());
        productionValue.setCzfenlei(isCreate ? event.getCztypeid() : this.productionValue.getCzfenlei());
        if (updatephotos.size() != 0) {
            // Each URL is prefixed with a comma and the first character is then dropped. For
            // example, [a, b] becomes ",a,b" and then "a,b".
            StringBuilder photoUrl = new StringBuilder();
            for (String s : updatephotos) {
                photoUrl.append(",");
                photoUrl.append(s);
            }
            productionValue.setImgurl(photoUrl.toString().substring(1, photoUrl.length()));
        }

        // A qufen of "2" is what getGrantInfo checks to route a record back to this screen.
        productionValue.setQufen("2");
        productionValue.setIsprint("0");
        productionValue.setScoretype("2");
        // isPublic is written as "1" or "0", which setProductionDetail reads back with "0" meaning
        // secret.
        productionValue.setIsPublic(rbPublic.isChecked() ? "1" : "0");
        productionValue.setRemark(etEvent.getText().toString());
        productionValue.setRemarkdesc(etEventInfo.getText().toString());
        productionValue.setScore(Integer.parseInt(etProductionSum.getText().toString()));
        // The date comes from the date field, converted by appToWithTime, and the current clock
        // time is appended after a space.
        productionValue.setOpertime(YqDateUtil.appToWithTime(tvDate.getText().toString()) + " " + YqDateUtil.currentclocks());
        productionValue.setCzTransmitApply("1");
        // A chooser result replaces the member target. Otherwise the stored member and checker
        // values are sent unchanged.
        productionValue.setJkpersonid(targetId==null?this.productionValue.getJkpersonid():targetId);
        productionValue.setCheckedid(checkId==null?this.productionValue.getCheckedid():checkId);
        persenter.addCzInvalid(productionValue, isTrue);
    }

    /**
     * Keeps the date text up to and including the first month character for the message. If that
     * character is absent, indexOf returns -1 and the kept part is empty.
     */
    private void showCommitDateDialog(boolean isTrue) {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setTitle("提示");
        String date = tvDate.getText().toString().trim();
        date = date.substring(0,date.indexOf("月")+1);
        alertDialog.setMessage("该无效产值事件的产值金额归属"+date+"，确认下达？");
        alertDialog.setTextGravity(Gravity.LEFT);
        alertDialog.setPositiveButton("确定", true, v -> {
            addOrUpdateWxCz(isTrue);
            alertDialog.dismiss();
        });
        alertDialog.setNegativeButton("取消", true, v -> { alertDialog.dismiss();});
        alertDialog.show();
    }

    /**
     * The dialog is built once. Confirming saves the old status, then moves status "1" to "2" and
     * "2" to "3", leaving any other status unchanged, and sends the check. An error callback
     * restores the saved status.
     */
    private void showCheckDialog() {
        if (checkDialog == null) {
            checkDialog = new AlertDialog(this);
            checkDialog.setTitle("提示");
            checkDialog.setMessage("确定要通过审核吗？");
            checkDialog.setPositiveButton("确定", true, v -> {
                checkDialog.dismiss();
                checkFromStatus = productionValue.getStatus();
                if (productionValue.getStatus().equals("1")) {
                    productionValue.setStatus("2");
                } else if (productionValue.getStatus().equals("2")) {
                    productionValue.setStatus("3");
                }
                persenter.checkCzInvalid(productionValue);
            });
            checkDialog.setNegativeButton("取消", true, v -> {
                checkDialog.dismiss();

            });
        }
        checkDialog.show();
    }


    //弹出编辑对话框
    private void showEditDialog() {
        // Confirming the edit dialog swaps the more menu for the save button, rebuilds the picture
        // list and unlocks the form.
        PersonalWagesEditDialog editDialog = new PersonalWagesEditDialog(this);
        editDialog.show();
        editDialog.setEditListener(new PersonalWagesEditDialog.IEditListener() {
            @Override
            public void onPositive() {
                editDialog.dismiss();
                rlSave.setVisibility(View.VISIBLE);
                msgActionBarBoxMore.setVisibility(View.GONE);
                initPicRclView();
                setViewEnable(true);
            }

            @Override
            public void onNegative() {
                editDialog.dismiss();
            }
        });
    }



    /**
     * The calendar starts on the current date field value. Picking a day later than today only
     * shows a toast, an earlier day or today is written back in app format, and the dialog closes
     * in both cases.
     */
    private void showTimeDialog() {
        LayoutInflater inflater =  LayoutInflater.from(this);
        View view =inflater.inflate(R.layout.schedule_date_dialog ,null);
        MonthCalendar monCal = view.findViewById(R.id.monthcalendar);
        TextView date =  view.findViewById(R.id.tv_date);
        LinearLayout changeTime = view.findViewById(R.id.change_time);
        TextView cancel=view.findViewById(R.id.dialog_cancel);
        TextView complete = view.findViewById(R.id.dialog_complete);
        MyDialog mRemindDialog = new MyDialog(this, R.style.MyDialog, view);
        changeTime.setVisibility(View.GONE);
        monCal.setOnMonthCalendarChangedListener(mDataTime -> {
            date.setText(mDataTime.toLocalDate().toString("yyyy-MM-dd"));
        });
        cancel.setOnClickListener(v -> {
            mRemindDialog.dismiss();
        });
        complete.setOnClickListener(v -> {
            if(YqDateUtil.isDateOneBigger(date.getText().toString(),YqDateUtil.currentTime())){
                showToast(R.string.txt_xzridydqrr);
            }else{
                tvDate.setText(YqDateUtil.changeDateFormat(date.getText().toString()));
            }
            mRemindDialog.dismiss();
        });
        mRemindDialog.setOnShowListener(dialog -> {
            monCal.setDate(YqDateUtil.appToWithTime(tvDate.getText().toString()));
        });
        mRemindDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Screen capture consent from startClp arrives here. The service receives the consent
        // data, the address and the user name, and each non-empty file it reports is passed
        // through showClpWindows and compressed as a one-photo batch.
        if(requestCode==1898&&resultCode==RESULT_OK&&intent!=null){
            Log.e("TAGxxx", "onActivityResult: 1898" );
            FloatWindowsService.setResultData(intent);
            FloatWindowsService.setAddress(marketAdd);
            FloatWindowsService.setUsername(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
            startService(new Intent(getApplicationContext(), FloatWindowsService.class));
            FloatWindowsService.setCallback(new FloatWindowsService.ICoallBack() {
                @Override
                public void onResut(String filename) {
                    Log.e("TAGxxx", "onResut: OK" );
                    if(!filename.isEmpty()){
                        showClpWindows(filename, 0, new DhTools.ICallBack() {
                            @Override
                            public void onResult(String path) {
                                Log.e("TAGxxx", "onResult: "+path );
                                photoList.clear();
                                photoList.add(path);
                                compressPic();
                            }
                        });
                    }
                }
            });
        }
        // A list of captured paths arrives with request code 8898. A non-empty list replaces
        // photoList and is compressed and uploaded.
        if(requestCode==8898&&resultCode==RESULT_OK&&intent!=null){
            ArrayList<String> clpPics = intent.getStringArrayListExtra("list");
            if(clpPics.size()>0){
                photoList.clear();
                photoList.addAll(clpPics);
                compressPic();
            }

        }
        // Chooser result. A name containing a comma means several members. The parallel arrays are
        // split from the comma lists and the form switches to difference mode with zero rows. A
        // single member clears the rows and gives the total field back to the form's edit state.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            sleMemberId = intent.getStringExtra("shareId");
            sleMemberName = intent.getStringExtra("target");
            targetId = intent.getStringExtra("targetId");
            String imgpath = intent.getStringExtra("imgpath");
            String sex = intent.getStringExtra("sex");
            tvSleMember.setText(sleMemberName);
            if(sleMemberName.contains(",")){
                llMoreMember.setVisibility(View.VISIBLE);
                memberNames = sleMemberName.split(",");
                imgpaths = imgpath.split(",");
                sexs = sex.split(",");
                empids = sleMemberId.split(",");
                switchType(false);
            }else{
                memberNames = new String[0];
                llMoreMember.setVisibility(View.GONE);
                listMember.clear();
                etProductionSum.setEnabled(isEdit);
                if (adapterMember != null) {
                    adapterMember.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 0 && resultCode == RESULT_OK) {
            // An image list returned with code 0 replaces updatephotos outright instead of
            // appending to it.
            updatephotos = intent.getStringArrayListExtra("imgUrls");
            initPicRclView();
        } else if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                // A camera shot from photoTypeDialog is used only if the file exists. It goes
                // through checkPhoto with size 1, which skips the watermark step.
                if (photoTypeDialog != null && photoTypeDialog.getmTakePhotoUri() != null) {
                    String takePhoto = photoTypeDialog.getmTakePhotoUri().getPath();
                    File mTaskFile = new File(takePhoto);
                    if (mTaskFile.exists()) {
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setPhotoId(Utils.getRandom(10000, 99999));
                        photoInfo.setPhotoPath(takePhoto);
                        photoList.clear();
                        showLoading();
                        checkPhoto(1, photoInfo);
                        return;
                    }
                }
            }
        } else if (requestCode == EventCheckRemarkActivity.REMARK_REQUEST_CODE
                && resultCode == EventCheckRemarkActivity.REMARK_RESULT_CODE && intent != null) {
            String remark = intent.getStringExtra("checkRemark");
            if (!TextUtils.isEmpty(remark)) {
                // A remark from the quick-remark screen rejects the record. The old status is
                // saved for rollback, status becomes "4" and the remark becomes the reject reason.
                checkFromStatus = productionValue.getStatus();
                productionValue.setStatus("4");
                productionValue.setBohuireason(remark);
                persenter.checkCzInvalid(productionValue);
            }
        }
    }

    /**
     * Collects one picked photo into photoList and starts compression once the batch reaches size
     * entries. A single photo goes straight in. In a larger batch, paths containing the
     * GalleryFinal prefix with the current yyyyMMddHH stamp are watermarked asynchronously first.
     * For example, with 3 picks and one of them marked, compression starts when the marked copy
     * arrives as the third entry.
     */
    private void checkPhoto(int size, PhotoInfo photoInfo) {
        if (size == 1) {
            photoList.add(photoInfo.getPhotoPath());
            compressPic();
            return;
        }
        String date = DateUtils.format(new Date(), "yyyyMMddHH");
        if (photoInfo.getPhotoPath().contains("GalleryFinal/IMG" + date)) {
            PictureAddMarkTask pictureAddMarkTask = new PictureAddMarkTask(this);
            pictureAddMarkTask.setOnMarkListener(markPath -> {
                photoList.add(markPath);
                if (photoList.size() == size) {
                    compressPic();
                }
            });
            pictureAddMarkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, photoInfo.getPhotoPath());
        } else {
            photoList.add(photoInfo.getPhotoPath());
            if (photoList.size() == size) {
                compressPic();
            }
        }
    }

    /**
     * Rebuilds listMember for the chosen split mode; true means average, false means difference.
     * Average divides the total by the member count with integer division and gives the remainder
     * one each to the first rows. For example, 100 over 3 members gives 34, 33 and 33, so the rows
     * add up to 100. Difference resets every row and the total
     * to "0", so the rows are filled by hand and the total follows from them through onSubFill.
     */
    private void switchType(boolean isSelect) {
        // isAverage is what the type buttons and addOrUpdateWxCz read back, so it is set before
        // the rows are rebuilt.
        isAverage = isSelect;
        if(isSelect){
            etProductionSum.setEnabled(isEdit);
            typeAverage.setSelectTrue();
            typeDifference.setUnSelect();
            // The share and remainder both stay 0 when the total is empty or no chooser names
            // exist. In the second case the grant-list branch below computes its own split.
            int memberScore = etProductionSum.getText().toString().trim().equals("")? 0:memberNames.length>0? Integer.parseInt(etProductionSum.getText().toString().trim()) / memberNames.length :0;
            int memberRest = etProductionSum.getText().toString().trim().equals("")? 0:memberNames.length>0? Integer.parseInt(etProductionSum.getText().toString().trim()) % memberNames.length :0;
            listMember.clear();
            if (memberNames.length>0) {
                for (int i = 0; i < memberNames.length; i++) {
                    addTarget(empids[i], memberNames[i], imgpaths[i], sexs[i], String.valueOf(i < memberRest ? memberScore + 1 : memberScore));
                }
            }else{
                int sum = Integer.parseInt(etProductionSum.getText().toString().trim());
                // If the total still equals the stored score, the stored per-member scores are
                // kept. Otherwise the new total is split evenly, e.g. 90 over 2 grants gives 45
                // each and 91 gives 46 and 45.
                if(sum!=productionValue.getScore()){
                    int score = sum/productionValue.getGrantList().size();
                    int rest = sum%productionValue.getGrantList().size();
                    for(int i=0;i<productionValue.getGrantList().size();i++){
                        addTarget(productionValue.getGrantList().get(i).getEmpid(), productionValue.getGrantList().get(i).getEmpname(),
                                productionValue.getGrantList().get(i).getImgurl(), productionValue.getGrantList().get(i).getSex(),
                               (i < rest ? score + 1 : score)+"");
                    }
                }else{
                    for(int i=0;i<productionValue.getGrantList().size();i++) {
                        addTarget(productionValue.getGrantList().get(i).getEmpid(), productionValue.getGrantList().get(i).getEmpname(),
                                productionValue.getGrantList().get(i).getImgurl(), productionValue.getGrantList().get(i).getSex(),
                                productionValue.getGrantList().get(i).getScore());
                    }
                }

            }

            // Average mode passes false so that the adapter keeps the computed shares instead of
            // applying default values. Difference mode passes true.
            updateRlcMember(false);
        }else{
            etProductionSum.setEnabled(false);
            typeDifference.setSelectTrue();
            typeAverage.setUnSelect();
            listMember.clear();
            if (memberNames.length>0) {
                for (int i = 0; i < memberNames.length; i++) {
                    addTarget(empids[i], memberNames[i], imgpaths[i], sexs[i],"0");
                }
                // Rows from the chooser always restart at 0 together with the total. Rows from the
                // record are zeroed only while the difference button is enabled, that is, in edit
                // mode, so a read-only view keeps the stored scores.
                etProductionSum.setText("0");
            }else{
                for(int i=0;i<productionValue.getGrantList().size();i++) {
                    addTarget(productionValue.getGrantList().get(i).getEmpid(), productionValue.getGrantList().get(i).getEmpname(),
                            productionValue.getGrantList().get(i).getImgurl(), productionValue.getGrantList().get(i).getSex(),
                            typeDifference.isEnabled()?"0":productionValue.getGrantList().get(i).getScore());
                }
                if(typeDifference.isEnabled()){
                    etProductionSum.setText("0");
                }
            }
            updateRlcMember(true);
        }
    }

    /**
     * Appends one row to listMember. score is kept as a string, and addCzInvalid and onSubFill
     * parse it later.
     */
    private void addTarget(String empid, String empname, String imgUrl, String sex, String score) {
        TargetJkgrant targetJkgrant = new TargetJkgrant();
        targetJkgrant.setEmpid(empid);
        targetJkgrant.setEmpname(empname);
        targetJkgrant.setImgurl(imgUrl);
        targetJkgrant.setSex(sex);
        targetJkgrant.setScore(score);
        listMember.add(targetJkgrant);
    }

    /**
     * Number of upload results received for the current batch. It is also the index into photoList
     * of the next local file to clean up.
     */
    private int upLoadPicSize;

    /**
     * The cap check counts only images already uploaded. The new batch is not counted, so a batch
     * can still take the total past 5. Each compressed file is uploaded with the current rule, and
     * every upload answers separately in getUploadPic.
     */
    private void compressPic() {
        if (updatephotos.size() >= 5) {
            showToast("最多只能上传5张图片");
            return;
        }
        ImageUtil.verifyStoragePermissions(this);
        // Resets the counter so that getUploadPic pairs the results of this batch with photoList
        // starting from index 0.
        upLoadPicSize = 0;
        ImageUtil.compressPicWithLuBan(this, photoList, new ImageUtil.ICompressPicResult() {
            @Override
            public void compressPicSuccess(String zipFile) {
                File file = new File(zipFile);
                if (persenter != null) {
                    persenter.uploadImg(file, "" + uploadImgRule);
                }
            }

            @Override
            public void compressPicError(String errorMsg) {
                // A compression failure only ends the loading state, and the batch is dropped.
                dismissLoading();
            }
        });
    }

    /**
     * Shows or hides the picture strip and its divider based on updatephotos. The adapter is
     * created once, in mode 0 while rlImg is enabled and in mode 1 otherwise. Later calls pass the
     * current mode and list to the existing adapter.
     */
    private void initPicRclView() {
        if (updatephotos == null || updatephotos.size() == 0) {
            rclPhoto.setVisibility(View.GONE);
            findViewById(R.id.line_rlc).setVisibility(View.GONE);
            return;
        } else {
            rclPhoto.setVisibility(View.VISIBLE);
            findViewById(R.id.line_rlc).setVisibility(View.VISIBLE);
        }
        if (picAdapter == null) {
            picAdapter = new ReapplyPicAdapter(updatephotos, rlImg.isEnabled() ? 0 : 1);
            rclPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rclPhoto.setAdapter(picAdapter);
            // Deleting a picture removes it from updatephotos by its adapter position. The strip
            // is hidden once the last one is gone.
            picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.iv_delete) {
                    updatephotos.remove(position);
                    picAdapter.notifyDataSetChanged();
                    if (updatephotos.size() == 0) {
                        rclPhoto.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            picAdapter.setNewData(rlImg.isEnabled() ? 0 : 1, updatephotos);
        }
    }


    /**
     * A successful check clears the saved status, refreshes the badge count and posts a refresh.
     * If the server returns a next grant id, that grant is loaded and getGrantInfo reopens the
     * right screen for it. Otherwise the screen finishes with result code 5.
     */
    @Override
    public void getCheckCzResult(NextGrantId nextGrantId) {
        checkFromStatus = null;
        dismissLoading();
        YqApplication.getInstance().refreshBadgeCount();
        toRefresh();
        if(nextGrantId!=null&&!TextUtils.isEmpty(nextGrantId.getNextGrantId())){
            grantid = nextGrantId.getNextGrantId();
            setDswPosition();
            productionValue = new ProductionValue();
            productionValue.setGrantid(grantid);
            persenter.requestGrant(productionValue);
            showLoading();
        }else{
            setResult(5);
            finish();
        }

    }

    /**
     * Posts a CzRefresh event with the flag set to true. Every screen registered on the default
     * EventBus for that type receives it.
     */
    private void toRefresh(){
        CzRefresh czRefresh = new CzRefresh();
        czRefresh.setToRefresh(true);
        EventBus.getDefault().post(czRefresh);
    }

    /**
     * Fills the form from the default event and stores it for submit. It also sets the bounds, the
     * photo rule and the checkers.
     */
    @Override
    public void getAddEventInfo(ProductionEvent productionEvent) {
        event = productionEvent;
        tvStandardName.setText(productionEvent.getEventname());
        TextUtil.setTextViewSearchColor(this, tvStandardName, searchStr, R.color.themcolor);
        tvTypeName.setText(productionEvent.getCzTypename());

        productionType.setText(productionEvent.getCztypeid().equals("2")?"虚产值":"实产值");
        tvStandardInfo.setText(productionEvent.getRemark());
        TextUtil.setTextViewSearchColor(this, tvStandardInfo, searchStr, R.color.themcolor);
        tvMin.setText(productionEvent.getCzmin());
        czmin =Integer.parseInt(productionEvent.getCzmin());
        czmax = Integer.parseInt(productionEvent.getCzmax());
        tvMax.setText(productionEvent.getCzmax());
        String name = employeeInfo.getEmployeename();
        tvNameWrite.setText(name);
        tvHandleName.setText(name);
        checkId =productionEvent.getCheckedid();

        uploadImgRule = productionEvent.getUploadImgRule();
        if(uploadImgRule<3){
            updateImgType.setText("添加照片/图片");
        }else{
            updateImgType.setText("添加水印照片");
        }
        // When the checker names contain the user's name, the list is rebuilt without the entries
        // that equal that name, and the id at the same index is dropped too. For example,
        // "X,Me,Y|1,2,3" becomes "X,Y|1,3", and a list holding only the user becomes "|". The
        // first test is a substring match, so a longer name can pass it while the exact loop
        // removes nothing.
        if(productionEvent.getCheckedid()!=null){
            String[] checkID = productionEvent.getCheckedid().split("\\|");
            if(checkID[0].contains(name)){
                String[] ename = checkID[0].split(",");
                String[] eid = checkID[1].split(",");
                StringBuilder enamet = new StringBuilder();
                StringBuilder eidt = new StringBuilder();
                for(int i=0;i<ename.length;i++){
                    if(!name.equals(ename[i])){
                        enamet.append(",");
                        enamet.append(ename[i]);
                        eidt.append(",");
                        eidt.append(eid[i]);
                    }
                }

                checkId = (enamet.length()>0?enamet.substring(1,enamet.toString().length()):"")+"|"+(eidt.length()>0?eidt.substring(1,eidt.toString().length()):"");
            }

            // Shows the names part of checkId. The limit of -1 keeps "|" as two empty parts, so
            // the field becomes empty.
            tvCheckName.setText(checkId.split("\\|", -1)[0]);

        }
    }

    /**
     * The result code 5 is set before the message is checked. Only the exact success text closes
     * the screen, and any other message puts the form back into read-only mode with the more menu
     * shown.
     */
    @Override
    public void getAddCzResult(String resultMsg) {
        setResult(5);
        if(resultMsg.equals("添加成功")){
            finish();
        }else{
            msgActionBarBoxMore.setVisibility(View.VISIBLE);
            rlSave.setVisibility(View.GONE);
            setViewEnable(false);
            initPicRclView();
        }
    }

    /**
     * Runs once per uploaded file. It stores the returned URL and deletes the local copy when its
     * path lies under the app's photo folder. Loading ends after the last file of the batch.
     */
    @Override
    public void getUploadPic(String result) {
        updatephotos.add(result);
        // The result is paired with photoList by arrival order, and upLoadPicSize selects which
        // local file it belongs to.
        String path = photoList.get(upLoadPicSize);
        File file = new File(path);
        if (file.getAbsolutePath().contains("sdcard/ralledor/photo/")) {
            file.delete();
        }
        upLoadPicSize++;
        if (upLoadPicSize == photoList.size()) {
            dismissLoading();
        }
        if(updatephotos.size()==0){
            rclPhoto.setVisibility(View.GONE);
        }else{
            rclPhoto.setVisibility(View.VISIBLE);
            initPicRclView();
        }
    }

    @Override
    public void toReadProduction(Object result) {

    }

    /**
     * Both error callbacks restore the status saved before a check or reject. The shown record
     * then matches the server again.
     */
    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        if (checkFromStatus != null) productionValue.setStatus(checkFromStatus);
        checkFromStatus = null;
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String msg) {
        dismissLoading();
        if (checkFromStatus != null) productionValue.setStatus(checkFromStatus);
        checkFromStatus = null;
        showWarning(msg, 1);
    }


    /**
     * Every gallery pick replaces photoList and sends each photo through checkPhoto with the batch
     * size, so compression starts only when the whole batch has been collected. A failure from the
     * picker is ignored.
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
     * Routes a paged grant to its screen. With no pvid, qufen "2" reopens this activity, which is
     * what addOrUpdateWxCz writes, and any other value opens ProductionInfoActivity. With a pvid
     * the grant opens in AllotCzDetailActivity. Each route passes businessId and a showReject flag
     * taken from the red dot, and finishes this screen so the back stack does not grow.
     */
    @Override
    public void getGrantInfo(ProductionValue productionValue) {
        if(TextUtils.isEmpty(productionValue.getPvid())){
            if("2".equals(productionValue.getQufen())){
                Intent intent = new Intent(CzInvalidActivity.this, CzInvalidActivity.class);
                intent.putExtra("eventInfo", productionValue);
                intent.putStringArrayListExtra("businessId", businessId);
                intent.putExtra("showReject", productionValue.getRedDot() == 1 ? true : false);
                startActivity(intent);
                finish();
            }else{
                Intent intent = new Intent(CzInvalidActivity.this, ProductionInfoActivity.class);
                intent.putExtra("proValue", productionValue);
                intent.putStringArrayListExtra("businessId", businessId);
                intent.putExtra("showReject", productionValue.getRedDot() == 1 ? true : false);
                startActivity(intent);
                finish();
            }

        }else{
            Intent intent = new Intent(this, AllotCzDetailActivity.class);
            intent.putExtra("grantId", productionValue.getGrantid());
            intent.putExtra("proValue", productionValue);
            intent.putExtra("isFromItem", true);
            intent.putStringArrayListExtra("businessId", businessId);
            intent.putExtra("showReject", productionValue.getRedDot() == 1 ? true : false);
            startActivity(intent);
            finish();
        }


    }

    /**
     * Replaces the record with the full detail before setProductionDetail reads it. When the
     * record was unread, a refresh is posted first.
     */
    @Override
    public void getProductionDetail(ProductionValue productionValue) {
        this.productionValue = productionValue;
        dismissLoading();
        if (toRefresh) {
            toRefresh();
        }
        setProductionDetail();

    }

    /**
     * Stores a row's new score and sums all rows, counting an empty score as 0. Above czmax the
     * total is left unchanged and a warning is shown, otherwise the sum becomes the total. For
     * example, rows 30 and 40 with a maximum of 100 give 70. Writing the total does not re-split,
     * because the watcher only posts delayRun in average mode.
     */
    @Override
    public void onSubFill(int position, String value) {
        if(position<listMember.size()){
            listMember.get(position).setScore(value);
            int sum=0;
            for(int i=0;i<listMember.size();i++){
                int score = Integer.parseInt(listMember.get(i).getScore().equals("")?"0":listMember.get(i).getScore());
                sum+=score;
            }
            if(sum>czmax){
                if(adapterMember!=null&&adapterMember.getKeyboardManagerNumber()!=null
                        &&adapterMember.getKeyboardManagerNumber().isShowKeyBoard()){
                    adapterMember.getKeyboardManagerNumber().hideSoftKeyboard();
                }else{
                    if(keyboardManagerNumber!=null&&keyboardManagerNumber.isShowKeyBoard()){
                        keyboardManagerNumber.hideSoftKeyboard();
                    }
                }
                showNumberLimitDialog();
            }else{
                etProductionSum.setText(String.valueOf(sum));
            }
        }
    }


    private KeyboardManager keyboardManagerNumber;
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    /**
     * preScroll is the offset that llContent has been scrolled up by for the keyboard.
     * navigationBarHeight is computed once and then cached, and llcommitHeight is 52dp while the
     * commit bar is visible and 0 otherwise.
     */
    private int preScroll = 0;
    private int navigationBarHeight = 0;
    private int llcommitHeight = 0;
    /**
     * Keeps the focused description field above the number keyboard by scrolling rlParent. The
     * rlRoot parameter is the view passed in, slRoot at the call site, not the field of the same
     * name. Any other focused view is ignored.
     */
    private ViewTreeObserver.OnGlobalLayoutListener addKeyBoardListener(Context context, View rlRoot, View rlParent) {
        ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
            if (rlRoot == null) {
                return;
            }
            View currentEditText = null;
            if (etEventInfo.isFocused()) {
                currentEditText = etEventInfo;
            }
            if (null == currentEditText) {
                return;
            }
            if (navigationBarHeight == 0) {
                navigationBarHeight = DisplayUtil.getNavigationBarHeightIfRoom(context);
            }
            if (llCommit.getVisibility() == View.VISIBLE) {
                llcommitHeight = DisplayUtil.dp2px(context, 52);
            } else {
                llcommitHeight = 0;
            }
            Rect r = new Rect();
            rlRoot.getWindowVisibleDisplayFrame(r);
            //获取屏幕的高度
            int screenHeight = rlRoot.getRootView().getHeight();
            //计算出键盘的高度
            int keyHeight = screenHeight - r.bottom - navigationBarHeight - llcommitHeight;
            //获取已经输入的文本框的位置
            int[] location = new int[2];
            Rect trect = new Rect();
            currentEditText.getLocationOnScreen(location);
            //获取当前控件底部的位置
            int currentBottom = location[1] + currentEditText.getHeight();
            rlRoot.getGlobalVisibleRect(trect);
            //计算当前控件底部与布局底部的高度差
            int height = trect.bottom - currentBottom;
            //控件未被键盘遮挡时，把上次滚动的值复原
            if (height >= keyHeight) {
                if (keyHeight > 200) {
                    if (preScroll != 0) {
                        preScroll = preScroll + keyHeight - height;
                        if (preScroll < 0) {
                            preScroll = 0;
                        }
                        rlParent.scrollTo(0, preScroll);
                    }
                    return;
                }
                height = 0;
            }
            // A covered field scrolls up by the overlap. For example, a keyboard of 800 and a gap
            // of 300 add 500 to preScroll. Once the keyboard closes, the scroll returns to 0 a
            // single time.
            if (keyHeight > 200) {
                preScroll = preScroll + keyHeight - height;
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

    @Override
    protected void onDestroy() {
        // The listener was added to llContent, so it is removed from the same observer here.
        if (llContent != null && null != onGlobalLayoutListener) {
            llContent.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(onGlobalLayoutListener);

        }
        super.onDestroy();
    }

    /**
     * Asks the system for screen capture consent. The result comes back with code 1898 in
     * onActivityResult, which then starts FloatWindowsService.
     */
    private void startClp() {
        startTopView(new BaseActivity.IcallBack() {
            @Override
            public void onRest(String title) {
                //获取截屏权限
                MediaProjectionManager projectionManager =
                        (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                startActivityForResult(projectionManager.createScreenCaptureIntent(), 1898);
            }
        });

    }

    /**
     * Code 1 forwards the grants to whichever photo dialogs exist. Codes 2 and 10257 continue with
     * voice input and screen capture, and only the first grant result is checked for them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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
                //用户授权拒绝之后，友情提示一下就可以了
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
        if (requestCode == 10257) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startClp();
            } else {
                //用户授权拒绝之后，友情提示一下就可以了
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns the drawable with a square bound of 16dp, converted with the screen density. For
     * example, a density of 3 gives 48 px.
     */
    public Drawable getRadioButtonDrawable(int image) {
        float density = this.getResources().getDisplayMetrics().density;
        int size = (int) (16 * density);
        Drawable drawable = getResources().getDrawable(image);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }


    /**
     * Built once and reused. Its commit button clears the field that overflowed and reopens the
     * keyboard for it: the total field if it has focus, otherwise the focused member row editor.
     */
    private WarningDialog numberLimitDialog;

    private void showNumberLimitDialog(){
        if(numberLimitDialog==null){
            numberLimitDialog = new WarningDialog(this, "提示", "输入产值总金额大于最大限额");
            numberLimitDialog.setOnCommitListener(() -> {
                if(etProductionSum.isFocused()){
                    if(keyboardManagerNumber!=null&&keyboardManagerNumber.getCurEdit()!=null){
                        keyboardManagerNumber.getCurEdit().setText("");
                        keyboardManagerNumber.showSoftKeyboard(keyboardManagerNumber.getCurEdit());
                    }
                }else{
                    if(adapterMember!=null&&adapterMember.getKeyboardManagerNumber()!=null
                            &&adapterMember.getKeyboardManagerNumber().getCurEdit()!=null
                            &&adapterMember.getKeyboardManagerNumber().getCurEdit().isFocused()){
                        adapterMember.getKeyboardManagerNumber().getCurEdit().setText("");
                        adapterMember.getKeyboardManagerNumber().showSoftKeyboard(adapterMember.getKeyboardManagerNumber().getCurEdit());
                    }
                }

            });
        }
        numberLimitDialog.show();
    }
}
