/*
 * Shows one employee's output figures for a month: an amount, a percentage, a base amount, the gap
 * between amount and base, and a dial and circular bar that follow the percentage. onCreate reads
 * the mode, month and employee from the intent. init sets up the header and the entries shown for
 * that mode, and initData fetches the figures that setData then draws. The other rows open related
 * screens for the same employee. The item_bf row loads a setting, shows it in a bottom popup and
 * saves the edit, then reloads the page once the success dialog is confirmed.
 */
package com.mivara.app.part_cz.cz_mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.home.bean.ProductionBFBBean;
import com.mivara.app.home.bean.SaveProductionBFBBean;
import com.mivara.app.home.dialog.MyProductionPopup;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.home.tools.DhTools;
import com.mivara.app.part_cz.cz_audit.entity.ProductionIntent;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.AppPermission;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.CircleSeekBar;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.ralledor.app.R;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyProductionActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout msgActionBarBoxBack;
    @BindView(R.id.msgActionBarLabTitle)
    TextView msgActionBarLabTitle;
    @BindView(R.id.rotate_point)
    ImageView rotate_point;
    @BindView(R.id.rotate_point_back)
    ImageView rotate_point_back;

    @BindView(R.id.my_production_name)
    TextView my_production_name;
    @BindView(R.id.my_production_num)
    TextView my_production_num;
    @BindView(R.id.my_production_bai)
    TextView my_production_bai;
    @BindView(R.id.my_production_date)
    TextView my_production_date;

    @BindView(R.id.guarantee_num)
    TextView guarantee_num;
    @BindView(R.id.guarantee_name)
    TextView guarantee_name;
    @BindView(R.id.gap_num)
    TextView gap_num;
    @BindView(R.id.production_detail)
    LinearLayout production_detail;
    @BindView(R.id.production_platform)
    LinearLayout production_platform;
    @BindView(R.id.production_memo)
    LinearLayout production_memo;
    @BindView(R.id.production_finance)
    LinearLayout production_finance;
    @BindView(R.id.production_apply)
    TextView production_apply;
    @BindView(R.id.non_avator)
    TextView non_avator;
    @BindView(R.id.non_img)
    CustomCircleImageView non_img;
    @BindView(R.id.my_production)
    LinearLayout my_production;
    @BindView(R.id.item_bf)
    RelativeLayout item_bfb;
    /**
     * The permission record is read once in onCreate. init uses it in the non-zero mode to decide
     * whether the finance entry is visible.
     */
    private AppPermission per;
    /**
     * 0, which is also the default when the extra is absent, selects the layout with the apply and
     * memo entries. Any other value selects the query layout in init.
     */
    private int type;
    private Context context;
    /**
     * When the intent omits them, onCreate falls back to the current month and to the employee id
     * stored by DbManager. These values are then passed on to the screens opened from here.
     */
    private String month, empid;
    /**
     * Set only by a successful initData response. setData reads it, so setData must not run before
     * that.
     */
    private EmployeeInfo employeeInfo;
    /**
     * Looked up with findViewById instead of bound, once the layout has been set in onCreate.
     */
    private CircleSeekBar circleseekbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_production);
        isFullScreen(findViewById(R.id.rl_title));
        // Binding must follow setContentView, since it looks up the annotated views in that
        // layout. Both init and initData rely on these fields.
        ButterKnife.bind(this);
        per = DbManager.getInstance().getPermission(true);
        context = this;
        type = getIntent().getIntExtra("type", 0);
        month = getIntent().getStringExtra("date");
        empid = getIntent().getStringExtra("empid");
        if (month == null) {
            month = YqDateUtil.currentTimeMonth();
        }
        if (empid == null) {
            empid = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        }
        init();
        initData();
    }

    private void init() {
        // Mode 0 shows the apply and memo entries. The other mode hides the memo entry, keeps the
        // apply entry's space with INVISIBLE, and shows the finance entry only with the
        // isCzevent_bao permission.
        if (type == 0) {
            msgActionBarLabTitle.setText(R.string.title_wdcz);
            ViewGroup.LayoutParams layoutParams = production_apply.getLayoutParams();
            // The apply button takes its content height.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            production_apply.setLayoutParams(layoutParams);
            production_apply.setVisibility(View.VISIBLE);
        } else {
            msgActionBarLabTitle.setText(R.string.title_czcx);
            production_memo.setVisibility(View.GONE);
            production_apply.setVisibility(View.INVISIBLE);
            if (per.isCzevent_bao())
                production_finance.setVisibility(View.VISIBLE);
            else
                production_finance.setVisibility(View.INVISIBLE);
        }
        if (type == 0)
            production_memo.setVisibility(View.VISIBLE);
        msgActionBarBoxBack.setOnClickListener(this);
        production_detail.setOnClickListener(this);
        production_platform.setOnClickListener(this);
        production_memo.setOnClickListener(this);
        production_apply.setOnClickListener(this);
        production_finance.setOnClickListener(this);
        my_production.setOnClickListener(this);
        item_bfb.setOnClickListener(this);
        // The item_bf row stays visible only when DhTools.isNotPmAccount() returns true, so only
        // then can its popup be opened.
        if (!DhTools.isNotPmAccount())
            item_bfb.setVisibility(View.GONE);
        circleseekbar = (CircleSeekBar) findViewById(R.id.circle_seekbar);
    }

    private void initData() {
        showLoading();
        YqApiClient client = new YqApiClient();
        ProductionIntent intent = new ProductionIntent();
        intent.setMonth(month);
        // The query type is fixed at "1" in both modes.
        intent.setType("1");
        intent.setEmployeeid(empid);
        client.getEmpCzQuery(intent, new Callback<ReturnVo<EmployeeInfo>>() {
            @Override
            public void success(ReturnVo<EmployeeInfo> listReturnVo, Response response) {
                dismissLoading();
                // Status 999 opens the re-login dialog, and any other non-zero status shows the
                // server message. Only status 0 stores the employee and draws the page. The
                // loading indicator is closed before every branch.
                if (listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(MyProductionActivity.this, listReturnVo.getMessage());
                } else if (listReturnVo.getStatusCode() != 0) {
                    getNetError(listReturnVo.getMessage());
                } else {
                    employeeInfo = listReturnVo.getData();
                    setData();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                dismissLoading();
                getNetError(retrofitError.toString());
            }
        });
    }

    private void setData() {
        ImageUtil.setCircleImg(context, employeeInfo.getEmployeename(), employeeInfo.getImagepath(), non_avator, employeeInfo.getSex(), non_img);
        my_production_name.setText(employeeInfo.getEmployeename());
        // Amounts get the 元 suffix and the percentage gets %.
        my_production_num.setText(employeeInfo.getCzscore() + "元");
        my_production_bai.setText(employeeInfo.getCzbaifenbi() + "%");
        my_production_date.setText(YqDateUtil.appToWithTimeM(month));
        guarantee_num.setText(employeeInfo.getCzbaodi() + "元");
        // The gap is always shown as a positive amount. Red marks a score below the base amount,
        // and green marks a score at or above it. For example, base 5000 with score 3200 shows
        // "1800元" in red, and base 3000 with score 3200 shows "200元" in green.
        if (employeeInfo.getCzbaodi() > employeeInfo.getCzscore()) {
            int i = employeeInfo.getCzbaodi() - employeeInfo.getCzscore();
            gap_num.setText(i + "元");
            gap_num.setTextColor(getResources().getColor(R.color.red));
        } else if (employeeInfo.getCzbaodi() < employeeInfo.getCzscore()) {
            int i = employeeInfo.getCzscore() - employeeInfo.getCzbaodi();
            gap_num.setText(i + "元");
            gap_num.setTextColor(getResources().getColor(R.color.green));
        } else {
            gap_num.setText("0元");
            gap_num.setTextColor(getResources().getColor(R.color.green));
        }
        // Rotation is taken about the centre of the pointer image, using its current size.
        rotate_point.setPivotX(rotate_point.getWidth() / 2);
        rotate_point.setPivotY(rotate_point.getHeight() / 2);
        // One full turn stands for 100 points, at 3.6 degrees per point. Below 100 the blue
        // pointer turns by the percentage itself, so 75 gives 270 degrees. From 100 upward the
        // orange images are used and only the excess is drawn, so 130 gives 108 degrees and 100
        // gives 0.
        if (employeeInfo.getCzbaifenbi() >= 100) {
            rotate_point.setBackgroundResource(R.drawable.my_produvtion_orange);
            rotate_point_back.setBackgroundResource(R.drawable.my_produvtion_back2);
            rotate_point.setRotation((float) ((employeeInfo.getCzbaifenbi() - 100) * 3.6));
        } else {
            rotate_point.setBackgroundResource(R.drawable.my_produvtion_blue);
            rotate_point_back.setBackgroundResource(R.drawable.my_produvtion_back);
            rotate_point.setRotation((float) (employeeInfo.getCzbaifenbi() * 3.6));
        }

        // The circular bar uses the same split. Below 100 it shows the percentage in white on a
        // translucent track. From 100 upward it shows only the excess, in orange on white, so 130
        // shows as 30.
        if (employeeInfo.getCzbaifenbi() >= 100) {
            circleseekbar.setProgressBackgroundColor(getResources().getColor(R.color.white));
            circleseekbar.setProgressFrontColor(getResources().getColor(com.hyphenate.easeui.R.color.orange));
            circleseekbar.setProgress(employeeInfo.getCzbaifenbi() - 100);
        } else {
            circleseekbar.setProgressBackgroundColor(getResources().getColor(R.color.transparent_30));
            circleseekbar.setProgressFrontColor(getResources().getColor(R.color.white));
            circleseekbar.setProgress(employeeInfo.getCzbaifenbi());
        }
        // A base number of 1 selects the first label and any other value selects the second.
        // getBFBDataDef applies the same rule to its own response.
        if (employeeInfo.getBaseNumber() == 1) {
            guarantee_name.setText("目标产值");
        } else {
            guarantee_name.setText("保底产值");
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Every screen opened here receives empid. The two detail screens also receive the month.
        // The memo screen gets an isApply flag of 1 and the apply screen gets 2.
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.production_detail:
                intent = new Intent(this, ProductionDetailActivity.class);
                intent.putExtra("date", month);
                intent.putExtra("empid", empid);
                startActivity(intent);
                break;
            case R.id.production_platform:
                intent = new Intent(this, ProductionPlatformActivity.class);
                intent.putExtra("empid", empid);
                startActivity(intent);
                break;
            case R.id.production_memo:
                intent = new Intent(this, CzNewMemoActivity.class);
                intent.putExtra("isApply", 1);
                intent.putExtra("empid", empid);
                startActivity(intent);
                break;
            case R.id.production_apply:
                intent = new Intent(this, ProductionMemoActivity.class);
                intent.putExtra("isApply", 2);
                intent.putExtra("empid", empid);
                startActivity(intent);
                break;
            case R.id.production_finance:
                intent = new Intent(this, ProductionFinanceActivity.class);
                intent.putExtra("empid", empid);
                startActivity(intent);
                break;
            // This row opens no screen. It fetches the setting and shows the popup.
            case R.id.item_bf:
                getBFBData();
                break;
            case R.id.my_production:
                intent = new Intent(this, ProductionPeopleDetailActivity.class);
                intent.putExtra("date", month);
                intent.putExtra("empid", empid);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the same setting as getBFBData but only updates the base-amount label, with no
     * loading indicator. A non-zero status changes nothing on screen.
     */
    private void getBFBDataDef() {
        YqApiClient client = new YqApiClient();
        HashMap<String, Object> map = new HashMap<>();
        map.put("empId", empid);
        client.queryCzProjectBFB(map, new Callback<ReturnVo<ProductionBFBBean>>() {
            @Override
            public void success(ReturnVo<ProductionBFBBean> listReturnVo, Response response) {
                if (listReturnVo.getStatusCode() == 0) {
                    if (listReturnVo.getData().getBaseNumber() == 1) {
                        guarantee_name.setText("目标产值");
                    } else {
                        guarantee_name.setText("保底产值");
                    }
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                getNetError(retrofitError.toString());
            }
        });
    }

    private void getBFBData() {
        // Both callbacks close the indicator. A response with a non-zero status closes it without
        // showing anything else.
        showLoading();
        YqApiClient apiClient = new YqApiClient();
        HashMap<String, Object> map = new HashMap<>();
        map.put("empId", empid);
        apiClient.queryCzProjectBFB(map, new Callback<ReturnVo<ProductionBFBBean>>() {
            @Override
            public void success(ReturnVo<ProductionBFBBean> listReturnVo, Response response) {
                dismissLoading();
                if (listReturnVo.getStatusCode() == 0) {
                    // The popup is subclassed so that confirming it saves the edited bean through
                    // the same apiClient. That local is effectively final, which lets the
                    // anonymous classes capture it.
                    MyProductionPopup popup = new MyProductionPopup(MyProductionActivity.this) {
                        @Override
                        public void okClick(final SaveProductionBFBBean bfbBean) {
                            super.okClick(bfbBean);
                            MyProductionActivity.this.showLoading();
                            apiClient.saveCzProjectBFB(bfbBean, new Callback<ReturnVo<Object>>() {
                                @Override
                                public void success(ReturnVo<Object> objectReturnVo, Response response) {
                                    MyProductionActivity.this.dismissLoading();
                                    // Only status 0 shows the success dialog. 999 asks for a fresh
                                    // login and any other code shows the server message.
                                    if (objectReturnVo.getStatusCode() == 0) {
                                        MyProductionActivity.this.showWarning("保存成功", 1, new WarningDialog.ICommitListener() {
                                            @Override
                                            public void onCommit() {
                                                // Confirming the success dialog runs initData again,
                                                // so the page fetches and redraws its figures after
                                                // the save.
                                                MyProductionActivity.this.initData();
                                            }
                                        });

                                    } else if (objectReturnVo.getStatusCode() == 999) {
                                        YqBizHelper.loginAgainDialog(MyProductionActivity.this, objectReturnVo.getMessage());
                                    } else {
                                        MyProductionActivity.this.showWarning(objectReturnVo.getMessage());
                                    }
                                }

                                @Override
                                public void failure(RetrofitError retrofitError) {
                                    MyProductionActivity.this.dismissLoading();
                                    MyProductionActivity.this.getNetError(retrofitError.toString());
                                }
                            });

                        }
                    };

                    // The popup opens at the bottom of the screen, filled with the fetched
                    // setting.
                    popup.setPopupGravity( Gravity.BOTTOM);
                    popup.setData(listReturnVo.getData());
                    popup.showPopupWindow();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                dismissLoading();
                getNetError(retrofitError.toString());
            }
        });
    }
}
