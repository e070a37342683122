/*
 * Lets the user pick scanned Wi-Fi access points as attendance check-in points and returns the
 * picks to the caller. initView reads the already-configured points from the "wifiList" extra and
 * calls checkPermission. That method opens a dialog asking for the location service, requests
 * location permission, or goes straight to scanWifi. The settings return and the permission result
 * both lead back into this chain under request code 8. scanWifi listens to MWifiManager state
 * changes and, once Wi-Fi is enabled, fills listWifi from the scan results, passing true as the
 * last WifiScanVo argument for points whose BSSID is already configured. The commit view turns
 * selected rows into KqModeVo objects returned with result code 5.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.handler.MWifiManager;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.AddWifiAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqModeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.WifiScanVo;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddWifiActivity extends MBaseActivity {
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rcl_wifi)
    RecyclerView rclWifi;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.rl_title)
    View rlTitle;
    /**
     * The same list object is handed to AddWifiAdapter, passed again to setNewData and read by the
     * commit handler, so row toggles and scan additions act on one list.
     */
    private List<WifiScanVo> listWifi = new ArrayList<>();
    private AddWifiAdapter wifiAdapter;

    private MWifiManager mWifiManager;
    /**
     * The caller's configured points, cast from the extra without a null check; the scan loop
     * iterates it, so the extra must be present before a scan completes.
     */
    private ArrayList<KqModeVo> sleList;
    private AlertDialog gpsDialog;
    /**
     * Set only in onEnable and never reset; the delayed checks in onDisabled and onEnable read it
     * 1500 ms after their events.
     */
    private boolean isWifiOpen;
    /**
     * Taken from onEnable before updateAdapter runs; updateAdapter passes its BSSID to the adapter
     * on first creation.
     */
    private WifiInfo currentWifi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_wifi_add;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_tjwifi);
        isFullScreen(rlTitle);
        // The result in onViewClicked uses the same "wifiList" key.
        sleList = (ArrayList<KqModeVo>) getIntent().getSerializableExtra("wifiList");
        checkPermission();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Each call creates a new MWifiManager, asks it to turn Wi-Fi on and shows the loading
     * indicator until a callback dismisses it.
     */
    private void scanWifi() {
        mWifiManager = new MWifiManager(this);
        mWifiManager.openWifi();
        showLoading();


        mWifiManager.setWifiStaeChangeListener(new MWifiManager.IWifiStateChangeListener() {
            @Override
            public void onDisabled() {
                // Waiting 1500 ms lets an enable event in that window set isWifiOpen and suppress
                // the warning; if Wi-Fi had already opened, nothing is shown.
                rclWifi.postDelayed(() -> {
                    if (!isWifiOpen) {
                        showWarning("Wifi所需权限未开启,请设置", 1);
                        dismissLoading();
                    }
                }, 1500);
            }

            @Override
            public void onEnable(WifiInfo info) {
                isWifiOpen = true;
                AddWifiActivity.this.currentWifi = info;
                // scanWifiList is read 1500 ms after the enable event rather than immediately.
                rclWifi.postDelayed(() -> {
                    if (!isWifiOpen) {
                        dismissLoading();
                        showWarning("Wifi所需权限未开启,请设置", 1);
                    } else {
                        dismissLoading();
                        // With no results the list and adapter are left untouched; otherwise
                        // scanWifiList is called again to drive the loop.
                        if (mWifiManager.scanWifiList() == null) return;
                        for (ScanResult result : mWifiManager.scanWifiList()) {
                            // i counts configured entries checked before a match. Example: with
                            // two configured entries and no match, i ends at 2 and the row is
                            // added unflagged; a match on the first entry breaks with i at 0 and
                            // adds a flagged row.
                            int i = 0;
                            for (KqModeVo vo : sleList) {
                                // equals is called on each configured entry's attendance_ip, so
                                // that value must be non-null; the match is exact string equality
                                // with the scan BSSID.
                                if (vo.getAttendance_ip().equals(result.BSSID)) {
                                    listWifi.add(new WifiScanVo(result.SSID, result.BSSID, true));
                                    break;
                                }
                                i++;
                            }
                            if (i >= sleList.size()) {
                                listWifi.add(new WifiScanVo(result.SSID, result.BSSID, false));
                            }
                        }

                        updateAdapter();
                    }
                }, 1500);
            }

            @Override
            public void onError() {
                dismissLoading();
                showWarning("您未开启激励宝“定位”权限，无法获取WIFI信息", 1);
            }

            @Override
            public void onEnabling() {


            }

            @Override
            public void onDisabling() {

            }

            @Override
            public void onLocationPermisstionCheck() {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * 验证权限
     */
    public void checkPermission() {
        // Only the GPS provider is tested. If it is off, the settings dialog opens; if
        // fine-location permission is missing, it is requested with code 8; otherwise the scan
        // starts.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)

                    != PackageManager.PERMISSION_GRANTED

            ) {
                // Both location permissions are requested; the result handler checks that
                // ACCESS_FINE_LOCATION was granted.
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                }, 8);
            } else {
                scanWifi();
            }
        } else {
            showCheckGpsDialog();
        }
    }

    /**
     * The dialog is built once and reused. Positive opens the system location settings with
     * request code 8, and onActivityResult reruns checkPermission on return; negative closes this
     * screen.
     */
    private void showCheckGpsDialog() {
        if (gpsDialog == null) {
            gpsDialog = new AlertDialog(this);
            gpsDialog.setTitle("提示");
            gpsDialog.setMessage("Wifi扫描需开启定位服务");
            gpsDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
            gpsDialog.setOnMClickListener(new AlertDialog.IClickListner() {
                @Override
                public void onPositive() {
                    gpsDialog.dismiss();
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 8);
                }

                @Override
                public void onNegative() {
                    gpsDialog.dismiss();
                    AddWifiActivity.this.finish();
                }
            });
        }
        gpsDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 8 is also used for the settings request, but that one comes back through
        // onActivityResult, so the two do not meet here.
        if (requestCode == 8) {
            // The length check treats an interrupted request with an empty grantResults array as
            // denied.
            if (grantResults.length > 0 && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                scanWifi();
            } else {
                showWarning("Wifi所需权限未开启,请设置", 1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from settings, whatever resultCode, re-evaluates from the start, so the
        // dialog shows again if the location service is still off.
        if (requestCode == 8) {
            checkPermission();
        }
    }

    private void initLocationOption() {
    }

    /**
     * The first call builds the adapter with the list and current BSSID, attaches it and registers
     * the row toggle; later calls hand the same listWifi to setNewData.
     */
    private void updateAdapter() {
        if (wifiAdapter == null) {
            wifiAdapter = new AddWifiAdapter(listWifi, currentWifi.getBSSID());
            if (rclWifi == null) return;
            rclWifi.setLayoutManager(new LinearLayoutManager(this));
            wifiAdapter.bindToRecyclerView(rclWifi);
            wifiAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.rl_wifi:
                        // Flips the row's flag in place; the commit handler reads these flags.
                        listWifi.get(position).setSelect(!listWifi.get(position).isSelect());
                        wifiAdapter.notifyDataSetChanged();
                        break;
                }
            });
        }else {
            wifiAdapter.setNewData(listWifi);
        }

    }

    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWifiManager != null) {
            // The manager exists only if scanWifi ran, so its unregister call is skipped
            // otherwise.
            mWifiManager.unRegistBroadercast();
        }
    }


    @OnClick({R.id.msgActionBarBoxBack, R.id.ll_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.ll_commit:
                // Only selected rows become entries, with SSID as name, BSSID as attendance_ip and
                // type "1"; rows the user deselected are left out.
                List<KqModeVo> list = new ArrayList<>();
                for (int i = 0; i < listWifi.size(); i++) {
                    WifiScanVo vo = listWifi.get(i);
                    if (vo.isSelect()) {
                        KqModeVo kqModeVo = new KqModeVo();
                        kqModeVo.setAttendance_name(vo.getSSID());
                        kqModeVo.setAttendance_ip(vo.getBSSID());
                        kqModeVo.setAttendance_type("1");
                        list.add(kqModeVo);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("wifiList", (Serializable) list);
                // Result code 5 carries the selected list under the same "wifiList" key used for
                // the incoming extra.
                setResult(5, intent);
                finish();
                break;
        }
    }

    /**
     * Strips one pair of surrounding double quotes on API 17 and above, where WifiInfo.getSSID
     * wraps UTF-8 names in quotes; e.g. the eight-character quoted Office becomes the
     * six-character Office. Unquoted names and older APIs return the input unchanged.
     */
    public String checkWifiName(final String wifiName) {
        String result = wifiName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (wifiName.startsWith("\"") && wifiName.endsWith("\"")) {
                result = wifiName.substring(1, wifiName.length() - 1);
            }
        }
        return result;
    }
}
