/*
 * Shows a paged hard-work ranking for a month. The month can be taken whole or as one of three
 * sub-periods, chosen with the rbTop, rbMid and rbBottom tabs. queryRank builds the request map
 * from the checked tab, sleMonth, curPage and the filter fields kqGroups, depts and shareId, then
 * hands it to the presenter. Replies come back through getKqRankList, getNetResultCode and
 * getNetError. curPage is the shared paging cursor: each refresh, tab change, new month or new
 * filter resets it to 1, and only a non-empty page advances it. Tapping a row opens a personal
 * detail screen for that employee with the same period.
 */
package com.mivara.app.part_oa.oa_attendance.rank_hardwork.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.entity.KqRankVo;
import com.mivara.app.part_oa.oa_attendance.rank.activity.RankConditionActivity;
import com.mivara.app.part_oa.oa_attendance.rank.activity.RankPersonalDetailActivity;
import com.mivara.app.part_oa.oa_attendance.rank.adapter.HardWorkAdapter;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.iview.IHardWorkRankView;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.persent.HardWorkRankPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.mivara.app.yiqi.view.TimePickerDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 勤奋榜
 */
public class HardWorkRankActivity extends MBaseActivity<IHardWorkRankView, HardWorkRankPersent> implements IHardWorkRankView {
    @BindView(R.id.ptr)
    PullToRefreshView ptr;
    @BindView(R.id.rl_title)
    LinearLayout llTitle;
    @BindView(R.id.rb_bottom)
    RadioButton rbBottom;
    @BindView(R.id.rb_mid)
    RadioButton rbMid;
    @BindView(R.id.rb_top)
    RadioButton rbTop;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.rl_tab)
    RadioGroup rlTab;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_rank_title)
    TextView tvRankTitle;
    /**
     * Rows shown in the list. They pile up across pages and are cleared only when page 1 arrives;
     * the adapter is built on this same list object.
     */
    ArrayList<KqRankVo> list = new ArrayList<>();
    private HardWorkAdapter adapter;
    /**
     * Next page number to request, starting at 1. Example: page 1 returns 20 rows, so curPage
     * becomes 2; a footer load of page 2 that returns no rows leaves it at 2, so the next footer
     * load asks for page 2 again.
     */
    private int curPage = 1;
    private TimePickerDialog dateDialog;
    /**
     * Sent as the month parameter and used for the title. It starts at the current month and is
     * replaced by the intentMonth extra or by a date picked in the dialog.
     */
    private String sleMonth = YqDateUtil.currentTimeMonth();
    /**
     * Gives the timestamp text passed to the header when a first-page refresh completes.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * These filter values are set only by RankConditionActivity's result and are sent back to it
     * when it opens again. They go into the request map as they are, null included.
     */
    private String kqGroups;
    private String depts;
    private String shareId;
    private String shareName;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_hardwork_rank;
    }

    @Override
    protected void initView() {
        isFullScreen(llTitle);
        getWindow().getDecorView().setSystemUiVisibility((View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN));
        Intent intent = getIntent();
        // When either extra is present, sleMonth takes intentMonth and the tab follows intentXun:
        // "1" checks top, "2" mid and "3" bottom. Any other value, null included, checks no tab,
        // and queryRank then falls through to xun "1".
        String intentMonth = intent.getStringExtra("intentMonth");
        String intentXun = intent.getStringExtra("intentXun");
        if (TextUtils.isEmpty(intentMonth) && TextUtils.isEmpty(intentXun)) {
            rbMonth.setChecked(true);
        } else {
            sleMonth = intentMonth;
            switch (intentXun == null ? "" : intentXun) {
                case "1":
                    rbTop.setChecked(true);
                    break;
                case "2":
                    rbMid.setChecked(true);
                    break;
                case "3":
                    rbBottom.setChecked(true);
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        queryRank();
    }

    @Override
    protected void initListener() {
        // A header pull restarts at page 1, while a footer pull keeps curPage so that it fetches
        // the next page.
        ptr.setOnHeaderRefreshListener(view -> {
            curPage = 1;
            queryRank();
        });
        ptr.setOnFooterRefreshListener(view -> queryRank());
        // Any tab change resets paging and queries again right away.
        rlTab.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_month:
                case R.id.rb_bottom:
                case R.id.rb_mid:
                case R.id.rb_top:
                    curPage = 1;
                    queryRank();
                    break;
            }
        });
    }

    private void queryRank() {
        HashMap<String, String> map = new HashMap<>();
        // The month tab sends an empty xun, bottom sends "3" and mid sends "2". Anything else, the
        // top tab included, sends "1".
        if (rbMonth.isChecked()) {
            map.put("xun", "");
        } else {
            if (rbBottom.isChecked()) {
                map.put("xun", "3");
            } else if (rbMid.isChecked()) {
                map.put("xun", "2");
            } else {
                map.put("xun", "1");
            }
        }
        map.put("month", sleMonth);
        map.put("page", curPage + "");
        map.put("groupid", kqGroups);
        map.put("depart", depts);
        map.put("empids", shareId);
        // The loading indicator is dismissed in each of the three result callbacks.
        showLoading();
        persenter.querRankHardWork(map);
    }

    private void updateListView() {
        // An empty list hides the pull-to-refresh container and shows the no-data view in its
        // place.
        if (list.size() == 0) {
            ptr.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            ptr.setVisibility(View.VISIBLE);
        }
        // The adapter and the click listener are made only once; later calls just hand the list
        // back to the adapter.
        if (adapter == null) {
            adapter = new HardWorkAdapter(this, list, "2");
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((adapterView, view, i, l) -> {
                        Intent intent = new Intent(this, RankPersonalDetailActivity.class);
                        intent.putExtra("empid", list.get(i).getEmployeeid());
                        intent.putExtra("rankType", "0");
                        // The month tab passes sleTab 3. A sub-period tab passes sleTab 2 plus
                        // sleXun, using the same mapping as queryRank.
                        if (rbMonth.isChecked()) {
                            intent.putExtra("sleTab", 3);
                        } else {
                            intent.putExtra("sleTab", 2);
                            intent.putExtra("sleXun", rbBottom.isChecked() ? "3" : (rbMid.isChecked() ? "2" : "1"));
                        }
                        intent.putExtra("sleDate", sleMonth);
                        startActivity(intent);
                    }
            );
        } else {
            adapter.setNewData(list, "2");
        }

    }

    @Override
    public void getKqRankList(List<KqRankVo> kqRankVoList) {
        dismissLoading();
        // Page 1 means a fresh query: the old rows are dropped and the header closes with the
        // current time. Any other page appends its rows and closes the footer.
        if (curPage == 1) {
            //下拉刷新结果
            list.clear();
            ptr.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        } else {
            //加载更多是结果
            ptr.onFooterRefreshComplete();
        }
        list.addAll(kqRankVoList);
        if (kqRankVoList.size() > 0) {
            curPage++;
        }
        tvRankTitle.setText(YqDateUtil.appToWithTimeM(sleMonth)+"勤奋榜");
        updateListView();

    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        // Closes whichever refresh is running, judged by curPage as in getKqRankList. curPage is
        // left as it was, so a retry asks for the same page.
        if (curPage == 1) {
            ptr.onHeaderRefreshComplete();
        } else {
            ptr.onFooterRefreshComplete();
        }
        dismissLoading();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        // Handled like getNetResultCode, except that the error text is shown as a warning.
        if (curPage == 1) {
            ptr.onHeaderRefreshComplete();
        } else {
            ptr.onFooterRefreshComplete();
        }
        dismissLoading();
        showWarning(error, 1);
    }

    @Override
    protected HardWorkRankPersent oncreatPersenter() {
        return new HardWorkRankPersent();
    }

    private void checkCurXun() {
        // Picks the tab for today's day of month: days 1 to 10 check top, 21 onward check bottom,
        // and 11 to 20 check mid. For example, the 15th checks rbMid.
        Calendar instance = Calendar.getInstance();
        if (instance.get(Calendar.DAY_OF_MONTH) <= 10) {
            rbTop.setChecked(true);
        } else if (instance.get(Calendar.DAY_OF_MONTH) >= 21) {
            rbBottom.setChecked(true);
        } else {
            rbMid.setChecked(true);
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_filter, R.id.rl_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_filter:
                showDateDialog();
                break;
            case R.id.rl_more:
                // Opens the condition screen with the current filters under request code 5, and
                // onActivityResult reads them back.
                Intent intent = new Intent(this, RankConditionActivity.class);
                intent.putExtra("groups", kqGroups);
                intent.putExtra("depts", depts);
                intent.putExtra("shareId", shareId);
                intent.putExtra("shareName", shareName);
                startActivityForResult(intent, 5);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 5 for request 5 is used. All four filter values are replaced from the
        // returned intent, and the list restarts at page 1.
        if (requestCode == 5 && resultCode == 5) {
            kqGroups = data.getStringExtra("groups");
            depts = data.getStringExtra("depts");
            shareId = data.getStringExtra("shareId");
            shareName = data.getStringExtra("shareName");
            curPage = 1;
            queryRank();
        }
    }

    private void showDateDialog() {
        // The dialog is built once and seeded with sleMonth only then; later openings reuse it. A
        // picked date becomes a year-month string in sleMonth, and the list restarts at page 1.
        if (dateDialog == null) {
            dateDialog = new TimePickerDialog(this);
            dateDialog.setCurDate(sleMonth);
            dateDialog.setOnDatePicListener(date -> {
                sleMonth = TimeUtil.getYearMonth(date);
                curPage = 1;
                queryRank();
            });
        }
        dateDialog.show();
    }

}
