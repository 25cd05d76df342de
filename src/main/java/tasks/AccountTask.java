package tasks;

/**
 * The pending result of an account call (AccountProvider.load, getId).
 */
public interface AccountTask {
}
