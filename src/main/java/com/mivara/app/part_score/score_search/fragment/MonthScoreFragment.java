/*
 * Hosts a score summary header above a three-page pager whose pages are switched by a radio group
 * rather than by swiping. initData builds the pages and wires the tabs. The owner then pushes data
 * in: setScoreAndRank fills the header, setListData fills the first page, and refreshDate sets the
 * request parameters of the other two pages. The page fragments are kept in fields so these pushes
 * reach the same instances the pager shows. Until initData has created a page, pushes to it do
 * nothing.
 */
package com.mivara.app.part_score.score_search.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_score.score_search.entity.ScoreKindVo;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MFragmentPagerAdapter;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.NoScrollerViewpager;
import com.ralledor.app.R;

import java.util.ArrayList;

public class MonthScoreFragment extends BaseFragment{


    @BindView(R.id.tv_score_count)
    TextView tvScoreCount;

    @BindView(R.id.tv_score_rank)
    TextView tvScoreRank;

    @BindView(R.id.tv_score_month)
    TextView tvScoreMonth;

    @BindView(R.id.rb_kind)
    RadioButton rbKind;

    @BindView(R.id.rb_award)
    RadioButton rbAward;

    @BindView(R.id.rb_deduct)
    RadioButton rbDeduct;

    @BindView(R.id.rl_tab)
    RadioGroup rgTab;

    @BindView(R.id.rl_rank)
    View rlRank;

    @BindView(R.id.vp_score)
    NoScrollerViewpager vpScore;
    /**
     * These hold the page instances that the pager shows, so that setListData and refreshDate can
     * reach them. They stay null until initData runs, which is why every use of them is
     * null-checked.
     */
    private AwardEventFragment awardEventFragment;
    private DeductEventFragment deductFragment;
    private ScoreKindFragment scoreKindFragment;


    @Override
    protected void initData() {
        // The order of adding sets the page indices: kind is 0, award is 1 and deduct is 2. The
        // tab listener below depends on these indices, so reordering here means changing the
        // setCurrentItem arguments too.
        ArrayList<Fragment> list = new ArrayList<>();
        scoreKindFragment = new ScoreKindFragment();
        awardEventFragment = new AwardEventFragment();
        deductFragment = new DeductEventFragment();
        list.add(scoreKindFragment);
        list.add(awardEventFragment);
        list.add(deductFragment);
        MFragmentPagerAdapter adapter = new MFragmentPagerAdapter(getChildFragmentManager(),getContext(),list);
        vpScore.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive. Switching tabs therefore reuses
        // each page rather than rebuilding it.
        vpScore.setOffscreenPageLimit(3);
        // The kind tab is checked before the listener is attached, so no callback fires here. Page
        // 0 is shown by default anyway.
        rbKind.setChecked(true);
        rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_kind:
                    // Passing false jumps straight to the page without a scroll animation.
                    vpScore.setCurrentItem(0,false);
                    break;
                case R.id.rb_award:
                    vpScore.setCurrentItem(1,false);
                    // The award and deduct pages reload each time their tab is chosen, using the
                    // parameters last set by refreshDate. The kind page never reloads here; it
                    // only shows what setListData gave it.
                    if (awardEventFragment!=null){
                        awardEventFragment.refreshData(true);
                    }
                    break;
                case R.id.rb_deduct:
                    vpScore.setCurrentItem(2,false);
                    if (deductFragment!=null){
                        deductFragment.refreshData(true);
                    }
                    break;
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public BasePersenter oncreatPersenter() {
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_score_month;
    }

    /**
     * ishaverank shows or removes the rank area; GONE frees its space. The three strings must be
     * non-null because concat is called on or with each of them. Both scores get the same fixed
     * suffix character, and the rank is wrapped between a fixed prefix and suffix. For example,
     * scoreRank "3" is shown as prefix + "3" + suffix.
     */
    public void setScoreAndRank(boolean ishaverank , String scoreTotal, String scoreRank, String monthCount){
        rlRank.setVisibility(ishaverank?View.VISIBLE:View.GONE);
        tvScoreCount.setText(scoreTotal.concat("分"));
        tvScoreRank.setText("第".concat(scoreRank).concat("名"));
        tvScoreMonth.setText(monthCount.concat("分"));
    }

    public void refreshDate(String strData, String empId) {
        // An empty or null date falls back to the current month from YqDateUtil.
        if (TextUtils.isEmpty(strData))strData= YqDateUtil.currentTimeMonth();
        // Both event pages always store the new parameters, but only the page whose tab is checked
        // reloads now. For example, with the award tab checked, the award page reloads at once,
        // while the deduct page waits until its tab is selected and the listener calls
        // refreshData.
        if(awardEventFragment!=null){
            awardEventFragment.setRequestParam(strData,empId);
            if (rbAward.isChecked()){
                awardEventFragment.refreshData(true);
            }
        }
        if(deductFragment!=null){
            deductFragment.setRequestParam(strData,empId);
            if(rbDeduct.isChecked()){
                deductFragment.refreshData(true);
            }
        }
    }

    /**
     * The list is silently dropped if initData has not yet created the page.
     */
    public void setListData(ArrayList<ScoreKindVo> listData) {
        if (scoreKindFragment!=null){
            scoreKindFragment.setListData(listData);
        }
    }
}
