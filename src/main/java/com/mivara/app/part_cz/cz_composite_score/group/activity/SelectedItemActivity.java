/*
 * Shows the scoring items handed in by the caller as a list and lets the user add items through a
 * picker page, remove a checked subset, or open one item to change its weight. initData reads the
 * extras into modleList, and every later step changes that same list in place. updateRcl switches
 * between the list and the empty view and creates the adapter once. Child pages are started with
 * request codes 6 and 8, and onActivityResult merges their replies back into modleList. finish
 * always returns result code 8 with the list and the isEditWeight flag.
 */
package com.mivara.app.part_cz.cz_composite_score.group.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.part_cz.cz_composite_score.group.adapter.ItemNormalOrDeleteAdapter;
import com.mivara.app.part_cz.cz_composite_score.group.net.iview.IMsModleItemView;
import com.mivara.app.part_cz.cz_composite_score.group.net.present.MsModlePresent;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.util.ArrayList;

/**
 * 已选择评分项页面
 */

public class SelectedItemActivity extends MBaseActivity<IMsModleItemView, MsModlePresent> implements IMsModleItemView {


    /**
     * 传过来的模板数据集合
     */
    private ArrayList<ModleItemVo> modleList;

    /**
     * 是否为新建
     */
    private boolean isCreate;

    /**
     * 从详情页面点过来的
     */
    private boolean groupDetail;

    /**
     * 是否修改过权重
     */
    private boolean isEditWeight;

    /**
     * Group id read from the intent and passed unchanged to the item edit page; it stays null when
     * the caller sends none.
     */
    private String groupid;

    /**
     * 点击更改权重的位置
     */
    private int changePosition = -1;

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.ll_commit)
    LinearLayout llCommit;

    /**
     * 更多按钮，点击出现添加和移除评分项
     */
    @BindView(R.id.msgActionBarBoxMore)
    View rlMore;

    @BindView(R.id.rcl_item)
    RecyclerView rclItem;

    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;

    /**
     * Created on the first updateRcl call and reused afterwards.
     */
    private ItemNormalOrDeleteAdapter itemAdapter;

    /**
     * Built on the first tap of the more button and reused, so its listener is attached only once.
     */
    private ThreeItemDialog editDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mix_group_selected_item;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("分类评分项");
        isFullScreen(rlTitle);
    }

    @Override
    protected void initData() {
        // isCreate defaults to true and groupDetail to false when the extras are absent; a missing
        // list becomes an empty one so the later size checks and addAll calls do not run on null.
        Intent intent = getIntent();
        modleList = (ArrayList<ModleItemVo>) intent.getSerializableExtra("selectModle");
        isCreate = intent.getBooleanExtra("isCreate", true);
        groupDetail = intent.getBooleanExtra("groupDetail", false);
        groupid = intent.getStringExtra("groupid");
        if (modleList == null) modleList = new ArrayList<>();
        updateRcl();
        // The more button, which leads to adding and removing, is made visible only when the page
        // was not opened from group detail.
        if (!groupDetail) {
            rlMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches between the list and the empty view by list size, then either builds the adapter
     * over modleList or hands it the list again so the rows are redrawn.
     */
    private void updateRcl() {
        if (modleList.size() == 0) {
            rclItem.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            rclItem.setVisibility(View.VISIBLE);
        }

        if (itemAdapter == null) {
            // The adapter flag reduces to isCreate || groupDetail; for example, isCreate false and
            // groupDetail true passes true.
            itemAdapter = new ItemNormalOrDeleteAdapter(modleList, isCreate ? true : groupDetail ? true : false);
            rclItem.setLayoutManager(new LinearLayoutManager(this));
            itemAdapter.bindToRecyclerView(rclItem);
            itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the change-weight child is handled: the row's item goes to the edit
                    // page with the edit and ignore-system flags set, and the reply arrives under
                    // request code 6.
                    if (view.getId() == R.id.tv_change_weight) {
                        changePosition = position;
                        Intent intent = new Intent(SelectedItemActivity.this, MsModleItemActivity.class);
                        intent.putExtra("modle", modleList.get(position));
                        intent.putExtra("isEdit", true);
                        intent.putExtra("ignoreSystem", true);
                        intent.putExtra("groupid", groupid);
                        startActivityForResult(intent, 6);
                    }
                }
            });
        } else {
            itemAdapter.setNewData(modleList);
        }
    }

    @Override
    protected MsModlePresent oncreatPersenter() {
        return new MsModlePresent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.tv_commit, R.id.msgActionBarText, R.id.msgActionBarBoxMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.tv_commit:
                showDeleteDialog();
                break;
            case R.id.msgActionBarBoxMore:
             showEditDialog();
                break;
        }
    }



    /**
     * 选择删除的条目
     */
    private void showDeleteDialog() {
        // Items whose select state equals "1" are the ones checked for removal; with none checked
        // a warning is shown and nothing changes.
        ArrayList<ModleItemVo> list = new ArrayList<>();
        for (ModleItemVo vo : modleList) {
            if ("1".equals(vo.getSelectState())) {
                list.add(vo);
            }
        }

        if (list.size() == 0) {
            showWarning("请选择删除评分项", 1);
            return;
        }

        AlertDialog dialog = new AlertDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("确认选择删除此"+list.size()+"个评分项吗？");
        // On confirm the checked items leave modleList, the commit bar is hidden, the empty view
        // is switched as in updateRcl, and setNormalOrDelete(true) undoes the false set when
        // removal mode was entered.
        dialog.setPositiveButton("确定", true, v -> {
            llCommit.setVisibility(View.GONE);
            modleList.removeAll(list);
            if (modleList.size() == 0) {
                rclItem.setVisibility(View.GONE);
                rlNodate.setVisibility(View.VISIBLE);
            } else {
                rlNodate.setVisibility(View.GONE);
                rclItem.setVisibility(View.VISIBLE);
            }
            if(itemAdapter!=null){
                itemAdapter.setNormalOrDelete(true);
            }
            dialog.dismiss();
        });
        dialog.setNegativeButton("取消", true, v -> {
            dialog.dismiss();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 8 is the reply from the add page: its list is appended to modleList and the view is
        // refreshed.
        if (requestCode == 8 && resultCode == 8) {
            //从新增接收
            ArrayList<ModleItemVo> list = (ArrayList<ModleItemVo>) data.getSerializableExtra("selectModle");
            modleList.addAll(list);
            updateRcl();
        } else if (requestCode == 6 && resultCode == 6) {
            //修改评分项
            ModleItemVo modleItemVo = (ModleItemVo) data.getSerializableExtra("modle");
            // Nothing changes when the reply carries no item or the stored row is unset or out of
            // range, e.g. changePosition 3 after removals left three items.
            if (modleItemVo == null) return;
            if (itemAdapter == null || changePosition == -1 || modleList.size() <= changePosition) return;
            ModleItemVo vo = modleList.get(changePosition);
            // The flag is sticky: once any reply brings a weight different from the stored one it
            // stays true, even if a later edit restores the old value.
            isEditWeight = isEditWeight || !vo.getWeight().equals(modleItemVo.getWeight());
            // Fields are copied into the existing object instead of replacing it, so the list
            // keeps the same instance at that row.
            vo.setGrade1(modleItemVo.getGrade1());
            vo.setGrade2(modleItemVo.getGrade2());
            vo.setGrade3(modleItemVo.getGrade3());
            vo.setGrade4(modleItemVo.getGrade4());
            vo.setGrade5(modleItemVo.getGrade5());
            vo.setType(modleItemVo.getType());
            vo.setWeight(modleItemVo.getWeight());
            vo.setMbid(modleItemVo.getMbid());
            vo.setId(modleItemVo.getId());
            vo.setName(modleItemVo.getName());
            vo.setDescribation(modleItemVo.getDescribation());

            itemAdapter.setNewData(modleList);
        }
    }

    private void showEditDialog() {
        if (editDialog == null) {
            editDialog = new ThreeItemDialog(this);
            editDialog.setEditListener(new ThreeItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    Intent intent = new Intent(SelectedItemActivity.this, AddScoreItemActivity.class);
                    intent.putExtra("selectModle", modleList);
                    startActivityForResult(intent, 8);
                    editDialog.dismiss();
                }

                @Override
                public void onSeconedClick() {
                    // Entering removal mode shows the commit bar and calls
                    // setNormalOrDelete(false); confirming a removal reverses both.
                    llCommit.setVisibility(View.VISIBLE);
                    if(itemAdapter!=null){
                        itemAdapter.setNormalOrDelete(false);
                    }
                    editDialog.dismiss();
                }

                @Override
                public void onThirdClick() {
                    editDialog.dismiss();
                }
            });
        }
        editDialog.setItemTitle("添加评分项", "移除评分项");
        // The second option, removal, is offered only while the list has items, and the first
        // option's background changes with it.
        if(modleList.size()>0){
            editDialog.setFirstBackgroud(getResources().getDrawable(R.drawable.dialog_bycamer));
            editDialog.setSecoendVisiable(true);
        }else{
            editDialog.setFirstBackgroud(getResources().getDrawable(R.drawable.dialog_cancle_bg));
            editDialog.setSecoendVisiable(false);
        }
        editDialog.show();
    }

    @Override
    public void finish() {
        // The result is set on every finish, including the back button path through onViewClicked,
        // so the caller always receives the current list and whether any weight changed.
        Intent intent = new Intent();
        intent.putExtra("selectModle", modleList);
        intent.putExtra("isEditWeight", isEditWeight);
        setResult(8, intent);
        super.finish();
    }

    @Override
    public void getNetResultCode(int code, String msg) {

    }

    @Override
    public void getNetError(String msg) {

    }

    @Override
    public void addItemSuccess(ModleItemVo vo) {

    }

    @Override
    public void updateItemSuccess() {

    }

    @Override
    public void deleteItemSuccess() {

    }

    /**
     * Redraws the rows after a group update call succeeds.
     */
    @Override
    public void updateGroupModleSuccess() {
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
    }
}
