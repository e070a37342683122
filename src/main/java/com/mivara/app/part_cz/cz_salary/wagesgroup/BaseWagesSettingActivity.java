/*
 * Edits the base-wage sub-items passed in through the Intent and returns them once they pass name
 * and amount checks. configActionBar reads the extras, initRcl builds the adapter and footer, and
 * showEditView switches between read-only and edit mode. Rows are capped at five by hiding the add
 * footer. On submit, every row needs a unique four-character name and a non-zero amount, and the
 * row named with the fixed base-pay label is checked first.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.adapter.BaseWagesSettingAdapter;
import com.mivara.app.part_cz.cz_salary.dialog.PersonalWagesEditDialog;
import com.mivara.app.part_cz.cz_salary.entity.OaSalarySon;
import com.mivara.app.part_cz.cz_salary.widget.AlignWithIvTextView;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class BaseWagesSettingActivity extends BaseActivity {
    /**
     * Reset at the start of each submit so that an earlier attempt's totals do not carry over.
     */
    private float baseMoney = 0f;
    private float allMoney = 0f;
    private BaseWagesSettingAdapter settingAdapter;
    @BindView(R.id.rcl_base_wages)
    RecyclerView rclBaseWages;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    private View addView;
    TextView tvExplain;
    private View moreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_wages_set);
        isFullScreen(findViewById(R.id.rl_title));
        ButterKnife.bind(this);
        // configActionBar must run before initRcl, which reads list, bCreate and moreView after
        // binding.
        configActionBar();
        initRcl();
    }

    private void initRcl() {
        // The extra may be missing, and unlike the reward screen configActionBar does not default
        // it, so the empty list is created here.
        if (list == null) {
            list = new ArrayList<>();
        }
        rclBaseWages.setLayoutManager(new LinearLayoutManager(this));
        settingAdapter = new BaseWagesSettingAdapter(list, false);
        rclBaseWages.setAdapter(settingAdapter);
        settingAdapter.addFooterView(addFooterView());
        settingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.rl_delete:
                    // the first item can't be deleted
                    if (position == 0) {
                        return;
                    }
                    // Deleting any row but the first hands the shortened list back to the adapter.
                    // If fewer than five rows then remain, the add footer shows again.
                    List<OaSalarySon> data = settingAdapter.getData();
                    data.remove(position);
                    settingAdapter.setNewData(data);
                    if (settingAdapter.getData().size() < 5) {
                        addView.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        });
        showEditView(bCreate);
    }

    private View addFooterView() {
        View foot_view = LayoutInflater.from(this).inflate(R.layout.footer_base_wages_set, null);
        addView = foot_view.findViewById(R.id.rl_add);
        addView.setVisibility(View.GONE);
        tvExplain = (AlignWithIvTextView) foot_view.findViewById(R.id.tv_explain);
        tvExplain.setText(getString(R.string.wages_base_set_explain));
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends a type "2" row with an empty name. The fifth row hides the footer, so at
                // most five rows can be added this way.
                List<OaSalarySon> data = settingAdapter.getData();
                OaSalarySon ss = new OaSalarySon();
                ss.setSontype("2");
                ss.setSonname("");
                data.add(ss);
                settingAdapter.setNewData(data);
                if (data.size() == 5) {
                    addView.setVisibility(View.GONE);
                }
            }
        });
        return foot_view;
    }

    private ArrayList<OaSalarySon> list;
    private boolean bCreate;

    private void configActionBar() {
        Intent intent = getIntent();
        // bCreate defaults to false, so a caller without the flag gets a read-only screen until
        // the dialog is confirmed.
        bCreate = intent.getBooleanExtra(YqConstants.CREATE_GROUP, false);
        list = (ArrayList<OaSalarySon>) intent.getSerializableExtra(YqConstants.BASE_WAGES);
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(R.string.title_jzgz);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(v -> {
            finish();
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
     * Only a positive answer enters edit mode; onNegative does nothing.
     */
    private void showEditDialog() {
        PersonalWagesEditDialog editDialog = new PersonalWagesEditDialog(BaseWagesSettingActivity.this);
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

    @OnClick(R.id.evChoBtnSubmit)
    public void onViewClicked() {
        baseMoney = 0f;
        allMoney = 0f;
        // One pass validates names and picks up the amount of the row with the base-pay label. If
        // no row has that label, baseMoney stays 0 and the check below rejects the submit.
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
            allMoney += ss.getValues();
            if ("基本工资".equals(ss.getSonname())) {
                baseMoney = ss.getValues();
            }
        }
        // Pairwise duplicate check: four rows compare six pairs.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = i + 1; j < list.size(); j++) {
                if (list.get(i).getSonname().equals(list.get(j).getSonname())) {
                    showWarning("不能填写相同的字段名称");
                    return;
                }
            }
        }
        // For example, a base-pay row of 0 fails here before the other rows are checked.
        if (baseMoney == 0f) {
            showWarning("「基本工资」不能为零，基准工资自定义项薪资组成员每月相同金额，请填写具体金额");
            return;
        }
        String str = "";
        // Builds one message naming every zero-amount row except the base-pay one; with rows A=0
        // and B=0, both bracketed names are joined into a single warning.
        for (OaSalarySon ss : list) {
            if (ss.getValues() == 0f && !"基本工资".equals(ss.getSonname())) {
                str += "「" + ss.getSonname() + "」";
            }
        }
        if (!TextUtils.isEmpty(str)) {
            showWarning(str + "不能为零，基准工资自定义项薪资组成员每月相同金额，请填写具体金额");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(YqConstants.BASE_WAGES, list);
        // Returns the list under its incoming key with result code 5.
        setResult(5, intent);
        finish();
    }

    private WarningDialog warningDialog;

    @Override
    public void showWarning(String warningContent) {
        // The dialog is created lazily and reused, with its message replaced each time.
        if (warningDialog == null) {
            warningDialog = new WarningDialog(this, "提示", warningContent);
            warningDialog.setTextGravity(0);
        }
        warningDialog.setMessage(warningContent);
        warningDialog.show();
    }

    private void showEditView(boolean bShow) {
        // Edit mode with four rows shows the footer; with five rows it stays hidden.
        addView.setVisibility(bShow && list.size() < 5 ? View.VISIBLE : View.GONE);
        llCommit.setVisibility(bShow ? View.VISIBLE : View.GONE);
        if (moreView != null) {
            moreView.setVisibility(bShow ? View.GONE : View.VISIBLE);
        }
        settingAdapter.setEdit(bShow);
    }
}
