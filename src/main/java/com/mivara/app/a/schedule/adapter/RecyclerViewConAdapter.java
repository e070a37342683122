/*
 * Shows meeting participants in a RecyclerView, one item_fragment_list row per OaMeetingPeople.
 * Each row has a department-and-name line, a status line and an avatar drawn by
 * ImageUtil.setCircleImg. The status text depends on the type and isOk strings that ListFragment
 * passes in. The adapter keeps the given list reference, so its row count and contents follow that
 * list.
 */
package com.mivara.app.a.schedule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivara.app.a.contacts.view.CustomCircleImageView;
import com.mivara.app.a.schedule.vo.OaMeetingPeople;
import com.mivara.app.a.yiqi.utils.ImageUtil;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.ArrayList;

public class RecyclerViewConAdapter extends RecyclerView.Adapter<RecyclerViewConAdapter.MyViewHolder> {
    private ArrayList<OaMeetingPeople> oaMeetingPeoples;
    private Context context;
    private String type;
    private String isOk;


    public RecyclerViewConAdapter(Context context, ArrayList<OaMeetingPeople> oaMeetingPeoples, String isOk, String type) {

        this.context = context;
        this.oaMeetingPeoples = oaMeetingPeoples;
        this.type = type;
        this.isOk = isOk;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fragment_list, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        OaMeetingPeople oaMeetingPeople = oaMeetingPeoples.get(position);
        holder.non_name.setText(oaMeetingPeople.getDepartmentName() + "-" + oaMeetingPeople.getEmpname());

        // Both type and isOk must be non-null, since equals is called on them directly. For type
        // "1", the "ok" side shows each person's createtime formatted by YqDateUtil instead of a
        // fixed label.
        if (type.equals("1")) {
            if (isOk.equals("ok")) {
                String time = YqDateUtil.currentSecondTime(oaMeetingPeople.getCreatetime());
                holder.non_stauts.setText(time);
            } else {
                holder.non_stauts.setText("未签到");
            }
        } else if (type.equals("2")) {
            if (isOk.equals("ok")) {
                holder.non_stauts.setText("已确认");
            } else {
                // On the "no" side of type "2", only an isconfirm of "0" gets the unconfirmed
                // label. Any other value gets the not-attending label, and a null value throws.
                if (oaMeetingPeople.getIsconfirm().equals("0")) {
                    holder.non_stauts.setText("未确认");
                } else {
                    holder.non_stauts.setText("不参加");
                }
            }
        } else {
            // Setting empty text matters because holders are recycled, so without it a reused row
            // would keep the previous row's status.
            holder.non_stauts.setText("");
        }
        ImageUtil.setCircleImg(context,oaMeetingPeople.getEmpname(),oaMeetingPeople.getImgurl(),holder.non_avator,oaMeetingPeople.getSex(),holder.non_img);
    }

    @Override
    public int getItemCount() {
        return oaMeetingPeoples.size();
    }

    /**
     * Looks up the four row views once per inflated row, so onBindViewHolder only sets their
     * content.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView non_name, non_stauts, non_avator;
        CustomCircleImageView non_img;

        public MyViewHolder(View itemView) {
            super(itemView);
            non_name = (TextView) itemView.findViewById(R.id.non_name);
            non_stauts = (TextView) itemView.findViewById(R.id.non_stauts);
            non_avator = (TextView) itemView.findViewById(R.id.non_avator);
            non_img = (CustomCircleImageView) itemView.findViewById(R.id.non_img);
        }
    }

}
