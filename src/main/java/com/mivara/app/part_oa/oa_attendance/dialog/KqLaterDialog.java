/*
 * A dialog that collects a remark and an optional photo for a late clock-in or an early-leave
 * clock-in, then hands both to an OnCommitListener. A photo can arrive three ways: from the
 * gallery callback, through setImage, or from the camera screen that takePhotoAction launches on
 * the host activity. Each path ends in compressPic, which compresses the image and uploads it. On
 * a successful upload, imgPic is replaced by the first string the server returns and the preview
 * is shown. A LateDialogTimeHandler is started when the view is built and again on show, and all
 * its messages are removed on dismiss.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import cn.finalteam.toolsfinal.DateUtils;
import cn.finalteam.toolsfinal.DeviceUtils;
import cn.finalteam.toolsfinal.StringUtils;
import cn.finalteam.toolsfinal.io.FileUtils;

import com.bumptech.glide.Glide;
import com.mivara.app.part_oa.oa_attendance.handler.LateDialogTimeHandler;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiFileClient;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.dhcam.DhCamActivity;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.PictureAddMarkTask;
import com.mivara.app.yiqi.widgets.galleryfinal.FunctionConfig;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.mivara.app.yiqi.widgets.galleryfinal.model.PhotoInfo;
import com.mivara.app.yiqi.widgets.galleryfinal.utils.ILogger;
import com.ralledor.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;

public class KqLaterDialog extends Dialog implements View.OnClickListener{

    private ImageView imgClose;
    private TextView tvTitle;
    private TextView tvKqType;
    private TextView tvKqTypeName;
    private View llEarly;
    private EditText etRemark;
    private ImageView ivCamera;
    private ImageView ivPic;
    public TextView tvTime;
    private Activity activity;
    /**
     * Fixed at construction. It selects the title and chooses whether the commit button or the
     * early-leave block is visible.
     */
    private boolean isLate;
    private OnCommitListener listener;
    private LateDialogTimeHandler handler;
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback;
    private FunctionConfig config;
    private Uri mTakePhotoUri;
    private String mPhotoTargetFolder;
    private FunctionConfig.Builder functionConfigBuilder;
    /**
     * Holds the picture to report. It is null until a photo arrives, a local file path while
     * compression and upload are pending, and the server-returned string after an upload with
     * status code 0.
     */
    private String imgPic;

    /**
     * The order matters: checkPermissionResult reads grant results by index, with camera at 0,
     * read storage at 1 and write storage at 2.
     */
    private String[] permissionsO = {Manifest.permission.CAMERA
            , Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public KqLaterDialog(Activity activity,boolean isLate) {
        super(activity, R.style.MyDialog);
        this.activity = activity;
        this.isLate = isLate;

        // The view must be inflated and its fields bound before setContentView. getView also reads
        // isLate, so isLate has to be assigned first.
        View view = getView();
        setContentView(view);
        // Every result overwrites imgPic. With several results, whichever compression finishes
        // last decides the uploaded picture; takeImgFromSDCard caps selection at one.
        mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                if (resultList != null) {
                    for (int i = 0; i < resultList.size(); i++) {
                        // A path containing "GalleryFinal/IMG" followed by the current yyyyMMddHH
                        // stamp is treated as a photo taken within the current hour. It is
                        // watermarked before compression, and any other path is compressed as it
                        // is.
                        String timeNow = DateUtils.format(new Date(), "yyyyMMddHH");
                        if( resultList.get(i).getPhotoPath().contains("GalleryFinal/IMG"+timeNow)){
                            PictureAddMarkTask markTask = new PictureAddMarkTask(getContext());
                            markTask.setOnMarkListener(new PictureAddMarkTask.IPicMarkListener() {
                                @Override
                                public void onMarkSuccess(String imagePath) {
                                    imgPic = imagePath;
                                    compressPic();
                                }
                            });
                            // Runs on the shared thread pool so the watermark does not block other
                            // AsyncTasks. compressPic only starts from onMarkSuccess.
                            markTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new String[]{resultList.get(i).getPhotoPath()});
                        }else {
                            imgPic = resultList.get(i).getPhotoPath();
                            compressPic();
                        }
                    }
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        };
    }

    private View getView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_kq_later, null);
        imgClose = (ImageView) view.findViewById(R.id.img_close);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvKqType = (TextView) view.findViewById(R.id.tv_kq_type);
        tvKqTypeName = (TextView) view.findViewById(R.id.tv_type_name);
        llEarly = view.findViewById(R.id.ll_early_quick);
        ivCamera = (ImageView) view.findViewById(R.id.iv_camera);
        ivPic = (ImageView) view.findViewById(R.id.iv_pic);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        etRemark = (EditText) view.findViewById(R.id.et_remark);
        View tvCancel = view.findViewById(R.id.tv_cancel);
        View tvConfirm = view.findViewById(R.id.tv_confirm);
        ivCamera.setOnClickListener(this);
        // The handler holds this dialog. A zero-delay empty message starts it as soon as the view
        // is built, before show is called.
        handler = new LateDialogTimeHandler(KqLaterDialog.this);
        handler.sendEmptyMessageDelayed(0,0);


        tvTitle.setText(isLate?"迟到打卡备注":"早退打卡备注");
        View tvCommit = view.findViewById(R.id.tv_commit);
        // When isLate is true, the commit button is shown and the early-leave block is hidden;
        // when it is false, the reverse applies.
        tvCommit.setVisibility(isLate?View.VISIBLE:View.GONE);
        llEarly.setVisibility(isLate?View.GONE:View.VISIBLE);
        tvCommit.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        return view;
    }

    @Override
    public void show() {
        // Sends the handler's start message again each time the dialog is shown, after dismiss has
        // cleared it.
        super.show();
        if(handler!=null){
            handler.sendEmptyMessageDelayed(0,0);
        }
        
    }

    @Override
    public void dismiss() {
        // Passing null removes every pending message and callback, so nothing queued keeps running
        // after the dialog closes.
        super.dismiss();
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void setRecordInfo(String type,String typeName){
        // Type "2" gives the WiFi label and "3" the location label. Any other value, including
        // null, falls through to the device label.
        tvKqType.setText("2".equals(type)?"WiFi打卡：":"3".equals(type)?"定位打卡：":"设备打卡:");
        tvKqTypeName.setText(typeName);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.iv_camera:
                // All three permissions must be granted before the camera opens. If any one is
                // missing, all three are requested again.
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getContext(),Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    takePhotoAction();
                } else {
                    // Request code 1 goes to the host activity. Its grant results must reach
                    // checkPermissionResult in permissionsO order.
                    ActivityCompat.requestPermissions(activity, permissionsO, 1);
                }
                break;
            case R.id.tv_commit:
            case R.id.tv_confirm:
                // Sends whatever imgPic holds at this moment, which may be null or a
                // not-yet-uploaded local path, together with the trimmed remark. The dialog is not
                // dismissed here.
                if(listener!=null){
                    listener.commit(imgPic,etRemark.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * 拍照
     */
    public void takePhotoAction() {

        //启动相机.
        if (!DeviceUtils.existSDCard()) {
            Toast.makeText(getContext(),"没有SD卡", Toast.LENGTH_SHORT).show();
            return;
        }
        File takePhotoFolder = null;
        // An empty or null mPhotoTargetFolder falls back to the folder from GalleryFinal's core
        // config.
        if (StringUtils.isEmpty(mPhotoTargetFolder)) {
            takePhotoFolder = GalleryFinal.getCoreConfig().getTakePhotoFolder();
        } else {
            takePhotoFolder = new File(mPhotoTargetFolder);
        }
        // The camera screen is started only when mkdirs succeeds; if the folder cannot be created,
        // only a log line is written.
        boolean mkdirs = FileUtils.mkdirs(takePhotoFolder);
        File toFile = new File(takePhotoFolder, "IMG" + DateUtils.format(new Date(), "yyyyMMddHHmmss") + ".jpg");

        if (mkdirs) {
            Intent intent = new Intent(activity.getApplicationContext(), DhCamActivity.class);
            intent.putExtra("max", 1);
            intent.putExtra("userName", DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
            // Request code 8897+1, that is 8898, returns to the host activity. It asks
            // DhCamActivity for at most one photo and passes the employee name from DbManager.
            activity.startActivityForResult(intent, 8897+1);
        } else {
            ILogger.e("create file failure");
        }

    }

    //授权回调
    public void checkPermissionResult(int[] grantResults){
        // Checks are made in order: a denied camera permission shows the camera message, and a
        // denied read or write permission shows the storage message. An empty array, or one where
        // everything is granted, goes on to takePhotoAction.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(),"请到设置-权限管理中开启相机权限", Toast.LENGTH_SHORT).show();
        }else if (grantResults.length > 1 && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(),"请到设置-权限管理中开启读写权限", Toast.LENGTH_SHORT).show();
        }else if (grantResults.length > 2 && grantResults[2] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(),"请到设置-权限管理中开启读写权限", Toast.LENGTH_SHORT).show();
        }else {
            takePhotoAction();
        }
    }


    public Uri getmTakePhotoUri() {
        return mTakePhotoUri;
    }

    /**
     * The builder is created once with camera and preview enabled, and then reused. The one-photo
     * limit and request code 1001 are applied on every call.
     */
    private void takeImgFromSDCard() {
        //非连拍模式选择照片
        if (functionConfigBuilder == null) {
            functionConfigBuilder = new FunctionConfig.Builder();
            functionConfigBuilder.setEnableCamera(true);
            functionConfigBuilder.setEnablePreview(true);
        }
        functionConfigBuilder.setMutiSelectMaxSize(1);

        config = functionConfigBuilder.build();
        GalleryFinal.openGalleryMuti(1001, config, mOnHanlderResultCallback);
    }

    private void compressPic() {
        // Wraps imgPic in a one-element list, because compressPicWithLuBan takes a list of paths.
        // The compressed file is uploaded as a multipart "files" part with type image/jpeg and the
        // session token.
        ImageUtil.verifyStoragePermissions(activity);

        ArrayList<String> cpahs = new ArrayList<String>();
        cpahs.add(imgPic);
        ImageUtil.compressPicWithLuBan(activity, cpahs, new  ImageUtil.ICompressPicResult() {
            @Override
            public void compressPicSuccess(final String compressPicPath) {
                File headImage = new File(compressPicPath);
                //上传压缩后的图片
                MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
                multipartTypedOutput.addPart("files", new TypedFile("image/jpeg", headImage));
                YqApiFileClient.getAPIService().uploadImage(YqApplication.getToken().getToken(), multipartTypedOutput,
                        new Callback<ReturnVo<List<String>>>() {
                            @Override
                            public void success(ReturnVo<List<String>> returnVo, Response response) {
                                // Only status code 0 counts as success. It hides the camera icon,
                                // so no further photo can be started from it, and loads the
                                // preview through ImageUtil.getImagePath. Any other status leaves
                                // imgPic as the local path.
                                if(returnVo.getStatusCode() == 0) {
                                    ivCamera.setVisibility(View.GONE);
                                    imgPic = returnVo.getData().get(0);
                                    Glide.with(getContext())
                                            .load(ImageUtil.getImagePath(returnVo.getData().get(0)))
                                            .placeholder(R.drawable.no_photo)
                                            .dontAnimate()
                                            .into(ivPic);
                                }
                            }

                            @Override
                            public void failure(RetrofitError retrofitError) {
                                // The error's toString text is what getNetError checks for
                                // keywords.
                                getNetError(retrofitError.toString());

                            }
                        });
            }

            @Override
            public void compressPicError(String msg) {
            }
        });

    }

    public void getNetError(String netError) {
        // Sorts the message into a type, then shows one toast for it. The default case is
        // unreachable, because every branch sets a type from 0 to 4.
        int type = -1;
        if (!TextUtils.isEmpty(netError)) {
            // The order decides the type. A message with "Failed to connect" and "500" becomes
            // type 0. One with only "500" becomes type 2. An unmatched message is shown verbatim
            // as type 3. Null or empty becomes type 4.
            if ((netError.contains("failed to connect") || netError.contains("Failed to connect"))) {
                type = 0;
            } else if (netError.contains("404")) {
                type = 1;
            } else if (netError.contains("500")) {
                type = 2;
            } else {
                type = 3;
            }
        } else {
            type = 4;
        }
        switch (type) {
            case 0:
                Toast.makeText(getContext(), YqConstants.NET_ERROR_UN_NET, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(getContext(), YqConstants.NET_ERROR_UN_NET_404, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(getContext(), YqConstants.NET_ERROR_UN_NET_500, Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(getContext(), netError, Toast.LENGTH_SHORT).show();
                break;
            case 4:
                Toast.makeText(getContext(),YqConstants.NET_ERROR_UN_KNOW, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }

    }

    /**
     * Lets a caller supply a path from outside the dialog, such as a camera result. It runs the
     * same compress-and-upload path as the gallery callback, without the watermark step.
     */
    public void setImage(String path) {
        imgPic = path;
        compressPic();
    }

    public void setListener(OnCommitListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the picture and the trimmed remark on commit. Deciding whether to dismiss is left
     * to the implementer.
     */
    public interface OnCommitListener{
        void commit(String imgUrl,String remark);
    }
}
