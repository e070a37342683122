/*
 * A list adapter with one row per evaluation item, showing the item's name, a weight label and a
 * nested vertical list of five grade options with how many people chose each. setData turns the
 * item's five paired getters (gradeN for the option text, gradeNN for its count) into
 * AverageScoreSonVo entries in fixed order. It hands these to a fresh AverageScoreSonAdapter,
 * which picks a face icon by position.
 */
package com.mivara.app.part_cz.cz_composite_score.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.part_cz.cz_composite_score.entity.AverageScoreSonVo;
import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class AverageScorePersonalAdapter extends BaseLvAdapter<ModleItemVo> {

    public AverageScorePersonalAdapter(Context context, List<ModleItemVo> mList) {
        super(context, mList, R.layout.adapter_mix_score_average_detail);

    }

    @Override
    public BaseViewHolder<ModleItemVo> getHolder(View convertView) {
        return new AverageScoreHolder(convertView);
    }

    private class AverageScoreHolder extends BaseViewHolder<ModleItemVo> {
        private RecyclerView rclResult;
        private TextView tvName;
        private TextView tvWeight;
        private TextView tvType;

        private AverageScoreHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(View view) {
            rclResult = view.findViewById(R.id.rcl_result);
            tvName = view.findViewById(R.id.tv_name);
            tvWeight = view.findViewById(R.id.tv_weight);
            tvType = view.findViewById(R.id.tv_type);
        }

        @Override
        public void setData(int position, ModleItemVo item) {

            tvName.setText(item.getName());

            // Only "1" to "5" set a label; any other value clears tvWeight. The string
            // switch needs a non-null weight.
            switch (item.getWeight()) {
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

            // A new layout manager and inner adapter are created on every bind, so nothing from a
            // recycled row's previous item survives. Disabling nested scrolling keeps the inner
            // list from scrolling on its own inside the outer list.
            rclResult.setLayoutManager(new LinearLayoutManager(context));
            rclResult.setNestedScrollingEnabled(false);
            List<AverageScoreSonVo> datas = new ArrayList<>();

            // The order is significant: index 0 takes grade1/grade11 through index 4 taking
            // grade5/grade55. The inner adapter picks the face icon by layout position, so index 0
            // pairs with the best face.
            for (int i = 0; i < 5; i++) {
                AverageScoreSonVo son = new AverageScoreSonVo();
                switch (i) {
                    case 0:
                        son.setName(item.getGrade1());
                        son.setScoredNumber(item.getGrade11());
                        break;
                    case 1:
                        son.setName(item.getGrade2());
                        son.setScoredNumber(item.getGrade22());
                        break;
                    case 2:
                        son.setName(item.getGrade3());
                        son.setScoredNumber(item.getGrade33());
                        break;
                    case 3:
                        son.setName(item.getGrade4());
                        son.setScoredNumber(item.getGrade44());
                        break;
                    case 4:
                        son.setName(item.getGrade5());
                        son.setScoredNumber(item.getGrade55());
                        break;
                }
                datas.add(son);
            }
            // Replaces any adapter left on a recycled RecyclerView from an earlier bind.
            AverageScoreSonAdapter sonAdapter = new AverageScoreSonAdapter(datas);
            rclResult.setAdapter(sonAdapter);
        }
    }
}
