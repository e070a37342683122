/*
 * Fills list rows with one employee's punch-exception counts for selection. getHolder gives each
 * row a CardExceptionHolder; bindView looks up the row's views once, and setData fills them for a
 * given position and CardExceptionVo.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.CardExceptionVo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class CardExceptionAdapter extends BaseLvAdapter<CardExceptionVo> {

  public CardExceptionAdapter(Context context, List<CardExceptionVo> mList) {
    super(context, mList, R.layout.adatper_kq_exception);
  }

  @Override
  public BaseViewHolder<CardExceptionVo> getHolder(View view) {
    return new CardExceptionHolder(view);
  }

  private class CardExceptionHolder extends BaseViewHolder<CardExceptionVo> {

    private View ivSelect;
    private TextView tvName;
    private TextView tvDept;
    private TextView tvCardNumber;
    private TextView tvNeedReapplyNumber;
    private TextView tvUnReapplyNumber;
    private View llExceptionRoot;

    private CardExceptionHolder(View view) {
      super(view);
    }

    @Override
    public void bindView(View view) {
      ivSelect = view.findViewById(R.id.iv_select);
      tvName = view.findViewById(R.id.tv_name);
      tvDept = view.findViewById(R.id.tv_dept);
      tvCardNumber = view.findViewById(R.id.tv_card_number);
      tvNeedReapplyNumber = view.findViewById(R.id.tv_need_reapply_number);
      tvUnReapplyNumber = view.findViewById(R.id.tv_unReapply_number);
      llExceptionRoot = view.findViewById(R.id.ll_exception_root);
    }

    @Override
    public void setData(int position, CardExceptionVo data) {
      // Rows alternate by parity: position 0 is gray, 1 white, 2 gray, and so on.
      llExceptionRoot.setBackgroundResource((position & 1) == 1 ? R.color.white : R.color.bg_light_gray);
      tvName.setText(data.getEmployeename());
      tvDept.setText(data.getGroupname());
      // Counts get a "次" suffix, so "3" shows as "3次"; cardtime and cardtimenumb must be non-null
      // strings because concat is called on them, while nocardtime goes through String.valueOf and
      // so may be any type.
      tvCardNumber.setText(data.getCardtime().concat("次"));
      tvNeedReapplyNumber.setText(data.getCardtimenumb().concat("次"));
      tvUnReapplyNumber.setText(String.valueOf(data.getNocardtime()).concat("次"));
      // The selection mark follows the item's own flag, so whoever toggles selection must update
      // the CardExceptionVo and refresh the list.
      ivSelect.setSelected(data.isSelected());
    }
  }
}
