/*
 * Abstract Closeable base; each concrete subclass must implement close().
 */
package app.io;

import java.io.Closeable;

public abstract class CloseableBase implements Closeable, AutoCloseable {
	
}
