/*
 * Shows a meeting's attendee lists in two swipeable tabs: either signed in and not signed in, or
 * confirmed and unconfirmed. onCreate binds the views and reads the "title", "type" and "sign"
 * extras, then sets the title bar. init then builds tab titles that include list sizes and hands
 * the meeting and type to a two-page fragment adapter linked to a sliding tab strip.
 */
package com.mivara.app.a.schedule;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivara.app.a.schedule.adapter.ConferenceFragmentAdapter;
import com.mivara.app.a.schedule.vo.OaMeet;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.view.SlidingTabLayout;
import com.ralledor.app.R;

public class ConferenceConfirmActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tab_reward_task)
    SlidingTabLayout tabRewardTask;
    @Bind(R.id.vp_reward_task)
    ViewPager vpRewardTask;
    private String[] titles;
    /**
     * Page count handed to the adapter; it matches the two titles built in init.
     */
    private int numfragment = 2;
    ConferenceFragmentAdapter adapter;
    private OaMeet oaMeet;
    private String type;
    private String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_task);
        // Binding has to happen before init, which dereferences tabRewardTask and vpRewardTask.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        oaMeet = (OaMeet) getIntent().getSerializableExtra("sign");
        configActionBar();
        init();
    }
    public void init() {
        // A type of "1" selects the sign-in lists, and any other non-null value selects the
        // confirmation lists; a null type throws here. Example: 5 signed and 3 unsigned give tabs
        // "已签到（5）" and "未签到（3）".
        if (type.equals("1")) {
            titles=new String[]{"已签到（" +oaMeet.getOkSignList().size()+ "）", "未签到（" +oaMeet.getNoSignList().size()+"）"};
        } else {
            titles=new String[]{"确认参加（" +oaMeet.getOkConfirmList().size()+ "）", "未确认参加（" +oaMeet.getNoConfirmList().size()+"）"};
        }
        adapter = new ConferenceFragmentAdapter(getSupportFragmentManager(), titles, numfragment, oaMeet, type);
        vpRewardTask.setAdapter(adapter);
        // With only two pages, a limit of one also keeps the page not on screen alive.
        vpRewardTask.setOffscreenPageLimit(1);
        tabRewardTask.setDistributeEvenly(true);
        tabRewardTask.setSelectedIndicatorColors(getResources().getColor(R.color.themcolor));
        //自定义view
        tabRewardTask.setCustomTabView(R.layout.tab_view, R.id.tv_tab);
        tabRewardTask.setViewPager(vpRewardTask);
        // All of the listener's methods are empty, so page changes trigger no extra work here.
        tabRewardTask.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        View mActionBarView = actionbar.getCustomView();
        TextView labTitle = (TextView) mActionBarView.findViewById(R.id.msgActionBarLabTitle);
        labTitle.setText(title);
        mActionBarView.findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                this.finish();
                break;
        }
    }
}
