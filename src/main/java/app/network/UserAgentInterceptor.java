/*
 * OkHttp interceptor that stamps each request with a fixed User-Agent string given at
 * construction.
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sets the configured User-Agent header on every outgoing request.
 */
public class UserAgentInterceptor implements Interceptor {
	private final String userAgent;
	
	public UserAgentInterceptor(String userAgent) {
		this.userAgent = userAgent;
	}
	
	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		// header() replaces any existing User-Agent value rather than adding a second one.
		return chain.proceed(chain.request()
			.newBuilder()
			.header("User-Agent", userAgent)
			.build());
	}
}
