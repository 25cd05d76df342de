package imagepipeline;

import ca.d_2;
import ca.e_2;
import ca.z_2;

import java.util.concurrent.Executor;

public class ExecutorBackedProducer extends com.facebook.imagepipeline.producers.a_2 {
    private final d_2 cache;
    private final e_2.a_2 delegate;
    private Executor executor;

    public ExecutorBackedProducer(z_2 httpClient) {
        // Uses httpClient itself as the delegate and httpClient.s().d() as the executor.
        this(httpClient, httpClient.s().d());
    }

    public ExecutorBackedProducer(e_2.a_2 delegate, Executor executor) {
        this(delegate, executor, true);
    }

    public ExecutorBackedProducer(e_2.a_2 delegate, Executor executor, boolean useCache) {
        this.delegate = delegate;
        this.executor = executor;
        // The cache is built only when useCache is true. Otherwise it stays null.
        cache = useCache ? new d_2.a_2().e().a() : null;
    }
}
