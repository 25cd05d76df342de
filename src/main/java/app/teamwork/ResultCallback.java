package app.teamwork;

import app.auth.listener.OnAuthorizationFailureListener;

/**
 * Takes the listener that API calls refused with 401 are reported to.
 */
public interface ResultCallback {
    void setAuthorizationFailureListener(OnAuthorizationFailureListener listener);
}
