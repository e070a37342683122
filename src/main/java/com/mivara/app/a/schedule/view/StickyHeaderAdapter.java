/*
 * Lets a list adapter supply headers: a header id for each row position, plus creating and binding
 * header view holders of type T.
 */
package com.mivara.app.a.schedule.view;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

	long getHeaderId(int position);

	T onCreateHeaderViewHolder(ViewGroup parent);

	void onBindHeaderViewHolder(T viewholder, int position);
}
