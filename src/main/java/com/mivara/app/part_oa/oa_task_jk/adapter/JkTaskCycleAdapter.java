/*
 * Fills one list row per JkTaskCycleIo with an employee's avatar, name, department, two point
 * totals, two person-time counts, the deduction ratio and the target score. Each row's manage
 * label opens JkTaskCycleDetailActivity for that row. TaskCycleHolder looks up its views once in
 * bindView and refills them in setData each time the row is reused.
 */
package com.mivara.app.part_oa.oa_task_jk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_task_jk.activity.JkTaskCycleDetailActivity;
import com.mivara.app.part_oa.oa_task_jk.entity.JkTaskCycleIo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

public class JkTaskCycleAdapter extends BaseLvAdapter<JkTaskCycleIo> {
    /**
     * Kept as an Activity rather than a plain Context because the row click calls
     * startActivityForResult; the hosting activity receives request code 5.
     */
    private Activity context;
    public JkTaskCycleAdapter(Activity context, List<JkTaskCycleIo> mList) {
        super(context, mList, R.layout.adapter_jk_task_cycle);
        this.context = context;
    }

    @Override
    public BaseViewHolder<JkTaskCycleIo> getHolder(View view) {
        return new TaskCycleHolder(view);
    }

    private class TaskCycleHolder extends BaseViewHolder<JkTaskCycleIo> {
        private CustomCircleImageView civ;
        private TextView tvAvator, tvName, tvOne, tvTwo,tvThree,tvFour,tv_job,tv_set_name,tv_protect_wages,tv_percent,tv_manager;
        private View rlRoot;

        public TaskCycleHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {
            civ = (CustomCircleImageView) view.findViewById(R.id.non_img);
            tvAvator = (TextView) view.findViewById(R.id.non_avator);
            tv_set_name = (TextView) view.findViewById(R.id.tv_set_name);
            tv_protect_wages = (TextView) view.findViewById(R.id.tv_protect_wages);
            tv_percent = (TextView) view.findViewById(R.id.tv_percent);
            tv_job = (TextView) view.findViewById(R.id.tv_job);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvOne = (TextView) view.findViewById(R.id.tv_one);
            tvTwo = (TextView) view.findViewById(R.id.tv_two);
            tvThree = (TextView) view.findViewById(R.id.tv_three);
            tvFour = (TextView) view.findViewById(R.id.tv_four);
            rlRoot = view.findViewById(R.id.rl_root);
            tv_manager = (TextView) view.findViewById(R.id.tv_manager);
        }

        @Override
        public void setData(int position, JkTaskCycleIo data) {
            ImageUtil.setCircleImg(context, data.getEmployeename(), data.getImagePath(), tvAvator, data.getSex(), civ);
            tvName.setText(data.getEmployeename());
            tv_job.setText(data.getDepartmentName());
            tvOne.setText(data.getCyclejfb()+"分");
            tvTwo.setText(data.getCyclekfb()+"分");
            tvThree.setText(data.getCyclejfrci()+"人次");
            tvFour.setText(data.getCyclekfrci()+"人次");
            // This column shows 100% for every row, whatever the row's data.
            tv_percent.setText("100%");
            // The ratio is stored as a level and multiplied by 10 for display, so a level of 3
            // becomes 30 followed by %.
            tv_set_name.setText(data.getKfbili()*10+"%");
            tv_protect_wages.setText(data.getEndtargetscore()+"分");
            // Even positions get the light gray background and odd positions white, giving
            // alternating stripes. Both branches set the background because rows are reused.
            if (position % 2 == 0) {
                rlRoot.setBackgroundResource(R.color.bg_light_gray);
            } else {
                rlRoot.setBackgroundResource(R.color.white);
            }

            // The listener is replaced on every bind so that a reused row opens the detail for its
            // current data, passing that row's jktargetid.
            tv_manager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, JkTaskCycleDetailActivity.class);
                    intent.putExtra("jktargetid",data.getJktargetid());
                    context.startActivityForResult(intent,5);
                }
            });
        }
    }
}
