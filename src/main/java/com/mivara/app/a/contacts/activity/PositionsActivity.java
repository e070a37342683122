/*
 * Shows a selectable list of duties fetched from the server and returns the chosen one to the
 * caller as an activity result. init builds the views, shows a loading dialog and starts the
 * asynchronous duty request. Its success callback turns each Duty into a DepartmentBean, fills the
 * list and preselects the first entry. Row taps overwrite the shared dutyname and dutyid fields,
 * and the confirm button sends them back with result code 1 before finishing. The back view in the
 * custom action bar finishes without setting a result.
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

import com.mivara.app.a.contacts.entity.Duty;
import com.mivara.app.a.score.scorerank.adapter.DepartmentAdapter;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.DepartmentBean;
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

public class PositionsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds this activity so the anonymous callbacks can pass it where a Context is needed.
     */
    private PositionsActivity context;
    private ListView lv_departmentrank;
    private HintDialog hintDialog;
    /**
     * Backing data for the adapter. Entries are appended only in the success callback, so the list
     * stays empty until the request returns.
     */
    private List<DepartmentBean> list;
    private DepartmentAdapter adapter;
    private Button btn_sure;
    /**
     * Current selection. It stays null until the first duty loads or a row is tapped, and the
     * confirm check relies on that.
     */
    private String dutyname;
    private String dutyid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_positions);
        init();
    }

    public void init() {
        context = this;

        lv_departmentrank = (ListView) findViewById(R.id.lv_departmentrank);


        hintDialog = new HintDialog(this);
        hintDialog.setText("职位加载...");
        // The dialog stays up until either the success or the failure callback dismisses it.
        hintDialog.show();


        list = new ArrayList<DepartmentBean>();

        btn_sure = (Button) findViewById(R.id.btn_sure);

        btn_sure.setOnClickListener(this);


        YqApiClient apiClient = new YqApiClient();
        apiClient.getDutylist(new Callback<ReturnVo<List<Duty>>>() {
            @Override
            public void success(ReturnVo<List<Duty>> listReturnVo, Response response) {
                hintDialog.dismiss();
                // Status 999 opens the login-again dialog. Status 1999 clears the stored token,
                // replaces the in-memory one with an empty SysToken and shows the not-working
                // notice. Status 0 fills the list, and any other status gets the connection-failed
                // toast.
                if (listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(context, listReturnVo.getMessage());
                } else if (listReturnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), PositionsActivity.this);
                } else if (listReturnVo != null && listReturnVo.getStatusCode() == 0) {

                    for (int i = 0; i < listReturnVo.getData().size(); i++) {

                        DepartmentBean bean = new DepartmentBean();
                        // Duty name and number are copied into the department bean's name and id
                        // fields, so the department adapter can display them unchanged.
                        bean.setDepartment(listReturnVo.getData().get(i).getDutiesname());
                        bean.setId(listReturnVo.getData().get(i).getDutiesno());
                        list.add(bean);

                    }

                    // The adapter is created only here, after the data has arrived.
                    adapter = new DepartmentAdapter(PositionsActivity.this, list);
                    lv_departmentrank.setAdapter(adapter);
                    // Preselects the first row's values, so confirming without tapping returns the
                    // first duty. With an empty result both fields stay null and confirm shows the
                    // prompt toast instead.
                    if (!list.isEmpty()) {
                        dutyname = adapter.getList().get(0).getDepartment();
                        dutyid = listReturnVo.getData().get(0).getDutiesno();
                    }


                } else {
                    Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void failure(RetrofitError retrofitError) {
                hintDialog.dismiss();
                Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }
        });

        lv_departmentrank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Highlights row i and copies that row's name and id. The index lines up with list
                // because the adapter was constructed with this same list.
                adapter.setSecectedIndex(i);
                dutyname = list.get(i).getDepartment();
                dutyid = list.get(i).getId();


            }

        });

        configActionBar();
    }


    /**
     * Replaces the default action bar with a custom layout titled for duties. It hides the plus
     * and confirm views and routes back clicks to onClick.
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
        ((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("所有职务");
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

                // A null or empty name means nothing has been loaded or chosen yet.
                if (dutyname == null || dutyname.equals("")) {

                    Toast.makeText(this, "请选择职务", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, AddEmployeeActivity.class);
                    intent.putExtra("dutyname", dutyname);
                    intent.putExtra("dutyid", dutyid);
                    // setResult delivers this intent, with the "dutyname" and "dutyid" extras and
                    // result code 1, to the activity that started this one for a result.
                    setResult(1, intent);
                    finish();
                }

                break;
        }
    }
}
