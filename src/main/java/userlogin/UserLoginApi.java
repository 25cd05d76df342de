/*
 * Retrofit GET of launchpad/v1/me.json; the caller passes the whole Authorization header value, so
 * any scheme prefix must already be part of it.
 */
package userlogin;

import api.ApiRequest;

import com.zalvalin.auth.account.application.desk.DeskAccountResponse;
import com.zalvalin.data.api.network.response.TeamworkResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * The account of the user an access token belongs to (relative to the installation's base URL).
 */
public interface UserLoginApi {
    @GET("launchpad/v1/me.json")
    ApiRequest<TeamworkResponse<DeskAccountResponse>> getAccount(@Header("Authorization") String authorization);
}
