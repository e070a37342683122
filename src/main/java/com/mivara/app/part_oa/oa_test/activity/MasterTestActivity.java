/*
 * Lets an exam host step through an exam one topic at a time, either showing a topic's question
 * and options or a chart of how its options were answered. initView and the navigation buttons
 * choose which of two presenter requests to send: statistics when the topic's state is "3" and
 * counts may be shown, otherwise the question details. The getTestInfo and getCountPercent
 * callbacks fill the screen and store the ids and states of the neighbouring topics, which the
 * buttons then read. State changes go through updateExamState, and updateExamStateResult applies
 * the remembered id and state and reloads the topic. The fields state, topicId and the neighbour
 * fields are shared by all these paths, and refreshCheckBt must run after they are set.
 */
package com.mivara.app.part_oa.oa_test.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_test.adapter.AnswerPercentAdapter;
import com.mivara.app.part_oa.oa_test.adapter.MoreAnswerAdapter;
import com.mivara.app.part_oa.oa_test.adapter.SingleAnswerAdapter;
import com.mivara.app.part_oa.oa_test.entity.ExamCountPercent;
import com.mivara.app.part_oa.oa_test.entity.ExamTopic;
import com.mivara.app.part_oa.oa_test.entity.ExamTopicOption;
import com.mivara.app.part_oa.oa_test.entity.MyValueFormatter;
import com.mivara.app.part_oa.oa_test.entity.StringAxisValueFormatter;
import com.mivara.app.part_oa.oa_test.net.iview.ICountPercentView;
import com.mivara.app.part_oa.oa_test.net.persent.CountPercentPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.SliceValue;

/**
 * Serves as the presenter's view: requests go out through persenter, and results come back through
 * the ICountPercentView callbacks below.
 */
public class MasterTestActivity extends MBaseActivity<ICountPercentView, CountPercentPersent> implements ICountPercentView {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.confirmBtn)
    TextView confirmBtn;
    @BindView(R.id.barChart)
    BarChart barChart;
    @BindView(R.id.question)
    TextView tvQuestion;
    @BindView(R.id.question_rule)
    TextView tvRule;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rcl_answer)
    RecyclerView rclAnswer;

    @BindView(R.id.rl_test_percent)
    RelativeLayout rlTestPercent;
    @BindView(R.id.tv_count_person)
    TextView tvCountPerson;//总人数
    @BindView(R.id.tv_count_request_person)
    TextView tvCountRequestPerson;//答题人数
    @BindView(R.id.ll_change)
    View llChange;
    @BindView(R.id.tv_next_start)
    TextView tvNextStart;
    @BindView(R.id.tv_next_exam)
    TextView tvNextExam;
    @BindView(R.id.tv_pre_exam)
    TextView tvPreExam;
    @BindView(R.id.tv_start_exam)
    TextView tvStartExam;
    @BindView(R.id.tv_stop_exam)
    TextView tvStopExam;
    @BindView(R.id.rl_test)
    RelativeLayout rlTest;
    @BindView(R.id.percent_view1)
    PieChart pieChart;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;//没有数据
    /**
     * Holds "1", "2" or "3", which refreshCheckBt maps to the button sets; it is first read from
     * the intent, then replaced by navigation and by getTestInfo.
     */
    private String state;//考试状态
    /**
     * Replaced by the options of each loaded question; the option adapters are built on this same
     * list, so setting elect on an item here shows up after a notify.
     */
    private ArrayList<ExamTopicOption> questionList = new ArrayList<>();
    private AnswerPercentAdapter adapterAnswer;
    private SingleAnswerAdapter singleAdapter;
    private MoreAnswerAdapter moreAdapter;
    /**
     * Id of the topic that the next request will load; navigation and updateExamStateResult move
     * it to another topic.
     */
    private String topicId;
    private String barchId;
    private String examTestPaper;
    private String preState;
    private boolean singSelect;
    private ExamTopic test;
    private String examTopicId;
    /**
     * Number of people who answered, used as the divisor for every option percentage; null or zero
     * yields the no-data view.
     */
    private Integer countPerson;
    /**
     * Starts from the intent and is forced to true once statistics have been drawn, so later moves
     * to paused topics open their statistics.
     */
    private boolean isShowCount;
    private String topicType;
    private List<ExamTopicOption> persentList;
    /**
     * State of the following topic as reported by the last callback; empty means there is no
     * following topic and hides its buttons.
     */
    private String examTopicXiaState;
    /**
     * State of the preceding topic; empty hides the previous-topic button.
     */
    private String examTopicShangState;
    /**
     * Together with preState, records what updateExamState asked for so the success callback can
     * move to that topic and state.
     */
    private String preTopicId;
    private String preExamId;
    private String nextExamId;

    /**
     * Six colours indexed by option position, so an option keeps the same colour in both the pie
     * and the bar chart.
     */
    private int[] sliceColors = {R.color.pie_chart_rank_6, R.color.pie_chart_rank_7, R.color.pie_chart_rank_8, R.color.pie_chart_rank_9, R.color.pie_chart_rank_10, R.color.pie_chart_rank_11};


    /**
     * Expects a "state" extra, since equals is called on it directly; the other extras are passed
     * on unchanged in every request.
     */
    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Intent intent = getIntent();
        state = intent.getStringExtra("state");
        topicId = intent.getStringExtra("examTopicId");
        barchId = intent.getStringExtra("barchId");
        examTestPaper = intent.getStringExtra("examTestPaper");
        isShowCount = intent.getBooleanExtra("isShowCount", false);

        // A paused topic with counts enabled opens its statistics; every other case, counts
        // disabled included, opens the question.
        if (state.equals("3") && isShowCount) {
            requestExamPercent();
        } else {
            requestExamInfo();
        }
    }

    /**
     * The reply arrives in getCountPercent, or in one of the error callbacks, each of which
     * dismisses the loading indicator shown here.
     */
    private void requestExamPercent() {
        HashMap<String, String> params = new HashMap();
        params.put("examTopicId", topicId);
        params.put("examTestPaper", examTestPaper);
        params.put("barchId", barchId);
        persenter.requestCountPercent(params);
        showLoading();
    }

    /**
     * The current state is sent under the key "start"; the reply arrives in getTestInfo.
     */
    private void requestExamInfo() {
        HashMap<String, String> params = new HashMap();
        params.put("start", state);//当前状态
        params.put("examTopicId", topicId);//当前topicId
        params.put("barchId", barchId);
        params.put("examTestPaper", examTestPaper);
        persenter.requestTestInfo(params);
        showLoading();
    }

    /**
     * The id and state are stored before sending because updateExamStateResult receives only a
     * string and relies on them to know what to reload.
     */
    void updateExamState(String id, String examState) {
        preState = examState;
        preTopicId = id;
        HashMap<String, String> params = new HashMap();
        params.put("examTopicId", id);
        params.put("start", examState);//当前状态
        params.put("barchId", barchId);
        params.put("examTestPaper", examTestPaper);
        persenter.updateExamState(params);
        showLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_master;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }


    @Override
    protected CountPercentPersent oncreatPersenter() {
        return new CountPercentPersent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.tv_next_start, R.id.tv_next_exam, R.id.tv_pre_exam,
            R.id.tv_start_exam, R.id.tv_stop_exam, R.id.confirmBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack://返回
                finish();
                break;
            case R.id.confirmBtn://确认提交
                // Confirming moves the current topic from not started to state "2".
                updateExamState(topicId, "2");
                break;
            case R.id.tv_next_start://下一题:开始
                // Shown only when the next topic's state is "1": it starts that topic directly,
                // and the success callback then switches topicId to it.
                updateExamState(nextExamId, "2");
                break;
            case R.id.tv_next_exam://下一题:继续
                // Moves to the next topic without changing its state, taking over its id and
                // reported state and applying the same rule as initView to choose a request.
                topicId = nextExamId;
                state = examTopicXiaState;
                if (!examTopicXiaState.equals("3")) {
                    requestExamInfo();
                } else {
                    if (isShowCount) {
                        requestExamPercent();
                    } else {
                        requestExamInfo();
                    }
                }
                break;
            case R.id.tv_pre_exam://上一题
                // Same as moving forward, but uses the previous topic's id and state.
                topicId = preExamId;
                state = examTopicShangState;
                if (!examTopicShangState.equals("3")) {
                    requestExamInfo();
                } else {
                    if (isShowCount) {
                        requestExamPercent();
                    } else {
                        requestExamInfo();
                    }
                }
                break;
            case R.id.tv_stop_exam://暂停
                // Pausing sets state "3"; once it succeeds, updateExamStateResult opens the
                // statistics for this topic.
                updateExamState(topicId, "3");
                break;
            case R.id.tv_start_exam:
                updateExamState(topicId, "2");
                break;
        }
    }
    /**
     * A new adapter is built for every loaded single-choice question, so no selection carries over
     * from the previous topic.
     */
    private void updateSingleAdapter() {
        singleAdapter = new SingleAnswerAdapter(questionList, false, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        singleAdapter.bindToRecyclerView(recyclerView);
    }

    private void updateMoreAdapter() {
        moreAdapter = new MoreAnswerAdapter(this, questionList, false, true);
        recyclerView.setAdapter(moreAdapter);
        moreAdapter.setOnItemClickListener(new MoreAnswerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Tapping a selected option clears its elect value; tapping an unselected one sets
                // elect to "1" and marks it checked. Several options can be selected at once.
                if (!TextUtils.isEmpty(questionList.get(position).getElect())) {//已经选中
                    questionList.get(position).setElect(null);
                } else {//选中
                    for (ExamTopicOption e : questionList) {
                        if (!TextUtils.isEmpty(e.getElect())) {

                        }
                    }
                    questionList.get(position).setElect("1");
                    questionList.get(position).setChecked(true);
                }
                // The whole list is redrawn because the tapped item's fields have changed in
                // place.
                moreAdapter.notifyDataSetChanged();
            }
        });
    }

    //饼图
    private void setPercentData() {
        isShowCount = true;
        List<Float> resultList = new ArrayList<>();
        List<Float> testEntry = new ArrayList<>();
        // Example: 3 answers out of countPerson 8 gives 3 / 8 * 100 = 37.5, which is stored on the
        // option for the adapter and added to resultList for the charts.
        if (countPerson != null && countPerson != 0) {
            for (ExamTopicOption bean : persentList) {
                int num = bean.getCounts() == null ? 0 : bean.getCounts();
                Double a = Double.valueOf(num) / Double.valueOf(countPerson) * 100;
                bean.setPercent(formatDouble(a));
                resultList.add(formatDouble(a));
            }

        }

        // The adapter is created once and reused afterwards through setNewData. Tapping an item's
        // child view opens ExamOptionInfoActivity with that option, its position, the paper and
        // the barchId.
        if (adapterAnswer == null) {
            rclAnswer.setLayoutManager(new LinearLayoutManager(this));
            adapterAnswer = new AnswerPercentAdapter(persentList);
            adapterAnswer.bindToRecyclerView(rclAnswer);
            adapterAnswer.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
                Intent intent = new Intent(this, ExamOptionInfoActivity.class);
                intent.putExtra("option", adapterAnswer.getData().get(position));
                intent.putExtra("examTestPaper", examTestPaper);
                intent.putExtra("barchId", barchId);
                intent.putExtra("position", position);
                startActivity(intent);
            });
        } else {
            adapterAnswer.setNewData(persentList);
        }

        // count ends up equal to the size of resultList, so it is zero when no percentages were
        // computed.
        int count = 0;
        for (float num : resultList) {
            count++;
        }
        // With no percentages, both charts are hidden and the no-data panel is shown instead.
        if (count <= 0) {
            barChart.setVisibility(View.GONE);
            pieChart.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
            return;
        }
        List<SliceValue> values = new ArrayList<>();
        List<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        // Topic type "1" draws a pie chart; any other type draws a bar chart.
        if (topicType.equals("1")) {//单选
            for (int i = 0; i < count; i++) {
                // Only options above zero get a slice, and each slice's colour is added at the
                // same time, so entries and colors stay the same length.
                if (resultList.get(i) > 0) {
                    values.add(new SliceValue(resultList.get(i), getResources().getColor(sliceColors[i])));
                    entries.add(new PieEntry(resultList.get(i), i));
                    colors.add(getResources().getColor(sliceColors[i]));
                }
            }
            barChart.setVisibility(View.GONE);
            pieChart.setVisibility(View.VISIBLE);
            rlNodate.setVisibility(View.GONE);
            // The library rescales the slice values to shares of their own sum, and
            // PercentFormatter appends the percent sign when labels are drawn outside the slices.
            pieChart.setUsePercentValues(true);
            pieChart.getDescription().setEnabled(false);
            pieChart.setRotationAngle(0);
            pieChart.setRotationEnabled(false);
            pieChart.setDrawSliceText(false);
            pieChart.animateY(800, Easing.EasingOption.EaseInOutQuad);
            pieChart.setDrawHoleEnabled(false);
            pieChart.getLegend().setEnabled(false);
            pieChart.setExtraOffsets(0, 8, 0, 8);
            PieDataSet dataSet = new PieDataSet(entries, ""); // add entries to dataset
            dataSet.setSliceSpace(1f);
            dataSet.setSelectionShift(2f);
            dataSet.setColors(colors);
            dataSet.setValueLinePart1OffsetPercentage(95);
            dataSet.setValueLinePart1Length(0.7f);
            dataSet.setValueLinePart2Length(.7f);
            dataSet.setValueLineColor(Color.BLUE);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            PieData data = new PieData(dataSet);
            PercentFormatter percentFormatter = new PercentFormatter();
            data.setValueFormatter(percentFormatter);
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.DKGRAY);
            pieChart.setData(data);
            pieChart.setHighlightPerTapEnabled(false);
            pieChart.invalidate();
        } else {
            // Bar chart for topics other than type "1"; each bar is one option's share of
            // answerers.
            barChart.setVisibility(View.VISIBLE);
            pieChart.setVisibility(View.GONE);
            rlNodate.setVisibility(View.GONE);
            //柱状图
            barChart.getDescription().setEnabled(false);
            barChart.setPinchZoom(true);

            barChart.setScaleEnabled(false);
            ArrayList<String> xVals = new ArrayList<>();
            ArrayList<Float> yValues = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                // Every option passes this test, so options with zero answers still get a bar and
                // a label. Positions 0 to 5 are labelled A to F.
                if (resultList.get(i) >= 0) {
                    colors.add(getResources().getColor(sliceColors[i]));
                    yValues.add(resultList.get(i));
                    switch (i) {
                        case 0:
                            xVals.add("A项");
                            break;
                        case 1:
                            xVals.add("B项");
                            break;
                        case 2:
                            xVals.add("C项");
                            break;
                        case 3:
                            xVals.add("D项");
                            break;
                        case 4:
                            xVals.add("E项");
                            break;
                        case 5:
                            xVals.add("F项");
                            break;
                    }

                }
            }
            StringAxisValueFormatter formatter = new StringAxisValueFormatter(xVals);
            XAxis xAxis = barChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);//表格内间距线
            xAxis.setAxisLineColor(getResources().getColor(R.color.f8f8f8));//底部线条颜色
            xAxis.setAxisLineWidth(0.1f);//底部线条宽
            // A granularity of 1 together with the label count gives exactly one label per bar
            // index.
            xAxis.setGranularity(1f);
            xAxis.setValueFormatter(formatter);//设置自定义显示内容
            xAxis.setTextSize(10);
            xAxis.setLabelCount(xVals.size());

            YAxis axisLeft = barChart.getAxisLeft();
            // The y range is fixed at 0 to 100 because the values are percentages; a granularity
            // of 25 places grid lines at 0, 25, 50, 75 and 100.
            axisLeft.setAxisMinimum(0f);
            axisLeft.setAxisMaximum(100f);
            axisLeft.setDrawGridLines(true);
            axisLeft.setGridLineWidth(0.4f);//设置表格内间距线宽
            axisLeft.setGridColor(getResources().getColor(R.color.gray_border));
            axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            axisLeft.setGranularity(25f);
            axisLeft.setDrawLabels(false);//文字
            axisLeft.setDrawAxisLine(false);//居左轴线
            barChart.getAxisRight().setEnabled(false);
            Legend legend = barChart.getLegend();
            // The legend is shrunk to size zero rather than disabled.
            legend.setFormSize(0f);//图标形状大小
            legend.setTextSize(0f);
            ArrayList<BarEntry> barValues = new ArrayList<>();

            // Bars sit at x = 0..n-1 in the same order as xVals, which lets the formatter map each
            // index to its label.
            for (int i = 0, n = yValues.size(); i < n; i++) {
                BarEntry v1e1 = new BarEntry(i, yValues.get(i));
                barValues.add(v1e1);
            }

            if (barValues.size() > 0) {
                // If the chart already has a data set, for example when moving between two
                // multi-choice topics, its values and colours are replaced and both the data and
                // the chart are told about the change.
                if (barChart.getData() != null &&
                        barChart.getData().getDataSetCount() > 0) {
                    BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
                    set1.setValues(barValues);
                    // Width grows by 0.1 per bar and stops at 0.4; for example, 3 bars give 0.3.
                    if (barValues.size() == 1) {
                        barChart.getData().setBarWidth(0.1f);
                    } else if (barValues.size() == 2) {
                        barChart.getData().setBarWidth(0.2f);
                    } else if (barValues.size() == 3) {
                        barChart.getData().setBarWidth(0.3f);
                    } else if (barValues.size() == 4) {
                        barChart.getData().setBarWidth(0.4f);
                    } else {
                        barChart.getData().setBarWidth(0.4f);
                    }
                    set1.setColors(colors);
                    barChart.getData().notifyDataChanged();
                    barChart.notifyDataSetChanged();
                } else {
                    BarDataSet set1 = new BarDataSet(barValues, "");
                    set1.setColors(colors);
                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set1);
                    BarData data = new BarData(dataSets);
                    data.setValueTextSize(9f);
                    // The same width steps apply to a new data set; sizes above seven keep the
                    // BarData default width.
                    if (barValues.size() == 1) {
                        data.setBarWidth(0.1f);
                    } else if (barValues.size() == 2) {
                        data.setBarWidth(0.2f);
                    } else if (barValues.size() == 3) {
                        data.setBarWidth(0.3f);
                    } else if (barValues.size() == 4) {
                        data.setBarWidth(0.4f);
                    } else if (barValues.size() == 5) {
                        data.setBarWidth(0.4f);
                    } else if (barValues.size() == 6) {
                        data.setBarWidth(0.4f);
                    } else if (barValues.size() == 7) {
                        data.setBarWidth(0.4f);
                    }

                    data.setValueFormatter(new MyValueFormatter());
                    barChart.setData(data);
                }
                barChart.setExtraBottomOffset(5f);
                // Fitting the bars keeps the first and last bars from being cut off at the chart
                // edges.
                barChart.setFitBars(true);
                barChart.animateXY(900, 900);
            }

        }

    }


    /**
     * Switches from the statistics panel to the question panel, stores the states and ids of the
     * neighbouring topics, rebuilds the option list and refreshes the buttons.
     */
    @Override
    public void getTestInfo(ExamTopic bean) {
        dismissLoading();
        rlTestPercent.setVisibility(View.GONE);
        rlTest.setVisibility(View.VISIBLE);
        test = bean;
        tvRule.setText("奖分规则：" + "单项正确奖" + bean.getExamTopicAward() +
                "分，单项错误扣" + bean.getExamTopicFalse() + "分，漏答扣" + bean.getExamTopicDeduct() + "分");
        String id = bean.getExamId();
        // The exam id must parse as an integer. Ids below 10 are zero-padded, so "7" becomes "07题"
        // and "12" stays "12题".
        if (Integer.parseInt(id) < 10) {
            tvTitle.setText("0" + id + "题");
        } else {
            tvTitle.setText(id + "题");
        }
        examTopicId = bean.getExamTopicId();
        state = bean.getStart();
        examTopicXiaState = bean.getXiaStart();
        examTopicShangState = bean.getShangStart();
        preExamId = bean.getExamTopicIdShang();
        nextExamId = bean.getExamTopicIdXia();
        // This text is replaced below once the topic type is known, with a single- or
        // multiple-choice suffix.
        tvQuestion.setText(bean.getExamId() + "." + bean.getExamTopicTest());
        questionList = bean.getExamTopicOptions();
        // Type "1" is single choice; any other value, including an empty one, is handled as
        // multiple choice.
        singSelect = bean.getExamTopicType().equals("1");
        //选项区域
        if (singSelect) {//单选题
            tvQuestion.setText(bean.getExamId() + "." + bean.getExamTopicTest() + "(单选题)");
            updateSingleAdapter();
        } else {//多选题
            tvQuestion.setText(bean.getExamId() + "." + bean.getExamTopicTest() + "(多选题，最多选择" + bean.getExamSum() + "项)");
            updateMoreAdapter();
        }
        // Runs after state and the neighbour states have been taken from the bean, which is what
        // it reads.
        refreshCheckBt();
    }

    //统计数据回调
    @Override
    public void getCountPercent(ExamCountPercent result) {
        dismissLoading();
        // Unlike getTestInfo, this callback leaves state unchanged, so the buttons reflect the
        // state the caller set before the request.
        String id = result.getExamId();
        if (Integer.parseInt(id) < 10) {
            tvTitle.setText("0" + id + "题");
        } else {
            tvTitle.setText(id + "题");
        }
        rlTestPercent.setVisibility(View.VISIBLE);
        rlTest.setVisibility(View.GONE);
        // Percentages are based on the answer count, not on the headcount shown beside it.
        countPerson = result.getNumber();
        persentList = result.getExamTopicOptions();
        tvQuestion.setText(result.getExamId() + "." + result.getExamTopicTest());

        tvCountPerson.setText("全部" + result.getHeadcount() + "人");
        tvCountRequestPerson.setText("答题" + result.getNumber() + "人");
        examTopicId = result.getExamTopicId();
        examTopicXiaState = result.getXiaStart();
        examTopicShangState = result.getShangStart();
        preExamId = result.getExamTopicIdShang();
        nextExamId = result.getExamTopicIdXia();
        refreshCheckBt();

        // topicType must be set before setPercentData, which reads it to choose the chart.
        topicType = result.getExamTopicType();
        setPercentData();
    }

    /**
     * Rounds to one decimal: 37.46 becomes 374.6, rounds to 375, and 375 / 10f gives 37.5.
     */
    private float formatDouble(double s) {
        return Math.round(s * 10) / 10f;
    }

    private static void setPieChartData(PieChart pieChart, Map<String, Float> pieData) {

    }

    /**
     * State "1" shows only the confirm button. Any other state except "3" shows pause, and "3"
     * shows start. In both of those cases, next-start appears when the next topic is not started,
     * continue-next otherwise, and previous appears whenever a previous topic exists.
     */
    private void refreshCheckBt() {
        if (state.equals("1")) {//未开始
            llChange.setVisibility(View.GONE);
            confirmBtn.setVisibility(View.VISIBLE);
        } else if (!state.equals("3")) {//2:进行中
            confirmBtn.setVisibility(View.GONE);
            llChange.setVisibility(View.VISIBLE);
            tvNextExam.setVisibility(View.GONE);
            tvNextStart.setVisibility(View.GONE);
            tvPreExam.setVisibility(View.GONE);
            tvStartExam.setVisibility(View.GONE);
            tvStopExam.setVisibility(View.VISIBLE);
            //下一题
            if (!TextUtils.isEmpty(examTopicXiaState)) {
                if (examTopicXiaState.equals("1")) {
                    tvNextStart.setVisibility(View.VISIBLE);
                } else {
                    tvNextExam.setVisibility(View.VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(examTopicShangState)) {
                tvPreExam.setVisibility(View.VISIBLE);
            }

        } else if (state.equals("3")) {//暂停中
            confirmBtn.setVisibility(View.GONE);
            llChange.setVisibility(View.VISIBLE);
            tvNextExam.setVisibility(View.GONE);
            tvNextStart.setVisibility(View.GONE);
            tvStopExam.setVisibility(View.GONE);
            tvPreExam.setVisibility(View.GONE);
            tvStartExam.setVisibility(View.VISIBLE);
            //下一题
            if (!TextUtils.isEmpty(examTopicXiaState)) {
                if (examTopicXiaState.equals("1")) {
                    tvNextStart.setVisibility(View.VISIBLE);
                } else {
                    tvNextExam.setVisibility(View.VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(examTopicShangState)) {
                tvPreExam.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * The returned string is ignored. The remembered id and state become current, and a paused
     * topic always opens its statistics here, whatever isShowCount holds.
     */
    @Override
    public void updateExamStateResult(String result) {
        state = preState;
        topicId = preTopicId;
        if (!preState.equals("3")) {
            requestExamInfo();
        } else {
            requestExamPercent();
        }
        // Result code 6 tells the opening screen that an exam state was changed.
        setResult(6);//修改状态后设置返回结果
    }

    @Override
    public void getAnswerResult(String result) {

    }

    /**
     * The code and message are handled by the base class's getNetErrorCode before the loading
     * indicator is dismissed.
     */
    @Override
    public void getNetResultCode(int code, String msg) {
        getNetErrorCode(code, msg);
        dismissLoading();
    }

    @Override
    public void getNetError(String str) {
        // Shows the failure message as a warning, then clears the loading indicator left by the
        // request.
        showWarning(str, 1);
        dismissLoading();
    }

}
