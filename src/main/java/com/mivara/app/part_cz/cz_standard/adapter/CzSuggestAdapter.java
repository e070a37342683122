/*
 * Binds production events into date sections of a pinned-header list, one PinnedItem per section,
 * with the item's title shown as the header. Each row shows the submitter, avatar, department,
 * time, value range and type label. It colours a status word by the add-status code and highlights
 * the first match of the search keyword in the event name. The owning fragment swaps in new
 * sections and a new keyword through setNewList, which redraws the list. The logged-in employee id
 * is read once in the constructor and used to mark second-review rows that list that employee.
 */
package com.mivara.app.part_cz.cz_standard.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.PinnedItem;
import com.mivara.app.yiqi.base.PinnedSectionViewHolder;
import com.mivara.app.yiqi.base.SectionedBaseAdapter;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.RoundImageView;
import com.ralledor.app.R;

import java.util.Arrays;
import java.util.List;

/**
 * 优化建议管理页面:
 */
public class CzSuggestAdapter extends SectionedBaseAdapter {
    /**
     * Sections in display order. The adapter keeps the caller's list itself, so rows show whatever
     * that list holds when the view next redraws.
     */
    private List<PinnedItem<ProductionEvent>> list;
    private Context context;
    private String keyWords;  //搜索关键字
    /**
     * Read once when the adapter is built, so an existing adapter does not see a later change of
     * logged-in user.
     */
    private final String employeeid;  //登录人的employeeid


    public CzSuggestAdapter(List<PinnedItem<ProductionEvent>> list, Context context,
                                        String keyWords) {
        this.list = list;
        this.context = context;
        this.keyWords = keyWords;
        this.employeeid = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
    }

    /**
     * Swaps both the section list and the highlight keyword, then asks the list view to rebind
     * every visible row and header.
     */
    public void setNewList(List<PinnedItem<ProductionEvent>> list, String keyWords) {
        this.list=list;
        this.keyWords = keyWords;
        this.notifyDataSetChanged();
    }

    /**
     * Rows are not exposed through getItem or getItemId. Click handlers read the event straight
     * from the section list by section and position.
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
        return list.size();
    }

    /**
     * Row count of one section. A section with an empty inner list produces a header with no rows.
     */
    @Override
    public int getCountForSection(int section) {
        return list.get(section).getList().size();
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        View view;
        AddStandardHolder holder;
        // A new row inflates the layout and stores its holder as the tag, while a recycled row
        // reuses that holder. setData must therefore reset every field a previous event may have
        // set.
        if (convertView == null) {
            holder = new AddStandardHolder();
            view = LayoutInflater.from(context).inflate
                    (R.layout.adapter_production_suggest_standard, null);
            holder.bindView(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder= (AddStandardHolder) view.getTag();
        }
        ProductionEvent standard=list.get(section).getList().get(position);
        // The flag is true for every row except the last in its section. For a section of three
        // rows, the divider shows under rows 0 and 1 and is hidden under row 2.
        holder.setData(standard, position != list.get(section).getList().size() - 1);
        return view;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        PinnedSectionViewHolder pinnedSectionViewHolder;
        View view;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.include_date_title, null);

            pinnedSectionViewHolder = new PinnedSectionViewHolder();
            pinnedSectionViewHolder.tvTitle = view.findViewById(R.id.tv_title);

            view.setTag(pinnedSectionViewHolder);
        } else {
            view = convertView;
            pinnedSectionViewHolder = (PinnedSectionViewHolder) view.getTag();
        }
        //显示分组的标题
        if(list.size()>0){
            pinnedSectionViewHolder.setText(list.get(section).getTitle());
        }
        return view;
    }

    private class AddStandardHolder{
        private RoundImageView ivPerson;
        private TextView tvPersonName,tvDepartment,tvTime,tvInfo,tvState,tvKind,tvKindValue,
                tvValueNum,tvName;
        private View llContent;
        public void bindView(View view){
            ivPerson = (RoundImageView) view.findViewById(R.id.iv_person);
            tvPersonName = (TextView) view.findViewById(R.id.tv_person_name);
            tvDepartment = (TextView) view.findViewById(R.id.tv_department);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvInfo = (TextView) view.findViewById(R.id.tv_info);
            tvState = (TextView) view.findViewById(R.id.tv_state);
            tvKind = (TextView) view.findViewById(R.id.tv_kind);
            tvKindValue = (TextView) view.findViewById(R.id.tv_kind_value);
            tvValueNum = (TextView) view.findViewById(R.id.tv_value_num);
            llContent = view.findViewById(R.id.ll_content);
            tvName = (TextView) view.findViewById(R.id.name_tv);
            line = view.findViewById(com.heiko.scan.R.id.line);
        }
        /**
         * Fills one recycled row. Each status branch sets both text and colour so that values from
         * the previous event do not remain.
         */
        public void setData(final ProductionEvent proEvent, boolean isLastItem){
            line.setVisibility(isLastItem ? View.VISIBLE : View.INVISIBLE);
            llContent.setVisibility(View.VISIBLE);
            // Status codes: "1" awaiting first review, "2" awaiting second review, "3" approved,
            // "4" rejected. Approved and rejected share the neutral colour.
            if ("1".equals(proEvent.getAddstatus())) {
                tvState.setText("待初审");
                tvState.setTextColor(context.getResources().getColor(R.color.bar_chart_rank_1));
            } else if ("2".equals(proEvent.getAddstatus())) {
                tvState.setText("待复审");
                String statusStr = proEvent.getFushen();
                // The bar is escaped because split takes a regular expression. For a value like
                // "x|a,b", the ids checked are "a" and "b".
                String[] arr = statusStr.split("\\|");
                if (arr.length > 1) {
                    // Red when the ids after the first bar include the logged-in employee id. A
                    // value without a bar gets the neutral colour instead.
                    if (Arrays.asList(arr[1].split(",")).contains(employeeid)){
                        tvState.setTextColor(context.getResources().getColor(R.color.red));
                    } else {
                        tvState.setTextColor(context.getResources().getColor(R.color.normal_font));
                    }
                } else {
                    tvState.setTextColor(context.getResources().getColor(R.color.text_nomal));
                }

            } else if ("3".equals(proEvent.getAddstatus())) {
                tvState.setText("已通过");
                tvState.setTextColor(context.getResources().getColor(R.color.text_nomal));
            } else if ("4".equals(proEvent.getAddstatus())) {
                tvState.setText("已驳回");
                tvState.setTextColor(context.getResources().getColor(R.color.text_nomal));
            }
            tvPersonName.setText(proEvent.getUsername());
            // A null creation time leaves the time field blank instead of being formatted.
            tvTime.setText(proEvent.getCreatetime() != null
                    ? YqDateUtil.currentTime(proEvent.getCreatetime()) : "");
            tvDepartment.setText(proEvent.getDepname());
            tvKind.setText(proEvent.getCzTypename());
            // Shows the range as "min - max元"; for example, 100 and 500 give "100 - 500元".
            tvValueNum.setText(proEvent.getCzmin() + " - " + proEvent.getCzmax() + "元");
            // With an image path, the avatar loader gets an empty name and the fixed "2" argument.
            // Without one, it gets the name and sex.
            if(!TextUtils.isEmpty(proEvent.getImgpath())){
                //有头像的时候
                ImageUtil.setImg(context,"",proEvent.getImgpath(),tvName,"2",ivPerson);
            } else {
                //当头像为空时候,需要根据姓名性别来设置。
                if(proEvent.getUsername()!=null && proEvent.getSex()!=null){
                    ImageUtil.setImg(context,proEvent.getUsername(),
                            proEvent.getImgpath(),tvName,proEvent.getSex(),ivPerson);
                }else{
                    // When the name or sex is missing, a missing name becomes "" and a missing sex
                    // defaults to "1".
                    ImageUtil.setImg(context,
                            TextUtils.isEmpty(proEvent.getUsername()) ? "" : proEvent.getUsername(),
                            proEvent.getImgpath(),tvName,
                            TextUtils.isEmpty(proEvent.getSex()) ? "1" : proEvent.getSex(),ivPerson);
                }
            }

            // Labels for type ids 1 to 3. Other ids clear the recycled row's label.
            if ("1".equals(proEvent.getCztypeid())) {
                tvKindValue.setText("实产值");
            } else if ("2".equals(proEvent.getCztypeid())) {
                tvKindValue.setText("虚产值");
            } else if ("3".equals(proEvent.getCztypeid())) {
                tvKindValue.setText("创富产值");
            } else {
                tvKindValue.setText("");
            }


            //名称颜色高亮显示
            if(keyWords == null || keyWords.equals("")){
                tvInfo.setText(proEvent.getEventname());
            }else {
                if(proEvent.getEventname().contains(keyWords)){
                    // Example: name "设备优化方案" with keyword "优化" gives start 2 and end 4, so
                    // characters 2 and 3 take the theme colour.
                    int start = proEvent.getEventname().indexOf(keyWords);
                    int end = start + keyWords.length();
                    SpannableStringBuilder style = new SpannableStringBuilder
                            (proEvent.getEventname());
                    if(start >= 0&&end > 0){
                        style.setSpan(new ForegroundColorSpan(context.getResources()
                                .getColor(R.color.themcolor)),start,end, Spannable
                                .SPAN_INCLUSIVE_EXCLUSIVE);
                        tvInfo.setText(style);
                    }else{
                        tvInfo.setText(proEvent.getEventname());
                    }
                }else{
                    // Names without the keyword are reset to plain text, so a recycled row drops
                    // its earlier highlight.
                    tvInfo.setText(proEvent.getEventname());
                }
            }
        }
        /**
         * Divider under the row, found in bindView and toggled at the start of setData.
         */
        private View line;
    }
}
