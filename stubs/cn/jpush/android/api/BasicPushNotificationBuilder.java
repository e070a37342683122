// Stand-in for JPush (not served; a vendor push service): how a push notification is shown (sound, vibration, lights).
package cn.jpush.android.api;

import android.app.Notification;
import android.content.Context;

public class BasicPushNotificationBuilder {
    public int notificationDefaults = Notification.DEFAULT_ALL;
    public int notificationFlags = Notification.FLAG_AUTO_CANCEL;
    public int statusBarDrawable;

    public BasicPushNotificationBuilder(Context context) {
    }
}
