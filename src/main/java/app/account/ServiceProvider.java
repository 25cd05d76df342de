package app.account;

import J7.c_2;

/**
 * One shared provider held in a lazily loaded holder. Each get() still creates a new service.
 */
public final class ServiceProvider implements c_2 {
    public static ServiceProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static DeskAccountService create() {
        return new DeskAccountService();
    }

    @Override // J7.f_2
    public DeskAccountService get() {
        return create();
    }

    private static abstract class Holder {
        static final ServiceProvider INSTANCE = new ServiceProvider();
    }
}
