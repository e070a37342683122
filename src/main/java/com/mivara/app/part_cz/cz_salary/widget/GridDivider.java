/*
 * Draws coloured lines between RecyclerView grid items. getItemOffsets reserves a strip below
 * every item and a strip to its right except in the last column. onDraw then paints into those
 * strips beneath the items.
 */
package com.mivara.app.part_cz.cz_salary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分割线：每个条目的右边和下边画一条给定粗细和颜色的线
 */
public class GridDivider extends RecyclerView.ItemDecoration {
    /**
     * Thickness in pixels of both the horizontal and the vertical lines, and also the size of each
     * reserved offset.
     */
    private final int mDividerHeight;
    private final Paint mPaint;

    public GridDivider(Context context, int height, int color) {
        mDividerHeight = height;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // The horizontal line extends one thickness past the right margin so it also fills the
            // corner where it meets the vertical line.
            int right = child.getRight() + params.rightMargin + mDividerHeight;
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
            int vLeft = child.getRight() + params.rightMargin;
            c.drawRect(vLeft, child.getTop() - params.topMargin, vLeft + mDividerHeight, child.getBottom() + params.bottomMargin, mPaint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Any layout manager other than GridLayoutManager counts as a single column, so every item
        // is treated as last and gets only a bottom strip.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // Uses the adapter position alone, so with 3 spans positions 2, 5 and 8 are last. A view
        // with no adapter position (-1) also counts as last, since 0 % n is 0.
        boolean lastColumn = (position + 1) % spanCount == 0;
        outRect.set(0, 0, lastColumn ? 0 : mDividerHeight, mDividerHeight);
    }
}
