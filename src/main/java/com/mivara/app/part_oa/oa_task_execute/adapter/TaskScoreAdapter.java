/*
 * Feeds a sectioned list with scoring records: each JkEventItem is one section whose title fills a
 * header and whose inner list holds the JkGrantNew rows. The constructor reads the employee id and
 * the enterprise's atob ratio from DbManager once, and the inner view holder reads both while
 * binding. getItemView inflates a row or reuses one, then hands the record to
 * JkViewHolder.setData. setData fills that row's views, including the status colour and dot that
 * mark records waiting on this employee. setNewList swaps the backing list and triggers a redraw.
 */
package com.mivara.app.part_oa.oa_task_execute.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_salary.entity.HeadPicBean;
import com.mivara.app.part_cz.cz_salary.widget.wxiv.NineGridImageView;
import com.mivara.app.part_score.score_audit.entity.JkEventItem;
import com.mivara.app.part_score.score_audit.entity.JkGrantNew;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.SectionedBaseAdapter;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TaskScoreAdapter extends SectionedBaseAdapter {
    /**
     * Held by reference, not copied, so a caller that changes it through getList must call
     * notifyDataSetChanged itself; setNewList does this for a new list.
     */
    private List<JkEventItem> list;
    private Context context;
    /**
     * Multiplier from getAtob applied to each record's numa in the score text; it is read once, at
     * construction.
     */
    private int scoreRatio;
    /**
     * Compared against the operator, audit and jkperson id lists in setData to decide the red
     * state text and the dot.
     */
    private final String employeeid;

    /**
     * Both DbManager lookups run only here, so an adapter built before those values change keeps
     * the old id and ratio until it is recreated.
     */
    public TaskScoreAdapter(List<JkEventItem> jkList, Context context) {
        this.context = context;
        list = jkList;
        employeeid = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        scoreRatio = DbManager.getInstance().getEnterpriseInfo(true).getAtob();
    }

    /**
     * Replaces the reference and redraws; a null list would make getSectionCount throw on the next
     * layout pass.
     */
    public void setNewList(List<JkEventItem> jkList) {
        this.list = jkList;
        notifyDataSetChanged();
    }
    /**
     * Returns the live list that the adapter draws from.
     */
    public List<JkEventItem> getList() {
        return list;
    }
    /**
     * Returns null for every position; rows are bound straight from list inside getItemView.
     */
    @Override
    public Object getItem(int arg0, int arg1) {
        return null;
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int arg0, int arg1) {
        return 0;
    }

    /**
     * One section per JkEventItem, so list must not be null here.
     */
    @Override
    public int getSectionCount() {
        return list.size();
    }

    /**
     * The row count is the size of that item's inner list, which must also be non-null.
     */
    @Override
    public int getCountForSection(int section) {
        return list.get(section).list.size();
    }

    /**
     * A new row inflates adapter_jk_audit, looks up each child once into a JkViewHolder and stores
     * it as the view's tag; a recycled view returns that holder, so findViewById runs only for new
     * rows.
     */
    @Override
    public View getItemView(int section, int position, View convertView,
                            ViewGroup parent) {
        JkViewHolder holder;
        if (convertView == null) {
            holder = new JkViewHolder();
            LayoutInflater newInflater = (LayoutInflater) parent.getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            RelativeLayout newView = (RelativeLayout) newInflater.inflate(R.layout.adapter_jk_audit, null);
            holder.rlIv = newView.findViewById(R.id.rl_iv);
            holder.ivNine = (NineGridImageView) newView.findViewById(R.id.iv_nine);
            holder.cbSelect = (ImageView) newView.findViewById(R.id.cb_select);
            holder.tvObject = (TextView) newView.findViewById(R.id.tv_object);
            holder.tvCheckType = (TextView) newView.findViewById(R.id.tv_write_type);
            holder.tvCheckName = (TextView) newView.findViewById(R.id.tv_check_name);
            holder.tvTime = (TextView) newView.findViewById(R.id.tv_time);
            holder.tvStandard = (TextView) newView.findViewById(R.id.tv_standard);
            holder.tvState = (TextView) newView.findViewById(R.id.tv_state);
            holder.tvEvent = (TextView) newView.findViewById(R.id.tv_event);
            holder.tvScore = (TextView) newView.findViewById(R.id.tv_score);
            holder.line = newView.findViewById(R.id.line);
            holder.ivLimit = (ImageView) newView.findViewById(R.id.iv_limit);
            holder.ivPrint = (ImageView) newView.findViewById(R.id.iv_print);
            holder.ivPoint=   newView.findViewById(R.id.iv_point);

            convertView = newView;
            convertView.setTag(holder);
        } else {
            holder = (JkViewHolder) convertView.getTag();
        }
        // Binding runs on every call, new or recycled, so setData has to overwrite whatever the
        // previous record left in the views.
        holder.setData(list.get(section).list.get(position), section, position);
        return convertView;
    }

    /**
     * Reuses convertView as the include_date_title layout; when list is empty the size check
     * leaves the header without a title.
     */
    @Override
    public View getSectionHeaderView(int section, View convertView,
                                     ViewGroup parent) {
        TextView tvTitle;
        RelativeLayout layout;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            layout = (RelativeLayout) inflater.inflate(R.layout.include_date_title, null);
        } else {
            layout = (RelativeLayout) convertView;

        }
        if (list.size() > 0) {
            tvTitle = (TextView) layout.findViewById(R.id.tv_title);
            tvTitle.setText(list.get(section).title);
        }
        return layout;
    }


    /**
     * Non-static, so it reads the adapter's context, scoreRatio and employeeid directly.
     */
    private class JkViewHolder {
        private ImageView ivPrint;
        private ImageView ivLimit;
        private View line;
        private View rlIv;
        private ImageView cbSelect;
        private TextView tvObject;
        private TextView tvCheckType;
        private NineGridImageView ivNine;

        /**
         * 评分人
         */
        private TextView tvCheckName;
        /**
         * 评分事件
         */
        private TextView tvStandard;
        private TextView tvTime;
        private TextView tvState;
        private TextView tvEvent;
        private TextView tvScore;
        private View ivPoint;

        private void setData(final JkGrantNew modle, int section, int postion) {
            // Hides the divider above the first row of each section: position 0 is invisible,
            // position 1 visible; INVISIBLE still keeps its space.
            line.setVisibility(postion == 0 ? View.INVISIBLE : View.VISIBLE);
            // A null creation time blanks the field, so a recycled row does not show the previous
            // record's time.
            tvTime.setText(modle.getCreatTime() != null ? YqDateUtil.currentTime(modle.getCreatTime()) : "");
            // Green only when scoretype is exactly "1" and red for "2" or any other value; equals
            // is called on the value, so scoretype must be non-null here.
            tvScore.setTextColor(context.getResources().getColor(modle.getScoretype().equals("1") ? R.color.green : R.color.red));
            // By Java precedence scoreRatio*getNuma() is evaluated first and then joined with
            // getNumb() and the 分 suffix; with ratio 10 and numa 2 the middle term is 20.
            tvScore.setText(modle.getNumb()+scoreRatio*modle.getNuma()+"分");
            // The select box is hidden on every row of this adapter.
            cbSelect.setVisibility(View.GONE);
            tvCheckName.setText(modle.getOperatorname());
            tvStandard.setText(modle.getEventname());
            tvObject.setText(modle.employeename);
            tvEvent.setText(modle.getRemark());
            // Scoretype "2" hides the print icon; otherwise isprint "0" shows the normal icon, and
            // any other value, null included, shows the selected one.
            if ("2".equals(modle.getScoretype())) {
                ivPrint.setVisibility(View.GONE);
            } else {
                ivPrint.setImageDrawable(context.getResources().getDrawable("0".equals(modle.getIsprint()) ? R.drawable.icon_print_normal : R.drawable.iv_print_select));
                ivPrint.setVisibility(View.VISIBLE);
            }
            // The limit icon shows only for chaotype "1": red at status "4", green at "3" and blue
            // for any other status, null included.
            if ("1".equals(modle.getChaotype())) {
                if ("4".equals(modle.getStatus())) {
                    ivLimit.setImageDrawable(context.getResources().getDrawable(R.drawable.red_power_limit));
                } else if ("3".equals(modle.getStatus())) {
                    ivLimit.setImageDrawable(context.getResources().getDrawable(R.drawable.green_power_limit));
                } else {
                    ivLimit.setImageDrawable(context.getResources().getDrawable(R.drawable.blue_power_limit));
                }
                ivLimit.setVisibility(View.VISIBLE);
            } else {
                ivLimit.setVisibility(View.GONE);
            }
            List<String> imgLists = modle.getImgLists();
            ArrayList<HeadPicBean> headPicBeens = new ArrayList<>();

            // With no image list a single avatar is built: an empty imagepath gives the employee
            // name as url with sex from the record, "1" when blank; otherwise the imagepath is
            // used with sex "3".
            if (imgLists == null || imgLists.size() == 0) {
                HeadPicBean headPicBean = new HeadPicBean();
                if (TextUtils.isEmpty(modle.getImagepath())) {
                    headPicBean.setUrl(modle.getEmployeename());
                    String sex = TextUtils.isEmpty(modle.getSex())?"1":modle.getSex();
                    headPicBean.setSex(sex);
                } else {
                    headPicBean.setUrl(modle.getImagepath());
                    headPicBean.setSex("3");
                }
                headPicBeens.add(headPicBean);
            } else {
                // One avatar per entry, in list order.
                for (String string : imgLists) {
                    HeadPicBean headPicBean = new HeadPicBean();
                    // Entries read as "sex|url". An entry with nothing after the pipe gets an
                    // empty url, because the -1 limit keeps the trailing empty string at index 1.
                    if (string.contains("|")) {
                        String[] split = string.split("\\|", -1);
                        headPicBean.setSex(split[0]);
                        headPicBean.setUrl(split[1]);
                    } else {
                        headPicBean.setSex("3");
                        headPicBean.setUrl(string);
                    }
                    headPicBeens.add(headPicBean);
                }
            }
             // headPicBeens reaches ivNine with at least one entry on every path above.
             ivNine.setHeadList(headPicBeens);
            // Maps status "1" through "4" to the pending handling, pending audit, approved and
            // rejected labels.
            if (modle.getStatus() != null) {
                switch (modle.getStatus()) {
                    case "1":
                        tvState.setText("待经办");
                        break;
                    case "2":
                        tvState.setText("待审核");
                        break;
                    case "3":
                        tvState.setText("已通过");
                        break;
                    case "4":
                        tvState.setText("已驳回");
                        break;
                }
            }
            // The first matching branch wins. Red text plus the dot means the current user must
            // act: operator at status "1", auditor at status "2". An open record that only
            // involves the user as jkperson gets the dot with normal colour. operatorid, auditid and
            // jkpersonid ("names|ids") are matched id by id. The id
            // getter checked in each branch must not be null
            // when its status matches.
            if("1".equals(modle.getStatus())&&Arrays.asList(modle.getOperatorid().split(",")).contains(employeeid)){
                tvState.setTextColor(context.getResources().getColor(R.color.red));
                ivPoint.setVisibility(View.VISIBLE);
            }else if("2".equals(modle.getStatus())&&Arrays.asList(modle.getAuditid().split("[,|]")).contains(employeeid)){
                tvState.setTextColor(context.getResources().getColor(R.color.red));
                ivPoint.setVisibility(View.VISIBLE);
            }else if((!"3".equals(modle.getStatus())&&!"4".equals(modle.getStatus()))&&Arrays.asList(modle.getJkpersonid().split("[,|]")).contains(employeeid)){
                tvState.setTextColor(context.getResources().getColor(R.color.normal_font));
                ivPoint.setVisibility(View.VISIBLE);
            }else{
                tvState.setTextColor(context.getResources().getColor(R.color.normal_font));
                ivPoint.setVisibility(View.GONE);
            }

        }
    }
}
