/*
 * Shows one task's details above a comment thread, and lets the user act on the task and post
 * text, voice, photo and video comments. initView reads the task id and builds the chat adapter,
 * whose header view holds every detail field. Each onResume asks the presenter for the task, and
 * getTaskInfo stores it, requests chat page 1, fills the media and voice lists and redraws the
 * header. getTaskInfo also decides from the status and the viewer's role which inputs appear, and
 * starts a one-second countdown thread that posts to the handler. Task actions either open
 * AllotTaskActivity with request code 5 or call the presenter, and they record their outcome
 * through setResult and isChangeTaskState so that finish knows what to report.
 */
package com.mivara.app.part_oa.oa_task_execute.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_project.adapter.ChatAdapter;
import com.mivara.app.part_cz.cz_project.adapter.PicAndVideoAdapter;
import com.mivara.app.part_cz.cz_project.adapter.VoiceItemAdapter;
import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.part_cz.cz_project.entity.PicOrVideoModle;
import com.mivara.app.part_cz.cz_project.view.ChatPhotoListener;
import com.mivara.app.part_cz.cz_project.view.ChatVoiceManager;
import com.mivara.app.part_cz.cz_project.view.VoiceSoundButton;
import com.mivara.app.part_oa.oa_task_execute.entity.TargetJkgrant;
import com.mivara.app.part_oa.oa_task_execute.net.iview.ITaskExeDetailView;
import com.mivara.app.part_oa.oa_task_execute.net.present.TaskExeDetaiPresent;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.receiver.HeadVoiceReceiver;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.TargetInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.ChatPopuWindow;
import com.mivara.app.yiqi.widgets.CzRunningDialog;
import com.mivara.app.yiqi.widgets.FiveItemDialog;
import com.mivara.app.yiqi.widgets.FourItemDialog;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.mivara.app.yiqi.widgets.SixItemDialog;
import com.mivara.app.yiqi.widgets.record.widget.MyChatInputMenu;
import com.mivara.app.yiqi.widgets.record.widget.MyVoiceRecorderView;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.ralledor.app.R;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for TaskExeDetaiPresent. Task data, chat pages, upload URLs and action outcomes
 * come back through the ITaskExeDetailView callbacks below. The activity is also the one click
 * listener for the header, the action sheet and the title bar.
 */
public class TaskDetailActivity extends MBaseActivity<ITaskExeDetailView, TaskExeDetaiPresent> implements
		View.OnClickListener, ITaskExeDetailView {
	private TextView timeDayTv, timeHourTv, timeMinuteTv, timeSecondTv;
	private TextView applyTime, endTime, sucscoreb, failscoreb, task_standard, task_participate_num;
	private TextView taskName, taskLevel, taskLevBtnText, timeState, practical_day, require_day;
	private TextView tv_one, tv_two, want_avator, want_avator2;
	private TextView one_avator, two_avator;
	private CustomCircleImageView one_img, two_img, want_img, want_img2;
	private CustomCircleImageView participation_img1, participation_img2, participation_img3;
	private RelativeLayout participation_re1, participation_re2, participation_re3;
	private RelativeLayout update_rela, rl_photobygallery, rl_transfer;
	private View rlCopyTask;
	private ImageView fgx1;
	private LinearLayout task_before_linear, task_wanted_linear, task_want_linear, task_later_linear;
	private LinearLayout chaosongLinear;
	private RelativeLayout practical_rela, surplus_rela, participate_rela;
	private TextView task_tv_one, task_tv_two;
	private TextView complete_tv, complete_day, taskChaosong, taskChaosongNum;
	private TextView item_contcats_avator1, item_contcats_avator2, item_contcats_avator3, itemChaosongAvator1, itemChaosongAvator2, itemChaosongAvator3;
	private ImageView img_lose;
	private ImageView task_fold_img, task_phone;
	private LinearLayout show_linear;
	private View line_show_linear, llChangeTaskState, llHistory, lineHistroy;
	private RelativeLayout chaosongRela;
	private View lineChaosongRela;
	private View ivAllotScore, line_participate_rela;
	private View rlRoot;
	private View rlMore;
	private TextView tvAddJoinMember, tvAddChaosongMember;
	private TextView tvChangeTask, tvHistroySubScore, tvHistroyAddScore;
	/**
	 * Task on screen, replaced by every getTaskInfo response and null until the first one arrives.
	 * Of the click paths, only the more button checks it for null.
	 */
	private TargetInfo task;
	private View linePicBottom, lineVoice;
	/**
	 * Loop condition of the countdown thread started in getTaskInfo. Because that thread reads it,
	 * clearing it is the way to stop the thread.
	 */
	private boolean SET_TIME_CHANGE;
	/**
	 * Taken from the "task" string extra in initView and again in onNewIntent. requestTaskInfo
	 * copies it into targetRequest before each load.
	 */
	private String taskid;
	private TargetInfo targetRequest;
	/**
	 * Deadline parsed in getTaskInfo. When the task has no end time it falls back to the moment of
	 * loading, so the countdown starts at zero and then counts delay.
	 */
	private Date endDate;
	/**
	 * Open state of the update_rela action sheet; each tap that opens or closes the sheet flips it
	 * and passes it to setShow.
	 */
	private boolean isShow;
	/**
	 * True while the emoji or more panel of the input menu is open. It stops the keyboard layout
	 * listener from bringing the score button back while a panel still covers that area.
	 */
	private boolean showToggle;
	private CzRunningDialog taskMngDialog;
	private AlertDialog restartDialog, changeStateDialog;
	private FiveItemDialog fiveItemDialog;
	private SixItemDialog lossDialog;
	private FourItemDialog finishDialog;
	private View lossTaskView;
	private CustomCircleImageView chaosongImg1, chaosongImg2, chaosongImg3;
	private RelativeLayout chaosongRe1, chaosongRe2, chaosongRe3;

	// =====================聊天记录部分=================================
	private RecyclerView rclChat;
	private RecyclerView rclPhoto;
	private ChatAdapter chatAdapter;
	/**
	 * List given to the chat adapter at creation; onNewIntent empties it before loading another
	 * task.
	 */
	private List<ChatModle> chatList = new ArrayList<>();

	/**
	 * Voice attachments of the task itself, not of the chat, rebuilt in getTaskInfo from the
	 * task's audio URLs as type "1" ChatModle items.
	 */
	private List<ChatModle> voiceList = new ArrayList<>();
	/**
	 * Reused query map for chat paging; each requestChatInfo overwrites the task id, the
	 * organisation and the current chatPage.
	 */
	private HashMap<String, String> chatMap;
	private PicAndVideoAdapter picAdapter;
	private List<PicOrVideoModle> updatephotos = new ArrayList<>();
	/**
	 * Local paths of the current multi-photo batch, in compression order. uploadMorePhotoResult
	 * decodes them again to send each image's width and height.
	 */
	private ArrayList<String> morePhotolist;
	private EmployeeInfo employeeInfo;
	/**
	 * Local path of the last photo, or of the video thumbnail, so that its size can be read once
	 * the upload URL returns.
	 */
	private String uploadPicPath;

	private ChatPopuWindow chatPopuWindow;

	/**
	 * Save and copy reset it to -1 so that a later deleteChatResult removes no row.
	 */
	private int deleteChatPosition;// 长按选中的聊天位置

	private ClipboardManager clipboardManager;

	/**
	 * List position passed by the caller, -1 if absent. finish returns it unchanged with result
	 * code 6.
	 */
	private int position;
	/**
	 * Whether the score button belongs on screen for this viewer, saved at the end of getTaskInfo.
	 * Keyboard and panel handlers hide the button and use this to restore it.
	 */
	private boolean isShowAllotScore;

	/**
	 * A video and its thumbnail upload in parallel. The URL that arrives first is stored here with
	 * its success flag, and the callback that arrives second posts the comment with both.
	 */
	private String videoUrl;
	private String videoPhotoUrl;// 视频第一帧
	private boolean loadVideoPicSuccess;
	private boolean loadVideoSuccess;
	private boolean loadVideo;

	private MyChatInputMenu myInputMenu;
	private MyVoiceRecorderView myVoiceRecorder;
	/**
	 * Recording length reported by the recorder, later sent as audioLength with the voice comment.
	 */
	private int voiceTimeLength;
	private VoiceItemAdapter voiceItemAdapter;
	private RecyclerView rclVoice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_task_detail;
	}

	@Override
	protected void initView() {
		isFullScreen(findViewById(R.id.rl_title));
		Intent intent = getIntent();
		// The id arrives as the "task" string extra and position defaults to -1. Loading waits for
		// onResume.
		taskid = intent.getStringExtra("task");
		position = intent.getIntExtra("position", -1);
		// Must be true before getTaskInfo starts the countdown thread, otherwise the loop would
		// exit at once.
		SET_TIME_CHANGE = true;
		rlRoot = findViewById(R.id.rl_root);
		rclChat = findViewById(R.id.rlc_chat);
		rlMore = findViewById(R.id.msgActionBarBoxMore);
		myInputMenu = findViewById(R.id.my_input_menu);
		myVoiceRecorder = findViewById(R.id.my_voice_recorder);
		llChangeTaskState = findViewById(R.id.ll_change_task_state);
		tvChangeTask = findViewById(R.id.tv_change_task);
		ivAllotScore = findViewById(R.id.iv_allot_score);
		ivAllotScore.setOnClickListener(this);
		llChangeTaskState.setOnClickListener(this);
		rlMore.setOnClickListener(this);

		// The first call creates the adapter, reads employeeInfo and inflates the header that
		// fills all detail fields. setTextView and the other header updates rely on those fields,
		// so this call has to come before any task data arrives.
		updateChatAdapter(chatList);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListener() {
		// Navigation bar height, used as the bottom offset when the device has a navigation bar.
		final int offset = DisplayUtil.getNavigationBarHeightIfRoom(this);
		// Estimates the soft keyboard height on every layout pass and scrolls the root up by that
		// amount, so the input menu stays above the keyboard.
		globalLayoutListener = () -> {
			Rect rect = new Rect();
			if (rlRoot == null){
				return;
			}
			rlRoot.getWindowVisibleDisplayFrame(rect);
			int roolH = rlRoot.getRootView().getHeight();
			int navH = offset;
			// With a navigation bar, the hidden height is the root height minus the visible
			// bottom, less the bar. For example, 2340 minus 1500 gives 840, and minus a 126 offset
			// gives a scroll of 714. Without a navigation bar, the visible bottom is subtracted
			// instead.
			if (DisplayUtil.hasNavBar(TaskDetailActivity.this)) {
				roolH -= rect.bottom;
			} else {
				navH = rect.bottom;
			}
			int scroll = roolH - navH;
			// Repeated layouts with an unchanged value are skipped, so the score button is not
			// toggled again on every pass.
			if (preScroll == scroll) {
				return;
			}
			preScroll = scroll;
			// A value over 200 pixels counts as an open keyboard. The score button hides 200 ms
			// later and comes back after the keyboard closes, unless an emoji or more panel is
			// still open.
			if (scroll > 200) {
				rlRoot.scrollTo(0, scroll);
				if (isShowAllotScore) {
					ivAllotScore.postDelayed(() -> ivAllotScore.setVisibility(View.GONE), 200);
				}
			} else {
				rlRoot.scrollTo(0, 0);
				if (isShowAllotScore && !showToggle) {
					ivAllotScore.postDelayed(() -> ivAllotScore.setVisibility(View.VISIBLE), 200);
				}
			}
		};
		// Registered on rlRoot and removed again in onDestroy.
		rlRoot.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

		// ChatPhotoListener handles the camera, gallery and video menu items and reports
		// compressed photos through the callbacks below.
		ChatPhotoListener listener = new ChatPhotoListener(this);
		listener.setPhotoListener(new ChatPhotoListener.IChatPhotoListener() {

			// 提取照片的数量
			private int loadMultiplePhotoSize;

			@Override
			public void onCompressStart(int countPhoto) {
				myInputMenu.hideExtendMenuContainer();
				loadMultiplePhotoSize = countPhoto;
				// Each new batch starts from an empty list, so paths from an earlier selection are
				// never uploaded again.
				if (morePhotolist == null){
					morePhotolist = new ArrayList<>();
				}else {
					morePhotolist.clear();
				}
			}

			@Override
			public void getCompressPhoto(String singPhotoPath) {
				// Every compressed photo adds its path, but one upLoadMoreFile call sends the
				// whole batch. With 3 photos it fires on the third callback, when the size reaches
				// 3.
				showLoading();
				morePhotolist.add(singPhotoPath);
				if (loadMultiplePhotoSize == morePhotolist.size()) {
					persenter.upLoadMoreFile(morePhotolist);
				}
			}

			@Override
			public void onCompressError() {
				// A failed compression only closes the loading view; paths already collected stay
				// until the next onCompressStart clears them.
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

		// The empty listener makes the recorder view clickable, so it takes taps rather than
		// letting them pass to the views behind it.
		myVoiceRecorder.setOnClickListener(v -> {

		});
		myInputMenu.init(null);
		// Registers each extend menu item from three parallel arrays indexed by strName, so the
		// drawable and id arrays must be at least as long.
		for (int i = 0; i < listener.strName.length; i++) {
			myInputMenu.registerExtendMenuItem(listener.strName[i], listener.itemdrawables[i], listener.itemIds[i], listener);
		}
		myInputMenu.setChatInputMenuListener(new MyChatInputMenu.ChatInputMenuListener() {

			@Override
			public void onSendMessage(String content) {
				// Text that is blank after trimming is refused with a toast, while non-blank text
				// is sent untrimmed.
				if (TextUtils.isEmpty(content.trim())) {
					showToast("请填写评论信息");
					return;
				}
				HashMap<String, String> hashMap = new HashMap<>();
				hashMap.put("empid", employeeInfo.getEmployeeid());
				hashMap.put("targetid", task.getTargetid());
				hashMap.put("orgid", employeeInfo.getEnterpriseid());
				hashMap.put("comments", content);
				// Text comments send model "0" and no type key. Voice, photo and video comments
				// add type "1", "2" and "3".
				hashMap.put("model", "0");
				hashMap.put("createtime", YqDateUtil.currentInTime());

				persenter.addTaskComment(hashMap);
			}

			@Override
			public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
				// When a recording ends, the recorder passes back the file and its length. The
				// length is kept for updateLoadVoiceResult, which posts the comment after the
				// presenter has uploaded the file.
				return myVoiceRecorder.onPressToSpeakBtnTouch(v, event, (voiceFilePath, timeLength) -> {
					voiceTimeLength = timeLength;
					File file = new File(voiceFilePath);
					persenter.upLoadAideoFile(file);
					showLoading();
				});
			}

			@Override
			public void onBigExpressionClicked(EaseEmojicon emojicon) {

			}

			@Override
			public void onEmojiClick(boolean isEmoji) {
				// Opening the emoji panel hides the score button and sets showToggle, so the
				// layout listener does not bring it back. Closing the panel restores both.
				if (isEmoji) {
					if (isShowAllotScore) {
						showToggle = true;
						ivAllotScore.setVisibility(View.GONE);
					}
				} else {
					if (isShowAllotScore) {
						showToggle = false;
						ivAllotScore.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void onToggleMoreClick(boolean isMore) {
				// Same handling as the emoji panel, but for the more panel.
				if (isMore) {
					if (isShowAllotScore) {
						showToggle = true;
						if (rlRoot != null){
							ivAllotScore.setVisibility(View.GONE);
						}
					}
				} else {
					if (isShowAllotScore) {
						showToggle = false;
						ivAllotScore.setVisibility(View.VISIBLE);
					}
				}
			}

		});

		// Listens for headset plug and audio-becoming-noisy broadcasts while the page lives;
		// onDestroy unregisters it.
		receiver = new HeadVoiceReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_HEADSET_PLUG);
		filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
		registerReceiver(receiver, filter);
	}

	private HeadVoiceReceiver receiver;

	/**
	 * Last scroll applied by the layout listener. It starts at -1 so that the first measurement is
	 * normally applied.
	 */
	private int preScroll = -1;
	/**
	 * Set just before opening a people list, so the next onResume skips one reload; onResume
	 * clears it again.
	 */
	private boolean intentImageDetail;

	@Override
	protected TaskExeDetaiPresent oncreatPersenter() {
		return new TaskExeDetaiPresent();
	}

	/**
	 * Reloads the task every time the page returns to the foreground, including after edit, score
	 * and chooser screens. The only exception is one return from a people list.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (intentImageDetail) {
			intentImageDetail = false;
		} else {
			requestTaskInfo();
		}
	}

	/**
	 * A reused instance switching to another task. Several of these views are only ever made
	 * visible by setTextView or getTaskInfo, so they are hidden here before the new task decides
	 * again.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		taskid = intent.getStringExtra("task");
		if (chatAdapter != null) {
			chatList.clear();
			chatAdapter.setNewData(chatList);
		}
		isShowAllotScore = false;
		if (llChangeTaskState != null) {
			llChangeTaskState.setVisibility(View.GONE);
		}
		if (ivAllotScore != null) {
			ivAllotScore.setVisibility(View.GONE);
		}
		if (update_rela != null) {
			update_rela.setVisibility(View.GONE);
		}
		if (task_wanted_linear != null) {
			task_wanted_linear.setVisibility(View.GONE);
		}
		if (task_want_linear != null) {
			task_want_linear.setVisibility(View.GONE);
		}
		if (rclPhoto != null) {
			rclPhoto.setVisibility(View.GONE);
		}
		if (rclVoice != null) {
			rclVoice.setVisibility(View.GONE);
		}
		if (lineVoice != null) {
			lineVoice.setVisibility(View.GONE);
		}
		if (linePicBottom != null) {
			linePicBottom.setVisibility(View.GONE);
		}
		if (line_show_linear != null) {
			line_show_linear.setVisibility(View.GONE);
		}
		if (participation_re1 != null) {
			participation_re1.setVisibility(View.GONE);
		}
		if (participation_re2 != null) {
			participation_re2.setVisibility(View.GONE);
		}
		if (participation_re3 != null) {
			participation_re3.setVisibility(View.GONE);
		}
		if (tvAddJoinMember != null) {
			tvAddJoinMember.setVisibility(View.GONE);
		}
		if (practical_rela != null) {
			practical_rela.setVisibility(View.GONE);
		}
		if (lineHistroy != null) {
			lineHistroy.setVisibility(View.GONE);
		}
		if (img_lose != null) {
			img_lose.setVisibility(View.GONE);
		}
		if (rlMore != null) {
			rlMore.setVisibility(View.GONE);
		}
		requestTaskInfo();
	}

	/**
	 * The loading view stays up until both responses arrive. getTaskInfo closes it if chat has
	 * already loaded; otherwise getChatContent closes it.
	 */
	private void requestTaskInfo() {
		if (targetRequest == null) {
			targetRequest = new TargetInfo();
		}
		targetRequest.setTargetid(taskid);
		persenter.reqeustTaskInfo(targetRequest);
		showLoading();
	}

	/**
	 * Needs task and employeeInfo to be set, so it is first called from getTaskInfo. The page sent
	 * is chatPage, which getChatContent advances after each reply.
	 */
	private void requestChatInfo() {
		if (chatMap == null) {
			chatMap = new HashMap<>();
		}
		chatMap.put("targetid", task.getTargetid());
		chatMap.put("page", "" + chatPage);
		chatMap.put("orgid", employeeInfo.getEnterpriseid());
		persenter.queryChatDetail(chatMap);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// From the camera screen, RESULT_OK carries a photo path. Result code 2 carries a video
		// path plus a thumbnail "thpath", and both are uploaded at once.
		if (requestCode == ChatPhotoListener.CAMERA_VIDEO) {
			if (resultCode == RESULT_OK) {
				myInputMenu.hideExtendMenuContainer();
				showLoading();
				uploadPicPath = data.getStringExtra("path");
				File file = new File(uploadPicPath);
				persenter.upLoadPhotoFile(file);
			} else if (resultCode == 2) {
				myInputMenu.hideExtendMenuContainer();
				String videoPath = data.getStringExtra("path");
				uploadPicPath = data.getStringExtra("thpath");
				showLoading();
				loadVideo = true;
				// The pairing flags are reset before the two uploads start, so callbacks from an
				// earlier video cannot complete this one.
				loadVideoPicSuccess = false;
				loadVideoSuccess = false;
				File file = new File(uploadPicPath);
				persenter.upLoadPhotoFile(file);// 压缩图片的上传

				file = new File(videoPath);
				persenter.upLoadVideoFile(file);// 压缩视频的上传
			}
		}

		// Request 5 returns from AllotTaskActivity after an edit, copy, restart or transfer, and
		// request 6 returns from the score screen with code 5. Either marks the caller's result OK
		// and sets isChangeTaskState, so finish keeps that result. onResume then reloads the task.
		if (requestCode == 5 && resultCode == RESULT_OK) {// 任务详情界面修改任务
			setResult(RESULT_OK);
			isChangeTaskState = true;
		} else if (requestCode == 6 && resultCode == 5) {// 分配评分界面返回
			setResult(RESULT_OK);
			isChangeTaskState = true;
		} else if (requestCode == 11 && resultCode == RESULT_OK) {
			String target = data.getStringExtra("target");
			task.setPartakeidnames(target);
			task.setPartakeids(data.getStringExtra("targetId"));
			persenter.updateTaskInfo(task);
			showLoading();
		}
	}

	private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

	/**
	 * Fills the header in five steps: action buttons by status and role, the result stamp and
	 * frozen timers, the two person rows by task type, the participant and copy rows, then the
	 * priority tag. Buttons are only switched on here for matching roles, which is why onNewIntent
	 * hides them first.
	 */
	private void setTextView() {
		taskName.setText(task.getTargetname());
		// Builds the level label from the exponent; for example, exponent 3 reads "挑战指数3级".
		taskLevel.setText("挑战指数".concat(String.valueOf(task.getExponent())).concat("级"));
		applyTime.setText(task.getStarttime() != null ? YqDateUtil.serviceToAppFormatWithTime(task.getStarttime()) : "");
		endTime.setText(task.getEndtime() != null ? YqDateUtil.serviceToAppFormatWithTime(task.getEndtime()) : "");
		sucscoreb.setText(task.getSucscoreb());
		failscoreb.setText(task.getFailscoreb());
		task_standard.setText(task.getTargetdesc());
		tvHistroyAddScore.setText("奖分 " + task.getSumJf());
		tvHistroySubScore.setText(String.valueOf(task.getSumKf()));
		// The score history row only shows once some add or subtract score exists.
		if (task.getSumJf() == 0 && task.getSumKf() == 0) {
			llHistory.setVisibility(View.GONE);
			lineHistroy.setVisibility(View.GONE);
		} else {
			llHistory.setVisibility(View.VISIBLE);
			lineHistroy.setVisibility(View.VISIBLE);
		}

		// No responsible employee yet. Anyone listed in peoples gets the "抢任务" button and the
		// input menu.
		if (TextUtils.isEmpty(task.getEmploreeid())) {
			for (int i = 0; i < task.getPeoples().size(); i++) {
				if (employeeInfo.getEmployeeid().equals(task.getPeoples().get(i).getEmpid())) {
					llChangeTaskState.setVisibility(View.VISIBLE);
					tvChangeTask.setText("抢任务");
					myInputMenu.setVisibility(View.VISIBLE);
					ivAllotScore.setVisibility(View.GONE);
					break;
				}
			}
		} else {
			// status was copied from the task in getTaskInfo. The case comments give the meaning
			// of each code.
			switch (status) {
				case "1":// 1已分配未领取
					// In status 1 the responsible employee confirms acceptance of an assigned type
					// "1" task. For a type "3" task that employee gets the more button instead,
					// and the publisher of a type "3" task gets "确认下达".
					if (task.getEmploreeid().equals(employeeInfo.getEmployeeid())) {
						if (task.getTaskType().equals("1")) {
							llChangeTaskState.setVisibility(View.VISIBLE);
							tvChangeTask.setText("确认接受");
						} else if (task.getTaskType().equals("3")) {
							rlMore.setVisibility(View.VISIBLE);
						}
						myInputMenu.setVisibility(View.VISIBLE);
						ivAllotScore.setVisibility(View.GONE);
					} else if (employeeInfo.getEmployeeid().equals(task.getUserid())) {
						if (task.getTaskType().equals("3")) {
							llChangeTaskState.setVisibility(View.VISIBLE);
							tvChangeTask.setText("确认下达");
						}
						myInputMenu.setVisibility(View.VISIBLE);
						ivAllotScore.setVisibility(View.GONE);
					}

					// 悬赏任务中被列入的人员可以抢任务
					if (task.getTaskType().equals("2")) {
						for (int i = 0; i < task.getPeoples().size(); i++) {
							if (employeeInfo.getEmployeeid().equals(task.getPeoples().get(i).getEmpid())) {
								llChangeTaskState.setVisibility(View.VISIBLE);
								tvChangeTask.setText("抢任务");
								myInputMenu.setVisibility(View.VISIBLE);
								ivAllotScore.setVisibility(View.GONE);
								break;
							}
						}
					}
					tvHistroyAddScore.setVisibility(View.GONE);
					break;
				// Only the responsible employee of a running task gets the score button. The
				// add-score figure also shows only for a running reward task, type "2".
				case "2":// 2任务执行中
					if (task.getEmploreeid().equals(employeeInfo.getEmployeeid())) {
						ivAllotScore.setVisibility(View.VISIBLE);
					}
					if ("2".equals(task.getTaskType()) && task.getEmploreeid().equals(employeeInfo.getEmployeeid())) {
						tvHistroyAddScore.setVisibility(View.VISIBLE);
					} else {
						tvHistroyAddScore.setVisibility(View.GONE);
					}
					break;
				// Finished or terminated tasks swap the countdown for required and actual days,
				// which setPractical computes.
				case "3":// 3任务完成未评分
				case "5":// 5任务完成已评分
				case "8":// 8用户终止
					tvHistroyAddScore.setVisibility(View.GONE);
					llChangeTaskState.setVisibility(View.GONE);
					surplus_rela.setVisibility(View.GONE);
					practical_rela.setVisibility(View.VISIBLE);
					setPractical();
					break;
				case "4":// 4任务被驳回
					ivAllotScore.setVisibility(View.GONE);
					tvHistroyAddScore.setVisibility(View.GONE);
					break;
			}
		}
		// The publisher, matched on userid, always gets the more button. Status decides the extra
		// rows.
		if (task.getUserid() != null && task.getUserid().equals(employeeInfo.getEmployeeid())) {
			rlMore.setVisibility(View.VISIBLE);
			switch (status) {
				case "1":
					if (task.getTaskType().equals("3")) {
						llChangeTaskState.setVisibility(View.VISIBLE);
					}
					myInputMenu.setVisibility(View.VISIBLE);
					ivAllotScore.setVisibility(View.GONE);
					break;
				case "3":
					surplus_rela.setVisibility(View.GONE);
					break;
				case "5":
					findViewById(R.id.taskActionBarText).setVisibility(View.GONE);
					rlMore.setVisibility(View.VISIBLE);
					surplus_rela.setVisibility(View.GONE);
					practical_rela.setVisibility(View.VISIBLE);
					break;
			}
		}

		// newStatus "6" freezes the timers at the days, hours and minutes left when the task
		// loaded. The countdown thread is not started in this state, so only this snapshot is
		// shown. The publisher also gets the hint dialog.
		if (task.getNewStatus().equals("6")) {
			llChangeTaskState.setVisibility(View.GONE);
			img_lose.setVisibility(View.VISIBLE);
			img_lose.setImageResource(R.drawable.task_exe_lose);
			if (task.getUserid().equals(employeeInfo.getEmployeeid())) {
				showHintDialog();
			}
			timeState.setText("剩余时间");
			Date curDate = new Date();
			if (endDate.getTime() - curDate.getTime() >= 0) {
				long[] dis = YqDateUtil.dateDiff(curDate, endDate);
				long day = dis[0];
				long hour = dis[1];
				long min = dis[2];
				// Two-digit padding: 7 shows as "07", while 12 shows as is. The same padding is
				// used in setTime.
				if (day < 10) {
					timeDayTv.setText("0" + day);
				} else {
					timeDayTv.setText(String.valueOf(day));
				}
				if (hour < 10) {
					timeHourTv.setText("0" + hour);
				} else {
					timeHourTv.setText(String.valueOf(hour));
				}
				if (min < 10) {
					timeMinuteTv.setText("0" + min);
				} else {
					timeMinuteTv.setText(String.valueOf(min));
				}

			} else {
				timeDayTv.setText("00");
				timeHourTv.setText("00");
				timeMinuteTv.setText("00");
			}
		} else if ("3".equals(task.getStatus())) {
			img_lose.setVisibility(View.VISIBLE);
			img_lose.setImageResource(R.drawable.task_exe_success);
		} else if ("7".equals(task.getStatus())) {
			llChangeTaskState.setVisibility(View.GONE);
			img_lose.setVisibility(View.VISIBLE);
			img_lose.setImageResource(R.drawable.task_exe_lose);
			if (task.getUserid().equals(employeeInfo.getEmployeeid())) {
				showHintDialog();
			}
			timeState.setText("延误时间");
			timeDayTv.setText("30");
			timeHourTv.setText("00");
			timeMinuteTv.setText("00");
			timeSecondTv.setText("00");
			timeDayTv.setTextColor(getResources().getColor(R.color.red));
			timeHourTv.setTextColor(getResources().getColor(R.color.red));
			timeMinuteTv.setTextColor(getResources().getColor(R.color.red));
			timeSecondTv.setTextColor(getResources().getColor(R.color.red));
		} else if ("8".equals(task.getStatus())) {
			img_lose.setVisibility(View.VISIBLE);
			img_lose.setImageResource(R.drawable.task_exe_finish);
		} else {
			img_lose.setVisibility(View.GONE);
		}

		// Types "1" and "3" use the two-row layout. The publisher sees the responsible person in
		// row one and themselves in row two; everyone else sees the publisher first.
		if (task.getTaskType().equals("1") || task.getTaskType().equals("3")) {
			task_wanted_linear.setVisibility(View.GONE);
			task_before_linear.setVisibility(View.VISIBLE);
			if (employeeInfo.getEmployeeid().equals(task.getUserid())) {
				task_tv_one.setText("责任人    ");
				task_tv_two.setText(getString(R.string.title_rwxd));
				tv_two.setText(task.getUsername());
				tv_one.setText(task.getEmployeename());
				ImageUtil.setCircleImg(this, task.getEmployeename(), task.getEmploreeImage(),
						one_avator, task.getEmploreesex(), one_img);
				ImageUtil.setCircleImg(this, task.getUsername(), task.getUserImage(),
						two_avator, task.getUsersex(), two_img);
			} else {
				tv_two.setText(task.getEmployeename());
				tv_one.setText(task.getUsername());
				ImageUtil.setCircleImg(this, task.getEmployeename(), task.getEmploreeImage(),
						two_avator, task.getEmploreesex(), two_img);
				ImageUtil.setCircleImg(this, task.getUsername(), task.getUserImage(),
						one_avator, task.getUsersex(), one_img);
			}

		} else if (task.getTaskType().equals("2")) {
			if (employeeInfo.getEmployeeid().equals(task.getUserid())) {
				if (task.getStatus().equals("1")) {
					task_before_linear.setVisibility(View.GONE);
					task_phone.setVisibility(View.GONE);
					task_wanted_linear.setVisibility(View.VISIBLE);
					task_tv_two.setText(R.string.title_rwxd);
					tv_two.setText(task.getUsername());
					ImageUtil.setCircleImg(this, task.getUsername(), task.getUserImage(),
							two_avator, task.getUsersex(), two_img);
					if (task.getPeoples().size() > 0) {
						ImageUtil.setCircleImg(this, task.getPeoples().get(0).getEmpname(),
								task.getPeoples().get(0).getImgurl(),
								want_avator, task.getPeoples().get(0).getSex(), want_img);
					}
				} else {
					task_tv_one.setText("责任人    ");
					task_tv_two.setText(R.string.title_rwxd);
					tv_two.setText(task.getUsername());
					tv_one.setText(task.getEmployeename());
					ImageUtil.setCircleImg(this, task.getEmployeename(), task.getEmploreeImage(),
							one_avator, task.getEmploreesex(), one_img);
					ImageUtil.setCircleImg(this, task.getUsername(), task.getUserImage(),
							two_avator, task.getUsersex(), two_img);
				}

			} else {
				if (task.getStatus().equals("1")) {
					task_later_linear.setVisibility(View.GONE);
					task_want_linear.setVisibility(View.VISIBLE);
					task_tv_one.setText(R.string.title_rwxd);
					tv_one.setText(task.getUsername());
					ImageUtil.setCircleImg(this, task.getUsername(), task.getUserImage(),
							one_avator, task.getUsersex(), one_img);
					if (task.getPeoples().size() > 0) {
						ImageUtil.setCircleImg(this, task.getPeoples().get(0).getEmpname(),
								task.getPeoples().get(0).getImgurl(),
								want_avator2, task.getPeoples().get(0).getSex(), want_img2);
					}
				} else {
					tv_two.setText(task.getEmployeename());
					tv_one.setText(task.getUsername());
					ImageUtil.setCircleImg(this, task.getEmployeename(), task.getEmploreeImage(),
							two_avator, task.getEmploreesex(), two_img);
					ImageUtil.setCircleImg(this, task.getUsername(), task.getUserImage(),
							one_avator, task.getUsersex(), one_img);
				}

			}
		}

		// Must run after the person rows, because it can show participate_rela again for a running
		// reward task.
		updateJoinMember();
		// targetdegree must be a numeric string. Values 1 to 4 choose the label, text colour and
		// background; any other value leaves the tag unchanged.
		switch (Integer.parseInt(task.getTargetdegree())) {
			case 1:
				taskLevBtnText.setText("重要紧急");
				taskLevBtnText.setTextColor(getResources().getColor(R.color.red));
				taskLevBtnText.setBackgroundResource(R.drawable.task_red_selector);
				break;
			case 2:
				taskLevBtnText.setText("不重要不紧急");
				taskLevBtnText.setTextColor(getResources().getColor(R.color.themcolor));
				taskLevBtnText.setBackgroundResource(R.drawable.task_bule_selector);
				break;
			case 3:
				taskLevBtnText.setText("重要不紧急");
				taskLevBtnText.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.orange));
				taskLevBtnText.setBackgroundResource(R.drawable.task_org_selector);
				break;
			case 4:
				taskLevBtnText.setText("不重要紧急");
				taskLevBtnText.setTextColor(getResources().getColor(R.color.light_green));
				taskLevBtnText.setBackgroundResource(R.drawable.task_yel_selector);
				break;
		}
		// Each redraw leaves the header expanded with isFold true, so the next fold tap collapses
		// it.
		task_fold_img.setBackgroundResource(R.drawable.task_blue);
		show_linear.setVisibility(View.VISIBLE);
		line_show_linear.setVisibility(View.GONE);
		isFold = true;
	}

	/**
	 * 刷新照片视频
	 */
	private void initPicRclView() {
		// An empty or null media list hides the row and its divider. The adapter is created once
		// and afterwards only receives the new list.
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

	/**
	 * 刷新语音消息列表
	 */
	private void initVoiceAdapter() {
		// Same pattern as the photo row: hidden when there are no task voice attachments, and the
		// adapter is created on first use.
		if (voiceList == null || voiceList.size() == 0) {
			rclVoice.setVisibility(View.GONE);
			lineVoice.setVisibility(View.GONE);
		} else {
			rclVoice.setVisibility(View.VISIBLE);
			lineVoice.setVisibility(View.VISIBLE);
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
	 * A null grant list hides the whole participant row. An empty one falls back to partakeids:
	 * the part before the first "|" is split on commas. For example, "a,b,c,d|x" shows "4人" and
	 * avatars for a, b and c, with the id as the avatar text.
	 */
	private void updateJoinMember() {
		if (task.getGrantList() != null) {
			if (task.getGrantList().size() == 0) {
				// 没有参与人列表时,从partakeids里面取参与人
				if (!TextUtils.isEmpty(task.getPartakeids())) {
					String[] partakeids = task.getPartakeids().split("\\|");
					String[] personIds = partakeids[0].split(",");
					task_participate_num.setText(String.valueOf(personIds.length).concat("人"));

					if (personIds.length == 1) {
						participation_re1.setVisibility(View.VISIBLE);
						participation_re2.setVisibility(View.GONE);
						participation_re3.setVisibility(View.GONE);
						ImageUtil.setCircleImg(this, personIds[0], "", item_contcats_avator1, "2", participation_img1);
					} else if (personIds.length == 2) {
						participation_re1.setVisibility(View.VISIBLE);
						participation_re2.setVisibility(View.VISIBLE);
						participation_re3.setVisibility(View.GONE);
						ImageUtil.setCircleImg(this, personIds[0], "", item_contcats_avator1, "2", participation_img1);
						ImageUtil.setCircleImg(this, personIds[1], "", item_contcats_avator2, "2", participation_img2);
					} else if (personIds.length >= 3) {
						participation_re1.setVisibility(View.VISIBLE);
						participation_re2.setVisibility(View.VISIBLE);
						participation_re3.setVisibility(View.VISIBLE);
						ImageUtil.setCircleImg(this, personIds[0], "", item_contcats_avator1, "2", participation_img1);
						ImageUtil.setCircleImg(this, personIds[1], "", item_contcats_avator2, "2", participation_img2);
						ImageUtil.setCircleImg(this, personIds[2], "", item_contcats_avator3, "2", participation_img3);
					}
				} else {
					task_participate_num.setText("");
					participation_re1.setVisibility(View.GONE);
					participation_re2.setVisibility(View.GONE);
					participation_re3.setVisibility(View.GONE);
					participate_rela.setVisibility(View.GONE);
					line_participate_rela.setVisibility(View.GONE);
				}
			} else {
				// At most three avatars are shown; the count text gives the full size, such as
				// "5人" with three avatars.
				task_participate_num.setText(String.valueOf(task.getGrantList().size()).concat("人"));
				participate_rela.setVisibility(View.VISIBLE);
				line_participate_rela.setVisibility(View.VISIBLE);
				if (task.getGrantList().size() == 1) {
					participation_re1.setVisibility(View.VISIBLE);
					participation_re2.setVisibility(View.GONE);
					participation_re3.setVisibility(View.GONE);
					TargetJkgrant jkgrant1 = task.getGrantList().get(0);
					ImageUtil.setCircleImg(this, jkgrant1.getEmpname(), jkgrant1.getImgurl(),
							item_contcats_avator1, jkgrant1.getSex(), participation_img1);
				} else if (task.getGrantList().size() == 2) {
					participation_re1.setVisibility(View.VISIBLE);
					participation_re2.setVisibility(View.VISIBLE);
					participation_re3.setVisibility(View.GONE);
					TargetJkgrant jkgrant1 = task.getGrantList().get(0);
					ImageUtil.setCircleImg(this, jkgrant1.getEmpname(), jkgrant1.getImgurl(),
							item_contcats_avator1, jkgrant1.getSex(), participation_img1);
					TargetJkgrant jkgrant2 = task.getGrantList().get(1);
					ImageUtil.setCircleImg(this, jkgrant2.getEmpname(), jkgrant2.getImgurl(),
							item_contcats_avator2, jkgrant2.getSex(), participation_img2);
				} else if (task.getGrantList().size() >= 3) {
					participation_re1.setVisibility(View.VISIBLE);
					participation_re2.setVisibility(View.VISIBLE);
					participation_re3.setVisibility(View.VISIBLE);
					TargetJkgrant jkgrant1 = task.getGrantList().get(0);
					ImageUtil.setCircleImg(this, jkgrant1.getEmpname(), jkgrant1.getImgurl(),
							item_contcats_avator1, jkgrant1.getSex(), participation_img1);
					TargetJkgrant jkgrant2 = task.getGrantList().get(1);
					ImageUtil.setCircleImg(this, jkgrant2.getEmpname(), jkgrant2.getImgurl(),
							item_contcats_avator2, jkgrant2.getSex(), participation_img2);
					TargetJkgrant jkgrant3 = task.getGrantList().get(2);
					ImageUtil.setCircleImg(this, jkgrant3.getEmpname(), jkgrant3.getImgurl(),
							item_contcats_avator3, jkgrant3.getSex(), participation_img3);
				}
			}

			// The copy-to row follows the same up-to-three avatar rule; an empty or null list
			// hides the row and its divider.
			if (task.getCcEmpInfos() != null && task.getCcEmpInfos().size() > 0) {
				taskChaosongNum.setText(String.valueOf(task.getCcEmpInfos().size()).concat("人"));
				if (task.getCcEmpInfos().size() == 1) {
					chaosongRe1.setVisibility(View.VISIBLE);
					chaosongRe2.setVisibility(View.GONE);
					chaosongRe3.setVisibility(View.GONE);
					ImageUtil.setCircleImg(this, task.getCcEmpInfos().get(0).getEmpname(), task.getCcEmpInfos().get(0).getImgurl(),
							itemChaosongAvator1, task.getCcEmpInfos().get(0).getSex(), chaosongImg1);
				} else if (task.getCcEmpInfos().size() == 2) {
					chaosongRe1.setVisibility(View.VISIBLE);
					chaosongRe2.setVisibility(View.VISIBLE);
					chaosongRe3.setVisibility(View.GONE);
					ImageUtil.setCircleImg(this, task.getCcEmpInfos().get(0).getEmpname(), task.getCcEmpInfos().get(0).getImgurl(),
							itemChaosongAvator1, task.getCcEmpInfos().get(0).getSex(), chaosongImg1);
					ImageUtil.setCircleImg(this, task.getCcEmpInfos().get(1).getEmpname(), task.getCcEmpInfos().get(1).getImgurl(),
							itemChaosongAvator2, task.getCcEmpInfos().get(1).getSex(), chaosongImg2);
				} else if (task.getCcEmpInfos().size() >= 3) {
					chaosongRe1.setVisibility(View.VISIBLE);
					chaosongRe2.setVisibility(View.VISIBLE);
					chaosongRe3.setVisibility(View.VISIBLE);
					ImageUtil.setCircleImg(this, task.getCcEmpInfos().get(0).getEmpname(), task.getCcEmpInfos().get(0).getImgurl(),
							itemChaosongAvator1, task.getCcEmpInfos().get(0).getSex(), chaosongImg1);
					ImageUtil.setCircleImg(this, task.getCcEmpInfos().get(1).getEmpname(), task.getCcEmpInfos().get(1).getImgurl(),
							itemChaosongAvator2, task.getCcEmpInfos().get(1).getSex(), chaosongImg2);
					ImageUtil.setCircleImg(this, task.getCcEmpInfos().get(2).getEmpname(), task.getCcEmpInfos().get(2).getImgurl(),
							itemChaosongAvator3, task.getCcEmpInfos().get(2).getSex(), chaosongImg3);
				}
			} else {
				taskChaosongNum.setText("");
				chaosongRe1.setVisibility(View.GONE);
				chaosongRe2.setVisibility(View.GONE);
				chaosongRe3.setVisibility(View.GONE);
				chaosongRela.setVisibility(View.GONE);
				lineChaosongRela.setVisibility(View.GONE);
			}

			// The add-member button only shows for a reward task that is running and not overdue,
			// and only to its responsible person or publisher.
			if (!"6".equals(task.getNewStatus()) && task.getStatus().equals("2")
					&& "2".equals(task.getTaskType())
					&& (employeeInfo.getEmployeeid().equals(task.getEmploreeid()) || employeeInfo.getEmployeeid().equals(task.getUserid()))) {
				participate_rela.setVisibility(View.VISIBLE);
				line_participate_rela.setVisibility(View.VISIBLE);
				tvAddJoinMember.setVisibility(View.VISIBLE);
			}

		} else {
			participate_rela.setVisibility(View.GONE);
			line_participate_rela.setVisibility(View.GONE);
		}
	}

	/**
	 * The first call builds the adapter, reads employeeInfo, adds the header, enables paging with
	 * a 500 ms delayed page request, and installs the keyboard-dismiss touch listeners. Later
	 * calls only reset autoplay and swap the data. The child click listeners are set again on
	 * every call.
	 */
	private void updateChatAdapter(List<ChatModle> chatList) {
		if (chatAdapter == null) {
			employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
			LinearLayoutManager manager = new LinearLayoutManager(this);
			rclChat.setLayoutManager(manager);
			rclChat.setFocusableInTouchMode(false);
			chatAdapter = new ChatAdapter(chatList);
			chatAdapter.bindToRecyclerView(rclChat);
			chatAdapter.addHeaderView(initHeadView());
			chatAdapter.setEnableLoadMore(true);
			chatAdapter.setOnLoadMoreListener(() -> rclChat.postDelayed(() -> requestChatInfo(), 500));
			setupUI(rlRoot);
		} else {
			chatAdapter.setAutoPlayPosition(-1);
			chatAdapter.setNewData(chatList);
		}
		chatAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			// Only one voice bubble animates at a time. preVoicebt remembers the last button, and
			// a still-running animation on it is stopped before the newly tapped bubble plays or
			// pauses.
			if (view.getId() == R.id.bt_audio) {
				VoiceSoundButton button = (VoiceSoundButton) view;
				// 切换到另一条语音时停止上一条的动画
				if (button != chatAdapter.preVoicebt) {
					if (chatAdapter.preVoicebt != null && !chatAdapter.preVoicebt.isFinish) {
						chatAdapter.preVoicebt.stopAnimation(true);
					}
					chatAdapter.preVoicebt = button;
				}
				button.ctrlPlayer();
			}
		});
		chatAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
			if (view.getId() == R.id.rl_root || view.getId() == R.id.bt_audio) {
				// Long press opens the save, copy or delete menu at the pressed row.
				ChatModle chatModle = chatList.get(position);
				// 别人的语音消息不弹出操作菜单
				if ("1".equals(chatModle.getType()) && !employeeInfo.getEmployeeid().equals(chatModle.getEmpid())) {
					return true;
				}
				// 列表有头部,条目位置需要加1
				LinearLayout itemLayout = (LinearLayout) rclChat.getLayoutManager().findViewByPosition(position + 1);
				deleteChatPosition = position;
				showChatPopuWindow(itemLayout, chatModle);
			}
			return true;
		});
	}

	/**
	 * Views of the action sheet come from the activity layout, and the detail views come from the
	 * header inflated here. All of them are stored in fields for setTextView, and every header
	 * click is routed to onClick.
	 */
	private View initHeadView() {
		update_rela = findViewById(R.id.update_rela);
		RelativeLayout rlPhotoByCamer = findViewById(R.id.rl_photobycamer);
		rl_photobygallery = findViewById(R.id.rl_photobygallery);
		fgx1 = findViewById(R.id.fgx1);
		rl_transfer = findViewById(R.id.rl_transfer);
		rlCopyTask = findViewById(R.id.rl_copy_task);
		Button buttonCancle = findViewById(R.id.button_cancle);
		View headView = LayoutInflater.from(this).inflate(R.layout.header_task_excute_detail, null);
		rclPhoto = headView.findViewById(R.id.rcl_photo);
		rclVoice = headView.findViewById(R.id.rcl_voice);
		lineVoice = headView.findViewById(R.id.line_voice);
		task_tv_one = headView.findViewById(R.id.task_tv_one);
		one_avator = headView.findViewById(R.id.one_avator);
		tv_one = headView.findViewById(R.id.tv_one);
		task_tv_two = headView.findViewById(R.id.task_tv_two);
		two_avator = headView.findViewById(R.id.two_avator);
		tv_two = headView.findViewById(R.id.tv_two);
		task_phone = headView.findViewById(R.id.task_phone);
		task_fold_img = headView.findViewById(R.id.task_fold_img);
		ImageView wantMore1 = headView.findViewById(R.id.want_more1);
		ImageView wantMore = headView.findViewById(R.id.want_more);
		img_lose = headView.findViewById(R.id.img_lose);
		LinearLayout taskFold = headView.findViewById(R.id.task_fold);
		one_img = headView.findViewById(R.id.one_img);
		two_img = headView.findViewById(R.id.two_img);
		want_img = headView.findViewById(R.id.want_img);
		want_img2 = headView.findViewById(R.id.want_img2);
		want_avator = headView.findViewById(R.id.want_avator);
		want_avator2 = headView.findViewById(R.id.want_avator2);
		task_before_linear = headView.findViewById(R.id.task_before_linear);
		task_wanted_linear = headView.findViewById(R.id.task_wanted_linear);
		task_want_linear = headView.findViewById(R.id.task_want_linear);
		task_later_linear = headView.findViewById(R.id.task_later_linear);
		participation_re1 = headView.findViewById(R.id.participation_re1);
		participation_re2 = headView.findViewById(R.id.participation_re2);
		participation_re3 = headView.findViewById(R.id.participation_re3);
		participate_rela = headView.findViewById(R.id.participate_rela);
		line_participate_rela = headView.findViewById(R.id.line_participate_rela);
		practical_rela = headView.findViewById(R.id.practical_rela);
		surplus_rela = headView.findViewById(R.id.surplus_rela);
		require_day = headView.findViewById(R.id.require_day);
		practical_day = headView.findViewById(R.id.practical_day);
		complete_tv = headView.findViewById(R.id.complete_tv);
		complete_day = headView.findViewById(R.id.complete_day);
		item_contcats_avator1 = headView.findViewById(R.id.item_contcats_avator1);
		item_contcats_avator2 = headView.findViewById(R.id.item_contcats_avator2);
		item_contcats_avator3 = headView.findViewById(R.id.item_contcats_avator3);
		participation_img1 = headView.findViewById(R.id.participation_img1);
		participation_img2 = headView.findViewById(R.id.participation_img2);
		participation_img3 = headView.findViewById(R.id.participation_img3);
		show_linear = headView.findViewById(R.id.show_linear);
		line_show_linear = headView.findViewById(R.id.line_show_linear);
		linePicBottom = headView.findViewById(R.id.line_pic_bottom);
		llHistory = headView.findViewById(R.id.ll_history);
		lineHistroy = headView.findViewById(R.id.line_histroy);
		tvHistroyAddScore = headView.findViewById(R.id.tv_histroy_add_score);
		tvHistroySubScore = headView.findViewById(R.id.tv_histroy_sub_score);
		tvAddJoinMember = headView.findViewById(R.id.tv_add_join_member);
		taskChaosong = headView.findViewById(R.id.task_chaosong);
		taskChaosongNum = headView.findViewById(R.id.task_chaosong_num);
		chaosongImg1 = headView.findViewById(R.id.chaosong_img1);
		itemChaosongAvator1 = headView.findViewById(R.id.item_chaosong_avator1);
		chaosongRe1 = headView.findViewById(R.id.chaosong_re1);
		chaosongImg2 = headView.findViewById(R.id.chaosong_img2);
		itemChaosongAvator2 = headView.findViewById(R.id.item_chaosong_avator2);
		chaosongRe2 = headView.findViewById(R.id.chaosong_re2);
		chaosongImg3 = headView.findViewById(R.id.chaosong_img3);
		itemChaosongAvator3 = headView.findViewById(R.id.item_chaosong_avator3);
		chaosongRe3 = headView.findViewById(R.id.chaosong_re3);
		tvAddChaosongMember = headView.findViewById(R.id.tv_add_chaosong_member);
		chaosongLinear = headView.findViewById(R.id.chaosong_linear);
		chaosongRela = headView.findViewById(R.id.chaosong_rela);
		lineChaosongRela = headView.findViewById(R.id.line_chaosong_rela);
		tvAddJoinMember.setOnClickListener(this);
		llHistory.setOnClickListener(this);
		task_phone.setOnClickListener(this);
		taskFold.setOnClickListener(this);
		wantMore1.setOnClickListener(this);
		wantMore.setOnClickListener(this);
		buttonCancle.setOnClickListener(this);
		rlPhotoByCamer.setOnClickListener(this);
		rl_photobygallery.setOnClickListener(this);
		rl_transfer.setOnClickListener(this);
		rlCopyTask.setOnClickListener(this);
		update_rela.setOnClickListener(this);
		participate_rela.setOnClickListener(this);
		chaosongRela.setOnClickListener(this);
		taskName = headView.findViewById(R.id.taskName);
		taskLevel = headView.findViewById(R.id.task_level);
		taskLevBtnText = headView.findViewById(R.id.taskLevBtnText);
		applyTime = headView.findViewById(R.id.applyTime);
		endTime = headView.findViewById(R.id.endTime);
		sucscoreb = headView.findViewById(R.id.sucscoreb);
		failscoreb = headView.findViewById(R.id.failscoreb);
		task_standard = headView.findViewById(R.id.task_standard);
		timeDayTv = headView.findViewById(R.id.timeDayTv);
		timeHourTv = headView.findViewById(R.id.timeHourTv);
		timeMinuteTv = headView.findViewById(R.id.timeMinuteTv);
		timeSecondTv = headView.findViewById(R.id.timeSecondTv);
		task_participate_num = headView.findViewById(R.id.task_participate_num);
		timeState = headView.findViewById(R.id.count_down_tv);
		return headView;
	}

	/**
	 * 计算要求天数、实际天数以及提前或延误的天数
	 */
	private void setPractical() {
		// Required days run from start to deadline, and actual days from start to the finish time,
		// or to now when there is none.
		Date startDate = YqDateUtil.getDateFromServiceDateFormat(task.getStarttime());
		Date deadline = YqDateUtil.getDateFromServiceDateFormat(task.getEndtime());
		Date finishDate;
		if (task.getFinallytime() != null && !task.getFinallytime().equals("")) {
			finishDate = YqDateUtil.getDateFromServiceDateFormat(task.getFinallytime());
		} else {
			finishDate = new Date();
		}
		int requireDays = YqDateUtil.dateDiffJustDay(startDate, deadline);
		int requireHours = YqDateUtil.dateDiffHour(startDate, deadline);
		double require;
		// A nonzero hour part adds (hours + 1) / 24 to one decimal. For example, 2 days with an
		// hour part of 11 give 2 + 0.5 = 2.5. If the actual time is 3 days with an hour part of 0,
		// it reads 3, and the task shows "延误" 0.5.
		if (requireHours == 0) {
			require = requireDays;
		} else {
			require = requireDays + YqDateUtil.div(requireHours + 1, 24.0, 1);
		}
		require_day.setText(String.valueOf(require));
		int practicalDays = YqDateUtil.dateDiffJustDay(startDate, finishDate);
		int practicalHours = YqDateUtil.dateDiffHour(startDate, finishDate);
		double practical;
		if (practicalHours == 0) {
			practical = practicalDays;
		} else {
			practical = practicalDays + YqDateUtil.div(practicalHours + 1, 24.0, 1);
		}
		practical_day.setText(String.valueOf(practical));
		if (require >= practical) {
			complete_tv.setText("提前");
			// Going through BigDecimal of the printed double removes binary leftovers. For
			// example, 3.0 - 2.7 is 0.2999999999999998 as a double but shows as 0.3 after half-up
			// rounding to one decimal.
			complete_day.setText(String.valueOf(new BigDecimal(Double.toString(require - practical)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()));
			complete_day.setTextColor(getResources().getColor(R.color.green));
		} else {
			complete_tv.setText("延误");
			complete_day.setText(String.valueOf(new BigDecimal(Double.toString(practical - require)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()));
			complete_day.setTextColor(getResources().getColor(R.color.red));
		}
	}

	/**
	 * Copy of the task status, "0" before the first load. setTextView and the state-change click
	 * both switch on it.
	 */
	private String status = "0";
	private static final int TIME_CHANGE = 0x02;
	final static int TASK_ACCEPT_SUCCESS = 0x01;
	/**
	 * Next chat page to request. It starts at 1, getChatContent advances it, and every task load
	 * or new comment resets it to 1.
	 */
	private int chatPage = 1;
	/**
	 * The two load flags let whichever response arrives second close the loading view.
	 */
	private boolean isDetailLoad = false;
	private boolean isChatLoad = false;
	/**
	 * True while the header details are expanded.
	 */
	private boolean isFold = false;
	private Thread countDownThread;
	/**
	 * Created on the main thread, so TIME_CHANGE messages from the countdown thread run setTime on
	 * the UI thread.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case TIME_CHANGE:
					setTime();
					break;
				case TASK_ACCEPT_SUCCESS:
					setResult(RESULT_OK);
					finish();
			}
		}
	};
	/**
	 * While true, finish leaves the result already set instead of returning code 6 with position
	 * and read count.
	 */
	private boolean isChangeTaskState;// 任务状态是否被切换了

	/**
	 * Toggles the detail block and swaps the arrow icon. The divider shows only while the block is
	 * collapsed.
	 */
	private void setFold() {
		if (isFold) {// 收起
			task_fold_img.setBackgroundResource(R.drawable.task_blue_down);
			show_linear.setVisibility(View.GONE);
			line_show_linear.setVisibility(View.VISIBLE);
			isFold = false;
		} else {
			task_fold_img.setBackgroundResource(R.drawable.task_blue);
			show_linear.setVisibility(View.VISIBLE);
			line_show_linear.setVisibility(View.GONE);
			isFold = true;
		}
	}

	/**
	 * Three bands set the colours. At least 24 hours left uses the theme colour, under 24 hours
	 * uses orange, and past the deadline uses red with the time since the deadline. An end
	 * 90,061,000 ms away reads 01 days, 01 hours, 01 minutes, 01 seconds.
	 */
	private void setTime() {
		Date curDate = new Date();
		long[] cha;
		// The first two bands count from now to the deadline; the third swaps the arguments, so
		// the parts read as delay.
		if (endDate.getTime() - curDate.getTime() >= 24 * 60 * 60 * 1000) {
			timeState.setText("剩余时间");
			cha = YqDateUtil.dateDiff(curDate, endDate);
			timeDayTv.setTextColor(getResources().getColor(R.color.themcolor));
			timeHourTv.setTextColor(getResources().getColor(R.color.themcolor));
			timeMinuteTv.setTextColor(getResources().getColor(R.color.themcolor));
			timeSecondTv.setTextColor(getResources().getColor(R.color.themcolor));
		} else if (endDate.getTime() - curDate.getTime() >= 0) {
			timeState.setText("剩余时间");
			cha = YqDateUtil.dateDiff(curDate, endDate);
			timeDayTv.setTextColor(getResources().getColor(R.color.text_orange));
			timeHourTv.setTextColor(getResources().getColor(R.color.text_orange));
			timeMinuteTv.setTextColor(getResources().getColor(R.color.text_orange));
			timeSecondTv.setTextColor(getResources().getColor(R.color.text_orange));
		} else {
			cha = YqDateUtil.dateDiff(endDate, curDate);
			timeState.setText("延误时间");
			timeDayTv.setTextColor(getResources().getColor(R.color.red));
			timeHourTv.setTextColor(getResources().getColor(R.color.red));
			timeMinuteTv.setTextColor(getResources().getColor(R.color.red));
			timeSecondTv.setTextColor(getResources().getColor(R.color.red));
		}
		long day = cha[0];
		long hour = cha[1];
		long min = cha[2];
		long second = cha[3];

		if (day < 10) {
			timeDayTv.setText("0" + day);
		} else {
			timeDayTv.setText(String.valueOf(day));
		}
		if (hour < 10) {
			timeHourTv.setText("0" + hour);
		} else {
			timeHourTv.setText(String.valueOf(hour));
		}
		if (min < 10) {
			timeMinuteTv.setText("0" + min);
		} else {
			timeMinuteTv.setText(String.valueOf(min));
		}
		if (second < 10) {
			timeSecondTv.setText("0" + second);
		} else {
			timeSecondTv.setText(String.valueOf(second));
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.msgActionBarBoxBack:
				SET_TIME_CHANGE = false;
				finish();
				break;
			case R.id.rl_photobycamer:
				editTask();
				isShow = !isShow;
				setShow(isShow);
				break;

			// The more button checks overdue newStatus "6" first. A reward task there gets the
			// five-item dialog and others the restart variant of the finish dialog. Otherwise the
			// status picks the sheet or dialog.
			case R.id.msgActionBarBoxMore:// 点击更多按钮
				if (task != null) {
					if ("6".equals(task.getNewStatus())) {// 到期未完成
						if (task.getTaskType().equals("2")) {
							showFiveDialog();
						} else {
							showFinishDialog(true);
						}
						return;
					}
					switch (task.getStatus()) {
						case "1":
							isShow = !isShow;
							setShow(isShow);
							break;
						case "2":
						case "4":
							// Running or rejected tasks only give the management dialog to the
							// publisher; other viewers' taps do nothing.
							if (employeeInfo.getEmployeeid().equals(task.getUserid())) {
								showTaskMngDialog();
							}
							break;
						case "3":
							showFinishDialog(false);
							break;
						case "5":
							showFinishDialog(false);
							break;
						case "7":
							showLossOver30dayDialog();
							break;
						case "8":
							showFinishDialog(true);
							break;
					}
				}
				break;

			case R.id.rl_copy_task:
				isShow = !isShow;
				setShow(isShow);
				copyTask();
				break;

			case R.id.update_rela:
				isShow = !isShow;
				setShow(isShow);
				break;
			case R.id.want_more1:
			case R.id.want_more:
				// Opens the wanted people list as type 1. intentImageDetail spares the reload when
				// the user comes back.
				intent = new Intent(this, WantPeopleActivity.class);
				intent.putExtra("people", task);
				intent.putExtra("petype", 1);
				intentImageDetail = true;
				startActivity(intent);
				break;
			case R.id.rl_photobygallery:
				showDeleteDialog();
				isShow = !isShow;
				setShow(isShow);
				break;
			case R.id.rl_transfer:// 转为指定任务
				changeToZdTask();
				isShow = !isShow;
				setShow(isShow);
				break;

			case R.id.ll_history:
				intent = new Intent(this, TaskScoreHistoryActivity.class);
				intent.putExtra("taskId", task.getTargetid());
				startActivity(intent);
				break;
			case R.id.tv_add_join_member:
				// 参与人
				intent = new Intent(this, RewardTargetChooseActivity.class);
				// The chooser receives the publisher and responsible ids as "empid", such as
				// "u1,e2", or just one of them. It also receives the current participant ids, and
				// its result returns under request 11.
				intent.putExtra("title", "参与执行");
				intent.putExtra("model", 4);
				intent.putExtra("isall", 1);
				intent.putExtra("singel", 1);
				String emploreeid = task.getEmploreeid();
				StringBuilder builder = new StringBuilder();
				if (!TextUtils.isEmpty(task.getUserid())) {
					builder.append(task.getUserid());
					if (!TextUtils.isEmpty(emploreeid)) {
						builder.append(",");
						builder.append(emploreeid);
					}
				} else {
					if (!TextUtils.isEmpty(emploreeid)) {
						builder.append(emploreeid);
					}
				}
				intent.putExtra("empid", builder.toString());

				if (StringUtil.isNotEmpty(task.getPartakeids())) {
					intent.putExtra("targetId", task.getPartakeids());
				}
				startActivityForResult(intent, 11);
				break;
			case R.id.participate_rela:
				if ((task.getGrantList() != null && task.getGrantList().size() != 0) || !TextUtils.isEmpty(task.getPartakeids())) {
					intentImageDetail = true;
					intent = new Intent(this, WantPeopleActivity.class);
					intent.putExtra("people", task);
					intent.putExtra("petype", 2);
					startActivity(intent);
				}
				break;
			case R.id.chaosong_rela:
				if (task.getCcEmpInfos() != null && task.getCcEmpInfos().size() != 0) {
					intentImageDetail = true;
					intent = new Intent(this, WantPeopleActivity.class);
					intent.putExtra("people", task);
					intent.putExtra("petype", 3);
					startActivity(intent);
				}
				break;
			case R.id.task_fold:
				setFold();
				break;
			case R.id.task_phone:
				// The dial target depends on the viewer. If the signed-in name equals the
				// publisher's name, the responsible employee's phone is dialled; otherwise the
				// publisher's. ACTION_DIAL only opens the dialler with the number filled in.
				if (DbManager.getInstance().getEmployeeInfo(true).getEmployeename().equals(task.getUsername())) {
					intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + task.getEmploreephone()));
				} else {
					intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + task.getUserphone()));
				}
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				this.startActivity(intent);
				break;
			case R.id.button_cancle:
				isShow = !isShow;
				setShow(isShow);
				break;

			// Only status "1" reacts. The publisher confirms issuing and anyone else confirms
			// acceptance; both set status "2" and finish on success.
			case R.id.ll_change_task_state:// 改变任务执行状态
				if (status.equals("1")) {
					if (employeeInfo.getEmployeeid().equals(task.getUserid())) {
						showAllotTaskDialog();
					} else {
						showAcceptDialog();
					}
				}
				break;
			case R.id.iv_allot_score:// 分配评分
				// The score screen returns with request 6, which onActivityResult checks against
				// result code 5.
				intent = new Intent(this, AllotTaskScoreActivity.class);
				intent.putExtra("task", task);
				startActivityForResult(intent, 6);
				break;
		}
	}

	private void changeToZdTask() {
		// Turns a reward task into an assigned task through the edit screen; the outcome comes
		// back as request 5.
		Intent intent = new Intent(this, AllotTaskActivity.class);
		intent.putExtra("task", task);
		intent.putExtra("toZdTask", true);
		intent.putExtra("type", 1);
		intent.putExtra("title", "指定任务");
		startActivityForResult(intent, 5);
	}

	private void showFiveDialog() {
		// Created once and reused. Its four actions are restart, copy, delete and transfer to an
		// assigned task.
		if (fiveItemDialog == null) {
			fiveItemDialog = new FiveItemDialog(this);
			fiveItemDialog.setEditListener(new FiveItemDialog.IEditListener() {

				@Override
				public void onFirstClick() {
					fiveItemDialog.dismiss();
					showRestartDialog();
				}

				@Override
				public void onSeconedClick() {
					fiveItemDialog.dismiss();
					copyTask();
				}

				@Override
				public void onThirdClick() {
					fiveItemDialog.dismiss();
					showDeleteDialog();
				}

				@Override
				public void onFourthClick() {
					fiveItemDialog.dismiss();
					changeToZdTask();
				}
			});
		}
		fiveItemDialog.show();
	}

	private void showLossOver30dayDialog() {
		// Menu for status "7". The first two items confirm a state change to "3" (done) or "8"
		// (stopped), and the rest restart, copy or delete.
		if (lossDialog == null) {
			lossDialog = new SixItemDialog(this);
			lossDialog.setEditListener(new SixItemDialog.IEditListener() {

				@Override
				public void onFirstClick() {
					lossDialog.dismiss();
					changeStateDilaog("3");
				}

				@Override
				public void onSeconedClick() {
					lossDialog.dismiss();
					changeStateDilaog("8");
				}

				@Override
				public void onThirdClick() {
					lossDialog.dismiss();
					showRestartDialog();
				}

				@Override
				public void onFourthClick() {
					lossDialog.dismiss();
					copyTask();
				}

				@Override
				public void onFifthClick() {
					lossDialog.dismiss();

					showDeleteDialog();
					return;
				}
			});
		}
		lossDialog.show();
	}

	private void showHintDialog() {
		// Shown at most once per activity instance, because the inflated view is kept and checked
		// here. Later loads of the same task skip it.
		if (lossTaskView != null) {
			return;
		}
		lossTaskView = LayoutInflater.from(this).inflate(R.layout.dialog_lose, null);
		Button result = lossTaskView.findViewById(R.id.result);
		Button reback = lossTaskView.findViewById(R.id.reback);
		Button cancel = lossTaskView.findViewById(R.id.cancel);
		Button copy = lossTaskView.findViewById(R.id.copy);
		Button transfer = lossTaskView.findViewById(R.id.transfer);
		Button bt_finish = lossTaskView.findViewById(R.id.bt_finish);
		Button bt_stop = lossTaskView.findViewById(R.id.bt_stop);
		View line_finish = lossTaskView.findViewById(R.id.line_finish);
		View line_stop = lossTaskView.findViewById(R.id.line_stop);
		View line_transfer = lossTaskView.findViewById(R.id.line_transfer);

		MyDialog myDialog = new MyDialog(this, R.style.MyDialog, lossTaskView);

		// An overdue reward task offers transfer. Any other state that is not overdue, here status
		// "7", offers finish and stop.
		if (task.getTaskType().equals("2") && "6".equals(task.getNewStatus())) {
			transfer.setVisibility(View.VISIBLE);
			line_transfer.setVisibility(View.VISIBLE);
		} else if (!"6".equals(task.getNewStatus())) {
			bt_finish.setVisibility(View.VISIBLE);
			bt_stop.setVisibility(View.VISIBLE);
			line_finish.setVisibility(View.VISIBLE);
			line_stop.setVisibility(View.VISIBLE);
		}
		bt_finish.setOnClickListener(v -> {
			changeStateDilaog("3");
			myDialog.dismiss();
		});
		bt_stop.setOnClickListener(v -> {
			changeStateDilaog("8");
			myDialog.dismiss();
		});
		// 重新启用
		result.setOnClickListener(v -> {
			restartTask();
			myDialog.dismiss();
		});
		reback.setOnClickListener(v -> {
			showDeleteDialog();
			myDialog.dismiss();
		});
		transfer.setOnClickListener(v -> {
			changeToZdTask();
			myDialog.dismiss();
		});

		copy.setOnClickListener(v -> {
			copyTask();
			myDialog.dismiss();
		});

		cancel.setOnClickListener(v -> myDialog.dismiss());

		myDialog.show();
	}

	private void showFinishDialog(boolean isStop) {
		// The dialog is reused, so both variants set every item again. isStop shows the restart
		// option first; otherwise the copy item takes the top background.
		if (finishDialog == null) {
			finishDialog = new FourItemDialog(this);
		}
		finishDialog.setFirstText("重新启用", 0);
		if (isStop) {
			finishDialog.setFirstVisiable(true);
			finishDialog.setSecoendBackground(R.drawable.dialog_white_bg);
		} else {
			finishDialog.setFirstVisiable(false);
			finishDialog.setSecoendBackground(R.drawable.dialog_bycamer);
		}
		finishDialog.setSecoendText("复制创建", 0);
		finishDialog.setThirdText("删除任务", getResources().getColor(R.color.red));
		finishDialog.setEditListener(new FourItemDialog.IEditListener() {
			@Override
			public void onFirstClick() {
				finishDialog.dismiss();
				showRestartDialog();
			}

			@Override
			public void onSeconedClick() {
				finishDialog.dismiss();
				copyTask();
			}

			@Override
			public void onThirdClick() {
				finishDialog.dismiss();
				showDeleteDialog();
			}
		});
		finishDialog.show();
	}

	private void showRestartDialog() {
		// Created once. Confirming opens the restart editor, where a new deadline must be chosen.
		if (restartDialog == null) {
			restartDialog = new AlertDialog(this);
			restartDialog.setTitle("提示");
			restartDialog.setMessage("请修改任务截止时间以启用该任务");
			restartDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
			restartDialog.setOnMClickListener(new AlertDialog.IClickListner() {

				@Override
				public void onPositive() {
					restartDialog.dismiss();
					restartTask();
				}

				@Override
				public void onNegative() {
					restartDialog.dismiss();
				}
			});
		}
		restartDialog.show();
	}

	private void restartTask() {
		// The task type is passed as an int parsed from its string, and the result returns under
		// request 5.
		Intent intent = new Intent(this, AllotTaskActivity.class);
		intent.putExtra("task", task);
		intent.putExtra("restart", true);
		intent.putExtra("type", Integer.parseInt(task.getTaskType()));
		intent.putExtra("title", "重启任务");
		startActivityForResult(intent, 5);
	}

	private void setShow(boolean isShow) {
		// Only status "1" tasks of type "1" or "3" adjust the sheet items, based on whether the
		// viewer is the publisher or the responsible person.
		if (isShow) {
			update_rela.setVisibility(View.VISIBLE);

			if (task.getTaskType().equals("1") || task.getTaskType().equals("3")) {
				if (task.getStatus().equals("1")) {
					if (task.getTaskType().equals("1")) {
						if (task.getUserid().equals(employeeInfo.getEmployeeid())) {
							rl_transfer.setVisibility(View.INVISIBLE);
							rlCopyTask.setVisibility(View.VISIBLE);
							fgx1.setVisibility(View.VISIBLE);

							rl_photobygallery
									.setBackground(getResources().getDrawable(R.drawable.dialog_sharevideo));
						}
					} else if (task.getTaskType().equals("3")) {
						if (task.getEmploreeid().equals(employeeInfo.getEmployeeid())) {
							rlCopyTask.setVisibility(View.GONE);
							rl_transfer.setVisibility(View.GONE);
							fgx1.setVisibility(View.GONE);

							rl_photobygallery
									.setBackground(getResources().getDrawable(R.drawable.dialog_photobygallery));

						} else if (task.getUserid().equals(employeeInfo.getEmployeeid())) {
							rlCopyTask.setVisibility(View.GONE);
							rl_transfer.setVisibility(View.GONE);
							fgx1.setVisibility(View.GONE);

						}
					}
				}
			}

		} else {
			update_rela.setVisibility(View.GONE);
		}
	}

	/**
	 * 删除任务的方法
	 */
	private void showDeleteDialog() {
		// The confirm button sends the delete, and deleteTaskSuccess closes the page.
		final AlertDialog alertDialog = new AlertDialog(this);
		alertDialog.setTitle("提示");
		alertDialog.setMessage("确定要删除该任务吗？");
		alertDialog.setPositiveButton("确定", true, v -> {
			alertDialog.dismiss();
			showLoading();
			persenter.delteTask(task);
		});
		alertDialog.setNegativeButton("取消", true, v -> alertDialog.dismiss());
	}

	public void showAcceptDialog() {
		// Status "2" is written into the local task before taskIssue sends it, and
		// taskIssueSuccess then closes the page.
		final AlertDialog alertDialog = new AlertDialog(this);
		alertDialog.setMessage("确认要接受该任务吗？");
		alertDialog.setOnMClickListener(new AlertDialog.IClickListner() {

			@Override
			public void onPositive() {
				alertDialog.dismiss();
				showLoading();
				// 任务确认接受
				task.setStatus("2");
				persenter.taskIssue(task);
			}

			@Override
			public void onNegative() {
				alertDialog.dismiss();
			}
		});
	}

	public void showAllotTaskDialog() {
		// Same flow as accepting, used when the publisher issues a type "3" task.
		final AlertDialog alertDialog = new AlertDialog(this);
		alertDialog.setMessage("是否确认下达此任务？");
		alertDialog.setOnMClickListener(new AlertDialog.IClickListner() {

			@Override
			public void onPositive() {
				alertDialog.dismiss();
				showLoading();
				task.setStatus("2");
				persenter.taskIssue(task);
			}

			@Override
			public void onNegative() {
				alertDialog.dismiss();
			}
		});
	}

	private void showChatPopuWindow(final LinearLayout v, final ChatModle chatModle) {
		// A single popup is created on first use; later long presses move it to the new row. The
		// edit listener is replaced each time, so its callbacks act on the message just pressed.
		if (chatPopuWindow == null) {
			chatPopuWindow = new ChatPopuWindow(this, chatModle, employeeInfo.getEmployeeid());
			chatPopuWindow.showUp(v);
		} else {
			chatPopuWindow.dismiss();
			chatPopuWindow.updateLoacation(v, chatModle);
		}
		chatPopuWindow.setChatEidtListener(new ChatPopuWindow.IChatEditListener() {

			@Override
			public void onSaveClick() {
				deleteChatPosition = -1;
				// Photos (type "2") save from path and videos (type "3") from path2, each prefixed
				// with the server address.
				if (chatModle.getType().equals("2")) {// 下载照片
					chatPopuWindow.savePhoto(YqConstants.getSERVER() + chatModle.getPath());
				} else if ("3".equals(chatModle.getType())) {
					chatPopuWindow.saveVideo(YqConstants.getSERVER() + chatModle.getPath2());
				}
				chatPopuWindow.dismiss();
			}

			@Override
			public void onDeleteClick() {
				chatPopuWindow.dismiss();
				HashMap<String, String> hashMap = new HashMap<>();
				// Only the message id is sent. deleteChatPosition still holds the row, so
				// deleteChatResult can remove it.
				hashMap.put("id", chatModle.getId());
				persenter.deleteChat(hashMap);
			}

			@Override
			public void onCopyClick() {
				if (clipboardManager == null) {
					clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				}
				ClipData clip = ClipData.newPlainText("Label", chatModle.getComments());
				clipboardManager.setPrimaryClip(clip);
				chatPopuWindow.dismiss();
				deleteChatPosition = -1;
			}

		});
	}

	private void showTaskMngDialog() {
		// Management dialog for running or rejected tasks, created once. The first two items
		// confirm state "3" or "8", then edit, copy, delete, and the last only closes.
		if (taskMngDialog == null) {
			taskMngDialog = new CzRunningDialog(this);
			taskMngDialog.setFirstTxt("任务完成");
			taskMngDialog.setSecondTxt("终止任务");
			taskMngDialog.setThridTxt("编辑任务");
			taskMngDialog.setFifthTxt("删除任务");
			taskMngDialog.setEditListener(new CzRunningDialog.IEditListener() {

				@Override
				public void onFirstClick() {
					changeStateDilaog("3");
					taskMngDialog.dismiss();
				}

				@Override
				public void onSeconedClick() {
					changeStateDilaog("8");
					taskMngDialog.dismiss();
				}

				@Override
				public void onThirdClick() {
					taskMngDialog.dismiss();
					editTask();
				}

				@Override
				public void onForthClick() {
					taskMngDialog.dismiss();
					copyTask();
				}

				@Override
				public void onFifthClick() {
					taskMngDialog.dismiss();
					showDeleteDialog();
				}

				@Override
				public void onSixthClick() {
					taskMngDialog.dismiss();
				}
			});
		}
		taskMngDialog.show();
	}

	private void editTask() {
		// Edit, copy and restart open the same screen with request 5 and differ only in flags and
		// title.
		Intent intent = new Intent(this, AllotTaskActivity.class);
		intent.putExtra("task", task);
		intent.putExtra("type", Integer.parseInt(task.getTaskType()));
		intent.putExtra("title", "任务调整");
		startActivityForResult(intent, 5);
	}

	private void copyTask() {
		Intent intent = new Intent(this, AllotTaskActivity.class);
		intent.putExtra("task", task);
		intent.putExtra("copy", true);
		intent.putExtra("type", Integer.parseInt(task.getTaskType()));
		intent.putExtra("title", "复制任务");
		startActivityForResult(intent, 5);
	}

	private void changeStateDilaog(final String newState) {
		// One dialog is reused. The click listener is set again on each call, so confirming sends
		// the newState of the latest call, and the message and gravity match that state.
		if (changeStateDialog == null) {
			changeStateDialog = new AlertDialog(this);
			changeStateDialog.setTitle("提示");
		}

		changeStateDialog.setOnMClickListener(new AlertDialog.IClickListner() {

			@Override
			public void onPositive() {
				changeStateDialog.dismiss();
				HashMap<String, String> hashMap = new HashMap<>();
				hashMap.put("targetid", task.getTargetid());
				hashMap.put("status", newState);
				persenter.updateTaskState(hashMap);
				showLoading();
			}

			@Override
			public void onNegative() {
				changeStateDialog.dismiss();
			}
		});

		switch (newState) {
			case "3":
				changeStateDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
				changeStateDialog.setMessage("确定该任务已经完成？");
				break;
			case "8":
				changeStateDialog.setTextGravity(Gravity.LEFT);
				changeStateDialog.setMessage("终止任务下达人可以再重新启用该任务。是否终止该任务？");
				break;
		}
		changeStateDialog.show();
	}

	@Override
	public void updateTaskInfoSuccess(String success) {
		requestTaskInfo();
		setResult(RESULT_OK);
		isChangeTaskState = true;
	}

	@Override
	public void updateLoadVoiceResult(String url) {
		dismissLoading();
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("empid", employeeInfo.getEmployeeid());
		hashMap.put("targetid", task.getTargetid());
		hashMap.put("orgid", employeeInfo.getEnterpriseid());
		hashMap.put("path", url);
		hashMap.put("audioLength", "" + voiceTimeLength);
		hashMap.put("type", "1");
		hashMap.put("model", "0");
		hashMap.put("createtime", YqDateUtil.currentInTime());
		persenter.addTaskComment(hashMap);
	}

	@Override
	public void updateLoadVideoResult(String url) {
		if (loadVideoPicSuccess) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Decoding only fills the size fields of options here; the width goes under the key
			// "weight".
			BitmapFactory.decodeFile(uploadPicPath, options);// 获取图片的属性
			int imgHeight = options.outHeight;
			int imgWidth = options.outWidth;
			HashMap<String, String> hashMap = new HashMap<>();
			hashMap.put("empid", employeeInfo.getEmployeeid());
			hashMap.put("targetid", task.getTargetid());
			hashMap.put("orgid", employeeInfo.getEnterpriseid());
			hashMap.put("path", videoPhotoUrl);
			hashMap.put("path2", url);
			hashMap.put("height", "" + imgHeight);
			hashMap.put("weight", "" + imgWidth);
			hashMap.put("type", "3");
			hashMap.put("model", "0");
			hashMap.put("createtime", YqDateUtil.currentInTime());
			persenter.addTaskComment(hashMap);
			loadVideo = false;
		} else {
			videoUrl = url;
			loadVideoSuccess = true;
		}
	}

	@Override
	public void updateLoadPhotoResult(String url) {
		// Three cases. The video is already uploaded, so the thumbnail completes the pair. The
		// thumbnail arrives first, so its URL is stored. With no video pending, it is a single
		// photo comment of type "2".
		if (loadVideo && loadVideoSuccess) {// 视频已经上传成功
			BitmapFactory.Options options = new BitmapFactory.Options();
			BitmapFactory.decodeFile(uploadPicPath, options);// 获取图片的属性
			int imgHeight = options.outHeight;
			int imgWidth = options.outWidth;
			HashMap<String, String> hashMap = new HashMap<>();
			hashMap.put("empid", employeeInfo.getEmployeeid());
			hashMap.put("targetid", task.getTargetid());
			hashMap.put("orgid", employeeInfo.getEnterpriseid());
			hashMap.put("path", url); // 视频第一帧
			hashMap.put("path2", videoUrl);
			hashMap.put("type", "3");
			hashMap.put("height", "" + imgHeight);
			hashMap.put("weight", "" + imgWidth);
			hashMap.put("createtime", YqDateUtil.currentInTime());
			hashMap.put("model", "0");
			persenter.addTaskComment(hashMap);
			loadVideo = false;
		} else if (loadVideo) {
			videoPhotoUrl = url;// 第一帧的路径
			loadVideoPicSuccess = true;
		} else {// 纯图片的上传
			// 需要得到图片的宽和高,以便在接口上传递
			BitmapFactory.Options options = new BitmapFactory.Options();
			BitmapFactory.decodeFile(uploadPicPath, options);// 获取图片的属性
			int imgHeight = options.outHeight;
			int imgWidth = options.outWidth;

			HashMap<String, String> hashMap = new HashMap<>();
			hashMap.put("empid", employeeInfo.getEmployeeid());
			hashMap.put("targetid", task.getTargetid());
			hashMap.put("orgid", employeeInfo.getEnterpriseid());
			hashMap.put("path", url);
			hashMap.put("height", "" + imgHeight);
			hashMap.put("weight", "" + imgWidth);
			hashMap.put("type", "2");
			hashMap.put("model", "0");
			hashMap.put("createtime", YqDateUtil.currentInTime());

			persenter.addTaskComment(hashMap);
		}

	}

	@Override
	public void uploadMorePhotoResult(String url) {
		int imgHeight;
		int imgWidth;
		StringBuilder builderW = new StringBuilder();
		StringBuilder builderH = new StringBuilder();
		for (String st : morePhotolist) {
			// 获取本地图片的宽和高
			BitmapFactory.Options options = new BitmapFactory.Options();
			BitmapFactory.decodeFile(st, options);
			imgHeight = options.outHeight;
			imgWidth = options.outWidth;
			builderW.append(imgWidth);
			builderW.append(",");
			builderH.append(imgHeight);
			builderH.append(",");
		}
		String hei = builderH.substring(0, builderH.length() - 1);
		String wid = builderW.substring(0, builderW.length() - 1);

		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("empid", employeeInfo.getEmployeeid());
		hashMap.put("targetid", task.getTargetid());
		hashMap.put("orgid", employeeInfo.getEnterpriseid());
		hashMap.put("path", url);
		hashMap.put("weight", wid);
		hashMap.put("height", hei);
		hashMap.put("type", "2");
		hashMap.put("createtime", YqDateUtil.currentInTime());
		hashMap.put("model", "0");
		persenter.addTaskComment(hashMap);
	}

	@Override
	public void deleteChatResult(String success) {
		dismissLoading();
		if (deleteChatPosition != -1) {
			chatAdapter.remove(deleteChatPosition);
		}
	}

	private int readChatNumber;

	@Override
	public void getChatContent(List<ChatModle> list, String readnumber) {
		if (readnumber != null) {
			readChatNumber += Integer.parseInt(readnumber);
		}
		isChatLoad = true;
		if (isDetailLoad) {
			dismissLoading();
		}
		if (chatPage == 1) {
			chatAdapter.getData().clear();
		}
		chatPage++;
		if (chatAdapter != null) {
			chatAdapter.addData(list);
		}
		if (list.size() < 15) {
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
	public void addCommentSuccess(String success) {
		chatPage = 1;
		requestChatInfo();
	}

	@Override
	public void updateTastStateSuccess(String successTaskState) {
		Intent intent = new Intent();
		intent.putExtra("taskState", successTaskState);
		setResult(RESULT_OK, intent);
		isChangeTaskState = true;
		persenter.reqeustTaskInfo(task);
	}

	@Override
	public void taskIssueSuccess(String success) {
		dismissLoading();
		SET_TIME_CHANGE = false;
		setResult(RESULT_OK);
		isChangeTaskState = true;
		finish();
	}

	@Override
	public void deleteTaskSuccess(String success) {
		Intent intent = new Intent();
		intent.putExtra("taskState", "-1");
		setResult(RESULT_OK, intent);
		dismissLoading();
		isChangeTaskState = true;
		finish();
	}

	@Override
	public void getTaskInfo(TargetInfo targetInfo) {
		isDetailLoad = true;
		myInputMenu.setVisibility(View.GONE);
		ivAllotScore.setVisibility(View.GONE);
		if (isChatLoad) {
			dismissLoading();
		}
		task = targetInfo;
		chatPage = 1;
		requestChatInfo();
		if (updatephotos != null) {
			updatephotos.clear();
		}
		updatephotos = targetInfo.getMediaUrl();
		initPicRclView();

		voiceList.clear();
		List<PicOrVideoModle> voiceModleList = targetInfo.getAudioUrl();
		if (voiceModleList != null && voiceModleList.size() > 0) {
			for (PicOrVideoModle voiceModle : voiceModleList) {
				ChatModle chatModle = new ChatModle();
				chatModle.setPath(voiceModle.getPath());
				chatModle.setAudioLength(voiceModle.getLen());
				chatModle.setType("1");
				voiceList.add(chatModle);
			}
		}
		initVoiceAdapter();

		endDate = task.getEndtime() != null ? YqDateUtil.getDateFromServiceDateFormat(task.getEndtime()) : new Date();
		status = task.getStatus();// 状态
		setTextView();
		configActionBar();// 顶部显示
		// 未到期且未结束的任务每秒刷新倒计时
		if (!task.getNewStatus().equals("6")
				&& (task.getStatus().equals("1")
				|| task.getStatus().equals("2")
				|| task.getStatus().equals("4"))
				&& (countDownThread == null || !countDownThread.isAlive())) {
			// Started only for tasks not overdue in status 1, 2 or 4. A thread that is still alive
			// is reused, so reloads do not stack timers.
			countDownThread = new Thread() {
				@Override
				public void run() {
					// The loop ends only when SET_TIME_CHANGE turns false. That happens on back,
					// on taskIssueSuccess, in finish and in onDestroy.
					while (SET_TIME_CHANGE) {
						handler.sendEmptyMessage(TIME_CHANGE);
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			};
			countDownThread.start();
		}

		// An empty string when nobody is responsible, so the equals checks below run on a non-null
		// value.
		String createId;
		if (!TextUtils.isEmpty(task.getEmploreeid())) {
			createId = task.getEmploreeid();
		} else {
			createId = "";
		}
		switch (status) {
			case "2":// 2任务执行中
			case "4":// 4被驳回
				// The responsible person and the publisher can comment and score while the task
				// runs. Participants and copy-to staff can only comment, and others can do
				// neither.
				if (createId.equals(employeeInfo.getEmployeeid())) {
					myInputMenu.setVisibility(View.VISIBLE);
					ivAllotScore.setVisibility(View.VISIBLE);
				} else if (task.getUserid().equals(employeeInfo.getEmployeeid())) {
					myInputMenu.setVisibility(View.VISIBLE);
					ivAllotScore.setVisibility(View.VISIBLE);
				} else if ((task.getGrantList() != null && task.getGrantList().size() != 0)
						|| (task.getCcEmpIds() != null && task.getCcEmpIds().size() > 0)) {

					myInputMenu.setVisibility(View.GONE);
					ivAllotScore.setVisibility(View.GONE);

					if (task.getGrantList() != null)
					for (TargetJkgrant jkgrant : task.getGrantList()) {
						if (jkgrant.getEmpid().equals(employeeInfo.getEmployeeid())) {
							myInputMenu.setVisibility(View.VISIBLE);
							ivAllotScore.setVisibility(View.GONE);
							break;
						}
					}

					if (task.getCcEmpIds() != null && task.getCcEmpIds().size() > 0) {
						for (int i = 0; i < task.getCcEmpIds().size(); i++) {
							if (employeeInfo.getEmployeeid()
									.equals(task.getCcEmpIds().get(i))) {
								myInputMenu.setVisibility(View.VISIBLE);
								ivAllotScore.setVisibility(View.GONE);
							}
						}
					}
				} else {
					myInputMenu.setVisibility(View.GONE);
					ivAllotScore.setVisibility(View.GONE);
				}
				break;
			case "3":// 3完成未评分
			case "5":// 5完成已评分
			case "6":// 6到期未完成
			case "7":
			case "8":// 8用户终止
				// After the task ends, commenting stays open to the responsible person and the
				// publisher.
				if (createId.equals(employeeInfo.getEmployeeid())) {
					myInputMenu.setVisibility(View.VISIBLE);
					ivAllotScore.setVisibility(View.GONE);
				} else if (task.getUserid().equals(employeeInfo.getEmployeeid())) {
					myInputMenu.setVisibility(View.VISIBLE);
					ivAllotScore.setVisibility(View.GONE);
				} else if (task.getGrantList() != null && task.getGrantList().size() != 0) {
					for (TargetJkgrant jkgrant : task.getGrantList()) {
						if (jkgrant.getEmpid().equals(employeeInfo.getEmployeeid())) {
							myInputMenu.setVisibility(View.VISIBLE);
							ivAllotScore.setVisibility(View.GONE);
							break;
						}
					}
					myInputMenu.setVisibility(View.GONE);
					ivAllotScore.setVisibility(View.GONE);
				} else {
					myInputMenu.setVisibility(View.GONE);
					ivAllotScore.setVisibility(View.GONE);
				}
				break;
		}
		// Saves the outcome for the keyboard and panel handlers that hide and restore the button.
		isShowAllotScore = ivAllotScore.getVisibility() == View.VISIBLE;
	}

	@Override
	public void getNetResultCode(int code, String error) {
		dismissLoading();
		getNetErrorCode(code, error);
	}

	@Override
	public void getNetError(String msg) {
		dismissLoading();
		showWarning(msg, 1);
	}

	@Override
	public void finish() {

		// Without a state change the caller gets code 6 with the list position and read count.
		// Otherwise the OK result set earlier stays. Stopping the countdown and clearing queued
		// messages keeps setTime from running after finishing.
		if (!isChangeTaskState) {// 任务状态没有被切换的时候
			Intent intent = new Intent();
			intent.putExtra("position", position);
			intent.putExtra("readChatNumber", readChatNumber);
			setResult(6, intent);
		}
		super.finish();
		SET_TIME_CHANGE = false;
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * 增加了自动隐藏键盘的功能
	 *
	 * @param view
	 */
	public void setupUI(final View view) {

		// Every view outside the input menu and recorder gets this touch listener. It closes the
		// chat popup, collapses the input menu and restores the score button, then returns false
		// so the touch still reaches the view.
		view.setOnTouchListener((v, event) -> {
			if (chatPopuWindow != null && chatPopuWindow.isShowing()) {
				chatPopuWindow.dismiss();
			}
			showToggle = false;
			myInputMenu.onBackPressed();
			if (isShowAllotScore) {
				if (ivAllotScore.getVisibility() == View.GONE) {
					ivAllotScore.setVisibility(View.VISIBLE);
				}
			}
			return false;
		});

		// 输入菜单和录音控件以外的容器,为里面的每个子控件都设置监听
		if (view instanceof ViewGroup && view.getId() != R.id.my_input_menu && view.getId() != R.id.my_voice_recorder) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View innerView = ((ViewGroup) view).getChildAt(i);
				setupUI(innerView);
			}
		}

	}

	private void configActionBar() {
		// Title by task type: "1" and "2" have their own titles, and any other type reads "录入指令".
		// The back button is wired here because this runs after each load.
		TextView textView = findViewById(R.id.msgActionBarLabTitle);
		switch (task.getTaskType()) {
			case "1":
				textView.setText("指定任务");
				break;
			case "2":
				textView.setText("悬赏任务");
				break;
			default:
				textView.setText("录入指令");
				break;
		}
		findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		// The layout listener is removed before teardown. Then the countdown stops, queued ticks
		// are dropped, chat media is released, the headset receiver is unregistered and the voice
		// manager is released.
		if (rlRoot != null) {
			rlRoot.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
		}
		super.onDestroy();
		SET_TIME_CHANGE = false;
		handler.removeCallbacksAndMessages(null);
		if (chatAdapter != null) {
			chatAdapter.onRealseMedia(true);
		}
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		ChatVoiceManager.getInstance(this).release();
	}

}
