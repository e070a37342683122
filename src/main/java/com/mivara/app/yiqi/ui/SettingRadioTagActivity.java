/*
 * Shows a list of toggleable tags passed in through the "data" extra, split by identity type into
 * two RecyclerViews, and returns the whole list as the activity result when confirm is tapped.
 * onCreate binds views first, so initTitle can set tvInfo, and then initRecycleView reads the
 * extra and builds both adapters. personList and mangerList hold the same ListSwitchTag objects as
 * dataList, so any change the adapters make to those objects goes back with dataList. The back
 * button calls finish without setResult, so in that case the caller receives RESULT_CANCELED.
 */
package com.mivara.app.yiqi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.yiqi.adapter.RadioTagAdapter;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.entity.ListSwitchTag;
import com.ralledor.app.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe 标签设置
 */
public class SettingRadioTagActivity extends BaseActivity {

    @BindView(R.id.rv_msg_push)
    RecyclerView rvMsgPush;
    @BindView(R.id.rv_msg_push_manager)
    RecyclerView rvMsgPushManager;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    private RadioTagAdapter radioTagAdapter;
    private RadioTagAdapter radioTagAdapterManager;

    private LinearLayoutManager linearLayoutManagerManager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Holds the list as received. It is returned whole, including entries that matched neither
     * identity type.
     */
    private List<ListSwitchTag> dataList;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_radio_tag);
        ButterKnife.bind(this);
        initTitle();
        initRecycleView();
    }

    private List<ListSwitchTag> mangerList = new ArrayList<>();//领导人数据
    private List<ListSwitchTag> personList = new ArrayList<>();//个人数据

    private void initRecycleView() {
        dataList = (List<ListSwitchTag>) getIntent().getSerializableExtra("data");
        // Both lists are cleared before they are filled, so calling this again does not duplicate
        // entries.
        personList.clear();
        mangerList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            // Entries are routed by an exact string match on the identity type. An entry with any
            // other type appears in neither RecyclerView but stays in dataList.
            if ("个人消息".equals(dataList.get(i).getIdentityType())) {
                personList.add(dataList.get(i));
            } else if ("管理员消息".equals(dataList.get(i).getIdentityType())) {
                mangerList.add(dataList.get(i));
            }
        }

        linearLayoutManager = new LinearLayoutManager(this);
        radioTagAdapter = new RadioTagAdapter(personList);
        rvMsgPush.setLayoutManager(linearLayoutManager);
        rvMsgPush.setAdapter(radioTagAdapter);
        // Nested scrolling is turned off on both lists, so neither takes part in nested scrolling
        // with an enclosing scrolling parent.
        rvMsgPush.setNestedScrollingEnabled(false);

        linearLayoutManagerManager = new LinearLayoutManager(this);
        radioTagAdapterManager = new RadioTagAdapter(mangerList);
        rvMsgPushManager.setLayoutManager(linearLayoutManagerManager);
        rvMsgPushManager.setAdapter(radioTagAdapterManager);
        rvMsgPushManager.setNestedScrollingEnabled(false);
    }


    private void initTitle() {
        isFullScreen(findViewById(R.id.rl_title));
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(title = getIntent().getStringExtra("title"));
        if ("考勤打卡消息".equals(title)) {
            tvInfo.setText("消息列表中可以选择允许推送消息的模块，被选中的模块在有消息提醒时会自动将消息发送至消息模块的相应列表中，未被选中的模块不再发送该模块相关的消息提醒");
        } else if ("工作日志消息".equals(title)) {
            tvInfo.setText("消息列表中可以选择允许推送消息的模块，被选中的模块在有消息提醒时会自动将消息发送至消息模块的相应列表中，未被选中的模块不再发送该模块相关的消息提醒");
        }
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sends dataList back under the same "data" key it arrived with, so the caller reads
            // the result the same way it wrote the request.
            case R.id.confirm:
                Intent intent = new Intent();
                intent.putExtra("data", (Serializable) dataList);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
