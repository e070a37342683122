/*
 * Lists JkEvent rows with the event name, type name, two score ranges, a reward or deduction label
 * and a lock icon, and highlights the search keyword in the theme color. The keyword is held by
 * the adapter and read by each holder while binding. For that reason setNewData swaps keyword and
 * data together, which keeps the highlights matching the rows shown. Views are looked up in
 * bindView and filled per position in setData.
 */
package com.mivara.app.part_score.score_standard.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.entity.JkEvent;
import com.mivara.app.yiqi.utils.TextUtil;
import com.ralledor.app.R;

import java.util.List;

public class JkExcuteAdapter extends BaseLvAdapter<JkEvent> {

    /**
     * Null or empty means no highlighting is applied.
     */
    private String keyWords;

    public JkExcuteAdapter(Context context, List<JkEvent> mList, String keyWords) {
        super(context, mList, R.layout.adapter_jk_excute);
        this.keyWords = keyWords;
    }

    @Override
    public BaseViewHolder<JkEvent> getHolder(View view) {
        return new JkExcuteHolder(view);
    }

    /**
     * The keyword is set before the base call, so any refresh that call triggers draws with the
     * new keyword.
     */
    public void setNewData(List<JkEvent> mList, String keyWords) {
        this.keyWords = keyWords;
        super.setNewData(mList);
    }

    private class JkExcuteHolder extends BaseViewHolder<JkEvent> {

        private TextView tvStandard, tvKind, tvScoreType, tvScoreA, tvScoreB;
        private ImageView ivLock;
        private View line;
        private JkExcuteHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(View view) {
            tvStandard = view.findViewById(R.id.tv_standard);
            tvKind = view.findViewById(R.id.tv_kind);
            tvScoreType = view.findViewById(R.id.tv_score_type);
            tvScoreA = view.findViewById(R.id.tv_score_a);
            tvScoreB = view.findViewById(R.id.tv_score_b);
            ivLock = view.findViewById(R.id.iv_lock);
            line = view.findViewById(com.heiko.scan.R.id.line);
        }

        @Override
        public void setData(int position, JkEvent item) {
            // The first row hides its divider.
            line.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

            // Plain text is shown when there is no keyword or no match. Only the first occurrence
            // is tinted, e.g. the name "abcab" with keyword "ab" tints characters 0 to 2 only.
            if (TextUtils.isEmpty(keyWords) || !item.getEventname().contains(keyWords)) {
                tvStandard.setText(item.getEventname());
            } else {
                int startPos = item.getEventname().indexOf(keyWords);
                int endPos = startPos + keyWords.length();
                SpannableStringBuilder builder = new SpannableStringBuilder(item.getEventname());
                if (startPos >= 0 && endPos > 0) {
                    builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor)), startPos, endPos, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvStandard.setText(builder);
                } else {
                    tvStandard.setText(item.getEventname());
                }
            }
            // The type name is highlighted through the shared TextUtil helper rather than with
            // inline spans.
            tvKind.setText(item.getJktypename());
            TextUtil.setTextViewSearchColor(context, tvKind, keyWords, R.color.themcolor);
            // Ranges are shown as "min-max", e.g. mina 1 and maxa 5 give "1-5".
            tvScoreA.setText(item.getMina() + "-" + item.getMaxa());
            tvScoreB.setText(item.getMinb() + "-" + item.getMaxb());
            // Only scoretype "1" counts as a reward and is shown in green. Null or any other value
            // is labelled as a deduction in red, and score B takes the same color.
            if (item.getScoretype() != null && item.getScoretype().equals("1")) {
                tvScoreType.setText("奖分");
                tvScoreType.setTextColor(context.getResources().getColor(R.color.green));
                tvScoreB.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                tvScoreType.setText("扣分");
                tvScoreType.setTextColor(context.getResources().getColor(R.color.red));
                tvScoreB.setTextColor(context.getResources().getColor(R.color.red));
            }
            // The lock icon shows only when jktypeiddl is "w", unlike the expandable adapter,
            // where any non-null value other than "n" shows it.
            ivLock.setVisibility(item.getJktypeiddl() != null && item.getJktypeiddl().equals("w") ? View.VISIBLE : View.GONE);
        }
    }
}
