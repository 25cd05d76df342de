/*
 * Holds an account's installation as its numeric id, name, base endpoint URL and region, set once
 * in the constructor and exposed through getters. Unlike Installation it carries no chat flag.
 */
package com.zalvalin.launchpad.entity.account.model;

/**
 * The installation an account belongs to.
 */
public final class TeamworkAccountConfig {
    private final long id;
    private final String name;
    private final String baseEndpointUrl;
    private final String region;

    public TeamworkAccountConfig(long id, String name, String baseEndpointUrl, String region) {
        this.id = id;
        this.name = name;
        this.baseEndpointUrl = baseEndpointUrl;
        this.region = region;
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
}
