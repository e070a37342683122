// Stand-in for EaseUI (not served; its chat SDK can't run here): lets a chat screen give its own row types.
package com.hyphenate.easeui.widget.chatrow;

import com.hyphenate.chat.EMMessage;

public interface EaseCustomChatRowProvider {
    int getCustomChatRowTypeCount();

    int getCustomChatRowType(EMMessage message);
}
