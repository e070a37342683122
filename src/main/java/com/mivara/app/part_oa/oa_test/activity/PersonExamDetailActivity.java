/*
 * Loads one employee's answers to one exam paper page by page and shows them with a score summary
 * and a strip of paper tabs. initView reads "empId" and "examTestPaper" from the intent and
 * requests page 1. getQuestioinList writes the summary, rebuilds the tab names from the reply's
 * paper list (padded to three) and appends the topics. Header pulls and returning from another
 * screen restart at page 1, and so does choosing a real paper tab; footer pulls fetch the next
 * page. The all-exams button opens a three-column popup of the same paper names that moves the tab
 * selection.
 */
package com.mivara.app.part_oa.oa_test.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_salary.adapter.QueryByKindAdapter;
import com.mivara.app.part_oa.oa_test.adapter.ExamResultAdapter;
import com.mivara.app.part_oa.oa_test.adapter.TestTitleAdapter;
import com.mivara.app.part_oa.oa_test.entity.ExamPaper;
import com.mivara.app.part_oa.oa_test.entity.ExamReceive;
import com.mivara.app.part_oa.oa_test.entity.ExamScore;
import com.mivara.app.part_oa.oa_test.entity.ExamTopic;
import com.mivara.app.part_oa.oa_test.net.iview.IPersonTestResultView;
import com.mivara.app.part_oa.oa_test.net.persent.IPersonTestResultPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 一名员工某次考试的答题详情（从成绩统计的名单进入）：按 "empId" 和 "examTestPaper" 查询，
 * 显示姓名、部门、得分、对错漏题数和逐题结果，可切换试卷。
 */
public class PersonExamDetailActivity extends MBaseActivity<IPersonTestResultView, IPersonTestResultPersent>
        implements IPersonTestResultView, View.OnClickListener, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    @BindView(R.id.test_name)
    TextView test_name;
    @BindView(R.id.test_num)
    TextView test_num;
    @BindView(R.id.test_score)
    TextView test_score;
    @BindView(R.id.test_yes)
    TextView test_yes;
    @BindView(R.id.test_no)
    TextView test_no;
    @BindView(R.id.test_leak)
    TextView test_leak;

    @BindView(R.id.rela_noproduction)
    RelativeLayout rlNoData;//暂无数据
    @BindView(R.id.rwAudtPullLstView)
    ListView lv;
    @BindView(R.id.main_pull_refresh_view)
    PullToRefreshView mPullToRefreshView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_all_exam)
    RelativeLayout rlAllExam; // 全部考试
    @BindView(R.id.iv_all)
    View ivAll;
    @BindView(R.id.rl_text_title)
    View rlTab; //考试框
    @BindView(R.id.rl_user_info)
    View rlUserInfo; //考试信息框
    @BindView(R.id.rl_result)
    View rlResult;//考试结果
    @BindView(R.id.rcl_tab)
    RecyclerView rclTab;

    /**
     * Formats the time shown when a header refresh ends.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    private ExamResultAdapter adapter;
    private String empId; //被查看的员工
    private List<ExamTopic> examTopics = new ArrayList<>();

    /**
     * Batch id from the latest score, passed to the result adapter on each update.
     */
    private String barchId; //批次ID
    /**
     * Next page to request; it rises only after a non-empty reply.
     */
    private int page = 1;
    private QueryByKindAdapter kindAdapter;
    private PopWinDownUtil popExam;
    /**
     * Papers from the latest reply that listed any, padded with placeholder papers whose code is
     * "-1".
     */
    private ArrayList<ExamPaper> examTestPapers = new ArrayList<>();
    /**
     * Tab and popup labels, rebuilt in place from examTestPapers on each such reply.
     */
    private ArrayList<String> examTestPaperStr = new ArrayList<>();
    private int itemWidth; //所有考试列表中的item 宽度
    private String curExamName; //当前考试名称
    /**
     * Index of the tab whose code equals the reply's exam paper, or -1 when none matches.
     */
    private int sleTitle = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_question;
    }

    @Override
    protected void initData() {
    }

    private void configActionBar() {
        isFullScreen(rlTitle);
        ((TextView) (findViewById(R.id.msgActionBarLabTitle))).setText("考试详情");
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        // Three tabs fill the width less 16dp. On a 1080 px screen at density 3 that is (1080 -
        // 48) / 3 = 344 px per tab.
        itemWidth = (DisplayUtil.getScreenWidth(this) - DisplayUtil.dp2px(this, 16)) / 3;
    }

    @Override
    protected void initView() {
        empId = getIntent().getStringExtra("empId");
        curExamName = getIntent().getStringExtra("examTestPaper");
        configActionBar();
        // The first request goes out before the refresh listeners are registered below.
        getQuestionList();
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }

    /**
     * 更新listview
     */
    private void updateAdapter() {
        // An empty topic list swaps the list for the no-data view, but the adapter is still
        // created or refreshed.
        if (examTopics.size() == 0) {
            rlNoData.setVisibility(View.VISIBLE);
            mPullToRefreshView.setVisibility(View.GONE);
        } else {
            rlNoData.setVisibility(View.GONE);
            mPullToRefreshView.setVisibility(View.VISIBLE);
        }
        // The adapter, the 20dp footer spacer and the tab strip are set up once, on the first
        // reply; later replies only push the new batch id and topics.
        if (adapter == null) {
            adapter = new ExamResultAdapter(this, examTopics, empId, curExamName, barchId);
            lv.setAdapter(adapter);
            View view = new View(this);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, DisplayUtil.dp2px(this, 20)));
            lv.addFooterView(view);
            initRclTitle();
        } else {
            adapter.setBarchId(barchId);
            adapter.setNewData(examTopics);
        }
    }

    private TestTitleAdapter titleAdapter;

    /***
     * 测试标题
     */
    private void initRclTitle() {
        RecyclerView rclTab = (RecyclerView) findViewById(R.id.rcl_tab);
        // The strip stays hidden when the first reply listed no papers.
        if (examTestPaperStr.size() == 0) {
            rclTab.setVisibility(View.GONE);
        } else {
            rclTab.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rclTab.setLayoutManager(linearLayoutManager);
        // The tab adapter starts with sleTitle selected and uses the width computed in
        // configActionBar.
        titleAdapter = new TestTitleAdapter(examTestPaperStr, sleTitle, itemWidth);
        titleAdapter.bindToRecyclerView(rclTab);
        titleAdapter.setListener(position -> {
            //点击切换考试名称
            if (examTestPapers != null) {
                curExamName = examTestPapers.get(position).getExamTestPaper();
            }
            // A placeholder tab has no paper to query, so the list and all counters are reset
            // locally without a request.
            if ("-1".equals(curExamName)) {
                examTopics.clear();
                updateAdapter();
                test_yes.setText("正确0题"); //答题正确数
                test_no.setText("错误0题"); //答题错误数
                test_leak.setText("漏答0题"); //漏答数
                test_score.setText("0分"); //分
            } else {
                //替换考试名称重新加载数据
                if (adapter != null) {
                    // For a real paper the new code is already in curExamName, and the reload is
                    // started through the pull view's header refresh instead of a direct
                    // getQuestionList call.
                    adapter.setCurExamName(examTestPapers.get(position).getExamTestPaper());
                }
                mPullToRefreshView.headerRefreshing();
            }
            rclTab.smoothScrollToPosition(position);
        });
        titleAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.tv_one) {
                // The clicked tab's child index is its position minus the first visible position.
                // Half the difference between its left edge and the left edge of the child at
                // index lastPosition - position is scrolled, and then the tab is marked selected.
                int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                int dx = rclTab.getChildAt(position - firstPosition).getLeft() - rclTab.getChildAt(lastPosition - position).getLeft();
                rclTab.smoothScrollBy(dx / 2, 0);
                titleAdapter.setSleItem(position);
            }
        });
        rclTab.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the strip snaps so that a tab edge lines up with the
                // start.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 判断是当前layoutManager是否为LinearLayoutManager
                    // 只有LinearLayoutManager才有查找第一个和最后一个可见view位置的方法
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        // 获取第一个可见view的位置
                        int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                        // 获取第一个可见view
                        View view = layoutManager.findViewByPosition(firstItemPosition);
                        int left = view.getLeft();
                        // With itemWidth 344, kk is 172. A first tab at left -100 scrolls back by
                        // -100 to show it whole; one at -200 scrolls forward 344 - 200 = 144 to
                        // bring the next tab to the start. kk * 2 drops the odd pixel when
                        // itemWidth is odd.
                        int kk = itemWidth / 2;
                        if (kk > Math.abs(left)) {
                            rclTab.smoothScrollBy(left, 0);
                        } else {
                            int aa = kk * 2 - Math.abs(left);
                            rclTab.smoothScrollBy(aa, 0);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initListener() {
        rlAllExam.setOnClickListener(this);
    }

    @Override
    protected IPersonTestResultPersent oncreatPersenter() {
        return new IPersonTestResultPersent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.rl_all_exam:
                // The arrow's selected state tracks whether the popup is meant to be open; the
                // popup's own hide paths flip it back.
                ivAll.setSelected(!ivAll.isSelected());
                showExamWindow();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from any screen restarts at page 1, whatever the codes.
        page = 1;
        getQuestionList();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // A footer pull keeps page as it is, which is already the next page after a non-empty
        // reply.
        getQuestionList();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        page = 1;
        getQuestionList();
    }

    /**
     * 查看考试问题列表
     */
    private void getQuestionList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        // curExamName is the paper code; tab clicks and the reply's matching paper switch it.
        map.put("examTestPaper", curExamName); //考试批次
        map.put("empId", empId);
        persenter.requestTestQuestion(map);
        showLoading();
    }

    @Override
    public void getQuestioinList(ExamReceive receive) {
        dismissLoading();
        rlUserInfo.setVisibility(View.VISIBLE);
        rlTab.setVisibility(View.VISIBLE);
        rlResult.setVisibility(View.VISIBLE);
        // Page 1 replaces the topics and ends the header spinner; later pages append and end the
        // footer spinner.
        if (page == 1) {
            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            examTopics.clear();
        } else {
            mPullToRefreshView.onFooterRefreshComplete();
        }
        //考试对象
        List<ExamTopic> results = receive.getPage().getResults();
        ExamScore examScore = receive.getExamScore();
        // The header fields and counters are rewritten from examScore on every page, not only the
        // first.
        barchId = examScore.getBarchId();
        test_num.setText(examScore.getDepartmentName());
        test_name.setText(examScore.getEmpName()); // 姓名
        // The paper list and tab labels change only when the reply lists papers; otherwise the
        // previous ones stay.
        if (examScore.getExamTestPapers() != null && examScore.getExamTestPapers().size() != 0) {
            examTestPapers = examScore.getExamTestPapers();
            if (examTestPapers == null) {
                examTestPapers = new ArrayList<>();
            }
            int examTestPaperSize = examTestPapers.size();
            // One or two papers are padded to three with "-1" placeholders, so one paper gets two
            // placeholders; an empty list was already excluded above.
            boolean isAdd = examTestPaperSize != 0 && examTestPaperSize < 3 ? true : false;
            if (isAdd) {
                for (int i = 0; i < 3 - examTestPaperSize; i++) {
                    ExamPaper examPaper = new ExamPaper();
                    examPaper.setPaperName("暂无试卷");
                    examPaper.setExamTestPaper("-1");
                    examTestPapers.add(examPaper);
                }
            }
            if (examTestPapers != null && examTestPapers.size() > 0) {
                examTestPaperStr.clear();
                rlTab.setVisibility(View.VISIBLE);
                sleTitle = -1;
                // The tab whose code equals the reply's current paper becomes sleTitle, and its
                // code becomes curExamName for the following requests.
                for (int i = 0; i < examTestPapers.size(); i++) {
                    examTestPaperStr.add(examTestPapers.get(i).getPaperName());
                    if (examTestPapers.get(i).getExamTestPaper().equals(examScore.getExamTestPaper())) {
                        sleTitle = i;
                    }
                }
            }
            if (sleTitle != -1) {
                curExamName = examTestPapers.get(sleTitle).getExamTestPaper();
            }
        }
        // Missing counts or a missing score show as 0.
        int readRight = examScore.getCorrectQuantity() == null ? 0 : examScore.getCorrectQuantity();//正确
        int readErro = examScore.getMistakeSum() == null ? 0 : examScore.getMistakeSum();//错误
        int readLeaveout = examScore.getOmitSum() == null ? 0 : examScore.getOmitSum();//漏选
        int score = examScore.getScore() == null ? 0 : examScore.getScore();
        test_yes.setText("正确  " + readRight + "题"); //答题正确数
        test_no.setText("错误  " + readErro + "题"); //答题错误数
        test_leak.setText("漏答  " + readLeaveout + "题"); //漏答数
        test_score.setText(score + "分"); //分
        // Negative scores are shown in red, zero and above in green.
        test_score.setTextColor(getResources().getColor(score < 0 ? R.color.red : R.color.green));
        examTopics.addAll(results);
        updateAdapter();
        // An empty page leaves page unchanged, so the next footer pull asks for the same page
        // again.
        if (results.size() > 0) {
            page++;
        }
    }

    @Override
    public void getNetResultCode(int code, String result) {
        // page is set to 1 before each header reload, so it tells which spinner to stop.
        if (page == 1) {
            mPullToRefreshView.onHeaderRefreshComplete();
        } else {
            mPullToRefreshView.onFooterRefreshComplete();
        }
        dismissLoading();
        getNetErrorCode(code, result);
    }

    @Override
    public void getNetError(String error) {
        if (page == 1) {
            mPullToRefreshView.onHeaderRefreshComplete();
        } else {
            mPullToRefreshView.onFooterRefreshComplete();
        }
        dismissLoading();
        showWarning(error, 1);
    }

    /**
     * 选择所有类型的弹出框
     */
    private void showExamWindow() {
        // The popup starts on the tab currently selected in the strip, or on 0 before the strip
        // exists.
        int position = 0;
        if (titleAdapter != null) {
            position = titleAdapter.sleItem;
        }
        // The popup and its grid are built once, on the first open, from examTestPaperStr.
        if (popExam == null) {
            if (examTestPapers == null) {
                return;
            }
            //初始化菜单布局
            View kind_layout = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gridView = (GridView) kind_layout.findViewById(R.id.gv_kind);
            gridView.setNumColumns(3);
            kind_layout.findViewById(R.id.ll_kind_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping outside the grid hides the popup.
                    popExam.hide();
                    ivAll.setSelected(!ivAll.isSelected());
                }
            });
            kindAdapter = new QueryByKindAdapter(this, examTestPaperStr);
            kindAdapter.setIClickPosion(new QueryByKindAdapter.IItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    popExam.hide();
                    ivAll.setSelected(!ivAll.isSelected());
                    if (titleAdapter != null) {
                        // Picking a paper moves the strip's selection to the same index.
                        titleAdapter.setSleItem(position);
                    }
                }
            });
            gridView.setAdapter(kindAdapter);
            // The index is applied only when it is not negative and not past the last label.
            if (position >= 0 && examTestPaperStr.size() - 1 >= position) {
                kindAdapter.setCurrentPosion(position);
            }
            // headHeight comes from the base activity.
            popExam = new PopWinDownUtil(this, kind_layout, rlAllExam, headHeight);
            popExam.show();
        } else {
            // Later clicks toggle the popup: an open one is hidden, and a closed one gets the
            // current selection again and is shown.
            if (popExam.isShowing()) {
                popExam.hide();
            } else {
                if (position >= 0 && kindAdapter != null && examTestPaperStr.size() - 1 >= position) {
                    kindAdapter.setCurrentPosion(position);
                }
                popExam.show();
            }
        }
    }
}
