/*
 * Okio sink wrapper that turns the first IOException from the delegate into one call to
 * onException and then goes quiet. After that failure, writes discard their bytes and flush and
 * close do nothing. Failures from the delegate reach callers only through the handler, never as a
 * thrown exception.
 */
package sinks;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public class ExceptionHandlingSink extends ForwardingSink {
    private final Function1 exceptionHandler;
    /**
     * Set on the first failure and never cleared, so the handler runs at most once for each
     * instance.
     */
    private boolean hasFailed;

    public ExceptionHandlingSink(Sink delegate, Function1 onException) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(onException, "onException");
        exceptionHandler = onException;
    }

    @Override
    public void flush() {
        if (!hasFailed) {
            try {
                super.flush();
            } catch (IOException e) {
                hasFailed = true;
                exceptionHandler.invoke(e);
            }
        }
    }

    @Override
    public void close() {
        if (!hasFailed) {
            try {
                super.close();
            } catch (IOException e) {
                hasFailed = true;
                exceptionHandler.invoke(e);
            }
        }
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        if (hasFailed) {
            // Consumes byteCount bytes from source just as a write would, so the caller's buffer
            // keeps moving after a failure. For example, a write of 8192 bytes still removes 8192
            // bytes.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            hasFailed = true;
            exceptionHandler.invoke(e);
        }
    }
}
