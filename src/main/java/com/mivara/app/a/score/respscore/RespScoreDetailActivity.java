/*
 * Shows one responsibility-score item and lets the user view, issue or modify it. The mode comes
 * from the launching intent's "type" extra and decides which inputs are enabled, which buttons
 * show and which title the action bar gets. In view mode the item is fetched by its "resid" extra
 * and copied into the form by setData. The edit button in the hidden action panel switches the
 * screen into modify mode in place. Issue, modify and delete each send one request through
 * YqApiClient and close the screen on status 0.
 */
package com.mivara.app.a.score.respscore;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.a.score.myscore.activity.SelectEmployeeActivity;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.AppPermission;
import com.mivara.app.a.yiqi.entity.ResponInfo;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.AlertDialog;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RespScoreDetailActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout lay_resp_pername, rl_edit_resp;
    private TextView resp_pername, issued_per, check_per, edit_employee, del_employee, tv_cancel;
    private EditText et_resp_name, et_jf_id, et_cz_id, et_kf_id, et_kf_s_id, checd_stand;
    private Button btn_issued, btn_cancel;
    /**
     * Tracks whether the rl_edit_resp action panel is visible; every toggle in onClick flips it
     * and then passes it to setShow.
     */
    private Boolean isShow;
    /**
     * Item id taken from the intent and used for the detail, delete and save requests; it is not
     * checked for null before use.
     */
    private String resid;
    /**
     * Item returned by the detail request, read only by setData.
     */
    private ResponInfo respon;
    private HintDialog dialog;
    private int type;// 0责任详情，1责任下发，2责任修改
    private String name;
    private ImageView imageViewright;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because the request callback writes through setData
        // into views that initView looks up. The dialog is created first because the callback
        // dismisses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_respscore_detail);
        Intent ie = getIntent();
        resid = ie.getStringExtra("resid");
        type = ie.getIntExtra("type", 0);
        name = ie.getStringExtra("emname");
        dialog = new HintDialog(this);
        initView();
        // Only view mode loads from the server; issue and modify modes start from the empty or
        // prefilled form that initView builds.
        if (type == 0) {
            dialog.setText("正在加载...");
            dialog.show();
            initData();
        }
        configActionBar();
    }

    //自定义标题栏
    private void configActionBar() {
        // Inflates the custom title bar, and runs again from onClick after type changes to 2 so
        // the title and buttons match the new mode.
        ActionBar actionbar = this.getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView labTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        AppPermission per = DbManager.getInstance().getPermission(true);
        // The more and action-text buttons are wired only when the stored permission lacks
        // isScore_myScore and has isReward_issueAdd. Without that permission, only view mode gets
        // a title, and no edit or save entry point is wired.
        if (!per.isScore_myScore() && per.isReward_issueAdd()) {
            if (type == 0) {
                labTitle.setText("责任详情");
                actionbar.getCustomView().findViewById(R.id.msgActionBarBoxMore).setVisibility(View.VISIBLE);
                actionbar.getCustomView().findViewById(R.id.msgActionBarBoxMore).setOnClickListener(this);
            } else if (type == 2) {
                labTitle.setText("责任修改");
                actionbar.getCustomView().findViewById(R.id.msgActionBarText).setVisibility(View.VISIBLE);
                actionbar.getCustomView().findViewById(R.id.msgActionBarText).setOnClickListener(this);
            } else {
                labTitle.setText("责任下达");
            }
        } else {
            if (type == 0) {
                labTitle.setText("责任详情");
            }
        }
        // The back box is wired in every branch, so the screen can always be closed from the bar.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }


    private void initView() {
        lay_resp_pername = (RelativeLayout) findViewById(R.id.lay_resp_pername);
        rl_edit_resp = (RelativeLayout) findViewById(R.id.rl_edit_resp);
        resp_pername = (TextView) findViewById(R.id.resp_pername);
        issued_per = (TextView) findViewById(R.id.issued_per);
        check_per = (TextView) findViewById(R.id.check_per);
        edit_employee = (TextView) findViewById(R.id.edit_employee);
        del_employee = (TextView) findViewById(R.id.del_employee);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        et_resp_name = (EditText) findViewById(R.id.et_resp_name);
        et_jf_id = (EditText) findViewById(R.id.et_jf_id);
        et_cz_id = (EditText) findViewById(R.id.et_cz_id);
        et_kf_id = (EditText) findViewById(R.id.et_kf_id);
        et_kf_s_id = (EditText) findViewById(R.id.et_kf_s_id);
        checd_stand = (EditText) findViewById(R.id.checd_stand);
        btn_issued = (Button) findViewById(R.id.btn_issued);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        imageViewright = (ImageView) findViewById(R.id.imageViewright);

        lay_resp_pername.setOnClickListener(this);
        edit_employee.setOnClickListener(this);
        del_employee.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        btn_issued.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);


        // View mode locks every input, including the responsible-person row, so tapping it cannot
        // open the employee picker.
        if (type == 0) {
            et_resp_name.setEnabled(false);
            lay_resp_pername.setEnabled(false);
            et_jf_id.setEnabled(false);
            et_cz_id.setEnabled(false);
            et_kf_id.setEnabled(false);
            et_kf_s_id.setEnabled(false);
            checd_stand.setEnabled(false);
        }
        // Issue mode shows the issue button and fills the responsible person from the "emname"
        // extra only when that extra is non-empty. The issuer is the logged-in employee and the
        // checker is fixed text.
        if (type == 1) {
            btn_issued.setVisibility(View.VISIBLE);
            if (name != null && !name.equals("")) {
                resp_pername.setText(name);
            }
            issued_per.setText(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
            check_per.setText("执行部");
        }
        // The action panel always starts hidden; the more button in the title bar opens it.
        isShow = false;
        setShow(isShow);
    }

    private void initData() {
        Log.i("ID",resid);
        YqApiClient apiClient = new YqApiClient();
        // The response is handled by status code: 999 opens the login-again dialog, 1999 clears
        // the stored token, resets the application token and calls setNotWork, 0 fills the form,
        // and any other code shows the server message.
        apiClient.getResponDeail(resid, new Callback<ReturnVo<ResponInfo>>() {
            @Override
            public void success(ReturnVo<ResponInfo> responnvo, Response response) {
                dialog.dismiss();
                if (responnvo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(RespScoreDetailActivity.this, responnvo.getMessage());
                } else if (responnvo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(responnvo.getMessage(), RespScoreDetailActivity.this);
                } else if (responnvo != null && responnvo.getStatusCode() == 0) {
                    respon = responnvo.getData();
                    setData();
                } else {
                    showToast("获取失败" + responnvo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                dialog.dismiss();
                showToast("获取失败" + retrofitError.getMessage());
            }
        });
    }

    /**
     * The parameter shadows the field and only chooses the success message. Fields are checked in
     * form order, and only the first empty one is reported.
     */
    private void addormodifyData(final int type) {
        String pername = resp_pername.getText().toString().trim();
        String respname = et_resp_name.getText().toString().trim();
        String completejf = et_jf_id.getText().toString().trim();
        String completecz = et_cz_id.getText().toString().trim();
        String undones = et_kf_s_id.getText().toString().trim();
        String undone = et_kf_id.getText().toString().trim();
        String stand = checd_stand.getText().toString().trim();
        String iussedname = issued_per.getText().toString().trim();
        String checkname = check_per.getText().toString().trim();
        if (pername.equals("")) {
            showToast("责任人不能为空");
        } else if (respname.equals("")) {
            showToast("项目名称不能为空");
        } else if (completejf.equals("")) {
            showToast("分值不能为空");
        } else if (completecz.equals("")) {
            showToast("产值不能为空");
        } else if (undones.equals("")) {
            showToast("扣分不能为空");
        } else if (undone.equals("")) {
            showToast("扣分不能为空");
        } else if (stand.equals("")) {
            showToast("标准不能为空");
        } else {
            // Each score field must hold text that Integer.parseInt accepts; no other validation
            // is done before parsing.
            int undonemix = Integer.parseInt(undones);
            int undonemax = Integer.parseInt(undone);
            int comjf = Integer.parseInt(completejf);
            int comcz = Integer.parseInt(completecz);
            // The deduction range must be strictly increasing. For example, a minimum of 2 and
            // maximum of 5 passes and is sent as "2-5", while 5 and 5, or 5 and 2, are rejected
            // with the interval message.
            if (undonemax < undonemix || undonemax == undonemix){
                showToast("扣分需要分值区间");
            } else {
                ResponInfo responInfo = new ResponInfo();
                // The same request carries the id from the intent for both issuing and modifying;
                // the id and the other fields are the only inputs shown going to the server.
                responInfo.setRespid(resid);
                responInfo.setEmploreename(pername);
                responInfo.setRespname(respname);
                responInfo.setRespscore(comjf);
                responInfo.setRespvalue(comcz);
                // Packs the range as "min-max", which setData later splits on "-" to refill the
                // two deduction boxes.
                responInfo.setJfcheck(undonemix+"-"+undonemax);
                responInfo.setEvaluation(stand);
                responInfo.setDutyxdpeople(iussedname);
                responInfo.setEvaluationpeople(checkname);
                YqApiClient apiClient = new YqApiClient();
                apiClient.getAddRespon(responInfo, new Callback<ReturnVo<ResponInfo>>() {
                    @Override
                    public void success(ReturnVo<ResponInfo> responnvo, Response response) {
                        dialog.dismiss();
                        if (responnvo.getStatusCode() == 999) {
                            YqBizHelper.loginAgainDialog(RespScoreDetailActivity.this, responnvo.getMessage());
                        } else if (responnvo.getStatusCode() == 1999) {
                            clearTokenDb();
                            YqApplication.setToken(new SysToken());
                            setNotWork(responnvo.getMessage(), RespScoreDetailActivity.this);
                        } else if (responnvo != null && responnvo.getStatusCode() == 0) {
                            // On status 0 the message depends on the mode: 2 reports a
                            // modification and any other value reports an issue. Either way the
                            // screen closes.
                            if (type == 2) {
                                showToast("修改成功");
                            } else {
                                showToast("下达成功");
                            }
                            finish();
                        } else {
                            // Any other non-special status shows the same failure prefix whether
                            // issuing or modifying.
                            showToast("修改失败" + responnvo.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        showToast("连接服务器失败");
                    }
                });
            }
        }
    }

    private void delRespon() {
        Log.i("ID",resid);
        YqApiClient apiClient = new YqApiClient();
        // Uses the same status handling as initData; on status 0 it reports the deletion and
        // closes the screen.
        apiClient.getDeleteRespon(resid, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> responnvo, Response response) {
                dialog.dismiss();
                if (responnvo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(RespScoreDetailActivity.this, responnvo.getMessage());
                } else if (responnvo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(responnvo.getMessage(), RespScoreDetailActivity.this);
                } else if (responnvo != null && responnvo.getStatusCode() == 0) {
                    showToast("删除成功");
                    finish();
                } else {
                    showToast("删除失败" + responnvo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                showToast("删除失败" + retrofitError.getMessage());
            }
        });

    }

    /**
     * Shows or removes the action panel; GONE also frees its layout space.
     */
    private void setShow(boolean isShow) {
        if (isShow) {
            rl_edit_resp.setVisibility(View.VISIBLE);
        } else {
            rl_edit_resp.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxMore:
                // The more button, cancel button, cancel text, edit and delete entries all flip
                // the same flag, so the panel opens and closes from any of them.
                if (isShow) {
                    isShow = false;
                } else {
                    isShow = true;
                }
                setShow(isShow);
                break;
            case R.id.msgActionBarText:
                // The action-text button appears only in modify mode, so this path saves an edit.
                // btn_issued below is the issue-mode entry into the same method.
                addormodifyData(type);
                break;
            case R.id.btn_cancel:
                if (isShow) {
                    isShow = false;
                } else {
                    isShow = true;
                }
                setShow(isShow);
                break;
            case R.id.edit_employee:
                // Switching to modify mode keeps the responsible person fixed: its row is disabled
                // and its arrow hidden. All other inputs become editable, and the issuer is
                // replaced by the logged-in employee.
                type = 2;
                // Re-running the title setup with type 2 changes the title and shows the save text
                // button.
                configActionBar();
                resp_pername.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
                et_resp_name.setEnabled(true);
                lay_resp_pername.setEnabled(false);
                imageViewright.setVisibility(View.INVISIBLE);
                et_jf_id.setEnabled(true);
                et_cz_id.setEnabled(true);
                et_kf_id.setEnabled(true);
                et_kf_s_id.setEnabled(true);
                checd_stand.setEnabled(true);
                issued_per.setText(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
                // In practice this closes the panel, because the edit entry is reachable only
                // while the panel is open.
                if (isShow) {
                    isShow = false;
                } else {
                    isShow = true;
                }
                setShow(isShow);
                break;
            case R.id.del_employee:
                if (isShow) {
                    isShow = false;
                } else {
                    isShow = true;
                }
                setShow(isShow);
                // The panel is closed first, then the confirmation dialog decides whether
                // delRespon runs.
                showDialog();
                break;
            case R.id.tv_cancel:
                if (isShow) {
                    isShow = false;
                } else {
                    isShow = true;
                }
                setShow(isShow);
                break;
            case R.id.lay_resp_pername:
                // The picker opens only outside modify mode; in view mode the row is already
                // disabled by initView. Its result comes back through onActivityResult with
                // request code 1.
                if (type != 2) {
                    Intent intent = new Intent(this, SelectEmployeeActivity.class);
                    intent.putExtra("resp", 1);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.btn_issued:
                addormodifyData(type);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a two-button confirmation. Only the positive button goes on to send the delete
     * request; both buttons dismiss the dialog first.
     */
    private void showDialog() {
        final AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确定删除吗？");
        alertDialog.setPositiveButton("确定", true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                delRespon();
            }
        });
        alertDialog.setNegativeButton("取消", true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

            }
        });
    }

    private void setData() {
        // A null range becomes an empty array, so the length check below skips the deduction
        // boxes. Input such as "2-5" fills the minimum box with 2 and the maximum box with 5.
        String [] kf = respon.getJfcheck() == null ? new String[0] : respon.getJfcheck().split("-");
        if (kf.length >= 2) {
            et_kf_s_id.setText(kf[0]);
            et_kf_id.setText(kf[1]);
        }
        resp_pername.setText(respon.getEmploreename());
        et_resp_name.setText(respon.getRespname());
        // Numeric score and value are turned into text by concatenating with an empty string.
        et_jf_id.setText(respon.getRespscore() + "");
        et_cz_id.setText(respon.getRespvalue() + "");
        checd_stand.setText(respon.getEvaluation());
        issued_per.setText(respon.getDutyxdpeople());
        check_per.setText(respon.getEvaluationpeople());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked employee name is used only when data is present, resultCode is 0 and
        // requestCode is 1. That 1 is the request code passed when launching the picker, and it
        // overwrites the responsible-person label.
        if (data != null && resultCode == 0 && requestCode == 1) {
            String pertName = data.getStringExtra("employeename");
            resp_pername.setText(pertName);
        }
    }
}
