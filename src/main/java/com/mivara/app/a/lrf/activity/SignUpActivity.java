/*
 * A group sign-up form. Company, contact and phone are prefilled from stored preferences.
 * submitInfo checks the five fields and posts them, with the stored account, through dakeSave. On
 * each resume the action bar is rebuilt, and getOrderStatus for the stored account decides whether
 * the order entry and its badge appear. A successful save opens a confirmation dialog; its OK
 * button passes the phone and the returned record to the payment details screen and closes this
 * form.
 */
package com.mivara.app.a.lrf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivara.app.a.lrf.entity.DakeClass;
import com.mivara.app.a.lrf.pay.PaymentDetailsActivity;
import com.mivara.app.a.lrf.pay.PaymentOrderListActivity;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.AlertDialog;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 集体报名
 *
 */
public class SignUpActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.btn_submit)
    Button btn_submit;//提交按钮

    @Bind(R.id.et_company_name)
    EditText et_company_name;//公司名称

    @Bind(R.id.et_boss_name)
    EditText et_boss_name;//负责人姓名

    @Bind(R.id.et_phone)
    EditText et_phone;//联系方式

    @Bind(R.id.et_people_num)
    EditText et_people_num;//报名人数

    @Bind(R.id.et_people_name)
    EditText et_people_name;//报名人名称

    /**
     * Progress hint shown while dakeSave runs. Both the success and the failure callback dismiss
     * it.
     */
    private HintDialog hintDialog;
    /**
     * Request object for the order-status query. Only its account is set; submitInfo builds its
     * own instance for the save.
     */
    DakeClass dakeClass = new DakeClass();
    /**
     * Last order status from getOrderStatus. It stays null until a reply with status code 0
     * arrives.
     */
    String order;
    /**
     * Set by submitInfo and read later by the confirmation dialog's OK handler, after submitInfo
     * has returned.
     */
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Must come after setContentView and before init, because init uses the bound fields.
        ButterKnife.bind(this);
        hintDialog = new HintDialog(this);
        hintDialog.setText("提交报名信息...");
        init();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Called from onResume, so the order-status request runs again each time the screen
        // returns to the front, such as when coming back from the order list.
        configActionBar();
    }

    /**
     * 初始化
     * 实例化
     */
    private void init() {
        // A missing preference key gives empty text, which the empty check in submitInfo then
        // rejects.
        et_company_name.setText(YqApplication.getInstance().spUtilPhone.getString("ENTERPRISENAME", ""));//公司名称
        et_boss_name.setText(YqApplication.getInstance().spUtilPhone.getString("PERSONCHARGE", ""));//负责人姓名
        et_phone.setText(YqApplication.getInstance().spUtilPhone.getString("PHONE", ""));//联系方式

        // Focus goes to the head-count field, the first field that is not prefilled.
        et_people_num.requestFocus();//获取焦点
        btn_submit.setOnClickListener(this);
    }

    /**
     * 设置actionBar
     */
    private void configActionBar() {
        final ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);

        ((TextView)actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("企业报名信息");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setVisibility(View.VISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        // The order box gets its listener here, but it becomes visible only after a status reply.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxOrder).setOnClickListener(this);

        YqApiClient apiClient = new YqApiClient();

        dakeClass.setAccount(YqApplication.getInstance().spUtilPhone.getString("PHONE", ""));
        apiClient.getOrderStatus(dakeClass, new Callback<ReturnVo<DakeClass>>() {
            @Override
            public void success(ReturnVo<DakeClass> returnVo, Response response) {
                // A reply counts only when it is non-null, its data is non-null and its status
                // code is 0. Otherwise the order entry keeps its layout visibility.
                if (returnVo != null && returnVo.getData() != null && returnVo.getStatusCode() == 0) {
                    order = returnVo.getData().getOrderStatus();
                    Log.i("order", order);
                    //订单状态为1时不显示订单入口
                    if (!order.equals("1")) {
                        // Any status other than "1" shows the order box, and "2" also shows the
                        // badge. For example, "0" shows the box without the badge.
                        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxOrder).setVisibility(View.VISIBLE);
                        if (order.equals("2")) {
                            actionbar.getCustomView().findViewById(R.id.order_msg_number).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // A network failure only shows Retrofit's message. The order entry is left
                // unchanged.
                Toast.makeText(SignUpActivity.this, retrofitError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Handles the back box, the order box and the submit button. Any other id is ignored.
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack://返回
                finish();
                break;
            case R.id.msgActionBarBoxOrder://订单
                Intent intent = new Intent(this, PaymentOrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_submit://提交报名信息
                submitInfo();
                break;
        }
    }

    /**
     * 提交报名信息
     */
    private void submitInfo() {
        // Values are trimmed, so a field holding only spaces counts as empty.
        final String company_name = et_company_name.getText().toString().trim();
        final String boss_name = et_boss_name.getText().toString().trim();
        phone = et_phone.getText().toString().trim();
        final String people_num = et_people_num.getText().toString().trim();
        final String people_name = et_people_name.getText().toString().trim();

        // All five fields must be non-empty. Otherwise only the generic empty-input toast is
        // shown.
        if(!StringUtil.isEmpty(company_name) && !StringUtil.isEmpty(boss_name) && !StringUtil.isEmpty(phone)
                && !StringUtil.isEmpty(people_num) && !StringUtil.isEmpty(people_name)){

            // Length is measured after trimming and must be 5 to 30. For example, a 4-character
            // name gets the length toast. The isLetter and then the isDigit rejections follow, and
            // only a name passing both reaches the phone check.
            if(!StringUtil.isEmpty(company_name) && company_name.length() <= 30 && company_name.length() >= 5){
                //检查企业名称
                if (StringUtil.isLetter(company_name)) {
                    Toast.makeText(SignUpActivity.this, "企业名称英文不能超过2位，不能以 英文结尾", Toast.LENGTH_SHORT).show();
                } else if (StringUtil.isDigit(company_name)) {
                    Toast.makeText(SignUpActivity.this, "企业名称数字不能超过2位，不能以数字结尾", Toast.LENGTH_SHORT).show();
                } else {//检查手机号
                    final String regExp = "/^0?(13[0-9]|15[012356789]|17[013678]|18[0-9]|14[57])[0-9]{8}$/";
                    final Pattern p = Pattern.compile(regExp);
                    // The phone passes when it has exactly 11 characters after trimming. For
                    // example, a 12-character entry gets the phone error toast.
                    if(phone!=null && phone.length()==11) {
                        hintDialog.show();
                        //提交报名信息
                        YqApiClient apiClient = new YqApiClient();
                        // A local instance, separate from the field used for the order-status
                        // query.
                        DakeClass dakeClass = new DakeClass();
                        dakeClass.setEnterprisename(company_name);
                        dakeClass.setEmployeename(boss_name);
                        dakeClass.setPhone(phone);
                        dakeClass.setCount(people_num);
                        dakeClass.setDakenames(people_name);
                        // The account comes from the stored PHONE preference, not from the edited
                        // phone field.
                        dakeClass.setAccount(YqApplication.getInstance().spUtilPhone.getString("PHONE", ""));

                        apiClient.dakeSave(dakeClass, new Callback<ReturnVo<DakeClass>>() {
                            @Override
                            public void success(ReturnVo<DakeClass> returnVo, Response response) {
                                hintDialog.dismiss();
                                // A null reply only closes the hint, with no message.
                                if (returnVo == null) {
                                    return;
                                } else if (returnVo.getStatusCode() == 999) {
                                    // Status 999 shows the login-again dialog with the server's
                                    // message.
                                    YqBizHelper.loginAgainDialog(SignUpActivity.this, returnVo.getMessage());
                                } else if (returnVo.getStatusCode() == 1999) {
                                    // Status 1999 clears the stored token, replaces the in-memory
                                    // token with an empty SysToken, and then reports the message
                                    // through setNotWork.
                                    clearTokenDb();
                                    YqApplication.setToken(new SysToken());
                                    setNotWork(returnVo.getMessage(), SignUpActivity.this);
                                } else if (returnVo != null && returnVo.getStatusCode() == 0) {
                                    // Status 0 opens the confirmation dialog with the returned
                                    // record. Any other status shows the server's message.
                                    show(returnVo.getData());
                                } else {
                                    Toast.makeText(SignUpActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void failure(RetrofitError retrofitError) {
                                hintDialog.dismiss();
                                Toast.makeText(SignUpActivity.this, retrofitError.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });

                    }else{
                        Toast.makeText(SignUpActivity.this,"手机号有误，请重新输入",Toast.LENGTH_SHORT).show();
                    }

                }
            }else{
                Toast.makeText(SignUpActivity.this,"企业名称长度为5-30字",Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(SignUpActivity.this,"信息不能为空，请重新输入",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds the confirmation dialog with the returned order id. OK opens PaymentDetailsActivity
     * with the phone and the record, which must be Serializable or Parcelable for putExtra. Cancel
     * only dismisses the dialog, so the user stays on the form.
     */
    public void show(final DakeClass dakeClass) {
        final AlertDialog alertDialog = new AlertDialog(SignUpActivity.this);
        alertDialog.setTitle("温馨提示");
        alertDialog.setMessage("您的报名信息已成功递交，订单编号" + dakeClass.getOrder_id());
        alertDialog.setPositiveButton("确定", true, new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
                Intent detail_intnet = new Intent(SignUpActivity.this, PaymentDetailsActivity.class);
                detail_intnet.putExtra("phone", phone);
                detail_intnet.putExtra("dakeClass", dakeClass);
                startActivity(detail_intnet);
                // Finishing after startActivity means pressing back on the details screen does not
                // return to this form.
                finish();
            }
        });
        alertDialog.setNegativeButton("取消", false, new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
}
