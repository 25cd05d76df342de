/*
 * The component passes as a plain Object, so initAccountComponent must receive what
 * createAccountComponent returned. initialize takes only the context.
 */
package initializer;

import android.content.Context;

/**
 * Builds the account component on the global one, sets the account up with it, and later takes
 * that setup down again.
 */
public interface AccountInitializer {
    Object createAccountComponent(Context appContext, Object globalComponent);

    void initAccountComponent(Context appContext, Object accountComponent);

    void initialize(Context appContext);
}
