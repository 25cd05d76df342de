/*
 * Holds four boolean switches for an account: whether the user is an admin and whether chat, desk
 * and projects are enabled. The values are fixed at construction and returned as they are by the
 * getters, with no rule linking them.
 */
package com.zalvalin.launchpad.entity.account.model;

public final class TeamworkAccountPermissions {
    private final boolean isAdmin;
    private final boolean chatEnabled;
    private final boolean deskEnabled;
    private final boolean projectsEnabled;

    public TeamworkAccountPermissions(boolean isAdmin, boolean chatEnabled, boolean deskEnabled, boolean projectsEnabled) {
        this.isAdmin = isAdmin;
        this.chatEnabled = chatEnabled;
        this.deskEnabled = deskEnabled;
        this.projectsEnabled = projectsEnabled;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public boolean isDeskEnabled() {
        return deskEnabled;
    }

    public boolean isProjectsEnabled() {
        return projectsEnabled;
    }
}
