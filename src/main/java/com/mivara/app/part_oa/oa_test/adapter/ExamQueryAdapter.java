/*
 * Pages through a two-fragment exam query view, an answer summary and a score summary, and builds
 * the icon-and-label view for each page's tab. The fragment list must hold at least two entries,
 * because getCount always reports two and getItem indexes the list directly.
 */
package com.mivara.app.part_oa.oa_test.adapter;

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

public class ExamQueryAdapter extends FragmentPagerAdapter {


    private List<Fragment> fragmentList;
    private Context context;

    public ExamQueryAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList) {
        super(fm);
        this.context = context;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }


    public View getCustomView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_redcount_mgs_tab_item, null);
        ImageView tabIv = v.findViewById(R.id.tab_iv);
        TextView tabTv = v.findViewById(R.id.tab_tv);
        // Positions other than 0 and 1 get the inflated tab layout with no icon or text set.
        switch (position) {
            case 0:
                tabIv.setImageDrawable(context.getResources().getDrawable(R.drawable.exam_query_select));
                tabTv.setText("答题汇总");
                break;
            case 1:
                tabIv.setImageDrawable(context.getResources().getDrawable(R.drawable.exam_score_select));
                tabTv.setText("得分汇总");
                break;

            default:
                break;
        }

        return v;
    }

    @Override
    public int getCount() {
        return 2;
    }

}
