/*
 * Builds each row of a project list: the creation date, a day, hour and minute gap against the
 * project's stop time, a comment badge, a grid of member avatars, a colored state label and the
 * project name with the search keyword highlighted. The adapter holds the current keyword and the
 * signed-in employee's id, and its inner holder reads both while binding. A new keyword therefore
 * has to come in through setNewData to reach the rows. The holder first caches its views in
 * bindView and then fills them in setData for each position.
 */
package com.mivara.app.part_cz.cz_project.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_project.entity.CzProject;
import com.mivara.app.part_cz.cz_project.entity.EmpInfo;
import com.mivara.app.part_cz.cz_salary.entity.HeadPicBean;
import com.mivara.app.part_cz.cz_salary.widget.wxiv.NineGridImageView;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CzProjectMyAdapter extends BaseLvAdapter<CzProject> {

    /**
     * Search text whose first match in each project name is colored; null or empty turns
     * highlighting off.
     */
    private String keyWords;
    /**
     * Read once when the adapter is built and compared with each project's user id to decide
     * whether a state 1 project shows the fixed badge; it stays the same for the adapter's whole
     * lifetime.
     */
    private final String employeeid;

    public void setNewData(List<CzProject>mlist,String keyWords){
        // Stored before the parent replaces the list so rows bound from the new data use the new
        // keyword, not the old one.
        this.keyWords = keyWords;
        super.setNewData(mlist);
    }

    public CzProjectMyAdapter(Context mContext, List<CzProject> mlist,String keyWords) {
        super(mContext, mlist, R.layout.adapter_cz_project_my);
        this.keyWords = keyWords;
        employeeid = DbManager.getInstance().getEmployeeInfo(true)
                .getEmployeeid();
    }

    @Override
    public BaseViewHolder<CzProject> getHolder(View contentView) {
        // Each inflated row gets its own holder, which keeps references to that row's child views.
        return new CzMyAdapter(contentView);
    }


    private class CzMyAdapter extends BaseViewHolder<CzProject> {
        private View itemLine;
        private NineGridImageView nineImg;
        private TextView tvPersonName;
        private TextView tvTime;
        private TextView tvTaskName;
        private TextView timeDayTv;
        private TextView timeHourTv;
        private TextView timeMinuteTv;
        private TextView tvState;
        private TextView stateInfo;
        private TextView tvCount;


        CzMyAdapter(View contentView) {
            super(contentView);
        }

        @Override
        public void bindView(View view) {
            // Each child view is looked up once and cached in a field; setData dereferences these
            // fields without checks, so the row layout must contain every one of these ids.
            itemLine = view.findViewById(R.id.item_line);
            nineImg = (NineGridImageView) view.findViewById(R.id.itemTaskImg);
            tvPersonName = (TextView) view.findViewById(R.id.tv_person_name);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvTaskName = (TextView) view.findViewById(R.id.tv_task_name);
            timeDayTv = (TextView) view.findViewById(R.id.timeDayTv);
            timeHourTv = (TextView) view.findViewById(R.id.timeHourTv);
            timeMinuteTv = (TextView) view.findViewById(R.id.timeMinuteTv);
            tvState = (TextView) view.findViewById(R.id.tv_state);
            stateInfo = (TextView) view.findViewById(R.id.LabTime);
            tvCount = (TextView) view.findViewById(R.id.tv_count);

        }

        @Override
        public void setData(int position, CzProject bean) {
            tvPersonName.setText(bean.getUserName() != null ? bean.getUserName() : "");
            // A null or empty establish time falls back to the input time.
            tvTime.setText(YqDateUtil.getDateFromAppDateFormat(TextUtils.isEmpty(bean.getEstablishTime()) ? bean.getInputtime() : bean.getEstablishTime()));
            Date stop = null;
            Date after = null;
            // States 3 and 4 compare the stop time with a recorded moment: the finish time for
            // state 3, the end time for state 4. Any missing time becomes now, so such rows change
            // with the clock on each bind.
            if("3".equals(bean.getState()) || "4".equals(bean.getState())){
                if (bean.getStopTime() != null) {
                    //项目截止时间
                    stop = YqDateUtil.getDateFromServiceDateFormat(bean.getStopTime());
                } else {
                    stop = new Date();
                }
                //任务的完成时间
                if("3".equals(bean.getState())){
                    if (bean.getFinishTime() != null) {
                        after = YqDateUtil.getDateFromServiceDateFormat(bean.getFinishTime());
                    } else {
                        after = new Date();
                    }

                }else{
                    if (bean.getEndTime() != null) {
                        after = YqDateUtil.getDateFromServiceDateFormat(bean.getEndTime());
                    } else {
                        after = new Date();
                    }
                }
                // Positive means the recorded moment came before the stop time; a gap of exactly
                // zero takes the red branch and shows zeros.
                long agoTime = stop.getTime() - after.getTime();
                if (agoTime > 0) {
                    //距离截止时间还有多少时间
                    stateInfo.setText("\u63d0\u524d\u65f6\u95f4");
                    long[] time = YqDateUtil.dateDiff(after, stop);
                    // Parts under 10 get a leading zero, so 2 days 2 hours 30 minutes reads 02,
                    // 02, 30.
                    timeDayTv.setText(time[0]<10?"0"+time[0]:time[0]+"");
                    timeHourTv.setText(time[1]<10?"0"+time[1]:time[1]+"");
                    timeMinuteTv.setText(time[2]<10?"0"+time[2]:time[2]+"");
                    // All three views are recolored on every bind, dark blue here and red below,
                    // so a recycled row never keeps the other branch's color.
                    timeDayTv.setTextColor(context.getResources().getColor(R.color.dark_blue));
                    timeHourTv.setTextColor(context.getResources().getColor(R.color.dark_blue));
                    timeMinuteTv.setTextColor(context.getResources().getColor(R.color.dark_blue));
                } else {
                    //距离截止时间已经多少时间
                    long[] time = YqDateUtil.dateDiff(stop, after);
                    // The stop time is the earlier date in this branch, so the arguments are
                    // swapped compared with the ahead branch.
                    timeDayTv.setText(time[0]<10?"0"+time[0]:time[0]+"");
                    timeHourTv.setText(time[1]<10?"0"+time[1]:time[1]+"");
                    timeMinuteTv.setText(time[2]<10?"0"+time[2]:time[2]+"");
                    stateInfo.setText("\u5ef6\u8bef\u65f6\u95f4");
                    timeDayTv.setTextColor(context.getResources().getColor(R.color.red));
                    timeHourTv.setTextColor(context.getResources().getColor(R.color.red));
                    timeMinuteTv.setTextColor(context.getResources().getColor(R.color.red));
                }
            }else {
                if (bean.getStopTime() != null) {
                    //项目截止时间
                    stop = YqDateUtil.getDateFromServiceDateFormat(bean.getStopTime());
                } else {
                    // With no stop time, stop is taken just before after, so the difference is
                    // zero or negative and the row lands in the red overdue style with near-zero
                    // figures.
                    stop = new Date();
                }
                // Open states always measure against the current time, so the figures are only as
                // fresh as the last bind.
                after = new Date();
                long agoTime = stop.getTime() - after.getTime();
                if (agoTime > 0) {
                    //距离截止时间还有多少时间
                    long[] time = YqDateUtil.dateDiff(after, stop);
                    timeDayTv.setText(time[0]<10?"0"+time[0]:time[0]+"");
                    timeHourTv.setText(time[1]<10?"0"+time[1]:time[1]+"");
                    timeMinuteTv.setText(time[2]<10?"0"+time[2]:time[2]+"");
                    stateInfo.setText("\u5269\u4f59\u65f6\u95f4");
                    timeDayTv.setTextColor(context.getResources().getColor(R.color.dark_blue));
                    timeHourTv.setTextColor(context.getResources().getColor(R.color.dark_blue));
                    timeMinuteTv.setTextColor(context.getResources().getColor(R.color.dark_blue));
                } else {
                    //距离截止时间已经多少时间
                    long[] time = YqDateUtil.dateDiff(after, stop);
                    // Here the later date stays first, unlike the closed-state overdue branch, so
                    // Math.abs strips any sign before the parts are padded.
                    int dl= (int) Math.abs(time[0]);
                    int h= (int) Math.abs(time[1]);
                    int m= (int) Math.abs(time[2]);
                    timeDayTv.setTextColor(context.getResources().getColor(R.color.red));
                    timeHourTv.setTextColor(context.getResources().getColor(R.color.red));
                    timeMinuteTv.setTextColor(context.getResources().getColor(R.color.red));
                    timeDayTv.setText(dl<10?"0"+dl:dl+"");
                    timeHourTv.setText(h<10?"0"+h:h+"");
                    timeMinuteTv.setText(m<10?"0"+m:m+"");
                    stateInfo.setText("\u5ef6\u8bef\u65f6\u95f4");
                }
            }
            //显示评论数量
            if("1".equals(bean.getState()) && bean.getUserid().equals(employeeid)){
                // A state 1 project owned by the signed-in employee shows a fixed badge of 1
                // whatever its comment count; otherwise a nonzero count is shown, and GONE removes
                // the badge's space when there is none.
                tvCount.setText("1");
                tvCount.setVisibility(View.VISIBLE);
            }else if(bean.getCommentNums()!=0 ){
                tvCount.setText(String.valueOf(bean.getCommentNums()));
                tvCount.setVisibility(View.VISIBLE);
            }else{
                tvCount.setVisibility(View.GONE);
            }
            // A fresh list is built on every bind and handed to the grid, so no avatar entries
            // carry over between recycled rows.
            ArrayList<HeadPicBean> lst = new ArrayList<HeadPicBean>();
           List<EmpInfo> empList=bean.getEmployeeInfos();
            for (int i = 0; i < empList.size(); i++) {
                HeadPicBean model = new HeadPicBean();
                EmpInfo info=empList.get(i);
                model.setName(info.getEmployeename());
                // Members without an image path pass their own sex and their name as the url;
                // members with a path get sex "3" and the path as url.
                model.setSex(StringUtil.isEmpty(info.getImagepath())?info.getSex():"3");
                model.setUrl(StringUtil.isEmpty(info.getImagepath())?info.getEmployeename():info.getImagepath());
                lst.add(model);
            }
            // With no members listed, one placeholder entry with fixed text and sex "3" keeps the
            // grid from being empty.
            if(lst.size()==0){
                HeadPicBean model = new HeadPicBean();
                model.setUrl("\u4eba\u5458\u5220\u9664");
                model.setSex("3");
                model.setName("\u4eba\u5458\u5220\u9664");
                lst.add(model);
            }
            nineImg.setHeadList(lst);

            String state = bean.getState();
            // A null state clears the label, and the divider and project name below are still set.
            if (state == null) {
                tvState.setText("");
                state = "";
            }
            // Switching on a null String would throw, hence the substitution above. Values with no
            // case leave the label's color, and for non-null values also its text, as the recycled
            // view last had them.
            switch (state) {
                case "1":
                    tvState.setText("\u5f85\u786e\u8ba4");
                    tvState.setTextColor(context.getResources().getColor(R.color.red));
                    break;
                case "3":
                    tvState.setText("\u5df2\u5b8c\u6210");
                    tvState.setTextColor(context.getResources().getColor(R.color.green_hint));
                    break;
                case "4":
                    tvState.setText("\u5df2\u7ec8\u6b62");
                    tvState.setTextColor(context.getResources().getColor(R.color.red));
                    break;
                case "2":
                    tvState.setText("\u8fdb\u884c\u4e2d");
                    tvState.setTextColor(context.getResources().getColor(R.color.themcolor));
                    break;
                case "5":
                    tvState.setText("\u8fd4\u5de5\u4e2d");
                    tvState.setTextColor(context.getResources().getColor(R.color.task_blue));
                    break;
                case "6":
                    tvState.setText("\u5df2\u5ef6\u671f");
                    tvState.setTextColor(context.getResources().getColor(R.color.normal_font));
                    break;
                case "7":
                    tvState.setText("\u5df2\u5931\u6548");
                    tvState.setTextColor(context.getResources().getColor(R.color.normal_font));
                    break;
            }
            //首项隐藏分割线
            if(position==0){
                // INVISIBLE still takes up the divider's space, unlike GONE.
                itemLine.setVisibility(View.INVISIBLE);
            }else{
                itemLine.setVisibility(View.VISIBLE);
            }
            //类容进行查找过滤
            if(!TextUtils.isEmpty(keyWords)){
                //项目名称包含关键字
                if(bean.getProjectName().contains(keyWords)){
                    //获取位置进行设置颜色
                    int index  = bean.getProjectName().indexOf(keyWords);
                    // Only the first occurrence is colored. Example: name "Alpha Beta" with
                    // keyword "Beta" gives index 6 and end 10, so characters 6 to 9 take the theme
                    // color.
                    int end = index + keyWords.length();
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(bean.getProjectName());
                    //让字体不同颜色
                    if (index >= 0 && end > 0) {
                        // INCLUSIVE_EXCLUSIVE lets text inserted at the span's start take the
                        // color, but not text inserted at its end.
                        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor)), index, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvTaskName.setText(spannableString);
                    }else{
                        tvTaskName.setText(bean.getProjectName());
                    }
                }else {
                    tvTaskName.setText(bean.getProjectName());
                }
            }else{
                // Every branch sets the name, plain or spanned, so a recycled row never keeps an
                // earlier highlight.
                tvTaskName.setText(bean.getProjectName());
            }
        }
    }

}
