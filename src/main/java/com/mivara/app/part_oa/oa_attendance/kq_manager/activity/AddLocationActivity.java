/*
 * Lets the user pick an attendance location by getting a GPS fix, showing it on a web map and
 * listing nearby places that can be returned to the caller. Control runs from checkPermission
 * through the location-service check to initLocationOption, then setPositionCenter, which stores
 * the fix and calls suggestSearch, which fills locationList and ends in updateLocationRcl.
 * mCurrentLat, mCurrentLon and address hold the current point and are overwritten by a fix, by a
 * tapped row and by a typed search. A keyword search is centred on whatever point was set last.
 * Confirm returns the adapter's selected entry.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.home.tools.DhTools;
import com.mivara.app.home.tools.GpsAddress;
import com.mivara.app.home.tools.GpsPoisBean;
import com.mivara.app.home.tools.ReusableWebView;
import com.mivara.app.part_oa.oa_attendance.WifiMacUtil;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.AddLocationAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqModeVo;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralledor.app.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddLocationActivity extends MBaseActivity {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.rcl_location)
    RecyclerView rclLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(com.hyphenate.easeui.R.id.map_webview)
    ReusableWebView mMapWebView;
    @BindView(R.id.msgActionBarconfirm)
    View rlCommit;
    private int mapZoom = 20;
    private List<KqModeVo> locationList = new ArrayList<>();
    private AddLocationAdapter locationAdapter;
    /**
     * Message 0 starts a fresh location request; onResume posts it with a one-second delay and
     * onPause and onDestroy remove it, so a pending request never fires while the screen is
     * paused.
     */
    private Handler shandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                initLocationOption();
            }
        }
    };
    /**
     * The current point's name and coordinates; they are read when a search is sent and when the
     * current-position row is built.
     */
    String address;
    double mCurrentLat;
    double mCurrentLon;
    /**
     * Counts consecutive null fixes for initLocationOption and is set back to 0 on a successful
     * fix.
     */
    int errorCount = 0;
    private String curCity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_location_add;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_kqwz);
        isFullScreen(rlTitle);
        rlCommit.setVisibility(View.VISIBLE);
        checkPermission();
    }

    /**
     * The list is hidden when empty. The adapter and its click callback are built only on the
     * first call; later calls pass the same locationList back through setNewData.
     */
    private void updateLocationRcl() {
        if (locationList.size() == 0) {
            rclLocation.setVisibility(View.GONE);
        } else {
            rclLocation.setVisibility(View.VISIBLE);
        }
        if (locationAdapter == null) {
            rclLocation.setLayoutManager(new LinearLayoutManager(this));
            locationAdapter = new AddLocationAdapter(locationList);
            locationAdapter.setClickCallBack(new AddLocationAdapter.ClickCallBack() {
                @Override
                public void onClick(int position) {
                    // The callback reads locationList by position, so it sees whatever the latest
                    // search put there.
                    KqModeVo location = locationList.get(position);
                    address = location.getAttendance_name();
                    Log.e("TAG_gps", "onClick: " + location.getAttendance_ip());
                    // The regex escape is needed because split treats a bare "|" as alternation.
                    // Entries store "lat|lon", so "39.91|116.40" gives lat 39.91 and lon 116.4; a
                    // missing second part leaves lon at 0.0.
                    mCurrentLat = location.getAttendance_ip().split("\\|").length > 0 ? Double.parseDouble(location.getAttendance_ip().split("\\|")[0]) : 0.0;
                    mCurrentLon = location.getAttendance_ip().split("\\|").length > 1 ? Double.parseDouble(location.getAttendance_ip().split("\\|")[1]) : 0.0;

                    String encodedName = "";
                    try {
                           encodedName = URLEncoder.encode(location.getAttendance_name(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException(e);
                    }
                    // The map is moved by loading a new URL with a fixed zoom of 17 and the
                    // encoded place name as tip text.
                    mMapWebView.setUrl(YqConstants.TDT_POI_URL + "lng=" + mCurrentLon + "&lat=" + mCurrentLat + "&zoom=17" + "&tipsText=" + encodedName);
                }
            });
            rclLocation.setAdapter(locationAdapter);
        } else {
            locationAdapter.setNewData(locationList);
        }

    }

    /**
     * Sends a keyword search around the current point. When isOne is true, the list starts with a
     * row for the current point itself. When it is false, the first result becomes the current
     * point.
     */
    private void suggestSearch(String keyWord, boolean isOne) {

        // The service takes longitude first: lon 116.4 and lat 39.91 give "116.4,39.91".
        String lonlat = mCurrentLon +","+mCurrentLat;
        JsonObject object = new JsonObject();
        object.addProperty("keyWord", keyWord);
        object.addProperty("queryRadius", "2000");
        object.addProperty("pointLonlat", lonlat);
        object.addProperty("queryType", "3");
        object.addProperty("start", "0");
        object.addProperty("count", "100");
        YqApiClient yqApiClient = new YqApiClient();
        String param = new Gson().toJson(object);

        yqApiClient.getGpsSearch(param, "query", YqConstants.TDT_KEY, new Callback<GpsPoisBean>() {
            @Override
            public void success(GpsPoisBean objectReturnVo, Response response) {
                // The list is replaced only when the response has results; an empty or failed
                // search leaves the previous rows and selection in place.
                if (objectReturnVo != null && objectReturnVo.getCount() > 0&& objectReturnVo.getPois().size() > 0) {
                   locationList.clear();
                    if (isOne) {
                        // This row uses the formatted address as its name and the search keyword
                        // as its place name, with the coordinates of the fix.
                        KqModeVo tempAddress = new KqModeVo();
                        tempAddress.setAttendance_type("2");
                        tempAddress.setAttendance_name(address);
                        tempAddress.setPlace_name(keyWord);
                        tempAddress.setDistance(100);

                        tempAddress.setAttendance_ip(mCurrentLat+"|"+mCurrentLon);
                        locationList.add(tempAddress);
                    }
                    int j =0;
                    for (GpsPoisBean.PoisBean suggestionInfo : objectReturnVo.getPois()) {
                        // On a typed search only the first result recentres the map and updates
                        // address and coordinates.
                        if (j == 0&&!isOne ) {
                            address = suggestionInfo.getName();
                            mCurrentLat = Double.parseDouble(suggestionInfo.getLonlat().split(",")[1]);
                            mCurrentLon = Double.parseDouble(suggestionInfo.getLonlat().split(",")[0]);
                            String encodedName = "";
                            try {
                                encodedName = URLEncoder.encode(suggestionInfo.getName(), "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                throw new RuntimeException(e);
                            }
                            mMapWebView.setUrl(YqConstants.TDT_POI_URL + "lng=" + mCurrentLon + "&lat=" + mCurrentLat + "&zoom=17" + "&tipsText=" + encodedName);
                        }
                        j++;
                        KqModeVo sLocationInfo = new KqModeVo();
                        sLocationInfo.setAttendance_type("2");
                        sLocationInfo.setAttendance_name(suggestionInfo.getName());
                        sLocationInfo.setPlace_name(suggestionInfo.getAddress());
                        sLocationInfo.setDistance(100);

                        // The service gives "lon,lat" but entries store "lat|lon", so
                        // "116.40,39.91" is stored as "39.91|116.40"; every entry gets type "2"
                        // and distance 100.
                        String [] reLonlat = suggestionInfo.getLonlat().split(",");
                        sLocationInfo.setAttendance_ip(reLonlat[1]+"|"+reLonlat[0]);
                        locationList.add(sLocationInfo);
                    }
                    // The list view is refreshed once, after all results have been added.
                    updateLocationRcl();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                Log.e("TAG_gps", "failure: " + retrofitError.getLocalizedMessage());
            }
        });
    }

    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }

    @Override
    protected void initListener() {
        // Only the keyboard's search action is consumed. Blank input closes the keyboard without
        // searching.
        editSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                String s = editSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    suggestSearch(s, false);
                }
                return true;
            }
            return false;
        });

    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarconfirm, R.id.rl_reset, R.id.text_search_cancel, R.id.search_img_deltext, R.id.table_before_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarconfirm:
                //选择后提交
                if (locationAdapter != null && locationAdapter.getData().size() > 0) {
                    if (locationAdapter != null) {
                        // selectPosition indexes the adapter's current data, which is the list
                        // from the latest search.
                        KqModeVo locationInfo = locationAdapter.getData().get(locationAdapter.selectPosition);
                        Intent intent = new Intent();
                        intent.putExtra("location", locationInfo);
                        // Result code 6 with the chosen entry under the "location" extra is what
                        // the caller receives.
                        setResult(6, intent);
                       finish();
                    }
                } else {
                    showWarning("请选择打卡位置", 1);
                }
                break;
            case R.id.rl_reset:
                //重新定位
                shandler.removeMessages(0);
                initLocationOption();
                break;
            case R.id.search_img_deltext:
                // The text is cleared only when it holds more than whitespace.
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                break;
            case R.id.table_before_search:
                // The placeholder row hides to reveal the search field; cancel shows it again and
                // clears the field.
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            case R.id.text_search_cancel:
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                break;
        }
    }

    /**
     * Called with a successful fix. It stores the point and formatted address, and runs the nearby
     * search only when the address component has a non-empty address.
     */
    private void setPositionCenter(GpsAddress gpsAddress) {
        dismissLoading();
        String nickName = gpsAddress.getAddressComponent().getAddress();
        mCurrentLat = gpsAddress.getLocation().getLat();

        mCurrentLon = gpsAddress.getLocation().getLon();
        address = gpsAddress.getFormatted_address();

        curCity = gpsAddress.getAddressComponent().getCity();
        // search around the new position, so the coordinates are set first
        if (!TextUtils.isEmpty(nickName)) {
            suggestSearch(nickName, true);
        }
        // The search is asynchronous, so this URL loads before its results arrive; a later typed
        // search or tap can move the map again.
        String encodedName = "";
        try {
            encodedName = URLEncoder.encode(gpsAddress.getFormatted_address(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        mMapWebView.setUrl(YqConstants.TDT_POI_URL + "lng=" + mCurrentLon + "&lat=" + mCurrentLat + "&zoom=17" + "&tipsText=" + encodedName);

    }

    /**
     * this method to check permission
     */
    public void checkPermission() {

        // Both coarse and fine location must be granted; if either is missing, both are requested
        // with code 8, which onRequestPermissionsResult matches.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    8);
        } else {
            // With permission held, a disabled location service leads to the settings dialog
            // instead of a fix.
            if (WifiMacUtil.isLocServiceEnable(this)) {
                showLoading();
                initLocationOption();
            } else {
                showOpenGps();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Make sure it's our location permission request
        if (requestCode == 8) {
            // Both entries, coarse then fine in request order, must be granted to go on.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                if (WifiMacUtil.isLocServiceEnable(this)) {
                    showLoading();
                    initLocationOption();
                } else {
                    showOpenGps();
                }
            } else {
                showWarning("获取位置权限失败，请手动开启", 1);
            }
        }
    }

    /**
     * 进行GPS定位，失败时最多重试三次
     */
    private void initLocationOption() {
        // A null result counts as a failure. Failures 1 to 3 start another request and the fourth
        // stops with the loading indicator hidden, so there are at most four attempts in a row.
        DhTools.startGpsLocation(getApplicationContext(), new DhTools.GpsCallBack() {

            @Override
            public void onResult(GpsAddress gpsAddress) {
                if (gpsAddress == null) {
                    errorCount++;
                    if (errorCount < 4) {
                        initLocationOption();
                    } else {
                        dismissLoading();
                    }
                } else {
                    errorCount = 0;
                    setPositionCenter(gpsAddress);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from settings (code 888) reruns the whole check whatever the result code, so
        // a location service the user has just switched on leads straight to a fix.
        if (requestCode == 888) {
            checkPermission();
        }
    }

    private void showOpenGps() {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        alertDialog.setMessage("开启位置服务，获取精准定位");
        alertDialog.setNegativeButton("取消", true, v -> {
            showWarning("获取位置权限失败，请手动开启", 1);
            alertDialog.dismiss();
        });
        alertDialog.setPositiveButton("去开启", true, v -> {
            alertDialog.dismiss();
            Intent locationIntent = new Intent();
            locationIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // If no activity handles the location-settings action, the general settings screen is
            // tried with the same code 888.
            try {
                startActivityForResult(locationIntent, 888);
            } catch (ActivityNotFoundException e) {
                locationIntent.setAction(Settings.ACTION_SETTINGS);
                try {
                    startActivityForResult(locationIntent, 888);
                } catch (Exception e1) {
                    e1.printStackTrace();

                }
            }
        });
    }

    @Override
    protected void onPause() {
        shandler.removeMessages(0);
        super.onPause();
    }

    @Override
    protected void onResume() {
        shandler.sendEmptyMessageDelayed(0, 1000);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        shandler.removeMessages(0);
    }
}
