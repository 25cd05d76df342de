package accountdata;

/**
 * An account's application data (its credentials and settings), stored as JSON with the account.
 */
public interface AccountModel {
}
