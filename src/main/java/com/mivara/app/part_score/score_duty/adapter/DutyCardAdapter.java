/*
 * Binds ResponInfo records to rows of the adapter_duty_card layout and colours the first match of
 * the current keyword in the employee name and in the duty name. getHolder makes a holder per row
 * view. bindView looks up its child views once, and setData fills them for a given position.
 * setNewData swaps the keyword before handing the list to the base class, so rows bound from then
 * on are highlighted against the new keyword.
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

public class DutyCardAdapter extends BaseLvAdapter<ResponInfo> {
    /**
     * Search text to highlight; null or empty turns highlighting off. Every setData call reads it,
     * so it has to change before the data does.
     */
    private String keyWords;

    public DutyCardAdapter(Context context, List<ResponInfo> mList, String keyWords) {
        super(context, mList, R.layout.adapter_duty_card);
        this.keyWords = keyWords;
    }

    public void setNewData(List<ResponInfo> mList, String keyWords) {
        // The keyword is stored first so that any rebinding started by the base call already sees
        // it.
        this.keyWords = keyWords;
        super.setNewData(mList);
    }

    @Override
    public BaseViewHolder<ResponInfo> getHolder(View v) {
        return new DutyCardHolder(v);
    }

    private class DutyCardHolder extends BaseViewHolder<ResponInfo> {
        private CustomCircleImageView civ;
        private TextView tvAvator;
        private TextView tvName;
        private TextView tvRank;
        private TextView tvPrjName;
        private TextView tvJf;
        private TextView tvCz;
        private TextView tvCheck;//扣分

        public DutyCardHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(View view) {
            civ = view.findViewById(R.id.non_img);
            tvAvator = view.findViewById(R.id.tv_avator);
            tvName = view.findViewById(R.id.tv_name);
            tvRank = view.findViewById(R.id.tv_rank);
            tvPrjName = view.findViewById(R.id.tv_prj_name);
            tvJf = view.findViewById(R.id.tv_jf);
            tvCz = view.findViewById(R.id.tv_cz);
            tvCheck = view.findViewById(R.id.tv_check);

        }

        @Override
        public void setData(int position, ResponInfo respInfo) {
            ImageUtil.setCircleImg(context, respInfo.getEmploreename(), respInfo.getImgurl(), tvAvator, respInfo.getSex(), civ);
            tvRank.setText(respInfo.getRownum());
            tvCheck.setText("不合格一次扣" + respInfo.getJfcheck());
            // Score and value are appended with their units as they come; for example, a respscore
            // of 5 shows as "5分/月".
            tvJf.setText(respInfo.getRespscore() + "分/月");
            tvCz.setText(respInfo.getRespvalue() + "元/月");

            // Highlighting needs a non-empty keyword, and the name must then be non-null because
            // contains is called on it. Only the first match is coloured: for name "王小王" and
            // keyword "王", start is 0 and end is 1, so only the first character gets the theme
            // colour.
            if (!TextUtils.isEmpty(keyWords) && respInfo.getEmploreename().contains(keyWords)) {
                int start = respInfo.getEmploreename().indexOf(keyWords);
                int end = start + keyWords.length();
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(respInfo.getEmploreename());
                if (start >= 0 && end > 0) {
                    // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at start take the colour, while
                    // text inserted at end does not.
                    stringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvName.setText(stringBuilder);
                } else {
                    tvName.setText(respInfo.getEmploreename());
                }
            } else {
                tvName.setText(respInfo.getEmploreename());
            }

            // Same highlighting for the duty name in tvPrjName; getRespname must be non-null
            // whenever a keyword is set.
            if (!TextUtils.isEmpty(keyWords) && respInfo.getRespname().contains(keyWords)) {
                int start = respInfo.getRespname().indexOf(keyWords);
                int end = start + keyWords.length();
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(respInfo.getRespname());
                if (start >= 0 && end > 0) {
                    stringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvPrjName.setText(stringBuilder);
                } else {
                    tvPrjName.setText(respInfo.getRespname());
                }
            } else {
                tvPrjName.setText(respInfo.getRespname());
            }

        }
    }

}
