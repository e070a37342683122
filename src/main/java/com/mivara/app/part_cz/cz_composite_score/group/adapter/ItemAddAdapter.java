/*
 * Binds each scoring item in the list where items are added to a group. Each row gets a select
 * button styled by the item's selectState, a weight label with a marker on a progress track, and a
 * nested list of the item's five grade texts. The constructor works out the pixel width of one
 * percent of the track and builds the green/normal text colors shared by all rows. A button click
 * asks the optional ISelectedListener whether to proceed. Only on a true answer, or when no
 * listener is set, does the item's state flip between "0" and "1" in place.
 */
package com.mivara.app.part_cz.cz_composite_score.group.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class ItemAddAdapter extends BaseLvAdapter<ModleItemVo> {
    /**
     * Optional. When null, every click toggles the item with no limit check.
     */
    private ISelectedListener listener;
    /**
     * Pixels per percent of the weight track: screen width minus 83 dp, divided by 100. If the
     * screen is 1080 px and dp2px(83) returns 249, this is 8.31.
     */
    private float progressWidth;
    private ColorStateList colorStateListGreen;

    public ItemAddAdapter(Context context, List<ModleItemVo> mList) {
        super(context, mList, R.layout.adapter_mix_score_item_add_or_delete);
        progressWidth = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dp2px(context, (float) 83)) / (float) 100;
        if (colorStateListGreen == null) {
            // Order matters because the first matching state wins. Selected buttons get the theme
            // color; the negated attribute in the second entry matches every unselected state.
            int[][] states = new int[2][];
            states[0] = new int[]{android.R.attr.state_selected};
            states[1] = new int[]{-android.R.attr.state_selected};
            int[] colors = new int[]{context.getResources().getColor(R.color.themcolor), context.getResources().getColor(R.color.text_nomal)};
            colorStateListGreen = new ColorStateList(states, colors);
        }
    }

    @Override
    public BaseViewHolder<ModleItemVo> getHolder(View itemView) {
        return new ItemAddOrDeleteHolder(itemView);
    }

    private class ItemAddOrDeleteHolder extends BaseViewHolder<ModleItemVo> {
        private RecyclerView rclResult;
        private TextView tvWeight;
        private TextView tvName;
        private WithBlueRightBt wbt;
        private ImageView ivProgress;
        private ProgressBar progressBar;
        /**
         * Kept so that setData can move the marker by changing its left margin on each bind.
         */
        private RelativeLayout.LayoutParams paramsIv;
        private float leftBlue;

        public ItemAddOrDeleteHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bindView(View itemView) {
            rclResult = (RecyclerView) itemView.findViewById(R.id.rcl_result);

            tvWeight = (TextView) itemView.findViewById(R.id.tv_weight);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);

            wbt = (WithBlueRightBt) itemView.findViewById(R.id.wbt);
            wbt.setIvWidth(12);

            ivProgress = (ImageView) itemView.findViewById(R.id.iv_progress);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            paramsIv = (RelativeLayout.LayoutParams) ivProgress.getLayoutParams();
        }

        @Override
        public void setData(int position, ModleItemVo data) {
            wbt.setViewResouce(R.drawable.white_them_borader_selector, colorStateListGreen, R.drawable.theme_selected_right_rect);

            String selectState = data.getSelectState();
            // "0" means selectable and unselected, and "1" means selected and enabled. "2" means
            // already used: it is shown selected but disabled, labelled 已选用. Any other value skips
            // these settings.
            switch (selectState) {
                //可以选择
                case "0":
                    wbt.setSelectName("选用");
                    wbt.setEnabled(true);
                    wbt.setTvIvSelect(false);
                    break;
                //可以删除
                case "1":
                    wbt.setSelectName("选用");
                    wbt.setEnabled(true);
                    wbt.setTvIvSelect(true);
                    break;
                //置灰
                case "2":
                    wbt.setSelectName("已选用");
                    wbt.setTvIvSelect(true);
                    wbt.setEnabled(false);
                    break;
            }
            wbt.setIvVisiable(true);
            // The lambda keeps this bind's position and item. The listener is asked before the
            // state changes, so it sees the old state. A false answer leaves the item as it was
            // and shows a toast saying at most ten scoring items may be added.
            wbt.setOnClickListener(view -> {
                if (listener != null) {
                    if (listener.onSelected(position)) {
                        data.setSelectState("1".equals(data.getSelectState()) ? "0" : "1");
                        wbt.setSelectHasIv();
                    } else {
                        Toast.makeText(context, "最多添加10条评分项", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    data.setSelectState("1".equals(data.getSelectState()) ? "0" : "1");
                    wbt.setSelectHasIv();
                }
            });

            tvName.setText(data.getName());
            float width = 0;
            // Weights "1" to "5" map to 20 to 100 percent of the track. Any other value leaves
            // width at 0 and the weight label unset.
            switch (data.getWeight()) {
                case "1":
                    tvWeight.setText("权重1");
                    width = 20;
                    break;
                case "2":
                    tvWeight.setText("权重2");
                    width = 40;
                    break;
                case "3":
                    tvWeight.setText("权重3");
                    width = 60;
                    break;
                case "4":
                    tvWeight.setText("权重4");
                    width = 80;
                    break;
                case "5":
                    tvWeight.setText("权重5");
                    width = 100;
                    break;
            }
            // Marker offset is percent times pixels per percent, minus 5 dp. For weight "3" with
            // progressWidth 8.31 and 5 dp at 15 px: 60 × 8.31 − 15 = 483.6, so leftMargin becomes
            // 483.
            leftBlue = width * progressWidth - DisplayUtil.dp2px(context, (float) 5);
            // Raw percent, so the bar matches the marker only while the bar's maximum is 100.
            progressBar.setSecondaryProgress((int) width);
            paramsIv.leftMargin = (int) leftBlue;
            ivProgress.setLayoutParams(paramsIv);
            //分数项
            rclResult.setLayoutManager(new LinearLayoutManager(context));
            // Off so the inner grade list takes no part in nested scrolling with the outer list.
            rclResult.setNestedScrollingEnabled(false);
            // The fixed order grade1 to grade5 matters because ItemSonAdapter chooses each face
            // icon by position.
            List<String> listGrade = new ArrayList<>();
            listGrade.add(data.getGrade1());
            listGrade.add(data.getGrade2());
            listGrade.add(data.getGrade3());
            listGrade.add(data.getGrade4());
            listGrade.add(data.getGrade5());
            ItemSonAdapter sonAdapter = new ItemSonAdapter(listGrade);
            rclResult.setAdapter(sonAdapter);
        }
    }

    public void setSelectedListener(ISelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Lets the screen veto a selection. Returning true lets the adapter flip the item's state.
     */
    public interface ISelectedListener {
        /**
         * 返回是否成功选中
         *
         * @param position
         */
        boolean onSelected(int position);
    }
}
