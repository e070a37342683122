/*
 * Sets up a screen whose layout holds a title bar, two number labels and two member lists, and
 * writes a fixed title into the bar. Its fields are filled by the matching binding class before
 * initView runs, and the only action it defines is closing the screen from the back button.
 */
package com.mivara.app.part_cz.cz_invalid.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;

public class CzDutyPowerActivity extends MBaseActivity {


    @BindView(R.id.rl_title)
    RelativeLayout rlRoot;
    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout msgActionBarBoxBack;
    @BindView(R.id.msgActionBarLabTitle)
    TextView msgActionBarLabTitle;
    @BindView(R.id.tv_mng_power_number)
    TextView tvMngPowerNumber;
    @BindView(R.id.rcl_duty_power_member)
    RecyclerView rclDutyPowerMember;
    @BindView(R.id.tv_invalid_power_number)
    TextView tvInvalidPowerNumber;
    @BindView(R.id.rcl_invalid_power_member)
    RecyclerView rclInvalidPowerMember;

    @Override
    protected void initView() {
        isFullScreen(rlRoot);
        // The title is a fixed string set here, not read from string resources, so it does not
        // change with the device locale.
        msgActionBarLabTitle.setText("包干产值权限设置");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Three ids are routed here, but the switch only has a case for the back button.
     */
    @OnClick({R.id.msgActionBarBoxBack, R.id.rl_duty_mng_power, R.id.rl_invalid_power})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cz_duty_power;
    }


    @Override
    protected BasePersenter oncreatPersenter() {
        // No presenter object is supplied for this screen.
        return null;
    }
}
