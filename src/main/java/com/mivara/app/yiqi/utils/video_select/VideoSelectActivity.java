/*
 * Lists the device's videos in a three-column grid, fetched through MediaUtils in pages of 15 once
 * read-storage permission is held, and returns the ticked one to the caller. initListener either
 * requests the permission or loads the first page, and onRequestPermissionsResult loads it after a
 * grant. The first load builds the adapter and wires up paging and item taps, and each later load
 * only appends a page. Tapping a tile plays it in HelpVideoNewActivity, while the confirm button
 * reads the adapter's selectPosition and finishes with result code 9.
 */
package com.mivara.app.yiqi.utils.video_select;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.help_center.activity.HelpVideoNewActivity;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class VideoSelectActivity extends MBaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rcl_video)
    RecyclerView rclVideo;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.msgActionBarconfirm)
    View rlConfirm;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;

    /**
     * One-based page index passed to MediaUtils; the load-more callback increments it before
     * fetching the next page.
     */
    private int page = 1;
    private List<MediaBean> videoList = new ArrayList<>();
    private VideoSelectAdapter videoAdapter;

    private String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Passed as the bucket id on every fetch; nothing in this class changes it.
     */
    private String mBucketId = String.valueOf(Integer.MIN_VALUE);

    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_select;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText("手机视频");
        rlConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Request code 1 must match the check in onRequestPermissionsResult, which performs the
        // first load once permission is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission
                .READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else {
            loadVideoList();
        }
    }

    private void loadVideoList() {
        List<MediaBean> tempList = MediaUtils.getMediaWithVideoList(this, mBucketId, page, 15);
        // A null adapter marks the first load, so the layout manager, decoration, adapter and
        // listeners are set up exactly once; later pages go through addData instead.
        if (videoAdapter == null) {
            videoList.addAll(tempList);
            rclVideo.setLayoutManager(new GridLayoutManager(this, 3));
            videoAdapter = new VideoSelectAdapter(videoList);
            rclVideo.addItemDecoration(new GridLayoutDecoration(DisplayUtil.dp2px(this, 2)));
            rclVideo.setAdapter(videoAdapter);

            videoAdapter.setEnableLoadMore(true);
            videoAdapter.loadMoreEnd(true);
            videoAdapter.setOnLoadMoreListener(() -> rclVideo.postDelayed(() -> {
                // The load runs 500 ms after the callback, and by then the bound view may be null;
                // in that case it stops without changing the page or loading.
                if (rclVideo == null) {
                    return;
                }
                page++;
                loadVideoList();
            }, 500));
            videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.rl_video_root:
                        // videoList is the list the adapter was built with, so position indexes
                        // the tapped item.
                        MediaBean videoModle = videoList.get(position);
                        Intent intent = new Intent(VideoSelectActivity.this, HelpVideoNewActivity.class);
                        intent.putExtra("url", videoModle.getOriginalPath());
                        intent.putExtra("title", videoModle.getTitle());
                        intent.putExtra("unNeedShare", true);
                        startActivity(intent);

                        break;
                }
            });
        } else {
            videoAdapter.addData(tempList);
        }

        // A page shorter than 15 means the source has run out, so paging ends; for example, 40
        // videos arrive as 15, 15 and 10, and the third page ends it. A full page after the first
        // only completes the pending load-more, since page 1 has none pending.
        if (tempList.size() < 15) {
            if (videoAdapter != null) {
                videoAdapter.loadMoreEnd();
            }
        } else {
            if (videoAdapter != null) {
                if (page > 1) {
                    videoAdapter.loadMoreComplete();
                }
            }
        }


        //判空
        if (videoAdapter.getData().size() > 0) {
            rlNodate.setVisibility(View.GONE);
            rclVideo.setVisibility(View.VISIBLE);
        } else {
            rclVideo.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        }


    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarconfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarconfirm:


                // selectPosition stays -1 until a check mark is tapped, so confirm does nothing
                // before a choice is made.
                if (videoAdapter != null && videoAdapter.selectPosition != -1) {

                    MediaBean mediaBean = videoList.get(videoAdapter.selectPosition);
                    // Length is in milliseconds, so this refuses anything over 121 seconds; for
                    // example, 125000 ms becomes 125 s and shows the toast.
                    if (mediaBean.getLength() / 1000f > 121) {
                        showToast("不支持上传超过2分钟的视频");
                    } else {

                        showLoading();
                        Intent intent = new Intent();
                        intent.putExtra("videoModle", mediaBean);
                        // The caller receives result code 9 with the MediaBean stored under the
                        // key "videoModle".
                        setResult(9, intent);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public void finish() {
        // Dismissing here clears the loading indicator started by confirm and also runs when the
        // activity closes through the back button.
        super.finish();
        dismissLoading();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty grantResults counts as a denial and shows the warning.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadVideoList();
            } else {
                showWarning("请到设置-权限管理中开启读写权限", 1);
            }
        }
    }

}
