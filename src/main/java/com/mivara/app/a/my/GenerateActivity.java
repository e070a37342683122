/*
 * Builds a recommendation screen of ten card layouts in a ViewPager. Each card is filled by
 * addNewView with a QR code of a referral link that carries the employee id, plus the employee's
 * name and avatar and the recommend text. Thumbnail taps and swipes both change the page, and both
 * keep img_name and the visible selection marker in step with it. Save and share capture the
 * container of the page shown at that moment into a bitmap and store it in the gallery under
 * img_name; sharing then hands the stored path to OnekeyShare. The video share instead uses mUrl,
 * which geturl fills asynchronously from the server.
 */
package com.mivara.app.a.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.mivara.app.a.contacts.view.CustomCircleImageView;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.entity.EnterpriseInfo;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.ImageUtil;
import com.mivara.app.a.yiqi.widgets.MyDialog;
import com.squareup.picasso.Picasso;
import com.ralledor.app.R;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as the click listener for the action bar back and share boxes, the small avatar and the ten
 * thumbnails; onClick tells them apart by view id.
 */
public class GenerateActivity  extends BaseActivity implements OnClickListener {

	/**
	 * img_code1 to img_code10 are thumbnails that pick a page, and img_select1 to img_select10 are
	 * their markers, of which changeBack leaves one visible. img_code and code_back are reassigned
	 * by addNewView to the views of the page instantiated last, which is not necessarily the page
	 * on screen.
	 */
	private ImageView code_back, img_code,img_code1,img_code2,img_code3,img_code4,img_code5,//多张背景图
	img_code6,img_code7,img_code8,img_code9,img_code10,
	img_select1,img_select2,img_select3,img_select4,img_select5,//多个选择图标
	img_select6,img_select7,img_select8,img_select9,img_select10;
	/**
	 * img_code_cilck sits in the activity layout and opens showCode; img_code_avator, like
	 * img_code, belongs to the page instantiated last.
	 */
	private CustomCircleImageView img_code_avator,img_code_cilck;//单个头像，小头像
	/**
	 * Reassigned before each capture to the container of the page currently shown.
	 */
	private RelativeLayout code_bigback;//背景
	private EnterpriseInfo enterprise;
	private TextView item_code_avator,tv_code_company,tv_code_name,tv_code1,tv_code2,tv_code3;
	/**
	 * QR bitmap from the latest addNewView call; every page encodes the same link, so showCode can
	 * show it whichever page is current.
	 */
	private Bitmap bitmap;
	/**
	 * Gallery file name for the next save: "imgcode" plus the page index plus one, so page index 4
	 * gives "imgcode5".
	 */
	private String img_name;
	/**
	 * Path returned by the last save in showShare, or null when that save failed; the share
	 * customize callback reads it again.
	 */
	private String saveimgpath;
 	/**
 	 * The default is replaced in init by the "recommend" intent extra, which is null when the
 	 * extra is absent; that value becomes both the card text and the share text.
 	 */
 	private String recommend="推荐一个落地积分制管理软件";
 	private  String emp_id;
 	/**
 	 * Video link for showShareVideo; stays null until a geturl request succeeds with status 0.
 	 */
 	private String mUrl;
	
	private HorizontalScrollView hor_scroll;
	/**
	 * Pixel offset seen by the previous onPageScrolled call; -1 before the first call.
	 */
	private int lastValue = -1;
	/**
	 * Swipe direction guessed in onPageScrolled; true while the offset grows, that is while moving
	 * toward a higher page index.
	 */
	private boolean isLeft=true; 
	
	private ViewPager viewPager; // viewPager     
	private MyPageAdapter mPagerAdapter; // 页卡内容    
	private ArrayList<View> pageview;  // 页卡列表
	/**
	 * Referral link that addNewView encodes in the QR code.
	 */
	private String textContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_generate);
		// The layout must be set before configActionBar and init look up views.
		configActionBar();
		init();
	
	}



	@Override
	protected void onResume() {
		super.onResume();
		
	}
	
	/**
	 *  配置actionbar
	 */
	private void configActionBar() {
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		// Replaces the default home and title with the custom layout; its back and share boxes
		// route to onClick.
		actionbar.setCustomView(R.layout.action_bar_message);
		TextView txtTitle = ((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle));
		txtTitle.setText("推荐专属页");
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxshare).setOnClickListener(this);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxshare).setVisibility(View.VISIBLE);

	}
	

	
	/** 初始化 */
	private void init() {
		
         recommend  =this.getIntent().getStringExtra("recommend");		
		 viewPager = (ViewPager) findViewById(R.id.viewPager);
		 hor_scroll = (HorizontalScrollView) findViewById(R.id.hor_scroll);	
		 LayoutInflater mLi = getLayoutInflater();    
	     // Each card layout is inflated once without a parent; MyPageAdapter attaches and detaches
	     // these same instances as pages come and go.
	     View view1 = mLi.inflate(R.layout.recommendlayout1, null);    
	     View view2 = mLi.inflate(R.layout.recommendlayout2, null);    
	     View view3 = mLi.inflate(R.layout.recommendlayout3, null);    
	     View view4 = mLi.inflate(R.layout.recommendlayout4, null);    
	     View view5 = mLi.inflate(R.layout.recommendlayout5, null);  
	     View view6 = mLi.inflate(R.layout.recommendlayout6, null);    
	     View view7 = mLi.inflate(R.layout.recommendlayout7, null);    
	     View view8 = mLi.inflate(R.layout.recommendlayout8, null);    
	     View view9 = mLi.inflate(R.layout.recommendlayout9, null);    
	     View view10 = mLi.inflate(R.layout.recommendlayout10, null);  
	        
	      // List order defines page indices: pageview index i matches thumbnail img_code(i+1),
	      // marker img_select(i+1) and file name "imgcode(i+1)".
	      pageview = new ArrayList<View>();    
	      pageview.add(view1);    
	      pageview.add(view2);    
	      pageview.add(view3);   
	      pageview.add(view4); 
	      pageview.add(view5); 
	      pageview.add(view6); 
	      pageview.add(view7);   
	      pageview.add(view8); 
	      pageview.add(view9); 
	      pageview.add(view10);  
	      // 填充ViewPager的数据适配器   
		   mPagerAdapter = new MyPageAdapter();    
		   viewPager.setAdapter(mPagerAdapter);
		   viewPager.setCurrentItem(0);
		   // The page listener is added after setCurrentItem(0), so the first page's img_name is
		   // set directly below rather than by onPageSelected.
		   viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
		  		
	   img_code2 = (ImageView) findViewById(R.id.img_code2);
	   img_code3 = (ImageView) findViewById(R.id.img_code3);
	   img_code1 = (ImageView) findViewById(R.id.img_code1);
	   img_code4 = (ImageView) findViewById(R.id.img_code4);
	   img_code5 = (ImageView) findViewById(R.id.img_code5);
	   img_code6 = (ImageView) findViewById(R.id.img_code6);
	   img_code7 = (ImageView) findViewById(R.id.img_code7);
	   img_code8 = (ImageView) findViewById(R.id.img_code8);
	   img_code9 = (ImageView) findViewById(R.id.img_code9);
	   img_code10= (ImageView) findViewById(R.id.img_code10);
	
	   
	   img_select3 = (ImageView) findViewById(R.id.img_select3);
	   img_select2 = (ImageView) findViewById(R.id.img_select2);
	   img_select1 = (ImageView) findViewById(R.id.img_select1);
	   img_select4 = (ImageView) findViewById(R.id.img_select4);
	   img_select5 = (ImageView) findViewById(R.id.img_select5);
	   img_select6 = (ImageView) findViewById(R.id.img_select6);
	   img_select7 = (ImageView) findViewById(R.id.img_select7);
	   img_select8 = (ImageView) findViewById(R.id.img_select8);
	   img_select9 = (ImageView) findViewById(R.id.img_select9);
	   img_select10= (ImageView) findViewById(R.id.img_select10);
	   
	   img_code_cilck = (CustomCircleImageView) findViewById(R.id.img_code_cilck);
	   img_code_cilck.setOnClickListener(this);
	   img_name = "imgcode1";
	   img_code2.setOnClickListener(this);
	   img_code3.setOnClickListener(this);
	   img_code1.setOnClickListener(this);
	   img_code4.setOnClickListener(this);
	   img_code5.setOnClickListener(this);
	   img_code6.setOnClickListener(this);
	   img_code7.setOnClickListener(this);
	   img_code8.setOnClickListener(this);
	   img_code9.setOnClickListener(this);
	   img_code10.setOnClickListener(this);
	   // Employee id that addNewView appends to the referral link.
	   emp_id = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
	   // Starts the video link request now, so mUrl can already be set when the user picks the
	   // video share.
	   geturl();
	}


	
	/** 新增页卡 */
	private void addNewView(View view) {
		// Called from instantiateItem each time a page is created; it rebinds the shared view
		// fields to that page, rebuilds the QR bitmap and refills the text and avatar.
		img_code = (ImageView) view.findViewById(R.id.img_code);
		
		code_back = (ImageView) view.findViewById(R.id.code_back);
		img_code_avator = (CustomCircleImageView) view.findViewById(R.id.img_code_avator);
		item_code_avator = (TextView) view.findViewById(R.id.item_code_avator);
		tv_code_company = (TextView) view.findViewById(R.id.tv_code_company);
		tv_code_name = (TextView) view.findViewById(R.id.tv_code_name);
		
		tv_code1 = (TextView) view.findViewById(R.id.tv_code1);
		tv_code2 = (TextView) view.findViewById(R.id.tv_code2);
		tv_code3= (TextView) view.findViewById(R.id.tv_code3);
		
		tv_code_company.setText(recommend);
		String imagePath = DbManager.getInstance().getEmployeeInfo(true).getImagepath();
		String employeename = DbManager.getInstance().getEmployeeInfo(true).getEmployeename();
		//代表推荐链接
		textContent= "http://www.share-site.example/system/toZhucePage.html?source="+emp_id;
		// Builds a 420 by 420 pixel QR bitmap of the link, with the launcher icon passed as its
		// logo, and keeps it in the bitmap field for showCode.
		bitmap = CodeUtils.createImage(textContent, 420,420,BitmapFactory.decodeResource(this.getResources(),com.hyphenate.easeui.R.drawable.ic_launcher));
		img_code.setImageBitmap(bitmap);
		tv_code_name.setText("大家都在用 - "+employeename);
		// A non-empty image path is loaded by Picasso from YqConstants.IMAGE_URL plus the path,
		// resized to 480 by 480 in RGB_565, with a placeholder while loading; a null or empty path
		// falls back to the launcher icon.
		if (imagePath != null && !imagePath.equals("")) {
			Picasso.with(this).load(YqConstants.IMAGE_URL + imagePath).resize(480, 480).placeholder(R.drawable.no_photo).config(Bitmap.Config.RGB_565).into(img_code_avator);
		} else {
			img_code_avator.setImageResource(com.hyphenate.easeui.R.drawable.ic_launcher);
		}
 
	}
	
	/*
	 * 点击显示二维码大图
	 */
	private void showCode() {
		// 加载自定义布局
				View view =LayoutInflater.from(this).inflate(R.layout.qycode_dialog, null);
				// Shows the stored QR bitmap in a dialog: the close icon only dismisses it, while
				// a long press opens the save and share sheet and closes this dialog.
				ImageView code_colse =(ImageView) view.findViewById(R.id.code_colse);
				ImageView dialog_code =(ImageView) view.findViewById(R.id.dialog_code);
				dialog_code.setImageBitmap(bitmap);
				final MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);	
				dialog_code.setOnLongClickListener(new OnLongClickListener() {
				
					@Override
					public boolean onLongClick(View v) {
						showSave();
						dialog.dismiss();
						// Returning false leaves the long click unconsumed.
						return false;
					}
				});
				code_colse.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();						
					}
		       });
				dialog.show();
		    }
	
	/*
	 * 弹出框选择保存还是分享二维码
	 */
	private void showSave(){
		// Bottom sheet offering save, image share and video share; each choice runs its action and
		// dismisses the sheet, while dianji and the cancel button only dismiss it.
		View view =LayoutInflater.from(this).inflate(R.layout.save_img, null);
		RelativeLayout rl_save =(RelativeLayout) view.findViewById(R.id.rl_save);//保存
		RelativeLayout rl_share =(RelativeLayout) view.findViewById(R.id.rl_share);//分享
		RelativeLayout rl_share_video =(RelativeLayout) view.findViewById(R.id.rl_share_video);//视频分享
		RelativeLayout dianji = (RelativeLayout) view.findViewById(R.id.dianji);
		Button button_cancle =(Button) view.findViewById(R.id.button_cancle);//取消
		final MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);
		
		rl_save.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
								
				//获取当前viewpage的图片
				code_bigback = (RelativeLayout) pageview.get(viewPager.getCurrentItem()).findViewById(R.id.code_bigback);
				code_bigback.setDrawingCacheEnabled(true);
				// Measures with UNSPECIFIED specs so the view reports its own size before its
				// drawing cache is read.
				code_bigback.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				// The bitmap is built while the cache is enabled, before the next line turns it
				// off.
				Bitmap bitmap = Bitmap.createBitmap(code_bigback.getDrawingCache());
				code_bigback.setDrawingCacheEnabled(false);	
				// Saved under img_name; a null path means the save failed, and the toast points to
				// a missing permission.
				String imgpath = ImageUtil.saveImageToGallery(GenerateActivity.this, bitmap,img_name);
				if(imgpath!=null){
					 showToast("保存成功");				 					 				
				 }else{
					 showToast("保存失败,请查看您是否开启权限");
				 }
				
				dialog.dismiss();
			}
		});
		
		rl_share.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showShare();	
				dialog.dismiss();
			}
		});
		
		rl_share_video.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showShareVideo();
				dialog.dismiss();
			}
		});
		
		dianji.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
			}
		});
		
		button_cancle.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				dialog.dismiss();
				
			}
		});
		 // Anchors the sheet to the bottom of the screen, offset 20 pixels up from the bottom
		 // edge.
		 Window dialogWindow = dialog.getWindow();  
         dialogWindow.setGravity(Gravity.BOTTOM);
         WindowManager.LayoutParams lp = dialogWindow.getAttributes();  
         lp.y = 20;  
         dialogWindow.setAttributes(lp); 
		dialog.show();
	}
	
	/**
	 * Requests the video link through YqApiClient; called from init and again by showShareVideo
	 * while mUrl is still null.
	 */
	private void  geturl(){
		YqApiClient apiClient = new YqApiClient();
		apiClient.lodingvideo(new Callback<ReturnVo<String>>() {
			@Override
			public void success(ReturnVo<String> returnVo, Response response) {
				// mUrl is set only for status code 0 with non-null data. On failure mUrl stays
				// null until a call succeeds.
				if (returnVo != null && returnVo.getData() != null && returnVo.getStatusCode() == 0) {
					mUrl=returnVo.getData();	
					Log.i("VCIDEO", mUrl);
	
				}
								
			}

			@Override
			public void failure(RetrofitError error) {
				// A failed request only logs; mUrl keeps its previous value.
				Log.e("VCIDEO", "lodingvideo failed", error);
			}
		});	
		
	}

	private void showShare() {
		// Same capture as the save option in showSave: the current page's container is measured,
		// drawn from its cache and saved under img_name before anything is shared.
		code_bigback = (RelativeLayout) pageview.get(viewPager.getCurrentItem()).findViewById(R.id.code_bigback);
		code_bigback.setDrawingCacheEnabled(true);
		code_bigback.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		Bitmap bitmap = Bitmap.createBitmap(code_bigback.getDrawingCache());
		code_bigback.setDrawingCacheEnabled(false);	
		 // saveimgpath is null if saving failed, and then nothing is shared.
		 saveimgpath = ImageUtil.saveImageToGallery(this, bitmap, img_name);
		 if (saveimgpath == null) {
			 showToast("保存失败,请查看您是否开启权限");
			 return;
		 }
		 // Image share with the classic theme and SSO disabled; the saved gallery path is the
		 // image source.
		 OnekeyShare oks = new OnekeyShare();
		oks.setTheme(OnekeyShareTheme.CLASSIC);
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.setTitle("积分管家");
		oks.setText(recommend);
		oks.setImagePath(saveimgpath);
		// Runs for whichever platform the user picks: text, title and title URL are cleared, so
		// the shared item is just the saved image.
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

			@Override
			public void onShare(Platform platform, ShareParams paramsToShare) {

				// 分享微信不显示文字
				paramsToShare.setText(null);
				paramsToShare.setTitle(null);
				paramsToShare.setTitleUrl(null);
				paramsToShare.setImagePath(saveimgpath);

			}
		});
		
		// Each share outcome, whether error, success or cancel, shows its own toast.
		oks.setCallback(new PlatformActionListener() {
			
			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
				showToast("分享失败");
			
			}
			
			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
				showToast("分享成功");
				
			}
			
			@Override
			public void onCancel(Platform platform, int action) {
				showToast("分享取消");
				
			}
		});
		oks.show(this);
	}
	
	
	
	
	
	/*
	 * 视频专属页分享
	 */
	private void showShareVideo() {
		// Without a link nothing is shared; the request is sent again so that a later tap can
		// succeed.
		if (mUrl == null) {
			showToast("视频链接获取失败,请稍后重试");
			geturl();
			return;
		}
        // Shares a link card: fixed title and text, a remote banner image, and mUrl as both the
        // link and the title link.
        OnekeyShare oks = new OnekeyShare();
		oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 关闭sso授权
		oks.disableSSOWhenAuthorize();  
		// 分享时Notification的图标和文字  
		oks.setTitle("积分管家");
		// text是分享文本，所有平台都需要这个字段
		oks.setText("如何使用积分制轻松解决团队管理难题");
		// 网络本地图片   
		oks.setImageUrl("http://www.share-site.example/description/banner.jpg");
		// url仅在微信（包括好友和朋友圈）中使用
		oks.setUrl(mUrl);
		// site是分享此内容的网站名称，仅在QQ空间使用
		oks.setSite("积分管家");
		// siteUrl是分享此内容的网站地址，仅在QQ空间使用
		oks.setSiteUrl("http://www.share-home.example/");
		// mUrl is non-null here because the null case returned above.
		oks.setTitleUrl(mUrl);
		// 启动分享GUI
	    oks.show(this);		
		
	}
	
	
	/**
	 *  删除文件
	 */
	private void deletSave(){	
		 File file = new File(saveimgpath);
		 file.delete();
		    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);         
	        //刷新完相册后就可以在相册中看到图片了，action :媒体资源扫描是一个广播事件   
	        scanIntent.setData(Uri.fromFile(new File(saveimgpath)));  //file文件路径 
	        this.sendBroadcast(scanIntent);

	}
	

	@Override
	public void onClick(View v) {
		// Thumbnail clicks set img_name and switch page; when the page changes, onPageSelected
		// sets the same name again. For example, img_code3 gives "imgcode3" and page index 2.
		switch (v.getId()) {
		case R.id.msgActionBarBoxBack:
			finish();
			break;
		case R.id.msgActionBarBoxshare:
			showSave();
			break;
		case R.id.img_code_cilck:
			showCode();
			break;
		case R.id.img_code1:
			img_name = "imgcode1";
			viewPager.setCurrentItem(0);
			break;
		case R.id.img_code2:
			img_name = "imgcode2";
			viewPager.setCurrentItem(1);
			break;
		case R.id.img_code3:
			img_name = "imgcode3";
			viewPager.setCurrentItem(2);
			break;
		case R.id.img_code4:
			img_name = "imgcode4";
			viewPager.setCurrentItem(3);
			break;
		case R.id.img_code5:
			img_name = "imgcode5";
			viewPager.setCurrentItem(4);
			break;
		case R.id.img_code6:
			img_name = "imgcode6";
			viewPager.setCurrentItem(5);
			break;
		case R.id.img_code7:
			img_name = "imgcode7";
			viewPager.setCurrentItem(6);
			break;
		case R.id.img_code8:
			img_name = "imgcode8";
			viewPager.setCurrentItem(7);
			break;
		case R.id.img_code9:
			img_name = "imgcode9";
			viewPager.setCurrentItem(8);
			break;
		case R.id.img_code10:
			img_name = "imgcode10";
			viewPager.setCurrentItem(9);
			break;
		}
	}
	
	//切换选中图标
	private void changeBack(int bigback, int back, int type,View view) {		
		// Hides all ten markers and then shows view, so exactly one is visible afterwards.
		img_select3.setVisibility(View.INVISIBLE);
		img_select2.setVisibility(View.INVISIBLE);
		img_select1.setVisibility(View.INVISIBLE);
		img_select4.setVisibility(View.INVISIBLE);
		img_select5.setVisibility(View.INVISIBLE);
		img_select6.setVisibility(View.INVISIBLE);
		img_select7.setVisibility(View.INVISIBLE);
		img_select8.setVisibility(View.INVISIBLE);
		img_select9.setVisibility(View.INVISIBLE);
		img_select10.setVisibility(View.INVISIBLE);
		
		view.setVisibility(View.VISIBLE);
	}
	
    /**
      * 引导页面监听器     
     */  
    public class MyOnPageChangeListener implements OnPageChangeListener {   
     
        /**
         * Keeps the marker and img_name in step with the selected page and scrolls the thumbnail
         * strip at the middle of the row. Swiping from index 4 to 5 grows the offset, so isLeft is
         * true and reaching 5 scrolls the strip to its right end. Swiping back from 5 to 4 shrinks
         * the offset, so isLeft is false and reaching 4 scrolls the strip to its left end.
         */
        @Override    
        public void onPageSelected(int position) {    
            switch (position) {
            case 0:
            changeBack(R.drawable.code_bigback11, R.drawable.code_back, 0, img_select1);	
             img_name = "imgcode1"; 
            break; 
            case 1:
            changeBack(R.drawable.code_bigback2, R.drawable.code_back, 1, img_select2);	
             img_name = "imgcode2"; 
            break;
            case 2:
            changeBack(R.drawable.code_bigback3, R.drawable.code_back, 0, img_select3);	
             img_name = "imgcode3"; 
            break;
            case 3:
            changeBack(R.drawable.code_bigback4, R.drawable.code_back, 1, img_select4);	
            img_name = "imgcode4"; 
            break;
            case 4:
            if (isLeft) {
			}else{
				Log.e("onPageScrolled", "--->右划");
				hor_scroll.fullScroll(ScrollView.FOCUS_LEFT);
			}
            changeBack(R.drawable.code_bigback5, R.drawable.code_back, 1, img_select5);	
            img_name = "imgcode5"; 
            break;
            case 5:
            if (isLeft) {
				Log.e("onPageScrolled", "--->左划");
				hor_scroll.fullScroll(ScrollView.FOCUS_RIGHT);
			}
            changeBack(R.drawable.code_bigback6, R.drawable.code_back, 0, img_select6);	
            img_name = "imgcode6"; 
            break;
            case 6:
            changeBack(R.drawable.code_bigback7, R.drawable.code_back, 1, img_select7);	
            img_name = "imgcode7"; 
            break;
            case 7:
            changeBack(R.drawable.code_bigback8, R.drawable.code_back, 1, img_select8);	
            img_name = "imgcode8"; 
            break;
            case 8:
            changeBack(R.drawable.code_bigback9, R.drawable.code_back, 0, img_select9);	
            img_name = "imgcode9"; 
            break;
            case 9:
            changeBack(R.drawable.code_bigback10, R.drawable.code_back, 0, img_select10);	
            img_name = "imgcode10"; 
            break;
        }
}

		@Override
		public void onPageScrollStateChanged(int state) {
			
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {
			// An offset of 0 means the pager rests on a page, so the direction is kept as it was.
			// Otherwise, offsets of 120 then 300 pixels give true, and 300 then 150 give false.
			// lastValue is updated either way.
			if (positionOffset != 0) {
				if (lastValue >= positionOffsetPixels) {
					isLeft = false;
				} else if (lastValue < positionOffsetPixels) {
					isLeft = true;
				}
			}
			lastValue = positionOffsetPixels;
		}

		
}
	
    /**
     * 定义一个ViewPager的适配器
     */
    class MyPageAdapter extends PagerAdapter {    
        
    	/**
    	 * Adapter over the fixed pageview list; a removed view stays in the list, so
    	 * instantiateItem can attach the same instance again and refill it.
    	 */
    	@Override    
        public void destroyItem(ViewGroup container, int position, Object object) {    
            container.removeView(pageview.get(position));    
        }    
        @Override    
        public Object instantiateItem(ViewGroup container, int position) { 
    		
    	    // The pre-inflated view for this position is refilled, given a long press that opens
    	    // showSave, and attached to the container.
    	    View channelView  = pageview.get(position);
            
			addNewView(channelView);

    	     channelView.setOnLongClickListener(new OnLongClickListener() {
				
					@Override
					public boolean onLongClick(View v) {
						 showSave();
						return false;
					}
				});
    		
            container.addView(channelView);    
            return channelView;   
        }    
        @Override    
        public int getCount() {    
            // Ten pages, one per inflated layout.
            return pageview.size();    
        }
        @Override    
        public boolean isViewFromObject(View view, Object object) {
		    // Matches because instantiateItem returns the page view itself as its key.
		    return(view == object);    
        }    
    }    	

}
