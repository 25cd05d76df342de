package session;

import com.zalvalin.data.repository.request.DataRequest;

/**
 * Requests for an account's cached session auth token: read it, or remove it.
 */
public interface RemovableItemSource {
    DataRequest.RequestBuilder findAccountItem(String accountKey);

    DataRequest.RequestBuilder removeSessionAuthTokenRequest(String accountKey);
}
