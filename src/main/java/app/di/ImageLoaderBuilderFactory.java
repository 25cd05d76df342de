/*
 * Dagger factory for the image pipeline configuration builder, handing the context and OkHttp
 * client from its providers to HttpModule.newImageLoaderBuilder, which delegates to
 * PipelineConfigurator.configure.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * Returns a fresh ImagePipelineConfig.Builder per get(), bound to the supplied context and
 * OkHttpClient.
 */
public final class ImageLoaderBuilderFactory implements Factory {
    private final Provider contextProvider;
    private final Provider clientProvider;

    public ImageLoaderBuilderFactory(Provider contextProvider, Provider clientProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
    }

    public static ImageLoaderBuilderFactory create(Provider contextProvider, Provider clientProvider) {
        return new ImageLoaderBuilderFactory(contextProvider, clientProvider);
    }

    public static ImagePipelineConfig.Builder provideImageLoaderBuilder(Context context, OkHttpClient client) {
        // checkNotNullFromProvides guards the module's result so that a null never becomes the
        // injected builder.
        return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.newImageLoaderBuilder(context, client));
    }

    @Override
    public ImagePipelineConfig.Builder get() {
        // Provider order is context, then client; each get reads both again, so a newly bound
        // client applies to the next builder.
        return provideImageLoaderBuilder((Context) contextProvider.get(),
          (OkHttpClient) clientProvider.get());
    }
}
