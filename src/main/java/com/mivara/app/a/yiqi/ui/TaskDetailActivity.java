/*
 * Shows a task's details from Intent extras: an optional recipient name, a title for the custom
 * action bar, a detail text and up to three report thumbnails. When the isFg extra is true it also
 * shows a reason text and up to three more thumbnails from a second path string. onCreate fills
 * the views and builds two URL lists, then setShowImage binds one shared pager adapter.
 * configActionBar runs last because it reads the title field. Tapping a thumbnail swaps the
 * matching list into that adapter and opens a full-screen overlay at the tapped index, and
 * dissImageView hides the overlay again.
 */
package com.mivara.app.a.yiqi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.utilmodel.showimageview.HackyViewPager;
import com.mivara.app.a.utilmodel.showimageview.ImageViewPagerAdapter;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示任务详情，以及报告图片和放工图片的查看
 *
 */
public class TaskDetailActivity extends BaseActivity implements View.OnClickListener{
	private TextView taskNameTv,taskDetail,taskFgDetail;
	private ImageView repPhoto1,repPhoto2,repPhoto3,repPhoto4,repPhoto5,repPhoto6;
	private  RelativeLayout show_photo;
	private HackyViewPager pager;
	private ImageViewPagerAdapter adapter;
	/**
	 * Holds one full URL per comma-separated report path, including paths past the third, which
	 * get no thumbnail but can still be paged to in the viewer.
	 */
	private List<String> list = new ArrayList<String>();//用于报告图的添加
	/**
	 * Same as the report list but for the second path string, and filled only when isFg is true.
	 */
	private List<String> list2 = new ArrayList<String>();//用于放工图的添加
	private ActionBar actionbar;
	/**
	 * Keep the first three segments of each path string: 1 to 3 from the report set, 4 to 6 from
	 * the second set.
	 */
	private String serverImagePath1,serverImagePath2,serverImagePath3,serverImagePath4,serverImagePath5,serverImagePath6;
	private boolean isFg;
	private String detail,fgReason;
	private String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_detail);
		
		taskNameTv=(TextView)findViewById(R.id.taskNameTv);
		taskDetail=(TextView)findViewById(R.id.taskDetail);
		taskFgDetail=(TextView)findViewById(R.id.taskFgDetail);
		show_photo=(RelativeLayout)findViewById(R.id.show_photo);
		repPhoto1=(ImageView)findViewById(R.id.repPhoto1);
		repPhoto2=(ImageView)findViewById(R.id.repPhoto2);
		repPhoto3=(ImageView)findViewById(R.id.repPhoto3);
		repPhoto4=(ImageView)findViewById(R.id.repPhoto4);
		repPhoto5=(ImageView)findViewById(R.id.repPhoto5);
		repPhoto6=(ImageView)findViewById(R.id.repPhoto6);
		
		repPhoto1.setOnClickListener(this);
		repPhoto2.setOnClickListener(this);
		repPhoto3.setOnClickListener(this);
		repPhoto4.setOnClickListener(this);
		repPhoto5.setOnClickListener(this);
		repPhoto6.setOnClickListener(this);
		
		//获取传递的参数，并进行一些逻辑判断。
		Intent intent=getIntent();
		// The recipient rows keep their layout-defined visibility unless this extra passes
		// StringUtil.isNotEmpty.
		String targetname= intent.getStringExtra("targetname");
		if (StringUtil.isNotEmpty(targetname)) {
			//有任务接收人时，显示出任务接收人的布局
			findViewById(R.id.titleLayout1).setVisibility(View.VISIBLE);
			findViewById(R.id.taskNameLayout1).setVisibility(View.VISIBLE);
			findViewById(R.id.titleLayout2).setVisibility(View.VISIBLE);
			taskNameTv.setText(targetname);
		}
	
		// Kept in a field instead of being shown here, because the action bar view that displays
		// it only exists after configActionBar runs at the end of onCreate.
		title = intent.getStringExtra("title")!=null?(String) intent.getStringExtra("title"):"详情";
		detail = intent.getStringExtra("detail")!=null?(String) intent.getStringExtra("detail"):"";
		taskDetail.setText(detail);
		//获取报告图片，
		String serverImagePath= intent.getStringExtra("serverImagePath");
		if (!(StringUtil.isEmpty(serverImagePath))) {
			// Example: "a.jpg,b.jpg" yields two segments, so repPhoto1 and repPhoto2 become
			// visible with IMAGE_URL prefixed to each name, repPhoto3 keeps its layout visibility,
			// and list gets two URLs.
			String[] serpaths=serverImagePath.split(",");//取出报告图片集
			for(int i=0;i<serpaths.length;i++){
				if (i==0) {
					repPhoto1.setVisibility(View.VISIBLE);
					serverImagePath1=serpaths[0];
				    ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL+serverImagePath1, repPhoto1);
				}else if (i==1) {
					repPhoto2.setVisibility(View.VISIBLE);
					serverImagePath2=serpaths[1];
				    ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL+serverImagePath2, repPhoto2);
				}else if (i==2) {
					repPhoto3.setVisibility(View.VISIBLE);
					serverImagePath3=serpaths[2];
				    ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL+serverImagePath3, repPhoto3);
				}
				// Runs for every index, not just the first three, so thumbnail index i matches
				// list position i, which onClick later passes to setCurrentItem.
				list.add(YqConstants.IMAGE_URL + serpaths[i]);
			}	
		}
		show_photo.setOnClickListener(this);
		// The adapter starts with the report list; the second list is only swapped in when one of
		// the last three thumbnails is tapped.
		setShowImage();//设置查看报告大图的显示
		
		//获取放工图片和放工原因
		isFg=intent.getBooleanExtra("isFg", false);
		if (isFg) {//isFg为真时，显示放工原因和放工图片
			findViewById(R.id.LinearLayout2).setVisibility(View.VISIBLE);
			findViewById(R.id.LinearLayout3).setVisibility(View.VISIBLE);
			//获取放工原因，
			fgReason = intent.getStringExtra("fgReason")!=null?(String) intent.getStringExtra("fgReason"):"";
			taskFgDetail.setText(fgReason);
			String fangongImagePath= intent.getStringExtra("fangongImagePath");
			if (!(StringUtil.isEmpty(fangongImagePath))) {
				// Same mapping as the report set, shifted to thumbnails 4 to 6 and to list2.
				String[] serpaths2=fangongImagePath.split(",");//取出放工图片集
				for(int i=0;i<serpaths2.length;i++){
					if (i==0) {
						repPhoto4.setVisibility(View.VISIBLE);
						serverImagePath4=serpaths2[0];
					    ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL+serverImagePath4, repPhoto4);
					}else if (i==1) {
						repPhoto5.setVisibility(View.VISIBLE);
						serverImagePath5=serpaths2[1];
					    ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL+serverImagePath5, repPhoto5);
					}else if (i==2) {
						repPhoto6.setVisibility(View.VISIBLE);
						serverImagePath6=serpaths2[2];
					    ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL+serverImagePath6, repPhoto6);
					}
					list2.add(YqConstants.IMAGE_URL + serpaths2[i]);
				}	
			}
		}
		// Must follow the title assignment above and must run before any click, since onClick and
		// dissImageView use the actionbar field, which is set only there.
		configActionBar();
	}
//设置查看报告大图的显示
	private void setShowImage() {
		pager = (HackyViewPager) findViewById(R.id.pager);
		// The one adapter serves both image sets; onClick replaces its data with list or list2 and
		// calls notifyDataSetChanged before each display.
		adapter = new ImageViewPagerAdapter(getSupportFragmentManager(),this,3,list);
		pager.setAdapter(adapter);
	}
	/**
	 * 设置自定义actionBar的title
	 */
	private void configActionBar() {	
		actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setCustomView(R.layout.action_bar_message);
		TextView labTitle=(TextView)actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
		labTitle.setText(title);
		// 4 is View.INVISIBLE, so the plus box is hidden but still takes its space; the back box
		// routes to onClick, which finishes the activity.
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(4);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.msgActionBarBoxBack:
			finish();
			break;
		case R.id.repPhoto1:
			// Each thumbnail case opens the overlay, hides the action bar so the pager fills the
			// screen, loads the set that thumbnail belongs to and jumps to its index; for example
			// repPhoto5 loads list2 and shows page 1, its second image.
			show_photo.setVisibility(View.VISIBLE);
			actionbar.hide();
			adapter.setData(list);
			adapter.notifyDataSetChanged();
			pager.setCurrentItem(0);
			break;
		case R.id.repPhoto2:
			show_photo.setVisibility(View.VISIBLE);
			actionbar.hide();
			adapter.setData(list);
			adapter.notifyDataSetChanged();
			pager.setCurrentItem(1);
			break;
		case R.id.repPhoto3:
			show_photo.setVisibility(View.VISIBLE);
			actionbar.hide();
			adapter.setData(list);
			adapter.notifyDataSetChanged();
			pager.setCurrentItem(2);
			break;
		case R.id.repPhoto4:
			show_photo.setVisibility(View.VISIBLE);
			actionbar.hide();
			adapter.setData(list2);
			adapter.notifyDataSetChanged();
			pager.setCurrentItem(0);
			break;
		case R.id.repPhoto5:
			show_photo.setVisibility(View.VISIBLE);
			actionbar.hide();
			adapter.setData(list2);
			adapter.notifyDataSetChanged();
			pager.setCurrentItem(1);
			break;
		case R.id.repPhoto6:
			show_photo.setVisibility(View.VISIBLE);
			actionbar.hide();
			adapter.setData(list2);
			adapter.notifyDataSetChanged();
			pager.setCurrentItem(2);
			
			break;
		default:
			break;
		}
	}
	/**
	 * Reverses the thumbnail cases in onClick: hides the overlay and brings back the action bar.
	 */
	public void dissImageView() {
		show_photo.setVisibility(View.GONE);
		actionbar.show();
	}
}
