/*
 * Dagger factory that derives an OkHttp client with the cookie host interceptor appended, through
 * HttpModule.provideAuthHttpClient. Each get builds a new client from the base client and the
 * interceptor that the providers give at that moment.
 */
package app.di;

import auth.CookieHostInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;

public final class AuthHttpClientFactory implements Factory {
    private final Provider clientProvider;
    private final Provider interceptorProvider;

    public AuthHttpClientFactory(Provider clientProvider, Provider interceptorProvider) {
        this.clientProvider = clientProvider;
        this.interceptorProvider = interceptorProvider;
    }

    public static AuthHttpClientFactory create(Provider clientProvider, Provider interceptorProvider) {
        return new AuthHttpClientFactory(clientProvider, interceptorProvider);
    }

    public static OkHttpClient provideAuthHttpClient(OkHttpClient client, CookieHostInterceptor interceptor) {
        // checkNotNullFromProvides turns a null module result into an immediate exception rather
        // than a null binding.
        return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.provideAuthHttpClient(client, interceptor));
    }

    @Override
    public OkHttpClient get() {
        return provideAuthHttpClient((OkHttpClient) clientProvider.get(),
          (CookieHostInterceptor) interceptorProvider.get());
    }
}
