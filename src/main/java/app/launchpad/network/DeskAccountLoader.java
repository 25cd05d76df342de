/*
 * Loads the user record for a desk account: it binds the user-login service on LaunchpadApiClient
 * to the given base URL, builds a bearer header from the access token, runs the account call and
 * returns the user from the response body.
 */
package app.launchpad.network;

import com.zalvalin.auth.account.application.desk.DeskAccountResponse;
import com.zalvalin.auth.account.application.desk.DeskAccountResponseData;
import com.zalvalin.data.api.network.TeamworkHttpException;
import com.zalvalin.data.api.network.response.TeamworkResponse;

import java.io.IOException;

import userlogin.UserLoginClient;

import auth.AppLoginUrls;

import deskaccount.DeskAccountSource;

import kotlin.jvm.internal.Intrinsics;

public final class DeskAccountLoader implements DeskAccountSource {
    private final LaunchpadApiClient apiClient;
    private final UserLoginClient userLoginApi;

    public DeskAccountLoader(LaunchpadApiClient apiClient, UserLoginClient userLoginApi) {
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        Intrinsics.checkNotNullParameter(userLoginApi, "userLoginApi");
        this.apiClient = apiClient;
        this.userLoginApi = userLoginApi;
    }

    private final void configureBaseUrl(String baseUrl) {
        apiClient.bindUserLoginApi(baseUrl);
    }

    @Override
    public DeskAccountResponseData fetchDeskAccount(String baseUrl, String accessToken) throws TeamworkHttpException, IOException {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        // Must run before getAccount, so that the bound user-login service targets this base URL
        // and not one bound earlier.
        configureBaseUrl(baseUrl);
        String bearerHeader = AppLoginUrls.bearerHeaderValue(accessToken);

        TeamworkResponse response = (TeamworkResponse) userLoginApi.getAccount(bearerHeader).execute();
        DeskAccountResponse body = (DeskAccountResponse) response.getBody();
        return body.getUser();
    }
}
