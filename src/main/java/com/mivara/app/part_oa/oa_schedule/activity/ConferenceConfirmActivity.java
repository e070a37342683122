/*
 * Shows two tabs of meeting attendees for the serializable "sign" meeting, with the screen title
 * taken from "title". When "type" is "1", the tabs count signed-in and not-signed-in people; any
 * other value counts confirmed and unconfirmed attendees. ButterKnife.bind runs after
 * setContentView, so the tab layout and pager exist before init uses them. numfragment fixes the
 * page count at 2, matching the two titles.
 */
package com.mivara.app.part_oa.oa_schedule.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.part_oa.oa_schedule.adapter.ConferenceFragmentAdapter;
import com.mivara.app.part_oa.oa_schedule.entity.OaMeet;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.view.SlidingTabLayout;
import com.ralledor.app.R;

public class ConferenceConfirmActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tab_reward_task)
    SlidingTabLayout tabRewardTask;
    @BindView(R.id.vp_reward_task)
    ViewPager vpRewardTask;
    ConferenceFragmentAdapter adapter;
    private int numfragment = 2;// 需要使用几个fragment
    private String title;
    private String type;
    private OaMeet oaMeet;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); 
        setContentView(R.layout.activity_reward_task);
        isFullScreen(findViewById(R.id.rl_title));
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        oaMeet = (OaMeet) getIntent().getSerializableExtra("sign");
        configActionBar();
        init();

    }

    public void init() {

        String[] mTitles;//title集合
        // equals is called on type, so the "type" extra has to be present.
        if (type.equals("1")) {
            // Each title embeds its list size. For example, three entries in okSignList give
            // "已签到（3）".
            mTitles = new String[]{"已签到（" + oaMeet.getOkSignList().size() + "）", "未签到（" + oaMeet.getNoSignList().size() + "）"};
        } else {
            mTitles = new String[]{"确认参加（" + oaMeet.getOkConfirmList().size() + "）", "未确认参加（" + oaMeet.getNoConfirmList().size() + "）"};
        }

        // The adapter receives the same meeting and type along with the titles and page count.
        adapter = new ConferenceFragmentAdapter(getSupportFragmentManager(), mTitles, numfragment, oaMeet, type);
        vpRewardTask.setAdapter(adapter);
        // Keeps one page on each side loaded, so with two pages both stay created.
        vpRewardTask.setOffscreenPageLimit(1);
        tabRewardTask.setDistributeEvenly(true);
        tabRewardTask.setSelectedIndicatorColors(getResources().getColor(R.color.themcolor));
        tabRewardTask.setCustomTabView(R.layout.tab_view, R.id.tv_tab);
        tabRewardTask.setViewPager(vpRewardTask);
        tabRewardTask.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    private void configActionBar() {

        TextView labTitle = (TextView) findViewById(R.id.msgActionBarLabTitle);
        labTitle.setText(title);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
        }
    }

}
