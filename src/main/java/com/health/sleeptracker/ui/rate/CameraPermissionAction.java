/*
 * Depending on openSettings, either sends the user to the system permission page for the camera,
 * or asks the heart-rate activity to check the camera permission and pass on the callback.
 */
package com.health.sleeptracker.ui.rate;

import com.hjq.permissions.XXPermissions;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class CameraPermissionAction implements Function0 {
    public final boolean openSettings;
    public final HeartRateActivity activity;
    public final Function0 callback;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.openSettings) {
            // Open the system permission page for the camera
            this.activity.setPermissionSettingsOpened(true);
            XXPermissions.startPermissionActivity(this.activity, CollectionsKt.listOf("android.permission.CAMERA"));
        } else {
            // The callback is used only on this path; the settings path ignores it.
            this.activity.checkCameraPermission(this.callback);
        }
        return Unit.INSTANCE;
    }

    public CameraPermissionAction(boolean openSettings, HeartRateActivity heartRateActivity, Function0 function0) {
        this.openSettings = openSettings;
        this.activity = heartRateActivity;
        this.callback = function0;
    }
}
