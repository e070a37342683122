/*
 * Receives JPush broadcasts and logs the payload of each action. Only an opened notification leads
 * further. On open, startActivityByMessageType reads the sonType and targetInfoId fields from the
 * notification's extra JSON and starts the screen that matches the sonType. Types 7 and 8 go
 * through startTaskActivity, which queries the task by id over the network and picks a screen from
 * the task's status. When there is no id, the call fails or the reply is unusable, it falls back
 * to startTaskList, which opens MainActivity with task-tab extras. Every Intent started here
 * carries the shared flags field.
 */
package com.mivara.app.a.yiqi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.mivara.app.a.schedule.ScheduleActivity;
import com.mivara.app.a.score.jkapply.ScoreAuditActivity;
import com.mivara.app.a.score.jkaudit.RewardAuditActivity;
import com.mivara.app.a.yiqi.entity.TargetInfo;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.ui.AbsenceApplyActivity;
import com.mivara.app.a.yiqi.ui.AcceptTaskActivity;
import com.mivara.app.a.yiqi.ui.LeaveApplyActivity;
import com.mivara.app.a.yiqi.ui.MainActivity;
import com.mivara.app.a.yiqi.ui.ScoreRewardActivity;
import com.mivara.app.a.yiqi.ui.TaskExeEvaluationActivity;
import com.mivara.app.a.yiqi.ui.TaskExeReportActivity;
import com.mivara.app.a.yiqi.ui.TaskRemindActivity;
import com.mivara.app.a.yiqi.utils.StringUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 自定义 JPush 接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	/**
	 * NEW_TASK is needed because every start here uses the receiver's Context rather than an
	 * Activity, and Android refuses to start an activity from a non-Activity context without this
	 * flag.
	 */
	int flags = Intent.FLAG_ACTIVITY_NEW_TASK;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action string decides which JPush extras this bundle holds, so each branch below
        // reads only the keys that belong to its action.
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            // The registration id is only logged; nothing here stores it or sends it anywhere.
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // getInt returns 0 when the notification id key is absent, so a logged 0 may mean the
            // id was missing.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                        
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            // 判断是什么信息接跳转是哪个Activity
            startActivityByMessageType(context,bundle);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            
        } else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // The false default means a missing extra is reported as disconnected.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    private void startActivityByMessageType(Context context, Bundle bundle) {
        // These defaults survive a missing bundle or a JSON error. sonType "0" opens MainActivity,
        // and an empty targetInfoId makes startTaskActivity fall back to the task list.
        String  sonType = "0";
        String targetInfoId = "";
        if(bundle != null){
            // 获取传递下来的消息类型和自消息类型
            String jpvo  = bundle.getString(JPushInterface.EXTRA_EXTRA);
            try {
                // Fields assigned before a JSONException keep their values. For example,
                // {"type":"a","sonType":"7"} with no targetInfoId leaves sonType "7" and
                // targetInfoId "", so the task list tab opens.
                JSONObject json=new JSONObject(jpvo);
                // The value of "type" is thrown away. The read still matters: a missing "type" key
                // throws before sonType and targetInfoId are read, so both keep their defaults.
                json.getString("type");
                sonType = json.getString("sonType");
                targetInfoId = json.getString("targetInfoId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // An empty sonType, such as "sonType":"", is reset to "0" so it maps to the main screen
        // instead of failing to parse.
        if(StringUtil.isEmpty(sonType)){
            sonType = "0";
        }
        // A non-numeric sonType makes Integer.valueOf throw NumberFormatException, which is not
        // caught in this method or in onReceive.
        int t = Integer.valueOf(sonType);
        // Values outside 0 to 9 match no case, so no activity is started.
        switch (t){
            case 0:// 初始化消息
                Intent it0 = new Intent(context, MainActivity.class);// 初始化后主界面
                it0.setFlags(flags);
                context.startActivity(it0);
                break;
            case 1:// 我的奖励
                Intent it1 = new Intent(context, ScoreRewardActivity.class);// 跳转到我的奖励页面
                it1.setFlags(flags);
                context.startActivity(it1);
                break;
            case 2:// 审核项目
                Intent it2 = new Intent(context, ScoreAuditActivity.class);// 跳转到审核项目分数页面/审核给分页面
                it2.setFlags(flags);
                context.startActivity(it2);
                break;
            case 3:// 缺卡
                Intent it3 = new Intent(context, AbsenceApplyActivity.class);
                it3.setFlags(flags);
                context.startActivity(it3);
                break;
            case 4:// 请假
                Intent it4 = new Intent(context, LeaveApplyActivity.class);
                it4.setFlags(flags);
                context.startActivity(it4);
                break;
            case 5:// 提醒
                Intent it5 = new Intent(context, TaskRemindActivity.class);
                it5.setFlags(flags);
                context.startActivity(it5);
                break;
            case 6:// 奖励给分
                Intent it6 = new Intent(context, RewardAuditActivity.class);
                it6.setFlags(flags);
                context.startActivity(it6);
                break;
            case 7:// 任务分配
                // Types 7 and 8 need the task looked up by id. The type is passed on so the
                // fallback can choose which task tab to show.
                startTaskActivity(context, targetInfoId, 7);
                break;
            case 8:// 任务评价
                startTaskActivity(context, targetInfoId, 8);
                break;
            case 9:// 日程管理
                Intent it9 = new Intent(context, ScheduleActivity.class);
                it9.setFlags(flags);
                context.startActivity(it9);
                break;

        }


    }

    /**
     * Runs asynchronously. It returns as soon as the query is sent, and the activity starts later
     * in the callback using the captured context and sonType. Every path without a usable task
     * ends in startTaskList.
     */
    public void startTaskActivity(final Context context, String targetInfoId, final int sonType){
        if(StringUtil.isNotEmpty(targetInfoId)){
            TargetInfo target = new TargetInfo();
            // Only the id is set on the query object; the server reply supplies the rest of the
            // task.
            target.setTargetid(targetInfoId);
            YqApiClient client = new YqApiClient();

            client.taskQuery(target, new Callback<ReturnVo<TargetInfo>>() {
                @Override
                public void success(ReturnVo<TargetInfo> returnVo, Response response) {
                    // Both a status code of 0 and non-null data are needed before a task screen
                    // opens; any other reply opens the task list instead.
                    if(returnVo.getStatusCode() == 0 && returnVo.getData() != null) {
                        TargetInfo task = returnVo.getData();
                        // The status string must be an integer. Statuses 2 and 4 both open the
                        // execution report. Statuses 3 and 5 open the evaluation screen with
                        // "state" 1 and 2. A status outside 1 to 5 starts nothing and does not
                        // fall back to the list.
                        switch (Integer.parseInt(task.getStatus())) {
                            case 1:
                                Intent intent = new Intent(context, AcceptTaskActivity.class);
                                // The task goes into the Intent as an extra, so TargetInfo has to
                                // be Serializable or Parcelable.
                                intent.putExtra("acceptable", true);
                                intent.putExtra("task", task);
                                intent.setFlags(flags);
                                context.startActivity(intent);
                                break;
                            case 2:
                                Intent it2 = new Intent(context, TaskExeReportActivity.class);
                                it2.putExtra("task", task);
                                it2.setFlags(flags);
                                context.startActivity(it2);
                                break;
                            case 3:
                                Intent it3 = new Intent(context, TaskExeEvaluationActivity.class);
                                it3.putExtra("state", 1);
                                it3.putExtra("task", task);
                                it3.setFlags(flags);
                                context.startActivity(it3);
                                break;
                            case 4:
                                Intent it4 = new Intent(context, TaskExeReportActivity.class);
                                it4.putExtra("task", task);
                                it4.setFlags(flags);
                                context.startActivity(it4);
                                break;
                            case 5:
                                Intent it5 = new Intent(context, TaskExeEvaluationActivity.class);
                                it5.putExtra("state", 2);
                                it5.putExtra("task", task);
                                it5.setFlags(flags);
                                context.startActivity(it5);
                                break;
                        }
                    } else {
                        startTaskList(context, sonType);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // A network or conversion failure is treated like an unusable reply and opens
                    // the task list.
                    startTaskList(context, sonType);
                }
            });
        } else {
            startTaskList(context, sonType);
        }
    }

    /**
     * Opens MainActivity with switchTaskFragment set, for it to read. sonType 7 sends fragmentid
     * 1; every other value, including 8, sends fragmentid 2.
     */
    public void startTaskList(Context context, int sonType){
        Intent it1 = new Intent(context, MainActivity.class);
        it1.setFlags(flags);
        it1.putExtra("switchTaskFragment", true);
        if(sonType == 7){
            it1.putExtra("fragmentid", 1);
        }else {
            it1.putExtra("fragmentid", 2);
        }
        context.startActivity(it1);
    }

    // 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// Builds a multi-line dump of every bundle key. The notification id and the connection
		// flag are read with getInt and getBoolean because they are stored with those types. The
		// extra JSON is expanded into one line per inner key.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				// An empty extra string is logged and skipped, so it adds no line to the dump.
				if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
					Log.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it =  json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// Malformed extra JSON adds no lines, but lines already appended for earlier
					// keys are kept.
					Log.e(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
}
