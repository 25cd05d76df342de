/*
 * Every method locks the instance. Each key maps to a list that onAccountAdded resets to empty and
 * that later changes grow.
 */
package events;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps, per account key, the sessions (changes) a service has seen since the account was added;
 * removing the account drops them.
 */
public class AccountManager {
    private final Map<String, List<String>> sessions = new LinkedHashMap<>();

    public synchronized void onAccountAdded(String accountKey) {
        sessions.put(accountKey, new ArrayList<>());
    }

    public synchronized void onAccountRemoved(String accountKey) {
        sessions.remove(accountKey);
    }

    public synchronized void onAccountChanged(String accountKey) {
        List<String> changes = sessions.get(accountKey);
        // A change for a key that was never added still creates its list.
        if (changes == null) {
            changes = new ArrayList<>();
            sessions.put(accountKey, changes);
        }
        changes.add(accountKey);
    }

    public synchronized List getAccountSessions(String accountKey) {
        List<String> changes = sessions.get(accountKey);
        // A copy is returned, so callers can iterate without holding the lock. An unknown key
        // gives a new empty list, never null.
        return changes == null ? new ArrayList<>() : new ArrayList<>(changes);
    }
}
