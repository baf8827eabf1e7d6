// Stand-in for the repackaged geolocator location library (com.googlelocator, not served):
// receives a position.
package com.googlelocator.location;

import android.location.Location;

public interface PositionChangedCallback {
    void onPositionChanged(Location location);
}
