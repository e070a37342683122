/*
 * Shows a list of plain strings as single-choice rows, drawing the row at clickPosition as
 * selected and every other row as unselected. Tapping a row reports its position to the registered
 * listener and then, if the selection changed, stores it and redraws. setCurrentPosion sets the
 * selection and redraws, while setClickPosition only stores it.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.content.Context;
import android.view.View;

import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.ArrayList;

public class QueryByKindAdapter extends BaseLvAdapter<String> {


    public QueryByKindAdapter(Context context, ArrayList<String> mList) {
        super(context, mList, R.layout.adapter_query_by_kind);
    }

    @Override
    public BaseViewHolder<String> getHolder(View convertView) {
        return new QueryKindHolder(convertView);
    }

    /**
     * Starts at 0, so the first string is drawn selected until another row is tapped or set.
     */
    private int clickPosition = 0;     //记录当前点击的position

    public void setCurrentPosion(int posion) {
        clickPosition = posion;
        notifyDataSetChanged();
    }


    private class QueryKindHolder extends BaseViewHolder<String> {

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
        public void setData(final int position, String onee) {
            //判断当前item是不是选中的条目
            if (position == clickPosition) {
                withBlueRightBt.setSelectTrue();
            } else {
                withBlueRightBt.setUnSelect();
            }
            // Each string is passed to the button unchanged, with no null substitution as in the
            // group adapter.
            withBlueRightBt.setSelectName(onee);

            withBlueRightBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is notified on every tap, including a tap on the row that is
                    // already selected. It fires before clickPosition is updated.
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

    /**
     * Stores the selection without calling notifyDataSetChanged, so rows already on screen keep
     * their old highlight until the next redraw.
     */
    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public interface IItemClickListener {
        void onItemClick(int position);
    }

    private IItemClickListener listener;   //点击事件的监听

    public void setIClickPosion(IItemClickListener listener) {
        this.listener = listener;
    }
}
