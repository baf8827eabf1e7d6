// Stand-in for the repackaged geolocator location library (com.googlelocator, not served):
// one position from the platform LocationManager — the freshest last known fix of the
// enabled providers, or else a single update (network first, then GPS).
package com.googlelocator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.googlelocator.errors.ErrorCallback;
import com.googlelocator.errors.ErrorCodes;
import com.googlelocator.errors.PermissionUndefinedException;
import com.googlelocator.location.PositionChangedCallback;
import com.googlelocator.permission.LocationPermission;
import com.googlelocator.permission.PermissionManager;

public class GoogleLocator {
    public GoogleLocator() {
    }

    public GoogleLocator(Context context) {
    }

    /** @param forceLocationManager kept for the caller; the stand-in always uses LocationManager. */
    @SuppressLint("MissingPermission")
    public void getCurrentPosition(Context context, boolean forceLocationManager,
                                   final PositionChangedCallback positionChangedCallback,
                                   final ErrorCallback errorCallback) {
        try {
            if (PermissionManager.checkPermissionStatus(context) == LocationPermission.denied) {
                errorCallback.onError(ErrorCodes.permissionDenied);
                return;
            }
        } catch (PermissionUndefinedException e) {
            errorCallback.onError(ErrorCodes.permissionDefinitionsNotFound);
            return;
        }
        LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            errorCallback.onError(ErrorCodes.errorWhileAcquiringPosition);
            return;
        }
        Location best = null;
        String provider = null;
        try {
            for (String p : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(p);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
                if (LocationManager.NETWORK_PROVIDER.equals(p) || (provider == null && LocationManager.GPS_PROVIDER.equals(p))) {
                    provider = p;
                }
            }
        } catch (SecurityException e) {
            errorCallback.onError(ErrorCodes.permissionDenied);
            return;
        }
        if (best != null) {
            positionChangedCallback.onPositionChanged(best);
            return;
        }
        if (provider == null) {
            errorCallback.onError(ErrorCodes.locationServicesDisabled);
            return;
        }
        try {
            manager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    positionChangedCallback.onPositionChanged(location);
                }

                @Override
                public void onStatusChanged(String p, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String p) {
                }

                @Override
                public void onProviderDisabled(String p) {
                    errorCallback.onError(ErrorCodes.locationServicesDisabled);
                }
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            errorCallback.onError(ErrorCodes.permissionDenied);
        } catch (IllegalArgumentException e) {
            errorCallback.onError(ErrorCodes.errorWhileAcquiringPosition);
        }
    }
}
