/*
 * Turns every authorization failure into a logout, logging the given reason first.
 */
package authorization;

import account.logout.LogoutHandler;
import app.auth.listener.OnAuthorizationFailureListener;
import logging.Logger;

/**
 * A call refused with 401 means the session has expired: the user is logged out.
 */
public class AuthorizationFailureListener implements OnAuthorizationFailureListener {
    private final LogoutHandler logoutHandler;

    public AuthorizationFailureListener(LogoutHandler logoutHandler) {
        this.logoutHandler = logoutHandler;
    }

    @Override
    public void onAuthorizationFailure(String reason) {
        Logger.info("Authorization failed, logging out: " + reason);
        // Runs on every call, so repeated failures call logout again each time.
        logoutHandler.logout();
    }
}
