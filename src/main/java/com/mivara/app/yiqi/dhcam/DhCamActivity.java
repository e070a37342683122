/*
 * Runs a full-screen camera screen that captures a photo, stamps it with an info panel (company,
 * date, time, weekday, user name, address), saves the composite and returns the saved paths to the
 * caller. onCreate reads the intent extras, starts a location lookup and fetches employee settings
 * that style the panel, while the surface callbacks open and release the camera. A shutter press
 * leads to onPictureTaken, which writes a raw preview file and keeps the decoded image in bitmap.
 * The review buttons then call saveTakeimg, which draws the panel onto that image, writes it, tags
 * its EXIF and reports its name to the server. Shared state is mCamera, bitmap (non-null while a
 * capture is unsaved), photoList and max; when isMain is set, each capture is saved on its own
 * shortly after it is taken.
 */
package com.mivara.app.yiqi.dhcam;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.mivara.app.home.activity.BannerDetailActivity;
import com.mivara.app.home.dialog.PermissioPopup;
import com.mivara.app.home.tools.DhTools;
import com.mivara.app.home.tools.EmpInfoBean;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqApiFileClient;
import com.mivara.app.yiqi.entity.EmpBean;
import com.mivara.app.yiqi.entity.UploadImgBean;
import com.mivara.app.yiqi.utils.MD5;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.mivara.app.yiqi.widgets.galleryfinal.FunctionConfig;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.mivara.app.yiqi.widgets.galleryfinal.model.PhotoInfo;
import com.ralledor.app.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 相机
 */
public class DhCamActivity extends AppCompatActivity implements SurfaceHolder.Callback, View.OnClickListener, Camera.PictureCallback {

    /**
     * Index passed to Camera.open. The value 0 gets flash, autofocus and a 90° portrait rotation
     * of captures; any other value gets a 270° rotation and no flash or focus setup.
     */
    private int CAMERA_ID = 0;

    private SurfaceView mSurfaceView;
    private SurfaceHolder mHolder;
    private Camera mCamera;
    /**
     * Guard for startPreview, which opens the camera only while this is true; surfaceCreated sets
     * it and surfaceDestroyed clears it.
     */
    private boolean mIsSurfaceCreated = false;

    //添加即时相机界面图片按钮、关闭界面按钮、界面闪关灯
    private ImageView takeView, flashView, previewImg, take_yes_img, take_no_img, marketLocation;
    private TextView closeView, compView, marketTimeView, marketDateView, marketWeekView, marketUserNameView, marketAddressView,
            cpview,lxpsView,selView,okView;
    //市场信息布局
    private FrameLayout swithLayou, marketLayout,marketTopLayou;
    private LinearLayout marketOutLayout, bgLayout;

    //闪光灯模式
    private boolean flashMode = false;

    private String filePath;
    private String userName;
    private String address, comp;
    /**
     * Starts at 100, is replaced by the cached "location" setting (default "50") once employee
     * info is loaded, and is passed to SelMapActivity.
     */
    private int location = 100;
    /**
     * True while the landscape layout is shown; it selects display orientation 0 instead of 90 and
     * skips rotating captured images.
     */
    private boolean island = false;
    /**
     * Read from the "ismain" extra (default false). When true, captures are saved automatically
     * and setView toggles only the panel; when false, max limits how many photos may be collected.
     */
    private boolean isMain = true;
    /**
     * Upper bound on entries in photoList, from the "max" extra (default 0); at 0 gallery picking
     * is refused.
     */
    private int max;

    /**
     * Absolute paths of saved watermarked captures and gallery picks, sent back under "list" by
     * the done button.
     */
    private ArrayList<String> photoList = new ArrayList<>();

    WarningDialog warningDialog;


    /**
     * Decoded and rotated last capture; non-null means it has not been saved yet, and saveTakeimg
     * sets it back to null after a successful write.
     */
    private Bitmap bitmap = null;

    /**
     * Raw, unstamped capture written by onPictureTaken and shown in the preview; empty until the
     * first capture, and deleted on close or done.
     */
    private String tempFilePath="";

    /**
     * Explanation popup shown while location permission is requested and dismissed when the result
     * arrives.
     */
    private PermissioPopup permissioPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout matches the orientation at creation, and island records which one was used.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(R.layout.activity_dh_cam_land);
            island = true;
        } else {
            island = false;
            setContentView(R.layout.activity_dh_cam);
        }

        // Hides the status and navigation bars so the preview fills the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;        // hide status bar
        uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);


        filePath = getIntent().getStringExtra("url");
        userName = getIntent().getStringExtra("userName");
        isMain = getIntent().getBooleanExtra("ismain", false);
        // Missing extras fall back to non-main mode and a limit of 0.
        max = getIntent().getIntExtra("max", 0);

        Log.e("TAGxxx", "onCreate: "+filePath );

        mSurfaceView = (SurfaceView) findViewById(R.id.surface_view);
        takeView = (ImageView) findViewById(R.id.take_view);
        closeView = (TextView) findViewById(R.id.close_view);
        swithLayou = (FrameLayout) findViewById(R.id.sw_layout);
        flashView = (ImageView) findViewById(R.id.flash_view);
        previewImg = (ImageView) findViewById(R.id.preview_img);
        // Preview image and confirm button stay hidden until there is a capture to review.
        previewImg.setVisibility(View.GONE);
        take_yes_img = (ImageView) findViewById(R.id.take_yes_view);
        take_no_img = (ImageView) findViewById(R.id.take_no_view);
        take_yes_img.setVisibility(View.GONE);

        marketLocation = findViewById(R.id.market_location);

        compView = findViewById(R.id.comp_name_view);
        marketTimeView = findViewById(R.id.marke_time_view);
        marketDateView = findViewById(R.id.marke_date_view);
        marketWeekView = findViewById(R.id.marke_welk_view);
        marketUserNameView = findViewById(R.id.marke_username_view);
        marketAddressView = findViewById(R.id.marke_address_view);
        marketLayout = findViewById(R.id.marke_layout);
        marketTopLayou = findViewById(R.id.marke_top_view);
        marketOutLayout = findViewById(R.id.marke_layout_out);
        bgLayout = (LinearLayout) findViewById(R.id.bg_layout);
        cpview = (TextView) findViewById(R.id.cp_view);
        lxpsView= (TextView) findViewById(R.id.lxps_view);
        selView= (TextView) findViewById(R.id.sel_view);
        okView= (TextView) findViewById(R.id.ok_view);

        // Fills address asynchronously once permission and a location result are available.
        startLocation();

        EmpBean bean = new EmpBean();

        YqApiClient yqApiClient = new YqApiClient();
        // Loads employee settings, caches them through DhTools and reads them back to style the
        // panel; only status code 0 is handled, so any other code leaves the panel unstyled.
        yqApiClient.getEmpInfo(bean, new Callback<ReturnVo<EmpInfoBean>>() {
            @Override
            public void success(ReturnVo<EmpInfoBean> returnVo, Response response) {
                if (returnVo.getStatusCode() == 0) {
                    EmpInfoBean empInfoBean = returnVo.getData();
                    // A null payload leaves the cache and panel as they were.
                    if (empInfoBean == null) return;
                    DhTools.setConfigString(getApplicationContext(), "orgName", empInfoBean.getOrgName());
                    DhTools.setConfigString(getApplicationContext(), "location", empInfoBean.getLocation());
                    DhTools.setConfigString(getApplicationContext(), "frame", empInfoBean.getFrame());
                    DhTools.setConfigString(getApplicationContext(), "themecolor", empInfoBean.getThemeColor());
                    Log.e("TAGxxx", "success: " + empInfoBean.getOrgName()+" "+empInfoBean.getThemeColor()+"  f:"+empInfoBean.getFrame());
                    comp = DhTools.getConfigString(getApplicationContext(), "orgName", "");
                    compView.setText(comp);
                    // The cached location must be an integer string, otherwise parseInt throws
                    // inside this callback.
                    location = Integer.parseInt(DhTools.getConfigString(getApplicationContext(), "location", "50"));
                    String frame = DhTools.getConfigString(getApplicationContext(), "frame", "1");
                    String themecolor = DhTools.getConfigString(getApplicationContext(), "themecolor", "#0095FC");
                    String colorStr;
                    // Builds a translucent version of the theme color: "#0095FC" gives "0095FC",
                    // then "#890095FC", an ARGB value with alpha 0x89. themecolor must be at least
                    // seven characters in "#RRGGBB" form.
                    colorStr = themecolor.substring(1,7);
                    colorStr = "#"+"89"+colorStr;

                    Log.e("TAGxxx", "onCreate: " + themecolor + " top:" + colorStr);

                    int frameInt = Integer.parseInt(frame);
                    // Frames 1 and 2 pick their own background drawable; any positive frame also
                    // tints the outer panel with the theme color, and 0 or below leaves it as it
                    // was.
                    if (frameInt > 0) {
                        if (frameInt == 1) {
                            marketOutLayout.setBackground(getDrawable(R.drawable.market_bg_1p));
                        }
                        if (frameInt == 2) {
                            marketOutLayout.setBackground(getDrawable(R.drawable.market_bg_2p));
                        }
                        marketOutLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(themecolor)));
                    }
                    marketTopLayou.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorStr)));

                    // Without a company name the top bar is hidden but keeps its space, and the
                    // location picker is removed.
                    if (comp.isEmpty()) {
                        marketTopLayou.setVisibility(View.INVISIBLE);
                        marketLocation.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                Log.e("TAGxxx", "failure: " + retrofitError.getMessage());
                comp = DhTools.getConfigString(getApplicationContext(), "orgName", "");
                compView.setText(comp);
                location = Integer.parseInt(DhTools.getConfigString(getApplicationContext(), "location", "50"));
                String frame = DhTools.getConfigString(getApplicationContext(), "frame", "1");
                String themecolor = DhTools.getConfigString(getApplicationContext(), "themecolor", "#0095FC");
                String colorStr;
                colorStr = themecolor.substring(1,7);
                colorStr = "#"+"89"+colorStr;

                int frameInt = Integer.parseInt(frame);
                if (frameInt > 0) {
                    if (frameInt == 1) {
                        marketOutLayout.setBackground(getDrawable(R.drawable.market_bg_1p));
                    }
                    if (frameInt == 2) {
                        marketOutLayout.setBackground(getDrawable(R.drawable.market_bg_2p));
                    }
                    marketOutLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(themecolor)));
                }
                marketTopLayou.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorStr)));

                if (comp.isEmpty()) {
                    // Unlike the success path, the top bar is removed entirely here instead of
                    // only made invisible.
                    marketTopLayou.setVisibility(View.GONE);
                    marketLocation.setVisibility(View.GONE);
                }
            }
        });


        // Every control is routed to onClick, which tells them apart by identity.
        takeView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        swithLayou.setOnClickListener(this);
        flashView.setOnClickListener(this);
        take_no_img.setOnClickListener(this);
        take_yes_img.setOnClickListener(this);
        marketLocation.setOnClickListener(this);
        cpview.setOnClickListener(this);
        lxpsView.setOnClickListener(this);
        selView.setOnClickListener(this);
        okView.setOnClickListener(this);


        mHolder = mSurfaceView.getHolder();

        // Registering here makes surfaceCreated and surfaceChanged open the camera once the
        // surface exists.
        mHolder.addCallback(this);

        // Initial stamp values; the shutter press refreshes them so the panel shows capture time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        marketDateView.setText(simpleDateFormat.format(new Date()));

        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm:ss");
        marketTimeView.setText(simpleDateFormat2.format(new Date()));

        marketWeekView.setText(dateToWeek());

        marketUserNameView.setText(userName);

        // The panel stays hidden during live preview and appears only after a capture.
        marketLayout.setVisibility(View.GONE);

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only called when the activity handles orientation changes itself; it re-inflates the
        // matching layout and updates island, which later previews and captures read.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(R.layout.activity_dh_cam_land);
            island = true;
        } else {
            island = false;
            setContentView(R.layout.activity_dh_cam);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissioPopup != null) {
            permissioPopup.dismiss();
        }

         // 988 is the request code used by startLocation; only the first result, coarse location,
         // is checked.
         if (requestCode == 988) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //"获取位置权限成功"
                initLocationOption();
            } else {
                //"获取位置权限失败"
                showWarning("获取位置权限失败，请手动开启", Gravity.CENTER_HORIZONTAL);
            }
        }

    }

    public void setPhotoCallBack(GalleryFinal.OnHanlderResultCallback photoCallBack) {
        this.photoCallBack = photoCallBack;
    }

    private FunctionConfig.Builder functionConfigBuilder;
    private GalleryFinal.OnHanlderResultCallback photoCallBack;

    //从相册选择最多 max 张图片
    private void takeImgFromSDCard(int max) {

        if (functionConfigBuilder == null) {
            functionConfigBuilder = new FunctionConfig.Builder();
            functionConfigBuilder.setEnableCamera(true);
            functionConfigBuilder.setEnablePreview(true);
        }

        functionConfigBuilder.setMutiSelectMaxSize(max);

        // 1001 is the request code given to the gallery picker.
        GalleryFinal.openGalleryMuti(1001, functionConfigBuilder.build(), new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List< PhotoInfo > resultList) {
                if (resultList != null) {
                    for (int i = 0; i < resultList.size(); i++) {
                        PhotoInfo photoInfo = resultList.get(i);
                        photoList.add(photoInfo.getPhotoPath());
                    }


                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });
    }

    /**
     * Runs after takePicture; the shutter is enabled again first, so even a failed write allows
     * another capture.
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        //得到图片
        takeView.setEnabled(true);
        try {

            // Switches to review mode before anything is written, so the panel shows on screen.
            setView(false);

            // A timestamp in the name keeps each raw capture file apart within the app's external
            // files directory.
            File file = new File(getExternalFilesDir(null), System.currentTimeMillis() + "_222.jpg");
            tempFilePath = file.getAbsolutePath();

            FileOutputStream fileOutputStream = new FileOutputStream(file);
            BufferedOutputStream stream = new BufferedOutputStream(fileOutputStream);
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            Matrix matrix = new Matrix();
            // In portrait the sensor image is turned to match the 90° display orientation set in
            // startPreview: 90° for camera 0, 270° for the other; landscape captures are kept as
            // they are.
            if (!island) {
                matrix.postRotate((CAMERA_ID == 0) ? 90 : 270);
            }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The raw file holds the rotated image without the panel, at JPEG quality 80.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            stream.flush();
            stream.close();

            // Puts the latest address into the panel before it is captured as an image.
            marketAddressView.setText(address);

            Glide.with(getApplicationContext()).load(tempFilePath).centerCrop().into(previewImg);
            previewImg.setVisibility(View.VISIBLE);

            // In main mode saving is posted 100 ms later, giving the now visible panel time to be
            // laid out before saveTakeimg turns it into a bitmap.
            if (isMain) {
                mHandler.sendEmptyMessageDelayed(0, 100);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // On a write error the camera controls come back and the panel is hidden again.
            setView(true);
        } catch (IOException e) {
            e.printStackTrace();
            setView(true);
        }
    }

    /**
     * show=true is camera mode: panel hidden, shutter, switch, close and flash shown, review
     * buttons hidden; show=false is the reverse. In main mode only the panel is toggled.
     */
    private void setView(boolean show) {
        marketLayout.setVisibility(show ? View.GONE : View.VISIBLE);

        if (isMain) return;

        TextView mmView = (TextView) findViewById(R.id.mm_view);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.sw_layout);

        mmView.setVisibility(show ? View.VISIBLE : View.GONE);
        frameLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        closeView.setVisibility(show ? View.VISIBLE : View.GONE);
        takeView.setVisibility(show ? View.VISIBLE : View.GONE);
        cpview.setVisibility(show?View.GONE:View.VISIBLE);
        okView.setVisibility(show?View.GONE:View.VISIBLE);

        // Without braces this condition covers only the flash line, so the flash icon follows the
        // mode only for camera 0.
        if (CAMERA_ID == 0)
        flashView.setVisibility(show ? View.VISIBLE : View.GONE);
        lxpsView.setVisibility(show ?View.GONE:View.VISIBLE);
        selView.setVisibility(show ?View.GONE:View.VISIBLE);
    }

    private String dateToWeek() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance(); //获得当前日期对象
        cal.setTime(new Date());
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); subtracting 1 indexes weekDays, so
        // Wednesday gives 4, then 3, then 星期三.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1; //指示一个星期中的某天。
        if (w < 0)
            w = 0;

        return weekDays[w];
    }


    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        mIsSurfaceCreated = true;
        Log.e("TAGxxx", "surfaceCreated: "+mIsSurfaceCreated );
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        // startPreview does nothing once a camera is open, so repeated surface changes do not
        // reopen it.
        startPreview();
        Log.e("TAGxxx", "surfaceChanged: " );
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Clearing the flag before releasing stops a later startPreview from reopening the camera
        // on a surface that is gone.
        mIsSurfaceCreated = false;
        stopPreview();
        Log.e("TAGxxx", "surfaceDestroyed: "+mIsSurfaceCreated );
    }

    private void startPreview() {
        // Opens the camera only when none is held and the surface exists; otherwise it only logs.
        if (mCamera == null && mIsSurfaceCreated) {
            mCamera = Camera.open(CAMERA_ID);
            Camera.Parameters parameters = mCamera.getParameters();
            if (CAMERA_ID == 0) {
                // The strings "on" and "off" are the values Camera.Parameters uses for flash
                // modes; flashMode carries the user's choice across reopens.
                parameters.setFlashMode(flashMode ? "on" : "off");
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                parameters.setPreviewFrameRate(20);

            }
            // 90 turns the preview upright for the portrait layout; the landscape layout needs
            // none.
            mCamera.setDisplayOrientation(island ? 0 : 90);
            mCamera.setParameters(parameters);
            try {
                // A failure here is only logged, and startPreview is still called.
                mCamera.setPreviewDisplay(mHolder);
            } catch (Exception e) {
                Log.e("TAGxxx", "startPreview: "+e.getMessage() );
            }
            mCamera.startPreview();

            if (CAMERA_ID == 0) {
                // Starts the focus loop that autoFocusCallback keeps running.
                mCamera.autoFocus(autoFocusCallback);
            }
        }else{
            Log.e("TAGxxx", "startPreview: exit" );
        }
    }

    private void stopPreview() {
        // Releasing and nulling mCamera is what lets startPreview open a camera again, for example
        // after a camera switch.
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
                mCamera.setPreviewDisplay(null);
                mCamera.setPreviewCallback(null);
                mCamera.release();
                mCamera = null;
            } catch (Exception e) {
                Log.e("TAG", e.getMessage());
            }
            // A capture still pending on the released camera never calls back.
            takeView.setEnabled(true);


        }
    }

    private Camera.Size getBestPreviewSize(int maxWidth, int maxHeight, final Camera.Parameters parameters) {
        Camera.Size bestSize = null;

        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes(); //获取所有支持的分辨率

        Camera.Size itemSize;

        for (int i = 0; i < sizes.size(); i++) {
            itemSize = sizes.get(i);
            if (itemSize.width <= maxWidth && itemSize.height <= maxHeight) {
                if (bestSize == null) {
                    bestSize = itemSize;
                } else if (itemSize.width * itemSize.height > bestSize.width * bestSize.height) {
                    bestSize = itemSize;
                }
            }
        }

        return bestSize;
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Message 0 is posted after a capture in main mode; saving runs only on Android 7.0
            // (API 24) and later, and the returned file is not used here.
            if (msg.what == 0) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    saveTakeimg();
                }
            }
        }
    };

    /**
     * Removes only the raw preview capture; saved watermarked files are kept.
     */
    private void deleteTempFile() {
        if(tempFilePath.isEmpty()) return;
        File file = new File(tempFilePath);
        if(file.exists()){
            file.delete();
        }
    }
    @Override
    public void onClick(View view) {
        // Close releases the camera, deletes the raw capture, sends message 0 to
        // BannerDetailActivity's handler if one exists, and finishes without setting a result.
        if (view == closeView) {
            stopPreview();
            deleteTempFile();
            if (BannerDetailActivity.getHandler() != null) {
                BannerDetailActivity.getHandler().sendEmptyMessage(0);
            }
            finish();
        }

        if (view == marketLocation) {
            // The picked place comes back in onActivityResult under request code 1234.
            startActivityForResult(new Intent(this,SelMapActivity.class).putExtra("location",location),1234);
        }

        // Flash changes apply to the open camera, so mCamera must be non-null; the new mode is
        // also kept for the next startPreview.
        if (view == flashView) {

            if (flashMode) {
                flashMode = false;
                Camera.Parameters parameters = mCamera.getParameters();
                parameters.setFlashMode("off");
                mCamera.setParameters(parameters);
                flashView.setImageDrawable(getDrawable(R.drawable.flash_off_icon));
            } else {
                flashMode = true;
                Camera.Parameters parameters = mCamera.getParameters();
                parameters.setFlashMode("on");
                mCamera.setParameters(parameters);
                flashView.setImageDrawable(getDrawable(R.drawable.flash_icon));
            }

        }

        // Swapping the index and reopening through stopPreview then startPreview applies the new
        // camera; the flash icon is shown only for camera 0.
        if (view == swithLayou) {

            if (CAMERA_ID == 0) {
                CAMERA_ID = 1;
                flashView.setVisibility(View.GONE);
            } else {
                CAMERA_ID = 0;
                flashView.setVisibility(View.VISIBLE);
            }
            stopPreview();
            startPreview();
        }

        // The stamp is refreshed to the moment of the press, and the shutter stays disabled until
        // onPictureTaken or stopPreview enables it, which blocks double captures.
        if (view == takeView) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            marketDateView.setText(simpleDateFormat.format(new Date()));

            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm:ss");
            marketTimeView.setText(simpleDateFormat2.format(new Date()));

            marketWeekView.setText(dateToWeek());
            takeView.setEnabled(false);
            mCamera.takePicture(null, null, this);
        }

        // A pending capture is saved first so it counts toward the limit; then the gallery may
        // fill the rest. Example: max 5 with 2 paths gives a pick limit of 3. When nothing is
        // left, max is set to 0 so later presses warn at once.
        if(view==selView){
            if(max==0){
                showWarning("没有可选择的图片数量",Gravity.CENTER_HORIZONTAL);
                return;
            }
            if(bitmap!=null) {
                File file1 = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    file1 = saveTakeimg();
                }
                if (file1 != null) {
                    //每拍一次手动保存图片到相册
                    photoList.add(file1.getAbsolutePath());
                }
            }
            int m = (max - photoList.size());
            if(m>0) {
                takeImgFromSDCard(m);
            }else{
                max = 0;
                showWarning("没有可选择的图片数量",Gravity.CENTER_HORIZONTAL);
            }

        }

        // Retake: takePicture stops the preview, so it is restarted here after returning to camera
        // mode.
        if(view==cpview){
            previewImg.setVisibility(View.GONE);
            setView(true);
            mCamera.startPreview();
        }

        // Continue: saves the pending capture and returns to camera mode if in main mode or still
        // under the limit. Example: max 3, and after the third path is added 3 − 3 = 0, so the
        // warning shows and review mode stays. If saving fails nothing changes.
        if(view==lxpsView){
            if(bitmap!=null) {
                File file1 = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    file1 = saveTakeimg();
                }
                if (file1 != null) {
                    //每拍一次手动保存图片到相册
                    photoList.add(file1.getAbsolutePath());


                    if(isMain){
                        previewImg.setVisibility(View.GONE);
                        setView(true);
                        mCamera.startPreview();
                    }else{
                        if((max - photoList.size())>0){
                            previewImg.setVisibility(View.GONE);
                            setView(true);
                            mCamera.startPreview();
                        }else{
                            showWarning("达到可拍摄图片数量",Gravity.CENTER_HORIZONTAL);
                        }
                    }
                }
            }else{
                if(isMain){
                    previewImg.setVisibility(View.GONE);
                    setView(true);
                    mCamera.startPreview();
                }else{
                    if((max - photoList.size())>0){
                        previewImg.setVisibility(View.GONE);
                        setView(true);
                        mCamera.startPreview();
                    }else{
                        showWarning("达到可拍摄图片数量",Gravity.CENTER_HORIZONTAL);
                    }
                }
            }

        }

        // Done: saves any pending capture and returns photoList with RESULT_OK. If that save fails
        // the screen stays open; with no pending capture it returns only when the list is not
        // empty.
        if(view==okView){
            if(bitmap!=null) {
                File file1 = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    file1 = saveTakeimg();
                }
                if (file1 != null) {
                    //每拍一次手动保存图片到相册
                    photoList.add(file1.getAbsolutePath());
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("list",photoList);
                    setResult(RESULT_OK,intent);
                    deleteTempFile();
                    finish();
                }
            }else{
                if(photoList.size()>0) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("list", photoList);
                    setResult(RESULT_OK, intent);
                    deleteTempFile();
                    finish();
                }
            }
        }
    }

    /**
     * Each finished focus pass cancels and restarts autofocus, so focusing repeats for as long as
     * the camera is open; errors, such as a released camera, are only logged.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {

        @Override
        public void onAutoFocus(boolean b, Camera camera) {
            try {
                mCamera.cancelAutoFocus();
                mCamera.autoFocus(autoFocusCallback);
            } catch (Exception e) {
                Log.e("TAG", e.getMessage());
            }
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
        // Adds the callback again after the activity comes back from the background, so the
        // recreated surface reopens the camera.
        mHolder = mSurfaceView.getHolder();
        mHolder.addCallback(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1234) {
            // Leaving the map without a result keeps the current address.
            if (data == null) return;
            // The picked place becomes the address that each capture stamps.
            address = data.getStringExtra("address");
            marketAddressView.setText(address);
        }
    }

    /**
     * Draws the panel onto the pending capture, writes it to DhTools.getTakeFile(), tags it,
     * triggers a media scan and reports its name. It returns null if there is no capture, any
     * bitmap step fails, or the write fails.
     */
    private File saveTakeimg() {
        if (bitmap == null) return null;

        // The on-screen panel becomes an image, so it must be visible and laid out when this runs.
        Bitmap bitmap1 = WaterMaskUtil.convertViewToBitmap(marketLayout);

        if (bitmap1 == null) return null;

        Bitmap bitmap2 = bitmap1;
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        // The panel is scaled by the capture's aspect ratio. 4000×3000 (1.33, within 4:3–16:9)
        // gives 800×610; 2400×1080 (2.22, wider) gives 480×390; 3000×4000 (0.75, narrower) gives
        // 1066×830. (int) applies to w or h before the integer division.
        float bl = w / h;

        if (16f / 9 >= bl && bl >= 4f / 3) {
            bitmap2 = WaterMaskUtil.zoomBitmap(bitmap1, (int) w / 5, (int) h / 5 + 10);
        } else if (bl > 16f / 9) {
            bitmap2 = WaterMaskUtil.zoomBitmap(bitmap1, (int) w / 5, (int) w * 3 / 20 + 30);
        } else if (bl < 4f / 3) {
            bitmap2 = WaterMaskUtil.zoomBitmap(bitmap1, (int) h * 4 / 15, (int) h / 5 + 30);
        }

        // Places the scaled panel at the bottom right of the capture, passing 80 and 80, and
        // writes nothing if that fails.
        bitmap1 = WaterMaskUtil.createWaterMaskRightBottom(getApplicationContext(), bitmap, bitmap2, 80, 80);
        if (bitmap1 == null) return null;
        File file = DhTools.getTakeFile();
        try {
            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));
            bitmap1.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            outputStream.flush();
            outputStream.close();
            try {

                ExifInterface file_exif = new ExifInterface(file.getAbsolutePath());
                String s = MD5.md5(file.getName());
                String version = "JLB-" + s;
                file_exif.setAttribute(ExifInterface.TAG_COPYRIGHT, version);
                file_exif.setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, s);
                file_exif.saveAttributes();

                Log.e("TAGxxx", "saveTakeimg: " + s);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("TAGxxx", "saveTakeimg: " + e.getMessage());
            }

            // Asks the media scanner to index the new file so it shows in the gallery.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            sendBroadcast(intent);

            // Reports only the file name, with image rule 3 and the current token; the outcome is
            // only logged.
            ArrayList<String> strings = new ArrayList<>();
            strings.add(file.getName());
            UploadImgBean bean = new UploadImgBean();
            bean.setImgRule(3);
            bean.setFileName(strings);
            YqApiFileClient.getAPIService().uploadImageName(YqApplication.getToken().getToken(), bean, new Callback<ReturnVo<List<String>>>() {
                @Override
                public void success(ReturnVo<List<String>> listReturnVo, Response response) {
                    Log.e("TAGxxx", "success: "+listReturnVo.getStatusCode() );
                }

                @Override
                public void failure(RetrofitError retrofitError) {

                }
            });

            // Marks the capture as used so a later button press does not save it a second time.
            bitmap = null;

            // Main mode goes straight back to live preview after each automatic save.
            if (isMain) {
                marketLayout.setVisibility(View.GONE);
                previewImg.setVisibility(View.GONE);
                setView(true);
                mCamera.startPreview();
            }

            return file;

        } catch (FileNotFoundException e) {
            Log.e("TAGxxx", "saveTakeimg2: " + e.getMessage());
            return null;
        } catch (IOException e) {
            Log.e("TAGxxx", "saveTakeimg3: " + e.getMessage());
            return null;
        }

    }


    private void startLocation() {
        // Both coarse and fine location must be granted; otherwise the popup explains the request
        // and the result arrives in onRequestPermissionsResult with code 988.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissioPopup = new PermissioPopup(this);
            permissioPopup.setsConfirm(getResources().getString(R.string.perm_wz_title), getResources().getString(R.string.perm_wz_text)).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 988);
        } else {
            initLocationOption();
        }
    }

    private void initLocationOption() {
        DhTools.startGpsLocation(getApplicationContext(), new DhTools.ICallBack() {
            @Override
            public void onResult(String result) {
                // While the screen stands, an empty result starts a new location request at once,
                // with no limit and no delay.
                if (result.isEmpty()) {
                    if (!isDestroyed()) initLocationOption();
                } else {
                    // A non-empty result becomes the stamped address and is also cached under
                    // "address".
                    Log.e("TAG_gps", "onResult: " + result);
                    address = result;
                    marketAddressView.setText(address);
                    DhTools.setConfigString(getApplicationContext(), "address", result);
                }

            }
        });
    }

    /**
     * One dialog is created with the first message and reused. Gravity is updated on every call,
     * but a dialog already showing keeps its current text.
     */
    private void showWarning(String message, int gravity) {
        if (warningDialog == null) {
            warningDialog = new WarningDialog(this, "提示", message);
        }
        warningDialog.setTextGravity(gravity);
        if (warningDialog.isShowing()) return;
        warningDialog.setMessage(message);
        warningDialog.show();

    }
}
