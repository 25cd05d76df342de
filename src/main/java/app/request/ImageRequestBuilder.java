/*
 * Holds the mutable settings of an image request for subclasses to fill in. The constructor stores
 * the context and two listener sets, then calls reset, so each setting starts from the default
 * that reset assigns. The static fields are created once and shared by every builder instance.
 */
package app.request;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public abstract class ImageRequestBuilder {

    /**
     * Thread-safe counter shared by all builders, starting at zero.
     */
    private static final AtomicLong idGenerator = new AtomicLong();
    private static final RequestListener defaultListener = new NoOpRequestListener() {

    };
    /**
     * One exception instance is created when the class loads and is shared by all builders.
     */
    private static final NullPointerException missingRequestException = new NullPointerException(
            "No image request was specified!");
    private final Context context;
    private final Set requestListeners;
    private final Set listeners;

    private Object extras;
    private Object postprocessor;
    private Object source;
    private Object[] thumbnail;
    protected ImageRequestBuilder(Context context, Set requestListeners, Set listeners) {
        this.context = context;
        this.requestListeners = requestListeners;
        this.listeners = listeners;
        // After reset, cacheEnabled is the only setting that starts true; the object fields and
        // the other flags start null or false.
        reset();
    }

    private boolean autoRotate;
    private boolean cacheEnabled;
    private boolean debugEnabled;
    private RequestListener listener;
    private String tag;

    // Restores every builder setting to its default value.
    private void reset() {
        this.source = null;
        this.extras = null;
        this.postprocessor = null;
        this.thumbnail = null;
        cacheEnabled = true;
        listener = null;
        autoRotate = false;
        debugEnabled = false;
        tag = null;
    }


    protected final ImageRequestBuilder getSelf() {
        return this;
    }

}
