/*
 * Callback that relaunches the app after a locale change, but only when it was built with
 * restartOnSuccess and then receives a true result.
 */
package com.health.sleeptracker.utils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

public final class LocaleRestartConsumer implements Utils.Consumer {
  public final boolean restartOnSuccess;
  public LocaleRestartConsumer(boolean restartOnSuccess) {
    this.restartOnSuccess = restartOnSuccess;
  }
  @Override
  final public void accept(Object it) {
    Boolean success = (Boolean)it;
    if (this.restartOnSuccess && success) {
      AppUtils.relaunchApp(false);
    }

  }
}
