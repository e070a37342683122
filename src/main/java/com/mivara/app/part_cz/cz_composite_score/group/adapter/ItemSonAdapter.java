/*
 * Shows one grade text per row. Each row gets a face icon chosen by its position, best first and
 * angry last, so callers must pass grades in that order.
 */
package com.mivara.app.part_cz.cz_composite_score.group.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class ItemSonAdapter extends BaseQuickAdapter<String, com.chad.library.adapter.base.BaseViewHolder> {

    public ItemSonAdapter(List<String> data) {
        super(R.layout.adapter_mix_score_item_son, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getLayoutPosition();
        ImageView ivFace = helper.getView(R.id.iv_face);

        helper.setText(R.id.tv_item, item);
        // Positions 0 to 4 map to the five faces. Any later position skips setting the image.
        switch (position) {
            case 0:
                ivFace.setImageResource(R.drawable.face_best);
                break;
            case 1:
                ivFace.setImageResource(R.drawable.face_great);
                break;
            case 2:
                ivFace.setImageResource(R.drawable.face_normal);
                break;
            case 3:
                ivFace.setImageResource(R.drawable.face_un_pleased);
                break;
            case 4:
                ivFace.setImageResource(R.drawable.face_angry);
                break;
        }
    }

}
