/*
 * Client-side Binder proxy for MeasurementService. Each method packs its arguments into a Parcel
 * from obtainData, in a fixed order the receiving side must read back in the same order, and sends
 * it with a numeric transaction code. Methods returning nothing use transact; those returning data
 * use transactAndGetReply, read the result from the reply and recycle it before returning.
 * Parcelable arguments go through ParcelHelper.writeParcelable and callbacks through
 * writeStrongInterface, which sends the callback object as a binder reference.
 */
package app.measurement.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends internal.BaseProxy implements MeasurementService {

   /**
    * Binds the proxy to the given binder together with the service's interface descriptor string.
    */
   public MeasurementServiceProxy(IBinder binder) {
      super(binder, "com.google.android.gms.measurement.internal.IMeasurementService");
   }

   /**
    * Writes metadata, then the bundle, then the callback binder; no reply is read here, so any
    * result can only reach the caller through eventCallback.
    */
   @Override
   public final void sendEventBundle(AppMetadata appMetadata, Bundle bundle, EventCallback eventCallback) {
      Parcel data = obtainData();
      internal.ParcelHelper.writeParcelable(data, appMetadata);
      internal.ParcelHelper.writeParcelable(data, bundle);
      internal.ParcelHelper.writeStrongInterface(data, eventCallback);
      transact(data, 31);
   }

   /**
    * Writes the four arguments as raw Parcel primitives, the long first, with no parcelable
    * wrapping.
    */
   @Override
   public final void setUserPropertyValue(long stat, String name, String value, String packageName) {
      Parcel data = obtainData();
      data.writeLong(stat);
      data.writeString(name);
      data.writeString(value);
      data.writeString(packageName);
      transact(data, 10);
   }

   @Override
   public final void resetAnalyticsData(AppMetadata appMetadata) {
      Parcel data = obtainData();
      internal.ParcelHelper.writeParcelable(data, appMetadata);
      transact(data, 25);
   }

   @Override
   public final List getConditionalUserProperties(String packageName, String origin, String prefix) {
      Parcel data = obtainData();
      data.writeString(null);
      data.writeString(origin);
      data.writeString(prefix);
      Parcel reply = transactAndGetReply(data, 17);
      // createTypedArrayList rebuilds each element through ConditionalUserProperty.CREATOR and
      // returns null when the reply holds a null list.
      ArrayList<ConditionalUserProperty> properties = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
      reply.recycle();
      return properties;
   }

   @Override
   public final AppInstanceInfo getAppInstanceInfo(AppMetadata appMetadata) {
      Parcel data = obtainData();
      internal.ParcelHelper.writeParcelable(data, appMetadata);
      Parcel reply = transactAndGetReply(data, 21);
      AppInstanceInfo appInstanceInfo = (AppInstanceInfo) internal.ParcelHelper.createParcelable(reply, AppInstanceInfo.CREATOR);
      // The reply is recycled only after createParcelable has read from it; recycling earlier
      // would let its data be reused before it is read.
      reply.recycle();
      return appInstanceInfo;
   }

   @Override
   public final void runUploadNow(AppMetadata appMetadata) {
      Parcel data = obtainData();
      internal.ParcelHelper.writeParcelable(data, appMetadata);
      transact(data, 20);
   }

   @Override
   public final void storeUserAttribute(UserAttribute userAttribute, AppMetadata appMetadata) {
      Parcel data = obtainData();
      internal.ParcelHelper.writeParcelable(data, userAttribute);
      internal.ParcelHelper.writeParcelable(data, appMetadata);
      transact(data, 2);
   }

   /**
    * Same shape as sendEventBundle: two parcelables, then the callback binder, with no reply read.
    */
   @Override
   public final void setConsentConfig(AppMetadata appMetadata, ConsentConfig consentConfig, ConfigCallback configCallback) {
      Parcel data = obtainData();
      internal.ParcelHelper.writeParcelable(data, appMetadata);
      internal.ParcelHelper.writeParcelable(data, consentConfig);
      internal.ParcelHelper.writeStrongInterface(data, configCallback);
      transact(data, 29);
   }

   /**
    * Differs from resetAnalyticsData and disconnectFromApp only in its transaction code; the
    * service tells the three apart solely by that number.
    */
   @Override
   public final void clearStoredData(AppMetadata appMetadata) {
      Parcel data = obtainData();
      internal.ParcelHelper.writeParcelable(data, appMetadata);
      transact(data, 26);
   }

   @Override
   public final void disconnectFromApp(AppMetadata appMetadata) {
      Parcel data = obtainData();
      internal.ParcelHelper.writeParcelable(data, appMetadata);
      transact(data, 27);
   }

   @Override
   public final void storeEvent(EventParcel eventParcel, AppMetadata appMetadata) {
      Parcel data = obtainData();
      internal.ParcelHelper.writeParcelable(data, eventParcel);
      internal.ParcelHelper.writeParcelable(data, appMetadata);
      transact(data, 1);
   }

   @Override
   public final List getUserProperties(String origin, String prefix, boolean includeInternal, AppMetadata appMetadata) {
      Parcel data = obtainData();
      data.writeString(origin);
      data.writeString(prefix);
      // The boolean travels as an int, 1 or 0, and must be read back as an int.
      data.writeInt(includeInternal ? 1 : 0);
      internal.ParcelHelper.writeParcelable(data, appMetadata);
      Parcel reply = transactAndGetReply(data, 14);
      ArrayList<UserAttribute> attributes = reply.createTypedArrayList(UserAttribute.CREATOR);
      reply.recycle();
      return attributes;
   }

   @Override
   public final List getConditionalUserPropertiesFor(String origin, String prefix, AppMetadata appMetadata) {
      Parcel data = obtainData();
      data.writeString(origin);
      data.writeString(prefix);
      internal.ParcelHelper.writeParcelable(data, appMetadata);
      Parcel reply = transactAndGetReply(data, 16);
      ArrayList<ConditionalUserProperty> properties = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
      reply.recycle();
      return properties;
   }

   @Override
   public final String getAppInstanceIdFor(AppMetadata appMetadata) {
      Parcel data = obtainData();
      internal.ParcelHelper.writeParcelable(data, appMetadata);
      Parcel reply = transactAndGetReply(data, 11);
      // readString yields null if a null string was written.
      String appInstanceId = reply.readString();
      reply.recycle();
      return appInstanceId;
   }

   @Override
   public final byte[] getEventPayload(EventParcel eventParcel, String packageName) {
      Parcel data = obtainData();
      internal.ParcelHelper.writeParcelable(data, eventParcel);
      data.writeString(packageName);
      Parcel reply = transactAndGetReply(data, 9);
      // createByteArray reads a length-prefixed array and returns null for a negative length.
      byte[] payload = reply.createByteArray();
      reply.recycle();
      return payload;
   }

   @Override
   public final List getUserPropertiesFiltered(String packageName, String origin, String prefix, boolean includeInternal) {
      Parcel data = obtainData();
      data.writeString(null);
      data.writeString(origin);
      data.writeString(prefix);
      data.writeInt(includeInternal ? 1 : 0);
      Parcel reply = transactAndGetReply(data, 15);
      ArrayList<UserAttribute> attributes = reply.createTypedArrayList(UserAttribute.CREATOR);
      reply.recycle();
      return attributes;
   }

   @Override
   public final void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, AppMetadata appMetadata) {
      Parcel data = obtainData();
      internal.ParcelHelper.writeParcelable(data, conditionalUserProperty);
      internal.ParcelHelper.writeParcelable(data, appMetadata);
      transact(data, 12);
   }

   @Override
   public final void retrieveAppState(AppMetadata appMetadata) {
      Parcel data = obtainData();
      internal.ParcelHelper.writeParcelable(data, appMetadata);
      transact(data, 18);
   }

   @Override
   public final void startNewSession(AppMetadata appMetadata) {
      Parcel data = obtainData();
      internal.ParcelHelper.writeParcelable(data, appMetadata);
      transact(data, 4);
   }

   /**
    * Called by EventParamsTask when the defaultParams flag is off; the bundle goes before the
    * metadata.
    */
   @Override
   public final void setDefaultEventParams(Bundle bundle, AppMetadata appMetadata) {
      Parcel data = obtainData();
      internal.ParcelHelper.writeParcelable(data, bundle);
      internal.ParcelHelper.writeParcelable(data, appMetadata);
      transact(data, 19);
   }

   @Override
   public final void endSession(AppMetadata appMetadata) {
      Parcel data = obtainData();
      internal.ParcelHelper.writeParcelable(data, appMetadata);
      transact(data, 6);
   }

   /**
    * Metadata comes first, then the EventConsent, whereas storeEvent writes its parcelable before
    * the metadata; each order must match the receiving side.
    */
   @Override
   public final void setEventConsent(AppMetadata appMetadata, EventConsent eventConsent) {
      Parcel data = obtainData();
      internal.ParcelHelper.writeParcelable(data, appMetadata);
      internal.ParcelHelper.writeParcelable(data, eventConsent);
      transact(data, 30);
   }
}
