// Stand-in for the XXPermissions library (com.hjq.permissions, not served): result of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Some or all of the requested permissions are granted; allGranted when all are. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Some permissions were refused; doNotAskAgain when one can only be granted in the settings. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {}
}
