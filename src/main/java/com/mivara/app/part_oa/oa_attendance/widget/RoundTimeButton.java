/*
 * Round clock-in button that shows a shift label over a background image and drives its time text
 * through a CurrentTimeHandler bound to this view. Showing the button posts an immediate message
 * to that handler, and hiding it clears every pending message; startHandler and removeHandler do
 * the same on demand. The last refreshed time, attendance state and clock-in date are only stored
 * here so callers can read them back.
 */
package com.mivara.app.part_oa.oa_attendance.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_attendance.handler.CurrentTimeHandler;
import com.ralledor.app.R;

/**
 * description: 考勤打卡自定义view
 */
public class RoundTimeButton extends RelativeLayout {
    /**
     * A field initializer, so the handler exists before initView runs, and startHandler's null
     * check finds it set.
     */
    private CurrentTimeHandler handler = new CurrentTimeHandler(this);

    /**
     * Public, unlike the other child views, so code outside this class can write the displayed
     * time.
     */
    public TextView tvTime;
    private TextView tvClass;
    private ImageView ivBg;
    private String refreshTime;//刷新后当前时间
    private String refreshTimeState;//刷新后的考勤状态
    private String curDate;//打卡日期

    public String getCurDate() {
        return curDate;
    }

    public RoundTimeButton(Context context) {
        this(context, null);
    }

    public RoundTimeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates with this view as the parent, so the layout's children attach directly here and
        // findViewById finds them.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_roundtime_bt, this);
        tvClass = view.findViewById(R.id.tv_class);
        tvTime = view.findViewById(R.id.tv_time);
        ivBg = view.findViewById(R.id.iv_bg);
    }

    /**
     * 设置没打卡前刷新的时间
     */
    public void setRefreshTime(String time, String state, String date) {
        this.refreshTime = time;
        this.refreshTimeState = state;
        this.curDate = date;
    }

    public String getRefreshTime() {
        return refreshTime;
    }

    public String getRefreshTimeState() {
        return refreshTimeState;
    }

    public void setTvClass(String type) {
        tvClass.setText(type);
    }

    public void setBackgroud(int bg) {
        ivBg.setImageResource(bg);
    }

    public void setVisiable(boolean isVisiable) {
        setVisibility(isVisiable ? VISIBLE : GONE);
        if (isVisiable) {
            // Sends what 0 with no delay, so the handler runs on the next loop pass after the view
            // becomes visible.
            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 启动handler
     */
    public void startHandler() {
        if (handler != null) {
            // Clearing pending messages first stops repeated calls from queuing duplicate
            // messages.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 0);
        }
    }

    /**
     * 移除handler
     */
    public void removeHandler() {
        handler.removeCallbacksAndMessages(null);
    }

}
