/*
 * Hosts three score-list fragments (all, waiting, scored) for one month in a ViewPager linked to a
 * TabLayout, with a month picker and a search box in the title. The activity holds month and
 * searchStr and pushes them only to the fragment on the current page. A page change or a month
 * pick calls setMonth with both values, while searching, cancelling or clearing calls
 * setSearchStr. When the Intent has no month, it defaults to the previous month. No presenter is
 * created.
 */
package com.mivara.app.part_cz.cz_composite_score.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_composite_score.fragment.AllMsScoreFragment;
import com.mivara.app.part_cz.cz_composite_score.fragment.MsScoredFragment;
import com.mivara.app.part_cz.cz_composite_score.fragment.WaitMsScoreFragment;
import com.mivara.app.part_cz.cz_salary.adapter.PersonWagesAdapter;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PreMonthPickerDialog;
import com.mivara.app.yiqi.widgets.NoScrollerViewpager;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;

public class MngScoreHomeActivity extends MBaseActivity {


    @BindView(R.id.tab_score)
    TabLayout tabScore;
    @BindView(R.id.vp_score)
    NoScrollerViewpager vpScore;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;


    /**
     * searchStr is null when no search is active, and blank input is also stored as null.
     */
    private String month,searchStr;

    /**
     * The fragments are kept so the activity can call them directly by page index 0, 1 and 2.
     */
    private AllMsScoreFragment allScoreFragment;
    private WaitMsScoreFragment waitScoreFragment;
    private MsScoredFragment scoredFragment;
    private PreMonthPickerDialog dateDialog;

    //顶部搜索的开始页面
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    //顶部搜索的显示页面
    @BindView(R.id.edit_search)
    EditText editSearch;
    //取消搜索
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    //关闭搜索框
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;

    @BindView(R.id.msgActionBarBoxFilter)
    View rlFilter;

    @Override
    protected void initView() {
        month = getIntent().getStringExtra("month");
        // A missing or empty month falls back to the previous month's year-month string.
        if (TextUtils.isEmpty(month)) {
            month = TimeUtil.getYearMonth(TimeUtil.getPreMonth());
        }
        tvTitle.setText(YqDateUtil.appToWithTimeM(month) + "综合评分");
        tvName.setText(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
        isFullScreen(rlTitle);
        rlFilter.setVisibility(View.VISIBLE);

        // Each fragment receives the starting month when it is created.
        allScoreFragment = AllMsScoreFragment.newInstance(month);
        waitScoreFragment = WaitMsScoreFragment.newInstance(month);
        scoredFragment = MsScoredFragment.newInstance(month);
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(allScoreFragment);
        list.add(waitScoreFragment);
        list.add(scoredFragment);

        PersonWagesAdapter adapter = new PersonWagesAdapter(getSupportFragmentManager(), this, list);
        vpScore.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page's fragment alive when switching tabs.
        vpScore.setOffscreenPageLimit(3);
        // setupWithViewPager creates the tabs from the adapter, so initTabLayout has to run after
        // it for getTabAt to find them.
        tabScore.setupWithViewPager(vpScore);

        initTabLayout();

        editSearch.setHint(R.string.warning_ssgjz);
    }

    private void initTabLayout() {

        // The count of 3 matches the three fragments added above.
        for (int i = 0; i < 3; i++) {

            tabScore.getTabAt(i)
                    .setCustomView(getCustom(i));
        }

        vpScore.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Month picks and searches only reach the page that was current at the time.
                // Selecting a page therefore pushes the latest month and search text to it.
                updateFragmentMonth();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public View getCustom(int i) {
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_redcount_mgs_tab_item, null);
        ImageView tab_iv = (ImageView) view.findViewById(R.id.tab_iv);
        TextView tab_tv = (TextView) view.findViewById(R.id.tab_tv);

        // An index outside 0 to 2 returns the inflated view with no icon or text set.
        switch (i) {
            case 0:
                tab_iv.setImageDrawable(getResources().getDrawable(R.drawable.all_production_selector));
                tab_tv.setText("全部");
                break;
            case 1:
                tab_iv.setImageDrawable(getResources().getDrawable(R.drawable.my_production_selector));
                tab_tv.setText("待评");
                break;
            case 2:
                tab_iv.setImageDrawable(getResources().getDrawable(R.drawable.other_production_selector));
                tab_tv.setText("已评");
                break;
        }
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mix_socre_mng_score_home;
    }

    @Override
    protected void initListener() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Other actions return false, so the
                // default handling goes ahead.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeKeyboard();
                    String editsearchnew_et = editSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(editsearchnew_et)) {
                        searchStr = null;
                    }else{
                        searchStr = editsearchnew_et;
                    }
                    searchFragmentData();
                    return true;
                }
                return false;
            }
        });
    }

    private void searchFragmentData() {
        // Only the visible page is filtered. The other pages receive searchStr through setMonth
        // when they are selected.
        switch (vpScore.getCurrentItem()){
            case 0:
                allScoreFragment.setSearchStr(searchStr);
                break;
            case 1:
                waitScoreFragment.setSearchStr(searchStr);
                break;
            case 2:
                scoredFragment.setSearchStr(searchStr);
                break;
        }
    }

    /**
     * 标题月份筛选改变数据
     */
    private void updateFragmentMonth() {
        switch (vpScore.getCurrentItem()){
            case 0:
                allScoreFragment.setMonth(month,searchStr);
                break;
            case 1:
                waitScoreFragment.setMonth(month,searchStr);
                break;
            case 2:
                scoredFragment.setMonth(month,searchStr);
                break;
        }
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarBoxFilter, R.id.table_before_search, R.id.text_search_cancel, R.id.search_img_deltext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxFilter:
                showDateDialog();
                break;
            case R.id.table_before_search:
                // Tapping the placeholder row hides it and opens the keyboard on the edit field.
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            case R.id.text_search_cancel:
                // Cancel restores the placeholder, empties any text, and reloads the current page
                // without a filter.
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = null;
                searchFragmentData();
                break;
            // Clearing empties the field and drops the filter, but unlike cancel it keeps the
            // search field showing.
            case R.id.search_img_deltext:
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = null;
                searchFragmentData();
                break;
        }
    }

    private void showDateDialog() {
        if (null == dateDialog) {
            dateDialog = new PreMonthPickerDialog(this);
            // The dialog is given the month only when it differs from the previous month's
            // year-month string. The dialog and its listener are built once and reused.
            if (!(TimeUtil.getYearMonth(TimeUtil.getPreMonth())).equals(month)) {
                dateDialog.setCurDate(month);
            }
            dateDialog.setOnDatePicListener(selectDate -> {
                // The title is rebuilt from the picked date. The month is stored as a year-month
                // string for the fragments, and only the current page is updated.
                tvTitle.setText(TimeUtil.getMERGE_YM_8(selectDate) + "综合评分");
                month = TimeUtil.getYearMonth(selectDate);
                updateFragmentMonth();
            });
        }
        dateDialog.show();
    }

    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }
}
