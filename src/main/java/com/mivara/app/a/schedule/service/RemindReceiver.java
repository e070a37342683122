/*
 * Handles a reminder broadcast whose extras carry a "type" and a "content" string. It shows a
 * dialog over whatever is on screen and posts a status-bar notification, and both lead to
 * ScheduleActivity. Type "2" is worded as a schedule and type "1" as a to-do item. The content
 * string becomes the item name in the dialog and the notification text.
 */
package com.mivara.app.a.schedule.service;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.mivara.app.a.schedule.ScheduleActivity;
import com.ralledor.app.R;

/**
 * 闹钟提醒广播
 * 包括弹窗 状态栏信息
 */
public class RemindReceiver extends BroadcastReceiver {

    /**
     * Never assigned in this class, so it keeps Java's default of 0 and every reminder is posted
     * under id 0, replacing the previous one if it is still shown.
     */
    int notification_id;

    @Override
    public void onReceive(final Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        String content = intent.getStringExtra("content");
        Log.i("Receiver", type + "-------" + content);
        setdialogviedo(type, content, context); // 屏幕显示提醒
        sendNotification(type, content, context); // 显示状态栏通知
    }

    // 在屏幕显示提醒
    private void setdialogviedo(String type, String content, final Context context) {
        // Inflated with no parent because the view is only attached to the dialog's window after
        // show().
        View view = LayoutInflater.from(context).inflate(R.layout.schedule_remind, null);
        TextView video_now = (TextView) view.findViewById(R.id.video_now);
        TextView schedule_name = (TextView) view.findViewById(R.id.schedule_name);
        TextView hot_hint = (TextView)view.findViewById(R.id.hot_hint);
        // Built from the receiver's context rather than an activity, which is why its window type
        // is raised to a system alert below.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.MyDialog).create();
            // Only "2" and "1" set the hint, and any other type leaves the layout's own text.
            if(type.equals("2")){
            hot_hint.setText("您有日程即将开始");}else if(type.equals("1")){
                hot_hint.setText("您有待办事项即将开始");
            }
            schedule_name.setText(content);
            video_now.setText("点击查看");
        // dialog可以在activity外弹出
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        video_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A receiver's context is not an activity, so the new-task flag is needed to start
                // one; the dialog is then dismissed.
                Intent it = new Intent(context, ScheduleActivity.class);
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(it);
                dialog.dismiss();
            }
        });
        dialog.show();
        // Set after show() so the inflated reminder layout replaces the alert dialog's default
        // content in the window.
        dialog.getWindow().setContentView(view);
    }

    private void sendNotification(String type, String content, Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        builder.setSmallIcon(com.hyphenate.easeui.R.drawable.ic_launcher);
        builder.setWhen(System.currentTimeMillis());
        // As in the dialog, any type other than "2" or "1" leaves the notification without a
        // title.
        if(type.equals("2")){
        builder.setContentTitle("您有日程即将开始");}else if(type.equals("1")){
            builder.setContentTitle("您有待办事项即将开始");
        }
        builder.setContentText(content);
        Intent intent = new Intent(context, ScheduleActivity.class);
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent, 0);
        builder.setContentIntent(pi);
        builder.setDefaults(-1); // 声音 震动 闪烁全部默认
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL; // 设置为自动取消
        manager.notify(notification_id, notification);
    }
}
