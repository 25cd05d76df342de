package accountdata;

/**
 * Marks the parts of an account's application data.
 */
public interface AccountData {
}
