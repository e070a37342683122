/*
 * Runs the growth-log home screen: a tab bar over a pager of log, rank and, with permission,
 * manager fragments, plus an add button or expandable selector for choosing a log template.
 * initView asks the presenter for the user's permissions and for the log submission state. The
 * permission reply builds the fragments and then requests the personal template list. The template
 * reply and the state reply each set a flag and call toCheck, which acts only after both have
 * arrived and may then open the log editor or a reminder dialog. Editor results under request code
 * 6 trigger a state re-check and a refresh of the log list.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_log_book.entity.LogModleVo;
import com.mivara.app.part_oa.oa_log_book.fragment.LogHomeFragment;
import com.mivara.app.part_oa.oa_log_book.fragment.LogManagerFragment;
import com.mivara.app.part_oa.oa_log_book.fragment.LogRankFragment;
import com.mivara.app.part_oa.oa_log_book.network.iview.IGrowthLogHome;
import com.mivara.app.part_oa.oa_log_book.network.persent.GrowthLogPresent;
import com.mivara.app.part_oa.oa_schedule.view.ExpandableItem;
import com.mivara.app.part_oa.oa_schedule.view.ExpandableSelectorListener;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.MFragmentPagerAdapter;
import com.mivara.app.yiqi.utils.nicevideoplayer.LogUtil;
import com.mivara.app.yiqi.view.ExpandableSelector;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.NoScrollerViewpager;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GrowthLogHomeActivity extends MBaseActivity<IGrowthLogHome, GrowthLogPresent> implements IGrowthLogHome {

    @BindView(R.id.bg_close)
    View bgClose;
    @BindView(R.id.iv_add)
    View ivAdd;
    @BindView(R.id.iv_expand)
    ExpandableSelector ivExpand;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.tab_log)
    TabLayout tabLog;
    @BindView(R.id.vp_log)
    NoScrollerViewpager vpLog;
    @BindView(com.heiko.scan.R.id.line)
    View line;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * The true default is overwritten in getLogPower before any fragment is built.
     */
    private boolean groupMngPower = true;
    private boolean scoreLogPower;
    private boolean myLogPower;
    private boolean createPower;
    private List<LogModleVo> modleVoList;
    private String needAddDate;
    private String logStatus;
    private String submitRemind;
    private String date;
    private String logWaring;
    private String tempId;

    /**
     * These two flags join the template and state replies; each query resets its flag to false,
     * and toCheck waits until both are true again.
     */
    private boolean getModelOk;
    private boolean getLogStatusOk;
    private ArrayList<Fragment> listHome;
    private HashMap<String, String> personalModleMap;
    private String logRankMonth;
    private String logRankXun;
    private AlertDialog alertDialog;
    private boolean firstIn = true;
    private LogHomeFragment logFragment;
    private LogManagerFragment managerFragment;

    @Override
    protected void initListener() {
        // The toolbar buttons are updated in onPageScrolled, so they follow every scroll callback
        // rather than only settled page selections. The button shown depends on the page and on
        // the template count: none for zero templates, the add button for one, the expandable
        // selector for several.
        vpLog.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                switch (i) {
                    case 0:
                        if (modleVoList != null) {
                            if (modleVoList.size() == 0) {
                                //员工一种日志模板都未被分配
                                ivAdd.setVisibility(View.GONE);
                                ivExpand.setVisibility(View.GONE);
                            } else if (modleVoList.size() == 1) {
                                ivAdd.setVisibility(View.VISIBLE);
                                //只有一个模板,点击加号跳转日志编辑界面
                            } else {
                                ivExpand.setVisibility(View.VISIBLE);
                                //多个模板,点击展开选择
                            }
                        }
                        break;
                    case 1:
                        if (logFragment != null && firstIn) {
                            firstIn = false;
                        }
                        if (modleVoList != null) {
                            if (modleVoList.size() == 0) {
                                ivAdd.setVisibility(View.GONE);
                                ivExpand.setVisibility(View.GONE);
                            } else if (modleVoList.size() == 1) {
                                ivAdd.setVisibility(View.VISIBLE);
                            } else {
                                ivExpand.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case 2:
                        // A third page exists only when groupMngPower created managerFragment, so
                        // position 2 implies it is non-null. It is asked to reload on each scroll
                        // callback reported for position 2.
                        managerFragment.requestLogGroupHomeVo();
                        ivAdd.setVisibility(View.GONE);
                        ivExpand.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 6 is the one this screen uses to start CreateDailyLogActivity. Result codes
        // 6 and 7 are handled identically, and any other result is ignored.
        if (requestCode == 6 && resultCode == 6) {
            //重新获取日志状态,刷新日志列表
            checkAddLogState();
            if (logFragment != null) {
                logFragment.refreshLogList();
            }
        } else if (requestCode == 6 && resultCode == 7) {
            checkAddLogState();
            if (logFragment != null) {
                logFragment.refreshLogList();
            }
        }
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_gzlh);
        //获取查看主页的权限
        HashMap<String, String> map = new HashMap<>();
        // The employee id comes from the locally stored employee info and is sent under the key
        // "empid".
        map.put("empid", DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
        persenter.queryLogHomePower(map);
        //获取传入的排行月份和旬
        Intent intent = getIntent();
        // A non-empty month extra makes initFragmentWithPower open the rank tab at start.
        logRankMonth = intent.getStringExtra("intentMsgMonth");
        logRankXun = intent.getStringExtra("intentMsgXun");
        checkAddLogState();
        showLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log_growth_home;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected GrowthLogPresent oncreatPersenter() {
        return new GrowthLogPresent();
    }

    /**
     * The fragment order fixes the tab positions: log is 0, rank is 1, manager is 2 when present.
     * getCustomView and the page listener both rely on this order.
     */
    private void initFragmentWithPower() {
        //根据权限显示界面(Fragment)
        //排名根据传进来的月份和旬显示
        logFragment = LogHomeFragment.newInstance(myLogPower, createPower);
        LogRankFragment rankFragment = LogRankFragment.newInstance(createPower, logRankMonth,
                                                                   logRankXun);
        listHome = new ArrayList<>();
        listHome.add(logFragment);
        listHome.add(rankFragment);
        if (groupMngPower) {
            managerFragment = new LogManagerFragment();
            listHome.add(managerFragment);
        }
        //初始化适配器
        MFragmentPagerAdapter adapter = new MFragmentPagerAdapter(getSupportFragmentManager(),
                                                                  GrowthLogHomeActivity.this,
                                                                  listHome);
        vpLog.setAdapter(adapter);
        tabLog.setupWithViewPager(vpLog);
        //防止切换时,界面刷新
        vpLog.setOffscreenPageLimit(listHome.size());
        initTabLayout();
        //查询个人日志模板
        queryPersonalLogModle();
        if (!TextUtils.isEmpty(logRankMonth)) {
            vpLog.setCurrentItem(1);
        }
    }

    /**
     * 查询个人日志模板
     */
    public void queryPersonalLogModle() {
        // The same empty map is reused for every query. Resetting getModelOk makes toCheck wait
        // for this fresh reply.
        if (personalModleMap == null) {
            personalModleMap = new HashMap<>();
        }
        getModelOk = false;
        persenter.queryPersonalLogModle(personalModleMap);
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.bg_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.bg_close:
                // bg_close is the backdrop shown only while the selector is expanded, so tapping
                // outside the selector collapses it.
                ivExpand.collapse();
                break;
        }
    }

    @Override
    public void getPersonalLogModle(List<LogModleVo> logModleVo) {
        modleVoList = logModleVo;
        // A null or empty list hides the add button and tells the log fragment there are no
        // templates; the flag is still set so toCheck can proceed.
        if (modleVoList != null && modleVoList.size() > 0) {
            initIconsSelector();
        } else {
            ivAdd.setVisibility(View.GONE);
            if (logFragment != null) {
                logFragment.setNoModleView();
            }
        }
        getModelOk = true;
        toCheck();
    }

    private void toCheck() {
        // Nothing happens until both replies are in and submitRemind is non-empty. A comma in
        // tempId is read as several templates: the selector expands after 500 ms and the reminder
        // dialog opens. Otherwise the editor opens directly with the first template in
        // modleVoList. This path expects tempId to be non-null whenever submitRemind is set.
        if (getLogStatusOk && getModelOk) {
            if (!TextUtils.isEmpty(submitRemind)) {
                if (tempId.contains(",")) {
                    //多个模板
                    ivExpand.postDelayed(() -> {
                        // The null check covers the field having been cleared by the time the
                        // delayed action runs.
                        if (ivExpand != null) {
                            ivExpand.expand();
                        }
                    }, 500);
                    showDialog();
                } else {
                    //只有一个模板,直接跳转界面
                    Intent intent = new Intent(this, CreateDailyLogActivity.class);
                    intent.putExtra("modleId", modleVoList.get(0).getId());
                    intent.putExtra("logDate", needAddDate);
                    intent.putExtra("logStatus", logStatus);
                    intent.putExtra("submitRemind", submitRemind);
                    intent.putExtra("date", date);
                    intent.putExtra("modleName", modleVoList.get(0).getTempName());
                    startActivityForResult(intent, 6);
                }
            }
        }
    }

    /**
     * The negative button, "知道了", dismisses the dialog and reports the reminder as read through
     * toWrite. The positive button only dismisses it, leaving the expanded selector for choosing a
     * template.
     */
    private void showDialog() {
        // The dialog is built once, and its message is set to the current submitRemind value
        // each time it is shown.
        if (alertDialog == null) {
            alertDialog = new AlertDialog(this);
            alertDialog.setTitle("提示");
            alertDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
            alertDialog.setNegativeButton("知道了", true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    toWrite();
                }
            });
            alertDialog.setPositiveButton("写日志", false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
        }
        alertDialog.setMessage(submitRemind);
        alertDialog.show();
    }

    //给服务器发送日志已读消息
    private void toWrite() {
        // The date from the state reply goes under "checkdate"; the reply reaches getWriteVo,
        // which only logs it.
        HashMap<String, String> map = new HashMap<>();
        map.put("checkdate", date);
        persenter.toWrite(map);
    }

    private void initIconsSelector() {
        //构造数据
        List<ExpandableItem> iconExpandableItems = new ArrayList<>();
        // For several templates, item 0 is the "+" toggle, followed by one item each for the first
        // three templates. A fourth or later template gets no item.
        if (modleVoList.size() > 1) {
            //多个模板
            ivAdd.setVisibility(View.GONE);
            //将加号显示出来
            iconExpandableItems.add(new ExpandableItem(R.drawable.menu_add, ""));
            for (int i = 0; i < modleVoList.size(); i++) {
                LogModleVo modleVo = modleVoList.get(i);
                if (i == 0) {
                    iconExpandableItems.add(new ExpandableItem(R.drawable.add_log_three,
                                                               modleVo.getTempName()));
                } else if (i == 1) {
                    iconExpandableItems.add(new ExpandableItem(R.drawable.add_log_two,
                                                               modleVo.getTempName()));
                } else if (i == 2) {
                    iconExpandableItems.add(new ExpandableItem(R.drawable.add_log_one,
                                                               modleVo.getTempName()));
                }
            }
            //展示数据
            ivExpand.showExpandableItems(iconExpandableItems);
            //设置点击事件
            ivExpand.setOnExpandableItemClickListener((index, item) -> {
                // Index 0 opens the first template, index 2 the second and index 3 the third; any
                // other index only triggers the delayed collapse. A non-empty logWaring replaces
                // opening the editor with a warning.
                switch (index) {
                    case 0:
                        if (TextUtils.isEmpty(logWaring)) {
                            Intent intent = new Intent(GrowthLogHomeActivity.this,
                                                       CreateDailyLogActivity.class);
                            intent.putExtra("modleId", modleVoList.get(0).getId());
                            intent.putExtra("logDate", needAddDate);
                            intent.putExtra("logStatus", logStatus);
                            intent.putExtra("date", date);
                            intent.putExtra("modleName", modleVoList.get(0).getTempName());
                            startActivityForResult(intent, 6);
                        } else {
                            showWarning(logWaring, 3);
                        }
                        break;
                    case 2:
                        if (TextUtils.isEmpty(logWaring)) {
                            Intent intent = new Intent(GrowthLogHomeActivity.this,
                                                       CreateDailyLogActivity.class);
                            intent.putExtra("modleId", modleVoList.get(1).getId());
                            intent.putExtra("logDate", needAddDate);
                            intent.putExtra("logStatus", logStatus);
                            intent.putExtra("date", date);
                            intent.putExtra("modleName", modleVoList.get(1).getTempName());
                            startActivityForResult(intent, 6);
                        } else {
                            showWarning(logWaring, 3);
                        }
                        break;
                    case 3:
                        if (TextUtils.isEmpty(logWaring)) {
                            Intent intent = new Intent(GrowthLogHomeActivity.this,
                                                       CreateDailyLogActivity.class);
                            intent.putExtra("modleId", modleVoList.get(2).getId());
                            intent.putExtra("logDate", needAddDate);
                            intent.putExtra("logStatus", logStatus);
                            intent.putExtra("date", date);
                            intent.putExtra("modleName", modleVoList.get(2).getTempName());
                            startActivityForResult(intent, 6);
                        } else {
                            showWarning(logWaring, 3);
                        }
                        break;
                }
                // The collapse runs 500 ms after every item click, whichever branch was taken.
                ivExpand.postDelayed(() -> {
                    if (ivExpand != null) {
                        ivExpand.collapse();
                    }
                }, 500);
            });
            // These swap the first item's icon: "+" while collapsed and transparent while
            // expanded. The backdrop is shown only during expansion.
            ExpandableItem collapseItem = new ExpandableItem(R.drawable.menu_add, "");
            ExpandableItem expandItem = new ExpandableItem(com.huawei.hms.scankit.R.color
                                                                 .transparent, "");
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
                    ivExpand.updateExpandableItem(0, collapseItem);
                }

                @Override
                public void onCollapsed() {

                }
            });
            // Page 2 is the manager tab, which shows neither button.
            if (vpLog.getCurrentItem() == 2) {
                ivAdd.setVisibility(View.GONE);
                ivExpand.setVisibility(View.GONE);
            } else {
                ivExpand.setVisibility(View.VISIBLE);
            }
        } else if (modleVoList.size() == 1) {
            //单一模板
            ivExpand.setVisibility(View.GONE);
            if (vpLog.getCurrentItem() == 2) {
                ivAdd.setVisibility(View.GONE);
                ivExpand.setVisibility(View.GONE);
            } else {
                ivAdd.setVisibility(View.VISIBLE);
            }
            ivAdd.setOnClickListener(v -> {
                if (TextUtils.isEmpty(logWaring)) {
                    Intent intent = new Intent(GrowthLogHomeActivity.this,
                                               CreateDailyLogActivity.class);
                    intent.putExtra("logDate", needAddDate);
                    intent.putExtra("logStatus", logStatus);
                    intent.putExtra("date", date);
                    intent.putExtra("modleName", modleVoList.get(0).getTempName());
                    intent.putExtra("modleId", modleVoList.get(0).getId());
                    startActivityForResult(intent, 6);
                } else {
                    showWarning(logWaring, 3);
                }
            });
        }
    }

    /**
     * setupWithViewPager has already created one tab per page. Each tab gets a custom view, and
     * the loop stops at the first missing tab. The first tab is marked selected by hand because
     * the custom views start unselected.
     */
    private void initTabLayout() {
        for (int i = 0; i < listHome.size(); i++) {
            TabLayout.Tab tab = tabLog.getTabAt(i);
            if (tab == null) {
                return;
            }
            //设置自定义view
            tab.setCustomView(getCustomView(i));
            //把一开始默认显示为选中状态
            if (i == 0 && null != tab.getCustomView()) {
                ImageView tabTabIv = tab.getCustomView().findViewById(R.id.tab_iv);
                TextView tabTabTv = tab.getCustomView().findViewById(R.id.tab_tv);
                tabTabIv.setSelected(true);
                tabTabTv.setSelected(true);
            }
        }
    }

    /**
     * Positions 0 to 2 get the log, rank and manager icon and label; any other position gets the
     * layout without setting either.
     */
    public View getCustomView(final int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_redcount_mgs_tab_item, null);
        ImageView tabTabIv = view.findViewById(R.id.tab_iv);
        TextView tabTabTv = view.findViewById(R.id.tab_tv);
        switch (position) {
            case 0:
                tabTabIv.setImageDrawable(getResources().getDrawable(R.drawable
                                                                             .log_log_selector));
                tabTabTv.setText("日志");
                break;
            case 1:
                tabTabIv.setImageDrawable(getResources().getDrawable(R.drawable
                                                                             .log_rank_selector));
                tabTabTv.setText("排名");
                break;
            case 2:
                tabTabIv.setImageDrawable(getResources().getDrawable(R.drawable
                                                                             .log_manager_selector));
                tabTabTv.setText("管理");
                break;
        }
        return view;
    }

    @Override
    public void getLogPower(HashMap<String, Boolean> logPower) {
        // A missing or null key counts as false. For example, {"guanligrowth": true} gives
        // groupMngPower true and the others false, so three tabs are built.
        Boolean mngPower = logPower.get("guanligrowth");
        Boolean scorePower = logPower.get("pingyuegrowth");
        Boolean myPower = logPower.get("mygrowth");
        Boolean groupPower = logPower.get("loggroup");
        groupMngPower = mngPower != null && mngPower;
        scoreLogPower = scorePower != null && scorePower;
        myLogPower = myPower != null && myPower;
        createPower = groupPower != null && groupPower;
        initFragmentWithPower();
        // The tab bar, divider and pager are shown only after the fragments have been built.
        tabLog.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        vpLog.setVisibility(View.VISIBLE);
    }

    public void checkAddLogState() {
        //检测状态和需要补交的日志状态
        HashMap<String, String> checkMap = new HashMap<>();
        // The request map is always empty. Resetting the flag makes toCheck wait for this new
        // reply.
        getLogStatusOk = false;
        persenter.checkAddLogState(checkMap);
    }

    @Override
    public void getCheckAddLogState(HashMap<String, String> hashMap) {
        // needAddDate and date are both read from the "date" key.
        needAddDate = hashMap.get("date");
        logStatus = hashMap.get("logstatus");
        // A non-empty "returnstr" value blocks opening the editor from the add button or selector
        // and is shown as a warning instead.
        logWaring = hashMap.get("returnstr");
        submitRemind = hashMap.get("submitRemind");
        date = hashMap.get("date");
        tempId = hashMap.get("tempId");
        getLogStatusOk = true;
        toCheck();
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        // The loading indicator is cleared before the base handler deals with the error code.
        dismissLoading();
        getNetErrorCode(code, msg);
    }

    @Override
    public void getNetError(String msg) {
        dismissLoading();
        showWarning(msg, 1);
    }

    @Override
    public void getWriteVo(Object returnVo) {
        LogUtil.d("日志消息已读");
    }
}
