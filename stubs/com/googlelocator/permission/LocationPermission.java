// Stand-in for the repackaged geolocator location library (com.googlelocator, not served):
// the app's location permission level, weakest first.
package com.googlelocator.permission;

public enum LocationPermission {
    denied,
    deniedForever,
    whileInUse,
    always
}
