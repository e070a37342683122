/*
 * Shows a vertical list of enterprise videos that play inline, with an order entry in the title
 * bar and buttons for sign-up, vouchers and a consultant QR-code panel. initData asks the
 * presenter for the list and the voucher state. The presenter answers through the IVideoHomeView
 * callbacks, which refill videoModles or show and hide views. VideoAdapter turns each VideoModle
 * into a Video for a VideoViewHolder, and every holder gets the same ctrMap. Requests with code 6
 * that carry only a row index get the matching VideoModle attached, and coming back from one
 * reloads the list.
 */
package com.mivara.app.account_mng.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.account_mng.adapter.VideoViewHolder;
import com.mivara.app.account_mng.adapter.WxCodeAdapter;
import com.mivara.app.account_mng.entity.PayOrder;
import com.mivara.app.account_mng.entity.Video;
import com.mivara.app.account_mng.entity.VideoModle;
import com.mivara.app.account_mng.net.iview.IVideoHomeView;
import com.mivara.app.account_mng.net.persent.VideoHomePersent;
import com.mivara.app.account_mng.pay.PaymentOrderListActivity;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.vip_voucher.activity.VoucherHomeActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.nicevideoplayer.NiceVideoPlayerManager;
import com.mivara.app.yiqi.utils.nicevideoplayer.RecyclerVideoPlayerController;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 企业视频：可在列表里直接播放的企业视频（点分享图标进入评论详情），
 * 顶部有我的订单，底部有报名学习、代金券、联系咨询（顾问微信二维码）。
 * "isToMain" 为 true 时返回键回到主界面。
 */
public class EnterpriseVideoRecyclerActivity extends MBaseActivity<IVideoHomeView, VideoHomePersent> implements IVideoHomeView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rcl_video)
    RecyclerView rclVideo;
    @BindView(R.id.msgActionBarBoxOrder)
    View rlOrder;
    @BindView(R.id.rl_video_info)
    View rlVideoInfo;
    @BindView(R.id.btn_study)
    View btStudy;
    @BindView(R.id.iv_voucher)
    View ivVoucher;
    @BindView(R.id.order_msg_number)
    View orderRedPoint;
    @BindView(R.id.tv_ldzx)
    View tvLdzx;
    @BindView(R.id.rl_wx_code)
    View rlWxCode;
    @BindView(R.id.rcl_wx_code)
    RecyclerView rclWxCode;

    /**
     * Rows behind VideoAdapter. getNetInfo replaces their contents wholesale, and both binding and
     * startActivityForResult index into them, so a row index stays valid only until the next
     * reload.
     */
    private final List<VideoModle> videoModles = new ArrayList<>();
    /**
     * A single map handed to every VideoViewHolder the adapter creates, so all rows share one
     * controller lookup for the life of the activity.
     */
    private final HashMap<String, RecyclerVideoPlayerController> ctrMap = new HashMap<>();
    private VideoAdapter videoAdapter;
    /**
     * Set from the intent in initView and read only in onBackPressed.
     */
    private boolean isToMain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_video_recycler;
    }

    @Override
    protected VideoHomePersent oncreatPersenter() {
        return new VideoHomePersent();
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText("企业视频");
        isToMain = getIntent().getBooleanExtra("isToMain", false);
        // The order entry starts visible, but its red dot, the voucher icon and the QR-code panel
        // start hidden; getOrderStatus, getVoucherIntent and the consult button reveal them later.
        rlOrder.setVisibility(View.VISIBLE);
        orderRedPoint.setVisibility(View.GONE);
        ivVoucher.setVisibility(View.GONE);
        rlWxCode.setVisibility(View.GONE);
        rclVideo.setLayoutManager(new LinearLayoutManager(this));
        videoAdapter = new VideoAdapter();
        rclVideo.setAdapter(videoAdapter);
        rclWxCode.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The list has three entries, so the horizontal strip shows three items.
        rclWxCode.setAdapter(new WxCodeAdapter(Arrays.asList("", "", "")));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Whichever callback answers the list request clears this loading state: getNetInfo,
        // getNetResultCode or getNetError.
        showLoading();
        persenter.queryHomeVideo();
        persenter.requestPushVoucher();
    }

    /**
     * One handler serves every bound click and dispatches on view id. The consult and close ids
     * only toggle the QR-code panel in place; the other ids open screens or go back.
     */
    @OnClick({R.id.msgActionBarBoxOrder, R.id.rl_video_info, R.id.btn_study, R.id.iv_voucher, R.id.tv_ldzx, R.id.msgActionBarBoxBack, R.id.tv_close_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The on-screen back button goes through onBackPressed, so it also closes an open
            // QR-code panel before it leaves.
            case R.id.msgActionBarBoxBack:
                onBackPressed();
                break;
            case R.id.msgActionBarBoxOrder: {
                Intent intent = new Intent(this, PaymentOrderListActivity.class);
                // Passes the phone of the enterprise info stored in DbManager under the "phone"
                // extra.
                intent.putExtra("phone", DbManager.getInstance().getEnterpriseInfo(true).getPhone());
                startActivity(intent);
                break;
            }
            case R.id.rl_video_info:
                startActivity(new Intent(this, EnterpriseInfoActivity.class));
                break;
            case R.id.btn_study:
                startActivity(new Intent(this, SignUpActivity.class));
                break;
            case R.id.iv_voucher:
                startActivity(new Intent(this, VoucherHomeActivity.class));
                break;
            case R.id.tv_ldzx:
                rlWxCode.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_close_code:
                rlWxCode.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A back press first closes an open QR-code panel and stops there. Only the next press
     * releases the player and finishes, opening NewMainActivity first when isToMain is set.
     */
    @Override
    public void onBackPressed() {
        if (rlWxCode.getVisibility() == View.VISIBLE) {
            rlWxCode.setVisibility(View.GONE);
            return;
        }
        // Releases the shared player before the activity goes away.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        if (isToMain) {
            startActivity(new Intent(this, NewMainActivity.class));
        }
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player is also released on every stop, including when another activity, such as the
        // comment detail, opens on top.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /** 行里的分享图标只带行号（VideoViewHolder）：评论详情要的是这条视频本身 */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // -1 is the default when no "position" extra is present. Example: with 3 videos, position
        // 2 attaches videoModles.get(2), while 3 or -1 fails the range check and attaches nothing.
        int row = intent.getIntExtra("position", -1);
        // Only request code 6 is changed, and a "videoModel" extra that is already present is
        // never overwritten.
        if (requestCode == 6 && !intent.hasExtra("videoModel") && row >= 0 && row < videoModles.size()) {
            intent.putExtra("videoModel", videoModles.get(row));
        }
        // Every request, whatever its code, still goes through the normal start.
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload runs for any resultCode, cancel included, and getNetInfo then replaces the
        // whole list.
        if (requestCode == 6) {
            // 从评论详情回来：点赞、播放数可能变了
            persenter.queryHomeVideo();
        }
    }

    @Override
    public void getNetInfo(List<VideoModle> videoModleList) {
        dismissLoading();
        // Clearing and refilling keeps the same list object that the adapter reads. A null answer
        // leaves the list empty, so no rows show.
        videoModles.clear();
        if (videoModleList != null) {
            videoModles.addAll(videoModleList);
        }
        // Every row is rebound, because the new data is not diffed against the old.
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void getNetResultCode(int resultCode, String info) {
        // Failure codes from the server go to the base-class handler after the loading state is
        // cleared.
        dismissLoading();
        getNetErrorCode(resultCode, info);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }

    @Override
    public void getPressGreate() {
        persenter.queryHomeVideo();
    }

    @Override
    public void getPayOrder(PayOrder payOrder) {
    }

    @Override
    public void getVoucherIntent(String cashCouponAmount) {
        // 有可领的代金券才显示入口
        boolean has = !TextUtils.isEmpty(cashCouponAmount) && !"0".equals(cashCouponAmount);
        // Example: null, "" or "0" hide the icon, while "20" shows it.
        ivVoucher.setVisibility(has ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getOrderStatus(String orderStatus) {
        // Only the status text "2" shows the red dot; any other value, null included, hides it.
        orderRedPoint.setVisibility("2".equals(orderStatus) ? View.VISIBLE : View.GONE);
    }

    /** 每条视频：可直接播放（未付费的收费视频只能看预览），分享图标进入评论详情 */
    private class VideoAdapter extends RecyclerView.Adapter<VideoViewHolder> {
        @Override
        public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With attachToRoot false, RecyclerView attaches the row itself while the parent's
            // layout params still apply to it.
            View itemView = LayoutInflater.from(EnterpriseVideoRecyclerActivity.this).inflate(R.layout.item_enterprise_video, parent, false);
            return new VideoViewHolder(itemView, EnterpriseVideoRecyclerActivity.this, ctrMap);
        }

        @Override
        public void onBindViewHolder(VideoViewHolder holder, int position) {
            VideoModle m = videoModles.get(position);
            // A video whose statu2 is "1" plays only when tyVideoPathTimesList exists and its
            // statu is not "0"; any other statu2, null included, plays. Example: "1" with statu
            // "0" gives false, "1" with a null tyVideoPathTimesList gives false, and "0" gives
            // true.
            boolean canPlay = !"1".equals(m.getStatu2()) || (m.getTyVideoPathTimesList() != null && !"0".equals(m.getTyVideoPathTimesList().getStatu()));
            // The long literal makes the multiply happen in long, so a longTimes of 90 becomes a
            // length of 90000. Cover and path go through ImageUtil.getImagePath, and canPlay fills
            // the hasPay slot.
            Video video = new Video(m.getTitle(), m.getLongTimes() * 1000L, ImageUtil.getImagePath(m.getCoverPath()),
                    ImageUtil.getImagePath(m.getPath()), canPlay, m.getId());
            // The holder receives the row index along with the video.
            holder.bindData(video, position);
        }

        @Override
        public int getItemCount() {
            return videoModles.size();
        }
    }
}
