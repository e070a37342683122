/*
 * Shows a paged, searchable list of exam questions for one selected paper, with a horizontal tab
 * strip and a drop-down grid for switching papers. Every load goes through getQuestionList, which
 * sends the page, the paper id and the search keyword to the presenter. The reply arrives in
 * getQuestioinList, which rebuilds the paper tabs, picks the selected paper, replaces or appends
 * topics and advances page. Search, tab switches, returning from a question screen and state
 * changes all call mPullToRefreshView.headerRefreshing instead of loading directly, and header
 * refresh resets page to 1. The host must be HomeMasterExamActivity, because initData casts to it
 * and each reply reports the branch and paper back to it.
 */
package com.mivara.app.part_oa.oa_test.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_salary.adapter.QueryByKindAdapter;
import com.mivara.app.part_oa.oa_test.activity.HomeMasterExamActivity;
import com.mivara.app.part_oa.oa_test.activity.MasterTestActivity;
import com.mivara.app.part_oa.oa_test.adapter.MasterQuestionAdapter;
import com.mivara.app.part_oa.oa_test.adapter.TestTitleAdapter;
import com.mivara.app.part_oa.oa_test.entity.ExamPaper;
import com.mivara.app.part_oa.oa_test.entity.ExamReceive;
import com.mivara.app.part_oa.oa_test.entity.ExamScore;
import com.mivara.app.part_oa.oa_test.entity.ExamTopic;
import com.mivara.app.part_oa.oa_test.net.iview.IQuestionCountView;
import com.mivara.app.part_oa.oa_test.net.persent.QuestionCountPersent;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as its own view for QuestionCountPersent and as both header and footer listener of the
 * pull-to-refresh list; the presenter instance comes from oncreatPersenter.
 */
public class ExamCountFragment extends BaseFragment<IQuestionCountView, QuestionCountPersent> implements
                                                                                              IQuestionCountView,
        PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    @BindView(R.id.lv_duty)
    ListView lvExam;
    @BindView(R.id.rcl_tab)
    RecyclerView rclTab;
    @BindView(R.id.tv_exam_count)
    TextView tvExamCount;
    @BindView(R.id.tv_exam_score)
    TextView tvExamScore;
    @BindView(R.id.ptr_duty)
    PullToRefreshView mPullToRefreshView;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNoData;
    @BindView(R.id.rl_all_exam)
    View rlAllExam;
    @BindView(R.id.rl_tv)
    View rlTitle;
    @BindView(R.id.rl_t)
    View rlTab;
    @BindView(R.id.iv_all)
    View ivAll;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.audit_search)
    RelativeLayout auditSearch;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    /**
     * Null means no keyword filter; it is set from the search box, cleared by the delete and
     * cancel buttons, and sent as "searchName" with every request.
     */
    private String searchName;
    /**
     * Formats the time handed to the header-refresh completion after a first-page reply; the
     * trailing space is part of the pattern.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * The one list shared with MasterQuestionAdapter; page-1 replies clear it, later pages append,
     * and the click callbacks index into it by position.
     */
    private List<ExamTopic> examTopics = new ArrayList<>();
    private MasterQuestionAdapter adapter;
    /**
     * Next page to request; 1 means the next reply replaces the list, and it is only incremented
     * when a reply brings at least one result, so an empty footer load asks for the same page
     * again next time.
     */
    public int page = 1;
    /**
     * Created once and reused; each request overwrites all three keys, so nothing from a previous
     * request lingers.
     */
    private HashMap<String, String> map;
    /**
     * Replaced wholesale by each reply and, when non-empty, padded with placeholder papers up to
     * three entries.
     */
    private ArrayList<ExamPaper> examTestPapers = new ArrayList<>();
    /**
     * Paper names kept index-for-index with examTestPapers; the same list object is given to the
     * tab and grid adapters, so it is cleared and refilled in place instead of reassigned.
     */
    private ArrayList<String> examTestPaperStr = new ArrayList<>();
    /**
     * Holds the paper id returned by getExamTestPaper, not its display name; placeholder tabs give
     * it "-1".
     */
    private String curExamName;//当前选择的试卷

    private HomeMasterExamActivity homeActivity;

    private PopWinDownUtil popExam;
    private QueryByKindAdapter kindAdapter;
    private String barchId;
    private AlertDialog stopDialog;
    private AlertDialog startDialog;
    private TestTitleAdapter titleAdapter;
    /**
     * Index of the paper matching the reply's selected paper, or -1 if none matched; used as the
     * first selection when the tab adapter is built.
     */
    private int sleTitle = -1;
    /**
     * Width of one tab, a third of the usable screen width, also used to snap the strip after
     * scrolling.
     */
    private int itemWidth;


    @Override
    protected void initData() {
        // Example: on a 1080px screen where 16dp is 48px, (1080 − 48) / 3 = 344px per tab, so
        // three tabs fill the strip.
        itemWidth = (DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dp2px(getContext(), 16)) / 3;
        homeActivity = (HomeMasterExamActivity) getActivity();
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        editSearch.setHint("请输入试题关键词搜索");
        // On the keyboard's search action the trimmed keyword becomes the filter, a blank one
        // clears it, and the list reloads from page 1; returning true consumes the action, while
        // other actions return false and keep default handling.
        editSearch.setOnEditorActionListener(( TextView textView,  int keyid,  KeyEvent event) -> {
            if (keyid == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                String keyWord = editSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    searchName = null;
                } else {
                    searchName = keyWord;
                }
                mPullToRefreshView.headerRefreshing();
                return true;

            }
            return false;
        });

    }


    @Override
    public void initView() {
        // The first load runs with curExamName as it stands, so the map may get a null paper id
        // until setCurrentTab or a reply fills it.
        getQuestionList();
    }

    @OnClick({R.id.rl_all_exam, R.id.table_before_search, R.id.search_img_deltext, R.id.text_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_all_exam:
                // Flips the arrow state; hiding the popup through its background or an item flips
                // it back, keeping the two in step.
                ivAll.setSelected(!ivAll.isSelected());
                showExamWindow();
                break;
            case R.id.table_before_search://点击搜索
                // Hides the placeholder row to reveal the edit field and opens the keyboard on it.
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            case R.id.search_img_deltext:
                // The delete icon clears the text and filter and reloads, but leaves the search
                // field open, unlike cancel, which restores the placeholder row.
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchName = null;
                mPullToRefreshView.headerRefreshing();
                break;
            case R.id.text_search_cancel://取消
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchName = null;
                mPullToRefreshView.headerRefreshing();
                break;
        }
    }


    /**
     * Toggles the empty state, then builds the list adapter and the tab strip on the first call
     * only, so initRclTitle runs once, after the first reply; later calls hand the list to
     * setNewData. The click listener is set again on each call.
     */
    private void updateAdapter() {
        if (examTopics.size() == 0) {
            rlTitle.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
            mPullToRefreshView.setVisibility(View.GONE);
        } else {
            rlNoData.setVisibility(View.GONE);
            rlTitle.setVisibility(View.VISIBLE);
            mPullToRefreshView.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new MasterQuestionAdapter(getContext(), examTopics, curExamName);
            lvExam.setAdapter(adapter);
            initRclTitle();
        } else {
            adapter.setNewData(examTopics);
        }
        adapter.setOnExamClickListener(new MasterQuestionAdapter.OnExamClickListener() {
            @Override
            public void onStartExam(int posin) {//试题开始
                showStartExamDialog(posin);
            }

            @Override
            public void onStopExam(int posin) {//试题结束
                showStopExamDialog(posin);
            }

            @Override
            public void onCheck(int positon) {//查看试题
                // Positions index examTopics directly, the same list the adapter shows.
                ExamTopic topic = examTopics.get(positon);
                Intent intent = new Intent(getContext(), MasterTestActivity.class);
                // Both click paths open MasterTestActivity with request code 6 and differ only in
                // isShowCount; onActivityResult reloads when that screen answers with result code
                // 6.
                intent.putExtra("state", topic.getStart());
                intent.putExtra("barchId", barchId);
                intent.putExtra("examTopicId", topic.getExamTopicId());
                intent.putExtra("examTestPaper", curExamName);
                intent.putExtra("isShowCount", true);
                startActivityForResult(intent, 6);
            }

            @Override
            public void onItemClick(int positon) {//item试题显示
                ExamTopic topic = examTopics.get(positon);
                Intent intent = new Intent(getContext(), MasterTestActivity.class);
                intent.putExtra("state", topic.getStart());
                intent.putExtra("examTopicId", topic.getExamTopicId());
                intent.putExtra("examTestPaper", curExamName);
                intent.putExtra("barchId", barchId);
                intent.putExtra("isShowCount", false);
                startActivityForResult(intent, 6);
            }

        });
    }

    public String getCurExamId() {
        return curExamName;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 6 and 6 reloads; any other result leaves the list as it is.
        if (requestCode == 6 && resultCode == 6) {
            mPullToRefreshView.headerRefreshing();
        }
    }

    /**
     * 结束试题
     */
    private void showStopExamDialog(final int positon) {
        stopDialog = new AlertDialog(getContext());
        stopDialog.setTitle("提示");
        stopDialog.setMessage("确认截止答题");
        // A new dialog is built on each call; confirming sends start "3" with the topic id, branch
        // and paper, and the reply reaches updateExamStateResult, which reloads.
        stopDialog.setPositiveButton("截止", true, (view) -> {
            stopDialog.dismiss();
            ExamTopic topic = examTopics.get(positon);
            HashMap<String, String> params = new HashMap<>();
            params.put("examTopicId", topic.getExamTopicId());
            params.put("start", "3");
            params.put("barchId", barchId);
            params.put("examTestPaper", curExamName);
            persenter.updateExamState(params);
            showLoading();
        });
        stopDialog.setNegativeButton("取消", true, (view) -> {
            stopDialog.dismiss();
        });
    }

    /**
     * 开始考试
     */
    private void showStartExamDialog(final int positon) {
        startDialog = new AlertDialog(getContext());
        startDialog.setTitle("提示");
        startDialog.setMessage("确认开始答题");
        // Same flow as the stop dialog but sends start "2".
        startDialog.setPositiveButton("开始", true, (view) -> {
            startDialog.dismiss();
            ExamTopic topic = examTopics.get(positon);
            HashMap<String, String> params = new HashMap<>();
            params.put("examTopicId", topic.getExamTopicId());
            params.put("examTestPaper", curExamName);
            params.put("start", "2");
            params.put("barchId", barchId);
            persenter.updateExamState(params);
            showLoading();
        });
        startDialog.setNegativeButton("取消", true, (view) -> {
            startDialog.dismiss();
        });
    }

    /**
     * Stores the id even when no paper matches; the loop scans every paper and the last match
     * wins. Example: ids [A, B, -1] and tabId B give cur 1, so the tab adapter selects index 1.
     */
    public void setCurrentTab(String tabId) {
        curExamName = tabId;
        int cur = -1;
        for (int i = 0; i < examTestPapers.size(); i++) {
            if (examTestPapers.get(i).getExamTestPaper().equals(tabId)) {
                cur = i;//设置选择哪个试卷
            }
        }
        if (cur != -1) {
            if (titleAdapter != null) {
                titleAdapter.setSleItem(cur);
            }
        }
    }

    /**
     * Puts the page as a string; loading stays shown until the reply or an error callback
     * dismisses it.
     */
    public void getQuestionList() {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("page", page + "");
        map.put("examTestPaper", curExamName);
        map.put("searchName", searchName);
        persenter.requestTestQuestion(map);
        showLoading();
    }


    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        getQuestionList();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Resetting page first makes the reply clear the list rather than append.
        page = 1;
        getQuestionList();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_exam_count;
    }

    @Override
    public QuestionCountPersent oncreatPersenter() {
        return new QuestionCountPersent();
    }

    @Override
    public void getQuestioinList(ExamReceive receive) {
        dismissLoading();
        // page tells both whether to replace or append and which refresh indicator to finish.
        if (page == 1) {
            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            examTopics.clear();
        } else {
            mPullToRefreshView.onFooterRefreshComplete();
        }
        List<ExamTopic> results = receive.getPage().getResults();
        ExamScore examScore = receive.getExamScore();
        // Branch id and paper list come from the score part of every reply, so they refresh on
        // later pages too.
        barchId = examScore.getBarchId();
        examTestPapers = examScore.getExamTestPapers();
        if (examTestPapers == null) {
            examTestPapers = new ArrayList<>();
        }
        int esize = examTestPapers.size();
        // Example: two papers get one placeholder with id "-1", giving three tabs; with zero
        // papers nothing is added and the tab block is not made visible here.
        if (esize != 0) {
            if (esize < 3) {
                // 不足三份时补齐占位试卷
                for (int i = 0; i < 3 - esize; i++) {
                    ExamPaper examPaper = new ExamPaper();
                    examPaper.setPaperName("暂无试卷");
                    examPaper.setExamTestPaper("-1");
                    examTestPapers.add(examPaper);
                }
            }
        }
        if (examTestPapers != null && examTestPapers.size() > 0) {
            rlTab.setVisibility(View.VISIBLE);
            // Names are refilled in place and sleTitle reset, so a reply whose selected paper
            // matches nothing leaves -1 and curExamName unchanged.
            examTestPaperStr.clear();
            sleTitle = -1;
            for (int i = 0; i < examTestPapers.size(); i++) {
                examTestPaperStr.add(examTestPapers.get(i).getPaperName());
                if (examTestPapers.get(i).getExamTestPaper().equals(examScore.getExamTestPaper())) {
                    sleTitle = i;
                }
            }
            // The tab adapter already holds examTestPaperStr, so notifying is enough; before it
            // exists, initRclTitle picks the names up when first built.
            if (titleAdapter != null) {
                rclTab.setVisibility(View.VISIBLE);
                titleAdapter.notifyDataSetChanged();
            }
        }
        // curExamName is taken from the reply's selected paper only when one matched.
        if (sleTitle >= 0) {
            if (examTestPapers.size() > 0) {
                curExamName = examTestPapers.get(sleTitle).getExamTestPaper();
            }
        }
        // Reports the branch and current paper to the host on every reply.
        homeActivity.setExamCountBranch(examScore.getBarchId(), curExamName);
        examTopics.addAll(results);
        // The count shows the server's getSumQuantity, not the list size; both labels are blank
        // when the list is empty, and a null score shows as "0分".
        tvExamCount.setText(examTopics.size() == 0 ? "" : ("全部试题" + examScore.getSumQuantity() + "题"));
        tvExamScore.setText(examTopics.size() != 0 ?
                (examScore.getTopicScore() == null ? "0分" : examScore.getTopicScore() + "分") : "");
        updateAdapter();
        // Advancing only on a non-empty result keeps the footer from skipping past the end.
        if (results.size() > 0) {
            page++;
        }
    }


    @Override
    public void updateExamStateResult(String msg) {
        // Reloads from page 1 so the changed state shows.
        mPullToRefreshView.headerRefreshing();
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        // Leaves page unchanged, so a retry asks for the same page; only the indicator matching
        // the current page is finished.
        dismissLoading();
        getNetErrorCode(code, msg);
        if (page == 1) {
            mPullToRefreshView.onHeaderRefreshComplete();
        } else {
            mPullToRefreshView.onFooterRefreshComplete();
        }

    }

    @Override
    public void getNetError(String msg) {
        // Same handling as a result-code error, but the message is shown as a warning.
        dismissLoading();
        showWarning(msg, 1);
        if (page == 1) {
            mPullToRefreshView.onHeaderRefreshComplete();
        } else {
            mPullToRefreshView.onFooterRefreshComplete();
        }
    }


    /**
     * 初始化标题栏
     */
    private void initRclTitle() {
        // Visibility depends on the names present at the first call; later replies set it in
        // getQuestioinList.
        if (examTestPaperStr.size() == 0) {
            rclTab.setVisibility(View.GONE);
        } else {
            rclTab.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rclTab.setLayoutManager(linearLayoutManager);
        // sleTitle gives the initial selection and itemWidth the width of each tab.
        titleAdapter = new TestTitleAdapter(examTestPaperStr, sleTitle, itemWidth);
        titleAdapter.bindToRecyclerView(rclTab);
        // Selecting a placeholder tab ("-1") clears the list locally with no request; a real paper
        // is passed to the list adapter and reloaded from page 1. Either way the tab is scrolled
        // into view.
        titleAdapter.setListener((selectPosion) -> {
            if (examTestPapers != null) {
                curExamName = examTestPapers.get(selectPosion).getExamTestPaper();//设置当前试卷ID
            }
            if ("-1".equals(curExamName)) {
                examTopics.clear();
                rlTitle.setVisibility(View.GONE);
                updateAdapter();
            } else {
                if (adapter != null) {
                    adapter.setCurExamName(examTestPapers.get(selectPosion).getExamTestPaper());
                }
                mPullToRefreshView.headerRefreshing();
            }
            rclTab.smoothScrollToPosition(selectPosion);
        });

        // Tapping a tab's tv_one child scrolls the strip and sets the tab adapter's selection to
        // that position.
        titleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_one:
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    int left = rclTab.getChildAt(position - firstVisibleItemPosition).getLeft();
                    int right = rclTab.getChildAt(lastVisibleItemPosition - position).getLeft();

                    rclTab.smoothScrollBy((left - right) / 2, 0);
                    titleAdapter.setSleItem(position);
                    break;
            }
        });
        rclTab.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the first visible tab's left offset (zero or negative) is
                // compared with half a tab. Example with 344px tabs: a left of −100 is under 172,
                // so the strip scrolls by −100 and that tab aligns to the start; a left of −250
                // scrolls by 344 − 250 = 94, bringing the next tab to the start.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        int firstItem = linearManager.findFirstVisibleItemPosition();
                        View firstVisiableChildView = linearManager.findViewByPosition(firstItem);
                        int itemWidth = firstVisiableChildView.getLeft();
                        // The local itemWidth holds the offset and hides the field, hence the
                        // qualified name.
                        int halfWidth = ExamCountFragment.this.itemWidth / 2;
                        if (halfWidth > Math.abs(itemWidth)) {
                            rclTab.smoothScrollBy(itemWidth, 0);
                        } else {
                            rclTab.smoothScrollBy(2 * halfWidth - Math.abs(itemWidth), 0);
                        }
                    }
                }
            }
        });
    }

    /**
     * 显示试卷选择弹窗
     */
    private void showExamWindow() {
        // Defaults to 0 until the tab adapter exists.
        int sleItem = 0;
        if (titleAdapter != null) {
            sleItem = titleAdapter.sleItem;
        }
        // The popup is built lazily once, as a three-column grid given the same name list object;
        // later calls only toggle it.
        if (popExam == null) {
            if (examTestPapers == null) {
                return;
            }
            View layout_test = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gdKind = layout_test.findViewById(R.id.gv_kind);
            gdKind.setNumColumns(3);
            View llRoot = layout_test.findViewById(R.id.ll_kind_root);
            // Tapping the background outside the grid hides the popup and flips the arrow back.
            llRoot.setOnClickListener(v -> {
                popExam.hide();
                ivAll.setSelected(!ivAll.isSelected());
            });
            kindAdapter = new QueryByKindAdapter(getContext(), examTestPaperStr);
            // Picking a paper goes through the tab adapter's setSleItem, so the grid and tab strip
            // share one selection path.
            kindAdapter.setIClickPosion(postion -> {
                popExam.hide();
                ivAll.setSelected(!ivAll.isSelected());
                if (titleAdapter != null) {
                    titleAdapter.setSleItem(postion);
                }
            });
            gdKind.setAdapter(kindAdapter);
            // The highlight is set only when sleItem falls within the name list.
            if (sleItem >= 0) {
                if (examTestPaperStr.size() - 1 >= sleItem) {
                    kindAdapter.setCurrentPosion(sleItem);
                }
            }
            popExam = new PopWinDownUtil(getContext(), layout_test, rlAllExam, headHeight);
            popExam.show();
        } else {
            if (popExam.isShowing()) {
                popExam.hide();
            } else {
                if (sleItem >= 0 && kindAdapter != null) {
                    if (examTestPaperStr.size() - 1 >= sleItem) {
                        kindAdapter.setCurrentPosion(sleItem);
                    }
                }
                popExam.show();
            }
        }
    }

    /**
     * 显示键盘
     */
    public void showKeyboard(EditText et_search) {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(et_search, 0);
    }

    /**
     * 关闭键盘
     */
    public void closeKeyboard() {
        // 隐藏软键盘
        View peekDecorView = getActivity().getWindow().peekDecorView();
        // With no decor view yet there is no window token, so there is nothing to hide.
        if (null != peekDecorView) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(peekDecorView.getWindowToken(), 0);
        }
    }

    /**
     * Lets outside callers reload the list from page 1.
     */
    public void getRefreshData() {
        mPullToRefreshView.headerRefreshing();
    }
}
