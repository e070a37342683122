/*
 * Shows the details of one order, passed in as a serialized object, and starts the payment flow
 * for it. onCreate binds the views and fills them from the intent extra. onResume sets up the
 * action bar and asks the server for the order status of the account saved under "PHONE".
 * Depending on the reply, it shows an order-list entry and a badge. The pay button hands the
 * order's account, id and amount to PaymentModeActivity and closes this screen.
 */
package com.mivara.app.account_mng.pay;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.account_mng.entity.DakeClass;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.ralledor.app.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 支付页面(显示订单详情)
 *
 */

public class PaymentDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.payBtn)
    Button payBtn;
    @BindView(R.id.signup_title)
    TextView signup_title;
    @BindView(R.id.signup_order)
    TextView signup_order;
    @BindView(R.id.signup_money)
    TextView signup_money;
    @BindView(R.id.signup_time)
    TextView signup_time;
    @BindView(R.id.signup_address)
    TextView signup_address;
    @BindView(R.id.signup_pename)
    TextView signup_pename;
    @BindView(R.id.signup_company)
    TextView signup_company;
    @BindView(R.id.signup_line)
    TextView signup_line;

    private DakeClass dakeClass;        // 包含此订单的信息
    private String order;               // 订单状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_detail);
        ButterKnife.bind(this);
        isFullScreen(findViewById(R.id.rl_title));
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling this here rather than in onCreate re-queries the order status each time the
        // screen returns to the front.
        configActionBar();
    }


    private void init(){
        // Without this extra the labels keep their layout text, and the pay button does nothing.
        dakeClass = (DakeClass) getIntent().getSerializableExtra("dakeClass");
        if(dakeClass != null){
            signup_title.setText(dakeClass.getOrder_name() != null?dakeClass.getOrder_name():"");
            signup_order.setText(dakeClass.getOrder_id() != null?dakeClass.getOrder_id():"");
            // The amount gets a yuan sign in front, so "99" shows as "¥99"; a null field becomes
            // empty text.
            signup_money.setText(dakeClass.getOrder_mon() != null? "¥"+dakeClass.getOrder_mon():"");
            signup_time.setText(dakeClass.getClass_time() != null? dakeClass.getClass_time():"");
            signup_address.setText(dakeClass.getAddress() != null? dakeClass.getAddress():"");
            signup_pename.setText(dakeClass.getClass_names() != null? dakeClass.getClass_names():"");
            signup_company.setText(dakeClass.getEnterprisename() != null? dakeClass.getEnterprisename():"");
            signup_line.setText(dakeClass.getEmployeename() + "," + dakeClass.getPhone());
        }
        payBtn.setOnClickListener(this);
    }

    private void configActionBar(){
        TextView title = (TextView)findViewById(R.id.msgActionBarLabTitle);
        title.setText("订单详情");
        findViewById(R.id.msgActionBarBoxBack).setVisibility(View.VISIBLE);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarBoxOrder).setOnClickListener(this);

        // 查询订单状态
        YqApiClient client = new YqApiClient();
        // Only the account is set on the query object, using the stored phone or an empty string
        // if none is saved.
        DakeClass dc = new DakeClass();
        dc.setAccount(YqApplication.getInstance().spUtilPhone.getString("PHONE",""));
        client.getOrderStatus(dc, new Callback<ReturnVo<DakeClass>>() {
            @Override
            public void success(ReturnVo<DakeClass> dakeClassReturnVo, Response response) {
                // The reply counts only with non-null data and status code 0; any other reply
                // leaves the entry and badge unchanged. For example, status "0" shows the order
                // entry alone, "2" shows it with the badge, and "1" changes neither.
                if(dakeClassReturnVo != null && dakeClassReturnVo.getData() != null && dakeClassReturnVo.getStatusCode() == 0) {
                    order = dakeClassReturnVo.getData().getOrderStatus();
                    Log.i("order",order);
                    if(!order.equals("1")){     // 状态不为 "1" 时显示订单入口
                        findViewById(R.id.msgActionBarBoxOrder).setVisibility(View.VISIBLE);
                        if(order.equals("2")){  // 状态为 "2" 时显示订单角标
                            findViewById(R.id.order_msg_number).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            @Override
            public void failure(RetrofitError error) {
                // Network or conversion errors appear as a short toast of the Retrofit message,
                // and the order icons are left unchanged.
                Toast.makeText(PaymentDetailsActivity.this,error.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.payBtn:
                //付款
                if(dakeClass == null) break;
                // Records "1" under ENTRANCE in the shared phone preferences before the payment
                // screen opens.
                YqApplication.getInstance().spUtilPhone.putString("ENTRANCE","1");
                Intent intent = new Intent(this, PaymentModeActivity.class);
                intent.putExtra("phone", dakeClass.getAccount());       // 个人账号
                intent.putExtra("orderid", dakeClass.getOrder_id());    // 订单编号
                intent.putExtra("money", dakeClass.getOrder_mon());     // 支付金额
                startActivity(intent);
                // This screen finishes after starting the payment mode, so going back from there
                // skips these details.
                finish();
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxOrder:
                Intent intent2 = new Intent(this,PaymentOrderListActivity.class);       // 点击显示订单列表页面
                startActivity(intent2);
                break;
        }
    }
}
