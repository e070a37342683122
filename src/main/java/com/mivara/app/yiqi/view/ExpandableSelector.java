/*
 * Builds one ImageView per ExpandableItem, stacks them all at the bottom centre of the frame, and
 * keeps items and buttons in the same order. expand shows the non-toggle buttons and lifts each
 * one by its index times 48dp; collapse moves them back and hides them. Every tap passes through
 * onItemClick, which uses the expanded flag to decide whether to toggle or report an item.
 */
package com.mivara.app.yiqi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mivara.app.part_oa.oa_schedule.view.ExpandableItem;
import com.mivara.app.part_oa.oa_schedule.view.ExpandableSelectorListener;
import com.mivara.app.part_oa.oa_schedule.view.OnExpandableItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 展开式菜单按钮：第 0 项为开关按钮，点击后其余各项自下而上展开；
 * 展开时点击其余任一项回调 OnExpandableItemClickListener（下标与视图），再点开关按钮则收起。
 * 只有开关一项时，点击交给本视图自己的 OnClickListener
 */
public class ExpandableSelector extends FrameLayout {

    /**
     * items and buttons are parallel lists: buttons.get(i) shows items.get(i), and
     * updateExpandableItem and expand rely on that.
     */
    private final List<ExpandableItem> items = new ArrayList<>();
    private final List<ImageView> buttons = new ArrayList<>();
    private boolean expanded;
    private OnExpandableItemClickListener onExpandableItemClickListener;
    private ExpandableSelectorListener expandableSelectorListener;

    public ExpandableSelector(Context context) {
        super(context);
    }

    public ExpandableSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 48dp in pixels, for example 144 px at density 3; the same size serves as each button's size
     * and as the expand step.
     */
    private int itemSize() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
    }

    public void showExpandableItems(List<ExpandableItem> expandableItems) {
        // Rebuilding resets everything: old buttons are removed and the selector starts collapsed.
        items.clear();
        items.addAll(expandableItems);
        removeAllViews();
        buttons.clear();
        expanded = false;
        int size = itemSize();
        // 倒序加入，开关按钮最后加入，位于最上层
        for (int i = items.size() - 1; i >= 0; i--) {
            final int index = i;
            ImageView button = new ImageView(getContext());
            button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            button.setImageResource(items.get(i).getResourceId());
            button.setContentDescription(items.get(i).getTitle());
            LayoutParams lp = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            addView(button, lp);
            // Only the toggle is visible at first; INVISIBLE keeps the other buttons laid out in
            // place.
            if (i > 0) {
                button.setVisibility(View.INVISIBLE);
            }
            button.setOnClickListener(v -> onItemClick(index, v));
            // Inserting at the front while looping backward leaves buttons in the same order as
            // items.
            buttons.add(0, button);
        }
    }

    private void onItemClick(int index, View view) {
        // While collapsed, taps on anything but the toggle are ignored.
        if (!expanded) {
            if (index == 0) {
                if (items.size() > 1) {
                    expand();
                } else {
                    // With a single item there is nothing to expand, so the tap goes to the
                    // selector's own OnClickListener.
                    performClick();
                }
            }
            return;
        }
        if (index == 0) {
            collapse();
            return;
        }
        // The callers number the entry next to the toggle 0 and the others by their place
        // (TaskExeHomeActivity: case 0 → list.get(1), case 2 → list.get(2)).
        if (onExpandableItemClickListener != null) {
            // With four items, taps on buttons 1, 2 and 3 arrive as 0, 2 and 3; the listener never
            // receives 1.
            onExpandableItemClickListener.onExpandableItemClickListener(index == 1 ? 0 : index, view);
        }
    }

    public void updateExpandableItem(int position, ExpandableItem item) {
        // Out-of-range positions are ignored; position 0 updates the toggle's own image.
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.set(position, item);
        buttons.get(position).setImageResource(item.getResourceId());
        buttons.get(position).setContentDescription(item.getTitle());
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isCollapsed() {
        return !expanded;
    }

    public void expand() {
        if (expanded) {
            return;
        }
        // onExpand fires before the buttons move and onExpanded after; with no animation, both
        // arrive within this one call, and collapse works the same way.
        if (expandableSelectorListener != null) {
            expandableSelectorListener.onExpand();
        }
        int size = itemSize();
        for (int i = 1; i < buttons.size(); i++) {
            ImageView button = buttons.get(i);
            button.setVisibility(View.VISIBLE);
            // Button i rises by i item sizes. With three items at 48dp, button 1 sits 48dp and
            // button 2 sits 96dp above the toggle.
            button.setTranslationY(-i * size);
        }
        expanded = true;
        if (expandableSelectorListener != null) {
            expandableSelectorListener.onExpanded();
        }
    }

    public void collapse() {
        if (!expanded) {
            return;
        }
        if (expandableSelectorListener != null) {
            expandableSelectorListener.onCollapse();
        }
        // Each button returns under the toggle and is hidden; clearing the flag afterwards lets
        // expand run again.
        for (int i = 1; i < buttons.size(); i++) {
            ImageView button = buttons.get(i);
            button.setTranslationY(0);
            button.setVisibility(View.INVISIBLE);
        }
        expanded = false;
        if (expandableSelectorListener != null) {
            expandableSelectorListener.onCollapsed();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnExpandableItemClickListener(OnExpandableItemClickListener listener) {
        this.onExpandableItemClickListener = listener;
    }

    public void setExpandableSelectorListener(ExpandableSelectorListener listener) {
        this.expandableSelectorListener = listener;
    }
}
