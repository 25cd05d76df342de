/*
 * Holds two string resource ids as constants, and the private constructor means the class is never
 * instantiated.
 */
package errors;

import resources.R;

/**
 * The string resources of the deep link errors a screen shows.
 */
public final class DeepLinkErrors {
    public static final int invalidInstallation = R.string.deep_link_invalid_installation;
    public static final int userAuthentication = R.string.deep_link_user_authentication;

    private DeepLinkErrors() {
    }
}
