/*
 * Shows answer options in a RecyclerView, each prefixed with a letter, with a selected state, an
 * optional right-answer mark and optional tap handling. The enable and isShow flags, set in the
 * constructor or in setNewData, decide for every row whether it can be tapped and whether right
 * answers are marked. Taps are reported by position through one OnItemClickListener.
 */
package com.mivara.app.part_oa.oa_test.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.part_oa.oa_test.entity.ExamTopicOption;
import com.ralledor.app.R;

import java.util.ArrayList;

public class MoreAnswerAdapter extends RecyclerView.Adapter<MoreAnswerAdapter.MyViewHolder> {

    /**
     * Replaced wholesale by setNewData and read by position in onBindViewHolder and getItemCount.
     */
    public ArrayList<ExamTopicOption> itemArrangers;
    private Context context;
    /**
     * enable makes rows tappable and keeps the unselected icon enabled. isShow reveals the mark on
     * options judged right.
     */
    private boolean enable,isShow;

    public MoreAnswerAdapter(Context context, ArrayList<ExamTopicOption> itemArrangers, boolean enable, boolean isShow) {
        this.context = context;
        this.enable=enable;
        this.isShow=isShow;
        this.itemArrangers = itemArrangers;
    }

    /**
     * Swaps the list and both flags together, then redraws every row so the new flags apply to
     * rows already on screen.
     */
    public void setNewData(ArrayList<ExamTopicOption> itemArrangers, boolean enable, boolean isShow)
    {
        this.enable=enable;
        this.isShow=isShow;
        this.itemArrangers = itemArrangers;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_answer, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ExamTopicOption itemArranger = itemArrangers.get(position);
        // Positions 0 to 6 get letters A to G followed by the option text. Position 3, for
        // example, reads "D、" plus its text.
        if (position==0)
        {
            holder.test_answer.setText("A、"+itemArranger.getExamTest());
        }
        else if (position==1)
        {
            holder.test_answer.setText("B、"+itemArranger.getExamTest());
        }
        else if (position==2)
        {
            holder.test_answer.setText("C、"+itemArranger.getExamTest());
        }
        else if (position==3)
        {
            holder.test_answer.setText("D、"+itemArranger.getExamTest());
        }
        else if (position==4)
        {
            holder.test_answer.setText("E、"+itemArranger.getExamTest());
        }
        else if (position==5)
        {
            holder.test_answer.setText("F、"+itemArranger.getExamTest());
        }
        else if (position==6)
        {
            holder.test_answer.setText("G、"+itemArranger.getExamTest());
        }

        // A non-empty elect value means the option was chosen, so the row and icon show as
        // selected even when enable is false. Unchosen options show a plain icon when enabled and
        // a disabled icon otherwise.
        if (!TextUtils.isEmpty(itemArranger.getElect())) {
            holder.answer_rel.setSelected(true);
            holder.img.setEnabled(true);
            holder.img.setSelected(true);
        } else {
            holder.answer_rel.setSelected(false);
            if (enable){
                holder.img.setEnabled(true);
                holder.img.setSelected(false);
            }else {
                holder.img.setEnabled(false);
            }
        }
        // isShow is checked first, so getJudge is only called, and must only be non-null, when
        // right answers are being shown.
        if (isShow&&itemArranger.getJudge().equals("1")){
            holder.ivRight.setVisibility(View.VISIBLE);
        }else {
            holder.ivRight.setVisibility(View.GONE);
        }
        // The click listener is attached at bind time only if one was already set. A listener set
        // later takes effect on the next rebind, such as after setNewData. Disabled rows get their
        // listener cleared.
        if (enable){
            if (mListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onClick(position);
                    }
                });
            }
        }else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return itemArrangers.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView test_answer;
        ImageView img,ivRight;
        RelativeLayout answer_rel;

        public MyViewHolder(View view) {
            super(view);
            test_answer = (TextView) view.findViewById(R.id.test_answer);
            answer_rel = (RelativeLayout) view.findViewById(R.id.answer_rel);
            img = (ImageView) view.findViewById(R.id.img);
            ivRight = (ImageView) view.findViewById(R.id.iv_right);
        }
    }


    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onClick(int pos);
    }

}
