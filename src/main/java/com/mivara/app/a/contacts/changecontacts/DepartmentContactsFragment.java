/*
 * Shows the company contacts grouped by department in a pinned-header expandable list, loads them
 * from the server, and filters them by name as the user types. onResume and onHiddenChanged read
 * the static TOREFRESH state to decide whether to call initData. Its success callback stores the
 * department list and passes it to setData, which builds the adapter, copies each employee into
 * the local PhoneBean table and publishes the DAO on YqApplication. The text watcher swaps the
 * adapter between the full list and a filtered copy, and the type field records which one is shown
 * so that a child click looks the employee up in the same list.
 */
package com.mivara.app.a.contacts.changecontacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.activity.EmployeeInfoActivity;
import com.mivara.app.a.contacts.entity.Contacts;
import com.mivara.app.a.contacts.entity.DepartmentEmployee;
import com.mivara.app.a.contacts.entity.PhoneBean;
import com.mivara.app.a.utils.SendMail;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.DBHelper;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.j256.ormlite.dao.Dao;
import com.ralledor.app.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 部门
 */

public class DepartmentContactsFragment extends Fragment implements View.OnClickListener {

	/**
	 * Root of the inflated layout; initView and setSearch find every child view through it, so it
	 * must be assigned before they run.
	 */
	private View view;
	private boolean isSearch = false;
	/**
	 * 0 while the adapter shows the full list, 1 while it shows search_list; the child click
	 * handler reads this to pick the list that matches the positions it receives.
	 */
	private int type;
	private EditText edit_search;
	private TableRow table_before_search;
	private TextView text_search_cancel;
	private PinnedHeaderExpandableAdapter adapter;
	private PinnedHeaderExpandableListView explistview;
	private ImageView search_img_deltext;
	/**
	 * Static load state, so it is shared by every instance: 0 means not yet loaded, 1 means loaded
	 * or returning from an employee detail screen, 5 means the last load failed, and 4 makes
	 * onResume clear the search and reload.
	 */
	public static int TOREFRESH = 0;
	private SendMail m;
	private HintDialog hintDialog;
	/**
	 * Departments from the last successful load, replaced by reference in initData; setData checks
	 * it for null before using it.
	 */
	private List<DepartmentEmployee> list = new ArrayList<DepartmentEmployee>();
	/**
	 * Rebuilt on each keystroke from new DepartmentEmployee objects that hold only the matching
	 * employees, so the full list is never changed by filtering.
	 */
	private List<DepartmentEmployee> search_list = new ArrayList<DepartmentEmployee>();
	private List<EmployeeInfo> employeeInfos = new ArrayList<EmployeeInfo>();
	/**
	 * Assigned inside the setData loop, so it stays null when no employee is processed, and the
	 * table query is then skipped.
	 */
	Dao<PhoneBean, Integer> mPhoneBeanDao;
	private List<PhoneBean> phoneBeen = new ArrayList<PhoneBean>();
	DBHelper mDbHelper = DBHelper.getInstance();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = View.inflate(getActivity(), R.layout.fragment_department_contacts, null);
		// Must run here because onResume, which comes after onCreateView, uses hintDialog,
		// edit_search and table_before_search.
		initView();
		return view;
	}

	private void initView() {
		type = 0;
		// Resetting the shared state to 0 on each view creation makes the following onResume load
		// the list again.
		TOREFRESH = 0;
		hintDialog = new HintDialog(getActivity());
		hintDialog.setText("联系人加载...");

		explistview = (PinnedHeaderExpandableListView) view.findViewById(R.id.explistview);
		// Zero height and a null child divider remove the separators between both group rows and
		// child rows.
		explistview.setDividerHeight(0);
		explistview.setChildDivider(null);
		setSearch();

	}

	private void setSearch() {
		search_img_deltext = (ImageView) view.findViewById(R.id.search_img_deltext);
		table_before_search = (TableRow) view.findViewById(R.id.table_before_search);
		text_search_cancel = (TextView) view.findViewById(R.id.text_search_cancel);
		edit_search = (EditText) view.findViewById(R.id.edit_search);
		search_img_deltext.setOnClickListener(this);
		table_before_search.setOnClickListener(this);
		text_search_cancel.setOnClickListener(this);
		// 监听输入框数据变化
		edit_search.addTextChangedListener(new TextWatcher() {
			// A non-empty key keeps, for each department, the employees whose name contains the
			// key as a case-sensitive substring, and drops departments with no match. For example,
			// key "an" over A{Lan, Bo} and B{Bo} yields one group, A{Lan}.
			@Override
			public void onTextChanged(CharSequence s, int str, int before, int count) {
				// 用来搜索的关键字
				String KEY_WORDS = s.toString();
				// 进行搜索
				String sercher_employee;
				if (KEY_WORDS.length() > 0) {
					type = 1;
					// A new list is created rather than clearing the old one, which the previous
					// adapter still holds.
					search_list = new ArrayList<DepartmentEmployee>();
					search_list.clear();
					for (int j = 0; j < list.size(); j++) {
						List<EmployeeInfo> search_employee_list = new ArrayList<EmployeeInfo>();
						search_employee_list.clear();
						if (list.get(j).getList() != null) {
							for (int k = 0; k < list.get(j).getList().size(); k++) {
								sercher_employee = list.get(j).getList().get(k).getEmployeename();
								int index = sercher_employee.indexOf(KEY_WORDS);

								if (index >= 0) {
									search_employee_list.add(list.get(j).getList().get(k));
								}
							}
						}
						if (search_employee_list.size() > 0) {
							DepartmentEmployee departmentEmployee = new DepartmentEmployee();
							departmentEmployee.setDepartmentname(list.get(j).getDepartmentname());
							departmentEmployee.setId(list.get(j).getId());
							departmentEmployee.setList(search_employee_list);
							search_list.add(departmentEmployee);
						}
					}
					// The adapter puts a fixed header at group 0, so filtered department l sits at
					// group l + 1, which is why the expand loop offsets by one.
					adapter = new PinnedHeaderExpandableAdapter(search_list, getActivity(), explistview, 0);
					explistview.setAdapter(adapter);
					for (int l = 0; l < search_list.size(); l++) {
						explistview.expandGroup(l + 1);
					}
				} else {
					// An empty key restores the full list and collapses every department group,
					// again offset by one past the header group.
					type = 0;
					adapter = new PinnedHeaderExpandableAdapter(list, getActivity(), explistview, 0);
					explistview.setAdapter(adapter);
					for (int l = 0; l < list.size(); l++) {
						explistview.collapseGroup(l + 1);
					}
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
	 * Shows the loading dialog and requests the department employee list with contact type "0".
	 * Every branch of both callbacks dismisses the dialog. Status 1999 shows a maintenance toast,
	 * 999 opens the re-login dialog, 0 loads the data, and any other status or a network failure
	 * sets TOREFRESH to 5 so the list is fetched again when the fragment is next shown.
	 */
	private void initData() {
		hintDialog.show();
		YqApiClient apiClient = new YqApiClient();
		Contacts contacts = new Contacts();
		contacts.setContactType("0");
		apiClient.getDepartmentEmployeesList(contacts, new Callback<ReturnVo<List<DepartmentEmployee>>>() {
			@Override
			public void success(ReturnVo<List<DepartmentEmployee>> listReturnVo, Response response) {
				if (listReturnVo.getStatusCode() == 1999) { // 服务器异常
					Toast.makeText(getActivity(), "服务器维护", 0).show();
					hintDialog.dismiss();
				} else if (listReturnVo.getStatusCode() == 999) {
					YqBizHelper.loginAgainDialog(getActivity(), listReturnVo.getMessage());
					hintDialog.dismiss();
				} else if (listReturnVo != null && listReturnVo.getStatusCode() == 0) {
					// Set before setData so that later onResume calls do not repeat the load.
					TOREFRESH = 1;
					list = listReturnVo.getData();
					setData();
					hintDialog.dismiss();
				} else {
					Toast.makeText(getActivity(), "连接服务器失败", 0).show();
					hintDialog.dismiss();
					TOREFRESH = 5;
				}
			}

			@Override
			public void failure(RetrofitError retrofitError) {
				hintDialog.dismiss();
				TOREFRESH = 5;
				// The callback can arrive after the fragment is detached, when getActivity returns
				// null.
				if (getActivity() != null) {
					Toast.makeText(getActivity(), "连接服务器失败", 0).show();
				}
			}
		});
	}

	/**
	 * Builds the adapter, then upserts a PhoneBean for each employee with createOrUpdate, which
	 * inserts a new row or updates the one with the same id. The whole table is then read back and
	 * logged.
	 */
	private void setData() {
		if (list != null) {
			adapter = new PinnedHeaderExpandableAdapter(list, getActivity(), explistview, 0);
			explistview.setAdapter(adapter);
			for (int i = 0; i < list.size(); i++) {
				employeeInfos = list.get(i).getList();
				for (int j = 0; j < employeeInfos.size(); j++) {
					EmployeeInfo employeeInfo = employeeInfos.get(j);
					PhoneBean mPhoneBeans = new PhoneBean();
					mPhoneBeans.setEmployeename(employeeInfo.getEmployeename());
					mPhoneBeans.setEmployeeid(employeeInfo.getEmployeeid());
					mPhoneBeans.setSex(employeeInfo.getSex());
					mPhoneBeans.setImagepath(employeeInfo.getImagepath());
					try {
						mPhoneBeanDao = mDbHelper.getPhonebeanDao();
						mPhoneBeanDao.createOrUpdate(mPhoneBeans);
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			}
			// The DAO is exposed as a static on YqApplication so that other screens can read the
			// stored contacts.
			YqApplication.mPhoneBeanDao = mPhoneBeanDao;
			try {
				if (mPhoneBeanDao != null) {
					phoneBeen = mPhoneBeanDao.queryForAll();
					Log.i("CONDB", phoneBeen.toString());
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		// Registered only after a successful load. The position is offset by one to skip the
		// header group. Setting TOREFRESH to 1 stops the list reloading when the detail screen
		// closes, and returning false leaves the default click handling in place.
		explistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition,
					int childPosition, long id) {
				if (type == 0) {
					Intent intent = new Intent(getActivity(), EmployeeInfoActivity.class);
					intent.putExtra("id", list.get(groupPosition - 1).getList().get(childPosition).getEmployeeid());
					getActivity().startActivity(intent);
				} else {
					Intent intent = new Intent(getActivity(), EmployeeInfoActivity.class);
					intent.putExtra("id", search_list.get(groupPosition - 1).getList().get(childPosition).getEmployeeid());
					getActivity().startActivity(intent);
				}
				TOREFRESH = 1;
				return false;
			}
		});
	}

	/**
	 * State 0 triggers the first load, and state 4 restores the search placeholder, clears the key
	 * (which resets the adapter to the full list) and reloads with the "list update" text.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (TOREFRESH == 0) {
			hintDialog.setText("联系人加载...");
			initData();
		} else if (TOREFRESH == 4) {
			table_before_search.setVisibility(View.VISIBLE);
			edit_search.setText("");
			hintDialog.setText("列表更新...");
			initData();
		}
	}

	/**
	 * When the fragment is shown again through show/hide after a failed load (state 5), the
	 * request is retried.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden)// 不隐藏
		{
			if (TOREFRESH == 5) {
				hintDialog.setText("联系人加载...");
				initData();
			}
		}

	}

	// 监听事件
	@Override
	public void onClick(View v) {
		// Clearing the text fires the watcher, which restores the full list. Cancel also brings
		// back the placeholder row and hides the keyboard. Tapping the placeholder row hides it to
		// reveal the search field and opens the keyboard.
		switch (v.getId()) {
		case R.id.search_img_deltext:
			edit_search.setText("");
			break;
		case R.id.text_search_cancel:
			table_before_search.setVisibility(View.VISIBLE);
			edit_search.setText("");
			closeKeyboard();
			break;
		case R.id.table_before_search:

			table_before_search.setVisibility(View.GONE);
			showKeyboard();

			break;
		}
	}

	private void showKeyboard() {
		InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.showSoftInput(edit_search, 0);
	}

	/**
	 * peekDecorView returns null until the window's decor view exists, so the window token is read
	 * only after that check.
	 */
	private void closeKeyboard() {
		View view = getActivity().getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputManger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}
