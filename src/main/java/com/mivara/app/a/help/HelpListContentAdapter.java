/*
 * Adapts a list of help entries to rows that show an icon and a title. getView reuses recycled
 * rows through a Holder tag, picks the icon from the entry's type and help type, and colors the
 * first occurrence of the search keyword in the title.
 */
package com.mivara.app.a.help;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.a.yiqi.entity.TyHelp;
import com.mivara.app.a.yiqi.model.DbManager;
import com.ralledor.app.R;

import java.util.List;

/**
 * 帮助中心适配器
 */
public class HelpListContentAdapter extends BaseAdapter {

    /**
     * Holds the list reference the caller passed in; the activity's item clicks index this same
     * list by position.
     */
    private List<TyHelp> list = null;
    private Context mContext;
    private String keyWords;

    public HelpListContentAdapter(List<TyHelp> tyHelps, Context context,String keyWords) {
        this.list = tyHelps;
        this.mContext = context;
        this.keyWords=keyWords;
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
        // Row ids are just positions, so they do not stay stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A null convertView means there is no row to recycle, so one is inflated and its views
        // are cached in a Holder tag; later binds then skip findViewById.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.help_list, null);
            holder.name =(TextView) convertView.findViewById(R.id.name);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (list.size() > 0) {
            TyHelp tyHelp = list.get(position);
            // Type "2" takes precedence over help type and always shows the video icon. Otherwise
            // a help type from "1" to "12" picks a menu icon.
            if (tyHelp.getType().equals("2")) {
                holder.avatar.setImageResource(R.drawable.help_video);
            } else if(tyHelp.getHelptype().equals("1")){
                // For help type "1" the icon depends on the stored permission, looked up on every
                // bind: with the my-score permission the row shows the score icon, otherwise the
                // reward-search icon.
                if (DbManager.getInstance().getPermission(true).isScore_myScore()) {
                    //绩效我的分值
                    holder.avatar.setImageResource(R.drawable.menu_my_score);
                } else {
                    holder.avatar.setImageResource(R.drawable.menu_reward_search);
                }
            }else if(tyHelp.getHelptype().equals("2")){
                //绩效分值排名
                holder.avatar.setImageResource(R.drawable.menu_score_rank);
            }else if(tyHelp.getHelptype().equals("3")){
                //绩效发布任务
                holder.avatar.setImageResource(R.drawable.menu_reward_task);
            }else if(tyHelp.getHelptype().equals("4")){
                //绩效待打分任务
                holder.avatar.setImageResource(R.drawable.menu_resp_score);
            }else if(tyHelp.getHelptype().equals("5")){
                //奖励申请
                holder.avatar.setImageResource(R.drawable.menu_reward_apply);
            }else if(tyHelp.getHelptype().equals("6")){
                //奖励到账查询
                holder.avatar.setImageResource(R.drawable.menu_reward_arrival);
            }else if(tyHelp.getHelptype().equals("7")){
                //奖励审核
                holder.avatar.setImageResource(R.drawable.menu_reward_audit);
            }else if(tyHelp.getHelptype().equals("8")){
                //奖励出账查询
                holder.avatar.setImageResource(R.drawable.menu_reward_normal);
            }else if(tyHelp.getHelptype().equals("11")){
                //绩效登记未工作日
                holder.avatar.setImageResource(R.drawable.menu_nowork_apply);
            }else if(tyHelp.getHelptype().equals("10")){
                //绩效请假
                holder.avatar.setImageResource(R.drawable.menu_leave_apply);
            }else if(tyHelp.getHelptype().equals("9")){
                //绩效执行任务
                holder.avatar.setImageResource(R.drawable.menu_task_execute);
            }else if(tyHelp.getHelptype().equals("12")){
                holder.avatar.setImageResource(R.drawable.help_contacts);
            }else {
                // Unknown help types clear the icon so a recycled row does not keep the previous
                // entry's image.
                holder.avatar.setImageDrawable(null);
            }


            // Highlighting applies only when the keyword is non-empty. contains is case-sensitive,
            // so "Task" does not match a title containing "task".
            if (keyWords!=null&&!keyWords.equals("")){
                if (tyHelp.getTitle().contains(keyWords)){
                    // Only the first match is colored. For the title "apply reward" and the
                    // keyword "reward", fstart is 6 and fend is 12, so characters 6 to 11 turn
                    // cyan.
                    int fstart = tyHelp.getTitle().indexOf(keyWords);
                    int fend = fstart + keyWords.length();
                    SpannableStringBuilder style=new SpannableStringBuilder(tyHelp.getTitle());
                    if (fstart >= 0 && fend > 0) {
                        style.setSpan(new ForegroundColorSpan(Color.CYAN),fstart,fend, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.name.setText(style);
                    }else {
                        holder.name.setText(tyHelp.getTitle());
                    }
                }else {
                    holder.name.setText(tyHelp.getTitle());
                }
            }else {
                holder.name.setText(list.get(position).getTitle());
            }
        }
        return convertView;
    }


    /**
     * Per-row cache of child views, stored as the row's tag.
     */
    class Holder {
        ImageView avatar;
        TextView name;
        TextView time;
        TextView message;
    }

}
