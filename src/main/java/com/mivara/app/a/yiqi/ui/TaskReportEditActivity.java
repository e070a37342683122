/*
 * Edits a task report: a text note, an integer score, a type value of "1" or "2" chosen with a
 * radio group, and up to three photos kept as server-side paths. The caller's extras fill the
 * form, and the confirm button returns the edited values as result extras. Tapping a photo slot
 * offers camera or gallery, and the chosen image goes through a chain of request codes. Gallery
 * results use 1–3 and camera results use 201–203; both lead to ImagePreviewActivity with 301–303,
 * whose result sets that slot's path. The photo views, the three path fields and imageName1 are
 * shared across dialogs, callbacks and activity results.
 */
package com.mivara.app.a.yiqi.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.utils.DeviceUtil;
import com.mivara.app.a.yiqi.utils.ImageUtil;
import com.mivara.app.a.yiqi.utils.IntentUtil;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralledor.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Acts as click and long-click listener for the three photo views, the confirm and cancel buttons
 * and the action bar back box, dispatching on the view id.
 */
public class TaskReportEditActivity extends BaseActivity implements View.OnClickListener,View.OnLongClickListener{
	
	private EditText taskStnEdit;
	private EditText taskReportScore;
	
	/**
	 * Photo slots 1 to 3; a slot is made visible once the slot before it holds a photo, so the
	 * user fills them in order.
	 */
	ImageView photo1;
	ImageView photo2;
	ImageView photo3;
	//服务器
	private String serverImagePath1;
	/**
	 * A slot counts as empty while its path is null or empty; the non-empty paths are joined into
	 * the returned imagePath extra.
	 */
	private String serverImagePath2;
	private String serverImagePath3;
	private AlertDialog photoWayDialog;
	private RadioGroup taskReportJkType;
	/**
	 * Defaults to "1". It is set from the caller's type in onCreate and afterwards through the
	 * radio listener registered at the end of onCreate.
	 */
	private String jkType = "1";
	private int jkScore= 0;
	private AlertDialog deletePhotoDialog;
	
	/**
	 * File name of the pending camera capture, written before the camera starts and read back in
	 * uploadCameraImage; it is saved in the instance state so it survives the activity being
	 * recreated while the camera is in front.
	 */
	private String imageName1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_report_edit);
		if (savedInstanceState != null) {
			imageName1 = savedInstanceState.getString("imageName1");
		}
		
		findViewById(R.id.cancelBtn).setOnClickListener(this);
		findViewById(R.id.confirmBtn).setOnClickListener(this);
		photo1=(ImageView)findViewById(R.id.addPhoto1);
		photo2=(ImageView)findViewById(R.id.addPhoto2);
		photo3=(ImageView)findViewById(R.id.addPhoto3);
		photo1.setOnClickListener(this);
		photo2.setOnClickListener(this);
		photo3.setOnClickListener(this);
		
		photo1.setOnLongClickListener(this);
		photo2.setOnLongClickListener(this);
		photo3.setOnLongClickListener(this);
		
		taskReportScore=(EditText) findViewById(R.id.taskReportScore);
		taskStnEdit=(EditText) findViewById(R.id.taskStnEdit);
		taskReportJkType=(RadioGroup) findViewById(R.id.taskReportJkType);
		
		Intent intent=getIntent();
		String report=intent.getStringExtra("report");
		taskStnEdit.setText(report);
		
		// Falls back to 1 when the caller passes no score.
		int score=intent.getIntExtra("jkScore", 1);
		
		taskReportScore.setText(String.valueOf(score));
		
		String type=intent.getStringExtra("jkType");
		// When the type is empty the radio group is left unchecked by code and jkType stays "1";
		// any value other than "1" selects taskReportKouType.
		if(StringUtil.isNotEmpty(type)){
			if(type.equals("1")){
				taskReportJkType.check(R.id.taskReportJiangType);
			}else{
				taskReportJkType.check(R.id.taskReportKouType);
				jkType="2";
			}
		}
		
		String serverImagePath=intent.getStringExtra("reportImagePath");
		if(!StringUtil.isEmpty(serverImagePath)){
			// For example "a.jpg,b.jpg" fills slots 1 and 2 and reveals photo2 and photo3 so the
			// third slot can be added; entries past the third are ignored.
			String[] serpaths=serverImagePath.split(",");
			for (int i = 0; i < serpaths.length; i++) {
				if (i == 0) {
					serverImagePath1=serpaths[0];
					ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL + serverImagePath1, photo1);
					this.photo2.setVisibility(View.VISIBLE);
					findViewById(R.id.hintTextBox).setVisibility(View.GONE);
				} else if(i==1) {
					serverImagePath2=serpaths[1];
					ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL + serverImagePath2, photo2);
					this.photo3.setVisibility(View.VISIBLE);
				}else if(i==2) {
					serverImagePath3=serpaths[2];
					ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL + serverImagePath3, photo3);
				}
			}
		}
		configActionBar();
		
		// Registered only after the initial check() above, so the programmatic selection does not
		// pass through this listener.
		taskReportJkType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.taskReportJiangType:
					jkType="1";
					break;
					
				case R.id.taskReportKouType:
					jkType="2";
					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("imageName1", imageName1);
	}
	/**
	 * 设置标题
	 */
	private void configActionBar() {
		ActionBar actionbar = this.getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setCustomView(R.layout.action_bar_message);

		// ActionBar标题
		((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("结果汇报");

		// 布局文件中的返回按钮
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.msgActionBarBoxBack:
			this.setResult(RESULT_CANCELED);
			this.finish();
			break;
		case R.id.confirmBtn:
			
			Intent data=new Intent();
			String report=taskStnEdit.getText().toString();
			String sjkScore=taskReportScore.getText().toString();
			// Both the report text and the score must be non-empty, otherwise a toast is shown and
			// the activity stays open.
			if(StringUtil.isNotEmpty(report)&&StringUtil.isNotEmpty(sjkScore)){
				jkScore=Integer.valueOf(taskReportScore.getText().toString());
				data.putExtra("report", report);
				data.putExtra("jkScore", jkScore);
				data.putExtra("jkType", jkType);
				
				//服务器上的照片路径
				StringBuilder sbServer=new StringBuilder();
				// Joins the filled slots in slot order, e.g. slot1 "a", slot2 empty, slot3 "c"
				// gives "a,c," and then "a,c" after the trailing comma is dropped below.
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
				
				if(sbServer.length()>0){
					sbServer.deleteCharAt(sbServer.length()-1);
				}
				// With no photos the imagePath extra is left out entirely rather than sent as an
				// empty string.
				if(!StringUtil.isEmpty(sbServer.toString())){
					data.putExtra("imagePath", sbServer.toString());
				}
				
				this.setResult(RESULT_OK,data);
				this.finish();
			}
			else{
				Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.cancelBtn:
			this.setResult(RESULT_CANCELED);
			this.finish();
			break;
		// Each slot passes its number (1–3), which becomes the base of every request code in the
		// photo flow.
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
	@Override
	public boolean onLongClick(View v) {
		// Deletion is offered only for a slot that holds a path; returning true consumes the long
		// press in every case.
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
	 * Shows a confirm/cancel dialog for one slot; confirming resets that view to the add_photo
	 * image, nulls its path and recomputes which slots are visible.
	 */
	private void deletePhotoDialog(final int reqCode) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View layout = this.getLayoutInflater().inflate(R.layout.dialog_photo_delete, null);
		builder.setView(layout);
		deletePhotoDialog = builder.create();

		// 确认删除
		layout.findViewById(R.id.photoWayBoxNew).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deletePhotoDialog.dismiss();
				switch (reqCode) {
				case 1:
					photo1.setImageResource(R.drawable.add_photo);
					serverImagePath1=null;
					setPhotoButton();
					break;
				case 2:
					photo2.setImageResource(R.drawable.add_photo);
					serverImagePath2=null;
					setPhotoButton();
					break;
				case 3:
					photo3.setImageResource(R.drawable.add_photo);
					serverImagePath3=null;
					setPhotoButton();
					break;
				default:
					break;
				}
			}
		});

		// 取消
		layout.findViewById(R.id.photoWayBoxSd).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deletePhotoDialog.dismiss();
				
			}
		});

		this.deletePhotoDialog.show();

		WindowManager.LayoutParams params = this.deletePhotoDialog.getWindow().getAttributes();
		params.width = YqBizHelper.calcDialogMediumWidth();
		this.deletePhotoDialog.getWindow().setAttributes(params);

	}
	
	/**
	 * Counts empty slots in i, e.g. only serverImagePath3 set gives i = 2. For i = 3 only photo1
	 * stays visible; for i of 0 or 1 the visibility is left as it was.
	 */
	private void setPhotoButton(){
		int i=0;
		if(StringUtil.isEmpty(serverImagePath1)){
			i++;
		} 
		if(StringUtil.isEmpty(serverImagePath2)){
			i++;
		}
		if(StringUtil.isEmpty(serverImagePath3)){
			i++;
		}
		
		if(i==3){
			photo1.setVisibility(View.VISIBLE);
			photo2.setVisibility(View.GONE);
			photo3.setVisibility(View.GONE);
		}else if(i==2){
			// With exactly one slot filled, these checks show the slot next to the filled one. For
			// example, if only slot 2 holds a path, photo1 is shown and photo3 is hidden.
			if(serverImagePath1!=null){
				photo2.setVisibility(View.VISIBLE);
				photo3.setVisibility(View.GONE);
			}
			if(serverImagePath2!=null){
				photo1.setVisibility(View.VISIBLE);
				photo3.setVisibility(View.GONE);
			}
			if(serverImagePath3!=null){
				photo1.setVisibility(View.VISIBLE);
				photo2.setVisibility(View.GONE);
			}
		}
	}
	
	
	/**
	 * Builds a dialog with two choices: the camera starts with request code reqCode + 200, and the
	 * gallery starts with reqCode itself. onActivityResult tells the two sources apart by these
	 * codes.
	 */
	private void showPhotoWayDialog(final int reqCode) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View layout = this.getLayoutInflater().inflate(R.layout.dialog_take_photo_way, null);
		builder.setView(layout);
		photoWayDialog = builder.create();

		// 从照相机
		layout.findViewById(R.id.photoWayBoxNew).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				photoWayDialog.dismiss();
				// Creates the capture file in the objects image folder before launching the
				// camera, and passes its Uri as the camera's output target.
				String pho1 = "target_" + SystemClock.currentThreadTimeMillis();
				imageName1 = pho1 + ".jpg";
				File file = new File(YqBizHelper.getObjectsImgFolderPath() + File.separator + imageName1);
				DeviceUtil.createFileIfNotExist(file);
				Uri uriTmpFile = Uri.fromFile(file);
				DeviceUtil.openImageCamera(TaskReportEditActivity.this, uriTmpFile, reqCode + 200);
			}
		});

		// 从图库选择
		layout.findViewById(R.id.photoWayBoxSd).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				photoWayDialog.dismiss();
				IntentUtil.openImageGallery(TaskReportEditActivity.this, reqCode);
			}
		});

		this.photoWayDialog.show();

		WindowManager.LayoutParams params = this.photoWayDialog.getWindow().getAttributes();
		params.width = YqBizHelper.calcDialogMediumWidth();
		this.photoWayDialog.getWindow().setAttributes(params);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Maps each source to its preview code: gallery 1–3 and camera 201–203 both become
		// 301–303. Tapping photo2 and using the camera, for example, runs 202, then 302, then
		// fills slot 2.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				uploadSdcardImage(data, 301);
				break;
			case 2:
				uploadSdcardImage(data, 302);
				break;
			case 3:
				uploadSdcardImage(data, 303);
				break;
			case 201:
				uploadCameraImage(301);
				break;
			case 202:
				uploadCameraImage(302);
				break;
			case 203:
				uploadCameraImage(303);
				break;
			// The preview activity returns the uploaded path under "serverImagePath"; the image is
			// then loaded from YqConstants.IMAGE_URL plus that path.
			case 301:
				serverImagePath1 = data.getStringExtra("serverImagePath");

				ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL + serverImagePath1, photo1);
				
				this.photo2.setVisibility(View.VISIBLE);
				this.findViewById(R.id.hintTextBox).setVisibility(View.GONE);

				// Photo3 is revealed here only if slot 2 already has a photo, as when slot 1 is
				// replaced after slot 2 was filled.
				if (StringUtil.isNotEmpty(serverImagePath2)) {
					this.photo3.setVisibility(View.VISIBLE);

				}

				break;
			case 302:
				serverImagePath2 = data.getStringExtra("serverImagePath");

				ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL + serverImagePath2, photo2);

				this.photo3.setVisibility(View.VISIBLE);
				break;
			case 303:
				serverImagePath3 = data.getStringExtra("serverImagePath");

				ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL + serverImagePath3, photo3);

				break;
			default:
				break;
			}
		}
		// Called for every result, including cancelled ones, after the local handling.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	
/**
 * Rebuilds the capture file's path from imageName1, so it relies on showPhotoWayDialog having set
 * that name, possibly restored from the instance state. A failure shows a toast, and the preview
 * is not opened.
 */
private void uploadCameraImage(int requsetCode) {
		
		File tmpFileFromCamera1 = new File(YqBizHelper.getObjectsImgFolderPath() + File.separator + imageName1);
		
			try {
				Bitmap bitmap = ImageUtil.zipImageFile(this, tmpFileFromCamera1.getPath(), tmpFileFromCamera1.getName(),
						1280, 768);
				// The preview starts only when zipImageFile returns a bitmap; the bitmap is
				// recycled at once because only the file path is passed on.
				if (bitmap != null) {
				Intent intent = new Intent(this, ImagePreviewActivity.class);
				
				intent.putExtra("I_IAMGE_PATH", tmpFileFromCamera1.getPath());
				
				bitmap.recycle();
				this.startActivityForResult(intent, requsetCode);
				}
			} catch (Exception e) {

				e.printStackTrace();
				Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
			}

	}
	
	
	
	/**
	 * Copies the gallery content behind data.getData() into a new "target_<millis>.jpg" file in
	 * the objects image folder, then opens the preview on that copy with the given 301–303 code.
	 */
	private void uploadSdcardImage(Intent data, int requestCode) {

		try {

			String pho1 = "target_" + SystemClock.currentThreadTimeMillis();
			final String imageName = pho1 + ".jpg";

			File mFileTemp = new File(YqBizHelper.getObjectsImgFolderPath() + File.separator + imageName);
			DeviceUtil.createFileIfNotExist(mFileTemp);

			try { // 复制到临时目录

				// The nested try/finally blocks close the output stream first and the input stream
				// after it, even when the copy throws.
				InputStream inputStream = getContentResolver().openInputStream(data.getData());
				try {
					FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
					try {
						DeviceUtil.copyStream(inputStream, fileOutputStream);
					} finally {
						fileOutputStream.close();
					}
				} finally {
					inputStream.close();
				}

				// 压缩图片
				Bitmap bitmap = ImageUtil.zipImageFile(this, mFileTemp.getPath(), mFileTemp.getName(),
						1280, 768);
				if (bitmap != null) {
					Intent intent = new Intent(this, ImagePreviewActivity.class);
					
					intent.putExtra("I_IAMGE_PATH", mFileTemp.getPath());
					
					bitmap.recycle();
					this.startActivityForResult(intent, requestCode);
				}

			} catch (Exception e) {

				// Any failure while copying or processing shows the load-failure toast; the outer
				// catch below only logs, for example when creating the temp file fails.
				e.printStackTrace();
				Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();

			}
		} catch (Exception e) {

			e.printStackTrace();

		}
	}
	
	
}
