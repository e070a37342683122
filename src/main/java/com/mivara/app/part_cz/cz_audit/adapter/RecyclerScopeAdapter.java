/*
 * Shows a single-choice list of DepartmentBean rows, each with a department name, a selection
 * marker and a top divider. The marker state is read from each bean's getSelectedstatus, so the
 * adapter keeps no selection of its own; the host changes the beans and refreshes the list. Taps
 * are passed on as row positions to an OnItemClickListener once one has been set.
 */
package com.mivara.app.part_cz.cz_audit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.yiqi.entity.DepartmentBean;
import com.ralledor.app.R;

import java.util.ArrayList;

/**
 * 部门列表的适配器 单选
 */
public class RecyclerScopeAdapter extends RecyclerView.Adapter<RecyclerScopeAdapter.MyViewHolder> {

    private Context context;
    /**
     * The list passed in is kept as is, so changes the host makes to it appear after a refresh.
     */
    private ArrayList<DepartmentBean> itemArrangers;
    private OnItemClickListener mListener;

    public RecyclerScopeAdapter(Context context, ArrayList<DepartmentBean> itemArrangers) {
        this.context = context;
        this.itemArrangers = itemArrangers;
    }


    /**
     * 创建一个viewHolder并关联一个布局
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_departmentrank, parent, false));
        return holder;
    }


    /**
     * 对RecyclerView进行填充赋值(UI跟数据的绑定)
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final DepartmentBean arranger = itemArrangers.get(position);
        // The top divider is hidden only on the first row, so no line appears above the list.
        if (position == 0) {
            holder.top_line.setVisibility(View.GONE);
        }else{
            holder.top_line.setVisibility(View.VISIBLE);
        }

        // Both branches set the state so a recycled row never keeps the marker of the bean it
        // showed before.
        if (arranger.getSelectedstatus()) {
            holder.rb_department.setSelected(true);
        } else {
            holder.rb_department.setSelected(false);
        }
        holder.tv_department.setText(arranger.getDepartment());
        // 如果设置了回调，则设置点击事件
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the index this row had when it was bound.
                    mListener.onClick(position);
                }
            });
        }
    }


    /**
     * 条目Item的总个数
     * @return
     */
    @Override
    public int getItemCount() {
        return itemArrangers.size();
    }


    /**
     * 通过接口+实现类来完成条目的点击事件
     */
    public interface OnItemClickListener {
        void onClick(int position);
        void onLongClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }


    /**
     * 自定义内部类ViewHolder，获取指定的item布局
     * findViewById()得到布局中的控件
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView rb_department;
        TextView tv_department;
        View top_line;
        public MyViewHolder(View view) {
            super(view);
            tv_department = view.findViewById(R.id.tv_department);
            rb_department = view.findViewById(R.id.rb_department);
            top_line = view.findViewById(R.id.top_line);
        }
    }


}
