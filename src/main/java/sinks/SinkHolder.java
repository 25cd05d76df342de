/*
 * Provides a Sink and a release call, and the interface itself sets no order between them.
 */
package sinks;

import okio.Sink;

public interface SinkHolder {
    Sink getSink();

    void release();
}
