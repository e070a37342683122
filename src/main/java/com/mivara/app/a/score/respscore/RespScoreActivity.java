/*
 * Shows a pull-to-refresh list of responsibility-score entries, either the user's own or those of
 * subordinates, and opens a detail screen when a row is tapped. Each load goes through YqApiClient
 * with a page number and an optional search condition. Page 1 replaces the displayed rows, and any
 * later page is appended to them. The shared field flag picks which endpoint every load uses: the
 * tab clicks set it, and so can the permission check in the action bar setup. The field more
 * counts the page that the next pull-up requests. The adapter reads listItems directly and
 * highlights the last searched keyword in employee and item names.
 */
package com.mivara.app.a.score.respscore;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.entity.Page;
import com.mivara.app.a.yiqi.entity.ResponInfo;
import com.mivara.app.a.yiqi.entity.YqPageInfo;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.view.PullToRefreshView;
import com.mivara.app.a.yiqi.view.PullToRefreshView.OnFooterRefreshListener;
import com.mivara.app.a.yiqi.view.PullToRefreshView.OnHeaderRefreshListener;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.mivara.app.a.yiqi.widgets.MyDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Registers itself as the click handler for the tabs and action bar buttons, and as both refresh
 * listeners of the pull-to-refresh container.
 */
public class RespScoreActivity extends BaseActivity implements
		OnClickListener, OnFooterRefreshListener, OnHeaderRefreshListener {

	/**
	 * Loading indicator, shown at the start of every request and dismissed in both the success and
	 * failure callbacks.
	 */
	private HintDialog dialog;

	/**
	 * Tab boxes, tab labels and underline bars. setBar recolours them so only the selected tab is
	 * blue.
	 */
	private ViewGroup evChoBoxTab, evChoBoxTaskMy, evChoBoxTaskOther,
			evChoSplitRewChart, evChoSplitRewChartOther, evChoSplitPunishChart;
	private TextView evChoLabRewChart, evChoLabRewChartlOther,
			evChoLabPunishChart;
	/**
	 * The action bar's extra button, which opens RespContactsActivity. configActionBar makes it
	 * visible only for one permission combination.
	 */
	private ViewGroup managerActionBarBoxPlus;
	private Intent intent;

	/**
	 * Holds only the rows of the most recently received page. moreList copies it into listItems.
	 */
	private List<ResponInfo> respList = new ArrayList<ResponInfo>();// 用于接收数据
	/**
	 * Every row currently displayed. It is the adapter's only data source and the index source for
	 * item clicks.
	 */
	private List<ResponInfo> listItems = new ArrayList<ResponInfo>();
	private MyListAdapter adapter;
	private ListView mPullRefreshListView;// 列表
	private PullToRefreshView mPullToRefreshView;
	/**
	 * Formats the current time as the label passed to onHeaderRefreshComplete after a page-1 load.
	 */
	private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");// 刷新时间
	private EditText et_search;
	/**
	 * Set only when a search is submitted from the keyboard. getView uses it to decide which text
	 * to highlight.
	 */
	private String keyWords;
	/**
	 * Besides the tab values 0 and 1, configActionBar may set it to 2, which every branch treats
	 * like 1 because each check is only flag == 0.
	 */
	private int flag = 0;// 判断当前是我的任务还是下属的
	/**
	 * Turned false after the empty-list dialog is first shown, so that dialog appears at most once
	 * per activity instance.
	 */
	private boolean show = true;// 判断是否显示提示框
	/**
	 * Page number the next pull-up requests. setList resets it and each appended page advances it.
	 */
	private int more = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resp_score);
		initView();
	}

	/**
	 * Looks up the views before configActionBar runs, because configActionBar may hide evChoBoxTab
	 * and must find it already assigned.
	 */
	private void initView() {
		et_search = (EditText) findViewById(R.id.searchEt);
		evChoBoxTab = (ViewGroup) findViewById(R.id.evChoBoxTab);
		evChoBoxTaskMy = (ViewGroup) findViewById(R.id.evChoBoxTaskMy);
		evChoBoxTaskOther = (ViewGroup) findViewById(R.id.evChoBoxTaskOther);
		evChoLabRewChart = (TextView) findViewById(R.id.evChoLabRewChartl);
		evChoLabRewChartlOther = (TextView) findViewById(R.id.evChoLabRewChartlOther);
		evChoSplitRewChart = (ViewGroup) findViewById(R.id.evChoSplitRewChart);
		evChoSplitRewChartOther = (ViewGroup) findViewById(R.id.evChoSplitRewChartOther);
		mPullRefreshListView = (ListView) findViewById(R.id.myRespLstView);
		mPullRefreshListView.setDividerHeight(0);
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		findViewById(R.id.evChoBoxTaskMy).setOnClickListener(this);
		findViewById(R.id.evChoBoxTaskOther).setOnClickListener(this);
		configActionBar();
		dialog = new HintDialog(this);
		dialog.setText("正在加载...");
		// Only shows the indicator. The first request is made in onResume, which runs after
		// onCreate.
		dialog.show();
		setListAdapter();
		initEvent();
		setSearchEvent();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears the search box on every resume, so the reload below asks for the unfiltered list.
		et_search.setText("");
		// The list follows flag, so the selected tab's list is reloaded. configActionBar set it from
		// the permissions: 2 (subordinates') when only isReward_issueAdd holds, else 0 (own).
		if (flag == 0) {
			getMyRespList(1, "");
		} else {
			getotherRespList(1, "");
		}
	}

	// 按条件设置选中框
	private void setBar(int taskFrag) {
		// Resets both tabs to gray text and a gray underline first, then colours one tab blue. Any
		// value other than 0 selects the subordinates' tab.
		evChoLabRewChart.setTextColor(getResources().getColor(
				R.color.normal_font));
		evChoSplitRewChart.setBackgroundResource(R.drawable.underline_gray);
		evChoSplitRewChartOther
				.setBackgroundResource(R.drawable.underline_gray);
		evChoLabRewChartlOther.setTextColor(getResources().getColor(
				R.color.normal_font));
		switch (taskFrag) {
		case 0:
			evChoLabRewChart
					.setTextColor(getResources().getColor(R.color.text_blue));
			evChoSplitRewChart.setBackgroundResource(R.drawable.underline_blue);
			break;
		default:
			evChoSplitRewChartOther
					.setBackgroundResource(R.drawable.underline_blue);
			evChoLabRewChartlOther.setTextColor(getResources().getColor(
					R.color.text_blue));
			break;
		}
	}
	
	 /**
	 * 在ListView中插入项并设置
	 */
	public void setListAdapter() {
		adapter = new MyListAdapter(this);
		mPullRefreshListView.setAdapter(adapter);
		mPullRefreshListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The list position indexes listItems directly, because the adapter shows exactly
				// those rows in order.
				ResponInfo resp = listItems.get(position);
				Intent intent = new Intent(RespScoreActivity.this,
						RespScoreDetailActivity.class);
				// Sends the row's respid under the key "resid" together with type 0 to the detail
				// screen.
				intent.putExtra("resid", resp.getRespid());
				intent.putExtra("type", 0);
				startActivity(intent);
			}
		});
	}

	private void initEvent() {
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}

	/**
	 * 
	 * 获取列表数据
	 * 
	 */
	private void getMyRespList(final int p, final String condition) {
		// Shared by the first load, tab switches, searches and both pull gestures. p is the page
		// to fetch, and condition is the search text, where "" means no filter.
		dialog.show();
		YqApiClient apiClient = new YqApiClient();
		YqPageInfo pageInfo = new YqPageInfo();
		pageInfo.setPage(String.valueOf(p));
		// An empty condition leaves the query unset, so the request carries only the page number.
		if (!condition.equals("")) {
			pageInfo.setQueryResp(condition);
		}
		apiClient.getResponList("10", pageInfo,
				new Callback<ReturnVo<Page<ResponInfo>>>() {
					@Override
					public void success(ReturnVo<Page<ResponInfo>> returnVo,
							Response resp) {
						dialog.dismiss();
						// Closes whichever refresh gesture started the request. A page-1 load also
						// stamps the header with the refresh time.
						if (p == 1) {
							mPullToRefreshView
									.onHeaderRefreshComplete(formatter
											.format(new Date(System
													.currentTimeMillis())));
						} else {
							mPullToRefreshView.onFooterRefreshComplete();
						}
						// Status 999 is handled before anything else by showing YqBizHelper's
						// login-again dialog, and no list update happens.
						if (returnVo != null && returnVo.getStatusCode() == 999) {
							YqBizHelper.loginAgainDialog(RespScoreActivity.this,
									returnVo.getMessage());
						} else {

							if (returnVo != null
									&& returnVo.getStatusCode() == 0) {
								// A non-empty page becomes respList. Page 1 then goes through
								// setList, which replaces the rows, and any later page goes
								// through moreList, which appends them.
								if (returnVo.getData().getResults() != null
										&& !returnVo.getData().getResults()
												.isEmpty()) {
									respList = returnVo.getData().getResults();
									Log.i("DATA", respList.toString());
									if (p == 1) {
										setList();
									} else {
										moreList();
									}

								} else {
									// An empty first page still clears the displayed rows, so a
									// search with no matches shows an empty list instead of the
									// old rows.
									if (p == 1) {// 页面第一次加载的时候返回囊括搜索时候没有数据的情况
										respList = new ArrayList<ResponInfo>();
										setList();
									}
									// On page 1 the empty result shows the hint dialog once, and
									// on later pages it shows a toast. more is not advanced in
									// that case, so the next pull-up asks for the same page again.
									if (p == 1) {
										if (show) {
											setdialogviedo();
											show = false;
										}
									} else {
										Toast.makeText(RespScoreActivity.this,
												"暂无更多数据", Toast.LENGTH_SHORT)
												.show();
									}
								}
							} else {
								// Any status other than 0 or 999 leaves the list unchanged and
								// only shows a toast.
								Toast.makeText(RespScoreActivity.this,
										"连接服务器失败", Toast.LENGTH_SHORT).show();
							}
						}
					}

					@Override
					public void failure(RetrofitError error) {
						// On a network failure the refresh gesture is still completed, so the
						// pull-to-refresh view does not stay in its loading state.
						dialog.dismiss();
						if (p == 1) {
							mPullToRefreshView.onHeaderRefreshComplete(formatter
									.format(new Date(System
											.currentTimeMillis())));
						} else {
							mPullToRefreshView.onFooterRefreshComplete();
						}
						Toast.makeText(RespScoreActivity.this, "连接服务器失败",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Mirrors getMyRespList but calls getOtherResponList. An empty first page here never shows the
	 * one-time hint dialog.
	 */
	private void getotherRespList(final int p, final String condition) {
		dialog.show();
		YqApiClient apiClient = new YqApiClient();
		YqPageInfo pageInfo = new YqPageInfo();
		pageInfo.setPage(String.valueOf(p));
		if (!condition.equals("")) {
			pageInfo.setQueryResp(condition);
		}
		apiClient.getOtherResponList("10", pageInfo,
				new Callback<ReturnVo<Page<ResponInfo>>>() {
					@Override
					public void success(ReturnVo<Page<ResponInfo>> returnVo,
							Response resp) {
						dialog.dismiss();
						if (p == 1) {
							mPullToRefreshView
									.onHeaderRefreshComplete(formatter
											.format(new Date(System
													.currentTimeMillis())));
						} else {
							mPullToRefreshView.onFooterRefreshComplete();
						}
						if (returnVo != null && returnVo.getStatusCode() == 999) {
							YqBizHelper.loginAgainDialog(RespScoreActivity.this,
									returnVo.getMessage());
						} else {
							if (returnVo != null
									&& returnVo.getStatusCode() == 0) {
								if (returnVo.getData().getResults() != null
										&& !returnVo.getData().getResults()
												.isEmpty()) {
									respList = returnVo.getData().getResults();
									Log.i("DATA2", respList.toString());
									if (p == 1) {
										setList();
									} else {
										moreList();
									}

								} else {
									if (p == 1) {
										respList = new ArrayList<ResponInfo>();
										setList();
									}
									if (p != 1) {
										Toast.makeText(RespScoreActivity.this,
												"暂无更多数据", Toast.LENGTH_SHORT)
												.show();
									}
								}
							} else {
								Toast.makeText(RespScoreActivity.this,
										"连接服务器失败ss", Toast.LENGTH_SHORT).show();
							}
						}
					}

					@Override
					public void failure(RetrofitError error) {
						dialog.dismiss();
						if (p == 1) {
							mPullToRefreshView.onHeaderRefreshComplete(formatter
									.format(new Date(System
											.currentTimeMillis())));
						} else {
							mPullToRefreshView.onFooterRefreshComplete();
						}
						// This failure toast appends the RetrofitError message to the text.
						Toast.makeText(RespScoreActivity.this,
								"连接服务器失败" + error.getMessage(), Toast.LENGTH_SHORT)
								.show();
					}
				});
	}

	// 首次加载无数据时显示提示框
	private void setdialogviedo() {
		// Builds a MyDialog from the dilog_resp layout. Its hint_watch view closes the dialog.
		View view = LayoutInflater.from(this).inflate(R.layout.dilog_resp, null);
		TextView hint_watch = (TextView) view.findViewById(R.id.hint_watch);
		// This local dialog shadows the HintDialog field, so dismissing it leaves the loading
		// indicator alone.
		final MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);
		hint_watch.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View clicked) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	// 刷新页面
	private void setList() {
		// Clears the rows, then reuses moreList to add the page. Example: more becomes 1, moreList
		// adds the page 1 rows and raises more to 2, so the next pull-up requests page 2.
		listItems.clear();
		more = 1;
		moreList();
	}

	// 加载更多的页面
	private void moreList() {
		// Appends respList and advances more by one. The notify call makes the ListView re-read
		// listItems through the adapter.
		listItems.addAll(respList);
		more++;
		adapter.notifyDataSetChanged();
	}

	private void setSearchEvent() {
		et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		et_search.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// Stores the submitted text in the field, so the adapter highlights it once
					// the reloaded rows are drawn.
					keyWords = et_search.getText().toString().trim();
					InputMethodManager imm = (InputMethodManager) et_search
							.getContext().getSystemService(
									Context.INPUT_METHOD_SERVICE);
					// Hides the soft keyboard using the window token of whichever view currently
					// has focus.
					imm.hideSoftInputFromWindow(RespScoreActivity.this
							.getCurrentFocus().getWindowToken(), 2);
					if (flag == 0) {
						getMyRespList(1, keyWords);
					} else {
						getotherRespList(1, keyWords);
					}
					return true;
				}
				return false;
			}
		});

		// When the box becomes blank (after trimming), page 1 is reloaded with no filter for the
		// current tab.
		et_search.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// This is a local variable and does not change the keyWords field that the adapter
				// uses for highlighting.
				String keyWords = s.toString().trim();
				if (keyWords.length() == 0) {
					if (flag == 0) {
						getMyRespList(1, "");
					} else {
						getotherRespList(1, "");
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	 /**
	 * ActionBar初始化
	 * 
	 */
	private void configActionBar() {
		// Replaces the default title with the action_bar_message layout and sets its title text.
		android.support.v7.app.ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		// 设定ActionBar显示内容
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		// 加载自定义的部分
		actionbar.setCustomView(R.layout.action_bar_message);
		TextView msgActionBarLabTitle = (TextView) actionbar.getCustomView()
				.findViewById(R.id.msgActionBarLabTitle);
		msgActionBarLabTitle.setText("责任积分");
		managerActionBarBoxPlus = (ViewGroup) actionbar.getCustomView()
				.findViewById(R.id.managerActionBarText);
		// A user without the myScore permission but with issueAdd gets the extra button and no tab
		// bar, and flag is set to 2 so every load uses the subordinates' endpoint.
		if (!DbManager.getInstance().getPermission(true).isScore_myScore()) {
			if (DbManager.getInstance().getPermission(true)
					.isReward_issueAdd()) {
				managerActionBarBoxPlus.setVisibility(View.VISIBLE);
				evChoBoxTab.setVisibility(View.GONE);
				flag=2;
			}
		}
		actionbar.getCustomView()
				.findViewById(R.id.msgActionBarBoxBack)
				.setOnClickListener(this);
		managerActionBarBoxPlus.setOnClickListener(this);
	}

	  @Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Selecting a tab switches flag, restyles the bar and reloads page 1, keeping any text
		// that is in the search box.
		case R.id.evChoBoxTaskMy:
			flag = 0;
			setBar(0);
			if (et_search.getText().toString().equals("")) {
				getMyRespList(1, "");
			} else {
				getMyRespList(1, et_search.getText().toString().trim());
			}
			break;
		case R.id.evChoBoxTaskOther:
			flag = 1;
			setBar(1);
			if (et_search.getText().toString().equals("")) {
				getotherRespList(1, "");
			} else {
				getotherRespList(1, et_search.getText().toString().trim());
			}
			break;
		case R.id.msgActionBarBoxBack:
			finish();
			break;
		case R.id.managerActionBarText:
			// Opens RespContactsActivity. The intent is kept in the intent field.
			intent = new Intent(this, RespContactsActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	// 上拉加载更多
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Requests the next page with the search box's text, so a searched list grows with
		// matching rows only.
		if (flag == 0) {
			getMyRespList(more, et_search.getText().toString().trim());
		} else {
			getotherRespList(more, et_search.getText().toString().trim());
		}
	}

	// 下拉刷新页面
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Reloads page 1 for the current tab with the box's text, which replaces the displayed
		// rows through setList.
		if (flag == 0) {
			getMyRespList(1, et_search.getText().toString().trim());
		} else {
			getotherRespList(1, et_search.getText().toString().trim());
		}
	}

	/**
	 * 适配器
	 * 
	 * 
	 */
	public class MyListAdapter extends BaseAdapter {
		/**
		 * Created once from the activity context and reused to inflate every row that is not
		 * recycled.
		 */
		private LayoutInflater mInflater;

		public MyListAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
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
			// The row is read from listItems before the view is prepared, so the position must be
			// within its current size.
			ResponInfo resp = listItems.get(position);
			// Rows are recycled. A new view gets its TextViews looked up once and cached in a
			// ViewHolder stored as the view's tag.
			if (convertView == null) {
				convertView = mInflater
						.inflate(R.layout.item_view_my_resp, null);
				holder = new ViewHolder();
				holder.itemMyRespProjectName = (TextView) convertView
						.findViewById(R.id.itemMyRespProjectName);
				holder.itemMyRespTxtScore = (TextView) convertView
						.findViewById(R.id.itemMyRespTxtScore);
				holder.itemMyRespValue = (TextView) convertView
						.findViewById(R.id.itemMyRespValue);
				holder.itemMyRespCheckContent = (TextView) convertView
						.findViewById(R.id.itemMyRespCheckContent);
				holder.itemMyRespLabUser = (TextView) convertView
						.findViewById(R.id.itemMyRespLabUser);
				holder.itemMyRespLabSeq = (TextView) convertView
						.findViewById(R.id.itemMyRespLabSeq);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Highlighting happens only when a keyword has been searched. Otherwise both names are
			// set as plain text.
			if (keyWords != null && !keyWords.equals("")) {
				if (resp.getEmploreename().contains(keyWords)) {
					// The first match is coloured cyan. Example: name "abcdef" with keyword "cd"
					// gives fstart 2 and fend 4, so characters 2 and 3 are coloured.
					int fstart = resp.getEmploreename().indexOf(keyWords);
					int fend = fstart + keyWords.length();
					SpannableStringBuilder style = new SpannableStringBuilder(
							resp.getEmploreename());
					if (fstart >= 0 && fend > 0) {
						style.setSpan(new ForegroundColorSpan(Color.CYAN),
								fstart, fend, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

						holder.itemMyRespLabUser.setText(style);
					} else {
						holder.itemMyRespLabUser.setText(resp.getEmploreename());
					}
				} else {
					holder.itemMyRespLabUser.setText(resp.getEmploreename());
				}

				if (resp.getRespname().contains(keyWords)) {
					int fstart = resp.getRespname().indexOf(keyWords);
					int fend = fstart + keyWords.length();
					SpannableStringBuilder style = new SpannableStringBuilder(
							resp.getRespname());
					if (fstart >= 0 && fend > 0) {
						style.setSpan(new ForegroundColorSpan(Color.CYAN),
								fstart, fend, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
						holder.itemMyRespProjectName.setText(style);
					} else {
						holder.itemMyRespProjectName.setText(resp.getRespname());
					}
				} else {
					holder.itemMyRespProjectName.setText(resp.getRespname());
				}
			} else {
				holder.itemMyRespLabUser.setText(resp.getEmploreename());
				holder.itemMyRespProjectName.setText(resp.getRespname());
			}
			// Every text view is set on every call, including to "" when a value is null, so a
			// recycled row never keeps the previous row's text.
			holder.itemMyRespTxtScore.setText(resp.getRespscore() != null ? resp.getRespscore()
					+ "分/月" : "");
			holder.itemMyRespValue.setText(resp.getRespvalue() != null ? resp.getRespvalue()
					+ "元/月" : "");
			// The check value is placed inside a fixed sentence, and a null value leaves this line
			// blank.
			holder.itemMyRespCheckContent
					.setText(resp.getJfcheck() != null ? "不合格一次扣"
							+ resp.getJfcheck() + "分" : "");
			holder.itemMyRespLabSeq.setText(resp.getRownum() != null ? resp.getRownum() : "");
			return convertView;
		}

		/**
		 * Caches a row's six TextViews so that getView does not repeat findViewById for recycled
		 * rows.
		 */
		class ViewHolder {
			private TextView itemMyRespProjectName;
			private TextView itemMyRespTxtScore;
			private TextView itemMyRespValue;
			private TextView itemMyRespCheckContent;
			private TextView itemMyRespLabUser;
			private TextView itemMyRespLabSeq;
		}
	}
}
