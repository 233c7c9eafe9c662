// Stand-in for geolocator's location client (R8-renamed package): only its position callback.
package v4;

import android.location.Location;

public interface LocationClient {
    interface PositionChangedCallback {
        void onPositionChanged(Location location);
    }
}
