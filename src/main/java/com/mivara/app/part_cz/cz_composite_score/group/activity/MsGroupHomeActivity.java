/*
 * Shows two pages, MsMngHomeFragment and MSModleHomeFragment, in a pager that a tab bar controls.
 * Each tab's content is replaced with an inflated icon-and-label view. initView fills the adapter,
 * links the tab bar to the pager, and then calls initTabLayout. Linking must come first because it
 * creates the tabs that initTabLayout fetches by index.
 */
package com.mivara.app.part_cz.cz_composite_score.group.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_composite_score.group.fragment.MSModleHomeFragment;
import com.mivara.app.part_cz.cz_composite_score.group.fragment.MsMngHomeFragment;
import com.mivara.app.part_cz.cz_project.view.ViewPagerNoScroller;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.MFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;

public class MsGroupHomeActivity extends MBaseActivity {
    @BindView(R.id.vp_group)
    ViewPagerNoScroller vpGroup;
    @BindView(R.id.tab_group)
    TabLayout tabGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mix_group_home;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Page order fixes tab order: index 0 is the management fragment and index 1 the template
        // fragment, which getCustomView matches by position.
        ArrayList<Fragment> fragments = new ArrayList<>();
        MsMngHomeFragment msMngHomeFragment = new MsMngHomeFragment();
        MSModleHomeFragment msModleHomeFragment = new MSModleHomeFragment();
        fragments.add(msMngHomeFragment);
        fragments.add(msModleHomeFragment);
        MFragmentPagerAdapter mFragmentPagerAdapter = new MFragmentPagerAdapter(getSupportFragmentManager(), this, fragments);
        vpGroup.setAdapter(mFragmentPagerAdapter);
        tabGroup.setupWithViewPager(vpGroup);
        initTabLayout();
    }

    private void initTabLayout() {
        // The bound of 2 matches the two fragments added in initView. A null tab, as when the
        // pager has fewer pages, stops the loop early.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tabGroup.getTabAt(i);
            if (tab == null) {
                return;
            }
            tab.setCustomView(getCustomView(i));
            // Only tab 0 is marked selected here, so the first tab's icon and label start
            // highlighted to match the page the pager opens on.
            if (i == 0 && tab.getCustomView() != null) {
                tab.getCustomView().findViewById(R.id.tab_iv).setSelected(true);
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
            }
        }
    }

    public View getCustomView(int position) {
        // Inflated without a parent view, so the returned view is unattached until the tab takes
        // it as its custom view.
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_redcount_mgs_tab_item, null);
        ImageView iv = view.findViewById(R.id.tab_iv);
        TextView tv = view.findViewById(R.id.tab_tv);
        switch (position) {
            case 0:
                iv.setImageDrawable(getResources().getDrawable(R.drawable.rb_mix_score_average_selector));
                tv.setText("评分管理");
                break;
            case 1:
                iv.setImageDrawable(getResources().getDrawable(R.drawable.rb_mix_score_detail_selector));
                tv.setText("评分模版");
                break;

            // Positions other than 0 and 1 return the layout with neither icon nor text set.
            default:
                break;
        }
        return view;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }
}
