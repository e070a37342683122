/*
 * Shows the stored details of one sign-up record, which the launching Intent passes as a DakeClass
 * under the key "dake". onCreate inflates the layout, lets ButterKnife fill the @Bind fields, sets
 * up a custom action bar, and then copies the record's values into the text views. The binding
 * must run before initView, because initView writes to those bound fields. The only interaction is
 * the back arrow, which finishes the activity.
 */
package com.mivara.app.a.yiqi.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivara.app.a.lrf.entity.DakeClass;
import com.mivara.app.a.std.BaseActivity;
import com.ralledor.app.R;

public class SignUpClassInfoActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.firm_name_tv)
    TextView firm_name_tv;
    @Bind(R.id.firm_principal)
    TextView firm_principal;
    @Bind(R.id.firm_phone)
    TextView firm_phone;
    @Bind(R.id.firm_mess)
    TextView firm_mess;
    @Bind(R.id.firm_phone2)
    TextView firm_phone2;
    @Bind(R.id.signup_num)
    TextView signup_num;
    @Bind(R.id.signup_name)
    TextView signup_name;
    @Bind(R.id.stay_time)
    TextView stay_time;
    @Bind(R.id.look_time)
    TextView look_time;
    @Bind(R.id.signup_time)
    TextView signup_time;
    @Bind(R.id.money)
    TextView money;
    /**
     * The launching Intent must carry a DakeClass under "dake", because initView calls its getters
     * without checking for null.
     */
    private DakeClass dake;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_info);
        ButterKnife.bind(this);
        configActionBar();
        initView();
    }

    private void initView() {
        dake= (DakeClass) getIntent().getSerializableExtra("dake");
        // When a string field is null, its view shows empty text, except money, which falls back
        // to "0". Stay and look times are turned into text by concatenating them with "" and get
        // no null fallback.
        firm_name_tv.setText(dake.getEnterprisename()!=null?dake.getEnterprisename():"");
        firm_principal.setText(dake.getEmployeename()!=null?dake.getEmployeename():"");
        firm_phone.setText(dake.getPhone()!=null?dake.getPhone():"");
        firm_mess.setText(dake.getAccountname()!=null?dake.getAccountname():"");
        firm_phone2.setText(dake.getAccount()!=null?dake.getAccount():"");
        signup_num.setText(dake.getCount()!=null?dake.getCount():"");
        signup_name.setText(dake.getDakenames()!=null?dake.getDakenames():"");
        stay_time.setText(dake.getStayTimes()+"");
        look_time.setText(dake.getLookTime()+"");
        signup_time.setText(dake.getCreatetime()!=null?dake.getCreatetime():"");
        money.setText(dake.getMoney()!=null?dake.getMoney():"0");
    }

    /**
     * Replaces the default title with the action_bar_message layout and sets its label. It
     * registers this activity as the click listener on the back box, so taps there reach onClick.
     */
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        // 自定义标题
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView textView = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        textView.setText("报名信息");
        // 返回箭头
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back box is handled. Any other id falls through with no effect.
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
        }
    }
}
