/*
 * Binds the five grade choices inside one CareScoreAdapter row and marks one as checked.
 * selectPosition uses a reversed scale where a value v checks layout position 5 − v, so 5 checks
 * the first row and 1 the last. A value of 0, or any other value outside 1 to 5, checks nothing.
 * setSelectPosition stores a new value and rebinds every row so the old check clears.
 */
package com.mivara.app.part_cz.cz_composite_score.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_composite_score.entity.AverageScoreSonVo;
import com.ralledor.app.R;

import java.util.List;

public class CareScoreChildAdapter extends BaseQuickAdapter<AverageScoreSonVo, BaseViewHolder> {
    private int selectPosition;

    public CareScoreChildAdapter(List<AverageScoreSonVo> datas, int selectPosition) {
        super(R.layout.adapter_mix_score_care_child, datas);
        this.selectPosition = selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions, List<Object> payloads) {
        super.onBindViewHolder(holder, positions, payloads);
        // Every bound holder is marked non-recyclable, so RecyclerView will not reuse it for
        // another position.
        holder.setIsRecyclable(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, AverageScoreSonVo item) {
        ImageView ivFace = helper.getView(R.id.iv_face);
        TextView tvContent = (TextView) helper.getView(R.id.tv_content);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        tvContent.setText(item.getName());
        int position = helper.getLayoutPosition();

        // For example, selectPosition 3 checks position 2, the middle choice.
        ivCheck.setSelected(position == 5 - selectPosition);
        // Makes ll_root a child-click target. The parent adapter's OnItemChildClickListener
        // receives these taps with this row's position.
        helper.addOnClickListener(R.id.ll_root);

        // The face follows the row position, from best at 0 to angry at 4, as in
        // AverageScoreSonAdapter.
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
