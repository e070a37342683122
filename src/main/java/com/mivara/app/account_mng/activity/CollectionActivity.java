/*
 * Shows a web page in a WebView under an action bar with back, share and order buttons, and asks a
 * server for the user's order status. init runs from onStart, so every return to the screen
 * reloads the page with a new timestamp in its URL. configActionBar runs from onResume and sends a
 * new getOrderStatus request each time. The reply stores the status in order, which the order
 * button reads. showShare shares the url that init built.
 */
package com.mivara.app.account_mng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.mivara.app.account_mng.entity.DakeClass;
import com.mivara.app.account_mng.pay.PaymentOrderListActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.ralledor.app.R;

import java.io.InputStream;
import java.util.Date;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CollectionActivity extends BaseActivity implements View.OnClickListener,ShareContentCustomizeCallback {

	private Button btn_sign_up;
	
	private WebView collection;

	private InputStream in;
	private String url;

	/**
	 * Order status from getOrderStatus; it stays null until a reply with data and statusCode 0
	 * arrives.
	 */
	private String order;


	DakeClass dakeClass = new DakeClass();

	@BindView(R.id.msgActionBarOrder)
	RelativeLayout msgActionBarOrder;
	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection);
		ButterKnife.bind(this);
		isFullScreen(findViewById(R.id.rl_title));
	}

	@Override
	protected void onStart() {
		super.onStart();
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		configActionBar();
	}

	private void init() {
		btn_sign_up = (Button) findViewById(R.id.btn_sign_up);
		collection = (WebView) findViewById(R.id.collection);
		btn_sign_up.setOnClickListener(this);
		btn_sign_up.setVisibility(View.GONE);
		// Appends the current time in milliseconds, so each load has a different URL; showShare
		// reuses this same url.
		url = "https://www.teamapp.example/system/bannerLinkOne.html?"+"="+String.valueOf(new Date().getTime());
		collection.loadUrl(url);


	}
	private void configActionBar(){
		((TextView) this.findViewById(R.id.msgActionBarLabTitle)).setText(R.string.title_scfdb);
		this.findViewById(R.id.msgActionBarOrder).setOnClickListener(this);
		this.findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
		this.findViewById(R.id.msgActionBarShare).setOnClickListener(this);
		msgActionBarOrder.setVisibility(View.GONE);
		YqApiClient yqApiClient = new YqApiClient();
		DakeClass  dakeClass = new DakeClass();
		// The account sent is the phone number stored under PHONE, or an empty string if none is
		// stored.
		dakeClass.setAccount(YqApplication.getInstance().spUtilPhone.getString("PHONE",""));
		yqApiClient.getOrderStatus(dakeClass, new Callback<ReturnVo<DakeClass>>() {
			@Override
			public void success(ReturnVo<DakeClass> dakeClassReturnVo, Response response) {
				// order changes only if the wrapper and its data are non-null and statusCode is 0;
				// failure leaves everything as it was.
				if(dakeClassReturnVo != null&&dakeClassReturnVo.getData()!=null) {
					if(dakeClassReturnVo.getStatusCode() == 0){
						
						
						order =dakeClassReturnVo.getData().getOrderStatus();
						Log.i("order",order);
						// Status "2" shows the score_msg_number badge; other values leave its
						// visibility unchanged.
						if(order.equals("2")){
							findViewById(R.id.score_msg_number).setVisibility(View.VISIBLE);
						}
						
					}

				}
			}

			@Override
			public void failure(RetrofitError error) {

			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sign_up:
			startActivity(new Intent(CollectionActivity.this, SignUpActivity.class));
			// Finishing after starting sign-up takes this screen off the back stack.
			CollectionActivity.this.finish();
			break;
		case R.id.msgActionBarBoxBack:
			finish();
			break;
			case R.id.msgActionBarOrder:
				// Status "1" goes to sign-up; any other status opens the payment order list.
				if(order.equals("1")) {
					startActivity(new Intent(this, SignUpActivity.class));

				}else {
					startActivity(new Intent(this, PaymentOrderListActivity.class));

				}
				
				break;
			case R.id.msgActionBarShare:
				showShare();  
			    break;
		default:
		}
	}

	/**
	 * Share SDK hook for adjusting parameters per platform; here it leaves them unchanged.
	 */
	@Override
	public void onShare(Platform paramPlatform, Platform.ShareParams paramsToShare) {

	}
	/**
	 * Builds a classic-theme share panel with a title and text, an image URL with a timestamp, and
	 * init's url as both the link and the title link. This activity is registered as the customize
	 * callback.
	 */
	private void showShare() {
		OnekeyShare oks = new OnekeyShare();
		oks.setTheme(OnekeyShareTheme.CLASSIC);
		oks.disableSSOWhenAuthorize();
		oks.setTitle("激励宝");

		oks.setText("【激励宝】实操辅导班");

		oks.setImageUrl("http://www.teamapp.example/description/banner.jpg?timestamp="+String.valueOf(new Date().getTime()));
		oks.setUrl(url);
		oks.setSite("激励宝");
		oks.setSiteUrl("https://www.teamapp-home.example/");
		oks.setTitleUrl(url);
		oks.setShareContentCustomizeCallback(this);
		oks.show(this);
	}
}
