/*
 * Lets the user pick one of three payment routes for a renewal order and start payment with it.
 * The amount, time and peoples values arrive as intent extras; tapping a row stores the choice in
 * mode and redraws the check marks, and the pay button dispatches on mode. Mode 1 asks the server
 * for an order string and runs the Alipay SDK on a worker thread, which hands its result map to
 * mHandler for a success or failure dialog. Mode 2 asks the server for a PayOrder and forwards it
 * to the WeChat SDK, and mode 3 opens BankPaymentActivity with the amount.
 */
package com.mivara.app.home.part_mine.activity;

import android.annotation.SuppressLint;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.mivara.app.account_mng.entity.PayOrder;
import com.mivara.app.account_mng.entity.PayResult;
import com.mivara.app.account_mng.pay.BankPaymentActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.RenewVersion;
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

public class RenewPaymentModeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.pay_modeBtn)
    Button pay_modeBtn;
    private Context context;
    private int mode = 2;//默认微信支付
    @BindView(R.id.rel_zhifubao)
    RelativeLayout rel_zhifubao;
    @BindView(R.id.rel_weixin)
    RelativeLayout rel_weixin;
    @BindView(R.id.rel_yinlian)
    RelativeLayout rel_yinlian;
    @BindView(R.id.img_zhifubao)
    ImageView img_zhifubao;
    @BindView(R.id.img_weixin)
    ImageView img_weixin;
    @BindView(R.id.img_yinlian)
    ImageView img_yinlian;
    @BindView(R.id.need_pay)
    TextView need_pay;
    /**
     * Raw intent extras read in init and sent unchanged in each order request; money is also shown
     * on screen and passed to BankPaymentActivity.
     */
    private String money;
    private String time;
    private String peoples;
    /**
     * Set from the server reply on the mode 2 route just before it is handed to weixpay.
     */
    PayOrder payOrder;
    // 支付宝支付业务
    private static final int SDK_PAY_FLAG = 1;//支付宝
    private String orderStr;//支付宝订单信息
    private String result;//支付宝支付结果
    private String orderid;//支付宝订单号
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oayment_mode);
        // Binding must happen before init and configActionBar, because both touch the bound views.
        ButterKnife.bind(this);
        context = this;
        isFullScreen(findViewById(R.id.rl_title));
        init();
        configActionBar();
    }
    /**
     * Asks PackageManager whether this app's package holds CALL_PHONE; both hotline buttons in
     * mHandler's dialogs use it to choose between placing the call and showing a toast.
     */
    public Boolean isCall(){
        PackageManager pkm = getPackageManager();
        boolean has_permission =  (PackageManager.PERMISSION_GRANTED == pkm.checkPermission("android.permission.CALL_PHONE", getPackageName()));
        return has_permission;
    }
    private void init() {
        time = getIntent().getStringExtra("time");
        money = getIntent().getStringExtra("money");
        peoples = getIntent().getStringExtra("peoples");
        // The extra is shown with a fixed suffix, so money "300" displays as "300.00元".
        need_pay.setText(money + ".00元");
        pay_modeBtn.setOnClickListener(this);
        rel_zhifubao.setOnClickListener(this);
        rel_weixin.setOnClickListener(this);
        rel_yinlian.setOnClickListener(this);
    }

    private void configActionBar() {
        TextView top_text = (TextView) findViewById(R.id.msgActionBarLabTitle);
        top_text.setText(R.string.title_zfzx);
        findViewById(R.id.msgActionBarBoxBack).setVisibility(View.VISIBLE);
        // The back box shares the activity's click listener and is closed by the
        // msgActionBarBoxBack case in onClick.
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    /**
     * Sends orderid (set by createZFBOrder) to payOrderzhi; the callback writes the reply message
     * into the result field, and the method returns whatever that field holds at the moment it
     * returns.
     */
    private String getZhi() {
        YqApiClient yqApiClient = new YqApiClient();
        RenewVersion renewVersion = new RenewVersion();
        //调通数据查询
        renewVersion.setId(orderid);
        yqApiClient.payOrderzhi(renewVersion, new Callback<ReturnVo>() {
            @Override
            public void success(ReturnVo result, Response response) {
                if (result == null || result.getStatusCode() != 0) {
                    Toast.makeText(RenewPaymentModeActivity.this, result.getMessage() + "111", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Qualified with the outer instance because the callback parameter is also named
                // result and would otherwise hide the field.
                RenewPaymentModeActivity.this.result = result.getMessage();//返回的订单信息
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(RenewPaymentModeActivity.this, error.getMessage() + "222", Toast.LENGTH_SHORT).show();
            }
        });
        return this.result;
    }


    @Override
    public void onClick(View v) {
        // Row taps only record a choice; nothing is sent to a server until pay_modeBtn is pressed,
        // and then the stored mode picks the route.
        switch (v.getId()) {
            case R.id.pay_modeBtn:
                if (mode == 1) {
                    createZFBOrder();
                } else if (mode == 2) {
                    // mHandler reads this key after an Alipay result and opens VipinfoActivity
                    // only when it holds "1", so storing "3" here leaves that screen closed.
                    YqApplication.getInstance().spUtilPhone.putString("ENTRANCE","3");
                    createWXOrder();
                } else if (mode == 3) {
                    // The bank route makes no server call here; only the amount is passed on.
                    Intent intent = new Intent(this, BankPaymentActivity.class);
                    intent.putExtra("money",money);
                    startActivity(intent);
                }
                break;
            case R.id.rel_zhifubao:
                // Each row case sets the field and redraws separately, since setMode's parameter
                // hides the field and never assigns it.
                mode = 1;
                setMode(1);
                break;
            case R.id.rel_weixin:
                mode = 2;
                this.setMode(2);
                break;
            case R.id.rel_yinlian:
                mode = 3;
                setMode(3);
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
        }
    }

    /**
     * Clears all three marks first so exactly one stays checked; a value outside 1 to 3 leaves all
     * three unchecked.
     */
    private void setMode(int mode) {
        img_zhifubao.setBackgroundResource(com.hyphenate.easeui.R.drawable.check_off);
        img_weixin.setBackgroundResource(com.hyphenate.easeui.R.drawable.check_off);
        img_yinlian.setBackgroundResource(com.hyphenate.easeui.R.drawable.check_off);
        if (mode == 1) {
            img_zhifubao.setBackgroundResource(R.drawable.check_on);
        } else if (mode == 2) {
            img_weixin.setBackgroundResource(R.drawable.check_on);
        } else if (mode == 3) {
            img_yinlian.setBackgroundResource(R.drawable.check_on);
        }
    }

    /**
     * Requests a renewal PayOrder from the server, then checks the reply in a fixed order: a null
     * reply is ignored, code 999 and code 1999 get their own handling, any other non-zero code is
     * toasted, and only code 0 reaches weixpay.
     */
    private void createWXOrder() {
        YqApiClient yqApiClient = new YqApiClient();
        RenewVersion renewVersion = new RenewVersion();
        //调通数据查询
        renewVersion.setEnttime(time);
        renewVersion.setMoney(money);
        renewVersion.setPeoples(peoples);
        yqApiClient.payRenewOrder(renewVersion, new Callback<ReturnVo<PayOrder>>() {
            @Override
            public void success(ReturnVo<PayOrder> result, Response response) {
                if (result == null) {
                    return;
                }
                // Code 999 shows the login-again dialog with the server message and stops.
                if (result.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(RenewPaymentModeActivity.this, result.getMessage());
                    return;
                }
                if (result.getStatusCode() == 1999) {
                    // For code 1999 the stored token table is cleared, the app token is swapped
                    // for an empty SysToken, and only then does setNotWork show the message.
                    RenewPaymentModeActivity.this.clearTokenDb();

                    YqApplication.setToken(new SysToken());
                    setNotWork(result.getMessage(), RenewPaymentModeActivity.this);
                    return;
                }
                if (result == null || result.getStatusCode() != 0) {
                    Toast.makeText(RenewPaymentModeActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                payOrder = result.getData();
                Log.i("payOrder",payOrder.toString());
                weixpay(payOrder);
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(RenewPaymentModeActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Follows the same reply checks as createWXOrder, but on code 0 the data is the order string
     * passed to the Alipay SDK and the message is kept as the order id.
     */
    private void createZFBOrder() {
        YqApiClient yqApiClient = new YqApiClient();
        RenewVersion renewVersion = new RenewVersion();
        //调通数据查询
        renewVersion.setEnttime(time);
        renewVersion.setMoney(money);
        renewVersion.setPeoples(peoples);
        yqApiClient.zhiRenewOrder(renewVersion, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> result, Response response) {
                if (result == null) {
                    return;
                }
                if (result.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(RenewPaymentModeActivity.this, result.getMessage());
                    return;
                }
                if (result.getStatusCode() == 1999) {
                    RenewPaymentModeActivity.this.clearTokenDb();

                    YqApplication.setToken(new SysToken());
                    setNotWork(result.getMessage(), RenewPaymentModeActivity.this);
                    return;
                }
                if (result == null || result.getStatusCode() != 0) {
                    Toast.makeText(RenewPaymentModeActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                orderStr = result.getData();
                // The order id is taken from the message field, not the data; getZhi is the only
                // reader of orderid.
                orderid = result.getMessage();
                Log.i("orderStr",orderStr);
                zhifubaoPay(orderStr);
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(RenewPaymentModeActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //支付宝
    private void zhifubaoPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow returns, which is why this runs on the new
                // thread started below and not on the UI thread.
                PayTask alipay = new PayTask(RenewPaymentModeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map goes back through mHandler so the dialog is built on the thread
                // that owns the handler.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //微信支付
    private void weixpay(PayOrder payOrder) {
        // Copies each signing field of the server's PayOrder into a PayReq and sends it through an
        // IWXAPI created for the same app id.
        IWXAPI api = WXAPIFactory.createWXAPI(RenewPaymentModeActivity.this, payOrder.getAppid());
        PayReq req = new PayReq();
        req.appId = payOrder.getAppid();
        req.partnerId = payOrder.getPartnerId();
        req.prepayId = payOrder.getPrepayId();
        req.packageValue = payOrder.getPackageValue();
        req.nonceStr = payOrder.getNonce_str();
        req.timeStamp = payOrder.getTimestamp();
        req.sign = payOrder.getSign();
        api.sendReq(req);
        // The activity closes right after the request is sent, so this class shows no dialog for
        // the WeChat result.
        finish();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();

            // 判断resultStatus 为9000则代表支付成功
            final AlertDialog alertDialog = new AlertDialog(RenewPaymentModeActivity.this);
            // Read once per result; the "我知道了" button below opens VipinfoActivity only when this
            // is "1".
            final String entrance = YqApplication.getInstance().spUtilPhone.getString("ENTRANCE", "");
            if (TextUtils.equals(resultStatus, "9000")) {
                alertDialog.setTitle("订单支付成功");
                alertDialog.setMessage("请及时与您的客户经理联系或拨打服务热线：400-000-0000");
                alertDialog.setNegativeButton("拨打热线", true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();

                        // When the permission is missing only a toast is shown, and the activity
                        // still finishes either way.
                        if(isCall()){
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri
                                    .parse("tel:4000000000"));
                            startActivity(intent);
                        }else{
                            Toast.makeText(RenewPaymentModeActivity.this, "需要您打开允许拨打电话权限！", Toast.LENGTH_SHORT).show();
                        }
                        RenewPaymentModeActivity.this.finish();
                    }
                });
                alertDialog.setPositiveButton("我知道了", true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                        if (entrance.equals("1")) {
                            Intent intent = new Intent(RenewPaymentModeActivity.this, VipinfoActivity.class);
                            startActivity(intent);
                        }
                        RenewPaymentModeActivity.this.finish();
                        // Besides this activity, it also finishes the instance held in
                        // UpgradeActivity's static upgradeActivity field.
                        UpgradeActivity.upgradeActivity.finish();
                    }
                });
            } else {
                alertDialog.setTitle("订单支付失败");
                alertDialog.setMessage("支付失败，请重新支付！");
                alertDialog.setPositiveButton("我知道了", true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                        RenewPaymentModeActivity.this.finish();
                    }
                });
                alertDialog.setNegativeButton("拨打热线", false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();

                        if(isCall()){
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri
                                    .parse("tel:4000000000"));
                            startActivity(intent);
                        }else{
                            Toast.makeText(RenewPaymentModeActivity.this, "需要您打开允许拨打电话权限！", Toast.LENGTH_SHORT).show();
                        }
                        RenewPaymentModeActivity.this.finish();
                    }
                });
            }
        }
    };
}
