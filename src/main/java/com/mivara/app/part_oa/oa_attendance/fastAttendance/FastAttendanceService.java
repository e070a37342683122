/*
 * Runs automatic "fast" attendance check-in for a bound Android client: it fetches today's
 * attendance record and the allowed Wi-Fi and location modes from the server, then works out which
 * punch slot is open now. setRefreshTime turns that slot and the fast-punch settings into a
 * start/end window and hands it to AttendanceTimeHandler, which drives startFastAttenListener
 * while the window is open. In mode "1" that listener checks the connected Wi-Fi BSSID and falls
 * back to a GPS fix; a match submits the punch through checkAttendRecord, which shows a success
 * dialog, may beep and broadcasts a refresh. Mode "0" only shows a warning in the activity. The
 * whole cycle restarts from requestAttendanceRecord when a broadcast, a failed punch or new
 * settings arrive. The service keeps all round state in fields (allowAttend, the current item, the
 * shared parameter map, the timer) and needs setContextAndFastSetting to run before anything else
 * happens.
 */
package com.mivara.app.part_oa.oa_attendance.fastAttendance;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.home.tools.DhTools;
import com.mivara.app.home.tools.GpsAddress;
import com.mivara.app.part_oa.oa_attendance.entity.AttendanceItem;
import com.mivara.app.part_oa.oa_attendance.entity.AttendanceVo;
import com.mivara.app.part_oa.oa_attendance.entity.KqCheckVo;
import com.mivara.app.part_oa.oa_attendance.entity.KqFastSettingVo;
import com.mivara.app.part_oa.oa_attendance.handler.MWifiManager;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqModeVo;
import com.mivara.app.part_oa.oa_attendance.receiver.GPS_Presenter;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.DialogAttenSuccessActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Clients reach this instance through AttdendanceBinder; onCreate and onStartCommand add nothing,
 * so no work starts until a bound client supplies the activity and settings.
 */
public class FastAttendanceService extends Service{
    private NewMainActivity activity;//上下文
    private GPS_Presenter gpsPresenter;//--------定位
    private MWifiManager mWifiManager;//wifi管理对象
    private MBaiduMapUtil mBaiduMapUtil;//gps定位器

    /**
     * Rebuilt after each successful record query and null before it; onEnable loops over it, so
     * Wi-Fi checks assume a query has already succeeded.
     */
    private List<KqModeVo> wifiTypes;//wifi考勤设置集合
    /**
     * Starts empty, not null, so initMapOption's size check works before the first query.
     */
    private ArrayList<KqModeVo> locationTypes = new ArrayList<>();//位置考勤设置集合
    private boolean useWifi;//使用什么方式考勤（wifi、定位）
    /**
     * Sent as count_flag: set to "2" after a Wi-Fi match and to "3" after a location update, and
     * it also chooses between the "ip" and "coordinates" keys.
     */
    private String useWifiOrLocation;//使用什么方式考勤（wifi、定位）----1
    /**
     * Remembers that Wi-Fi was up, so onDisabled falls back to GPS only once per drop and not on
     * every repeated disabled event.
     */
    private boolean wiFiActive;//wifi是否可用----2

    /**
     * Gate for submission: cleared at the start of each query round, set by a Wi-Fi or distance
     * match, and cleared again as soon as a punch is sent, so only one request goes out per match.
     */
    private boolean allowAttend;//是否可打卡
    private String curLocationOrWifiName;//位置 或 wifi name
    /**
     * Holds the BSSID for a Wi-Fi punch or "lat|lon" for a location punch.
     */
    private String curLocationOrWifiIP;//更新考勤使用位置和wifi ----------1
    private AttendanceItem curAttenItemVo;//获取当前未完成的打卡时间
    /**
     * One map serves both the record query and the punch request, so a punch also carries the
     * create_time and nowtime set by the last query; requestAttendanceRecord must have run before
     * checkAttenRecord can put into it.
     */
    private HashMap<String, String> map;//网络数据参数Map
    /**
     * Last location text that was processed; updateLocation2 uses it to skip repeated fixes at the
     * same place.
     */
    private String preLocationName;
    private AttendanceVo attendanceVo;//考勤对象
    private ArrayList<AttendanceItem> cardlist;//打卡实体集合对象
    private String curDate;//获取当前时间 服务器
    /**
     * Set after each fresh record query and cleared by the first location update, so that first
     * fix is processed even if the place name has not changed.
     */
    private boolean isRefresh;
    private AttendanceTimeHandler timeHandler;
    /**
     * Index of the open slot in cardlist; even indexes are clock-in and odd ones are clock-out,
     * and that parity picks the settings, the dialog state and the sound file.
     */
    private int itemPosition;//对应打开的第几个 避免重复请求
    /**
     * Fast-punch mode for the current slot: "0" shows a warning, "1" checks Wi-Fi/location
     * automatically, and "2" turns fast punching off.
     */
    private String fastType;//快速打卡方式
    private KqFastSettingVo fastSettingVo;//快速打卡设置
    /**
     * True while a mode "0" or "1" listener is active; it stops startFastAttenListener from
     * reopening it and lets stopFastAttenListener do nothing when nothing is open.
     */
    private boolean openAttenListener = false;
    private boolean beepAndVibrate;//提示音 震动
    private Calendar calendarInstance; //日历  时间
    private BeepAndVibrateManager beepAndVibrateManager;//声音、震动类
    private RefreshFastAttenBroadercastReciver refreshReciver;

    private AttdendanceBinder binder = new AttdendanceBinder();//binder对象
    public IFastAttenCheckPermissionListener listener;//检查定位和wifi权限

    /**
     * A null fix clears allowAttend and asks the location helper to restart, so a failed fix never
     * leads to a punch.
     */
    DhTools.GpsCallBack callBack = new DhTools.GpsCallBack() {
        @Override
        public void onResult(GpsAddress bdLocationList) {
            // Only a non-null fix reaches updateLocation2, which reads its address and coordinates
            // without null checks.
            if (bdLocationList == null) {
                allowAttend = false;
                if (mBaiduMapUtil != null) {
                    mBaiduMapUtil.onStopSuccessToStart();
                }
                return;
            }
            updateLocation2(bdLocationList);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 获取考勤记录
     * */
    public void requestAttendanceRecord() {
        //重置数据
        beepAndVibrate = false;
        // Clears the previous round's match and slot so a callback arriving during the new query
        // cannot submit stale data.
        allowAttend=false;
        curAttenItemVo=null;
        curLocationOrWifiName = null;
        //请求考勤接口参数 获取服务器时间 （定位记录和wifi需要）
        curDate = YqDateUtil.currentTime();
        //参数
        if(null == map){
            // Created once and then reused, so the keys put by earlier punches stay in it across
            // rounds.
            map = new HashMap<>();
        }
        map.put("create_time", curDate);
        map.put("nowtime", YqDateUtil.currentInTime());
        // The Retrofit callback runs asynchronously; everything after the query, including slot
        // detection and timer setup, happens inside success.
        YqApiClient.getAPIService().queryKqRecord(YqApplication.getToken().getToken(),
                map,
                new Callback<ReturnVo<AttendanceVo>>() {
                    @Override
                    public void success(ReturnVo<AttendanceVo> attendanceVoReturnVo, Response response) {
                        // A non-zero status leaves attendanceVo and cardlist at their old values
                        // and starts no timer.
                        if (attendanceVoReturnVo.getStatusCode() != 0) return;
                        attendanceVo = attendanceVoReturnVo.getData();
                        cardlist = attendanceVo.getCardlist();
                        // When the flag is false the card list is still stored, but no modes are
                        // grouped and no window is scheduled.
                        if (!attendanceVo.isFlag()) {
                            return;
                        }

                        //--------------按考勤方式分组（wifi、位置）---------------------
                        wifiTypes = new ArrayList<>();
                        locationTypes = new ArrayList<>();
                        // Attendance_type "1" goes to the Wi-Fi list and "2" to the location list;
                        // any other value is dropped.
                        for (KqModeVo vo : attendanceVo.getTypes()) {
                            if ("1".equals(vo.getAttendance_type())) {//1 wifi 2 位置
                                wifiTypes.add(vo);
                            }else if("2".equals(vo.getAttendance_type())){
                                locationTypes.add(vo);
                            }
                        }
                        isRefresh = true;
                        //----------------------------------------------
                        checkCurrentRecord();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }
                });
    }

    /**
     *  检查当前可打卡时间 上下班
     */
    private void checkCurrentRecord() {
        //考勤上班考虑数据
        for(int i=0;i<cardlist.size();i++) {
            AttendanceItem curItem = cardlist.get(i);
            // Walks the slots in order and stops at the first one that is open or not yet open;
            // slots whose window has fully passed, and clock-in slots already punched, fall
            // through to the next index.
            if((i&1)!=1){//上班---------------------
                // Only a slot with no recorded start time is still waiting for a punch.
                if(TextUtils.isEmpty(curItem.getStartTime())){//没有未签到的时间才行
                    if(YqDateUtil.compTime(curItem.getAllow_start_time(), curItem.getAllow_start_time_status(),
                            //上班考虑下班
                            curItem.getMiddle_time(),curItem.getMiddle_time_status(),curDate)){//判断当前是否未过下班时间
                        // The on-time limit is the should-start time plus one minute, e.g. 09:00
                        // gives 09:01.
                        String refreshTime = YqDateUtil.TimeAddMinute(curItem.getShould_start_time(),1);
                        String refreshStatus = curItem.getShould_start_time_status();
                        // Adding a minute to 23:59 wraps past midnight, so the status is forced to
                        // "1" (next day) for the comparison.
                        if("23:59".equals(curItem.getShould_start_time())){//00：00-- 23:59 加一天 0-0
                            refreshStatus = "1";
                        }
                        // Inside the window and not past the limit gives state "0"; past it gives
                        // "1". Either way the slot is scheduled and the scan ends.
                        if (!YqDateUtil.compTimeIsOverTime(refreshTime,refreshStatus,curDate)) {//时间标准设置为上班考勤时间+1分钟的界限 防错
                            curItem.setMyState("0");
                            setRefreshTime(i,curItem);
                            return;
                        }else{
                            curItem.setMyState("1");
                            setRefreshTime(i,curItem);
                            return;
                        }
                    }else if(!YqDateUtil.compTimeIsOverTime(curItem.getAllow_start_time(),curItem.getAllow_start_time_status(),curDate)){
                        curItem.setMyState("-1");
                        setRefreshTime(i,curItem);
                        return;
                    }
                }
            }else{//下班----------------------------------------------------------------
                if(TextUtils.isEmpty(curItem.getStartTime())){
                    if(YqDateUtil.compTime(curItem.getAllow_start_time(),curItem.getAllow_start_time_status(),
                            curItem.getMiddle_time(),curItem.getMiddle_time_status(),curDate)){//判断是否在可打卡时间内
                        // For clock-out, reaching the should-start time gives state "0"; any
                        // earlier time inside the window gives "2", the early-leave state.
                        if(YqDateUtil.compTimeIsOverTime(curItem.getShould_start_time(),curItem.getShould_start_time_status(),curDate)){
                            curItem.setMyState("0");
                            setRefreshTime(i,curItem);
                            return;
                        }else{//早退的可打卡状态
                            curItem.setMyState("2");
                            setRefreshTime(i,curItem);
                            return;
                        }
                    }else{
                        // A clock-out window that has not opened yet gets "-1"; one that has
                        // closed leaves the loop to try the next slot.
                        if(!YqDateUtil.compTimeIsOverTime(curItem.getAllow_start_time(),curItem.getAllow_start_time_status(),curDate)){
                            curItem.setMyState("-1");
                            setRefreshTime(i,curItem);
                            return;
                        }
                        //打卡时间已过 继续检查下一条
                    }
                }else{
                    // A clock-out slot that is already punched is skipped.
                    continue;
                }
            }
        }
    }

    /**
     * 计算开启定位倒计时时间
     * @param itemPosition2
     * @param curItem
     */
    public void setRefreshTime(int itemPosition2,AttendanceItem curItem) {
        //----------判断是否需要刷新定时服务
        if (null == fastSettingVo) return;
        // Without fast settings nothing is scheduled; otherwise the slot and its index are saved
        // for later punches and dialogs, even if the method returns early below.
        curAttenItemVo = curItem;//时间段的 考勤条件以及系统时间
        itemPosition = itemPosition2;
        // Offsets in minutes, parsed from the settings; an empty setting counts as 0, and a
        // non-numeric one makes parseInt throw.
        int mBeginTime = 0,mEndTime = 0;//范围控制 单位分钟
        // Clock-out slot: mode "0" uses the clockoff offsets, mode "1" the speedoff offsets plus
        // the beep switch; any other mode keeps 0/0 and schedules nothing only when this is the
        // last slot.
        if ((itemPosition&1)==1) {
            fastType = fastSettingVo.getShortcutCardEmpOff();//下班
            if("0".equals(fastSettingVo.getShortcutCardEmpOff())){
                if (TextUtils.isEmpty(fastSettingVo.getClockoffBegintime())) {
                    mBeginTime = 0;
                }else{
                    mBeginTime = Integer.parseInt(fastSettingVo.getClockoffBegintime());
                }
                if (TextUtils.isEmpty(fastSettingVo.getClockoffEndtime())) {
                    mEndTime = 0;
                }else{
                    mEndTime = Integer.parseInt(fastSettingVo.getClockoffEndtime());
                }
            }else if("1".equals(fastSettingVo.getShortcutCardEmpOff())){
                if (TextUtils.isEmpty(fastSettingVo.getSpeedoffBegintime())) {
                    mBeginTime = 0;
                }else{
                    mBeginTime = Integer.parseInt(fastSettingVo.getSpeedoffBegintime());
                }
                if (TextUtils.isEmpty(fastSettingVo.getSpeedoffEndtime())) {
                    mEndTime = 0;
                }else{
                    mEndTime = Integer.parseInt(fastSettingVo.getSpeedoffEndtime());
                }
                // The beep flag is read from the speedon switch in both branches.
                beepAndVibrate = "1".equals(fastSettingVo.getSpeedonSwitch()) ? true : false;//提示和声音
            }else{
                if(itemPosition2 == cardlist.size()-1){//如果数组中最后一个 这一次不开启定时
                    return;
                }
            }
        }else{
            // Clock-in slot: the same choice as above using the clockon and speedon settings;
            // fastType is set after the offsets.
            if("0".equals(fastSettingVo.getShortcutCardEmpOn())){
                if (TextUtils.isEmpty(fastSettingVo.getClockonBegintime())) {
                    mBeginTime = 0;
                }else{
                    mBeginTime = Integer.parseInt(fastSettingVo.getClockonBegintime());
                }
                if (TextUtils.isEmpty(fastSettingVo.getClockonEndtime())) {
                    mEndTime = 0;
                }else{
                    mEndTime = Integer.parseInt(fastSettingVo.getClockonEndtime());
                }
            }else if("1".equals(fastSettingVo.getShortcutCardEmpOn())){
                if (TextUtils.isEmpty(fastSettingVo.getSpeedonBegintime())) {
                    mBeginTime = 0;
                }else{
                    mBeginTime = Integer.parseInt(fastSettingVo.getSpeedonBegintime());
                }
                if (TextUtils.isEmpty(fastSettingVo.getSpeedonEndtime())) {
                    mEndTime = 0;
                }else{
                    mEndTime = Integer.parseInt(fastSettingVo.getSpeedonEndtime());
                }
                beepAndVibrate = "1".equals(fastSettingVo.getSpeedonSwitch()) ? true : false;//提示和声音
            }
            fastType = fastSettingVo.getShortcutCardEmpOn();//上班快速类型
        }
        // State "-1" means the window has not opened yet, so the timer will wait for the allowed
        // start time rather than a fast window.
        boolean isBasicCanAttend = "-1".equals(curAttenItemVo.getMyState()) ? false : true;
        //------------------------------------------------------------------------------------------------
        String mAllow_start_time = curAttenItemVo.getAllow_start_time();
        String mAllow_start_time_status = curAttenItemVo.getAllow_start_time_status();
        Date mAllowStartTime = null;
        // Allowed start resolved to a full date: status "0" is today, "1" is the next day and "2"
        // is the previous day relative to the server date.
        if(!isBasicCanAttend){
            if ("0".equals(mAllow_start_time_status)) {
                mAllowStartTime = YqDateUtil.getDateFromServiceTimeFormat(curDate + " " + mAllow_start_time);
            }else if("1".equals(mAllow_start_time_status)){
                mAllowStartTime = YqDateUtil.getDateFromServiceTimeFormat(YqDateUtil.nextDateFormTimeStr(curDate) + " " + mAllow_start_time);
            }else if("2".equals(mAllow_start_time_status)){//前一天
                mAllowStartTime = YqDateUtil.getDateFromServiceTimeFormat(YqDateUtil.preDateFormTimeStr(curDate) + " " + mAllow_start_time);
            }else{
                mAllowStartTime = YqDateUtil.getDateFromServiceTimeFormat("");
            }
        }
        //------------------------------------------------------------------------------------------------
        //最后时间
        String middle_time = curAttenItemVo.getMiddle_time();
        String middle_time_status = curAttenItemVo.getMiddle_time_status();
        // The middle time marks the last moment of the slot's window; status "1" puts it on the
        // next day.
        Date mEndDate = null;//下班或上班最后一分钟（但是当天的范围外）
        //日期值date 转化
        if ("0".equals(middle_time_status)) {
            mEndDate = YqDateUtil.getDateFromServiceTimeFormat(curDate + " " + middle_time);
        } else if ("1".equals(middle_time_status)) {
            mEndDate = YqDateUtil.getDateFromServiceTimeFormat(YqDateUtil.nextDateFormTimeStr(curDate)+ " " + middle_time);
        } else {
            mEndDate = YqDateUtil.getDateFromServiceTimeFormat("");
        }
        //------------------------------------------------------------------------------------------------
        String mShould_start_time_status = curItem.getShould_start_time_status();
        String mShould_start_time = curItem.getShould_start_time();
        //考勤时间（上下班） -（打卡提前时间）
        Date mShouldStartTime = null;
        if ("0".equals(mShould_start_time_status)) {//时间可能为已经超过最后时间
            mShouldStartTime = YqDateUtil.getDateFromServiceTimeFormat(curDate + " " + mShould_start_time);
        } else if ("1".equals(mShould_start_time_status)) {
            mShouldStartTime = YqDateUtil.getDateFromServiceTimeFormat(YqDateUtil.nextDateFormTimeStr(curDate)+ " " + mShould_start_time);
        } else {
            mShouldStartTime = YqDateUtil.getDateFromServiceTimeFormat(null);
        }
        //------------------------------------------------------------------------------------------------
        if(calendarInstance == null) calendarInstance = Calendar.getInstance();
        //设置考勤时间（上下班） 快速打卡开始时间计算 -（打卡提前时间）
        calendarInstance.setTime(mShouldStartTime);
        // Clock-in subtracts the begin offset and clock-out adds it: with should-start 09:00 and
        // begin 10, clock-in starts at 08:50; with 18:00 and 10, clock-out starts at 18:10.
        calendarInstance.add(Calendar.MINUTE,((itemPosition&1)==1) ? mBeginTime : -mBeginTime);
        Date mFastStartDate = calendarInstance.getTime();
        //（+结束时间
        calendarInstance.setTime(mShouldStartTime);
        // The end is should-start plus the end offset plus 59 seconds, e.g. 09:00 with end 5 gives
        // 09:05:59, so the whole last minute is included.
        calendarInstance.add(Calendar.MINUTE,mEndTime);
        calendarInstance.add(Calendar.SECOND,59);
        Date mFastEndDate = calendarInstance.getTime();
        //------------------------------------------------------------------------------------------------------
        //重定快速打开时间
        if ((itemPosition&1)!=1) {//上班
            // For a slot that has not opened, the end date becomes the allowed start, so the timer
            // targets the moment the window opens.
            if(!isBasicCanAttend){
                mEndDate = mAllowStartTime;
            }else{//防止在可打卡时间之前
                if("0".equals(curAttenItemVo.getAllow_start_time_status())){
                    mAllowStartTime = YqDateUtil.getDateFromServiceTimeFormat(curDate + " " + curAttenItemVo.getAllow_start_time());
                }else if("1".equals(curAttenItemVo.getAllow_start_time_status())){
                    mAllowStartTime = YqDateUtil.getDateFromServiceTimeFormat(YqDateUtil.nextDateFormTimeStr(curDate) + " " + curAttenItemVo.getAllow_start_time());
                }else if("2".equals(curAttenItemVo.getAllow_start_time_status())){//前一天
                    mAllowStartTime = YqDateUtil.getDateFromServiceTimeFormat(YqDateUtil.preDateFormTimeStr(curDate) + " " + curAttenItemVo.getAllow_start_time());
                }else{
                    mAllowStartTime = YqDateUtil.getDateFromServiceTimeFormat("");
                }
                // For example, a fast start of 08:50 with an allowed start of 09:00 is moved to
                // 09:00, and an end past the middle time is cut back to it.
                if (mFastStartDate.getTime() < mAllowStartTime.getTime()) {//防止开始时间在可打卡时间之前
                    mFastStartDate = mAllowStartTime;
                }
                if (mFastEndDate.getTime() > mEndDate.getTime()) {//防止结束时间在可打卡范围外
                    mFastEndDate = mEndDate;
                }
            }
        }else{
            if(!isBasicCanAttend){
                mEndDate = mAllowStartTime;
            }else{
                // A clock-out start that falls after the window's end is moved to 15 minutes
                // before that end, e.g. an end of 23:59 gives 23:44.
                if (mFastStartDate.getTime() > mEndDate.getTime()) {//如果起始时间在可打卡 范围外 则设置为结束前min参数
                    calendarInstance.setTime(mEndDate);
                    calendarInstance.add(Calendar.MINUTE,-15);//取结束前15分钟
                    mFastStartDate = calendarInstance.getTime();
                }
                if (mFastEndDate.getTime() > mEndDate.getTime()) {//防止结束时间在可打卡范围外
                    mFastEndDate = mEndDate;
                }
            }
        }

        // The handler is created once and later re-aimed; pending messages are removed first so an
        // old window cannot fire alongside the new one.
        if (timeHandler == null) {
            timeHandler = new AttendanceTimeHandler(FastAttendanceService.this,mFastEndDate,mFastStartDate,mEndDate,isBasicCanAttend);
        }else{
            timeHandler.removeCallbacksAndMessages(null);
            timeHandler.getRefreshTime(mFastEndDate, mFastStartDate, mEndDate,isBasicCanAttend);
        }
        // The first tick comes after one second; startFastAttenListener re-arms the same tick
        // while in mode "0" or "1".
        timeHandler.sendEmptyMessageDelayed(0, 1000);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public boolean onUnbind(Intent intent) {
        // Releases everything the service set up: Wi-Fi broadcasts, the timer, the media player
        // and the refresh receiver, so nothing keeps firing after clients leave.
        if(null != mWifiManager)  mWifiManager.unRegistBroadercast();
        releaseMapResource();
        if (timeHandler != null) {
            timeHandler.removeCallbacksAndMessages(null);
            timeHandler = null;
        }
        if (beepAndVibrateManager != null) {
            beepAndVibrateManager.releaseMediaPlayer();
        }
        if(refreshReciver != null) unregisterReceiver(refreshReciver);
        return super.onUnbind(intent);
    }

    public void releaseMapResource(){
    }

    private class RefreshFastAttenBroadercastReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Pending ticks are cancelled and any open listener is closed before the broadcast
            // type decides what to reload.
            if(timeHandler != null){
                timeHandler.removeCallbacksAndMessages(null);
            }
            stopFastAttenListener();
            // "1" re-queries the record when settings exist, "2" re-fetches the settings, and any
            // other value only stops the listener.
            String type = intent.getStringExtra("intentType");
            if(null != fastSettingVo && "1".equals(type)){
                requestAttendanceRecord();//重新判断一次是否可打卡
            }else if("2".equals(type)){
                requestFastAttenSetting();
            }
        }
    }

    /**
     * 按快速打卡方式开启监听
     */
    public void startFastAttenListener() {
        // Each call re-arms the one-second tick; the guard then makes the warning or the
        // Wi-Fi/location check open only once per window. The method needs timeHandler, which
        // setRefreshTime creates.
        if ("0".equals(fastType)) {
            timeHandler.sendEmptyMessageDelayed(0, 1000);
            if(openAttenListener) return;
            if(null != activity) activity.showFastAttenWaring(true);
            openAttenListener = true;
        }else if("1".equals(fastType)){
            timeHandler.sendEmptyMessageDelayed(0, 1000);
            if(openAttenListener) return;
            initAttendanceType();
            openAttenListener = true;
        }else if("2".equals(fastType)){
            // Mode "2" stops the timer and the listener and, if a card list exists, re-runs slot
            // detection.
            timeHandler.removeCallbacksAndMessages(null);
            stopFastAttenListener();//防止冲突 请清除
            //更新考勤信息恢复原状
            if(cardlist != null){
                checkCurrentRecord();
            }
        }
    }
    public void stopFastAttenListener(){
        // Uses the current fastType to know what to undo, so it has to run before a new query
        // changes fastType in setRefreshTime; the refresh paths call it first for that reason.
        if(!openAttenListener) return;
        openAttenListener = false;
        if("0".equals(fastType)){
            if(null != activity) activity.showFastAttenWaring(false);
        }else if("1".equals(fastType)){
            stopAttendanceListener();
        }
    }
    //---------------------------------------------------------------------------------------

    /**
     * 初始化考勤请求数据
     */
    public void initAttendanceType() {
        // The Wi-Fi manager and its listener are built once; later calls only re-check permission.
        // When Wi-Fi is not active at the end, the GPS fallback starts at once.
        if (mWifiManager == null) {
            mWifiManager = new MWifiManager(activity);
            mWifiManager.setWifiStaeChangeListener(new MWifiManager.IWifiStateChangeListener() {

                @Override
                public void onLocationPermisstionCheck() {
                    // The permission prompt is left to the bound client through listener, which
                    // may be null.
                    if(null != listener) listener.showOpenGps();
                }

                @Override
                public void onEnabling() {

                }

                @Override
                public void onEnable(WifiInfo wifiInfo) {
                    wiFiActive = true;
                    String wifiip = wifiInfo.getBSSID();
                    useWifi = false;
                    if (!TextUtils.isEmpty(wifiip)) {
                        // Drops the last two characters of the BSSID, e.g. "aa:bb:cc:dd:ee:ff"
                        // becomes "aa:bb:cc:dd:ee:", which is then looked for inside each mode's
                        // attendance_ip.
                        String wifiPrefix = wifiip.substring(0, wifiip.length() - 2);
                        for (KqModeVo model : wifiTypes) {
                            if (model.getAttendance_ip().contains(wifiPrefix)) {//wifi 和 ip
                                useWifiOrLocation = "2";//wifi
                                allowAttend = true;
                                useWifi = true;
                                curLocationOrWifiName = model.getAttendance_name();
                                curLocationOrWifiIP = wifiip;
                                checkAttenRecord();
                                break;
                            }
                        }
                    }
                    // No matching Wi-Fi mode falls back to location.
                    if(!useWifi){
                        //----------改用定位
                        allowAttend = false;
                        initMapOption();
                    }
                }

                @Override
                public void onDisabling() {
                }

                @Override
                public void onDisabled() {
                    // Falls back only when Wi-Fi was active before; wiFiActive is then cleared so
                    // repeated disabled events do nothing.
                    if(wiFiActive){
                        allowAttend = false;
                        useWifi = false;
                        initMapOption();
                        wiFiActive = false;
                    }
                }

                @Override
                public void onError() {
                    useWifi = false;
                    initMapOption();
                }
            });
        }else{
            mWifiManager.checkPermission();
        }
        // Read right after setup, before any callback has arrived.
        wiFiActive = mWifiManager.isWiFiActive();
        if(!wiFiActive){
            allowAttend = false;
            useWifi = false;
            initMapOption();
        }
    }
    /**
     * 考勤
     */
    public void checkAttenRecord() {
        // Stops the Wi-Fi and location listening first, whether or not a punch follows.
        stopAttendanceListener();//重置
        // A punch needs all four: a match, a place or Wi-Fi name, an open slot and mode "1".
        if(allowAttend&&!TextUtils.isEmpty(curLocationOrWifiName)&&curAttenItemVo != null&&"1".equals(fastType)){
            // Cleared before sending, so another callback cannot send a second punch for the same
            // match.
            allowAttend = false;
            timeHandler.removeCallbacksAndMessages(null);//停定时同步时间！
            // Added to the shared map that still holds the query's create_time and nowtime.
            map.put("check_time",  YqDateUtil.currentNumberDateTime());
            map.put("count_flag", useWifiOrLocation);
            map.put("carddate", curDate);
            map.put("shouldtime", curAttenItemVo.getShould_start_time());
            map.put("type", curAttenItemVo.getPeriod());
            map.put("s_status", "1");
            map.put("dakaname", curLocationOrWifiName);//位置说明
            // A Wi-Fi punch sends the BSSID under "ip"; a location punch sends "lat|lon" under
            // "coordinates".
            map.put("2".equals(useWifiOrLocation) ? "ip" : "coordinates",curLocationOrWifiIP);//wifi 用 ip，定位用坐标
            checkAttendRecord(map);
        }
    }

    /**
     * 展示成功的 对话框 弹窗
     * @param checkMsg
     */
    public void showDialog(String checkMsg) {
        // Without a current slot there is no state to show.
        if(null == curAttenItemVo) return;
        Intent intent = new Intent(this, DialogAttenSuccessActivity.class);
        // True for a clock-in slot (even index), false for clock-out.
        intent.putExtra("state",!((itemPosition&1)==1));//上班
        intent.putExtra("checkMsg",checkMsg);
        intent.putExtra("classState",curAttenItemVo.getMyState());
        // Starting an activity from a Service context requires FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 更新考勤表（根据经度和位置 开始范围）
     *
     * @param bdLocation
     */
    private void updateLocation2(GpsAddress bdLocation) {
        // Without a POI the previous name is kept, so the duplicate check below compares against
        // the old text.
        if(bdLocation.getAddressComponent().getPoi() != null ){
            curLocationOrWifiName = bdLocation.getAddressComponent().getAddress() +
                    bdLocation.getAddressComponent().getPoi_position() +
                    bdLocation.getAddressComponent().getPoi_distance();
        }
        // Stored as "lat|lon", the same format the location modes' attendance_ip is split on.
        curLocationOrWifiIP = bdLocation.getLocation().getLat() + "|" + bdLocation.getLocation().getLon();
        // The same place seen again is skipped unless this is the first fix after a fresh query.
        if (TextUtils.equals(curLocationOrWifiName, preLocationName) && !isRefresh) {//防止多处定位
            return;
        }
        for (KqModeVo kqModeVo : locationTypes) {
            double value = kqModeVo.getDistance();// 获取允许范围值
            String[] str = kqModeVo.getAttendance_ip().split("\\|");
            // A mode whose attendance_ip does not split into two parts ends the whole method,
            // without checking later modes or updating preLocationName.
            if (str.length < 2) {
                return;
            }
            // 计算范围值
            double distance = DisplayUtil.getDistance(str[0], str[1], bdLocation.getLocation().getLat(), bdLocation.getLocation().getLon());
            // The first mode within range allows the punch, e.g. a computed distance of 150 with
            // an allowed value of 200 matches.
            if (distance <= value) {
                allowAttend = true;
                break;
            }
        }
        // Set and the refresh flag cleared even when no mode matched, so later fixes at the same
        // place are skipped.
        useWifiOrLocation = "3";
        isRefresh = false;
        if(allowAttend){
            checkAttenRecord();
        }
        preLocationName = curLocationOrWifiName;
    }


    /**
     * 打卡--wifi或地址
     */
    private void checkAttendRecord(HashMap<String, String> mapParams) {
        YqApiClient.getAPIService().requestKqCheck(YqApplication.getToken().getToken(),
                mapParams,
                new Callback<ReturnVo<KqCheckVo>>() {
                    private LocationStopHandler locationStopHandler;

                    @Override
                    public void success(ReturnVo<KqCheckVo> kqCheckVoReturnVo, Response response) {
                        // A non-zero status shows nothing and leaves the listeners stopped.
                        if (kqCheckVoReturnVo.getStatusCode() != 0){
                            return;
                        }
                        // The dialog and sound use the slot and index saved by setRefreshTime.
                        showDialog(kqCheckVoReturnVo.getMessage());//打卡成功展示对话框
                        if(beepAndVibrate){
                            playAttendanceBeep();//震动 声音
                        }
                        if(locationStopHandler == null){
                            locationStopHandler = new LocationStopHandler(FastAttendanceService.this);
                        }
                        // LocationStopHandler is sent a message 1.8 seconds after a successful
                        // punch.
                        locationStopHandler.sendEmptyMessageDelayed(0, 1800L);
                        // This action differs from the one this service registers for, so it does
                        // not trigger its own receiver.
                        Intent intent = new Intent("RefreshBroadercastReciver");
                        sendBroadcast(intent);//通知刷新考勤
                    }


                    @Override
                    public void failure(RetrofitError error) {
                        // A failed request closes the listener and starts a new round, which
                        // re-detects the slot and the window.
                        stopFastAttenListener();
                        requestAttendanceRecord();//重新判断一次是否可打卡
                    }
                });
    }

    /**
     * 播放开启声音
     */
    private void playAttendanceBeep() {
        if(beepAndVibrateManager == null){
            // "xb.mp3" plays for clock-out (odd index) and "sb.mp3" for clock-in; the manager is
            // made once and only its file is changed after that.
            beepAndVibrateManager = new BeepAndVibrateManager(this,((itemPosition&1)==1) ? "xb.mp3" : "sb.mp3");
        }else{
            beepAndVibrateManager.setFileUrl(((itemPosition&1)==1) ? "xb.mp3" : "sb.mp3");
        }
        beepAndVibrateManager.play();
    }
    /***
     * 关闭
     */
    private void stopAttendanceListener() {
        if (mWifiManager != null) {
            mWifiManager.unregistWifiBroadercast();
        }
        releaseMapResource();
    }
    /**
     * 定位相关 -地图选项
     */
    private void initMapOption() {
        // With no location modes configured, no location lookup starts and no location punch can
        // happen.
        if (locationTypes == null ||locationTypes.size() == 0) {
            return;//没有定位设置
        }
        Log.e("TAG_gps 快速打卡", "initMapOption: " );
        // The location helper is built on the first call with callBack; later calls only re-check
        // the location permission.
        if (mBaiduMapUtil == null) {
            mBaiduMapUtil = new MBaiduMapUtil(activity,callBack);
        } else {
            checkLocationPermission();
        }
    }
    public void checkLocationPermission(){
        if(null != mBaiduMapUtil) mBaiduMapUtil.checkLocationPermission();
    }
    public MBaiduMapUtil getmBaiduMapUtil(){
        return mBaiduMapUtil;
    }
    public void setContextAndFastSetting(NewMainActivity activity, KqFastSettingVo kqFastSettingVo) {
        this.fastSettingVo = kqFastSettingVo;
        this.activity = activity;
        // Settings are stored before the query because setRefreshTime returns early without them.
        if(null !=fastSettingVo ) requestAttendanceRecord();//请求考勤
        // The null check registers the receiver only once, however many times the client calls
        // this.
        if(null == refreshReciver){
            refreshReciver = new RefreshFastAttenBroadercastReciver();
            registerReceiver(refreshReciver, new IntentFilter("RefreshFastAttenBroadercastReciver"));
        }
    }
    public void refreshContextAndFastSetting(NewMainActivity activity, KqFastSettingVo kqFastSettingVo) {
        // Unlike the setter above, this first stops the open listener and the pending ticks while
        // fastType still describes them, then starts a new round.
        stopFastAttenListener();
        if (timeHandler != null) timeHandler.removeCallbacksAndMessages(null);
        this.fastSettingVo = kqFastSettingVo;
        this.activity = activity;
        if(null !=fastSettingVo ) requestAttendanceRecord();//请求考勤
        if(null == refreshReciver){
            refreshReciver = new RefreshFastAttenBroadercastReciver();
            registerReceiver(refreshReciver, new IntentFilter("RefreshFastAttenBroadercastReciver"));
        }
    }
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class AttdendanceBinder extends Binder {
        /**
         * Gives bound clients direct access to this service instance.
         */
        public FastAttendanceService getService(){
            return FastAttendanceService.this;
        }
    }
    private void requestFastAttenSetting(){
        YqApiClient.getAPIService().requestFastAttenSetting(
                YqApplication.getToken().getToken(),
                new HashMap<String, String>(),
                new Callback<ReturnVo<KqFastSettingVo>>() {
                    @Override
                    public void success(ReturnVo<KqFastSettingVo> kqFastSettingVoReturnVo, Response response) {
                        if (0 != kqFastSettingVoReturnVo.getStatusCode()) return;
                        // This local shadows the field, which is why the field is assigned
                        // explicitly through FastAttendanceService.this below.
                        KqFastSettingVo fastSettingVo = kqFastSettingVoReturnVo.getData();
                        //-----2------------------
                        if("2".equals(fastSettingVo.getShortcutCardEmpOff()) && "2".equals(fastSettingVo.getShortcutCardEmpOn()) ){
                            if(openAttenListener){//关闭所有快速考勤
                                stopFastAttenListener();
                            }else{//只是取消弹窗
                                if("0".equals(fastType)){
                                    if(null != activity)  activity.showFastAttenWaring(false);
                                }else if("1".equals(fastType)){
                                    stopAttendanceListener();
                                }
                            }
                        }else{
                            // Any other combination becomes the active settings and starts a new
                            // record query.
                            FastAttendanceService.this.fastSettingVo = fastSettingVo;
                            requestAttendanceRecord();
                        }
                        //-----2------------------
                    }
                    @Override
                    public void failure(RetrofitError error) {
                    }
                });
    }


    public MWifiManager getmWifiManager() {
        return mWifiManager;
    }
    /**
     * Gives the bound client the hook that is called when the Wi-Fi manager reports that a
     * location permission check is needed.
     */
    public void setListener(IFastAttenCheckPermissionListener iFastAttenCheckPermissionListener){
        this.listener = iFastAttenCheckPermissionListener;
    }
    public interface IFastAttenCheckPermissionListener{
        void showOpenGps();
    }

}
