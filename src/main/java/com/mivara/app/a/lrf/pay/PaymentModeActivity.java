/*
 * Screen where the user picks a payment method for one order and starts the payment. onCreate
 * binds the views, reads phone, order id and amount from the launching intent and registers this
 * activity as click listener. onClick stores the chosen row in mode, and the pay button branches
 * on it. Modes 1 and 2 post the order to the server through YqApiClient and hand the reply to the
 * Alipay PayTask on a worker thread or to the WeChat payment API, while mode 3 opens
 * BankPaymentActivity. The Alipay result comes back to the UI thread through mHandler, which shows
 * a success or failure dialog.
 */
package com.mivara.app.a.lrf.pay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.mivara.app.a.lrf.entity.PayOrder;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.ui.MainActivity;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.AlertDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ralledor.app.R;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PaymentModeActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.pay_modeBtn)
    Button pay_modeBtn ;
    @Bind(R.id.rel_zhifubao)
    RelativeLayout rel_zhifubao;
    @Bind(R.id.rel_weixin)
    RelativeLayout rel_weixin;
    @Bind(R.id.rel_yinlian)
    RelativeLayout rel_yinlian;
    @Bind(R.id.img_zhifubao)
    ImageView img_zhifubao;
    @Bind(R.id.img_weixin)
    ImageView img_weixin;
    @Bind(R.id.img_yinlian)
    ImageView img_yinlian;
    @Bind(R.id.need_pay)
    TextView need_pay;
    /**
     * Holds the payment parameters returned for the WeChat path. It is set in createWXOrder's
     * success callback just before weixpay reads it.
     */
    PayOrder payOrder;
    private String phone;
    private String orderid;
    private String money;
    private String orderStr;
    /**
     * 1 is the zhifubao row, 2 the weixin row and 3 the yinlian row. Because it starts at 2,
     * pressing pay before tapping any row takes the WeChat branch.
     */
    private int mode=2;
    /**
     * Set to this in onCreate so that isCall and the service check have a Context to use.
     */
    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oayment_mode);
        // Binding must follow setContentView so the views exist. init must follow binding because
        // it dereferences the bound fields straight away.
        ButterKnife.bind(this);
        context=this;
        init();
        configActionBar();
    }

    /**
     * Asks PackageManager whether this app's package holds CALL_PHONE and returns true only for
     * PERMISSION_GRANTED. The hotline buttons use it to choose between placing the call and
     * showing a toast.
     */
    public Boolean isCall(){
        //check phone is permission
        PackageManager pm = context.getPackageManager();
        boolean permission = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.CALL_PHONE", context.getPackageName()));
        return permission;
    }
    private void init() {
        // The amount is kept as the raw extra string, and the label just appends ".00元" to it, so
        // an extra of "120" is shown as "120.00元".
        phone=getIntent().getStringExtra("phone");
        orderid=getIntent().getStringExtra("orderid");
        money=getIntent().getStringExtra("money");
        need_pay.setText(money+".00元");
        pay_modeBtn.setOnClickListener(this);
        rel_zhifubao.setOnClickListener(this);
        rel_weixin.setOnClickListener(this);
        rel_yinlian.setOnClickListener(this);
    }
    /**
     * Replaces the default bar content with the action_bar_message layout, sets its title text and
     * shows its back box. The back box gets this activity as listener, which is why onClick
     * handles msgActionBarBoxBack.
     */
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled( true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView mTitleTextView = (TextView)actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        mTitleTextView.setText("支付中心");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setVisibility(View.VISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // Row clicks only update mode and the check marks. Nothing is sent until pay_modeBtn is
        // clicked.
        switch (view.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.rel_weixin:
                mode=2;
                setMode(mode);
                break;
            case R.id.rel_zhifubao:
                mode=1;
                setMode(mode);
                break;
            case R.id.rel_yinlian:
                mode=3;
                setMode(mode);
                break;
            case R.id.pay_modeBtn:
                if(mode==1){
                    createZFBOrder();
                    // A running TopFloatService is stopped through the static MainActivity
                    // instance right after the order request is queued. This happens before the
                    // server reply or the payment result arrives.
                    if (isServiceRunning(context, "com.mivara.app.a.lrf.service.TopFloatService")) {
                        MainActivity.mainActivity.toStopService();
                    }
                }else if(mode==2){
                    createWXOrder();
                    if (isServiceRunning(context, "com.mivara.app.a.lrf.service.TopFloatService")) {
                        MainActivity.mainActivity.toStopService();
                    }
                }else if(mode==3){
                    // This branch makes no server call here. Only the amount is passed on, and
                    // this screen stays open underneath.
                    Intent intent=new Intent(this,BankPaymentActivity.class);
                    intent.putExtra("money",money);
                    startActivity(intent);
                }
                break;
        }
    }
    /**
     * All three markers are first reset to check_off. Afterwards exactly one shows check_on for
     * mode 1, 2 or 3, and any other value leaves all three off.
     */
    private void setMode(int mode) {
        img_zhifubao.setBackgroundResource(com.hyphenate.easeui.R.drawable.check_off);
        img_weixin.setBackgroundResource(com.hyphenate.easeui.R.drawable.check_off);
        img_yinlian.setBackgroundResource(com.hyphenate.easeui.R.drawable.check_off);
        if(mode==1){
            img_zhifubao.setBackgroundResource(R.drawable.check_on);
        }else if(mode==2){
            img_weixin.setBackgroundResource(R.drawable.check_on);
        }else if(mode==3){
            img_yinlian.setBackgroundResource(R.drawable.check_on);
        }
    }
    /**
     * Sends only phone and order id through payOrder. The reply is handled in the Retrofit
     * callback below.
     */
    private void createWXOrder() {
        YqApiClient apiClient = new YqApiClient();
        PayOrder order=new PayOrder();
        order.setPhone(phone);
        order.setOrder_id(orderid);
        apiClient.payOrder(order, new Callback<ReturnVo<PayOrder>>() {

            @Override
            public void success(ReturnVo<PayOrder> returnVo,Response response) {
                // Status 999 opens the login-again dialog. 1999 clears the stored token, installs
                // an empty SysToken and calls setNotWork. 0 passes the returned data on to
                // payment, and any other status shows the server message in a toast.
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(PaymentModeActivity.this,returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(),PaymentModeActivity.this);
                } else if (returnVo!=null&&returnVo.getStatusCode() == 0) {
                    payOrder=returnVo.getData();
                    Log.i("payOrder",payOrder.toString());
                    // The PayOrder returned on status 0 supplies every field that weixpay copies
                    // into the PayReq.
                    weixpay(payOrder);
                }else {
                    Toast.makeText(PaymentModeActivity.this, returnVo.getMessage()+"111", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // A Retrofit error only shows a toast. mode and the screen stay unchanged, so the
                // user can press pay again.
                Toast.makeText(PaymentModeActivity.this, retrofitError.getMessage()+"222", Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * Value of msg.what that lets mHandler recognize the Alipay result message.
     */
    private static final int SDK_PAY_FLAG = 1;
    private void createZFBOrder(){
        YqApiClient apiClient = new YqApiClient();
        PayOrder order=new PayOrder();
        order.setPhone(phone);
        order.setOrder_id(orderid);
        // Sends the same request fields as createWXOrder, but zhiPayOrder returns a single string.
        // That string is passed unchanged to payV2 as the order info.
        apiClient.zhiPayOrder(order, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(PaymentModeActivity.this,returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(),PaymentModeActivity.this);
                } else if (returnVo!=null&&returnVo.getStatusCode() == 0) {
                    orderStr=returnVo.getData();
                    Log.i("orderStr",orderStr);
                    zhifubaoPay(orderStr);
                }else {
                    Toast.makeText(PaymentModeActivity.this, returnVo.getMessage() + "111", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                Toast.makeText(PaymentModeActivity.this, retrofitError.getMessage() + "222", Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void zhifubaoPay(String orderInfo){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PaymentModeActivity.this);
                // payV2 does not return until the payment flow ends, which is why this runs on its
                // own thread rather than on the UI thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map cannot update views from this worker thread, so it is posted to
                // mHandler instead.
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Created in a field initializer while the activity is constructed on the main thread, so
     * handleMessage runs on the UI thread where dialogs and startActivity can be used.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:{
                    // PayResult wraps the map returned by payV2. Only the resultStatus string
                    // decides which dialog is built here.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    final AlertDialog alertDialog=new AlertDialog(PaymentModeActivity.this);
                    // 判断resultStatus 为9000则代表支付成功
                    String entrance = YqApplication.getInstance().spUtilPhone.getString("ENTRANCE", "");
                    // Any other status string goes to the failure dialog, whether the payment
                    // failed or the user left the payment flow.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        alertDialog.setTitle("订单支付成功");
                        alertDialog.setMessage("请及时与您的客户经理联系或拨打服务热线：" + "400-000-0000");
                        alertDialog.setNegativeButton("拨打热线",true,new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                                // ACTION_CALL dials at once and needs CALL_PHONE, so without that
                                // permission only a toast is shown. In both cases the activity
                                // then finishes.
                                if(isCall()) {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
                                    startActivity(intent);
                                }else {
                                    Toast.makeText(PaymentModeActivity.this, "需要您打开允许拨打电话权限！", Toast.LENGTH_SHORT).show();
                                }
                                finish();
                            }
                        });
                        alertDialog.setPositiveButton("我知道了",true,new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                                // Called on a non-null string, because the getString default is ""
                                // rather than null.
                                if(entrance.equals("1")){
                                    Intent intent=new Intent(PaymentModeActivity.this,PaymentOrderListActivity.class);
                                    startActivity(intent);
                                }
                                finish();
                            }
                        });

                    } else {
                        alertDialog.setTitle("订单支付失败");
                        alertDialog.setMessage("支付失败，请重新支付！");
                        alertDialog.setPositiveButton("我知道了",true,new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                                if(entrance.equals("1")){
                                    Intent intent=new Intent(PaymentModeActivity.this,PaymentOrderListActivity.class);
                                    startActivity(intent);
                                }
                                finish();
                            }
                        });
                        // Same hotline action as in the success dialog, so a failed payment also
                        // finishes the activity whichever button is pressed.
                        alertDialog.setNegativeButton("拨打热线",false,new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                                if(isCall()) {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
                                    startActivity(intent);
                                }else {
                                    Toast.makeText(PaymentModeActivity.this, "需要您打开允许拨打电话权限！", Toast.LENGTH_SHORT).show();
                                }
                                finish();
                            }
                        });
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };
    //微信支付
    private void weixpay(PayOrder order){
        // Registers the API with the app id returned by the server, then fills PayReq from the
        // same PayOrder. sendReq hands the request to the WeChat app, and this activity finishes
        // at once without waiting here for a payment result.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, order.getAppid());
        PayReq req = new PayReq();
        req.appId = order.getAppid();
        req.partnerId = order.getPartnerId();
        req.prepayId=order.getPrepayId();
        req.packageValue = order.getPackageValue();
        req.nonceStr=order.getNonce_str();
        req.timeStamp=order.getTimestamp();
        req.sign=order.getSign();
        msgApi.sendReq(req);
        finish();
    }
}
