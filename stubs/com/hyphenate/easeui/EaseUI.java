// Stand-in for EaseUI (not served; its chat SDK can't run here): starts the in-memory chat and holds the user profile provider and avatar options.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUI {
    private static EaseUI instance;

    private Context appContext;
    private boolean sdkInited = false;
    private EaseUserProfileProvider userProvider;
    private EaseAvatarOptions avatarOptions;

    /** Gives the name, nick and avatar of a chat user. */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    private EaseUI() {
    }

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    public synchronized boolean init(Context context, EMOptions options) {
        if (sdkInited) {
            return true;
        }
        appContext = context;
        EMClient.getInstance().init(context, options);
        sdkInited = true;
        return true;
    }

    public Context getContext() {
        return appContext;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    public void setAvatarOptions(EaseAvatarOptions avatarOptions) {
        this.avatarOptions = avatarOptions;
    }

    public EaseAvatarOptions getAvatarOptions() {
        return avatarOptions;
    }

    /** The user's nick from the profile provider, else the username. */
    public String getNick(String username) {
        if (userProvider != null && username != null) {
            EaseUser user = userProvider.getUser(username);
            if (user != null && user.getNick() != null && user.getNick().length() > 0) {
                return user.getNick();
            }
        }
        return username;
    }
}
