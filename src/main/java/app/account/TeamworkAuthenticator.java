package app.account;

import android.accounts.AccountManager;

import java.util.List;

import account.BaseAccountManager;
import session.TokenSupport;
import session.ActiveAccountRepository;
import storage.RepoSource;
import keys.AccountKeyGenerator;
import credentials.CredentialsRepository2;
import kotlin.jvm.internal.Intrinsics;

/**
 * All behaviour comes from BaseAccountManager. This class only fixes the desk converter as the
 * account converter type.
 */
public final class TeamworkAuthenticator extends BaseAccountManager implements TokenSupport, ActiveAccountRepository {
    public TeamworkAuthenticator(AccountManager accountManager, RepoSource storeTeamworkAccountsRepo, DeskAccountConverter accountConverter, AccountKeyGenerator accountKeyGenerator, CredentialsRepository2 credentialsRepo, String accountType, List authTokenTypes) {
        Intrinsics.checkNotNullParameter(accountManager, "accountManager");
        Intrinsics.checkNotNullParameter(storeTeamworkAccountsRepo, "storeTeamworkAccountsRepo");
        Intrinsics.checkNotNullParameter(accountConverter, "accountConverter");
        Intrinsics.checkNotNullParameter(accountKeyGenerator, "accountKeyGenerator");
        Intrinsics.checkNotNullParameter(credentialsRepo, "credentialsRepo");
        Intrinsics.checkNotNullParameter(accountType, "accountType");
        Intrinsics.checkNotNullParameter(authTokenTypes, "authTokenTypes");
        // Every argument must be non-null. Each is forwarded unchanged, in the same order, to the
        // base class.
        super(accountManager, storeTeamworkAccountsRepo, accountConverter, accountKeyGenerator, credentialsRepo, accountType, authTokenTypes);
    }
}
