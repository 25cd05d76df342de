/*
 * Both methods check hasBeenInitialized first, because ImagePipelineFactory.getInstance throws
 * when Fresco was never initialized. Calling them early therefore does nothing.
 */
package imagecache;

import com.facebook.imagepipeline.core.ImagePipelineFactory;

/**
 * Fresco's image caches: clear empties memory and disk, release lets the memory go.
 */
public class FrescoCacheRepository {
    public void clear() {
        if (ImagePipelineFactory.hasBeenInitialized()) {
            ImagePipelineFactory.getInstance().getImagePipeline().clearCaches();
        }
    }

    public void release() {
        if (ImagePipelineFactory.hasBeenInitialized()) {
            ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
        }
    }
}
