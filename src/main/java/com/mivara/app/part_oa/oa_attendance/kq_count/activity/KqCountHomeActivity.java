/*
 * Hosts two attendance pages, statistics and scheduling, in a ViewPager linked to a TabLayout.
 * initView builds both fragments and passes the intentMonth extra to the statistics fragment. It
 * then wires the pager through a PersonWagesAdapter and replaces each generated tab with a custom
 * icon-and-text view.
 */
package com.mivara.app.part_oa.oa_attendance.kq_count.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_salary.adapter.PersonWagesAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_count.fragment.KqCountFragment;
import com.mivara.app.part_oa.oa_attendance.kq_count.fragment.KqPlanFragment;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;

public class KqCountHomeActivity extends MBaseActivity {
    @BindView(R.id.line)
    View line;
    @BindView(com.ralledor.app.R.id.tab_kq)
    TabLayout tabKq;
    @BindView(com.ralledor.app.R.id.vp_kq)
    ViewPager vpKq;

    @Override
    protected BasePersenter oncreatPersenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return com.ralledor.app.R.layout.activity_kq_count_home;
    }

    @Override
    protected void initView() {
        ArrayList<Fragment> list = new ArrayList<>();
        // getStringExtra returns null when the launching intent has no intentMonth extra.
        KqCountFragment countFragment = KqCountFragment.newInstance(getIntent().getStringExtra("intentMonth"));
        list.add(countFragment);
        KqPlanFragment planFragment = new KqPlanFragment();
        list.add(planFragment);
        PersonWagesAdapter adapter = new PersonWagesAdapter(getSupportFragmentManager(), this, list);
        vpKq.setAdapter(adapter);
        // A limit of 2 covers both pages, so neither fragment's view is torn down when the user
        // swipes.
        vpKq.setOffscreenPageLimit(2);
        tabKq.setupWithViewPager(vpKq);
        // This must follow setupWithViewPager, which creates the tabs; before that call, getTabAt
        // returns null.
        initTabLayout();
    }

    private void initTabLayout() {
        // The bound of 2 matches the two fragments added in initView.
        for (int i = 0; i < 2; i++) {
            tabKq.getTabAt(i).setCustomView(getCustom(i));
        }
    }

    public View getCustom(int position) {
        // Inflated with no parent; the tab attaches the view when it becomes the tab's custom
        // view.
        View view = LayoutInflater.from(this).inflate(com.ralledor.app.R.layout.adapter_redcount_mgs_tab_item, null);
        ImageView ivTab = (ImageView) view.findViewById(com.ralledor.app.R.id.tab_iv);
        TextView tvTab = (TextView) view.findViewById(com.ralledor.app.R.id.tab_tv);
        // Positions other than 0 and 1 keep the layout's default icon and text.
        switch (position) {
            case 0:
                ivTab.setImageDrawable(getResources().getDrawable(com.ralledor.app.R.drawable.kq_count_selector));
                tvTab.setText(com.ralledor.app.R.string.title_kqtj);
                break;
            case 1:
                ivTab.setImageDrawable(getResources().getDrawable(com.ralledor.app.R.drawable.kq_plan_selector));
                tvTab.setText(com.ralledor.app.R.string.title_kqpb);
                break;
        }
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
