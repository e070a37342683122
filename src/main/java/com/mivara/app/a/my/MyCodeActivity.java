/*
 * Shows the signed-in employee's referral page: a QR code for a registration link that carries the
 * employee id, plus the company name, the employee's name and avatar, and a count of successful
 * referrals. init reads the employee, permission and enterprise records from the local database
 * and builds the QR bitmap. It then starts two asynchronous requests, one for the referral count
 * and one for a video link kept in mUrl. The shared bitmap field feeds the enlarged-code dialog,
 * the gallery save and image sharing, while mUrl decides whether video sharing can start. The
 * action bar share button and long presses on the code both open the same bottom sheet of save and
 * share options.
 */
package com.mivara.app.a.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.mivara.app.a.contacts.view.CustomCircleImageView;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.AppPermission;
import com.mivara.app.a.yiqi.entity.EnterpriseInfo;
import com.mivara.app.a.yiqi.entity.MessageCount;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.DBHelper;
import com.mivara.app.a.yiqi.utils.ImageUtil;
import com.mivara.app.a.yiqi.widgets.MyDialog;
import com.squareup.picasso.Picasso;
import com.ralledor.app.R;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.sql.SQLException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyCodeActivity extends BaseActivity implements View.OnClickListener {

    // View
    private ImageView img_code;
    private CustomCircleImageView img_code_avator;
    private TextView item_code_avator;
    private TextView tv_code_company;
    private TextView tv_code_name;
    private TextView tv_recommend;    //推荐语编辑

    private TextView tv_hint;       //历史推荐记录

    private TextView recommend_num;

    private Button rwAppBtnGenerate;

    /**
     * Passed as the name argument to ImageUtil.saveImageToGallery by both the save option and
     * showShare.
     */
    private String code = "code";     //分享图片名字
    private String textContent;      //二维码文本
    private String emp_id;
    /**
     * Stays null until geturl succeeds; showShareVideo treats null as not loaded yet and asks for
     * it again.
     */
    private String mUrl;             //视频链接
    /**
     * Holds the most recent save/share sheet so its option listeners dismiss that sheet;
     * showRemmend and showCode use their own local dialogs instead.
     */
    private MyDialog dialog;
    /**
     * QR bitmap built once in init and reused by showCode, the save option and showShare.
     */
    private Bitmap bitmap;

    /**
     * Read in init and checked in getCount's success callback to choose which count getter is
     * displayed.
     */
    private AppPermission per;

    /**
     * First enterprise row matching the application's current enterprise id; supplies the company
     * label and the extra passed to RecommendListActivity.
     */
    private EnterpriseInfo enterprise;

    private String saveimgpath;     //分享图片地址

    /**
     * Replaced by the response data when the count request succeeds.
     */
    private MessageCount messCount = new MessageCount();





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_code);
        configActionBar();
        init();
    }

    /**
     * Nothing is reloaded here; the count and the video link are fetched only once from onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Swaps the default title and home views for a custom layout whose back and share views both
     * route to this activity's onClick.
     */
    private void configActionBar() {

        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        //初始化ActionBar
        ((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("推荐专属页");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxshare).setOnClickListener(this);   //点击分享
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxshare).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // One handler serves the action bar views and the page's own views, dispatching on the
        // view id.
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;

            case R.id.msgActionBarBoxshare:
                showSave();
                break;

            case R.id.img_code:
                showCode();
                break;

            case R.id.tv_recommend:
                showRemmend();
                break;

            case R.id.tv_hint:
                // Opens the recommendation history list, passing the company name under the key
                // companyname.
                Intent intent1 = new Intent(this, RecommendListActivity.class);
                intent1.putExtra("companyname",enterprise.getEnterprisename());
                startActivity(intent1);
                break;

            case R.id.rwAppBtnGenerate:
                // Sends whatever tv_recommend currently shows, which showRemmend may have
                // replaced, to GenerateActivity under the key recommend.
                String recommend = tv_recommend.getText().toString().trim();
                Intent intent = new Intent(this, GenerateActivity.class);
                intent.putExtra("recommend", recommend);
                startActivity(intent);
                break;


        }

    }

    private void init() {
        img_code = (ImageView) findViewById(R.id.img_code);
        img_code_avator = (CustomCircleImageView) findViewById(R.id.img_code_avator);
        item_code_avator = (TextView) findViewById(R.id.item_code_avator);
        tv_code_company = (TextView) findViewById(R.id.tv_code_company);
        tv_code_name = (TextView) findViewById(R.id.tv_code_name);
        tv_recommend = (TextView) findViewById(R.id.tv_recommend);
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        recommend_num = (TextView) findViewById(R.id.recommend_num);
        rwAppBtnGenerate = (Button) findViewById(R.id.rwAppBtnGenerate);

        //注册事件
        rwAppBtnGenerate.setOnClickListener(this);
        tv_recommend.setOnClickListener(this);
        tv_hint.setOnClickListener(this);

        //数据加载
        per = DbManager.getInstance().getPermission(true);
        emp_id = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        String imagePath = DbManager.getInstance().getEmployeeInfo(true).getImagepath();
        String employeename = DbManager.getInstance().getEmployeeInfo(true).getEmployeename();
        try {
            // Takes the first enterprise row whose enterpriseid equals the application's current
            // enterprise id; an SQLException is only printed, leaving enterprise unset.
            enterprise = (EnterpriseInfo) DBHelper.getInstance().getEnterpriseInfoDao().queryBuilder().where().eq("enterpriseid", YqApplication.getEnterprise().getEnterpriseid()).query().get(0);
        } catch (SQLException e) {
            e.printStackTrace();
        }


        // The employee id is appended as the source query parameter, so each employee's code
        // encodes a different link.
        textContent = "http://www.share-host.example/system/toZhucePage.html?source=" + emp_id;
        // CodeUtils from the ZXing wrapper encodes the link into a 400 by 400 bitmap with the
        // launcher icon as the centre logo.
        bitmap = CodeUtils.createImage(textContent, 400, 400, BitmapFactory.decodeResource(getResources(), com.hyphenate.easeui.R.drawable.ic_launcher));
        img_code.setImageBitmap(bitmap);

        img_code.setOnClickListener(this);
        img_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so releasing the finger does not also
                // trigger the click that opens the enlarged code.
                showSave();
                return true;
            }
        });


        tv_code_company.setText(enterprise.getEnterprisename());
        tv_code_name.setText(employeename);
        // A null or empty image path falls back to the launcher icon; otherwise Picasso loads
        // IMAGE_URL plus the path, resized to 480 by 480 in RGB_565, showing no_photo while
        // loading.
        if (imagePath != null && !imagePath.equals("")) {
            Picasso.with(this)
                    .load(YqConstants.IMAGE_URL + imagePath)
                    .resize(480, 480)
                    .placeholder(R.drawable.no_photo)
                    .config(Bitmap.Config.RGB_565)
                    .into(img_code_avator);
        } else {
            img_code_avator.setImageResource(com.hyphenate.easeui.R.drawable.ic_launcher);
        }

        // Both requests are asynchronous; their results arrive later in callbacks and update the
        // fields and views then.
        getCount();

        geturl();
    }

    /**
     * 获取推荐注册成功的信息
     */
    private void getCount() {
        // Asks the server for message counts of type "1"; the response supplies the referral
        // totals.
        MessageCount messageCount = new MessageCount();
        messageCount.setType("1");
        final YqApiClient apiClient = new YqApiClient();
        apiClient.getMessageCount(messageCount, new Callback<ReturnVo<MessageCount>>() {
            @Override
            public void success(ReturnVo<MessageCount> updateHintReturnVo, Response response) {
                // Only status 0 with data updates the label; status 1999 clears the stored token,
                // resets the application token to an empty SysToken and passes the server message
                // to setNotWork, while other statuses and network failures are only logged or
                // ignored.
                if (updateHintReturnVo != null && updateHintReturnVo.getData() != null && updateHintReturnVo.getStatusCode() == 0) {
                    messCount = updateHintReturnVo.getData();
                    if (messCount != null){
                        // The permission flag chooses the getter: with isScore_myScore true, a
                        // shareCount of 3 shows "推荐注册成功3家"; otherwise getShareCounts supplies the
                        // number.
                        if (per.isScore_myScore()){
                            recommend_num.setText("推荐注册成功" + messCount.getShareCount() + "家");
                        }else {
                            recommend_num.setText("推荐注册成功" + messCount.getShareCounts() + "家");
                        }
                    }
                } else if (updateHintReturnVo != null && updateHintReturnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(updateHintReturnVo.getMessage(), MyCodeActivity.this);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                Log.i("COUNT", retrofitError.getMessage() + "更新失败");
            }
        });


    }

    /**
     * Builds a new bottom sheet on each call; every option dismisses it after acting.
     */
    private void showSave() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.save_img, null);
        RelativeLayout rl_save = (RelativeLayout) view.findViewById(R.id.rl_save);
        RelativeLayout rl_share = (RelativeLayout) view.findViewById(R.id.rl_share);
        RelativeLayout rl_share_video = (RelativeLayout) view.findViewById(R.id.rl_share_video);
        RelativeLayout dianji = (RelativeLayout) view.findViewById(R.id.dianji);
        Button button_cancle = (Button) view.findViewById(R.id.button_cancle);
        dialog = new MyDialog(MyCodeActivity.this, R.style.MyDialog, view);

        //保存图片
        rl_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local variable shadows the field, so saving from the sheet does not change
                // the path showShare stores; only a null result is treated as failure.
                String saveimgpath = ImageUtil.saveImageToGallery(MyCodeActivity.this, bitmap, code);
                if (saveimgpath != null) {
                    showToast("保存成功");
                } else {
                    showToast("保存失败,请查看您是否开启权限");
                }
                dialog.dismiss();
            }
        });

        //分享图片
        rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing saves the bitmap again inside showShare, so it does not depend on the
                // save option having been used first.
                showShare();
                dialog.dismiss();
            }
        });

        //分享视频
        rl_share_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareVideo();
                dialog.dismiss();
            }
        });

        // The dianji layout and the cancel button both only close the sheet.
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


        //自定义窗口的位置
        Window dialogWindow = dialog.getWindow();
        // Anchors the sheet to the bottom of the screen; with bottom gravity, lp.y lifts it 20
        // pixels above the edge.
        dialogWindow.setGravity(Gravity.BOTTOM);    //设置位于底部
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;
        dialogWindow.setAttributes(lp);

        dialog.show();

    }

    /**
     * Fetches the video link; nothing is shown to the user here.
     */
    private void geturl() {
        YqApiClient apiClient = new YqApiClient();
        apiClient.lodingvideo(new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response resp) {
                // Only status 0 with non-null data stores the link; errors and failures are
                // dropped, leaving mUrl as it was.
                if (returnVo != null && returnVo.getData() != null && returnVo.getStatusCode() == 0) {
                    mUrl = returnVo.getData();
                    Log.i("VCIDEO", mUrl);
                }
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });

    }


    //分享视频
    private void showShareVideo() {
        // With no link yet, the user is told to retry, a new request is started and sharing stops;
        // a later tap succeeds once the link has arrived.
        if (mUrl == null) {
            showToast("视频链接获取失败,请稍后重试");
            geturl();
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // Forces the share flow to use the share SDK's own authorization screen instead of single
        // sign-on through an installed client.
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("团队激励宝");
        // text是分享文本
        oks.setText("如何使用积分制轻松解决团队管理难题");
        // imageUrl是图片的网络路径
        oks.setImageUrl("http://www.share-host.example/description/banner.jpg");
        // 分享的视频链接
        oks.setUrl(mUrl);
        // site是分享此内容的网站名称
        oks.setSite("团队激励宝");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.site-home.example/");
        // The title link and the content link both point to the same video URL.
        oks.setTitleUrl(mUrl);
        // 启动分享
        oks.show(this);
    }


    /**
     * Opens an editor prefilled with a default recommendation, with the cursor placed at the end
     * of the text.
     */
    private void showRemmend() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.recommend, null);
        final EditText et_recommend = (EditText) view.findViewById(R.id.et_recommend);
        Button no = (Button) view.findViewById(R.id.no);
        Button yes = (Button) view.findViewById(R.id.yes);
        final String content = "推荐一个实效落地的积分制管理软件";
        et_recommend.setText(content);
        et_recommend.setSelection(content.length());

        final MyDialog dialog = new MyDialog(MyCodeActivity.this, R.style.MyDialog, view);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String recommend = et_recommend.getText().toString().trim();//获取输入的值
                // A blank entry keeps the current recommendation; only non-blank trimmed text
                // replaces tv_recommend.
                if (recommend.equals("")) {
                    dialog.dismiss();
                } else {
                    tv_recommend.setText(recommend);  //显示推荐语
                    dialog.dismiss();
                }


            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();//关闭dialog
            }
        });

        dialog.show();

    }

    /**
     * Shows the same QR bitmap in a larger dialog; a long press there opens the save/share sheet
     * and closes this dialog.
     */
    private void showCode() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.qycode_dialog, null);
        final ImageView code_colse = (ImageView) view.findViewById(R.id.code_colse);
        final ImageView dialog_code = (ImageView) view.findViewById(R.id.dialog_code);
        dialog_code.setImageBitmap(bitmap);
        final MyDialog dialog = new MyDialog(MyCodeActivity.this, R.style.MyDialog, view);
        dialog_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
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
        // Stored in the field so the per-platform callback, which runs after the user picks a
        // platform, reads the same path. A failed save leaves it null, and then nothing is shared.
        saveimgpath = ImageUtil.saveImageToGallery(this, bitmap, code);
        if (saveimgpath == null) {
            showToast("保存失败,请查看您是否开启权限");
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("团队激励宝");
        // text是分享文本
        oks.setText("分享推荐团队激励宝");
        // imagePath是图片的本地路径
        oks.setImagePath(saveimgpath);

        // 只分享图片
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            // Runs for the platform the user picks; clearing text, title and title URL leaves only
            // the image, and the path is set again from the saveimgpath field.
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

                paramsToShare.setText(null);

                paramsToShare.setTitle(null);

                paramsToShare.setTitleUrl(null);

                paramsToShare.setImagePath(saveimgpath);
            }

        });
        //设置分享的回调函数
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

        oks.show(this);
    }

    /**
     * Deletes the file at saveimgpath if it exists, then broadcasts a media scan of that path so
     * the gallery drops the entry; saveimgpath must be non-null, since new File throws on a null
     * path.
     */
    private void deletSave() {
        // 首先删除图片
        File appDir = new File(saveimgpath);
        if (appDir.exists()) {
            appDir.delete();
        }
        // 其次通知系统图库更新
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(saveimgpath)));
        sendBroadcast(scanIntent);
    }
}
