/*
 * Handles two kinds of account value as strings: the AccountModel subtype named by accountCls, and
 * TeamworkAccount. Formatting hands the value and its type to the ResponseSerializer. Loading asks
 * the ParserFactory for a parser of that same type and casts what it parses. The two pairs are
 * symmetric, so a string from formatAccountData is read back by loadAccountData and one from
 * formatAccount by loadAccount. Every step reads its dependencies through the protected getters.
 */
package app.launchpad.auth;

import accountdata.AccountModel;
import app.teamwork.AccountRepository;
import parsing.ParserFactory;
import parsing.ResponseParser;
import parsing.ResponseSerializer;

import com.zalvalin.launchpad.entity.account.TeamworkAccount;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts accounts to and from strings. Subclasses fix accountCls, the AccountModel type used by
 * formatAccountData and loadAccountData.
 */
public abstract class AccountDataSerializer implements AccountRepository {
    private final Class accountCls;
    private final ParserFactory parserFactory;
    private final ResponseSerializer responseSerializer;

    /**
     * All three arguments are checked up front, so a missing dependency fails at construction with
     * the parameter named, not later during a format or load.
     */
    protected AccountDataSerializer(Class accountCls, ParserFactory parserFactory, ResponseSerializer responseSerializer) {
        Intrinsics.checkNotNullParameter(accountCls, "accountCls");
        Intrinsics.checkNotNullParameter(parserFactory, "parserFactory");
        Intrinsics.checkNotNullParameter(responseSerializer, "responseSerializer");
        this.accountCls = accountCls;
        this.parserFactory = parserFactory;
        this.responseSerializer = responseSerializer;
    }

    @Override
    public String formatAccountData(AccountModel accountAppData) {
        Intrinsics.checkNotNullParameter(accountAppData, "accountAppData");
        // Serializes with accountCls as the type, matching the class that loadAccountData parses with.
        return getResponseSerializer().serialize(accountAppData, this.accountCls);
    }

    @Override
    public String formatAccount(TeamworkAccount account) {
        Intrinsics.checkNotNullParameter(account, "account");
        // The type is fixed to TeamworkAccount, independent of accountCls, so it matches the
        // parser loadAccount builds.
        return getResponseSerializer().serialize(account, TeamworkAccount.class);
    }

    @Override
    public AccountModel loadAccountData(String accountAppDataString) throws IOException {
        Intrinsics.checkNotNullParameter(accountAppDataString, "accountAppDataString");
        // A new parser is made on every load; checkNotNullExpressionValue fails at once if the
        // factory returns null.
        ResponseParser parser = getParserFactory().create(this.accountCls);
        Intrinsics.checkNotNullExpressionValue(parser, "create(...)");
        // The cast relies on accountCls being an AccountModel type; if it is not, the cast throws
        // ClassCastException, and parse errors leave as IOException.
        return (AccountModel) parser.parse(accountAppDataString);
    }

    @Override
    public TeamworkAccount loadAccount(String teamworkAccountString) throws IOException {
        Intrinsics.checkNotNullParameter(teamworkAccountString, "teamworkAccountString");
        // This is always TeamworkAccount, whatever accountCls is, which matches formatAccount.
        ResponseParser parser = getParserFactory().create(TeamworkAccount.class);
        Intrinsics.checkNotNullExpressionValue(parser, "create(...)");
        return (TeamworkAccount) parser.parse(teamworkAccountString);
    }

    /**
     * Protected so subclasses can supply other dependencies; all four format and load methods
     * reach the factory and serializer only through these getters.
     */
    protected ParserFactory getParserFactory() {
        return this.parserFactory;
    }

    protected ResponseSerializer getResponseSerializer() {
        return this.responseSerializer;
    }
}
