/*
 * Base for an account-scoped service. It forwards account add, remove and change events and
 * session lookups to its own AccountManager. Activation, deactivation and refresh are handed to
 * the ServiceBase executor, which then calls the subclass hooks prepare, startSync and stopSync.
 * Activation calls startSync directly, while refresh calls prepare first and starts sync only when
 * isSignedIn holds.
 */
package app.accounts;

import services.AccountObserver;
import services.ServiceBase;
import selection.AccountSelectionListener;
import events.AccountEventListener;
import events.AccountManager;
import account.AccountDetails;
import credentials.CredentialsProvider;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Add, remove and change events reach the AccountManager on the caller's thread. Activation,
 * deactivation and refresh run on the executor (ServiceBase runs them at once, in order).
 */
public abstract class AccountSessionBase extends ServiceBase
	implements AccountObserver, AccountSelectionListener, AccountEventListener {
	/**
	 * Supplies the hasAuthToken flag that isSignedIn checks before asking for a token.
	 */
	private final AccountDetails activeAccountRepo;
	/**
	 * One per instance; the add, remove, change and session-lookup methods all delegate to it
	 * without touching the executor.
	 */
	private final AccountManager accountManager = new AccountManager();
	private final CredentialsProvider credentialsProvider;
	
	public AccountSessionBase(CredentialsProvider credentialsProvider, AccountDetails activeAccountRepo) {
		Intrinsics.checkNotNullParameter(credentialsProvider, "credentialsProvider");
		Intrinsics.checkNotNullParameter(activeAccountRepo, "activeAccountRepo");
		this.credentialsProvider = credentialsProvider;
		this.activeAccountRepo = activeAccountRepo;
	}
	
	/**
	 * Called only from refresh, before the signed-in check, on the executor.
	 */
	protected abstract void prepare();
	
	/**
	 * Called on activation unconditionally, and on refresh only when signed in.
	 */
	protected abstract void startSync();
	
	/**
	 * Called on deactivation, on the executor.
	 */
	protected abstract void stopSync();
	
	@Override
	public void onAccountAdded(String accountKey) {
		Intrinsics.checkNotNullParameter(accountKey, "accountKey");
		this.accountManager.onAccountAdded(accountKey);
	}
	
	@Override
	public void onAccountRemoved(String accountKey) {
		Intrinsics.checkNotNullParameter(accountKey, "accountKey");
		this.accountManager.onAccountRemoved(accountKey);
	}
	
	@Override
	public void onAccountActivated(String accountKey) {
		Intrinsics.checkNotNullParameter(accountKey, "accountKey");
		this.getExecutor().execute(() -> {
			invokeStart(this);
		});
	}

	/**
	 * Runs prepare, then starts sync only if signed in, so a refresh with no usable token prepares
	 * but leaves sync unstarted.
	 */
	private static final void prepareAndStart(AccountSessionBase session) {
		session.prepare();
		if (session.isSignedIn()) {
			session.startSync();
		}
	}

	private static final void invokeStart(AccountSessionBase session) {
		session.startSync();
	}
	
	@Override
	public void onAccountChanged(String accountKey) {
		Intrinsics.checkNotNullParameter(accountKey, "accountKey");
		this.accountManager.onAccountChanged(accountKey);
	}
	
	@Override
	public void refresh() {
		this.getExecutor().execute(() -> {
			prepareAndStart(this);
		});
	}
	
	@Override
	public List getAccountSessions(String accountKey) {
		Intrinsics.checkNotNullParameter(accountKey, "accountKey");
		return this.accountManager.getAccountSessions(accountKey);
	}
	
	@Override
	public void onAccountDeactivated(String accountKey) {
		Intrinsics.checkNotNullParameter(accountKey, "accountKey");
		this.getExecutor().execute(() -> {
			invokeStop(this);
		});
	}

	private static final void invokeStop(AccountSessionBase session) {
		session.stopSync();
	}
	
	/**
	 * True only when the repo reports an auth token and the provider's token is non-null and
	 * non-empty. getToken is not called when hasAuthToken is false. An empty token gives false.
	 */
	protected boolean isSignedIn() {
		if (this.activeAccountRepo.hasAuthToken()) {
			CharSequence token = this.credentialsProvider.getToken();
			if (token != null && token.length() != 0) {
				return true;
			}
		}
		return false;
	}
}
