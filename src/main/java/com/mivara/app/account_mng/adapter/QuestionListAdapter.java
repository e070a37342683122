/*
 * Shows a question list where each row has text and, unless its type is "0", a check image.
 * Tapping a row that has a check changes the tyChooses flags on the MyQuestion items in place,
 * then redraws the whole list. The selection therefore lives in the shared list objects, not in
 * the adapter.
 */
package com.mivara.app.account_mng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.mivara.app.account_mng.entity.MyQuestion;
import com.ralledor.app.R;

import java.util.List;

public class QuestionListAdapter extends BaseAdapter {

    private List<MyQuestion> list;

    private Context mContext;

    public QuestionListAdapter(Context context, List<MyQuestion> list) {
        mContext = context;
        this.list = list;
    }

    public List<MyQuestion> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.question_item_layout, null);
            holder.content = convertView.findViewById(R.id.content);
            holder.img = convertView.findViewById(R.id.img);
            holder.tab = convertView.findViewById(R.id.tab);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            convertView.setTag(holder);
        }

        holder.content.setText(list.get(position).getContent());

        // Type "0" rows are text only. Other rows draw check_on or check_off from tyChooses, so
        // each bind restores the right image on a recycled view.
        if (list.get(position).getType().equals("0")) {
            holder.img.setVisibility(View.GONE);
        } else {
            holder.img.setVisibility(View.VISIBLE);
            if (list.get(position).isTyChooses()) {
                holder.img.setBackground(mContext.getResources().getDrawable(R.drawable.check_on));
            } else {
                holder.img.setBackground(mContext.getResources().getDrawable(R.drawable.check_off));
            }

        }

        holder.tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows of type "0" ignore the tap, apart from the redraw below.
                if (!list.get(position).getType().equals("0")) {
                    // Tytype 0 acts as single choice: every row sharing this row's topic id is
                    // cleared, then this row is set. Tapping an already selected row therefore
                    // leaves it selected.
                    if (list.get(position).getTytype() == 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(position).getTytopicid() == list.get(i).getTytopicid()) {
                                list.get(i).setTyChooses(false);
                            }
                        }
                        list.get(position).setTyChooses(true);
                    } else {
                        // Any other tytype toggles the row on its own, then applies the last-row
                        // rules below.
                        if (list.get(position).isTyChooses()) {
                            list.get(position).setTyChooses(false);
                        } else {
                            list.get(position).setTyChooses(true);
                        }
                        // Turning on the last row clears the seven rows before it, or as many as
                        // the list holds when it has fewer than eight rows.
                        if (position == list.size() - 1) {
                            if (list.get(position).isTyChooses()) {
                                for (int i = 1; i <= 7 && position - i >= 0; i++) {
                                    list.get(position - i).setTyChooses(false);
                                }
                            }
                        }
                        // Turning on any of the seven rows just before the last clears the last
                        // row. With 10 rows, selecting position 5 (size - 5) clears position 9,
                        // while selecting position 1 leaves it alone.
                        if (position == list.size() - 2 || position == list.size() - 3 || position == list.size() - 4 ||
                                position == list.size() - 5 || position == list.size() - 6 || position == list.size() - 7 ||
                                position == list.size() - 8) {
                            if (list.get(position).isTyChooses()) {
                                list.get(list.size() - 1).setTyChooses(false);
                            }
                        }
                    }
                }
                // Redraws all rows, since one tap can change flags on rows other than the tapped
                // one.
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

}
