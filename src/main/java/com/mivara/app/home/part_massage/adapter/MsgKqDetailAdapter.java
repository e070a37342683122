/*
 * Fills rows of an attendance ranking list with a rank label, name, remark and a coloured score;
 * MsgKqAdapter creates one on each bind of a ranking notice.
 */
package com.mivara.app.home.part_massage.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_massage.entity.MsgKqRankVo;
import com.ralledor.app.R;

import java.util.List;

public class MsgKqDetailAdapter extends BaseQuickAdapter<MsgKqRankVo, BaseViewHolder> {

    public MsgKqDetailAdapter(List<MsgKqRankVo> data) {
        super(R.layout.adapter_message_kq__detail_new,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgKqRankVo item) {
        // Wraps the rank in a label, so rank 3 becomes "第3名".
        helper.setText(R.id.tv_rank, "第" + item.getRank() + "名")
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_info, item.getRemark());
        TextView tvScore = helper.getView(R.id.tv_score);
        // A scoType of "1" colours the score green and anything else, null included, red; optB
        // then gets "分" appended.
        tvScore.setTextColor(mContext.getResources().getColor("1".equals(item.getScoType()) ? R.color.green : R.color.red));
        "1".equals(item.getScoType());
        tvScore.setText(item.getOptB().concat("分"));
    }
}
