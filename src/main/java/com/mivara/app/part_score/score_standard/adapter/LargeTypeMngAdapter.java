/*
 * Lists large classes with their name and count, and enables Delete only for classes whose count
 * is zero. Seven built-in class names have both Edit and Delete greyed out and disabled. Taps on
 * the edit and delete areas are reported through BaseQuickAdapter's item-child-click listener.
 */
package com.mivara.app.part_score.score_standard.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_score.score_standard.enity.JkLargeClass;
import com.ralledor.app.R;

import java.util.List;

public class LargeTypeMngAdapter extends BaseQuickAdapter<JkLargeClass, BaseViewHolder> {

    public LargeTypeMngAdapter(List<JkLargeClass> data) {
        super(R.layout.item_value_bigclass, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JkLargeClass item) {
        helper.setText(R.id.tv_classname, item.getTwo())
                .setText(R.id.tv_eventlengh, item.getThree());

        TextView deleteTv = (TextView) helper.getView(R.id.delete_tv);
        View deleteRela = helper.getView(R.id.delete_rela);
        View updateRela = helper.getView(R.id.update_rela);
        TextView editTv = (TextView) helper.getView(R.id.tv_edit);

        helper.addOnClickListener(R.id.update_rela);
        helper.addOnClickListener(R.id.delete_rela);

        // A null or "0" count stays 0; any other value is parsed, and a non-numeric one throws
        // NumberFormatException. A count of "3" greys out and disables the delete button.
        int lengh=0;
        if(item.getThree()!=null&&!item.getThree().equals("0")){
            lengh=Integer.parseInt(item.getThree());
        }

        if (lengh==0){
            deleteRela.setBackgroundResource(R.drawable.button_red_shape);
            deleteTv.setTextColor(mContext.getResources().getColor(R.color.red));
            deleteRela.setEnabled(true);
        }else {
            deleteRela.setBackgroundResource(R.drawable.box_white_border);
            deleteTv.setTextColor(mContext.getResources().getColor(R.color.bcbcbc));
            deleteRela.setEnabled(false);
        }

        //系统自带的分类不可编辑、删除
        if ("出勤加班".equals(item.getTwo()) || "责任管理".equals(item.getTwo()) || "任务执行".equals(item.getTwo()) || "奖扣任务".equals(item.getTwo()) ||
                "固定积分".equals(item.getTwo()) || "起始奖分".equals(item.getTwo()) || "产值积分".equals(item.getTwo())) {
            // Runs after the count check, so a built-in class stays non-deletable even when its
            // count is 0.
            deleteRela.setBackgroundResource(R.drawable.box_white_border);
            deleteTv.setTextColor(mContext.getResources().getColor(R.color.bcbcbc));
            deleteRela.setEnabled(false);

            updateRela.setBackgroundResource(R.drawable.box_white_border);
            editTv.setTextColor(mContext.getResources().getColor(R.color.bcbcbc));
            updateRela.setEnabled(false);

        }else {
            // Edit state is set explicitly in both branches because a recycled row may still carry
            // the disabled look from a built-in class.
            updateRela.setBackgroundResource(R.drawable.box_them_border);
            editTv.setTextColor(mContext.getResources().getColor(R.color.themcolor));
            updateRela.setEnabled(true);
        }

    }

}
