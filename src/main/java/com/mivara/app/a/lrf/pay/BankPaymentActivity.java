/*
 * Shows a bank-transfer payment screen with the amount from the "money" extra and two account
 * texts the user can copy to the clipboard. It also has a phone entry that asks for confirmation
 * before dialing a fixed support number. onCreate binds the views first, then init reads the extra
 * and makes this activity the click listener. Next, configActionBar installs a custom bar whose
 * back box also routes here. onClick dispatches on the tapped view's id. The call path checks the
 * CALL_PHONE permission only when the user confirms, and shows a toast instead of calling when it
 * is not granted.
 */
package com.mivara.app.a.lrf.pay;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

public class BankPaymentActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.personage_btn) Button personage_btn;
    @Bind(R.id.corporate_btn) Button corporate_btn;

    @Bind(R.id.corporate_tv) TextView corporate_tv;
    @Bind(R.id.personage_tv) TextView personage_tv;
    @Bind(R.id.tell_phone) TextView tell_phone;
    @Bind(R.id.pay_money)TextView pay_money;

    /**
     * System clipboard, set in init. The two copy branches of onClick depend on init having run.
     */
    ClipboardManager cm;

    /**
     * Amount text taken as-is from the intent. If the extra is absent it is null, and the label
     * then shows "null" followed by the unit.
     */
    String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_payment);
        // Must come before init, because init dereferences the bound views straight away.
        ButterKnife.bind(this);
        init();
        configActionBar();
    }

    private void init(){
        money = getIntent().getStringExtra("money");
        pay_money.setText(money + "元");
        cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        personage_btn.setOnClickListener(this);
        corporate_btn.setOnClickListener(this);
        // All three views share this activity's onClick, which tells them apart by id.
        tell_phone.setOnClickListener(this);
    }

    private void configActionBar(){
        // Swaps the default title for the custom message bar layout. Its back box is made visible
        // and sent to the same onClick.
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView title = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        title.setText("银行卡支付");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setVisibility(View.VISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Ids not listed here fall through and do nothing.
        switch (v.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.corporate_btn:
                // Copies whatever the account text view currently displays, so the clipboard
                // always matches what is on screen.
                cm.setText(corporate_tv.getText());
                Toast.makeText(this, "已成功复制公司账户到剪切板", Toast.LENGTH_LONG).show();
                break;
            case R.id.personage_btn:
                cm.setText(personage_tv.getText());
                Toast.makeText(this, "已成功复制个人账号到剪切板", Toast.LENGTH_LONG).show();
                break;
            case R.id.tell_phone:
                show();
                break;
        }
    }

    /**
     * Asks PackageManager whether this package holds CALL_PHONE right now, and returns the
     * comparison with PERMISSION_GRANTED as a boxed Boolean.
     */
    public Boolean isCall() {

        PackageManager pkgManager = getPackageManager();
        boolean sdCard = pkgManager.checkPermission(Manifest.permission.CALL_PHONE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if (sdCard == true)
            return true;
        return false;
    }

    /**
     * Builds a confirm dialog with two buttons, and each button dismisses the dialog before doing
     * anything else.
     */
    public void show(){
        final AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setTitle("温馨提示");
        alertDialog.setMessage("确定拨打400客服电话吗？");
        alertDialog.setPositiveButton("确定", true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        // Permission is checked at tap time, so a permission granted later takes
                        // effect on the next confirmation.
                        if (isCall() == true) {
                            // ACTION_CALL places the call directly without a dialer step, which is
                            // why CALL_PHONE is checked first.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                            startActivity(intent);
                        } else {
                            // Without the permission the user only sees this toast. No permission
                            // request is made.
                            Toast.makeText(BankPaymentActivity.this, "需要您打开允许拨打电话权限！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );
        alertDialog.setNegativeButton("取消", true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
    }
}
