/*
 * Readable state that can also be written through setValue.
 */
package app.compose.runtime;

public interface MutableState extends ReadOnlyState {
    @Override
    Object getValue();

    void setValue(Object value);
}
