/*
 * Holds the installation a login was made for: its numeric id, name, base endpoint URL, region and
 * whether chat is enabled there. All fields are final and set only by the constructor, which
 * accepts any values, nulls included, without checks.
 */
package com.zalvalin.launchpad.entity.account.login.appflow;

/**
 * The installation (the help-desk site) a login was made for.
 */
public final class Installation {
    private final long id;
    private final String name;
    private final String baseEndpointUrl;
    private final String region;
    private final boolean chatEnabled;

    public Installation(long id, String name, String baseEndpointUrl, String region, boolean chatEnabled) {
        this.id = id;
        this.name = name;
        this.baseEndpointUrl = baseEndpointUrl;
        this.region = region;
        this.chatEnabled = chatEnabled;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBaseEndpointUrl() {
        return baseEndpointUrl;
    }

    public String getRegion() {
        return region;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }
}
