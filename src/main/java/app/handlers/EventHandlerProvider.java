/*
 * Looks handlers up by key; the raw List leaves its elements unchecked.
 */
package app.handlers;

import java.util.List;

/**
 * Gives the handlers (one-argument functions) that receive an account's events.
 */
public interface EventHandlerProvider {
    List getEventHandlers(String key);
}
