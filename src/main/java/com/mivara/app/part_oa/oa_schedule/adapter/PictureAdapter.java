/*
 * Fills a grid of square picture tiles from a list of image names and loads each one through
 * Glide. Each tile's size is worked out once from the screen width. type chooses whether the
 * delete badge shows, and taps on a tile or its badge go to one OnItemClickListener with the
 * tile's position. Callers swap the list or mode with setPictures, which redraws at once.
 */
package com.mivara.app.part_oa.oa_schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.mivara.app.part_cz.cz_project.view.ImageViewRound;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends BaseAdapter {

    private List<String> pictures = new ArrayList<>();
    private Context context;

    private int  itemWidth;  //宽
    private int dp8;        //间隔
    private int dp2 ;        //间隔
    private  int  type ;      //0 可编辑，其余不可编辑

    /**
     * Keeps the caller's list reference and redraws; type keeps its current value.
     */
    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    public void setPictures(List<String> pictures,int type) {
        this.pictures = pictures;
        this.type = type;
        notifyDataSetChanged();
    }

    public PictureAdapter(List<String> pictures, Context context,int type) {
        this.context = context;
        this.pictures =pictures;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing instead of throwing.
        if(pictures != null){
            return pictures.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return pictures.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;
        // New views are inflated once and their child views cached in a ViewHolder on the tag;
        // recycled views reuse that holder.
        if(view == null){
            holder = new ViewHolder();
            view =  LayoutInflater.from(context).inflate(R.layout.adapter_kq_reapply__pic,null);
            holder.image = (ImageViewRound) view.findViewById(R.id.iv_pic);
            holder.viewRoot = view.findViewById(R.id.card_pic);
            holder.ivDelete = view.findViewById(R.id.iv_delete);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        if (type == 0){
            //可编辑  显示右上角
            holder.ivDelete.setVisibility(View.VISIBLE);
        }else{
            //不可编辑  不显示右上角
            holder.ivDelete.setVisibility(View.GONE);
        }

        // Listeners are set on every bind, not only on inflate, so a recycled view reports its
        // current position i rather than the one it was built for.
        holder.image.setOnClickListener((v)-> {
            if(listener != null){
                listener.onItemClick(i);
            }
        });

        holder.ivDelete.setOnClickListener((v)-> {
            if(listener != null){
                listener.onItemDelete(i);
            }
        });

        //动态适配宽度
        if (itemWidth == 0){
            // Measured on the first bind and cached in fields: five tiles share the screen width
            // less 26dp of padding, e.g. 1080px with 78px padding gives (1080-78)/5 = 200px after
            // integer division.
            int screenWidth  = DisplayUtil.getScreenWidth(context);
            int itemHorizontalPadding = DisplayUtil.dp2px(context,26f);
            dp8 = DisplayUtil.dp2px(context, 8f);
            dp2 = DisplayUtil.dp2px(context, 2f);
            itemWidth = (screenWidth - itemHorizontalPadding)/5;
        }
        // The cast expects card_pic's parent to be a RelativeLayout; width and height both take
        // itemWidth, so tiles are square.
        RelativeLayout.LayoutParams layoutParams=( RelativeLayout.LayoutParams)holder.viewRoot.getLayoutParams();
        layoutParams.width = itemWidth ;
        layoutParams.height = itemWidth ;
        // The first tile gets an 8dp left margin; every other tile, position 4 included, gets 2dp
        // on both sides.
        if (i==0){
            layoutParams.leftMargin = dp8;
            layoutParams.rightMargin = dp2;
        }else if (i==4){
            layoutParams.leftMargin = dp2;
            layoutParams.rightMargin = dp2;
        }else {
            layoutParams.leftMargin = dp2;
            layoutParams.rightMargin = dp2;
        }
        holder.viewRoot.setLayoutParams(layoutParams);


        String imageName = pictures.get(i);
        String image_url = ImageUtil.getImagePath(imageName);
        // Glide shows the wx_group_head drawable until the path from ImageUtil.getImagePath loads,
        // and dontAnimate skips the load animation.
        Glide.with(context)
                .load(image_url)
                .placeholder(R.drawable.wx_group_head)
                .dontAnimate()
                .into(holder.image);

        return view;
    }

    class ViewHolder{
        ImageViewRound image;
        View viewRoot;
        View ivDelete; //右上角删除按钮
    }

    private OnItemClickListener listener;

    /**
     * 设置图片点击和删除的监听
     */
    public void setListener(OnItemClickListener listener) {
        // One listener is kept, and each callback checks it for null, so without one, taps do
        // nothing.
        this.listener = listener;
    }

    /**
     * 两个回调接口处理点击事件
     */
    public interface OnItemClickListener {

        void onItemClick(int position);
        void onItemDelete(int position);
    }
}
