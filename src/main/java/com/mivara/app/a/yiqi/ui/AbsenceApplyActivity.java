/*
 * Shows the absence applications fetched from the server through YqApiClient as a paged,
 * pull-to-refresh list, with a date heading above each run of applications filed on the same day.
 * getAbsenceList sends the shared apply query, which carries the page number and an employee-name
 * filter. Page 1 rebuilds listItems through setList, and later pages are appended through
 * moreList, with the more counter tracking the next page to load. The search box and its buttons
 * change the filter and reload. Tapping a row opens an audit screen or a detail screen depending
 * on its status. Page 1 reloads on every resume and after the edit or audit screen returns
 * RESULT_OK.
 */
package com.mivara.app.a.yiqi.ui;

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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.DoNotPostApply;
import com.mivara.app.a.yiqi.entity.Page;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqPointEvent;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.DBHelper;
import com.mivara.app.a.yiqi.utils.TimeUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.view.PullToRefreshView2;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 不在工作岗位申请
 */
public class AbsenceApplyActivity extends BaseActivity implements View.OnClickListener, PullToRefreshView2.OnFooterRefreshListener,
		PullToRefreshView2.OnHeaderRefreshListener, AdapterView.OnItemClickListener {
	private List<YqPointEvent> hisEvents = new ArrayList<YqPointEvent>();
	/**
	 * Flattened adapter rows, title rows and content rows mixed in display order; rebuilt by
	 * setList and extended by moreList.
	 */
	private List<Item> listItems = new ArrayList<>();
	/**
	 * Parses the start and end dates, which arrive as text such as 2024-03-05.
	 */
	private SimpleDateFormat parse = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Shows a parsed date as Chinese text, so 2024-03-05 is shown as 2024年03月05日.
	 */
	private SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
	/**
	 * Formats the timestamp passed to onHeaderRefreshComplete when a page-1 request finishes.
	 */
	private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
	private ViewPagerListAdapter adapter;
	private YqApiClient apiClient;
	DBHelper dbHelper = DBHelper.getInstance();
	private TextView text_search_cancel;
	private ImageView search_img_deltext;
	private EditText et_search;
	private String keyWords;
	/**
	 * Query object reused for every request; getAbsenceList sets its page and the search code sets
	 * its employee name.
	 */
	private DoNotPostApply apply;
	private TableRow table_before_search;
	private HintDialog dialog;
	/**
	 * Next page number for footer refresh. setList resets it to 1, and each moreList call adds
	 * one, so after page 1 loads it is 2.
	 */
	private int more = 2;
	private ListView mPullRefreshListView;
	private PullToRefreshView2 mPullToRefreshView;
	/**
	 * Results of the most recent successful request only, not the whole list; moreList turns it
	 * into rows.
	 */
	private List<DoNotPostApply> applyList = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_absence_apply);
		// Caches the employee record on the application, where moreList and getView read the
		// current employee id.
		YqApplication.setEmployee(DbManager.getInstance().getEmployeeInfo(true));
		mPullRefreshListView = (ListView) findViewById(R.id.poAdtLstView);
		mPullRefreshListView.setDividerHeight(0);
		mPullToRefreshView = (PullToRefreshView2) findViewById(R.id.main_pull_refresh_view);
		et_search = (EditText) findViewById(R.id.edit_search);
		search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);
		table_before_search = (TableRow) findViewById(R.id.table_before_search);
		text_search_cancel = (TextView) findViewById(R.id.text_search_cancel);
		findViewById(R.id.search_img_deltext).setOnClickListener(this);
		findViewById(R.id.table_before_search).setOnClickListener(this);
		findViewById(R.id.text_search_cancel).setOnClickListener(this);
		et_search.setHint("请输入员工姓名搜索");
		// Created once here so the name filter set by searches survives across page requests.
		if (apply == null) {
			apply = new DoNotPostApply();
		}
		// Shown until the first request answers; that request is started by onResume, and both
		// callbacks dismiss the dialog.
		dialog = new HintDialog(this);
		dialog.setText("正在获取数据...");
		dialog.show();
		// The adapter must exist before any response arrives, because moreList calls
		// notifyDataSetChanged on it.
		setListAdapter();
		initEvent();
		configActionBar();
		setSearchEvent();
	}

	/**
	 * Wires the search box. The IME search action sets the server-side name filter and reloads
	 * page 1. Every text edit also reloads page 1 and updates keyWords, which getView uses for
	 * highlighting. The filter itself changes on an edit only when the box becomes empty.
	 */
	private void setSearchEvent() {
		et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					keyWords = et_search.getText().toString().trim();
					InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					// Stores the trimmed text as the name filter sent with later requests.
					apply.setEmployeename(keyWords);
					getAbsenceList(1);
					return true;
				}
				return false;
			}
		});
		et_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				keyWords = s.toString().trim();
				// An emptied box drops the name filter, so the reload that follows returns all
				// applications.
				if(keyWords.length() == 0)
					apply.setEmployeename("");
				getAbsenceList(1);
				// The clear icon is visible only while the trimmed text is non-empty.
				if (s.toString().trim().length() > 0) {
					search_img_deltext.setVisibility(View.VISIBLE);
				} else {
					search_img_deltext.setVisibility(View.GONE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	/**
	 * 获取不在工作岗位申请单
	 * 
	 * @param page
	 */
	private void getAbsenceList(final int page) {
		// The page number travels inside the query object, so each call overwrites the page used
		// by the previous one.
		apply.setPage(String.valueOf(page));
		YqApiClient apiClient = new YqApiClient();
		apiClient.getAbsenceApplyList("10", apply, new Callback<ReturnVo<Page<DoNotPostApply>>>() {
			@Override
			public void success(ReturnVo<Page<DoNotPostApply>> returnVo, Response response) {
				dialog.dismiss();
				// Status 999 shows the login-again dialog, and status 1999 clears the stored token
				// and calls setNotWork. Only status 0 touches the list.
				if (returnVo.getStatusCode() == 999) {
					YqBizHelper.loginAgainDialog(AbsenceApplyActivity.this, returnVo.getMessage());
				} else if (returnVo.getStatusCode() == 1999) {
					clearTokenDb();
					YqApplication.setToken(new SysToken());
					setNotWork(returnVo.getMessage(), AbsenceApplyActivity.this);
				} else if (returnVo != null && returnVo.getStatusCode() == 0) {
					// For an empty page 1, setList runs on an empty list, so stale rows disappear.
					// For a later empty page the rows are kept, more is not advanced, and only the
					// toast shows.
					if (returnVo.getData().getResults() == null || returnVo.getData().getResults().isEmpty()) {
						if (page == 1) {
							applyList = new ArrayList<DoNotPostApply>();
							setList();
						}
						if (page == 1) {
							mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
						} else {
							mPullToRefreshView.onFooterRefreshComplete();
						}
						Toast.makeText(AbsenceApplyActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
					} else {
						// Page 1 replaces all rows; any other page appends after the existing
						// ones.
						applyList = returnVo.getData().getResults();
						if (page == 1) {
							setList();
						} else {
							moreList();
						}
						if (page == 1) {
							mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
						} else {
							mPullToRefreshView.onFooterRefreshComplete();
						}
					}
				} else {
					// Any other status code ends the refresh animation the same way and reports a
					// connection failure.
					if (page == 1) {
						mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
					} else {
						mPullToRefreshView.onFooterRefreshComplete();
					}
					Toast.makeText(AbsenceApplyActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
				}
			}
			@Override
			public void failure(RetrofitError error) {
				// Transport errors end whichever refresh animation matches the requested page, so
				// the header or footer does not stay spinning.
				dialog.dismiss();
				if (page == 1) {
					mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
				} else {
					mPullToRefreshView.onFooterRefreshComplete();
				}

				Toast.makeText(AbsenceApplyActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void initEvent() {
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}

	/**
	 * Installs the custom action bar with a back box and a plus box. The plus box is shown only
	 * when the stored permission allows adding absence applications.
	 */
	private void configActionBar() {
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setCustomView(R.layout.action_bar_message);
		((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("不在岗申请");
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
		// 判断权限
		if (DbManager.getInstance().getPermission(true).isMessage_absenceApplyAdd()) {
			actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.VISIBLE);
			actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
		} else {
			actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.GONE);
		}
		// Runs after the permission check, so members of this department never see the plus box
		// even if they have the permission.
		if (DbManager.getInstance().getEmployeeInfo(true).getDepartmentname() != null) {
			if ("执行部".equals(DbManager.getInstance().getEmployeeInfo(true).getDepartmentname())) {
				actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.GONE);
			}
		}
	}

	private class Item {

		public int type; // 0-content 1-title
		public String title;
		public YqPointEvent entity;
		public int status;
		public DoNotPostApply applyInfo;
		private boolean auditable;
	}

	/**
	 * Starts the rows from scratch. more is set to 1 so that moreList's increment leaves it at 2,
	 * the page a footer refresh asks for next.
	 */
	private void setList() {
		listItems.clear();
		more = 1;
		moreList();
	}

	/**
	 * Turns applyList into rows, adding a title row whenever the day-and-weekday text changes.
	 * lastDateWithWeek starts from the last existing row, so an appended page continuing the same
	 * day gets no second heading. For example, if the list ends under a heading X and the new page
	 * also starts on day X, its rows join that group.
	 */
	private void moreList() {
		// 建立一个标题
		String lastDateWithWeek = null;
		if (listItems.size() > 0) {
			lastDateWithWeek = listItems.get(listItems.size() - 1).title;
		}
		for (int i = 0; i < applyList.size(); i++) {
			DoNotPostApply applyInfo = applyList.get(i);
			String dateWithWeek = "";
			// An application with no post date falls under an empty title. In a fresh list that
			// still adds an empty heading row, because "" differs from the starting null.
			if (applyInfo.getPostapplydate() != null) {
				dateWithWeek = TimeUtil.getCHNDateWithWeekFromDF19(applyInfo.getPostapplydate());
			}
			if (!dateWithWeek.equals(lastDateWithWeek)) {
				Item item = newTitleItem(dateWithWeek);
				listItems.add(item);
			}
			Item item = newContentItem(dateWithWeek);
			item.applyInfo = applyList.get(i);
			// A missing status counts as 1, pending. Any other value must be numeric, because
			// Integer.parseInt would throw otherwise.
			item.status = item.applyInfo.getStatus() != null ? Integer.parseInt(item.applyInfo.getStatus()) : 1;
			// A row is auditable only when its auditor id equals the current employee's id. The
			// auditor id must be non-null here.
			item.auditable = item.applyInfo.getAuitid().equals(YqApplication.getEmployee().getEmployeeid());
			listItems.add(item);
			lastDateWithWeek = dateWithWeek;
		}
		more++;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.msgActionBarBoxBack:
			finish();
			break;
		case R.id.msgActionBarBoxPlus:
			Intent intent = new Intent(this, AbsenceApplyEditActivity.class);
			startActivityForResult(intent, 1);
			break;
		case R.id.search_img_deltext:
			// Clearing the text fires the watcher, which reloads page 1. The guard skips that
			// reload when the box is already empty.
			if (!et_search.getText().toString().trim().equals("")) {
				et_search.setText("");
			}
			closeKeyboard();
			break;
		case R.id.text_search_cancel:
			table_before_search.setVisibility(View.VISIBLE);
			if (!et_search.getText().toString().trim().equals("")) {
				et_search.setText("");
			}
			closeKeyboard();
			break;
		case R.id.table_before_search:
			table_before_search.setVisibility(View.GONE);
			showKeyboard(et_search);
			break;
		default:
			break;
		}
	}

	/**
	 * Adapter over listItems. Each row uses one layout and switches between its title box and
	 * content box according to Item.type.
	 */
	public class ViewPagerListAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public ViewPagerListAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return listItems.size();
		}

		public Object getItem(int position) {
			return listItems.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			Item item = listItems.get(position);
			DoNotPostApply applyInfo;
			// Title rows carry no application, so a blank one stands in and the content branch
			// below never reads it.
			if (item.applyInfo != null) {
				applyInfo = item.applyInfo;
			} else {
				applyInfo = new DoNotPostApply();
			}
			ViewHolder holder;
			// Views are recycled, so every branch below sets the visibility and text colour
			// explicitly instead of relying on the inflated defaults.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_view_absence_apply, null);
				holder = new ViewHolder();
				holder.itemPoAdtBoxTitle = (ViewGroup) convertView.findViewById(R.id.itemPoAdtBoxTitle);
				holder.itemPoAdtTxtTitle = (TextView) convertView.findViewById(R.id.itemPoAdtTxtTitle);
				holder.itemPoAdtBoxContent = (ViewGroup) convertView.findViewById(R.id.itemPoAdtBoxContent);
				holder.itemPoAdtTxtTargetName = (TextView) convertView.findViewById(R.id.itemPoAdtTxtTargetName);// 申请人员
				holder.itemPoAdtTxtTime = (TextView) convertView.findViewById(R.id.itemPoAdtTxtTime); // 时间
				holder.itemPoAdtTxtEventName = (TextView) convertView.findViewById(R.id.itemPoAdtTxtEventName);// 日期
				holder.itemPoAdtTxtEventRemark = (TextView) convertView.findViewById(R.id.itemPoAdtTxtEventRemark);// 任务提示
				holder.itemPoAdtTxtReason = (TextView) convertView.findViewById(R.id.itemPoAdtTxtReason);// 事由
				holder.itemPoAdtTxtPeriod = (TextView) convertView.findViewById(R.id.itemPoAdtTxtPeriod);// 时间
				holder.itemPoAditTxtStatus = (TextView) convertView.findViewById(R.id.itemPoAditTxtStatus);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (item.type == 1) { // title
				holder.itemPoAdtBoxTitle.setVisibility(View.VISIBLE);
				holder.itemPoAdtTxtTitle.setText(item.title);
				holder.itemPoAdtBoxContent.setVisibility(View.GONE);
			} else { // content
				holder.itemPoAdtBoxTitle.setVisibility(View.GONE);
				holder.itemPoAdtBoxContent.setVisibility(View.VISIBLE);
				String part = "";
				if (applyInfo.getDepartmentname() != null) {
					part = applyInfo.getDepartmentname();
				}
				String employeeName = "";
				if (applyInfo.getEmployeename() != null) {
					employeeName = applyInfo.getEmployeename();
				}
				String name = part + " " + employeeName;
				// While a search keyword is present, names are drawn in black and only the matched
				// part is coloured. Without a keyword, the current employee's own applications use
				// the theme colour.
				if (keyWords != null && !keyWords.equals("")) {
					holder.itemPoAdtTxtTargetName.setTextColor(getResources().getColor(R.color.black));
					if (employeeName.contains(keyWords)) {
						// The keyword is looked up in the name part of the department-plus-name
						// string, so a match in the department name is never the one coloured. With
						// department 销售部, name 张三 and keyword 张, the text is "销售部 张三", giving
						// fstart 4 and fend 5.
						int fstart = part.length() + 1 + employeeName.indexOf(keyWords);
						int fend = fstart + keyWords.length();
						SpannableStringBuilder style = new SpannableStringBuilder(name);
						if (fstart >= 0 && fend > 0) {
							style.setSpan(new ForegroundColorSpan(Color.CYAN), fstart, fend,
									Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
							holder.itemPoAdtTxtTargetName.setText(style);
						} else {
							holder.itemPoAdtTxtTargetName.setText(name);
						}
					} else {
						holder.itemPoAdtTxtTargetName.setText(name);
					}
				} else {
					holder.itemPoAdtTxtTargetName.setText(name);
					if (applyInfo.getEmployeeid().equals(YqApplication.getEmployee().getEmployeeid())) {
						holder.itemPoAdtTxtTargetName.setTextColor(getResources().getColor(R.color.themcolor));
					} else {
						holder.itemPoAdtTxtTargetName.setTextColor(getResources().getColor(R.color.black));
					}
				}

				// A missing day count defaults to 1 for the task percentage. The applyday text
				// must parse as an integer.
				int days = applyInfo.getApplyday() != null ? Integer.valueOf(applyInfo.getApplyday()) : 1;
				String sDaySer = applyInfo.getStartdate();
				String eDaySer = applyInfo.getEnddate();

				// Each date falls back to today when the server value is null or cannot be parsed,
				// so the range text always has two dates.
				Date sDate = new Date();
				Date eDate = new Date();
				try {
					if (sDaySer != null)
						sDate = parse.parse(sDaySer);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				try {
					if (eDaySer != null)
						eDate = parse.parse(eDaySer);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				Calendar calendar = Calendar.getInstance(Locale.CHINA);
				calendar.setTime(sDate);
				// The reward-task reduction text uses the percentage that getrewardtask returns
				// for the day count.
				String rewardtask = "奖扣任务下降到" + getrewardtask(days) + "%";
				holder.itemPoAdtTxtReason.setText(applyInfo.getApplyresc());
				holder.itemPoAdtTxtPeriod.setText(applyInfo.getApplyday() + "天");
				holder.itemPoAdtTxtEventName.setText(format.format(sDate) + "-" + format.format(eDate));
				holder.itemPoAdtTxtEventRemark.setText(rewardtask);
				if (applyInfo.getPostapplydate() != null)
					holder.itemPoAdtTxtTime.setText(YqDateUtil.currentTime(applyInfo.getPostapplydate()));
				// A missing status is treated as "1", matching the default used by moreList.
				switch (applyInfo.getStatus() != null ? applyInfo.getStatus() : "1") {
				case "1":
					holder.itemPoAditTxtStatus.setText("待审核");
					// A pending application is shown in red when the current employee is its
					// auditor, so items awaiting this user's decision stand out.
					if (applyInfo.getAuitid().equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())) {
						holder.itemPoAditTxtStatus.setTextColor(getResources().getColor(R.color.red));
					} else {
						holder.itemPoAditTxtStatus.setTextColor(getResources().getColor(R.color.themcolor));
					}
					break;
				case "2":
					holder.itemPoAditTxtStatus.setText("已通过");
					holder.itemPoAditTxtStatus.setTextColor(getResources().getColor(R.color.green));
					break;
				case "3":
					holder.itemPoAditTxtStatus.setText("已驳回");
					holder.itemPoAditTxtStatus.setTextColor(getResources().getColor(R.color.hint_color));
					break;
				}

			}
			return convertView;
		}

		/**
		 * Caches the row's child views on convertView's tag so recycled rows skip findViewById.
		 */
		class ViewHolder {
			private RadioGroup itemPoAdtRadioGroup;
			private ViewGroup itemPoAdtBoxTitle; // 标题
			private TextView itemPoAdtTxtTitle;// 标题
			private ViewGroup itemPoAdtBoxContent; // 内容盒子
			private TextView itemPoAdtTxtTargetName; // 申请人员
			private TextView itemPoAdtTxtTime; // 申请时间
			private TextView itemPoAdtTxtEventName; // 日期
			private TextView itemPoAdtTxtEventRemark; // 任务提示
			private TextView itemPoAdtTxtReason; // 事由
			private TextView itemPoAdtTxtPeriod; // 天数
			private TextView itemPoAditTxtStatus;// 审核状态
		}

	}

	public void setListAdapter() {
		adapter = new ViewPagerListAdapter(this);
		mPullRefreshListView.setAdapter(adapter);
		mPullRefreshListView.setOnItemClickListener(this);
	}

	/**
	 * Title rows use type 1 and show their text as a group heading.
	 */
	private Item newTitleItem(String title) {
		Item item = new Item();
		item.type = 1;
		item.title = title;
		return item;
	}

	/**
	 * Content rows use type 0 but still keep the date text of their group.
	 */
	private Item newContentItem(String title) {
		Item item = new Item();
		item.type = 0;
		item.title = title;
		return item;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK)
			switch (requestCode) {
			case 1:
				getAbsenceList(1);
				break;

			default:
				break;
			}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView2 view) {
		getAbsenceList(more);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView2 view) {
		getAbsenceList(1);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		final Item item = listItems.get(position);
		if (item.type == 1) {
			return;
		}
		final DoNotPostApply applyInfo = item.applyInfo;
		Intent intent;
		switch (item.status) {
		case 1:
			// 待审核
			intent = new Intent(this, AbsenceApplyAuditActivity.class);
			intent.putExtra("auditable", item.auditable);
			intent.putExtra("applyInfo", applyInfo);
			startActivityForResult(intent, 1);
			break;
		case 2:
			// 已通过
			intent = new Intent(this, AbsenceAppAuditDetailActivity.class);
			intent.putExtra("result", "通过");
			intent.putExtra("applyInfo", applyInfo);
			intent.putExtra("detail", applyInfo.getAuitdesc() != null ? applyInfo.getAuitdesc() : "同意请假");
			startActivity(intent);
			break;
		case 3:
			// 已驳回
			intent = new Intent(this, AbsenceAppAuditDetailActivity.class);
			intent.putExtra("result", "驳回");
			intent.putExtra("applyInfo", applyInfo);
			intent.putExtra("detail", applyInfo.getAuitdesc() != null ? applyInfo.getAuitdesc() : "驳回请假");
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		getAbsenceList(1);
	}

}
