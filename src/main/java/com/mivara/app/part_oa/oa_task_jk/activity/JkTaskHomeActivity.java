/*
 * Shows a two-page swipe view, ranking on page 0 and task progress on page 1, with a tab strip
 * whose tabs use custom icon-and-text views. Each time a page is selected, that page's fragment is
 * asked to reload its data. initData sends a permission query for the menu key "oa_jkrw". The
 * callback passes one flag from the reply, the add-reward-task permission, to both fragments.
 */
package com.mivara.app.part_oa.oa_task_jk.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_project.view.ViewPagerNoScroller;
import com.mivara.app.part_oa.oa_task_jk.fragment.JkTaskProgressFragment;
import com.mivara.app.part_oa.oa_task_jk.fragment.JkTaskRankFragment;
import com.mivara.app.part_score.score_duty.network.iview.IMkPermissionView;
import com.mivara.app.part_score.score_duty.network.persent.MkPermissionPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.MFragmentPagerAdapter;
import com.mivara.app.yiqi.entity.AppPermissionMk;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class JkTaskHomeActivity extends MBaseActivity<IMkPermissionView, MkPermissionPersent> implements IMkPermissionView {

    @BindView(R.id.vp_task)
    ViewPagerNoScroller vpTask;
    @BindView(R.id.tab_task)
    TabLayout tabTask;
    /**
     * Kept as fields so the page listener and the permission callback reach the same fragment
     * instances the adapter shows.
     */
    private JkTaskRankFragment jkTaskRankFragment;//排行
    private JkTaskProgressFragment jkTaskProgressFragment;//任务进度

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jk_task;
    }

    @Override
    protected void initView() {
        // List order sets page index: rank is 0 and progress is 1, matching the cases in
        // getCustomView and onPageSelected.
        ArrayList<Fragment> fragments = new ArrayList<>();
        jkTaskRankFragment = new JkTaskRankFragment();
        jkTaskProgressFragment = new JkTaskProgressFragment();
        fragments.add(jkTaskRankFragment);
        fragments.add(jkTaskProgressFragment);
        MFragmentPagerAdapter adapter = new MFragmentPagerAdapter(getSupportFragmentManager(), this, fragments);
        vpTask.setAdapter(adapter);
        // Tabs are created from the adapter here, so custom views can only be attached after this
        // call.
        tabTask.setupWithViewPager(vpTask);
        // Must equal the number of fragments; if getTabAt returns null the method returns, and
        // later tabs keep their default views.
        int tabNum = 2;
        for (int i = 0; i < tabNum; i++) {
            TabLayout.Tab tabAt = tabTask.getTabAt(i);
            if (tabAt == null) {
                return;
            }
            tabAt.setCustomView(getCustomView(i));
            // Marks the first tab's icon and text as selected at start so its selector drawables
            // match the page shown first.
            if (i == 0 && tabAt.getCustomView() != null) {
                tabAt.getCustomView().findViewById(R.id.tab_iv).setSelected(true);
                tabAt.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
            }
        }
    }

    @Override
    protected void initListener() {
        // Each selection fires a new request, so switching back to a page reloads it rather than
        // reusing old data.
        vpTask.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) { //排行
                    jkTaskRankFragment.requestRank();
                } else {          //任务进度
                    jkTaskProgressFragment.setRequestParam();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        // The reply arrives through getMkPermission below.
        map.put("menuname","oa_jkrw");//调用后台权限
        persenter.queryMkPermisstion(map);
    }

    @Override
    public void getMkPermission(AppPermissionMk mkPermission) {
        // The null checks skip a fragment that has not been created yet; both fragments receive
        // the same add-reward-task flag.
        if (null != jkTaskRankFragment){
            jkTaskRankFragment.setTaskMngPower(mkPermission.isScore_rewardTask_add());
        }
        if (null!=jkTaskProgressFragment){
            jkTaskProgressFragment.setTaskMngPower(mkPermission.isScore_rewardTask_add());
        }
    }

    @Override
    protected MkPermissionPersent oncreatPersenter() {
        return new MkPermissionPersent();
    }

    public View getCustomView(int i){
        Context context = JkTaskHomeActivity.this;
        // Inflated with a null parent, so the view is not attached here; TabLayout takes it
        // through setCustomView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_redcount_mgs_tab_item, null);
        ImageView stabIv = view.findViewById(R.id.tab_iv);
        TextView stabTv = view.findViewById(R.id.tab_tv);
        // An index other than 0 or 1 returns the inflated view with no icon or text set.
        switch (i) {
            case 0://排行
                stabIv.setImageDrawable(getResources().getDrawable(R.drawable.rb_score_search_rank_selector));
                stabTv.setText(R.string.title_jkpm);
                break;
            case 1://任务进度
                stabIv.setImageDrawable(getResources().getDrawable(R.drawable.rb_score_search_table_selector));
                stabTv.setText(R.string.title_rwjd);
                break;
        }
        return view;
    }
}
