/*
 * Backs a two-page pager with fragments supplied by the caller, and builds a tab view with an icon
 * and a label for each of the two pages. The fragment order in the list decides which page each
 * tab points to.
 */
package com.mivara.app.part_cz.cz_project.adapter;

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
 * 我的项目与他的项目分部器
 */

public class CzHomeTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private Context context;

    public CzHomeTabAdapter(FragmentManager fm, Context context,List<Fragment> fragmentList) {
        super(fm);
        this.context = context;
        this.fragmentList = fragmentList;

    }

    @Override
    public int getCount() {
        // The count is fixed at two, so fragmentList must hold at least two fragments; any beyond
        // the second are never shown.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {

        return fragmentList.get(position);
    }

    /**
     * Inflates a fresh view on every call; a position other than 0 or 1 leaves the icon and text
     * as the layout defines them.
     */
    public View getCustomView(int position) {
        final View view = LayoutInflater.from(context).inflate(R.layout.adapter_redcount_mgs_tab_item, null);
        final ImageView tabIv = view.findViewById(R.id.tab_iv);
        final TextView tabTv = view.findViewById(R.id.tab_tv);
        switch (position) {
            case 0:
                tabIv.setImageDrawable(context.getResources().getDrawable(R.drawable.my_production_selector));
                tabTv.setText("我的项目");
                break;
            case 1:
                tabIv.setImageDrawable(context.getResources().getDrawable(R.drawable.other_production_selector));
                tabTv.setText("他的项目");
                break;
        }
        return view;
    }
}
