/*
 * Shows one digit of a rank row's star count per cell, with the digit as text and a star icon.
 * Leading zeros get the gray drawable; every other digit gets the blue drawable on the user's own
 * row and the yellow one elsewhere.
 */
package com.mivara.app.part_oa.oa_log_book.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class LogRankStarAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private boolean isSelf;

    LogRankStarAdapter(List<String> data, boolean isSelf) {
        super(R.layout.adapter_log_rank_star, data);
        this.isSelf = isSelf;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvStar = helper.getView(R.id.tv_star);
        ImageView ivStar = helper.getView(R.id.iv_start);
        int layoutPosition = helper.getLayoutPosition();
        // A "0" counts as leading only when every earlier item is also "0": for 0,5,7 the first
        // cell is gray, while for 5,0,7 the middle "0" is colored.
        if ("0".equals(item)) {
            List<String> data = getData();
            boolean isNext0 = true;
            for (int i = 0; i < layoutPosition; i++) {
                if (!"0".equals(data.get(i))) {
                    isNext0 = false;
                    break;
                }
            }
            ivStar.setImageResource(isNext0 ? R.drawable.log_ratingbar_rank_gary : !isSelf ? R.drawable.log_ratingbar_rank_yellow : R.drawable.log_ratingbar_rank_blue);
        } else {
            ivStar.setImageResource(!isSelf ? R.drawable.log_ratingbar_rank_yellow : R.drawable.log_ratingbar_rank_blue);
        }
        tvStar.setText(item);
    }

}
