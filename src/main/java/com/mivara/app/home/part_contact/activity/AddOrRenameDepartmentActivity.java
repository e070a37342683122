/*
 * Form that either creates a department under a parent or edits an existing one, the mode being
 * chosen from the title extra in onCreate. Extras fill the fields, initView displays them, and the
 * commit button sends one Organization through addOrUpdataDepartment. On status 0 the saved
 * department's fields go back to the caller with RESULT_OK and the screen closes. The layer code
 * (part) is picked in ChoosePartActivity and returns through onActivityResult, while the switch
 * sets minRing; both are sent as strings.
 */
package com.mivara.app.home.part_contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.home.part_contact.entity.Childrendepartments;
import com.mivara.app.part_oa.oa_schedule.view.SwitchView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.Organization;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddOrRenameDepartmentActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_department_name;
    private TextView def_part_name;
    /**
     * Parent department name shown above the form; when it is empty the parent row is hidden.
     */
    private String departmentName="";
    private Intent intent;
    private String title;
    private String departmentid;
    private String departname;
    private Context context;
    private SwitchView set_mindepartment;
    /**
     * fatherDepartmentid is filled only in add mode and departmentid only in edit mode; minRing is
     * "0" when the switch is on and "1" when it is off.
     */
    private String fatherDepartmentid,minRing;
    private HintDialog hintDialog;
    /**
     * Layer code: "0" and "1" select the two named management labels, and any other value,
     * including this default "2", selects the staff label.
     */
    private String part="2";
    private EditText etDutyDesc;
    private String departDesc;
    /**
     * Read from the flag extra, default 1, and returned unchanged in the result Intent.
     */
    private int flag;
    private View llCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_rename_department);
        isFullScreen(findViewById(R.id.rl_title));
        context=this;
        minRing="0";
        intent=getIntent();
        // Edit mode is recognised here when the title equals the title_bjbm string resource; in
        // that mode every current value arrives as an extra, otherwise only the parent's id and
        // name do.
        if(intent!=null){
            title=intent.getStringExtra("title");
            flag = intent.getIntExtra("flag", 1);
            if(title.equals(getString(R.string.title_bjbm))){
                departname=intent.getStringExtra("departname");
                minRing=intent.getStringExtra("minRing");
                departmentid=intent.getStringExtra("departmentid");
                departmentName=intent.getStringExtra("name");
                part=intent.getStringExtra("part");
                departDesc = intent.getStringExtra("departDesc");
            }
            else {
                fatherDepartmentid=intent.getStringExtra("id");
                departmentName = intent.getStringExtra("name");
            }

        }
        // initView and configActionBar both depend on title having been read above.
        initView();
        configActionBar();
    }

    private void configActionBar() {
        TextView titlelabel = (TextView) findViewById(R.id.msgActionBarLabTitle);
        titlelabel.setText(title);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    private void initView() {
        et_department_name=(EditText)findViewById(R.id.et_department_name);
        TextView parent_departmentname=(TextView)findViewById(R.id.parent_departmentname);
        def_part_name=(TextView)findViewById(R.id.def_part_name);
        RelativeLayout def_part=(RelativeLayout)findViewById(R.id.def_part);
        RelativeLayout parent_department_linear=(RelativeLayout)findViewById(R.id.parent_department_linear);
        llCommit = findViewById(R.id.ll_commit);
        llCommit.setOnClickListener(this);
        set_mindepartment=(SwitchView)findViewById(R.id.set_mindepartment);
        etDutyDesc= (EditText) findViewById(R.id.et_duty_desc);
        if("".equals(departmentName)){
            parent_department_linear.setVisibility(View.GONE);
        }
        else
            parent_departmentname.setText(departmentName);
        // Maps the layer code to its label, so with no part extra the default "2" shows the staff
        // label.
        if(part.equals("0")){
            def_part_name.setText("管理层");
        }else if(part.equals("1")){
            def_part_name.setText("实习管理层");
        }else {
            def_part_name.setText("员工层");
        }
        etDutyDesc.setText(departDesc);
        def_part.setOnClickListener(this);
        set_mindepartment.setOnClickListener(this);
        // Here and in onClick and addOrUpdataDepartment, edit mode is detected by comparing title
        // with the literal edit title. The name field is disabled for the two fixed management
        // department names, and the cursor is moved to the end of the prefilled name.
        if(title.equals("编辑部门")){
            if(minRing.equals("0")){
                set_mindepartment.setOpened(true);
            }else{
                set_mindepartment.setOpened(false);
            }
            et_department_name.setText(departname);
            if(departname.equals("管理层")||departname.equals("实习管理层")){
                et_department_name.setEnabled(false);
            }
            Editable editable = et_department_name.getText();
            Selection.setSelection(editable, editable.length());
        }else{
            // In add mode minRing is still its initial "0", so the switch starts on.
            if(minRing.equals("0")){
                set_mindepartment.setOpened(true);
            }else{
                set_mindepartment.setOpened(false);
            }
        }
        hintDialog=new HintDialog(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_commit :
                // Commit requires a non-empty name plus a non-null part, and also departmentid in
                // edit mode or fatherDepartmentid in add mode; if an id is missing the tap does
                // nothing.
                if(et_department_name.getText().toString().length()>0){
                    if(title.equals("编辑部门")){
                        if(departmentid!=null&&part!=null){
                            addOrUpdataDepartment();
                        }
                    }
                    else {
                        if(fatherDepartmentid!=null&&part!=null){
                            addOrUpdataDepartment();
                        }
                    }
                }else   Toast.makeText(context,"请输入部门名称",Toast.LENGTH_SHORT).show();
                break;
            case R.id.set_mindepartment:
                // Copies the switch state at click time into minRing: on gives "0", off gives "1".
                if(set_mindepartment.isOpened()){
                    minRing="0";
                }else
                    minRing="1";
                break;
            case R.id.def_part:
                // The current part is passed to ChoosePartActivity; the choice comes back through
                // onActivityResult with request code 1.
                intent=new Intent(context,ChoosePartActivity.class);
                intent.putExtra("part",part);
                startActivityForResult(intent,1);
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds one Organization from the form. The id is set only in edit mode, while the parent id
     * is whatever fatherDepartmentid holds, and it is never assigned in edit mode. The enterprise
     * id comes from the stored employee info, and the description is trimmed before sending and
     * kept in departDesc.
     */
    private void addOrUpdataDepartment(){
        hintDialog.show();
        YqApiClient yqApiClient=new YqApiClient();
        Organization organization=new Organization();
        organization.setDepartmentname(et_department_name.getText().toString());
        if(title.equals("编辑部门")){
            organization.setId(departmentid);
        }
        departDesc = etDutyDesc.getText().toString().trim();
        organization.setDepartmentdesc(departDesc);
        organization.setParentdepartmentid(fatherDepartmentid);
        organization.setIsmanager(part);
        organization.setEnterpriseid(DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid());
        organization.setMinRing(minRing);
        yqApiClient.addOrUpdataDepartment(organization, new Callback<ReturnVo<List<Childrendepartments>>>() {
            @Override
            public void success(ReturnVo<List<Childrendepartments>> listReturnVo, Response response) {
                hintDialog.dismiss();
                if(listReturnVo.getStatusCode()==999){
                    YqBizHelper.loginAgainDialog(AddOrRenameDepartmentActivity.this,listReturnVo.getMessage());
                    return;
                }
                if(listReturnVo.getStatusCode()==1999){
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), AddOrRenameDepartmentActivity.this);
                    return;
                }
                // Status 20 shows the server message as a toast and keeps the form open for
                // correction.
                if(listReturnVo.getStatusCode()==20){
                    Toast.makeText(context,listReturnVo.getMessage(),Toast.LENGTH_SHORT).show();
                    return;
                }
                // The returned values come from the response's getDepartadd object, not from the
                // form, and the description goes under the key deptDesc.
                if(listReturnVo.getStatusCode()==0){
                    intent=new Intent();
                    intent.putExtra("departname",listReturnVo.getDepartadd().getDepartmentname());
                    intent.putExtra("departnameid",listReturnVo.getDepartadd().getId());
                    intent.putExtra("minRing",listReturnVo.getDepartadd().getMinRing());
                    intent.putExtra("part",listReturnVo.getDepartadd().getIsmanager());
                    intent.putExtra("deptDesc",listReturnVo.getDepartadd().getDepartmentdesc());
                    intent.putExtra("flag",flag);
                    setResult(RESULT_OK,intent);
                    finish();
                    return;
                }
                getNetError(listReturnVo.getMessage());
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                hintDialog.dismiss();
                getNetError(retrofitError.toString());
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ChoosePartActivity reports with result code 1, not RESULT_OK; part takes the new code
        // and parttv supplies the label to display.
        if(requestCode==1){
            if(resultCode==1){
                if(data!=null){
                    part=data.getStringExtra("part");
                    String parttv=data.getStringExtra("parttv");
                    def_part_name.setText(parttv);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
