/*
 * A single-choice list of employees, each shown with an avatar, a name and a check icon.
 * selectPosition is an index into the current list, and -1 means nothing is chosen. Tapping a row
 * selects it, and tapping the selected row again clears the selection. setNewData resets the
 * choice so an old index can't point at another person in the new data.
 */
package com.mivara.app.part_score.score_audit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.entity.ListJK;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

public class OperatorChooseAdapter extends BaseLvAdapter<ListJK> {

   /**
    * Holds -1 or a valid index into the current list.
    */
   private int selectPosition = -1;

    public OperatorChooseAdapter(Context context, List<ListJK> list) {
        super(context, list, R.layout.adapter_jk_operator_choose_single);
    }

    @Override
    public void setNewData(List<ListJK> list) {
        // Reset before the base class swaps the data, so the redraw it triggers shows nothing
        // selected.
        this.selectPosition = -1;
        super.setNewData(list);
    }

    /**
     * Sets the index only. The caller has to refresh the list for the highlight to appear.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getSelectPosiont() {
        return selectPosition;
    }

    @Override
    public BaseViewHolder<ListJK> getHolder(View view) {
        return new JkOperatorHolder(view);
    }

    private class JkOperatorHolder extends BaseViewHolder<ListJK> {

        private CustomCircleImageView img_avator;
        private TextView item_contcats_avator;
        private TextView itemSubEventLabName;
        private View rlRoot;
        private View line;
        private ImageView itemSubEventImg;

        private JkOperatorHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(View view) {
            itemSubEventLabName = view.findViewById(R.id.itemSubEventLabName);
            item_contcats_avator = view.findViewById(R.id.item_contcats_avator);
            img_avator = view.findViewById(R.id.img_avator);
            itemSubEventImg = view.findViewById(R.id.itemSubEventImg);
            rlRoot = view.findViewById(R.id.rl_root);
            line = view.findViewById(R.id.line);
        }

        @Override
        public void setData(int position, ListJK modle) {
            // The selected row gets the theme colour and the check_on icon. The other rows are
            // reset explicitly because holders are reused.
            if (position == selectPosition) {
                itemSubEventLabName.setTextColor(context.getResources().getColor(R.color.themcolor));
                itemSubEventImg.setBackground(context.getResources().getDrawable(R.drawable.check_on));
            } else {
                itemSubEventLabName.setTextColor(context.getResources().getColor(R.color.black));
                itemSubEventImg.setBackground(context.getResources().getDrawable(R.drawable.check_off));
            }
            ImageUtil.setCircleImg(context, modle.getEmployeename(), modle.getImagePath(), item_contcats_avator, modle.getSex(), img_avator);
            itemSubEventLabName.setText(modle.getEmployeename());

            rlRoot.setOnClickListener(v -> {
                // notifyDataSetChanged repaints the previously selected row too, so only one row
                // stays highlighted.
                if (position == selectPosition) selectPosition = -1;
                else selectPosition = position;
                notifyDataSetChanged();
            });

            // The last row hides its divider. Every other row shows it.
            line.setVisibility(position == getmList().size()-1 ? View.GONE : View.VISIBLE);
        }
    }
}
