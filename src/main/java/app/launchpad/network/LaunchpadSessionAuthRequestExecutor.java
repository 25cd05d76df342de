/*
 * Sends a session request: it binds the session-auth service to the given base URL, then runs the
 * call synchronously and returns the raw Retrofit response.
 */
package app.launchpad.network;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Response;

public final class LaunchpadSessionAuthRequestExecutor implements SessionAuthRequestExecutor {
    private final LaunchpadApiClient apiClient;
    private final LaunchpadSessionAuthApi api;

    public LaunchpadSessionAuthRequestExecutor(LaunchpadApiClient apiClient, LaunchpadSessionAuthApi api) {
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        Intrinsics.checkNotNullParameter(api, "api");
        this.apiClient = apiClient;
        this.api = api;
    }

    @Override
    public Response execute(String baseUrl, String authToken) throws IOException {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(authToken, "authToken");

        // Must run before requestSession, which passes the call to whatever service the holder
        // currently has.
        apiClient.bindSessionAuthApi(baseUrl);
        Call call = api.requestSession(authToken);

        // Retrofit returns a non-2xx status as a Response and does not throw; only transport
        // failures raise IOException.
        Response response = call.execute();
        Intrinsics.checkNotNullExpressionValue(response, "execute(...)");

        return response;
    }
}
