/*
 * Binds video comments: avatar, name, organisation, text and two renderings of the creation date.
 * A nested list of replies is shown only when there are replies. A flag, passed at construction or
 * through the two-argument setNewData, controls whether every row shows the reply icon. Taps on
 * that icon reach the adapter's child-click listener.
 */
package com.mivara.app.account_mng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.account_mng.entity.VideoCommentVo;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.List;

public class VideoCommentAdapter extends BaseQuickAdapter<VideoCommentVo, BaseViewHolder> {
    private boolean ivResponseVisiable;
    private EmployeeInfo Info;

    public VideoCommentAdapter(List<VideoCommentVo> data, boolean ivResponseVisiable) {
        super(R.layout.adapter_enterprise_video_comment, data);
        this.ivResponseVisiable = ivResponseVisiable;
    }

    /**
     * The flag is stored before the base setNewData refreshes the list, so rows rebound by that
     * refresh already use the new value.
     */
    public void setNewData(List<VideoCommentVo> data, boolean ivResponseVisiable) {
        this.ivResponseVisiable = ivResponseVisiable;
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCommentVo vo) {
        CustomCircleImageView cirAvator = helper.getView(R.id.cir_avator);
        TextView tvAvator = helper.getView(R.id.tv_avator);
        ImageView ivResponse = helper.getView(R.id.iv_response);
        ImageUtil.setCircleImg(mContext, vo.getEmpName(), vo.getImagePath(), tvAvator, vo.getSex(), cirAvator);

        helper.setText(R.id.tv_name, vo.getEmpName())
                .setText(R.id.tv_enterprise, vo.getOrgName())
                .setText(R.id.tv_content, vo.getContent())
                .setText(R.id.tv_time, YqDateUtil.currentSecondTime(vo.getCreageDate()))
                .setText(R.id.tv_date, YqDateUtil.appToWithLineTime(vo.getCreageDate()));
        RecyclerView rclCommentSon = helper.getView(R.id.rcl_comment_son);

        ivResponse.setVisibility(ivResponseVisiable ? View.VISIBLE : View.GONE);

        // A null or empty reply list hides the nested RecyclerView. Otherwise each bind gives it a
        // fresh LinearLayoutManager and a new VideoCommentSonAdapter over this comment's replies.
        if (vo.getTyLeaveMessageList() != null && vo.getTyLeaveMessageList().size() != 0) {
            rclCommentSon.setVisibility(View.VISIBLE);
            rclCommentSon.setLayoutManager(new LinearLayoutManager(mContext));
            new VideoCommentSonAdapter(vo.getTyLeaveMessageList()).bindToRecyclerView(rclCommentSon);
        } else {
            rclCommentSon.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.iv_response);

    }
}
