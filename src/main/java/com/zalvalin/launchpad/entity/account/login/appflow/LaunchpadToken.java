/*
 * Pairs an access token with the Installation it was issued for, as an immutable value passed on
 * as an app entity. Neither part is checked for null.
 */
package com.zalvalin.launchpad.entity.account.login.appflow;

/**
 * The result of the app-login token exchange: the access token and the installation it is for.
 */
public final class LaunchpadToken implements app.entity.Entity {
    private final String accessToken;
    private final Installation installation;

    public LaunchpadToken(String accessToken, Installation installation) {
        this.accessToken = accessToken;
        this.installation = installation;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Installation getInstallation() {
        return installation;
    }
}
