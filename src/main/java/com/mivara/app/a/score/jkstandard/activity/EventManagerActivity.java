/*
 * Shows reward and deduction standards as an expandable list of event types and their events,
 * split into an inside tab and an outside tab. The list is fetched from the server in onResume
 * while TOREFRESH is 0, and the result is kept in vo, njkTypes and wjkTypes. initInsideData and
 * initOutsideData turn those lists into GroupItem/ChildItem rows, and the adapter reads them
 * according to kind. The search box filters the cached vo by substring and rebuilds the rows from
 * the matches. Tapping an event opens EditAwardCriteriaActivity with its id, and a toggled panel
 * leads to editing the default reviewer loaded by getPeople or to choosing reviewers.
 */
package com.mivara.app.a.score.jkstandard.activity;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.score.jkstandard.entity.AwardAuditPeopleRead;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.JkApply;
import com.mivara.app.a.yiqi.entity.JkEvent;
import com.mivara.app.a.yiqi.entity.JkType;
import com.mivara.app.a.yiqi.entity.JkTypeResultVo;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqPointEvent;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;

/**
 * Acts as its own click listener for every button and for list children, so both onClick and
 * onChildClick dispatch on the view id or on the current tab.
 */
public class EventManagerActivity extends BaseActivity implements
		View.OnClickListener, ExpandableListView.OnChildClickListener {
	private TextView evChoLabInside;
	private ViewGroup evChoSplitInside, evChoSplitOutside;
	private TextView evChoLabOutside;
	private ExpandableListView evChoLstView;
	/**
	 * Serves either insideListItems or outsideListItems, depending on the value of kind at the
	 * moment the list view asks.
	 */
	private ExpandableListAdapter adapter;

	/**
	 * Static, so the value outlives a single activity instance; onCreate resets it so that each
	 * new screen loads once, and a successful load sets it to 1 so returning from the edit screens
	 * does not refetch.
	 */
	public static int TOREFRESH = 0; // 0表示恢复时需要加载列表，1表示已加载

	private JkApply jkApply;
	private HintDialog dialog;
	private EditText et_search;
	private ImageView search_img_deltext;
	private TableRow table_before_search;
	private TextView text_search_cancel;
	/**
	 * Row models the adapter reads; the init methods clear and refill these same list objects in
	 * place rather than replacing them.
	 */
	private List<GroupItem> insideListItems = new ArrayList<GroupItem>();
	private List<GroupItem> outsideListItems = new ArrayList<GroupItem>();
	/**
	 * Full server result, which the search filters from; it stays null until the first successful
	 * load, and searching is skipped while it is null.
	 */
	private JkTypeResultVo vo;
	/**
	 * Unfiltered lists, restored into the rows whenever the search text becomes empty or is
	 * cancelled.
	 */
	private List<JkType> njkTypes = new ArrayList<JkType>();// 内部事件
	private List<JkType> wjkTypes = new ArrayList<JkType>();// 外部事件
	private String keyWords;
	// 外部事件是否追加自定义项
	private boolean isRewardArrival;
	String event = "";
	private RelativeLayout rl_edit_employee;
	private TextView edit_employee;
	private TextView del_employee;
	private TextView tv_cancel;
	/**
	 * Visibility of the reviewer panel rl_edit_employee, applied through setShow.
	 */
	private boolean isShow;
	/**
	 * Either "inside" or "outside"; the adapter's accessors and onChildClick compare against
	 * "inside" and treat anything else as outside.
	 */
	private String kind = "inside";
	/**
	 * Filled by a successful getPeople response and passed to the edit screen as extras; both are
	 * null until that response arrives.
	 */
	private String operats;
	private String checkNames;
	private Button btn_cancel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event_manger);

		// Reset here because a previous instance may have left the static value at 1, which would
		// stop onResume from loading the list.
		TOREFRESH = 0;
		// Must be read before any data arrives, because initOutsideData consults it when building
		// the outside rows.
		isRewardArrival = getIntent().getBooleanExtra("isRewardArrival", false);
		evChoLabInside = (TextView) findViewById(R.id.evChoLabInside);
		evChoSplitInside = (ViewGroup) findViewById(R.id.evChoSplitInside);
		evChoLabOutside = (TextView) findViewById(R.id.evChoLabOutside);
		evChoSplitOutside = (ViewGroup) findViewById(R.id.evChoSplitOutside);
		evChoLstView = (ExpandableListView) findViewById(R.id.evChoLstView);
		et_search = (EditText) findViewById(R.id.et_award_search);
		search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);
		table_before_search = (TableRow) findViewById(R.id.table_before_search);
		text_search_cancel = (TextView) findViewById(R.id.text_search_cancel);

		this.findViewById(R.id.evChoBtnCancel).setOnClickListener(this);
		this.findViewById(R.id.evChoBtnSubmit).setOnClickListener(this);
		this.findViewById(R.id.evChoBoxInside).setOnClickListener(this);
		this.findViewById(R.id.evChoBoxOutside).setOnClickListener(this);
		this.findViewById(R.id.search_img_deltext).setOnClickListener(this);
		this.findViewById(R.id.table_before_search).setOnClickListener(this);
		this.findViewById(R.id.text_search_cancel).setOnClickListener(this);

		this.configActionBar();
		// The adapter is created before the search listener and before any data load, since both
		// end in adapter.notifyDataSetChanged.
		adapter = new ExpandableListAdapter(EventManagerActivity.this);
		evChoLstView.setAdapter(adapter);
		evChoLstView.setOnChildClickListener(this);
		// Created before onResume runs, because getJkTypeResult shows this dialog as soon as the
		// fetch starts.
		dialog = new HintDialog(this);
		dialog.setText("奖扣标准获取中");
		setSearchEvent();
		rl_edit_employee = (RelativeLayout) findViewById(R.id.rl_edit_employee);
		// The reviewer panel starts hidden; the more button, btn_cancel and tv_cancel flip it.
		isShow = false;
		setShow(isShow);
		edit_employee = (TextView) findViewById(R.id.edit_employee);
		del_employee = (TextView) findViewById(R.id.del_employee);
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(this);
		edit_employee.setOnClickListener(this);
		del_employee.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);
		// The reviewer request starts here, while the list request follows in onResume, so the two
		// responses can arrive in either order.
		getPeople();

	}

	/**
	 * description：得到默认审核人
	 *
	 */

	private void getPeople() {
		// Handles status codes as follows: 999 shows the re-login dialog; 1999 clears the stored
		// token, installs an empty SysToken and reports the message; 0 stores the reviewer ids and
		// names; anything else shows a toast. The failure path dismisses the shared loading
		// dialog, which the list request may be showing.
		YqApiClient apiClient = new YqApiClient();
		apiClient
				.getAwardAuditPeopleRead(new Callback<ReturnVo<AwardAuditPeopleRead>>() {
					@Override
					public void success(ReturnVo<AwardAuditPeopleRead> result,
							retrofit.client.Response response) {
						if (result.getStatusCode() == 999) {
							YqBizHelper.loginAgainDialog(
									EventManagerActivity.this,
									result.getMessage());
						} else if (result.getStatusCode() == 1999) {
							// 令牌过期
							clearTokenDb();
							YqApplication.setToken(new SysToken());
							setNotWork(result.getMessage(),
									EventManagerActivity.this);
						} else if (result != null
								&& result.getStatusCode() == 0) {
							operats = result.getData().getOperats();
							checkNames = result.getData().getCheckNames();
						} else {
							Toast.makeText(EventManagerActivity.this,
									"默认审核人失败！", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void failure(RetrofitError error) {
						dialog.dismiss();
						Toast.makeText(EventManagerActivity.this, "连接服务器出错",
								Toast.LENGTH_SHORT).show();
					}
				});

	}

	/**
	 * Filters on every keystroke. For example, with the query "ab", an inside type holding events
	 * "abc" and "xyz" becomes a copy of that type holding only "abc". Outside events also match on
	 * their remark. Copies are built so that vo and its lists keep their full contents for later
	 * searches.
	 */
	private void setSearchEvent() {
		et_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start,
					int before, int count) {
				List<JkType> new_njkTypes;
				List<JkEvent> n_list;
				String n_event;
				// The text is trimmed, so whitespace-only input is treated as empty and restores
				// the full lists.
				keyWords = charSequence.toString().trim();
				// While no data has loaded, vo is null and even a non-empty query takes the
				// restore branch, re-rendering whatever cached lists exist.
				if (keyWords.length() > 0 && vo != null) {
					new_njkTypes = new ArrayList<JkType>();

					if (vo.getNjkTypes() != null) {
						for (int j = 0; j < vo.getNjkTypes().size(); j++) {
							n_list = new ArrayList<JkEvent>();
							for (int k = 0; vo.getNjkTypes().get(j).getList() != null && k < vo.getNjkTypes().get(j)
									.getList().size(); k++) {
								n_event = vo.getNjkTypes().get(j).getList()
										.get(k).getEventname();
								// Plain case-sensitive substring match on the event name.
								int index = n_event.indexOf(keyWords);
								if (index >= 0) {
									n_list.add(vo.getNjkTypes().get(j).getList().get(k));
								}
							}
							// Types with no matching event are dropped entirely, so only groups
							// with hits are shown.
							if (n_list.size() > 0) {
								JkType new_Jktype = new JkType();
								new_Jktype.setOrgid(vo.getNjkTypes().get(j).getOrgid());
								new_Jktype.setIsrank(vo.getNjkTypes().get(j).getIsrank());
								new_Jktype.setJkname(vo.getNjkTypes().get(j).getJkname());
								new_Jktype.setJkparentid(vo.getNjkTypes().get(j).getJkparentid());
								new_Jktype.setJkParentName(vo.getNjkTypes().get(j).getJkParentName());
								new_Jktype.setJktypeid(vo.getNjkTypes().get(j).getJktypeid());
								new_Jktype.setList(n_list);
								new_njkTypes.add(new_Jktype);
							}
						}
						// keyWords was set above before this call, and the init methods copy it
						// onto every child, so the rows can highlight the match.
						initInsideData(new_njkTypes);
					}

					List<JkType> new_wjkTypes = new ArrayList<JkType>();
					if (vo.getWjkTypes() != null) {
						for (int j = 0; j < vo.getWjkTypes().size(); j++) {
							List<JkEvent> w_list = new ArrayList<JkEvent>();
							for (int k = 0; vo.getWjkTypes().get(j).getList() != null && k < vo.getWjkTypes().get(j).getList().size(); k++) {
								String w_event = vo.getWjkTypes().get(j).getList().get(k).getEventname();
								String r_event = vo.getWjkTypes().get(j).getList().get(k).getRemark();
								int index = w_event.indexOf(keyWords);
								// A null remark counts as no match, so such an event is kept only
								// when its name matches.
								int index1 = r_event == null ? -1 : r_event.indexOf(keyWords);
								if (index >= 0 || index1 >= 0) {
									w_list.add(vo.getWjkTypes().get(j).getList().get(k));
								}
							}
							if (w_list.size() > 0) {
								JkType new_Jktype = new JkType();
								new_Jktype.setOrgid(vo.getWjkTypes().get(j).getOrgid());
								new_Jktype.setIsrank(vo.getWjkTypes().get(j).getIsrank());
								new_Jktype.setJkname(vo.getWjkTypes().get(j).getJkname());
								new_Jktype.setJkparentid(vo.getWjkTypes().get(j).getJkparentid());
								new_Jktype.setJkParentName(vo.getWjkTypes().get(j).getJkParentName());
								new_Jktype.setJktypeid(vo.getWjkTypes().get(j).getJktypeid());
								new_Jktype.setList(w_list);
								new_wjkTypes.add(new_Jktype);
							}
						}
						initOutsideData(new_wjkTypes);
					}

					// getGroupCount follows the current tab, so only that tab's filtered groups
					// are expanded to reveal their hits.
					int count2 = adapter.getGroupCount();
					for (int j = 0; j < count2; j++) {
						evChoLstView.expandGroup(j);
					}
				} else {
					initInsideData(njkTypes);
					initOutsideData(wjkTypes);

					int count2 = adapter.getGroupCount();
					for (int j = 0; j < count2; j++) {
						evChoLstView.collapseGroup(j);
					}
				}

				if (charSequence.toString().trim().length() > 0) {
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
	 * Sends searchStr inside a JkApply and shows the loading dialog, which every response branch
	 * dismisses. On status 0, the lists are taken from the result with null replaced by empty
	 * lists, so the init methods and the search can iterate them without null checks.
	 */
	private void getJkTypeResult(String searchStr) {
		dialog.show();
		YqApiClient apiClient = new YqApiClient();
		jkApply = new JkApply();
		jkApply.setSearchStr(searchStr);

		apiClient.getJkTypeResult(jkApply, new Callback<ReturnVo<JkTypeResultVo>>() {
			@Override
			public void success(ReturnVo<JkTypeResultVo> result, retrofit.client.Response response) {
				if (result.getStatusCode() == 999) {
					dialog.dismiss();
					YqBizHelper.loginAgainDialog(EventManagerActivity.this, result.getMessage());
				} else if (result.getStatusCode() == 1999) {
					// 令牌过期
					clearTokenDb();
					YqApplication.setToken(new SysToken());
					dialog.dismiss();
					setNotWork(result.getMessage(), EventManagerActivity.this);
				} else if (result != null && result.getStatusCode() == 0) {
					// Marks the list as loaded so that later onResume calls skip the fetch.
					TOREFRESH = 1;
					vo = result.getData();
					njkTypes = vo.getNjkTypes() != null ? vo.getNjkTypes() : new ArrayList<JkType>();
					wjkTypes = vo.getWjkTypes() != null ? vo.getWjkTypes() : new ArrayList<JkType>();
					// If the search box already holds text, these calls show the full lists while
					// keyWords still drives highlighting, until the text changes again.
					initInsideData(njkTypes);
					initOutsideData(wjkTypes);
					dialog.dismiss();
				} else {
					dialog.dismiss();
					Toast.makeText(EventManagerActivity.this, "列表获取出错", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void failure(RetrofitError error) {
				dialog.dismiss();
				Toast.makeText(EventManagerActivity.this, "连接服务器出错", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Replaces the default bar with a custom view; the back button is always wired, while the more
	 * button is shown and clickable only when the permission check returns false.
	 */
	private void configActionBar() {
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setCustomView(R.layout.action_bar_message);

		TextView actionBarTitle = (TextView) actionbar.getCustomView()
				.findViewById(R.id.msgActionBarLabTitle);
		actionBarTitle.setText("奖扣标准");
		if (!DbManager.getInstance().getPermission(true).isScore_myScore()) {
			actionbar.getCustomView().findViewById(R.id.msgActionBarBoxMore)
					.setVisibility(View.VISIBLE);
			actionbar.getCustomView().findViewById(R.id.msgActionBarBoxMore)
					.setOnClickListener(this);
		}
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack)
				.setOnClickListener(this);
	}

	/**
	 * Builds one GroupItem per JkType and one type-0 ChildItem per JkEvent, using the parameter
	 * rather than the field of the same name. A type with a null event list becomes an empty
	 * group. The shared list is cleared and refilled before the adapter is notified.
	 */
	private void initInsideData(List<JkType> njkTypes) {
		insideListItems.clear();
		List<GroupItem> groupList = new ArrayList<GroupItem>();

		List<ChildItem> childlist;
		JkType jkType;
		JkEvent jKevent;
		for (int i = 0; i < njkTypes.size(); i++) {
			jkType = njkTypes.get(i);
			GroupItem groupItem = new GroupItem();
			groupItem.type = 0;
			groupItem.title = jkType.getJkname();
			groupItem.jktypeid = jkType.getJktypeid();
			groupItem.jktype = jkType;

			childlist = new ArrayList<ChildItem>();
			List<JkEvent> eventList = jkType.getList();
			if (eventList != null) {
				for (int r = 0; r < eventList.size(); r++) {
					ChildItem childItem = new ChildItem();
					jKevent = eventList.get(r);
					childItem.type = 0;
					childItem.title = jKevent.getEventname();
					childItem.eventId = jKevent.getEventid();
					childItem.scoretype = jKevent.getScoretype();
					childItem.jkEvent = jKevent;
					childItem.keywords = keyWords;
					childlist.add(childItem);
				}
			}
			groupItem.childList = childlist;
			groupList.add(groupItem);
		}
		insideListItems.addAll(groupList);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Same conversion as initInsideData, applied to the outside list and with an optional extra
	 * child per group.
	 */
	private void initOutsideData(List<JkType> wjkTypes) {
		outsideListItems.clear();
		List<GroupItem> groupList = new ArrayList<GroupItem>();

		List<ChildItem> childlist;
		JkType jkType;
		JkEvent jKevent;
		for (int i = 0; i < wjkTypes.size(); i++) {
			jkType = wjkTypes.get(i);
			GroupItem groupItem = new GroupItem();
			groupItem.type = 0;
			groupItem.title = jkType.getJkname();
			groupItem.jktypeid = jkType.getJktypeid();
			groupItem.jktype = jkType;

			childlist = new ArrayList<ChildItem>();
			List<JkEvent> eventList = jkType.getList();
			if (eventList != null) {
				for (int r = 0; r < eventList.size(); r++) {
					ChildItem childItem = new ChildItem();

					jKevent = eventList.get(r);
					childItem.type = 0;
					childItem.title = jKevent.getEventname();
					childItem.scoretype = jKevent.getScoretype();
					childItem.eventId = jKevent.getEventid();
					childItem.jkEvent = jKevent;
					childItem.keywords = keyWords;
					childlist.add(childItem);
				}
			}

			// The custom child carries no eventId, scoretype or jkEvent; its null scoretype makes
			// getChildView label it with the deduction text, and tapping it passes a null eventid.
			if (isRewardArrival) {
				ChildItem defindChildItem = new ChildItem();
				defindChildItem.type = 2;
				defindChildItem.title = "自定义";
				childlist.add(defindChildItem);
			}

			groupItem.childList = childlist;
			groupList.add(groupItem);
		}

		outsideListItems.addAll(groupList);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.msgActionBarBoxBack:
			finish();
			break;
		// Toggles the reviewer panel; btn_cancel and tv_cancel do the same.
		case R.id.msgActionBarBoxMore:
			if (isShow) {
				isShow = false;
			} else {
				isShow = true;
			}
			setShow(isShow);
			break;

		// setText("") fires the TextWatcher, which with empty text restores the full lists and
		// collapses the groups; the calls that follow rebuild the same rows again.
		case R.id.search_img_deltext:
			et_search.setText("");
			initInsideData(njkTypes);
			initOutsideData(wjkTypes);

			break;
		// Shows the placeholder row again over the search field, resets the lists to their
		// unfiltered state, collapses all groups and hides the keyboard.
		case R.id.text_search_cancel:
			table_before_search.setVisibility(View.VISIBLE);

			et_search.setText("");
			initInsideData(njkTypes);
			initOutsideData(wjkTypes);

			int count2 = adapter.getGroupCount();
			for (int j = 0; j < count2; j++) {
				evChoLstView.collapseGroup(j);
			}

			closeKeyboard();
			break;
		// Hides the placeholder row to uncover the search field and opens the keyboard on it.
		case R.id.table_before_search:
			table_before_search.setVisibility(View.GONE);
			showKeyboard(et_search);
			break;
		case R.id.btn_cancel:
			if (isShow) {
				isShow = false;
			} else {
				isShow = true;
			}
			setShow(isShow);
			break;
		// Opens the edit screen in mode 0 with the current reviewers; the extras are null if
		// getPeople has not answered yet.
		case R.id.edit_employee:
			// 修改默认审核人
			Intent intent = new Intent(EventManagerActivity.this,
					EditAwardCriteriaActivity.class);
			intent.putExtra("type", 0);
			intent.putExtra("operats", operats);
			intent.putExtra("checkNames", checkNames);
			startActivity(intent);
			isShow = false;
			setShow(isShow);
			break;
		case R.id.del_employee:
			// 选择审核人
			isShow = false;
			setShow(isShow);
			Intent intent1 = new Intent(EventManagerActivity.this,
					AwardAuditPeopleChooseActivity.class);
			startActivity(intent1);
			break;
		case R.id.tv_cancel:
			if (isShow) {
				isShow = false;
			} else {
				isShow = true;
			}
			setShow(isShow);
			break;
		// kind is changed before notifyDataSetChanged, so the adapter immediately serves the
		// inside list; the collapse loop then runs over the inside tab's group count.
		case R.id.evChoBoxInside:
			evChoLabInside.setTextColor(getResources().getColor(
					R.color.text_blue));
			evChoSplitInside.setBackgroundResource(R.drawable.underline_blue);
			evChoLabOutside.setTextColor(getResources().getColor(
					R.color.normal_font));
			evChoSplitOutside.setBackgroundResource(R.drawable.underline_gray);

			kind = "inside";
			adapter.notifyDataSetChanged();

			int count1 = adapter.getGroupCount();
			for (int j = 0; j < count1; j++) {
				evChoLstView.collapseGroup(j);
			}
			break;
		// Mirror of the inside case: it swaps the underline and colours, points the adapter at the
		// outside rows and opens that tab fully collapsed.
		case R.id.evChoBoxOutside:
			evChoLabInside.setTextColor(getResources().getColor(
					R.color.normal_font));
			evChoSplitInside.setBackgroundResource(R.drawable.underline_gray);
			evChoLabOutside.setTextColor(getResources().getColor(
					R.color.text_blue));
			evChoSplitOutside.setBackgroundResource(R.drawable.underline_blue);

			kind = "outside";
			adapter.notifyDataSetChanged();

			int count = adapter.getGroupCount();
			for (int j = 0; j < count; j++) {
				evChoLstView.collapseGroup(j);
			}
			break;
		// Reports RESULT_CANCELED to any caller that started this screen for a result.
		case R.id.evChoBtnCancel:
			this.setResult(RESULT_CANCELED);
			this.finish();
			break;
		case R.id.evChoBtnSubmit:

			break;
		}
	}

	/**
	 * description：默认审核人是否显示
	 *
	 */
	private void setShow(boolean isShow) {
		// Uses GONE rather than INVISIBLE, so the hidden panel takes no layout space.
		if (isShow) {
			rl_edit_employee.setVisibility(View.VISIBLE);
		} else {
			rl_edit_employee.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Positions come from the currently shown tab, so kind must select the same list the
		// adapter served. The custom EditText also calls this method directly with null views,
		// which is harmless because only the positions are read. Returning true consumes the
		// click.
		if (kind.equals("inside")) {
			/* 内部事件 */
			Intent intent = new Intent(EventManagerActivity.this,
					EditAwardCriteriaActivity.class);
			intent.putExtra("type", 1);
			intent.putExtra("eventid", insideListItems.get(groupPosition).childList.get(childPosition).eventId);
			startActivity(intent);
		} else {
			/* 外部事件 */
			Intent intent = new Intent(EventManagerActivity.this,
					EditAwardCriteriaActivity.class);
			intent.putExtra("type", 1);
			intent.putExtra("eventid", outsideListItems.get(groupPosition).childList.get(childPosition).eventId);
			startActivity(intent);
		}
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loads the full list with an empty search string only until one load has succeeded.
		if (TOREFRESH == 0) {
			getJkTypeResult("");
		}
	}

	/**
	 * One row per event type, with its events in childList; childChkCount selects the blue title
	 * colour in getGroupView.
	 */
	private class GroupItem {
		public String title;
		public List<ChildItem> childList;
		public boolean checked;
		public int type;
		public YqPointEvent entity;
		public String jktypeid;
		public JkType jktype;
		boolean childChkCount = false;
	}

	/**
	 * One row per event; type 0 is a normal event shown as a label, and type 2 is the editable
	 * custom entry. keywords holds the search text at build time, for highlighting.
	 */
	private class ChildItem {
		public String title;
		public String scoretype;
		public String keywords;
		public String eventId;
		public boolean checked;
		public int type;
		public YqPointEvent entity;
		public JkEvent jkEvent;
	}

	/**
	 * Every accessor branches on kind, so switching tabs needs only a notifyDataSetChanged.
	 */
	private class ExpandableListAdapter extends BaseExpandableListAdapter {
		private LayoutInflater mInflater;

		public ExpandableListAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		public int getGroupCount() {
			return kind.equals("inside") ? insideListItems.size()
					: outsideListItems.size();
		}

		public int getChildrenCount(int groupPosition) {
			GroupItem group;
			if (kind.equals("inside")) {
				group = insideListItems.get(groupPosition);
			} else {
				group = outsideListItems.get(groupPosition);
			}
			return group.childList.size();
		}

		public Object getGroup(int groupPosition) {
			Object obj;
			if (kind.equals("inside")) {
				obj = insideListItems.get(groupPosition);
			} else {
				obj = outsideListItems.get(groupPosition);
			}
			return obj;
		}

		public Object getChild(int groupPosition, int childPosition) {
			GroupItem group;
			if (kind.equals("inside")) {
				group = insideListItems.get(groupPosition);
			} else {
				group = outsideListItems.get(groupPosition);
			}
			return group.childList.get(childPosition);
		}

		/**
		 * Ids are plain positions and hasStableIds returns false, so ids do not survive list
		 * rebuilds.
		 */
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		public boolean hasStableIds() {
			return false;
		}

		// 父Item
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			// Uses the view-holder pattern: a recycled row keeps its looked-up views in its tag,
			// so findViewById runs only when a row is first inflated.
			ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.item_view_expandable_event, null);
				holder = new ViewHolder();
				holder.itemEventLabTime = (TextView) convertView
						.findViewById(R.id.itemEventLabTime);
				holder.itemEventImg = (ImageView) convertView
						.findViewById(R.id.itemEventImg);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// 得到父Item
			GroupItem item;
			if (kind.equals("inside")) {
				item = insideListItems.get(groupPosition);
			} else {
				item = outsideListItems.get(groupPosition);
			}

			holder.itemEventLabTime.setText(item.title);
			if (item.childChkCount) {
				holder.itemEventLabTime.setTextColor(getResources().getColor(
						R.color.text_blue));
			} else {
				holder.itemEventLabTime.setTextColor(getResources().getColor(
						R.color.black));
			}
			// The arrow icon tracks the expanded state that the list view passes in.
			if (isExpanded) {
				holder.itemEventImg.setBackgroundResource(R.drawable.down_arrow);
			} else {
				holder.itemEventImg.setBackgroundResource(R.drawable.right_arraw);
			}
			return convertView;
		}

		// 子Item
		public View getChildView(final int groupPosition,
				final int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {
			// 子Item布局
			SubViewHolder holder;
			// Recycled rows keep a SubViewHolder in their tag, including the last TextWatcher
			// attached to the custom field.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_view_expandable_sub_defind_event_manger, null);
				holder = new SubViewHolder();
				holder.itemSubEventLabName = (TextView) convertView.findViewById(R.id.itemSubEventLabName);
				holder.score_type = (TextView) convertView.findViewById(R.id.score_type);
				holder.itemSubEventImg = (ImageView) convertView.findViewById(R.id.itemSubEventImg);
				holder.itemSubEventDefind = (EditText) convertView.findViewById(R.id.itemSubEventDefind);
				convertView.setTag(holder);
			} else {
				holder = (SubViewHolder) convertView.getTag();
			}
			GroupItem group;
			if (kind.equals("inside")) {
				group = insideListItems.get(groupPosition);
			} else {
				group = outsideListItems.get(groupPosition);
			}
			// 得到子Item
			final ChildItem item = group.childList.get(childPosition);
			if (item != null) {
				// Only the string "1" is shown as a reward; any other value, including null, is
				// shown as a deduction.
				if ("1".equals(item.scoretype)) {
					holder.score_type.setText("奖分");
					holder.score_type
							.setTextColor(getResources().getColor(R.color.c23ae51));
				} else {
					holder.score_type.setText("扣分");
					holder.score_type
							.setTextColor(getResources().getColor(R.color.ce30404));
				}
			}
			switch (item.type) {
			case 0:
				holder.itemSubEventLabName.setVisibility(View.VISIBLE);
				holder.itemSubEventDefind.setVisibility(View.INVISIBLE);
				// Colours only the first occurrence. For example, the title "abcab" with keyword
				// "ab" gives fstart 0 and fend 2. The title "xyz" with the same keyword gives
				// fstart -1, so the plain title is used. Outside events matched only by their
				// remark fall into that plain case.
				if (item.keywords != null && !item.keywords.equals("")) {
					int fstart = item.title.indexOf(item.keywords);
					int fend = fstart + item.keywords.length();

					SpannableStringBuilder style = new SpannableStringBuilder(
							item.title);
					if (fstart >= 0 && fend > 0) {
						style.setSpan(new ForegroundColorSpan(Color.CYAN),fstart, fend,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
						holder.itemSubEventLabName.setText(style);
					} else {
						holder.itemSubEventLabName.setText(item.title);
					}
				} else {
					holder.itemSubEventLabName.setText(item.title);
				}

				// checked switches the title to blue and shows the tick image; unchecked rows are
				// reset to black explicitly because rows are recycled.
				if (item.checked) {
					holder.itemSubEventLabName.setTextColor(getResources()
							.getColor(R.color.text_blue));

					holder.itemSubEventImg.setVisibility(View.VISIBLE);
				} else {
					holder.itemSubEventLabName.setTextColor(getResources()
							.getColor(R.color.black));

					holder.itemSubEventImg.setVisibility(View.INVISIBLE);
				}
				break;
			// The custom entry shows an EditText in place of the label. Clicking it while
			// unchecked routes through onChildClick with null views and the captured positions.
			case 2:
				holder.itemSubEventLabName.setVisibility(View.INVISIBLE);
				holder.itemSubEventDefind.setVisibility(View.VISIBLE);
				holder.itemSubEventDefind
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								if (!item.checked) {
									onChildClick(null, null, groupPosition,
											childPosition, 0);
								}
							}
						});
				holder.itemSubEventDefind.setHint(item.title);
				// The watcher reads the item from the view's current tag rather than from a
				// captured variable, so typing updates whichever item the row is bound to now.
				holder.itemSubEventDefind.setTag(item);
				final EditText itemSubEventDefind = holder.itemSubEventDefind;

				// A recycled row still carries the watcher from its previous binding, so that
				// watcher is removed before a new one is added; otherwise one row would have
				// several watchers attached.
				if (holder.textWatcher != null) {
					holder.itemSubEventDefind.removeTextChangedListener(holder.textWatcher);
				}
				holder.textWatcher = new TextWatcher() {
							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
							}
							@Override
							public void beforeTextChanged(CharSequence s,
									int start, int count, int after) {
							}

							@Override
							public void afterTextChanged(Editable s) {
								String t = s.toString();
								ChildItem item = (ChildItem) itemSubEventDefind
										.getTag();
								// Typed text overwrites title, which setHint above also uses, so a
								// rebound row shows the typed text as its hint. The next
								// initOutsideData run creates fresh custom items and loses the
								// text.
								item.title = t;// 保存改变后的值到数据源
							}
						};
				holder.itemSubEventDefind.addTextChangedListener(holder.textWatcher);
				// The field accepts focus and typing only while the item is checked; otherwise it
				// is greyed out and unfocusable.
				if (item.checked) {
					holder.itemSubEventDefind.setFocusable(true);
					holder.itemSubEventDefind.setFocusableInTouchMode(true);
					holder.itemSubEventDefind.setTextColor(getResources().getColor(R.color.black));
					holder.itemSubEventImg.setVisibility(View.VISIBLE);
				} else {
					holder.itemSubEventDefind.setFocusable(false);
					holder.itemSubEventDefind.setFocusableInTouchMode(false);
					holder.itemSubEventDefind.setTextColor(getResources().getColor(R.color.hint_color));
					holder.itemSubEventImg.setVisibility(View.INVISIBLE);
				}

				break;
			default:
				break;
			}
			return convertView;
		}

		/**
		 * Children must be selectable, or the list view would not deliver child clicks to
		 * onChildClick.
		 */
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		class ViewHolder {
			private TextView itemEventLabTime;
			private ImageView itemEventImg;
		}

		class SubViewHolder {
			private TextView itemSubEventLabName;
			private EditText itemSubEventDefind;
			private TextView score_type;
			private ImageView itemSubEventImg;
			/**
			 * Kept so that the next binding of this recycled row can detach the previous watcher.
			 */
			private TextWatcher textWatcher;
		}
	}
}
