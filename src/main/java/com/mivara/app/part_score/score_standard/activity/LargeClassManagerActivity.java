/*
 * Lists the major classes and lets the user edit or delete them. initData asks the presenter for
 * the list with type "1". getClassList builds a fresh adapter each time a list arrives and wires
 * its row buttons: edit opens LargeClassEditActivity for a result, and delete builds a
 * confirmation dialog whose confirm button sends type "3". Delete results come back through
 * deleteClass, which removes the row recorded in deletePosition. Network errors come back through
 * getNetResultCode and getNetError, and each of these hides the loading indicator.
 */
package com.mivara.app.part_score.score_standard.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.part_score.score_standard.adapter.LargeTypeMngAdapter;
import com.mivara.app.part_score.score_standard.enity.JkLargeClass;
import com.mivara.app.part_score.score_standard.net.iview.ILargeClassMngView;
import com.mivara.app.part_score.score_standard.net.persent.LargeClassMngPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class LargeClassManagerActivity extends MBaseActivity<ILargeClassMngView, LargeClassMngPersent> implements  View.OnClickListener, ILargeClassMngView {
    private RecyclerView recyclerView;
    private LargeTypeMngAdapter adapter;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        isFullScreen(findViewById(R.id.rl_title));
        configActionBar();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_bigclass;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        persenter.queryClass(params);
    }

    @Override
    protected LargeClassMngPersent oncreatPersenter() {
        return new LargeClassMngPersent();
    }


    private void configActionBar() {
        TextView textTitle = (TextView) findViewById(R.id.msgActionBarLabTitle);
        textTitle.setText(R.string.txt_jkdlgl);
        View backArrowBox = findViewById(R.id.msgActionBarBoxBack);
        backArrowBox.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
        }
    }

    @Override
    public void getClassList(final List<JkLargeClass> list) {
        dismissLoading();
        // A new adapter replaces any earlier one on each load, so reloading after an edit rebinds
        // the whole list.
        adapter = new LargeTypeMngAdapter(list);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.delete_rela) {
                // The position is saved so that deleteClass, which runs later, knows which row to
                // drop. getOne() supplies the id that is sent as jktypeid.
                deletePosition = position;
                showDeleteDialog(adapter.getData().get(position).getOne());
            } else if (view.getId() == R.id.update_rela) {
                Intent intent = new Intent(this, LargeClassEditActivity.class);
                intent.putExtra("class", (Serializable) adapter.getData().get(position));
                // Request code 6 pairs with result 6 from the edit screen, as checked in
                // onActivityResult.
                startActivityForResult(intent, 6);
            }
        });
    }

    private void showDeleteDialog(final String jktypeid) {
        AlertDialog dialog = new AlertDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("确定删除该奖扣大类吗？");
        // Confirm shows loading, sends type "3" with the id and closes the dialog. The list itself
        // changes only when deleteClass is called.
        dialog.setPositiveButton("确定", true, view1 -> {
            showLoading();
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "3");
            params.put("jktypeid", jktypeid);
            persenter.deleteAward(params);
            dialog.dismiss();
        });
        dialog.setNegativeButton("取消", true, view1 -> dialog.dismiss());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the edit screen reports a save. Any other result, such as backing out,
        // leaves the list unchanged.
        if (requestCode == 6 && resultCode == 6) {
            initData();
        }
    }

    @Override
    public void getEditResult(String msg) {

    }

    /**
     * Row index of the pending delete. It is meaningful only between the confirm click and
     * deleteClass.
     */
    private int deletePosition;

    @Override
    public void deleteClass(String msg) {
        dismissLoading();
        if (adapter != null) {
            // Removes the row by index locally instead of reloading. setResult(6) then lets this
            // screen's own caller know that the data changed.
            adapter.getData().remove(deletePosition);
            adapter.notifyDataSetChanged();
        }
        setResult(6);
    }

    @Override
    public void getNetResultCode(int code, String errorMsg) {
        dismissLoading();
        getNetErrorCode(code, errorMsg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }
}
