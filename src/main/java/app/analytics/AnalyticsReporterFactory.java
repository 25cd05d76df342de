/*
 * Dagger factory that builds a new AnalyticsReporter on each get, pulling the Firebase Analytics,
 * Crashlytics and settings instances from their providers at that moment. The static
 * provideInstance does the same construction for callers that already hold all three objects.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsReporterFactory implements Factory {
   private final Provider analyticsProvider;
   private final Provider crashlyticsProvider;
   private final Provider interactorProvider;

   public AnalyticsReporterFactory(Provider analyticsProvider, Provider crashlyticsProvider,
     Provider interactorProvider) {
      this.analyticsProvider = analyticsProvider;
      this.crashlyticsProvider = crashlyticsProvider;
      this.interactorProvider = interactorProvider;
   }

   public static AnalyticsReporterFactory create(Provider analyticsProvider, Provider crashlyticsProvider,
     Provider interactorProvider) {
      return new AnalyticsReporterFactory(analyticsProvider, crashlyticsProvider, interactorProvider);
   }

   public static AnalyticsReporter provideInstance(FirebaseAnalytics analytics, FirebaseCrashlytics crashlytics, AnalyticsSettings interactor) {
      return new AnalyticsReporter(analytics, crashlytics, interactor);
   }

   @Override
   public AnalyticsReporter get() {
      // The providers are untyped, so each result is cast; a binding of the wrong type fails here
      // with ClassCastException.
      return provideInstance((FirebaseAnalytics) analyticsProvider.get(),
        (FirebaseCrashlytics) crashlyticsProvider.get(), (AnalyticsSettings) interactorProvider.get());
   }
}
