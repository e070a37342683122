/*
 * Lets the user pick one production event from a grouped, expandable list loaded from the server,
 * then returns it to the caller. onCreate reads the intent extras, wires the views and calls
 * getCzTypeResult. Its success callback stores the groups in productionTypes, builds the adapter
 * rows with initInEventData and only then attaches the search watcher. Typing rebuilds the rows
 * from a filtered copy of productionTypes, while onChildClick keeps at most one checked child
 * across all groups, tracked by chkGroupPosition and chkChildPosition. Submitting puts the chosen
 * event and its group into the result intent with RESULT_OK.
 */
package com.mivara.app.part_cz.cz_audit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.part_cz.cz_audit.entity.ProductionType;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.YqPointEvent;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 选择生产事件
 */
public class ProductionEventChooseActivity extends BaseActivity implements
		View.OnClickListener, ExpandableListView.OnChildClickListener {

	/**
	 * Rows the adapter reads directly; initInEventData clears and refills this same list, so the
	 * adapter sees each rebuild after notifyDataSetChanged.
	 */
	private List<GroupItem> insideListItems = new ArrayList<GroupItem>();
	/**
	 * Unfiltered server result; search filtering reads from it, and the clear and cancel buttons
	 * rebuild the rows from it.
	 */
	private List<ProductionType> productionTypes = new ArrayList<ProductionType>();
	/**
	 * UI
	 */
	private ExpandableListView evChoLstView;

	/**
	 * Title of the submitted child, set only in onClick just before its empty check.
	 */
	String event = "";
	private ExpandableListAdapter adapter;
	/**
	 * Index pair of the checked child within insideListItems; both are -1 when nothing is checked,
	 * and submit needs both set.
	 */
	private int chkGroupPosition = -1;
	private int chkChildPosition = -1;

	/**
	 * Request object built in getCzTypeResult and kept after the call.
	 */
	private ProductionEvent productionEvent;
	private EditText et_search;
	private TableRow table_before_search;
	private ImageView search_img_deltext;
	private String status;

	/**
	 * sleId is sent as the user id only when onePerson is true; eventid preselects the child whose
	 * czid equals it.
	 */
	private String sleId;
	private String eventid;
	private boolean onePerson;

	/**
	 * The adapter is attached before loading starts so initInEventData can notify it; the first
	 * load uses an empty event name.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event_choose);
		isFullScreen(findViewById(R.id.rl_title));
		status = getIntent().getStringExtra("status");
		sleId = getIntent().getStringExtra("sleId");
		eventid = getIntent().getStringExtra("eventid");
		onePerson = getIntent().getBooleanExtra("onePerson", false);
		evChoLstView = (ExpandableListView) findViewById(R.id.evChoLstView);
		et_search = (EditText) findViewById(R.id.edit_search);
		search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);
		table_before_search = (TableRow) findViewById(R.id.table_before_search);
		findViewById(R.id.evChoBtnSubmit).setOnClickListener(this);
		findViewById(R.id.search_img_deltext).setOnClickListener(this);
		findViewById(R.id.table_before_search).setOnClickListener(this);
		findViewById(R.id.text_search_cancel).setOnClickListener(this);

		((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(R.string.title_czbz);
		findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
		et_search.setHint(R.string.warning_ssgjz);
		adapter = new ExpandableListAdapter(this);
		evChoLstView.setAdapter(adapter);
		evChoLstView.setDividerHeight(0);
		evChoLstView.setOnChildClickListener(this);
		showLoading();
		getCzTypeResult("");
	}

	/**
	 * Called from the success callback, so the watcher exists only after productionTypes holds
	 * data.
	 */
	private void setSearchEvent() {
		et_search.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// Matching is a case-sensitive substring test with indexOf, so an empty string
				// matches every event and restores the full list.
				String content = s.toString();// 输入的内容
				// With no loaded groups the watcher does nothing, including the clear-icon toggle.
				if (productionTypes.size() != 0) {
					List<ProductionType> tList = new ArrayList<ProductionType>();
					for (int i = 0; i < productionTypes.size(); i++) {
						List<ProductionEvent> nestedList = new ArrayList<ProductionEvent>();
						if (productionTypes.get(i).getList() != null) {
							for (int j = 0; j < productionTypes.get(i).getList()
									.size(); j++) {
								if (productionTypes.get(i).getList().get(j)
										.getEventname().indexOf(content) >= 0) {
									ProductionEvent productionEvent = productionTypes.get(i).getList().get(j);
									nestedList.add(productionEvent);
								}
							}
						}
						// Groups without a match are dropped, so positions in the filtered rows
						// can differ from productionTypes; e.g. text found only in the third group
						// leaves that group alone at position 0.
						if (nestedList.size() == 0) {
							continue;
						}//没有匹配的结果
						//有符合条件的子项:设置列表信息
						ProductionType productionType = new ProductionType();
						productionType.setOrgid(productionTypes.get(i).getOrgid());
						productionType.setCzname(productionTypes.get(i).getCzname());
						productionType.setCzparentid(productionTypes.get(i).getCzparentid());
						productionType.setCztypeid(productionTypes.get(i).getCztypeid());
						productionType.setOperatid(productionTypes.get(i).getOperatid());
						productionType.setList(nestedList);
						tList.add(productionType);
					}
					// Rebuilding resets the checked position, so a selection made before typing is
					// cleared.
					initInEventData(tList);
					// Every remaining group is expanded so matches show without tapping.
					int groupCount = adapter.getGroupCount();
					//展开所有分组
					for (int i = 0; i < groupCount; i++) {
						evChoLstView.expandGroup(i);
					}
					// The clear icon is visible only while there is text.
					if (s.toString().length() > 0) {
						search_img_deltext.setVisibility(View.VISIBLE);
					} else {
						search_img_deltext.setVisibility(View.GONE);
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

	private void getCzTypeResult(String eventName) {
		YqApiClient mApiClient = new YqApiClient();
		// A fresh request is built per call, with searchtype fixed to "1" and the given event
		// name.
		productionEvent = new ProductionEvent();
		productionEvent.setEventname(eventName);
		productionEvent.setSearchtype("1");
		productionEvent.setStatus(status);
		if (onePerson)
			productionEvent.setUserid(sleId);
		mApiClient.getCzEvent(productionEvent, new retrofit.Callback<ReturnVo<List<ProductionType>>>() {
			@Override
			public void success(ReturnVo<List<ProductionType>> cztypeResult, Response response) {
				// Loading is dismissed before any status check, so every outcome hides it.
				dismissLoading();
				// Status 999 shows the login-again dialog and stops; nothing is rendered.
				if (cztypeResult.getStatusCode() == 999) {
					YqBizHelper.loginAgainDialog(ProductionEventChooseActivity.this, cztypeResult.getMessage());
					return;
				}
				// Status 1999 clears the stored token, replaces the in-memory token with an empty
				// SysToken and shows the not-working message.
				if (cztypeResult.getStatusCode() == 1999) {
					clearTokenDb();
					YqApplication.setToken(new SysToken());
					setNotWork(cztypeResult.getMessage(), ProductionEventChooseActivity.this);
					return;
				}
				// Only 0 counts as success; any other code shows the server message through
				// getNetError.
				if (cztypeResult.getStatusCode() == 0) {
					productionTypes = cztypeResult.getData();
					initInEventData(productionTypes);//初始化数据
					setSearchEvent();
				} else {
					getNetError(cztypeResult.getMessage());
				}
			}

			@Override
			public void failure(RetrofitError error) {
				// Network or conversion failures pass the error text to getNetError and the list
				// stays empty.
				dismissLoading();
				getNetError(error.toString());
			}
		});
	}

	/**
	 * Replaces the rows with one GroupItem per type and one ChildItem per event, checking the
	 * child whose czid equals eventid, flagging its group and expanding it. A type with a null
	 * event list becomes an empty group.
	 */
	private void initInEventData(List<ProductionType> productionTypes) {
		insideListItems.clear();
		// 列表重建后旧的选中位置不再有效
		chkGroupPosition = -1;
		chkChildPosition = -1;
		List<GroupItem> childList = new ArrayList<GroupItem>();
		int dfrParentPosition = -1;// 默认选中的父类position
		for (int i = 0; i < productionTypes.size(); i++) {
			ProductionType productionType = productionTypes.get(i);
			GroupItem groupItem = new GroupItem();
			groupItem.type = 0;
			groupItem.title = productionType.getCzname();
			groupItem.productionType = productionType;

			int dfrChildPosition = -1;// 默认选中的子类position
			List<ChildItem> childList1 = new ArrayList<ChildItem>();
			List<ProductionEvent> list = productionType.getList();
			if (list != null) {
				for (int j = 0; j < list.size(); j++) {
					groupItem.jktypeid = productionEvent.getTypeid();
					ChildItem childItem = new ChildItem();
					ProductionEvent productionEvent = list.get(j);
					childItem.type = 0;
					childItem.title = productionEvent.getEventname();
					childItem.eventId = productionEvent.getCzid();
					childItem.productionEvent = productionEvent;
					childList1.add(childItem);
					// If several children match eventid, the last match sets the positions while
					// every match stays checked.
					if (!TextUtils.isEmpty(eventid) && eventid.equals(childItem.eventId)) {
						childItem.checked = true;
						chkGroupPosition = i;
						chkChildPosition = j;
						dfrChildPosition = j;// 默认选中的子类对应的position
						dfrParentPosition = i;// 默认选中的父类对应的position
					}
				}
				if (dfrChildPosition != -1)// 有一个子数据被选中
					groupItem.childChkCount = true;
			}

			groupItem.childList = childList1;
			childList.add(groupItem);
		}
		insideListItems.addAll(childList);
		adapter.notifyDataSetChanged();
		// Only the group holding the preselected child is expanded; other groups keep their state.
		if (dfrParentPosition != -1)
			evChoLstView.expandGroup(dfrParentPosition);// 展开默认选中的分组
	}

	/**
	 * Toggles the tapped child. Checking it unchecks every child of other groups and its siblings,
	 * so at most one child is checked; e.g. with group 1 child 2 checked, tapping group 3 child 0
	 * sets the positions to 3 and 0 and clears group 1's flag. Unchecking resets both positions to
	 * -1.
	 */
	public boolean onChildClick(ExpandableListView parent, View v,
								int groupPosition, int childPosition, long id) {
		GroupItem group = insideListItems.get(groupPosition);
		ChildItem child = group.childList.get(childPosition);
		child.checked = !child.checked;
		if (child.checked) {// 选中
			group.childChkCount = true;
			chkChildPosition = childPosition;
			chkGroupPosition = groupPosition;
			// 其他的要取消勾选
			for (int i = 0; i < insideListItems.size(); i++) {
				if (i != groupPosition) {
					GroupItem group1 = insideListItems.get(i);
					for (int j = 0; j < group1.childList.size(); j++) {
						ChildItem child1 = group1.childList.get(j);
						child1.checked = false;
					}
					group1.childChkCount = false;
				}
			}
			// 这一组的要取消
			for (int i = 0; i < group.childList.size(); i++) {
				if (i != childPosition) {
					ChildItem c = group.childList.get(i);
					c.checked = false;
				}
			}
		} else {
			group.childChkCount = false;
			chkChildPosition = -1;
			chkGroupPosition = -1;
		}
		adapter.notifyDataSetChanged();

		// Returning true tells the list the click was handled.
		return true;
	}

	/**
	 * 操作
	 *
	 * @param v 点击布局
	 */
	public void onClick(View v) {

		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.evChoBtnSubmit:
				// With nothing loaded the submit button does nothing.
				if (insideListItems == null || insideListItems.size() == 0)
					return;
				if (chkChildPosition != -1 && chkGroupPosition != -1) {
					ProductionType productionType = insideListItems.get(chkGroupPosition).productionType;
					ChildItem childItem = insideListItems.get(chkGroupPosition).childList.get(chkChildPosition);
					event = childItem.title;
					// A child with an empty title is rejected with a toast and the screen stays
					// open.
					if (event.equals("")) {
						Toast.makeText(ProductionEventChooseActivity.this, "产值标准不能为空！", Toast.LENGTH_SHORT).show();
						break;
					}

					// The caller reads the selection under the keys productionEvent and
					// productionType.
					intent.putExtra("productionEvent", childItem.productionEvent);
					intent.putExtra("productionType", productionType);
					setResult(RESULT_OK, intent);
					finish();
				} else {
					Toast.makeText(ProductionEventChooseActivity.this, "请选择产值标准！", Toast.LENGTH_SHORT).show();
				}
				break;
			// Setting empty text fires the watcher, then the full list is rebuilt again, which
			// also clears the selection.
			case R.id.search_img_deltext:
				et_search.setText("");
				initInEventData(productionTypes);
				break;
			// Tapping the placeholder row hides it and opens the keyboard on the search field.
			case R.id.table_before_search:
				table_before_search.setVisibility(View.GONE);
				showKeyboard(et_search);
				break;
			// Cancel restores the placeholder, rebuilds the full list, collapses every group and
			// hides the keyboard.
			case R.id.text_search_cancel:
				table_before_search.setVisibility(View.VISIBLE);
				et_search.setText("");
				initInEventData(productionTypes);
				int groupCount = adapter.getGroupCount();
				//收起所有分组
				for (int i = 0; i < groupCount; i++) {
					evChoLstView.collapseGroup(i);
				}
				closeKeyboard();
				break;

			case R.id.msgActionBarBoxBack:
				finish();
				break;
		}
	}

	/**
	 * Cached in the row's tag so recycled group rows skip findViewById; SubViewHolder does the
	 * same for child rows.
	 */
	class ViewHolder {
		private TextView itemEventLabTime;
		private ImageView itemEventImg;
	}

	class SubViewHolder {
		private TextView itemSubEventLabName;
		private ImageView itemSubEventImg;
	}

	/**
	 * 分组列表适配器
	 */
	private class ExpandableListAdapter extends BaseExpandableListAdapter {
		private LayoutInflater mInflater;

		public ExpandableListAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		/**
		 * Counts read insideListItems at call time, so they always match the latest rebuild.
		 */
		public int getGroupCount() {
			return insideListItems.size();
		}

		public int getChildrenCount(int groupPosition) {
			return insideListItems.get(groupPosition).childList.size();
		}

		public Object getGroup(int groupPosition) {
			return insideListItems.get(groupPosition);
		}

		public Object getChild(int groupPosition, int childPosition) {
			return insideListItems.get(groupPosition).childList
					.get(childPosition);
		}

		/**
		 * Ids are plain positions and hasStableIds returns false, since rows are rebuilt on every
		 * search.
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

		/**
		 * Group title turns the theme color when childChkCount is set, and the arrow drawable
		 * follows the expanded state.
		 */
		public View getGroupView(int groupPosition, boolean isExpanded,
								 View convertView, ViewGroup parent) {

			ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.item_seletcor_expandable_event, null);
				holder = new ViewHolder();
				holder.itemEventLabTime = (TextView) convertView
						.findViewById(R.id.itemEventLabTime);
				holder.itemEventImg = (ImageView) convertView
						.findViewById(R.id.itemEventImg);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			GroupItem groupItem = insideListItems.get(groupPosition);
			holder.itemEventLabTime.setText(groupItem.title);
			// 如果该组下有子项被选中则设置字体为主题色
			if (groupItem.childChkCount) {
				holder.itemEventLabTime.setTextColor(getResources().getColor(R.color.themcolor));
			} else {
				holder.itemEventLabTime.setTextColor(getResources().getColor(R.color.black));
			}

			// 改变↑↓样式
			if (isExpanded)
				holder.itemEventImg.setBackgroundResource(R.drawable.chose_arrows);
			else
				holder.itemEventImg
						.setBackgroundResource(R.drawable.unchose_arrows);
			return convertView;
		}


		/**
		 * Child label and check image follow childItem.checked; a recycled view is reset on every
		 * call so no old state leaks.
		 */
		public View getChildView(int groupPosition, final int childPosition,
								 boolean isLastChild, View convertView, ViewGroup parent) {
			SubViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.item_view_expandable_sub_defind, null);
				holder = new SubViewHolder();
				holder.itemSubEventLabName = (TextView) convertView.findViewById(R.id.itemSubEventLabName);
				holder.itemSubEventImg = (ImageView) convertView
						.findViewById(R.id.itemSubEventImg);
				convertView.setTag(holder);
			} else {
				holder = (SubViewHolder) convertView.getTag();
			}

			final ChildItem childItem = insideListItems.get(groupPosition).childList
					.get(childPosition);
			holder.itemSubEventLabName.setVisibility(View.VISIBLE);
			holder.itemSubEventLabName.setText(childItem.title);

			if (childItem.checked) {
				holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.themcolor));
				holder.itemSubEventImg.setSelected(true);
			} else {
				// The label is compared after its text is set, so an unchecked child titled "无效产值"
				// is drawn red; checked children always use the theme color.
				if (holder.itemSubEventLabName.getText().toString().equals("无效产值")) {
					holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.red));
				} else {
					holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.black));
				}
				holder.itemSubEventImg.setSelected(false);
			}
			return convertView;
		}

		/**
		 * Every child is selectable so onChildClick receives each tap.
		 */
		public boolean isChildSelectable(int arg0, int arg1) {
			return true;
		}
	}

	/**
	 * One list group: its display title, the source ProductionType returned on submit, and its
	 * child rows.
	 */
	private class GroupItem {
		public String title;// 标题内容
		public int type;// 模板类型
		// 是否有子项被选中，决定标题字体是否变色
		boolean childChkCount = false;
		public boolean checked;
		public List<ChildItem> childList;
		public YqPointEvent entity;
		public String jktypeid;

		// 生产类
		public ProductionType productionType;
	}

	/**
	 * One event row: eventId holds the czid used for preselection, and productionEvent is what
	 * submit returns.
	 */
	private class ChildItem {
		public String title;
		public String eventId;
		public int type;
		public boolean checked;
		public YqPointEvent entity;

		public ProductionEvent productionEvent;
	}
}
