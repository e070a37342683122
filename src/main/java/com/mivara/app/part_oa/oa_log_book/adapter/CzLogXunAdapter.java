/*
 * Shows ProductionValue records grouped into sections, one per HistoryItem in jkList, with the
 * section title in the header and the entries of its list as rows. getItemView inflates a row or
 * reuses a recycled one, keeping its views in a CzHistoryHolder stored in the view tag, and the
 * holder fills the texts and a one-entry avatar grid. setNewList swaps the backing list and
 * redraws everything. getList returns that same list object rather than a copy.
 */
package com.mivara.app.part_oa.oa_log_book.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_project.entity.HistoryItem;
import com.mivara.app.part_cz.cz_salary.entity.HeadPicBean;
import com.mivara.app.part_cz.cz_salary.widget.wxiv.NineGridImageView;
import com.mivara.app.yiqi.base.SectionedBaseAdapter;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class CzLogXunAdapter extends SectionedBaseAdapter {
    /**
     * The outer index is the section and the inner list index is the row. getSectionCount and
     * getCountForSection read these sizes directly, so neither this list nor any HistoryItem.list
     * may be null.
     */
    private List<HistoryItem> jkList;
    private Context context;

    public CzLogXunAdapter(List<HistoryItem> jkList, Context context) {
        this.jkList = jkList;
        this.context = context;
    }

    /**
     * Stores the caller's reference without copying, so later edits the caller makes to that list
     * show up on the next redraw.
     */
    public void setNewList(List<HistoryItem> jkList) {
        this.jkList = jkList;
        notifyDataSetChanged();
    }

    public List<HistoryItem> getList() {
        return jkList;
    }

    @Override
    public Object getItem(int section, int position) {
        return null;
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    @Override
    public int getSectionCount() {
        return jkList.size();
    }

    @Override
    public int getCountForSection(int section) {
        return jkList.get(section).list.size();
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        CzHistoryHolder holder;
        // A null convertView means there is no recycled row. The code inflates the layout, looks
        // up every view once and keeps the holder in the tag, so later binds skip findViewById.
        if (convertView == null) {
            //没有缓存 绑定布局、参数处理
            holder = new CzHistoryHolder();
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_cz_project_history, null);

            holder.ivNine = convertView.findViewById(R.id.nine_iv);
            holder.tvObject = convertView.findViewById(R.id.itemObject);
            holder.tvOpera = convertView.findViewById(R.id.itemArrival_name);
            holder.tvTime = convertView.findViewById(R.id.itemScoAdtTxtTime);
            holder.tvStandard = convertView.findViewById(R.id.itemScoAdtTxtEventName);
            holder.tvRemark = convertView.findViewById(R.id.itemScoAdtTxtEventRemark);
            holder.tvCz = convertView.findViewById(R.id.itemScoAdtTxtPoint);
            holder.line = convertView.findViewById(R.id.line);
            holder.tvStateName = convertView.findViewById(R.id.itemArrival);
            holder.tvCzTitle = convertView.findViewById(R.id.itemScoAdtLabEventName);
            holder.tvState = convertView.findViewById(R.id.itemScoAdtTxtEventStatus);

            convertView.setTag(holder);
            //有缓存 直接重新赋值 必须判空
        } else {
            // The holder was put in the tag when this row was first inflated in the branch above.
            holder = (CzHistoryHolder) convertView.getTag();
        }

        // position is the index inside the section, not across the whole list, so setData treats
        // the first row of every section as row 0.
        holder.setData(jkList.get(section).list.get(position), position);

        return convertView;
    }

    private class CzHistoryHolder {
        NineGridImageView ivNine;
        TextView tvObject, tvOpera, tvTime, tvStandard, tvState, tvRemark, tvCz;
        View line;
        TextView tvStateName, tvCzTitle;

        public void setData(ProductionValue vo, int position) {
            tvCzTitle.setText("产值标准");
            // The divider is hidden on row 0 of each section. INVISIBLE rather than GONE keeps its
            // space, so that row stays as tall as the others.
            line.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            tvObject.setText(vo.getEmployeename());
            tvRemark.setText(vo.getRemark());
            tvStandard.setText(vo.getEventname());
            tvTime.setText(vo.getShortOpertime());
            tvCz.setText(vo.getScore() + "元");
            // Only the part before the first '|' is shown, so "abc|17" displays "abc". A null or
            // empty operatorid shows an empty string instead of reaching split.
            tvOpera.setText(TextUtils.isEmpty(vo.getOperatorid()) ? "" : vo.getOperatorid().split("\\|")[0]);
            tvState.setText("已通过");

            // The grid always gets exactly one bean. With no image path, the employee name goes in
            // as the url and sex falls back to "1" when empty. With an image path, that path is
            // the url and sex is set to "3".
            ArrayList<HeadPicBean> list = new ArrayList<>();
            HeadPicBean bean = new HeadPicBean();
            if (TextUtils.isEmpty(vo.getImagePath())) { // 用项目人名称
                bean.setUrl(vo.getEmployeename());
                bean.setSex(TextUtils.isEmpty(vo.getSex()) ? "1" : vo.getSex());
            } else {    // 用实际图片
                bean.setUrl(vo.getImagePath());
                bean.setSex("3");
            }
            list.add(bean);

            ivNine.setHeadList(list);
        }
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        RelativeLayout layout;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = (RelativeLayout) inflater.inflate(R.layout.include_date_title, null);
        } else {
            layout = (RelativeLayout) convertView;
        }
        // With an empty list the header view is returned without its title being set.
        if (jkList.size() > 0) {
            ((TextView) layout.findViewById(R.id.tv_title)).setText(jkList.get(section).title);
        }
        return layout;
    }
}
