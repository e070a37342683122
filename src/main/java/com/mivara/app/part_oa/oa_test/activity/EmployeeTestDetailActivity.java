/*
 * Shows one exam question at a time and lets the user answer it or move between questions.
 * initView reads the question and session ids from the launching Intent and asks the presenter for
 * the question. The presenter replies through getTestInfo, getAnswerResult or the two error
 * callbacks of IAnswerView. getTestInfo stores the returned ExamTopic, marks options already
 * chosen, builds a single- or multi-choice adapter and decides which of the confirm, previous,
 * next and submit-and-next controls are visible. Previous and next replace topicId and request
 * again; a successful submit reloads the same topic with state "4", which shows it read-only.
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

public class EmployeeTestDetailActivity extends MBaseActivity<IAnswerView, AnswerPersent> implements IAnswerView {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_questionanswer;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);//设置沉浸式
        Intent intent = getIntent();
        // The incoming state is sent as the "start" value of the first request, and getTestInfo
        // later replaces it with the server's value.
        state=intent.getStringExtra("state");
        topicId = intent.getStringExtra("examTopicId");
        empId = intent.getStringExtra("empId");
        barchId = intent.getStringExtra("barchId");
        examTestPaper = intent.getStringExtra("examTestPaper");
        requestExamInfo(state);//首次刷新页面topicId--参数是由上一页面过来的
    }

    @Override
    protected void initData() {
    }

    private MoreAnswerAdapter moreAdapter;
    private SingleAnswerAdapter singleAdapter;

    /**
     * Sets only the layout manager here; adapters are created per question in updateSingleAdapter
     * or updateMoreAdapter once data arrives.
     */
    @Override
    protected void initListener() {
        //问题列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected AnswerPersent oncreatPersenter() {
        return new AnswerPersent();
    }

    private String empId, topicId, barchId, examTestPaper;
    private String state;

    /**
     * Builds the request from the current topicId plus the session ids captured in initView; the
     * argument goes under the key "start". Loading is shown after the request is sent and is
     * dismissed in whichever callback answers.
     */
    private void requestExamInfo(String state) {
        HashMap<String, String> map = new HashMap<>();
        map.put("start", state);
        map.put("examTopicId", topicId);
        map.put("empid", empId);
        map.put("barchId", barchId);
        map.put("examTestPaper", examTestPaper);
        persenter.requstTestDetail(map);
        showLoading();
    }

    @BindView(R.id.question)
    TextView tvQuestion;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.question_rule)
    TextView tvRule;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.score_linear)
    LinearLayout score_linear;
    private ArrayList<ExamTopicOption> questionList = new ArrayList<>();

    @BindView(R.id.confirmBtn)
    TextView confirmBtn;//提交按钮
    @BindView(R.id.problem_above)
    TextView problem_above;
    @BindView(R.id.problem_next)
    TextView problem_next;
    @BindView(R.id.ll_change)
    View llChange;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.next_commit)
    TextView nextCommit;
    @BindView(R.id.tv_answer_result)
    TextView tvAnswerResult;//答案结果
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Called with each loaded question; every shared field is overwritten here, so later clicks
     * and submits act on the last question loaded.
     */
    @Override
    public void getTestInfo(ExamTopic t) {
        dismissLoading();
        test = t;
        token = test.getToken();
        tvRule.setText("奖分规则：单项正确奖" + test.getExamTopicAward() + "分，单项错误扣" + test.getExamTopicFalse() + "分，漏答扣" + test.getExamTopicDeduct() + "分；请您独立解答，不要相互讨论。");

        String detailId = test.getExamId();
        examId = detailId;
        examTopicId = test.getExamTopicId();
        state = t.getStart();//获取当前答题状态
        // States "3" and "4" make the options read-only; any other state allows answering.
        editRcl = !(state.equals("3") || state.equals("4"));

        questionList = test.getExamTopicOptions();
        //已选项
        xyAnswer = test.getXyAnswer();
        // xyAnswer holds comma-separated 1-based option numbers, the same format commitAnswer
        // sends; e.g. "1,3" sets elect "1" on the options at index 0 and 2.
        if (!TextUtils.isEmpty(xyAnswer)) {
            String[] math = xyAnswer.split("\\,");
            for (String m : math) {
                int i = Integer.valueOf(m);
                questionList.get(i - 1).setElect("1");
            }
        }
        tvTitle.setText(detailId + "题");
        // Pads the title to two digits: an exam id of "7" shows "07题", while "12" shows "12题".
        if (Integer.parseInt(detailId) < 10) {
            tvTitle.setText("0" + detailId + "题");
        } else {
            tvTitle.setText(detailId + "题");
        }
        // Type "1" means single choice; any other value is handled as multiple choice limited by
        // getMost.
        singSelect = test.getExamTopicType().equals("1");
        if (singSelect) {
            updateSingleAdapter();
            tvQuestion.setText(test.getExamId() + "." + test.getExamTopicTest() + "(单选题)");
        } else {
            updateMoreAdapter();
            tvQuestion.setText(test.getExamId() + "." + test.getExamTopicTest() + "(多选题，" + "最多选择" + test.getMost() + "项)");
        }
        String examTopicIdShang = test.getExamTopicIdShang();
        String examTopicIdXia = test.getExamTopicIdXia();
        examTopicXiaState=test.getExamTopicXiaState();
        examTopicShangState=test.getExamTopicShangState();

        // The score panel appears only in state "3". Result codes: 1 correct (green), 2 wrong
        // (red), 3 partly correct, 4 unanswered (red); any other code leaves the result text as it
        // was.
        if (state.equals("3")) { //状态
            score_linear.setVisibility(View.VISIBLE);
            switch (test.getState()) {
                case "1":
                    tvAnswerResult.setText("答题正确");
                    tvScore.setTextColor(getResources().getColor(R.color.green));
                    break;
                case "2":
                    tvAnswerResult.setText("答题错误");
                    tvScore.setTextColor(getResources().getColor(R.color.red));
                    break;
                case "3":
                    tvAnswerResult.setText("部分正确");
                    // A partly correct answer is green only when its score is positive; a score of
                    // 0 or below is red.
                    if (test.getScore() > 0) {
                        tvScore.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        tvScore.setTextColor(getResources().getColor(R.color.red));
                    }
                    break;
                case "4":
                    tvAnswerResult.setText("本题漏答");
                    tvScore.setTextColor(getResources().getColor(R.color.red));
                    break;
            }
            tvScore.setText(test.getScore() + "分");
        } else {
            score_linear.setVisibility(View.GONE);
        }
        // While answerable, the single confirm button is used when there is no previous topic or
        // the previous topic's state is "1". Otherwise the change row shows submit-and-next with
        // the next button hidden.
        if (editRcl) {//没有完成的标记才会显示提交按钮
            if (TextUtils.isEmpty(examTopicIdShang) || (!TextUtils.isEmpty(examTopicShangState) && examTopicShangState.equals("1"))) {
                confirmBtn.setVisibility(View.VISIBLE);
                llChange.setVisibility(View.GONE);
            } else {
                problem_next.setVisibility(View.GONE);
                llChange.setVisibility(View.VISIBLE);
                nextCommit.setVisibility(View.VISIBLE);
                confirmBtn.setVisibility(View.GONE);
            }

        } else {
            // When read-only, nothing can be submitted. Previous or next is shown only when that
            // neighbour's id exists and its state is not "1".
            llChange.setVisibility(View.VISIBLE);
            confirmBtn.setVisibility(View.GONE);
            nextCommit.setVisibility(View.GONE);
            if (TextUtils.isEmpty(examTopicIdShang) || (!TextUtils.isEmpty(examTopicShangState) && examTopicShangState.equals("1"))) {
                problem_above.setVisibility(View.GONE);
            } else {
                problem_above.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(examTopicIdXia) || (!TextUtils.isEmpty(examTopicXiaState) && examTopicXiaState.equals("1"))) {
                problem_next.setVisibility(View.GONE);
            } else {
                problem_next.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Result code 6 tells the calling screen an answer was submitted. The reload keeps the same
     * topicId but passes state "4", so the question comes back read-only with its navigation
     * controls.
     */
    @Override
    public void getAnswerResult(String s) {//提交答案返回
        dismissLoading();
        setResult(6);
        //提交问题成功，调转页面检查结果
        state = "4";
        requestExamInfo(state);
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        getNetErrorCode(code, msg);
        dismissLoading();
    }

    @Override
    public void getNetError(String msg) {
        showWarning(msg, 1);
        dismissLoading();
    }

    /**
     * Previous and next pass the neighbour's own state as "start". Submit-and-next does not
     * navigate by itself; it submits like the confirm button, and the reload afterwards switches
     * the controls.
     */
    @OnClick({R.id.msgActionBarBoxBack, R.id.problem_above, R.id.problem_next, R.id.confirmBtn, R.id.next_commit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.problem_above:
                topicId = test.getExamTopicIdShang();
                requestExamInfo(examTopicShangState);//切换问题请求
                break;
            case R.id.problem_next:
                topicId = test.getExamTopicIdXia();
                requestExamInfo(examTopicXiaState);//切换问题请求
                break;
            case R.id.next_commit://下一题提交
            case R.id.confirmBtn:
                commitAnswer();
                break;
        }
    }

    private String xyAnswer;
    private boolean singSelect;
    private ExamTopic test;
    private String examTopicId;
    private String examId;
    private String token;
    private boolean editRcl;
    /**
     * States of the next and previous topics from the last response; they decide navigation
     * visibility and are sent as "start" when moving to that topic.
     */
    private String examTopicXiaState;
    private String examTopicShangState;
    //-----------提交答案-----------
    private void commitAnswer() {
        // Uses examTopicId, examId and token from the last response rather than topicId from the
        // Intent or navigation.
        HashMap<String, String> map = new HashMap<>();
        if (singSelect) { //单选提交时，当前选中的答案--
            if (singleAdapter == null) {
                showWarning("请选择您的答案", 1);
                return;
            }
            // sleItem is the 0-based selected position, with -1 meaning none. It is sent 1-based,
            // so position 2 is sent as "3".
            if (singleAdapter.sleItem == -1) {
                showWarning("请选择您的答案", 1);
                return;
            }

            map.put("examTopicId", examTopicId);
            map.put("xyAnswer", "" + (singleAdapter.sleItem + 1));
            map.put("examId", examId);
            map.put("token", token);
            map.put("examTopicType", "1");
            map.put("examTestPaper", examTestPaper);
            persenter.commitAnswer(map);
            showLoading();
            showLoading();
        } else {//多选提交时
            // Collects every option whose elect is non-null, each preceded by a comma. Selecting
            // indices 0 and 2 gives ",1,3", and removing the first character leaves "1,3". With no
            // selection a warning is shown instead.
            if (moreAdapter != null) {
                ArrayList<ExamTopicOption> itemArrangers = moreAdapter.itemArrangers;
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < itemArrangers.size(); i++) {
                    if (itemArrangers.get(i).getElect() != null) {
                        //选中了选项，记录数字
                        stringBuffer.append(",");
                        stringBuffer.append(i + 1);
                    }
                }
                if (stringBuffer.toString().length() > 0) {
                    stringBuffer.deleteCharAt(0);
                    map.put("examTopicId", examTopicId);
                    map.put("xyAnswer", stringBuffer.toString());
                    map.put("examId", examId);
                    map.put("token", token);
                    map.put("examTopicType", "2");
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
     * Passes whether options are editable and whether state is "3" so the adapter can show the
     * result view.
     */
    private void updateSingleAdapter() {
        singleAdapter = new SingleAnswerAdapter(questionList, editRcl, state.equals("3"));
        singleAdapter.bindToRecyclerView(recyclerView);
    }

    /**
     * Builds the multi-choice adapter over questionList and handles option taps here, with the
     * limit checked against the whole list.
     */
    private void updateMoreAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        moreAdapter = new MoreAnswerAdapter(this, questionList, editRcl, state.equals("3"));
        recyclerView.setAdapter(moreAdapter);
        moreAdapter.setOnItemClickListener(new MoreAnswerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                // Tapping a selected option clears it. Tapping an unselected one first counts
                // current selections; with most = 2 and two already chosen, a warning is shown and
                // nothing changes. A null or negative most means no limit.
                if (!TextUtils.isEmpty(questionList.get(pos).getElect())) {
                    questionList.get(pos).setElect(null);
                } else {
                    int count = 0;
                    for (ExamTopicOption item : questionList) {
                        if (!TextUtils.isEmpty(item.getElect())) {
                            count++;
                        }
                    }
                    Integer most = test.getMost();
                    if (most != null && most >= 0 && count >= most) {
                        showWarning("最多选择" + most + "项", 1);
                        return;
                    }
                    questionList.get(pos).setElect("1");
                    questionList.get(pos).setChecked(true);
                }
                // Redraws the whole list so the changed selection state appears.
                moreAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

}
