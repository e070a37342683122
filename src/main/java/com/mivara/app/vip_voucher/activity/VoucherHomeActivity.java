/*
 * Shows the voucher screens as tabs in a NoScrollerViewpager with a TabLayout. On start it reads
 * the stored employee. For enterprise "E000102" it first queries the deduct-permission member list
 * through DeductPowerPersent and sets hasMngPower if the current employee's id is in that list;
 * any other enterprise builds the tabs at once with hasMngPower false. initFragment then adds the
 * provide page, the deduction page only when hasMngPower is set, and the introduction page. The
 * page listener changes the title and shows the manage button, which opens
 * VoucherDeductPowerActivity, only on the deduction page.
 */
package com.mivara.app.vip_voucher.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.home.part_mine.activity.GenerateActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.vip_voucher.fragment.IntroductionFrament;
import com.mivara.app.vip_voucher.fragment.MoneyDeductionHomeFragment;
import com.mivara.app.vip_voucher.fragment.MoneyProvideFragment;
import com.mivara.app.vip_voucher.net.iview.IDeductPowerView;
import com.mivara.app.vip_voucher.net.present.DeductPowerPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.MFragmentPagerAdapter;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.widgets.NoScrollerViewpager;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class VoucherHomeActivity extends MBaseActivity<IDeductPowerView, DeductPowerPersent> implements IDeductPowerView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.managerActionBarText)
    View rlMng;
    @BindView(R.id.line_voucher)
    View lineVoucher;
    @BindView(R.id.tab_voucher)
    TabLayout tabVoucher;
    @BindView(R.id.vp_voucher)
    NoScrollerViewpager vpVoucher;


    private String enterpriseid;
    private String empId;
    /**
     * Decides whether a third page exists. It must be settled before initFragment runs, because
     * the page list, the offscreen limit, the tab loop and the tab labels all read it.
     */
    private boolean hasMngPower;

    @Override
    protected void initView() {
        tvTitle.setText("代金赠券");
        isFullScreen(rlTitle);

        // The enterprise id chooses between querying and building the tabs at once, and the
        // employee id is what getNetInfo looks for in the returned member list.
        EmployeeInfo employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        enterpriseid = employeeInfo.getEnterpriseid();
        empId = employeeInfo.getEmployeeid();

        // Only this enterprise checks the deduct permission before building the tabs
        if ("E000102".equals(enterpriseid)) {
            HashMap<String, String> params = new HashMap<>();
            persenter.queryVoucherDeductPower(params);
        } else {
            initFragment();
        }
    }

    /**
     * Makes the tab strip and add button visible only once the pages exist, so for the querying
     * enterprise they appear after the result or error arrives.
     */
    private void initFragment() {
        lineVoucher.setVisibility(View.VISIBLE);
        ivAdd.setVisibility(View.VISIBLE);
        tabVoucher.setVisibility(View.VISIBLE);

        ArrayList<Fragment> fragments = new ArrayList<>();
        MoneyProvideFragment provideFragment = new MoneyProvideFragment();
        IntroductionFrament voucherFragment = new IntroductionFrament();
        fragments.add(provideFragment);
        if (hasMngPower) {
            MoneyDeductionHomeFragment deductionFragment = new MoneyDeductionHomeFragment();
            fragments.add(deductionFragment);
        }
        fragments.add(voucherFragment);
        MFragmentPagerAdapter pagerAdapter = new MFragmentPagerAdapter(getSupportFragmentManager(), this, fragments);
        vpVoucher.setAdapter(pagerAdapter);

        // The limit equals the page count, so once created, every page is kept rather than
        // destroyed when the user switches tabs.
        vpVoucher.setOffscreenPageLimit(hasMngPower ? 3 : 2);
        tabVoucher.setupWithViewPager(vpVoucher);

        // Repeats the page count as 3 or 2 and replaces each tab's view with a custom one,
        // stopping at the first missing tab. The first tab's icon and text are marked selected by
        // hand because the custom views start unselected.
        for (int i = 0; i < (hasMngPower ? 3 : 2); i++) {
            TabLayout.Tab tab = tabVoucher.getTabAt(i);

            if (tab == null) {
                return;
            }
            tab.setCustomView(getCustomView(i));
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tab_iv).setSelected(true);
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
            }

        }
    }

    @Override
    protected void initListener() {
        vpVoucher.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Which page a position means depends on hasMngPower: with it, 0, 1 and 2 are
                // provide, deduction and introduction; without it, position 1 is already the
                // introduction page and falls to the else branch.
                if (position == 0) {
                    tvTitle.setText("代金赠券");
                    rlMng.setVisibility(View.GONE);
                } else if (hasMngPower && position == 1) {
                    tvTitle.setText("抵扣申请");
                    // hasMngPower is always true inside this branch, so the manage button always
                    // becomes visible here.
                    rlMng.setVisibility(hasMngPower ? View.VISIBLE : View.GONE);
                } else {
                    tvTitle.setText("推荐企业");
                    rlMng.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected DeductPowerPersent oncreatPersenter() {
        return new DeductPowerPersent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voucher_home;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.iv_add, R.id.managerActionBarText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.iv_add:
                // Starts GenerateActivity with a fixed text passed under the "recommend" extra.
                Intent intent = new Intent(this, GenerateActivity.class);
                intent.putExtra("recommend", "推荐一个实效落地的积分制管理软件");
                startActivity(intent);
                break;

            case R.id.managerActionBarText:
                startActivity(new Intent(this, VoucherDeductPowerActivity.class));
                break;
        }
    }

    /**
     * Chooses the label for index 1 by hasMngPower in the same way as onPageSelected, so each tab
     * matches the page added in initFragment. Example: without the permission, tab 1 gets the
     * enterprise icon and label to match the introduction page.
     */
    public View getCustomView(int index) {
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_redcount_mgs_tab_item, null);
        ImageView ivTab = view.findViewById(R.id.tab_iv);
        TextView tvTab = view.findViewById(R.id.tab_tv);
        switch (index) {
            case 0:
                ivTab.setImageDrawable(getResources().getDrawable(R.drawable.tab_voucher_money_selector));
                tvTab.setText("代金赠券");
                break;

            case 1:
                if (hasMngPower) {
                    ivTab.setImageDrawable(getResources().getDrawable(R.drawable.tab_voucher_deduct_selector));
                    tvTab.setText("抵扣申请");
                } else {
                    ivTab.setImageDrawable(getResources().getDrawable(R.drawable.tab_voucher_enterprise_selector));
                    tvTab.setText("推荐企业");
                }
                break;
            case 2:
                ivTab.setImageDrawable(getResources().getDrawable(R.drawable.tab_voucher_enterprise_selector));
                tvTab.setText("推荐企业");
                break;

        }
        return view;
    }

    @Override
    public void getNetInfo(ArrayList<EmploeeyVo> empList) {

        // Reset first so an earlier true result does not carry over. Example: with empId "E5" and
        // a list whose empids are "E1" and "E5", the loop sets it true and three tabs are built; a
        // null list or one without a match leaves two.
        hasMngPower = false;
        if (empList != null) {

            for (EmploeeyVo vo : empList) {
                if (vo.getEmpid().equals(empId)) {
                    hasMngPower = true;
                    break;
                }
            }
        }

        // For the enterprise that runs the query, the tabs are built here after the result arrives,
        // or in getNetError if the request fails.
        initFragment();
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {

    }

    @Override
    public void getNetError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        // A failed query falls back to the two-tab layout so the screen is still built.
        hasMngPower = false;
        initFragment();
    }

    @Override
    public void getDeleteSuccess(String success) {

    }
}
