/*
 * Fetches an item for an id by looking up a base URL for that id, reading the active account's
 * stored access token, sending a session request through the executor and converting the response
 * to a string. Both Object-typed overrides adapt the ApiDelegate interface by casting to String
 * and calling the typed methods, so callers must pass String keys or get a ClassCastException.
 * Cache keys are the id with a fixed prefix.
 */
package app.launchpad.network;

import android.accounts.Account;

import java.io.IOException;
import java.security.GeneralSecurityException;

import app.account.DeskAccountService;

import source.ApiDelegate;

import credentials.CredentialsRepository;

import kotlin.jvm.internal.Intrinsics;

import account.TokenSupport;

import retrofit2.Response;

public final class AccessTokenProvider implements ApiDelegate {

    private final SessionAuthRequestExecutor requestExecutor;
    private final DeskAccountService responseConverter;
    private final CredentialsRepository credentialsRepo;
    private final TokenSupport activeAccountRepo;

    public AccessTokenProvider(
            SessionAuthRequestExecutor requestExecutor,
            DeskAccountService converter,
            CredentialsRepository credentialsRepo,
            TokenSupport activeAccountRepo
    ) {
        Intrinsics.checkNotNullParameter(requestExecutor, "requestExecutor");
        Intrinsics.checkNotNullParameter(converter, "converter");
        Intrinsics.checkNotNullParameter(credentialsRepo, "credentialsRepo");
        Intrinsics.checkNotNullParameter(activeAccountRepo, "activeAccountRepo");

        this.requestExecutor = requestExecutor;
        this.responseConverter = converter;
        this.credentialsRepo = credentialsRepo;
        this.activeAccountRepo = activeAccountRepo;
    }

    /**
     * Both failure paths in fetchItem use this, so a missing base URL and a missing token raise
     * the same exception and message.
     */
    private final IllegalStateException createNoActiveAccountError() {
        return new IllegalStateException("No active account");
    }

    /**
     * Returns null when no account is active, and fetchItem turns that into an exception;
     * otherwise it reads the token stored for that account under a fixed key, and that read may
     * also return null.
     */
    private final String getAccessToken() throws IOException, GeneralSecurityException {
        Account account = activeAccountRepo.getActiveAccount();
        if (account == null) {
            return null;
        }
        return credentialsRepo.getCredential(account, "com.zalvalin.access_token");
    }

    public String fetchItem(String itemId) throws IOException, GeneralSecurityException {
        Intrinsics.checkNotNullParameter(itemId, "itemId");

        // The base URL is looked up first, so an unknown id fails before any credential read or
        // network call.
        String baseUrl = credentialsRepo.findBaseUrl(itemId);
        if (baseUrl == null) {
            throw createNoActiveAccountError();
        }

        String accessToken = getAccessToken();
        if (accessToken == null) {
            throw createNoActiveAccountError();
        }

        Response response = requestExecutor.execute(baseUrl, accessToken);
        return responseConverter.convert(response);
    }

    public String buildCacheKey(String itemId) {
        Intrinsics.checkNotNullParameter(itemId, "key");
        // For example, id "abc" gives the key "launchpad_session_auth:abc".
        return "launchpad_session_auth:" + itemId;
    }

    @Override
    public String getCacheKey(Object key) {
        return buildCacheKey((String) key);
    }

    @Override
    public Object fetchItem(Object itemId) throws IOException, GeneralSecurityException {
        return fetchItem((String) itemId);
    }
}
