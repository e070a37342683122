/*
 * Lets the user switch between four server choices. Each tap asks for confirmation; confirming
 * logs the user out and saves a new image and server base address in the application's
 * preferences. onClick maps each bound view to a number from 1 to 4 and passes it to show, whose
 * confirm button hands that number to change. quit clears the stored token and calls the logout
 * API. On either outcome it resets the in-memory token, finishes the main screen and opens login,
 * also logging out of the chat client.
 */
package com.mivara.app.a.yiqi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivara.app.a.lrf.activity.LoginActivity;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.widgets.AlertDialog;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.ralledor.app.R;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ChangeNetActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tuanjie)
    TextView tuanjie;
    @Bind(R.id.ceshi53)
    TextView ceshi53;
    @Bind(R.id.line)
    TextView line;
    @Bind(R.id.ceshiline)
    TextView ceshiline;
    @Bind(R.id.net_update)
    Button net_update;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changenet);
        // Binding must come after setContentView and before the setOnClickListener calls below,
        // because the annotated fields are null until then.
        ButterKnife.bind(this);
        tuanjie.setOnClickListener(this);
        ceshi53.setOnClickListener(this);
        line.setOnClickListener(this);
        ceshiline.setOnClickListener(this);
        net_update.setOnClickListener(this);
        configActionBar();
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView labTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        labTitle.setText("切换网络");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    /**
     * net_update also routes clicks here, but it falls into default and does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.tuanjie:
                show(1);
                break;
            case R.id.ceshi53:
                show(2);
                break;
            case R.id.line:
                show(3);
                break;
            case R.id.ceshiline:
                show(4);
                break;
            default:
                break;
        }

    }

    /**
     * type is final so the button listener can capture it; both buttons dismiss the dialog, and
     * only the confirm button calls change.
     */
    public void show(final int type) {
        final AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确定切换吗？");
        alertDialog.setPositiveButton("确定", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                change(type);
            }
        });
        alertDialog.setNegativeButton("取消", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * 退出登录并切换到所选的服务器地址
     *
     * @param type
     */
    public void change(int type) {
        // quit only starts an asynchronous request, so the two preference writes after it in each
        // case run before its callback opens the login screen.
        switch (type) {
            case 1:
                quit();
                // Both keys, IAMGE and SERVER, are given the same address in every case.
                YqApplication.getInstance().spUtil.putString("IAMGE", "http://192.168.12.6:8089");
                YqApplication.getInstance().spUtil.putString("SERVER", "http://192.168.12.6:8089");
                break;
            case 2:
                quit();
                YqApplication.getInstance().spUtil.putString("IAMGE", "http://192.168.1.53:8080");
                YqApplication.getInstance().spUtil.putString("SERVER", "http://192.168.1.53:8080");
                break;
            case 3:
                quit();
                // Cases 3 and 4 store the same constant.
                YqApplication.getInstance().spUtil.putString("IAMGE", YqConstants.SERVER_URL);
                YqApplication.getInstance().spUtil.putString("SERVER", YqConstants.SERVER_URL);
                break;
            case 4:
                quit();
                YqApplication.getInstance().spUtil.putString("IAMGE", YqConstants.SERVER_URL);
                YqApplication.getInstance().spUtil.putString("SERVER", YqConstants.SERVER_URL);
                break;

            default:
                break;
        }

    }

    public void quit() {
        // The token table is cleared before the request is sent, so the local sign-out does not
        // depend on the server answering.
        clearTokenDb();
        YqApiClient apiClient = new YqApiClient();
        apiClient.loginOut(new retrofit.Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                // Success and failure run the same steps, so a logout request that cannot reach
                // the server still signs the user out locally.
                YqApplication.setToken(new SysToken());
                MainActivity.mainActivity.finish();
                goToLoginActivity();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                YqApplication.setToken(new SysToken());
                MainActivity.mainActivity.finish();
                goToLoginActivity();
            }
        });
    }

    /**
     * The chat logout runs asynchronously and only logs its result; the login screen opens without
     * waiting for it. FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing login
     * activity, and finish closes this one.
     */
    private void goToLoginActivity() {
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.i("Dou", "退出登录成功");
            }

            @Override
            public void onError(int i, String s) {
                Log.i("Dou", "退出登录失败" + s.toString());
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
