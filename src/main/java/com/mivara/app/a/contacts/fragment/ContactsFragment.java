/*
 * Shows a staff directory downloaded from the server as a list grouped by initial, with a letter
 * sidebar to jump between sections and a search box to filter it. initData downloads the members,
 * and getData sorts them and fills list_show with an "other" row, a group title, a group row, then
 * title rows and members. While it fills the list, getData records the row of each title in
 * map_IsHead. The search watcher rebuilds the same list_show and map_IsHead objects in place on
 * each edit, so the adapter built after a successful load keeps seeing them. The static TOREFRESH
 * value decides whether onResume or onHiddenChanged starts a new download.
 */
package com.mivara.app.a.contacts.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.activity.EmployeeInfoActivity;
import com.mivara.app.a.contacts.adapter.ContactsAdapter;
import com.mivara.app.a.contacts.entity.PhoneBean;
import com.mivara.app.a.contacts.view.LetterIndexView;
import com.mivara.app.a.contacts.view.PinnedSectionListView;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.ui.MainActivity;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ContactsFragment extends Fragment implements View.OnClickListener {
	private View view;
	PinnedSectionListView listView;
	TextView txt_center;
	LetterIndexView letterIndexView;
	/**
	 * Rows handed to the adapter: members of type 0 mixed with title (1), group (2) and other (3)
	 * rows.
	 */
	private ArrayList<PhoneBean> list_show;
	/**
	 * Members sorted by name_en with single-letter head chars first; getData replaces it with a
	 * new list each time it runs.
	 */
	private ArrayList<PhoneBean> list_all;
	/**
	 * Maps a head char to the list_show index of its title row; the sidebar reads it through the
	 * adapter to jump to a section.
	 */
	public HashMap<String, Integer> map_IsHead;

	private ContactsAdapter adapter;
	private ImageView search_img_deltext;
	EditText edit_search;
	private TableRow table_before_search;
	private TextView text_search_cancel;
	private HintDialog hintDialog;
	/**
	 * Last downloaded list, kept so that clearing the search can rebuild the full view.
	 */
	private List<PhoneBean> list = new ArrayList<>();
	private MainActivity context;
	

	private MainActivity getBaseActivity() {
		return (MainActivity)getActivity();
	}

	private boolean isSearch = false;
	/**
	 * Load state shared by every instance because it is static: 0 not loaded yet, 1 loaded or
	 * returning from a detail screen, 5 last load failed. onResume reloads on 0 or 4, and
	 * onHiddenChanged reloads on 5.
	 */
	public static int TOREFRESH;

	/**
	 * Row type codes matching the literal values passed to setType in this class.
	 */
	public static final int ITEM = 0;
	public static final int TITLE = 1;
	public static final int GROUP = 2;
	public static final int OTHERS = 3;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = View.inflate(getBaseActivity(),R.layout.fragment_contacts,null);
		 edit_search = (EditText)view.findViewById(R.id.edit_search);
		search_img_deltext = (ImageView)view.findViewById(R.id.search_img_deltext);
		table_before_search = (TableRow)view.findViewById(R.id.table_before_search);
		text_search_cancel = (TextView)view.findViewById(R.id.text_search_cancel);

		listView = (PinnedSectionListView)view.findViewById(R.id.phone_listview);
		letterIndexView = (LetterIndexView)view.findViewById(R.id.phone_LetterIndexView);
		txt_center = (TextView)view.findViewById(R.id.phone_txt_center);
		search_img_deltext.setOnClickListener(this);
		table_before_search.setOnClickListener(this);
		text_search_cancel.setOnClickListener(this);
		// Created before initView, so it already exists when onResume later calls initData.
		hintDialog = new HintDialog(getBaseActivity());
		hintDialog.setText("联系人加载...");
		initView();
		return view;
	}

		private void initView(){
		// Reset to 0 so that the next onResume downloads the list.
		TOREFRESH = 0;
		// 为文本框添加查询监听器
		edit_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// list_show stays null until initData has run, so edits made before the first load
				// are ignored.
				if (list_show != null) {
					list_show.clear();
					map_IsHead.clear();
					// The filter is trimmed and uppercased, then matched as a plain substring of
					// both the name and name_en; for example "li" becomes "LI" and matches a
					// name_en containing "LI" but not one containing only "li".
					String filterStr = s.toString().trim().toUpperCase();
					if (!TextUtils.isEmpty(filterStr) && !filterStr.equals("")) {
						for (int i = 0; i < list_all.size(); i++) {
							PhoneBean mb = list_all.get(i);
							if (mb.getEmployeename().indexOf(filterStr) != -1 || 
									   mb.getName_en().indexOf(filterStr)!=-1) {
								// No prefix rows exist in search results, so a title's index is
								// simply its position, size() - 1, unlike the +2 used in getData.
								if (!map_IsHead.containsKey(mb.getHeadChar())) {
									PhoneBean mb_title = new PhoneBean();
									mb_title.setEmployeename(mb.getEmployeename());
									mb_title.setType(1);
									list_show.add(mb_title);
									map_IsHead.put(mb_title.getHeadChar(),list_show.size()- 1);
								}
								mb.setType(0);
								list_show.add(mb);
							}
						}
					} else {
						// An empty filter rebuilds the full grouped view from the last download;
						// if nothing was downloaded, the list stays empty.
						if(list!=null&&list.size()>0){
							getData(list);
						}
					}
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
				}
			}
		});
		letterIndexView.init(new LetterIndexView.OnTouchLetterIndex() {

			@Override
			public void touchLetterWitch(String letter) {
				txt_center.setVisibility(View.VISIBLE);
				txt_center.setText(letter);
				// 点击的时候在ListView中显示出
				if (adapter != null && adapter.map_IsHead.containsKey(letter)) {
					// The stored index is the section's title row, so the list jumps to that
					// section; "!" jumps to the top, and any other letter without a section leaves
					// the list where it is.
					int index = adapter.map_IsHead.get(letter);
					listView.setSelection(index);
				} else if (letter.equals("!")) {
					listView.setSelection(0);
				}
			}

			@Override
			public void touchFinish() {
				txt_center.setVisibility(View.GONE);
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only member rows of type 0 open the detail screen; title and other rows do
				// nothing when tapped.
				if(list_show.get(position).getType() == 0){
					Intent intent = new Intent(getBaseActivity(), EmployeeInfoActivity.class);
					//这里的position对应list_show里面的条目
					 intent.putExtra("id", list_show.get(position).getEmployeeid());
					 intent.putExtra("name", list_show.get(position).getEmployeename());
					 intent.putExtra("departmentname", list_show.get(position).getDepartmentname());
					 intent.putExtra("departmentid", list_show.get(position).getDepartment());
					 intent.putExtra("jobnumber", list_show.get(position).getJobnumber());
					 intent.putExtra("job", list_show.get(position).getDutiesname());
					 intent.putExtra("duitiesno", list_show.get(position).getDutiesno());
					 intent.putExtra("phone", list_show.get(position).getAccount());
					 intent.putExtra("email", list_show.get(position).getMailbox());
					 intent.putExtra("jobtime", list_show.get(position).getJobtime());
					 intent.putExtra("zongfen", list_show.get(position).getZongfen());
					 intent.putExtra("identity", list_show.get(position).getIdentity());
					 intent.putExtra("sex", list_show.get(position).getSex());
					 intent.putExtra("roleid",list_show.get(position).getRoleid());
					 intent.putExtra("rolename", list_show.get(position).getRolename());
					getBaseActivity().startActivity(intent);
					// Set to 1 so that returning from the detail screen does not make onResume
					// reload the list.
					TOREFRESH =1;

				}else if(list_show.get(position).getType() == 2){
					Toast.makeText(getBaseActivity(), "该功能正在开发，请等待...", Toast.LENGTH_LONG).show();
				}
			}
		});

	}

	/**
	 * 加载联系人数据
	 */
	protected void initData()  {
 		// The containers are created once and then refilled in place, because an attached adapter
 		// holds them. The adapter is only rebuilt around them when the load succeeds.
		if (list_show == null) {
			list_all = new ArrayList<PhoneBean>();
			list_show = new ArrayList<>();
			map_IsHead = new HashMap<String, Integer>();
		}
		// Dismissed in every branch of success and failure, except when the activity is already
		// gone.
		hintDialog.show();
		YqApiClient client = new YqApiClient();
		client.getEmployeesList(new Callback<ReturnVo<List<PhoneBean>>>() {
			@Override
			public void success(ReturnVo<List<PhoneBean>> listReturnVo, Response response) {
				// The reply can arrive after the fragment is detached; with no activity, nothing
				// is updated.
				if (getActivity() == null) {
					return;
				}
				// Status 999 asks the user to log in again and 0 means success. Any other code or
				// a null reply shows an error and sets TOREFRESH to 5, so the list reloads when
				// the fragment is shown again.
				if (listReturnVo != null && listReturnVo.getStatusCode() == 999) {
					YqBizHelper.loginAgainDialog(getBaseActivity(), listReturnVo.getMessage());
					hintDialog.dismiss();
				}else if(listReturnVo!=null&&listReturnVo.getStatusCode()==0){
					TOREFRESH =1;
					list = listReturnVo.getData();
					getData(list);
					adapter = new ContactsAdapter(getBaseActivity(), list_show, map_IsHead);
					listView.setAdapter(adapter);
					hintDialog.dismiss();
				}else{
					Toast.makeText(getBaseActivity(), "连接服务器失败", Toast.LENGTH_SHORT).show();
					hintDialog.dismiss();
					TOREFRESH = 5;
				}
			}

			@Override
			public void failure(RetrofitError error) {
				if (getActivity() == null) {
					return;
				}
				hintDialog.dismiss();
				TOREFRESH = 5;
				Toast.makeText(getBaseActivity(), "连接服务器失败", Toast.LENGTH_SHORT).show();
			}
		});
	}


	/**
	 * Clears all three containers first, so it can run again whenever the search is emptied.
	 */
	private void getData(List<PhoneBean> list) {
		int i;
		list_all.clear();
		list_show.clear();
		map_IsHead.clear();
		for (i = 0; i < list.size(); i++) {
			PhoneBean c = list.get(i);
			c.setEmployeename(list.get(i).getEmployeename());
			list_all.add(c);
		}

		// 排序（通过拼音）
		MemberSortUtil sort = new MemberSortUtil();
		// Sorting uses name_en under Chinese collation, so the order follows that field rather
		// than the displayed name.
		Collections.sort(list_all, sort);
		/*
		 *
		 * 把数字和其他按键全部放在最后。
		 *
		 */
		String reg = "[a-zA-Z]";
		ArrayList<PhoneBean> lits_a_z = new ArrayList<PhoneBean>();
		ArrayList<PhoneBean> lits_n = new ArrayList<PhoneBean>();
		for (int j = 0; j < list_all.size(); j++) {
			// matches requires the whole head char to be a single ASCII letter; anything else,
			// such as a digit, goes to the tail while keeping its sorted order.
			if (list_all.get(j).getHeadChar().matches(reg)) {
				lits_a_z.add(list_all.get(j));
			} else {
				lits_n.add(list_all.get(j));
			}
		}
		for (int j = 0; j < lits_n.size(); j++) {
			lits_a_z.add(lits_n.get(j));
		}
		list_all.clear();
		list_all = lits_a_z;

		// 按首字母进行归类
		for (i = 0; i < list_all.size(); i++) {
			PhoneBean mb = list_all.get(i);
			// The first member with a new head char gets a type 1 title row, copied from that
			// member's name, placed in front of it.
			if (!map_IsHead.containsKey(mb.getHeadChar())) {
				PhoneBean mb_title = new PhoneBean();
				mb_title.setEmployeename(mb.getEmployeename());
				mb_title.setType(1);
				list_show.add(mb_title);
				// The title sits at size() - 1 right now; the group title, group row and other row
				// inserted in front later move it three places. Example: the first title is added
				// at index 0, recorded as 1 + 2 = 3, and ends at index 3.
				map_IsHead.put(mb_title.getHeadChar(), list_show.size() + 2);
			}
			list_show.add(mb);
		}

		PhoneBean mb_title = new PhoneBean();
		mb_title.setEmployeename("群组");
		mb_title.setHeadChar("");
		// The group title is added only when no section already uses the empty head char.
		if (!map_IsHead.containsKey(mb_title.getHeadChar())) {
			PhoneBean mb_title_t = new PhoneBean();
			mb_title_t.setEmployeename("群组");
			mb_title_t.setHeadChar("");
			mb_title_t.setType(1);
			list_show.add(0, mb_title_t);
			// The "other" row is later inserted in front, so the group title ends at index 1.
			map_IsHead.put(mb_title_t.getHeadChar(), 1);
		}
		mb_title.setType(2);
		list_show.add(1, mb_title);

		PhoneBean mb_other = new PhoneBean();
		mb_other.setEmployeename("其他");
		mb_other.setType(3);
		// Final top of the list: "其他" at 0, group title at 1, group row at 2, member sections from
		// 3.
		list_show.add(0, mb_other);
	}



	/**
	 * 通过拼音来比较大小
	 */

	 public class MemberSortUtil implements Comparator<PhoneBean> {

		@Override
		public int compare(PhoneBean s1, PhoneBean s2) {
			// A collator for Locale.CHINA is fetched on every comparison and compares the two
			// name_en values.
			Comparator cmp = Collator.getInstance(java.util.Locale.CHINA);
			return cmp.compare(s1.getName_en(), s2.getName_en());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.search_img_deltext:
				// Clearing the text fires afterTextChanged with an empty filter, which restores
				// the full list.
				edit_search.setText("");
				break;
			case R.id.text_search_cancel:
				// Cancel brings back the placeholder row, while tapping that row hides it and
				// opens the keyboard for edit_search.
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
		InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(edit_search, 0);
	}

	private void closeKeyboard() {
		// peekDecorView returns null when the window has no decor yet, and then there is no token
		// to hide the keyboard from.
		View view = getActivity().getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputMgr = (InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
			inputMgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only states 0 and 4 reload here; a failed load (5) waits for onHiddenChanged.
		if(TOREFRESH==0){
			hintDialog.setText("联系人加载...");
			initData();
		}else if(TOREFRESH == 4){
			hintDialog.setText("联系人更新...");
			initData();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// 上次加载失败时，重新显示后再次加载
		if(!hidden){
			if(TOREFRESH==5){
				hintDialog.setText("联系人加载...");
				initData();
			}
		}
	}
}
