/*
 * Plays an enterprise video and adds comments, thumbs-up, play counts, payment and WeChat sharing,
 * acting as the view for VideoCommentPersent. initView reads the starting video from the intent
 * and asks the presenter for comments and video types. The first getCommentList callback then
 * calls refreshVideo, which loads the video into NiceVideoPlayer through a
 * RecyclerVideoPlayerController and starts it only when it counts as paid. Picking an entry from a
 * type's video list, a matching video-detail response or a finished payment replaces videoModel
 * and calls refreshVideo again, while preVideoModel holds the outgoing video so savePlayVideoTime
 * reports its watch time. A global layout listener infers the soft keyboard from the visible
 * window frame and moves the comment panel to fit.
 */
package com.mivara.app.account_mng.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.mivara.app.account_mng.adapter.VideoCommentAdapter;
import com.mivara.app.account_mng.adapter.VideoTypeAdapter;
import com.mivara.app.account_mng.adapter.VideoTypeDetailAdapter;
import com.mivara.app.account_mng.entity.PayOrder;
import com.mivara.app.account_mng.entity.Video;
import com.mivara.app.account_mng.entity.VideoCommentVo;
import com.mivara.app.account_mng.entity.VideoModle;
import com.mivara.app.account_mng.entity.VideoPropertyVo;
import com.mivara.app.account_mng.entity.VideoTypeVo;
import com.mivara.app.account_mng.net.iview.IVideoCommentView;
import com.mivara.app.account_mng.net.persent.VideoCommentPersent;
import com.mivara.app.account_mng.pay.PaymentModeActivity;
import com.mivara.app.account_mng.util.HomeKeyWatcher;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.EnterpriseInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.nicevideoplayer.NiceUtil;
import com.mivara.app.yiqi.utils.nicevideoplayer.NiceVideoPlayer;
import com.mivara.app.yiqi.utils.nicevideoplayer.NiceVideoPlayerManager;
import com.mivara.app.yiqi.utils.nicevideoplayer.RecyclerVideoPlayerController;
import com.mivara.app.yiqi.view.SharedWxDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements IVideoCommentView so the presenter from oncreatPersenter sends each network result
 * back through the callback methods below; the empty callbacks are results that need no UI change.
 */
public class EnterpriseVideoCommentActivity extends MBaseActivity<IVideoCommentView, VideoCommentPersent> implements IVideoCommentView {
    @BindView(R.id.iv_press)
    View ivPress;
    @BindView(R.id.tv_unread_msg)
    TextView tvUnReadMsg;
    @BindView(R.id.rcl_video_type)
    RecyclerView rclVideoType;
    @BindView(R.id.lv_video)
    ListView lvVideo;
    @BindView(R.id.rl_no_comment_header)
    View rlNoCommentHeader;
    @BindView(R.id.rl_video_detail)
    View rlVideoRoot;
    @BindView(R.id.rcl_comment)
    RecyclerView rclComment;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_edit_root)
    View rlEditRoot;
    @BindView(R.id.hint_view_1)
    View hintView1;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_press_number)
    TextView tvPressNumber;
    @BindView(R.id.tv_play_number)
    TextView tvPlayNumber;
    @BindView(R.id.hint_view)
    View hintView;
    @BindView(R.id.view_no_comment_bg)
    View viewNoCommentBg;
    @BindView(R.id.tv_video_type)
    TextView tvVideoHeaderType;
    @BindView(R.id.title_bar)
    View titleBar;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mVideoPlayer;
    private VideoCommentAdapter commentAdapter;
    private VideoTypeAdapter videoTypeAdapter;
    private VideoTypeDetailAdapter typeAdapter;
    /**
     * Comments now on screen. It starts empty so size checks made before the first response see
     * zero, and each getCommentList call replaces it rather than adding to it.
     */
    private List<VideoCommentVo> commentVoList = new ArrayList();
    /**
     * Top margin of rlContent in pixels while no keyboard is shown, computed in
     * initDefaultViewLayout.
     */
    private int noKeyBoraderHeight;
    /**
     * Top margin of rlContent in pixels while the keyboard is shown, applied by
     * changeContentParment.
     */
    private int hasKeyBoraderHeight;
    private int navigationBarHeight;
    private boolean isFromXd;
    private RecyclerVideoPlayerController mController;
    private EnterpriseInfo enterpriseInfo;
    private int position;
    private VideoModle videoModel;
    /**
     * True while the layout is in its keyboard-open state; set by changeContentParment and
     * directly by the no-comment branch of the layout listener.
     */
    private boolean hasKeyBorad;
    private VideoTypeVo selectVideoType;
    private List<VideoModle> videoList;
    private List<VideoTypeVo> listVideoType;
    /**
     * Set by commentSuccess when the list was empty before sending, so the next keyboard close
     * hides the header once instead of showing it.
     */
    private boolean isFistComment;
    private EmployeeInfo employeeInfo;
    private boolean pressedHome;
    /**
     * Keyboard height estimate in pixels from the last layout pass; also used as the comment
     * list's top margin while the keyboard is open.
     */
    private int softHeight;
    private HomeKeyWatcher mHomeKeyWatcher;
    /**
     * Becomes true after the first comment list arrives, so the later reloads that commentSuccess
     * schedules do not call refreshVideo again.
     */
    private boolean queryVideoSuccess;
    private boolean queryCommentSuccess;
    /**
     * Video whose watch time savePlayVideoTime reports; it must point at the outgoing video before
     * videoModel is replaced.
     */
    private VideoModle preVideoModel;
    private SharedWxDialog sharedWxDialog;
    private BroadercastPay payReceiver;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private CountDownTimer nextVoideTimer;
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    private Date createDate;
    /**
     * Id last asked for by the controller's detail action; once set, getVideoDetail ignores
     * responses for any other id.
     */
    private String parentVideoId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_experience_comment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        createDate = new Date();
        // headHeight comes from MBaseActivity. When it is positive the title bar takes that
        // height, and initDefaultViewLayout adds it to both content margins.
        if (headHeight > 0) {
            ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
            layoutParams.height = headHeight;
            titleBar.setLayoutParams(layoutParams);
        }
        isFromXd = getIntent().getBooleanExtra("isFromXd", false);
        // With isFromXd the comment input is hidden, and initListener skips installing the
        // keyboard listener.
        if (isFromXd) {
            rlEditRoot.setVisibility(View.GONE);
        }
        // Binds the type adapter before any data exists; listVideoType is still null here, and
        // getVideoTypeList later supplies the list through setNewData.
        updateVideoType();
        enterpriseInfo = DbManager.getInstance().getEnterpriseInfo(true);
        tvSend.setEnabled(false);
        position = getIntent().getIntExtra("position", -1);
        videoModel = (VideoModle) getIntent().getSerializableExtra("videoModel");
        // The loading indicator stays up until getCommentList or an error callback dismisses it;
        // playback waits for that first comment response.
        showLoading();
        requestComment();
        // Sets the resting top margin of rlContent and caches the heights that the keyboard
        // listener reads.
        initDefaultViewLayout();
        persenter.queryVideoTypeList(new HashMap<>());
    }

    @Override
    protected VideoCommentPersent oncreatPersenter() {
        return new VideoCommentPersent();
    }

    @OnClick({R.id.rl_no_comment_header, R.id.rl_share, R.id.iv_press, R.id.tv_send, R.id.iv_comment, R.id.iv_banner, R.id.iv_dismisss, R.id.hint_view, R.id.hint_view_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Taps outside the panel close it. If the keyboard is up it is closed first, and the
            // panel is hidden 100 ms later, once the keyboard has begun to close.
            case R.id.hint_view_1:
            case R.id.rl_no_comment_header:
            case R.id.hint_view:
                if (hasKeyBorad) {//有弹出键盘时
                    closeKeyboard();
                    rlContent.postDelayed(()-> closeCommentView(), 100);
                } else
                    closeCommentView();
                break;
            case R.id.iv_dismisss:
                rlVideoRoot.setVisibility(View.GONE);
                break;
            case R.id.iv_press:
                // An already selected icon ignores the tap, so this button raises the count at
                // most once.
                if (ivPress.isSelected())
                    return;
                thumbUpVideo();
                break;
            case R.id.iv_banner:
                startActivity(new Intent(this, CollectionActivity.class));
                break;
            case R.id.iv_comment:
                // When comments exist the icon toggles the full comment list; when there are none
                // it toggles only the empty-state header and its background.
                if (null != commentVoList && commentVoList.size() > 0) {
                    if (rclComment.getVisibility() == View.GONE) {
                        hintView1.setVisibility(View.VISIBLE);
                        rclComment.setVisibility(View.VISIBLE);
                        hintView.setVisibility(View.VISIBLE);
                        rlNoCommentHeader.setVisibility(View.VISIBLE);
                        viewNoCommentBg.setVisibility(View.GONE);
                        // Opening the list while the unread badge shows asks the server to mark
                        // messages read; refreshReadMsgSuccess then hides the badge.
                        if (tvUnReadMsg.getVisibility() == View.VISIBLE)
                            persenter.refreshMsgNumber(enterpriseInfo.getEnterpriseid());
                    } else {
                        if (hasKeyBorad) {//有弹出键盘时
                            closeKeyboard();
                            rlContent.postDelayed(()-> closeCommentView(), 100);
                        } else
                            closeCommentView();
                    }

                } else {
                    if (rlNoCommentHeader.getVisibility() == View.VISIBLE) {
                        rlNoCommentHeader.setVisibility(View.GONE);
                        viewNoCommentBg.setVisibility(View.GONE);
                    } else {
                        rlNoCommentHeader.setVisibility(View.VISIBLE);
                        viewNoCommentBg.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.tv_send:
                // tvSend is enabled only while the box has text (see initListener). The text is
                // read into the request before the box is cleared.
                HashMap<String, String> map = new HashMap();
                map.put("orgId", enterpriseInfo.getEnterpriseid());
                map.put("content", etComment.getText().toString());
                persenter.requestComment(map);
                etComment.setText("");
                break;
            case R.id.rl_share:
                showShareDialog();
                break;
        }

    }

    /**
     * Sends the thumbs-up request and updates the UI at once without waiting for the reply: it
     * selects the icon, tells the controller and adds one to the local count. The controller's
     * onThumbUpVideo also calls this, and that path does not check ivPress's selected state.
     */
    private void thumbUpVideo() {
        HashMap<String, String> map = new HashMap();
        map.put("id", videoModel.getId());
        map.put("orgId", enterpriseInfo.getEnterpriseid());
        persenter.requestPressGreate(map);
        ivPress.setSelected(true);
        if (null != mController)
            mController.setIsThumbUp(true);
        videoModel.setUpNum(videoModel.getUpNum() + 1);
        if (videoModel.getUpNum() > 9999) {
            float currentNum = TimeUtil.formatFloatOneDecimal(videoModel.getUpNum() / 10000);
            tvPressNumber.setText(currentNum + "w");
        } else
            tvPressNumber.setText(((int) videoModel.getUpNum()) + "");
    }

    /**
     * Hides every part of the comment panel. The null guard lets the 100 ms delayed call from
     * onViewClicked return if the view reference is null by then.
     */
    private void closeCommentView() {
        if (null == rlNoCommentHeader)
            return;
        rlNoCommentHeader.setVisibility(View.GONE);
        viewNoCommentBg.setVisibility(View.GONE);
        hintView1.setVisibility(View.GONE);
        rclComment.setVisibility(View.GONE);
        hintView.setVisibility(View.GONE);
    }

    /**
     * Reports one play to the server and adds it locally, using the same 9999 threshold and "w"
     * format as the thumbs-up count. Only refreshVideo calls it, and only for videos that count as
     * paid.
     */
    private void updatePlayNumber() {
        persenter.addVideoPlayNumber(videoModel.getId(), enterpriseInfo.getEnterpriseid());
        videoModel.setPlayNum(videoModel.getPlayNum() + 1);
        if (videoModel.getPlayNum() > 9999) {
            float currentNum = TimeUtil.formatFloatOneDecimal(videoModel.getPlayNum() / 10000);
            tvPlayNumber.setText(currentNum + "w");
        } else
            tvPlayNumber.setText(((int) videoModel.getPlayNum()) + "");
    }

    /**
     * Rebuilds the player for the current videoModel: it sets the thumbs-up state and formatted
     * counts, builds a Video holder, creates the controller if needed, rewires its listener and
     * media, then plays or stops according to payment state.
     */
    private void refreshVideo() {
        // Counts as thumbed up only when the path-times record exists and its upFabulous value is
        // "1".
        boolean isThumbUp = null != videoModel.getTyVideoPathTimesList() && "1".equals(videoModel.getTyVideoPathTimesList().getUpFabulous());
        ivPress.setSelected(isThumbUp);
        float upNum = videoModel.getUpNum();
        float playNum = videoModel.getPlayNum();
        // Example: upNum 12345 gives the float 1.2345, which TimeUtil reduces to one decimal
        // before "w" is appended. Values of 9999 or less are shown as a truncated whole number.
        if (upNum > 9999) {
            float currentNum = TimeUtil.formatFloatOneDecimal(upNum / 10000);
            tvPressNumber.setText(currentNum + "w");
        } else
            tvPressNumber.setText(((int) upNum) + "");
        if (playNum > 9999) {
            float currentNum = TimeUtil.formatFloatOneDecimal(playNum / 10000);
            tvPlayNumber.setText(currentNum + "w");
        } else
            tvPlayNumber.setText(((int) playNum) + "");
        // The hasPay argument groups as A || (B && C): it is true when statu2 is not "1", or when
        // the times record exists and its statu is not "0". The length passed is getLongTimes()
        // times 1000, so 90 becomes 90000.
        Video video = new Video(videoModel.getTitle(), videoModel.getLongTimes() * 1000, ImageUtil.getImagePath(videoModel.getCoverPath()), ImageUtil.getImagePath(videoModel.getPath()), !"1".equals(videoModel.getStatu2()) || null != videoModel.getTyVideoPathTimesList() && !"0".equals(videoModel.getTyVideoPathTimesList().getStatu()), videoModel.getId());
        // The controller is created once and reused when the video changes; only its listener and
        // media settings are replaced below.
        if (null == mController) {
            mController = new RecyclerVideoPlayerController(this);
            mVideoPlayer.setController(mController);
            mController.setSlideEnable(true);
            mController.setHasBackIv(true);
            mController.setHasTimmer(true);
        }
        mController.setVideoStatusListener(new RecyclerVideoPlayerController.OnVideoStatusChangeListener() {
            @Override
            public void onVideoComplete() {
                // Completion arms the 5-second timer that requests the next video.
                autoPlayNextVideoTimer();
            }

            @Override
            public void cancleAutoPlayNextVideo() {
                canclePlayNextVideoTimer();
            }

            @Override
            public void onPlayVideoDetail(String id) {
                if (TextUtils.isEmpty(id))
                    return;
                // Records the requested id so that getVideoDetail drops responses for any other
                // video.
                parentVideoId = id;
                persenter.requestVideoDetail(id, enterpriseInfo.getEnterpriseid());
            }

            @Override
            public void toPay() {
                // Payment starts with an order request, and getPayOrder opens the payment screen
                // when the order returns.
                HashMap<String, String> map = new HashMap();
                map.put("videoId", videoModel.getId());
                map.put("phone", enterpriseInfo.getPhone());
                map.put("orgId", enterpriseInfo.getEnterpriseid());
                persenter.requestVideoPayOrder(map);
                showLoading();
            }

            @Override
            public void onThumbUpVideo() {
                thumbUpVideo();
            }
        });
        mController.setCurVideoModle(videoModel);
        mController.setTitle(video.getTitle());
        mController.setLenght(video.getLength());
        mController.setHasPay(video.getHasPay());
        mController.setIsThumbUp(isThumbUp);
        Glide.with(getBaseContext())
                .load(video.getImageUrl())
                .placeholder(R.drawable.no_photo)
                .fitCenter()
                .dontAnimate()
                .into(mController.imageView());
        mController.setVideoUrl(video.getVideoUrl());
        mVideoPlayer.setUp(video.getVideoUrl(), null);
        // A paid video counts a play and starts after 600 ms. If the player reports a change of
        // video, the outgoing video's watch time is saved before changeVideo, while preVideoModel
        // still refers to it.
        if (video.getHasPay()) {
            updatePlayNumber();
            mVideoPlayer.postDelayed(() -> {
                // Guards against the player field being null by the time the delayed task runs.
                if (null == mVideoPlayer)
                    return;
                if (mVideoPlayer.isChangeVideo()) {
                    savePlayVideoTime();
                    mVideoPlayer.changeVideo();
                }
                else
                    mVideoPlayer.start();
            }, 600);
        } else {
            // An unpaid video is not started. If it replaces another video, the old one is paused,
            // its watch time saved and the controller reset.
            if (mVideoPlayer.isChangeVideo()) {
                mVideoPlayer.pause();
                savePlayVideoTime();
                mController.reset();
            }
        }

    }

    /**
     * Reports watch data for preVideoModel, not videoModel, so callers set preVideoModel to the
     * outgoing video before they switch. stayTimes comes from the controller's play-time handler,
     * and nothing is sent when both it and the saved position are zero.
     */
    private void savePlayVideoTime() {
        if (null != mController && null != mController.getPlayTimeHandler() && null != preVideoModel) {
            int playTime = mController.getPlayTimeHandler().getStayVideoTime();
            int savedPlayVideoTime = (int) NiceUtil.getSavedPlayMaxPosition(this, ImageUtil.getImagePath(preVideoModel.getPath()));
            if (playTime == 0 && savedPlayVideoTime == 0)
                return;
            HashMap map = new HashMap();
            map.put("stayTimes", playTime + "");
            map.put("videoId", preVideoModel.getId());
            map.put("orgId", enterpriseInfo.getEnterpriseid());
            map.put("id", null == preVideoModel.getTyVideoPathTimesList() ? "" : preVideoModel.getTyVideoPathTimesList().getId());
            // saved position is a percentage of the video length
            map.put("lookTimes", savedPlayVideoTime * preVideoModel.getLongTimes() / 100 + "");
            // Example: a saved position of 40 and longTimes 300 give lookTimes 40 * 300 / 100 =
            // 120. After the request the controller's stay-time count is reset for the next video.
            persenter.saveVideoPlayTime(map);
            mController.resetPlayTimeCount();
        }

    }

    /**
     * Queries comments by enterprise id under the key orgIdc. The presenter null check covers the
     * delayed reloads that commentSuccess schedules.
     */
    private void requestComment() {
        if (null == persenter)
            return;
        HashMap<String, String> map = new HashMap();
        map.put("orgIdc", enterpriseInfo.getEnterpriseid());
        persenter.queryComment(map);
    }

    private void updateComment() {
        // The first call creates the adapter and binds it to the list; later calls hand the
        // adapter the replaced list.
        if (null == commentAdapter) {
            commentAdapter = new VideoCommentAdapter(commentVoList, false);
            rclComment.setLayoutManager(new LinearLayoutManager(this));
            commentAdapter.bindToRecyclerView(rclComment);
            commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            });
        } else
            commentAdapter.setNewData(commentVoList);
    }

    /**
     * Fills the list of videos for the chosen type. Tapping an entry closes the panel, stores the
     * player position of the outgoing video under its resolved path and switches to the tapped
     * video.
     */
    private void updateVideoTypeDetail() {
        if (null == typeAdapter) {
            typeAdapter = new VideoTypeDetailAdapter(this, videoList);
            lvVideo.setAdapter(typeAdapter);
            lvVideo.setOnItemClickListener((parent, view, position, id) -> {
                rlVideoRoot.setVisibility(View.GONE);
                // preVideoModel must point at the outgoing video before refreshVideo, so that
                // savePlayVideoTime reports against it.
                preVideoModel = videoModel;
                if (preVideoModel != null)
                    NiceUtil.savePlayPosition(this, ImageUtil.getImagePath(preVideoModel.getPath()), mVideoPlayer.getCurrentPosition());
                videoModel = videoList.get(position);
                refreshVideo();
            });
        } else
            typeAdapter.setNewData(videoList);
    }

    private void updateVideoType() {
        if (null == videoTypeAdapter) {
            rclVideoType.setLayoutManager(new LinearLayoutManager(this));
            videoTypeAdapter = new VideoTypeAdapter(listVideoType);
            videoTypeAdapter.bindToRecyclerView(rclVideoType);
            // Only taps on rl_type_root load that type's videos. The chosen type is kept so
            // getVideoTypeDetailList can build its header.
            videoTypeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.rl_type_root) {
                    selectVideoType = listVideoType.get(position);
                    HashMap<String, String> map = new HashMap();
                    map.put("type", listVideoType.get(position).getId());
                    map.put("orgId", enterpriseInfo.getEnterpriseid());
                    persenter.queryVideoTypeDetailList(map);
                    showLoading();
                }
            });
        } else
            videoTypeAdapter.setNewData(listVideoType);
    }

    @Override
    protected void initListener() {
        // The send button's style and enabled state follow whether the input box holds any text.
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    tvSend.setBackgroundResource(R.drawable.box_white_border);
                    tvSend.setTextColor(getResources().getColor(R.color.gray_font));
                    tvSend.setEnabled(false);
                } else {
                    tvSend.setBackgroundResource(com.hyphenate.easeui.R.drawable.ease_chat_send_btn_selector);
                    tvSend.setTextColor(getResources().getColor(R.color.white));
                    tvSend.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The home-key watcher sets pressedHome and is stopped in onPause once the activity is
        // finishing.
        mHomeKeyWatcher = new HomeKeyWatcher(this);
        mHomeKeyWatcher.setOnHomePressedListener(() -> {
            pressedHome = true;
        });
        pressedHome = false;
        mHomeKeyWatcher.startWatch();
        if (!isFromXd) {
            globalLayoutListener = () -> {
                Rect r = new Rect();
                rlContent.getWindowVisibleDisplayFrame(r);
                // Root height minus the bottom of the visible frame minus the navigation bar.
                // Example: root 2340, visible bottom 1400 and navigation bar 120 give 820, above
                // the 180-pixel threshold, so the keyboard counts as open.
                softHeight = rlContent.getRootView().getHeight() - (r.bottom) - navigationBarHeight;
                // Layout passes during fullscreen playback leave the panel unchanged.
                if (null != mController && mController.isFullScreen()) {
                    return;
                }
                if (softHeight > 180) {
                    // Keyboard opened with comments present: the whole panel is shown, scrolled up
                    // by the keyboard height, and changeContentParment applies the keyboard
                    // margins.
                    if (!hasKeyBorad && commentVoList.size() != 0) {
                        hintView1.setVisibility(View.VISIBLE);
                        rclComment.setVisibility(View.VISIBLE);
                        hintView.setVisibility(View.VISIBLE);
                        rlNoCommentHeader.setVisibility(View.VISIBLE);
                        viewNoCommentBg.setVisibility(View.GONE);
                        rlContent.scrollTo(0, softHeight);
                        changeContentParment(true);
                    } else if (!hasKeyBorad) {
                        rlNoCommentHeader.setVisibility(View.VISIBLE);
                        viewNoCommentBg.setVisibility(View.VISIBLE);
                        hasKeyBorad = true;
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlNoCommentHeader.getLayoutParams();
                        layoutParams.topMargin = softHeight;
                        rlNoCommentHeader.setLayoutParams(layoutParams);
                        layoutParams = (RelativeLayout.LayoutParams) rlContent.getLayoutParams();
                        layoutParams.topMargin = noKeyBoraderHeight;
                        rlContent.setLayoutParams(layoutParams);
                        layoutParams = (RelativeLayout.LayoutParams) rclComment.getLayoutParams();
                        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        rclComment.setLayoutParams(layoutParams);
                        rlContent.scrollTo(0, softHeight);
                    }

                } else {
                    // Keyboard closed: resting margins and scroll are restored. After a first
                    // comment the header is hidden once; otherwise it stays visible only while
                    // comments exist.
                    if (hasKeyBorad) {
                        if (isFistComment) {
                            isFistComment = false;
                            rlNoCommentHeader.setVisibility(View.GONE);
                        } else
                            rlNoCommentHeader.setVisibility(commentVoList.size() != 0 ? View.VISIBLE : View.GONE);
                        viewNoCommentBg.setVisibility(View.GONE);
                        changeContentParment(false);
                        rlContent.scrollTo(0, 0);
                    }
                }
            };
            rlContent.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 8 is the payment screen opened in getPayOrder. A result of 10 reloads the
        // video detail so refreshVideo sees the new payment state.
        if (requestCode == 8 && resultCode == 10 && null != videoModel) {
            persenter.requestVideoDetail(videoModel.getId(), enterpriseInfo.getEnterpriseid());
        }
    }


    @Override
    public void commentSuccess() {
        // Records whether the list was empty before the reload, for the keyboard listener's close
        // branch.
        isFistComment = null == commentVoList || commentVoList.size() == 0;
        // Schedules one delayed reload in addition to the immediate one: 31 s when there were no
        // comments, 21 s for one, and 11 s otherwise.
        tvSend.postDelayed(() -> requestComment(), null == commentVoList || commentVoList.size() == 0 ? 31000L : commentVoList.size() == 1 ? 21000L : 11000L);
        requestComment();
    }

    @Override
    public void refreshReadMsgSuccess() {
        tvUnReadMsg.setText("");
        tvUnReadMsg.setVisibility(View.GONE);
    }

    @Override
    public void getCommentList(List<VideoCommentVo> data, int unreadNum) {
        // If the list is open, new comments are marked read at once. Otherwise a non-zero unread
        // count appears on the badge, capped so that 150 shows "99+" and 42 shows "42".
        dismissLoading();
        if (rclComment.getVisibility() == View.VISIBLE)
            persenter.refreshMsgNumber(enterpriseInfo.getEnterpriseid());
        if ((rclComment.getVisibility() != View.VISIBLE) && unreadNum != 0) {
            tvUnReadMsg.setText(unreadNum > 99 ? "99+" : unreadNum + "");
            tvUnReadMsg.setVisibility(View.VISIBLE);
        } else {
            tvUnReadMsg.setText("");
            tvUnReadMsg.setVisibility(View.GONE);
        }
        // Only the first comment response starts the video. preVideoModel is set to the same video
        // so that a first savePlayVideoTime has a target.
        if (!queryCommentSuccess) {
            preVideoModel = videoModel;
            refreshVideo();
        }
        queryCommentSuccess = true;
        this.commentVoList = data;
        updateComment();
    }

    @Override
    public void getVideoDetail(VideoModle vm) {
        if (null == vm)
            return;
        // With no parentVideoId any detail is accepted; once one is set, only a detail whose id
        // matches it replaces the current video.
        if (TextUtils.isEmpty(parentVideoId)) {
            preVideoModel = videoModel;
            videoModel = vm;
            refreshVideo();
        } else if (parentVideoId.equals(vm.getId())) {
            preVideoModel = videoModel;
            videoModel = vm;
            refreshVideo();
        }
    }

    @Override
    public void getVideoTypeDetailList(List<VideoModle> vml) {
        // Shows the type's video panel with a header built from the type name and getMaxNum(),
        // then binds the returned list.
        dismissLoading();
        if (null != selectVideoType)
            tvVideoHeaderType.setText(selectVideoType.getTypeName() + " 共" + selectVideoType.getMaxNum() + "集");
        rlVideoRoot.setVisibility(View.VISIBLE);
        videoList = vml;
        updateVideoTypeDetail();
    }

    @Override
    public void addPlayNumberSuccess() {

    }

    @Override
    public void getPressGreate() {

    }

    @Override
    public void savePlayTimeSuccess() {

    }

    @Override
    public void updateDurationTimeSuccess() {

    }

    @Override
    public void getVideoTypeList(List<VideoTypeVo> vml) {
        // Replaces the type list, and updateVideoType passes it to the adapter created in
        // initView.
        this.listVideoType = vml;
        updateVideoType();
    }

    @Override
    public void getPayOrder(PayOrder entity) {
        // Registers the payment receiver on the first order only. It then opens the payment screen
        // with the order's time, phone and id and the video's price; the result returns through
        // onActivityResult with request code 8.
        dismissLoading();
        if (payReceiver == null) {
            payReceiver = new BroadercastPay();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.mivara.app.a.lrf.activity.EnterpriseVideoCommentActivity");
            registerReceiver(payReceiver, filter);
        }
        YqApplication.getInstance().spUtilPhone.putString("ENTRANCE", "4");
        Intent intent = new Intent(this, PaymentModeActivity.class);
        intent.putExtra("time", entity.getCreateTime());
        intent.putExtra("money", videoModel.getPrice());
        intent.putExtra("phone", entity.getPhone());
        intent.putExtra("orderid", entity.getOrder_id());
        startActivityForResult(intent, 8);
    }

    @Override
    public void getNetInfo(String data) {
        // Each generic response or error callback dismisses the loading indicator, so a failed
        // request does not leave it on screen.
        dismissLoading();
    }

    @Override
    public void getNetResultCode(int errCode, String msg) {
        dismissLoading();
        getNetErrorCode(errCode, msg);
    }

    @Override
    public void getNetError(String msg) {
        dismissLoading();
        showWarning(msg, 1);
    }

    /**
     * Any broadcast on the registered action reloads the current video's detail. This is a second
     * path, besides onActivityResult, by which a payment refreshes the player.
     */
    public class BroadercastPay extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != videoModel) {
                persenter.requestVideoDetail(videoModel.getId(), enterpriseInfo.getEnterpriseid());
            }
        }
    }

    /**
     * 初始化View的大小
     */
    private void initDefaultViewLayout() {
        // Example with headHeight 0: the resting margin is dp2px(20 + 203 + 43) = dp2px(266) and
        // the keyboard margin is dp2px(20). When headHeight is set, the 20 dp is dropped and
        // headHeight pixels are added to both.
        noKeyBoraderHeight = DisplayUtil.dp2px(this, (headHeight == 0 ? 20 : 0) + 203 + 43) + headHeight;
        hasKeyBoraderHeight = DisplayUtil.dp2px(this, (headHeight != 0 ? 0 : 20)) + headHeight;
        navigationBarHeight = DisplayUtil.getNavigationBarHeightIfRoom(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlContent.getLayoutParams();
        layoutParams.topMargin = noKeyBoraderHeight;
        rlContent.setLayoutParams(layoutParams);
    }

    /**
     * Switches between keyboard and resting layout. It sets the content's top margin and the
     * comment list's top margin and height, and clears the header margin to undo the softHeight
     * offset that the no-comment branch of the layout listener applies.
     */
    private void changeContentParment(boolean hasKeyBorad) {
        this.hasKeyBorad = hasKeyBorad;
        //根布局大小
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlContent.getLayoutParams();
        layoutParams.topMargin = hasKeyBorad ? hasKeyBoraderHeight : noKeyBoraderHeight;
        rlContent.setLayoutParams(layoutParams);
        //评论布局大小
        layoutParams = (RelativeLayout.LayoutParams) rclComment.getLayoutParams();
        layoutParams.topMargin = hasKeyBorad ? softHeight : 0;
        layoutParams.height = hasKeyBorad ? RelativeLayout.LayoutParams.MATCH_PARENT : RelativeLayout.LayoutParams.WRAP_CONTENT;
        rclComment.setLayoutParams(layoutParams);
        //发布评论 header
        layoutParams = (RelativeLayout.LayoutParams) rlNoCommentHeader.getLayoutParams();
        layoutParams.topMargin = 0;
        rlNoCommentHeader.setLayoutParams(layoutParams);
        // Entering the keyboard layout also marks messages read when the unread badge is showing.
        if (hasKeyBorad && tvUnReadMsg.getVisibility() == View.VISIBLE)
            persenter.refreshMsgNumber(enterpriseInfo.getEnterpriseid());
    }

    /**
     * The dialog is created once, but its listener is set again on each show so that it uses the
     * current videoModel. Both choices share a web-page link built from the video, enterprise and
     * employee ids, and the friend link also carries the server URL.
     */
    private void showShareDialog() {
        if (null == sharedWxDialog)
            sharedWxDialog = new SharedWxDialog(this);
        sharedWxDialog.setOnSharedClickListener(data -> {
            switch (data) {
                case 0://微信朋友圈
                    Platform.ShareParams spP = new Platform.ShareParams();
                    spP.setShareType(Platform.SHARE_WEBPAGE);
                    spP.setTitle(videoModel.getTitle());
                    spP.setText(videoModel.getSubtitle());
                    spP.setImageUrl(ImageUtil.getImagePath(videoModel.getCoverPath()));
                    spP.setUrl(YqConstants.getSERVERREAL() + YqConstants.API_SHARED_VIDEO_URL + "?videoId=" + videoModel.getId() + "&orgId=" + enterpriseInfo.getEnterpriseid() + "&empId=" + employeeInfo.getEmployeeid());
                    Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
                    platform.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {

                        }
                    });
                    platform.share(spP);
                    break;
                case 1://微信好友
                    Platform.ShareParams spF = new Platform.ShareParams();
                    spF.setShareType(Platform.SHARE_WEBPAGE);
                    spF.setTitle(videoModel.getTitle());
                    spF.setText(videoModel.getSubtitle());
                    spF.setImageUrl(ImageUtil.getImagePath(videoModel.getCoverPath()));
                    spF.setUrl(YqConstants.getSERVERREAL() + YqConstants.API_SHARED_VIDEO_URL + "?videoId=" + videoModel.getId() + "&orgId=" + enterpriseInfo.getEnterpriseid() + "&url=" + YqConstants.SERVER_URL + "&empId=" + employeeInfo.getEmployeeid());
                    Platform platform1 = ShareSDK.getPlatform(Wechat.NAME);
                    platform1.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {

                        }
                    });
                    platform1.share(spF);
                    break;
            }
        });
        sharedWxDialog.show();
    }

    @Override
    public void finish() {
        // Before closing, sends the outgoing video's watch data and the seconds elapsed since
        // initView set createDate.
        savePlayVideoTime();
        Date nowDate = new Date();
        long diff = nowDate.getTime() - createDate.getTime();
        // The whole elapsed time is sent in seconds. For example, 125,000 ms gives lookTime
        // "125".
        long second = diff / 1000;//秒
        HashMap map = new HashMap();
        map.put("lookTime", second + "");
        persenter.updateDurationTime(map);
        super.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Release work runs only when finishing, so a plain pause keeps the player, home watcher
        // and payment receiver. Pending messages on the controller's play-time handler are removed
        // before the player is released.
        if (isFinishing()) {
            if (null != mController && null != mController.getPlayTimeHandler())
                mController.getPlayTimeHandler().removeCallbacksAndMessages(null);
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
            mHomeKeyWatcher.stopWatch();
            if (null != payReceiver)
                unregisterReceiver(payReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 自动播放下一个视频的timer
     */
    private void autoPlayNextVideoTimer() {
        // Created once and restarted on each completion. The 8000 ms tick interval is longer than
        // the 5000 ms duration, so CountDownTimer delivers no tick and onFinish runs about 5
        // seconds after start, asking for the video after the current one.
        if (null == nextVoideTimer) {
            nextVoideTimer = new CountDownTimer(5000L, 8000L) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    if (null != persenter)
                        persenter.requestNextVideoDetail(videoModel.getId(), enterpriseInfo.getEnterpriseid());
                }
            };
        }
        nextVoideTimer.start();
    }

    /**
     * 退出播放取消自动播放下一个视频
     */
    private void canclePlayNextVideoTimer() {
        // Does nothing if no timer has been created yet.
        if (null != nextVoideTimer)
            nextVoideTimer.cancel();
    }

}
