/*
 * Form for adding or editing one department, with the mode chosen by whether the title extra
 * equals the edit-department string. Edit mode fills the name, the minRing choice and the leader
 * from extras, and keeps departmentid; add mode keeps only the parent id from the id extra. The
 * user enters a name, picks minRing through two rows ("0" or "1"), and may pick a leader through
 * DepartmentLeaderActivity. The action-bar text button checks the name and the id the mode needs,
 * then calls addOrUpdataDepartment. On status 0 it returns the saved department's fields and the
 * incoming flag, sets DepartmentContactsFragment.TOREFRESH to 4, and finishes.
 */
package com.mivara.app.a.contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.changecontacts.DepartmentContactsFragment;
import com.mivara.app.a.contacts.entity.Childrendepartments;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.Organization;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddOrRenameDepartmentActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_department_name;
    private TableRow tab_yes;
    private TableRow tab_no;
    private TextView tv_yes;
    private TextView tv_no;
    private ImageView img_yes;
    private ImageView img_no;

    private HintDialog hintDialog;
    private Context context;
    private String title;
    /**
     * Read with default 1 and passed back unchanged in the result intent.
     */
    private int flag;
    private String departname;
    /**
     * Holds "0" when the yes row is chosen and "1" when the no row is chosen, and is sent as-is.
     */
    private String minRing;
    /**
     * Set only in edit mode; submitting in edit mode requires it to be non-null.
     */
    private String departmentid;
    /**
     * Set only in add mode, from the id extra; submitting in add mode requires it to be non-null.
     */
    private String fatherDepartmentid;
    private List<Childrendepartments> childrendepartments;
    private Intent intent;
    private TextView tv_department_leader;
    /**
     * Comes from extras in edit mode or from the leader picker result, and is sent as the
     * responsible person.
     */
    private String  responsiblepersonid;
    private String     responsiblepersonname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_rename_department);
        context = this;
        // Default before the extras are read, so add mode starts with the yes row's value.
        minRing = "0";
         intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            flag = intent.getIntExtra("flag", 1);
            if (title.equals("编辑部门")) {
                departname = intent.getStringExtra("departname");
                // In edit mode the extra replaces the default, and initView uses it to choose the
                // selected row.
                minRing = intent.getStringExtra("minRing");
                departmentid = intent.getStringExtra("departmentid");
                responsiblepersonid = intent.getStringExtra("responsiblepersonid");
                responsiblepersonname = intent.getStringExtra("responsiblepersonname");
            } else {
                fatherDepartmentid = intent.getStringExtra("id");
            }
        }
        // The extras must be parsed first, because initView and configActionBar both read title,
        // and initView also reads minRing and the name.
        initView();
        //配置标题栏
        configActionBar();
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView labTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        // This text button is the submit control; its click goes to onClick.
        actionbar.getCustomView().findViewById(R.id.msgActionBarText).setVisibility(View.VISIBLE);
        labTitle.setText(title);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarTextPlus).setOnClickListener(this);
    }

    private void initView() {
        et_department_name = (EditText) findViewById(R.id.et_department_name);
        tv_department_leader = (TextView) findViewById(R.id.tv_department_leader);
        tv_department_leader.setOnClickListener(this);

        tab_yes = (TableRow) findViewById(R.id.tab_yes);
        tab_no = (TableRow) findViewById(R.id.tab_no);
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_no = (TextView) findViewById(R.id.tv_no);
        img_yes = (ImageView) findViewById(R.id.img_yes);
        img_no = (ImageView) findViewById(R.id.img_no);

        tab_yes.setOnClickListener(this);
        tab_no.setOnClickListener(this);

        if (title.equals("编辑部门")) {
            // Only "0" selects the yes row; any other value selects the no row.
            if (minRing.equals("0")) {
                setRadioButton(tv_yes, tv_no, img_yes, img_no, true);
            } else {
                setRadioButton(tv_yes, tv_no, img_yes, img_no, false);
            }
            et_department_name.setText(departname);
            if (responsiblepersonname!=null) {
                tv_department_leader.setText(responsiblepersonname);
            }
            // These two department names cannot be renamed, so the name field is disabled for
            // them.
            if (departname.equals("管理层") || departname.equals("实习管理层")) {
                et_department_name.setEnabled(false);
            }
            // Places the cursor after the prefilled name; for example, a four-character name puts
            // it at index 4.
            Editable ea = et_department_name.getText();
            int istart = ea.length();
            Selection.setSelection(ea, istart);

        }
        hintDialog = new HintDialog(this);
        hintDialog.setText("提交数据...");
    }

    /**
     * Only changes the visuals. b true checks the yes image and colours its text with the theme
     * colour while the no row goes black; false mirrors this. The caller sets minRing itself.
     */
    private void setRadioButton(TextView tv_yes, TextView tv_no, ImageView img_y, ImageView img_n, boolean b) {
        if (b) {
            img_y.setBackground(getResources().getDrawable(R.drawable.check_on));
            img_n.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            tv_yes.setTextColor(getResources().getColor(R.color.themcolor));
            tv_no.setTextColor(getResources().getColor(R.color.black));
        } else {
            img_y.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            img_n.setBackground(getResources().getDrawable(R.drawable.check_on));
            tv_yes.setTextColor(getResources().getColor(R.color.black));
            tv_no.setTextColor(getResources().getColor(R.color.themcolor));

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarTextPlus:
                // The name must be non-empty; there is no trim, so a name of only spaces passes.
                if (et_department_name.getText().toString().length() > 0) {
                    if (title.equals("编辑部门")) {
                        if (departmentid!=null) {
                            addOrUpdataDepartment();
                        }else{
                            Toast.makeText(context,"部门id为空",Toast.LENGTH_SHORT).show();
                        }

                        //编辑部门
                    } else {
                        //添加部门
                        if (fatherDepartmentid!=null) {
                            addOrUpdataDepartment();
                        }else{
                            Toast.makeText(context,"父部门id为空",Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    Toast.makeText(context, "请输入部门名称", Toast.LENGTH_SHORT).show();

                }

                break;
            case R.id.tab_yes:
                minRing = "0";
                setRadioButton(tv_yes, tv_no, img_yes, img_no, true);
                break;
            case R.id.tab_no:
                minRing = "1";
                setRadioButton(tv_yes, tv_no, img_yes, img_no, false);
                break;
            case R.id.tv_department_leader:
                intent = new Intent(context,DepartmentLeaderActivity.class);
               // The picker's answer is applied only when it returns resultCode 1 for request code
               // 1.
               startActivityForResult(intent,1);
                break;
            default:
                break;
        }

    }

    /**
     * 修改或者添加部门
     */
    private void addOrUpdataDepartment() {
        hintDialog.show();
        YqApiClient apiClient = new YqApiClient();
        Organization organization = new Organization();
        organization.setDepartmentname(et_department_name.getText().toString());
        if (title.equals("编辑部门")) {
            // The id is set only in edit mode; in add mode it stays unset.
            organization.setId(departmentid);
        }
        // Sent in both modes; in edit mode this field was never assigned, so it is null.
        organization.setParentdepartmentid(fatherDepartmentid);
        organization.setResponsiblepersonid(responsiblepersonid);
        // The enterprise id comes from the locally stored employee info.
        organization.setEnterpriseid(DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid());
        organization.setMinRing(minRing);

        apiClient.addOrUpdataDepartment(organization, new Callback<ReturnVo<List<Childrendepartments>>>() {
            @Override
            public void success(ReturnVo<List<Childrendepartments>> listReturnVo, Response response) {
                // Status 999 opens the re-login dialog. Status 1999 clears the token table and
                // resets the application token. Status 20 shows the server message. In all three
                // the form stays open.
                if (listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(AddOrRenameDepartmentActivity.this, listReturnVo.getMessage());
                    hintDialog.dismiss();
                } else if (listReturnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), AddOrRenameDepartmentActivity.this);
                    hintDialog.dismiss();
                } else if (listReturnVo.getStatusCode() == 20) {
                    Toast.makeText(context, listReturnVo.getMessage(), Toast.LENGTH_SHORT).show();
                    hintDialog.dismiss();
                } else {
                    if (listReturnVo != null && listReturnVo.getStatusCode() == 0) {
                        hintDialog.dismiss();
                        intent = new Intent();
                        // The name, id, minRing and leader id come from the department object in
                        // the response. The leader name comes from this screen's own field.
                        intent.putExtra("departname",listReturnVo.getDepartadd().getDepartmentname());
                        intent.putExtra("departnameid",listReturnVo.getDepartadd().getId());
                        intent.putExtra("minRing",listReturnVo.getDepartadd().getMinRing());
                        intent.putExtra("responsiblepersonid",listReturnVo.getDepartadd().getResponsiblepersonid());
                        intent.putExtra("responsiblepersonname",responsiblepersonname);
                        intent.putExtra("flag",flag);
                        setResult(RESULT_OK,intent);
                        // The static value is set to 4 before finishing so the department fragment
                        // can refresh when it next checks it.
                        DepartmentContactsFragment.TOREFRESH = 4;
                        finish();
                    } else {
                        Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
                        hintDialog.dismiss();
                    }

                }

            }

            @Override
            public void failure(RetrofitError retrofitError) {
                hintDialog.dismiss();
                Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker reports success with resultCode 1, not RESULT_OK (which is -1). Only then are
        // the leader name and id replaced and shown.
        if (requestCode==1&&resultCode==1) {
            if (data!=null) {
                responsiblepersonname = data.getStringExtra("department_leader_name");
                responsiblepersonid=data.getStringExtra("responsiblepersonid");
                tv_department_leader.setText(responsiblepersonname);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
