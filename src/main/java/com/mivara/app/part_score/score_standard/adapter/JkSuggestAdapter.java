/*
 * Fills each row of a list of JkEvent records: a review-status label, the person's avatar, name,
 * department and creation time, the event category, a score range colored by whether it adds or
 * deducts, and the event name with the search keyword tinted. The adapter holds one keyword that
 * every row shares. setNewData replaces that keyword before passing the new list to the base
 * class, so rows bound after that use the new term. Each row's holder caches its views in bindView
 * and writes them in setData.
 */
package com.mivara.app.part_score.score_standard.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.entity.JkEvent;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.TextUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.RoundImageView;
import com.ralledor.app.R;

import java.util.List;

public class JkSuggestAdapter extends BaseLvAdapter<JkEvent> {
    /**
     * Search term used for highlighting; when it is null or empty the event name is shown plain.
     */
    private String keyWords;

    public JkSuggestAdapter(Context context, List<JkEvent> mList, String keyWords) {
        super(context, mList, R.layout.adapter_jk_suggest);
        this.keyWords = keyWords;
    }

    public void setNewData(List<JkEvent> mList,String keyWords) {
        this.keyWords = keyWords;
        super.setNewData(mList);
    }

    @Override
    public BaseViewHolder<JkEvent> getHolder(View v) {
        return new JkSuggestHolder(v);
    }

    private class JkSuggestHolder extends BaseViewHolder<JkEvent> {
        private TextView tvName;
        private RoundImageView ivPerson;
        private TextView tvPersonName;
        private TextView tvTime;
        private TextView tvKind;
        private TextView tvKindValue;
        private TextView tvValueNum;
        private TextView tvDepartment;
        private TextView tvInfo;
        private TextView tvState;
        private View line;

        public JkSuggestHolder(View v) {
            super(v);
        }

        /**
         * Caches the row's child views in fields; setData reads every one of them and assigns
         * none, so it depends on this having run for the same view.
         */
        @Override
        public void bindView(View view) {
            ivPerson = (RoundImageView) view.findViewById(R.id.iv_person);
            tvPersonName = (TextView) view.findViewById(R.id.tv_person_name);
            tvDepartment = (TextView) view.findViewById(R.id.tv_department);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvInfo = (TextView) view.findViewById(R.id.tv_info);
            tvState = (TextView) view.findViewById(R.id.tv_state);
            tvKind = (TextView) view.findViewById(R.id.tv_kind);
            tvKindValue = (TextView) view.findViewById(R.id.tv_kind_value);
            tvValueNum = (TextView) view.findViewById(R.id.tv_value_num);
            tvName = (TextView) view.findViewById(R.id.name_tv);

            line = view.findViewById(R.id.line);
        }

        @Override
        public void setData(int position, JkEvent proEvent) {
            // INVISIBLE rather than GONE keeps the top row's divider space, so it is the same
            // height as the others while its line is hidden.
            line.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            // A switch on a String throws NullPointerException if the status is null; any value
            // other than 1, 2 or 3 leaves the label's text and color as previously set.
            switch (proEvent.getAddStatus()){
                case "1":
                    tvState.setText("待审核");
                    tvState.setTextColor(context.getResources().getColor(R.color.red));
                    break;
                case "2":

                    tvState.setText("已审核");
                    tvState.setTextColor(context.getResources().getColor(R.color.text_nomal));
                    break;
                case "3":
                    tvState.setText("已驳回");
                    tvState.setTextColor(context.getResources().getColor(R.color.text_nomal));
                    break;
            }

            ImageUtil.setImg(context,proEvent.getEntername(),proEvent.getImagepath(),tvName,proEvent.getSex(),ivPerson);

            tvPersonName.setText(proEvent.getEntername());

            // A null creation time shows an empty string instead of being passed to the formatter.
            tvTime.setText(proEvent.getCreatetime() != null ? YqDateUtil.currentTime(proEvent.getCreatetime()) : "");
            tvDepartment.setText(proEvent.getDepname());
            tvKind.setText(proEvent.getJktypename());
            // Called after the category text is set, with the same keyword and theme color that
            // the event name uses below.
            TextUtil.setTextViewSearchColor(context, tvKind, keyWords, R.color.themcolor);

            // A maxb of 0 picks the mina–minb pair, otherwise minb–maxb: mina 1, minb 5, maxb 0
            // shows "1-5分"; minb 5, maxb 10 shows "5-10分".
            if (proEvent.getMaxb() == 0) {
                tvValueNum.setText(proEvent.getMina()+"-"+proEvent.getMinb()+"分");
            } else {
                tvValueNum.setText(proEvent.getMinb()+"-"+proEvent.getMaxb()+"分");
            }
            // Comparing from the literal keeps a null score type from throwing; "1" gets txt_jf in
            // green, every other value gets txt_kf in red, and the range text takes the same
            // color.
            if("1".equals(proEvent.getScoretype())){
                tvKindValue.setText(R.string.txt_jf);
                tvKindValue.setTextColor(context.getResources().getColor(R.color.green));
                tvValueNum.setTextColor(context.getResources().getColor(R.color.green));
            }else{
                tvKindValue.setText(R.string.txt_kf);
                tvKindValue.setTextColor(context.getResources().getColor(R.color.red));
                tvValueNum.setTextColor(context.getResources().getColor(R.color.red));
            }
            // Only the first occurrence is tinted: for an event name "late-leave" and keyword
            // "leave", indexOf gives 5 and last is 10, so characters 5 to 9 get the theme color.
            if (!TextUtils.isEmpty(keyWords) && proEvent.getEventname().contains(keyWords)) {
                int first = proEvent.getEventname().indexOf(keyWords);
                int last = keyWords.length() + first;

                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(proEvent.getEventname());
                if (first >= 0 && last > 0) {
                    stringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor)), first, last, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvInfo.setText(stringBuilder);
                } else {
                    tvInfo.setText(proEvent.getEventname());
                }
            } else {
                tvInfo.setText(proEvent.getEventname());
            }
        }

    }
}
