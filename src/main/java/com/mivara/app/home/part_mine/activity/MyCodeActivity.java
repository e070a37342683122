/*
 * Shows the signed-in employee's referral QR code, built from the employee id stored locally,
 * together with avatar, company, name and an editable recommendation line. init fills the views
 * from DbManager records and starts two asynchronous requests: one fills the referral count text,
 * the other stores a video link in mUrl for later video sharing. Tapping the code enlarges it, and
 * long-pressing it or using the share action opens a bottom sheet that saves the bitmap to the
 * gallery, shares it as an image, or shares the video link through OnekeyShare. The share action
 * first needs both storage permissions, and when they are missing the sheet opens only after the
 * answer to request code 1 arrives in onRequestPermissionsResult.
 */
package com.mivara.app.home.part_mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.bumptech.glide.Glide;
import com.mivara.app.home.dialog.PermissioPopup;
import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.AppPermission;
import com.mivara.app.yiqi.table.EnterpriseInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.mivara.app.yiqi.widgets.code_scan.CodeUtils;
import com.ralledor.app.R;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyCodeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the sheet most recently built by showSave. Its option listeners read this field at
     * click time, so they close whichever sheet the field holds when tapped.
     */
    private MyDialog dialog;
    /**
     * QR code built once in init and reused by the enlarged view, the gallery save and the image
     * share.
     */
    private Bitmap bitmap;
    /**
     * Passed as the third argument to ImageUtil.saveImageToGallery on every save.
     */
    private String code = "code";
    private PermissioPopup permissioPopup;
    /**
     * Path returned by the last save in showShare, or null after a failed save. It is read by the
     * share customize callback and by deletSave.
     */
    private String saveimgpath;
    private EnterpriseInfo enterprise;
    private TextView recommend_num;
    private AppPermission per;
    /**
     * Replaced by the server's data after a successful count reply.
     */
    private MessageCount messCount = new MessageCount();
    /**
     * Video link set by geturl. It stays null until a reply with status 0 and data arrives.
     */
    private String mUrl;
    private TextView tv_recommend;
    /**
     * Requested together under request code 1. The index order here, read then write, is what
     * checkPermissionResult checks.
     */
    private String[] permissionsO = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_code);
        // The layout must be set first, because configActionBar and init look up their views in
        // it.
        isFullScreen(findViewById(R.id.rl_title));
        configActionBar();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void configActionBar() {
        TextView msgActionBarLabTitle = (TextView) findViewById(R.id.msgActionBarLabTitle);
        msgActionBarLabTitle.setText(R.string.title_tjzsy);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarBoxshare).setOnClickListener(this);
        // Only this line makes the share action visible. Tapping it leads to the save and share
        // sheet.
        findViewById(R.id.msgActionBarBoxshare).setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.img_code:
                showCode();
                break;
            case R.id.msgActionBarBoxshare:
                // If either storage permission is missing, an explanation popup is shown and both
                // permissions are requested. The sheet then opens only from checkPermissionResult,
                // after the user answers.
                if (ActivityCompat.checkSelfPermission(this, Manifest
                        .permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat
                        .checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager
                        .PERMISSION_GRANTED) {
                    permissioPopup = new PermissioPopup(this);
                    permissioPopup.setsConfirm(
                            getResources().getString(R.string.perm_xc_title),
                            getResources().getString(R.string.perm_xc_text)).show();
                    ActivityCompat.requestPermissions(this, permissionsO, 1);
                } else {
                    showSave();
                }

                break;
            case R.id.tv_recommend:
                showRemmend();
                break;
            case R.id.rwAppBtnGenerate:
                // The trimmed current recommendation line, possibly edited through showRemmend, is
                // passed on under the key recommend.
                String string = tv_recommend.getText().toString().trim();
                Intent intent = new Intent(this, GenerateActivity.class);
                intent.putExtra("recommend",string);
                startActivity(intent);
                break;
            case R.id.tv_hint:
                Intent intent1 = new Intent(this,RecommendListActivity.class);
                // enterprise may be null here, as in init.
                intent1.putExtra("companyname",enterprise != null ? enterprise.getEnterprisename() : null);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The popup is closed whatever the answer. It stays null when permission was already
        // granted and no request was made.
        if (permissioPopup != null) {
            permissioPopup.dismiss();
        }
        switch (requestCode) {
            case 1:
                checkPermissionResult(grantResults);
                break;
        }
    }

    public void checkPermissionResult(int[] grantResults) {
        // Index 0 is the read permission and index 1 the write permission, as in permissionsO. A
        // denial of either shows a toast. Both granted, or an empty result array, falls through to
        // showSave.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "请到设置-权限管理中开启读写权限", Toast.LENGTH_SHORT).show();
        } else if (grantResults.length > 1 && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "请到设置-权限管理中开启读写权限", Toast.LENGTH_SHORT).show();
        } else {
            showSave();
        }
    }
    private void init() {

        ImageView code_img = (ImageView) findViewById(R.id.img_code);
        CustomCircleImageView code_avator = (CustomCircleImageView) findViewById(R.id.img_code_avator);
        TextView item_code_avator = (TextView) findViewById(R.id.item_code_avator);
        TextView tv_company = (TextView) findViewById(R.id.tv_code_company);
        TextView tv_name = (TextView) findViewById(R.id.tv_code_name);
        tv_recommend = (TextView) findViewById(R.id.tv_recommend);
        TextView tv_hint = (TextView) findViewById(R.id.tv_hint);
        recommend_num = (TextView) findViewById(R.id.recommend_num);
        Button rwAppBtnGenerate = (Button) findViewById(R.id.rwAppBtnGenerate);
        rwAppBtnGenerate.setOnClickListener(this);
        tv_recommend.setOnClickListener(this);
        tv_hint.setOnClickListener(this);
        // The permission record is kept because getCount later uses it to choose which count to
        // display.
        per = DbManager.getInstance().getPermission(true);
        String employeeid = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        String avatortext = DbManager.getInstance().getEmployeeInfo(true).getImagepath();
        String employeename = DbManager.getInstance().getEmployeeInfo(true).getEmployeename();
        enterprise = DbManager.getInstance().getEnterpriseInfo(true);
        // The QR content is the registration page address with the employee id as its source
        // value, drawn at 400 by 400 pixels with the decoded launcher bitmap as the extra
        // argument.
        bitmap = CodeUtils.createImage("https://www.company.example/system"
                + "/toZhucePage.html?source=" + employeeid, 400, 400, BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_w));
        code_img.setImageBitmap(bitmap);
        code_img.setOnClickListener(this);
        code_img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSave();
                // Consumed, so the click listener does not also open showCode on release.
                return true;
            }
        });
        // Without enterprise info, the company and name views keep whatever text the layout gives
        // them.
        if (enterprise != null) {
            tv_company.setText(enterprise.getEnterprisename() != null ? enterprise.getEnterprisename() : "");
            tv_name.setText(employeename);
        }

        // A null or empty image path shows the launcher icon. Otherwise Glide loads the resolved
        // path and shows no_photo until the image arrives.
        if (avatortext != null && !avatortext.equals("")) {
            Glide.with(this).load(ImageUtil.getImagePath(avatortext)).placeholder(R.drawable.no_photo)
                    .dontAnimate().into(code_avator);
        } else {
            code_avator.setImageResource(com.hyphenate.easeui.R.drawable.ic_launcher);
        }

        // Both requests are asynchronous. Until geturl succeeds, mUrl stays null, and a video
        // share started earlier asks for it again instead.
        getCount();
        geturl();
    }

    private void getCount() {
        MessageCount mCount = new MessageCount();
        mCount.setType("1");
        YqApiClient client = new YqApiClient();
        client.getMessageCount(mCount, new Callback<ReturnVo<MessageCount>>() {
            @Override
            public void success(ReturnVo<MessageCount> messageCountReturnVo, Response response) {

                // A reply counts only with status 0 and non-null data. The text shows
                // getShareCount when the permission record allows isScore_myScore, and
                // getShareCounts otherwise.
                if (messageCountReturnVo != null && messageCountReturnVo.getData() != null && messageCountReturnVo
                        .getStatusCode() == 0 ) {
                    messCount = messageCountReturnVo.getData();
                    if (messCount != null) {
                        if (per.isScore_myScore()) {
                            recommend_num.setText("推荐注册成功" + messCount.getShareCount() + "家");
                        } else {
                            recommend_num.setText("推荐注册成功" + messCount.getShareCounts() + "家");
                        }

                    }
                }else if(messageCountReturnVo != null && messageCountReturnVo.getStatusCode()==1999){
                    // Status 1999 ends the session: the stored token rows are cleared, the
                    // in-memory token is replaced by an empty one, and setNotWork receives the
                    // server's message.
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(messageCountReturnVo.getMessage(),MyCodeActivity.this);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                String errorMessage = error.getMessage();
                // A network failure is only logged, and the count text keeps its layout value.
                Log.i("COUNT", errorMessage + "更新失败");
            }
        });
    }

    private void showSave() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.save_img, null);
        RelativeLayout rl_save = (RelativeLayout) inflate.findViewById(R.id.rl_save);
        RelativeLayout rl_share = (RelativeLayout) inflate.findViewById(R.id.rl_share);
        RelativeLayout rl_share_video = (RelativeLayout) inflate.findViewById(R.id.rl_share_video);
        RelativeLayout dianji = (RelativeLayout) inflate.findViewById(R.id.dianji);
        Button button_cancle = (Button) inflate.findViewById(R.id.button_cancle);
        // Each call builds a new sheet from a freshly inflated layout, so no listener state
        // carries over between openings.
        dialog = new MyDialog(this, R.style.MyDialog, inflate);

        rl_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save returns a path, or null when it failed. Only null is reported as
                // failure, and the sheet closes either way.
                String s = ImageUtil.saveImageToGallery(MyCodeActivity.this, bitmap, code);
                if (s != null) {
                    showToast("保存成功");
                } else {
                    showToast("保存失败,请查看您是否开启权限");
                }
                dialog.dismiss();
            }
        });
        rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
                dialog.dismiss();
            }
        });
        rl_share_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareVideo();
                dialog.dismiss();
            }
        });
        // This area closes the sheet exactly as the cancel button does.
        dianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        button_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        // The sheet sits at the bottom of the screen. With bottom gravity, y = 20 raises it 20
        // pixels above the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.y = 20;
        window.setAttributes(attributes);
        dialog.show();

    }

    private void geturl() {
        YqApiClient yqApi = new YqApiClient();
        yqApi.lodingvideo(new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {

                // Only status 0 with non-null data sets mUrl. Other replies, and failures, leave
                // the previous value in place.
                if(returnVo != null && returnVo.getData() != null && returnVo.getStatusCode() == 0){
                    mUrl = returnVo.getData();
                    Log.i("VCIDEO",mUrl);
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    private void showShareVideo() {
        // Checking mUrl here keeps OnekeyShare from being given a null link.
        if (mUrl == null) {
            showToast("视频链接获取失败,请稍后重试");
            geturl();
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.disableSSOWhenAuthorize();
        // 标题
        oks.setTitle("积分制管理最易踏入的十大落地陷阱（上集）");
        // 分享文本
        oks.setText("如何使用积分制轻松解决团队管理难题");
        // The millisecond timestamp makes each share ask for the banner with a different URL, for
        // example ?timestamp= followed by the current epoch milliseconds.
        oks.setImageUrl("http://www.company.example/description/banner.jpg?timestamp="+String.valueOf(new Date().getTime()));
        // 分享链接
        oks.setUrl(mUrl);
        // 网站名称
        oks.setSite("激励宝");
        // 网站地址
        oks.setSiteUrl("http://www.company-site.example/");
        // The same video link serves as the title link and as the share URL.
        oks.setTitleUrl(mUrl);
        // 启动分享GUI
        oks.show(this);
    }

    private void showRemmend() {
        final View inflate = LayoutInflater.from(this).inflate(R.layout.recommend, null);
        final EditText et_recommend = (EditText) inflate.findViewById(R.id.et_recommend);
        Button no = (Button) inflate.findViewById(R.id.no);
        Button yes = (Button) inflate.findViewById(R.id.yes);
        et_recommend.setText("推荐一个实效落地的积分制管理软件");
        // The preset text is 16 characters long, so the cursor starts at its end, ready for
        // appending.
        et_recommend.setSelection(16);
        final MyDialog dialog = new MyDialog(this, R.style.MyDialog, inflate);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String string = et_recommend.getText().toString().trim();
                // Blank input, after trimming, just closes the dialog and keeps the previous
                // recommendation line.
                if (string.equals("")) {
                    dialog.dismiss();
                } else {
                    tv_recommend.setText(string);
                    dialog.dismiss();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showCode() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.qycode_dialog, null);
        ImageView code_colse = (ImageView) inflate.findViewById(R.id.code_colse);
        ImageView dialog_code = (ImageView) inflate.findViewById(R.id.dialog_code);
        // Shows the same bitmap built in init, only larger.
        dialog_code.setImageBitmap(bitmap);
        final MyDialog dialog = new MyDialog(this, R.style.MyDialog, inflate);
        dialog_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press swaps the enlarged view for the save sheet. showSave builds its own
                // dialog, so dismissing this one leaves the sheet open.
                showSave();
                dialog.dismiss();
                return false;
            }
        });
        code_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showShare() {
        // Every share writes a fresh copy of the code image to the gallery. Its path is what gets
        // shared; a failed save shares nothing.
        saveimgpath = ImageUtil.saveImageToGallery(this,bitmap, code);
        if (saveimgpath == null) {
            showToast("保存失败,请查看您是否开启权限");
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.disableSSOWhenAuthorize();
        // 标题
        oks.setTitle("激励宝");
        // 分享文本
        oks.setText("分享推荐激励宝");
        // The image is given as a local file path, not a URL, so the share depends on the save
        // above.
        oks.setImagePath(saveimgpath);
        // 所有平台只分享二维码图片
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // These settings run for each chosen platform at send time and override the title
                // and text set above, leaving the saved image as the only content.
                paramsToShare.setText(null);
                paramsToShare.setTitle(null);
                paramsToShare.setTitleUrl(null);
                paramsToShare.setImagePath(saveimgpath);
            }
        });
        // Each outcome reported by the platform only shows a toast. Nothing is retried, and the
        // saved file is kept.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showToast("分享成功");

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                showToast("分享失败");

            }

            @Override
            public void onCancel(Platform platform, int i) {
                showToast("分享取消");

            }
        });

        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Removes the image written by the last showShare. saveimgpath must be non-null, since new
     * File throws on a null path.
     */
    private void deletSave() {
        File f = new File(saveimgpath);
        f.delete();
        // The scan broadcast for the deleted path lets the media store drop its gallery entry,
        // which a plain file delete does not do.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(saveimgpath));
        intent.setData(uri);
        sendBroadcast(intent);
    }
}
