/*
 * Contract for sending a session request with a token to a given base URL and returning the raw
 * response.
 */
package app.launchpad.network;

import java.io.IOException;

import retrofit2.Response;

public interface SessionAuthRequestExecutor {

    Response execute( String baseUrl, String authToken) throws IOException;
}
