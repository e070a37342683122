/*
 * Shows one scoring item (name, category, weight and five grade descriptions) so it can be viewed,
 * created, edited or deleted. initData reads the item and flags from the launching intent; with no
 * item it opens an empty editable form, otherwise loadModleView turns the stored one-based codes
 * into zero-based selections and fills the views. The save action validates the form and sends a
 * map to the presenter by one of three routes, and the presenter answers through the
 * IMsModleItemView callbacks, which lock the form and set result code 6, or 7 after a delete.
 * seleteWeight and seleteType hold zero-based indices shared by the dialogs and the save map,
 * which adds 1 back.
 */
package com.mivara.app.part_cz.cz_composite_score.group.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_composite_score.adapter.MsModleSetAdapter;
import com.mivara.app.part_cz.cz_composite_score.dialog.MixScoreTypeDialog;
import com.mivara.app.part_cz.cz_composite_score.dialog.MixScoreWeightDialog;
import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.part_cz.cz_composite_score.group.net.iview.IMsModleItemView;
import com.mivara.app.part_cz.cz_composite_score.group.net.present.MsModlePresent;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MsModleItemActivity extends MBaseActivity<IMsModleItemView, MsModlePresent> implements IMsModleItemView {
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.msgActionBarBoxMore)
    RelativeLayout rlMore;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.iv_weight)
    ImageView ivWeight;
    @BindView(R.id.rcl_modle)
    RecyclerView rclModle;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_weight)
    RelativeLayout rlWeight;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.msgActionBarText)
    View rlSave;

    /**
     * When true, the item is fully editable even if it is a system item, and saves go to
     * updateGroupModle together with groupid.
     */
    private boolean ignoreSystem;
    /**
     * Zero-based weight index; the stored weight is index + 1, so the default 2 saves as weight
     * "3" for a new item.
     */
    private int seleteWeight = 2;
    /**
     * -1 means no category chosen yet, and addOrSaveModle refuses to save in that state.
     */
    private int seleteType = -1;
    /**
     * True when the item's enterprise id is "0"; without ignoreSystem such an item allows only
     * weight changes and hides delete.
     */
    private boolean isSystemModle;
    private ThreeItemDialog editDialog;
    private AlertDialog deleteDialog;
    private ModleItemVo modle;
    private MixScoreTypeDialog typeDialog;
    private MixScoreWeightDialog weightDialog;
    /**
     * Five grade descriptions, index 0 holding grade1 through index 4 holding grade5.
     */
    private List<String> list = new ArrayList<>();
    private MsModleSetAdapter modleSetAdapter;
    private boolean isEditModle;
    private String groupid;
    /**
     * Set once an item has been created here, so a later update reports it back in the result
     * intent.
     */
    private boolean isAdd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mix_socre_modle_item;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        modle = (ModleItemVo) intent.getSerializableExtra("modle");
        groupid = intent.getStringExtra("groupid");
        isEditModle = intent.getBooleanExtra("isEdit", false);
        ignoreSystem = intent.getBooleanExtra("ignoreSystem", false);
        tvTitle.setText(ignoreSystem ? "评分项详情" : "评分项模板");
        // A new item gets five empty grade slots so the adapter shows five inputs, with the save
        // button visible and all fields enabled.
        if (modle == null) {
            list.add("");
            list.add("");
            list.add("");
            list.add("");
            list.add("");
            rlSave.setVisibility(View.VISIBLE);
            setEnable(true);
            updateRclModle();
        } else {
            loadModleView();
        }
    }

    /**
     * Maps stored codes to selections, e.g. weight "3" gives seleteWeight 2 and type "2" gives
     * seleteType 1; an unmatched code keeps the previous selection and leaves the label empty.
     * getWeight and getType must not be null, since a switch on a null String throws.
     */
    private void loadModleView() {
        String weightStr = "";
        String weight = modle.getWeight();
        switch (weight) {
            case "1":
                seleteWeight = 0;
                weightStr = "权重1";
                tvWeight.setText("权重1");
                break;
            case "2":
                seleteWeight = 1;
                weightStr = "权重2";
                break;
            case "3":
                seleteWeight = 2;
                weightStr = "权重3";
                break;
            case "4":
                seleteWeight = 3;
                weightStr = "权重4";
                break;
            case "5":
                seleteWeight = 4;
                weightStr = "权重5";
                break;
        }

        String type = modle.getType();
        String typeStr = "";
        switch (type) {
            case "1":
                seleteType = 0;
                typeStr = "态度类";
                break;
            case "2":
                seleteType = 1;
                typeStr = "能力类";
                break;
            case "3":
                seleteType = 2;
                typeStr = "指标类";
                break;
        }
        // setExplain reads modle's name, so modle must already be assigned here.
        setExplain();
        isSystemModle = "0".equals(modle.getEnerpriseid());
        tvWeight.setText(weightStr);
        tvType.setText(typeStr);
        etName.setText(modle.getName());
        // Grades are loaded in order 1 to 5, matching the indices addOrSaveModle reads back.
        list.clear();
        list.add(modle.getGrade1());
        list.add(modle.getGrade2());
        list.add(modle.getGrade3());
        list.add(modle.getGrade4());
        list.add(modle.getGrade5());
        updateRclModle();
        // Edit mode opens the form editable with save shown; otherwise it is read-only and the
        // more button leads to edit or delete.
        if (isEditModle) {
            setEnable(true);
            rlSave.setVisibility(View.VISIBLE);
        } else {
            setEnable(false);
            rlMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter is built only once, so its enable flag is computed only then: true for a new
     * item, or in edit mode for a non-system item or when ignoreSystem is set. Later calls just
     * hand it the list, and enabling afterwards goes through modleSetAdapter.setEnable.
     */
    private void updateRclModle() {
        if (modleSetAdapter == null) {
            boolean enable = modle == null || ((!isSystemModle || ignoreSystem) && isEditModle);
            modleSetAdapter = new MsModleSetAdapter(list, enable);
            rclModle.setNestedScrollingEnabled(false);
            rclModle.setLayoutManager(new LinearLayoutManager(this));
            rclModle.setAdapter(modleSetAdapter);
        } else {
            modleSetAdapter.setNewData(list);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected MsModlePresent oncreatPersenter() {
        return new MsModlePresent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarBoxMore, R.id.rl_type, R.id.rl_weight, R.id.msgActionBarText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxMore:
                showEditDialog();
                break;
            case R.id.rl_weight:
                showWeightDialog();
                break;
            case R.id.rl_type:
                showTypeDialog();
                break;
            case R.id.msgActionBarText:
                addOrSaveModle();
                break;
        }
    }

    /**
     * Checks run in order (category, name, weight, then each grade) and the first failure shows a
     * warning and returns without a request. Map values are one-based, e.g. seleteType 1 becomes
     * "2".
     */
    private void addOrSaveModle() {
        String name = etName.getText().toString().trim();
        if (seleteType == -1) {
            showWarning("请选择评分项类别", 1);
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showWarning("请填写评分项名称", 1);
            return;
        }
        if (seleteWeight == -1) {
            showWarning("请填写评分项权重", 1);
            return;
        }

        // Grades are taken from the adapter, which holds the user's edits; five entries are needed
        // for indices 0 to 4.
        List<String> data = modleSetAdapter.getData();
        for (String des : data) {
            if (TextUtils.isEmpty(des)) {
                showWarning("请填写评分项描述", 1);
                return;
            }
        }
        HashMap<String, String> map = new HashMap<>();
        // Edited values are copied into modle as well, because the update callbacks return modle
        // in the result intent.
        if (modle != null) {
            modle.setWeight(seleteWeight + 1 + "");
            modle.setName(name);
            modle.setType((seleteType + 1) + "");
            modle.setGrade5(data.get(4));
            modle.setGrade4(data.get(3));
            modle.setGrade3(data.get(2));
            modle.setGrade2(data.get(1));
            modle.setGrade1(data.get(0));
        }
        map.put("name", name);
        map.put("type", (seleteType + 1) + "");
        map.put("weight", (seleteWeight + 1) + "");
        map.put("grade1", data.get(0));
        map.put("grade2", data.get(1));
        map.put("grade3", data.get(2));
        map.put("grade4", data.get(3));
        map.put("grade5", data.get(4));
        // With no item a new one is added under the employee's enterprise id; otherwise a group
        // item or the user's own item is updated by mbid.
        if (modle == null) {
            //新增
            map.put("enerpriseid", DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid());
            persenter.addMsModle(map);
        } else {
            //编辑
            map.put("enerpriseid", modle.getEnerpriseid());
            if (ignoreSystem) {
                //更新系统项
                map.put("id", modle.getId());
                map.put("groupid", groupid);
                map.put("mbid", modle.getMbid());
                persenter.updateGroupModle(map);
            } else {
                //更新私有项
                map.put("mbid", modle.getMbid());
                persenter.updateMsModle(map);
            }
        }
        // The loading indicator is dismissed by each success or error callback.
        showLoading();
    }

    /**
     * Created once with the selection at that moment and reused afterwards; the listener receives
     * the label and a zero-based id.
     */
    private void showTypeDialog() {
        if (typeDialog == null) {
            typeDialog = new MixScoreTypeDialog(this, seleteType);
            typeDialog.setListener((type, typeId) -> {
                tvType.setText(type);
                seleteType = typeId;
            });
        }
        typeDialog.show();
    }

    /**
     * Built once: first choice edits, second deletes, third only closes. For a system item without
     * ignoreSystem the delete choice is hidden.
     */
    private void showEditDialog() {
        if (editDialog == null) {
            editDialog = new ThreeItemDialog(this);
            editDialog.setItemTitle("编辑", "删除");
            if (isSystemModle && !ignoreSystem) {
                editDialog.setSecoendVisiable(false);
                editDialog.setFirstBackgroud(getResources().getDrawable(R.drawable.dialog_cancle_bg));
            }
            editDialog.setEditListener(new ThreeItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    rlSave.setVisibility(View.VISIBLE);
                    rlMore.setVisibility(View.GONE);
                    editDialog.dismiss();
                    // Only the weight row is enabled here; name, category and grade inputs stay
                    // locked.
                    if (isSystemModle && !ignoreSystem) {
                        //系统只能更改权重，不能编辑其他
                        ivWeight.setVisibility(View.VISIBLE);
                        rlWeight.setEnabled(true);
                        tvWeight.setEnabled(true);
                    } else {
                        setEnable(true);
                        // The adapter's enable flag is switched separately because setEnable does
                        // not touch it.
                        if (modleSetAdapter != null) {
                            modleSetAdapter.setEnable(true);
                        }
                    }
                }

                @Override
                public void onSeconedClick() {
                    editDialog.dismiss();
                    showDeleteDialog();
                }

                @Override
                public void onThirdClick() {
                    editDialog.dismiss();
                }
            });
        }
        editDialog.show();
    }

    /**
     * Deletes by the item's mbid; reachable only from the more button, which appears once modle is
     * loaded.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog(this);
            deleteDialog.setTitle("提示");
            deleteDialog.setMessage("您确定要删除该评分项模板吗");
            deleteDialog.setTextGravity(1);
            deleteDialog.setOnMClickListener(new AlertDialog.IClickListner() {
                @Override
                public void onPositive() {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", modle.getMbid());
                    persenter.deleteMsModle(map);
                    deleteDialog.dismiss();
                    showLoading();
                }

                @Override
                public void onNegative() {
                    deleteDialog.dismiss();
                }
            });
        }
        deleteDialog.show();
    }

    /**
     * Same reuse as the type dialog; the weight id received is zero-based.
     */
    private void showWeightDialog() {
        if (weightDialog == null) {
            weightDialog = new MixScoreWeightDialog(this, seleteWeight);
            weightDialog.setListener((weight, weightId) -> {
                tvWeight.setText(weight);
                seleteWeight = weightId;
            });
        }
        weightDialog.show();
    }


    /**
     * Toggles every form control and shows the explanation text only while the form is read-only;
     * the grade adapter is left unchanged.
     */
    private void setEnable(boolean enable) {
        tvType.setEnabled(enable);
        tvWeight.setEnabled(enable);
        rlType.setEnabled(enable);
        rlWeight.setEnabled(enable);
        etName.setEnabled(enable);
        ivType.setVisibility(enable ? View.VISIBLE : View.GONE);
        ivWeight.setVisibility(enable ? View.VISIBLE : View.GONE);
        ivWeight.setVisibility(enable ? View.VISIBLE : View.GONE);
        tvExplain.setVisibility(enable ? View.GONE : View.VISIBLE);
    }

    /**
     * Embeds the item name twice in the explanation, so it must rerun after a name change.
     */
    private void setExplain() {
        String name = modle.getName();
        tvExplain.setText("评分说明：五个等级选项是对“" + name + "”的五个等级描述，请按员工当月实际表现，从五个选项中选择一项，对员工当月“" +
                name + "”评分项进行考评，选择后系统将按设定权重自动统计综合评分");
    }

    /**
     * Replaces modle with the item the server returned and reloads the views from it, then forces
     * the read-only buttons and sets result 6 without extra data.
     */
    @Override
    public void addItemSuccess(ModleItemVo newItemVo) {
        dismissLoading();
        isAdd = true;
        modle = newItemVo;
        loadModleView();
        rlSave.setVisibility(View.GONE);
        rlMore.setVisibility(View.VISIBLE);
        if (modleSetAdapter != null)modleSetAdapter.setEnable(false);
        setResult(6);
    }

    /**
     * Result 7 tells the caller the item is gone before the screen closes.
     */
    @Override
    public void deleteItemSuccess() {
        dismissLoading();
        setResult(7);
        finish();
    }

    /**
     * Locks the form again and returns the updated item plus isAdd with result 6.
     */
    @Override
    public void updateItemSuccess() {
        dismissLoading();
        rlSave.setVisibility(View.GONE);
        rlMore.setVisibility(View.VISIBLE);
        setEnable(false);
        setExplain();
        modleSetAdapter.setEnable(false);
        Intent intent = new Intent();
        intent.putExtra("modle", modle);
        intent.putExtra("isAdd", isAdd);
        setResult(6 ,intent);
    }

    /**
     * Same as updateItemSuccess but without the isAdd flag.
     */
    @Override
    public void updateGroupModleSuccess() {
        dismissLoading();
        rlSave.setVisibility(View.GONE);
        rlMore.setVisibility(View.VISIBLE);
        setEnable(false);
        setExplain();
        modleSetAdapter.setEnable(false);
        Intent intent = new Intent();
        intent.putExtra("modle", modle);
        setResult(6 ,intent);
    }

    /**
     * Both error callbacks dismiss the loading indicator before reporting, leaving the form as it
     * was so the user can retry.
     */
    @Override
    public void getNetResultCode(int code, String message) {
        dismissLoading();
        getNetErrorCode(code, message);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }
}
