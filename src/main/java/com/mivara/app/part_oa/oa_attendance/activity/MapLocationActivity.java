/*
 * Runs an attendance check-in screen. It gets a GPS fix, measures the distance to each configured
 * attendance point, marks the user as inside or outside the nearest point's radius, and submits
 * the punch. Startup reads the intent extras, then asks for location permission. Each fix goes to
 * setPositionCenter, which sets the static inKqArea flag, updates the labels, reloads the map page
 * and queues another fix 50 seconds later through handler message 0. The commit button sends
 * requestKqCheck, and an out-of-range punch first needs a photo taken in DhCamActivity, compressed
 * and uploaded. The fields bestLat, bestLon and KQ_DURATION_METRES are rewritten by getData, by
 * the location picker and by every fix.
 */
package com.mivara.app.part_oa.oa_attendance.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.DateUtils;
import cn.finalteam.toolsfinal.DeviceUtils;
import cn.finalteam.toolsfinal.io.FileUtils;

import com.bumptech.glide.Glide;
import com.mivara.app.help_center.activity.HelpContentActivity;
import com.mivara.app.home.dialog.PermissioPopup;
import com.mivara.app.home.dialog.VoiceInputPopup;
import com.mivara.app.home.tools.DhTools;
import com.mivara.app.home.tools.GpsAddress;
import com.mivara.app.home.tools.ReusableWebView;
import com.mivara.app.part_oa.oa_apply.activity.ApplyBusinessTripActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyGoOutActivity;
import com.mivara.app.part_oa.oa_apply.entity.ApplyTypeVo;
import com.mivara.app.part_oa.oa_attendance.WifiMacUtil;
import com.mivara.app.part_oa.oa_attendance.dialog.KqApplyTypeDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.LocationSelectDialog;
import com.mivara.app.part_oa.oa_attendance.entity.AttendanceItem;
import com.mivara.app.part_oa.oa_attendance.entity.KqCheckVo;
import com.mivara.app.part_oa.oa_attendance.handler.TimeHandler;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqModeVo;
import com.mivara.app.part_oa.oa_attendance.net.iview.IKqLocationView;
import com.mivara.app.part_oa.oa_attendance.net.persent.KqLocationPersent;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReapplyPicAdapter;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.dhcam.DhCamActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.mivara.app.yiqi.widgets.galleryfinal.utils.ILogger;
import com.ralledor.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as both the screen and the IKqLocationView that KqLocationPersent calls back. Presenter
 * results come in through getTypeList, getKqCheckResult, getUploadPic and the two error methods,
 * and each of these except getTypeList dismisses the loading indicator.
 */
public class MapLocationActivity extends MBaseActivity<IKqLocationView, KqLocationPersent> implements IKqLocationView {
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.tv_time_and_state)
    TextView tvTimeAndState;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_help)
    View rlHelp;

    @BindView(R.id.ll_commit)
    LinearLayout llCommit;

    @BindView(R.id.rl_content)
    View rlContent;
    @BindView(R.id.tv_kq_state)
    TextView tvState;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.rl_reset)
    View rlReset;
    @BindView(R.id.incident_img)
    ImageView ivImg;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rcl_photo)
    RecyclerView rclPhoto;
    private ReapplyPicAdapter picAdapter;
    private View warningView;

    /**
     * Latitude of the latest fix. While both this and mCurrentLon are 0, no fix has arrived yet,
     * so the tv_duration click is ignored.
     */
    private double mCurrentLat;

    private double mCurrentLon;

    /**
     * Formatted address of the latest fix. The commit button refuses to submit while it is empty.
     */
    private String mCurrentLocaton;

    /**
     * Latitude of the selected attendance point, as text. It is the first part of a "lat|lon"
     * attendance_ip value.
     */
    private String bestLat;

    private String bestLon;

    /**
     * Read from the intent and returned unchanged in the result Intent, so the caller can match
     * the result to the row it launched.
     */
    private int commitPosition;

    private List<KqModeVo> locations;

    /**
     * Allowed radius in metres around the selected point. It starts at 50 but is replaced by
     * KqModeVo.getDistance() whenever a point is chosen. Because it is static, the last value
     * carries over to the next instance of this screen.
     */
    private static int KQ_DURATION_METRES = 50;
    /**
     * Index into locations of the point being compared against. A value of -1 marks a group with
     * no coordinates, and setPositionCenter then shows the out-of-range state without a target
     * circle.
     */
    private int bestIndex;
    private KqModeVo bestVo;
    /**
     * 判断是否在考勤范围内
     */
    public static boolean inKqArea;
    /**
     * Created in initListener and detached in onDestroy, so onDestroy relies on initListener
     * having run.
     */
    private TimeHandler timeHandler;
    private AttendanceItem kqRecord;
    private LocationSelectDialog locationDialog;
    private KqApplyTypeDialog kqApplyTypeDialog;
    private List<ApplyTypeVo> applyTypeVoList;
    private String curState;
    private String imgUrl;
    /**
     * While true, the next map URL from setPositionCenter uses showMyPosition=true, and the flag
     * is then cleared. Every fix and every point choice sets it back to true.
     */
    private boolean isShowLoc = true;//是否地图中添加公司定位点，保证只添加一次，防止加载图片闪动

    /**
     * Set false while a photo is compressed and uploaded. Location updates then leave the loading
     * indicator up until getUploadPic sets it true again.
     */
    private boolean imgLoadSuccess = true;//照片上传完成
    /**
     * The order matters: checkPermissionResult reads grantResults by index, with 0 for camera, 1
     * for read storage and 2 for write storage.
     */
    private String[] permissionsO = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,};
    private PermissioPopup permissioPopup;
    private String sleDate;
    private View myLocationView;
    private String imgPic;//刚选的本地图片

    private List<String> photoList = new ArrayList<>();
    /**
     * Holds at most one uploaded photo path. Tapping the upload area refuses another while this
     * list is non-empty, and it backs picAdapter.
     */
    private ArrayList<String> updatephotos = new ArrayList<>();
    private String voiveMemo = "";
    /**
     * Distance in metres from the latest fix to each attendance point. Index k matches locations
     * index k, so indexOf of the minimum gives the nearest point.
     */
    private ArrayList<Double> distanceList = new ArrayList<>();
    private Uri mTakePhotoUri;
    private EditText voiceEdit;
    /**
     * Message 0 starts a new GPS fix. It is posted 50 seconds after each fix and 3 seconds after a
     * point is picked, and onDestroy removes it.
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
    @BindView(com.hyphenate.easeui.R.id.map_webview)
    ReusableWebView mMapWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_location;
    }

    @Override
    protected void initView() {
        // Must run first so that locations, bestIndex and curState are filled before
        // checkPermission can start a fix that reads them.
        getData();//获取考勤数据
        rlHelp.setVisibility(View.VISIBLE);
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_kqdk);
        checkPermission();
        // 获取申请类型
        persenter.queryApplyType(new HashMap<>());
    }

    private void getData() {
        Intent intent = getIntent();
        // Reads the launch extras. When bestIndex is not -1 and the list is not empty, it splits
        // that point's attendance_ip on "|". For example, "31.2|121.4" gives bestLat "31.2" and
        // bestLon "121.4", and the radius comes from that point's distance. It expects "locations"
        // to be present in the intent.
        commitPosition = intent.getIntExtra("commitPosition", 0);
        locations = (List<KqModeVo>) intent.getSerializableExtra("locations");
        kqRecord = (AttendanceItem) intent.getSerializableExtra("record");
        bestIndex = intent.getIntExtra("bestIndex", 0);
        curState = intent.getStringExtra("curState");
        sleDate = intent.getStringExtra("sleDate");

        if (bestIndex != -1 && locations.size() > 0) {
            bestVo = locations.get(bestIndex);
            String locationOne = bestVo.getAttendance_ip();
            String[] split = locationOne.split("\\|");
            bestLat = split[0];
            bestLon = split[1];

            KQ_DURATION_METRES = bestVo.getDistance();
        }
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.rl_help, R.id.rl_reset, R.id.tv_duration, R.id.ll_commit, R.id.update_img_layout, R.id.voice_img_info})
    public void onViewClicked(View v) {
        // Handles the back button, help, re-locate, point selection, commit, photo and voice
        // buttons.
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.rl_help:
                Intent helpInte = new Intent(this, HelpContentActivity.class);
                helpInte.putExtra("helptype", "14");
                helpInte.putExtra("title", "考勤打卡");
                startActivity(helpInte);
                break;
            case R.id.rl_reset:
                initLocationOption();
                break;
            case R.id.tv_duration:
                // The point picker needs real coordinates to show distances, so it stays closed
                // until the first fix arrives.
                if (mCurrentLat == 0 && mCurrentLon == 0) {
                    return;
                }
                showLocationDialog();
                break;
            case R.id.ll_commit:
                if (TextUtils.isEmpty(mCurrentLocaton)) {
                    showWarning("未定位到您的位置", 1);
                    return;
                }

                // Both branches send the same fields except count_flag: "3" inside the radius and
                // "4" outside it. Outside the radius, an uploaded photo is required first.
                // Coordinates are sent as "lat|lon", the same order used by attendance_ip.
                if (inKqArea) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("check_time", YqDateUtil.currentNumberDateTime());
                    map.put("count_flag", "3");
                    // imgUrl may be null here, because a photo is only required outside the
                    // radius.
                    map.put("imgUrl", imgUrl);
                    map.put("remark", etRemark.getText().toString().trim());
                    map.put("shouldtime", kqRecord.getShould_start_time());
                    map.put("type", kqRecord.getPeriod());//上下班类型
                    map.put("dakaname", mCurrentLocaton);
                    map.put("carddate", sleDate);
                    map.put("coordinates", mCurrentLat + "|" + mCurrentLon);
                    map.put("format", "json");
                    persenter.requestKqCheck(map);
                    showLoading();
                } else {//不在考勤范围内就要提交照片

                    // Without an uploaded photo, the user is prompted to take one and nothing is
                    // submitted yet.
                    if (TextUtils.isEmpty(imgUrl)) {
                        showTakePhotoDialog();
                        return;
                    }

                    HashMap<String, String> map = new HashMap<>();
                    map.put("check_time", YqDateUtil.currentNumberDateTime());
                    map.put("count_flag", "4");
                    map.put("imgUrl", imgUrl);//补卡照片
                    map.put("remark", etRemark.getText().toString().trim());
                    map.put("shouldtime", kqRecord.getShould_start_time());
                    map.put("type", kqRecord.getPeriod());//上下班类型
                    map.put("dakaname", mCurrentLocaton);
                    map.put("coordinates", mCurrentLat + "|" + mCurrentLon);//考勤打卡坐标
                    map.put("carddate", sleDate);
                    map.put("format", "json");

                    persenter.requestKqCheck(map);
                    showLoading();
                }
                break;
            case R.id.update_img_layout:
                // Only one photo is allowed. The three-permission request uses code 1, so its
                // answer goes through checkPermissionResult, which then takes the photo.
                if (updatephotos == null || updatephotos.size() == 0) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                            || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            ||
                            ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        //申请相机权限
                        ActivityCompat.requestPermissions(this, permissionsO, 1);
                        permissioPopup = new PermissioPopup(this);
                        permissioPopup.setsConfirm(getResources().getString(R.string.perm_xj_title), getResources().getString(R.string.perm_xj_text)).show();
                    } else {
                        //权限已经申请,直接拍照
                        takePhotoAction();
                    }

                } else {
                    showToast("只能上传一张照片");
                }
                break;
            case R.id.voice_img_info://语音输入
                // The remark is capped at 100 characters before voice input. voiceEdit points the
                // recognized text at the remark field.
                if (etRemark.getText().length() >= 100) {
                    showWarning("最多输入100个字符");
                    return;
                }
                voiceEdit = etRemark;
                voiveMemo = "请说明外勤打卡备注";
                startV();
                break;
        }
    }

    @Override
    protected void initData() {

        // Estimates the keyboard height on every layout pass and scrolls the content up by that
        // amount. Without a navigation bar, the height is root height minus visible bottom: 2000 -
        // 1200 = 800, which is over 180, so it scrolls by 800. With a bar, the result also
        // subtracts the bar height: 2000 - 1200 - 120 = 680. Values of 180 px or less scroll back
        // to 0.
        int navigationBarHeight = DisplayUtil.getNavigationBarHeightIfRoom(this);
        rlContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int bottomOffset = navigationBarHeight;
            Rect r = new Rect();
            // The listener can fire after the bound view is gone, so it bails out rather than
            // dereference it.
            if (rlContent == null) {
                return;
            }
            rlContent.getWindowVisibleDisplayFrame(r);
            int screenHeight = rlContent.getRootView()
                    .getHeight();

            if (DisplayUtil.hasNavBar(this)) {
                screenHeight = screenHeight - r.bottom;
            } else {
                bottomOffset = r.bottom;
            }

            int keyboardHeight = screenHeight - bottomOffset;
            if (keyboardHeight > 180) {
                rlContent.scrollTo(0, keyboardHeight);
            } else {
                rlContent.scrollTo(0, 0);
            }
        });
    }

    private void initLocationOption() {
        // Requests one GPS fix from DhTools. A null result retries at once, with no delay or
        // limit. Results after the activity is destroyed are dropped.
        DhTools.startGpsLocation(getApplicationContext(), new DhTools.GpsCallBack() {
            @Override
            public void onResult(GpsAddress gpsAddress) {
                if (isDestroyed()) {
                    return;
                }
                if (gpsAddress == null) {
                    initLocationOption();
                    return;
                }

                // Reset before setPositionCenter so that each fix reloads the map with
                // showMyPosition=true.
                isShowLoc = true;
                setPositionCenter(gpsAddress);
                //每隔五十秒重新定位，定位到不同位置提示用户范围
                handler.sendEmptyMessageDelayed(0, 50 * 1000);
            }
        });
    }

    private void startV() {
        // Uses request code 2, which onRequestPermissionsResult maps back to startSpeek when the
        // permission is granted.
        if (ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 2);
        } else {
            startSpeek();
        }
    }

    /**
     * 开始语音输入
     */
    private void startSpeek() {
        VoiceInputPopup voiceInputPopup = new VoiceInputPopup(MapLocationActivity.this);
        voiceInputPopup.setsConfirm(voiveMemo, MapLocationActivity.this, new VoiceInputPopup.ICoallBack() {
            @Override
            public void onClickButton(String reString) {
                if (voiceEdit != null) {
                    voiceEdit.setVisibility(View.VISIBLE);
                    // Appends the recognized text to what is already typed instead of replacing
                    // it.
                    voiceEdit.setText(voiceEdit.getText().toString() + reString);
                }
            }
        });
        voiceInputPopup.show();
    }

    /**
     * 提示上传照片
     */
    private void showTakePhotoDialog() {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setMessage("外勤打卡须上传外勤佐证照片");
        alertDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        alertDialog.setPositiveButton("拍照片", true, v -> {
            alertDialog.dismiss();
            // Uses the same three-permission check and request code 1 as the upload button, so
            // both paths take a photo through the same callback.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //申请相机权限
                ActivityCompat.requestPermissions(this, permissionsO, 1);
                permissioPopup = new PermissioPopup(this);
                permissioPopup.setsConfirm(getResources().getString(R.string.perm_xj_title), getResources().getString(R.string.perm_xj_text)).show();
            } else {
                //权限已经申请,直接拍照
                takePhotoAction();
            }
        });
        alertDialog.setNegativeButton("知道了", true, v -> alertDialog.dismiss());
    }

    private void showLocationDialog() {
        // The dialog is built once with the first fix. Later opens only pass it the newest
        // coordinates.
        if (locationDialog == null) {
            locationDialog = new LocationSelectDialog(this, locations, mCurrentLat, mCurrentLon, bestIndex);
            locationDialog.setListener(position -> {
                isShowLoc = true;
                locationDialog.dismiss();
                // The picked point replaces bestVo, the radius and the center. The map is redrawn
                // at once with showMyPosition=false and inKqArea=false.
                bestVo = locations.get(position);
                KQ_DURATION_METRES = bestVo.getDistance();
                String locations = bestVo.getAttendance_ip();
                String[] split = locations.split("\\|");
                bestLat = split[0];
                bestLon = split[1];

                mMapWebView.setUrl(YqConstants.TDT_URL +
                        "myLng=" + mCurrentLon +
                        "&myLat=" + mCurrentLat +
                        "&zoom=17" +
                        "&lng=" + bestLon +
                        "&lat=" + bestLat +
                        "&circleRadius=" + KQ_DURATION_METRES +
                        "&showMyPosition=false" +
                        "&inKqArea=false");
                // Drops the pending 50-second refresh and asks for a fix in 3 seconds. That fix
                // runs setPositionCenter, which picks the nearest point by distance again and
                // recomputes inKqArea.
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 3000);//三秒后重新定位

            });
        } else {
            locationDialog.setLocation(mCurrentLat, mCurrentLon);
        }

        locationDialog.show();
    }

    /**
     * 拍照
     */
    private void takePhotoAction() {
        // Needs external storage. The file name ends in a 14-digit timestamp from the
        // yyyyMMddHHmmss pattern, so names only repeat within the same second.
        if (!DeviceUtils.existSDCard()) {
            Toast.makeText(this, "没有SD卡", Toast.LENGTH_SHORT).show();
            return;
        }

        //创建照片保存目录
        File folderPath = GalleryFinal.getCoreConfig().getTakePhotoFolder();
        boolean isCreateSuccess = FileUtils.mkdirs(folderPath);
        File file = new File(folderPath, "IMG_waterMask_take_" + DateUtils.format(new Date(), "yyyyMMddHHmmss") + ".jpg");
        ILogger.d("create folder=" + file.getAbsolutePath());
        // The camera is started only when mkdirs reports success. Otherwise only an error is
        // logged and no photo is taken.
        if (isCreateSuccess) {
            mTakePhotoUri = Uri.fromFile(file);

            Intent intent = new Intent(getApplicationContext(), DhCamActivity.class);
            String path = file.getAbsolutePath();
            intent.putExtra("url", path);
            // The camera activity gets the target path, the employee name and max 1. Its result
            // returns under request code 1001 in onActivityResult.
            intent.putExtra("userName", DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
            intent.putExtra("max", 1);
            startActivityForResult(intent, 1001);

        } else {
            ILogger.e("create file failure");
        }
    }


    /**
     * 获取申请列表
     *
     * @param applyTypeVoList
     */
    @Override
    public void getTypeList(List<ApplyTypeVo> applyTypeVoList) {
        // Keeps the list for showApplyTypeDialog. Until it arrives, that dialog treats every type
        // as not enabled.
        this.applyTypeVoList = applyTypeVoList;
    }

    /**
     * 获取考勤结果
     */
    @Override
    public void getKqCheckResult(KqCheckVo vo) {
        dismissLoading();
        // Status "2" means no application has been filed, and "3" means one exists but is not
        // approved. Any other status counts as success: it broadcasts
        // "RefreshFastAttenBroadercastReciver" with intentType "1", returns result code 5 with the
        // server message and commitPosition, and closes the screen.
        if ("2".equals(vo.getOutAttendanceStatus())) {//未走申请
            showApplyKqDialog();
        } else if ("3".equals(vo.getOutAttendanceStatus())) {//出差，外出审批未通过
            String type = vo.getType();
            showApplyUnPassDialog(type, vo.getId());
        } else {
            Intent intent = new Intent("RefreshFastAttenBroadercastReciver");
            intent.putExtra("intentType", "1");
            sendBroadcast(intent);
            Intent it = new Intent();
            it.putExtra("checkMsg", vo.getMsg());
            it.putExtra("commitPosition", commitPosition);
            setResult(5, it);
            finish();
        }
    }

    private void showApplyUnPassDialog(String type, String applyid) {
        String applyName = "出差申请";
        // Type "3" selects the going-out wording and, on "查看详情", opens ApplyGoOutActivity. Any
        // other type uses the business-trip wording and screen. applyid is passed on so the screen
        // shows that application.
        if ("3".equals(type)) {
            applyName = "外出申请";
        }

        String msg = "您已提交的“" + applyName + "”尚未审批通过，审批通过后即可使用外勤打卡。请联系审批人及时审批您的申请";

        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setMessage(msg);
        alertDialog.setTextGravity(Gravity.LEFT);
        alertDialog.setPositiveButton("查看详情", true, v -> {
            dismissLoading();
            alertDialog.dismiss();
            Intent intent = new Intent(this, "3".equals(type) ? ApplyGoOutActivity.class : ApplyBusinessTripActivity.class);
            intent.putExtra("applyid", applyid);
            startActivity(intent);
        });
        alertDialog.setNegativeButton("知道了", true, v -> {
            dismissLoading();
            alertDialog.dismiss();
        });
    }

    private void showApplyKqDialog() {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setMessage("您需要提交【外出】或者【出差】申请，审批通过后即可使用外勤打卡。请及时提交申请");
        alertDialog.setTextGravity(Gravity.LEFT);
        alertDialog.setPositiveButton("提交申请", true, v -> {
            alertDialog.dismiss();
            showApplyTypeDialog();
        });
        alertDialog.setNegativeButton("知道了", true, v -> {
            alertDialog.dismiss();
            dismissLoading();
        });
    }

    private void showApplyTypeDialog() {
        // Built once and reused. The listener decides whether the chosen application kind may be
        // submitted.
        if (kqApplyTypeDialog == null) {
            kqApplyTypeDialog = new KqApplyTypeDialog(this);
            kqApplyTypeDialog.setListener(result -> {
                boolean isEnabeld = false;
                if (applyTypeVoList != null) {
                    for (int i = 0; i < applyTypeVoList.size(); i++) {
                        ApplyTypeVo vo = applyTypeVoList.get(i);
                        // Business trip counts as enabled only if some entry has type "3" and
                        // status "1". Going out needs type "4" and status "1". These codes differ
                        // from the type values in getKqCheckResult.
                        if ("出差申请".equals(result) && "3".equals(vo.getType()) && "1".equals(vo.getStatu())) {
                            isEnabeld = true;
                        }

                        if ("外出申请".equals(result) && "4".equals(vo.getType()) && "1".equals(vo.getStatu())) {
                            isEnabeld = true;
                        }
                    }
                }

                // An enabled choice opens the matching apply screen. Otherwise a warning is shown
                // and loading is dismissed.
                if (isEnabeld) {
                    startActivity(new Intent(this, "外出申请".equals(result) ?
                            ApplyGoOutActivity.class : ApplyBusinessTripActivity.class));
                } else {
                    showWarning("该申请审批功能未启用，只有管理员启用该申请审批功能后方可提交申请", 3);
                    dismissLoading();
                }
            });
        }
        kqApplyTypeDialog.show();
    }


    @Override
    public void getUploadPic(String bean) {
        // Marks the upload as finished, shows the image with Glide and stores the server path in
        // imgUrl for the commit request. updatephotos is cleared first, so it always holds just
        // this one photo.
        imgLoadSuccess = true;
        ivImg.setPadding(0, 0, 0, 0);
        Glide.with(getBaseContext()).load(ImageUtil.getImagePath(bean)).into(ivImg);
        imgUrl = bean;//新照片的鉴权路径 来提交考勤
        updatephotos.clear();
        updatephotos.add(imgUrl);
        initPicRclView();
        dismissLoading();
    }

    @Override
    public void getNetResultCode(int code, String Msg) {
        // Dismisses loading before handing off, so a failed request does not leave the indicator
        // up.
        dismissLoading();
        getNetErrorCode(code, Msg);
    }

    @Override
    public void getNetError(String errorCode) {
        dismissLoading();
        super.getNetError(errorCode);
    }

    public void setPositionCenter(GpsAddress bdLocation) {
            // Stores the fix first. Every later branch and the commit button read these fields.
            mCurrentLat = bdLocation.getLocation().getLat();
            mCurrentLon = bdLocation.getLocation().getLon();

        mCurrentLocaton = bdLocation.getFormatted_address();
        distanceList.clear();

        /**
         * 将考勤组中各个定位点的距离计算并放入List中，找到当前定位距离最小的定位点，若最小的定位点距离超过设置的最小范围，则取距离最小的定位点，默认定位到该值，并提示员工不在考勤范围内
         */
        for (int k = 0; k < locations.size(); k++) {
            String locationOne = locations.get(k).getAttendance_ip();
            String[] split = locationOne.split("\\|");
            // An entry without a "|" part ends the method here, after the current coordinates and
            // address were already stored. Labels and the map are then not updated for this fix.
            if (split.length < 2) return;

            bestLat = split[0];
            bestLon = split[1];
            double distance = DisplayUtil.getDistance(bestLat, bestLon, bdLocation.getLocation().getLat(), bdLocation.getLocation().getLon());

            distanceList.add(distance);
            Log.e("TAG_gps", "考勤组有设置定位: " + split[0] + "|" + split[1] + "   distance:" + distance);

        }
        if (distanceList.size() != 0) {
            Double userminNumber = Collections.min(distanceList);//取最小值
            bestIndex = distanceList.indexOf(userminNumber);//根据最小值取下标
        }

        // Only reached when bestIndex came in as -1 and the list added no distances. The screen
        // shows the out-of-range state, and the map is centered with target 0.0/0.0 and no range
        // flag.
        if (bestIndex == -1) {//当前考勤组没有设置坐标
            Log.e("TAG_gps", "考勤组没有设置定位: ");
            inKqArea = false;
            SpannableStringBuilder style = new SpannableStringBuilder("(不在考勤范围内)");
            // In "(不在考勤范围内)", indices 3 to 7 (end exclusive) color the four characters after
            // "(不在". The in-range text below uses 2 to 6, which covers the same four characters
            // after "(在".
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.themcolor)), 3, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDuration.setText(style);
            tvState.setBackgroundResource(R.drawable.oval_green);
            tvState.setText("外勤");
            tvTimeAndState.setBackground(getResources().getDrawable(R.drawable.button_green_shap));
            tvLocation.setText(bdLocation.getFormatted_address());

            // 刷新地图
            if (imgLoadSuccess) dismissLoading();
            if (isShowLoc) {
                mMapWebView.setUrl(YqConstants.TDT_URL +
                        "myLng=" + mCurrentLon +
                        "&myLat=" + mCurrentLat +
                        "&zoom=17" +
                        "&lng=0.0" +
                        "&lat=0.0" +
                        "&circleRadius=" + KQ_DURATION_METRES +
                        "&showMyPosition=true" +
                        "&inKqArea=" + false);
                isShowLoc = false;
            }
            return;
        }
        // Loads the nearest point's center and radius. These are the values the commit's inKqArea
        // and the map circle depend on.
        bestVo = locations.get(bestIndex);
        String locationOne = bestVo.getAttendance_ip();
        String[] split = locationOne.split("\\|");
        bestLat = split[0];
        bestLon = split[1];

        KQ_DURATION_METRES = bestVo.getDistance();

        if (warningView == null) {
            warningView = LayoutInflater.from(this).inflate(R.layout.kq_duration_warning, null);
        }

        // Compares the distance with the radius, where a distance equal to the radius counts as
        // inside. curState picks the label: "0" is normal, "1" is late and "2" is leaving early.
        // Any other value leaves the previous label.
        double distance = DisplayUtil.getDistance(bestLat, bestLon, mCurrentLat, mCurrentLon);
        if (distance <= KQ_DURATION_METRES) {//正常
            if ("0".equals(curState)) {//正常
                tvState.setText("正常");
                tvState.setBackgroundResource(R.drawable.oval_blue);
                tvTimeAndState.setBackground(getResources().getDrawable(R.drawable.background_btn_blue));
            } else if ("1".equals(curState)) {//迟到
                tvState.setText("迟到");
                tvState.setBackgroundResource(R.drawable.oval_orange);
                tvTimeAndState.setBackground(getResources().getDrawable(R.drawable.button_orange_shape));
            } else if ("2".equals(curState)) {//早退
                tvState.setText("早退");
                tvState.setBackgroundResource(R.drawable.oval_orange);
                tvTimeAndState.setBackground(getResources().getDrawable(R.drawable.button_orange_shape));
            }

            // The distance is appended as a raw double, for example 35.6789 becomes
            // "(在考勤范围内)35.6789米".
            SpannableStringBuilder style = new SpannableStringBuilder("(在考勤范围内)" + distance + "米");
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.themcolor)), 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDuration.setText(style);
            inKqArea = true;
        } else {//不正常
            //提醒用户不在考勤范围内
            inKqArea = false;
            SpannableStringBuilder style = new SpannableStringBuilder("(不在考勤范围内)" + distance + "米");
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.themcolor)), 3, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDuration.setText(style);

            tvState.setBackgroundResource(R.drawable.oval_green);
            tvState.setText("外勤");
            tvTimeAndState.setBackground(getResources().getDrawable(R.drawable.button_green_shap));
        }

        tvLocation.setText(bdLocation.getFormatted_address());

        // 刷新地图
        if (isShowLoc) {
            mMapWebView.setUrl(YqConstants.TDT_URL +
                    "myLng=" + mCurrentLon +
                    "&myLat=" + mCurrentLat +
                    "&zoom=17" +
                    "&lng=" + bestLon +
                    "&lat=" + bestLat +
                    "&circleRadius=" + KQ_DURATION_METRES +
                    "&showMyPosition=true" +
                    "&inKqArea=" + inKqArea);
            isShowLoc = false;
        } else {
            mMapWebView.setUrl(YqConstants.TDT_URL +
                    "myLng=" + mCurrentLon +
                    "&myLat=" + mCurrentLat +
                    "&zoom=17" +
                    "&lng=" + bestLon +
                    "&lat=" + bestLat +
                    "&circleRadius=" + KQ_DURATION_METRES +
                    "&showMyPosition=false" +
                    "&inKqArea=" + inKqArea);
        }

        if (imgLoadSuccess) dismissLoading();
    }

    private void resetMap() {

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes queued refresh messages so no new fix starts after the screen is gone.
        handler.removeMessages(0);
        handler.removeCallbacksAndMessages(null);
        timeHandler.detach();

    }

    @Override
    protected void initListener() {
        // Starts the clock label one second after setup, passing curState as it was read in
        // getData.
        timeHandler = new TimeHandler(tvTimeAndState, curState);
        timeHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected KqLocationPersent oncreatPersenter() {
        return new KqLocationPersent();
    }


    private void checkPhoto(String imgurl) {
        imgPic = imgurl;
        compressPic();
    }

    /**
     * 初始化照片列表
     */
    private void initPicRclView() {
        // An empty list hides the photo row and clears imgUrl, so an out-of-range commit asks for
        // a photo again.
        if (updatephotos == null || updatephotos.size() == 0) {
            rclPhoto.setVisibility(View.GONE);
            imgUrl = null;
        } else {
            rclPhoto.setVisibility(View.VISIBLE);
            if (picAdapter == null) {
                // The adapter and layout manager are set once. Later calls only swap in the new
                // list.
                picAdapter = new ReapplyPicAdapter(updatephotos, 0);
                rclPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                rclPhoto.setAdapter(picAdapter);
                picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if (view.getId() == R.id.iv_delete) {
                        // Removing the last photo also hides the row.
                        updatephotos.remove(position);
                        picAdapter.notifyDataSetChanged();
                        if (updatephotos.size() == 0) {
                            rclPhoto.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                picAdapter.setNewData(0, updatephotos);
            }
        }
    }

    /**
     * 压缩图片
     */
    private void compressPic() {
        // Compresses the single picked path. On success the file is uploaded, and the result
        // arrives in getUploadPic. On failure only the loading indicator is dismissed.
        ImageUtil.verifyStoragePermissions(this);
        ArrayList<String> compressList = new ArrayList<>();
        compressList.add(imgPic);

        ImageUtil.compressPicWithLuBan(this, compressList, new ImageUtil.ICompressPicResult() {
            @Override
            public void compressPicSuccess(String rs) {
                File file = new File(rs);
                Log.e("TAGxxx", "compressPicSuccess: " + rs);

                persenter.uploadImg(file);
            }

            @Override
            public void compressPicError(String errorMsg) {
                dismissLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 888 comes back from the location settings screen and re-runs the permission and
        // service check. Code 1001 is the camera: only the first returned path is used, and
        // loading stays up until the upload finishes.
        if (requestCode == 888) {//手动开启位置权限返回
            checkPermission();
        } else if (requestCode == 1001) {//拍照返回
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> path = data.getStringArrayListExtra("list");
                if (path.size() > 0) {
                    imgLoadSuccess = false;
                    showLoading();
                    checkPhoto(path.get(0));
                }
            }
        }

        //修改申请返回的照片
        if (requestCode == 0 && resultCode == RESULT_OK) {
            updatephotos = data.getStringArrayListExtra("imgUrls");
            initPicRclView();
        }

    }

    // 6.0权限申请回调方法
    public void checkPermissionResult(int[] grantResults) {
        // Checks each grant in permissionsO order. The first denial shows its toast and stops. If
        // none is denied, the photo is taken.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "请到设置-权限管理中开启相机权限", Toast.LENGTH_SHORT).show();
            return;
        } else if (grantResults.length > 1 && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "请到设置-权限管理中开启读写权限", Toast.LENGTH_SHORT).show();
            return;
        } else if (grantResults.length > 2 && grantResults[2] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "请到设置-权限管理中开启读写权限", Toast.LENGTH_SHORT).show();
            return;
        }

        takePhotoAction();
    }

    /**
     * 检查申请位置权限
     */
    public void checkPermission() {
        // Both coarse and fine location must be granted. The request uses code 8. With permission
        // granted, the location service must also be on before loading starts and a fix is
        // requested.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 8);
            permissioPopup = new PermissioPopup(this);
            permissioPopup.setsConfirm(getResources().getString(R.string.perm_wz2_title), getResources().getString(R.string.perm_wz3_text)).show();
        } else {

            if (WifiMacUtil.isLocServiceEnable(this)) {
                showLoading();
                initLocationOption();
            } else {
                showOpenGps();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanation popup is closed for every request code. Code 2 is voice, code 1 is
        // camera and storage, and code 8 is location.
        if (permissioPopup != null) permissioPopup.dismiss();
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSpeek();
            } else {
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
        if (requestCode == 1) {
            // 得到6.0申请权限的回调
            checkPermissionResult(grantResults);
        }

        switch (requestCode) {
            case 8://位置权限
                // Only the first grant, the coarse location permission, is checked before locating
                // starts.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (WifiMacUtil.isLocServiceEnable(this)) {
                        showLoading();
                        initLocationOption();
                    } else {
                        showOpenGps();
                    }
                } else {
                    //定位没有打开
                    showWarning("获取位置权限失败，请手动开启", 1);
                }
                break;
        }
    }

    /**
     * Offers the location settings screen, falling back to general settings if that screen is
     * missing. Both use code 888, so on return onActivityResult runs checkPermission again.
     */
    private void showOpenGps() {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("开启位置服务，获取精准定位");
        alertDialog.setNegativeButton("取消", true, v -> {
            alertDialog.dismiss();
            dismissLoading();
            showWarning("获取位置权限失败，请手动开启", 1);
        });
        alertDialog.setPositiveButton("开启", true, v -> {
            alertDialog.dismiss();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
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
