/*
 * Turns GdScoreSet records into employee rows showing avatar, name, department, item count, total
 * score, amount and a manage button. The viewer's ranking is read once in the constructor from
 * DbManager's stored employee info. Together with each row's counts, it decides the button's
 * label, background and whether it responds to clicks. setSearchStr stores a search term and
 * redraws the list so matching names are highlighted. Taps on the button reach the optional
 * IManagerListener as onManager(position).
 */
package com.mivara.app.part_score.score_static.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_score.score_static.modle.GdScoreSet;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.TextUtil;
import com.ralledor.app.R;

import java.util.List;

public class ScoreStaticSetAdapter extends BaseLvAdapter<GdScoreSet> {

    /**
     * Cached at construction, so a later change to the stored employee info is not seen until a
     * new adapter is built. A ranking of "1" always gets the 查看 label.
     */
    private final String ranking;
    private IManagerListener listener;
    /**
     * The search term is null until setSearchStr is called; it is passed as-is to the highlighting
     * helper for every row.
     */
    private String searchStr;

    public ScoreStaticSetAdapter(Context context, List<GdScoreSet> mList) {
        super(context, mList, R.layout.adapter_score_static_set);
        ranking = DbManager.getInstance().getEmployeeInfo(true).getRanking();
    }

    @Override
    public BaseViewHolder<GdScoreSet> getHolder(View view) {
        return new StaticSetHolder(view);
    }

    /**
     * Calls notifyDataSetChanged so every visible row re-applies the highlight with the new term.
     */
    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
        notifyDataSetChanged();
    }

    public void setOnManagerListener(IManagerListener listener) {
        this.listener = listener;
    }

    public interface IManagerListener {
        void onManager(int position);
    }

    private class StaticSetHolder extends BaseViewHolder<GdScoreSet> {
        private CustomCircleImageView cirImg;
        private TextView tvAvator;
        private TextView tvName;
        private TextView tvJob;
        private TextView tvNumber;
        private TextView tvItemInfo;
        private TextView tvScore;
        private TextView tvMoney;
        private TextView tvManager;

        public StaticSetHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {
            cirImg = (CustomCircleImageView) view.findViewById(R.id.non_img);
            tvAvator = (TextView) view.findViewById(R.id.tv_avator);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvJob = (TextView) view.findViewById(R.id.tv_job);
            tvNumber = (TextView) view.findViewById(R.id.tv_number);
            tvItemInfo = (TextView) view.findViewById(R.id.tv_item_info);
            tvScore = (TextView) view.findViewById(R.id.tv_score);
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            tvManager = (TextView) view.findViewById(R.id.tv_manager);
        }

        @Override
        public void setData(final int position, GdScoreSet data) {
            ImageUtil.setCircleImg(context, data.getEmpname(), data.getImgurl(), tvAvator, data.getSex(), cirImg);
            tvJob.setText(data.getDeptname());
            tvNumber.setText(data.getCounts() + "项");
            // Names of 10 or more characters are cut to their first 7 plus "...". For example, a
            // 12-character name shows 7 characters and the ellipsis, while a 9-character name is
            // shown whole.
            tvName.setText(data.getEmpname().length() < 10 ? data.getEmpname() : data.getEmpname().substring(0, 7) + "...");
            TextUtil.setTextViewSearchColor(context, tvName, searchStr, R.color.themcolor);

            // With ranking "1" an empty set has nothing to view, so the listener is cleared.
            // Setting it to null also removes a listener left on a recycled row. Other rankings
            // keep the button clickable so an empty set can be configured.
            if (data.getCounts() == 0 && "1".equals(ranking)) {
                tvManager.setOnClickListener(null);
            }else {
                tvManager.setOnClickListener(v -> {
                    if (listener != null) listener.onManager(position);
                });
            }

            // An empty set uses normal_font text, "0分" and "暂无数据". The button becomes a grey 查看
            // for ranking "1", or a red 配置 otherwise.
            if (data.getCounts() == 0) { // 为空
                tvManager.setBackground(context.getResources().getDrawable("1".equals(ranking) ? R.drawable.button_grey_shape : R.drawable.button_red_shape2));
                tvManager.setText("1".equals(ranking) ? "查看" : "配置");
                tvItemInfo.setText("暂无数据");

                tvScore.setTextColor(context.getResources().getColor(R.color.normal_font));
                tvMoney.setTextColor(context.getResources().getColor(R.color.normal_font));
                tvNumber.setTextColor(context.getResources().getColor(R.color.normal_font));
                tvScore.setText("0分");
            }else {
                tvManager.setText("1".equals(ranking) ? "查看" : "管理");
                tvManager.setBackground(context.getResources().getDrawable(R.drawable.background_btn_blue2));
                tvScore.setTextColor(context.getResources().getColor(R.color.themcolor));
                tvNumber.setTextColor(context.getResources().getColor(R.color.themcolor));
                tvMoney.setTextColor(context.getResources().getColor(R.color.themcolor));
                tvScore.setText(data.getTotalscore() + "分");
                tvItemInfo.setText(data.getRegTypeName());
            }
            // The amount is set in both branches as the raw string, with no currency prefix added
            // here.
            tvMoney.setText(data.getJineStr());
        }
    }
}
