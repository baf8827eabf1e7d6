// Stand-in for the repackaged geolocator location library (com.googlelocator, not served):
// reads the granted location permission level.
package com.googlelocator.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.googlelocator.errors.PermissionUndefinedException;

import java.util.Arrays;

public final class PermissionManager {
    private PermissionManager() {
    }

    /** whileInUse/always when fine or coarse location is granted, denied otherwise. */
    public static LocationPermission checkPermissionStatus(Context context) throws PermissionUndefinedException {
        boolean declared = false;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                declared = Arrays.asList(info.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION)
                        || Arrays.asList(info.requestedPermissions).contains(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        } catch (Exception ignored) {
        }
        if (!declared) {
            throw new PermissionUndefinedException();
        }
        boolean fine = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!fine && !coarse) {
            return LocationPermission.denied;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && context.checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return LocationPermission.always;
        }
        return LocationPermission.whileInUse;
    }
}
