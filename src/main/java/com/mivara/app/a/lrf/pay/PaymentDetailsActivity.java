/*
 * Shows one order's details, read from a serialized DakeClass in the "dakeClass" extra, and lets
 * the user go on to pay or open an order list. onCreate binds the views and fills the texts once.
 * onResume rebuilds the custom action bar on every return to the screen. Each rebuild also asks
 * the server for the order status of the account stored under "PHONE", and reveals the order entry
 * and its badge depending on that status. onClick routes the back box, the order box and the pay
 * button.
 */
package com.mivara.app.a.lrf.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivara.app.a.lrf.entity.DakeClass;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.ralledor.app.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PaymentDetailsActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Last status string from the server. It is set only by a reply with status code 0 and
     * non-null data.
     */
    private String order;

    @Bind(R.id.payBtn) Button payBtn;
    @Bind(R.id.signup_title) TextView signup_title;
    @Bind(R.id.signup_order) TextView signup_order;
    @Bind(R.id.signup_money) TextView signup_money;
    @Bind(R.id.signup_time) TextView signup_time;
    @Bind(R.id.signup_address) TextView signup_address;
    @Bind(R.id.signup_pename) TextView signup_pename;
    @Bind(R.id.signup_company) TextView signup_company;
    @Bind(R.id.signup_line) TextView signup_line;

    /**
     * Order passed in by the caller. It must be present: init reads it immediately, and the pay
     * branch reads it again later.
     */
    private DakeClass dakeClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_detail);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Runs on each resume, so every return to this screen sends a fresh status request and
        // reinstalls the bar.
        configActionBar();
    }

    private void init(){
        dakeClass = (DakeClass) getIntent().getSerializableExtra("dakeClass");
        signup_title.setText(dakeClass.getOrder_name());
        signup_order.setText(dakeClass.getOrder_id());
        // Amount is shown with a yuan sign prefix, e.g. "128" becomes "￥128".
        signup_money.setText("￥" + dakeClass.getOrder_mon());
        signup_time.setText(dakeClass.getClass_time());
        signup_address.setText(dakeClass.getAddress());
        signup_pename.setText(dakeClass.getClass_names());
        signup_company.setText(dakeClass.getEnterprisename());
        // Contact line joins name and phone with a comma.
        signup_line.setText(dakeClass.getEmployeename() + "," + dakeClass.getPhone());
        payBtn.setOnClickListener(this);
    }

    private void configActionBar(){
        final ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView title = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        title.setText("订单详情");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setVisibility(View.VISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        // The order box gets its listener here, but it becomes visible only once a status reply
        // asks for it.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxOrder).setOnClickListener(this);
        YqApiClient apiClient = new YqApiClient();
        // The request carries a new DakeClass holding only the account read from spUtilPhone, not
        // the order's own account. A missing key sends "".
        DakeClass dake = new DakeClass();
        dake.setAccount(YqApplication.getInstance().spUtilPhone.getString("PHONE",""));
        apiClient.getOrderStatus(dake, new Callback<ReturnVo<DakeClass>>() {
            @Override
            public void success(ReturnVo<DakeClass> dakeClassReturnVo, Response response) {
                // A null body or null data ends the callback silently.
                if (dakeClassReturnVo == null || dakeClassReturnVo.getData() == null)
                    return;
                if(dakeClassReturnVo.getStatusCode() == 0){
                    order = dakeClassReturnVo.getData().getOrderStatus();
                    Log.i("order",order);
                    // Example: "1" reveals nothing, "2" reveals the order box and its number
                    // badge, and any other value such as "3" reveals only the box.
                    if(!order.equals("1")){
                        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxOrder).setVisibility(View.VISIBLE);
                        if(order.equals("2")){
                            actionbar.getCustomView().findViewById(R.id.order_msg_number).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Network or conversion failures show Retrofit's error message as a toast, and the
                // bar stays as inflated.
                Toast.makeText(PaymentDetailsActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxOrder:
                // Opens the order list on top, so back returns to this screen.
                Intent orderIntent = new Intent(this, PaymentOrderListActivity.class);
                startActivity(orderIntent);
                break;
            case R.id.payBtn:
                // Stores "1" under ENTRANCE in the preference store before leaving for the payment
                // mode screen.
                YqApplication.getInstance().spUtilPhone.putString("ENTRANCE","1");
                Intent intent =new Intent(this, PaymentModeActivity.class);
                // Forwards the order's account, id and amount as the "phone", "orderid" and
                // "money" extras.
                intent.putExtra("phone",dakeClass.getAccount());
                intent.putExtra("orderid",dakeClass.getOrder_id());
                intent.putExtra("money",dakeClass.getOrder_mon());
                startActivity(intent);
                // Closing after the launch means back from the payment mode screen does not return
                // here.
                finish();
                break;
        }
    }

}
