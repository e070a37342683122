/*
 * Updates the launcher icon badge by broadcasting a badge-count intent that carries the app's
 * package name and, when known, its launch activity class. It then posts the given notification
 * under notifyId if one was passed.
 */
package com.mivara.app.yiqi.utils;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * 桌面图标角标：通过启动器的角标广播设置未读数
 */
public class BadgeUtils {

    /**
     * @param notification 随角标一起显示的通知，可为 null
     * @param notifyId     通知 id
     * @param count        未读数，0 清除角标
     */
    public static void showBubble(Context context, Notification notification, int notifyId, int count) {
        // A null context returns before anything is sent, so neither the badge nor the
        // notification is posted.
        if (context == null) {
            return;
        }
        // Apps with no launch intent get a null component, and the class-name extra is then left
        // out.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // Negative counts are clamped, so -3 is sent as 0, the same as an explicit clear.
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        if (component != null) {
            intent.putExtra("badge_count_class_name", component.getClassName());
        }
        context.sendBroadcast(intent);
        // The notification is posted only after the broadcast, and only when one was passed and
        // the notification service is available.
        if (notification != null) {
            android.app.NotificationManager nm = (android.app.NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                nm.notify(notifyId, notification);
            }
        }
    }
}
