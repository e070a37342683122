/*
 * Turns a list of GdScoreType items into rows of the shared score row layout, each with a name, a
 * score, an optional amount and an add button. The adapter supplies AddScoreItemHolder, which
 * looks up the row's views in bindView and fills them in setData for one position. Clicks on the
 * row and on the add button go to the optional IMngTypeListener with that position. An item whose
 * isdel is "1" is shown as already added, and its button is made inert.
 */
package com.mivara.app.part_score.score_static.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.mivara.app.part_score.score_static.modle.GdScoreType;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

/**
 * 此类描述的是： 打分
 *
 */

public class AddScoreItemAdapter extends BaseLvAdapter<GdScoreType> {

    /**
     * Optional callback; while it is null, clicks on rows and add buttons are ignored.
     */
    private IMngTypeListener listener;

    public AddScoreItemAdapter(Context context, List<GdScoreType> mList) {
        super(context, mList, R.layout.adapter_score_static_standard);
    }

    @Override
    public BaseViewHolder<GdScoreType> getHolder(View view) {
        return new AddScoreItemHolder(view);
    }

    public void setOnMngListener(IMngTypeListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the position captured when the row was last filled by setData.
     */
    public interface IMngTypeListener {
        void onItemClick(int position);
        void onAdd(int position);
    }

    private class AddScoreItemHolder extends BaseViewHolder<GdScoreType> {
        private TextView tvDept;
        private TextView tvZjjt;
        private TextView tvMoney;
        private WithBlueRightBt tvAdd;
        private TextView tvScore;
        private View llRoot;
        private View ivRight;

        public AddScoreItemHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {
            llRoot = view.findViewById(R.id.ll_bg);
            ivRight = view.findViewById(R.id.iv_right);
            // The view with id tv_remove is used as the add button here: it is forced visible and
            // the right arrow is hidden, because this list only offers adding.
            tvAdd = (WithBlueRightBt) view.findViewById(R.id.tv_remove);
            tvDept = (TextView) view.findViewById(R.id.tv_dept);
            tvZjjt = (TextView) view.findViewById(R.id.tv_zjjt);
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            tvScore = (TextView) view.findViewById(R.id.tv_score);
            tvAdd.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.GONE);
        }

        @Override
        public void setData(final int position, GdScoreType data) {
            tvDept.setText(data.getRegscorename());
            tvScore.setText(data.getScore() + "分");
            // The amount is hidden only for an empty string or exactly "0"; a value such as "0.00"
            // is still shown. INVISIBLE keeps the space so the columns stay aligned.
            if (TextUtils.isEmpty(data.getJineStr()) || data.getJineStr().equals("0")) {
                tvZjjt.setVisibility(View.INVISIBLE);
                tvMoney.setVisibility(View.INVISIBLE);
            }else {
                tvZjjt.setVisibility(View.VISIBLE);
                tvMoney.setVisibility(View.VISIBLE);
                tvMoney.setText("¥" + data.getJineStr());
            }

            // 0:未添加 ,1:已添加   ( 添加过：返回1,没添加过：返回0)
            if (!TextUtils.isEmpty(data.getIsdel()) && "1".equals(data.getIsdel())) {
                tvAdd.setBackgroundResource(R.drawable.box_white_border);
                tvAdd.setSelectName("已添加");
                tvAdd.setUnSelect();
                // The empty listener replaces whatever listener a recycled row carried from an
                // earlier bind, so an added item can no longer fire onAdd.
                tvAdd.setOnClickListener(v -> {});
            }else {
                tvAdd.setBackgroundResource(R.drawable.box_blue_border);
                tvAdd.setSelectName("添加");
                // The check flag only matters for items not yet added, where it switches the tick
                // icon on or off.
                if (data.isCheck()) {
                    tvAdd.setSleIvShow();
                }else {
                    tvAdd.setSleNoIvShow();
                }

                tvAdd.setOnClickListener(v -> {
                    if (listener != null) listener.onAdd(position);
                });
            }

            // Rows alternate colours by position: 0, 2, 4… get bg_app, and 1, 3, 5… get white.
            if (position % 2 == 0) {
                llRoot.setBackgroundColor(context.getResources().getColor(R.color.bg_app));
            }else {
                llRoot.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            llRoot.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(position);
            });
        }
    }
}
