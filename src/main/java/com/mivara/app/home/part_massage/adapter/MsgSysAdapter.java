/*
 * Turns a list of MessageSysVo items into list rows: the constructor gives BaseLvAdapter the row
 * layout and works out a 10dp padding once, getHolder wraps each row view in a holder, and the
 * holder finds its child views in bindView and fills them in setData. setData depends on bindView
 * having already filled the view fields. A tap on the detail text goes to the single listener set
 * through setOnItemDetailListener, and does nothing while no listener is set.
 */
package com.mivara.app.home.part_massage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.home.part_massage.entity.MessageSysVo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.List;

public class MsgSysAdapter extends BaseLvAdapter<MessageSysVo> {
    /**
     * Padding in pixels, worked out once in the constructor so that rows reuse it instead of
     * converting on every bind.
     */
    private int dp10;
    private IOnItemDetailListener listener;

    public MsgSysAdapter(Context mContext, List<MessageSysVo> mList) {
        super(mContext, mList, R.layout.adapter_message_sys_new);
        dp10 = DisplayUtil.dp2px(mContext, 10.0F);
    }

    @Override
    public BaseViewHolder<MessageSysVo> getHolder(View view) {
        return new MsgSysAdapterHolder(view);
    }

    private class MsgSysAdapterHolder extends BaseViewHolder<MessageSysVo> {
        private TextView tvDateTitle;
        private TextView tvType;
        private ImageView ivType;
        private View rlRoot;
        private TextView tvDetail;
        private TextView tvSysInfo;
        private View ivRedPoint;

        public MsgSysAdapterHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(View view) {
            rlRoot = view.findViewById(R.id.rl_root);
            tvDateTitle = (TextView) view.findViewById(R.id.tv_date_title);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            ivType = (ImageView) view.findViewById(R.id.iv_type_icon);
            tvDetail = (TextView) view.findViewById(R.id.tv_detail);
            tvSysInfo = (TextView) view.findViewById(R.id.tv_sys_info);
            ivRedPoint = view.findViewById(R.id.iv_red_point);
        }

        @Override
        public void setData(final int position, final MessageSysVo data) {
            tvType.setText(data.getTitle());
            tvSysInfo.setText(data.getRemark());
            // The red dot is hidden only when the flag is exactly "1". Any other value, null
            // included, shows it, and calling equals on the literal avoids a NullPointerException
            // on null.
            ivRedPoint.setVisibility("1".equals(data.getViewClick())?View.GONE:View.VISIBLE);
            tvDateTitle.setText(YqDateUtil.getDate2Time(data.getRawAddTime()));
            // Only the first row gets the extra top padding. The else branch sets top padding back
            // to 0, so a row view that is reused for a later position loses the first row's top
            // gap.
            if (position == 0) {
                rlRoot.setPadding(dp10, dp10, 0, 0);
            }else {
                rlRoot.setPadding(dp10, 0, 0, 0);
            }

            // The lambda captures this bind's position and data. The listener field is read at tap
            // time, so a listener set after the rows were bound still gets the taps.
            tvDetail.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemDetailClick(position, data);
                }
            });
        }
    }

    public void setOnItemDetailListener(IOnItemDetailListener listener) {
        this.listener = listener;
    }
    /**
     * Callback for detail taps, receiving the row position and its item.
     */
    public interface IOnItemDetailListener {
        void onItemDetailClick(int position, MessageSysVo data);
    }
}
