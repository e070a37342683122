/*
 * Two-page screen of registered customers: "my customers" and "transferred customers" fragments
 * sit in a ViewPager, linked to a TabLayout whose tabs use custom views. A search box filters only
 * the page that is showing: on the keyboard's search action the trimmed text, or null when it is
 * blank, is stored in searchStr. switchStatus then passes it to that page's fragment through
 * refreshData. Cancel, clear-text and a page change all reset searchStr to null and reload the
 * current page. The screen has no presenter of its own.
 */
package com.mivara.app.part_oa.oa_customer_mng.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.adapter.PersonWagesAdapter;
import com.mivara.app.part_oa.oa_customer_mng.fragment.MineCustomerFragment;
import com.mivara.app.part_oa.oa_customer_mng.fragment.ReceiveCustomerFragment;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;

/**
 * 客户员工首页
 */
public class CustomerEmpHomeActivity extends MBaseActivity {


    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.vp_customer)
    ViewPager vpCustomer;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tab_customer_user)
    TabLayout tabCustomerUser;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;

    /**
     * Created in initData in the same order as the pager pages, because switchStatus maps position
     * 0 to this fragment and position 1 to changeCustomerFragment.
     */
    private MineCustomerFragment mineCustomerFragment;
    private ReceiveCustomerFragment changeCustomerFragment;

    //搜索关键字
    private String searchStr;

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText("注册客户");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_emp_home;
    }

    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }

    @Override
    protected void initListener() {
        // Only the keyboard's search action is handled and returns true; any other action returns
        // false and keeps its normal behaviour.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                String strSearch = editSearch.getText().toString().trim();
                // Blank input, such as "   ", becomes null, so the fragment gets null instead of
                // an empty string.
                if (TextUtils.isEmpty(strSearch)) {
                    searchStr = null;
                }else {
                    searchStr = strSearch;
                }
                switchStatus();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {
        ArrayList<Fragment> list = new ArrayList<>();
        mineCustomerFragment = new MineCustomerFragment();
        changeCustomerFragment = new ReceiveCustomerFragment();
        list.add(mineCustomerFragment);
        list.add(changeCustomerFragment);
        PersonWagesAdapter adapter = new PersonWagesAdapter(getSupportFragmentManager(), this, list);
        vpCustomer.setAdapter(adapter);
        // There are only two pages, so a limit of 2 keeps the other page attached while it is off
        // screen.
        vpCustomer.setOffscreenPageLimit(2);
        // This creates the tabs from the adapter, and it has to run before initTabLayout, because
        // getTabAt would otherwise return null.
        tabCustomerUser.setupWithViewPager(vpCustomer);
        initTabLayout();
    }


    @OnClick({R.id.msgActionBarBoxBack, R.id.table_before_search, R.id.text_search_cancel,R.id.search_img_deltext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.table_before_search:
                // Hides the pre-search row and puts focus and the keyboard on editSearch.
                tableBeforeSearch.setVisibility(View.GONE);
                //显示键盘
                showKeyboard(editSearch);
                break;
            case R.id.text_search_cancel:
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                // Cancel brings the pre-search row back and reloads the current page without a
                // filter.
                searchStr = null;
                switchStatus();
                break;
            // Clears the filter like cancel does, but leaves the pre-search row hidden so the
            // search box stays in place.
            case R.id.search_img_deltext:
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = null;
                switchStatus();
                break;
                default:
                break;
            }
    }

    private void switchStatus() {
        // The current page decides which fragment is refreshed; any position other than 0 or 1
        // does nothing.
        int currentItem = vpCustomer.getCurrentItem();
        switch (currentItem) {
            case 0:
                //我的客户列表
                mineCustomerFragment.refreshData(searchStr);
                break;
            case 1:
                //转交客户列表
                changeCustomerFragment.refreshData(searchStr);
                break;
                default:
                    break;
        }
    }

    //客户列表标签头部
    private void initTabLayout() {
        // The bound of 2 must match the number of fragments added in initData.
        for (int i = 0; i < 2; i++) {
            tabCustomerUser.getTabAt(i).setCustomView(getCustom(i));
        }
        tabCustomerUser.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Changing page closes the search row, clears the text and reloads the new page without a
        // filter.
        vpCustomer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                searchStr = null;
                switchStatus();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }


    public View getCustom(int position) {
        // The tab layout is inflated with no parent; each tab gets its own copy.
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_redcount_mgs_tab_item, null);
        ImageView tabIcon = view.findViewById(R.id.tab_iv);
        TextView tabText =  view.findViewById(R.id.tab_tv);
        // Position 0 gets the "my customers" icon and label, and position 1 gets the "transferred
        // customers" ones. Any other position returns the view unchanged.
        switch (position) {
            case 0:
                tabIcon.setImageDrawable(getResources().getDrawable(R.drawable.my_production_selector));
                tabText.setText("我的客户");
                break;
            case 1:
                tabIcon.setImageDrawable(getResources().getDrawable(R.drawable.other_production_selector));
                tabText.setText("转交客户");
                break;
                default:
                    break;
        }
        return view;
    }

}
