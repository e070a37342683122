/*
 * Binds exam topics for the side that takes the exam, showing each topic's title, its scoring
 * rule, the state label and, once the topic can be viewed, the score earned and the right answers.
 * Tapping the state label or the row opens EmployeeTestActivity for a result, passing the state,
 * the paper name, the topic id and the batch id. The paper name and batch id are shared by all
 * rows and can be changed through their setters, which affect taps made after the change.
 */
package com.mivara.app.part_oa.oa_test.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_test.activity.EmployeeTestActivity;
import com.mivara.app.part_oa.oa_test.entity.ExamTopic;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class QuestionAdapter extends BaseLvAdapter<ExamTopic> {
    /**
     * Both are read when a row is tapped, not when it is bound, so a setter call takes effect on
     * the next tap without rebinding.
     */
    private String curExamName, barchId;
    private Activity activity;

    public QuestionAdapter(Context context, List<ExamTopic> mList, String curExamName, String barchId) {
        super(context, mList, R.layout.adapter_test_question);
        // The context must be an Activity, or this cast throws. The activity is needed for
        // startActivityForResult.
        activity = (Activity) context;
        this.curExamName = curExamName;
        this.barchId = barchId;
    }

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
        private TextView tvTitle, tvState, tvRule, tvGetScore;
        private ListView ivAnswer;
        private View line, rlRoot, tvRightAnswer;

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
            tvRightAnswer = view.findViewById(R.id.tv_right_answer);
        }

        @Override
        public void setData(int position, final ExamTopic data) {
            line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            tvTitle.setText(data.getExamId() + "." + data.getExamTopicTest());
            // The rule line shows the points for a right answer, the deduction for a wrong one and
            // the deduction for a missed one.
            tvRule.setText("单项正确+" + data.getExamTopicAward() + "分错误-" + data.getExamTopicFalse() + "分，漏答-" + data.getExamTopicDeduct() + "分");
            if (data.getExamTopicType().equals("1")) {
                tvTitle.setText(data.getExamId() + "." + data.getExamTopicTest() + "(单选题)");
            } else {
                tvTitle.setText(data.getExamId() + "." + data.getExamTopicTest() + "(多选题)");
            }
            // Only codes 2, 3 and 4 change the row. Code 2 offers answering and code 4 offers
            // viewing, and both hide the options. Only code 3 shows the score and the right-answer
            // list. The score text is cleared first, so only code 3 leaves any score on screen.
            if (data.getStart() != null) {
                tvGetScore.setText("");
                switch (data.getStart()) {
                    case "2":
                        tvState.setText("答题");
                        ivAnswer.setVisibility(View.GONE);
                        break;
                    case "3":
                        // A null score is treated as 0 for colour only, and 0 or less shows red. A
                        // score of 5, for example, shows green.
                        int score = data.getScore() == null ? 0 : data.getScore();
                        tvGetScore.setTextColor(context.getResources().getColor(score > 0 ? R.color.green : R.color.red));
                        tvGetScore.setText("得" + data.getScore() + "分");
                        tvState.setText("查看");
                        ivAnswer.setVisibility(View.VISIBLE);
                        // The inner list is rebuilt on each bind, with the topic's award as the
                        // points shown beside every listed option.
                        ivAnswer.setAdapter(new RightAnswerAdapter(context, data.getExamTopicOptions(), data.getExamTopicAward()));
                        break;
                    case "4":
                        tvState.setText("查看");
                        ivAnswer.setVisibility(View.GONE);
                        break;
                }
            }
            // The listed options are the right answers: labelled whenever they show.
            tvRightAnswer.setVisibility(ivAnswer.getVisibility());
            // Both click targets build the same intent. Request code 6 lets the host activity spot
            // the result in onActivityResult. The state is read at tap time from the bound topic.
            tvState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, EmployeeTestActivity.class);
                    intent.putExtra("state", data.getStart());
                    intent.putExtra("examTestPaper", curExamName);
                    intent.putExtra("examTopicId", data.getExamTopicId());
                    intent.putExtra("barchId", barchId);
                    activity.startActivityForResult(intent, 6);
                }
            });
            rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, EmployeeTestActivity.class);
                    intent.putExtra("state", data.getStart());
                    intent.putExtra("examTestPaper", curExamName);
                    intent.putExtra("examTopicId", data.getExamTopicId());
                    intent.putExtra("barchId", barchId);
                    activity.startActivityForResult(intent, 6);
                }
            });
        }
    }
}
