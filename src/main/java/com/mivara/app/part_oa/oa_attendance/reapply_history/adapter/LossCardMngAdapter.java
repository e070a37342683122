/*
 * Shows per-employee missed-punch totals, one row per LossCardMngVo. Each row has the name, the
 * department and three counts with a "次" suffix. showRightIv decides whether each row's arrow is
 * drawn. It can be changed together with the data through setNewData, and every setData call reads
 * it.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.LossCardMngVo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class LossCardMngAdapter extends BaseLvAdapter<LossCardMngVo> {

  /**
   * Note the direction: true makes the arrow invisible and false shows it.
   */
  private boolean showRightIv;

  public LossCardMngAdapter(Context context, List<LossCardMngVo> mList, boolean showRightIv) {
    super(context, mList, R.layout.adapter_kq_loss_card_mng);
    this.showRightIv = showRightIv;
  }

  /**
   * The flag is updated before the list is handed to the base class, so rows bound after this call
   * use the new value.
   */
  public void setNewData(List<LossCardMngVo> list, boolean showRightIv) {
    this.showRightIv = showRightIv;
    super.setNewData(list);
  }

  @Override
  public BaseViewHolder<LossCardMngVo> getHolder(View view) {
    return new LossCardMngHolder(view);
  }

  private class LossCardMngHolder extends BaseViewHolder<LossCardMngVo> {

    private View rlRoot;
    private TextView tvName;
    private TextView tvDept;
    private TextView tvLossNumber;
    private TextView tvReapplyNumber;
    private TextView tvUnReapplyNumber;
    private View ivRight;

    private LossCardMngHolder(View view) {
      super(view);
    }

    @Override
    public void bindView(View view) {
      rlRoot = view.findViewById(R.id.rl_root);
      tvName = view.findViewById(R.id.tv_name);
      tvDept = view.findViewById(R.id.tv_dept);
      ivRight = view.findViewById(R.id.iv_right);
      tvLossNumber = view.findViewById(R.id.tv_loss_number);
      tvReapplyNumber = view.findViewById(R.id.tv_reapply_number);
      tvUnReapplyNumber = view.findViewById(R.id.tv_unReapply_number);
    }

    @Override
    public void setData(int position, LossCardMngVo data) {
      // INVISIBLE rather than GONE, so the arrow still takes up its space in the row.
      ivRight.setVisibility(showRightIv ? View.INVISIBLE : View.VISIBLE);
      // Odd positions are white and even positions gray, e.g. position 0 gray and position 1
      // white.
      rlRoot.setBackgroundResource((position & 1) == 1 ? R.color.white : R.color.bg_light_gray);
      tvName.setText(data.getEmployeename());
      tvDept.setText(data.getDepartmentname());
      // All three counts are concatenated directly, so each must be a non-null string; "2" shows
      // as "2次".
      tvLossNumber.setText(data.getCardtimenumb().concat("次"));
      tvReapplyNumber.setText(data.getCardtime().concat("次"));
      tvUnReapplyNumber.setText(data.getNocardtime().concat("次"));

    }
  }
}
