/*
 * Fills the rows of a message-group list from NewMsgKqVo items. Each row shows the group name, a
 * time label, an unread-count badge, and an icon and hint line picked by group id. A divider is
 * drawn under every row except the last. It follows the same holder pattern as the other adapter:
 * getHolder creates a MsgHolder, bindView looks up the child views, and setData writes one item
 * into them.
 */
package com.mivara.app.home.part_massage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.home.part_massage.entity.NewMsgKqVo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.List;

public class NewMsgAdapter extends BaseLvAdapter<NewMsgKqVo> {

    public NewMsgAdapter(Context mContext, List<NewMsgKqVo> mList) {
        super(mContext, mList, R.layout.adapter_message_new);
    }

    @Override
    public BaseViewHolder<NewMsgKqVo> getHolder(View view) {
        return new MsgHolder(view);
    }

    private class MsgHolder extends BaseViewHolder<NewMsgKqVo> {
        private ImageView ivIcon;
        private TextView tvTypeName;
        private TextView tvTypeHint;
        private TextView tvTime;
        private TextView tvMsgCount;
        private View line;

        private MsgHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(View view) {
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvTypeName = (TextView) view.findViewById(R.id.tv_type_name);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvTypeHint = (TextView) view.findViewById(R.id.tv_hint);
            tvMsgCount = (TextView) view.findViewById(R.id.tv_msg_count);
            line = view.findViewById(com.heiko.scan.R.id.line);
        }

        @Override
        public void setData(final int position, NewMsgKqVo data) {
            // Hides the divider on the last position only. For example, with 5 items position 4
            // hides it and positions 0 to 3 show it.
            line.setVisibility(position == getCount()-1?View.GONE:View.VISIBLE);
            tvTypeName.setText(data.getGroupName());
            // A null or empty time leaves the label blank and skips date formatting entirely.
            if (TextUtils.isEmpty(data.getRawAddTime())) {
                tvTime.setText("");
            }else {
                String s = YqDateUtil.appToWithLineTime(data.getRawAddTime());
                // The formatted date string is compared with YqDateUtil.currentTime(). When they
                // match, the row shows changeDateToTime's result; otherwise it shows the formatted
                // date string itself.
                if (s.equals(YqDateUtil.currentTime())) {//今天
                    tvTime.setText(YqDateUtil.changeDateToTime(data.getRawAddTime()));
                }else {
                    tvTime.setText(s);
                }
            }
            // A count of 0 clears and hides the badge. Any other value, negative included, is
            // shown as its number.
            if (data.getNumb() == 0) {
                tvMsgCount.setText("");
                tvMsgCount.setVisibility(View.GONE);
            }else {
                tvMsgCount.setText(String.valueOf(data.getNumb()));
                tvMsgCount.setVisibility(View.VISIBLE);
            }

            // childName stays null for an empty group id or one not listed below. In that case the
            // hint is set to empty text and the icon is left as it is.
            String childName = null;
            //1：系统通知；2：考勤通知
            if (!TextUtils.isEmpty(data.getGroupId())) {
                switch (data.getGroupId()) {
                    case "1":
                        ivIcon.setImageResource(R.drawable.icon_sys_message);
                        // Groups "1" and "2" fall back to a fixed placeholder when the title is
                        // empty. Groups "-1" and "-2" pass the title through unchanged, even if it
                        // is null.
                        childName = TextUtils.isEmpty(data.getRecordTitle())?"暂无系统通知":data.getRecordTitle();
                        break;
                    case "2":
                        ivIcon.setImageResource(R.drawable.icon_oa_message);
                        childName = TextUtils.isEmpty(data.getRecordTitle())?"暂无考勤通知":data.getRecordTitle();
                        break;
                    case "-1":
                        ivIcon.setImageResource(com.hyphenate.easeui.R.drawable.helpercenter);
                        childName = data.getRecordTitle();
                        break;
                    case "-2":
                        ivIcon.setImageResource(com.hyphenate.easeui.R.drawable.class_info);
                        childName = data.getRecordTitle();
                        break;
                }
            }
            tvTypeHint.setText(childName);
        }
    }
}
