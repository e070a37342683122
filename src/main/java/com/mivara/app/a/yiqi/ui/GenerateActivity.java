/*
 * Builds a shareable recommendation card for the signed-in employee: a QR code for a sign-up page
 * tagged with the employee id, the employee's name and avatar, and a recommendation text taken
 * from the launching intent. The user picks one of ten background templates, which swaps the card
 * background, the text colour and the selection marker, and records a file name in img_name. A
 * long press on the card, or on the enlarged QR dialog, opens a bottom sheet that saves a snapshot
 * of the card to the gallery or shares it. Sharing always saves a fresh snapshot first and hands
 * its path to the one-key share panel. init must run before any handler, because the handlers read
 * the views and the QR bitmap that it sets up.
 */
package com.mivara.app.a.yiqi.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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
import com.mivara.app.a.yiqi.entity.EnterpriseInfo;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.utils.ImageUtil;
import com.mivara.app.a.yiqi.widgets.MyDialog;
import com.squareup.picasso.Picasso;
import com.ralledor.app.R;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.util.HashMap;

public class GenerateActivity extends BaseActivity implements View.OnClickListener{

    private ImageView img_code,img_code2,img_code3,img_code4,img_code5,img_code6,img_code7,img_code8,img_code9,img_code10,img_code1,img_code11,img_code12,img_code13;
    private ImageView img_select1,img_select2, img_select3,img_select4,img_select5,img_select6,img_select7,img_select8,img_select9,img_select10,img_select11,img_select12,img_select13;
    private ImageView code_back;
    private RelativeLayout code_bigback;
    /**
     * The QR code bitmap, built once in init and reused by showCode for the enlarged dialog.
     */
    private Bitmap bitmap;
    private CustomCircleImageView img_code_avator,img_code_cilck;
    /**
     * This default is overwritten in init by the "recommend" intent extra. If the extra is absent,
     * getStringExtra returns null, so the company line and the share text become null.
     */
    private String recommend="推荐一个落地积分制管理软件";
    private TextView item_code_avator,tv_code_company,tv_code_name,tv_code1,tv_code2,tv_code3;
    private EnterpriseInfo enterprise;
    private String emp_id;
    private String textContent;
    /**
     * Set by showShare to the gallery path of the latest snapshot, or to null if saving failed.
     * The share customize callback and deletSave read it later.
     */
    private String saveimgpath;
    /**
     * Base file name for saved snapshots. It follows the chosen template, so a save after tapping
     * template 4 is written under "imgcode4".
     */
    private String img_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before configActionBar and init, because both look up views that
        // it inflates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate);
        configActionBar();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Replaces the default action bar with a custom view and routes its back and share areas to
     * this activity's onClick.
     */
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);

        actionbar.setCustomView(R.layout.action_bar_message);
        TextView mTitleTextView = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        mTitleTextView.setText("推荐专属页");

        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxshare).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxshare).setVisibility(View.VISIBLE);
    }

    /**
     * Binds the card views, wires the template and QR taps to onClick, and fills the card from the
     * stored employee record. It also builds the QR bitmap that showCode and the card view use.
     */
    private void init(){
        recommend=getIntent().getStringExtra("recommend");
        img_code=(ImageView)findViewById(R.id.img_code);
        img_code2=(ImageView)findViewById(R.id.img_code2);
        img_code3=(ImageView)findViewById(R.id.img_code3);
        img_code1=(ImageView)findViewById(R.id.img_code1);
        img_code4=(ImageView)findViewById(R.id.img_code4);
        img_code5=(ImageView)findViewById(R.id.img_code5);
        img_code6=(ImageView)findViewById(R.id.img_code6);
        img_code7=(ImageView)findViewById(R.id.img_code7);
        img_code8=(ImageView)findViewById(R.id.img_code8);
        img_code9=(ImageView)findViewById(R.id.img_code9);
        img_code10=(ImageView)findViewById(R.id.img_code10);

        img_select3=(ImageView)findViewById(R.id.img_select3);
        img_select2=(ImageView)findViewById(R.id.img_select2);
        img_select1=(ImageView)findViewById(R.id.img_select1);
        img_select4=(ImageView)findViewById(R.id.img_select4);
        img_select5=(ImageView)findViewById(R.id.img_select5);
        img_select6=(ImageView)findViewById(R.id.img_select6);
        img_select7=(ImageView)findViewById(R.id.img_select7);
        img_select8=(ImageView)findViewById(R.id.img_select8);
        img_select9=(ImageView)findViewById(R.id.img_select9);
        img_select10=(ImageView)findViewById(R.id.img_select10);

        code_back=(ImageView)findViewById(R.id.code_back);
        code_bigback=(RelativeLayout)findViewById(R.id.code_bigback);
        img_code_avator=(CustomCircleImageView)findViewById(R.id.img_code_avator);
        img_code_cilck=(CustomCircleImageView)findViewById(R.id.img_code_cilck);
        item_code_avator=(TextView)findViewById(R.id.item_code_avator);
        tv_code_company=(TextView)findViewById(R.id.tv_code_company);
        tv_code_name=(TextView)findViewById(R.id.tv_code_name);
        tv_code1=(TextView)findViewById(R.id.tv_code1);
        tv_code2=(TextView)findViewById(R.id.tv_code2);
        tv_code3=(TextView)findViewById(R.id.tv_code3);

        img_code_cilck.setOnClickListener(this);
        // Shows the intent-supplied recommendation text in the company line, so it is null here
        // when no extra was passed.
        tv_code_company.setText(recommend);

        // Matches the name to template 1 before the user taps any template, so a save or share
        // without a choice still has a file name.
        img_name="imgcode1";
        img_code2.setOnClickListener(this);
        img_code3.setOnClickListener(this);
        img_code1.setOnClickListener(this);
        img_code4.setOnClickListener(this);
        img_code5.setOnClickListener(this);
        img_code6.setOnClickListener(this);
        img_code7.setOnClickListener(this);
        img_code8.setOnClickListener(this);
        img_code9.setOnClickListener(this);
        img_code10.setOnClickListener(this);
        // A long press anywhere on the card opens the save/share sheet under the current template
        // name. Returning false leaves the event unconsumed.
        code_bigback.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSave(img_name);
                return false;
            }
        });

        emp_id = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        String imagePath = DbManager.getInstance().getEmployeeInfo(true).getImagepath();
        String employeename = DbManager.getInstance().getEmployeeInfo(true).getEmployeename();
        String sex = DbManager.getInstance().getEmployeeInfo(true).getSex();
        // Appends the employee id as the source parameter, so each employee's QR code leads to a
        // sign-up page attributed to them.
        textContent="http://www.signup-portal.example/system/toZhucePage.html?source="+emp_id;
        // Encodes the URL into a 260x260 QR bitmap with the launcher icon passed as its centre
        // logo.
        bitmap = CodeUtils.createImage(textContent,260, 260, BitmapFactory.decodeResource(getResources(), com.hyphenate.easeui.R.drawable.ic_launcher));
        img_code.setImageBitmap(bitmap);
        tv_code_name.setText("大家都在用 - "+employeename);
        // A null or empty image path falls back to the launcher icon, so no network load is
        // attempted.
        if(imagePath==null || imagePath.equals("")){
            img_code_avator.setImageResource(com.hyphenate.easeui.R.drawable.ic_launcher);
        }else{
            // 加载图片
            if (sex.equals("1")) {
                // Picasso loads the avatar from YqConstants.IMAGE_URL plus the relative path,
                // downscaled to 480x480 and decoded as RGB_565. That format uses two bytes per
                // pixel and drops alpha, which the circular view does not need. A placeholder
                // shows until the image arrives.
                Picasso.with(this).load(YqConstants.IMAGE_URL + imagePath)
                        .resize(480, 480).placeholder(R.drawable.no_photo)
                        .config(Bitmap.Config.RGB_565).into(img_code_avator);
            }else{

                Picasso.with(this).load(YqConstants.IMAGE_URL + imagePath)
                        .resize(480, 480).placeholder(R.drawable.no_photo)
                        .config(Bitmap.Config.RGB_565).into(img_code_avator);
            }
        }
    }
    /**
     * Shows the QR bitmap enlarged in a custom dialog with a close button.
     */
    private void showCode(){

        View codeview = LayoutInflater.from(this).inflate(
                R.layout.qycode_dialog, null);
        ImageView code_colse=(ImageView)codeview.findViewById(R.id.code_colse);
        ImageView dialog_code=(ImageView)codeview.findViewById(R.id.dialog_code);
        dialog_code.setImageBitmap(bitmap);
        final MyDialog dialog = new MyDialog(this, R.style.MyDialog,
                codeview);
        // A long press opens the save/share sheet with the file name "code". The save action still
        // snapshots the card layout, not this dialog. The new sheet is shown before this dialog is
        // dismissed.
        dialog_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSave("code");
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
    /**
     * Shows a bottom sheet with save, share and cancel. The code argument is the file name used
     * only by the save action; sharing uses img_name instead.
     */
    private void showSave(final String code){

        View popupMenuView = LayoutInflater.from(this).inflate(
                R.layout.save_img, null);
        RelativeLayout rl_save = (RelativeLayout) popupMenuView.findViewById(R.id.rl_save);
        RelativeLayout rl_share = (RelativeLayout) popupMenuView.findViewById(R.id.rl_share);
        Button button_cancle = (Button) popupMenuView.findViewById(R.id.button_cancle);
        final MyDialog dialog = new MyDialog(this, R.style.MyDialog,popupMenuView);
        rl_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawing cache is enabled only for the snapshot. The bitmap is copied from it
                // before the cache is disabled, because disabling the cache discards it.
                code_bigback.setDrawingCacheEnabled(true);
                // Measures the card with UNSPECIFIED specs, letting it report its natural size
                // before the cache is read.
                code_bigback.measure(View.MeasureSpec.makeMeasureSpec(
                        0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                        .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                Bitmap bitmap = Bitmap.createBitmap(code_bigback.getDrawingCache());
                code_bigback.setDrawingCacheEnabled(false);
                String imgpath=ImageUtil.saveImageToGallery(GenerateActivity.this,bitmap,code);
                // ImageUtil.saveImageToGallery returns null on failure. That case gets a message
                // asking the user to check storage permission.
                if(imgpath!=null){
                    showToast("保存成功");
                }else{
                    showToast("保存失败,请查看您是否开启权限");
                }
                dialog.dismiss();
            }
        });
        // Opens the share panel while leaving this sheet on screen. showShare takes its own
        // snapshot under img_name.
        rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });
        button_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        // With bottom gravity, lp.y is an offset from the bottom edge, so the sheet sits 20 pixels
        // above it.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
    /**
     * Every share first writes a fresh snapshot to the gallery, because the share panel takes a
     * file path rather than a Bitmap. If that save fails, saveimgpath is null and nothing is
     * shared.
     */
    private void showShare(){
        // Takes the same card snapshot as the save action in showSave.
        code_bigback.setDrawingCacheEnabled(true);
        code_bigback.measure(View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        Bitmap bitmap = Bitmap.createBitmap(code_bigback.getDrawingCache());
        code_bigback.setDrawingCacheEnabled(false);
        saveimgpath=ImageUtil.saveImageToGallery(GenerateActivity.this,bitmap,img_name);
        if (saveimgpath == null) {
            showToast("保存失败,请查看您是否开启权限");
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // Turns off single sign-on, so platforms that need authorisation use the SDK's own
        // authorisation flow.
        oks.disableSSOWhenAuthorize();
        oks.setTitle("团队激励宝");
        oks.setText(recommend);
        oks.setImagePath(saveimgpath);
        // Per platform, clears the text, title and title link set above and re-applies the
        // snapshot path. Each target therefore receives only the card image.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // 改写二维码分享时的图片文字内容
                paramsToShare.setText(null);
                paramsToShare.setTitle(null);
                paramsToShare.setTitleUrl(null);
                paramsToShare.setImagePath(saveimgpath);
            }
        });
        // Only shows a toast for each outcome; no state is changed.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String,Object> result) {
                showToast("分享成功");
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                showToast("分享失败");
            }
            @Override
            public void onCancel(Platform platform, int action) {
                showToast("分享取消");
            }
        });
        // 启动分享GUI
        oks.show(this);
    }
    /**
     * Deletes the saved snapshot and broadcasts a media-scanner request for the same path, so the
     * gallery index drops the removed file. saveimgpath must be non-null here, because new
     * File(null) throws.
     */
    private void deletSave(){
        File file=new File(saveimgpath);
        file.delete();
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(saveimgpath));
        intent.setData(uri);
        sendBroadcast(intent);
    }

    /**
     * Dispatches the action bar buttons, the QR thumbnail and the ten template thumbnails. Each
     * template case calls changeBack and then updates img_name for later saves.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxshare:
                showShare();
                break;
            case R.id.img_code_cilck:
                showCode();
                break;
            // Template 1 uses the code_bigback11 drawable. Templates 1, 3, 6, 9 and 10 pass type 0
            // for black text; templates 2, 4, 5, 7 and 8 pass 1 for white text.
            case R.id.img_code1:
                changeBack(R.drawable.code_bigback11,R.drawable.code_back,0,img_select1);
                img_name="imgcode1";
                break;
            case R.id.img_code2:
                changeBack(R.drawable.code_bigback2,R.drawable.code_back,1,img_select2);
                img_name="imgcode2";
                break;
            case R.id.img_code3:
                changeBack(R.drawable.code_bigback3,R.drawable.code_back,0,img_select3);
                img_name="imgcode3";
                break;
            case R.id.img_code4:
                changeBack(R.drawable.code_bigback4,R.drawable.code_back,1,img_select4);
                img_name="imgcode4";
                break;
            case R.id.img_code5:
                changeBack(R.drawable.code_bigback5,R.drawable.code_back,1,img_select5);
                img_name="imgcode5";
                break;
            case R.id.img_code6:
                changeBack(R.drawable.code_bigback6,R.drawable.code_back,0,img_select6);
                img_name="imgcode6";
                break;
            case R.id.img_code7:
                changeBack(R.drawable.code_bigback7,R.drawable.code_back,1,img_select7);
                img_name="imgcode7";
                break;
            case R.id.img_code8:
                changeBack(R.drawable.code_bigback8,R.drawable.code_back,1,img_select8);
                img_name="imgcode8";
                break;
            case R.id.img_code9:
                changeBack(R.drawable.code_bigback9,R.drawable.code_back,0,img_select9);
                img_name="imgcode9";
                break;
            case R.id.img_code10:
                changeBack(R.drawable.code_bigback10,R.drawable.code_back,0,img_select10);
                img_name="imgcode10";
                break;



        }
    }

    /**
     *
     * @param bigback   背景
     * @param back      code_back 的图片
     * @param type      0 为黑色文字，其他为白色文字
     * @param view      显示为选中的标记
     */
    private void changeBack(int bigback,int back,int type,View view){
        // Every template case in onClick passes the same code_back image, so only the background,
        // marker and text colour differ between templates.
        code_bigback.setBackgroundResource(bigback);
        code_back.setImageResource(back);
        // Hides all ten markers before showing the chosen one, so exactly one marker stays visible
        // after each call.
        img_select3.setVisibility(View.INVISIBLE);
        img_select2.setVisibility(View.INVISIBLE);
        img_select1.setVisibility(View.INVISIBLE);
        img_select4.setVisibility(View.INVISIBLE);
        img_select5.setVisibility(View.INVISIBLE);
        img_select6.setVisibility(View.INVISIBLE);
        img_select7.setVisibility(View.INVISIBLE);
        img_select8.setVisibility(View.INVISIBLE);
        img_select9.setVisibility(View.INVISIBLE);
        img_select10.setVisibility(View.INVISIBLE);
        view.setVisibility(View.VISIBLE);
        // Any value other than 0 gives white text. For example, tapping template 4 passes 1, which
        // turns all five text views white over the code_bigback4 background.
        if(type==0){
            tv_code_company.setTextColor(Color.BLACK);
            tv_code_name.setTextColor(Color.BLACK);
            tv_code1.setTextColor(Color.BLACK);
            tv_code2.setTextColor(Color.BLACK);
            tv_code3.setTextColor(Color.BLACK);
        }else{
            tv_code_company.setTextColor(Color.WHITE);
            tv_code_name.setTextColor(Color.WHITE);
            tv_code1.setTextColor(Color.WHITE);
            tv_code2.setTextColor(Color.WHITE);
            tv_code3.setTextColor(Color.WHITE);
        }
    }
}
