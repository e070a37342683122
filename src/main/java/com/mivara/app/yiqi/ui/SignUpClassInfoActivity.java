/*
 * Displays the fields of one sign-up record, passed in the starting Intent under "dake" by the
 * list screen. onCreate sets the layout, binds the annotated views with ButterKnife, sets the
 * title bar and then fills the views. Binding must come before initView, which writes into those
 * views.
 */
package com.mivara.app.yiqi.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.account_mng.entity.DakeClass;
import com.mivara.app.yiqi.base.BaseActivity;
import com.ralledor.app.R;

public class SignUpClassInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Record read from the Intent; it is set only in initView.
     */
    private DakeClass dake;
    @BindView(R.id.firm_name_tv)
    TextView firm_name_tv;
    @BindView(R.id.firm_principal)
    TextView firm_principal;
    @BindView(R.id.firm_phone)
    TextView firm_phone;
    @BindView(R.id.firm_mess)
    TextView firm_mess;
    @BindView(R.id.firm_phone2)
    TextView firm_phone2;
    @BindView(R.id.signup_num)
    TextView signup_num;
    @BindView(R.id.signup_name)
    TextView signup_name;
    @BindView(R.id.stay_time)
    TextView stay_time;
    @BindView(R.id.look_time)
    TextView look_time;
    @BindView(R.id.signup_time)
    TextView signup_time;
    @BindView(R.id.money)
    TextView money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_info);
        isFullScreen(findViewById(R.id.rl_title));
        ButterKnife.bind(this);
        configActionBar();
        initView();

    }

    /**
     * A null text field is shown as empty, and a null money value as "0". The stay and look times
     * are joined to an empty string, so they are shown as text whatever their type.
     */
    private void initView() {
        dake = (DakeClass) getIntent().getSerializableExtra("dake");
        firm_name_tv.setText(dake.getEnterprisename() != null ?
                dake.getEnterprisename() : "");
        firm_principal.setText(dake.getEmployeename() != null ?
                dake.getEmployeename() : "");
        firm_phone.setText(dake.getPhone() != null ?
                dake.getPhone() : "");
        firm_mess.setText(dake.getAccountname() != null ?
                dake.getAccountname() : "");
        firm_phone2.setText(dake.getAccount() != null ?
                dake.getAccount() : "");
        signup_num.setText(dake.getCount() != null ?
                dake.getCount() : "");
        signup_name.setText(dake.getDakenames() != null ?
                dake.getDakenames() : "");
        stay_time.setText(""+dake.getStayTimes());
        look_time.setText(""+dake.getLookTime());
        signup_time.setText(dake.getCreatetime() != null ?
                dake.getCreatetime() : "");
        money.setText(dake.getMoney() != null ?
                dake.getMoney() : "0");
    }

    /**
     * 设置 顶部标题
     */
    private void configActionBar() {
        TextView title = (TextView) findViewById(R.id.msgActionBarLabTitle);
        title.setText("报名信息");
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    /**
     * configActionBar registers this listener only on the back button, so that is the only id
     * handled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                this.finish();
                break;
        }
    }
}
