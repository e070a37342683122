/*
 * Binds exam topics into a list for the side that runs the exam, where each row shows the topic
 * title, its options with answer counts, a head-count summary and a state-dependent action label.
 * BaseLvAdapter calls getHolder for each row view; QuestionHolder then finds its views in bindView
 * and fills them in setData. The topic's start code drives both the label and score text and what
 * a tap on that label reports. Taps are passed to one OnExamClickListener, set through
 * setOnExamClickListener and shared by every row.
 */
package com.mivara.app.part_oa.oa_test.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_test.entity.ExamTopic;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class MasterQuestionAdapter extends BaseLvAdapter<ExamTopic> {
    private String curExamName;

    public MasterQuestionAdapter(Context context, List<ExamTopic> mList, String curExamName) {
        super(context, mList, R.layout.adapter_test_question);
        this.curExamName = curExamName;
    }

    public void setCurExamName(String curExamName) {
        this.curExamName = curExamName;
    }

    @Override
    public BaseViewHolder<ExamTopic> getHolder(View view) {
        return new QuestionHolder(view);
    }
    /**
     * Rounds to one decimal place by scaling by ten, rounding to a long and dividing by 10.0F. For
     * example, 66.666 becomes 666.66, rounds to 667 and comes back as 66.7.
     */
    private float formatDouble(double d) {
        return Math.round(d * 10.0) / 10.0F;
    }
    private class QuestionHolder extends BaseViewHolder<ExamTopic> {
        private TextView tvTitle,tvState,tvGetScore,tvRule;
        private ListView ivAnswer;
        private View line,rlRoot,tvRightAnswer;
        private QuestionHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_question);
            tvState = (TextView) view.findViewById(R.id.tv_state);
            ivAnswer = (ListView) view.findViewById(R.id.lv_answer);
            line = view.findViewById(com.heiko.scan.R.id.line);
            rlRoot = view.findViewById(R.id.rl_root);
            tvGetScore = (TextView) view.findViewById(R.id.tv_get_score);
            tvRule = (TextView) view.findViewById(R.id.tv_rule);
            tvRightAnswer = view.findViewById(R.id.tv_right_answer);
        }

        @Override
        public void setData(final int position, final ExamTopic data) {
            // The divider is hidden above the first row only, so the list does not start with a
            // line.
            line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            // This plain title is always replaced just below. Type "1" gets the single-choice
            // suffix and any other value gets the multiple-choice one. getExamTopicType must not
            // be null, because equals is called on it.
            tvTitle.setText(data.getExamId() + "." + data.getExamTopicTest());
            if (data.getExamTopicType().equals("1")){
                tvTitle.setText(data.getExamId() + "." + data.getExamTopicTest() + "(单选题)");
            }else {
                tvTitle.setText(data.getExamId() + "." + data.getExamTopicTest() + "(多选题)");
            }
            // Each bind builds a new inner adapter from the topic's options, its answered count
            // and its right count, so the nested list always reflects the current topic.
            ivAnswer.setAdapter(new MasterCheckAnswerAdapter(context,data.getExamTopicOptions(),data.getNumber(),data.getExamTopicTrue()));
            // The summary reads total people, then people who answered, then people who were
            // right, all taken straight from the topic.
            tvRule.setText("共" + data.getHeadcount()+"人，答题" + data.getNumber()+"人，正确" + data.getExamTopicTrue()+"人");
            if (data.getStart()!=null) {
                // Codes 1 and 2 label the state as start and stop, and 4 also labels it stop. Each
                // of these shows a placeholder score in black. Only code 3 shows a correctness
                // rate, in green.
                switch (data.getStart()) {
                    case "1"://开始
                        tvState.setText("开始");
                        tvGetScore.setText("暂无");
                        tvGetScore.setTextColor(context.getResources().getColor(R.color.black));
                        break;
                    case "2"://截止
                        tvState.setText("截止");
                        tvGetScore.setText("暂无");
                        tvGetScore.setTextColor(context.getResources().getColor(R.color.black));
                        break;
                    case "3"://查看
                        tvState.setText("查看");
                        // The rate is right count over answered count times 100, then rounded to
                        // one decimal. For example, 3 right of 4 answered gives 75.0.
                        float f = formatDouble((float)data.getExamTopicTrue()/data.getNumber()*100);//保留一位小数
                        tvGetScore.setText("正确率"+f+"%");
                        tvGetScore.setTextColor(context.getResources().getColor(R.color.green));
                        break;
                    case "4"://截止
                        tvGetScore.setText("暂无");
                        tvGetScore.setTextColor(context.getResources().getColor(R.color.black));
                        tvState.setText("截止");
                        break;
                }
            }
            // A viewed (closed) topic lists only its right answers: labelled so.
            tvRightAnswer.setVisibility("3".equals(data.getStart()) ? View.VISIBLE : View.GONE);
            // A tap re-reads the start code and dispatches on it: 1 goes to onStartExam and 3 goes
            // to onCheck, while 2 and 4 both go to onStopExam. A null code, or no listener, does
            // nothing.
            tvState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getStart() == null) {
                        return;
                    }
                    switch (data.getStart()) {
                        case "1"://开始
                            if (listener != null) {
                                listener.onStartExam(position);
                            }
                            break;
                        case "2"://截止
                            if (listener != null) {
                                listener.onStopExam(position);
                            }
                            break;
                        case "3"://查看
                            if (listener != null) {
                                listener.onCheck(position);
                            }
                            break;
                        case "4"://截止
                            if (listener != null) {
                                listener.onStopExam(position);
                            }
                            break;
                    }
                }
            });
            // Tapping anywhere else on the row reports onItemClick with the bound position,
            // whatever the start code.
            rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }

    /**
     * Read only when a tap happens, not when binding, so it can be set before or after rows are
     * drawn. Every callback checks it for null first.
     */
    private OnExamClickListener listener;

    /**
     * Each callback receives the position the row was bound at, which the caller uses to look up
     * the topic in its own list.
     */
    public interface OnExamClickListener {

        /**
         * listView item 被点击
         *
         * @param position 点击位置
         */
        void onItemClick(int position);

        /**
         * 开始
         *
         * @param position 点击位置
         */
        void onStartExam(int position);

        /**
         * 截止
         *
         * @param position 点击位置
         */
        void onStopExam(int position);
        /**
         * 查看
         *
         * @param position 点击位置
         */
        void onCheck(int position);
    }

    public void setOnExamClickListener(OnExamClickListener listener) {
        this.listener = listener;
    }
}
