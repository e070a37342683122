/*
 * Receives push events from the JPush SDK and turns each push's JSON extras into in-app navigation
 * and dialogs. The extras field sonType picks the target. startActivityByMessageType maps it to an
 * Intent and starts that Intent when the user opens a notification. switchDialog maps it to a
 * dialog shown on the screen held in NewMainActivity.mainActivity. Both paths share the dialog
 * fields stored on that activity, so opening a notification, or on Android O and later the arrival
 * of a newer push of kind 9, 10 or 16, dismisses the dialog an earlier push left open. Dialog
 * buttons send the user's answer through getConferenceSign, and every arriving notification also
 * refreshes the badge count.
 */
package com.mivara.app.yiqi.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.part_cz.cz_composite_score.activity.MngScoreHomeActivity;
import com.mivara.app.part_cz.cz_project.activity.CzProjectHomeActivity;
import com.mivara.app.part_login.SplashActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyHomeActivity;
import com.mivara.app.part_oa.oa_customer_mng.activity.CustomerRegistDetailActivity;
import com.mivara.app.part_oa.oa_schedule.activity.ConferenceContentActivity;
import com.mivara.app.part_oa.oa_schedule.activity.ScheduleContentActivity;
import com.mivara.app.part_oa.oa_schedule.activity.TodoContentActivity;
import com.mivara.app.part_oa.oa_schedule.entity.OaMeetingPeople;
import com.mivara.app.part_oa.oa_task_execute.activity.TaskDetailActivity;
import com.mivara.app.part_score.score_audit.activity.JkAuditHomeActivity;
import com.mivara.app.vip_voucher.activity.MoneyDeductDetailActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.utils.BadgeUtils;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.JpCzProjectDialog;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.ralledor.app.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Each receiver instance keeps its own cached NotificationManager, channel and Handler; only
 * channelId and notityId are static.
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";
    /**
     * The same id is passed to the NotificationChannel and to every builder, so the two must stay
     * equal for notifications to land on the channel created below.
     */
    public static String channelId = "com.mivara.app_channel";
    /**
     * Every Intent built here receives these flags. FLAG_ACTIVITY_NEW_TASK is needed because
     * activities are started from the receiver's Context, which is not an Activity.
     */
    int flags = Intent.FLAG_ACTIVITY_NEW_TASK;
    /**
     * Filled lazily on the first notification on Android O and later and reused afterwards, so
     * createNotificationChannel runs at most once per receiver instance.
     */
    private NotificationManager manager;
    private NotificationChannel channel;
    /**
     * Static, so the count carries across receiver instances; it grows by one per notification
     * built on Android O and later.
     */
    private static int notityId;
    /**
     * The no-argument constructor binds this Handler to the looper of the thread that creates the
     * receiver. It carries the single 1500 ms retry used when the main screen is not yet
     * available.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Custom messages are only logged; they never reach switchDialog or the navigation code.
        Log.e(TAG, "[onMessage] " + customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] 收到通知 " + message);
        // isStart is true here, so the target screen launches at once. Any dialog an earlier
        // arrival showed for this kind is dismissed inside startActivityByMessageType.
        startActivityByMessageType(context, message.notificationExtras, true);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // A missing value only logs and returns.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Each button value, including unknown ones, is only logged; none starts a screen or calls
        // the server.
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(final Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageArrived] " + message);

        // The title becomes the system notification title; the content is used both as
        // notification text and as the dialog message in switchDialog.
        String title = message.notificationTitle;
        String content = message.notificationContent;
        //获取消息数量
        requestMsgCount(context);
        //创建点击跳转
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // isStart false builds the Intent without launching it. For sonType 17, 3, 4, or 9
            // with an unknown meetType, the result is null. For kinds 9, 10 and 16 this call also
            // dismisses the dialog an older push left, which is why switchDialog runs after it.
            Intent intent = startActivityByMessageType(context, message.notificationExtras, false);
            PendingIntent pendingIntent = null;
            if (intent != null) {
                // The request code is always 0, and PendingIntents do not differ by extras.
                // FLAG_UPDATE_CURRENT therefore makes a later push for the same screen overwrite
                // the extras of an earlier one. FLAG_IMMUTABLE satisfies the mutability flag that
                // newer Android versions require.
                pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
            // Looked up once and kept in the field; only the Android O and later branch uses it.
            if (manager == null)
                manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // IMPORTANCE_LOW is fixed when the channel is first created, because the channel
            // object is cached after this.
            if (channel == null) {
                channel = new NotificationChannel(channelId, "激励宝", NotificationManager.IMPORTANCE_LOW);
                channel.enableLights(true);
                channel.enableVibration(true);
                manager.createNotificationChannel(channel);
            }
            // The channel id is set explicitly so the notification targets the channel created
            // above, and setAutoCancel removes the entry once it is tapped.
            Notification.Builder builder = new Notification.Builder(context)
                    .setCategory(Notification.CATEGORY_MESSAGE)
                    .setChannelId(channelId)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setAutoCancel(true);
            // The content intent is attached only when startActivityByMessageType produced an
            // Intent; both branches call build().
            if (pendingIntent != null)
                builder.setContentIntent(pendingIntent).build();
            else
                builder.build();
            // Incremented after building, once per arrival on Android O and later.
            notityId++;
        }
        //弹窗提示（在点击跳转之后：它关闭先前推送的弹窗）
        switchDialog(message.notificationExtras, content);


    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    /**
     * The registration id is only logged here; this class neither stores it nor sends it.
     */
    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        // Logs the connection state together with the registration id read back from the SDK.
        Log.e(TAG, "[onConnected] " + isConnected + " " + JPushInterface.getRegistrationID(context));
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Tag, alias and mobile-number results go to the base implementation unchanged.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {

        // Base handling runs first, and then isOn and source are logged.
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] " + "isOn:" + isOn + ",source:" + source);
    }

    /**
     * 设置消息数量
     */

    private void requestMsgCount(final Context context) {
        // A freshly constructed MessageCount is the request body, sent with the stored user cookie
        // and token. The call is asynchronous, so the badge changes after onNotifyMessageArrived
        // has already returned.
        MessageCount messageCount = new MessageCount();
        YqApiClient.getAPIService().getMessageCount(YqApplication.userCookie,
                YqApplication.getToken().getToken(), messageCount,
                new Callback<ReturnVo<MessageCount>>() {
                    @Override
                    public void success(ReturnVo<MessageCount> messageCountReturnVo, Response response) {
                        // Only status code 0 updates the badge. Any other code, and any failure
                        // below, calls nothing.
                        if (messageCountReturnVo.getStatusCode() == 0) {
                            MessageCount messageCount = messageCountReturnVo.getData();
                            int count = messageCount.getSumCount();
                            // The badge number is getSumCount from the response; null and 0 are
                            // passed to BadgeUtils as given.
                            BadgeUtils.showBubble(context, null, 0, count);
                        }

                    }

                    // Network and server errors are dropped silently.
                    @Override
                    public void failure(RetrofitError error) {
                    }
                });
    }

    /**
     * 弹窗
     */
    private void switchDialog(String extra, String conent) {
        // The extras are parsed again, independently of startActivityByMessageType. A missing key
        // throws JSONException, which is caught at the end, so a push lacking any field its branch
        // reads shows no dialog at all.
        JSONObject extraJson = null;
        try {
            extraJson = new JSONObject(extra);
            // type is read only to require its presence; without it, parsing stops before sonType.
            extraJson.getString("type");
            String sonType = extraJson.getString("sonType");
            Log.e(TAG, "switchDialog: " + sonType);
            // Kind 29 shows no dialog. It sends message 1 to the main screen's handler, retrying
            // once after 1500 ms if that handler is still null, for example while the app is still
            // starting. If the handler is still null then, nothing is sent.
            if (sonType.equals("29")) {
                if (NewMainActivity.getMhandler() != null) {
                    NewMainActivity.getMhandler().sendEmptyMessage(1);
                } else {
                    mHandler.postDelayed(() -> {
                        if (NewMainActivity.getMhandler() != null) {
                            NewMainActivity.getMhandler().sendEmptyMessage(1);
                        }
                    }, 1500);
                }
                return;
            }
            switch (sonType) {
                case "17":
                    // params must be a JSON string, and the main screen must already exist,
                    // because this kind has no delayed retry.
                    String params = (String) extraJson.get("params");
                    if (NewMainActivity.mainActivity == null || TextUtils.isEmpty(params)) {
                        return;
                    }
                    // params must hold "id=" before an "&". Example: "id=12&EmpId=34" gives
                    // voucher id "12" (from index 3 up to the "&" at index 5) and receiver "34"
                    // (everything after "EmpId=").
                    String replace1 = params.substring(params.indexOf("id=") + 3, params.indexOf("&"));//重新获取排除一些不必要的符号
                    String replace2 = params.substring(params.indexOf("EmpId=") + 6);
                    // Stored on the main activity so that opening the notification, through kind
                    // 17 in startActivityByMessageType, can dismiss it.
                    NewMainActivity.mainActivity.voucherDialog = new AlertDialog(NewMainActivity.mainActivity);
                    NewMainActivity.mainActivity.voucherDialog.setTextGravity(Gravity.LEFT);
                    NewMainActivity.mainActivity.voucherDialog.setMessage(conent);
                    NewMainActivity.mainActivity.voucherDialog.setPositiveButton("查看详情", true,
                            view -> {
                                Intent intent = new Intent(NewMainActivity.mainActivity, MoneyDeductDetailActivity.class);
                                intent.putExtra("voucherId", replace1);
                                intent.putExtra("receiveEmpId", replace2);
                                NewMainActivity.mainActivity.startActivity(intent);
                                NewMainActivity.mainActivity.voucherDialog.dismiss();
                            });
                    NewMainActivity.mainActivity.voucherDialog.setNegativeButton("稍后处理", true,
                            view -> {
                                NewMainActivity.mainActivity.voucherDialog.dismiss();
                            });
                    NewMainActivity.mainActivity.voucherDialog.show();
                    break;
                case "16":
                    // Needs both the main screen and non-empty content; like kind 17, it has no
                    // delayed retry.
                    if (NewMainActivity.mainActivity == null || TextUtils.isEmpty(conent)) {
                        return;
                    }
                    // zhpfmonth must be present but may be empty. The button then falls back to
                    // the previous month, the same rule startActivityByMessageType applies for
                    // kind 16.
                    String month = extraJson.getString("zhpfmonth");
                    NewMainActivity.mainActivity.unScoreDialog = new AlertDialog(NewMainActivity.mainActivity);
                    NewMainActivity.mainActivity.unScoreDialog.setMessage(conent);
                    NewMainActivity.mainActivity.unScoreDialog.setTextGravity(Gravity.LEFT);
                    NewMainActivity.mainActivity.unScoreDialog.setNegativeColor(NewMainActivity.mainActivity.getResources()
                            .getColor(com.ralledor.app.R.color.normal_font));
                    NewMainActivity.mainActivity.unScoreDialog.setPositiveButton("现在去评分", true,
                            view -> {
                                Intent intent = new Intent(NewMainActivity.mainActivity, MngScoreHomeActivity.class);
                                intent.putExtra("month", TextUtils.isEmpty(month) ? TimeUtil.getYearMonth(TimeUtil.getPreMonth()) : month);
                                NewMainActivity.mainActivity.startActivity(intent);
                                NewMainActivity.mainActivity.unScoreDialog.dismiss();
                            });
                    NewMainActivity.mainActivity.unScoreDialog.setNegativeButton("稍后再处理", true,
                            view -> {
                                NewMainActivity.mainActivity.unScoreDialog.dismiss();
                            });
                    NewMainActivity.mainActivity.unScoreDialog.show();
                    break;
                case "10":
                    // All six keys are read before statusType is tested, so a missing statusType2
                    // aborts the dialog even when statusType is not 7.
                    String statusType = extraJson.getString("statusType");
                    String targetInfoId = extraJson.getString("targetInfoId");
                    String projectName = extraJson.getString("projectName");
                    String userName = extraJson.getString("userName");
                    String createDate = extraJson.getString("createDate");
                    String statusType2 = extraJson.getString("statusType2");
                    // statusType "2" shows no dialog.
                    if ("2".equals(statusType)) {
                        break;
                    }
                    if (NewMainActivity.mainActivity != null) {
                        NewMainActivity.mainActivity.czProjectDialog = new JpCzProjectDialog(NewMainActivity.mainActivity,
                                targetInfoId, projectName, userName, createDate, statusType);
                        // Only statusType "7" calls setInvalidTime, passing true when statusType2
                        // is "0".
                        if ("7".equals(statusType)) {
                            NewMainActivity.mainActivity.czProjectDialog.setInvalidTime("0".equals(statusType2));
                        }
                        NewMainActivity.mainActivity.czProjectDialog.show();
                    } else {
                        // Same dialog, retried once after 1500 ms if the main screen is not ready;
                        // the lambda reuses the strings already parsed.
                        mHandler.postDelayed(() -> {
                            if (NewMainActivity.mainActivity != null) {
                                NewMainActivity.mainActivity.czProjectDialog = new JpCzProjectDialog(NewMainActivity.mainActivity,
                                        targetInfoId, projectName, userName, createDate, statusType);
                                if ("7".equals(statusType)) {
                                    NewMainActivity.mainActivity.czProjectDialog.setInvalidTime("0".equals(statusType2));
                                }
                                NewMainActivity.mainActivity.czProjectDialog.show();
                            }
                        }, 1500);
                    }
                    break;
                case "9":
                    String oaMeetType = extraJson.getString("meetType");
                    String meetID = extraJson.getString("meetID");
                    String oaMeetingContent = extraJson.getString("content");
                    String employeeName = extraJson.getString("employeeName");
                    String starttime = extraJson.getString("meetstarttime");
                    String endtime = extraJson.getString("meetendtime");
                    String isAll = extraJson.getString("isAll");
                    String cancleReason = extraJson.getString("cancleReason");
                    String updateReason = extraJson.getString("updateReason");
                    // meetType "1" and "2" take the same path, and setDialogSchedule picks the
                    // heading from the type. Any meetType other than "1", "2" or "3" shows
                    // nothing.
                    switch (oaMeetType) {
                        case "1"://代办
                            if (NewMainActivity.mainActivity != null) {
                                setDialogSchedule(NewMainActivity.mainActivity, meetID, oaMeetType, oaMeetingContent);
                            } else {
                                mHandler.postDelayed(() -> {
                                    if (NewMainActivity.mainActivity != null) {
                                        setDialogSchedule(NewMainActivity.mainActivity, meetID, oaMeetType, oaMeetingContent);
                                    }
                                }, 1500);
                            }
                            break;
                        case "2":
                            if (NewMainActivity.mainActivity != null) {
                                setDialogSchedule(NewMainActivity.mainActivity, meetID, oaMeetType, oaMeetingContent);
                            } else {
                                mHandler.postDelayed(() -> {
                                    if (NewMainActivity.mainActivity != null) {
                                        setDialogSchedule(NewMainActivity.mainActivity, meetID, oaMeetType, oaMeetingContent);
                                    }
                                }, 1500);
                            }
                            break;
                        case "3":
                            //会议邀请
                            if (!TextUtils.isEmpty(cancleReason) && !"null".equals(cancleReason)) {
                                if (NewMainActivity.mainActivity != null) {
                                    // isCancel 0 selects the cancellation wording and the code-5
                                    // acknowledgement.
                                    setDialogConferenceCancel(NewMainActivity.mainActivity, meetID, employeeName, starttime, endtime, oaMeetingContent, isAll, 0, cancleReason, updateReason);
                                } else {
                                    mHandler.postDelayed(() -> {
                                        if (NewMainActivity.mainActivity != null) {
                                            setDialogConferenceCancel(NewMainActivity.mainActivity, meetID, employeeName, starttime, endtime, oaMeetingContent, isAll, 0, cancleReason, updateReason);
                                        }
                                    }, 1500);
                                }
                            } else if (!TextUtils.isEmpty(updateReason) && !"null".equals(updateReason)) {
                                if (NewMainActivity.mainActivity != null) {
                                    setDialogConferenceCancel(NewMainActivity.mainActivity, meetID, employeeName, starttime, endtime, oaMeetingContent, isAll, 1, cancleReason, updateReason);
                                } else {
                                    mHandler.postDelayed(() -> {
                                        if (NewMainActivity.mainActivity != null) {
                                            setDialogConferenceCancel(NewMainActivity.mainActivity, meetID, employeeName, starttime, endtime, oaMeetingContent, isAll, 1, cancleReason, updateReason);
                                        }
                                    }, 1500);
                                }
                            } else {
                                // With neither reason present, the invitation dialog with join,
                                // decline and wait buttons is shown.
                                if (NewMainActivity.mainActivity != null) {
                                    setDialogConference(NewMainActivity.mainActivity, meetID, employeeName, starttime, endtime, oaMeetingContent, isAll, cancleReason, updateReason);
                                } else {
                                    mHandler.postDelayed(() -> {
                                        if (NewMainActivity.mainActivity != null) {
                                            setDialogConference(NewMainActivity.mainActivity, meetID, employeeName, starttime, endtime, oaMeetingContent, isAll, cancleReason, updateReason);
                                        }
                                    }, 1500);
                                }
                            }
                            break;

                    }
                    break;
            }

        } catch (JSONException e) {
            // Parse errors are only printed; no dialog appears and nothing is retried.
            e.printStackTrace();
        }
    }

    /**
     * 代办，日历
     */
    private void setDialogSchedule(final Context context, String oaMeetID, String type, String title) {
        // The layout is inflated from the given context before the main-screen check; if the
        // screen is gone, the inflated view is simply discarded.
        View view1 = LayoutInflater.from(context).inflate(com.ralledor.app.R.layout.schedule_remind, null);
        TextView videoNow = (TextView) view1.findViewById(com.ralledor.app.R.id.video_now);
        TextView schedulename = (TextView) view1.findViewById(com.ralledor.app.R.id.schedule_name);
        TextView hothint = (TextView) view1.findViewById(com.ralledor.app.R.id.hot_hint);
        if (NewMainActivity.mainActivity == null) {
            return;
        }
        // Kept on the main activity as scheduleDialog, so that opening a kind-9 notification with
        // meetType "1" or "2" dismisses it.
        NewMainActivity.mainActivity.scheduleDialog = new MyDialog(NewMainActivity.mainActivity, com.ralledor.app.R.style.MyDialog, view1);
        if (type.equals("2")) {
            hothint.setText("您有新的共享日程");
        } else if (type.equals("1")) {
            hothint.setText("您有新的共享待办事项");
        }
        schedulename.setText(title);
        // The button reports code "3" for this meeting id with an empty remark and then closes the
        // dialog; it opens no screen itself.
        videoNow.setOnClickListener(view -> {
            getConferenceSign(oaMeetID, "3", "");
            NewMainActivity.mainActivity.scheduleDialog.dismiss();
        });

        NewMainActivity.mainActivity.scheduleDialog.show();

    }

    /**
     * 会议提
     */
    private void setDialogConference(final Context context, final String oaMeetID, String meetEmpName, String startTime, String endTime, String content, String isAll, String cancleReason, String updateReason) {
        // Builds the invitation dialog. wait sends code "3", noadd opens the reason dialog, and
        // add sends code "1".
        View view1 = LayoutInflater.from(context).inflate(com.ralledor.app.R.layout.conference_hint, null);
        TextView waitTv = (TextView) view1.findViewById(com.ralledor.app.R.id.wait_tv);
        TextView hothint = (TextView) view1.findViewById(com.ralledor.app.R.id.hot_hint);
        TextView noadd = (TextView) view1.findViewById(com.ralledor.app.R.id.noadd_tv);
        TextView add = (TextView) view1.findViewById(com.ralledor.app.R.id.add_tv);
        TextView schedulename = (TextView) view1.findViewById(com.ralledor.app.R.id.schedule_name);
        TextView scheduletime = (TextView) view1.findViewById(com.ralledor.app.R.id.schedule_time);
        hothint.setText(meetEmpName + "发来了会议邀请");
        schedulename.setText(content);
        // The time text has four forms. isTimeOneEqual chooses between a single range and a
        // two-date form, and isAll "0" chooses dates with the all-day mark instead of clock times.
        // Example: isAll "0" with isTimeOneEqual false gives the start date, a dash, the end date
        // without year, then the all-day mark.
        if (YqDateUtil.isTimeOneEqual(startTime, endTime)) {
            if (isAll.equals("0")) {
                scheduletime.setText("时间：" + YqDateUtil.changeDateFormat(startTime) + " （全天）");
            } else {
                scheduletime.setText("时间：" + YqDateUtil.serviceToAppFormatWithTime(startTime) + "-" + YqDateUtil.currentTime(endTime));
            }
        } else {
            if (isAll.equals("0")) {
                scheduletime.setText("时间：" + YqDateUtil.changeDateFormat(startTime) + "-" + YqDateUtil.changeDateFormatWithoutYear(endTime) + " （全天）");
            } else {
                scheduletime.setText("时间：" + YqDateUtil.serviceToAppFormatWithTime(startTime) + "-" + YqDateUtil.appToCommentWithTime(endTime));
            }
        }

        // Checked after the view is filled. The dialog always attaches to the current main
        // activity, not to the context argument.
        if (NewMainActivity.mainActivity == null) {
            return;
        }
        // Stored as meetDialog, which startActivityByMessageType dismisses for kind 9 with
        // meetType "3".
        NewMainActivity.mainActivity.meetDialog = new MyDialog(NewMainActivity.mainActivity, com.ralledor.app.R.style.MyDialog, view1);
        waitTv.setOnClickListener(view -> {
            getConferenceSign(oaMeetID, "3", "");
            NewMainActivity.mainActivity.meetDialog.dismiss();

        });
        // Declining sends nothing yet; noPassShow sends code "2" only once a reason has been
        // entered.
        noadd.setOnClickListener(view -> {
            noPassShow(oaMeetID);
            NewMainActivity.mainActivity.meetDialog.dismiss();
        });
        add.setOnClickListener(view -> {
            getConferenceSign(oaMeetID, "1", "");
            NewMainActivity.mainActivity.meetDialog.dismiss();

        });
        NewMainActivity.mainActivity.meetDialog.show();

    }

    /**
     * Serves both cancelled (isCancel 0) and changed (isCancel 1) meetings. isCancel picks the
     * heading, which reason is shown and which code the single button sends.
     */
    private void setDialogConferenceCancel(final Context context, final String oaMeetID, String meetEmpName, String startTime, String endTime, String content, String isAll, int isCancel, String cancleReason, String updateReason) {
        View view1 = LayoutInflater.from(context).inflate(com.ralledor.app.R.layout.conference_cancel, null);
        TextView hothint = (TextView) view1.findViewById(com.ralledor.app.R.id.hot_hint);
        TextView schedulename = (TextView) view1.findViewById(com.ralledor.app.R.id.schedule_name);
        TextView scheduletime = (TextView) view1.findViewById(com.ralledor.app.R.id.schedule_time);
        TextView waitTv = (TextView) view1.findViewById(com.ralledor.app.R.id.wait_tv);
        TextView cancle_reson = (TextView) view1.findViewById(com.ralledor.app.R.id.cancel_reson);
        if (isCancel == 0) {
            hothint.setText(meetEmpName + "取消了会议");
            cancle_reson.setText("取消原因：" + cancleReason);
        } else {
            hothint.setText(meetEmpName + "修改了会议");
            cancle_reson.setText("修改原因：" + updateReason);
        }
        schedulename.setText(content);
        // Same four time formats as setDialogConference.
        if (YqDateUtil.isTimeOneEqual(startTime, endTime)) {
            if (isAll.equals("0")) {
                scheduletime.setText("时间：" + YqDateUtil.changeDateFormat(startTime) + " （全天）");
            } else {
                scheduletime.setText("时间：" + YqDateUtil.serviceToAppFormatWithTime(startTime) + "-" + YqDateUtil.currentTime(endTime));
            }
        } else {
            if (isAll.equals("0")) {
                scheduletime.setText("时间：" + YqDateUtil.changeDateFormat(startTime) + "-" + YqDateUtil.changeDateFormatWithoutYear(endTime) + " （全天）");
            } else {
                scheduletime.setText("时间：" + YqDateUtil.serviceToAppFormatWithTime(startTime) + "-" + YqDateUtil.appToCommentWithTime(endTime));
            }
        }
        if (NewMainActivity.mainActivity == null) {
            return;
        }
        // Stored as confernceDialog, which is dismissed on opening a kind-9 notification with
        // meetType "3".
        NewMainActivity.mainActivity.confernceDialog = new MyDialog(NewMainActivity.mainActivity, com.ralledor.app.R.style.MyDialog, view1);
        waitTv.setOnClickListener(view -> {

            // Cancel acknowledgements send code "5" and change acknowledgements code "4", both
            // with an empty remark.
            if (isCancel == 0) {
                getConferenceSign(oaMeetID, "5", "");
            } else {
                getConferenceSign(oaMeetID, "4", "");
            }
            NewMainActivity.mainActivity.confernceDialog.dismiss();
        });
        NewMainActivity.mainActivity.confernceDialog.show();

    }

    /**
     * 不参加原因是否填写对话框
     */
    private void noPassShow(final String oaMeetID) {
        // The layout is inflated with the main activity as context before the null check below.
        View view = LayoutInflater.from(NewMainActivity.mainActivity).inflate(com.ralledor.app.R.layout.cancelcomference_dialog, null);
        if (NewMainActivity.mainActivity == null) {
            return;
        }
        NewMainActivity.mainActivity.nopassDialog = new MyDialog(NewMainActivity.mainActivity, com.ralledor.app.R.style.MyDialog, view);
        Button cancel = (Button) view.findViewById(com.ralledor.app.R.id.negativeButton);
        Button confirm = (Button) view.findViewById(com.ralledor.app.R.id.positiveButton);
        TextView title = (TextView) view.findViewById(butterknife.R.id.title);
        EditText etReason = (EditText) view.findViewById(com.ralledor.app.R.id.nopass_et);
        title.setText("确认不参加吗？");
        etReason.setHint("请输入不参加原因");
        // The confirm button keeps the dialog open until a non-blank reason is entered.
        confirm.setOnClickListener(view1 -> {
            // trim() makes an all-space reason count as empty. For example, "   " shows the toast
            // and sends nothing.
            String strReason = etReason.getText().toString().trim();
            if (strReason.equals("")) {
                Toast.makeText(NewMainActivity.mainActivity, "原因不能为空", Toast.LENGTH_SHORT).show();
            } else {
                // The dialog closes before the request is sent. Because getConferenceSign ignores
                // the result, the UI shows nothing either way.
                NewMainActivity.mainActivity.nopassDialog.dismiss();
                //2：表示不参加
                getConferenceSign(oaMeetID, "2", strReason);
            }
        });
        // Closing here sends no code for the meeting.
        cancel.setOnClickListener(view1 -> {
            NewMainActivity.mainActivity.nopassDialog.dismiss();

        });
        NewMainActivity.mainActivity.nopassDialog.show();
    }


    /**
     * Posts one answer: the meeting id, the isconfirm code chosen by the caller ("1" join, "2"
     * decline with the reason as remark, "3", "4" or "5" from reminder buttons) and the remark. A
     * new YqApiClient is made per call, and both callbacks are empty.
     */
    private void getConferenceSign(String meetID, String isconfirm, String remark) {
        YqApiClient yqApiClient = new YqApiClient();
        OaMeetingPeople oaMeetingPeople = new OaMeetingPeople();
        oaMeetingPeople.setMeetID(meetID);
        oaMeetingPeople.setIsconfirm(isconfirm);
        oaMeetingPeople.setRemark(remark);
        yqApiClient.getConferenceSign(oaMeetingPeople, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    /**
     * Maps push extras to a target screen and returns its Intent, launching it only when isStart
     * is true. For several kinds it also dismisses the matching dialog stored on the main
     * activity, whatever the value of isStart.
     */
    private Intent startActivityByMessageType(final Context context, String extra, boolean isStart) {
        Intent intent = null;
        // These defaults stay when extras are null, empty or stop parsing early. sonType "0" falls
        // to the default branch and opens SplashActivity.
        String sonType = "0";
        String meetType = "";
        String targetInfoId = "";
        String taskId = "";
        String zhpfMonth = null;
        String meetID = "";
        String params = null;
        //"type":型类 ， "sonType"：子型类，"targetInfoId"：目标id
        if (extra != null && !extra.isEmpty()) {
            JSONObject extraJson;
            try {
                // Keys are read in this order, and the first missing one throws, so every later
                // variable keeps its default. Example: extras with type, sonType "11" and
                // targetInfoId but no meetType still open the customer screen with that id, while
                // params stays null.
                extraJson = new JSONObject(extra);
                extraJson.getString("type");
                sonType = extraJson.getString("sonType");
                targetInfoId = extraJson.getString("targetInfoId");
                meetType = extraJson.getString("meetType");
                meetID = extraJson.getString("meetID");
                // taskId is read from the same targetInfoId key, so kind 7 passes the target id as
                // the task.
                taskId = extraJson.getString("targetInfoId");
                zhpfMonth = extraJson.getString("zhpfmonth");
                params = (String) extraJson.get("params");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.e(TAG, "startActivityByMessageType: " + sonType + " ex:" + extra);
        // Covers an empty sonType from the JSON. Integer.valueOf below needs decimal digits; for
        // example, "16" selects the unscored-review branch.
        if (StringUtil.isEmpty(sonType))
            sonType = "0";
        switch (Integer.valueOf(sonType)) {
            case 14://绩效="14"
                intent = new Intent(context, MngScoreHomeActivity.class);
                // setFlags replaces any existing flags with exactly the class-wide value.
                intent.setFlags(flags);
                if (isStart) context.startActivity(intent);

                return intent;
            case 16://未评分
                intent = new Intent(context, MngScoreHomeActivity.class);
                // An empty zhpfmonth falls back to the previous month formatted by TimeUtil; a
                // non-empty value is passed unchanged.
                intent.putExtra("month", TextUtils.isEmpty(zhpfMonth) ? TimeUtil.getYearMonth(TimeUtil.getPreMonth()) : zhpfMonth);
                intent.setFlags(flags);
                if (isStart) context.startActivity(intent);

                // This runs even when isStart is false, which is how a newer arrival closes the
                // dialog an older push showed.
                if (NewMainActivity.mainActivity != null && NewMainActivity.mainActivity.unScoreDialog != null) {
                    NewMainActivity.mainActivity.unScoreDialog.dismiss();
                }
                return intent;
            case 17://优惠券
                // Handled only when the notification is opened and the main screen exists. This
                // branch never assigns intent, so it always returns null and arrivals get no
                // content intent.
                if (!isStart || NewMainActivity.mainActivity == null || TextUtils.isEmpty(params))
                    return intent;
                String replace1 = params.substring(params.indexOf("id=") + 3, params.indexOf("&"));//重新获取排除一些不必要的符号
                String replace2 = params.substring(params.indexOf("EmpId=") + 6);
                Intent intent1 = new Intent(NewMainActivity.mainActivity, MoneyDeductDetailActivity.class);
                intent1.putExtra("voucherId", replace1);
                intent1.putExtra("receiveEmpId", replace2);
                // Started from the main activity itself, so the new-task flag is not set on this
                // Intent.
                NewMainActivity.mainActivity.startActivity(intent1);
                if (NewMainActivity.mainActivity.voucherDialog != null)
                    NewMainActivity.mainActivity.voucherDialog.dismiss();
                return intent;
            case 11://  ="11" 客户
                intent = new Intent(context, CustomerRegistDetailActivity.class);
                intent.putExtra("orgId", targetInfoId);
                intent.setFlags(flags);
                if (isStart) context.startActivity(intent);
                return intent;
            case 7:
                intent = new Intent(context, TaskDetailActivity.class);
                intent.setFlags(flags);
                intent.putExtra("task", taskId);
                if (isStart) context.startActivity(intent);
                return intent;
            case 15:
            case 26://="26" 钱款审批
            case 27://="27" 签单审批
                intent = new Intent(context, ApplyHomeActivity.class);
                intent.setFlags(flags);
                if (isStart) context.startActivity(intent);
                return intent;
            case 1:
            case 2:
            case 6://精控有关
                intent = new Intent(context, JkAuditHomeActivity.class);
                // setFlags on the next line overwrites what addFlags set, leaving exactly flags.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(flags);
                if (isStart) context.startActivity(intent);
                return intent;
            case 3:
            // Returns null, so these kinds start nothing and attach no content intent.
            case 4://不跳转
                return intent;

            case 10: //="10" 项目详情
                intent = new Intent(context, CzProjectHomeActivity.class);
                intent.setFlags(flags);
                if (isStart) context.startActivity(intent);

                // Closes the project dialog that switchDialog may have shown for an earlier
                // kind-10 push.
                if (NewMainActivity.mainActivity != null && NewMainActivity.mainActivity.czProjectDialog != null)
                    NewMainActivity.mainActivity.czProjectDialog.dismiss();
                return intent;

            case 9:
                // Only meetType "1", "2" and "3" build an Intent; any other value falls through
                // and returns null.
                switch (meetType) {
                    case "1"://代办
                        intent = new Intent(context, TodoContentActivity.class);
                        intent.putExtra("oameet", meetID);
                        intent.setFlags(flags);
                        if (isStart) context.startActivity(intent);

                        if (NewMainActivity.mainActivity != null && NewMainActivity.mainActivity.scheduleDialog != null)
                            NewMainActivity.mainActivity.scheduleDialog.dismiss();
                        return intent;
                    case "2"://日程
                        intent = new Intent(context, ScheduleContentActivity.class);
                        intent.putExtra("oameet", meetID);
                        intent.setFlags(flags);
                        if (isStart) context.startActivity(intent);
                        if (NewMainActivity.mainActivity != null && NewMainActivity.mainActivity.scheduleDialog != null)
                            NewMainActivity.mainActivity.scheduleDialog.dismiss();
                        return intent;
                    case "3"://会议
                        // Both meeting dialogs are closed, because either the change/cancel dialog
                        // or the invitation dialog may be showing for meetType "3".
                        if (NewMainActivity.mainActivity != null && NewMainActivity.mainActivity.confernceDialog != null)
                            NewMainActivity.mainActivity.confernceDialog.dismiss();
                        if (NewMainActivity.mainActivity != null && NewMainActivity.mainActivity.meetDialog != null)
                            NewMainActivity.mainActivity.meetDialog.dismiss();
                        intent = new Intent(context, ConferenceContentActivity.class);
                        intent.putExtra("oameet", meetID);
                        intent.setFlags(flags);
                        if (isStart) context.startActivity(intent);
                        return intent;
                }
                return intent;
            default://其他类型
                // Any unlisted number, including the default 0 used when the extras are missing,
                // opens SplashActivity.
                intent = new Intent(context, SplashActivity.class);
                intent.setFlags(flags);
                if (isStart) context.startActivity(intent);
                return intent;
        }
    }
}
