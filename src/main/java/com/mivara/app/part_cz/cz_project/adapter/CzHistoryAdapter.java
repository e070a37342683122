/*
 * Feeds a sectioned list of history entries, where each HistoryItem is one section. A section's
 * title fills its header, and its list of ProductionValue entries fills the rows. Section and row
 * counts are read from the current list on every call. Header and row views are recycled, and a
 * holder kept in each row's tag fills in the texts, a status label and an avatar grid. The
 * logged-in employee's id is captured once at construction and compared against operator and
 * checker ids to mark rows that wait on that employee. setNewList swaps the whole list and
 * refreshes.
 */
package com.mivara.app.part_cz.cz_project.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_project.entity.HistoryItem;
import com.mivara.app.part_cz.cz_salary.entity.HeadPicBean;
import com.mivara.app.part_cz.cz_salary.widget.wxiv.NineGridImageView;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.SectionedBaseAdapter;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 历史列表
 */

public class CzHistoryAdapter extends SectionedBaseAdapter {

    /**
     * Each element is one section: its title goes to the header and its list supplies the rows;
     * not final so setNewList can replace it.
     */
    private List<HistoryItem> jkList ;
    private final Context context;
    /**
     * Read only in the constructor, so a later change of the stored employee is not seen by an
     * existing adapter.
     */
    private final String employeeid;

    public CzHistoryAdapter(List<HistoryItem> list,Context mContext) {
        jkList = list;
        context=mContext;
        employeeid = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
    }

    /**
     * Stores the given reference as is, without copying, so later edits the caller makes to that
     * list show up on the next refresh.
     */
    public void setNewList(List<HistoryItem> mList){
        jkList = mList;
        notifyDataSetChanged();
    }
    public List<HistoryItem> getList(){
        return jkList;
    }

    /**
     * Rows are not fetched through this method; getItemView reads jkList directly by section and
     * position.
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
        // One section per HistoryItem; an empty list gives no sections and so no rows.
        return jkList.size();
    }

    /**
     * 每一组的数量
     */
    @Override
    public int getCountForSection(int section) {
        // Each HistoryItem must carry a non-null row list, since its size is read directly.
        return jkList.get(section).list.size();
    }

    /**
     * 每一项
     */
    @Override
    public View getItemView(int section, int position, View convertView,
                            ViewGroup parent) {
        CzHistoryHolder holder;
        // Inflation and findViewById run only for a new row; recycled rows get their cached holder
        // back from the tag.
        if (convertView == null) {
            holder = new CzHistoryHolder();
            convertView = ((LayoutInflater) parent.getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.adapter_cz_project_history, null);
            holder.ivNine = convertView.findViewById(R.id.nine_iv);
            holder.tvObject = convertView.findViewById(R.id.itemObject);
            holder.tvOpera = convertView.findViewById(R.id.itemArrival_name);
            holder.tvTime = convertView.findViewById(R.id.itemScoAdtTxtTime);
            holder.tvStandard = convertView
                    .findViewById(R.id.itemScoAdtTxtEventName);
            holder.tvRemark = convertView
                    .findViewById(R.id.itemScoAdtTxtEventRemark);
            holder.tvCz = convertView.findViewById(R.id.itemScoAdtTxtPoint);
            holder.line = convertView.findViewById(R.id.line);
            holder.tvStateName = convertView.findViewById(R.id.itemArrival);
            holder.ivPoint = convertView.findViewById(R.id.itemTaskBub);
            holder.tvState = convertView.findViewById(R.id.itemScoAdtTxtEventStatus);
            convertView.setTag(holder);
        } else {
            holder = (CzHistoryHolder) convertView.getTag();
        }
        // The position within the section, not the overall list position, is passed so that the
        // first row of every section can be told apart.
        holder.setData(jkList.get(section).list.get(position),position);
        return convertView;
    }

    /**
     * 每一组的大标题
     */
    @Override
    public View getSectionHeaderView(int section, View convertView,
                                     ViewGroup parent) {
        RelativeLayout layout;
        // Headers are recycled in the same way as rows; only the title text is reset on each call.
        if (convertView == null) {
            layout = (RelativeLayout) ((LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.include_date_title, null);
        } else {
            layout = (RelativeLayout) convertView;
        }
        // 列表没有数据为空时报错
        if (jkList.size() > 0)
            ((TextView) layout.findViewById(R.id.tv_title))
                    .setText(jkList.get(section).title);
        return layout;
    }

    private class CzHistoryHolder {

        TextView tvState, tvRemark, tvOpera, tvTime, tvStateName;
        TextView tvCz;
        TextView tvStandard;
        TextView tvObject;
        NineGridImageView ivNine;
        View line;
        View ivPoint;

        public void setData(ProductionValue vo,int poi) {
            // Both branches are needed because a recycled row keeps the visibility of the row it
            // last showed; only position 0 hides the line.
            if (poi==0){
                line.setVisibility(View.INVISIBLE);
            }else {
                line.setVisibility(View.VISIBLE);
            }
            tvObject.setText(vo.getEmployeename());
            tvRemark.setText(vo.getRemark());
            tvStandard.setText(vo.getProjectName());
            // A null time gives empty text instead of a formatted date.
            tvTime.setText(vo.getOpertime()!=null?YqDateUtil.currentTime(vo.getOpertime()):"");
            // The score is shown with a currency suffix, e.g. a score of 50 shows "50元".
            tvCz.setText(vo.getScore() + "元");

            // Only the part before the first '|' is shown, e.g. "a|7,12" shows "a"; an empty or
            // null operator id shows nothing.
            tvOpera.setText(!TextUtils.isEmpty(vo.getOperatorid())?vo.getOperatorid().split("\\|")[0]:"");

            // Reset on every bind so a recycled row does not keep the dot; only statuses "1" and
            // "2" turn it back on, and only when the employee matches.
            ivPoint.setVisibility(View.GONE);
             // Highlighting differs by status. For "1" it must exactly equal one comma-separated
             // id in the second '|' segment of the operator id. For "2" it must exactly equal one
             // comma-separated id after the '|' of the checked id. For example, "a|7,12" marks employee "12" but
             // not "1".
             switch (vo.getStatus()) {
                case "1":
                    tvState.setText("待经办");
                    // A missing operator id yields an empty array, so the length check fails and
                    // the label stays gray.
                    String[] optArr = !TextUtils.isEmpty(vo.getOperatorid()) ? vo.getOperatorid().split("\\|") : new String[0];
                    if (optArr.length>1&&Arrays.asList(optArr[1].split(",")).contains(employeeid)) {
                        tvState.setTextColor(context.getResources().getColor(R.color.red));
                        ivPoint.setVisibility(View.VISIBLE);
                    }else {
                        tvState.setTextColor(context.getResources().getColor(R.color.gray_normal));
                    }
                    break;
                case "2":
                    tvState.setText("待审核");
                    // Gray is set first and is replaced with red only when a match is found below.
                    tvState.setTextColor(context.getResources().getColor(R.color.gray_normal));
                    if (vo.getCheckedid() != null && !vo.getCheckedid().equals("|")) {
                        final String[] checkedArr = vo.getCheckedid().split("\\|");
                        // With no segment after '|', checkedid is empty and splits into a single
                        // empty string, so no non-empty employee id can match.
                        final String checkedid = checkedArr.length > 1 ? checkedArr[1] : "";
                        final String[] s = checkedid.split(",");
                        boolean equal = false;
                        for (String s1 : s) {
                            if (s1.equals(employeeid)) {
                                equal = true;
                                break;
                            }
                        }
                        if (equal) {
                            tvState.setTextColor(context.getResources().getColor(R.color.red));
                            ivPoint.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case "3":
                    tvState.setText("已通过");
                    tvState.setTextColor(context.getResources().getColor(R.color.gray_normal));
                    break;
                case "4":
                    tvState.setText("已驳回");
                    tvState.setTextColor(context.getResources().getColor(R.color.gray_normal));
                    break;
                // Any other status leaves tvState's text and color unchanged, which on a recycled
                // row are the previous row's values.
                default:
                    break;
            }

            // The avatar grid always gets at least one entry: either one per element of the image
            // list, or a single fallback built from the image path or the employee's name.
            List<String> lists = vo.getImgLists();
            ArrayList<HeadPicBean> imgList = new ArrayList<>();
            if (lists!=null&&lists.size()!=0){
                for (String s:lists){
                    HeadPicBean headPicBean = new HeadPicBean();
                    if (s.contains("|")) {
                        // The -1 limit keeps trailing empty parts, so "1|" gives ["1", ""] and
                        // split[1] exists; without it the result would be ["1"] and index 1 would
                        // throw.
                        String[] split = s.split("\\|", -1);
                        headPicBean.setSex(split[0]);
                        headPicBean.setUrl(split[1]);
                    }else {
                        // An entry with no '|' is taken as a bare URL and given sex "3", the same
                        // value used for an image path below.
                        headPicBean.setSex("3");
                        headPicBean.setUrl(s);
                    }
                    imgList.add(headPicBean);
                }
            }else {
                HeadPicBean headPicBean = new HeadPicBean();
                // With no image path, the employee name is put in the URL field, and the sex falls
                // back to "1" when empty.
                if (TextUtils.isEmpty(vo.getImagePath())){
                    headPicBean.setUrl(vo.getEmployeename());
                    headPicBean.setSex(TextUtils.isEmpty(vo.getSex())?"1":vo.getSex());
                }else {
                    headPicBean.setUrl(vo.getImagePath());
                    headPicBean.setSex("3");
                }
                imgList.add(headPicBean);
            }
            ivNine.setHeadList(imgList);
        }
    }


}
