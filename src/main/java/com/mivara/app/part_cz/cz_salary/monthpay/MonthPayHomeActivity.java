/*
 * Lists the months of a chosen year as a three-column grid and opens the pay detail for a tapped
 * month. The year starts at the current one. initData requests that year's month list and labels
 * it, and the presenter's answer arrives in getNetInfo, which feeds updateAdapter. The left and
 * right year buttons move the year by one, never past curyear, and reload the list; the right
 * arrow image is disabled whenever the shown year equals curyear. The header also shows the avatar
 * of the employee record that DbManager returns.
 */
package com.mivara.app.part_cz.cz_salary.monthpay;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_salary.adapter.MonthPayAdapter;
import com.mivara.app.part_cz.cz_salary.entity.MonthModle;
import com.mivara.app.part_cz.cz_salary.network.impl.MonthListPersent;
import com.mivara.app.part_cz.cz_salary.widget.GridSpacingItemDecoration;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * 薪酬查询
 */
public class MonthPayHomeActivity extends MBaseActivity<IBaseView<List<MonthModle>>, MonthListPersent> implements IBaseView<List<MonthModle>> {

    @BindView(R.id.left_year)
    LinearLayout leftYear;
    @BindView(R.id.right_year)
    LinearLayout rightYear;
    @BindView(R.id.rcl_detail)
    RecyclerView rclDetail;
    @BindView(R.id.detail_time)
    TextView detailTime;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.non_img)
    CustomCircleImageView nonImg;
    @BindView(R.id.non_avator)
    TextView nonAvator;

    /**
     * year is the shown year as text and is sent with the request; curyear is the upper limit,
     * read once when the activity is created.
     */
    private String year = YqDateUtil.currentWithYear();
    private MonthPayAdapter monthPayAdapter;

    private int curyear = Integer.parseInt(YqDateUtil.currentWithYear());

    @Override
    protected void initListener() {

    }


    @Override
    protected void initView() {


        isFullScreenLL(findViewById(R.id.ll_title));

        // The screen opens on the current year, so moving right starts out disabled.
        ivRight.setEnabled(false);

        EmployeeInfo employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        ImageUtil.setCircleImg(this,employeeInfo.getEmployeename(),employeeInfo.getImagepath(),nonAvator,employeeInfo.getSex(),nonImg);
    }

    private void updateAdapter(final List<MonthModle> list) {

        // The first response creates the adapter, the grid and the 35 dp spacing; later responses
        // only swap the data, so the decoration is not added twice.
        if (monthPayAdapter == null) {
            monthPayAdapter = new MonthPayAdapter(list);
            int i = DisplayUtil.dp2px(this, 35);
            rclDetail.setLayoutManager(new GridLayoutManager(this, 3));
            rclDetail.addItemDecoration(new GridSpacingItemDecoration(3, i, true));
            rclDetail.setAdapter(monthPayAdapter);
        } else {
            monthPayAdapter.setNewData(list);
        }
        // The listener is set again on every update so the click handler reads the list from the
        // latest response rather than the first one.
        monthPayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.rl_month:
                        // Only items whose id equals "1" open the detail; taps on other items do
                        // nothing. The extras date and dateStr are the ones MonthPayDetailActivity
                        // reads, and salaryManager is not sent, so it defaults to false there.
                        if (list.get(position).getId().equals("1")) {
                            Intent intent = new Intent(MonthPayHomeActivity.this, MonthPayDetailActivity.class);
                            intent.putExtra("date", list.get(position).getSalaryname());
                            intent.putExtra("dateStr", YqDateUtil.appToWithTimeM(list.get(position).getSalaryname()));
                            startActivity(intent);
                        }
                        break;
                }
            }
        });


    }


    @Override
    protected void initData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("checkdate", year);
        persenter.requestMonthList(param);
        detailTime.setText(year + "年度");

    }

    @Override
    protected MonthListPersent oncreatPersenter() {
        return new MonthListPersent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_month_pay_home;
    }


    @OnClick({R.id.msgActionBarBoxBack, R.id.left_year, R.id.right_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            // Example with curyear 2024: year "2024" becomes "2023", which is below the limit, so
            // the right arrow is enabled and 2023 loads. If the result is still at or above
            // curyear, year stays changed but the arrow is disabled and nothing reloads.
            case R.id.left_year:
                int i = Integer.parseInt(year);
                i--;
                year = String.valueOf(i);
                if (Integer.parseInt(year) >= curyear) {
                    ivRight.setEnabled(false);
                    return;
                }
                ivRight.setEnabled(true);
                initData();

                break;
            // Example: from "2023" the step gives 2024, which equals curyear, so year becomes
            // "2024", the arrow is disabled and 2024 loads. From "2024" the step gives 2025, which
            // is over the limit, so year stays unchanged and nothing reloads.
            case R.id.right_year:
                i = Integer.parseInt(year);
                i++;
                if (i > curyear) {
                    ivRight.setEnabled(false);
                    return;
                }
                year = String.valueOf(i);
                if (curyear == Integer.parseInt(year)) {
                    ivRight.setEnabled(false);
                } else {
                    ivRight.setEnabled(true);
                }

                initData();

                break;
        }
    }

    @Override
    public void getNetInfo(List<MonthModle> list) {
        updateAdapter(list);
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        getNetErrorCode(code, msg);
    }

    @Override
    public void getNetError(String error) {
        showToast(error);
    }
}
