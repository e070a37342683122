/*
 * Lists strings, each next to a fixed face icon picked only by row position. The faces run from
 * best at position 0 down to angry at position 4, so five entries in that order each get their own
 * face.
 */
package com.mivara.app.part_cz.cz_composite_score.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public CommentAdapter(List<String> data) {
        super(R.layout.adapter_mix_score_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_number = helper.getView(R.id.tv_number);
        helper.setText(R.id.tv_name, item);
        ImageView iv_face = helper.getView(R.id.iv_face);

        // The face depends only on where the row sits, never on the string.
        int position = helper.getLayoutPosition();
        // Positions above 4 set no image, so a recycled row keeps its earlier icon.
        switch (position) {
            case 0:
                iv_face.setImageResource(R.drawable.face_best);
                break;
            case 1:
                iv_face.setImageResource(R.drawable.face_great);
                break;
            case 2:
                iv_face.setImageResource(R.drawable.face_normal);
                break;
            case 3:
                iv_face.setImageResource(R.drawable.face_un_pleased);
                break;
            case 4:
                iv_face.setImageResource(R.drawable.face_angry);
                break;
        }
    }
}
