/*
 * Shows a paged, pull-to-refresh list of score events for the employee and date passed in the
 * fragment arguments, and opens a details screen when a row is tapped. Page 1 is requested once
 * the view is built, with a progress dialog. A header pull requests page 1 again and a footer pull
 * requests page `more`. Each response lands in jfList, and setList or moreList turns it into
 * listItems, which the adapter reads directly. ccurrentInTime is captured on every page-1 request
 * and sent with later pages.
 */
package com.mivara.app.a.score.myscore.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.score.myscore.activity.RewardEventDetailsActivity;
import com.mivara.app.a.yiqi.entity.JfQueryRank;
import com.mivara.app.a.yiqi.entity.Page;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqPointEvent;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.view.PullToRefreshView;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RewardEventFragment extends Fragment implements View.OnClickListener,PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

	private View v;
	private PullToRefreshView mPullToRefreshView;
	private ListView mPullRefreshListView;
	private ViewPagerListAdapter adapter;
	private String employeeid;
	private SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
	private List<Item> listItems = new ArrayList<Item>();
	private List<JfQueryRank> jfList = new ArrayList<JfQueryRank>();
	/**
	 * Next page number for a footer pull. It starts at 2 because page 1 loads on creation, resets
	 * to 2 after any page-1 result, and goes up by one after each appended page. An empty later
	 * page leaves it unchanged, so the next footer pull asks for the same page.
	 */
	private int more = 2;
	private HintDialog dialog;
	/**
	 * Time taken when page 1 is requested and sent as creatTime on later pages; page 1 itself
	 * sends an empty string.
	 */
	private String ccurrentInTime;
	private String time;
	


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		/** 第一次启动会调用此方法 所以布局写在这里 */
		v = inflater.inflate(R.layout.fragment_reward_event, null);
		// init looks up views inside v, so v must be inflated first.
		init();
		return v;
	}

	public void init(){
		// Without arguments getArguments returns null and the next line throws; the caller must
		// supply "employeeid" and "time".
		Bundle bundle = this.getArguments();
		employeeid = bundle.getString("employeeid");
		time = bundle.getString("time");

		mPullRefreshListView = (ListView) v.findViewById(R.id.rewardEventLstView);
		mPullRefreshListView.setDividerHeight(0);
		mPullToRefreshView = (PullToRefreshView) v.findViewById(R.id.main_pull_refresh_view);

		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position,long id) {
				Intent intent = new Intent(getActivity(), RewardEventDetailsActivity.class);
				// The row position is used directly as an index into listItems, the same list the
				// adapter shows.
				String reward_event_id = listItems.get(position).jf.getId();
				intent.putExtra("reward_event_id", reward_event_id);
				startActivity(intent);
				
			}
		});
		// The adapter must exist before the first request, because setList and moreList call
		// notifyDataSetChanged on it.
		setListAdapter();
		
		dialog = new HintDialog(getActivity());
		dialog.setText("数据获取中...");
		dialog.show();
		getScoreEventList(1,employeeid);
		initEvent();
	}

	private void getScoreEventList(int page,String empid) {
		YqApiClient apiClient = new YqApiClient();
		
		JfQueryRank jf = new JfQueryRank();
		// A header refresh goes through this branch, so it also moves the captured time forward.
		if(page == 1){
			ccurrentInTime = YqDateUtil
					.currentInTime();
			jf.setCreatTime("");
		}else{
			jf.setCreatTime(ccurrentInTime);
		}
		jf.setScotype("1");
		jf.setPage(String.valueOf(page));
		jf.setEmpid(empid);
		jf.setDateStr(time);
		Log.i("TIME", time);
		apiClient.getScoreEventList(jf, new Callback<ReturnVo<Page<JfQueryRank>>>() {

			@Override
			public void success(ReturnVo<Page<JfQueryRank>> returnVo, Response response) {
				dialog.dismiss();
				// Status 999 hands off to the re-login dialog and returns before any refresh
				// indicator is completed.
				if (returnVo != null && returnVo.getStatusCode() == 999) {
					YqBizHelper.loginAgainDialog(getActivity(),
							returnVo.getMessage());
					return;
				}else if(returnVo==null||returnVo.getStatusCode()!=0){
					if(page==1)
						mPullToRefreshView.onHeaderRefreshComplete();
					else
						mPullToRefreshView.onFooterRefreshComplete();
					Toast.makeText(getActivity(), "连接服务器失败",
							Toast.LENGTH_SHORT).show();
					return;
					
				}else{
					
					// With no results, page 1 empties the list by running setList over an empty
					// jfList. A later page keeps the rows already shown.
					if(returnVo.getData().getResults()==null||returnVo.getData().getResults().isEmpty()){
						if(page==1){
							jfList = new ArrayList<JfQueryRank>();
							setList();
						}
							
						if(page==1)
							mPullToRefreshView.onHeaderRefreshComplete();
						else
							mPullToRefreshView.onFooterRefreshComplete();
						dialog.dismiss();
						Toast.makeText(getActivity(),"暂无更多数据",Toast.LENGTH_SHORT).show();
						return;
					}
					// jfList holds only the latest page, so page 1 replaces the rows and later
					// pages append to them.
					jfList = returnVo.getData().getResults();
					if(page == 1){
						setList();
					}else{
						moreList();
					}
					if(page==1)
						mPullToRefreshView.onHeaderRefreshComplete();
					else
						mPullToRefreshView.onFooterRefreshComplete();
				}
				
			}
			@Override
			public void failure(RetrofitError error) {
				// Network or parse failure: ends the pull indicator and also dismisses the dialog.
				if(page==1)
					mPullToRefreshView.onHeaderRefreshComplete();
				else
					mPullToRefreshView.onFooterRefreshComplete();
				Toast.makeText(getActivity(), "连接服务器失败",
						Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}
		});

	}

	private void initEvent() {
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}

	/**
	 * Rebuilds the rows from jfList, keeping only events whose scotype is "1". For example, 10
	 * results with 7 of type "1" give 7 rows. A null scotype would throw here.
	 */
	private void setList() {
		listItems.clear();
		List<Item> list = new ArrayList<Item>();
		for (final JfQueryRank jf : jfList) {
			if(jf.getScotype().equals("1")){//收益
				final Item item = new Item();
				item.type = 0;
				item.jf = jf;
				list.add(item);
			}
			
		}
		listItems.addAll(list);// 设置显示内容
		// After a fresh page 1, the next footer pull asks for page 2.
		more = 2;
		adapter.notifyDataSetChanged();

	}

	private void moreList() {
		List<Item> list = new ArrayList<Item>();
		for (final JfQueryRank jf : jfList) {
			if(jf.getScotype().equals("1")){//收益
				final Item item = new Item();
				item.type = 0;
				item.jf = jf;
				list.add(item);
			}
			
		}
		listItems.addAll(list);// 设置显示内容
		// For example, once page 2 is appended, more becomes 3.
		more++;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
	}
	/**
	 * 内容列表
	 */
	public void setListAdapter(){
		adapter = new ViewPagerListAdapter(getActivity());
		mPullRefreshListView.setAdapter(adapter);
	}
	

	/**
	 * Reads the outer listItems directly, so every change to that list must be followed by
	 * notifyDataSetChanged.
	 */
	public class ViewPagerListAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		

		public ViewPagerListAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return listItems.size();
		}

		@Override
		public Object getItem(int position) {
			return listItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			Item item = listItems.get(position);
			JfQueryRank jf = item.jf;
			// Recycled rows reuse the ViewHolder stored in the tag, so findViewById runs only for
			// newly inflated rows.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_view_score_detail, null);
				holder = new ViewHolder();
				holder.itemScoDetailBoxContent = (ViewGroup) convertView.findViewById(R.id.itemScoDetailBoxContent);
				holder.itemScoDetailLabTime = (TextView) convertView.findViewById(R.id.itemScoDetailLabTime);
				holder.itemScoDetailLabName = (TextView) convertView.findViewById(R.id.itemScoDetailLabName);
				holder.itemScoDetailScore = (TextView) convertView.findViewById(R.id.itemScoDetailScore);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			if (position % 2 == 1) {
				holder.itemScoDetailBoxContent.setBackgroundColor(getResources().getColor(
						R.color.white));
			} else {
				holder.itemScoDetailBoxContent.setBackgroundColor(getResources().getColor(
						R.color.white));
			}
			
			// Shows the first ten characters of creatTime; a string shorter than ten characters
			// throws here.
			holder.itemScoDetailLabTime.setText(jf.getCreatTime() != null ? jf.getCreatTime()
					.substring(0, 10) : "");
			holder.itemScoDetailLabName.setText(jf.getRemark());
			holder.itemScoDetailScore.setText(jf.getOptb() != null ?jf.getOptb()+"分" : "");
			// Green for scotype "1", red otherwise. setList and moreList keep only "1" rows, so
			// every row shown gets green.
			holder.itemScoDetailScore.setTextColor(jf.getScotype().equals("1") ? getResources().getColor(R.color.green) : getResources().getColor(R.color.red));
			return convertView;
		}

		class ViewHolder {
			private ViewGroup itemScoDetailBoxContent;
			private TextView itemScoDetailLabTime;
			private TextView itemScoDetailLabName;
			private TextView itemScoDetailScore;
		}
	}

	/**
	 * One list row. This fragment sets only type and jf.
	 */
	private class Item {
		public int type;
		public String title;
		public YqPointEvent entity;
		public JfQueryRank jf;
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Requests the page after the last one appended.
		getScoreEventList(more,employeeid);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Reloads page 1, which replaces all rows and resets more to 2.
		getScoreEventList(1,employeeid);
	}

}
