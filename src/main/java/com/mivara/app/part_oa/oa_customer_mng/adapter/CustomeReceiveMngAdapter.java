/*
 * Lists receivers in a list view through BaseLvAdapter, which gets one holder per row from
 * getHolder. The holder looks up its views in bindView and fills them in setData. A row's status
 * drives the state label, its colour and whether the change icon is selected and clickable. The
 * inline note gives the status values as 0 available, 1 paused and 2 to be removed. Taps on that
 * icon reach the host only through the listener set with setChangeMatchReceiveListener, which
 * receives the row position.
 */
package com.mivara.app.part_oa.oa_customer_mng.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_customer_mng.entity.ReceiverPowerVo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

/**
 * 客户接收管理适配器
 */

public class CustomeReceiveMngAdapter extends BaseLvAdapter<ReceiverPowerVo> {
    public CustomeReceiveMngAdapter(Context context, List<ReceiverPowerVo> mList) {
        super(context, mList, R.layout.adapter_customer_receive_mng);
    }

    @Override
    public BaseViewHolder<ReceiverPowerVo> getHolder(View view) {
        return new CustomerMngHolder(view);
    }

    private class CustomerMngHolder extends BaseViewHolder<ReceiverPowerVo> {

        CustomCircleImageView cirAvator;
        TextView tvAvator;
        TextView tvName;
        TextView tvDept;
        TextView tvState;
        TextView tvIdex;
        ImageView ivChange;
        TextView tvNumbers;
        View line;

        public CustomerMngHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {
            cirAvator = (CustomCircleImageView) view.findViewById(R.id.non_img);
            tvAvator = (TextView) view.findViewById(R.id.non_avator);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvState = (TextView) view.findViewById(R.id.tv_state);
            tvIdex = (TextView) view.findViewById(R.id.tv_index);
            ivChange = (ImageView) view.findViewById(R.id.iv_change);
            tvNumbers = (TextView) view.findViewById(R.id.tv_numbers);
            tvDept = (TextView) view.findViewById(R.id.tv_dept);
            line = view.findViewById(R.id.line);
        }

        @Override
        public void setData(final int position,ReceiverPowerVo data) {
            ivChange.setSelected(2 == data.getStatu());
            // Status 2 gets a handler that forwards the position. Any other status sets the
            // listener to null, which clears a handler set earlier on this view. If no listener is
            // registered, the tap does nothing.
            ivChange.setOnClickListener(2 == data.getStatu() ? (View v) -> {
                if (listner != null) {
                    listner.changeMatchMember(position);
                }
            } : null);
            ImageUtil.setCircleImg(context, data.getEmployeeName(), data.getImagePath(), tvAvator, data.getSex(), cirAvator);
            tvName.setText(data.getEmployeeName());
            tvIdex.setText(data.getGroupName());
            // The count gets the 家 suffix, so 5 becomes "5家".
            tvNumbers.setText(data.getCustomerNum() + "家");
            tvDept.setText("营销经理");
            // Status 0 clears only the text and leaves the colour unchanged. Any status other than
            // 0, 1 or 2 leaves both the text and the colour unchanged.
            switch (data.getStatu()) {//0： 可用 1：暂停接收客户 2：待移除
                case 0:
                    tvState.setText("");
                    break;
                case 1:
                    tvState.setTextColor(context.getResources().getColor(R.color.orange));
                    tvState.setText("暂停");
                    break;
                case 2:
                    tvState.setTextColor(context.getResources().getColor(R.color.red));
                    tvState.setText("移除");
                    break;
            }
            // The divider is hidden under the last row: with 4 rows, position 3 equals getCount()
            // - 1.
            line.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        }
    }


    //侦听接口
    private IChangeMatchReceiveListner listner;

    public void setChangeMatchReceiveListener(IChangeMatchReceiveListner listener){
        this.listner = listener;
    }
    public interface IChangeMatchReceiveListner{
       void changeMatchMember(int position);
    }
}
