/*
 * Shows one exam question at a time, lets the user answer it, and then shows the result. initView
 * reads the paper, state, batch and question id from the launching intent and asks the presenter
 * for that question. The presenter answers through getTestInfo, which stores the token, ids,
 * option list and the neighbouring questions' ids and states. getTestInfo then picks the
 * single-choice or multi-choice adapter, shows the score for an answered question, and decides
 * which buttons appear. The submit buttons call commitAnswer; getAnswerResult then reloads the
 * current question with state "4". The previous and next buttons swap topicId for a neighbour's id
 * and reload. The click handlers read fields that getTestInfo writes, so they depend on at least
 * one question having loaded.
 */
package com.mivara.app.part_oa.oa_test.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_test.adapter.MoreAnswerAdapter;
import com.mivara.app.part_oa.oa_test.adapter.SingleAnswerAdapter;
import com.mivara.app.part_oa.oa_test.entity.ExamTopic;
import com.mivara.app.part_oa.oa_test.entity.ExamTopicOption;
import com.mivara.app.part_oa.oa_test.net.iview.IAnswerView;
import com.mivara.app.part_oa.oa_test.net.persent.AnswerPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 答题测试页面
 */

public class EmployeeTestActivity extends MBaseActivity<IAnswerView, AnswerPersent> implements IAnswerView {

    @BindView(R.id.question)
    TextView tvQuestion;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.question_rule)
    TextView tvRule;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.score_linear)
    LinearLayout score_linear;//成绩布局
    @BindView(R.id.confirmBtn)
    TextView confirmBtn;
    @BindView(R.id.problem_above)
    TextView problem_above;//上一题
    @BindView(R.id.problem_next)
    TextView problem_next;//下一题
    @BindView(R.id.ll_change)
    View llChange;//切换题目按钮布局
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.next_commit)
    TextView nextCommit;//下一题 并提交
    @BindView(R.id.tv_answer_result)
    TextView tvAnswerResult;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv1)
    TextView tvInfo;

    /**
     * topicId is the id sent when requesting a question, while examTopicId is the id the server
     * returns and the one commitAnswer submits. state starts as the intent's value and is replaced
     * by each response's start value.
     */
    private String examTopicId, token, xyAnswer, state, topicId, barchId, examId, examTestPaper, examTopicShangState, examTopicXiaState;
    /**
     * True when the loaded question's type is "1"; it selects both the adapter and the branch
     * taken in commitAnswer.
     */
    private boolean singSelect;
    /**
     * Replaced by the response's option list in getTestInfo; both adapters are built on the
     * replaced list, so selections are written into these entries.
     */
    private ArrayList<ExamTopicOption> questionList = new ArrayList();// 存储题目与选项的实体信息
    private SingleAnswerAdapter singleAdapter;
    private MoreAnswerAdapter moreAdapter;
    /**
     * False when the loaded state is "3" or "4", which means the question can only be viewed.
     */
    private boolean editRcl;//当前是否可以编辑
    /**
     * Null until the first response arrives, so the previous and next handlers and the
     * multi-choice limit check can only run after a load.
     */
    private ExamTopic test;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questionanswer;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        Intent intent = getIntent();
        examTestPaper = intent.getStringExtra("examTestPaper");
        state = intent.getStringExtra("state");
        barchId = intent.getStringExtra("barchId");
        topicId = intent.getStringExtra("examTopicId");
        // The first request uses the state passed in the intent; later requests pass a neighbour's
        // state or "4".
        requestExamInfo(state);
    }

    private void requestExamInfo(String state) {
        HashMap<String, String> map = new HashMap<>();
        // The server reads the state under the key "start".
        map.put("start", state);// 状态
        map.put("examTopicId", topicId);// 题id
        map.put("barchId", barchId);// 批次id
        map.put("examTestPaper", examTestPaper);//所属考卷
        persenter.requestTestInfo(map);
        // Loading stays visible until getTestInfo or one of the error callbacks dismisses it.
        showLoading();
    }

    @Override
    protected void initListener() {
        // Only the layout manager is set here; getTestInfo attaches a new adapter for each
        // question it loads.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected AnswerPersent oncreatPersenter() {
        return new AnswerPersent();
    }

    @OnClick({R.id.confirmBtn, R.id.problem_above, R.id.problem_next, R.id.msgActionBarBoxBack, R.id.next_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirmBtn:
                commitAnswer();
                break;
            case R.id.problem_above:
                // Each neighbour is requested with the state the server reported for it, not with
                // the current question's state.
                topicId = test.getExamTopicIdShang();
                requestExamInfo(examTopicShangState);
                break;
            case R.id.problem_next:
                topicId = test.getExamTopicIdXia();
                requestExamInfo(examTopicXiaState);
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.next_commit:
                commitAnswer();
                break;
        }
    }

    /**
     * 提交答案
     */
    private void commitAnswer() {
        HashMap map = new HashMap();
        if (singSelect) {
            // sleItem of -1 means no option is chosen; a null adapter means no single-choice
            // question has been loaded.
            if (singleAdapter == null || singleAdapter.sleItem == -1) {
                showWarning("请选择您的答案", 1);
                return;
            }
            map.put("examTopicId", examTopicId);// 题id
            // The answer is sent 1-based: sleItem 0 becomes "1", and sleItem 2 becomes "3".
            map.put("xyAnswer", (singleAdapter.sleItem + 1) + "");// 选项
            map.put("examId", examId);
            map.put("token", token);
            map.put("examTopicType", "1");//题目类型
            map.put("barchId", barchId);
            map.put("examTestPaper", examTestPaper);
            persenter.commitAnswer(map);
            showLoading();
            showLoading();
        } else {
            // With no multi-choice adapter, nothing is sent and no warning is shown.
            if (moreAdapter != null) {
                ArrayList<ExamTopicOption> itemArrangers = moreAdapter.itemArrangers;
                // Builds a comma-joined, 1-based list of the chosen options. For example, if
                // options 0 and 2 are chosen, the buffer becomes ",1,3", and removing the leading
                // comma gives "1,3".
                StringBuffer stringBuffer = new StringBuffer();
                for (int j = 0; j < itemArrangers.size(); j++) {
                    // Deselected options hold null (see the item click handler), so any non-null
                    // value counts as chosen.
                    if (itemArrangers.get(j).getElect() != null) {
                        stringBuffer.append(",");
                        stringBuffer.append((j + 1));
                    }
                }

                // An empty buffer means no option was chosen, so the code warns and sends nothing.
                if (stringBuffer.toString().length() > 0) {
                    stringBuffer.deleteCharAt(0);
                    map.put("examTopicId", examTopicId);// 题id
                    map.put("xyAnswer", stringBuffer.toString());// 选项
                    map.put("examId", examId);
                    map.put("examTopicType", "2");//题目类型
                    map.put("token", token);
                    map.put("barchId", barchId);
                    map.put("examTestPaper", examTestPaper);
                    persenter.commitAnswer(map);
                    showLoading();
                } else {
                    showWarning("请选择您的答案", 1);
                }
            }
        }
    }

    /**
     * 更新数据Adapter
     */
    private void updateSingleAdapter() {
        // The third argument is true only for an answered question (state "3").
        singleAdapter = new SingleAnswerAdapter(questionList, editRcl, state.equals("3"));
        singleAdapter.bindToRecyclerView(recyclerView);
    }

    /**
     * 更新数据Adapter
     */
    private void updateMoreAdapter() {
        moreAdapter = new MoreAnswerAdapter(this, questionList, editRcl, state.equals("3"));
        recyclerView.setAdapter(moreAdapter);
        moreAdapter.setOnItemClickListener(new MoreAnswerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Clicking a chosen option clears it. Clicking an unchosen option adds it, unless
                // the limit has been reached.
                if (!TextUtils.isEmpty(questionList.get(position).getElect())) {
                    questionList.get(position).setElect(null);
                } else {
                    // Counts the chosen options before adding one. With getMost of 2 and two
                    // options already chosen, the count is 2, so a warning is shown and the third
                    // option is refused. A null getMost means there is no limit.
                    int count = 0;
                    for (ExamTopicOption topicOption : questionList) {
                        if (!TextUtils.isEmpty(topicOption.getElect())) {
                            count++;
                        }
                    }
                    if (test.getMost() != null && count >= test.getMost()) {
                        showWarning("最多选择" + test.getMost() + "项", 1);
                        return;
                    }
                    questionList.get(position).setElect("1");
                    questionList.get(position).setChecked(true);
                }
                // Every row is redrawn because the click changes only the underlying list entries.
                moreAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void getTestInfo(ExamTopic test) {
        dismissLoading();
        this.test = test;
        // Saved so commitAnswer can send it with the answer.
        token = test.getToken();
        tvRule.setText("奖分规则：单项正确奖" + test.getExamTopicAward() + "分，单项错误扣" + test.getExamTopicFalse()+ "分，漏答扣"
                + test.getExamTopicDeduct() + "分；请您独立解答，不要相互讨论。");
        examId = test.getExamId();
        // Pads single-digit ids for the title: "7" becomes "07题", and "12" stays "12题". A
        // non-numeric id throws NumberFormatException.
        if(Integer.parseInt(examId)<10){
            tvTitle.setText("0"+examId+"题");
        }else{
            tvTitle.setText(examId+"题");
        }
        examTopicId = test.getExamTopicId();
        state = test.getStart();
        // Editability follows the state the server returns, not the state that was requested.
        editRcl = !state.equals("3") && !state.equals("4");
        // Replaced below once the question type is known, when the single-choice or multi-choice
        // suffix is added.
        tvQuestion.setText(test.getExamId() + "." + test.getExamTopicTest());
        questionList = test.getExamTopicOptions();
        xyAnswer = test.getXyAnswer();
        if (!TextUtils.isEmpty(xyAnswer)) {
            // Marks saved answers as chosen. For example, "1,3" marks the entries at indices 0 and
            // 2. A number outside the list throws.
            String[] split = xyAnswer.split("\\,");
            for (String item : split) {
                int index = Integer.valueOf(item) - 1;
                questionList.get(index).setElect("1");
            }
        }
        // Any type other than "1" is treated as multi-choice.
        singSelect = test.getExamTopicType().equals("1");
        //更新列表
        if (singSelect) {
            updateSingleAdapter();
            tvQuestion.setText(test.getExamId() + "." + test.getExamTopicTest() + "(单选题)");
        } else {
            updateMoreAdapter();
            tvQuestion.setText(test.getExamId() + "." + test.getExamTopicTest() + "(多选题)");
        }
        String examTopicIdShang = test.getExamTopicIdShang();
        String examTopicIdXia = test.getExamTopicIdXia();
        examTopicXiaState = test.getXiaStart();
        examTopicShangState = test.getShangStart();
        // The result text and score colour depend on test.getState(). For a partly correct answer
        // the colour follows the score: a score of 1 is green, and a score of 0 is red. Any other
        // state value leaves the previous result text and colour.
        if (state.equals("3")) {//已答题状态
            score_linear.setVisibility(View.VISIBLE);
            switch (test.getState()) {
                case "1"://正确
                    tvAnswerResult.setText("答题正确");
                    tvScore.setTextColor(getResources().getColor(R.color.green));
                    break;
                case "2"://错误
                    tvAnswerResult.setText("答题错误");
                    tvScore.setTextColor(getResources().getColor(R.color.red));
                    break;
                case "3"://部分正确
                    tvAnswerResult.setText("部分正确");
                    if (test.getScore().intValue() > 0) {
                        tvScore.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        tvScore.setTextColor(getResources().getColor(R.color.red));
                    }
                    break;
                case "4"://漏答
                    tvAnswerResult.setText("本题漏答");
                    tvScore.setTextColor(getResources().getColor(R.color.red));
                    break;

            }
            tvScore.setText(test.getScore() + "分");
        } else {
            score_linear.setVisibility(View.GONE);
        }

        // For an editable question, the previous question's id and state decide the layout. If a
        // previous question exists and its state is not "1", the navigation row is shown with the
        // submit-and-next button and without the plain next button. Otherwise only the confirm
        // button is shown.
        if (editRcl) {//可答题
            if (!TextUtils.isEmpty(examTopicIdShang) && (TextUtils.isEmpty(examTopicShangState) || !examTopicShangState.equals("1"))) {//判断是否有题目可切换
                confirmBtn.setVisibility(View.GONE);
                llChange.setVisibility(View.VISIBLE);
                nextCommit.setVisibility(View.VISIBLE);
                problem_next.setVisibility(View.GONE);
            } else {
                confirmBtn.setVisibility(View.VISIBLE);
                llChange.setVisibility(View.GONE);
            }
        } else {//不可答题
            llChange.setVisibility(View.VISIBLE);//查看上下题目的操作布局
            confirmBtn.setVisibility(View.GONE);
            nextCommit.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(examTopicIdShang) && (TextUtils.isEmpty(examTopicShangState) || !examTopicShangState.equals("1"))) {//判断是否有题目可切换
                problem_above.setVisibility(View.VISIBLE);
            } else {
                problem_above.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(examTopicIdXia) && (TextUtils.isEmpty(examTopicXiaState) || !examTopicXiaState.equals("1"))) {//判断是否有题目可切换
                problem_next.setVisibility(View.VISIBLE);
            } else {
                problem_next.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getAnswerResult(String result) {
        // Reloads the same topicId with state "4", so the response shows the question as answered;
        // the loading started in commitAnswer is dismissed in getTestInfo.
        requestExamInfo("4");//重新获取当前答案
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        // The base class handles the code and message, and then the spinner is hidden.
        getNetErrorCode(resultCode, msg);
        dismissLoading();
    }

    @Override
    public void getNetError(String error) {
        showWarning(error, 1);
        dismissLoading();
    }
}
