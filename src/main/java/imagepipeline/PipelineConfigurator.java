package imagepipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

import okhttp3.OkHttpClient;

public abstract class PipelineConfigurator {
    /**
     * Passes an ExecutorBackedProducer built from httpClient to the returned config builder.
     */
    public static ImagePipelineConfig.Builder configure(Context context, OkHttpClient httpClient) {
        return ImagePipelineConfig.newBuilder(context)
                .setNetworkFetcher(new ExecutorBackedProducer(httpClient));
    }
}
