/*
 * Runs the login screen. On creation it records network state in YqApplication and checks the
 * local database for a saved token; if one is found it jumps straight to NewMainActivity,
 * otherwise it loads earlier accounts into a collapsed drop-down list. Logging in sends the
 * account and an MD5 hash of the password through YqApiClient. On status code 0, a background
 * thread stores permission, employee, enterprise, login-history and token rows through DBHelper
 * DAOs, then the UI thread opens the main screen. The three boolean fields hold toggle state that
 * click handlers flip and the row icons mirror, and PhoneAdapter calls back into delphone when a
 * saved account is removed.
 */
package com.mivara.app.account_mng.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.mivara.app.account_mng.adapter.PhoneAdapter;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_login.RetrievePasswordActivity;
import com.mivara.app.part_login.UserRegisterActivity;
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
import com.j256.ormlite.dao.Dao;
import com.ralledor.app.R;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 登录页，包括快速体验及登录功能（记住密码、显示密码、选择手机号）
 */
public class RapidLoginActivity extends BaseActivity implements View.OnClickListener,
        PhoneAdapter.DelPhone {
    private EditText loginTxtAccount, loginTxtPassword;
    private TextView loginBtnForgetPassword, loginLabCopyright;
    private TableRow tab_password, tab_rememberPassword, tab_show_phone;
    private ImageView img_password, img_rememberPassword, img_show_phone;
    private ListView phone_listview;
    private PhoneAdapter adapter;
    private UserInfo user;
    private UserLoginInfo userLoginInfo;
    private EmployeeInfo employee;
    private EnterpriseInfo enterprise;
    private HintDialog dialog;
    private YqApiClient apiClient;
    /**
     * Backs the account drop-down; item-click positions index into it, so setPhone and delphone
     * each rebuild it from userLoginInfolist and hand that same list to the adapter.
     */
    private ArrayList<UserLoginInfo> phoneArray;
    /**
     * Taken from the launching intent's "phone" extra and used to prefill the account field; with
     * no extra it is null and the field shows empty text.
     */
    private String phone;
    private boolean isPasswordShow;// 是否显示密码
    /**
     * True while the account list is visible; setShowPhone reads its argument as the current state
     * and flips both the list and this field.
     */
    private boolean isPhoneShow;// 是否显示手机号码
    /**
     * Decides whether a successful login stores the password field's text in the UserLoginInfo
     * row, and drives the remember-password icon.
     */
    private boolean isRememberPassword;// 是否记住密码

    private AlertDialog mRegWayDialog;// 注册方式选择对话框

    /**
     * dbhelper，简化dao初始化及数据库操作
     */
    DBHelper mDbHelper = DBHelper.getInstance();
    /**
     * 授权状态dao
     */
    Dao<SysToken, Integer> mSysTokenDao;
    /**
     * 员工信息Dao
     */
    Dao<EmployeeInfo, Integer> mEmployeeInfoDao;
    /**
     * 企业信息Dao
     */
    Dao<EnterpriseInfo, Integer> mEnterpriseInfoDao;
    /**
     * 应用权限Dao
     */
    Dao<AppPermission, Integer> mAppPermissionDao;
    /**
     * 用户登录信息Dao
     */
    Dao<UserLoginInfo, Integer> userLoginInfoDao;

    /**
     * Saved login rows grouped by phone and ordered by id descending; filled by ifHasToken and
     * refreshed by delphone.
     */
    private List<UserLoginInfo> userLoginInfolist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rapid_login);
        phone = getIntent().getStringExtra("phone");
        // Runs first so the stored connectivity flag is set before login() reads
        // YqApplication.isNetConnect().
        ifIsNetConnect();

        // 登入相關之元件初始化、與登入按鈕事件綁定
        loginTxtAccount = (EditText) findViewById(R.id.loginTxtAccount);
        loginTxtPassword = (EditText) findViewById(R.id.loginTxtPassword);
        loginBtnForgetPassword = (TextView) findViewById(R.id.loginBtnForgetPassword);
        tab_password = (TableRow) findViewById(R.id.tab_password);
        img_password = (ImageView) findViewById(R.id.img_password);// 默认隐藏密码
        tab_show_phone = (TableRow) findViewById(R.id.tab_show_phone);
        img_show_phone = (ImageView) findViewById(R.id.img_show_phone);// 默认隐藏
        tab_rememberPassword = (TableRow) findViewById(R.id.tab_rememberPassword);
        img_rememberPassword = (ImageView) findViewById(R.id.img_rememberPassword);// 默认不记住密码
        tab_password.setOnClickListener(this);
        tab_show_phone.setOnClickListener(this);
        tab_rememberPassword.setOnClickListener(this);
        loginBtnForgetPassword.setText(Html.fromHtml("<u>忘记密码</u>"));
        initListeners();
        // Must run before setPhone, because it loads userLoginInfolist, which setPhone iterates.
        ifHasToken();
        setPhone();
        setVersion();
        // Prefill happens after setPhone so the intent's phone is what the field shows, not a row
        // picked from the list.
        loginTxtAccount.setText(phone);
        // Remember-password starts off on every launch; the next call makes the icon match.
        isRememberPassword = false;
        isRememberPassword(isRememberPassword);
        configActionBar();
    }

    /**
     * 手机选择列表初始化
     */
    private void setPhone() {
        phone_listview = (ListView) findViewById(R.id.phone_listview);
        phoneArray = new ArrayList<UserLoginInfo>();
        // Copies the queried rows into a separate list so the adapter's data can be swapped later
        // without touching the query result.
        for (int i = 0; i < userLoginInfolist.size(); i++) {
            phoneArray.add(userLoginInfolist.get(i));
        }
        // The activity is passed twice: once as the context and once as the DelPhone callback that
        // receives delete requests.
        adapter = new PhoneAdapter(this, phoneArray, this);
        phone_listview.setAdapter(adapter);
        isPhoneShow = false;// 初始为隐藏
        phone_listview.setVisibility(View.GONE);
        phone_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Restores the row's saved remember flag. Only rows saved with remember on have a
                // stored password; the others have an empty string, so the password field is
                // cleared for them.
                isRememberPassword = phoneArray.get(position).isrememberpassword();
                if (isRememberPassword) {
                    loginTxtPassword.setText(phoneArray.get(position).getPassword());
                } else {
                    loginTxtPassword.setText("");
                }
                loginTxtAccount.setText(phoneArray.get(position).getPhone());
                Editable etext = loginTxtAccount.getText();
                // Moves the cursor to the end of the chosen phone number.
                Selection.setSelection(etext, etext.length());
                // Setting the flag to true and passing true makes setShowPhone collapse the list
                // and reset the flag to false after a pick.
                isPhoneShow = true;
                setShowPhone(isPhoneShow);
                isRememberPassword(isRememberPassword);
            }
        });
    }

    /**
     * 设置版权信息
     */
    private void setVersion() {
        Date d = new Date();
        SimpleDateFormat sdfr = new SimpleDateFormat("yyyy");
        String year = sdfr.format(d);
        loginLabCopyright = (TextView) findViewById(R.id.loginLabCopyright);
        loginLabCopyright.setText("Copyright © 2011-" + year + "示例软件工作室  版权所有");
    }

    /**
     * 配置SupportActionBar
     */
    private void configActionBar() {
        ActionBar lab_actionBar = getSupportActionBar();
        lab_actionBar.setDisplayShowCustomEnabled(true);
        lab_actionBar.setDisplayShowHomeEnabled(false);
        lab_actionBar.setDisplayShowTitleEnabled(false);
        lab_actionBar.setCustomView(R.layout.action_bar_message);
        ((TextView) lab_actionBar.getCustomView().findViewById(R.id.msgActionBarLabTitle))
                .setText("快速体验");
        // The plus and filter boxes still get this activity as their listener, but onClick has no
        // case for them, so only the back box has an effect.
        lab_actionBar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.GONE);
        lab_actionBar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        lab_actionBar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
        lab_actionBar.getCustomView().findViewById(R.id.msgActionBarBoxFilter).setOnClickListener(this);
    }

    /**
     * 判断本地是否已有Token，有则直接进入主页
     */
    private void ifHasToken() {
        try {
            // Every token row is read; the last one in query order is treated as the current
            // token.
            List<SysToken> sysTokens = mDbHelper.getSysTokenDao().queryForAll();

            userLoginInfoDao = mDbHelper.getUserLoginInfo();
            // The same query is repeated in delphone; both must stay in step so the drop-down
            // shows the same grouping.
            userLoginInfolist = userLoginInfoDao.queryBuilder().orderBy("id", false).groupBy("phone")
                    .query();
            if (sysTokens != null && !sysTokens.isEmpty()) {
                YqApplication.setToken(sysTokens.get(sysTokens.size() - 1));
                // This static flag can already be true from an earlier login in this process
                // (login() sets it), in which case the redirect below happens even with an empty
                // token table.
                YqApplication.hasToken = true;
            }
            if (YqApplication.hasToken) {
                Intent intent = new Intent(RapidLoginActivity.this, NewMainActivity.class);
                // Launched with FLAG_ACTIVITY_CLEAR_TOP and this screen is finished, so back from
                // the main screen does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                RapidLoginActivity.this.finish();
            }

        } catch (SQLException e) {
            // A database error is only printed; the token is not set and userLoginInfolist keeps
            // its previous value.
            e.printStackTrace();
        }

    }

    /**
     * 判断网络连接情况，并记录到YqApplication
     */
    private void ifIsNetConnect() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
            // Any network in the CONNECTED state counts as online and returns at once; if none is
            // connected, or the service is unavailable, the flag is set to false.
            for (int i = 0; i < networkInfos.length; i++) {
                NetworkInfo.State state = networkInfos[i].getState();
                if (NetworkInfo.State.CONNECTED == state) {
                    YqApplication.setNetConnect(true);
                    return;
                }
            }
            YqApplication.setNetConnect(false);
        } else {
            YqApplication.setNetConnect(false);
        }
    }

    /**
     * 绑定登录、注册、忘记密码按钮点击事件
     */
    private void initListeners() {
        findViewById(R.id.loginBtnLogin).setOnClickListener(this);
        findViewById(R.id.loginBtnRegister).setOnClickListener(this);
        findViewById(R.id.loginBtnForgetPassword).setOnClickListener(this);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            // 登录
            case R.id.loginBtnLogin:
                login();
                break;
            // 忘记密码
            case R.id.loginBtnForgetPassword:
                intent = new Intent(RapidLoginActivity.this, RetrievePasswordActivity.class);
                // The typed account is forwarded to the password-recovery screen, with an empty
                // string in place of an empty field.
                String useraccount = loginTxtAccount.getText().toString();
                if (StringUtil.isEmpty(useraccount))
                    useraccount = "";
                intent.putExtra("useraccount", useraccount);
                intent.putExtra("title", "忘记密码");
                startActivity(intent);
                break;
            // 注册
            case R.id.loginBtnRegister:
                showRegisterWayDialog();
                break;
            // 后退
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            // 显示密码
            case R.id.tab_password:
                // Toggles between masked and plain display; the icon and the transformation method
                // change together so they always agree.
                if (isPasswordShow) {
                    img_password.setImageDrawable(getResources().getDrawable(R.drawable.hide_password));
                    isPasswordShow = false;
                    loginTxtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    Editable etext = loginTxtPassword.getText();
                    // Changing the transformation method can reset the cursor, so it is moved back
                    // to the end of the text.
                    Selection.setSelection(etext, etext.length());
                } else {
                    isPasswordShow = true;
                    img_password.setImageDrawable(getResources().getDrawable(R.drawable.show_password));
                    loginTxtPassword
                            .setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    Editable etext = loginTxtPassword.getText();
                    Selection.setSelection(etext, etext.length());
                }

                break;
            // 显示手机
            case R.id.tab_show_phone:
                // Passes the current state; setShowPhone inverts it, so each tap opens or closes
                // the list.
                setShowPhone(isPhoneShow);
                break;
            // 记住密码
            case R.id.tab_rememberPassword:
                // Flips the flag; the icon is updated next. The flag is read again only when a
                // later login saves its row.
                if (isRememberPassword) {
                    isRememberPassword = false;
                } else {
                    isRememberPassword = true;
                }
                isRememberPassword(isRememberPassword);
                break;
            default:
                break;
        }
    }

    /**
     * 是否记住密码
     *
     * @param isRememberPassword
     */
    private void isRememberPassword(boolean isRememberPassword) {
        // Only updates the icon; the parameter shadows the field of the same name, and the field
        // is not changed here.
        if (isRememberPassword) {
            img_rememberPassword.setImageDrawable(getResources().getDrawable(
                    R.drawable.remember_password));
        } else {
            img_rememberPassword.setImageDrawable(getResources().getDrawable(
                    R.drawable.unremember_password));
        }
    }

    /**
     * 是否显示手机
     *
     * @param isPhoneShow
     */
    private void setShowPhone(boolean isPhoneShow) {
        // Argument true means the list is visible now: hide it and show the down arrow. False
        // shows the list with the up arrow; either way the field ends up inverted.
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
     * 登录：校验输入后调用登录接口，成功后保存登录信息并进入主页
     */
    private void login() {
        user = new UserInfo();
        userLoginInfo = new UserLoginInfo();
        String useraccount = loginTxtAccount.getText().toString();
        // The hash is computed before validation, but emptiness is checked on the raw text below.
        // An empty password is still rejected even though its MD5 string is not empty.
        String password = MD5.md5(loginTxtPassword.getText().toString());

        if (!StringUtil.isEmpty(useraccount)
                && !StringUtil.isEmpty(loginTxtPassword.getText().toString())) {
            user.setUseraccount(useraccount);
            user.setPassword(password);
            // Reads the stored connectivity flag rather than querying the system again at this
            // point.
            if (YqApplication.isNetConnect()) {
                // The progress dialog is dismissed on every outcome: a non-zero code, a transport
                // failure, or after the background save finishes.
                dialog = new HintDialog(RapidLoginActivity.this);
                dialog.show();
                apiClient = new YqApiClient();
                apiClient.toLogin(user, new Callback<ReturnVo<LogiResultVo>>() {
                    @Override
                    public void success(final ReturnVo<LogiResultVo> returnVo, Response response) {
                        // The cookie from the response is stored before the status code is
                        // checked, so it is kept even for a rejected login.
                        YqBizHelper.setCookie(response);
                        int code = returnVo.getStatusCode();
                        String message = returnVo.getMessage();
                        if (message == null) {
                            message = "登录失败";
                        }
                        // Status code 0 is success; any other code shows the server message, or
                        // the default failure text when the message is null.
                        if (code == 0) {
                            // The database writes run on a worker thread; navigation is posted
                            // back to the UI thread once they finish.
                            new Thread() {
                                public void run() {
                                    LogiResultVo obj = returnVo.getData();
                                    // If the response has no data, nothing is saved, but the main
                                    // screen is still opened below.
                                    if (obj != null) {
                                        employee = obj.getEmployeeInfo() == null ? new EmployeeInfo()
                                                : obj.getEmployeeInfo();
                                        // Employees whose department name is one of these two
                                        // values get privatechat set to "1" before the employee
                                        // row is saved.
                                        if ("企业负责人".equals(employee.getDepartmentname()) || "执行部".equals(employee.getDepartmentname())) {
                                            employee.setPrivatechat("1");
                                        }
                                        SharedPreferences sp = getSharedPreferences("yiqisharedata",
                                                Context.MODE_PRIVATE);
                                        SharedPreferences.Editor ed = sp.edit();
                                        // Compares the stored userid with the new employee id. For
                                        // example, stored "A" and new "A" sets issameuser true and
                                        // keeps the userid; new "B" sets it false and stores "B".
                                        if (sp.getString("userid", "").equals(employee.getEmployeeid())) {
                                            ed.putBoolean("issameuser", true);
                                        } else {
                                            ed.putBoolean("issameuser", false);
                                            ed.putString("userid", employee.getEmployeeid());
                                        }
                                        // commit() writes synchronously, which is acceptable here
                                        // because this runs off the UI thread.
                                        ed.commit();
                                        if (returnVo.getData().getToken() != null) {
                                            YqApplication.setToken(returnVo.getData().getToken());
                                        }
                                        YqApplication.setPhone(loginTxtAccount.getText().toString());

                                        AppPermission permission = obj.getApppermission() == null
                                                ? new AppPermission() : obj.getApppermission();
                                        // The permission id is forced to 1, so createOrUpdate
                                        // always targets the same single permission row.
                                        permission.setId(1);
                                        enterprise = obj.getEnterpriseInfo() == null ? new EnterpriseInfo()
                                                : obj.getEnterpriseInfo();
                                        YqApplication.hasToken = true;
                                        try {

                                            mAppPermissionDao = mDbHelper.getAppPermissionDao();
                                            mAppPermissionDao.createOrUpdate(permission);

                                            mEmployeeInfoDao = mDbHelper.getEmployeeInfoDao();
                                            mEmployeeInfoDao.createOrUpdate(employee);

                                            mEnterpriseInfoDao = mDbHelper.getEnterpriseInfoDao();
                                            mEnterpriseInfoDao.createOrUpdate(enterprise);

                                            mSysTokenDao = mDbHelper.getSysTokenDao();

                                            userLoginInfo.setPhone(loginTxtAccount.getText().toString());
                                            // When remember is on, the password field's own text
                                            // is saved, not the MD5 hash sent to the server; this
                                            // is the value onItemClick puts back. Otherwise an
                                            // empty string is stored.
                                            userLoginInfo.setPassword(isRememberPassword
                                                    ? loginTxtPassword.getText().toString() : "");
                                            userLoginInfo.setIsrememberpassword(isRememberPassword);
                                            userLoginInfo.setName(employee.getEmployeename());
                                            userLoginInfo.setUrl(employee.getImagepath());
                                            userLoginInfo.setSex(employee.getSex());
                                            userLoginInfo.setType(employee.getType());

                                            userLoginInfoDao = mDbHelper.getUserLoginInfo();
                                            // The drop-down query groups rows by phone, so
                                            // repeated logins with one phone appear as a single
                                            // entry.
                                            userLoginInfoDao.createOrUpdate(userLoginInfo);

                                            // The token row is saved only when the response
                                            // includes one, matching the in-memory update above.
                                            if (returnVo.getData().getToken() != null)
                                                mSysTokenDao.createOrUpdate(returnVo.getData().getToken());

                                            // The DAO fields are cleared after use;
                                            // userLoginInfoDao is kept because delphone still
                                            // needs it.
                                            mSysTokenDao = null;
                                            mEmployeeInfoDao = null;
                                            mEnterpriseInfoDao = null;
                                            mAppPermissionDao = null;

                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // The main screen reads the token and rows saved above.
                                    runOnUiThread(() -> {
                                        dialog.dismiss();
                                        Intent intent = new Intent(RapidLoginActivity.this, NewMainActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    });
                                }

                            }.start();
                        } else {
                            dialog.dismiss();
                            Toast.makeText(RapidLoginActivity.this,message,Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Transport errors are passed as text to BaseActivity's getNetError, after
                        // the dialog is closed.
                        dialog.dismiss();
                        getNetError(error.toString());
                    }
                });
            } else
                Toast.makeText(RapidLoginActivity.this, "当前无网络连接，请检查网络设置", Toast.LENGTH_SHORT)
                        .show();
        } else
            Toast.makeText(RapidLoginActivity.this, "用户名或密码不能为空", Toast.LENGTH_SHORT).show();
    }

    /***
     * 收到带有CLEAR_TOP标志的Intent时结束当前页面
     *
     * @param  intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int flag = intent.getFlags();
        // A bit test on the flags: any intent carrying FLAG_ACTIVITY_CLEAR_TOP that reaches this
        // running instance closes it.
        if ((flag & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            this.finish();
        }
    }

    /**
     * Builds and shows a two-choice dialog; each choice dismisses the dialog before starting its
     * target screen.
     */
    private void showRegisterWayDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(RapidLoginActivity.this);
        View dialog_view = getLayoutInflater().inflate(R.layout.dialog_register_way, null);
        builder.setView(dialog_view);
        mRegWayDialog = builder.create();

        dialog_view.findViewById(R.id.regWayBoxHint).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // One choice opens InitialLoginActivity.
                        Intent intent = new Intent(RapidLoginActivity.this,InitialLoginActivity.class);
                        mRegWayDialog.dismiss();
                        startActivity(intent);
                    }
                });

        dialog_view.findViewById(R.id.regWayBoxNewRegister).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The other choice opens UserRegisterActivity.
                        Intent intent = new Intent(RapidLoginActivity.this, UserRegisterActivity.class);
                        mRegWayDialog.dismiss();
                        startActivity(intent);
                    }
                });
        mRegWayDialog.show();
        // The width is applied after show(). It is 0.75 of the screen width, truncated to int; for
        // example, a 1080 px wide screen gives 810 px.
        WindowManager.LayoutParams params = mRegWayDialog.getWindow().getAttributes();
        params.width = (int) (DisplayUtil.getScreenWidth(RapidLoginActivity.this) * 0.75);
        mRegWayDialog.getWindow().setAttributes(params);
    }

    @Override
    public void delphone( int id) {
        try {
            // A failed delete is only printed, and the list is still reloaded; if the reload also
            // fails, the previous userLoginInfolist is reused.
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
        for (int i = 0; i < userLoginInfolist.size(); i++) {
            phoneArray.add(userLoginInfolist.get(i));
        }
        // Keeps the flag marking the list as visible, since a delete happens while it is open; the
        // next arrow tap then hides it.
        isPhoneShow = true;
        // The adapter gets the new list object as well as a change notification, so its positions
        // match phoneArray again.
        adapter.setList(phoneArray);
        adapter.notifyDataSetChanged();
    }
}
