/*
 * Declares the calls a client makes on the measurement service; most identify the app by
 * AppMetadata, four by package name, and the query calls return raw lists, ids or bytes.
 */
package app.measurement.service;

import android.os.Bundle;

import java.util.List;

/** The measurement service's binder calls. */
public interface MeasurementService {
    void sendEventBundle(AppMetadata appMetadata, Bundle bundle, EventCallback eventCallback);
    void setUserPropertyValue(long stat, String name, String value, String packageName);
    void resetAnalyticsData(AppMetadata appMetadata);
    /**
     * Conditional properties looked up by package name; getConditionalUserPropertiesFor takes
     * AppMetadata instead.
     */
    List getConditionalUserProperties(String packageName, String origin, String prefix);
    AppInstanceInfo getAppInstanceInfo(AppMetadata appMetadata);
    void runUploadNow(AppMetadata appMetadata);
    void storeUserAttribute(UserAttribute userAttribute, AppMetadata appMetadata);
    void setConsentConfig(AppMetadata appMetadata, ConsentConfig consentConfig, ConfigCallback configCallback);
    void clearStoredData(AppMetadata appMetadata);
    void disconnectFromApp(AppMetadata appMetadata);
    void storeEvent(EventParcel eventParcel, AppMetadata appMetadata);
    /**
     * getUserPropertiesFiltered has the same origin, prefix and boolean, but a package name in
     * place of AppMetadata.
     */
    List getUserProperties(String origin, String prefix, boolean includeInternal, AppMetadata appMetadata);
    List getConditionalUserPropertiesFor(String origin, String prefix, AppMetadata appMetadata);
    String getAppInstanceIdFor(AppMetadata appMetadata);
    byte[] getEventPayload(EventParcel eventParcel, String packageName);
    List getUserPropertiesFiltered(String packageName, String origin, String prefix, boolean includeInternal);
    void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, AppMetadata appMetadata);
    void retrieveAppState(AppMetadata appMetadata);
    void startNewSession(AppMetadata appMetadata);
    void setDefaultEventParams(Bundle bundle, AppMetadata appMetadata);
    void endSession(AppMetadata appMetadata);
    /**
     * EventParamsHelper calls this with a null EventConsent when it has no consent state.
     */
    void setEventConsent(AppMetadata appMetadata, EventConsent eventConsent);
}
