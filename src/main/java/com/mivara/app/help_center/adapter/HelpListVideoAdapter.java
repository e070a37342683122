/*
 * List adapter that draws help entries as rows with an icon, a title and a divider line, with the
 * search keyword coloured in the title. It builds rows the same way as HelpListContentAdapter,
 * with Holder reuse, type "2" getting the video icon and helptype codes mapped to drawables. It
 * also hides the divider on the first row, and its icon table differs in a few codes. setNewData
 * swaps the list, context and keyword after construction, and the next getView calls read the new
 * values.
 */
package com.mivara.app.help_center.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.yiqi.entity.TyHelp;
import com.ralledor.app.R;

import java.util.List;

public class HelpListVideoAdapter extends BaseAdapter {
    private List<TyHelp> list;
    private Context mContext;
    private String keyWords;

    /**
     * The same list reference is kept, so changes the caller makes to that list show up on the
     * next redraw.
     */
    public HelpListVideoAdapter(List<TyHelp> list, Context mContext, String keyWords) {
        this.list = list;
        this.mContext = mContext;
        this.keyWords = keyWords;
    }

    /**
     * This method does not notify observers; the ListView shows the new data only once
     * notifyDataSetChanged is called or the rows are redrawn.
     */
    public void setNewData(List<TyHelp> list, Context mContext, String keyWords){
        this.list = list;
        this.mContext = mContext;
        this.keyWords = keyWords;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so ids are not tied to entries when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(mContext).inflate(R.layout.help_list, null);
            holder.name = (TextView) view.findViewById(R.id.name);
            // The divider is looked up as a plain View, because only its visibility is changed.
            holder.line = view.findViewById(R.id.line);
            holder.avatar = (ImageView) view.findViewById(R.id.avatar);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // Set on every bind because a recycled row may come from another position. INVISIBLE keeps
        // the line's space, so the first row has the same height as the others but no visible
        // line.
        holder.line.setVisibility(position==0 ? View.INVISIBLE:View.VISIBLE);
        if (list.size() > 0) {
            TyHelp tyHelp = list.get(position);
            // Type "2" wins over helptype, so video entries always show help_video whatever their
            // helptype.
            if (tyHelp.getType().equals("2")){
                holder.avatar.setImageResource(R.drawable.help_video);//视频描述
            }else {
                // The codes differ from HelpListContentAdapter: "39" maps to help_img_system_set
                // here. "38", "41", "42" and "43" have no case and fall to the default image.
                switch (tyHelp.getHelptype()){
                    case "1":
                        holder.avatar.setImageResource(R.drawable.menu_my_score);//我的积分
                        break;
                    case "2":
                        holder.avatar.setImageResource(R.drawable.menu_score_rank);//积分排名
                        break;
                    case "3":
                        holder.avatar.setImageResource(R.drawable.menu_reward_task);//悬赏任务
                        break;
                    case "4":
                        holder.avatar.setImageResource(R.drawable.menu_resp_score);//责任积分
                        break;
                    case "5":
                        holder.avatar.setImageResource(R.drawable.menu_reward_apply);//悬赏申请
                        break;
                    case "6":
                        holder.avatar.setImageResource(R.drawable.menu_reward_arrival);//悬赏任务到账
                        break;
                    case "7":
                        holder.avatar.setImageResource(R.drawable.menu_reward_hall);//悬赏大厅
                        break;
                    case "8":
                        holder.avatar.setImageResource(R.drawable.menu_reward_normal);//开启不中奖模式
                        break;
                    case "9":
                        holder.avatar.setImageResource(R.drawable.menu_task_execute);//任务执行设置
                        break;
                    case "10":
                        holder.avatar.setImageResource(R.drawable.menu_leave_apply);//请假申请
                        break;
                    case "11":
                        holder.avatar.setImageResource(R.drawable.menu_nowork_apply);//事假申请
                        break;
                    case "12":
                        holder.avatar.setImageResource(R.drawable.help_contacts);//通讯录
                        break;
                    case "14":
                        holder.avatar.setImageResource(R.drawable.menu_atten);//考勤管理
                        break;
                    case "15":
                        holder.avatar.setImageResource(R.drawable.menu_group_log);//团队日志设置
                        break;
                    case "16":
                        holder.avatar.setImageResource(R.drawable.schedule);//专享日程
                        break;
                    case "17":
                        holder.avatar.setImageResource(R.drawable.menu_my_production);//我的生产值
                        break;
                    case "18":
                        holder.avatar.setImageResource(R.drawable.menu_production_query);//生产值查询
                        break;
                    case "19":
                        holder.avatar.setImageResource(R.drawable.menu_production_rank);//生产值排名
                        break;
                    case "20":
                        holder.avatar.setImageResource(R.drawable.menu_production_value);//生产值设置
                        break;
                    case "21":
                        holder.avatar.setImageResource(R.drawable.menu_cz_project);//出纳管理
                        break;
                    case "22":
                        holder.avatar.setImageResource(R.drawable.menu_wages_master);//工资主管理
                        break;
                    case "23":
                        holder.avatar.setImageResource(R.drawable.menu_wage_person);//工资人员录入
                        break;
                    case "24":
                        holder.avatar.setImageResource(R.drawable.menu_value);
                        break;
                    case "25":
                        holder.avatar.setImageResource(R.drawable.menu_production_task);//生产任务登记
                        break;
                    case "26":
                        holder.avatar.setImageResource(R.drawable.menu_reward_search);//悬赏搜索
                        break;
                    case "39":
                        holder.avatar.setImageResource(R.drawable.help_img_system_set);//系统设置
                        break;
                    default:
                        holder.avatar.setImageResource(R.drawable.help_img_text);//默认图片
                        break;
                }
            }
            // Null or empty keyword means the plain title. Otherwise only the first case-sensitive
            // match is coloured: title "Video help" with keyword "help" gives start 6 and end 10.
            if (keyWords == null || keyWords.equals("")){
                holder.name.setText(list.get(position).getTitle());
            }else {
                if (tyHelp.getTitle().contains(keyWords)){
                    int start = tyHelp.getTitle().indexOf(keyWords);
                    int end = start + keyWords.length();
                    SpannableStringBuilder spanText = new SpannableStringBuilder(tyHelp.getTitle());
                    // The span runs from start up to end, exclusive, in R.color.themcolor.
                    if (start>=0 && end > 0){
                        spanText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.themcolor)), start, end,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.name.setText(spanText);
                    }else {
                        holder.name.setText(tyHelp.getTitle());
                    }
                }else {
                    holder.name.setText(tyHelp.getTitle());
                }
            }
        }
        return view;
    }

    /**
     * Per-row cache stored as the view tag; line holds the divider whose visibility depends on
     * position.
     */
    class Holder {
        public TextView name;
        public TextView message;

        public ImageView avatar;
        public View line;
    }

}
