/*
 * Fills rows of a work-log ranking list from MsgLogRankVo items; MsgKqAdapter creates one on each
 * bind of a log-ranking notice.
 */
package com.mivara.app.home.part_massage.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_massage.entity.MsgLogRankVo;
import com.ralledor.app.R;

import java.util.List;

/**
 * 日志上榜信息
 */

public class MsgLogRankAdapter extends BaseQuickAdapter<MsgLogRankVo, BaseViewHolder> {

  public MsgLogRankAdapter(List<MsgLogRankVo> data) {
    super(R.layout.adapter_message_log_rank,data);
  }

  @Override
  protected void convert(BaseViewHolder helper, MsgLogRankVo item) {
    // Rank, name, times and score are shown as given, with no label or unit added, and the score
    // is always green.
    helper.setText(R.id.tv_rank, item.getRank())
        .setText(R.id.tv_name, item.getUsername())
        .setText(R.id.tv_info, item.getTimes());
    TextView tvScore = (TextView) helper.getView(R.id.tv_score);

      tvScore.setTextColor(mContext.getResources().getColor(R.color.green));
    tvScore.setText(item.getScore());
  }
}
