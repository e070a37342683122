/*
 * Backs a list view of departments in which at most one row, chosen by index, is drawn as
 * selected. Each getView call sets the row image's selected state and writes the same flag into
 * the DepartmentBean, so the beans match the index for the rows that have been drawn.
 * setSecectedIndex changes the index and redraws, while setList swaps the data without redrawing.
 */
package com.mivara.app.part_score.score_rank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.yiqi.entity.DepartmentBean;
import com.ralledor.app.R;

import java.util.List;

public class DepartmentAdapter extends BaseAdapter {

    /**
     * -1 matches no position, so no row shows as selected until a real index is given.
     */
    private int selectedIndex = -1;
    private List<DepartmentBean> list;
    private LayoutInflater inflater;

    public DepartmentAdapter(Context context, List<DepartmentBean> list, int selectedIndex) {
        super();
        this.list = list;
        this.selectedIndex = selectedIndex;
        inflater = LayoutInflater.from(context);
    }

    public void setSecectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.notifyDataSetChanged();
    }

    public List<DepartmentBean> getList() {
        return list;
    }

    /**
     * The list is replaced without notifyDataSetChanged, so the caller must redraw, for example by
     * calling setSecectedIndex afterwards.
     */
    public void setList(List<DepartmentBean> list) {
        this.list = list;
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
        // The id is just the position, so it does not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder viewHolder;
        if (convertView == null) {
            viewHolder = new Holder();
            convertView = inflater.inflate(R.layout.item_departmentrank, null);
            viewHolder.tv_department = (TextView) convertView.findViewById(R.id.tv_department);
            viewHolder.rb_department = (ImageView) convertView.findViewById(R.id.rb_department);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Holder) convertView.getTag();
        }

        // Marking the image not clickable keeps it from taking taps meant for the whole row.
        viewHolder.rb_department.setClickable(false);
        //判断被选的是第几个组件
        if (selectedIndex == position) {
            viewHolder.rb_department.setSelected(true);
            // The flag is written only for rows that are actually bound, so a bean whose row was
            // never drawn keeps its old selectedstatus.
            list.get(position).setSelectedstatus(true);
        } else {
            viewHolder.rb_department.setSelected(false);
            list.get(position).setSelectedstatus(false);
        }

        viewHolder.tv_department.setText(list.get(position).getDepartment());
        return convertView;
    }

    class Holder {
        TextView tv_department;
        ImageView rb_department;
    }
}
