/*
 * Shows one production-value event record and lets the logged-in employee edit it, resubmit it,
 * approve or return it, delete it or save it as a template. What is allowed depends on the
 * record's status, its apply type and the employee's role. initData reads the record from the
 * intent and either renders it at once or asks the presenter for details; the presenter answers
 * through the ICzDetailView callbacks, which call setData. setData fills the views and works out
 * the role flags that setMore, isEdit and showEditDialog read later, so those flags are only valid
 * after setData has run. Saving goes setCzApply → addCzApply, and auditing goes through a remark
 * screen → onActivityResult → setCheck. checkFromStatus holds the status from before an audit so a
 * failed request can put it back, and targetJkgrants holds the per-target split that the total
 * field, the adapter and the save path all share.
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
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.home.tools.DhTools;
import com.mivara.app.part_cz.cz_audit.adapter.ProductionValuesRecycleAdapter;
import com.mivara.app.part_cz.cz_audit.entity.EmployeeBean;
import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.part_cz.cz_audit.entity.ProductionType;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_audit.net.iview.ICzDetailView;
import com.mivara.app.part_cz.cz_audit.net.persent.CzDetailPersent;
import com.mivara.app.part_cz.cz_invalid.activity.CzInvalidActivity;
import com.mivara.app.part_cz.cz_mould.activity.EventCheckRemarkActivity;
import com.mivara.app.part_cz.cz_mould.activity.NewEventCheckRemarkActivity;
import com.mivara.app.part_cz.cz_project.activity.AllotCzDetailActivity;
import com.mivara.app.part_cz.cz_standard.activity.ProductionStandardActivity;
import com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingChooseActivity;
import com.mivara.app.part_oa.oa_log_book.widget.DragSwitchButton;
import com.mivara.app.part_oa.oa_schedule.activity.BigImageActivity;
import com.mivara.app.part_oa.oa_schedule.adapter.PictureAdapter;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.MonthCalendar;
import com.mivara.app.part_oa.oa_task_execute.entity.TargetJkgrant;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.dhcam.FloatWindowsService;
import com.mivara.app.yiqi.dhcam.TimeFormatterUtils;
import com.mivara.app.yiqi.entity.JkLikeBean;
import com.mivara.app.yiqi.entity.NextGrantId;
import com.mivara.app.yiqi.entity.eventbus.CzRefresh;
import com.mivara.app.yiqi.table.AppPermission;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.EmployeeInfoDealUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.TextUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PhotoTypeDialog;
import com.mivara.app.yiqi.view.SyPhotoTypeDialog;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.CzRejectDialog;
import com.mivara.app.yiqi.widgets.FourItemDialog;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 产值事件详情：查看、编辑、审核产值事件
 */
public class ProductionInfoActivity extends MBaseActivity<com.mivara.app.part_cz.cz_audit.net.iview.ICzDetailView, CzDetailPersent> implements View.OnClickListener, ICzDetailView, ProductionValuesRecycleAdapter.OnSubFillListener {
    /**
     * Row that opens the auditor chooser in onClick (case production_Name_rela); its click
     * listener is attached in initViewListener.
     */
    @BindView(R.id.production_Name_rela)
    RelativeLayout productionNameRela;
    /**
     * Address text from the GPS callback started in initView. The screen-capture result hands it
     * to FloatWindowsService as the watermark address, so it stays empty until that callback has
     * fired.
     */
    private String marketAdd = "";
    /**
     * Action-bar text that acts as Save: its click runs setCzApply. isEdit(true) shows it, and
     * returning to read mode or proValueEdit 2 hides it again.
     */
    @BindView(R.id.msgActionBarText)
    View rlSave;
    /**
     * Action-bar More button that opens showEditDialog. setMore decides whether it is shown,
     * isEdit(true) hides it, and an event named "无效产值" hides it in setData and after a standard is
     * chosen.
     */
    @BindView(R.id.msgActionBarBoxMore)
    View rlMore;
    /**
     * Free-text description of the event. Voice input can append to it, and the global layout
     * listener scrolls the form only while this field has focus.
     */
    @BindView(R.id.incidentDetail)
    EditText incidentDetail;
    @BindView(R.id.rb_public)
    RadioButton rbPublic;
    @BindView(R.id.rb_secret)
    RadioButton rbSecret;
    @BindView(R.id.rb_hint)
    RadioButton rbHint;
    @BindView(R.id.rb_print)
    RadioButton rbPrint;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rg_print)
    RadioGroup rgPrint;
    @BindView(R.id.rl_secret)
    RelativeLayout rlSecret;
    @BindView(R.id.rl_print)
    View rlPrint;
    @BindView(R.id.agencyNameTv)
    TextView agencyNameTv;
    @BindView(R.id.auditNameTv)
    TextView auditNameTv;
    @BindView(R.id.average_selector)
    ImageView average_selector;
    @BindView(R.id.average_text)
    TextView average_text;
    @BindView(R.id.bt_toole_layout)
    LinearLayout btTooleLayout;
    @BindView(R.id.checkReject)
    TextView checkReject;
    @BindView(R.id.checkSubmit)
    TextView checkSubmit;
    @BindView(R.id.checklinear)
    LinearLayout checklinear;
    @BindView(R.id.difference_selector)
    ImageView difference_selector;
    @BindView(R.id.difference_text)
    TextView difference_text;
    @BindView(R.id.entering_name)
    TextView entering_name;
    /**
     * Total value of the event. It is typed through the custom NumberKeyboard bound in setMore,
     * onSubFill overwrites it with the sum of the per-target scores, and each change posts
     * delayRun while editing. setCzApply parses it with Integer.parseInt.
     */
    @BindView(R.id.et_production_sum)
    EditText et_production_sum;
    /**
     * Overlay over the total field. In fair-split mode (flag 1) it is made visible so that taps
     * reach onClick and show the per-member hint instead of editing the disabled total.
     */
    @BindView(R.id.et_production_sum_copy)
    View et_production_sum_copy;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.incident_img_linear)
    RelativeLayout incident_img_linear;
    @BindView(R.id.incident_name)
    EditText incident_name;
    @BindView(R.id.issTaskBtnSubmit)
    TextView issTaskBtnSubmit;
    @BindView(R.id.iv_rela)
    ImageView ivRela;
    @BindView(R.id.line_info)
    View lineInfo;
    @BindView(R.id.line_money)
    View lineMoney;
    @BindView(R.id.line_more_people)
    View lineMorePeople;
    @BindView(R.id.line_print)
    View linePrint;
    @BindView(R.id.line_reason)
    View lineReason;
    @BindView(R.id.line_secret)
    View lineSecret;
    @BindView(R.id.ll_content)
    View llContent;
    @BindView(R.id.more_people_linear)
    LinearLayout more_people_linear;
    @BindView(R.id.nopassNameTv)
    TextView nopassNameTv;
    @BindView(R.id.nopass_rela)
    RelativeLayout nopass_rela;
    @BindView(R.id.nsv_content)
    View nsvContent;
    @BindView(R.id.otherNameTv)
    TextView otherNameTv;
    @BindView(R.id.production_info)
    TextView productionInfo;
    @BindView(R.id.production_agencyName_rela)
    RelativeLayout production_agencyName_rela;
    /**
     * Upper end of the standard's range, held as text. isEdit, setTaskSeletor and delayRun parse
     * it with Integer.parseInt, so it has to hold an integer by the time those run.
     */
    @BindView(R.id.production_max)
    TextView production_max;
    /**
     * Lower end of the standard's range, held as text. Besides the range checks, it is the reset
     * value for the total whenever a standard is chosen or the average split is confirmed.
     */
    @BindView(R.id.production_min)
    TextView production_min;
    @BindView(R.id.production_name)
    TextView production_name;
    @BindView(R.id.production_othertName_rela)
    RelativeLayout production_othertName_rela;
    @BindView(R.id.production_standard_rela)
    RelativeLayout production_standard_rela;
    @BindView(R.id.production_type)
    TextView production_type;
    @BindView(R.id.produvtion_time)
    RelativeLayout produvtion_time;
    /**
     * List of per-target rows drawn by ProductionValuesRecycleAdapter from targetJkgrants. It is
     * only filled when a record has more than one grant or the chooser returns more than one
     * target.
     */
    @BindView(R.id.recycler_incident)
    RecyclerView recycler_incident;
    @BindView(R.id.standardNameTv)
    TextView standardNameTv;
    @BindView(R.id.standardTypeNameTv)
    TextView standardTypeNameTv;
    @BindView(R.id.standard_infoNameTv)
    TextView standard_infoNameTv;
    @BindView(R.id.standard_info_img)
    ImageView standard_info_img;
    @BindView(R.id.standard_info_rela)
    RelativeLayout standard_info_rela;
    @BindView(R.id.submitlinear)
    LinearLayout submitlinear;
    @BindView(R.id.type_average)
    RelativeLayout type_average;
    @BindView(R.id.type_difference)
    RelativeLayout type_difference;
    @BindView(R.id.update_img_type)
    TextView updateImgType;
    @BindView(R.id.value_ArrangerArraw)
    ImageView value_ArrangerArraw;
    @BindView(R.id.value_eventname)
    ImageView value_eventname;
    @BindView(R.id.value_name)
    ImageView value_name;
    @BindView(R.id.value_time)
    ImageView value_time;
    /**
     * Image rule of the chosen or loaded standard. A value above 1 makes at least one image
     * mandatory in setCzApply, a value of 3 or more relabels the add button for watermarked
     * photos, and the value is sent with every upload in compressPic.
     */
    private int uploadImgRule = 1;
    /**
     * Gallery pick result. It starts a fresh batch in photos and passes each picked path to
     * checkPhoto, which starts compression once the whole batch has been collected.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // An empty or null result does nothing, so no loading indicator is left running.
            if (resultList != null && resultList.size() != 0) {
                // Cleared first because checkPhoto compares photos.size() with the batch size;
                // leftover paths from an earlier batch would make that count wrong.
                photos.clear();
                gridview.setVisibility(View.VISIBLE);
                showLoading();
                // The batch size is captured once. For three picked images, checkPhoto only calls
                // compressPic on the third add, when photos holds all three paths.
                final int size = resultList.size();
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
    /**
     * Confirmation shown before switching to the average split. It is created once and kept, and
     * setTaskSeletor reassigns its buttons on every use.
     */
    private AlertDialog alertDialog;
    /**
     * Last text of the total field, stored by the TextWatcher and read by delayRun.
     */
    private String edits;
    private PictureAdapter pictureAdapter;
    private boolean isCzQuery;

    /**
     * Prompt passed to the voice popup; it is set together with voiceEdit before startV is called.
     */
    private String voiveMemo = "";
    /**
     * Sexes of the targets returned by the chooser (result 11), parallel to targets, empids and
     * imgpaths: index i describes the same person in all four arrays.
     */
    private String[] sexs;
    /**
     * Employee ids of the chosen targets, split from shareId at the same indexes as targets.
     */
    private String[] empids;
    /**
     * Avatar paths of the chosen targets, split from the chooser's imgpath at the same indexes as
     * targets.
     */
    private String[] imgpaths;
    /**
     * Names of the chosen targets. It starts as an empty array so that the length checks in
     * setTaskSeletor and sleAverageTask work before any selection. When it is not empty, those
     * methods build the split from these arrays instead of the record's grant list.
     */
    private String[] targets = new String[0];
    /**
     * Refresh type sent with each CzRefresh posted by toRefresh. It is 0 until addCzApply sets it
     * to 1 or 2.
     */
    private int type;
    /**
     * Intent flag. When the loaded record is returned (status "4"), setData opens the
     * return-reason dialog instead of only posting a refresh.
     */
    private boolean showReject;
    private PermissioPopup permissioPopup;
    /**
     * Set in initData when the record arrives with red dot 1. getCzEventInfo then posts a refresh
     * once the details are shown.
     */
    private boolean toRefresh;
    /**
     * Field that receives text from the voice popup; it points at incidentDetail or incident_name
     * depending on which microphone was tapped.
     */
    private EditText voiceEdit;
    /**
     * Photo-source dialog. It is built once, on the first tap of the add-image button, and later
     * taps only update its maximum count and callback.
     */
    private SyPhotoTypeDialog syPhotoTypeDialog;

    /**
     * 当前产值事件
     */
    private ProductionValue productionValue;
    /**
     * Assigned just before an audit changes the status locally. getNetResultCode and getNetError
     * put it back into productionValue, and getCheckEventResult clears it after success.
     */
    private String checkFromStatus;//审核前的状态
    /**
     * 详情打开方式：1 备忘，2 确认申报
     */
    private int proValueEdit;
    /**
     * Result of the last audit. The dismiss handler of showCheckWarning reads it to move on to the
     * next record.
     */
    private NextGrantId nextGrantId;

    //控制编辑界面的显示与隐藏，只修改页面控件的enable属性以及显示与隐藏
    private Boolean isedit = false;
    private CzRejectDialog czRejectDialog;
    /**
     * Standard attached to the record. setData copies the record's range into it, and a standard
     * chosen under request 3 replaces it. The single-target branch of result 11 reads its min and
     * max.
     */
    private ProductionEvent productionEvent = new ProductionEvent();
    /**
     * Per-target split shared with the adapter. setTaskSeletor clears and rebuilds it, onSubFill
     * writes the scores typed into the rows, and setCzApply copies it into the record before
     * sending.
     */
    private ArrayList<TargetJkgrant> targetJkgrants = new ArrayList<>();
    /**
     * Adapter for recycler_incident, created on first use by setTaskSeletor or sleAverageTask and
     * then refreshed through setNewData.
     */
    private ProductionValuesRecycleAdapter adapter;
    /**
     * Action-bar title. It is looked up in configActionBar, which initData calls before setData or
     * setMore can write to it.
     */
    private TextView labTitle;
    /**
     * Handler id, taken from the id part of the "name|id" operatorid or from the handler chooser
     * (result 2).
     */
    private String arrangerId = "";
    /**
     * Whole "names|ids" jkpersonid of the targets. setAuditor splits it to drop targets from the
     * auditor list.
     */
    private String targetId = "";
    private boolean isShow;
    /**
     * Scratch buffer that setCzApply reuses to join the image URLs with commas.
     */
    StringBuffer images = new StringBuffer();
    /**
     * Local paths of the image batch waiting for compression and upload. getUoloadImgResult counts
     * finished uploads against its size.
     */
    private ArrayList<String> photos = new ArrayList<>();
    /**
     * URLs of uploaded images shown in the grid. compressPic and the add-image button cap it at
     * five, and setCzApply sends it as a comma list.
     */
    private ArrayList<String> updatephotos = new ArrayList<>();
    /**
     * Set by setMore when the entrant views their own record while it is in review (status "1").
     * It gates the handler and auditor choosers and their arrows.
     */
    private boolean canEditAudit;
    /**
     * Search text from the intent, highlighted in several fields through
     * TextUtil.setTextViewSearchColor.
     */
    private String searchStr;
    /**
     * 录入人是否为经办人
     */
    private boolean isoper;
    /**
     * Declare-type (apply type "2") flag from setData: the login may act on the record as handler,
     * or as auditor while it is acknowledged.
     */
    private boolean hasoperButton;
    /**
     * Declare-type flag from setData: the login is one of the auditors of an acknowledged record
     * and is not its handler.
     */
    private boolean hasaduiButton;
    /**
     * True while editing. Tapping an image then opens BigImageActivity with type 0 instead of 1.
     */
    private Boolean isDelete = false;
    /**
     * Integer-only keyboard for the total field, created once in setMore.
     */
    private NumberKeyboard numberKeyboard;
    private KeyboardManager keyboardManagerNumber;
    private EmployeeInfo employeeInfo;
    /**
     * URL of the most recent upload.
     */
    private String imgurl;
    /**
     * Number of uploads finished in the current batch. compressPic resets it, and loading is
     * dismissed when it reaches photos.size().
     */
    private int upLoadPicSize;
    /**
     * Index of grantid in businessId, used by the switcher arrows to step to the previous or next
     * record.
     */
    private int chose_position = 0;
    private WarningDialog numberLimitDialog;
    private PhotoTypeDialog photoTypeDialog;
    private WarningDialog warningDialog;
    /**
     * Navigation bar height, read once and then cached by the keyboard scroll listener.
     */
    private int navigationBarHeight = 0;
    /**
     * Height of the audit button row (52dp while it is visible). The keyboard scroll listener
     * subtracts it from the covered height.
     */
    private int llcommitHeight = 0;

    /**
     * Presenter that the base class keeps as persenter. Its replies come back through the
     * ICzDetailView methods of this activity.
     */
    @Override
    protected com.mivara.app.part_cz.cz_audit.net.persent.CzDetailPersent oncreatPersenter() {
        return new CzDetailPersent();
    }

    /**
     * Grant id of the record currently shown, used to find its place in businessId.
     */
    private String grantid;

    /**
     * Ordered grant ids passed in by the caller, used to step between records; it is null when the
     * caller passed none.
     */
    private ArrayList<String> businessId;
    /**
     * Issue-type (apply type "1") flag from setData: the record is in review, its entrant is not
     * its handler, and the login is the handler.
     */
    private boolean xhasoperButton;
    private String arrangerName;
    private boolean xhasaduiButton;
    /**
     * Comma list of auditor names, parallel to auditorIdString. setAuditor filters these two lists
     * and writes the survivors into checkedid.
     */
    private String auditorNameString;
    /**
     * Comma list of auditor ids, matching auditorNameString by index.
     */
    private String auditorIdString;
    /**
     * Ids part of the targets' jkpersonid. The target chooser receives it to preselect the current
     * targets.
     */
    private String shareId;
    /**
     * Issue-type flag from setData: the login is the entrant of a record in review that someone
     * else handles, or the handler of an acknowledged record that they also entered.
     */
    private boolean xhasButton;

    /**
     * Sets the radio-button icons, makes the standard-info label a link, and starts the GPS lookup
     * used for the screenshot watermark.
     */
    @Override
    protected void initView() {
        Log.e("TAGxx", "onCreate: ");
        isFullScreen(findViewById(R.id.rl_title));
        // The input line stays hidden until isEdit(true) shows it.
        findViewById(R.id.input_line).setVisibility(View.GONE);
        /*
         *设置图片RadioButton
         */
        rbHint.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle), null, null, null);
        // Each of the four radios gets the same circle drawable at 16dp square; see
        // getRadioButtonDrawable.
        rbPrint.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle), null, null, null);
        rbSecret.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle), null, null, null);
        rbPublic.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle), null, null, null);
        productionInfo.setTextColor(getResources().getColor(R.color.themcolor));
        // Opens the standard details only when a standard name is shown and the record carries an
        // event id. It uses request code 3, the same code as the standard chooser, so an OK result
        // from it goes through the same case in onActivityResult.
        productionInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断是否有事件
                if (StringUtil.isEmpty(standardNameTv.getText().toString())) {
                    return;
                }
                // 判断是否有标准id
                if (TextUtils.isEmpty(productionValue.getEventid())) {
                    return;
                }
                Intent intent = new Intent(ProductionInfoActivity.this, ProductionStandardActivity.class);
                intent.putExtra("bzxq", true);
                intent.putExtra("event", productionValue.getEventid());
                intent.putExtra("addType", "2");
                startActivityForResult(intent, 3);
            }
        });
        // Location arrives asynchronously. A screen capture taken before it arrives gets the empty
        // initial address.
        DhTools.startGpsLocation(getApplicationContext(), new DhTools.ICallBack() {
            @Override
            public void onResult(String str) {
                // 记录定位地址，截屏水印使用
                marketAdd = str;
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Reads the record and flags from the intent, prepares the action bar and listeners, then
     * shows the record or asks for its details. The order matters: setData needs labTitle and
     * employeeInfo to exist already.
     */
    @Override
    protected void initData() {
        productionValue = (ProductionValue) getIntent().getSerializableExtra("proValue");
        isCzQuery = getIntent().getBooleanExtra("isCzQuery", false);
        showReject = getIntent().getBooleanExtra("showReject", false);
        proValueEdit = getIntent().getIntExtra("proValueEdit", 0);
        searchStr = getIntent().getStringExtra("searchStr");
        // Must come before setData or setMore run, because both write to labTitle.
        configActionBar();
        // Logged-in employee; every role check compares its id with the ids in the record.
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        // Listeners and the keyboard scroll watcher are attached here, before any data is shown.
        initViewListener();
        // Without a record in the intent, a blank one is used. The content stays visible, and the
        // switcher and edit state are left untouched.
        if (productionValue == null) {
            productionValue = new ProductionValue();
        } else {
            /**
             * 内容先隐藏，数据加载完再显示，避免页面跳动
             */
            nsvContent.setVisibility(View.INVISIBLE);
            // Records with status "6" are rendered straight from the intent data without a detail
            // request, and the public/secret row is hidden for them.
            if ("6".equals(productionValue.getStatus())) {
                setData();
                rlSecret.setVisibility(View.GONE);
                lineSecret.setVisibility(View.GONE);
            } else {
                // Red dot 1 marks an unread change; the flag makes getCzEventInfo post a refresh
                // after loading.
                if (1 == productionValue.getRedDot()) {
                    toRefresh = true;
                }
                // Asynchronous: setData runs later in getCzEventInfo, when the presenter answers.
                getCzInfo();
            }
            // Reads businessId and shows the previous/next switcher when the current grant is in
            // that list.
            initPreNext();
            // Applies the read-only state now. getCzEventInfo switches to edit mode again when
            // proValueEdit is 2.
            isEdit(isedit);
        }
    }

    /**
     * Shows the switcher only when businessId holds more than one id and contains grantid. For ids
     * [a, b, c] and grantid b, chose_position becomes 1 and both sides are selected; a gives only
     * the right side, c only the left.
     */
    private void setDswDw() {
        if (businessId != null && businessId.size() > 1) {
            boolean is_yes_task = false;
            for (int i = 0; i < businessId.size(); i++) {
                // The first matching id wins, so a duplicated id always resolves to its first
                // position.
                if (businessId.get(i).equals(grantid)) {
                    chose_position = i;
                    is_yes_task = true;
                    break;
                }
            }
            if (is_yes_task) {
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


    @BindView(R.id.dsw_change)
    DragSwitchButton dswChange;

    /**
     * Reads the grant-id list and makes the switcher arrows load the neighbouring record.
     * getGrantInfo then opens a fresh screen for that record and finishes this one.
     */
    private void initPreNext() {
        businessId = getIntent().getStringArrayListExtra("businessId");
        // The switcher needs the title height from the base class to position itself.
        dswChange.setTitleHeight(headHeight);
        dswChange.setOnClickListener(new DragSwitchButton.OnClickListener() {
            @Override
            public void onLeftClick() {
                // The position moves before the request. This screen is replaced by the one
                // getGrantInfo opens, so setDswDw is not run again here.
                chose_position--;
                grantid = businessId.get(chose_position);
                // A new record holding only the grant id serves as the request; the old record is
                // dropped.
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
        // Current grant id, which setDswDw looks for in businessId.
        grantid = productionValue.getGrantid();
        setDswDw();


    }

    /**
     * 通过activity中findviewById添加点击事件，用于配置actionbar
     */

    private void configActionBar() {
        // Cached because setData, setMore and the read-only query mode all set the title.
        labTitle = (TextView) findViewById(R.id.msgActionBarLabTitle);
        // Plus button is hidden; only back, more and save are active.
        findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        rlMore.setOnClickListener(this);
        rlSave.setOnClickListener(this);
    }

    /**
     * 填充页面数据
     */
    int step, like;
    /**
     * Fills every view from productionValue and works out the role flags. The operatorid,
     * checkedid and jkpersonid fields use the form "names|ids", where each part is a comma list.
     */
    private void setData() {
        // Copies the record's range into productionEvent, so code that reads productionEvent sees
        // this record's min and max even before a new standard is chosen.
        productionEvent.setCzmin(productionValue.getCzmin());
        productionEvent.setCzmax(productionValue.getCzmax());
        production_name.setText(YqDateUtil.changeDateFormat(productionValue.getOpertime()));//设置时间
        entering_name.setText(TextUtils.isEmpty(productionValue.getUsername()) ? "执行部" : productionValue.getUsername());//录入人
        // Shows only the names part, before "|", of the targets.
        otherNameTv.setText(productionValue.getJkpersonid().split("\\|")[0]);//配置用户

        incident_name.setText(productionValue.getRemark());//设置产值事件名称
        TextUtil.setTextViewSearchColor(this, otherNameTv, searchStr, R.color.themcolor);//设置配置用户底部颜色
        TextUtil.setTextViewSearchColor(this, incident_name, searchStr, R.color.themcolor);//设置产值事件底部颜色

        // Score type "2" hides the print row and forces the hint radio. Other types show the row
        // and check print only when isprint is not "0".
        if ("2".equals(productionValue.getScoretype())) {//非惩罚事件设置是否传达公示信息
            rbHint.setChecked(true);
            rlPrint.setVisibility(View.GONE);
            linePrint.setVisibility(View.GONE);
        } else {
            if ("0".equals(productionValue.getIsprint())) {// 0 正常 1 传达公示信息
                rbHint.setChecked(true);
            } else {
                rbPrint.setChecked(true);
            }
            rlPrint.setVisibility(View.VISIBLE);
            linePrint.setVisibility(View.VISIBLE);
        }
        // isPublic "0" checks the secret radio; any other value checks public.
        if ("0".equals(productionValue.getIsPublic())) {//设置公开/保密
            rbSecret.setChecked(true);
        } else {
            rbPublic.setChecked(true);
        }
        // A null image list becomes an empty one, so the size checks in updatePhoto, setCzApply
        // and the add button work.
        updatephotos = productionValue.getImgList() != null ? productionValue.getImgList() : new ArrayList<>();//展示图片
        if (TextUtils.isEmpty(productionValue.getRemarkdesc())) {//描述
            incidentDetail.setVisibility(View.GONE);
        } else {
            incidentDetail.setText(productionValue.getRemarkdesc());
            incidentDetail.setHint("");
        }
        // Shows the grid in display mode 1. Edit mode and upload results pass mode 0 to the same
        // adapter.
        if (productionValue.getImgList() != null && productionValue.getImgList().size() > 0) {
            gridview.setVisibility(View.VISIBLE);
            lineInfo.setVisibility(View.VISIBLE);
            updatephotos = productionValue.getImgList();
            updatePhoto(1);
        }
        // Handler name, the part of operatorid before "|".
        agencyNameTv.setText(productionValue.getOperatorid().split("\\|")[0]);//配置经办人
        // split drops trailing empty parts, so a checkedid of "|" gives length 0 and leaves
        // auditNameTv and auditorNameString unchanged.
        if (productionValue.getCheckedid().split("\\|").length > 0) {
            auditNameTv.setText(productionValue.getCheckedid().split("\\|")[0]);
            auditorNameString = productionValue.getCheckedid().split("\\|")[0];
        }
        // Keeps the full "names|ids" value for setAuditor and for saving.
        targetId = productionValue.getJkpersonid();
        // shareId is set only when the ids part exists; a target value without "|" leaves it
        // unchanged.
        if(productionValue.getJkpersonid().split("\\|").length>1){
            shareId = productionValue.getJkpersonid().split("\\|")[1];
        }
        if(productionValue.getCheckedid().split("\\|").length>1){
            auditorIdString = productionValue.getCheckedid().split("\\|")[1];
        }


        // A non-empty return reason shows its row, and tapping the row reopens the reason dialog.
        if (productionValue.getBohuireason() != null && !productionValue.getBohuireason().equals("")) {
            nopass_rela.setVisibility(View.VISIBLE);
            lineReason.setVisibility(View.VISIBLE);
            nopassNameTv.setText(productionValue.getBohuireason());
            nopass_rela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRejectDialog();
                }
            });
        }
        // Standard name. An event named "无效产值" is drawn in red and hides More just below.
        standardNameTv.setText(productionValue.getEventname());//产值标准名称
        TextUtil.setTextViewSearchColor(this, standardNameTv, searchStr, R.color.themcolor);//设置产值标准底部颜色
        /*
         * 产值标准为无效时 设置样式
         * */
        if ("无效产值".equals(productionValue.getEventname())) {
            // Red marks the standard, range and total of an invalid event.
            standardNameTv.setTextColor(getResources().getColor(R.color.red));
            production_min.setTextColor(getResources().getColor(R.color.red));
            production_max.setTextColor(getResources().getColor(R.color.red));
            et_production_sum.setTextColor(getResources().getColor(R.color.red));
            rlMore.setVisibility(View.GONE);
        } else {
            standardNameTv.setTextColor(getResources().getColor(R.color.normal_font));
            production_min.setTextColor(getResources().getColor(R.color.text_nomal));
            production_max.setTextColor(getResources().getColor(R.color.text_nomal));
            et_production_sum.setTextColor(getResources().getColor(R.color.black));
        }
        standard_infoNameTv.setText(productionValue.getEventRemark());//产值信息
        TextUtil.setTextViewSearchColor(this, standard_infoNameTv, searchStr, R.color.themcolor);//设置产值信息描述底部颜色

        production_min.setText(productionValue.getCzmin());//区间内最小值
        production_max.setText(productionValue.getCzmax());//区间内最大值
        // Score is written as text. Its change reaches the TextWatcher, but delayRun is posted
        // only while isedit is true.
        et_production_sum.setText(String.valueOf(productionValue.getScore()));
        standardTypeNameTv.setText(productionValue.getTypename());//设置产值对象名称
        // Category codes "1", "2" and "3" set the type label; any other code leaves the label as
        // it was.
        switch (productionValue.getCzfenlei()) {//设置产值类型
            case "1":
                production_type.setText("实产值");
                break;
            case "2":
                production_type.setText("虚产值");
                break;
            case "3":
                production_type.setText("创富产值");
                break;
            default:
        }
        // More than one grant shows the split section. fenpeitype "1" picks the fair split (flag
        // 1); any other value picks the average split (flag 2).
        if (productionValue.getGrantList() != null && productionValue.getGrantList().size() > 1) {
            more_people_linear.setVisibility(View.VISIBLE);
            lineMoney.setVisibility(View.VISIBLE);
            if (productionValue.getFenpeitype().equals("1")) {
                setTaskSeletor(1);
            } else {
                setTaskSeletor(2);
            }
        } else {
            // With one grant or none, the overlay is hidden so the total field can take taps
            // directly.
            et_production_sum_copy.setVisibility(View.GONE);
        }
        /*
         * 根据状态与登录人身份，控制审核按钮与打印/公开选项
         * */
        if (!isCzQuery && productionValue != null && productionValue.getCzTransmitApply().equals("2")) {    //产值申报

            // Declare type: the handler id and name come from operatorid, which here has to hold
            // "name|id".
            arrangerId = productionValue.getOperatorid().split("\\|")[1];
            arrangerName = productionValue.getOperatorid().split("\\|")[0];
            // In review (status "1") and the login is the handler: the handler may act on the
            // record, and the four radios become editable.
            if (productionValue.getStatus().equals("1") && arrangerId != null && arrangerId.equals(employeeInfo.getEmployeeid())) {
                //如果状态是审核中 经办人可以评价
                hasoperButton = true;
                rbPrint.setEnabled(true);
                rbHint.setEnabled(true);
                rbPublic.setEnabled(true);
                rbSecret.setEnabled(true);
            } else if (productionValue.getStatus().equals("2")
                    && productionValue.getCheckedid() != null && !productionValue.getCheckedid().equals("|")) {
                // Acknowledged (status "2"): each auditor id is checked against the login. The
                // handler check inside the loop runs after the auditor check in each pass, so a
                // login that is both auditor and handler ends with hasaduiButton false.
                String[] auditid =productionValue.getCheckedid().split("\\|")[1].split(",");
                for (String auditeeIdentity : auditid) {
                    if (auditeeIdentity.equals(employeeInfo.getEmployeeid())) {
                        //如果状态是认可 登陆人为审核人可以评价
                        hasaduiButton = true;
                        hasoperButton = true;
                        rbPrint.setEnabled(true);
                        rbHint.setEnabled(true);
                        rbPublic.setEnabled(true);
                        rbSecret.setEnabled(true);
                    }
                    // A handler who is not an auditor keeps hasoperButton true but cannot approve.
                    if (arrangerId.equals(employeeInfo.getEmployeeid())) {
                        //如果状态是认可 登陆人为经办人 不能评价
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

            // The audit row needs hasoperButton while in review, and both flags while
            // acknowledged. This block overrides the radio states set just above.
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
            } else {
                checklinear.setVisibility(View.GONE);
                rbPrint.setEnabled(false);
                rbHint.setEnabled(false);
                rbPublic.setEnabled(false);
                rbSecret.setEnabled(false);
            }
            // Confirm-declare mode (proValueEdit 2) swaps the audit row for the submit button.
            // addCzEventResult later compares the button label with "确认申报" to choose its path.
            if (proValueEdit == 2) {
                checklinear.setVisibility(View.GONE);
                submitlinear.setVisibility(View.VISIBLE);
                issTaskBtnSubmit.setText("确认申报");
                rbPrint.setEnabled(true);
                rbHint.setEnabled(true);
                rbPublic.setEnabled(true);
                rbSecret.setEnabled(true);
            }
        } else if (!isCzQuery && productionValue != null && productionValue.getCzTransmitApply().equals("1")) {
            //下达确认审核负责人
            arrangerId = productionValue.getOperatorid().split("\\|")[1];
            // Issue type: the handler is read the same way as for the declare type.
            arrangerName = productionValue.getOperatorid().split("\\|")[0];

            // isoper is true when the entrant is also the handler. A null entrant id leaves it
            // unchanged.
            if (productionValue.getUserid() != null &&
                    productionValue.getUserid().equals(arrangerId)) {
                isoper = true;
            } else if (productionValue.getUserid() != null &&
                    arrangerId != null &&
                    !productionValue.getUserid().equals(arrangerId)) {
                isoper = false;
            }

            // In review: an entrant who is not the handler can be acted on by the handler
            // (xhasoperButton) or by the entrant (xhasButton).
            if (productionValue.getStatus().equals("1") && !isoper &&
                    arrangerId.equals(employeeInfo.getEmployeeid())) {
                //如果状态是审核中 经办人可以评价
                xhasoperButton = true;
            } else if (productionValue.getStatus().equals("1") && !isoper &&
                    productionValue.getUserid().equals(employeeInfo.getEmployeeid())) {
                xhasButton = true;
            }

            // Acknowledged: an entrant who is also the handler gets xhasButton. Otherwise an
            // auditor, or the handler, gets xhasaduiButton.
            if (productionValue.getStatus().equals("2") && isoper && arrangerId.equals(employeeInfo.getEmployeeid())) {
                xhasButton = true;
            } else if (productionValue.getStatus().equals("2") && productionValue.getCheckedid() != null && !productionValue.getCheckedid().equals("|")) {
                // The loop stops at the first id that matches; a handler login also matches in the
                // first pass, whichever id that is.
                String[] auditid = productionValue.getCheckedid().split("\\|")[1].split(",");
                for (String auditeeIdentity : auditid) {
                    if (auditeeIdentity.equals(employeeInfo.getEmployeeid())) {
                        //如果状态是认可 登陆人为审核人可以评价
                        xhasaduiButton = true;
                        break;
                    } else if (arrangerId.equals(employeeInfo.getEmployeeid())) {
                        //如果状态是认可 登陆人为经办人也可以评价
                        xhasaduiButton = true;
                        break;

                    }
                }

            }

            // Shows the audit row and enables the radios for the issue-type role flags found
            // above.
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
            } else {
                checklinear.setVisibility(View.GONE);
                rbPrint.setEnabled(false);
                rbHint.setEnabled(false);
                rbPublic.setEnabled(false);
                rbSecret.setEnabled(false);
            }
        }
        /*
         * 当isCzQuery为true，表示是查询流程，只读展示
         * */
        setMore();
        // Query mode is read-only and overrides what the role checks above enabled. The info link
        // stays active only when the record has an event id.
        if (isCzQuery) {
            rbPrint.setEnabled(false);
            rbHint.setEnabled(false);
            rbPublic.setEnabled(false);
            rbSecret.setEnabled(false);
            linePrint.setVisibility(View.GONE);
            rlPrint.setVisibility(View.GONE);
            labTitle.setText(R.string.title_czsjxq);
            if (TextUtils.isEmpty(productionValue.getEventid())) {
                standard_info_img.setVisibility(View.GONE);
                productionInfo.setTextColor(getResources().getColor(R.color.text_nomal));
            } else {
                standard_info_img.setVisibility(View.VISIBLE);
                productionInfo.setTextColor(getResources().getColor(R.color.themcolor));
            }
        }
        // Reveals the content hidden in initData, now that every field has been filled.
        nsvContent.setVisibility(View.VISIBLE);//字段加载完毕后再显示
        /*
         * 退回状态时展示退回理由或刷新列表
         * */
        if ("4".equals(productionValue.getStatus())
                && showReject) {
            // A returned record shows its reason when the caller asked for it; otherwise an unread
            // returned record only posts a refresh.
            showRejectDialog();
        } else if ("4".equals(productionValue.getStatus())
                && 1 == productionValue.getRedDot()) {
            toRefresh();
        }
    }

    /**
     * 展示退回理由
     */
    private void showRejectDialog() {
        // Posts a refresh first, so lists are updated even if the dialog is closed without action.
        toRefresh();

        // A new dialog each time. Its type picks the buttons: 1 for the entrant of a declaration,
        // 2 for the entrant of an issue, 0 for anyone else.
        czRejectDialog = new CzRejectDialog(this);
        if (productionValue.getBohuireason() != null && !productionValue.getBohuireason().equals("")) {
            czRejectDialog.setMessage(productionValue.getBohuireason());
        }

        // The entrant is compared with the login on every call; the same test decides what the
        // second button does.
        if (productionValue != null && productionValue.getCzTransmitApply().equals("2")
                && productionValue.getUserid().equals(employeeInfo.getEmployeeid())) {
            czRejectDialog.setType(1);
        } else if (productionValue != null && productionValue.getCzTransmitApply().equals("1")
                && productionValue.getUserid().equals(employeeInfo.getEmployeeid())) {
            czRejectDialog.setType(2);
        } else {
            czRejectDialog.setType(0);
        }
        // The first button only closes. The second and third open ProductionDeclareActivity in
        // reApply mode with this record and then finish this screen.
        czRejectDialog.setEditListener(new CzRejectDialog.IEditListener() {
            @Override
            public void onFirstClick() {
                czRejectDialog.dismiss();
            }

            @Override
            public void onSeconedClick() {
                // A non-entrant who reaches the second button only closes the dialog, and this
                // screen finishes.
                if (productionValue != null && productionValue.getCzTransmitApply().equals("2")
                        && productionValue.getUserid().equals(employeeInfo.getEmployeeid())) {
                    Intent intent = new Intent(ProductionInfoActivity.this, ProductionDeclareActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("title", "产值申报");
                    intent.putExtra("reApply", true);
                    intent.putExtra("proValue", productionValue);
                    startActivity(intent);
                } else if (productionValue != null && productionValue.getCzTransmitApply().equals("1")
                        && productionValue.getUserid().equals(employeeInfo.getEmployeeid())) {
                    Intent intent = new Intent(ProductionInfoActivity.this, ProductionDeclareActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("title", "产值下达");
                    intent.putExtra("reApply", true);
                    intent.putExtra("proValue", productionValue);
                    startActivity(intent);
                }
                czRejectDialog.dismiss();
                finish();
            }

            @Override
            public void onThirdClick() {
                // The third button opens the memo form (type "2", memo 1) whatever the record's
                // apply type is.
                Intent intent =new Intent(ProductionInfoActivity.this, ProductionDeclareActivity.class);
                intent.putExtra("type","2");
                intent.putExtra("title","产值备忘");
                intent.putExtra("reApply",true);
                intent.putExtra("memo",1);
                intent.putExtra("proValue",productionValue);
                startActivity(intent);
                czRejectDialog.dismiss();
                finish();
            }
        });
        czRejectDialog.show();
    }

    /**
     * Shows or hides the grid by image count and sends the list and mode to the adapter, which is
     * created once and reused.
     */
    private void updatePhoto(int type) {
        if (updatephotos.size() == 0) {
            gridview.setVisibility(View.GONE);
            lineInfo.setVisibility(View.GONE);
        } else {
            gridview.setVisibility(View.VISIBLE);
            lineInfo.setVisibility(View.VISIBLE);
        }
        // The listener is attached only when the adapter is created; later calls only replace the
        // pictures.
        if (pictureAdapter == null) {
            pictureAdapter = new PictureAdapter(updatephotos, ProductionInfoActivity.this, type);
            gridview.setAdapter(pictureAdapter);
            // An image tap opens BigImageActivity with request 0; its result replaces updatephotos
            // in onActivityResult.
            pictureAdapter.setListener(new PictureAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(ProductionInfoActivity.this, BigImageActivity.class);
                    intent.putExtra("currentPosition", position);
                    intent.putStringArrayListExtra("urls", updatephotos);
                    // Type 0 in edit mode and 1 otherwise, following isDelete.
                    if (isDelete) {
                        intent.putExtra("type", 0);
                    } else {
                        intent.putExtra("type", 1);
                    }
                    startActivityForResult(intent, 0);
                }

                @Override
                public void onItemDelete(int position) {
                    // Deleting only removes the URL locally. The server sees the change when
                    // setCzApply sends imgurl.
                    updatephotos.remove(position);
                    pictureAdapter.notifyDataSetChanged();
                    if (updatephotos.size() == 0) {
                        gridview.setVisibility(View.GONE);
                        lineInfo.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            pictureAdapter.setPictures(updatephotos, type);
        }

    }

    /**
     * Sets the title for the record type, decides whether More is shown, binds the integer
     * keyboard to the total, and makes the text fields close the custom keyboards when they gain
     * focus.
     */
    private void setMore() {
        //添加更多
        if (proValueEdit == 1) {
            // Memo mode always offers More.
            labTitle.setText(R.string.title_czbw);//产值备忘
            rlMore.setVisibility(View.VISIBLE);
            rlSave.setVisibility(View.GONE);
            rlSave.setOnClickListener(this);
            rlMore.setOnClickListener(this);
        } else if (productionValue.getCzTransmitApply().equals("1")) {
            // Issue type: passed or returned records (status "3" or "4") get no More button from
            // this branch.
            labTitle.setText(R.string.title_czxd);//产值下达
            // The empty branch leaves More as it was for status "3" and "4".
            if (productionValue.getStatus().equals("3") || productionValue.getStatus().equals("4")) {
                /**已通过或已退回*/
            }
            else if (productionValue.getStatus().equals("1")) {
                //如果状态是审核中，只有经办人可以编辑/删除事件
                if (xhasButton || xhasoperButton) {
                    // In review, More is offered to the entrant or the handler.
                    rlMore.setVisibility(View.VISIBLE);
                    rlSave.setVisibility(View.GONE);
                    rlSave.setOnClickListener(this);
                    rlMore.setOnClickListener(this);
                }

            } else {
                //如果状态是认可，只有评价人（审核负责人）可以编辑/删除事件
                if (xhasButton) {
                    // In any other status, More goes to holders of xhasButton or xhasaduiButton.
                    rlMore.setVisibility(View.VISIBLE);
                    rlSave.setVisibility(View.GONE);
                    rlSave.setOnClickListener(this);
                    rlMore.setOnClickListener(this);
                } else if (xhasaduiButton) {
                    rlMore.setVisibility(View.VISIBLE);
                    rlSave.setVisibility(View.GONE);
                    rlSave.setOnClickListener(this);
                    rlMore.setOnClickListener(this);
                }
            }


        } else {
            // Declare type: only the entrant of a record in review may change who handles or
            // audits it (canEditAudit).
            labTitle.setText(R.string.title_czsb);
            if (productionValue.getStatus().equals("3") || productionValue.getStatus().equals("4")) {
                /**已通过或已退回*/
            } else {    //录入人本人
                // The login is the entrant; any other login goes on to the role flags.
                if (employeeInfo.getEmployeeid().equals(productionValue.getUserid())) {
                    if (productionValue.getStatus().equals("1")) {
                        rlMore.setVisibility(View.VISIBLE);
                        rlSave.setVisibility(View.GONE);
                        rlSave.setOnClickListener(this);
                        rlMore.setOnClickListener(this);
                        canEditAudit = true;
                    }
                } else {
                    //审核人/经办人操作
                    if (hasaduiButton) {
                        rlMore.setVisibility(View.VISIBLE);
                        rlSave.setVisibility(View.GONE);
                        rlSave.setOnClickListener(this);
                        rlMore.setOnClickListener(this);
                    } else if (hasoperButton) {
                        rlMore.setVisibility(View.VISIBLE);
                        rlSave.setVisibility(View.GONE);
                        rlSave.setOnClickListener(this);
                        rlMore.setOnClickListener(this);
                    }
                }

            }
        }
        // The entrant sees More for every status except "4", after the branches above, so this
        // also covers passed records.
        if (employeeInfo.getEmployeeid().equals(productionValue.getUserid()) && !"4".equals(productionValue.getStatus())) {
            rlMore.setVisibility(View.VISIBLE);
            rlMore.setOnClickListener(this);
        }
        //数字键盘
        if (keyboardManagerNumber == null) {
            // Keyboard manager and keyboard are created once; the binding below is redone on each
            // call.
            keyboardManagerNumber = new KeyboardManager(this, llContent);
        }
        if (numberKeyboard == null) {
            // The layout without a decimal point, plus the disabled dot, keeps the total an
            // integer, which the Integer.parseInt calls need.
            numberKeyboard = new NumberKeyboard(this, R.xml.keyboard_no_point_number);
            numberKeyboard.setEnableDotInput(false);//限制小数点输入
        }
        // The total field is bound to the integer keyboard on every setMore call.
        keyboardManagerNumber.bindToEditor(et_production_sum, numberKeyboard, true);
        //产值事件输入框获取焦点的时候隐藏键盘
        incident_name.setOnFocusChangeListener((v, hasFocus) -> {
            // On focus, the adapter's row keyboard is closed first; the return stops the screen
            // keyboard check from running in the same call.
            if (hasFocus) {

                if (adapter != null && adapter.getKeyboardManagerNumber() != null && adapter.getKeyboardManagerNumber().isShowKeyBoard()) {
                    adapter.getKeyboardManagerNumber().hideSoftKeyboard();
                    return;
                }
            }
            if (hasFocus && keyboardManagerNumber != null && keyboardManagerNumber.isShowKeyBoard()) {
                keyboardManagerNumber.hideSoftKeyboard();
            }
        });
        //描述事件输入框获取焦点的时候隐藏键盘
        incidentDetail.setOnFocusChangeListener((v, hasFocus) -> {
            // Same focus rule for the description, as a single if/else: one keyboard is closed at
            // most.
            if (hasFocus) {

                if (adapter != null && adapter.getKeyboardManagerNumber() != null && adapter.getKeyboardManagerNumber().isShowKeyBoard()) {
                    adapter.getKeyboardManagerNumber().hideSoftKeyboard();
                } else if (keyboardManagerNumber != null && keyboardManagerNumber.isShowKeyBoard()) {
                    keyboardManagerNumber.hideSoftKeyboard();
                }
            }
        });
    }

    /**
     * 切换页面编辑状态
     *
     * @param edit 是否可编辑
     */
    private void isEdit(Boolean edit) {
        // Turns edit mode on or off: it sets which inputs are enabled, shows the editing icons,
        // and in read mode works out the audit row and radio states again from the role flags.
        Log.e("TAGxxx","isEdit: 产值申报");
        // In fair mode (flag 1) the total is the sum of the member scores, so it can never be
        // edited directly.
        if (flag == 1) {
            et_production_sum.setFocusable(false);
            et_production_sum.setEnabled(false);
            et_production_sum.setFocusableInTouchMode(false);
        } else {
            // A fixed standard, where min equals max (for example 10 and 10), disables the total
            // in either mode; its focus settings are left as they were.
            if (Integer.parseInt(production_min.getText().toString()) == Integer.parseInt(production_max.getText().toString())) {
                et_production_sum.setEnabled(false);
            } else {
                et_production_sum.setFocusable(edit);
                et_production_sum.setFocusableInTouchMode(edit);
                et_production_sum.setEnabled(edit);
            }
        }
        // Row-level enabling. setTaskSeletor reads type_difference.isEnabled() to decide whether
        // to copy stored scores or start them empty.
        type_difference.setEnabled(edit);
        type_average.setEnabled(edit);
        production_othertName_rela.setEnabled(edit);
        production_standard_rela.setEnabled(edit);
        produvtion_time.setEnabled(edit);
        incident_name.setEnabled(edit);
        incidentDetail.setEnabled(edit);
        incident_img_linear.setEnabled(edit);
        // Chooser arrows start hidden; the edit action of showEditDialog shows them again when
        // canEditAudit is true.
        value_ArrangerArraw.setVisibility(View.GONE);
        ivRela.setVisibility(View.GONE);
        // Voice, image and memo controls appear only while editing.
        findViewById(R.id.voice_img_info).setVisibility(edit ? View.VISIBLE : View.GONE);
        findViewById(R.id.voice_img_sj).setVisibility(edit ? View.VISIBLE : View.GONE);
        findViewById(R.id.update_img_layout).setVisibility(edit ? View.VISIBLE : View.GONE);//图片
        findViewById(R.id.incident_img_memo).setVisibility(edit ? View.VISIBLE : View.GONE);//备注图标
        findViewById(R.id.input_line).setVisibility(edit?View.VISIBLE:View.GONE);
        // Edit mode: More is swapped for Save, and the audit row is hidden for records in review
        // or acknowledged.
        if (edit) {
            isDelete = true;
            value_eventname.setVisibility(View.VISIBLE);
            production_name.setPadding(0, 0, DisplayUtil.dp2px(this, 10), 0);//设置时间背景
            incidentDetail.setVisibility(View.VISIBLE);//是否显示事件详情

            lineMoney.setVisibility(View.VISIBLE);//目标对象 与 备注间分割线
            value_name.setVisibility(View.VISIBLE);
            value_time.setVisibility(View.VISIBLE);
            /*
             * 编辑时隐藏更多按钮，显示保存按钮
             * */
            rlMore.setVisibility(View.GONE);

            rlSave.setVisibility(View.VISIBLE);
            // Hidden so that no approval can be sent while the record is being edited.
            if (productionValue.getStatus().equals("2") || productionValue.getStatus().equals("1")) {
                checklinear.setVisibility(View.GONE);
            }
            rbPrint.setEnabled(true);
            rbHint.setEnabled(true);
            rbPublic.setEnabled(true);
            rbSecret.setEnabled(true);

            lineMorePeople.setVisibility(View.VISIBLE);
            // Moves the caret to the end of the event name.
            incident_name.setSelection(incident_name.getText().toString().length());
        } else {
            // Read mode: the description is shown only when it has text, and separators follow
            // what is visible.
            isDelete = false;
            value_eventname.setVisibility(View.GONE);
            lineInfo.setVisibility(View.GONE);
            // The description is hidden when empty, so an empty field is not shown in read mode.
            incidentDetail.setVisibility(TextUtils.isEmpty(productionValue.getRemarkdesc()) ? View.GONE : View.VISIBLE);

            // The separator shows when the split section is visible or the description is hidden.
            lineMoney.setVisibility(more_people_linear.getVisibility() == View.VISIBLE || incidentDetail.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);//目标对象 与 备注间分割线
            // A visible split list followed by a description hides the line between them.
            if(recycler_incident.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(productionValue.getRemarkdesc())){
                lineMorePeople.setVisibility( View.GONE);//分割线
            }else{
                lineMorePeople.setVisibility( View.VISIBLE);//分割线
            }
            production_name.setPadding(0, 0, 0, 0);//设置时间背景去掉

            value_name.setVisibility(View.GONE);
            value_time.setVisibility(View.GONE);

            // Works out the audit row again with the same role rules as setData, so leaving edit
            // mode brings back the buttons that edit mode hid.
            if (productionValue != null && "1".equals(productionValue.getCzTransmitApply())) {

                //下达确认审核负责人
                if (productionValue.getStatus().equals("1") && xhasoperButton) {
                    //如果状态是审核中 经办人可以评价
                    checklinear.setVisibility(View.VISIBLE);
                    rbPrint.setEnabled(true);
                    rbHint.setEnabled(true);
                    rbPublic.setEnabled(true);
                    rbSecret.setEnabled(true);
                } else if ("2".equals(productionValue.getStatus()) && xhasaduiButton) {

                    checklinear.setVisibility(View.VISIBLE);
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

            } else if (productionValue != null && "2".equals(productionValue.getCzTransmitApply())) {



                // Declare type: in review needs hasoperButton, acknowledged needs hasaduiButton.
                // Unlike setData, it does not also require hasoperButton here.
                if ("1".equals(productionValue.getStatus()) && hasoperButton) {

                    checklinear.setVisibility(View.VISIBLE);
                    rbPrint.setEnabled(true);
                    rbHint.setEnabled(true);
                    rbPublic.setEnabled(true);
                    rbSecret.setEnabled(true);
                } else if ("2".equals(productionValue.getStatus()) && hasaduiButton) {

                    checklinear.setVisibility(View.VISIBLE);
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
            }
        }
    }

    /**
     * 设置分配方式：1 公平分配，2 平均分配
     */
    private void setTaskSeletor(final int taskFrag) {
        // Clears the split list first, because both branches, and sleAverageTask, only append to
        // it.
        targetJkgrants.clear();
        difference_text.setTextColor(getResources().getColor(R.color.bcbcbc));
        type_difference.setSelected(false);
        difference_selector.setVisibility(View.INVISIBLE);

        average_text.setTextColor(getResources().getColor(R.color.bcbcbc));
        type_average.setSelected(false);
        average_selector.setVisibility(View.INVISIBLE);
        // Fair split: the total follows the member scores, and the overlay catches taps on it.
        if (taskFrag == 1) {
            // The total is disabled here, whatever min and max allow.
            et_production_sum.setEnabled(false);
            et_production_sum_copy.setVisibility(View.VISIBLE);
            // A stored score is shown in both modes; only a read-mode record without a score falls
            // back to the lower end of the range.
            if (isedit) {
                if (productionValue.getScore() != null) {
                    et_production_sum.setText(String.valueOf(productionValue.getScore()));
                }
            } else {
                if (productionValue.getScore() != null) {
                    et_production_sum.setText(String.valueOf(productionValue.getScore()));
                } else {
                    et_production_sum.setText(production_min.getText().toString());
                }
            }
            difference_text.setTextColor(getResources().getColor(R.color.themcolor));
            type_difference.setSelected(true);
            difference_selector.setVisibility(View.VISIBLE);
            // Freshly chosen targets start at score "0", so onSubFill sums to 0 until scores are
            // typed in.
            if (targets.length > 0) {
                for (int i = 0; i < targets.length; i++) {
                    addTarget(empids[i], targets[i], imgpaths[i], sexs[i], "0");

                }
            } else {
                /*分配时遍历grangtlist*/
                for (int i = 0; i < productionValue.getGrantList().size(); i++) {
                    // Enabled split rows (edit mode) start with empty scores; in read mode the
                    // stored per-grant scores are copied.
                    if(type_difference.isEnabled()){
                        addTarget(productionValue.getGrantList().get(i).getEmpid(),productionValue.getGrantList().get(i).getEmpname(),productionValue.getGrantList().get(i).getImgurl(),productionValue.getGrantList().get(i).getSex(),"");

                    }else{
                        /*编辑界面初始化时有分数*/
                        addTarget(productionValue.getGrantList().get(i).getEmpid(),productionValue.getGrantList().get(i).getEmpname(),productionValue.getGrantList().get(i).getImgurl(),productionValue.getGrantList().get(i).getSex(),productionValue.getGrantList().get(i).getScore());
                    }
                }


            }
            // flag is set before the adapter is created, so the adapter gets false for its average
            // argument.
            flag = 1;
            // The adapter is created once; later calls pass the new list and edit state to
            // setNewData.
            if (adapter == null) {
                adapter = new ProductionValuesRecycleAdapter(this, targetJkgrants, isedit, llContent, flag == 2);
                ProductionValuesRecycleAdapter adapter1 = adapter;
                recycler_incident.setAdapter(adapter1);
            } else {
                adapter.setNewData(targetJkgrants, isedit, flag == 2);
            }
            // Listener is re-attached each time so score edits keep reaching onSubFill.
            adapter.setOnSubFillListener(this);
            // Stores the mode on the record so that saving sends fenpeitype "1".
            productionValue.setFenpeitype(String.valueOf(taskFrag));
        } else if (taskFrag == 2) {
            // Switching to average while editing resets the total to the lower end and asks for
            // confirmation; outside edit mode, or when already in average, the split is applied at
            // once.
            if (isedit && flag != 2) {
                if (Integer.parseInt(production_min.getText().toString()) == Integer.parseInt(production_max.getText().toString())) {
                    et_production_sum.setEnabled(false);
                } else {
                    et_production_sum.setEnabled(true);
                    et_production_sum_copy.setVisibility(View.GONE);
                }
                // The total becomes the minimum; the confirm button then divides that value.
                et_production_sum.setText(production_min.getText().toString());
                // Dialog text and title are set once, when the dialog is first created.
                if (alertDialog == null) {
                    alertDialog = new AlertDialog(ProductionInfoActivity.this);
                    alertDialog.setTitle("提示");
                    alertDialog.setMessage("平均分配产值有可能会导致产值分配不公，确定要平均分配？");
                    alertDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
                }
                // Button handlers are set on every use, so they act on the current state. Cancel
                // rebuilds the fair split instead.
                alertDialog.setPositiveButton("确定", true, v -> {
                    sleAverageTask();
                    alertDialog.dismiss();
                });
                alertDialog.setNegativeButton("取消", true, v -> {
                    setTaskSeletor(1);
                    alertDialog.dismiss();


                });
                alertDialog.show();
            } else {
                // No confirmation outside edit mode, for example when setData first shows a stored
                // average split.
                sleAverageTask();
            }
        }
    }

    /**
     * 平均分配事件选中
     */
    private void sleAverageTask() {
        // Marks average as selected and fills the list with an even split of the total. It is only
        // called from setTaskSeletor, which clears the list first.
        average_text.setTextColor(getResources().getColor(R.color.themcolor));
        type_average.setSelected(true);
        average_selector.setVisibility(View.VISIBLE);
        // Chosen targets take priority over the record's stored grants.
        if (targets.length > 0) {
            // Integer division, and the remainder goes one each to the first targets: a total of
            // 100 over 3 targets gives 34, 33 and 33, 100 in all. An empty total gives shares of 0.
            int average = (et_production_sum.getText().toString().trim().equals("")) ? 0 : Integer.parseInt(et_production_sum.getText().toString().trim()) / targets.length;
            int rest = (et_production_sum.getText().toString().trim().equals("")) ? 0 : Integer.parseInt(et_production_sum.getText().toString().trim()) % targets.length;
            for (int i = 0; i < targets.length; i++) {
                addTarget(empids[i], targets[i], imgpaths[i], sexs[i], String.valueOf(i < rest ? average + 1 : average));
            }
        } else {
            // With the stored grants, the split is the same; for example 7 over 2 grants gives 4
            // and 3. An empty grant list adds nothing.
            if (productionValue.getGrantList().size() > 0) {
                int average = (et_production_sum.getText().toString().trim().equals("")) ? 0 : Integer.parseInt(et_production_sum.getText().toString().trim()) / productionValue.getGrantList().size();
                int rest = (et_production_sum.getText().toString().trim().equals("")) ? 0 : Integer.parseInt(et_production_sum.getText().toString().trim()) % productionValue.getGrantList().size();
                for (int i = 0; i < productionValue.getGrantList().size(); i++) {
                    addTarget(productionValue.getGrantList().get(i).getEmpid(), productionValue.getGrantList().get(i).getEmpname(), productionValue.getGrantList().get(i).getImgurl(), productionValue.getGrantList().get(i).getSex(), String.valueOf(i < rest ? average + 1 : average));
                }
            }
        }
        // flag 2 makes the adapter get true for its average argument.
        flag = 2;
        if (adapter == null) {
            adapter = new ProductionValuesRecycleAdapter(this, targetJkgrants, isedit, llContent, flag == 2);
            ProductionValuesRecycleAdapter adapter1 = adapter;
            recycler_incident.setAdapter(adapter1);
        } else {
            adapter.setNewData(targetJkgrants, isedit, flag == 2);
        }
        adapter.setOnSubFillListener(this);
        // Stores the mode so that saving sends fenpeitype "2".
        productionValue.setFenpeitype("2");


    }

    /**
     * Click handler for the action bar and the rows registered in configActionBar and
     * initViewListener.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxMore:
                showEditDialog();
                break;
            // Save runs the validation and the request, then puts the grid back into display mode
            // 1, even when validation stopped the save.
            case R.id.msgActionBarText:
                // setCzApply may stop early with a warning; the loading indicator only starts in
                // addCzApply.
                setCzApply();
                updatePhoto(1);//更新图片
                break;
            case R.id.production_standard_rela://产值标准
                // The standard chooser gets status "2" for issue records and "1" for declarations;
                // its answer comes back under request 3.
                intent = new Intent(this, ProductionEventChooseActivity.class);
                if (productionValue.getCzTransmitApply().equals("1")) {
                    intent.putExtra("status", "2");
                } else {
                    intent.putExtra("status", "1");
                }
                intent.putExtra("eventid", productionValue.getEventid());
                startActivityForResult(intent, 3);
                break;
            case R.id.produvtion_time:
                showDateDialog();
                break;

            // Return: the remark screen's result reaches the return branch of onActivityResult,
            // which sets status "4".
            case R.id.checkReject://驳回
                intent = new Intent(this, EventCheckRemarkActivity.class);
                intent.putExtra("remarkType", 1);
                intent.putExtra("applyType", -1);
                startActivityForResult(intent, EventCheckRemarkActivity.REMARK_REQUEST_CODE);
                break;
            // Approve: the current status is passed on; the answer advances it from "1" to "2" or
            // from "2" to "3".
            case R.id.checkSubmit://通过
                intent = new Intent(this, NewEventCheckRemarkActivity.class);
                intent.putExtra("remarkType", 1);
                intent.putExtra("applyType", 2);
                intent.putExtra("status", productionValue.getStatus());
                startActivityForResult(intent, NewEventCheckRemarkActivity.REMARK_REQUEST_CODE);
                break;
            // Confirm-declare submit. A status "5" record is switched to "1" before saving.
            case R.id.issTaskBtnSubmit:
                //确认申报修改确认申报状态为申报状态
                if (productionValue.getStatus().equals("5")) {
                    // Only status "5" is changed; other statuses are saved as they are.
                    productionValue.setStatus("1");
                }
                setCzApply();
                break;

            // Handler chooser, open only while editing with canEditAudit. It needs a standard and
            // leaves out the logged-in employee; the answer is request 2.
            case R.id.production_agencyName_rela://产值经办人
                // Other logins tap the row without any effect.
                if (canEditAudit && isedit) {
                    if (StringUtil.isEmpty(standardNameTv.getText().toString())) {
                        showWarning("请选择产值标准");
                        return;
                    }
                    intent = new Intent(this, HelperApplySettingChooseActivity.class);
                    intent.putExtra("title", "经办人");
                    intent.putExtra("targetId", arrangerId);
                    intent.putExtra("model", 16);
                    intent.putExtra("isall", 0);
                    intent.putExtra("single", 1);
                    intent.putExtra("eventId", productionValue.getEventid());
                    intent.putExtra("conference", 1);
                    intent.putExtra("noEmpName", DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
                    startActivityForResult(intent, 2);
                }
                break;
            // Target chooser, not gated by edit mode. It gets the apply type and entrant, and
            // shareId to preselect; the answer is request 11.
            case R.id.production_othertName_rela://配置对象
                intent = new Intent(this, RewardTargetChooseActivity.class);
                intent.putExtra("title", "产值对象");
                intent.putExtra("model", 1);
                intent.putExtra("isall", 0);
                intent.putExtra("singel", 1);
                intent.putExtra("conference", 1);
                intent.putExtra("type", productionValue.getCzTransmitApply());
                intent.putExtra("eventEmpId", productionValue.getUserid());
                if (StringUtil.isNotEmpty(shareId)) {
                    intent.putExtra("targetId", shareId);
                }
                startActivityForResult(intent, 11);

                break;
            // Auditor chooser. It needs a standard and a handler; the handler and the login are
            // excluded, and the answer is request 4.
            case R.id.production_Name_rela:
                if (canEditAudit && isedit) {
                    if (StringUtil.isEmpty(standardNameTv.getText().toString())) {
                        showWarning("请选择产值标准");
                        return;
                    }
                    /**
                     * 审核人不能为经办人，需先选择经办人
                     */
                    if (TextUtils.isEmpty(arrangerId)) {
                        showWarning("请选择经办人", 1);
                        return;
                    }
                    // Preselects the current auditor ids: checkedid "Li|7" gives "7", while "|"
                    // splits to no parts and gives "".
                    intent = new Intent(this, HelperApplySettingChooseActivity.class);
                    // Split once here, so a checkedid without an ids part does not reach a missing
                    // index.
                    String[] checkedParts = productionValue.getCheckedid().split("\\|");
                    intent.putExtra("targetId", checkedParts.length > 1 ? checkedParts[1] : "");
                    intent.putExtra("isNewJk", true);
                    intent.putExtra("title", "审核人");
                    intent.putExtra("model", 15);
                    intent.putExtra("isall", 0);
                    intent.putExtra("single", 0);
                    intent.putExtra("eventId", productionValue.getEventid());
                    intent.putExtra("conference", 1);
                    // Ids to exclude: the handler, then the logged-in employee, comma-joined.
                    // Names to exclude are built in the same order.
                    String s = TextUtils.isEmpty(arrangerId) ? DbManager.getInstance().getEmployeeInfo(true).getEmployeeid() : arrangerId + "," + DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
                    intent.putExtra("noEmpName", agencyNameTv.getText().toString() + "," + DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
                    intent.putExtra("noEmpid", s);
                    startActivityForResult(intent, 4);
                }
                break;

            case R.id.standard_info_rela://产值信息
                if (StringUtil.isEmpty(standardNameTv.getText().toString())) {
                    showWarning("请选择产值标准");
                    return;
                }
                // 判断是否有标准id
                if (TextUtils.isEmpty(productionValue.getEventid())) {
                    return;
                }
                intent = new Intent(this, ProductionStandardActivity.class);
                intent.putExtra("bzxq", true);
                intent.putExtra("event", productionValue.getEventid());
                intent.putExtra("addType", "2");
                startActivityForResult(intent, 3);
                break;


            // Re-clicking the active split does nothing, so no rebuild and no confirmation happen.
            case R.id.type_difference:
                if (flag != 1) {
                    setTaskSeletor(1);
                }
                break;
            case R.id.type_average:
                if (flag != 2) {
                    setTaskSeletor(2);
                }
                break;
            // Overlay tap: ignored in read mode; it asks for a standard first, and in fair mode it
            // shows the hint that the total comes from member scores.
            case R.id.et_production_sum_copy://当点击后弹出框
                if (!isedit) {
                    return;
                }
                if (StringUtil.isEmpty(standardNameTv.getText().toString())) {
                    showWarning("请选择产值标准");
                    return;
                }
                // The hint appears only while the total is disabled in fair mode.
                if (flag == 1 && !et_production_sum.isEnabled()) {
                    showWarning(getString(R.string.title_cyfp), 3);
                }
                break;
        }
    }

    /**
     * ButterKnife click handler for adding images and for the two voice buttons.
     */
    @OnClick({R.id.update_img_layout, R.id.voice_img_info, R.id.voice_img_sj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.update_img_layout: //添加图片
                if (StringUtil.isEmpty(standardNameTv.getText().toString())) {
                    showWarning("请选择产值标准");
                    return;
                } else {
                    // At most five images in all; with two uploaded, the picker may return three
                    // more.
                    int maxSize = 5 - updatephotos.size();
                    // At five images a toast replaces the picker.
                    if (maxSize > 0) {
                        //自定义选择图片样式
                        if (syPhotoTypeDialog == null) {
                            // Built on the first tap with the maxSize of that moment. Its rest
                            // callback runs startTopView twice, then checks storage permissions
                            // and either starts screen capture or requests them with code 10257.
                            syPhotoTypeDialog = new SyPhotoTypeDialog(this, new SyPhotoTypeDialog.IcallBack() {
                                @Override
                                public void onRest(String style) {
                                    startTopView(new BaseActivity.IcallBack() {
                                        @Override
                                        public void onRest(String str) {
                                            startTopView(new BaseActivity.IcallBack() {
                                                @Override
                                                public void onRest(String style) {
                                                    // Both read and write storage must be granted;
                                                    // otherwise a request is made and the rationale
                                                    // popup is shown until onRequestPermissionsResult
                                                    // dismisses it.
                                                    if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                                            && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                                        startClp();
                                                    } else {
                                                        // The answer comes back as code 10257, which calls
                                                        // startClp on success.
                                                        ActivityCompat.requestPermissions(ProductionInfoActivity.this, DhTools.ClpPermissions, 10257);//动态授权
                                                        permissioPopup = new PermissioPopup(ProductionInfoActivity.this);
                                                        permissioPopup.setsConfirm(getResources().getString(R.string.perm_xc_title), getResources().getString(R.string.perm_xc_text)
                                                        ).show();
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            }, maxSize);
                        }
                        // Updates the limit on every tap, since images may have been added or
                        // removed since the dialog was built.
                        syPhotoTypeDialog.setMaxSize(maxSize);
                        syPhotoTypeDialog.setPhotoCallBack(mOnHanlderResultCallback);
                        syPhotoTypeDialog.show();
                    } else {
                        showToast(R.string.txt_zdxztp);
                    }
                }
                break;

            // Each voice button sets the receiving field and its prompt before starting.
            case R.id.voice_img_info:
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

    /**
     * Asks the system for screen-capture consent through startTopView; the answer arrives as
     * request 1898 in onActivityResult.
     */
    private void startClp() {
        startTopView(new BaseActivity.IcallBack() {
            @Override
            public void onRest(String str) {
                // MediaProjectionManager creates the consent intent; the granted data is handed to
                // FloatWindowsService.
                MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), 1898);
            }
        });
    }

    /**
     * Checks microphone permission. Without it, a request is made with code 2 and the popup is
     * shown, and onRequestPermissionsResult calls startSpeek after a grant.
     */
    private void startV() {
        // Voice input only starts once RECORD_AUDIO has been granted.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 2);
            permissioPopup = new PermissioPopup(ProductionInfoActivity.this);
            permissioPopup.setsConfirm(getResources().getString(R.string.perm_mkf_title), getResources().getString(R.string.perm_mkf_text)
            ).show();
            return;
        }
        startSpeek();
    }

    /**
     * Opens the voice popup with the prompt from voiveMemo and appends each recognized text to
     * voiceEdit.
     */
    private void startSpeek() {
        VoiceInputPopup voiceInputPopup = new VoiceInputPopup(this);
        voiceInputPopup.setsConfirm(voiveMemo, this, new VoiceInputPopup.ICoallBack() {
            @Override
            public void onClickButton(String voice) {
                // Appends rather than replaces, and shows the field, since the description may be
                // hidden in read mode.
                if (voiceEdit != null) {
                    voiceEdit.setVisibility(View.VISIBLE);
                    voiceEdit.setText(voiceEdit.getText().toString() + voice);
                }
            }
        });
        voiceInputPopup.show();
    }

    /**
     * Builds the More dialog with three items — edit, delete, save as template — each shown
     * according to apply type, status and whether the login is the entrant.
     */
    private void showEditDialog() {
        /**
         * 判断当前账号是否有编辑/删除/另存模板的权限
         */
        boolean showlinear = proValueEdit == 1;
        // Delete shows only for the entrant while the record is in review, or while an issue
        // record is acknowledged.
        boolean showlinearrColor = false;
        // Entrant test for the save-as-template item.
        boolean isOwner = productionValue.getUserid().equals(employeeInfo.getEmployeeid());
        // Issue type: the x-prefixed flags set in setData decide the edit item.
        if (productionValue.getCzTransmitApply().equals("1")) {
            if (productionValue.getStatus().equals("3") || productionValue.getStatus().equals("4")) {
                /**已通过或已退回*/
            } else if (productionValue.getStatus().equals("1")) {
                if (xhasButton || xhasoperButton) {
                    showlinear = true;
                }
                // Delete also needs the login to be the entrant.
                if (employeeInfo.getEmployeeid().equals(productionValue.getUserid())) {
                    showlinearrColor = true;
                }
            } else {
                if (xhasButton || xhasaduiButton) {
                    showlinear = true;
                }
                // Outside review, delete is offered only for an acknowledged issue record and only
                // to its entrant.
                if ("2".equals(productionValue.getStatus()) && employeeInfo.getEmployeeid().equals(productionValue.getUserid())) {
                    showlinearrColor = true;
                }
            }
        } else if (productionValue.getStatus().equals("3") || productionValue.getStatus().equals("4")) {
            /**已通过或已退回*/
        } else if (!employeeInfo.getEmployeeid().equals(productionValue.getUserid())) {
            //审核人/经办人可以编辑
            if (hasaduiButton || hasoperButton) {
                showlinear = true;
            }
        } else if (productionValue.getStatus().equals("1")) {
            //录入人在审核中可以编辑/删除
            showlinear = true;
            showlinearrColor = true;
        }

        // A new dialog on every tap; nothing is kept between taps.
        FourItemDialog editDialog = new FourItemDialog(this);

        // The first item is edit; the second item is delete, drawn in red.
        if (showlinear) {
            editDialog.setFirstText("编辑", 0);
        } else {
            editDialog.setFirstVisiable(false);
        }
        if (showlinearrColor) {
            editDialog.setSecoendText("删除", getResources().getColor(R.color.red));
        } else {
            editDialog.setSecoendVisiable(false);
        }
        /*
         * 录入人本人可另存为模板
         * */
        if (isOwner){
            // The entrant always gets save-as-template. With neither edit nor delete, it becomes a
            // single cancel-style item.
            editDialog.setThirdText("另存为模板", 0);
            // Only the template item is left, so it takes the single-button background.
            if (!showlinear&&!showlinearrColor){
                editDialog.setFirstVisiable(false);
                editDialog.setSecoendVisiable(false);
                editDialog.setThirdBackground(R.drawable.dialog_cancle_bg);
            }
        }else if (showlinear&&!showlinearrColor){
            // A non-entrant with edit only sees one cancel-style item, without a divider.
            editDialog.setFirstBackground(R.drawable.dialog_cancle_bg);
            editDialog.setLineVisiable(false);
            editDialog.setThirdVisiable(false);
        }else {
            editDialog.setThirdVisiable(false);
        }
        // Item handlers: edit switches this screen into edit mode, delete calls deleteCzApply, and
        // the template item asks the presenter to copy the record.
        editDialog.setEditListener(new FourItemDialog.IEditListener() {
            @Override
            public void onFirstClick() {
                // Edit makes the image row and the description visible before isEdit runs.
                editDialog.dismiss();
                if (View.GONE == incident_img_linear.getVisibility()){
                    incident_img_linear.setVisibility(View.VISIBLE);
                }
                if (View.GONE == incidentDetail.getVisibility()){
                    incidentDetail.setVisibility(View.VISIBLE);
                }
                if (View.GONE ==gridview.getVisibility()){
                    incidentDetail.setVisibility(View.VISIBLE);
                }
                isedit = true;
                // In fair mode the split is rebuilt before isEdit enables type_difference, so it
                // keeps the stored grant scores (or "0" for chosen targets) instead of empty ones.
                if (flag == 1) {

                    et_production_sum.setEnabled(false);
                    setTaskSeletor(1);
                }

                // Edit mode is applied after the rebuild, enabling the inputs and swapping More
                // for Save.
                isEdit(isedit);
                isShow = !isShow;
                // Mode 0 for the grid in edit mode.
                updatePhoto(0);
                // Chooser arrows show only when canEditAudit is true, matching the gate in
                // onClick.
                if (canEditAudit) {
                    value_ArrangerArraw.setVisibility(View.VISIBLE);//经办人箭头
                }
                if (canEditAudit) {
                    ivRela.setVisibility(View.VISIBLE);//审核人箭头
                }
            }

            @Override
            public void onSeconedClick() {
                editDialog.dismiss();
                deleteCzApply();
            }

            @Override
            public void onThirdClick() {
                // Save as template sends only the grant id; the reply arrives in
                // getCopyCzEvent2MouldResult.
                editDialog.dismiss();
                // Parameter map for copyCzEvent2Mould, holding the grant id under "grantid".
                HashMap<String,String> map = new HashMap<>();
                map.put("grantid",productionValue.getGrantid());
                persenter.copyCzEvent2Mould(map);
                showLoading();
            }
        });

        editDialog.show();
    }

    /**
     * Builds a confirmation whose OK button advances the status and calls setCheck with an empty
     * remark.
     */
    private void showconfirmDialog() {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确定要通过审核吗？");
        alertDialog.setPositiveButton("确定", true, v -> {
            alertDialog.dismiss();
            // The old status is kept for rollback; "1" goes to "2", "2" goes to "3", and any other
            // status is sent unchanged.
            checkFromStatus = productionValue.getStatus();
            if (productionValue.getStatus().equals("1")) {
                productionValue.setStatus("2");//认可
            } else if (productionValue.getStatus().equals("2")) {
                productionValue.setStatus("3");//通过
            }
            //设置审核人通过
            setCheck("");
        });
        alertDialog.setNegativeButton("取消", true, v -> alertDialog.dismiss());
    }

    /**
     * 图片压缩
     */
    private void compressPic() {

        // The cap counts uploaded images only, not the batch still waiting.
        if (updatephotos.size() >= 5) {
            showToast("最多只能上传5张图片");
            return;
        }
        // Reset so that getUoloadImgResult counts this batch from zero.
        upLoadPicSize = 0;
        // Each compressed file is uploaded as soon as it is ready, so uploads may finish in any
        // order.
        ImageUtil.compressPicWithLuBan(this, photos, new ImageUtil.ICompressPicResult() {
            @Override
            public void compressPicSuccess(String newPath) {
                File file = new File(newPath);
                // The image rule is sent with each upload as text, for example "3".
                persenter.uploadCzImg(file,"" + uploadImgRule);
            }

            @Override
            public void compressPicError(String error) {
                // A compression error only ends the loading indicator; no upload is made.
                dismissLoading();
            }
        });

    }

    /**
     * Handles the results of the screen capture, image picker, chooser, camera and remark screens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //对于浮动窗口的回调参数
        if (requestCode == 1898 && resultCode == RESULT_OK && intent != null) {
            // Screen-capture consent: the service gets the grant data, address, organization name
            // and user name before it is started.
            Log.e("TAGxxx", "onActivityResult: 1898");
            // These setters are static, so they are called before startService.
            FloatWindowsService.setResultData(intent);
            FloatWindowsService.setAddress(marketAdd);
            FloatWindowsService.setComp(DhTools.getConfigString(getApplicationContext(), "orgName", "示例公司"));
            FloatWindowsService.setUsername(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
            startService(new Intent(getApplicationContext(), FloatWindowsService.class));
            // The callback gives the path of the screenshot; showClpWindows returns the final
            // path, which becomes a one-image batch.
            FloatWindowsService.setCallback(new FloatWindowsService.ICoallBack() {
                @Override
                public void onResut(String strPath) {
                    Log.e("TAGxxx", "onResut: OK");
                    // An empty path means no screenshot, and nothing is uploaded.
                    if (!strPath.isEmpty()) {
                        showClpWindows(strPath, 0, new DhTools.ICallBack() {
                            @Override
                            public void onResult(String str) {
                                Log.e("TAGxxx", "onResult: " + str);
                                // Batch of one, so compressPic runs at once.
                                photos.clear();
                                photos.add(str);
                                compressPic();
                            }
                        });
                    }
                }
            });
        }

        // Request 8898 returns a "list" of local paths, which becomes the upload batch.
        if (requestCode == 8898 && resultCode == RESULT_OK && intent != null) {
            // Paths for the batch; the list is copied into photos below.
            ArrayList<String> path = intent.getStringArrayListExtra("list");
            if (path.size() > 0) {
                photos.clear();
                photos.addAll(path);
                if (photos.size() == path.size()) {
                    compressPic();
                }
            }
        }
        // The else-if branches below only run when this test fails. The remark branches also need
        // an intent, so they can only match a result code other than RESULT_OK.
        if (resultCode == RESULT_OK && intent != null) {
            // RESULT_OK results are dispatched by request code.
            switch (requestCode) {
                // The full-size viewer returns the edited URL list, which replaces the grid
                // content in mode 0.
                case 0://Bigimage返回时 数据更新
                    gridview.setVisibility(View.VISIBLE);
                    updatephotos = intent.getStringArrayListExtra("imgUrls");
                    updatePhoto(0);
                    break;
                // Handler chosen: operatorid becomes "name|id", and setAuditor runs again so the
                // new handler is removed from the auditors.
                case 2://产值下达经办人
                    EmployeeInfo auditor = (EmployeeInfo) intent.getSerializableExtra("auditor");
                    agencyNameTv.setText(auditor.getEmployeename());
                    arrangerId = auditor.getEmployeeid();
                    arrangerName = auditor.getEmployeename();
                    // Same "name|id" form that setData and addCzApply split.
                    productionValue.setOperatorid(auditor.getEmployeename() + "|" + auditor.getEmployeeid());
                    // Filters the auditor lists again against the new handler and the current
                    // targets.
                    setAuditor();
                    break;
                // Auditors chosen: names and ids are joined as "names|ids", and only the names
                // part is shown.
                case 4://产值下达选择审核人
                    // Employees returned by the chooser under "SLE_CONCACT".
                    ArrayList<EmployeeInfo> employeeInfoArrayList = (ArrayList<EmployeeInfo>) intent.getSerializableExtra("SLE_CONCACT");
                    //设置审核人
                    String shean = EmployeeInfoDealUtil.getSelectName(employeeInfoArrayList) + "|" + EmployeeInfoDealUtil.getSelectId(employeeInfoArrayList);
                    // Stored directly; setAuditor is not run on a manual choice.
                    productionValue.setCheckedid(shean);
                    auditNameTv.setText(shean.split("\\|")[0]);
                    break;
                // Standard chosen: the range, labels, image rule, default score and default
                // auditors all come from it.
                case 3://选择产值标准
                    productionEvent = (ProductionEvent) intent.getSerializableExtra("productionEvent");
                    // Replaces the rule from the loaded record, so validation follows the new
                    // standard.
                    uploadImgRule = productionEvent.getUploadImgRule();
                    Log.e("TAGxxx", "onActivityResult: "+uploadImgRule);
                    if (uploadImgRule<3){
                        updateImgType.setText("添加照片/图片");
                    }else {
                        updateImgType.setText("添加水印照片");
                    }
                    // Standard type, read for its name label.
                    ProductionType productionType = (ProductionType) intent.getSerializableExtra("productionType");
                    standardNameTv.setText(productionEvent.getEventname());//产值名称
                    TextUtil.setTextViewSearchColor(this, standardNameTv, searchStr, R.color.themcolor);

                    if ("无效产值".equals(productionEvent.getEventname())) {
                        standardNameTv.setTextColor(getResources().getColor(R.color.red));
                        production_min.setTextColor(getResources().getColor(R.color.red));
                        production_max.setTextColor(getResources().getColor(R.color.red));
                        et_production_sum.setTextColor(getResources().getColor(R.color.red));
                        rlMore.setVisibility(View.GONE);
                    } else {
                        standardNameTv.setTextColor(getResources().getColor(R.color.normal_font));
                        production_min.setTextColor(getResources().getColor(R.color.text_nomal));
                        production_max.setTextColor(getResources().getColor(R.color.text_nomal));
                        et_production_sum.setTextColor(getResources().getColor(R.color.black));
                    }
                    // Type id "1", "2" or "3" is mapped to 0, 1 or 2 and then to a label; any
                    // other id leaves the label as it was.
                    int type = -1;
                    switch (productionEvent.getCztypeid()) { //产值类型
                        case "1":
                            type = 0;
                            break;
                        case "3":
                            type = 2;
                            break;
                        case "2":
                            type = 1;
                            break;
                    }
                    switch (type) {
                        case 0:
                            production_type.setText("实产值");
                            break;
                        case 1:
                            production_type.setText("虚产值");
                            break;
                        case 2:
                            production_type.setText("创富产值");
                            break;
                    }
                    productionInfo.setTextColor(getResources().getColor(R.color.themcolor));
                    production_min.setText(productionEvent.getCzmin());//获取最小值
                    production_max.setText(productionEvent.getCzmax());//获取最大值
                    standard_infoNameTv.setText(productionEvent.getRemark());
                    TextUtil.setTextViewSearchColor(this, standard_infoNameTv, searchStr, R.color.themcolor);

                    standardTypeNameTv.setText(productionType.getCzname());
                    productionValue.setEventid(productionEvent.getCzid());
                    productionValue.setEventname(productionEvent.getEventname());
                    productionValue.setCztypeid(productionEvent.getTypeid());

                    // The score starts at the lower end of the range, parsed as an integer.
                    productionValue.setScore(Integer.parseInt(productionEvent.getCzmin()));
                    /**
                     * 记录标准默认的审核人
                     */
                    auditorIdString = productionEvent.getCheckedid().split("\\|")[1];
                    // Default auditors from the standard's "names|ids"; setAuditor at the end of
                    // this case filters them.
                    auditorNameString = productionEvent.getCheckedid().split("\\|")[0];


                    // With several targets the total resets to the minimum. Fair mode keeps it
                    // disabled and zeroes every member score; average mode enables it.
                    if (this.targetJkgrants != null && this.targetJkgrants.size() > 1) {
                        et_production_sum.setText(productionEvent.getCzmin());
                        et_production_sum.setEnabled(false);
                        // Fair mode: each member score becomes "0", so it has to be typed again
                        // before saving.
                        if (flag == 1) {
                            for (TargetJkgrant grants : this.targetJkgrants) {
                                grants.setScore("0");
                            }
                        } else {
                            // Average mode: the total can be changed again, and delayRun will
                            // split it.
                            et_production_sum.setEnabled(true);
                        }
                        if (adapter != null) {
                            adapter.setIsEdit(true, flag == 2);
                        }
                    } else {
                        // A single target gets the minimum, and the total is editable only when
                        // min and max differ.
                        et_production_sum.setText(productionEvent.getCzmin());
                        // For min 10 and max 10 the total stays disabled.
                        et_production_sum.setEnabled(!productionEvent.getCzmin().equals(productionEvent.getCzmax()));
                    }
                    //如果是非惩罚事件
                    if ("2".equals(productionEvent.getScoretype())) {
                        // Score type "2" hides the print row and checks hint, the same rule
                        // setData applies.
                        rbHint.setChecked(true);
                        rlPrint.setVisibility(View.GONE);
                        linePrint.setVisibility(View.GONE);
                    } else {
                        rlPrint.setVisibility(View.VISIBLE);
                        linePrint.setVisibility(View.VISIBLE);
                    }
                    // Removes targets, the handler and possibly the login from the new default
                    // auditors.
                    setAuditor();
                    break;
                // Targets chosen: names, ids, avatars and sexes come back as comma lists in
                // matching order.
                case 11://对象
                    shareId = intent.getStringExtra("shareId");
                    String targetName = intent.getStringExtra("target");
                    targetId = intent.getStringExtra("targetId");
                    String imgpath = intent.getStringExtra("imgpath");
                    String sex = intent.getStringExtra("sex");
                    otherNameTv.setText(targetName);//配置目标对象
                    TextUtil.setTextViewSearchColor(ProductionInfoActivity.this, otherNameTv, searchStr, R.color.themcolor);

                    // Old split entries are dropped before the new targets are added.
                    if (targetJkgrants != null) {
                        targetJkgrants.clear();
                    }
                    // A comma means several targets. For "Li,Wang", targets has 2 entries, the
                    // parallel arrays are split the same way, and the split is rebuilt in the
                    // current mode.
                    if (targetName.contains(",")) {//已有多配置目标对象显示两checkbox选项
                        more_people_linear.setVisibility(View.VISIBLE);
                        lineMoney.setVisibility(View.VISIBLE);
                        targets = targetName.split(",");
                        imgpaths = imgpath.split(",");
                        sexs = sex.split(",");
                        empids = shareId.split(",");
                        // Forces edit state so that the rebuilt rows are editable.
                        isedit = true;
                        // Rebuilds in the current mode; fair mode gives every new target score
                        // "0".
                        setTaskSeletor(flag);

                    } else {//单个配置目标不显示两checkbox且价值全部给该对象
                        // A single target gets the whole total; the split section and the overlay
                        // are hidden.
                        targets = new String[0];
                        more_people_linear.setVisibility(View.GONE);
                        // The total is editable only when the standard has a range (min differs
                        // from max).
                        et_production_sum.setEnabled(productionEvent == null || productionEvent.getCzmin() == null || productionEvent.getCzmin().equals(productionEvent.getCzmax()) ? false : true);
                        et_production_sum_copy.setVisibility(View.GONE);
                        /*产值对象与经办人为同一人时，清空经办人*/
                        if (canEditAudit && (targetName.equals(arrangerName) || targetName.concat("A").equals(arrangerName))) {
                            // A target that matches the handler by name, or by name plus "A",
                            // clears the handler, so it must be chosen again.
                            productionValue.setOperatorid("");
                            agencyNameTv.setText("");
                        }
                    }
                    // The record now shares targetJkgrants; setCzApply copies it into a new list
                    // before sending.
                    productionValue.setGrantList(targetJkgrants);
                    productionValue.setJkpersonid(targetId);
                    setAuditor();
                    break;
            }
        }
        /*
         * 拍照返回
         * */
        else if (requestCode == 1001) {
            // Camera result: the file at the dialog's URI becomes a one-image batch, with a random
            // id for the gallery model.
            if (resultCode == RESULT_OK && photoTypeDialog != null && photoTypeDialog.getmTakePhotoUri() != null) {
                String imgpath = photoTypeDialog.getmTakePhotoUri().getPath();//图片地址
                File fp = new File(imgpath);
                if (fp.exists()) {//如果文件存在
                    PhotoInfo info = new PhotoInfo();
                    info.setPhotoId(Utils.getRandom(10000, 99999));
                    info.setPhotoPath(imgpath);
                    photos.clear();
                    showLoading();
                    checkPhoto(1, info);
                }
            }
        }
        //执行驳回回调
        else if (requestCode == EventCheckRemarkActivity.REMARK_REQUEST_CODE && resultCode == EventCheckRemarkActivity.REMARK_RESULT_CODE && intent != null) {
            // Return remark: an empty remark does nothing. Otherwise the old status is kept, and
            // status "4" with the reason is sent.
            String content = intent.getStringExtra("checkRemark");
            if (!TextUtils.isEmpty(content)) {
                checkFromStatus = productionValue.getStatus();
                productionValue.setStatus("4");//退回
                productionValue.setBohuireason(content);
                setCheck(content);
            }
        }
        //执行通过回调
        else if (requestCode == NewEventCheckRemarkActivity.REMARK_REQUEST_CODE && resultCode == NewEventCheckRemarkActivity.REMARK_RESULT_CODE && intent != null) {
            // Approve remark: "1" becomes "2" and "2" becomes "3", and the remark is sent with it;
            // the old status is kept for rollback.
            String content = intent.getStringExtra("checkRemark");
            checkFromStatus = productionValue.getStatus();
            // Any other status is sent unchanged.
            if (productionValue.getStatus().equals("1")) {
                productionValue.setStatus("2");//认可
            } else if (productionValue.getStatus().equals("2")) {
                productionValue.setStatus("3");//通过
            }
            //设置审核人通过
            setCheck(content);
        }
    }

    /**
     * 收集选中的图片，全部到齐后压缩上传
     *
     * @param photolistsize 图片总数
     * @param info          图片信息
     */
    private void checkPhoto(int photolistsize, PhotoInfo info) {
        // Appends one path; with three images, compression starts on the third call, when the size
        // matches.
        photos.add(info.getPhotoPath());
        // The count matches only when photos was cleared before the batch began.
        if (photos.size() == photolistsize) {
            compressPic();
        }

    }

    /**
     * Appends one target to targetJkgrants with the given score text; there is no duplicate check,
     * so callers clear the list first.
     */
    private void addTarget(String empid, String target, String imgpath, String sex, String score) {
        TargetJkgrant grant = new TargetJkgrant();
        grant.setEmpid(empid);
        grant.setEmpname(target);
        grant.setImgurl(imgpath);
        grant.setSex(sex);
        grant.setScore(score);
        targetJkgrants.add(grant);
    }

    /**
     * 时间选择器
     */
    private void showDateDialog() {

        //初始化
        View dateView = LayoutInflater.from(this).inflate(R.layout.schedule_date_dialog, null);
        // Calendar picker inside a custom dialog. It starts on the date shown, and on Done it
        // rejects future dates.
        MonthCalendar monthCalendar = (MonthCalendar) dateView.findViewById(R.id.monthcalendar);
        TextView tvdate = (TextView) dateView.findViewById(R.id.tv_date);
        LinearLayout linearLayout = (LinearLayout) dateView.findViewById(R.id.change_time);
        TextView tvCancle = (TextView) dateView.findViewById(R.id.dialog_cancel);
        TextView tvComplete = (TextView) dateView.findViewById(R.id.dialog_complete);
        // The dialog wraps the inflated view, and its own buttons close it.
        final MyDialog dateDialog = new MyDialog(this, R.style.MyDialog, dateView);
        // The time-change row is hidden, so only a date is picked.
        linearLayout.setVisibility(View.GONE);
        //日历控件
        monthCalendar.setOnMonthCalendarChangedListener(dateTime -> {
            tvdate.setText(dateTime.toLocalDate().toString("yyyy-MM-dd"));
        });
        //取消
        tvCancle.setOnClickListener(view -> dateDialog.dismiss());

        //完成
        tvComplete.setOnClickListener(view -> {
            // A date after now shows a warning and keeps the old date. The dialog closes in both
            // cases.
            if (YqDateUtil.isDateOneBigger(tvdate.getText().toString(), YqDateUtil.currentTime())) {
                showWarning("选择日期大于当前日期，请重新选择");
            } else {
                //显示选择日期
                production_name.setText(YqDateUtil.changeDateFormat(tvdate.getText().toString()));
            }
            dateDialog.dismiss();
        });
        // Seeds the calendar with the shown date each time the dialog opens.
        dateDialog.setOnShowListener(dialog -> {
            //显示选择日期
            monthCalendar.setDate(YqDateUtil.appToWithTime(production_name.getText().toString()));
        });
        dateDialog.show();
    }

    /**
     * Split mode: 1 fair, 2 average. It starts at 2, so a tap on average does nothing until
     * another mode has been chosen.
     */
    private int flag = 2;

    /**
     * 分配对象分数编辑回调
     *
     * @param position 对象位置
     * @param content  分数
     */
    @Override
    public void onSubFill(int position, String content) {
        // Stores a row's score and writes the sum as the new total; empty scores count as 0, so
        // "30", "" and "20" give 50. An out-of-range position is ignored.
        if (position < targetJkgrants.size()) {
            targetJkgrants.get(position).setScore(content);

            /*重新计算总额*/
            int score = 0;
            for (TargetJkgrant kw : targetJkgrants) {
                // Each score is parsed as an integer on every edit.
                score += Integer.parseInt(kw.getScore().equals("") ? "0" : kw.getScore());

            }
            // Writing the total fires the TextWatcher; in fair mode delayRun only checks the
            // maximum and does not rebuild the split.
            et_production_sum.setText(score + "");
        }
    }

    /**
     * Filters the default auditors: targets are removed by name or by name with "A" added or
     * removed, the login is removed unless the status is "1" or "2", and the handler is removed
     * the same way. Auditors "Li,Wang" (ids "1,2") with target "Li" leave "Wang|2".
     */
    private void setAuditor() {
        // No auditor names means nothing to filter, and checkedid is left as it is.
        if (TextUtils.isEmpty(auditorNameString)) {
            return;
        }
        String[] auditorNames = auditorNameString.split(",");
        String[] auditorIds = auditorIdString.split(",");
        StringBuilder auditorBuilder = new StringBuilder();
        StringBuilder auditoIdBuilder = new StringBuilder();
        // With no targets nobody is added, so checkedid becomes "|" and the label is cleared.
        if (!targetId.equals("")) {
            String[] ids = targetId.split("\\|")[1].split(",");
            String[] names = targetId.split("\\|")[0].split(",");
            //遍历审核人，去掉产值对象与经办人
            for (int i = 0; i < auditorIds.length; i++) {
                boolean auid = true;
                for (int n = 0; n < ids.length; n++) {
                    String str = names[n];
                    // Toggles the "A" suffix for the comparison: "LiA" becomes "Li", and "Li"
                    // becomes "LiA".
                    String s = str.contains("A") ? str.split("A")[0] : str + "A";
                    //遍历对像
                    if (s.equals(auditorNames[i])) {
                        auid = false;
                        break;
                    } else if (str.equals(auditorNames[i])) {
                        auid = false;
                        break;
                    }
                    /**
                     * 非审核中/认可状态时，不能把自己设为审核人
                     */
                    if ((!"1".equals(productionValue.getStatus())&&!"2".equals(productionValue.getStatus())) && auditorIds[i].equals(employeeInfo.getEmployeeid())) {
                        // This check sits inside the target loop, so it only runs while there is
                        // at least one target.
                        auid = false;
                        break;
                    }


                }
                // The handler is compared with the same suffix toggle as the targets.
                if (auid) {
                    // A null handler name skips this check.
                    if (arrangerName != null && (arrangerName.contains("A") ? arrangerName.split("A")[0] : arrangerName + "A").equals(auditorNames[i])) {
                        auid = false;
                    } else if (arrangerName != null && arrangerName.equals(auditorNames[i])) {
                        auid = false;
                    }
                }
                if (auid) {
                    auditorBuilder.append(",");
                    auditorBuilder.append(auditorNames[i]);
                    auditoIdBuilder.append(",");
                    auditoIdBuilder.append(auditorIds[i]);
                }
            }
        }
        // Removes the leading commas added by the loop, then stores "names|ids".
        if (auditoIdBuilder.length() > 0) {
            auditoIdBuilder.deleteCharAt(0);
            auditorBuilder.deleteCharAt(0);
            auditNameTv.setText(auditorBuilder.toString());
            productionValue.setCheckedid(auditorBuilder.toString() + "|" + auditoIdBuilder.toString());
        } else {
            // The empty case writes "|" and clears the label.
            auditNameTv.setText(auditorBuilder.toString());
            productionValue.setCheckedid(auditorBuilder.toString() + "|" + auditoIdBuilder.toString());
        }

    }

    /**
     * 配置产值事件
     */
    private void setCzApply() {
        // Validates the name, images and handler, writes the form into the record, checks the
        // amounts, and then either sends or refuses because of the deadline.
        if (StringUtil.isEmpty(incident_name.getText().toString())) {
            showWarning("请填写产值事件");
            return;
        }
        //产值标准要求上传图片时必须有图片
        if(uploadImgRule>1&&updatephotos.size() == 0){
            // Standards with an image rule above 1 need at least one image.
            showWarning("请上传图片");
            return;
        }

        // A handler is required before anything is written to the record.
        if (TextUtils.isEmpty(agencyNameTv.getText().toString())) {
            showWarning("请选择经办人");
            return;
        }
        // Resets the buffer and joins the URLs: ["u1","u2"] gives "u1,u2".
        images.setLength(0);
        for (int i = 0; i < updatephotos.size(); i++) {
            images.append(",");
            images.append(updatephotos.get(i));
        }
        if (images.length() > 0) {
            images.deleteCharAt(0);
        }
        // Images, name and description are written to the record before the amount check, so they
        // stay in it even when a check below stops the save.
        productionValue.setImgurl(String.valueOf(images));
        productionValue.setRemark(incident_name.getText().toString());//设置事件名称
        productionValue.setRemarkdesc(incidentDetail.getText().toString());
        // An empty total stops the save before parseInt is reached.
        if (TextUtils.isEmpty(et_production_sum.getText().toString())) {
            showWarning("请输入产值金额");
            return;
        }
        // The total is parsed as an integer; the integer-only keyboard keeps it in that form.
        productionValue.setScore(Integer.parseInt(et_production_sum.getText().toString()));
        // The date is stored with the current clock time appended.
        productionValue.setOpertime(YqDateUtil.appToWithTime(production_name.getText().toString()) + " " + YqDateUtil.currentclocks());
        /*赋值目标对象*/
        if (targetJkgrants != null) {
            // Each split entry needs a non-zero score; an empty, missing or 0 score shows the
            // warning and stops.
            for (TargetJkgrant grants : targetJkgrants) {
                // Scores are parsed as integers here.
                if (grants.getScore() == null || grants.getScore().equals("") || (Integer.parseInt(grants.getScore()) == 0)) {
                    showWarningDalog();
                    return;
                }
            }
        }
        // A copy is sent, so later rebuilds of targetJkgrants do not change the list held by the
        // record.
        ArrayList<TargetJkgrant> target = new ArrayList<>();
        target.addAll(targetJkgrants);
        productionValue.setGrantList(target);

        //超过截止日期的上月事件不能申报
        AppPermission permission = DbManager.getInstance().getPermission(true);
        // The deadline applies only when the wage permission is set and ranking is "1".
        String ranking = DbManager.getInstance().getEmployeeInfo(true).getRanking();
        // Other users skip the deadline check and save at once.
        if (permission.isWage_iconkt() && ranking != null && ranking.equals("1")) {
            // Deadline day of month, parsed from the employee's endshenhe setting.
            int day = Integer.parseInt(DbManager.getInstance().getEmployeeInfo(true).getEndshenhe());
            Calendar calendar = Calendar.getInstance();
            try {
                // A date that cannot be parsed sends nothing and shows no message.
                Date currentDate = TimeUtil.STD_DF_10.parse(productionValue.getOpertime());
                Date date = calendar.getTime();
                // With day 5: an event from last month entered on the 8th is refused, an event two
                // or more months back is always refused, and others are sent.
                int intervalMonth = TimeUtil.differentMonths(date, currentDate);
                int calendarDay = calendar.get(Calendar.DAY_OF_MONTH);
                // Exactly one month back and past the deadline day shows the warning.
                if (intervalMonth == 1 && calendarDay > day) {
                    showUnAddWarning(day);
                } else if (intervalMonth > 1) {
                    showUnAddWarning(day);
                } else {
                    addCzApply();
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            addCzApply();
        }


    }

    /**
     * Explains the monthly deadline and resets the date to today when the warning is closed.
     */
    public void showUnAddWarning(int day) {
        String dayText = "";
        // Pads the day to two digits: 5 becomes "05" and 12 stays "12".
        if (day < 10) {
            dayText += ("0" + day);
        } else {
            dayText += ("" + day);
        }
        WarningDialog checkWarningDialog = new WarningDialog(this, "提示", "管理员设定每月" + dayText + "日24:00，为上月产值事件申报或下达的截止时间，请联系管理员为您下达逾期产值事件");
        checkWarningDialog.setTextGravity(Gravity.LEFT);
        // On dismiss the date resets to today, so the next save attempt is dated in the current
        // month.
        checkWarningDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                production_name.setText(YqDateUtil.currentDate());
            }
        });
        checkWarningDialog.show();
    }

    /**
     * Created once and reused for every zero-score warning.
     */
    private void showWarningDalog() {
        if (warningDialog == null)
            warningDialog = new WarningDialog(this, "提示", "产值金额不可为\"0\"，请填写正确的产值金额");
        warningDialog.show();
    }

    /**
     * 申报
     */
    private void addCzApply() {
        //设置打印
        productionValue.setIsprint(rbPrint.isChecked() ? "1" : "0");
        //设置是否公开
        productionValue.setIsPublic(rbPublic.isChecked() ? "1" : "0");
        // Sends the record; the reply comes back in addCzEventResult, or through the error
        // callbacks.
        persenter.addCzApplyEvent(productionValue);
        // type is sent with the CzRefresh that toRefresh posts. It is 2 when the id part of the
        // "name|id" operatorid is the login id, and 1 otherwise.
        String[] operatorParts = productionValue.getOperatorid().split("\\|");
        if(operatorParts.length > 1 && operatorParts[1].equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())){
            type = 2;
        }else {
            type = 1;
        }
        // Loading ends in addCzEventResult or in an error callback.
        showLoading();
    }

    /**
     * 删除
     */
    private void deleteCzApply() {
        // The reply, deleteCzEventResult, sets result 6 and finishes.
        showLoading();
        persenter.deleteCzApplyEvent(productionValue);
    }

    /**
     * 查询详情
     */
    private void getCzInfo() {
        // The reply arrives in getCzEventInfo, which calls setData.
        showLoading();
        persenter.requestCzApplyInfo(productionValue);
    }

    /**
     * 审核
     */
    private void setCheck(String content) {
        // Sends an audit with the current radios and the remark. The caller has already changed
        // the status and saved the old one in checkFromStatus.
        showLoading();
        //设置打印
        productionValue.setIsprint(rbPrint.isChecked() ? "1" : "0");
        //设置是否公开
        productionValue.setIsPublic(rbPublic.isChecked() ? "1" : "0");
        // The remark may be empty.
        productionValue.setComment(content);
        // Success reaches getCheckEventResult; failure restores checkFromStatus.
        persenter.checkCzEvent(productionValue);
    }

    /**
     * 产值核查超期提示
     */
    public void showCheckWarning(String time) {
        // Warns that an approval falls after the check deadline for its month. Closing it moves to
        // the next record, or finishes with result 6.
        WarningDialog checkWarningDialog = new WarningDialog(this, "提示", "当前特别通过产值事件，已超过" + time + "产值核查设定截止时间，如需同步产值金额到工资表，必须重置" + time + "工资表后方可生效");
        checkWarningDialog.setTextGravity(Gravity.LEFT);
        // The next record is loaded and a refresh is posted; without a next id the screen
        // finishes.
        checkWarningDialog.setOnDismissListener(dialog1 -> {
            if (nextGrantId != null && !TextUtils.isEmpty(nextGrantId.getNextGrantId())) {
                grantid = nextGrantId.getNextGrantId();
                setDswDw();
                productionValue = new ProductionValue();
                productionValue.setGrantid(grantid);
                persenter.requestGrant(productionValue);
                showLoading();
                toRefresh();
            } else {
                setResult(6);
                finish();
            }
        });
        checkWarningDialog.show();
    }
    /**
     * 判断是否超过了产值设置范围
     */
    private void showNumberLimitDialog() {
        // Created once. Its confirm action clears whichever total or row field is being edited and
        // reopens the keyboard for it.
        if (numberLimitDialog == null) {
            numberLimitDialog = new WarningDialog(this, "提示", "输入产值总金额大于最大限额");
            // Screen total first; otherwise the focused row field in the adapter.
            numberLimitDialog.setOnCommitListener(() -> {
                // Focus decides which field is cleared.
                if (et_production_sum.isFocused()) {
                    if (keyboardManagerNumber != null){

                        if ( keyboardManagerNumber.getCurEdit() != null){
                            keyboardManagerNumber.getCurEdit().setText("");
                            keyboardManagerNumber.showSoftKeyboard(keyboardManagerNumber.getCurEdit());
                        }
                        return;
                    }
                }else{
                    if (adapter != null && adapter.getKeyboardManagerNumber() != null){
                        if (adapter.getKeyboardManagerNumber().getCurEdit() != null && adapter.getKeyboardManagerNumber().getCurEdit().isFocused()){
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
     * Created during activity construction, so it runs delayRun on the main thread.
     */
    private Handler handler = new Handler();
    /**
     * Checks the last total against the range: within it, the average split is rebuilt; above the
     * maximum, the keyboards close and a warning appears; below the minimum, nothing happens. With
     * range 10–50, 60 warns and 30 rebuilds.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            //总额在区间内时重新平均分配，超过最大值时提示
            if (!edits.equals("")) {
                // Range bounds are parsed from the shown text.
                int min = (Integer.parseInt(production_min.getText().toString()));
                int max = (Integer.parseInt(production_max.getText().toString()));
                int score = Integer.parseInt(edits);
                // Within range, only average mode rebuilds; fair mode totals come from the rows.
                if ((score >= min) && (score <= max)) {
                    // setTaskSeletor(2) skips the confirmation here because flag is already 2.
                    if (flag == 2) {
                        setTaskSeletor(flag);
                    }
                } else if (score > max) {
                    // Closes the keyboard that is open, rows first, before the warning.
                    if (adapter != null && adapter.getKeyboardManagerNumber() != null && adapter.getKeyboardManagerNumber().isShowKeyBoard()) {
                        adapter.getKeyboardManagerNumber().hideSoftKeyboard();
                    } else if (keyboardManagerNumber != null && keyboardManagerNumber.isShowKeyBoard()) {
                        keyboardManagerNumber.hideSoftKeyboard();
                    }
                    showNumberLimitDialog();
                }
            }
        }
    };

    /**
     * Returns the drawable sized to 16dp square; at density 3 that is 48 by 48 pixels.
     */
    public Drawable getRadioButtonDrawable(int resId) {
        // Density scaling turns 16dp into pixels.
        int width = (int) (16 * getResources().getDisplayMetrics().density);
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, width, width);
        return drawable;
    }

    /**
     * 初始化
     */
    private void initViewListener() {
        // Hides the submit row; setData shows it again in confirm-declare mode.
        submitlinear.setVisibility(View.GONE);//去掉底部操作按钮
        //目标对象配置任务
        LinearLayoutManager layout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        //设置布局管理器
        layout.setStackFromEnd(true);
        // The list stacks from the end and is fixed-size, with nested scrolling off, inside the
        // outer scroll view.
        recycler_incident.setLayoutManager(layout);
        // Fixed size keeps the adapter's changes from resizing the RecyclerView itself.
        recycler_incident.setHasFixedSize(true);
        recycler_incident.setNestedScrollingEnabled(false);
        type_difference.setOnClickListener(this);//公平分配-整体
        type_average.setOnClickListener(this);//平均分配-整体
        production_othertName_rela.setOnClickListener(this);//配置对像-整体
        production_standard_rela.setOnClickListener(this);//配置产值标准-整体
        standard_info_rela.setOnClickListener(this);//配置产值信息-整体
        produvtion_time.setOnClickListener(this);//设置产值时间-整体

        issTaskBtnSubmit.setOnClickListener(this);
        checkSubmit.setOnClickListener(this);
        checkReject.setOnClickListener(this);
        production_agencyName_rela.setOnClickListener(this);
        productionNameRela.setOnClickListener(this);
        et_production_sum_copy.setOnClickListener(this);
        // Each change cancels any pending check and, while editing, queues a new one, so delayRun
        // always reads the latest text.
        et_production_sum.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Removes the pending run so that two checks do not stack up.
                if (delayRun != null) {
                    //移除
                    handler.removeCallbacks(delayRun);
                }
                // Stored even outside edit mode; delayRun reads it when it runs.
                edits = editable.toString();
                // In read mode no check is queued, so setData's own writes do not trigger a
                // rebuild.
                if (isedit)
                    handler.post(delayRun);

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });

        // Returning true consumes the "next" action, so focus does not leave the name
        // field.
        incident_name.setOnEditorActionListener((textView, i, keyEvent) -> EditorInfo.IME_ACTION_NEXT == i);
        // Kept so that onDestroy can remove the listener from llContent.
        onGlobalLayoutListener = addKeyBoardListener(this, nsvContent, llContent);
    }

    /**
     * 记录键盘移动的高度，防止多次点击误差
     */
    private int preScroll = 0;

    /**
     * Listener returned by addKeyBoardListener; onDestroy removes it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    /**
     * Removes the layout listener from llContent, the same view it was added to.
     */
    @Override
    protected void onDestroy() {
        if (llContent != null && onGlobalLayoutListener != null) {
            llContent.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        super.onDestroy();
    }

    /**
     * On each layout pass, if the description has focus, works out how much the keyboard covers
     * and scrolls the root so the field stays above it; when the keyboard closes, it scrolls back.
     */
    private ViewTreeObserver.OnGlobalLayoutListener addKeyBoardListener(Context mContext, View scrollView, View rlRootView) {
        // Runs on every global layout of the root view.
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> {
            // A null scroll view does nothing.
            if (scrollView == null) {
                return;
            }
            /*只处理说明输入框获取焦点的情况*/

            View onFocused = null;
            // Only the description is handled; other fields get no scrolling.
            if (incidentDetail.isFocused()) {
                onFocused = incidentDetail;
            }
            if (onFocused == null){
                return;
            }
            // Navigation height is read once and cached.
            if (navigationBarHeight == 0){
               navigationBarHeight = DisplayUtil.getNavigationBarHeightIfRoom(mContext);
            }
            // The visible audit row also covers the bottom, so its 52dp is subtracted.
            if (checklinear.getVisibility()==View.VISIBLE){
                llcommitHeight = DisplayUtil.dp2px(mContext,52);
            }else {
                llcommitHeight = 0;
            }
            // Visible frame of the window; its bottom marks the keyboard's top.
            Rect r = new Rect();
            // 获取当前界面可视部分
            scrollView.getWindowVisibleDisplayFrame(r);
            // 被键盘遮挡的高度
            int screenHeight = scrollView.getRootView().getHeight() - r.bottom - navigationBarHeight - llcommitHeight;
            // Screen position of the focused field, used to find its bottom edge.
            int[] location = new int[2];
            Rect rect = new Rect();
            onFocused.getLocationOnScreen(location);
            // Bottom edge of the field on screen.
            int location_y = location[1] + onFocused.getHeight();
            scrollView.getGlobalVisibleRect(rect);
            // Space between the field bottom and the scroll view bottom. Example: keyboard 800,
            // space 300 gives a scroll of 800 − 300 + 0 = 500.
            int s = rect.bottom - location_y;
            int heightDifference = 0;
            // The field is already above the covered area. If the keyboard is open and the root is
            // scrolled, the offset is adjusted and clamped at 0.
            if (s >= screenHeight) {
                // Above 200 pixels is taken as an open keyboard.
                if (screenHeight > 200) {
                    // Only an existing scroll is corrected; with no scroll there is nothing to do.
                    if (preScroll != 0) {
                        heightDifference = screenHeight - s + (preScroll);
                        preScroll = heightDifference;
                        if (preScroll < 0) {
                            preScroll = 0;
                        }
                        rlRootView.scrollTo(0, preScroll);
                    }
                    // Returns so the general scroll below does not run again.
                    return;
                }
                // Keyboard closed: s is set to 0 and the reset branch below runs.
                s = 0;
            }

            // Keyboard open: the scroll becomes the covered height minus the free space, plus the
            // current offset.
            if (screenHeight > 200) {

                // 软键盘出现，滚动到输入框不被遮挡的位置
                heightDifference = screenHeight - s + (preScroll);
                // Stored so the next pass builds on the current offset.
                preScroll = heightDifference;
                rlRootView.scrollTo(0, preScroll);
            } else {
                // Keyboard closed with no scroll applied: nothing to undo.
                if (preScroll == 0) {
                    return;
                }
                // 软键盘被隐藏，滚回顶部
                rlRootView.scrollTo(0, 0);
                preScroll = 0;
            }
        };
        rlRootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        return globalLayoutListener;
    }

    /**
     * Dismisses the rationale popup, then resumes the action tied to each request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The popup shown while asking is closed whatever the outcome.
        if (permissioPopup != null) {
            permissioPopup.dismiss();
        }
        // Code 1 results go to both photo dialogs, which check them.
        if (requestCode == 1) {
            if (photoTypeDialog != null) {
                photoTypeDialog.checkPermissionResult(grantResults);
            }
            if (syPhotoTypeDialog != null) {
                syPhotoTypeDialog.checkPermissionResult(grantResults);
            }
        }
        // Code 2, microphone: starts voice input or shows a failure toast.
        if (requestCode == 2) {
            // 如果请求被取消，那么结果数组为空。
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSpeek();
            } else {
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();

            }
        }
        // Code 10257, storage: starts screen capture or shows a failure toast.
        if (requestCode == 10257) {
            // 如果请求被取消，那么结果数组为空。
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startClp();
            } else {
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();

            }
        }
    }

    /**
     * Template saved; only a message is shown.
     */
    @Override
    public void getCopyCzEvent2MouldResult(String result) {
        dismissLoading();
        showWarning("模板另存为成功");
    }

    /**
     * Audit done: clears the rollback, updates the badge and posts a refresh. Non-returned records
     * are checked against the check deadline; after that the screen moves to the next record or
     * finishes with result 6.
     */
    @Override
    public void getCheckEventResult(NextGrantId result) {
        // Cleared so that a later error does not restore a status that is now out of date.
        checkFromStatus = null;
        nextGrantId = result;
        dismissLoading();
        // Badge counts change after an audit.
        YqApplication.getInstance().refreshBadgeCount();
        toRefresh();
        // A return (status "4") skips the deadline check.
        if (!productionValue.getStatus().equals("4")) {
            Date productionDate = YqDateUtil.getDateFromDateFormat(productionValue.getOpertime());
            //当前日期
            Date currentDate = new Date();
            // Check-deadline day of month, parsed from endhecha.
            int day = Integer.parseInt(DbManager.getInstance().getEmployeeInfo(true).getEndhecha());
            int intervalMonth = TimeUtil.differentMonths(productionDate, currentDate);
            // One month back and past the day, or two or more months back, shows the deadline
            // warning, which then moves on.
            if (intervalMonth == 1 && currentDate.getDate() > day) {
                showCheckWarning(YqDateUtil.appToWithTimeM(productionValue.getOpertime()));
            } else if (intervalMonth > 1) {
                showCheckWarning(YqDateUtil.appToWithTimeM(productionValue.getOpertime()));
            } else {
                // Otherwise moves to the next record, or finishes with result 6.
                if (result != null && !TextUtils.isEmpty(result.getNextGrantId())) {
                    grantid = result.getNextGrantId();
                    setDswDw();
                    productionValue = new ProductionValue();
                    productionValue.setGrantid(grantid);
                    persenter.requestGrant(productionValue);
                    showLoading();
                } else {
                    setResult(6);
                    finish();
                }
            }
        } else {
            // Same next-or-finish path for returns.
            if (result != null && !TextUtils.isEmpty(result.getNextGrantId())) {
                grantid = result.getNextGrantId();
                setDswDw();
                productionValue = new ProductionValue();
                productionValue.setGrantid(grantid);
                persenter.requestGrant(productionValue);
                showLoading();
            } else {
                setResult(6);
                finish();
            }
        }
    }

    /**
     * Posts a CzRefresh carrying type on the default EventBus for subscribers elsewhere.
     */
    private void toRefresh() {
        CzRefresh refresh = new CzRefresh();
        refresh.setToRefresh(true);
        refresh.setType(type);
        EventBus.getDefault().post(refresh);
    }

    /**
     * Replaces the record with the details, shows likes and up to two comments, calls setData, and
     * enters edit mode for confirm-declare.
     */
    @Override
    public void getCzEventInfo(ProductionValue productionValue) {
        this.productionValue = productionValue;
        // Likes are shown only for passed records (status "3") with like data.
        if (productionValue.getStatus().equals("3")
                &&productionValue.getLikeCount()!=null
                &&!productionValue.getLikeCount().equals("")){
            btTooleLayout.setVisibility(View.VISIBLE);
            try {
                // The like JSON gives the user's like and step and the two totals; a JSON error
                // leaves the defaults.
                JSONObject object = new JSONObject(productionValue.getLikeCount().toString());
                like = object.getInt("like");
                step = object.getInt("step");
                btIvZ.setText(object.getInt("likeTotal")+"");
                btIvC.setText(object.getInt("stepTotal")+"");
                // Icon by state: icon_z_on when like is 0, icon_z_off otherwise. onClick2 uses
                // like and step to block the opposite action.
                if (like == 0){
                    //没点赞
                    btImgZ.setImageResource(R.drawable.icon_z_on);
                }else {
                    //点赞过
                    btImgZ.setImageResource(R.drawable.icon_z_off);
                }
                // The same rule applies to step and its icons.
                if (step == 0){
                    //没点踩
                    btImgC.setImageResource(R.drawable.icon_c_on);
                }else {
                    //点过踩
                    btImgC.setImageResource(R.drawable.icon_c_off);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Rule from the loaded record; standards chosen later replace it.
        uploadImgRule = productionValue.getUploadImgRule();
        if (uploadImgRule<3){
            updateImgType.setText("添加照片/图片");
        }else {
            updateImgType.setText("添加水印照片");
        }
        // Shows the first comment; its time is converted when it is longer than 18 characters.
        if (productionValue.getCommentList() != null && productionValue.getCommentList().size() > 0) {
            findViewById(R.id.commit_layout1).setVisibility(View.VISIBLE);
            EmployeeBean employee = productionValue.getCommentList().get(0).getEmployee();
            CustomCircleImageView acImg = (CustomCircleImageView) findViewById(R.id.ac_img1);
            TextView dutyAvatar = (TextView) findViewById(R.id.duty_avator1);
            TextView nameView = (TextView) findViewById(R.id.name_view1);
            TextView timeView = (TextView) findViewById(R.id.time_view1);
            TextView commitView = (TextView) findViewById(R.id.commit_view1);
            TextView commentType_view = (TextView) findViewById(R.id.commentType_view1);
            commentType_view.setText(productionValue.getCommentList().get(0).getCommentTypeCn());
            nameView.setText(employee.getEmployeename());
            timeView.setText(productionValue.getCommentList().get(0).getRawAddTime());
            String rawAddTime = productionValue.getCommentList().get(0).getRawAddTime();
            // Shorter times stay as the raw text.
            if (rawAddTime.length() > 18)
                timeView.setText(TimeFormatterUtils.convertTimeFormat(rawAddTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            commitView.setText(productionValue.getCommentList().get(0).getRemark());
            ImageUtil.setCircleImg(getApplicationContext(), employee.getEmployeename(), employee.getImagepath(), dutyAvatar, employee.getSex(), acImg);
            // At most two comments are shown: the first two entries.
            if (productionValue.getCommentList().size() >= 2) {
                findViewById(R.id.commit_layout2).setVisibility(View.VISIBLE);
                EmployeeBean employee1 = productionValue.getCommentList().get(1).getEmployee();
                CustomCircleImageView acImg1 = (CustomCircleImageView) findViewById(R.id.ac_img2);
                TextView dutyAvator1 = (TextView) findViewById(R.id.duty_avator2);
                TextView nameView1 = (TextView) findViewById(R.id.name_view2);
                TextView timeView1 = (TextView) findViewById(R.id.time_view2);
                TextView commitView1 = (TextView) findViewById(R.id.commit_view2);
                TextView commentType_view2 = (TextView) findViewById(R.id.commentType_view2);
                commentType_view2.setText(productionValue.getCommentList().get(1).getCommentTypeCn());
                nameView1.setText(employee1.getEmployeename());
                String rawAddTime1 = productionValue.getCommentList().get(1).getRawAddTime();
                if (rawAddTime1.length() > 18)
                    timeView1.setText(TimeFormatterUtils.convertTimeFormat(rawAddTime1, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
                commitView1.setText(productionValue.getCommentList().get(1).getRemark());
                ImageUtil.setCircleImg(getApplicationContext(), employee1.getEmployeename(), employee1.getImagepath(), dutyAvator1, employee1.getSex(), acImg1);
            }
        }
        // setData has to come after the record is replaced, since it reads only
        // this.productionValue.
        setData();
        // Confirm-declare opens in edit mode, but Save stays hidden; submitting goes through
        // issTaskBtnSubmit.
        if (proValueEdit == 2) {
            isedit = true;
            if (adapter != null) {
                adapter.setNewData(targetJkgrants, true, flag == 2);
            }
            isEdit(isedit);
            rlSave.setVisibility(View.GONE);
        }
        // Refresh for a record that was unread when it was opened.
        if (toRefresh) {
            toRefresh();
        }
        dismissLoading();
    }

    /**
     * Opens the right screen for the record from the switcher and finishes this one: records
     * without a pvid open CzInvalidActivity when qufen is "2", otherwise this screen; records with
     * a pvid open AllotCzDetailActivity.
     */
    @Override
    public void getGrantInfo(ProductionValue productionValue) {
        // A pvid sends the record to the allotment detail screen.
        if (TextUtils.isEmpty(productionValue.getPvid())) {
            // qufen "2" opens the invalid-event screen.
            if ("2".equals(productionValue.getQufen())) {
                Intent intent = new Intent(this, CzInvalidActivity.class);
                intent.putExtra("eventInfo", productionValue);
                intent.putStringArrayListExtra("businessId", businessId);
                intent.putExtra("showReject", productionValue.getRedDot() == 1);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, ProductionInfoActivity.class);
                intent.putExtra("proValue", productionValue);
                intent.putStringArrayListExtra("businessId", businessId);
                intent.putExtra("showReject", productionValue.getRedDot() == 1);
                startActivity(intent);
                finish();
            }
        } else {

            // Forwards businessId and the red-dot flag, so the next screen can step on.
            Intent intent = new Intent(this, AllotCzDetailActivity.class);
            intent.putExtra("grantId", productionValue.getGrantid());
            intent.putExtra("isFromItem", true);
            intent.putExtra("proValue", productionValue);
            intent.putStringArrayListExtra("businessId", businessId);
            intent.putExtra("showReject", productionValue.getRedDot() == 1);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Deleted: shows a message, sets result 6 and finishes.
     */
    @Override
    public void deleteCzEventResult(String result) {
        dismissLoading();
        showWarning("删除成功");
        setResult(6);
        finish();
    }

    /**
     * Saved: a confirm-declare submit finishes after a refresh. An edit returns to read mode and,
     * in fair mode, rebuilds the split with the stored scores.
     */
    @Override
    public void addCzEventResult(String result) {
        dismissLoading();

        // The button label "确认申报" is set only in confirm-declare mode.
        if (issTaskBtnSubmit.getText().equals("确认申报")) {
            showWarning("申报成功");
            toRefresh();
            finish();
        } else {
            setResult(6);
            showWarning("编辑成功");
            rlSave.setVisibility(View.GONE);
            rlMore.setVisibility(View.VISIBLE);
            isedit = false;
            isEdit(isedit);
            // Fair-mode rows are rebuilt so they show read-mode scores.
            if (flag == 1) {//公平分配时刷新分配列表
                setTaskSeletor(flag);
            }
        }
    }

    /**
     * Adds each uploaded URL to the grid. The loading indicator ends when the count reaches the
     * batch size.
     */
    @Override
    public void getUoloadImgResult(String result) {
        imgurl = result;
        updatephotos.add(result);
        upLoadPicSize++;
        // With three images, loading ends on the third reply.
        if (upLoadPicSize == photos.size()) {
            dismissLoading();
        }
        updatePhoto(0);
    }

    /**
     * Server error: ends loading, restores the status from before the audit, and lets the base
     * class report the code.
     */
    @Override
    public void getNetResultCode(int code, String msg) {
        dismissLoading();
        // The restore applies only when an audit was in progress.
        if (checkFromStatus != null) productionValue.setStatus(checkFromStatus);
        checkFromStatus = null;
        getNetErrorCode(code, msg);
    }

    /**
     * Network error: same restore, then a warning with the message.
     */
    @Override
    public void getNetError(String msg) {
        dismissLoading();
        if (checkFromStatus != null) productionValue.setStatus(checkFromStatus);
        checkFromStatus = null;
        showWarning(msg, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Shares the declaration form layout.
     */
    @Override
    protected int getLayoutId() {

        return R.layout.activity_production_declare;
    }

    /**
     * Like and step icons and counters, updated from the like JSON and from updateLike replies.
     */
    @BindView(R.id.bt_img_z)
    ImageView btImgZ;
    @BindView(R.id.bt_iv_z)
    TextView btIvZ;
    @BindView(R.id.bt_img_c)
    ImageView btImgC;
    @BindView(R.id.bt_iv_c)
    TextView btIvC;
    /**
     * Like and step are mutually exclusive: like is blocked after a step and step after a like.
     * Otherwise the tap toggles through updateLike.
     */
    @OnClick({R.id.bt_z_layout,R.id.bt_c_layout})
    public void onClick2(View view){
        switch (view.getId()){
            case R.id.bt_z_layout:
                // step holds the user's step count from the like JSON.
                if (step > 0){
                    //点过踩
                    return;
                }
                updateLike("like");
                break;
            case R.id.bt_c_layout:
                // like holds the user's like count.
                if (like > 0){
                    //点过赞
                    return;
                }
                updateLike("step");
                break;
        }
    }

    /**
     * Sends a like or step, or cancels it, and on status 0 updates the icon, the count and the
     * local flag. A failed call changes nothing.
     */
    private void updateLike(String action) {
        Log.e("TAGxx","updateLike: "+action);
        YqApiClient client=new YqApiClient();
        JkLikeBean bean  = new JkLikeBean();
        bean.setAction(action);
        bean.setBusinessId(productionValue.getGrantid());
        // Adds when not yet done: like 0 with "like" adds, like 1 cancels; step works the same
        // way.
        if ( (like == 0  && action.equals("like")) || step == 0 && action.equals("step") ){
            //点赞/点踩
            client.updateCZLike(bean, new retrofit.Callback<ReturnVo<String>>() {
                @Override
                public void success(ReturnVo<String> s, Response response) {
                    Log.e("TAGxx","success: "+s);
                    // Only status code 0 changes the display.
                    if (s.getStatusCode() == 0 ){
                        if (action.equals("like")){
                            //点赞成功
                            btImgZ.setImageResource(R.drawable.icon_z_off);
                            // An empty count is read as 0, so the first like shows 1.
                            int a = Integer.parseInt(btIvZ.getText().toString().isEmpty()?"0":btIvZ.getText().toString())+1;
                            btIvZ.setText(a+"");
                            like+=1;
                        }else {
                            btImgC.setImageResource(R.drawable.icon_c_off);
                            int a = Integer.parseInt(btIvC.getText().toString().isEmpty()?"0":btIvC.getText().toString())+1;
                            btIvC.setText(a+"");
                            step+=1;
                        }
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                }
            });
        }else {
            //取消点赞/点踩
            client.cancelCZLike(bean, new retrofit.Callback<ReturnVo<String>>() {
                @Override
                public void success(ReturnVo<String> s, Response response) {
                    Log.e("TAGxx","success: "+s);

                    if (s.getStatusCode() == 0 ){
                        if (action.equals("like")){
                            btImgZ.setImageResource(R.drawable.icon_z_on);
                            // An empty count is read as 1, so cancelling shows 0.
                            int a = Integer.parseInt(btIvZ.getText().toString().isEmpty()?"1":btIvZ.getText().toString())-1;
                            btIvZ.setText(a+"");
                            like=0;
                        }else {
                            btImgC.setImageResource(R.drawable.icon_c_on);
                            int a = Integer.parseInt(btIvC.getText().toString().isEmpty()?"1":btIvC.getText().toString())-1;
                            btIvC.setText(a+"");
                            step=0;
                        }
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                }
            });
        }
    }
}
