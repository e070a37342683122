/*
 * Adapter for the attendance home page. Each row shows an icon and a title from a ScoreBean, and
 * all rows share one height that is fixed in the constructor. Only the two make-up-punch titles
 * can show an unread badge. Callers swap the whole list through setNewData. getItem and getItemId
 * return placeholders, so callers must read items from their own list.
 */
package com.mivara.app.part_oa.oa_attendance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivara.app.home.part_application.entity.ScoreBean;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;

import java.util.List;

/**
 * 考勤首页Adapter
 **/
public class AttendHomeAdapter extends BaseAdapter {

    private Context context;
    private List<ScoreBean> list;
    /**
     * Pixel height given to every row's root view; it is computed once, so a later screen-size
     * change is not reflected.
     */
    private double itemHeight; //item高度

    //设置本地数据
    public AttendHomeAdapter(Context context, List<ScoreBean> list,int headHeight) {
        this.list = list;
        this.context = context;
        // One third of the screen height left after reserving 265dp (if headHeight is 0) or 255dp
        // plus headHeight. headHeight is subtracted as-is, in pixels. Example: a 1920px screen at
        // density 3 with headHeight 0 gives (1920 - 795) / 3 = 375px.
        itemHeight = (DisplayUtil.getScreenHeight(context)-DisplayUtil.dp2px(context,headHeight==0?265.0f:255.0f)-headHeight)/3.0;
    }

    /**
     * The adapter keeps the given list reference, so a null list makes getCount throw.
     */
    public void setNewData(List<ScoreBean> mList) {
        list = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // No item or stable id is exposed, so listeners must index the list themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_attendance_home, null);
            holder.rlRoot = convertView.findViewById(R.id.rl_root);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.tvIcon = (TextView) convertView.findViewById(R.id.tv_icon);
            holder.tvMsg = (TextView) convertView.findViewById(R.id.tv_msg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cast requires rl_root's parent in the layout to be a LinearLayout; any other parent
        // throws ClassCastException.
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)holder.rlRoot.getLayoutParams();
        params.height=(int) itemHeight;
        holder.rlRoot.setLayoutParams(params);
        ScoreBean bean = list.get(position);
        holder.icon.setImageResource(list.get(position).getIcon());
        holder.tvIcon.setText(list.get(position).getTitle());
        // The badge is only considered for these two exact titles; every other row hides it.
        if("补卡记录".equals(list.get(position).getTitle())||"缺卡补卡".equals(list.get(position).getTitle())){
            // An empty or "0" count hides the badge. parseInt throws on a non-numeric count.
            // Example: "150" shows "99+" and "7" shows "7".
            if(!TextUtils.isEmpty(bean.getUnread())&&!bean.getUnread().equals("0")){
                holder.tvMsg.setText(bean.getUnread());
                if (Integer.parseInt(bean.getUnread()) > 99) {
                    holder.tvMsg.setText("99+");
                } else {
                    holder.tvMsg.setText(bean.getUnread());
                }
                holder.tvMsg.setVisibility(View.VISIBLE);
            }else{
                // Visibility is set on every path because recycled rows keep the previous row's
                // state.
                holder.tvMsg.setVisibility(View.GONE);
            }
        }else{
            holder.tvMsg.setVisibility(View.GONE);
        }
        return convertView;
    }


    class ViewHolder {
        private ImageView icon;
        private View rlRoot;
        private TextView tvIcon;
        private TextView tvMsg;
    }

}
