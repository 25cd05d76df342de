/*
 * Holds account-related bindings in a singleton object that the factories in this package call
 * through INSTANCE. Three methods return their argument unchanged, so one implementation is
 * exposed under another type. The rest hand out a value: a shared key generator, the platform
 * AccountManager, a new LocalStoreImpl, a fixed account type string or a list of token keys.
 */
package app.di2;

import android.accounts.AccountManager;
import android.content.Context;

import account.AccountController;
import app.account.AuthTokenKeys;
import app.account.DeskAccountConverter;
import app.auth.AccountKeyGenerator;
import app.auth.AuthRepositories;
import app.teamwork.AccountRepository;
import app.local.LocalStore;
import app.local.LocalStoreImpl;
import store.RepoBinding;
import store.RepoSource;
import app.session.ActiveAccountRepository;
import com.zalvalin.auth.accountmanager.AccountType;

import java.util.List;

public final class AccountModule {

    public static final AccountModule INSTANCE = new AccountModule();

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private AccountModule() {

    }

    public final AccountRepository provideConverter(DeskAccountConverter converter) {
        return converter;
    }

    public final AccountKeyGenerator provideAccountKeyGenerator() {
        return AuthRepositories.INSTANCE;
    }

    public final AccountManager provideAccountManager(Context context) {
        return AccountManager.get(context);

    }

    public final AccountController provideRepository(ActiveAccountRepository repo) {
        return repo;
    }


    /**
     * Builds a new LocalStoreImpl on every call instead of reusing one.
     */
    public final LocalStore provideLocalStore(Context context) {
        return new LocalStoreImpl(context);
    }


    public final String provideAccountType() {
        return AccountType.DESK;
    }

    /**
     * Returns a raw List taken from AuthTokenKeys, so callers get no element type from this
     * signature.
     */
    public final List provideAuthTokenTypes() {
        return AuthTokenKeys.INSTANCE.getAuthTokenKeys();
    }

    public final RepoBinding provideRepoBinding(RepoSource repo) {
        return repo;
    }
}
