/*
 * Polls the server every ten seconds for schedule reminders, sets one exact alarm for the nearest
 * upcoming meeting, and shows system-alert dialogs for invitations, shared items, changes and
 * cancellations. onCreate registers a home-key receiver and starts a Timer; each tick calls
 * initData unless a dialog is up (isShow) or a request is pending (isLoading). A successful
 * response goes to remidModel, which re-arms the alarm through TimeRemind and opens dialogs; each
 * dialog button replies through getConferenceSign, whose callback clears isShow so polling
 * resumes. The two flags are shared between the Timer thread and the network callbacks, and
 * onDestroy cancels the timer and unregisters the receiver.
 */
package com.mivara.app.a.schedule.service;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.schedule.vo.OaMeet;
import com.mivara.app.a.schedule.vo.OaMeetLists;
import com.mivara.app.a.schedule.vo.OaMeetingPeople;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.ui.MainActivity;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.widgets.MyDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ScheduleRemindService extends Service implements
        View.OnClickListener {
    /**
     * Used only to log the computed alarm trigger time in TimeRemind.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Replaced on every poll that returns status 0; a failed or non-zero poll keeps the previous
     * value but does not act on it.
     */
    private OaMeetLists oaMeetLists;
    /**
     * Reassigned by each dialog builder, so it always refers to the most recently created dialog;
     * the button listeners capture their own dialog instead of reading this field.
     */
    private Dialog dialog;
    private HomeWatcherReceiver mHomeKeyReceiver;
    /**
     * Extra key and value carried by ACTION_CLOSE_SYSTEM_DIALOGS broadcasts; HomeWatcherReceiver
     * compares against them.
     */
    public static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    public static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    /**
     * Poll period of 10,000 ms; the first poll runs with zero delay.
     */
    private int TIME = 10 * 1000;//ms
    /**
     * Timer runs its task on its own background thread, so initData and the flag checks happen off
     * the main thread.
     */
    private Timer timer = new Timer();
    /**
     * While true, the timer skips polling so that no new dialog stacks on one already shown; it is
     * cleared when getConferenceSign succeeds or fails, or when the decline-reason dialog is cancelled.
     */
    private Boolean isShow = false;
    /**
     * Set on the Timer thread and cleared in the Retrofit callbacks; volatile makes the cleared
     * value visible to the next tick, which keeps a new request from starting while one is
     * pending.
     */
    private volatile boolean isLoading = false;

    /**
     * The receiver is registered here and unregistered in onDestroy, so the two must stay paired.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mHomeKeyReceiver = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter(
                Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mHomeKeyReceiver, homeFilter);
        // At a fixed rate a tick fires every TIME ms; a tick that finds either flag set does
        // nothing, so skipped ticks do not queue up extra requests.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // 有提醒弹窗显示时暂停轮询
                if (!isShow && !isLoading) {
                    isLoading = true;
                    initData();
                }
            }
        }, 0, TIME);
    }

    /**
     * Each poll builds a new client; on status 0 the data is stored and acted on. isLoading is
     * cleared in both callbacks, otherwise polling would stop for good.
     */
    private void initData() {
        YqApiClient apiClient = new YqApiClient();
        apiClient.getScheduleRemind(new Callback<ReturnVo<OaMeetLists>>() {
            @Override
            public void success(ReturnVo<OaMeetLists> oaMeetListsReturnVo, Response response) {
                if (oaMeetListsReturnVo != null && oaMeetListsReturnVo.getStatusCode() == 0) {
                    oaMeetLists = oaMeetListsReturnVo.getData();
                    Log.i("Servicelist", oaMeetLists.toString());
                    remidModel();
                }
                // Cleared after remidModel, so any dialog it opened has already set isShow and the
                // next tick stays paused.
                isLoading = false;
            }

            @Override
            public void failure(RetrofitError error) {
                isLoading = false;
            }
        });
    }

    /**
     * Returns null, so the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hint_close:
                dialog.dismiss();
                break;
        }
    }

    /**
     * Only the first element of each list is used. The alarm is re-armed only when the first
     * meeting's ID differs from the stored "meetid" (default "0"): stored "17" and first ID "17"
     * leaves the alarm alone, first ID "18" cancels it and schedules a new one.
     */
    private void remidModel() {
        //设置提醒闹钟
        if (oaMeetLists.getMeetList().size() != 0) {
            //先取消老的闹钟
            if (!YqApplication.getInstance().remindSpUtil.getString("meetid", "0").equals(oaMeetLists.getMeetList().get(0).getMeetID())) {
                AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent("ELITOR_CLOCK");
                intent.setClass(this, RemindReceiver.class);
                // FLAG_NO_CREATE returns the existing PendingIntent or null without creating one;
                // it matches TimeRemind's by action, target class and request code 0, since extras
                // are not part of the match.
                PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_NO_CREATE);
                if (sender != null) {
                    Log.i("lily", "cancel alarm");
                    am.cancel(sender);
                } else {
                    Log.i("lily", "sender == null");
                }
                // TimeRemind stores the new ID, so later polls returning the same meeting skip
                // this block.
                TimeRemind(oaMeetLists.getMeetList().get(0));
            }
        }
        //判断是否在提醒期间
        if (oaMeetLists.getMeetAlertList().size() != 0) {
            //类型3为会议邀请，其余为共享日程或待办
            if (oaMeetLists.getMeetAlertList().get(0).getMeetType().equals("3")) {
                setDialogConference(oaMeetLists.getMeetAlertList().get(0));
            } else {
                setdialogviedo(oaMeetLists.getMeetAlertList().get(0));
            }

        }
        // Several dialogs can open in one pass; each sets isShow, and the dialog field ends up
        // holding the last one.
        if (oaMeetLists.getMeetUpdateList().size() != 0) {
            setDialogConferenceCancel(oaMeetLists.getMeetUpdateList().get(0), 1);
        }
        if (oaMeetLists.getMeetCancelList().size() != 0) {
            setDialogConferenceCancel(oaMeetLists.getMeetCancelList().get(0), 0);
        }

    }

    /**
     * Maps remindrules to a lead time before the start: "2" 5 min, "3" 15 min, "4" 30 min, "5" 1
     * h, "6" 1 day; any other value gives 0, so the alarm fires at the start time. Example: start
     * 10:00 with rule "3" gives 09:45.
     */
    private void TimeRemind(OaMeet meetEntity) {
        // Stored first so that the next poll's comparison in remidModel sees this meeting as
        // already scheduled.
        YqApplication.getInstance().remindSpUtil.putString("meetid", meetEntity.getMeetID());
        long frequency = 0;
        if (meetEntity.getRemindrules().equals("2")) {
            frequency = 300000;
        } else if (meetEntity.getRemindrules().equals("3")) {
            frequency = 900000;
        } else if (meetEntity.getRemindrules().equals("4")) {
            frequency = 1800000;
        } else if (meetEntity.getRemindrules().equals("5")) {
            frequency = 3600000;
        } else if (meetEntity.getRemindrules().equals("6")) {
            frequency = 86400000;
        }
        // Despite its name, endDate holds the parsed meeting start time.
        Date endDate = YqDateUtil.getDateFromServiceDateFormat(meetEntity.getMeetstarttime());
        Date endData = new Date(endDate.getTime() - frequency);
        Log.i("remind", sdf.format(endData));
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // 提醒触发时间：开始时间减去提前量
        long nowTime = (long) endData.getTime();
        Intent intent = new Intent("ELITOR_CLOCK");
        intent.setClass(this, RemindReceiver.class);
        intent.putExtra("type", meetEntity.getMeetType());
        intent.putExtra("content", meetEntity.getContent());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the single PendingIntent and replaces its
        // extras, and setExact with the same PendingIntent replaces the earlier alarm, so at most
        // one reminder alarm is pending.
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        am.setExact(AlarmManager.RTC_WAKEUP, nowTime, pi);

    }

    /**
     * Notice for a shared schedule ("2") or shared to-do ("1"); other types keep the layout's
     * default hint text. Its single button replies with code "3".
     */
    private void setdialogviedo(final OaMeet oaMeet) {
        isShow = true;
        View view = LayoutInflater.from(this).inflate(R.layout.schedule_remind,
                null);
        TextView video_now = (TextView) view.findViewById(R.id.video_now);
        TextView schedule_name = (TextView) view.findViewById(R.id.schedule_name);
        TextView hot_hint = (TextView) view.findViewById(R.id.hot_hint);
        // The application context has no activity window, so the window type is set to
        // TYPE_SYSTEM_ALERT before show(); the content view is set after show(), once AlertDialog
        // has built its own layout, so the custom view replaces it.
        dialog = new AlertDialog.Builder(getApplicationContext(), R.style.MyDialog)
                .create();
        // Captured so the click dismisses this dialog even if a later dialog in the same pass has
        // reassigned the field.
        final Dialog shown = dialog;
        if (oaMeet.getMeetType().equals("2")){
            hot_hint.setText("您有新的共享日程");
        }else if(oaMeet.getMeetType().equals("1")){
            hot_hint.setText("您有新的共享待办事项");
        }
        schedule_name.setText(oaMeet.getContent());
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        video_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getConferenceSign(oaMeet.getMeetID(), "3","");
                shown.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setContentView(view);
    }

    /**
     * Invitation dialog (type "3"): the wait button replies "3", accept replies "1", and decline
     * opens noPassShow for a reason.
     */
    private void setDialogConference(final OaMeet oaMeet) {
        isShow = true;
        View view = LayoutInflater.from(this).inflate(R.layout.conference_hint,
                null);
        TextView hot_hint = (TextView) view.findViewById(R.id.hot_hint);
        TextView schedule_name = (TextView) view.findViewById(R.id.schedule_name);
        TextView schedule_time = (TextView) view.findViewById(R.id.schedule_time);
        TextView wait_tv = (TextView) view.findViewById(R.id.wait_tv);
        TextView noadd_tv = (TextView) view.findViewById(R.id.noadd_tv);
        TextView add_tv = (TextView) view.findViewById(R.id.add_tv);
        hot_hint.setText(oaMeet.getEmployeeName() + "发来了会议邀请");
        schedule_name.setText(oaMeet.getContent());
        // Chooses one of four time formats: isTimeOneEqual decides how the end is formatted, and
        // isAll "0" adds the （全天） suffix.
        if (YqDateUtil.isTimeOneEqual(oaMeet.getMeetstarttime(), oaMeet.getMeetendtime())) {
            if (oaMeet.getIsAll().equals("0")) {
                schedule_time.setText("时间：" + YqDateUtil.changeDateFormat(oaMeet.getMeetstarttime()) + " （全天）");
            } else {
                schedule_time.setText("时间：" + YqDateUtil.serviceToAppFormatWithTime(oaMeet.getMeetstarttime()) + "-" + YqDateUtil.currentTime(oaMeet.getMeetendtime()));
            }
        } else {
            if (oaMeet.getIsAll().equals("0")) {
                schedule_time.setText("时间：" + YqDateUtil.changeDateFormat(oaMeet.getMeetstarttime()) + "-" + YqDateUtil.changeDateFormatWithoutYear(oaMeet.getMeetendtime()) + " （全天）");
            } else {
                schedule_time.setText("时间：" + YqDateUtil.serviceToAppFormatWithTime(oaMeet.getMeetstarttime()) + "-" + YqDateUtil.appToCommentWithTime(oaMeet.getMeetendtime()));
            }
        }
        dialog = new AlertDialog.Builder(getApplicationContext(), R.style.MyDialog)
                .create();
        final Dialog shown = dialog;
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        wait_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getConferenceSign(oaMeet.getMeetID(), "3", "");
                shown.dismiss();
            }
        });
        noadd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The invitation closes, but isShow stays true until noPassShow is cancelled or
                // its "2" reply completes.
                noPassShow(oaMeet.getMeetID());
                shown.dismiss();
            }
        });
        add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getConferenceSign(oaMeet.getMeetID(), "1", "");
                shown.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setContentView(view);
    }

    /**
     * isCancel 0 shows a cancellation with its reason and acknowledges with "5"; any other value
     * shows a change with its reason and acknowledges with "4".
     */
    private void setDialogConferenceCancel(final OaMeet oaMeet, final int isCancel) {
        isShow = true;
        View view = LayoutInflater.from(this).inflate(R.layout.conference_cancel,
                null);
        TextView hot_hint = (TextView) view.findViewById(R.id.hot_hint);
        TextView schedule_name = (TextView) view.findViewById(R.id.schedule_name);
        TextView schedule_time = (TextView) view.findViewById(R.id.schedule_time);
        TextView wait_tv = (TextView) view.findViewById(R.id.wait_tv);
        TextView cancel_reson = (TextView) view.findViewById(R.id.cancel_reson);
        if (isCancel == 0) {
            hot_hint.setText(oaMeet.getEmployeeName() + "取消了会议");
            cancel_reson.setText("取消原因：" + oaMeet.getCancleReason());
        } else {
            hot_hint.setText(oaMeet.getEmployeeName() + "修改了会议");
            cancel_reson.setText("修改原因：" + oaMeet.getUpdateReason());
        }
        schedule_name.setText(oaMeet.getContent());
        if (YqDateUtil.isTimeOneEqual(oaMeet.getMeetstarttime(), oaMeet.getMeetendtime())) {
            if (oaMeet.getIsAll().equals("0")) {
                schedule_time.setText("时间：" + YqDateUtil.changeDateFormat(oaMeet.getMeetstarttime()) + " （全天）");
            } else {
                schedule_time.setText("时间：" + YqDateUtil.serviceToAppFormatWithTime(oaMeet.getMeetstarttime()) + "-" + YqDateUtil.currentTime(oaMeet.getMeetendtime()));
            }
        } else {
            if (oaMeet.getIsAll().equals("0")) {
                schedule_time.setText("时间：" + YqDateUtil.changeDateFormat(oaMeet.getMeetstarttime()) + "-" + YqDateUtil.changeDateFormatWithoutYear(oaMeet.getMeetendtime()) + " （全天）");
            } else {
                schedule_time.setText("时间：" + YqDateUtil.serviceToAppFormatWithTime(oaMeet.getMeetstarttime()) + "-" + YqDateUtil.appToCommentWithTime(oaMeet.getMeetendtime()));
            }
        }
        dialog = new AlertDialog.Builder(getApplicationContext(), R.style.MyDialog)
                .create();
        final Dialog shown = dialog;
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        wait_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCancel == 0) {
                    getConferenceSign(oaMeet.getMeetID(), "5", "");
                } else {
                    getConferenceSign(oaMeet.getMeetID(), "4", "");
                }
                shown.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setContentView(view);
    }

    /**
     * Sends the meeting ID, the reply code as isconfirm and the reason as remark. isShow is
     * cleared on failure or on status 0; a non-zero status leaves it true, so polling stays
     * paused.
     */
    private void getConferenceSign(String meetid, final String type, String roreson) {
        YqApiClient apiClient = new YqApiClient();
        OaMeetingPeople oaMeetingPeople = new OaMeetingPeople();
        oaMeetingPeople.setMeetID(meetid);
        oaMeetingPeople.setIsconfirm(type);
        oaMeetingPeople.setRemark(roreson);
        apiClient.getConferenceSign(oaMeetingPeople, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo != null && returnVo.getStatusCode() == 0) {
                    Log.i("Servicelist", "成功" + type);
                    isShow = false;
                }
            }

            @Override
            public void failure(RetrofitError error) {
                isShow = false;
            }
        });
    }

    /**
     * Cancelling clears isShow; otherwise it stays true from the invitation dialog until the "2"
     * reply completes.
     */
    private void noPassShow(final String meetid) {
        View view = LayoutInflater.from(this).inflate(R.layout.cancelcomference_dialog,
                null);
        // Built with the service itself as context, unlike the AlertDialogs, which use the
        // application context.
        final MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);
        Button negativeButton = (Button) view.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) view.findViewById(R.id.positiveButton);
        TextView title = (TextView) view.findViewById(com.necer.ncalendar.R.id.title);
        final EditText et = (EditText) view.findViewById(R.id.nopass_et);
        title.setText("确认不参加吗？");
        et.setHint("请输入不参加原因");
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is trimmed, so input of only spaces counts as empty; it shows a toast
                // and leaves the dialog open.
                String cancelreson = et.getText().toString().trim();
                if (cancelreson.equals("")) {
                    Toast.makeText(getApplicationContext(), "原因不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // Dismissed before the request; isShow is cleared later by getConferenceSign's
                    // callback.
                    dialog.dismiss();
                    getConferenceSign(meetid, "2", cancelreson);
                }

            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isShow = false;
            }
        });
        // Set to TYPE_SYSTEM_ALERT before show() for the same reason as the other dialogs, since a
        // service has no activity window.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
        dialog.getWindow().setContentView(view);
    }

    /**
     * Timer.cancel stops future ticks, but a request already sent can still call back and open
     * dialogs after this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        unregisterReceiver(mHomeKeyReceiver);
    }

    /**
     * Stops this service through MainActivity when the Home key closes system dialogs; other close
     * reasons are ignored.
     */
    class HomeWatcherReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                final String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                // The constant is compared first, so a broadcast without a reason extra simply
                // fails the check.
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                    // 短按Home键
                    MainActivity.mainActivity.toStopRemindService();
                }
            }
        }
    }
}
