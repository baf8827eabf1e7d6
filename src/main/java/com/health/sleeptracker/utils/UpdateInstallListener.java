/*
 * Reacts to Play in-app update install state changes. Every state is logged. Once the download
 * finishes, it unregisters the manager's listener and asks the manager's AppUpdateManager to
 * complete the update. The manager's lastInstallTime is shared state that debounces repeated
 * download-finished callbacks.
 */
package com.health.sleeptracker.utils;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class UpdateInstallListener implements InstallStateUpdatedListener {
  public final UpdateManagetUtil updateManager;
  public final AppUpdateManager appUpdateManager;

  public UpdateInstallListener(UpdateManagetUtil updateManager, AppUpdateManager appUpdateManager) {
    this.updateManager = updateManager;
    this.appUpdateManager = appUpdateManager;
  }

  @Override
  public final void onStateUpdate(InstallState state) {
    int debugFlag = UpdateManagetUtil.debugFlag;
    String stateMessage = "checkUpdate gp InstallStateUpdatedListener state -> " + state;
    LogExtKt.logError(stateMessage);

    // install status 11: the update has been downloaded
    if (state.installStatus() == 11) {
      UpdateManagetUtil manager = this.updateManager;
      long now = System.currentTimeMillis();
      long interval = now - manager.lastInstallTime;
      long DEBOUNCE_INTERVAL = 300L;
      // Only gaps of 1 to 299 ms are dropped: a second callback 120 ms later is ignored, while a
      // gap of 0 ms, within the same millisecond, is processed again.
      if (1L <= interval && interval < DEBOUNCE_INTERVAL) {
        // repeated callback within the debounce interval, ignore it
      } else {
        manager.lastInstallTime = now;
        if (manager.installListener != null) {
          this.appUpdateManager.unregisterListener(manager.installListener);
        }

        String installMessage = "checkUpdate gp downLoadedInstall ";
        LogExtKt.logError(installMessage);
        if (manager.appUpdateManager != null) {
          manager.appUpdateManager.completeUpdate();
        }

      }
    }
  }
}
