/*
 * Edits the quick-attendance clock-in settings in two tabbed pages, one for going to work and one
 * for leaving. On start it shows a loading view and asks the presenter for the current settings.
 * getAttenFastSetting builds both pages from that response, then reveals the tab bar and the
 * commit button. Commit asks each page to hand back its edits, sends settingVo through the
 * presenter, and on success broadcasts a refresh and closes.
 */
package com.mivara.app.part_oa.oa_attendance.fastAttendance;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.entity.KqFastSettingVo;
import com.mivara.app.part_oa.oa_attendance.net.iview.IAttenFastSettingView;
import com.mivara.app.part_oa.oa_attendance.net.persent.AttenFastSettingPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.MFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;

public class FastAttenSettingActivity extends MBaseActivity<IAttenFastSettingView,AttenFastSettingPersent> implements IAttenFastSettingView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tab_setting)
    TabLayout tabSetting;
    @BindView(R.id.vp_setting)
    ViewPager vpSetting;
    @BindView(R.id.rl_tab)//数据返回后才显示
            View rlTab;
    @BindView(R.id.ll_commit)//数据返回后才显示
            View llCommit;
    /**
     * Holds the go-work and off-work pages in tab order 0 and 1; the labels in getCustomView and
     * the two-step loop in initTabLayout rely on this order.
     */
    private ArrayList<Fragment> fragmentList;
    private GoWorkSettingFragment goWorkSettingFragment;
    private OffWorkSettingFragment offWorkSettingFragment;
    /**
     * Starts empty and is a different object from the one the server returns. Only values written
     * through setGoWorkSetting and setOffWorkSetting end up in the update request.
     */
    private KqFastSettingVo settingVo = new KqFastSettingVo();

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_kjdksz);
        showLoading();
        // The tabs, pager and commit button stay hidden until getAttenFastSetting handles the
        // response.
        persenter.requestAttenFastSetting();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Must run after setupWithViewPager has created the two tabs, because getTabAt returns null
     * before that. Tab 0 starts selected; the listener then gives the selected label the selected
     * state at 17 sp and the others 15 sp.
     */
    private void initTabLayout(){
        for (int i =0;i<2;i++){
            TabLayout.Tab tab = tabSetting.getTabAt(i);
            View view = getCustomView(i);
            tab.setCustomView(view);
            if (i==0){
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                ((TextView)tab.getCustomView().findViewById(R.id.tab_tv)).setTextSize(17);
            }
        }


        tabSetting.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                ((TextView)tab.getCustomView().findViewById(R.id.tab_tv)).setTextSize(17);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(false);
                ((TextView)tab.getCustomView().findViewById(R.id.tab_tv)).setTextSize(15);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    public View getCustomView(int position){
        // Inflated without a parent, so the root's layout params in the XML are ignored. Positions
        // other than 0 and 1 keep the layout's own text.
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_tab_item_wrap_content,null);
        TextView textView = view.findViewById(R.id.tab_tv);
        switch (position){
            case 0:
                textView.setText("上班打卡");
                break;
            case 1:
                textView.setText("下班打卡");
                break;
        }
        return view;
    }

    /**
     * Fills only the go-work half of settingVo, which onViewClicked sends. setOffWorkSetting fills
     * the other half, and neither setter touches the other's fields.
     */
    public void setGoWorkSetting(String shortcutCardEmpOn,String clockonBegintime,String clockonEndtime,String speedonBegintime,String speedonEndtime,String speedonSwitch){
        settingVo.setShortcutCardEmpOn(shortcutCardEmpOn);
        settingVo.setClockonBegintime(clockonBegintime);
        settingVo.setClockonEndtime(clockonEndtime);
        settingVo.setSpeedonBegintime(speedonBegintime);
        settingVo.setSpeedonEndtime(speedonEndtime);
        settingVo.setSpeedonSwitch(speedonSwitch);
    }

    public void setOffWorkSetting(String shortcutCardEmpOff,String clockoffBegintime,String clockoffEndtime,String speedoffBegintime,String speedoffEndtime,String speedoffSwitch){
        settingVo.setShortcutCardEmpOff(shortcutCardEmpOff);
        settingVo.setClockoffBegintime(clockoffBegintime);
        settingVo.setClockoffEndtime(clockoffEndtime);
        settingVo.setSpeedoffBegintime(speedoffBegintime);
        settingVo.setSpeedoffEndtime(speedoffEndtime);
        settingVo.setSpeedoffSwitch(speedoffSwitch);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_fast_atten_setting;
    }

    @Override
    protected AttenFastSettingPersent oncreatPersenter() {
        return new AttenFastSettingPersent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.ll_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.ll_commit:
                // Each page commits its edits before settingVo is sent, so the request carries
                // whatever the two setters received.
                if (goWorkSettingFragment!=null){
                    goWorkSettingFragment.commitGoWorkSettingVo();
                }
                if (offWorkSettingFragment!=null){
                    offWorkSettingFragment.commitOffWorkSettingVo();
                }
                showLoading();
                persenter.updateAttenFastSetting(settingVo);
                break;
        }
    }

    @Override
    public void fastAttenSttingSuccess(String success) {
        // Announces the change with action RefreshFastAttenBroadercastReciver and intentType 2 so
        // any receiver registered for it can refresh, then closes the screen.
        Intent intent = new Intent("RefreshFastAttenBroadercastReciver");
        intent.putExtra("intentType","2");
        sendBroadcast(intent);
        dismissLoading();
        finish();
    }

    @Override
    public void getAttenFastSetting(KqFastSettingVo settingVo) {
        dismissLoading();
        // The list is created once and kept; each response appends its two new fragments to it.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        rlTab.setVisibility(View.VISIBLE);
        llCommit.setVisibility(View.VISIBLE);
        goWorkSettingFragment = GoWorkSettingFragment.newInstance(settingVo.getShortcutCardEmpOn(),settingVo.getClockonBegintime(),settingVo.getClockonEndtime(),settingVo.getSpeedonBegintime(),settingVo.getSpeedonEndtime(),settingVo.getSpeedonSwitch());
        offWorkSettingFragment = OffWorkSettingFragment.newInstance(settingVo.getShortcutCardEmpOff(),settingVo.getClockoffBegintime(),settingVo.getClockoffEndtime(),settingVo.getSpeedoffBegintime(),settingVo.getSpeedoffEndtime(),settingVo.getSpeedoffSwitch());
        fragmentList.add(goWorkSettingFragment);
        fragmentList.add(offWorkSettingFragment);
        MFragmentPagerAdapter mFragmentPagerAdapter = new MFragmentPagerAdapter(getSupportFragmentManager(),this,fragmentList);
        vpSetting.setAdapter(mFragmentPagerAdapter);
        // A limit of 2 keeps both pages created while the other one is shown.
        vpSetting.setOffscreenPageLimit(2);
        tabSetting.setupWithViewPager(vpSetting);
        initTabLayout();
    }

    @Override
    public void getNetResultCode(int resultCode, String data) {
        dismissLoading();
        getNetErrorCode(resultCode, data);
    }

    @Override
    public void getNetError(String msg) {
        dismissLoading();
        showWarning(msg, 1);
    }
}
