/*
 * Lists time ranges in a RecyclerView and lets the user add more through a time-picker dialog.
 * initView sets the title from the intent, seeds the list with five identical entries and attaches
 * ChoseTimeAdapter. Each dialog commit appends a comma-joined entry to that same list and
 * refreshes the adapter.
 */
package com.mivara.app.part_oa.oa_checker.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.part_oa.oa_attendance.dialog.CheckSettingChoseTimeDialog;
import com.mivara.app.part_oa.oa_checker.adapter.ChoseTimeAdapter;
import com.mivara.app.part_oa.oa_checker.present.ChoseTimePersent;
import com.mivara.app.part_oa.oa_checker.view.ChoseTimeView;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;

import java.util.ArrayList;

public class ChoseTimeActivity extends MBaseActivity<ChoseTimeView, ChoseTimePersent> implements ChoseTimeView {
    /**
     * This id comes from com.heiko.scan.R, while the other fields and the layout use
     * com.ralledor.app.R.
     */
    @BindView(R.id.left)
    RelativeLayout left;

    @BindView(com.ralledor.app.R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(com.ralledor.app.R.id.tv_commit)
    TextView tvCommit;
    @BindView(com.ralledor.app.R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(com.ralledor.app.R.id.msgActionBarLabTitle)
    TextView msgActionBarLabTitle;
    @BindView(com.ralledor.app.R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(com.ralledor.app.R.id.msgActionBarBoxBack)
    RelativeLayout msgActionBarBoxBack;
    @BindView(com.ralledor.app.R.id.msgActionBarText)
    RelativeLayout msgActionBarText;
    @BindView(com.ralledor.app.R.id.msgActionBarTextPlus)
    TextView msgActionBarTextPlus;

    private ChoseTimeAdapter choseTImeAdapter;
    private String title;
    private CheckSettingChoseTimeDialog checkSettingChoseTimeDialog;

    @Override
    protected int getLayoutId() {
        return com.ralledor.app.R.layout.activity_chose_time;
    }

    @Override
    protected void initView() {
        // The "title" extra is used for the action bar title and is also passed to the add dialog.
        title = getIntent().getStringExtra("title");
        isFullScreen(rlTitle);
        msgActionBarLabTitle.setText(title);
        // The 新建 text in the action bar is the only way to open the add dialog.
        msgActionBarTextPlus.setText("新建");
        msgActionBarText.setVisibility(View.VISIBLE);
        msgActionBarBoxBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        msgActionBarTextPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddDialog();
            }
        });
        // Clearing first stops a repeated initView from doubling the seed rows.
        data.clear();
        for (int i = 0; i < 5; i++) {
            // Each seed row is the same comma-separated string of three duration labels.
            data.add("时长≤1天,1天~3天,时长≥3天");
        }
        initUnSetRcl();
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Field initializers run during construction, so this list exists before initView uses it,
     * even though it is declared below initView.
     */
    private ArrayList<String> data = new ArrayList<>();

    private void showAddDialog() {
        // A new dialog is built on each tap and replaces the previous one in the field.
        checkSettingChoseTimeDialog = new CheckSettingChoseTimeDialog(this,title);
        checkSettingChoseTimeDialog.setCommitDateListener((hour, minute, type) -> {
            // Entries are joined as type, hour and minute: type T, hour 9 and minute 30 give
            // "T,9,30".
            data.add(type+","+ hour+","+minute);
            // The adapter was built over data, so the notify call redraws the list including the
            // new entry.
            choseTImeAdapter.notifyDataSetChanged();
            checkSettingChoseTimeDialog.dismiss();
        });
        checkSettingChoseTimeDialog.show();
    }

    private void initUnSetRcl() {
        // The first call attaches a vertical LinearLayoutManager and the adapter; later calls pass
        // the same data list to setNewData.
        if (choseTImeAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            choseTImeAdapter = new ChoseTimeAdapter(data, 0);
            recyclerView.setAdapter(choseTImeAdapter);
        } else {
            choseTImeAdapter.setNewData(data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, including left, whose id comes from a different R class than
        // the rest.
        ButterKnife.bind(this);
    }

    @Override
    protected ChoseTimePersent oncreatPersenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
