/*
 * Implements UserLoginApi by forwarding to the UserLoginApi held by ServiceBinder, so callers use
 * one type whichever service is bound.
 */
package userlogin;

import api.ApiRequest;
import api.ServiceBinder;

import com.zalvalin.auth.account.application.desk.DeskAccountResponse;
import com.zalvalin.data.api.network.response.TeamworkResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * The UserLoginApi the app holds; LaunchpadApiClient.bindUserLoginApi binds the service it calls.
 */
public final class UserLoginClient extends ServiceBinder implements UserLoginApi {
    @Override
    public ApiRequest<TeamworkResponse<DeskAccountResponse>> getAccount(String authorization) {
        // A null header value throws NullPointerException here, before the bound service is
        // reached.
        Intrinsics.checkNotNullParameter(authorization, "authorization");
        return ((UserLoginApi) getService()).getAccount(authorization);
    }
}
