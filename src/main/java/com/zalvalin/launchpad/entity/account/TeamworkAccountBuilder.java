/*
 * Collects the parts of a TeamworkAccount through chained setters that each return the builder,
 * then build passes them to the package-private constructor. Nothing is required or validated: an
 * unset id is 0 and unset parts are null. A setter called twice keeps the last value, and build
 * may be called again and again, each time making a new account from the current state.
 */
package com.zalvalin.launchpad.entity.account;

import com.zalvalin.launchpad.entity.account.model.TeamworkAccountConfig;
import com.zalvalin.launchpad.entity.account.model.TeamworkAccountPermissions;
import com.zalvalin.launchpad.entity.account.model.TeamworkUserBaseInfo;
import com.zalvalin.launchpad.entity.account.model.TeamworkUserCompany;

public final class TeamworkAccountBuilder {
    private long id;
    private TeamworkAccountConfig config;
    private TeamworkAccountPermissions permissions;
    private TeamworkUserBaseInfo userInfo;
    private TeamworkUserCompany company;

    public TeamworkAccountBuilder id(long id) {
        this.id = id;
        return this;
    }

    public TeamworkAccountBuilder config(TeamworkAccountConfig config) {
        this.config = config;
        return this;
    }

    public TeamworkAccountBuilder permissions(TeamworkAccountPermissions permissions) {
        this.permissions = permissions;
        return this;
    }

    public TeamworkAccountBuilder userInfo(TeamworkUserBaseInfo userInfo) {
        this.userInfo = userInfo;
        return this;
    }

    public TeamworkAccountBuilder company(TeamworkUserCompany company) {
        this.company = company;
        return this;
    }

    public TeamworkAccount build() {
        return new TeamworkAccount(id, config, permissions, userInfo, company);
    }
}
