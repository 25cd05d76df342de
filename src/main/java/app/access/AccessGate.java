/*
 * Single-method contract reporting whether access is currently granted.
 */
package app.access;

public interface AccessGate {
    boolean hasAccess();
}
