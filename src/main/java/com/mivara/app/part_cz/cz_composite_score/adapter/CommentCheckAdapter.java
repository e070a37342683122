/*
 * Inflates one fixed layout per string in the list. convert reads nothing from the item, so every
 * row looks the same whatever its string holds.
 */
package com.mivara.app.part_cz.cz_composite_score.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class CommentCheckAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public CommentCheckAdapter(List<String> data) {
        super(R.layout.adapter_mix_comment_check, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
