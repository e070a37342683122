/*
 * ListView-style adapter that shows each string of its list in the tv_week text view of the
 * adapter_kq_defined_class_header layout. The base class gets a holder for an inflated row through
 * getHolder. bindView looks up the text view, and setData then fills it with the row's string.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

/**
 * 定义了固定是哪天的adapter
 */

public class DefineClassHeaderAdapter extends BaseLvAdapter<String> {

    public DefineClassHeaderAdapter(Context context, List<String> mList) {
        super(context, mList, R.layout.adapter_kq_defined_class_header);
    }

    @Override
    public BaseViewHolder<String> getHolder(View v) {
        return new TvHolder(v);
    }

    private class TvHolder extends BaseViewHolder<String>{

        public TvHolder(View mView) {
            super(mView);
        }

        /**
         * Set in bindView; setData depends on bindView having run first on the same holder.
         */
        private TextView tvWeek;

        @Override
        public void bindView(View v) {
            tvWeek = (TextView) v.findViewById(R.id.tv_week);

        }

        @Override
        public void setData(int position, String data) {
            tvWeek.setText(data);
        }
    }
}
