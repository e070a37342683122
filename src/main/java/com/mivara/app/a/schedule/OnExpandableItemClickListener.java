package com.mivara.app.a.schedule;

import android.view.View;

public interface OnExpandableItemClickListener {
    /**
     * Receives the clicked item's position and its view.
     */
    void onExpandableItemClickListener(int position, View view);
}
