/*
 * Reports a click on an expandable item with its position and view.
 */
package com.mivara.app.part_oa.oa_schedule.view;

import android.view.View;

public interface OnExpandableItemClickListener {
    void onExpandableItemClickListener(int position, View view);
}
