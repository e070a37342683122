/*
 * Lets the user pick one department and one group from two grids and sends the picks back to the
 * calling screen. The starting picks arrive as the Intent extras sleDept and sleGroup. The
 * presenter's department request answers through getDepartmentList, which fills both grids and
 * highlights any item whose id matches a starting pick. Taps on grid items overwrite departid and
 * sleGroup. The commit area returns both with result code 5, while the back button closes without
 * setting a result. The salary-list and reset callbacks of the shared view interface are left
 * empty here.
 */
package com.mivara.app.part_cz.cz_salary.monthpay;

import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_salary.adapter.QueryByGroupAdapter;
import com.mivara.app.part_cz.cz_salary.entity.GourpNameBean;
import com.mivara.app.part_cz.cz_salary.entity.MonthPayListModle;
import com.mivara.app.part_cz.cz_salary.entity.QueryConditionModle;
import com.mivara.app.part_cz.cz_salary.network.iview.IMonthPayView;
import com.mivara.app.part_cz.cz_salary.network.persent.MonthPayPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;

import java.util.List;

/**
 * <p>
 * 按部门筛选查询
 */
public class MonthGroupByActivity extends MBaseActivity<IMonthPayView, MonthPayPersent> implements IMonthPayView {

    @BindView(R.id.gv_department)
    GridView gvDepartment;
    @BindView(R.id.gv_group)
    GridView gvGroup;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout msgActionBarBoxBack;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;


    /**
     * Both lists come from the same response and are kept so the item-click handlers can map a
     * tapped position back to an id.
     */
    private List<GourpNameBean> departmentList;
    private List<GourpNameBean> groupList;
    /**
     * These are the current picks, seeded from the Intent and replaced on each grid tap; either
     * may stay null if no extra was passed and nothing was tapped.
     */
    private String departid;
    private String sleGroup;


    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        // Starts the fetch whose answer arrives in getDepartmentList; the grids stay empty until
        // then.
        persenter.requestDepartment();
    }

    @Override
    protected void initListener() {
        Intent intent = getIntent();
        sleGroup = intent.getStringExtra("sleGroup");
        departid = intent.getStringExtra("sleDept");

        llCommit.setOnClickListener(v -> {
            Intent intent1 = new Intent();
            intent1.putExtra("sleGroup", sleGroup);
            intent1.putExtra("sleDept", departid);
            // The caller receives result code 5 with both ids, including any that are still null
            // because no choice was made.
            setResult(5, intent1);
            finish();
        });
        tvTitle.setText(R.string.title_sxfw);

        msgActionBarBoxBack.setOnClickListener(v -> {
            finish();
        });

    }

    @Override
    protected void initData() {


    }

    @Override
    protected MonthPayPersent oncreatPersenter() {
        return new MonthPayPersent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_month_group_by;
    }

    @Override
    public void getDepartmentList(QueryConditionModle list) {
        departmentList = list.getDeplist();
        groupList = list.getGrouplist();

        // A missing department list also skips the group grid, since this return leaves the method
        // before the group grid is filled.
        if (departmentList == null) return;
        QueryByGroupAdapter departmentAdapter = new QueryByGroupAdapter(this, departmentList);
        departmentAdapter.setIClickPosion(new QueryByGroupAdapter.IItemClickListener() {
            @Override
            public void onItemClick(int poison) {

                departid = departmentList.get(poison).getId();
            }
        });
        // Preselection needs departid to already hold the Intent value when the response arrives.
        // Example: departid "12" with ids [null, "7", "12"] skips index 0, passes index 1 and
        // selects index 2; with no match nothing is highlighted.
        if (departid != null) {
            for (int i = 0; i < departmentList.size(); i++) {
                if (departmentList.get(i).getId() == null) continue;
                if (departmentList.get(i).getId().equals(departid)) {
                    departmentAdapter.setSlePosition(i);
                    break;
                }
            }
        }
        gvDepartment.setAdapter(departmentAdapter);


        // Unlike the check above, a null group list here still leaves the department grid
        // populated.
        if (groupList == null) return;
        QueryByGroupAdapter groupAdapter = new QueryByGroupAdapter(this, groupList);
        groupAdapter.setIClickPosion(new QueryByGroupAdapter.IItemClickListener() {
            @Override
            public void onItemClick(int poison) {
                sleGroup = groupList.get(poison).getId();
            }
        });
        if (sleGroup != null) {
            for (int i = 0; i < groupList.size(); i++) {
                if (groupList.get(i).getId() == null) continue;
                if (groupList.get(i).getId().equals(sleGroup)) {
                    groupAdapter.setSlePosition(i);
                    break;
                }

            }
        }
        gvGroup.setAdapter(groupAdapter);


    }


    @Override
    public void getNetResultCode(int code, String msg) {
        getNetErrorCode(code, msg);
    }

    @Override
    public void getNetError(String error) {
        showToast(error);
    }

    @Override
    public void getSalaryList(MonthPayListModle bean) {

    }


    /**
     * 重置成功返回
     */
    @Override
    public void resetSuccess(String str) {
    }
}
