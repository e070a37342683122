/*
 * Lets the user write a rework remark and attach up to three photos to a task passed in the
 * intent, then submits the task and finishes with RESULT_OK on success. Each photo comes from the
 * camera or the gallery. It is copied or compressed into a local file and shown in
 * ImagePreviewActivity, whose result carries the server path stored in serverImagePath1 to
 * serverImagePath3. Those paths decide which photo slots are visible, and on confirm they are
 * joined with commas into the task. The submitable flag keeps repeated confirm taps from sending
 * overlapping requests.
 */
package com.mivara.app.a.yiqi.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.entity.TargetInfo;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.DeviceUtil;
import com.mivara.app.a.yiqi.utils.ImageUtil;
import com.mivara.app.a.yiqi.utils.IntentUtil;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralledor.app.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TaskFangongEditActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {

	private EditText taskStnEdit;

	/**
	 * Cleared just before each submit and set back only when the request fails or returns a status
	 * other than 0, 999 or 1999.
	 */
	private boolean submitable = true;
	/**
	 * Read from the "task" extra in onCreate; confirm sets fields on this object and sends it.
	 */
	private TargetInfo task;

	/**
	 * Server-side paths reported by ImagePreviewActivity for each slot; null or empty means the
	 * slot holds no upload. They are submitted, displayed with the YqConstants.IMAGE_URL prefix,
	 * and cleared by long-press deletion.
	 */
	private String serverImagePath1;
	private String serverImagePath2;
	private String serverImagePath3;

	
	ImageView photo1, photo2, photo3;
	/**
	 * File name of the pending camera shot, shared by all three slots; uploadCameraImage rebuilds
	 * the file path from it when the camera returns.
	 */
	private String imageName1;
	private AlertDialog photoWayDialog;

	String title;
	private AlertDialog deletePhotoDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_fangong_edit);
		// Restoring the name matters when the activity is recreated while the camera is in front;
		// otherwise the path built in uploadCameraImage would end in "null".
		if (savedInstanceState != null) {
			imageName1 = savedInstanceState.getString("imageName1");
		}

		findViewById(R.id.cancelBtn).setOnClickListener(this);
		findViewById(R.id.confirmBtn).setOnClickListener(this);

		// 注册上传图片
		photo1 = (ImageView) findViewById(R.id.addPhoto1);
		photo2 = (ImageView) findViewById(R.id.addPhoto2);
		photo3 = (ImageView) findViewById(R.id.addPhoto3);

		photo1.setOnClickListener(this);
		photo2.setOnClickListener(this);
		photo3.setOnClickListener(this);

		photo1.setOnLongClickListener(this);
		photo2.setOnLongClickListener(this);
		photo3.setOnLongClickListener(this);
		
		task = (TargetInfo) getIntent().getSerializableExtra("task");
		taskStnEdit = (EditText) findViewById(R.id.taskStnEdit);

		configActionBar();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("imageName1", imageName1);
	}

	private void configActionBar() {
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);

		actionbar.setCustomView(R.layout.action_bar_message);
		((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("任务返工");

		View msgActionBarBoxBack = actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack);
		msgActionBarBoxBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Back arrow and cancel both finish with RESULT_CANCELED, so the caller can tell that
		// nothing was submitted.
		case R.id.msgActionBarBoxBack:
			this.setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.cancelBtn:
			this.setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.confirmBtn:

			// Status and remark are written to the task on every confirm tap, even when a
			// submission is already in flight and the tap sends nothing.
			task.setStatus("4");
			task.setFangongRemark(taskStnEdit.getText().toString());
			
			// Each non-empty path is appended in slot order with a trailing comma, then the last
			// comma is dropped. For example, with only slots 1 and 3 filled as "a.jpg" and
			// "c.jpg", the result is "a.jpg,c.jpg". With no photos, the task's image URL is left
			// as it was.
			StringBuilder sbServer = new StringBuilder();
			if (!StringUtil.isEmpty(serverImagePath1)) {
				sbServer.append(serverImagePath1);
				sbServer.append(",");
			}
			if (!StringUtil.isEmpty(serverImagePath2)) {
				sbServer.append(serverImagePath2);
				sbServer.append(",");
			}
			if (!StringUtil.isEmpty(serverImagePath3)) {
				sbServer.append(serverImagePath3);
				sbServer.append(",");
			}
			// 去掉最后的分隔符号,
			if (sbServer.length() > 0) {
				sbServer.deleteCharAt(sbServer.length() - 1);
			}
			if (!StringUtil.isEmpty(sbServer.toString())) {
				task.setFangongImgUrl(sbServer.toString());
			}
			
			if (submitable) {
				submitable = false;
				fangongAdd();
			}

			break;

		case R.id.addPhoto1:
			showPhotoWayDialog(1);
			break;
		case R.id.addPhoto2:
			showPhotoWayDialog(2);
			break;
		case R.id.addPhoto3:
			showPhotoWayDialog(3);
			break;

		default:
			break;
		}
	}

	/**
	 * Sends the task through YqApiClient.taskIssue and handles the reply in the Retrofit callback.
	 * Status 999 shows a log-in-again dialog, and 1999 drops the token and shows the not-work
	 * notice. Status 0 finishes with RESULT_OK. Any other reply, including a null body or a
	 * network failure, re-enables submit and shows a toast.
	 */
	private void fangongAdd() {
		YqApiClient apiClient = new YqApiClient();
		apiClient.taskIssue(task, new Callback<ReturnVo<String>>() {
			
			@Override
			public void success(ReturnVo<String> returnVo, Response resp) {
				if (returnVo != null && returnVo.getStatusCode() == 999) {
					YqBizHelper.loginAgainDialog(TaskFangongEditActivity.this, returnVo.getMessage());
					return;
				}
				// 没有访问权限
				else if (returnVo != null && returnVo.getStatusCode() == 1999) {
					// The token is cleared both in the database and in the in-memory application
					// token before the notice is shown.
					clearTokenDb();
					YqApplication.setToken(new SysToken());
					setNotWork(returnVo.getMessage(), TaskFangongEditActivity.this);
					return;
				}
				if (returnVo != null && returnVo.getStatusCode() == 0) {
					setResult(RESULT_OK);
					finish();
				} else {
					submitable = true;
					Toast
							.makeText(TaskFangongEditActivity.this, returnVo != null && returnVo.getMessage() != null ? returnVo.getMessage() : "提交失败", Toast.LENGTH_SHORT)
							.show();
				}
			}

			@Override
			public void failure(RetrofitError error) {
				submitable = true;
                Toast.makeText(TaskFangongEditActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
		case R.id.addPhoto1:
			if (!StringUtil.isEmpty(serverImagePath1)) {
				deletePhotoDialog(1);
			}
			break;
		case R.id.addPhoto2:
			if (!StringUtil.isEmpty(serverImagePath2)) {
				deletePhotoDialog(2);
			}
			break;
		case R.id.addPhoto3:
			if (!StringUtil.isEmpty(serverImagePath3)) {
				deletePhotoDialog(3);
			}
			break;

		default:
			break;
		}
		return true;
	}

	/**
	 * Builds the delete-confirmation dialog. In this layout photoWayBoxNew confirms and
	 * photoWayBoxSd only dismisses. Confirming resets the slot image to add_photo, nulls its path
	 * and recomputes slot visibility. The width is applied after show().
	 */
	private void deletePhotoDialog(final int reqCode) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.dialog_photo_delete, null);
		builder.setView(layout);

		deletePhotoDialog = builder.create();

		layout.findViewById(R.id.photoWayBoxNew).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deletePhotoDialog.dismiss();
				switch (reqCode) {
				case 1:
					photo1.setImageResource(R.drawable.add_photo);
					serverImagePath1 = null;
					setPhotoButton();
					break;
				case 2:
					photo2.setImageResource(R.drawable.add_photo);
					serverImagePath2 = null;
					setPhotoButton();
					break;
				case 3:
					photo3.setImageResource(R.drawable.add_photo);
					serverImagePath3 = null;
					setPhotoButton();
					break;
				default:
					break;
				}
			}
		});

		layout.findViewById(R.id.photoWayBoxSd).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deletePhotoDialog.dismiss();
			}
		});

		deletePhotoDialog.show();

		WindowManager.LayoutParams params = deletePhotoDialog.getWindow().getAttributes();
		params.width = YqBizHelper.calcDialogMediumWidth();
		deletePhotoDialog.getWindow().setAttributes(params);
	}

	/**
	 * Counts empty slots. With all three empty, only slot 1 shows. With exactly two empty, the
	 * filled slot's neighbours are adjusted. With one or none empty, visibility is left unchanged.
	 * For example, deleting slot 2 when slots 1 and 2 were filled leaves two empty with path 1
	 * set, so slot 2 shows again as an add button and slot 3 hides.
	 */
	private void setPhotoButton() {
		int emptyCount = 0;
		if (StringUtil.isEmpty(serverImagePath1)) {
			emptyCount++;
		}
		if (StringUtil.isEmpty(serverImagePath2)) {
			emptyCount++;
		}
		if (StringUtil.isEmpty(serverImagePath3)) {
			emptyCount++;
		}
		if (emptyCount == 3) {
			photo1.setVisibility(View.VISIBLE);
			photo2.setVisibility(View.GONE);
			photo3.setVisibility(View.GONE);
		} else if (emptyCount == 2) {
			if (serverImagePath1 != null) {
				photo2.setVisibility(View.VISIBLE);
				photo3.setVisibility(View.GONE);
			}
			if (serverImagePath2 != null) {
				photo1.setVisibility(View.VISIBLE);
				photo3.setVisibility(View.GONE);
			}
			if (serverImagePath3 != null) {
				photo1.setVisibility(View.VISIBLE);
				photo2.setVisibility(View.GONE);
			}
		}
	}

	private void showPhotoWayDialog(final int reqCode) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.dialog_take_photo_way, null);
		builder.setView(layout);

		photoWayDialog = builder.create();

		layout.findViewById(R.id.photoWayBoxNew).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				photoWayDialog.dismiss();

				// The suffix is SystemClock.currentThreadTimeMillis, the calling thread's running
				// time in milliseconds.
				String pho1 = "target_" + SystemClock.currentThreadTimeMillis();

				imageName1 = pho1 + ".jpg";

				// The file is created before the camera is launched so its URI can be handed over
				// as the output target.
				File file = new File(YqBizHelper.getObjectsImgFolderPath() + File.separator + imageName1);

				DeviceUtil.createFileIfNotExist(file);
				Uri uriTmpFile = Uri.fromFile(file);

				// camera results come back as reqCode + 200
				DeviceUtil.openImageCamera(TaskFangongEditActivity.this, uriTmpFile, reqCode + 200);

			}
		});

		layout.findViewById(R.id.photoWayBoxSd).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				photoWayDialog.dismiss();
				// Gallery picks come back under the bare slot number 1 to 3.
				IntentUtil.openImageGallery(TaskFangongEditActivity.this, reqCode);
			}
		});

		photoWayDialog.show();

		WindowManager.LayoutParams params = photoWayDialog.getWindow().getAttributes();
		params.width = YqBizHelper.calcDialogMediumWidth();
		photoWayDialog.getWindow().setAttributes(params);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For slot n, request codes fall into three bands: n from the gallery, 200+n from the
		// camera and 300+n from ImagePreviewActivity. Both capture bands forward to the preview
		// under 300+n. For example, a camera shot for slot 2 returns as 202 and is previewed as
		// 302. Results other than RESULT_OK skip the switch and only reach super.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {

			// gallery picks
			case 1:
				uploadSdcardImage(data, 301);
				break;
			case 2:
				uploadSdcardImage(data, 302);
				break;
			case 3:
				uploadSdcardImage(data, 303);
				break;
			// camera shots
			case 201:
				uploadCameraImage(301);
				break;
			case 202:
				uploadCameraImage(302);
				break;
			case 203:
				uploadCameraImage(303);
				break;
			// uploaded image previews
			case 301:
				// Filling slot 1 reveals slot 2 and hides the hint, and it also reveals slot 3 if
				// slot 2 already holds an upload.
				serverImagePath1 = data.getStringExtra("serverImagePath");
				ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL + serverImagePath1, photo1);
				photo2.setVisibility(View.VISIBLE);
				findViewById(R.id.hintTextBox).setVisibility(View.GONE);
				if (StringUtil.isNotEmpty(serverImagePath2)) {
					photo3.setVisibility(View.VISIBLE);
				}
				break;
			case 302:
				serverImagePath2 = data.getStringExtra("serverImagePath");

				ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL + serverImagePath2, photo2);
				
				photo3.setVisibility(View.VISIBLE);

				break;
			case 303:
				serverImagePath3 = data.getStringExtra("serverImagePath");

				ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL + serverImagePath3, photo3);

				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Compresses the camera file through ImageUtil.zipImageFile with 1280 and 768 as size
	 * arguments. The preview opens only when a bitmap comes back. The bitmap is recycled at once
	 * because the preview receives just the file path. Any exception is printed and the slot stays
	 * as it was.
	 */
	private void uploadCameraImage(int requsetCode) {
		File tmpFileFromCamera1 = new File(YqBizHelper.getObjectsImgFolderPath() + File.separator + imageName1);

		try {
			Bitmap bitmap = ImageUtil.zipImageFile(this, tmpFileFromCamera1.getPath(), tmpFileFromCamera1.getName(), 1280,
					768);

			if (bitmap != null) {
				Intent intent = new Intent(this, ImagePreviewActivity.class);
				intent.putExtra("I_IAMGE_PATH", tmpFileFromCamera1.getPath());
				bitmap.recycle();
				startActivityForResult(intent, requsetCode);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void uploadSdcardImage(Intent data, int requestCode) {
		try {
			// Gallery content is copied from its content URI into a new file in the same image
			// folder, so the camera's compress-and-preview steps can work on a plain file path.
			String pho1 = "target_" + SystemClock.currentThreadTimeMillis();

			String imageName = pho1 + ".jpg";

			final File mFileTemp = new File(YqBizHelper.getObjectsImgFolderPath() + File.separator + imageName);
			DeviceUtil.createFileIfNotExist(mFileTemp);

			InputStream inputStream = null;
			FileOutputStream fileOutputStream = null;
			try {
				inputStream = getContentResolver().openInputStream(data.getData());
				fileOutputStream = new FileOutputStream(mFileTemp);
				DeviceUtil.copyStream(inputStream, fileOutputStream);
				// Both streams are closed before compressing so the copied bytes are in the file
				// when zipImageFile reads it. The finally block still closes them if the copy or
				// the compression throws.
				fileOutputStream.close();
				inputStream.close();
				Bitmap bitmap = ImageUtil.zipImageFile(this, mFileTemp.getPath(), mFileTemp.getName(), 1280,
						768);
				if (bitmap != null) {
					Intent intent = new Intent(this, ImagePreviewActivity.class);
					intent.putExtra("I_IAMGE_PATH", mFileTemp.getPath());
					bitmap.recycle();
					startActivityForResult(intent, requestCode);
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				closeQuietly(fileOutputStream);
				closeQuietly(inputStream);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Skips null so it can run in finally blocks where opening failed, and prints close errors
	 * instead of throwing them.
	 */
	private static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
