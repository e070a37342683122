/*
 * Feeds a sectioned list of score records in which each PinnedItem supplies one section's header
 * title and its JfQueryRank rows. SectionedBaseAdapter asks for the section count and each
 * section's size, then calls getSectionHeaderView and getItemView with a section index and a
 * position inside that section. Item rows show the employee, event, remark, time, handler and
 * point value, and the point value is coloured by score type. setNewData swaps the whole grouping
 * and redraws.
 */
package com.mivara.app.part_score.score_rank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.part_score.score_rank.entity.JfQueryRank;
import com.mivara.app.yiqi.base.PinnedItem;
import com.mivara.app.yiqi.base.SectionedBaseAdapter;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.ArrayList;

public class LogScoreDetailAdapter extends SectionedBaseAdapter {
    private ArrayList<PinnedItem<JfQueryRank>> list;
    private Context context;

    public LogScoreDetailAdapter(ArrayList<PinnedItem<JfQueryRank>> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list appear
     * on the next redraw.
     */
    public void setNewData(ArrayList<PinnedItem<JfQueryRank>> expandablePinnedItem) {
        this.list = expandablePinnedItem;
        notifyDataSetChanged();
    }

    @Override
    public int getSectionCount() {
        return list.size();
    }

    @Override
    public int getCountForSection(int section) {
        return list.get(section).getList().size();
    }

    @Override
    public Object getItem(int section, int position) {
        // Every cell returns null here, so row data is read straight from list inside getItemView
        // instead.
        return null;
    }

    @Override
    public long getItemId(int section, int position) {
        // Every cell reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        SocreDetailHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the root's layout_ attributes from the XML are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_view_rank_detail, null);
            holder = new SocreDetailHolder();
            holder.itemPoAdtTxtTitle=convertView.findViewById(R.id.itemPoAdtTxtTitle);
            holder.itemScoAdtTxtTime = (TextView) convertView.findViewById(R.id.itemScoAdtTxtTime);
            // The divider id comes from a different R class than the other views, so the item
            // layout must contain a view with that id or line stays null.
            holder.line = convertView.findViewById(com.heiko.scan.R.id.line);
            holder.itemScoAdtTxtEventName = (TextView) convertView.findViewById(R.id.itemScoAdtTxtEventName);
            holder.itemScoAdtTxtEventRemark = (TextView) convertView.findViewById(R.id.itemScoAdtTxtEventRemark);
            holder.itemScoAdtTxtPoint = (TextView) convertView.findViewById(R.id.itemScoAdtTxtPoint);
            holder.itemObject = (TextView) convertView.findViewById(R.id.itemObject);
            holder.itemArrival = (TextView) convertView.findViewById(R.id.itemArrival);
            holder.itemScoAdtTxtEventStatus = (TextView) convertView.findViewById(R.id.itemScoAdtTxtEventStatus);
            convertView.setTag(holder);
        } else {
            holder = (SocreDetailHolder) convertView.getTag();
        }
        // Position 0 directly under a section header shows no divider, and every later row in the
        // same section shows one.
        holder.line.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // Entries in each section must be JfQueryRank, otherwise the assignment throws
        // ClassCastException.
        JfQueryRank jfQueryRank = list.get(section).getList().get(position);

        // The title view is hidden on every row of this list.
        holder.itemPoAdtTxtTitle.setVisibility(View.GONE);

        holder.itemObject.setText(jfQueryRank.getEmpname() != null ? jfQueryRank.getEmpname() : "");
        holder.itemScoAdtTxtEventRemark.setText(jfQueryRank.getRemark() != null ? jfQueryRank.getRemark() : "");
        holder.itemScoAdtTxtEventName.setText(jfQueryRank.getEvename() != null ? jfQueryRank.getEvename() : "");
        // A null creation time shows an empty string; otherwise the value is formatted by
        // YqDateUtil.changeDateToTime.
        holder.itemScoAdtTxtTime.setText(jfQueryRank.getCreatTime() != null ? YqDateUtil.changeDateToTime(jfQueryRank.getCreatTime()) : "");
        // The fixed label is always shown, followed by the handler's name, or by nothing when
        // getOperperson is null.
        holder.itemArrival.setText("奖扣经办    " + (jfQueryRank.getOperperson() != null ? jfQueryRank.getOperperson() : ""));
        // The status text is the same for every row and is not read from the record.
        holder.itemScoAdtTxtEventStatus.setText("通过");
        // A null value shows 0分; otherwise intValue drops any fractional part before 分 is
        // appended.
        int scoreTotal = jfQueryRank.getOptb() != null ? jfQueryRank.getOptb().intValue() : 0;
        holder.itemScoAdtTxtPoint.setText(scoreTotal + "分");
        // Only a scotype of "1" colours the points green; null or any other value colours them
        // red.
        if (jfQueryRank.getScotype() != null && jfQueryRank.getScotype().equals("1")) {
            holder.itemScoAdtTxtPoint.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            holder.itemScoAdtTxtPoint.setTextColor(context.getResources().getColor(R.color.red));
        }

        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        RelativeLayout headerView;
        if (convertView == null) {
            // The header inflater comes from the parent's context rather than the stored one.
            LayoutInflater inflator = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            headerView = (RelativeLayout) inflator.inflate(R.layout.include_date_title, null);
        } else {
            // A recycled header is cast back to RelativeLayout, so the root of include_date_title
            // must stay a RelativeLayout.
            headerView = (RelativeLayout) convertView;
        }

        // set the textview text
        ((TextView) headerView.findViewById(R.id.tv_title)).setText(
                list.get(section).getTitle());
        return headerView;
    }

    /**
     * Caches the row's view lookups once per inflated row so recycled rows skip findViewById.
     */
    private class SocreDetailHolder {
        private View itemPoAdtTxtTitle;
        private TextView itemScoAdtTxtTime;//时间
        private View line;
        private TextView itemScoAdtTxtEventName;
        private TextView itemScoAdtTxtEventRemark;
        private TextView itemScoAdtTxtPoint;//分数
        private TextView itemObject;
        private TextView itemArrival;
        private TextView itemScoAdtTxtEventStatus;

    }
}
