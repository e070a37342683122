/*
 * Lists log templates in a list-view adapter, each card showing the template name, a
 * voice-reporting flag, a nested list of the template's fields and a select button. The holder
 * looks up its views once in bindView and fills them per row in setData. Taps on the select button
 * and the see-detail view go to the OnItemClickListener with the row's position and data. The
 * select state is read from the item's isSelecte, so a change shows only after the data changes
 * and the row is bound again.
 */
package com.mivara.app.part_oa.oa_log_book.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.mivara.app.part_oa.oa_log_book.entity.LogModleItemVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogModleVo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;

import java.util.List;

public class LogModleAdapter extends BaseLvAdapter<LogModleVo> {
    /**
     * Voice labels shared by all rows, filled on the first setData.
     */
    private String donotVoice;
    private String mustVoice;

    /**
     * Optional; clicks are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LogModleAdapter(Context context, List<LogModleVo> mList) {
        super(context, mList, R.layout.adapter_log_model);
    }

    @Override
    public BaseViewHolder<LogModleVo> getHolder(View view) {
        return new LogModleHolder(view);
    }

    /**
     * Inner class so it can read the adapter's labels, listener, context and getCount.
     */
    private class LogModleHolder extends BaseViewHolder<LogModleVo> {
        private View cardView;
        private TextView tvGroupName;
        private WithBlueRightBt wbtSelect;
        private View ivVoice;
        private TextView tvVoice;
        private RecyclerView rclModle;
        private TextView tvSeeDetail;

        private LogModleHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(View view) {
            cardView = view.findViewById(R.id.card_root);
            tvGroupName = view.findViewById(R.id.tv_group_name);
            wbtSelect = view.findViewById(R.id.wbt_select);
            ivVoice = view.findViewById(R.id.iv_voice);
            tvVoice = view.findViewById(R.id.tv_voice);
            rclModle = view.findViewById(R.id.rcl_modle);
            tvSeeDetail = view.findViewById(R.id.tv_see_member);
            // Done once per holder rather than per row, since the select button's look does not
            // depend on the data.
            wbtSelect.setViewResouce(0, 0, R.drawable.theme_selected_right_rect);
            wbtSelect.setIvVisiable(true);
        }

        @Override
        public void setData(final int position, final LogModleVo data) {
            tvGroupName.setText(data.getTempName());
            // A voice value of "1" selects the icon and picks the allow label; anything else, null
            // included, shows the not-allowed label.
            ivVoice.setSelected("1".equals(data.getVoice()));
            if (donotVoice == null) {
                donotVoice = "不允许使用语音汇报";
            }
            if (mustVoice == null) {
                mustVoice = "允许使用语音汇报";
            }
            tvVoice.setText("1".equals(data.getVoice()) ? mustVoice : donotVoice);
            List<LogModleItemVo> list = data.getList();
            // A new field adapter and layout manager are set on every bind, so the nested list
            // always shows this template's own list. Nested scrolling is off so the inner list
            // does not scroll on its own inside the card.
            LogModleItemAdapter modleItemAdapter = new LogModleItemAdapter(list);
            rclModle.setNestedScrollingEnabled(false);
            rclModle.setLayoutManager(new LinearLayoutManager(context));
            rclModle.setAdapter(modleItemAdapter);
            wbtSelect.setTvIvSelect(data.isSelecte());
            // The lambdas capture this bind's position and data and replace the listeners left on
            // the recycled views.
            wbtSelect.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onSelectClick(position, data);
                }
            });
            tvSeeDetail.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onDetailClick(position, data);
                }

            });
            LinearLayout.LayoutParams cardParms = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            // The first card gets 10dp top, the last 10dp bottom, and the rest 5dp, with 5dp sides
            // throughout. With a single item only the first branch runs, so that card gets a 5dp
            // bottom.
            if (position == 0) {
                cardParms.topMargin = DisplayUtil.dp2px(context, 10);
                cardParms.bottomMargin = DisplayUtil.dp2px(context, 5);
                cardParms.leftMargin = DisplayUtil.dp2px(context, 5);
                cardParms.rightMargin = DisplayUtil.dp2px(context, 5);
            } else if (position == (getCount() - 1)) {
                cardParms.bottomMargin = DisplayUtil.dp2px(context, 10);
                cardParms.topMargin = DisplayUtil.dp2px(context, 5);
                cardParms.leftMargin = DisplayUtil.dp2px(context, 5);
                cardParms.rightMargin = DisplayUtil.dp2px(context, 5);
            } else {
                cardParms.bottomMargin = DisplayUtil.dp2px(context, 5);
                cardParms.topMargin = DisplayUtil.dp2px(context, 5);
                cardParms.leftMargin = DisplayUtil.dp2px(context, 5);
                cardParms.rightMargin = DisplayUtil.dp2px(context, 5);
            }
        }
    }

    /**
     * Implemented by the host to react to the select button and the see-detail view.
     */
    public interface OnItemClickListener {

        void onSelectClick(int position, LogModleVo data);

        void onDetailClick(int position, LogModleVo data);
    }
}
