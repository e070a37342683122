/*
 * Shows a list of reward sub-items passed in through the launching Intent, lets the user edit it
 * after confirming a dialog, and returns the checked list as the result. configActionBar fills
 * list and bCreate, initRcl wires the adapter and footer, and showEditView switches read-only and
 * edit mode for the add footer, commit bar, header button and adapter together. Rows are capped at
 * five by hiding the add footer.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.adapter.WellWagesSettingAdapter;
import com.mivara.app.part_cz.cz_salary.dialog.PersonalWagesEditDialog;
import com.mivara.app.part_cz.cz_salary.entity.OaSalarySon;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class AssessRewardActivity extends BaseActivity {

    private WellWagesSettingAdapter settingAdapter;
    @BindView(R.id.rcl_base_wages)
    RecyclerView rclBaseWages;

    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    private View addView;
    TextView tvExplain;
    private View moreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before initRcl touches them, and configActionBar must
        // run first because it sets list, bCreate and moreView, which initRcl and showEditView
        // read.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_wages_set);
        isFullScreen(findViewById(R.id.rl_title));
        ButterKnife.bind(this);
        configActionBar();
        initRcl();
    }

    /**
     * Starts the adapter in read-only mode and attaches the footer, which also creates addView.
     * The starting mode from bCreate is applied last, because showEditView needs addView to be
     * set.
     */
    private void initRcl() {
        llCommit.setVisibility(View.GONE);
        if (list == null) {
            list = new ArrayList<>();
        }
        rclBaseWages.setLayoutManager(new LinearLayoutManager(this));
        settingAdapter = new WellWagesSettingAdapter(list, false);
        rclBaseWages.setAdapter(settingAdapter);
        settingAdapter.addFooterView(addFooterView());
        settingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.rl_delete:
                    // the first item can't be deleted
                    if (position == 0) {
                        return;
                    }
                    settingAdapter.getData().remove(position);
                    if (settingAdapter.getData().size() < 5) {
                        addView.setVisibility(View.VISIBLE);
                    }
                    settingAdapter.notifyDataSetChanged();
                    break;
            }
        });
        showEditView(bCreate);
    }

    private View addFooterView() {
        View foot_view = LayoutInflater.from(this).inflate(R.layout.footer_base_wages_set, null);
        addView = foot_view.findViewById(R.id.rl_add);
        addView.setVisibility(View.GONE);
        tvExplain = (TextView) foot_view.findViewById(R.id.tv_explain);
        tvExplain.setText(getString(R.string.wages_reward));
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends a blank type "6" row with value 0, and when this makes five rows the
                // footer hides so no sixth can be added here.
                List<OaSalarySon> data = settingAdapter.getData();
                OaSalarySon ss = new OaSalarySon();
                ss.setSontype("6");
                ss.setValues(0f);
                data.add(ss);
                if (data.size() == 5) {
                    addView.setVisibility(View.GONE);
                }
                settingAdapter.setNewData(data);
            }
        });
        return foot_view;
    }

    private ArrayList<OaSalarySon> list;
    private boolean bCreate;

    private void configActionBar() {
        // If the extra is missing, list falls back to an empty list. A missing CREATE_GROUP flag
        // means false, which opens the screen read-only.
        list = (ArrayList<OaSalarySon>) getIntent().getSerializableExtra(YqConstants.ASSESS_REWARD);
        bCreate = getIntent().getBooleanExtra(YqConstants.CREATE_GROUP, false);
        if (list == null) {
            list = new ArrayList<>();
        }
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(R.string.title_khjl);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        moreView = findViewById(R.id.msgActionBarBoxMore);
        moreView.setVisibility(View.VISIBLE);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog();
            }
        });
    }

    /**
     * Only onPositive switches to edit mode; onNegative does nothing here.
     */
    private void showEditDialog() {
        PersonalWagesEditDialog editDialog = new PersonalWagesEditDialog(AssessRewardActivity.this);
        editDialog.show();
        editDialog.setEditListener(new PersonalWagesEditDialog.IEditListener() {
            @Override
            public void onPositive() {
                editDialog.dismiss();
                showEditView(true);
            }

            @Override
            public void onNegative() {

            }
        });
    }

    /**
     * Each name must be non-empty and exactly four characters, and no two names may match. The
     * first failure shows a single warning and stops without returning a result.
     */
    @OnClick(R.id.evChoBtnSubmit)
    public void onViewClicked() {
        for (OaSalarySon ss : list) {
            if (TextUtils.isEmpty(ss.getSonname())) {
                showWarning("请填写字段名称");
                return;
            } else {
                if (ss.getSonname().length() != 4) {
                    showWarning("字段名称需设置4个字符");
                    return;
                }
            }
        }
        // Checks each pair once, so three rows compare (0,1), (0,2) and (1,2). Names are non-null
        // here because the loop above already returned on empty ones.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = i + 1; j < list.size(); j++) {
                if (list.get(i).getSonname().equals(list.get(j).getSonname())) {
                    showWarning("不能填写相同的字段名称");
                    return;
                }
            }
        }
        Intent intent = new Intent();
        // The list goes back under the same key it arrived with, with result code 5.
        intent.putExtra(YqConstants.ASSESS_REWARD, list);
        setResult(5, intent);
        finish();
    }

    private WarningDialog warningDialog;

    @Override
    public void showWarning(String warningContent) {
        // One dialog is created lazily and reused, with only its message replaced on each later
        // call.
        if (warningDialog == null) {
            warningDialog = new WarningDialog(this, "提示", warningContent);
            warningDialog.setTextGravity(0);
        }
        warningDialog.setMessage(warningContent);
        warningDialog.show();
    }

    private void showEditView(boolean bShow) {
        // With bShow true and three rows, the footer and commit bar show and the more button
        // hides. With five rows the footer stays hidden.
        addView.setVisibility(bShow && list.size() < 5 ? View.VISIBLE : View.GONE);
        llCommit.setVisibility(bShow ? View.VISIBLE : View.GONE);
        if (moreView != null) {
            moreView.setVisibility(bShow ? View.GONE : View.VISIBLE);
        }
        settingAdapter.setEdit(bShow);
    }
}
