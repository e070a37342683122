/*
 * Feeds an ExpandableListView in which each ScoreMngVo is a group of members and each MsElvSonVo
 * is one member row. Group rows show the group name and a "rated/total" count, where a member
 * counts as rated when their score is above zero. Member rows show an avatar, name and duty, plus
 * a score area that depends on the group's type and flag. A tap on a member's score area goes to
 * the registered ScoreItemMngClickListener with the group and child indexes. setGroupList swaps
 * the data and forces a redraw.
 */
package com.mivara.app.part_cz.cz_composite_score.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_composite_score.entity.MsElvSonVo;
import com.mivara.app.part_cz.cz_composite_score.entity.ScoreMngVo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.text.DecimalFormat;
import java.util.List;

public class ElvScoreAdapter extends BaseExpandableListAdapter {

    /**
     * Always gives one decimal place and at least one integer digit, so 5 becomes "5.0" and 0.5
     * becomes "0.5".
     */
    DecimalFormat fnum = new DecimalFormat("##0.0");

    private final LayoutInflater mInflater;
    //列表内容
    private List<ScoreMngVo> groupList;
    private final Context context;
    private ScoreItemMngClickListener listener;

    public List<ScoreMngVo> getGroupList() {
        return groupList;
    }

    /**
     * notifyDataSetChanged is needed so the list re-reads the counts and views for the new data.
     */
    public void setGroupList(List<ScoreMngVo> groupList) {
        this.groupList = groupList;
        notifyDataSetChanged();
    }

    public ElvScoreAdapter(List<ScoreMngVo> listItems, Context context) {
        this.context = context;
        groupList = listItems;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groupList.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // getGroup, getChild and the id methods return placeholders. Views are built straight from
        // groupList by position.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        ScoreMngVo item = groupList.get(groupPosition);
        ParentHolder holder;
        // Views are reused through their tag holder, so every field a holder sets must be set on
        // every bind to avoid stale values.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_elv_mix_score, null);
            holder = new ParentHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ParentHolder) convertView.getTag();
        }

        holder.setData(item);

        // Open groups show the open arrow and closed ones show the closed arrow.
        if (isExpanded) {
            holder.itemEventImg.setBackgroundResource(R.drawable.open_arrows);
        } else {
            holder.itemEventImg.setBackgroundResource(R.drawable.chose_arrows);
        }

        // The divider is visible only under the last group while it is closed. With three groups,
        // only group 2 shows it, and only when collapsed. Any other case uses INVISIBLE, which
        // keeps the space the divider takes.
        if (!isExpanded && groupPosition == (groupList.size() - 1)) {
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup viewGroup) {
        ScoreMngVo item = groupList.get(groupPosition);
        MsElvSonVo childItem = item.getList().get(childPosition);
        ChildHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_elv_mix_score_member, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        // The member holder gets the group's type and flag, because those decide how its score
        // area is drawn.
        holder.setData(item.getType(), item.isFlag(), groupPosition, childPosition, childItem);
        return convertView;
    }

    public String getDecimalNumber(float number) {
        String YYBG = fnum.format(number);
        return YYBG;
    }

    public void setOnScoreItemMngClickListener(ScoreItemMngClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets member rows be selected and clicked.
        return true;
    }

    //组holder
    private class ParentHolder {
        private TextView itemEventLabTime;//标题
        private TextView tvNumber;
        private ImageView itemEventImg;// 右边的展开
        private View line;

        private ParentHolder(View convertView) {
            this.itemEventLabTime = convertView.findViewById(R.id.itemEventLabTime);
            this.itemEventImg = convertView.findViewById(R.id.itemEventImg);
            this.line = convertView.findViewById(R.id.line);
            this.tvNumber = convertView.findViewById(R.id.tv_number);
        }

        /**
         * A member counts as rated only if their score is above zero. For example, scores 0, 82.5,
         * 0 and 90 give "2人已评/4人".
         */
        public void setData(ScoreMngVo item) {
            this.itemEventLabTime.setText(item.getGroupname());

            int number = 0;
            for(MsElvSonVo vo : item.getList()) {
                if(vo.getScore() > 0) {
                    number++;
                }
            }
            tvNumber.setText(number + "人已评/" + item.getList().size()+"人");
        }
    }

    //子holder
    private class ChildHolder {
        private TextView itemSubEventLabName;//标题
        private TextView item_contcats_avator;
        private TextView tv_dept;
        private TextView tv_score;
        private TextView tv_mng;
        private View rl_mng;
        private View llItem;
        private CustomCircleImageView img_avator;

        private ChildHolder(View convertView) {
            this.itemSubEventLabName = convertView.findViewById(R.id.itemSubEventLabName);
            this.item_contcats_avator = convertView.findViewById(R.id.item_contcats_avator);
            this.tv_dept = convertView.findViewById(R.id.tv_dept);
            this.tv_score = convertView.findViewById(R.id.tv_score);
            this.tv_mng = convertView.findViewById(R.id.tv_mng);
            this.rl_mng = convertView.findViewById(R.id.rl_mng);
            this.img_avator = convertView.findViewById(R.id.img_avator);
            this.llItem = convertView.findViewById(R.id.ll_item);
        }

        /**
         * All values are set on every bind because the holder may be reused for a different
         * member.
         */
        public void setData(String type, boolean flag, int gourpPosition, int childPosition, MsElvSonVo childItem) {
            ImageUtil.setCircleImg(context, childItem.getName(), childItem.getUrl(), item_contcats_avator, childItem.getSex(), img_avator);
            itemSubEventLabName.setText(childItem.getName());
            tv_dept.setText(childItem.getDutiesName());

            // listener is read when the tap happens, so a listener set after binding still
            // receives it.
            rl_mng.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onScoreItemMngClick(gourpPosition, childPosition);
                }
            });

            // Even member indexes get light gray and odd ones get white. The order of colors is
            // the reverse of the pairing used in CommentMemberAdapter.
            if ((childPosition & 1) == 0) {
                llItem.setBackgroundResource(R.color.bg_light_gray);
            } else {
                llItem.setBackgroundResource(R.color.white);
            }

            // Type "1" shows a fixed score range and puts the score itself in tv_mng. Any other
            // type shows either "精细评分" or the score in tv_score, with tv_mng acting as a button.
            if ("1".equals(type)) {
                tv_score.setText("60分-95分");
                // A score of 0 means not yet scored. flag picks between the theme-colored button
                // and the grey one.
                if (childItem.getScore() == 0) {
                    tv_mng.setTextColor(context.getResources().getColor(R.color.white));
                    tv_mng.setBackgroundResource(flag ? R.drawable.button_r3_themecolor : R.drawable.button_grey_shape);
                    tv_mng.setText("评分");
                } else {
                    tv_mng.setTextColor(context.getResources().getColor(R.color.themcolor));
                    tv_mng.setBackgroundResource(R.drawable.box_gray_border_r3_shap);
                    // For example, a score of 88 shows "88.0分".
                    tv_mng.setText(getDecimalNumber(childItem.getScore()) + "分");
                }
            } else {
                tv_mng.setTextColor(context.getResources().getColor(R.color.white));
                if (childItem.getScore() == 0) {
                    tv_mng.setBackgroundResource(flag ? R.drawable.button_r3_themecolor : R.drawable.button_grey_shape);
                    tv_mng.setText("评分");
                    tv_score.setText("精细评分");
                } else {
                    tv_mng.setBackgroundResource(R.drawable.button_r3_green_bg);
                    tv_mng.setText("查看");
                    tv_score.setText(getDecimalNumber(childItem.getScore()) + "分");
                }
            }
        }
    }

    /**
     * Receives the group index and the child index within that group, as passed to getChildView.
     */
    public interface ScoreItemMngClickListener {
        void onScoreItemMngClick(int groupPosition, int childPosition);
    }
}
