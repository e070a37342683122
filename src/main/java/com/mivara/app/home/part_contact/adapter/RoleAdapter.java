/*
 * Backs a single-choice list of roles in which one position at a time is marked as selected. The
 * selected index is given at construction and changed through setSecectedIndex, which redraws the
 * list. Each time getView draws a row, it sets the row's indicator and also writes the same state
 * into that row's RoleBean, so the beans carry the choice for rows that have been drawn.
 */
package com.mivara.app.home.part_contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.home.part_contact.entity.RoleBean;
import com.ralledor.app.R;

import java.util.List;

public class RoleAdapter extends BaseAdapter{
    private List<RoleBean> list;
    private LayoutInflater inflater;
    private String roleId;   // 选中的角色的ID
    /**
     * An index that matches no row, such as -1, leaves every drawn row unselected.
     */
    private int selectedIndex;//选中的position

    public RoleAdapter(Context context, List<RoleBean> list, int selectedIndex) {
        this.list = list;
        this.selectedIndex = selectedIndex;
        this.inflater = LayoutInflater.from(context);
    }
    public void setSecectedIndex(int positon) {
        this.selectedIndex=positon;
        notifyDataSetChanged();
    }

    public List<RoleBean> getList() {
        return list;
    }

    /**
     * The list is replaced without a redraw, so the rows change only after notifyDataSetChanged or
     * setSecectedIndex runs.
     */
    public void setList(List<RoleBean> list) {
        this.list = list;
    }




    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }


    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        Holder holder=null;
        if(convertView==null){
            holder=new Holder();
            convertView= inflater.inflate(R.layout.item_departmentrank,null);
            holder.tv_department=(TextView)convertView.findViewById(R.id.tv_department);
            holder.rb_department=(ImageView)convertView.findViewById(R.id.rb_department);
            convertView.setTag(holder);
        }else{
            holder=(Holder)convertView.getTag();
        }
        // The indicator does not take clicks, so a tap reaches the list row itself.
        holder.rb_department.setClickable(false);
            // The bean's selected status is set or cleared here as well, so a bean whose row has
            // never been drawn keeps whatever status it had.
            if(selectedIndex==i){
                holder.rb_department.setSelected(true);
                list.get(i).setSelectedstatus(true);
            }else{
                holder.rb_department.setSelected(false);
                list.get(i).setSelectedstatus(false);
            }
        holder.tv_department.setText(list.get(i).getDepartment());
        return convertView;
    }
    class Holder{
        TextView  tv_department;
        ImageView rb_department;

    }
}
