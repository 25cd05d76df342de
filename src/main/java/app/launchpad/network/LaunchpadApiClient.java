/*
 * Holds the Retrofit setup for launchpad calls and binds service implementations onto
 * ServiceBinder holders. During construction it sets a fixed base URL and binds the app-login-flow
 * service to the inherited Retrofit. After that, bindSessionAuthApi and bindUserLoginApi each
 * build a new Retrofit for a base URL the caller gives and pass the created service to their
 * holder. Session-auth requests go through the no-redirect HTTP client; the others use the client
 * given to the base class.
 */
package app.launchpad.network;

import okhttp3.OkHttpClient;

import userlogin.UserLoginClient;
import userlogin.UserLoginApi;

import loginflow.AppLoginFlowClient;
import app.login.api.AppLoginFlowApi;

import app.http.CacheConfigurator;

import api.BaseApiClient;
import api.ServiceBinder;

import retrofit2.Retrofit;
import retrofit2.Converter;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchpadApiClient extends BaseApiClient {
    private final AppLoginFlowClient appLoginFlowApi;
    private final UserLoginClient userLoginApi;
    private final LaunchpadSessionAuthApi launchpadSessionAuthApi;
    /**
     * Kept separate from the client given to the base class and used only for session-auth
     * Retrofit instances.
     */
    private final OkHttpClient authNoRedirectHttpClient;

    public LaunchpadApiClient( AppLoginFlowClient appLoginFlowApi,
                              UserLoginClient userLoginApi,
                              LaunchpadSessionAuthApi launchpadSessionAuthApi,
                              OkHttpClient authHttpClient,
                              OkHttpClient authNoRedirectHttpClient,
                              LaunchpadAdapterFactory adapterFactory,
                              Converter.Factory converterFactory,
                               CacheConfigurator networkConfigurator) {
        super(
                authHttpClient,
                adapterFactory,
                converterFactory,
                networkConfigurator
        );
        Intrinsics.checkNotNullParameter(appLoginFlowApi, "appLoginFlowApi");
        Intrinsics.checkNotNullParameter(userLoginApi, "userLoginApi");
        Intrinsics.checkNotNullParameter(launchpadSessionAuthApi, "launchpadSessionAuthApi");
        Intrinsics.checkNotNullParameter(authHttpClient, "authHttpClient");
        Intrinsics.checkNotNullParameter(authNoRedirectHttpClient, "authNoRedirectHttpClient");
        Intrinsics.checkNotNullParameter(adapterFactory, "adapterFactory");
        Intrinsics.checkNotNullParameter(converterFactory, "converterFactory");
        Intrinsics.checkNotNullParameter(networkConfigurator, "networkConfigurator");
        this.appLoginFlowApi = appLoginFlowApi;
        this.userLoginApi = userLoginApi;
        this.launchpadSessionAuthApi = launchpadSessionAuthApi;
        this.authNoRedirectHttpClient = authNoRedirectHttpClient;

        // bindAppLoginFlowApi reads the inherited retrofit field and fails its checkNotNull if
        // that field is still null, so it runs after the base URL is set.
        setBaseUrl("https://www.company.example/launchpad/");
        bindAppLoginFlowApi();
    }

    private final void bindService(Retrofit retrofit, ServiceBinder binder, Class serviceClass) {
        binder.setService(retrofit.create(serviceClass));
    }

    /**
     * Starts from the Retrofit for baseUrl and swaps in the no-redirect OkHttpClient; newBuilder
     * keeps the rest of that Retrofit's setup.
     */
    private final Retrofit buildNoRedirectRetrofit(String baseUrl) {
        Retrofit retrofitClient = newRetrofitFromBase(baseUrl).newBuilder()
                .client(authNoRedirectHttpClient)
                .build();
        Intrinsics.checkNotNullExpressionValue(retrofitClient, "build(...)");
        return retrofitClient;
    }

    private final void bindAppLoginFlowApi() {
        Retrofit retrofit = this.retrofit;
        Intrinsics.checkNotNull(retrofit);
        bindService(retrofit, appLoginFlowApi, AppLoginFlowApi.class);
    }

    private final void bindServiceToBaseUrl(ServiceBinder binder, Class serviceClass, String baseUrl) {
        Retrofit retrofit = newRetrofitFromBase(baseUrl);
        Intrinsics.checkNotNullExpressionValue(retrofit, "newRetrofitFromBase(...)");
        bindService(retrofit, binder, serviceClass);
    }

    @Override
    protected String getUserCacheKey() {
        // Any base-class path that asks for a user cache key fails, so no user-bound API can be
        // built on this client.
        throw new UnsupportedOperationException("No user-bound APIs supported here");
    }

    /**
     * Builds a new Retrofit on every call; the session-auth executor calls this before each
     * request so the request goes to that base URL.
     */
    public final void bindSessionAuthApi(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        bindService(buildNoRedirectRetrofit(baseUrl), launchpadSessionAuthApi, SessionAuthApi.class);
    }

    public final void bindUserLoginApi(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        bindServiceToBaseUrl(userLoginApi, UserLoginApi.class, baseUrl);
    }
}
