/*
 * Keys are untyped Objects, and fetchItem can fail with I/O or security exceptions that the caller
 * must handle.
 */
package source;

/**
 * Where a repository's single items come from: their cache key and their fetch from the source.
 */
public interface ApiDelegate {
    String getCacheKey(Object key);

    Object fetchItem(Object key) throws java.io.IOException, java.security.GeneralSecurityException;
}
