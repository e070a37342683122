/*
 * Collects a company's sign-up details, checks them locally and sends them to the server, then
 * offers to continue to payment. onCreate binds the views and prefills the name, manager and phone
 * fields from the spUtilPhone preferences. Each onResume rebuilds the title bar and asks the
 * server for the account's order status to decide which order indicators to show. Tapping submit
 * runs submitInfo, which stops with a toast at the first failed check and otherwise posts a
 * DakeClass; a success reply opens the dialog from show, whose confirm button starts
 * PaymentDetailsActivity and closes this screen.
 */
package com.mivara.app.account_mng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.account_mng.entity.DakeClass;
import com.mivara.app.account_mng.pay.PaymentDetailsActivity;
import com.mivara.app.account_mng.pay.PaymentOrderListActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 注册
 * */
public class SignUpActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The five input fields and the submit button stay null until ButterKnife.bind runs in
     * onCreate, so init must come after it.
     */
    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.et_boss_name)
    EditText et_boss_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_people_num)
    EditText et_people_num;
    @BindView(R.id.et_people_name)
    EditText et_people_name;
    @BindView(R.id.btn_submit)
    Button btn_submit;//提交报名

    /**
     * Progress dialog shown while the save request is in flight; both the success and failure
     * callbacks dismiss it.
     */
    private HintDialog hintDialog;
    /**
     * Order status text from the last successful getOrderStatus reply; only read inside that
     * callback.
     */
    String order;
    /**
     * Set by submitInfo from the phone field and read later by the confirm button in show, which
     * passes it on to the payment screen.
     */
    String phone;
    /**
     * Request body for getOrderStatus, reused on every onResume with its account overwritten each
     * time; the parameter of show has the same name and hides this field there.
     */
    DakeClass dakeClass=new DakeClass();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        isFullScreen(findViewById(R.id.rl_title));
        // Must follow setContentView so that the bound views exist.
        ButterKnife.bind(this);
        hintDialog = new HintDialog(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        configActionBar();
    }
    private void init(){
        // Missing keys give empty strings, so with nothing stored these fields start blank and
        // submitInfo rejects them as empty.
        et_company_name.setText(YqApplication.getInstance().spUtilPhone.getString("ENTERPRISENAME",""));
        et_boss_name.setText(YqApplication.getInstance().spUtilPhone.getString("PERSONCHARGE",""));
        et_phone.setText(YqApplication.getInstance().spUtilPhone.getString("PHONE",""));
        // Focus starts at the participant count, the first field that is not prefilled.
        et_people_num.requestFocus();
        //监听事件
        btn_submit.setOnClickListener(this);
    }

    //标题栏
    private void configActionBar() {
        TextView txtActionBarLabTitle = (TextView) findViewById(R.id.msgActionBarLabTitle);
        txtActionBarLabTitle.setText(R.string.title_qybmxx);
        findViewById(R.id.msgActionBarBoxBack).setVisibility(View.VISIBLE);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarBoxOrder).setOnClickListener(this);
        // Runs on every onResume, so coming back from the order list refreshes the indicators.
        YqApiClient client = new YqApiClient();
        dakeClass.setAccount(YqApplication.getInstance().spUtilPhone.getString("PHONE",""));
        client.getOrderStatus(dakeClass, new Callback<ReturnVo<DakeClass>>() {
            @Override
            public void success(ReturnVo<DakeClass> orderReturnVo, Response response) {
                // A null reply, missing data or any non-zero status leaves the order box and badge
                // as they already were.
                if (orderReturnVo==null||orderReturnVo.getData()==null||orderReturnVo.getStatusCode() != 0){
                return;
                }
                    order =orderReturnVo.getData().getOrderStatus();
                    Log.i("order", order);
                    // Both are hidden first and then shown by status: "1" keeps both hidden, "2"
                    // shows the order box and the badge, and any other value, such as "3", shows
                    // only the box.
                    findViewById(R.id.msgActionBarBoxOrder).setVisibility(View.GONE);
                    findViewById(R.id.order_msg_number).setVisibility(View.GONE);
                    if (!order.equals("1")){
                        findViewById(R.id.msgActionBarBoxOrder).setVisibility(View.VISIBLE);
                        if (order.equals("2")){
                            findViewById(R.id.order_msg_number).setVisibility(View.VISIBLE);
                        }

            }

            }
            @Override
            public void failure(RetrofitError error) {
                // A network or conversion failure only shows the error message; the indicators are
                // not changed.
                Toast.makeText(SignUpActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_submit://提交
                submitInfo();
                break;
            case R.id.msgActionBarBoxBack://返回
                finish();
                break;
            case R.id.msgActionBarBoxOrder://订单
                Intent intent1 = new Intent(SignUpActivity.this,PaymentOrderListActivity.class);
                startActivity(intent1);
                break;
        }

    }
    /**
     * 提交
     * **/
    private void submitInfo(){
        // Every field is trimmed, so input made only of spaces counts as empty.
        String companyName = et_company_name.getText().toString().trim();//单位名称
        String bossName = et_boss_name.getText().toString().trim();//负责人
        phone = et_phone.getText().toString().trim();//联系电话
        String peopleNum = et_people_num.getText().toString().trim();//参赛人数
        String peopleName = et_people_name.getText().toString().trim();//参赛人姓名

        // Any empty field fails here before the company name rules run.
        if (!StringUtil.isEmpty(companyName) && !StringUtil.isEmpty(bossName) && !StringUtil.isEmpty(
                phone) && !StringUtil.isEmpty(peopleNum) && !StringUtil.isEmpty(peopleName)){
          // Length is counted in chars after trimming: "ABCD" (4) falls through to the length
          // toast below, while a name of 30 chars passes.
          if (!StringUtil.isEmpty(companyName)&&companyName.length()<=30&&companyName.length()>=5){
              // If StringUtil.isLetter or StringUtil.isDigit returns true for the whole name, a
              // toast is shown and no request is sent.
              if (StringUtil.isLetter(companyName)) {
                  Toast.makeText(this,"企业名称英文不能超过2位，不能以 英文结尾",Toast.LENGTH_SHORT).show();
                  return;
              }
              if (StringUtil.isDigit(companyName)) {
                  Toast.makeText(this,"企业名称数字不能超过2位，不能以数字结尾",Toast.LENGTH_SHORT).show();
                  return;
              }
              // Requires eleven digits starting with 1, then a second digit from 3 to 9:
              // "13812345678" passes, while "12812345678" fails on its second digit.
              Pattern mobilePattern = Pattern.compile("^1[3-9][0-9]{9}$");
              // An exact length of 11 characters and the mobile pattern are enforced here; a
              // 10-character number is rejected.
              if (phone == null ||phone.length()!=11 || !mobilePattern.matcher(phone).matches()) {
                  Toast.makeText(this,"手机号有误，请重新输入",Toast.LENGTH_SHORT).show();
                  return;
              }

              //联网点击提交
              hintDialog.show();
              // The account is taken from the stored PHONE, not from the phone field, so the
              // contact number sent may differ from the account.
              YqApiClient client = new YqApiClient();
              DakeClass dc = new DakeClass();
              dc.setEnterprisename(companyName);
              dc.setEmployeename(bossName);
              dc.setPhone(phone);
              dc.setCount(peopleNum);
              dc.setDakenames(peopleName);
              dc.setAccount(YqApplication.getInstance().spUtilPhone.getString("PHONE",""));
              // Every branch of the success callback dismisses the progress dialog first, so no
              // reply leaves it on screen.
              client.dakeSave(dc, new Callback<ReturnVo<DakeClass>>() {
                  @Override
                  public void success(ReturnVo<DakeClass> dateSingleReturnVo, Response response) {
                      hintDialog.dismiss();
                      if (dateSingleReturnVo == null) {
                          return;
                      } else if (dateSingleReturnVo.getStatusCode() == 999) {
                          // Status 999 asks the user to log in again; 1999 clears the stored
                          // token, resets the cached one and passes the message to setNotWork;
                          // both return before the generic check below.
                          YqBizHelper.loginAgainDialog(SignUpActivity.this,dateSingleReturnVo.getMessage());
                          return;
                      } else if (dateSingleReturnVo.getStatusCode() == 1999) {
                          clearTokenDb();//清除token数据
                          YqApplication.setToken(new SysToken());//覆盖token缓存
                          setNotWork(dateSingleReturnVo.getMessage(),SignUpActivity.this);
                          return;
                      }
                      // Status 0 opens the confirmation with the returned data; any other status
                      // shows the server's message.
                      if (dateSingleReturnVo!=null && dateSingleReturnVo.getStatusCode()== 0 ){
                          show(dateSingleReturnVo.getData());
                      }else {
                          Toast.makeText(SignUpActivity.this,dateSingleReturnVo.getMessage(),Toast.LENGTH_SHORT).show();
                      }
                  }
                  @Override
                  public void failure(RetrofitError error) {
                      hintDialog.dismiss();
                      Toast.makeText(SignUpActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                  }
              });

          }else {
              Toast.makeText(this,"企业名称长度为5-30字",Toast.LENGTH_SHORT).show();
          }
        }else {
            Toast.makeText(this,"信息不能为空，请重新输入",Toast.LENGTH_SHORT).show();
        }
    }
/**
 * 温馨提示
 * **/
    public void show(final DakeClass dakeClass){
        final AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setTitle("温馨提示");
        // Uses the order id from the reply's data.
        alertDialog.setMessage("您的报名信息已成功递交，订单编号"+dakeClass.getOrder_id());
        alertDialog.setPositiveButton("确定", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Passes the submitted phone and the returned DakeClass to payment; putExtra with
                // a DakeClass requires it to be Serializable or Parcelable.
                Intent intent = new Intent(SignUpActivity.this, PaymentDetailsActivity.class);
                intent.putExtra("phone",phone);
                intent.putExtra("dakeClass",dakeClass);
                startActivity(intent);
                // Finishing removes the filled form, so pressing back from the payment screen does
                // not return to it.
                finish();
            }
        });
        // Cancel only closes the dialog; the submit button still works, so tapping it again sends
        // another save request.
        alertDialog.setNegativeButton("取消", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

}
