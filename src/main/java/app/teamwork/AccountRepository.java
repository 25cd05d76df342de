package app.teamwork;

import accountdata.AccountModel;

import com.zalvalin.launchpad.entity.account.TeamworkAccount;
import com.zalvalin.launchpad.entity.account.login.appflow.Installation;

import java.io.IOException;

/**
 * Loads accounts and tokens by account id and converts between token models, raw tokens and
 * strings. Loads may throw IOException.
 */
public interface AccountRepository {
    TeamworkAccount loadAccount(String json) throws IOException;

    String formatToken(AccountModel tokenModel);

    AccountModel parseToken(Object token);

    TeamworkAccount createAccount(Installation installation, Object token);

    String accountToken(TeamworkAccount account);

    AccountModel loadToken(String json) throws IOException;
}
