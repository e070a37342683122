/*
 * Binds the contacts list from PhoneBean rows, using four row kinds chosen by getType(). These are
 * 0 for an employee with a name badge and Picasso-loaded avatar, 1 for a pinned letter heading, 2
 * for a group row, and 3 for a footer that adds a department, an employee or a duty.
 * getItemViewType drives both the switch in getView and view recycling, so a reused view always
 * carries the ViewHolder its own case built. Headings and group rows are never collapsed here, and
 * the footer is set to zero height only when the stored permissions grant isScore_myScore.
 */
package com.mivara.app.a.contacts.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.mivara.app.a.contacts.activity.AddDepartmentActivity;
import com.mivara.app.a.contacts.activity.AddDutiseActivity;
import com.mivara.app.a.contacts.activity.AddEmployeeActivity;
import com.mivara.app.a.contacts.entity.PhoneBean;
import com.mivara.app.a.contacts.view.CustomCircleImageView;
import com.mivara.app.a.contacts.view.PinnedSectionListView;
import com.mivara.app.a.utils.SendMail;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.squareup.picasso.Picasso;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 类描述：联系人 adapter
 */
public class ContactsAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    private Context context;

    /**
     * Held by reference, so changes made by the owner appear after notifyDataSetChanged.
     */
    private ArrayList<PhoneBean> list;
    public HashMap<String, Integer> map_IsHead;
    private SendMail m;

    /**
     * Created once from the context and reused for every inflate in getView.
     */
    private LayoutInflater layoutInflater;

    public ContactsAdapter(Context context, ArrayList<PhoneBean> list, HashMap<String, Integer> map_IsHead) {
        this.list = list;
        this.map_IsHead = map_IsHead;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an id follows its slot, not its bean, when the list is
        // reordered.
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // getType() values must stay within 0 to 3; any other value matches no case in getView,
        // which then returns the convertView as given.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only type 1 heading rows are pinned while the list scrolls.
        return viewType == 1;
    }

    /**
     * Every call rebinds all fields its case uses, since a recycled view still holds the last
     * bean's values.
     */
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        switch (getItemViewType(i)) {
            case 0: // 列表项
                if (view == null) {
                    viewHolder = new ViewHolder();
                    view = layoutInflater.inflate(R.layout.item_contacts_item, null);
                    viewHolder.txt = (TextView) view.findViewById(R.id.item_phone_txt_name);
                    viewHolder.item_contcats_avator = (TextView) view.findViewById(R.id.item_contcats_avator);
                    viewHolder.img_avator = (CustomCircleImageView) view.findViewById(R.id.img_avator);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }
                // The name must not be null. With no image path, the badge shows the last two
                // characters of a longer name ("ABCDE" gives "DE") or a short name in full. With
                // an image path the text is cleared so the picture shows alone.
                String name = list.get(i).getEmployeename();

                if(name.length() > 2){
                    if(list.get(i).getImagepath() == null){
                        viewHolder.item_contcats_avator.setText(name.substring((name.length()) - 2));
                    }else {
                        viewHolder.item_contcats_avator.setText("");
                    }
                }else {
                    if(list.get(i).getImagepath() == null){
                        viewHolder.item_contcats_avator.setText(name);
                    }else {
                        viewHolder.item_contcats_avator.setText("");
                    }
                }
                // Without an image path, a fixed address string is loaded and the placeholder
                // picked by sex stays visible. getSex() must not return null, and only "1" selects
                // the man placeholder.
                if (list.get(i).getImagepath() == null) {
                    if (list.get(i).getSex().equals("1")) {//男
                        // The 480 by 480 target with RGB_565 caps each decoded avatar at about 450
                        // KB in memory, whatever the source size.
                        Picasso.with(context)
                                .load("www.baidu.com")
                                .resize(480, 480)
                                .placeholder(context.getResources().getDrawable(R.drawable.man_avator_bg))
                                .config(Bitmap.Config.RGB_565)
                                .into(viewHolder.img_avator);
                    } else {
                        Picasso.with(context)
                                .load("www.baidu.com")
                                .resize(480, 480)
                                .placeholder(context.getResources().getDrawable(R.drawable.women_avator_bg))
                                .config(Bitmap.Config.RGB_565)
                                .into(viewHolder.img_avator);
                    }
                } else {
                    if (list.get(i).getSex().equals("1")) {
                        // The server path is appended to YqConstants.IMAGE_URL, and no_photo shows
                        // until the image arrives. The request is the same for either sex.
                        Picasso.with(context)
                                .load(YqConstants.IMAGE_URL + list.get(i).getImagepath())
                                .resize(480, 480)
                                .placeholder(context.getResources().getDrawable(R.drawable.no_photo))
                                .config(Bitmap.Config.RGB_565).
                                into(viewHolder.img_avator);
                    } else {
                        Picasso.with(context)
                                .load(YqConstants.IMAGE_URL + list.get(i).getImagepath())
                                .resize(480, 480)
                                .placeholder(context.getResources().getDrawable(R.drawable.no_photo))
                                .config(Bitmap.Config.RGB_565).
                                into(viewHolder.img_avator);
                    }
                }

                viewHolder.txt.setText(list.get(i).getEmployeename());
                break;
            case 1: // 头部标签
                if (view == null) {
                    viewHolder = new ViewHolder();
                    view = layoutInflater.inflate(R.layout.item_contacts_title, null);
                    viewHolder.txt = (TextView) view.findViewById(R.id.item_phone_txt_head);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }
                // The heading text is set on every bind. A null headChar shows as empty text while
                // the row keeps its height.
                viewHolder.txt.setText(list.get(i).getHeadChar());
                break;
            case 2: // 群组标签
                if (view == null) {
                    viewHolder = new ViewHolder();
                    // Group rows share the employee layout, and no layout params are changed here,
                    // so they stay visible.
                    view = layoutInflater.inflate(R.layout.item_contacts_item, null);
                    viewHolder.txt = (TextView) view.findViewById(R.id.item_phone_txt_name);
                    viewHolder.item_contcats_avator = (TextView) view.findViewById(R.id.item_contcats_avator);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }
                // The group drawable is set as the badge background, and the name text goes in the
                // usual name view.
                viewHolder.item_contcats_avator.setBackground(context.getResources().getDrawable(R.drawable.group));
                viewHolder.txt.setText(list.get(i).getEmployeename());
                break;
            case 3: // 底部标签
                if (view == null) {
                    viewHolder = new ViewHolder();
                    view = layoutInflater.inflate(R.layout.item_contacts_others, null);
                    viewHolder.tab_other = (TableRow) view.findViewById(R.id.tab_other);
                    viewHolder.ll_add_department = (LinearLayout) view.findViewById(R.id.ll_add_department);
                    viewHolder.ll_add_employee = (LinearLayout) view.findViewById(R.id.ll_add_employee);
                    viewHolder.ll_add_job = (LinearLayout) view.findViewById(R.id.ll_add_job);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }

                // Click listeners are set again on each bind, so a reused footer view never keeps
                // handlers from an earlier bind.
                viewHolder.ll_add_department.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, AddDepartmentActivity.class);
                        context.startActivity(intent);
                    }
                });
                viewHolder.ll_add_employee.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, AddEmployeeActivity.class);
                        // Passes the int extra "type" set to 0 to AddEmployeeActivity; the
                        // department-leader chooser's footer sends no extra.
                        intent.putExtra("type",0);
                        context.startActivity(intent);
                    }
                });
                viewHolder.ll_add_job.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The third action opens AddDutiseActivity with no extras.
                        Intent intent = new Intent(context, AddDutiseActivity.class);
                        context.startActivity(intent);
                    }
                });
                // 有我的积分权限时隐藏底部操作栏
                if (DbManager.getInstance().getPermission(true).isScore_myScore()) {
                    // Permissions are read from DbManager on each footer bind. When
                    // isScore_myScore() is true, the footer row is given zero height so its
                    // actions take no space.
                    LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            0);
                    //设置table参数
                    viewHolder.tab_other.setLayoutParams(lp2);
                }
                break;
        }

        return view;
    }

    /**
     * Shared by all row kinds. Each case fills only the views its layout has, so the other fields
     * stay null for that row.
     */
    private class ViewHolder {
        private TextView txt, item_contcats_avator;
        private CustomCircleImageView img_avator;
        private LinearLayout ll_add_department;
        private LinearLayout ll_add_employee;
        private LinearLayout ll_add_job;
        private TableRow tab_other;
    }


}
