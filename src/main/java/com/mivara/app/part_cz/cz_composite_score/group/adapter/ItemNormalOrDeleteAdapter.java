/*
 * Binds the scoring items already in a group, in one of two modes set by normalOrDelete. In normal
 * mode every button shows a fixed "已选用" and ignores clicks. In delete mode buttons are red "移除"
 * toggles that flip each item's selectState between "0" and "1". Switching modes through
 * setNormalOrDelete rebinds all rows. Weight marker, progress and the nested grade list are bound
 * the same way as in ItemAddAdapter, with an 86 dp track margin.
 */
package com.mivara.app.part_cz.cz_composite_score.group.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置评分项 普通或删除选择
 */
public class ItemNormalOrDeleteAdapter extends BaseQuickAdapter<ModleItemVo, BaseViewHolder> {
    /**
     * Starts true, so rows bind in normal mode until setNormalOrDelete(false) is called.
     */
    private boolean normalOrDelete = true;
    private RelativeLayout.LayoutParams paramsIv;
    private ColorStateList colorStateListRed;
    private float progressWidth;
    private ColorStateList colorStateListGreen;
    /**
     * In normal mode, hides the change-weight link when true.
     */
    private boolean isCreate;

    public ItemNormalOrDeleteAdapter(List<ModleItemVo> data, boolean create) {
        super(R.layout.adapter_mix_score_item_add_or_delete, data);
        isCreate = create;
    }

    public void setNormalOrDelete(boolean normalOrDelete) {
        this.normalOrDelete = normalOrDelete;
        // Needed so that every visible row rebinds with the new button style and click behaviour.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ModleItemVo data) {
        // Built on the first convert call, where mContext is used. progressWidth shares this null
        // check, so it too is computed only once.
        if (colorStateListRed == null) {
            progressWidth = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dp2px(mContext, (float) 86)) / (float) 100;
            int[][] states = new int[2][];
            states[0] = new int[]{android.R.attr.state_selected};
            states[1] = new int[]{-android.R.attr.state_selected};
            int[] colors = new int[]{mContext.getResources().getColor(R.color.red), mContext.getResources().getColor(R.color.text_nomal)};
            int[] colorsGreen = new int[]{mContext.getResources().getColor(R.color.themcolor), mContext.getResources().getColor(R.color.text_nomal)};
            colorStateListRed = new ColorStateList(states, colors);
            colorStateListGreen = new ColorStateList(states, colorsGreen);
        }

        RecyclerView rclResult = helper.getView(R.id.rcl_result);

        View tvChangeWeight = helper.getView(R.id.tv_change_weight);
        TextView tvWeight = helper.getView(R.id.tv_weight);
        TextView tvName = helper.getView(R.id.tv_name);
        WithBlueRightBt wbt = helper.getView(R.id.wbt);
        wbt.setIvWidth(12);
        ImageView ivProgress = (ImageView) helper.getView(R.id.iv_progress);
        ProgressBar progressBar = (ProgressBar) helper.getView(R.id.progress_bar);
        paramsIv = (RelativeLayout.LayoutParams) ivProgress.getLayoutParams();

        if (normalOrDelete) {
            wbt.setSelectName("已选用");
            wbt.setViewResouce(R.drawable.blue_box_selector, colorStateListGreen, R.drawable.theme_selected_right_rect);
            wbt.setIvVisiable(false);
            wbt.setTvIvSelect(true);
            // The change-weight link appears only in normal mode, and only when not creating.
            tvChangeWeight.setVisibility(isCreate ? View.GONE : View.VISIBLE);
        } else {
            wbt.setSelectName("移除");
            wbt.setViewResouce(R.drawable.wbt_bg_red_gray_selector, colorStateListRed, R.drawable.red_selected_right_rect);
            wbt.setIvVisiable(true);
            // In delete mode the selected look follows the item, so rows marked "1" show as chosen
            // for removal.
            wbt.setTvIvSelect("1".equals(data.getSelectState()));
            tvChangeWeight.setVisibility(View.GONE);
        }

        // Routes taps on the change-weight link to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.tv_change_weight);

        wbt.setOnClickListener(view -> {
            // Clicks do nothing in normal mode. The mode is read at click time, so a row bound
            // earlier follows a later mode switch.
            if (normalOrDelete) {
                return;
            }
            data.setSelectState("1".equals(data.getSelectState()) ? "0" : "1");
            wbt.setSelectHasIv();
        });

        tvName.setText(data.getName());
        float width = 0;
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
        // For weight "5" with progressWidth 9.94 (1080 px minus 86 dp at 258 px, over 100) and 5
        // dp at 15 px: 100 × 9.94 − 15 = 979, which becomes leftMargin.
        float leftBlue = width * progressWidth - DisplayUtil.dp2px(mContext, (float) 5);
        progressBar.setSecondaryProgress((int) width);
        paramsIv.leftMargin = (int) leftBlue;
        ivProgress.setLayoutParams(paramsIv);
        //分数项
        rclResult.setLayoutManager(new LinearLayoutManager(mContext));
        rclResult.setNestedScrollingEnabled(false);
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
