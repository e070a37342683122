/*
 * Shows a list of WantPeople, one row each with a name and a circular avatar. Every row hides the
 * status label and shows a divider, except the last row, which hides its divider. The adapter
 * keeps the caller's list without copying it, so the item count is always that list's current
 * size.
 */
package com.mivara.app.part_oa.oa_task_execute.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_task_execute.entity.WantPeople;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.ArrayList;

public class RecyclerViewWantAdapter extends RecyclerView.Adapter<RecyclerViewWantAdapter.MyViewHolder> {

    private ArrayList<WantPeople> wantPeoples;
    private Context context;

    public RecyclerViewWantAdapter(Context context, ArrayList<WantPeople> wantPeoples) {
        this.context = context;
        this.wantPeoples = wantPeoples;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_fragment_list, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        WantPeople wantPeople = wantPeoples.get(position);
        holder.non_name.setText(wantPeople.getName());
        // The item layout has a status label that this list never fills, so every row hides it.
        holder.non_stauts.setVisibility(View.GONE);
        ImageUtil.setCircleImg(context, wantPeople.getName(), wantPeople.getImg(), holder.non_avator, wantPeople.getSex(),holder.non_img);
        // Example: with 3 people, rows 0 and 1 show the divider and row 2 hides it. VISIBLE is set
        // explicitly because a recycled holder may still carry GONE from an earlier last row.
        holder.line.setVisibility(position == wantPeoples.size()-1 ? View.GONE: View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return wantPeoples.size();
    }

    /**
     * Views are looked up once per inflated row, so each bind reuses the stored references instead
     * of searching the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView non_avator;
        TextView non_stauts;
        TextView non_name;
        View line;
        CustomCircleImageView non_img;

        public MyViewHolder(View itemView) {
            super(itemView);
            non_name = itemView.findViewById(R.id.non_name);
            non_stauts = itemView.findViewById(R.id.non_stauts);
            non_avator = itemView.findViewById(R.id.non_avator);
            // The divider id is taken from a different R class than the other views, so the item
            // layout must contain a view with that id.
            line = itemView.findViewById(com.heiko.scan.R.id.line);
            non_img = itemView.findViewById(R.id.non_img);
        }
    }
}
