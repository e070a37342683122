/*
 * Lets a user edit the attendance methods of a group. Wi-Fi entries and office locations passed in
 * through the SELECT_TYPE extra are split into two lists, and each list is shown in its own
 * RecyclerView with a footer that opens an add screen. An optional device list is shown read-only.
 * Added items come back through onActivityResult (request 5 for Wi-Fi, 6 for locations) and are
 * appended to the same list objects the adapters hold, so a notify call is enough to refresh.
 * Committing returns both lists merged under SELECT_TYPE with result code 8.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_invalid.net.persent.KqModePersent;
import com.mivara.app.part_oa.oa_attendance.dialog.ChangeAreaDialog;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.DeviceAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.KqModeByLocationAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.KqModeByWifiAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.DeviceVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqModeVo;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class KqModeActivity extends MBaseActivity {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.rcl_wifi)
    RecyclerView rclWifi;
    private KqModeByWifiAdapter wifiAdapter;

    @BindView(R.id.rcl_location)
    RecyclerView rclLocation;

    @BindView(R.id.rcl_device)
    RecyclerView rclDevice;

    private KqModeByLocationAdapter locationAdapter;
    private DeviceAdapter deviceAdapter;
    /**
     * These lists are handed to the adapters by reference, so every add, remove or edit made here
     * is what both the screen and the commit result see.
     */
    private ArrayList<KqModeVo> listWifi = new ArrayList<>();
    private ArrayList<KqModeVo> listLocation = new ArrayList<>();
    /**
     * Only displayed, never edited here, and stays null when the caller sends no deviceList extra.
     */
    private ArrayList<DeviceVo> deviceList;
    /**
     * Created lazily and reused for every location row.
     */
    private ChangeAreaDialog areaDialog;
    private String groupID;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_mode;
    }

    @Override
    protected KqModePersent oncreatPersenter() {
        return new KqModePersent();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_kqfs);
        isFullScreen(rlTitle);
        Intent intent = getIntent();
        // The extra is a mixed list that updateData sorts by attendance_type. A missing extra
        // becomes an empty list, so the Wi-Fi and location views and their add footers are still
        // built.
        ArrayList<KqModeVo> list = (ArrayList<KqModeVo>) intent.getSerializableExtra("SELECT_TYPE");
        deviceList = (ArrayList<DeviceVo>) intent.getSerializableExtra("deviceList");
        if (list == null) {
            list = new ArrayList<>();
        }
        updateData(list);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each add screen has to answer with the same code it was started with. Any other pair,
        // including a cancel, leaves the lists unchanged.
        if (requestCode == 6 && resultCode == 6) {
            KqModeVo kqModeVo = (KqModeVo) data.getSerializableExtra("location");
            listLocation.add(kqModeVo);
            locationAdapter.notifyDataSetChanged();
        } else if (requestCode == 5 && resultCode == 5) {
            ArrayList<KqModeVo> list = (ArrayList<KqModeVo>) data.getSerializableExtra("wifiList");
            ArrayList<KqModeVo> files = new ArrayList<>();
            // Each incoming entry is compared by attendance_ip against listWifi as it was before
            // this merge. iFlag counts the entries passed before a match, so it reaches
            // listWifi.size() only when there is no match. Example: if listWifi holds IPs A and B,
            // an incoming B breaks at j = 1 (1 < 2, so it is skipped), while C leaves iFlag at 2
            // and is kept.
            for (int i = 0; i < list.size(); i++) {
                int iFlag = 0;
                KqModeVo wifi = list.get(i);
                for (int j = 0; j < listWifi.size(); j++) {
                    if (listWifi.get(j).getAttendance_ip().equals(wifi.getAttendance_ip())) {
                        break;
                    }
                    iFlag++;
                }
                // only add Wi-Fi entries whose IP is not already in the list
                if (iFlag >= listWifi.size()) {
                    files.add(wifi);
                }
            }
            // Appending only after the loop keeps the comparison list fixed during the scan.
            listWifi.addAll(files);
            wifiAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Type "1" goes to Wi-Fi and "2" to locations. "3" and any other value are dropped, so those
     * entries are absent from the commit result.
     */
    private void updateData(List<KqModeVo> list) {
        for (KqModeVo mode : list) {
            if ("1".equals(mode.getAttendance_type())) {
                listWifi.add(mode);
            } else if ("2".equals(mode.getAttendance_type())) {
                listLocation.add(mode);
            } else if ("3".equals(mode.getAttendance_type())) {

            }
        }
        // Each update call builds its adapter on first use and only refreshes it on later calls.
        updateRclWifi();
        updateRclLocation();
        updateRclDevices();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.ll_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.ll_commit:
                // Devices do not count toward this check. At least one Wi-Fi or location entry is
                // required before anything is returned.
                if (listWifi.size() == 0 && listLocation.size() == 0) {
                    showWarning("请至少选择一种考勤方式", 1);
                    return;
                }

                // The result lists Wi-Fi entries first, then locations. Each flag is put only when
                // its list is non-empty, so a missing flag means that list was empty.
                ArrayList<KqModeVo> models = new ArrayList<>();
                Intent intent = new Intent();
                if (listWifi != null && listWifi.size() != 0) {
                    intent.putExtra("WIFI", true);
                    models.addAll(listWifi);
                }
                if (listLocation != null && listLocation.size() != 0) {
                    intent.putExtra("LOCATION", true);
                    models.addAll(listLocation);
                }

                intent.putExtra("SELECT_TYPE", models);
                setResult(8, intent);
                finish();
                break;
        }
    }

    private void updateRclWifi() {
        if (listWifi == null) {
            listWifi = new ArrayList<>();
        }
        // The adapter keeps a reference to listWifi, so the delete handler's remove followed by
        // notifyDataSetChanged is enough to update the rows.
        if (wifiAdapter == null) {
            rclWifi.setNestedScrollingEnabled(false);
            rclWifi.setLayoutManager(new LinearLayoutManager(this));
            wifiAdapter = new KqModeByWifiAdapter(listWifi);
            wifiAdapter.bindToRecyclerView(rclWifi);
            wifiAdapter.addFooterView(initWifiFooter());
            wifiAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                int viewId = view.getId();
                switch (viewId) {
                    case R.id.iv_del:
                        listWifi.remove(position);
                        wifiAdapter.notifyDataSetChanged();
                        break;
                }
            });
        } else {
            wifiAdapter.setNewData(listWifi);
        }

    }

    private void updateRclDevices() {
        // With no devices, the device list gets no adapter and no footer at all.
        if (deviceList == null || deviceList.size() == 0) {
            return;
        }
        if (deviceAdapter == null) {
            rclDevice.setNestedScrollingEnabled(false);
            rclDevice.setLayoutManager(new LinearLayoutManager(this));
            deviceAdapter = new DeviceAdapter(this, deviceList);
            deviceAdapter.bindToRecyclerView(rclDevice);
            deviceAdapter.addFooterView(initDeviceFooter());
        } else {
            deviceAdapter.setNewData(deviceList);
        }
    }

    private void updateRclLocation() {
        if (listLocation == null) {
            listLocation = new ArrayList<>();
        }
        if (locationAdapter == null) {
            rclLocation.setNestedScrollingEnabled(false);
            rclLocation.setLayoutManager(new LinearLayoutManager(this));
            locationAdapter = new KqModeByLocationAdapter(listLocation);
            locationAdapter.bindToRecyclerView(rclLocation);
            locationAdapter.addFooterView(initLocationFooter());
            // Besides delete, tapping a row's duration area opens the distance dialog for that
            // row.
            locationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                int viewId = view.getId();
                switch (viewId) {
                    case R.id.iv_del:
                        listLocation.remove(position);
                        locationAdapter.notifyDataSetChanged();
                        break;
                    case R.id.rl_duration:
                        showChangeAreaDialog(position);
                        break;
                }
            });
        } else {
            locationAdapter.setNewData(listLocation);
        }
    }

    private void showChangeAreaDialog(int position) {
        // The first use creates the dialog with the row's distance. Later uses only reset its
        // default value.
        if (areaDialog == null) {
            areaDialog = new ChangeAreaDialog(this, listLocation.get(position).getDistance());
        } else {
            areaDialog.setDefaultArea(listLocation.get(position).getDistance());
        }
        // The listener is replaced on every open, so the chosen area is written only to the row
        // that opened the dialog most recently.
        areaDialog.setListener(area -> {
            listLocation.get(position).setDistance(area);
            locationAdapter.notifyDataSetChanged();
        });
        areaDialog.show();
    }

    private View initLocationFooter() {
        View foor = LayoutInflater.from(this).inflate(R.layout.footer_kq_wifi_mode, null);
        View rlAdd = foor.findViewById(R.id.rl_add);
        TextView tvMode = (TextView) foor.findViewById(R.id.tv_mode);
        tvMode.setText("添加办公地点");
        // Request code 6 must match the branch in onActivityResult that appends the returned
        // location.
        rlAdd.setOnClickListener(view -> {
            Intent intent = new Intent(this, AddLocationActivity.class);
            startActivityForResult(intent, 6);
        });
        return foor;
    }

    private View initWifiFooter() {
        View foor = LayoutInflater.from(this).inflate(R.layout.footer_kq_wifi_mode, null);
        View rlAdd = foor.findViewById(R.id.rl_add);
        rlAdd.setOnClickListener(view -> {
            Intent intent = new Intent(this, AddWifiActivity.class);
            // The current entries are sent as the wifiList extra. Whatever comes back is still
            // filtered by IP in onActivityResult.
            intent.putExtra("wifiList", listWifi);
            startActivityForResult(intent, 5);
        });
        return foor;
    }

    /**
     * Reuses the add-footer layout as a heading only. No click listener is set, and the text
     * colour and icon are changed.
     */
    private View initDeviceFooter() {
        View foor = LayoutInflater.from(this).inflate(R.layout.footer_kq_wifi_mode, null);
        View rlAdd = foor.findViewById(R.id.rl_add);
        ImageView ivAdd = (ImageView) foor.findViewById(R.id.iv_add);
        TextView tvMode = (TextView) foor.findViewById(R.id.tv_mode);
        tvMode.setText("人脸识别考勤设备");
        tvMode.setTextColor(getResources().getColor(R.color.c666666));
        ivAdd.setBackground(getResources().getDrawable(R.drawable.face_device_add));
        return foor;
    }
}
