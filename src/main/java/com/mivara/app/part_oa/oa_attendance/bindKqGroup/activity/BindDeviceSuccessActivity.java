/*
 * Screen shown after an attendance device has been bound. It reads the group id(s) and the device
 * name from the launching Intent, and its send button posts them to the server's
 * device-registration notice endpoint. On a zero status code it shows a toast, sets result code 6
 * and finishes, and the binding screen takes that result as the signal to close as well. A nonzero
 * code or a transport failure is reported through the base activity's error helpers, and the
 * screen stays open. The back button finishes without setting a result.
 */
package com.mivara.app.part_oa.oa_attendance.bindKqGroup.activity;

import android.content.Intent;
import android.view.View;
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

public class BindDeviceSuccessActivity extends MBaseActivity {
    @BindView(R.id.title_bar_tv_title)
    TextView tvTitle;
    private String groupId;
    private String deviceName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_group_bind_success;
    }

    @Override
    protected void initView() {
        TextView moPwdLabCopyright = findViewById(R.id.moPwdLabCopyright);
        moPwdLabCopyright.setText("Copyright © 2011-" + YqDateUtil.currentWithYear() + "示例企业  版权所有");
        // The title is made INVISIBLE rather than GONE, so it keeps its space and the title bar
        // layout does not shift.
        tvTitle.setVisibility(View.INVISIBLE);
        //全面屏手机兼容
        isFullScreen(findViewById(R.id.tableRow1));
        Intent intent = getIntent();
        // groupId can hold several ids joined by commas, as assembled by the binding screen, and
        // is sent under the key "groupids".
        groupId = intent.getStringExtra("groupId");
        deviceName = intent.getStringExtra("deviceName");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.bt_sent, R.id.title_bar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sent:
                HashMap<String, String> map = new HashMap<>();
                map.put("groupids", groupId);
                map.put("deviceName", deviceName);
                YqApiClient.getAPIService().kqDeviceRegistSent(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> returnVo, Response response) {
                        // The callback can arrive after the user has left the screen; returning
                        // here avoids updating or finishing an activity that is already finishing.
                        if (isFinishing()) {
                            return;
                        }
                        if (returnVo.getStatusCode() != 0) {
                            getNetErrorCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            showToast("通知已发送");
                            // Result code 6 matches the request code the binding screen used to
                            // start this activity; on that result the binding screen sets its own
                            // result 7 and finishes.
                            setResult(6);
                            finish();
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

                break;
            case R.id.title_bar_back:
                // Back closes without calling setResult, so the binding screen gets a cancelled
                // result and stays open.
                finish();
                break;
        }
    }
}
