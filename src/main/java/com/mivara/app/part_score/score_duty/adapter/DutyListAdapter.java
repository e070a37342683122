/*
 * Binds ResponInfo records to rows of the adapter_duty_list layout. Each row shows the avatar,
 * department, item count, score and value, and rows are striped by position. The first keyword
 * match in the employee name is coloured. As with the card adapter, setNewData replaces the
 * keyword before passing the list to the base class. Each holder looks up its views once in
 * bindView before setData fills them.
 */
package com.mivara.app.part_score.score_duty.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.entity.ResponInfo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

public class DutyListAdapter extends BaseLvAdapter<ResponInfo> {
    /**
     * Keyword for name highlighting; null or empty disables it.
     */
    private String keyWords;

    public DutyListAdapter(Context context, List<ResponInfo> mList, String keyWords) {
        super(context, mList, R.layout.adapter_duty_list);
        this.keyWords = keyWords;
    }

    public void setNewData(List<ResponInfo> mList, String keyWords) {
        this.keyWords = keyWords;
        super.setNewData(mList);
    }

    @Override
    public BaseViewHolder<ResponInfo> getHolder(View v) {
        return new DutyListHolder(v);
    }

    private class DutyListHolder extends BaseViewHolder<ResponInfo> {
        private View rlRoot;
        private CustomCircleImageView civ;
        private TextView tvAvator;
        private TextView tvName;
        private TextView tvFour;
        private TextView tvOne;
        private TextView tvTwo;
        private TextView tvThree;

        public DutyListHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(View view) {
            rlRoot = view.findViewById(R.id.rl_root);
            civ = view.findViewById(R.id.non_img);
            tvAvator = view.findViewById(R.id.non_avator);
            tvName = view.findViewById(R.id.tv_name);
            tvOne = view.findViewById(R.id.tv_one);
            tvTwo = view.findViewById(R.id.tv_two);
            tvThree = view.findViewById(R.id.tv_three);
            tvFour = view.findViewById(R.id.tv_four);
        }

        @Override
        public void setData(int position, ResponInfo vo) {
            ImageUtil.setCircleImg(context, vo.getEmploreename(), vo.getImgurl(), tvAvator, vo.getSex(), civ);
            tvOne.setText(vo.getDepartment());
            // Values get unit suffixes; for example, counts "3" becomes "3项".
            tvTwo.setText(vo.getCounts() + "项");
            tvThree.setText(vo.getRespscore() + "分");
            tvFour.setText(vo.getRespvalue() + "元");

            // Even positions get light gray and odd ones white, so rows 0 and 2 are gray and row 1
            // is white. Setting a colour in both branches makes the result depend only on the
            // position being bound.
            if (position % 2 == 0) {
                rlRoot.setBackgroundResource(R.color.bg_light_gray);
            } else {
                rlRoot.setBackgroundResource(R.color.white);
            }

            // Only the first occurrence is coloured, and the name must be non-null when a keyword
            // is set. For name "李明" with keyword "明", start is 1 and end is 2.
            if (!TextUtils.isEmpty(keyWords) && vo.getEmploreename().contains(keyWords)) {
                int start = vo.getEmploreename().indexOf(keyWords);
                int end = start + keyWords.length();
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(vo.getEmploreename());
                if (start >= 0 && end > 0) {
                    stringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvName.setText(stringBuilder);
                } else {
                    tvName.setText(vo.getEmploreename());
                }
            } else {
                tvName.setText(vo.getEmploreename());
            }
        }
    }

}
