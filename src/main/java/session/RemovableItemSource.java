/*
 * Both lookups take an account key and return a request builder rather than the item or a removal
 * result.
 */
package session;

import com.zalvalin.data.repository.request.DataRequest;

/**
 * The cached session-auth item of an account: found, or removed.
 */
public interface RemovableItemSource {
    DataRequest.RequestBuilder findAccountItem(String accountKey);

    DataRequest.RequestBuilder removeSessionAuthTokenRequest(String accountKey);
}
