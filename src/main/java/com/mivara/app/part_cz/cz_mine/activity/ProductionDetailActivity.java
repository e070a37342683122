/*
 * Shows one employee's production value for a single year. It reads the "date" and "empid" extras,
 * keeps the first four characters of date as the year, asks YqApiClient for that year's data, and
 * fills the header and a month grid. The left arrow, right arrow and YearDialog each rewrite the
 * shared year field and call initData again, so every screen update goes through the same request
 * path. The right arrow is enabled only while the shown year is earlier than the current year.
 * Tapping a grid cell opens ProductionPeopleDetailActivity for that month when its score is
 * non-zero.
 */
package com.mivara.app.part_cz.cz_mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_audit.adapter.YearDetailAdapter;
import com.mivara.app.part_cz.cz_audit.entity.EmpProductionDeatil;
import com.mivara.app.part_cz.cz_audit.entity.ProductionIntent;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.YearDialog;
import com.ralledor.app.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * @描述 年度产值详情
 */

public class ProductionDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are filled by ButterKnife in onCreate and stay null until that bind call.
     */
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout msgActionBarBoxBack;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.grid_deatil)
    GridView grid_deatil;
    @BindView(R.id.detail_name)
    TextView detail_name;
    @BindView(R.id.detail_time)
    TextView detail_time;
    @BindView(R.id.non_avator)
    TextView non_avator;
    @BindView(R.id.non_img)
    CustomCircleImageView non_img;
    @BindView(R.id.left_year)
    LinearLayout left_year;
    @BindView(R.id.right_year)
    LinearLayout right_year;
    @BindView(R.id.right_img)
    ImageView right_img;
    private Context context;
    /**
     * Holds the most recent successful response. Each reload replaces it, and the grid click
     * listener reads it at tap time.
     */
    private EmpProductionDeatil empProductionDeatil;
    private YearDialog yearDialog;
    /**
     * year holds a four-digit year string that is parsed with Integer.parseInt on each arrow
     * click. empid is passed unchanged to the request and to the next screen.
     */
    private String empid,year;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_production_detail);
        View rl_title = findViewById(R.id.rl_title);
        // headHeight comes from BaseActivity. When it is positive, the title area is padded by
        // that amount and grown to 160dp plus it. For example, at density 3 with headHeight 60 the
        // height becomes 480 + 60 = 540 px.
        if (headHeight > 0) {
            rl_title.setPadding(0, headHeight, 0, 0);
            ViewGroup.LayoutParams layoutParams = rl_title.getLayoutParams();
            layoutParams.height = DisplayUtil.dp2px(this, 160) + headHeight;
            rl_title.setLayoutParams(layoutParams);
        }
        // Binding must follow setContentView because the views are looked up in the content that
        // call installs.
        ButterKnife.bind(this);
        context = this;
        String intent_full = getIntent().getStringExtra("date");
        empid=getIntent().getStringExtra("empid");
        // Only the leading four characters are used, so the extra must start with a four-digit
        // year. A null or shorter extra throws here.
        year=intent_full.substring(0,4);

        init();
    }
    private void init() {
        msgActionBarBoxBack.setOnClickListener(this);
        rlFilter.setOnClickListener(this);
        left_year.setOnClickListener(this);
        right_year.setOnClickListener(this);
        // The arrow starts enabled only when the year is strictly before the current year. A year
        // equal to the current one starts it disabled.
        right_year.setEnabled(Integer.parseInt(year) < Integer.parseInt(YqDateUtil.currentWithYear()));
        tvTitle.setText(year + "年度产值");
        initData();
    }

    private void initData() {
        // Both callbacks below call dismissLoading, so the indicator is cleared whether the
        // request succeeds or fails.
        showLoading();

        YqApiClient api = new YqApiClient();
        ProductionIntent pi = new ProductionIntent();
        pi.setYear(year);
        pi.setType("2");
        pi.setEmployeeid(empid);
        api.getYearCzQuery(pi, new Callback<ReturnVo<EmpProductionDeatil>>() {
            @Override
            public void success(ReturnVo<EmpProductionDeatil> listReturnVo, Response response) {
                dismissLoading();
                // Status 999 opens the re-login dialog. Any other non-zero status shows the server
                // message. Only status 0 reaches setData.
                if (listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(ProductionDetailActivity.this, listReturnVo.getMessage());
                    return;
                }
                if (listReturnVo.getStatusCode() != 0) {
                    getNetError(listReturnVo.getMessage());
                    return;
                }

                empProductionDeatil = listReturnVo.getData();
                setData();
            }

            @Override
            public void failure(RetrofitError error) {
                dismissLoading();
                getNetError(error.toString());
            }
        });
    }

    private void setData() {

        // The avatar is built from name, image path and sex, with non_avator and non_img as the
        // two possible display targets.
        ImageUtil.setCircleImg(context, empProductionDeatil.getEmp().getEmployeename(), empProductionDeatil.getEmp().getImagepath(), non_avator, empProductionDeatil.getEmp().getSex(), non_img);
        detail_name.setText(empProductionDeatil.getEmp().getDepartmentname() + "-" + empProductionDeatil.getEmp().getEmployeename());

        // A new adapter is created on every load and replaces the previous one with the latest
        // month list.
        YearDetailAdapter detailAdapter = new YearDetailAdapter(empProductionDeatil.getCzranklist(), context);
        grid_deatil.setAdapter(detailAdapter);
        grid_deatil.setOnItemClickListener((adapterView, view, i, l) -> {
            // Cells whose CzSocrezf is 0 ignore taps. The list is read from the current field, so
            // after a reload the positions match the new data.
            if (empProductionDeatil.getCzranklist().get(i).getCzSocrezf() != 0) {
                Intent intent = new Intent(context, ProductionPeopleDetailActivity.class);
                intent.putExtra("date", empProductionDeatil.getCzranklist().get(i).getMonth());
                intent.putExtra("empid",empid);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_year:
                // Moving back from a year at or after the current year makes a later year
                // available again, so the right arrow is re-enabled first. This branch has no
                // lower limit.
                if (Integer.parseInt(year) >= Integer.parseInt(YqDateUtil.currentWithYear())) {
                    right_img.setBackgroundResource(R.drawable.right_slide);
                    right_year.setEnabled(true);
                }
                year = String.valueOf(Integer.parseInt(year) - 1);
                // The arrow paths update detail_time. The dialog path updates tvTitle instead.
                detail_time.setText(year + "年度产值");
                initData();
                break;
            case R.id.msgActionBarBoxBack:
                this.finish();
                break;
            case R.id.right_year:
                // With current year Y: from Y-2, year_add is Y-1, which is below Y, so the arrow
                // stays enabled. From Y-1, year_add is Y, so the arrow is disabled after the move.
                int year_add = Integer.parseInt(year) + 1;

                if (year_add >= Integer.parseInt(YqDateUtil.currentWithYear())) {
                    right_img.setBackgroundResource(R.drawable.right_slide_no);
                    right_year.setEnabled(false);
                } else {
                    right_img.setBackgroundResource(R.drawable.right_slide);
                    right_year.setEnabled(true);
                }
                year = String.valueOf(year_add);
                detail_time.setText(year + "年度产值");
                initData();
                break;
            case R.id.rl_filter:
                showTimeDialog();
                break;
        }
    }
    //年选择
    private void showTimeDialog() {
        // The dialog and its listener are created once and reused by later filter taps.
        if (yearDialog == null) {
            yearDialog = new YearDialog(this);
            // The picked string becomes year as is, then the data reloads. The right-arrow state
            // is left as it was.
            yearDialog.setOnDatePicListener(syear -> {
                tvTitle.setText(syear + "度产值");
                year=syear;
                initData();
            });
        }
        yearDialog.show();
    }

}
