/*
 * Hosts a two-page tab screen: page 0 shows PersonalDutyFragment and page 1 shows
 * CzInvalidFragment, inside a NoScrollerViewpager tied to a TabLayout. One search box sends its
 * trimmed text to whichever of two ISearchByConditaion listeners matches the current page; those
 * listeners are set through the two public setters. initData asks the presenter for module
 * permissions, and getMkPermission then chooses between a single add button and an expandable add
 * menu. Each onResume requests a message count, and the result fills the badge on the second tab.
 * The add flows start other activities with request codes 5 and 6, and onActivityResult reloads
 * the matching fragment when result code 5 comes back.
 */
package com.mivara.app.part_cz.cz_invalid.activity;

import android.content.Intent;
import android.text.TextUtils;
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

import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.part_cz.cz_invalid.adapter.CzQueryTabAdapter;
import com.mivara.app.part_cz.cz_invalid.fragment.CzInvalidFragment;
import com.mivara.app.part_cz.cz_invalid.fragment.PersonalDutyFragment;
import com.mivara.app.part_cz.cz_invalid.net.iview.ICzInvalidHomeView;
import com.mivara.app.part_oa.oa_schedule.view.ExpandableItem;
import com.mivara.app.part_oa.oa_schedule.view.ExpandableSelectorListener;
import com.mivara.app.part_oa.oa_task_execute.net.present.CzInvalideMsgPresent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.entity.AppPermissionMk;
import com.mivara.app.yiqi.entity.CzInvalidCheckData;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.ExpandableSelector;
import com.mivara.app.yiqi.view.TimePickerDialog;
import com.mivara.app.yiqi.widgets.NoScrollerViewpager;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CzInvalidHomeActivity extends MBaseActivity<ICzInvalidHomeView, CzInvalideMsgPresent> implements ICzInvalidHomeView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;

    @BindView(R.id.msgActionBarBoxFilter)
    RelativeLayout msgActionBarBoxFilter;
    @BindView(R.id.table_before_search)
    public TableRow tableBeforeSearch;
    @BindView(R.id.vp_cz)
    NoScrollerViewpager vpCz;
    @BindView(R.id.tab_cz)
    TabLayout tabCz;

    @BindView(R.id.edit_search)
    public EditText editSearch;
    private PersonalDutyFragment czQueryFragment;
    private CzInvalidFragment czInvalidFragment;
    /**
     * Year-month string passed to the invalid-list fragment; the date picker replaces it with
     * TimeUtil.getYearMonth of the chosen date.
     */
    String month = YqDateUtil.currentTimeMonth();
    /**
     * Set here with getMERGE_YM_8 and rewritten together with month in the date picker callback.
     */
    String monthStr = TimeUtil.getMERGE_YM_8(new Date());
    /**
     * Count badge in the second tab's custom view; it stays null until initView builds the tabs,
     * which is why getNetInfo checks it.
     */
    private TextView tvUnSetCount;
    /**
     * Last count text received in getNetInfo, kept so initView can apply it if the count arrived
     * first.
     */
    private String unReadNumber;
    /**
     * Created on the first filter click and reused afterwards, so its listener is attached only
     * once.
     */
    private TimePickerDialog timedialog;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.rl_title)
    RelativeLayout rlRoot;
    @BindView(R.id.iv_expand)
    ExpandableSelector ivExpand;
    @BindView(R.id.bg_close)
    View bgClose;

    /**
     * Add permissions from getMkPermission; both stay false until that reply arrives, so an
     * img_add click before then does nothing.
     */
    private boolean baoganAdd, wuxiaoAdd;
    /**
     * Request body built once with type "1" and sent again on every resume.
     */
    private MessageCount messageCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cz_invalid_home;
    }

    @Override
    protected void initView() {
        isFullScreen(rlRoot);
        tvTitle.setText("包干产值");
        msgActionBarBoxFilter.setVisibility(View.VISIBLE);

        // The order of this list fixes the page indexes 0 and 1 that search routing,
        // onPageSelected and onActivityResult all rely on.
        czQueryFragment = PersonalDutyFragment.newInstance();
        czInvalidFragment = CzInvalidFragment.newInstance();
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(czQueryFragment);
        fragments.add(czInvalidFragment);

        CzQueryTabAdapter czQueryTabAdapter = new CzQueryTabAdapter(getSupportFragmentManager(), this, fragments);
        vpCz.setAdapter(czQueryTabAdapter);
        tabCz.setupWithViewPager(vpCz);

        // The bound 2 matches the two fragments; after setupWithViewPager each page has a tab
        // whose default view is replaced by the adapter's custom view.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tabAt = tabCz.getTabAt(i);
            View customView = czQueryTabAdapter.getCustomView(i);
            tabAt.setCustomView(customView);
            // Page 0 is shown first, so its icon and text start in the selected state.
            if (i == 0) {
                tabAt.getCustomView().findViewById(R.id.tab_iv).setSelected(true);
                tabAt.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
            } else {
                tvUnSetCount = customView.findViewById(R.id.tv_count);
                // A count of "0" hides the badge but keeps its space (INVISIBLE); an empty or
                // unset count leaves the badge as laid out.
                if (!TextUtils.isEmpty(unReadNumber)) {
                    if (unReadNumber.equals("0")) {
                        tvUnSetCount.setVisibility(View.INVISIBLE);
                    } else {
                        tvUnSetCount.setVisibility(View.VISIBLE);
                        tvUnSetCount.setText(unReadNumber);
                    }
                }
            }

        }

        editSearch.setHint(R.string.performance_state_search);
        // The filter was shown above, but page 0 is the starting page and onPageSelected shows the
        // filter only on page 1, so it starts hidden.
        msgActionBarBoxFilter.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void initListener() {

        // Only the IME search action is handled, and it is consumed (true) whichever page is
        // current; other actions return false so default handling still runs.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                String searchContent = editSearch.getText().toString().trim();
                int currentItem = vpCz.getCurrentItem();
                if (currentItem == 0) {
                    if (queryDutyListener != null) {
                        queryDutyListener.searByCondition(searchContent);
                        return true;
                    }
                }
                if (currentItem == 1) {
                    if (invalidSearchListener != null) {
                        invalidSearchListener.searByCondition(searchContent);
                    }
                }
                return true;
            }
            return false;
        });

        vpCz.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The title and the month filter follow the page: the filter appears only on the
                // invalid page, where the picked month is used.
                tvTitle.setText(position == 0 ? "包干产值" : "无效包干产值");
                msgActionBarBoxFilter.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                // Page 0 reloads through its listener with an empty condition, and page 1 reloads
                // through refreshData, so a page never keeps results filtered on another page.
                if (position == 0) {
                    if (queryDutyListener != null) {
                        queryDutyListener.searByCondition("");
                    }
                } else {
                    //重新查询数据
                    if (czInvalidFragment != null) {
                        czInvalidFragment.refreshData();
                    }
                }
                // A hidden search row means search mode is open; switching pages closes it and
                // clears the typed text.
                if (tableBeforeSearch.getVisibility() != View.VISIBLE) {
                    tableBeforeSearch.setVisibility(View.VISIBLE);
                    editSearch.setText("");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        // The permission reply comes back through getMkPermission.
        map.put("menuname", "jx_bgcz");
        persenter.queryMkPermisstion(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches need result code 5: request 5 comes from PersonalDutyActivity and reloads
        // the duty list, and request 6 comes from CzInvalidActivity and reloads the invalid list.
        if (requestCode == 5 && resultCode == 5) {
            if (czQueryFragment != null) {
                czQueryFragment.queryCzDuty(true);
            }
        } else if (requestCode == 6 && resultCode == 5) {
            //重新查询数据
            if (czInvalidFragment != null) {
                czInvalidFragment.refreshData();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (messageCount == null) {
            messageCount = new MessageCount();
            messageCount.setType("1");
        }
        // Asked on every resume, so the badge also updates after returning from a child screen.
        persenter.requestMessageCount(messageCount);
    }

    @Override
    protected CzInvalideMsgPresent oncreatPersenter() {
        return new CzInvalideMsgPresent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.text_search_cancel, R.id.table_before_search, R.id.search_img_deltext, R.id.modulesActionBarText, R.id.img_add, R.id.msgActionBarBoxFilter, R.id.bg_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.text_search_cancel:
                // Cancel leaves search mode: it shows the placeholder row again, clears any text,
                // closes the keyboard and reloads the current page with an empty condition.
                tableBeforeSearch.setVisibility(View.VISIBLE);
                //清除数据
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                int currentItem = vpCz.getCurrentItem();
                if (currentItem == 0) {
                    if (queryDutyListener != null) {
                        queryDutyListener.searByCondition("");
                    }
                }
                if (currentItem == 1) {
                    if (invalidSearchListener != null) {
                        invalidSearchListener.searByCondition("");
                    }
                }
                break;
            case R.id.table_before_search:
                // Tapping the placeholder row hides it to reveal the edit field and opens the
                // keyboard.
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            case R.id.search_img_deltext:
                // Clears like cancel but leaves the placeholder hidden, so the user stays in
                // search mode.
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                int location = vpCz.getCurrentItem();
                if (location == 0) {
                    if (queryDutyListener != null) {
                        queryDutyListener.searByCondition("");
                    }
                }
                if (location == 1) {
                    if (invalidSearchListener != null) {
                        invalidSearchListener.searByCondition("");
                    }
                }
                break;
            case R.id.modulesActionBarText:
                startActivity(new Intent(this, CzDutyPowerActivity.class));
                break;
            case R.id.img_add:
                // img_add is visible only when exactly one flag is true (see getMkPermission); a
                // true baoganAdd opens PersonalDutyActivity in add mode, and otherwise toCheck
                // runs and its reply comes to getCzInvalidCheckData.
                if (baoganAdd) {
                    Intent intent = new Intent(this, PersonalDutyActivity.class);
                    intent.putExtra("add", true);
                    startActivityForResult(intent, 5);
                } else if (wuxiaoAdd) {
                    HashMap<String, String> map = new HashMap<>();
                    persenter.toCheck(map);
                }
                break;
            case R.id.msgActionBarBoxFilter:
                showMonthTimeDialog();
                break;
            case R.id.bg_close:
                // bg_close is the backdrop shown while the add menu is open, so a tap outside the
                // menu folds it up.
                ivExpand.collapse();
                break;
        }
    }

    private void showMonthTimeDialog() {
        if (timedialog == null) {
            timedialog = new TimePickerDialog(this);
            timedialog.setOnDatePicListener(date -> {
                Date dateNew = new Date();
                // A date later than now only shows a toast, and month is left as it was; an
                // earlier date updates month and the fragment's current date.
                if (date.getTime() > dateNew.getTime()) {
                    showToast(R.string.txt_xzridydqrr);
                } else {
                    monthStr = TimeUtil.getMERGE_YM_8(date);
                    month = TimeUtil.getYearMonth(date);
                    //重新设置时间和数据
                    if (czInvalidFragment != null) {
                        czInvalidFragment.setCurDate(month);
                    }
                }
            });
        }
        timedialog.show();
    }

    @Override
    public void getNetError(String errorMsg) {

    }

    @Override
    public void getNetResultCode(int code, String err) {

    }

    /**
     * Pages receive search text through this callback; an empty string means clear the search.
     */
    public interface ISearchByConditaion {
        void searByCondition(String condition);
    }

    private ISearchByConditaion queryDutyListener;

    public void setQueryDutyListener(ISearchByConditaion iSearchByConditaion) {
        this.queryDutyListener = iSearchByConditaion;
    }

    private ISearchByConditaion invalidSearchListener;

    public void setInvalidSearchListener(ISearchByConditaion invalidSearchListener) {
        this.invalidSearchListener = invalidSearchListener;
    }

    @Override
    public void getNetInfo(MessageCount modle) {
        // Concatenating with "" turns the count into text whatever its type; the value is also
        // stored so initView can show it if the tabs are built later.
        String czWuxiao = "" + modle.getCzWuxiao();
        unReadNumber = czWuxiao;
        if (!TextUtils.isEmpty(czWuxiao)) {
            if (czWuxiao.equals("0")) {
                if (tvUnSetCount != null) {
                    tvUnSetCount.setVisibility(View.INVISIBLE);
                }
            } else {
                if (tvUnSetCount != null) {
                    tvUnSetCount.setVisibility(View.VISIBLE);
                    tvUnSetCount.setText(czWuxiao);
                }
            }
        }
    }

    @Override
    public void getMkPermission(AppPermissionMk appPermissionMk) {
        baoganAdd = appPermissionMk.isBaogan_add();
        wuxiaoAdd = appPermissionMk.isWuxiao_add();
        //设置条目是添加展示分类 还是展示审核
        if (czQueryFragment != null) {
            // The duty fragment needs baoganAdd as well as the add button, because it changes what
            // its items show.
            czQueryFragment.setBgAddPower(baoganAdd);
        }

        // With both permissions the single button is swapped for an expandable menu, where item 0
        // is the toggle itself and items 1 and 2 are the entries.
        if (baoganAdd && wuxiaoAdd) {
            imgAdd.setVisibility(View.GONE);
            ivExpand.setVisibility(View.VISIBLE);
            List<ExpandableItem> items = new ArrayList<>();
            items.add(new ExpandableItem(R.drawable.menu_add, ""));
            items.add(new ExpandableItem(R.drawable.icon_baogan, "包干产值"));
            items.add(new ExpandableItem(R.drawable.icon_allot_wx, "无效产值"));
            ivExpand.showExpandableItems(items);
            // Index 0 opens PersonalDutyActivity with request 5, and index 2 runs the check that
            // may lead to request 6; after every click the menu folds up 500 ms later.
            ivExpand.setOnExpandableItemClickListener((index, expandableItem) -> {
                if (index == 0) {
                    Intent intent = new Intent(this, PersonalDutyActivity.class);
                    intent.putExtra("add", true);
                    startActivityForResult(intent, 5);
                } else if (index == 2) {
                    HashMap<String, String> map = new HashMap<>();
                    persenter.toCheck(map);
                }
                ivExpand.postDelayed(() -> ivExpand.collapse(), 500);
            });

            // These are two looks for item 0: transparent while expanded and menu_add while
            // collapsed. onExpand and onCollapse swap between them and show or hide the bgClose
            // backdrop.
            ExpandableItem ollapseItem = new ExpandableItem(R.drawable.menu_add, "");
            ExpandableItem expandItem = new ExpandableItem(R.color.transparent, "");

            ivExpand.setExpandableSelectorListener(new ExpandableSelectorListener() {
                @Override
                public void onExpand() {
                    bgClose.setVisibility(View.VISIBLE);
                    ivExpand.updateExpandableItem(0, expandItem);
                }

                @Override
                public void onExpanded() {

                }

                @Override
                public void onCollapse() {
                    bgClose.setVisibility(View.GONE);
                    ivExpand.updateExpandableItem(0, ollapseItem);

                }

                @Override
                public void onCollapsed() {

                }
            });

        } else if (baoganAdd || wuxiaoAdd) {
            ivExpand.setVisibility(View.GONE);
            imgAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getCzInvalidCheckData(CzInvalidCheckData czInvalidCheckData) {
        // A positive total opens CzInvalidActivity in create mode with request 6; otherwise a
        // warning explains that no personal data exists yet to act on.
        if (czInvalidCheckData.getTotal() > 0) {
            Intent intent = new Intent(this, CzInvalidActivity.class);
            intent.putExtra("isCreate", true);
            startActivityForResult(intent, 6);

        } else {
            showWarning("暂时还没有个人包干产值数据，无法下达无效包干产值，请为相关人员设定包干产值后再下达无效包干产值", 1);
        }
    }
}
