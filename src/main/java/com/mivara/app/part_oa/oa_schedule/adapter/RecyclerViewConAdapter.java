/*
 * Lists meeting participants in a RecyclerView, one row per OaMeetingPeople entry with a
 * "department-name" label, a status text and an avatar. The status depends on two constructor
 * strings: type "1" is sign-in, where the group flagged "ok" shows a sign-in time and the other
 * group a fixed text, and type "2" is confirmation, where the other group is split by
 * getIsconfirm. Any other type leaves the status blank. The row layout comes from
 * item_fragment_list, and the avatar views are filled by ImageUtil.setCircleImg.
 */
package com.mivara.app.part_oa.oa_schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_schedule.entity.OaMeetingPeople;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.ArrayList;

public class RecyclerViewConAdapter extends RecyclerView.Adapter<RecyclerViewConAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<OaMeetingPeople> oaMeetingPeoples;
    private String type;
    private String isOk;

    /**
     * Note the argument order: isOk comes before type here.
     */
    public RecyclerViewConAdapter(Context context, ArrayList<OaMeetingPeople> oaMeetingPeoples, String isOk, String type) {
        this.context = context;
        this.oaMeetingPeoples = oaMeetingPeoples;
        this.type = type;
        this.isOk = isOk;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fragment_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        OaMeetingPeople oaMeetingPeople = oaMeetingPeoples.get(position);
        // The label joins department and employee name with a dash, e.g. department "Sales" and
        // name "Ann" give "Sales-Ann".
        holder.non_name.setText(oaMeetingPeople.getDepartmentName() + "-" + oaMeetingPeople.getEmpname());

        // type and isOk must not be null, since equals is called on them directly.
        if (type.equals("1")) {  //签到的
            if (isOk.equals("ok")) {//已签到的
                // Rows flagged "ok" show this person's createtime formatted by
                // YqDateUtil.currentSecondTime.
                holder.non_stauts.setText(YqDateUtil.currentSecondTime(oaMeetingPeople.getCreatetime()));

            } else {
                holder.non_stauts.setText("未签到");
            }
        } else if (type.equals("2")) {
            if (isOk.equals("ok")) {//已确认的
                holder.non_stauts.setText("已确认");
            } else {
                // A getIsconfirm of "0" shows the not-confirmed text, and any other value shows
                // the will-not-attend text; a null value here would throw.
                if(oaMeetingPeople.getIsconfirm().equals("0")) {
                    holder.non_stauts.setText("未确认");
                }else{
                    holder.non_stauts.setText("不参加");
                }
            }

        } else {
            // Other types clear the text, so a recycled row keeps no stale status.
            holder.non_stauts.setText("");
        }
        // The name, image URL and sex go to ImageUtil.setCircleImg together with both the text
        // avatar and the circle image view.
        ImageUtil.setCircleImg(context, oaMeetingPeople.getEmpname(),oaMeetingPeople.getImgurl(),holder.non_avator,oaMeetingPeople.getSex(),holder.non_img);
    }


    @Override
    public int getItemCount() {
        // The list passed in is used as is, and a null list would throw here.
        return oaMeetingPeoples.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView non_name, non_stauts, non_avator;
        CustomCircleImageView non_img;

        public MyViewHolder(View view) {
            super(view);
            non_name = (TextView) view.findViewById(R.id.non_name);
            non_stauts = (TextView) view.findViewById(R.id.non_stauts);
            non_avator = (TextView) view.findViewById(R.id.non_avator);
            non_img = (CustomCircleImageView) view.findViewById(R.id.non_img);
        }
    }
}
