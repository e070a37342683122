/*
 * Shows a list of location strings through BaseLvAdapter, one text view per entry. The adapter
 * supplies a RuleLocationHolder for each row view: the holder finds its text view in bindView and
 * writes the string in setData.
 */
package com.mivara.app.part_oa.oa_attendance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class RuleLocationGvAdapter extends BaseLvAdapter<String> {

    public RuleLocationGvAdapter(Context context,
                                 List<String> mList) {
        super(context, mList, R.layout.adatper_kq_rule_location);
    }

    @Override
    public BaseViewHolder<String> getHolder(View view) {
        return new RuleLocationHolder(view);
    }

    /**
     * bindView must run before setData, because tvLocation stays null until bindView assigns it.
     */
    private class RuleLocationHolder extends BaseViewHolder<String> {

        private TextView tvLocation;


        private RuleLocationHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(View view) {
            tvLocation = view.findViewById(R.id.tv_location);
        }

        @Override
        public void setData(int position, String item) {
            // The position is ignored, and the string is shown unchanged.
            tvLocation.setText(item);
        }
    }







}
