/*
 * Hosts a search bar above a three-tab pager of IntroductTypeFragment lists, and passes the
 * current search text to whichever page is showing. initView builds the three pages, the pager and
 * the styled tabs, and initData wires the keyboard's search action. The query is kept in
 * searchStr. updateFragmentData hands it to the visible page's refreshDataByCondition when a
 * search is submitted, cleared or cancelled, and when the page changes. The count of three appears
 * in both initView loops and in getCustomView's labels.
 */
package com.mivara.app.vip_voucher.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;

/**
 *各类推荐列表的容器
 */
public class IntroductionFrament extends BaseFragment {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.tab_intorduct)
    TabLayout tabIntorduct;
    @BindView(R.id.vp_introduct)
    ViewPager vpIntroduct;
    /**
     * Holds the three pages in tab order. updateFragmentData indexes it by the pager's current
     * item, so initView must fill it before any search or page change.
     */
    private ArrayList<Fragment> listFragment;
    /**
     * An empty string means no filter, and the value carries over when switching pages.
     */
    private String searchStr = "";

    @Override
    public int getLayout() {
        return R.layout.fragment_voucher_intorduction;
    }

    @Override
    public BasePersenter oncreatPersenter() {
        return null;
    }

    @Override
    protected void initData() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed by returning true. Other actions
                // return false so the editor keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    closeKeyboard();
                    // Input is trimmed, so "  abc " searches for "abc" and whitespace-only input
                    // resets the filter to "".
                    String ss = editSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(ss)) {
                        searchStr = "";
                    } else {
                        searchStr = ss;
                    }

                    updateFragmentData();

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 执行当前fragment中的数据查询
     */
    private void updateFragmentData() {
        ((IntroductTypeFragment) listFragment.get(vpIntroduct.getCurrentItem())).refreshDataByCondition(searchStr);
    }

    @Override
    public void initView() {
        // Both values are read once here and passed unchanged to every page.
        String employeeId = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        String enterpriseName=DbManager.getInstance().getEnterpriseInfo(true).getEnterprisename();
        listFragment = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // The loop index gives the pages the types "0", "1" and "2", matching tab positions 0
            // to 2 labelled in getCustomView.
            IntroductTypeFragment introductTypeFragment = IntroductTypeFragment.newInstance(i + "", employeeId,false,enterpriseName);
            listFragment.add(introductTypeFragment);
        }

        MFragmentPagerAdapter mFragmentPagerAdapter = new MFragmentPagerAdapter(getChildFragmentManager(), getContext(), listFragment);
        vpIntroduct.setAdapter(mFragmentPagerAdapter);
        // With only three pages, a limit of 3 keeps every page retained once created, so switching
        // tabs does not tear down the other lists.
        vpIntroduct.setOffscreenPageLimit(3);
        // setupWithViewPager creates the tabs from the adapter, so the custom views below can only
        // be set after this call.
        tabIntorduct.setupWithViewPager(vpIntroduct);

        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tabAt = tabIntorduct.getTabAt(i);
            tabAt.setCustomView(getCustomView(i));
            // The selection listener is added after setup, so it does not fire for the initially
            // selected first tab, and that tab is styled by hand here.
            if (i == 0) {
                tabAt.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                ((TextView) tabAt.getCustomView().findViewById(R.id.tab_tv)).setTextSize(17);
            }
        }
        tabIntorduct.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selected tab gets the selected state and text size 17. An unselected one goes
                // back to 15, so only one tab is highlighted.
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_tv)).setTextSize(17);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(false);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_tv)).setTextSize(15);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        vpIntroduct.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The newly shown page is re-queried with the current searchStr, so a filter typed
                // on one tab also applies to the next.
                updateFragmentData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.search_img_deltext, R.id.table_before_search, R.id.text_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_img_deltext:
                // setText is skipped when the field is already blank.
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = "";
                updateFragmentData();
                break;
            // Hides the row shown before searching and asks the input method to open the keyboard
            // on editSearch.
            case R.id.table_before_search://搜索
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            case R.id.text_search_cancel://取消
                // Cancel restores that row. It then clears the text and the filter and reloads the
                // current page unfiltered, the same as the clear icon.
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = "";
                updateFragmentData();
                break;
        }
    }

    public View getCustomView(int position) {
        // Inflated without a parent, so each call makes a fresh tab view. Positions outside 0 to 2
        // keep the layout's own text.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_tab_item_wrap_content, null);
        TextView textView = view.findViewById(R.id.tab_tv);
        switch (position) {
            case 0:
                textView.setText("全部推荐");
                break;
            case 1:
                textView.setText("我的推荐");
                break;
            case 2:
                textView.setText("团队推荐");
                break;
        }

        return view;
    }

    //显示软键盘  （就是弹出键盘）
    public void showKeyboard(EditText et_search) {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags of 0 request the keyboard with no extra show options.
        imm.showSoftInput(et_search, 0);
    }

    //隐藏软键盘
    public void closeKeyboard() {
        // peekDecorView returns null when the window has no decor view yet, and then there is
        // nothing to hide.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding is keyed to the window token rather than to one view.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
