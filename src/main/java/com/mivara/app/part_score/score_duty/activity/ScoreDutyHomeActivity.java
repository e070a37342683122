/*
 * Hosts two pages of duties, a card page and a list page, in a pager tied to a tab bar with custom
 * tab views, and fetches the add permission for the jf_zrjf menu. initView builds both fragments
 * and keeps them in fields. initData asks the presenter for the permission, and getMkPermission
 * passes the isZrjfgl_add flag to both fragments.
 */
package com.mivara.app.part_score.score_duty.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_project.view.ViewPagerNoScroller;
import com.mivara.app.part_score.score_duty.fragment.DutyCardFragment;
import com.mivara.app.part_score.score_duty.fragment.DutyListFragment;
import com.mivara.app.part_score.score_duty.network.iview.IMkPermissionView;
import com.mivara.app.part_score.score_duty.network.persent.MkPermissionPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.MFragmentPagerAdapter;
import com.mivara.app.yiqi.entity.AppPermissionMk;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ScoreDutyHomeActivity extends MBaseActivity<IMkPermissionView, MkPermissionPersent> implements IMkPermissionView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;//标题
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tab_duty)
    TabLayout tabDuty;
    @BindView(R.id.vp_duty)
    ViewPagerNoScroller vpDuty;

    /**
     * Kept in fields so getMkPermission can reach the same instances that were given to the pager
     * adapter.
     */
    private DutyCardFragment dutyCardFragment;
    private DutyListFragment dutyListFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_duty_home;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_zrlh);
        //适配器添加Fragment
        ArrayList<Fragment> fragments = new ArrayList<>();
        dutyCardFragment = new DutyCardFragment();
        dutyListFragment = new DutyListFragment();
        // List order sets page order: index 0 is the card page and index 1 is the list page,
        // matching the positions used in getCustomView.
        fragments.add(dutyCardFragment);
        fragments.add(dutyListFragment);
        MFragmentPagerAdapter adapter = new MFragmentPagerAdapter(getSupportFragmentManager(), this, fragments);
        vpDuty.setAdapter(adapter);
        tabDuty.setupWithViewPager(vpDuty);
        // The fixed count of 2 matches the fragment list. A missing tab ends initView early,
        // leaving any later tab with its default view.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tabAt = tabDuty.getTabAt(i);
            if (tabAt == null)
                return;
            tabAt.setCustomView(getCustomView(i));
            // The first tab's icon and text are set selected by hand, so their selector drawables
            // show the selected state at start.
            if (i == 0) {
                if (tabAt.getCustomView() != null) {
                    tabAt.getCustomView().findViewById(R.id.tab_iv).setSelected(true);
                    tabAt.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                }
            }
        }

    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        // Permission is queried for menu jf_zrjf, and the reply is expected in getMkPermission.
        map.put("menuname", "jf_zrjf");
        persenter.queryMkPermisstion(map);
    }

    @Override
    protected MkPermissionPersent oncreatPersenter() {
        return new MkPermissionPersent();
    }

    @OnClick(R.id.msgActionBarBoxBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
        }
    }

    public View getCustomView(int position) {
        // Inflated with no parent, so the layout params of the layout's root are not applied.
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_redcount_mgs_tab_item, null);
        ImageView tabIv = view.findViewById(R.id.tab_iv);
        TextView tabTv = view.findViewById(R.id.tab_tv);
        // Positions other than 0 and 1 return the inflated layout unchanged.
        switch (position) {
            case 0:
                tabIv.setImageDrawable(getResources().getDrawable(R.drawable.rb_score_duty_card_selector));
                tabTv.setText("责任卡");
                break;
            case 1:
                tabIv.setImageDrawable(getResources().getDrawable(R.drawable.rb_score_duty_list_selector));
                tabTv.setText("列表");
                break;
            default:
                break;
        }

        return view;
    }

    @Override
    public void getMkPermission(AppPermissionMk info) {
        // The null checks cover a reply that arrives before initView has created the fragments.
        // Both fragments receive the same flag.
        if (dutyCardFragment != null) {
            dutyCardFragment.setAddPower(info.isZrjfgl_add());
        }
        if (dutyListFragment != null) {
            dutyListFragment.setAddPower(info.isZrjfgl_add());
        }

    }
}
