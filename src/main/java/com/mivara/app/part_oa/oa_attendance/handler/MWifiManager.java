/*
 * Wraps the system WifiManager for the attendance screens: it checks location permission, listens
 * for Wi-Fi on/off and connection broadcasts, and reports them through IWifiStateChangeListener.
 * Setting a non-null listener starts checkPermission. On Android P and above, that needs both
 * location permissions and an enabled location service before registerBroadcast runs; below P it
 * registers directly. The receiver reads the shared listener, mWifiManager and the two state
 * flags. unRegistBroadercast ends use by dropping the receiver and the context, after which
 * registerBroadcast no longer registers anything.
 */
package com.mivara.app.part_oa.oa_attendance.handler;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.mivara.app.home.dialog.PermissioPopup;
import com.mivara.app.part_oa.oa_attendance.WifiMacUtil;

import java.util.ArrayList;
import java.util.List;

public class MWifiManager {
    private Context context;
    private WifiManager mWifiManager;
    private PermissioPopup permissioPopup;//权限弹窗
    /**
     * Both location permissions are requested together whenever either one is missing.
     */
    private String[] permissionsO = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Edge flags for the network-state broadcast: each one suppresses repeat callbacks for the
     * same connected or disconnected state until the opposite state arrives.
     */
    private boolean netDisconnectedState=false;
    private boolean netConnectedState=false;

    public interface IWifiStateChangeListener {
        void onDisabling();//正在关闭
        void onDisabled();//已经关闭
        void onEnabling();//正在打开
        void onEnable(WifiInfo wifiInfo);//已经打开
        void onError();
        void onLocationPermisstionCheck();//没有定位权限
    }

    private WifiBroadercastReciver wifiReciver; // wifi广播
    private IWifiStateChangeListener listener;//定义一个状态监听器
    /**
     * Only the system service comes from the application context; context stays the caller's, and
     * checkPermission casts it to Activity.
     */
    public MWifiManager(Context context) {
        this.context = context;
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    //检查权限
    public void checkPermission(){
        // From Android P on, the permission and location-service checks come first; on older
        // versions the receiver is registered without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (permissioPopup != null) {
                    permissioPopup.dismiss();
                }

                //检查定位服务和权限
                if (WifiMacUtil.isLocServiceEnable((Activity)context)) {
                    registerBroadcast();
                }else {
                    if(listener!=null){
                        listener.onLocationPermisstionCheck();
                    }
                }
            } else {
                //检查模块的定位权限
                ActivityCompat.requestPermissions((Activity) context, permissionsO, 199);

                permissioPopup = new PermissioPopup((Activity) context);
                permissioPopup.setsConfirm("位置权限使用说明", "为了实现考勤定位打卡、水印相机拍照等功能，需要访问您的位置权限，您如果拒绝开启，将无法正常使用上述功能。");
                permissioPopup.show();
            }
        }else{
            registerBroadcast();
        }
    }

    //wifi是否开启
    public boolean isWiFiActive() {
        return mWifiManager.isWifiEnabled();
    }

    public void openWifi(){
        if(!mWifiManager.isWifiEnabled()){
            mWifiManager.setWifiEnabled(true);
        }
    }
    //获取wifi列表
    public List<ScanResult> scanWifiList() {
        // When Wi-Fi is off, this only asks to turn it on and returns an empty list, so a later
        // call is needed to get results.
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
            return new ArrayList<ScanResult>() ;
        }

        // startScan works asynchronously, so getScanResults returns whatever results the system
        // holds now, which may predate this scan.
        mWifiManager.startScan();
        List<ScanResult> wifiList = mWifiManager.getScanResults();
        return wifiList;
    }

    //修正wifi名称
    public String checkWifiName(String ssid) {
        String wifiSsid = ssid;
        //截取ssid两边双引号
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // From API 17 the SSID may come wrapped in double quotes; a quoted "Office" becomes
            // Office, while an unquoted name passes through unchanged.
            if (wifiSsid.startsWith("\"") && wifiSsid.endsWith("\"")) {
                wifiSsid = wifiSsid.substring(1, wifiSsid.length() - 1);
            }
        }

        return wifiSsid;
    }

    /**
     * 注册广播
     */
    public void registerBroadcast() {
        //重置连接状态，连接后重新回调
        this.netConnectedState = false;
        // netConnectedState is reset just above so that the next CONNECTED broadcast reports
        // again. Any previous receiver is unregistered before a new one is made, so at most one
        // from this instance stays registered.
        if (wifiReciver == null) {
            wifiReciver = new WifiBroadercastReciver();
        } else {
            unregistWifiBroadercast();
            wifiReciver = new WifiBroadercastReciver();
        }

        IntentFilter intentF = new IntentFilter();
        intentF.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentF.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        // With a null context, as after unRegistBroadercast, the new receiver is created but never
        // registered.
        if(this.context!=null){
            this.context.registerReceiver(wifiReciver, intentF);
        }
    }

    /**
     * 广播反注册
     */
    public void unRegistBroadercast() {
        if(wifiReciver!=null){
            unregistWifiBroadercast();
        }

        // Dropping the context here means this instance cannot register again.
        wifiReciver=null;
        context=null;
    }

    public void unregistWifiBroadercast(){
        // The guard makes a second call, or a call before registering, do nothing instead of
        // passing an unknown receiver to unregisterReceiver.
        if(this.context!=null&&this.wifiReciver!=null){
            this.context.unregisterReceiver(wifiReciver);
            this.wifiReciver = null;
        }
    }

    public WifiManager getmWifiManager() {
        return mWifiManager;
    }

    public void setmWifiManager(WifiManager mWifiManager) {
        this.mWifiManager = mWifiManager;
    }

    /**
     * A non-null listener triggers checkPermission immediately, so this call is what normally
     * starts registration; null only stops callbacks from being delivered.
     */
    public void setWifiStaeChangeListener(IWifiStateChangeListener listener){
        this.listener=listener;
        if(this.listener!=null){
            checkPermission();
        }
    }

    /**
     * 定义wifi广播继承自BroadcastReceiver
     */
    private class WifiBroadercastReciver extends BroadcastReceiver {

        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                //wifi开关状态
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                // WIFI_STATE_UNKNOWN is also the fallback when the extra is absent, so such a
                // broadcast reports onError. WIFI_STATE_ENABLED has no case here, and onEnable
                // comes only from the network-state branch.
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLING://正在关闭
                        if (listener != null) {
                            listener.onDisabling();
                        }
                        break;
                    case WifiManager.WIFI_STATE_DISABLED://已经关闭
                        if (listener != null) {
                            listener.onDisabled();
                        }
                        break;
                    case WifiManager.WIFI_STATE_ENABLING://正在打开
                        if (listener != null) {
                            listener.onEnabling();
                        }
                        break;
                    case WifiManager.WIFI_STATE_UNKNOWN:
                        if (listener != null) {
                            listener.onError();
                        }
                        break;
                    default:
                        break;
                }
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                //wifi与网络连接状态
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                NetworkInfo.State state = networkInfo.getState();//获得网络连接信息
                // Each state reports once until the other one arrives. For example, CONNECTED,
                // CONNECTED, DISCONNECTED, CONNECTED gives three callbacks; states such as
                // CONNECTING change neither flag.
                if (state == NetworkInfo.State.CONNECTED) {//判断Wi-Fi是否连接状态
                    netDisconnectedState=false;
                    if (listener != null&&netConnectedState==false) {
                        listener.onEnable(mWifiManager.getConnectionInfo());
                        netConnectedState=true;
                    }
                } else if (state == NetworkInfo.State.DISCONNECTED) {//判断为wifi的断开状态
                    netConnectedState=false;
                    if (listener != null&&netDisconnectedState==false) {
                        listener.onEnable(mWifiManager.getConnectionInfo());
                        netDisconnectedState=true;
                    }
                }
            }
        }

    }
}
