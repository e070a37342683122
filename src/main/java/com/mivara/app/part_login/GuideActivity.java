/*
 * Shows five full-screen image pages in an auto-rolling pager. The last page holds the button that
 * opens LoginActivity and closes this screen. Auto-rolling pauses on that last page and resumes on
 * the others. Building the view also sets the isUsed, MOVE_ON and VOICE_ON preferences to true.
 */
package com.mivara.app.part_login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.view.BannerIndicator;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.ralledor.app.R;

public class GuideActivity extends Activity {
    private RollPagerView pagerView;
    private int screenWidth;
    private int picHeight;
    private int picTextHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenWidth = DisplayUtil.getScreenWidth(this);
        // Heights scale a 750-wide design to the screen. On a 1080 px screen, 1080 / 750 * 635
        // gives 914 and 1080 / 750 * 179 gives 257 after truncation.
        picHeight = (int) (screenWidth / 750f * 635);
        picTextHeight = (int) (screenWidth / 750f * 179);
        setContentView(R.layout.activity_splash1);
        // setStatusBarColor needs API 21; Color.TRANSPARENT makes the status bar fully
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Let content extend into the display cutout
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
        }

        int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        // This replaces the flags set for API 21+ above, so LAYOUT_STABLE is dropped and dark
        // status bar icons are requested.
        getWindow().getDecorView().setSystemUiVisibility(flag);
        initView();
    }

    private void initView() {
        SharedPreferences sp = getSharedPreferences("yiqisharedata", Context.MODE_PRIVATE);
        pagerView = (RollPagerView) findViewById(R.id.rollView);
        pagerView.setHintView(new BannerIndicator(this, R.drawable.pre, R.drawable.next));
        int hintPadding = DisplayUtil.dp2px(this, 70);
        // Gives the page indicator a 70 dp bottom padding, converted to pixels.
        pagerView.setHintPadding(0, 0, 0, hintPadding);
        pagerView.setAdapter(new BannerAdapter());
        pagerView.setAnimationDurtion(800);
        pagerView.getViewPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stop auto-scrolling on the last page
                if (position == 4) {
                    // 4 is pics.length − 1 for the five adapter pages. This index and the one in
                    // getView must follow the array size.
                    pagerView.pause();
                } else {
                    pagerView.resume();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // These flags are written each time the guide is created, and apply() saves them
        // asynchronously.
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("isUsed", true);
        edit.putBoolean("MOVE_ON", true);
        edit.putBoolean("VOICE_ON", true);
        edit.apply();
    }

    public class BannerAdapter extends StaticPagerAdapter {
        /**
         * pics and picTxts are read at the same position, so both arrays need the same length.
         * getCount uses pics.
         */
        private int[] pics = {R.drawable.guide1_img, R.drawable.guide2_img, R.drawable.guide3_img,
                R.drawable.guide4_img, R.drawable.guide5_img};
        private int[] picTxts = {R.drawable.guide1_text, R.drawable.guide2_text, R.drawable.guide3_text,
                R.drawable.guide4_text, R.drawable.guide5_text};

        @Override
        public View getView(ViewGroup container, int position) {
            View view = LayoutInflater.from(GuideActivity.this).inflate(R.layout.banner_guide_item, null);
            ImageView ivBg = (ImageView) view.findViewById(R.id.iv_bg);
            ImageView ivText = (ImageView) view.findViewById(R.id.iv_text);
            View btnStart = view.findViewById(R.id.btnStart);
            // Only the last page enables the start button and wires its click. The other pages
            // just disable it and keep the visibility the layout gives it.
            if (position == 4) {
                btnStart.setVisibility(View.VISIBLE);
                btnStart.setEnabled(true);
                btnStart.setOnClickListener(v -> {
                    Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                    startActivity(intent);
                    // Finishing removes the guide from the back stack, so pressing back from login
                    // does not return here.
                    finish();
                });
            } else {
                btnStart.setEnabled(false);
            }
            ivBg.setImageResource(pics[position]);
            ivText.setImageResource(picTxts[position]);

            return view;
        }

        @Override
        public int getCount() {
            return pics.length;
        }
    }
}
