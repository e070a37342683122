/*
 * Drives a customer management screen that combines a four-page ViewPager of customer list
 * fragments with two tab rows and a search box. The top TabLayout follows the pager; the second
 * row has three tabs whose position becomes a filter code "0", "1" or "2" kept in tab. Submitting
 * or clearing a search, changing page, choosing a filter tab and returning from the assignment
 * screen all go through switchStatus. switchStatus passes the keyword and the filter code to
 * refreshData on the fragment of the visible page only. The fragments exist only after initData,
 * and switchStatus uses them directly.
 */
package com.mivara.app.part_oa.oa_customer_mng.activity;

import android.content.Intent;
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
import com.mivara.app.part_oa.oa_customer_mng.fragment.AllCustomerFragment;
import com.mivara.app.part_oa.oa_customer_mng.fragment.AllotCustomerFragment;
import com.mivara.app.part_oa.oa_customer_mng.fragment.ReAllotCustomerFragment;
import com.mivara.app.part_oa.oa_customer_mng.fragment.WaitCustomerFragment;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;

/**
 * 描述:  客户管理首页
 */
public class CustomerMngHomeActivity extends MBaseActivity {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.tab_customer)
    TabLayout tabCustomer;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.tab_customer_user)
    TabLayout tabCustomerUser;
    @BindView(R.id.vp_customer)
    ViewPager vpCustomer;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Typed as a plain View; initView makes it visible, and a click on it opens
     * CustomerAllotMngActivity.
     */
    @BindView(R.id.managerActionBarText)
    View rlMng;

    /**
     * One instance per page, kept so switchStatus can call refreshData directly; each must sit at
     * the pager index that switchStatus maps to it.
     */
    private AllCustomerFragment allCustomerFragment;
    private WaitCustomerFragment waitCustomerFragment;
    private ReAllotCustomerFragment reAllotCustomerFragment;
    private AllotCustomerFragment allotCustomerFragment;

    /**
     * Null means no keyword. It is never set to an empty string, because blank input is turned
     * into null.
     */
    private String searchStr;
    /**
     * Filter code from the second tab row; starts at "0" to match its first tab, and survives page
     * changes and searches.
     */
    private String tab = "0";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_mng_home;
    }

    @Override
    protected BasePersenter oncreatPersenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_zckh);
        rlMng.setVisibility(View.VISIBLE);
        editSearch.setHint(R.string.warning_ssgjz);
    }

    @Override
    protected void initListener() {
        // Only the IME search action is handled; returning false for any other action leaves it to
        // the default handling.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                String search = editSearch.getText().toString().trim();
                // For example, input "  abc " is trimmed to "abc" and kept, while "   " trims to
                // empty and sets searchStr to null.
                if (TextUtils.isEmpty(search))
                    searchStr = null;
                else
                    searchStr = search;
                switchStatus(tab);
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {

        // Insertion order fixes the pager index: 0 all, 1 waiting, 2 allotted, 3 re-allotted,
        // matching the cases in switchStatus.
        ArrayList<Fragment> fragments = new ArrayList<>();

        allCustomerFragment = new AllCustomerFragment();
        waitCustomerFragment = new WaitCustomerFragment();
        allotCustomerFragment = new AllotCustomerFragment();
        reAllotCustomerFragment = new ReAllotCustomerFragment();
        fragments.add(allCustomerFragment);
        fragments.add(waitCustomerFragment);
        fragments.add(allotCustomerFragment);
        fragments.add(reAllotCustomerFragment);
        PersonWagesAdapter adapter = new PersonWagesAdapter(getSupportFragmentManager(),CustomerMngHomeActivity.this,fragments);
        vpCustomer.setAdapter(adapter);
        // A limit of 4 with four pages keeps every page attached instead of letting the pager drop
        // distant ones.
        vpCustomer.setOffscreenPageLimit(4);
        // Creates the top tabs from the adapter, so this must run before initTabLayout reads tabs
        // 0 to 3 of tabCustomer.
        tabCustomer.setupWithViewPager(vpCustomer);

        initTabLayout();
    }

    /**
     * All six ids land here; the binding class attaches one listener per view that calls this
     * method.
     */
    @OnClick({R.id.text_search_cancel, R.id.table_before_search, R.id.managerActionBarText, R.id.msgActionBarBoxBack, R.id.search_img_deltext,R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.managerActionBarText:
                startActivity(new Intent(this,CustomerAllotMngActivity.class));
                break;
            case R.id.table_before_search:
                // Hiding the placeholder row reveals the search box, which then gets focus and the
                // keyboard.
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            case R.id.text_search_cancel:
                //取消"搜索"
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                //关闭键盘显示
                closeKeyboard();
                //重置搜索值
                searchStr = null;
                // Refreshes the visible page with a null keyword, so the list drops its search
                // filter but keeps the current filter code.
                switchStatus(tab);
                break;
            case R.id.search_img_deltext:
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                //关闭键盘显示
                closeKeyboard();
                //重置搜索值
                searchStr = null;
                switchStatus(tab);
                break;
            case R.id.iv_add:
                //跳转分配客户
                startActivityForResult(new Intent(this,CustomerAllotActivity.class),8);
                break;
        }
    }

    /**
     * Stores the filter code, then refreshes only the fragment of the current page; other pages
     * stay as they were. Example: on page 2 with filter tab 1 selected, this calls
     * allotCustomerFragment.refreshData(searchStr, "1"). A page index outside 0 to 3 refreshes
     * nothing.
     */
    private void switchStatus(String position) {
        tab = position;
        int currentItem = vpCustomer.getCurrentItem();
        switch (currentItem) {
            case 0://全部
                allCustomerFragment.refreshData(searchStr, position);
                break;
            case 1://待分配
                waitCustomerFragment.refreshData(searchStr, position);

                break;
            case 2://已分配
                allotCustomerFragment.refreshData(searchStr, position);

                break;
            case 3://再分配
                reAllotCustomerFragment.refreshData(searchStr, position);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //分配客户返回后刷新
        if(requestCode == 8 && resultCode == 5){
            switchStatus(tab);
        }
    }

    private void initTabLayout() {
        // These three tabs are added by hand and not from an adapter, so the loop bound of 3 below
        // must match the count added here.
        tabCustomerUser.addTab(tabCustomerUser.newTab());
        tabCustomerUser.addTab(tabCustomerUser.newTab());
        tabCustomerUser.addTab(tabCustomerUser.newTab());
        for (int i = 0; i < 3; i++) {
            tabCustomerUser.getTabAt(i).setCustomView(getCustom(i));
        }

        tabCustomerUser.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Position 0 maps to "0", 1 to "1", and any other position to "2".
                if (position == 0) {
                    switchStatus("0");
                } else if (position == 1) {
                    switchStatus("1");
                } else {
                    switchStatus("2");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the filter tab that is already selected does not refresh.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // getTabAt returns null past the tabs created by setupWithViewPager, so this loop needs
        // exactly four pager pages.
        for (int i = 0; i < 4; i++) {
            TabLayout.Tab tab = tabCustomer.getTabAt(i);
            tab.setCustomView(getCustomView(i));
            // The first tab is styled by hand because the selection listener is added after the
            // initial selection was made.
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_tv)).setTextSize(17);
            }
        }

        tabCustomer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected tabs use 17 sp text and unselected ones 15 sp, so the two callbacks
                // must stay in step.
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                ((TextView)tab.getCustomView().findViewById(R.id.tab_tv)).setTextSize(17);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(false);
                ((TextView)tab.getCustomView().findViewById(R.id.tab_tv)).setTextSize(15);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Any page change ends a search: the placeholder row comes back, the text and keyword are
        // cleared, and the new page is refreshed with the current filter code.
        vpCustomer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                //跳转不同页面就取消searching状态
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                searchStr = null;
                switchStatus(tab);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Builds the custom view for one filter tab; a position outside 0 to 2 returns the inflated
     * layout with no icon or text set.
     */
    public View getCustom(int position) {

        // A null parent is passed, so layout params set on the layout's root are not applied.
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_redcount_mgs_tab_item,null);
        ImageView tabIv = view.findViewById(R.id.tab_iv);
        TextView tabTv = view.findViewById(R.id.tab_tv);
        switch (position){
            case 0:
                tabIv.setImageDrawable(getResources().getDrawable(R.drawable.all_production_selector));
                tabTv.setText("全部");
                break;
            case 1:
                tabIv.setImageDrawable(getResources().getDrawable(R.drawable.my_production_selector));
                tabTv.setText("我的");
                break;
            case 2:
                tabIv.setImageDrawable(getResources().getDrawable(R.drawable.other_production_selector));
                tabTv.setText("他的");
                break;
        }

        return view;
    }

    /**
     * Builds the custom view for one status tab; the tab_tv text view it fills is the one the
     * selection listeners restyle.
     */
    public View getCustomView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_cz_invalid_tab_item, null);
        TextView tabTv = (TextView) view.findViewById(R.id.tab_tv);
        switch (position) {
            case 0:
                tabTv.setText("全部");
                break;
            case 1:
                tabTv.setText("待分配");
                break;
            case 2:
                tabTv.setText("已分配");
                break;
            case 3:
                tabTv.setText("再分配");
                break;
        }

        return view;
    }
}
