/*
 * Retrofit service whose single call yields the desk account inside a TeamworkResponse, wrapped in
 * the app's ApiRequest type.
 */
package app.desk.api;

import api.ApiRequest;

import com.zalvalin.auth.account.application.desk.DeskAccountResponse;
import com.zalvalin.data.api.network.response.TeamworkResponse;

import retrofit2.http.GET;

/**
 * The help-desk user of the client's credentials (relative to the installation's base URL; the
 * bearer header comes from the client's BearerAuthInterceptor).
 */
public interface CurrentUserApi {
    /**
     * The path has no leading slash, so it is appended to the base URL's path.
     */
    @GET("desk/api/v2/me.json")
    ApiRequest<TeamworkResponse<DeskAccountResponse>> getCurrentUser();
}
