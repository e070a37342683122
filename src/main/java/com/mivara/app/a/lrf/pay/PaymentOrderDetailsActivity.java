/*
 * Shows one order passed in by the order list screen and colours its status by whether it has been
 * paid. It then offers either payment or a phone call to customer service. onCreate inflates the
 * layout, binds the views, fills them from the order in init and then sets up the action bar. A
 * single onClick handles the back box, the pay button and the phone row. Paying records the
 * entrance in preferences, opens the payment mode screen with the order's account, id and amount,
 * and closes this screen.
 */
package com.mivara.app.a.lrf.pay;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivara.app.a.lrf.entity.DakeClass;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

public class PaymentOrderDetailsActivity extends BaseActivity implements
        View.OnClickListener {
    @Bind(R.id.payBtn)
    Button payBtn;

    @Bind(R.id.class_title)
    TextView class_title;
    @Bind(R.id.class_money)
    TextView class_money;
    @Bind(R.id.class_time)
    TextView class_time;
    @Bind(R.id.class_address)
    TextView class_address;
    @Bind(R.id.class_name)
    TextView class_name;
    @Bind(R.id.class_company)
    TextView class_company;
    @Bind(R.id.class_line)
    TextView class_line;
    @Bind(R.id.class_order)
    TextView class_order;
    @Bind(R.id.class_orders)
    TextView class_orders;
    @Bind(R.id.class_createtime)
    TextView class_createtime;
    @Bind(R.id.class_paytime)
    TextView class_paytime;
    @Bind(R.id.tell_phone)
    TextView tell_phone;

    @Bind(R.id.class_hint)
    LinearLayout class_hint;
    /**
     * Set in init before any listener is attached, and read again by the pay button for the
     * payment extras.
     */
    private DakeClass dakeClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymentorder_detail);
        // Binding must follow setContentView so the ids resolve in this layout, and must precede
        // init, which writes into the bound fields.
        ButterKnife.bind(this);
        init();
        configActionBar();
    }

    /**
     * Reads the order from the dakeClass extra and copies its fields into the views; a missing
     * extra leaves dakeClass null and the first setText throws.
     */
    public void init() {
        //设置 title，time
        dakeClass = (DakeClass) getIntent().getSerializableExtra("dakeClass");

        class_title.setText(dakeClass.getOrder_name()); //课程名称
        class_money.setText("￥" + dakeClass.getOrder_mon());//应付款
        class_time.setText(dakeClass.getClass_time());//  培训日期
        class_address.setText(dakeClass.getAddress());//培训地点
        class_name.setText(dakeClass.getClass_names());//  培训讲师
        class_company.setText(dakeClass.getEnterprisename()); //报名机构
        // Joins the employee name and phone with a comma, so a name N and phone P show as "N,P"; a
        // null part prints as the text null.
        class_line.setText(dakeClass.getEmployeename() + "," + dakeClass.getPhone());
        class_order.setText(dakeClass.getOrder_id()); //  订单编号
        // Only the first 19 characters are kept, which is the length of a yyyy-MM-dd HH:mm:ss
        // stamp. A null or shorter value throws here, while a null or shorter pay time below is
        // shown as it is.
        class_createtime.setText(dakeClass.getCreatetime().substring(0,19)); //  创建时间
        String payTime = dakeClass.getPayTime();
        class_paytime.setText(payTime != null && payTime.length() >= 19 ? payTime.substring(0,19) : payTime);//  支付时间
        // Money equal to the string "0" marks the order unpaid: red status, hint hidden and pay
        // button shown. Any other value counts as paid and swaps the two. A null money value
        // throws here.
        if (dakeClass.getMoney().equals("0")) {
            class_orders.setText("未支付");
            class_orders.setTextColor(getResources().getColor(R.color.red));
            class_hint.setVisibility(View.GONE);
            payBtn.setVisibility(View.VISIBLE);

        } else {
            class_orders.setText("已支付");//  订单状态
            class_orders.setTextColor(getResources().getColor(R.color.themcolor));
            class_hint.setVisibility(View.VISIBLE);
            payBtn.setVisibility(View.GONE);
        }

        payBtn.setOnClickListener(this);
        tell_phone.setOnClickListener(this);


    }

    /**
     * Replaces the default action bar with a custom layout whose back box is made visible and
     * routed to onClick, which finishes the activity.
     */
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView title = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        title.setText("订单详情");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setVisibility(View.VISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    /**
     * Asks the package manager whether this app holds CALL_PHONE; the call in show is started only
     * when this returns true.
     */
    public Boolean isCall() {
        if (getPackageManager().checkPermission(Manifest.permission.CALL_PHONE, getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Builds a confirm dialog for calling customer service; both buttons dismiss it first, and
     * only the positive one goes on to place the call.
     */
    public void show() {
        final AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setTitle("温馨提示");
        alertDialog.setMessage("确定拨打400客服电话吗？");
        alertDialog.setPositiveButton("确定", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // ACTION_CALL dials at once and needs CALL_PHONE, so without that permission a
                // toast asks the user to allow calls instead.
                if (isCall()) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri
                            .parse("tel:4000000000"));
                    startActivity(intent);
                } else {
                    Toast.makeText(PaymentOrderDetailsActivity.this, "需要您打开允许拨打电话权限！", Toast.LENGTH_SHORT).show();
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
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.payBtn:
                YqApplication.getInstance().spUtilPhone.putString("ENTRANCE", "2");//进入支付页面的入口
                intent = new Intent(PaymentOrderDetailsActivity.this, PaymentModeActivity.class);
                intent.putExtra("phone", dakeClass.getAccount());
                intent.putExtra("orderid", dakeClass.getOrder_id());
                intent.putExtra("money", dakeClass.getOrder_mon());
                startActivity(intent);
                // Finishing removes the details screen, so backing out of the payment screen lands
                // on the list, whose onResume reloads page 1.
                finish();
                break;
            // The phone row only opens the confirm dialog; the call itself waits for the positive
            // button.
            case  R.id. tell_phone:
                        show();
                break;
            default:
                break;
        }
    }
}
