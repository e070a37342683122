/*
 * Builds the work tab: a banner carousel, an optional course row, a no-network bar, an attendance
 * warning icon and a four-column grid of function icons filtered by permissions. initData loads
 * permissions and asks the presenter for message counts, course and banner data, and the presenter
 * hands results back through the IHomeWorkView callbacks. The grid is rebuilt from the
 * comma-separated homeimg ids stored on the employee record and padded with blank cells. Removing
 * icons in delete mode collects a new homeimg in requestMap, which is sent through updateIconPower
 * when delete mode ends or the fragment pauses. On success the user info is reloaded and the
 * handler is sent message 5.
 */
package com.mivara.app.home.part_work;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.help_center.activity.HelpCenterHomeActivity;
import com.mivara.app.home.activity.AddIconActivity;
import com.mivara.app.home.activity.BannerDetailActivity;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.home.part_application.entity.BannerData;
import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.home.part_application.entity.ScoreBean;
import com.mivara.app.home.part_mine.activity.MyCodeActivity;
import com.mivara.app.home.part_work.adapter.FunctionIconAdapter;
import com.mivara.app.home.part_work.handler.WrokRefrashIconHandler;
import com.mivara.app.home.part_work.net.iview.IHomeWorkView;
import com.mivara.app.home.part_work.net.persent.HomeWorkPersent;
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
import com.mivara.app.part_cz.cz_salary.adapter.BannerAdapter;
import com.mivara.app.part_cz.cz_standard.activity.CzStandardHomeActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyHomeActivity;
import com.mivara.app.part_oa.oa_attendance.activity.AttendanceHomeActivity;
import com.mivara.app.part_oa.oa_attendance.activity.WorkSignInActivity;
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
import com.mivara.app.vip_voucher.activity.VoucherHomeActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.entity.Course;
import com.mivara.app.yiqi.entity.LogiResultVo;
import com.mivara.app.yiqi.model.BizManager;
import com.mivara.app.yiqi.model.IDataResultListener;
import com.mivara.app.yiqi.receiver.NetChangeReceiver;
import com.mivara.app.yiqi.table.AppPermission;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.SPUtil;
import com.mivara.app.yiqi.utils.VersionUtil;
import com.mivara.app.yiqi.view.BannerIndicator;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.jude.rollviewpager.RollPagerView;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 工作页
 */

public class WorkFragment extends BaseFragment<IHomeWorkView, HomeWorkPersent> implements IHomeWorkView {

    /**
     * Recreated on every updateAdapter call over the shared list; it stays null until the grid has
     * been built once, which is why getWzlhCount checks it before use.
     */
    private FunctionIconAdapter adapterRecent;
    /**
     * Reminder text from the checkAddLogState response; it is pushed into the adapter only if one
     * exists when the response arrives.
     */
    private String submitRemind;
    /**
     * Filled lazily by casting the inherited activity field the first time a callback needs the
     * main screen; callers return early while it is still null.
     */
    private NewMainActivity mainActivity;
    /**
     * Latest counts delivered by the presenter; checkRefreshIcon compares it with messCount to
     * decide whether badges need a rebuild.
     */
    private MessageCount msgModle;
    /**
     * Pixel size of one grid cell, computed by getItemWidth and passed to every new adapter.
     */
    private int itemWidth, itemHeight;
    /**
     * Backing data for the icon grid, shared with the adapter: real icons first, then blank beans
     * with an empty title used as padding and as the add cell.
     */
    private List<ScoreBean> list = new ArrayList<>();
    /**
     * True while the grid is in delete mode; it gates the click handlers, onResume reloads and the
     * save in updateIcon.
     */
    private boolean isShowDle;
    /**
     * homeimg string used for the last grid build; checkRefreshIcon compares it with the stored
     * value to detect edits made elsewhere.
     */
    private String preHomeImg;
    /**
     * Created on first use and kept, so later removals reuse the same dialog.
     */
    private AlertDialog deleteDialog;
    /**
     * True until the first grid build in checkRefreshIcon or the first network error; while true,
     * onResume skips its reload and onPause skips saving.
     */
    boolean isFirst = true;
    /**
     * Pending payload for updateIconPower with keys employeeid and homeimg; homeimg is reset to
     * empty after a successful update so the same edit is not sent twice.
     */
    private HashMap<String, String> requestMap;
    /**
     * Permission flags read by queryPowerIcon and swithActivity; they must be loaded before the
     * grid is built.
     */
    private AppPermission per;
    /**
     * Last course data from the presenter; its URL is used when the course row is tapped.
     */
    private Course course;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_go)
    ImageView imgGo;
    /**
     * The close icon only hides the course row in this view. Tapping the row opens the course URL
     * in BannerDetailActivity with type 1, so it relies on course having been set by
     * getCourseData.
     */
    @OnClick({R.id.img_close, R.id.tab_course})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_close:
                tabCourse.setVisibility(View.GONE);
                break;
            case R.id.tab_course:
                intent = new Intent(getContext(), BannerDetailActivity.class);
                intent.putExtra("urlPic", course.getUrl());
                intent.putExtra("type", 1);
                intent.putExtra("title", "在线辅导");
                intent.putExtra("remark", "实效、长效才是硬道理");
                startActivity(intent);
                break;
        }
    }

    /**
     * messageSuccess and iconSuccess pair the two async reloads started in onResume, so the icon
     * refresh runs only once both have finished. showDialog stays true until the user confirms one
     * removal; after that, removals skip the dialog.
     */
    boolean messageSuccess = true, showDialog = true, iconSuccess = true;
    @Override
    protected void initData() {
        getMessageCount();
        persenter.getCourseData();
        per = DbManager.getInstance().getPermission(true);
        getBannerData();
        setIcon();
    }

    /**
     * 获取日志提交提醒
     */
    private void getWzlhCount() {
        // An empty parameter map is sent; only the token identifies the user.
        HashMap<String, String> map = new HashMap<>();
        YqApiClient.getAPIService().checkAddLogState(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<HashMap<String, String>>>() {
            @Override
            public void success(ReturnVo<HashMap<String, String>> hashTreeMapReturnVo, Response response) {
                // A nonzero status code is reported through getNetErrorCode; on zero the
                // "submitRemind" entry of the returned map is kept.
                if (hashTreeMapReturnVo.getStatusCode() != 0) {
                    getNetErrorCode(hashTreeMapReturnVo.getStatusCode(), hashTreeMapReturnVo.getMessage());
                } else {
                    submitRemind = hashTreeMapReturnVo.getData().get("submitRemind");
                    if (adapterRecent != null)
                        adapterRecent.setSubmitRemind(submitRemind);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getNetFailure(error.toString());
            }
        });
    }

    @BindView(R.id.rcl_recent)
    RecyclerView rclRecent;
    @BindView(R.id.rl_rcl)
    RelativeLayout rlRcl;
    /**
     * Cell sizes come from getItemWidth, which must run before initRclData because updateAdapter
     * needs them. Width is a quarter of the screen width. Height is the screen height minus 60dp,
     * three 40dp blocks and 70dp, divided by 5. Example on a 1080x1920 screen at density 3: width
     * 270, height (1920 - 180 - 360 - 210) / 5 = 234.
     */
    private void setIcon() {
        //设置item的长宽
        getItemWidth();
        initRclData();
        // Tapping the area around the grid leaves delete mode: the grid is rebuilt in normal mode,
        // and the pending homeimg is sent only when a removal has put a non-empty value in
        // requestMap.
        rlRcl.setOnClickListener(v -> {
            if (isShowDle) {
                updateAdapter(itemWidth, itemHeight, false);
                isShowDle = false;
                if (requestMap != null && !TextUtils.isEmpty(requestMap.get("homeimg")))
                    persenter.updateIconPower(requestMap);
            }
        });
    }

    @BindView(R.id.rollView)
    RollPagerView rollPagerView;
    @BindView(R.id.tab_course)
    TableRow tabCourse;
    /**
     * The result comes back through the getBannerData(BannerData) callback.
     */
    private void getBannerData() {
        persenter.getBannerData();
    }

    private void getMessageCount() {
        // Asks for counts of type "1"; the reply arrives in getMessageCount(MessageCount), which
        // also drives the grid refresh.
        MessageCount mssageModle = new MessageCount();
        mssageModle.setType("1");
        persenter.requestMessageCount(mssageModle);
    }

    @BindView(R.id.rl_no_net)
    View rlNoNet;
    @BindView(R.id.iv_atten_warning)
    View ivAttenWarning;
    /**
     * The no-network bar opens the system wireless settings, and the attendance warning icon opens
     * WorkSignInActivity.
     */
    @Override
    public void initView() {
        rlNoNet.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            startActivity(intent);
        });
        ivAttenWarning.setOnClickListener(v -> startActivity(new Intent(getContext(), WorkSignInActivity.class)));
    }

    /**
     * The null check covers calls that arrive before ButterKnife has bound the view or after it
     * has been torn down.
     */
    public void showFastAttenWaring(boolean visiable) {
        if (ivAttenWarning != null)
        ivAttenWarning.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    /**
     * Static, so it is shared by every instance; onResume reads it to decide whether to
     * re-register the connectivity receiver.
     */
    public static boolean HAVE_NET = true;
    /**
     * Shows the no-network bar when offline and records the state in HAVE_NET. Only a lost
     * connection reaches into the main activity, to hide the score fragment's loading state.
     */
    public void setNetChange(boolean haveNet) {
        if (rlNoNet != null)
        rlNoNet.setVisibility(haveNet ? View.GONE : View.VISIBLE);
        HAVE_NET = haveNet;
        if (mainActivity == null)
            mainActivity = (NewMainActivity) activity;
        if (mainActivity == null) return;
        if (!haveNet) mainActivity.hindScoreFragmentLoading();
    }

    @Override
    public HomeWorkPersent oncreatPersenter() {
        return new HomeWorkPersent();
    }

    /**
     * 设置轮播图
     *
     * @param bannerData
     */
    private void setRollPagerView(BannerData bannerData) {
        // The banner height keeps a 1038:372 ratio over the screen width less 28dp. Example:
        // 1080px wide at density 3 gives 1080 - 84 = 996, and 996 / 1038 * 372 = 356.95, which
        // truncates to 356px.
        float rollHeight = (float) (DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dp2px(getContext(), 28));
        rollHeight = rollHeight / 1038 * 372;
        ViewGroup.LayoutParams layoutParams = rollPagerView.getLayoutParams();
        layoutParams.height = (int) rollHeight;
        rollPagerView.setLayoutParams(layoutParams);
        //设置指示器和适配器
        rollPagerView.setHintView(new BannerIndicator(getActivity(), R.drawable.banner_sle_round, R.drawable.banner_nor_round));
        rollPagerView.setAdapter(new BannerAdapter(rollPagerView, bannerData.getList(), getActivity()));
        rollPagerView.setAnimationDurtion(1000);
        // Items without a URL are routed by exact title to native screens, and a title with no
        // matching case does nothing. Items with a URL open BannerDetailActivity with their URL,
        // title and remark.
        rollPagerView.setOnItemClickListener(position -> {
            if (TextUtils.isEmpty(bannerData.getList().get(position).getUrl()))
                switch (bannerData.getList().get(position).getTitle()) {
                    case "帮助中心":
                        startActivity(new Intent(getContext(), HelpCenterHomeActivity.class));
                        break;
                    case "代金赠券":
                        startActivity(new Intent(getContext(), VoucherHomeActivity.class));
                        break;
                    case "推荐专属页":
                        startActivity(new Intent(getContext(), MyCodeActivity.class));
                        break;
                }
            else {
                Intent intent = new Intent(getContext(), BannerDetailActivity.class);
                intent.putExtra("urlPic", bannerData.getList().get(position).getUrl());
                intent.putExtra("title", bannerData.getList().get(position).getTitle());
                intent.putExtra("remark", bannerData.getList().get(position).getRemark());
                startActivity(intent);
            }
        });
    }

    /**
     * Rebuilds the grid from the stored homeimg, for example "0,2,7", and records it in
     * preHomeImg. The list is cleared first, so a null homeimg leaves the grid source empty
     * without rebuilding the adapter or dismissing loading.
     */
    private void initRclData() {
        String homeImg = DbManager.getInstance().getEmployeeInfo(true).getHomeimg();
        preHomeImg = homeImg;
        Log.e("TAG", "onViewClicked: activity:--- initRcldata:" + homeImg);
        list.clear();
        if (homeImg != null) {
            // Ids are mapped in string order, so the grid keeps the saved order. Ids the user
            // lacks permission for, or that have no case, produce no cell.
            for (String index : homeImg.split(",")) {
                queryPowerIcon(index);
            }
            // Pads the result to a whole row, for example three real icons plus one blank cell.
            loadMoreIcon(true);
            updateAdapter(itemWidth, itemHeight, isShowDle);

            dismissLoading();
        }

    }

    /**
     * Counts used for badges, starting as an empty instance. Badge strings are copied into each
     * ScoreBean when the list is built, so new counts show only after initRclData runs again.
     */
    private MessageCount messCount = new MessageCount();
    /**
     * 按权限添加图标
     */
    private void queryPowerIcon(String index) {

        // Appends at most one ScoreBean per id, and only when both flags for that feature are
        // true. The arguments are the title, a drawable, the type later dispatched by
        // swithActivity, the badge text and the homeimg id, which matches the case label.
        switch (index) {
            case "0" :
                if (per.isScore_myScorekt() && per.isScore_myScore())
                    list.add(new ScoreBean(getString(R.string.title_wdjf), R.drawable.menu_my_score, 0, "0", 0));
                break;
            case "1" :
                if (per.isScore_querykt() && per.isScore_query())
                    list.add(new ScoreBean(getString(R.string.title_jfcx), R.drawable.menu_reward_search, 4, "0", 1));
                break;
            case "2" :
                if (per.isScoreRank_rankkt() && per.isScoreRank_rank())
                    list.add(new ScoreBean(getString(R.string.title_jfpm), R.drawable.menu_score_rank, 1, "0", 2));
                break;
            case "3" :
                if (per.isScore_rewardTaskkt() && per.isScore_rewardTask())
                    list.add(new ScoreBean(getString(R.string.title_lzlh), R.drawable.menu_reward_task, 2, "0", 3));
                break;
            case "4" :
                if (per.isDuty_integralkt() && per.isDuty_integral())
                    list.add(new ScoreBean(getString(R.string.title_zrlh), R.drawable.menu_resp_score, 3, "0", 4));
                break;
            case "6" :
                if (per.isMycz_iconkt() && per.isMycz_icon())
                    list.add(new ScoreBean(getString(R.string.title_wdcz), R.drawable.menu_my_production, 5, "0", 6));
                break;
            case "7" :
                if (per.isReward_auditkt() && per.isReward_audit())
                    list.add(new ScoreBean(getString(R.string.title_jkdt), R.drawable.menu_reward_hall, 6, messCount.getGrantCount() + "", 7));
                break;
            case "8" :
                if (per.isReward_standardkt() && per.isReward_standard())
                    list.add(new ScoreBean(getString(R.string.txt_jkbz_title), R.drawable.menu_reward_normal, 7, messCount.getJkEventCounts() + "", 8));
                break;
            case "9" :
                if (per.isTask_iconkt() && per.isTask_icon())
                    list.add(new ScoreBean(getString(R.string.title_zxlh), R.drawable.menu_task_execute, 11, "0", 9));
                break;
            case "12" :
                if (per.isOameet_statuskt() && per.isOameet_status())
                    list.add(new ScoreBean(getString(R.string.title_rcdb), R.drawable.schedule, 14, "0", 12));
                break;
            case "13" :
                if (per.isCzmanager_iconkt() && per.isCzmanager_icon())
                    list.add(new ScoreBean(getString(R.string.title_czsp), R.drawable.menu_production_value, 15, messCount.getCzGrantCounts() + "", 13));
                break;
            case "14" :
                if (per.isCzevent_iconkt() && per.isCzevent_icon())
                    list.add(new ScoreBean(getString(R.string.title_czbz), R.drawable.menu_value, 16, messCount.getCzEventCounts() + "", 14));
                break;
            case "15" :
                if (per.isCzquery_mykt() && per.isCzquery_my())
                    list.add(new ScoreBean(getString(R.string.title_czcx), R.drawable.menu_production_query, 17, "0", 15));
                break;
            case "16" :
                if (per.isWage_iconkt() && per.isWage_icon())
                    list.add(new ScoreBean(getString(R.string.title_gzjx), R.drawable.menu_wages_master, 18, "0", 16));
                break;
            case "17" :
                if (per.isSalary_anxinkt() && per.isSalary_anxin())
                    list.add(new ScoreBean(getString(R.string.wages_item), R.drawable.menu_wage_person, 19, "0", 17));
                break;
            case "18" :
                if (per.isCzevent_baokt() && per.isCzevent_bao())
                    list.add(new ScoreBean(getString(R.string.title_bgcz), R.drawable.menu_production_task, 20, messCount.getCzWuxiao() + "", 18));
                break;
            case "19" :
                if (per.isCzrank_iconkt() && per.isCzrank_icon())
                    list.add(new ScoreBean(getString(R.string.title_czpm), R.drawable.menu_production_rank, 21, "0", 19));
                break;
            case "20" :
                if (per.isShicaokt() && per.isShicao())
                    list.add(new ScoreBean(getString(R.string.title_scst), R.drawable.menu_exam_icon, 22, "0", 20));
                break;
            case "21" :
                if (per.isRegular_managerkt() && per.isRegular_manager())
                    list.add(new ScoreBean(getString(R.string.title_nllh), R.drawable.menu_score_static, 23, "0", 21));
                break;
            case "22" :
                if (per.isCztarget_iconkt() && per.isCztarget_icon())
                    list.add(new ScoreBean(getString(R.string.title_czxm), R.drawable.menu_cz_project, 24, messCount.getCzOutPutCount() + "", 22));
                break;
            case "23" :
                if (per.isAttendance_iconkt() && per.isAttendance_icon())
                    list.add(new ScoreBean(getString(R.string.title_cqlw), R.drawable.menu_atten, 25, String.valueOf(messCount.getCardCounts()), 23));
                break;
            case "24" :
                if (per.isSumscore_iconkt() && per.isSumscore_icon())
                    list.add(new ScoreBean(getString(R.string.title_jxxs), R.drawable.menu_mix_score, 26, "0", 24));
                break;
            case "25" :
                if (per.isApply_for_approvalkt() && per.isApply_for_approval())
                    list.add(new ScoreBean(getString(R.string.title_sqsp), R.drawable.menu_apply_info, 27, String.valueOf(messCount.getSpOutPutCount()), 25));
                break;
            case "26" :
                if (per.isGrowth_logkt() && per.isGrowth_log())
                    list.add(new ScoreBean(getString(R.string.title_gzlh), R.drawable.menu_group_log, 28, String.valueOf(messCount.getNotReviewedLogCount()), 26));
                break;
            // The cases from "27" to "31" use literal titles, check their own pair of flags and
            // take their badge text from getNotReviewedLogCount.
            case "27" :  //扫码奖扣
                if (per.isJifenScanIcon() && per.isJifenScanOpen())
                    list.add(new ScoreBean("扫码奖扣", R.drawable.home_smjk, 127, String.valueOf(messCount.getNotReviewedLogCount()), 27));
                break;
            case "28" :  //产值扫码
                if (per.isOutputScanIcon() && per.isOutputScanOpen())
                    list.add(new ScoreBean("产值扫码", R.drawable.home_czsm, 128, String.valueOf(messCount.getNotReviewedLogCount()), 28));
                break;
            case "29" :  //打卡考核
                if (per.isCheckItemIcon() && per.isCheckItemOpen())
                    list.add(new ScoreBean("打卡考核", R.drawable.home_dkkh, 129, String.valueOf(messCount.getNotReviewedLogCount()), 29));
                break;
            case "30" :  //奖票管理
                if (per.isTicketManagerIcon() && per.isTicketManagerOpen())
                    list.add(new ScoreBean("奖票管理", R.drawable.home_jp_icon, 130, String.valueOf(messCount.getNotReviewedLogCount()), 30));
                break;
            case "31" :  //我的奖票
                if (per.isMyTicketIcon() && per.isMyTicketOpen())
                    list.add(new ScoreBean("我的奖票", R.drawable.home_jp_icon, 131, String.valueOf(messCount.getNotReviewedLogCount()), 31));
                break;
        }
    }


    /**
     * 刷新图标列表
     */
    private void updateAdapter(int itemWidth, int itemHeight, boolean isShowDle) {
        // A new adapter is created on every call over the same list. The early return covers calls
        // made before binding or after the view is gone.
        if (rclRecent == null) return;
        adapterRecent = new FunctionIconAdapter(list, itemWidth, itemHeight, isShowDle);
        // Four columns, matching itemWidth as a quarter of the screen width.
        rclRecent.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapterRecent.bindToRecyclerView(rclRecent);
        // A long press on an icon switches the current adapter into delete mode in place instead
        // of rebuilding it. Returning true consumes the press, so no click follows it.
        adapterRecent.setOnItemChildLongClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_icon && !this.isShowDle) {
                adapterRecent.setDleIconShow(true);
                this.isShowDle = true;
            }
            return true;
        });
        // Clicks on the icon cell and on its delete button are both handled here, and each reads
        // the list entry at the adapter position.
        adapterRecent.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.rl_icon:
                    // In delete mode, tapping a blank cell ends the mode and saves the pending
                    // homeimg, as the outer container tap does.
                    if (list.get(position).getTitle().equals("") && this.isShowDle) {
                        updateAdapter(this.itemWidth, this.itemHeight, false);
                        this.isShowDle = false;
                        if (requestMap != null && !TextUtils.isEmpty(requestMap.get("homeimg")))
                            persenter.updateIconPower(requestMap);
                        return;
                    }
                    // In normal mode a real icon opens its screen. A blank bean whose type is 0 is
                    // the add cell and opens AddIconActivity instead.
                    if (!list.get(position).getTitle().equals("") && !this.isShowDle) {
                        swithActivity(list.get(position));
                    } else if (list.get(position).getTitle().equals("") && list.get(position).getType() == 0
                            && !this.isShowDle) {
                        Intent intent = new Intent(getActivity(), AddIconActivity.class);
                        StringBuilder builder = new StringBuilder();
                        // Collects the ids of the real icons. Example: ids 0, 2 and 7 give
                        // ",0,2,7", and dropping the leading comma gives "0,2,7". With no real
                        // icons the extra is an empty string.
                        for (ScoreBean bean : list) {
                            if (!bean.getTitle().equals("")) {
                                builder.append(",").append(bean.getId());
                            }
                        }
                        Log.e("TAG", "onViewClicked: activity:--- to addiconactivity :" + (builder.length() > 1 ? builder.toString().substring(1, builder.toString().length()) : ""));
                        intent.putExtra("sleIcon", builder.length() > 1 ? builder.toString().substring(1, builder.toString().length()) : "");
                        // Started with request code 9.
                        startActivityForResult(intent, 9);
                    } else if (this.isShowDle) {
                        this.isShowDle = false;
                        updateAdapter(this.itemWidth, this.itemHeight, false);
                    }
                    break;
                // Items with id 1, 2, 7 or 8 are ignored here. Any other item asks for
                // confirmation until one removal has been confirmed, then is removed directly.
                case R.id.tv_dle:
                    ScoreBean bean = list.get(position);
                    if (!(bean.getId() == 1
                            || bean.getId() == 2
                            || bean.getId() == 7
                            || bean.getId() == 8)) {
                        if (showDialog) {//第一次弹窗提醒
                            showDleDialog(position);
                        } else {
                            deleteItem(position);
                        }
                    }
                    break;
            }
        });
    }

    /**
     * The buttons are rebound on every call, so confirming removes the position passed in this
     * time. Confirming also turns off the dialog for later removals.
     */
    private void showDleDialog(final int position) {

        if (deleteDialog == null) {//dialog为空
            deleteDialog = new AlertDialog(getContext());
            deleteDialog.setTitle("移除应用");
            deleteDialog.setTextGravity(Gravity.LEFT);
            deleteDialog.setMessage("应用被移除后，可点击加号到应用列表添加，确定移除该应用吗？");

        } else {//dialog不为空
            deleteDialog.show();
        }
        deleteDialog.setPositiveButton("确定", true, v -> {
            showDialog = false;
            deleteDialog.dismiss();
            deleteItem(position);
        });
        deleteDialog.setNegativeButton("取消", true, v -> {
            deleteDialog.dismiss();
        });

    }

    /**
     * Removes the item and recomputes homeimg from the remaining real icons, in the same "0,2,7"
     * form used for AddIconActivity. requestMap is created with the employee id on first use. A
     * blank cell keeps the grid filled, and the grid is rebuilt still in delete mode. Nothing is
     * sent until delete mode ends.
     */
    private void deleteItem(int position) {
        list.remove(position);
        StringBuilder builder = new StringBuilder();
        for (ScoreBean bean : list) {
            if (!bean.getTitle().equals("")) {
                builder.append(",").append(bean.getId());
            }
        }
        String harmeImg = builder.length() > 1 ? builder.toString().substring(1, builder.toString().length()) : "";
        if (requestMap == null) {
            requestMap = new HashMap<>();
            requestMap.put("employeeid", DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
        }
        requestMap.put("homeimg", harmeImg);
        loadMoreIcon(false);
        updateAdapter(itemWidth, itemHeight, true);
    }

    /**
     * 菜单加载更多
     */
    private void loadMoreIcon(boolean isAddMore) {
        // With false, after a removal, one blank bean is added: (1,1) if a bean with icon 0
        // already exists, otherwise (0,0), so no second zero-valued add cell is made. With true,
        // short lists are padded to a multiple of four.
        if (!isAddMore) {//是移除应用
            for (ScoreBean bean : list) {
                if (bean.getIcon() == 0) {
                    ScoreBean bean1 = new ScoreBean("", 1, 1, "0");
                    list.add(bean1);
                    return;
                }
            }
            ScoreBean bean = new ScoreBean("", 0, 0, "0");
            list.add(bean);
        } else {
            // Lists of 12 or more entries get no padding.
            if (list.size() < 12) {
                // Example: 5 icons give 4 - 5 % 4 = 3, so beans built with 0, 1 and 2 are added
                // for 8 cells. A multiple of four gives 4, which falls to the branch that adds a
                // full blank row.
                int count = 4 - list.size() % 4;
                if (count != 4) {
                    for (int i = 0; i < count; i++) {
                        ScoreBean bean1 = new ScoreBean("", i, i, "0");
                        list.add(bean1);
                    }
                } else {
                    // With a full last row, a new row of four blank cells is added, led by the
                    // zero-valued bean.
                    ScoreBean bean1 = new ScoreBean("", 0, 0, "0");
                    ScoreBean bean2 = new ScoreBean("", 1, 1, "0");
                    list.add(bean1);
                    list.add(bean2);
                    list.add(bean2);
                    list.add(bean2);
                }
            }
        }
    }

    /**
     * 去考勤打卡
     */
    private void getStartDk() {
        // Fetches the first page of the user's check items. An empty result shows a warning
        // instead of opening the page, and a failure only clears the loading state.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", 1);
        showLoading();
        YqApiClient.getAPIService().getMyopt(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<List<MyOptBean>>>() {
                    @Override
                    public void success(ReturnVo<List<MyOptBean>> objectReturnVo, Response response) {
                        dismissLoading();
                        if (objectReturnVo.getStatusCode() == 0) {
                            List<MyOptBean> mlist = objectReturnVo.getData();
                            Log.e("TAGxxx", "success:  count:" + mlist.size());
                            if (mlist.size() == 0) {
                                showWarning("你还没有打卡事项", 1);
                                return;
                            }
                            String token = YqApplication.getToken().getToken();
                            Log.e("[INFO:CONSOLE", "success");
                            String appVersion = VersionUtil.getAppVersion();
                            Intent intent = new Intent(getActivity(), BannerDetailActivity.class);
                            // The web page gets the token, app version, phone and server address
                            // as query parameters, and the page path selects the screen it shows.
                            intent.putExtra("urlPic", YqConstants.getDK_Server_URL() +
                                    "?token=" + token +
                                    "&appSource=android" +
                                    "&appVersion=" + appVersion +
                                    "&phone=" + YqApplication.getPhone() +
                                    "&url=" + YqConstants.getSERVER() +
                                    "/app" +
                                    "&page=/pages/order/order?s=2&title=");
                            intent.putExtra("type", 1);
                            intent.putExtra("title", "考勤打卡");
                            intent.putExtra("remark", "");
                            startActivity(intent);
                        } else {
                            getNetErrorCode(objectReturnVo.getStatusCode(), objectReturnVo.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        dismissLoading();
                    }
                });
    }

    /**
     * Dispatches on the bean's type, the third constructor argument in queryPowerIcon. Each case
     * checks its permission pair again and shows help_warning when it fails, and types with no
     * case do nothing. Several cases first store a helpType under the "helpCenter" preferences for
     * the help screens to read.
     */
    private void swithActivity(ScoreBean bean) {
        Log.e("switchDialog", "swithActivity: "+bean.getTitle()+" type:"+bean.getType());
        //保存跳转页面所需要的帮助文档的类型id
         switch (bean.getType()) {
            case 0 ://我的积分
                if (per.isScore_myScorekt() && per.isScore_myScore()) {
                    new SPUtil(getActivity(), "helpCenter").putString("helpType", "1");
                    startActivity(new Intent(getActivity(), ScoreHomeActivity.class));
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            case 1 :  //积分排行
                if (per.isScoreRank_rankkt() && per.isScoreRank_rank())
                    startActivity(new Intent(getActivity(), ScoreRankActivity.class));
                else
                    showWarning(getString(R.string.help_warning), 3);
                break;
            case 2 :
                if (per.isScore_rewardTaskkt() && per.isScore_rewardTask())
                    startActivity(new Intent(getActivity(), JkTaskHomeActivity.class));
                else
                    showWarning(getString(R.string.help_warning), 3);
                break;
            case 3:
                if (per.isDuty_integralkt() && per.isDuty_integral())
                    startActivity(new Intent(getActivity(), ScoreDutyHomeActivity.class));
                else
                    showWarning(getString(R.string.help_warning), 3);
                break;
            case 4:  //积分查询
                if (per.isScore_querykt() || per.isScore_query()) {
                    new SPUtil(getActivity(), "helpCenter").putString("helpType", "26");
                    startActivity(new Intent(getActivity(), ScoreHomeActivity.class));
                } else
                    showWarning(getString(R.string.help_warning), 3);
                break;
            case 5://我的产值
                if (per.isMycz_iconkt() && per.isMycz_icon()) {
                    new SPUtil(getActivity(), "helpCenter").putString("helpType", "17");

                    Intent intent = new Intent(getActivity(), MyProductionActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else
                    showWarning(getString(R.string.help_warning), 3);
                break;
            case 6 :
                if (per.isReward_auditkt() && per.isReward_audit()) {
                    Intent intent_jk = new Intent(getActivity(), JkAuditHomeActivity.class);
                    intent_jk.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent_jk);
                } else
                    showWarning(getString(R.string.help_warning), 3);
                break;
            case 7 :
                if (per.isReward_standardkt() && per.isReward_standard()) {
                    // 奖扣标准
                    Intent intent = new Intent(getActivity(), JkStandardHomeAcvitiy.class);
                    // Passes the bean's unread badge value to the next screen.
                    intent.putExtra("unread", bean.getUnread());
                    startActivity(intent);
                } else
                    showWarning(getString(R.string.help_warning), 3);
                break;
            case 11 :
            if (per.isTask_iconkt() && per.isTask_icon())
                startActivity(new Intent(getActivity(), TaskExeHomeActivity.class));
            else
                showWarning(getString(R.string.help_warning), 3);
            break;
            case 14 :  //日程待办
                if (per.isOameet_statuskt() && per.isOameet_status())
                    startActivity(new Intent(getActivity(), ScheduleActivity.class));
                else
                    showWarning(getString(R.string.help_warning), 3);
                break;
            case 15 :
                if (per.isCzmanager_iconkt() && per.isCzmanager_icon())
                    startActivity(new Intent(getActivity(), CzAuditHomeActivity.class));
                else
                    showWarning(getString(R.string.help_warning), 3);
                break;
            case 16:
                if (per.isCzevent_iconkt() && per.isCzevent_icon()) {
                    Intent intent = new Intent(getActivity(), CzStandardHomeActivity.class);
                    intent.putExtra("unread", bean.getUnread());
                    startActivity(intent);
                } else
                    showWarning(getString(R.string.help_warning), 3);
                break;
            case 17:
                if (per.isCzquery_mykt() && per.isCzquery_my()) {
                    new SPUtil(getActivity(), "helpCenter").putString("helpType", "18");
                    startActivity(new Intent(getActivity(), ProductionQueryActivity.class));
                } else
                    showWarning(getString(R.string.help_warning), 3);
                break;
            case 18 :  //工资绩效
                if (per.isWage_iconkt() && per.isWage_icon()) {
                    new SPUtil(getActivity(), "helpCenter").putString("helpType", "22");
                    startActivity(new Intent(getActivity(), WagesHomeActivity.class));
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }
                break;
            case 19:
                if (per.isSalary_anxinkt() && per.isSalary_anxin()) {//个人工资条
                    new SPUtil(getActivity(), "helpCenter").putString("helpType", "23");
                    startActivity(new Intent(getActivity(), PersonalWagesDetailActivity.class));
                } else
                    showWarning(getString(R.string.help_warning), 3);
                break;
            case 20:
                if (per.isCzevent_baokt() && per.isCzevent_bao())
                    startActivity(new Intent(getActivity(), CzInvalidHomeActivity.class));
                else
                    showWarning(getString(R.string.help_warning), 3);
                break;
            case 21:
                if (per.isCzrank_iconkt() && per.isCzrank_icon())
                    startActivity(new Intent(getActivity(), ProductionRankActivity.class));
                else
                    showWarning(getString(R.string.help_warning), 3);
                break;
            case 22:  //试操
                if (per.isShicaokt() && per.isShicao()) {
                    // Employees whose ranking is "2" get the master exam screen; everyone else
                    // gets the employee screen.
                    Intent intent_exam = DbManager.getInstance().getEmployeeInfo(true).getRanking().equals("2")
                            ? new Intent(getContext(), HomeMasterExamActivity.class) :
                            new Intent(getContext(), HomeEmpExamActivity.class);
                    startActivity(intent_exam);
                } else
                    showWarning(getString(R.string.help_warning), 3);
                break;
            case 23:
                if (per.isRegular_managerkt() && per.isRegular_manager()) {
                    startActivity(new Intent(getContext(), ScoreStaticHomeActivity.class));
                } else
                    showWarning(getString(R.string.help_warning), 3);
                break;
            case 24:  //产值项目
                if (per.isCztarget_iconkt() && per.isCztarget_icon()) {
                    Intent intent = new Intent(getContext(), CzProjectHomeActivity.class);
                    startActivity(intent);
                } else
                    showWarning(getString(R.string.help_warning), 3);
                break;
            case 25:
                if (per.isAttendance_iconkt() && per.isAttendance_icon()) {
                    Intent intent = new Intent(getContext(), AttendanceHomeActivity.class);
                    startActivity(intent);
                } else
                    showWarning(getString(R.string.help_warning), 3);
                break;
            case 26:
                if (per.isSumscore_iconkt() && per.isSumscore_icon()) {
                    //按部门区分管理端和员工端
                    Intent mix = "企业负责人".equals(DbManager.getInstance().getEmployeeInfo(true).getDepartmentname())
                            || "执行部".equals(DbManager.getInstance().getEmployeeInfo(true).getDepartmentname())
                            ? new Intent(getActivity(), MsMngHomeActivity.class)
                            : new Intent(getActivity(), MsEmpHomeActivity.class);
                    startActivity(mix);
                } else
                    showWarning(getString(R.string.help_warning), 3);
                break;
            case 27: //申请审批
                if (per.isApply_for_approvalkt() && per.isApply_for_approval()) {
                    startActivity(new Intent(getActivity(), ApplyHomeActivity.class));
                } else
                    showWarning(getString(R.string.help_warning), 3);
                break;
            case 28:
                if (per.isGrowth_logkt() && per.isGrowth_log()) {
                    Intent intent = new Intent(getActivity(), GrowthLogHomeActivity.class);
                    startActivity(intent);
                } else
                    showWarning(getString(R.string.help_warning), 3);
                break;
            case 129: //打卡考核
                if (per.isCheckItemOpen() && per.isCheckItemIcon()) {
                    // When DhTools.isNotPmAccount() is false, getStartDk checks that check items
                    // exist first. Otherwise the page opens directly with an empty page parameter.
                    if (!DhTools.isNotPmAccount()) {
                        getStartDk();
                    } else {
                        String token = YqApplication.getToken().getToken();
                        String appVersion = VersionUtil.getAppVersion();
                        Intent intent = new Intent(getActivity(), BannerDetailActivity.class);
                        intent.putExtra("urlPic", YqConstants.getDK_Server_URL() +
                                "?token=" + token +
                                "&appSource=android" +
                                "&appVersion=" + appVersion +
                                "&phone=" + YqApplication.getPhone() +
                                "&url=" + YqConstants.getSERVER() +
                                "/app" +
                                "&page=");
                        intent.putExtra("type", 1);
                        intent.putExtra("title", "考勤打卡");
                        intent.putExtra("remark", "");
                        startActivity(intent);
                    }

                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }

                break;
            case 130: //奖票管理
                // This case and the next open the same web entry as the check-in page; only the
                // page path and title differ.
                if (per.isTicketManagerOpen() && per.isTicketManagerIcon()) {
                    String token = YqApplication.getToken().getToken();
                    Log.e("[INFO:CONSOLE", "success");
                    String appVersion = VersionUtil.getAppVersion();
                    Intent intent = new Intent(getActivity(), BannerDetailActivity.class);
                    intent.putExtra("urlPic", YqConstants.getDK_Server_URL() +
                            "?token=" + token +
                            "&appSource=android" +
                            "&appVersion=" + appVersion +
                            "&phone=" + YqApplication.getPhone() +
                            "&url=" + YqConstants.getSERVER() +
                            "/app" +
                            "&page=/pages/PrizeTicketsList/PrizeTicketsList?s=2&title=");
                    intent.putExtra("type", 1);
                    intent.putExtra("title", "奖票管理");
                    intent.putExtra("remark", "");
                    startActivity(intent);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }

                break;

            case 131: //我的奖票
                if (per.isMyTicketIcon() && per.isMyTicketOpen()) {
                    String token = YqApplication.getToken().getToken();
                    Log.e("[INFO:CONSOLE", "success");
                    String appVersion = VersionUtil.getAppVersion();
                    Intent intent = new Intent(getActivity(), BannerDetailActivity.class);
                    intent.putExtra("urlPic", YqConstants.getDK_Server_URL() +
                            "?token=" + token +
                            "&appSource=android" +
                            "&appVersion=" + appVersion +
                            "&phone=" + YqApplication.getPhone() +
                            "&url=" + YqConstants.getSERVER() +
                            "/app" +
                            "&page=/pages/PrizeListStaff/PrizeListStaff?s=2&title=");
                    intent.putExtra("type", 1);
                    intent.putExtra("title", "我的奖票");
                    intent.putExtra("remark", "");
                    startActivity(intent);
                } else {
                    showWarning(getString(R.string.help_warning), 3);
                }

                break;
        }
    }

    /**
     * 获取每个item的高度和宽度
     */
    public void getItemWidth() {
        //宽度等于屏幕宽度的1/4
        itemWidth = DisplayUtil.getScreenWidth(getActivity()) / 4;
        //高度等于屏幕高度减去60dp、3个40dp和70dp，剩下的除以5
        itemHeight = (DisplayUtil.getScreenHeight(getActivity())
                - DisplayUtil.dp2px(getActivity(), 60)
                - DisplayUtil.dp2px(getActivity(), 40) * 3
                - DisplayUtil.dp2px(getActivity(), 70))
                / 5;


    }

    /**
     * 获取未读消息
     *
     * @param messageCount
     */
    @Override
    public void getMessageCount(MessageCount messageCount) {
        // Stores the counts and runs the refresh check before anything else. Forwarding to the
        // main activity, dismissing loading and requesting the log reminder are all skipped while
        // the main activity cannot be obtained.
        msgModle = messageCount;
        checkRefreshIcon();
        if (mainActivity == null)
            mainActivity = (NewMainActivity) activity;
        if (mainActivity == null) return;
        mainActivity.refreshScoreFragmentMsg(messageCount);
        dismissLoading();
        getWzlhCount();
    }

    /**
     * 校验是否加载图标
     */
    public void checkRefreshIcon() {
        // Marks the message half of the onResume pair as done. A missing result is treated as an
        // empty MessageCount.
        messageSuccess = true;
        if (msgModle == null)
            msgModle = new MessageCount();
        boolean needRefresh = true, needHomeImg = true;
        // Counts are compared with MessageCount.equals, and messCount is then replaced, so the
        // badge source always follows the latest reply.
        if (messCount != null)
            needRefresh = !messCount.equals(msgModle);
        messCount = msgModle;
        // An empty preHomeImg always counts as changed. Example: "0,2" stored and "0,2" still on
        // the employee record means no change from this side.
        if (!TextUtils.isEmpty(preHomeImg) && preHomeImg.equals(DbManager.getInstance()
                .getEmployeeInfo(true).getHomeimg()))
            needHomeImg = false;
        // The first call always builds the grid. Later calls rebuild only if the user-info reload
        // has finished and either the counts or homeimg changed.
        if (isFirst || (iconSuccess && (needRefresh || needHomeImg))) {
            initRclData();
            isFirst = false;
        }
    }

    @Override
    public void updateIconResult(String data) {
        uplaodEmployeeInfo();
        if (requestMap != null)
            requestMap.put("homeimg", "");
    }

    private void uplaodEmployeeInfo() {
        BizManager.getInstance().reloadUserInfo(new IDataResultListener<LogiResultVo>() {
            @Override
            public void onResult(LogiResultVo logiResultVo) {
                // The handler is attached before sending message 5, because onDestroyView detaches
                // it.
                handler.attach(WorkFragment.this);
                handler.sendEmptyMessage(5);
            }

            @Override
            public void onError(int code, String msg) {
                getNetErrorCode(code, msg);
            }
        });

    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        getNetErrorCode(resultCode, msg);
        dismissLoading();
        isFirst = false;
        dismissLoading();
    }

    @Override
    public void getNetError(String error) {
        isFirst = false;
        dismissLoading();
    }

    /**
     * Banner data goes straight to the carousel setup.
     */
    @Override
    public void getBannerData(BannerData bannerData) {
        setRollPagerView(bannerData);
    }

    @Override
    public void getCourseData(Course returnVo) {
        course = returnVo;
        // Only the value "1" shows the course row; any other value hides it.
        if ("1".equals(returnVo.getShow())) {
            tabCourse.setVisibility(View.VISIBLE);
        } else {
            tabCourse.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (per == null)
            per = DbManager.getInstance().getPermission(true);
        // Skipped on the first resume, where initData already loads everything, and in delete
        // mode, so unsaved edits are not overwritten.
        if (!isShowDle && !isFirst) {

            // Two reloads run at once. If user info finishes after the counts, it sends message 5
            // itself. If it finishes first, iconSuccess is already true when the counts arrive,
            // and checkRefreshIcon can rebuild the grid.
            messageSuccess = false;
            iconSuccess = false;
            BizManager.getInstance().reloadUserInfo(new IDataResultListener<LogiResultVo>() {
                @Override
                public void onResult(LogiResultVo logiResultVo) {
                    handler.attach(WorkFragment.this);
                    iconSuccess = true;
                    if (messageSuccess)
                        handler.sendEmptyMessage(5);
                }

                @Override
                public void onError(int code, String msg) {
                }
            });
            getMessageCount();
        }
        // A null receiver means none is registered, so one is created. If one exists while the
        // last known state is offline, it is unregistered and registered again.
        if (netReceiver == null) {
            netReceiver = new NetChangeReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getActivity().registerReceiver(netReceiver, filter);

        } else if (!HAVE_NET) {
            getActivity().unregisterReceiver(netReceiver);
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getActivity().registerReceiver(netReceiver, filter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (!isFirst) updateIcon();
    }

    public void updateIcon() {

        // Delete mode is always left here. A pending non-empty homeimg is sent, and the grid is
        // then rebuilt through the reload path; without one, the grid is rebuilt at once in normal
        // mode.
        if (isShowDle) {

            if (requestMap != null && !TextUtils.isEmpty(requestMap.get("homeimg"))) {
                isShowDle = false;
                persenter.updateIconPower(requestMap);
            } else {
                isShowDle = false;
                updateAdapter(itemWidth, itemHeight, false);
            }
        }
    }

    @Override
    public int getLayout() {
        // Layout inflated by the base fragment; the ButterKnife bindings refer to views in it.
        return R.layout.fragment_home_work;
    }

    /**
     * Receives message 5 after user-info reloads. The callbacks attach it to this fragment and
     * onDestroyView detaches it.
     */
    private WrokRefrashIconHandler handler = new WrokRefrashIconHandler();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.detach();
        if (netReceiver != null) {
            getActivity().unregisterReceiver(netReceiver);
            netReceiver = null;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Connectivity receiver for this fragment; null means it is not registered.
     */
    private NetChangeReceiver netReceiver;
}
