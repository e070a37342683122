package com.mivara.app.home.part_mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.account_mng.activity.DialogPhoneActivity;
import com.mivara.app.home.part_mine.adapter.QrCodeAdapter;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.entity.QrCode;
import com.mivara.app.yiqi.utils.VersionUtil;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * <设置关于我们>
 */
public class SettingAboutUsActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Version label; onCreate assigns it and sets its text twice, and the later "For Android V"
     * text is the one left showing.
     */
    TextView setUsLabVersion;
    TextView moPwdLabCopyright;
    TextView setUsLabPhone;
    private RecyclerView recyclerView;
    private TextView tvService;
    private TextView tvPolicy;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_about_us);
        View view = findViewById(R.id.rl_title);
        recyclerView = findViewById(R.id.recyclerView);
        tvService = findViewById(R.id.tv_service);
        tvPolicy = findViewById(R.id.tv_policy);
        isFullScreen(view);
        setUsLabVersion = (TextView)findViewById(R.id.setUsLabVersion);
        setUsLabVersion.setText(VersionUtil.getVersionName());

        // configActionBar and setVersion look up views by id, so they only work after
        // setContentView has inflated the layout.
        configActionBar();
        setVersion();
        ((TextView)findViewById(R.id.setUsLabVersion)).setText("For	Android	V"+ VersionUtil.getVersionNameSimple());

        setUsLabPhone=(TextView)findViewById(R.id.setUsLabPhone);
        setUsLabPhone.setOnClickListener(this);
        //显示下划线
        SpannableString content0 = new SpannableString(" 服务协议 ");
        // The UnderlineSpan spans the whole text, including the padding spaces, so the underline
        // also runs under both spaces.
        content0.setSpan(new UnderlineSpan(), 0, content0.length(), 0);
        tvService.setText(content0);
        SpannableString content1 = new SpannableString(" 隐私政策 ");
        content1.setSpan(new UnderlineSpan(), 0, content0.length(), 0);
        tvPolicy.setText(content1);
        // The QR code request goes last, after every static view is set up; its result arrives
        // later through the callback.
        gotData();
    }
    // 获取二维码列表
    private void gotData(){
        // Status 0 with a null or empty list leaves the RecyclerView without an adapter and shows
        // no message; any other status shows the server message in a toast, and a transport
        // failure hands the error text to getNetError.
        new YqApiClient().getQrCodeList(new Callback<ReturnVo<List<QrCode>>>() {
            @Override
            public void success(final ReturnVo<List<QrCode>> rvo, Response response) {
                if (rvo.getStatusCode() == 0) {
                    if(rvo.getData()!=null&&rvo.getData().size()>0) {
                        QrCodeAdapter adapter = new QrCodeAdapter(SettingAboutUsActivity.this, rvo.getData());
                        // The layout manager and adapter are attached only once data arrives, and
                        // nested scrolling is turned off, so the list does not scroll by itself
                        // inside a parent that scrolls.
                        recyclerView.setLayoutManager(new LinearLayoutManager(SettingAboutUsActivity.this));
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setAdapter(adapter);
                    }
                }else {
                    Toast.makeText(SettingAboutUsActivity.this, rvo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void failure(RetrofitError error) {
                getNetError(error.toString());
            }
        });
    }
    private void setVersion(){
        Date date=new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String format = simpleDateFormat.format(date);
        moPwdLabCopyright = (TextView)findViewById(R.id.moPwdLabCopyright);

        moPwdLabCopyright.setText("Copyright © 2011-"+format+"示例企业  版权所有");
    }

    /**
     * The filter and plus boxes are hidden with INVISIBLE, so they keep their space in the bar,
     * and the back box and both links are routed to onClick.
     */
    private void configActionBar()
    {
        //设置标题
        TextView title = (TextView)findViewById(R.id.msgActionBarLabTitle);
        title.setText(R.string.title_gyjlb);
        //设置 筛选、加号 隐藏
        findViewById(R.id.msgActionBarBoxFilter).setVisibility(View.INVISIBLE);
        findViewById(R.id.msgActionBarBoxPlus).setVisibility( View.INVISIBLE);

        //设置“返回”点击事件
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);

        findViewById(R.id.tv_service).setOnClickListener(this);
        findViewById(R.id.tv_policy).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids with no matching case fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.setUsLabPhone:
                Intent intent = new Intent();
                intent.setClass(this,DialogPhoneActivity.class);
                startActivity(intent);
                break;

            case R.id.msgActionBarBoxBack:
                finish();
                break;

            // Both links open ServiceProtocolActivity and differ only in the title extra and the
            // YqConstants address passed as web_url.
            case R.id.tv_policy://隐私政策
                Intent intent1 = new Intent(this, ServiceProtocolActivity.class);
                intent1.putExtra("title", "隐私政策");
                intent1.putExtra("web_url",YqConstants.API_HIDE_POLICY);
                startActivity(intent1);
                break;
            case R.id.tv_service://服务协议
                Intent intent2 = new Intent(this, ServiceProtocolActivity.class);
                intent2.putExtra("title", "服务协议");
                intent2.putExtra("web_url",YqConstants.API_SERVICE_POLICY);
                startActivity(intent2);
                break;
        }
    }
}
