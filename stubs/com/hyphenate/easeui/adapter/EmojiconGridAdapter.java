// Stand-in for EaseUI (not served; its chat SDK can't run here): a grid adapter of emoji icons.
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseEmojicon;

import java.util.List;

/**
 * Builds its image or text views in code, 60 or 32 dp square, where EaseUI's adapter inflates its
 * own row layouts.
 */
public class EmojiconGridAdapter extends ArrayAdapter<EaseEmojicon> {
    private final EaseEmojicon.Type emojiconType;
    private final List<EaseEmojicon> emojiconList;

    public EmojiconGridAdapter(Context context, int textViewResourceId, List<EaseEmojicon> objects, EaseEmojicon.Type emojiconType) {
        super(context, textViewResourceId, objects);
        this.emojiconType = emojiconType;
        this.emojiconList = objects;
    }

    public List<EaseEmojicon> getEmojiconList() {
        return emojiconList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EaseEmojicon emojicon = getItem(position);
        int size = (int) ((emojiconType == EaseEmojicon.Type.BIG_EXPRESSION ? 60 : 32) * getContext().getResources().getDisplayMetrics().density);
        if (emojicon != null && emojicon.getIcon() != 0) {
            ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
            iv.setLayoutParams(new AbsListView.LayoutParams(size, size));
            iv.setImageResource(emojicon.getIcon());
            return iv;
        }
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
        tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, size));
        tv.setText(emojicon == null ? "" : emojicon.getEmojiText());
        return tv;
    }
}
