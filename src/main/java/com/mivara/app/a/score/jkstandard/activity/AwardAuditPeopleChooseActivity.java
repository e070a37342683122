/*
 * Lets a user pick default award auditors from a department-grouped, checkable list and submit the
 * selection. onCreate builds the views, then getTargetList loads groups from the server into both
 * list and old_list. list is whatever the adapter draws, and old_list keeps the full loaded data.
 * Typing in the search box rebuilds list as filtered groups that share the employee objects with
 * old_list, so a check toggled in either view shows in both. onChildClick flips an employee's
 * check flag, where "0" means checked and "1" unchecked, and the confirm button joins every
 * checked name and id from old_list and posts them through commitDefaultPeople.
 */
package com.mivara.app.a.score.jkstandard.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.entity.DepartmentEmployee;
import com.mivara.app.a.contacts.view.CustomCircleImageView;
import com.mivara.app.a.score.jkstandard.entity.DefaultCheckPeople;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
import com.mivara.app.a.yiqi.entity.Organization;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.squareup.picasso.Picasso;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Serves as its own click listener for the action bar, search bar and confirm button, and as the
 * child-click listener of the expandable list.
 */
public class AwardAuditPeopleChooseActivity extends BaseActivity implements View.OnClickListener,
		ExpandableListView.OnChildClickListener {
	private HintDialog dialog;
	private Button btn_sure;
	private Context context;
	String targetName;
	String targetId;
	private DefaultCheckPeople defaultCheckPeople;
	private ExpandableListAdapter adapter;
	private ExpandableListView tarChoLstView;
	/**
	 * The adapter reads this list. It points at old_list in normal mode and at search_list while a
	 * keyword is entered, so it must be reassigned before notifyDataSetChanged.
	 */
	private List<DepartmentEmployee> list = new ArrayList<DepartmentEmployee>();
	// 原始数据列表
	private List<DepartmentEmployee> old_list = new ArrayList<DepartmentEmployee>();
	
	private String checkedname="",checkedid="";
	private String[] Colors = { "#ee96cb", "#8ee2d0", "#89cf93", "#8daae0", "#89cfc1","#4878c9",
			"#48a9c9","#ffb97a","#ff937a" };
	
	private TextView text_search_cancel;
	private ImageView search_img_deltext;
	private EditText edit_search;
	private TableRow table_before_search;//搜索栏
	/**
	 * onChildClick reads this to decide whether positions index search_list or list.
	 */
	private int type;//当前选择的类型 0是默认排序 1是搜索
	private boolean isSearch = false;
	//搜索列表
	private List<DepartmentEmployee> search_list = new ArrayList<DepartmentEmployee>();
	private String title;//标题
	
	
	List<Organization> orgList = new ArrayList<Organization>();
	
	ArrayList<String> targetList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_award_audit_people_chose_layout);
		context = this;
		tarChoLstView = (ExpandableListView) findViewById(R.id.tarChoLstView);
		btn_sure = (Button) findViewById(R.id.btn_sure);
		btn_sure.setOnClickListener(this);
		configActionBar();
		adapter = new ExpandableListAdapter(AwardAuditPeopleChooseActivity.this);
		tarChoLstView.setAdapter(adapter);
		tarChoLstView.setOnChildClickListener(this);
		dialog = new HintDialog(AwardAuditPeopleChooseActivity.this);
		dialog.setText("审核人列表获取中");
		dialog.show();
		
		// Users with the my-score permission get no confirm button, and onChildClick blocks their
		// toggles on the same flag.
		if(DbManager.getInstance().getPermission(true).isScore_myScore()){
			btn_sure.setVisibility(View.GONE);
		}else{
			btn_sure.setVisibility(View.VISIBLE);
		}
		
		// getTargetList returns before data arrives, so the adapter draws an empty list until the
		// success callback fills it.
		getIntentData();
		getTargetList();
		setSearch();
	}

	private void setSearch() {
		search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);
		table_before_search = (TableRow) findViewById(R.id.table_before_search);
		text_search_cancel = (TextView) findViewById(R.id.text_search_cancel);
		edit_search = (EditText) findViewById(R.id.edit_search);
		search_img_deltext.setOnClickListener(this);
		table_before_search.setOnClickListener(this);
		text_search_cancel.setOnClickListener(this);
		// 添加监听事件
		edit_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String keyWords = s.toString();
				// Matching is a case-sensitive substring test on the employee name. For example,
				// keyword "an" matches "Zhang" and "Wang" but not "AN".
				if (keyWords.length() > 0) {// 搜索文字不为空
					type = 1;
					// 每次都从原始数据中搜索
					list = old_list;
					search_list = new ArrayList<DepartmentEmployee>();
					search_list.clear();
					for(int j = 0 ; j < list.size();j++){
						// 搜索列表
						List<EmployeeInfo> search_employee_list = new ArrayList<EmployeeInfo>();
						search_employee_list.clear();
						if(list.get(j).getList() != null){
							for (int k = 0; k < list.get(j).getList().size(); k++) {
								String sercher_employee = list.get(j).getList()
										.get(k).getEmployeename();
								int index = sercher_employee.indexOf(keyWords);
								if (index >= 0) {
									// Matches reuse the original entries, so check changes made on
									// search results are kept in old_list as well.
									search_employee_list.add(list.get(j).getList().get(k));
								}
							}
						}
						// Groups with no match are dropped, so group positions in the search view
						// differ from those in old_list.
						if(search_employee_list.size() > 0){
							// The new group copies the name, id and stored count at this moment;
							// later count changes on it do not reach old_list's group.
							DepartmentEmployee DepartmentEmployee = new DepartmentEmployee();
							DepartmentEmployee.setDepartmentname(list.get(j)
									.getDepartmentname());
							DepartmentEmployee.setId(list.get(j)
									.getId());
							DepartmentEmployee.setChildChkCount(list.get(j).getChildChkCount());
							DepartmentEmployee.setList(search_employee_list);
							search_list.add(DepartmentEmployee);
						}
						
					}
					list = search_list;
					adapter.notifyDataSetChanged();
					// Every result group is expanded so matches are visible without extra taps.
					for (int l = 0; l < search_list.size(); l++) {
						tarChoLstView.expandGroup(l);
					}
				} else {
					// An empty box restores the full list and collapses every group.
					type=0;
					list = old_list;
					adapter.notifyDataSetChanged();
					for (int l = 0; l < list.size(); l++) {
						tarChoLstView.collapseGroup(l);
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

	private void getIntentData() {
		Bundle extras = getIntent().getExtras();
		// targetId is only set when the extra exists; otherwise it stays null.
		if (extras != null) {
			if (extras.containsKey("targetId")) {
				targetId = extras.getString("targetId");
			}
		}
	}

	/**
	 * Fetches the grouped auditor candidates and sets the initial check flags. Status 999 asks the
	 * user to log in again, 1999 clears the stored token and calls setNotWork, 0 loads the data,
	 * and any other code shows the server message.
	 */
	private void getTargetList() {
		dialog.show();
		{
			YqApiClient apiClient = new YqApiClient();
			apiClient.getAwardAuditPeople(new Callback<ReturnVo<List<DepartmentEmployee>>>() {

				@Override
				public void success(ReturnVo<List<DepartmentEmployee>> listReturnVo,
						Response response) {
					if (listReturnVo.getStatusCode() == 999) {
						YqBizHelper.loginAgainDialog(
								AwardAuditPeopleChooseActivity.this, listReturnVo.getMessage());
						dialog.dismiss();
					} else if (listReturnVo.getStatusCode() == 1999) {
						clearTokenDb();
						YqApplication.setToken(new SysToken());
						setNotWork(listReturnVo.getMessage(), AwardAuditPeopleChooseActivity.this);
					}
					else if (listReturnVo != null) {
						if (listReturnVo.getStatusCode() == 0) {
							list = listReturnVo.getData();
							for (int i = 0; i < list.size(); i++) {
								// On load childChkCount counts the checked children; later
								// toggles move it by one per tap.
								int childChkCount = 0;
								list.get(i).setChildChkCount(childChkCount);
								for (int j = 0; j <list.get(i).getList().size() ; j++) {
									// 等级为2的人员默认勾选
									if(list.get(i).getList().get(j).getRanking().equals("2")){
										list.get(i).getList().get(j).setIscheck("0");
									}
									// The count is taken after the ranking override. For example,
									// a group with one ranking-2 employee sent as "1" and one
									// employee sent as "0" ends with both flags "0" and
									// childChkCount 2.
									if(list.get(i).getList().get(j).getIscheck().equals("0")){
										list.get(i).setChildChkCount(list.get(i).getChildChkCount()+1);
									}
								}
							}
							// old_list and list now reference the same object, so toggles in
							// normal mode change the full data directly.
							old_list = list;
							adapter.notifyDataSetChanged();
							dialog.dismiss();
						} else {
							Toast.makeText(AwardAuditPeopleChooseActivity.this, "连接服务器失败"+listReturnVo.getMessage(),
									Toast.LENGTH_SHORT).show();
							dialog.dismiss();
						}
					}
				}

				@Override
				public void failure(RetrofitError retrofitError) {
					dialog.dismiss();
					Toast.makeText(AwardAuditPeopleChooseActivity.this, "连接服务器失败"+retrofitError.getMessage(),
							Toast.LENGTH_SHORT).show();
					Log.i("ERR", String.valueOf(retrofitError.getMessage()));
				}

			});
		}

	}

	/**
	 * Replaces the default action bar with a custom view. The plus box is made invisible, so of
	 * the two boxes only the back box is there to tap.
	 */
	private void configActionBar() {
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setCustomView(R.layout.action_bar_message);
		TextView actionBarTitle = (TextView) actionbar.getCustomView()
				.findViewById(R.id.msgActionBarLabTitle);
		actionBarTitle.setText("默认审核人");
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus)
				.setVisibility(View.INVISIBLE);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack)
				.setOnClickListener(this);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus)
				.setOnClickListener(this);
	}

	/*
	 * expandablistview的数据适配器
	 */
	private class ExpandableListAdapter extends BaseExpandableListAdapter {
		private LayoutInflater mInflater;

		public ExpandableListAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getGroupCount() {
			// Counts come from whichever list is current, so swapping list and then notifying is
			// how search results appear.
			return list.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			int size = list.get(groupPosition).getList().size();
			return size;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return list.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return list.get(groupPosition).getList().get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			// Every group and child id is 0, and hasStableIds reports false, so ids carry no
			// identity here.
			return 0;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return 0;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			DepartmentEmployee item = list.get(groupPosition);
			ViewHolder holder = null;
			// Rows are reused through the ViewHolder kept in the view tag, so a recycled view
			// skips the findViewById lookups.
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
			holder.itemEventLabTime.setText(item.getDepartmentname());
			// Counts the checked children on each draw: search results share them with old_list,
			// so a stored count lags behind checks made while searching.
			int checkedCount = 0;
			for (EmployeeInfo e : item.getList()) {
				if (e.getIscheck().equals("0")) {
					checkedCount++;
				}
			}
			// A department name turns blue when at least one of its people is checked, and black
			// otherwise.
			if (checkedCount > 0) {
				holder.itemEventLabTime.setTextColor(getResources().getColor(
						R.color.text_blue));
			} else {
				holder.itemEventLabTime.setTextColor(getResources().getColor(
						R.color.black));
			}

			// The arrow points down for an expanded group and right for a collapsed one.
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
			DepartmentEmployee group = list.get(groupPosition);
			final EmployeeInfo item = group.getList().get(childPosition);
			SubViewHolder holder = null;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_view_expandable_sub_event, null);
				holder = new SubViewHolder();
				holder.itemSubEventLabName = (TextView) convertView.findViewById(R.id.itemSubEventLabName);
				holder.itemSubEventImg = (ImageView) convertView.findViewById(R.id.itemSubEventImg);
				holder.item_contcats_avator = (TextView) convertView.findViewById(R.id.item_contcats_avator);
				holder.img_avator = (CustomCircleImageView) convertView.findViewById(R.id.img_avator);
				convertView.setTag(holder);
			} else {
				holder = (SubViewHolder) convertView.getTag();
			}
			
			// Avatar text is the fallback when there is no image path. Names over two characters
			// show their last two characters, so a five-character name "ABCDE" shows "DE", and
			// shorter names show in full. When an image path exists the text is cleared so the
			// photo shows.
			if (item.getEmployeename().length() > 2) {
				if (item.getImagepath() == null || item.getImagepath().equals("")) {
					holder.item_contcats_avator.setText(item
							.getEmployeename().substring(item.getEmployeename().length() - 2));
				}else{
					holder.item_contcats_avator.setText("");
				}
			}else{
				if (item.getImagepath() == null
						|| item.getImagepath().equals("")) {
					holder.item_contcats_avator.setText(item
							.getEmployeename());
				} else {
					holder.item_contcats_avator.setText("");
				}
		}
		// 更替头像
		if (item.getImagepath() == null
				|| item.getImagepath().equals("")) {

			// Without an image path, the placeholder drawable is picked by sex: "1" gives the man
			// background and any other value the woman one.
			if (item.getSex().equals("1")) {
				Picasso.with(context).load("www.baidu.com")
						.resize(480, 480)
						.placeholder(context.getResources().getDrawable(R.drawable.man_avator_bg))
						.config(Bitmap.Config.RGB_565)
						.into(holder.img_avator);
			} else {
				Picasso.with(context).load("www.baidu.com")
						.resize(480, 480)
						.placeholder(context.getResources().getDrawable(R.drawable.women_avator_bg))
						.config(Bitmap.Config.RGB_565)
						.into(holder.img_avator);
			}
		} else {
			// With an image path, the photo is loaded from YqConstants.IMAGE_URL plus that path,
			// resized to 480 by 480 in RGB_565. Both sex branches use the same no-photo
			// placeholder.
			if (item.getSex().equals("1")) {
				Picasso.with(context).load(YqConstants.IMAGE_URL+item.getImagepath())
						.resize(480, 480)
						.placeholder(
								context.getResources().getDrawable(R.drawable.no_photo))
						.config(Bitmap.Config.RGB_565)
						.into(holder.img_avator);
			} else {
				Picasso.with(context).load(YqConstants.IMAGE_URL+item.getImagepath())
						.resize(480, 480)
						.placeholder(
								context.getResources().getDrawable(R.drawable.no_photo))
						.config(Bitmap.Config.RGB_565)
						.into(holder.img_avator);
			}
		}
			holder.itemSubEventLabName.setText(item.getEmployeename());


			// Flag "0" draws the name blue with check_on; any other value draws it black with
			// check_off.
			if (item.getIscheck().equals("0")) {
				holder.itemSubEventLabName.setTextColor(getResources()
						.getColor(R.color.text_blue));
				holder.itemSubEventImg.setBackground(getResources()
						.getDrawable(R.drawable.check_on));
			} else {
				holder.itemSubEventLabName.setTextColor(getResources()
						.getColor(R.color.black));
				holder.itemSubEventImg.setBackground(getResources()
						.getDrawable(com.hyphenate.easeui.R.drawable.check_off));
			}

			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		class ViewHolder {
			private ImageView itemEventImg;
			private TextView itemEventLabTime;
		}

		class SubViewHolder {
			private TextView itemSubEventLabName,item_contcats_avator;
			private CustomCircleImageView img_avator;
			private ImageView itemSubEventImg;
		}
	}

	/**
	 * 响应事件
	 */
	@Override
	public void onClick(View v) {
		// Each case matches a view id registered in onCreate, configActionBar or setSearch.
		switch (v.getId()) {
		case R.id.msgActionBarBoxBack:
			finish();
			break;
		case R.id.search_img_deltext:// iamgebutton 清除输入框的内容
			// Clearing the text fires the watcher with an empty string, which restores old_list
			// and collapses the groups.
			edit_search.setText("");
			adapter.notifyDataSetChanged();
			break;
		case R.id.text_search_cancel:
			// Cancel brings back the pre-search row, clears the keyword (which restores the full
			// list) and hides the keyboard.
			table_before_search.setVisibility(View.VISIBLE);
			edit_search.setText("");
			closeKeyboard();
			break;

		case R.id.table_before_search:
			// Tapping the pre-search row hides it and opens the keyboard on the search box.
			table_before_search.setVisibility(View.GONE);
			showKeyboard(edit_search);
			break;
		case R.id.btn_sure:
			defaultCheckPeople = new DefaultCheckPeople();
			checkedname = "";checkedid = "";
			// Walks old_list, which holds every entry whatever the search filter, so all checked
			// people are sent.
			for (int i = 0; i < old_list.size(); i++) {
				for (int j = 0; j < old_list.get(i).getList().size(); j++) {
					if(old_list.get(i).getList().get(j).getIscheck().equals("0")){
						checkedname += old_list.get(i).getList().get(j).getEmployeename()+",";
						checkedid += old_list.get(i).getList().get(j).getEmployeeid()+",";
					}
				}
			}
			if(checkedname.length() >0){
				// The trailing comma is cut from both strings. For example, checked people "A" (id
				// 5) and "B" (id 7) build "A,B," and "5,7,", and "A,B" and "5,7" are sent.
				checkedname = checkedname.substring(0,checkedname.length()-1);
				checkedid = checkedid.substring(0,checkedid.length()-1);
			}else{
				// With nobody checked, the user is told to choose someone and nothing is sent.
				Toast.makeText(AwardAuditPeopleChooseActivity.this,"请选择默认审核人",Toast.LENGTH_SHORT).show();
				return;
			}
			defaultCheckPeople.setCheckedid(checkedid);
			defaultCheckPeople.setCheckedname(checkedname);
			commitDefaultPeople();
			break;
		}
	}

	/**
	 * Posts defaultCheckPeople, so the confirm handler must fill it first. Status codes are
	 * handled as in getTargetList, and on 0 the activity finishes after a success toast.
	 */
	private void commitDefaultPeople() {
		dialog.show();
		dialog.setText("提交数据中...");
		YqApiClient apiClient = new YqApiClient();
		apiClient.setAwardAuditPeople(defaultCheckPeople,
				new Callback<ReturnVo<String>>() {

					@Override
					public void success(ReturnVo<String> listReturnVo, Response response) {
						if (listReturnVo.getStatusCode() == 999) {
							YqBizHelper.loginAgainDialog(
									AwardAuditPeopleChooseActivity.this, listReturnVo.getMessage());
							dialog.dismiss();
						} else if (listReturnVo.getStatusCode() == 1999) {
							clearTokenDb();
							YqApplication.setToken(new SysToken());
							setNotWork(listReturnVo.getMessage(), AwardAuditPeopleChooseActivity.this);
						}
						else if (listReturnVo != null) {
							if (listReturnVo.getStatusCode() == 0) {
								Toast.makeText(AwardAuditPeopleChooseActivity.this, "提交成功",
										Toast.LENGTH_SHORT).show();
								finish();
								dialog.dismiss();
							} else {
								Toast.makeText(AwardAuditPeopleChooseActivity.this, "连接服务器失败",
										Toast.LENGTH_SHORT).show();
								dialog.dismiss();
							}
						}
					}

					@Override
					public void failure(RetrofitError retrofitError) {
						dialog.dismiss();
						Toast.makeText(AwardAuditPeopleChooseActivity.this, "连接服务器失败",
								Toast.LENGTH_SHORT).show();
					}

				});
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Returns true on every path, so the list treats each child tap as handled, including
		// blocked ones.
		if(DbManager.getInstance().getPermission(true).isScore_myScore()){
			Toast.makeText(AwardAuditPeopleChooseActivity.this, "对不起，您无权利修改！", Toast.LENGTH_SHORT).show();
			return true;
		}
		// In search mode, positions refer to search_list. The employee objects are shared with
		// old_list, so a flag change reaches the full data too.
		if(type == 1){
			// People in the group with this fixed department name can be added while searching but
			// not removed.
			if(search_list.get(groupPosition).getDepartmentname().equals("企业负责人")){
				if(search_list.get(groupPosition).getList().get(childPosition).getIscheck().equals("0"))
				{
					Toast.makeText(AwardAuditPeopleChooseActivity.this, "对不起，该审核人不可去除", Toast.LENGTH_SHORT).show();
				}else{
					search_list.get(groupPosition).getList().get(childPosition).setIscheck("0");
					// Here list already points at search_list, set when the keyword was typed, so
					// this adds one to the same group's count.
					search_list.get(groupPosition).setChildChkCount(list.get(groupPosition).getChildChkCount()+1);
					adapter.notifyDataSetChanged();
				}
			}else{
				if (search_list.get(groupPosition).getList().get(childPosition).getIscheck()
						.equals("0")) {
					search_list.get(groupPosition).getList().get(childPosition).setIscheck(
							"1");
					search_list.get(groupPosition).setChildChkCount(search_list.get(groupPosition).getChildChkCount()-1);
				} else {
					search_list.get(groupPosition).getList().get(childPosition).setIscheck(
							"0");
					search_list.get(groupPosition).setChildChkCount(search_list.get(groupPosition).getChildChkCount()+1);
				}
				list = search_list;
				adapter.notifyDataSetChanged();
			}
		}else{
			// Outside search, any tap in that department only shows the cannot-remove toast,
			// whatever the person's flag.
			if(list.get(groupPosition).getDepartmentname().equals("企业负责人")){
				Toast.makeText(AwardAuditPeopleChooseActivity.this, "对不起，该审核人不可去除", Toast.LENGTH_SHORT).show();
			}else{
				if (list.get(groupPosition).getList().get(childPosition).getIscheck()
						.equals("0")) {
					list.get(groupPosition).getList().get(childPosition).setIscheck(
							"1");
					// Each toggle moves childChkCount by one in step with the flag, so it stays
					// equal to the number of checked children as long as it started that way.
					list.get(groupPosition).setChildChkCount(list.get(groupPosition).getChildChkCount()-1);
				} else {
					list.get(groupPosition).getList().get(childPosition).setIscheck(
							"0");
					list.get(groupPosition).setChildChkCount(list.get(groupPosition).getChildChkCount()+1);
				}
				adapter.notifyDataSetChanged();
			}
		}
		
		return true;
	}
}
