/*
 * Holds one signed-in user's data as five final fields set once at construction: a numeric user id
 * plus the installation config, the permission flags, the profile and the company. The constructor
 * is package-private, so code outside this package gets instances through
 * TeamworkAccountBuilder.build. No field is checked, so a part the builder never received stays
 * null and its getter returns null.
 */
package com.zalvalin.launchpad.entity.account;

import com.zalvalin.launchpad.entity.account.model.TeamworkAccountConfig;
import com.zalvalin.launchpad.entity.account.model.TeamworkAccountPermissions;
import com.zalvalin.launchpad.entity.account.model.TeamworkUserBaseInfo;
import com.zalvalin.launchpad.entity.account.model.TeamworkUserCompany;

/**
 * A user of one installation: the user's id, the installation's config, the user's permissions,
 * profile and company. Built with TeamworkAccountBuilder.
 */
public final class TeamworkAccount {
    private final long id;
    private final TeamworkAccountConfig config;
    private final TeamworkAccountPermissions permissions;
    private final TeamworkUserBaseInfo userBaseInfo;
    private final TeamworkUserCompany company;

    TeamworkAccount(long id, TeamworkAccountConfig config, TeamworkAccountPermissions permissions, TeamworkUserBaseInfo userBaseInfo, TeamworkUserCompany company) {
        this.id = id;
        this.config = config;
        this.permissions = permissions;
        this.userBaseInfo = userBaseInfo;
        this.company = company;
    }

    public long getId() {
        return id;
    }

    public TeamworkAccountConfig getConfig() {
        return config;
    }

    public TeamworkAccountPermissions getPermissions() {
        return permissions;
    }

    public TeamworkUserBaseInfo getUserBaseInfo() {
        return userBaseInfo;
    }

    public TeamworkUserCompany getCompany() {
        return company;
    }
}
