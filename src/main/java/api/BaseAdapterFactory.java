/*
 * Turns Retrofit calls into ApiRequest values. get accepts only ApiRequest of the response wrapper
 * of T and tells Retrofit to convert the body as T. adapt wraps the Call in a lambda, and execute
 * runs it synchronously when the request's execute is called. A failed response is logged with the
 * subclass's service name, passed to onHttpError and thrown, while a successful body is wrapped.
 */
package api;

import app.concurrent.MainThreadExecutor;

import com.zalvalin.data.api.network.TeamworkHttpException;
import com.zalvalin.data.api.network.response.TeamworkResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import parser.ParserFactory;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import timber.log.Timber;

/**
 * Retrofit call adapter factory for service methods returning ApiRequest<TeamworkResponse<T>>.
 * Other return types (e.g. a plain Call) are left to Retrofit's own adapters.
 */
public abstract class BaseAdapterFactory extends CallAdapter.Factory {
    private final Executor networkExecutor;
    private final MainThreadExecutor callbackExecutor;
    private final ParserFactory responseParserFactory;

    protected BaseAdapterFactory(Executor networkExecutor, MainThreadExecutor callbackExecutor, ParserFactory responseParserFactory) {
        this.networkExecutor = networkExecutor;
        this.callbackExecutor = callbackExecutor;
        this.responseParserFactory = responseParserFactory;
    }

    protected abstract String getServiceName();

    /** How long a response may be taken from the HTTP cache; -1: as the server's headers say. */
    protected abstract long getDefaultCacheMillis();

    /** Called with every HTTP error before it is thrown. */
    protected void onHttpError(TeamworkHttpException exception) {
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try its next adapter factory, so other return types still
        // work.
        if (getRawType(returnType) != ApiRequest.class) {
            return null;
        }
        Type wrapped = getParameterUpperBound(0, (ParameterizedType) returnType);
        // A raw or other wrapped type has no body type to read, so it is refused when the service
        // interface is built rather than on a call.
        if (getRawType(wrapped) != TeamworkResponse.class || !(wrapped instanceof ParameterizedType)) {
            throw new IllegalArgumentException("ApiRequest must wrap TeamworkResponse<T>, got " + wrapped);
        }
        // For ApiRequest of the wrapper of List<X>, the body type is List<X>; the converter parses
        // to that, and execute wraps the result.
        final Type bodyType = getParameterUpperBound(0, (ParameterizedType) wrapped);
        return new CallAdapter<Object, ApiRequest<TeamworkResponse<Object>>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public ApiRequest<TeamworkResponse<Object>> adapt(Call<Object> call) {
                // No network happens here; every execute of the returned request reuses this one
                // Call, which Retrofit lets execute only once.
                return () -> execute(call);
            }
        };
    }

    private TeamworkResponse<Object> execute(Call<Object> call) throws TeamworkHttpException, IOException {
        // Blocks the calling thread, so this must not run on the main thread.
        Response<Object> response = call.execute();
        if (!response.isSuccessful()) {
            TeamworkHttpException exception = new TeamworkHttpException(null, response.raw());
            // e.g. a 404 logs "<service>: HTTP 404 for <url>" before the hook runs.
            Timber.d("%s: HTTP %d for %s", getServiceName(), response.code(), response.raw().request().url());
            onHttpError(exception);
            throw exception;
        }
        // A success with no content, such as 204, puts a null body inside the wrapper.
        return new TeamworkResponse<>(response.body());
    }
}
