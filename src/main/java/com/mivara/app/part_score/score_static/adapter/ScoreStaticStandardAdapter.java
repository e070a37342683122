/*
 * Turns GdScoreType items into rows of the shared score row layout, showing name, score and, for
 * one type, an amount. A single isShowEdit flag switches every row between an edit mode, with a
 * red remove toggle, and a browse mode, with a right arrow. setShowEdit and setNewSteta change the
 * flag and trigger a redraw. setSearchStr highlights the search term in item names. Taps on the
 * toggle or the row reach the optional IMngTypeListener with the row position.
 */
package com.mivara.app.part_score.score_static.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.mivara.app.part_score.score_static.modle.GdScoreType;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.TextUtil;
import com.ralledor.app.R;

import java.util.List;

public class ScoreStaticStandardAdapter extends BaseLvAdapter<GdScoreType> {

    /**
     * When true, each row shows the remove toggle and hides the arrow; when false, the reverse.
     */
    private boolean isShowEdit;
    private IMngTypeListener listener;
    private String searchStr;

    public ScoreStaticStandardAdapter(Context context, List<GdScoreType> mList, boolean isShowEdit) {
        super(context, mList, R.layout.adapter_score_static_standard);
        this.isShowEdit = isShowEdit;
    }

    public void setShowEdit(boolean isShowEdit) {
        this.isShowEdit = isShowEdit;
        notifyDataSetChanged();
    }

    /**
     * The flag is set before the list is passed to setNewData, so rows drawn for the new list
     * already use the new mode.
     */
    public void setNewSteta(List<GdScoreType> list, boolean isShowEdit) {
        this.isShowEdit = isShowEdit;
        setNewData(list);
    }

    @Override
    public BaseViewHolder<GdScoreType> getHolder(View view) {
        return new SSSHolder(view);
    }

    /**
     * Redraws all rows so the new term is highlighted in each name.
     */
    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
        notifyDataSetChanged();
    }

    public void setOnMngListener(IMngTypeListener listener) {
        this.listener = listener;
    }

    public interface IMngTypeListener {
        void onDelete(int position);
        void onItemClick(int position);
    }

    private class SSSHolder extends BaseViewHolder<GdScoreType> {
        private TextView tvDept;
        private TextView tvZjjt;
        private TextView tvMoney;
        private WithBlueRightBt tvRemove;
        private TextView tvScore;
        private View llRoot;
        private View ivRight;

        public SSSHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {
            llRoot = view.findViewById(R.id.ll_bg);
            ivRight = view.findViewById(R.id.iv_right);
            tvRemove = (WithBlueRightBt) view.findViewById(R.id.tv_remove);
            tvDept = (TextView) view.findViewById(R.id.tv_dept);
            tvZjjt = (TextView) view.findViewById(R.id.tv_zjjt);
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            tvScore = (TextView) view.findViewById(R.id.tv_score);
            // Restyles the shared button in red (border, text colour and tick drawable) once per
            // holder, so it reads as a remove control here.
            tvRemove.setViewResouce(R.drawable.box_red_border, context.getResources().getColor(R.color.red), R.drawable.red_selected_right);
        }

        @Override
        public void setData(final int position, GdScoreType data) {
            tvDept.setText(data.getRegscorename());
            TextUtil.setTextViewSearchColor(context, tvDept, searchStr, R.color.themcolor);
            tvScore.setText(data.getScore() + "分");
            // The amount appears only when the type name is exactly "职级". Other types hide it with
            // INVISIBLE, which keeps the row layout fixed.
            if ("职级".equals(data.getRegtypename())) {
                tvZjjt.setVisibility(View.VISIBLE);
                tvMoney.setVisibility(View.VISIBLE);
                tvMoney.setText("¥" + data.getJineStr());
            }else {
                tvZjjt.setVisibility(View.INVISIBLE);
                tvMoney.setVisibility(View.INVISIBLE);
            }

            tvRemove.setVisibility(isShowEdit ? View.VISIBLE : View.GONE);
            ivRight.setVisibility(isShowEdit ? View.GONE : View.VISIBLE);
            // The check flag picks the selected or unselected tick, independent of whether the
            // toggle is currently visible.
            if (data.isCheck()) tvRemove.setSleIvShow();
            else tvRemove.setSleNoIvShow();

            // Even positions get bg_app and odd positions get white, giving alternating row
            // colours.
            if (position % 2 == 0) {
                llRoot.setBackgroundColor(context.getResources().getColor(R.color.bg_app));
            }else {
                llRoot.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            // The listener is attached even in browse mode, but the toggle is GONE there, so
            // onDelete can only fire in edit mode.
            tvRemove.setOnClickListener(v -> {
                if (listener != null) listener.onDelete(position);
            });

            llRoot.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(position);
            });
        }
    }
}
