package sync;

import kotlin.coroutines.Continuation;

/**
 * Both continuation-taking methods are Kotlin suspending calls; isEnabled is not.
 */
public interface SyncSource {
    Object fetch(Continuation continuation);

    boolean isEnabled();

    Object update(boolean value, Continuation continuation);
}
