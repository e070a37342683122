/*
 * Lets the user pick the backend the app talks to: one of four preset lines, or a custom address
 * typed into ceshiline. onCreate highlights the preset whose address equals
 * YqConstants.getSERVER(). Tapping an option opens a confirm dialog through show. On confirm,
 * change writes the IAMGE, UPLOADIAMGE, SERVER and DK_SERVER keys through YqApplication's spUtil.
 * quit then clears the token store and calls loginOut. On both success and failure it resets the
 * token, finishes the main activity and opens LoginActivity.
 */
package com.mivara.app.yiqi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_login.LoginActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ChangeNetActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.aLiLine)
    TextView aLiLine;
    @BindView(R.id.aLiLine2)
    TextView aLiLine2;
    @BindView(R.id.aliTest)
    TextView aliTest;
    @BindView(R.id.wwTest)
    TextView wwTest;

    @BindView(R.id.ceshiline)
    EditText ceshiline;
    @BindView(R.id.net_update)
    Button net_update;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changenet);
        ButterKnife.bind(this);
        isFullScreen(findViewById(R.id.rl_title));
        aLiLine.setOnClickListener(this);
        aLiLine2.setOnClickListener(this);
        net_update.setOnClickListener(this);
        aliTest.setOnClickListener(this);
        wwTest.setOnClickListener(this);
        ((TextView) this.findViewById(R.id.msgActionBarLabTitle)).setText("切换网络");
        this.findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);

        String serverurl=YqConstants.getSERVER();
        Log.e("[INFO:CONSOLE", "onCreate: "+serverurl );
        // Highlighting needs an exact string match, so a custom address leaves all four presets in
        // their default color.
        if (!TextUtils.isEmpty(serverurl)){
            switch (serverurl) {
                case "https://www.appserver.example":
                    aLiLine.setTextColor(getResources().getColor(R.color.themcolor));
                    break;
                case "http://192.168.0.46:8091":
                    aLiLine2.setTextColor(getResources().getColor(R.color.themcolor));
                    break;
                case "http://192.168.0.42:8091":
                    aliTest.setTextColor(getResources().getColor(R.color.themcolor));
                    break;
                case "http://test.appserver.example":
                    wwTest.setTextColor(getResources().getColor(R.color.themcolor));
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The five selectable views map to types 0 to 4 passed to show; the back box finishes
        // without a dialog.
        switch (v.getId()) {

            case R.id.aLiLine:
                show(0);
                break;
            case R.id.aLiLine2:
                show(1);
                break;
            case R.id.aliTest:
                show(2);
                break;
            case R.id.wwTest:
                show(3);
                break;
            case R.id.net_update:
                show(4);
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * type is captured by the positive-button lambda; cancelling only dismisses the dialog and
     * writes nothing.
     */
    public void show(final int type){
        final AlertDialog dialog = new AlertDialog(ChangeNetActivity.this);
        dialog.setTitle("提示");
        dialog.setMessage("确定切换吗？");
        dialog.setPositiveButton("确定", true, v -> {
                    dialog.dismiss();
                    change(type);
                });
        dialog.setNegativeButton("取消", true, v -> {
            dialog.dismiss();
                });
    }
    /**
     * Each preset writes all four keys and then logs out. Type 4 skips IAMGE, which keeps its
     * previous value, and any other type does nothing.
     */
    public void change(int type){
        switch (type){
            case 0:
                YqApplication.getInstance().spUtil.putString("IAMGE","https://www.appserver.example");
                YqApplication.getInstance().spUtil.putString("UPLOADIAMGE","https://media.appserver.example");
                YqApplication.getInstance().spUtil.putString("SERVER","https://www.appserver.example");
                YqApplication.getInstance().spUtil.putString("DK_SERVER","https://www.appserver.example/uniapp/#/");
                showToast("http://www.appserver.example");
                quit();
                break;
            case 1:
                showToast("http://192.168.0.46:8091");
                YqApplication.getInstance().spUtil.putString("IAMGE","https://www.appserver.example");
                YqApplication.getInstance().spUtil.putString("UPLOADIAMGE","http://192.168.0.46:8088");
                YqApplication.getInstance().spUtil.putString("SERVER","http://192.168.0.46:8091");
                YqApplication.getInstance().spUtil.putString("DK_SERVER","http://192.168.0.46:8091/uniapp/#/");
                quit();
                break;
            case 2:
                showToast("http://192.168.0.42:8091");
                YqApplication.getInstance().spUtil.putString("IAMGE","https://www.appserver.example");
                YqApplication.getInstance().spUtil.putString("UPLOADIAMGE","http://192.168.0.46:8088");
                YqApplication.getInstance().spUtil.putString("SERVER","http://192.168.0.42:8091");
                YqApplication.getInstance().spUtil.putString("DK_SERVER","http://192.168.0.42:8091/uniapp/#/");
                quit();
                break;
            case 3:
                //外网测试
                showToast("http://test.appserver.example");
                YqApplication.getInstance().spUtil.putString("IAMGE","https://www.appserver.example");
                YqApplication.getInstance().spUtil.putString("UPLOADIAMGE","http://testmedia.appserver.example");
                YqApplication.getInstance().spUtil.putString("SERVER","http://test.appserver.example");
                YqApplication.getInstance().spUtil.putString("DK_SERVER","http://test.appserver.example/uniapp/#/");
                quit();
                break;
            case 4:
                //自定义
                if (TextUtils.isEmpty(ceshiline.getText().toString().trim())){
                    showToast("输入正确ip");
                    return ;
                }
                showToast(ceshiline.getText().toString().trim());
                YqApplication.getInstance().spUtil.putString("UPLOADIAMGE","http://192.168.0.46:8088");
                // The trimmed text is stored as typed, with no scheme added. DK_SERVER gets the
                // text plus "/#/", unlike the presets, which append "/uniapp/#/".
                YqApplication.getInstance().spUtil.putString("SERVER",ceshiline.getText().toString().trim());
                YqApplication.getInstance().spUtil.putString("DK_SERVER",ceshiline.getText().toString().trim()+"/#/");
                quit();
                break;
        }

    }


    /**
     * clearTokenDb runs before the logout request. Both callbacks do the same cleanup, so the
     * switch completes even when the request fails.
     */
    public void quit(){
        clearTokenDb();
        (new YqApiClient()).loginOut(new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                //清空token
                YqApplication.setToken(new SysToken());
                // NewMainActivity.mainActivity is a static reference; finishing it removes the
                // main screen so it is not left behind the login page.
                if(NewMainActivity. mainActivity != null)
                    NewMainActivity. mainActivity.finish();
                goToLoginActivity();
            }

            @Override
            public void failure(RetrofitError error) {
                YqApplication.setToken(new SysToken());
                if(NewMainActivity.mainActivity != null)
                    NewMainActivity.mainActivity.finish();
                goToLoginActivity();
            }
        });
    }
    private void goToLoginActivity(){
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP removes activities above an existing LoginActivity in the task, and this
        // activity then finishes itself.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
