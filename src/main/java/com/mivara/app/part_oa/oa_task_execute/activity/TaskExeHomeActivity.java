/*
 * Hosts two task lists, the user's own and others', in a tabbed pager, and gathers filter
 * conditions into fields that refreshFragmentCondition pushes to whichever page is showing. The
 * conditions come from the type and status drop-down popups, the search box, and a separate filter
 * screen whose result arrives in onActivityResult under request code 5. initData asks the
 * presenter for menu permissions, and the getMkPermission callback stores three flags that decide
 * whether an expandable selector, a single add button or neither is offered for creating tasks.
 * Task-creation screens are opened with request code 6, and a successful return from either code
 * reloads the current page.
 */
package com.mivara.app.part_oa.oa_task_execute.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_project.view.ViewPagerNoScroller;
import com.mivara.app.part_cz.cz_salary.adapter.QueryByKindAdapter;
import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.mivara.app.part_oa.oa_schedule.view.ExpandableItem;
import com.mivara.app.part_oa.oa_schedule.view.ExpandableSelectorListener;
import com.mivara.app.part_oa.oa_task_execute.fragment.MineTaskExeFragment;
import com.mivara.app.part_oa.oa_task_execute.fragment.OtherTaskExeFragment;
import com.mivara.app.part_score.score_audit.activity.JkFilterActivity;
import com.mivara.app.part_score.score_duty.network.iview.IMkPermissionView;
import com.mivara.app.part_score.score_duty.network.persent.MkPermissionPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.MFragmentPagerAdapter;
import com.mivara.app.yiqi.entity.AppPermissionMk;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.view.ExpandableSelector;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskExeHomeActivity extends MBaseActivity<IMkPermissionView, MkPermissionPersent> implements IMkPermissionView {

    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;

    /*下拉筛选栏*/
    @BindView(R.id.ssb_type)
    SearchSelectButton ssbType;
    @BindView(R.id.ssb_status)
    SearchSelectButton ssbStatus;
    /**
     * Both popups are built lazily on the first tap of their button and reused afterwards, so null
     * means that button has never been opened.
     */
    private PopWinDownUtil popType,popStatus;
    /**
     * Filled once, when the type popup is first built, and read again by its click handler to turn
     * a tapped position back into a label.
     */
    private ArrayList<String> typeList;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /*title*/
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;

    /*筛选后返回的值*/
    private String statusId = "0";
    /**
     * Sent to the filter screen as "order" and overwritten by whatever that screen returns; every
     * refresh passes it to the fragments as the last argument.
     */
    private String desc = "2";
    /**
     * Null means no type restriction; the type popup sets "1" to "4" from the tapped label.
     */
    private String sleTypeId;
    /**
     * Null rather than an empty string whenever the search box is blank or cleared, so the
     * fragments receive no search term.
     */
    private String searchStr;
    private String sleMonth;
    private String sleStartTime;
    private String sleEndTime;
    private String sleEmpId;
    /**
     * Only round-tripped through the filter screen; it is not passed to the fragments.
     */
    private String target;

    /*tab+vp*/
    @BindView(R.id.tab_execute)
    TabLayout tabExecute;
    @BindView(R.id.vp_execute)
    ViewPagerNoScroller vpExecute;
    /**
     * Kept as fields so refreshFragmentCondition can call them directly by pager position.
     */
    private MineTaskExeFragment mineTaskExeFragment;
    private OtherTaskExeFragment otherTaskExeFragment;

    /*搜索框*/
    @BindView(R.id.edit_search)
    EditText editSearch;

    /*筛选按钮*/
    @BindView(R.id.msgActionBarBoxFilter)
    View rlFilter;

    @BindView(R.id.es_icons)
    ExpandableSelector esIcons;

    @BindView(R.id.bt_close)
    TextView btClose;

    @BindView(R.id.iv_add)
    View ivAdd;

    /**
     * Kept as a field so a later opening of the status popup can reset its highlighted position.
     */
    private QueryByKindAdapter statusAdapter;

    /**
     * Read once in initView; its department name decides which entries the type popup offers.
     */
    private EmployeeInfo employeeInfo;

    /**
     * All false until getMkPermission runs, which is the only place they are set.
     */
    private boolean taskIconXs,taskIconLr,taskIconZd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_execute_home;
    }

    @Override
    protected void initView() {
        // isFullScreen receives the title bar, presumably to pad it for a full-screen layout; the
        // filter box is hidden by default in the layout and shown here.
        tvTitle.setText(R.string.title_zxlh);
        isFullScreen(rlTitle);

        rlFilter.setVisibility(View.VISIBLE);
        employeeInfo =  DbManager.getInstance().getEmployeeInfo(true);
        ArrayList<Fragment> fragments = new ArrayList<>();
        mineTaskExeFragment = MineTaskExeFragment.newInstance();
        otherTaskExeFragment = OtherTaskExeFragment.newInstance();
        fragments.add(mineTaskExeFragment);
        fragments.add(otherTaskExeFragment);
        // Page order fixes the meaning of pager positions: 0 is the user's own tasks and 1 is
        // others' tasks, matching the cases in refreshFragmentCondition and the tab labels in
        // getCustomView.
        MFragmentPagerAdapter fragmentPagerAdapter = new MFragmentPagerAdapter(getSupportFragmentManager(),this,fragments);
        vpExecute.setAdapter(fragmentPagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments retained once created, so
        // switching tabs does not rebuild them.
        vpExecute.setOffscreenPageLimit(2);
        // Must come before initTabLayout, because the tabs it creates are the ones that receive
        // custom views there.
        tabExecute.setupWithViewPager(vpExecute);
        initTabLayout();

        ssbType.setDefalut();//类型按钮
    }

    @Override
    protected MkPermissionPersent oncreatPersenter() {
        return new MkPermissionPersent();
    }

    /**
     * Only the visible page gets the new conditions. The other page receives the same latest
     * values when it is selected, because onPageSelected calls this again. Positions other than 0
     * and 1 are ignored.
     */
    private void refreshFragmentCondition(){
        switch (vpExecute.getCurrentItem()){
            case 0:
                mineTaskExeFragment.refreshLoadCondition(sleTypeId,statusId,searchStr,sleMonth,sleStartTime,sleEndTime,sleEmpId,desc);
                break;
            case 1:
                otherTaskExeFragment.refreshLoadCondition(sleTypeId,statusId,searchStr,sleMonth,sleStartTime,sleEndTime,sleEmpId,desc);
                break;
        }
    }


    @Override
    protected void initListener() {

        //任务查询搜索事件
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes only the keyboard's search action; returning false for any other action
                // leaves it to default handling. Whitespace-only input is trimmed to empty and
                // stored as null.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    closeKeyboard();   //先隐藏键盘
                    String seaStr = editSearch.getText().toString().trim();
                    if(TextUtils.isEmpty(seaStr)) {
                        searchStr = null;
                    } else {
                        searchStr = seaStr;
                    }
                    refreshFragmentCondition();
                    return true;
                }
                return false;
            }
        });

        vpExecute.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Refreshing on every page change keeps the newly shown fragment in step with
                // conditions that may have changed while it was hidden.
                refreshFragmentCondition();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>();
        // The answer arrives asynchronously in getMkPermission; until then no create-task entry is
        // built.
        params.put("menuname","oa_rwzx");
        persenter.queryMkPermisstion(params);
    }

    @OnClick({R.id.search_img_deltext, R.id.text_search_cancel,
            R.id.ssb_type,R.id.ssb_status,R.id.table_before_search,R.id.msgActionBarBoxFilter,R.id.bt_close,
            R.id.iv_add,R.id.msgActionBarBoxBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack://返回按钮
                finish();
                break;
            case R.id.msgActionBarBoxFilter://筛选按钮
                Intent filterIntent = new Intent(this, JkFilterActivity.class);
                // The current filter values are sent so the filter screen can open pre-filled;
                // whatever it returns replaces them in onActivityResult.
                filterIntent.putExtra("order", desc);
                filterIntent.putExtra("start", sleStartTime);
                filterIntent.putExtra("end", sleEndTime);
                filterIntent.putExtra("auditId", sleEmpId);
                filterIntent.putExtra("target",target);
                filterIntent.putExtra("title", "任务查询");
                startActivityForResult(filterIntent, 5);
                break;
            // Differs from the delete-text icon below only in restoring the pre-search row; both
            // clear the box, drop the search term and reload.
            case R.id.text_search_cancel://取消点击事件
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if(!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                searchStr = null;
                closeKeyboard();
                refreshFragmentCondition();
                break;
            case R.id.search_img_deltext:
                if(!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                searchStr = null;
                closeKeyboard();
                refreshFragmentCondition();
                break;
            case R.id.ssb_type:
                // Closes the other popup and marks this button selected before toggling its own
                // popup, so at most one drop-down is open at a time.
                initSelectBtDefalut(ssbType);
                showTypeWindow();
                break;
            case R.id.ssb_status:
                initSelectBtDefalut(ssbStatus);
                showStatusWindow();
                break;
            case R.id.table_before_search:
                // Switches into search mode: hides the placeholder row, closes any open popup with
                // its button reset, then focuses the search box.
                tableBeforeSearch.setVisibility(View.GONE);
                setPopDefault();
                showKeyboard(editSearch);
                break;
            case R.id.iv_add:
                Intent intent = new Intent(this, AllotTaskActivity.class);
                // Precedence is entry instruction (3), then reward task (2), then appointed task
                // (1). This button is only made visible when exactly one flag is true, so that
                // flag wins; for example, only taskIconZd true gives type 1, and only taskIconXs
                // true gives type 2.
                intent.putExtra("type",taskIconLr?3:taskIconXs?2:1);
                intent.putExtra("title",taskIconLr?"录入指令":taskIconXs?"悬赏任务":"指定任务");
                startActivityForResult(intent, 6);
                break;
            case R.id.bt_close:
                esIcons.collapse();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed filter result overwrites all five filter fields, and any extra missing from
        // the result becomes null. Request code 6 carries no data and simply reloads the current
        // page.
        if ( requestCode == 5 && resultCode == RESULT_OK) {
            desc = data.getStringExtra("order");
            sleStartTime = data.getStringExtra("start");
            sleEndTime = data.getStringExtra("end");
            sleEmpId = data.getStringExtra("auditId");
            target = data.getStringExtra("target");
            Log.e("activity:---", "onActivityResult: " +target);

            refreshFragmentCondition();
        }else if ( requestCode == 6 && resultCode == RESULT_OK) {
            refreshFragmentCondition();
        }
    }


    private void showTypeWindow() {

        // The first call builds the popup and shows it, and later calls only toggle it. Its
        // entries therefore reflect the department read at first use.
        if (popType == null) {
            View popView = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gvKind = popView.findViewById(R.id.gv_kind);
            gvKind.setNumColumns(3);
            //点击空白处隐藏弹出框
            popView.findViewById(R.id.ll_kind_root).setOnClickListener(v -> {
                popType.hide();
                ssbType.setSelect();
            });

            typeList = new ArrayList<>();
            typeList.add("全部");
            // The entries after the first depend on the department name: one department gets two
            // extra entries, three named departments get four, and any other department gets
            // three.
            if("执行部".equals(employeeInfo.getDepartmentname())){
                typeList.add("我录入的");
                typeList.add("我下达的");
            }else if("实习管理层".equals(employeeInfo.getDepartmentname())||"管理层".equals(employeeInfo.getDepartmentname())
                    ||"企业负责人".equals(employeeInfo.getDepartmentname())){
                typeList.add("我负责的");
                typeList.add("我下达的");
                typeList.add("我参与的");
                typeList.add("我录入的");
            }else {
                typeList.add("我负责的");
                typeList.add("我参与的");
                typeList.add("我录入的");
            }

            QueryByKindAdapter queryByKindAdapter = new QueryByKindAdapter(this, typeList);
            queryByKindAdapter.setIClickPosion(position -> {
                popType.hide();
                ssbType.setSelect();
                // Matches by label rather than position because entry order differs between
                // departments. For example, a user outside the named departments sees four
                // entries; tapping position 2 finds "我参与的" and sets sleTypeId to "2".
                switch (typeList.get(position)) {
                    case "全部":
                        sleTypeId = null;
                        break;
                    case "我负责的":
                        sleTypeId = "1";
                        break;
                    case "我参与的":
                        sleTypeId = "2";
                        break;
                    case "我下达的":
                        sleTypeId = "3";
                        break;
                    case "我录入的":
                        sleTypeId = "4";
                        break;
                }

                refreshFragmentCondition();
            });
            gvKind.setAdapter(queryByKindAdapter);

            popType = new PopWinDownUtil(this, popView, ssbType, headHeight);
            popType.show();
        } else {
            //如果shi当前打开，先隐藏
            if (popType.isShowing()) {
                popType.hide();
            } else {
                popType.show();
            }
        }
    }


    private void showStatusWindow() {

        // Entries here are fixed, and no column count is set, so the grid uses whatever its layout
        // defines.
        if (popStatus == null) {
            View popView = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gvKind = popView.findViewById(R.id.gv_kind);
            //点击空白处隐藏弹出框
            popView.findViewById(R.id.ll_kind_root).setOnClickListener(v -> {
                popStatus.hide();
                ssbStatus.setSelect();
            });

            ArrayList<String> kinds = new ArrayList<>();
            kinds.add("全部");
            kinds.add("未接受");
            kinds.add("悬赏中");
            kinds.add("待确认");
            kinds.add("进行中");
            kinds.add("已完成");
            kinds.add("已终止");
            kinds.add("已失效");

            statusAdapter = new QueryByKindAdapter(this, kinds);
            statusAdapter.setIClickPosion(position -> {
                // Maps each position to a status code sent to the fragments: position 0 restores
                // the default "0", position 1 gives "12", position 4 gives "2", and position 7
                // gives "7".
                switch (position){
                    case 0:
                        statusId = "0";
                        break;
                    case 1:
                        statusId = "12";
                        break;
                    case 2:
                        statusId = "22";
                        break;
                    case 3:
                        statusId = "32";
                        break;
                    case 4:
                        statusId = "2";
                        break;
                    case 5:
                        statusId = "3";
                        break;
                    case 6:
                        statusId = "8";
                        break;
                    case 7:
                        statusId = "7";
                        break;
                }

                // The refresh runs before the popup closes, unlike the type popup, which hides
                // first; both end with the status button marked selected.
                refreshFragmentCondition();

                popStatus.hide();
                ssbStatus.setSelect();
            });
            gvKind.setAdapter(statusAdapter);

            popStatus = new PopWinDownUtil(this, popView, ssbStatus, headHeight);
            popStatus.show();
        } else {
            //如果shi当前打开，先隐藏
            if (popStatus.isShowing()) {
                popStatus.hide();
            } else {
                if (statusAdapter != null && statusId == null)
                    statusAdapter.setCurrentPosion(0);
                popStatus.show();
            }
        }
    }


    /**
     * Leaving search mode restores the placeholder row only when the box is empty, so a typed term
     * stays visible; the keyboard is closed either way. The unselected button is then reset and
     * its popup hidden if open.
     */
    public void initSelectBtDefalut(SearchSelectButton selectedButton) {
        if (tableBeforeSearch.getVisibility() == View.GONE) {
            String seaStr = editSearch.getText().toString().trim();
            if(TextUtils.isEmpty(seaStr)) {
                tableBeforeSearch.setVisibility(View.VISIBLE);
            }
            closeKeyboard();
        }
        if (ssbType == selectedButton) {
            ssbType.setSelect();
        }else {
            ssbType.setUnSelect();
            if (popType!=null && popType.isShowing()) {
                popType.hide();
            }
        }
        if (ssbStatus == selectedButton) {
            ssbStatus.setSelect();
        }else {
            ssbStatus.setUnSelect();
            if (popStatus!=null && popStatus.isShowing()) {
                popStatus.hide();
            }
        }
    }

    /**
     * Only a button whose popup was actually showing is reset to its default look.
     */
    private void setPopDefault() {
        if (popType!=null && popType.isShowing()) {
            popType.hide();
            ssbType.setDefalut();
        }
        if (popStatus!=null && popStatus.isShowing()) {
            popStatus.hide();
            ssbStatus.setDefalut();
        }
    }
    private void initTabLayout() {
        // Stops at the first missing tab. The first tab's icon and text are marked selected by
        // hand to match the pager starting on page 0.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tabExecute.getTabAt(i);
            if (tab == null) return;
            tab.setCustomView(getCustomView(i));
            if (i == 0) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.tab_iv).setSelected(true);
                    tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                }
            }
        }
    }


    /**
     * Index 0 and 1 get the own-tasks and others'-tasks icon and label; any other index returns
     * the inflated view with nothing set.
     */
    public View getCustomView(int i) {
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_redcount_mgs_tab_item, null);
        ImageView iv_tab = view.findViewById(R.id.tab_iv);
        TextView tv_tab = view.findViewById(R.id.tab_tv);

        switch (i){
            case 0:
                iv_tab.setImageDrawable(getResources().getDrawable(R.drawable.my_production_selector));
                tv_tab.setText("我的任务");
                break;
            case 1:
                iv_tab.setImageDrawable(getResources().getDrawable(R.drawable.other_production_selector));
                tv_tab.setText("他的任务");
                break;
        }
        return view;
    }

    private void initializeesIcons() {
        // Create list of expandable items
        List<ExpandableItem> list = new ArrayList<>();
        // Entry 0 is the toggle that expands or collapses the selector, so its title is empty; its
        // icon is swapped by the expand listener below.
        ExpandableItem addItem = new ExpandableItem(R.drawable.menu_add,"");
        ExpandableItem rewardAssignmentItem = new ExpandableItem(R.drawable.wanted_task,"悬赏任务");
        ExpandableItem appointedAssignmentItem = new ExpandableItem(R.drawable.appointed_task,"指定任务");
        ExpandableItem enterTaskItem = new ExpandableItem(R.drawable.enter_task_icon, "录入指令");

        // Permission entries are appended in the order entry instruction, appointed, reward, so an
        // entry's index depends on which flags are true.
        list.add(addItem);
        if(taskIconLr)
            list.add(enterTaskItem);
        if(taskIconZd)
            list.add(appointedAssignmentItem);
        if(taskIconXs)
            list.add(rewardAssignmentItem);

        // Fewer than three entries means at most one permission. The selector is then hidden, and
        // the single add button appears only if a permission exists. For example, only taskIconZd
        // gives a list of two, so ivAdd is shown; no flags give a list of one, and ivAdd is left
        // unchanged.
        if(list.size()<3){
            esIcons.setVisibility(View.GONE);
            if(taskIconLr||taskIconZd||taskIconXs)
                ivAdd.setVisibility(View.VISIBLE);
        }
        if(esIcons.getVisibility()==View.GONE)return;

        esIcons.showExpandableItems(list);

        // Handle clicks on selector's elements
        esIcons.setOnExpandableItemClickListener((index, expandableItem) -> {

            // A tapped index is turned into an entry title, and switchIntentType launches the
            // matching creation screen.
            switch (index) {
                case 0:
                    switchIntentType(list.get(1).getTitle());
                    break;
                case 2:
                    switchIntentType(list.get(2).getTitle());
                    break;
                case 3:
                    switchIntentType(list.get(3).getTitle());
                    break;
            }

            // collapse after short delay
            esIcons.postDelayed(() -> {
                if (esIcons != null) {
                    esIcons.collapse();
                }
            }, 1000);
        });

        // Handle selector expand/collapse state
        esIcons.setExpandableSelectorListener(new ExpandableSelectorListener() {

            @Override
            public void onCollapse() {
                btClose.setVisibility(View.GONE);
                updateIconsFirstButtonResource(R.drawable.menu_add);
            }

            @Override
            public void onExpand() {
                // While expanded, the close text is shown and the first icon is replaced by a
                // transparent resource; collapsing restores the add icon and hides the close text
                // again.
                btClose.setVisibility(View.VISIBLE);
                updateIconsFirstButtonResource(com.huawei.hms.scankit.R.color.transparent);
            }

            @Override
            public void onCollapsed() {}

            @Override
            public void onExpanded() {}
        });

    }

    /**
     * Uses the same title-to-type mapping as the single add button, with request code 6 so a
     * confirmed result reloads the current page. An empty or unknown title launches nothing.
     */
    private void switchIntentType(String title){
        if(TextUtils.isEmpty(title))return;

        switch (title){
            case "录入指令":
                Intent intent3 = new Intent(this, AllotTaskActivity.class);
                intent3.putExtra("type",3);
                intent3.putExtra("title","录入指令");
                startActivityForResult(intent3, 6);
                break;
            case "悬赏任务":
                Intent intent2 = new Intent(this, AllotTaskActivity.class);
                intent2.putExtra("type",2);
                intent2.putExtra("title","悬赏任务");
                startActivityForResult(intent2, 6);
                break;
            case "指定任务":
                Intent intent1 = new Intent(this, AllotTaskActivity.class);
                intent1.putExtra("type",1);
                intent1.putExtra("title","指定任务");
                startActivityForResult(intent1, 6);
                break;
        }
    }

    /**
     * Replaces entry 0 with a new item carrying the given resource and an empty title, leaving the
     * permission entries in place.
     */
    private void updateIconsFirstButtonResource(int resourceId){
        ExpandableItem updateItem = new ExpandableItem(resourceId,"");
        esIcons.updateExpandableItem(0,updateItem);
    }

    @Override
    public void getMkPermission(AppPermissionMk permission) {
        taskIconXs = permission.isTask_icon_xs();
        taskIconLr = permission.isTask_icon_lr();
        taskIconZd = permission.isTask_icon_zd();

        initializeesIcons();
    }

}
