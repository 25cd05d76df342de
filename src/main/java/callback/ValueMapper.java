/*
 * Callback that turns one untyped value into another untyped value.
 */
package callback;

public interface ValueMapper {
    Object apply(Object value);
}
