/*
 * TimerTask that, when it fires, fails the ad's show with code -20013 and ERROR_AD_SHOW_TIME_OUT.
 * Timer runs it on its own background thread, so onShowFailed is called there.
 */
package com.mitavio.sdk;

import java.util.TimerTask;

public final class ShowTimeoutTask extends TimerTask {
    public final BaseAdInstance adapter;

    public ShowTimeoutTask(BaseAdInstance adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.onShowFailed(-20013, "ERROR_AD_SHOW_TIME_OUT");
    }
}
