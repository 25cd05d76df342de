package app.teamwork;

import accountdata.AccountModel;

import com.zalvalin.launchpad.entity.account.TeamworkAccount;
import com.zalvalin.launchpad.entity.account.login.appflow.Installation;

import java.io.IOException;

/**
 * Converts accounts and their application data to and from strings, and builds both from a
 * server response. Loads may throw IOException.
 */
public interface AccountRepository {
    TeamworkAccount loadAccount(String json) throws IOException;

    String formatAccountData(AccountModel accountData);

    AccountModel parseAccountData(Object response);

    TeamworkAccount createAccount(Installation installation, Object response);

    String formatAccount(TeamworkAccount account);

    AccountModel loadAccountData(String json) throws IOException;
}
