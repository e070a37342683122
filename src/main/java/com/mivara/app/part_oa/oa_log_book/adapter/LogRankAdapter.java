/*
 * Fills the rows of a ranking list, one LogRankVo per row, through the BaseLvAdapter holder
 * pattern: getHolder creates a LogRankHolder, bindView looks up its views once, and setData fills
 * them for each position. Row order is used as rank, so the first three positions show medal
 * images and later ones show their rank number as text. The logged-in employee's row is
 * highlighted. Its star count is split into digits that a nested LogRankStarAdapter shows in a
 * single-row grid. Row clicks go to the listener given to setListener.
 */
package com.mivara.app.part_oa.oa_log_book.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.part_oa.oa_log_book.entity.LogRankVo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.base.DbManager;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogRankAdapter extends BaseLvAdapter<LogRankVo> {
    private IOnItemLlickListener listener;

    public LogRankAdapter(Context context, List<LogRankVo> mList) {
        super(context, mList, R.layout.adapter_log_rank);
    }

    @Override
    public BaseViewHolder<LogRankVo> getHolder(View view) {
        return new LogRankHolder(view);
    }

    public void setListener(IOnItemLlickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the bound LogRankVo of a clicked row; when no listener is set, clicks are ignored.
     */
    public interface IOnItemLlickListener {
        void onItemClick(LogRankVo logRankOne);
    }

    private class LogRankHolder extends BaseViewHolder<LogRankVo> {
        private RecyclerView rclStar;
        private TextView tvRank;
        private ImageView imgRank;
        private TextView tvName;
        private TextView tvNumber;
        private TextView tvSocre;
        private LinearLayout llRoot;

        private LogRankHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {
            tvRank = view.findViewById(R.id.tv_rank);
            imgRank = view.findViewById(R.id.img_rank);
            tvName = view.findViewById(R.id.tv_name);
            tvNumber = view.findViewById(R.id.tv_number);
            tvSocre = view.findViewById(R.id.tv_socre);
            llRoot = view.findViewById(R.id.ll_root);
            rclStar = view.findViewById(R.id.rcl_start);
        }

        @Override
        public void setData(int position, final LogRankVo data) {
            // Odd positions get white and even positions get bg_app, so rows alternate. It is set
            // on every bind because a recycled view keeps the previous row's background.
            llRoot.setBackgroundColor(context.getResources().getColor((position & 1) == 1 ? R.color.white : R.color.bg_app));
            llRoot.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(data);
            });
            tvName.setText(data.getName());
            tvNumber.setText(data.getTimes().concat("次"));
            tvSocre.setText(data.getScoreB().concat("分"));
            boolean isSelf = false;
            // Matches the stored employee id against the row's empid to find the user's own row.
            // Both branches set all four text colors, so a recycled row never keeps the previous
            // row's highlight.
            if (DbManager.getInstance().getEmployeeInfo(true).getEmployeeid().equals(data.getEmpid())) {
                isSelf = true;
                tvName.setTextColor(Color.parseColor("#0095fc"));
                tvNumber.setTextColor(Color.parseColor("#0095fc"));
                tvSocre.setTextColor(Color.parseColor("#0095fc"));
                tvRank.setTextColor(Color.parseColor("#0095fc"));
            } else {
                tvName.setTextColor(Color.parseColor("#000000"));
                tvNumber.setTextColor(Color.parseColor("#000000"));
                tvSocre.setTextColor(Color.parseColor("#000000"));
                tvRank.setTextColor(Color.parseColor("#000000"));
            }
            // Splits stars into decimal digits lowest first, pads with "0" to at least three
            // entries, then reverses to most significant first. For example, 57 gives 7,5, then
            // 7,5,0, then 0,5,7; 0 or a negative value gives 0,0,0; 1234 keeps its four digits.
            int stars = data.getStars();
            List<String> list = new ArrayList<>();
            while (stars > 0) {
                int lower = stars % 10;
                stars = stars / 10;
                list.add(lower + "");
            }
            if (list.size() < 3) {
                for (int i = 3 - list.size(); i > 0; i--) {
                    list.add(0 + "");
                }
            }
            Collections.reverse(list);
            LogRankStarAdapter adapter = new LogRankStarAdapter(list, isSelf);
            rclStar.setNestedScrollingEnabled(false);
            // The span count equals the digit count, so all digits sit in one row.
            rclStar.setLayoutManager(new GridLayoutManager(context, list.size()));
            rclStar.setAdapter(adapter);

            // Positions 0 to 2 clear the text and show the rank1 to rank3 drawable. From position
            // 3 on, the image is hidden and the text shows position + 1, so position 3 shows 4.
            // Both states are set every time because holders are reused.
            if (position == 0) {
                tvRank.setText("");
                imgRank.setVisibility(View.VISIBLE);
                imgRank.setBackground(context.getResources().getDrawable(R.drawable.rank1));
            } else if (position == 1) {
                tvRank.setText("");
                imgRank.setVisibility(View.VISIBLE);
                imgRank.setBackground(context.getResources().getDrawable(R.drawable.rank2));
            } else if (position == 2) {
                tvRank.setText("");
                imgRank.setVisibility(View.VISIBLE);
                imgRank.setBackground(context.getResources().getDrawable(R.drawable.rank3));
            } else {
                tvRank.setText(String.valueOf(position + 1));
                imgRank.setVisibility(View.GONE);
            }
        }

    }

}
