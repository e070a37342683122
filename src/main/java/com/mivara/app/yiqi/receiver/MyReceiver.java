package com.mivara.app.yiqi.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.part_cz.cz_composite_score.activity.MngScoreHomeActivity;
import com.mivara.app.part_cz.cz_project.activity.CzProjectHomeActivity;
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
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    /**
     * A BroadcastReceiver context is not an Activity, so startActivity from it needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    int flags = Intent.FLAG_ACTIVITY_NEW_TASK;
    public static String channelId = "com.mivara.app_channel";
    private static int notityId;
    /**
     * Bound to the looper of the thread that constructs the receiver. The delayed dialog retries
     * run there.
     */
    private Handler mHandler = new Handler();
    private NotificationManager manager;
    private NotificationChannel channel;


    /**
     * Dispatches the push actions by action string. An intent with no extras is ignored entirely,
     * including connection changes.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null)
            return;
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            bundle.getString("cn.jpush.android.REGISTRATION_ID");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String message = bundle.getString("cn.jpush.android.ALERT");
            // The in-app dialog and the badge refresh run for every received notification, on
            // every API level. The dialog is shown after the notification's intent is built,
            // which dismisses the dialogs of earlier pushes.
            requestMsgCount(context);
            // Notifications are only built here on API 26 and above, where a channel is required.
            // Lower API levels post nothing from this receiver.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                //安卓8.0起通知需要渠道
                Intent ackIntent = startActivityByMessageType(context, bundle, false);
                PendingIntent pendingIntent = null;
                if (ackIntent != null) {
                    // With request code 0 and FLAG_UPDATE_CURRENT, pushes that resolve to the same
                    // activity share one PendingIntent. Its extras are replaced by those of the
                    // newest push, so an older notification for that screen opens with the latest
                    // extras. A mutability flag is required from Android 12 on (targetSdk 31+).
                    pendingIntent = PendingIntent.getActivity(context, 0, ackIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                }

                if (manager == null) {
                    manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                }

                // A channel is created once per receiver instance. Creating a channel with an
                // existing id does not change its importance, so IMPORTANCE_LOW stays fixed until
                // the channel is deleted or the app is reinstalled.
                if (channel == null) {
                    channel = new NotificationChannel(channelId, "激励宝", NotificationManager.IMPORTANCE_LOW);
                    channel.enableLights(true);
                    channel.enableVibration(true);
                    manager.createNotificationChannel(channel);
                }

                Notification.Builder builder = new Notification.Builder(context)
                        .setCategory(Notification.CATEGORY_MESSAGE)  //设置通知的类别
                        .setChannelId(channelId)                     //设置渠道id
                        .setSmallIcon(R.drawable.ic_launcher)           //设置小图标
                        .setContentTitle(title)                         //设置标题
                        .setContentText(message)                        //设置内容
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE) //设置声音和震动提醒方式
                        .setAutoCancel(true);   //设置点击后通知自动删除
                Notification notification = pendingIntent != null ?
                        builder.setContentIntent(pendingIntent).build() : builder.build();
                // The counter is static and is incremented before use, so ids start at 1 and stay
                // distinct within the process. That lets notifications stack instead of replacing
                // each other. The count restarts with the process.
                notityId++;
                manager.notify(notityId, notification);
            }
            switchDialog(bundle, message);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            startActivityByMessageType(context, bundle, true);
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }


    /**
     * Shows an in-app dialog on the main activity for a push. Each sonType branch reads all of its
     * keys with getString before doing anything else. One missing key throws JSONException, which
     * is only logged, so no dialog appears.
     */
    private void switchDialog(Bundle bundle, String message) {
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        try {
            JSONObject jsonObject = new JSONObject(extra);
            jsonObject.getString("type");
            String sonType = jsonObject.getString("sonType");
            switch (sonType) {
                //会议
                case "9":
                    String meetType = jsonObject.getString("meetType");
                    String meetId = jsonObject.getString("meetID");
                    String scheduleName = jsonObject.getString("content");
                    String conference_msg_appleName = jsonObject.getString("employeeName");
                    String meetstarttime = jsonObject.getString("meetstarttime");
                    String meetendtime = jsonObject.getString("meetendtime");
                    String isAll = jsonObject.getString("isAll");
                    String cancleReason = jsonObject.getString("cancleReason");
                    String updateReason = jsonObject.getString("updateReason");
                    switch (meetType) {
                        case "2":       //日程
                            if (NewMainActivity.mainActivity != null) {
                                setDialogSchedule(NewMainActivity.mainActivity, meetId, meetType, scheduleName);
                            } else {
                                // The main activity is retried once, after 1500 ms. If it is still
                                // null then, this push never shows a dialog.
                                mHandler.postDelayed(() -> {
                                    if (NewMainActivity.mainActivity != null) {
                                        setDialogSchedule(NewMainActivity.mainActivity, meetId, meetType, scheduleName);
                                    }
                                }, 1500);
                            }
                            break;
                        case "1":       //代办
                            if (NewMainActivity.mainActivity != null) {
                                setDialogSchedule(NewMainActivity.mainActivity, meetId, meetType, scheduleName);
                            } else {
                                mHandler.postDelayed(() -> {
                                    if (NewMainActivity.mainActivity != null) {
                                        setDialogSchedule(NewMainActivity.mainActivity, meetId, meetType, scheduleName);
                                    }
                                }, 1500);
                            }
                            break;
                        case "3"://会议
                            // org.json returns a JSON null from getString as the text "null", so
                            // both checks are needed. The cancel reason is checked first. When
                            // both reasons are set, only the cancel dialog (type 0) is shown.
                            if (!TextUtils.isEmpty(cancleReason) && !"null".equals(cancleReason)) {
                                if (NewMainActivity.mainActivity != null) {
                                    setDialogConferenceCancel(NewMainActivity.mainActivity, meetId, conference_msg_appleName,
                                            meetstarttime, meetendtime, scheduleName, isAll, 0, cancleReason, updateReason);
                                } else {
                                    mHandler.postDelayed(() -> {
                                        if (NewMainActivity.mainActivity != null) {
                                            setDialogConferenceCancel(NewMainActivity.mainActivity, meetId, conference_msg_appleName,
                                                    meetstarttime, meetendtime, scheduleName, isAll, 0, cancleReason, updateReason);
                                        }
                                    }, 1500);
                                }
                                // This break leaves the meetType switch, so the update and invite
                                // dialogs below are skipped.
                                break;
                            }

                            //修改原因不为空
                            if (!TextUtils.isEmpty(updateReason) && !"null".equals(updateReason)) {
                                if (NewMainActivity.mainActivity != null) {
                                    setDialogConferenceCancel(NewMainActivity.mainActivity, meetId, conference_msg_appleName,
                                            meetstarttime, meetendtime, scheduleName, isAll, 1, cancleReason, updateReason);
                                } else {
                                    mHandler.postDelayed(() -> {
                                        if (NewMainActivity.mainActivity != null) {
                                            setDialogConferenceCancel(NewMainActivity.mainActivity, meetId, conference_msg_appleName,
                                                    meetstarttime, meetendtime, scheduleName, isAll, 1, cancleReason, updateReason);
                                        }
                                    }, 1500);
                                }
                                break;
                            }

                            if (NewMainActivity.mainActivity != null) {
                                setDialogConference(NewMainActivity.mainActivity, meetId, conference_msg_appleName,
                                        meetstarttime, meetendtime, scheduleName, isAll, cancleReason, updateReason);
                            } else {
                                mHandler.postDelayed(() -> {
                                    if (NewMainActivity.mainActivity != null) {
                                        setDialogConference(NewMainActivity.mainActivity, meetId, conference_msg_appleName,
                                                meetstarttime, meetendtime, scheduleName, isAll, cancleReason, updateReason);
                                    }
                                }, 1500);
                            }
                            break;
                    }
                    break;
                case "10":
                    String statusType = jsonObject.getString("statusType");
                    String targetInfoId = jsonObject.getString("targetInfoId");
                    String projectName = jsonObject.getString("projectName");
                    String userName = jsonObject.getString("userName");
                    String createDate = jsonObject.getString("createDate");
                    String statusType2 = jsonObject.getString("statusType2");
                    //statusType 为 2 时不弹框
                    if ("2".equals(statusType)) {
                        return;
                    }
                    if (NewMainActivity.mainActivity != null) {
                        // The dialog is stored on the main activity so that tapping the
                        // notification can dismiss it in startActivityByMessageType. Assigning a
                        // new one replaces the reference without dismissing the previous dialog.
                        NewMainActivity.mainActivity.czProjectDialog = new JpCzProjectDialog(NewMainActivity.mainActivity,
                                targetInfoId, projectName, userName, createDate, statusType);
                        // For statusType "7", the invalid-time flag is true only when statusType2
                        // is "0".
                        if ("7".equals(statusType)) {
                            NewMainActivity.mainActivity.czProjectDialog.setInvalidTime("0".equals(statusType2));
                        }
                        NewMainActivity.mainActivity.czProjectDialog.show();
                    } else {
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
                case "16":
                    // Unlike the other types, there is no delayed retry here. An empty alert text
                    // also suppresses the dialog.
                    if (NewMainActivity.mainActivity != null && !TextUtils.isEmpty(message)) {
                        // This is read only inside the branch. If the key is missing, the dialog
                        // is skipped through the JSONException handler.
                        String zhpfmonth = jsonObject.getString("zhpfmonth");
                        NewMainActivity.mainActivity.unScoreDialog = new AlertDialog(NewMainActivity.mainActivity);
                        NewMainActivity.mainActivity.unScoreDialog.setMessage(message);
                        NewMainActivity.mainActivity.unScoreDialog.setTextGravity(Gravity.LEFT);
                        NewMainActivity.mainActivity.unScoreDialog.setNegativeColor(NewMainActivity.mainActivity.getResources().getColor(com.ralledor.app.R.color.normal_font));
                        NewMainActivity.mainActivity.unScoreDialog.setPositiveButton("现在去评分", true, (v) -> {
                            Intent intent = new Intent(NewMainActivity.mainActivity, MngScoreHomeActivity.class);
                            // An empty month falls back to the previous month as formatted by
                            // TimeUtil.
                            intent.putExtra("month", TextUtils.isEmpty(zhpfmonth) ? TimeUtil.getYearMonth(TimeUtil.getPreMonth()) : zhpfmonth);
                            NewMainActivity.mainActivity.startActivity(intent);
                            NewMainActivity.mainActivity.unScoreDialog.dismiss();
                        });
                        NewMainActivity.mainActivity.unScoreDialog.setNegativeButton("稍后再处理", true, (v) -> {
                            NewMainActivity.mainActivity.unScoreDialog.dismiss();
                        });
                        NewMainActivity.mainActivity.unScoreDialog.show();
                    }
                    break;
                case "17":
                    // The cast requires "params" to be a JSON string; a number or an object throws
                    // ClassCastException.
                    String params = (String) jsonObject.get("params");
                    if (NewMainActivity.mainActivity != null && !TextUtils.isEmpty(params)) {
                        int idposition = params.indexOf("id=");
                        // "params" must contain "id=" followed later by "&". If there is no "&",
                        // substring throws. For example, "id=12&receiveEmpId=7" gives billId "12"
                        // and receiveEmpId "7".
                        String billId = params.substring(idposition + 3, params.indexOf("&"));
                        String receiveEmpId = params.substring(params.indexOf("EmpId=") + 6);

                        NewMainActivity.mainActivity.voucherDialog = new AlertDialog(NewMainActivity.mainActivity);
                        NewMainActivity.mainActivity.voucherDialog.setTextGravity(Gravity.LEFT);
                        NewMainActivity.mainActivity.voucherDialog.setMessage(message);
                        NewMainActivity.mainActivity.voucherDialog.setPositiveButton("查看详情", true, (v) -> {
                            Intent intent = new Intent(NewMainActivity.mainActivity, MoneyDeductDetailActivity.class);
                            intent.putExtra("voucherId", billId);
                            intent.putExtra("receiveEmpId", receiveEmpId);
                            NewMainActivity.mainActivity.startActivity(intent);
                            NewMainActivity.mainActivity.voucherDialog.dismiss();
                        });
                        NewMainActivity.mainActivity.voucherDialog.setNegativeButton("稍后处理", true, (v) -> {
                            NewMainActivity.mainActivity.voucherDialog.dismiss();
                        });
                        NewMainActivity.mainActivity.voucherDialog.show();
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the target Intent for a push. When isOpen is true it also starts that Intent. The
     * same result serves as the notification's content intent. A null return (sonType 3, 4 or 17,
     * or an unlisted meetType) leaves the notification with no tap action. The dialog dismiss
     * calls below run whether or not isOpen is set.
     */
    private Intent startActivityByMessageType(Context context, Bundle bundle, boolean isOpen) {
        Intent intent = null;
        String sonType = "0";
        String meetId = "";
        String meetType = "";
        String zhpfmonth = "";
        String params = null;
        String taskId = "";
        String orgId = "";
        if (bundle != null) {
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            try {
                // The keys are read in a fixed order, and getString throws on the first missing
                // key. Every field after that key keeps its default. For example, when "meetType"
                // is absent, meetId, taskId and zhpfmonth stay "" and params stays null.
                JSONObject jsonObject = new JSONObject(extra);
                // The value is discarded. The call only requires a "type" key to be present;
                // without it nothing below is read.
                jsonObject.getString("type");
                sonType = jsonObject.getString("sonType");
                // orgId and taskId both come from "targetInfoId". Which one is used depends on
                // sonType: 11 uses orgId, 7 uses taskId.
                orgId = jsonObject.getString("targetInfoId");
                meetType = jsonObject.getString("meetType");
                meetId = jsonObject.getString("meetID");
                taskId = jsonObject.getString("targetInfoId");

                zhpfmonth = jsonObject.getString("zhpfmonth");
                params = (String) jsonObject.get("params");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Only an empty sonType falls back to 0, which opens the main screen. Any other value must
        // parse as an int, because NumberFormatException is not caught here. If the JSON cannot be
        // parsed, sonType keeps its default "0".
        switch (Integer.valueOf(!StringUtil.isEmpty(sonType) ? sonType : "0")) {
            //会议
            case 9:
                // A meetType other than "1", "2" or "3" leaves intent null.
                switch (meetType) {
                    case "2":       //日程
                        intent = new Intent(context, ScheduleContentActivity.class);
                        intent.putExtra("oameet", meetId);
                        intent.setFlags(flags);
                        if (isOpen) {
                            context.startActivity(intent);
                        }
                        if (NewMainActivity.mainActivity != null
                                && NewMainActivity.mainActivity.scheduleDialog != null) {
                            NewMainActivity.mainActivity.scheduleDialog.dismiss();
                        }
                        break;
                    case "1":       //待办
                        intent = new Intent(context, TodoContentActivity.class);
                        intent.putExtra("oameet", meetId);
                        intent.setFlags(flags);
                        if (isOpen) {
                            context.startActivity(intent);
                        }
                        if (NewMainActivity.mainActivity != null
                                && NewMainActivity.mainActivity.scheduleDialog != null) {
                            NewMainActivity.mainActivity.scheduleDialog.dismiss();
                        }
                        break;
                    // Both the cancel/update dialog and the invite dialog are dismissed, since
                    // either may have been shown for a meeting push.
                    case "3":
                        if (NewMainActivity.mainActivity != null
                                && NewMainActivity.mainActivity.confernceDialog != null) {
                            NewMainActivity.mainActivity.confernceDialog.dismiss();
                        }
                        if (NewMainActivity.mainActivity != null
                                && NewMainActivity.mainActivity.meetDialog != null) {
                            NewMainActivity.mainActivity.meetDialog.dismiss();
                        }
                        intent = new Intent(context, ConferenceContentActivity.class);
                        intent.putExtra("oameet", meetId);
                        intent.setFlags(flags);
                        if (isOpen) {
                            context.startActivity(intent);
                        }
                        break;
                }
                break;
            case 10:
                intent = new Intent(context, CzProjectHomeActivity.class);
                intent.setFlags(flags);
                if (isOpen) {
                    context.startActivity(intent);
                }
                if (NewMainActivity.mainActivity != null
                        && NewMainActivity.mainActivity.czProjectDialog != null) {
                    NewMainActivity.mainActivity.czProjectDialog.dismiss();
                }
                break;
            case 11:
                intent = new Intent(context, CustomerRegistDetailActivity.class);
                intent.putExtra("orgId", orgId);
                intent.setFlags(flags);
                if (isOpen) {
                    context.startActivity(intent);
                }
                break;
            case 15:
            case 26:
            case 27:
                intent = new Intent(context, ApplyHomeActivity.class);
                intent.setFlags(flags);
                if (isOpen) {
                    context.startActivity(intent);
                }
                break;
            case 1:
            case 2:
            case 6:
                intent = new Intent(context, JkAuditHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(flags);
                if (isOpen) {
                    context.startActivity(intent);
                }
                break;
            case 16:
                intent = new Intent(context, MngScoreHomeActivity.class);
                // The same month fallback applies as in the sonType 16 dialog: an empty zhpfmonth
                // means the previous month.
                intent.putExtra("month", TextUtils.isEmpty(zhpfmonth) ? TimeUtil.getYearMonth(TimeUtil.getPreMonth()) : zhpfmonth);
                intent.setFlags(flags);
                if (isOpen) {
                    context.startActivity(intent);
                }
                if (NewMainActivity.mainActivity != null
                        && NewMainActivity.mainActivity.unScoreDialog != null) {
                    NewMainActivity.mainActivity.unScoreDialog.dismiss();
                }
                break;
            case 14:
                intent = new Intent(context, MngScoreHomeActivity.class);
                intent.setFlags(flags);
                if (isOpen) {
                    context.startActivity(intent);
                }
                break;
            case 17:
                if (isOpen && NewMainActivity.mainActivity != null
                        && !TextUtils.isEmpty(params)) {
                    int idposition = params.indexOf("id=");
                    // This uses the same query-string parsing as the sonType 17 branch in
                    // switchDialog. For example, "id=12&receiveEmpId=7" yields voucher "12" and
                    // employee "7".
                    String billId = params.substring(idposition + 3, params.indexOf("&"));
                    String receiveEmpId = params.substring(params.indexOf("EmpId=") + 6);
                    // This opens the detail screen directly from the main activity and leaves
                    // intent null, so no content intent is attached for this type.
                    Intent detailIntent = new Intent(NewMainActivity.mainActivity, MoneyDeductDetailActivity.class);
                    detailIntent.putExtra("voucherId", billId);
                    detailIntent.putExtra("receiveEmpId", receiveEmpId);
                    NewMainActivity.mainActivity.startActivity(detailIntent);
                    if (NewMainActivity.mainActivity.voucherDialog != null) {
                        NewMainActivity.mainActivity.voucherDialog.dismiss();
                    }
                }
                break;
            // These types have no target screen, so their notifications carry no content intent.
            case 3:
            case 4:
                break;
            case 7:
                intent = new Intent(context, TaskDetailActivity.class);
                intent.setFlags(flags);
                intent.putExtra("task", taskId);
                if (isOpen) {
                    context.startActivity(intent);
                }
                break;
            // This covers unknown codes and the "0" fallback: they open the main screen.
            default:
                intent = new Intent(context, NewMainActivity.class);
                intent.setFlags(flags);
                if (isOpen) {
                    context.startActivity(intent);
                }
                break;
        }
        return intent;

    }

    //打开主界面并切换到任务页，sonType 为 7 时 fragmentid 为 1，否则为 2
    public void startTaskList(Context context, int sonType) {
        Intent intent = new Intent(context, NewMainActivity.class);
        intent.setFlags(flags);
        intent.putExtra("switchTaskFragment", true);
        if (sonType == 7) {
            intent.putExtra("fragmentid", 1);
        } else {
            intent.putExtra("fragmentid", 2);
        }
        context.startActivity(intent);
    }

    /**
     * Refreshes the launcher badge with the server's total unread count. Failures are ignored, and
     * the badge is updated only for statusCode 0.
     */
    private void requestMsgCount(Context context) {
        MessageCount messageCount = new MessageCount();
        YqApiClient.getAPIService().getMessageCount(YqApplication.userCookie, YqApplication.getToken().getToken(), messageCount,
                new Callback<ReturnVo<MessageCount>>() {
                    @Override
                    public void failure(RetrofitError arg0) {

                    }

                    @Override
                    public void success(ReturnVo<MessageCount> returnVo, Response arg1) {
                        if (returnVo.getStatusCode() == 0) {
                            int result = returnVo.getData().getSumCount();
                            BadgeUtils.showBubble(context, null, 0, result);
                        }
                    }
                }
        );
    }


    /**
     * 日程通知弹出框
     *
     * @param context      上下文
     * @param ScheduleNo   日程ID
     * @param type         类型：2 日程，1 待办
     * @param ScheduleName 日程内容
     */

    private void setDialogSchedule(Context context, final String ScheduleNo, final String type, String ScheduleName) {
        View dialogView = LayoutInflater.from(context).inflate(com.ralledor.app.R.layout.schedule_remind, null);
        final TextView video_now = (TextView) dialogView.findViewById(com.ralledor.app.R.id.video_now);
        TextView schedule_name = (TextView) dialogView.findViewById(com.ralledor.app.R.id.schedule_name);
        TextView hot_hint = (TextView) dialogView.findViewById(com.ralledor.app.R.id.hot_hint);
        // The view is inflated before this check. Without a main activity, the method returns
        // before any dialog is created.
        if (NewMainActivity.mainActivity == null) return;
        NewMainActivity.mainActivity.scheduleDialog = new MyDialog(NewMainActivity.mainActivity, com.ralledor.app.R.style.MyDialog, dialogView);
        if (type.equals("2")) {
            hot_hint.setText("您有新的共享日程");
        } else if (type.equals("1")) {
            hot_hint.setText("您有新的共享待办事项");
        }
        schedule_name.setText(ScheduleName);
        // This button sends sign "3" for the shared schedule or to-do item, then closes the
        // dialog.
        video_now.setOnClickListener((view) -> {
            getConferenceSign(ScheduleNo, "3", "");
            NewMainActivity.mainActivity.scheduleDialog.dismiss();
        });
        NewMainActivity.mainActivity.scheduleDialog.show();
    }

    //参加与不参加请求
    private void getConferenceSign(String OA_Meeting, final String sign, String reason) {
        YqApiClient apiClient = new YqApiClient();
        OaMeetingPeople oaMeetingPeople = new OaMeetingPeople();
        oaMeetingPeople.setMeetID(OA_Meeting);
        oaMeetingPeople.setIsconfirm(sign);
        oaMeetingPeople.setRemark(reason);
        apiClient.getConferenceSign(oaMeetingPeople, new Callback<ReturnVo<String>>() {


            @Override
            public void failure(RetrofitError arg0) {

            }

            @Override
            public void success(ReturnVo<String> returnVo, Response arg1) {

            }
        });


    }

    /***
     * 会议邀请提醒
     *
     * @param OA_Meeting          会议ID
     * @param conference_msg_appleName 发起人
     * @param startTime           会议开始时间
     * @param endTime             会议结束时间
     * @param contentMatter       会议内容
     */
    private void setDialogConference(Context context, final String OA_Meeting, String conference_msg_appleName,
                                     String startTime, String endTime, final String contentMatter, String isAll, String cancleReason, String updateReason) {
        View dialogView = LayoutInflater.from(context).inflate(com.ralledor.app.R.layout.conference_hint, null);
        final TextView hot_hint = (TextView) dialogView.findViewById(com.ralledor.app.R.id.hot_hint);
        final TextView schedule_name = (TextView) dialogView.findViewById(com.ralledor.app.R.id.schedule_name);
        final TextView schedule_time = (TextView) dialogView.findViewById(com.ralledor.app.R.id.schedule_time);
        final TextView wait_tv = (TextView) dialogView.findViewById(com.ralledor.app.R.id.wait_tv);
        final TextView noadd_tv = (TextView) dialogView.findViewById(com.ralledor.app.R.id.noadd_tv);
        final TextView add_tv = (TextView) dialogView.findViewById(com.ralledor.app.R.id.add_tv);

        hot_hint.setText(conference_msg_appleName + "发来了会议邀请");
        schedule_name.setText(contentMatter);
        // Dates are shown as a single day or as a start–end range. isAll equal to "0" renders as
        // all-day, without times.
        if (YqDateUtil.isTimeOneEqual(startTime, endTime)) {//同一天的
            if (isAll.equals("0")) {
                schedule_time.setText("时间：" + YqDateUtil.changeDateFormat(startTime) + " （全天）");
            } else {
                schedule_time.setText("时间：" + YqDateUtil.serviceToAppFormatWithTime(startTime) + "-" + YqDateUtil.currentTime(endTime));
            }
        } else {
            if (isAll.equals("0")) {
                schedule_time.setText("时间：" + YqDateUtil.changeDateFormat(startTime) + "-" + YqDateUtil.changeDateFormatWithoutYear(endTime) + " （全天）");
            } else {
                schedule_time.setText("时间：" + YqDateUtil.serviceToAppFormatWithTime(startTime) + "-" + YqDateUtil.appToCommentWithTime(endTime));
            }
        }
        if (NewMainActivity.mainActivity == null) return;
        NewMainActivity.mainActivity.meetDialog = new MyDialog(NewMainActivity.mainActivity, com.ralledor.app.R.style.MyDialog, dialogView);
        wait_tv.setOnClickListener((view) -> {
            getConferenceSign(OA_Meeting, "3", "");
            NewMainActivity.mainActivity.meetDialog.dismiss();
        });
        noadd_tv.setOnClickListener((view) -> {
            // Declining opens a second dialog asking for a reason. The sign "2" request is sent
            // only from there.
            noPassShow(OA_Meeting);
            NewMainActivity.mainActivity.meetDialog.dismiss();
        });
        add_tv.setOnClickListener((view) -> {
            getConferenceSign(OA_Meeting, "1", "");
            NewMainActivity.mainActivity.meetDialog.dismiss();
        });
        NewMainActivity.mainActivity.meetDialog.show();
    }

    private void setDialogConferenceCancel(Context context, final String OA_Meeting, String conference_msg_appleName,
                                           String startTime, String endTime, final String contentMatter, String isAll, int type, String cancleReason, String updateReason) {
        View dialogView = LayoutInflater.from(context).inflate(com.ralledor.app.R.layout.conference_cancel, null);
        final TextView hot_hint = (TextView) dialogView.findViewById(com.ralledor.app.R.id.hot_hint);
        final TextView schedule_name = (TextView) dialogView.findViewById(com.ralledor.app.R.id.schedule_name);
        final TextView schedule_time = (TextView) dialogView.findViewById(com.ralledor.app.R.id.schedule_time);
        final TextView wait_tv = (TextView) dialogView.findViewById(com.ralledor.app.R.id.wait_tv);
        final TextView cancel_reson = (TextView) dialogView.findViewById(com.ralledor.app.R.id.cancel_reson);
        // type 0 means the meeting was cancelled and shows cancleReason. Any other value means it
        // was updated and shows updateReason.
        if (type == 0) {
            hot_hint.setText(conference_msg_appleName + "取消了会议");
            cancel_reson.setText("取消原因：" + cancleReason);
        } else {
            hot_hint.setText(conference_msg_appleName + "修改了会议");
            cancel_reson.setText("修改原因：" + updateReason);
        }

        schedule_name.setText(contentMatter);
        if (YqDateUtil.isTimeOneEqual(startTime, endTime)) {//同一天的
            if (isAll.equals("0")) {
                schedule_time.setText("时间：" + YqDateUtil.changeDateFormat(startTime) + " （全天）");
            } else {
                schedule_time.setText("时间：" + YqDateUtil.serviceToAppFormatWithTime(startTime) + "-" + YqDateUtil.currentTime(endTime));
            }
        } else {
            if (isAll.equals("0")) {
                schedule_time.setText("时间：" + YqDateUtil.changeDateFormat(startTime) + "-" + YqDateUtil.changeDateFormatWithoutYear(endTime) + " （全天）");
            } else {
                schedule_time.setText("时间：" + YqDateUtil.serviceToAppFormatWithTime(startTime) + "-" + YqDateUtil.appToCommentWithTime(endTime));
            }
        }
        if (NewMainActivity.mainActivity == null) return;
        NewMainActivity.mainActivity.confernceDialog = new MyDialog(NewMainActivity.mainActivity, com.ralledor.app.R.style.MyDialog, dialogView);
        wait_tv.setOnClickListener((view) -> {
            // The acknowledgment code depends on whether the notice was a cancellation ("5") or an
            // update ("4").
            if (type == 0) {
                getConferenceSign(OA_Meeting, "5", "");
            } else {
                getConferenceSign(OA_Meeting, "4", "");
            }
            NewMainActivity.mainActivity.confernceDialog.dismiss();
        });
        NewMainActivity.mainActivity.confernceDialog.show();
    }

    private void noPassShow(final String OA_Meeting) {
        View dialogView = LayoutInflater.from(NewMainActivity.mainActivity).inflate(com.ralledor.app.R.layout.cancelcomference_dialog, null);
        if (NewMainActivity.mainActivity == null) return;
        NewMainActivity.mainActivity.nopassDialog = new MyDialog(NewMainActivity.mainActivity, com.ralledor.app.R.style.MyDialog, dialogView);
        Button negativeButton = (Button) dialogView.findViewById(com.ralledor.app.R.id.negativeButton);
        Button positiveButton = (Button) dialogView.findViewById(com.ralledor.app.R.id.positiveButton);
        TextView title = (TextView) dialogView.findViewById(butterknife.R.id.title);

        EditText nopass = (EditText) dialogView.findViewById(com.ralledor.app.R.id.nopass_et);
        title.setText("确认不参加吗？");
        nopass.setHint("请输入不参加原因");
        positiveButton.setOnClickListener((view) -> {
            String reason = nopass.getText().toString().trim();
            // A reason that is blank after trimming is rejected with a toast. The dialog stays
            // open until a reason is entered or it is cancelled.
            if (reason.equals("")) {
                Toast.makeText(NewMainActivity.mainActivity, "原因不能为空", Toast.LENGTH_SHORT).show();
            } else {
                // The dialog is dismissed before the request is sent, and the request outcome is
                // not reported back to the user.
                NewMainActivity.mainActivity.nopassDialog.dismiss();

                getConferenceSign(OA_Meeting, "2", reason);
            }
        });
        negativeButton.setOnClickListener((view) -> {
            NewMainActivity.mainActivity.nopassDialog.dismiss();

        });
        NewMainActivity.mainActivity.nopassDialog.show();
    }
}
