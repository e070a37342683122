/*
 * Shows each AverageScoreSonVo as a row with its name and one of five face icons chosen by the
 * row's position. The face is drawn highlighted only when the item's scored value equals the score
 * tied to that row. Taps on the row root are reported through the adapter's child-click callback,
 * which is registered with addOnClickListener.
 */
package com.mivara.app.part_cz.cz_composite_score.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_composite_score.entity.AverageScoreSonVo;
import com.ralledor.app.R;

import java.util.List;

public class CareScoreSuccessChildAdapter extends BaseQuickAdapter<AverageScoreSonVo, BaseViewHolder> {


    public CareScoreSuccessChildAdapter(List<AverageScoreSonVo> data) {
        super(R.layout.adapter_mix_score_care_success_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AverageScoreSonVo item) {
        ImageView iv_face = helper.getView(R.id.iv_face);
        TextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setText(item.getName());

        // The layout position is read on every bind because it alone decides which face this row
        // shows.
        int position = helper.getLayoutPosition();

        helper.addOnClickListener(R.id.ll_root);

        // Each row position is paired with a score of 5 minus the position: 0↔5, 1↔4, 2↔3, 3↔2 and
        // 4↔1. For example, an item at position 2 with scored 3 gets face_normal, and with scored
        // 4 it gets face_normal_normal. Rows past position 4 are given no image here, so a
        // recycled view keeps whatever image it already had.
        switch (position) {
            case 0:
                iv_face.setImageResource(item.getScored() == 5 ? R.drawable.face_best : R.drawable.face_best_normal);
                break;
            case 1:
                iv_face.setImageResource(item.getScored() == 4 ? R.drawable.face_great : R.drawable.face_great_normal);
                break;
            case 2:
                iv_face.setImageResource(item.getScored() == 3 ? R.drawable.face_normal : R.drawable.face_normal_normal);
                break;
            case 3:
                iv_face.setImageResource(item.getScored() == 2 ? R.drawable.face_un_pleased : R.drawable.face_un_pleased_normal);
                break;
            case 4:
                iv_face.setImageResource(item.getScored() == 1 ? R.drawable.face_angry : R.drawable.face_angry_normal);
                break;
        }
    }
}
