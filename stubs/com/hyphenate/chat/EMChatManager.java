// Stand-in for the Hyphenate chat SDK (served one is native code for the vendor's cloud): conversations and message sending, in memory.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    /** Each user's conversations, by conversation id (kept across logout, like the SDK's local store). */
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    EMChatManager() {
    }

    private synchronized Map<String, EMConversation> conversations() {
        return conversationsOf(EMClient.getInstance().getCurrentUser());
    }

    private synchronized Map<String, EMConversation> conversationsOf(String user) {
        String key = user == null ? "" : user;
        Map<String, EMConversation> map = conversationsByUser.get(key);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversationsByUser.put(key, map);
        }
        return map;
    }

    /**
     * Sends a message: a non-command message lands in its conversation at once; the message's
     * status callback hears the result once the send completes (on the main looper).
     */
    public void sendMessage(final EMMessage message) {
        if (message == null) {
            return;
        }
        final EMClient client = EMClient.getInstance();
        if (message.getFrom() == null) {
            message.setFrom(client.getCurrentUser());
        }
        message.setMsgTime(System.currentTimeMillis());
        message.setStatus(EMMessage.Status.INPROGRESS);
        final boolean loggedIn = client.isLoggedInBefore();
        final boolean validTarget = message.getTo() != null && message.getTo().length() > 0
                && (message.getChatType() != EMMessage.ChatType.GroupChat || client.groupManager().getGroup(message.getTo()) != null);
        if (message.getType() != EMMessage.Type.CMD && message.getTo() != null) {
            EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.GroupChat
                    ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
            getConversation(message.getTo(), type, true).appendMessage(message);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                EMCallBack cb = message.getMessageStatusCallback();
                if (!loggedIn) {
                    message.setStatus(EMMessage.Status.FAIL);
                    if (cb != null) {
                        cb.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
                    }
                } else if (!validTarget) {
                    message.setStatus(EMMessage.Status.FAIL);
                    if (cb != null) {
                        cb.onError(EMError.MESSAGE_INVALID, "invalid recipient");
                    }
                } else {
                    message.setStatus(EMMessage.Status.SUCCESS);
                    deliver(message);
                    if (cb != null) {
                        cb.onSuccess();
                    }
                }
            }
        });
    }

    /** Puts a copy of a sent message into each recipient's conversation (commands are not stored). */
    private synchronized void deliver(EMMessage message) {
        if (message.getType() == EMMessage.Type.CMD) {
            return;
        }
        List<String> recipients = new ArrayList<>();
        EMConversation.EMConversationType type;
        String conversationId;
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(message.getTo());
            if (group == null) {
                return;
            }
            recipients.add(group.getOwner());
            recipients.addAll(group.getMembers());
            type = EMConversation.EMConversationType.GroupChat;
            conversationId = message.getTo();
        } else {
            recipients.add(message.getTo());
            type = EMConversation.EMConversationType.Chat;
            conversationId = message.getFrom();
        }
        for (String user : recipients) {
            if (user == null || user.equals(message.getFrom()) || conversationId == null) {
                continue;
            }
            Map<String, EMConversation> map = conversationsOf(user);
            EMConversation c = map.get(conversationId);
            if (c == null) {
                c = new EMConversation(conversationId, type);
                map.put(conversationId, c);
            }
            // Receivers get the copy silently: no registered EMMessageListener is called, whereas
            // the SDK reports incoming messages through onMessageReceived.
            c.appendMessage(message.receivedCopy());
        }
    }

    public synchronized EMConversation getConversation(String id) {
        return conversations().get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation c = conversations().get(id);
        if (c == null && createIfNotExists && id != null) {
            c = new EMConversation(id, type);
            conversations().put(id, c);
        }
        return c;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations());
    }

    /** The conversations with messages, newest first. */
    public synchronized List<EMConversation> getConversationsByLatest() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation c : conversations().values()) {
            if (c.getAllMsgCount() > 0) {
                list.add(c);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        return list;
    }

    public synchronized boolean deleteConversation(String username, boolean deleteMessages) {
        // The deleteMessages flag is ignored and the conversation is dropped together with its
        // messages, whereas the SDK removes the stored messages only when the flag is true.
        return conversations().remove(username) != null;
    }

    public void loadAllConversations() {
        // conversations live in memory; nothing to load
    }

    public synchronized int getUnreadMessageCount() {
        int n = 0;
        for (EMConversation c : conversations().values()) {
            n += c.getUnreadMsgCount();
        }
        return n;
    }

    public synchronized void markAllConversationsAsRead() {
        for (EMConversation c : conversations().values()) {
            c.markAllMessagesAsRead();
        }
    }

    public EMMessage getMessage(String messageId) {
        for (EMConversation c : getAllConversations().values()) {
            EMMessage m = c.getMessage(messageId, false);
            if (m != null) {
                return m;
            }
        }
        return null;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
