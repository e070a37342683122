/*
 * Lets the user fine-tune a located position: it gets location permission and a GPS fix, shows the
 * fix on a web map, searches nearby places and lists them, and returns the chosen place's address
 * when it lies within an allowed distance of the fix. Control runs from checkPermission to
 * initLocationOption to setPositionCenter, which calls suggestSearch; keyword searches from the
 * input box call suggestSearch too. mCurrentLat/Lon hold the fix, mSelCurrentLat/Lon and
 * selectAddress hold the picked row, and poiBeanList is shared by the search callback, the list
 * adapter and the click handler. Returning from the settings screen re-runs the permission check.
 */
package com.mivara.app.yiqi.dhcam;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.home.tools.DhTools;
import com.mivara.app.home.tools.GpsAddress;
import com.mivara.app.home.tools.GpsPoisBean;
import com.mivara.app.home.tools.ReusableWebView;
import com.mivara.app.part_oa.oa_attendance.WifiMacUtil;
import com.mivara.app.yiqi.base.BaseActivity;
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

public class SelMapActivity extends BaseActivity {
    @BindView(R.id.msgActionBarLabTitle)
    TextView msgActionBarLabTitle;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.rl_scan)
    RelativeLayout rlScan;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    @BindView(com.hyphenate.easeui.R.id.map_webview)
    ReusableWebView mMapWebView;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.select_view)
    ImageView selectView;
    @BindView(R.id.input_text)
    EditText inputText;
    @BindView(R.id.lv_address)
    ListView lvAddress;

    private int mapZoom = 20;
    double mCurrentLon, mCurrentLat;//  定位中心
    double mSelCurrentLon, mSelCurrentLat;//  已选的中心点
    /**
     * Address of the row last tapped in the list; it stays empty until a tap, and while empty the
     * confirm button only shows a warning.
     */
    private String selectAddress = "";
    /**
     * Overwritten by the first result's name on a keyword search, and used as the address of the
     * located-point row when a search follows a fix.
     */
    String address;//  定位时的显示文字
    private String curCity;
    /**
     * Rows shown in the list; this same list object is handed to each new PoiAdapter, so it is
     * cleared and refilled in place on every successful search.
     */
    private List<PoiBean> poiBeanList = new ArrayList<>();
    /**
     * Largest allowed distance between the fix and the picked row, read from the launching intent.
     */
    private int location;//  范围  米

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sel_map);
        ButterKnife.bind(this);

        // headHeight comes from BaseActivity; when it is non-zero the root gets that much top
        // padding.
        if (headHeight != 0) rlRoot.setPadding(0, headHeight, 0, 0);

        DhTools.setLightMode(SelMapActivity.this);
        // Defaults to 50 when the caller passes no "location" extra.
        location = getIntent().getIntExtra("location", 50);
        init();
    }

    private void init() {
        // Only the IME search action is consumed; other actions return false so default handling
        // still runs. Blank or whitespace-only input closes the keyboard but starts no search.
        inputText.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏输入法
                closeKeyboard();

                //搜索
                String s = inputText.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    suggestSearch(s, false);
                }

                handled = true;
            }
            return handled;
        });

        // The listener is attached first, then the permission check starts the whole
        // locate-and-search flow from onCreate.
        checkPermission();

    }

    /**
     * Searches places within 2000 m of mCurrentLon/Lat, which is read at call time, and returns at
     * most 100. With b true (called after a GPS fix), a row for the located point goes first and
     * becomes the selected centre. With b false (keyword search), the map is reloaded at the first
     * result; the located centre stays.
     */
    private void suggestSearch(String str, boolean b) {
        // The centre is sent as "lon,lat"; before the first fix is stored both fields still hold
        // 0.0.
        String lonlat = mCurrentLon + "," + mCurrentLat;
        JsonObject json = new JsonObject();
        json.addProperty("keyWord", str);
        json.addProperty("queryRadius", "2000");
        json.addProperty("pointLonlat", lonlat);
        json.addProperty("queryType", "3");
        json.addProperty("start", "0");
        json.addProperty("count", "100");
        // The callback runs later, so it reads mCurrentLat/Lon and address as they stand then, not
        // as they were when the request was built.
        new YqApiClient().getGpsSearch(new Gson().toJson(json), "query", YqConstants.TDT_KEY, new Callback<GpsPoisBean>() {
            @Override
            public void success(GpsPoisBean objectReturnVo, Response response) {
                Log.e("TAG_gps", "success: " + new Gson().toJson(objectReturnVo));
                // When the reply has no places nothing changes: the earlier rows, adapter and
                // selection stay as they were.
                if (null != objectReturnVo && objectReturnVo.getCount() > 0) {
                    if (objectReturnVo.getPois().size() > 0) {
                        poiBeanList.clear();
                        int i = 0;

                        // The located-point row is named with the searched text and uses the
                        // current address; it moves mSelCurrentLat/Lon to the fix but leaves the
                        // row unmarked and selectAddress unchanged, so the user still has to tap a
                        // row before confirming.
                        if (b) {
                            PoiBean poiBean0 = new PoiBean();
                            poiBean0.setAddress(address);
                            poiBean0.setName(str);
                            poiBean0.setIssel(false);
                            mSelCurrentLat = mCurrentLat;
                            mSelCurrentLon = mCurrentLon;
                            poiBean0.setLat(mCurrentLat);
                            poiBean0.setLng(mCurrentLon);
                            poiBeanList.add(poiBean0);
                        }
                        for (GpsPoisBean.PoisBean poisBean : objectReturnVo.getPois()) {
                            // The map moves to the first result, while mCurrentLat/Lon stay the
                            // located point that the distance check on confirm measures from.
                            if (i == 0&& !b) {
                                address = poisBean.getName();
                                // Lonlat arrives as "lon,lat", so index 1 is latitude and index 0
                                // longitude; for "116.40,39.90" the map centres at lat 39.90, lng
                                // 116.40. A value with no comma or a non-number throws here.
                                double poiLat = Double.parseDouble(poisBean.getLonlat().split(",")[1]);
                                double poiLon = Double.parseDouble(poisBean.getLonlat().split(",")[0]);
                                //同时加载网页
                                String encodeStr ;
                                // UTF-8 is a charset every Java runtime must support, so the catch
                                // only satisfies the checked exception.
                                try {
                                    encodeStr = URLEncoder.encode(poisBean.getName(), "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    throw new RuntimeException(e);
                                }
                                // The map reloads at fixed zoom 17 with the place name as
                                // URL-encoded tip text; since i counts the results, only the first
                                // one moves the map.
                                mMapWebView.setUrl(YqConstants.TDT_POI_URL + "lng=" + poiLon + "&lat=" + poiLat + "&zoom=" + (17) + "&tipsText=" + (encodeStr));
                            }
                            i++;
                            PoiBean poiBean = new PoiBean();
                            poiBean.setAddress(poisBean.getAddress());
                            poiBean.setName(poisBean.getName());
                            poiBean.setIssel(false);
                            poiBean.setLat(Double.parseDouble(poisBean.getLonlat().split(",")[1]));
                            poiBean.setLng(Double.parseDouble(poisBean.getLonlat().split(",")[0]));
                            poiBeanList.add(poiBean);
                        }

                        // A fresh adapter is attached on every search, and the click listener is
                        // replaced with one bound to that adapter.
                        if (poiBeanList != null && poiBeanList.size() > 0) {
                            PoiAdapter adapter = new PoiAdapter(SelMapActivity.this, poiBeanList);
                            lvAddress.setAdapter(adapter);
                            lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Exactly one row ends up marked: the tapped row is flagged
                                    // and its address and coordinates become the selection, every
                                    // other row is cleared, and the list redraws from the flags.
                                    for (int i = 0; i < poiBeanList.size(); i++) {
                                        if (i == position) {
                                            poiBeanList.get(i).setIssel(true);
                                            selectAddress = poiBeanList.get(i).getAddress();
                                            mSelCurrentLat = poiBeanList.get(i).getLat();
                                            mSelCurrentLon = poiBeanList.get(i).getLng();
                                        } else poiBeanList.get(i).setIssel(false);

                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Failures are only logged; the list and selection keep their earlier state.
                Log.e("TAG_gps", "failure: " + retrofitError.getLocalizedMessage());
            }
        });
    }

    /**
     * Both coarse and fine location must be granted; if either is missing both are requested with
     * code 8. Otherwise the location service must also be on before a fix is requested.
     */
    public void checkPermission() {
        if (ActivityCompat.checkSelfPermission(SelMapActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(SelMapActivity.
                this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(SelMapActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 8);
        } else {
            if (WifiMacUtil.isLocServiceEnable(SelMapActivity.this)) {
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
        // Location starts only when both result entries are granted; otherwise a warning is shown
        // and no fix is requested.
        if (requestCode == 8) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                if (WifiMacUtil.isLocServiceEnable(this)) {
                    showLoading();
                    initLocationOption();
                } else showOpenGps();
            } else {
                showWarning("获取位置权限失败，请手动开启", 1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 888 is the settings screen opened by showOpenGps; on return the whole check runs
        // again, so the dialog comes back if the service is still off.
        if (requestCode == 888) {
            checkPermission();
        }
    }

    private void initLocationOption() {
        DhTools.startGpsLocation(getApplicationContext(), new DhTools.GpsCallBack() {
            @Override
            public void onResult(GpsAddress gpsAddress) {
                // While the screen stands, a null fix starts a new location request at once, and
                // the loading indicator stays up until a non-null result arrives.
                if (null == gpsAddress) {
                    if (!isDestroyed()) initLocationOption();
                } else setPositionCenter(gpsAddress);
            }
        });
    }

    /**
     * The loading indicator shown before the request closes as soon as a non-null fix arrives.
     */
    private void setPositionCenter(GpsAddress addrBean) {
        dismissLoading();

        // The address part of the fix is the search keyword; when it is empty no search runs and
        // the list keeps whatever it held.
        String  editStr = addrBean.getAddressComponent().getAddress();
        if (!TextUtils.isEmpty(editStr)) {
            // This first search is sent before mCurrentLat/Lon are set below, so it carries the
            // centre held until now; the repeat after 1500 ms is sent with the new fix, and a
            // non-empty reply to it rebuilds the list again.
            suggestSearch(editStr,true);

            //延迟再次搜索
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    suggestSearch(editStr,true);
                }
            }, 1500);
        }

        // The fix becomes the centre that the confirm button measures distance from.
        mCurrentLat = addrBean.getLocation().getLat();
        mCurrentLon = addrBean.getLocation().getLon();
        address = addrBean.getFormatted_address();

        curCity = addrBean.getAddressComponent().getCity();
        String encodeStr ;
        try {
            encodeStr = URLEncoder.encode(addrBean.getFormatted_address(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        // The map opens centred on the fix at zoom 17 with the formatted address as tip text.
        mMapWebView.setUrl(YqConstants.TDT_POI_URL + "lng=" + mCurrentLon  + "&lat=" + mCurrentLat + "&zoom=" + (17) + "&tipsText=" + (encodeStr));
    }

    /**
     * Shows rows of the list it is given and keeps that list by reference, so changes made through
     * poiBeanList appear after notifyDataSetChanged.
     */
    class PoiAdapter extends BaseAdapter {
        private Context context;
        private List<PoiBean> pois;
        private LinearLayout linearLayout;

        PoiAdapter(Context context, List<PoiBean> list) {
            this.context = context;
            this.pois = list;
        }

        @Override
        public int getCount() {
            return pois.size();
        }

        @Override
        public Object getItem(int position) {
            return pois.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // New rows are inflated once and their child views cached in a ViewHolder tag;
            // recycled rows reuse that holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.select_map_item, null);
                linearLayout = convertView.findViewById(R.id.locationpois_linearlayout);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            PoiBean poi = pois.get(position);
            viewHolder.locationpoi_name.setText(poi.name);
            viewHolder.locationpoi_address.setText(poi.address);
            // Visibility is set in both branches because a recycled row may still show the
            // checkmark from the row it showed before.
            if (poi.issel) viewHolder.iv_sel.setVisibility(View.VISIBLE);
            else viewHolder.iv_sel.setVisibility(View.GONE);

            return convertView;
        }

        class ViewHolder {
            TextView locationpoi_name;
            TextView locationpoi_address;
            ImageView iv_sel;

            ViewHolder(View view) {
                locationpoi_name = view.findViewById(R.id.locationpois_name);
                locationpoi_address = view.findViewById(R.id.locationpois_address);
                iv_sel = view.findViewById(R.id.yes_view);
            }
        }
    }

    /**
     * One list row: display name and address, the selection flag read by getView, and boxed
     * coordinates read by the click handler.
     */
    class PoiBean {
        String address;
        String name;
        boolean issel = false;
        Double lat;
        Double lng;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isIssel() {
            return issel;
        }

        public void setIssel(boolean issel) {
            this.issel = issel;
        }

        public Double getLat() {
            return lat;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public Double getLng() {
            return lng;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }
    }

    /**
     * tv_platform closes the screen without a result; rl_scan confirms the picked row.
     */
    @OnClick({R.id.tv_platform, R.id.rl_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_platform:
                finish();
                break;
            case R.id.rl_scan:
                if (selectAddress.isEmpty()){
                    showWarning("请选择微调的位置");
                    return;
                }
                // Distance is measured from the fix to the picked row, not from the point a
                // keyword search moved the map to.
                long distance = DhTools.getDistance(mCurrentLon,mCurrentLat,mSelCurrentLon,mSelCurrentLat);
                // Example: with location 50 and a picked row 73 m away, the warning reports 23 m
                // over and the screen stays open.
                if (distance>location){
                    showWarning("超过可以微调的距离："+(distance-location)+" 米");
                    return;
                }
                // Only the address string is returned; the picked coordinates are not put in the
                // result.
                Intent intent = new Intent();
                intent.putExtra("address", selectAddress);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
    /**
     * Offers to open location settings when the service is off; cancelling shows the same warning
     * as a denied permission.
     */
    private void showOpenGps() {
        AlertDialog alertDialog = new AlertDialog(SelMapActivity.this);
        alertDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        alertDialog.setMessage("开启位置服务，获取精准定位");
        alertDialog.setNegativeButton("取消", true, v -> {
            showWarning("获取位置权限失败，请手动开启", 1);
            alertDialog.dismiss();
        });
        alertDialog.setPositiveButton("去开启", true, v -> {
            alertDialog.dismiss();
            //进入设置页
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Opened for result with 888 so onActivityResult re-runs the permission check; if no
            // screen handles the location settings action, the general settings screen is tried,
            // and a second failure is only logged.
            try {
                startActivityForResult(intent, 888);
            } catch (ActivityNotFoundException ex) {
                intent.setAction(Settings.ACTION_SETTINGS);
                try {
                    startActivityForResult(intent, 888);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
