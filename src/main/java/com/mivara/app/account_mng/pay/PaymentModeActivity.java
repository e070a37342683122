/*
 * Lets the user pick one of three payment options for an order and starts that payment. init reads
 * the order id, phone and amount from intent extras. Tapping a rel_ row sets the shared mode field
 * and moves the check mark, and pay_modeBtn dispatches on mode. Mode 1 fetches an order string and
 * runs the Alipay SDK PayTask on a worker thread, whose result returns through mHandler as a
 * dialog. Mode 2 fetches a PayOrder for the WeChat OpenSDK, and mode 3 opens BankPaymentActivity
 * with the amount.
 */
package com.mivara.app.account_mng.pay;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.mivara.app.account_mng.entity.PayOrder;
import com.mivara.app.account_mng.entity.PayResult;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralledor.app.R;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PaymentModeActivity extends BaseActivity implements View.OnClickListener {

    private Context context;
    /**
     * Intent extras read once in init. phone and orderid go into every server order request, and
     * money is shown and forwarded to the bank-payment screen.
     */
    private String phone,orderid,money;
    @BindView(R.id.need_pay)TextView need_pay;
    @BindView(R.id.pay_modeBtn)Button pay_modeBtn;
    @BindView(R.id.rel_zhifubao)RelativeLayout rel_zhifubao;
    @BindView(R.id.rel_weixin)RelativeLayout rel_weixin;
    @BindView(R.id.rel_yinlian)RelativeLayout rel_yinlian;
    @BindView(R.id.img_zhifubao)ImageView img_zhifubao;
    @BindView(R.id.img_weixin)ImageView img_weixin;
    @BindView(R.id.img_yinlian)ImageView img_yinlian;
    /**
     * Holds the last order string the server returned for mode 1, which is handed unchanged to
     * PayTask.payV2.
     */
    private String orderStr;
    /**
     * Holds the last PayOrder the server returned for mode 2; weixpay copies its fields into the
     * PayReq.
     */
    PayOrder payOrder;
    /**
     * Selected payment option: 1 runs createZFBOrder, 2 runs createWXOrder and 3 opens
     * BankPaymentActivity. It starts at 2, so pressing pay without tapping any row takes the mode
     * 2 path.
     */
    private int mode=2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oayment_mode);
        // Must follow setContentView so the @BindView fields are found in the inflated layout;
        // init and configActionBar below read those fields.
        ButterKnife.bind(this);
        context = this;
        isFullScreen(findViewById(R.id.rl_title));
        init();
        configActionBar();
    }
    //判断拨打电话权限是否打开
    public Boolean isCall(){
        // Asks PackageManager whether this app's own package holds CALL_PHONE. The result dialog
        // buttons use it to choose between placing the call and showing a toast.
        return getPackageManager().checkPermission(Manifest.permission.CALL_PHONE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    private void init(){
        // init expects the caller to supply all three extras, as PaymentOrderDetailsActivity does.
        // A missing money extra fails at the contains call below.
        phone=getIntent().getStringExtra("phone");
        orderid=getIntent().getStringExtra("orderid");
        money=getIntent().getStringExtra("money");
        // Pads the amount to two decimals for display. For example, "12" becomes "12.00元" and
        // "12.5" becomes "12.50元". A value that already has two decimals gets no trailing "0".
        need_pay.setText(money+(!money.contains(".")?".00元":(money.length()-money.indexOf('.')==2?"0元":"元")));
        // One listener serves all four clickable views, and onClick tells them apart by view id.
        pay_modeBtn.setOnClickListener(this);
        rel_zhifubao.setOnClickListener(this);
        rel_weixin.setOnClickListener(this);
        rel_yinlian.setOnClickListener(this);
    }

    /**
     * Sets the title text and shows the back box, whose click reaches onClick and finishes the
     * activity.
     */
    private void configActionBar() {
        TextView textView = (TextView) findViewById(R.id.msgActionBarLabTitle);
        textView.setText(R.string.title_zfzx);
        findViewById(R.id.msgActionBarBoxBack).setVisibility(View.VISIBLE);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Row taps only change mode and the check marks; no payment starts until pay_modeBtn is
        // pressed.
        switch (v.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.pay_modeBtn:
                // Dispatches on the last chosen mode. Modes 1 and 2 first fetch order data from
                // the server, while mode 3 opens BankPaymentActivity directly and passes only the
                // amount.
                if(mode==1)
                    createZFBOrder();
                else if(mode==2)
                    createWXOrder();
                else if(mode==3){
                    Intent intent=new Intent(this,BankPaymentActivity.class);
                    intent.putExtra("money",money);
                    startActivity(intent);
                }
                break;
            case R.id.rel_zhifubao:
                mode=1;
                setMode(mode);
                break;
            case R.id.rel_weixin:
                mode=2;
                setMode(mode);
                break;
            case R.id.rel_yinlian:
                mode=3;
                setMode(mode);
                break;
        }
    }

    /**
     * Resets all three images to the unchecked drawable from the easeui resources, then marks only
     * the one matching mode, so for modes 1 to 3 exactly one shows checked.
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
     * Requests payment parameters for this order through YqApiClient.payOrder; the request carries
     * only phone and order id.
     */
    private void createWXOrder() {
        YqApiClient yqApiClient = new YqApiClient();
        PayOrder order=new PayOrder();
        order.setPhone(phone);
        order.setOrder_id(orderid);
        yqApiClient.payOrder(order, new Callback<ReturnVo<PayOrder>>() {
            @Override
            public void success(ReturnVo<PayOrder> returnVo, Response response) {

                // Status 999 opens the re-login dialog. Status 1999 clears the stored token and
                // sets an empty SysToken before setNotWork. Neither one, nor any other non-zero
                // status, starts a payment; other non-zero codes only toast the server message.
                if ( returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(PaymentModeActivity.this,returnVo.getMessage());
                }else if(returnVo.getStatusCode()==1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(),PaymentModeActivity.this);
                }else {
                    if ( returnVo.getStatusCode() == 0) {
                        // Kept in the field and passed on, so weixpay uses the server's appid,
                        // prepay id, nonce, timestamp and sign unchanged.
                        payOrder=returnVo.getData();
                        weixpay(payOrder);
                    } else
                        Toast.makeText(PaymentModeActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Network or conversion failures only toast the Retrofit message, and the activity
                // stays open so pay can be pressed again.
                Toast.makeText(PaymentModeActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Follows the same request shape and status handling as createWXOrder, but through
     * zhiPayOrder, whose data is one order string for the Alipay SDK.
     */
    private void createZFBOrder() {
        YqApiClient yqApiClient = new YqApiClient();
        PayOrder order=new PayOrder();
        order.setPhone(phone);
        order.setOrder_id(orderid);
        yqApiClient.zhiPayOrder(order, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {

                if ( returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(PaymentModeActivity.this,returnVo.getMessage());
                }else if(returnVo.getStatusCode()== 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(),PaymentModeActivity.this);
                }else {
                    if (returnVo != null && returnVo.getStatusCode() == 0) {
                        orderStr = returnVo.getData();
                        Log.i("orderStr",orderStr);
                        zhifubaoPay(orderStr);
                    } else
                        Toast.makeText(PaymentModeActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(PaymentModeActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Message.what tag that marks an Alipay result posted from the worker thread in zhifubaoPay.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created with the no-argument Handler constructor while the activity is constructed, so
     * handleMessage runs on the main thread and can build dialogs from a result produced on the
     * payment thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2, wrapped in PayResult, whose status
                    // string selects the branch below.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    final AlertDialog alertDialog = new AlertDialog(PaymentModeActivity.this);
                    // Read from the spUtilPhone store. PaymentOrderDetailsActivity writes "2"
                    // before opening this screen, and only "1" makes the dialog buttons open
                    // PaymentOrderListActivity; a missing key also skips the list.
                    final String entrance=YqApplication.getInstance().spUtilPhone.getString("ENTRANCE","");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Result code 10 reaches a caller that started this activity for a result;
                        // the dialog buttons then close the activity.
                        setResult(10);
                        alertDialog.setTitle("订单支付成功");
                        alertDialog.setMessage("请及时与您的客户经理联系或拨打服务热线：400-000-0000");
                        // Places the hotline call only when CALL_PHONE is granted and otherwise
                        // toasts; either way the activity finishes.
                        alertDialog.setNegativeButton("拨打热线", true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                if(isCall()) {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                                    startActivity(intent);
                                }else{
                                    Toast.makeText(PaymentModeActivity.this,"需要您打开允许拨打电话权限！", Toast.LENGTH_SHORT).show();
                                }
                                finish();
                            }
                        });
                        alertDialog.setPositiveButton("我知道了", true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                // Opens the order list only when entrance is "1"; in every case
                                // the activity then finishes.
                                if(entrance.equals("1")){
                                    Intent intent=new Intent(PaymentModeActivity.this,PaymentOrderListActivity.class);
                                    startActivity(intent);
                                }
                                finish();
                            }
                        });
                    } else {
                        // 支付失败
                        alertDialog.setTitle("订单支付失败");
                        // Any status other than "9000" lands here, and both buttons again finish
                        // the activity after acting.
                        alertDialog.setMessage("支付失败，请重新支付！");
                        alertDialog.setPositiveButton("我知道了", true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                if(entrance.equals("1")){
                                    Intent intent=new Intent(PaymentModeActivity.this,PaymentOrderListActivity.class);
                                    startActivity(intent);
                                }
                                finish();
                            }
                        });
                        alertDialog.setNegativeButton("拨打热线", false, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                if(isCall()) {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                                    startActivity(intent);
                                }else{
                                    Toast.makeText(PaymentModeActivity.this,"需要您打开允许拨打电话权限！", Toast.LENGTH_SHORT).show();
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
        }
    };


    /**
     * payV2 blocks until the SDK flow returns, so it runs on a new thread, and its result map goes
     * to mHandler instead of being handled on that thread.
     */
    private void zhifubaoPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PaymentModeActivity.this);
                Map<String,String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Posted 500 ms later, when handleMessage turns it into the success or failure
                // dialog.
                mHandler.sendMessageDelayed(msg,500);
            }
        };

        //必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    private void weixpay(PayOrder payOrder) {

        // Builds the OpenSDK API object for the server-given appid, then copies seven PayOrder
        // fields one-to-one into a PayReq.
        IWXAPI api = WXAPIFactory.createWXAPI(this,payOrder.getAppid());
        //2、传入我们自己创建的PayReq中的参数
        PayReq payReq = new PayReq();
        payReq.appId = payOrder.getAppid();
        payReq.partnerId = payOrder.getPartnerId();
        payReq.prepayId = payOrder.getPrepayId();
        payReq.packageValue = payOrder.getPackageValue();
        payReq.nonceStr = payOrder.getNonce_str();
        payReq.timeStamp = payOrder.getTimestamp();
        payReq.sign = payOrder.getSign();
        //3、调用sendReq将id发送到微信支付平台，会自动跳转界面
        api.sendReq(payReq);

        // Finishes right after sendReq, so the outcome of a mode 2 payment never reaches this
        // activity.
        finish();
    }
    /**
     * Requests READ_PHONE_STATE with request code 8 when it is not granted yet;
     * onRequestPermissionsResult checks for that same code.
     */
    public void checkPermission(){
        boolean isCall = (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED);
        if(!isCall){

            ActivityCompat
                    .requestPermissions(
                            this,
                            new String[] { Manifest.permission.READ_PHONE_STATE},
                            8);
            return;

        }

    }
    //读取手机状态权限的申请结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 8 matches checkPermission. A denial of its single requested permission, read from
        // grantResults[0], finishes the activity.
        if (requestCode == 8) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                finish();
            }
        }
    }
    /**
     * This override and finish below only call the superclass and add no behaviour.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void finish() {
        super.finish();
    }
}
