/*
 * Backs an expandable list where each JkType is a group and its inner list supplies the child
 * rows, with at most one child selected at a time. The selection lives in the public
 * selectGroupPosition and selectChildPosition pair. A child tap toggles that pair and redraws
 * everything, so the owning group title is tinted and the chosen row is marked. Callers can set
 * the pair through setSelectPosition or replace the data with setNewList. Both row kinds reuse
 * recycled views through holders kept in the view tag.
 */
package com.mivara.app.part_score.score_standard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.yiqi.entity.JkEvent;
import com.mivara.app.yiqi.entity.JkType;
import com.ralledor.app.R;

import java.util.List;

public class AwardStandardAdapter extends BaseExpandableListAdapter {

    private List<JkType> list;
    private final Context context;
    /**
     * -1 in both means no selection. A group title is tinted from selectGroupPosition alone, while
     * a child needs both indexes to match.
     */
    public int selectGroupPosition = -1, selectChildPosition = -1;


    public AwardStandardAdapter(List<JkType> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's inner list must be non-null, because its size is read directly.
        return list.get(groupPosition).getList().size();
    }

    /**
     * getGroup and getChild return null; the view methods read from list directly instead.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so ids shift whenever the list
        // changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentHolder tag;
        // A view is inflated only for a fresh row; recycled rows reuse the holder from the tag, so
        // every field below is set again on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_award_standard_parent, null);
            tag = new ParentHolder();
            tag.itemEventLabTime = (TextView) convertView.findViewById(R.id.itemEventLabTime);
            tag.itemEventImg = (ImageView) convertView.findViewById(R.id.itemEventImg);
            tag.tvCount = (TextView) convertView.findViewById(R.id.tv_count);
            tag.line = convertView.findViewById(com.heiko.scan.R.id.line);
            convertView.setTag(tag);

        } else {
            tag = (ParentHolder) convertView.getTag();
        }
        JkType childName = list.get(groupPosition);
        tag.itemEventLabTime.setText(childName.getJkname());
        // Shows the number of children in this group, e.g. a group of 4 events shows "4".
        tag.tvCount.setText(childName.getList().size() + "");
        if (selectGroupPosition == groupPosition) {
            tag.itemEventLabTime.setTextColor(context.getResources().getColor(R.color.themcolor));
        } else {
            tag.itemEventLabTime.setTextColor(context.getResources().getColor(R.color.black));
        }

        // An expanded group always shows its divider. A collapsed group hides it only when it is
        // the last group, e.g. with 3 groups, a collapsed group at position 2 has an invisible
        // line.
        if (isExpanded) {
            tag.itemEventImg.setBackgroundResource(R.drawable.chose_arrows);
            tag.line.setVisibility(View.VISIBLE);
        } else {
            tag.itemEventImg.setBackgroundResource(R.drawable.unchose_arrows);
            tag.line.setVisibility(groupPosition == list.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
        return convertView;

    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        SubViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_award_standard_child, null);
            holder = new SubViewHolder();
            holder.line = convertView.findViewById(R.id.top_line);
            holder.llRoot = convertView.findViewById(R.id.ll_root);
            holder.rbSelect = (ImageView) convertView.findViewById(R.id.rb_department);
            holder.rbLock = (ImageView) convertView.findViewById(R.id.rb_lock);
            holder.tvStandard = (TextView) convertView.findViewById(R.id.tv_standard);
            convertView.setTag(holder);
        } else {
            holder = (SubViewHolder) convertView.getTag();
        }
        // Both indexes must match, so the same child index in a different group is not marked.
        if (selectGroupPosition == groupPosition && selectChildPosition == childPosition) {
            holder.tvStandard.setSelected(true);
            holder.rbSelect.setSelected(true);
        } else {
            holder.tvStandard.setSelected(false);
            holder.rbSelect.setSelected(false);
        }
        // Reset for recycled views before the jktypeiddl check decides again.
        holder.rbLock.setVisibility(View.GONE);
        // Children are read as JkEvent, so a group list must only hold JkEvent items.
        JkEvent modle = list.get(groupPosition).getList().get(childPosition);
        holder.tvStandard.setText(modle.getEventname());
        // The lock icon shows for any non-null jktypeiddl other than "n".
        if (modle.getJktypeiddl() != null) {
            if (modle.getJktypeiddl().equals("n")) {
                holder.rbLock.setVisibility(View.GONE);
            } else {
                holder.rbLock.setVisibility(View.VISIBLE);
            }
        } else {
            holder.rbLock.setVisibility(View.GONE);
        }

        // A new listener is set on every bind so it captures this row's positions. Tapping the
        // selected row clears the selection, and tapping any other row moves the selection there.
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupPosition == selectGroupPosition && childPosition == selectChildPosition) {
                    selectGroupPosition = -1;
                    selectChildPosition = -1;
                } else {
                    selectGroupPosition = groupPosition;
                    selectChildPosition = childPosition;
                }
                // A full refresh is needed because the previously selected child and its group
                // must be repainted as well.
                AwardStandardAdapter.this.notifyDataSetChanged();
            }
        });
        // The divider above a child is hidden only for the last child of the last group.
        if (groupPosition == list.size() - 1 && childPosition == list.get(groupPosition).getList().size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Takes the child index first and the group index second, the opposite of the order the fields
     * are declared in.
     */
    public void setSelectPosition(int selectChildPosition, int selectGroupPosition) {
        this.selectChildPosition = selectChildPosition;
        this.selectGroupPosition = selectGroupPosition;
        notifyDataSetChanged();
    }

    /**
     * The selection is not reset, so the old indexes stay applied to the new list.
     */
    public void setNewList(List<JkType> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ParentHolder {
        private TextView itemEventLabTime;
        private ImageView itemEventImg;
        private TextView tvCount;
        private View line;
    }

    class SubViewHolder {
        private ImageView rbSelect;
        private View llRoot;
        private TextView tvStandard;
        private View line;
        private ImageView rbLock;
    }
}
