/*
 * Passes session requests to the service that was last bound into this holder and rejects a null
 * token before the call.
 */
package app.launchpad.network;

import api.ServiceBinder;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class LaunchpadSessionAuthApi extends ServiceBinder implements SessionAuthApi {
    /*
     * LaunchpadSessionAuthApi is bound in LaunchpadApiClient.bindSessionAuthApi()
     */
    @Override
    public Call requestSession(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // getService() is cast to SessionAuthApi, so this only works after a bind has stored a
        // service of that type.
        return ((SessionAuthApi)getService()).requestSession(token);
    }
}
