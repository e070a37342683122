/*
 * Shows an employee's punch-card records for a chosen day and submits punches. It decides whether
 * the device is inside an allowed zone by matching the Wi-Fi BSSID or by measuring GPS distance.
 * initData asks the presenter for the day's record, and getKqRecord fills the header and splits
 * the attendance types into Wi-Fi and location lists. switchKqMode then tries Wi-Fi and otherwise
 * falls back to the permission check and periodic GPS fixes handled in updateLocation2; both paths
 * end in updateLocationAdapter. The static zone fields are shared state, and punches go through
 * updateRecord, either straight to the presenter or through MapLocationActivity.
 */
package com.mivara.app.part_oa.oa_attendance.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.help_center.activity.HelpContentActivity;
import com.mivara.app.home.dialog.PermissioPopup;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.home.tools.DhTools;
import com.mivara.app.home.tools.GpsAddress;
import com.mivara.app.part_oa.oa_apply.activity.ApplyKqActivity;
import com.mivara.app.part_oa.oa_attendance.WifiMacUtil;
import com.mivara.app.part_oa.oa_attendance.adapter.KqNoGroupAdapter;
import com.mivara.app.part_oa.oa_attendance.adapter.KqRecordInsideAdapter;
import com.mivara.app.part_oa.oa_attendance.dialog.KqLaterDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.KqSuccessDialog;
import com.mivara.app.part_oa.oa_attendance.entity.AttendanceItem;
import com.mivara.app.part_oa.oa_attendance.entity.AttendanceVo;
import com.mivara.app.part_oa.oa_attendance.entity.IsKqChange;
import com.mivara.app.part_oa.oa_attendance.entity.KqCheckVo;
import com.mivara.app.part_oa.oa_attendance.handler.MWifiManager;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.AttenFreeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqModeVo;
import com.mivara.app.part_oa.oa_attendance.net.iview.IWorkSignInView;
import com.mivara.app.part_oa.oa_attendance.net.persent.WorkSignInPersent;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.ui.SinglePhotoPreViewActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.TextUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.DateDialog;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.google.gson.Gson;
import com.ralledor.app.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class WorkSignInActivity extends MBaseActivity<IWorkSignInView, WorkSignInPersent> implements IWorkSignInView {
    /**
     * Shared result of the latest zone check. It becomes true only after a matching Wi-Fi BSSID or
     * a GPS fix within some location's radius. getKqRecord, Wi-Fi loss, a cancelled settings
     * prompt and denied permission reset it to false, and updateRecord reads it to choose between
     * a direct submit and the map screen.
     */
    public static boolean allowAttend;
    /**
     * After a Wi-Fi match this holds the full BSSID; after a GPS fix it holds a "lat|lon" string.
     * updateRecord sends it under "ip" or "coordinates", and getKqRecord refreshes the list at
     * once when it is already set.
     */
    public static String curLocationOrWifiIP;
    /**
     * Name of the matched Wi-Fi entry or the built address text. It is shown by the late and early
     * dialogs and submitted as "dakaname"; initData and onDestroy set it to null.
     */
    public static String curLocationOrWifiName = "";
    //定时重新定位的消息
    private static final int NOTIITY_SAVE = 1330;
    @BindView(R.id.non_avator)
    TextView nonAvator;
    @BindView(R.id.non_img)
    CustomCircleImageView nonImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_warning)
    TextView tvWarning;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.rcl_kq)
    RecyclerView rclKq;
    @BindView(R.id.ll_time_error)
    LinearLayout llTimeError;
    @BindView(R.id.ll_attendance)
    View llAttendance;
    @BindView(R.id.tv_local_standard_time)
    TextView tvLocalStandardTime;
    @BindView(R.id.tv_phone_time)
    TextView tvPhoneTime;
    /**
     * Set when Wi-Fi is reported on, so onDisabled falls back to GPS only after a real on-to-off
     * change.
     */
    private boolean wiFiActive;
    /**
     * True once the current BSSID matched a Wi-Fi entry; while it is true, updateLocation2 ignores
     * GPS fixes.
     */
    private boolean useWifi;
    /**
     * Set by getKqRecord so the next GPS fix is processed even if the place name did not change;
     * updateLocation2 clears it.
     */
    private boolean isRefresh;
    private List<KqModeVo> wifiTypes;
    private ArrayList<KqModeVo> locationTypes = new ArrayList<>();
    /**
     * "2" after a Wi-Fi match, "3" after any processed GPS fix, and null after each record load.
     * It selects the submit key and is handed to the adapter and dialogs.
     */
    private String useWifiOrLocation;
    /**
     * Day being viewed, starting at the current time; intentDate or the date dialog replace it,
     * and record queries, punches and the adapter all use it.
     */
    private String sleDate = YqDateUtil.currentTime();
    /**
     * Compared with the new place name in updateLocation2 to skip fixes at an unchanged place;
     * onPause and a Wi-Fi match empty it.
     */
    private String preLocationName;
    /**
     * One distance per entry of locationTypes, in the same order, rebuilt on each processed fix.
     * bestIndex is the index of the smallest: for example 120.0 and 80.0 give 1. It stays -1 until
     * a fix is processed with at least one entry.
     */
    private ArrayList<Double> distanceList = new ArrayList<>();
    private int bestIndex = -1;
    private boolean baiduMapInit = false;
    /**
     * Row of the card list last submitted, or the row MapLocationActivity returns. Its low bit is
     * passed to the success dialog.
     */
    private int commitPosition;
    private DateDialog dateDialog;
    private MWifiManager mWifiManager;
    /**
     * True between onPause and onResume; while set, initLocationOption neither retries nor
     * reschedules.
     */
    private boolean paused;
    /**
     * Built with the no-argument Handler constructor during activity construction, so it uses the
     * UI thread's Looper and initLocationOption runs on the UI thread.
     */
    private Handler shandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == NOTIITY_SAVE) {
                initLocationOption();
            }
        }
    };
    /**
     * Set after a successful punch so that the following getKqRecord shows the success dialog;
     * getKqRecord then clears it.
     */
    private boolean isRequestRecord = false;
    private RefreshBroadercastReciver refreshReciver;
    /**
     * Query parameters shared by requestRecord and the refresh receiver; both overwrite the same
     * two keys before each query.
     */
    private HashMap<String, String> map;
    private KqSuccessDialog successDialog;
    private String checkMsg;
    private KqLaterDialog laterDialog;
    private AlertDialog updateRecordDialog;
    /**
     * State of the row the user acted on, "0", "1" or "2". It later routes camera, gallery and
     * permission results to the matching dialog, and it is passed to the success dialog.
     */
    private String curClassState;
    private KqLaterDialog earlyQuickDialog;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_face_scan)
    View rlFaceScan;
    @BindView(R.id.rl_help)
    View rlHelp;
    /**
     * Last loaded record. Row clicks index its card list by adapter position, so the adapter rows
     * and the card list must stay aligned.
     */
    private AttendanceVo kqRecord;
    private KqRecordInsideAdapter recordAdapter;
    private String intentDate;

    @Override
    protected void initData() {
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_kqdk);
        rlFaceScan.setEnabled(false);
        // A non-empty "intentDate" extra replaces sleDate so the screen opens on that day;
        // otherwise only today's time is displayed and sleDate keeps its initial value.
        intentDate = getIntent().getStringExtra("intentDate");
        if (!TextUtils.isEmpty(intentDate)) {
            tvTime.setText(YqDateUtil.appToWithTimePoint(sleDate = intentDate));
        } else {
            tvTime.setText(YqDateUtil.appToWithTimePoint(YqDateUtil.currentTime()));
        }
        //重新 确保定位只有一个
        curLocationOrWifiIP = null;
        // Clearing both statics drops any zone result left by an earlier instance, so the first
        // getKqRecord runs switchKqMode without an early list refresh.
        curLocationOrWifiName = null;
        // The record query and the rule-change check run in parallel; the loader shown by
        // requestRecord is hidden in getKqRecord, getKqRecordError or getNetError.
        requestRecord();
        isKqChange();
        Log.e("TAGzzll", "initData: 打卡考核");
    }

    @Override
    public void initView() {

        rclKq.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Asks the presenter for the record of sleDate; the answer arrives in getKqRecord or
     * getKqRecordError. "create_time" selects the day and "nowtime" carries the device's current
     * time.
     */
    private void requestRecord() {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("create_time", sleDate);
        map.put("nowtime", YqDateUtil.currentInTime());
        persenter.queryKqRecord(map);
        showLoading();
    }

    /**
     * Asks, as a non-manager ("isManager" "0"), whether the rules changed. A status 0 reply with a
     * message leads to showCommonDialog, other statuses show the server message, and transport
     * failures go to getNetError.
     */
    private void isKqChange() {
        HashMap<String, String> map = new HashMap<>();
        map.put("isManager", "0");
        YqApiClient.getAPIService().isKqChange(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<IsKqChange>>() {
            @Override
            public void success(ReturnVo<IsKqChange> isKqChangeReturnVo, Response response) {
                if (isKqChangeReturnVo.getStatusCode() == 0) {

                    if (!TextUtils.isEmpty(isKqChangeReturnVo.getData().getMsg()
                    )) {
                        showCommonDialog(isKqChangeReturnVo.getData().getMsg()
                        );
                    }
                } else {
                    showWarning(isKqChangeReturnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getNetError(error.toString());
            }
        });
    }

    private void showCommonDialog(String msg) {
        final AlertDialog dialog = new AlertDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage(msg);
        dialog.setTextGravity(Gravity.LEFT);
        dialog.setPositiveButton("查看规则", true, v -> {
            // The rule screen needs the group id from a loaded record, so before the first load
            // the button only dismisses.
            if (kqRecord != null) {
                Intent intent = new Intent(WorkSignInActivity.this, KqRuleInfoActivity.class);
                intent.putExtra("groupId", kqRecord.getGroupid());
                startActivity(intent);
            }
            dialog.dismiss();
        });
        dialog.setNegativeButton("知道了", true, v -> dialog.dismiss());

    }

    /**
     * Read once when the activity is constructed; getKqRecord and initNoKqGroup use it for the
     * avatar, name and department.
     */
    private EmployeeInfo empInfo = DbManager.getInstance().getEmployeeInfo(true);

    private void switchKqMode() {
        // The first call creates MWifiManager with its listener; later calls only re-register its
        // broadcast, so the listener is set once.
        if (mWifiManager == null) {

            mWifiManager = new MWifiManager(this);
            mWifiManager.setWifiStaeChangeListener(new MWifiManager.IWifiStateChangeListener() {
                @Override
                public void onLocationPermisstionCheck() {
                    // showOpenGps(true) opens settings with request 999, and returning from there
                    // makes the Wi-Fi manager repeat its own check.
                    showOpenGps(true);
                }

                @Override
                public void onEnable(WifiInfo currentWifi) {
                    wiFiActive = true;
                    String bssid = currentWifi.getBSSID();
                    useWifi = false;
                    if (!TextUtils.isEmpty(bssid)) {
                        // Drops the last two characters and matches by substring, so a BSSID
                        // differing only at the end still matches. For example,
                        // "aa:bb:cc:dd:ee:ff" is searched as "aa:bb:cc:dd:ee:" inside each entry's
                        // attendance_ip.
                        bssid = bssid.substring(0, bssid.length() - 2);
                        for (KqModeVo vo : wifiTypes) {
                            if (vo.getAttendance_ip().contains(bssid)) {
                                useWifiOrLocation = "2";
                                allowAttend = true;
                                useWifi = true;
                                curLocationOrWifiName = vo.getAttendance_name();
                                // The full BSSID, not the trimmed prefix, is kept and later
                                // submitted as "ip".
                                curLocationOrWifiIP = currentWifi.getBSSID();
                                updateLocationAdapter();
                                break;
                            }
                        }
                    }
                    // With no BSSID or no matching entry, zone checking falls back to GPS.
                    if (!useWifi) {
                        allowAttend = false;
                        initBaiduMap();
                    } else {
                        // Emptying the stored name makes the next GPS fix count as a new place
                        // once Wi-Fi stops matching.
                        preLocationName = "";
                    }
                }

                @Override
                public void onDisabling() {

                }

                @Override
                public void onEnabling() {

                }

                @Override
                public void onDisabled() {
                    // Only an on-to-off change starts GPS, and clearing wiFiActive makes repeated
                    // disable events do nothing.
                    if (wiFiActive) {
                        useWifi = false;
                        allowAttend = false;
                        initBaiduMap();
                        wiFiActive = false;
                    }
                }

                @Override
                public void onError() {
                    // Falls back to GPS but leaves allowAttend as it was.
                    useWifi = false;
                    initBaiduMap();
                }
            });
        } else {
            mWifiManager.registerBroadcast();
        }
        // Read on every call; while Wi-Fi is on, only the listener can set useWifi, and when it is
        // off the GPS path starts here directly.
        wiFiActive = mWifiManager.isWiFiActive();
        if (!wiFiActive) { //如果未开启WiFi
            allowAttend = false;
            useWifi = false;
            initBaiduMap();
        }
    }

    private void initBaiduMap() {
        // The GPS path only runs the permission check, which leads to initLocationOption or a
        // settings prompt.
        checkPermission();
    }

    //知道当前签到方式， 重新更新列表

    public void updateLocationAdapter() {
        // Called after each zone decision. The first call with bound views creates the adapter,
        // passing true only when sleDate equals YqDateUtil.currentTime() at that moment; later
        // calls push the new card list, mode and date. kqRecord must already be loaded.
        dismissLoading();

        if (recordAdapter == null) {
            // Without bound views no adapter is made; the next call tries again.
            if (rclKq == null) return;
            recordAdapter = new KqRecordInsideAdapter(kqRecord.getCardlist(), YqDateUtil.currentTime().equals(sleDate), useWifiOrLocation, sleDate, kqRecord.getSchedulingMethod());
            recordAdapter.bindToRecyclerView(rclKq);
            recordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.bt_time:
                        // Row state picks the flow: "0" submits at once, while "1" and "2" first
                        // collect a photo and remark through their dialogs. Other values do
                        // nothing.
                        curClassState = recordAdapter.getData().get(position).getMyState();
                        switch (curClassState) {
                            case "0"://正常
                                updateRecord(position, null, null);
                                break;
                            case "1":
                                showLaterDialog(position);

                                break;
                            case "2":
                                showEarlyQuickDialog(position);
                                break;

                        }
                        break;
                    case R.id.rl_apply://申请异常
                        // Request code 6; ApplyKqActivity returning result 5 triggers a reload in
                        // onActivityResult.
                        Intent intent = new Intent(this, ApplyKqActivity.class);
                        intent.putExtra("kqRecord", (Serializable) kqRecord.getCardlist().get(position));
                        intent.putExtra("recordDate", sleDate);
                        intent.putExtra("isFormDaKa", true);
                        intent.putExtra("brantchId", "");
                        startActivityForResult(intent, 6);
                        break;
                    case R.id.rl_apply_state://申请异常的查阅详情
                        Intent applyIntent = new Intent(this, ApplyKqActivity.class);
                        applyIntent.putExtra("applyid", recordAdapter.getData().get(position).getApplyid());
                        startActivityForResult(applyIntent, 6);
                        break;
                    case R.id.rl_update:
                        curClassState = recordAdapter.getData().get(position).getMyState();
                        showUpdateDialog(position);
                        break;
                    case R.id.tv_reset_location:
                        // Opens the map to pick a location. It passes the current in-range flag
                        // and sets "canOutSide" true only when the record's isoutemp is "0";
                        // result 5 on request 5 reloads the record.
                        Intent intent1 = new Intent(this, MapLocationActivity.class);
                        intent1.putExtra("locations", locationTypes);
                        intent1.putExtra("isInSide", allowAttend);
                        intent1.putExtra("bestIndex", bestIndex);
                        intent1.putExtra("sleDate", sleDate);
                        intent1.putExtra("curState", recordAdapter.getData().get(position).getMyState());
                        intent1.putExtra("canOutSide", "0".equals(kqRecord.getIsoutemp()));
                        intent1.putExtra("record", (Serializable) kqRecord.getCardlist().get(position));
                        intent1.putExtra("commitPosition", position);
                        startActivityForResult(intent1, 5);
                        break;
                    case R.id.iv_reapply://打卡的图片
                        Intent intent2 = new Intent(this, SinglePhotoPreViewActivity.class);
                        intent2.putExtra("photoUrl", recordAdapter.getData().get(position).getImgUrl());
                        startActivity(intent2);
                        break;
                }
            });
        } else {
            // Only the data is replaced here; the click listener bound at creation stays in place.
            recordAdapter.setNewData(kqRecord.getCardlist(), useWifiOrLocation, sleDate);
        }
    }

    private void showLaterDialog(int position) {
        // The dialog is reused, but its listener is set again on each call so the callback submits
        // the row just tapped.
        if (laterDialog == null) {
            laterDialog = new KqLaterDialog(WorkSignInActivity.this, true);
        }
        laterDialog.setListener((picUrl, decripe) -> {
            laterDialog.dismiss();
            updateRecord(position, picUrl, decripe);
        });
        laterDialog.setRecordInfo(useWifiOrLocation, curLocationOrWifiName);
        laterDialog.show();
    }

    private void showEarlyQuickDialog(int position) {
        // Same flow as showLaterDialog, with the dialog built with false and kept in
        // earlyQuickDialog, for rows in state "2".
        if (earlyQuickDialog == null) {
            earlyQuickDialog = new KqLaterDialog(WorkSignInActivity.this, false);
        }
        earlyQuickDialog.setListener((picUrl, decripe) -> {
            earlyQuickDialog.dismiss();
            updateRecord(position, picUrl, decripe);
        });
        earlyQuickDialog.setRecordInfo(useWifiOrLocation, curLocationOrWifiName);
        earlyQuickDialog.show();
    }

    private void showUpdateDialog(final int position) {
        if (updateRecordDialog == null) {
            updateRecordDialog = new AlertDialog(this);
            updateRecordDialog.setTitle("提示");
            updateRecordDialog.setMessage("确定要更新此次打卡纪录吗");
            updateRecordDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            updateRecordDialog.show();
        }
        // The listener is replaced on every call so onPositive resubmits the current position with
        // no photo or remark.
        updateRecordDialog.setOnMClickListener(new AlertDialog.IClickListner() {
            @Override
            public void onPositive() {
                updateRecordDialog.dismiss();
                updateRecord(position, null, null);
            }

            @Override
            public void onNegative() {
                updateRecordDialog.dismiss();
            }
        });
    }

    private void updateRecord(final int position, String imgUrl, String remark) {
        // In range, the punch goes to the presenter and the answer arrives in getKqCheckResult.
        // Out of range, MapLocationActivity opens with isInSide false and canOutSide true, and its
        // result comes back on request 5.
        if (allowAttend) {//范围内
            HashMap<String, String> map = new HashMap<>();
            map.put("check_time", YqDateUtil.currentNumberDateTime());
            map.put("count_flag", useWifiOrLocation);
            map.put("imgUrl", imgUrl);
            map.put("remark", remark);
            map.put("carddate", sleDate);
            map.put("shouldtime", kqRecord.getCardlist().get(position).getShould_start_time());
            map.put("type", kqRecord.getCardlist().get(position).getPeriod());
            map.put("dakaname", curLocationOrWifiName);
            // Wi-Fi mode "2" sends the BSSID under "ip"; any other mode, including null, sends the
            // "lat|lon" string under "coordinates".
            map.put("2".equals(useWifiOrLocation) ? "ip" : "coordinates", curLocationOrWifiIP);
            map.put("format", "json");
            // Kept so showSuccessDialog can report on this row after the reload.
            commitPosition = position;
            persenter.requestKqCheck(map);
            // Cancels the pending relocation so the zone values stay fixed while the check is in
            // flight.
            shandler.removeMessages(NOTIITY_SAVE);
            showLoading();
        } else {//范围外
            Intent intent = new Intent(this, MapLocationActivity.class);
            intent.putExtra("locations", locationTypes);
            intent.putExtra("isInSide", false);
            intent.putExtra("canOutSide", true);
            intent.putExtra("sleDate", sleDate);
            intent.putExtra("commitPosition", position);
            intent.putExtra("bestIndex", bestIndex);
            intent.putExtra("curState", recordAdapter.getData().get(position).getMyState());
            intent.putExtra("record", (Serializable) kqRecord.getCardlist().get(position));
            startActivityForResult(intent, 5);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 5 with result 5 comes from MapLocationActivity. The returned row and message are
        // stored, and isRequestRecord makes the reload show the success dialog.
        if (requestCode == 5 && resultCode == 5) {//成功返回
            if (data == null) return;
            commitPosition = data.getIntExtra("commitPosition", 0);
            isRequestRecord = true;

            checkMsg = data.getStringExtra("checkMsg");
            requestRecord();

        } else if (requestCode == 888) {
            // Request 888 is the settings screen opened by showOpenGps(false); returning repeats
            // the permission and location-service check.
            checkPermission();
        } else if (requestCode == 999) {
            // Request 999 is the settings screen opened by showOpenGps(true); the Wi-Fi manager
            // repeats its own check.
            if (mWifiManager != null) mWifiManager.checkPermission();
        } else if (requestCode == 6 && resultCode == 5) {
            // Request 6 with result 5 returns from ApplyKqActivity and reloads the record.
            requestRecord();
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            //拍照--
            if ((laterDialog != null && laterDialog.getmTakePhotoUri() != null) ||
                    (earlyQuickDialog != null && earlyQuickDialog.getmTakePhotoUri() != null)) {
                // The camera photo belongs to the dialog that started it: state "1" routes it to
                // the late dialog and "2" to the early one. The image path comes from that
                // dialog's stored capture Uri.
                String curClassState1 = curClassState;
                switch (curClassState1) {
                    case "0"://正常

                        break;
                    case "1":
                        if (laterDialog != null && laterDialog.getmTakePhotoUri() != null) {
                            Uri imageUri = laterDialog.getmTakePhotoUri();
                            String path = imageUri.getPath();
                            laterDialog.setImage(path);
                        }
                        break;
                    case "2":
                        if (earlyQuickDialog != null && earlyQuickDialog.getmTakePhotoUri() != null) {
                            Uri imageUri = earlyQuickDialog.getmTakePhotoUri();
                            String path = imageUri.getPath();
                            earlyQuickDialog.setImage(path);
                        }
                        break;

                }
            }
        }
        // This is a separate check, not part of the chain above. Request 8898 returns a string
        // list under "list", and only its first entry is used; an empty list gives an empty path.
        if (requestCode == 8898 && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList list = data.getStringArrayListExtra("list");
                String path = "";
                if (list.size() > 0) {
                    path = (String) list.get(0);
                }
                String curClassState1 = curClassState;
                switch (curClassState1) {
                    case "0"://正常

                        break;
                    case "1":
                        if (laterDialog != null) laterDialog.setImage(path);
                        break;
                    case "2":
                        if (earlyQuickDialog != null) earlyQuickDialog.setImage(path);
                        break;

                }
            }
        }
    }

    /**
     * Prompts the user to enable location services. The flag chooses the request code: 999 when
     * true, so the Wi-Fi manager rechecks, and 888 when false, so checkPermission runs again.
     * Cancelling hides the loader, shows a warning and clears allowAttend.
     */
    private void showOpenGps(boolean wiFiActiveOrLocation) {
        final AlertDialog dialog = new AlertDialog(this);
        dialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        dialog.setTitle("提示");
        dialog.setMessage("开启位置服务，获取精准定位");
        dialog.setNegativeButton("取消", true, v -> {
            dismissLoading();
            dialog.dismiss();
            showWarning("获取位置权限失败，请手动开启", 1);
            allowAttend = false;
        });
        dialog.setPositiveButton("开启", true, v -> {
            dialog.dismiss();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            int requestCode = wiFiActiveOrLocation ? 999 : 888;
            try {
                startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException e) {
                // If no activity handles the location settings action, it retries with the general
                // settings screen, keeping the same request code.
                intent.setAction(Settings.ACTION_SETTINGS);
                requestCode = wiFiActiveOrLocation ? 999 : 888;
                try {
                    startActivityForResult(intent, requestCode);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void initListener() {
        //注册刷新打卡记录的广播
        refreshReciver = new RefreshBroadercastReciver();
        // The action matches the one RefreshBroadercastReciver listens for; onDestroy unregisters
        // it.
        registerReceiver(refreshReciver, new IntentFilter("RefreshBroadercastReciver"));

    }

    @Override
    public WorkSignInPersent oncreatPersenter() {
        return new WorkSignInPersent();
    }


    @OnClick({R.id.msgActionBarBoxBack, R.id.tv_rule, R.id.tv_time, R.id.rl_face_scan, R.id.rl_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.tv_rule:
                // Rule details need the group id from a loaded record, so taps before the first
                // load are ignored.
                if (kqRecord == null) return;
                Intent intent = new Intent(this, KqRuleInfoActivity.class);
                intent.putExtra("groupId", kqRecord.getGroupid());
                startActivity(intent);
                break;
            case R.id.tv_time:
                showDateDialog();
                break;
            case R.id.rl_face_scan://人脸识别
                // The face-scan entry is enabled only when the loaded record's deviceFlag is true,
                // as set in getKqRecord.
                startActivity(new Intent(this, PreCameraActivity.class));
                break;
            case R.id.rl_help://帮助文档
                Intent intent1 = new Intent(this, HelpContentActivity.class);
                intent1.putExtra("helptype", "14");
                intent1.putExtra("title", "考勤打卡");
                startActivity(intent1);
                break;
        }
    }

    private void showDateDialog() {
        // The dialog is built once. When the screen was opened with intentDate, that default date
        // is applied after a 300 ms delay; picking a date replaces sleDate and reloads the record.
        if (dateDialog == null) {
            dateDialog = new DateDialog(this);
            if (!TextUtils.isEmpty(intentDate)) {
                tvTime.postDelayed(() -> {
                    if (dateDialog != null) dateDialog.setDefaultDate(intentDate);
                }, 300);
            }
            dateDialog.setOnDateSelectListener(dateStr -> {
                tvTime.setText(YqDateUtil.appToWithTimePoint(dateStr));
                sleDate = dateStr;
                dateDialog.dismiss();
                requestRecord();
            });
        }
        dateDialog.show();
    }

    public void initLocationOption() {
        // Requests one fix through DhTools. A non-null fix updates the zone and, unless the screen
        // is paused, schedules the next fix 50 * 1000 = 50000 ms later through shandler.
        DhTools.startGpsLocation(getApplicationContext(), new DhTools.GpsCallBack() {
            @Override
            public void onResult(GpsAddress gpsAddress) {
                // While the screen is active, a null result retries at once, with no delay or limit.
                if (gpsAddress == null) {
                    if (!paused) initLocationOption();
                } else {
                    updateLocation2(gpsAddress);
                    if (!paused) shandler.sendEmptyMessageDelayed(NOTIITY_SAVE, 50 * 1000);
                }
            }
        });
    }


    @Override
    public void getKqCheckResult(KqCheckVo kqCheckVo) {
        // Outside-attendance statuses "2" and "3" stop here with no reload and no success dialog.
        if ("2".equals(kqCheckVo.getOutAttendanceStatus()) || "3".equals(kqCheckVo.getOutAttendanceStatus())) return;
        checkMsg = kqCheckVo.getMsg();
        // The message and flag make the following reload show the success dialog.
        isRequestRecord = true;
        shandler.removeMessages(NOTIITY_SAVE);
        // Broadcasts "RefreshFastAttenBroadercastReciver" with intentType "1" to any registered
        // receiver, then reloads this screen's record.
        Intent intent = new Intent("RefreshFastAttenBroadercastReciver");
        intent.putExtra("intentType", "1");
        sendBroadcast(intent);
        requestRecord();
    }

    private void showSuccessDialog() {
        if (successDialog == null) {
            // Built once and updated on later calls. An odd commitPosition gives true and an even
            // one false: row 3 gives true and row 2 gives false, with rows counted from 0.
            successDialog = new KqSuccessDialog(this, (commitPosition & 1) == 1, curClassState, checkMsg);
        } else {
            successDialog.setRecordInfo((commitPosition & 1) == 1, curClassState, checkMsg);
        }
        successDialog.show();
    }

    @Override
    public void getKqRecord(AttendanceVo kqRecordVo) {
        // Renders a loaded record. It checks the time flag, appends free-period rows, fills the
        // header, and shows the success dialog if a punch preceded the load. It then resets the
        // zone state, splits the types by mode, sets up the face-scan entry, and starts a new zone
        // decision.
        dismissLoading();
        Log.e("TAG_act", "getKqRecord: " + new Gson().toJson(kqRecordVo));
        // When flag is false, the record view is replaced by the server's systime next to the
        // phone's time, and the method returns before any zone check starts.
        if (!kqRecordVo.isFlag()) {
            tvLocalStandardTime.setText("本地标准时间为".concat(kqRecordVo.getSystime()));
            tvPhoneTime.setText("您的手机时间为".concat(YqDateUtil.currentNumberDateTime()));
            llAttendance.setVisibility(View.GONE);
            llTimeError.setVisibility(View.VISIBLE);
            return;
        }
        //附加一天最后一次自由打卡的记录
        if (kqRecordVo.getFree_period() != null && "1".equals(kqRecordVo.getFree_period().getFree_open())) {
            // Two rows are appended for the free period, clock-in then clock-out. Each gets period
            // = card list size + 1 at the time it is built: with 4 rows the first gets "5", and
            // then with 5 rows the second gets "6".
            AttenFreeVo free_period = kqRecordVo.getFree_period();
            AttendanceItem attendanceItem = new AttendanceItem();
            attendanceItem.setShould_start_time(free_period.getClock_in_start_time());
            attendanceItem.setShould_start_time_status(free_period.getClock_in_start_time_status());
            attendanceItem.setStartTime(free_period.getClock_in_time());
            attendanceItem.setAllow_start_time(free_period.getClock_in_start_time());
            attendanceItem.setAllow_start_time_status(free_period.getClock_in_start_time_status());
            attendanceItem.setMiddle_time(free_period.getClock_out_start_time());
            attendanceItem.setMiddle_time_status(free_period.getClock_out_start_time_status());
            attendanceItem.setDakanameone(free_period.getClock_in_clock_name());//打卡名称
            attendanceItem.setImgUrl(free_period.getClock_in_img_url());
            attendanceItem.setRemark(free_period.getClock_in_remark());
            attendanceItem.setPeriod(kqRecordVo.getCardlist().size() + 1 + "");//时间段数-等于list-size+1
            attendanceItem.setFreePeriod(true);
            kqRecordVo.getCardlist().add(attendanceItem);

            AttenFreeVo free_period1 = kqRecordVo.getFree_period();
            AttendanceItem attendanceItem2 = new AttendanceItem();
            attendanceItem2.setShould_start_time(free_period.getClock_out_start_time());
            attendanceItem2.setShould_start_time_status(free_period.getClock_out_start_time_status());
            attendanceItem2.setStartTime(free_period1.getClock_out_time());
            attendanceItem2.setAllow_start_time(free_period1.getClock_in_time());
            attendanceItem2.setAllow_start_time_status(free_period1.getClock_in_start_time_status());
            attendanceItem2.setMiddle_time(free_period1.getClock_out_start_time());
            attendanceItem2.setMiddle_time_status(free_period1.getClock_out_start_time_status());
            attendanceItem2.setDakanameone(free_period.getClock_out_clock_name());//打卡名称
            attendanceItem2.setImgUrl(free_period.getClock_out_img_url());
            attendanceItem2.setRemark(free_period.getClock_out_remark());
            attendanceItem2.setFreePeriod(true);
            attendanceItem2.setPeriod(kqRecordVo.getCardlist().size() + 1 + "");//时间段数-等于list-size+1

            kqRecordVo.getCardlist().add(attendanceItem2);
        }


        llAttendance.setVisibility(View.VISIBLE);
        rlHelp.setVisibility(View.VISIBLE);
        ImageUtil.setCircleImg(this, empInfo.getEmployeename()
                , empInfo.getImagepath(), nonAvator, empInfo.getSex(), nonImg);
        tvName.setText(empInfo.getDepartmentname().concat("-").concat(empInfo.getEmployeename()));
        llTimeError.setVisibility(View.GONE);
        // The success dialog reads checkMsg and commitPosition, which were set before this reload.
        if (isRequestRecord) {
            showSuccessDialog();
        }
        TextUtil.setTextViewWithIcon(this, tvWarning, kqRecordVo.getDayWarning());

        isRequestRecord = false;
        // The zone result is reset so a changed group or rule set cannot reuse the previous
        // decision; switchKqMode below decides it again.
        allowAttend = false;
        useWifiOrLocation = null;//确保考勤切换，需要置空，
        kqRecord = kqRecordVo;
        tvDept.setText("考勤组: ".concat(kqRecordVo.getGroupname()));
        // Type "1" entries go to the Wi-Fi list and "2" entries to the location list; any other
        // type is dropped.
        wifiTypes = new ArrayList<>();
        locationTypes = new ArrayList<>();
        for (KqModeVo type : kqRecord.getTypes()) {
            if ("1".equals(type.getAttendance_type())) {//wifi
                wifiTypes.add(type);
            } else if ("2".equals(type.getAttendance_type())) {//地理位置
                locationTypes.add(type);
            }
        }
        if (kqRecordVo.isDeviceFlag()) {
            ivScan.setImageResource(R.drawable.face_scan);
            rlFaceScan.setEnabled(true);
        } else {
            ivScan.setImageResource(R.drawable.face_scan_false);
            rlFaceScan.setEnabled(false);
        }
        // Forces the next GPS fix to be processed even if it names the same place as before.
        isRefresh = true;
        // With no stored location, only switchKqMode runs and the list waits for a zone result.
        // With a stored location, the list is refreshed at once from the current values while the
        // check runs again.
        if (TextUtils.isEmpty(curLocationOrWifiIP)) {
            switchKqMode();

        } else {

            dismissLoading();
            switchKqMode();
            updateLocationAdapter();
        }
    }


    @Override
    public void getKqRecordError(int resultCode, String msg) {
        dismissLoading();
        // Code 999 asks the user to log in again, and 1999 clears the stored token and shows the
        // not-working notice. Code 2 means no group, other non-zero codes use the generic handler,
        // and 0 is ignored.
        if (resultCode == 999) {
            YqBizHelper.loginAgainDialog(this, msg);
        } else if (resultCode == 1999) {
            clearTokenDb();
            YqApplication.setToken(new SysToken());
            setNotWork(msg, this);
        } else if (resultCode == 2) {//  未分组
            initNoKqGroup();
            ArrayList<String> list = new ArrayList<>();
            list.add("09:00");
            list.add("18:00");
            // A placeholder schedule of 09:00 and 18:00 is listed, and the warning's action
            // finishes the activity.
            KqNoGroupAdapter adapter = new KqNoGroupAdapter(list);
            adapter.bindToRecyclerView(rclKq);
            showWarning(msg, 3, this::finish);
        } else if (resultCode != 0) {
            getNetErrorCode(resultCode, msg);
        }
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        getNetErrorCode(resultCode, msg);
    }

    private void initNoKqGroup() {
        // Header for an employee without a group; it mirrors the header part of getKqRecord but
        // uses fixed texts.
        llAttendance.setVisibility(View.VISIBLE);
        rlHelp.setVisibility(View.VISIBLE);
        ImageUtil.setCircleImg(this, empInfo.getEmployeename()
                , empInfo.getImagepath(), nonAvator, empInfo.getSex(), nonImg);
        tvName.setText(empInfo.getDepartmentname().concat("-").concat(empInfo.getEmployeename()));
        llTimeError.setVisibility(View.GONE);
        tvWarning.setText("快乐工作，快乐积分，积分快乐，工作快乐");
        tvDept.setText("考勤组: 暂未设置");
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        super.getNetError(error);
    }

    private void updateLocation2(GpsAddress bdLocation) {
        // A Wi-Fi match takes precedence, so a GPS fix then only hides the loader.
        if (useWifi) {
            dismissLoading();
            return;
        }
        // Without a POI the previous name is kept, so curLocationOrWifiName can describe an
        // earlier fix.
        if (bdLocation.getAddressComponent().getPoi() != null) {
            curLocationOrWifiName = bdLocation.getAddressComponent().getAddress() + bdLocation.getAddressComponent().getPoi_position() + bdLocation.getAddressComponent().getPoi_distance();
        }
        curLocationOrWifiIP = bdLocation.getLocation().getLat() + "|" + bdLocation.getLocation().getLon();
        // If the name is unchanged and no refresh was forced, nothing is recomputed.
        if (TextUtils.equals(curLocationOrWifiName, preLocationName) && !isRefresh) {
            dismissLoading();
            return;
        }

        distanceList.clear();//清空
        allowAttend = false;
        String[] ss;
        for (KqModeVo vo : locationTypes) {
            {
                // Each entry's attendance_ip is split as "lat|lon". The pipe is escaped because
                // split takes a regex, and a bare "|" would split between every character. An
                // entry with fewer than two parts ends the whole method, leaving allowAttend false
                // and the list unrefreshed.
                ss = vo.getAttendance_ip().split("\\|");
                if (ss.length < 2) return;
                double distance = DisplayUtil.getDistance(ss[0], ss[1], bdLocation.getLocation().getLat(), bdLocation.getLocation().getLon());
                distanceList.add(distance);
                Log.e("TAG_gps", "updateLocation2: " + ss[0] + "|" + ss[1] + "   distance:" + distance + "   " + vo.getDistance());
                // allowAttend is cleared before this loop and set true here when an entry is
                // within range.
                if (distance <= vo.getDistance()) {
                    allowAttend = true;
                    useWifiOrLocation = "3";

                }
            }
        }
        if (distanceList.size() != 0) {
            // Records the index of the nearest entry even when none is in range, for the map
            // screen to use.
            Double min = Collections.min(distanceList);
            bestIndex = distanceList.indexOf(min);
        }
        // The mode becomes "3" after every processed fix, even with no entry in range, so a later
        // submit sends coordinates.
        useWifiOrLocation = "3";
        isRefresh = false;
        updateLocationAdapter();
    }


    private String[] permissionsO = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    public void checkPermission() {
        // Both location permissions are required. If either is missing, they are requested with
        // code 8 and an explanation popup is shown. Otherwise GPS starts if location services are
        // on, or the settings prompt opens with the false flag.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager
                .PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission
                .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.e("TAG", "checkPermission: activity:---没有权限");
            ActivityCompat.requestPermissions(this, permissionsO, 8);
            permissioPopup = new PermissioPopup(this);
            permissioPopup.setsConfirm(getResources().getString(R.string.perm_wz2_title), getResources().getString(R.string.perm_wz2_text)).show();

        } else {
            Log.e("TAG", "checkPermission: activity:---有权限");
            if (WifiMacUtil.isLocServiceEnable(this)) {
                initLocationOption();
            } else {
                showOpenGps(false);
            }
        }
    }

    private PermissioPopup permissioPopup;

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 8 comes from checkPermission. Only grantResults[0] is checked, which is the coarse
        // permission because permissionsO lists it first.
        if (requestCode == 8) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (WifiMacUtil.isLocServiceEnable(this)) {
                    initLocationOption();
                } else {
                    showOpenGps(false);
                }
            } else {
                allowAttend = false;
                dismissLoading();
                showWarning("获取位置权限失败，请手动开启2", 1);
            }
        } else if (requestCode == 199) {
            // Code 199: on grant, the Wi-Fi manager repeats its check if location services are on;
            // otherwise the settings prompt opens with the true flag.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (WifiMacUtil.isLocServiceEnable(this)) {
                    if (mWifiManager != null) {
                        mWifiManager.checkPermission();
                    }
                } else {
                    showOpenGps(true);
                }
            } else {
                showWarning("获取位置权限失败，请手动开启34", 1);
            }
        } else if (requestCode == 1) {
            // Code 1 goes to a single dialog: the late dialog unless the row state is "2",
            // otherwise the early dialog.
            if (laterDialog != null && !"2".equals(curClassState)) {
                laterDialog.checkPermissionResult(grantResults);
            } else if (earlyQuickDialog != null) {
                earlyQuickDialog.checkPermissionResult(grantResults);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mWifiManager != null) {
            mWifiManager.unRegistBroadercast();
            // Detaching the listener keeps callbacks arriving after destruction from touching this
            // activity.
            mWifiManager.setWifiStaeChangeListener(null);
        }
        shandler.removeMessages(NOTIITY_SAVE);
        if (refreshReciver != null) unregisterReceiver(refreshReciver);
        // The static location values outlive the activity, so they are cleared here.
        curLocationOrWifiIP = null;
        curLocationOrWifiName = null;

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The paused flag stops GPS retries and rescheduling. Emptying preLocationName makes the
        // first fix after resume recompute the zone, and the adapter's own handler is stopped.
        paused = true;
        shandler.removeMessages(NOTIITY_SAVE);
        preLocationName = "";
        if (recordAdapter != null) {
            recordAdapter.stopHandler(true);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        paused = false;
        shandler.removeMessages(NOTIITY_SAVE);

        // The first relocation after resuming comes 20 s later; removing the message first leaves
        // only one pending.
        int time = 20000;
        shandler.sendEmptyMessageDelayed(NOTIITY_SAVE, time);
        if (recordAdapter != null) {
            recordAdapter.stopHandler(false);
        }
        super.onResume();
    }

    public void onStopSuccessToStart() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kq_wifi;
    }

    /**
     * Reloads the record when the "RefreshBroadercastReciver" broadcast arrives. It shares the map
     * field with requestRecord and sends the same query, but shows no loading indicator.
     */
    private class RefreshBroadercastReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (map == null) {
                map = new HashMap<>();
            }
            map.put("create_time", sleDate);
            map.put("nowtime", YqDateUtil.currentInTime());
            persenter.queryKqRecord(map);
        }
    }

}
