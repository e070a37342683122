/*
 * Shows model items as rows with a name, a weight label, a type label carrying the row id, a
 * marker placed along a progress bar by weight, and a nested list of five grade strings. The
 * constructor computes the pixel width of one percent once. Each holder uses that width in setData
 * to position the marker. Taps on the detail and setting texts pass the row position to the
 * listener registered through setModleOpreatListener, and do nothing while no listener is set.
 */
package com.mivara.app.part_cz.cz_composite_score.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.part_cz.cz_composite_score.group.adapter.ItemSonAdapter;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class MsModleAdapter extends BaseLvAdapter<ModleItemVo> {

    // Pixel width of one percent of the progress bar
    private  float progressWidth;
    /**
     * Receives detail and change taps; stays null until setModleOpreatListener is called.
     */
    private IModleOpreatListener listener;

    public MsModleAdapter(Context context, List<ModleItemVo> mList) {
        super(context, mList, R.layout.adapter_mix_score_modle);
        // The cast applies to the difference before dividing, so the result keeps its fraction: on
        // a 1080px screen at density 3 this gives (1080 - 258) / 100 = 8.22px.
        progressWidth = (float) (DisplayUtil.getScreenWidth(this.context) - DisplayUtil.dp2px(context, 86)) / 100;
    }

    @Override
    public BaseViewHolder<ModleItemVo> getHolder(View view) {
        return new MsModleHolder(view);
    }

    private class MsModleHolder extends BaseViewHolder<ModleItemVo>{

        private RecyclerView rclResult;
        private TextView tvName;
        private TextView tvWeight;

        /**
         * Taken once in bindView and changed on every setData; the cast requires the marker's
         * parent to be a RelativeLayout, or bindView throws ClassCastException.
         */
        private RelativeLayout.LayoutParams paramsIv;
        private ProgressBar progressBar;
        private ImageView ivProgress;
        private float leftBlue;

        private TextView tvSetting;
        private TextView tvDetail;
        private TextView tvType;

        public MsModleHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {
            rclResult = view.findViewById(R.id.rcl_result);
            tvName = view.findViewById(R.id.tv_name);
            tvWeight = view.findViewById(R.id.tv_weight);
            ivProgress = view.findViewById(R.id.iv_progress);
            progressBar = view.findViewById(R.id.progress_bar);
            tvSetting = view.findViewById(R.id.tv_setting_info);
            tvDetail = view.findViewById(R.id.tv_see_member);
            tvType = view.findViewById(R.id.tv_type);
            paramsIv = (RelativeLayout.LayoutParams) ivProgress.getLayoutParams();
        }

        @Override
        public void setData(int position, ModleItemVo data) {
            tvName.setText(data.getName());

            float weightProgressNum = 0 ;
            // Weights "1" to "5" map to 20 to 100 percent. Any other value leaves 0 and clears
            // tvWeight. A null weight throws, because a switch on a null String does.
            switch (data.getWeight()){
                case "1":
                    tvWeight.setText("权重1");
                    weightProgressNum = 20;
                    break;
                case "2":
                    tvWeight.setText("权重2");
                    weightProgressNum = 40;
                    break;
                case "3":
                    tvWeight.setText("权重3");
                    weightProgressNum = 60;
                    break;
                case "4":
                    tvWeight.setText("权重4");
                    weightProgressNum = 80;
                    break;
                case "5":
                    tvWeight.setText("权重5");
                    weightProgressNum = 100;
                    break;
                default:
                    tvWeight.setText("");
                    break;
            }
            // Only "1" to "3" set the text, so any other type leaves whatever text a recycled row
            // last showed; a null type throws, as in the weight switch.
            switch (data.getType()){
                case "1" :
                    tvType.setText("态度类"+data.getRowid());
                    break;
                case "2" :
                    tvType.setText("能力类"+data.getRowid());
                    break;
                case "3" :
                    tvType.setText("指标类"+data.getRowid());
                    break;
            }
            // The marker's left edge sits 5dp before the weight's percent point: weight "3" at
            // 8.22px per percent and density 3 gives 493.2 - 15 = 478.2, truncated to 478px; an
            // unmatched weight gives -15px.
            leftBlue = progressWidth * weightProgressNum - DisplayUtil.dp2px(context, 5 );
            progressBar.setSecondaryProgress((int) weightProgressNum);
            paramsIv.leftMargin = (int) leftBlue;
            ivProgress.setLayoutParams(paramsIv);


            // A new layout manager and adapter are built on every bind, so a recycled row never
            // shows the previous item's grades.
            rclResult.setLayoutManager(new LinearLayoutManager(context));
            rclResult.setNestedScrollingEnabled(false);
            ArrayList<String> list = new ArrayList<>();
            list.add(data.getGrade1());
            list.add(data.getGrade2());
            list.add(data.getGrade3());
            list.add(data.getGrade4());
            list.add(data.getGrade5());
            ItemSonAdapter adapter = new ItemSonAdapter(list);
            rclResult.setAdapter(adapter);


            // Listeners are replaced on each bind so the captured position is the one this row now
            // holds.
            tvDetail.setOnClickListener(v -> {
                if (listener!=null){
                    listener.toModleDetail(position);
                }
            });

            tvSetting.setOnClickListener(v -> {
                if (listener!=null){
                    listener.toModleChange(position);
                }
            });
        }
    }

    public void setModleOpreatListener(IModleOpreatListener listener){
        this.listener = listener;
    }

    /**
     * toModleDetail is fired from the detail text and toModleChange from the setting text, each
     * with the bound position.
     */
    public interface IModleOpreatListener{
        void toModleChange(int position);
        void toModleDetail(int position);
    }
}
