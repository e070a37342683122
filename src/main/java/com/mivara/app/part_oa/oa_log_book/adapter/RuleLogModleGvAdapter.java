/*
 * Binds a plain list of strings into single text rows through the BaseLvAdapter holder pattern:
 * getHolder creates the holder, bindView finds tv_location once, and setData writes the string at
 * each position into it.
 */
package com.mivara.app.part_oa.oa_log_book.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class RuleLogModleGvAdapter extends BaseLvAdapter<String> {
    public RuleLogModleGvAdapter(Context context, List<String> mList) {
        super(context, mList, R.layout.adatper_log_rule_modle);
    }

    @Override
    public BaseViewHolder<String> getHolder(View view) {
        return new RuleLocationHolder(view);
    }

    private class RuleLocationHolder extends BaseViewHolder<String> {
        private TextView tvLocation;

        private RuleLocationHolder(View view) {
            super(view);
        }


        @Override
        public void bindView(View view) {
            tvLocation = view.findViewById(R.id.tv_location);
        }

        @Override
        public void setData(int position, final String data) {
            // The text is set on every bind, so a reused holder always shows its current string.
            tvLocation.setText(data);
        }

    }

}
