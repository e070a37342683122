/*
 * Screen for opening and closing the answering of numbered questions in one exam paper. initData
 * asks the presenter for the paper list, and getExamList pads that list to at least three entries
 * and finds the tab for the paper id passed in the intent. updateExam then builds the question
 * grid and the tab strip, and requests the state of the chosen paper. getExamPagesState rebuilds
 * the thirty grid cells and the member preview from the response. Cells in state "1" or "2" can be
 * selected, and the summary lines are built from that selection. Commit sends the selected topic
 * ids with the current batch id, and a success reply triggers a fresh state request. curExamId,
 * sleTitle, barchId and examList carry the state between these calls.
 */
package com.mivara.app.part_oa.oa_test.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.adapter.QueryByKindAdapter;
import com.mivara.app.part_cz.cz_salary.adapter.SettingNoNeedAdapter;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.wagesgroup.WagesGroupMemberActivity;
import com.mivara.app.part_oa.oa_test.adapter.TestManageAdapter;
import com.mivara.app.part_oa.oa_test.adapter.TestTitleAdapter;
import com.mivara.app.part_oa.oa_test.entity.ExamBatch;
import com.mivara.app.part_oa.oa_test.entity.ExamItemVo;
import com.mivara.app.part_oa.oa_test.entity.ExamPaper;
import com.mivara.app.part_oa.oa_test.entity.ExamStateVo;
import com.mivara.app.part_oa.oa_test.entity.ExamTopic;
import com.mivara.app.part_oa.oa_test.net.iview.IExamManageView;
import com.mivara.app.part_oa.oa_test.net.persent.ExamManagePersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TestManageActivity extends MBaseActivity<IExamManageView,ExamManagePersent> implements IExamManageView {

    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.rl_all_exam)
    RelativeLayout rlAllExam;
    @BindView(R.id.test_num)
    TextView testNum;
    @BindView(R.id.rcl_test)
    RecyclerView rclTest;
    @BindView(R.id.tv_stop_date)
    TextView tvStopDate;
    @BindView(R.id.tv_member_number)
    TextView tvMemberNumber;
    @BindView(R.id.rl_no_set)
    RecyclerView rlNoSet;
    @BindView(R.id.tv_sle_all)
    TextView tvSleAll;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.scroll_view)
    View scrollView;//滑动区域
    @BindView(R.id.rcl_tab)
    RecyclerView rclTab;//标签
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.rl_stop)
    RelativeLayout rlStop;
    @BindView(R.id.rl_start)
    RelativeLayout rlStart;
    @BindView(R.id.line_start)
    View lineStart;
    @BindView(R.id.line_stop)
    View lineStop;

    /**
     * Topics from the latest state response, in grid order: entry k feeds cell k+1.
     */
    private List<ExamTopic> examTopics;//所有考题集合
    /**
     * Paper list from the server, padded in place with placeholder papers whose id is "-1"; index
     * i matches tab i and popup cell i.
     */
    private ArrayList<ExamPaper> examTestPapers = new ArrayList<>();
    /**
     * Display names kept parallel to examTestPapers by index; the tab adapter and the popup
     * adapter are both built on this same list object.
     */
    private ArrayList<String> examTestPaperStr = new ArrayList<>();

    //考卷分类
    private QueryByKindAdapter kindAdapter;
    //考卷分类
    private PopWinDownUtil popExam;
    /**
     * Request map reused by requestExamDetail; only the "examTestPaper" key is ever overwritten.
     */
    private HashMap<String, String> map;
    /**
     * Batch id from the most recent state response with a non-empty batch; commit sends it along
     * with the topic ids.
     */
    private String barchId;

    /**
     * Width of one tab in pixels; the snapping scroll listener also uses it to decide which way to
     * settle.
     */
    private int itemWidth;
    /**
     * Id of the paper whose state is shown; it starts from the intent extra and changes on a tab
     * or popup choice.
     */
    private String curExamId;

    /**
     * 列表数据
     */
    private ArrayList<ExamItemVo> examList = new ArrayList<>();
    private TestManageAdapter adapter;


    /**
     * Every answering member from the last state response; the member screen receives this full
     * list.
     */
    private ArrayList<OaSalaryOne> listMember = new ArrayList<>();
    /**
     * At most the first three members, shown in the horizontal preview row.
     */
    private ArrayList<OaSalaryOne> listShowMember = new ArrayList<>();
    private SettingNoNeedAdapter memberAdapter;//人员


    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_manage;
    }

    @Override
    protected void initView() {
        // One third of the screen width after subtracting the dp2px value for 16. For example, a
        // width of 1080 with dp2px returning 48 gives (1080-48)/3 = 344.
        itemWidth = (DisplayUtil.getScreenWidth(this) - DisplayUtil.dp2px(this, 16.0F)) / 3;
        isFullScreen(rlTitle);
        tvTitle.setText("答题管理");
    }

    @Override
    protected void initData() {
        showLoading();
        // The paper list arrives in getExamList, which needs curExamId. That value is read on the
        // next line, before any response can be handled on this thread.
        persenter.queryExamPages();
        curExamId = getIntent().getStringExtra("examTestPaper");
    }

    @Override
    protected void initListener() {

    }

    /**
     * 答题人员
     */
    private void updateMember() {
        // The layout manager and adapter are set only once; later calls just swap in the rebuilt
        // preview list.
        if (memberAdapter == null) {
            rlNoSet.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            memberAdapter = new SettingNoNeedAdapter(listShowMember);
            rlNoSet.setAdapter(memberAdapter);
        } else {
            memberAdapter.setNewData(listShowMember);
        }

        // The count comes from listMember, so it can exceed the three avatars shown. With 7
        // members it reads 共7人 under three faces.
        tvMemberNumber.setText("共" + listMember.size() + "人");

    }

    /**
     * 更新考试
     */
    private void updateExam() {
        // Visibility here follows the paper list only. getExamPagesState calls this method last,
        // so this check overrides the batch-based visibility set there.
        if (examTestPapers == null || examTestPapers.size() == 0) {
            scrollView.setVisibility(View.GONE);
            llCommit.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            llCommit.setVisibility(View.VISIBLE);
            rlNodate.setVisibility(View.GONE);
        }

        if (adapter == null) {
            adapter = new TestManageAdapter(examList);

            // Only cells in state "1" or "2" toggle selection; all other states, including the
            // filler state "5", ignore taps.
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                ExamItemVo item =  TestManageActivity.this.adapter.getData().get(position);
                switch (item.getState()) {
                    case "1":
                        item.setSelected(!item.isSelected());
                        TestManageActivity.this.adapter.notifyDataSetChanged();
                        updateSleItem();
                        break;
                    case "2":
                        item.setSelected(!item.isSelected());
                        TestManageActivity.this.adapter.notifyDataSetChanged();
                        updateSleItem();
                        break;
                    default:
                        break;
                }
            });
            // Six columns over the thirty cells built in getExamPagesState give five rows.
            rclTest.setLayoutManager(new GridLayoutManager(this, 6));
            rclTest.setAdapter(adapter);

            initRclTitle();

            // On first build, details are requested only if the intent's paper id matched a tab.
            // Otherwise nothing loads until the user picks a paper.
            if (sleTitle != -1 && examTestPapers != null&&examTestPapers.size()>0) {
                requestExamDetail();
            }

        } else {
            // examList is the same list object the adapter was built with; it is cleared and
            // refilled in place, so handing it back refreshes the grid.
            adapter.setNewData(examList);
        }
    }

    /**
     * Both counters are recomputed from scratch on every pass, so their earlier values never
     * matter.
     */
    private int examStartCount;//开始的题数
    private int examEndCount;//结束的题数
    private StringBuilder sbStart;
    private StringBuilder sbEnd;

    //更新选中数
    private void updateSleItem() {
        List<ExamItemVo> list = adapter.getData();
        examStartCount = 0;
        examEndCount = 0;

        if (sbStart == null) {
            sbStart = new StringBuilder();
        }

        if (sbEnd == null) {
            sbEnd = new StringBuilder();
        }
        // The builders are reused across calls and must be emptied first, or earlier numbers would
        // leak into the new text.
        if (sbStart.length() > 0) {
            sbStart.delete(0, sbStart.length());
        }
        if (sbEnd.length() > 0) {
            sbEnd.delete(0, sbEnd.length());
        }

        for (ExamItemVo item : list) {
            if (item.isSelected() && item.getState().equals("1")) {
                examStartCount++;
                if (examStartCount <= 5) {
                    // A comma is put before every number, and substring(1) drops the first one
                    // when the text is set.
                    sbStart.append(",");
                    sbStart.append(item.getItem());
                }
            } else if (item.isSelected() && item.getState().equals("2")) {
                examEndCount++;
                if (examEndCount <= 5) {
                    sbEnd.append(",");
                    sbEnd.append(item.getItem());
                }
            }
        }

        if (examStartCount > 0) {
            rlStart.setVisibility(View.VISIBLE);
            lineStart.setVisibility(View.VISIBLE);
            tvStart.setText(sbStart.substring(1, sbStart.length()) + "共" + examStartCount + "题答题开始");
        } else {
            tvStart.setText("");
            rlStart.setVisibility(View.GONE);
            lineStart.setVisibility(View.GONE);
        }
        if (examEndCount > 0) {
            rlStop.setVisibility(View.VISIBLE);
            lineStop.setVisibility(View.VISIBLE);
            tvFinish.setText(sbEnd.substring(1, sbEnd.length()) + "共" + examEndCount + "题答题截止");
        } else {
            tvFinish.setText("");
            rlStop.setVisibility(View.GONE);
            lineStop.setVisibility(View.GONE);
        }
    }

    //更新全选
    private void updateSleAllItem() {
        List<ExamItemVo> list = adapter.getData();
        examStartCount = 0;
        examEndCount = 0;
        if (sbStart == null) {
            sbStart = new StringBuilder();
        }

        if (sbEnd == null) {
            sbEnd = new StringBuilder();
        }
        if (sbStart.length() > 0) {
            sbStart.delete(0, sbStart.length());
        }
        if (sbEnd.length() > 0) {
            sbEnd.delete(0, sbEnd.length());
        }

        for (ExamItemVo item : list) {
            if (item.getState().equals("1")) {
                item.setSelected(true);
                examStartCount++;
                if (examStartCount <= 5) {
                    sbStart.append(",");
                    sbStart.append(item.getItem());
                }
            } else if ( item.getState().equals("2")) {
                item.setSelected(true);
                examEndCount++;
                if (examEndCount <= 5) {
                    sbEnd.append(",");
                    sbEnd.append(item.getItem());
                }
            }
        }

        if (examStartCount > 0) {
            rlStart.setVisibility(View.VISIBLE);
            lineStart.setVisibility(View.VISIBLE);
            tvStart.setText(sbStart.substring(1, sbStart.length()) + "共" + examStartCount + "题答题开始");
        } else {
            tvStart.setText("");
            rlStart.setVisibility(View.GONE);
            lineStart.setVisibility(View.GONE);
        }
        if (examEndCount > 0) {
            rlStop.setVisibility(View.VISIBLE);
            lineStop.setVisibility(View.VISIBLE);
            tvFinish.setText(sbEnd.substring(1, sbEnd.length()) + "共" + examEndCount + "题答题截止");
        } else {
            tvFinish.setText("");
            rlStop.setVisibility(View.GONE);
            lineStop.setVisibility(View.GONE);
        }
    }

    @Override
    protected ExamManagePersent oncreatPersenter() {
        return new ExamManagePersent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.rl_member, R.id.tv_sle_all, R.id.ll_commit, R.id.rl_all_exam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_all_exam://全部试卷
                ivAll.setSelected(!ivAll.isSelected());
                showExamWindow();
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.rl_member:
                Intent intent = new Intent(this, WagesGroupMemberActivity.class);
                // The whole member list goes to the member screen, not the three-item preview.
                intent.putExtra("group", listMember);
                intent.putExtra("title", "答题人员");
                startActivity(intent);
                break;
            case R.id.ll_commit:
                // Both summary texts are empty only when no state "1" or "2" cell is selected.
                // That is also why sb below is never empty when substring(1) strips its leading
                // comma.
                if (TextUtils.isEmpty(tvStart.getText().toString()) && TextUtils.isEmpty(tvFinish.getText().toString())) {
                    showWarning("请选择题目编号", 1);
                } else {
                    if (adapter != null) {
                        StringBuilder sb = new StringBuilder();
                        List<ExamItemVo> list = adapter.getData();
                        // Ids are collected from every selected cell in grid order, joined with
                        // commas. Cells 02 and 05 with ids a and b give "a,b".
                        for (ExamItemVo item : list) {
                            if (item.isSelected()) {
                                sb.append(",");
                                sb.append(item.getId());
                            }
                        }
                        HashMap<String, String> map = new HashMap<>();
                        map.put("examTopicId", sb.substring(1, sb.length()));
                        map.put("barchId", barchId);

                        // The loading indicator is shown after the call is made;
                        // getUpdateStateResult or an error callback follows.
                        persenter.updatePageState(map);
                        showLoading();
                    }
                }
                break;
            case R.id.tv_sle_all:
                if (adapter != null) {
                    List<ExamItemVo> list = adapter.getData();
                    // These resets repeat what updateSleAllItem does on its own; the call after
                    // them sets the final values.
                    examStartCount = 0;
                    examEndCount = 0;
                    updateSleAllItem();
                    adapter.notifyDataSetChanged();
                }
                break;

        }
    }


    private TestTitleAdapter titleAdapter;
    /**
     * Index of the tab matching curExamId, or -1 when the intent's paper id is in no tab. It is
     * set in getExamList and read when the tab strip is built.
     */
    private int sleTitle = -1;

    //顶部的Tag
    private void initRclTitle() {
        // An empty name list hides the strip, but the adapter and listeners are still attached.
        if (examTestPaperStr.size() == 0) {
            rclTab.setVisibility(View.GONE);
        } else{
            rclTab.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //水平方向
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rclTab.setLayoutManager(manager);
        titleAdapter = new TestTitleAdapter(examTestPaperStr, sleTitle, itemWidth);
        titleAdapter.bindToRecyclerView(rclTab);
        // Choosing a tab points curExamId at that paper and requests its state at once. A
        // placeholder tab sends "-1" as the paper id.
        titleAdapter.setListener(pos -> {
            if (examTestPapers != null) {
                curExamId = examTestPapers.get(pos).getExamTestPaper();
            }
            requestExamDetail();
            rclTab.smoothScrollToPosition(pos);
        });
        // Each tab is a third of the width, so indices 0 to 2 already fit on screen. For later
        // indices the scroll is posted 100 ms ahead so it runs after the strip has items.
        if (sleTitle > 2) {//延迟滚动到指定位置
            rclTab.postDelayed(() -> rclTab.smoothScrollToPosition(sleTitle), 100);
        }
        // When a tab's text is tapped, the strip scrolls by half the gap between two left edges.
        // One is the tapped child, at index position-firstItem among the attached children. The
        // other is the child at index lastItem-position. The tapped index is then marked selected.
        titleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_one) {
                int firstItem = manager.findFirstVisibleItemPosition();
                int lastItem = manager.findLastVisibleItemPosition();
                int padding = rclTab.getChildAt(position - firstItem).getLeft();
                int padding1 = rclTab.getChildAt(lastItem - position).getLeft();
                int diff = (padding - padding1) / 2;
                rclTab.smoothScrollBy(diff, 0);
                titleAdapter.setSleItem(position);
            }
        });

        //设置滚动监听
        rclTab.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        // When scrolling stops, the first visible tab's left edge is zero or
                        // negative, and its size is how far the tab sits off screen.
                        View firstItem = layoutManager.findViewByPosition(((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition());
                        int padding = firstItem.getLeft();
                        int nextWid = itemWidth / 2;
                        // Snapping to the nearer tab boundary: with itemWidth 344 and left -100,
                        // 172 > 100, so it scrolls by -100 to show that tab fully. With left -200
                        // it scrolls by 344-200 = 144 to bring the next tab to the edge.
                        if (nextWid > Math.abs(padding)) {
                            rclTab.smoothScrollBy(padding, 0);
                        } else {
                            int lastWid = nextWid * 2 - Math.abs(padding);
                            rclTab.smoothScrollBy(lastWid, 0);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void getUpdateStateResult(String msg) {
        //重新请求数据界面数据
        requestExamDetail();
        // The caller receives result code 5 after a successful state change, however often this
        // runs.
        setResult(5);
    }

    @Override
    public void getExamList(ArrayList<ExamPaper> examList) {
        this.examTestPapers = examList;
        // A null or empty list leaves the tabs unchanged and goes straight to updateExam, which
        // then shows the no-data view.
        if (examList != null && examList.size() > 0) {
            examTestPaperStr.clear();
            sleTitle = -1;
            // With fewer than three papers, placeholders named 暂无试卷 with id "-1" are added until
            // there are three. One real paper gets two placeholders.
            if (examTestPapers.size() < 3) {
                int index = examTestPapers.size();
                for (int i = 0; i < 3 - index; i++) {
                    ExamPaper item = new ExamPaper();
                    item.setPaperName("暂无试卷");
                    item.setExamTestPaper("-1");
                    examTestPapers.add(item);
                }
            }
            for (int i = 0; i < examTestPapers.size(); i++) {
                // If the intent's id matches more than one paper, the last match wins. With no
                // match, sleTitle stays -1 and no detail request is made.
                if (examTestPapers.get(i).getExamTestPaper().equals(curExamId)) {
                    sleTitle = i;
                }
                examTestPaperStr.add(examTestPapers.get(i).getPaperName());
            }
            if (sleTitle != -1) {
                curExamId = examTestPapers.get(sleTitle).getExamTestPaper();
            }
        }
        updateExam();

    }

    /**
     * Sends the current paper id to the presenter. The start and stop summary rows are hidden
     * because the response rebuilds the grid, which drops the current selection.
     */
    private void requestExamDetail() {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("examTestPaper", curExamId);
        persenter.requestExamState(map);
        rlStart.setVisibility(View.GONE);
        rlStop.setVisibility(View.GONE);
        lineStart.setVisibility(View.GONE);
        lineStop.setVisibility(View.GONE);
        showLoading();
    }

    @Override
    public void getExamPagesState(ExamStateVo examStateVo) {
        dismissLoading();
        // The summary texts are cleared so that an empty pair again means nothing is selected.
        tvStart.setText("");
        tvFinish.setText("");
        tvStopDate.setText("");
        ExamBatch pojo = examStateVo.getExamBatch();
        examTopics = examStateVo.getExamTopics();
        List<EmployeeInfo> informationList = examStateVo.getEmployeeInfos();
        listMember.clear();
        listShowMember.clear();
        if (informationList != null && informationList.size() > 0) {
            for (EmployeeInfo item : informationList) {
                //答题人员
                OaSalaryOne one = new OaSalaryOne(null, item.getImagepath(), item.getSex(), item.getEmployeename());
                listMember.add(one);
                // Every member is counted, but only the first three are added to the preview list.
                if (listShowMember.size() < 3) {
                    listShowMember.add(one);
                }
            }
        }
        updateMember();
        // Only a response with a non-empty batch id rebuilds the grid and replaces barchId.
        // Otherwise the previous examList and barchId are kept.
        if (pojo != null && !TextUtils.isEmpty(pojo.getBarchId())) {
            barchId = pojo.getBarchId();
            scrollView.setVisibility(View.VISIBLE);
            llCommit.setVisibility(View.VISIBLE);
            rlNodate.setVisibility(View.GONE);
            testNum.setText(pojo.getExamTestBatch());
            tvStopDate.setText(YqDateUtil.serviceToAppFormatWithTime(pojo.getEndTime()));
            examList.clear();
            // The grid always has thirty cells, numbered "01" to "30". Cell i takes state and id
            // from topic i-1 when i <= examTopics.size(), else state "5" with no id. With 12
            // topics, cells 13 to 30 are filler.
            for (int i = 1; i < 31; i++) {
                ExamItemVo item = new ExamItemVo();
                if (i < 10) {
                    item.setItem("0" + i);
                } else {
                    item.setItem(i + "");
                }
                if (i - 1 <= examTopics.size() - 1) {
                    item.setState(examTopics.get(i - 1).getStart());
                    item.setId(examTopics.get(i - 1).getExamTopicId());
                } else {
                    item.setState("5");
                }
                examList.add(item);
            }
        } else {
            scrollView.setVisibility(View.GONE);
            llCommit.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        }
        updateExam();
    }

    @Override
    public void getNetResultCode(int result, String msg) {
        dismissLoading();
        getNetErrorCode(result, msg);
    }

    @Override
    public void getNetError(String msg) {
        dismissLoading();
        showWarning(msg, 1);
    }


    /**
     * 显示考卷
     */
    private void showExamWindow() {
        // Selected tab index to highlight in the popup; it stays 0 when the tab strip was never
        // built.
        int w = 0;
        if (titleAdapter != null) {
            w = titleAdapter.sleItem;
        }
        // The popup is built once, on the first call. Later calls only toggle it and refresh the
        // highlighted cell.
        if (popExam == null) {
            if (examTestPapers == null) {
                return;
            }
            View view = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gridView = (GridView) view.findViewById(R.id.gv_kind);
            gridView.setNumColumns(3);
            // Tapping the popup's root view closes it and flips the arrow back, the same as
            // picking an item.
            view.findViewById(R.id.ll_kind_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popExam.hide();
                    ivAll.setSelected(!ivAll.isSelected());
                }
            });
            kindAdapter = new QueryByKindAdapter(this, examTestPaperStr);
            kindAdapter.setIClickPosion(new QueryByKindAdapter.IItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Picking a paper updates curExamId and the tab selection, but this listener
                    // itself sends no state request.
                    popExam.hide();
                    ivAll.setSelected(!ivAll.isSelected());
                    if (examTestPapers != null) {
                        curExamId = examTestPapers.get(position).getExamTestPaper();
                    }
                    if (titleAdapter != null) {
                        titleAdapter.setSleItem(position);
                    }
                }
            });
            gridView.setAdapter(kindAdapter);
            // The highlight is applied only when w is a valid index into the name list.
            if (w >= 0 && examTestPaperStr.size() - 1 >= w) {
                kindAdapter.setCurrentPosion(w);
            }
            popExam = new PopWinDownUtil(this, view, rlAllExam, headHeight);
            popExam.show();
        } else {
            if (popExam.isShowing()) {
                popExam.hide();
            } else {
                if (w >= 0 && kindAdapter != null && examTestPaperStr.size() - 1 >= w) {
                    kindAdapter.setCurrentPosion(w);
                }
                popExam.show();
            }
        }

    }
}
