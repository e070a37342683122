/*
 * Lists one employee's punch records by date, one row per LossCardEmpItem. Each row shows the
 * date, the scheduled time, and either "缺卡" or the actual punch time. The punch time is colored
 * red when it is later than the scheduled time and green otherwise. Each row also shows the
 * make-up audit status as colored text. getHolder creates a LossCardEmpHolder per row; bindView
 * finds its views once, and setData fills them by position.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.LossCardEmpItem;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.List;

public class LossCardEmpAdapter extends BaseLvAdapter<LossCardEmpItem> {

  public LossCardEmpAdapter(Context context, List<LossCardEmpItem> mList) {
    super(context, mList, R.layout.adapter_kq_loss_card_emp);
  }

  @Override
  public BaseViewHolder<LossCardEmpItem> getHolder(View view) {
    return new LossCardEmpHolder(view);
  }

  private class LossCardEmpHolder extends BaseViewHolder<LossCardEmpItem> {

    private View rlRoot;
    private TextView tvDate;
    private TextView tvState;
    private TextView tvCurState;
    private TextView tvTime;

    private LossCardEmpHolder(View view) {
      super(view);
    }

    @Override
    public void bindView(View view) {
      rlRoot = view.findViewById(R.id.ll_root);
      tvDate = view.findViewById(R.id.tv_date);
      tvTime = view.findViewById(R.id.tv_time);
      tvState = view.findViewById(R.id.tv_state);
      tvCurState = view.findViewById(R.id.tv_cur_state);
    }

    @Override
    public void setData(int position, LossCardEmpItem data) {
      // Same parity striping as the other list adapters: odd positions white, even gray.
      rlRoot.setBackgroundResource((position & 1) == 1 ? R.color.white : R.color.bg_light_gray);
      tvDate.setText(YqDateUtil.getDate2MonthWeek(data.getDate()));
      tvTime.setText(data.getPoidStr().concat("/"));
      // "缺卡" marks a missing punch; it is shown as is, in black, and skips the lateness check.
      if ("缺卡".equals(data.getDakaStr())) {
        tvState.setTextColor(context.getResources().getColor(R.color.black));
        tvState.setText("缺卡");
      } else {
        // The last five characters of poidStr are taken as the scheduled clock time; if poidStr
        // ends in "09:00", time becomes the date followed directly by "09:00:00". poidStr must be
        // at least 5 characters long, or substring throws.
        String delayTime = data.getPoidStr();
        String time = data.getDate() + delayTime.substring(delayTime.length() - 5, delayTime.length()) + ":00";
        // Plain string comparison, so the order is right only when dakaStr has the same layout as
        // time; a punch exactly equal to time counts as green.
        if (data.getDakaStr().compareTo(time) > 0) {
          tvState.setTextColor(context.getResources().getColor(R.color.red));
        } else {
          tvState.setTextColor(context.getResources().getColor(R.color.green));
        }
        tvState.setText(YqDateUtil.changeDateToTime(data.getDakaStr()));
      }

      // 0:未补卡
      // 1:待审核
      // 2:通过
      // 3:驳回
      switch (data.getAuditstatu()) {
        case "0":
          tvCurState.setTextColor(context.getResources().getColor(R.color.red));
          tvCurState.setText("未补卡");
          break;
        case "1":
          tvCurState.setTextColor(context.getResources().getColor(com.hyphenate.easeui.R.color.orange));
          tvCurState.setText("待审核");
          break;
        case "2":
          tvCurState.setTextColor(context.getResources().getColor(R.color.green));
          tvCurState.setText("已通过");
          break;
        case "3":
          tvCurState.setTextColor(context.getResources().getColor(R.color.normal_font));
          tvCurState.setText("已驳回");
          break;
      }
    }
  }
}
