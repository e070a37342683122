/*
 * Lists the salary groups for the month passed in as dateStr and opens the hours setting screen
 * for a tapped group. initView shows the date and calls requestData, which sends the query through
 * the presenter and shows a loading indicator. The group list arrives in getNetInfo;
 * getNetResultCode and getNetError handle the error paths, and all three dismiss the loading
 * state. A return from WorkHoursSettingActivity with code 5 calls requestData again, so a saved
 * change is reloaded.
 */
package com.mivara.app.part_cz.cz_salary;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.adapter.WorkHoursGroupAdapter;
import com.mivara.app.part_cz.cz_salary.entity.GourpNameBean;
import com.mivara.app.part_cz.cz_salary.network.persent.QueryGroupPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class WorkHoursQueryActivity extends MBaseActivity<IBaseView<ArrayList<GourpNameBean>>,QueryGroupPersent> implements IBaseView<ArrayList<GourpNameBean>> {
    private String dateStr;
    private WorkHoursGroupAdapter adapter;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rcl_group)
    RecyclerView rclGroup;
    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        dateStr = getIntent().getStringExtra("dateStr");
        tvDate.setText(dateStr);
        tvTitle.setText(R.string.title_sjyqts);
        requestData();
    }

    /**
     * The employee's enterprise id and type "1" select the groups. checkdate is dateStr converted
     * by YqDateUtil, so dateStr must be in the form that helper accepts.
     */
    private void requestData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("orgid", DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid());
        hashMap.put("type", "1");
        hashMap.put("checkdate", YqDateUtil.strYearMonthChange(dateStr));
        persenter.queryGroup(hashMap);
        showLoading();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected QueryGroupPersent oncreatPersenter() {
        return new QueryGroupPersent();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wages_workhours;
    }

    @OnClick(R.id.msgActionBarBoxBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getNetInfo(ArrayList<GourpNameBean> netResultBean) {
        dismissLoading();
        rclGroup.setLayoutManager(new LinearLayoutManager(this));
        // The adapter and its footer are created only once; later responses just swap the data, so
        // a refresh does not add a second footer.
        if (adapter == null) {
            adapter = new WorkHoursGroupAdapter(netResultBean);
            adapter.bindToRecyclerView(rclGroup);
            adapter.addFooterView(getFooter());
        } else {
            adapter.setNewData(netResultBean);
        }
        // The listener is set again on each response and captures that response's list, so a
        // tapped position is looked up in the data the adapter currently shows.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_rool) {
                Intent intent = new Intent(this, WorkHoursSettingActivity.class);
                intent.putExtra("dateStr", dateStr);
                intent.putExtra("groupName", netResultBean.get(position).getSalaryname());
                intent.putExtra("groupId", netResultBean.get(position).getId());
                // Request code 5 pairs with the check in onActivityResult.
                startActivityForResult(intent,5);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // WorkHoursSettingActivity sets result 5 only after a successful save, so leaving it
        // without saving does not reload.
        if(requestCode==5&&resultCode==5){
            //刷新
            requestData();
        }
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        getNetErrorCode(resultCode, msg);
        dismissLoading();
    }

    @Override
    public void getNetError(String error) {
        showToast(error);
        dismissLoading();
    }

    public View getFooter(){
        return LayoutInflater.from(this).inflate(R.layout.footer_work_hour_set, null);
    }
}
