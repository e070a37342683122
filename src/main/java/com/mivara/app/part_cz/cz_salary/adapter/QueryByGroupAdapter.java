/*
 * Shows group names as a single-choice list in which the row at clickPosition is drawn selected,
 * starting with the first row. Tapping a row first notifies the registered IItemClickListener with
 * that position and then moves the selection and redraws. Callers can also set the selection with
 * setCurrentPosion, which redraws, or with setSlePosition, which does not.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.content.Context;
import android.view.View;

import com.mivara.app.part_cz.cz_salary.entity.GourpNameBean;
import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class QueryByGroupAdapter extends BaseLvAdapter<GourpNameBean> {
    public QueryByGroupAdapter(Context context, List<GourpNameBean> mList) {
        super(context, mList, R.layout.adapter_query_by_kind);
    }

    @Override
    public BaseViewHolder<GourpNameBean> getHolder(View convertView) {
        return new QueryByGroupAdapter.QueryKindHolder(convertView);
    }

    /**
     * Defaults to 0, so the first row is shown as selected before anything is tapped. A value
     * outside the list leaves every row unselected.
     */
    private int clickPosition = 0;     //记录当前点击的position

    /**
     * 记录当前的Position
     *
     * @param posion
     */
    public void setCurrentPosion(int posion) {
        clickPosition = posion;
        notifyDataSetChanged();
    }

    /**
     * 记录当前的position
     *
     * @param position
     */
    public void setSlePosition(int position) {
        // Unlike setCurrentPosion, this only stores the value. The rows change only on the next
        // redraw, so it suits setting the position before the list is first shown.
        this.clickPosition = position;
    }

    private class QueryKindHolder extends BaseViewHolder<GourpNameBean> {

        //设置itemView中要进行赋值的的内容
        private WithBlueRightBt withBlueRightBt;

        private QueryKindHolder(View itemView) {
            super(itemView);
        }

        /**
         * @param view 对控件进行绑定
         */
        @Override
        public void bindView(View view) {
            withBlueRightBt = view.findViewById(R.id.wbrBt);
        }

        /**
         * 对控件进行数据的填充
         *
         * @param position 数据下标
         * @param onee     数据对象
         */
        @Override
        public void setData(final int position, GourpNameBean onee) {
            //判断当前item是不是选中的条目
            if (position == clickPosition) {
                withBlueRightBt.setSelectTrue();
            } else {
                withBlueRightBt.setUnSelect();
            }
            // A null group name is shown as an empty string.
            withBlueRightBt.setSelectName(onee.getSalaryname() == null ? "" : onee.getSalaryname());

            withBlueRightBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before the selection field changes, so it fires even when
                    // the tapped row is already selected. If it reads the adapter's selection, it
                    // still sees the previous position.
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                    if (clickPosition != position) {
                        clickPosition = position;
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public interface IItemClickListener {
        void onItemClick(int position);
    }

    private IItemClickListener listener;   //点击事件的监听

    public void setIClickPosion(IItemClickListener listener) {
        this.listener = listener;
    }
}
