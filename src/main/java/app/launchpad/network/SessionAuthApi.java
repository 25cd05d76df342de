/*
 * Retrofit service with one form POST; it returns a plain Call of the raw body instead of a parsed
 * type.
 */
package app.launchpad.network;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Session auth of an installation (relative to its base URL): the access token exchanged for a
 * web session, answered with a redirect that sets the session cookie.
 */
public interface SessionAuthApi {
    /**
     * FormUrlEncoded sends the token as the access_token form field.
     */
    @FormUrlEncoded
    @POST("launchpad/v1/session/auth")
    Call<ResponseBody> requestSession(@Field("access_token") String token);
}
