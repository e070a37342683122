// Stand-in for EaseUI (not served; its chat SDK can't run here): a plain fragment listing the help-centre row and then the chats, newest first, with views it makes itself.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationListFragment extends Fragment {

    /** Row 0 is the help centre (conversation null); the chats follow from row 1. */
    public interface EaseConversationListItemClickListener {
        /**
         * The library's listener gets only the conversation, while this one also gets the row
         * index, so a caller can tell the help-centre row from the chats.
         */
        void onListItemClicked(int position, EMConversation conversation);
    }

    protected final List<EMConversation> conversationList = new ArrayList<>();
    protected ListView conversationListView;
    private EaseConversationListItemClickListener listItemClickListener;
    private ConversationAdapter adapter;

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        conversationListView = new ListView(inflater.getContext());
        conversationListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter = new ConversationAdapter();
        conversationListView.setAdapter(adapter);
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listItemClickListener != null) {
                    listItemClickListener.onListItemClicked(position, position == 0 ? null : conversationList.get(position - 1));
                }
            }
        });
        refresh();
        return conversationListView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void refresh() {
        conversationList.clear();
        conversationList.addAll(EMClient.getInstance().chatManager().getConversationsByLatest());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private static String titleOf(EMConversation conversation) {
        if (conversation.isGroup()) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(conversation.conversationId());
            return group != null ? group.getGroupName() : conversation.conversationId();
        }
        return EaseUI.getInstance().getNick(conversation.conversationId());
    }

    static String textOf(EMMessage message) {
        if (message == null) {
            return "";
        }
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            case LOCATION:
                return "[位置]";
            case FILE:
                return "[文件]";
            default:
                return "";
        }
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Shows one more row than there are chats, for the help centre, which the library's
            // list lacks; with two chats there are 3 rows, and rows 1 and 2 map to chats 0 and 1.
            return conversationList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? null : conversationList.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context c = parent.getContext();
            LinearLayout row;
            if (convertView instanceof LinearLayout) {
                row = (LinearLayout) convertView;
            } else {
                float d = c.getResources().getDisplayMetrics().density;
                row = new LinearLayout(c);
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding((int) (16 * d), (int) (10 * d), (int) (16 * d), (int) (10 * d));
                LinearLayout top = new LinearLayout(c);
                top.setOrientation(LinearLayout.HORIZONTAL);
                TextView name = new TextView(c);
                name.setTextSize(16);
                name.setTextColor(Color.BLACK);
                top.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                TextView time = new TextView(c);
                time.setTextColor(Color.GRAY);
                top.addView(time);
                TextView unread = new TextView(c);
                unread.setTextColor(Color.RED);
                unread.setGravity(Gravity.CENTER);
                top.addView(unread);
                row.addView(top);
                TextView message = new TextView(c);
                message.setTextColor(Color.DKGRAY);
                message.setSingleLine(true);
                row.addView(message);
                row.setTag(new TextView[]{name, time, unread, message});
            }
            TextView[] v = (TextView[]) row.getTag();
            if (position == 0) {
                v[0].setText("帮助中心");
                v[1].setText("");
                v[2].setText("");
                v[3].setText("");
                return row;
            }
            EMConversation conversation = conversationList.get(position - 1);
            EMMessage last = conversation.getLastMessage();
            v[0].setText(titleOf(conversation));
            v[1].setText(last == null ? "" : DateFormat.format("MM-dd HH:mm", last.getMsgTime()));
            int unread = conversation.getUnreadMsgCount();
            v[2].setText(unread > 0 ? " " + unread : "");
            v[3].setText(EaseSmileUtils.getSmiledText(c, textOf(last)));
            return row;
        }
    }
}
