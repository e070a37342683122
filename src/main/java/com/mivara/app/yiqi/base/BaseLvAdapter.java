/*
 * Base ListView adapter that keeps rows in mList, inflates layoutId only when no recycled row view
 * is offered, and lets a subclass's BaseViewHolder fill each row; the constructor, setNewData and
 * setmList swap a null list for an empty one.
 */
package com.mivara.app.yiqi.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 适配器基类：子类给出行布局和 BaseViewHolder，数据通过 setNewData 替换
 */
public abstract class BaseLvAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> mList;
    private final int layoutId;

    public BaseLvAdapter(Context context, List<T> mList, int layoutId) {
        this.context = context;
        this.mList = mList == null ? new ArrayList<T>() : mList;
        this.layoutId = layoutId;
    }

    public abstract BaseViewHolder<T> getHolder(View view);

    /**
     * 替换数据并刷新
     */
    public void setNewData(List<T> list) {
        this.mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    /**
     * Unlike setNewData, this does not notify, so the list shows the new data only after the
     * caller calls notifyDataSetChanged.
     */
    public void setmList(List<T> mList) {
        this.mList = mList == null ? new ArrayList<T>() : mList;
    }

    public List<T> getmList() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder<T> holder;
        // getHolder runs only for a freshly inflated row; the holder is stored as the view's tag
        // and read back when ListView hands that view in again for reuse.
        if (convertView == null) {
            // attachToRoot is false because ListView adds the returned row itself; parent is
            // passed so the layout's own parameters are applied.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = getHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder<T>) convertView.getTag();
        }
        holder.setData(position, mList.get(position));
        return convertView;
    }
}
