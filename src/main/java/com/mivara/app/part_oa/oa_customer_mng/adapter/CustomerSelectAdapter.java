/*
 * Feeds a sectioned list of customers in which each PinnedItem is one section. The item's title
 * becomes the header and its inner list supplies the rows. SectionedBaseAdapter sizes the list
 * with getSectionCount and getCountForSection, then asks getSectionHeaderView and getItemView for
 * each visible header or row. Item views keep their children in a CustomerHolder stored as the
 * view tag, which is reused when a convertView comes back. setNewList replaces the whole grouped
 * list and rebinds, and getList returns the current one.
 */
package com.mivara.app.part_oa.oa_customer_mng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_customer_mng.entity.CustomerRegistVo;
import com.mivara.app.yiqi.base.PinnedItem;
import com.mivara.app.yiqi.base.SectionedBaseAdapter;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

public class CustomerSelectAdapter extends SectionedBaseAdapter {
    /**
     * 分组的客户列表
     */
    private List<PinnedItem<CustomerRegistVo>> customerList;

    public CustomerSelectAdapter(List<PinnedItem<CustomerRegistVo>> customerList) {
        // The list is kept by reference, not copied. Changes a caller makes to it appear after the
        // next notifyDataSetChanged.
        this.customerList = customerList;

    }


    public void setNewList(List<PinnedItem<CustomerRegistVo>> customerList) {
        this.customerList = customerList;
        notifyDataSetChanged();
    }

    public List<PinnedItem<CustomerRegistVo>> getList() {
        return customerList;
    }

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

    @Override
    public int getCountForSection(int section) {
        // A section's row count is the size of its PinnedItem's inner list, so an empty inner list
        // yields 0 rows.
        return customerList.get(section).getList().size();
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        CustomerHolder customerHolder = null;
        // On a new view, the code inflates the layout, looks up the children once and stores them
        // as the tag. A recycled view goes straight to the cached holder.
        if (convertView == null) {
            customerHolder = new CustomerHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.adapter_customer_select_item, null);
            customerHolder.ivNine = convertView.findViewById(R.id.iv_nine);
            customerHolder.tvObject = (TextView) convertView.findViewById(R.id.tv_object);//name
            customerHolder.ivSelect = (ImageView) convertView.findViewById(R.id.iv_select);
            customerHolder.tvStudio = (TextView) convertView.findViewById(R.id.tv_studio);
            customerHolder.tvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
            customerHolder.tvFrom = (TextView) convertView.findViewById(R.id.tv_from);
            customerHolder.tvTimes = (TextView) convertView.findViewById(R.id.tv_times);
            customerHolder.tvAvator = (TextView) convertView.findViewById(R.id.tv_avator);
            convertView.setTag(customerHolder);
        } else {
            customerHolder = (CustomerHolder) convertView.getTag();
        }
        // Binding runs for new and recycled views alike, so every field shown is reset from the
        // current customer.
        customerHolder.setData(parent.getContext(),customerList.get(section).getList().get(position),section,position);
        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        RelativeLayout layout = null;
        if (convertView == null) {
            LayoutInflater el = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = (RelativeLayout) el.inflate(R.layout.include_date_title, null);

        } else {
            layout = (RelativeLayout) convertView;
        }
        /**设置分类标题 */
        if (customerList.size() > 0) {
            ((TextView) (layout.findViewById(R.id.tv_title))).setText(customerList.get(section).
                    getTitle());
        }
        return layout;
    }

    private class CustomerHolder {
        private ImageView ivNine;
        private TextView tvObject;//姓名
        private ImageView ivSelect;
        private TextView tvStudio;//工作室
        private TextView tvPhone;//电话号码
        private TextView tvFrom;//来源
        private TextView tvTimes;//通话时长
        private TextView tvAvator;




        private void setData(Context context,CustomerRegistVo model,int section,int position) {
            tvObject.setText(model.getCustomerName());
            tvStudio.setText(model.getOrgName());
            tvPhone.setText(model.getTel());
            tvFrom.setText(model.getLaiyuan());
            // The value is divided by 60 using integer division, so 150 becomes "2分钟" and anything
            // under 60 shows "0分钟".
            tvTimes.setText(model.getLongTime()/60 + "分钟");
            // The selection state is stored on the customer object itself, so it survives
            // scrolling and view reuse.
            ivSelect.setSelected(model.isSelecte());
            ImageUtil.setImg(context,model.getCustomerName(),model.getLogourl(),tvAvator,model.getSex(),ivNine);

        }
    }
}
