/*
 * Gives every grid item the same inset on all four sides.
 */
package com.mivara.app.yiqi.utils.video_select;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间距
 */
public class GridLayoutDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public GridLayoutDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring insets add up, so space 8 leaves 16 between items but 8 at the list edges.
        outRect.set(space, space, space, space);
    }
}
