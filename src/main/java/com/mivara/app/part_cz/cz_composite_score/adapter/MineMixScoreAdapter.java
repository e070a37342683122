/*
 * Binds ModleItemVo entries to list rows through the shared BaseLvAdapter and its holder pattern.
 * Each row shows the item's name, a weight label and a progress bar. It also shows a nested
 * RecyclerView of the item's five grade texts, which CommentAdapter draws next to face icons.
 * bindView finds the views, and setData fills them for one item.
 */
package com.mivara.app.part_cz.cz_composite_score.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class MineMixScoreAdapter extends BaseLvAdapter<ModleItemVo> {

    public MineMixScoreAdapter(Context context, List<ModleItemVo> mList) {
        super(context, mList, R.layout.adapter_mix_score_result_mine);
    }

    /**
     * Only the list is passed on to the base setNewData.
     */
    public void setNewData(List<ModleItemVo> mList, int percent) {
        setNewData(mList);
    }

    @Override
    public BaseViewHolder<ModleItemVo> getHolder(View view) {
        return new MineMixScoreHolder(view);
    }

    /**
     * The holder's view fields are filled in bindView, so setData depends on bindView having run
     * first.
     */
    private class MineMixScoreHolder extends com.mivara.app.yiqi.base.BaseViewHolder<ModleItemVo> {

        private RecyclerView rclResult;
        private TextView tvName;
        private TextView tvWeight;

        private ProgressBar progressBar;

        public MineMixScoreHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {
            rclResult = view.findViewById(R.id.rcl_result);
            tvName = view.findViewById(R.id.tv_name);
            tvWeight = view.findViewById(R.id.tv_weight);
            progressBar = view.findViewById(R.id.progress_bar);
        }

        @Override
        public void setData(int pos, ModleItemVo itemVo) {
            tvName.setText(itemVo.getName());
            // The percent is scaled by 100 and truncated, so 0.756 becomes 75. It is set as the
            // secondary progress, not the main progress.
            progressBar.setSecondaryProgress((int) (itemVo.getPercent() * 100));
            // Only weights "1" to "5" set the label. Any other value clears it.
            switch (itemVo.getWeight()) {
                case "1":
                    tvWeight.setText("权重1");
                    break;
                case "2":
                    tvWeight.setText("权重2");
                    break;
                case "3":
                    tvWeight.setText("权重3");
                    break;
                case "4":
                    tvWeight.setText("权重4");
                    break;
                case "5":
                    tvWeight.setText("权重5");
                    break;
                default:
                    tvWeight.setText("");
                    break;
            }

            // A new layout manager and adapter are created on every bind, so a reused row never
            // keeps the grades of an earlier item.
            rclResult.setLayoutManager(new LinearLayoutManager(context));
            rclResult.setNestedScrollingEnabled(false);
            // The grades are added in order grade1 to grade5, so they land at positions 0 to 4 of
            // CommentAdapter and pair with the faces from best to angry.
            List<String> result = new ArrayList<>();
            result.add(itemVo.getGrade1());
            result.add(itemVo.getGrade2());
            result.add(itemVo.getGrade3());
            result.add(itemVo.getGrade4());
            result.add(itemVo.getGrade5());

            CommentAdapter commentAdapter = new CommentAdapter(result);
            rclResult.setAdapter(commentAdapter);
        }
    }
}
