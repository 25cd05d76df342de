package com.zalvalin.desk;

/**
 * Settings of this build. The launchpad client values are those of the stand-in server's login
 * (see README): the login page issues codes for this client id and redirect URI, and the token
 * exchange takes them with the Base64 client secret.
 */
public final class BuildConfig {
    public static final String LAUNCHPAD_CLIENT_ID = "stand-in-desk-android";
    public static final String LAUNCHPAD_CLIENT_SECRET = "c3RhbmQtaW4tY2xpZW50LXNlY3JldA==";
    public static final String LAUNCHPAD_REDIRECT_URI = "https://www.service.example/launchpad/app-login-flow/redirect";

    private BuildConfig() {
    }
}
