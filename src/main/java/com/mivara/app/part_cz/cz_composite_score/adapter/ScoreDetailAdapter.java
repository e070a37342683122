/*
 * Lists people with their scores, where each row shows an avatar, name, duty name and score. Rows
 * alternate between two background colours, and the score is coloured by a pass threshold. The
 * ivVisiable flag is fixed at construction and shows or hides the iv view in every row alike.
 */
package com.mivara.app.part_cz.cz_composite_score.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_composite_score.entity.MsPeronalSonVo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

public class ScoreDetailAdapter extends BaseLvAdapter<MsPeronalSonVo> {

    private boolean ivVisiable ;

    public ScoreDetailAdapter(Context context, List<MsPeronalSonVo> mList, boolean ivVisiable) {
        super(context, mList, R.layout.adapter_mix_score_detail);
        this.ivVisiable = ivVisiable;
    }

    @Override
    public BaseViewHolder<MsPeronalSonVo> getHolder(View view) {
        return new ScoreDetailHolder(view);
    }

    private class ScoreDetailHolder extends BaseViewHolder<MsPeronalSonVo> {

        private TextView non_avator;
        private CustomCircleImageView non_img;
        private TextView tv_name;
        private TextView tv_dept;
        private TextView tv_socre;
        private View rootView;

        private View iv;

        public ScoreDetailHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {
            rootView = view.findViewById(R.id.rl_root);

            non_img = view.findViewById(R.id.non_img);
            non_avator = view.findViewById(R.id.non_avator);
            tv_name = view.findViewById(R.id.tv_name);
            tv_dept = view.findViewById(R.id.tv_dept);
            tv_socre = view.findViewById(R.id.tv_socre);

            iv = view.findViewById(R.id.iv);
        }

        @Override
        public void setData(int position, MsPeronalSonVo data) {

            iv.setVisibility(ivVisiable?View.VISIBLE:View.GONE);



            // Both the text avatar view and the circular image view are handed over together with
            // the name, URL and sex.
            ImageUtil.setCircleImg(context,data.getName(),data.getUrl(),non_avator, data.getSex(), non_img);
            tv_name.setText(data.getName());
            tv_dept.setText(data.getDutiesName());
            // The numeric score is joined with a unit suffix and a trailing space.
            tv_socre.setText(data.getScore()+"分 ");
            // Odd positions are white and even positions light gray, so position 0 is gray.
            rootView.setBackgroundResource((position & 1) == 1 ? R.color.white: R.color.bg_light_gray);
            // The threshold is inclusive: a score of 77.5 is green, while 77.4 is red.
            tv_socre.setTextColor(context.getResources().getColor(data.getScore()>=77.5? R.color.green: R.color.red));

        }
    }
}
