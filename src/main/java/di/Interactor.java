package di;

/**
 * The business component as the app attaches it once the app has started.
 */
public interface Interactor {
}
