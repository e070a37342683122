/*
 * Lets the user pick people to add to or remove from a chat group. The intent's type (0 add, 1
 * delete) and groupid decide which candidate list getContacts fetches; a missing type defaults to
 * 2, which loads nothing. Each returned employee becomes an EaseUser in contacts, keyed by
 * lower-cased id, and setView shows them in an EaseContactListFragment. Tapping rows toggles
 * usernames in users and updates the confirm count. Confirm calls addOrDelUser, which sends the
 * joined usernames to the matching add or delete request and closes on a success status.
 */
package com.mivara.app.home.part_contact.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.account_mng.entity.Group;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseContactListFragment;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

//添加群成员 删除群成员的选择人员 来源 type 0 添加群成员 1 删除群成员
public class GroupContactsActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Raw employee list from the last successful load; each response replaces it rather than
	 * merging into it.
	 */
	private List<EmployeeInfo> employeeInfos = new ArrayList<>();
	/**
	 * Keyed by lower-cased employee id, so two ids that differ only in case collapse to one entry,
	 * and the later one wins. Hashtable rejects null keys and values, so a null employee id would
	 * throw before reaching put.
	 */
	private Map<String, EaseUser> contacts = new Hashtable<String, EaseUser>();
	private int type;
	private String groupid;
	/**
	 * Usernames currently selected, in tap order; its size is shown on the confirm label and its
	 * contents are sent by addOrDelUser.
	 */
	private ArrayList<String> users = new ArrayList<>();
	private TextView sure;
	private TextView name;
	private ImageView check;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		configActionBar();
		// The default 2 matches neither branch in getContacts or addOrDelUser, so a launch without
		// type shows no list and sends nothing.
		type = getIntent().getIntExtra("type", 2);
		groupid = getIntent().getStringExtra("groupid");

		getContacts();

	}

	private void configActionBar() {
		final TextView actionBarTitle = (TextView) findViewById(R.id.msgActionBarLabTitle);
		sure = (TextView) findViewById(R.id.tv_confirm);
		findViewById(R.id.msgActionBarconfirm).setVisibility(View.VISIBLE);
		actionBarTitle.setText("选择人员");
		findViewById(R.id.msgActionBarconfirm).setOnClickListener(this);
		findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
	}

	private void getContacts() {
		final YqApiClient client = new YqApiClient();
		if (type == 0) {
			client.getAddUsers(groupid, new Callback<ReturnVo<List<EmployeeInfo>>>() {
				@Override
				public void success(ReturnVo<List<EmployeeInfo>> returnVo,
						Response response) {
					// 999 asks the user to log in again and stops. 1999 clears the stored token
					// and installs an empty SysToken, then falls through, but only status 0 loads
					// data.
					if (returnVo.getStatusCode() == 999){
						YqBizHelper.loginAgainDialog(GroupContactsActivity.this,returnVo.getMessage());
						return;
					}
					if(returnVo.getStatusCode() == 1999){
						clearTokenDb();
						YqApplication.setToken(new SysToken());
						setNotWork(returnVo.getMessage(),GroupContactsActivity.this);
					}

					if (returnVo.getStatusCode() == 0){
						employeeInfos = returnVo.getData();
						Log.i("ADD",employeeInfos.toString());
						if(employeeInfos.size()!=0){
							for (int i = 0; i < employeeInfos.size(); i++) {
								String employeeid = employeeInfos.get(i).getEmployeeid();
								// The id is lower-cased for both the EaseUser name and the map
								// key, so the usernames later collected and sent are lower-case.
								EaseUser easeUser = new EaseUser(employeeid.toLowerCase());
								easeUser.setAvatar(employeeInfos.get(i).getImagepath());
								easeUser.setNick(employeeInfos.get(i).getEmployeename());
								easeUser.setSex(employeeInfos.get(i).getSex());
								easeUser.setInitialLetter(employeeInfos.get(i).getEmployeename());
								contacts.put(employeeid.toLowerCase(), easeUser);
							}
						}
						// Called even for an empty list, so the add screen always ends up with a
						// list fragment, possibly an empty one.
						setView(contacts);
					}
				}
				@Override
				public void failure(RetrofitError retrofitError) {
					showToast("加载失败");
				}
			});
		}else if(type == 1){

			client.getDeleteUsers(groupid,new Callback<ReturnVo<List<EmployeeInfo>>>() {
				@Override
				public void success(
						ReturnVo<List<EmployeeInfo>> returnVo,
						Response response) {

					if (returnVo.getStatusCode() == 999){
						YqBizHelper.loginAgainDialog(GroupContactsActivity.this,returnVo.getMessage());
						return;
					}
					if(returnVo.getStatusCode() == 1999){
						clearTokenDb();
						YqApplication.setToken(new SysToken());
						setNotWork(returnVo.getMessage(),GroupContactsActivity.this);
					}

					if (returnVo.getStatusCode() == 0){
						employeeInfos = returnVo.getData();
						if (employeeInfos.size() != 0 ){
							for (int i = 0; i < employeeInfos.size(); i++) {
								String employeeid = employeeInfos.get(i).getEmployeeid();
								EaseUser easeUser = new EaseUser(employeeid.toLowerCase());
								easeUser.setAvatar(employeeInfos.get(i).getImagepath());
								easeUser.setNick(employeeInfos.get(i).getEmployeename());
								easeUser.setSex(employeeInfos.get(i).getSex());
								easeUser.setInitialLetter(employeeInfos.get(i).getEmployeename());
								contacts.put(employeeid.toLowerCase(), easeUser);
							}
							// Unlike the add branch, setView runs only for a non-empty list, so an
							// empty delete list leaves no fragment on screen.
							setView(contacts);
						}
					}
				}
				@Override
				public void failure(
						RetrofitError retrofitError) {
					showToast("加载失败");
				}
			});
		}
	}



	/**
	 * Builds a new fragment on each call and adds it to chat_linear; each load calls this at most
	 * once.
	 */
	private void setView(Map<String, EaseUser> contacts) {

		EaseContactListFragment contactListFragment = new EaseContactListFragment();
		contactListFragment.setContactsMap(contacts);
		contactListFragment.setContactListItemClickListener(new EaseContactListFragment.EaseContactListItemClickListener() {
			@Override
			public void onListItemClicked(EaseUser user, View view, int position) {

				name = (TextView) view.findViewById(R.id.name);
				check = (ImageView) view.findViewById(R.id.unread_msg_number);

				// A row whose check flag is true is marked selected (blue name, check_on) and its
				// flag is flipped to false, so the next tap on it takes the else branch, restores
				// black and check_off and removes the username. Example: tapping A, then B, then A
				// leaves users = [B] and the label reads 确定(1).
				if (user.getCheck()){
					name.setTextColor(getResources().getColor(R.color.text_blue));
					check.setBackground(getResources().getDrawable(R.drawable.check_on));
					user.setCheck(false);
					users.add(user.getUsername());
				}else{
					name.setTextColor(getResources().getColor(R.color.black));
					check.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
					user.setCheck(true);
					users.remove(user.getUsername());
				}

				Log.i("CHECK",users.toString());

				sure.setText("确定("+users.size()+")");

			}
		});
		// commitAllowingStateLoss lets the add go through when the network callback arrives after
		// the activity's state was saved, where commit() would throw; the fragment may then be
		// missing after a restore.
		getSupportFragmentManager().beginTransaction().add(R.id.chat_linear, contactListFragment).commitAllowingStateLoss();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.msgActionBarBoxBack:
				finish();
				break;
			case R.id.msgActionBarconfirm:
				addOrDelUser();
				break;
			default:
				break;
		}
	}

	private void addOrDelUser(){
		// List.toString gives "[a, b]"; dropping the first and last characters yields "a, b", the
		// comma-and-space list set as the group's user names. With nothing selected, "[]" becomes
		// an empty string and the request is still sent.
		String u = users.toString();
		String s = u.substring(1,u.toString().length()-1);
		YqApiClient client = new YqApiClient();
		Group group = new Group();
		group.setGroupid(groupid);
		group.setUserNames(s);
		// The screen closes only when the server reports success; its message is shown as a
		// toast. Failure only logs, and the screen stays open.
		Callback<ReturnVo<String>> callback = new Callback<ReturnVo<String>>() {
			@Override
			public void success(ReturnVo<String> stringReturnVo, Response response) {
				if (stringReturnVo.getStatusCode() == 999){
					YqBizHelper.loginAgainDialog(GroupContactsActivity.this,stringReturnVo.getMessage());
					return;
				}
				showToast(stringReturnVo.getMessage());
				if (stringReturnVo.getStatusCode() == 0){
					finish();
				}
			}

			@Override
			public void failure(RetrofitError retrofitError) {
				Log.i("FAILURE",retrofitError.getMessage());
			}
		};
		// Type 0 adds and 1 deletes; any other type sends nothing and leaves the screen open.
		if (type == 0){
			client.addUsers(group, callback);
		}else if (type == 1){
			client.delUsers(group, callback);
		}
	}
}
