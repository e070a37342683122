// Stand-in for JPush (not served; a vendor push service): hands push broadcasts (registration, messages, notifications, connection) to the app's callbacks; no push service sends any here.
// The SDK sends a JPushMessageReceiver every event under one action, RECEIVE_MESSAGE (the receiver's manifest filter),
// naming the event (the action of the matching custom-receiver broadcast) in EXTRA_EVENT.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_EVENT = "cn.jpush.android.EVENT";

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle b = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        String action = ACTION_RECEIVE_MESSAGE.equals(intent.getAction()) ? b.getString(EXTRA_EVENT) : intent.getAction();
        // Only registration, custom-message, notification arrived/opened and connection events
        // reach a callback in this stub; the SDK also reports command, tag, alias, mobile-number
        // and dismiss results through the methods below, which this stub never calls.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            onRegister(context, b.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            // The message id and content type stay null here, unlike the SDK, which fills them
            // from the push it received.
            CustomMessage m = new CustomMessage();
            m.message = b.getString(JPushInterface.EXTRA_MESSAGE);
            m.title = b.getString(JPushInterface.EXTRA_TITLE);
            m.extra = b.getString(JPushInterface.EXTRA_EXTRA);
            onMessage(context, m);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)
                || JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            NotificationMessage m = new NotificationMessage();
            m.notificationTitle = b.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            m.notificationContent = b.getString(JPushInterface.EXTRA_ALERT);
            m.notificationExtras = b.getString(JPushInterface.EXTRA_EXTRA);
            if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
                onNotifyMessageArrived(context, m);
            } else {
                onNotifyMessageOpened(context, m);
            }
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(action)) {
            onConnected(context, b.getBoolean(JPushInterface.EXTRA_CONNECTION_CHANGE, false));
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
