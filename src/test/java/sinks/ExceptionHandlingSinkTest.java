/*
 * Checks that ExceptionHandlingSink hands an IOException from its delegate to the callback instead
 * of throwing it. After the first write fails, a second write reports no further error yet still
 * empties its 3-byte source.
 */
package sinks;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import okio.Buffer;
import okio.ForwardingSink;

import org.junit.Test;

public class ExceptionHandlingSinkTest {
    @Test
    public void hidesTheFirstIoError() throws IOException {
        List<Object> errors = new ArrayList<>();
        ForwardingSink failing = new ForwardingSink(new Buffer()) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                throw new IOException("disk full");
            }
        };
        ExceptionHandlingSink sink = new ExceptionHandlingSink(failing, e -> {
            errors.add(e);
            // The callback is a Kotlin function returning Unit, so the Java lambda returns
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        sink.write(new Buffer().writeUtf8("abc"), 3);
        Buffer more = new Buffer().writeUtf8("def");
        sink.write(more, 3);
        assertEquals(1, errors.size());
        assertEquals(0, more.size());
    }
}
