package app.account;

import c8.J_2;

import com.zalvalin.data.repository.request.DataRequest;
import com.zalvalin.data.repository.request.DataRequestProcessor;
import com.zalvalin.data.repository.request.RequestDescriptor;
import com.zalvalin.data.repository.request.RequestOptions;

import caching.SecondaryCache;
import app.launchpad.network.AccessTokenProvider;
import delegate.ApiDelegate;
import session.RemovableItemSource;
import app.repository.RepositoryBase;

import p8.r_2;

/**
 * Repository whose delete request removes an account's entry from the inherited cache.
 */
public final class SessionAuthTokenRemover extends RepositoryBase implements RemovableItemSource {
    private final AccessTokenProvider apiDelegate;

    public SessionAuthTokenRemover(DataRequestProcessor requestProcessor, SecondaryCache secondaryCache, AccessTokenProvider apiDelegate) {
        r_2.e(requestProcessor, "requestProcessor");
        r_2.e(secondaryCache, "secondaryCache");
        r_2.e(apiDelegate, "apiDelegate");
        super(requestProcessor, null, secondaryCache);
        this.apiDelegate = apiDelegate;
    }

    private static final String getRemoveSessionTokenName() {
        return "removeSessionAuthToken";
    }

    private static final J_2 runRemoveSessionAuthToken(SessionAuthTokenRemover remover, String accountKey) {
        remover.removeAuthToken(accountKey);

        return J_2.a;
    }

    private final void removeAuthToken(String accountKey) {
        // Removal is keyed by the account key, the same key findAccountItem reads with.
        this.cache.remove(accountKey);
    }

    @Override
    protected ApiDelegate getApiDelegate() {
        return this.apiDelegate;
    }

    @Override
    public DataRequest.RequestBuilder findAccountItem(String accountKey) {
        r_2.e(accountKey, "accountKey");

        // Builds the request for the cached item of this account key.
        DataRequest.RequestBuilder item = this.getItem(accountKey);
        r_2.d(item, "getItem(...)");
        return item;
    }

    @Override
    public DataRequest.RequestBuilder removeSessionAuthTokenRequest(String accountKey) {
        r_2.e(accountKey, "accountKey");

        SessionAuthTokenRemover sessionAuthTokenRemover = this;
        // The request key is the fixed name, not the account key, so removals for different
        // accounts share one key. Only the action uses the account key.
        return this.executeRequest(new RequestDescriptor.RequestDescriptorBuilder().delete().tag("removeSessionAuthToken()").key(() -> {
            return getRemoveSessionTokenName();
        }).action(() -> {
            return runRemoveSessionAuthToken(sessionAuthTokenRemover, accountKey);
        })).withOptions(RequestOptions.DATA_ONLY).build();
    }
}
