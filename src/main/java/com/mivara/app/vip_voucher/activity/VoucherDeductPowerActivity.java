/*
 * Lists the employees who hold the voucher deduction permission, lets the user filter them by
 * name, add members through a picker screen and remove checked members. queryPowerMember sends the
 * request through the presenter, and the IDeductPowerView callbacks put the result into listMember
 * and the RecyclerView adapter. A successful removal, or a matching return from the picker, runs
 * the same query again. The search box filters listMember locally into cacheMember without a new
 * request. Removal takes two steps: the more menu switches the adapter into edit mode and shows
 * the commit bar, and the commit bar gathers the checked rows into a confirmation dialog.
 */
package com.mivara.app.vip_voucher.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqGroupMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.vip_voucher.adapter.VoucherMngPowerAdapter;
import com.mivara.app.vip_voucher.net.iview.IDeductPowerView;
import com.mivara.app.vip_voucher.net.present.DeductPowerPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoucherDeductPowerActivity extends MBaseActivity<IDeductPowerView, DeductPowerPersent> implements IDeductPowerView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.rcl_memeber)
    RecyclerView rclMemeber;
    @BindView(R.id.ll_commit)
    View llCommit;
    @BindView(R.id.msgActionBarBoxMore)
    View rlMore;

    /**
     * Full result of the latest query; the search filter reads from it and never changes it.
     */
    private ArrayList<EmploeeyVo> listMember = new ArrayList<>();
    /**
     * Reused buffer for filter hits, cleared at the start of each non-blank search.
     */
    private ArrayList<EmploeeyVo> cacheMember = new ArrayList<>();
    /**
     * Built on first use in showEditDialog and reused afterwards, so its listener is attached only
     * once.
     */
    private ThreeItemDialog editDialog;
    /**
     * Stays null until a query returns at least one member; the commit and remove actions do
     * nothing while it is null.
     */
    private VoucherMngPowerAdapter adapter;
    private AlertDialog deleteDialog;


    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        rlMore.setVisibility(View.VISIBLE);
        tvTitle.setText("代金券抵扣权限");

        queryPowerMember();

    }

    /**
     * Sends an empty parameter map. The result arrives in getNetInfo, getNetResultCode or
     * getNetError, and each of these dismisses the loading indicator shown here.
     */
    private void queryPowerMember() {
        HashMap<String, String> params = new HashMap<>();
        persenter.queryVoucherDeductPower(params);
        showLoading();
    }

    @Override
    protected void initListener() {
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {
                // Runs on every change to the text, including the programmatic clears in
                // onViewClicked and getDeleteSuccess, so those clears also put the unfiltered list
                // back.
                String key = charSequence.toString();
                checkWordByList(key);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Matches by plain substring on the employee name: case-sensitive, with the key used
     * untrimmed. Example: the key " Li" matches only names containing " Li" with the leading
     * space, while a key of only spaces counts as blank and shows the full listMember.
     */
    private void checkWordByList(String key) {
        if (key.trim().length() > 0) {
            cacheMember.clear();
            for (int i = 0; i < listMember.size(); i++) {

                if (listMember.get(i).getEmpname().indexOf(key) >= 0) {
                    cacheMember.add(listMember.get(i));
                }
            }
            if (cacheMember.size() == 0) {
                rlNodate.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.setNewData(cacheMember);
                }

            } else {
                rlNodate.setVisibility(View.GONE);
                // The adapter shows the hits. With no hits, it is emptied and the empty-state
                // view is shown.
                adapter.setNewData(cacheMember);
            }

        } else {
            // With a blank key and no members, only the empty-state view changes and the adapter
            // keeps what it had.
            if (listMember.size() == 0) {
                rlNodate.setVisibility(View.VISIBLE);
            } else {
                rlNodate.setVisibility(View.GONE);
                adapter.setNewData(listMember);
            }
        }
    }

    /**
     * Receives each query result. The adapter, the layout manager and a blank footer row are set
     * up once, on the first non-empty result; later results replace the data and pass isEdit
     * through. An empty or null list hides the RecyclerView and shows the empty-state view without
     * touching the adapter, so the adapter stays null if the first result is empty.
     */
    private void updateAdapter(ArrayList<EmploeeyVo> list, boolean isEdit) {
        if (list == null || list.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            rclMemeber.setVisibility(View.GONE);
        } else {
            rlNodate.setVisibility(View.GONE);
            rclMemeber.setVisibility(View.VISIBLE);

            if (adapter == null) {
                adapter = new VoucherMngPowerAdapter(list, isEdit);
                rclMemeber.setLayoutManager(new LinearLayoutManager(this));
                adapter.bindToRecyclerView(rclMemeber);
                View view = new View(this);
                // DisplayUtil.dp2px turns 60dp into pixels for the screen density, giving a
                // fixed-height blank row after the last member.
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(this, 60));
                view.setLayoutParams(params);
                adapter.addFooterView(view);
            } else {
                adapter.setNewData(list, isEdit);
            }

        }
    }

    @Override
    protected DeductPowerPersent oncreatPersenter() {
        return new DeductPowerPersent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voucher_deduct_power;
    }

    @Override
    protected void initData() {

    }

    /**
     * Shared handler for the clickable views; the binding class attaches a listener for each id
     * listed here.
     */
    @OnClick({R.id.search_img_deltext, R.id.msgActionBarBoxMore, R.id.ll_commit, R.id.table_before_search, R.id.text_search_cancel, R.id.msgActionBarBoxBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_img_deltext:
                editSearch.setText("");
                break;
            case R.id.table_before_search:
                // Hides the placeholder row so the real search field is shown and gets the
                // keyboard; text_search_cancel reverses this.
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            case R.id.text_search_cancel:
                tableBeforeSearch.setVisibility(View.VISIBLE);
                editSearch.setText("");
                closeKeyboard();
                // Also calls the filter directly with an empty key, so the full list is restored
                // along with the TextWatcher's pass.
                checkWordByList("");
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxMore:
                showEditDialog();
                break;

            case R.id.ll_commit:
                if (adapter != null) {
                    List<EmploeeyVo> datas = adapter.getData();
                    // Each checked row is appended with a leading comma, and the first character
                    // is dropped afterwards. Example: checked ids A1 and B2 build ",A1,B2", which
                    // is passed on as "A1,B2" with count 2. If no row is checked, the builder
                    // stays empty and a warning is shown instead.
                    int deleteCount = 0;
                    StringBuilder deleteId = new StringBuilder();
                    StringBuilder deleteName = new StringBuilder();
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).isChecked()) {
                            deleteId.append(",");
                            deleteId.append(datas.get(i).getEmpid());
                            deleteName.append(",");
                            deleteName.append(datas.get(i).getEmpname());
                            deleteCount++;
                        }
                    }
                    if (deleteId.length() > 0) {
                        showDeleteDialog(deleteId.substring(1), deleteName.substring(1), deleteCount);
                    } else {
                        showWarning("请选择所需移除人员", 2);
                    }
                }
                break;

        }
    }

    /**
     * Confirming sends the comma-joined ids as the "empids" parameter of the delete request, and
     * success comes back in getDeleteSuccess. Cancelling only dismisses, so edit mode and the
     * checks stay as they were.
     */
    private void showDeleteDialog(String deleteEmpId, String deleteEmpName, int deleteCount) {
        deleteDialog = new AlertDialog(this);
        deleteDialog.setMessage("确定移除" + deleteEmpName + "共" + deleteCount + "位人员");
        deleteDialog.setNegativeButton("取消", true, v -> deleteDialog.dismiss());
        deleteDialog.setPositiveButton("确定", true, v -> {
            deleteDialog.dismiss();
            HashMap<String, String> params = new HashMap<>();
            params.put("empids", deleteEmpId);
            persenter.deleteVoucherDeductPower(params);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x4 is the request code used when the picker is started in showEditDialog; only a return
        // with result code 0x6 reloads the list.
        if (requestCode == 0x4 && resultCode == 0x6) {
            queryPowerMember();
        }
    }

    private void showEditDialog() {
        if (editDialog == null) {
            editDialog = new ThreeItemDialog(this);
            editDialog.setFirstText("添加", 0);
            editDialog.setSeconedText("移除", getResources().getColor(R.color.red));
            editDialog.setEditListener(new ThreeItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    editDialog.dismiss();
                    Intent intent = new Intent(VoucherDeductPowerActivity.this, KqGroupMemberActivity.class);
                    intent.putExtra("title", "代金券抵扣权限");
                    startActivityForResult(intent, 0x4);
                }

                @Override
                public void onSeconedClick() {
                    // Edit mode is entered only when a list has been loaded and is not empty. It
                    // hides the more button and shows the commit bar, and getDeleteSuccess swaps
                    // them back.
                    if (adapter != null) {
                        if (adapter.getData().size() == 0) {
                            showWarning("暂无可删除人员");
                        } else {
                            rlMore.setVisibility(View.GONE);
                            llCommit.setVisibility(View.VISIBLE);
                            adapter.setEdit(true);
                        }
                    }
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
     * Leaves edit mode in the views, restores the search placeholder, clears the search text and
     * reloads, so the removed members drop out of listMember.
     */
    @Override
    public void getDeleteSuccess(String success) {
        dismissLoading();
        llCommit.setVisibility(View.GONE);
        rlMore.setVisibility(View.VISIBLE);
        tableBeforeSearch.setVisibility(View.VISIBLE);
        editSearch.setText("");
        queryPowerMember();
    }

    @Override
    public void getNetInfo(ArrayList<EmploeeyVo> empList) {
        dismissLoading();
        // A null result is replaced by an empty list, so listMember is never null when the filter
        // reads it.
        if (empList == null) {
            empList = new ArrayList<>();
        }
        listMember = empList;
        updateAdapter(empList, false);
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }
}
