// Stand-in for EaseUI (not served; its chat SDK can't run here): a plain chat fragment (title, in the hosting screen's title bar when it has one; message list; text input) over the in-memory chat, with views it makes itself.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a text-only chat screen in code: a title bar, a message list, and an input box with a
 * send button. EaseUI's fragment instead inflates its own layout, whose input menu also offers
 * emoji, voice and extend items.
 */
public class EaseChatFragment extends Fragment {

    /** What the hosting screen does on chat events. */
    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        /** type 0: a message this user sent (right side); 1: a received one. */
        void onMessageBubbleLongClick(EMMessage message, View view, int type, EMConversation conversation);

        /**
         * Never called in this stub, which has no extend menu. EaseUI's fragment calls it when an
         * extend menu item is tapped.
         */
        boolean onExtendMenuItemClick(int itemId, View view);

        /**
         * Never called in this stub, which draws every row the same way. EaseUI's fragment asks
         * the helper for custom chat rows when it sets up the message list.
         */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    protected int chatType;
    protected String toChatUsername;
    protected EMConversation conversation;
    protected EaseChatFragmentHelper chatFragmentHelper;
    protected TextView titleView;
    protected ListView messageListView;
    protected EditText inputView;
    protected Button sendButton;
    private final List<EMMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        chatType = args == null ? EaseConstant.CHATTYPE_SINGLE : args.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        toChatUsername = args == null ? null : args.getString(EaseConstant.EXTRA_USER_ID);
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                chatType == EaseConstant.CHATTYPE_GROUP ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat, true);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }

        Context c = inflater.getContext();
        float d = c.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout titleBar = new LinearLayout(c);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setPadding((int) (12 * d), (int) (8 * d), (int) (12 * d), (int) (8 * d));
        Button back = new Button(c);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        titleBar.addView(back);
        titleView = new TextView(c);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        View.OnClickListener toDetails = chatType != EaseConstant.CHATTYPE_GROUP ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onEnterToChatDetails();
                }
            }
        };
        if (toDetails != null) {
            Button details = new Button(c);
            details.setText("详情");
            details.setOnClickListener(toDetails);
            titleBar.addView(details);
        }
        // The title, back and details controls move into the hosting screen's bar when that bar
        // exists. EaseUI's fragment does not do this; it always shows the title bar from its own
        // layout.
        if (!useHostBar(toDetails)) {
            root.addView(titleBar);
        }

        messageListView = new ListView(c);
        messageListView.setDivider(null);
        messageListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new MessageAdapter();
        messageListView.setAdapter(adapter);
        messageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleClick(messages.get(position));
                }
            }
        });
        messageListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (chatFragmentHelper != null) {
                    EMMessage message = messages.get(position);
                    chatFragmentHelper.onMessageBubbleLongClick(message, view,
                            message.direct() == EMMessage.Direct.SEND ? 0 : 1, conversation);
                    return true;
                }
                return false;
            }
        });
        root.addView(messageListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(c);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputBar.setPadding((int) (8 * d), (int) (6 * d), (int) (8 * d), (int) (6 * d));
        inputView = new EditText(c);
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(c);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = inputView.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    inputView.setText("");
                    sendTextMessage(content);
                }
            }
        });
        inputBar.addView(sendButton);
        root.addView(inputBar);

        refreshTitle();
        refreshFragment();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTitle();
        refreshFragment();
    }

    /**
     * A hosting screen with a title bar of its own (the app's msgActionBar… views) shows the chat's title, 返回 and
     * 详情 there, in place of this fragment's bar; false when it has none.
     */
    private boolean useHostBar(View.OnClickListener toDetails) {
        TextView title = hostView("msgActionBarLabTitle");
        View back = hostView("msgActionBarBoxBack");
        if (title == null || back == null) {
            return false;
        }
        titleView = title;
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        View more = hostView("msgActionBarconfirm");
        TextView moreText = hostView("tv_confirm");
        if (toDetails != null && more != null && moreText != null) {
            moreText.setText("详情");
            more.setVisibility(View.VISIBLE);
            more.setOnClickListener(toDetails);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V hostView(String idName) {
        int id = getResources().getIdentifier(idName, "id", getActivity().getPackageName());
        return id == 0 ? null : (V) getActivity().findViewById(id);
    }

    private void refreshTitle() {
        if (titleView == null) {
            return;
        }
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            titleView.setText(group != null ? group.getGroupName() : toChatUsername);
        } else {
            titleView.setText(EaseUI.getInstance().getNick(toChatUsername));
        }
    }

    /** Sends a text message to this chat's user or group. */
    protected void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (message == null) {
            return;
        }
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshFragment();
    }

    /** Reloads the message list from the conversation. */
    public void refreshFragment() {
        messages.clear();
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
            conversation.markAllMessagesAsRead();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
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
                row.setPadding((int) (12 * d), (int) (6 * d), (int) (12 * d), (int) (6 * d));
                TextView from = new TextView(c);
                from.setTextColor(Color.GRAY);
                from.setTextSize(12);
                row.addView(from);
                TextView content = new TextView(c);
                int contentId = EaseCommonUtils.appResource(c, "id", "tv_chatcontent");
                content.setId(contentId != 0 ? contentId : View.generateViewId());
                content.setTextColor(Color.BLACK);
                content.setTextSize(16);
                content.setPadding((int) (10 * d), (int) (6 * d), (int) (10 * d), (int) (6 * d));
                GradientDrawable bubble = new GradientDrawable();
                bubble.setCornerRadius(6 * d);
                content.setBackground(bubble);
                row.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                row.setTag(new TextView[]{from, content});
            }
            TextView[] v = (TextView[]) row.getTag();
            final EMMessage message = messages.get(position);
            boolean mine = message.direct() == EMMessage.Direct.SEND;
            row.setGravity(mine ? Gravity.END : Gravity.START);
            v[0].setText(EaseUI.getInstance().getNick(message.getFrom()));
            v[0].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onAvatarClick(message.getFrom());
                    }
                }
            });
            v[0].setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onAvatarLongClick(message.getFrom());
                    }
                    return true;
                }
            });
            ((GradientDrawable) v[1].getBackground()).setColor(mine ? Color.parseColor("#A0E75A") : Color.WHITE);
            v[1].setText(EaseSmileUtils.getSmiledText(c, EaseConversationListFragment.textOf(message)));
            return row;
        }
    }
}
