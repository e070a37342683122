/*
 * Hosts two project-list fragments in a tab pager and keeps one shared set of list filters: kind,
 * state, keyword, sort, date range, employee and target. Whenever a filter changes, only the
 * fragment on the visible page is asked to reload through requestCzList. Filters come from two
 * popup grids, the keyword box, and a separate filter screen whose answer returns under request
 * code 5. A permission query started in initData sets the create power. That power is then handed
 * to both fragments and decides whether a plain add button or an expandable create/enter menu is
 * shown.
 */
package com.mivara.app.part_cz.cz_project.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_cz.cz_project.adapter.CzHomeTabAdapter;
import com.mivara.app.part_cz.cz_project.fragment.MyCzProjectFragment;
import com.mivara.app.part_cz.cz_project.fragment.OtherCzProjectFragment;
import com.mivara.app.part_cz.cz_project.view.ViewPagerNoScroller;
import com.mivara.app.part_cz.cz_salary.adapter.QueryByKindAdapter;
import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.mivara.app.part_oa.oa_schedule.view.ExpandableItem;
import com.mivara.app.part_oa.oa_schedule.view.ExpandableSelectorListener;
import com.mivara.app.part_score.score_audit.activity.JkFilterActivity;
import com.mivara.app.part_score.score_duty.network.iview.IMkPermissionView;
import com.mivara.app.part_score.score_duty.network.persent.MkPermissionPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.entity.AppPermissionMk;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.view.ExpandableSelector;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own permission view, so the presenter created in oncreatPersenter delivers the
 * permission result to getMkPermission.
 */
public class CzProjectHomeActivity extends MBaseActivity<IMkPermissionView, MkPermissionPersent> implements IMkPermissionView {


    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout msgActionBarBoxBack;
    @BindView(R.id.msgActionBarLabTitle)
    TextView msgActionBarLabTitle;
    @BindView(R.id.msgActionBarBoxFilter)
    RelativeLayout msgActionBarBoxFilter;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;


    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;

    @BindView(R.id.ssb_kind)
    SearchSelectButton ssbKind;
    @BindView(R.id.ssb_state)
    SearchSelectButton ssbState;

    @BindView(R.id.tab_monthly)
    TabLayout tabCz;
    @BindView(R.id.vp_tab_cz)
    ViewPagerNoScroller vpTabCz;

    @BindView(R.id.iv_add)
    ImageView ivAdd;

    @BindView(R.id.bg_close)
    View bgClose;

    @BindView(R.id.iv_expand)
    ExpandableSelector ivExpand;

    private PopWinDownUtil popKind;
    private PopWinDownUtil popState;

    private OtherCzProjectFragment otherFragment;
    private MyCzProjectFragment myCzFragment;

    private String keyWords;
    /**
     * State code sent to the fragments; "0" matches the first grid entry, and is the start value
     * until a state is picked.
     */
    private String sleState = "0";
    /**
     * Kind code sent to the fragments; showKindPopWindow maps the tapped grid position to this
     * value differently per department.
     */
    private String sleCzType = "0";


    private EmployeeInfo employeeInfo;
    /**
     * Stays false until getMkPermission runs, so the add button passes false if tapped before the
     * query answers.
     */
    private boolean projectCreatePower;//创建项目权限

    /**
     * Only "0" or "1"; onActivityResult maps anything other than "1" to "0".
     */
    private String sort = "0";
    /**
     * "1" when the filter screen returned a start or an end value, otherwise "0".
     */
    private String scope = "0";
    private String startT;
    private String stopT;
    private String target;
    private String sleEmpId;

    /**
     * Registered by the fragments through the setters below; only these two receive keyword
     * searches from the edit box.
     */
    private IKindOrStateChange myProjectListener;
    private IKindOrStateChange otherProjectListener;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cz_project_home;
    }

    @Override
    protected void initView() {
        // Loaded before the popups and icon menu are built, because both read the department name
        // from it.
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        //状态栏使用
        isFullScreen(rlTitle);
        msgActionBarLabTitle.setText(R.string.title_czxm);
        msgActionBarBoxFilter.setVisibility(View.VISIBLE);
        editSearch.setHint(R.string.warning_ssgjz);

        ssbKind.setDefalut();
        ArrayList<Fragment> list = new ArrayList<>();
        myCzFragment = MyCzProjectFragment.newInstance();
        otherFragment = OtherCzProjectFragment.newInstance();
        list.add(myCzFragment);
        list.add(otherFragment);

        CzHomeTabAdapter adapter = new CzHomeTabAdapter(getSupportFragmentManager(), this, list);
        vpTabCz.setAdapter(adapter);
        tabCz.setupWithViewPager(vpTabCz);
        // With only two pages, a limit of 2 keeps both fragments alive, so the stored fragment
        // references keep working after switching tabs.
        vpTabCz.setOffscreenPageLimit(2);

        // Tab 0 is marked selected by hand because the pager starts on page 0 and the custom views
        // begin unselected.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tabCz.getTabAt(i);
            tab.setCustomView(adapter.getCustomView(i));
            if (i == 0) {
                ImageView imageView = tab.getCustomView().findViewById(R.id.tab_iv);
                imageView.setSelected(true);
                TextView textView = tab.getCustomView().findViewById(R.id.tab_tv);
                textView.setSelected(true);
            }
        }

    }

    @Override
    protected void initListener() {
        // Only the search key on the soft keyboard triggers a search; returning false for other
        // actions leaves them to the default handling.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏键盘
                closeKeyboard();
                keyWords = editSearch.getText().toString().trim();

                // The keyword goes only to the visible page's listener. It is also stored in
                // keyWords, so the other page picks it up on its next loadFragmentData.
                int selectPage = vpTabCz.getCurrentItem();
                if (selectPage == 0 && myProjectListener != null) {
                    myProjectListener.onKindOrStateChangeListener(keyWords);
                }
                if (selectPage == 1 && otherProjectListener != null) {
                    otherProjectListener.onKindOrStateChangeListener(keyWords);
                }

                return true;
            }
            return false;
        });

        // Each page switch reloads the newly shown page, because filters may have changed while
        // the other page was visible.
        vpTabCz.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                loadFragmentData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>();
        // The menu name selects which module's permissions the presenter queries; the answer
        // arrives in getMkPermission.
        params.put("menuname", "jx_czxm");
        persenter.queryMkPermisstion(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the filter screen and the create screen are started with request code 5, so the
        // result code tells them apart. RESULT_OK carries the filter values.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            String ss = data.getStringExtra("order");
            sort = "1".equals(ss) ? "1" : "0";
            startT = data.getStringExtra("start");
            stopT = data.getStringExtra("end");
            // Example: start "x" and end empty gives scope "1"; both empty gives "0".
            if (TextUtils.isEmpty(startT) && TextUtils.isEmpty(stopT)) {
                scope = "0";
            } else {
                scope = "1";
            }
            sleEmpId = data.getStringExtra("auditId");
            target = data.getStringExtra("target");
            loadFragmentData();
        } else if (requestCode == 5 && resultCode == 6) {
            int selectPage = vpTabCz.getCurrentItem();
            if (selectPage == 0 && myCzFragment != null) {
                myCzFragment.requestCzList(true, sleCzType, sleState, 1, sort, scope, startT, stopT, keyWords, sleEmpId);
            }
        }
    }

    @Override
    protected MkPermissionPersent oncreatPersenter() {
        return new MkPermissionPersent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarBoxFilter, R.id.ssb_kind, R.id.ssb_state, R.id.table_before_search, R.id.text_search_cancel, R.id.bg_close, R.id.search_img_deltext, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                //返回
                finish();
                break;
            case R.id.search_img_deltext:
                //清空搜索内容
                if (!"".equals(editSearch.getText().toString().trim())) {
                    editSearch.setText("");
                }
                closeKeyboard();
                // Clearing keyWords means the reload below sends no keyword to the fragment.
                keyWords = null;
                loadFragmentData();
                break;
            case R.id.bg_close:
                ivExpand.collapse();
                break;
            //筛选
            case R.id.msgActionBarBoxFilter:
                // The current filters are sent along so the filter screen can show them. Its
                // answer comes back through onActivityResult under request code 5.
                Intent intent = new Intent(this, JkFilterActivity.class);
                intent.putExtra("order", sort);
                intent.putExtra("start", startT);
                intent.putExtra("end", stopT);
                intent.putExtra("auditId", sleEmpId);
                intent.putExtra("target", target);
                intent.putExtra("title", "项目查询");
                startActivityForResult(intent, 5);
                break;
            case R.id.ssb_kind:
                //种类筛选
                initSelectBtDefalut(ssbKind);
                showKindPopWindow();
                break;
            case R.id.ssb_state:
                //状态筛选
                initSelectBtDefalut(ssbState);
                showStatePopWindow();
                break;
            case R.id.table_before_search:
                //显示关键词搜索
                tableBeforeSearch.setVisibility(View.GONE);
                setPopDefault();
                showKeyboard(editSearch);
                break;
            case R.id.text_search_cancel:
                // Cancel restores the row, drops the keyword and reloads the visible page without
                // it.
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if (!"".equals(editSearch.getText().toString().trim())) {
                    editSearch.setText("");
                }
                closeKeyboard();
                keyWords = null;
                loadFragmentData();
                break;
            case R.id.iv_add:
                Intent intent1 = new Intent(this, CreateCzProjectActivity.class);
                // Passes the create power as loaded so far; it is false until the permission query
                // has answered.
                intent1.putExtra("create", projectCreatePower);
                startActivityForResult(intent1, 5);
                break;
        }
    }


    /**
     * Builds the state popup on the first click only; later clicks toggle the same instance
     * between shown and hidden.
     */
    private void showStatePopWindow() {
        if (popState == null) {
            View view = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gridView = view.findViewById(R.id.gv_kind);
            View rlRoot = view.findViewById(R.id.ll_kind_root);
            // Tapping the popup root outside the grid dismisses it and leaves the state button
            // marked selected.
            rlRoot.setOnClickListener(v -> {
                popState.hide();
                ssbState.setSelect();
            });
            ArrayList<String> nameList = new ArrayList<>();
            nameList.add("全部");
            nameList.add("待确认");
            nameList.add("进行中");
            nameList.add("已完成");
            nameList.add("已终止");
            nameList.add("已失效");

            QueryByKindAdapter stateAdapter = new QueryByKindAdapter(this, nameList);
            stateAdapter.setIClickPosion(position -> {
                popState.hide();
                ssbState.setSelect();
                // Grid positions 0 to 4 are sent as their own number, and the last position, 5, is
                // sent as "7". For example, tapping the third label sends "2", and tapping the
                // sixth sends "7".
                sleState = "" + (position == 5 ? 7 : position);
                loadFragmentData();

            });
            gridView.setAdapter(stateAdapter);

            popState = new PopWinDownUtil(this, view, ssbKind, headHeight);
            popState.show();
        } else {
            if (popState.isShowing()) {
                popState.hide();
            } else {
                popState.show();
            }
        }
    }


    /**
     * Reads all the shared filter fields at call time, so every trigger (search clear, popups,
     * filter screen, page switch) sends the same full filter set to the visible fragment.
     */
    private void loadFragmentData() {
        int selectPage = vpTabCz.getCurrentItem();
        if (selectPage == 0 && myCzFragment != null) {
            myCzFragment.requestCzList(true, sleCzType, sleState, 1, sort, scope, startT, stopT, keyWords, sleEmpId);
        } else if (selectPage == 1 && otherFragment != null) {
            otherFragment.requestCzList(true, sleCzType, sleState, 1, sort, scope, startT, stopT, keyWords, sleEmpId);
        }
    }

    private void showKindPopWindow() {
        if (popKind == null) {
            View view = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gridView = view.findViewById(R.id.gv_kind);
            View rlRoot = view.findViewById(R.id.ll_kind_root);
            rlRoot.setOnClickListener(v -> {
                popKind.hide();
                ssbKind.setSelect();
            });
            ArrayList<String> strings = new ArrayList<>();
            strings.add("全部");

            // The labels and column count depend on the department. The executive department gets
            // two entries, management and enterprise heads get four in three columns, and everyone
            // else gets three.
            if ("执行部".equals(employeeInfo.getDepartmentname())) {
                strings.add("我录入的");
                gridView.setNumColumns(2);

            } else if ("管理层".equals(employeeInfo.getDepartmentname()) || "企业负责人".equals(employeeInfo.getDepartmentname())) {
                gridView.setNumColumns(3);
                strings.add("我下达的");
                strings.add("我负责的");
                strings.add("我参与的");

            } else {
                strings.add("我负责的");
                strings.add("我参与的");
            }
            QueryByKindAdapter adapter = new QueryByKindAdapter(this, strings);
            adapter.setIClickPosion(position -> {
                popKind.hide();
                ssbKind.setSelect();

                // The executive department's second entry (position 1) is sent as "4" and position
                // 0 as "0". For management and enterprise heads the position itself is the code (0
                // to 3). For others, positions 0, 1 and 2 map to "0", "2" and "3".
                if ("执行部".equals(employeeInfo.getDepartmentname())) {
                    if (position == 1) {
                        sleCzType = "4";
                    } else {
                        sleCzType = "" + position;
                    }
                } else if ("管理层".equals(employeeInfo.getDepartmentname()) || "企业负责人".equals(employeeInfo.getDepartmentname())) {
                    sleCzType = "" + position;
                } else {
                    // Only three entries exist in this branch, so positions 0 to 2 cover every
                    // tap.
                    if (position == 1) {
                        sleCzType = "2";
                    } else if (position == 2) {
                        sleCzType = "3";
                    } else if (position == 0) {
                        sleCzType = "0";
                    }
                }
                loadFragmentData();

            });
            gridView.setAdapter(adapter);

            popKind = new PopWinDownUtil(this, view, ssbKind, headHeight);
            popKind.show();
        } else {
            if (popKind.isShowing()) {
                popKind.hide();
            } else {
                popKind.show();
            }
        }
    }


    /**
     * Presenter callback. It stores the create power, hands it to each existing fragment, then
     * picks the add control.
     */
    @Override
    public void getMkPermission(AppPermissionMk appPermissionMk) {
        projectCreatePower = appPermissionMk.isCreate_permissions();
        if (myCzFragment != null) {
            myCzFragment.setCreatePower(projectCreatePower);
        }
        if (otherFragment != null) {
            otherFragment.setCreatePower(projectCreatePower);
        }
        initIconsSelector();
    }

    /**
     * Chooses between the single add button and the expandable menu. Only a user with create power
     * outside the enterprise-head department gets the menu.
     */
    private void initIconsSelector() {
        //没有创建，录入权限
        if (!projectCreatePower) {
            ivAdd.setVisibility(View.VISIBLE);
            ivExpand.setVisibility(View.GONE);
        } else {
            //企业负责人  （创建   录入）
            if ("企业负责人".equals(employeeInfo.getDepartmentname())) {
                ivAdd.setVisibility(View.VISIBLE);
                ivExpand.setVisibility(View.GONE);
            } else {
                //组装数据
                List<ExpandableItem> items = new ArrayList<>();
                items.add(new ExpandableItem(R.drawable.menu_add, ""));
                items.add(new ExpandableItem(R.drawable.cz_create_icon, "创建项目"));
                items.add(new ExpandableItem(R.drawable.cz_write_icon, "录入项目"));
                ivExpand.showExpandableItems(items);
                ivExpand.setOnExpandableItemClickListener((index, item) -> {
                    switch (index) {
                        case 0:
                            Intent intent = new Intent(this, CreateCzProjectActivity.class);
                            intent.putExtra("create", true);
                            startActivityForResult(intent, 5);
                            break;
                        case 2://录入
                            Intent intent1 = new Intent(this, CreateCzProjectActivity.class);
                            intent1.putExtra("create", false);
                            startActivityForResult(intent1, 5);
                            break;
                    }
                    // The menu closes half a second after any item tap, whichever index was
                    // tapped.
                    ivExpand.postDelayed(() -> ivExpand.collapse(), 500);
                });
                // Two fixed items are prepared once. Expanding shows the transparent one in slot
                // 0, and collapsing restores the add icon. Each change also shows or hides the
                // bgClose overlay, whose click collapses the menu.
                ExpandableItem ollapseItem = new ExpandableItem(R.drawable.menu_add, "");
                ExpandableItem expandItem = new ExpandableItem(com.huawei.hms.scankit.R.color.transparent, "");
                ivExpand.setExpandableSelectorListener(new ExpandableSelectorListener() {
                    @Override
                    public void onExpand() {
                        bgClose.setVisibility(View.VISIBLE);
                        ivExpand.updateExpandableItem(0, expandItem);
                    }

                    @Override
                    public void onCollapse() {
                        bgClose.setVisibility(View.GONE);
                        ivExpand.updateExpandableItem(0, ollapseItem);
                    }

                    @Override
                    public void onExpanded() {

                    }

                    @Override
                    public void onCollapsed() {

                    }
                });

            }
        }
    }


    /**
     * Makes the two select buttons exclusive. The passed one is selected and the other is
     * unselected with its popup hidden. If the search box was open, the keyboard closes, and the
     * search row comes back only when no keyword is typed.
     */
    public void initSelectBtDefalut(SearchSelectButton view) {
        //搜索框关闭
        if (tableBeforeSearch.getVisibility() == View.GONE) {
            if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                tableBeforeSearch.setVisibility(View.VISIBLE);
            }
            closeKeyboard();
        }

        if (ssbKind == view) {
            ssbKind.setSelect();
        } else {
            ssbKind.setUnSelect();
            if (popKind != null && popKind.isShowing()) {
                popKind.hide();
            }
        }

        if (ssbState == view) {
            ssbState.setSelect();
        } else {
            ssbState.setUnSelect();
            if (popState != null && popState.isShowing()) {
                popState.hide();
            }
        }
    }

    /**
     * Resets only a button whose popup was actually showing; a hidden popup leaves its button as
     * it is.
     */
    private void setPopDefault() {
        if (popKind != null && popKind.isShowing()) {
            popKind.hide();
            ssbKind.setDefalut();
        }

        if (popState != null && popState.isShowing()) {
            popState.hide();
            ssbState.setDefalut();
        }
    }
    /**
     * Called by the fragments so they receive keyword searches while their page is visible.
     */
    public void setMyProjectListener(IKindOrStateChange myProjectListener) {
        this.myProjectListener = myProjectListener;
    }

    public void setOhterProjectListener(IKindOrStateChange myProjectListener) {
        this.otherProjectListener = myProjectListener;
    }

    /**
     * Callback carrying the trimmed keyword typed in the search box.
     */
    public interface IKindOrStateChange {
        void onKindOrStateChangeListener(String keyWord);
    }

    /**
     * When the screen was opened with the isPush extra set to true, closing it also starts the
     * main screen.
     */
    @Override
    public void finish() {
        super.finish();
        if (getIntent().getBooleanExtra("isPush", false)) {
            startActivity(new Intent(this, NewMainActivity.class));
        }
    }
}
