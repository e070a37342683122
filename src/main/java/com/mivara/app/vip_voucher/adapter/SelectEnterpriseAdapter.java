/*
 * Lists plain strings using the same row layout as the invited-enterprise list. Each bind only
 * makes the iv_select view visible. The string itself isn't read, and the other views keep what
 * the layout defines.
 */
package com.mivara.app.vip_voucher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class SelectEnterpriseAdapter extends BaseLvAdapter<String> {
    public SelectEnterpriseAdapter(Context context, List<String> mList) {
        super(context, mList, R.layout.adapter_introduct);
    }

    @Override
    public BaseViewHolder<String> getHolder(View view) {
        return new IntroductAdapterHolder(view);
    }

    private class IntroductAdapterHolder extends BaseViewHolder<String> {
        private ImageView ivSelect;

        private IntroductAdapterHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {
            // Only the selection view is looked up; no other view in the layout is changed by this
            // holder.
            ivSelect = view.findViewById(R.id.iv_select);
        }

        @Override
        public void setData(int position, String data) {
            ivSelect.setVisibility(View.VISIBLE);
        }
    }
}
