/*
 * Shows a paged log ranking for a time range and a department, group or employee scope, with
 * pull-to-refresh at both ends. The filter lives in string fields that queryRank copies into a
 * request map for the presenter. The same fields go out to the filter activity and come back
 * through onActivityResult, which rebuilds the caption and reloads from page 1. Replies arrive in
 * getLogRankList, which replaces or appends to listRank depending on the page, and updateAdapter
 * then switches between the list and the empty view. The error callbacks only stop the loading and
 * refresh indicators.
 */
package com.mivara.app.part_oa.oa_log_book.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_oa.oa_log_book.activity.LogGroupCreateActivity;
import com.mivara.app.part_oa.oa_log_book.activity.LogRankFilterActivity;
import com.mivara.app.part_oa.oa_log_book.activity.LogScoreDetailActivity;
import com.mivara.app.part_oa.oa_log_book.adapter.LogRankAdapter;
import com.mivara.app.part_oa.oa_log_book.entity.LogRankVo;
import com.mivara.app.part_oa.oa_log_book.network.iview.ILogRankView;
import com.mivara.app.part_oa.oa_log_book.network.persent.LogRankPresent;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 日志排名
 */
public class LogRankFragment extends BaseFragment<ILogRankView, LogRankPresent> implements ILogRankView {


    /**
     * Host activity cast to BaseActivity on the first reply or error; its own loading dialog is
     * dismissed only on that first assignment.
     */
    private BaseActivity baseActivity;
    @BindView(R.id.ptr)
    PullToRefreshView ptr;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.msgActionBarBoxFilter)
    RelativeLayout rlFilter;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rl_nodate)
    View rlNodate;
    @BindView(R.id.tv_create)
    View tvCreate;

    private LogRankAdapter adapter;
    private ArrayList<LogRankVo> listRank = new ArrayList<>();
    /**
     * Time-range code sent as "timer". onActivityResult labels 1 as month plus xun, 2 as month, 3
     * as year, and 4 and 5 as fixed captions. It defaults to 2, a plain month, unless a rank month
     * is passed in.
     */
    private String dateType = "2";
    //旬
    private String xun;
    //月
    private String month;
    //年
    private String year;
    //开始时间
    private String begintime;
    //结束时间
    private String endtime;
    private String departmentids;//单独选中的某个部门的id
    private String groupids;//单独选中的某个分组的id
    private String empids;//单独选中的某个人的id

    /**
     * Only round-tripped through the filter activity; queryRank never sends it.
     */
    private String sleEmpName;//选中的某个姓名
    /**
     * One-based page to request next. It advances only when a reply has items, so an empty page
     * leaves it in place and the next footer pull asks for the same page again.
     */
    private int page = 1;

    /**
     * Reused for every request. Each key is rewritten on every call, possibly with null, so no
     * value from an earlier filter survives.
     */
    private HashMap<String, String> mapRank;//传递参数
    @BindView(R.id.tv_info)
    TextView tvInfo;

    /**
     * Timestamp shown when the header refresh completes, as month-day and hour:minute.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ", Locale.getDefault());
    private boolean createPower;

    //传入的时间类型
    public static LogRankFragment newInstance(boolean createPower, String rankMonth, String rankXun) {
        Bundle args = new Bundle();
        args.putBoolean("createPower", createPower);
        args.putString("rankMonth", rankMonth);
        args.putString("rankXun", rankXun);
        LogRankFragment fragment = new LogRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come from newInstance. An empty rankMonth means the fragment opens on the
        // current month with no xun.
        createPower = getArguments().getBoolean("createPower", false);
        String rankMonth = getArguments().getString("rankMonth");
        String rankXun = getArguments().getString("rankXun");

        if (!TextUtils.isEmpty(rankMonth)) {
            month = rankMonth;
            // Any rankXun other than 3 or 2, null included, maps to 上旬. For example, rankXun "2"
            // sets xun to 中旬, which queryRank turns back into "2".
            if ("3".equals(rankXun)) {
                xun = "下旬";
            } else if ("2".equals(rankXun)) {
                xun = "中旬";
            } else {
                xun = "上旬";
            }
            // A passed month switches the range to month-plus-xun, which matches the xun just
            // chosen.
            dateType = "1";
        } else {
            month = YqDateUtil.currentTimeMonth();
        }
    }

    @Override
    protected void initData() {
        isFullScreen(rlTitle);
        tvTitle.setText("日志排名");
        rlFilter.setVisibility(View.VISIBLE);
        tvCreate.setVisibility(createPower ? View.VISIBLE : View.GONE);
        // The caption is the formatted month plus xun when xun is set; with no xun nothing is
        // appended.
        tvInfo.setText(YqDateUtil.appToWithTimeM(month).concat(TextUtils.isEmpty(xun) ? "" : xun).concat("所有部门日志排名"));

        queryRank();
    }

    public void queryRank() {
        // Created lazily, so the first request also sets up the shared map.
        if (mapRank == null) mapRank = new HashMap<>();
        mapRank.put("timer", dateType);
        // Turns the xun label back into its code: empty gives "", 上旬 gives 1, 中旬 gives 2, and any
        // other label gives 3.
        mapRank.put("xun", TextUtils.isEmpty(xun) ? "" : "上旬".equals(xun) ? "1" : ("中旬".equals(xun) ? "2" : "3"));
        mapRank.put("month", month);
        mapRank.put("year", year);
        mapRank.put("begintime", begintime);
        mapRank.put("endtime", endtime);

        mapRank.put("departmentids", departmentids);
        mapRank.put("groupids", groupids);
        mapRank.put("empids", empids);

        mapRank.put("page", page + "");
        // The reply arrives through getLogRankList, or through getNetResultCode or getNetError on
        // failure.
        persenter.queryLogRankModle(mapRank);
    }

    @Override
    public void initView() {
        // A header pull restarts at page 1 so the reply replaces the list. A footer pull keeps
        // page, which already points past the last filled page.
        ptr.setOnHeaderRefreshListener(view -> {
            page = 1;
            showLoading();
            queryRank();
        });
        ptr.setOnFooterRefreshListener(view -> {
            showLoading();
            queryRank();
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_log_rank_xun;
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarBoxFilter, R.id.tv_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                activity.finish();
                break;
            case R.id.tv_create:
                //创建分组
                Intent creat = new Intent(getActivity(), LogGroupCreateActivity.class);
                startActivity(creat);
                break;
            case R.id.msgActionBarBoxFilter:
                // Hands the full current filter to the filter activity so it opens preset; request
                // code 5 is what onActivityResult waits for.
                Intent intent = new Intent(getActivity(), LogRankFilterActivity.class);
                intent.putExtra("dateType", dateType);
                intent.putExtra("departmentids", departmentids);
                intent.putExtra("groupids", groupids);
                intent.putExtra("xun", xun);
                intent.putExtra("month", month);
                intent.putExtra("year", year);
                intent.putExtra("sleEmpName", sleEmpName);
                intent.putExtra("empids", empids);
                intent.putExtra("begintime", begintime);
                intent.putExtra("endtime", endtime);
                startActivityForResult(intent, 5);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 5; any other result leaves the filter
        // and the list untouched.
        if (requestCode == 5 && resultCode == 5) {
            //筛选
            dateType = data.getStringExtra("dateType");
            xun = data.getStringExtra("xun");
            month = data.getStringExtra("month");
            year = data.getStringExtra("year");
            begintime = data.getStringExtra("begintime");
            endtime = data.getStringExtra("endtime");


            departmentids = data.getStringExtra("departmentids");
            groupids = data.getStringExtra("groupids");
            empids = data.getStringExtra("empids");
            sleEmpName = data.getStringExtra("sleEmpName");

            String groupNames = data.getStringExtra("groupNames");
            String departmentNames = data.getStringExtra("departmentNames");

            String currentDate = "";
            // The result must carry dateType, since a switch on a null String throws
            // NullPointerException; an unknown code leaves currentDate empty.
            switch (dateType) {
                case "1":
                    currentDate = YqDateUtil.appToWithTimeM(month).concat(xun);
                    break;
                case "2":
                    currentDate = YqDateUtil.appToWithTimeM(month);
                    break;
                case "3":
                    currentDate = year.concat("年");
                    break;
                case "4":
                    currentDate = "日志总分";
                    break;
                case "5":
                    currentDate = "阶段时间";
                    break;
            }

            // Caption scope works as follows. Nothing selected gives all departments. One group
            // (no comma) with no department gives that group's name. Several groups, or groups
            // together with departments, give the combined-range text. Departments alone follow
            // the same single-versus-comma rule, and employees alone give combined range. For
            // example, groupNames "A,B" yields the combined caption.
            if (TextUtils.isEmpty(groupNames) && TextUtils.isEmpty(departmentNames) && TextUtils.isEmpty(empids)) {
                tvInfo.setText(currentDate.concat("所有部门日志排名"));
            } else {
                if (!TextUtils.isEmpty(groupNames)) {
                    if (groupNames.contains(",") || !TextUtils.isEmpty(departmentNames)) {
                        tvInfo.setText(currentDate.concat("组合范围日志排名"));
                    } else {
                        tvInfo.setText(currentDate.concat(groupNames).concat("日志排名"));
                    }
                } else if (!TextUtils.isEmpty(departmentNames)) {
                    if (departmentNames.contains(",")) {
                        tvInfo.setText(currentDate.concat("组合范围日志排名"));
                    } else {
                        tvInfo.setText(currentDate.concat(departmentNames).concat("日志排名"));
                    }
                } else if (!TextUtils.isEmpty(empids)) {
                    tvInfo.setText(currentDate.concat("组合范围日志排名"));
                }
            }
            // Restarts paging so getLogRankList clears the old ranking before adding the new one.
            page = 1;
            showLoading();
            queryRank();
        }
    }

    private void updateAdapter() {
        // An empty list hides the pull-to-refresh container and shows the empty view instead.
        if (listRank.isEmpty()) {
            ptr.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            ptr.setVisibility(View.VISIBLE);
        }

        // The adapter and its click listener are made once; later calls only pass the same
        // listRank to setNewData.
        if (adapter == null) {
            adapter = new LogRankAdapter(getContext(), listRank);
            listView.setAdapter(adapter);
            // The listener reads the fields at click time, so the detail screen opens with the
            // filter current then, not the one in place when the adapter was built.
            adapter.setListener(vo -> {
                Intent intent = new Intent(getContext(), LogScoreDetailActivity.class);
                intent.putExtra("empid", vo.getEmpid());
                // Same xun-to-code mapping as queryRank.
                intent.putExtra("xun", TextUtils.isEmpty(xun) ? "" : "上旬".equals(xun) ? "1" : ("中旬".equals(xun) ? "2" : "3"));
                intent.putExtra("year", year);
                intent.putExtra("month", month);
                intent.putExtra("begintime", begintime);
                intent.putExtra("endtime", endtime);
                intent.putExtra("dateType", dateType);
                startActivity(intent);
            });
        } else {
            adapter.setNewData(listRank);
        }
    }

    @Override
    public LogRankPresent oncreatPersenter() {
        return new LogRankPresent();
    }

    @Override
    public void getLogRankList(List<LogRankVo> list) {
        // The first reply also dismisses the host activity's loading dialog, then the fragment's
        // own.
        if (baseActivity == null) {
            baseActivity = (BaseActivity) activity;
            baseActivity.dismissLoading();
        }
        dismissLoading();

        // Page 1 clears before adding, so a refresh or new filter replaces rather than appends.
        // For example, a first reply of 20 items leaves 20 rows and page 2; a later empty reply
        // keeps both.
        if (page == 1) {
            listRank.clear();
            ptr.onHeaderRefreshComplete(formatter.format(new Date()));
        } else {
            ptr.onFooterRefreshComplete();
        }
        if (list.size() > 0) {
            listRank.addAll(list);
            page += 1;
        }
        tvInfo.setVisibility(View.VISIBLE);
        updateAdapter();
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        // Stops loading and the matching refresh indicator before getNetErrorCode handles the code
        // and message, so the list does not stay stuck refreshing.
        dismissLoading();
        finishRefresh();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        // Same cleanup as getNetResultCode, then shows the error text as a warning.
        dismissLoading();
        finishRefresh();
        showWarning(error, 1);
    }

    /**
     * Closes whichever indicator the request used: the header for page 1, the footer otherwise.
     * Page is left unchanged, so a retry asks for the same page.
     */
    private void finishRefresh() {
        if (baseActivity == null) {
            baseActivity = (BaseActivity) activity;
            baseActivity.dismissLoading();
        }
        if (page == 1) {
            ptr.onHeaderRefreshComplete(formatter.format(new Date()));
        } else {
            ptr.onFooterRefreshComplete();
        }
    }
}
