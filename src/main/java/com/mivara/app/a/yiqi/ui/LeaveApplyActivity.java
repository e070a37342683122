/*
 * Shows a paged list of leave applications fetched from the server, grouped under date headings,
 * with pull-to-refresh, load-more, search by employee name and a month filter. A single shared
 * VacationApply, `apply`, serves as the query: the search action sets its employee name, the month
 * dialog sets its start date and getApplyList sets its page. Each response replaces applyList, and
 * setList or moreList turns that page into title and content rows in listItems, which the inner
 * adapter renders. The `more` field holds the next page number for a footer refresh. Tapping a row
 * opens an audit or detail screen chosen by its status, and a RESULT_OK return reloads page 1.
 */
package com.mivara.app.a.yiqi.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.AppPermission;
import com.mivara.app.a.yiqi.entity.Page;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.entity.VacationApply;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqPointEvent;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.DBHelper;
import com.mivara.app.a.yiqi.utils.TimeUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.view.PullToRefreshView2;
import com.mivara.app.a.yiqi.view.TimePickerDialog;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The activity is its own click, item-click, long-click, header-refresh and footer-refresh
 * listener, so onClick and the refresh callbacks dispatch on view ids and page numbers.
 */
public class LeaveApplyActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
		PullToRefreshView2.OnFooterRefreshListener, PullToRefreshView2.OnHeaderRefreshListener {
	/**
	 * Created and shown in onCreate, then dismissed in both the success and the failure callback
	 * of getApplyList.
	 */
	private HintDialog dialog;
	
	private ImageView search_img_deltext; //搜索框清空按钮
	private EditText et_search;
	private TableRow table_before_search; //搜索栏
	private TextView text_search_cancel; //搜索取消按钮
	private LinearLayout search;

	private AlertDialog applyDeleteDialog;
    private AlertDialog appAuditDialog;

	InputStream inputStream;

	private ListView mPullRefreshListView;
	private PullToRefreshView2 mPullToRefreshView;
	private List<YqPointEvent> hisEvents = new ArrayList<YqPointEvent>();
	/**
	 * Rows that back the adapter. A type-1 title row starts each run of applications that share a
	 * date string, and type-0 content rows follow it.
	 */
	private List<Item> listItems = new ArrayList<Item>();
	/**
	 * Builds the month-day hour-minute stamp passed to onHeaderRefreshComplete. The pattern ends
	 * in a space.
	 */
	private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
	private ViewPagerListAdapter adapter;

	DBHelper dbHelper = DBHelper.getInstance();
	/**
	 * Next page to request on a footer refresh. setList sets it to 1 and moreList then raises it
	 * to 2. Each later moreList adds one, so loading page 2 leaves it at 3.
	 */
	private int more = 2;

	/**
	 * Holds only the latest page returned by the server. The rows accumulated across pages live in
	 * listItems.
	 */
	private List<VacationApply> applyList = new ArrayList<VacationApply>();
    private AppPermission per;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leave_apply);

		// The cached employee must be current before rows are built, because moreList and getView
		// compare application ids with YqApplication.getEmployee().
		YqApplication.setEmployee(DbManager.getInstance().getEmployeeInfo(true));
		mPullRefreshListView = (ListView) findViewById(R.id.poAdtLstView);
		mPullRefreshListView.setDividerHeight(0);
		mPullToRefreshView = (PullToRefreshView2) findViewById(R.id.main_pull_refresh_view);

		// The adapter has to exist before any response arrives, because moreList calls
		// adapter.notifyDataSetChanged.
		setListAdapter();
		mPullRefreshListView.setOnItemClickListener(this);
		
		et_search = (EditText) findViewById(R.id.edit_search);
		search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);
		table_before_search = (TableRow) findViewById(R.id.table_before_search);
		text_search_cancel = (TextView) findViewById(R.id.text_search_cancel);
		search = (LinearLayout) findViewById(R.id.search);
		
		findViewById(R.id.search_img_deltext).setOnClickListener(this);
		findViewById(R.id.table_before_search).setOnClickListener(this);
		findViewById(R.id.text_search_cancel).setOnClickListener(this);
		
		
		et_search.setHint("请输入请假对象搜索");
		
		// Created once, so the search, the month filter and paging all change the same query
		// object, and those changes carry over to later loads.
		if (apply == null) {
			apply = new VacationApply();
		}
		per = DbManager.getInstance().getPermission(true);
		// The search bar is shown only when the stored permission has the reward-audit flag set.
		if(per.isReward_audit()){
			search.setVisibility(View.VISIBLE);
		}else{
			search.setVisibility(View.GONE);
		}
		

		dialog = new HintDialog(this);
		dialog.setText("正在获取数据...");
		// Stays up until the first request returns. That request is the getApplyList(1) issued
		// from onResume.
		dialog.show();

		initEvent();
		configActionBar();
		setSearchEvent();
		DbManager.getInstance().newVacApplyUtime();
	}
	
	private void setSearchEvent(){
		
		et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
		    @Override
		    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
		            // keyWords also drives the name highlighting in getView, so it is updated
		            // before the reload.
		            keyWords = et_search.getText().toString().trim();
		            ((InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).
					hideSoftInputFromWindow(LeaveApplyActivity.this.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		            // Only the IME search action copies the typed text into the query's employee
		            // name.
		            apply.setEmployeename(keyWords);
                    getApplyList(1);
		            return true;
		        }
		        return false;
		    }
		});
		et_search.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each edit reloads page 1. Clearing the field resets the name filter. A non-empty
				// edit keeps the filter set by the last search action but still updates keyWords
				// for highlighting.
				keyWords = s.toString().trim();
				if(keyWords.length() == 0){
					apply.setEmployeename("");
				}
                getApplyList(1);
				// The clear icon is visible only while the trimmed text is non-empty.
				if(s.toString().trim().length()> 0){
					search_img_deltext.setVisibility(View.VISIBLE);	
				}else{
					search_img_deltext.setVisibility(View.GONE);
				}
				
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * Header pulls reload page 1, and footer pulls request page `more`.
	 */
	private void initEvent() {
		// 设置下拉刷新...
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		// 设置加载更多...
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}
	
	private String keyWords;
	/**
	 * Writes the page into the shared query and requests it with page size "10". Status 1999
	 * clears the stored token and shows the not-working notice. Status 999 ends the refresh
	 * indicator and asks for a new login. Status 0 handles the data. Any other status shows a
	 * server-failure toast.
	 */
	private void getApplyList(final int pageIndex) {
		YqApiClient apiClient = new YqApiClient();
		apply.setPage(String.valueOf(pageIndex));
		apiClient.getLeaveApplyList("10", apply,
				new retrofit.Callback<ReturnVo<Page<VacationApply>>>() {

					@Override
					public void success(
							ReturnVo<Page<VacationApply>> returnVo,
							Response resp) {
						dialog.dismiss();

						// This branch does not finish the header or footer refresh indicator,
						// unlike the others.
						if (returnVo.getStatusCode() == 1999) {
							clearTokenDb();
							YqApplication.setToken(new SysToken());
							setNotWork(returnVo.getMessage(),
									LeaveApplyActivity.this);

						} else if (returnVo.getStatusCode() == 999) {

							// Page 1 comes from the header pull or a reload, so the header
							// indicator is closed. Other pages close the footer.
							if (pageIndex == 1) {
								mPullToRefreshView
										.onHeaderRefreshComplete(formatter
												.format(new Date(System
														.currentTimeMillis())));
							} else {
								mPullToRefreshView.onFooterRefreshComplete();
							}

							YqBizHelper.loginAgainDialog(
									LeaveApplyActivity.this,
									returnVo.getMessage());

						} else if (returnVo != null
								&& returnVo.getStatusCode() == 0) {
							// An empty page 1 clears the list, so rows left over from an earlier
							// filter disappear. An empty later page keeps the existing rows.
							// moreList is not called in this case, so `more` is unchanged and the
							// next footer pull asks for the same page again.
							if (returnVo.getData().getResults() == null
									|| returnVo.getData().getResults()
											.isEmpty()) {
								if (pageIndex == 1) {
									applyList = new ArrayList<>();
									setList();
								}
								if (pageIndex == 1) {
									mPullToRefreshView
											.onHeaderRefreshComplete(formatter
													.format(new Date(System
															.currentTimeMillis())));
								} else {
									mPullToRefreshView
											.onFooterRefreshComplete();
								}

								Toast.makeText(LeaveApplyActivity.this,
										"暂无更多数据", Toast.LENGTH_SHORT).show();
								return;
							} else {
								// Replaces rather than extends, since moreList appends this page
								// onto listItems.
								applyList = returnVo.getData().getResults();
								Log.i("leave", applyList.toString());
								// Page 1 rebuilds all rows, and later pages are appended. The
								// first result of page 1 is passed to updateLeaveApply.
								if (pageIndex == 1) {
									if (applyList.size() > 0) {
										DbManager.getInstance().updateLeaveApply(
												applyList.get(0));
									}
									setList();
								} else {
									moreList();
								}

								if (pageIndex == 1) {
									mPullToRefreshView
											.onHeaderRefreshComplete(formatter
													.format(new Date(System
															.currentTimeMillis())));
								} else {
									mPullToRefreshView
											.onFooterRefreshComplete();
								}
							}

						} else {

							if (pageIndex == 1) {
								mPullToRefreshView
										.onHeaderRefreshComplete(formatter
												.format(new Date(System
														.currentTimeMillis())));
							} else {
								mPullToRefreshView.onFooterRefreshComplete();
							}

							Toast.makeText(LeaveApplyActivity.this, "连接服务器失败",
									Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void failure(RetrofitError error) {
						dialog.dismiss();

						if (pageIndex == 1) {
							mPullToRefreshView
									.onHeaderRefreshComplete(formatter
											.format(new Date(System
													.currentTimeMillis())));
						} else {
							mPullToRefreshView.onFooterRefreshComplete();
						}
						Toast.makeText(LeaveApplyActivity.this, "连接服务器失败",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Clears the rows and sets `more` to 1, so the increment in moreList leaves it at 2 after the
	 * first page.
	 */
	private void setList() {
		listItems.clear();
		more = 1;
		moreList();
	}

	/**
	 * Appends the current applyList to listItems. It starts from the title of the last existing
	 * row, so a date that spans two pages gets no second heading.
	 */
	private void moreList() {

		String lastDateWithWeek = null;
		// On an empty list lastDateWithWeek stays null, and equals(null) is false, so the first
		// application gets a title row.
		if (listItems.size() > 0) {
			lastDateWithWeek = listItems.get(listItems.size() - 1).title;
		}

		for (int i = 0; i < applyList.size(); i++) {
			VacationApply applyInfo = applyList.get(i);
			String dateWithWeek = "";
			// An application without an apply date gets an empty date string, so undated entries
			// are grouped under a heading with empty text.
			if(applyInfo.getApplydate() != null){
				dateWithWeek = TimeUtil.getCHNDateWithWeekFromDF19(applyInfo.getApplydate());
			}
			
			if (!dateWithWeek.equals(lastDateWithWeek)) {
				Item item = newTitleItem(dateWithWeek);
				listItems.add(item);
			}
			// Content rows also carry the date string, so the next page can compare against the
			// last row whatever its type.
			Item item = newContentItem(dateWithWeek);

			item.applyInfo = applyList.get(i);
			// The status string becomes 1 for pending, 2 for passed or 3 for rejected, as
			// onItemClick and getView use them. A null status counts as pending.
			item.status = item.applyInfo.getStatus() != null ? Integer.parseInt(item.applyInfo
					.getStatus()) : 1;
			// True when the application's userid equals the current employee id. getView colours
			// such pending rows red, and the flag is passed on to the audit screen.
			item.auditable = item.applyInfo.getUserid().equals(YqApplication.getEmployee().getEmployeeid());
			listItems.add(item);
			lastDateWithWeek = dateWithWeek;
		}

		more++;
		adapter.notifyDataSetChanged();
	}

	/**
	 * Fills a custom action bar view and registers all three buttons with onClick, including the
	 * one left hidden.
	 */
	private void configActionBar() {
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setCustomView(R.layout.action_bar_message);
		TextView title = (TextView) actionbar.getCustomView().findViewById(
				R.id.msgActionBarLabTitle);
		title.setText("请假申请");
		
		// With the add permission the plus button is shown; without it the month filter button is
		// shown instead.
		if(DbManager.getInstance().getPermission(true).isLeave_applyAdd()){
			actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus)
			.setVisibility(View.VISIBLE);
		}else{
			actionbar.getCustomView().findViewById(R.id.msgActionBarBoxFilter)
			.setVisibility(View.VISIBLE);
		}
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack)
				.setOnClickListener(this);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus)
				.setOnClickListener(this);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxFilter)
				.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.msgActionBarBoxBack:
			finish();
			break;
		case R.id.msgActionBarBoxPlus:
			Intent intent = new Intent(this, LeaveAppEditActivity.class);
			// onActivityResult ignores the request code and reloads whenever the result is
			// RESULT_OK.
			startActivityForResult(intent, 2);
			break;
		case R.id.msgActionBarBoxFilter:
			showMonthTimeDialog();
			break;
			case R.id.search_img_deltext:
				if(!et_search.getText().toString().trim().equals("")){
					et_search.setText("");
					
				}
				closeKeyboard();
				break;
		// Restores the collapsed search row and clears any text. The text watcher then resets the
		// name filter and reloads.
		case R.id.text_search_cancel:
			table_before_search.setVisibility(View.VISIBLE);
			if(!et_search.getText().toString().trim().equals("")){
				et_search.setText("");
				
			}
			closeKeyboard();
			break;
		// Hides the collapsed row and focuses the input with the keyboard raised.
		case R.id.table_before_search:
			table_before_search.setVisibility(View.GONE);
			showKeyboard(et_search);
			break;
		default:
			break;
		}

	}

	/**
	 * A picked date later than now is rejected with a toast. Otherwise the date is formatted as
	 * yyyy-MM into the query's start date and page 1 is reloaded. The filter stays on the query
	 * for later loads, including the one in onResume.
	 */
	private void showMonthTimeDialog() {
		TimePickerDialog dialog = new TimePickerDialog(this);
		dialog.setOnDatePicListener(new TimePickerDialog.DatePicListener() {

			@Override
			public void confirmDate(Date date) {
				// 对话框选中日期后设置筛选月份并刷新当前界面
				SimpleDateFormat sdfparse = new SimpleDateFormat("yyyy-MM");
				if (date.getTime() > new Date().getTime()) {
					showToast("选择日期大于当前日期，请重新选择");
				} else {
					String result = sdfparse.format(date);
					apply.setStartdate(result);
					getApplyList(1);
				}
			}
		});
		dialog.show();// 显示对话框
		// The background is set after show(), once the dialog window has been created.
		dialog.getWindow().setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);
	}

	public void setListAdapter() {
		adapter = new ViewPagerListAdapter(this);
		mPullRefreshListView.setAdapter(adapter);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView2 view) {
		getApplyList(more);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView2 view) {
		getApplyList(1);
	}
	/**
	 * The shared query object, created in onCreate. getView declares a local variable with the
	 * same name.
	 */
	VacationApply apply;

	/**
	 * Type 1 marks a heading row. getView renders it without content, and onItemClick ignores it.
	 */
	private Item newTitleItem(String title) {
		Item item = new Item();
		item.type = 1;
		item.title = title;
		return item;
	}

	/**
	 * Type 0 marks an application row. moreList fills in applyInfo, status and auditable after
	 * creating it.
	 */
	private Item newContentItem(String title) {
		Item item = new Item();
		item.type = 0;
		item.title = title;
		return item;
	}

	/**
	 * Heading rows do nothing. Status 1 opens the audit screen with request code 1 and the
	 * auditable flag. Statuses 2 and 3 open the detail screen with a result label and the stored
	 * suggestion, or a default text when the suggestion is null. Any other status does nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Item item = listItems.get(position);
		if (item.type != 1) {
			final VacationApply applyInfo = item.applyInfo;
			switch (item.status) {
			case 1:
				// 待审核
				Intent intent = new Intent(this, LeaveApplyAuditActivity.class);
				intent.putExtra("auditable", item.auditable);
				intent.putExtra("applyInfo", applyInfo);
				startActivityForResult(intent, 1);
				break;
			case 2:
				// 通过
				Intent leaveAuditeDetailAgree = new Intent(this, LeaveAppAuditDetailActivity.class);
				leaveAuditeDetailAgree.putExtra("result", "通过");
				leaveAuditeDetailAgree.putExtra("applyInfo", applyInfo);
				
				leaveAuditeDetailAgree.putExtra("detail", applyInfo.getSuggest() != null ?applyInfo.getSuggest() : "同意请假");
				startActivity(leaveAuditeDetailAgree);
				break;
			case 3:
				// 驳回
				Intent leaveAuditeDetailDisagree = new Intent(this, LeaveAppAuditDetailActivity.class);
				leaveAuditeDetailDisagree.putExtra("result", "驳回");
				leaveAuditeDetailDisagree.putExtra("applyInfo", applyInfo);
				leaveAuditeDetailDisagree.putExtra("detail", applyInfo.getSuggest() != null ?applyInfo.getSuggest() : "驳回请假");
				startActivity(leaveAuditeDetailDisagree);
				break;
			}
		}
	}

	/**
	 * A RESULT_OK from either child screen reloads page 1 whatever the request code.
	 */
	@Override
	protected void onActivityResult(int requsetCode, int resultCode,
			Intent data) {

		if (resultCode == Activity.RESULT_OK) {
			getApplyList(1);
		}
		super.onActivityResult(requsetCode, resultCode, data);
	}

	/**
	 * These values match the status codes that onItemClick and getView switch on.
	 */
	int AUDIT = 1;
	int PASSED = 2;
	int DISAGREE = 3;

	/**
	 * Returns true, consuming the press, for content rows with an application, and false for
	 * heading rows.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		Item item = listItems.get(position);
		if (item.type != 1 && item != null
				&& item.applyInfo != null) {
			return true;
		}
		return false;
	}

	/**
	 * One list row. title holds the date string for both row types, while status, auditable and
	 * applyInfo are set only on content rows.
	 */
	private class Item {
		public int type;
		public String title;
		public int status;
		private boolean auditable;
		public YqPointEvent entity;
		public VacationApply applyInfo;
	}

	/**
	 * Reads listItems directly, so changes become visible only after notifyDataSetChanged.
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

		/**
		 * One layout holds both a heading section and a content section. Each branch sets the
		 * visibility of both, so a recycled view of the other row type renders correctly.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Item item = listItems.get(position);
			VacationApply apply = item.applyInfo;
			ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.item_view_leave_apply, null);

				holder = new ViewHolder();

				holder.itemPoAdtBoxTitle = (ViewGroup) convertView
						.findViewById(R.id.itemPoAdtBoxTitle);
				holder.itemPoAdtTxtTitle = (TextView) convertView
						.findViewById(R.id.itemPoAdtTxtTitle);

				holder.itemPoAdtBoxContent = (ViewGroup) convertView
						.findViewById(R.id.itemPoAdtBoxContent);

				holder.itemPoAdtTxtTargetName = (TextView) convertView
						.findViewById(R.id.itemPoAdtTxtTargetName);
				holder.itemPoAdtTxtTime = (TextView) convertView
						.findViewById(R.id.itemPoAdtTxtTime);
				holder.itemPoAdtTxtEventName = (TextView) convertView
						.findViewById(R.id.itemPoAdtTxtEventName);
				holder.itemPoAdtTxtEventRemark = (TextView) convertView
						.findViewById(R.id.itemPoAdtTxtEventRemark);
				holder.itemPoAdtTxtPoint = (TextView) convertView
						.findViewById(R.id.itemPoAdtTxtPoint);
				holder.itemAppAuditResult = (TextView) convertView
						.findViewById(R.id.itemAppAuditResult);
				holder.itemPoAdtTxtReason = (TextView) convertView
						.findViewById(R.id.itemPoAdtTxtReason);
				holder.itemPoAdtTxtPeriod = (TextView) convertView
						.findViewById(R.id.itemPoAdtTxtPeriod);
				holder.itemAppAuditSubscorem = (TextView) convertView
						.findViewById(R.id.itemPoAdtTxtEventall);
				holder.itemPoAdtTxtTimeRange =  (TextView) convertView.findViewById(R.id.itemPoAdtTxtTimeRange);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			if (item.type == 1) {
				// Heading rows are disabled so they do not react as application rows.
				convertView.setEnabled(false);
				holder.itemPoAdtBoxTitle.setVisibility(View.VISIBLE);
				holder.itemPoAdtTxtTitle.setText(item.title);
				holder.itemPoAdtBoxContent.setVisibility(View.GONE);
			} else {
				convertView.setEnabled(true);
				holder.itemPoAdtBoxTitle.setVisibility(View.GONE);
				holder.itemPoAdtBoxContent.setVisibility(View.VISIBLE);

				String department = "";
				if(apply.getDepartname() != null){
					department = apply.getDepartname();
				}
				String employeename = "";
				if(apply.getEmployeename() != null){
					employeename  = apply.getEmployeename();
				}
				
				String name = department + " "+ employeename;
				// While a keyword is set, the name is black and its first match inside the
				// employee name is coloured cyan. Without a keyword, the user's own applications
				// take the theme colour.
				if(keyWords != null && !keyWords.equals("")){
					holder.itemPoAdtTxtTargetName.setTextColor(getResources().getColor(R.color.black));
					if(employeename.contains(keyWords)){
						// The position is looked up in the employee name part of the combined
						// "department name" text, so the first occurrence in the name is colored.
						int fstart = department.length() + 1 + employeename.indexOf(keyWords);
						// With department "ab", employee "xcd" and keyword "cd", indexOf gives 1,
						// so fstart is 2+1+1=4 and fend is 6, covering "cd" in "ab xcd".
						int fend = fstart + keyWords.length();
						SpannableStringBuilder style=new SpannableStringBuilder(name);
						if(fstart < 0 || fend <= 0){
							holder.itemPoAdtTxtTargetName.setText(name);
						}else{
							style.setSpan(new ForegroundColorSpan(Color.CYAN),fstart,fend,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
							holder.itemPoAdtTxtTargetName.setText(style);
						}
					}else{
						holder.itemPoAdtTxtTargetName.setText(name);
					}
				}else{
					holder.itemPoAdtTxtTargetName.setText(name);
					if(apply.getEmployeeid().equals(YqApplication.getEmployee().getEmployeeid())){
						holder.itemPoAdtTxtTargetName.setTextColor(getResources().getColor(R.color.themcolor));
					}else{
						holder.itemPoAdtTxtTargetName.setTextColor(getResources().getColor(R.color.black));
					}
				}
				
				holder.itemPoAdtTxtTime.setText(apply.getApplydate() != null
						? YqDateUtil.currentTime(apply.getApplydate()) : "");
				// Leave type "1" is shown as sick leave, and any other value as personal leave.
				holder.itemPoAdtTxtReason.setText(apply.getVactype().equals("1") ? "病假" : "事假");
				
				holder.itemPoAdtTxtPeriod.setText(apply.getReason());
				// Days and hours are appended when positive. If either vacdatep or vactimep is not
				// -1, those values replace the text: zero days gives hours only. For example,
				// vacdatep 1 with vactimep 4 gives "1天4小时".
				String time = "";
				if(apply.getVacdate() > 0){
					time += apply.getVacdate() +"天";
				}
				if(apply.getVactime() > 0){
					time += apply.getVactime() + "小时";
				}
				if(apply.getVacdatep() != -1 || apply.getVactimep() != -1){
					if(apply.getVacdatep() == 0){
						time = apply.getVactimep() +"小时";
					}else{
						time = apply.getVacdatep() +"天"+apply.getVactimep() +"小时";
					}
				}
				holder.itemPoAdtTxtEventName.setText(time);
				holder.itemPoAdtTxtEventRemark.setText("B分" + apply.getSubscoren() + "分");
				
				
				
				holder.itemAppAuditSubscorem.setText("当月请假累计时长大于"+apply.getQuanqingtime()+"小时扣全勤奖分");
				String startDate = "";
				if(apply.getStartdate() != null){
					startDate = YqDateUtil
							.changeDateFormatWithoutYear(apply.getStartdate());
				}
				String endDate ="";
				// Whole days with no hours end on start plus days minus one, so a 3-day leave from
				// day 5 ends on day 7. Otherwise the end is start plus days. When there is no
				// start date, the end copies the empty start text.
				if(apply.getVactime() == 0 && apply.getVacdate() > 0){
					if(apply.getStartdate()	!= null){
						endDate = YqDateUtil.plusDateWithoutYear(apply
								.getStartdate(), apply.getVacdate() - 1);
					}else{
						endDate = startDate;
					}
				}else{
					if(apply.getStartdate() != null){
						endDate = YqDateUtil.plusDateWithoutYear(apply
								.getStartdate(), apply.getVacdate());
					}else{
						endDate = startDate;
					}
					
				}
				holder.itemPoAdtTxtTimeRange.setText(startDate + "—" + endDate);

				// Pending rows are red when auditable and in the theme colour otherwise. Passed
				// rows are green and rejected rows use the hint colour.
				switch (item.status) {
				case 1:
					holder.itemAppAuditResult.setText("待审核");
					if(item.auditable){
						holder.itemAppAuditResult.setTextColor(getResources().getColor(R.color.red));
					}else{
						holder.itemAppAuditResult.setTextColor(getResources().getColor(R.color.themcolor));
					}
					break;
				case 2:
					holder.itemAppAuditResult.setText("已通过");
					holder.itemAppAuditResult.setTextColor(getResources().getColor(R.color.green));
					break;
				case 3:
					holder.itemAppAuditResult.setText("已驳回");
					holder.itemAppAuditResult.setTextColor(getResources().getColor(R.color.hint_color));
					break;
				}
			}

			return convertView;
		}

		/**
		 * Caches the row's view lookups in the tag, so recycled rows skip findViewById.
		 */
		class ViewHolder {
			private ViewGroup itemPoAdtBoxTitle;
			private TextView itemPoAdtTxtTitle;
			private ViewGroup itemPoAdtBoxContent;

			private TextView itemPoAdtTxtTargetName;
			private TextView itemPoAdtTxtTime;
			private TextView itemPoAdtTxtEventName;
			private TextView itemPoAdtTxtEventRemark;
			private TextView itemPoAdtTxtPoint;
			private TextView itemAppAuditResult;
			private Button itemAppAuditBtn;
			private TextView itemPoAdtTxtPeriod;
			private TextView itemPoAdtTxtReason;
			private TextView itemAppAuditSubscorem;//全勤
			private TextView itemPoAdtTxtTimeRange;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads page 1 each time the screen returns, using whatever filters the shared query
		// holds.
		getApplyList(1);
	}
	
	/**
	 * Reads the stream as GBK line by line and adds a newline after each line. The text only goes
	 * to the log.
	 */
	public void getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "gbk");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);

        StringBuffer sb = new StringBuffer("");
        String line="";
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.i("textdldl",sb.toString());
    }


}
