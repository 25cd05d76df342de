/*
 * Declares the measurement operations its callers use: logging events, reading and setting user
 * and conditional user properties, setting consent, reading screen state, getting app identifiers
 * and generating event ids.
 */
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementService {
    int getIntValue(String str);

    void beginAdUnitExposure(String adUnitId);

    long generateEventId();

    String getAppInstanceId();

    List getConditionalUserProperties(String str, String str2);

    String getCurrentScreenClass();

    String getCurrentScreenName();

    String getGmpAppId();

    Map getUserProperties(String str, String str2, boolean z);

    void logEvent(String origin, String name, Bundle params);

    void setUserId(String userId);

    void setConditionalUserProperty(String origin, String conditionalUserProperty, Bundle extras);

    /**
     * Consent settings arrive as a Bundle, and the interface fixes no keys for it.
     */
    void setConsent(Bundle consentSettings);

}
