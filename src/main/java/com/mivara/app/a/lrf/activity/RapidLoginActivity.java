/*
 * Rapid-login screen that signs a user in by phone number and password, or skips straight to the
 * main screen when a token is already cached in the local database. onCreate reads the cached
 * token, employee, enterprise, permission and saved-login rows through DBHelper DAOs, and copies
 * the latest of each into YqApplication. It also builds a drop-down of up to three saved phone
 * numbers. On a login tap, the MD5 of the password goes to YqApiClient. A success result is saved
 * to YqApplication, SharedPreferences and the database on a worker thread before MainActivity
 * opens. Deleting an entry through the PhoneAdapter.DelPhone callback re-queries the saved logins
 * and refreshes the drop-down.
 */
package com.mivara.app.a.lrf.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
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

import com.mivara.app.a.lrf.adapter.PhoneAdapter;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.AppPermission;
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
import com.mivara.app.a.yiqi.entity.EnterpriseInfo;
import com.mivara.app.a.yiqi.entity.LogiResultVo;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.entity.UserInfo;
import com.mivara.app.a.yiqi.entity.UserLoginInfo;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.ui.MainActivity;
import com.mivara.app.a.yiqi.utils.DBHelper;
import com.mivara.app.a.yiqi.utils.MD5;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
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
 * Implements PhoneAdapter.DelPhone so the adapter's delete button calls back into delphone with
 * the row id of a saved login.
 */
public class RapidLoginActivity extends BaseActivity implements View.OnClickListener, PhoneAdapter.DelPhone {
    private ImageView img_password;//隐藏的密码
    private TextView loginLabCopyright;//版权信息
    private ArrayList<UserLoginInfo> phoneArray;//保存前三的行数
    private UserLoginInfo userLoginInfo;//保存用户信息
    /**
     * Singleton helper that hands out every DAO used below; all reads and writes in this screen go
     * through it.
     */
    DBHelper mDbHelper = DBHelper.getInstance();
    /**
     * All saved logins, one per phone number, newest id first; filled by ifHasToken and refreshed
     * by delphone, and the drop-down shows only its head.
     */
    private List<UserLoginInfo> userLoginInfolist;
    private ListView phone_listview;//手机号下拉框
    private boolean isRememberPassword;//是否记住密码
    private TableRow tab_password;//密码所在的行
    private TableRow tab_show_phone;//手机号所在的行
    private ImageView img_show_phone;//下拉显示的箭头
    private boolean isPhoneShow;//是否显示手机号的下拉框
    private ImageView img_rememberPassword;//记住密码
    private TableRow tab_rememberPassword;//记住密码
    /**
     * Assigned in ifHasToken before setPhone runs, and reused by delphone to delete and re-query
     * rows.
     */
    Dao<UserLoginInfo, Integer> userLoginInfoDao;
    private boolean isPasswordShow;//密码是否明文显示
    private EditText loginTxtAccount;//手机号
    private EditText loginTxtPassword;//密码
    private TextView loginBtnForgetPassword;//忘记密码
    private EnterpriseInfo enterprise;
    private EmployeeInfo employee;
    /**
     * Progress dialog created in login; the callbacks below and the handler dismiss this same
     * instance.
     */
    private HintDialog dialog;
    /**
     * Main-thread handler: message 1 closes the progress dialog and opens Splash2Activity, message
     * 2 opens MainActivity; both clear the activities above the target and close this screen.
     */
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent;
            switch (msg.what){
                case 1:
                    dialog.dismiss();
                     intent = new Intent(RapidLoginActivity.this, Splash2Activity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    break;
                case 2:
                    intent = new Intent(RapidLoginActivity.this,MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    };
    private YqApiClient apiClient;
    private UserInfo user;
    private String phone;
    /**
     * Held only for the duration of the save in login's worker thread and set back to null once
     * the writes finish.
     */
    Dao<SysToken, Integer> mSysTokenDao;
    Dao<EnterpriseInfo, Integer> mEnterpriseInfoDao;
    Dao<EmployeeInfo, Integer> mEmployeeInfoDao;
    Dao<AppPermission, Integer> mAppPermissionDao;
    private AlertDialog mRegWayDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rapid_login);
        // Phone number passed in by the caller, or null; it is copied into the account field after
        // the saved-login list is set up.
        phone=getIntent().getStringExtra("phone");
        //首先判断当前是否有网络连接
        ifIsNetConnect();
        // The network flag stored above is computed once here, and login later reads it rather
        // than checking again.
        loginTxtAccount = (EditText)findViewById(R.id.loginTxtAccount);
        loginTxtPassword = (EditText)findViewById(R.id.loginTxtPassword);
        loginBtnForgetPassword = (TextView)findViewById(R.id.loginBtnForgetPassword);
        tab_password= (TableRow) findViewById(R.id.tab_password);
        img_password= (ImageView) findViewById(R.id.img_password);
        tab_show_phone= (TableRow) findViewById(R.id.tab_show_phone);
        img_show_phone= (ImageView) findViewById(R.id.img_show_phone);
        tab_rememberPassword= (TableRow) findViewById(R.id.tab_rememberPassword);
        img_rememberPassword= (ImageView) findViewById(R.id.img_rememberPassword);
        tab_password.setOnClickListener(this);
        tab_show_phone.setOnClickListener(this);
        tab_rememberPassword.setOnClickListener(this);
        loginBtnForgetPassword.setText(Html.fromHtml("<u>忘记密码</u>"));
        //设置点击事件
        initListeners();
        // Must run before setPhone, because it fills userLoginInfolist, which setPhone reads; with
        // a cached token it also starts MainActivity and finishes this screen.
        ifHasToken();
        setPhone();
        setVersion();
        loginTxtAccount.setText(phone);
        // Remember-password starts off on every launch, even if the account field was prefilled;
        // picking a saved entry can switch it on.
        isRememberPassword=false;
        isRememberPassword(isRememberPassword);
        //配置一级actionbar
        configActionBar();
    }
    /**
     * 下拉选择手机号
     */
    private void setPhone() {
        phone_listview= (ListView) findViewById(R.id.phone_listview);
        phoneArray = new ArrayList<>();
        // Copies at most the first three saved logins, so five saved numbers give a three-row
        // drop-down, the three with the highest ids.
        for (int i=0;i<userLoginInfolist.size();i++){
            if (i<3){
                phoneArray.add(userLoginInfolist.get(i));
            }
        }
        adapter= new PhoneAdapter(this,phoneArray,this);
        phone_listview.setAdapter(adapter);
        isPhoneShow=false;
        phone_listview.setVisibility(View.GONE);
        phone_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing an entry restores its remember-password setting and fills the password
                // only when that setting was on; otherwise the password field is cleared.
                isRememberPassword=phoneArray.get(i).isrememberpassword();
                if(isRememberPassword ){
                    loginTxtPassword.setText(phoneArray.get(i).getPassword());
                }
                else {
                    loginTxtPassword.setText("");
                }
                loginTxtAccount.setText(phoneArray.get(i).getPhone());
                // Moves the caret to the end of the filled-in phone number.
                Editable etext = loginTxtAccount.getText();
                int position = etext.length();
                Selection.setSelection(etext, position);
                // Setting the flag to true before calling setShowPhone makes that toggle take its
                // closing branch, so the list collapses and the flag ends up false.
                isPhoneShow=true;
                setShowPhone(isPhoneShow);
                isRememberPassword(isRememberPassword);
            }
        });
    }

    /**
     * 设置版权信息
     */
    private void setVersion(){
        //获取当前年份
        Date d = new Date();
        // Four-digit year of the device clock, so the notice reads 2011 up to the current year.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = sdf.format(d);
        //设置版权年份
        loginLabCopyright = (TextView)findViewById(R.id.loginLabCopyright);
        loginLabCopyright.setText("Copyright © 2011-" + year +"Example Corp  版权所有");
    }

    private PhoneAdapter adapter;
    private void configActionBar() {
        //获取actionbar的实例
        ActionBar actionbar=getSupportActionBar();
        // Replaces the default title and home icon with the custom action_bar_message layout.
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        //设置自定义的布局：action_bar_message.xml
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView actionbarlabtitle=
                (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        actionbarlabtitle.setText("快速体验");
        // The plus box is hidden, but it and the filter box still get this activity as listener;
        // onClick handles only the back box and ignores the other two ids.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.GONE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxFilter).setOnClickListener(this);
    }
    /**
     * 判断有没有token缓存信息
     */
    private void ifHasToken() {
        try {
            // Reads every cached token, employee, enterprise and permission row so the newest of
            // each can be restored into YqApplication.
            Dao<SysToken, Integer> tokenDao = mDbHelper.getSysTokenDao();
            List<SysToken> tokenlist = tokenDao.queryForAll();
            Dao<EmployeeInfo, Integer> mEmpDao = mDbHelper.getEmployeeInfoDao();
            List<EmployeeInfo> empList = mEmpDao.queryForAll();
            Dao<EnterpriseInfo, Integer> mEntDao = mDbHelper.getEnterpriseInfoDao();
            List<EnterpriseInfo> entList = mEntDao.queryForAll();
            Dao<AppPermission, Integer> perDao = mDbHelper.getAppPermissionDao();
            List<AppPermission> perList = perDao.queryForAll();
            userLoginInfoDao= mDbHelper.getUserLoginInfo();
            // Sorting by id descending and grouping by phone gives one row per number with the
            // newest first; setPhone and delphone depend on this order.
            userLoginInfolist = userLoginInfoDao.queryBuilder()
                    .orderBy("id",false).groupBy("phone").query();


            // 判断系统的Token，雇员信息，企业信息，权限信息
            SysToken token;
            EmployeeInfo info;
            EnterpriseInfo einfo;
            AppPermission permission;

            if (tokenlist != null && !tokenlist.isEmpty()) {
                // The last row returned counts as the current token; any token at all marks the
                // session as logged in.
                token = tokenlist.get(tokenlist.size() - 1);
                YqApplication.setToken(token);
                YqApplication.hasToken = true;
            }
            if (empList != null && !empList.isEmpty()) {
                info = empList.get(empList.size() - 1);
                // An empty placeholder stands in for a null row, so YqApplication always receives
                // an object once the table has rows.
                if (info == null) {
                    info = new EmployeeInfo();
                }
                YqApplication.setEmployee(info);
            }
            if (entList != null && !entList.isEmpty()) {
                einfo = entList.get(entList.size() - 1);
                if (einfo == null) {
                    einfo = new EnterpriseInfo();
                }
                YqApplication.setEnterprise(einfo);
            }
            if (perList != null && !perList.isEmpty()) {
                permission = perList.get(perList.size() - 1);
                if (permission == null) {
                    permission = new AppPermission();
                }
                YqApplication.setAppPermission(permission);
            }
            // 跳转到主界面
            if (YqApplication.hasToken) {

                Intent intent = new Intent(this,MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    private void ifIsNetConnect() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {
            // Stops at the first connected network; mobile or Wi-Fi sets the flag to true.
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            for (int i = 0; i < info.length; i++)
            {
                NetworkInfo.State state = info[i].getState();
                int type = info[i].getType();
                if (NetworkInfo.State.CONNECTED == state)
                {
                    switch (type)
                    {
                        case ConnectivityManager.TYPE_MOBILE:
                            YqApplication.setNetConnect(true);
                            return;
                        case ConnectivityManager.TYPE_WIFI:
                            YqApplication.setNetConnect(true);
                            return;
                        // A connected network of another type returns without changing the flag,
                        // so it keeps whatever value it had before.
                        default:
                            return;
                    }
                }
            }
        }
        // Reached when there is no connectivity service or no network reports CONNECTED.
        YqApplication.setNetConnect(false);
    }
    //事件点击监听器
    private void initListeners(){
        findViewById(R.id.loginBtnLogin).setOnClickListener(this);
        findViewById(R.id.loginBtnRegister).setOnClickListener(this);
        findViewById(R.id.loginBtnForgetPassword).setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            // Passing the current state makes setShowPhone flip it: open becomes closed and closed
            // becomes open.
            case R.id.tab_show_phone:
                setShowPhone(isPhoneShow);
                break;
            case R.id.tab_password:
                // Toggles between masked and plain password text, and switches the eye icon to
                // match.
                if (isPasswordShow){
                    img_password.setImageDrawable(getResources().getDrawable(R.drawable.hide_password));
                    isPasswordShow=false;
                    loginTxtPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    // Keeps the caret at the end of the password after the transformation changes.
                    Editable etext = loginTxtPassword.getText();
                    int position = etext.length();
                    Selection.setSelection(etext, position);
                }else{
                    isPasswordShow=true;
                    img_password.setImageDrawable(getResources().getDrawable(R.drawable.show_password));
                    loginTxtPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    Editable etext = loginTxtPassword.getText();
                    int position = etext.length();
                    Selection.setSelection(etext, position);
                }
                break;
            //点击登录，实现登录的功能
            case R.id.loginBtnLogin:

                // Sends the request only when both fields are non-empty and the network flag is
                // set; otherwise it shows a toast.
                login();
                break;
            //注册按钮
            case R.id.loginBtnRegister:
                showRegisterWayDialog();
                break;
            // Flips the remember flag; it is stored with the saved login only after a successful
            // login.
            case R.id.tab_rememberPassword:
                if(isRememberPassword){
                    isRememberPassword=false;
                }else{
                    isRememberPassword=true;
                }
                isRememberPassword(isRememberPassword);
                break;
            //忘记密码
            case R.id.loginBtnForgetPassword:
                Intent intent = new Intent(this, RetrievePasswordActivity.class);
                String useraccount = loginTxtAccount.getText().toString();
                // Passes the typed account, or an empty string, so the retrieve-password screen
                // can prefill it.
                if(StringUtil.isEmpty(useraccount)){
                    useraccount = "";
                }
                intent.putExtra("useraccount", useraccount);
                intent.putExtra("title", "忘记密码");
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Only updates the checkbox icon; the flag itself is kept in the field of the same name.
     */
    private void isRememberPassword(boolean isRememberPassword) {
        if (isRememberPassword){
            img_rememberPassword.setImageDrawable(getResources()
                    .getDrawable(R.drawable.remember_password));
        }else{
            img_rememberPassword.setImageDrawable(getResources()
                    .getDrawable(R.drawable.unremember_password));
        }
    }

    /**
     * 切换手机号下拉框的显示状态
     */
    private void setShowPhone(boolean isPhoneShow) {
        // The argument is the current state, and the method stores and shows its opposite: true
        // hides the list with a down arrow, false shows it with an up arrow.
        if(isPhoneShow){
            this.isPhoneShow=false;
            img_show_phone.setImageDrawable(getResources()
                    .getDrawable(R.drawable.down_arrows));
            phone_listview.setVisibility(View.GONE);
        }else {
            this.isPhoneShow=true;
            img_show_phone.setImageDrawable(getResources()
                    .getDrawable(R.drawable.up_arrows));
            phone_listview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 登录
     */
    private void login(){
        user = new UserInfo();
        userLoginInfo = new UserLoginInfo();
        String useraccount = loginTxtAccount.getText().toString();
        // The password is sent to the server as an MD5 hash, while the typed text is what gets
        // saved locally when remember is on.
        String password = MD5.md5(loginTxtPassword.getText().toString());
        // Checks the raw password text, not the hash, because hashing an empty string still gives
        // a non-empty value.
        if(!StringUtil.isEmpty(useraccount) && !StringUtil.isEmpty(loginTxtPassword.getText().toString())){
            user.setUseraccount(useraccount);
            user.setPassword(password);
            //判断网络连接状况
            boolean networkConnec = YqApplication.isNetConnect();
            if(networkConnec){
                //显示进度对话框
                dialog = new HintDialog(this);
                dialog.show();
                apiClient = new YqApiClient();
                apiClient.toLogin(user,new Callback<ReturnVo<LogiResultVo>>() {
                    @Override
                    public void success(final ReturnVo<LogiResultVo> returnVo, Response resp) {
                        // Runs for every server response, whether or not the status code means
                        // success.
                        DbManager.getInstance().newVacApplyUtime();
                        YqBizHelper.setCookie(resp);

                        final int statusCode = returnVo.getStatusCode();
                        // The server message, or this default text, is shown only when the status
                        // code is non-zero.
                        String msg = "登录失败";
                        if (returnVo.getMessage() != null){
                            msg = returnVo.getMessage();
                        }
                        if (statusCode == 0) {
                            // The database and preference writes run on a separate thread; the
                            // screen change is posted back to the UI thread once they finish.
                            new Thread(){
                                public void run() {
                                    //获取返回的登陆结果对象
                                    LogiResultVo resultVo = returnVo.getData();
                                    if(resultVo != null){
                                        // Missing objects in the result are replaced by empty
                                        // ones, so the employee, permission and enterprise are
                                        // never null when stored.
                                        employee = resultVo.getEmployeeInfo() != null ? resultVo.getEmployeeInfo() : new EmployeeInfo();
                                        // Employees in these two department names get private chat
                                        // enabled by setting the flag to "1" before they are
                                        // cached.
                                        if("企业负责人".equals(employee.getDepartmentname()) || "执行部".equals(employee.getDepartmentname())){
                                            employee.setPrivatechat("1");
                                        }
                                        YqApplication.setEmployee(employee);
                                        // Compares the stored user id with the new employee id. A
                                        // match sets issameuser to true; a different user sets it
                                        // to false and stores the new id.
                                        SharedPreferences sp=getSharedPreferences("yiqisharedata",0); //私有数据
                                        SharedPreferences.Editor et =sp.edit(); //获得编辑器
                                        String userid=sp.getString("userid","");
                                        if (userid.equals(employee.getEmployeeid())){
                                            et.putBoolean("issameuser",true);
                                        }else {
                                            et.putBoolean("issameuser",false);
                                            et.putString("userid",employee.getEmployeeid());
                                        }
                                        // commit writes synchronously, which is acceptable here
                                        // because this is the worker thread.
                                        et.commit();
                                        if (resultVo.getToken() != null){
                                            YqApplication.setToken(resultVo.getToken());
                                        }
                                        YqApplication.setPhone(loginTxtAccount.getText().toString());
                                        AppPermission appPermission;
                                        if(resultVo.getApppermission() != null){
                                            appPermission = resultVo.getApppermission();
                                        }else{
                                            appPermission = new AppPermission();
                                        }
                                        // Fixing the id to 1 makes createOrUpdate overwrite one
                                        // permission row instead of adding a new one for each
                                        // login.
                                        appPermission.setId(1);
                                        YqApplication.setAppPermission(appPermission);
                                        enterprise = resultVo.getEnterpriseInfo() != null ? resultVo.getEnterpriseInfo() : new EnterpriseInfo();
                                        YqApplication.setEnterprise(enterprise);
                                        // Set before the database writes, so the in-memory session
                                        // counts as logged in even if a write below throws.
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
                                            // Saves the typed password only when remember is on;
                                            // otherwise it saves an empty string, which the
                                            // drop-down then leaves out of the password field.
                                            userLoginInfo.setPassword(isRememberPassword ? loginTxtPassword.getText().toString() : "");
                                            userLoginInfo.setIsrememberpassword(isRememberPassword);
                                            userLoginInfo.setName(employee.getEmployeename());
                                            userLoginInfo.setUrl(employee.getImagepath());
                                            userLoginInfo.setSex(employee.getSex());
                                            userLoginInfo.setType(employee.getType());
                                            userLoginInfoDao=mDbHelper.getUserLoginInfo();
                                            userLoginInfoDao.createOrUpdate(userLoginInfo);
                                            // The token row is written only when the server sent
                                            // one; the in-memory token follows the same rule
                                            // above.
                                            if(resultVo.getToken() != null){
                                                mSysTokenDao.createOrUpdate(resultVo.getToken());
                                            }
                                            //释放资源
                                            mSysTokenDao = null;
                                            mEmployeeInfoDao = null;
                                            mEnterpriseInfoDao = null;;
                                            mAppPermissionDao = null;
                                        } catch (SQLException sqlExp) {

                                            sqlExp.printStackTrace();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // The main screen reads the token and rows saved above.
                                    runOnUiThread(() -> {
                                        // Runs even when the result data was null, so the main
                                        // screen opens with whatever was cached before.
                                        dialog.dismiss();
                                        Intent intent=new Intent(RapidLoginActivity.this,MainActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    });
                                }
                            }.start();
                        }else{
                            // A non-zero status keeps the user here and shows the server's message
                            // or the default text.
                            dialog.dismiss();
                            Toast.makeText(RapidLoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Network or parse failures from Retrofit end up here, with a generic
                        // server-connection message.
                        dialog.dismiss();
                        Toast.makeText(RapidLoginActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }else{
                Toast.makeText(this, "当前无网络连接，请检查网络设置", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(this, "用户名或密码不能为空", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent with the clear-top flag closes this screen instead of reusing it.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            finish();
        }
    }

    /**
     * Offers two paths: the hint box opens InitialLoginActivity and the new-register box opens
     * UserRegisterActivity; each closes the dialog before starting its screen.
     */
    private void showRegisterWayDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_register_way, null);
        dialogBuilder.setView(dialogView);
        mRegWayDialog = dialogBuilder.create();
        dialogView.findViewById(R.id.regWayBoxHint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  = new Intent(RapidLoginActivity.this, InitialLoginActivity.class);
                mRegWayDialog.dismiss();
                startActivity(intent);
            }
        });
        dialogView.findViewById(R.id.regWayBoxNewRegister).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  = new Intent(RapidLoginActivity.this, UserRegisterActivity.class);
                mRegWayDialog.dismiss();
                startActivity(intent);
            }
        });
        mRegWayDialog.show();
        WindowManager.LayoutParams dialogLayoutParams = mRegWayDialog.getWindow().getAttributes();
        // The width comes from YqBizHelper.calcDialogMediumWidth and is applied to the window
        // after show().
        dialogLayoutParams.width=YqBizHelper.calcDialogMediumWidth();
        mRegWayDialog.getWindow().setAttributes(dialogLayoutParams);
    }

    @Override
    public void delphone(int id) {
        try {
            // Deletes by primary key; an SQL error is only printed, and the re-query below still
            // runs.
            userLoginInfoDao.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            // Re-queries with the same ordering and grouping as ifHasToken, so the drop-down keeps
            // a consistent order after a delete.
            userLoginInfolist=userLoginInfoDao.queryBuilder().orderBy("id",false).groupBy("phone").query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        phoneArray = new ArrayList<>();
        for (int i=0;i<userLoginInfolist.size();i++){
            if (i<3){
                phoneArray.add(userLoginInfolist.get(i));
            }
        }
        // The list was open when the delete button was tapped, so the flag is kept true; the next
        // tap on the phone row closes it.
        isPhoneShow=true;
        adapter.setList(phoneArray);
        adapter.notifyDataSetChanged();
    }

}
