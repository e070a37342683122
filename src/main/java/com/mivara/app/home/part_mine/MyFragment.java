/*
 * Shows the signed-in employee's profile from the local DbManager record, sends taps on its rows
 * to other screens, and runs two server-backed flows. Tapping the avatar opens NewPhotoTypeDialog.
 * Gallery picks come back through mOnHanlderResultCallback and camera shots through request 1001.
 * Both fill photoList via checkPhoto, then compressPic compresses the picks and startUCrop opens a
 * 1:1 cropper. The crop result (PHOTO_REQUEST_CUT) is uploaded, shown with Glide, written to the
 * database after a delay, and reported to NewMainActivity. Tapping the phone number lets the user
 * post a public/private flag and re-mask the number. Both flows share hintDialog, and the employee
 * field is read from the database again on each later onResume.
 */
package com.mivara.app.home.part_mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.mivara.app.account_mng.activity.EnterpriseVideoRecyclerActivity;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.home.part_mine.activity.MyCodeActivity;
import com.mivara.app.home.part_mine.activity.SettingActivity;
import com.mivara.app.home.part_mine.activity.UpgradeActivity;
import com.mivara.app.home.part_mine.activity.VipinfoActivity;
import com.mivara.app.vip_voucher.activity.VoucherHomeActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseFragment;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.ImagePath;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.view.NewPhotoTypeDialog;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.mivara.app.yiqi.widgets.galleryfinal.model.PhotoInfo;
import com.mivara.app.yiqi.widgets.galleryfinal.utils.Utils;
import com.ralledor.app.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyFragment extends BaseFragment implements View.OnClickListener {

    private static final int TAKE_PHOTO = 10;
    /**
     * Request code given to startUCrop, so that onActivityResult can tell a finished crop apart
     * and start the upload.
     */
    private static final int PHOTO_REQUEST_CUT = 3;
    /**
     * Progress dialog created lazily and shared by the phone-visibility change and the avatar
     * upload; each server outcome in those flows dismisses it.
     */
    private HintDialog hintDialog;
    private CustomCircleImageView myPhoto;
    /**
     * Cropped avatar file handed to the upload call.
     */
    private File headImgFile;
    /**
     * Local employee record: loaded in onCreateView, replaced on later resumes, and the source of
     * employeeid in changeState.
     */
    private EmployeeInfo employee;
    /**
     * Avatar path read in onCreateView; onResume compares the stored path against it to decide
     * whether to reload the image.
     */
    private String imagePath;
    private TextView employeenameTv, accountTv, joptimeTv, seniorityTv,birthdayTv,departmentNameTv,dutiesNameTv,phoneTv,mailTv;
    /**
     * True until the first onResume, which directly follows onCreateView, so that resume skips
     * reloading the avatar onCreateView just loaded.
     */
    private boolean firstIn = true;
    private NewPhotoTypeDialog photoTypeDialog;
    /**
     * Path of the compressed image that is passed to the cropper.
     */
    private String uploadImgPath;
    private View rlEnterpriseVideo;
    private View rlVoucher;

    /**
     * Plain cast, so it throws ClassCastException if the host activity is not a NewMainActivity.
     */
    private NewMainActivity getBaseActivity(){
        return (NewMainActivity) getActivity();
    }

    /**
     * Binds the views, makes this fragment the click handler for each tappable row, and fills the
     * screen from the stored employee record.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, null);
        view.findViewById(R.id.myPhoto).setOnClickListener(this);
        view.findViewById(R.id.myBoxComanyInfo).setOnClickListener(this);
        view.findViewById(R.id.myBoxSetting).setOnClickListener(this);
        view.findViewById(R.id.myBoxUpgradeInfo).setOnClickListener(this);
        view.findViewById(R.id.img_qycode).setOnClickListener(this);
        view.findViewById(R.id.re_qycode).setOnClickListener(this);
        myPhoto = (CustomCircleImageView) view.findViewById(R.id.myPhoto);
        employeenameTv = (TextView) view.findViewById(R.id.employeenameTv);
        accountTv = (TextView) view.findViewById(R.id.accountTv);
        joptimeTv = (TextView) view.findViewById(R.id.joptimeTv);
        seniorityTv = (TextView) view.findViewById(R.id.seniorityTv);
        birthdayTv = (TextView) view.findViewById(R.id.birthdayTv);
        departmentNameTv = view.findViewById(R.id.departmentNameTv);
        dutiesNameTv = view.findViewById(R.id.dutiesNameTv);
        phoneTv = (TextView) view.findViewById(R.id.phoneTv);
        mailTv = (TextView) view.findViewById(R.id.mailTv);
        rlEnterpriseVideo = view.findViewById(R.id.rl_enterprise_video);
        rlVoucher = view.findViewById(R.id.rl_voucher);

        // 手机号密保功能
        phoneTv.setOnClickListener(this);
        rlVoucher.setOnClickListener(this);

        // The growth entry is hidden when the score permission flag is true and shown otherwise.
        if (DbManager.getInstance().getPermission(true).isScore_myScore()){
            view.findViewById(R.id.myBoxUpgradeInfo).setVisibility(View.GONE);
        }else {
            view.findViewById(R.id.myBoxUpgradeInfo).setVisibility(View.VISIBLE);
        }

        // The avatar is requested only for a non-empty path; otherwise the layout's own image
        // stays in place.
        employee = DbManager.getInstance().getEmployeeInfo(true);
        imagePath = employee.getImagepath();
        Log.e("[INFO:CONSOLE", "onCreateView: " + ImageUtil.getImagePath(imagePath));
        if (!StringUtil.isEmpty(imagePath)) {
            Glide.with(getContext()).load(ImageUtil.getImagePath(imagePath)).into(myPhoto);
        }
        renderEmployeeInfo();

        initPower();

        return view;
    }

    /**
     * Both entries are shown without any condition, and the video row gets its click handler here
     * rather than in onCreateView.
     */
    private void initPower() {
        //企业视频 代金券
        rlVoucher.setVisibility(View.VISIBLE);
        rlEnterpriseVideo.setVisibility(View.VISIBLE);
        rlEnterpriseVideo.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears the flag. Later resumes re-read the database, so changes
        // written while the fragment was away, such as the delayed avatar path write, are picked
        // up.
        if (firstIn) {
            firstIn = false;
        } else {

            EmployeeInfo employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
            employee = employeeInfo;
            // employee is already reassigned before this check, so a missing record also leaves
            // the field null.
            if (employeeInfo == null) return;
            String imagepath = employeeInfo.getImagepath();
            if (!StringUtil.isEmpty(imagepath)) {
                // Reloads only when the stored path differs from the path seen at creation;
                // no_photo shows while loading and dontAnimate turns off Glide's transition.
                if (!imagepath.equals(imagePath)) {
                    Glide.with(getContext()).load(ImageUtil.getImagePath(imagepath)).placeholder(R.drawable.no_photo).dontAnimate().into(myPhoto);
                }
            }
        }
    }

    /**
     * Null text fields are shown as empty strings. The whole body is in one try, so a date that
     * fails to parse stops the method there: a bad birthday leaves department, join date and
     * seniority as they were.
     */
    private void renderEmployeeInfo() {
        if (employee == null) return;
        // 姓名
        try {
            employeenameTv.setText(employee.getEmployeename() != null ? employee.getEmployeename() : "");
            // 手机号
            String account = employee.getAccount();
            accountTv.setText(account != null ? account : "");

            //邮箱
            mailTv.setText(employee.getMailbox() != null ? employee.getMailbox() : "");
            // 手机号的密保功能
            if (account != null && !TextUtils.isEmpty(account)) {
                //因为数据库中存储的手机号带A，显示给用户看到的手机号去掉A
                if (account.contains("A")) {
                    account = account.replace("A", "");
                }
                // Only an islook value of "0" masks the number; "1", any other value, or null
                // shows it in full.
                if ("0".equals(employee.getIslook())) {       //0表示非公开（即通过星号显示）

                    // Masks the middle five digits of an 11-digit run, e.g. "13812345678" →
                    // "138*****678". A number with no run of 11 digits is shown unchanged.
                    phoneTv.setText(account.replaceAll("(\\d{3})\\d{5}(\\d{3})", "$1*****$2"));
                } else {                                          //1表示公开

                    phoneTv.setText(account);
                }
            }

            String s = employee.getDutiesname() != null ? employee.getDutiesname() : "";
            dutiesNameTv.setText(s);


            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
            // Birthday is stored as yyyy-MM-dd and shown in the Chinese form, e.g. "1990-05-03" →
            // "1990年05月03日".
            birthdayTv.setText(employee.getBirthday() != null ? simpleDateFormat.format(simpleDateFormat2.parse(employee.getBirthday())) : "");
            departmentNameTv.setText(employee.getDepartmentname() != null ? employee.getDepartmentname() : "");
            if(employee.getJobtime() != null){
                Date jobTime = simpleDateFormat2.parse(employee.getJobtime());
                joptimeTv.setText(simpleDateFormat.format(jobTime));
                long timesTemp = jobTime.getTime();
                long timesTemp2 = new Date().getTime();
                // Elapsed milliseconds since the join date, divided by the length of a 365-day
                // year and rounded half-up to two places.
                BigDecimal a = BigDecimal.valueOf(timesTemp2-timesTemp);
                // The L suffix keeps the product in long: 31,536,000,000 would overflow int.
                BigDecimal b = BigDecimal.valueOf(1000L*60*60*24*365);
                // Example: 730 days elapsed gives 2.00, shown as "2.0年" because doubleValue drops
                // the trailing zero; 456.25 days gives "1.25年".
                BigDecimal seniorityTemp = a.divide(b,2,BigDecimal.ROUND_HALF_UP);
                // A join date in the future gives a negative quotient, which is shown as "0年".
                if(seniorityTemp.doubleValue() < 0){
                    seniorityTv.setText("0年");
                }else{
                    seniorityTv.setText(seniorityTemp.doubleValue() + "年");
                }
            }else{
                // With no join date only the seniority is cleared; the join-date text is left
                // untouched.
                seniorityTv.setText("");
            }

        } catch (Exception e) {
        }

    }





    /**
     * Routes each registered view id to its screen or dialog; an id with no case does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_qycode:
            case R.id.re_qycode:
                //我的二维码
                Intent intent1 = new Intent(getActivity(), MyCodeActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                break;
            case R.id.myPhoto:
                // 我的头像
                if (photoTypeDialog == null) {
                    photoTypeDialog = new NewPhotoTypeDialog((Activity) Objects.requireNonNull(getActivity()), mOnHanlderResultCallback, 1);
                } else {
                    photoTypeDialog.setMaxSize(1);
                }
                photoTypeDialog.isSy(false);
                photoTypeDialog.show();
                break;

            case R.id.myBoxComanyInfo:
                // 企业信息
                startActivity(new Intent(getActivity(), VipinfoActivity.class));
                break;

            case R.id.myBoxUpgradeInfo:
                // 我的成长
                startActivity(new Intent(getActivity(), UpgradeActivity.class));
                break;

            case R.id.myBoxSetting:
                // 设置
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.phoneTv:
                showPhoneWarning();
                break;

            case R.id.rl_enterprise_video:
                Intent intent2 = new Intent(getContext(), EnterpriseVideoRecyclerActivity.class);
                intent2.putExtra("isFromXd", false);
                startActivity(intent2);
                break;
            case R.id.rl_voucher:
                startActivity(new Intent(getActivity(), VoucherHomeActivity.class));
                break;
        }
    }

    /**
     * Built lazily by showPhoneWarning and reused on later taps.
     */
    private AlertDialog phoneDialog;

    private void showPhoneWarning() {
        // The dialog's title, message and both buttons are configured only when it is first built.
        if (phoneDialog == null) {
            phoneDialog = new AlertDialog(getContext());
            phoneDialog.setTitle("提示");
            phoneDialog.setTextGravity(Gravity.LEFT);
            phoneDialog.setMessage("私密后将对无权限人员保密手机号，公开则同一企业账号内所有账号可见");
            // "公开" sends true (public) and "私密" sends false (private); each button dismisses the
            // dialog before the request starts.
            phoneDialog.setPositiveButton("公开", true, v -> {
                phoneDialog.dismiss();
                //公开
                changeState(true);
            });
            phoneDialog.setNegativeButton("私密", true, v -> {
                phoneDialog.dismiss();
                //私密
                changeState(false);
            });
        } else {
            phoneDialog.show();
        }
    }

    /**
     * isLook:true 公开 false 私密
     */
    private void changeState(boolean isLook) {
        // Sends islook ("1" or "0") with employeeid and the session token. Status 999 opens the
        // re-login dialog. Status 0 stores the flag and re-renders the phone number. Any other
        // status, or a network failure, only closes the progress dialog.
        if (hintDialog == null) {
            hintDialog = new HintDialog(getActivity());
        }
        hintDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("islook", isLook ? "1" : "0");//0私密  1公开
        params.put("employeeid", employee.getEmployeeid());
        YqApiClient.getAPIService().updateIconPower(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(getActivity(), returnVo.getMessage());
                    hintDialog.dismiss();
                } else if (returnVo.getStatusCode() == 0) {
                    //更新权限数据库
                    EmployeeInfo employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
                    employeeInfo.setIslook(isLook ? "1" : "0");
                    DbManager.getInstance().updateEmployeeInfo(employeeInfo);
                    //更新显示
                    String account = employeeInfo.getAccount();
                    if (!TextUtils.isEmpty(account)) {
                        //因为数据库中存储的手机号带A，显示给用户看到的手机号去掉A
                        if (account.contains("A")) {
                            account = account.replace("A", "");
                        }
                        if ("0".equals(employeeInfo.getIslook())) {//0私密  1公开
                            // Same masking rule as renderEmployeeInfo, so the shown number matches
                            // what a re-render would show.
                            phoneTv.setText(account.replaceAll("(\\d{3})\\d{5}(\\d{3})", "$1*****$2"));
                        } else {
                            phoneTv.setText(account);
                        }
                    }
                    hintDialog.dismiss();
                } else {
                    hintDialog.dismiss();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                hintDialog.dismiss();
            }
        });
    }

    /**
     * Only RESULT_OK results are handled; super is called afterwards for every result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TAKE_PHOTO) {
                if (data != null) {
                    // 拍照回调返回的地址
                    data.getStringExtra("imageName");
                }
            } else if (requestCode == PHOTO_REQUEST_CUT) {
                // 单图裁剪回调
                if (hintDialog == null) {
                    hintDialog = new HintDialog(getActivity());
                }
                hintDialog.show();
                // UCrop reads the cropped image's Uri from the result intent.
                Uri resultUri = UCrop.getOutput(data);
                headImgFile = new File(resultUri.getPath());
                // Without a connection the upload is skipped, and the error is reported through
                // getNetError with a fixed message.
                if (YqApplication.isNetConnect()) {
                    new YqApiClient().uploadImagePath(headImgFile, "employeeInfo",
                            new Callback<ReturnVo<ImagePath>>() {
                                @Override
                                public void success(ReturnVo<ImagePath> returnVo,
                                                    Response resp) {
                                    if (returnVo.getStatusCode() == 999) {
                                        YqBizHelper.loginAgainDialog(getActivity(), returnVo.getMessage());
                                        hintDialog.dismiss();
                                    } else if (returnVo.getStatusCode() == 0) {
                                        if (returnVo.getData() != null) {
                                            // The new path is written to the database 1000 ms
                                            // later on the avatar view's handler, while Glide
                                            // shows the new image right away.
                                            myPhoto.postDelayed(() -> {
                                                EmployeeInfo employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
                                                employeeInfo.setImagepath(returnVo.getData().getPath());
                                                DbManager.getInstance().updateEmployeeInfo(employeeInfo);
                                            }, 1000);


                                            Glide.with(getContext()).load(ImageUtil.getImagePath(returnVo.getData().getPath())).into(myPhoto);
                                            // 刷新组织领域接口

                                            getBaseActivity().refreshDeparement();


                                            Toast.makeText(getActivity(), "上传头像成功", Toast.LENGTH_SHORT).show();
                                            hintDialog.dismiss();
                                        } else {
                                            // Status 0 but no data: the server message is shown as
                                            // a toast.
                                            Toast.makeText(getActivity(), returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                                            hintDialog.dismiss();
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                                        hintDialog.dismiss();
                                    }
                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    hintDialog.dismiss();
                                    // Network errors are reported through the base fragment's
                                    // getNetError with the Retrofit error text.
                                    getNetError(error.toString());
                                }
                            });
                } else {
                    hintDialog.dismiss();
                    getNetError("failed to connect");
                }
            } else if (requestCode == 1001) {
                // 相机拍照回调
                if (photoTypeDialog != null && photoTypeDialog.getmTakePhotoUri() != null) {
                    String path = photoTypeDialog.getmTakePhotoUri().getPath();
                    if (new File(path).exists()) {
                        PhotoInfo info = new PhotoInfo();
                        // Random id drawn from Utils.getRandom between 10000 and 99999.
                        info.setPhotoId(Utils.getRandom(10000, 99999));
                        info.setPhotoPath(path);
                        photoList.clear();
                        checkPhoto(1, info);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * gallery回调处理
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            int size;
            if (resultList != null) {
                photoList.clear();
                size = resultList.size();
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo info = resultList.get(i);
                    checkPhoto(size, info);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };
    /**
     * Paths of the current batch, shared by the camera and gallery paths and cleared at the start
     * of each batch.
     */
    private List<String> photoList = new ArrayList<>();

    /**
     * Adds one path and starts compression only when the count reaches the expected batch size.
     */
    private void checkPhoto(int size, PhotoInfo info) {
        String path = info.getPhotoPath();
        photoList.add(path);
        if (photoList.size() == size) {
            compressPic();
        }
    }

    /**
     * 进行图片压缩
     */
    private void compressPic() {
        // Checks storage permission before compressing the batch. A successful compression gives
        // one path, which is cropped square (1:1) with the crop result code.
        ImageUtil.verifyStoragePermissions(getActivity());
        ImageUtil.compressPicWithLuBan(getActivity(), photoList, new ImageUtil.ICompressPicResult() {
            @Override
            public void compressPicSuccess(String compressPicPath) {
                /**图片压缩成功*/
                uploadImgPath = compressPicPath;
                // 图片裁剪
                startUCrop(uploadImgPath, PHOTO_REQUEST_CUT, 1, 1);
            }

            @Override
            public void compressPicError(String error) {
            }
        });
    }

    /**
     * 由接口图片裁剪的功能（保存后的路径）
     */
    public String startUCrop(String originPath, int requestCode, float aspectX, float aspectY) {
        Uri uri = Uri.fromFile(new File(originPath));
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!pictures.exists()) {
            pictures.mkdirs();
        }
        File replyImage = new File(pictures, System.currentTimeMillis() + ".jpg");
        String replyImagePath = replyImage.getAbsolutePath();
        Uri fileUri = Uri.fromFile(replyImage);
        UCrop uCrop = UCrop.of(uri, fileUri);
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE,
                UCropActivity.ALL);
        options.setHideBottomControls(true);
        options.setToolbarColor(ActivityCompat.
                getColor(getActivity(), R.color.themcolor));
        options.setStatusBarColor(ActivityCompat.
                getColor(getActivity(), R.color.themcolor));
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        uCrop.withAspectRatio(aspectX, aspectY);
        startActivityForResult(uCrop.getIntent(getContext()), requestCode);
        return replyImagePath;
    }

    /**
     * 权限请求结果交给拍照对话框处理
     */
    public void takePhotoByCamera(int[] grantResults) {
        if (photoTypeDialog != null) {
            photoTypeDialog.checkPermissionResult(grantResults);
        }
    }

    /**
     * 权限请求结果交给拍照对话框处理
     */
    public void takePhotoByCamera2(int[] grantResults) {
        if (photoTypeDialog != null) {
            photoTypeDialog.checkPermissionResult2(grantResults);
        }
    }
}
