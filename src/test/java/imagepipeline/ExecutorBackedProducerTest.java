/*
 * Checks that ExecutorBackedProducer fetches an image URL over OkHttp and hands the body to the
 * fetcher callback. A MockWebServer serves one response, the callback completes a future, and the
 * test waits on that future and then checks the path the server saw.
 */
package imagepipeline;

import static org.junit.Assert.assertEquals;

import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.SettableProducerContext;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExecutorBackedProducerTest {
    @Test
    public void fetchesBytesFromALocalServer() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("image-bytes"));
            ExecutorBackedProducer fetcher = new ExecutorBackedProducer(new OkHttpClient());
            // A context for a full fetch of the server's URL at high priority.
            SettableProducerContext context = new SettableProducerContext(
                    ImageRequest.fromUri(server.url("/a.png").toString()), "id", null, null,
                    ImageRequest.RequestLevel.FULL_FETCH, false, false, Priority.HIGH, null);
            CompletableFuture<String> body = new CompletableFuture<>();
            fetcher.fetch(fetcher.createFetchState(null, context), new NetworkFetcher.Callback() {
                @Override
                public void onResponse(InputStream response, int length) throws IOException {
                    // Reads the whole body as UTF-8 inside the callback.
                    body.complete(new String(response.readAllBytes(), StandardCharsets.UTF_8));
                }

                @Override
                public void onFailure(Throwable throwable) {
                    body.completeExceptionally(throwable);
                }

                @Override
                public void onCancellation() {
                    body.cancel(false);
                }
            });
            // The ten-second limit makes a callback that never comes fail the test instead of
            // hanging it. A failure or a cancellation makes get throw.
            assertEquals("image-bytes", body.get(10, TimeUnit.SECONDS));
            // takeRequest returns the request the fetcher sent, so its path must be the one given
            // to the image request.
            assertEquals("/a.png", server.takeRequest().getPath());
        }
    }
}
