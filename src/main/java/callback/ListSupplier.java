/*
 * RequestDescriptor's builder wraps this in a Callable to serve as a request's loader.
 */
package callback;

import java.util.List;

/**
 * Gives a whole list on demand.
 */
public interface ListSupplier {
    List get();
}
