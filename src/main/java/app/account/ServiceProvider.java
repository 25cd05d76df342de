/*
 * Dagger factory that hands out a new DeskAccountService on every get() or create() call. The
 * factory itself is a singleton held in a nested class, so it is created on the first
 * getInstance().
 */
package app.account;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceProvider implements Factory {
    public static ServiceProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static DeskAccountService create() {
        return new DeskAccountService();
    }

    @Override // Provider
    public DeskAccountService get() {
        return create();
    }

    private static abstract class Holder {
        static final ServiceProvider INSTANCE = new ServiceProvider();
    }
}
