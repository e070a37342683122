/*
 * Shows a draggable floating button over other apps and, on a short tap, a full-screen menu of
 * icons and an auto-advancing image carousel that start other activities. onCreate registers a
 * receiver for the system-dialog-close broadcast, builds the menu view first and then adds the
 * button window, because the touch listener opens that prebuilt menu. The button window's layout
 * params are resized between wrap-content and match-parent as the menu opens and closes, and most
 * menu actions dismiss the popup and call updateParams to restore the button. onDestroy stops the
 * carousel from rescheduling, removes the window, dismisses the popup and unregisters the
 * receiver.
 */
package com.mivara.app.a.lrf.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.lrf.activity.AddMorePeopleActivity;
import com.mivara.app.a.lrf.activity.CollectionActivity;
import com.mivara.app.a.lrf.activity.DialogPhoneActivity;
import com.mivara.app.a.lrf.activity.ExperienceVideoActivity;
import com.mivara.app.a.lrf.activity.QuestionnaireActivity;
import com.mivara.app.a.lrf.activity.VideoPlayActivity;
import com.mivara.app.a.lrf.entity.RadipCommit;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.ui.MainActivity;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A single onClick serves the menu icons, the menu background (default branch) and the two views
 * of the hint dialog built in setPop.
 */
public class TopFloatService extends Service implements View.OnClickListener {
	private View ballView, menuView;
	private Button floatImage;
	private TextView ceview, hint_watch;
	private ImageView imageView, close_img;
	private Intent intent;
	private ImageView postpone, play, phone_call, add, close;
	/**
	 * ballWmParams comes from the application in createView and is mutated in place for every drag
	 * and resize, then pushed with updateViewLayout.
	 */
	WindowManager wm = null;
	WindowManager.LayoutParams ballWmParams = null;
	/**
	 * Raw screen coordinates of the latest touch; y is shifted up by a fixed 36 px in the touch
	 * listener.
	 */
	private float x;
	private float y;
	private boolean ismoving = false;
	private PopupWindow pop;
	private RelativeLayout menuLayout, menuTop;
	/**
	 * Finger offset inside the button at ACTION_DOWN, subtracted while dragging so the button
	 * keeps its grip point instead of jumping its corner to the finger.
	 */
	private float mTouchStartX;
	private float mTouchStartY;
	/**
	 * Stays -1 until a successful getCount response stores the server's number.
	 */
	private int count = -1;
	private int apply_people_count = -1;
	private int apply_day_count = -1;
	private LinearLayout btn_guid_miss;
	private ViewPager viewPager;
	private List<ImageView> mImageViews = new ArrayList<ImageView>();
	protected int lastPosition = 0;
	/**
	 * Gates the handler's 3-second reposting; cleared in onDestroy.
	 */
	private boolean isRunning = true;
	/**
	 * Set once the video activity reports playback during the hint countdown, which keeps the hint
	 * dialog from showing.
	 */
	private boolean isplay = false;
	public static final String SYSTEM_DIALOG_REASON_KEY = "reason";
	public static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
	private Dialog dialog;
	private SharedPreferences sharedPreferences;
	private CountDownTimer timer;
	private HomeWatcherReceiver mHomeKeyReceiver;
	/**
	 * Order matters: the page index chosen here is the case number in MyPageAdapter's click switch
	 * (0 video, 1 getCount, 2 phone dialog, 3 collection).
	 */
	public int[] images = { R.drawable.experience_play_img,
			R.drawable.experience_again_img, R.drawable.experience_phone_img,
			R.drawable.experience_signup_img };
	private MyPageAdapter adapter;
	/**
	 * Advances the carousel one page and wraps at the end; with four pages, item 3 goes to 0 and
	 * item 1 goes to 2.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (viewPager.getCurrentItem() == mImageViews.size() - 1) {
				viewPager.setCurrentItem(0);
			} else {
				viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
			}
			if (isRunning) {
				// Reposts itself, so one initial message from setUpFloatMenuView keeps the
				// carousel cycling every 3000 ms.
				handler.sendEmptyMessageDelayed(0, 3000);
			}
		};
	};
	/**
	 * Press timestamp, reset on each ACTION_DOWN, used to tell a tap from a drag on ACTION_UP.
	 */
	long m_tiemcheck = System.currentTimeMillis();

	/**
	 * Reacts to ACTION_CLOSE_SYSTEM_DIALOGS only when its "reason" extra equals "homekey", asking
	 * MainActivity's static instance to stop the service; other reasons are ignored.
	 */
	class HomeWatcherReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
				if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
					MainActivity.mainActivity.toStopService();
					// 短按Home键
				}
			}
		}

	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Registered here and unregistered in onDestroy; the two calls must stay paired.
		mHomeKeyReceiver = new HomeWatcherReceiver();
		IntentFilter homeFilter = new IntentFilter(
				Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		registerReceiver(mHomeKeyReceiver, homeFilter);
		ballView = LayoutInflater.from(this).inflate(R.layout.floatball, null);
		floatImage = (Button) ballView.findViewById(R.id.float_image);
		// The menu must exist before createView, whose tap handler puts menuView into the popup;
		// setUpFloatMenuView also starts the carousel.
		setUpFloatMenuView();
		createView();
	}

	/**
	 * Builds the hint dialog, then starts a 30-second countdown only if the "video" preference
	 * keyed by the user's phone is false. Each 1-second tick checks the video activity; once it is
	 * playing, isplay is set and onFinish is called directly, which then shows nothing. If no
	 * playback was seen, the dialog appears when the countdown ends.
	 */
	private void setPop() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.pop_watch_hint, null);
		hint_watch = (TextView) view.findViewById(R.id.hint_watch);
		close = (ImageView) view.findViewById(R.id.hint_close);
		hint_watch.setOnClickListener(this);
		close.setOnClickListener(this);
		dialog = new AlertDialog.Builder(getApplicationContext()).create();
		// A service has no activity window, so the dialog is given a system-alert window type to
		// be shown from the application context.
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

		SharedPreferences sharedPreferences = getSharedPreferences("video",
				MODE_PRIVATE);
		// The phone value is joined with an empty string to form the preference key.
		boolean flage = sharedPreferences.getBoolean(
				YqApplication.getPhone() + "", false);

		if (!flage) {
			timer = new CountDownTimer(30000, 1000) {

				public void onTick(long millisUntilFinished) {
					if (VideoPlayActivity.videoActivity != null) {
						if (VideoPlayActivity.videoActivity.isPlay()) {
							isplay = true;
							timer.onFinish();
						}
					}
				}

				public void onFinish() {
					if (!isplay) {
						dialog.show();
						// The custom layout is set after show(), replacing the content AlertDialog
						// installs while showing.
						dialog.getWindow().setContentView(view);
					}
				}
			}.start();
		}
	}

	/**
	 * Sends the employee's enterprise id to the server. Status 999 opens a login-again dialog on
	 * MainActivity; status 0 stores the count and, only for the department name checked below,
	 * opens a follow-up activity; any other status toasts the server message, and a network
	 * failure toasts a connection error.
	 */
	private void getCount() {
		YqApiClient apiClient = new YqApiClient();
		RadipCommit radipCommit = new RadipCommit();
		radipCommit.setOrgId(DbManager.getInstance().getEmployeeInfo(true)
				.getEnterpriseid());
		apiClient.getCount(radipCommit,
				new Callback<ReturnVo<Integer>>() {

					@Override
					public void success(
							ReturnVo<Integer> returnVo,
							Response arg1) {
						if (returnVo.getStatusCode() == 999) {
							YqBizHelper.loginAgainDialog(
									MainActivity.mainActivity,
									returnVo.getMessage());
						} else if (returnVo != null
								&& returnVo.getStatusCode() == 0) {
							count = returnVo.getData();
							if (DbManager.getInstance().getEmployeeInfo(true)
									.getDepartmentname().equals("企业负责人")) {
								Log.i("COUNT", count + "");
								// For example, count 3 opens AddMorePeopleActivity, while 0 or a
								// negative value opens QuestionnaireActivity with type 0.
								if (count > 0) {
									intent = new Intent();
									intent.setClass(getApplicationContext(),
											AddMorePeopleActivity.class);
									// FLAG_ACTIVITY_NEW_TASK is required when starting an activity
									// from a non-activity context.
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									getApplicationContext()
											.startActivity(intent);
									// Closing the menu must be followed by updateParams, or the
									// button window stays full-screen with the button hidden.
									if (pop != null && pop.isShowing()) {
										pop.dismiss();
										updateParams();
									}
								} else {
									intent = new Intent();
									intent.setClass(getApplicationContext(),
											QuestionnaireActivity.class);
									intent.putExtra("type", 0);
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									getApplicationContext()
											.startActivity(intent);
									if (pop != null && pop.isShowing()) {
										pop.dismiss();
										updateParams();
									}
								}

							} else {
								Toast.makeText(getApplicationContext(),
										"只有企业负责人可以进行该操作 ",
										Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(getApplicationContext(),
									returnVo.getMessage(), Toast.LENGTH_SHORT)
									.show();
						}
					}

					@Override
					public void failure(RetrofitError arg0) {
						Toast.makeText(getApplicationContext(),
								"连接服务器出错", Toast.LENGTH_SHORT).show();
					}
				});

	}

	/**
	 * Inflates the menu, wires every icon and the background to onClick, fills and attaches the
	 * carousel, and queues the first carousel tick.
	 */
	private void setUpFloatMenuView() {
		menuView = LayoutInflater.from(this).inflate(R.layout.floatmenu, null);
		viewPager = (ViewPager) menuView.findViewById(R.id.viewpager);
		menuLayout = (RelativeLayout) menuView.findViewById(R.id.menu);
		menuLayout.setOnClickListener(this);
		close_img = (ImageView) menuView.findViewById(R.id.close_img);
		postpone = (ImageView) menuView.findViewById(R.id.postpone);
		play = (ImageView) menuView.findViewById(R.id.play);
		phone_call = (ImageView) menuView.findViewById(R.id.phone_call);
		add = (ImageView) menuView.findViewById(R.id.add);
		close_img.setOnClickListener(this);
		postpone.setOnClickListener(this);
		play.setOnClickListener(this);
		phone_call.setOnClickListener(this);
		add.setOnClickListener(this);
		// Must run before the adapter is set, since the adapter's page count is
		// mImageViews.size().
		initData();
		adapter = new MyPageAdapter();
		viewPager.setAdapter(adapter);
		viewPager.setPageTransformer(true, new DepthPageTransformer());
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		// 发送消息执行
		handler.sendEmptyMessageDelayed(0, 3000);
	}

	/**
	 * Creates one ImageView per drawable in images order and appends it; a second call would
	 * append duplicate pages.
	 */
	private void initData() {
		for (int imgId : images) {
			imageView = new ImageView(getApplicationContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setImageResource(imgId);
			mImageViews.add(imageView);

		}
	}

	/**
	 * Each page object is the prebuilt ImageView itself, so isViewFromObject is an identity check.
	 */
	class MyPageAdapter extends PagerAdapter {

		@Override
		public Object instantiateItem(final ViewGroup container,
				final int position) {
			View view = null;
			view = mImageViews.get(position);
			container.addView(view);
			// The listener is reattached each time a page is instantiated, capturing that page's
			// position to choose the action.
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Log.i("p", position + "");
					switch (position) {
					case 0:
						intent = new Intent();
						intent.setClass(getApplicationContext(),
								ExperienceVideoActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						getApplicationContext().startActivity(intent);
						if (pop != null && pop.isShowing()) {
							pop.dismiss();
							updateParams();
						}
						// After launching the video screen, the whole floating service is asked to
						// stop.
						MainActivity.mainActivity.toStopService();
						break;
					case 1:
						getCount();
						break;
					case 2:
						intent = new Intent();
						intent.setClass(getApplicationContext(),
								DialogPhoneActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						getApplicationContext().startActivity(intent);
						if (pop != null && pop.isShowing()) {
							pop.dismiss();
							updateParams();
						}
						break;
					case 3:
						intent = new Intent();
						intent.setClass(getApplicationContext(),
								CollectionActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						getApplicationContext().startActivity(intent);
						if (pop != null && pop.isShowing()) {
							pop.dismiss();
							updateParams();
						}
						break;
					}

				}
			});
			return mImageViews.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The view must be detached here because instantiateItem re-adds the same ImageView
			// later, and a view can have only one parent.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getCount() {

			return mImageViews.size();
		}
	}

	/**
	 * Keeps the outgoing page in place while it fades and shrinks, and the next page slides over
	 * it. At position 0.5 alpha is 0.5, translationX is minus half the width, and scale is 0.75 +
	 * 0.25 × 0.5 = 0.875.
	 */
	class DepthPageTransformer implements ViewPager.PageTransformer {
		private static final float MIN_SCALE = 0.75f;// 缩放的最小尺寸

		@SuppressLint("NewApi")
		public void transformPage(View view, float position) {
			int pageWidth = view.getWidth();

			if (position < -1) { // [-Infinity,-1)
				// This page is way off-screen to the left.
				view.setAlpha(0);
			} else if (position <= 0) { // [-1,0]
				// Use the default slide transition when
				// moving to the left page
				view.setAlpha(1);
				view.setTranslationX(0);
				view.setScaleX(1);
				view.setScaleY(1);
			} else if (position <= 1) { // (0,1]
				// Fade the page out.
				view.setAlpha(1 - position);
				// Counteract the default slide transition
				view.setTranslationX(pageWidth * -position);
				// Scale the page down (between MIN_SCALE and 1)
				float scaleFactor = MIN_SCALE + (1 - MIN_SCALE)
						* (1 - Math.abs(position));
				view.setScaleX(scaleFactor);
				view.setScaleY(scaleFactor);
			} else { // (1,+Infinity]
				// This page is way off-screen to the right.
				view.setAlpha(0);
			}
		}
	}

	private void createView() {
		wm = (WindowManager) getApplicationContext()
				.getSystemService("window");
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Fills dm with the display size, later used as the menu popup's width and height.
		wm.getDefaultDisplay().getMetrics(dm);
		ballWmParams = ((YqApplication) getApplication()).getMywmParams();
		// TYPE_PHONE lets the button window sit above other apps; FLAG_NOT_FOCUSABLE leaves key
		// input to the app underneath.
		ballWmParams.type = WindowManager.LayoutParams.TYPE_PHONE;// 设置window type
		ballWmParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE; // 悬浮窗不获取焦点
		ballWmParams.gravity = Gravity.LEFT | Gravity.TOP; // 调整悬浮窗口至左上角
		ballWmParams.x = 0; // 以屏幕左上角为原点，设置x、y初始值
		ballWmParams.y = 0;
		ballWmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		ballWmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// 设置悬浮窗口长宽数据
		ballWmParams.format = 1;

		// Pairs with removeView in onDestroy.
		wm.addView(ballView, ballWmParams);
		floatImage.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 获取相对屏幕的坐标，即以屏幕左上角为原点
				int solveY = 36;
				x = event.getRawX();
				// Raw screen Y minus a fixed 36 px, so positions are in the coordinate space used
				// by updateViewPosition.
				y = event.getRawY() - solveY;
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					ismoving = false;
					// 获取相对View的坐标，即以此View左上角为原点
					mTouchStartX = (int) event.getX();
					mTouchStartY = (int) event.getY();
					m_tiemcheck = System.currentTimeMillis(); // 这里取得按下时的时间
					break;
				case MotionEvent.ACTION_MOVE:
					ismoving = true;
					updateViewPosition();
					break;

				case MotionEvent.ACTION_UP:
					// 这里加一些预防按钮点击误操作
					long currentMS = System.currentTimeMillis();
					long time = currentMS - m_tiemcheck; // 获取按下的时间差
					float ss = Math.abs(mTouchStartX - event.getX());
					// A tap is a press under 200 ms with under 1 px horizontal drift: 150 ms and
					// 0.5 px opens the menu, while 250 ms or 3 px only clears the stored offsets.
					// Vertical drift is not checked.
					if (time < 200 && ss < 1) {
						// A new popup is created on each tap, sized to the full display.
						pop = new PopupWindow(menuView, dm.widthPixels,
								dm.heightPixels);
						// 显示窗口
						pop.showAtLocation(ballView, Gravity.CENTER, 0, 0);
						pop.update();
						floatImage.setVisibility(View.GONE);
						// While the menu shows, the button window is widened to match-parent and
						// the button hidden; updateParams reverses both.
						ballWmParams.width = WindowManager.LayoutParams.MATCH_PARENT;
						ballWmParams.height = WindowManager.LayoutParams.MATCH_PARENT;
						wm.updateViewLayout(ballView, ballWmParams);
					} else {
						mTouchStartX = mTouchStartY = 0;
					}
					break;
				}
				// Returning false on ACTION_DOWN lets the button's own touch handling take the
				// gesture, so later events still reach this listener; events after a move are
				// consumed.
				return ismoving;
			}
		});
	}

	/**
	 * For example, raw x 300 with a 20 px grip offset places the window at x 280; the size is
	 * reset to wrap-content at the same time.
	 */
	private void updateViewPosition() {
		ballWmParams.x = (int) (x - mTouchStartX);
		ballWmParams.y = (int) (y - mTouchStartY);
		ballWmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		ballWmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wm.updateViewLayout(ballView, ballWmParams);
	};

	/**
	 * Undoes the tap branch of the touch listener: the window shrinks back to wrap-content and the
	 * button shows again.
	 */
	private void updateParams() {
		ballWmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		ballWmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wm.updateViewLayout(ballView, ballWmParams);
		floatImage.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only stops the handler from reposting; the carousel stops after its next tick at most.
		isRunning = false;
		wm.removeView(ballView);
		if (pop != null&&pop.isShowing() ) {
			pop.dismiss();
		}
		unregisterReceiver(mHomeKeyReceiver);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so the service can be started but not bound.
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Runs the same server check as carousel page 1.
		case R.id.postpone:
			getCount();
			break;
		case R.id.play:
			intent = new Intent();
			intent.setClass(getApplicationContext(),
					ExperienceVideoActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getApplicationContext().startActivity(intent);
			if (pop != null && pop.isShowing()) {
				updateParams();
				pop.dismiss();
			}
			// Like carousel page 0, the service is asked to stop after opening the video screen.
			MainActivity.mainActivity.toStopService();
			break;
		case R.id.phone_call:
			intent = new Intent();
			intent.setClass(getApplicationContext(), DialogPhoneActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getApplicationContext().startActivity(intent);
			if (pop != null && pop.isShowing()) {
				pop.dismiss();
				updateParams();
			}
			break;
		case R.id.add:
			intent = new Intent();
			intent.setClass(getApplicationContext(), CollectionActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getApplicationContext().startActivity(intent);
			if (pop != null && pop.isShowing()) {
				pop.dismiss();
				updateParams();
			}
			break;
		case R.id.close_img:
			if (pop != null && pop.isShowing()) {
				updateParams();
				pop.dismiss();
			}
			break;
		// Recolors the hint text, opens the video screen, closes the hint dialog and stops the
		// service.
		case R.id.hint_watch:
			hint_watch.setTextColor(Color.parseColor("#0095fc"));
			intent = new Intent();
			intent.setClass(getApplicationContext(),
					ExperienceVideoActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getApplicationContext().startActivity(intent);
			dialog.dismiss();
			MainActivity.mainActivity.toStopService();
			break;
		case R.id.hint_close:
			dialog.dismiss();
			break;
		// Any other view, including the menu background, closes the menu and restores the button.
		default:
			if (pop != null && pop.isShowing()) {
				pop.dismiss();
				updateParams();
			}
			break;
		}

	}

	/**
	 * Shows a system-alert dialog in the MyDialog style with the video_hint layout; tapping its
	 * video_now text dismisses it. It replaces the dialog field, so a hint dialog from setPop is
	 * no longer referenced there.
	 */
	private void setdialogviedo() {
		View view = LayoutInflater.from(this).inflate(R.layout.video_hint,
				null);
		TextView textView = (TextView) view.findViewById(R.id.video_now);
		dialog = new AlertDialog.Builder(getApplicationContext(),
				R.style.MyDialog).create();
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		textView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
		dialog.getWindow().setContentView(view);
	}

}
