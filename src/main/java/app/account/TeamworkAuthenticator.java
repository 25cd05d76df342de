package app.account;

import android.accounts.AccountManager;

import java.util.List;

import account.BaseAccountManager;
import session.TokenSupport;
import session.ActiveAccountRepository;
import storage.RepoSource;
import keys.AccountKeyGenerator;
import credentials.CredentialsRepository2;
import p8.r_2;

/**
 * All behaviour comes from BaseAccountManager. This class only fixes the desk converter as the
 * account converter type.
 */
public final class TeamworkAuthenticator extends BaseAccountManager implements TokenSupport, ActiveAccountRepository {
    public TeamworkAuthenticator(AccountManager accountManager, RepoSource storeTeamworkAccountsRepo, DeskAccountConverter accountConverter, AccountKeyGenerator accountKeyGenerator, CredentialsRepository2 credentialsRepo, String accountType, List authTokenTypes) {
        r_2.e(accountManager, "accountManager");
        r_2.e(storeTeamworkAccountsRepo, "storeTeamworkAccountsRepo");
        r_2.e(accountConverter, "accountConverter");
        r_2.e(accountKeyGenerator, "accountKeyGenerator");
        r_2.e(credentialsRepo, "credentialsRepo");
        r_2.e(accountType, "accountType");
        r_2.e(authTokenTypes, "authTokenTypes");
        // Every argument must be non-null. Each is forwarded unchanged, in the same order, to the
        // base class.
        super(accountManager, storeTeamworkAccountsRepo, accountConverter, accountKeyGenerator, credentialsRepo, accountType, authTokenTypes);
    }
}
