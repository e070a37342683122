/*
 * Shows the password of an attendance device. initView sets the title, and initData reads the
 * serial and timestamp from the Intent, shows the serial, and requests the password with those two
 * values. On a zero status code the returned data is written into the password view. Nonzero codes
 * and transport failures go to the base activity's error helpers, and the password view is not
 * updated. Back simply finishes.
 */
package com.mivara.app.part_oa.oa_attendance.bindKqGroup.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 显示考勤设备密码。
 */
public class DevicePasswordActivity extends MBaseActivity {
    @BindView(R.id.title_bar_tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_device_number)
    TextView tvDeviceNumber;
    @BindView(R.id.tv_device_password)
    TextView tvDevicePassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_device_password;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_hqsbmm);
        //全面屏手机兼容
        isFullScreen(findViewById(R.id.tableRow1));
        TextView moPwdLabCopyright = findViewById(R.id.moPwdLabCopyright);
        moPwdLabCopyright.setText("Copyright © 2011-" + YqDateUtil.currentWithYear() + "示例企业  版权所有");
    }

    @Override
    protected void initData() {

        // Unlike the other screens, this one reads its extras in initData, so the password request
        // starts as soon as the data step runs.
        Intent intent = getIntent();
        String deviceSn = intent.getStringExtra("deviceSn");
        String timeStamp = intent.getStringExtra("timeStamp");
        tvDeviceNumber.setText(deviceSn);

        HashMap<String, String> req = new HashMap<>();
        req.put("deviceSeq", deviceSn);
        // The timestamp from the Intent is passed on unchanged under "timestamp", together with
        // the serial under "deviceSeq".
        req.put("timestamp", timeStamp);
        YqApiClient.getAPIService().kqDevicePassword(YqApplication.getToken().getToken(), req, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                // If the reply arrives after the user has left, it is dropped instead of updating
                // views on a finishing activity.
                if (isFinishing()) {
                    return;
                }
                if (returnVo.getStatusCode() != 0) {
                    getNetErrorCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    // The view shows getData() as returned, only when the status code is zero.
                    tvDevicePassword.setText(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (isFinishing()) {
                    return;
                }
                getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.title_bar_back)
    public void onViewClicked() {
        finish();
    }
}
