/*
 * Feeds a pinned-section list of application records. Each PinnedItem supplies a header title and
 * a list of ApplyItemVo rows. getItemView inflates a row once, caches its views in an ApplyHolder
 * stored as the tag, and calls ApplyHolder.setData on every bind to fill in the avatars, score,
 * audit status, keyword highlighting and an unread-style dot. The current employee id is read once
 * in the constructor and compared with each item to decide that dot. setNewData replaces both the
 * sections and the search keyword, then redraws.
 */
package com.mivara.app.part_oa.oa_apply.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_salary.entity.HeadPicBean;
import com.mivara.app.part_cz.cz_salary.widget.wxiv.NineGridImageView;
import com.mivara.app.part_oa.oa_apply.entity.ApplyItemVo;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.PinnedItem;
import com.mivara.app.yiqi.base.SectionedBaseAdapter;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class ApplyHomeAdapter extends SectionedBaseAdapter {
    private ArrayList<PinnedItem<ApplyItemVo>> list;
    private String keyWords;
    private String empId;

    public ApplyHomeAdapter(ArrayList<PinnedItem<ApplyItemVo>> list, String keyWords) {
        this.list = list;
        this.keyWords = keyWords;
        // The id is read once here, so every later bind compares against the employee who was
        // current when the adapter was built.
        empId = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
    }

    public void setNewData(ArrayList<PinnedItem<ApplyItemVo>> list, String key) {
        this.list = list;
        this.keyWords = key;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int section, int position) {
        // Rows are taken straight from list in getItemView, so the section-based item lookup is
        // not used.
        return null;
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    @Override
    public int getSectionCount() {
        return list.size();
    }

    @Override
    public int getCountForSection(int section) {
        // The row count for a section is the size of its PinnedItem's inner list.
        return list.get(section).getList().size();
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        ApplyHolder holder;
        if (convertView == null) {
            holder = new ApplyHolder();
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_apply_home_item, null);
            holder.tvObject = convertView.findViewById(R.id.tv_object);
            holder.tvEventTypeTitle = convertView.findViewById(R.id.tv_event_type_title);
            holder.tvApplyNumber = convertView.findViewById(R.id.tv_apply_number);
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            holder.tvTypeTimeTitle = convertView.findViewById(R.id.tv_type_time_title);
            holder.tvScore = convertView.findViewById(R.id.tv_score);
            holder.tvApplyTime = convertView.findViewById(R.id.tv_apply_time);
            holder.tvApplyInfoTitle = convertView.findViewById(R.id.tv_apply_info_title);
            holder.tvEventDetail = convertView.findViewById(R.id.tv_event_detail);
            holder.tvState = convertView.findViewById(R.id.tv_state);
            holder.line = convertView.findViewById(com.heiko.scan.R.id.line);
            holder.ivNine = convertView.findViewById(R.id.iv_nine);
            holder.ivPoint = convertView.findViewById(R.id.iv_point);
            holder.tvAvator = convertView.findViewById(R.id.tv_avator);
            // The holder rides on the view's tag, so a recycled convertView skips the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ApplyHolder) convertView.getTag();
        }
        // Every bind rewrites all fields through setData, overwriting whatever the recycled view
        // showed before.
        holder.setData(parent.getContext(), section, position, list.get(section).getList().get(position));
        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        RelativeLayout layout = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = (RelativeLayout) inflater.inflate(R.layout.include_date_title, null);
        } else {
            // A recycled header is cast back to RelativeLayout, matching the root inflated from
            // include_date_title.
            layout = (RelativeLayout) convertView;
        }

        TextView textView = layout.findViewById(R.id.tv_title);
        textView.setText(list.get(section).getTitle());
        return layout;
    }

    private class ApplyHolder {
        private TextView tvApplyNumber;
        private TextView tvObject;
        private TextView tvEventTypeTitle;

        private TextView tvTypeTimeTitle;
        private TextView tvApplyInfoTitle;


        private TextView tvTime;
        private TextView tvScore;
        private TextView tvApplyTime;
        private TextView tvEventDetail;
        private TextView tvState;

        private NineGridImageView ivNine; //头像容器
        private View ivPoint;
        private View line;
        private TextView tvAvator;

        public void setData(Context context, int section, int posetion, ApplyItemVo applyItemVo) {
            // Positions restart at 0 in each section, so the divider is hidden on the first row
            // under every header.
            line.setVisibility(posetion == 0 ? View.GONE : View.VISIBLE);
            tvTypeTimeTitle.setText(applyItemVo.getTimeTypestr());
            tvTime.setText(applyItemVo.getAddtime() != null ? YqDateUtil.currentTime(applyItemVo.getAddtime()) : "");
            tvEventTypeTitle.setText(applyItemVo.getFunTypestr());
            tvApplyInfoTitle.setText(applyItemVo.getReasonTypestr());
            tvApplyTime.setText(applyItemVo.getTimeTypeValue());
            tvApplyNumber.setText(applyItemVo.getTitle());
            List<String> imglist = applyItemVo.getImglist();
            ArrayList<HeadPicBean> headPicList = new ArrayList<>();
            HeadPicBean headPicBean;
            // An entry of the form "sex|url" is split at the pipe, for example "2|abc" gives sex
            // "2" and url "abc". An entry without a pipe uses sex "3" and the whole string as the
            // url. The -1 limit keeps a trailing empty field, so "1|" still yields strs[1] as "".
            if (imglist != null && imglist.size() != 0) {
                for (String str : imglist) {
                    headPicBean = new HeadPicBean();
                    if (str.contains("|")) {
                        String[] strs = str.split("\\|", -1);
                        headPicBean.setSex(strs[0]);
                        headPicBean.setUrl(strs[1]);
                    } else {
                        headPicBean.setSex("3");
                        headPicBean.setUrl(str);
                    }
                    headPicList.add(headPicBean);
                }
            } else {
                // With no image list, one avatar is built. Without an image path, the user name
                // goes in as the url and the sex defaults to "1". With a path, the sex is "3".
                headPicBean = new HeadPicBean();
                if (TextUtils.isEmpty(applyItemVo.getImagePath())) {
                    headPicBean.setUrl(applyItemVo.getUserName());
                    headPicBean.setSex(TextUtils.isEmpty(applyItemVo.getSex()) ? "1" : applyItemVo.getSex());
                } else {
                    headPicBean.setUrl(applyItemVo.getImagePath());
                    headPicBean.setSex("3");
                }
                headPicList.add(headPicBean);
            }
            ivNine.setHeadList(headPicList);
            // A non-empty numb is shown with "分" appended, for example "5" becomes "5分". It is
            // green when scoreType is "1" and red otherwise.
            if (!TextUtils.isEmpty(applyItemVo.getNumb())) {
                tvScore.setVisibility(View.VISIBLE);
                tvScore.setText(applyItemVo.getNumb().concat("分"));
                if ("1".equals(applyItemVo.getScoreType())) {
                    tvScore.setTextColor(context.getResources().getColor(R.color.green));
                } else {
                    tvScore.setTextColor(context.getResources().getColor(R.color.red));
                }
            } else {
                tvScore.setText("");
                tvScore.setVisibility(View.GONE);
            }
            // Status codes "1" to "3" set the label and its color. The pending color may be
            // overridden further down by the dot logic.
            switch (applyItemVo.getAuditStatus()) {
                case "1":
                    tvState.setText("待审批");
                    tvState.setTextColor(context.getResources().getColor(R.color.normal_font));
                    break;
                case "2":
                    tvState.setText("已通过");
                    tvState.setTextColor(context.getResources().getColor(R.color.green));
                    break;
                case "3":
                    tvState.setText("已驳回");
                    tvState.setTextColor(context.getResources().getColor(R.color.normal_font));
                    break;
            }

            if (!TextUtils.isEmpty(keyWords) && applyItemVo.getUserName().contains(keyWords)) {
                // Only the first occurrence is colored. For the name "张小明" and the keyword "小明",
                // begin is 1 and end is 3, so the span covers indices 1 to 2.
                int begin = applyItemVo.getUserName().indexOf(keyWords);
                int end = begin + keyWords.length();
                SpannableStringBuilder span = new SpannableStringBuilder(applyItemVo.getUserName());
                if (begin >= 0 && end > 0) {
                    ForegroundColorSpan foreground = new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor));
                    span.setSpan(foreground, begin, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvObject.setText(span);
                } else {
                    // Names longer than 4 characters keep only their first 3 characters plus "…".
                    // A 5-character name shows 3 characters and the ellipsis, while a 4-character
                    // name shows in full. The highlighted branch above shows the full name without
                    // cutting.
                    if (applyItemVo.getUserName().length()>4){
                        tvObject.setText(applyItemVo.getUserName().substring(0, 3) + "…");
                    }else {
                        tvObject.setText(applyItemVo.getUserName());
                    }
                }
            } else {
                if (applyItemVo.getUserName().length()>4){
                    tvObject.setText(applyItemVo.getUserName().substring(0, 3) + "…");
                }else {
                    tvObject.setText(applyItemVo.getUserName());
                }
            }

            //事件详情变色
            if (!TextUtils.isEmpty(keyWords) && applyItemVo.getReasonTypeValue().contains(keyWords)) {
                // The reason text uses the same first-occurrence coloring as the name but is never
                // shortened.
                int begin = applyItemVo.getReasonTypeValue().indexOf(keyWords);
                int end = begin + keyWords.length();
                SpannableStringBuilder span = new SpannableStringBuilder(applyItemVo.getReasonTypeValue());
                if (begin >= 0 && end > 0) {
                    ForegroundColorSpan foreground = new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor));
                    span.setSpan(foreground, begin, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvEventDetail.setText(span);
                } else {
                    tvEventDetail.setText(applyItemVo.getReasonTypeValue());
                }
            } else {
                tvEventDetail.setText(applyItemVo.getReasonTypeValue());
            }

            // The branches are checked in order. If the item is pending and this user is the
            // awaited approver, the dot shows and the status turns red, overriding the color set
            // above. If the item is pending and this user is the applicant, the dot shows. If
            // copierRead is "0", the dot shows. Otherwise the dot is hidden.
            if (applyItemVo.getAuditStatus().equals("1") && empId.equals(applyItemVo.getWait())) {
                ivPoint.setVisibility(View.VISIBLE);
                tvState.setTextColor(context.getResources().getColor(R.color.red));
            } else if (applyItemVo.getAuditStatus().equals("1") && applyItemVo.getEmpid().equals(empId)) {
                ivPoint.setVisibility(View.VISIBLE);
            } else if ("0".equals(applyItemVo.getCopierRead())) {//抄送人未查看
                ivPoint.setVisibility(View.VISIBLE);
            } else {
                ivPoint.setVisibility(View.GONE);
            }
        }
    }
}
