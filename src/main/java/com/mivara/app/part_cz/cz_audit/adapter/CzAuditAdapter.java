/*
 * Binds a sectioned, pinned-header list of production-value records to row views, with one section
 * per PinnedItem and one row per ProductionValue in that item's list. getSectionHeaderView shows
 * each item's title, and getItemView inflates or reuses a row and hands it to
 * CzAuditViewHolder.setData, which fills every widget from the record. The current employee id,
 * year and month are read once in the constructor and shared by all rows: the id decides whether a
 * status turns red, and the year and month decide whether the month label is highlighted.
 * setNewList swaps the data and the search keyword together, and the keyword's first match is
 * highlighted in the name, remark and event or project fields.
 */
package com.mivara.app.part_cz.cz_audit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_salary.entity.HeadPicBean;
import com.mivara.app.part_cz.cz_salary.widget.wxiv.NineGridImageView;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.PinnedItem;
import com.mivara.app.yiqi.base.PinnedSectionViewHolder;
import com.mivara.app.yiqi.base.SectionedBaseAdapter;
import com.mivara.app.yiqi.entity.RedDotMessage;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Rows are bound through a private holder class so that a recycled view carries its widget
 * references in its tag.
 */
public class CzAuditAdapter extends SectionedBaseAdapter
{

    private Context context;
    /**
     * One entry per section; each entry's own list holds the rows of that section, and it must be
     * non-null before the adapter is asked for counts.
     */
    private List<PinnedItem<ProductionValue>> list;
    /**
     * Search text to highlight; null or empty turns highlighting off.
     */
    private String keyWords;

    /**
     * Compared against the comma-separated id lists packed into operator, checker and supervisor
     * fields to choose the status color.
     */
    private String employeeid;
    /**
     * Year and month are captured once here, so an adapter kept alive past a month change keeps
     * comparing against the old month.
     */
    private final int curYear;
    private final int curMonth;
    private RedDotMessage redDotMessage;

    public CzAuditAdapter(List<PinnedItem<ProductionValue>> list, Context context, String keyWords)
    {
        this.list = list;
        this.context = context;
        this.keyWords = keyWords;
        // Requires an employee record to exist at construction; a null result would fail here
        // rather than during binding.
        employeeid = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        curYear = Integer.parseInt(YqDateUtil.currentWithYear());
        // The "MM" pattern gives a zero-padded month such as "07", which parses to 7 for the
        // numeric comparisons in setData.
        curMonth = Integer.parseInt(new SimpleDateFormat("MM").format(new Date()));
    }

    /**
     * 设置新的数据
     */
    public void setNewList(List<PinnedItem<ProductionValue>> list, String keyWords)
    {
        // Both values are replaced before the refresh so rows are never rebound with new data and
        // an old keyword.
        this.list = list;
        this.keyWords = keyWords;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int section, int position)
    {
        // Rows are read straight from the list in getItemView, so this lookup returns nothing.
        return null;
    }

    @Override
    public long getItemId(int section, int position)
    {
        return 0;
    }

    @Override
    public int getSectionCount()
    {
        // One section per PinnedItem; an empty list gives no sections and no rows.
        return list.size();
    }

    @Override
    public int getCountForSection(int section)
    {
        // Row count of a section is the size of that item's inner list.
        return list.get(section).getList().size();
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent)
    {
        // position is relative to the section, not to the whole list.
        final ProductionValue productionValue = list.get(section).getList().get(position);
        CzAuditViewHolder viewHolder = null;
        // A fresh view is inflated only when there is none to reuse; otherwise the holder saved in
        // the tag is used and all its fields are rebound below.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.adaoter_cz_audit, null);
            viewHolder = new CzAuditViewHolder();
            viewHolder.itemScoAdtBoxContent = (ViewGroup) convertView.findViewById(R.id.itemScoAdtBoxContent);
            viewHolder.ivCzProjectFlag = (ImageView) convertView.findViewById(R.id.iv_cz_project);
            viewHolder.itemScoAdtTxtTime = (TextView) convertView.findViewById(R.id.itemScoAdtTxtTime);
            viewHolder.itemScoAdtTxtEventName = (TextView) convertView.findViewById(R.id.itemScoAdtTxtEventName);
            viewHolder.tvItemType = (TextView) convertView.findViewById(R.id.itemScoAdtLabEventName);
            viewHolder.itemScoAdtTxtEventRemark = (TextView) convertView.findViewById(R.id.itemScoAdtTxtEventRemark);
            viewHolder.itemScoAdtTxtPoint = (TextView) convertView.findViewById(R.id.itemScoAdtTxtPoint);
            viewHolder.itemObject = (TextView) convertView.findViewById(R.id.itemObject);
            viewHolder.itemArrival_name = (TextView) convertView.findViewById(R.id.itemArrival_name);
            viewHolder.itemArrival = (TextView) convertView.findViewById(R.id.itemArrival);
            viewHolder.ivNoPay = (ImageView) convertView.findViewById(R.id.iv_no_pay);
            viewHolder.itemScoAdtTxtEventStatus = (TextView) convertView.findViewById(R.id.itemScoAdtTxtEventStatus);
            viewHolder.itemTaskImg = (NineGridImageView) convertView.findViewById(R.id.itemTaskImg);
            viewHolder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            viewHolder.ivIsprint = (ImageView) convertView.findViewById(R.id.iv_print);
            viewHolder.ivPoint = convertView.findViewById(R.id.itemTaskBub);
            // The divider id comes from a different module's R class than the other views in this
            // layout.
            viewHolder.line = convertView.findViewById(com.heiko.scan.R.id.line);
            viewHolder.isDkImg = (ImageView) convertView.findViewById(R.id.dk_image);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (CzAuditViewHolder) convertView.getTag();
        }
        // setData resets every widget on each call, because a reused view still shows the state of
        // whichever row it last displayed.
        viewHolder.setData(productionValue, position);

        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent)
    {
        PinnedSectionViewHolder holder;
        if (convertView == null)
        {
            LayoutInflater lf = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = lf.inflate(R.layout.include_date_title, null);
            holder = new PinnedSectionViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        }
        else
        {
            holder = (PinnedSectionViewHolder) convertView.getTag();
        }

        // Guards the title lookup when the list is empty.
        if (list.size() > 0)
        {
            holder.setText(list.get(section).getTitle());
        }
        return convertView;
    }

    /**
     * 气泡显示
     */
    public void setRedDot(RedDotMessage redDotMessage)
    {
        this.redDotMessage = redDotMessage;
        notifyDataSetChanged();
    }

    /**
     * Holds the widgets of one row and fills them from a single ProductionValue; the order of
     * steps in setData matters because later blocks overwrite text, colors and visibility set by
     * earlier ones.
     */
    private class CzAuditViewHolder
    {
        // 事务日期
        private TextView itemScoAdtTxtTime;
        // 单据月份
        private TextView tvDate;
        // 打印标识
        private ImageView ivIsprint;
        // 项目标识
        private ImageView ivCzProjectFlag;
        // 事务名称
        private TextView itemScoAdtTxtEventName;
        // 类型标签（产值标准或项目名称）
        private TextView tvItemType;
        // 备注
        private TextView itemScoAdtTxtEventRemark;
        // 金额
        private TextView itemScoAdtTxtPoint;
        // 员工名称
        private TextView itemObject;
        // 用户头像
        private NineGridImageView itemTaskImg;
        // 经办人
        private TextView itemArrival_name;
        // 经办状态说明
        private TextView itemArrival;
        // 无效状态标识
        private ImageView ivNoPay;
        // 审核状态
        private TextView itemScoAdtTxtEventStatus;
        private ViewGroup itemScoAdtBoxContent;

        private View line;
        private View ivPoint;
        private ImageView isDkImg;

        /**
         * Runs on every bind, so each branch sets both the shown and the hidden state of a widget
         * instead of relying on its previous state.
         */
        public void setData(final ProductionValue productionValue, int position)
        {
            // The connecting line above a row is hidden for the first row of each section, since
            // position restarts at 0 per section.
            if (position == 0)
            {
                line.setVisibility(View.INVISIBLE);
            }
            else
            {
                line.setVisibility(View.VISIBLE);
            }
            itemScoAdtBoxContent.setVisibility(View.VISIBLE);
            // Only the exact string "0" picks the normal print icon; any other value, null
            // included, shows the selected icon.
            Drawable drawable = context.getResources().getDrawable("0".equals(productionValue.getIsprint()) ? R.drawable
                    .icon_print_normal : R.drawable.iv_print_select);
            ivIsprint.setImageDrawable(drawable);

            // With a keyword present, each text field gets a span on the first occurrence of the
            // keyword, or plain text when it does not occur.
            if (keyWords != null && !keyWords.equals(""))
            {
                //员工名
                if (productionValue.getEmployeename().contains(keyWords))
                {
                    // Only the first match is colored; for a name "Li Ming" and keyword "Ming",
                    // start is 3 and end is 7, so characters 3 to 6 are tinted.
                    int start = productionValue.getEmployeename().indexOf(keyWords);
                    int end = start + keyWords.length();
                    SpannableStringBuilder builder = new SpannableStringBuilder
                            (productionValue.getEmployeename());
                    ForegroundColorSpan blueSpan = new ForegroundColorSpan(context.getResources().getColor(R.color
                            .themcolor));
                    // Because contains() already succeeded, start is at least 0 here and the span
                    // branch is the one taken.
                    if (start >= 0 && end > 0)
                    {
                        builder.setSpan(blueSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        itemObject.setText(builder);
                    }
                    else
                    {
                        itemObject.setText(productionValue.getEmployeename());
                    }
                }
                else
                {
                    itemObject.setText(productionValue.getEmployeename());
                }
                //备注
                if (productionValue.getRemark().contains(keyWords))
                {
                    int start = productionValue.getRemark().indexOf(keyWords);
                    int end = start + keyWords.length();
                    SpannableStringBuilder builder = new SpannableStringBuilder
                            (productionValue.getRemark());
                    ForegroundColorSpan blueSpan = new ForegroundColorSpan(context.getResources().getColor(R.color
                            .themcolor));
                    if (start >= 0 && end > 0)
                    {
                        builder.setSpan(blueSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        itemScoAdtTxtEventRemark.setText(builder);
                    }
                    else
                    {
                        itemScoAdtTxtEventRemark.setText(productionValue.getRemark());
                    }
                }
                else
                {
                    itemScoAdtTxtEventRemark.setText(productionValue.getRemark());
                }

                // 有pvid时按项目显示
                if (TextUtils.isEmpty(productionValue.getPvid()))
                {
                    ivCzProjectFlag.setVisibility(View.GONE);
                    tvItemType.setText(R.string.title_czbz);
                    //事项名称
                    if (!TextUtils.isEmpty(productionValue.getEventname()) && productionValue.getEventname()
                            .contains(keyWords))
                    {
                        int start = productionValue.getEventname().indexOf(keyWords);
                        int end = start + keyWords.length();
                        SpannableStringBuilder builder = new SpannableStringBuilder
                                (productionValue.getEventname());
                        ForegroundColorSpan blueSpan = new ForegroundColorSpan(context.getResources().getColor(R.color
                                .themcolor));
                        if (start >= 0 && end > 0)
                        {
                            builder.setSpan(blueSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            itemScoAdtTxtEventName.setText(builder);
                        }
                        else
                        {
                            itemScoAdtTxtEventName.setText(productionValue.getEventname());
                        }
                    }
                    else
                    {
                        itemScoAdtTxtEventName.setText(productionValue.getEventname());
                    }
                }
                else
                {
                    ivCzProjectFlag.setVisibility(View.VISIBLE);
                    tvItemType.setText("项目名称");
                    // Project names get the same first-match highlight, with a null check in place
                    // of the emptiness check.
                    if (productionValue.getProjectName() != null && productionValue.getProjectName().contains
                            (keyWords))
                    {
                        int start = productionValue.getProjectName().indexOf(keyWords);
                        int end = start + keyWords.length();
                        SpannableStringBuilder builder = new SpannableStringBuilder
                                (productionValue.getProjectName());
                        ForegroundColorSpan blueSpan = new ForegroundColorSpan(context.getResources().getColor(R.color
                                .themcolor));
                        if (start >= 0 && end > 0)
                        {
                            builder.setSpan(blueSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            itemScoAdtTxtEventName.setText(builder);
                        }
                        else
                        {
                            itemScoAdtTxtEventName.setText(productionValue.getProjectName());
                        }
                    }
                    else
                    {
                        itemScoAdtTxtEventName.setText(productionValue.getProjectName());
                    }
                }
            }
            else
            {
                // Without a keyword the same fields are filled as plain text, and the standard
                // label uses a literal string instead of the string resource.
                itemObject.setText(productionValue.getEmployeename());
                itemScoAdtTxtEventRemark.setText(productionValue.getRemark());

                if (TextUtils.isEmpty(productionValue.getPvid()))
                {
                    tvItemType.setText("产值标准");
                    itemScoAdtTxtEventName.setText(productionValue.getEventname());
                    ivCzProjectFlag.setVisibility(View.GONE);
                }
                else
                {
                    ivCzProjectFlag.setVisibility(View.VISIBLE);
                    tvItemType.setText("项目名称");
                    itemScoAdtTxtEventName.setText(productionValue.getProjectName());
                }
            }

            //"无效产值"标注
            if ("无效产值".equals(itemScoAdtTxtEventName.getText().toString()))
            {
                itemScoAdtTxtEventName.setTextColor(context.getResources().getColor(R.color.red));
            }
            else
            {
                itemScoAdtTxtEventName.setTextColor(context.getResources().getColor(R.color.black));
            }
            //打卡显示
            if (productionValue.getGrantType().equals("checkGrant") || productionValue.getGrantType().equals
                    ("applyPauseCheck"))
            {
                itemScoAdtTxtEventName.setTextColor(context.getResources().getColor(R.color.black));
                itemScoAdtTxtEventName.setText(productionValue.getCycleNum() + "    " + productionValue
                        .getImgTotal());
                isDkImg.setVisibility(View.VISIBLE);
            }
            else
            {
                isDkImg.setVisibility(View.GONE);
            }

            //日期是否过期
            itemScoAdtTxtTime.setText(productionValue.getOpertime() != null ?
                    YqDateUtil.currentTime(productionValue.getOpertime()) : "");
            if (productionValue.getOpertime() != null)
            {
                // The time must start with year and month separated by "-", and the month part
                // must be a plain integer or parsing fails.
                int month = Integer.parseInt(productionValue.getOpertime().split("-")[1]);
                int year = Integer.parseInt(productionValue.getOpertime().split("-")[0]);
                // The month is zero-padded for the label, so month 7 shows as "07月产值".
                String monthStr = month < 10 ? "0" + month : month + "";
                tvDate.setText(monthStr + "月产值");
                // Earlier periods use the theme color: with the current year and month 5, a
                // month-4 record turns theme-colored while a month-5 record stays black, and any
                // record from an earlier year is theme-colored whatever its month.
                if (curYear > year)
                {
                    tvDate.setTextColor(context.getResources().getColor(R.color.themcolor));
                }
                else if (curYear == year)
                {
                    if (curMonth > month)
                    {
                        tvDate.setTextColor(context.getResources().getColor(R.color.themcolor));
                    }
                    else
                    {
                        tvDate.setTextColor(context.getResources().getColor(R.color.black));
                    }
                }
                else
                {
                    tvDate.setTextColor(context.getResources().getColor(R.color.black));
                }
            }
            else
            {
                tvDate.setText("");
            }

            //员工头像
            List<String> list = productionValue.getImgLists();
            ArrayList<HeadPicBean> headPicList = new ArrayList<>();
            // Without an image list a single avatar is built: the image path with sex "3" when
            // there is one, or else the employee name in the url slot with sex defaulting to "1".
            if (list == null || list.size() == 0)
            {
                HeadPicBean headPicBean = new HeadPicBean();
                if (TextUtils.isEmpty(productionValue.getImagePath()))
                {
                    headPicBean.setUrl(productionValue.getEmployeename());
                    headPicBean.setSex(TextUtils.isEmpty(productionValue.getSex()) ? "1" : productionValue.getSex());
                }
                else
                {
                    headPicBean.setUrl(productionValue.getImagePath());
                    headPicBean.setSex("3");
                }
                headPicList.add(headPicBean);
            }
            else
            {
                for (String str : list)
                {
                    HeadPicBean headPicBean = new HeadPicBean();
                    // Entries in the form "sex|url" are split into sex and url; entries without a
                    // pipe keep the whole string as url with sex "3".
                    if (str.contains("|"))
                    {
                        // The -1 limit keeps trailing empty parts, so "1|" still gives a second
                        // element, an empty url, instead of a missing index.
                        String[] strs = str.split("\\|", -1);
                        headPicBean.setSex(strs[0]);
                        headPicBean.setUrl(strs[1]);
                    }
                    else
                    {
                        headPicBean.setSex("3");
                        headPicBean.setUrl(str);
                    }
                    headPicList.add(headPicBean);
                }
            }

            itemTaskImg.setHeadList(headPicList);
            //金额
            itemScoAdtTxtPoint.setText(productionValue.getScore() + "元");

            // Score type "2" is red; "1", any other value and null are all green.
            if ("1".equals(productionValue.getScoretype()))
            {
                itemScoAdtTxtPoint.setTextColor(context.getResources().getColor(R.color.green));
            }
            else if ("2".equals(productionValue.getScoretype()))
            {
                itemScoAdtTxtPoint.setTextColor(context.getResources().getColor(R.color.red));
            }
            else
            {
                itemScoAdtTxtPoint.setTextColor(context.getResources().getColor(R.color.green));
            }

            // A negative score shows its magnitude in red by removing every "-" from the text; a
            // value between -1 and 0 truncates to 0 here, so it keeps its minus sign and the
            // score-type color.
            if (productionValue.getScore().intValue() < 0)
            {
                String str = itemScoAdtTxtPoint.getText().toString().replaceAll("-", "");
                itemScoAdtTxtPoint.setText(str);
                itemScoAdtTxtPoint.setTextColor(context.getResources().getColor(R.color.red));
            }
            // 无效状态
            if (productionValue.getBjstatus() != null && productionValue.getBjstatus()
                    .equals("0"))
            {
                ivNoPay.setVisibility(View.VISIBLE);
            }
            else
            {
                ivNoPay.setVisibility(View.GONE);
            }
            // Label and gray color are reset on every bind because several status cases below
            // replace the text and color.
            itemArrival.setText("产值经办");
            itemArrival.setTextColor(Color.parseColor("#6B6B6B"));

            //经办人隐藏还是显示
            if (productionValue.getOperatorid() != null)
            {
                if (productionValue.getGrantType().equals("checkGrant") || productionValue.getGrantType().equals
                        ("applyPauseCheck"))
                {
                    // For check grant types the handler name is still filled in, but it and its
                    // label are hidden here and may be shown again by the status switch.
                    itemArrival_name.setVisibility(View.INVISIBLE);
                    itemArrival.setVisibility(View.INVISIBLE);
                    itemArrival_name.setText(productionValue.getOperatorid().split("\\|")[0]);
                }
                else
                {
                    itemArrival_name.setVisibility(View.VISIBLE);
                    itemArrival.setVisibility(View.VISIBLE);
                    itemArrival_name.setText(productionValue.getOperatorid().split("\\|")[0]);
                }
            }
            else
            {
                itemArrival_name.setText("");
            }

            //待处理展示
            if (1 == productionValue.getRedDot())
            {
                ivPoint.setVisibility(View.VISIBLE);
            }
            else
            {
                ivPoint.setVisibility(View.GONE);
            }
            //正常单据显示

            tvDate.setVisibility(View.VISIBLE);
            ivIsprint.setVisibility(View.VISIBLE);
            itemArrival_name.setVisibility(View.VISIBLE);
            // czmin must be an integer string; its sign picks the color of the lower bound, while
            // the text drops the sign.
            int mix = Integer.parseInt(productionValue.getCzmin());
            // For czmin "-50" and czmax "200", str is "50-200元" and mix is -50, so "50" is red and
            // "200元" is green; czmin "0" also gives red, because only values above 0 are green.
            String str = productionValue.getCzmin().replaceAll("-", "") + "-" + productionValue.getCzmax() +
                    "元";
            SpannableString spanText = new SpannableString(str);
            // Since every "-" was removed from czmin, the first dash in str is always the range
            // separator.
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor(mix > 0 ? "#2AAC33" : "#FF0000"))
                    , 0, str.indexOf("-")
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#2AAC33")),
                    str.indexOf("-") + 1, str.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //暂停标识
            if (productionValue.getGrantType().equals("applyPauseCheck"))
            {
                itemScoAdtTxtPoint.setText(spanText);
                tvDate.setVisibility(View.INVISIBLE);
                ivIsprint.setVisibility(View.INVISIBLE);
                itemArrival_name.setVisibility(View.INVISIBLE);
            }

            // getStatus must be non-null, since a switch on a null String throws.
            switch (productionValue.getStatus())
            {
                case "1"://待经办
                    itemScoAdtTxtEventStatus.setText("待经办");
                    // Operatorid here is "name|ids" and must be non-null; the null check above
                    // does not guard this branch. Each comma-separated id must equal employeeid
                    // exactly.
                    String[] jbid1 = productionValue.getOperatorid().split("\\|");
                    // The status turns red only when the current employee is one of the handlers
                    // listed after the pipe.
                    if (jbid1.length > 1 && Arrays.asList(jbid1[1].split(",")).contains(employeeid))
                    {
                        itemScoAdtTxtEventStatus.setTextColor(context.getResources().getColor(R.color.red));
                    }
                    else
                    {
                        itemScoAdtTxtEventStatus.setTextColor(context.getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
                    }
                    // The supervisor check runs after the handler check, so a current employee
                    // listed as supervisor always ends up gray; the supervisor field must be
                    // non-null.
                    String[] jk1 = productionValue.getJkpersonid().split("\\|");
                    if (jk1.length > 1 && Arrays.asList(jk1[1].split(",")).contains(employeeid))
                    {
                        itemScoAdtTxtEventStatus.setTextColor(context.getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
                    }
                    // Pending check grants also show the allowed range instead of the amount.
                    if (productionValue.getGrantType().equals("checkGrant"))
                    {
                        itemScoAdtTxtPoint.setText(spanText);
                    }
                    if (productionValue.getGrantType().equals("applyPauseCheck"))
                    {
                        itemArrival.setText("申请暂停");
                        itemArrival.setVisibility(View.VISIBLE);
                        itemArrival.setTextColor(Color.parseColor("#FF6633"));
                    }
                    // This repeats the earlier hiding of the handler name for check grant types
                    // while the status is pending.
                    if (productionValue.getGrantType().equals("checkGrant") || productionValue.getGrantType().equals
                            ("applyPauseCheck"))
                    {
                        itemArrival_name.setVisibility(View.INVISIBLE);
                    }
                    break;
                case "2"://待审核
                    itemScoAdtTxtEventStatus.setText("待审核");
                    // Only null and the bare "|" skip this block. Any other value must carry a
                    // comma list of ids after the pipe. As in status 1, each id must equal
                    // employeeid exactly.
                    if (productionValue.getCheckedid() != null && !productionValue.getCheckedid().equals("|"))
                    {
                        // Any value other than null and "|" needs at least one character after the
                        // pipe, otherwise index 1 does not exist.
                        String[] jbid2 = productionValue.getCheckedid().split("\\|")[1].split(",");
                        boolean isContain = false;
                        for (String checkId : jbid2)
                        {
                            if (checkId.equals(employeeid))
                            {
                                isContain = true;
                                break;
                            }
                        }
                        if (isContain)
                        {
                            itemScoAdtTxtEventStatus.setTextColor(context.getResources().getColor(R.color.red));
                        }
                        else
                        {
                            itemScoAdtTxtEventStatus.setTextColor(context.getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
                        }
                    }
                    else
                    {
                        itemScoAdtTxtEventStatus.setTextColor(context.getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
                    }

                    // As in status 1, supervisor membership overrides the red color set just
                    // above.
                    String[] jk2 = productionValue.getJkpersonid().split("\\|");
                    if (jk2.length > 1 && Arrays.asList(jk2[1].split(",")).contains(employeeid))
                    {
                        itemScoAdtTxtEventStatus.setTextColor(context.getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
                    }
                    // The label is always shown while awaiting review, and pause requests relabel
                    // it in orange.
                    itemArrival.setVisibility(View.VISIBLE);
                    if (productionValue.getGrantType().equals("applyPauseCheck"))
                    {
                        itemArrival.setText("申请暂停");
                        itemArrival.setVisibility(View.VISIBLE);
                        itemArrival.setTextColor(Color.parseColor("#FF6633"));
                    }
                    break;
                case "3"://已通过
                    itemScoAdtTxtEventStatus.setText("已通过");
                    itemScoAdtTxtEventStatus.setTextColor(context.getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
                    // The break inside this branch skips the visibility lines below, so an
                    // approved pause keeps the handler name hidden as set for pause requests
                    // earlier.
                    if (productionValue.getGrantType().equals("applyPauseCheck"))
                    {
                        itemArrival.setText("同意暂停");
                        itemArrival.setVisibility(View.VISIBLE);
                        itemArrival.setTextColor(Color.parseColor("#1AA0FD"));
                        break;
                    }
                    else if (productionValue.getGrantType().equals("checkGrant"))
                    {
                        // An approved check grant is relabeled, and the two lines after it make
                        // the name and label visible again after they were hidden for check grant
                        // types above.
                        itemArrival.setText("检查评定");
                    }
                    itemArrival_name.setVisibility(View.VISIBLE);
                    itemArrival.setVisibility(View.VISIBLE);
                    break;
                case "4"://已驳回
                    itemScoAdtTxtEventStatus.setText("已驳回");
                    itemScoAdtTxtEventStatus.setTextColor(context.getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
                    // Only a rejected pause request gets its own label; other rejected rows keep
                    // the default label set before the switch.
                    if (productionValue.getGrantType().equals("applyPauseCheck"))
                    {
                        itemArrival.setText("暂停驳回");
                        itemArrival.setVisibility(View.VISIBLE);
                        itemArrival.setTextColor(Color.parseColor("#6B6B6B"));
                    }
                    break;
            }
        }
    }
}
