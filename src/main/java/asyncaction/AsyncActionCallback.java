/*
 * Has a single method, so a lambda can stand in for it.
 */
package asyncaction;

/**
 * Handed to an account lifecycle action that runs in the background; the action calls it once
 * when it is done.
 */
public interface AsyncActionCallback {
    void onActionDone();
}
