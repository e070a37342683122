/*
 * Fills each task-execution row from a TargetInfo: a comment-count badge, an avatar grid, a reward
 * badge, status text and colour, and a day/hour/minute time panel. The holder looks up its views
 * in bindView; setData then rewrites them from the task. The time panel compares the end time with
 * now, with the finish time, or shows a fixed value, depending on status and newStatus. The search
 * string, replaced together with the data through setNewData, decides which part of the user name
 * and target name is coloured.
 */
package com.mivara.app.part_oa.oa_task_execute.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_salary.entity.HeadPicBean;
import com.mivara.app.part_cz.cz_salary.widget.wxiv.NineGridImageView;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.table.TargetInfo;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaskExeHomeAdapter extends BaseLvAdapter<TargetInfo> {
    /**
     * Null or empty means no highlighting at all, because each check uses TextUtils.isEmpty.
     */
    private String searchStr;

    public TaskExeHomeAdapter(Context context, List<TargetInfo> mList, String searchStr) {
        super(context, mList, R.layout.item_view_task_execute);
        this.searchStr = searchStr;
    }

    /**
     * The string is assigned before the superclass call, so any rebinding that call starts already
     * highlights with the new search string.
     */
    public void setNewData(List<TargetInfo> list, String searchStr) {
        this.searchStr = searchStr;
        super.setNewData(list);
    }

    @Override
    public BaseViewHolder<TargetInfo> getHolder(View view) {
        return new TaskExecuteHolder(view);
    }

    /**
     * One holder per row view: bindView stores the view references once, and setData refills them
     * for whichever task the row shows.
     */
    private class TaskExecuteHolder extends BaseViewHolder<TargetInfo>{
        private ImageView img_wanted;
        private NineGridImageView itemTaskImg;
        private TextView itemTaskLabName,tvCount;
        private TextView itemTaskLabTime;
        private TextView itemTaskLabDesc;
        private TextView itemTaskLabResult;

        private TextView timeDayTv;
        private TextView timeHourTv;
        private TextView timeMinuteTv;
        private TextView LabTime;
        private View item_line;

        TaskExecuteHolder(View view) {
            super(view);
        }
        @Override
        public void bindView(View convertView) {
            img_wanted = convertView.findViewById(R.id.img_wanted);
            itemTaskImg =  convertView.findViewById(R.id.itemTaskImg);
            itemTaskLabName = convertView.findViewById(R.id.itemTaskLabName);
            itemTaskLabTime =  convertView.findViewById(R.id.itemTaskLabTime);
            itemTaskLabDesc =  convertView.findViewById(R.id.itemTaskLabDesc);
            itemTaskLabResult =  convertView.findViewById(R.id.itemTaskLabResult);
            timeDayTv =  convertView.findViewById(R.id.timeDayTv);
            timeHourTv =  convertView.findViewById(R.id.timeHourTv);
            timeMinuteTv =  convertView.findViewById(R.id.timeMinuteTv);
            LabTime =  convertView.findViewById(R.id.LabTime);
            tvCount = convertView.findViewById(R.id.tv_count);
            item_line = convertView.findViewById(R.id.item_line);
        }

        @Override
        public void setData(int position, TargetInfo task) {
            // The first row hides its divider with INVISIBLE, which keeps its space, while every
            // other row shows it.
            item_line.setVisibility(position == 0 ? View.INVISIBLE :View.VISIBLE);
            // A count of 0 removes the badge with GONE; any other value, negative included, is
            // printed as is.
            if(task.getCommentNums()!= 0){
                tvCount.setText(String.valueOf(task.getCommentNums()));
                tvCount.setVisibility(View.VISIBLE);
            }else{
                tvCount.setVisibility(View.GONE);
            }
            // A fresh avatar list is built on every bind and then handed to the grid in one call.
            List<String> list = task.getImgpathList();
            ArrayList<HeadPicBean> headpicList = new ArrayList<>();
            //目标类型为 2 时为悬赏目标
            if(task.getTaskType().equals("2") && task.getStatus().equals("1") ){
                HeadPicBean headPicBean = new HeadPicBean();
                if(TextUtils.isEmpty(task.getUserImage())){//责任人头像
                    headPicBean.setUrl(task.getUsername());
                    headPicBean.setSex(TextUtils.isEmpty(task.getUsersex()) ? "1":task.getUsersex());//性别
                }else{
                    headPicBean.setUrl(task.getUserImage());
                    headPicBean.setSex("3");
                }
                headpicList.add(headPicBean);
            }else if(list==null || list.size()==0){
                HeadPicBean headPicBean = new HeadPicBean();
                if(TextUtils.isEmpty(task.getEmploreeImage())){
                    headPicBean.setUrl(task.getEmployeename());
                    headPicBean.setSex(TextUtils.isEmpty(task.getEmploreesex()) ? "1":task.getEmploreesex());
                }else{
                    headPicBean.setUrl(task.getEmploreeImage());
                    headPicBean.setSex("3");
                }
                headpicList.add(headPicBean);
            }else{
                for (String head : list) {
                    HeadPicBean headPicBean = new HeadPicBean();
                    // Entries with a bar are split into sex and url, using only the parts before
                    // and after the first bar. Example: "1|x|y" gives sex "1" and url "x". The -1
                    // limit keeps trailing empties, so "2|" gives an empty url. Entries without a
                    // bar keep the whole string as the url, with sex "3".
                    if(head.contains("|")){
                        String[] split = head.split("\\|", -1);
                        headPicBean.setSex(split[0]);
                        headPicBean.setUrl(split[1]);
                    }else {
                        headPicBean.setSex("3");
                        headPicBean.setUrl(head);
                    }
                    headpicList.add(headPicBean);
                }
            }
            itemTaskImg.setHeadList(headpicList);
            // Both texts are set again by the search blocks at the end of setData, which decide
            // their final content and colouring.
            itemTaskLabName.setText(task.getUsername());
            // A null start time leaves the label empty instead of formatting a date.
            itemTaskLabTime.setText(task.getStarttime() != null ? YqDateUtil.serviceToAppFormatWithTime(task.getStarttime()) : "");
            itemTaskLabDesc.setText(task.getTargetname());
            // A missing end or finish time counts as the current moment in every difference
            // computed below.
            Date endtime ;
            if(task.getEndtime() !=null){
                endtime = YqDateUtil.getDateFromServiceDateFormat(task.getEndtime());
            }else{
                endtime = new Date();
            }
            Date finallytime;
            if(task.getFinallytime() !=null){
                finallytime = YqDateUtil.getDateFromServiceDateFormat(task.getFinallytime());
            }else{
                finallytime = new Date();
            }
            //目标类型为 2 时为悬赏目标
            if (!task.getTaskType().equals("2")) {
                img_wanted.setVisibility(View.GONE);
            } else {
                img_wanted.setVisibility(View.VISIBLE);
                if (task.getStatus().equals("1")) {//立即领取
                    img_wanted.setBackgroundResource(R.drawable.task_wanted);
                } else {//已领取
                    img_wanted.setBackgroundResource(R.drawable.want_blue);
                }
            }

            // newStatus "6" takes precedence over status. The row reads as expired but still
            // counts down to the end time, or shows all zeros once that time has passed; no delay
            // is shown.
            if(task.getNewStatus().equals("6")){//已失效
                itemTaskLabResult.setText("已失效");
                itemTaskLabResult.setTextColor(context.getResources().getColor(R.color.red));
                LabTime.setText("剩余时间");
                timeDayTv.setTextColor(context.getResources().getColor(R.color.themcolor));
                timeHourTv.setTextColor(context.getResources().getColor(R.color.themcolor));
                timeMinuteTv.setTextColor(context.getResources().getColor(R.color.themcolor));
                //计算时间
                Date date = new Date();//获取当前时间

                long diff = endtime.getTime() - date.getTime();

                if (diff >= 0) {
                    // dateDiff is given the earlier date first; its result is read as days, hours
                    // and minutes at indexes 0, 1 and 2.
                    long[] dateArr = YqDateUtil.dateDiff(date, endtime);
                    long day = dateArr[0];
                    long time = dateArr[1];
                    long minute = dateArr[2];

                    // Each value gets a leading zero only below 10: 3 becomes "03", 12 stays "12",
                    // and 105 prints as "105".
                    if (day < 10) {
                        timeDayTv.setText("0" + day);
                    } else {
                        timeDayTv.setText(String.valueOf(day));
                    }

                    if (time < 10) {
                        timeHourTv.setText("0" + time);
                    } else {
                        timeHourTv.setText(String.valueOf(time));
                    }

                    if (minute < 10) {
                        timeMinuteTv.setText("0" + minute);
                    } else {
                        timeMinuteTv.setText(String.valueOf(minute));
                    }
                }else{//超过截止时间
                    timeDayTv.setText("00");
                    timeHourTv.setText("00");
                    timeMinuteTv.setText("00");
                }
            }else{
                // Status chooses the result text and colour, and status "1" words its text by task
                // type. A status or type not listed here leaves the text and colour unchanged.
                switch (task.getStatus()) {
                    case "1":
                        switch (task.getTaskType()){
                            case "1":
                                itemTaskLabResult.setText("未接受");
                                break;
                            case "2":
                                itemTaskLabResult.setText("悬赏中");
                                break;
                            case "3":
                                itemTaskLabResult.setText("待确认");
                                break;
                        }
                        itemTaskLabResult.setTextColor(context.getResources().getColor(R.color.red));
                        break;
                    case "2":
                        itemTaskLabResult.setText("进行中");
                        itemTaskLabResult.setTextColor(context.getResources().getColor(R.color.themcolor));
                        break;
                    case "3":
                        itemTaskLabResult.setText("已完成");
                        itemTaskLabResult.setTextColor(context.getResources().getColor(R.color.green));
                        break;
                    case "4":
                        itemTaskLabResult.setText("返工中");
                        itemTaskLabResult.setTextColor(context.getResources().getColor(R.color.light_green));
                        break;
                    case "5":
                        itemTaskLabResult.setText("已考评");
                        itemTaskLabResult.setTextColor(context.getResources().getColor(R.color.task_b));
                        break;
                    case "7":
                        itemTaskLabResult.setText("已失效");
                        itemTaskLabResult.setTextColor(context.getResources().getColor(R.color.red));
                        break;
                    case "8":
                        itemTaskLabResult.setText("已终止");
                        itemTaskLabResult.setTextColor(context.getResources().getColor(R.color.normal_font));
                        break;
                }
                // Statuses "1", "2" and "4" count against the current time. At least one day left
                // shows remaining time in the theme colour, under one day shows it in orange, and
                // a passed end time shows the delay in red. Example: an end 30 hours ahead is
                // themed, 5 hours ahead is orange, and 2 hours ago is a red delay.
                if(task.getStatus().equals("1") || task.getStatus().equals("2") || task.getStatus().equals("4")){
                    //计算时间
                    Date date = new Date();//获取当前时间
                    long diff = endtime.getTime() - date.getTime();
                    // The threshold is one day, 86,400,000 milliseconds.
                    if (diff >= 24L *60* 60 * 1000) {

                        LabTime.setText("剩余时间");
                        long[] dateArr = YqDateUtil.dateDiff(date, endtime);
                        timeDayTv.setTextColor(context.getResources().getColor(R.color.themcolor));
                        timeHourTv.setTextColor(context.getResources().getColor(R.color.themcolor));
                        timeMinuteTv.setTextColor(context.getResources().getColor(R.color.themcolor));
                        long day = dateArr[0];
                        long time = dateArr[1];
                        long minute = dateArr[2];

                        if (day < 10) {
                            timeDayTv.setText("0" + day);
                        } else {
                            timeDayTv.setText(String.valueOf(day));
                        }

                        if (time < 10) {
                            timeHourTv.setText("0" + time);
                        } else {
                            timeHourTv.setText(String.valueOf(time));
                        }

                        if (minute < 10) {
                            timeMinuteTv.setText("0" + minute);
                        } else {
                            timeMinuteTv.setText(String.valueOf(minute));
                        }
                    } else if(diff >=0){
                        LabTime.setText("剩余时间");
                        long[] dateArr = YqDateUtil.dateDiff(date, endtime);
                        timeDayTv.setTextColor(context.getResources().getColor(R.color.text_orange));
                        timeHourTv.setTextColor(context.getResources().getColor(R.color.text_orange));
                        timeMinuteTv.setTextColor(context.getResources().getColor(R.color.text_orange));
                        long day = dateArr[0];
                        long time = dateArr[1];
                        long minute = dateArr[2];

                        if (day < 10) {
                            timeDayTv.setText("0" + day);
                        } else {
                            timeDayTv.setText(String.valueOf(day));
                        }

                        if (time < 10) {
                            timeHourTv.setText("0" + time);
                        } else {
                            timeHourTv.setText(String.valueOf(time));
                        }

                        if (minute < 10) {
                            timeMinuteTv.setText("0" + minute);
                        } else {
                            timeMinuteTv.setText(String.valueOf(minute));
                        }
                    }else {
                        // The arguments are swapped so the delay runs forward from the end time to
                        // now and stays non-negative.
                        long[] dateArr = YqDateUtil.dateDiff(endtime, date);
                        LabTime.setText("延误时间");
                        timeDayTv.setTextColor(context.getResources().getColor(R.color.red));
                        timeHourTv.setTextColor(context.getResources().getColor(R.color.red));
                        timeMinuteTv.setTextColor(context.getResources().getColor(R.color.red));
                        long day = dateArr[0];
                        long time = dateArr[1];
                        long minute = dateArr[2];

                        if (day < 10) {
                            timeDayTv.setText("0" + day);
                        } else {
                            timeDayTv.setText(String.valueOf(day));
                        }

                        if (time < 10) {
                            timeHourTv.setText("0" + time);
                        } else {
                            timeHourTv.setText(String.valueOf(time));
                        }

                        if (minute < 10) {
                            timeMinuteTv.setText("0" + minute);
                        } else {
                            timeMinuteTv.setText(String.valueOf(minute));
                        }
                    }
                }else if(task.getStatus().equals("7")){
                    LabTime.setText("延误时间");
                    timeDayTv.setText("30");
                    timeHourTv.setText("00");
                    timeMinuteTv.setText("00");
                    timeDayTv.setTextColor(context.getResources().getColor(R.color.red));
                    timeHourTv.setTextColor(context.getResources().getColor(R.color.red));
                    timeMinuteTv.setTextColor(context.getResources().getColor(R.color.red));
                }else {
                    // Every other status, including "3", "5", "8" and unlisted values, compares
                    // the finish time with the end time. Finishing at or before the end shows
                    // early time in the theme colour; finishing later shows the delay in red.
                    // Example: end 18:00 and finish 16:30 on the same day give a 90-minute early
                    // gap.
                    long diff = endtime.getTime() - finallytime.getTime();
                    long[] dateArr;
                    if (diff >= 0) {
                        LabTime.setText("提前时间");
                        dateArr = YqDateUtil.dateDiff(finallytime, endtime);
                        timeDayTv.setTextColor(context.getResources().getColor(R.color.themcolor));
                        timeHourTv.setTextColor(context.getResources().getColor(R.color.themcolor));
                        timeMinuteTv.setTextColor(context.getResources().getColor(R.color.themcolor));
                    }else {
                        dateArr = YqDateUtil.dateDiff(endtime, finallytime);
                        LabTime.setText("延误时间");
                        timeDayTv.setTextColor(context.getResources().getColor(R.color.red));
                        timeHourTv.setTextColor(context.getResources().getColor(R.color.red));
                        timeMinuteTv.setTextColor(context.getResources().getColor(R.color.red));
                    }

                    long day = dateArr[0];
                    long time = dateArr[1];
                    long minute = dateArr[2];

                    if (day < 10) {
                        timeDayTv.setText("0" + day);
                    } else {
                        timeDayTv.setText(String.valueOf(day));
                    }

                    if (time < 10) {
                        timeHourTv.setText("0" + time);
                    } else {
                        timeHourTv.setText(String.valueOf(time));
                    }

                    if (minute < 10) {
                        timeMinuteTv.setText("0" + minute);
                    } else {
                        timeMinuteTv.setText(String.valueOf(minute));
                    }
                }
            }

            // 判断搜索关键字是否为空
            if (!TextUtils.isEmpty(searchStr) && task.getUsername().contains(searchStr)) {
                int startIndex=task.getUsername().indexOf(searchStr);
                int endIndex=startIndex+searchStr.length();
                SpannableStringBuilder spannableString = new SpannableStringBuilder(task.getUsername());
                if (startIndex>=0&&endIndex>0) {
                    // INCLUSIVE_EXCLUSIVE makes text inserted at the span's start take the colour,
                    // while text inserted at its end stays plain.
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor))
                            ,startIndex,endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    itemTaskLabName.setText(spannableString);
                } else {
                    itemTaskLabName.setText(task.getUsername());
                }
            }else{
                itemTaskLabName.setText(task.getUsername());
            }

            //目标名称
            // 判断搜索关键字是否为空
            if (!TextUtils.isEmpty(searchStr) && task.getTargetname().contains(searchStr)) {
                // The target name follows the same rule, so one search string can colour the user
                // name, the target name, both, or neither.
                int startIndex=task.getTargetname().indexOf(searchStr);
                int endIndex=startIndex+searchStr.length();
                SpannableStringBuilder spannableString = new SpannableStringBuilder(task.getTargetname());
                if (startIndex>=0&&endIndex>0) {
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor))
                            ,startIndex,endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    itemTaskLabDesc.setText(spannableString);
                } else {
                    itemTaskLabDesc.setText(task.getTargetname());
                }
            }else{
                itemTaskLabDesc.setText(task.getTargetname());
            }

            // 判断搜索关键字是否为空
            if (!TextUtils.isEmpty(searchStr) && task.getTargetname().contains(searchStr)) {
                // indexOf finds the first match only, so later occurrences of the search string in
                // the target name stay uncoloured.
                int startIndex=task.getTargetname().indexOf(searchStr);
                int endIndex=startIndex+searchStr.length();
                SpannableStringBuilder spannableString = new SpannableStringBuilder(task.getTargetname());
                if (startIndex>=0&&endIndex>0) {
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor))
                            ,startIndex,endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    itemTaskLabDesc.setText(spannableString);
                } else {
                    itemTaskLabDesc.setText(task.getTargetname());
                }
            }else{
                itemTaskLabDesc.setText(task.getTargetname());
            }
        }
    }
}
