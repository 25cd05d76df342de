/*
 * Tracks a set of known account keys and one selected key from account events. Added, logged-in,
 * updated, restored and selected events add the key. Removed, logged-out and cleared events drop
 * it and clear the selection when it was the selected one. The set is copy-on-write and the
 * selection volatile, so reads from other threads need no lock.
 */
package app.accounts;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps the keys of the accounts known to a listener and the selected one, as account events
 * tell of them.
 */
public class AccountKeyStore {
    private final Set<String> keys = new CopyOnWriteArraySet<>();
    private volatile String selectedKey;

    public void onAccountAdded(String key) {
        keys.add(key);
    }

    public void onAccountRemoved(String key) {
        keys.remove(key);
        // A null key never clears the selection, since it is checked before equals is called.
        if (key != null && key.equals(selectedKey)) {
            selectedKey = null;
        }
    }

    public void onAccountLoggedIn(String key) {
        keys.add(key);
    }

    public void onAccountLoggedOut(String key) {
        onAccountRemoved(key);
    }

    public void onAccountSelected(String key) {
        keys.add(key);
        selectedKey = key;
    }

    public void onAccountUpdated(String key) {
        keys.add(key);
    }

    /**
     * Expiry leaves the key both known and selected.
     */
    public void onAccountExpired(String key) {
    }

    public void onAccountCleared(String key) {
        onAccountRemoved(key);
    }

    public void onAccountRestored(String key) {
        keys.add(key);
    }

    public boolean contains(String key) {
        return keys.contains(key);
    }

    public String getSelectedKey() {
        return selectedKey;
    }

    /**
     * The store runs nothing of its own for an account.
     */
    public List getAccountCallbacks(String key) {
        return Collections.emptyList();
    }
}
