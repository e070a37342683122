/*
 * Edits a supervisor evaluation and returns it to the caller as an activity result. Two radio
 * groups keep the evaluation kind ("kp" or "fg") and the reward label in fields, and the fg kind
 * disables and clears the score input. Up to three photos can be added in order, each from the
 * camera or the gallery, with a slot becoming visible only after the one before it is filled. The
 * photos are only displayed and are not put into the result. Confirm packs score, result text,
 * kind and reward into the result Intent with RESULT_OK, while back and cancel return result code
 * 0 with no data.
 */
package com.mivara.app.a.yiqi.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralledor.app.R;

/**
 * 考评编辑页面。
 *
 */
public class TaskEvaluationEditActivity extends BaseActivity implements View.OnClickListener,
	RadioGroup.OnCheckedChangeListener{
	private TextView taskStnEdit;
	private RadioGroup  taskEvaKindRadioGroup;
	private RadioGroup taskEvaRewardRadioGroup;
	private RadioButton jiangfenRdoBtn, koufenRdoBtn;
	ImageView photo1,photo2,photo3;
	private AlertDialog photoWayDialog;
	/**
	 * Reward label returned on confirm; only the reward group's listener in onCreate changes it,
	 * so it stays "奖分" until the other button is picked.
	 */
	private String reward="奖分";
	/**
	 * Must match the kaoping button checked in onCreate, because that check runs before the
	 * listener is attached and so never calls onCheckedChanged.
	 */
	private String kind="kp";//只考评
	/**
	 * Overwritten from scoreTv on confirm; under the fg kind scoreTv is cleared, so the returned
	 * score is then an empty string.
	 */
	private String score="0";
	private TextView scoreTv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_evaluation_edit);
		
		findViewById(R.id.cancelBtn).setOnClickListener(this);
		findViewById(R.id.confirmBtn).setOnClickListener(this);
		
		taskEvaKindRadioGroup =(RadioGroup)findViewById(R.id.taskEvaKindRadioGroup);
		taskEvaKindRadioGroup.check(R.id.taskEvaRadioBtnKaoping);
		taskEvaKindRadioGroup.setOnCheckedChangeListener(this);
		
		taskEvaRewardRadioGroup=(RadioGroup)findViewById(R.id.taskEvaRewardRadioGroup);
		jiangfenRdoBtn=(RadioButton)findViewById(R.id.jiangfenRdoBtn);
		koufenRdoBtn=(RadioButton)findViewById(R.id.koufenRdoBtn);
		scoreTv=(TextView)findViewById(R.id.scoreTv);
		
		
		photo1=(ImageView)findViewById(R.id.addPhoto1);
		photo2=(ImageView)findViewById(R.id.addPhoto2);
		photo3=(ImageView)findViewById(R.id.addPhoto3);
		photo1.setOnClickListener(this);
		photo2.setOnClickListener(this);
		photo3.setOnClickListener(this);
		taskStnEdit=(TextView)findViewById(R.id.taskStnEdit);
		
        configActionBar();
        
		// Only updates the reward label; a check id that matches neither button leaves it
		// unchanged.
		taskEvaRewardRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.jiangfenRdoBtn:
							reward="奖分";
							break;
						case R.id.koufenRdoBtn:
							reward="扣分";
							break;
							
						default:
							break;
						}
					}
				});
	}
	/**
	 * 设置自定义actionBar的title
	 */
	private void configActionBar() {	
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setCustomView(R.layout.action_bar_message);
		TextView labTitle=(TextView)actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
		labTitle.setText("上级考评");
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.msgActionBarBoxBack:		
			//如果是点击了返回键，那么返回的时候，带去回执码，表示什么都不做
			setResult(0);
			finish();
			break;
		case R.id.confirmBtn:
			Intent data = new Intent();
			// The evaluation text and the score are read as typed, not parsed or checked, so any
			// text in scoreTv is passed back as a string.
			String result = taskStnEdit.getText().toString()!=null?taskStnEdit.getText().toString():"";
			score =scoreTv.getText().toString()!=null?scoreTv.getText().toString():"0";
			data.putExtra("score", score);//传递相应的分数
			data.putExtra("result", result);//传递相应的考评内容
			data.putExtra("kind", kind);//传递相应的考评类别
			data.putExtra("reward", reward);//传递相应的考评奖惩信息
			setResult(RESULT_OK,data);
			finish();
			break;
		case R.id.cancelBtn:	
			setResult(0);
			finish();//返回到上一个页面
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
	//显示拍照和从相册选择两种添加图片的方式
	private void showPhotoWayDialog(int i) {
		// The slot number becomes two request codes: the camera uses slot+1000 and the gallery
		// uses the slot itself, so slot 2 gives 1002 or 2, which onActivityResult tells apart.
		final int reqCode = i;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View layout = getLayoutInflater().inflate(R.layout.dialog_take_photo_way, null);
		builder.setView(layout);
		photoWayDialog = builder.create();
				
		layout.findViewById(R.id.photoWayBoxNew).setOnClickListener(
			new View.OnClickListener() {	
				@Override
				public void onClick(View v) {
					photoWayDialog.dismiss();
					// Without an output Uri the camera app returns only a small thumbnail Bitmap
					// under the "data" extra, which onActivityResult reads.
					Intent intent =
						new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					startActivityForResult(intent,reqCode+1000);
				}
			});
		layout.findViewById(R.id.photoWayBoxSd).setOnClickListener(
			new View.OnClickListener() {	
				@Override
				public void onClick(View v) {
					photoWayDialog.dismiss();
					Intent intent  = new Intent(); 
					intent.setType("image/*");//只选择图片
					intent.setAction(Intent.ACTION_GET_CONTENT); 
					startActivityForResult(intent, reqCode);
				}			
			});
		photoWayDialog.show();
		//防止文字撑大强拉对话框宽度至撑满父容器
		WindowManager.LayoutParams params = photoWayDialog.getWindow().getAttributes();
		// Set after show(), once the dialog window exists, so the width from YqBizHelper replaces
		// the window's default width.
		params.width = YqBizHelper.calcDialogMediumWidth();
		photoWayDialog.getWindow().setAttributes(params);	
	}
	//显示从相册或拍照获得的图片
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both are pulled out before the result check: gallery results carry a content Uri, camera
		// results a thumbnail Bitmap, and a null Intent leaves both null.
		Uri uri = data != null ? data.getData() : null;  
		Bitmap photoBm = data != null ? (Bitmap) data.getParcelableExtra("data") : null;
			if (resultCode == RESULT_OK){
			    switch (requestCode) {				
					// Gallery codes 1 to 3 and camera codes 1001 to 1003 fill the same three
					// slots; filling slot 1 reveals slot 2 and hides the hint, and filling slot 2
					// reveals slot 3, so photos are added in order.
					case  1://相册
						ImageLoader.getInstance().displayImage(uri.toString(), photo1);
						photo2.setVisibility(View.VISIBLE);
						findViewById(R.id.hintTextBox).setVisibility(View.GONE);
						break;
				    case 2:
						ImageLoader.getInstance().displayImage(uri.toString(), photo2);
						photo3.setVisibility(View.VISIBLE);
						break;
				    case 3:
						ImageLoader.getInstance().displayImage(uri.toString(), photo3);
						break;
				    case 1001://照相
						photo1.setImageBitmap(photoBm);
						photo2.setVisibility(View.VISIBLE);
						// 隐藏提示
						findViewById(R.id.hintTextBox).setVisibility(View.GONE);
						break;
				    case 1002:
				    	photo2.setImageBitmap(photoBm);
				    	photo3.setVisibility(View.VISIBLE);
						break;
				    case 1003:
				    	photo3.setImageBitmap(photoBm);
						break;
				    default:
						break;
					}
			}		
			// Passed to the base class for every request code, including cancelled and unmatched
			// ones.
			super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The three labels beside the score controls are greyed out or restored together with
		// those controls.
		TextView tv1 = (TextView) findViewById(R.id.textView21);  
		TextView tv2 = (TextView) findViewById(R.id.textView22);  
		TextView tv3 = (TextView) findViewById(R.id.textView23);  
		switch (checkedId) {
		case R.id.taskEvaRadioBtnKaoping:
			kind="kp";
			findViewById(R.id.  jiangfenRdoBtn).setEnabled(true);
			findViewById(R.id. koufenRdoBtn).setEnabled(true);
			scoreTv.setEnabled(true);
			tv1.setTextColor(getResources().getColor(R.color.black));
			tv2.setTextColor(getResources().getColor(R.color.black));
			tv3.setTextColor(getResources().getColor(R.color.black));

			break;
		// Switching to fg clears and disables the score and disables and unchecks both reward
		// buttons; switching back to kp enables them again but leaves both unchecked and the score
		// empty until the user fills them in.
		case R.id.taskEvaRadioBtnFangong:
			kind = "fg";
			findViewById(R.id.jiangfenRdoBtn).setEnabled(false);
			findViewById(R.id.koufenRdoBtn).setEnabled(false);
			scoreTv.setText("");
			scoreTv.setEnabled(false);
			tv1.setTextColor(getResources().getColor(R.color.hint_color));
			tv2.setTextColor(getResources().getColor(R.color.hint_color));
			tv3.setTextColor(getResources().getColor(R.color.hint_color));
			jiangfenRdoBtn.setChecked(false);//造成选中关系被取消
			koufenRdoBtn.setChecked(false);
			break;
		default:
			break;		
		}		
		}
}
