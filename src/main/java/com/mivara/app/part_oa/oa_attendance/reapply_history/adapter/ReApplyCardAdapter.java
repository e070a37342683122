/*
 * Feeds a sectioned list of card re-apply records, where each PinnedItem is one section holding a
 * title and its own list of ReapplyItemVo rows. The sectioned base adapter asks for the section
 * count and per-section sizes, then calls getSectionHeaderView for titles and getItemView for
 * rows. Both reuse recycled views, and rows hand their record to a holder that fills the texts.
 * The holder maps the status code to a label and colour, then may override it with a red pending
 * label for the current user. setNewList swaps the whole backing list and triggers a redraw.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_attendance.entity.ReapplyItemVo;
import com.mivara.app.yiqi.base.PinnedItem;
import com.mivara.app.yiqi.base.SectionedBaseAdapter;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.List;

/**
 * 补卡列表适配器
 */
public class ReApplyCardAdapter extends SectionedBaseAdapter {

    private List<PinnedItem<ReapplyItemVo>> list;
    private Context context;
    /**
     * Matched against the first entry of the comma-separated realcheck string of each record to
     * decide whether the row is shown as awaiting this user's review.
     */
    private String curEmpId;//当前用户id（过滤待审核状态）

    public ReApplyCardAdapter(List<PinnedItem<ReapplyItemVo>> list, Context context, String curEmpId) {
        this.context = context;
        this.list = list;
        this.curEmpId = curEmpId;
    }

    /**
     * Replaces the reference to the caller's list rather than copying it, and the list must not be
     * null because getSectionCount calls size on it.
     */
    public void setNewList(List<PinnedItem<ReapplyItemVo>> jkList) {
        this.list = jkList;
        notifyDataSetChanged();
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
        return list.size();
    }

    @Override
    public int getCountForSection(int section) {
        // Each section's inner list must be non-null, since its size is read directly here.
        return list.get(section).getList().size();
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        View view = null;
        ReApplyCardHolder holder = null;
        // A new row is inflated and its views are cached in a holder stored as the tag, so a
        // recycled convertView skips the findViewById lookups.
        if (convertView == null) {
            holder = new ReApplyCardHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_kq_reapply_card, null);
            holder.tvObject = (TextView) view.findViewById(R.id.tv_object);
            holder.tvTime = (TextView) view.findViewById(R.id.tv_time);
            holder.tvReason = (TextView) view.findViewById(R.id.tv_reason);
            holder.tvApplyTime = (TextView) view.findViewById(R.id.tv_apply_time);
            holder.tvScore = (TextView) view.findViewById(R.id.tv_score);
            holder.tvState = (TextView) view.findViewById(R.id.tv_state);
            holder.line = view.findViewById(com.heiko.scan.R.id.line);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ReApplyCardHolder) view.getTag();
        }
        // Position is counted within the section, so it indexes that section's own item list, not
        // a flat list.
        holder.setData(list.get(section).getList().get(position), position);
        return view;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        RelativeLayout layout = null;
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = (RelativeLayout) inflator.inflate(R.layout.include_date_title, null);
        } else {
            layout = (RelativeLayout) convertView;
        }

        // Skips setting the title when there are no sections.
        if (list.size() > 0) {
            TextView textView = (TextView) layout.findViewById(R.id.tv_title);
            textView.setText(list.get(section).getTitle());
        }
        return layout;
    }

    private class ReApplyCardHolder {
        private TextView tvObject;
        private TextView tvTime;
        private TextView tvApplyTime;
        private TextView tvReason;
        private TextView tvScore;
        private TextView tvState;
        private View line;

        private void setData(ReapplyItemVo item, int position) {
            // Position restarts at 0 in every section, so the divider is hidden only above the
            // first row of each section.
            line.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            tvObject.setText(item.getEmpname());
            tvReason.setText(item.getPatch_remark());
            tvApplyTime.setText(item.getPatchcardtime());
            tvScore.setText("B分" + item.getOptb() + "分");
            tvTime.setText(TextUtils.isEmpty(item.getCreate_time()) ? "" :
                    YqDateUtil.changeDateToTime(item.getCreate_time()));
            // Only codes "1", "2" and "3" are handled, and any other value leaves the label and
            // colour a recycled row already had.
            if ("1".equals(item.getPatchstatus())) {
                tvState.setText("待审核");
                tvState.setTextColor(context.getResources().getColor(R.color.gray_font));
            } else if ("2".equals(item.getPatchstatus())) {
                tvState.setText("已通过");
                tvState.setTextColor(context.getResources().getColor(R.color.green));
            } else if ("3".equals(item.getPatchstatus())) {
                tvState.setText("已驳回");
                tvState.setTextColor(context.getResources().getColor(R.color.gray_font));
            }
            // Runs after the status mapping so it wins over it. With realcheck "E7,E9" and
            // curEmpId "E7", the first split entry is "E7", so the row shows a red pending label.
            // With curEmpId "E9" the contains test passes but the first entry does not match, so
            // the mapped status stays.
            if (!TextUtils.isEmpty(item.getRealcheck()) && item.getRealcheck().contains(curEmpId) &&
                    item.getRealcheck().split(",")[0].equals(curEmpId)) { //待审核
                tvState.setTextColor(context.getResources().getColor(R.color.red));
                tvState.setText("待审核");
            }
        }
    }
}
