/*
 * Lets the user view and edit a list of personal allowance rows, each an OaSalarySon, and returns
 * the edited list to the caller. The rows arrive in the PERSONAL_WAGES extra. configActionBar
 * takes out the first row named 职级津贴 and shows it as the cbZj checkbox instead of a list row. On
 * submit, that row is rebuilt after the 其它津贴 row. The screen opens read-only unless the
 * CREATE_GROUP extra is true, and confirming the dialog behind the action bar's more button
 * switches it to edit mode. The add and delete handlers keep the list at four rows at most and
 * never delete the first row.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.app.part_cz.cz_salary.adapter.WellWagesSettingAdapter;
import com.mivara.app.part_cz.cz_salary.dialog.PersonalWagesEditDialog;
import com.mivara.app.part_cz.cz_salary.entity.OaSalarySon;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class PersonalWellWagesActivity extends BaseActivity {

    /**
     * Adapter over the row list; the add and delete handlers change the list returned by its
     * getData().
     */
    private WellWagesSettingAdapter settingAdapter;
    /**
     * The footer's add button, shown only in edit mode while there are fewer than four rows.
     */
    private View addView;
    /**
     * True when the CREATE_GROUP extra asks to open straight into edit mode; it defaults to false.
     */
    private boolean bCreate;
    private View moreView;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.rcl_base_wages)
    RecyclerView rclBaseWages;
    @BindView(R.id.cb_zj)
    CheckBox cbZj;
    /**
     * Rows from the intent minus any 职级津贴 row; configActionBar makes sure this is never null.
     */
    private ArrayList<OaSalarySon> list;
    private WarningDialog warningDialog;
    TextView tvExplain;
    /**
     * Index where the 职级津贴 row was found, or -1 when there is none; it is only used inside
     * configActionBar.
     */
    private int positionZJ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wages_personal_set);
        isFullScreen(findViewById(R.id.rl_title));
        // configActionBar needs the bound checkbox, and initRcl needs the list and bCreate that
        // configActionBar sets, so binding, configActionBar and initRcl must run in this order.
        ButterKnife.bind(this);
        configActionBar();
        initRcl();
    }

    //初始化
    private void initRcl() {
        rclBaseWages.setLayoutManager(new LinearLayoutManager(this));
        settingAdapter = new WellWagesSettingAdapter(list, false);
        rclBaseWages.setAdapter(settingAdapter);
        settingAdapter.addFooterView(addFooterView());
        settingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_delete:
                        // Row 0 can't be deleted, so taps on its delete control do nothing.
                        if (position != 0){
                            settingAdapter.getData().remove(position);
                            // Going below four rows makes room again, so the add button comes
                            // back; setEdit then redraws the rows in edit mode.
                            if (settingAdapter.getData().size() < 4) {
                                addView.setVisibility(View.VISIBLE);
                            }
                            settingAdapter.setEdit(true);
                        }
                        break;
                }
            }
        });
        // addView exists only after addFooterView above has run, so this call has to come after
        // the footer is attached.
        showEditView(bCreate);
    }

    //添加底部视图（新增按钮与说明）
    private View addFooterView() {
        View view = LayoutInflater.from(this).inflate(R.layout.footer_base_wages_set, null);
        addView = view.findViewById(R.id.rl_add);
        // The button starts hidden, and showEditView sets its visibility once the mode is known.
        addView.setVisibility(View.GONE);
        tvExplain = (TextView) view.findViewById(R.id.tv_explain);
        tvExplain.setText(getString(R.string.personal_wages_well));
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<OaSalarySon> data = settingAdapter.getData();
                OaSalarySon oaSalarySon = new OaSalarySon();
                // New rows have type 4, value 0 and no name, so submit rejects them until they get
                // a four-character name.
                oaSalarySon.setSontype("4");
                oaSalarySon.setValues(0f);
                data.add(oaSalarySon);
                // Reaching four rows hides the button; for example, tapping add with three rows
                // gives four and the button disappears.
                if (data.size() == 4){
                    addView.setVisibility(View.GONE);
                }
                settingAdapter.setNewData(data);
            }
        });
        return view;
    }

    private void configActionBar() {
        list = (ArrayList<OaSalarySon>) getIntent().getSerializableExtra(YqConstants.PERSONAL_WAGES);
        bCreate = getIntent().getBooleanExtra(YqConstants.CREATE_GROUP, false);
        // A missing extra becomes an empty list, so the later size checks and loops still work.
        if (list == null){
            list = new ArrayList<>();
        }
        positionZJ = -1;
        // Only the first 职级津贴 row is found and removed; from here on the checkbox stands for it.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSonname().equals("职级津贴")){
                cbZj.setChecked(true);
                positionZJ = i;
                break;
            }
        }
        if (positionZJ != -1){
            list.remove(positionZJ);
        }
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(R.string.title_grfljt);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        moreView = findViewById(R.id.msgActionBarBoxMore);
        moreView.setVisibility(View.VISIBLE);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog();
            }
        });
    }

    //编辑
    private void showEditDialog() {
        PersonalWagesEditDialog editDialog = new PersonalWagesEditDialog(this);
        editDialog.show();
        editDialog.setEditListener(new PersonalWagesEditDialog.IEditListener() {
            @Override
            public void onPositive() {
                // Confirming closes the dialog and enters edit mode, which also hides the more
                // button.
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
        // Every row needs a name of exactly four characters; the first row that fails shows a
        // warning and nothing is returned.
        for (OaSalarySon oaSalarySon : list) {
            if (TextUtils.isEmpty(oaSalarySon.getSonname())){
                showWarning("请填写字段名称");
                return;
            } else if (oaSalarySon.getSonname().length() != 4){
                showWarning("字段名称需设置4个字符");
                return;
            }
        }
        // Every pair of names is compared, and any repeat blocks submission.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = i + 1; j < list.size(); j++) {
                if (list.get(i).getSonname().equals(list.get(j).getSonname())){
                    showWarning("不能填写相同的字段名称");
                    return;
                }
            }
        }
        Intent intent = new Intent();
        // When the box is checked, the 职级津贴 row is made again with type 4 and value 0 rather than
        // taken from the incoming data.
        if (cbZj.isChecked()){
            //职级津贴
            OaSalarySon oaSalarySon = new OaSalarySon();
            oaSalarySon.setValues(0f);
            oaSalarySon.setSontype("4");
            oaSalarySon.setSonname("职级津贴");
            ArrayList<OaSalarySon> result = new ArrayList<>();
            // Rows are copied in order, and the new row goes right after every row named 其它津贴; if
            // no row has that name, the 职级津贴 row is not in the result.
            for (OaSalarySon salarySon : list) {
                result.add(salarySon);
                if (salarySon.getSonname().equals("其它津贴"))
                    result.add(oaSalarySon);
            }

            intent.putExtra(YqConstants.PERSONAL_WAGES, result);
        } else {
            intent.putExtra(YqConstants.PERSONAL_WAGES, list);
        }

        // The caller receives the rows under PERSONAL_WAGES with result code 5.
        setResult(5, intent);
        finish();
    }

    @Override
    public void showWarning(String msg) {
        // One WarningDialog is made on first use and reused; later calls only replace its message.
        if (warningDialog == null) {
            warningDialog = new WarningDialog(this, "提示", msg);
            warningDialog.setTextGravity(Gravity.NO_GRAVITY);
        }
        warningDialog.setMessage(msg);
        warningDialog.show();
    }

    /**
     * Switches between read-only and edit mode. The add button also needs fewer than four rows.
     */
    private void showEditView(boolean isShow) {
        // This uses the same four-row cap as the add handler, measured on list.
        addView.setVisibility(isShow && list.size() < 4 ? View.VISIBLE : View.GONE);
        llCommit.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ivDel.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (moreView != null) moreView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        settingAdapter.setEdit(isShow);
        // The checkbox can be changed only in edit mode.
        cbZj.setEnabled(isShow);
    }
}
