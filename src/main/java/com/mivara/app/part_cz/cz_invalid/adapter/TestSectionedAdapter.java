/*
 * Renders records grouped into titled sections, each section being one CzInvalidModle whose
 * proValues are its rows and whose title is its header. Each row shows names, time, remark, event
 * name, amount and an avatar grid. It also shows a month label colored by whether it falls before
 * the current month, and a status label colored red when the current employee is the one who must
 * act. The current employee and the current year and month are read once in the constructor.
 * Search text tints its first match in the employee name and the remark. setNewList swaps the data
 * and the query together and rebinds.
 */
package com.mivara.app.part_cz.cz_invalid.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_invalid.entity.CzInvalidModle;
import com.mivara.app.part_cz.cz_salary.entity.HeadPicBean;
import com.mivara.app.part_cz.cz_salary.widget.wxiv.NineGridImageView;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.SectionedBaseAdapter;
import com.mivara.app.yiqi.entity.RedDotMessage;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TestSectionedAdapter extends SectionedBaseAdapter {
    private final Context context;
    private List<CzInvalidModle> list;
    private RedDotMessage redDotMessage;
    private String searchStr;
    //一进页面获取当前年月与data做比较
    private int curYear, curMonth;
    /**
     * Employee ID of the signed-in user, compared against operator, checker and award-person IDs
     * in getItemView.
     */
    private final String empId;

    public TestSectionedAdapter(List<CzInvalidModle> jkList, Context ct, String searchText) {
        this.context = ct;
        list = jkList;
        this.searchStr = searchText;
        // Year and month are captured once, so the month coloring keeps using the values from when
        // the adapter was built.
        curYear = Integer.parseInt(YqDateUtil.currentWithYear());
        SimpleDateFormat sdf = new SimpleDateFormat("MM");//设置日期格式
        // "MM" yields a two-digit month such as "03", which parses to 3.
        curMonth = Integer.parseInt(sdf.format(new Date()));
        empId=DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
    }

    public void setNewList(List<CzInvalidModle> jkList, String searchStr) {
        list = jkList;
        this.searchStr = searchStr;
        notifyDataSetChanged();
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
        // One section per group, so list must not be null.
        return list.size();
    }

    @Override
    public int getCountForSection(int section) {
        return list.get(section).proValues.size();
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder;
        // New rows inflate the layout and cache their views in a ViewHolder tag; recycled rows
        // reuse that holder.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.adapter_cz_invalid, null);
            holder.line = view.findViewById(com.heiko.scan.R.id.line);
            holder.tvArriveName = (TextView) view.findViewById(R.id.itemArrival_name);
            holder.tvName = (TextView) view.findViewById(R.id.tv_name);
            holder.tvMonth = (TextView) view.findViewById(R.id.tvDate);
            holder.tvTime = (TextView) view.findViewById(R.id.itemScoAdtTxtTime);
            holder.tvEventInfo = (TextView) view.findViewById(R.id.itemScoAdtTxtEventName);
            holder.tvEventStatus = (TextView) view.findViewById(R.id.itemScoAdtTxtEventStatus);
            holder.tvEventRemark = (TextView) view.findViewById(R.id.itemScoAdtTxtEventRemark);
            holder.tvEventMoney = (TextView) view.findViewById(R.id.itemScoAdtTxtPoint);
            holder.ivNine = (NineGridImageView) view.findViewById(R.id.iv_nine);
            holder.ivPoiont = view.findViewById(R.id.itemTaskBub);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // The divider is hidden on the first row of each section.
        holder.line.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        ProductionValue item = list.get(section).proValues.get(position);
        holder.tvArriveName.setText(item.getUsername());
        holder.tvTime.setText(item.getOpertime() != null ? YqDateUtil.currentTime(item.getOpertime()) : "");
        holder.tvName.setText(item.getEmployeename());
        holder.tvEventRemark.setText(item.getRemark());
        holder.tvEventInfo.setText(item.getEventname());
        holder.tvEventMoney.setText(item.getScore() + "元");
        // opertime is split on "-", with the first piece as the year and the second as the month
        // label. With the current month 6 in the same year, a month of "05" gives 6 > 5 and the
        // theme color, while "06" or later stays black. Any earlier year is always theme-colored.
        if (item.getOpertime() != null) {
            int year = Integer.parseInt(item.getOpertime().split("-")[0]);
            String month = item.getOpertime().split("-")[1];
            holder.tvMonth.setText(month.concat("月产值"));
            if (curYear > year) {
                holder.tvMonth.setTextColor(context.getResources().getColor(R.color.themcolor));
            } else if (curYear == year) {
                if (curMonth > Integer.parseInt(month)) {
                    holder.tvMonth.setTextColor(context.getResources().getColor(R.color.themcolor));
                } else {
                    holder.tvMonth.setTextColor(context.getResources().getColor(R.color.black));
                }
            } else {
                holder.tvMonth.setTextColor(context.getResources().getColor(R.color.black));
            }
        }
        // When there are no list entries, one avatar is built from the image path, or from the
        // employee name with sex "1" when the bean has none. Entries of the form "2|pic.png" split
        // into sex "2" and URL "pic.png", with limit -1 keeping empty pieces. Entries without a
        // pipe get sex "3".
        List<String> imgLists = item.getImgLists();//返回回来图片的集合
        ArrayList<HeadPicBean> headList = new ArrayList<>();

        if (imgLists == null || imgLists.size() == 0) {
            HeadPicBean headPicBean = new HeadPicBean();
            if (TextUtils.isEmpty(item.getImagePath())) {
                headPicBean.setUrl(item.getEmployeename());
                headPicBean.setSex(TextUtils.isEmpty(headPicBean.getSex()) ? "1" : headPicBean.getSex());
            } else {
                headPicBean.setUrl(item.getImagePath());
                headPicBean.setSex("3");
            }
            headList.add(headPicBean);
        } else {
            for (String imgPath : imgLists) {
                HeadPicBean headPicBean = new HeadPicBean();
                if (imgPath.contains("|")) {
                    String[] tmp = imgPath.split("\\|", -1);
                    headPicBean.setSex(tmp[0]);
                    headPicBean.setUrl(tmp[1]);
                } else {
                    headPicBean.setSex("3");
                    headPicBean.setUrl(imgPath);
                }
                headList.add(headPicBean);
            }
        }

        holder.ivNine.setHeadList(headList);

        holder.ivPoiont.setVisibility(View.GONE);
        // The dot follows getRedDot, but the status "2" branch below can still turn it on.
        if (1 == item.getRedDot()) {
            holder.ivPoiont.setVisibility(View.VISIBLE);
        } else {
            holder.ivPoiont.setVisibility(View.GONE);
        }

        // Status "1" is red only for the operator; "2" is red only for a listed checker, and "3"
        // and "4" are always gray.
        switch (item.getStatus()) {
            case "1":
                holder.tvEventStatus.setText("待经办");
                if (item.getOperatorid().equals(empId)) {
                    holder.tvEventStatus.setTextColor(context.getResources().getColor(R.color.red));
                }else{
                    holder.tvEventStatus.setTextColor(context.getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
                }
                break;
            case "2":
                holder.tvEventStatus.setText("待审核");
                holder.tvEventStatus.setTextColor(context.getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
                // The checker field has IDs after the first pipe, separated by commas. A field of
                // just "|" means no checkers, and the label keeps the gray set above. For "x|7,9"
                // with empId "9", the label turns red.
                if (item.getCheckedid()!= null && !item.getCheckedid().equals("|")) {
                    String[] tmp = item.getCheckedid().split("\\|")[1].split(",");//详情中审核人ID
                    boolean flag = false;
                    for (String person : tmp) {
                        if (person.equals(empId)) {
                            flag = true;
                            break;
                        }
                    }
                    if (flag) {
                        holder.tvEventStatus.setTextColor(context.getResources().getColor(R.color.red));
                    }else{
                        holder.tvEventStatus.setTextColor(context.getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
                    }
                }
                //遍历计奖人的ID
                String jkPerson = (item.getJkpersonid() == null || item.getJkpersonid().split("\\|").length <= 1) ? "" : item.getJkpersonid().split("\\|")[1];
                // jkPerson is empty when the field is null or has nothing after a pipe. Otherwise,
                // if the current employee is among its comma-separated IDs, the dot is shown even
                // when getRedDot is not 1.
                if (!TextUtils.isEmpty(jkPerson)) {
                    String[] tmp = jkPerson.split(",");//计奖人ID
                    for (String jkPersons : tmp) {
                        if (jkPersons.equals(empId)) {
                            holder.ivPoiont.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
                break;
            case "3":
                holder.tvEventStatus.setText("通过");
                holder.tvEventStatus.setTextColor(context.getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
                break;
            case "4":
                holder.tvEventStatus.setText("已驳回");
                holder.tvEventStatus.setTextColor(context.getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
                break;
        }
        // Only the first match is tinted, and getEmployeename must be non-null whenever a search
        // is active.
        if (!TextUtils.isEmpty(searchStr) && item.getEmployeename().contains(searchStr)) {
            int start = item.getEmployeename().indexOf(searchStr);
            int end = start + searchStr.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(item.getEmployeename());
            if (start >= 0 && end > 0) {
                ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor));
                builder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvName.setText(builder);
            } else {
                holder.tvName.setText(item.getEmployeename());
            }
        } else {
            holder.tvName.setText(item.getEmployeename());
        }
        // Same first-match tinting for the remark, so getRemark must be non-null whenever a search
        // is active.
        if (!TextUtils.isEmpty(searchStr) && item.getRemark().contains(searchStr)) {
            int start = item.getRemark().indexOf(searchStr);
            int end = start + searchStr.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(item.getRemark());
            if (start >= 0 && end > 0) {
                ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor));
                builder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvEventRemark.setText(builder);
            } else {
                holder.tvEventRemark.setText(item.getRemark());
            }
        } else {
            holder.tvEventRemark.setText(item.getRemark());
        }
        return view;
    }

    private class ViewHolder {
        TextView tvArriveName, tvName, tvEventInfo, tvEventStatus, tvEventRemark, tvEventMoney, tvTime, tvMonth;
        NineGridImageView ivNine;
        View ivPoiont;
        View line;
    }

    public void setRedDot(RedDotMessage redDotMessage) {
        this.redDotMessage = redDotMessage;
        notifyDataSetChanged();
    }


    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        RelativeLayout layout = null;
        // The header layout is inflated only when there is no recycled view to reuse.
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = (RelativeLayout) inflator.inflate(R.layout.include_date_title,
                    null);
        } else {
            layout = (RelativeLayout) convertView;
        }
        // The title is set only when the list has groups; otherwise the layout is returned as
        // inflated or recycled.
        if (list.size() > 0) {
            ((TextView) layout.findViewById(R.id.tv_title)).setText(list.get(section).title);
        }
        return layout;
    }
}
