/*
 * Gathers the login flow's string resource ids as constants, so callers refer to this class rather
 * than to R directly.
 */
package auth;

import common.R;

/**
 * The string resources of the login screen's messages and errors.
 */
public final class LaunchpadErrorCodes {
    public static final int RETRY = R.string.launchpad_error_retry;
    public static final int NETWORK_TITLE = R.string.launchpad_error_network_title;
    public static final int NETWORK_MESSAGE = R.string.launchpad_error_network_message;
    public static final int GENERIC_TITLE = R.string.launchpad_error_generic_title;
    public static final int GENERIC_MESSAGE = R.string.launchpad_error_generic_message;
    public static final int CONNECTION = R.string.launchpad_error_connection;
    public static final int LOGIN_FAILED = R.string.launchpad_error_login_failed;
    public static final int UNKNOWN = R.string.launchpad_error_unknown;
    public static final int INVALID_SCOPE = R.string.launchpad_error_invalid_scope;
    public static final int SERVER_ERROR = R.string.launchpad_error_server;
    public static final int LOGGING_IN = R.string.launchpad_logging_in;
    /**
     * Names the same resource as LOGGING_IN, so changing that string changes both.
     */
    public static final int loggingInMessageRes = R.string.launchpad_logging_in;
    public static final int intentDataErrorRes = R.string.launchpad_intent_data_error;
    public static final int dialogTitleRes = R.string.launchpad_error_dialog_title;
    public static final int dialogButtonRes = R.string.launchpad_error_dialog_button;
    /**
     * The one entry that labels a value instead of reporting a state or an error.
     */
    public static final int ACCESS_TOKEN_LABEL = R.string.access_token_label;

    /**
     * Private, so the class serves only as a holder of constants.
     */
    private LaunchpadErrorCodes() {
    }
}
