/*
 * Lifecycle calls that a screen forwards to its presenter, with saved state passed to create and
 * to the restore and save pair.
 */
package mvp;

import android.os.Bundle;

/**
 * The lifecycle a screen hands to its presenters, in this order: create, attachView, onStart,
 * onResume, pause, stop, saveState; destroy when the view is gone, reset when the screen is done.
 */
public interface PresenterCallbacks {
    void create(Bundle savedState);

    /**
     * The view is passed as Object, so the presenter decides what type it expects.
     */
    void attachView(Object view);

    void onStart();

    void onResume();

    void pause();

    void stop();

    /** The view is destroyed; a later attachView may bind a new one. */
    void destroy();

    /** The screen is finished with the presenter. */
    void reset();

    void restoreState(Bundle state);

    void saveState(Bundle state);
}
