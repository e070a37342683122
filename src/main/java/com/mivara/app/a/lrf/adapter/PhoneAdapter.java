/*
 * Lists up to three stored login accounts, each showing a phone number, an avatar and, when there
 * is no photo, a short text label from the name. Avatars load through Picasso. Entries with a
 * photo path load it under YqConstants.IMAGE_URL. Entries without one load a fixed path, with a
 * placeholder chosen by the sex field. Tapping an entry's delete row passes its id to the DelPhone
 * callback given at construction. The owner can swap the data with setList and then has to refresh
 * the adapter itself.
 */
package com.mivara.app.a.lrf.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.mivara.app.a.contacts.view.CustomCircleImageView;
import com.mivara.app.a.yiqi.entity.UserLoginInfo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.squareup.picasso.Picasso;
import com.ralledor.app.R;

import java.util.List;

public class PhoneAdapter extends BaseAdapter {

    private Context context;
    /**
     * This list is not copied, so changes made by the owner show up on the next refresh.
     */
    private List<UserLoginInfo> list;
    private LayoutInflater inflater;
    private DelPhone delPhone;

    public PhoneAdapter(Context context, List<UserLoginInfo> list, DelPhone delPhone) {
        this.context = context;
        this.list = list;
        this.delPhone = delPhone;
        inflater = LayoutInflater.from(context);
    }

    public List<UserLoginInfo> getList() {
        return list;
    }

    public void setList(List<UserLoginInfo> list) {
        this.list = list;
    }

    /**
     * The count is capped at three. For example, a list of five accounts shows only its first
     * three entries.
     */
    @Override
    public int getCount() {
        if (list.size() < 3) {
            return list.size();
        } else {
            return 3;
        }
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
    public View getView(final int position, View view, ViewGroup arg2) {
        Holder holder = null;
        if (view == null) {
            holder = new Holder();
            view = inflater.inflate(R.layout.item_phone, null);
            holder.phone = (TextView) view.findViewById(R.id.phone);
            holder.loginLabAccount = (TextView) view.findViewById(R.id.loginLabAccount);
            holder.img_avator = (CustomCircleImageView) view.findViewById(R.id.img_avator);
            holder.del_phone = (TableRow) view.findViewById(R.id.del_phone);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
            view.setTag(holder);
        }
        // Each entry needs a non-null name and sex, because both are dereferenced below.
        holder.phone.setText(list.get(position).getPhone());
        String name = list.get(position).getName();
        // With no photo, the label shows the last two characters of the name, so "abcd" becomes
        // "cd". A name of two or fewer characters is shown whole. With a photo, the label is
        // cleared so it does not cover the image.
        if (name.length() > 2) {
            if(list.get(position).getUrl() ==null){
                holder.loginLabAccount.setText(name.substring(name.length() - 2));
            }else{
                holder.loginLabAccount.setText("");
            }
        } else {
            if(list.get(position).getUrl()==null){
                holder.loginLabAccount.setText(name);
            }else{
                holder.loginLabAccount.setText("");
            }
        }
        // Without a photo, the placeholder drawable chosen by sex ("1" selects man_avator_bg,
        // anything else women_avator_bg) is what the user sees until the load resolves. Both
        // branches decode at 480x480 with RGB_565.
        if(list.get(position).getUrl()==null){
            if (list.get(position).getSex().equals("1")) {
                Picasso.with(context)
                        .load("www.baidu.com")
                        .resize(480, 480)
                        .placeholder(context.getResources().getDrawable(
                                R.drawable.man_avator_bg))
                        .config(Bitmap.Config.RGB_565)
                        .into(holder.img_avator);
            } else {
                Picasso.with(context)
                        .load("www.baidu.com")
                        .resize(480, 480)
                        .placeholder(context.getResources().getDrawable(
                                R.drawable.women_avator_bg))
                        .config(Bitmap.Config.RGB_565)
                        .into(holder.img_avator);
            }
        }else{
            // With a photo, both sex branches are identical: the URL is IMAGE_URL followed by the
            // stored path, and no_photo is the placeholder.
            if (list.get(position).getSex().equals("1")) {
                Picasso.with(context)
                        .load(YqConstants.IMAGE_URL+list.get(position).getUrl())
                        .resize(480, 480)
                        .placeholder(context.getResources().getDrawable(
                                R.drawable.no_photo))
                        .config(Bitmap.Config.RGB_565)
                        .into(holder.img_avator);
            } else {
                Picasso.with(context)
                        .load(YqConstants.IMAGE_URL+list.get(position).getUrl())
                        .resize(480, 480)
                        .placeholder(context.getResources().getDrawable(
                                R.drawable.no_photo))
                        .config(Bitmap.Config.RGB_565)
                        .into(holder.img_avator);
            }
        }



        // The listener is reattached on every bind, so a recycled row always reports the id of the
        // entry it currently shows, not the entry it was first created for.
        holder.del_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delPhone.delphone(list.get(position).getId());
            }
        });

        return view;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    class Holder {
        TextView phone;
        TextView loginLabAccount;
        ImageView img_avator;
        TableRow del_phone;
    }

    /**
     * Implemented by the owner, which is told the id of the account whose delete row was tapped
     * and decides how to remove it and refresh the list.
     */
    public interface DelPhone {
        void delphone(int id);
    }

}
