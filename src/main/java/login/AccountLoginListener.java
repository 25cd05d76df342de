/*
 * Abstract callback with one method, which takes the selected account's key.
 */
package login;

/**
 * Told which account the user selected (after login or a switch), by its key.
 */
public abstract class AccountLoginListener {
    public abstract void onAccountSelected(String accountKey);
}
