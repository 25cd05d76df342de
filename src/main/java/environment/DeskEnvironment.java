/*
 * A static field holds the one published instance, and getInstance fails fast until setInstance
 * has run. injectDeskPushNotificationService then fills a push service's presenter and interactor
 * fields from the two providers.
 */
package environment;

import com.zalvalin.desk.core.push.DeskPushNotificationService;

import dagger.internal.Provider;

import kotlin.jvm.internal.Intrinsics;

import notifications.NotificationPresenter;

import push.PushLinkResolver;

/**
 * Injects the app's services. The app's start code creates it from the graph's providers and
 * publishes it with {@link #setInstance}.
 */
public final class DeskEnvironment {
    /**
     * The field is volatile, so an instance published on one thread is seen by services that read
     * it on another.
     */
    private static volatile DeskEnvironment instance;

    private final Provider<NotificationPresenter> notificationPresenterProvider;
    private final Provider<? extends PushLinkResolver> pushLinkResolverProvider;

    public DeskEnvironment(Provider<NotificationPresenter> notificationPresenterProvider, Provider<? extends PushLinkResolver> pushLinkResolverProvider) {
        Intrinsics.checkNotNullParameter(notificationPresenterProvider, "notificationPresenterProvider");
        Intrinsics.checkNotNullParameter(pushLinkResolverProvider, "pushLinkResolverProvider");
        this.notificationPresenterProvider = notificationPresenterProvider;
        this.pushLinkResolverProvider = pushLinkResolverProvider;
    }

    public static DeskEnvironment getInstance() {
        // The field is read into a local once, so the null check and the return see the same value
        // even if setInstance runs in between.
        DeskEnvironment environment = instance;
        if (environment == null) {
            throw new IllegalStateException("DeskEnvironment is not set up yet");
        }
        return environment;
    }

    public static void setInstance(DeskEnvironment environment) {
        instance = environment;
    }

    public void injectDeskPushNotificationService(DeskPushNotificationService service) {
        Intrinsics.checkNotNullParameter(service, "service");
        // Each injection calls get() on both providers, and whether that yields a new object
        // depends on the provider.
        service.presenter = notificationPresenterProvider.get();
        service.interactor = pushLinkResolverProvider.get();
    }
}
