/*
 * Shows a month's pay in two tabs, a detail fragment and a category fragment, both built from the
 * dateStr and date Intent extras. The detail fragment also gets the salaryManager flag, which is
 * false when the extra is absent. onCreate binds the views before building the pager, so the views
 * exist when initView uses them. refreshData reloads both fragments, and setEnable toggles the
 * pager together with the touch overlay.
 */
package com.mivara.app.part_cz.cz_salary.monthpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.adapter.MonthlyPayTabAdapter;
import com.mivara.app.part_cz.cz_salary.fragment.MonthPayDetailFragment;
import com.mivara.app.part_cz.cz_salary.fragment.MonthPayKindFragment;
import com.mivara.app.yiqi.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;

/**
 * 薪酬详情
 */
public class MonthPayDetailActivity extends BaseActivity {

    @BindView(R.id.tab_monthly)
    TabLayout tabMonthly;
    @BindView(R.id.vp_tab_monthly)
    ViewPager vpTabMonthly;
    @BindView(R.id.view_touch)
    View viewTouch;

    private MonthPayDetailFragment detailFragment;
    private MonthPayKindFragment kindFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_pay_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent=getIntent();
        String mKey = intent.getStringExtra("dateStr");
        String date = intent.getStringExtra("date");
        boolean salaryManager = intent.getBooleanExtra("salaryManager", false);
        ArrayList<Fragment> fragments = new ArrayList<>();
        detailFragment = MonthPayDetailFragment.newInstance(mKey, date, salaryManager);
        kindFragment = MonthPayKindFragment.newInstance(mKey, date);
        fragments.add(detailFragment);//薪酬明细
        fragments.add(kindFragment);//薪酬类别
        MonthlyPayTabAdapter adapter = new MonthlyPayTabAdapter(getSupportFragmentManager(), this, fragments);
        vpTabMonthly.setAdapter(adapter);
        tabMonthly.setupWithViewPager(vpTabMonthly);
        // The bound of 2 matches the two fragments added above. Each tab gets the adapter's custom
        // view, and only the first tab, the page shown at start, has its icon and label marked
        // selected.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tabAt = tabMonthly.getTabAt(i);
            tabAt.setCustomView(adapter.getCustomView(i));
            if (i == 0) {
                ((ImageView) tabAt.getCustomView().findViewById(R.id.tab_iv)).setSelected(true);
                ((TextView) tabAt.getCustomView().findViewById(R.id.tab_tv)).setSelected(true);
            }
        }

    }

    @OnClick(R.id.view_touch)
    public void onClick() {
    }

    public void refreshData() {
        // The null checks cover calls made before initView has created the fragments.
        if (detailFragment != null) {
            detailFragment.initData();
        }
        if (kindFragment != null) {
            kindFragment.initData();
        }

    }

    public void setEnable(boolean b) {
        // Passing false shows viewTouch and disables the pager; the touch view's click handler is
        // empty, so taps on it do nothing.
        viewTouch.setVisibility(b ? View.GONE : View.VISIBLE);
        vpTabMonthly.setEnabled(b);
    }
}
