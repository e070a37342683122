/*
 * Feeds a sectioned list of customer registration records, where each PinnedItem in customerList
 * is one section whose title heads a group of CustomerRegistVo rows. The SectionedBaseAdapter base
 * asks getSectionCount and getCountForSection for the shape, then getSectionHeaderView and
 * getItemView for each header and row it shows. Both view methods reuse recycled views through a
 * holder kept in the view's tag, then bind fresh data on every call. setNewList swaps the whole
 * backing list and triggers a redraw, while getList hands back the current list reference.
 */
package com.mivara.app.part_oa.oa_customer_mng.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_project.view.ImageViewRound;
import com.mivara.app.part_oa.oa_customer_mng.entity.CustomerRegistVo;
import com.mivara.app.yiqi.base.PinnedItem;
import com.mivara.app.yiqi.base.SectionedBaseAdapter;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.ArrayList;

public class RegistCustomAdapter extends SectionedBaseAdapter {

    /**
     * Backing data read by every count and view method: each outer entry is one section and its
     * inner list holds that section's rows. getSectionCount calls size() on it, so it must be
     * non-null before the base adapter asks for counts.
     */
    private ArrayList<PinnedItem<CustomerRegistVo>> customerList;

    public RegistCustomAdapter(ArrayList<PinnedItem<CustomerRegistVo>> customerList) {
        this.customerList = customerList;
    }

    /**
     * Stores the given list reference as is rather than copying it, then notifies the view so
     * counts, headers and rows are all re-queried from the new data.
     */
    public void setNewList(ArrayList<PinnedItem<CustomerRegistVo>> customerList) {
        this.customerList = customerList;
        notifyDataSetChanged();
    }

    public ArrayList<PinnedItem<CustomerRegistVo>> getList() {
        return customerList;
    }

    /**
     * getItemView reads rows straight from customerList rather than through getItem or getItemId.
     */
    @Override
    public Object getItem(int section, int position) {
        return null;
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    @Override
    public int getSectionCount() {
        return customerList.size();
    }

    /**
     * Each section's row count is the size of its PinnedItem's inner list.
     */
    @Override
    public int getCountForSection(int section) {
        return customerList.get(section).getList().size();
    }

    @Override
    public View getItemView(final int section, final int position, final View convertView, final ViewGroup parent) {
        CustomerHolder holder;
        View rowView = convertView;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // child views are cached in a holder stored as the tag. Recycled rows then skip the
        // findViewById lookups.
        if (rowView == null) {
            holder = new CustomerHolder();
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_customer_regist_item, null);
            holder.ivNine = (ImageViewRound) rowView.findViewById(R.id.iv_nine);
            holder.ivPoint = (ImageView) rowView.findViewById(R.id.iv_point);
            holder.tvObject = (TextView) rowView.findViewById(R.id.tv_object);
            holder.tvStudio = (TextView) rowView.findViewById(R.id.tv_studio);
            holder.ivAllot = (ImageView) rowView.findViewById(R.id.iv_allot);
            holder.ivPay = (ImageView) rowView.findViewById(R.id.iv_pay);
            holder.tvState = (TextView) rowView.findViewById(R.id.tv_state);
            holder.tvOpreaName = (TextView) rowView.findViewById(R.id.tv_oprea_name);
            holder.tvPhone = (TextView) rowView.findViewById(R.id.tv_phone);
            holder.tvFrom = (TextView) rowView.findViewById(R.id.tv_from);
            holder.tvTimes = (TextView) rowView.findViewById(R.id.tv_times);
            holder.line =  rowView.findViewById(R.id.line);
            holder.tvAvator = (TextView) rowView.findViewById(R.id.tv_avator);
            rowView.setTag(holder);
        } else {
            holder = (CustomerHolder) convertView.getTag();
        }
        // Binding runs for new and recycled rows alike, so every field the holder sets must be set
        // for each row, or values left from the row previously shown in that view stay visible.
        holder.setData(customerList.get(section).getList().get(position), section, position, parent.getContext());
        return rowView;
    }

    @Override
    public View getSectionHeaderView(final int section, final View convertView, final ViewGroup parent) {
        CustomerTitleHolder holder;
        View rowView = convertView;
        if (rowView == null) {
            holder = new CustomerTitleHolder();
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_customer_regist_title, null);
            holder.tvNumber = (TextView) rowView.findViewById(R.id.tv_numbers);
            holder.tvTitle = (TextView) rowView.findViewById(R.id.tv_title);
            rowView.setTag(holder);
        } else {
            holder = (CustomerTitleHolder) convertView.getTag();
        }
        // The header's count text is read from the first row of the section, so a section needs at
        // least one row. The title comes from the PinnedItem itself.
        holder.setData(customerList.get(section).getList().get(0).getCount(),
                customerList.get(section).getTitle(), section);
        return rowView;
    }

    private class CustomerTitleHolder {
        private TextView tvNumber, tvTitle;

        /**
         * Only counts and date are shown; section is accepted but not read.
         */
        private void setData(String counts, String date, int section) {
            tvNumber.setText(counts);
            tvTitle.setText(date);
        }
    }

    private class CustomerHolder {
        private View line;
        private ImageView ivAllot, ivPay, ivPoint;
        private ImageViewRound ivNine;
        private TextView tvObject, tvStudio /*StudioName*/, tvState, tvTimes, tvOpreaName, tvPhone, tvFrom, tvAvator;

        /**
         * Example: getLongTime 135 gives minute 2 and second 135 - 120 = 15, shown as 2分15秒
         * (minutes and seconds).
         */
        private void setData(CustomerRegistVo model, int section, int position, Context context) {
            int minute = model.getLongTime() / 60;
            int second = model.getLongTime() - (minute * 60);
            tvTimes.setText(minute + "分" + second + "秒");
            // The divider is hidden on the first row of each section, position 0, and shown on
            // every later row.
            line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            tvFrom.setText(model.getLaiyuan());
            // TextUtils.isEmpty covers both null and empty, so either falls back to the
            // placeholder 暂无 (none). Source and tel are set as given.
            tvObject.setText(TextUtils.isEmpty(model.getCustomerName()) ? "暂无" : model.getCustomerName());
            tvOpreaName.setText(TextUtils.isEmpty(model.getEmpName()) ? "暂无" : model.getEmpName());
            tvStudio.setText(!TextUtils.isEmpty(model.getOrgName()) ? model.getOrgName() : "暂无");
            tvPhone.setText(model.getTel());
            // Status 1 and 2 get their own labels, and any other value falls to 再分配 here. The
            // switch below then sets the text again and picks colors only for 1, 2 and 3.
            tvState.setText(model.getStatu() == 1 ? "待分配" : (model.getStatu() == 2 ? "已分配" : "再分配"));
            ImageUtil.setImg(context, model.getCustomerName(), model.getLogourl(), tvAvator, model.getSex(), ivNine);

            // Status 3 colors both the state and the operator name orange. Status 1 and 2 color
            // only the state and set the operator name back to black.
            switch (model.getStatu()) {
                case 1://待分配
                    tvState.setTextColor(context.getResources().getColor(R.color.red));
                    tvOpreaName.setTextColor(context.getResources().getColor(R.color.black));
                    tvState.setText("待分配");
                    break;
                case 2://已经分配
                    tvState.setTextColor(context.getResources().getColor(R.color.green));
                    tvOpreaName.setTextColor(context.getResources().getColor(R.color.black));
                    tvState.setText("已分配");
                    break;
                case 3://再分配
                    tvState.setTextColor(context.getResources().getColor(R.color.orange));
                    tvOpreaName.setTextColor(context.getResources().getColor(R.color.orange));
                    tvState.setText("再分配");
                    break;
            }

            // The pay icon is chosen by the string value of count2 (0, 1 or 2). Any other value
            // leaves the icon as it was.
            switch (model.getCount2()) {
                case "0":
                    ivPay.setImageResource(R.drawable.pay_black_icon);
                    break;
                case "1":
                    ivPay.setImageResource(R.drawable.pay_red_icon);
                    break;
                case "2":
                    ivPay.setImageResource(R.drawable.pay_green_icon);
                    break;
            }
            // A switch on a null String throws NullPointerException, so null is checked first.
            // Null and 0 hide the dot; 1 and 2 show it with different bubble images.
            if (model.getNoRead() != null) {
                switch (model.getNoRead()) {
                    case "0":
                        ivPoint.setVisibility(View.GONE);
                        break;
                    case "1":
                        ivPoint.setImageResource(R.drawable.grenn_bub);

                        ivPoint.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        ivPoint.setImageResource(R.drawable.bubble_small);

                        ivPoint.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                ivPoint.setVisibility(View.GONE);
            }
        }
    }


}
