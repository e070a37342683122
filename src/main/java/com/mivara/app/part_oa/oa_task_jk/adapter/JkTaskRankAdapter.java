/*
 * Renders a ranking list of TaskRankVo rows, showing a medal image for ranks 1 to 3 and plain rank
 * text for the rest. The row belonging to the employee stored as the current user is drawn in
 * blue, and missing fields show as blank text. TaskRankHolder finds the row's views once in
 * bindView and refills them in setData for each reused row.
 */
package com.mivara.app.part_oa.oa_task_jk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_task_jk.entity.TaskRankVo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.base.DbManager;
import com.ralledor.app.R;

import java.util.List;

public class JkTaskRankAdapter extends BaseLvAdapter<TaskRankVo> {

    public JkTaskRankAdapter(Context context, List<TaskRankVo> mList) {
        super(context, mList, R.layout.item_view_task_rank);
    }

    @Override
    public BaseViewHolder<TaskRankVo> getHolder(View view) {
        return new TaskRankHolder(view);
    }

    private class TaskRankHolder extends BaseViewHolder<TaskRankVo> {
        private ViewGroup itemScoDetailBoxContent;
        private TextView itemScoRankEmpName,itemScoRank,itemScoRankScore,itemTaskscore,itemTasknum;
        private ImageView img_rank;

        private TaskRankHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(View convertView) {
            itemScoDetailBoxContent = (ViewGroup) convertView.findViewById(R.id.itemScoDetailBoxContent);
            itemScoRank = (TextView) convertView.findViewById(R.id.itemScoDetailLabTime);
            itemScoRankEmpName = (TextView) convertView.findViewById(R.id.itemScoDetailLabName);
            img_rank = (ImageView) convertView.findViewById(R.id.img_rank);
            itemScoRankScore = (TextView) convertView.findViewById(R.id.itemScoDetailScore);
            itemTasknum = (TextView) convertView.findViewById(R.id.itemTasknum);
            itemTaskscore = (TextView) convertView.findViewById(R.id.itemTaskscore);
        }

        @Override
        public void setData(int position, TaskRankVo item) {
            // Alternates backgrounds by position: even rows use bg_app and odd rows white.
            if(position % 2 == 0){
                itemScoDetailBoxContent.setBackgroundColor(context.getResources().getColor(R.color.bg_app));
            }else {
                itemScoDetailBoxContent.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            // A null rank becomes the empty string, because a switch on a null String would throw.
            // The empty string falls to the default branch and shows as blank text.
            switch (item.getRownum() != null ? item.getRownum() : "") {
                // Ranks "1" to "3" hide the rank number and show the matching medal drawable. Any
                // other value, such as "4", shows as text with the medal hidden.
                case "1":
                    itemScoRank.setText("");
                    img_rank.setVisibility(View.VISIBLE);
                    img_rank.setBackground(context.getResources().getDrawable(R.drawable.rank1));
                    break;
                case "2":
                    itemScoRank.setText("");
                    img_rank.setVisibility(View.VISIBLE);
                    img_rank.setBackground(context.getResources().getDrawable(R.drawable.rank2));
                    break;
                case "3":
                    itemScoRank.setText("");
                    img_rank.setVisibility(View.VISIBLE);
                    img_rank.setBackground(context.getResources().getDrawable(R.drawable.rank3));
                    break;
                default:
                    itemScoRank.setText(item.getRownum() != null ? item.getRownum() : "");
                    img_rank.setVisibility(View.GONE);
                    break;
            }
            // Fallback text used when the total score is missing.
            String score = "";
            // Compares the stored current employee's id with the row's id. A match colors the name
            // and all three figures blue. The else branch resets them to black because a reused
            // row may have been highlighted before.
            if (DbManager.getInstance().getEmployeeInfo(true).getEmployeeid().equals(item.getEmployeeid())) {
                itemScoRankEmpName.setTextColor(Color.parseColor("#0095fc"));
                itemScoRankScore.setTextColor(Color.parseColor("#0095fc"));
                itemTasknum.setTextColor(Color.parseColor("#0095fc"));
                itemTaskscore.setTextColor(Color.parseColor("#0095fc"));
            }else {
                itemScoRankEmpName.setTextColor(Color.BLACK);
                itemScoRankScore.setTextColor(Color.BLACK);
                itemTasknum.setTextColor(Color.BLACK);
                itemTaskscore.setTextColor(Color.BLACK);
            }
            itemScoRankEmpName.setText(item.getEmployeename());
            // Each figure gets its unit suffix only when the value is present; a null shows as
            // empty text.
            itemTasknum.setText(item.getJbrc() != null ? item.getJbrc()+"人次" : "");
            itemScoRankScore.setText(item.getJbcount() != null ? item.getJbcount()+"条" : "");
            // Keeps only the whole part of the score text: "85.5" becomes "85" followed by the
            // unit.
            itemTaskscore.setText(item.getTotalScore() != null ? item.getTotalScore().split("\\.")[0]+"分" : score);
        }
    }
}
