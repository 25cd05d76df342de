/*
 * Exchanges a temporary token for a LaunchpadToken through the app login flow API. createRequest
 * does no network work itself: it builds a named source action and turns it into a request plan
 * via the request processor. When the plan runs that action, requestLaunchpadToken decodes the
 * Base64 client secret, loads the product's client data from clientIdRepo, and posts a
 * PostTokenRequest. It then converts the response body with the launchpad converter.
 * loadProductData exposes the same client-data lookup directly, and release and clear hold no
 * work, since only final dependencies are kept.
 */
package app.launchpad.auth;

import android.util.Base64;

import app.teamwork.RequestFactory;
import app.launchpad.convert.ResultConverter;
import app.login.api.AppLoginFlowApi;
import app.product.ProductBytesSource;

import com.zalvalin.auth.data.login.appflow.api.request.PostTokenRequest;
import com.zalvalin.auth.data.login.appflow.api.response.LaunchpadResponse;
import com.zalvalin.data.api.network.TeamworkHttpException;
import com.zalvalin.data.api.network.response.TeamworkResponse;
import com.zalvalin.data.repository.request.DataRequestProcessor;
import com.zalvalin.data.repository.request.RequestDescriptor;
import com.zalvalin.data.repository.request.RequestPlan;
import com.zalvalin.launchpad.entity.ProductName;
import com.zalvalin.launchpad.entity.account.login.appflow.LaunchpadToken;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public class LaunchpadTokenSource implements RequestFactory {
    private final DataRequestProcessor requestProcessor;
    private final ProductBytesSource clientIdRepo;
    private final AppLoginFlowApi appLoginFlowApi;
    private final ResultConverter launchpadConverter;

    /**
     * Each dependency is checked up front, so a missing one fails here rather than when a request
     * later runs.
     */
    public LaunchpadTokenSource(DataRequestProcessor requestProcessor, ProductBytesSource clientIdRepo, AppLoginFlowApi appLoginFlowApi, ResultConverter launchpadConverter) {
        Intrinsics.checkNotNullParameter(requestProcessor, "requestProcessor");
        Intrinsics.checkNotNullParameter(clientIdRepo, "clientIdRepo");
        Intrinsics.checkNotNullParameter(appLoginFlowApi, "appLoginFlowApi");
        Intrinsics.checkNotNullParameter(launchpadConverter, "launchpadConverter");
        this.requestProcessor = requestProcessor;
        this.clientIdRepo = clientIdRepo;
        this.appLoginFlowApi = appLoginFlowApi;
        this.launchpadConverter = launchpadConverter;
    }

    @Override
    public byte[] loadProductData(ProductName product, boolean forceUpdate) {
        Intrinsics.checkNotNullParameter(product, "product");
        // Both arguments pass to the repository unchanged.
        return this.clientIdRepo.loadProductData(product, forceUpdate);
    }

    @Override
    public RequestPlan.RequestBuilder createRequest(final ProductName product, final boolean forceUpdate, final byte[] clientSecret, final String token, String redirectUri) {
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(clientSecret, "clientSecret");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(redirectUri, "redirectUri");
        // The lambda captures the arguments, the clientSecret array included, so the exchange runs
        // later, when the built plan executes, not inside createRequest; the name labels the
        // action.
        RequestDescriptor.RequestDescriptorBuilder actionBuilder = new RequestDescriptor.RequestDescriptorBuilder().name("postTemporaryToken()").asSource().sourceAction(() -> requestLaunchpadTokenFor(this, product, forceUpdate, clientSecret, token, redirectUri));
        Intrinsics.checkNotNullExpressionValue(actionBuilder, "sourceAction(...)");
        // This requests.RequestFactory is a different type from the RequestFactory interface
        // implemented here, so it is written with its package prefix to avoid the clash.
        return requests.RequestFactory.create(requestProcessor, actionBuilder).build();
    }

    /**
     * No-op: no per-request state is kept between calls.
     */
    @Override
    public void release() {
    }

    /**
     * No-op, like release.
     */
    @Override
    public void clear() {
    }

    private LaunchpadToken requestLaunchpadToken(ProductName product, boolean forceUpdate, byte[] clientSecret, String token, String redirectUri) throws TeamworkHttpException, IOException {
        // clientSecret must hold Base64 text as bytes.
        byte[] secret = Base64.decode(clientSecret, Base64.NO_WRAP);
        byte[] clientData = loadProductData(product, forceUpdate);
        Charset charset = Charsets.UTF_8;
        // The bytes are read as UTF-8; malformed sequences become replacement characters instead
        // of throwing.
        String clientDataString = new String(clientData, charset);
        // Android's Base64.decode throws IllegalArgumentException on malformed input before this
        // point, so a bad secret fails without reaching the network.
        Intrinsics.checkNotNull(secret);
        String secretString = new String(secret, charset);
        // Order matters: both strings are built before the arrays below are wiped; moving the
        // wipes above this line would put wiped data into the request.
        PostTokenRequest request = new PostTokenRequest(token, clientDataString, secretString, redirectUri);
        // The caller's clientSecret array is zeroed, so it cannot be used for a second exchange.
        Arrays.fill(clientSecret, (byte) 0);
        // The decoded secret bytes are wiped too, once the request holds them.
        Arrays.fill(secret, (byte) 0);
        // Failures from execute propagate as the declared TeamworkHttpException or IOException to
        // whatever runs the source action.
        TeamworkResponse response = (TeamworkResponse) appLoginFlowApi.postToken(request).execute();
        Object body = response.getBody();
        // A null body fails this check instead of reaching the converter.
        Intrinsics.checkNotNullExpressionValue(body, "getBody(...)");
        LaunchpadResponse launchpadResponse = (LaunchpadResponse) body;
        // The converter returns an Entity; the cast relies on this converter producing a
        // LaunchpadToken.
        return (LaunchpadToken) getLaunchpadConverter().convert(launchpadResponse);
    }

    /**
     * Static bridge the createRequest lambda calls, forwarding the captured arguments unchanged to
     * the instance method.
     */
    private static final LaunchpadToken requestLaunchpadTokenFor(LaunchpadTokenSource source, ProductName product, boolean forceUpdate, byte[] clientSecret, String token, String redirectUri) throws TeamworkHttpException, IOException {
        return source.requestLaunchpadToken(product, forceUpdate, clientSecret, token, redirectUri);
    }

    /**
     * Protected so subclasses can swap the converter used for responses.
     */
    protected ResultConverter getLaunchpadConverter() {
        return this.launchpadConverter;
    }
}
