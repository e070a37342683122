/*
 * Supplies a sectioned list in which each ScoreEventItem is a section: its title is the header and
 * its events are the rows. Section and row counts are read directly from the held list, so any
 * change to that list needs notifyDataSetChanged, which setNewList calls. Row and header views are
 * reused through convertView, and each row keeps a holder in its tag. getItem and getItemId return
 * fixed values, so callers map a click to an event by indexing getList with section and position.
 */
package com.mivara.app.part_score.score_search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.part_score.score_search.entity.ScoreEventItem;
import com.mivara.app.part_score.score_search.entity.ScoreJkEventVo;
import com.mivara.app.yiqi.base.SectionedBaseAdapter;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.List;

/**
 * @FileName: com.mivara.app.part_score.score_search.adapter.ScoreEventAdapter.java
 * Description:风采评比的图表的奖扣详情
 */
public class ScoreEventAdapter extends SectionedBaseAdapter {
    private List<ScoreEventItem> jkList;
    private final Context context;

    public ScoreEventAdapter(List<ScoreEventItem> jkList, Context context) {
        this.jkList = jkList;
        this.context = context;
    }

    /**
     * ScoreTableKindActivity passes the same list instance each time, so in practice this mostly
     * triggers the redraw.
     */
    public void setNewList(List<ScoreEventItem> jkList) {
        this.jkList = jkList;
        notifyDataSetChanged();
    }

    public List<ScoreEventItem> getList() {
        return jkList;
    }

    /**
     * Always null; callers must read events from getList.
     */
    @Override
    public Object getItem(int section, int position) {
        return null;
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
        View itemView;
        ScoreEventHolder holder;
        // Inflates a new row and caches its views in a holder stored as the tag; a recycled row
        // reuses the holder from its tag.
        if (convertView == null) {
            holder = new ScoreEventHolder();
            LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemView = inflator.inflate(R.layout.adapter_score_event, null);
            holder.tvName = (TextView) itemView.findViewById(R.id.tv_name);
            holder.tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            holder.tvStandard = (TextView) itemView.findViewById(R.id.tv_standard);
            holder.tvEvent = (TextView) itemView.findViewById(R.id.tv_event);
            holder.tvScore = (TextView) itemView.findViewById(R.id.tv_score);
            holder.line = itemView.findViewById(com.heiko.scan.R.id.line);
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (ScoreEventHolder) convertView.getTag();
        }
        // The position is within the section, so the holder hides the divider on the first row of
        // every section.
        holder.setData(jkList.get(section).list.get(position), position);
        return itemView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        RelativeLayout layout;
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = (RelativeLayout) inflator.inflate(R.layout.include_date_title, null);
        } else {
            layout = (RelativeLayout) convertView;
        }
        // The header title is set only when at least one group exists.
        if (jkList.size() > 0) {
            TextView title = (TextView) layout.findViewById(R.id.tv_title);
            title.setText(jkList.get(section).title);
        }
        return layout;
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }


    private class ScoreEventHolder {
        TextView tvName, tvTime, tvStandard, tvEvent, tvScore;
        View line;

        public void setData(ScoreJkEventVo eventVo, int position) {
            // The top line of each section's first row is hidden; INVISIBLE keeps its space, so
            // row heights stay equal.
            line.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            tvName.setText(eventVo.getEmpname()); //设置人员名
            // A missing creation time shows as empty text rather than going through YqDateUtil.
            tvTime.setText(eventVo.getCreatTime() != null ? YqDateUtil.currentTime(eventVo.getCreatTime()) : "");  //时间
            tvStandard.setText(eventVo.getEvename());  //奖扣标准
            tvEvent.setText(eventVo.getRemark());  //奖扣事件
            tvScore.setText(eventVo.getOptb() + "分"); //设置分数
            // Score type "1" shows the score in green and any other value in red. getScotype must
            // not be null, because equals is called on it.
            tvScore.setTextColor(context.getResources().getColor(eventVo.getScotype().equals("1") ? R.color.green : R.color.red));  //设置分数颜色
        }
    }
}
