/*
 * Shows a selectable list of roles from the server and returns the chosen role's name and numeric
 * id to the caller. It reuses the duty screen's layout and follows the same sequence: a loading
 * dialog, an asynchronous role request, conversion of each Role into a RoleBean, and preselection
 * of the first row. Row taps update the shared rolename and roleid fields. The confirm button
 * returns them with result code 1, and the action bar's back view simply finishes.
 */
package com.mivara.app.a.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.adapter.RoleAdapter;
import com.mivara.app.a.contacts.entity.Role;
import com.mivara.app.a.contacts.entity.RoleBean;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RolesActivity extends BaseActivity implements View.OnClickListener {
    private RolesActivity context;
    private ListView lv_departmentrank;
    private HintDialog hintDialog;
    /**
     * Filled only by the success callback. The adapter is constructed with this same list, so list
     * indexes match row positions.
     */
    private List<RoleBean> list;
    private RoleAdapter adapter;
    private Button btn_sure;
    /**
     * Null until roles load or a row is tapped. The confirm check looks only at this field.
     */
    private String rolename;
    /**
     * Starts at 0, and is sent as a long extra, so the receiver has to read it with a long getter.
     */
    private long roleid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the positions layout, so the view ids below are the ones defined for that screen.
        setContentView(R.layout.activity_positions);
        init();
    }

    public void init() {
        context = this;
        lv_departmentrank= (ListView) findViewById(R.id.lv_departmentrank);

        hintDialog = new HintDialog(this);
        hintDialog.setText("职位加载...");
        hintDialog.show();

        list=new ArrayList<RoleBean>();

        btn_sure= (Button) findViewById(R.id.btn_sure);

        btn_sure.setOnClickListener(this);


        YqApiClient apiClient=new YqApiClient();
        apiClient.getRoleList(new Callback<ReturnVo<List<Role>>>() {
            @Override
            public void success(ReturnVo<List<Role>> listReturnVo, Response response) {
                hintDialog.dismiss();
                // Status 999 prompts a fresh login. Status 1999 wipes the stored token, swaps in
                // an empty SysToken and shows the not-working notice. Status 0 builds the list,
                // and anything else shows the connection-failed toast.
                if (listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(context, listReturnVo.getMessage());
                } else if (listReturnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), RolesActivity.this);
                }
               else if (listReturnVo != null&&listReturnVo.getStatusCode() == 0) {

                    for (int i=0;i<listReturnVo.getData().size();i++) {

                        RoleBean bean=new RoleBean();
                        // The role name goes into the bean's department field, which is what the
                        // role adapter and the click handler read back.
                        bean.setDepartment(listReturnVo.getData().get(i).getRolename());
                        bean.setId(listReturnVo.getData().get(i).getRoleid());
                        list.add(bean);

                    }

                    adapter=new RoleAdapter(RolesActivity.this,list);
                    lv_departmentrank.setAdapter(adapter);
                    // Preselecting row 0 means confirming without a tap returns the first role. If
                    // the server returns no roles, rolename stays null and confirm shows the
                    // prompt toast.
                    if (!list.isEmpty()) {
                        rolename = adapter.getList().get(0).getDepartment();
                        roleid = listReturnVo.getData().get(0).getRoleid();
                    }


                }else {
                    Toast.makeText(context,"连接服务器失败",Toast.LENGTH_SHORT).show();
                }



            }

            @Override
            public void failure(RetrofitError retrofitError) {
                hintDialog.dismiss();
                Toast.makeText(context,"连接服务器失败",Toast.LENGTH_SHORT).show();

            }
        });

        lv_departmentrank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Highlights the tapped row and takes its name and id as the current choice.
                adapter.setSecectedIndex(i);
                rolename = list.get(i).getDepartment();
                roleid = list.get(i).getId();

            }

        });

        configActionBar();
    }


    /**
     * Installs the custom action bar titled for roles, hides the plus and confirm views, and sends
     * back-view clicks to onClick.
     */
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        //设置ActionBar标题可以自定义
        actionbar.setDisplayShowCustomEnabled(true);
        //不使用默认图标
        actionbar.setDisplayShowHomeEnabled(false);
        //没有标题文本
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        ((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("所有角色");
        //隐藏加号
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.GONE);
        //隐藏完成
        actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setVisibility(View.GONE);
        //点击左侧按钮
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        //点击完成按钮
        actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.btn_sure:

                // Blocks confirmation until a role name exists, whether it came from preselection
                // or from a tap.
                if (rolename == null || rolename.equals("")) {

                    Toast.makeText(this, "请选择职务", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, AddEmployeeActivity.class);
                    intent.putExtra("rolename", rolename);
                    intent.putExtra("roleid", roleid);
                    // Result code 1 carries the "rolename" and "roleid" extras back to the
                    // activity that started this one for a result.
                    setResult(1, intent);
                    finish();
                }

                break;
        }
    }

}
