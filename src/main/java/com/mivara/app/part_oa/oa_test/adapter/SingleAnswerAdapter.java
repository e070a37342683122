/*
 * Binds the answer options of one question to list rows, prefixing each option's text with a
 * letter taken from its position and marking at most one row as chosen. The chosen row is the
 * index held in sleItem. convert seeds it from an option's elect flag until the first tap sets
 * picked; after that only taps change it. In edit mode a tap either clears the choice or moves it
 * and rebinds every row. Outside edit mode rows ignore taps and unchosen icons are disabled, and
 * isShow together with a judge of "1" reveals the right-answer mark.
 */
package com.mivara.app.part_oa.oa_test.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_test.entity.ExamTopicOption;
import com.ralledor.app.R;

import java.util.List;

public class SingleAnswerAdapter extends BaseQuickAdapter<ExamTopicOption, BaseViewHolder> {

    /**
     * Index of the chosen row; -1 means none, which is also the value a tap on the chosen row sets
     * it back to.
     */
    public int sleItem = -1;
    public boolean edit;
    public boolean isShow;
    /**
     * Set by the first tap and never reset here, so from then on elect flags no longer move the
     * choice, even after setNewData.
     */
    private boolean picked;

    public SingleAnswerAdapter(List<ExamTopicOption> data, boolean edit, boolean isShow) {
        super(R.layout.item_answer, data);
        this.edit = edit;
        this.isShow = isShow;
    }

    /**
     * Swaps the list and both modes, then rebinds all rows; sleItem is left as is, so an earlier
     * index carries over to the new list.
     */
    public void setNewData(List<ExamTopicOption> data, boolean edit, boolean isShow) {
        this.mData = data;
        this.edit = edit;
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamTopicOption item) {
        final int position = helper.getLayoutPosition();
        final View rlRoot = helper.getView(R.id.answer_rel);
        final TextView tvItem = helper.getView(R.id.test_answer);
        final ImageView img = helper.getView(R.id.img);
        ImageView ivRight = helper.getView(R.id.iv_right);
        // Positions 0 to 6 map to the letters A to G; a row past 6 gets no text set by this chain.
        if (position == 0) {
            tvItem.setText("A. " + item.getExamTest());
        } else if (position == 1) {
            tvItem.setText("B. " + item.getExamTest());
        } else if (position == 2) {
            tvItem.setText("C. " + item.getExamTest());
        } else if (position == 3) {
            tvItem.setText("D. " + item.getExamTest());
        } else if (position == 4) {
            tvItem.setText("E. " + item.getExamTest());
        } else if (position == 5) {
            tvItem.setText("F. " + item.getExamTest());
        } else if (position == 6) {
            tvItem.setText("G. " + item.getExamTest());
        }
        // An option whose elect is "1" becomes the selected one whenever it is bound, until the
        // user taps an option.
        if (!picked && !TextUtils.isEmpty(item.getElect()) && item.getElect().equals("1")) {
            sleItem = position;
        }
        if (position == sleItem) {
            rlRoot.setSelected(true);
            img.setEnabled(true);
            img.setSelected(true);
            tvItem.setSelected(true);
        } else {
            rlRoot.setSelected(false);
            if (edit) {
                img.setEnabled(true);
                img.setSelected(false);
            } else {
                img.setEnabled(false);
            }
            tvItem.setSelected(false);
        }
        if (isShow && item.getJudge().equals("1")) {
            ivRight.setVisibility(View.VISIBLE);
        } else {
            ivRight.setVisibility(View.GONE);
        }

        if (edit) {
            rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    picked = true;
                    // Tapping the chosen row clears only this row's views in place; other rows
                    // need no redraw because none of them is chosen.
                    if (sleItem == position) {
                        rlRoot.setSelected(false);
                        img.setSelected(false);
                        tvItem.setSelected(false);
                        sleItem = -1;
                    } else {
                        sleItem = position;
                        // Rebinding every row is what unmarks the previous choice, e.g. moving
                        // from row 1 to row 3 redraws row 1 unselected.
                        notifyDataSetChanged();
                    }

                }
            });
        } else {
            // Without this, a recycled row bound earlier in edit mode would keep its old listener.
            rlRoot.setOnClickListener(null);
        }

    }
}
