/*
 * Hosts four MoneyCardStateFragment pages, of types "1" to "4", in a ViewPager linked to a
 * TabLayout with custom text tabs. initView builds the pages and styles the first tab, while
 * initData attaches the listeners that restyle tabs (15sp selected, 14sp unselected) and call
 * refreshData on each newly selected page. It needs no presenter, so oncreatPersenter returns
 * null.
 */
package com.mivara.app.vip_voucher.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;

public class MoneyProvideFragment extends BaseFragment {

    @BindView(R.id.tab_money)
    TabLayout tabMoney;
    @BindView(R.id.vp_money)
    ViewPager vpMoney;
    /**
     * Entry i holds the page of type i + 1; onPageSelected looks pages up by this index.
     */
    private ArrayList<Fragment> listFragment = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_voucher_money;
    }

    @Override
    public BasePersenter oncreatPersenter() {
        return null;
    }


    @Override
    protected void initData() {

        tabMoney.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                TextView view = tab.getCustomView().findViewById(R.id.tab_tv);
                view.setTextSize(15f);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(false);
                TextView view = tab.getCustomView().findViewById(R.id.tab_tv);
                view.setTextSize(14f);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vpMoney.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The cast holds because initView adds only MoneyCardStateFragment entries.
                MoneyCardStateFragment fragment = (MoneyCardStateFragment) listFragment.get(i);
                fragment.refreshData();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initView() {
        // i runs from 1 to 4, so tab position 0 shows type "1" and position 3 shows type "4".
        for (int i = 1; i < 5; i++) {
            MoneyCardStateFragment moneyCardStateFragment = MoneyCardStateFragment.newInstance(i + "");
            listFragment.add(moneyCardStateFragment);
        }
        MFragmentPagerAdapter fragmentAdapter = new MFragmentPagerAdapter(getChildFragmentManager(), getContext(), listFragment);

        vpMoney.setAdapter(fragmentAdapter);
        // A limit of 4 keeps all four pages alive whichever one is shown.
        vpMoney.setOffscreenPageLimit(4);
        tabMoney.setupWithViewPager(vpMoney);
        // The loop assumes exactly four tabs, one per page added above; fewer would make getTabAt
        // return null.
        for (int i = 0; i < 4; i++) {
            TabLayout.Tab tab = tabMoney.getTabAt(i);
            tab.setCustomView(getCustomView(i));
            // The first tab starts selected, so it is styled here and not by the listener.
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                TextView view = tab.getCustomView().findViewById(R.id.tab_tv);
                view.setTextSize(15f);
            }
        }
    }


    /**
     * Labels follow the page order built in initView; a position outside 0 to 3 gets an empty
     * label.
     */
    public View getCustomView(int position) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.adapter_cz_invalid_tab_item, null);
        TextView tv = (TextView) v.findViewById(R.id.tab_tv);
        switch (position) {
            case 0:
                tv.setText("未使用");
                break;
            case 1:
                tv.setText("已自用");
                break;
            case 2:
                tv.setText("已转赠");
                break;
            case 3:
                tv.setText("已过期");
                break;
        }
        return v;
    }
}
