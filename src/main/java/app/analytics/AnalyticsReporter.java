/*
 * Pushes the current user's identity to Firebase Analytics and Crashlytics whenever updateUser or
 * onUserChanged runs. It reads the id and domain from AnalyticsSettings and formats the id through
 * UserIdFormatter. The analytics user is set only when both settings flags are true, while
 * Crashlytics is updated on every call.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

public final class AnalyticsReporter implements UserDataListener {
   private final FirebaseAnalytics analytics;
   private final FirebaseCrashlytics crashlytics;
   private final AnalyticsSettings interactor;

   public AnalyticsReporter(FirebaseAnalytics firebaseAnalytics, FirebaseCrashlytics firebaseCrashlytics,
     AnalyticsSettings interactor) {
      Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
      Intrinsics.checkNotNullParameter(firebaseCrashlytics, "firebaseCrashlytics");
      Intrinsics.checkNotNullParameter(interactor, "interactor");
      this.analytics = firebaseAnalytics;
      this.crashlytics = firebaseCrashlytics;
      this.interactor = interactor;
   }

   private final void setUser(long userId, String domain) {
      String newUserId = UserIdFormatter.INSTANCE.formatUserId(userId);
      this.setAnalyticsUserId(newUserId);
      this.setCrashlyticsUser(newUserId, domain);
   }

   private final void setAnalyticsUserId(String analyticsUserId) {
      // Both flags must hold; if either is false the analytics update is skipped entirely, and
      // only Crashlytics gets the user.
      if (this.interactor.isEnabled() && this.interactor.isTrackingAllowed()) {
         this.analytics.setUserId(analyticsUserId);
      }
   }

   private final void setCrashlyticsUser(String crashlyticsUserId, String userDomain) {
      // A user id of -1 arrives here as null from UserIdFormatter, so Crashlytics gets the
      // user_id_unset placeholder instead.
      if (crashlyticsUserId == null) {
         crashlyticsUserId = "user_id_unset";
      }

      crashlytics.setUserId(crashlyticsUserId);
      if (userDomain == null) {
         userDomain = "user_domain_unset";
      }

      crashlytics.setCustomKey("user_domain", userDomain);
   }

   @Override
   public void updateUser() {
      // Being disabled only logs; execution continues, so Crashlytics still receives the user.
      if (!this.interactor.isEnabled()) {
         Logger.INSTANCE.log("Firebase Analytics are disabled");
      }

      this.setUser(this.interactor.getUserId(), this.interactor.getUserDomain());
   }

   @Override
   public void onUserChanged() {
      this.updateUser();
   }
}
