/*
 * Shows grant records for score auditing in a sectioned list: each JkEventItem in the list is a
 * dated section, and its inner list holds the JkGrantNew rows. The constructor reads the current
 * employee id and the enterprise's atob ratio from DbManager once. For each row,
 * JkViewHolder.setData draws the score, status, icons, avatars and keyword highlights, and decides
 * whether the row can be checked. Checks are stored on the row objects themselves, so getList
 * hands callers the same objects the taps toggled. ICheckItemListener reports each toggle and each
 * tap on a row that can't be checked.
 */
package com.mivara.app.part_score.score_audit.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.mivara.app.yiqi.entity.RedDotMessage;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JkAuditAdapter extends SectionedBaseAdapter {

    private static final Log log = LogFactory.getLog(JkAuditAdapter.class);
    private String keyWords;//搜索关键字
    private Context context;
    private List<JkEventItem> list;
    private RedDotMessage redDotMessage;
    private final String employeeid;
    private ICheckItemListener listener;
    private int scoreRatio;
    /**
     * employeeid decides which rows this user may check, and scoreRatio scales numa in the score
     * text. Both are read only here, so changes in DbManager after construction don't reach this
     * adapter.
     */
    public JkAuditAdapter(List<JkEventItem> list, Context context, String keyWords) {
        this.context = context;
        this.list = list;
        this.keyWords = keyWords;
        employeeid = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        scoreRatio = DbManager.getInstance().getEnterpriseInfo(true).getAtob();
    }

    /**
     * Replaces the list reference and the highlight keyword, then redraws. The list isn't copied,
     * so it has to stay unchanged while the adapter shows it.
     */
    public void setNewList(List<JkEventItem> list, String keyWords) {
        this.list = list;
        this.keyWords = keyWords;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so callers can collect the rows whose check is non-null after the
     * user toggles them.
     */
    public List<JkEventItem> getList() {
        return list;
    }


    @Override
    public Object getItem(int section, int position) {
        return null;
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    /**
     * One section per JkEventItem. Its inner list gives the row count below.
     */
    @Override
    public int getSectionCount() {
        return list.size();
    }

    @Override
    public int getCountForSection(int section) {
        return list.get(section).list.size();
    }

    @Override
    public View getItemView(int section, int position, View view, ViewGroup parent) {
        // Reuses the recycled row's holder when there is one, so setData must reset every view it
        // touches.
        JkViewHolder jkViewHolder = null;
        if (view == null) {
            jkViewHolder = new JkViewHolder();
            view = ((LayoutInflater) parent.getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_jk_audit, null);
            jkViewHolder.rlIv = view.findViewById(R.id.rl_iv);
            jkViewHolder.ivNine = (NineGridImageView) view.findViewById(R.id.iv_nine);
            jkViewHolder.cbSelect = (ImageView) view.findViewById(R.id.cb_select);
            jkViewHolder.tvObject = (TextView) view.findViewById(R.id.tv_object);
            jkViewHolder.tvCheckName = (TextView) view.findViewById(R.id.tv_check_name);
            jkViewHolder.tvTime = (TextView) view.findViewById(R.id.tv_time);
            jkViewHolder.tvStandard = (TextView) view.findViewById(R.id.tv_standard);
            jkViewHolder.tvState = (TextView) view.findViewById(R.id.tv_state);
            jkViewHolder.tvEvent = (TextView) view.findViewById(R.id.tv_event);
            jkViewHolder.tvScore = (TextView) view.findViewById(R.id.tv_score);
            jkViewHolder.line = view.findViewById(R.id.line);
            jkViewHolder.ivLimit = view.findViewById(R.id.iv_limit);
            jkViewHolder.ivPrint = view.findViewById(R.id.iv_print);
            jkViewHolder.ivPoint = view.findViewById(R.id.iv_point);
            jkViewHolder.ivTaskExecute = view.findViewById(R.id.iv_task_execute);
            jkViewHolder.smjkMarketImage = view.findViewById(R.id.smjk_market_image);
            jkViewHolder.jkBzTextView = (TextView) view.findViewById(R.id.itemScoAdtLabEventName);
            view.setTag(jkViewHolder);
        } else {
            jkViewHolder = (JkViewHolder) view.getTag();
        }
        // The section and position are passed through so the click listeners set inside setData
        // can report them.
        jkViewHolder.setData(list.get(section).list.get(position), section, position);
        return view;
    }

    @Override
    public View getSectionHeaderView(int section,  View view, ViewGroup parent) {
        RelativeLayout layout;
        if (view == null) {
            layout = (RelativeLayout) ((LayoutInflater) parent.getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.include_date_title, null);
        } else {
            layout = (RelativeLayout) view;
        }
        // The header shows the section's title. An empty list leaves any recycled header text as
        // it was.
        if (list.size()>0)  ((TextView) layout.findViewById(R.id.tv_title)).setText(list.get(section).title);
        return layout;
    }


    /**
     * Stores the message and forces every row to be redrawn.
     */
    public void setRedDot(RedDotMessage redDotMessage){
        this.redDotMessage = redDotMessage;
        notifyDataSetChanged();
    }

    public void setOnCheckItemListener(ICheckItemListener listener){
        this.listener = listener;
    }


    /**
     * onCheckItem fires after each checkbox toggle. onItemClick fires for taps on rows that can't
     * be checked.
     */
    public interface ICheckItemListener{
        void onCheckItem();
        void onItemClick(int section, int position);
    }

    private class JkViewHolder {
        private   View rlIv;
        private  NineGridImageView ivNine;
        private  ImageView cbSelect;
        private  TextView tvObject;
        private  TextView tvCheckName;
        private  TextView tvTime;
        private  TextView tvStandard;
        private  TextView tvState;
        private  TextView tvEvent;
        private  TextView tvScore;
        private  View line;

        private ImageView ivLimit;
        private ImageView ivPrint;
        private View ivPoint;
        private ImageView ivTaskExecute;
        private ImageView smjkMarketImage;
        private TextView jkBzTextView;

        private void setData(final JkGrantNew modle, int section, int postion) {

            // Only projectType "1" shows the task icon. Null or any other value hides it.
            ivTaskExecute.setVisibility("1".equals(modle.getProjectType()) ? View.VISIBLE : View.GONE);

            // The scan-apply grant type shows the extra image and relabels the standard as 积分码.
            // Any other type, including null, gets 奖扣标准.
            if (modle.getGrantType()!=null && "JifenScanApply".equals(modle.getGrantType())) {
                smjkMarketImage.setVisibility(View.VISIBLE);
                jkBzTextView.setText("积分码");
            } else {
                smjkMarketImage.setVisibility(View.GONE);
                jkBzTextView.setText("奖扣标准");
            }

            // INVISIBLE rather than GONE, so the first row of a section hides its divider but
            // keeps its space.
            line.setVisibility(postion == 0 ? View.INVISIBLE : View.VISIBLE);
            tvTime.setText(modle.getCreatTime() != null ? YqDateUtil.currentTime(modle.getCreatTime()) : "");
                // scoretype "1" is green and any other value is red. scoretype must be non-null
                // here, or equals throws.
                tvScore.setTextColor(context.getResources().getColor(modle.getScoretype().equals("1") ? R.color.green : R.color.red));
                // atob scales numa before it is combined with numb. If both getters return
                // numbers, numb 5, numa 2 and a ratio of 10 show "25分".
                tvScore.setText(modle.getNumb()+scoreRatio*modle.getNuma()+ "分");
            // The checkbox state comes from the model, not the view, so a recycled row shows the
            // right state.
            cbSelect.setSelected(modle.getCheck() != null);
            // scoretype "2" hides the print icon. Any other scoretype shows it, with the normal
            // icon only when isprint is "0".
            if ("2".equals(modle.getScoretype())) {
                ivPrint.setVisibility(View.GONE);
            } else {
                ivPrint.setImageDrawable(context.getResources().getDrawable("0".equals(modle.getIsprint()) ? R.drawable.icon_print_normal : R.drawable.iv_print_select));
                ivPrint.setVisibility(View.VISIBLE);
            }
            // Only chaotype "1" shows the limit icon. Its colour follows status: "4" red, "3"
            // green, anything else blue.
            if ("1".equals(modle.getChaotype())) {
                if ("4".equals(modle.getStatus())){
                    ivLimit.setImageDrawable(context.getResources().getDrawable(R.drawable.red_power_limit));
                } else if("3".equals(modle.getStatus())){
                    ivLimit.setImageDrawable(context.getResources().getDrawable(R.drawable.green_power_limit));
                } else {
                    ivLimit.setImageDrawable(context.getResources().getDrawable(R.drawable.blue_power_limit));
                }
                ivLimit.setVisibility(View.VISIBLE);
            } else {
                ivLimit.setVisibility(View.GONE);
            }

            List<String> lists = modle.getImgLists();
            ArrayList<HeadPicBean> picList = new ArrayList<>();
            // With no image list, a single avatar is built. If imagepath is empty, the employee
            // name goes in the url field and sex falls back to "1". Otherwise imagepath is used
            // and tagged "3".
            if (lists==null || lists.size()==0){
                HeadPicBean bean = new HeadPicBean();
                if (TextUtils.isEmpty(modle.getImagepath())) {
                    bean.setUrl(modle.getEmployeename());
                    bean.setSex(TextUtils.isEmpty(modle.getSex()) ? "1" : modle.getSex());
                } else {
                    bean.setUrl(modle.getImagepath());
                    bean.setSex("3");
                }
                picList.add(bean);
            }else {
                // An entry with a bar reads as sex|url, so "2|a.png" gives sex "2" and url
                // "a.png". The -1 limit keeps empty parts, so "2|" gives an empty url instead of a
                // missing index. Text after a second bar is ignored.
                for(String s:lists){
                    HeadPicBean bean = new HeadPicBean();
                    if (s.contains("|")){
                        String[] split = s.split("\\|", -1);
                        bean.setSex(split[0]);
                        bean.setUrl(split[1]);
                    }else {
                        bean.setSex("3");
                        bean.setUrl(s);
                    }
                    picList.add(bean);
                }
            }

            ivNine.setHeadList(picList);

            /**
             * 是否可勾选处理：
             * 仅单人记录且 chaotype 为 0 时，
             * 待经办状态下经办人可以勾选，待审核状态下审核人可以勾选
             */
            if (modle.getJkpersonid().contains(",")||modle.getStatus()==null||modle.getChaotype()==null||!modle.getChaotype().equals("0")){
                cbSelect.setVisibility(View.GONE);
                cbSelect.setEnabled(false);
                // The lambda captures this row's section and position. Rebinding a recycled view
                // replaces the listener, so a stale index isn't kept.
                rlIv.setOnClickListener(v -> {
                    if (listener!=null){
                        listener.onItemClick(section,postion);
                    }
                });
            } else {
                // Status "1" rows can be checked only when the current employee id is one of the
                // operatorid entries.
                if (modle.getStatus().equals("1")&&Arrays.asList(modle.getOperatorid().split(",")).contains(employeeid)){
                    //任务执行类且已检查成功时不可勾选
                    if ("1".equals(modle.getProjectType()) && "1".equals(modle.getIsCheckSuccess())) {
                        // Same behaviour as a row that can't be checked: hidden, disabled, and the
                        // tap opens the item.
                        cbSelect.setVisibility(View.GONE);
                        cbSelect.setEnabled(false);
                        rlIv.setOnClickListener(v -> {
                            if (listener!=null){
                                listener.onItemClick(section,postion);
                            }
                        });
                    } else {
                        // The tap now toggles the check instead of opening the item, through
                        // setOnClick.
                        cbSelect.setVisibility(View.VISIBLE);
                        cbSelect.setEnabled(true);
                        setOnClick(modle);
                    }
                }else {
                    // The contains test is only a substring match on the raw value. The loop below
                    // decides the exact id match. Any status other than "1" or "2", or a user who
                    // isn't listed, falls to the plain item-click branch.
                    if (modle.getStatus().equals("2")&&modle.getAuditid().contains(employeeid)){
                        if (modle.getAuditid().contains(employeeid)){
                            // auditid holds the names, a "|" and comma-separated ids; "x|7,9"
                            // gives ["7","9"]. Without a bar the whole value is read as the ids.
                            String s = modle.getAuditid().substring(modle.getAuditid().indexOf("|") + 1);
                            String[] split = s.split(",");
                            // position counts the entries passed. A match breaks with position
                            // below split.length. No match leaves it equal to split.length, and
                            // the block below then makes the row non-checkable. With ids ["7","9"]
                            // and employee "9", position is 1 at the break.
                            int position = split.length == 0 ? -1 : 0;
                            for (int i = 0; i <split.length ; i++) {
                                if (employeeid.equals(split[i])){
                                    cbSelect.setVisibility(View.VISIBLE);
                                    cbSelect.setEnabled(true);
                                    setOnClick(modle);
                                    break;
                                }
                                position++;
                            }
                            //说明该审核人不属于表里审核人
                            if (position>=split.length){
                                cbSelect.setVisibility(View.GONE);
                                cbSelect.setEnabled(false);
                                rlIv.setOnClickListener(v -> {
                                    if (listener!=null){
                                        listener.onItemClick(section,postion);
                                    }
                                });
                            }
                        }
                    }else {
                        cbSelect.setVisibility(View.GONE);
                        cbSelect.setEnabled(false);
                        rlIv.setOnClickListener(v -> {
                            if (listener!=null){
                                listener.onItemClick(section,postion);
                            }
                        });
                    }
                }
            }


            // Cleared first so a recycled row with an unknown or null status shows no stale label.
            tvState.setText("");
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
                    default:
                        break;
                }
            }

            // Only a redDot of exactly 1 turns the status red and shows the dot. The else branch
            // restores the normal colour on recycled rows.
            if (1 == modle.getRedDot()) {
                tvState.setTextColor(context.getResources().getColor(R.color.red));
                ivPoint.setVisibility(View.VISIBLE);
            } else {
                tvState.setTextColor(context.getResources().getColor(R.color.normal_font));
                ivPoint.setVisibility(View.GONE);
            }
            // Only the first occurrence is highlighted. Keyword "ab" in "xabyab" colours indexes 1
            // to 3 only. Once a keyword is set, eventname must be non-null.
            if (!TextUtils.isEmpty(keyWords) && modle.getEventname().contains(keyWords)) {
                int start = modle.getEventname().indexOf(keyWords);
                int end = start + keyWords.length();
                SpannableStringBuilder builder = new SpannableStringBuilder(modle.getEventname());
                // The span is inclusive at the start and exclusive at the end, so it covers
                // exactly keyWords.length() characters.
                ForegroundColorSpan colorSpan = null;
                if (start >= 0 && end > 0) {
                    colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor));
                    builder.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvStandard.setText(builder);
                } else tvStandard.setText(modle.getEventname());
            }else{
                tvStandard.setText(modle.getEventname());
            }

            // The same first-match highlight is applied to the employee name shown as the object.
            if (!TextUtils.isEmpty(keyWords) && modle.employeename.contains(keyWords)) {
                int start = modle.employeename.indexOf(keyWords);
                int end = start + keyWords.length();
                SpannableStringBuilder builder = new SpannableStringBuilder(modle.employeename);
                ForegroundColorSpan colorSpan = null;
                if (start >= 0 && end > 0) {
                    colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor));
                    builder.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvObject.setText(builder);
                } else tvObject.setText(modle.employeename);
            } else tvObject.setText(modle.employeename);

            // The same highlight is applied to the operator name shown in the checker field.
            if (!TextUtils.isEmpty(keyWords) && modle.getOperatorname().contains(keyWords)) {
                int start = modle.getOperatorname().indexOf(keyWords);
                int end = start + keyWords.length();
                SpannableStringBuilder builder = new SpannableStringBuilder(modle.getOperatorname());
                ForegroundColorSpan colorSpan = null;
                if (start >= 0 && end > 0) {
                    colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor));
                    builder.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvCheckName.setText(builder);
                } else tvCheckName.setText(modle.getOperatorname());
            } else tvCheckName.setText(modle.getOperatorname());



            // The same highlight is applied to the remark shown as the event text. Once a keyword
            // is set, remark must be non-null.
            if (!TextUtils.isEmpty(keyWords) && modle.getRemark().contains(keyWords)) {
                int start = modle.getRemark().indexOf(keyWords);
                int end = start + keyWords.length();
                SpannableStringBuilder builder = new SpannableStringBuilder(modle.getRemark());
                ForegroundColorSpan colorSpan = null;
                if (start >= 0 && end > 0) {
                    colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor));
                    builder.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvEvent.setText(builder);
                } else
                    tvEvent.setText(modle.getRemark());
            } else
                tvEvent.setText(modle.getRemark());


        }

        /**
         * Each tap flips check between "1" and null and updates the checkbox at once. It then
         * tells the listener and redraws every row, so counts and the other rows stay in step.
         */
        public void setOnClick(final JkGrantNew modle) {
            rlIv.setOnClickListener(v -> {
                modle.setCheck(modle.getCheck() == null ? "1" : null);
                cbSelect.setSelected(modle.getCheck() != null);
                if (listener!=null){
                    listener.onCheckItem();
                }
                notifyDataSetChanged();
            });
        }
    }
}
