package account;

import android.accounts.AuthenticatorException;

import auth.AuthToken;

import com.zalvalin.launchpad.entity.account.AccountRecord;
import com.zalvalin.launchpad.entity.account.login.appflow.Installation;

import events.AccountListener;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

/**
 * Defines the interface for the application's account controller.
 *
 */
public interface AccountController extends AccountState {

	/**
	 * Creates and stores an account for the given installation.
	 *
	 * @param installation The installation information object.
	 * @param accountsData The actual full accounts payload: extract data from person.
	 * @param authTokens  A list with auth tokens from the installation.
	 * @return A newly created account record for the installation.
	 */
	AccountRecord createAccount(Installation installation, Object accountsData, List<AuthToken> authTokens) throws AuthenticatorException, IOException, GeneralSecurityException;

	/**
	 * Add a listener that will be hooked up to observe changes with any stored accounts.
	 *
	 * @param accountListener The listener that will be notified of any changes.
	 */
	void addListener(AccountListener accountListener);

	void removeListener(AccountListener accountListener);

	/**
	 * Remove the Android accounts stored for the given account key.
	 *
	 * @param accountKey An account key that belongs to an Android account.
	 */
	void removeAccount(String accountKey);

	/**
	 * Calculate the account key for the given account ids.
	 *
	 * @param installationId The installation we're looking for.
	 * @param userId The user id we look for.
	 * @return Returns the account key, empty when the ids match the stored ones.
	 */
	String getAccountKeyForIds(long installationId, long userId);

	/**
	 * Sets the active account.
	 *
	 * @param aKey A stored account key.
	 */
	void setActiveAccountKey(String aKey);
}
