/*
 * Account manager that takes its behavior from BaseAccountManager and adds the active-account
 * accessors. The constructor passes every argument unchanged to the superclass and null-checks
 * them afterwards. The three overrides return the superclass's Android account, account entity and
 * credentials under the active-account interface names.
 */
package app.account;

import android.accounts.Account;
import android.accounts.AccountManager;

import java.util.List;

import account.BaseAccountManager;
import account.TokenSupport;
import app.session.ActiveAccountRepository;
import store.RepoSource;
import app.auth.AccountKeyGenerator;
import com.zalvalin.launchpad.entity.account.TeamworkAccount;
import credentials.CredentialsRepositoryImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TeamworkAuthenticator extends BaseAccountManager implements TokenSupport, ActiveAccountRepository {
    /**
     * authTokenTypes is a raw list; nothing here checks its contents or that it is non-empty.
     */
    public TeamworkAuthenticator(AccountManager accountManager, RepoSource storeTeamworkAccountsRepo, DeskAccountConverter accountConverter, AccountKeyGenerator accountKeyGenerator, CredentialsRepositoryImpl credentialsRepo, String accountType, List authTokenTypes) {
        super(accountManager, storeTeamworkAccountsRepo, accountConverter, accountKeyGenerator, credentialsRepo, accountType, authTokenTypes);
        Intrinsics.checkNotNullParameter(accountManager, "accountManager");
        Intrinsics.checkNotNullParameter(storeTeamworkAccountsRepo, "storeTeamworkAccountsRepo");
        Intrinsics.checkNotNullParameter(accountConverter, "accountConverter");
        Intrinsics.checkNotNullParameter(accountKeyGenerator, "accountKeyGenerator");
        Intrinsics.checkNotNullParameter(credentialsRepo, "credentialsRepo");
        Intrinsics.checkNotNullParameter(accountType, "accountType");
        Intrinsics.checkNotNullParameter(authTokenTypes, "authTokenTypes");
    }

    @Override
    public Account getActiveAccount() {
        return getAndroidAccount();
    }

    @Override
    public TeamworkAccount activeAccount() {
        return getTeamworkAccount();
    }

    /**
     * Returns the credentials as Object, so callers must cast them to the expected type.
     */
    @Override
    public Object activeAccountData() {
        return getCredentials();
    }
}
