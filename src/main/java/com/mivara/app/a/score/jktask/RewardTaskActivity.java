/*
 * Hosts three tabbed pages in a ViewPager, built by RewardTaskFragmentAdapter from the titles
 * array and the current empid. onCreate binds the views and sets up the action bar, which also
 * captures the filter icon; init then attaches the adapter and tab strip. The filter icon opens
 * RewardTaskInfoActivity for a result, and an empid returned under request code 3 is pushed into
 * the adapter, which is then marked as changed. Page changes show or hide the filter icon
 * according to two permission flags.
 */
package com.mivara.app.a.score.jktask;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivara.app.a.score.jktask.adapter.RewardTaskFragmentAdapter;
import com.mivara.app.a.score.jktask.fragment.RewardTaskFragment;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.view.SlidingTabLayout;
import com.ralledor.app.R;

public class RewardTaskActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tab_reward_task)
    SlidingTabLayout tabRewardTask;

    @Bind(R.id.vp_reward_task)
    ViewPager vpRewardTask;

    RewardTaskFragmentAdapter adapter;

    private RewardTaskFragment rewardTaskFragment;

    private FragmentManager fragmentManager;

    private FragmentTransaction fragmentTransaction;

    /**
     * titles and numfragment both describe three pages and must stay in step, because the adapter
     * receives both.
     */
    private String[] titles = {"奖扣排名", "奖扣得分", "任务进度"};

    private int numfragment = 3;

    /**
     * Starts empty, so the first adapter is built with an empty empid until onActivityResult
     * supplies one.
     */
    private String empid = "";

    /**
     * Assigned in configActionBar, which must run before any page change reaches the listener set
     * in init.
     */
    private View view = null;//管理员筛选图标

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_task);
        ButterKnife.bind(this);

        configActionBar();
        init();
    }

    public void init() {
        adapter = new RewardTaskFragmentAdapter(getSupportFragmentManager(), titles, numfragment, empid);
        vpRewardTask.setAdapter(adapter);
        // Keeps one page on each side of the current one alive; with three pages, all of them are
        // retained while the middle page is shown.
        vpRewardTask.setOffscreenPageLimit(1);
        tabRewardTask.setDistributeEvenly(true);
        tabRewardTask.setSelectedIndicatorColors(getResources().getColor(R.color.themcolor));
        tabRewardTask.setCustomTabView(R.layout.tab_view, R.id.tv_tab);
        tabRewardTask.setViewPager(vpRewardTask);
        tabRewardTask.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The icon is toggled only when the user lacks isScore_myScore but has
                // isReward_issueAdd: it is hidden on page 0 and shown on pages 1 and 2. Otherwise
                // it stays as the layout set it.
                if (!DbManager.getInstance().getPermission(true).isScore_myScore()) {
                    if (DbManager.getInstance().getPermission(true).isReward_issueAdd()) {
                        if (position == 0) {
                            view.setVisibility(View.INVISIBLE);
                        } else {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setFragment() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        rewardTaskFragment = new RewardTaskFragment();
        fragmentTransaction.add(R.id.task, rewardTaskFragment);
        fragmentTransaction.commit();
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);

        actionbar.setDisplayShowTitleEnabled(false);

        actionbar.setCustomView(R.layout.action_bar_message);

        // 标题
        TextView txtTitle = (TextView) actionbar.getCustomView()
                .findViewById(R.id.msgActionBarLabTitle);
        txtTitle.setText("奖扣任务");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);

        // This lookup goes through the activity's window; the same id is looked up again on the
        // custom view below to attach the click listener.
        view = findViewById(R.id.msgActionBarBoxFilter);

        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxFilter).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:

                finish();
                break;

            case R.id.msgActionBarBoxFilter:
                Intent intent = new Intent(this, RewardTaskInfoActivity.class);
                // Request code 3 is the one onActivityResult checks for.
                startActivityForResult(intent, 3);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data leaves empid and the adapter unchanged; the result code itself is not
        // checked.
        if (data != null) {
            Log.i("LOOK", "11111111111");
            if (requestCode == 3) {
                // getStringExtra returns null when no empid extra was sent, and that null is
                // passed to the adapter as is.
                empid = data.getStringExtra("empid");
                adapter.setEmpid(empid);
                // setEmpid alone does not touch the pages; notifyDataSetChanged tells the
                // ViewPager that the adapter has changed.
                adapter.notifyDataSetChanged();
            }
        }

    }
}
