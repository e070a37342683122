/*
 * A screen for choosing which enterprise receives a voucher, passed in as the "voucherId" intent
 * extra. Three IntroductTypeFragment pages sit in a tabbed ViewPager. The keyword in searchStr is
 * pushed only to the page on screen when a search is run, cleared or cancelled, or when the page
 * changes. Confirming scans the pages in tab order for a selected enterprise and asks the user to
 * confirm it. Accepting sends orgId and id through the presenter and shows loading. The success
 * callback returns result code 8 and finishes, and both error callbacks dismiss the loading first.
 */
package com.mivara.app.vip_voucher.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.vip_voucher.entity.IntroductEnterpriseVo;
import com.mivara.app.vip_voucher.fragment.IntroductTypeFragment;
import com.mivara.app.vip_voucher.net.iview.IShareVoucherView;
import com.mivara.app.vip_voucher.net.present.ShareVoucherPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.MFragmentPagerAdapter;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectSendEnterpriseActivity extends MBaseActivity<IShareVoucherView, ShareVoucherPersent> implements IShareVoucherView{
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
    @BindView(R.id.tab_sent)
    TabLayout tabSent;
    @BindView(R.id.vp_sent)
    ViewPager vpSent;
    @BindView(R.id.ll_sent)
    LinearLayout llSent;

    /**
     * Kept in a field so the dialog's own button callbacks can dismiss it.
     */
    private AlertDialog sharedVoucherDialog;
    /**
     * Empty means no keyword filter; the delete and cancel buttons reset it to empty.
     */
    private String searchStr = "";
    /**
     * Index matches tab position 0..2, so vpSent.getCurrentItem() can index straight into this
     * list.
     */
    private ArrayList<Fragment> listFragment;
    /**
     * Sent as the "id" request parameter; it is null if the extra was not supplied.
     */
    private String voucherId;

    @Override
    protected int getLayoutId() {
        return  R.layout.activity_voucher_select_sent_enterprise;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("选择转赠给");
        isFullScreen(rlTitle);

        voucherId = getIntent().getStringExtra("voucherId");
        // Employee id and enterprise name are read once here and handed to every page.
        final String employeeid = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        final String enterprisename = DbManager.getInstance().getEnterpriseInfo(true).getEnterprisename();
        listFragment = new ArrayList<>();
        // Each page gets its index as a string ("0", "1", "2"); the bound of 3 must stay in step
        // with getCustomView's cases and the tab loop below.
        for (int i = 0; i < 3; i++) {
            IntroductTypeFragment introductTypeFragment = IntroductTypeFragment.newInstance(i+"",employeeid,true,enterprisename);
            listFragment.add(introductTypeFragment);
        }


        MFragmentPagerAdapter mFragmentPagerAdapter = new MFragmentPagerAdapter(
                getSupportFragmentManager(), this,
                listFragment);
        vpSent.setAdapter(mFragmentPagerAdapter);
        // With three pages and a limit of 3, no page is torn down when the user swipes away from
        // it.
        vpSent.setOffscreenPageLimit(3);
        // setupWithViewPager creates one tab per adapter page; the loop below then swaps in the
        // custom tab views.
        tabSent.setupWithViewPager(vpSent);
        //设置tabLayout的自定义view
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = tabSent.getTabAt(i);
            tab.setCustomView(getCustomView(i));
            //选中第一个
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_tv)).setTextSize(17f);

            }
        }
    }

    @Override
    protected void initListener() {
        // The selected tab's label is marked selected at 17f and the one it leaves goes back to
        // 15f; reselecting changes nothing.
        tabSent.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_tv)).setTextSize(17f);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(false);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_tv)).setTextSize(15f);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vpSent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Search refreshes only the page visible at that moment, so a newly shown page
                // gets the current keyword reapplied here.
                updateFragmentData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Only the IME search action is consumed (true); any other action returns false and falls
        // through to default handling.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();// 隐藏键盘
                // Trimmed, so "  abc " becomes "abc" and whitespace-only input clears the filter.
                String keywords = editSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keywords)){
                    searchStr = "";
                }else {
                    searchStr = keywords;
                }
                updateFragmentData();
                return true;
            }
            return false;
        });
    }

    @Override
    protected ShareVoucherPersent oncreatPersenter() {
        return  new ShareVoucherPersent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.ll_sent, R.id.search_img_deltext, R.id.table_before_search, R.id.text_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sent:
                Map<String,IntroductEnterpriseVo> map = new HashMap<>();
                IntroductEnterpriseVo introductEnterpriseVo = null;
                // Stops at the first page that reports a selection, so if pages 0 and 2 both hold
                // one, page 0's wins.
                for (int i = 0; i < listFragment.size(); i++) {
                    IntroductTypeFragment fragment = (IntroductTypeFragment) listFragment.get(i);
                    introductEnterpriseVo = fragment.getAdapterSelectEnterpriseId();
                    if (introductEnterpriseVo != null) {
                        break;
                    }
                }
                // With no selection on any page the user only sees a warning and the screen stays
                // open.
                if (introductEnterpriseVo == null) {
                    showWarning("请选择代金券转赠企业",1);
                }else {
                    showSharedVoucherWarning(introductEnterpriseVo);
                }

                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.search_img_deltext:
                // 清空文本框内容
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");

                }
                // Delete and cancel both reset the keyword and refresh the current page; cancel
                // also restores the placeholder row.
                closeKeyboard();
                searchStr = "";
                updateFragmentData();
                break;
            case R.id.text_search_cancel:
                tableBeforeSearch.setVisibility(View.VISIBLE);
                // 清空文本框内容
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();// 隐藏键盘
                searchStr = "";
                updateFragmentData();
                break;
            case R.id.table_before_search:
                // Tapping the placeholder row hides it and opens the keyboard on the search field.
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);// 显示键盘
                break;
            default:
                break;
        }
    }
    //显示转赠代金券确认提示
    private void showSharedVoucherWarning(final IntroductEnterpriseVo enterprise) {
        sharedVoucherDialog = new AlertDialog(this);
        sharedVoucherDialog.setTitle("提示");
        String str = "确认将本代金券转赠给";
        sharedVoucherDialog.setMessage(str.concat(enterprise.getEnterprisename()).concat("?"));
        sharedVoucherDialog.setTextGravity(enterprise.getEnterprisename().length() < 8 ? 0 : 3);
        sharedVoucherDialog
                .setOnMClickListener(new AlertDialog.IClickListner() {

                    @Override
                    public void onPositive() {
                        // The dialog is closed before the request goes out. The loading shown
                        // afterwards is dismissed by getNetResultCode or getNetError, or left when
                        // sharedVoucherSuccess finishes the activity.
                        sharedVoucherDialog.dismiss();
                        HashMap<String,String> map = new HashMap<>();
                        map.put("orgId",enterprise.getEnterpriseid());
                        map.put("id",voucherId);
                        persenter.sentVoucherToEnterprise(map);
                        showLoading();
                    }

                    @Override
                    public void onNegative() {
                        sharedVoucherDialog.dismiss();
                    }
                });
        sharedVoucherDialog.show();
    }

    private void updateFragmentData() {
        // Only the current page is refreshed; the others pick up searchStr when they are scrolled
        // to.
        IntroductTypeFragment fragment = (IntroductTypeFragment) listFragment.get(vpSent.getCurrentItem());
        fragment.refreshDataByCondition(searchStr);
    }
    // 生成自定义布局
    private View getCustomView(int i) {
        View v = LayoutInflater.from(this).inflate(R.layout.adapter_tab_item_wrap_content, null);
        TextView tv_time = (TextView) v.findViewById(R.id.tab_tv);
        switch (i){
            case 0:
                tv_time.setText("全部推荐");
                break;
            case 1:
                tv_time.setText("我的推荐");
                break;
            case 2:
                tv_time.setText("团队推荐");
                break;
            default:
                break;

        }
        return v;
    }
    //清除其他列表的选中状态
    public void setOtherFragmentClearSelect(int onlyIndex) {
        for (int i = 0; i < listFragment.size(); i++) {
            if (i != onlyIndex) {
                IntroductTypeFragment fragment = (IntroductTypeFragment) listFragment.get(i);
                fragment.clearAdapterSelect();
            }
        }
    }

    @Override
    public void sharedVoucherSuccess() {
        // Hands result code 8 back to the launching screen, then closes.
        setResult(8);
        finish();
    }

    @Override
    public void getNetResultCode(int resultCode, String msgContent) {
        dismissLoading();
        // After hiding loading, the code and message go to the base class's getNetErrorCode.
        getNetErrorCode(resultCode, msgContent);
    }

    @Override
    public void getNetError(String msgContent) {
        dismissLoading();
        showWarning(msgContent,1);
    }
}
