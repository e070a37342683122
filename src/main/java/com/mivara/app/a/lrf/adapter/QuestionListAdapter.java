/*
 * Shows questionnaire options as rows with a checkbox image and keeps their selected flags in the
 * shared MyQuestion list. Rows of type "0" show no checkbox and ignore taps. Other rows follow
 * either single-choice rules per topic id or multi-choice rules, in which the last entry of the
 * list excludes the seven entries before it. Every tap ends with notifyDataSetChanged, so the
 * checkbox images are redrawn from the updated flags. getList hands back the same list so the
 * caller can read the choices.
 */
package com.mivara.app.a.lrf.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.mivara.app.a.lrf.entity.MyQuestion;
import com.ralledor.app.R;

import java.util.List;

public class QuestionListAdapter extends BaseAdapter {

    private Context mContext;
    private List<MyQuestion> list;

    public QuestionListAdapter(Context context, List<MyQuestion> list) {
        mContext = context;
        this.list = list;
    }

    public int getCount() {
        return list.size();
    }

    /**
     * This returns the position itself, not the MyQuestion at that position.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.question_item_layout, null);

            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.tab = (TableRow) convertView.findViewById(R.id.tab);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            convertView.setTag(holder);
        }
        holder.content.setText(list.get(position).getContent());
        // The checkbox image is taken from isTyChooses on every bind, so recycled rows never show
        // a stale state.
        if (list.get(position).getType().equals("0")) {
            holder.img.setVisibility(View.GONE);
        } else {
            holder.img.setVisibility(View.VISIBLE);
            if (list.get(position).isTyChooses()) {
                holder.img.setBackground(mContext.getResources().getDrawable(
                        R.drawable.check_on));
            } else {
                holder.img.setBackground(mContext.getResources().getDrawable(
                        com.hyphenate.easeui.R.drawable.check_off));
            }
        }


        // The listener is reattached on each bind so it captures the row's current position.
        holder.tab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!list.get(position).getType().equals("0")) {

                    // A Tytype of 0 means single choice. Any other value is treated as
                    // multi-choice.
                    if (list.get(position).getTytype() == 0) {
                        // single choice: clear the other options of the same topic
                        for (int i = 0; i < list.size(); i++) {
                            // The clicked entry is itself cleared by this loop and then set again
                            // just below, so tapping an already-selected single-choice option
                            // leaves it selected.
                            if (list.get(position).getTytopicid() == list.get(i).getTytopicid()) {
                                list.get(i).setTyChooses(false);
                            }
                        }

                        list.get(position).setTyChooses(true);
                    } else {
                        if (list.get(position).isTyChooses()) {
                            list.get(position).setTyChooses(false);
                        } else {
                            list.get(position).setTyChooses(true);
                        }

                        // the last option excludes the preceding ones
                        if (position == list.size() - 1) {
                            // Selecting the last entry clears the seven entries before it, or as
                            // many as the list holds when it has fewer than eight entries.
                            if (list.get(position).isTyChooses()) {
                                for (int i = 1; i <= 7 && position - i >= 0; i++) {
                                    list.get(position - i).setTyChooses(false);
                                }
                            }
                        }
                        // Selecting any of the seven entries just before the last one deselects
                        // the last entry. For example, in a list of 10, selecting position 4 (size
                        // minus 6) clears position 9. Position 1 (size minus 9) is outside this
                        // range and leaves it alone.
                        if (position == list.size() - 2
                                || position == list.size() - 3
                                || position == list.size() - 4
                                || position == list.size() - 5
                                || position == list.size() - 6
                                || position == list.size() - 7
                                || position == list.size() - 8) {
                            if (list.get(position).isTyChooses()) {
                                list.get(list.size() - 1).setTyChooses(false);
                            }
                        }
                    }
                }
                // This also runs for type "0" rows, where nothing changed.
                notifyDataSetChanged();
            }
        });


        return convertView;
    }

    private class ViewHolder {
        TextView content;
        ImageView img;
        TableRow tab;
    }

    /**
     * Returns the live list, including the selection flags changed by taps.
     */
    public List<MyQuestion> getList() {
        return list;
    }

}
