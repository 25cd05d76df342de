package app.launchpad.network;

import java.io.IOException;

import rest.ApiResponse;

/**
 * Sends a session auth request to baseUrl with authToken and returns the raw response.
 */
public interface SessionAuthRequestExecutor {

    ApiResponse execute2( String baseUrl, String authToken) throws IOException;
}
