/*
 * Intro screen for an experience account. It records that the screen has been seen, then opens
 * EnterpriseHtmlActivity, opens the phone dialer or closes. MBaseActivity drives the lifecycle:
 * getLayoutId supplies the layout, and initView uses the bound fields, so binding must be done
 * first. initData, initListener and the null presenter add nothing.
 */
package com.mivara.app.account_mng.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.SPUtil;
import com.ralledor.app.R;

public class EnterpriseFirstInActivity extends MBaseActivity {


    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.btn_open)
    Button btnOpen;

    @Override
    protected void initView() {
        tvTitle.setText("体验账号");
        isFullScreen(rlTitle);
        SPUtil spUtil=new SPUtil(this,"experienceAccount");
        // Sets isFristIn to false in the experienceAccount preferences each time initView runs,
        // marking the first visit as past.
        spUtil.putBoolean("isFristIn",false);
    }



    /**
     * One handler for three ids; the generated binding sends each of their clicks here.
     */
    @OnClick({R.id.btn_open,R.id.msgActionBarBoxBack,R.id.hot_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open:
                startActivity(new Intent(this, EnterpriseHtmlActivity.class));
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.hot_line:
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                        .parse("tel:" + "4000000000"));
                // NEW_TASK starts the dialer in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_first_in;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }
}
