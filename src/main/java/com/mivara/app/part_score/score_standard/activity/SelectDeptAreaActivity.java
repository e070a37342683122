/*
 * Lets the user pick the departments a standard applies to, from a department query with type "2",
 * and returns either a comma-joined name and id list or an all-selected marker. The launching
 * intent supplies ISALL_CHECK and SLE_NAME. With "1" every row starts selected, and with "2" only
 * rows whose name appears in SLE_NAME start selected. The isAll flag drives both the header button
 * label and the result. Row taps and the header button both update isAll, which keeps the flag in
 * step with the rows.
 */
package com.mivara.app.part_score.score_standard.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_score.score_standard.adapter.SelectDeptAdapter;
import com.mivara.app.part_score.score_standard.enity.SleDeptModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SelectDeptAreaActivity extends MBaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.msgActionBarTextAll)
    View rlAll;
    @BindView(R.id.msgActionBarTextPlusAll)
    TextView textBar;

    private SelectDeptAdapter adapter;

    private List<SleDeptModle> list = new ArrayList<>();
    /**
     * True while the header button offers select-all; it becomes false once every row is selected,
     * and submit then returns allcheck "1" without names.
     */
    private boolean isAll = true;
    private String deptName;
    private String deptId;
    /**
     * Overwritten by ISALL_CHECK in initView and read again in getDeptList to set each row's
     * initial state.
     */
    private String isallCheck = "2";//是否点击的全部

    /**
     * Comma-separated names from the caller, used only when ISALL_CHECK is "2" to preselect rows.
     */
    private String sle_name = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scope;
    }

    @Override
    protected void initView() {
        rlAll.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.title_xzsyfw);
        isFullScreen(rlTitle);
        Intent intent = getIntent();
        sle_name = intent.getStringExtra("SLE_NAME");
        isallCheck = intent.getStringExtra("ISALL_CHECK");
        // With "1" the screen opens in the all-selected state, so the header button starts with
        // the cancel label and isAll is false.
        if (isallCheck.equals("1")) {
            isAll = false;
            textBar.setText(com.hyphenate.easeui.R.string.cancel);
        }
    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        // No loading indicator is shown for this request, and the list stays empty on failure or a
        // non-zero status.
        YqApiClient.getAPIService().queryDepartment(YqApplication.getToken().getToken(),map,
                new Callback<ReturnVo<List<SleDeptModle>>>() {
                    @Override
                    public void success(ReturnVo<List<SleDeptModle>> returnVo, Response response) {
                        if (returnVo.getStatusCode() != 0) {
                            getNetErrorCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            getDeptList(returnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        getNetError(error.toString());

                    }
                });

    }

    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarTextPlusAll, R.id.submitlinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarTextPlusAll:
                // Applies the current isAll to every row before flipping it: true selects all
                // rows, false clears all of them.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(isAll);
                }
                if (isAll) {
                    isAll = false;
                    textBar.setText("取消");
                } else {
                    isAll = true;
                    textBar.setText("全选");
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.submitlinear:
                StringBuilder deptNameSb = new StringBuilder();
                StringBuilder deptNameId = new StringBuilder();
                // Each selected name and id is prefixed with a comma, and the leading comma is
                // removed afterwards, e.g. rows A(3) and B(7) give "A,B" and "3,7".
                if (isAll) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelected()) {
                            deptNameSb.append(",");
                            deptNameSb.append(list.get(i).getDepartmentname());
                            deptNameId.append(",");
                            deptNameId.append(list.get(i).getDepartmentid());
                        }

                    }
                    // Both builders get one comma per selected row, so when the name builder is
                    // non-empty the id builder is too, and both can drop their first character.
                    if (deptNameSb.length() > 0) {
                        deptNameSb.deleteCharAt(0);
                        deptNameId.deleteCharAt(0);
                        deptName = deptNameSb.toString();
                        deptId = deptNameId.toString();
                    } else {
                        // With no row selected, a warning is shown and the screen stays open
                        // without setting a result.
                        showWarning("请选择适用范围", 1);
                        return;
                    }

                }
                Intent intent = new Intent();
                if (isAll) {
                    intent.putExtra("allcheck", "2");
                    // Names and ids travel in one extra separated by "|", e.g. "A,B|3,7".
                    intent.putExtra("deptname", deptName + "|" + deptId);

                } else {
                    // Reached only when isAll is false, so only the marker is returned and the
                    // caller receives no names.
                    intent.putExtra("allcheck", "1");
                }

                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }

    /**
     * The parameter shadows the field. this.list is cleared and refilled with the received
     * objects, so the adapter keeps working on the same field reference. Each row's state comes
     * from isallCheck: "1" selects it, "2" matches it against SLE_NAME, and any other value clears
     * it.
     */
    private void getDeptList(List<SleDeptModle> list) {
        this.list.clear();
        for (int i = 0; i < list.size(); i++) {
            SleDeptModle modle = list.get(i);
            switch (isallCheck) {
                case "1":
                    modle.setSelected(true);
                    break;
                case "2":
                    // SLE_NAME is split on commas and each name must match a passed name
                    // exactly, so a name that only appears inside another is not preselected.
                    if (sle_name != null && Arrays.asList(sle_name.split(",")).contains(list.get(i).getDepartmentname())) {
                        modle.setSelected(true);
                    } else {
                        modle.setSelected(false);
                    }
                    break;
                default:
                    modle.setSelected(false);
            }
            this.list.add(modle);

        }


        updateRcl();
    }

    /**
     * The adapter is created and bound once around the field list; later calls only hand it that
     * list again.
     */
    private void updateRcl() {
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new SelectDeptAdapter(list);
            adapter.bindToRecyclerView(recyclerView);
            // Deselecting any row resets isAll to true. Selecting a row scans for any row still
            // unselected and sets isAll to false only when none is left.
            adapter.setOnItemClickListener(position -> {
                if (list.get(position).isSelected()) {
                    list.get(position).setSelected(false);
                    isAll = true;
                    textBar.setText("全选");
                } else {
                    list.get(position).setSelected(true);

                    int i = 0;
                    for (; i < list.size(); i++) {
                        if (!list.get(i).isSelected()) {
                            break;
                        }
                    }
                    // The scan reached the end, so every row is now selected.
                    if (i >= list.size()) {
                        isAll = false;
                        textBar.setText(com.hyphenate.easeui.R.string.cancel);
                    }
                }
                // Only the tapped row is redrawn; the header label is already updated directly
                // above.
                adapter.notifyItemChanged(position);
            });
        } else {
            adapter.setNewData(list);
        }

    }
}
