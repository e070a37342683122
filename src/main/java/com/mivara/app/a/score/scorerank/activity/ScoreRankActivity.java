/*
 * Shows two pages, titled "排名" and "图表", in a ViewPager under a sliding tab strip, and opens
 * ScoreRankFilterActivity from the action bar's filter button. When that screen returns RESULT_OK
 * for request code 1, the JfQueryRank and three strings it sent are passed to
 * ScoreRankFragmentAdapter through setjfRank. That call is how the pages receive a new query.
 */
package com.mivara.app.a.score.scorerank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.a.score.scorerank.adapter.ScoreRankFragmentAdapter;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.entity.JfQueryRank;
import com.mivara.app.a.yiqi.view.SlidingTabLayout;
import com.ralledor.app.R;

public class ScoreRankActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager vp_scorerank;
    private SlidingTabLayout tab_scorerank;
    private ScoreRankFragmentAdapter adapter;
    /**
     * titles holds two entries and numfragment is 2; both are passed to the adapter constructor
     * together.
     */
    private String[] titles = new String[]{"排名", "图表"};
    private int numfragment = 2;
    /**
     * Starts as an empty query and is replaced by each accepted filter result.
     */
    private JfQueryRank jfRank = new JfQueryRank();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_rank);
        init();
    }

    public void init() {
        tab_scorerank = (SlidingTabLayout) findViewById(R.id.tab_scorerank);
        vp_scorerank = (ViewPager) findViewById(R.id.vp_scorerank);
        adapter = new ScoreRankFragmentAdapter(getSupportFragmentManager(), titles, numfragment);
        vp_scorerank.setAdapter(adapter);
        tab_scorerank.setDistributeEvenly(true);
        tab_scorerank.setSelectedIndicatorColors(getResources().getColor(R.color.dark_blue));
        tab_scorerank.setCustomTabView(R.layout.tab_view, R.id.tv_tab);
        // Styling and the custom tab view are set before this call, and the pager already has its
        // adapter when the strip is bound to it.
        tab_scorerank.setViewPager(vp_scorerank);
        configActionBar();

    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView actionBarTitle = ((TextView) actionbar.getCustomView().findViewById(
                R.id.msgActionBarLabTitle));
        actionBarTitle.setText("积分排名");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.GONE);
        // Shows the filter box for this screen; the plus box is hidden, so only back and filter
        // taps reach onClick.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxFilter).setVisibility(View.VISIBLE);

        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack)
                .setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxFilter).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxFilter:
                Intent intent = new Intent(this, ScoreRankFilterActivity.class);
                // Request code 1 is the one case handled in onActivityResult.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled return, or one without data, leaves jfRank and the pages unchanged.
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    data.getStringExtra("I_SCORE_RANGE");
                    data.getStringExtra("I_TIME_RANGE");
                    String timeDetail = data.getStringExtra("timeDetail");
                    String stage = data.getStringExtra("stage");
                    String company_department = data.getStringExtra("company_department");

                    // Replaces jfRank with whatever the filter screen put under "rank", cast back
                    // from Serializable.
                    jfRank = (JfQueryRank) data.getSerializableExtra("rank");
                    // Sends the new query to the pages along with the department, stage and time
                    // detail strings.
                    adapter.setjfRank(jfRank, company_department, stage, timeDetail);
                    break;
                default:
                    break;
            }

        }
    }
}
