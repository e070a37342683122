/*
 * Shows a paged, searchable list of reward and deduction applications fetched from the server,
 * grouped under one date header row per day. getScoreAuditList sends the shared jkgrant request
 * object with a page number and search text. Its callback either replaces the rows (page 1, via
 * setList) or appends them (later pages, via moreList); both flatten grantList into listItems and
 * notify the adapter. Pull-down reloads page 1, pull-up loads the page held in more, and onResume
 * reloads page 1 each time the screen returns. The adapter draws title and content rows from one
 * layout and highlights the typed keyword in the visible text fields.
 */
package com.mivara.app.a.score.jkapply;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.AppPermission;
import com.mivara.app.a.yiqi.entity.JkGrant;
import com.mivara.app.a.yiqi.entity.Page;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqPointEvent;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.DBHelper;
import com.mivara.app.a.yiqi.utils.TimeUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.view.PullToRefreshView2;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 奖扣申请审核列表
 */
public class ScoreAuditActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshView2.OnFooterRefreshListener, PullToRefreshView2.OnHeaderRefreshListener {

	private PullToRefreshView2 mPullToRefreshView;

	private List<YqPointEvent> hisEvents = new ArrayList<YqPointEvent>();
	private HintDialog hintDialog;

	/**
	 * Flat rows backing the adapter: date header items interleaved with one content item per
	 * application, in server order.
	 */
	private List<Item> listItems = new ArrayList<Item>();

	DBHelper dbHelper = DBHelper.getInstance();

	private ListView mPullRefreshListView;

	private ViewPagerListAdapter adapter;
	/**
	 * Formats the current time passed to the header-refresh label after a page-1 load.
	 */
	private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
	private Intent intent;
	/**
	 * Holds only the results of the most recent response, not the whole list; moreList reads it to
	 * build rows.
	 */
	private List<JkGrant> grantList = new ArrayList<JkGrant>();
	private AppPermission per;

	private TextView text_search_cancel;
	private ImageView search_img_deltext;
	private TableRow table_before_search;
	private EditText et_search;
	/**
	 * Trimmed text of the search box. The adapter highlights it even before it is sent as a query,
	 * since only the search key or an empty box updates jkgrant's search text.
	 */
	private String keyWords;
	/**
	 * True when the user lacks the score_myScore permission; then the row name field shows the
	 * employee name, otherwise the operator name with the operator label.
	 */
	private Boolean ispore;

	/**
	 * Next page number to request on pull-up. setList sets it to 1 and moreList adds one, so after
	 * page 1 loads it is 2, and each non-empty later page raises it again. An empty later page
	 * leaves it unchanged, so the next pull-up asks for the same page.
	 */
	private int more = 2;

	/**
	 * Request object reused by every load. It keeps the search text and type between calls, and
	 * getScoreAuditList overwrites its page each time.
	 */
	JkGrant jkgrant;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score_audit);

		mPullRefreshListView=  (ListView) findViewById(R.id.poAdtLstView);
		mPullRefreshListView.setDividerHeight(0);

		mPullToRefreshView = (PullToRefreshView2) findViewById(R.id.main_pull_refresh_view);
		setListAdapter();

		// Stays up until the first response or failure; both callbacks dismiss it.
		hintDialog = new HintDialog(this);
		hintDialog.setText("申请列表加载...");
		hintDialog.show();

		mPullRefreshListView.setOnItemClickListener(this);

		et_search = (EditText) findViewById(R.id.edit_search);
		search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);
		table_before_search = (TableRow) findViewById(R.id.table_before_search);
		text_search_cancel = (TextView) findViewById(R.id.text_search_cancel);

		findViewById(R.id.search_img_deltext).setOnClickListener(this);
		findViewById(R.id.table_before_search).setOnClickListener(this);
		findViewById(R.id.text_search_cancel).setOnClickListener(this);

		// The hint text and ispore follow the same permission: with score_myScore granted, the
		// hint leaves out the target and ispore is false.
		if (DbManager.getInstance().getPermission(true).isScore_myScore()) {
			et_search.setHint("请输入奖扣标准、点对点事件搜索");
			ispore = false;
		}else {
			et_search.setHint("请输入奖扣对象、奖扣标准、点对点事件搜索");
			ispore = true;
		}

		if(jkgrant==null){
			jkgrant = new JkGrant();
		}

		initEvent();

		// configActionBar also loads per, which getScoreAuditList reads. It runs here, before
		// onResume triggers the first load.
		configActionBar();
		setSearchEvent();
	}

	private void initEvent() {
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}

	private void setSearchEvent() {
		et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean ret = false;
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {

					// The search key commits the trimmed text as the query, hides the keyboard and
					// reloads from page 1; returning true marks the action as handled.
					keyWords = et_search.getText().toString().trim();
					((InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(ScoreAuditActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

					jkgrant.setSearchStr(keyWords);
					getScoreAuditList(1);
					ret = true;
				}
				return ret;
			}
		});
		et_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Every edit reloads page 1, but only an empty box changes the query text;
				// otherwise the old query is sent again and the new text is used only for
				// highlighting. For example, typing "ab" after searching "a" still queries "a"
				// while highlighting "ab".
				keyWords = s.toString().trim();
				if (keyWords.length()==0){
					jkgrant.setSearchStr("");
				}
				getScoreAuditList(1);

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
	 * Loads one page of applications for jkgrant. Page 1 resets the list and completes the header
	 * refresh; any other page appends and completes the footer refresh. Empty results on page 1
	 * clear the list, and on any page they show a no-more-data toast.
	 */
	private void getScoreAuditList(final int page) {
		YqApiClient apiClient = new YqApiClient();
		jkgrant.setPage(String.valueOf(page));
		// Without the apply-add permission, the request type is set to "2". Nothing clears it, so
		// it stays for every later load.
		if(!per.isReward_applyAdd()){
			jkgrant.setType("2");
		}

		apiClient.getMsgScoreAuditList("10", jkgrant, new Callback<ReturnVo<Page<JkGrant>>>() {
			@Override
			public void success(ReturnVo<Page<JkGrant>> returnVo, Response response) {
				hintDialog.dismiss();
				// Status 999 shows the login-again dialog. Status 1999 clears the stored token,
				// resets the in-memory token to an empty SysToken and calls setNotWork. Neither
				// branch completes the pull refresh.
				if (999 == returnVo.getStatusCode()) {
					YqBizHelper.loginAgainDialog(ScoreAuditActivity.this, returnVo.getMessage());
				} else if (1999 == returnVo.getStatusCode()){
					clearTokenDb();
					YqApplication.setToken(new SysToken());
					setNotWork(returnVo.getMessage(), ScoreAuditActivity.this);
				} else {
					if (returnVo != null && returnVo.getStatusCode() == 0) {
						// Null or empty results: on page 1, grantList becomes an empty list, so
						// setList leaves zero rows.
						if(returnVo.getData().getResults()==null  || returnVo.getData().getResults().isEmpty()){
							if (page == 1) {
								grantList = new  ArrayList<JkGrant>();
								setList();
							}
							if (page == 1) {
								mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
							} else {
								mPullToRefreshView.onFooterRefreshComplete();
							}
							Toast.makeText(ScoreAuditActivity.this,"暂无更多数据",Toast.LENGTH_SHORT).show();
						}else{
							// Non-empty results replace grantList; page 1 then rebuilds the rows,
							// and other pages append to them.
							grantList = returnVo.getData().getResults();

							if (page == 1) {
								// The first record of page 1 is handed to
								// DbManager.updateScoreAudit before the rows are rebuilt.
								DbManager.getInstance().updateScoreAudit(grantList.get(0));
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

						// A non-zero status ends up here and is reported with the same toast as a
						// network failure.
						if (page == 1) {
							mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
						} else {
							mPullToRefreshView.onFooterRefreshComplete();
						}
						Toast.makeText(ScoreAuditActivity.this,"连接服务器失败",Toast.LENGTH_SHORT).show();
					}
				}

			}

			@Override
			public void failure(RetrofitError error) {
				hintDialog.dismiss();
				if (page == 1) {
					mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
				} else {
					mPullToRefreshView.onFooterRefreshComplete();
				}
				Toast.makeText(ScoreAuditActivity.this,"连接服务器失败",Toast.LENGTH_SHORT).show();
			}

		});

	}

	/**
	 * Rebuilds from scratch: it clears the rows and sets more to 1, so moreList's increment leaves
	 * it at 2, the page a pull-up asks for next.
	 */
	private void setList(){
		listItems.clear();
		more=1;
		moreList();
	}

	/**
	 * Appends grantList to listItems, inserting a date header whenever the day changes. lastDate
	 * starts from the last existing row's title, and content rows carry their day as title, so a
	 * page that continues the same day adds no new header. Example: rows end on day D and the next
	 * page has grants on D, D, E; this adds content, content, header E, content.
	 */
	private void moreList(){
		String lastDate = null;


		if (listItems.size() > 0) {
			lastDate = listItems.get(listItems.size() - 1).title;
		}


		Item item;
		for (int i = 0; i <grantList.size(); i++){
			JkGrant applyInfo = grantList.get(i);

			String cDate;
			if(applyInfo.getOpertime()!=null){
				// Records without opertime get an empty day text and share one header with an
				// empty title.
				cDate = TimeUtil.getCHNDateWithWeekFromDF10(applyInfo.getOpertime());
			}else{
				cDate="";
			}

			// a date header row starts every new day
			if (!cDate.equals(lastDate)) {
				item = newTitleItem(cDate);
				listItems.add(item);
			}
			lastDate = cDate;

			// The content row keeps its day as title so a later moreList call can continue the
			// grouping.
			item = newContentItem(lastDate);

			item.grant = grantList.get(i);
			listItems.add(item);

		}

		more= more+1;
		adapter.notifyDataSetChanged();
	}



	private void configActionBar() {

		// per is read here and used by getScoreAuditList for the request type. The plus button is
		// visible only with the apply-add permission.
		per = DbManager.getInstance().getPermission(true);
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);

		actionbar.setCustomView(R.layout.action_bar_message);
		((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("奖扣申请");
		if(per.isReward_applyAdd()){
			actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.VISIBLE);
		}else{
			actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.GONE);
		}


		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.msgActionBarBoxBack: {
				finish();
			}
			break;
			case R.id.msgActionBarBoxPlus: {
				intent = new Intent(ScoreAuditActivity.this,RewardApplyActivity.class);
				startActivity(intent);
			}
			break;


			case R.id.search_img_deltext:
				// Clearing the text fires the TextWatcher, which clears the query and reloads page
				// 1. An already blank box is left alone, so no reload happens.
				if (!et_search.getText().toString().trim().equals(""))
					et_search.setText("");
				closeKeyboard();
				break;
			case R.id.text_search_cancel: {
				// Cancel also brings back the pre-search row that a tap on table_before_search
				// hid.
				table_before_search.setVisibility(View.VISIBLE);
				if (!et_search.getText().toString().trim().equals(""))
					et_search.setText("");
				closeKeyboard();
			}
			break;
			case R.id.table_before_search: {


				table_before_search.setVisibility(View.GONE);
				showKeyboard(et_search);
			}
			break;


		}
	}

	public void setListAdapter() {

		adapter = new ViewPagerListAdapter(this);
		mPullRefreshListView.setAdapter(adapter);

	}

	@Override
	public void onFooterRefresh(PullToRefreshView2 view) {
		// Pull-up requests the page held in more; pull-down always restarts from page 1.
		getScoreAuditList(more);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView2 view) {
		getScoreAuditList(1);

	}

	private Item newTitleItem(String title) {
		Item item = new Item();
		item.type = Item.TITLE;
		item.title = title;
		return item;
	}

	private Item newContentItem(String title) {
		Item item = new Item();
		item.type = Item.CONTENT;
		item.title = title;
		return item;
	}



	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate and whenever the screen returns, for example from the detail or
		// apply screen, so the list reloads page 1 each time.
		getScoreAuditList(1);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Item item = listItems.get(position);
		// Header rows carry no grant and are ignored. Content rows open the detail screen with
		// type 1 and their grant.
		if (item.type != Item.TITLE) {
			Intent intent = new Intent(ScoreAuditActivity.this,RewardAuditItemActivity.class);

			intent.putExtra("type", 1);
			intent.putExtra("grant", item.grant);
			startActivityForResult(intent,1);
		}
	}




	/**
	 * Backs the list view with listItems. Positions are indexes into that list, so the adapter
	 * must be notified after every change to it.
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
		 * One inflated layout serves both row kinds: the title box or the content box is shown and
		 * the other is hidden. Recycled views get their holder back from the tag.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			Item item = listItems.get(position);
			JkGrant grant = item.grant;
			ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_view_point_audit, null);
				holder = new ViewHolder();
				holder.itemPoAdtBoxTitle = (ViewGroup) convertView.findViewById(R.id.itemPoAdtBoxTitle);
				holder.itemPoAdtTxtTitle = (TextView) convertView.findViewById(R.id.itemPoAdtTxtTitle);

				holder.itemPoAdtBoxContent = (ViewGroup) convertView.findViewById(R.id.itemPoAdtBoxContent);
				holder.itemPoAdtTxtTargetName = (TextView) convertView.findViewById(R.id.itemPoAdtTxtTargetName);
				holder.itemPoAdtTxtTime = (TextView) convertView.findViewById(R.id.itemPoAdtTxtTime);
				holder.itemPoAdtTxtEventName = (TextView) convertView.findViewById(R.id.itemPoAdtTxtEventName);
				holder.itemPoAdtTxtEventRemark = (TextView) convertView.findViewById(R.id.itemPoAdtTxtEventRemark);
				holder.itemPoAdtTxtPoint = (TextView) convertView.findViewById(R.id.itemPoAdtTxtPoint);
				holder.itemPoAdtLabEventResult = (TextView) convertView.findViewById(R.id.itemPoAdtLabEventResult);
				holder.myPoTxtTime = (TextView) convertView.findViewById(R.id.myPoTxtTime);

				convertView.setTag(holder);

			} else {

				holder = (ViewHolder) convertView.getTag();

			}


			if (item.type == Item.TITLE) {
				holder.itemPoAdtBoxTitle.setVisibility(View.VISIBLE);
				holder.itemPoAdtBoxContent.setVisibility(View.GONE);

				holder.itemPoAdtTxtTitle.setText(item.title);

			} else {
				holder.itemPoAdtBoxTitle.setVisibility(View.GONE);
				holder.itemPoAdtBoxContent.setVisibility(View.VISIBLE);
				// ispore is fixed for the activity's lifetime, so a recycled row never needs this
				// label reset.
				if(!ispore){
					holder.myPoTxtTime.setText("经办人：");
				}
				// highlight the search keyword in the shown fields
				if (keyWords!=null && !keyWords.equals("")) {

					// Each field is highlighted at the first occurrence of the keyword only. For
					// keyword "ab" in "xabab", the cyan span runs from start 1 to end 3, covering
					// characters 1 and 2. contains is checked first, so indexOf is never negative
					// here.
					if (!ispore){
						if (grant.getOperatorname().contains(keyWords)){
							int fstart = grant.getOperatorname().indexOf(keyWords);
							int fend = fstart + keyWords.length();
							SpannableStringBuilder style = new SpannableStringBuilder(grant.getOperatorname());
							if (fstart >= 0 && fend >0) {
								style.setSpan(new ForegroundColorSpan(Color.CYAN), fstart, fend, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
								holder.itemPoAdtTxtTargetName.setText(style);
							} else {
								holder.itemPoAdtTxtTargetName.setText(grant.getOperatorname());
							}
						}else {
							holder.itemPoAdtTxtTargetName.setText(grant.getOperatorname());
						}

					}else {
						if (grant.getEmployeename().contains(keyWords)){
							int fstart = grant.getEmployeename().indexOf(keyWords);
							int fend = fstart + keyWords.length();
							SpannableStringBuilder style = new SpannableStringBuilder(grant.getEmployeename());
							if (fstart >= 0 && fend >0) {
								style.setSpan(new ForegroundColorSpan(Color.CYAN), fstart, fend, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
								holder.itemPoAdtTxtTargetName.setText(style);
							} else {
								holder.itemPoAdtTxtTargetName.setText(grant.getEmployeename());
							}
						}else {
							holder.itemPoAdtTxtTargetName.setText(grant.getEmployeename());
						}

					}

					// Remark and event name are highlighted the same way in both name modes.
					if (grant.getRemark().contains(keyWords)){
						int fstart = grant.getRemark().indexOf(keyWords);
						int fend = fstart + keyWords.length();
						SpannableStringBuilder style = new SpannableStringBuilder(grant.getRemark());
						if (fstart >= 0 && fend >0) {
							style.setSpan(new ForegroundColorSpan(Color.CYAN), fstart, fend, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
							holder.itemPoAdtTxtEventRemark.setText(style);
						} else {
							holder.itemPoAdtTxtEventRemark.setText(grant.getRemark());
						}
					}else {
						holder.itemPoAdtTxtEventRemark.setText(grant.getRemark());
					}

					if (grant.getEventname().contains(keyWords)){
						int fstart = grant.getEventname().indexOf(keyWords);
						int fend = fstart + keyWords.length();
						SpannableStringBuilder style = new SpannableStringBuilder(grant.getEventname());
						if (fstart >= 0 && fend >0) {
							style.setSpan(new ForegroundColorSpan(Color.CYAN), fstart, fend, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
							holder.itemPoAdtTxtEventName.setText(style);
						} else {
							holder.itemPoAdtTxtEventName.setText(grant.getEventname());
						}
					}else {
						holder.itemPoAdtTxtEventName.setText(grant.getEventname());
					}

				}else {
					if (!ispore) {
						holder.itemPoAdtTxtTargetName.setText(grant.getOperatorname());
					}else {
						holder.itemPoAdtTxtTargetName.setText(grant.getEmployeename());
					}

					holder.itemPoAdtTxtEventRemark.setText(grant.getRemark());
					holder.itemPoAdtTxtEventName.setText(grant.getEventname());
				}

				// Score type "1" shows the number unchanged in green; any other type gets a minus
				// sign and red. For example, numb 5 gives "5分" or "-5分".
				holder.itemPoAdtTxtPoint.setText(grant.getScoretype().equals("1") ? grant.getNumb() + "分" : "-" + grant.getNumb() + "分");

				holder.itemPoAdtTxtPoint.setTextColor(grant.getScoretype().equals("1") ? getResources().getColor(R.color.green) : getResources().getColor(R.color.red));
				// Takes characters 11 to 15 of the creation time, which is the HH:mm part of a
				// yyyy-MM-dd HH:mm:ss text. Null or shorter text shows nothing.
				holder.itemPoAdtTxtTime.setText(grant.getCreatTime()!=null && grant.getCreatTime().length()>=16?grant.getCreatTime().substring(11,16):"");

//				1-申请中2-审核中3-通过4-驳回

				switch (grant.getStatus()){
					case "1":

						holder.itemPoAdtLabEventResult.setText("待经办");
						// A pending item is red only when the current employee is its operator;
						// otherwise it is gray.
						if(grant.getOperatorid().equals(YqApplication.getEmployee().getEmployeeid())){
							holder.itemPoAdtLabEventResult.setTextColor(getResources().getColor(R.color.red));
						}
					else {
							holder.itemPoAdtLabEventResult.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
						}
						break;
					case "2":
						holder.itemPoAdtLabEventResult.setText("待审核");
						holder.itemPoAdtLabEventResult.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
						// auditid is split on "|", and the second bar-separated part is read as a
						// comma list of auditor ids; the label turns red if the current employee
						// is among them. Example: "x|a,b" gives ids a and b. Null, or exactly "|",
						// keeps the gray set just above.
						if(grant.getAuditid()!=null && !grant.getAuditid().equals("|")){

							String[] parts = grant.getAuditid().split("\\|");
							String[] ss = parts.length > 1 ? parts[1].split(",") : new String[0];

							Boolean ishas = false;

							for(String auditId:ss){
								if(auditId.equals(YqApplication.getEmployee().getEmployeeid())){
									ishas= true;
								}
							}
							if (ishas){
								holder.itemPoAdtLabEventResult.setTextColor(getResources().getColor(R.color.red));
							}
							else {
								holder.itemPoAdtLabEventResult.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
							}
						}
						break;
					case "3":
						holder.itemPoAdtLabEventResult.setText("已通过");
						holder.itemPoAdtLabEventResult.setTextColor(getResources().getColor(R.color.normal_font));
						holder.itemPoAdtLabEventResult.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
						break;
					case "4":
						holder.itemPoAdtLabEventResult.setText("已驳回");
						holder.itemPoAdtLabEventResult.setTextColor(getResources().getColor(R.color.normal_font));
						holder.itemPoAdtLabEventResult.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
						break;
				}



			}
			return convertView;
		}

		/**
		 * Caches the views of one inflated row so recycled rows skip findViewById.
		 */
		class ViewHolder {
			// title
			private ViewGroup itemPoAdtBoxTitle;
			private TextView itemPoAdtTxtTitle;

			// content
			private ViewGroup itemPoAdtBoxContent;
			private TextView itemPoAdtTxtTargetName;
			private TextView itemPoAdtTxtPoint;
			private TextView itemPoAdtTxtTime;
			private TextView itemPoAdtTxtEventName;
			private TextView itemPoAdtTxtEventRemark;
			private TextView itemPoAdtLabEventResult;
			private Button itemPoAditBtnAccept;
			private Button itemPoAdtBtnReject;
			private TextView myPoTxtTime;

		}
	}

	/**
	 * One list row. TITLE rows show only title, the day text; CONTENT rows also carry the grant to
	 * draw and to open on click.
	 */
	private class Item {
		public final static int TITLE = 1;
		public final static int CONTENT = 0;
		public int type;
		public String title;

		public YqPointEvent entity;

		public JkGrant grant;
	}


}
