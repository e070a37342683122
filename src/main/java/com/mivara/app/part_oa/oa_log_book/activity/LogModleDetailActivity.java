/*
 * Shows one log template passed in by the caller: its name, its creator and editor rows when
 * present, and its item list in a RecyclerView. The action bar's more button opens a menu. Its
 * edit item starts LogModleEditActivity for a result. Its delete item asks for confirmation and
 * then sends the template id to the presenter. A returned edit and a finished delete both set
 * result code 5, so the caller can tell that the template changed.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_oa.oa_log_book.adapter.LogModleDetailAdapter;
import com.mivara.app.part_oa.oa_log_book.entity.LogModleItemVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogModleVo;
import com.mivara.app.part_oa.oa_log_book.network.iview.ILogModleDeleteView;
import com.mivara.app.part_oa.oa_log_book.network.persent.LogModleDeletePersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.util.HashMap;
import java.util.List;

/*
 *
 * 描述 日志模板详情
 */



public class LogModleDetailActivity extends MBaseActivity<ILogModleDeleteView, LogModleDeletePersent>implements ILogModleDeleteView{

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_modle_name)
    TextView tvModleName;
    @BindView(R.id.rl_create_name)
    View rlCreateName;
    @BindView(R.id.line_create_name)
    View lineCreateName;
    @BindView(R.id.rl_create_time)
    View rlCreateTime;
    @BindView(R.id.tv_create_name)
    TextView tvCreateName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;

    @BindView(R.id.rcl_modle)
    RecyclerView rclModle;
    @BindView(R.id.tv_edit_name)
    TextView tvEditName;
    @BindView(R.id.tv_edit_time)
    TextView tvEditTime;
    @BindView(R.id.rl_edit_name)
    View rlEditName;
    @BindView(R.id.line_edit_name)
    View lineEditName;
    @BindView(R.id.rl_edit_time)
    View rlEditTime;
    @BindView(R.id.line_create_time)
    View lineCreateTime;
    @BindView(R.id.msgActionBarBoxMore)
    View rlMole;

    /**
     * Both dialogs are built on first use and reused, so their listeners read the modle field at
     * click time and see any template returned by an edit.
     */
    private ThreeItemDialog editDialog;
    private LogModleDetailAdapter detailAdapter;
    private List<LogModleItemVo> modleTitleList;
    /**
     * Current template; replaced when an edit returns, and the source of the id sent on delete.
     */
    private LogModleVo modle;
    private AlertDialog deleteDialog;

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_gzrz);
        rlMole.setVisibility(View.VISIBLE);
        // getSerializableExtra returns null when the caller passed no "modle" extra, and initData
        // would then throw on modle.getList().
        modle= (LogModleVo) getIntent().getSerializableExtra("modle");

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The adapter receives this same list reference; no copy is made here.
        modleTitleList =modle.getList();
        tvModleName.setText(modle.getTempName());
        // Creator rows and their separator appear only when the template has a non-empty creator
        // name, and the creation time is shown with them whatever its value.
        if (!TextUtils.isEmpty(modle.getAddName())) {
            tvCreateName.setText(modle.getAddName());
            tvCreateTime.setText(modle.getAddTime());
            rlCreateName.setVisibility(View.VISIBLE);
            lineCreateName.setVisibility(View.VISIBLE);

            rlCreateTime.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(modle.getUpdateName())) {
            tvEditName.setText(modle.getUpdateName());
            tvEditTime.setText(modle.getUpdateTime());
            // The separator under the creation time is shown only together with the editor rows,
            // which need a non-empty editor name.
            lineCreateTime.setVisibility(View.VISIBLE);

            rlEditName.setVisibility(View.VISIBLE);
            lineEditName.setVisibility(View.VISIBLE);
            rlEditTime.setVisibility(View.VISIBLE);
        }
        updateRclModle();
    }

    /**
     * The first call creates the adapter, disables nested scrolling and sets a vertical layout
     * manager. Later calls, made after an edit returns, only swap in the new items.
     */
    private void updateRclModle() {
        if (detailAdapter==null){
            detailAdapter=new LogModleDetailAdapter(modleTitleList);
            rclModle.setNestedScrollingEnabled(false);
            rclModle.setLayoutManager(new LinearLayoutManager(this));
            rclModle.setAdapter(detailAdapter);
        }else{
            detailAdapter.setNewData(modleTitleList);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log_modle_detail;
    }

    @Override
    protected LogModleDeletePersent oncreatPersenter() {
        return new LogModleDeletePersent();
    }
    @OnClick({R.id.msgActionBarBoxBack,R.id.msgActionBarBoxMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxMore:
                showEditDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5 comes from the edit launch in showEditDialog, and result code 5 marks a
        // saved edit. data is used without a null check, so the edit screen must return an intent
        // carrying the "modle" extra.
        if (requestCode==5&&resultCode==5){
            modle= (LogModleVo) data.getSerializableExtra("modle");
            initData();
            // Passes the change on, so this screen's own caller also sees result 5 even if the
            // user then just goes back.
            setResult(5);
        }
    }

    /**
     * 描述 删除或编辑
     */

    private void showEditDialog() {
        if (editDialog == null) {
            editDialog = new ThreeItemDialog(this);
            editDialog.setSeconedText("删除", getResources().getColor(R.color.red));
            editDialog.setSecoendVisiable(true);
            editDialog.setFirstText("编辑", getResources().getColor(R.color.themcolor));

            editDialog.setEditListener(new ThreeItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    editDialog.dismiss();
                    Intent intent=new Intent(LogModleDetailActivity.this,LogModleEditActivity.class);
                    intent.putExtra("modle",modle);
                    // The current template goes to the editor; request code 5 is matched in
                    // onActivityResult.
                    startActivityForResult(intent,5);
                }

                @Override
                public void onSeconedClick() {
                    showDeleteDialog();
                    editDialog.dismiss();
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
     * 描述 删除确定
     */

    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog(this);
            deleteDialog.setTitle("删除模板");
            deleteDialog.setMessage("确定要删除该日志模板吗？");
            deleteDialog.setPositiveButton("确定", true, v -> {
                deleteDialog.dismiss();
                HashMap<String, String> map = new HashMap<>();
                map.put("id", modle.getId());
                persenter.deleteLogModle(map);
                // The loading indicator is cleared later by getDeleteResult, getNetResultCode or
                // getNetError.
                showLoading();
            });
            deleteDialog.setNegativeButton("取消", true, v -> {
                deleteDialog.dismiss();
            });
        }
        deleteDialog.show();

    }

    @Override
    public void getDeleteResult(String deleteSuccess) {
        // Uses the same result code as a saved edit, so one check in the caller covers both
        // changes.
        setResult(5);
        dismissLoading();

        finish();

    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        // Server-reported failures and network errors both clear the loading indicator, and the
        // screen stays open.
        dismissLoading();
        getNetErrorCode(resultCode, msg);

    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);

    }
}
