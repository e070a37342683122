/*
 * Shows a ranking screen in which the selected month and period drive paged rank requests to a
 * presenter, and the presenter's callbacks fill a summary header and a growing list. Several
 * methods share state: xun (the selected period), monthStr (the selected month), page and empid,
 * which requestRank packs into one reused request map. The tab listener, the month arrows and
 * pull-to-refresh each reset or advance page and then call requestRank. getNetInfo hands each
 * response to setRankData, which clears the list on page 1 and advances page only when rows
 * arrive. initData sets up state without requesting, so the first request comes from
 * setTaskMngPower, setEmpid, refreshRankData or a user action.
 */
package com.mivara.app.part_oa.oa_task_jk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_oa.oa_task_jk.activity.JkMemberDetailActivity;
import com.mivara.app.part_oa.oa_task_jk.activity.JkTaskCycleActivity;
import com.mivara.app.part_oa.oa_task_jk.adapter.JkTaskRankAdapter;
import com.mivara.app.part_oa.oa_task_jk.entity.JkTaskRankVo;
import com.mivara.app.part_oa.oa_task_jk.entity.TaskRankVo;
import com.mivara.app.part_oa.oa_task_jk.network.iview.IJkTaskRankView;
import com.mivara.app.part_oa.oa_task_jk.network.persent.JkTaskRankPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.mivara.app.yiqi.view.TimePickerXunDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class JkTaskRankFragment extends BaseFragment<IJkTaskRankView, JkTaskRankPersent> implements IJkTaskRankView {
    @BindView(R.id.tv_score_count)
    TextView tvScoreCount;
    @BindView(R.id.tv_score_rank)
    TextView tvScoreRank;
    @BindView(R.id.tv_cz)
    TextView tvCz;
    @BindView(R.id.tv_rank_explain)
    TextView tvRankExplain;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ptr)
    PullToRefreshView mPullToRefreshView;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.left_year)
    LinearLayout leftYear;
    @BindView(R.id.detail_time)
    TextView detailTime;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.right_year)
    LinearLayout rightYear;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.civ_head)
    CustomCircleImageView civHead;
    @BindView(R.id.tv_avator)
    TextView tvAvator;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.rl_mng)
    View rlMng;
    @BindView(R.id.tvtitle)
    TextView tvtitle;
    @BindView(R.id.tv_mng)
    TextView tvMng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_root_title)
    View rlRootTitle;
    @BindView(R.id.rl_tab)
    RadioGroup rlTab;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rb_top)
    RadioButton rbTop;
    @BindView(R.id.rb_mid)
    RadioButton rbMid;
    @BindView(R.id.rb_bottom)
    RadioButton rbBottom;
    private TimePickerXunDialog xunDialog;
    private JkTaskRankAdapter adapter;
    /**
     * Next page to request; any filter change resets it to 1, and only setRankData advances it,
     * only when a page returns rows.
     */
    private int page = 1;
    /**
     * Month currently shown; the arrow handlers move it one month at a time and compare it with
     * stopDate.
     */
    private Calendar calendar = Calendar.getInstance();
    private ArrayList<String> curXun = new ArrayList<>();
    /**
     * Selected period, sent as code 1, 2 or 3, or 0 for the whole month; requestRank switches on
     * it, so it must be non-null or the string switch throws NullPointerException.
     */
    public String xun;
    public String monthStr = YqDateUtil.currentTime();
    /**
     * Created once and reused, with every key overwritten on each request.
     */
    private HashMap<String, String> requestMap;
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    private ArrayList<TaskRankVo> listItems = new ArrayList<>();
    /**
     * Captured at construction; the arrows never let calendar go past this month.
     */
    private Date stopDate = new Date();
    /**
     * Stays null until setEmpid or the non-manager branch of setTaskMngPower sets it, and it is
     * put into the request map as it is.
     */
    private String empid;

    @Override
    protected void initData() {
        isFullScreenLL(rlTitle);
        // Grows the title root only when the base class reports a positive headHeight, to 262 dp
        // converted to pixels plus that height.
        if (headHeight > 0) {
            ViewGroup.LayoutParams layoutParams = rlRootTitle.getLayoutParams();
            layoutParams.height = DisplayUtil.dp2px(getContext(), 250 + 12) + headHeight;
            rlRootTitle.setLayoutParams(layoutParams);
        }
        tvtitle.setText(R.string.title_lzlh);
        xun = "月";
        monthStr = TimeUtil.getYearMonth(calendar.getTime());
        // The tab is checked before setRlTab attaches its listener, so this first check triggers
        // no request.
        setRlTab();
        // Shows only the text after the year character of the current date on the month tab.
        rbMonth.setText(YqDateUtil.currentDateMonth().split("年")[1]);
        detailTime.setText(YqDateUtil.currentDateMonth());
        // The screen opens on the current month, which is the latest allowed, so forward
        // navigation starts disabled.
        ivRight.setEnabled(false);
    }

    /**
     * Checks the button matching xun, with any unrecognised value falling to the month tab, then
     * attaches the change listener.
     */
    private void setRlTab() {
        switch (xun) {
            case "上旬":
                rbTop.setChecked(true);
                break;
            case "中旬":
                rbMid.setChecked(true);
                break;
            case "下旬":
                rbBottom.setChecked(true);
                break;
            default:
                rbMonth.setChecked(true);
                break;
        }
        // Each tab change sets xun, restarts at page 1 and requests again; an id outside these
        // four does nothing.
        rlTab.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_bottom:
                    xun = "下旬";
                    page = 1;
                    requestRank();
                    break;
                case R.id.rb_mid:
                    xun = "中旬";
                    page = 1;
                    requestRank();
                    break;
                case R.id.rb_month:
                    xun = "月";
                    page = 1;
                    requestRank();
                    break;
                case R.id.rb_top:
                    xun = "上旬";
                    page = 1;
                    requestRank();
                    break;
            }
        });
    }



    /**
     * Chooses the entry label by permission and then makes the request. Only the non-manager
     * branch loads the current user's employee id from DbManager, so a manager's request keeps
     * whatever empid already holds. The label chosen here later decides the isEdit extra.
     */
    public void setTaskMngPower(boolean mngPower) {
        if (mngPower) {
            rlMng.setVisibility(View.VISIBLE);
            rlMng.setEnabled(true);
            tvMng.setText("管理");
        } else {
            rlMng.setVisibility(View.VISIBLE);
            rlMng.setEnabled(true);
            tvMng.setText("规则");
            empid = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        }
        requestRank();
    }
    /**
     * Fills the summary header and merges one page of rows. Example: page 1 returns ten rows, so
     * the list is replaced and page becomes 2, and a footer pull then asks for page 2. An empty or
     * null page leaves page unchanged, so the next pull repeats the same page.
     */
    public void setRankData(int optScore, int jbTotal, String rank, String optCz, List<TaskRankVo> list, boolean refresh, String deptName) {
        if ("企业负责人".equals(deptName)) {
            tvRankExplain.setText(R.string.txt_jkznlxpm);
        } else {
            tvRankExplain.setText(R.string.txt_jkznlxpmmc);
        }
        tvScoreCount.setText(jbTotal + "条");
        tvCz.setText(optScore + "分");
        // A null rank shows a not-ranked string instead of the position.
        if (rank != null) {
            tvScoreRank.setText("第" + rank + "名");
        } else {
            tvScoreRank.setText(R.string.txt_bcypm);
        }
        if (refresh) {
            listItems.clear();
        }
        // Page 1 clears the list and stamps the header with the current time in MM-dd HH:mm form;
        // later pages only close the footer spinner.
        if (page == 1) {
            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            listItems.clear();
        } else {
            mPullToRefreshView.onFooterRefreshComplete();
        }
        if (list != null && list.size() > 0) {
            listItems.addAll(list);
            page++;
        }
        updateListView();
    }

    /**
     * Creates the adapter and the item click handler on the first call. Later calls pass the same
     * listItems instance to setNewData.
     */
    private void updateListView() {
        if (adapter == null) {
            adapter = new JkTaskRankAdapter(getContext(), listItems);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                // Reads the adapter's list so that position indexes the rows actually shown.
                final List<TaskRankVo> list = adapter.getmList();
                Intent intent = new Intent(getContext(), JkMemberDetailActivity.class);
                // For the month tab, the detail screen receives an empty period code, while
                // requestRank sends 0 for the same tab.
                if (xun != null) {
                    switch (xun) {
                        case "上旬":
                            intent.putExtra("creatxun", "1");
                            break;
                        case "中旬":
                            intent.putExtra("creatxun", "2");
                            break;
                        case "下旬":
                            intent.putExtra("creatxun", "3");
                            break;
                        default:
                            intent.putExtra("creatxun", "");
                            break;
                    }
                }
                intent.putExtra("opertime", monthStr);
                intent.putExtra("empid", list.get(position).getEmployeeid());
                startActivity(intent);
            });
        } else {
            adapter.setNewData(listItems);
        }
    }
    @Override
    public void initView() {
        // A footer pull requests the current page, which setRankData has already advanced. A
        // header pull restarts from page 1.
        mPullToRefreshView.setOnFooterRefreshListener(view -> requestRank());
        mPullToRefreshView.setOnHeaderRefreshListener(view -> {
            page = 1;
            requestRank();
        });
    }

    /**
     * Replaces the employee filter and reloads from page 1.
     */
    public void setEmpid(String empid) {
        this.empid = empid;
        refreshRankData(1);
    }

    @OnClick({R.id.left_year, R.id.detail_time, R.id.right_year,R.id.rl_mng,R.id.msgActionBarBoxBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Steps back one month. Example with stopDate in March: going from March to February
            // stays in the same year at an earlier month, so the forward arrow is enabled. The
            // step is undone without a request only if the result lies after stopDate.
            case R.id.left_year:
                calendar.add(Calendar.MONTH, -1);
                Date time = calendar.getTime();
                if (time.getYear() == stopDate.getYear()) {
                    if (time.getMonth() < stopDate.getMonth()) {
                        ivRight.setEnabled(true);
                    } else if (time.getMonth() == stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                    } else {
                        calendar.add(Calendar.MONTH, 1);
                        ivRight.setEnabled(false);
                        return;
                    }
                } else if (time.getYear() < stopDate.getYear()) {
                    ivRight.setEnabled(true);
                } else {
                    calendar.add(Calendar.MONTH, 1);
                    ivRight.setEnabled(false);
                    return;
                }

                monthStr = TimeUtil.getYearMonth(calendar.getTime());
                page = 1;
                // Takes the segment after the first hyphen of monthStr and adds the month suffix.
                rbMonth.setText(monthStr.split("-")[1] + "月");
                detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()));
                requestRank();
                break;
            // Steps forward. From February, March equals stopDate's month, so the arrow is
            // disabled but March still loads. A step past March is undone and returns without a
            // request.
            case R.id.right_year:
                calendar.add(Calendar.MONTH, 1);
                time = calendar.getTime();
                if (time.getYear() == stopDate.getYear()) {
                    if (time.getMonth() > stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                        calendar.add(Calendar.MONTH, -1);
                        return;
                    } else if (time.getMonth() == stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                    } else {
                        ivRight.setEnabled(true);
                    }
                } else if (time.getYear() > stopDate.getYear()) {
                    calendar.add(Calendar.MONTH, -1);
                    ivRight.setEnabled(false);
                    return;
                } else {
                    ivRight.setEnabled(true);
                }

                monthStr = TimeUtil.getYearMonth(calendar.getTime());
                rbMonth.setText(monthStr.split("-")[1] + "月");
                detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()));
                page = 1;
                requestRank();
                break;
            // isEdit is true only when the manager branch of setTaskMngPower set the label.
            case R.id.rl_mng:
                Intent intent = new Intent(getContext(), JkTaskCycleActivity.class);
                intent.putExtra("isEdit","管理".equals(tvMng.getText().toString()));
                startActivity(intent);
                break;
            case R.id.msgActionBarBoxBack:
                getActivity().finish();
                break;
        }
    }


    /**
     * Sets the page to load and then requests it, so passing 1 reloads from the start.
     */
    public void refreshRankData(int page) {
        this.page = page;
        requestRank();
    }

    /**
     * Builds the request from current state and shows the loading indicator. Every presenter
     * callback below dismisses it.
     */
    public void requestRank() {
        if (requestMap == null) {
            requestMap = new HashMap<>();
        }
        switch (xun) {
            case "上旬":
                requestMap.put("creatxun", "1");
                break;
            case "中旬":
                requestMap.put("creatxun", "2");
                break;
            case "下旬":
                requestMap.put("creatxun", "3");
                break;
            default:
                requestMap.put("creatxun", "0");
                break;
        }
        requestMap.put("opertime", monthStr);
        requestMap.put("employeeid", empid);
        requestMap.put("page", page + "");
        showLoading();
        persenter.requestJkTaskRank(requestMap);
    }
    /**
     * Builds the periods available for the shown month and sets xun to the last one: all three for
     * months before stopDate's. For stopDate's month it goes by calendar day; for example, day 15
     * gives two periods and xun becomes the second. For a month after stopDate, both stay
     * unchanged.
     */
    private void getCurXun() {
        Date time = calendar.getTime();
        if (time.getYear() == stopDate.getYear()) {
            if (time.getMonth() < stopDate.getMonth()) {
                curXun.clear();
                curXun.add("上旬");
                curXun.add("中旬");
                curXun.add("下旬");
                xun = curXun.get(curXun.size() - 1);
            } else if (time.getMonth() == stopDate.getMonth()) {
                if (calendar.get(Calendar.DAY_OF_MONTH) <= 10) {
                    curXun.clear();
                    curXun.add("上旬");
                    xun = curXun.get(curXun.size() - 1);
                } else if (calendar.get(Calendar.DAY_OF_MONTH) >= 21) {
                    curXun.clear();
                    curXun.add("上旬");
                    curXun.add("中旬");
                    curXun.add("下旬");
                    xun = curXun.get(curXun.size() - 1);
                } else {
                    curXun.clear();
                    curXun.add("上旬");
                    curXun.add("中旬");
                    xun = curXun.get(curXun.size() - 1);
                }
            }
        } else if (time.getYear() < stopDate.getYear()) {
            curXun.clear();
            curXun.add("上旬");
            curXun.add("中旬");
            curXun.add("下旬");
            xun = curXun.get(curXun.size() - 1);
        }
    }

    /**
     * Closes whichever refresh indicator matches the page that was being loaded.
     */
    public void onError() {
        if (page == 1) {
            mPullToRefreshView.onHeaderRefreshComplete();
        } else {
            mPullToRefreshView.onFooterRefreshComplete();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_jk_rank;
    }

    @Override
    public JkTaskRankPersent oncreatPersenter() {
        return new JkTaskRankPersent();
    }

    @Override
    public void getNetInfo(JkTaskRankVo vo) {
        dismissLoading();
        ImageUtil.setCircleImg(getContext(), vo.getEmpname(), vo.getImgurl(), tvAvator, vo.getSex(), civHead);
        tvDept.setText(vo.getEmpname() + "-" + vo.getDepartmentname());
        setRankData(vo.getJbcountjf(), vo.getJbTotal(), vo.getUserRank(), vo.getChanzhi(), vo.getJkgrants(), page == 1, vo.getDepartmentname());
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        getNetErrorCode(resultCode, msg);
        dismissLoading();
        onError();
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
        onError();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
