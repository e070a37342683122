/*
 * Feeds a grid from a list of ScoreBean, one cell per item showing the bean's icon resource and
 * title. getView reuses recycled cells through a Holder kept in the view's tag, so the child
 * lookups run only when a cell is first inflated.
 */
package com.mivara.app.help_center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.home.part_application.entity.ScoreBean;
import com.ralledor.app.R;

import java.util.List;

/**
 * 帮助中心模块宫格：每格一个图标和标题
 */
public class HelpGridAdapter extends BaseAdapter {
    private List<ScoreBean> list;
    private Context mContext;

    public HelpGridAdapter(List<ScoreBean> list, Context mContext) {
        // The list is kept by reference and must be non-null, since getCount reads its size.
        // Changes to it show only after the owner calls notifyDataSetChanged.
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order rather than the items.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            // Inflating with a null parent means the layout params on the item's root are not
            // applied, and the grid sizes the cell itself.
            view = LayoutInflater.from(mContext).inflate(R.layout.help_grid_item, null);
            holder.icon = (ImageView) view.findViewById(R.id.iv_help_icon);
            holder.title = (TextView) view.findViewById(R.id.tv_help_title);
            view.setTag(holder);
        } else {
            // A recycled cell already carries its Holder in the tag, so only the data is rebound.
            holder = (Holder) view.getTag();
        }
        ScoreBean bean = list.get(position);
        // getIcon must return a drawable resource id, because setImageResource takes one.
        holder.icon.setImageResource(bean.getIcon());
        holder.title.setText(bean.getTitle());
        return view;
    }

    /**
     * Caches the icon and title views of one cell.
     */
    class Holder {
        ImageView icon;
        TextView title;
    }
}
