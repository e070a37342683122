/*
 * Pages through a fixed two-tab set of fragments and builds each tab's icon-and-label view.
 * getCount is always 2, so only the first two fragments in the list are ever shown. The list must
 * therefore hold at least two fragments. getCustomView configures only positions 0 and 1, matching
 * that count.
 */
package com.mivara.app.part_score.score_search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralledor.app.R;

import java.util.List;

/**
 * @FileName: com.mivara.app.part_score.score_search.adapter.ScoreTabAdapter.java
 * Description: 奖扣排名的适配器
 */
public class ScoreTabAdapter extends FragmentPagerAdapter {
    /**
     * Used to inflate the tab views and to load their drawables.
     */
    private Context context;
    private List<Fragment> fragmentList;

    public ScoreTabAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragmentList = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }

    public View getCustomView(int pos) {
        // A new view is inflated on each call, with no parent.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_redcount_mgs_tab_item, null);
        ImageView imageView = view.findViewById(R.id.tab_iv);
        TextView textView = view.findViewById(R.id.tab_tv);
        // Positions other than 0 and 1 return the layout without any icon or label set.
        switch (pos) {
            case 0:
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.rb_score_search_rank_selector));
                textView.setText("月度积分");
                break;
            case 1:
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.rb_score_search_table_selector));
                textView.setText("奖扣图表");
                break;
        }
        return view;
    }

    @Override
    public int getCount() {
        // Fixed at two tabs, regardless of the size of fragmentList.
        return 2;
    }
}
