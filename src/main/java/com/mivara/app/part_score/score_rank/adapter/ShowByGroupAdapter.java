/*
 * Shows a list of strings, one row per item, each row built from the adapter_query_by_kind layout.
 * Each row's holder looks up a WithBlueRightBt widget and passes the item's text to it.
 */
package com.mivara.app.part_score.score_rank.adapter;

import android.content.Context;
import android.view.View;

import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class ShowByGroupAdapter extends BaseLvAdapter<String> {


    public ShowByGroupAdapter( Context mContext, List<String> mList) {
        super(mContext, mList, R.layout.adapter_query_by_kind);
    }


    @Override
    public BaseViewHolder<String> getHolder(View v) {
        return new QueryKindHolder(v);
    }


    private class QueryKindHolder extends BaseViewHolder<String> {
        private WithBlueRightBt withBlueRightBt;

        private QueryKindHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(View view) {
            // The widget is looked up once and kept in the holder. setData uses it, so bindView
            // must have run on this holder first.
            withBlueRightBt = view.findViewById(R.id.wbrBt);
        }

        @Override
        public void setData(int position, String s) {
            // A null item becomes an empty string, so setSelectName never gets null.
            withBlueRightBt.setSelectName(null == s ? "" : s);

        }
    }
}
