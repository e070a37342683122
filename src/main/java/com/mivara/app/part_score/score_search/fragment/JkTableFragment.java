/*
 * Hosts the two score tables, JfTableFragment on page 0 and KfTableFragment on page 1, inside a
 * NoScrollerViewpager driven by the radio group. Choosing a tab moves the pager and asks that
 * table to load. refreshDate gives both tables the new filters but loads only the visible one; the
 * other loads when its tab is next chosen. The container itself has no presenter.
 */
package com.mivara.app.part_score.score_search.fragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MFragmentPagerAdapter;
import com.mivara.app.yiqi.widgets.NoScrollerViewpager;
import com.ralledor.app.R;

import java.util.ArrayList;

public class JkTableFragment extends BaseFragment {
    @BindView(R.id.rb_jf)
    RadioButton rbJf;
    @BindView(R.id.rb_kf)
    RadioButton rbKf;
    @BindView(R.id.rl_tab)
    RadioGroup rlTab;
    @BindView(R.id.vp_table)
    NoScrollerViewpager vpTable;

    private JfTableFragment jfTableFragment;
    private KfTableFragment kfTableFragment;

    @Override
    public int getLayout() {
        return R.layout.fragment_score_jk_table;
    }

    @Override
    public void initView() {
        // The order of this list sets the page indices used by setCurrentItem below.
        ArrayList<Fragment> list = new ArrayList<>();
        jfTableFragment = new JfTableFragment();
        kfTableFragment = new KfTableFragment();
        list.add(jfTableFragment);
        list.add(kfTableFragment);
        MFragmentPagerAdapter adapter = new MFragmentPagerAdapter(getChildFragmentManager(),getContext(),list);
        vpTable.setAdapter(adapter);

        // The tab is checked before the listener is attached, so this start-up selection requests
        // nothing.
        rbJf.setChecked(true);
        rlTab.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_jf:
                    // Passing false switches the page without the scroll animation.
                    vpTable.setCurrentItem(0,false);
                    if (jfTableFragment!=null)
                        jfTableFragment.requestTableInfo();
                    break;
                case R.id.rb_kf:
                    vpTable.setCurrentItem(1,false);
                    if (kfTableFragment!=null)
                        kfTableFragment.requestTableInfo();
                    break;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public BasePersenter oncreatPersenter() {
        return null;
    }

    /**
     * Forwards the same four filters to both tables. Argument order is month, employee id, start,
     * end.
     */
    public void refreshDate(String month,String employeeid,String starttime,String endtime) {
        // These fields are null before initView has run, and in that case the call does nothing.
        if (jfTableFragment!=null){
            jfTableFragment.refreshDate(month,employeeid,starttime,endtime);
            // Only the table on the checked tab is requested now.
            if (rbJf.isChecked()){
                jfTableFragment.requestTableInfo();
            }
        }
        if (kfTableFragment!=null){
            kfTableFragment.refreshDate(month,employeeid,starttime,endtime);
            if (rbKf.isChecked()){
                kfTableFragment.requestTableInfo();
            }
        }
    }
}
