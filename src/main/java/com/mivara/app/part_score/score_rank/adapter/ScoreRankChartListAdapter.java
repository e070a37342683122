/*
 * Draws a ranked score chart in which each row shows an employee name, a horizontal bar sized by
 * score, the score and either a rank badge or a rank number. Scores come from getTatalb as strings
 * parsed to int. The constructor takes the first entry as the maximum and the last as the minimum,
 * so bars scale correctly only for a list sorted from highest to lowest. getView passes each score
 * to getWidth, which maps it onto the reference width, and colours the bar by position: five
 * strips cycle for positive scores, and a separate red style is used for zero or less.
 */
package com.mivara.app.part_score.score_rank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.part_score.score_rank.entity.JfQueryRank;
import com.ralledor.app.R;

import java.util.List;

public class ScoreRankChartListAdapter extends BaseAdapter {

    private Context context;
    private List<JfQueryRank> jfList;
    private int width;
    /**
     * Set only in the constructor from the list's ends; with a null or empty list both stay 0.
     */
    private int max_Score;
    private int min_Score;

    public ScoreRankChartListAdapter(Context context, List<JfQueryRank> jfList, int width) {
        this.context = context;
        this.jfList = jfList;
        this.width = width;
        // For a null or empty list getCount returns 0, so getView never reads the unset bounds.
        if (jfList!=null&&!jfList.isEmpty()){
            // Integer.parseInt throws NumberFormatException if getTatalb is null or not an integer
            // string, here and in getView.
            max_Score=Integer.parseInt(jfList.get(0).getTatalb());
            min_Score=Integer.parseInt(jfList.get(jfList.size()-1).getTatalb());
        }
    }

    public int getCount() {
        if (jfList != null && !jfList.isEmpty()) {
            return jfList.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns the position itself, not the JfQueryRank at that position.
     */
    public Object getItem(int item) {
        return item;
    }

    public long getItemId(int id) {
        return id;
    }

    // 每项显示姓名、分数条和名次
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.score_rank_chart_item, null);
            holder.tv_placename = (TextView) convertView.findViewById(R.id.tv_placename);
            holder.rl_placeprogress = (RelativeLayout) convertView.findViewById(R.id.rl_placeprogress);
            holder.tv_placescore = (TextView) convertView.findViewById(R.id.tv_placescore);
            holder.itemScoRank = (TextView) convertView.findViewById(R.id.itemScoDetailLabTime);
            holder.img_rank = (ImageView) convertView.findViewById(R.id.img_rank);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            convertView.setTag(holder);
        }
        holder.tv_placename.setText(jfList.get(position).getEmpname());
        // The label shows the raw string plus 分, while the bar below uses the parsed number.
        holder.tv_placescore.setText(jfList.get(position).getTatalb()+"分");
        holder.rl_placeprogress.setVisibility(View.VISIBLE);
        int width0= Integer.parseInt(jfList.get(position).getTatalb());
        // Example: with width 300, max 100 and min 20, a score of 60 gives a bar of 200 pixels.
        int widthPx = getWidth(min_Score,max_Score,width,width0);
        ViewGroup.LayoutParams lp = holder.rl_placeprogress.getLayoutParams();
        // Writes a pixel width into the existing params, replacing the width set in the XML.
        lp.width = widthPx;//手动测量
        holder.rl_placeprogress.setLayoutParams(lp);

        // A null rownum becomes an empty string, which falls to default and shows no number.
        switch (jfList.get(position).getRownum() != null ? jfList.get(position).getRownum() : ""){
            // Ranks 1 to 3 show a badge image instead of text; the text is cleared so a recycled
            // row does not keep an old number.
            case "1":
                holder.itemScoRank.setText("");
                holder.img_rank.setVisibility(View.VISIBLE);
                holder.img_rank.setImageResource(R.drawable.rank1);
                break;
            case "2":
                holder.itemScoRank.setText("");
                holder.img_rank.setVisibility(View.VISIBLE);
                holder.img_rank.setImageResource(R.drawable.rank2);
                break;
            case "3":
                holder.itemScoRank.setText("");
                holder.img_rank.setVisibility(View.VISIBLE);
                holder.img_rank.setImageResource(R.drawable.rank3);
                break;
            // Any other rank shows its number and hides the image, which a recycled row may still
            // show from a top-three entry.
            default:
                holder.itemScoRank.setText(jfList.get(position).getRownum()!= null?jfList.get(position).getRownum():"");
                holder.img_rank.setVisibility(View.GONE);
                break;
        }

        // Positive scores get white text and a strip chosen by position % 5, so positions 0, 5 and
        // 10 share rank_strip1, and position 7 gets rank_strip3.
        if (Integer.parseInt(jfList.get(position).getTatalb())>0){
            holder.tv_placename.setTextColor(Color.WHITE);
            holder.tv_placescore.setTextColor(Color.WHITE);
            if (position % 5 == 0) {
                holder.rl_placeprogress.setBackground(context.getResources().getDrawable(R.drawable.rank_strip1));
            } else if (position % 5 == 1) {
                holder.rl_placeprogress.setBackground(context.getResources().getDrawable(R.drawable.rank_strip2));
            } else if (position % 5 == 2) {
                holder.rl_placeprogress.setBackground(context.getResources().getDrawable(R.drawable.rank_strip3));
            } else if (position % 5 == 3) {
                holder.rl_placeprogress.setBackground(context.getResources().getDrawable(R.drawable.rank_strip4));
            } else {
                holder.rl_placeprogress.setBackground(context.getResources().getDrawable(R.drawable.rank_strip5));
            }
        }else {
            // A score of zero or below always gets rank_strip0 with red text, whatever its
            // position.
            holder.rl_placeprogress.setBackground(context.getResources().getDrawable(R.drawable.rank_strip0));
            holder.tv_placename.setTextColor(Color.RED);
            holder.tv_placescore.setTextColor(Color.RED);
        }

        return convertView;
    }


    /**
     *
     * @param min 最低分
     * @param max   最高分
     * @param with  参照控件宽度
     * @param my_score  自己分数
     * @return  返回控件的宽度
     */

    private int getWidth(int min, int max, int with, int my_score) {
        // Stays 0 when max equals min, avoiding division by zero, so every bar is then one third
        // of the reference width.
        int width=0;
        if (!(max==min)){
            // Maps min to max onto the upper two thirds of the width: with 300, max 100, min 20
            // and score 60, 200.0 / 80 * 40 gives 100.
            width=(int) (((double) with*2/3)/(max-min)*(my_score-min));
        }
       // Any score of 0 or below gets only the one-third base; a positive score adds its share, so
       // the maximum reaches the full width (100 + 200 = 300).
       if (my_score<=0){
           return   with/3;
       }else {
           return with/3+ width;
       }
    }

    private class ViewHolder {
        TextView tv_placename;
        RelativeLayout rl_placeprogress;
        TextView tv_placescore, itemScoRank;
        ImageView img_rank;
    }

}
