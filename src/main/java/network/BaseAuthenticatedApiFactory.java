/*
 * A base for adapter factories of user-scoped APIs. It fixes the service name to "user" and the
 * default cache time to -1, and stamps each HTTP error with the subclass's user id.
 */
package network;

import api.BaseAdapterFactory;

import app.concurrent.MainThreadExecutor;

import com.zalvalin.data.api.network.TeamworkHttpException;

import java.util.concurrent.Executor;

import parser.ParserFactory;

/**
 * Adapter factory of user-bound services: an HTTP error carries the id of the user it came for.
 */
public abstract class BaseAuthenticatedApiFactory extends BaseAdapterFactory {

    protected BaseAuthenticatedApiFactory(Executor networkExecutor, MainThreadExecutor callbackExecutor, ParserFactory responseParserFactory) {
        super(networkExecutor, callbackExecutor, responseParserFactory);
    }

    protected abstract String getAccessToken();

    protected abstract long getUserId();

    @Override
    protected String getServiceName() {
        return "user";
    }

    @Override
    protected long getDefaultCacheMillis() {
        // The -1 is handed to BaseAdapterFactory as the default cache time, and that class decides
        // what it means.
        return -1;
    }

    @Override
    protected void onHttpError(TeamworkHttpException exception) {
        // The exception is changed in place; nothing is thrown or returned here.
        exception.setUserId(getUserId());
    }
}
