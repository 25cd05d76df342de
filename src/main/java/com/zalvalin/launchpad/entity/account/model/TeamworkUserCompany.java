/*
 * Holds the user's company as an id, a name and an isOwner flag, all set in the constructor and
 * read back unchanged.
 */
package com.zalvalin.launchpad.entity.account.model;

public final class TeamworkUserCompany {
    private final long id;
    private final String name;
    private final boolean isOwner;

    public TeamworkUserCompany(long id, String name, boolean isOwner) {
        this.id = id;
        this.name = name;
        this.isOwner = isOwner;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isOwner() {
        return isOwner;
    }
}
