package account;

import android.accounts.Account;

import com.zalvalin.launchpad.entity.account.TeamworkAccount;

import org.jetbrains.annotations.Nullable;

/**
 * Provides details about an account.
 *
 * To access the credentials of the active account see {@link AccountState}.
 *
 */
public interface AccountDetails {

	/**
	 * Get the key of the active account.
	 *
	 * @return The key of the active account.
	 */
	@Nullable
	String getAccountKey();

	/**
	 * Access the Android account.
	 *
	 * @return The active Android account.
	 */
	@Nullable
	Account getAndroidAccount();

	/**
	 * This indicates that the active Android account contains a valid auth token.
	 */
	boolean hasAuthToken();

	/**
	 * Access the Android account type.
	 */
	String getAccountType();

	/**
	 * Access the basic account info of the active account.
	 *
	 * @return The basic account info.
	 */
	@Nullable
	TeamworkAccount getTeamworkAccount();
}
