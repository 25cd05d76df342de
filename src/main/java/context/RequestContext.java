package context;

/**
 * The context a repository makes its requests in.
 */
public interface RequestContext {
}
