/*
 * Hosts three MoneyDeductionFragment pages in a ViewPager linked to a TabLayout whose tabs use
 * custom text views. The pages are all applications, status "0" and status "1", in that order, and
 * the tab labels from getCustomView follow the same order. The selected tab's text is marked
 * selected and enlarged, and selecting a page makes that page's fragment reload from its first
 * page. It needs no presenter, so oncreatPersenter returns null.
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
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;

public class MoneyDeductionHomeFragment extends BaseFragment {


    private String searchStr = "";
    @BindView(R.id.tab_money)
    TabLayout tabIntorduct;
    @BindView(R.id.vp_money)
    ViewPager vpIntroduct;
    /**
     * References kept so updateFragmentData can call refreshVoucherDeductVo on the page now shown.
     */
    private MoneyDeductionFragment unDeductionFragment;
    private MoneyDeductionFragment alDeductionFragment;
    private MoneyDeductionFragment allDeductionFragment;

    @Override
    public int getLayout() {
        return R.layout.fragment_voucher_money_deduct;
    }

    @Override
    protected void initData() {

    }


    @Override
    public void initView() {
        DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        ArrayList<Fragment> listFragment = new ArrayList<>();
        // The loop index sets page order: 0 is the unfiltered list (null type, which loads itself
        // in its initData), 1 is status "0", 2 is status "1".
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                allDeductionFragment = MoneyDeductionFragment.newInstance(null);
                listFragment.add(allDeductionFragment);
            } else if (i == 1) {
                unDeductionFragment = MoneyDeductionFragment.newInstance("0");
                listFragment.add(unDeductionFragment);
            } else {
                alDeductionFragment = MoneyDeductionFragment.newInstance("1");
                listFragment.add(alDeductionFragment);
            }
        }
        MFragmentPagerAdapter fragmentAdapter = new MFragmentPagerAdapter(getChildFragmentManager(), getContext(), listFragment);

        vpIntroduct.setAdapter(fragmentAdapter);
        // A limit of 3 keeps both neighbours of any page alive, so with three pages none is torn
        // down when it goes off screen.
        vpIntroduct.setOffscreenPageLimit(3);
        // setupWithViewPager creates one tab per adapter page, so custom views can only be set
        // after this call.
        tabIntorduct.setupWithViewPager(vpIntroduct);
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = tabIntorduct.getTabAt(i);
            tab.setCustomView(getCustomView(i));
            // The first tab is styled by hand because the selection listener is only added further
            // down.
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                TextView view = tab.getCustomView().findViewById(R.id.tab_tv);
                view.setTextSize(17f);
            }
        }
        // Selected tabs get 17sp text and unselected ones 15sp; reselecting changes nothing.
        tabIntorduct.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                TextView view = tab.getCustomView().findViewById(R.id.tab_tv);
                view.setTextSize(17f);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(false);
                TextView view = tab.getCustomView().findViewById(R.id.tab_tv);
                view.setTextSize(15f);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vpIntroduct.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                updateFragmentData();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void updateFragmentData() {
        int currentItem = vpIntroduct.getCurrentItem();
        switch (currentItem) {
            case 0:
                // The null checks cover a call made before initView has assigned the three
                // fragments.
                if (allDeductionFragment != null) {
                    allDeductionFragment.refreshVoucherDeductVo();
                }
                break;
            case 1:
                if (unDeductionFragment != null) {
                    unDeductionFragment.refreshVoucherDeductVo();
                }
                break;
            case 2:
                if (alDeductionFragment != null) {
                    alDeductionFragment.refreshVoucherDeductVo();
                }
                break;
        }
    }

    @Override
    public BasePersenter oncreatPersenter() {
        return null;
    }


    /**
     * Labels follow the page order built in initView; a position outside 0 to 2 gets an empty
     * label.
     */
    public View getCustomView(int position) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.adapter_tab_item_wrap_content, null);
        TextView tv = (TextView) v.findViewById(R.id.tab_tv);
        switch (position) {
            case 0:
                tv.setText("已申请");
                break;
            case 1:
                tv.setText("未抵扣");
                break;
            case 2:
                tv.setText("已抵扣");
                break;
        }
        return v;
    }

}
