/*
 * Lists employee score records, one per row. Each row shows the name, the scoring kind, the score
 * with a "分" suffix and the formatted month. Row backgrounds alternate, scores of 90 or more are
 * shown in green, and taps on the row root go to the adapter's child-click callback.
 */
package com.mivara.app.part_cz.cz_composite_score.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_composite_score.entity.EmpScoreVo;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.List;

public class EmpPersonalScoreAdapter extends BaseQuickAdapter<EmpScoreVo, BaseViewHolder> {


    public EmpPersonalScoreAdapter(List<EmpScoreVo> data) {
        super(R.layout.adapter_mix_score_personal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmpScoreVo item) {
        View rootView = helper.getView(R.id.ll_root);
        helper.addOnClickListener(R.id.ll_root);

        // Odd layout positions get white and even ones get bg_app. For example, position 0 is
        // bg_app and position 1 is white.
        if ((helper.getLayoutPosition() & 1) == 1) {
            rootView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            rootView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_app));
        }

        TextView viewById = helper.getView(R.id.tv_score);
        TextView tv_time = helper.getView(R.id.tv_time);
        tv_time.setText(YqDateUtil.appToWithTimeM(item.getMonth()));
        // Compares the score as a number: "90", "95" and "100" are at or above 90 and
        // turn green, while "85" does not.
        viewById.setTextColor(isHighScore(item.getScore()) ? mContext.getResources().getColor(R.color.green) : mContext.getResources().getColor(R.color.normal_font));

        // Type "1" shows "直接评分". Every other type value, including null, shows "精细评分".
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_type, "1".equals(item.getType()) ? "直接评分" : "精细评分")
                .setText(R.id.tv_score, item.getScore() + "分");

    }

    /**
     * Scores that are not numbers, such as "A", return false and keep the normal font color.
     */
    private static boolean isHighScore(String score) {
        try {
            return Double.parseDouble(score) >= 90;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
