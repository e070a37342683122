/*
 * Presents one form that either creates a new employee or edits an existing one, chosen by the
 * integer "type" extra. 0 means create, and any other value is treated as edit. initView loads the
 * launching Intent into string fields and binds the views. setData then copies those fields into
 * the widgets, and configActionBar sets up the title and submit controls for the mode. The
 * two-option rows, the date picker and three picker screens opened with startActivityForResult all
 * write back into the same string fields. addOrUpdataEmployee re-reads the text views, validates
 * each field in turn, packs everything into an EmployeeInfo and sends it through YqApiClient, and
 * the status code of the reply decides what happens next.
 */
package com.mivara.app.a.contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.changecontacts.DepartmentContactsFragment;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.AlertDialog;
import com.mivara.app.a.yiqi.widgets.DateTimePickerDialog;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The activity is its own click listener, so every clickable row, picker text view and action bar
 * item is routed into the single onClick switch keyed by view id.
 */
public class AddEmployeeActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Each ImageView/TextView pair is one side of a two-option selector. The chosen side gets the
     * check_on background and the themcolor text colour, and the other side gets check_off and
     * black.
     */
    private ImageView img_man,img_women,img_yes,img_no,img_em_yes,img_em_no,img_dis_yes,img_dis_no,img_onwork,img_offwork,img_open,img_stop;
    private TextView tv_man,tv_women,tv_yes,tv_no,tv_em_yes,tv_em_no,tv_dis_yes,tv_dis_no,tv_onwork,tv_offwork,tv_open,tv_stop;
    private Button btn_subbmit;
    private EditText et_employ_name,et_employ_phone,et_employ_id,et_employ_number;
    private TextView tv_employ_department,tv_employ_job,tv_employ_join_time,tv_employ_role,tv_employ_rank;
    /**
     * execute_em and execute_depart are hidden only in create mode. The tab_* rows are the click
     * targets of the two-option selectors. tab_display is made visible in initView only for the
     * two management department names.
     */
    private TableRow execute_em,execute_depart,tab_man,tab_women,tab_em_yes,tab_em_no,tab_dis_yes,tab_dis_no,tab_display,tab_onwork,tab_offwork,tab_open,tab_stop;
    private TableRow tab_yes,tab_no;
    /**
     * These hold the form state that is sent to the server. iszxb starts at "0" and changes only
     * through setDapartRadioButton. ranking is never read from the Intent; only the
     * department-name logic in setData and onActivityResult assigns it.
     */
    private String employeename,account,identity,jobnumber,departmentname,department,dutiesname,dutiesno,jobtime,sex,roleid,rolename,ranking,iszxb = "0",id,employeetype;
    /**
     * These flag codes are kept as strings. privatechat is "1" for yes and "0" for no, display is
     * "0" for its first option and "1" for its second, isWork is "0" for on-work and "1" for
     * off-work, and isOpen is "1" for open and "2" for stopped. The set*RadioButton helpers write
     * these codes so they always match the drawn selection.
     */
    private String privatechat,display,isWork,isOpen;
    private Context context;
    private Intent intent;
    /**
     * A progress dialog is shown while the add/update request is in flight, and the reply callback
     * dismisses it in most branches.
     */
    private HintDialog hintDialog;

    /**
     * This is the mode flag from the "type" extra. initView and configActionBar treat any non-zero
     * value as edit, while setData and the success callback test specifically for 1.
     */
    private int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, because initView looks up every widget with
        // findViewById.
        setContentView(R.layout.activity_add_employee);
        initView();
    }

    /**
     * The order of steps matters here. The mode and fields are loaded first because the
     * department-name check below reads them. setData runs only after all views are bound.
     * configActionBar runs last because in edit mode it hides btn_subbmit, which must already be
     * found.
     */
    private void initView() {
        context = this;
        execute_depart = (TableRow) findViewById(R.id.execute_depart);
        execute_em = (TableRow) findViewById(R.id.execute_em);
        intent = getIntent();
        if (intent != null){
            type = intent.getIntExtra("type",0);
            // In create mode every text field starts empty and the flags get defaults: sex "1"
            // (first option), privatechat "0", iszxb "0", isWork "0" (on-work) and isOpen "1"
            // (open). display stays null here, so setData later fills in "1".
            if (type == 0){
                id = "";
                employeename ="";
                account = "";
                identity = "";
                jobnumber = "";
                departmentname = "";
                department = "";
                dutiesname = "";
                dutiesno = "";
                jobtime = "";
                sex = "1";
                roleid = "";
                rolename = "";
                employeetype = "";
                privatechat = "0";
                iszxb = "0";
                isWork = "0";
                isOpen = "1";
                // In create mode the two execute rows are hidden; in edit mode their layout
                // visibility is left unchanged.
                execute_depart.setVisibility(View.GONE);
                execute_em.setVisibility(View.GONE);
            }else {
                // In edit mode each field is copied from an extra. The key strings, including
                // "departmentid", "job" and "duitiesno", must match exactly what the launching
                // screen puts. A missing extra leaves the field null, which setData treats as
                // "leave the widget unset" for text and "use the default" for flags.
                id = intent.getStringExtra("id");
                employeename = intent.getStringExtra("name");
                account = intent.getStringExtra("phone");
                identity = intent.getStringExtra("identity");
                jobnumber = intent.getStringExtra("jobnumber");
                departmentname = intent.getStringExtra("departmentname");
                department = intent.getStringExtra("departmentid");
                dutiesname = intent.getStringExtra("job");
                dutiesno = intent.getStringExtra("duitiesno");
                jobtime = intent.getStringExtra("jobtime");
                sex = intent.getStringExtra("sex");
                roleid = intent.getStringExtra("roleid");
                rolename = intent.getStringExtra("rolename");
                employeetype = intent.getStringExtra("employeetype");
                privatechat = intent.getStringExtra("privatechat");
                display = intent.getStringExtra("display");
                isWork = intent.getStringExtra("isWork");
                isOpen = intent.getStringExtra("isOpen");
            }
        }
        et_employ_name = (EditText) findViewById(R.id.et_employ_name);
        et_employ_phone = (EditText) findViewById(R.id.et_employ_phone);
        et_employ_id = (EditText) findViewById(R.id.et_employ_id);
        et_employ_number = (EditText) findViewById(R.id.et_employ_number);
        tab_man = (TableRow) findViewById(R.id.tab_man);
        tab_women = (TableRow) findViewById(R.id.tab_women);
        tv_man = (TextView) findViewById(R.id.tv_man);
        tv_women = (TextView) findViewById(R.id.tv_women);
        img_man = (ImageView) findViewById(R.id.img_man);
        img_women = (ImageView) findViewById(R.id.img_women);
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_no = (TextView) findViewById(R.id.tv_no);
        img_yes = (ImageView) findViewById(R.id.img_yes);
        img_no = (ImageView) findViewById(R.id.img_no);
        tab_yes = (TableRow) findViewById(R.id.tab_yes);
        tab_no = (TableRow) findViewById(R.id.tab_no);
        tv_em_yes = (TextView) findViewById(R.id.tv_em_yes);
        tv_em_no = (TextView) findViewById(R.id.tv_em_no);
        img_em_yes = (ImageView) findViewById(R.id.img_em_yes);
        img_em_no = (ImageView) findViewById(R.id.img_em_no);
        tab_em_yes = (TableRow) findViewById(R.id.tab_em_yes);
        tab_em_no = (TableRow) findViewById(R.id.tab_em_no);
        tv_dis_yes = (TextView) findViewById(R.id.tv_dis_yes);
        tv_dis_no = (TextView) findViewById(R.id.tv_dis_no);
        img_dis_yes = (ImageView) findViewById(R.id.img_dis_yes);
        img_dis_no = (ImageView) findViewById(R.id.img_dis_no);
        tab_dis_yes = (TableRow) findViewById(R.id.tab_dis_yes);
        tab_dis_no = (TableRow) findViewById(R.id.tab_dis_no);
        tab_display = (TableRow) findViewById(R.id.tab_display);
        tv_onwork = (TextView) findViewById(R.id.tv_onwork);
        tv_offwork = (TextView) findViewById(R.id.tv_offwork);
        img_onwork = (ImageView) findViewById(R.id.img_onwork);
        img_offwork = (ImageView) findViewById(R.id.img_offwork);
        tab_onwork = (TableRow) findViewById(R.id.tab_onwork);
        tab_offwork = (TableRow) findViewById(R.id.tab_offwork);
        tv_open = (TextView) findViewById(R.id.tv_open);
        tv_stop = (TextView) findViewById(R.id.tv_stop);
        img_open = (ImageView) findViewById(R.id.img_open);
        img_stop = (ImageView) findViewById(R.id.img_stop);
        tab_open = (TableRow) findViewById(R.id.tab_open);
        tab_stop = (TableRow) findViewById(R.id.tab_stop);
        // The display selector row is shown only when the department loaded from the Intent is 管理层
        // or 实习管理层. Picking a different department later does not change this visibility.
        if (departmentname.equals("管理层") || departmentname.equals("实习管理层")) {
            tab_display.setVisibility(View.VISIBLE);
        }
        // Only the yes/no child rows are registered, not tab_display itself. The tab_yes/tab_no
        // pair is wired here too, but setData never draws its initial state.
        tab_man.setOnClickListener(this);
        tab_women.setOnClickListener(this);
        tab_yes.setOnClickListener(this);
        tab_no.setOnClickListener(this);
        tab_em_yes.setOnClickListener(this);
        tab_em_no.setOnClickListener(this);
        tab_dis_yes.setOnClickListener(this);
        tab_dis_no.setOnClickListener(this);
        tab_onwork.setOnClickListener(this);
        tab_offwork.setOnClickListener(this);
        tab_open.setOnClickListener(this);
        tab_stop.setOnClickListener(this);

        tv_employ_rank = (TextView) findViewById(R.id.tv_employ_rank);
        tv_employ_department = (TextView) findViewById(R.id.tv_employ_department);
        tv_employ_department.setOnClickListener(this);
        tv_employ_join_time = (TextView) findViewById(R.id.tv_employ_join_time);
        tv_employ_join_time.setOnClickListener(this);
        tv_employ_job = (TextView) findViewById(R.id.tv_employ_job);
        tv_employ_job.setOnClickListener(this);
        tv_employ_role = (TextView) findViewById(R.id.tv_employ_role);
        tv_employ_role.setOnClickListener(this);
        btn_subbmit = (Button) findViewById(R.id.btn_subbmit);
        btn_subbmit.setOnClickListener(this);

        // This logs jobtime and the current epoch milliseconds concatenated with no separator
        // between them.
        Log.i("time", jobtime + Calendar.getInstance().getTimeInMillis());
        // One dialog instance is created here and reused for every submission from this screen.
        hintDialog = new HintDialog(this);
        hintDialog.setText("提交数据...");

        setData();

        configActionBar();
    }

    private void setData() {
        // In edit mode (type 1), the name, ID number and job number are drawn in normal_font and
        // made non-focusable, so the keyboard cannot edit them. The phone field has its own rule
        // below.
        if (employeename != null) {
            et_employ_name.setText(employeename);
            if (type == 1){
                et_employ_name.setTextColor(context.getResources().getColor(R.color.normal_font));
                et_employ_name.setFocusable(false);
            }

        }
        if (account != null) {
            et_employ_phone.setText(account);
            // When employeetype is "4" the phone field is locked in both modes. Otherwise, in edit
            // mode, the caret is placed after the last character, for example at position 11 for
            // an 11-digit number, so typing continues at the end.
            if (!employeetype.equals("4")){
                if (type == 1){
                    Editable editable = et_employ_phone.getText();
                    int i = editable.length();
                    Selection.setSelection(editable,i);
                }
            }else {
                et_employ_phone.setTextColor(context.getResources().getColor(R.color.normal_font));
                et_employ_phone.setFocusable(false);
            }
        }
        if (identity != null) {
            et_employ_id.setText(identity);
            if (type == 1){
                et_employ_id.setTextColor(context.getResources().getColor(R.color.normal_font));
                et_employ_id.setFocusable(false);
            }
        }
        if (jobnumber != null) {
            et_employ_number.setText(jobnumber);
            if (type == 1){
                et_employ_number.setTextColor(context.getResources().getColor(R.color.normal_font));
                et_employ_number.setFocusable(false);
            }
        }
        // Each flag block follows the same pattern. A known value selects the matching side, any
        // other value selects the opposite side, and null first writes a default. The helper then
        // rewrites the field, so sex "0" ends up as "2" after the second option is drawn.
        if (sex != null) {
            if (sex.equals("1")) {
                setRadioButton(tv_man, tv_women, img_man, img_women, true);
            } else {
                setRadioButton(tv_man, tv_women, img_man, img_women, false);
            }
        }else {
            sex = "1";
            setRadioButton(tv_man, tv_women, img_man, img_women, true);
        }

        // For privatechat, only "1" draws the yes side; null or any other value draws no and
        // stores "0".
        if (privatechat != null) {
            if (privatechat.equals("1")) {
                setPrivatechatRadioButton(tv_em_yes, tv_em_no, img_em_yes, img_em_no, true);
            } else {
                setPrivatechatRadioButton(tv_em_yes, tv_em_no, img_em_yes, img_em_no, false);
            }
        }else {
            privatechat = "0";
            setPrivatechatRadioButton(tv_em_yes, tv_em_no, img_em_yes, img_em_no, false);
        }
        // display is inverted compared with the other flags. "0" draws the first (yes) side, while
        // null becomes "1" and draws the second side.
        if (display != null) {
            if (display.equals("0")) {
                setDisplayRadioButton(tv_dis_yes, tv_dis_no, img_dis_yes, img_dis_no, true);
            } else {
                setDisplayRadioButton(tv_dis_yes, tv_dis_no, img_dis_yes, img_dis_no, false);
            }
        }else {
            display = "1";
            setDisplayRadioButton(tv_dis_yes, tv_dis_no, img_dis_yes, img_dis_no, false);
        }
        // For isOpen, only "1" draws the open side; any other non-null value draws stopped and the
        // helper stores "2".
        if (isOpen != null) {
            if (isOpen.equals("1")) {
                setUseRadioButton(tv_open, tv_stop, img_open, img_stop, true);
            } else {
                setUseRadioButton(tv_open, tv_stop, img_open, img_stop, false);
            }
        }else {
            isOpen = "1";
            setUseRadioButton(tv_open, tv_stop, img_open, img_stop, true);
        }
        // isWork is also inverted. "0" draws on-work, and null defaults to "0", so a new employee
        // starts on-work.
        if (isWork != null) {
            if (isWork.equals("0")) {
                setWorkRadioButton(tv_onwork, tv_offwork, img_onwork, img_offwork, true);
            } else {
                setWorkRadioButton(tv_onwork, tv_offwork, img_onwork, img_offwork, false);
            }
        }else {
            isWork = "0";
            setWorkRadioButton(tv_onwork, tv_offwork, img_onwork, img_offwork, true);
        }


        // ranking is derived from the department name. 企业负责人 or 执行部 give "2" with the label 不参与排名.
        // An empty name only clears the label and leaves ranking as it was, which is null in
        // create mode. Any other name gives "1" with 参与排名.
        if (departmentname != null) {
            tv_employ_department.setText(departmentname);
            if (departmentname.equals("企业负责人") || departmentname.equals("执行部")) {
                ranking = "2";
                tv_employ_rank.setText("不参与排名");
            } else if (departmentname.equals("")) {
                tv_employ_rank.setText("");
            } else {
                ranking = "1";
                tv_employ_rank.setText("参与排名");
            }
        }
        if (dutiesname != null) {
            tv_employ_job.setText(dutiesname);

        }
        // jobtime is shown as received. Dates chosen in the picker are written in yyyy-MM-dd
        // format.
        if (jobtime != null) {
            tv_employ_join_time.setText(jobtime);
            if (type == 1){

            }
        }
        if (rolename != null) {
            tv_employ_role.setText(rolename);
        }

        // The button reads 创建 when creating and 保存 when editing. In edit mode configActionBar then
        // hides this button, so the action bar text becomes the save control.
        if (type == 0){
            btn_subbmit.setText("创建");
        }else {
            btn_subbmit.setText("保存");
        }
    }

    private void configActionBar() {
        // This replaces the stock action bar with the action_bar_message layout. All title and
        // control views are then looked up inside that custom view.
        ActionBar actionbar = this.getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);

        TextView labTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        // The title text follows the same mode test as initView: 0 gives 添加人员 and any other value
        // gives 修改人员.
        if (type == 0){
            labTitle.setText("添加人员");
        }else {
            labTitle.setText("修改人员");
            // In edit mode the msgActionBarText item is revealed and wired to submit, taking over
            // from the hidden bottom button.
            actionbar.getCustomView().findViewById(R.id.msgActionBarText).setVisibility(View.VISIBLE);
            actionbar.getCustomView().findViewById(R.id.msgActionBarText).setOnClickListener(this);
            btn_subbmit.setVisibility(View.GONE);
        }
        // Back finishes with no result set. The plus item also submits, so in either mode a
        // submission can come from the action bar.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarTextPlus).setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Three ids lead to addOrUpdataEmployee: the plus item, the edit-mode text item and the
        // bottom button. Every two-option row calls its helper with true for the first side and
        // false for the second.
        switch (v.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarText:
                addOrUpdataEmployee();
                break;
            case R.id.msgActionBarTextPlus:
                addOrUpdataEmployee();
                break;
            case R.id.tab_yes:
                setDapartRadioButton(tv_yes, tv_no, img_yes, img_no, true);
                break;
            case R.id.tab_no:
                setDapartRadioButton(tv_yes, tv_no, img_yes, img_no, false);
                break;
            case R.id.tab_man:
                setRadioButton(tv_man,tv_women,img_man,img_women,true);
                break;
            case R.id.tab_women:
                setRadioButton(tv_man,tv_women,img_man,img_women,false);
                break;
            case R.id.tab_onwork:
                setWorkRadioButton(tv_onwork,tv_offwork,img_onwork,img_offwork,true);
                break;
            // The picker request codes are 1 for department, 0 for position and 2 for role.
            // onActivityResult matches these codes together with resultCode 1. Note that
            // reassigning intent here means the field no longer holds the launching Intent.
            case R.id.tv_employ_department:
                intent = new Intent(context, ChoseDepartmentActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_employ_job:
                intent = new Intent(context, PositionsActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_employ_join_time:
                // The join date has no text input; it is set only through the picker dialog.
                showDatePicDialog();
                break;
            case R.id.tv_employ_role:
                intent = new Intent(context, RolesActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.tab_em_yes:
                setPrivatechatRadioButton(tv_em_yes, tv_em_no, img_em_yes, img_em_no, true);
                break;
            case R.id.tab_em_no:
                setPrivatechatRadioButton(tv_em_yes,tv_em_no,img_em_yes,img_em_no,false);
                break;
            case R.id.tab_dis_yes:
                setDisplayRadioButton(tv_dis_yes, tv_dis_no, img_dis_yes, img_dis_no, true);
                break;
            case R.id.tab_dis_no:
                setDisplayRadioButton(tv_dis_yes,tv_dis_no,img_dis_yes,img_dis_no,false);
                break;
            case R.id.tab_offwork:
                setWorkRadioButton(tv_onwork,tv_offwork,img_onwork,img_offwork,false);
                break;
            case R.id.tab_open:
                setUseRadioButton(tv_open,tv_stop,img_open,img_stop,true);
                break;
            case R.id.tab_stop:
                setUseRadioButton(tv_open,tv_stop,img_open,img_stop,false);
                break;
            case R.id.btn_subbmit:
                addOrUpdataEmployee();
                break;
            default:
                break;
        }
    }

    /**
     * Text values are read back from the views first, so both typed edits and picker results reach
     * the request. The ids (department, dutiesno, roleid), flags and ranking come straight from
     * the fields. The first failed check shows its toast and stops, and no request is sent.
     */
    private void addOrUpdataEmployee() {
        employeename = et_employ_name.getText().toString();
        account = et_employ_phone.getText().toString();
        identity = et_employ_id.getText().toString();
        jobnumber = et_employ_number.getText().toString();
        departmentname = tv_employ_department.getText().toString();
        dutiesname = tv_employ_job.getText().toString();
        jobtime = tv_employ_join_time.getText().toString();
        rolename = tv_employ_role.getText().toString();
        if (employeename != null && !employeename.equals("")) {
            // contains(" ") rejects only the ASCII space character, anywhere in the name,
            // including at the start or end.
            if (employeename.contains(" ")){
                Toast.makeText(context, "名字不允许包含特殊字符", Toast.LENGTH_SHORT).show();
            }else {
                String regEx = "/^0?(13[0-9]|15[012356789]|17[013678]|18[0-9]|14[57])[0-9]{8}$/";
                Pattern.compile(regEx);
                // When employeetype is "4" the phone check is skipped entirely. Otherwise only a
                // length of 11 is required, so "abcdefghijk" passes while a 10-digit string fails
                // with the phone toast.
                if (employeetype.equals("4")) {
                } else {
                    if (account != null && !account.equals("") && account.length() == 11) {
                    } else {
                        Toast.makeText(context, "请输入正确手机号！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // The remaining fields are checked in this order, each only for being non-empty:
                // ID number, job number, department, job, join time and role. The first empty one
                // decides which toast is shown.
                if (identity != null && !identity.equals("")) {

                    if (jobnumber != null && !jobnumber.equals("")) {
                        if (departmentname != null && !departmentname.equals("")) {
                            if (dutiesname != null && !dutiesname.equals("")) {
                                if (jobtime != null && !jobtime.equals("")) {
                                    if (rolename != null && !rolename.equals("")) {

                                        // The dialog is shown just before the asynchronous call,
                                        // and a new YqApiClient is created for each submission.
                                        hintDialog.show();
                                        YqApiClient apiClient = new YqApiClient();
                                        EmployeeInfo employeeInfo = new EmployeeInfo();
                                        // The employee id is attached only when type is 1;
                                        // otherwise the request carries no employeeid.
                                        if (type == 1){
                                            employeeInfo.setEmployeeid(id);
                                        }
                                        employeeInfo.setAccount(account);
                                        employeeInfo.setDepartment(department);
                                        employeeInfo.setDepartmentname(departmentname);
                                        employeeInfo.setDutiesno(dutiesno);
                                        employeeInfo.setEmployeename(employeename);
                                        employeeInfo.setIdentity(identity);
                                        employeeInfo.setJobnumber(jobnumber);
                                        employeeInfo.setJobtime(jobtime);
                                        employeeInfo.setRanking(ranking);
                                        employeeInfo.setSex(sex);
                                        employeeInfo.setRoleid(roleid);
                                        employeeInfo.setIszxb(iszxb);
                                        employeeInfo.setPrivatechat(privatechat);
                                        // Three values go out under different names: display is
                                        // sent as customize, isWork as iswork and isOpen as
                                        // status.
                                        employeeInfo.setCustomize(display);
                                        employeeInfo.setIswork(isWork);
                                        employeeInfo.setStatus(isOpen);
                                        apiClient.addOrUpdataEmployee(employeeInfo, new retrofit.Callback<ReturnVo<EmployeeInfo>>() {
                                            @Override
                                            public void success(ReturnVo<EmployeeInfo> listReturnVo, Response response) {
                                                // The reply's status code is checked in this order:
                                                // 999 opens the re-login dialog, 1999 drops the
                                                // token, 20 shows the server's message, 0 is
                                                // success, and anything else shows the generic
                                                // connection-failure toast.
                                                if (listReturnVo.getStatusCode() == 999){
                                                    YqBizHelper.loginAgainDialog(AddEmployeeActivity.this,listReturnVo.getMessage());
                                                    hintDialog.dismiss();
                                                }else if(listReturnVo.getStatusCode() == 1999){
                                                    // Status 1999 clears the stored token, replaces the
                                                    // application token with a new empty SysToken, and
                                                    // passes the server message to setNotWork.
                                                    clearTokenDb();
                                                    YqApplication.setToken(new SysToken());
                                                    setNotWork(listReturnVo.getMessage(),AddEmployeeActivity.this);

                                                }else if (listReturnVo.getStatusCode() == 20){
                                                    Toast.makeText(context,listReturnVo.getMessage(),Toast.LENGTH_SHORT).show();
                                                    hintDialog.dismiss();
                                                }else if (listReturnVo != null && listReturnVo.getStatusCode() == 0) {
                                                    hintDialog.dismiss();

                                                    // After a successful edit, the activity returns
                                                    // result code 1 with the saved values as extras,
                                                    // using the same keys that initView reads. id,
                                                    // employeetype, display, isWork and isOpen are not
                                                    // included.
                                                    if (type == 1){
                                                        Toast.makeText(context, "修改员工信息成功", Toast.LENGTH_SHORT).show();
                                                        Intent intent = new Intent(context, EmployeeInfo.class);
                                                        intent.putExtra("name", employeename);
                                                        intent.putExtra("phone", account);
                                                        intent.putExtra("identity", identity);
                                                        intent.putExtra("jobnumber", jobnumber);
                                                        intent.putExtra("departmentname", departmentname);
                                                        intent.putExtra("departmentid", department);
                                                        intent.putExtra("job", dutiesname);
                                                        intent.putExtra("duitiesno", dutiesno);
                                                        intent.putExtra("sex", sex);
                                                        intent.putExtra("jobtime", jobtime);
                                                        intent.putExtra("roleid", roleid);
                                                        intent.putExtra("rolename", rolename);
                                                        intent.putExtra("privatechat", privatechat);
                                                        setResult(1,intent);
                                                        finish();

                                                    }else {
                                                        Toast.makeText(context, "添加员工成功", Toast.LENGTH_SHORT).show();
                                                        finish();
                                                    }
                                                    // This static marker is set after both success
                                                    // paths. It still runs after finish(), because
                                                    // finish() only schedules the activity to close and
                                                    // does not leave this method.
                                                    DepartmentContactsFragment.TOREFRESH = 4;
                                                } else {
                                                    Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
                                                    hintDialog.dismiss();
                                                }
                                            }

                                            @Override
                                            public void failure(RetrofitError error) {
                                                // A transport or conversion failure closes the
                                                // dialog, keeps the form as it was, and shows the
                                                // same toast as an unrecognised status code.
                                                hintDialog.dismiss();
                                                Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
                                            }

                                        });
                                    } else {
                                        Toast.makeText(context, "请选择角色！", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(context, "请选择入职时间！", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(context, "请选择职务！", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(context, "请选择部门！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "请输入工号！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "请输入证件号！", Toast.LENGTH_SHORT).show();
                }

            }

        } else {
            Toast.makeText(context, "请输入员工姓名！", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * This helper writes sex as "1" for the first pair member or "2" for the second, and redraws
     * both sides. It is called from setData and from the two sex rows in onClick.
     */
    private void setRadioButton(TextView tv_yes,TextView tv_no,ImageView img_y,ImageView img_n, boolean b){
        if (b){
            sex = "1";
            img_y.setBackground(getResources().getDrawable(R.drawable.check_on));
            img_n.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            tv_yes.setTextColor(this.getResources().getColor(R.color.themcolor));
            tv_no.setTextColor(this.getResources().getColor(R.color.black));
        }else {
            sex = "2";
            img_y.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            img_n.setBackground(getResources().getDrawable(R.drawable.check_on));
            tv_yes.setTextColor(this.getResources().getColor(R.color.black));
            tv_no.setTextColor(this.getResources().getColor(R.color.themcolor));
        }
    }
    /**
     * This helper writes iszxb as "1" for tab_yes or "0" for tab_no. Only onClick calls it, so
     * iszxb stays "0" until one of these rows is tapped.
     */
    private void setDapartRadioButton(TextView tv_yes,TextView tv_no,ImageView img_y,ImageView img_n, boolean b){
        if (b){
            iszxb = "1";
            img_y.setBackground(getResources().getDrawable(R.drawable.check_on));
            img_n.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            tv_yes.setTextColor(this.getResources().getColor(R.color.themcolor));
            tv_no.setTextColor(this.getResources().getColor(R.color.black));
        }else {
            iszxb = "0";
            img_y.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            img_n.setBackground(getResources().getDrawable(R.drawable.check_on));
            tv_yes.setTextColor(this.getResources().getColor(R.color.black));
            tv_no.setTextColor(this.getResources().getColor(R.color.themcolor));
        }
    }
    /**
     * This helper writes privatechat as "1" for the first side or "0" for the second, matching the
     * values setData tests.
     */
    private void setPrivatechatRadioButton(TextView tv_yes,TextView tv_no,ImageView img_y,ImageView img_n, boolean b){
        if (b){
            privatechat = "1";
            img_y.setBackground(getResources().getDrawable(R.drawable.check_on));
            img_n.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            tv_yes.setTextColor(this.getResources().getColor(R.color.themcolor));
            tv_no.setTextColor(this.getResources().getColor(R.color.black));
        }else {
            privatechat = "0";
            img_y.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            img_n.setBackground(getResources().getDrawable(R.drawable.check_on));
            tv_yes.setTextColor(this.getResources().getColor(R.color.black));
            tv_no.setTextColor(this.getResources().getColor(R.color.themcolor));
        }
    }
    /**
     * This helper writes display as "0" when the first side is chosen and "1" for the second, the
     * reverse of the other flags.
     */
    private void setDisplayRadioButton(TextView tv_yes,TextView tv_no,ImageView img_y,ImageView img_n, boolean b){
        if (b){
            display = "0";
            img_y.setBackground(getResources().getDrawable(R.drawable.check_on));
            img_n.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            tv_yes.setTextColor(this.getResources().getColor(R.color.themcolor));
            tv_no.setTextColor(this.getResources().getColor(R.color.black));
        }else {
            display = "1";
            img_y.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            img_n.setBackground(getResources().getDrawable(R.drawable.check_on));
            tv_yes.setTextColor(this.getResources().getColor(R.color.black));
            tv_no.setTextColor(this.getResources().getColor(R.color.themcolor));
        }
    }
    /**
     * This helper writes isWork as "0" for the on-work side and "1" for off-work.
     */
    private void setWorkRadioButton(TextView tv_yes,TextView tv_no,ImageView img_y,ImageView img_n,boolean b){
        if (b){
            isWork = "0";
            img_y.setBackground(getResources().getDrawable(R.drawable.check_on));
            img_n.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            tv_yes.setTextColor(this.getResources().getColor(R.color.themcolor));
            tv_no.setTextColor(this.getResources().getColor(R.color.black));
        }else {
            isWork = "1";
            img_y.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            img_n.setBackground(getResources().getDrawable(R.drawable.check_on));
            tv_yes.setTextColor(this.getResources().getColor(R.color.black));
            tv_no.setTextColor(this.getResources().getColor(R.color.themcolor));
        }

    }
    /**
     * This helper writes isOpen as "1" for the open side and "2" for stopped.
     */
    private void setUseRadioButton(TextView tv_yes,TextView tv_no,ImageView img_y,ImageView img_n,boolean b){
        if (b){
            isOpen = "1";
            img_y.setBackground(getResources().getDrawable(R.drawable.check_on));
            img_n.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            tv_yes.setTextColor(this.getResources().getColor(R.color.themcolor));
            tv_no.setTextColor(this.getResources().getColor(R.color.black));
        }else {
            isOpen = "2";
            img_y.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            img_n.setBackground(getResources().getDrawable(R.drawable.check_on));
            tv_yes.setTextColor(this.getResources().getColor(R.color.black));
            tv_no.setTextColor(this.getResources().getColor(R.color.themcolor));
        }
    }
    //显示时间选择器
    private void showDatePicDialog() {
        DateTimePickerDialog dialog = new DateTimePickerDialog(this);
        dialog.setOnDatePicListener(new DateTimePickerDialog.DatePicListener() {

            @Override
            public void confirmDate(Date date) {
                // The chosen date is compared with the current time in milliseconds. A date later
                // than now shows a toast and leaves the field unchanged; otherwise the field is
                // set in yyyy-MM-dd format.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                if (date.getTime() > new Date().getTime()){
                    showToast("选择日期大于当前日期，请重新选择");
                }else{
                    tv_employ_join_time.setText(simpleDateFormat.format(date));
                }
            }
        });
        dialog.show();
        // The window background is made transparent after show(), so the dialog's own layout is
        // drawn with no window frame colour behind it.
        dialog.getWindow().setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The department result carries the name and id, and then one of three branches sets
        // ranking, job and role. Each branch sets the clickable state of the job and role views
        // itself, so choosing a new department undoes any lock left by the previous choice.
        if (requestCode == 1 && resultCode == 1) {
            if (data!=null) {
                departmentname = data.getStringExtra("departmentname");
                department = data.getStringExtra("department");
                tv_employ_department.setText(departmentname);
                // 企业负责人 takes its role from the result and locks the role view. The job is cleared
                // and left selectable, so the user must still pick a position.
                if (departmentname.equals("企业负责人")) {
                    ranking = "2";
                    tv_employ_rank.setText("不参与排名");
                    roleid = data.getStringExtra("roleId");
                    rolename = data.getStringExtra("roleName");
                    tv_employ_role.setText(rolename);
                    tv_employ_role.setTextColor(context.getResources().getColor(R.color.black));
                    tv_employ_role.setClickable(false);
                    tv_employ_job.setTextColor(context.getResources().getColor(R.color.normal_font));
                    tv_employ_job.setClickable(true);
                    tv_employ_job.setHint("担任职务");
                    tv_employ_job.setText("");
                } else if (departmentname.equals("执行部")) {
                    ranking = "2";
                    tv_employ_rank.setText("不参与排名");
                    dutiesname = data.getStringExtra("dutiesname");
                    dutiesno = data.getStringExtra("dutiesno");
                    roleid = data.getStringExtra("roleId");
                    rolename = data.getStringExtra("roleName");
                    tv_employ_job.setText(dutiesname);
                    tv_employ_role.setText(rolename);
                    tv_employ_job.setTextColor(context.getResources().getColor(R.color.black));
                    tv_employ_job.setClickable(false);
                    tv_employ_role.setTextColor(context.getResources().getColor(R.color.black));
                    tv_employ_role.setClickable(false);
                    showDialog();
                } else {
                    // For other departments, if the result carries a roleId, the job and role are
                    // pre-filled but stay selectable. Otherwise both views are blanked, and the
                    // empty-text checks in addOrUpdataEmployee then require a new pick. dutiesno
                    // and roleid are not cleared in that case.
                    if (data.getStringExtra("roleId") != null) {
                        ranking = "1";
                        tv_employ_rank.setText("参与排名");
                        dutiesname = data.getStringExtra("dutiesname");
                        dutiesno = data.getStringExtra("dutiesno");
                        roleid = data.getStringExtra("roleId");
                        rolename = data.getStringExtra("roleName");
                        tv_employ_job.setTextColor(context.getResources().getColor(R.color.normal_font));
                        tv_employ_job.setClickable(true);
                        tv_employ_job.setHint("担任职务");
                        tv_employ_job.setText(dutiesname);
                        tv_employ_role.setTextColor(context.getResources().getColor(R.color.black));
                        tv_employ_role.setClickable(true);
                        tv_employ_role.setHint("请选择角色");
                        tv_employ_role.setText(rolename);
                    } else {
                        ranking = "1";
                        tv_employ_rank.setText("参与排名");
                        tv_employ_job.setTextColor(context.getResources().getColor(R.color.normal_font));
                        tv_employ_job.setClickable(true);
                        tv_employ_job.setHint("担任职务");
                        tv_employ_job.setText("");
                        tv_employ_role.setTextColor(context.getResources().getColor(R.color.normal_font));
                        tv_employ_role.setClickable(true);
                        tv_employ_role.setHint("请选择角色");
                        tv_employ_role.setText("");
                    }
                }
            }
        }else if ( requestCode == 0 && resultCode == 1){
            if (data!=null) {
                // The position picker returns "dutyname" and "dutyid", which are different keys
                // from those used by the department result. Only the job text colour is changed
                // here.
                dutiesname = data.getStringExtra("dutyname");
                dutiesno = data.getStringExtra("dutyid");
                tv_employ_job.setText(dutiesname);
                tv_employ_job.setTextColor(context.getResources().getColor(R.color.black));
            }
        }else if (requestCode == 2 && resultCode == 1) {
            if (data!=null) {
                rolename = data.getStringExtra("rolename");
                // The role id comes back as a long and is stored as a string. A missing extra
                // defaults to 0 and becomes "0".
                roleid = data.getLongExtra("roleid", 0) +"";
                tv_employ_role.setText(rolename);
                tv_employ_role.setTextColor(context.getResources().getColor(R.color.black));
            }
        }
        // The superclass handler runs after this screen has updated its own fields.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This builds an alert explaining that 执行部 accounts are virtual accounts that take no part in
     * ranking and are named after an existing employee with an "A" added. Both buttons only
     * dismiss the alert.
     */
    private void showDialog() {
        final AlertDialog alertDialog = new AlertDialog(context);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("执行部账号是不参与积分排名的虚拟账号, 需要从已有员工账号中选择, 规则为已有员工姓名 + A, 手机号可以自定义, 例如已有员工名为张三, 可以在员工姓名一栏输入张三A, 张三参与积分排名, 而张三A 是执行部的值班经理, 是虚拟账号, 不参与排名!");
        alertDialog.setPositiveButton("确定", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setNegativeButton("取消", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
}
