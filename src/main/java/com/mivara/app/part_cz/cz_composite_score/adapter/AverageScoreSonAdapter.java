/*
 * Binds one grade option row: the option name, the number of people who chose it with a "人"
 * suffix, and a face icon chosen by position, from best at 0 to angry at 4.
 */
package com.mivara.app.part_cz.cz_composite_score.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_composite_score.entity.AverageScoreSonVo;
import com.ralledor.app.R;

import java.util.List;

public class AverageScoreSonAdapter extends BaseQuickAdapter<AverageScoreSonVo,BaseViewHolder>{


    public AverageScoreSonAdapter(List<AverageScoreSonVo> data) {
        super(R.layout.adapter_mix_average_son,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AverageScoreSonVo item) {
        TextView itemNumber = helper.getView(R.id.tv_number);
        // A count of "0" hides the label with INVISIBLE, which keeps its space so rows stay
        // aligned. Any other value, such as "3", shows "3人". Visibility is set back explicitly
        // because views are reused.
        if ("0".equals(item.getScoredNumber())){
            itemNumber.setVisibility(View.INVISIBLE);
        }else {
            itemNumber.setText(item.getScoredNumber() + "人");
            itemNumber.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_item_name,item.getName());
        ImageView ivFace = helper.getView(R.id.iv_face);

        // Positions beyond 4 match no case and keep whatever icon the reused view had.
        switch (helper.getLayoutPosition()) {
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
