/*
 * Adds a parameters setter to the presenter callbacks.
 */
package mvp;

import android.os.Bundle;

/**
 * A presenter bound to a screen; it gets its parameters before create().
 */
public interface Presenter extends PresenterCallbacks {
    void setParameters(Bundle parameters);
}
