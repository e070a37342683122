/*
 * Binds video entries in a ListView through the project's BaseLvAdapter. The base inflates the
 * layout and calls getHolder; VideoTypeHolder looks up its views in bindView. setData then fills
 * them with a Glide thumbnail, title, subtitle, lecturer line and duration.
 */
package com.mivara.app.account_mng.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivara.app.account_mng.entity.VideoModle;
import com.mivara.app.part_cz.cz_project.view.ImageViewRound;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.base.YqConstants;
import com.ralledor.app.R;

import java.util.List;

public class VideoTypeDetailAdapter extends BaseLvAdapter<VideoModle> {

    public VideoTypeDetailAdapter(Context context, List<VideoModle> mList) {
        super(context, mList, R.layout.adapter_enterprise_video_type);
    }

    @Override
    public BaseViewHolder<VideoModle> getHolder(View view) {
        return new VideoTypeHolder(view);
    }

    private class VideoTypeHolder extends BaseViewHolder<VideoModle> {
        private ImageViewRound ivRound;
        private TextView tvTitle;
        private TextView tvDecripe;
        private TextView tvTime;
        private TextView tvWriter;
        private View line;

        private VideoTypeHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {
            ivRound = view.findViewById(R.id.iv_round);
            tvTitle = view.findViewById(R.id.tv_title);
            tvDecripe = view.findViewById(R.id.tv_decripe);
            tvTime = view.findViewById(R.id.tv_time);
            tvTime = view.findViewById(R.id.tv_time);
            line = view.findViewById(R.id.line);
            tvWriter = view.findViewById(R.id.tv_name_write);
        }

        @Override
        public void setData(int position, VideoModle data) {
            Glide.with(context)
                    .load(YqConstants.getSERVER() + data.getAbbreviationPath())
                    .placeholder(context.getResources().getDrawable(R.drawable.no_photo))
                    .dontAnimate().into(ivRound);
            tvTitle.setText(data.getTitle());
            tvDecripe.setText(data.getSubtitle());
            // Joins the lecturer name and introduction with " | ".
            tvWriter.setText(data.getHostLecturer() + " | " + data.getLecturerIntroduction());
            // longTimes in seconds becomes whole minutes plus a seconds part, which is dropped
            // when zero and padded to two digits. So 120 gives "2分", 125 gives "2分05秒" and 135
            // gives "2分15秒".
            tvTime.setText(data.getLongTimes() / 60 + "分" + ((data.getLongTimes() % 60 == 0) ? "" : (data.getLongTimes() % 60 >= 10 ? data.getLongTimes() % 60 + "秒" : "0" + data.getLongTimes() % 60 + "秒")));
            // Hides the divider under the final row by comparing position with getCount() - 1.
            line.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        }
    }
}
