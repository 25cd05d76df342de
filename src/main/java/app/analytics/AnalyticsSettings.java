/*
 * Settings source the reporter reads for consent flags and user identity.
 */
package app.analytics;

import interactor.Cancelable;

public interface AnalyticsSettings extends Cancelable {
   boolean isTrackingAllowed();

   boolean isEnabled();

   long getUserId();

   String getUserDomain();
}
