/*
 * Shows two server-supplied catalogs of award and deduction standards, an inside list and an
 * outside list, in one expandable list, with the kind field deciding which list every adapter
 * method reads. getJkTypeResult loads both catalogs into vo, njkTypes and wjkTypes, and
 * initInsideData and initOutsideData turn a list of JkType into GroupItem and ChildItem rows
 * before notifying the adapter. Typing in the search box builds filtered copies of vo's types and
 * expands every group; clearing it restores the full lists and collapses them. Tapping an event
 * opens EditAwardCriteriaActivity with its event id, and a toggled panel leads to reviewer editing
 * using operats and checkNames fetched by getPeople.
 */
package com.mivara.app.a.score.jkstandard.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.score.jkstandard.activity.AwardAuditPeopleChooseActivity;
import com.mivara.app.a.score.jkstandard.activity.EditAwardCriteriaActivity;
import com.mivara.app.a.score.jkstandard.entity.AwardAuditPeopleRead;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.JkApply;
import com.mivara.app.a.yiqi.entity.JkEvent;
import com.mivara.app.a.yiqi.entity.JkType;
import com.mivara.app.a.yiqi.entity.JkTypeResultVo;
import com.mivara.app.a.yiqi.entity.SysToken;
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
import retrofit.client.Response;

public class PrizeBuckleStandardFragment extends Fragment implements
		View.OnClickListener, ExpandableListView.OnChildClickListener {
	/**
	 * Rows shown while kind is "inside"; initInsideData clears and refills this same list object,
	 * so the adapter keeps reading a live reference.
	 */
	List<GroupItem> insideListItems = new ArrayList<GroupItem>();
	List<GroupItem> outsideListItems = new ArrayList<GroupItem>();
	/**
	 * Full, unfiltered type lists from the last successful load; clearing or cancelling a search
	 * rebuilds rows from these. They start empty, so a reset before any load yields zero groups.
	 */
	List<JkType> njkTypes = new ArrayList<JkType>();
	List<JkType> wjkTypes = new ArrayList<JkType>();
	/**
	 * Data of the last successful load; the search filters read from it and skip filtering while
	 * it is null.
	 */
	private JkTypeResultVo vo;
	/**
	 * Every adapter method and onChildClick compare this with "inside"; any other value means the
	 * outside list is used.
	 */
	String kind = "inside";
	private TextView evChoLabInside;
	private ViewGroup evChoSplitInside;
	private TextView evChoLabOutside;
	private ViewGroup evChoSplitOutside;
	private ExpandableListView evChoLstView;
	private ExpandableListAdapter adapter;
	private EditText et_search;
	private TextView tv_cancel;
	private Button btn_cancel;
	private RelativeLayout rl_edit_employee;// 编辑审核人布局
	/**
	 * Whether the reviewer editing panel is visible; each toggle writes it and then passes it to
	 * setShow.
	 */
	private boolean isShow;
	private View v;

	private TextView edit_employee;// 编辑审核人
	private TextView del_employee;// 删除审核人

	private ImageView search_img_deltext;
	private TableRow table_before_search;
	private TextView text_search_cancel;
	private boolean isSearch = false;
	/**
	 * Trimmed search text; each row built afterwards stores it so getChildView can highlight it.
	 * It is null until the first text change.
	 */
	private String keyWords;
	/**
	 * When true, initOutsideData appends a type-2 custom row to the end of every outside group.
	 */
	private boolean isRewardArrival;
	/**
	 * Static, so its value is shared by every instance: 0 makes onResume load the list, and a
	 * successful load sets it to 1 so later resumes skip the request while it stays 1.
	 */
	public static int TOREFRESH = 0;
	private JkApply jkApply;
	/**
	 * Progress hint shown by getJkTypeResult; each of that request's result paths dismisses it.
	 */
	private HintDialog dialog;
	private Context context;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept for the toasts shown inside the network callbacks.
		context = getActivity();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		// The root is kept in v because init looks up every child view through it.
		v = inflater.inflate(R.layout.activity_event_manger, container, false);
		init();

		return v;
	}

	@Override
	public void onResume() {
		super.onResume();

		// init reset the flag to 0, so the first resume after a view is created always loads the
		// catalogs with an empty search string.
		if (TOREFRESH == 0) {
			getJkTypeResult("");
		}

	}


	/**
	 * Binds views and listeners and creates the adapter before any data arrives, so the first
	 * layout has zero groups. Resetting TOREFRESH here makes the following onResume load data; the
	 * dialog must exist before that call because getJkTypeResult shows it. getPeople starts the
	 * reviewer request in parallel with the list load.
	 */
	public void init() {
		TOREFRESH = 0;
		evChoLabInside = (TextView) v.findViewById(R.id.evChoLabInside);
		evChoSplitInside = (ViewGroup) v.findViewById(R.id.evChoSplitInside);
		evChoLabOutside = (TextView) v.findViewById(R.id.evChoLabOutside);
		evChoSplitOutside = (ViewGroup) v.findViewById(R.id.evChoSplitOutside);
		evChoLstView = (ExpandableListView) v.findViewById(R.id.evChoLstView);
		et_search = (EditText) v.findViewById(R.id.et_award_search);
		search_img_deltext = (ImageView) v.findViewById(R.id.search_img_deltext);
		table_before_search = (TableRow) v.findViewById(R.id.table_before_search);
		text_search_cancel = (TextView) v.findViewById(R.id.text_search_cancel);

		v.findViewById(R.id.evChoBtnCancel).setOnClickListener(this);
		v.findViewById(R.id.evChoBtnSubmit).setOnClickListener(this);
		v.findViewById(R.id.evChoBoxInside).setOnClickListener(this);
		v.findViewById(R.id.evChoBoxOutside).setOnClickListener(this);
		v.findViewById(R.id.search_img_deltext).setOnClickListener(this);
		v.findViewById(R.id.table_before_search).setOnClickListener(this);
		v.findViewById(R.id.text_search_cancel).setOnClickListener(this);
		// The adapter must exist before any init*Data call, since both end with
		// notifyDataSetChanged on it.
		adapter = new ExpandableListAdapter(getActivity());
		evChoLstView.setAdapter(adapter);
		evChoLstView.setOnChildClickListener(this);
		dialog = new HintDialog(getActivity());
		dialog.setText("奖扣标准获取中");
		setSearchEvent();
		// The panel starts hidden; isShow and the layout visibility are kept in step through
		// setShow.
		rl_edit_employee = (RelativeLayout) v.findViewById(R.id.rl_edit_employee);
		isShow = false;
		setShow(isShow);
		edit_employee = (TextView) v.findViewById(R.id.edit_employee);
		del_employee = (TextView) v.findViewById(R.id.del_employee);
		tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
		btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(this);
		edit_employee.setOnClickListener(this);
		del_employee.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);

		getPeople();


	}

	/**
	 * Reviewer data passed as extras to the editor; both stay null until getPeople succeeds.
	 */
	private String operats, checkNames;

	private void getPeople() {
		YqApiClient apiClient = new YqApiClient();

		// Status 999 asks the user to log in again; 1999 clears the stored token, installs an
		// empty SysToken and shows the server message; 0 stores the two reviewer strings; any
		// other status shows a toast. A network failure also dismisses the shared progress dialog.
		apiClient.getAwardAuditPeopleRead(new retrofit.Callback<ReturnVo<AwardAuditPeopleRead>>() {
			@Override
			public void success(ReturnVo<AwardAuditPeopleRead> awardAuditPeopleReadReturnVo, Response arg1) {
				if (awardAuditPeopleReadReturnVo.getStatusCode() == 999) {
					YqBizHelper.loginAgainDialog(PrizeBuckleStandardFragment.this.getActivity(), awardAuditPeopleReadReturnVo.
							getMessage());
				} else if (awardAuditPeopleReadReturnVo.getStatusCode() == 1999) {
					YqBizHelper.clearTokenDb();
					YqApplication.setToken(new SysToken());
					YqBizHelper.setNotWork(awardAuditPeopleReadReturnVo.getMessage(),
							PrizeBuckleStandardFragment.this.getActivity());
				} else if (awardAuditPeopleReadReturnVo != null && awardAuditPeopleReadReturnVo.getStatusCode() == 0) {
					operats = awardAuditPeopleReadReturnVo.getData().getOperats();
					checkNames = awardAuditPeopleReadReturnVo.getData().getCheckNames();

				} else {
					Toast.makeText(context, "默认审核人失败！", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void failure(RetrofitError arg0) {
				dialog.dismiss();
				Toast.makeText(context, "连接服务器出错", Toast.LENGTH_SHORT).show();
			}
		});
	}

	// 设置搜索框输入监听，按关键字过滤列表
	private void setSearchEvent() {
		// Filtering runs on every text change. For each inside type it keeps events whose name
		// contains the keyword, and for outside types events whose name or remark contains it,
		// using a case-sensitive indexOf. A type with no matches is dropped, and a kept type is
		// copied into a new JkType with the same ids and names but only the matches, so vo itself
		// is not altered. Example: keyword "late", type A with events "late arrival" and "early
		// leave", type B with none: the result holds one copy of A with one event.
		et_search.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				keyWords = s.toString().trim();
				if (keyWords.length() > 0) {
					List<JkType> new_njkTypes = new ArrayList<JkType>();
					if (vo != null && vo.getNjkTypes() != null) {
						for (int j = 0; j < vo.getNjkTypes().size(); j++) {
							List<JkEvent> new_list = new ArrayList<>();
							for (int i = 0; vo.getNjkTypes().get(j).getList() != null && i < vo.getNjkTypes().get(j).getList().size(); i++) {
								String event = vo.getNjkTypes().get(j).getList().get(i).getEventname();
								int returnVale = event.indexOf(keyWords);
								if (returnVale >= 0) {
									new_list.add(vo.getNjkTypes().get(j).getList().get(i));
								}
							}
							if (new_list.size() > 0) {
								JkType new_Jktype = new JkType();
								new_Jktype.setOrgid(vo.getNjkTypes().get(j).getOrgid());
								new_Jktype.setIsrank(vo.getNjkTypes().get(j).getIsrank());
								new_Jktype.setJkname(vo.getNjkTypes().get(j).getJkname());
								new_Jktype.setJkparentid(vo.getNjkTypes().get(j).getJkparentid());
								new_Jktype.setJkParentName(vo.getNjkTypes().get(j).getJkParentName());
								new_Jktype.setJktypeid(vo.getNjkTypes().get(j).getJktypeid());
								new_Jktype.setList(new_list);
								new_njkTypes.add(new_Jktype);
							}
						}
						// keyWords was set above, so every rebuilt row carries the keyword for
						// highlighting.
						initInsideData(new_njkTypes);
					}

					List<JkType> new_wjkTypes = new ArrayList<JkType>();
					if (vo != null && vo.getWjkTypes() != null) {
						for (int j = 0; j < vo.getWjkTypes().size(); j++) {
							List<JkEvent> new_list = new ArrayList<>();
							for (int i = 0; vo.getWjkTypes().get(j).getList() != null && i < vo.getWjkTypes().get(j).getList().size(); i++) {
								String event = vo.getWjkTypes().get(j).getList().get(i).getEventname();
								String remark = vo.getWjkTypes().get(j).getList().get(i).getRemark();
								int returnVale = event.indexOf(keyWords);
								int returnVale1 = remark.indexOf(keyWords);
								if (returnVale >= 0 || returnVale1 >= 0) {
									new_list.add(vo.getWjkTypes().get(j).getList().get(i));
								}
							}
							if (new_list.size() > 0) {
								JkType new_Jktype = new JkType();
								new_Jktype.setOrgid(vo.getWjkTypes().get(j).getOrgid());
								new_Jktype.setIsrank(vo.getWjkTypes().get(j).getIsrank());
								new_Jktype.setJkname(vo.getWjkTypes().get(j).getJkname());
								new_Jktype.setJkparentid(vo.getWjkTypes().get(j).getJkparentid());
								new_Jktype.setJkParentName(vo.getWjkTypes().get(j).getJkParentName());
								new_Jktype.setJktypeid(vo.getWjkTypes().get(j).getJktypeid());
								new_Jktype.setList(new_list);
								new_wjkTypes.add(new_Jktype);
							}
						}
						initOutsideData(new_wjkTypes);
					}

					// getGroupCount follows kind, so this expands every group of the tab currently
					// shown, making all matches visible at once.
					int groupCount = adapter.getGroupCount();
					for (int i = 0; i < groupCount; i++) {
						evChoLstView.expandGroup(i);
					}
				} else {
					// Empty text restores the full lists; keyWords is now empty, so rows are built
					// without highlighting.
					initInsideData(njkTypes);
					initOutsideData(wjkTypes);
					int groupCount = adapter.getGroupCount();
					for (int i = 0; i < groupCount; i++) {
						evChoLstView.collapseGroup(i);
					}
				}

				// The clear icon is shown only while the trimmed text is non-empty.
				if (s.toString().trim().length() > 0) {
					search_img_deltext.setVisibility(View.VISIBLE);
				} else {
					search_img_deltext.setVisibility(View.GONE);
				}
			}

			public void afterTextChanged(Editable s) {

			}
		});
	}

	String event = "";

	/**
	 * searchStr travels to the server in a JkApply; onResume passes an empty string. Status
	 * handling matches getPeople, except every path also dismisses the progress dialog.
	 */
	private void getJkTypeResult(String searchStr) {
		dialog.show();
		YqApiClient apiClient = new YqApiClient();
		jkApply = new JkApply();
		jkApply.setSearchStr(searchStr);
		apiClient.getJkTypeResult(jkApply, new Callback<ReturnVo<JkTypeResultVo>>() {
			@Override
			public void success(ReturnVo<JkTypeResultVo> vo, Response arg1) {
				if (vo.getStatusCode() == 999) {
					dialog.dismiss();
					YqBizHelper.loginAgainDialog(PrizeBuckleStandardFragment.this.getActivity(), vo.getMessage());
				} else if (vo.getStatusCode() == 1999) {
					dialog.dismiss();
					YqBizHelper.clearTokenDb();
					YqApplication.setToken(new SysToken());
					YqBizHelper.setNotWork(vo.getMessage(), PrizeBuckleStandardFragment.this.getActivity());
				} else if (vo != null && vo.getStatusCode() == 0) {
					// Marks the data as loaded so later onResume calls do not repeat the request.
					TOREFRESH = 1;
					PrizeBuckleStandardFragment.this.vo = vo.getData();

					// The fields now hold the response's own lists, which later serve as the
					// unfiltered source for search resets.
					njkTypes = PrizeBuckleStandardFragment.this.vo.getNjkTypes();
					wjkTypes = PrizeBuckleStandardFragment.this.vo.getWjkTypes();
					initInsideData(njkTypes);
					initOutsideData(wjkTypes);

					dialog.dismiss();
				} else {
					dialog.dismiss();
					Toast.makeText(context, "列表获取出错", Toast.LENGTH_SHORT).show();
				}

			}

			@Override
			public void failure(RetrofitError arg0) {
				// 关闭Dialog
				dialog.dismiss();
				Toast.makeText(context, "连接服务器出错", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Clearing and then refilling insideListItems keeps the list object the adapter reads. Each
	 * JkType becomes one group and each of its events a type-0 child; a type whose event list is
	 * null becomes a group with an empty childList, so childList is never null. An empty input
	 * yields zero groups.
	 */
	private void initInsideData(List<JkType> njkTypes) {
		insideListItems.clear();
		List<GroupItem> groupList = new ArrayList<GroupItem>();
		for (int i = 0; i < njkTypes.size(); i++) {
			JkType jkType = njkTypes.get(i);
			GroupItem groupItem = new GroupItem();
			groupItem.type = 0;
			groupItem.title = jkType.getJkname();
			groupItem.jktypeid = jkType.getJktypeid();
			groupItem.jktype = jkType;

			List<ChildItem> childlist = new ArrayList<PrizeBuckleStandardFragment.ChildItem>();
			List<JkEvent> eventList = jkType.getList();
			if (eventList != null) {
				for (int r = 0; r < eventList.size(); r++) {
					ChildItem childItem = new ChildItem();
					JkEvent jKevent = eventList.get(r);
					childItem.type = 0;
					childItem.title = jKevent.getEventname();
					childItem.eventId = jKevent.getEventid();
					childItem.scoretype = jKevent.getScoretype();
					childItem.jkEvent = jKevent;
					// The keyword is copied at build time, so a row keeps the keyword that was
					// current when the list was rebuilt.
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
	 * Same construction as initInsideData for the outside list, plus an optional trailing custom
	 * row per group.
	 */
	private void initOutsideData(List<JkType> wjkTypes) {
		outsideListItems.clear();
		List<GroupItem> groupList = new ArrayList<GroupItem>();
		for (int i = 0; i < wjkTypes.size(); i++) {
			JkType jkType = wjkTypes.get(i);
			GroupItem groupItem = new GroupItem();
			groupItem.type = 0;
			groupItem.title = jkType.getJkname();
			groupItem.jktypeid = jkType.getJktypeid();
			groupItem.jktype = jkType;
			List<ChildItem> childlist = new ArrayList<PrizeBuckleStandardFragment.ChildItem>();
			List<JkEvent> eventList = jkType.getList();
			if (eventList != null) {
				for (int r = 0; r < eventList.size(); r++) {
					ChildItem childItem = new ChildItem();
					JkEvent jKevent = eventList.get(r);
					childItem.type = 0;
					childItem.title = jKevent.getEventname();
					childItem.scoretype = jKevent.getScoretype();
					childItem.eventId = jKevent.getEventid();
					childItem.jkEvent = jKevent;
					childItem.keywords = keyWords;
					childlist.add(childItem);

				}
			}

			// Added after the real events so it is always the last child of its group.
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
		switch (v.getId()) {
			case R.id.msgActionBarBoxMore:// 点击编辑选项

				if (isShow) {
					isShow = false;
				} else {
					isShow = true;
				}
				setShow(isShow);
				break;
			// setText fires the search watcher, which already restores the full lists; the next
			// two calls rebuild them once more.
			case R.id.search_img_deltext:
				et_search.setText("");
				initInsideData(njkTypes);
				initOutsideData(wjkTypes);
				break;
			// Brings back the placeholder row, restores the full lists, collapses every group and
			// hides the keyboard.
			case R.id.text_search_cancel:
				table_before_search.setVisibility(View.VISIBLE);
				et_search.setText("");
				initInsideData(njkTypes);
				initOutsideData(wjkTypes);
				int groupCount = adapter.getGroupCount();
				for (int i = 0; i < groupCount; i++) {
					evChoLstView.collapseGroup(i);
				}
				closeKeyboard();
				break;
			// Hides the placeholder row so the search field is reachable, then asks for the
			// keyboard on it.
			case R.id.table_before_search:
				table_before_search.setVisibility(View.GONE);
				showKeyboard(et_search);
				break;
			// btn_cancel and tv_cancel flip the panel the same way, so a second tap reverses the
			// first.
			case R.id.btn_cancel:// 点击编辑选项
				if (isShow) {
					isShow = false;
				} else {
					isShow = true;
				}
				setShow(isShow);
				break;
			// Type 0 with the reviewer strings opens the editor for reviewers; the panel is closed
			// once the activity is started.
			case R.id.edit_employee:// 编辑审核人
				Intent intent = new Intent(getActivity(), EditAwardCriteriaActivity.class);
				intent.putExtra("type", 0);
				intent.putExtra("operats", operats);
				intent.putExtra("checkNames", checkNames);
				startActivity(intent);
				isShow = false;
				setShow(isShow);
				break;
			case R.id.del_employee:// 删除审核人 跳转到选择删除审核人界面
				isShow = false;
				setShow(isShow);
				Intent intents = new Intent(getActivity(), AwardAuditPeopleChooseActivity.class);
				startActivity(intents);
				break;
			case R.id.tv_cancel:// 取消当前编辑界面
				if (isShow) {
					isShow = false;
				} else {
					isShow = true;
				}
				setShow(isShow);
				break;
			// Switching tabs only recolours the labels, changes kind and notifies the adapter,
			// which then reads the other list. The group count is read after kind changes, so it
			// collapses the groups of the newly shown tab.
			case R.id.evChoBoxInside:// 内部标准
				evChoLabInside.setTextColor(getResources().
						getColor(R.color.text_blue));
				evChoSplitInside.setBackgroundResource(R.drawable.underline_blue);
				evChoLabOutside.setTextColor(getResources().
						getColor(R.color.normal_font));
				evChoSplitOutside.setBackgroundResource(R.drawable.underline_gray);
				kind = "inside";
				adapter.notifyDataSetChanged();
				int groupCount1 = adapter.getGroupCount();
				for (int i = 0; i < groupCount1; i++) {
					evChoLstView.collapseGroup(i);
				}
				break;
			case R.id.evChoBoxOutside:// 外部标准
				evChoLabInside.setTextColor(getResources().
						getColor(R.color.normal_font));
				evChoSplitInside.setBackgroundResource(R.drawable.underline_gray);
				evChoLabOutside.setTextColor(getResources().
						getColor(R.color.text_blue));
				evChoSplitOutside.setBackgroundResource(R.drawable.underline_blue);
				kind = "outside";
				adapter.notifyDataSetChanged();
				int groupCount2 = adapter.getGroupCount();
				for (int i = 0; i < groupCount2; i++) {
					evChoLstView.collapseGroup(i);
				}
				break;
		}

	}

	/**
	 * Requests the soft keyboard for the given field with no extra flags.
	 */
	public void showKeyboard(final EditText et) {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(et, 0);
	}

	/**
	 * peekDecorView returns null if the window's decor view does not exist yet, so the keyboard is
	 * hidden only when there is a window token to use.
	 */
	public void closeKeyboard() {
		View view = getActivity().getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Shows or removes the reviewer panel from layout; GONE frees its space.
	 */
	private void setShow(boolean isShow) {
		if (isShow) {
			rl_edit_employee.setVisibility(View.VISIBLE);
		} else {
			rl_edit_employee.setVisibility(View.GONE);
		}

	}

	/**
	 * Uses the same kind test as the adapter, so the positions match the rows on screen. Type 1
	 * with the event id opens the editor for one event. Returning true marks the click as handled.
	 * The custom row's field also calls this with a null parent and view.
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
								int groupPosition, int childPosition, long id) {
		if (kind.equals("inside")) {

			Intent intent = new Intent(getActivity(), EditAwardCriteriaActivity.class);
			intent.putExtra("type", 1);
			intent.putExtra("eventid", insideListItems.get(groupPosition).childList.get(childPosition).eventId);
			startActivity(intent);

		} else {
			Intent intent = new Intent(getActivity(), EditAwardCriteriaActivity.class);
			intent.putExtra("type", 1);
			intent.putExtra("eventid", outsideListItems.get(groupPosition).childList.get(childPosition).eventId);
			startActivity(intent);
		}
		return true;
	}

	/**
	 * One header per JkType; childList holds that type's rows, and childChkCount turns the header
	 * title blue.
	 */
	private class GroupItem {
		public int type;
		public String title;
		public JkType jktype;
		public YqPointEvent entity;
		public String jktypeid;
		public List<ChildItem> childList;
		public boolean checked;
		boolean childChkCount = false; // 为true时组标题显示为蓝色
	}

	/**
	 * One row under a header; the type decides between a plain label and an editable field in
	 * getChildView.
	 */
	private class ChildItem {
		public int type; // 0:普通事件 2:自定义(可输入)
		public String title;
		public YqPointEvent entity;
		public String eventId;
		public JkEvent jkEvent;
		public boolean checked;
		public String scoretype;
		public String keywords;
	}

	/**
	 * Every data method branches on kind, so changing kind and calling notifyDataSetChanged swaps
	 * the whole list. Ids are plain positions, which is consistent with hasStableIds returning
	 * false.
	 */
	private class ExpandableListAdapter extends BaseExpandableListAdapter {
		private LayoutInflater mInflater;

		public ExpandableListAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getGroupCount() {
			return kind.equals("inside") ? insideListItems.size()
					: outsideListItems.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {

			GroupItem item = kind.equals("inside") ? insideListItems
					.get(groupPosition) : outsideListItems.get(groupPosition);
			// childList is always assigned by the init*Data methods, so this needs no null check.
			return item.childList.size();
		}

		@Override
		public Object getGroup(int groupPosition) {

			return kind.equals("inside") ? insideListItems.get(groupPosition)
					: outsideListItems.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			GroupItem item = kind.equals("inside") ? insideListItems
					.get(groupPosition) : outsideListItems.get(groupPosition);
			return item.childList.get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public View getGroupView(final int groupPosition, boolean isExpanded,
								 View convertView, ViewGroup parent) {
			// Recycled views keep their looked-up children in a ViewHolder tag, so findViewById
			// runs only when a view is first inflated.
			ViewHolder holder = null;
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

			GroupItem item = kind.equals("inside") ? insideListItems
					.get(groupPosition) : outsideListItems.get(groupPosition);
			holder.itemEventLabTime.setText(item.title);

			if (item.childChkCount) {
				holder.itemEventLabTime.setTextColor(getResources()
						.getColor(R.color.text_blue));
			} else {
				holder.itemEventLabTime.setTextColor(getResources().getColor(
						R.color.black));
			}

			// The arrow reflects the expanded state that the list passes in on each bind.
			if (isExpanded) {
				holder.itemEventImg.setBackgroundResource(R.drawable.down_arrow);
			} else {
				holder.itemEventImg.setBackgroundResource(R.drawable.right_arraw);
			}

			return convertView;
		}

		@Override
		public View getChildView(final int groupPosition,
								 final int childPosition, boolean isLastChild, View convertView,
								 ViewGroup parent) {
			SubViewHolder holder = null;
			if (convertView == null) {
				convertView = mInflater
						.inflate(
								R.layout.item_view_expandable_sub_defind_event_manger,
								null);

				holder = new SubViewHolder();
				holder.itemSubEventLabName = (TextView) convertView
						.findViewById(R.id.itemSubEventLabName);

				holder.score_type = (TextView) convertView
						.findViewById(R.id.score_type);

				holder.itemSubEventImg = (ImageView) convertView
						.findViewById(R.id.itemSubEventImg);
				holder.itemSubEventDefind = (EditText) convertView
						.findViewById(R.id.itemSubEventDefind);
				convertView.setTag(holder);
			} else {
				holder = (SubViewHolder) convertView.getTag();
			}

			GroupItem group = kind.equals("inside") ? insideListItems
					.get(groupPosition) : outsideListItems.get(groupPosition);
			final ChildItem item = group.childList.get(childPosition);
			// A scoretype of "1" shows the award label in its colour; any other value shows the
			// deduction label.
			if (item != null) {
				if (item.scoretype.
						equals("1")) {
					holder.score_type.
							setText("奖分");
					holder.score_type.
							setTextColor(getResources().
									getColor(R.color.c23ae51));
				}
				else {
					holder.score_type.setText("扣分");
					holder.score_type.
							setTextColor(getResources().
									getColor(R.color.ce30404));
				}
			}
			// Type 0 shows the text label and hides the input; type 2 does the reverse, keeping
			// both views in layout with INVISIBLE.
			switch (item.type) {
				case 0:
					holder.itemSubEventLabName.setVisibility(View.VISIBLE);
					holder.itemSubEventDefind
							.setVisibility(View.INVISIBLE);

					if (item.keywords == null || item.keywords.equals("")) {
						holder.itemSubEventLabName.setText(item.title);
					} else {
						// Only the first occurrence is coloured. Example: title "absent late" with
						// keywords "late" gives fstart 7 and fend 11, so characters 7 to 10 turn
						// cyan; a title without the keyword gives fstart -1 and is shown plain.
						int fstart = item.title.indexOf(item.keywords);
						int fend = fstart + item.keywords.length();
						SpannableStringBuilder style = new SpannableStringBuilder(
								item.title);
						if (fstart >= 0 && fend > 0) {
							style.setSpan(new ForegroundColorSpan(Color.CYAN),
									fstart, fend,
									Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
							holder.itemSubEventLabName.setText(style);
						} else {
							holder.itemSubEventLabName.setText(item.title);
						}
					}

					// A checked row shows a blue title and its check image; an unchecked row shows
					// a black title with the image hidden.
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

				case 2:

					holder.itemSubEventLabName.setVisibility(View.INVISIBLE);
					holder.itemSubEventDefind
							.setVisibility(View.VISIBLE);
					// Tapping the field of an unchecked custom row is routed to onChildClick as if
					// the row itself had been clicked.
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
					// The tag holds the row currently bound to this recycled view, so the watcher
					// writes into that row rather than the one the view was first created for.
					holder.itemSubEventDefind.setTag(item);

					final EditText itemSubEventDefind = holder.itemSubEventDefind;
					TextWatcher watch = new TextWatcher() {

						@Override
						public void onTextChanged(CharSequence s, int start,
												  int before, int count) {

						}

						@Override
						public void beforeTextChanged(CharSequence s, int start,
													  int count, int after) {

						}

						@Override
						public void afterTextChanged(Editable s) {
							String t = s.toString();
							ChildItem item = (ChildItem) itemSubEventDefind
									.getTag();
							// Typed text replaces the row's title, which is also the value used as
							// the field's hint on the next bind.
							item.title = t;
						}
					};
					holder.itemSubEventDefind.addTextChangedListener(watch);

					// The custom field is editable and drawn in normal colour only while its row
					// is checked; otherwise it cannot take focus and uses the hint colour.
					if (item.checked) {
						holder.itemSubEventDefind
								.setFocusable(true);
						holder.itemSubEventDefind
								.setFocusableInTouchMode(true);
						holder.itemSubEventDefind.setTextColor(getResources()
								.getColor(R.color.black));
						holder.itemSubEventImg.setVisibility(View.VISIBLE);
					} else {
						holder.itemSubEventDefind
								.setFocusable(false);
						holder.itemSubEventDefind
								.setFocusableInTouchMode(false);
						holder.itemSubEventDefind.setTextColor(getResources()
								.getColor(R.color.hint_color));
						holder.itemSubEventImg.setVisibility(View.INVISIBLE);
					}
					break;
			}
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// All children are selectable, so onChildClick fires for every row.
			return true;
		}

		/**
		 * Cached views of a group header.
		 */
		class ViewHolder {

			private TextView itemEventLabTime;
			private ImageView itemEventImg;
		}

		/**
		 * Cached views of a child row, covering both the label and the editable variant.
		 */
		class SubViewHolder {
			private TextView itemSubEventLabName;

			private TextView score_type;
			private ImageView itemSubEventImg;
			private EditText itemSubEventDefind;
		}

	}
}
