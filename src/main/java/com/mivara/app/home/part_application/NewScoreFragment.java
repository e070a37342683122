/*
 * Builds a home tab of three four-column icon grids (score, performance, OA) whose entries depend
 * on the cached permission record and on message counts, and sends taps on them to feature
 * screens. initData loads the permission and employee records from DbManager, sizes the cells from
 * the screen, and calls updateRcl, which rebuilds the three ScoreBean lists and binds or refreshes
 * one ApplicationAdapter per grid. Each tap goes through swithActivity, which switches on the
 * bean's type code and checks two permission flags again before it opens an activity, opens a web
 * page in BannerDetailActivity, or shows a warning. Message counts arrive through getMessageCount,
 * either from the presenter or pushed in through refreshIconMessage. That method stores them in
 * messCount, rebuilds the grids only when the counts changed, updates the app badge and then
 * fetches the log reminder for the OA grid.
 */
package com.mivara.app.home.part_application;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mivara.app.home.activity.BannerDetailActivity;
import com.mivara.app.home.part_application.adapter.ApplicationAdapter;
import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.home.part_application.entity.ScoreBean;
import com.mivara.app.home.part_application.net.iview.IScoreFragment;
import com.mivara.app.home.part_application.net.persent.ScorePersent;
import com.mivara.app.home.part_work.WorkFragment;
import com.mivara.app.home.tools.DhTools;
import com.mivara.app.home.tools.MyOptBean;
import com.mivara.app.part_cz.cz_audit.activity.CzAuditHomeActivity;
import com.mivara.app.part_cz.cz_composite_score.activity.MsEmpHomeActivity;
import com.mivara.app.part_cz.cz_composite_score.activity.MsMngHomeActivity;
import com.mivara.app.part_cz.cz_invalid.activity.CzInvalidHomeActivity;
import com.mivara.app.part_cz.cz_mine.activity.MyProductionActivity;
import com.mivara.app.part_cz.cz_mine.activity.ProductionQueryActivity;
import com.mivara.app.part_cz.cz_project.activity.CzProjectHomeActivity;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_rank.ProductionRankActivity;
import com.mivara.app.part_cz.cz_salary.PersonalWagesDetailActivity;
import com.mivara.app.part_cz.cz_salary.WagesHomeActivity;
import com.mivara.app.part_cz.cz_salary.widget.GridDivider;
import com.mivara.app.part_cz.cz_standard.activity.CzStandardHomeActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyHomeActivity;
import com.mivara.app.part_oa.oa_attendance.activity.AttendanceHomeActivity;
import com.mivara.app.part_oa.oa_customer_mng.activity.CustomerEmpHomeActivity;
import com.mivara.app.part_oa.oa_customer_mng.activity.CustomerMngHomeActivity;
import com.mivara.app.part_oa.oa_log_book.activity.GrowthLogHomeActivity;
import com.mivara.app.part_oa.oa_schedule.activity.ScheduleActivity;
import com.mivara.app.part_oa.oa_task_execute.activity.TaskExeHomeActivity;
import com.mivara.app.part_oa.oa_task_jk.activity.JkTaskHomeActivity;
import com.mivara.app.part_oa.oa_test.activity.HomeEmpExamActivity;
import com.mivara.app.part_oa.oa_test.activity.HomeMasterExamActivity;
import com.mivara.app.part_score.score_audit.activity.JkAuditHomeActivity;
import com.mivara.app.part_score.score_duty.activity.ScoreDutyHomeActivity;
import com.mivara.app.part_score.score_rank.activity.ScoreRankActivity;
import com.mivara.app.part_score.score_search.activity.ScoreHomeActivity;
import com.mivara.app.part_score.score_standard.activity.JkStandardHomeAcvitiy;
import com.mivara.app.part_score.score_static.activity.ScoreStaticHomeActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.entity.AppPermissionMk;
import com.mivara.app.yiqi.table.AppPermission;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.BadgeUtils;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.SPUtil;
import com.mivara.app.yiqi.utils.VersionUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as the view side of ScorePersent. The base fragment supplies persenter,
 * showLoading/dismissLoading, showWarning and the error helpers, and the presenter reports back
 * through the IScoreFragment callbacks near the end of the class.
 */
public class NewScoreFragment extends BaseFragment<IScoreFragment, ScorePersent> implements IScoreFragment {
    /**
     * Score grid, whose rows come from jfList; the two grids below follow the same pattern with
     * jxList and oaList.
     */
    @BindView(R.id.rcl_score)
    RecyclerView rclScore;
    @BindView(R.id.rcl_jx)
    RecyclerView rclJx;
    @BindView(R.id.rcl_oa)
    RecyclerView rclOa;
    /**
     * Read from DbManager in initData. Its enterprise id decides whether the module permission
     * query runs and whether the extra OA item is added, and its department name picks the
     * composite performance screen.
     */
    private EmployeeInfo employeeInfo;
    /**
     * Permission record that decides both which icons appear and whether a tap is allowed. It is
     * loaded in initData, reloaded in onResume when online, and loaded by initScoreIcon if it is
     * still null.
     */
    private AppPermission per;

    /**
     * Item lists for the three grids, replaced by new instances on every updateRcl. The click
     * listeners read these fields at tap time, so a position indexes the list last handed to the
     * adapter.
     */
    private ArrayList<ScoreBean> jfList;
    private ArrayList<ScoreBean> jxList;
    private ArrayList<ScoreBean> oaList;

    /**
     * Cell size in pixels, computed once in initData and passed to every adapter; initData has a
     * worked example.
     */
    private int itemWidth;
    private int itemHeight;

    private ApplicationAdapter adapterScore;
    private ApplicationAdapter adapterJx;
    private ApplicationAdapter adapterOa;

    /**
     * Set on the first getMessageCount, so firstInitData asks for counts only until one answer has
     * arrived.
     */
    private boolean hasLoadMsg;
    /**
     * Module flags set by getAppPermissionMk that decide what the type 100 item opens. Both stay
     * false unless the module permission query was made and answered.
     */
    private boolean tyDistribution;
    private boolean tyDocking;


    @Override
    public int getLayout() {
        return R.layout.fragment_score_new;
    }

    @Override
    protected void initData() {
        // Both records are read before the grids are built because the init*Icon builders
        // dereference per and employeeInfo.
        per = DbManager.getInstance().getPermission(true);
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);

        int w = DisplayUtil.getScreenWidth(getActivity());

        int mH = DisplayUtil.getScreenHeight(getActivity());
        // Height kept for the top bar: 50dp on notched screens and 60dp otherwise.
        float v1 = DisplayUtil.dp2pxF(getActivity(), hasNotchScreen ? 50f : 60f);

        // div_h is subtracted three times, once per grid header, and bot is the height kept for
        // the bottom area.
        float div_h = DisplayUtil.dp2pxF(getActivity(), 40f);
        float bot = DisplayUtil.dp2pxF(getActivity(), 58f);

        // Four columns, matching the GridLayoutManager span of 4 that every grid uses.
        itemWidth = w / 4;
        float mh = mH - v1 - 3 * div_h - bot;
        // The height left over is shared by five rows, and the +1 makes up for truncation.
        // Example: a 1080x1920 screen at density 3 with no notch gives v1=180, div_h=120 and
        // bot=174. Then mh=1920-180-360-174=1206, itemHeight=241+1=242 and itemWidth=1080/4=270.
        itemHeight = (int) (mh / 5f) + 1;
        // The grids are built even offline, from the cached permission record and all-zero counts.
        updateRcl();
        // Offline, the module permission query is skipped, so tyDistribution and tyDocking stay
        // false and the type 100 item can only warn.
        if (!WorkFragment.HAVE_NET) {
            return;
        }
        // Only this enterprise id gets the type 100 item in initOaIcon, so the module permissions
        // it needs are fetched only then; the answer arrives in getAppPermissionMk.
        if ("E000102".equals(employeeInfo.getEnterpriseid())) {
            HashMap<String, String> map = new HashMap<>();
            map.put("menuname", "jx_zckh");
            persenter.queryMkPermission(map);
        }
    }

    /**
     * Entry point for loading badge counts from outside the fragment. It does nothing once counts
     * have loaded or while the presenter is still null, and the reply comes back through
     * getMessageCount.
     */
    public void firstInitData() {
        if (!hasLoadMsg && persenter != null) {
            persenter.requestMessageCount(messRequest);
        }
    }

    /**
     * Lets a caller push counts it already holds. They take the same path as a presenter reply:
     * rebuild check, badge update and log reminder fetch.
     */
    public void refreshIconMessage(MessageCount count) {
        getMessageCount(count);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!WorkFragment.HAVE_NET) {
            return;
        }
        // Refreshes only the permission record. The grids keep their items until the next
        // updateRcl, but tap checks in swithActivity use the new record at once.
        per = DbManager.getInstance().getPermission(true);
    }

    /**
     * Rebuilds all three item lists and shows them. initScoreIcon must run first because it is the
     * only builder that loads per when null. On the first call each adapter is created, given a
     * 4-column layout, bound and decorated with a 1dp divider. Later calls only use setNewData, so
     * dividers are not stacked again.
     */
    private void updateRcl() {
        //积分
        initScoreIcon();
        if (adapterScore == null) {
            adapterScore = new ApplicationAdapter(jfList, itemWidth, itemHeight);
            rclScore.setLayoutManager(new GridLayoutManager(getContext(), 4));
            adapterScore.bindToRecyclerView(rclScore);
            rclScore.addItemDecoration(new GridDivider(getActivity(), DisplayUtil.dp2px(getContext(), 1),
                    getResources().getColor(R.color.home_line)));
        } else {
            // The adapter takes the freshly built list, which is also the one the listeners below
            // will index.
            adapterScore.setNewData(jfList);
        }

        //绩效
        initJxIcon();
        if (adapterJx == null) {
            adapterJx = new ApplicationAdapter(jxList, itemWidth, itemHeight);
            rclJx.setLayoutManager(new GridLayoutManager(getContext(), 4));
            adapterJx.bindToRecyclerView(rclJx);
            rclJx.addItemDecoration(new GridDivider(getActivity(), DisplayUtil.dp2px(getContext(), 1),
                    getResources().getColor(R.color.home_line)));
        } else {
            adapterJx.setNewData(jxList);
        }

        //OA
        initOaIcon();
        if (adapterOa == null) {
            adapterOa = new ApplicationAdapter(oaList, itemWidth, itemHeight);
            rclOa.setLayoutManager(new GridLayoutManager(getContext(), 4));
            adapterOa.bindToRecyclerView(rclOa);
            rclOa.addItemDecoration(new GridDivider(getActivity(), DisplayUtil.dp2px(getContext(), 1),
                    getResources().getColor(R.color.home_line)));
        } else {
            adapterOa.setNewData(oaList);
        }

        // The listeners are set again on every call, and each replaces the previous one. Only taps
        // on the rl_icon child open anything.
        adapterScore.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_icon) {
                swithActivity(jfList.get(position));
            }
        });
        adapterJx.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_icon) {
                swithActivity(jxList.get(position));
            }
        });
        adapterOa.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_icon) {
                swithActivity(oaList.get(position));
            }
        });

    }

    /**
     * Opens the screen for a tapped item according to its type code. Each permission-backed case
     * requires both the ...kt flag and the feature flag, although the builders show an item
     * whenever its kt flag is false. Such an item therefore gives a warning here instead of
     * opening. Refused taps warn with help_warning at level 3, except case 29.
     */
    private void swithActivity(ScoreBean b) {
        switch (b.getType()) {
            case 0://我的积分
                if (per.isScore_myScorekt() && per.isScore_myScore()) {
                    // Stores the help topic for the screen about to open. Cases 4, 12, 17, 18 and
                    // 19 write their own values the same way before starting their screens.
                    new SPUtil(getActivity(), "helpCenter").putString("helpType", "1");
                    Intent intent = new Intent(getActivity(), ScoreHomeActivity.class);
                    startActivity(intent);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            case 2://奖扣记录
                if (per.isScore_rewardTaskkt() && per.isScore_rewardTask()) {
                    Intent intent = new Intent(getActivity(), JkTaskHomeActivity.class);
                    startActivity(intent);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            case 3://责任积分
                if (per.isDuty_integralkt() && per.isDuty_integral()) {
                    Intent intent = new Intent(getActivity(), ScoreDutyHomeActivity.class);
                    startActivity(intent);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            case 1:
                if (per.isScoreRank_rankkt() && per.isScoreRank_rank()) {
                    Intent intent = new Intent(getActivity(), ScoreRankActivity.class);
                    startActivity(intent);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            case 6://奖扣审批
                if (per.isReward_auditkt() && per.isReward_audit()) {
                    Intent intent = new Intent(getActivity(), JkAuditHomeActivity.class);
                    // Only this case adds FLAG_ACTIVITY_NEW_TASK to its intent.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            case 7:
                if (per.isReward_standardkt() && per.isReward_standard()) {
                    Intent intent = new Intent(getActivity(), JkStandardHomeAcvitiy.class);
                    // The badge text is passed as an int: a null or empty string gives 0,
                    // otherwise it is parsed, so "3" gives 3.
                    int unread = !TextUtils.isEmpty(b.getUnread()) ? Integer.parseInt(b.getUnread()) : 0;
                    intent.putExtra("unread", unread);
                    startActivity(intent);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            case 4://积分查询
                if (per.isScore_querykt() && per.isScore_query()) {
                    new SPUtil(getActivity(), "helpCenter").putString("helpType", "26");
                    Intent intent = new Intent(getActivity(), ScoreHomeActivity.class);
                    startActivity(intent);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            //积分End
            //OA Start
            case 11://任务执行
                if (per.isTask_iconkt() && per.isTask_icon()) {
                    Intent intent = new Intent(getActivity(), TaskExeHomeActivity.class);
                    startActivity(intent);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            case 25://工作心得
                if (per.isGrowth_logkt() && per.isGrowth_log()) {
                    Intent intent = new Intent(getActivity(), GrowthLogHomeActivity.class);
                    startActivity(intent);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            case 14://会议日程
                if (per.isOameet_statuskt() && per.isOameet_status()) {
                    Intent intent = new Intent(getActivity(), ScheduleActivity.class);
                    startActivity(intent);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            case 29://申请审批
                if (per.isApply_for_approvalkt() && per.isApply_for_approval()) {
                    Intent intent = new Intent(getActivity(), ApplyHomeActivity.class);
                    startActivity(intent);
                } else {
                    // This case warns with a different message and level 1.
                    showWarning(getString(R.string.title_jlbgcs), 1);
                }
                break;
            case 21://考勤
                if (per.isAttendance_iconkt() && per.isAttendance_icon()) {
                    Intent intent = new Intent(getActivity(), AttendanceHomeActivity.class);
                    startActivity(intent);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            case 26://试操
                if (per.isShicaokt() && per.isShicao()) {
                    // Reads the employee record again at tap time. A ranking of "2" opens the
                    // master exam home, and any other value opens the employee exam home.
                    String ranking = DbManager.getInstance().getEmployeeInfo(true).getRanking();
                    Intent intent;
                    if (ranking.equals("2")) {
                        intent = new Intent(getContext(), HomeMasterExamActivity.class);
                    } else {
                        intent = new Intent(getContext(), HomeEmpExamActivity.class);
                    }
                    startActivity(intent);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            //OA End
            //绩效
            case 12://我的产值
                if (per.isMycz_iconkt() && per.isMycz_icon()) {
                    new SPUtil(getActivity(), "helpCenter").putString("helpType", "17");
                    Intent intent = new Intent(getActivity(), MyProductionActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            case 22://产值排行
                if (per.isCzrank_iconkt() && per.isCzrank_icon()) {
                    Intent intent = new Intent(getActivity(), ProductionRankActivity.class);
                    startActivity(intent);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            case 24://产值报备
                if (per.isCzevent_baokt() && per.isCzevent_bao()) {
                    Intent intent = new Intent(getActivity(), CzInvalidHomeActivity.class);
                    startActivity(intent);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            case 16://产值标准
                if (per.isCzevent_iconkt() && per.isCzevent_icon()) {
                    Intent intent = new Intent(getActivity(), CzStandardHomeActivity.class);
                    // Passes the badge text as a String, unlike case 7, which converts it to an
                    // int.
                    intent.putExtra("unread", b.getUnread());
                    startActivity(intent);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            case 15://产值审批
                if (per.isCzmanager_iconkt() && per.isCzmanager_icon()) {
                    Intent intent = new Intent(getActivity(), CzAuditHomeActivity.class);
                    startActivity(intent);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            case 17://产值查询
                if (per.isCzquery_mykt() && per.isCzquery_my()) {
                    new SPUtil(getActivity(), "helpCenter").putString("helpType", "18");
                    Intent intent = new Intent(getActivity(), ProductionQueryActivity.class);
                    startActivity(intent);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            case 23://产值项目
                if (per.isCztarget_iconkt() && per.isCztarget_icon()) {
                    Intent intent = new Intent(getContext(), CzProjectHomeActivity.class);
                    startActivity(intent);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            case 18://工资绩效
                if (per.isWage_iconkt() && per.isWage_icon()) {
                    new SPUtil(getActivity(), "helpCenter").putString("helpType", "22");
                    Intent intent = new Intent(getActivity(), WagesHomeActivity.class);
                    startActivity(intent);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            case 19://安薪绩效
                if (per.isSalary_anxinkt() && per.isSalary_anxin()) {
                    new SPUtil(getActivity(), "helpCenter").putString("helpType", "23");
                    Intent intent = new Intent(getActivity(), PersonalWagesDetailActivity.class);
                    startActivity(intent);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            case 28://综合绩效
                if (per.isSumscore_iconkt() && per.isSumscore_icon()) {
                    String departmentname = employeeInfo.getDepartmentname();
                    Intent intent;
                    // Either of these two department names opens the manager view; every other
                    // department opens the employee view.
                    if ("企业负责人".equals(departmentname) || "执行部".equals(departmentname)) {
                        intent = new Intent(getActivity(), MsMngHomeActivity.class);
                    } else {
                        intent = new Intent(getActivity(), MsEmpHomeActivity.class);
                    }
                    startActivity(intent);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            case 27://定时积分管理
                if (per.isRegular_managerkt() && per.isRegular_manager()) {
                    Intent intent = new Intent(getContext(), ScoreStaticHomeActivity.class);
                    startActivity(intent);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            //绩效End


            case 100:
                // Not gated by per. Distribution rights open the manager screen first, docking
                // rights the employee screen, and with neither the warning shows.
                if (tyDistribution) {
                    Intent intent = new Intent(getContext(), CustomerMngHomeActivity.class);
                    startActivity(intent);
                } else {
                    if (tyDocking) {
                        Intent intent = new Intent(getContext(), CustomerEmpHomeActivity.class);
                        startActivity(intent);
                    } else {
                        showWarning(getString(R.string.help_warning), 3);
                    }
                }
                break;

            case 129://打卡考核
                if (per.isCheckItemOpen() && per.isCheckItemIcon()) {
                    // When isNotPmAccount is true the check-in web page opens directly. Otherwise
                    // getStartDk first asks the server whether the user has any check-in items.
                    if (DhTools.isNotPmAccount()) {
                        // Token and version are read at tap time, so the URL carries the current
                        // session.
                        String token = YqApplication.getToken().getToken();
                        String version = VersionUtil.getAppVersion();
                        Intent warp = new Intent(getActivity(), BannerDetailActivity.class);
                        // The web URL carries the session token, platform, app version and phone
                        // as query parameters. It ends with a url parameter made of the server
                        // base plus "/app&page=" and a page path. Cases 130, 131 and 132 and
                        // getStartDk build the same shape with their own page paths.
                        warp.putExtra("urlPic", YqConstants.getDK_Server_URL()
                                + "?token=" + token + "&appSource=android&appVersion=" + version + "&phone=" + YqApplication.getPhone() + "&url="
                                + YqConstants.getSERVER() + "/app&page=");
                        // The same type, title and remark extras go with every web entry in this
                        // method.
                        warp.putExtra("type", 1);
                        warp.putExtra("title", "考勤打卡");
                        warp.putExtra("remark", "");
                        startActivity(warp);
                    } else {
                        getStartDk();
                    }
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            case 130://奖票管理
                if (per.isTicketManagerOpen() && per.isTicketManagerIcon()) {
                    String token = YqApplication.getToken().getToken();
                    Log.e("[INFO:CONSOLE", "success");
                    String version = VersionUtil.getAppVersion();
                    Intent warp = new Intent(getActivity(), BannerDetailActivity.class);
                    warp.putExtra("urlPic", YqConstants.getDK_Server_URL()
                            + "?token=" + token + "&appSource=android&appVersion=" + version + "&phone=" + YqApplication.getPhone() + "&url="
                            + YqConstants.getSERVER() + "/app&page=/pages/PrizeTicketsList/PrizeTicketsList?s=2&title=");
                    warp.putExtra("type", 1);
                    warp.putExtra("title", "奖票管理");
                    warp.putExtra("remark", "");
                    startActivity(warp);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            case 131://我的奖票
                // The two flags are checked in the opposite order from the builder, which gives
                // the same result.
                if (per.isMyTicketIcon() && per.isMyTicketOpen()) {
                    String token = YqApplication.getToken().getToken();
                    Log.e("[INFO:CONSOLE", "success");
                    String version = VersionUtil.getAppVersion();
                    Intent warp = new Intent(getActivity(), BannerDetailActivity.class);
                    warp.putExtra("urlPic", YqConstants.getDK_Server_URL()
                            + "?token=" + token + "&appSource=android&appVersion=" + version + "&phone=" + YqApplication.getPhone() + "&url="
                            + YqConstants.getSERVER() + "/app&page=/pages/PrizeListStaff/PrizeListStaff?s=2&title=");
                    warp.putExtra("type", 1);
                    warp.putExtra("title", "我的奖票");
                    warp.putExtra("remark", "");
                    startActivity(warp);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            case 132://扫码奖扣
                if (per.isJifenScanOpen() && per.isJifenScanIcon()) {
                    String token = YqApplication.getToken().getToken();
                    String version = VersionUtil.getAppVersion();
                    Intent warp = new Intent(getActivity(), BannerDetailActivity.class);
                    warp.putExtra("urlPic", YqConstants.getDK_Server_URL()
                            + "?token=" + token + "&appSource=android&appVersion=" + version + "&phone=" + YqApplication.getPhone() + "&url="
                            + YqConstants.getSERVER() + "/app&page=/pages/codeListManage/codeListManage?s=2&title=");
                    warp.putExtra("type", 1);
                    warp.putExtra("title", "扫码奖扣");
                    warp.putExtra("remark", "");
                    startActivity(warp);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
        }
    }

    /**
     * Fetches page 1 of the user's check-in items while a loading indicator shows. Only a status
     * code of 0 is acted on: an empty list shows a prompt and a non-empty one opens the order
     * page. A network failure just hides the indicator.
     */
    private void getStartDk() {
        HashMap<String, Object> filterMap = new HashMap<>();
        filterMap.put("page", 1);
        showLoading();

        YqApiClient.getAPIService().getMyopt(YqApplication.getToken().getToken(), filterMap, new Callback<ReturnVo<List<MyOptBean>>>() {
            @Override
            public void success(ReturnVo<List<MyOptBean>> objectReturnVo, Response response) {
                if (objectReturnVo.getStatusCode() == 0) {
                    dismissLoading();
                    List<MyOptBean> list = objectReturnVo.getData();
                    Log.e("TAGxxx", "success: " + " count:" + list.size());
                    // An empty list means there is nothing to check in for, so no page is opened.
                    if (list.size() == 0) {
                        showWarning("你还没有打卡事项", 1);
                    } else {
                        String token = YqApplication.getToken().getToken();
                        String version = VersionUtil.getAppVersion();
                        Intent warp = new Intent(getActivity(), BannerDetailActivity.class);
                        warp.putExtra("urlPic", YqConstants.getDK_Server_URL()
                                + "?token=" + token + "&appSource=android&appVersion=" + version + "&phone=" + YqApplication.getPhone() + "&url="
                                + YqConstants.getSERVER() + "/app&page=/pages/order/order?s=2&title=");
                        warp.putExtra("type", 1);
                        warp.putExtra("title", "考勤打卡");
                        warp.putExtra("remark", "");
                        startActivity(warp);
                        Log.e("TAGxxx", "success: " + "/pages/order/order?s=2" + " count:" + list.size());
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {

                dismissLoading();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public ScorePersent oncreatPersenter() {
        // Creates the presenter that the base fragment stores in persenter.
        return new ScorePersent();
    }


    /**
     * Latest counts used for item badges. It starts as an empty MessageCount so the builders can
     * read it before any reply, and getMessageCount replaces it.
     */
    private MessageCount messCount = new MessageCount();
    /**
     * Empty request object sent by firstInitData; nothing here fills it in.
     */
    private MessageCount messRequest = new MessageCount();
    /**
     * Last reminder value from checkAddLogState, also handed to the OA adapter.
     */
    private String submitRemind;


    //积分相关
    private void initScoreIcon() {
        // A new list is built each time, so the adapter's previous list is not changed in place.
        jfList = new ArrayList<>();
        // Fallback for a call before initData loaded the record; initJxIcon and initOaIcon rely on
        // this having run first.
        if (per == null) {
            per = DbManager.getInstance().getPermission(true);
        }
        // Pattern used by the items below unless noted. When the kt flag is set, the item appears
        // only if the feature flag is also set. When the kt flag is clear, the item appears
        // anyway.
        if (per.isScore_myScorekt()) {
            if (per.isScore_myScore()) {
                jfList.add(new ScoreBean(getString(R.string.title_wdjf), R.drawable.menu_my_score,
                        0, "0"));
            }
        } else {
            jfList.add(new ScoreBean(getString(R.string.title_wdjf), R.drawable.menu_my_score,
                    0, "0"));
        }
        if (per.isScore_querykt()) {
            if (per.isScore_query()) {

                jfList.add(new ScoreBean(getString(R.string.title_jfcx), R.drawable.menu_reward_search,
                        4, "0"));
            }
        } else {

            jfList.add(new ScoreBean(getString(R.string.title_jfcx), R.drawable.menu_reward_search,
                    4, "0"));
        }
        if (per.isScoreRank_rankkt()) {
            if (per.isScoreRank_rank()) {
                jfList.add(new ScoreBean(getString(R.string.title_jfpm), R.drawable.menu_score_rank,
                        1, "0"));
            }
        } else {
            jfList.add(new ScoreBean(getString(R.string.title_jfpm), R.drawable.menu_score_rank,
                    1, "0"));
        }
        //ReWARD START
        if (per.isReward_standardkt()) {
            if (per.isReward_standard()) {
                // The badge text is the count turned into a string. It comes from messCount, so it
                // reads zero until getMessageCount has stored a reply and rebuilt the lists.
                jfList.add(new ScoreBean(getString(R.string.award_criteria), R.drawable.menu_reward_normal,
                        7, messCount.getJkEventCounts() + ""));
            }
        } else {
            jfList.add(new ScoreBean(getString(R.string.award_criteria), R.drawable.menu_reward_normal,
                    7, messCount.getJkEventCounts() + ""));
        }
        if (per.isReward_auditkt()) {
            if (per.isReward_audit()) {
                jfList.add(new ScoreBean(getString(R.string.title_jkdt), R.drawable.menu_reward_hall,
                        6, messCount.getGrantCount() + ""));
            }
        } else {

            jfList.add(new ScoreBean(getString(R.string.title_jkdt), R.drawable.menu_reward_hall,
                    6, messCount.getGrantCount() + ""));
        }
        //ReWARD END
        //扫码奖扣
        Log.e("TAG-activity:----", "initScoreIcon: " +per.isJifenScanOpen()+"  "+ per.isJifenScanIcon()+DhTools.isNotPmAccount());
        // The scan item is offered only when isNotPmAccount is true, and the usual open/icon rule
        // applies inside.
        if (DhTools.isNotPmAccount()) {
            if (per.isJifenScanOpen()){//拥有开通权限
                if (per.isJifenScanIcon()){//拥有菜单图标显示权限
                    jfList.add(new ScoreBean("扫码奖扣", R.drawable.home_smjk_icon, 132,  "0"));
                }
            }else {
                jfList.add(new ScoreBean("扫码奖扣", R.drawable.home_smjk_icon, 132,  "0"));
            }
        }
        //扫码奖扣End
    }

    //绩效相关
    private void initJxIcon() {
        // Items are added in display order: value query, my value, ranking, standard, approval,
        // project, wages, composite, then check-in.
        jxList = new ArrayList<>();
        // 产值查询
        if (per.isCzquery_mykt()) {
            if (per.isCzquery_my()) {
                jxList.add(new ScoreBean(getString(R.string.title_czcx), R.drawable.menu_production_query,
                        17, "0"));
            }
        } else {
            jxList.add(new ScoreBean(getString(R.string.title_czcx), R.drawable.menu_production_query,
                    17, "0"));
        }

        // 我的产值
        if (per.isMycz_iconkt()) {
            if (per.isMycz_icon()) {
                jxList.add(new ScoreBean(getString(R.string.title_wdcz), R.drawable.menu_my_production,
                        12, "0"));
            }
        } else {
            jxList.add(new ScoreBean(getString(R.string.title_wdcz), R.drawable.menu_my_production,
                    12, "0"));
        }

        // 产值排行
        if (per.isCzrank_iconkt()) {
            if (per.isCzrank_icon()) {
                jxList.add(new ScoreBean(getString(R.string.title_czpm), R.drawable.menu_production_rank,
                        22, "0"));
            }
        } else {
            jxList.add(new ScoreBean(getString(R.string.title_czpm), R.drawable.menu_production_rank,
                    22, "0"));
        }

        // 产值标准
        if (per.isCzevent_iconkt()) {
            if (per.isCzevent_icon()) {
                jxList.add(new ScoreBean(getString(R.string.title_czbz), R.drawable.menu_value,
                        16, messCount.getCzEventCounts() + ""));
            }
        } else {
            jxList.add(new ScoreBean(getString(R.string.title_czbz), R.drawable.menu_value,
                    16, messCount.getCzEventCounts() + ""));
        }

        // 产值审批
        if (per.isCzmanager_iconkt()) {
            if (per.isCzmanager_icon()) {
                jxList.add(new ScoreBean(getString(R.string.title_czsp), R.drawable.menu_production_value,
                        15, messCount.getCzGrantCounts() + ""));
            }
        } else {
            jxList.add(new ScoreBean(getString(R.string.title_czsp), R.drawable.menu_production_value,
                    15, messCount.getCzGrantCounts() + ""));
        }

        // 产值项目（产值目标）
        if (per.isCztarget_iconkt()) {
            if (per.isCztarget_icon()) {
                // With the kt flag set the project item shows the output count; with it clear the
                // badge is always "0".
                jxList.add(new ScoreBean(getString(R.string.title_czxm), R.drawable.menu_cz_project,
                        23, messCount.getCzOutPutCount() + ""));
            }
        } else {
            jxList.add(new ScoreBean(getString(R.string.title_czxm), R.drawable.menu_cz_project,
                    23, "0"));
        }

        // 工资绩效
        if (per.isWage_iconkt() && per.isWage_icon()) {
            // Wages is the one item here that needs both flags to appear, which matches the tap
            // check in case 18.
            jxList.add(new ScoreBean(getString(R.string.title_gzjx), R.drawable.menu_wages_master,
                    18, "0"));
        }

        // 综合绩效
        if (per.isSumscore_iconkt()) {
            if (per.isSumscore_icon()) {
                jxList.add(new ScoreBean(getString(R.string.title_jxxs), R.drawable.menu_mix_score,
                        28, "0"));
            }
        } else {
            jxList.add(new ScoreBean(getString(R.string.title_jxxs), R.drawable.menu_mix_score,
                    28, "0"));
        }

        // The check-in item exists only when isNotPmAccount is true; otherwise type 129 cannot be
        // reached from this grid.
        if (DhTools.isNotPmAccount()) {
            if (per.isCheckItemOpen()) {
                if (per.isCheckItemIcon()) {
                    jxList.add(new ScoreBean("打卡考核", R.drawable.home_dkkh, 129, "0"));
                }
            } else {//菜单图标和开通都尚未申请
                jxList.add(new ScoreBean("打卡考核", R.drawable.home_dkkh, 129, "0"));
            }
        }
    }

    //OA相关
    private void initOaIcon() {
        // Items are added in display order: attendance, work log, records, tasks, duty, approvals,
        // schedule and exam, then the enterprise-specific and ticket items.
        oaList = new ArrayList<>();
        // 考勤量化
        if (per.isAttendance_iconkt()) {
            if (per.isAttendance_icon()) {
                oaList.add(new ScoreBean(getString(R.string.title_cqlw), R.drawable.menu_atten,
                        21, String.valueOf(messCount.getCardCounts())));
            }
        } else {
            oaList.add(new ScoreBean(getString(R.string.title_cqlw), R.drawable.menu_atten,
                    21, String.valueOf(messCount.getCardCounts())));
        }

        // 工作量化
        if (per.isGrowth_logkt()) {
            if (per.isGrowth_log()) {
                // The work log badge shows the unreviewed log count only when both flags are set;
                // with the kt flag clear it is "0".
                oaList.add(new ScoreBean(getString(R.string.title_gzlh), R.drawable.menu_group_log,
                        25, String.valueOf(messCount.getNotReviewedLogCount())));
            }
        } else {
            oaList.add(new ScoreBean(getString(R.string.title_gzlh), R.drawable.menu_group_log,
                    25, "0"));
        }

        // 来账（来访）量化
        if (per.isScore_rewardTaskkt()) {
            if (per.isScore_rewardTask()) {
                oaList.add(new ScoreBean(getString(R.string.title_lzlh), R.drawable.menu_reward_task,
                        2, "0"));
            }
        } else {
            oaList.add(new ScoreBean(getString(R.string.title_lzlh), R.drawable.menu_reward_task,
                    2, "0"));
        }

        // 任务量化（执行量化）
        if (per.isTask_iconkt()) {
            if (per.isTask_icon()) {
                oaList.add(new ScoreBean(getString(R.string.title_zxlh), R.drawable.menu_task_execute,
                        11, "0"));
            }
        } else {
            oaList.add(new ScoreBean(getString(R.string.title_zxlh), R.drawable.menu_task_execute,
                    11, "0"));
        }

        // 责任量化（责任积分）
        if (per.isDuty_integralkt()) {
            if (per.isDuty_integral()) {
                oaList.add(new ScoreBean(getString(R.string.title_zrlh), R.drawable.menu_resp_score,
                        3, "0"));
            }
        } else {
            oaList.add(new ScoreBean(getString(R.string.title_zrlh), R.drawable.menu_resp_score,
                    3, "0"));
        }

        // 审批申请（计量报告审批）
        if (per.isApply_for_approvalkt()) {
            if (per.isApply_for_approval()) {
                // The approval badge uses the same count whichever branch adds the item.
                oaList.add(new ScoreBean(getString(R.string.title_sqsp), R.drawable.menu_apply_info,
                        29, messCount.getSpOutPutCount() + ""));
            }
        } else {
            oaList.add(new ScoreBean(getString(R.string.title_sqsp), R.drawable.menu_apply_info,
                    29, messCount.getSpOutPutCount() + ""));
        }

        //会议日程
        if (per.isOameet_statuskt()) {
            if (per.isOameet_status()) {
                oaList.add(new ScoreBean(getString(R.string.title_rcdb), R.drawable.schedule,
                        14, "0"));
            }
        } else{
            oaList.add(new ScoreBean(getString(R.string.title_rcdb), R.drawable.schedule,
                    14, "0"));
        }

        // 试操
        if (per.isShicaokt()) {
            if (per.isShicao()) {
                oaList.add(new ScoreBean(getString(R.string.title_scst), R.drawable.menu_exam_icon,
                        26, "0"));
            }
        } else {
            oaList.add(new ScoreBean(getString(R.string.title_scst), R.drawable.menu_exam_icon,
                    26, "0"));
        }

        // Same enterprise id check as initData. The item is added regardless of the module flags,
        // and case 100 decides what a tap does.
        if ("E000102".equals(employeeInfo.getEnterpriseid())) {
            oaList.add(new ScoreBean(getString(R.string.title_zckh), R.drawable.menu_regist_customer,
                    100, "0"));
        }


        //登录是据管理员还是普通员工，来改变权限是奖票管理还是我的奖票
        if (DhTools.isNotPmAccount()) {
            // When isNotPmAccount is true the ticket management entry (type 130) is offered;
            // otherwise the personal ticket entry (type 131) is offered. Each then follows the
            // usual open/icon rule.
            if (per.isTicketManagerOpen()){
                if (per.isTicketManagerIcon()){
                    oaList.add(new ScoreBean("奖票管理", R.drawable.home_jp_icon, 130,  "0"));
                }
            }else {
                oaList.add(new ScoreBean("奖票管理", R.drawable.home_jp_icon, 130,  "0"));
            }
        } else {
            if (per.isMyTicketOpen()){
                if (per.isMyTicketIcon()){
                    oaList.add(new ScoreBean("我的奖票", R.drawable.home_jp_icon, 131,  "0"));
                }
            }else {
                oaList.add(new ScoreBean("我的奖票", R.drawable.home_jp_icon, 131,  "0"));
            }
        }
    }


    @Override
    public void getAppPermissionMk(AppPermissionMk appPermissionMk) {
        // Called by the presenter after queryMkPermission. The stored flags are read only when the
        // type 100 item is tapped.
        tyDistribution = appPermissionMk.isTy_distribution();
        tyDocking = appPermissionMk.isTy_docking();
    }

    @Override
    public void getMessageCount(MessageCount modle) {
        // Marked as loaded first, so firstInitData stops asking even if the reply is empty.
        hasLoadMsg = true;
        dismissLoading();
        // A null reply is treated as all-zero counts.
        if (modle == null) {
            modle = new MessageCount();
        }
        // Rebuilds the grids only when MessageCount.equals reports a difference, so an identical
        // reply skips updateRcl and keeps the current adapters' data.
        boolean update = messCount != null ? !messCount.equals(modle) : true;
        messCount = modle;
        if (update) {//任一个数量不相等 加更新
            updateRcl();
        }
        // The total count goes to the app icon badge after it is turned into text and parsed back
        // to an int.
        BadgeUtils.showBubble(getContext(), null, 0, Integer.parseInt(messCount.getSumCount() + ""));
        // Called here so the reminder is fetched after each count reply, by which time updateRcl
        // has created adapterOa.
        getWzlhCount();
    }

    /**
     * Asks the server for the log submission state with an empty parameter map. On status 0 it
     * reads submitRemind from the returned map and passes it to the OA adapter. Other statuses and
     * failures go to the base error helpers.
     */
    private void getWzlhCount() {
        HashMap<String, String> map1 = new HashMap<>();
        YqApiClient.getAPIService().checkAddLogState(YqApplication.getToken().getToken(), map1, new retrofit.Callback<ReturnVo<HashMap<String, String>>>() {
            public void success(ReturnVo<HashMap<String, String>> logObjectVo, Response response) {
                if (logObjectVo.getStatusCode() != 0) {
                    getNetErrorCode(logObjectVo.getStatusCode(), logObjectVo.getMessage());
                } else {
                    // The value is kept in the field as well as passed to the adapter.
                    submitRemind = logObjectVo.getData().get("submitRemind");
                    // Guards against a reply that arrives before updateRcl has created the
                    // adapter.
                    if (adapterOa != null) {
                        adapterOa.setSubmitRemind(submitRemind);
                    }
                }
            }

            public void failure(RetrofitError error) {
                getNetFailure(error.toString());
            }
        });
    }

    @Override
    public void getNetResultCode(int type, String info) {
        // Presenter error callback: it reports the code through the base helper and then hides the
        // loading indicator.
        getNetErrorCode(type, info);
        dismissLoading();
    }

    @Override
    public void getNetError(String info) {
        // A network failure from the presenter only hides the indicator; no message is shown here.
        dismissLoading();
    }
}
