/*
 * Implements AppLoginFlowApi by casting the bound service to that interface and delegating
 * postToken to it.
 */
package loginflow;

import api.ApiRequest;
import api.ServiceBinder;

import app.login.api.AppLoginFlowApi;

import com.zalvalin.auth.data.login.appflow.api.request.PostTokenRequest;
import com.zalvalin.auth.data.login.appflow.api.response.LaunchpadResponse;
import com.zalvalin.data.api.network.response.TeamworkResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * The AppLoginFlowApi the app holds; LaunchpadApiClient binds the service it calls.
 */
public final class AppLoginFlowClient extends ServiceBinder implements AppLoginFlowApi {
    @Override
    public ApiRequest<TeamworkResponse<LaunchpadResponse>> postToken(PostTokenRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // getService must already hold an AppLoginFlowApi at this point; a null request is
        // rejected above, before any call.
        return ((AppLoginFlowApi) getService()).postToken(request);
    }
}
