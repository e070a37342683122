/*
 * Shows a list of duration conditions, each stored as a comma-separated string whose first three
 * parts fill three selector widgets, with one row marked as selected. The selected index is held
 * in position and kept in step with deletions. Every change calls notifyDataSetChanged so that all
 * rows refresh their numbering and check icon.
 */
package com.mivara.app.part_oa.oa_checker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.ralledor.app.R;

import java.util.List;

public class ChoseTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Index of the selected row, or -1 after the selected row has been deleted.
     */
    private int position;

    public ChoseTimeAdapter(List<String> data, int position) {
        super(R.layout.chose_time_item_layout, data);
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        // Labels follow the current adapter position, so after a deletion the rows below it are
        // renumbered on rebind.
        tv_name.setText("时长条件" + (helper.getAdapterPosition() + 1));
        if (position == helper.getAdapterPosition()) {
            ImageView imageView = (ImageView) helper.getView(R.id.img_check);
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.check_on));
        } else {

            ImageView imageView = (ImageView) helper.getView(R.id.img_check);
            imageView.setImageDrawable(mContext.getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
        }

        // The first three rows cannot be deleted: the delete button is hidden for them and shown
        // from the fourth row on.
        if (helper.getAdapterPosition() < 3) {
            helper.setGone(R.id.tv_del, false);
        } else {
            helper.setVisible(R.id.tv_del, true);
        }
        helper.getView(R.id.img_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                position = helper.getAdapterPosition();

                notifyDataSetChanged();
            }
        });

        helper.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int removed = helper.getAdapterPosition();
                getData().remove(removed);
                // Keeps the selection on the same entry, so with row 4 selected, deleting row 2
                // moves it to 3, and deleting the selected row clears the selection.
                if (removed < position) {
                    position--;
                } else if (removed == position) {
                    position = -1;
                }
                notifyDataSetChanged();
            }
        });

        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });

        // Each item must contain at least three comma-separated parts, or the index accesses below
        // throw.
        String[] conditions = item.split(",");

        ((WithBlueRightBt) helper.getView(R.id.select_first)).setSelectName(conditions[0]);
        ((WithBlueRightBt) helper.getView(R.id.select_second)).setSelectName(conditions[1]);
        ((WithBlueRightBt) helper.getView(R.id.select_third)).setSelectName(conditions[2]);
    }
}
