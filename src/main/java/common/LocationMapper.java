/*
 * Builds a map from a Location: four keys are always set, and five more only when the Location
 * reports having that value.
 */
package common;

import android.location.Location;
import java.util.HashMap;

/** Turns a location into the map geolocator sends to Dart; null stays null. */
public final class LocationMapper {
    public static HashMap<String, Object> toHashMap(Location location) {
        if (location == null) return null;
        HashMap<String, Object> map = new HashMap<>();
        map.put("latitude", location.getLatitude());
        map.put("longitude", location.getLongitude());
        map.put("timestamp", location.getTime());
        map.put("is_mocked", location.isMock());
        // An absent optional value leaves its key out of the map rather than mapping it to null.
        if (location.hasAltitude()) map.put("altitude", location.getAltitude());
        // Float getters are cast to double, e.g. an accuracy of 3.5f goes in as 3.5, so every
        // optional reading is a Double like altitude.
        if (location.hasAccuracy()) map.put("accuracy", (double) location.getAccuracy());
        if (location.hasBearing()) map.put("heading", (double) location.getBearing());
        if (location.hasSpeed()) map.put("speed", (double) location.getSpeed());
        if (location.hasSpeedAccuracy()) map.put("speed_accuracy", (double) location.getSpeedAccuracyMetersPerSecond());
        return map;
    }
}
