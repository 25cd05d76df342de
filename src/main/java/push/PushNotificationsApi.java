/*
 * A ServiceBinder wrapper for the push service: bind stores the Retrofit service, and
 * registerDevice forwards the request to whichever service is bound.
 */
package push;

import api.ApiRequest;
import api.ServiceBinder;

import com.zalvalin.data.api.network.response.TeamworkResponse;
import com.zalvalin.desk.data.push.api.request.PutRegisterDevice;

import kotlin.jvm.internal.Intrinsics;

/**
 * The push API the user session binds: calls go to the PushNotificationsService bound last.
 */
public final class PushNotificationsApi extends ServiceBinder {
    public void bind(PushNotificationsService service) {
        setService(service);
    }

    public ApiRequest<TeamworkResponse<Void>> registerDevice(PutRegisterDevice request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // The stored service is cast back to PushNotificationsService, the type that bind accepts.
        return ((PushNotificationsService) getService()).registerDevice(request);
    }
}
