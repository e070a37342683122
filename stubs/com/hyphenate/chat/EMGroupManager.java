// Stand-in for the Hyphenate chat SDK (served one is native code for the vendor's cloud): creates, finds, renames and removes groups in memory.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMGroupManager {
    public enum EMGroupStyle {
        EMGroupStylePrivateOnlyOwnerInvite,
        EMGroupStylePrivateMemberCanInvite,
        EMGroupStylePublicJoinNeedApproval,
        EMGroupStylePublicOpenJoin
    }

    public static class EMGroupOptions {
        public int maxUsers = 200;
        public EMGroupStyle style = EMGroupStyle.EMGroupStylePrivateOnlyOwnerInvite;
        public boolean inviteNeedConfirm = false;
        public String extField = "";
    }

    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis());

    private final Map<String, EMGroup> groups = new LinkedHashMap<>();

    EMGroupManager() {
    }

    private String requireUser() throws HyphenateException {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "User is not logged in");
        }
        return user;
    }

    private EMGroup requireGroup(String groupId) throws HyphenateException {
        EMGroup g = getGroup(groupId);
        if (g == null) {
            throw new HyphenateException(EMError.GROUP_INVALID_ID, "group " + groupId + " does not exist");
        }
        return g;
    }

    private static boolean joined(EMGroup g, String user) {
        return user.equals(g.getOwner()) || g.getMembers().contains(user);
    }

    public EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason, EMGroupOptions option) throws HyphenateException {
        String owner = requireUser();
        if (groupName == null || groupName.length() == 0) {
            throw new HyphenateException(EMError.INVALID_PARAM, "group name is empty");
        }
        EMGroupOptions o = option != null ? option : new EMGroupOptions();
        EMGroup g = new EMGroup(String.valueOf(IDS.incrementAndGet()), groupName, desc, owner, o.maxUsers, o.style);
        if (allMembers != null) {
            for (String m : allMembers) {
                if (m != null && !m.equals(owner) && !g.memberList().contains(m)) {
                    g.memberList().add(m);
                }
            }
        }
        synchronized (this) {
            groups.put(g.getGroupId(), g);
        }
        return g;
    }

    public synchronized EMGroup getGroup(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    /** The groups the logged-in user owns or belongs to. */
    public synchronized List<EMGroup> getAllGroups() {
        List<EMGroup> list = new ArrayList<>();
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            return list;
        }
        for (EMGroup g : groups.values()) {
            if (joined(g, user)) {
                list.add(g);
            }
        }
        return list;
    }

    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        requireUser();
        return getAllGroups();
    }

    public void loadAllGroups() {
        // groups live in memory; nothing to load
    }

    public void changeGroupName(String groupId, String changedGroupName) throws HyphenateException {
        requireUser();
        EMGroup g = requireGroup(groupId);
        // Any logged-in user may rename any group here, while the SDK allows this only to the
        // group's owner or admins.
        synchronized (this) {
            g.setGroupName(changedGroupName);
        }
    }

    public void destroyGroup(String groupId) throws HyphenateException {
        String user = requireUser();
        EMGroup g = requireGroup(groupId);
        if (!user.equals(g.getOwner())) {
            throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "only the owner can destroy the group");
        }
        synchronized (this) {
            groups.remove(groupId);
        }
        EMClient.getInstance().chatManager().deleteConversation(groupId, true);
    }

    public void addUsersToGroup(String groupId, String[] newmembers) throws HyphenateException {
        requireUser();
        EMGroup g = requireGroup(groupId);
        // Members are added without checking maxUsers or who may invite, which are limits the SDK
        // applies.
        synchronized (this) {
            for (String m : newmembers) {
                if (m != null && !m.equals(g.getOwner()) && !g.memberList().contains(m)) {
                    g.memberList().add(m);
                }
            }
        }
    }

    public void removeUserFromGroup(String groupId, String username) throws HyphenateException {
        requireUser();
        EMGroup g = requireGroup(groupId);
        // Any logged-in user may remove a member here, while the SDK limits this to the owner or
        // admins.
        synchronized (this) {
            g.memberList().remove(username);
        }
    }

    public void leaveGroup(String groupId) throws HyphenateException {
        String user = requireUser();
        EMGroup g = requireGroup(groupId);
        synchronized (this) {
            g.memberList().remove(user);
        }
    }
}
