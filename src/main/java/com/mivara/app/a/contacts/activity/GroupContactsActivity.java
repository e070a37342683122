/*
 * Lets the user pick employees to add to or remove from one chat group, chosen by the "type" extra
 * (0 adds, 1 removes) for the group in the "groupid" extra. onCreate reads both extras and calls
 * getContacts. getContacts asks YqApiClient for the candidate list and turns each EmployeeInfo
 * into an EaseUser, stored in contacts under its lowercased employee id. setView hands that map to
 * an EaseContactListFragment, where each row tap toggles a per-user check flag and adds or removes
 * the username in users. The confirm box in the action bar runs addOrDelUser, which sends users as
 * one comma-separated string and closes the screen when the server answers with status 0.
 */
package com.mivara.app.a.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.a.lrf.entity.Group;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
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

public class GroupContactsActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Holds the last list returned by the server and is replaced wholesale in each success
     * callback.
     */
    private List<EmployeeInfo> employeeInfos = new ArrayList<>();
    /**
     * Contacts shown in the list, keyed by lowercased employee id, so an id that repeats in the
     * response keeps only its last entry.
     */
    private Map<String, EaseUser> contacts = new Hashtable<>();
    private String groupid;
    private TextView name;
    private ImageView check;
    /**
     * 0 adds members and 1 removes them; any other value makes both getContacts and addOrDelUser
     * do nothing.
     */
    private int type;
    /**
     * Confirm label in the action bar; the click listener rewrites its text with the selection
     * count on every tap.
     */
    private TextView sure;
    private ArrayList<String> users = new ArrayList<>();//用来存储需要选中的用户的名字
    private String usernames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        configActionBar();
        Intent intent = getIntent();
        // Defaults to 2 when the extra is absent, which matches neither branch in getContacts, so
        // no list is loaded.
        type = intent.getIntExtra("type", 2);
        groupid = intent.getStringExtra("groupid");
        // The fragment is added only from the network callback, so the screen stays empty until
        // the response arrives.
        getContacts();
    }

    /**
     * 控制 标题
     */
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView labTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        // Kept in a field so the item click listener can show the selected count.
        sure = (TextView) actionbar.getCustomView().findViewById(R.id.tv_confirm);

        actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setVisibility(View.VISIBLE);

        labTitle.setText("选择人员");

        // The confirm box and the back box both route to onClick, which tells them apart by view
        // id.
        actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }


    /**
     * 获取数据源
     */
    private void  getContacts() {
        YqApiClient apiClient = new YqApiClient();
        if (type == 0) {
            apiClient.getAddUsers(groupid, new Callback<ReturnVo<List<EmployeeInfo>>>() {
                @Override
                public void success(ReturnVo<List<EmployeeInfo>> listReturnVo, Response response) {
                    // Status 999 only shows the login-again dialog, and no list is built.
                    if (listReturnVo.getStatusCode() == 999) {
                        YqBizHelper.loginAgainDialog(GroupContactsActivity.this,listReturnVo.getMessage());
                    } else {
                        // Status 1999 clears the stored token, installs an empty SysToken and
                        // shows the message; the status-0 check that follows then fails, so
                        // nothing is displayed.
                        if (listReturnVo.getStatusCode() == 1999) {
                            clearTokenDb();
                            YqApplication.setToken(new SysToken());
                            setNotWork(listReturnVo.getMessage(),GroupContactsActivity.this);
                        }
                        if (listReturnVo != null && listReturnVo.getStatusCode() == 0) {
                            employeeInfos = listReturnVo.getData();
                            Log.i("ADD",employeeInfos.toString());
                            if (employeeInfos.size() != 0) {
                                for(int i = 0; i< employeeInfos.size(); i++){
                                    String username = employeeInfos.get(i).getEmployeeid();
                                    // The id is lowercased both as the EaseUser username and as
                                    // the map key, so the usernames sent later are lowercase.
                                    EaseUser easeUser = new EaseUser(username.toLowerCase());
                                    easeUser.setAvatar(employeeInfos.get(i).getImagepath());
                                    easeUser.setNick(employeeInfos.get(i).getEmployeename());
                                    easeUser.setSex(employeeInfos.get(i).getSex());
                                    easeUser.setInitialLetter(employeeInfos.get(i).getEmployeename());
                                    contacts.put(username.toLowerCase(), easeUser);
                                }
                            }
                            // In the add branch the fragment is shown even when the list is empty.
                            setView(contacts);
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    showToast("加载失败");
                }
            });
        } else if (type == 1){
            // Same conversion as the add branch, but the candidates come from the
            // removable-members request.
            apiClient.getDeleteUsers(groupid, new Callback<ReturnVo<List<EmployeeInfo>>>() {
                @Override
                public void success(ReturnVo<List<EmployeeInfo>> listReturnVo, Response response) {
                    if (listReturnVo.getStatusCode() == 999) {
                        YqBizHelper.loginAgainDialog(GroupContactsActivity.this,listReturnVo.getMessage());
                    } else {
                        if (listReturnVo.getStatusCode() == 1999) {
                            clearTokenDb();
                            YqApplication.setToken(new SysToken());
                            setNotWork(listReturnVo.getMessage(),GroupContactsActivity.this);
                        }
                        if (listReturnVo != null && listReturnVo.getStatusCode() == 0) {
                            employeeInfos = listReturnVo.getData();
                            Log.i("DELE",employeeInfos.toString());
                            if (employeeInfos.size() != 0) {
                                for(int i = 0; i< employeeInfos.size(); i++){
                                    String username = employeeInfos.get(i).getEmployeeid();
                                    EaseUser easeUser = new EaseUser(username.toLowerCase());
                                    easeUser.setAvatar(employeeInfos.get(i).getImagepath());
                                    easeUser.setNick(employeeInfos.get(i).getEmployeename());
                                    easeUser.setSex(employeeInfos.get(i).getSex());
                                    easeUser.setInitialLetter(employeeInfos.get(i).getEmployeename());
                                    contacts.put(username.toLowerCase(), easeUser);
                                }
                                Log.i("DELE",contacts.toString());
                                // Unlike the add branch, the fragment is shown only when at least
                                // one employee came back; an empty list leaves the screen blank.
                                setView(contacts);
                            }
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    showToast("加载失败");
                }
            });

        }
    }


    /**
     * 显示数据
     */
    private void setView(Map<String, EaseUser> contacts) {

        // A new fragment is created on each call; getContacts reaches this at most once per
        // successful response.
        EaseContactListFragment contactListFragment = new EaseContactListFragment();
        contactListFragment.setContactsMap(contacts);
        //设置联系人点击事件
        contactListFragment.setContactListItemClickListener(new EaseContactListFragment.EaseContactListItemClickListener() {


            @Override
            public void onListItemClicked(EaseUser user, View convertView, int position) {
                // The name and check fields are reassigned on every tap, so they point at the
                // views of the row just tapped.
                name = (TextView) convertView.findViewById(R.id.name);
                check = (ImageView) convertView.findViewById(R.id.unread_msg_number);
                // A true check flag is treated as unselected: the row turns blue, shows the on
                // icon, the flag becomes false and the username is appended. The next tap on the
                // same row takes the else branch and undoes each of these steps.
                if (user.getCheck()){//没有被选中
                    name.setTextColor(getResources().getColor(R.color.text_blue));
                    check.setBackground(getResources().getDrawable(R.drawable.check_on));
                    user.setCheck(false);//设置被选中
                    users.add(user.getUsername());
                }else {
                    name.setTextColor(getResources().getColor(R.color.black));
                    check.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
                    user.setCheck(true);
                    // remove(Object) drops the first entry equal to this username.
                    users.remove(user.getUsername());
                }
                Log.i("CHECK",users.toString());
                // For example, after three rows are selected the label reads 确定(3).
                sure.setText("确定(" + users.size() + ")");

            }
        });
        // commitAllowingStateLoss lets the transaction go through even if the response arrives
        // after the activity state was saved, instead of throwing IllegalStateException.
        getSupportFragmentManager().beginTransaction().add(R.id.chat_linear,contactListFragment).commitAllowingStateLoss();
    }


    @Override
    public void onClick(View view) {
        // Only the back and confirm boxes are registered with this listener; any other id falls
        // through.
        switch (view.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarconfirm:
                addOrDelUser();
                break;
        }
    }

    /**
     * Sends the picked usernames as one string. The screen closes only when the server reports success; a
     * failure is only logged.
     */
    private void addOrDelUser() {
        // List.toString gives "[a, b]", and cutting the first and last characters leaves "a, b",
        // which is sent as userNames. With nothing selected this yields an empty string, and the
        // request is still sent.
        usernames = users.toString().substring(1, users.toString().length() - 1).toString();

        Log.i("aaa",usernames.toString());

        YqApiClient apiClient = new YqApiClient();
        // Group serves as the request body, and only groupid and userNames are set on it.
        Group group = new Group();
        group.setGroupid(groupid);
        group.setUserNames(usernames);
        if (type == 0){
            apiClient.addUsers(group, new Callback<ReturnVo<String>>() {
                @Override
                public void success(ReturnVo<String> stringReturnVo, Response response) {
                    // Status 999 shows the login-again dialog and returns before the toast.
                    if (stringReturnVo.getStatusCode() == 999) {
                        YqBizHelper.loginAgainDialog(GroupContactsActivity.this,stringReturnVo.getMessage());
                        return;
                    }
                    // The server message is shown for every other status, but only status 0
                    // finishes the activity; otherwise the selection stays in place.
                    showToast(stringReturnVo.getMessage());
                    if (stringReturnVo.getStatusCode() == 0) {
                        finish();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    Log.i("FAILURE",error.getMessage());
                }
            });
        } else if (type == 1){
            // Mirrors the add branch, using the delete request.
            apiClient.delUsers(group, new Callback<ReturnVo<String>>() {
                @Override
                public void success(ReturnVo<String> stringReturnVo, Response response) {
                    if (stringReturnVo.getStatusCode() == 999) {
                        YqBizHelper.loginAgainDialog(GroupContactsActivity.this,stringReturnVo.getMessage());
                        return;
                    }
                    showToast(stringReturnVo.getMessage());
                    if (stringReturnVo.getStatusCode() == 0) {
                        finish();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    Log.i("FAILURE",error.getMessage());
                }
            });
        }

    }

}
