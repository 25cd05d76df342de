package app.accounts;

import java.util.List;

/**
 * Told of each change of a stored account, by account key.
 */
public interface AccountLifecycleListener extends lifecycle.AccountLifecycleListener {
    void onAccountAdded(String key);

    void onAccountRemoved(String key);

    void onAccountLoggedIn(String key);

    void onAccountLoggedOut(String key);

    void onAccountSelected(String key);

    void onAccountUpdated(String key);

    void onAccountExpired(String key);

    void onAccountCleared(String key);

    void onAccountRestored(String key);

    /**
     * The callbacks to run for the account (for example when it logs out).
     */
    List getAccountCallbacks(String key);
}
