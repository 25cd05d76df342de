/*
 * Copies the response fields one to one, in constructor order, into a new Installation and pairs
 * it with the access token.
 */
package app.launchpad.convert;

import app.entity.Entity;

import com.zalvalin.auth.data.login.appflow.api.response.LaunchpadResponse;
import com.zalvalin.launchpad.entity.account.login.appflow.Installation;
import com.zalvalin.launchpad.entity.account.login.appflow.LaunchpadToken;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns the token call's LaunchpadResponse into a LaunchpadToken with its Installation.
 */
public final class LaunchpadTokenConverter implements ResultConverter {
    @Override
    public Entity convert(Object apiResult) {
        Intrinsics.checkNotNullParameter(apiResult, "apiResult");
        // Any other apiResult type throws ClassCastException, so this converter must receive only
        // token call results.
        LaunchpadResponse response = (LaunchpadResponse) apiResult;
        Installation installation = new Installation(response.getInstallationId(), response.getInstallationName(),
                response.getApiEndpoint(), response.getRegion(), response.getChatEnabled());
        return new LaunchpadToken(response.getAccessToken(), installation);
    }
}
