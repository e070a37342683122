/*
 * Gets a location fix for an attendance screen. The constructor checks the coarse and fine
 * location permissions at once. Only when both are granted and the device location service is on
 * does it start a GPS lookup through DhTools, passing each result on to the callback given at
 * construction. Missing permissions are requested from the activity with request code 999, and a
 * disabled location service goes to showOpenGps, whose dialog offers the system settings under
 * request code 888. The handler re-runs the lookup on message 0, which onStopSuccessToStart sends
 * 1.5 seconds later.
 */
package com.mivara.app.part_oa.oa_attendance.fastAttendance;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.mivara.app.home.tools.DhTools;
import com.mivara.app.home.tools.GpsAddress;
import com.mivara.app.part_oa.oa_attendance.WifiMacUtil;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.widgets.AlertDialog;

public class MBaiduMapUtil {
    private BaseActivity mActivity;
    private DhTools.GpsCallBack gpsCallBack;

    /**
     * The check starts during construction, so the activity and callback are assigned before it
     * runs; a lookup may already be under way when the constructor returns.
     */
    MBaiduMapUtil(BaseActivity activity, DhTools.GpsCallBack gpsCallBack ) {
        mActivity = activity;
        this.gpsCallBack = gpsCallBack;
        checkLocationPermission();
    }


    private String[] permissionsO = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private LocationRestartHandler locationRestartHandler;


    /**
     * Message 0 is the restart signal: it calls initLocationOption directly, without checking the
     * permissions or the location service again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                initLocationOption();
            }
        }
    };


    public Handler getHandler(){

        return  handler;
    }


    void checkLocationPermission() {
        int ckType =
                ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION);
        int ckOther =
                ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION);

        // Both permissions must be granted. If either is missing, both are requested together and
        // no lookup starts here.
        if (ckType ==
                PackageManager.PERMISSION_GRANTED && ckOther ==
                PackageManager.PERMISSION_GRANTED) {
            boolean isLocServiceEnable = WifiMacUtil.isLocServiceEnable(mActivity);
            if (isLocServiceEnable) {
                initLocationOption();
            } else {
                showOpenGps();

            }
        } else {
            ActivityCompat.requestPermissions(mActivity, permissionsO, 999);
        }
    }

    public void initLocationOption() {
        DhTools.startGpsLocation(mActivity, new DhTools.GpsCallBack()
        { @Override
            public void onResult(GpsAddress gpsAddress) {
            // A null outer callback makes the result be dropped.
            if(gpsCallBack!=null){
                gpsCallBack.onResult(gpsAddress);
            }
        }
        });
    }



    /**
     * Each call queues one more delayed restart message on the same handler that getHandler
     * returns.
     */
    void onStopSuccessToStart() {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(0, 1500);
        }
    }


    /*
     * 提示用户开启位置服务
     * */
    private void showOpenGps() {
        final AlertDialog dialog = new AlertDialog(mActivity);
        dialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        dialog.setTitle("提示");
        dialog.setMessage("开启位置服务，获取精准定位");
        dialog.setNegativeButton("取消", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mActivity.showWarning("获取位置权限失败，请手动开启",1);
            }
        });
        dialog.setPositiveButton("开启", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // If no activity handles the location-settings action, the same intent is tried
                // again with the general settings action, and a failure there is only logged.
                try {
                    mActivity.startActivityForResult(intent,888);
                } catch (ActivityNotFoundException ex) {
                    intent.setAction(Settings.ACTION_SETTINGS);
                    try {
                        mActivity.startActivityForResult(intent,888);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }

}
