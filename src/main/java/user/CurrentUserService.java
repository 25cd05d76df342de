/*
 * Retrofit GET of desk/api/v2/me.json; with no leading slash, the path resolves under the base
 * URL's own path.
 */
package user;

import api.ApiRequest;

import com.zalvalin.auth.account.application.desk.DeskAccountResponse;
import com.zalvalin.data.api.network.response.TeamworkResponse;

import retrofit2.http.GET;

/**
 * The Retrofit service of the current user (relative to the user session's base URL).
 */
public interface CurrentUserService {
    @GET("desk/api/v2/me.json")
    ApiRequest<TeamworkResponse<DeskAccountResponse>> getCurrentUser();
}
