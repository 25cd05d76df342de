/*
 * Repository that removes a stored auth token for an account key, built on RepositoryBase with the
 * access token provider as its API delegate. removeSessionAuthTokenRequest describes a delete
 * request, marks it data-only and hands it to executeRequest. Its action removes the key from the
 * inherited cache, and its key is a fixed name. findAccountItem builds a plain get request for the
 * same kind of key.
 */
package app.account;

import kotlin.Unit;

import com.zalvalin.data.repository.request.DataRequest;
import com.zalvalin.data.repository.request.DataRequestProcessor;
import com.zalvalin.data.repository.request.RequestDescriptor;
import com.zalvalin.data.repository.request.RequestOptions;

import caching.SecondaryCache;
import app.launchpad.network.AccessTokenProvider;
import source.ApiDelegate;
import session.RemovableItemSource;
import app.repository.RepositoryBase;

import kotlin.jvm.internal.Intrinsics;

public final class SessionAuthTokenRemover extends RepositoryBase implements RemovableItemSource {
    private final AccessTokenProvider apiDelegate;

    public SessionAuthTokenRemover(DataRequestProcessor requestProcessor, SecondaryCache secondaryCache, AccessTokenProvider apiDelegate) {
        // The second superclass argument is null. The null checks follow super because Java
        // requires the super call first.
        super(requestProcessor, null, secondaryCache);
        Intrinsics.checkNotNullParameter(requestProcessor, "requestProcessor");
        Intrinsics.checkNotNullParameter(secondaryCache, "secondaryCache");
        Intrinsics.checkNotNullParameter(apiDelegate, "apiDelegate");
        this.apiDelegate = apiDelegate;
    }

    /**
     * This name does not depend on the account key, so every removal request carries the same
     * request key.
     */
    private static final String getRemoveSessionTokenName() {
        return "removeSessionAuthToken";
    }

    /**
     * Runs the removal and returns Unit so that it fits the action callback's return type.
     */
    private static final Unit runRemoveSessionAuthToken(SessionAuthTokenRemover remover, String accountKey) {
        remover.removeAuthToken(accountKey);

        return Unit.INSTANCE;
    }

    /**
     * Only the inherited cache entry for this key is removed; nothing is sent through the API
     * delegate here.
     */
    private final void removeAuthToken(String accountKey) {
        this.cache.remove(accountKey);
    }

    @Override
    protected ApiDelegate getApiDelegate() {
        return this.apiDelegate;
    }

    @Override
    public DataRequest.RequestBuilder findAccountItem(String accountKey) {
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");

        DataRequest.RequestBuilder item = this.createGetRequest(accountKey);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        return item;
    }

    @Override
    public DataRequest.RequestBuilder removeSessionAuthTokenRequest(String accountKey) {
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");

        // The action lambda captures this remover and accountKey, and it calls removeAuthToken
        // when invoked. DATA_ONLY is applied after executeRequest has wrapped the descriptor.
        return this.executeRequest(new RequestDescriptor.RequestDescriptorBuilder().delete().tag("removeSessionAuthToken()").key(() -> {
            return getRemoveSessionTokenName();
        }).action(() -> {
            return runRemoveSessionAuthToken(this, accountKey);
        })).withOptions(RequestOptions.DATA_ONLY).build();
    }
}
