/*
 * Shows the first five JfQueryRank entries at most as a RecyclerView of avatar cells with names.
 * Each cell is filled by ImageUtil.setImg from the employee's name, image URL and sex. The list
 * passed to the constructor is used directly, and getItemCount caps what is shown at five entries.
 */
package com.mivara.app.part_score.score_rank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.part_score.score_rank.entity.JfQueryRank;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.widgets.RoundImageView;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class RankPeopleAdapter extends RecyclerView.Adapter<RankPeopleAdapter.MyViewHolder> {

    //数据源
    private List<JfQueryRank> pictures = new ArrayList<>();
    //上下文
    private Context context;
    private int type;

    //初始化
    public RankPeopleAdapter(List<JfQueryRank> pictures, Context context,int type) {
        this.context = context;
        this.pictures = pictures;
        this.type=type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching it, so the XML layout params apply and
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rank_gridview, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    /**
     * Binds by position; getItemCount keeps positions below five, so only the first entries of
     * pictures are read.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //加载图片资源
        ImageUtil.setImg(context,pictures.get(position).getEmpname(),pictures.get(position).getImgurl(),holder.name_tv,pictures.get(position).getSex(),holder.image);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells, and longer lists are cut, so a list of eight entries shows
        // only positions 0 to 4.
        if(pictures!=null)
        {
            if(pictures.size()>5)
            {
                return 5;
            }
        return pictures.size();
        }
        return 0;
    }

    /**
     * 创建自己ViewHolder
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name_tv;
        public MyViewHolder(View itemView) {
            super(itemView);
            // The found view is cast to RoundImageView, so the layout's view with this id must be
            // one; the id comes from a different R class than name_tv.
            image =  (RoundImageView) itemView.findViewById(com.heiko.scan.R.id.image);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
        }
    }
}
