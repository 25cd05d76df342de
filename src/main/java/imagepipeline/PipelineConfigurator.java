package imagepipeline;

import android.content.Context;

import ca.z_2;

import j1.i_2;

public abstract class PipelineConfigurator {
    /**
     * Passes an ExecutorBackedProducer built from httpClient to the returned i_2 builder.
     */
    public static i_2.b_2 configure(Context context, z_2 httpClient) {
        return i_2.I(context)
                .Q(new ExecutorBackedProducer(httpClient));
    }
}
