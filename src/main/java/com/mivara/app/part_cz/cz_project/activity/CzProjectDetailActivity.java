/*
 * Shows one project's details with a comment thread beneath them. initData sends the detail
 * request, and its callback getCzProjectDetail fills the header, decides from the state code and
 * the current employee's role which actions and inputs are visible, starts the countdown and then
 * asks for page 1 of the chat. CzProDetailPersent answers through the ICzProDetailView callbacks,
 * and the loading indicator is dismissed once both the detail flag and the chat flag are set.
 * Voice, photo and video messages are uploaded first and then posted with addChat, while text is
 * posted directly; a posted message leads to a page-1 reload. Menu dialogs lead to edit, copy,
 * restart, state change and delete flows, and finish reports back to the caller with result 5, or
 * keeps result 6 when something changed.
 */
package com.mivara.app.part_cz.cz_project.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.home.dialog.PermissioPopup;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_project.adapter.ChatAdapter;
import com.mivara.app.part_cz.cz_project.adapter.Member30DpAdapter;
import com.mivara.app.part_cz.cz_project.adapter.PicAndVideoAdapter;
import com.mivara.app.part_cz.cz_project.adapter.VoiceItemAdapter;
import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.part_cz.cz_project.entity.CzProject;
import com.mivara.app.part_cz.cz_project.entity.EmpInfo;
import com.mivara.app.part_cz.cz_project.entity.PicOrVideoModle;
import com.mivara.app.part_cz.cz_project.net.iView.ICzProDetailView;
import com.mivara.app.part_cz.cz_project.net.persent.CzProDetailPersent;
import com.mivara.app.part_cz.cz_project.view.ChatPhotoListener;
import com.mivara.app.part_cz.cz_project.view.ChatVoiceManager;
import com.mivara.app.part_cz.cz_project.view.VoiceSoundButton;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.wagesgroup.WagesGroupMemberActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.receiver.HeadVoiceReceiver;
import com.mivara.app.yiqi.table.CCEmpInfo;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.TextUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.ChatPopuWindow;
import com.mivara.app.yiqi.widgets.CzProCommitDialog;
import com.mivara.app.yiqi.widgets.CzRunningDialog;
import com.mivara.app.yiqi.widgets.FourItemDialog;
import com.mivara.app.yiqi.widgets.record.widget.MyChatInputMenu;
import com.mivara.app.yiqi.widgets.record.widget.MyVoiceRecorderView;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.ralledor.app.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Every chat, confirm, delete and upload path reads czProject, which stays null until
 * getCzProjectDetail first assigns it, and employeeInfo, which initView loads.
 */
public class CzProjectDetailActivity extends MBaseActivity<ICzProDetailView, CzProDetailPersent> implements ICzProDetailView {
    private AlertDialog changeStateDialog,deleteDialog;
    private CzRunningDialog runningDialog;
    private FourItemDialog loseDialog;
    private ThreeItemDialog successDialog;
    private ThreeItemDialog editDialog;
    private CzProCommitDialog confirmDialog;
    private EmployeeInfo employeeInfo;
    private ChatAdapter chatAdapter;
    private CzProject czProject;
    /**
     * The chat callback sets isChatLoad and the detail callback sets isDetailLoad; neither flag is
     * ever cleared. Whichever response arrives second dismisses the loading shown by initData, and
     * after both have arrived each later callback dismisses it straight away.
     */
    private boolean isChatLoad;
    private boolean isDetailLoad;
    private String proID;
    private String searchStr;
    private Date endDate;
    /**
     * List position that the caller passes in, default -1; finish hands it back unchanged together
     * with readChatNumber.
     */
    private int position;
    private HashMap<String, String> detailMap;
    private HashMap<String, String> chatMap;
    private PermissioPopup permissioPopup;
    /**
     * Running sum of the counts passed to getChatContent, handed back to the caller from finish.
     */
    private int readChatNumber;
    @BindView(R.id.iv_add_histroy)
    View ivAddHistroy;
    /**
     * Once true, finish no longer replaces the result 6 that was set alongside it with result 5.
     */
    private boolean isChangeState;
    private ChatPopuWindow chatPopuWindow;
    private PicAndVideoAdapter picAdapter;
    private List<PicOrVideoModle> updatephotos = new ArrayList<>();
    private View lineVoice;
    View lineHistroy;
    View lineJoin;
    View lineChaoSong;
    RecyclerView rclPhoto;
    RecyclerView rclJoinMember;
    LinearLayout showLinear;
    ImageView ivDownOrUp;
    LinearLayout llHistory;
    private ArrayList<OaSalaryOne> listSleMate = new ArrayList<>();
    private ArrayList<OaSalaryOne> ccEmpInfos = new ArrayList<>();
    private ArrayList<OaSalaryOne> allCcEmpInfos = new ArrayList<>();
    private ArrayList<OaSalaryOne> listSleAllMate = new ArrayList<>();
    CustomCircleImageView ivCreator;
    CustomCircleImageView ivMaster;
    TextView tvCreatorAvator;
    TextView tvMasterAvator;
    TextView tvMasterName;
    TextView tvCreateName;
    TextView tvTaskName;
    TextView tvMaxValue;
    TextView tvJoinNum;
    TextView tvStartTime;
    TextView tvEndTime;
    RelativeLayout rlMemberJoin;
    RelativeLayout rlMemberChaosong;
    TextView tvCzStandard;
    TextView timeDayTv;
    TextView timeHourTv;
    TextView timeMinuteTv;
    TextView timeSecondTv;
    TextView tvRestInfo;
    TextView tvHistroy;
    ImageView imgState;
    private VoiceItemAdapter voiceItemAdapter;
    private List<ChatModle> voiceList = new ArrayList<>();
    private RecyclerView rclVoice;
    private ClipboardManager clipboardManager;
    private TimmerHandler timmerHandler;
    @BindView(R.id.my_input_menu)
    MyChatInputMenu myInputMenu;
    @BindView(R.id.my_voice_recorder)
    MyVoiceRecorderView myVoiceRecorder;

    @BindView(R.id.msgActionBarLabTitle)
    TextView msgActionBarLabTitle;
    @BindView(R.id.feedBackActionBarText)
    RelativeLayout feedBackActionBarText;
    @BindView(R.id.msgActionBarBoxMore)
    RelativeLayout rlFilter;
    @BindView(R.id.rl_title)
    View rlTitle;

    @BindView(R.id.rl_root)
    View rlRoot;
    @BindView(R.id.rlc_chat)
    RecyclerView rlcChat;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * Adapter data index of the message picked by long press. deleteChatResult removes that index
     * unless the copy or save action has reset it to -1.
     */
    private int deleteChatPosition;
    /**
     * Snapshot, taken at the end of getCzProjectDetail, of whether the add button ended up
     * visible. The touch, keyboard and panel handlers only show or hide ivAddHistroy while this is
     * true, so they never reveal a button that the detail rules hid.
     */
    private boolean isShowAddHistroy;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    RecyclerView rclChasongMember;
    TextView taskChaosongNum;
    TextView taskChaosong;
    LinearLayout llChaosong;
    private ArrayList<String> morePhotolist;
    private ArrayList<ChatModle> chatList = new ArrayList<>();
    /**
     * Next chat page to request. It is reset to 1 before a full reload and incremented in
     * getChatContent after each page arrives.
     */
    private int chatPage = 1;
    private boolean loadMultiplePhoto;
    /**
     * Photo count announced by onCompressStart; the batch upload fires once morePhotolist reaches
     * this size.
     */
    private int loadMultiplePhotoSize;
    private String uploadPicPath;
    /**
     * Video flow state: the thumbnail and the video upload in parallel, each callback records its
     * URL and flag, and the callback that finishes second posts the combined message.
     */
    private boolean loadVideoSuccess;
    private boolean loadVideoPicSuccess;
    private String videoPhotoUrl;
    private String videoUrl;
    private boolean loadVideo;
    /**
     * Recording length handed over by the recorder callback and sent as audioLength once the voice
     * file upload returns.
     */
    private int voiceTimeLength;
    private Member30DpAdapter sleChaoSongAdapter;
    private Member30DpAdapter sleMateAdapter;

    @Override
    protected void initView() {
        msgActionBarLabTitle.setText(R.string.title_czxm);
        // The ids of this employee fill every request and drive the role checks in
        // getCzProjectDetail and showInputMenu.
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        // searchStr is used only to highlight matches in the name and standard texts. If proID is
        // empty, initData sends nothing.
        searchStr = getIntent().getStringExtra("searchStr");
        proID = getIntent().getStringExtra("proID");
        position = getIntent().getIntExtra("position", -1);
        // Creates the chat adapter and inflates its header, which assigns every header view field.
        // It must run before ivDownOrUp is used below and before any detail callback, because
        // those fields are null until then.
        updateChatAdapter(chatList);
        isFullScreen(rlTitle);
        setupUI(rlRoot);
        // The selected flag means expanded, so the photo section starts open and the first tap on
        // ll_expend_info collapses it.
        ivDownOrUp.setSelected(true);
    }

    /**
     * Walks the tree from rlRoot and gives each view a touch listener that closes the chat popup
     * and the input panels and brings back the add button. Returning false leaves the event
     * unconsumed, so taps still reach the view that was touched. Recursion stops at views that are
     * not groups and at the input menu and the voice recorder.
     */
    public void setupUI(View view) {

        // Thiết lập một listener để ẩn bàn phím khi người dùng chạm vào view khác
        view.setOnTouchListener((v, event) -> {
            // Ẩn pop-up khi chạm vào view khác
            if (chatPopuWindow != null && chatPopuWindow.isShowing()) {
                chatPopuWindow.dismiss();
            }
            // Ẩn bàn phím khi chạm vào view khác
            if (myInputMenu != null) {
                myInputMenu.onBackPressed();
            }
            // Only brings the button back when the detail rules allowed it and something, such as
            // the keyboard handler, had hidden it.
            if (isShowAddHistroy && ivAddHistroy.getVisibility() == View.GONE) {
                ivAddHistroy.setVisibility(View.VISIBLE);
            }
            return false;
        });

        // Không áp dụng cho My_Input_menu và My_Voice_recorder
        if (!(view instanceof ViewGroup) || view.getId() == R.id.my_input_menu || view.getId() == R.id.my_voice_recorder) {
            // The listener was already attached above, so these two views still get it; only their
            // children are skipped.
            return;
        }

        // Nếu là ViewGroup, đảm bảo rằng tất cả các view con cũng áp dụng đoạn code trên
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            setupUI(group.getChildAt(i));
        }
    }

    @Override
    protected void initListener() {
        // Read once here and reused by every later layout pass of the listener.
        int navigationBarHeight = DisplayUtil.getNavigationBarHeightIfRoom(this);
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Last keyboard height that was applied, kept across passes so that repeated callbacks
            // with the same height return early.
            int preHeight = 0;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rlRoot.getWindowVisibleDisplayFrame(rect);
                int realHeight = rlRoot.getRootView().getHeight();
                int offset;
                // With a navigation bar, the keyboard height is the gap below the visible frame
                // minus the bar height; without one, it is the root height minus the visible
                // bottom. For example, a root of 2000 px, a visible bottom of 1200 and no bar give
                // 800, so the root scrolls up by 800; with a 100 px bar and a bottom of 1900 the
                // result is 0.
                if (DisplayUtil.hasNavBar(CzProjectDetailActivity.this)) {
                    realHeight -= rect.bottom;
                    offset = navigationBarHeight;
                } else {
                    offset = rect.bottom;
                }
                int rootHeight = realHeight - offset;
                if (preHeight == rootHeight) {
                    return;
                }
                //键盘弹出时
                if (rootHeight > 200) {
                    preHeight = rootHeight;
                    rlRoot.scrollTo(0, rootHeight);
                    if (isShowAddHistroy) {
                        // The add button changes after a 200 ms delay, in both directions, and
                        // only when isShowAddHistroy allows it.
                        ivAddHistroy.postDelayed(() -> {
                            if (ivAddHistroy != null) {
                                ivAddHistroy.setVisibility(View.GONE);
                            }
                        }, 200);
                    }
                } else {
                    // Resetting preHeight to 0 lets the next keyboard opening be applied even if
                    // it has the same height as the last one.
                    preHeight = 0;
                    rlRoot.scrollTo(0, 0);
                    if (isShowAddHistroy) {
                        ivAddHistroy.postDelayed(() -> {
                            if (ivAddHistroy != null) {
                                ivAddHistroy.setVisibility(View.VISIBLE);
                            }
                        }, 200);
                    }
                }
            }
        };
        rlRoot.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        // The same listener serves as the handler for the extend menu items registered below and
        // reports photo compression progress back here.
        ChatPhotoListener chatPhotoListener = new ChatPhotoListener(this);
        chatPhotoListener.setPhotoListener(new ChatPhotoListener.IChatPhotoListener() {
            @Override
            public void onCompressStart(int countPhoto) {
                // Clears the previous batch before any compressed path arrives, so paths from an
                // earlier selection never mix into this upload.
                myInputMenu.hideExtendMenuContainer();
                loadMultiplePhotoSize = countPhoto;
                if (morePhotolist == null) {
                    morePhotolist = new ArrayList<>();
                } else {
                    morePhotolist.clear();
                }
            }

            @Override
            public void getCompressPhoto(String singPhotoPath) {
                // Each compressed path is appended, and the whole list is uploaded in one request
                // once its size equals the announced count. With 3 photos selected, for example,
                // the upload fires on the third path, and uploadMorePhotoResult later reads the
                // same list to get the image sizes.
                loadMultiplePhoto = true;
                showLoading();
                morePhotolist.add(singPhotoPath);
                if (loadMultiplePhotoSize == morePhotolist.size()) {
                    persenter.upLoadMoreFile(morePhotolist);
                }
            }

            @Override
            public void onCompressError() {
                // Removes the loading indicator shown for the photos done so far; collected paths
                // stay until the next onCompressStart clears them.
                loadMultiplePhoto = false;
                dismissLoading();
            }

            @Override
            public void onGalleryOpen() {
                myInputMenu.hideExtendMenuContainer();
            }

            @Override
            public void onVideoOpen() {
                myInputMenu.hideExtendMenuContainer();
            }
        });


        //聊天相关的viewSSS
        myVoiceRecorder.setOnClickListener(v -> {

        });
        //环信聊天输入框菜单
        myInputMenu.init(null);

        // strName, itemdrawables and itemIds are read as parallel arrays at the same index, so the
        // other two must be at least as long as strName.
        for (int i = 0; i < chatPhotoListener.strName.length; i++) {
            myInputMenu.registerExtendMenuItem(chatPhotoListener.strName[i],chatPhotoListener.itemdrawables[i], chatPhotoListener.itemIds[i], chatPhotoListener);
        }
        myInputMenu.setChatInputMenuListener(new MyChatInputMenu.ChatInputMenuListener() {

            @Override
            public void onSendMessage(String content) {
                // Text made only of spaces is rejected with a toast. Otherwise the message is
                // posted with its comments, model 0 and the current time but without a type key,
                // and getAddChatResut reloads the chat afterwards.
                if (TextUtils.isEmpty(content.trim())) {
                    showToast("请填写评论信息");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("empid", employeeInfo.getEmployeeid());
                    map.put("targetid", czProject.getPvid());//文本
                    map.put("orgid", employeeInfo.getEnterpriseid());
                    map.put("comments", content);
                    map.put("model",   "0");
                    map.put("createtime", YqDateUtil.currentInTime());
                    persenter.addChat(map);
                }
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                // With microphone permission the touch goes to the recorder. Its finish callback
                // saves the length and uploads the file, and updateLoadVoiceResult then posts the
                // file as a type "1" message.
                if (ContextCompat.checkSelfPermission(CzProjectDetailActivity.this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    return myVoiceRecorder.onPressToSpeakBtnTouch(v, event, (voiceFilePath, voiceTimeLength) -> {
                        CzProjectDetailActivity.this.voiceTimeLength = voiceTimeLength;
                        File file = new File(voiceFilePath);
                        persenter.upLoadAideoFile(file);
                        showLoading();
                    });
                } else {
                    // Without permission, an explanation popup is shown alongside the system
                    // request (code 1240) and the touch is not consumed.
                    permissioPopup = new PermissioPopup(CzProjectDetailActivity.this);
                    permissioPopup.setsConfirm(getResources().getString(R.string.perm_mkf_title), getResources().getString(R.string.perm_mkf_text)).show();
                    ActivityCompat.requestPermissions(CzProjectDetailActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 1240);
                }
                return false;
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {

            }

            @Override
            public void onEmojiClick(boolean show) {
                // Hides the add button while the emoji panel is open and restores it when the
                // panel closes, in both cases only when isShowAddHistroy is true.
                if (show && isShowAddHistroy) {
                    ivAddHistroy.setVisibility(View.GONE);
                } else if (isShowAddHistroy) {
                    ivAddHistroy.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onToggleMoreClick(boolean show) {
                // Same rule as for the emoji panel, applied to the more-items panel.
                if (show && isShowAddHistroy) {
                    ivAddHistroy.setVisibility(View.GONE);
                } else if (isShowAddHistroy) {
                    ivAddHistroy.setVisibility(View.VISIBLE);
                }
            }
        });
        // Listens for headset plug and audio-becoming-noisy broadcasts while this screen exists;
        // onDestroy unregisters the receiver.
        receiver = new HeadVoiceReceiver();
        final IntentFilter inFilter = new IntentFilter();
        inFilter.addAction("android.intent.action.HEADSET_PLUG");
        inFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(receiver, inFilter);
    }

    /**
     * Runs for any request code and either outcome and only closes the explanation popup; the next
     * press on the speak button checks the permission again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissioPopup != null) {
            permissioPopup.dismiss();
        }
    }

    private HeadVoiceReceiver receiver;

    /**
     * Also called when an edit, a state change, the history screen or the allot screen returns, to
     * reload everything. detailMap is reused, with pvid overwritten on each call.
     */
    @Override
    protected void initData() {
        // If proID is empty, no request is made and no loading indicator is shown.
        if (!TextUtils.isEmpty(proID)) {
            if (detailMap == null) {
                detailMap = new HashMap<>();
            }
            detailMap.put("pvid", proID);
            persenter.reqeustCzProDetail(detailMap);
            showLoading();
        }
    }

    /**
     * Requests chat page chatPage for this project. It reads czProject, which is null until the
     * first detail response arrives.
     */
    private void requestChat() {
        if (chatMap == null) {
            chatMap = new HashMap<>();
        }
        chatMap.put("targetid", czProject.getPvid());
        chatMap.put("page", "" + chatPage);
        chatMap.put("orgid", employeeInfo.getEnterpriseid());
        persenter.requestChatDetail(chatMap);
    }

    /**
     * Fills the four countdown fields with days, hours, minutes and seconds, in blue for time
     * ahead and red for time behind. For states "3" and "4" it compares the stop time with the
     * finish or end time once and schedules nothing. For other states it compares the stop date
     * with now and reschedules itself every second through TimmerHandler.
     */
    private void setRestTime() {
        Date nowDate = new Date();
        if ("3".equals(czProject.getState()) || "4".equals(czProject.getState())) {
            Date paoDate;
            // Missing timestamps fall back to the current moment. When both sides are missing, the
            // second Date is created later, so the difference is not positive and the red branch
            // shows about zero.
            if (czProject.getStopTime() != null) {
                paoDate = YqDateUtil.getDateFromServiceDateFormat(czProject.getStopTime());
            } else {
                paoDate = new Date();
            }
            Date nowDate2;
            if ("3".equals(czProject.getState())) {
                if (czProject.getFinishTime() != null) {
                    nowDate2 = YqDateUtil.getDateFromServiceDateFormat(czProject.getFinishTime());
                } else {
                    nowDate2 = new Date();
                }
            } else {
                if (czProject.getEndTime() != null) {
                    nowDate2 = YqDateUtil.getDateFromServiceDateFormat(czProject.getEndTime());
                } else {
                    nowDate2 = new Date();
                }
            }
            //提前时间
            if (paoDate.getTime() - // 截止时间
                    nowDate2.getTime() > 0) { // 结束时间
                long[] dates = YqDateUtil.dateDiff(nowDate2, paoDate);
                timeDayTv.setTextColor(getResources().getColor(R.color.dark_blue));
                timeHourTv.setTextColor(getResources().getColor(R.color.dark_blue));
                timeMinuteTv.setTextColor(getResources().getColor(R.color.dark_blue));
                timeSecondTv.setTextColor(getResources().getColor(R.color.dark_blue));
                // Values below 10 get a leading zero: 5 becomes "05" and 12 stays "12".
                timeDayTv.setText(dates[0] < 10 ? "0" + dates[0] : dates[0] + "");
                timeHourTv.setText(dates[1] < 10 ? "0" + dates[1] : dates[1] + "");
                timeMinuteTv.setText(dates[2] < 10 ? "0" + dates[2] : dates[2] + "");
                timeSecondTv.setText(dates[3] < 10 ? "0" + dates[3] : dates[3] + "");
                tvRestInfo.setText("提前时间");
            } else {//截止时间在结束时间前 延误时间
                // Here the stop time is not after the finish or end time. The arguments are
                // swapped compared with the blue branch, and Math.abs makes every part
                // non-negative before padding.
                long[] dates = YqDateUtil.dateDiff(paoDate, nowDate2);
                int day = (int) Math.abs(dates[0]);
                int hour = (int) Math.abs(dates[1]);
                int minute = (int) Math.abs(dates[2]);
                int second = (int) Math.abs(dates[3]);
                timeDayTv.setTextColor(getResources().getColor(R.color.red));
                timeHourTv.setTextColor(getResources().getColor(R.color.red));
                timeMinuteTv.setTextColor(getResources().getColor(R.color.red));
                timeSecondTv.setTextColor(getResources().getColor(R.color.red));
                timeDayTv.setText(day < 10 ? "0" + day : day + "");
                timeHourTv.setText(hour < 10 ? "0" + hour : hour + "");
                timeMinuteTv.setText(minute < 10 ? "0" + minute : minute + "");
                timeSecondTv.setText(second < 10 ? "0" + second : second + "");
                tvRestInfo.setText("延误时间");
            }

        } else {
            // The stop date is still ahead of, or equal to, now, so the remaining time is shown in
            // blue.
            if (endDate.getTime() >= nowDate.getTime() /*结束时间>现在时间 */) {
                long[] dates = YqDateUtil.dateDiff(nowDate, endDate);
                timeDayTv.setTextColor(getResources().getColor(R.color.dark_blue));
                timeHourTv.setTextColor(getResources().getColor(R.color.dark_blue));
                timeMinuteTv.setTextColor(getResources().getColor(R.color.dark_blue));
                timeSecondTv.setTextColor(getResources().getColor(R.color.dark_blue));
                timeDayTv.setText(dates[0] < 10 ? "0" + dates[0] : dates[0] + "");
                timeHourTv.setText(dates[1] < 10 ? "0" + dates[1] : dates[1] + "");
                timeMinuteTv.setText(dates[2] < 10 ? "0" + dates[2] : dates[2] + "");
                timeSecondTv.setText(dates[3] < 10 ? "0" + dates[3] : dates[3] + "");
                tvRestInfo.setText("剩余时间");
                if ("3".equals(czProject.getState())) {
                    if (timmerHandler != null) {
                        timmerHandler.removeCallbacksAndMessages(null);
                    }
                } else {
                    if (timmerHandler == null) {
                        timmerHandler = new TimmerHandler(this);
                    }
                    // Each run posts one delayed message, and handleMessage calls back into this
                    // method, so the display refreshes about once a second until onDestroy clears
                    // the queue.
                    timmerHandler.sendEmptyMessageDelayed(1, 1000);
                }
            } else { //结束时间在现在时间前
                // The stop date has passed. Math.abs makes each part non-negative whatever sign
                // dateDiff gives for this order, and the overdue time keeps ticking every second
                // in red.
                long[] dates = YqDateUtil.dateDiff(nowDate, endDate);
                int day = (int) Math.abs(dates[0]);
                int hour = (int) Math.abs(dates[1]);
                int minute = (int) Math.abs(dates[2]);
                int second = (int) Math.abs(dates[3]);
                timeDayTv.setTextColor(getResources().getColor(R.color.red));
                timeHourTv.setTextColor(getResources().getColor(R.color.red));
                timeMinuteTv.setTextColor(getResources().getColor(R.color.red));
                timeSecondTv.setTextColor(getResources().getColor(R.color.red));
                timeDayTv.setText(day < 10 ? "0" + day : day + "");
                timeHourTv.setText(hour < 10 ? "0" + hour : hour + "");
                timeMinuteTv.setText(minute < 10 ? "0" + minute : minute + "");
                timeSecondTv.setText(second < 10 ? "0" + second : second + "");
                tvRestInfo.setText("延误时间");
                if (timmerHandler == null) {
                    timmerHandler = new TimmerHandler(this);
                }
                timmerHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    }

    /**
     * Static and holding only a weak reference, so queued tick messages do not keep the activity
     * alive. Once the activity is gone, handleMessage does nothing, and because nothing
     * reschedules, the chain of ticks ends.
     */
    private static class TimmerHandler extends Handler {
        WeakReference<CzProjectDetailActivity> mWeakReference;

        private TimmerHandler(CzProjectDetailActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            CzProjectDetailActivity activity = mWeakReference.get();
            if (activity != null){
                activity.setRestTime();
            }
        }
    }

    @Override
    protected CzProDetailPersent oncreatPersenter() {
        return new CzProDetailPersent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cz_project_detail;
    }


    /**
     * Hides the member row and its divider when the list is empty. Otherwise it builds the
     * horizontal adapter on first use and swaps the data on later calls; listSleMate never holds
     * more than three members.
     */
    private void updateMateRcl() {
        if (listSleMate == null || listSleMate.size() == 0) {
            rlMemberJoin.setVisibility(View.GONE);
            lineJoin.setVisibility(View.GONE);
        } else {
            rlMemberJoin.setVisibility(View.VISIBLE);
            lineJoin.setVisibility(View.VISIBLE);
            if (sleMateAdapter == null) {
                rclJoinMember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                sleMateAdapter = new Member30DpAdapter(listSleMate);
                sleMateAdapter.bindToRecyclerView(rclJoinMember);
            } else {
                sleMateAdapter.setNewData(listSleMate);
            }
        }
    }


    /**
     * Same pattern as updateMateRcl, applied to the cc list ccEmpInfos, which is also capped at
     * three entries.
     */
    private void updateChaoSongRcl() {
        if (ccEmpInfos == null || ccEmpInfos.size() == 0) {
            rlMemberChaosong.setVisibility(View.GONE);
            lineChaoSong.setVisibility(View.GONE);
        } else {
            rlMemberChaosong.setVisibility(View.VISIBLE);
            lineChaoSong.setVisibility(View.VISIBLE);
            if (sleChaoSongAdapter == null) {
                rclChasongMember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                sleChaoSongAdapter = new Member30DpAdapter(ccEmpInfos);
                sleChaoSongAdapter.bindToRecyclerView(rclChasongMember);
            } else {
                sleChaoSongAdapter.setNewData(ccEmpInfos);
            }
        }
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarBoxMore, R.id.ll_confirm, R.id.iv_add_histroy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back is ignored while the voice recorder overlay is visible.
            case R.id.msgActionBarBoxBack://后退
                if(myVoiceRecorder.getVisibility()==View.VISIBLE)
                    return;
                finish();
                break;
            case R.id.msgActionBarBoxMore:
                // The menu depends on the state code: "1" offers edit and delete, "2" the six-item
                // running menu, "4" and "7" restart, copy and delete, and "3" copy and delete. Any
                // other code opens nothing.
                switch (czProject.getState()) {
                    case "1":
                        showEditDialog();
                        break;
                    case "2":
                        showRunningDialog();
                        break;
                    case "4":
                    case "7":
                        showLoseDialog();
                        break;
                    case "3":
                        showSuccessDialog();
                        break;
                }
                break;
            case R.id.ll_confirm:
                showConfirmDialog();
                break;
            case R.id.iv_add_histroy:
                // Opens the allot screen with request code 6; a result 8 from it reloads the
                // detail.
                Intent intent = new Intent(CzProjectDetailActivity.this, AllotCzDetailActivity.class);
                intent.putExtra("czProject", czProject);
                startActivityForResult(intent, 6);
                break;
        }
    }

    /**
     * Each dialog here is built on first use and then reused. Its listener only touches fields, so
     * setting it once is enough.
     */
    private void showEditDialog() {
        if (editDialog == null) {
            editDialog = new ThreeItemDialog(this);
            editDialog.setFirstText("编辑项目", Color.TRANSPARENT);
            editDialog.setSeconedText("删除项目", getResources().getColor(R.color.red));
            editDialog.setEditListener(new ThreeItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    editDialog.dismiss();
                    editProject(false);
                }

                @Override
                public void onSeconedClick() {
                    editDialog.dismiss();
                    showDeleteDialog();
                }

                @Override
                public void onThirdClick() {
                    editDialog.dismiss();
                }
            });
        }
        editDialog.show();
    }

    /**
     * The first two items ask to move the project to state "3" or "4"; then come edit, copy and
     * delete, and a sixth item that only closes the dialog.
     */
    private void showRunningDialog() {
        if (runningDialog == null) {
            runningDialog = new CzRunningDialog(this);
            runningDialog.setEditListener(new CzRunningDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    runningDialog.dismiss();
                    changeStateDilaog("3");
                }

                @Override
                public void onSeconedClick() {
                    runningDialog.dismiss();
                    changeStateDilaog("4");
                }

                @Override
                public void onThirdClick() {
                    runningDialog.dismiss();
                    editProject(false);
                }

                @Override
                public void onForthClick() {
                    runningDialog.dismiss();
                    copyProject();
                }

                @Override
                public void onFifthClick() {
                    runningDialog.dismiss();
                    showDeleteDialog();
                }

                @Override
                public void onSixthClick() {
                    runningDialog.dismiss();
                }
            });
        }
        runningDialog.show();
    }

    /**
     * Restart goes through showRestartDialog, which leads to the edit screen with restart set;
     * copy and delete behave as in the other menus.
     */
    private void showLoseDialog() {
        if (loseDialog == null) {
            loseDialog = new FourItemDialog(this);
            loseDialog.setFirstText("重新启用", Color.TRANSPARENT);
            loseDialog.setSecoendText("复制创建", Color.TRANSPARENT);
            loseDialog.setThirdText("删除项目", getResources().getColor(R.color.red));
            loseDialog.setEditListener(new FourItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    loseDialog.dismiss();
                    showRestartDialog();
                }

                @Override
                public void onSeconedClick() {
                    loseDialog.dismiss();
                    copyProject();
                }

                @Override
                public void onThirdClick() {
                    loseDialog.dismiss();
                    showDeleteDialog();
                }
            });
        }
        loseDialog.show();
    }

    private void showSuccessDialog() {
        if (successDialog == null) {
            successDialog = new ThreeItemDialog(this);
            successDialog.setFirstText("复制创建", Color.TRANSPARENT);
            successDialog.setSeconedText("删除项目", getResources().getColor(R.color.red));
            successDialog.setEditListener(new ThreeItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    successDialog.dismiss();
                    copyProject();
                }

                @Override
                public void onSeconedClick() {
                    successDialog.dismiss();
                    showDeleteDialog();
                }

                @Override
                public void onThirdClick() {
                    successDialog.dismiss();
                }
            });
        }
        successDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match the screens started here: 7 for edit or restart, 8 for copy, 6 for
        // allot and 9 for history. Edits reload the detail and set result 6, while a copy only
        // sets result 6 and does not reload this screen.
        if (requestCode == 7 && resultCode == 6) {//修改项目成功回调刷新
            initData();
            setResult(6);
            isChangeState = true;
        } else if (requestCode == 6 && resultCode == 8) {//已经添加完成 刷新一下
            initData();
        } else if (requestCode == 9 && resultCode == 6) {// 刷新一下
            initData();
        } else if (requestCode == 8 && resultCode == 6) {
            //设置结果 用作刷新结果
            setResult(6);
            isChangeState = true;
        } else if (requestCode == ChatPhotoListener.CAMERA_VIDEO) {
            if (resultCode == Activity.RESULT_OK) {// 照片
                myInputMenu.hideExtendMenuContainer();
                // Kept so that the photo callback can read the image size from this file after the
                // upload.
                uploadPicPath = data.getStringExtra("path");
                showLoading();
                File file = new File(uploadPicPath);
                persenter.upLoadPhotoFile(file);
            } else if (resultCode == 2) {//视频
                myInputMenu.hideExtendMenuContainer();
                String videoPath = data.getStringExtra("path");
                uploadPicPath = data.getStringExtra("thpath");
                showLoading();
                // The flags are reset before both uploads start, so the two callbacks can tell
                // which one finished first. The thumbnail goes through the photo upload and the
                // video through its own upload.
                loadVideo = true;
                loadVideoPicSuccess = false;
                loadVideoSuccess = false;
                File file = new File(uploadPicPath);
                persenter.upLoadPhotoFile(file);
                File videofFile = new File(videoPath);
                persenter.upLoadVideoFile(videofFile);
            }
        }
    }

    private void showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new CzProCommitDialog(this);
            confirmDialog.setItemClickListener(new CzProCommitDialog.ItemClickListener() {
                @Override
                public void onFirstClick() {
                    confirmDialog.dismiss();
                    // Confirming sends pvid, newThread "1" and the user id. confirmCzProResult
                    // then reveals the history, chat input and menu directly instead of reloading
                    // the detail.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("pvid", czProject.getPvid());
                    map.put("newThread", "1");
                    map.put("userid", employeeInfo.getEmployeeid());
                    persenter.confirmCzProState(map);
                    showLoading();
                }

                @Override
                public void onSecondClick() {
                    editProject(false);
                    confirmDialog.dismiss();
                }

                @Override
                public void onThirdClick() {
                    confirmDialog.dismiss();
                    copyProject();
                }

                @Override
                public void onFourthClick() {
                    showDeleteDialog();
                    confirmDialog.dismiss();
                }
            });
        }
        confirmDialog.show();
    }

    /**
     * Opens the create screen in edit mode with request code 7. isRestart is true only when called
     * from the restart dialog, and a result 6 reloads this screen.
     */
    private void editProject(boolean isRestart) {
        Intent intent = new Intent(CzProjectDetailActivity.this, CreateCzProjectActivity.class);
        intent.putExtra("czProject", czProject);
        intent.putExtra("copy", false);
        intent.putExtra("restart", isRestart);
        intent.putExtra("state", czProject.getState());
        startActivityForResult(intent, 7);
    }

    /**
     * Opens the same screen with copy set to true and request code 8; a result 6 is passed on to
     * the caller without reloading this screen.
     */
    private void copyProject() {
        Intent intent = new Intent(CzProjectDetailActivity.this, CreateCzProjectActivity.class);
        intent.putExtra("copy", true);
        intent.putExtra("czProject", czProject);
        startActivityForResult(intent, 8);
    }

    /**
     * Confirming sends the pvid taken from the intent extra, together with the chosen state, and
     * getChangStateResult then reloads the detail.
     */
    private void changeStateDilaog(String newstate) {
        if (changeStateDialog == null) {
            changeStateDialog = new AlertDialog(this);
            changeStateDialog.setTitle("提示");
        }
        // 每次都更新监听，确保提交的是当前选择的状态
        changeStateDialog.setOnMClickListener(new AlertDialog.IClickListner() {
            @Override
            public void onPositive() {
                changeStateDialog.dismiss();
                HashMap<String, String> mMap = new HashMap<>();
                mMap.put("pvid", proID);
                mMap.put("state", newstate);
                showLoading();
                persenter.changeCzProState(mMap);
            }

            @Override
            public void onNegative() {
                changeStateDialog.dismiss();
            }
        });
        switch (newstate) {
            case "3":
                changeStateDialog.setMessage("确定该产值项目已经完成？");
                break;
            case "4":
                changeStateDialog.setMessage("确定要终止该产值项目？");
                break;
        }
        changeStateDialog.show();
    }

    /**
     * Restart sends no request of its own; it only leads to editProject(true), and the result from
     * the edit screen triggers the reload.
     */
    private void showRestartDialog() {
        if (restartDialot == null) {
            restartDialot = new AlertDialog(this);
            restartDialot.setTitle("提示");
            restartDialot.setMessage("请修改项目截止时间以启用该项目");
            restartDialot.setTextGravity(Gravity.CENTER_HORIZONTAL);
            restartDialot.setOnMClickListener(new AlertDialog.IClickListner() {
                @Override
                public void onPositive() {
                    restartDialot.dismiss();
                    editProject(true);
                }

                @Override
                public void onNegative() {
                    restartDialot.dismiss();
                }
            });
        }
        restartDialot.show();
    }

    private AlertDialog restartDialot;

    /**
     * Confirming sends the delete request; getCzProjectDelete then sets result 6 and closes this
     * screen.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog(this);
            deleteDialog.setTitle("提示");
            deleteDialog.setMessage("是否要删除此产值项目");
            deleteDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
            deleteDialog.setOnMClickListener(new AlertDialog.IClickListner() {
                @Override
                public void onPositive() {
                    deleteDialog.dismiss();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("pvid", czProject.getPvid());
                    persenter.deleteCzProject(map);
                    showLoading();
                }

                @Override
                public void onNegative() {
                    deleteDialog.dismiss();
                }
            });
        }
        deleteDialog.show();
    }

    /**
     * Toggles the expanded state kept in the selected flag of ivDownOrUp. Expanding shows the
     * section and then lets initPicRclView decide on the photo list and divider from the photo
     * count, so an empty list stays hidden. Collapsing hides the photos, the divider and the
     * standard text.
     */
    private void changeRclPhotoState() {
        ivDownOrUp.setSelected(!ivDownOrUp.isSelected());
        if (ivDownOrUp.isSelected()) {
            showLinear.setVisibility(View.VISIBLE);
            rclPhoto.setVisibility(View.VISIBLE);
            tvCzStandard.setVisibility(View.VISIBLE);
            initPicRclView();
        } else {
            showLinear.setVisibility(View.GONE);
            rclPhoto.setVisibility(View.GONE);
            linePicBottom.setVisibility(View.GONE);
            tvCzStandard.setVisibility(View.GONE);
        }
    }

    /**
     * With no photos, the list and its bottom divider are hidden. The adapter is created once and
     * given the new list on later calls.
     */
    private void initPicRclView() {
        if (updatephotos == null || updatephotos.size() == 0) {
            rclPhoto.setVisibility(View.GONE);
            linePicBottom.setVisibility(View.GONE);
        } else {
            rclPhoto.setVisibility(View.VISIBLE);
            linePicBottom.setVisibility(View.VISIBLE);
        }
        if (picAdapter == null) {
            picAdapter = new PicAndVideoAdapter(updatephotos, -1);
            rclPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rclPhoto.setAdapter(picAdapter);
        } else {
            picAdapter.setNewData(-1, updatephotos);
        }
    }

    View linePicBottom;

    /**
     * Handles the detail response and repaints the whole header, the role-based controls and the
     * countdown, then restarts the chat.
     */
    @Override
    public void getCzProjectDetail(CzProject data) {
        isDetailLoad = true;
        // Loading is dismissed here only if the chat page has already arrived; otherwise
        // getChatContent dismisses it.
        if (isChatLoad) {
            dismissLoading();
        }
        czProject = data;
        // State "1" shows the confirm bar to the creator, shows the menu to the creator or the
        // keyboarder and hides history. State "2" hides the confirm bar. States "3", "4" and "7"
        // show a badge, hide the input menu and the add button, and let showInputMenu show the
        // input again for involved employees.
        switch (czProject.getState()) {
            case "1":
                imgState.setVisibility(View.GONE);
                showInputMenu(data);
                ivAddHistroy.setVisibility(View.GONE);
                lineHistroy.setVisibility(View.GONE);
                llHistory.setVisibility(View.GONE);
                if (employeeInfo.getEmployeeid().equals(data.getUserid())) {
                    llConfirm.setVisibility(View.VISIBLE);
                    rlFilter.setVisibility(View.VISIBLE);
                }
                if (employeeInfo.getEmployeeid().equals(data.getKeyboarderid())) {
                    rlFilter.setVisibility(View.VISIBLE);
                }
                break;
            case "2":
                imgState.setVisibility(View.GONE);
                llConfirm.setVisibility(View.GONE);
                showInputMenu(data);
                break;
            case "3":
                imgState.setImageResource(R.drawable.czpro_success);
                imgState.setVisibility(View.VISIBLE);
                llConfirm.setVisibility(View.GONE);
                myInputMenu.setVisibility(View.GONE);
                if (data.getUserid().equals(employeeInfo.getEmployeeid())) {
                    rlFilter.setVisibility(View.VISIBLE);
                }
                showInputMenu(data);
                ivAddHistroy.setVisibility(View.GONE);
                break;
            case "4":
                imgState.setImageResource(R.drawable.czpro_finish);
                imgState.setVisibility(View.VISIBLE);
                llConfirm.setVisibility(View.GONE);
                myInputMenu.setVisibility(View.GONE);
                if (data.getUserid().equals(employeeInfo.getEmployeeid())) {
                    rlFilter.setVisibility(View.VISIBLE);
                }
                showInputMenu(data);
                ivAddHistroy.setVisibility(View.GONE);
                break;
            case "7":
                imgState.setImageResource(R.drawable.czpro_invalide);
                imgState.setVisibility(View.VISIBLE);
                llConfirm.setVisibility(View.GONE);
                myInputMenu.setVisibility(View.GONE);
                if (data.getUserid().equals(employeeInfo.getEmployeeid())) {
                    rlFilter.setVisibility(View.VISIBLE);
                }
                showInputMenu(data);
                ivAddHistroy.setVisibility(View.GONE);
                break;
            default:
                imgState.setVisibility(View.GONE);
                break;
        }
        // A remaining amount of exactly 0 hides the add button in every state. This runs before
        // isShowAddHistroy is captured at the end, so the snapshot reflects it.
        if (data.getSurplusMoney() == 0) {//没有剩余金额不让追加
            ivAddHistroy.setVisibility(View.GONE);
        }

        // Every detail load restarts the chat from page 1, so the chat is fetched again for the
        // freshly loaded project.
        chatPage = 1;
        requestChat();
        if (updatephotos != null) {
            updatephotos.clear();
        }
        // The previous list is cleared and replaced by the project's media list; initPicRclView
        // then hands the new list to the adapter.
        updatephotos = data.getMediaUrl();
        initPicRclView();

        voiceList.clear();
        // Each project audio entry becomes a type "1" chat model carrying its path and length, for
        // display in the voice list.
        List<PicOrVideoModle> audioUrl = data.getAudioUrl();
        if (audioUrl != null && audioUrl.size() > 0) {
            for (PicOrVideoModle picOrVideoModle : audioUrl) {
                ChatModle modle = new ChatModle();
                modle.setPath(picOrVideoModle.getPath());
                modle.setAudioLength(picOrVideoModle.getLen());
                modle.setType("1");
                voiceList.add(modle);
            }
        }
        initVoiceAdapter();

        tvCreateName.setText(data.getUserName());
        tvMasterName.setText(data.getPrincipalName());
        tvTaskName.setText(data.getProjectName());
        // Highlights occurrences of searchStr in the name and the standard text using the theme
        // colour.
        TextUtil.setTextViewSearchColor(this, tvTaskName, searchStr, R.color.themcolor);
        tvCzStandard.setText(data.getProjectTest());
        TextUtil.setTextViewSearchColor(this, tvCzStandard, searchStr, R.color.themcolor);
        tvMaxValue.setText(data.getOutputM() + "元");
        tvStartTime.setText(YqDateUtil.getDateFromAppDateFormat(data.getStartTime()));
        // The duration label is the whole number of days plus, when hours is non-zero, (hours + 1)
        // / 24 as a fraction. With 2 days and 11 hours, for example, (11 + 1) / 24 = 0.5 and the
        // label reads 2.5; with 0 hours it reads 2.0, because sp1 is a double.
        Date startDate = YqDateUtil.getDateFromServiceTimeFormat(data.getStartTime());
        Date stopDate = YqDateUtil.getDateFromServiceTimeFormat(data.getStopTime());
        int days = YqDateUtil.dateDiffJustDay(startDate, stopDate);//天数
        int hours = YqDateUtil.dateDiffHour(startDate, stopDate);
        double spc = 0;
        if (hours != 0)
            spc = YqDateUtil.div(hours + 1, 24.0, 1); //0.x 天 1.1~1.9天
        double sp1 = hours != 0 ? spc + days : days;//结束时间 和开始时间的天数
        tvEndTime.setText(YqDateUtil.getDateFromAppDateFormat(data.getStopTime()) + "（" + sp1 + "天）");
        // The history row appears only when a history amount is present; an empty or null value
        // hides the row and its divider.
        if (!TextUtils.isEmpty(data.getHistoryMoney())) {
            tvHistroy.setText(data.getHistoryMoney() + "元");
            llHistory.setVisibility(View.VISIBLE);
            lineHistroy.setVisibility(View.VISIBLE);
        } else {
            llHistory.setVisibility(View.GONE);
            lineHistroy.setVisibility(View.GONE);
        }

        ImageUtil.setCircleImg(this, data.getUserName(), data.getUserImg(), tvCreatorAvator, data.getUserSex(), ivCreator);
        ImageUtil.setCircleImg(this, data.getPrincipalName(), data.getPrincipalImg(), tvMasterAvator, data.getPrincipalSex(), ivMaster);

        // Without a stop time, endDate falls back to now, so the countdown starts from zero in red
        // and counts up. endDate must be set before setRestTime reads it.
        endDate = data.getStopTime() != null ? YqDateUtil.getDateFromServiceDateFormat(data.getStopTime()) : new Date();
        setRestTime();

        List<EmpInfo> listEmpInfo = data.getEmployeeInfos();
        // Both member lists are cleared before refilling, so a reload does not append duplicates.
        listSleMate.clear();
        listSleAllMate.clear();
        if (listEmpInfo != null && listEmpInfo.size() != 0) {
            // This removal changes the list held by data, and the count shown uses the size after
            // removal: five entries give a count of 4.
            listEmpInfo.remove(0);//参与项目中去掉第一个

            for (EmpInfo empInfo : listEmpInfo) {
                OaSalaryOne sle = new OaSalaryOne();
                sle.setEmpname(empInfo.getEmployeename());
                sle.setSex(empInfo.getSex());
                sle.setImgpath(empInfo.getImagepath());
                // Only the first three go into the row adapter; listSleAllMate keeps everyone for
                // the member screen opened from the row.
                if (listSleMate.size() < 3)//默认显示三个
                    listSleMate.add(sle);
                listSleAllMate.add(sle);
            }
            tvJoinNum.setText(listEmpInfo.size() + "人");
        }
        updateMateRcl();


        //抄送方面的逻辑
        ccEmpInfos.clear();
        allCcEmpInfos.clear();
        List<CCEmpInfo> ccEmpInfos1 = data.getCcEmpInfos();
        if (ccEmpInfos1 != null && ccEmpInfos1.size() != 0) {
            // The loop variable shadows the ccEmpInfos field, so the field is reached below
            // through this.ccEmpInfos.
            for (CCEmpInfo ccEmpInfos : ccEmpInfos1) {
                OaSalaryOne sle = new OaSalaryOne();
                sle.setEmpname(ccEmpInfos.getEmpname());
                sle.setSex(ccEmpInfos.getSex());
                sle.setImgpath(ccEmpInfos.getImgurl());
                if (this.ccEmpInfos.size() < 3)//默认显示三个
                    this.ccEmpInfos.add(sle);
                allCcEmpInfos.add(sle);
            }
            // Unlike the member count, the cc count uses the full list as received, with nothing
            // removed.
            taskChaosongNum.setText((ccEmpInfos1.size()) + "人");
        }
        updateChaoSongRcl();
        // Captured last, after every rule above has set the add button, so the later show and hide
        // handlers respect the outcome.
        isShowAddHistroy = ivAddHistroy.getVisibility() == View.VISIBLE;
    }

    /**
     * Only ever makes views visible and never hides them. The creator gets the menu, the add
     * button and the input; the principal gets the add button and the input; participants, the
     * keyboarder and cc employees get only the input.
     */
    private void showInputMenu(CzProject data) {
        if (data.getUserid().equals(employeeInfo.getEmployeeid())) {
            rlFilter.setVisibility(View.VISIBLE);
            ivAddHistroy.setVisibility(View.VISIBLE);
            myInputMenu.setVisibility(View.VISIBLE);
        } else {
            if (data.getPrincipal().equals(employeeInfo.getEmployeeid())) {
                ivAddHistroy.setVisibility(View.VISIBLE);
                myInputMenu.setVisibility(View.VISIBLE);
                return;
            }
            if (!TextUtils.isEmpty(data.getParticipant())) {
                // Participants are comma-separated ids compared by exact string match; for
                // example, "12,34" with employee id "34" shows the input, but " 34" would not
                // match because nothing is trimmed.
                String[] split = data.getParticipant().split(",");
                for (String s : split) {
                    if (s.equals(employeeInfo.getEmployeeid())) {
                        myInputMenu.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
            if(employeeInfo.getEmployeeid().equals(data.getKeyboarderid())){
                myInputMenu.setVisibility(View.VISIBLE);
            }
            if(data.getCcEmpIds()!=null&&data.getCcEmpIds().size()>0){
                for (int i = 0; i < data.getCcEmpIds().size(); i++) {
                    if(employeeInfo.getEmployeeid().equals(data.getCcEmpIds().get(i)))
                        myInputMenu.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The first call creates the adapter with the header view and load-more enabled. Later calls
     * reset auto-play to -1 and replace the data. Both item listeners are set again on every call.
     */
    private void updateChatAdapter(List<ChatModle> date) {
        if (chatAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rlcChat.setLayoutManager(layoutManager);
            rlcChat.setFocusableInTouchMode(false);
            chatAdapter = new ChatAdapter(date);
            chatAdapter.bindToRecyclerView(rlcChat);
            chatAdapter.addHeaderView(initHeadView());
            chatAdapter.setEnableLoadMore(true);
            // Load-more waits 500 ms and then requests the page held in chatPage.
            chatAdapter.setOnLoadMoreListener(() -> rlcChat.postDelayed(this::requestChat, 500));
        } else {
            chatAdapter.setAutoPlayPosition(-1);
            chatAdapter.setNewData(date);
        }

        chatAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.bt_audio) {
                VoiceSoundButton vbt = (VoiceSoundButton) view;
                // Only one voice bubble plays at a time: tapping a different one stops the
                // previous one unless it has already finished, and then the tapped button toggles
                // its own playback.
                if (vbt != chatAdapter.preVoicebt) {
                    if (chatAdapter.preVoicebt != null && !chatAdapter.preVoicebt.isFinish) {
                        chatAdapter.preVoicebt.stopAnimation(true);
                    }
                    chatAdapter.preVoicebt = vbt;
                }
                vbt.ctrlPlayer();
            }
        });
        chatAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_root || view.getId() == R.id.bt_audio) {
                ChatModle chatModle = date.get(position);
                // Voice messages from other employees get no popup, but the long press is still
                // consumed.
                if("1".equals(chatModle.getType())&&!employeeInfo.getEmployeeid().equals(chatModle.getEmpid())){
                    return true;
                }
                // The header occupies layout position 0, so the row for data index position sits
                // at position + 1.
                LinearLayout linearLayout = (LinearLayout) rlcChat.getLayoutManager().findViewByPosition(position + 1);
                deleteChatPosition = position;
                showChatPopuWindow(linearLayout, chatModle);
            }
            return true;
        });
    }

    /**
     * Shows the voice list and its divider only when there are entries; the adapter is built once
     * and its data swapped afterwards.
     */
    private void initVoiceAdapter() {
        if (voiceList != null && voiceList.size() != 0) {
            rclVoice.setVisibility(View.VISIBLE);
            lineVoice.setVisibility(View.VISIBLE);
        } else {
            rclVoice.setVisibility(View.GONE);
            lineVoice.setVisibility(View.GONE);
        }
        if (voiceItemAdapter == null) {
            rclVoice.setLayoutManager(new LinearLayoutManager(this));
            voiceItemAdapter = new VoiceItemAdapter(voiceList, false);
            rclVoice.setAdapter(voiceItemAdapter);
        } else {
            voiceItemAdapter.setNewData(voiceList);
        }
    }

    /**
     * Inflates the header shown above the chat and assigns every header view field from it, so
     * those fields stay null until the first updateChatAdapter call. It also wires the expand
     * toggle, the two member screens (which receive the full lists, not the three shown) and the
     * history screen, opened with request code 9.
     */
    private View initHeadView() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.header_cz_project_detail, null);
        ivCreator = view.findViewById(R.id.iv_creator);
        tvCreatorAvator = view.findViewById(R.id.tv_creator_avator);
        ivMaster = view.findViewById(R.id.iv_master);
        tvMasterAvator = view.findViewById(R.id.tv_master_avator);
        tvMasterName = view.findViewById(R.id.tv_master_name);
        rclPhoto = view.findViewById(R.id.rcl_photo);
        rclJoinMember = view.findViewById(R.id.rcl_join_member);
        ivDownOrUp = view.findViewById(R.id.iv_down_or_up);
        tvCzStandard = view.findViewById(R.id.tv_cz_standard);
        linePicBottom = view.findViewById(R.id.line_pic_bottom);
        showLinear = view.findViewById(R.id.show_linear);
        tvCreateName = view.findViewById(R.id.tv_create_name);
        tvTaskName = view.findViewById(R.id.taskName);
        tvMaxValue = view.findViewById(R.id.tv_max_value);
        rlMemberJoin = view.findViewById(R.id.rl_member_join);
        lineJoin = view.findViewById(R.id.line_join);
        tvJoinNum = view.findViewById(R.id.task_join_num);
        tvStartTime = view.findViewById(R.id.tv_start);
        tvEndTime = view.findViewById(R.id.tv_end);
        timeDayTv = view.findViewById(R.id.timeDayTv);
        timeHourTv = view.findViewById(R.id.timeHourTv);
        timeMinuteTv = view.findViewById(R.id.timeMinuteTv);
        timeSecondTv = view.findViewById(R.id.timeSecondTv);
        llHistory = view.findViewById(R.id.ll_history);
        imgState = view.findViewById(R.id.img_lose);
        lineHistroy = view.findViewById(R.id.line_histroy);
        tvRestInfo = view.findViewById(R.id.tv_rest_info);
        tvHistroy = view.findViewById(R.id.tv_histroy);
        rclVoice = view.findViewById(R.id.rcl_voice);
        lineVoice = view.findViewById(R.id.line_voice);
        taskChaosongNum = view.findViewById(R.id.task_chaosong_num);
        rclChasongMember = view.findViewById(R.id.rcl_chasong_member);
        llChaosong = view.findViewById(R.id.ll_chaosong);
        rlMemberChaosong = view.findViewById(R.id.rl_member_chaosong);
        taskChaosong = view.findViewById(R.id.task_chaosong);
        lineChaoSong = view.findViewById(R.id.line_chaosong);
        view.findViewById(R.id.ll_expend_info).setOnClickListener(view1 -> changeRclPhotoState());
        rlMemberJoin.setOnClickListener(view1 -> {
            Intent intent = new Intent(CzProjectDetailActivity.this, WagesGroupMemberActivity.class);
            intent.putExtra("title", "参与人员");
            intent.putExtra("group", listSleAllMate);
            startActivity(intent);
        });
        rlMemberChaosong.setOnClickListener(v -> {
            Intent intent = new Intent(this, WagesGroupMemberActivity.class);
            intent.putExtra("title", "抄送人员");
            intent.putExtra("group", allCcEmpInfos);
            startActivity(intent);
        });
        //查看历史产值
        llHistory.setOnClickListener(v -> {
            Intent intent = new Intent(CzProjectDetailActivity.this, CzProjectHistoryActivity.class);
            intent.putExtra("pvid", proID);
            startActivityForResult(intent, 9);
        });
        return view;
    }

    /**
     * The popup is created once; later long presses dismiss it and move it to the new row. The
     * listener is replaced on each call so that its actions apply to the message just pressed.
     */
    private void showChatPopuWindow(LinearLayout linearLayout, final ChatModle chatModle) {
        if (chatPopuWindow == null) {
            chatPopuWindow = new ChatPopuWindow(this, chatModle, employeeInfo.getEmployeeid());
            chatPopuWindow.showUp(linearLayout);
        } else {
            chatPopuWindow.dismiss();
            chatPopuWindow.updateLoacation(linearLayout, chatModle);
        }
        chatPopuWindow.setChatEidtListener(new ChatPopuWindow.IChatEditListener() {
            @Override
            public void onCopyClick() {//复制
                if (clipboardManager == null)
                    clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", chatModle.getComments());
                clipboardManager.setPrimaryClip(clipData);
                chatPopuWindow.dismiss();
                // Reset to -1 so that deleteChatResult removes nothing unless a new long press
                // sets the index again.
                deleteChatPosition = -1;
            }

            @Override
            public void onDeleteClick() {//删除
                chatPopuWindow.dismiss();
                HashMap<String, String> map = new HashMap<>();
                // The row is not removed here; deleteChatResult removes the row at
                // deleteChatPosition when the server answers.
                map.put("id", chatModle.getId());
                map.put("empid", employeeInfo.getEmployeeid());
                persenter.deleteChat(map);
            }

            @Override
            public void onSaveClick() {//保存
                deleteChatPosition = -1;
                // Type "2" saves the image at path and type "3" saves the video at path2, both
                // prefixed with the server base from YqConstants; any other type only closes the
                // popup.
                if (chatModle.getType().equals("2")) {//图片
                    chatPopuWindow.savePhoto(YqConstants.getSERVER() + chatModle.getPath());
                } else if ("3".equals(chatModle.getType())) {
                    chatPopuWindow.saveVideo(YqConstants.getSERVER() + chatModle.getPath2());
                }
                chatPopuWindow.dismiss();
            }
        });
    }

    @Override
    public void getChatContent(List<ChatModle> chatContent, String number) {
        // A null count is skipped; any other value goes through Integer.parseInt, so a non-numeric
        // value throws.
        if (number != null)
            readChatNumber = readChatNumber + Integer.parseInt(number);
        isChatLoad = true;
        if (isDetailLoad) {
            dismissLoading();
        }
        // Page 1 replaces the whole list, and later pages append to it.
        if (chatPage == 1) {
            chatAdapter.getData().clear();
        }
        chatPage++;
        if (chatAdapter != null) {
            chatAdapter.addData(chatContent);
        }
        // A page with fewer than 15 items is taken as the last one and ends load-more; for
        // example, 15 items keep it enabled while 7 end it.
        if (chatContent.size() < 15) {
            if (chatAdapter != null) {
                chatAdapter.loadMoreEnd();
            }
        } else {
            if (chatAdapter != null) {
                chatAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getCzProjectDelete(String data) {
        // Result 6 is set before finish, and isChangeState keeps finish from replacing it with 5.
        setResult(6);
        isChangeState = true;
        dismissLoading();
        finish();
    }

    @Override
    public void getAddChatResut(String data) {
        // Reloads from page 1 so the newly posted message appears.
        chatPage = 1;
        requestChat();
    }

    @Override
    public void confirmCzProResult(String data) {
        dismissLoading();
        // Reveals the history, chat and menu directly instead of reloading the detail, and reports
        // result 6.
        lineHistroy.setVisibility(View.VISIBLE);
        llConfirm.setVisibility(View.GONE);
        rlcChat.setVisibility(View.VISIBLE);
        myInputMenu.setVisibility(View.VISIBLE);
        llHistory.setVisibility(View.VISIBLE);
        rlFilter.setVisibility(View.VISIBLE);
        setResult(6);
        isChangeState = true;
    }

    @Override
    public void getChangStateResult(String data) {
        initData();
        setResult(6);
        isChangeState = true;
    }

    @Override
    public void deleteChatResult(String data) {
        dismissLoading();
        // Removes the row at the data index stored on long press; -1 means there is nothing to
        // remove.
        if (deleteChatPosition != -1) {
            chatAdapter.remove(deleteChatPosition);
        }
    }

    /**
     * data is the uploaded file path. It is posted as a type "1" message with the length saved by
     * the recorder callback.
     */
    @Override
    public void updateLoadVoiceResult(String data) {
        dismissLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("empid", employeeInfo.getEmployeeid());
        map.put("targetid", czProject.getPvid());
        map.put("orgid", employeeInfo.getEnterpriseid());
        map.put("path", data);
        map.put("audioLength", "" + voiceTimeLength);
        map.put("type", "1");
        map.put("model", "0");
        map.put("createtime", YqDateUtil.currentInTime());
        persenter.addChat(map);
    }

    @Override
    public void updateLoadVideoResult(String data) {
        // If the thumbnail has already finished, the type "3" message is posted now, with the
        // thumbnail as path and the video as path2. Otherwise the video URL is stored and the
        // photo callback posts the message.
        if (loadVideoPicSuccess) {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // decodeFile fills outWidth and outHeight for the thumbnail file; the width is sent
            // under the key "weight".
            BitmapFactory.decodeFile(uploadPicPath, opt);
            int height = opt.outHeight;
            int width = opt.outWidth;
            HashMap<String, String> map = new HashMap<>();
            map.put("empid", employeeInfo.getEmployeeid());
            map.put("targetid", czProject.getPvid());
            map.put("orgid", employeeInfo.getEnterpriseid());
            map.put("path", videoPhotoUrl);
            map.put("path2", data);
            map.put("height", "" + height);
            map.put("weight", "" + width);
            map.put("type", "3");
            map.put("model", "0");
            map.put("createtime", YqDateUtil.currentInTime());
            persenter.addChat(map);
            loadVideo = false;
        } else {
            videoUrl = data;
            loadVideoSuccess = true;
        }
    }

    @Override
    public void updateLoadPhotoResult(String data) {
        // There are three cases. In the video flow with the video already uploaded, the type "3"
        // message is posted. In the video flow with the video still pending, the thumbnail URL is
        // stored. Otherwise a single photo is posted as type "2" with its size.
        if (loadVideo && loadVideoSuccess) {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            BitmapFactory.decodeFile(uploadPicPath, opt);
            int height = opt.outHeight;
            int width = opt.outWidth;
            HashMap<String, String> map = new HashMap<>();
            map.put("empid", employeeInfo.getEmployeeid());
            map.put("targetid", czProject.getPvid());
            map.put("orgid", employeeInfo.getEnterpriseid());
            map.put("path", data);
            map.put("path2", videoUrl);
            map.put("type", "3");
            map.put("height", "" + height);
            map.put("weight", "" + width);
            map.put("createtime", YqDateUtil.currentInTime());
            map.put("model", "0");
            persenter.addChat(map);
            loadVideo = false;
        } else if (loadVideo) {
            videoPhotoUrl = data;
            loadVideoPicSuccess = true;
        } else {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            BitmapFactory.decodeFile(uploadPicPath, opt);
            int height = opt.outHeight;
            int width = opt.outWidth;
            HashMap<String, String> map = new HashMap<>();
            map.put("empid", employeeInfo.getEmployeeid());
            map.put("targetid", czProject.getPvid());
            map.put("orgid", employeeInfo.getEnterpriseid());
            map.put("path", data);
            map.put("height", "" + height);
            map.put("weight", "" + width);
            map.put("type", "2");
            map.put("model", "0");
            map.put("createtime", YqDateUtil.currentInTime());
            persenter.addChat(map);
        }
    }

    /**
     * Builds comma-separated width and height lists in the same order as morePhotolist and posts
     * them with the returned path as one type "2" message. For sizes 1080×1920 and 720×1280, this
     * sends weight "1080,720" and height "1920,1280". The upload only starts after a path has been
     * added, so the list has at least one entry when the trailing comma is cut off.
     */
    @Override
    public void uploadMorePhotoResult(String data) {
        StringBuilder sbWeight = new StringBuilder();
        StringBuilder sbHeight = new StringBuilder();
        for (String path : morePhotolist) {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            BitmapFactory.decodeFile(path, opt);
            int height = opt.outHeight;
            int width = opt.outWidth;
            sbWeight.append(width).append(",");
            sbHeight.append(height).append(",");
        }
        String heightss = sbHeight.substring(0, sbHeight.length() - 1);
        String weight = sbWeight.substring(0, sbWeight.length() - 1);
        HashMap<String, String> map = new HashMap<>();
        map.put("empid", employeeInfo.getEmployeeid());
        map.put("targetid", czProject.getPvid());
        map.put("orgid", employeeInfo.getEnterpriseid());
        map.put("path", data);
        map.put("weight", weight);
        map.put("height", heightss);
        map.put("type", "2");
        map.put("createtime", YqDateUtil.currentInTime());
        map.put("model", "0");
        persenter.addChat(map);
        loadMultiplePhoto = false;
    }

    @Override
    public void getNetResultCode(int code, String data) {
        getNetErrorCode(code, data);
    }

    @Override
    public void getNetError(String msg) {
        showToast(msg);
    }

    /**
     * ButterKnife binds the annotated fields and the click handler to this activity's views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * When nothing changed, returns result 5 with the list position and the read count; otherwise
     * the result 6 set earlier is kept.
     */
    @Override
    public void finish() {
        if (!isChangeState) {
            Intent intent = new Intent();
            intent.putExtra("position", position);
            intent.putExtra("readChatNumber", readChatNumber);
            setResult(5, intent);
        }
        super.finish();
    }

    /**
     * Removes the layout listener, then stops the countdown ticks, releases chat media,
     * unregisters the headset receiver and releases the shared voice manager.
     */
    @Override
    protected void onDestroy() {
        if (rlRoot != null)
            rlRoot.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        super.onDestroy();
        if (timmerHandler != null) {
            timmerHandler.removeCallbacksAndMessages(null);
        }
        if (chatAdapter != null) {
            chatAdapter.onRealseMedia(true);
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        ChatVoiceManager.getInstance(this).release();
    }

    /**
     * Calls the same media method as onDestroy, with true, on every pause; onResume makes the
     * matching call with false.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (chatAdapter != null) {
            chatAdapter.onRealseMedia(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (chatAdapter != null) {
            chatAdapter.onRealseMedia(false);
        }
    }
}
