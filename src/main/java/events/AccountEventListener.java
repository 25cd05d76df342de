/*
 * getAccountSessions returns a raw List, which leaves the element type to implementers.
 */
package events;

import java.util.List;

/**
 * An account-scoped part that can be refreshed and tells the sessions it holds for an account.
 */
public interface AccountEventListener {
    void refresh();

    List getAccountSessions(String accountKey);
}
