/*
 * Drives the sign-in screen. On resume it looks for a stored token and goes straight to the main
 * screen if one exists; otherwise it offers up to three remembered accounts from the local
 * database in a drop-down under the account field. Pressing login hashes the password with MD5,
 * sends it through YqApiClient, and branches on the returned status code. A status-0 reply whose
 * typed password passes the strength rule stores the token, employee, enterprise, permission and
 * account rows through DBHelper's DAOs, opens the main screen, fetches an order status and signs
 * into the Hyphenate chat client. Registration can hand a login result back through
 * onActivityResult, which saves it the same way via saveSession. Fields such as isPhoneShow,
 * isRememberPassword, userLoginInfolist and employee are shared by several listeners and the
 * background login thread.
 */
package com.mivara.app.part_login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.account_mng.activity.ExperienceVideoActivity;
import com.mivara.app.account_mng.activity.InitialLoginActivity;
import com.mivara.app.account_mng.adapter.PhoneAdapter;
import com.mivara.app.account_mng.entity.DakeClass;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.LogiResultVo;
import com.mivara.app.yiqi.entity.UserInfo;
import com.mivara.app.yiqi.table.AppPermission;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.EnterpriseInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.table.UserLoginInfo;
import com.mivara.app.yiqi.utils.DBHelper;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.MD5;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.j256.ormlite.dao.Dao;
import com.ralledor.app.R;

import java.lang.reflect.Method;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Implements PhoneAdapter.DelPhone so the adapter can call delphone when a remembered account is
 * removed from the drop-down.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, PhoneAdapter.DelPhone {

    private EditText loginTxtAccount;
    private EditText loginTxtPassword;
    private TextView loginBtnForgetPassword;
    /**
     * Request body for toLogin, recreated on each login() call; it carries the account and the MD5
     * value of the password, never the plain text.
     */
    private UserInfo user;
    /**
     * Rebuilt on each login() and filled in only by the status-0 and status-19 branches before it
     * is saved as the remembered-account row.
     */
    private UserLoginInfo userLoginInfo;
    private TableRow tab_password;
    private ImageView img_password;
    private TableRow tab_show_phone;
    private ImageView img_show_phone;
    private TableRow tab_rememberPassword;
    private ImageView img_rememberPassword;
    private TextView loginLabCopyright;
    private YqApiClient apiClient;
    /**
     * True while the password is shown as plain text; the tab_password row toggles it.
     */
    private boolean isPasswordShow;
    /**
     * True while phone_listview is visible. setShowPhone reads its argument as the current state
     * and flips both the field and the view, so callers pass the state they want to leave.
     */
    private boolean isPhoneShow;
    /**
     * Current remember-password choice. It decides whether the plain password is stored in the
     * UserLoginInfo row after a login, and it is overwritten when a remembered account is picked.
     */
    private boolean isRememberPassword;
    private AlertDialog mRegWayDialog;
    /**
     * Accounts currently shown in the drop-down; item clicks index into it, so it must stay in
     * step with the list handed to the adapter.
     */
    private ArrayList<UserLoginInfo> phoneArray;
    private PhoneAdapter adapter;
    private ListView phone_listview;
    /**
     * Saved accounts, one per phone and ordered by id descending. ifHasToken loads it and delphone
     * reloads it; it is null until the first load succeeds.
     */
    private List<UserLoginInfo> userLoginInfolist;
    /**
     * DAO fields used by the login thread; they are fetched just before use and set back to null
     * after the writes.
     */
    Dao<AppPermission, Integer> mAppPermissionDao;
    Dao<SysToken, Integer> mSysTokenDao;
    Dao<EnterpriseInfo, Integer> mEnterpriseInfoDao;
    Dao<EmployeeInfo, Integer> mEmployeeInfoDao;
    Dao<UserLoginInfo, Integer> userLoginInfoDao;
    private EnterpriseInfo enterprise;
    DBHelper mDbHelper = DBHelper.getInstance();
    private EmployeeInfo employee;
    /**
     * Progress dialog for the login request; it is replaced on each login() and dismissed in every
     * branch of the callback.
     */
    private HintDialog dialog;
    /**
     * Order status from the latest getOrder reply, also written to spUtilPhone under ORDER.
     */
    private String order;

    /**
     * Request codes that let onActivityResult tell the overlay-permission screen apart from the
     * registration screen.
     */
    private static final int REQUEST_CODE = 1;
    private static final int REQUEST_REGISTER = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The network flag is taken once here, before any views exist; login() reads this stored
        // flag rather than querying again.
        ifIsNetConnect();
        loginTxtAccount = (EditText) findViewById(R.id.loginTxtAccount);
        loginTxtPassword = (EditText) findViewById(R.id.loginTxtPassword);
        loginBtnForgetPassword = (TextView) findViewById(R.id.loginBtnForgetPassword);
        tab_password = (TableRow) findViewById(R.id.tab_password);
        img_password = (ImageView) findViewById(R.id.img_password);
        tab_show_phone = (TableRow) findViewById(R.id.tab_show_phone);
        img_show_phone = (ImageView) findViewById(R.id.img_show_phone);
        tab_rememberPassword = (TableRow) findViewById(R.id.tab_rememberPassword);
        img_rememberPassword = (ImageView) findViewById(R.id.img_rememberPassword);
        tab_password.setOnClickListener(this);
        tab_show_phone.setOnClickListener(this);
        tab_rememberPassword.setOnClickListener(this);
        // The forget-password label is rendered underlined through an HTML u tag.
        loginBtnForgetPassword.setText(Html.fromHtml("<u>忘记密码</u>"));

        // On Android 6.0 and later, when overlay permission is missing, the system settings page
        // is opened; the answer comes back in onActivityResult under REQUEST_CODE.
        if (!commonROMPermissionCheck(this)) {
            requestAlertWindowPermission();
        }

        initListeners();
        setVersion();
        // Starts unchecked on every creation and draws the matching icon; picking a remembered
        // account may switch it on.
        isRememberPassword = false;
        isRememberPassword(isRememberPassword);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared each time the screen returns, so a remembered password reappears only when its
        // account is picked from the list.
        loginTxtPassword.setText("");
        // ifHasToken may finish this activity, and it also loads userLoginInfolist, which setPhone
        // below reads, so this order must hold.
        ifHasToken();
        setPhone();
    }

    /**
     * Builds the remembered-account drop-down from the first three rows of userLoginInfolist and
     * starts with it hidden. It then attaches the watcher that filters it and the click handler
     * that fills the fields.
     */
    private void setPhone() {
        phone_listview = (ListView) findViewById(R.id.phone_listview);
        phoneArray = new ArrayList<UserLoginInfo>();
        // userLoginInfolist stays null if ifHasToken failed to query, in which case the list
        // starts empty.
        if (userLoginInfolist != null) {
            for (int i = 0; i < userLoginInfolist.size(); i++) {
                // Only indices 0 to 2 are taken; with five saved accounts the list shows the first
                // three in id-descending order.
                if (i < 3) {
                    phoneArray.add(userLoginInfolist.get(i));
                }
            }
        }
        adapter = new PhoneAdapter(this, phoneArray, this);
        phone_listview.setAdapter(adapter);
        isPhoneShow = false;
        phone_listview.setVisibility(View.GONE);
        loginTxtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // A fresh list on each keystroke; the item click handler reads phoneArray, so
                // replacing it here keeps clicks in step with what the adapter shows.
                phoneArray = new ArrayList<UserLoginInfo>();
                if (!TextUtils.isEmpty(loginTxtAccount.getText().toString())) {

                    if (userLoginInfolist != null) {
                        for (int i = 0; i < userLoginInfolist.size(); i++) {
                            // Matches the typed text anywhere in the phone, but only among the
                            // first three saved rows. For example, typing 88 against rows 13888,
                            // 13500, 18800 and 13988 keeps the first and third; the fourth is
                            // never counted because its i is 3.
                            int index = userLoginInfolist.get(i).getPhone().indexOf(loginTxtAccount.getText().toString());
                            if (index >= 0 && i < 3) {
                                phoneArray.add(userLoginInfolist.get(i));
                            }
                        }
                    }
                    // Setting false before setShowPhone makes the list open; with an empty field
                    // the true value below closes it instead.
                    isPhoneShow = false;
                    adapter.setList(phoneArray);
                    adapter.notifyDataSetChanged();
                } else {
                    if (userLoginInfolist != null) {
                        for (int i = 0; i < userLoginInfolist.size(); i++) {
                            if (i < 3) {
                                phoneArray.add(userLoginInfolist.get(i));
                            }
                        }
                    }
                    isPhoneShow = true;
                    adapter.setList(phoneArray);
                    adapter.notifyDataSetChanged();
                }
                setShowPhone(isPhoneShow);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        phone_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Restores the remembered flag and password for the picked row. Rows saved without
                // remembering carry an empty password, and the field is cleared in that case
                // anyway.
                isRememberPassword = phoneArray.get(position).isrememberpassword();
                if (isRememberPassword) {
                    loginTxtPassword.setText(phoneArray.get(position).getPassword());
                } else {
                    loginTxtPassword.setText("");
                }
                // setText runs the text watcher synchronously, which reopens the list for a
                // non-empty phone; the calls below then close it again.
                loginTxtAccount.setText(phoneArray.get(position).getPhone());
                Editable etable = loginTxtAccount.getText();
                int seq = etable.length();
                // Puts the cursor after the last character of the filled account.
                Selection.setSelection(etable, seq);
                isPhoneShow = true;
                setShowPhone(isPhoneShow);
                isRememberPassword(isRememberPassword);
            }
        });
    }

    private void setVersion() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = sdf.format(d);
        loginLabCopyright = (TextView) findViewById(R.id.loginLabCopyright);
        loginLabCopyright.setText("Copyright © 2011-" + year + "示例企业  版权所有");
    }

    /**
     * Loads the saved accounts for the drop-down and, if a token row exists, restores that token
     * and leaves for the main screen.
     */
    private void ifHasToken() {
        try {
            Dao<SysToken, Integer> tokenDao = mDbHelper.getSysTokenDao();
            List<SysToken> tokenlist = tokenDao.queryForAll();
            Dao<EmployeeInfo, Integer> mEmpDao = mDbHelper.getEmployeeInfoDao();
            List<EmployeeInfo> empList = mEmpDao.queryForAll();
            Dao<EnterpriseInfo, Integer> mEntDao = mDbHelper.getEnterpriseInfoDao();
            List<EnterpriseInfo> entList = mEntDao.queryForAll();
            Dao<AppPermission, Integer> perDao = mDbHelper.getAppPermissionDao();
            List<AppPermission> perList = perDao.queryForAll();

            userLoginInfoDao = mDbHelper.getUserLoginInfo();
            // One row per phone, ordered by id descending, so lower list positions hold higher
            // ids.
            userLoginInfolist = userLoginInfoDao.queryBuilder().orderBy("id", false).groupBy("phone").query();
            Log.i("TOKEN", tokenlist.toString());
            if (tokenlist != null && !tokenlist.isEmpty()) {
                // The last row returned is the one used; if the table is empty the hasToken flag
                // is left as it was.
                SysToken token = tokenlist.get(tokenlist.size() - 1);
                YqApplication.setToken(token);
                YqApplication.hasToken = true;
            }


            // hasToken is a static flag that login() also sets, so the jump can happen on a later
            // resume in the same process even without a stored token row.
            if (YqApplication.hasToken) {
                Intent intent = new Intent(LoginActivity.this, NewMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查当前是否有已连接的网络，并记录到 YqApplication
     */
    private void ifIsNetConnect() {
        //获取手机所有连接管理对象
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        //获取NetworkInfo对象
        if (manager != null) {
            // getAllNetworkInfo returns every network type; the first one in CONNECTED state is
            // enough to mark the device online.
            NetworkInfo[] networkInfo = manager.getAllNetworkInfo();
            //查找第一个已连接的网络
            for (int i = 0; i < networkInfo.length; i++) {
                NetworkInfo.State state = networkInfo[i].getState();
                if (NetworkInfo.State.CONNECTED == state) {
                    YqApplication.setNetConnect(true);
                    return;
                }
            }
        }
        // Reached when the manager is missing or no network is in CONNECTED state.
        YqApplication.setNetConnect(false);
    }

    private void initListeners() {
        findViewById(R.id.loginBtnLogin).setOnClickListener(this);
        findViewById(R.id.loginBtnRegister).setOnClickListener(this);
        findViewById(R.id.loginBtnForgetPassword).setOnClickListener(this);
    }

    /**
     * Shown after a status-0 reply when the typed password fails the strength rule. The session
     * data from the reply is not saved in that case, and the button opens RetrievePasswordActivity
     * with the typed account and a set-password title.
     */
    private void showHint() {
        View view = LayoutInflater.from(this).inflate(R.layout.logindialog, null);
        TextView messageView = (TextView) view.findViewById(R.id.message);
        TextView positive = (TextView) view.findViewById(R.id.positive);
        messageView.setText("尊敬的团队激励宝用户：鉴于您的账号密码安全系数较低，建议您重新设置密码");
        final MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(LoginActivity.this, RetrievePasswordActivity.class);
                String useraccount = loginTxtAccount.getText().toString();
                intent.putExtra("useraccount", useraccount);
                intent.putExtra("title","设置密码");
                startActivity(intent);
            }

        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passing the current state closes an open list and opens a closed one.
            case R.id.tab_show_phone:
                setShowPhone(isPhoneShow);
                break;
            case R.id.tab_password:
                // Switches between masked and plain text and swaps the icon; the cursor is then
                // placed after the last character in both cases.
                if (isPasswordShow) {
                    img_password.setImageDrawable(getResources().getDrawable(R.drawable.hide_password));
                    isPasswordShow = false;
                    loginTxtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    Editable etable = loginTxtPassword.getText();
                    int seq = etable.length();
                    Selection.setSelection(etable, seq);
                } else {
                    isPasswordShow = true;
                    img_password.setImageDrawable(getResources().getDrawable(R.drawable.show_password));
                    loginTxtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    Editable etable = loginTxtPassword.getText();
                    int seq = etable.length();
                    Selection.setSelection(etable, seq);
                }
                break;
            case R.id.loginBtnLogin:
                login();
                break;
            case R.id.loginBtnRegister:
                showRegisterWayDialog();
                break;
            // Flips the remember choice and redraws its icon; the choice is only stored after the
            // next login that reaches a save.
            case R.id.tab_rememberPassword:
                if (isRememberPassword) {
                    isRememberPassword = false;
                } else {
                    isRememberPassword = true;
                }
                isRememberPassword(isRememberPassword);
                break;
            // Opens password recovery with whatever account is typed, empty included, and the
            // forget-password title.
            case R.id.loginBtnForgetPassword:
                Intent intent = new Intent(this, RetrievePasswordActivity.class);
                String useraccount = loginTxtAccount.getText().toString();
                if (StringUtil.isEmpty(useraccount)) {
                    useraccount = "";
                }
                intent.putExtra("useraccount", useraccount);
                intent.putExtra("title","忘记密码");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Only redraws the remember icon from the given value; callers set the field themselves.
     */
    private void isRememberPassword(boolean isRememberPassword) {
        if (isRememberPassword) {
            img_rememberPassword.setImageDrawable(getResources().getDrawable(R.drawable.remember_password));
        } else {
            img_rememberPassword.setImageDrawable(getResources().getDrawable(R.drawable.unremember_password));
        }
    }

    /**
     * Takes the current visibility and switches to the opposite. True hides the list and shows the
     * down arrow, false shows it with the up arrow, and the field ends up holding the new
     * visibility.
     */
    private void setShowPhone(boolean isPhoneShow) {
        if (isPhoneShow) {
            this.isPhoneShow = false;
            img_show_phone.setImageDrawable(getResources().getDrawable(R.drawable.down_arrows));
            phone_listview.setVisibility(View.GONE);
        } else {
            this.isPhoneShow = true;
            img_show_phone.setImageDrawable(getResources().getDrawable(R.drawable.up_arrows));
            phone_listview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks the fields, hashes the password and posts the login. The reply is handled by status
     * code: 0 enters the app, 1999 shows a hint dialog, 19 saves the account and opens the
     * experience video screen, and anything else shows the message as a toast.
     */
    private void login() {
        user = new UserInfo();
        userLoginInfo = new UserLoginInfo();
        String useraccount = loginTxtAccount.getText().toString();
        // The plain password is kept in a final variable for the strength check inside the
        // callback, since only the MD5 value goes into the request.
        final String oldpassword = loginTxtPassword.getText().toString();
        if (StringUtil.isEmpty(loginTxtAccount.getText().toString()) || StringUtil.isEmpty(loginTxtPassword.getText().toString())) {
            Toast.makeText(this, "用户名或密码不能为空", Toast.LENGTH_SHORT).show();

        } else if (!(useraccount.equals(""))&&String.valueOf(useraccount.charAt(useraccount.length()-1)).equals("a")){
            Toast.makeText(this, "执行部账号请输入大写A", Toast.LENGTH_SHORT).show();
        } else {
            String password = MD5.md5(loginTxtPassword.getText().toString());
            user.setUseraccount(useraccount);
            user.setPassword(password);
            // 登录逻辑
            if (YqApplication.isNetConnect()) {
                dialog = new HintDialog(LoginActivity.this);
                dialog.show();
                apiClient = new YqApiClient();
                apiClient.toLogin(user, new Callback<ReturnVo<LogiResultVo>>() {
                            @Override
                            public void success(
                                    final ReturnVo<LogiResultVo> returnVo,
                                    final Response arg1) {
                                Log.i("DOU", "++++++++++++++");
                                // The response is handed to YqBizHelper.setCookie before the
                                // status is read, whatever the status turns out to be.
                                YqBizHelper.setCookie(arg1);
                                int statusCode = returnVo.getStatusCode();
                                // Fallback text used only by the final else branch.
                                String message = returnVo.getMessage() != null ? returnVo.getMessage() : "登录失败";
                                if (statusCode == 0) {
                                    dialog.dismiss();
                                    // A weak typed password blocks entry even though the server
                                    // accepted it: fewer than 8 characters, or no letter or no
                                    // digit as judged by StringUtil. For example, abc123 fails on
                                    // length and abcdefgh fails on digits, while abcd1234 passes.
                                    if (oldpassword.length() < 8 || (!StringUtil.isOneLetter(oldpassword)) || (!StringUtil.isOneDigit(oldpassword))) {
                                        showHint();
                                    } else {
                                        // Preference and database writes run on a worker thread,
                                        // so the screen change below is posted back with
                                        // runOnUiThread.
                                        new Thread() {

                                            @Override
                                            public void run() {
                                                final LogiResultVo resultVo = returnVo.getData();
                                                AppPermission appPermission = null;
                                                if (resultVo != null) {
                                                    // Missing parts of the reply are replaced by empty
                                                    // objects so the saves below still run.
                                                    employee = resultVo.getEmployeeInfo() != null ? resultVo.getEmployeeInfo() : new EmployeeInfo();
                                                    Log.i("emp",employee.toString());
                                                    SharedPreferences sp = getSharedPreferences("yiqisharedata", MODE_PRIVATE);
                                                    SharedPreferences.Editor et = sp.edit();
                                                    // Records whether the same employee logged in last
                                                    // time. issameuser is true when the stored userid
                                                    // matches; otherwise it is false and the new id is
                                                    // stored.
                                                    if (sp.getString("userid", "").equals(employee.getEmployeeid())) {
                                                        et.putBoolean("issameuser", true);
                                                    } else {
                                                        et.putBoolean("issameuser", false);
                                                        et.putString("userid", employee.getEmployeeid());
                                                    }
                                                    et.commit();

                                                    if (returnVo.getData().getToken() != null) {
                                                        YqApplication.setToken(returnVo.getData().getToken());
                                                    }
                                                    YqApplication.getInstance().spUtilPhone.putString("PHONE", loginTxtAccount.getText().toString());
                                                    YqApplication.setPhone(loginTxtAccount.getText().toString());
                                                    if (resultVo.getApppermission() != null) {
                                                        appPermission = resultVo.getApppermission();
                                                    } else {
                                                        appPermission = new AppPermission();
                                                    }
                                                    // The permission row always uses id 1, so
                                                    // createOrUpdate replaces a single row instead of
                                                    // adding one per login.
                                                    appPermission.setId(1);
                                                    enterprise = resultVo.getEnterpriseInfo() != null ? resultVo.getEnterpriseInfo() : new EnterpriseInfo();
                                                    YqApplication.getInstance().spUtilPhone.putString("ENTERPRISENAME", enterprise.getEnterprisename());
                                                    YqApplication.getInstance().spUtilPhone.putString("PERSONCHARGE", enterprise.getPersoncharge());
                                                    YqApplication.getInstance().spUtilPhone.putString("PERSONSTART", enterprise.getStars());
                                                    // Set before the database writes; ifHasToken reads
                                                    // it on a later resume to skip this screen.
                                                    YqApplication.hasToken = true;

                                                    try {
                                                        mAppPermissionDao = mDbHelper.getAppPermissionDao();
                                                        mAppPermissionDao.createOrUpdate(appPermission);
                                                        mEmployeeInfoDao = mDbHelper.getEmployeeInfoDao();
                                                        mEmployeeInfoDao.createOrUpdate(employee);
                                                        mEnterpriseInfoDao = mDbHelper.getEnterpriseInfoDao();
                                                        mEnterpriseInfoDao.createOrUpdate(enterprise);
                                                        mSysTokenDao = mDbHelper.getSysTokenDao();
                                                        userLoginInfo.setPhone(loginTxtAccount.getText().toString());
                                                        // The plain password is stored only when remembering
                                                        // is on; otherwise an empty string is stored, which
                                                        // the item click handler pairs with the false flag.
                                                        userLoginInfo.setPassword(isRememberPassword ? loginTxtPassword.getText().toString() : "");
                                                        userLoginInfo.setIsrememberpassword(isRememberPassword);
                                                        userLoginInfo.setName(employee.getEmployeename());
                                                        userLoginInfo.setUrl(employee.getImagepath());
                                                        userLoginInfo.setSex(employee.getSex());
                                                        userLoginInfo.setType(employee.getType());
                                                        userLoginInfoDao = mDbHelper.getUserLoginInfo();
                                                        userLoginInfoDao.createOrUpdate(userLoginInfo);
                                                        if (returnVo.getData().getToken() != null) {
                                                            mSysTokenDao.createOrUpdate(returnVo.getData().getToken());
                                                        }
                                                        // The DAO fields are cleared after use and fetched
                                                        // again from DBHelper on the next login.
                                                        mSysTokenDao = null;
                                                        mEmployeeInfoDao = null;
                                                        mEnterpriseInfoDao = null;
                                                        mAppPermissionDao = null;
                                                    } catch (SQLException sqlExp) {
                                                        sqlExp.printStackTrace();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                // The main screen reads the token and rows saved above.
                                                runOnUiThread(() -> {
                                                    Intent intent = new Intent(
                                                            LoginActivity.this,
                                                            NewMainActivity.class);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(intent);
                                                    finish();
                                                });
                                                // Both calls run on this worker thread after the
                                                // navigation has been queued. getOrder reads the
                                                // PHONE value stored above, and ecsignin reads the
                                                // employee field set above; if the reply carried no
                                                // data, neither was updated in this run.
                                                getOrder();
                                                ecsignin();
                                            }
                                        }.start();

                                    }

                                } else if (statusCode == 1999) {
                                    // Status 1999 shows the server message in the not-working
                                    // dialog and saves nothing.
                                    setNotWork(returnVo.getMessage());
                                    dialog.dismiss();
                                } else if ((statusCode == 19)) {
                                    dialog.dismiss();
                                    LogiResultVo resultVo = returnVo.getData();
                                    if (resultVo != null) {
                                        enterprise = resultVo.getEnterpriseInfo() != null ? resultVo.getEnterpriseInfo() : new EnterpriseInfo();
                                        YqApplication.getInstance().spUtilPhone.putString("ENTERPRISENAME", enterprise.getEnterprisename());
                                        YqApplication.getInstance().spUtilPhone.putString("PERSONCHARGE", enterprise.getPersoncharge());
                                    }
                                    userLoginInfo.setPhone(loginTxtAccount.getText().toString());
                                    userLoginInfo.setPassword(isRememberPassword ? loginTxtPassword.getText().toString() : "");
                                    userLoginInfo.setIsrememberpassword(isRememberPassword);
                                    userLoginInfo.setName("体验");
                                    userLoginInfo.setSex("1");
                                    try {
                                        userLoginInfoDao = mDbHelper.getUserLoginInfo();
                                        userLoginInfoDao.createOrUpdate(userLoginInfo);

                                    } catch (SQLException e) {
                                        e.printStackTrace();
                                    }
                                    YqApplication.getInstance().spUtilPhone.putString("PHONE", loginTxtAccount.getText().toString());
                                    YqApplication.setPhone(loginTxtAccount.getText().toString());
                                    Intent intent = new Intent(LoginActivity.this, ExperienceVideoActivity.class);
                                    intent.putExtra("phone", "1");
                                    startActivity(intent);
                                } else {
                                    dialog.dismiss();
                                    Toast.makeText(
                                            LoginActivity.this,
                                            message,
                                            Toast.LENGTH_SHORT).show();

                                }
                            }

                            @Override
                            public void failure(RetrofitError arg0) {
                                // Any RetrofitError lands here; the dialog is closed and a generic
                                // no-network toast is shown.
                                dialog.dismiss();
                                Log.i("DOU", "++++++++++++++" + arg0.getMessage());
                                Toast.makeText(
                                        LoginActivity.this,
                                        R.string.not_interent,
                                        Toast.LENGTH_SHORT).show();
                            }

                        }

                );
            } else {
                Toast.makeText(this, "当前无网络连接，请检查网络设置", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * 保存注册页交回的登录信息（令牌、员工、企业、权限、账号），与账号密码登录保存的相同
     */
    private void saveSession(LogiResultVo resultVo, String account) {
        // Runs on the calling thread, which is the UI thread when called from onActivityResult;
        // the remembered row is stored without a password and with remembering off.
        employee = resultVo.getEmployeeInfo() != null ? resultVo.getEmployeeInfo() : new EmployeeInfo();
        AppPermission appPermission = resultVo.getApppermission() != null ? resultVo.getApppermission() : new AppPermission();
        // Same single-row id for the permission row as in login().
        appPermission.setId(1);
        enterprise = resultVo.getEnterpriseInfo() != null ? resultVo.getEnterpriseInfo() : new EnterpriseInfo();
        if (resultVo.getToken() != null) {
            YqApplication.setToken(resultVo.getToken());
        }
        YqApplication.getInstance().spUtilPhone.putString("PHONE", account);
        YqApplication.setPhone(account);
        YqApplication.getInstance().spUtilPhone.putString("ENTERPRISENAME", enterprise.getEnterprisename());
        YqApplication.getInstance().spUtilPhone.putString("PERSONCHARGE", enterprise.getPersoncharge());
        YqApplication.getInstance().spUtilPhone.putString("PERSONSTART", enterprise.getStars());
        YqApplication.hasToken = true;
        try {
            mDbHelper.getAppPermissionDao().createOrUpdate(appPermission);
            mDbHelper.getEmployeeInfoDao().createOrUpdate(employee);
            mDbHelper.getEnterpriseInfoDao().createOrUpdate(enterprise);
            UserLoginInfo info = new UserLoginInfo();
            info.setPhone(account);
            info.setPassword("");
            info.setIsrememberpassword(false);
            info.setName(employee.getEmployeename());
            info.setUrl(employee.getImagepath());
            info.setSex(employee.getSex());
            info.setType(employee.getType());
            mDbHelper.getUserLoginInfo().createOrUpdate(info);
            if (resultVo.getToken() != null) {
                mDbHelper.getSysTokenDao().createOrUpdate(resultVo.getToken());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the server's hint text in a dialog whose only button closes it; login() uses it for
     * status 1999.
     */
    public void setNotWork(String hint) {
        View view = LayoutInflater.from(this).inflate(R.layout.not_working_hint, null);
        TextView textView = (TextView) view.findViewById(R.id.video_now);
        TextView textView1 = (TextView) view.findViewById(R.id.not_hint);
        textView1.setText(hint);
        final MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Signs the employee into the Hyphenate chat client with its easemob user name. On success the
     * local conversations and groups are loaded; on error only a log line is written. Nothing
     * happens while employee is null.
     */
    private void ecsignin() {
        if (employee != null) {
            Log.i("EMP", employee.toString());
            EMClient.getInstance().login(employee.getEasemobusername(), "EASEMOB_PASSWORD_PLACEHOLDER", new EMCallBack() {

                @Override
                public void onSuccess() {
                    Log.i("DOU", "登录成功");
                    EMClient.getInstance().chatManager().loadAllConversations();
                    EMClient.getInstance().groupManager().loadAllGroups();
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {

                    Log.i("DOU", "登录失败" + message);
                }
            });
        }
    }

    /**
     * Asks the server for the order status of the account saved under PHONE and caches a status-0
     * reply; failures are ignored.
     */
    private void getOrder() {
        YqApiClient apiClient = new YqApiClient();
        DakeClass dakeClass = new DakeClass();
        // Reads the account from spUtilPhone, so it depends on the login thread having stored
        // PHONE first; an empty string is sent if nothing is stored.
        dakeClass.setAccount(YqApplication.getInstance().spUtilPhone.getString("PHONE", ""));
        apiClient.getOrderStatus(dakeClass, new Callback<ReturnVo<DakeClass>>() {
            @Override
            public void success(ReturnVo<DakeClass> dakeClassReturnVo, Response response) {
                // A null reply, null data or a non-zero status leaves the cached ORDER value
                // untouched.
                if (dakeClassReturnVo != null && dakeClassReturnVo.getData() != null && dakeClassReturnVo.getStatusCode() == 0) {
                    order = ((DakeClass) dakeClassReturnVo.getData()).getOrderStatus();
                    YqApplication.getInstance().spUtilPhone.putString("ORDER", order);
                    Log.i("order", order);

                }
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent carrying FLAG_ACTIVITY_CLEAR_TOP closes this screen rather than showing it
        // again.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            finish();
        }
    }

    /**
     * Offers two choices: the hint box opens InitialLoginActivity, and the new-register box opens
     * UserRegisterActivity for a result under REQUEST_REGISTER.
     */
    private void showRegisterWayDialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.dialog_register_way, null);

        builder.setView(layout);

        mRegWayDialog = builder.create();

        View btnById = layout.findViewById(R.id.regWayBoxHint);
        btnById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, InitialLoginActivity.class);
                mRegWayDialog.dismiss();
                startActivity(intent);
            }
        });
        layout.findViewById(R.id.regWayBoxNewRegister).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, UserRegisterActivity.class);
                mRegWayDialog.dismiss();
                // 注册页以验证码登录，结果（登录信息）交回本页
                startActivityForResult(intent, REQUEST_REGISTER);
            }
        });

        mRegWayDialog.show();
        // The width is set after show to three quarters of the screen width, truncated: 1080 px
        // gives 810 and 720 px gives 540.
        android.view.WindowManager.LayoutParams lp = mRegWayDialog.getWindow().getAttributes();
        lp.width = (int) (DisplayUtil.getScreenWidth(LoginActivity.this) * 0.75);
        mRegWayDialog.getWindow().setAttributes(lp);

    }

    @Override
    public void delphone(int id) {
        try {
            // If the delete fails, the reload below still runs and the row stays in the list.
            userLoginInfoDao.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            userLoginInfolist = userLoginInfoDao.queryBuilder().orderBy("id", false).groupBy("phone").query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        phoneArray = new ArrayList<UserLoginInfo>();
        // If the reload failed, the previously loaded userLoginInfolist is used.
        for (int i = 0; i < userLoginInfolist.size(); i++) {
            if (i < 3) {
                phoneArray.add(userLoginInfolist.get(i));
            }
        }
        // Records the list as visible; no visibility change is made here.
        isPhoneShow = true;
        adapter.setList(phoneArray);
        adapter.notifyDataSetChanged();
    }

    //通用 rom 权限判断和申请
    private boolean commonROMPermissionCheck(Context context) {
        // Stays true below Android 6.0, where no overlay check is made. On 6.0 and later it calls
        // Settings.canDrawOverlays by reflection, and if that call throws the result is still
        // true.
        Boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class clazz = Settings.class;
                Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
                result = (Boolean) canDrawOverlays.invoke(null, context);
            } catch (Exception e) {

            }
        }
        return result;
    }

    private void requestAlertWindowPermission() {
        // Opens the system overlay-permission page for this package, but only when some activity
        // can handle the intent; the toast says why it appears.
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        intent.setData(Uri.parse("package:" + getPackageName()));
        if (intent.resolveActivity(getPackageManager()) != null) {
            Toast.makeText(this, "需要您开启悬浮窗权限！", Toast.LENGTH_SHORT).show();
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK && data != null) {
            LogiResultVo resultVo = (LogiResultVo) data.getSerializableExtra("result");
            String account = data.getStringExtra("registerUerAccount");
            // A missing statusCode extra reads as -1 and counts as a failure, as does a null
            // result object. On failure the account is put back in the field and the message, or a
            // default, is shown as a toast.
            if (data.getIntExtra("statusCode", -1) == 0 && resultVo != null) {
                saveSession(resultVo, account);
                Intent intent = new Intent(LoginActivity.this, NewMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                loginTxtAccount.setText(account);
                String message = data.getStringExtra("message");
                Toast.makeText(this, message != null ? message : "注册失败", Toast.LENGTH_SHORT).show();
            }
            // Returning here keeps the registration result from falling through to the overlay
            // check.
            return;
        }
        // This request code comes back whether or not the user granted the permission, so the
        // state is read again here.
        if (requestCode == REQUEST_CODE) {
            if (Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "已开启悬浮窗权限", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "未开启悬浮窗权限", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
