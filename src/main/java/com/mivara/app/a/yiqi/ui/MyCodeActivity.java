/*
 * Shows the signed-in employee's recommendation page. It builds a QR code from a registration link
 * that carries the employee id, shows it next to the employee's avatar, company and name, and asks
 * the server how many registrations the employee has brought in. init runs once from onCreate. It
 * reads the employee, permission and enterprise records from the local database and keeps the QR
 * bitmap in a field that the save, share and enlarged-code dialogs all reuse. Sharing first writes
 * that bitmap to the gallery and hands the saved path to OnekeyShare, so a share starts only after
 * the save succeeds.
 */
package com.mivara.app.a.yiqi.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.mivara.app.a.contacts.view.CustomCircleImageView;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.AppPermission;
import com.mivara.app.a.yiqi.entity.EnterpriseInfo;
import com.mivara.app.a.yiqi.entity.MessageCount;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.DBHelper;
import com.mivara.app.a.yiqi.utils.ImageUtil;
import com.mivara.app.a.yiqi.widgets.MyDialog;
import com.squareup.picasso.Picasso;
import com.ralledor.app.R;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.sql.SQLException;
import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Activity that is its own click listener for the action-bar back and share boxes, the code image,
 * the recommendation text, the hint text and the generate button.
 */
public class MyCodeActivity extends BaseActivity implements
		android.view.View.OnClickListener {

	private MyDialog dialog;
	private CustomCircleImageView img_code_avator;
	private TextView item_code_avator;
	private TextView tv_code_company;
	private TextView tv_code_name;
	private ImageView img_code;
	private TextView tv_recommend;
	private TextView tv_hint;
	/**
	 * QR image made once in init at 260 by 260 pixels; showSave, showCode and showShare all read
	 * this same bitmap.
	 */
	private Bitmap bitmap;
	private String emp_id;
	/**
	 * Name passed to ImageUtil.saveImageToGallery by both the save dialog and showShare.
	 */
	private String code = "code";
	private EnterpriseInfo enterprise;
	private TextView recommend_num;
	private String textContent;
	/**
	 * Replaced by the server's data when the count request returns status 0 with data.
	 */
	private MessageCount messCount = new MessageCount();
	/**
	 * Set by showShare and read again inside its share callback and by deletSave; the local
	 * variable of the same name in showSave shadows it.
	 */
	private String saveimgpath;
	/**
	 * Decides which of the two share-count fields getCount shows.
	 */
	private AppPermission per;
	private Button rwAppBtnGenerate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before init, because init looks up its views with findViewById.
		setContentView(R.layout.activity_my_code);
		configActionBar();
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void configActionBar() {
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setCustomView(R.layout.action_bar_message);
		((TextView) actionbar.getCustomView().findViewById(
				R.id.msgActionBarLabTitle)).setText("推荐专属页");

		// Back finishes the activity; the share box is made visible here and runs showShare
		// through onClick.
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack)
				.setOnClickListener(this);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxshare)
				.setOnClickListener(this);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxshare)
				.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.msgActionBarBoxBack:
			finish();
			break;
		case R.id.msgActionBarBoxshare:
			showShare();
			break;
		case R.id.img_code:
			showCode();
			break;
		case R.id.tv_recommend:
			showRemmend();
			break;
		case R.id.tv_hint:
			// Uses the enterprise loaded in init, so init must have run before the hint is tapped.
			Intent intent1 = new Intent(this, RecommendListActivity.class);
			intent1.putExtra("companyname", enterprise.getEnterprisename());
			startActivity(intent1);
			break;
		case R.id.rwAppBtnGenerate:
			// Sends the recommendation text as it is now: the layout's own text or whatever
			// showRemmend last wrote into it.
			String recommend = tv_recommend.getText().toString().trim();
			Intent intent=new Intent(this, GenerateActivity.class);
			intent.putExtra("recommend", recommend);
			startActivity(intent);
		default:
			break;
		}

	}

	private void init() {

		img_code = (ImageView) findViewById(R.id.img_code);
		img_code_avator = (CustomCircleImageView) findViewById(R.id.img_code_avator);
		item_code_avator = (TextView) findViewById(R.id.item_code_avator);
		tv_code_company = (TextView) findViewById(R.id.tv_code_company);
		tv_code_name = (TextView) findViewById(R.id.tv_code_name);
		tv_recommend = (TextView) findViewById(R.id.tv_recommend);
		tv_hint = (TextView) findViewById(R.id.tv_hint);
		recommend_num = (TextView) findViewById(R.id.recommend_num);
		rwAppBtnGenerate=(Button) findViewById(R.id.rwAppBtnGenerate);
		rwAppBtnGenerate.setOnClickListener(this);
		tv_recommend.setOnClickListener(this);
		tv_hint.setOnClickListener(this);

		// The employee record is fetched again for each field it supplies.
		per = DbManager.getInstance().getPermission(true);
		emp_id = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
		String imagePath = DbManager.getInstance().getEmployeeInfo(true)
				.getImagepath();
		String employeename = DbManager.getInstance().getEmployeeInfo(true)
				.getEmployeename();
		String sex = DbManager.getInstance().getEmployeeInfo(true).getSex();
		try {
			// Finds the local enterprise row whose id matches the application's current enterprise
			// and takes the first match.
			enterprise = DBHelper
					.getInstance()
					.getEnterpriseInfoDao()
					.queryBuilder()
					.where()
					.eq("enterpriseid",
							YqApplication.getEnterprise().getEnterpriseid())
					.query().get(0);
		} catch (SQLException e1) {
			e1.printStackTrace();
		}

		// 生成二维码
		textContent = "http://www.registration.example/system/toZhucePage.html?source="
				+ emp_id;
		// Draws the QR code at 260 by 260 and places the launcher icon on it as a logo.
		bitmap = CodeUtils.createImage(textContent, 260, 260,
				BitmapFactory.decodeResource(getResources(),
						com.hyphenate.easeui.R.drawable.ic_launcher));
		img_code.setImageBitmap(bitmap);
		img_code.setOnClickListener(this);
		// Returning true consumes the long press, so the click that opens the enlarged code does
		// not also fire.
		img_code.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				showSave();
				return true;
			}
		});


		tv_code_company.setText(enterprise.getEnterprisename());
		tv_code_name.setText(employeename);
		// With no photo, the avatar text shows at most the last two characters of the name, so a
		// three-character name "ABC" shows "BC". Names of two or fewer characters are shown whole.
		// With a photo the text is blanked so it does not cover the image.
		if (employeename.length() > 2) {
			if(imagePath==null||imagePath.equals("")){
				item_code_avator.setText(employeename.substring(employeename.length() - 2));
			}else{
				item_code_avator.setText("");
			}
		} else {
			if(imagePath==null||imagePath.equals("")){
				item_code_avator.setText(employeename);
			}else{
				item_code_avator.setText("");
			}
		}
		
		// With no photo path, the placeholder depends on sex: "1" gets the male background and any
		// other value gets the female one. With a photo path, both branches load IMAGE_URL plus
		// the path in the same way.
		if (imagePath == null || imagePath.equals("")) {
			if (sex.equals("1")) {
				Picasso.with(this).load("www.baidu.com").resize(480, 480)
						.placeholder(getResources().getDrawable(R.drawable.man_avator_bg))
						.config(Bitmap.Config.RGB_565).into(img_code_avator);
			} else {
				Picasso.with(this).load("www.baidu.com").resize(480, 480)
						.placeholder(getResources().getDrawable(R.drawable.women_avator_bg))
						.config(Bitmap.Config.RGB_565).into(img_code_avator);
			}
		} else {
			if (sex.equals("1")) {
				Picasso.with(this).load(YqConstants.IMAGE_URL + imagePath).resize(480, 480)
						.placeholder(R.drawable.no_photo).config(Bitmap.Config.RGB_565)
						.into(img_code_avator);
			} else {
				Picasso.with(this).load(YqConstants.IMAGE_URL + imagePath).resize(480, 480)
						.placeholder(R.drawable.no_photo).config(Bitmap.Config.RGB_565)
						.into(img_code_avator);
			}
		}

		// Started last, after every view the callback writes to has been bound.
		getCount();

	}

	private void getCount() {

		MessageCount messageCount = new MessageCount();
		// Type "1" is the count kind this page asks for.
		messageCount.setType("1");
		YqApiClient apiClient = new YqApiClient();
		apiClient.getMessageCount(messageCount,
				new retrofit.Callback<ReturnVo<MessageCount>>() {
					@Override
					public void success(
							ReturnVo<MessageCount> updateHintReturnVo,
							Response response) {
						// Only status 0 with non-null data updates the label.
						if (updateHintReturnVo != null
								&& updateHintReturnVo.getData() != null && updateHintReturnVo.getStatusCode() == 0) {
							messCount = updateHintReturnVo.getData();
							if (messCount != null) {
								// With the score permission the label uses getShareCount, and
								// otherwise getShareCounts; for example a count of 3 reads as the
								// success text followed by 3 and the unit.
								if (per.isScore_myScore()) {
									recommend_num.setText("推荐注册成功"
											+ messCount.getShareCount() + "家");
								} else {
									recommend_num.setText("推荐注册成功"
											+ messCount.getShareCounts() + "家");
								}
							}
						} else if(updateHintReturnVo != null && updateHintReturnVo.getStatusCode() == 1999){
							clearTokenDb();
							YqApplication.setToken(new SysToken());
							setNotWork(updateHintReturnVo.getMessage(), MyCodeActivity.this);
						}
					}

					@Override
					public void failure(RetrofitError retrofitError) {
						// A network failure is only logged, so the count label keeps its layout
						// text.
						Log.i("COUNT", retrofitError.getMessage() + "更新失败");
					}
				});
	}

	// 保存图片的dialog
	private void showSave() {
		// The dialog goes in the field so the anonymous listeners can reach it as
		// MyCodeActivity.this.dialog.
		View view = LayoutInflater.from(this).inflate(R.layout.save_img, null);
		RelativeLayout rl_save = (RelativeLayout) view
				.findViewById(R.id.rl_save);
		RelativeLayout rl_share = (RelativeLayout) view
				.findViewById(R.id.rl_share);
		Button button_cancle = (Button) view.findViewById(R.id.button_cancle);
		dialog = new MyDialog(this, R.style.MyDialog, view);
		rl_save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A null path means the save failed, and the toast asks the user to check
				// permissions. The dialog closes in both cases.
				String saveimgpath = ImageUtil.saveImageToGallery(
						MyCodeActivity.this, bitmap, code);
				if (saveimgpath != null) {
					showToast("保存成功");
				} else {
					showToast("保存失败,请查看您是否开启权限");
				}
				MyCodeActivity.this.dialog.dismiss();
			}
		});
		// Sharing from this dialog saves the bitmap a second time, because showShare always saves
		// first.
		rl_share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showShare();
				MyCodeActivity.this.dialog.dismiss();

			}
		});
		button_cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MyCodeActivity.this.dialog.dismiss();
			}
		});
		// Places the dialog at the bottom of the screen with a vertical offset of 20.
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.y = 20;
		dialogWindow.setAttributes(lp);
		dialog.show();
	}

	// 推荐
	private void showRemmend() {
		// The edit box starts with the default recommendation and the cursor at its end.
		View view = LayoutInflater.from(this).inflate(R.layout.recommend, null);
		final EditText et_recommend = (EditText) view
				.findViewById(R.id.et_recommend);
		Button no = (Button) view.findViewById(R.id.no);
		Button yes = (Button) view.findViewById(R.id.yes);
		String content = "推荐一个实效落地的积分制管理软件";
		et_recommend.setText(content);
		et_recommend.setSelection(content.length());
		// 设置dialog
		final MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);
		yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String recommend = et_recommend.getText().toString().trim();
				// A blank entry after trimming leaves tv_recommend unchanged. Any other entry
				// replaces it, and either way the dialog closes.
				if (recommend.equals("")) {
					dialog.dismiss();
				} else {
					tv_recommend.setText(recommend);
					dialog.dismiss();
				}
			}
		});
		no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	// 二维码弹出框
	private void showCode() {
		// Shows the stored QR bitmap enlarged inside its own local dialog.
		View view = LayoutInflater.from(this).inflate(R.layout.qycode_dialog,
				null);
		ImageView code_colse = (ImageView) view.findViewById(R.id.code_colse);
		ImageView dialog_code = (ImageView) view.findViewById(R.id.dialog_code);
		dialog_code.setImageBitmap(bitmap);
		final MyDialog dialog = new MyDialog(MyCodeActivity.this,
				R.style.MyDialog, view);
		dialog_code.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// Opens the save dialog and closes this one. Returning false leaves the long press
				// unconsumed; the enlarged image has no click listener to receive it.
				showSave();
				dialog.dismiss();
				return false;
			}
		});
		code_colse.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});
		dialog.show();
	}

	private void showShare() {
		// A failed save ends the share before any share UI appears, with the same permission hint
		// as the save dialog.
		saveimgpath = ImageUtil.saveImageToGallery(MyCodeActivity.this, bitmap,
				code);
		if (saveimgpath == null) {
			showToast("保存失败,请查看您是否开启权限");
			return;
		}
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.setTheme(OnekeyShareTheme.CLASSIC);
		oks.disableSSOWhenAuthorize();
		oks.setTitle("团队激励宝");
		oks.setText("分享推荐团队激励宝");
		oks.setImagePath(saveimgpath);
		// 所有平台只分享二维码图片
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
			@Override
			public void onShare(Platform platform,
					cn.sharesdk.framework.Platform.ShareParams paramsToShare) {
				paramsToShare.setText(null);
				paramsToShare.setTitle(null);
				paramsToShare.setTitleUrl(null);
				paramsToShare.setImagePath(saveimgpath);
			}

		});
		// Error, completion and cancel each show their own toast.
		oks.setCallback(new PlatformActionListener() {

			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
				showToast("分享失败");
				// 分享失败
			}

			@Override
			public void onComplete(Platform platform, int action,
					HashMap<String, Object> result) {
				showToast("分享成功");
				// 分享成功
			}

			@Override
			public void onCancel(Platform platform, int action) {
				showToast("分享取消");
				// 分享取消
			}
		});
		// 启动分享GUI
		oks.show(this);
	}

	/**
	 * Deletes the saved QR file and asks the media scanner to rescan that path so the gallery
	 * drops the entry.
	 */
	private void deletSave() {
		File file = new File(saveimgpath);
		file.delete();
		Intent scanIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		scanIntent.setData(Uri.fromFile(new File(saveimgpath)));
		sendBroadcast(scanIntent);
	}

}
