// Stand-in for the repackaged geolocator location library (com.googlelocator, not served):
// why a position could not be had.
package com.googlelocator.errors;

public enum ErrorCodes {
    activityMissing,
    errorWhileAcquiringPosition,
    locationServicesDisabled,
    permissionDefinitionsNotFound,
    permissionDenied,
    permissionRequestInProgress
}
