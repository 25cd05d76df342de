package source;

/**
 * The callback a repository reports its errors and changes to.
 */
public interface DefaultCallback {
}
