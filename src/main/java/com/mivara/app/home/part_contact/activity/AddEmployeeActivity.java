/*
 * Runs one form screen that either creates a new employee or edits an existing one, depending on
 * the "type" launch extra. initView reads the launch extras (or fills defaults) into String
 * fields, finds the views, and then calls setData, so both must finish before setData copies the
 * values into the views. The toggle rows, the date dialog and the three picker screens (results
 * arrive in onActivityResult) update both the fields and the views. addOrUpdataEmployee re-reads
 * the visible text, validates it in a fixed order, builds an EmployeeInfo and sends it through
 * YqApiClient. The response status code then decides between finishing, prompting for the next
 * step, or showing an error.
 */
package com.mivara.app.home.part_contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.part_score.score_static.activity.ScoreStaticHomeActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.view.YearMonthDayPickerDialog;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as the single click listener for the toggle rows, the picker text views, the submit button
 * and the title bar back box. The toggle choices live only in the String fields below, which are
 * the values that are submitted.
 */
public class AddEmployeeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to this activity in initView and used for toasts, intents and dialogs.
     */
    private Context context;
    /**
     * Holds the launch intent only until the first picker click. onClick then reuses the field for
     * each child-screen intent.
     */
    private Intent intent;
    /**
     * Created once in initView and reused as the progress dialog for every submit; it is dismissed
     * in both network callbacks.
     */
    private HintDialog hintDialog;
    /**
     * Built lazily on the first successful add, then reused.
     */
    private AlertDialog gdScoreDialog;

    /**
     * The layout must be set before initView, because initView looks up every view and immediately
     * fills them through setData.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_employee);
        initView();
        isFullScreen(findViewById(R.id.rl_title));
    }

    private TextView tv_employ_department;
    private TextView tv_employ_job;
    private TextView tv_employ_join_time;
    private TextView tv_employ_role;
    private TextView tv_employ_rank;
    private ImageView img_man;
    private ImageView img_women;
    private ImageView img_yes;
    private ImageView img_no;
    private ImageView img_onwork;
    private ImageView img_offwork;
    private ImageView img_open;
    private ImageView img_stop;
    private TextView tv_man;
    private TextView tv_women;
    private TextView tv_yes;
    private TextView tv_no;
    private TextView tv_onwork;
    private TextView tv_offwork;
    private TextView tv_open;
    private TextView tv_stop;
    private TextView btn_subbmit;
    private EditText et_employ_name;
    private EditText et_employ_phone;
    private EditText et_employ_id;
    private EditText et_employ_number;
    /**
     * Read from the "type" extra with a default of 0, so a launch without it behaves as add. Any
     * non-zero value takes the edit branch in initView. Only type == 1 sends the employee id and
     * finishes with result 1; every other non-zero value is submitted and finished like an add.
     */
    private int type;//type : 0:添加  1修改
    private String id;  //员工ID
    private String employeename;//员工姓名
    private String account;//员工手机号
    private String identity;//员工身份证号
    private String jobnumber;//员工工号
    private String departmentname;//员工部门名称
    private String department;//员工部门ID
    private String dutiesname;//员工职务名称
    private String dutiesno;//员工职务ID
    private String jobtime;//员工入职时间
    private String sex;//员工性别1.男 2.女
    private String privatechat;//员工私聊授权1.是 0.否
    /**
     * Starts as "0", but in edit mode it is overwritten by the "iszxb" extra, which can be null.
     * setData treats null like any value other than "1" and turns it into "0".
     */
    private String iszxb = "0";//是否是执行部1.是 0.否
    private String display;//授权显示5人
    private String isWork;// / 1 离职 0 在职
    private String isOpen;/// 2 停用 1 启用
    /**
     * This is the value actually submitted. It is derived from rank in setData, or set by the
     * department picker. In add mode it stays null until a department is chosen.
     */
    private String ranking;// / 是否需要排名（参与排名1，不参与排名2）
    /**
     * Only an input from the "rank" extra. It is never sent; setData maps it onto ranking.
     */
    private String rank;// / 是否需要排名（参与排名1，不参与排名2）
    private String roleid;//角色ID
    private String rolename;//角色名
    private String employeetype;//员工类型

    /**
     * Reads the mode and the starting values from the intent, then wires the views. The order
     * matters: setData reads the fields filled here, and configActionBar needs type.
     */
    private void initView() {
        context = this;
        // These two views are found here only so they can be hidden in add mode; edit mode leaves
        // their visibility as laid out.
        final TableRow execute_depart = (TableRow) findViewById(R.id.execute_depart);
        final View line_zxb = findViewById(R.id.line_zxb);
        intent = getIntent();
        // If there is no intent, every field keeps its declaration value (mostly null). setData
        // then supplies defaults for sex, isOpen and isWork only.
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            // Add mode uses empty strings rather than null, so setData's null checks pass and
            // blank text is shown. employeetype "" makes later checks against "4" take the
            // full-validation path. The defaults are: male, private chat "0", not iszxb, at work,
            // display "0", enabled.
            if (type == 0) {
                id = "";
                employeename = "";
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
                display = "0";
                isOpen = "1";
                execute_depart.setVisibility(View.GONE);
                line_zxb.setVisibility(View.GONE);

            } else {
                // The extra keys differ from the field names ("name", "phone", "departmentid",
                // "job", "duitiesno") and must match what the caller puts in. A missing key leaves
                // its field null.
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
                rank = intent.getStringExtra("rank");
                iszxb = intent.getStringExtra("iszxb");
            }
        }

        // Views are looked up only after the intent fields are set; setData at the end of this
        // method needs both.
        et_employ_name = (EditText) findViewById(R.id.et_employ_name);
        et_employ_phone = (EditText) findViewById(R.id.et_employ_phone);
        et_employ_id = (EditText) findViewById(R.id.et_employ_id);
        et_employ_number = (EditText) findViewById(R.id.et_employ_number);
        View ll_commit = findViewById(R.id.ll_commit);//提交
        TableRow tab_man = (TableRow) findViewById(R.id.tab_man);
        TableRow tab_women = (TableRow) findViewById(R.id.tab_women);
        tv_man = (TextView) findViewById(R.id.tv_man);
        tv_women = (TextView) findViewById(R.id.tv_women);
        img_man = (ImageView) findViewById(R.id.img_man);
        img_women = (ImageView) findViewById(R.id.img_women);

        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_no = (TextView) findViewById(R.id.tv_no);
        img_yes = (ImageView) findViewById(R.id.img_yes);
        img_no = (ImageView) findViewById(R.id.img_no);
        TableRow tab_yes = (TableRow) findViewById(R.id.tab_yes);
        TableRow tab_no = (TableRow) findViewById(R.id.tab_no);

        tv_onwork = (TextView) findViewById(R.id.tv_onwork);
        tv_offwork = (TextView) findViewById(R.id.tv_offwork);
        img_onwork = (ImageView) findViewById(R.id.img_onwork);
        img_offwork = (ImageView) findViewById(R.id.img_offwork);
        TableRow tab_onwork = (TableRow) findViewById(R.id.tab_onwork);
        TableRow tab_offwork = (TableRow) findViewById(R.id.tab_offwork);

        tv_open = (TextView) findViewById(R.id.tv_open);
        tv_stop = (TextView) findViewById(R.id.tv_stop);
        img_open = (ImageView) findViewById(R.id.img_open);
        img_stop = (ImageView) findViewById(R.id.img_stop);
        TableRow tab_open = (TableRow) findViewById(R.id.tab_open);
        TableRow tab_stop = (TableRow) findViewById(R.id.tab_stop);
        // All eight toggle rows and the commit row report to onClick, which switches on the view
        // id.
        tab_man.setOnClickListener(this);
        tab_women.setOnClickListener(this);
        tab_yes.setOnClickListener(this);
        tab_no.setOnClickListener(this);
        tab_onwork.setOnClickListener(this);
        tab_offwork.setOnClickListener(this);
        tab_open.setOnClickListener(this);
        tab_stop.setOnClickListener(this);
        ll_commit.setOnClickListener(this);

        // The rank view is display only: it is not given a listener, and its text is changed by
        // setData and onActivityResult.
        tv_employ_rank = (TextView) findViewById(R.id.tv_employ_rank);
        tv_employ_department = (TextView) findViewById(R.id.tv_employ_department);
        tv_employ_department.setOnClickListener(this);
        tv_employ_join_time = (TextView) findViewById(R.id.tv_employ_join_time);
        tv_employ_join_time.setOnClickListener(this);
        tv_employ_job = (TextView) findViewById(R.id.tv_employ_job);
        tv_employ_job.setOnClickListener(this);
        tv_employ_role = (TextView) findViewById(R.id.tv_employ_role);
        tv_employ_role.setOnClickListener(this);
        btn_subbmit = (TextView) findViewById(R.id.btn_subbmit);
        btn_subbmit.setOnClickListener(this);
        // Created here so it exists before any submit can call show().
        hintDialog = new HintDialog(AddEmployeeActivity.this);
        setData();
        configActionBar();
    }


    /**
     * Copies field values into the views. Text fields are filled only when non-null. For sex,
     * isOpen and isWork, a null value is replaced by a default that is written back into the
     * field, so those three are never null at submit.
     */
    private void setData() {
        if (employeename != null) {
            et_employ_name.setText(employeename);
        }
        if (account != null) {
            et_employ_phone.setText(account);
            // Only in edit mode (type == 1) with an employeetype other than "4", the cursor is
            // moved to the end of the prefilled phone number. Add mode leaves the cursor where
            // setText put it.
            if (!employeetype.equals("4") && type == 1) {
                Editable etext = et_employ_phone.getText();
                Selection.setSelection(etext, etext.length());
            }
        }

        if (identity != null) {
            et_employ_id.setText(identity);
        }
        if (jobnumber != null) {
            et_employ_number.setText(jobnumber);
        }
        // Any sex value other than "1" shows female, and setRadioButton rewrites the field to "2".
        // For example, an extra of "0" is submitted as "2".
        if (sex != null) {
            if ("1".equals(sex)) {
                setRadioButton(tv_man, tv_women, img_man, img_women, true);
            } else {
                setRadioButton(tv_man, tv_women, img_man, img_women, false);
            }
        } else {
            sex = "1";
            setRadioButton(tv_man, tv_women, img_man, img_women, true);
        }
        // Here null or any value other than "1" selects "no", and setDapartRadioButton stores "0".
        setDapartRadioButton(tv_yes, tv_no, img_yes, img_no, "1".equals(iszxb) ? true : false);
        // Values other than "1" show stopped and are normalised to "2" by setUseRadioButton.
        if (isOpen != null) {
            if ("1".equals(isOpen)) {
                setUseRadioButton(tv_open, tv_stop, img_open, img_stop, true);
            } else {
                setUseRadioButton(tv_open, tv_stop, img_open, img_stop, false);
            }
        } else {
            isOpen = "1";
            setUseRadioButton(tv_open, tv_stop, img_open, img_stop, true);
        }
        // Only "0" counts as at work. Any other non-null value shows left and is stored as "1".
        if (isWork != null) {
            if ("0".equals(isWork)) {
                setWorkRadioButton(tv_onwork, tv_offwork, img_onwork, img_offwork, true);
            } else {
                setWorkRadioButton(tv_onwork, tv_offwork, img_onwork, img_offwork, false);
            }
        } else {
            isWork = "0";
            setWorkRadioButton(tv_onwork, tv_offwork, img_onwork, img_offwork, true);
        }
        // rank "2" gives ranking "2"; every other non-null value, e.g. "1" or "0", gives ranking
        // "1". A null rank leaves ranking and the label untouched.
        if (rank != null) {
            if (rank.equals("2")) {
                ranking = "2";
                tv_employ_rank.setText("不参与排名");
            } else {
                ranking = "1";
                tv_employ_rank.setText("参与排名");
            }
        }
        if (dutiesname != null) {
            tv_employ_job.setText(dutiesname);
        }
        if (jobtime != null) {
            tv_employ_join_time.setText(jobtime);
        }

        if (rolename != null) {
            tv_employ_role.setText(rolename);
        }
        // departmentname is not null-checked here, unlike the other text values above.
        tv_employ_department.setText(departmentname);
    }

    /**
     * Picks the title string by mode (0 for add, any other value for edit) and attaches the back
     * handler.
     */
    private void configActionBar() {
        TextView lab_title = (TextView) findViewById(R.id.msgActionBarLabTitle);
        if (type == 0) {
            lab_title.setText(R.string.title_tjry);
        } else {
            lab_title.setText(R.string.title_bjry);
        }
        this.findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    /**
     * 方法名        : onClick
     * 功能描述      : 点击事件监听的回调
     * 输入参数      : @param view
     * 返回结果      : void
     */

    @Override
    public void onClick(View view) {
        // Toggle rows only change a field and its two views. The department, duty and role views
        // open picker screens with request codes 1, 0 and 2, which onActivityResult matches.
        // Choosing "left" goes through a confirmation dialog, while choosing "at work" applies at
        // once.
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                // Finishes without calling setResult, so the caller receives the default cancelled
                // result.
                AddEmployeeActivity.this.finish();
                break;
            case R.id.btn_subbmit://提交
                addOrUpdataEmployee();
                break;
            case R.id.tab_man://性别男
                setRadioButton(tv_man, tv_women, img_man, img_women, true);
                break;
            case R.id.tab_women://性别女
                setRadioButton(tv_man, tv_women, img_man, img_women, false);
                break;
            case R.id.tab_yes://是 执行部
                setDapartRadioButton(tv_yes, tv_no, img_yes, img_no, true);
                break;
            case R.id.tab_no://否 执行部
                setDapartRadioButton(tv_yes, tv_no, img_yes, img_no, false);
                break;
            case R.id.tab_onwork://在职
                setWorkRadioButton(tv_onwork, tv_offwork, img_onwork, img_offwork, true);
                break;
            case R.id.tab_offwork://离职
                showWarnningDialog();
                break;
            case R.id.tab_open://启用
                setUseRadioButton(tv_open, tv_stop, img_open, img_stop, true);
                break;
            case R.id.tab_stop://停用
                setUseRadioButton(tv_open, tv_stop, img_open, img_stop, false);
                break;
            case R.id.tv_employ_department://部门
                // The current department id is passed so the picker can show it. The answer comes
                // back under request code 1.
                intent = new Intent(context, ChoseDepartmentActivity.class);
                intent.putExtra("curDept", department);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_employ_job://职务
                // Passes the current duty id and name; the choice returns under request code 0.
                intent = new Intent(context, PositionsActivity.class);
                intent.putExtra("curDutyId", dutiesno);
                intent.putExtra("curDutyName", dutiesname);
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_employ_join_time://入职时间
                showDatePicDialog();
                break;

            case R.id.tv_employ_role://角色
                // Passes the current role; the choice returns under request code 2.
                intent = new Intent(context, RolesActivity.class);
                intent.putExtra("rolename", rolename);
                intent.putExtra("roleid", roleid);
                startActivityForResult(intent, 2);
                break;
            default:
                break;
        }
    }

    /**
     * The leave-confirmation dialog is built on first use and then reused, keeping the same button
     * handlers.
     */
    private AlertDialog dialog;

    /**
     * Only the positive button marks the employee as left (isWork "1"). Cancel dismisses the
     * dialog and keeps the previous selection.
     */
    private void showWarnningDialog() {
        if (dialog == null) {
            dialog = new AlertDialog(AddEmployeeActivity.this);
            dialog.setMessage(getResources().getString(R.string.leave_emp));
            dialog.setTextGravity(Gravity.LEFT);
            dialog.setNegativeButton("取消", true, v -> dialog.dismiss());
            dialog.setPositiveButton("确定", true, v -> {
                setWorkRadioButton(tv_onwork, tv_offwork, img_onwork, img_offwork, false);
                dialog.dismiss();
            });
        }
        dialog.show();
    }

    // 提交服务器
    private void addOrUpdataEmployee() {
        employeename = et_employ_name.getText().toString();
        account = et_employ_phone.getText().toString();
        identity = et_employ_id.getText().toString();
        jobnumber = et_employ_number.getText().toString();
        departmentname = tv_employ_department.getText().toString();
        dutiesname = tv_employ_job.getText().toString();
        jobtime = tv_employ_join_time.getText().toString();
        rolename = tv_employ_role.getText().toString();
        if (employeename == null || employeename.equals("")) {
            Toast.makeText(context, "请输入员工姓名！", Toast.LENGTH_SHORT).show();
        } else {
            // Rejects an ordinary space anywhere in the name. For example, "Li Ming" fails here,
            // while "LiMing" passes.
            if (employeename.contains(" ")) {
                Toast.makeText(context, "名字不允许包含特殊字符", Toast.LENGTH_SHORT).show();
            } else {
                // For employeetype "4" the phone check is skipped: the else branch at the bottom
                // repeats every later check and the same request, but without the phone check.
                if (!employeetype.equals("4")) {
                    // Only the length is checked. An 11-character value passes even if it is not
                    // all digits, while a 10-digit number is rejected.
                    if (account == null || account.equals("") || account.length() != 11) {
                        Toast.makeText(context, "请输入正确手机号！", Toast.LENGTH_SHORT).show();
                    } else {
                        if (jobnumber == null || jobnumber.equals("")) {
                            Toast.makeText(context, "请输入工号！", Toast.LENGTH_SHORT).show();
                        } else {
                            if (departmentname == null || departmentname.equals("")) {
                                Toast.makeText(context, "请选择部门！", Toast.LENGTH_SHORT).show();
                            } else {
                                if (dutiesname == null || dutiesname.equals("")) {
                                    Toast.makeText(context, "请选择职务！", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (jobtime == null || jobtime.equals("")) {
                                        Toast.makeText(context, "请选择入职时间！", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // rolename comes from getText().toString() above, which is
                                        // why only the empty case is tested here.
                                        if (rolename.equals("")) {
                                            Toast.makeText(context, "请选择角色！", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // 提交网络
                                            hintDialog.show();
                                            YqApiClient client = new YqApiClient();
                                            EmployeeInfo emp = new EmployeeInfo();
                                            // In add mode the id setter is not called, so the
                                            // EmployeeInfo is sent without an employee id.
                                            if (type == 1) {
                                                emp.setEmployeeid(id);
                                            }
                                            emp.setAccount(account);
                                            emp.setDepartment(department);
                                            emp.setDepartmentname(departmentname);
                                            emp.setDutiesno(dutiesno);
                                            emp.setEmployeename(employeename.trim());
                                            emp.setIdentity(identity);
                                            emp.setJobnumber(jobnumber);
                                            emp.setJobtime(jobtime);
                                            // ranking may still be null here if neither the rank
                                            // extra nor the department picker set it.
                                            emp.setRanking(ranking);
                                            emp.setSex(sex);
                                            emp.setRoleid(roleid);
                                            emp.setIszxb(iszxb);
                                            emp.setPrivatechat(privatechat);
                                            // The display value is sent as the customize property,
                                            // and isOpen (below) is sent as status.
                                            emp.setCustomize(display);
                                            emp.setIswork(isWork);
                                            emp.setStatus(isOpen);
                                            // The callback branches on the status code. 999 shows
                                            // the login-again dialog. 1999 clears the stored
                                            // token, installs an empty SysToken and calls
                                            // setNotWork. 20 shows the server message as a toast.
                                            // Any other non-zero code goes to getNetError. 0 is
                                            // success.
                                            client.addOrUpdataEmployee(emp,
                                                    new retrofit.Callback<ReturnVo<EmployeeInfo>>() {
                                                        @Override
                                                        public void success(ReturnVo<EmployeeInfo> chatInfoVoReturnVo,
                                                                            Response response) {
                                                            hintDialog.dismiss();
                                                            if (chatInfoVoReturnVo.getStatusCode() == 999) {
                                                                YqBizHelper.loginAgainDialog(AddEmployeeActivity.this,
                                                                        chatInfoVoReturnVo.getMessage());
                                                            } else if (chatInfoVoReturnVo.getStatusCode() == 1999) {
                                                                // The stored token is cleared before the in-memory
                                                                // token is replaced, and only then is setNotWork
                                                                // shown with the server message.
                                                                clearTokenDb();
                                                                YqApplication.setToken(new SysToken());
                                                                setNotWork(chatInfoVoReturnVo.getMessage(),
                                                                        AddEmployeeActivity.this);
                                                            } else if (chatInfoVoReturnVo.getStatusCode() == 20) {
                                                                Toast
                                                                        .makeText(
                                                                                context,
                                                                                chatInfoVoReturnVo
                                                                                        .getMessage(),
                                                                                Toast.LENGTH_SHORT)
                                                                        .show();
                                                            } else if (chatInfoVoReturnVo.getStatusCode() != 0) {
                                                                getNetError(chatInfoVoReturnVo
                                                                        .getMessage());
                                                            } else {
                                                                // After an edit, result 1 is set and the screen
                                                                // closes. After an add, result 5 is set first and
                                                                // the screen stays open for the follow-up dialog,
                                                                // which closes it.
                                                                if (type == 1) {
                                                                    setResult(1);
                                                                    finish();
                                                                } else {
                                                                    setResult(5);
                                                                    showEditGdScoreDialog();
                                                                }
                                                            }
                                                        }

                                                        @Override
                                                        public void failure(
                                                                RetrofitError error) {
                                                            // A transport failure only dismisses the progress
                                                            // dialog and shows the error text. The form stays
                                                            // filled so the user can submit again.
                                                            hintDialog.dismiss();
                                                            getNetError(error.toString());
                                                        }
                                                    });
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Same chain as above minus the phone check. The typed phone text, possibly
                    // empty, is still sent as the account.
                    if (jobnumber == null || jobnumber.equals("")) {
                        Toast.makeText(context, "请输入工号！", Toast.LENGTH_SHORT).show();
                    } else {
                        if (departmentname == null || departmentname.equals("")) {
                            Toast.makeText(context, "请选择部门！", Toast.LENGTH_SHORT).show();
                        } else {
                            if (dutiesname == null || dutiesname.equals("")) {
                                Toast.makeText(context, "请选择职务！", Toast.LENGTH_SHORT).show();
                            } else {
                                if (jobtime == null || jobtime.equals("")) {
                                    Toast.makeText(context, "请选择入职时间！", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (rolename.equals("")) {
                                        Toast.makeText(context, "请选择角色！", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // 提交网络
                                        hintDialog.show();
                                        YqApiClient client = new YqApiClient();
                                        EmployeeInfo emp = new EmployeeInfo();
                                        if (type == 1) {
                                            emp.setEmployeeid(id);
                                        }
                                        emp.setAccount(account);
                                        emp.setDepartment(department);
                                        emp.setDepartmentname(departmentname);
                                        emp.setDutiesno(dutiesno);
                                        emp.setEmployeename(employeename.trim());
                                        emp.setIdentity(identity);
                                        emp.setJobnumber(jobnumber);
                                        emp.setJobtime(jobtime);
                                        emp.setRanking(ranking);
                                        emp.setSex(sex);
                                        emp.setRoleid(roleid);
                                        emp.setIszxb(iszxb);
                                        emp.setPrivatechat(privatechat);
                                        emp.setCustomize(display);
                                        emp.setIswork(isWork);
                                        emp.setStatus(isOpen);
                                        // Handles the status codes exactly like the callback in
                                        // the other branch.
                                        client.addOrUpdataEmployee(emp,
                                                new retrofit.Callback<ReturnVo<EmployeeInfo>>() {
                                                    @Override
                                                    public void success(ReturnVo<EmployeeInfo> chatInfoVoReturnVo,
                                                                        Response response) {
                                                        hintDialog.dismiss();
                                                        if (chatInfoVoReturnVo.getStatusCode() == 999) {
                                                            YqBizHelper.loginAgainDialog(AddEmployeeActivity.this,
                                                                    chatInfoVoReturnVo.getMessage());
                                                        } else if (chatInfoVoReturnVo.getStatusCode() == 1999) {
                                                            clearTokenDb();
                                                            YqApplication.setToken(new SysToken());
                                                            setNotWork(chatInfoVoReturnVo.getMessage(),
                                                                    AddEmployeeActivity.this);
                                                        } else if (chatInfoVoReturnVo.getStatusCode() == 20) {
                                                            Toast.makeText(context,
                                                                    chatInfoVoReturnVo.getMessage(),
                                                                    Toast.LENGTH_SHORT).show();
                                                        } else if (chatInfoVoReturnVo.getStatusCode() != 0) {
                                                            getNetError(chatInfoVoReturnVo.getMessage());
                                                        } else {
                                                            if (type == 1) {
                                                                setResult(1);
                                                                finish();
                                                            } else {
                                                                setResult(5);
                                                                showEditGdScoreDialog();//添加员工后 添加固定积分
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void failure(RetrofitError error) {
                                                        hintDialog.dismiss();
                                                        getNetError(error.toString());
                                                    }
                                                });
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Shown only after a successful add, once result 5 is already set, so the caller gets 5
     * whichever button is pressed. "Yes" starts ScoreStaticHomeActivity and then finishes this
     * screen. "No" just finishes.
     */
    private void showEditGdScoreDialog() {
        if (gdScoreDialog == null) {
            gdScoreDialog = new AlertDialog(AddEmployeeActivity.this);
            gdScoreDialog.setTitle("提示");
            gdScoreDialog.setMessage("现在就为他（她）配置固定积分?");
            gdScoreDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
            gdScoreDialog.setPositiveButton("是", true, v -> {
                gdScoreDialog.dismiss();
                startActivity(new Intent(AddEmployeeActivity.this, ScoreStaticHomeActivity.class));
                finish();
            });
            gdScoreDialog.setNegativeButton("否", true, v -> {
                gdScoreDialog.dismiss();
                finish();
            });
        }
        gdScoreDialog.show();
    }

    /**
     * 方法名        : setRadioButton
     * 功能描述      : 设置性别按钮
     * 输入参数      : @param tv_yes
     * 输入参数      : @param tv_no
     * 输入参数      : @param img_y
     * 输入参数      : @param img_n
     * 输入参数      : @param b
     * 返回结果      : void
     */

    private void setRadioButton(TextView tv_yes, TextView tv_no, ImageView img_y,
                                ImageView img_n, boolean b) {
        if (b) {
            sex = "1";
            img_y.setBackground(getResources().getDrawable(R.drawable.check_on));
            img_n.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            tv_yes.setTextColor(getResources().getColor(R.color.themcolor));
            tv_no.setTextColor(getResources().getColor(R.color.black));
        } else {
            sex = "2";
            img_y.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            img_n.setBackground(getResources().getDrawable(R.drawable.check_on));
            tv_yes.setTextColor(getResources().getColor(R.color.black));
            tv_no.setTextColor(getResources().getColor(R.color.themcolor));
        }
    }

    /**
     * 方法名        : setDapartRadioButton
     * 功能描述      : 设置是否执行部按钮
     * 输入参数      : @param tv_yes
     * 输入参数      : @param tv_no
     * 输入参数      : @param img_y
     * 输入参数      : @param img_n
     * 输入参数      : @param b
     * 返回结果      : void
     */

    private void setDapartRadioButton(TextView tv_yes, TextView tv_no, ImageView img_y,
                                      ImageView img_n, boolean b) {
        if (b) {
            iszxb = "1";
            img_y.setBackground(getResources().getDrawable(R.drawable.check_on));
            img_n.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            tv_yes.setTextColor(getResources().getColor(R.color.themcolor));
            tv_no.setTextColor(getResources().getColor(R.color.black));

        } else {
            iszxb = "0";
            img_y.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            img_n.setBackground(getResources().getDrawable(R.drawable.check_on));
            tv_yes.setTextColor(getResources().getColor(R.color.black));
            tv_no.setTextColor(getResources().getColor(R.color.themcolor));
        }
    }

    /**
     * 方法名        : setPrivatechatRadioButton
     * 功能描述      : 设置私聊按钮
     * 输入参数      : @param tv_yes
     * 输入参数      : @param tv_no
     * 输入参数      : @param img_y
     * 输入参数      : @param img_n
     * 输入参数      : @param b
     * 返回结果      : void
     */

    private void setPrivatechatRadioButton(TextView tv_yes, TextView tv_no, ImageView img_y,
                                           ImageView img_n, boolean b) {
        if (b) {
            privatechat = "1";
            img_y.setBackground(getResources().getDrawable(R.drawable.check_on));
            img_n.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            tv_yes.setTextColor(getResources().getColor(R.color.themcolor));
            tv_no.setTextColor(getResources().getColor(R.color.black));
        } else {
            privatechat = "0";
            img_y.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            img_n.setBackground(getResources().getDrawable(R.drawable.check_on));
            tv_yes.setTextColor(getResources().getColor(R.color.black));
            tv_no.setTextColor(getResources().getColor(R.color.themcolor));
        }
    }

    /**
     * 方法名        : setDisplayRadioButton
     * 功能描述      : 设置显示5人按钮
     * 输入参数      : @param tv_yes
     * 输入参数      : @param tv_no
     * 输入参数      : @param img_y
     * 输入参数      : @param img_n
     * 输入参数      : @param b
     * 返回结果      : void
     */

    private void setDisplayRadioButton(TextView tv_yes, TextView tv_no, ImageView img_y,
                                       ImageView img_n, boolean b) {
        if (b) {
            display = "0";
            img_y.setBackground(getResources().getDrawable(R.drawable.check_on));
            img_n.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            tv_yes.setTextColor(getResources().getColor(R.color.themcolor));
            tv_no.setTextColor(getResources().getColor(R.color.black));
        } else {
            display = "1";
            img_y.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            img_n.setBackground(getResources().getDrawable(R.drawable.check_on));
            tv_yes.setTextColor(getResources().getColor(R.color.black));
            tv_no.setTextColor(getResources().getColor(R.color.themcolor));
        }
    }

    /**
     * 方法名        : setWorkRadioButton
     * 功能描述      : 设置在职或者离职
     * 输入参数      : @param tv_yes
     * 输入参数      : @param tv_no
     * 输入参数      : @param img_y
     * 输入参数      : @param img_n
     * 输入参数      : @param b
     * 返回结果      : void
     */

    private void setWorkRadioButton(TextView tv_yes, TextView tv_no, ImageView img_y,
                                    ImageView img_n, boolean b) {
        if (b) {
            isWork = "0";
            img_y.setBackground(getResources().getDrawable(R.drawable.check_on));
            img_n.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            tv_yes.setTextColor(getResources().getColor(R.color.themcolor));
            tv_no.setTextColor(getResources().getColor(R.color.black));
        } else {
            isWork = "1";
            img_y.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            img_n.setBackground(getResources().getDrawable(R.drawable.check_on));
            tv_yes.setTextColor(getResources().getColor(R.color.black));
            tv_no.setTextColor(getResources().getColor(R.color.themcolor));
        }
    }

    /**
     * 方法名        : setUseRadioButton
     * 功能描述      : 设置启用或者停用
     * 输入参数      : @param tv_yes
     * 输入参数      : @param tv_no
     * 输入参数      : @param img_y
     * 输入参数      : @param img_n
     * 输入参数      : @param b
     * 返回结果      : void
     */

    private void setUseRadioButton(TextView tv_yes, TextView tv_no, ImageView img_y,
                                   ImageView img_n, boolean b) {
        if (b) {
            isOpen = "1";
            img_y.setBackground(getResources().getDrawable(R.drawable.check_on));
            img_n.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            tv_yes.setTextColor(getResources().getColor(R.color.themcolor));
            tv_no.setTextColor(getResources().getColor(R.color.black));
        } else {
            isOpen = "2";
            img_y.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            img_n.setBackground(getResources().getDrawable(R.drawable.check_on));
            tv_yes.setTextColor(getResources().getColor(R.color.black));
            tv_no.setTextColor(getResources().getColor(R.color.themcolor));
        }
    }


    /**
     * Created on first use with the jobtime value at that moment, then reused on later opens.
     */
    private YearMonthDayPickerDialog dateDialog;

    private void showDatePicDialog() {
        if (dateDialog == null) {
            dateDialog = new YearMonthDayPickerDialog(this, jobtime);
            // A picked moment later than the current time is rejected with a toast, and the
            // join-time text is left unchanged. For example, tomorrow's date is refused. Accepted
            // dates are shown as yyyy-MM-dd, and submit later reads them back from this view.
            dateDialog.setOnDatePicListener(date -> {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                if (date.getTime() > new Date().getTime()) {
                    showToast(R.string.txt_xzridydqrr);
                } else {
                    tv_employ_join_time.setText(sdf.format(date));
                }
            });
        }
        dateDialog.show();
    }

    /**
     * Each of the three request codes is acted on only when resultCode is 1 and data is present.
     * Any other result leaves the form unchanged. super is called last in every case.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1) {
            if (resultCode == 1) {
                if (data != null) {
                    departmentname = data.getStringExtra("departmentname");
                    department = data.getStringExtra("department");
                    tv_employ_department.setText(departmentname);
                    // For this department name, ranking becomes "2". The role is taken from the
                    // result and the role view is made unclickable so it cannot be changed. The
                    // duty is cleared and re-enabled, so a new duty must be picked before submit
                    // passes.
                    if (departmentname.equals("企业负责人")) {
                        ranking = "2";
                        tv_employ_rank.setText("不参与排名");
                        roleid = data.getStringExtra("roleId");
                        rolename = data.getStringExtra("roleName");
                        tv_employ_role.setText(rolename);
                        tv_employ_role.setTextColor(getResources().getColor(R.color.black));
                        tv_employ_role.setClickable(false);
                        tv_employ_job.setTextColor(getResources().getColor(R.color.normal_font));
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
                        tv_employ_job.setTextColor(getResources().getColor(R.color.black));
                        tv_employ_job.setClickable(false);
                        tv_employ_role.setTextColor(getResources().getColor(R.color.black));
                        tv_employ_role.setClickable(false);
                        showDialog();
                    } else {
                        // For any other department ranking is "1". If the result carries a roleId,
                        // the duty and role are prefilled but stay selectable. Otherwise both are
                        // cleared and must be picked again.
                        if (data.getStringExtra("roleId") != null) {
                            ranking = "1";
                            tv_employ_rank.setText("参与排名");
                            dutiesname = data.getStringExtra("dutiesname");
                            dutiesno = data.getStringExtra("dutiesno");
                            roleid = data.getStringExtra("roleId");
                            rolename = data.getStringExtra("roleName");
                            tv_employ_job.setTextColor(getResources().getColor(R.color.normal_font));
                            tv_employ_job.setClickable(true);
                            tv_employ_job.setHint("担任职务");
                            tv_employ_job.setText(dutiesname);
                            tv_employ_role.setTextColor(getResources().getColor(R.color.black));
                            tv_employ_role.setClickable(true);
                            tv_employ_role.setHint("请选择角色");
                            tv_employ_role.setText(rolename);
                        } else {
                            // Only the view text is cleared and dutiesno and roleid keep their old
                            // values. Submit re-reads the names from these views, so the empty
                            // text blocks submission until new choices are made.
                            ranking = "1";
                            tv_employ_rank.setText("参与排名");
                            tv_employ_job.setTextColor(getResources().getColor(R.color.normal_font));
                            tv_employ_job.setClickable(true);
                            tv_employ_job.setHint("担任职务");
                            tv_employ_job.setText("");
                            tv_employ_role.setTextColor(getResources().getColor(R.color.normal_font));
                            tv_employ_role.setClickable(true);
                            tv_employ_role.setHint("请选择角色");
                            tv_employ_role.setText("");
                        }
                    }
                }
            }
        } else if (requestCode == 0) {
            if (resultCode == 1) {
                if (data != null) {
                    // The duty picker returns its values under "dutyname" and "dutyid", which
                    // differ from the keys used by the department picker.
                    dutiesname = data.getStringExtra("dutyname");
                    dutiesno = data.getStringExtra("dutyid");
                    tv_employ_job.setText(dutiesname);
                    tv_employ_job.setTextColor(getResources().getColor(R.color.black));
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == 1) {
                if (data != null) {
                    // The role picker returns "rolename" and "roleid". Black text marks the view
                    // as holding a real choice.
                    rolename = data.getStringExtra("rolename");
                    roleid = data.getStringExtra("roleid");
                    tv_employ_role.setText(rolename);
                    tv_employ_role.setTextColor(getResources().getColor(R.color.black));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a new dialog on each call rather than caching one. Both buttons only dismiss it, and
     * the department choice made just before stays in place.
     */
    private void showDialog() {
        AlertDialog dialog = new AlertDialog(context);
        dialog.setTitle("提示");
        dialog.setMessage("执行部账号是不参与积分排名的虚拟账号, 需要从已有员工账号中选择, 规则为已有员工姓名 + A, 手机号可以自定义, 例如已有员工名为张三, 可以在员工姓名一栏输入张三A, 张三参与积分排名, 而张三A 是执行部的值班经理, 是虚拟账号, 不参与排名!");
        dialog.setPositiveButton("确定", true, v -> dialog.dismiss());
        dialog.setNegativeButton("取消", false, v -> dialog.dismiss());
        dialog.show();
    }
}
