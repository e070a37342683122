/*
 * Shows the amount to pay by company bank transfer. It lets the user copy the personal or
 * corporate account text to the clipboard, or ask to call the customer service line. onCreate
 * inflates the layout and binds the views. init then reads the amount and wires the clicks, and
 * configActionBar sets the title and back button. All of these clicks land in the single onClick
 * switch. The call path runs from the confirm button in show, through isCall, to an ACTION_CALL
 * intent.
 */
package com.mivara.app.account_mng.pay;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

/**
 *
 * 企业转账充值
 *
 * */

public class BankPaymentActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.personage_btn)
    Button personage_btn;
    @BindView(R.id.corporate_btn)
    Button corporate_btn;

    @BindView(R.id.corporate_tv)
    TextView corporate_tv;
    @BindView(R.id.personage_tv)
    TextView personage_tv;
    @BindView(R.id.tell_phone)
    TextView tell_phone;
    @BindView(R.id.pay_money)
    TextView pay_money;
    /**
     * Taken from the launching intent's "money" extra and shown with a yuan suffix, so "200" reads
     * "200元".
     */
    String money;
    /**
     * Fetched once in init and shared by both copy buttons.
     */
    ClipboardManager cm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_payment);
        // Binding must follow setContentView, because the generated binder searches the window's
        // decor view for each id.
        ButterKnife.bind(this);
        isFullScreen(findViewById(R.id.rl_title));
        init();
        configActionBar();
    }

    private void init(){
        money = getIntent().getStringExtra("money");
        pay_money.setText(money+"元");
        cm= (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        personage_btn.setOnClickListener(this);
        corporate_btn.setOnClickListener(this);
        tell_phone.setOnClickListener(this);

    }

    private void configActionBar(){
        TextView textView = (TextView)findViewById(R.id.msgActionBarLabTitle);
        textView.setText(R.string.title_yhkzf);
        findViewById(R.id.msgActionBarBoxBack).setVisibility(View.VISIBLE);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.corporate_btn:        // 复制公司账号到剪切板
                // Copies whatever text the account view currently holds, so the clipboard always
                // matches what is displayed.
                cm.setText(corporate_tv.getText());
                Toast.makeText(this,"已成功复制公司账户到剪切板",Toast.LENGTH_LONG).show();
                break;
            case R.id.personage_btn:        // 复制个人账号到剪切板
                cm.setText(personage_tv.getText());
                Toast.makeText(this,"已成功复制个人账号到剪切板",Toast.LENGTH_LONG).show();
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.tell_phone:     //拨打客服电话
                show();
                break;
        }

    }


    /**
     * Returns true only when CALL_PHONE is granted to this app's own package; the dialog places
     * the call only in that case.
     */
    public Boolean isCall(){
        int permission = getPackageManager().checkPermission
                (android.Manifest.permission.CALL_PHONE,getPackageName());
        return  (permission == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Builds the confirmation dialog. Each button dismisses it first. The confirm button then
     * dials the fixed number, or shows a toast asking for the call permission when isCall is
     * false.
     */
    public void show(){

        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setTitle("温馨提示");
        alertDialog.setMessage("确定拨打400客服电话吗？");
        alertDialog.setPositiveButton("确定", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();


                if(isCall()){
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                    startActivity(intent);
                }else{
                    Toast.makeText(BankPaymentActivity.this, "需要您打开允许拨打电话权限！", Toast.LENGTH_SHORT).show();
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
}
