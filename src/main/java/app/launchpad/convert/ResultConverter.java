/*
 * Turns an API result object into an app entity.
 */
package app.launchpad.convert;

import app.entity.Entity;

public interface ResultConverter {
    Entity convert(Object apiResult);
}
