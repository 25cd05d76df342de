/*
 * Builds the app's HTTP stack from NetworkModule's providers and runs its clients against a
 * StandInServer. It checks the sign-in code exchange, the account fetch, the session cookie,
 * device registration, 401 handling and the User-Agent header. setUp makes one cache, one
 * authenticator and one OkHttpClient, and both the launchpad client and the per-account Retrofit
 * of installationRetrofit sit on top of them. The authenticator was given a MainThreadExecutor, so
 * a test idles the main looper before reading authorizationFailures. Most tests skip the browser
 * sign-in and take a token straight from issueAccessToken.
 */
package app.launchpad.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import app.account.DeskAccountService;
import app.concurrent.MainThreadExecutor;
import app.desk.api.CurrentUserApi;
import app.di.HttpModule;
import app.di2.NetworkModule;
import app.launchpad.auth.UnauthorizedAuthenticator;
import app.launchpad.convert.LaunchpadTokenConverter;

import account.AccountDetails;
import auth.AuthInterceptorFactory;

import com.zalvalin.auth.account.application.desk.DeskAccountResponse;
import com.zalvalin.auth.data.login.appflow.api.request.PostTokenRequest;
import com.zalvalin.data.api.network.TeamworkHttpException;
import com.zalvalin.data.api.network.response.TeamworkResponse;
import com.zalvalin.desk.data.push.api.request.PutRegisterDevice;
import com.zalvalin.launchpad.entity.account.TeamworkAccount;
import com.zalvalin.launchpad.entity.account.login.appflow.LaunchpadToken;

import credentials.CredentialsRepository;
import loginflow.AppLoginFlowClient;
import push.PushNotificationsApi;
import push.PushNotificationsService;
import userlogin.UserLoginClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import okhttp3.Cache;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Converter;
import retrofit2.Retrofit;
import standin.StandInServer;

/** The app's HTTP clients, built as the app's modules build them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientsTest {
    /**
     * Goes into the login page, the login form and the token request alike, so every step names
     * the same client.
     */
    private static final String CLIENT_ID = "test-client";
    private static final String REDIRECT_URI = "https://www.service.example/launchpad/app-login-flow/redirect";

    private StandInServer standIn;
    private Context context;
    private UnauthorizedAuthenticator authenticator;
    /**
     * Filled by the authenticator's failure listener, which adds one message for each failure it
     * is told about.
     */
    private final List<String> authorizationFailures = new ArrayList<>();
    private OkHttpClient httpClient;
    private Cache cache;
    private Converter.Factory converterFactory;
    private LaunchpadAdapterFactory adapterFactory;
    private AppLoginFlowClient appLoginFlow;
    private UserLoginClient userLogin;
    private LaunchpadSessionAuthApi sessionAuthApi;
    private LaunchpadApiClient launchpadClient;

    @Before
    public void setUp() {
        // Started before every test; the tests read what it issued, stored and received through
        // this field.
        standIn = StandInServer.start();
        context = RuntimeEnvironment.getApplication();
        NetworkModule module = NetworkModule.INSTANCE;
        cache = module.provideHttpCache(context);
        authenticator = module.provideAuthenticator(new MainThreadExecutor());
        authenticator.setAuthorizationFailureListener(authorizationFailures::add);
        // Every request of the launchpad client and of installationRetrofit passes through this
        // client, so each one carries the header of the user-agent interceptor.
        httpClient = module.provideHttpClient(module.provideCachedHttpClient(cache), cache, authenticator,
                module.provideUserAgentInterceptor(module.provideUserAgent(context)));
        converterFactory = module.provideConverterFactory(module.provideMoshi());
        // One adapter factory serves both the launchpad client and installationRetrofit; the tests
        // call execute() on the calls it adapts and read the result on the test thread.
        adapterFactory = new LaunchpadAdapterFactory(Executors.newSingleThreadExecutor(), new MainThreadExecutor(), new parser.ParserFactory() { });
        // These three clients are handed to LaunchpadApiClientFactory and are also called directly
        // by the tests, so both paths use the same instances.
        appLoginFlow = new AppLoginFlowClient();
        userLogin = new UserLoginClient();
        sessionAuthApi = new LaunchpadSessionAuthApi();
        launchpadClient = LaunchpadApiClientFactory.newInstance(appLoginFlow, userLogin, sessionAuthApi, httpClient,
                module.provideNoRedirectHttpClient(httpClient), adapterFactory, converterFactory, module.provideCacheHelper());
    }

    /** Signs in on the stand-in's login page and returns the code its redirect carries. */
    private String loginCode() throws Exception {
        // A plain client outside the app's stack with redirects off, so the login POST returns the
        // redirect itself and its Location header can be read instead of followed.
        OkHttpClient browser = new OkHttpClient.Builder().followRedirects(false).build();
        HttpUrl page = HttpUrl.get("https://www.service.example/launchpad/login?client_id=" + CLIENT_ID
                + "&state=s1&redirect_uri=" + REDIRECT_URI);
        try (Response form = browser.newCall(new Request.Builder().url(page).build()).execute()) {
            // The login form has to echo the state s1 that the page URL carried.
            assertTrue(form.body().string().contains("name=\"state\" value=\"s1\""));
        }
        // Posted to the same page URL with the user's credentials from StandInServer and the same
        // client id, state and redirect URI.
        FormBody login = new FormBody.Builder().add("client_id", CLIENT_ID).add("state", "s1")
                .add("redirect_uri", REDIRECT_URI).add("email", StandInServer.USER_EMAIL)
                .add("password", StandInServer.USER_PASSWORD).build();
        try (Response redirect = browser.newCall(new Request.Builder().url(page).post(login).build()).execute()) {
            HttpUrl location = HttpUrl.get(redirect.header("Location"));
            // The redirect must hand back the same state; the code beside it is what postToken
            // exchanges, or null if the Location carries none.
            assertEquals("s1", location.queryParameter("state"));
            return location.queryParameter("code");
        }
    }

    /**
     * Describes the Android account named by USER_EMAIL and claims it has an auth token; the token
     * value itself comes from credentials.
     */
    private AccountDetails accountWithToken(String token) {
        Account account = new Account(StandInServer.USER_EMAIL, "com.zalvalin.account.desk");
        return new AccountDetails() {
            public String getAccountKey() { return "key"; }
            public Account getAndroidAccount() { return account; }
            public boolean hasAuthToken() { return true; }
            public String getAccountType() { return account.type; }
            public TeamworkAccount getTeamworkAccount() { return null; }
        };
    }

    private CredentialsRepository credentials(String token) {
        return new CredentialsRepository() {
            // Returns the given token for any account and credential type, and the installation
            // URL for any account key; user id and domain stay null.
            public String getCredential(Account account, String type) { return token; }
            public String findBaseUrl(String accountKey) { return StandInServer.INSTALLATION_URL; }
            public Long getUserIdFor(String accountKey) { return null; }
            public String getUserDomainFor(String accountKey) { return null; }
        };
    }

    /** The per-account client of app/di: cache plus BearerAuthInterceptor, on the installation. */
    private Retrofit installationRetrofit(String token) {
        // Per-account client: the shared client and cache plus the interceptor that
        // AuthInterceptorFactory builds from the account and the credentials, which sends "Bearer
        // " followed by the token.
        OkHttpClient accountClient = HttpModule.INSTANCE.provideCachedAuthHttpClient(httpClient, cache,
                AuthInterceptorFactory.createInterceptor(accountWithToken(token), credentials(token)));
        return new Retrofit.Builder().baseUrl(StandInServer.INSTALLATION_URL).client(accountClient)
                .addCallAdapterFactory(adapterFactory).addConverterFactory(converterFactory).build();
    }

    @Test
    public void tokenExchangeGivesTokenAndInstallationAndRefusesAWrongCode() throws Exception {
        // loginCode runs the browser sign-in first, and its code is then exchanged synchronously.
        TeamworkResponse<?> response = appLoginFlow.postToken(new PostTokenRequest(loginCode(), CLIENT_ID, "secret", REDIRECT_URI)).execute();
        LaunchpadToken token = (LaunchpadToken) new LaunchpadTokenConverter().convert(response.getBody());
        // The server maps each access token it issued to the user's email, so this proves the
        // exchange gave a real token for that user.
        assertEquals(StandInServer.USER_EMAIL, standIn.accessTokens().get(token.getAccessToken()));
        assertEquals(StandInServer.INSTALLATION_URL, token.getInstallation().getBaseEndpointUrl());

        // A code the server never issued must come back as an HTTP exception with status 401.
        try {
            appLoginFlow.postToken(new PostTokenRequest("wrong", CLIENT_ID, "secret", REDIRECT_URI)).execute();
            fail();
        } catch (TeamworkHttpException refused) {
            assertEquals(401, refused.getErrorCode());
        }
        // Idling runs anything posted to the main looper, so an empty list here means the refused
        // exchange never reached the failure listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("a launchpad 401 is a failed login, not an expired session", authorizationFailures.isEmpty());
    }

    @Test
    public void deskAccountLoaderFetchesTheUserOfAToken() throws Exception {
        // A token issued directly by the server, without the browser sign-in.
        String token = standIn.issueAccessToken();
        DeskAccountLoader loader = DeskAccountLoaderFactory.newInstance(launchpadClient, userLogin);

        assertEquals(StandInServer.USER_EMAIL, loader.fetchDeskAccount(StandInServer.INSTALLATION_URL, token).getEmail());
    }

    @Test
    public void currentUserFetchCarriesTheBearerHeaderOfTheInterceptor() throws Exception {
        String token = standIn.issueAccessToken();
        TeamworkResponse<DeskAccountResponse> response = installationRetrofit(token).create(CurrentUserApi.class).getCurrentUser().execute();
        assertEquals(StandInServer.USER_FIRST_NAME, response.getBody().getUser().getFirstName());
        List<RecordedRequest> received = standIn.receivedRequests();
        // The last request the server received is the current-user fetch, so its header is the one
        // the interceptor added.
        assertEquals("Bearer " + token, received.get(received.size() - 1).getHeader("Authorization"));
    }

    @Test
    public void sessionAuthGivesTheSessionCookie() throws Exception {
        String token = standIn.issueAccessToken();
        // The session executor sends the token to the installation; DeskAccountService then pulls
        // the session value out of the response.
        retrofit2.Response response = LaunchpadSessionAuthRequestExecutorFactory.newInstance(launchpadClient, sessionAuthApi)
                .execute(StandInServer.INSTALLATION_URL, token);
        String session = new DeskAccountService().convert(response);
        // The server records which token each session was opened for.
        assertEquals(token, standIn.sessions().get(session));
    }

    @Test
    public void deviceRegistrationIsKeptByTheServer() throws Exception {
        String token = standIn.issueAccessToken();
        PushNotificationsApi pushApi = new PushNotificationsApi();
        pushApi.bind(installationRetrofit(token).create(PushNotificationsService.class));
        // Registering through the bound service must leave the device id in the server's list for
        // this token.
        pushApi.registerDevice(new PutRegisterDevice("fcm-device-1")).execute();
        assertEquals(List.of("fcm-device-1"), standIn.registeredDevices().get(token));
    }

    @Test
    public void unauthorizedApiCallReachesTheAuthorizationFailureListener() throws Exception {
        try {
            // A token the server never issued, so the installation answers 401.
            installationRetrofit("expired-token").create(CurrentUserApi.class).getCurrentUser().execute();
            fail();
        } catch (TeamworkHttpException refused) {
            assertEquals(401, refused.getErrorCode());
        }
        // Idle first so anything posted to the main looper has run; exactly one failure, naming
        // status 401, must then be in the list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, authorizationFailures.size());
        assertTrue(authorizationFailures.get(0).contains("code=401"));
    }

    @Test
    public void requestsCarryTheAppUserAgent() throws Exception {
        // Any app request would do; the account fetch is used, and its request is the last one the
        // server received.
        DeskAccountLoaderFactory.newInstance(launchpadClient, userLogin).fetchDeskAccount(StandInServer.INSTALLATION_URL, standIn.issueAccessToken());
        List<RecordedRequest> received = standIn.receivedRequests();
        String userAgent = received.get(received.size() - 1).getHeader("User-Agent");
        assertEquals(NetworkModule.INSTANCE.provideUserAgent(context), userAgent);
        assertTrue(userAgent.startsWith(context.getPackageName() + "/"));
    }
}
