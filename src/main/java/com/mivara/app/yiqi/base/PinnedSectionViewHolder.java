/*
 * Holds a section title's TextView; setText does nothing until tvTitle has been assigned.
 */
package com.mivara.app.yiqi.base;

import android.widget.TextView;

/**
 * 分组标题行的 ViewHolder
 */
public class PinnedSectionViewHolder {

    public TextView tvTitle;

    public void setText(String text) {
        if (tvTitle != null) {
            tvTitle.setText(text);
        }
    }
}
