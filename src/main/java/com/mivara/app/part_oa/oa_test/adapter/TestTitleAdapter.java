/*
 * Renders a row of title tabs, each forced to one fixed width, with the tab at index sleItem drawn
 * selected and a divider after every tab except the last. setSleItem moves the selection, rebinds
 * the rows and notifies an OnTitleChangeListener when one is set.
 */
package com.mivara.app.part_oa.oa_test.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class TestTitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int sleItem = -1;
    private LinearLayoutManager linearLayoutManager;
    private OnTitleChangeListener listener;
    private int itemWidth;

    public TestTitleAdapter(List<String> data, int sleItem, int width) {
        super(R.layout.tab_exam_custom, data);
        this.sleItem = sleItem;
        this.itemWidth = width;
    }

    public void setSleItem(int sleItem) {
        // Selecting the current tab again returns early, so the listener fires only on a real
        // change.
        if (sleItem == this.sleItem) {
            return;
        }
        this.sleItem = sleItem;
        notifyDataSetChanged();
        if (listener != null){
            listener.titleChange(sleItem);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_one, item);
        View item_review_single = helper.getView(R.id.tv_one);
        // With 4 titles, position 3 hides its divider as INVISIBLE, which keeps the space the
        // divider takes up.
        helper.getView(com.heiko.scan.R.id.line).setVisibility(position == getData().size() - 1 ? View.INVISIBLE : View.VISIBLE);
        ViewGroup.LayoutParams lp = item_review_single.getLayoutParams();
        // Every tab gets the width passed to the constructor, which overrides the layout's own
        // width.
        lp.width = itemWidth;
        item_review_single.setLayoutParams(lp);
        item_review_single.setSelected(position == sleItem);
        helper.addOnClickListener(R.id.tv_one);

    }

    public void setListener(OnTitleChangeListener listener) {
        this.listener = listener;
    }

    public interface OnTitleChangeListener {
        void titleChange(int position);
    }
}
