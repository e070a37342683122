/*
 * Opens a camera scanner, takes the decoded text of each successful scan as a meeting ID, and
 * posts it to the conference sign-in API. On a reply with status code 0 it opens
 * ConferenceSignInActivity for that meeting and closes itself. A Retrofit failure shows a toast
 * instead.
 */
package com.mivara.app.a.schedule;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.a.schedule.vo.OaMeetingPeople;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.ralledor.app.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 扫码签到
 */
public class ScanCodeActivity extends BaseActivity implements
View.OnClickListener {

	@Override
	 protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_scancode);
	        configActionBar();
	        // The scanner fragment is created with the my_camera layout and placed in
	        // fl_my_container; its decode results arrive through analyzeCallback.
	        CaptureFragment captureFragment = new CaptureFragment();
	        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
	        captureFragment.setAnalyzeCallback(analyzeCallback);
	        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
	        
	}
	
	/**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // The raw decoded string is used unchanged as the meeting ID.
            getConferenceSign(result);
        }

        // Failed decodes are ignored; nothing is shown and the activity stays open.
        @Override
        public void onAnalyzeFailed() {

        }
    };
	
	/** 配置标题栏*/
    private void configActionBar() {
    	  ActionBar actionbar = getSupportActionBar();
          actionbar.setDisplayShowCustomEnabled(true);
	      actionbar.setDisplayShowHomeEnabled(false);
	      actionbar.setDisplayShowTitleEnabled(false);
	      actionbar.setCustomView(R.layout.action_bar_message);// 设置自定义的布局：action_bar_message.xml 
	      TextView tv_title = (TextView)actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
	      tv_title.setText("扫码签到");
	      actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);//设置返回
	     
	}
    
    /**
	 * 签到
	 */
	private void getConferenceSign(final String meetid){
		YqApiClient yqApiClient = new YqApiClient();
		OaMeetingPeople oaMeetingPeople = new OaMeetingPeople();
		// Only the meeting ID is set on the request object.
		oaMeetingPeople.setMeetID(meetid);
		yqApiClient.getConferenceSign(oaMeetingPeople, new Callback<ReturnVo<String>>() {
		
			@Override
			public void success(ReturnVo<String> data, Response response) {
				// A null body or a non-zero status code does nothing, leaving the user on the scan
				// screen with no message.
				if(data!=null && data.getStatusCode()==0){
				    	Intent  intent =  new Intent(ScanCodeActivity.this,ConferenceSignInActivity.class);
				    	intent.putExtra("meetid", meetid);
				    	startActivity(intent);
				    	// finish removes the scanner, so pressing back on the sign-in screen does
				    	// not return to it.
				    	finish();
				}
			}
			
			@Override
			public void failure(RetrofitError error) {
				// The toast appends the Retrofit error message to the failure text.
				showToast("签到失败"+error.getMessage());
			}
		});
	}
	
	

	@Override
	public void onClick(View v) {
	   switch (v.getId()) {
	   	 //点击返回
		   case R.id.msgActionBarBoxBack:
			   finish();
		   break;


	 	 default:
	 		 break;
	   }
	   
	}
}
