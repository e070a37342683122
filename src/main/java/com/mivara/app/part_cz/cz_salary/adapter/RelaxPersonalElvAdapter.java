/*
 * Feeds an ExpandableListView with WagesSetParent groups and their OaSalarySon children. Each
 * group row shows a name, an arrow for its expanded state and a total prefixed with "¥". Each
 * child row shows one son's name and value. Group and child views each reuse recycled rows through
 * a holder stored in the view's tag. Every bind reads from the current list, so whatever list
 * setNewDate installs is what the next redraw shows.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_salary.entity.OaSalarySon;
import com.mivara.app.part_cz.cz_salary.entity.WagesSetParent;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RelaxPersonalElvAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * Holds the groups that getGroupCount, getGroupView and SubViewHolder.setDate all index into;
     * setNewDate replaces the whole list.
     */
    private List<WagesSetParent> list;
    private LayoutInflater mInflater;

    public RelaxPersonalElvAdapter(Context context, List<WagesSetParent> list) {
        super();
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    public int getGroupCount() {

        return list.size();
    }

    public int getChildrenCount(int groupPosition) {

        // A null or empty son list gives zero children, so a group with no sons can still be drawn
        // and expanded without touching a null list.
        if(list.get(groupPosition).getSonList()==null || list.get(groupPosition).getSonList().size()==0){
            return 0;
        }
        return list.get(groupPosition).getSonList().size();
    }

    public Object getGroup(int groupPosition) {
        // Returns the position itself rather than the WagesSetParent, so code that needs the
        // group's data must index the list directly.
        return groupPosition;
    }

    public long getGroupId(int groupPosition) {
        return 0;
    }

    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when the list view offers none to recycle; the holder saved in
        // the tag spares repeated findViewById calls on reused rows.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_elv_relax_personal_wages, null); //item_elv_relax_personal_wages.xml
            holder = new ViewHolder();
            holder.findView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The arrow is set on every bind, because a recycled row may last have shown a group in
        // the other state.
        if (isExpanded) {

            holder.itemEventImg.setBackgroundResource(R.drawable.chose_arrows);
        } else {

            holder.itemEventImg.setBackgroundResource(R.drawable.unchose_arrows);
        }
        holder.itemEventLabName.setText(list.get(groupPosition).getParentName());
        // Plain float concatenation with no rounding or formatting, e.g. a count of 1500 shows as
        // "¥1500.0".
        float count = list.get(groupPosition).getCount();
         holder.itemEventLabMoney.setText("¥"+count);
        return convertView;
    }

    class ViewHolder {
        private ImageView itemEventImg;// 右箭头
        private TextView itemEventLabName;//父条目的label
        private TextView itemEventLabMoney;//父条目的金额label
        private TextView tvHint;//tv隐藏

        private void findView(View convertView) {
            itemEventLabName = (TextView) convertView.findViewById(R.id.itemEventLabName);//父条目的label
            itemEventLabMoney = (TextView) convertView.findViewById(R.id.itemEventLabMoney);//父条目的金额label
            tvHint = (TextView) convertView.findViewById(R.id.itemEventNameHint);//tv隐藏
            itemEventImg = (ImageView) convertView.findViewById(R.id.iv_down_or_up);//右箭头
        }

        private void setData(Objects data) {
        }

    }

    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so rows already on screen
     * change only when the list view is next refreshed.
     */
    public void setNewDate(ArrayList<WagesSetParent> resultList) {
        this.list = resultList;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             final ViewGroup parent) {
        SubViewHolder holder=null;
        // Same recycle pattern as the group rows, using a SubViewHolder kept in the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_elv_2_personal_relax, null);//item_elv_2_personal_relax.xml
            holder = new SubViewHolder();
            holder.findView(convertView);
            convertView.setTag(holder);
        }else{
            holder = (SubViewHolder) convertView.getTag();
        }
        // Child data is looked up at bind time by group and child position, not captured when the
        // row is created.
        holder.setDate(childPosition,groupPosition);
        return convertView;
    }

    @Override
    public View getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    //四个变量
    class SubViewHolder{
        private TextView tvMoney;
        private TextView tvName;
        /**
         * The son bound most recently; each setDate call overwrites it.
         */
        private OaSalarySon date;
        private TextView tvFlagMoney;

        private void findView(View v){
            tvMoney = v.findViewById(R.id.tv_money);//不同工作量的值
            tvName = v.findViewById(R.id.tv_name);//工作量的名
            tvFlagMoney = v.findViewById(R.id.tv_flag_money);//￥
        }

        /**
         * Looks up the son at list[groupPosition].sonList[childPosition]. The "产值任务" son hides the
         * separate ¥ label and puts a "元" suffix on its value; every other son shows the bare
         * value next to the visible ¥ label. For example, a value of 12.5 shows as "12.5元" in the
         * first case and "12.5" in the second. A null value leaves the amount blank.
         */
        public void setDate(final int childPosition,final int groupPosition){
            date= list.get(groupPosition).getSonList().get(childPosition);//当前位置的工作量对象
            tvName.setText(date.getSonname());//工作量的名
            Float values = date.getValues();
            // The name is null-checked before equals, so a son with no name goes to the else
            // branch instead of throwing.
            if(date.getSonname()!=null && date.getSonname().equals("产值任务")){
                tvFlagMoney.setVisibility(View.GONE);
                tvMoney.setText(values!=null?values+"元":"");
            }else{
                tvFlagMoney.setVisibility(View.VISIBLE);
                tvMoney.setText(values!=null?values+"":"");
            }

        }
    }
}
