/*
 * Fills each reply row in a comment's nested list with the reply's content text.
 * VideoCommentAdapter creates one of these for each comment that has replies.
 */
package com.mivara.app.account_mng.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.account_mng.entity.VideoCommentSon;
import com.ralledor.app.R;

import java.util.List;

public class VideoCommentSonAdapter extends BaseQuickAdapter<VideoCommentSon, BaseViewHolder> {
    public VideoCommentSonAdapter(List<VideoCommentSon> data) {
        super(R.layout.adapter_enterprise_video_comment_son, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCommentSon item) {
        helper.setText(R.id.tv_comment, item.getContent());
    }
}
