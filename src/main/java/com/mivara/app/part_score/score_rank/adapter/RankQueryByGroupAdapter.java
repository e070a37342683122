/*
 * Lists departments as toggle buttons, where each row's look comes from its DepartmentBean's
 * selectedstatus. Tapping a row flips that flag and redraws the list, so several rows can be
 * selected at once. A registered IItemClickListener hears onItemClick before the flip and
 * onItemFinish after the redraw request, so a caller can read the bean in both states. getHolder
 * supplies a QueryKindHolder for each row view, which binds and wires the button.
 */
package com.mivara.app.part_score.score_rank.adapter;

import android.content.Context;
import android.view.View;

import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.entity.DepartmentBean;
import com.ralledor.app.R;

import java.util.List;

public class RankQueryByGroupAdapter extends BaseLvAdapter<DepartmentBean> {
    private int  clickPosition = 0;
    private IItemClickListener listener;

    public RankQueryByGroupAdapter(Context context, List<DepartmentBean> mList) {
        // Passes the row layout id; bindView below looks up wbrBt inside that layout.
        super(context, mList, R.layout.adapter_query_by_kind);
    }

    @Override
    public BaseViewHolder<DepartmentBean> getHolder(View convertView) {
        return new QueryKindHolder(convertView);
    }

    private class QueryKindHolder extends BaseViewHolder<DepartmentBean> {
        private WithBlueRightBt withBlueRightBt;

        private QueryKindHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(View mView) {
            // Finds the button once per holder; setData then works on that cached view.
            withBlueRightBt = (WithBlueRightBt) mView.findViewById(R.id.wbrBt);
        }

        @Override
        public void setData(final int position, final DepartmentBean data) {
            // The selected look is applied again on every bind because the row view may be
            // recycled from another bean.
            if (data.getSelectedstatus()) {
                withBlueRightBt.setSelectTrue();
            } else {
                withBlueRightBt.setUnSelect();
            }
            withBlueRightBt.setSelectName(data.getDepartment() == null ? "" : data.getDepartment());
            // A fresh listener is set on each bind and captures this row's position and bean, so a
            // recycled view always acts on its current item.
            withBlueRightBt.setOnClickListener(v -> {
                if (listener != null)
                    listener.onItemClick(position);
                // Flips the bean's flag in place, so the caller's list sees the change directly.
                if (data.getSelectedstatus()) {
                    data.setSelectedstatus(false);
                } else {
                    data.setSelectedstatus(true);
                }
                // The redraw runs setData again for visible rows, which shows the flipped flag.
                RankQueryByGroupAdapter.this.notifyDataSetChanged();
                if (listener != null)
                    listener.onItemFinish(position);
            });
        }
    }

    public void setCurrentPosion(int posion) {
        clickPosition=posion;
        notifyDataSetChanged();
    }

    /*
    设置选中，不返回回调
     */
    public void setSlePosition(int position) {
        // Unlike setCurrentPosion, this stores the position without calling notifyDataSetChanged,
        // so nothing is redrawn.
        clickPosition = position;
    }

    public void  setIClickPosion(IItemClickListener listener){
        this.listener=listener;
    }

    /**
     * Both callbacks receive the adapter position, not the bean; the bean is looked up from the
     * list when needed.
     */
    public  interface  IItemClickListener{
        void onItemClick(int position);

        void onItemFinish(int position);
    }
}
