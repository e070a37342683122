/*
 * Lists the approval steps of a re-apply request, one row per approver, with avatar, name, remark
 * and time. Status "2" shows a green agreed label, and any other value shows a red rejected label.
 * The connector line is hidden on the last row.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyProgressVo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.List;

/**
 * 补卡进度
 */
public class ReapplyProgressAdapter extends BaseQuickAdapter<ReapplyProgressVo, BaseViewHolder> {

    public ReapplyProgressAdapter(List<ReapplyProgressVo> data) {
        super(R.layout.adapter_kq_reapply_progress, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReapplyProgressVo item) {
        int pos = helper.getLayoutPosition();
        View line = helper.getView(com.heiko.scan.R.id.line);
        TextView tvState = helper.getView(R.id.tv_state);
        // Any code other than "2", null included, falls to the rejected branch.
        if ("2".equals(item.getAuditstatu())){
            tvState.setText("已同意");
            tvState.setTextColor(mContext.getResources().getColor(R.color.green));
        }else {
            tvState.setTextColor(mContext.getResources().getColor(R.color.red));
            tvState.setText("已驳回");
        }
        //头像
        CustomCircleImageView nonImg = helper.getView(R.id.non_img);
        TextView nonAvator = helper.getView(R.id.non_avator);
        ImageUtil.setCircleImg(mContext, item.getName(), item.getUrl(), nonAvator, item.getSex(), nonImg);
        // Worked example: with 3 steps, rows 0 and 1 show the connector and row 2 hides it.
        line.setVisibility(pos == getData().size() - 1 ? View.GONE : View.VISIBLE);
        // An empty adddate shows as an empty string instead of being passed to the date formatter.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_reason, item.getRemark())
                .setText(R.id.tv_time,TextUtils.isEmpty(item.getAdddate()) ? "" :
                        YqDateUtil.appToWithDateTime(item.getAdddate()));
    }
}
