/*
 * Screen for choosing the scoring items of a composite score group from three tabs: attitude,
 * ability and indicator. Items already chosen arrive in the "selectModle" extra. They seed all
 * three fragments and the starting selection count, and the shared count stops the total at 10. A
 * search filters only the tab that is showing, and it is applied again whenever another page is
 * selected. On commit the selections from the three fragments are merged in tab order, their
 * selectState is reset to "0" and they are returned with result code 8.
 */
package com.mivara.app.part_cz.cz_composite_score.group.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.part_cz.cz_composite_score.group.fragment.MannerItemFragment;
import com.mivara.app.part_cz.cz_composite_score.group.fragment.PowerItemFragment;
import com.mivara.app.part_cz.cz_composite_score.group.fragment.TargetItemFragment;
import com.mivara.app.part_cz.cz_composite_score.group.net.iview.IAddSocreItemView;
import com.mivara.app.part_cz.cz_composite_score.group.net.present.AddSocreItemPersent;
import com.mivara.app.part_cz.cz_salary.adapter.PersonWagesAdapter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组 设置评分组 设置评分项
 */
public class AddScoreItemActivity extends MBaseActivity<IAddSocreItemView, AddSocreItemPersent> implements IAddSocreItemView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tab_item)
    TabLayout tabItem;
    @BindView(R.id.vp_item)
    ViewPager vpItem;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private PowerItemFragment nlItemFragment;
    private MannerItemFragment tdItemFragment;
    private TargetItemFragment zbItemFragment;
    /**
     * The current filter text; an empty string means no filter, and it is applied to whichever tab
     * is showing.
     */
    private String searchStr = "";
    /**
     * The number of items selected across all three tabs, pre-selected ones included; checkCount
     * keeps it at 10 or less.
     */
    private int selectCount = 0;//已选项个数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mix_socre_add_item;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tvTitle.setText("设定评分项");
        isFullScreen(rlTitle);
        // A missing extra becomes an empty list, so the count starts at 0 and the fragments start
        // with nothing selected.
        List<ModleItemVo> modleList = (List<ModleItemVo>) getIntent().getSerializableExtra("selectModle");
        if (modleList == null) modleList = new ArrayList<>();
        selectCount = modleList.size();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // The same list goes to all three fragments.
        tdItemFragment = MannerItemFragment.newInstance((ArrayList<ModleItemVo>) modleList);
        nlItemFragment = PowerItemFragment.newInstance((ArrayList<ModleItemVo>) modleList);
        zbItemFragment = TargetItemFragment.newInstance((ArrayList<ModleItemVo>) modleList);
        fragmentList.add(tdItemFragment);
        fragmentList.add(nlItemFragment);
        fragmentList.add(zbItemFragment);

        PersonWagesAdapter wagesAdapter = new PersonWagesAdapter(getSupportFragmentManager(), this, fragmentList);
        vpItem.setAdapter(wagesAdapter);
        // A limit of 3 with three pages keeps every page alive, so switching tabs does not lose
        // selections and commit can read all of them.
        vpItem.setOffscreenPageLimit(3);
        tabItem.setupWithViewPager(vpItem);
        initTabLayout();
        editSearch.setHint(R.string.txt_srpfx);

    }

    private void updateFragment() {
        // Positions 0 to 2 follow the order the fragments were added, so this order must change
        // with fragmentList.
        switch (vpItem.getCurrentItem()) {
            case 0:
                tdItemFragment.setSearchStr(searchStr);
                break;
            case 1:
                nlItemFragment.setSearchStr(searchStr);
                break;
            case 2:
                zbItemFragment.setSearchStr(searchStr);
                break;
        }
    }


    @Override
    protected void initListener() {
        // All three tabs share one counter, so the limit of 10 holds across tabs and not per tab.
        tdItemFragment.setSelectListener(this::checkCount);
        nlItemFragment.setSelectListener(this::checkCount);
        zbItemFragment.setSelectListener(this::checkCount);
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled; any other action returns false and
            // gets the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                String trim = editSearch.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    searchStr = "";
                } else {
                    searchStr = trim;
                }
                updateFragment();
                return true;
            }
            return false;
        });
    }

    /**
     * Adds one on select and takes one away on deselect. If the total would pass 10 the increment
     * is undone and false refuses the selection. For example, at 10 a new select goes to 11, falls
     * back to 10 and returns false.
     */
    private boolean checkCount(boolean isSelect) {
        if (isSelect) {
            selectCount++;
        } else {
            selectCount--;
        }
        if (selectCount > 10) {
            selectCount--;
            return false;
        }
        return true;
    }

    @Override
    protected AddSocreItemPersent oncreatPersenter() {
        return new AddSocreItemPersent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.search_img_deltext, R.id.ll_commit, R.id.table_before_search, R.id.text_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.ll_commit:
                commitSelectModle();
                break;
            case R.id.text_search_cancel:
                // Cancel shows the search placeholder row again, clears the text and filter, and
                // refreshes only the current tab.
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = "";
                updateFragment();
                break;
            case R.id.table_before_search:
                // Tapping the placeholder row hides it and opens the keyboard on the search field.
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            case R.id.search_img_deltext:
                // Clearing the field also drops the filter at once instead of waiting for a new
                // search action.
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = "";
                updateFragment();
                break;
        }
    }

    private void commitSelectModle() {
        List<ModleItemVo> tdList = tdItemFragment.getSelectModle();
        // The merged list keeps tab order: attitude items first, then ability, then indicator.
        ArrayList<ModleItemVo> allList = new ArrayList<>(tdList);
        allList.addAll(nlItemFragment.getSelectModle());
        allList.addAll(zbItemFragment.getSelectModle());

        // Committing with nothing selected in any tab only shows a warning and stays on the
        // screen.
        if (allList.size() == 0) {
            showWarning("请选择评分项", 1);
        } else {
            showCommitDialog(allList);
        }
    }

    private void showCommitDialog(ArrayList<ModleItemVo> allList) {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setTitle("提示");
        alertDialog.setTextGravity(Gravity.LEFT);
        alertDialog.setMessage("确认选择此" + allList.size() + "个评分项作为该综合评分组的评分项吗？");
        alertDialog.setPositiveButton("确定", true, v -> {
            alertDialog.dismiss();
            Intent intent = new Intent();
            // Every returned item has its selectState reset to "0" before going back with result
            // code 8.
            for (ModleItemVo itemVo : allList) {
                itemVo.setSelectState("0");
            }
            intent.putExtra("selectModle", allList);
            setResult(8, intent);
            finish();
        });
        alertDialog.setNegativeButton("取消", true, v -> {
            alertDialog.dismiss();
        });
        alertDialog.show();
    }

    /**
     * 初始化tablayout
     */
    private void initTabLayout() {
        // Gives each of the three tabs a custom view. The first tab starts selected at 17sp, and
        // the others keep the layout's default size until they are unselected at 15sp.
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tabAt = tabItem.getTabAt(i);
            tabAt.setCustomView(getCustomView(i));
            if (i == 0) {
                tabAt.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                TextView tv = tabAt.getCustomView().findViewById(R.id.tab_tv);
                tv.setTextSize(17);
            }
        }
        tabItem.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);

                TextView tv = tab.getCustomView().findViewById(R.id.tab_tv);
                tv.setTextSize(17);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(false);
                TextView tv = tab.getCustomView().findViewById(R.id.tab_tv);
                tv.setTextSize(15);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Changing page shows the placeholder row again and applies the current search text to the
        // page now in view.
        vpItem.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tableBeforeSearch.setVisibility(View.VISIBLE);
                updateFragment();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Inflates a tab view and sets its label by position; a position outside 0 to 2 keeps the
     * layout's default text.
     */
    public View getCustomView(int position) {
        View customView = LayoutInflater.from(this).inflate(R.layout.adapter_cz_invalid_tab_item, null);
        TextView itemTitle = customView.findViewById(R.id.tab_tv);
        switch (position) {
            case 0:
                itemTitle.setText("态度类");
                break;
            case 1:
                itemTitle.setText("能力类");
                break;
            case 2:
                itemTitle.setText("指标类");
                break;
        }
        return customView;
    }


    @Override
    public void addScoreItemSuccess() {
        // Only clears the loading view; the selection result goes back to the caller through
        // showCommitDialog and not through this callback.
        dismissLoading();
    }

    @Override
    public void getNetResultCode(int codeString, String result) {
        // Clears the loading view, then hands the code and message to the shared error handler.
        dismissLoading();
        getNetErrorCode(codeString, result);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }
}
