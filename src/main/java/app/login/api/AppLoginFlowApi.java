/*
 * Retrofit service whose call sends PostTokenRequest through the configured converter as the body
 * and yields the LaunchpadResponse inside a TeamworkResponse.
 */
package app.login.api;

import api.ApiRequest;

import com.zalvalin.auth.data.login.appflow.api.request.PostTokenRequest;
import com.zalvalin.auth.data.login.appflow.api.response.LaunchpadResponse;
import com.zalvalin.data.api.network.response.TeamworkResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The launchpad's app login flow (relative to https://www.company.example/launchpad/): the login
 * code exchanged for an access token and its installation.
 */
public interface AppLoginFlowApi {
    /**
     * The path has no leading slash, so it is appended after the launchpad base path.
     */
    @POST("v1/app-login-flow/token")
    ApiRequest<TeamworkResponse<LaunchpadResponse>> postToken(@Body PostTokenRequest request);
}
