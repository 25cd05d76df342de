package binding;

/**
 * A holder of API services bound to the signed-in user.
 */
public interface ServiceBinder {
}
