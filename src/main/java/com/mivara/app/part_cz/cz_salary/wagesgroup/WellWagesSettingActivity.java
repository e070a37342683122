/*
 * Lets the user view and edit a list of uniform allowance rows (OaSalarySon) and hand the edited
 * list back to the calling screen. The list and a create flag arrive as intent extras. The rows
 * are shown in a RecyclerView through BaseWagesSettingAdapter, with a footer that holds an add
 * button and an explanation text. Edit mode starts at once when creating, or after the user
 * confirms the dialog opened from the action bar's more button. Submitting validates names and
 * amounts, then returns the list with result code 5.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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

/**
 * 统一福利津贴设置
 */
public class WellWagesSettingActivity extends BaseActivity {

    @BindView(R.id.rcl_base_wages)
    RecyclerView rclBaseWages;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;

    /**
     * True when the screen is opened to create a group, which starts it directly in edit mode.
     */
    private boolean bCreate;
    /**
     * Rows passed to the adapter, then validated and returned on submit; a missing intent extra
     * leaves this null until initRcl replaces it with an empty list.
     */
    private ArrayList<OaSalarySon> list;

    private View footerView, addView, moreView;
    AlignWithIvTextView tvExplain;
    private BaseWagesSettingAdapter settingAdapter;
    private WarningDialog warningDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_wages_set);
        isFullScreen(findViewById(R.id.rl_title));
        ButterKnife.bind(this);
        // Must run before initRcl, because it loads list and bCreate from the intent, which
        // initRcl and showEditView read.
        configActionBar();
        initRcl();
    }


    private void initRcl() {
        // The commit bar stays hidden until showEditView turns on edit mode.
        llCommit.setVisibility(View.GONE);

        rclBaseWages.setLayoutManager(new LinearLayoutManager(this));
        if (list == null) {
            list = new ArrayList<>();
        }
        settingAdapter = new BaseWagesSettingAdapter(list, false);
        rclBaseWages.setAdapter(settingAdapter);

        // The footer must be attached before showEditView runs, since showEditView reads addView,
        // which is created in addFooterView.
        settingAdapter.addFooterView(addFooterView());

        settingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The row at position 0 can never be deleted. Removing any other row drops the count
            // below the 5-row cap, so the add button shows again; for example, 5 rows minus one
            // leaves 4 and makes it visible.
            if (view.getId() == R.id.rl_delete && position != 0) {
                settingAdapter.getData().remove(position);
                if (settingAdapter.getData().size() < 5) {
                    addView.setVisibility(View.VISIBLE);
                }
                settingAdapter.notifyDataSetChanged();
            }
        });

        showEditView(bCreate);
    }

    private View addFooterView() {
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_base_wages_set, null);
        addView = footerView.findViewById(R.id.rl_add);
        // Hidden at first; showEditView decides whether it appears.
        addView.setVisibility(View.GONE);
        tvExplain = footerView.findViewById(R.id.tv_explain);

        tvExplain.setText("说明：统一福利津贴是指该薪资组人员每个人都有，且每个月金额相同的福利津贴。统一福利津贴可按实际需要设定多项（自定义名称，最多可增加4项），以还原原有工资结构。薪资组统一福利津贴必须填写金额，如有调整，则薪资组所有人员都会同步调整");
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap appends an empty row with sontype "3". Once the data reaches 5 rows the
                // button hides, so 4 rows plus one tap gives 5 and hides it.
                List<OaSalarySon> data = settingAdapter.getData();
                OaSalarySon oaSalarySon = new OaSalarySon();
                oaSalarySon.setSontype("3");
                data.add(oaSalarySon);
                if (data.size() == 5) {
                    addView.setVisibility(View.GONE);
                }
                settingAdapter.setNewData(data);
            }
        });
        return footerView;
    }

    private void showEditDialog() {
        PersonalWagesEditDialog dialog = new PersonalWagesEditDialog(this);
        dialog.show();
        // Only onPositive acts: it closes the dialog and switches to edit mode, while the negative
        // choice leaves the screen read-only.
        dialog.setEditListener(new PersonalWagesEditDialog.IEditListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                showEditView(true);
            }

            @Override
            public void onNegative() {
            }
        });

    }

    @OnClick({R.id.evChoBtnSubmit})
    public void onViewClicked() {
        //检查子字段名称
        for (OaSalarySon so : list) {
            // Every name must be non-empty and exactly 4 characters long; the first row that fails
            // stops submit with its own warning.
            if (TextUtils.isEmpty(so.getSonname())) {
                showWarning("请填写字段名称");
                return;
            } else {
                if (so.getSonname().length() != 4) {
                    showWarning("字段名称需设置" + 4 + "个字符");
                    return;
                }
            }

        }
        // Compares each name with every later one, and any repeat stops submit. The names are
        // non-empty here because the loop above returns otherwise.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = i + 1; j < list.size(); j++) {
                if (list.get(i).getSonname().equals(list.get(j).getSonname())) {
                    showWarning("不能填写相同的字段名称");
                    return;
                }
            }
        }
        String name = "";

        // Collects every row whose amount is zero, except the one named 全勤奖金. For example, zero
        // rows named X and Y give "「X」「Y」", and both are reported in one warning.
        for (OaSalarySon so : list) {
            if (so.getValues().floatValue() == 0.0F && !"全勤奖金".equals(so.getSonname())) {
                name += "「" + so.getSonname() + "」";
            }
        }
        if (!TextUtils.isEmpty(name)) {
            showWarning(name + "不能为零，统一福利津贴薪资组成员每月相同金额，请填写具体金额");
            return;
        }

        // Hands the validated list back under WELL_WAGES with result code 5 and closes the screen.
        Intent intent = new Intent();
        intent.putExtra(YqConstants.WELL_WAGES, list);
        setResult(5, intent);
        finish();
    }

    private void configActionBar() {
        Intent intent = getIntent();
        // Defaults to false when the extra is absent, so the screen stays read-only until the
        // dialog is confirmed.
        bCreate = intent.getBooleanExtra(YqConstants.CREATE_GROUP, false);
        list = (ArrayList<OaSalarySon>) intent.getSerializableExtra(YqConstants.WELL_WAGES);

        TextView titView = (TextView) findViewById(R.id.msgActionBarLabTitle);
        titView.setText("统一福利津贴");
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        moreView = findViewById(R.id.msgActionBarBoxMore);
        // The more button is the entry point to edit mode; showEditView hides it again once
        // editing starts.
        moreView.setVisibility(View.VISIBLE);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog();
            }
        });
    }

    @Override
    public void showWarning(String msg) {
        // A single dialog is built lazily and reused, and its initial message is always replaced
        // by msg before it is shown.
        if (warningDialog == null) {
            warningDialog = new WarningDialog(this, "提示", "请填写字段名称");
            warningDialog.setTextGravity(Gravity.NO_GRAVITY);
        }
        warningDialog.setMessage(msg);
        warningDialog.show();
    }

    /**
     * 是否显示编辑状态
     */
    private void showEditView(boolean isEdit) {
        // The add button appears only in edit mode, and only while fewer than 5 rows exist.
        addView.setVisibility(isEdit && list.size() < 5 ? View.VISIBLE : View.GONE);
        llCommit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        if (moreView != null) {
            moreView.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        }
        settingAdapter.setEdit(isEdit);
    }

}
