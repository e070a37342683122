/*
 * Shows a swipeable gallery of image URLs passed as "urls", opening at "currentPosition", with a
 * "current/total" counter. The int extra "type" chooses the controls. Types 98 and 99 show the
 * title bar without delete (99 also shows an OK row) and pad the root by headHeight. Type 0 shows
 * the title bar with delete, and any other value hides both. The page listener keeps
 * currentPosition in step with the pager, and delete removes the item at that position.
 */
package com.mivara.app.part_oa.oa_schedule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mivara.app.part_oa.oa_schedule.adapter.ImgFragmentAdapter;
import com.mivara.app.part_oa.oa_schedule.adapter.PhotoViewPager;
import com.mivara.app.yiqi.base.BaseActivity;
import com.ralledor.app.R;

import java.util.ArrayList;

public class BigImageActivity extends BaseActivity {
    private PhotoViewPager mViewPager;
    private ImgFragmentAdapter adapter;
    private ArrayList<String> Urls;
    private int currentPosition;
    private TextView mTvImageCount;
    private RelativeLayout img_title;
    private int type;
    /**
     * A single result intent is reused. Each delete stores the current list under "imgUrls" with
     * RESULT_OK, so the caller still gets the list if the user then leaves with back.
     */
    private Intent intent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigimage);
        Intent intent = getIntent();
        currentPosition = intent.getIntExtra("currentPosition", 0);
        type = intent.getIntExtra("type", 0);
        // The list from the intent is the one that delete changes; initData reads its size, so the
        // extra must be present.
        Urls = intent.getStringArrayListExtra("urls");
        initView();
        initData();
    }

    private void initView() {
        mViewPager = findViewById(R.id.view_pager_photo);
        mTvImageCount = findViewById(R.id.tv_image_count);
        img_title = findViewById(R.id.img_title);
        LinearLayout img_back = findViewById(R.id.img_back);
        LinearLayout linear_img_del = findViewById(R.id.linear_img_del);
        LinearLayout linear_img_ok = findViewById(R.id.linear_img_ok);
        View root = findViewById(R.id.root);
        if (type >= 98&&type<=99){
            linear_img_del.setVisibility(View.GONE);
            if (type==99){
                linear_img_ok.setVisibility(View.VISIBLE);
            }
            img_title.setVisibility(View.VISIBLE);
            // headHeight comes from BaseActivity; when it is zero, the padding step is skipped.
            if (headHeight!=0){
                root.setPadding(0,headHeight,0,0);
            }
        }else if (type == 0) {
            linear_img_del.setVisibility(View.VISIBLE);
            img_title.setVisibility(View.VISIBLE);
            isFullScreen(img_title);
        }else{
            linear_img_del.setVisibility(View.GONE);
            img_title.setVisibility(View.GONE);
        }
        //删除按钮
        linear_img_del.setOnClickListener(v -> {
            // Removes the page being viewed, refreshes the adapter and rebuilds the counter with
            // the new size. Once the list is empty the screen finishes, and the stored result
            // already holds the empty list.
            Urls.remove(currentPosition);
            adapter.notifyDataSetChanged();
            mTvImageCount.setText((currentPosition + 1) + "/" + Urls.size());
            intent.putExtra("imgUrls", Urls);
            setResult(RESULT_OK, intent);
            if (Urls.size() == 0) {
                finish();
            }
        });
        //返回按钮
        img_back.setOnClickListener(v -> finish());
    }

    private void initData() {
        adapter = new ImgFragmentAdapter(getSupportFragmentManager(), Urls, type);
        mViewPager.setAdapter(adapter);
        // Passing false jumps straight to the opening page without a scroll animation.
        mViewPager.setCurrentItem(currentPosition, false);
        mTvImageCount.setText((currentPosition + 1) + "/" + Urls.size());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // For example, swiping to the third of five pages sets currentPosition to 2 and
                // shows "3/5".
                currentPosition = position;
                mTvImageCount.setText((currentPosition + 1) + "/" + Urls.size());
            }
        });
        mViewPager.setOnClickListener(view -> {
            // A tap brings the title bar back only in type 0.
            if (type == 0) {
                img_title.setVisibility(View.VISIBLE);
            }

        });
    }

}
