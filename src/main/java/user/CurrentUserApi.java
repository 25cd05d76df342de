/*
 * Implements the desk CurrentUserApi by forwarding getCurrentUser to the CurrentUserService stored
 * through bind.
 */
package user;

import api.ApiRequest;
import api.ServiceBinder;

import com.zalvalin.auth.account.application.desk.DeskAccountResponse;
import com.zalvalin.data.api.network.response.TeamworkResponse;

/**
 * The current user API the user session binds: calls go to the CurrentUserService bound last.
 */
public final class CurrentUserApi extends ServiceBinder implements app.desk.api.CurrentUserApi {
    public void bind(CurrentUserService service) {
        setService(service);
    }

    @Override
    public ApiRequest<TeamworkResponse<DeskAccountResponse>> getCurrentUser() {
        // The cast happens on each call, so every call uses the service bound most recently.
        return ((CurrentUserService) getService()).getCurrentUser();
    }
}
