/*
 * Hosts the score item template screen: a title bar, a search box, and four tabbed pages in a
 * ViewPager, the first holding the full list and the others one category each. The search box
 * keeps searchStr, and switchFragment passes it to whichever page is current, so only that page
 * re-queries. Switching pages clears the search text and reloads the new page. Creating a template
 * opens the item activity with request code 8, and a result of 6 reloads the current page with the
 * current search. The fragment has no presenter of its own.
 */
package com.mivara.app.part_cz.cz_composite_score.group.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_composite_score.group.activity.MsModleItemActivity;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_salary.adapter.PersonWagesAdapter;
import com.mivara.app.yiqi.base.BasePersenter;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;

public class MSModleHomeFragment extends BaseFragment {


    @BindView(R.id.tab_customer)
    TabLayout tabCustomer;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.vp_customer)
    ViewPager vpModle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.managerActionBarText)
    View rlMng;
    @BindView(R.id.feedBackActionBarText)
    View rlCreateModle;

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;

    /**
     * Page fragments kept so switchFragment can call the current one directly; their order matches
     * tab indexes 0 to 3.
     */
    private AllMsModleFragment allMsModleFragment;
    private MannerMsModleFragment tdModleFragment;
    private PowerMsModleFragment nlModleFragment;
    private TargetMsModleFragment zbModleFragment;
    /**
     * Current search text, null when cleared or blank; it is set before switchFragment is called.
     */
    private String searchStr;

    @Override
    public int getLayout() {
        return R.layout.activity_mix_socre_modle_home;
    }


    @Override
    public void initView() {
        tvTitle.setText("评分项模版");
        tvState.setText("新建模板");
        rlCreateModle.setVisibility(View.VISIBLE);
        isFullScreen(rlTitle);
        ArrayList<Fragment> list = new ArrayList<>();
        allMsModleFragment = new AllMsModleFragment();
        tdModleFragment = new MannerMsModleFragment();
        nlModleFragment = new PowerMsModleFragment();
        zbModleFragment = new TargetMsModleFragment();
        list.add(allMsModleFragment);
        list.add(tdModleFragment);
        list.add(nlModleFragment);
        list.add(zbModleFragment);
        PersonWagesAdapter adapter = new PersonWagesAdapter(getChildFragmentManager(), getContext(), list);
        vpModle.setAdapter(adapter);
        // A limit of 4 with four pages means no page is torn down when another is shown.
        vpModle.setOffscreenPageLimit(4);
        // Creates one tab per adapter page; initTabLayout depends on these four tabs existing.
        tabCustomer.setupWithViewPager(vpModle);
        initTabLayout();
        initListener();
        editSearch.setHint(R.string.txt_srpfx);
    }

    @Override
    protected void initData() {

    }


    protected void initListener() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeKeyboard();
                    // Blank input, after trimming, clears the search instead of searching for
                    // spaces.
                    String key = editSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(key)) {
                        searchStr = null;
                    } else {
                        searchStr = key;
                    }
                    switchFragment();
                    // Returning true consumes the search action; other IME actions fall through to
                    // default handling.
                    return true;
                }
                return false;
            }

        });
    }

    public void switchFragment() {
        switch (vpModle.getCurrentItem()) {
            case 0:
                allMsModleFragment.setSearchStr(searchStr);
                break;
            case 1:
                tdModleFragment.setSearchStr(searchStr);
                break;
            case 2:
                nlModleFragment.setSearchStr(searchStr);
                break;
            case 3:
                zbModleFragment.setSearchStr(searchStr);
                break;
        }
    }

    private void initTabLayout() {
        // The fixed count 4 matches the four pages added in initView; getTabAt returns null for an
        // index with no tab.
        for (int i = 0; i < 4; i++) {
            TabLayout.Tab tab_item = tabCustomer.getTabAt(i);
            tab_item.setCustomView(getCustomView(i));
            // Tab 0 is styled as selected here because the listener below is added after the loop
            // and does not fire for the tab that starts selected.
            if (i == 0) {
                tab_item.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                ((TextView) tab_item.getCustomView().findViewById(R.id.tab_tv)).setTextSize(17f);
            }
        }
        tabCustomer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selected tab uses the selected state at 17sp, and an unselected one goes back
                // to 15sp.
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
        vpModle.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Changing pages resets the search UI: the placeholder row returns, the text is
                // cleared, and the new page reloads with an empty search string.
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                searchStr = "";
                switchFragment();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public View getCustomView(int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_cz_invalid_tab_item, null);
        TextView tv = (TextView) view.findViewById(R.id.tab_tv);
        switch (position) {
            case 0:
                tv.setText("全部");
                break;
            case 1:
                tv.setText("态度类");
                break;
            case 2:
                tv.setText("能力类");
                break;
            case 3:
                tv.setText("指标类");
                break;
        }
        return view;
    }

    @OnClick({R.id.feedBackActionBarText, R.id.text_search_cancel, R.id.table_before_search, R.id.search_img_deltext, R.id.msgActionBarBoxBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel restores the placeholder row, clears the text, hides the keyboard and reloads
            // the current page without a filter.
            case R.id.text_search_cancel:
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = null;
                switchFragment();
                break;
            case R.id.table_before_search:
                // Tapping the placeholder hides it to reveal the search field and raises the
                // keyboard.
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard();
                break;
            case R.id.search_img_deltext:
                // The clear icon does the same as cancel but leaves the search field showing.
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = null;
                switchFragment();
                break;
            case R.id.feedBackActionBarText:
                // Request code 8 is checked in onActivityResult to reload after a new template is
                // saved.
                startActivityForResult(new Intent(getContext(), MsModleItemActivity.class), 8);
                break;
            case R.id.msgActionBarBoxBack:
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8 && resultCode == 6) {
            switchFragment();
        }
    }

    @Override
    public BasePersenter oncreatPersenter() {
        // No presenter is created; this screen makes no requests itself.
        return null;
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editSearch, 0);
    }

    private void closeKeyboard() {
        // peekDecorView returns null if the window has no decor view yet, and then there is
        // nothing to hide.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
