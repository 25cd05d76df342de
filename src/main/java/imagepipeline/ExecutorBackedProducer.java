/*
 * Fetches images over HTTP for the Fresco pipeline through an OkHttp call factory. fetch builds a
 * GET request for the fetch state's Uri and can mark it no-store. It registers a cancellation hook
 * on the producer context, then enqueues the call. The asynchronous OkHttp callback reports a body
 * stream, a failure or a cancellation to the pipeline's callback. A cancellation request runs
 * call.cancel on the given executor, and the OkHttp failure that follows becomes onCancellation
 * through the isCanceled check.
 */
package imagepipeline;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ExecutorBackedProducer extends BaseNetworkFetcher<FetchState> {
    private final CacheControl cacheControl;
    private final Call.Factory callFactory;
    private Executor cancellationExecutor;

    public ExecutorBackedProducer(OkHttpClient httpClient) {
        // Uses httpClient itself as the call factory and its dispatcher's executor service as the executor.
        this(httpClient, httpClient.dispatcher().executorService());
    }

    public ExecutorBackedProducer(Call.Factory callFactory, Executor cancellationExecutor) {
        this(callFactory, cancellationExecutor, true);
    }

    /**
     * When disableOkHttpCache is true, every request carries a no-store directive, so OkHttp keeps
     * none of these responses in its own cache. The two-argument constructor always passes true.
     */
    public ExecutorBackedProducer(Call.Factory callFactory, Executor cancellationExecutor, boolean disableOkHttpCache) {
        this.callFactory = callFactory;
        this.cancellationExecutor = cancellationExecutor;
        // The cache control is built only when disableOkHttpCache is true. Otherwise it stays null.
        cacheControl = disableOkHttpCache ? new CacheControl.Builder().noStore().build() : null;
    }

    @Override
    public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
        return new FetchState(consumer, context);
    }

    /**
     * Requests the image's Uri through the client and hands the response body to the callback; a
     * cancelled request cancels the call on the executor.
     */
    @Override
    public void fetch(FetchState fetchState, NetworkFetcher.Callback callback) {
        Request.Builder requestBuilder = new Request.Builder().url(fetchState.getUri().toString()).get();
        if (cacheControl != null) {
            requestBuilder.cacheControl(cacheControl);
        }
        Call call = callFactory.newCall(requestBuilder.build());
        fetchState.getContext().addCallbacks(new BaseProducerContextCallbacks() {
            @Override
            public void onCancellationRequested() {
                // Cancelling makes OkHttp deliver onFailure below, where isCanceled sends the
                // result to onCancellation instead of onFailure.
                cancellationExecutor.execute(call::cancel);
            }
        });
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body when this method returns, so
                // callback.onResponse must finish reading the stream before it returns.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx response becomes a failure whose message holds the response's
                        // string form, and the try block still closes the body.
                        callback.onFailure(new IOException("Unexpected HTTP code " + response));
                        return;
                    }
                    // contentLength is -1 when the server gives no length, and that -1 is passed
                    // on unchanged.
                    callback.onResponse(body.byteStream(), (int) body.contentLength());
                } catch (Exception e) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    callback.onCancellation();
                } else {
                    callback.onFailure(e);
                }
            }
        });
    }
}
