/*
 * Binds a RecyclerView list of ranked employees, one row per JfQueryRank, each showing the name,
 * the getTatalb value and a circular avatar set through ImageUtil.setCircleImg. The list reference
 * given to the constructor is kept as is, so the row count follows that list's current size.
 */
package com.mivara.app.part_score.score_rank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_score.score_rank.entity.JfQueryRank;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.ArrayList;

public class RankPeopleConAdapter extends RecyclerView.Adapter<RankPeopleConAdapter.MyViewHolder> {
    private Context context;
    /**
     * Held by reference, so changes made by the caller show up once the adapter is notified.
     */
    private ArrayList<JfQueryRank> jfQueryRanks;

    public RankPeopleConAdapter(Context context, ArrayList<JfQueryRank> jfQueryRanks) {
        this.context = context;
        this.jfQueryRanks = jfQueryRanks;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates against the parent without attaching it, so the XML layout params apply and
        // RecyclerView adds the view itself.
        MyViewHolder viewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fragment_list, viewGroup, false));
        return viewHolder;
    }


    @Override                           // 绑定每项数据
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The record is read once per bind and shared by the three fields below.
        JfQueryRank jfQueryRank=jfQueryRanks.get(position);
        holder.non_name.setText(jfQueryRank.getEmpname());
        // getTatalb returns a String (ScoreRankChartListAdapter passes it to Integer.parseInt), so
        // setText shows it as text rather than treating it as a resource id.
        holder.non_stauts.setText(jfQueryRank.getTatalb());
        // The same name is passed along with both the text avatar and the circular image view, so
        // the helper can fill either one.
        ImageUtil.setCircleImg(context,jfQueryRank.getEmpname(),jfQueryRank.getImgurl(),holder.non_avator,jfQueryRank.getSex(),holder.non_img);
    }

    //获取Item的数量
    @Override
    public int getItemCount() {
        // There is no null check or cap here, unlike RankPeopleAdapter; every entry gets a row.
        return jfQueryRanks.size();

    }

    /**
     * Looks up the four row views once per holder so recycled rows skip findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView non_name, non_stauts, non_avator;
        CustomCircleImageView non_img;

        public MyViewHolder(View itemView) {
            super(itemView);
            non_name = (TextView) itemView.findViewById(R.id.non_name);
            non_stauts = (TextView) itemView.findViewById(R.id.non_stauts);
            non_avator = (TextView) itemView.findViewById(R.id.non_avator);
            non_img = (CustomCircleImageView) itemView.findViewById(R.id.non_img);
        }
    }

}
