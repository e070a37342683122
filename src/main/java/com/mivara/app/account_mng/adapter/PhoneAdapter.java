/*
 * Lists saved login accounts for a ListView. Each row shows the phone number, a round avatar or
 * name label built by ImageUtil.setCircleImg, and a delete control. Tapping delete passes the
 * row's account id to the DelPhone callback given at construction. The adapter itself removes
 * nothing, so its owner updates the list and refreshes it.
 */
package com.mivara.app.account_mng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.yiqi.table.UserLoginInfo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

public class PhoneAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<UserLoginInfo> list;

    private DelPhone delPhone;

    public PhoneAdapter(Context context, List<UserLoginInfo> list, DelPhone delPhone) {
        this.context = context;
        this.list = list;
        this.delPhone = delPhone;
        this.inflater = LayoutInflater.from(context);
    }

    public List<UserLoginInfo> getList() {
        return list;
    }

    /**
     * Only swaps the backing list; the caller must call notifyDataSetChanged for the ListView to
     * show it.
     */
    public void setList(List<UserLoginInfo> list) {
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder;
        // Inflates once per row view and caches the looked-up children in a Holder tag, so
        // recycled views skip findViewById.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_phone, null);

            holder.phone = convertView.findViewById(R.id.phone);
            holder.loginLabAccount = convertView.findViewById(R.id.loginLabAccount);
            holder.img_avator = convertView.findViewById(R.id.img_avator);
            holder.del_phone = convertView.findViewById(R.id.del_phone);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
            convertView.setTag(holder);
        }

        holder.phone.setText(list.get(position).getPhone());
        ImageUtil.setCircleImg(context,list.get(position).getName(),
                list.get(position).getUrl(),
                holder.loginLabAccount,
                list.get(position).getSex(),
                holder.img_avator);

        // The listener is reset on every bind, so a recycled row reports the id at its current
        // position rather than the one it first showed.
        holder.del_phone.setOnClickListener(v -> delPhone.delphone(list.get(position).getId()));

        return convertView;
    }

    class Holder {
        TextView phone, loginLabAccount;
        CustomCircleImageView img_avator;
        TableRow del_phone;
    }


    /**
     * Callback that receives the id of the account whose delete control was tapped.
     */
    public interface DelPhone {
        void delphone(int id);
    }
}
