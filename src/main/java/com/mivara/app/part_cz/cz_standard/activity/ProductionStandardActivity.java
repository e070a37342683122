/*
 * Shows one ProductionEvent record as a form that can be filled in, viewed, edited, reviewed or
 * deleted, and sends each action to YqApiClient. initView reads the launching intent. With an
 * "event" id it opens in read-only mode and fires two requests at once: the record detail
 * (getCzInfo) and the module permission (queryMkPermisstion). Each reply sets its own flag, and
 * whichever arrives second calls setData to render the form. Pickers and edits write into the
 * shared productionEvent. Saving (setCzInfo), auditing (auditCzEvent) and deleting (deleteEvent)
 * all handle server status codes the same way and finish with result code 5 on success. Voice
 * input appends recognised text to whichever editor was chosen last.
 */
package com.mivara.app.part_cz.cz_standard.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.home.dialog.PermissioPopup;
import com.mivara.app.home.dialog.VoiceInputPopup;
import com.mivara.app.part_cz.cz_audit.activity.ScopePositionsActivity;
import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.part_cz.cz_salary.dialog.PerformanceUselessDialog;
import com.mivara.app.part_score.score_duty.network.iview.IMkPermissionView;
import com.mivara.app.part_score.score_duty.network.persent.MkPermissionPersent;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.AppPermissionMk;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.TextUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManager;
import com.mivara.app.yiqi.widgets.keyboard.NumberKeyboard;
import com.ralledor.app.R;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 新增修改(自行生成的 承载实行标准)
 */
public class ProductionStandardActivity extends MBaseActivity<IMkPermissionView, MkPermissionPersent>
        implements IMkPermissionView, View.OnClickListener {
    /**
     * Taken from the "event" extra. Non-null opens an existing record in detail mode and null
     * starts a new one. Later add-versus-modify decisions test it with TextUtils.isEmpty, so an
     * empty string also counts as a new record.
     */
    private String productionId;

    /**
     * Review bar with the reject and approve actions. setData makes it visible only for a reviewer
     * listed for the current status, and isEdit hides it again once editing starts.
     */
    @BindView(R.id.checklinear)
    LinearLayout checklinear;
    /**
     * Bottom save bar. It is hidden in detail mode. Its visibility also feeds the keyboard
     * listener's reserved bottom height.
     */
    @BindView(R.id.submitlinear)
    LinearLayout submitlinear;
    /**
     * Filled from the permission reply (isCzevent_add). setData uses it to decide whether the
     * more-actions button appears for approved proposals and for records where addrun is not "1".
     */
    private boolean zxbzEdit;


    @BindView(R.id.rl_photobygallery)
    RelativeLayout rl_photobygallery;
    @BindView(R.id.rl_photobycamer)
    RelativeLayout rl_photobycamer;
    @BindView(R.id.button_cancle)
    Button button_cancle;


    /*整体部分*/
    @BindView(R.id.msgActionBarText)
    View rlSave;
    /**
     * More-actions button that toggles the update_rela panel. setData and isEdit decide when it is
     * visible.
     */
    @BindView(R.id.msgActionBarBoxMore)
    View rlMore;

    /*整体一部分*/
    @BindView(R.id.production_type_rela)
    RelativeLayout production_type_rela;//选择规则组别
    @BindView(R.id.production_typeNameTv)
    TextView production_typeNameTv;
    @BindView(R.id.ll_content)
    View llContent;
    @BindView(R.id.production_type_right)
    ImageView production_type_right;

    @BindView(R.id.production_standardEt)
    EditText production_standardEt;//书写事件
    @BindView(R.id.production_remark_et)
    EditText production_remark_et;//备注

    @BindView(R.id.production_scopeNameTv)
    TextView production_scopeNameTv;//适用范围
    @BindView(R.id.production_mold_rela)
    RelativeLayout production_mold_rela;
    @BindView(R.id.production_mold_right)
    ImageView production_mold_right;
    @BindView(R.id.production_scope_rela)
    RelativeLayout production_scope_rela;//选择适用范围
    @BindView(R.id.production_scope_right)
    ImageView production_scope_right;

    /**
     * Set when the detail reply succeeds, or set at once for a new record because there is nothing
     * to load. setData runs only when this and successPower are both true.
     */
    private boolean successDetail;
    /**
     * Set when the permission reply arrives. It is the second half of the two-flag gate, so
     * rendering waits for both requests no matter which order they complete in.
     */
    private boolean successPower;
    /*
     * 产值值
     */
    @BindView(R.id.production_moldNameTv)
    TextView production_moldNameTv;//产值类型
    @BindView(R.id.et_min_sum)
    EditText et_min_sum;
    @BindView(R.id.et_max_sum)
    EditText et_max_sum;

    @BindView(R.id.enterNameTv)
    TextView enterNameTv;//提议人
    @BindView(R.id.enterExecuteNameTv)
    TextView enterExecuteNameTv;

    @BindView(R.id.auditNameTv)
    TextView auditNameTv;//复审人
    @BindView(R.id.agencyNameTv)
    TextView agencyNameTv;//初审人
    @BindView(com.heiko.scan.R.id.scrollView)
    View scrollView;
    /*
     * 最近修改
     */
    @BindView(R.id.update_rela)
    RelativeLayout update_rela;
    @BindView(R.id.lastupdatNameTv)
    TextView lastupdatNameTv;//最后修改人
    @BindView(R.id.lastupdateTimeTv)
    TextView lastupdateTimeTv;//最后修改时间
    @BindView(R.id.lastupdate_rela_time)
    RelativeLayout lastupdate_rela_time;
    @BindView(R.id.lastupdate_rela)
    RelativeLayout lastupdate_rela;
    @BindView(R.id.production_lastupdateTime)
    TextView tvUpdateTimeInfo;

    @BindView(R.id.checkReject)
    TextView checkReject;
    @BindView(R.id.checkSubmit)
    TextView checkSubmit;//审核通过
    /*
     * 提交后
     */
    @BindView(R.id.enterTimeTv)
    TextView enterTimeTv;
    @BindView(R.id.nopassNameTv)
    TextView nopassNameTv;
    @BindView(R.id.nopass_rela)
    RelativeLayout nopass_rela;
    /*
     * 切换类型
     */
    @BindView(R.id.production_agencyName)
    TextView production_agencyName;
    @BindView(R.id.production_auditName)
    TextView production_auditName;
    @BindView(R.id.enterExecute_rela)
    RelativeLayout enterExecute_rela;
    @BindView(R.id.line_enter)
    View lineEnter;
    @BindView(R.id.enter_rela)
    RelativeLayout enter_rela;
    @BindView(R.id.line_enter1)
    View lineEnter1;
    @BindView(R.id.production_enterName)
    TextView productionEnterName;

    @BindView(R.id.msgActionBarLabTitle)
    TextView labTitle;
    @BindView(R.id.line_remark)
    View lineRemark;
    @BindView(R.id.line_secret)
    View lineSecret;
    @BindView(R.id.line_update)
    View lineUpdate;
    @BindView(R.id.line_real_time)
    View lineRealTime;

    @BindView(R.id.fgx)
    View fgx;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rb_secret)
    RadioButton rbSecret;
    @BindView(R.id.rb_public)
    RadioButton rbPublic;
    @BindView(R.id.rl_secret)
    RelativeLayout rlSecret;
    @BindView(R.id.rg_print)
    RadioGroup rgPrint;
    @BindView(R.id.rb_print)
    RadioButton rbPrint;
    @BindView(R.id.rb_hint)
    RadioButton rbHint;
    @BindView(R.id.rl_print)
    RelativeLayout rlPrint;
    @BindView(R.id.line_print)
    View linePrint;

    @BindView(R.id.nopass_line)
    View nopass_line;

    @BindView(R.id.take_type_group)
    RadioGroup takeTypeGroup;

    @BindView(R.id.take_type_0)
    RadioButton takeType0;
    @BindView(R.id.take_type_1)
    RadioButton takeType1;
    @BindView(R.id.take_type_2)
    RadioButton takeType2;



    /**
     * Tracks whether the update_rela action panel is open. Each toggle flips it and passes it to
     * setShow.
     */
    private boolean isShow;
    /**
     * Form model shared by every picker, validator and request. getCzInfo replaces it outright
     * with the server object, so a reference taken before the detail loads no longer matches the
     * form.
     */
    private ProductionEvent productionEvent;
    /**
     * initView and initViewData call equals on this value directly, so the launching intent must
     * always supply the extra.
     */
    private String addType;//添加类型：1-标准提议; 2-自行添加
    /**
     * Derived from the type picker index: index 0 gives "1" and index 1 gives "2". The result is
     * written to cztypeid.
     */
    private String eventType;
    /**
     * Picker index last confirmed. The dialog reopens at this position, and it starts at 0.
     */
    private int delevel = 0;
    /**
     * Sent to the scope picker as SLE_ID and replaced by the "dutyid" it returns.
     */
    private String dutiesno = "";//职务id
    /**
     * Search text passed to TextUtil.setTextViewSearchColor to highlight matches in the type,
     * event and remark fields.
     */
    private String searchStr;
    private String loginId;
    /**
     * Holds 1, 2 or 3 to match take_type_0, take_type_1 and take_type_2. It is read back from the
     * detail and sent with every save.
     */
    private int uploadImgRule = 1;//上传图片类型

    /**
     * Kept so onDestroy can unregister the same listener instance from llContent's view tree
     * observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    /**
     * Running vertical scroll offset applied to llContent while the keyboard is open. It returns
     * to 0 when the keyboard is judged hidden.
     */
    private int preScroll = 0;
    /**
     * Cached navigation bar height. It is measured once, the first time the listener runs while it
     * is still 0.
     */
    private int navigationBarHeight = 0;
    private int llcommitHeight = 0;
    /**
     * Editor that receives recognised speech. onClick22 sets it before voice input starts.
     */
    private EditText voiceEdit;
    /**
     * Prompt shown in the voice popup. It is chosen together with voiceEdit.
     */
    private String voiveMemo = "";
    @BindView(R.id.voice_img_bz)        ImageView voiceImgBz;
    @BindView(R.id.voice_img_gz)        ImageView voiceImgGz;
    private PermissioPopup permissioPopup;
    /**
     * Saved before addstatus is changed for an audit, so the model can be rolled back when the
     * request is refused or fails.
     */
    private String auditFromStatus;//审核前的状态

    @Override
    protected int getLayoutId() {
        return R.layout.activity_production_standard;
    }

    /**
     * Reads intent extras, chooses detail mode or new-record mode, sets the title, and then wires
     * the controls in initViewData. The bzxq extra overrides whichever title was set earlier.
     */
    @Override
    protected void initView() {
        isFullScreen(findViewById(R.id.rl_title));
        // Current employee id. It is compared with the record's userid and the reviewer id lists
        // to decide what this user may do.
        loginId = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        //从上一页传过来的数据
        Intent intent = getIntent();
        productionId = intent.getStringExtra("event");
        addType = intent.getStringExtra("addType");
        searchStr = intent.getStringExtra("searchStr");
        boolean isZxbzXq = intent.getBooleanExtra("bzxq",false);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        rlMore.setOnClickListener(this);
        rlSave.setOnClickListener(this);
        // Detail mode: the form stays invisible and read-only until setData runs, and the loading
        // indicator covers both requests in flight.
        if (productionId != null) {
            /*有productionId  详情*/
            this.productionEvent = new ProductionEvent();
            this.productionEvent.setCzid(productionId);
            scrollView.setVisibility(View.INVISIBLE);
            submitlinear.setVisibility(View.GONE);
            isEdit(false);
            showLoading();
            HashMap<String, String> map = new HashMap<>();
            // The permission lookup is keyed by this menu name. Its answer arrives in
            // getMkPermission.
            map.put("menuname", "jx_czbz");
            persenter.queryMkPermisstion(map);
            getCzInfo();

            if (addType.equals("1")) {//产值标准
                labTitle.setText(R.string.title_bzty);
            } else {
                if (addType.equals("2")) {//自行生成
                    labTitle.setText(R.string.title_zxbz);
                }
            }
        } else {//无productionId 新增
            successDetail = true;
            scrollView.setVisibility(View.VISIBLE);
            rbPublic.setChecked(true);
            rbPrint.setChecked(true);
            this.productionEvent = new ProductionEvent();
            //提议人\录入人
            enterNameTv.setText(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
            enterExecuteNameTv.setText(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
            // A new proposal also shows the current date and time as its creation time.
            if (addType.equals("1")) {//产值标准
                labTitle.setText(R.string.title_bzty);
                productionEnterName.setText("提议人");
                enterTimeTv.setVisibility(View.VISIBLE);
                enterTimeTv.setText(YqDateUtil.currentDateTime());
            } else {
                if (addType.equals("2")) {//自行生成
                    labTitle.setText(R.string.title_zxbz);
                    productionEnterName.setText("录入人");
                }
            }
        }
        if (isZxbzXq){//自行录入详情
            labTitle.setText(R.string.title_bzxq);
        }
        initViewData();

        // Maps the three take_type radios to uploadImgRule values 1, 2 and 3. The listener also
        // fires when getCzInfo checks a radio in code, which keeps the field in step with the
        // loaded record.
        takeTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.take_type_0:
                        uploadImgRule = 1;
                        break;
                    case R.id.take_type_1:
                        uploadImgRule = 2;
                        break;
                    case R.id.take_type_2:
                        uploadImgRule = 3;
                        break;
                }
                Log.e("TAGxxx", "onCheckedChanged: 上传图片类型: "+uploadImgRule);
            }
        });
    }

    @Override
    protected void initListener() {
        // The keyboard listener watches scrollView's visible frame and scrolls llContent.
        onGlobalLayoutListener = addKeyBoardListener(this, scrollView, llContent);
    }

    @Override
    protected void initData() {
    }

    /**
     * Shared setup for both modes. For addType "1" it shows the proposer row instead of the
     * executor row, relabels the two reviewer rows, and clears their hints.
     */
    public void initViewData() {
        if (addType.equals("1")) {
            enterExecute_rela.setVisibility(View.GONE);
            lineEnter.setVisibility(View.GONE);
            enter_rela.setVisibility(View.VISIBLE);
            lineEnter1.setVisibility(View.VISIBLE);
            production_agencyName.setText(R.string.txt_csr);
            production_auditName.setText(R.string.txt_fsr);
            agencyNameTv.setHint("");
            auditNameTv.setHint("");
        }
        // Each radio gets the same circle drawable, sized by getRadioButtonDrawable.
        rbSecret.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle), null,null, null);
        rbPublic.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle), null,null, null);

        rbHint.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle), null,null, null);
        rbPrint.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle), null,null, null);

        production_type_rela.setOnClickListener(this);
        rl_photobycamer.setOnClickListener(this);
        rl_photobygallery.setOnClickListener(this);
        button_cancle.setOnClickListener(this);

        production_mold_rela.setOnClickListener(this);

        production_scope_rela.setOnClickListener(this);
        checkSubmit.setOnClickListener(this);
        checkReject.setOnClickListener(this);
        submitlinear.setOnClickListener(this);

        // The custom numeric keyboard is created only once. Dot input is disabled, so the min and
        // max fields hold integers, which setCzInfo later reads with Integer.parseInt.
        if (keyboardManagerNumber==null){
            keyboardManagerNumber = new KeyboardManager(this);
        }
        if (numberKeyboard==null){
            numberKeyboard = new NumberKeyboard(this, R.xml.keyboard_no_point_number);
            numberKeyboard.setEnableDotInput(false);
        }
        keyboardManagerNumber.bindToEditor(et_max_sum,numberKeyboard,true);
        keyboardManagerNumber.bindToEditor(et_min_sum,numberKeyboard,true);
        // When a plain text field gains focus, the custom numeric keyboard is hidden so it does
        // not stay open beside the system keyboard.
        production_standardEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                if (keyboardManagerNumber!=null && keyboardManagerNumber.isShowKeyBoard()){
                    keyboardManagerNumber.hideSoftKeyboard();
                }
            }
        });
        production_remark_et.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                if (keyboardManagerNumber!=null && keyboardManagerNumber.isShowKeyBoard()){
                    keyboardManagerNumber.hideSoftKeyboard();
                }
            }
        });
    }


    @Override
    protected MkPermissionPersent oncreatPersenter() {
        return new MkPermissionPersent();
    }


    private KeyboardManager keyboardManagerNumber;
    private NumberKeyboard numberKeyboard;
    /**
     * Enables or disables every input in one place. Enabling also shows save and hides
     * more-actions. The type arrow appears for a new record, or when (addstatus is "1" and the
     * current user created the record) or addrun is "2"; && binds tighter than ||, so either side
     * of the || is enough.
     */
    private void isEdit(Boolean b) {
        production_remark_et.setEnabled(b);
        production_standardEt.setEnabled(b);
        et_max_sum.setEnabled(b);
        et_min_sum.setEnabled(b);
        production_type_rela.setEnabled(b);
        production_scope_rela.setEnabled(b);
        production_mold_rela.setEnabled(b);

        rbPublic.setEnabled(b);
        rbSecret.setEnabled(b);
        rbPrint.setEnabled(b);
        rbHint.setEnabled(b);

        takeType0.setEnabled(b);
        takeType1.setEnabled(b);
        takeType2.setEnabled(b);
        if (b) {
            lineRemark.setVisibility(View.GONE);
            production_remark_et.setVisibility(View.VISIBLE);
            production_mold_right.setVisibility(View.VISIBLE);
            production_scope_right.setVisibility(View.VISIBLE);
            rlMore.setVisibility(View.GONE);
            rlSave.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(productionId)) {
                production_type_right.setVisibility(View.VISIBLE);
            } else {
                if ("1".equals(productionEvent.getAddstatus()) && loginId.equals(productionEvent.getUserid()) || "2".equals(productionEvent.getAddrun())) {
                    production_type_right.setVisibility(View.VISIBLE);
                }
            }
            // Puts the cursor after the existing event text so typing continues at the end.
            production_standardEt.setSelection(production_standardEt.getText().toString().length());
            checklinear.setVisibility(View.GONE);//审核操作
            voiceImgBz.setVisibility(View.VISIBLE);
            voiceImgGz.setVisibility(View.VISIBLE);
        } else {
            production_type_right.setVisibility(View.GONE);
            production_mold_right.setVisibility(View.GONE);
            production_scope_right.setVisibility(View.GONE);
            voiceImgBz.setVisibility(View.GONE);
            voiceImgGz.setVisibility(View.GONE);
        }
    }

    /**
     * Single dispatcher for every control registered with setOnClickListener(this). The voice
     * icons are handled separately by onClick22.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxMore:
            case R.id.button_cancle:
            case R.id.update_rela:
                isShow = !isShow;
                setShow(isShow);
                break;
            // This panel entry switches the form into edit mode and then closes the panel.
            case R.id.rl_photobycamer:

                isEdit(true);

                isShow = !isShow;
                setShow(isShow);
                break;
            // This panel entry asks to confirm deletion and then closes the panel.
            case R.id.rl_photobygallery:
                //删除
                showMyDialog();
                isShow = !isShow;
                setShow(isShow);
                break;
            // Opens the type picker with request code 0. For an existing record it opens only
            // under the same creator-or-addrun condition that isEdit uses to show the arrow.
            case R.id.production_type_rela://组别
                if (TextUtils.isEmpty(productionId)) {//添加
                    Intent intent = new Intent(this, ValueBigClassActivity.class);
                    intent.putExtra("standardClassId",productionEvent.getTypeid());
                    startActivityForResult(intent, 0);
                } else {//修改
                    if ("1".equals(productionEvent.getAddstatus()) && loginId.equals(productionEvent.getUserid()) || "2".equals(productionEvent.getAddrun())) {
                        Intent intent = new Intent(this, ValueBigClassActivity.class);
                        intent.putExtra("standardClassId",productionEvent.getTypeid());
                        startActivityForResult(intent, 0);
                    }
                }
                break;
            case R.id.production_mold_rela://---------------产值类型
                showlevelDialog(delevel);

                break;
            // Opens the scope picker with request code 1. When allcheck is 2, the ids are taken
            // from peoplerange after the '|': "A,B|3,7" gives "3,7", and a value with no '|' gives
            // "".
            case R.id.production_scope_rela://--------------适用范围
                Intent intent = new Intent(this, ScopePositionsActivity.class);
                if (productionEvent.getAllcheck() == 2) {
                    dutiesno = TextUtils.isEmpty(productionEvent.getPeoplerange()) || productionEvent.getPeoplerange().split("\\|").length <= 1 ? "" : productionEvent.getPeoplerange().split("\\|")[1];
                }
                intent.putExtra("SLE_ID", dutiesno);
                intent.putExtra("ISALL_CHECK", productionEvent.getAllcheck() + "");
                startActivityForResult(intent, 1);
                break;
            case R.id.checkReject:
                noPassShow();
                break;
            // Approving moves addstatus from "1" to "2" or from "2" to "3". Any other status is
            // sent unchanged, and auditFromStatus keeps the old value for rollback.
            case R.id.checkSubmit:
                auditFromStatus = productionEvent.getAddstatus();
                if (productionEvent.getAddstatus().equals("1")) {
                    productionEvent.setAddstatus("2");
                } else if (productionEvent.getAddstatus().equals("2")) {
                    productionEvent.setAddstatus("3");
                }
                auditCzEvent();
                break;
            case R.id.submitlinear:
            case R.id.msgActionBarText:
                setCzInfo();
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
        }
    }

    /**
     * Shows or hides the update_rela action panel.
     */
    private void setShow(boolean b) {
        if (b) {
            update_rela.setVisibility(View.VISIBLE);
        } else {
            update_rela.setVisibility(View.GONE);
        }
    }


    /**
     * Asks for a rejection reason, then sets addstatus to "4" and stores the reason in bohuireason
     * before sending the audit. The previous status is saved first so a failure can restore it.
     */
    private void noPassShow() {
        PerformanceUselessDialog dialog = new PerformanceUselessDialog(this, getResources().getString(R.string.txt_bhyy), getResources().getString(R.string.warning_bhyy), 50);
        dialog.setIEditResasonIfo(resonInfo -> {
            auditFromStatus = productionEvent.getAddstatus();
            productionEvent.setAddstatus("4");
            productionEvent.setBohuireason(resonInfo);
            auditCzEvent();
        });
        dialog.show();
    }

    /**
     * Sends the current model for review. Status 999 restores the status and shows the login-again
     * dialog. Status 1999 clears the stored token and resets the app token. Status 0 refreshes the
     * badge count and finishes with result 5. Any other code or a network failure puts addstatus
     * back.
     */
    private void auditCzEvent() {
        YqApiClient client = new YqApiClient();
        client.auditCzEvent(productionEvent, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode() == 999) {
                    productionEvent.setAddstatus(auditFromStatus);
                    YqBizHelper.loginAgainDialog(ProductionStandardActivity.this, returnVo.getMessage());
                    return;
                }
                if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), ProductionStandardActivity.this);
                    return;
                }
                if (returnVo.getStatusCode() == 0) {
                    YqApplication.getInstance().refreshBadgeCount();
                    showToast("审核成功");
                    setResult(5);
                    finish();
                } else {
                    productionEvent.setAddstatus(auditFromStatus);
                    Toast.makeText(ProductionStandardActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                productionEvent.setAddstatus(auditFromStatus);
                getNetError(error.toString());
            }
        });
    }


    /**
     * The picker lists two labels, so its index runs from 0 to 1. Confirming stores the index in
     * delevel, maps it to cztypeid (index 1 gives "2"), and shows the label at that index.
     */
    private void showlevelDialog(final int level1) {
        int level = level1;
        View view = LayoutInflater.from(this).inflate(R.layout.task_level_dialog, null);
        TextView dialog_cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView dialog_complete = (TextView) view.findViewById(R.id.dialog_complete);
        TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
        NumberPickerView picker_level = (NumberPickerView) view.findViewById(R.id.picker_level);

        final MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);
        tv_date.setText("产值类型");
        final String[] displayValues = {"实产值", "虚产值"};
        picker_level.setDisplayedValues(displayValues);
        picker_level.setMinValue(0);
        picker_level.setMaxValue(displayValues.length - 1);
        picker_level.setValue(level);
        dialog_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog_complete.setOnClickListener(v -> {
            delevel = picker_level.getValue();
            if (delevel == 0) {
                eventType = "1";//实产值
            } else if (delevel == 1) {
                eventType = "2";//虚产值
            } else if (delevel == 2) {
                eventType = "3";//创富产值
            }
            production_moldNameTv.setText(displayValues[delevel]);
            productionEvent.setCztypeid(eventType);
            dialog.dismiss();

        });
        dialog.show();
    }


    /**
     * Only handles RESULT_OK with non-null data. Request 1 comes from the scope picker and request
     * 0 from the type picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    // The scope is stored as names + "|" + ids, for example "A|3". allcheck
                    // defaults to 2 when the extra is missing, and 1 shows the all-positions text
                    // instead of the names.
                    String positionNames = data.getStringExtra("dutyname");
                    dutiesno = data.getStringExtra("dutyid");
                    int isAllCheck = data.getIntExtra("allcheck", 2);
                    if (isAllCheck == 1) {
                        production_scopeNameTv.setText("适用所有职务（岗位）");
                    } else {
                        production_scopeNameTv.setText(positionNames != null ? positionNames : "");
                    }
                    productionEvent.setPeoplerange(positionNames + "|" + dutiesno);
                    productionEvent.setAllcheck(isAllCheck);
                    break;
                case 0:
                    // The reviewer strings use the form "name|ids", and only the part before the
                    // first '|' is displayed. Proposals (addType "1") store chushen and fushen and
                    // show them; other records show operat and checked. Both kinds store operat,
                    // checked and the type id.
                    String itemcode = data.getStringExtra("cztypeid");
                    String itemname = data.getStringExtra("czname");
                    String operat = data.getStringExtra("czoperat");
                    String checked = data.getStringExtra("czcheck");
                    String chushen = data.getStringExtra("chushen");
                    String fushen = data.getStringExtra("fushen");
                    //设置产值名称
                    production_typeNameTv.setText(itemname);
                    TextUtil.setTextViewSearchColor(this,production_typeNameTv,searchStr,R.color.themcolor);
                    if ("1".equals(addType)){
                        productionEvent.setChushen(chushen);
                        productionEvent.setFushen(fushen);
                        agencyNameTv.setText(chushen.split("\\|")[0]);
                        auditNameTv.setText(fushen.split("\\|")[0]);
                    }else {
                        agencyNameTv.setText(operat.split("\\|")[0]);
                        auditNameTv.setText(checked.split("\\|")[0]);
                    }
                    productionEvent.setOperatid(operat);
                    productionEvent.setCheckedid(checked);
                    productionEvent.setTypeid(itemcode);
                    break;
            }
        }
    }

    /**
     * Loads the full record and replaces productionEvent with it. It restores the upload-image
     * radio, then renders only if the permission reply has already arrived. On a non-zero status
     * it stops loading and shows the message, and the form stays hidden.
     */
    private void getCzInfo() {
        YqApiClient client = new YqApiClient();
        client.getEventInfo(productionEvent, new Callback<ReturnVo<ProductionEvent>>() {
            @Override
            public void success(ReturnVo<ProductionEvent> returnVo, Response response) {
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(ProductionStandardActivity.this, returnVo.getMessage());
                    dismissLoading();
                    return;
                }
                if (returnVo.getStatusCode() == 1999) {
                    dismissLoading();
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), ProductionStandardActivity.this);
                    return;
                }
                if (returnVo.getStatusCode() == 0) {
                    productionEvent = returnVo.getData();
                    uploadImgRule = productionEvent.getUploadImgRule();
                    switch (uploadImgRule){
                        case 1:
                            takeType0.setChecked(true);
                            break;
                        case 2:
                            takeType1.setChecked(true);
                            break;
                        case 3:
                            takeType2.setChecked(true);
                            break;
                    }
                    Log.e("TAGxxx", "success: "+uploadImgRule);
                    successDetail = true;
                    if (successPower){
                        dismissLoading();
                        setData();
                    }
                } else {
                    dismissLoading();
                    Toast.makeText(ProductionStandardActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void failure(RetrofitError error) {
                dismissLoading();
                getNetError(error.toString());
            }
        });
    }

    /**
     * Checks the fields in a fixed order and stops at the first gap with a toast. The range check
     * compares integers: min 50 with max 20 is rejected, and equal values pass. Only after every
     * check passes are the form values copied into the model and sent.
     */
    private void setCzInfo() {
        if (StringUtil.isEmpty(productionEvent.getTypeid())) {
            showToast("请选择产值大类");
            return;
        }
        if (StringUtil.isEmpty(productionEvent.getCztypeid())) {
            showToast("请选择产值类型");
            return;
        }
        if (StringUtil.isEmpty(production_standardEt.getText().toString())){
            showToast("请填写产值事件");
            return;
        }
        if (StringUtil.isEmpty(production_remark_et.getText().toString())){
            showToast("请填写产值规则");
            return;
        }
        if (StringUtil.isEmpty(productionEvent.getPeoplerange())){
            showToast("请选择适用范围");
            return;
        }
        if (StringUtil.isEmpty(et_min_sum.getText().toString()) || StringUtil.isEmpty(et_max_sum.getText().toString())) {
            showToast("请填写产值区间");
            return;
        } else {
            if (Integer.parseInt(et_min_sum.getText().toString()) > Integer.parseInt(et_max_sum.getText().toString())){
                showToast("请正确填写产值区间");
                return;
            }
        }
        showLoading();
        YqApiClient client = new YqApiClient();
        productionEvent.setCzmin(et_min_sum.getText().toString());
        productionEvent.setCzmax(et_max_sum.getText().toString());
        productionEvent.setEventname(production_standardEt.getText().toString());
        productionEvent.setRemark(production_remark_et.getText().toString());
        // The user name is taken from the proposer text. For an existing record that text was
        // filled from the loaded username in setData.
        productionEvent.setUsername(enterNameTv.getText().toString());
        productionEvent.setAddrun(addType);
        // Both flags are sent as "1" or "0" strings, based on which radio in each pair is checked.
        productionEvent.setIsPublic(rbPublic.isChecked() ? "1" : "0");
        productionEvent.setIsPrintTickets(rbPrint.isChecked() ? "1" : "0");
        productionEvent.setUploadImgRule(uploadImgRule);
        // The success path uses the same status-code handling as the audit, without any rollback,
        // because nothing in the model was changed in advance.
        client.addUpdateEvent(productionEvent, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                dismissLoading();
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(ProductionStandardActivity.this, returnVo.getMessage());
                    return;
                }
                if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), ProductionStandardActivity.this);
                    return;
                }
                if (returnVo.getStatusCode() == 0) {
                    setResult(5);
                    finish();
                } else {
                    Toast.makeText(ProductionStandardActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void failure(RetrofitError error) {
                dismissLoading();
                getNetError(error.toString());
            }
        });

    }

    /**
     * Renders the loaded record and decides which actions this user sees. It runs once both the
     * detail and permission replies are in, and it reveals the form at the end.
     */
    private void setData() {
        if (this.productionEvent != null) {
            if ("1".equals(productionEvent.getIsPublic())) {
                rbPublic.setChecked(true);
            }else {
                rbSecret.setChecked(true);
            }
            if ("1".equals(productionEvent.getIsPrintTickets())){
                rbPrint.setChecked(true);
            }else{
                rbHint.setChecked(true);
            }
            // Proposal records keep reviewers as "names|ids" with comma-separated ids. For
            // example, chushen "Li|12,15" and loginId "15" make the user a first reviewer.
            if (productionEvent.getAddrun().equals("1")) {
                agencyNameTv.setText(productionEvent.getChushen() == null ? "" : productionEvent.getChushen().split("\\|")[0]);
                auditNameTv.setText(productionEvent.getFushen() == null ? "" : productionEvent.getFushen().split("\\|")[0]);
                String chushenId = productionEvent.getChushen() == null ? "" : productionEvent.getChushen().split("\\|")[1];
                String fushenId = productionEvent.getFushen() == null ? "" : productionEvent.getFushen().split("\\|")[1];

                String[] chushenIds = chushenId.split(",");
                String[] fushenIds = fushenId.split(",");
                // Status "1": a first reviewer gets the review bar. The creator or a first
                // reviewer gets more-actions, but a reviewer's panel hides delete and keeps only
                // the edit entry.
                switch (productionEvent.getAddstatus()){
                    case "1":

                        boolean b1 = false;
                        for (String s : chushenIds){
                            if (loginId.equals(s)){
                                checklinear.setVisibility(View.VISIBLE);
                                b1 = true;
                                break;
                            }
                        }
                        if (productionEvent.getUserid().equals(loginId) || b1){
                            rlMore.setVisibility(View.VISIBLE);
                            if(b1){
                                fgx.setVisibility(View.GONE);
                                rl_photobygallery.setVisibility(View.GONE);
                                rl_photobycamer.setBackgroundResource(R.drawable.dialog_cancle_bg);
                            }
                        }
                        break;
                    // Status "2": a second reviewer gets the review bar and an edit-only panel. A
                    // user whose id equals the whole id part of chushen also gets the edit-only
                    // panel.
                    case "2":
                        boolean b2 = false;
                        for (String s : fushenIds){
                            if (loginId.equals(s)){
                                checklinear.setVisibility(View.VISIBLE);
                                b2 = true;
                                break;
                            }
                        }

                        if (b2){
                            rlMore.setVisibility(View.VISIBLE);
                            fgx.setVisibility(View.GONE);
                            rl_photobygallery.setVisibility(View.GONE);
                            rl_photobycamer.setBackgroundResource(R.drawable.dialog_cancle_bg);
                        }
                        String chushen = productionEvent.getChushen() == null ? "" : productionEvent.getChushen().split("\\|")[1];
                        if (loginId.equals(chushen)){
                            rlMore.setVisibility(View.VISIBLE);
                            fgx.setVisibility(View.GONE);
                            rl_photobygallery.setVisibility(View.GONE);
                            rl_photobycamer.setBackgroundResource(R.drawable.dialog_cancle_bg);
                        }
                        break;
                    // Status "3": more-actions depends only on the module permission.
                    case "3":
                        if (zxbzEdit)
                            rlMore.setVisibility(View.VISIBLE);
                        break;
                }

                // The label is reset for any proposal that is not yet approved.
                if (!productionEvent.getAddstatus().equals("3")) {
                    productionEnterName.setText("提议人    ");
                }
            } else {
                /*自行生成的标准叫 “操作人-检查人” */
                if (productionEvent.getOperatid() == null) {
                    agencyNameTv.setVisibility(View.GONE);
                } else {
                    agencyNameTv.setText(productionEvent.getOperatid().split("\\|")[0]);
                }
                if (productionEvent.getCheckedid() == null) {
                    auditNameTv.setVisibility(View.GONE);
                } else {
                    auditNameTv.setText(productionEvent.getCheckedid().split("\\|")[0]);
                }
                //系统默认的标准不显示更多操作
                if (zxbzEdit && !"1".equals(productionEvent.getSysDefault()))
                    rlMore.setVisibility(View.VISIBLE);
            }
            /*驳回的原因*/
            if (!StringUtil.isEmpty(productionEvent.getBohuireason())) {
                nopass_rela.setVisibility(View.VISIBLE);
                nopass_line.setVisibility(View.VISIBLE);
                nopassNameTv.setText(productionEvent.getBohuireason());
            } else {
                nopass_rela.setVisibility(View.GONE);
                nopass_line.setVisibility(View.GONE);
            }

            production_typeNameTv.setText(productionEvent.getCzTypename());

            TextUtil.setTextViewSearchColor(this,production_typeNameTv,searchStr,R.color.themcolor);
            // This exact event name turns the event and range red and hides the print row. Because
            // it runs after the earlier permission checks, it also hides more-actions whatever
            // they decided.
            if ("无效产值".equals(productionEvent.getEventname())){
                production_standardEt.setTextColor(getResources().getColor(R.color.red));
                et_min_sum.setTextColor(getResources().getColor(R.color.red));
                et_max_sum.setTextColor(getResources().getColor(R.color.red));
                rlPrint.setVisibility(View.GONE);
                linePrint.setVisibility(View.GONE);
                rlMore.setVisibility(View.GONE);
            }else {
                production_standardEt.setTextColor(getResources().getColor(R.color.normal_font));
                et_min_sum.setTextColor(getResources().getColor(R.color.green));
                et_max_sum.setTextColor(getResources().getColor(R.color.green));
                rlPrint.setVisibility(View.VISIBLE);
                linePrint.setVisibility(View.VISIBLE);
            }

            production_standardEt.setText(productionEvent.getEventname());
            TextUtil.setTextViewSearchColor(this,production_standardEt,searchStr,R.color.themcolor);
            // An empty remark hides its editor and shows the placeholder line instead.
            if (!TextUtils.isEmpty(productionEvent.getRemark())) {
                production_remark_et.setVisibility(View.VISIBLE);
                lineRemark.setVisibility(View.GONE);
                production_remark_et.setText(productionEvent.getRemark());
                TextUtil.setTextViewSearchColor(this,production_remark_et,searchStr,R.color.themcolor);
            } else {
                lineRemark.setVisibility(View.VISIBLE);
                production_remark_et.setVisibility(View.GONE);
            }
            et_min_sum.setText(productionEvent.getCzmin());
            et_max_sum.setText(productionEvent.getCzmax());
            enterNameTv.setText(productionEvent.getUsername());
            enterExecuteNameTv.setText(productionEvent.getUsername());
            // With allcheck 1 the raw peoplerange is shown; otherwise only the names before the
            // '|' are shown.
            if (productionEvent.getAllcheck() == 1) {//所有职务
                production_scopeNameTv.setText(productionEvent.getPeoplerange() != null ? productionEvent.getPeoplerange() : "");
            } else {//插入了职务
                production_scopeNameTv.setText(productionEvent.getPeoplerange() != null ? productionEvent.getPeoplerange().split("\\|")[0] : "");
            }
            enterTimeTv.setText((productionEvent.getCreatetime() != null ? YqDateUtil.serviceToAppFormatWithTime(productionEvent.getCreatetime()) : ""));
            // A cztypeid outside "1" to "3" leaves the type text as it was.
            switch (productionEvent.getCztypeid()) {
                case "1":
                    production_moldNameTv.setText("实产值");
                    break;
                case "2":
                    production_moldNameTv.setText("虚产值");
                    break;
                case "3":
                    production_moldNameTv.setText("创富产值");
                    break;
            }
            if(productionEvent.getUpdatepeople() == null || productionEvent.getUpdatepeople().equals("")){
                lastupdate_rela.setVisibility(View.GONE);
                lineUpdate.setVisibility(View.GONE);
            }else {
                lastupdate_rela.setVisibility(View.VISIBLE);
                lineUpdate.setVisibility(View.VISIBLE);
                lastupdatNameTv.setText(productionEvent.getUpdatepeople());
            }
            // Every time row that becomes visible shows createtime formatted by YqDateUtil. Only
            // the label changes: it becomes the entry-time text when there is no updater, for an
            // empty status or for status "3". For other statuses with no updater, the row is
            // hidden.
            if (!"3".equals(productionEvent.getAddstatus())) {
                if (TextUtils.isEmpty(productionEvent.getAddstatus()) && !TextUtils.isEmpty(productionEvent.getCreatetime()) && !TextUtils.isEmpty(productionEvent.getUpdatepeople())) {//这个时候是最后的修改时间
                    lastupdate_rela_time.setVisibility(View.VISIBLE);
                    lineRealTime.setVisibility(View.VISIBLE);
                    lastupdateTimeTv.setText((YqDateUtil.serviceToAppFormatWithTime(productionEvent.getCreatetime())));
                }else if (TextUtils.isEmpty(productionEvent.getAddstatus()) && TextUtils.isEmpty(productionEvent.getUpdatepeople())){
                    lastupdate_rela_time.setVisibility(View.VISIBLE);
                    lineRealTime.setVisibility(View.VISIBLE);
                    tvUpdateTimeInfo.setText("录入时间");
                    lastupdateTimeTv.setText((YqDateUtil.serviceToAppFormatWithTime(productionEvent.getCreatetime())));
                } else if(!TextUtils.isEmpty(productionEvent.getUpdatepeople())){
                    lastupdate_rela_time.setVisibility(View.VISIBLE);
                    lineRealTime.setVisibility(View.VISIBLE);
                    lastupdateTimeTv.setText((YqDateUtil.serviceToAppFormatWithTime(productionEvent.getCreatetime())));
                }else {
                    lastupdate_rela_time.setVisibility(View.GONE);
                    lineRealTime.setVisibility(View.GONE);
                }
            }else {
                if (!TextUtils.isEmpty(productionEvent.getUpdatepeople())){
                    lastupdate_rela_time.setVisibility(View.VISIBLE);
                    lineRealTime.setVisibility(View.VISIBLE);
                    lastupdateTimeTv.setText((YqDateUtil.serviceToAppFormatWithTime(productionEvent.getCreatetime())));
                }else {
                    if ("3".equals(productionEvent.getAddstatus())){
                        lastupdate_rela_time.setVisibility(View.VISIBLE);
                        lineRealTime.setVisibility(View.VISIBLE);
                        tvUpdateTimeInfo.setText("录入时间");
                        lastupdateTimeTv.setText((YqDateUtil.serviceToAppFormatWithTime(productionEvent.getCreatetime())));
                    }else {
                        lastupdate_rela_time.setVisibility(View.GONE);
                        lineRealTime.setVisibility(View.GONE);
                    }
                }
            }
        }
        // The form is revealed here, and this runs even when there was no model to render.
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the delete confirmation. Confirming dismisses it and calls deleteEvent, and
     * cancelling only dismisses it.
     */
    private void showMyDialog() {
        final AlertDialog dialog = new AlertDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("确定删除该产值标准吗？");
        dialog.setPositiveButton("确定", true, v -> {
            dialog.dismiss();
            deleteEvent();
        });
        dialog.setNegativeButton("取消", true, v -> dialog.dismiss());
    }

    /**
     * Deletes the current record. Status handling matches the save request; success shows a toast
     * and finishes with result 5.
     */
    private void deleteEvent() {
        showLoading();
        YqApiClient client = new YqApiClient();
        client.deleteEvent(productionEvent, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                dismissLoading();
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(ProductionStandardActivity.this, returnVo.getMessage());
                    return;
                }
                if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), ProductionStandardActivity.this);
                    return;
                }
                if (returnVo.getStatusCode() == 0) {
                    showToast("删除成功");
                    setResult(5);
                    finish();
                } else {
                    Toast.makeText(ProductionStandardActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void failure(RetrofitError error) {
                dismissLoading();
                getNetError(error.toString());
            }
        });
    }

    /**
     * 设置RadioButton的左边图片
     */
    public Drawable getRadioButtonDrawable(int drawableId) {
        // Converts 16dp to pixels, for example density 3.0 gives 48. setCompoundDrawables draws
        // using the drawable's existing bounds, so they must be set here.
        float scale = getResources().getDisplayMetrics().density;
        int size = (int) (16 * scale);

        Drawable image = getResources().getDrawable(drawableId);
        image.setBounds(0, 0, size, size);
        return image;
    }

    /**
     * Permission half of the two-flag gate. If the detail is already loaded, it stops loading and
     * renders at once.
     */
    @Override
    public void getMkPermission(AppPermissionMk appPermissionMk) {
        zxbzEdit = appPermissionMk.isCzevent_add();
        successPower = true;
        if (successDetail){
            dismissLoading();
            setData();
        }
    }

    /**
     * Returns the listener it registers on rlParent's view tree. The listener acts only while the
     * remark editor has focus, and moves rlParent so the editor stays above the keyboard.
     */
    private ViewTreeObserver.OnGlobalLayoutListener addKeyBoardListener(Context context, View rlRootView, View rlParent) {
        //设置view树的行为变化监听器
        ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = () -> {
            if (null == rlRootView) {
                return;
            }
            View focusView = null;
            if (production_remark_et.isFocused()) {
                focusView = production_remark_et;//备注 获得焦点
            } else {
                return;
            }
            if (null == focusView) {
                return;
            }
            if (navigationBarHeight == 0)
                navigationBarHeight = DisplayUtil.getNavigationBarHeightIfRoom(context);
            // The bottom action bar takes 52dp of screen height when either the review bar or the
            // save bar is showing, so that height is left out of the keyboard height.
            if (checklinear.getVisibility() == View.VISIBLE || submitlinear.getVisibility() == View.VISIBLE) {
                llcommitHeight = DisplayUtil.dp2px(context,52);
            } else {
                llcommitHeight = 0;
            }
            Rect r = new Rect();
            //r矩形代表设备的屏幕显示区域
            rlRootView.getWindowVisibleDisplayFrame(r);
            //键盘的高度=根视图高度-可见区域底部-导航栏高度-底部按钮高度
            int softKeyboardHeight = rlRootView.getRootView().getHeight() - r.bottom - navigationBarHeight - llcommitHeight;
            int[] l = new int[2];
            Rect scrollBounds = new Rect();
            focusView.getLocationOnScreen(l);
            //当前EditText底部在屏幕上的位置
            int editTextBottom = l[1] + focusView.getHeight();
            rlRootView.getGlobalVisibleRect(scrollBounds);
            //EditText底部到滚动区域底部的距离
            int distanceToBottom = scrollBounds.bottom - editTextBottom;
            //判断键盘的高度，若大于某个值，则认为键盘是显示状态，否则是隐藏状态
            if (distanceToBottom >= softKeyboardHeight) {
                if (softKeyboardHeight > 200) {
                    //当前控件向上滚动给键盘腾出位置
                    if (preScroll != 0) {
                        preScroll = preScroll + (softKeyboardHeight - distanceToBottom);
                        if (preScroll < 0) preScroll = 0;
                        rlParent.scrollTo(0, preScroll);
                    }
                    return;
                }
                distanceToBottom = 0;
            }
            if (softKeyboardHeight > 200) {
                preScroll = preScroll + (softKeyboardHeight - distanceToBottom);
                //向上滚动，使输入框不被键盘遮挡
                rlParent.scrollTo(0, preScroll);
            } else {
                // The keyboard is judged hidden: any applied offset is undone once and preScroll
                // is reset.
                if (preScroll == 0) {
                    return;
                }
                rlParent.scrollTo(0, 0);
                preScroll = 0;
            }
        };
        rlParent.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        return mGlobalLayoutListener;
    }

    /**
     * Removes the layout listener from the same observer source it was registered on in
     * initListener.
     */
    @Override
    protected void onDestroy() {
        if (llContent!=null && onGlobalLayoutListener!=null){
            llContent.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        super.onDestroy();
    }
    /**
     * Request code 2 matches the microphone request in startV. The explanation popup is dismissed
     * first, whatever the outcome.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissioPopup!=null)
            permissioPopup.dismiss();
        if (requestCode == 2) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSpeek();
            } else {
                // permission denied!
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
            return;
        }
    }
    /**
     * Without RECORD_AUDIO it shows an explanation popup and requests the permission, and
     * onRequestPermissionsResult continues the flow. With the permission already granted it starts
     * voice input directly.
     */
    private void startV() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            //弹窗说明权限用途
            permissioPopup = new PermissioPopup(this);
            permissioPopup.setsConfirm(getResources().getString(R.string.perm_mkf_title), getResources().getString(R.string.perm_mkf_text)).show();
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO},//要申请的权限
                    2);
        } else {
            startSpeek();
        }
    }
    /**
     * Recognised text is appended to the target editor's current text. The editor is made visible
     * because an empty remark editor is hidden in detail mode.
     */
    private void startSpeek() {
        VoiceInputPopup speekPopver = new VoiceInputPopup(this);
        speekPopver.setsConfirm(voiveMemo, this, new VoiceInputPopup.ICoallBack() {
            @Override
            public void onClickButton(String txt) {
                if (voiceEdit != null) {
                    voiceEdit.setVisibility(View.VISIBLE);
                    voiceEdit.setText(voiceEdit.getText().toString() + txt);
                }
            }
        });
        speekPopver.show();
    }
    /**
     * Chooses the target editor and prompt before startV, so the voice callback writes into the
     * field whose icon was tapped.
     */
    @OnClick({R.id.voice_img_bz, R.id.voice_img_gz})
    public void onClick22(View view) {
        switch (view.getId()) {
            case R.id.voice_img_bz://产值标准
                voiceEdit = production_standardEt;
                voiveMemo = "请说明产值标准";
                startV();
                break;
            case R.id.voice_img_gz://备注
                voiceEdit = production_remark_et;
                voiveMemo = "请说明该产值的明确规则";
                startV();
                break;
        }
    }
}
