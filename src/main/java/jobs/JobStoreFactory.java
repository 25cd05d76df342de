/*
 * Dagger factory with one shared instance that create() hands out, while each get() still builds a
 * new JobStore.
 */
package jobs;

import dagger.internal.Factory;

public final class JobStoreFactory implements Factory<JobStore> {
    private static final JobStoreFactory INSTANCE = new JobStoreFactory();

    @Override
    public JobStore get() {
        return new JobStore();
    }

    public static JobStoreFactory create() {
        return INSTANCE;
    }
}
