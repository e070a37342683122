/*
 * Loads the user's message-push and shake-help settings from the server, lets the user edit them,
 * and posts the whole SwitchTagData back on confirm. onCreate binds views and builds the adapter
 * before initData starts the request, because the success callback feeds both the adapter and the
 * checkbox. The two table rows open SettingRadioTagActivity with the attendance or growth-log
 * list, and onActivityResult writes the returned list back into switchTagData. After a successful
 * save, the shake switch value is stored in the "canShake" preferences and the screen closes.
 */
package com.mivara.app.yiqi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.adapter.SwitchTagAdapter;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.ListSwitchTag;
import com.mivara.app.yiqi.entity.SwitchTagData;
import com.mivara.app.yiqi.utils.SPUtil;
import com.ralledor.app.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * @describe 标签设置
 */
public class SettingTagActivity extends BaseActivity {
    /**
     * These request codes pair each child screen with the setter that receives its result: 1 for
     * the attendance list and 2 for the growth-log list.
     */
    private static final int REQUESTCODE_ACTTENDANCE = 1;
    private static final int REQUESTCODE_LOG = 2;
    @BindView(R.id.rv_msg_push)
    RecyclerView rvMsgPush;
    @BindView(R.id.confirm)
    TextView confirm;

    private SwitchTagAdapter switchTagAdapter;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Starts empty so the adapter has a list before the server answers. It is replaced by the
     * server's list on success.
     */
    private List<ListSwitchTag> messagePushSettingsList;

    @BindView(R.id.tab_kq)
    TableRow tabKq;
    @BindView(R.id.tab_work_log)
    TableRow tabWorkLog;
    @BindView(R.id.cb_shake_tag)
    CheckBox cbShakeTag;
    private Intent intent;
    /**
     * Stays null until the first load succeeds. Every edit path writes into this object, and
     * commit sends it.
     */
    private SwitchTagData switchTagData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_tag);
        ButterKnife.bind(this);
        initTitle();
        initRecycleView();
        initData();
    }

    private void initRecycleView() {
        messagePushSettingsList = new ArrayList<>();

        linearLayoutManager = new LinearLayoutManager(this);
        switchTagAdapter = new SwitchTagAdapter(messagePushSettingsList);
        rvMsgPush.setLayoutManager(linearLayoutManager);
        rvMsgPush.setAdapter(switchTagAdapter);
        cbShakeTag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggles made before the load returns are not recorded, because there is no
                // object yet to write them into.
                if (switchTagData != null) {
                    switchTagData.getShakeHelpSettings().setSwitchTag(isChecked ? "1" : "0");
                }
            }
        });
    }

    private void initData() {
        showLoading();
        // The request sends an empty parameter map, and the token comes from the application's
        // stored login.
        YqApiClient.getAPIService().getListSwitchTag(YqApplication.getToken().getToken(), new HashMap<>(), new Callback<ReturnVo<SwitchTagData>>() {
            @Override
            public void success(ReturnVo<SwitchTagData> returnVo, Response response) {
                dismissLoading();
                // A status code of 0 means success. Any other code shows the server's message
                // instead.
                if (returnVo.getStatusCode() == 0) {
                    switchTagData = returnVo.getData();
                    messagePushSettingsList = switchTagData.getMessagePushSettingsList();
                    switchTagAdapter.setNewData(messagePushSettingsList);
                    // The raw server value is saved before the checkbox is set. If setChecked
                    // changes the box, it fires the listener, which writes a plain "1" or "0" back
                    // because switchTagData is already assigned. For example, if the server sends
                    // "1" while the box is unchecked, setChecked(true) fires the listener and it
                    // writes "1".
                    SPUtil spUtil = new SPUtil(SettingTagActivity.this, "canShake");
                    spUtil.putString("switchTag", switchTagData.getShakeHelpSettings().getSwitchTag());
                    cbShakeTag.setChecked("1".equals(switchTagData.getShakeHelpSettings().getSwitchTag()));
                } else {
                    showWarning(returnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                dismissLoading();
                getNetError(retrofitError.toString());
            }
        });
    }

    private void initTitle() {
        isFullScreen(findViewById(R.id.rl_title));
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText("用户配置");
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Both tab cases read switchTagData, so they do nothing until a load has succeeded.
     */
    @OnClick({R.id.tab_kq, R.id.tab_work_log, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_kq:
                if (switchTagData == null) {
                    break;
                }
                // SettingRadioTagActivity reads the keys "title" and "data", and it also uses the
                // title to choose its info text.
                intent = new Intent(this, SettingRadioTagActivity.class);
                intent.putExtra("title", "考勤打卡消息");
                intent.putExtra("data", (Serializable) switchTagData.getAttendanceList());
                startActivityForResult(intent, REQUESTCODE_ACTTENDANCE);
                break;
            case R.id.tab_work_log:
                if (switchTagData == null) {
                    break;
                }
                intent = new Intent(this, SettingRadioTagActivity.class);
                intent.putExtra("title", "工作日志消息");
                intent.putExtra("data", (Serializable) switchTagData.getGrowthLogList());
                startActivityForResult(intent, REQUESTCODE_LOG);
                break;
            case R.id.confirm:
                commit();
                break;
        }
    }

    /**
     * Sends the complete switchTagData, including lists edited in child screens and the checkbox
     * state. The shake value is saved locally and the screen closed only on status 0, so a
     * rejected save keeps the user on the page with the edits intact.
     */
    private void commit() {
        showLoading();
        YqApiClient.getAPIService().setListSwitchTag(YqApplication.getToken().getToken(), switchTagData, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> returnVo, Response response) {
                dismissLoading();
                if (returnVo.getStatusCode() == 0) {
                    SPUtil spUtil = new SPUtil(SettingTagActivity.this, "canShake");
                    spUtil.putString("switchTag", switchTagData.getShakeHelpSettings().getSwitchTag());
                    showToast(returnVo.getMessage());
                    finish();
                } else {
                    showWarning(returnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                dismissLoading();
                getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied. Leaving a child screen with its back button returns
        // RESULT_CANCELED, so the earlier list stays. For example, opening attendance and tapping
        // back leaves the attendance list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_ACTTENDANCE:
                    // The returned list replaces the whole attendance list; it is not merged into
                    // it.
                    switchTagData.setAttendanceList((List<ListSwitchTag>) data.getSerializableExtra("data"));
                    break;
                case REQUESTCODE_LOG:
                    switchTagData.setGrowthLogList((List<ListSwitchTag>) data.getSerializableExtra("data"));
                    break;
            }
        }
    }
}
