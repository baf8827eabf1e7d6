// Stand-in for the repackaged geolocator location library (com.googlelocator, not served):
// receives the reason a position request failed.
package com.googlelocator.errors;

public interface ErrorCallback {
    void onError(ErrorCodes errorCode);
}
