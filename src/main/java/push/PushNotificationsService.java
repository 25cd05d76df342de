/*
 * A Retrofit interface with one PUT call that sends a PutRegisterDevice body to the current user's
 * devices endpoint and returns the app's ApiRequest wrapper.
 */
package push;

import api.ApiRequest;

import com.zalvalin.data.api.network.response.TeamworkResponse;
import com.zalvalin.desk.data.push.api.request.PutRegisterDevice;

import retrofit2.http.Body;
import retrofit2.http.PUT;

/**
 * Push device registration of the current user (relative to the user session's base URL).
 */
public interface PushNotificationsService {
    @PUT("desk/api/v2/me/devices.json")
    ApiRequest<TeamworkResponse<Void>> registerDevice(@Body PutRegisterDevice request);
}
