/*
 * Shows log entries grouped under date titles in a sectioned list, with each PinnedItem giving one
 * section's title and its LogListVo rows. Section counts come from the list, while getItem and
 * getItemId return placeholders, so rows are reached through getList or a section and position
 * pair. Row views are inflated once and reused through a LogDetalHolder kept in the view tag. Its
 * setData sets the bound widgets from one LogListVo, comparing ids against empId for the share
 * icon and red dot. It also colours the first match of keyWords in the result text and the
 * employee name.
 */
package com.mivara.app.part_oa.oa_log_book.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_project.view.ImageViewRound;
import com.mivara.app.part_oa.oa_log_book.entity.LogListVo;
import com.mivara.app.yiqi.base.PinnedItem;
import com.mivara.app.yiqi.base.SectionedBaseAdapter;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.MRatingBar;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Arrays;

public class LogDetailAdapter extends SectionedBaseAdapter {

    /**
     * Sections in display order; setNewList replaces the whole list.
     */
    private ArrayList<PinnedItem<LogListVo>> list;
    private Context context;
    /**
     * Search text to highlight; empty or null turns highlighting off.
     */
    private String keyWords;
    /**
     * Current employee's id; only the four-argument constructor sets it.
     */
    private String empId;

    public LogDetailAdapter(ArrayList<PinnedItem<LogListVo>> list, Context context, String keyWords) {
        this.list = list;
        this.context = context;
        this.keyWords = keyWords;
    }

    public LogDetailAdapter(ArrayList<PinnedItem<LogListVo>> list, Context context, String keyWords, String empId) {
        this.list = list;
        this.context = context;
        this.keyWords = keyWords;
        this.empId = empId;
    }

    /**
     * The list and the keyword change together before one refresh, so highlights always match the
     * list shown.
     */
    public void setNewList(ArrayList<PinnedItem<LogListVo>> list, String keyWords) {
        this.list = list;
        this.keyWords = keyWords;
        notifyDataSetChanged();
    }

    public ArrayList<PinnedItem<LogListVo>> getList() {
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

    @Override
    public int getSectionCount() {
        return list.size();
    }

    @Override
    public int getCountForSection(int section) {
        // Section sizes are read from the live list on each call.
        return list.get(section).getList().size();
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        LogDetalHolder holder;
        // Inflates the layout and looks up child views only for a new view; a recycled view gets
        // its holder back from its tag.
        if (convertView == null) {
            holder = new LogDetalHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_log_detail, null);
            holder.line = convertView.findViewById(com.heiko.scan.R.id.line);
            holder.civ = (ImageViewRound) convertView.findViewById(R.id.iv_header);
            holder.tvAvator = (TextView) convertView.findViewById(R.id.tv_avator);
            holder.tvObject = (TextView) convertView.findViewById(R.id.tv_object);
            holder.tvCheckName = (TextView) convertView.findViewById(R.id.tv_check_name);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvTimesOne = (TextView) convertView.findViewById(R.id.tv_times_one);
            holder.tvTimesTwo = (TextView) convertView.findViewById(R.id.tv_times_two);
            holder.tvScore = (TextView) convertView.findViewById(R.id.tv_score);
            holder.tvState = (TextView) convertView.findViewById(R.id.tv_state);
            holder.tvEvent = (TextView) convertView.findViewById(R.id.tv_event);
            holder.tvNumber = (TextView) convertView.findViewById(R.id.tv_number);
            holder.ivVoice = (ImageView) convertView.findViewById(R.id.iv_voice);
            holder.rlTimes = convertView.findViewById(R.id.rl_times);
            holder.ivRedPoint = convertView.findViewById(R.id.iv_point);
            holder.ivShare = (ImageView) convertView.findViewById(R.id.iv_share);
            holder.ratingBarGray = (MRatingBar) convertView.findViewById(R.id.ratingBar_gray);
            holder.ivLogReapply = (ImageView) convertView.findViewById(R.id.iv_log_reapply);
            convertView.setTag(holder);
        } else {
            holder = (LogDetalHolder) convertView.getTag();
        }
        //设置数据
        holder.setData(list.get(section).getList().get(position),section,position);

        return convertView;
    }


    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        RelativeLayout layout;
        // Header views are reused the same way, with only the title text reset.
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = (RelativeLayout) inflator.inflate(R.layout.include_date_title, null);
        } else {
            layout = (RelativeLayout) convertView;
        }
        ((TextView) layout.findViewById(R.id.tv_title)).setText(list.get(section).getTitle());
        return layout;
    }


    private class LogDetalHolder {
        private ImageViewRound civ;
        private TextView tvAvator;
        private TextView tvObject;
        private TextView tvCheckName;
        private TextView tvTime;
        private TextView tvTimesOne;
        private TextView tvTimesTwo;
        private TextView tvScore;
        private TextView tvState;
        private TextView tvEvent;
        private TextView tvNumber;
        private ImageView ivVoice;
        private View rlTimes;
        private View ivRedPoint;
        private ImageView ivShare;
        private MRatingBar ratingBarGray;
        private ImageView ivLogReapply;
        private View line;

        public void setData(LogListVo item,int section,int position) {
            // The rating bar is display-only.
            ratingBarGray.setViewClickable(false);
            // The red dot starts hidden on each bind; the status branches below may turn it on.
            ivRedPoint.setVisibility(View.GONE);
            ivLogReapply.setVisibility("1".equals(item.getLogflag())?View.VISIBLE:View.GONE);
            line.setVisibility(position==0?View.INVISIBLE:View.VISIBLE);
            ImageUtil.setImg(context, item.getEmpname(), item.getImagePath(), tvAvator, item.getSex(), civ);
            ivVoice.setSelected("1".equals(item.getVoicestatu()));
            tvTime.setText(YqDateUtil.changeDateToTime2(item.getAddtime()));
            String checkName = item.getCheckname();
            // checkname holds text on both sides of a '|', and the part after it is shown:
            // "a,b|Team" shows "Team". The limit -1 keeps an empty trailing part, so "a,b|" shows
            // an empty name.
            if (!TextUtils.isEmpty(checkName) && checkName.contains("|")) {
                tvCheckName.setText(checkName.split("\\|", -1)[1]);
            } else {
                tvCheckName.setText("执行部");
            }

            // Because && binds tighter than ||, the share icon hides when the comma-separated check
            // ids include empId or when the log belongs to empId.
            if (!TextUtils.isEmpty(item.getCheck()) && Arrays.asList(item.getCheck().split(",")).contains(empId) || empId.equals(item.getEmpid())) {
                ivShare.setVisibility(View.INVISIBLE);
            } else {
                // The share icon is drawn selected when shareYou is "1".
                ivShare.setSelected("1".equals(item.getShareYou()));
                ivShare.setVisibility(View.VISIBLE);
            }


            // Status "1" shows the month's count against the minimum with an empty gray rating.
            // For example, monthtime "2" and minTime "5" give "2" and "/5次", and a blank minTime
            // gives "/0次".
            if ("1".equals(item.getStatus())) {// 待评阅
                tvState.setText("待评阅");
                tvState.setTextColor(context.getResources().getColor(R.color.red));
                tvScore.setVisibility(View.GONE);
                tvTimesOne.setText(item.getMonthtime());
                tvTimesTwo.setText("/" + (TextUtils.isEmpty(item.getMinTime()) ? "0" : item.getMinTime()) + "次");
                rlTimes.setVisibility(View.VISIBLE);
                ratingBarGray.setStarEmptyDrawable(context.getResources().getDrawable(R.drawable.log_rating_gray));
                ratingBarGray.setStar(0);
                // The red dot on a pending log appears when the ids before '|' include empId.
                if (!TextUtils.isEmpty(checkName)&&Arrays.asList(checkName.split("\\|")[0].split(",")).contains(empId)) {
                    ivRedPoint.setVisibility(View.VISIBLE);
                }
            } else if ("2".equals(item.getStatus())) {// 已评阅
                tvState.setText("已评阅");
                tvState.setTextColor(context.getResources().getColor(R.color.normal_font));
                tvScore.setText(item.getScoreB().concat("分"));
                rlTimes.setVisibility(View.GONE);
                tvScore.setVisibility(View.VISIBLE);
                ratingBarGray.setStarEmptyDrawable(context.getResources().getDrawable(R.drawable.log_rating_empty_yellow));
                ratingBarGray.setStar(item.getStar());
            } else if ("3".equals(item.getStatus())) {// 已评阅
                tvState.setText("已评阅");
                tvState.setTextColor(context.getResources().getColor(R.color.normal_font));
                tvScore.setText(item.getScoreB().concat("分"));
                rlTimes.setVisibility(View.GONE);
                tvScore.setVisibility(View.VISIBLE);
                ratingBarGray.setStarEmptyDrawable(context.getResources().getDrawable(R.drawable.log_rating_empty_yellow));
                ratingBarGray.setStar(item.getStar());
                // Status "3" also lights the red dot when the log belongs to empId.
                if (empId.equals(item.getEmpid())) {
                    ivRedPoint.setVisibility(View.VISIBLE);
                }
            } else if ("4".equals(item.getStatus())) {// 已读
                tvState.setText("已读");
                tvState.setTextColor(context.getResources().getColor(R.color.normal_font));
                tvScore.setText(item.getScoreB().concat("分"));
                rlTimes.setVisibility(View.GONE);
                tvScore.setVisibility(View.VISIBLE);
                ratingBarGray.setStarEmptyDrawable(context.getResources().getDrawable(R.drawable.log_rating_empty_yellow));
                ratingBarGray.setStar(item.getStar());
            }

            // The badge shows how many results the log has: blue when there are any, grey with "0"
            // when the list is empty or null.
            if (item.getListresult() != null && item.getListresult().size() > 0) {
                tvNumber.setText(String.valueOf(item.getListresult().size()));
                tvNumber.setBackgroundResource(R.drawable.round_blue);
            } else {
                tvNumber.setText("0");
                tvNumber.setBackgroundResource(R.drawable.round_grey);
            }
            // Only the first occurrence of keyWords is coloured. For example, resultstr "完成报表"
            // with keyWords "报表" gives start 2 and end 4, covering the last two characters.
            if (!TextUtils.isEmpty(keyWords) && item.getResultstr().contains(keyWords)) {
                int startPosition = item.getResultstr().indexOf(keyWords);
                int endPosition = startPosition+keyWords.length();
                SpannableStringBuilder builder = new SpannableStringBuilder(item.getResultstr());

                if (startPosition >= 0 && endPosition > 0) {
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor));
                    builder.setSpan(redSpan, startPosition, endPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvEvent.setText(builder);
                } else {
                    tvEvent.setText(item.getResultstr());
                }
            } else {
                tvEvent.setText(item.getResultstr());
            }

            // The employee name is highlighted the same way, first match only.
            if (!TextUtils.isEmpty(keyWords) && item.getEmpname().contains(keyWords)) {
                int startPosition = item.getEmpname().indexOf(keyWords);
                int endPosition = startPosition+keyWords.length();
                SpannableStringBuilder builder = new SpannableStringBuilder(item.getEmpname());
                if (startPosition >= 0 && endPosition > 0) {
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor));
                    builder.setSpan(redSpan, startPosition, endPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvObject.setText(builder);
                } else {
                    tvObject.setText(item.getEmpname());
                }
            } else {
                tvObject.setText(item.getEmpname());
            }

        }
    }
}
