/*
 * Lets the user pick an extension of 3, 7 or 15 days and submits it as a MorePeopleDay request.
 * initView and the row click handlers keep two fields in step: type picks which radio image is
 * lit, and applyNumber holds the day count sent. Both start at 1 and 3. The confirm button in the
 * custom action bar calls commit. commit reads the enterprise id from DbManager and posts the
 * request asynchronously. Status 0 closes the screen, and codes 999 and 1999 follow the same
 * session handling as other screens.
 */
package com.mivara.app.a.lrf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.lrf.entity.MorePeopleDay;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.ralledor.app.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MoreTimeActivity extends BaseActivity implements View.OnClickListener {

    private TableRow tab_1, tab_2, tab_3;
    private ImageView img_1, img_2, img_3;
    private Intent intent;
    /**
     * type and applyNumber must be changed together. type only drives the radio images, and
     * applyNumber is the value sent to the server.
     */
    private int type;
    private int  applyNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_time);
        initView();
        configActionBar();
    }

    /**
     * 初始化
     */
    private void initView(){
        // Selecting the first row at startup matches the 3-day default set for applyNumber below.
        type =1;
        tab_1 = (TableRow) findViewById(R.id.tab_1);
        tab_2 = (TableRow) findViewById(R.id.tab_2);
        tab_3 = (TableRow) findViewById(R.id.tab_3);
        img_1 = (ImageView) findViewById(R.id.img_1);
        img_2 = (ImageView) findViewById(R.id.img_2);
        img_3 = (ImageView) findViewById(R.id.img_3);
        tab_1.setOnClickListener(this);
        tab_2.setOnClickListener(this);
        tab_3.setOnClickListener(this);
        applyNumber = 3;//默认为 3天
        setRadioButton(type);

    }


    /* 根据选择点亮相应的radioButton
     */
    private void setRadioButton(int type){

        // All three images are reset first, so exactly one ends up selected whichever row was lit
        // before.
        img_1.setBackground(getResources().getDrawable(R.drawable.chk_circle));
        img_2.setBackground(getResources().getDrawable(R.drawable.chk_circle));
        img_3.setBackground(getResources().getDrawable(R.drawable.chk_circle));
        // Any value other than 1 or 2 lights the third image, so 3 and any unexpected value look
        // the same.
        if(type ==1){
            img_1.setBackground(getResources().getDrawable(R.drawable.chk_circle_selected));
        }else if(type == 2){
            img_2.setBackground(getResources().getDrawable(R.drawable.chk_circle_selected));
        }else{
            img_3.setBackground(getResources().getDrawable(R.drawable.chk_circle_selected));
        }
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView centerTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        centerTitle.setText("申请延长体验时间");
        // The confirm view is made visible here, so this layout shows a submit control in the bar.
        actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setVisibility(View.VISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // One listener serves the bar's back and confirm views and the three rows.
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarconfirm:
                commit();
                break;
            case R.id.tab_1:
                // Mapping: row 1 gives type 1 and 3 days, row 2 gives type 2 and 7 days, row 3
                // gives type 3 and 15 days.
                type =1;//3天
                applyNumber =3;
                setRadioButton(type);
                break;
            case R.id.tab_2:
                type =2;//7天
                applyNumber =7;
                setRadioButton(type);
                break;
            case R.id.tab_3:
                type =3;//15天
                applyNumber =15;
                setRadioButton(type);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event) {

        boolean result = false;
        // Only the first back press finishes the screen. Repeated key events, with a repeat count
        // above 0, and other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            finish();
            result = true;

        } else {

            result = super.onKeyDown(keyCode,event);
        }
        return result;
    }

    /**
     * 提交延长申请
     */
    private void commit() {

        YqApiClient apiClient = new YqApiClient();
        MorePeopleDay morePeopleDay = new MorePeopleDay();
        // The apply type is fixed at 2. Only the day count and organisation id come from this
        // screen.
        morePeopleDay.setApplyType(2);
        morePeopleDay.setApplyNumber(applyNumber); //申请天数
        DbManager dbManager = DbManager.getInstance();
        // The organisation id is the enterprise id of the employee record that DbManager returns
        // for the argument true.
        morePeopleDay.setOrgId( dbManager.getEmployeeInfo(true).getEnterpriseid());
        // 异步提交申请
        apiClient.getMorePeopleDay(morePeopleDay, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> vo, Response response) {
                // A null body gets the same toast as a transport failure.
                if (vo == null) {
                    Toast.makeText(getApplicationContext(), "连接服务器出错", Toast.LENGTH_SHORT).show();
                } else if( vo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(MoreTimeActivity.this, vo.getMessage());
                }else if( vo.getStatusCode() == 1999) {
                    // This clears the stored token database and replaces the app token with an
                    // empty SysToken before setNotWork shows the message.
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(vo.getMessage(), MoreTimeActivity.this);
                }
                else if (vo != null && vo.getStatusCode() == 0) {

                    // Success closes the screen without a toast.
                    finish();
                } else {
                    // Other status codes show the server's message as it is.
                    Toast.makeText(getApplicationContext(), vo.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void failure(RetrofitError error) {

                Toast.makeText(getApplicationContext(), "连接服务器出错", Toast.LENGTH_SHORT).show();

            }
        });

    }
}
