/*
 * Runs the screen for creating, viewing, editing, approving, rejecting and deleting one
 * reward/deduction scoring standard, held as a JkEvent. initView picks the mode from the Intent: a
 * blank form when neither an event nor an eventId is passed, an immediate read-only render of a
 * passed event, or a presenter fetch by eventId that comes back through getStandardEvent. Radio
 * listeners, the category and department pickers and voice input write into shared fields
 * (jktypeid, jkname, deptname, allcheck, isPrintTickets, uploadImgRule). addStandardEvent reads
 * those fields and the text inputs when the user submits. Presenter calls for save, approve/reject
 * and delete report back through the IAwardStandardView callbacks, which set a result code and
 * either finish or return to read-only mode.
 */
package com.mivara.app.part_score.score_standard.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.help_center.activity.HelpImageTextActivity;
import com.mivara.app.home.dialog.VoiceInputPopup;
import com.mivara.app.part_cz.cz_salary.dialog.PerformanceUselessDialog;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_score.score_standard.net.iview.IAwardStandardView;
import com.mivara.app.part_score.score_standard.net.persent.AwardStandardPersent;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.entity.JkEvent;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.TextUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManager;
import com.mivara.app.yiqi.widgets.keyboard.NumberKeyboard;
import com.ralledor.app.R;

import java.util.HashMap;

/**
 * Implements IAwardStandardView so that results from the inherited persenter (created in
 * oncreatPersenter) arrive as callbacks on this activity.
 */
public class JkStandardActivity extends MBaseActivity<IAwardStandardView, AwardStandardPersent> implements IAwardStandardView {

    /**
     * Passed to isFullScreen in initView.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rlRoot;

    /**
     * The "more" action in the title bar. It is shown only when the current employee may edit,
     * delete or review the standard, and a click opens showEdit.
     */
    @BindView(R.id.msgActionBarBoxMore)
    RelativeLayout rlMore;

    /**
     * Save action in the title bar. It is made visible when the user enters edit mode, and its
     * click runs addStandardEvent, like tv_commit.
     */
    @BindView(R.id.msgActionBarText)
    RelativeLayout rlSave;

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;

    /**
     * Root view the keyboard listener measures. It is made visible once the form has content to
     * show.
     */
    @BindView(R.id.sl_root)
    View nsv;

    /**
     * Chooses between adding and subtracting points. Its checked id sets soreType at submit time
     * and the colour of the four score fields.
     */
    @BindView(R.id.rg_type)
    RadioGroup rgType;

    /**
     * Control type. rb_ctr maps to jktypeiddl "w" and any other choice to "n" in addStandardEvent.
     */
    @BindView(R.id.rg_ctrl)
    RadioGroup rgCtrl;

    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.et_min_a)
    EditText etMinA;

    @BindView(R.id.et_max_a)
    EditText etMaxA;

    @BindView(R.id.et_min_b)
    EditText etMinB;

    @BindView(R.id.et_max_b)
    EditText etMaxB;

    @BindView(R.id.et_stadard_short)
    EditText etStadardShort;

    @BindView(R.id.et_stadard_info)
    EditText etStadardInfo;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_oprea_name)
    TextView tvOpreaName;


    @BindView(R.id.tv_ctr)
    TextView tvCtr;

    @BindView(R.id.tv_ctr1)
    TextView tvCtr1;

    @BindView(R.id.tv_suggest_name)
    TextView tvSuggestName;

    @BindView(R.id.agencyNameTv)
    TextView tvArea;

    @BindView(R.id.production_standard)
    TextView productionStandard;

    @BindView(R.id.standardNameTv)
    TextView tvStandardName;

    @BindView(R.id.task_name_tv)
    TextView taskNameTv;

    @BindView(R.id.auditNameTv)
    TextView auditNameTv;


    @BindView(R.id.production_money)
    TextView productionMoney;

    @BindView(R.id.rb_ctr)
    RadioButton rbCtr;

    @BindView(R.id.rb_un_ctr)
    RadioButton rbUnCtr;

    @BindView(R.id.rb_add_score)
    RadioButton rbAddScore;

    @BindView(R.id.rb_sub)
    RadioButton rbSub;


    @BindView(R.id.rl_sle_big)
    RelativeLayout rlSleBig;

    @BindView(R.id.rl_sle_area)
    RelativeLayout rlSleArea;

    /**
     * Hosts the custom number keyboard and is the view that the keyboard listener scrolls and
     * later unregisters from in onDestroy.
     */
    @BindView(R.id.ll_content)
    View llContent;

    /**
     * Bottom commit bar used only in create mode. Its visibility when initListener runs decides
     * whether llcommitHeight is counted.
     */
    @BindView(R.id.ll_commit)
    RelativeLayout llCommit;

    @BindView(R.id.line_opera)
    View lineOpera;

    @BindView(R.id.view_center)
    View viewCenter;

    @BindView(R.id.rl_quick)
    RelativeLayout rlquick;

    /**
     * Shows a rejection reason. Its visibility also decides whether the reject dialog is prefilled
     * with the old reason.
     */
    @BindView(R.id.tvnopassName)
    TextView tvReason;

    @BindView(R.id.rl_oprea)
    RelativeLayout rlOprea;

    /**
     * Approve/reject panel. It is made visible only to an employee whose id appears in the event's
     * checker list.
     */
    @BindView(R.id.ll_check)
    LinearLayout llCheck;

    @BindView(R.id.production_audittName)
    TextView productionAudittName;

    @BindView(R.id.line_check)
    View lineCheck;

    /**
     * Auditor row. It is hidden when creating and when the event has no checkedid.
     */
    @BindView(R.id.production_Name_rela)
    RelativeLayout rlCheck;

    @BindView(R.id.standard_info_img)
    ImageView ivStandard;

    @BindView(R.id.iv_dept_area)
    View ivDeptArea;

    @BindView(R.id.rl_time)
    RelativeLayout rlTime;

    @BindView(R.id.tv_rule)
    TextView tvRule;

    @BindView(R.id.jp_type_0)
    RadioButton jpType0;

    @BindView(R.id.jp_type_1)
    RadioButton jpType1;

    @BindView(R.id.jp_type_group)
    RadioGroup jpTypeGroup;

    @BindView(R.id.take_type_0)
    RadioButton takeType0;

    @BindView(R.id.take_type_1)
    RadioButton takeType1;

    @BindView(R.id.take_type_2)
    RadioButton takeType2;

    @BindView(R.id.take_type_group)
    RadioGroup takeTypeGroup;

    @BindView(R.id.voice_img_bz)
    ImageView voiceImgBz;

    @BindView(R.id.voice_img_gz)
    ImageView voiceImgGz;

    @BindView(R.id.view_rule_guide)
    LinearLayout viewRuleGuide;






    /**
     * Cached navigation bar height. Zero means not yet measured, so the lookup in
     * addKeyBoardListener runs only once.
     */
    private int navigationBarHeight = 0;
    /**
     * Height of the commit bar subtracted from the keyboard estimate. It stays zero unless
     * llCommit was visible when first measured.
     */
    private int llcommitHeight = 0;

    /**
     * Reused request object. Every submit overwrites its fields before handing it to the
     * presenter.
     */
    private JkEvent jkEvent = new JkEvent();
    /**
     * jktypeid is the chosen category id; soreType is "1" for add or "2" for subtract; jktypeiddl
     * is "n" or "w"; jkname is the category name. jkname is set only by the picker result in
     * onActivityResult.
     */
    private String jktypeid, soreType, jktypeiddl,jkname;
    private ThreeItemDialog dialog;

    private EmployeeInfo employeeInfo;

    private KeyboardManager keyboardManagerNumber;

    private NumberKeyboard numberKeyboard;

    /**
     * Standard being viewed or edited. It is null in create mode, comes from the Intent or
     * getStandardEvent, and many branches below compare its fields.
     */
    private JkEvent event;

    private String eventId;

    /**
     * When true, the detail title replaces the execution or uniform-standard title in
     * setEventDetail.
     */
    private boolean bzxq;

    private String deptname;

    //查询项目使用
    private String searchString;
    /**
     * "1" means all departments and "2" means a specific range held in deptname. It is forwarded
     * to the department picker and updated from its result.
     */
    private String allcheck = "2";

    /**
     * Intent flag for the execution-department add permission. It decides the title, the menu
     * items and the addrun value sent for a new standard.
     */
    private boolean zxbzAddPower;

    /**
     * Defaults to true when the Intent omits it. When true, only zxbzAddPower unlocks the more
     * menu. When false, the menu depends on addStatus and the current employee.
     */
    private boolean excute = true;

    /**
     * Sent unchanged in the submitted event and kept in step with jpTypeGroup.
     */
    private String isPrintTickets = "0";//是否打印奖票，默认不打印

    /**
     * take_type_0, take_type_1 and take_type_2 map to 1, 2 and 3. A positive value on a loaded
     * event overrides the default.
     */
    private int uploadImgRule = 1;//上传图片规则：1、2、3

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jk_standard_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        // Applied to the title bar root before any content is filled.
        isFullScreen(rlRoot);

        // The current employee. Its name and id are compared with the event's creator and checker
        // list to decide which actions appear.
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        // Create-mode defaults: add-score and the "n" control type. These match the fallback
        // values used by addStandardEvent.
        rbAddScore.setChecked(true);
        rbUnCtr.setChecked(true);
        jktypeiddl = "n";
        soreType = "1";

        Intent intent = getIntent();
        event = (JkEvent) intent.getSerializableExtra("event");
        excute = intent.getBooleanExtra("excute", true);

        eventId = intent.getStringExtra("eventId");
        searchString = intent.getStringExtra("searchString");

        zxbzAddPower = intent.getBooleanExtra("zxbzAddPower", false);
        bzxq = getIntent().getBooleanExtra("bzxq", false);
        // Create mode. The operator and checker names come straight from the Intent, and the
        // auditor row is hidden because nothing has been submitted yet.
        if (eventId == null && event == null) {// 新增
            String operatNames = intent.getStringExtra("operatNames");
            String checkNames = intent.getStringExtra("checkNames");

            boolean bztyAddPower = intent.getBooleanExtra("bztyAddPower", false);

            rlCheck.setVisibility(View.GONE);
            lineCheck.setVisibility(View.GONE);

            // The execution-department path hides the operator row and labels the creator as the
            // entry person. The uniform-standard path keeps the other label and hides only the
            // operator row.
            if (zxbzAddPower) {
                tvOpreaName.setText(operatNames);
                tvTitle.setText(R.string.title_zxbz);
                taskNameTv.setText(R.string.txt_lrr);
                rlOprea.setVisibility(View.GONE);
                lineOpera.setVisibility(View.GONE);

            } else if(bztyAddPower){
                rlOprea.setVisibility(View.GONE);
                tvTitle.setText(R.string.title_bzty);
                taskNameTv.setText(R.string.txt_tyr);
            }
            auditNameTv.setText(checkNames);

            // Fills the creator with the current employee and the date with the current time,
            // because the new standard has not been saved.
            String entername = employeeInfo.getEmployeename();
            tvSuggestName.setText(entername);
            tvDate.setText(YqDateUtil.currentDateTime());
            nsv.setVisibility(View.VISIBLE);
            llCommit.setVisibility(View.VISIBLE);
        } else {
            // A passed event is rendered at once. An eventId takes priority and triggers a fetch,
            // and the form is filled later in getStandardEvent.
            if (eventId == null) {
                setEventDetail();
            } else {
                showLoading();
                Log.e("TAGxxx", "initView: 奖扣事件 查看详情" );
                persenter.getStandardDetail(eventId);
            }

        }

        // Recolours all four score fields whenever the add/subtract choice changes: green for add,
        // red for subtract.
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_add_score:
                    etMaxB.setTextColor(getResources().getColor(R.color.score_green));
                    etMinA.setTextColor(getResources().getColor(R.color.score_green));
                    etMinB.setTextColor(getResources().getColor(R.color.score_green));
                    etMaxA.setTextColor(getResources().getColor(R.color.score_green));
                    break;
                case R.id.rb_sub:
                    etMaxA.setTextColor(getResources().getColor(R.color.score_red));
                    etMinA.setTextColor(getResources().getColor(R.color.score_red));
                    etMaxB.setTextColor(getResources().getColor(R.color.score_red));
                    etMinB.setTextColor(getResources().getColor(R.color.score_red));
                    break;
                default:
                    break;
            }
        });

        // Keeps uploadImgRule in step with the selected photo rule, so the value read in
        // addStandardEvent matches the UI.
        takeTypeGroup.setOnCheckedChangeListener((group, checkedId) -> {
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
        });

        // Keeps isPrintTickets in step with the ticket-printing choice. "0" means no printing and
        // "1" means printing.
        jpTypeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.jp_type_0:
                    isPrintTickets = "0";
                    break;
                case R.id.jp_type_1:
                    isPrintTickets = "1";
                    break;
            }
            Log.e("TAGxxx", "onCheckedChanged: 奖票打印类型: "+isPrintTickets);
        });

    }

    /**
     * Renders the event field by field in read-only mode and works out which review and edit
     * actions the current employee gets. It runs after a passed event is found in initView or
     * after a fetch in getStandardEvent, and it requires event to be non-null.
     */
    private void setEventDetail() {
        // Gives each radio button a 16dp circle drawable sized by getRadioButtonDrawable. Bounds
        // must be set because setCompoundDrawables uses them as they are.
        rbCtr.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle),null,null,null);
        rbUnCtr.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle),null,null,null);
        rbAddScore.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle),null,null,null);
        rbSub.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle),null,null,null);


        // Locks every input first. Editing is unlocked later only through the first item of the
        // showEdit menu.
        setEnabled(false);
        // Writes a default creator name into the event itself, so later creator comparisons in
        // showEdit and addStandardResult see the same value.
        if(TextUtils.isEmpty(event.getEntername())){
            event.setEntername("执行部");
        }

        // An addrun of "1" marks an execution-department standard, which mirrors the value
        // addStandardEvent sends when zxbzAddPower is set.
        if ("1".equals(event.getAddrun())) {
            if (bzxq) {
                tvTitle.setText(R.string.title_bzxq);
            } else {
                tvTitle.setText(R.string.title_zxbz);
            }
            taskNameTv.setText(R.string.txt_lrr);
        } else {
            if (bzxq) {
                tvTitle.setText(R.string.title_bzxq);
            } else {
                tvTitle.setText(R.string.title_bzty);
            }
            taskNameTv.setText(R.string.txt_tyr);
        }

        // A null range or "1" means all departments. Otherwise only the text before the first "|"
        // is shown, and the full string is kept in deptname so a resubmit sends it back. For
        // example, "A|5,6" shows "A".
        String allName = event.getDepartmentRange();
        if (allName != null && !allName.equals("1")) {
            tvArea.setText(allName.split("\\|")[0]);
            allcheck="2";
            deptname=allName;
        } else {
            tvArea.setText("所有部门（默认为所有部门）");
            allcheck="1";
        }

        // scoretype and jktypeiddl are compared with equals called on them, so the loaded event
        // must carry both.
        jktypeid = event.getJktypeid();
        String scotype = event.getScoretype();
        String typetype = event.getJktypeiddl();

        if (scotype.equals("1")) {
            rbAddScore.setChecked(true);
            etMaxB.setTextColor(getResources().getColor(R.color.score_green));
            etMinA.setTextColor(getResources().getColor(R.color.score_green));
            etMinB.setTextColor(getResources().getColor(R.color.score_green));
            etMaxA.setTextColor(getResources().getColor(R.color.score_green));
        } else {
            rbSub.setChecked(true);
            etMaxA.setTextColor(getResources().getColor(R.color.score_red));
            etMinA.setTextColor(getResources().getColor(R.color.score_red));
            etMaxB.setTextColor(getResources().getColor(R.color.score_red));
            etMinB.setTextColor(getResources().getColor(R.color.score_red));
        }
        if (typetype.equals("n")) {
            rbUnCtr.setChecked(true);
        } else {
            rbCtr.setChecked(true);
        }

        etStadardShort.setText(event.getEventname());
        // The remark is stored with "|" between lines and is shown with CRLF breaks. For example,
        // "a|b|c" becomes three lines.
        if(!TextUtils.isEmpty(event.getRemark())){
            StringBuffer stringBuffer=new StringBuffer();
            String[] remarkContents=event.getRemark().split("\\|");
            for (int i=0;i<remarkContents.length;i++){
                stringBuffer.append(remarkContents[i]);
                if(i!= remarkContents.length-1){
                    stringBuffer.append("\r\n");
                }
            }
            etStadardInfo.setText(stringBuffer);
        }
        // Score bounds are ints on the event and are turned into text for the number-only fields.
        etMaxA.setText(String.valueOf(event.getMaxa()));
        etMinA.setText(String.valueOf(event.getMina()));

        etMaxB.setText(String.valueOf(event.getMaxb()));
        etMinB.setText(String.valueOf(event.getMinb()));
        tvDate.setText(TextUtils.isEmpty(event.getCreatetime())?"": YqDateUtil.appToSignWithDate(event.getCreatetime()));
        tvSuggestName.setText(TextUtils.isEmpty(event.getEntername()) ? "执行部" : event.getEntername());
        tvStandardName.setText(event.getJktypename());
        // Highlights the search term in the category, name and rule text when the screen was
        // opened from a search.
        if (!TextUtils.isEmpty(searchString)){
            TextUtil.setTextViewSearchColor(this,tvStandardName,searchString,R.color.themcolor);
            TextUtil.setTextViewSearchColor(this,etStadardShort,searchString,R.color.themcolor);
            TextUtil.setTextViewSearchColor(this,etStadardInfo,searchString,R.color.themcolor);
        }

        // checkedid holds display names before the first "|" and a comma-separated id list after
        // it. The id list is checked below to find reviewers.
        if (event.getCheckedid() != null) {
            auditNameTv.setText(event.getCheckedid().split("\\|")[0]);
        }else{
            rlCheck.setVisibility(View.GONE);
            lineCheck.setVisibility(View.GONE);
        }

        rlOprea.setVisibility(View.GONE);
        if (event.getBohuireason() != null) {
            rlquick.setVisibility(View.VISIBLE);
            tvReason.setText(event.getBohuireason());
        }

        // The bottom commit bar is for create mode only. An edit of an existing standard is saved
        // through the title-bar save action instead.
        llCommit.setVisibility(View.GONE);
        // Decides who sees the more menu, and the branches here match showEdit. For a submitted
        // standard (addStatus "1"), the creator gets the menu. Any other employee gets the menu
        // and the review panel only if their id is in the list after "|". For example, checkedid
        // "A|7,9" with employee id "9" shows both.
        if (excute) {
            if (zxbzAddPower) {
                rlMore.setVisibility(View.VISIBLE);
            }
        }else {
            if (event.getAddStatus().equals("1")) { //已提交状态
                if (event.getEntername().equals(employeeInfo.getEmployeename())){
                    rlMore.setVisibility(View.VISIBLE);
                }else{
                    String checkIds = event.getCheckedid();
                    String[] ids = checkIds != null ? checkIds.split("\\|") : new String[0];
                    if(ids.length>1){
                        for(String id:ids[1].split(",")){
                            if(id.equals(employeeInfo.getEmployeeid())){
                                rlMore.setVisibility(View.VISIBLE);
                                llCheck.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                }

            }else if(event.getAddStatus().equals("3")){ //已驳回状态
                if(event.getEntername().equals(employeeInfo.getEmployeename())){
                    rlMore.setVisibility(View.VISIBLE);
                }
            }

        }

        nsv.setVisibility(View.VISIBLE);

        // Restores the ticket-printing choice. The field takes any non-null value, but only "0"
        // and "1" check a button.
        if(event.getIsPrintTickets()!=null){
            isPrintTickets = event.getIsPrintTickets();
            switch (event.getIsPrintTickets()){
                case "0":
                    jpType0.setChecked(true);
                    break;
                case "1":
                    jpType1.setChecked(true);
                    break;
            }
        }
        // Restores the photo rule when it is positive. Values other than 1 to 3 still update the
        // field but leave the radio buttons as they are.
        if(event.getUploadImgRule()>0){
            uploadImgRule = event.getUploadImgRule();
            switch (event.getUploadImgRule()){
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
        }
        Log.e("TAGxxx", "setEventDetail: "+event.getIsPrintTickets()+" upimg:"+event.getUploadImgRule()+" evid:"+event.getEventid());
    }

    /**
     * Switches the whole form between read-only and editable. This covers the text and score
     * inputs, the radio buttons, the category and department pickers, and the indicator and voice
     * icons. Enabling also focuses the short name field with the cursor at its end.
     */
    private void setEnabled(boolean enabl) {
        if (enabl) {
            etStadardInfo.setEnabled(true);
            etStadardShort.setEnabled(true);
            etStadardShort.requestFocus();
            etStadardShort.setSelection(etStadardShort.getText().toString().length());

            etMinA.setEnabled(true);
            etMaxA.setEnabled(true);
            etMaxB.setEnabled(true);
            etMinB.setEnabled(true);

        } else {
            etMinA.setEnabled(false);
            etMaxA.setEnabled(false);
            etMaxB.setEnabled(false);
            etMinB.setEnabled(false);

            etStadardInfo.setEnabled(false);
            etStadardShort.setEnabled(false);
        }

        rbUnCtr.setEnabled(enabl);
        rbCtr.setEnabled(enabl);
        rbAddScore.setEnabled(enabl);
        rbSub.setEnabled(enabl);

        rlSleBig.setEnabled(enabl);
        rlSleArea.setEnabled(enabl);
        ivDeptArea.setVisibility(enabl ? View.VISIBLE:View.GONE);
        ivStandard.setVisibility(enabl ? View.VISIBLE:View.GONE);
        if(enabl){
            etStadardShort.setSelection(etStadardShort.getText().toString().length());
        }
        voiceImgBz.setVisibility(enabl ? View.VISIBLE:View.GONE);
        voiceImgGz.setVisibility(enabl ? View.VISIBLE:View.GONE);

        jpType0.setEnabled(enabl);
        jpType1.setEnabled(enabl);
        takeType0.setEnabled(enabl);
        takeType1.setEnabled(enabl);
        takeType2.setEnabled(enabl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handled only on RESULT_OK. Request code 1 comes from the category picker and
        // request code 2 from the department picker.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        // Stores the picked category id and name, which addStandardEvent sends.
                        // The search highlight is then applied again to the new name.
                        jktypeid = data.getStringExtra("jktypeid");
                        jkname = data.getStringExtra("jktypename");
                        tvStandardName.setText(jkname);
                        TextUtil.setTextViewSearchColor(this,tvStandardName,searchString,R.color.themcolor);
                    }
                    break;

                case 2:
                    // Replaces the department range and its all-departments flag. A value of "1"
                    // shows the all-departments label, and any other value shows the first "|"
                    // segment of deptname.
                    deptname = data.getStringExtra("deptname");
                    allcheck = data.getStringExtra("allcheck");

                    if (allcheck.equals("1")) {
                        tvArea.setText("所有部门（默认为所有部门）");
                    } else {
                        tvArea.setText(deptname != null ? deptname.split("\\|")[0]:"");
                    }
                    break;
            }
        }
    }

    /**
     * One handler for the title bar, the pickers, the review actions and the rule help. Both the
     * title-bar save and tv_commit run the same submit.
     */
    @OnClick({R.id.msgActionBarBoxMore, R.id.rl_sle_big, R.id.rl_sle_area, R.id.msgActionBarBoxBack, R.id.msgActionBarText, R.id.tv_commit,R.id.tv_across,R.id.tv_quick,R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxMore:
                showEdit();
                break;
            case R.id.msgActionBarText:
            case R.id.tv_commit: {
                addStandardEvent();
                break;
            }

            case R.id.rl_sle_big:
                // Opens the category picker with the current jktypeid. Its answer comes back
                // through onActivityResult with request code 1.
                Intent intent = new Intent(this, LargeClassSelectActivity.class);
                intent.putExtra("jktypeid", jktypeid);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_sle_area:
                // Opens the department picker with the shown range name and the all-departments
                // flag. Its answer comes back with request code 2.
                Intent intentArea = new Intent(this, SelectDeptAreaActivity.class);
                intentArea.putExtra("SLE_NAME", deptname != null ? deptname.split("\\|")[0]:null);
                intentArea.putExtra("ISALL_CHECK", "" + allcheck);
                startActivityForResult(intentArea, 2);
                break;
            case R.id.tv_across:
                showCheckDialog();
                break;
            case R.id.tv_quick:
                showWriteReasonDialog();
                break;
            case R.id.tv_rule:
                // Opens the shared help page with a title and intro text that explain
                // reward/deduction rules.
                Intent showAgreeIntent = new Intent(this, HelpImageTextActivity.class);
                showAgreeIntent.putExtra("share", "https://rules.example/#/RuleDescription");
                showAgreeIntent.putExtra("title", "奖扣规则");
                showAgreeIntent.putExtra("content", "为每一条积分奖扣标准制定清晰的奖扣规则，更有利于落地执行。奖扣规则越清晰，落地就越简单...");
                startActivity(showAgreeIntent);
                break;
        }
    }

    @Override
    protected void initListener() {
        // The keyboard objects are created once and reused if this runs again.
        if (keyboardManagerNumber == null) {
            keyboardManagerNumber = new KeyboardManager(this, llContent);
        }

        if (numberKeyboard == null) {
            // The number keyboard has no decimal point, so the four score fields receive only
            // digits. This fits the Integer.parseInt calls in addStandardEvent.
            numberKeyboard = new NumberKeyboard(this, R.xml.keyboard_no_point_number);
            numberKeyboard.setEnableDotInput(false);
        }

        keyboardManagerNumber.bindToEditor(etMaxA, numberKeyboard, true);
        keyboardManagerNumber.bindToEditor(etMinA, numberKeyboard, true);
        keyboardManagerNumber.bindToEditor(etMaxB, numberKeyboard, true);
        keyboardManagerNumber.bindToEditor(etMinB, numberKeyboard, true);

        // Hides the custom number keyboard when a text field gains focus, so it and the system
        // keyboard are not shown together.
        etStadardShort.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (keyboardManagerNumber != null && keyboardManagerNumber.isShowKeyBoard()) {
                    keyboardManagerNumber.hideSoftKeyboard();
                }
            }
        });

        etStadardInfo.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (keyboardManagerNumber != null && keyboardManagerNumber.isShowKeyBoard()) {
                    keyboardManagerNumber.hideSoftKeyboard();
                }
            }
        });
        // Kept in a field so onDestroy can remove the same listener from llContent, which is the
        // parent view passed here.
        onGlobalLayoutListener = addKeyBoardListener(this, nsv, llContent, etStadardInfo);
    }

    /**
     * 填写报错原因
     */
    private void showWriteReasonDialog() {
        // The reject dialog has a 50-character limit and is prefilled with an existing visible
        // reason. Confirming sends addStatus "3" with the reason, and checkStandardResult handles
        // the reply.
        PerformanceUselessDialog performanceUselessDialog = new PerformanceUselessDialog(this, "报错原因", "报错原因(最多50个字)", 50);
        performanceUselessDialog.setText(tvReason.getVisibility()==View.VISIBLE?tvReason.getText().toString():"");
        performanceUselessDialog.setIEditResasonIfo(resonInfo -> {
            HashMap map = new HashMap();
            map.put("eventid", event.getEventid());
            map.put("addStatus", "3");
            map.put("bohuireason", resonInfo);
            persenter.checkAwardEvent(map);
            showLoading();
        });

        performanceUselessDialog.show();
    }

    /**
     * 审核通过
     */
    private void showCheckDialog() {
        // Approval sends the event id with addStatus "2" through the same checkAwardEvent call
        // used for rejection.
        AlertDialog dialog = new AlertDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("确定要通过审核吗？");
        dialog.setPositiveButton("确定", true, v -> {
            dialog.dismiss();
            HashMap<String, String> map = new HashMap<>();
            map.put("eventid", event.getEventid());
            map.put("addStatus", "2");
            persenter.checkAwardEvent(map);
            showLoading();
        });
        dialog.setNegativeButton("取消", true, v -> {
            dialog.dismiss();
        });
    }

    /**
     * Builds the action menu from the same state rules used in setEventDetail. The first item is
     * edit and the second is delete. For a rejected standard, the creator gets only delete. For a
     * submitted one, the creator gets edit and delete, while a reviewer gets edit only.
     */
    private void showEdit() {
        dialog = new ThreeItemDialog(this);
        if (excute) {
            if (zxbzAddPower) {
                dialog.setSeconedText("删除", getResources().getColor(R.color.red));
                dialog.setFirstText("编辑", getResources().getColor(R.color.themcolor));
            }
        }else {
            if(event.getAddStatus().equals("3")){
                if(event.getEntername().equals(employeeInfo.getEmployeename())) {
                    dialog.setSeconedText("删除", getResources().getColor(R.color.red));
                    dialog.setSecondBackgroud(getResources().getDrawable(R.drawable.dialog_cancle_bg));
                    dialog.setFirstVisiable(false);
                }
            }else if (event.getAddStatus().equals("1")) { //已提交状态
                if (event.getEntername().equals(employeeInfo.getEmployeename())){
                    dialog.setSeconedText("删除", getResources().getColor(R.color.red));
                } else {
                    dialog.setSecoendVisiable(false);
                    dialog.setFirstBackgroud(getResources().getDrawable(R.drawable.dialog_cancle_bg));
                }
                dialog.setFirstText("编辑", getResources().getColor(R.color.themcolor));
            }

        }
        dialog.setEditListener(new ThreeItemDialog.IEditListener() {
            @Override
            public void onFirstClick() {
                // Entering edit mode swaps the more menu for the save action, hides the review
                // panel and unlocks the inputs.
                rlSave.setVisibility(View.VISIBLE);
                rlMore.setVisibility(View.GONE);
                llCheck.setVisibility(View.GONE);
                setEnabled(true);
                dialog.dismiss();
            }

            @Override
            public void onSeconedClick() {
                showDeleteDialog();
                dialog.dismiss();
            }

            @Override
            public void onThirdClick() {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a warning: name,
     * rule text, category, then the score ranges. Blank score fields count as "0". The method then
     * copies everything into jkEvent and sends it to the presenter. addStandardResult handles the
     * reply.
     */
    private void addStandardEvent() {
        String eventname = etStadardShort.getText().toString().trim();
        String remark = etStadardInfo.getText().toString().trim();

        String mina = etMinA.getText().toString().trim();
        String maxa = etMaxA.getText().toString().trim();

        String minb = etMinB.getText().toString().trim();
        String maxb = etMaxB.getText().toString().trim();

        if (TextUtils.isEmpty(eventname)) {
            showWarning("请输入奖扣标准", 1);
            return;
        }
        if(TextUtils.isEmpty(remark)){
            showWarning("请输入奖扣分规则", 1);
            return;
        }

        if (jktypeid == null) {
            showWarning("请选择奖扣大类", 1);
            return;
        }

        if (TextUtils.isEmpty(mina)) {
            mina = "0";
        }

        if (TextUtils.isEmpty(maxa)) {
            maxa = "0";
        }

        if (TextUtils.isEmpty(minb)) {
            minb = "0";
        }

        if (TextUtils.isEmpty(maxb)) {
            maxb = "0";
        }

        // Each range must have max at least min. For example, A min 5 and max 3 is rejected. The
        // fields hold digits only, and Integer.parseInt throws NumberFormatException for values
        // beyond the int range.
        if (Integer.parseInt(maxa) < Integer.parseInt(mina)) {
            showWarning("A分区间最大分值有误", 1);
            return;
        }

        if (Integer.parseInt(maxb) < Integer.parseInt(minb)) {
            showWarning("B分区间最大分值有误", 1);
            return;
        }

        // Compares strings, so a max is treated as zero only when its text is exactly "0". For
        // example, a maxa of "0" with an empty maxb (defaulted to "0") is rejected.
        if (maxa.equals("0") && maxb.equals("0")) {
            showWarning("请填写奖扣分值", 1);
            return;
        }

        if (rgCtrl.getCheckedRadioButtonId() == R.id.rb_ctr) {
            jktypeiddl = "w";
        } else {
            jktypeiddl = "n";
        }

        if (rgType.getCheckedRadioButtonId() == R.id.rb_add_score) {
            soreType = "1";
        } else {
            soreType = "2";
        }

        jkEvent.setMina(Integer.parseInt(mina));
        jkEvent.setMaxa(Integer.parseInt(maxa));
        jkEvent.setMinb(Integer.parseInt(minb));
        jkEvent.setMaxb(Integer.parseInt(maxb));
        // Carries the existing event's id and addStatus, which are null when creating a new
        // standard.
        jkEvent.setEventid(event != null ? event.getEventid() : null);

        jkEvent.setAddStatus(event != null ? event.getAddStatus() : null);
        jkEvent.setJktypeiddl(jktypeiddl);
        jkEvent.setScoretype(soreType);
        jkEvent.setEventname(eventname);
        jkEvent.setJktypeid(jktypeid);
        jkEvent.setRemark(remark);
        jkEvent.setJktypename(jkname);
        // deptname holds the full "|" string from the event or the picker. It stays null when no
        // range was ever chosen, which pairs with allcheck meaning all departments.
        jkEvent.setDepartmentRange(deptname);

        // An existing event keeps its addrun value. A new one gets "1" under zxbzAddPower and "2"
        // otherwise, which decides the title chosen in setEventDetail.
        jkEvent.setAddrun(event == null ? zxbzAddPower ? "1" : "2" : event.getAddrun());

        jkEvent.setUploadImgRule(uploadImgRule);
        jkEvent.setIsPrintTickets(isPrintTickets);

        persenter.addAwardStandard(jkEvent);
        showLoading();
    }

    private void showDeleteDialog() {
        AlertDialog dialog = new AlertDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("确定删除该奖扣标准吗？");
        dialog.setPositiveButton("确定", true, v -> {
            showLoading();
            // Passes the whole event to the presenter. The reply arrives in deleteStandardResult.
            persenter.deleteAwardEvent(event);
            dialog.dismiss();
        });
        dialog.setNegativeButton("取消", true, v -> dialog.dismiss());
    }

    @Override
    protected AwardStandardPersent oncreatPersenter() {
        return new AwardStandardPersent();
    }

    @Override
    public void addStandardResult(String result) {
        dismissLoading();
        showToast(result);
        // Result code 6 tells the caller that the standard changed. When editing an event created
        // by the current employee, the screen stays open and returns to read-only mode. A new
        // standard, or someone else's, closes the screen.
        setResult(6);
        if (event != null && event.getEntername().equals(employeeInfo.getEmployeename())) {
            rlMore.setVisibility(View.VISIBLE);
            rlSave.setVisibility(View.GONE);
            setEnabled(false);
        }else {
            finish();
        }
    }

    @Override
    public void getStandardEvent(JkEvent event) {
        dismissLoading();
        // Stores the fetched event before rendering, because setEventDetail and the later handlers
        // read the field, not the parameter.
        this.event = event;
        setEventDetail();
    }

    @Override
    public void checkStandardResult(String result) {
        // Refreshes the app badge count before closing, then returns result code 7 to mark a
        // completed review.
        YqApplication.getInstance().refreshBadgeCount();
        dismissLoading();
        setResult(7);
        finish();
    }

    @Override
    public void deleteStandardResult(String result) {
        dismissLoading();
        // Uses the same result code 6 as a save, so the caller refreshes in both cases.
        setResult(6);
        finish();
    }

    @Override
    public void getNetResultCode(int code, String model) {
        dismissLoading();
        // Clears the loading state, then hands the code to the base class handler.
        getNetErrorCode(code, model);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }


    /**
     * Converts 16dp to pixels and sets the bounds. For example, a density of 3.0 gives 48 by 48
     * pixels.
     */
    public Drawable getRadioButtonDrawable(int drawableId) {
        int size = (int) (16.0f * getResources().getDisplayMetrics().density);
        Drawable mDrawable = getResources().getDrawable(drawableId);
        mDrawable.setBounds(0, 0, size, size);
        return mDrawable;
    }

    /**
     * Running scroll offset applied to the parent view. Zero means no shift is in effect.
     */
    private int preScroll = 0;//滚动到的位置

    /**
     * 1.获得View刚开始（未被键盘遮挡）时的可见坐标位置
     * 2.用键盘弹出时，可见View的坐标位置 - 1.的可见坐标位置 = 键盘的高度
     *
     * @param context
     * @param rlRootView  根布局
     * @param rlParent    父布局
     * @param editView    编辑的输入框
     * @return
     */
    private ViewTreeObserver.OnGlobalLayoutListener addKeyBoardListener(final Context context, final View rlRootView, final View rlParent, final View editView) {
        // Estimates the keyboard height from the window's visible frame and scrolls the parent so
        // the focused edit view sits above the keyboard. The returned listener is registered on
        // the parent view.
        if (navigationBarHeight == 0) {
            //1.1得到底部虚拟导航栏的高度
            navigationBarHeight = DisplayUtil.getNavigationBarHeightIfRoom(context);
        }
        // Reserves 52dp for the commit bar only when it is visible at this moment. In view mode
        // the bar is hidden, so nothing is reserved.
        if (llcommitHeight == 0 && llCommit.getVisibility() == View.VISIBLE) {
            llcommitHeight = DisplayUtil.dp2px(context, 52);
        }

        // Runs on every layout pass but acts only while editView, the rule field, has focus.
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = () -> {
            //判断如果输入的是哪一个输入框，哪一个输入框就跟着滑动
            if (rlRootView != null && editView.isFocused()) {
                //1.获得根布局在当前屏幕下的可见区域
                Rect rectInView = new Rect();
                // The window's visible frame shrinks when the system keyboard opens, so its bottom
                // edge marks the keyboard's top.
                rlRootView.getWindowVisibleDisplayFrame(rectInView);
                //2.计算软键盘的高度
                int keyboardHeight = rlRootView.getRootView().getHeight() - rectInView.bottom - navigationBarHeight - llcommitHeight;

                Rect rect0 = new Rect();
                Rect rect1 = new Rect();
                //editView布局在当前屏幕的坐标点
                editView.getGlobalVisibleRect(rect0);
                //获得父布局在屏幕当前的可现实区域的坐标点，也就是布局发生变化后的可现实区域
                rlRootView.getGlobalVisibleRect(rect1);
                //父布局可见区域底部与editView可见区域底部之差
                int off = rect1.bottom - rect0.bottom;
                // When the gap below the field is smaller than the keyboard, the field is covered
                // and that gap becomes the offset. Otherwise, with the keyboard up and a scroll
                // already applied, the stored scroll is reduced by the extra room, with zero as
                // the floor, and the method returns.
                int offset;
                if (off < keyboardHeight) {
                    offset = rect1.bottom - rect0.bottom;
                } else {
                    if (keyboardHeight > 200) {
                        if (preScroll != 0) {
                            preScroll = preScroll + keyboardHeight - off;
                            if (preScroll < 0) {
                                preScroll = 0;
                            }
                            rlParent.scrollTo(0, preScroll);
                        }
                        return;
                    }
                    offset = 0;
                }
                // Heights above 200px are treated as a shown keyboard. For example, with
                // keyboardHeight 544 and an offset of 300, preScroll grows by 244. Otherwise any
                // applied scroll is reset to zero.
                if (keyboardHeight > 200) {//说明键盘弹起了
                    //先把之前偏移量移除，再加上现在的值
                    preScroll = preScroll + keyboardHeight - offset;
                    //2.2滚动到指定位置
                    rlParent.scrollTo(0, preScroll);
                } else if (preScroll != 0) {
                    //说明键盘隐藏了
                    rlParent.scrollTo(0, 0);
                    preScroll = 0;
                }
            }

        };
        // Registered on rlParent, which is llContent when called from initListener. That is the
        // same view onDestroy removes it from.
        rlParent.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        return onGlobalLayoutListener;
    }


    /**
     * Holds the listener added in initListener so it can be removed later.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    /**
     * 移除监听，避免内存泄漏
     */
    @Override
    protected void onDestroy() {
        // Unregisters the layout listener before the base teardown, so the view tree stops holding
        // it.
        if (llContent != null && onGlobalLayoutListener != null) {
            llContent.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        super.onDestroy();
    }

    // 语音

    private int REQUEST_PERMISSION = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to the views of this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This handles only the microphone request made in startV. If it is granted, the voice
        // popup opens. Otherwise a failure toast is shown.
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSpeek();
            } else {
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The text field that receives recognized speech, and the prompt shown in the popup. Both are
     * set by onClick before voice input starts.
     */
    private EditText voiceEdit;
    private String voiveMemo = "";

    /**
     * Asks for RECORD_AUDIO when it is missing. In that case the flow continues in
     * onRequestPermissionsResult, not here.
     */
    private void startV() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_PERMISSION);
        } else {
            startSpeek();
        }

    }

    /**
     * Appends each recognized text to the current content of voiceEdit instead of replacing it.
     */
    private void startSpeek() {
        VoiceInputPopup voiceInputPopup = new VoiceInputPopup(this);
        voiceInputPopup.setsConfirm(voiveMemo, this, new VoiceInputPopup.ICoallBack() {
            @Override
            public void onClickButton(String content) {
                if (voiceEdit != null) {
                    voiceEdit.setVisibility(View.VISIBLE);
                    voiceEdit.setText(voiceEdit.getText().toString() + content);
                }
            }
        });
        voiceInputPopup.show();
    }

    /**
     * The standard-name icon targets the short name field and the rule icon targets the rule
     * field. Each sets its own prompt before starting voice input.
     */
    @OnClick({R.id.voice_img_bz, R.id.voice_img_gz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.voice_img_bz:
                voiceEdit = etStadardShort;
                voiveMemo = "请说明奖扣标准";
                startV();
                break;
            case R.id.voice_img_gz:
                voiceEdit = etStadardInfo;
                voiveMemo = "请说明明确的奖扣积分规则";
                startV();
                break;

        }
    }

}
