/*
 * Draws one day cell of a monthly attendance calendar from a KqRecordDateVo. Each cell has a date
 * label and a small status dot. The list adapter inflates adapter_kq_record_salendar for each row
 * and creates a CalendarKqRcodrHolder for it. bindView caches the two views once, and setData
 * restyles them on every bind. Views are recycled, so each branch of setData sets every property
 * it touches.
 */
package com.mivara.app.part_oa.oa_attendance.kq_count.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_attendance.entity.KqRecordDateVo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.List;

/**
 * 考勤记录日历
 */

public class CalendarKqRecordAdapter extends BaseLvAdapter<KqRecordDateVo> {
    public CalendarKqRecordAdapter(Context context, List<KqRecordDateVo> mList) {
        super(context, mList, R.layout.adapter_kq_record_salendar);
    }

    @Override
    public BaseViewHolder<KqRecordDateVo> getHolder(View view) {
        return new CalendarKqRcodrHolder(view);
    }

    private class CalendarKqRcodrHolder extends BaseViewHolder<KqRecordDateVo> {
        private TextView tvDate;
        private View tvState;

        private CalendarKqRcodrHolder(View view) {
            super(view);
        }

        /**
         * Looks up the two views once per inflated row, so setData can reuse them.
         */
        @Override
        public void bindView(View view) {
            tvDate = view.findViewById(R.id.tv_date);
            tvState = view.findViewById(R.id.tv_state);
        }

        @Override
        public void setData(int position, KqRecordDateVo data) {
           // Rows are recycled, so both branches set visibility and background; otherwise a
           // previous day's dot could remain.
           if("1".equals(data.getCardstatus())){
               tvState.setVisibility(View.VISIBLE);
               tvState.setBackgroundResource(R.drawable.oval_blue);
           }else{
               tvState.setVisibility(View.INVISIBLE);
               tvState.setBackgroundResource(R.drawable.oval_blue);
           }

            // This block sets visibility and background on every path and runs after the
            // card-status block. The dot therefore ends up visible, in orange, only when
            // getErrorCard() is "1".
            if("1".equals(data.getErrorCard())){//异常
                tvState.setVisibility(View.VISIBLE);
                tvState.setBackgroundResource(R.drawable.oval_orange);
            }else{
                tvState.setVisibility(View.INVISIBLE);
                tvState.setBackgroundResource(R.drawable.oval_orange);
            }



            // A status of "2" selects the orange circles. The light variant is used when statype
            // is "1". Any other status gets the blue pair.
            if ("2".equals(data.getStatus())) {
                // For status "2" the background and white text are applied only when a day exists.
                // Empty cells are cleared further down.
                if (!TextUtils.isEmpty(data.getDay())) {//背景色
                    tvDate.setTextColor(context.getResources().getColor(R.color.white));
                    if ("1".equals(data.getStatype())){
                        tvDate.setBackgroundResource(R.drawable.orange_cycle_light);
                    } else {
                        tvDate.setBackgroundResource(R.drawable.orange_cycle);
                    }
                }
            } else {
                // Unlike the status "2" branch, this one styles empty cells too. The empty-day
                // branch below then overrides it with a white background.
                if ("1".equals(data.getStatype())){
                    tvDate.setBackgroundResource(R.drawable.blue_cycle_light);
                } else {
                    tvDate.setBackgroundResource(R.drawable.blue_cycle);
                }
                tvDate.setTextColor(context.getResources().getColor(R.color.white));
            }
            String day = data.getDay();
            // An empty day is treated as a padding cell: no text and a white background.
            if (!TextUtils.isEmpty(day)) {
                if ("2".equals(data.getStatus())) {
                    if (!TextUtils.isEmpty(data.getDay())) {
                        tvDate.setText(YqDateUtil.changeDateToDay(day));
                        tvDate.setTextSize(13);
                    } else {
                        tvDate.setText(YqDateUtil.changeDateToDay(day));
                        tvDate.setTextSize(13);
                    }
                } else {
                    //有班次名称时，在日期下方显示班次名称（最多两个字）
                    if (TextUtils.isEmpty(data.getSchedulingShiftName())) {//无班次名称,展示日期
                        tvDate.setText(YqDateUtil.changeDateToDay(day));
                        tvDate.setTextSize(13);
                    } else {
                        // The shift name is cut to its first two characters. For example, a
                        // four-character name shows only its first two under the date.
                        tvDate.setText(YqDateUtil.changeDateToDay(day) + "\n" + (data.getSchedulingShiftName().length() > 2 ? data.getSchedulingShiftName().substring(0, 2) : data.getSchedulingShiftName()));
                        tvDate.setTextSize(9);
                    }
                }
            }else{
                tvDate.setText("");
                tvDate.setBackgroundResource(R.color.white);
            }
        }
    }
}
