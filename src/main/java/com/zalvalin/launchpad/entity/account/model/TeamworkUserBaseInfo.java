/*
 * Holds a user's profile strings, built through the nested Builder because the constructor is
 * package-private. Every field is optional at build time and stays null if its setter is never
 * called. The only derived value is the handle, which is worked out from the email on each call
 * rather than stored.
 */
package com.zalvalin.launchpad.entity.account.model;

/**
 * The user's profile. Built with {@link Builder}.
 */
public final class TeamworkUserBaseInfo {
    private final String email;
    private final String displayName;
    private final String avatarUrl;
    private final String firstName;
    private final String lastName;
    private final String jobTitle;

    TeamworkUserBaseInfo(String email, String displayName, String avatarUrl, String firstName, String lastName, String jobTitle) {
        this.email = email;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
        this.firstName = firstName;
        this.lastName = lastName;
        this.jobTitle = jobTitle;
    }

    public String getEmail() {
        return email;
    }

    /**
     * The user's handle: the part of the email before the "@".
     */
    public String getHandle() {
        // Uses the first '@'. With '@' at index 4 the handle is the first four characters, with
        // '@' at index 0 it is empty, and with no '@' the whole email is returned. A null email
        // makes this throw NullPointerException.
        int at = email.indexOf('@');
        return at >= 0 ? email.substring(0, at) : email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    /**
     * Setters return the builder for chaining, and a later call replaces an earlier value. build
     * can be called again to get another instance from the same values.
     */
    public static final class Builder {
        private String email;
        private String displayName;
        private String avatarUrl;
        private String firstName;
        private String lastName;
        private String jobTitle;

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder displayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder avatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public Builder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder lastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder jobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
            return this;
        }

        public TeamworkUserBaseInfo build() {
            return new TeamworkUserBaseInfo(email, displayName, avatarUrl, firstName, lastName, jobTitle);
        }
    }
}
