/*
 * Shows ten recommendation poster pages in a ViewPager. Each page carries the signed-in employee's
 * name and avatar, the recommend text, and a QR code that encodes a registration link tagged with
 * the employee id. A row of ten thumbnails and the pager stay in step: tapping a thumbnail moves
 * the pager, and each page change moves the selection marker, updates img_name and may scroll
 * hor_scroll. Long-pressing a page, long-pressing the QR dialog, or the action bar share button
 * opens a bottom menu. That menu saves the current page as an image, shares that image through the
 * one-key share dialog, or shares a video link. The video link is fetched into mUrl at start and
 * fetched again whenever a video share finds it still null.
 */
package com.mivara.app.home.part_mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.bumptech.glide.Glide;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.mivara.app.yiqi.widgets.code_scan.CodeUtils;
import com.ralledor.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GenerateActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager viewPager; // 对应的viewPager
    /**
     * Pages in display order, where the index equals the pager position; the adapter, the
     * thumbnails and the save and share captures all read it by that index.
     */
    private ArrayList<View> pageview;
    private ImageView img_select3;
    private ImageView img_select2;
    private ImageView img_select1;
    private String emp_id;
    /**
     * init replaces this with the intent extra of the same name, so the default only stands before
     * init runs; the value feeds each page's company line and the image share text.
     */
    private String recommend = "推荐一个落地积分制管理软件";
    private RelativeLayout code_bigback;
    /**
     * QR bitmap from the most recent addNewView call, which showCode displays; every page encodes
     * the same link, so the bitmap from any page serves.
     */
    private Bitmap bitmap;
    /**
     * Gallery file name used for saves and kept matching the current page, e.g. page index 2 gives
     * imgcode3.
     */
    private String img_name;
    private ImageView img_select4;
    private ImageView img_select5;
    private ImageView img_select6;
    private ImageView img_select7;
    private ImageView img_select8;
    private ImageView img_select9;
    private ImageView img_select10;
    private HorizontalScrollView hor_scroll;//控制viewpager滑动
    /**
     * Previous positionOffsetPixels seen by onPageScrolled; starting at -1 makes the first nonzero
     * offset read as a rising value.
     */
    private int lastValue = -1;

    /**
     * Drag direction set by onPageScrolled, true while the offset grows, i.e. while moving toward
     * a higher page; only onPageSelected reads it, for pages 4 and 5.
     */
    private boolean isLeft = true;

    /**
     * Sets the layout and applies the full-screen treatment to the title bar, then wires the
     * action bar and builds the pages; both calls must follow setContentView because every view
     * they look up lives in that layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_generate);
        isFullScreen(findViewById(R.id.rl_title));

        configActionBar();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Makes the share button visible and routes both back and share clicks to onClick.
     */
    private void configActionBar() {
        TextView msgActionBarLabTitle = (TextView) findViewById(R.id.msgActionBarLabTitle);
        msgActionBarLabTitle.setText(R.string.title_tjzsy);

        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarBoxshare).setOnClickListener(this);
        findViewById(R.id.msgActionBarBoxshare).setVisibility(View.VISIBLE);
    }

    private void init() {
        recommend = getIntent().getStringExtra("recommend");
        // 初始化数据
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        hor_scroll = (HorizontalScrollView) findViewById(R.id.hor_scroll);
        LayoutInflater inflater = getLayoutInflater();
        // Pages are inflated without a parent; the adapter attaches them to the pager only when it
        // instantiates them.
        View pagedata1 = inflater.inflate(R.layout.recommendlayout1, null);
        View pagedata2 = inflater.inflate(R.layout.recommendlayout2, null);
        View pagedata3 = inflater.inflate(R.layout.recommendlayout3, null);

        View pagedata4 = inflater.inflate(R.layout.recommendlayout4, null);
        View pagedata5 = inflater.inflate(R.layout.recommendlayout5, null);
        View pagedata6 = inflater.inflate(R.layout.recommendlayout6, null);
        View pagedata7 = inflater.inflate(R.layout.recommendlayout7, null);
        View pagedata8 = inflater.inflate(R.layout.recommendlayout8, null);
        View pagedata9 = inflater.inflate(R.layout.recommendlayout9, null);
        View pagedata10 = inflater.inflate(R.layout.recommendlayout10, null);


        pageview = new ArrayList<>();
        // 添加想要切换的界面
        pageview.add(pagedata1);
        pageview.add(pagedata2);
        pageview.add(pagedata3);
        pageview.add(pagedata4);
        pageview.add(pagedata5);
        pageview.add(pagedata6);
        pageview.add(pagedata7);
        pageview.add(pagedata8);
        pageview.add(pagedata9);
        pageview.add(pagedata10);


        // 数据适配器
        MyPageAdapter adapter = new MyPageAdapter();
        viewPager.setAdapter(adapter);
        // 设置默认开始位置
        viewPager.setCurrentItem(0);
        // 监听界面改变事件

        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        ImageView img_code2 = findViewById(R.id.img_code2);
        ImageView img_code3 = findViewById(R.id.img_code3);
        ImageView img_code1 = findViewById(R.id.img_code1);
        ImageView img_code4 = findViewById(R.id.img_code4);
        ImageView img_code5 = findViewById(R.id.img_code5);
        ImageView img_code6 = findViewById(R.id.img_code6);
        ImageView img_code7 = findViewById(R.id.img_code7);
        ImageView img_code8 = findViewById(R.id.img_code8);
        ImageView img_code9 = findViewById(R.id.img_code9);
        ImageView img_code10 = findViewById(R.id.img_code10);
        img_select3 = findViewById(R.id.img_select3);
        img_select2 = findViewById(R.id.img_select2);
        img_select1 = findViewById(R.id.img_select1);
        img_select4 = findViewById(R.id.img_select4);
        img_select5 = findViewById(R.id.img_select5);
        img_select6 = findViewById(R.id.img_select6);
        img_select7 = findViewById(R.id.img_select7);
        img_select8 = findViewById(R.id.img_select8);
        img_select9 = findViewById(R.id.img_select9);
        img_select10 = findViewById(R.id.img_select10);
        CustomCircleImageView img_code_cilck = (CustomCircleImageView) findViewById(R.id.img_code_cilck);
        img_code_cilck.setOnClickListener(this);
        // Matches page 0 by hand, because the page-change listener is added after
        // setCurrentItem(0) and so nothing else has set img_name for the first page.
        img_name = "imgcode1";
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
        // addNewView puts this id into each page's QR link.
        emp_id = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        // The video link arrives asynchronously. A video share started before it returns asks
        // for it again instead.
        geturl();

    }

    /**
     * Fills one page from the locally stored employee record with the recommend text, the name
     * line, the avatar and a fresh QR code. instantiateItem calls it, so a page is refilled and
     * its QR regenerated every time the pager reattaches it.
     */
    private void addNewView(View pagedata) {
        ImageView img_code = (ImageView) pagedata.findViewById(R.id.img_code);
        CustomCircleImageView img_code_avator = (CustomCircleImageView) pagedata.findViewById(R.id.img_code_avator);
        TextView tv_code_company = (TextView) pagedata.findViewById(R.id.tv_code_company);
        TextView tv_code_name = (TextView) pagedata.findViewById(R.id.tv_code_name);
        tv_code_company.setText(recommend);
        String imageurr = DbManager.getInstance().getEmployeeInfo(true).getImagepath();
        String employeename = DbManager.getInstance().getEmployeeInfo(true).getEmployeename();
        String str_url = "https://www.teamrewards.example/system/toZhucePage.html?source=" + emp_id;
        // Renders the link as a 420 by 420 QR bitmap, also passing the launcher drawable; the
        // result replaces the shared bitmap field that showCode shows.
        bitmap  = CodeUtils.createImage(str_url, 420, 420,
                BitmapFactory.decodeResource(GenerateActivity.this.getResources(), R.drawable.ic_launcher_w));
        img_code.setImageBitmap(bitmap);
        tv_code_name.setText("大家都在用 - " + employeename);

        // A stored image path that is null or empty falls back to the bundled launcher icon;
        // otherwise Glide loads the image base URL plus the path, showing no_photo while loading.
        if (imageurr == null || imageurr.equals("")) {
            img_code_avator.setImageResource(com.hyphenate.easeui.R.drawable.ic_launcher);
        } else {
            Glide.with(this).load(YqConstants.IMAGE_URL + imageurr).placeholder(R.drawable.no_photo).dontAnimate().into(img_code_avator);

        }

    }

    /**
     * Pops a dialog with the latest QR bitmap; long-pressing the code swaps this dialog for the
     * save and share menu, and the close icon only dismisses it.
     */
    private void showCode() {
        View outerView = LayoutInflater.from(this).inflate(R.layout.qycode_dialog, null);
        ImageView img_colse = outerView.findViewById(R.id.code_colse);
        ImageView img_code = outerView.findViewById(R.id.dialog_code);
        img_code.setImageBitmap(bitmap);
        final MyDialog dialog = new MyDialog(this, R.style.MyDialog, outerView);
        img_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSave();
                dialog.dismiss();
                return false;
            }
        });
        img_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds the bottom menu with three actions: save the current page to the gallery, share it as
     * an image, or share the video link; dianji and the cancel button only dismiss.
     */
    private void showSave() {
        View outerView = LayoutInflater.from(this).inflate(R.layout.save_img, null);
        RelativeLayout rl_save = outerView.findViewById(R.id.rl_save);
        RelativeLayout rl_share = outerView.findViewById(R.id.rl_share);
        RelativeLayout rl_share_video = outerView.findViewById(R.id.rl_share_video);
        RelativeLayout dianji = outerView.findViewById(R.id.dianji);
        Button button_cancle = outerView.findViewById(R.id.button_cancle);
        final MyDialog dialog = new MyDialog(this, R.style.MyDialog, outerView);
        rl_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the code_bigback area of the page the pager currently shows, measured
                // with UNSPECIFIED specs so the view reports its own size. The copy from
                // createBitmap is taken before the cache is switched off, so the saved bitmap
                // outlives the cache.
                code_bigback = (RelativeLayout) pageview.get(viewPager.getCurrentItem()).findViewById(R.id.code_bigback);
                code_bigback.setDrawingCacheEnabled(true);
                code_bigback.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                        .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                Bitmap bitmap = Bitmap.createBitmap(code_bigback.getDrawingCache());
                code_bigback.setDrawingCacheEnabled(false);

                // saveImageToGallery returns null on failure, which the toast attributes to
                // permissions; the file name comes from img_name, so each page saves under its own
                // name.
                String rootpath = ImageUtil.saveImageToGallery(GenerateActivity.this, bitmap, img_name);
                if (rootpath != null) {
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

        // Anchors the menu to the bottom of the screen, lifted 20 pixels by params.y, which counts
        // up from the bottom edge when gravity is bottom.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.y = 20;
        window.setAttributes(params);

        dialog.show();
    }

    /**
     * 获取url
     */
    private void geturl() {

        // Requests the video link. Only a non-null reply with non-null data and status code 0 sets
        // mUrl; a failure leaves mUrl as it was, so a later video share can retry.
        YqApiClient client = new YqApiClient();
        client.lodingvideo(new Callback<ReturnVo<String>>() {

            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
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


    /**
     * Video link from geturl; it stays null until a successful reply, and showShareVideo will not
     * share while it is null.
     */
    private String mUrl;

    /**
     * Uses the same capture as the menu's save action, but keeps the path in saveimgpath because
     * the share dialog reads the image from disk; a failed save stops before the share dialog
     * opens.
     */
    private void showShare() {
        code_bigback = (RelativeLayout) pageview.get(viewPager.getCurrentItem()).findViewById(R.id.code_bigback);
        code_bigback.setDrawingCacheEnabled(true);
        code_bigback.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        Bitmap bitmap = Bitmap.createBitmap(code_bigback.getDrawingCache());
        code_bigback.setDrawingCacheEnabled(false);
        saveimgpath = ImageUtil.saveImageToGallery(GenerateActivity.this, bitmap, img_name);
        if (saveimgpath == null) {
            showToast("保存失败,请查看您是否开启权限");
            return;
        }

        // The one-key share dialog is themed, skips SSO during authorization, and gets the
        // recommend text and the saved image path, which the callback below then narrows.
        cn.sharesdk.onekeyshare.OnekeyShare oks = new cn.sharesdk.onekeyshare.OnekeyShare();
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 在自动授权时可以禁用SSO方式
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("激励宝");
        // text是分享文本
        oks.setText(recommend);
        // imagePath是图片的本地路径
        oks.setImagePath(saveimgpath);
        // 只分享图片，不带文字、标题和链接
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            // Runs for the chosen platform and clears text, title and title link, so only the
            // saved image goes out even though setText and setTitle were called above.
            @Override
            public void onShare(Platform platform, Platform.ShareParams sp) {
                sp.setText(null);
                sp.setTitle(null);
                sp.setTitleUrl(null);
                sp.setImagePath(saveimgpath);

            }
        });

        // On completion the activity result is set to 10 for the caller; error and cancel only
        // show a toast.
        oks.setCallback(new PlatformActionListener() {
            public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                showToast("分享成功");
                setResult(10);
            }

            public void onError(Platform platform, int action, Throwable t) {
                showToast("分享失败");
            }

            public void onCancel(Platform platform, int action) {
                showToast("分享取消");
            }
        });
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * 视频宣传
     */
    private void showShareVideo() {
        // With no link yet, the share is dropped and a new fetch starts; the user has to tap video
        // share again after it returns.
        if (mUrl == null) {
            showToast("视频链接获取失败,请稍后重试");
            geturl();
            return;
        }
        cn.sharesdk.onekeyshare.OnekeyShare oks = new cn.sharesdk.onekeyshare.OnekeyShare();
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 在自动授权时可以禁用SSO方式
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("积分制管理最易踏入的十大落地陷阱（上集）");
        // text是分享文本
        oks.setText("如何使用积分制轻松解决团队管理难题");
        // Appends the current time in milliseconds as a query value, so each share gives the
        // banner a different URL.
        oks.setImageUrl("http://www.teamrewards.example/description/banner.jpg?timestamp=" + String.valueOf
                (new Date().getTime()));//网络图片url
        // The same link serves as both the share URL and the title link.
        oks.setUrl(mUrl);
        oks.setSite("激励宝");
        oks.setSiteUrl("https://www.teamrewards-home.example/");
        oks.setTitleUrl(mUrl); // 标题的超链接
        oks.show(this);
    }

    /**
     * 删除保存的二维码
     */
    private void deletSave() {
        // Deletes the image that showShare wrote and asks the media scanner to rescan that path so
        // the gallery drops its entry. saveimgpath must be set first, since new File on a null
        // path throws.
        File file = new File(saveimgpath);
        file.delete();
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(saveimgpath)));
        sendBroadcast(intent);
    }

    private String saveimgpath;

    /**
     * Thumbnail n sets img_name to imgcode n and moves the pager to index n minus 1, e.g.
     * img_code4 goes to item 3. When the page really changes, onPageSelected sets img_name again
     * and moves the marker; tapping the thumbnail of the current page fires no page change, so
     * only img_name is set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxshare:
                showSave();
                break;
            case R.id.img_code_cilck:
                showCode();
                break;
            case R.id.img_code1:
                img_name = "imgcode1";
                viewPager.setCurrentItem(0);
                break;
            case R.id.img_code2:
                img_name = "imgcode2";
                viewPager.setCurrentItem(1);
                break;
            case R.id.img_code3:
                img_name = "imgcode3";
                viewPager.setCurrentItem(2);
                break;
            case R.id.img_code4:
                img_name = "imgcode4";
                viewPager.setCurrentItem(3);
                break;
            case R.id.img_code5:
                img_name = "imgcode5";
                viewPager.setCurrentItem(4);
                break;
            case R.id.img_code6:
                img_name = "imgcode6";
                viewPager.setCurrentItem(5);
                break;
            case R.id.img_code7:
                img_name = "imgcode7";
                viewPager.setCurrentItem(6);
                break;
            case R.id.img_code8:
                img_name = "imgcode8";
                viewPager.setCurrentItem(7);
                break;
            case R.id.img_code9:
                img_name = "imgcode9";
                viewPager.setCurrentItem(8);
                break;
            case R.id.img_code10:
                img_name = "imgcode10";
                viewPager.setCurrentItem(9);
                break;
        }
    }

    /**
     * Hides all ten selection markers and then shows only iv, so exactly one marker is visible
     * after each page change.
     */
    private void changeBack(int bigback, int back, int type, View iv) {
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
        iv.setVisibility(View.VISIBLE);
    }

    /**
     * Serves the ten pre-inflated views in pageview instead of inflating per position, so each
     * page keeps the same view object across detach and reattach.
     */
    class MyPageAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // addNewView reruns on every instantiation, which regenerates the QR and reloads the
            // avatar; the long-click listener is set again each time too.
            View view = pageview.get(position);
            addNewView(view);
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showSave();
                    return false;
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; pageview keeps it so instantiateItem can attach the same
            // object again.
            container.removeView(pageview.get(position));

        }

        @Override
        public int getCount() {
            return pageview.size();
        }

        // 判断视图是否就是该页对应的对象，直接比较两个参数即可
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Tracks drag direction in onPageScrolled and reacts to the settled page in onPageSelected;
     * the direction matters only for pages 4 and 5.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        /**
         * Compares the pixel offset with the previous call to set isLeft. E.g. offsets 120 then
         * 180 set isLeft true, dragging toward the next page, while 180 then 120 or two equal
         * values set it false. A zero offset, when a page sits still, leaves isLeft alone but
         * still resets lastValue.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (positionOffset != 0) {//正在滑动
                if (lastValue >= positionOffsetPixels) {
                    isLeft = false;
                } else if (lastValue < positionOffsetPixels) {
                    isLeft = true;
                }
            }
            lastValue = positionOffsetPixels;
        }

        /**
         * Moves the marker onto the thumbnail for the new page and sets img_name to match; pages 4
         * and 5 also scroll hor_scroll to one end.
         */
        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    changeBack(R.drawable.code_bigback11, R.drawable.code_back, 0, img_select1);
                    img_name = "imgcode1";
                    break;
                case 1:
                    changeBack(R.drawable.code_bigback2, R.drawable.code_back, 1, img_select2);
                    img_name = "imgcode2";
                    break;
                case 2:
                    changeBack(R.drawable.code_bigback3, R.drawable.code_back, 0, img_select3);
                    img_name = "imgcode3";
                    break;
                case 3:
                    changeBack(R.drawable.code_bigback4, R.drawable.code_back, 1, img_select4);
                    img_name = "imgcode4";
                    break;
                case 4:
                    // Reaching index 4 while dragging back (isLeft false), e.g. from 5, scrolls
                    // hor_scroll fully to its left end.
                    if (!isLeft) {
                        Log.e("onPageScrolled","--->右划");
                        hor_scroll.fullScroll(View.FOCUS_LEFT);
                    }
                    changeBack(R.drawable.code_bigback5, R.drawable.code_back, 1, img_select5);
                    img_name = "imgcode5";
                    break;
                case 5:
                    // Reaching index 5 while dragging forward, e.g. from 4, scrolls hor_scroll
                    // fully to its right end.
                    if (isLeft){
                        Log.e("onPageScrolled","--->左划");
                        hor_scroll.fullScroll(View.FOCUS_RIGHT);
                    }
                    changeBack(R.drawable.code_bigback6, R.drawable.code_back, 0, img_select6);
                    img_name = "imgcode6";
                    break;
                case 6:
                    changeBack(R.drawable.code_bigback7, R.drawable.code_back, 1, img_select7);
                    img_name = "imgcode7";
                    break;
                case 7:
                    changeBack(R.drawable.code_bigback8, R.drawable.code_back, 1, img_select8);
                    img_name = "imgcode8";
                    break;
                case 8:
                    changeBack(R.drawable.code_bigback9, R.drawable.code_back, 0, img_select9);
                    img_name = "imgcode9";
                    break;
                case 9:
                    changeBack(R.drawable.code_bigback10, R.drawable.code_back, 0, img_select10);
                    img_name = "imgcode10";
                    break;
            }
        }

    }

}
