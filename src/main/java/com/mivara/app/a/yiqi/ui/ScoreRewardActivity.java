/*
 * Shows a paged list of grant records fetched from the server, grouped under day headings. A
 * pull-down and every onResume load page 1, and a pull-up loads page `more`. getScoreRewardList
 * makes the API call and stores the returned page in grantList. setList (page 1) or moreList
 * (later pages) then flattens that page into listItems as heading and content rows, which
 * ViewPagerListAdapter renders. The field `more` is shared paging state: setList resets it and
 * moreList advances it, so it always names the next page for a footer load.
 */
package com.mivara.app.a.yiqi.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.entity.JkGrant;
import com.mivara.app.a.yiqi.entity.Page;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqPointEvent;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.DBHelper;
import com.mivara.app.a.yiqi.utils.TimeUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.view.PullToRefreshView2;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 
 * 积分奖励
 * 
 */
public class ScoreRewardActivity extends BaseActivity implements View.OnClickListener,PullToRefreshView2.OnFooterRefreshListener, PullToRefreshView2.OnHeaderRefreshListener {
	
	private List<YqPointEvent> hisEvents = new ArrayList<YqPointEvent>();
	ListView mPullRefreshListView;
	private ViewPagerListAdapter adapter;
	private PullToRefreshView2 mPullToRefreshView;
	/**
	 * Pattern for the "last refreshed" text passed to onHeaderRefreshComplete: month-day
	 * hour:minute, with a trailing space.
	 */
	private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
	/**
	 * Flattened rows that the adapter reads directly: heading rows (type 1) interleaved with
	 * content rows (type 0), in server order.
	 */
	private List<Item> listItems = new ArrayList<Item>();
	DBHelper dbHelper = DBHelper.getInstance();
	/**
	 * Holds only the most recently fetched page, not the whole list; moreList copies rows out of
	 * it into listItems.
	 */
	private List<JkGrant> grantList = new ArrayList<JkGrant>();
	
	/**
	 * 当前需要加载的页码
	 */
	private int more = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score_reward);
		
		mPullRefreshListView = (ListView) findViewById(R.id.poAdtLstView);
		mPullRefreshListView.setDividerHeight(0);
		mPullToRefreshView = (PullToRefreshView2) findViewById(R.id.main_pull_refresh_view);
		// 设置事件列表
		setListAdapter();
		initEvent();
		configActionBar();
	}
	
	/**
	 * 初始化事件
	 */
	private void initEvent() {
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}
	
	/**
	 * Loads one page of grant records, asking for 10 per page. Page 1 replaces the list and later
	 * pages append to it. Every branch ends the header or footer refresh that matches the page,
	 * so the indicator stops.
	 */
	private void getScoreRewardList(final int page) {
		YqApiClient apiClient = new YqApiClient();
		JkGrant jkgrant = new JkGrant();
		// The page number travels as a string on the request object, while the page size "10" is
		// passed as a separate argument.
		jkgrant.setPage(String.valueOf(page));
		apiClient.getMsgScoreRewardList("10", jkgrant
				, new Callback<ReturnVo<Page<JkGrant>>>() {

			@Override
			public void success(ReturnVo<Page<JkGrant>> obj, Response resp) {
				
				// Status 999 shows the login-again dialog, with the server message.
				if (obj.getStatusCode() == 999) {
					// The list is left as it was for status 999; only the indicator is stopped
					// before the dialog is shown.
					if (page == 1) {
						mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
					} else {
						mPullToRefreshView.onFooterRefreshComplete();
					}
					YqBizHelper.loginAgainDialog(ScoreRewardActivity.this, obj.getMessage());
				} else {
					// Only status 0 counts as success; any other status besides 999 gets the same
					// "connection failed" toast as a network error.
					if (obj != null && obj.getStatusCode() == 0) {
						
						
						// Empty result: on page 1 the list is cleared through an empty grantList
						// and setList, which also resets `more` to 2. On later pages the shown
						// rows and `more` stay untouched.
						if (obj.getData().getResults() == null || obj.getData().getResults().isEmpty()) {
							// 已经没有更多的数据
							if (page == 1) {
								grantList = new ArrayList<JkGrant>();
								setList();
							}
							if (page == 1) {
								// 停止刷新
								mPullToRefreshView
										.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
							} else {
								// 停止加载更多
								mPullToRefreshView.onFooterRefreshComplete();
							}
							
							Toast.makeText(ScoreRewardActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
						} else {
							// Non-empty page: on page 1 its first record, which exists because the
							// results were checked above, is passed to DbManager.updateScoreReward
							// before setList rebuilds the rows.
							grantList = obj.getData().getResults();
							
							
							
							// 执行刷新界面
							if (page == 1) {
								//刷新首页
								DbManager.getInstance().updateScoreReward(grantList.get(0));
								setList();
							} else {
								// Later pages are appended, and moreList continues the day
								// grouping from the last row already shown.
								moreList();
							}
							
							if (page == 1) {
								// 停止刷新
								mPullToRefreshView
									.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
							} else {
								// 停止加载更多
								mPullToRefreshView.onFooterRefreshComplete();
							}
						}

					} else {
						if (page == 1) {
							// 停止刷新
							mPullToRefreshView
									.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
						} else {
							// 停止加载更多
							mPullToRefreshView.onFooterRefreshComplete();
						}

						Toast.makeText(ScoreRewardActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
					}
				}

			}

			@Override
			public void failure(RetrofitError err) {
				// A transport failure stops the same indicator as the matching success path, so a
				// failed pull never leaves the spinner running.
				if (page == 1) {
					// 停止刷新
					mPullToRefreshView
							.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
				} else {
					// 停止加载更多
					mPullToRefreshView.onFooterRefreshComplete();
				}

				Toast.makeText(ScoreRewardActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
			}

		});
	}
	
	/**
	 * 清空列表后重新填充第一页
	 */
	private void setList() {
		// Clearing first and setting `more` to 1 lets moreList's increment leave it at 2, so the
		// next footer load asks for page 2.
		listItems.clear();
		more = 1;
		// 设置成功后需要增加条数
		moreList();
	}

	private void moreList() {
		// Seeded from the last row's title, so an appended page does not repeat a heading when its
		// first record falls on the same day as the previous page's last record. Both row kinds
		// store the date in title.
		String lastDateWithWeek = null;
		if(listItems.size() > 0) {
			lastDateWithWeek = listItems.get(listItems.size()-1).title;
		}
		for(int i = 0; i < grantList.size(); i++) {
			JkGrant applyInfo = grantList.get(i);
			String dateWithWeek = "";
			// Status "2" groups by opertime and every other status groups by audittime. A missing
			// time gives "", so such records gather under an empty heading. For example, records
			// on days A, A and B become heading A, content, content, heading B, content: five rows
			// for three records.
			if ("2".equals(applyInfo.getStatus())) {
				if (applyInfo.getOpertime() != null) {
					dateWithWeek = TimeUtil.getCHNDateWithWeekFromDF10(applyInfo.getOpertime());
				}
			}else {
				if (applyInfo.getAudittime() != null) {
					dateWithWeek = TimeUtil.getCHNDateWithWeekFromDF10(applyInfo.getAudittime());
				}
			}
			// On an empty list lastDateWithWeek is null, so the first record always opens a
			// heading, even one with an empty title.
			if (!dateWithWeek.equals(lastDateWithWeek)) {
				Item item = newTitleItem(dateWithWeek);
				listItems.add(item);
			}
			Item item = newContentItem(dateWithWeek);
			item.grant = grantList.get(i);
			listItems.add(item);
			lastDateWithWeek = dateWithWeek;
		}
		// Advances once per appended page, whatever the page's size.
		more++;
		adapter.notifyDataSetChanged();
	}

	// 设置ACTIONBAR
	private void configActionBar() {
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setCustomView(R.layout.action_bar_message);
		((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("奖惩下达");
		// The plus box is hidden; its listener below falls to the default branch of onClick and
		// does nothing.
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this); // 返回
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
	}

	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.msgActionBarBoxBack:
			finish();
			break;
		default:
			break;
		}
	}
	
	
	
	public void setListAdapter() {

		adapter = new ViewPagerListAdapter(this);
		mPullRefreshListView.setAdapter(adapter);
	}

	// 列表数据实体类
	private class Item {
		public String title;
		public int type;
		public YqPointEvent entity;
		public JkGrant grant;
	}

	/**
	 * Every row uses the same layout and switches between the heading and content sections by
	 * visibility, so any recycled view fits either kind.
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

			Item item = listItems.get(position);
			JkGrant grant = item.grant;

			ViewHolder holder;
			// A new row is inflated only when no view is offered for reuse; its child lookups are
			// cached in a ViewHolder through the view's tag.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_view_point_reward, null);
				holder = new ViewHolder();

				holder.itemPoAdtBoxTitle = (ViewGroup) convertView.findViewById(R.id.itemPoAdtBoxTitle);
				holder.itemPoAdtTxtTitle = (TextView) convertView.findViewById(R.id.itemPoAdtTxtTitle);
				holder.itemPoAdtBoxContent = (ViewGroup) convertView.findViewById(R.id.itemPoAdtBoxContent);

				// 事件信息
				holder.itemPoAdtTxtTargetName = (TextView) convertView.findViewById(R.id.itemPoAdtTxtTargetName);
				holder.itemPoAdtTxtTime = (TextView) convertView.findViewById(R.id.itemPoAdtTxtTime);
				holder.itemPoAdtTxtEventName = (TextView) convertView.findViewById(R.id.itemPoAdtTxtEventName);
				holder.itemPoAdtTxtEventRemark = (TextView) convertView.findViewById(R.id.itemPoAdtTxtEventRemark);
				holder.itemPoAdtLabEventResult = (TextView) convertView.findViewById(R.id.itemPoAdtLabEventResult);
				holder.itemPoAdtTxtPoint = (TextView) convertView.findViewById(R.id.itemPoAdtTxtPoint);
				
				convertView.setTag(holder);
			} else {

				holder = (ViewHolder) convertView.getTag();
			}

			// Heading rows have a null grant, so this branch reads only the title.
			if (item.type == 1) {// title
				holder.itemPoAdtBoxTitle.setVisibility(View.VISIBLE);
				holder.itemPoAdtBoxContent.setVisibility(View.GONE);
				holder.itemPoAdtTxtTitle.setText(item.title);

			} else {
				holder.itemPoAdtBoxTitle.setVisibility(View.GONE);
				holder.itemPoAdtBoxContent.setVisibility(View.VISIBLE);
				// 发布人
				holder.itemPoAdtTxtTargetName.setText(grant.getOperatorname());
				// 事件内容
				holder.itemPoAdtTxtEventRemark.setText(grant.getRemark());
				// 事件名称
				holder.itemPoAdtTxtEventName.setText(grant.getEventname());
				// 积分
				if("1".equals(grant.getScoretype())){
					// Scoretype "1" shows the amount in green as a gain. Any other value shows it
					// in red with a "-" prefix, for example numb 5 gives "5分" or "-5分".
					holder.itemPoAdtTxtPoint.setText(grant.getNumb() + "分");
					holder.itemPoAdtTxtPoint.setTextColor(getResources().getColor(R.color.green));
				} else {
					holder.itemPoAdtTxtPoint.setText("-" + grant.getNumb() + "分");
					holder.itemPoAdtTxtPoint.setTextColor(getResources().getColor(R.color.red));
				}
				// 时间
				holder.itemPoAdtTxtTime.setText(grant.getOpertime()!=null?YqDateUtil.changeDateFormat(grant.getOpertime()):"");
				// 事件处理状态
				switch (grant.getStatus()) {
				// A status outside "1" to "4" hits the default branch and leaves the label's text
				// and colour unchanged.
				case "1":
					holder.itemPoAdtLabEventResult.setText("待经办");
					holder.itemPoAdtLabEventResult.setTextColor(getResources().getColor(R.color.task_blue));
					break;
				case "2":
					holder.itemPoAdtLabEventResult.setText("待审核");
					holder.itemPoAdtLabEventResult.setTextColor(getResources().getColor(R.color.normal_font));
					break;
				case "3":
					holder.itemPoAdtLabEventResult.setText("已通过");
					holder.itemPoAdtLabEventResult.setTextColor(getResources().getColor(R.color.normal_font));
					break;
				case "4":
					holder.itemPoAdtLabEventResult.setText("已驳回");
					holder.itemPoAdtLabEventResult.setTextColor(getResources().getColor(R.color.normal_font));
					break;
				default:
					break;
				}
			}
			return convertView;
		}

		// 列表中控件
		class ViewHolder {
			private ViewGroup itemPoAdtBoxTitle;
			private TextView itemPoAdtTxtTitle;

			private ViewGroup itemPoAdtBoxContent;

			private TextView itemPoAdtTxtTargetName;
			private TextView itemPoAdtTxtTime;
			private TextView itemPoAdtTxtEventName;
			private TextView itemPoAdtTxtEventRemark;
			private TextView itemPoAdtLabEventResult;
			private TextView itemPoAdtTxtPoint;

			private Button itemPoAdtBtnReject;
			private Button itemPoAditBtnAccept;

		}
	}
	
	@Override
	public void onFooterRefresh(PullToRefreshView2 view) {
		// Requests the page after the last one appended.
		getScoreRewardList(more);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView2 view) {
		// Pulling down always restarts from page 1 and rebuilds the list.
		getScoreRewardList(1);
	}
	
	private Item newTitleItem(String title) {
		Item item = new Item();
		item.type = 1;
		item.title = title;
		return item;
	}
	/**
	 * Content rows also carry the date in title, so moreList can read the last row's date whatever
	 * its type.
	 */
	private Item newContentItem(String title) {
		Item item = new Item();
		item.type = 0;
		item.title = title;
		return item;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads page 1 every time the screen comes to the foreground, including the first time
		// it is shown after onCreate.
		getScoreRewardList(1);
	}

}
