/*
 * Grid adapter that draws each ScoreBean as a fixed-size icon tile with a title and an unread
 * badge. The badge shows the unread count, capped at "99+". For the item titled "工作量化", it adds
 * one extra whenever a submit reminder is set. setSubmitRemind stores that reminder and redraws
 * every item.
 */
package com.mivara.app.home.part_application.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_application.entity.ScoreBean;
import com.ralledor.app.R;

import java.util.List;

//---------------------------------------------------------------------------
//描    述：程序使用
//---------------------------------------------------------------------------

public class ApplicationAdapter extends BaseQuickAdapter<ScoreBean, BaseViewHolder> {
    private String submitRemind;
    private final int itemWidth;
    private final int itemHeight;

    public ApplicationAdapter(List<ScoreBean> data, int w, int h) {
        super(R.layout.adapter_home_application, data);
        itemWidth=w;
        itemHeight=h;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreBean item) {
        View layoutAppIcon = helper.getView(R.id.rl_icon);
        ImageView imgAppIcon = helper.getView(R.id.iv_icon);
        ImageView iv_new = helper.getView(R.id.iv_new);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvCount = helper.getView(R.id.tv_count);
        helper.addOnClickListener(R.id.rl_icon);

        // The cast assumes the RecyclerView uses a GridLayoutManager, and every tile gets the
        // width and height passed to the constructor.
        GridLayoutManager.LayoutParams params= (GridLayoutManager.LayoutParams) layoutAppIcon.getLayoutParams();
        params.width=itemWidth;
        params.height=itemHeight;

        String title = item.getTitle();
        layoutAppIcon.setLayoutParams(params);
        imgAppIcon.setImageResource(item.getIcon());
        tvTitle.setText(title);
        // When unread is empty or "0", the badge is hidden, except on the 工作量化 tile with a
        // reminder set, which shows "1".
        if (TextUtils.isEmpty(item.getUnread()) || item.getUnread().equals("0")) {
            if ("工作量化".equals(item.getTitle()) && !TextUtils.isEmpty(submitRemind)) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText("1");
            } else {
                tvCount.setVisibility(View.INVISIBLE);
            }
        } else {
            // Unread is parsed as an int, so a non-numeric string throws NumberFormatException
            // here.
            if (Integer.parseInt(item.getUnread()) > 99) {
                tvCount.setText("99+");
            } else {
                tvCount.setText(item.getUnread());
            }
            tvCount.setVisibility(View.VISIBLE);
            if ("工作量化".equals(item.getTitle()) && !TextUtils.isEmpty(submitRemind)) {
                // With a reminder set, one is added to unread, so 98 shows "99" while 99 already
                // shows "99+". The cutoff is 99 rather than 100 so the displayed sum never goes
                // past 99.
                if (Integer.parseInt(item.getUnread()) >= 99) {
                    tvCount.setText("99+");
                }else{
                    tvCount.setText((Integer.valueOf(item.getUnread())+1)+"");
                }
            }
        }
        // The "new" marker is hidden on every tile whatever its data.
        iv_new.setVisibility(View.INVISIBLE);
    }

    public void setSubmitRemind(String remind) {
        submitRemind = remind;
        notifyDataSetChanged();
    }
}
