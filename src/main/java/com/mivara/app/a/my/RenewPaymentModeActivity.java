/*
 * Runs a renewal payment screen. It reads time, money and peoples from the launching intent, shows
 * the amount, and lets the user pick one of three modes by tapping a row. The pay button then
 * takes one of three paths. Mode 1 asks the server for an order string and runs the Alipay PayTask
 * on a worker thread, whose result comes back to mHandler as a message and is shown in a success
 * or failure dialog. Mode 2 asks the server for a PayOrder and sends it as a WeChat PayReq, and
 * mode 3 opens BankPaymentActivity. The mode and the order fields are shared between the click
 * handler and the asynchronous callbacks.
 */
package com.mivara.app.a.my;

import android.Manifest;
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
import com.mivara.app.a.lrf.pay.BankPaymentActivity;
import com.mivara.app.a.lrf.pay.PayResult;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.RenewVersion;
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

/**
 * 类名: 续费支付
 */
public class RenewPaymentModeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set as what on the message carrying the Alipay result. handleMessage does not read what and
     * casts msg.obj straight to a Map, so only pay results may be sent to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * These bound views are filled by ButterKnife.bind in onCreate and are null before it runs.
     */
    @Bind(R.id.pay_modeBtn)
    Button pay_modeBtn;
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
     * Selected mode: 1, 2 or 3. It starts at 2, so pressing pay without tapping a row follows the
     * mode 2 path.
     */
    private int mode = 2;
    /**
     * Request inputs copied from the intent in init and sent unchanged in each order request.
     */
    private String peoples;
    private String time;
    /**
     * orderStr and orderid are set only by a successful createZFBOrder response, from its data and
     * message.
     */
    private String orderStr;
    private String money;
    private String orderid;

    private Context context;
    /**
     * Written by the getZhi callback when payOrderzhi returns status 0.
     */
    private String result;
    /**
     * Set from a successful createWXOrder response before weixpay is called.
     */
    PayOrder payOrder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oayment_mode);
        // Binding must happen before init, which sets text and listeners on the bound views.
        ButterKnife.bind(this);
        context = this;
        init();
        configActionBar();
    }

    /**
     * Only checks whether CALL_PHONE is granted to this package; it never asks for it. The dialogs
     * use it before firing ACTION_CALL.
     */
    public Boolean isCall() {
        boolean permissionGranted =
                PackageManager.PERMISSION_GRANTED ==
                        getPackageManager().checkPermission(Manifest.permission.CALL_PHONE, getPackageName());
        return permissionGranted;

    }

    private void init() {
        time = getIntent().getStringExtra("time");
        money = getIntent().getStringExtra("money");
        peoples = getIntent().getStringExtra("peoples");
        // Appends ".00" and 元 to the raw extra. For money "199" the label reads "199.00元", and a
        // missing extra shows "null.00元".
        need_pay.setText(money + ".00" + "元");
        // One listener, this activity, serves all four views; onClick tells them apart by id.
        pay_modeBtn.setOnClickListener(this);
        rel_zhifubao.setOnClickListener(this);
        rel_weixin.setOnClickListener(this);
        rel_yinlian.setOnClickListener(this);
    }

    private void configActionBar() {
        ActionBar actionbar = super.getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        // Replaces the standard title with a custom view whose back box is also routed to onClick,
        // where it finishes the activity.
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView titleLabText = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        titleLabText.setText("支付中心");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setVisibility(View.VISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }


    private String getZhi() {
        YqApiClient yqApiClient = new YqApiClient();
        RenewVersion renewVersion = new RenewVersion();
        renewVersion.setId(orderid);
        // Sends orderid, which only createZFBOrder's response sets, to payOrderzhi. The callback
        // later stores the reply message in result on status 0 and otherwise shows it in a toast.
        yqApiClient.payOrderzhi(renewVersion, new Callback<ReturnVo>() {
            @Override
            public void success(ReturnVo returnVo, Response response) {
                if (returnVo != null && returnVo.getStatusCode() == 0) {
                    result = returnVo.getMessage();
                } else {
                    Toast.makeText(RenewPaymentModeActivity.this, returnVo.getMessage() + "111", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(RenewPaymentModeActivity.this, error.getMessage() + "222", Toast.LENGTH_SHORT).show();
            }
        });

        return result;
    }

    @Override
    public void onClick(View view) {
        // Each row tap stores its mode and redraws the check images. The pay button acts on
        // whatever mode is stored at that moment.
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack: {
                finish();
            }
            break;
            case R.id.rel_weixin: {
                mode = 2;
                setMode(mode);
            }
            break;
            case R.id.rel_zhifubao: {
                mode = 1;
                setMode(mode);
            }
            break;
            case R.id.rel_yinlian: {
                mode = 3;
                setMode(mode);
            }
            break;

            case R.id.pay_modeBtn: {
                //支付宝
                if (mode == 1) {
                    createZFBOrder();
                    // The order request is asynchronous, so this service check runs right away,
                    // before the server has replied.
                    if (isServiceRunning(context, "com.mivara.app.a.lrf.service.TopFloatService")) {
                        MainActivity.mainActivity.toStopService();
                    }

                }
                //微信
                else if (mode == 2) {

                    // Stores "3" under ENTRANCE. mHandler opens VipinfoActivity only when ENTRANCE
                    // is "1", and mHandler is only reached by the mode 1 path.
                    YqApplication.getInstance().spUtilPhone.putString("ENTRANCE", "3");
                    createWXOrder();
                    if (isServiceRunning(context, "com.mivara.app.a.lrf.service.TopFloatService")) {
                        MainActivity.mainActivity.toStopService();
                    }
                }
                // 银联
                else if (mode == 3) {
                    // Only money is passed on. time and peoples are not sent to
                    // BankPaymentActivity.
                    Intent intent = new Intent(this, BankPaymentActivity.class);
                    intent.putExtra("money", money);
                    startActivity(intent);
                }


            }
            default:

        }
    }

    /**
     * Turns all three images off with check_off from the easeui resources, then turns on the
     * chosen one. A mode other than 1, 2 or 3 leaves all three off.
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
     * Posts time, money and peoples to payRenewOrder. In the callback a null body is ignored.
     * Status 999 shows the login-again dialog. Status 1999 clears the stored token, resets it to
     * an empty SysToken and calls setNotWork. Status 0 keeps the PayOrder and starts weixpay, and
     * any other status shows a toast.
     */
    private void createWXOrder() {
        YqApiClient apiClient = new YqApiClient();
        RenewVersion renewVersion = new RenewVersion();
        renewVersion.setEnttime(time);
        renewVersion.setMoney(money);
        renewVersion.setPeoples(peoples);
        apiClient.payRenewOrder(renewVersion, new Callback<ReturnVo<PayOrder>>() {
            @Override
            public void success(ReturnVo<PayOrder> payOrderReturnVo, Response response) {
                if (payOrderReturnVo == null) {
                    return;
                }

                if (payOrderReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(RenewPaymentModeActivity.this, payOrderReturnVo.getMessage());
                } else if (payOrderReturnVo.getStatusCode() == 1999) {
                    // The token is cleared in the database before the in-memory token is replaced,
                    // so both are reset before setNotWork runs.
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(payOrderReturnVo.getMessage(), RenewPaymentModeActivity.this);
                } else if (payOrderReturnVo != null && payOrderReturnVo.getStatusCode() == 0) {
                    payOrder = payOrderReturnVo.getData();
                    Log.i("payOrder", payOrder.toString());


                    weixpay(payOrder);
                } else {
                    Toast.makeText(RenewPaymentModeActivity.this, payOrderReturnVo.getMessage() + "111", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(RenewPaymentModeActivity.this, error.getMessage() + "222", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uses the same status handling as createWXOrder, but calls zhiRenewOrder. On status 0, data
     * is the order string handed to the Alipay SDK and message is kept as orderid.
     */
    private void createZFBOrder() {
        YqApiClient apiClient = new YqApiClient();
        RenewVersion renewVersion = new RenewVersion();
        renewVersion.setEnttime(time);
        renewVersion.setMoney(money);
        renewVersion.setPeoples(peoples);
        apiClient.zhiRenewOrder(renewVersion, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
                if (stringReturnVo == null) {
                    return;
                }
                if (stringReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(RenewPaymentModeActivity.this, stringReturnVo.getMessage());
                } else if (stringReturnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(stringReturnVo.getMessage(), RenewPaymentModeActivity.this);
                } else if (stringReturnVo != null && stringReturnVo.getStatusCode() == 0) {
                    orderStr = stringReturnVo.getData();
                    orderid = stringReturnVo.getMessage();
                    Log.i("orderStr", orderStr);


                    zhifubaoPay(orderStr);
                } else {
                    Toast.makeText(RenewPaymentModeActivity.this, stringReturnVo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(RenewPaymentModeActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * payV2 blocks until the payment finishes, so it runs on a new thread. Its result map is then
     * posted to mHandler so the dialog is built on the main thread.
     */
    private void zhifubaoPay(final String orderStr) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(RenewPaymentModeActivity.this);
                // 调用支付接口
                Map<String, String> result = alipay.payV2(orderStr, true);

                // mHandler was created while the activity was being constructed, so it is tied to
                // the main thread's looper, and sending to it switches back to the UI thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);

            }
        };
        // 在子线程中调用支付接口
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void weixpay(PayOrder payOrder) {
        // The IWXAPI and every PayReq field come from the server's PayOrder, and nothing is
        // computed here.
        IWXAPI api = WXAPIFactory.createWXAPI(this, payOrder.getAppid());


        PayReq req = new PayReq();

        req.appId = payOrder.getAppid();
        req.partnerId = payOrder.getPartnerId();
        req.prepayId = payOrder.getPrepayId();
        req.packageValue = payOrder.getPackageValue();
        req.nonceStr = payOrder.getNonce_str();
        req.timeStamp = payOrder.getTimestamp();
        req.sign = payOrder.getSign();

        // sendReq hands the request to the WeChat app, and the activity finishes right after. No
        // payment result comes back to this screen, and mHandler is never used on this path.
        api.sendReq(req);
        finish();

    }

    /**
     * Wraps the result map in PayResult and shows a success dialog for status "9000" or a failure
     * dialog otherwise. Both dialogs offer a hotline call and finish this activity when either
     * button is pressed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            PayResult payResult = new PayResult((Map<String, String>) msg.obj);

            payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            final AlertDialog alertDialog = new AlertDialog(RenewPaymentModeActivity.this);
            // Read once when the result arrives and captured by the success dialog's positive
            // button. Its default of "" never matches "1".
            final String entrance = YqApplication.getInstance().spUtilPhone.getString("ENTRANCE", "");
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                //支付成功

                alertDialog.setTitle("订单支付成功");
                alertDialog.setMessage("请及时与您的客户经理联系或拨打服务热线：400-000-0000");
                alertDialog.setNegativeButton("拨打热线", true, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        if (isCall()) {
                            // ACTION_CALL dials without user confirmation and needs CALL_PHONE, so
                            // it is fired only when isCall reports the permission as granted.
                            // Otherwise a toast asks the user to enable it.
                            Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                            startActivity(call);
                        } else {
                            Toast.makeText(RenewPaymentModeActivity.this, "需要您打开允许拨打电话权限！", Toast.LENGTH_SHORT).show();
                        }

                        finish();
                    }
                });
                alertDialog.setPositiveButton("我知道了", true, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        // Only an ENTRANCE of "1" opens VipinfoActivity. The mode 2 path writes
                        // "3", and this path does not write ENTRANCE at all.
                        if (entrance.equals("1")) {
                            Intent intent = new Intent(RenewPaymentModeActivity.this, VipinfoActivity.class);
                            startActivity(intent);
                        }
                        finish();
                        // Also finishes the UpgradeActivity held in that static field, so both
                        // screens close after a successful payment.
                        UpgradeActivity.upgradeActivity.finish();

                    }
                });

            } else {
                //支付失败
                alertDialog.setTitle("订单支付失败");
                alertDialog.setMessage("支付失败，请重新支付！");
                // On failure, "我知道了" only dismisses the dialog and closes this activity, so the
                // user must start the payment again.
                alertDialog.setPositiveButton("我知道了", true, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        finish();
                    }
                });
                alertDialog.setNegativeButton("拨打热线", false, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        if (isCall()) {
                            Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                            startActivity(call);
                        } else {
                            Toast.makeText(RenewPaymentModeActivity.this, "需要您打开允许拨打电话权限！", Toast.LENGTH_SHORT).show();
                        }

                        finish();
                    }
                });
            }
        }
    };
}
