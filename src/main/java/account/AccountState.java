package account;

import accountdata.AccountModel;

import org.jetbrains.annotations.Nullable;

/**
 * Provides an interface to access public information about the active account.
 *
 */
public interface AccountState extends AccountDetails {

	/**
	 * Access stored credentials of the active account.
	 *
	 * @return The stored account credentials.
	 */
	@Nullable
	AccountModel getCredentials();
}
