/*
 * Callback to refresh the user the app reports for.
 */
package app.analytics;

/**
 * Told when the user the app reports for may have changed (at start, after login, switch or
 * logout).
 */
public interface UserDataListener {
   void updateUser();

   void onUserChanged();
}
