/*
 * Each callback gets only the account key, so listeners look up any other details themselves.
 */
package services;

/**
 * Told when accounts are added, removed or changed, by key.
 */
public interface AccountObserver {
    void onAccountAdded(String accountKey);

    void onAccountRemoved(String accountKey);

    void onAccountChanged(String accountKey);
}
