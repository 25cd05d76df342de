/*
 * A deferred API call whose execute blocks the caller until the body is parsed or an error is
 * thrown.
 */
package api;

import com.zalvalin.data.api.network.TeamworkHttpException;

import java.io.IOException;

/**
 * A call of a Retrofit service method declared to return ApiRequest<TeamworkResponse<T>>: execute()
 * gives the parsed body in a TeamworkResponse, or throws TeamworkHttpException for an HTTP error.
 */
public interface ApiRequest<R> {
    R execute() throws TeamworkHttpException, IOException;
}
