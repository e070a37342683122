/*
 * Shows a full-screen, swipeable pager of the chat items passed in the launching intent, opening
 * at the requested index, and ties video playback to the visible page. onCreate reads the extras,
 * then initView finds the pager and close control, then initData builds the fragment adapter and
 * page listener. The shared NiceVideoPlayerManager player is released when a page whose type is
 * "3" is left, and on pause and destroy. A newly shown page with type "3" has its fragment asked
 * to start its video.
 */
package com.mivara.app.part_cz.cz_project.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mivara.app.part_cz.cz_project.adapter.ImgOrVideoFragmentAdapter;
import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.part_oa.oa_schedule.adapter.PhotoViewPager;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.utils.nicevideoplayer.NiceVideoPlayerManager;
import com.ralledor.app.R;

import java.util.ArrayList;

public class ImageOrVideoActivity extends BaseActivity {

    private PhotoViewPager mViewPager;
    /**
     * Seeded from the "currentPosition" extra (default 0) and updated in onPageSelected to the
     * page last selected.
     */
    private int currentPosition;
    private ArrayList<ChatModle> photoList;
    private ImgOrVideoFragmentAdapter adapter;
    /**
     * Defaults to true when the extra is absent; passed straight through to the adapter.
     */
    private boolean hasShare;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigimage_video);
        Intent intent = getIntent();
        currentPosition = intent.getIntExtra("currentPosition", 0);
        hasShare = intent.getBooleanExtra("hasShare", true);
        photoList = (ArrayList<ChatModle>) intent.getSerializableExtra("photoList");
        initView();
        initData();
    }

    private void initView() {
        mViewPager = (PhotoViewPager) findViewById(R.id.view_pager_photo);
        View statusBar = findViewById(R.id.tv_quick);
        isFullScreen(statusBar);
        // The view found as tv_quick doubles as the close control: a tap finishes the activity.
        statusBar.setOnClickListener(view -> finish());
    }

    private void initData() {
        adapter = new ImgOrVideoFragmentAdapter(getSupportFragmentManager(), photoList, hasShare);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // currentPosition still holds the page being left, so this check must run before
                // the update below; the player is released only if the left page's type is "3".
                if (photoList.get(currentPosition).getType().equals("3")) {
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
                currentPosition = position;
                if (photoList.get(currentPosition).getType().equals("3")) {
                    adapter.getItem(position).startVideo();
                }
            }
        });
        // Jumps to the starting page without the scroll animation.
        mViewPager.setCurrentItem(currentPosition,false);
        if (photoList.get(currentPosition).getType().equals("3")) {
            // The lambda reads currentPosition when it runs after 1000 ms, so if the user has
            // swiped by then, the page shown at that moment is the one started.
            mViewPager.postDelayed(() -> adapter.getItem(currentPosition).startCurVideo(), 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy; the adapter's fragment list is emptied
        // and dropped afterwards.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
        adapter.getFragments().clear();
        adapter.setFragments(null);
    }
}
