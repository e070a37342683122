/*
 * Loads the company's salary groups, shows their names in a single-choice list with the incoming
 * group preselected, and returns the picked group to the caller. initData asks the presenter for
 * the groups. getNetInfo keeps them in groupList, finds the preselected index and passes the names
 * to initRcl. The commit button uses the adapter's click position as an index into groupList, so
 * the names must stay in groupList order. Result code 5 carries the chosen name and id, and code 6
 * carries no data.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.adapter.WagesGroupRclAdapter;
import com.mivara.app.part_cz.cz_salary.entity.GourpNameBean;
import com.mivara.app.part_cz.cz_salary.network.persent.QueryGroupPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class WagesGroupSelectActivity extends MBaseActivity<IBaseView<ArrayList<GourpNameBean>>, QueryGroupPersent> implements IBaseView<ArrayList<GourpNameBean>> {
    @BindView(R.id.rcl_group_wages)
    RecyclerView rclGroupWages;
    @BindView(R.id.evChoBtnSubmit)
    TextView evChoBtnSubmit;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private WagesGroupRclAdapter groupAdapter;
    /**
     * Id of the group to preselect, read from the Intent. If it is null, no group matches.
     */
    private String groupId;
    /**
     * Index into groupList of the preselected group, or -1 for none. If several ids match, the
     * last one wins.
     */
    private int sleItem = -1;
    private ArrayList<GourpNameBean> groupList;
    /**
     * Read from the "salaryAdd" extra, and decides whether the create link is visible when there
     * are no groups.
     */
    private boolean addPower;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wages_group_select;
    }

    @Override
    protected void initView() {
        configActionBar();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Each of the three presenter callbacks dismisses this loading indicator.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("orgid", DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid());//公司id
        persenter.queryGroup(params);
    }

    @Override
    protected QueryGroupPersent oncreatPersenter() {
        return new QueryGroupPersent();
    }

    /**
     * 配置actionbar权限
     */
    private void configActionBar() {
        isFullScreen(rlTitle);
        groupId = getIntent().getStringExtra("groupId");
        addPower = getIntent().getBooleanExtra("salaryAdd", false);
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText("选择薪资组");


        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(v -> finish());
    }

    /**
     * 更新组列表布局
     */
    public void initRcl(ArrayList<String> list) {
        if (list == null || list.size() == 0) {
            llCommit.setVisibility(View.GONE);
            rclGroupWages.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
            // INVISIBLE hides the create link but keeps its space in the layout.
            tvCreate.setVisibility(addPower ? View.VISIBLE : View.INVISIBLE);
            return;
        }
        llCommit.setVisibility(View.VISIBLE);
        rclGroupWages.setVisibility(View.VISIBLE);
        rlNodate.setVisibility(View.GONE);

        // A new adapter is built on each call, and the only selection it keeps is the preselection
        // restored below.
        groupAdapter = new WagesGroupRclAdapter(list);
        View view = new View(this);
        // Adds 60 dp of blank space after the last row.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(this, 60.0F)));
        groupAdapter.addFooterView(view);
        rclGroupWages.setLayoutManager(new LinearLayoutManager(this));
        rclGroupWages.setAdapter(groupAdapter);
        // Restoring sleItem shows the preselected group as chosen without a tap.
        if (sleItem != -1) {
            groupAdapter.setClickPosition(sleItem);
        }
    }

    @OnClick({R.id.tv_create, R.id.ll_commit, R.id.msgActionBarBoxFilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_create:
                setResult(6);
                finish();
                break;
            case R.id.ll_commit:
                // With no adapter (no groups loaded yet, or none returned) or no selection, the
                // tap is ignored and the screen stays open.
                if (groupAdapter == null) return;
                if (groupAdapter.getClickPosition() == -1) return;
                // The position indexes groupList directly: with names ["A","B"], tapping "B" gives
                // position 1 and reads groupList.get(1).
                int clickPosition = groupAdapter.getClickPosition();
                String groupName = groupList.get(clickPosition).getSalaryname();
                String gId = groupList.get(clickPosition).getId();
                Intent intent = new Intent();
                intent.putExtra("groupName", groupName);
                intent.putExtra("groupId", gId);
                setResult(5, intent);
                finish();
                break;
        }

    }

    @Override
    public void getNetInfo(ArrayList<GourpNameBean> returnVo) {
        dismissLoading();
        groupList = returnVo;
        ArrayList<String> list = new ArrayList<>();
        for (GourpNameBean bean : groupList) {
            // The saved id is compared against each bean's id in turn.
            if (bean.getId().equals(groupId)) {
                sleItem = groupList.indexOf(bean);
            }
            // Names are added in groupList order, so adapter positions equal groupList indices.
            list.add(bean.getSalaryname());
        }
        initRcl(list);
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        super.getNetErrorCode(resultCode, msg);
        dismissLoading();
    }

    @Override
    public void getNetError(String error) {
        showToast(error);
        dismissLoading();
    }
}
