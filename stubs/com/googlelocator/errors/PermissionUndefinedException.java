// Stand-in for the repackaged geolocator location library (com.googlelocator, not served):
// thrown when the manifest declares no location permission.
package com.googlelocator.errors;

public class PermissionUndefinedException extends Exception {
    public PermissionUndefinedException() {
        super("No location permissions are defined in the manifest.");
    }
}
