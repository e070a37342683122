/*
 * Fills a list with one employee's result for each exam question: the title with its type, the
 * score earned, the scoring rule, the answer state and a nested list of options. Tapping a row
 * opens a detail screen for that question. The tap passes the employee id given at construction,
 * plus the exam name and batch id current at tap time. The holder finds its views once in bindView
 * and fills them in setData for each position.
 */
package com.mivara.app.part_oa.oa_test.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_test.activity.EmployeeTestDetailActivity;
import com.mivara.app.part_oa.oa_test.entity.ExamTopic;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class ExamResultAdapter extends BaseLvAdapter<ExamTopic> {

    private String empId;
    private String curExamName;
    private String barchId;

    public ExamResultAdapter(Context context, List<ExamTopic> mList, String empId, String curExamName, String barchId) {
        super(context, mList, R.layout.adapter_test_question_result);
        this.empId = empId;
        this.curExamName = curExamName;
        this.barchId = barchId;
    }

    /**
     * Takes effect for later taps on rows already shown as well, because the click listener reads
     * this field when it runs.
     */
    public void setCurExamName(String curExamName) {
        this.curExamName = curExamName;
    }

    public void setBarchId(String barchId) {
        this.barchId = barchId;
    }

    @Override
    public BaseViewHolder<ExamTopic> getHolder(View view) {
        return new QuestionHolder(view);
    }

    private class QuestionHolder extends BaseViewHolder<ExamTopic> {

        private TextView tvTitle;
        private ListView ivAnswer;
        private TextView tvState;
        private View line;
        private TextView tvRule;
        private View rlRoot;
        private TextView tvGetScore;

        private QuestionHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_question);
            tvState = (TextView) view.findViewById(R.id.tv_state);
            ivAnswer = (ListView) view.findViewById(R.id.lv_answer);
            line = view.findViewById(com.heiko.scan.R.id.line);
            tvRule = (TextView) view.findViewById(R.id.tv_rule);
            rlRoot = view.findViewById(R.id.rl_root);
            tvGetScore = (TextView) view.findViewById(R.id.tv_get_score);
        }

        @Override
        public void setData(int position, final ExamTopic data) {
            // Type "1" is shown as single choice and any other value as multiple choice. A null
            // type would throw here.
            if (data.getExamTopicType().equals("1")) {
                tvTitle.setText(data.getExamId() + "." + data.getExamTopicTest() + "(单选题)");
            } else {
                tvTitle.setText(data.getExamId() + "." + data.getExamTopicTest() + "(多选题)");
            }

            // The divider is hidden only for the first row.
            line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            tvGetScore.setText("得" + data.getScore() + "分");
            // Only a score above zero is green; zero or negative scores are red.
            tvGetScore.setTextColor(context.getResources().getColor(data.getScore() > 0 ? R.color.green : R.color.red));

            // Example: award 2, false 1 and deduct 1 give "单项正确+2分错误-1分，漏答-1分".
            tvRule.setText("单项正确+" + data.getExamTopicAward() + "分错误-" + data.getExamTopicFalse() + "分，漏答-" + data.getExamTopicDeduct() + "分");
            if (data.getState() != null) {
                // Codes 1 to 4 mean correct, wrong, partly correct and missed. A null or any other
                // code leaves the state text unchanged.
                switch (data.getState()) {
                    case "1":// 正确
                        tvState.setText("正确");
                        tvState.setTextColor(context.getResources().getColor(R.color.green));
                        break;
                    case "2":// 错误
                        tvState.setText("错误");
                        tvState.setTextColor(context.getResources().getColor(R.color.red));
                        break;
                    case "3":// 部分正确
                        tvState.setText("部分正确");
                        // A partly correct answer is green only when it still earned more than
                        // zero points.
                        if (data.getScore() > 0) {
                            tvState.setTextColor(context.getResources().getColor(R.color.green));
                        } else {
                            tvState.setTextColor(context.getResources().getColor(R.color.red));
                        }
                        break;
                    case "4":// 漏答
                        tvState.setText("漏答扣" + data.getExamTopicDeduct() + "分");
                        tvState.setTextColor(context.getResources().getColor(R.color.red));
                        break;
                }
            }

            // A new option adapter is created on every bind. It gets the same award, false and
            // deduct values shown in the rule text.
            ivAnswer.setAdapter(new PersonExamInfoAdapter(context, data.getExamTopicOptions(), data.getExamTopicAward(), data.getExamTopicFalse(), data.getExamTopicDeduct()));

            rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,EmployeeTestDetailActivity.class);
                    // The "state" extra carries the topic's start value.
                    intent.putExtra("state",data.getStart());
                    intent.putExtra("examTopicId",data.getExamTopicId());
                    intent.putExtra("examTestPaper",curExamName);
                    intent.putExtra("empId",empId);
                    intent.putExtra("barchId",barchId);
                    context.startActivity(intent);
                }
            });
        }

    }

}
