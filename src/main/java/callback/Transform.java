package callback;

/**
 * Turns one value into another, as a request's cache loader does.
 */
public interface Transform extends ValueMapper {
}
