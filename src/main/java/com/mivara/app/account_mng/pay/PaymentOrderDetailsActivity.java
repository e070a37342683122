/*
 * Shows one order's details from a serialized DakeClass in the intent and lets the user pay an
 * unpaid order. init fills every text view and picks the paid or unpaid look from the money field.
 * The pay button stores an entrance marker, hands account, order id and amount to
 * PaymentModeActivity, and closes this page. Tapping the phone text opens a confirmation dialog
 * that places a call when CALL_PHONE is granted.
 */
package com.mivara.app.account_mng.pay;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.account_mng.entity.DakeClass;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

public class PaymentOrderDetailsActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.payBtn)Button payBtn;
    @BindView(R.id.class_title)TextView class_title;
    @BindView(R.id.class_money)TextView class_money;
    @BindView(R.id.class_time)TextView class_time;
    @BindView(R.id.class_address)TextView class_address;
    @BindView(R.id.class_name)TextView class_name;
    @BindView(R.id.class_company)TextView class_company;
    @BindView(R.id.class_line)TextView class_line;
    @BindView(R.id.class_order)TextView class_order;
    @BindView(R.id.class_orders)TextView class_orders;
    @BindView(R.id.class_createtime)TextView class_createtime;
    @BindView(R.id.class_paytime)TextView class_paytime;
    @BindView(R.id.tell_phone)TextView tell_phone;
    /**
     * Set once in init from the "dakeClass" extra and read again by the pay button handler.
     */
    private DakeClass dakeClass;
    @BindView(R.id.class_hint)LinearLayout class_hint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymentorder_detail);
        ButterKnife.bind(this);
        isFullScreen(findViewById(R.id.rl_title));
        init();
        configActionBar();
    }

    public void init(){
        // The extra must be present, because every line below dereferences dakeClass directly.
        dakeClass=(DakeClass)getIntent().getSerializableExtra("dakeClass");
        class_title.setText(dakeClass.getOrder_name());
        // Shows order_mon raw behind a currency sign; PaymentModeActivity later pads the same
        // value to two decimals.
        class_money.setText("￥"+dakeClass.getOrder_mon());
        class_time.setText(dakeClass.getClass_time());
        class_address.setText(dakeClass.getAddress());
        class_name.setText(dakeClass.getClass_names());
        class_company.setText(dakeClass.getEnterprisename());
        class_line.setText(dakeClass.getEmployeename()+","+dakeClass.getPhone());
        class_order.setText(dakeClass.getOrder_id());
        // Both timestamps keep only their first 19 characters, so each string must be at least 19
        // long or substring throws StringIndexOutOfBoundsException.
        class_createtime.setText(dakeClass.getCreatetime().substring(0,19));
        class_paytime.setText(dakeClass.getPayTime().substring(0,19));
        // Uses an exact string match: only "0" counts as unpaid, so for example "0.00" shows as
        // paid. Unpaid hides class_hint and shows payBtn, and paid does the reverse.
        if(dakeClass.getMoney().equals("0")){
            class_orders.setText("未支付");
            class_orders.setTextColor(getResources().getColor(R.color.red));
            class_hint.setVisibility(View.GONE);
            payBtn.setVisibility(View.VISIBLE);
        }else{
            class_orders.setText("已支付");
            class_orders.setTextColor(getResources().getColor(R.color.themcolor));
            class_hint.setVisibility(View.VISIBLE);
            payBtn.setVisibility(View.GONE);
        }

        payBtn.setOnClickListener(this);
        tell_phone.setOnClickListener(this);
    }

    private void configActionBar() {
        TextView textView = (TextView) findViewById(R.id.msgActionBarLabTitle);
        textView.setText(R.string.title_ddxq);
        findViewById(R.id.msgActionBarBoxBack).setVisibility(View.VISIBLE);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    //判断拨打电话权限是否打开
    public Boolean isCall(){
        // Runs the same CALL_PHONE check as PaymentModeActivity, against this app's own package.
        return getPackageManager().checkPermission(Manifest.permission.CALL_PHONE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Confirmation dialog for the hotline. The positive button calls only when CALL_PHONE is
     * granted and toasts otherwise, and unlike the payment dialogs it leaves the activity open.
     */
    public void show(){
        final AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setTitle("温馨提示");
        alertDialog.setMessage("确定拨打400客服电话吗？");
        alertDialog.setPositiveButton("确定", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if(isCall()) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                    startActivity(intent);
                }else{
                    Toast.makeText(PaymentOrderDetailsActivity.this,"需要您打开允许拨打电话权限！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        alertDialog.setNegativeButton("取消", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.payBtn:
                // Writes "2" so that PaymentModeActivity's result dialog skips
                // PaymentOrderListActivity, which it opens only for "1".
                YqApplication.getInstance().spUtilPhone.putString("ENTRANCE","2");
                Intent intent=new Intent(this,PaymentModeActivity.class);
                // The account value goes out as the phone extra, and money is order_mon, the same
                // value shown in class_money.
                intent.putExtra("phone",dakeClass.getAccount());
                intent.putExtra("orderid",dakeClass.getOrder_id());
                intent.putExtra("money",dakeClass.getOrder_mon());
                startActivity(intent);
                // Finishing removes this page from the back stack, so backing out of the payment
                // screen does not return here.
                finish();
                break;
            case R.id.tell_phone:
                show();
                break;
        }
    }
}
