/*
 * Callback for API calls refused as unauthorised, given a reason string.
 */
package app.auth.listener;

/**
 * Told when an API call is refused with 401, with a description of the refused response.
 */
public interface OnAuthorizationFailureListener {
    void onAuthorizationFailure(String reason);
}
