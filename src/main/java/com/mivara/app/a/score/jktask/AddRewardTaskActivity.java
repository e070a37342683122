/*
 * Shows one employee's task values for editing and sends the edited numbers to the server.
 * onCreate binds the views, sets up the custom action bar and then fills the fields from the
 * launching Intent's extras. The action bar's text item creates a progress dialog and calls save.
 * save parses the four edit boxes into a JkTargetTongJi together with the name and ids kept from
 * the Intent, and posts it through YqApiClient.updateRewardTask. The callback turns the returned
 * status code into a login prompt, a token reset, a message, a success-and-close, or a failure
 * toast, and dismisses the dialog in every case.
 */
package com.mivara.app.a.score.jktask;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivara.app.a.score.jktask.bean.JkTargetTongJi;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddRewardTaskActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The emp* strings start as Intent extras read in init; save later overwrites empjf, empkf,
     * empjfn and empkfn with the trimmed box contents.
     */
    private String empname;

    private String empjf;

    private String empkf;

    private String empjfn;

    private String empkfn;

    private String empcomplete;

    private String employeeid;

    /**
     * employeeid and empjktargetid are never shown; they are only copied into the update request.
     */
    private String empjktargetid;

    private String emplast;

    /**
     * Replaced on each submit press; save and the callback dismiss this instance, so it must be
     * assigned before save runs.
     */
    private HintDialog hintDialog;

    @Bind(R.id.resp_pername)
    TextView resp_pername;//负责人

    @Bind(R.id.et_task_jf)
    EditText et_task_jf;//周期奖分标准

    @Bind(R.id.et_task_kf)
    EditText et_task_kf;//周期扣分标准

    @Bind(R.id.et_task_jf_num)
    EditText et_task_jf_num;//周期奖分次数

    @Bind(R.id.et_task_kf_num)
    EditText et_task_kf_num;//周期扣分次数

    @Bind(R.id.task_jf_com)
    TextView task_jf_com;//任务完成标准

    @Bind(R.id.lastpeople)
    TextView lastpeople;//最后修改人

    @Bind(R.id.issued_per)
    TextView issued_per;//下发人

    @Bind(R.id.lastupdate)
    TableRow lastupdate;//最后修改的人

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_task_add);
        // Binding has to happen before init, which writes into the bound views.
        ButterKnife.bind(this);
        configActionBar();
        init();
    }

    private void init(){
        Intent intent = getIntent();
        // A missing extra comes back as null; setText with null shows an empty field.
        empname=intent.getStringExtra("empname");
        empjf=intent.getStringExtra("empjf");
        empkf=intent.getStringExtra("empkf");
        empjfn=intent.getStringExtra("empjfn");
        empkfn=intent.getStringExtra("empkfn");
        empcomplete=intent.getStringExtra("empcomplete");
        employeeid=intent.getStringExtra("employeeid");
        empjktargetid=intent.getStringExtra("empjktargetid");
        emplast=intent.getStringExtra("emplast");


        resp_pername.setText(empname);
        et_task_jf.setText(empjf);
        et_task_kf.setText(empkf);
        et_task_jf_num.setText(empjfn);
        et_task_kf_num.setText(empkfn);
        task_jf_com.setText(empcomplete);

        // The last-modifier row is made visible only for a non-empty emplast; otherwise it keeps
        // the visibility given by the layout.
        if(emplast!=null && !emplast.equals("")){
            lastupdate.setVisibility(View.VISIBLE);
            lastpeople.setText(emplast);

        }
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        // Swaps in the action_bar_message layout; its back box and text item both report to
        // onClick.
        actionbar.setCustomView(R.layout.action_bar_message);
        // 标题
        TextView txtTitle = (TextView) actionbar.getCustomView()
                .findViewById(R.id.msgActionBarLabTitle);
        txtTitle.setText("周期奖扣任务");
        // msgActionBarText is shown here and acts as the submit button.
        actionbar.getCustomView().findViewById(R.id.msgActionBarText).setVisibility(View.VISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarText).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarText:
                // The dialog text is set before save, because save and its callback dismiss this
                // dialog on every outcome.
                hintDialog = new HintDialog(this);
                hintDialog.setText("提交数据...");
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        // Trimming keeps surrounding spaces from breaking parseInt; for example, " 5 " becomes 5.
        empjf=et_task_jf.getText().toString().trim();
        empkf=et_task_kf.getText().toString().trim();
        empjfn=et_task_jf_num.getText().toString().trim();
        empkfn=et_task_kf_num.getText().toString().trim();

        YqApiClient apiClient = new YqApiClient();

        JkTargetTongJi jkTargetTongJi=new JkTargetTongJi();
        // Each of the four boxes must hold a whole number; an empty, non-numeric or out-of-range
        // entry closes the dialog, asks for a valid number and sends nothing.
        try {
            jkTargetTongJi.setCyclejfb(Integer.parseInt(empjf));
            jkTargetTongJi.setCyclekfb(Integer.parseInt(empkf));
            jkTargetTongJi.setCyclejfrci(Integer.parseInt(empjfn));
            jkTargetTongJi.setCyclekfrci(Integer.parseInt(empkfn));
        } catch (NumberFormatException e) {
            hintDialog.dismiss();
            Toast.makeText(AddRewardTaskActivity.this, "请输入有效的数字", Toast.LENGTH_SHORT).show();
            return;
        }
        // Name and ids come unchanged from the Intent, since this screen gives no way to edit
        // them.
        jkTargetTongJi.setEmployeename(empname);
        jkTargetTongJi.setEmployeeid(employeeid);
        jkTargetTongJi.setJktargetid(empjktargetid);

        // The request is asynchronous; save returns at once and one of the callback methods runs
        // when the response or error arrives.
        apiClient.updateRewardTask(jkTargetTongJi, new Callback<ReturnVo<JkTargetTongJi>>() {
            @Override
            public void success(ReturnVo<JkTargetTongJi> jkTargetTongJiReturnVo, Response response) {
                // Status 999 asks the user to log in again through YqBizHelper.
                if (jkTargetTongJiReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(AddRewardTaskActivity.this, jkTargetTongJiReturnVo.getMessage());
                    hintDialog.dismiss();
                    return;
                } else if (jkTargetTongJiReturnVo.getStatusCode() == 1999) {
                    // Status 1999 calls clearTokenDb, replaces the application token with a new
                    // SysToken, and passes the server message to setNotWork.
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(jkTargetTongJiReturnVo.getMessage(), AddRewardTaskActivity.this);
                    hintDialog.dismiss();
                } else if (jkTargetTongJiReturnVo.getStatusCode() == 20) {
                    Toast.makeText(AddRewardTaskActivity.this, jkTargetTongJiReturnVo.getMessage(), Toast.LENGTH_SHORT).show();
                    hintDialog.dismiss();
                } else if (jkTargetTongJiReturnVo != null && jkTargetTongJiReturnVo.getStatusCode() == 0) {
                    hintDialog.dismiss();
                    Toast.makeText(AddRewardTaskActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    finish();

                } else {
                    // Any other status code is reported to the user as a connection failure.
                    Toast.makeText(AddRewardTaskActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                    hintDialog.dismiss();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Network or conversion errors end here; the screen stays open with the edited
                // values.
                hintDialog.dismiss();
                Toast.makeText(AddRewardTaskActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
