/*
 * Shows two statistics pages in a view pager tied to a tab bar, and manages a dropdown menu opened
 * from the title bar. initView builds both fragments and the tabs. The page-change listener then
 * resets the selected fragment to its first page and reloads it. The add button lazily builds a
 * popup that leads to either the rules screen or the manage screen for the current exam. A
 * matching result from the manage screen triggers a reload of the first page. External callers
 * push a branch and exam id through the setters, and these values are forwarded or reused later.
 */
package com.mivara.app.part_oa.oa_test.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_test.adapter.ExamQueryAdapter;
import com.mivara.app.part_oa.oa_test.fragment.ExamCountFragment;
import com.mivara.app.part_oa.oa_test.fragment.ExamScoreCountFragment;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.widgets.NoScrollerViewpager;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;

public class HomeMasterExamActivity extends MBaseActivity {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.tab_exam)
    TabLayout tabExam;
    @BindView(R.id.vp_exam)
    NoScrollerViewpager vpExam;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_add)
    View rlAdd;

    /**
     * Both fragments are kept as fields because the page listener, the popup and onActivityResult
     * call into them directly after the adapter has taken them.
     */
    private ExamCountFragment examCountFragment;
    private ExamScoreCountFragment scoreCountFragment;

    private PopWinDownUtil popMng;
    private String barchId;
    /**
     * This value is handed back to the first fragment each time page 0 is selected, so whatever
     * the last setter stored is the exam it shows.
     */
    private String examPager;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_scst);
        rlAdd.setVisibility(View.VISIBLE);
        ArrayList<Fragment> list = new ArrayList<>();
        examCountFragment = new ExamCountFragment();
        scoreCountFragment = new ExamScoreCountFragment();
        list.add(examCountFragment);
        list.add(scoreCountFragment);
        ExamQueryAdapter adapter = new ExamQueryAdapter(getSupportFragmentManager(), this, list);
        vpExam.setAdapter(adapter);
        tabExam.setupWithViewPager(vpExam);
        // The bound of 2 matches the two fragments added above. getTabAt returns null past the tab
        // count, so changing the list size needs this bound changed too.
        for(int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tabExam.getTabAt(i);
            tab.setCustomView(adapter.getCustomView(i));
            // The icon and label of the first tab are marked selected by hand, so the first
            // display matches page 0.
            if (i == 0) {
                View view = tab.getCustomView();
                view.findViewById(R.id.tab_iv).setSelected(true);
                view.findViewById(R.id.tab_tv).setSelected(true);
            }
        }
    }

    @Override
    protected void initListener() {
        vpExam.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tvTitle.setText(i == 0 ? "实操试题" : "答题得分汇总");
                // Only page 0 offers the add menu. The page counter is reset to 1 so the fragment
                // reloads from the start rather than continuing a previous paging position.
                if(i == 0) {
                    rlAdd.setVisibility(View.VISIBLE);
                    examCountFragment.page = 1;
                    examCountFragment.setCurrentTab(examPager);
                } else if(i == 1) {
                    rlAdd.setVisibility(View.GONE);
                    scoreCountFragment.page = 1;
                    scoreCountFragment.selectTab();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.rl_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;

            case R.id.rl_add:
                // The popup is built on the first click only. Its click lambdas read popMng, which
                // is assigned below before any of them can run. Later clicks just toggle
                // visibility.
                if(popMng == null) {
                    View contentView = getLayoutInflater().inflate(R.layout.pop_window_exam, null);
                    View rlRule = contentView.findViewById(R.id.rl_rule);
                    View rlMng = contentView.findViewById(R.id.rl_mng);
                    contentView.findViewById(R.id.rl_bg).setOnClickListener(v -> popMng.hide());
                    rlRule.setOnClickListener(v -> {
                        popMng.hide();
                        startActivity(new Intent(this, TestRuleActivity.class));
                    });
                    rlMng.setOnClickListener(v -> {
                        popMng.hide();
                        // Managing requires a current exam. A null or empty id shows a warning
                        // instead of opening the manage screen.
                        if(TextUtils.isEmpty(examCountFragment.getCurExamId())) {
                            showWarning("暂无试卷", 1);
                        } else {
                            Intent intent = new Intent(this, TestManageActivity.class);
                            // Request code 5 is matched in onActivityResult below.
                            this.startActivityForResult(intent.putExtra("examTestPaper", examCountFragment.getCurExamId()), 5);
                        }
                    });
                    popMng = new PopWinDownUtil(this, contentView, rlTitle, headHeight);
                    popMng.show();
                } else {
                    if (popMng.isShowing())
                        popMng.hide();
                    else
                        popMng.show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 5. Any other result, including a
        // cancel, leaves the list unchanged.
        if(requestCode == 5 && resultCode == 5)
            examCountFragment.getRefreshData();
    }

    @Override
    protected BasePersenter oncreatPersenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_query_home;
    }


    public void setExamCountBranch(String barchId, String examPager) {
        this.barchId = barchId;
        this.examPager = examPager;
        // Before initView has run, the fragment is still null. In that case the values are only
        // stored and not forwarded.
        if(scoreCountFragment != null)
            scoreCountFragment.setExamCountBranch(barchId, examPager);
    }
    /**
     * Only the exam id is updated here. Nothing is forwarded, so the change takes effect the next
     * time page 0 is selected.
     */
    public void setExamId(String id) {
        this.examPager = id;
    }
}
