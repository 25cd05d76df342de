/*
 * Sets up the shared base adapter factory for the launchpad service: it passes the network
 * executor, main-thread executor and parser factory up unchanged and supplies the service name and
 * a default cache time.
 */
package app.launchpad.network;

import java.util.concurrent.Executor;

import app.concurrent.MainThreadExecutor;

import parser.ParserFactory;

import api.BaseAdapterFactory;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchpadAdapterFactory extends BaseAdapterFactory {

    public LaunchpadAdapterFactory(Executor networkExecutor, MainThreadExecutor callbackExecutor, ParserFactory responseParserFactory) {
        super(networkExecutor, callbackExecutor, responseParserFactory);

        // These checks run after super(), which Java requires to come first, so a null argument
        // reaches the base constructor before it is rejected.
        Intrinsics.checkNotNullParameter(networkExecutor, "networkExecutor");
        Intrinsics.checkNotNullParameter(callbackExecutor, "callbackExecutor");
        Intrinsics.checkNotNullParameter(responseParserFactory, "responseParserFactory");
    }

    @Override
    protected String getServiceName()  {
        return "launchpad";
    }

    @Override
    protected long getDefaultCacheMillis() {
        // The base class receives -1 as the default cache time and decides how to treat it.
        return -1;
    }
}
