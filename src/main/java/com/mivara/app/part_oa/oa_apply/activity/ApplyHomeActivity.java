/*
 * Runs the approval-request home screen: a three-page tab pager of request lists, a search box,
 * three drop-down filters, a separate filter screen and a grid of request types that opens the
 * matching form. initData asks the presenter for type and department lists, and the IApplyHomeView
 * callbacks here rebuild the filter lists and the type grid from those results. All filter values
 * live in fields of this activity. Every change goes through refreshFragmentCondition, which sends
 * the whole set to the fragment on the current page only, and a page switch sends it again so the
 * newly shown page catches up. Forms and the type settings screen report back through
 * onActivityResult, and an ApplyRefresh event on the bus triggers the same refresh.
 */
package com.mivara.app.part_oa.oa_apply.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.adapter.QueryByKindAdapter;
import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.mivara.app.part_oa.oa_apply.adapter.ApplyTypeDialogAdapter;
import com.mivara.app.part_oa.oa_apply.entity.ApplyRefresh;
import com.mivara.app.part_oa.oa_apply.entity.ApplyTypeVo;
import com.mivara.app.part_oa.oa_apply.fragment.AllApplyFragment;
import com.mivara.app.part_oa.oa_apply.fragment.MyApplyFragment;
import com.mivara.app.part_oa.oa_apply.fragment.WriteApplyFragment;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyHomeView;
import com.mivara.app.part_oa.oa_apply.net.present.ApplyHomePresent;
import com.mivara.app.part_oa.oa_checker.activity.CheckerSettingActivity;
import com.mivara.app.part_score.score_audit.activity.JkFilterActivity;
import com.mivara.app.part_score.score_audit.activity.SelectEmployeeActivity;
import com.mivara.app.part_score.score_standard.enity.SleDeptModle;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.MFragmentPagerAdapter;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.widgets.NoScrollerViewpager;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the IApplyHomeView for the ApplyHomePresent instance that oncreatPersenter supplies.
 */
public class ApplyHomeActivity extends MBaseActivity<IApplyHomeView, ApplyHomePresent> implements IApplyHomeView {
    @BindView(R.id.vp_apply)
    NoScrollerViewpager vpApply;

    /**
     * Shown while the search box is closed and set to GONE while the user types;
     * initSelectBtDefalut reads this visibility to tell whether search mode is open.
     */
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.edit_search)
    EditText editSearch;
    /**
     * Three filter buttons, each opening its own popup; initSelectBtDefalut marks at most one of
     * them as selected at a time.
     */
    @BindView(R.id.ssb_dept)
    SearchSelectButton ssbDept;
    @BindView(R.id.ssb_kind)
    SearchSelectButton ssbKind;
    @BindView(R.id.ssb_state)
    SearchSelectButton ssbState;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    //actionbar
    @BindView(R.id.msgActionBarBoxFilter)
    View rlFilter;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;

    @BindView(R.id.iv_add)
    View ivAdd;
    /**
     * Shown in turn with ivAdd: opening this type panel hides ivAdd, and every path that closes
     * the panel shows ivAdd again.
     */
    @BindView(R.id.rl_type_root)
    View rlTypeRoot;
    @BindView(R.id.rcl_type)
    RecyclerView rclType;

    @BindView(R.id.tab_apply)
    TabLayout tabApply;


    //筛选回传变量
    private String order, startDate, endDate, auditId, target;
    /**
     * Set from this screen's search box and popups; null in any of them means that filter is off.
     */
    private String searchStr, state, deptId, typeId;

    /**
     * Each popup and its adapter is built on the first click of its button and reused after that.
     */
    private PopWinDownUtil popDept;
    private QueryByKindAdapter deptAdapter;
    private PopWinDownUtil kindPop;
    private QueryByKindAdapter kindAdapter;
    private PopWinDownUtil popState;
    private QueryByKindAdapter stateAdapter;

    /**
     * Held so refreshFragmentCondition can call the fragments directly; the pager keeps all three
     * alive.
     */
    private AllApplyFragment allApplyFragment;
    private MyApplyFragment myApplyFragment;
    private WriteApplyFragment writeApplyFragment;

    /**
     * Entries for the type grid, padded with placeholder entries by updateTypeRcl.
     */
    private ArrayList<ApplyTypeVo> applyTypeList = new ArrayList<>();
    /**
     * applyTypeListPop and applyTypeNameList are parallel: name index i+1 belongs to entry i,
     * because index 0 holds the "全部" label.
     */
    private ArrayList<ApplyTypeVo> applyTypeListPop = new ArrayList<>();
    private ArrayList<String> applyTypeNameList = new ArrayList<>();

    private List<SleDeptModle> deptList = new ArrayList<>();
    /**
     * Carries the same one-step offset over deptList, with its label at index 0.
     */
    private ArrayList<String> deptStrList = new ArrayList<>();

    private ApplyTypeDialogAdapter typeAdapter;
    /**
     * True unless the employee's ranking is "1"; these users get an extra grid cell that opens
     * ApplyTypeActivity.
     */
    private boolean hasPower;
    private boolean isZxb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_home;
    }

    @Override
    protected void initView() {
        rlFilter.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.title_sqsp);
        editSearch.setHint("请输入姓名或审批关键词");
        isFullScreen(rlTitle);
        ssbKind.setDefalut();

        // Registered here and unregistered in onDestroy, so ApplyRefresh events reach
        // onMessageEvent only while the activity exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Pads applyTypeList so the four-column grid has full rows. num is 4 - size % 4, so a size
     * already divisible by four still gets a full extra row: 8 entries get 4 more. With 5 entries
     * and hasPower set, two "-2" entries are appended, the list is reversed, and a "-1" entry goes
     * last. Without power, three "-2" entries are appended and the whole list is reversed. In both
     * cases the real types end up in reverse order after the placeholders.
     */
    private void updateTypeRcl() {
        int num = applyTypeList.size() % 4;
        num = 4 - num;
        //补齐到4的倍数  有权限的人员留出一个添加入口的位置
        for (int i = 0; i < num; i++) {
            ApplyTypeVo applyTypeVo = new ApplyTypeVo();
            if (hasPower) {
                if (i == num - 1) {
                    Collections.reverse(applyTypeList);
                    applyTypeVo.setType("-1");
                } else {
                    applyTypeVo.setType("-2");
                }
                applyTypeList.add(applyTypeVo);
            } else {
                applyTypeVo.setType("-2");
                applyTypeList.add(applyTypeVo);
                if (i == num - 1) {
                    Collections.reverse(applyTypeList);
                }
            }

        }

        // The grid layout and adapter are set up only once; later reloads reuse them and just pass
        // in the rebuilt list.
        if (typeAdapter == null) {
            rclType.setLayoutManager(new GridLayoutManager(this, 4));
            typeAdapter = new ApplyTypeDialogAdapter(applyTypeList);
            rclType.setAdapter(typeAdapter);

            // Positions index applyTypeList, so the switch sees the padded, reversed list; "-2"
            // placeholder cells match no case but still close the panel below.
            typeAdapter.setOnItemChildClickListener((adapter, view, position) -> {

                switch (applyTypeList.get(position).getType()) {
                    case "1":

                        // For types 1 and 3 through 8, an agentApply of "1" opens
                        // CheckerSettingActivity with the type name and code; any other value
                        // opens that type's own form and passes agentApply on.
                        if ("1".equals(applyTypeList.get(position).getAgentApply())) {
                            Intent aIntent = new Intent(ApplyHomeActivity.this, CheckerSettingActivity.class);
                            aIntent.putExtra("typeName", applyTypeList.get(position).getName());
                            aIntent.putExtra("type", "1");
                            // All forms share request code 6; onActivityResult refreshes the
                            // current page when one of them returns result code 5.
                            startActivityForResult(aIntent, 6);
                        } else {
                            Intent aIntent = new Intent(ApplyHomeActivity.this, ApplyLeaveActivity.class);
                            aIntent.putExtra("agentApply", applyTypeList.get(position).getAgentApply());
                            startActivityForResult(aIntent, 6);
                        }
                        break;
                    case "2":
                        startActivityForResult(new Intent(this, ApplyTaskDownActivity.class), 6);
                        break;
                    case "3":

                        if ("1".equals(applyTypeList.get(position).getAgentApply())) {
                            Intent bIntent2 = new Intent(ApplyHomeActivity.this, CheckerSettingActivity.class);
                            bIntent2.putExtra("typeName", applyTypeList.get(position).getName());
                            bIntent2.putExtra("type", applyTypeList.get(position).getType());
                            startActivityForResult(bIntent2, 6);
                        } else {
                            Intent aIntent = new Intent(ApplyHomeActivity.this, ApplyGoOutActivity.class);
                            aIntent.putExtra("agentApply", applyTypeList.get(position).getAgentApply());
                            startActivityForResult(aIntent, 6);
                        }
                        break;
                    case "4":
                        if ("1".equals(applyTypeList.get(position).getAgentApply())) {
                            Intent cIntent = new Intent(ApplyHomeActivity.this, CheckerSettingActivity.class);
                            cIntent.putExtra("typeName", applyTypeList.get(position).getName());
                            cIntent.putExtra("type", applyTypeList.get(position).getType());
                            startActivityForResult(cIntent, 6);
                        } else {
                            Intent aIntent = new Intent(ApplyHomeActivity.this, ApplyBusinessTripActivity.class);
                            aIntent.putExtra("agentApply", applyTypeList.get(position).getAgentApply());
                            startActivityForResult(aIntent, 6);
                        }
                        break;
                    case "5":
                        if ("1".equals(applyTypeList.get(position).getAgentApply())) {
                            Intent dIntent = new Intent(ApplyHomeActivity.this, CheckerSettingActivity.class);
                            dIntent.putExtra("typeName", applyTypeList.get(position).getName());
                            dIntent.putExtra("type", applyTypeList.get(position).getType());
                            startActivityForResult(dIntent, 6);
                        } else {
                            Intent aIntent = new Intent(ApplyHomeActivity.this, ApplySomethingGetActivity.class);
                            aIntent.putExtra("agentApply", applyTypeList.get(position).getAgentApply());
                            startActivityForResult(aIntent, 6);
                        }
                        break;
                    case "6":
                        if ("1".equals(applyTypeList.get(position).getAgentApply())) {
                            Intent eIntent = new Intent(ApplyHomeActivity.this, CheckerSettingActivity.class);
                            eIntent.putExtra("typeName", applyTypeList.get(position).getName());
                            eIntent.putExtra("type", applyTypeList.get(position).getType());
                            startActivityForResult(eIntent, 6);
                        } else {
                            Intent aIntent = new Intent(ApplyHomeActivity.this, ApplyHardWorkActivity.class);
                            aIntent.putExtra("agentApply", applyTypeList.get(position).getAgentApply());
                            startActivityForResult(aIntent, 6);
                        }
                        break;
                    case "7":
                        if ("1".equals(applyTypeList.get(position).getAgentApply())) {
                            Intent fIntent = new Intent(ApplyHomeActivity.this, CheckerSettingActivity.class);
                            fIntent.putExtra("typeName", applyTypeList.get(position).getName());
                            fIntent.putExtra("type", applyTypeList.get(position).getType());
                            startActivityForResult(fIntent, 6);
                        } else {
                            Intent aIntent = new Intent(ApplyHomeActivity.this, ApplyKqActivity.class);
                            aIntent.putExtra("agentApply", applyTypeList.get(position).getAgentApply());
                            startActivityForResult(aIntent, 6);
                        }
                        break;
                    case "8":
                        if ("1".equals(applyTypeList.get(position).getAgentApply())) {
                            Intent eIntent = new Intent(ApplyHomeActivity.this, CheckerSettingActivity.class);
                            eIntent.putExtra("typeName", applyTypeList.get(position).getName());
                            eIntent.putExtra("type", applyTypeList.get(position).getType());
                            startActivityForResult(eIntent, 6);
                        } else {
                            Intent aIntent = new Intent(ApplyHomeActivity.this, ApplyChangeWorkActivity.class);
                            aIntent.putExtra("agentApply", applyTypeList.get(position).getAgentApply());
                            startActivityForResult(aIntent, 6);
                        }
                        break;
                    case "9":
                        final Intent intent = new Intent(this, SelectEmployeeActivity.class);
                        intent.putExtra("title", "申请人");
                        intent.putExtra("resp", 2);
                        startActivityForResult(intent, 7);
                        break;
                    case "-1":
                        // Uses request code 5: when the type screen returns result 5,
                        // onActivityResult reloads both type lists.
                        startActivityForResult(new Intent(this, ApplyTypeActivity.class), 5);
                        break;
                }
                // Runs for every cell, placeholders included, and closes the panel the same way
                // the rl_type_root click does.
                rlTypeRoot.setVisibility(View.GONE);
                ivAdd.setVisibility(View.VISIBLE);
            });

        } else {
            typeAdapter.setNewData(applyTypeList);
        }


    }

    @Override
    protected void initData() {
        // The employee record must be present, since its ranking and department name are read
        // directly.
        EmployeeInfo employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        hasPower = !("1".equals(employeeInfo.getRanking()));
        isZxb = (employeeInfo.getDepartmentname().equals("执行部"));
        //单独网络请求
        persenter.queryApplyTypeIcon(new HashMap<>());
        // Type icons and type conditions are fetched separately with empty parameter maps;
        // getTypeListIcon rebuilds the grid and getTypeListCondition rebuilds the kind popup list.
        persenter.queryApplyTypeCondition(new HashMap<>());

        // The department names for the department popup are filled in by getDeptList.
        persenter.requestDepartment();

        allApplyFragment = AllApplyFragment.newInstance();
        myApplyFragment = MyApplyFragment.newInstance();
        writeApplyFragment = WriteApplyFragment.newInstance();
        // Page order 0, 1, 2 must match the indices used in refreshFragmentCondition and
        // getCustomView.
        ArrayList<Fragment> fragmentslist = new ArrayList<>();
        fragmentslist.add(allApplyFragment);
        fragmentslist.add(myApplyFragment);
        fragmentslist.add(writeApplyFragment);
        MFragmentPagerAdapter mFragmentPagerAdapter = new MFragmentPagerAdapter(getSupportFragmentManager(), this, fragmentslist);
        vpApply.setAdapter(mFragmentPagerAdapter);
        //保留三个fragment不销毁
        vpApply.setOffscreenPageLimit(3);
        // setupWithViewPager creates the tabs from the adapter, so the custom views can only be
        // attached afterwards.
        tabApply.setupWithViewPager(vpApply);

        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tabAt = tabApply.getTabAt(i);
            // If a tab is missing, initData returns here and the remaining tabs keep their default
            // views.
            if (tabAt == null) {
                return;
            }
            View customView = getCustomView(i);
            // Only the middle tab hides its count badge.
            if (i == 1) {
                customView.findViewById(R.id.tv_count).setVisibility(View.INVISIBLE);
            }
            tabAt.setCustomView(customView);
            // The first tab starts selected, so its icon and label are given the selected state by
            // hand.
            if (i == 0) {
                tabAt.getCustomView().findViewById(R.id.tab_iv).setSelected(true);
                tabAt.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
            }
        }

    }

    @Override
    protected void initListener() {

        // A keyboard search stores the trimmed text and refreshes the current page; an empty entry
        // becomes null, so no keyword filter is sent.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Any other keyboard action returns false and gets
            // the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                String trim = editSearch.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    searchStr = null;
                } else {
                    searchStr = trim;
                }
                refreshFragmentCondition();
                return true;
            }
            return false;
        });
        vpApply.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page switch resends all current filters, because refreshFragmentCondition
                // updates only the page that is showing.
                refreshFragmentCondition();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    protected ApplyHomePresent oncreatPersenter() {
        return new ApplyHomePresent();
    }

    /**
     * A single handler, switched by view id, for the action bar, search bar, filter buttons and
     * type panel.
     */
    @OnClick({R.id.msgActionBarBoxFilter, R.id.iv_add, R.id.table_before_search, R.id.ssb_dept, R.id.ssb_kind, R.id.ssb_state, R.id.text_search_cancel, R.id.msgActionBarBoxBack, R.id.search_img_deltext, R.id.rl_type_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.iv_add:
                ivAdd.setVisibility(View.GONE);
                rlTypeRoot.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_type_root:
                rlTypeRoot.setVisibility(View.GONE);
                ivAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.msgActionBarBoxFilter:
                // Sends the current values so JkFilterActivity can prefill them; the result comes
                // back under request code 1.
                final Intent intent = new Intent(this, JkFilterActivity.class);
                intent.putExtra("order", order);
                intent.putExtra("start", startDate);
                intent.putExtra("end", endDate);
                intent.putExtra("auditId", auditId);
                intent.putExtra("target", target);
                intent.putExtra("title", "申请审批");
                startActivityForResult(intent, 1);
                break;
            case R.id.text_search_cancel:
                //重置搜索条件
                tableBeforeSearch.setVisibility(View.VISIBLE);
                // Cancel and the clear icon both empty the box, drop searchStr and refresh; only
                // cancel brings back the closed search row.
                String s = editSearch.getText().toString().trim();
                if (!s.equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = null;
                refreshFragmentCondition();
                break;
            // Same as cancel except the search row stays hidden, so the box remains open.
            case R.id.search_img_deltext:
                String trim = editSearch.getText().toString().trim();
                if (!trim.equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = null;
                refreshFragmentCondition();
                break;
            case R.id.table_before_search:
                // Opening the search box first closes any open filter popup and resets its button.
                tableBeforeSearch.setVisibility(View.GONE);
                setPopDefault();
                showKeyboard(editSearch);
                break;
            case R.id.ssb_dept:
                // initSelectBtDefalut runs before the popup toggles, so the other two popups close
                // and only this button is marked.
                initSelectBtDefalut(ssbDept);
                showDeptWindow();
                break;
            case R.id.ssb_kind:
                initSelectBtDefalut(ssbKind);
                showKindPop();
                break;
            case R.id.ssb_state:
                initSelectBtDefalut(ssbState);
                showStateWindow();
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 comes from the filter screen. data is read directly with RESULT_OK, and any
        // extra it lacks sets its field to null.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            order = data.getStringExtra("order");
            startDate = data.getStringExtra("start");
            endDate = data.getStringExtra("end");
            auditId = data.getStringExtra("auditId");
            target = data.getStringExtra("target");
            refreshFragmentCondition();
        } else if (requestCode == 5 && resultCode == 5) {
            persenter.queryApplyTypeIcon(new HashMap<>());
            persenter.queryApplyTypeCondition(new HashMap<>());
        } else if (requestCode == 6 && resultCode == 5) {
            refreshFragmentCondition();
        }
    }

    //刷新对应的三个fragment
    private void refreshFragmentCondition() {
        // Only the fragment on the shown page receives the eight filter values; the other two
        // catch up through onPageSelected.
        int currentItem = vpApply.getCurrentItem();
        switch (currentItem) {
            case 0:
                allApplyFragment.refreshCondition(order, startDate, endDate, auditId, typeId, state, deptId, searchStr);
                break;
            case 1:
                myApplyFragment.refreshCondition(order, startDate, endDate, auditId, typeId, state, deptId, searchStr);
                break;
            case 2:
                writeApplyFragment.refreshCondition(order, startDate, endDate, auditId, typeId, state, deptId, searchStr);
                break;

        }

    }

    //点击小条的popwindow
    private void showDeptWindow() {
        // The first click builds and shows the popup, and later clicks toggle it. When it reopens
        // with no department chosen, the adapter is reset to position 0 so the "all" label is
        // highlighted.
        if (popDept == null) {
            View view = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gridView = view.findViewById(R.id.gv_kind);
            // Tapping the popup's root closes it without changing the filter.
            view.findViewById(R.id.ll_kind_root).setOnClickListener(v -> {
                popDept.hide();
                ssbDept.setSelect();
            });

            deptAdapter = new QueryByKindAdapter(this, deptStrList);
            deptAdapter.setIClickPosion(posion -> {
                //0是代表全部  其他的依次序号顺延
                if (posion == 0) {
                    deptId = null;
                } else {
                    // The position is offset by one because deptStrList starts with the
                    // all-departments label: position 3 maps to deptList.get(2).
                    deptId = deptList.get(posion - 1).getDepartmentid();
                }
                popDept.hide();
                ssbDept.setSelect();
                refreshFragmentCondition();
            });

            gridView.setAdapter(deptAdapter);
            // headHeight is not declared in this class, so it comes from MBaseActivity; it is
            // passed to PopWinDownUtil together with the anchor button.
            popDept = new PopWinDownUtil(this, view, ssbDept, headHeight);
            popDept.show();
        } else if (popDept.isShowing()) {
            popDept.hide();
        } else {
            if (deptAdapter != null && deptId == null) {
                deptAdapter.setCurrentPosion(0);
            }
            popDept.show();
        }
    }

    /**
     * Follows the same build-once-then-toggle scheme as showDeptWindow, over the type names
     * collected in getTypeListCondition.
     */
    private void showKindPop() {
        if (kindPop == null) {
            View view = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gridView = view.findViewById(R.id.gv_kind);
            view.findViewById(R.id.ll_kind_root).setOnClickListener(v -> {
                kindPop.hide();
                ssbKind.setSelect();
            });

            kindAdapter = new QueryByKindAdapter(this, applyTypeNameList);
            kindAdapter.setIClickPosion(posion -> {
                //0是代表全部  其他的依次序号顺延
                if (posion == 0) {
                    typeId = null;
                } else {
                    // applyTypeListPop lines up with applyTypeNameList minus its leading label, so
                    // position 2 takes the type code of applyTypeListPop.get(1).
                    typeId = applyTypeListPop.get(posion - 1).getType();
                }
                kindPop.hide();
                ssbKind.setSelect();
                refreshFragmentCondition();
            });

            gridView.setAdapter(kindAdapter);
            kindPop = new PopWinDownUtil(this, view, ssbKind, headHeight);
            kindPop.show();
        } else if (kindPop.isShowing()) {
            kindPop.hide();
        } else {
            if (kindAdapter != null && typeId == null) {
                kindAdapter.setCurrentPosion(0);
            }
            kindPop.show();
        }
    }

    /**
     * Uses the same scheme with four fixed labels: position 0 clears the state filter, and
     * positions 1 to 3 become state codes "1" to "3".
     */
    private void showStateWindow() {
        if (popState == null) {
            View view = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gridView = view.findViewById(R.id.gv_kind);
            view.findViewById(R.id.ll_kind_root).setOnClickListener(v -> {
                popState.hide();
                ssbState.setSelect();
            });

            ArrayList<String> listStr = new ArrayList<>();
            listStr.add("全部");
            listStr.add("待审批");
            listStr.add("已通过");
            listStr.add("已驳回");
            stateAdapter = new QueryByKindAdapter(this, listStr);
            stateAdapter.setIClickPosion(posion -> {
                //0是代表全部  其他的依次序号顺延
                switch (posion) {
                    case 0:
                        state = null;
                        break;
                    case 1:
                        state = "1";
                        break;
                    case 2:
                        state = "2";
                        break;
                    case 3:
                        state = "3";
                        break;
                }
                popState.hide();
                ssbState.setSelect();
                refreshFragmentCondition();
            });

            gridView.setAdapter(stateAdapter);
            popState = new PopWinDownUtil(this, view, ssbState, headHeight);
            popState.show();
        } else if (popState.isShowing()) {
            popState.hide();
        } else {
            if (stateAdapter != null && state == null) {
                stateAdapter.setCurrentPosion(0);
            }
            popState.show();
        }
    }

    /**
     * Hides whichever filter popups are open and returns their buttons to the default look; the
     * buttons of closed popups keep their state.
     */
    private void setPopDefault() {
        if (popDept != null && popDept.isShowing()) {
            popDept.hide();
            ssbDept.setDefalut();
        }
        if (kindPop != null && kindPop.isShowing()) {
            kindPop.hide();
            ssbKind.setDefalut();
        }
        if (popState != null && popState.isShowing()) {
            popState.hide();
            ssbState.setDefalut();
        }
    }

    /**
     * Prepares for a filter popup. If the search box is open, it closes the keyboard and leaves
     * search mode only when the box is empty, so typed text keeps it open. It then marks only myBt
     * as selected and hides the other buttons' popups. The match uses reference equality, so a
     * button other than these three leaves all three unselected.
     */
    public void initSelectBtDefalut(SearchSelectButton myBt) {
        if (tableBeforeSearch.getVisibility() == View.GONE) {
            String s = editSearch.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                tableBeforeSearch.setVisibility(View.VISIBLE);
            }
            closeKeyboard();
        }
        if (ssbDept == myBt) {
            ssbDept.setSelect();
        } else {
            ssbDept.setUnSelect();
            if (popDept != null && popDept.isShowing()) {
                popDept.hide();
            }
        }
        if (ssbKind == myBt) {
            ssbKind.setSelect();
        } else {
            ssbKind.setUnSelect();
            if (kindPop != null && kindPop.isShowing()) {
                kindPop.hide();
            }
        }
        if (ssbState == myBt) {
            ssbState.setSelect();
        } else {
            ssbState.setUnSelect();
            if (popState != null && popState.isShowing()) {
                popState.hide();
            }
        }

    }


    /**
     * Inflates a tab item and chooses its icon and label by index; any index outside 0 to 2 keeps
     * the layout's defaults.
     */
    public View getCustomView(int i) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.adapter_redcount_mgs_tab_item, null);
        ImageView tabIV = inflate.findViewById(R.id.tab_iv);
        TextView tabTV = inflate.findViewById(R.id.tab_tv);
        switch (i) {
            case 0:
                tabIV.setImageDrawable(getResources().getDrawable(R.drawable.all_production_selector));
                tabTV.setText("全部");
                break;
            case 1:
                tabIV.setImageDrawable(getResources().getDrawable(R.drawable.my_production_selector));
                tabTV.setText("我的审批");
                break;
            case 2:
                tabIV.setImageDrawable(getResources().getDrawable(R.drawable.other_production_selector));
                tabTV.setText("抄送我的");
                break;
        }
        return inflate;

    }

    @Override
    public void getDeptList(List<SleDeptModle> deptList) {
        // The parameter replaces the stored list, and deptStrList is rebuilt in place so popup
        // positions stay one ahead of deptList.
        this.deptList = deptList;

        deptStrList.clear();
        deptStrList.add("所有部门");

        for (SleDeptModle mode : deptList) {
            deptStrList.add(mode.getDepartmentname());
        }
    }

    @Override
    public void getTypeListCondition(List<ApplyTypeVo> deptList) {
        applyTypeNameList.clear();
        applyTypeListPop.clear();
        applyTypeNameList.add("全部");
        //类型只筛选部分
        for (ApplyTypeVo mode : deptList) {
            if ("1".equals(mode.getStatu())) {
                applyTypeNameList.add(mode.getName());
                applyTypeListPop.add(mode);
            }
        }
    }

    @Override
    public void getTypeListIcon(List<ApplyTypeVo> deptList2) {
        // Cleared before refilling, so updateTypeRcl pads a fresh list rather than one that
        // already holds placeholders.
        applyTypeList.clear();

        //类型只筛选部分
        for (ApplyTypeVo mode : deptList2) {
            if ("1".equals(mode.getStatu())) {
                applyTypeList.add(mode);
            }
        }
        updateTypeRcl();

    }

    @Override
    public void getNetError(String error) {
        super.getNetError(error);
    }

    @Override
    public void getNetResultCode(int code, String msg) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can reach the fragments directly; events whose isToRefresh is
     * false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApplyRefresh event) {
        if (event.isToRefresh()) {
            refreshFragmentCondition();
        }
    }
}
