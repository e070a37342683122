/*
 * Renders rows whose content does not depend on the item: the String data is never read. Each row
 * gets a marker at 50 percent of its progress bar and a nested list of four empty strings shown
 * through CommentCheckAdapter. The pixel width of one percent is computed once in the constructor
 * from the screen width less 32dp.
 */
package com.mivara.app.part_cz.cz_composite_score.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class ScoreAccountDetailAdapter extends BaseLvAdapter<String> {
    // Pixel width of one percent of the progress bar
    private  float progressWidth;
    public ScoreAccountDetailAdapter(Context context, List<String> mList) {
        super(context, mList, R.layout.adapter_mix_score_account_detail);
        // On a 1080px screen at density 3 this is (1080 - 96) / 100 = 9.84px per percent.
        progressWidth = (float) (DisplayUtil.getScreenWidth(this.context) - DisplayUtil.dp2px(context, 32)) / 100;
    }

    @Override
    public BaseViewHolder<String> getHolder(View view) {
        return new ScoreDetailHolder(view);
    }

    private class ScoreDetailHolder extends BaseViewHolder<String> {
        private RecyclerView rclResult;
        private ProgressBar progressBar;
        private View ivProgress;
        private RelativeLayout.LayoutParams paramsIv;

        public ScoreDetailHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {
            rclResult = view.findViewById(R.id.rcl_result);
            ivProgress = view.findViewById(R.id.iv_progress);
            progressBar = view.findViewById(R.id.progress_bar);
            // The cast requires the marker's parent to be a RelativeLayout, or bindView throws
            // ClassCastException.
            paramsIv = (RelativeLayout.LayoutParams) ivProgress.getLayoutParams();
        }

        @Override
        public void setData(int position, String data) {

            // Half the bar less 5dp: 9.84 * 50 - 15 = 477px at density 3.
            float leftBlue = progressWidth * 50 - DisplayUtil.dp2px(context, 5 );
            progressBar.setSecondaryProgress(50);
            paramsIv.leftMargin = (int) leftBlue;
            ivProgress.setLayoutParams(paramsIv);


            // A fresh layout manager and adapter are created on every bind.
            rclResult.setLayoutManager(new LinearLayoutManager(context));
            rclResult.setNestedScrollingEnabled(false);
            ArrayList<String> list = new ArrayList<>();
            list.add("");
            list.add("");
            list.add("");
            list.add("");
            CommentCheckAdapter adapter = new CommentCheckAdapter(list);
            rclResult.setAdapter(adapter);
        }
    }
}
