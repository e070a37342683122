// Stand-in for the Hyphenate chat SDK (served one is native code for the vendor's cloud): a chat group, kept in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {
    private final String groupId;
    private String groupName;
    private String description;
    private final String owner;
    private final List<String> members = new ArrayList<>();
    private final int maxUsers;
    private final EMGroupManager.EMGroupStyle style;

    EMGroup(String groupId, String groupName, String description, String owner, int maxUsers, EMGroupManager.EMGroupStyle style) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.description = description;
        this.owner = owner;
        this.maxUsers = maxUsers;
        this.style = style;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDescription() {
        return description;
    }

    public String getOwner() {
        return owner;
    }

    /** The members other than the owner. */
    public synchronized List<String> getMembers() {
        return new ArrayList<>(members);
    }

    synchronized List<String> memberList() {
        return members;
    }

    public synchronized int getMemberCount() {
        return members.size() + 1;
    }

    public int getMaxUserCount() {
        return maxUsers;
    }

    public boolean isPublic() {
        return style == EMGroupManager.EMGroupStyle.EMGroupStylePublicJoinNeedApproval
                || style == EMGroupManager.EMGroupStyle.EMGroupStylePublicOpenJoin;
    }

    public boolean isMemberAllowToInvite() {
        return style == EMGroupManager.EMGroupStyle.EMGroupStylePrivateMemberCanInvite;
    }

    @Override
    public String toString() {
        return groupName;
    }
}
