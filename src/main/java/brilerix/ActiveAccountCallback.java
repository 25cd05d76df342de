/*
 * Adds stopListening to AccountListener, so whoever holds the callback can detach it.
 */
package brilerix;

import events.AccountListener;

/**
 * An account store listener told when the active account is removed, which can be detached.
 */
public interface ActiveAccountCallback extends AccountListener {
    void stopListening();
}
