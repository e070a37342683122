/*
 * Shows each person's exam score statistics for one branch and one exam paper. The screen has
 * paged pull-to-refresh loading, a name search, a horizontal tab row and a drop-down grid for
 * choosing the paper, and a button that opens the score-allotment screen. The host stores the
 * branch and paper with setExamCountBranch, then calls selectTab, which either asks the presenter
 * for the paper list and the first score page or only re-highlights the current tab. The
 * presenter's callbacks update the shared page counter, score list and paper lists, and
 * updateListView redraws from them. The tab adapter is built on the first updateListView call, so
 * tab code that checks titleAdapter does nothing before that.
 */
package com.mivara.app.part_oa.oa_test.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_salary.adapter.QueryByKindAdapter;
import com.mivara.app.part_oa.oa_test.activity.AllotTestScoreActivity;
import com.mivara.app.part_oa.oa_test.activity.HomeMasterExamActivity;
import com.mivara.app.part_oa.oa_test.activity.PersonExamDetailActivity;
import com.mivara.app.part_oa.oa_test.adapter.ExamScoreCountAdapter;
import com.mivara.app.part_oa.oa_test.adapter.TestTitleAdapter;
import com.mivara.app.part_oa.oa_test.entity.ExamPaper;
import com.mivara.app.part_oa.oa_test.entity.ExamScore;
import com.mivara.app.part_oa.oa_test.entity.ExamScoreCount;
import com.mivara.app.part_oa.oa_test.net.iview.IScoreCountView;
import com.mivara.app.part_oa.oa_test.net.persent.ScoreCountPersent;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ExamScoreCountFragment extends BaseFragment<IScoreCountView,ScoreCountPersent> implements IScoreCountView {
    @BindView(R.id.lv_score)
    ListView lvScore;
    @BindView(R.id.ptr_score)
    PullToRefreshView ptrScore;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.iv_all)
    View ivAll;
    @BindView(R.id.rl_all_exam)
    View rlAllExam;
    @BindView(R.id.rl_t)
    View rlTab;
    @BindView(R.id.rl_tv)
    View rlTv;
    @BindView(R.id.iv_allot_jf)
    View ivAllotJf;
    @BindView(R.id.tv_exam_count)
    TextView tvExamCount;
    @BindView(R.id.tv_exam_score)
    TextView tvExamScore;
    @BindView(R.id.rcl_tab)
    RecyclerView rclTab;

    /**
     * Page number for the next request. 1 means the response replaces the list. getNetInfo adds
     * one only when a page comes back non-empty, so an empty footer load leaves it unchanged and
     * the next load asks for the same page again.
     */
    public int page =1;    //当前页
    /**
     * Accumulates every loaded page. The same instance is handed to the score adapter.
     */
    private ArrayList<ExamScore> list = new ArrayList<>();    //全部的考试成绩数据
    private ExamScoreCountAdapter adapter;
    /**
     * Formats the time label passed to the header refresh indicator when a first page arrives.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    private String searchName;  //搜索的人名
    private PopWinDownUtil popExam;   //显示所有考试的弹框
    /**
     * Index i here and index i in examTestPaperStr describe the same paper. getExamList fills
     * both, and tab and grid positions index into both.
     */
    private ArrayList<ExamPaper> examTestPapers = new ArrayList<>();
    private ArrayList<String> examTestPaperStr = new ArrayList<>();   //选择考试的集合
    /**
     * Null means nothing can be requested: requestSoreCount shows the empty view instead.
     * getNetInfo overwrites it from the first record of each non-empty page.
     */
    private String barchId;   //用于当前中的barid
    /**
     * Id of the selected paper, sent as examTestPaper. "-1" marks a padding tab added by
     * getExamList.
     */
    private String examPager;
    private HomeMasterExamActivity activity;
    /**
     * Count taken from the last score response. It is used only in the allotment confirmation
     * message.
     */
    private int respScorcount = 0;
    private QueryByKindAdapter kindAdapter;
    /**
     * Index of the paper whose id matched examPager in the last getExamList call, or -1 if none
     * matched. It sets the tab adapter's first highlight and the initial scroll.
     */
    private int sleTitle = -1;
    private TestTitleAdapter titleAdapter;
    /**
     * Width of one tab, sized so that three fill the screen. If dp2px(16) gives 48 on a
     * 1080-pixel-wide screen, each tab is (1080 - 48) / 3 = 344 px.
     */
    private int itemWidth;

    @Override
    protected void initData() {
        itemWidth = (DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dp2px(getContext(),16))/3;
        // The cast throws ClassCastException if the host is not a HomeMasterExamActivity. The
        // reference is used later to report the chosen paper id.
        activity = (HomeMasterExamActivity) getActivity();
        editSearch.setHint(R.string.performance_state_search);

    }


    /**
     * With no papers loaded yet, requests the paper list and the first score page together.
     * Otherwise it makes no request and only moves the tab highlight to the paper matching
     * examPager.
     */
    public void selectTab(){
        if (examTestPapers == null || examTestPapers.size() == 0) {
            persenter.queryExamPages();
            requestSoreCount();
        } else {
            int sle = -1;
            // The loop does not stop at a match, so if ids repeat, the last matching index wins. A
            // null examPager matches nothing, and no tab is highlighted.
            for (int i = 0; i < examTestPapers.size(); i++) {
                if (examTestPapers.get(i).getExamTestPaper().equals(examPager)) {
                    sle = i;
                }
            }
            if (sle != -1 && titleAdapter != null){
                titleAdapter.setSleItem(sle);
            }
        }
    }

    public void requestSoreCount(){
        // Without a branch id, the list and summary row are hidden and the empty view is shown
        // instead of sending a request.
        if (barchId == null) {
            ptrScore.setVisibility(View.GONE);
            rlTv.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        }else {
            HashMap<String, String> map = new HashMap<>();    //请求参数
            map.put("page", page + "");
            // searchName is null when no search is active, and it is sent as a null value.
            map.put("searchName", searchName);
            map.put("examTestPaper",examPager);
            map.put("barchId", barchId);
            persenter.requestScoreCount(map);
            // The loading indicator is shown after dispatch. Each shown result callback dismisses
            // it.
            showLoading();
        }
    }

    /**
     * Only stores the two values; nothing is loaded here. selectTab or requestSoreCount must
     * follow for the screen to change.
     */
    public void setExamCountBranch(String barchId,String examPager) {
        this.barchId = barchId;
        this.examPager = examPager;
    }


    @Override
    public void initView() {
        // A footer load reuses page, which getNetInfo has already advanced past the last non-empty
        // page.
        ptrScore.setOnFooterRefreshListener(view -> {
            requestSoreCount();   //加载数据
        });
        ptrScore.setOnHeaderRefreshListener(view -> {
            // Resetting to 1 makes getNetInfo clear the list before adding the response.
            page = 1;  //点击后首页开始加载
            requestSoreCount();   //加载数据
        });
        //监听搜索框是否为空
        editSearch.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only clearing the box reloads. Typing does not search until the keyboard's
                // search action, handled below.
                if (TextUtils.isEmpty(s.toString())) {
                    searchName = null;
                    page = 1;
                    requestSoreCount();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        //监听搜索框的搜索动作
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false, so the default handling still runs for them.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();          // 当按了搜索之后关闭软键盘
                String trim1 = editSearch.getText().toString().trim();     //得到当前的输入框中的内容
                // Input that is blank after trimming counts as no search, so the full list is
                // requested.
                if (TextUtils.isEmpty(trim1)) {
                    searchName = null;
                } else {
                    searchName = trim1;
                }
                page = 1;  //点击后首页开始加载
                requestSoreCount();   //加载数据
                return true;
            }
            return false;
        });
    }

    @Override
    public ScoreCountPersent oncreatPersenter() {
        return new ScoreCountPersent();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_exam_score_count;
    }

    @OnClick({R.id.text_search_cancel, R.id.table_before_search, R.id.rl_all_exam,R.id.iv_allot_jf,R.id.search_img_deltext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_allot_jf:
                Intent intent = new Intent(getContext(),AllotTestScoreActivity.class);
                intent.putExtra("barchId",barchId);
                // Request code 5 is the one onActivityResult checks for.
                startActivityForResult(intent, 5);
                break;
            case R.id.rl_all_exam:
                // The arrow's selected state is flipped before the popup is shown or hidden, so it
                // tracks the popup.
                ivAll.setSelected(!ivAll.isSelected());
                showExamWindow();
                break;
            case R.id.search_img_deltext:
                //点击清除按钮
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();//关闭键盘
                break;
            case R.id.table_before_search:
                //点击弹出输入框
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            case R.id.text_search_cancel:
                //点击取消按钮
                tableBeforeSearch.setVisibility(View.VISIBLE);
                //清空输入框
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();//关闭键盘
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the allotment screen's request code 5 paired with result code 5 starts a header
        // refresh. Any other result leaves the list alone.
        if (requestCode == 5 && resultCode == 5){
            ptrScore.headerRefreshing();
        }
    }
    /*
 * 点击从上面弹出弹出显示所有的考试
 * */
    private void showExamWindow() {
        // The popup highlights the tab adapter's selected index, or index 0 while no tab adapter
        // exists yet.
        int sle = 0;
        if (titleAdapter != null)
            sle = titleAdapter.sleItem;
        // The popup and its grid adapter are built on the first call only. Later calls just toggle
        // visibility and re-sync the highlight.
        if (popExam == null) {
            // examTestPapers is null only after getExamList received null. Without a popup,
            // nothing is shown.
            if (examTestPapers == null) {
                return;
            }
            View inflate = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gv_title_popwindow = (GridView) inflate.findViewById(R.id.gv_kind);
            gv_title_popwindow.setNumColumns(3);
            // Tapping the popup's root closes it and flips the arrow back.
            inflate.findViewById(R.id.ll_kind_root).setOnClickListener(v -> {
                popExam.hide();
                ivAll.setSelected(!ivAll.isSelected());
            });
            //设置适配器
            kindAdapter = new QueryByKindAdapter(getContext(), examTestPaperStr);
            // Choosing a grid cell sets examPager and moves the tab highlight. This lambda makes
            // no score request itself.
            kindAdapter.setIClickPosion(position -> {
                popExam.hide();
                ivAll.setSelected(!ivAll.isSelected());
                if (examTestPapers != null)
                    examPager = examTestPapers.get(position).getExamTestPaper();
                if (titleAdapter != null) {
                    titleAdapter.setSleItem(position);
                }
            });
            gv_title_popwindow.setAdapter(kindAdapter);
            // The highlight is applied only to a valid name index. With three names, sle must be
            // 0, 1 or 2.
            if (sle >= 0 && examTestPaperStr.size() - 1 >= sle) {
                kindAdapter.setCurrentPosion(sle);
            }
            popExam = new PopWinDownUtil(getContext(), inflate, rlAllExam, headHeight);
            popExam.show();
        } else if (popExam.isShowing()) {
            popExam.hide();
        } else {
            if (sle >= 0 && kindAdapter != null && examTestPaperStr.size() - 1 >= sle) {
                kindAdapter.setCurrentPosion(sle);
            }
            popExam.show();
        }
    }

    private void showWarningDialog() {
        AlertDialog dialog = new AlertDialog(getContext());
        dialog.setTextGravity(Gravity.LEFT);
        // respScorcount is the count from the last score response.
        dialog.setMessage("确定要对当前已截止" + respScorcount + "道试题下达奖扣分吗？");
        dialog.setNegativeButton("取消", true, v -> {
            dialog.dismiss();
        });
        dialog.setPositiveButton("确定", true, v -> {
            // Without a branch id, confirming does nothing, and the dialog stays open.
            if (barchId == null) return;
            HashMap<String,String> map = new HashMap<>();
            map.put("barchId",barchId);
            persenter.allotExamScore(map);
            showLoading();
            dialog.dismiss();
        });
    }

    @Override
    public void getExamList(ArrayList<ExamPaper> examTestPapers) {
        // The received list itself is kept, and padding entries are appended to it below.
        this.examTestPapers = examTestPapers;
        if (examTestPapers != null && examTestPapers.size() > 0){
            rlTab.setVisibility(View.VISIBLE);
            examTestPaperStr.clear();
            int size = examTestPapers.size();
            // Pads the paper list to three entries so the tab row is filled. For example, one
            // paper gains two entries named "暂无试卷" with id "-1".
            if (size < 3){
                for (int i = 0;i<3-size;i++){
                    ExamPaper paper = new ExamPaper();
                    paper.setPaperName("暂无试卷");
                    paper.setExamTestPaper("-1");
                    examTestPapers.add(paper);
                }
            }
            // The match is recomputed on each call, so a paper id that has gone from the new list
            // leaves sleTitle at -1.
            sleTitle = -1;
            for (int i = 0;i<examTestPapers.size();i++){
                if (examTestPapers.get(i).getExamTestPaper().equals(examPager)){
                    sleTitle = i;
                }
                examTestPaperStr.add(examTestPapers.get(i).getPaperName());
            }
            if (sleTitle != -1){
                examPager = examTestPapers.get(sleTitle).getExamTestPaper();
            }
            // Only refreshes an existing tab adapter. Before the first updateListView,
            // initRclTitle will build it from these lists.
            if (titleAdapter != null){
                rclTab.setVisibility(View.VISIBLE);
                titleAdapter.notifyDataSetChanged();
                if (sleTitle != -1)
                    titleAdapter.setSleItem(sleTitle);
            }
        }else {
            rlTab.setVisibility(View.GONE);
        }
    }

    @Override
    public void getNetInfo(ExamScoreCount netResultBean) {
        respScorcount = netResultBean.getRespscorecount();
        ArrayList<ExamScore> results = netResultBean.getResults();
        dismissLoading();
        // A first-page response records the refresh time and clears the old rows before appending.
        // Later pages only stop the footer indicator.
        if (page==1){//当前头部刷新
            //下拉刷方法,获得当次下拉成功的时间
            ptrScore.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            list.clear();
        } else{
            ptrScore.onFooterRefreshComplete();
        }
        list.addAll(results);
        // An empty page leaves page and barchId unchanged, so a footer pull after the last page
        // asks for the same page again.
        if (results.size() > 0){
            page++;  //得到第一个数据后page++
            barchId = results.get(0).getBarchId();
        }
        updateListView();
    }
    @Override
    public void getAllotScoreResult(String info) {
        dismissLoading();
        showWarning("答题得分已下达成功",1);
    }

    private void updateListView() {
        // With no rows, the allotment button and summary row are hidden along with the list.
        if (list.size() == 0) {
            ivAllotJf.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
            ptrScore.setVisibility(View.GONE);
            rlTv.setVisibility(View.GONE);
        } else {
            rlNodate.setVisibility(View.GONE);
            ptrScore.setVisibility(View.VISIBLE);
            ivAllotJf.setVisibility(View.VISIBLE);
            // The totals come from the first record. For example, sumQuantity 20 and topicScore 50
            // show "全部试题20题" and "50分". A null topicScore shows "0分".
            tvExamCount.setText(list.size() == 0 ? "" : "全部试题" + list.get(0).getSumQuantity() + "题");
            tvExamScore.setText(list.size() == 0 ? "" : (list.get(0).getTopicScore() == null ? "0分" : list.get(0).getTopicScore() + "分"));
            rlTv.setVisibility(View.VISIBLE);
        }
        // The first call creates the adapter, the row click handler and the tab row. Later calls
        // only hand the list to the adapter.
        if (adapter == null) {  //如果没有初始化adapter
            adapter = new ExamScoreCountAdapter(getContext(), list);    //创建适配器的对象
            lvScore.setAdapter(adapter); //listView设置适配器
            lvScore.setOnItemClickListener((parent, view, position, id) -> {
               Intent intent = new Intent(getContext(), PersonExamDetailActivity.class);
                intent.putExtra("examTestPaper",examPager);
                // The row position indexes the adapter's own list, read through getmList.
                intent.putExtra("empId",adapter.getmList().get(position).getEmpid());
               startActivity(intent);
            });
            initRclTitle();
        } else {   //如果初始化过adapter
            adapter.setNewData(list);
        }
    }


    /*
     * 初始化标题
     * */
    private void initRclTitle() {
        // The tab row is hidden while there are no paper names.
        if (examTestPaperStr.size() == 0) {
            rclTab.setVisibility(View.GONE);
        } else {
            rclTab.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rclTab.setLayoutManager(manager);
        titleAdapter = new TestTitleAdapter(examTestPaperStr,sleTitle, itemWidth);
        titleAdapter.bindToRecyclerView(rclTab);
        // A padding tab with id "-1" clears the list locally without a request. A real paper is
        // reported to the host activity, and a header refresh starts.
        titleAdapter.setListener(position -> {
            if (examTestPapers != null)
                examPager = examTestPapers.get(position).getExamTestPaper();
            if ("-1".equals(examPager)){
                list.clear();
                updateListView();
            }else {
                activity.setExamId(examPager);
                ptrScore.headerRefreshing();
            }
            rclTab.smoothScrollToPosition(position);
        });
        // Tabs 0 to 2 fit on screen at three per width. A later preselected tab is scrolled into
        // view after 100 ms, once the row has been laid out.
        if (sleTitle > 2) {
            rclTab.postDelayed(() -> rclTab.smoothScrollToPosition(sleTitle), 100);
        }
        titleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_one) {
                // Centers the tapped tab by scrolling half the offset between the tapped child and
                // the mirrored child counted back from the last visible one. With tabs 0–2 visible
                // 344 px apart, tapping tab 2 scrolls by (688 - 0) / 2 = 344. Tapping tab 1
                // scrolls by 0.
                int first = manager.findFirstVisibleItemPosition();
                int last = manager.findLastVisibleItemPosition();
                View firstView = rclTab.getChildAt(position - first);
                View endView = rclTab.getChildAt(last - position);
                int i1 = firstView.getLeft();
                int i2 = endView.getLeft();
                rclTab.smoothScrollBy((i1 - i2) / 2, 0);
                titleAdapter.setSleItem(position);
            }
        });
        // When scrolling stops, snaps so the first visible tab is either fully shown or fully
        // hidden. With half = 172, a left edge of -100 scrolls by -100 to reveal it, and -200
        // scrolls by 344 - 200 = 144 to hide it.
        rclTab.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager linearLayoutManager = recyclerView.getLayoutManager();
                    if (linearLayoutManager instanceof LinearLayoutManager) {
                        View view1 = linearLayoutManager.findViewByPosition(((LinearLayoutManager) linearLayoutManager).findFirstVisibleItemPosition());
                        int left = view1.getLeft();
                        int half = itemWidth / 2;
                        if (half > Math.abs(left)) {
                            rclTab.smoothScrollBy(left, 0);
                        } else {
                            rclTab.smoothScrollBy(half * 2 - Math.abs(left), 0);
                        }
                    }
                }
            }
        });
    }
    @Override
    public void getNetResultCode(int resultCode,String info) {
        // page tells which indicator is running. It is still 1 during a header load, because only
        // a non-empty response advances it.
        if (page == 1){//当前头部刷新
            ptrScore.onHeaderRefreshComplete();
        }else {
            ptrScore.onFooterRefreshComplete();
        }
        dismissLoading();
        getNetErrorCode(resultCode,info);
    }

    @Override
    public void getNetError(String info) {
        if (page == 1){//当前头部刷新
            ptrScore.onHeaderRefreshComplete();
        }else {
            ptrScore.onFooterRefreshComplete();
        }
        dismissLoading();
        // The error text is shown to the user as is, after both indicators are handled as in
        // getNetResultCode.
        showWarning(info,1);
    }

    /**
     * 打开软键盘
     */
    public void showKeyboard(EditText et_search){
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // 接收软键盘输入的编辑文本或其它视图
        imm.showSoftInput(et_search, 0);
    }

    /**
     * 关闭软键盘
     */
    public void closeKeyboard(){
        //view不为空
        View view = getActivity().getWindow().peekDecorView();
        // peekDecorView returns null when the window has no decor view yet. Then there is nothing
        // to hide from, and the call does nothing.
        if (view != null) {
            //拿到InputMethodManager
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            //表示软件盘表示隐藏状态
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    0);
        }
    }

}
