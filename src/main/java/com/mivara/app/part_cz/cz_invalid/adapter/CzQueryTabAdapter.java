/*
 * Supplies a two-page fragment pager and builds the tab view for each page. Pages are taken from
 * the supplied list by index, and getCustomView inflates a tab layout with an icon selector and a
 * title for page 0 or page 1, which the caller places into its tab strip.
 */
package com.mivara.app.part_cz.cz_invalid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralledor.app.R;

import java.util.List;

public class CzQueryTabAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> fragmentList;

    public CzQueryTabAdapter(@NonNull FragmentManager fm, Context context, List<Fragment> fragmentList) {
        super(fm);
        this.context = context;
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The list index is the page index, so the order of fragmentList sets the page order.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The count is fixed at two whatever the list holds, so fragmentList must contain at least
        // two fragments or getItem fails on the missing index.
        return 2;
    }

    /**
     * 显示自定义Tab（包含图标和文字）
     */
    public View getCustomView(int position) {
        // The layout is inflated without a parent; any position other than 0 or 1 falls through
        // the switch and returns it with no icon or title set.
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_redcount_mgs_tab_item, null);
        ImageView img = v.findViewById(R.id.tab_iv);
        TextView title = v.findViewById(R.id.tab_tv);

        switch (position) {
            case 0:
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.cz_query_selector));
                title.setText(R.string.title_bgcz);
                break;
            case 1:
                // Page 1 takes its title from a literal string, while page 0 uses a string
                // resource.
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.cz_invalid_selector));
                title.setText("无效产值");
                break;
        }
        return v;
    }
}
