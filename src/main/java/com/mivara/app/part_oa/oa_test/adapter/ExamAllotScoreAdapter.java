/*
 * Lists allotted members with name, department, avatar and a score. The score's sign is drawn as a
 * deduction or award button, and the button's selected look follows each member's select flag. Two
 * colour state lists are built on the first bind from the context's colours and reused for every
 * row. Rows alternate white and light gray backgrounds, and taps on the row root go to the base
 * adapter's child-click listener.
 */
package com.mivara.app.part_oa.oa_test.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.mivara.app.part_oa.oa_test.entity.AllotMemberVo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

public class ExamAllotScoreAdapter extends BaseQuickAdapter<AllotMemberVo, BaseViewHolder> {

    private int[][] states; // 状态
    private int[] colorsRed; // 状态对应颜色
    private int[] colorsGreen; // 状态对应颜色
    private ColorStateList colorStateListRed;
    private ColorStateList colorStateListGreen;

    public ExamAllotScoreAdapter(List<AllotMemberVo> data) {
        super(R.layout.adapter_exam_score_allot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllotMemberVo item) {

        // Built on the first convert, when mContext supplies the colours, and reused afterwards.
        // The null check on the red list covers both lists because they are created together.
        if (colorStateListRed == null) {
            states = new int[2][];
            // A selected button takes the first colour, red or green. Any other state matches the
            // negated selected entry and takes the normal text colour.
            states[0] = new int[]{android.R.attr.state_selected};
            states[1] = new int[]{-android.R.attr.state_selected};
            colorsRed = new int[]{mContext.getResources().getColor(R.color.red), mContext.getResources().getColor(R.color.text_nomal)};
            colorsGreen = new int[]{mContext.getResources().getColor(R.color.green), mContext.getResources().getColor(R.color.text_nomal)};
            colorStateListRed = new ColorStateList(states, colorsRed);
            colorStateListGreen = new ColorStateList(states, colorsGreen);
        }

        View rootView = helper.getView(R.id.ll_root);
        helper.addOnClickListener(R.id.ll_root);
        final int position = helper.getLayoutPosition();

        CustomCircleImageView ivAvator = (CustomCircleImageView) helper.getView(R.id.iv_avator);
        TextView tvAvator = helper.getView(R.id.tv_avator);
        WithBlueRightBt wbtType = helper.getView(R.id.wbt_type);

        // The absolute value is shown because the sign is carried by the button below. A score of
        // -3 shows "3" with a deduction button.
        helper.setText(R.id.tv_score, Math.abs(item.getScore()) + "")
                .setText(R.id.tv_name, item.getEmployeeName())
                .setText(R.id.tv_dept, item.getDepartmentName());

        wbtType.setIvWidth(11);

        // Zero counts as an award, like any non-negative score.
        if (item.getScore() < 0) {
            wbtType.setSelectName("扣分");
            wbtType.setViewResouce(R.drawable.wbt_bg_red_gray_selector, colorStateListRed, R.drawable.red_selected_right);
        } else {
            wbtType.setSelectName("奖分");
            wbtType.setViewResouce(R.drawable.wbt_bg_green_gray_selector, colorStateListGreen, R.drawable.green_selected_right);
        }

        if (item.isSelect()) {
            wbtType.setSelectTrue();
        } else {
            wbtType.setUnSelect();
        }

        ImageUtil.setCircleImg(mContext, item.getEmployeeName(), item.getImagePath(), tvAvator, "1", ivAvator);

        // Position parity picks the background: odd rows (1, 3, ...) are light gray and even rows
        // are white.
        int pos = position & 1;
        if (pos == 1) {
            rootView.setBackgroundResource(R.color.bg_light_gray);
        } else {
            rootView.setBackgroundResource(R.color.white);
        }

    }

}
