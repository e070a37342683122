/*
 * Supplies the pages and tab views for a two-tab pager, a staff salary page and a salary settings
 * page. getItem returns fragments from the list passed in, and getCustomView builds the tab label
 * with a selector icon for the same position.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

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

public class WagesMagTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private Context context;

    public WagesMagTabAdapter(FragmentManager fm, Context mContext, List<Fragment> fragmentList) {
        super(fm);
        this.context = mContext;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count is fixed at 2 whatever the list holds, so the list needs at least two
        // fragments or getItem fails on index 1.
        return 2;
    }


    public View getCustomView(int position) {
        // Inflated with no parent, so the caller attaches the view, for example as a tab's custom
        // view.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_redcount_mgs_tab_item, null);
        ImageView ivIcon = view.findViewById(R.id.tab_iv);
        TextView tvTitle = view.findViewById(R.id.tab_tv);
        // Positions other than 0 and 1 fall through and return the layout with no icon or title
        // set.
        switch (position) {
            case 0:
                ivIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.rb_wages_person_selector));
                tvTitle.setText("人员薪资");
                break;
            case 1:
                ivIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.rb_wages_person_set_selector));
                tvTitle.setText("薪资设置");
                break;
        }
        return view;
    }
}
