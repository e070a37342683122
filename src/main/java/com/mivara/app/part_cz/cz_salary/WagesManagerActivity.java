/*
 * Hosts two swipeable pages, a personal wages list and a wages settings page, under a tab bar, and
 * keeps the action bar title and buttons in step with the visible page. Intent extras read in
 * initView decide how both fragments are built, and initListener must run afterwards because its
 * tab listener reads the custom tab views that initView installs. The action bar buttons open
 * other screens for a result. onActivityResult maps the returned codes to refreshing one or both
 * pages or to switching to the settings page.
 */
package com.mivara.app.part_cz.cz_salary;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.part_cz.cz_salary.adapter.WagesMagTabAdapter;
import com.mivara.app.part_cz.cz_salary.czjxjcsrtting.CzJxJfSettingActivity;
import com.mivara.app.part_cz.cz_salary.fragment.PersonalWageFragment;
import com.mivara.app.part_cz.cz_salary.fragment.WagesSettingFragment;
import com.mivara.app.part_cz.cz_salary.wagesgroup.CreateWagesGroupActivity;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.entity.LogiResultVo;
import com.mivara.app.yiqi.model.BizManager;
import com.mivara.app.yiqi.model.IDataResultListener;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 薪资管理
 */
public class WagesManagerActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.vp_wager)
    ViewPager vpWager;
    @BindView(R.id.tab_wages)
    TabLayout tabWages;
    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout msgActionBarBoxBack;
    @BindView(R.id.msgActionBarLabTitle)
    TextView labTitle;
    @BindView(R.id.managerActionBarTv)
    TextView tvTitleManage;
    @BindView(R.id.managerActionBarText)
    RelativeLayout rlTitleManager;
    @BindView(R.id.managerActionBarImageSetting)
    ImageView managerActionBarImageSetting;
    @BindView(R.id.managerActionBarImage)
    RelativeLayout managerActionBarImage;

    /**
     * Unread-count badge of the first tab, public so other code can show it; it is null until
     * initView runs.
     */
    public TextView tvUnSetCount;

    /**
     * Read from the salaryAdd extra. It is passed to both fragments and decides whether the
     * create-group action shows on the settings page.
     */
    private boolean salaryAdd;
    private WagesSettingFragment wagesSettingFragment;
    private PersonalWageFragment personnalFragment;
    /**
     * Both strings come from intent extras and are null when absent; only date is passed on, to
     * the personal page.
     */
    private String date;
    private String dateStr;
    /**
     * Created on the main thread together with the activity, so its messages are handled on the
     * main looper.
     */
    private final UserHandler handler = new UserHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binding must follow setContentView because it looks up views in the window's
        // content.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wages_manager);
        ButterKnife.bind(this);
        isFullScreen(findViewById(R.id.rl_title));
        initView();
        initListener();
    }

    private void initListener() {
        // Tabs use custom views, so selection state is pushed to their icon and text by hand.
        // getCustomView is non-null only because initView gave every tab one before this listener
        // was added.
        tabWages.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((ImageView) tab.getCustomView().findViewById(R.id.tab_iv)).setSelected(true);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_tv)).setSelected(true);
                vpWager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((ImageView) tab.getCustomView().findViewById(R.id.tab_iv)).setSelected(false);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_tv)).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        vpWager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    labTitle.setText(R.string.title_xzgl);
                    rlTitleManager.setVisibility(View.GONE);
                    managerActionBarImage.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    labTitle.setText(R.string.title_xzsz);
                    // The create-group action appears on the settings page only when salaryAdd was
                    // passed as true.
                    rlTitleManager.setVisibility(salaryAdd ? View.VISIBLE : View.GONE);
                    managerActionBarImage.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        msgActionBarBoxBack.setOnClickListener(this);
        rlTitleManager.setOnClickListener(this);
        managerActionBarImage.setOnClickListener(this);
    }

    private void initView() {
        Intent intent = getIntent();
        // Missing boolean extras default to false, so an intent without them builds both fragments
        // with false flags.
        boolean isManger = intent.getBooleanExtra("salaryManager", false);
        salaryAdd = intent.getBooleanExtra("salaryAdd", false);
        date = intent.getStringExtra("date");
        dateStr = intent.getStringExtra("dateStr");

        personnalFragment = PersonalWageFragment.newInstance(salaryAdd, isManger, date);
        wagesSettingFragment = WagesSettingFragment.newInstance(salaryAdd, isManger);
        // This order fixes the page indices (personal list at 0, settings at 1), which
        // onPageSelected and the tab loop below rely on.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(personnalFragment);
        fragments.add(wagesSettingFragment);

        WagesMagTabAdapter adapter = new WagesMagTabAdapter(getSupportFragmentManager(), this, fragments);
        vpWager.setAdapter(adapter);
        tabWages.setupWithViewPager(vpWager);
        // The count 2 matches the fragment list. setupWithViewPager has already created one tab
        // per adapter page, and each tab's default view is replaced by the adapter's custom view.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tabWages.getTabAt(i);
            View view = adapter.getCustomView(i);
            if (i == 0) {
                tvUnSetCount = view.findViewById(R.id.tv_count);
                // INVISIBLE keeps the badge's space, so showing it later does not shift the tab.
                // The second tab's badge is GONE and is never referenced.
                view.findViewById(R.id.tv_count).setVisibility(View.INVISIBLE);
            } else {
                view.findViewById(R.id.tv_count).setVisibility(View.GONE);
            }
            tab.setCustomView(view);
            // The first tab is marked selected by hand because the selection listener is only
            // added later, in initListener, and never sees this initial state.
            if (i == 0) {
                ((ImageView) tab.getCustomView().findViewById(R.id.tab_iv)).setSelected(true);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_tv)).setSelected(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both screens below are started with request code 5, which onActivityResult checks when
        // they return.
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.managerActionBarImage:
                Intent czIntent = new Intent(WagesManagerActivity.this, CzJxJfSettingActivity.class);
                startActivityForResult(czIntent, 5);
                break;
            case R.id.managerActionBarText:
                Intent intent1 = new Intent(WagesManagerActivity.this, CreateWagesGroupActivity.class);
                if (wagesSettingFragment != null) {
                    // czBd is read from the settings fragment at click time, so the new screen
                    // gets its current value.
                    intent1.putExtra("czBd", wagesSettingFragment.czBd);
                }
                startActivityForResult(intent1, 5);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 5 for request 5 triggers a user-info reload. The refresh goes through the
        // handler rather than being called directly, so it runs on the main looper whatever thread
        // delivers the callback. An error leaves the pages as they were.
        if (requestCode == 5 && resultCode == 5) {
            BizManager.getInstance().reloadUserInfo(new IDataResultListener<LogiResultVo>() {

                @Override
                public void onResult(LogiResultVo resultVo) {
                    handler.attach(WagesManagerActivity.this);
                    handler.sendEmptyMessage(0);
                }

                @Override
                public void onError(int errorCode, String msg) {

                }
            });
        }
        // For request 6, the result code chooses the effect: 7 refreshes only the personal list, 6
        // refreshes both pages and 8 scrolls to the settings page. These checks run independently
        // of the request 5 branch above.
        if (requestCode == 6 && resultCode == 7) {
            if (personnalFragment != null) {
                personnalFragment.refreshDate();
            }
        } else if (requestCode == 6 && resultCode == 6) {
            reFreshDate();
        } else if (requestCode == 6 && resultCode == 8) {
            vpWager.setCurrentItem(1, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching and then clearing queued messages keeps a refresh that is still pending at
        // destruction from running against this activity.
        handler.detach();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Static, so it holds no hidden reference to the activity; it points at one only between
     * attach and detach. Any message triggers reFreshDate, whatever its what value.
     */
    private static class UserHandler extends Handler {
        private WagesManagerActivity activity;

        private void attach(WagesManagerActivity activity) {
            this.activity = activity;
        }

        private void detach() {
            activity = null;

        }

        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            if (activity != null) {
                activity.reFreshDate();
            }

        }
    }

    /**
     * Reloads both pages; the null checks cover calls made before initView has created the
     * fragments.
     */
    public void reFreshDate() {
        if (personnalFragment != null) {
            personnalFragment.refreshDate();
        }
        if (wagesSettingFragment != null) {
            wagesSettingFragment.initData();
        }
    }
}
