/*
 * Shows and edits the reward-rule settings, and lists task-cycle records page by page with search,
 * department and sort filters. The boolean intent extra "isEdit" picks view mode or edit mode;
 * only edit mode adds two tabs that switch between the settings panel and the record list. The
 * presenter sends data back through getTaskDept, getTaskCycle and getTaskSetting. The settings
 * callback fills a TargetInfoTemplate that the switches and pickers change in place, and the
 * confirm action sends it to updateTemplate. The list state (page, sort, searchName, department)
 * is rebuilt into one request map on each load.
 */
package com.mivara.app.part_oa.oa_task_jk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.adapter.QueryByKindAdapter;
import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.mivara.app.part_oa.oa_task_execute.entity.TargetInfoTemplate;
import com.mivara.app.part_oa.oa_task_jk.adapter.JkTaskCycleAdapter;
import com.mivara.app.part_oa.oa_task_jk.entity.JkDeptVo;
import com.mivara.app.part_oa.oa_task_jk.entity.JkTaskCycleIo;
import com.mivara.app.part_oa.oa_task_jk.entity.JkTaskCycleVo;
import com.mivara.app.part_oa.oa_task_jk.network.iview.IJkTaskCycleView;
import com.mivara.app.part_oa.oa_task_jk.network.persent.JkTaskCyclePersent;
import com.mivara.app.part_score.score_audit.dialog.CommonDialog;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class JkTaskCycleActivity extends MBaseActivity<IJkTaskCycleView, JkTaskCyclePersent> implements IJkTaskCycleView {
    @BindView(R.id.msgActionBarLabTitle)
    TextView mTitle;
    @BindView(R.id.msgActionBarconfirm)
    RelativeLayout mconfirm;
    @BindView(R.id.edit_search)
    EditText mEdit;
    @BindView(R.id.ssb_department)
    SearchSelectButton mSsbDepartment;//部门
    @BindView(R.id.ssb_order)
    SearchSelectButton mSsbOrder; //排序
    @BindView(R.id.search_img_deltext)
    ImageView mImgDeltxt;//删除搜索输入框内容
    @BindView(R.id.table_before_search)
    TableRow mTableBeforeSearch;//搜索前部显示
    @BindView(R.id.text_search_cancel)
    TextView mCancel;
    @BindView(R.id.tv_state_number)
    TextView mNumberState;//搜索结果统计
    @BindView(R.id.ptr_detail)
    PullToRefreshView mPtr;
    @BindView(R.id.lv_detail)
    ListView lv;
    @BindView(R.id.rl_nodate)
    RelativeLayout mRlNodate;
    @BindView(R.id.task_auto)
    CheckBox mCbAuto;//每旬奖惩任务考评自动扣分开关
    @BindView(R.id.auto_score)
    TextView mAutoScore;//扣分执行百分比
    @BindView(R.id.task_auto_jb)
    CheckBox mCbAutoJb;//奖惩自动积分开关
    @BindView(R.id.task_auto_cz)
    CheckBox mCbAutoCZ;//任务生产值奖励开关
    @BindView(R.id.auto_score_cz)
    TextView mAutoScoreCZ;//任务生产值倍数
    @BindView(R.id.task_auto_jb_cz)
    CheckBox mCbAutoJbCZ;


    @BindView(R.id.auto_score_rela_cz)
    TableRow mRelaCZ;//生产值选择
    @BindView(R.id.auto_score_rela)
    TableRow mRela;//积分选择

    @BindView(R.id.iv_auto_score)
    ImageView mImgAutoScore;
    @BindView(R.id.iv_auto_score_cz)
    ImageView mImgAutoScoreCZ;

    @BindView(R.id.ll_task_setting)
    LinearLayout mLLSetting;//设置奖扣任务布局
    @BindView(R.id.ll_task_manage)
    LinearLayout mLLManage;//奖扣任务管理布局
    @BindView(R.id.tab_task)
    TabLayout mTab;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    /**
     * Page number for the next list request, starting at 1. Refresh, search and filter changes
     * reset it to 1, and getTaskCycle raises it only when a page comes back non-empty. Both
     * getTaskCycle and finishRefresh use page == 1 to choose between clearing the list after a
     * header refresh and appending after a footer load.
     */
    private int page = 1;
    /**
     * Id of the selected department; null means all departments (popup position 0).
     */
    private String department;
    /**
     * Null means no ordering; the order popup turns positions 1 to 8 into the strings "1" to "8".
     */
    private String sort;//1--奖分下限最高2--奖分下限最低3--扣分下限最高4--扣分下限最低5--奖分人次最多6--奖分人次最少7--扣分人次最多8--扣分人次最少
    /**
     * Trimmed search text, or null when the input is empty, so the request never carries an empty
     * string.
     */
    private String searchName;
    private QueryByKindAdapter deptAdapter;
    private QueryByKindAdapter orderAdapter;
    private PopWinDownUtil popDept;
    private PopWinDownUtil popOrder;
    /**
     * Reused for every list request; each call overwrites all four keys, so a cleared filter is
     * sent as a null value rather than left over from the last request.
     */
    private HashMap<String, String> map;
    /**
     * Label of the selected department, put in front of the result count in getTaskCycle.
     */
    private String deptStr = "全部";
    /**
     * Departments as the presenter delivered them; index i here matches position i + 1 in
     * deptStrList because position 0 there is "全部".
     */
    private ArrayList<JkDeptVo> deptList = new ArrayList<>();
    /**
     * Labels shown in the department popup, refilled in getTaskDept.
     */
    private final ArrayList<String> deptStrList = new ArrayList<>();
    /**
     * Records from all pages loaded so far; the adapter is given this same list.
     */
    private final ArrayList<JkTaskCycleIo> listTask = new ArrayList<>();
    private JkTaskCycleAdapter adapter;
    /**
     * Null until getTaskSetting runs; every switch and picker handler writes into it, and moreSet
     * sends the whole object.
     */
    private TargetInfoTemplate mTargetInfoTemplate;
    /**
     * "10%" to "100%" built in initData; a kfbili value of n is shown as bfb[n - 1].
     */
    private String[] bfb;//百分比
    /**
     * "1倍" to "30倍" built in initData, the choices for the output multiple.
     */
    private String[] bs;//生产值倍数
    private boolean isEdit;//是否可编辑

    private CommonDialog commonDialog;
    private WarningDialog warningDialog;
    /**
     * Formats the time shown when a header refresh completes.
     */
    private final SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jk_task_cycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Absent extra defaults to false, i.e. read-only mode.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        isFullScreen(mRlTitle);
        mSsbOrder.setDefalut();
        mEdit.setHint(R.string.search_emp_name);
        // View mode hides the tabs and the confirm button.
        if (!isEdit) {
            mTab.setVisibility(View.GONE);
            mTitle.setText("查看奖励规则");
            mconfirm.setVisibility(View.GONE);
        } else {
            mTitle.setText("设置奖励规则");
            mTab.setVisibility(View.VISIBLE);
            mconfirm.setVisibility(View.VISIBLE);
            // The listener is registered before the tabs are added. TabLayout selects the first
            // tab added to an empty layout, so position 0 runs once and the settings panel is
            // shown at startup.
            mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    switch (tab.getPosition()) {
                        case 0:
                            mLLSetting.setVisibility(View.VISIBLE);
                            mLLManage.setVisibility(View.GONE);
                            mconfirm.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                            mTitle.setText("设置奖励规则");
                            break;
                        case 1:
                            mLLSetting.setVisibility(View.GONE);
                            mLLManage.setVisibility(View.VISIBLE);
                            mconfirm.setVisibility(View.GONE);
                            mTitle.setText("奖扣任务管理");
                            break;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Two tabs are created; the first tab's icon and text are marked selected so its
            // custom view starts in the selected look.
            for (int i = 0; i < 2; i++) {
                TabLayout.Tab tab1 = mTab.newTab();
                tab1.setCustomView(getCustomView(i));
                if (i == 0 && tab1.getCustomView() != null) {
                    tab1.getCustomView().findViewById(R.id.tab_iv).setSelected(true);
                    tab1.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                }
                mTab.addTab(tab1);
            }
        }
    }

    /**
     * Copies mTargetInfoTemplate into the settings controls. It runs when the settings arrive and
     * again after each picker choice. On the first call the checked states are set before any
     * listener is attached, so loading the settings opens no confirmation dialog.
     */
    private void initSetting() {
        // "1" means the automatic deduction switch is on; any other value, null included, means
        // off.
        mCbAuto.setChecked("1".equals(mTargetInfoTemplate.getKfkaiguan()));
        initEnable("1".equals(mTargetInfoTemplate.getKfkaiguan()));
        if ("1".equals(mTargetInfoTemplate.getKfkaiguan())) {
            // kfbili is a string from "1" to "10"; for example "3" shows bfb[2], "30%".
            mAutoScore.setText(bfb[Integer.parseInt(mTargetInfoTemplate.getKfbili()) - 1]);
        } else {
            // With deduction off, the ratio is reset to "1" so the template and the shown "10%"
            // agree.
            mTargetInfoTemplate.setKfbili("1");
            mAutoScore.setText(bfb[0]);
        }

        // switch_tag 1 means on for the output reward; the same rule holds for the two handler
        // switches below.
        mCbAutoCZ.setChecked(mTargetInfoTemplate.getExtendParams().getPrize_buckle_task_ten_day_output().getSwitch_tag() == 1);
        initCzEnable(mTargetInfoTemplate.getExtendParams().getPrize_buckle_task_ten_day_output().getSwitch_tag() == 1);

        // The "倍" suffix makes the text match an entry of bs, so the picker can use it as the
        // current choice.
        mAutoScoreCZ.setText(mTargetInfoTemplate.getExtendParams().getPrize_buckle_task_ten_day_output().getMultiple() + "倍");
        mCbAutoJb.setChecked(mTargetInfoTemplate.getExtendParams().getHandle_integral_prize_integral().getSwitch_tag() == 1);
        mCbAutoJbCZ.setChecked(mTargetInfoTemplate.getExtendParams().getHandle_output_prize_output().getSwitch_tag() == 1);

        // These two switches have no picker row, so editability is their only enable rule.
        mCbAutoJb.setEnabled(isEdit);
        mCbAutoJbCZ.setEnabled(isEdit);
        // Each switch applies "on" at once, but "off" goes through showDialog with its own type (1
        // to 4), so the template keeps the on-state until the user confirms.
        mCbAuto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    initEnable(isChecked);
                } else {
                    showDialog(isChecked, 1);
                }
            }
        });
        mCbAutoCZ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    initCzEnable(isChecked);
                } else {
                    showDialog(isChecked, 2);
                }
            }
        });
        mCbAutoJbCZ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    initJbCzEnable(isChecked);
                } else {
                    showDialog(isChecked, 3);
                }
            }
        });
        mCbAutoJb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    initAutoJbEnable(isChecked);
                } else {
                    showDialog(isChecked, 4);
                }
            }
        });
    }

    /**
     * Stores the handler-score switch in the template as 1/0 and syncs the checkbox. Called from
     * the listener with the value it already has, setChecked does not fire the listener again.
     */
    private void initAutoJbEnable(boolean isChecked) {
        mCbAutoJb.setEnabled(isEdit);
        mTargetInfoTemplate.getExtendParams().getHandle_integral_prize_integral().setSwitch_tag(isChecked ? 1 : 0);
        mCbAutoJb.setChecked(isChecked);
    }

    /**
     * Same as initAutoJbEnable, for the output-handler switch.
     */
    private void initJbCzEnable(boolean isChecked) {
        mCbAutoJbCZ.setEnabled(isEdit);
        mTargetInfoTemplate.getExtendParams().getHandle_output_prize_output().setSwitch_tag(isChecked ? 1 : 0);
        mCbAutoJbCZ.setChecked(isChecked);
    }

    /**
     * Writes kfkaiguan as "1"/"0". The ratio row and its arrow work only when the screen is
     * editable and the switch is on.
     */
    private void initEnable(boolean isChecked) {
        mCbAuto.setEnabled(isEdit);
        mTargetInfoTemplate.setKfkaiguan(isChecked ? "1" : "0");
        mRela.setEnabled(isEdit && isChecked);
        mImgAutoScore.setVisibility(isChecked && isEdit ? View.VISIBLE : View.GONE);
    }

    /**
     * Output-reward version of initEnable: stores switch_tag and gates the multiple row and its
     * arrow.
     */
    private void initCzEnable(boolean isChecked) {
        mCbAutoCZ.setEnabled(isEdit);
        mTargetInfoTemplate.getExtendParams().getPrize_buckle_task_ten_day_output().setSwitch_tag(isChecked ? 1 : 0);
        mRelaCZ.setEnabled(isEdit && isChecked);
        mImgAutoScoreCZ.setVisibility(isChecked && isEdit ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the warning for turning a switch off. Type 1 is deduction, 2 is output reward, 3 is
     * output handler, 4 is score handler, and the same type picks the message and the action.
     */
    private void showDialog(boolean isChecked, int type) {
        AlertDialog editDialog = new AlertDialog(JkTaskCycleActivity.this);
        editDialog.setTitle("提示");
        editDialog.setTextGravity(Gravity.LEFT);
        if (type == 1) {
            editDialog.setMessage("每旬奖扣任务考评扣分关闭后，系统将不再对考评不合格的管理人员自动扣分提醒。" +
                    "不建议关闭奖扣任务考评自动扣分，如仍需关闭请点击确认按钮");
        } else if (type == 2) {
            editDialog.setMessage("奖扣任务产值奖励是确保干部履责的关键机制，关闭后，系统将不再按每旬任务得分进行产值奖励。" +
                    "不建议关闭此项奖励，如仍需关闭请点击确认按钮");
        } else if (type == 3) {
            editDialog.setMessage("产值事件经办产值奖励是对产值经办的绩效肯定，关闭后，系统将不再对符合条件的经办人自动产值奖励。" +
                    "不建议关闭此项奖励，如仍需关闭请点击确认按钮");
        } else if (type == 4) {
            editDialog.setMessage("奖扣事件经办自动奖分是对奖扣职能履行的正向强化，关闭后，系统将不再对符合条件的经办人自动奖分。" +
                    "不建议关闭此项奖分，如仍需关闭请点击确认按钮");
        }
        // "确认" sits on the negative button and applies the off-state through the matching init
        // method.
        editDialog.setNegativeButton("确认", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
                if (type == 1) {
                    initEnable(isChecked);
                } else if (type == 2) {
                    initCzEnable(isChecked);
                } else if (type == 3) {
                    initJbCzEnable(isChecked);
                } else if (type == 4) {
                    initAutoJbEnable(isChecked);
                }
            }
        });
        // "取消" re-checks the box. That change fires the switch's listener with true, which calls
        // the matching enable method, so the template stays on.
        editDialog.setPositiveButton("取消", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
                if (type == 1) {
                    mCbAuto.setChecked(true);
                } else if (type == 2) {
                    mCbAutoCZ.setChecked(true);
                } else if (type == 3) {
                    mCbAutoJbCZ.setChecked(true);
                } else if (type == 4) {
                    mCbAutoJb.setChecked(true);
                }
            }
        });
    }

    /**
     * Inflates one tab view; position 0 gets the ranking-conditions icon and text, position 1 the
     * task-management ones. Any other position keeps the layout defaults.
     */
    public View getCustomView(int i) {
        View tabItem = LayoutInflater.from(this).inflate(R.layout.adapter_redcount_mgs_tab_item, null);
        ImageView tabIcon = (ImageView) tabItem.findViewById(R.id.tab_iv);
        TextView tabText = (TextView) tabItem.findViewById(R.id.tab_tv);
        switch (i) {
            case 0:
                tabIcon.setImageDrawable(getResources().getDrawable(R.drawable.rb_pmtj_selector));
                tabText.setText("排名条件");
                break;
            case 1:
                tabIcon.setImageDrawable(getResources().getDrawable(R.drawable.rb_rwgl_selector));
                tabText.setText("任务管理");
                break;
        }
        return tabItem;
    }

    @Override
    protected void initListener() {
        // Pull-down reloads from page 1; pull-up requests the current page, which getTaskCycle has
        // already moved past the last page loaded.
        mPtr.setOnHeaderRefreshListener(view -> {
            page = 1;
            requestList();
        });
        mPtr.setOnFooterRefreshListener(view -> {
            requestList();
        });
        //搜索
        mEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled; returning false leaves other actions
            // to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                String trim = mEdit.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    searchName = null;
                } else {
                    searchName = trim;
                }
                page = 1;
                requestList();
                return true;
            }
            return false;
        });
    }

    /**
     * The picker arrays must exist before getTaskSetting calls initSetting, which indexes bfb.
     * Then three requests start: departments, the first list page and the settings.
     */
    @Override
    protected void initData() {
        bfb = new String[10];
        for (int i = 0; i < bfb.length; i++) {
            bfb[i] = (i + 1) * 10 + "%";
        }
        bs = new String[30];
        for (int i = 0; i < bs.length; i++) {
            bs[i] = (i + 1) + "倍";
        }
        persenter.requstJkTaskDept();
        requestList();
        persenter.requstJkTaskSetting();
    }

    /**
     * Puts the current filters and page into the shared map and shows the loading indicator.
     * getTaskCycle, getNetResultCode or getNetError dismisses it.
     */
    private void requestList() {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("sort", sort);
        map.put("searchName", searchName);
        map.put("page", page + "");
        map.put("department", department);
        showLoading();
        persenter.requestJkTaskCycle(map);
    }

    @Override
    protected JkTaskCyclePersent oncreatPersenter() {
        return new JkTaskCyclePersent();
    }

    /**
     * One click handler for the title bar, filters, search row, confirm button and the two picker
     * rows.
     */
    @OnClick({R.id.msgActionBarBoxBack, R.id.ssb_department, R.id.ssb_order, R.id.table_before_search, R.id.text_search_cancel, R.id.search_img_deltext, R.id.tv_confirm, R.id.auto_score_rela, R.id.auto_score_rela_cz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The row is enabled only when editable and deduction is on, so this opens only in
            // that state.
            case R.id.auto_score_rela://扣分百分比
                showCommonDialog(bfb, 0);
                break;
            case R.id.auto_score_rela_cz://产值倍数
                showCommonDialog(bs, 1);
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.tv_confirm://确定
                moreSet();
                break;
            // Clearing the search also drops the search filter and reloads from page 1.
            case R.id.search_img_deltext:
                if (!mEdit.getText().toString().trim().equals("")) {
                    mEdit.setText("");
                }
                closeKeyboard();
                searchName = null;
                page = 1;
                requestList();
                break;

            // initSelectBtDefalut runs first so the other popup is closed before this one toggles.
            case R.id.ssb_department:
                initSelectBtDefalut(mSsbDepartment);
                showDeptWindow();
                break;
            case R.id.ssb_order:
                initSelectBtDefalut(mSsbOrder);
                showOrderWindow();
                break;
            // Hiding the placeholder row shows the input field, which then gets the keyboard.
            case R.id.table_before_search:
                mTableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(mEdit);
                break;
            // Restores the placeholder row, then resets the search and reloads like the clear
            // button.
            case R.id.text_search_cancel://搜索取消
                mTableBeforeSearch.setVisibility(View.VISIBLE);
                if (!mEdit.getText().toString().trim().equals("")) {
                    mEdit.setText("");
                }
                closeKeyboard();
                searchName = null;
                page = 1;
                requestList();
                break;
        }
    }

    /**
     * The parameter bfb hides the field; it is whichever choice array the caller passed. The
     * current row text is given to the dialog as the initial choice.
     */
    private void showCommonDialog(String[] bfb, int type) {
        String data = "";
        String title = "";
        switch (type) {
            case 0:
                data = mAutoScore.getText().toString();
                title = "扣分执行百分比";
                break;
            case 1:
                data = mAutoScoreCZ.getText().toString();
                title = "每条提议奖励产值";
                break;
        }
        commonDialog = new CommonDialog(JkTaskCycleActivity.this, data, bfb, title);
        commonDialog.setListener(data1 -> {
            switch (type) {
                case 0:
                    // Removing "0%" turns a percentage back into kfbili: "30%" gives "3", and
                    // "100%" gives "10", which initSetting shows again as bfb[9].
                    mTargetInfoTemplate.setKfbili(data1.replace("0%", ""));
                    break;
                case 1:
                    // Removing "倍" leaves the number, e.g. "12倍" gives 12.
                    mTargetInfoTemplate.getExtendParams().getPrize_buckle_task_ten_day_output().setMultiple(Integer.valueOf(data1.replace("倍", "")));
                    break;
            }
            // Redraws the panel from the updated template, which also updates the row text.
            initSetting();
            commonDialog.dismiss();
        });
        commonDialog.show();
    }

    /**
     * Sends the whole template. In the response, 999 asks the user to log in again, 1999 clears
     * the stored token and resets the app token before the not-working notice, 0 means saved, and
     * any other code shows the server message or a default failure text.
     */
    private void moreSet() {
        YqApiClient client = new YqApiClient();
        client.updateTemplate(mTargetInfoTemplate, new Callback<ReturnVo<TargetInfoTemplate>>() {
            @Override
            public void success(ReturnVo<TargetInfoTemplate> object, Response response) {
                int statusCode = object.getStatusCode();
                if (statusCode == 999) {
                    YqBizHelper.loginAgainDialog(JkTaskCycleActivity.this, object.getMessage());
                } else if (statusCode == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(object.getMessage(), JkTaskCycleActivity.this);
                } else if (statusCode == 0) {
                    //成功
                    showSuccess("设置保存成功", 1);
                } else {
                    Toast.makeText(JkTaskCycleActivity.this, object.getMessage() != null ? object.getMessage() : "设置失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Transport failures show the generic failure text.
                Toast.makeText(JkTaskCycleActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 提示显示
     *
     * @param message 提示要显示的语句
     */
    public void showSuccess(String message, int gravity) {
        // The dialog is created once and reused; the commit listener, button text and gravity are
        // set on every call.
        if (warningDialog == null) {
            warningDialog = new WarningDialog(this, "提示", message);
        }
        warningDialog.setOnCommitListener(new WarningDialog.ICommitListener() {

            @Override
            public void onCommit() {
                dismissLoading();
            }
        });
        warningDialog.setCommitTxt("确定");
        warningDialog.setTextGravity(gravity);
        // If the dialog is already open, the call returns before setting the new message.
        if (warningDialog.isShowing()) {
            return;
        }
        warningDialog.setMessage(message);
        warningDialog.show();
    }

    /**
     * Built on the first tap and shown at once; later taps toggle the existing popup.
     */
    private void showDeptWindow() {
        if (popDept == null) {
            View contentView = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gvOrder = (GridView) contentView.findViewById(R.id.gv_kind);
            View viewControl = contentView.findViewById(R.id.ll_kind_root);
            viewControl.setOnClickListener(v -> {
                popDept.hide();
                mSsbDepartment.setSelect();
            });
            deptAdapter = new QueryByKindAdapter(this, deptStrList);
            deptAdapter.setIClickPosion(position -> {
                // Position 0 is "全部"; any other position p maps to deptList.get(p - 1), e.g.
                // position 3 selects the third department.
                if (position == 0) {
                    department = null;
                    deptStr = "全部";
                } else {
                    department = deptList.get(position - 1).getId();
                    deptStr = deptList.get(position - 1).getDepartmentname();
                }
                // A new department filter restarts paging before the reload.
                page = 1;
                requestList();
                popDept.hide();
                mSsbDepartment.setSelect();

            });
            gvOrder.setAdapter(deptAdapter);
            popDept = new PopWinDownUtil(this, contentView, mSsbDepartment, headHeight);
            popDept.show();
        } else {
            if (popDept.isShowing()) {
                popDept.hide();
            } else {
                // When no department is selected, the highlight goes back to "全部" before
                // reopening.
                if (deptAdapter != null && department == null) {
                    deptAdapter.setCurrentPosion(0);
                }
                popDept.show();
            }
        }

    }


    /**
     * Order popup built once on the first tap; later taps toggle it, like the department popup.
     */
    private void showOrderWindow() {
        if (popOrder == null) {
            View contentView = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gvOrder = (GridView) contentView.findViewById(R.id.gv_kind);
            View viewControl = contentView.findViewById(R.id.ll_kind_root);
            viewControl.setOnClickListener(v -> {
                popOrder.hide();
                mSsbOrder.setSelect();
            });
            ArrayList<java.lang.String> list = new ArrayList<>();
            list.add("全部");
            list.add("奖分下限最高");
            list.add("奖分下限最低");
            list.add("扣分下限最高");
            list.add("扣分下限最低");
            list.add("奖分人次最多");
            list.add("奖分人次最少");
            list.add("扣分人次最多");
            list.add("扣分人次最少");
            orderAdapter = new QueryByKindAdapter(this, list);
            orderAdapter.setIClickPosion(position -> {
                // Positions 1 to 8 follow the order of the labels above and the codes described on
                // the sort field; 0 clears the ordering.
                switch (position) {
                    case 0:
                        sort = null;
                        break;
                    case 1:
                        sort = "1";
                        break;
                    case 2:
                        sort = "2";
                        break;
                    case 3:
                        sort = "3";
                        break;
                    case 4:
                        sort = "4";
                        break;
                    case 5:
                        sort = "5";
                        break;
                    case 6:
                        sort = "6";
                        break;
                    case 7:
                        sort = "7";
                        break;
                    case 8:
                        sort = "8";
                        break;

                }
                page = 1;
                requestList();
                popOrder.hide();
                mSsbOrder.setSelect();
            });
            gvOrder.setAdapter(orderAdapter);
            popOrder = new PopWinDownUtil(this, contentView, mSsbOrder, headHeight);
            popOrder.show();
        } else {
            if (popOrder.isShowing()) {
                popOrder.hide();
            } else {
                // When no sort is selected, the highlight goes back to "全部" before reopening.
                if (orderAdapter != null && sort == null) {
                    orderAdapter.setCurrentPosion(0);
                }
                popOrder.show();
            }
        }
    }

    /**
     * 选中的变成未选中状态
     */
    public void initSelectBtDefalut(SearchSelectButton selectButton) {
        // A hidden placeholder row means the search input is open; it is closed back to the
        // placeholder only when the input is empty, so typed text stays visible.
        if (mTableBeforeSearch.getVisibility() == View.GONE) {
            if (TextUtils.isEmpty(mEdit.getText().toString().trim())) {
                mTableBeforeSearch.setVisibility(View.VISIBLE);
            }
            closeKeyboard();
        }
        if (mSsbDepartment == selectButton) {
            mSsbDepartment.setSelect();
        } else {
            mSsbDepartment.setUnSelect();
            if (popDept != null && popDept.isShowing()) {
                popDept.hide();
            }
        }
        if (mSsbOrder == selectButton) {
            mSsbOrder.setSelect();
        } else {
            mSsbOrder.setUnSelect();
            if (popOrder != null && popOrder.isShowing()) {
                popOrder.hide();
            }
        }
    }

    /**
     * Presenter callback with one page of records.
     */
    @Override
    public void getTaskCycle(JkTaskCycleVo jkTaskCycleVo) {
        dismissLoading();
        // The count label combines the department label with the server count, e.g. "全部12人".
        mNumberState.setText(deptStr + jkTaskCycleVo.getCount() + "人");
        // Page 1 means a fresh load, so old records are dropped and the header refresh completes;
        // otherwise this was a footer load.
        if (page == 1) {
            mPtr.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            listTask.clear();
        } else {
            mPtr.onFooterRefreshComplete();
        }
        // page advances only on a non-empty page. If page 2 comes back empty, page stays 2 and the
        // next pull-up asks for page 2 again.
        if (jkTaskCycleVo.getList() != null && jkTaskCycleVo.getList().size() > 0) {
            listTask.addAll(jkTaskCycleVo.getList());
            page++;
        }
        updateAdapter();
    }

    /**
     * Replaces the department list and rebuilds the labels with "全部" first, keeping the index
     * offset of one that showDeptWindow relies on.
     */
    @Override
    public void getTaskDept(ArrayList<JkDeptVo> jkDeptVoArrayList) {
        deptList = jkDeptVoArrayList;
        deptStrList.clear();
        deptStrList.add("全部");
        for (JkDeptVo jkDeptVo : jkDeptVoArrayList) {
            deptStrList.add(jkDeptVo.getDepartmentname());
        }
    }

    /**
     * Settings are stored before initSetting, which reads them.
     */
    @Override
    public void getTaskSetting(TargetInfoTemplate targetInfoTemplate) {
        mTargetInfoTemplate = targetInfoTemplate;
        initSetting();
    }

    /**
     * An empty list shows the no-data view and hides the pull-to-refresh list. The adapter is
     * created once and then only given the list again.
     */
    private void updateAdapter() {
        if (listTask.size() == 0) {
            mRlNodate.setVisibility(View.VISIBLE);
            mPtr.setVisibility(View.GONE);
        } else {
            mRlNodate.setVisibility(View.GONE);
            mPtr.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new JkTaskCycleAdapter(this, listTask);
            lv.setAdapter(adapter);
        } else {
            adapter.setNewData(listTask);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result pair 5/5 is handled; it puts the list into its header-refreshing state.
        if (requestCode == 5 && resultCode == 5) {
            mPtr.headerRefreshing();
        }
    }

    /**
     * Stops the loading and refresh indicators before the shared status-code handling.
     */
    @Override
    public void getNetResultCode(int i, String s) {
        dismissLoading();
        finishRefresh();
        getNetErrorCode(i, s);
    }

    /**
     * Same cleanup for a network error, then the base-class handling.
     */
    @Override
    public void getNetError(String s) {
        dismissLoading();
        finishRefresh();
        super.getNetError(s);
    }

    /**
     * Uses the same page == 1 rule as getTaskCycle to pick the indicator. After a first page has
     * loaded, page is 2, so a failed pull-up completes the footer.
     */
    private void finishRefresh() {
        if (page == 1) {
            mPtr.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        } else {
            mPtr.onFooterRefreshComplete();
        }
    }
}
